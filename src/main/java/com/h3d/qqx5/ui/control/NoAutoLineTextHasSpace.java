/*
 * Draws text as width-broken lines inside a LinearLayout wrapper and sizes the wrapper to the
 * drawn height, in the way NoAutoLineText does, but with extra spacing and a centred final line.
 * SpacedLineTextView reads its attributes, splits the text per character in splitLines, then draws
 * it in drawLines, where the array's final slot is centred across screenWidth. When the last
 * allowed line overflows, two characters are cut from it with no dots added, unless
 * disableEllipsis was called.
 */
package com.h3d.qqx5.ui.control;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.h3d.x51gameapp.utils.LogUtils;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.tencent.tmgp.MGCForAndroid.R;

/**
 * 行间距 10dp，最后一行居中
 * @see NoAutoLineText
 *
 */
public class NoAutoLineTextHasSpace extends LinearLayout {
	
	//最后一行居中所用的宽度
	private float screenWidth;
	
	SpacedLineTextView textView = null;
	
	/**
	 * Wraps one SpacedLineTextView built from the same attributes, so the wrapper's XML text,
	 * colour, size and maxLines apply to the inner view.
	 */
	public NoAutoLineTextHasSpace(Context context, AttributeSet attrs) {
		super(context, attrs);
		textView = new SpacedLineTextView(context, attrs, this);
		addView(textView);
	}
	
	public void setText(CharSequence text) {
		Log.e("TAG", "----------------" + text);
		textView.setText(text);
	}
	
	/**
	 * Read only in drawLines; if it is still 0 at the first draw it becomes 200 dp, and a later
	 * call still replaces that value.
	 */
	public void setScreenWidth(float width){
		Log.e("TAG", "----------------" + width);
		this.screenWidth = width;
	}
	
	public void setTextColor(int color) {
		textView.setTextColor( color);
	}

	public CharSequence getText() {
		return textView.getText();
	}
	
	private boolean ellipsisEnabled = true;
	public void disableEllipsis() {
		ellipsisEnabled = false;
	}

	/**
	 * Returns a number of lines, set only when the text is wider than the view; otherwise it keeps
	 * its previous value, 0 at first.
	 */
	public float getRealHeight() {
		return textView.lineCount;
	}

	public class SpacedLineTextView extends View {
		private static final String LOG_TAG = "NoAutoLineText";

		private final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
		private Paint paint = new Paint();
		private float textHeight;
		private float textSize = 15;

		private int lineCount = 0;

		private String text = "";
		private LinearLayout parentLayout = null;
		
		private int maxLines = -1;

		public SpacedLineTextView(Context context, AttributeSet attrs,
				LinearLayout parentLayout) {
			super(context, attrs);
			this.parentLayout = parentLayout;
			readAttributes(attrs);
		}

		public CharSequence getText() {
			return text;
		}

		

		public void setTextColor(int color) {
			paint.setColor(color);
		}

		/**
		 * Same attribute handling as NoAutoLineText, except the default size is 13 dp.
		 */
		private void readAttributes(AttributeSet attrs) {
			text = attrs.getAttributeValue(ANDROID_NS, "text");
			text = text == null ? "" : text;

			int textColor = attrs.getAttributeResourceValue(ANDROID_NS, "textColor",
					R.color.white);

			TypedArray a = getContext().obtainStyledAttributes(attrs,
					new int[] { android.R.attr.textSize });
			int textSize = a.getDimensionPixelSize(0, DensityUtil.dpToPx(13));
			a.recycle();

			maxLines = attrs.getAttributeIntValue(ANDROID_NS, "maxLines", -1);

			paint.setTextSize(textSize);
			paint.setAntiAlias(true);
			paint.setColor(getResources().getColor(textColor));
			paint.setStyle(Paint.Style.STROKE);
		}
		
		public void setMaxLine(int maxLine){
			maxLines = maxLine;
		}

		public void setText(CharSequence text) {
			LogUtils.debug(LOG_TAG, "text:" + text);
			this.text = text.toString();
			invalidate();
		}

		/**
		 * Height is forced EXACTLY from the computed lines only for an unspecified height of size
		 * 0 with a known width.
		 */
		@Override
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			int viewWidth = MeasureSpec.getSize(widthMeasureSpec);
			if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
					&& MeasureSpec.getSize(heightMeasureSpec) == 0) {
				if (viewWidth > 0) {
					measureHeight(viewWidth);
					heightMeasureSpec = MeasureSpec.makeMeasureSpec(
							(int) textHeight, MeasureSpec.EXACTLY);
				}
			}
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}

		/**
		 * Each non-null line adds leading, line height and 10 dp. For example, 2 lines of height
		 * 30 with leading 0 and 10 dp = 30 px give 30 + 2 * 60 = 150.
		 */
		private void measureHeight(int width) {
			Paint.FontMetrics fm = paint.getFontMetrics();
			float lineHeight = textHeight = fm.descent - fm.ascent;

			String[] strs = splitLines(text, paint, width);
			for (String str : strs) {
				if (str != null) {
					textHeight += (fm.leading + lineHeight + DensityUtil.dpToPx(10));
				}
			}
		}

		/**
		 * Applies the height reached by drawLines to the wrapper's LinearLayout or RelativeLayout
		 * params; other kinds of params leave it unchanged.
		 */
		@Override
		protected void onDraw(Canvas canvas) {
			drawLines(canvas);
			try {
				LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.parentLayout
						.getLayoutParams();
				layoutParams.height = (int) textHeight;
				this.parentLayout.setLayoutParams(layoutParams);
			} catch (Exception e) {
				try {
					RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.parentLayout
							.getLayoutParams();
					layoutParams.height = (int) textHeight;
					this.parentLayout.setLayoutParams(layoutParams);
				} catch (Exception e1) {
				}
			}
		}

		/**
		 * Unlike measureHeight, textHeight grows only for lines that are actually drawn, so with a
		 * null canvas it stays at one line height.
		 */
		private void drawLines(Canvas canvas) {
			Paint.FontMetrics fm = paint.getFontMetrics();
			float lineHeight = textHeight = fm.descent - fm.ascent;
			int width = getWidth(); //控件的宽度
			
			String[] strs = splitLines(text, paint, width);
			
			for(int i=0;i<strs.length;i++){
				if (strs[i] != null && canvas != null) {
					// The array's last slot is centred within screenWidth (200 dp unless set), single-line text included.
					// E.g. a 600 px span and a 300 px line start at x = 150.
					if(i == strs.length-1 ){
						float curWidth = this.paint.measureText(strs[i]);
						if (screenWidth == 0) screenWidth = DensityUtil.dpToPx(200);
						canvas.drawText(strs[i],	0 + ( screenWidth - curWidth ) / 2 , textHeight, paint);
					}else{
						canvas.drawText(strs[i],	0 , textHeight, paint);
					}
					textHeight += (fm.leading + lineHeight  + DensityUtil.dpToPx(10));
				}
			}
		}

		/**
		 * The line count is ceil((textWidth + 8 dp) / width), or maxLines when set. For example,
		 * text 560 px wide, width 300 px and 8 dp = 24 px give ceil(584 / 300) = 2.
		 */
		private String[] splitLines(String text, Paint paint, float width) {
			int len = text.length(); //字数
			float textWidth = paint.measureText(text);
			if (textWidth <= width) {
				return new String[] { text };
			}

			lineCount = (int) Math.ceil( ( textWidth +  DensityUtil.dpToPx(8) ) / width);
			if(maxLines!= -1){
				lineCount = maxLines;
			}
			String[] lines = new String[lineCount];
			int start = 0, end = 1, i = 0;
			for (; start < len && end <= len && i < lineCount; end++) {
				LogUtils.debug(LOG_TAG,
						"检测宽度:" + paint.measureText(text, start, end) + "   width:"
								+ width);
				if (paint.measureText(text, start, end) > width) {
					LogUtils.debug(LOG_TAG, "宽度超出控件宽度!!:" + start + "   end:" + end
							+ "  i :" + i + "  lines :" + lineCount);
					end--;
					lines[i] = (String) text.subSequence(start, end);
					// The last allowed line is shortened by two characters and nothing is
					// appended.
					if (ellipsisEnabled && i == lineCount - 1) {
						lines[i] = lines[i]
								.substring(0, lines[i].length() - 2);
					}
					i++;
					start = end;
				}
			}
			// Leftover characters go into the next slot only if one remains; otherwise they are
			// dropped, and any unfilled slots stay null.
			if (start != end && i < lineCount) {
				LogUtils.debug(LOG_TAG, "不足一行!!:" + start + "   end:" + end + "  i :" + i
						+ "  lines :" + lineCount);
				lines[i] = (String) text.subSequence(start, text.length());
			}
			return lines;
		}

		/**
		 * Converts a value in the given TypedValue unit to pixels with this context's display
		 * metrics, or the system's when there is no context.
		 */
		public float applyDimension(int unit, float value) {
			Context c = getContext();
			Resources r;

			if (c == null)
				r = Resources.getSystem();
			else
				r = c.getResources();

			return TypedValue.applyDimension(unit, value, r.getDisplayMetrics());
		}

	}

	

}
