/*
 * Draws one string as lines broken by pixel width, character by character with no word wrapping,
 * inside a LinearLayout wrapper. The inner LineTextView reads text, colour, size and maxLines from
 * the XML attributes, splits the text in splitLines and draws each line at x = 0 in drawLines.
 * After every draw it writes the accumulated text height into the wrapper's layout params, so the
 * wrapper resizes to fit. When the last allowed line overflows, its end is replaced by dots unless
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

public class NoAutoLineText extends LinearLayout {
	LineTextView textView = null;

	/**
	 * Wraps one LineTextView built from the same attributes, so the wrapper's XML text, colour,
	 * size and maxLines apply to the inner view.
	 */
	public NoAutoLineText(Context context, AttributeSet attrs) {
		super(context, attrs);
		textView = new LineTextView(context, attrs, this);
		addView(textView);
	}

	/**
	 * Stores the text and invalidates; line breaks and the wrapper height are recomputed on the
	 * next draw.
	 */
	public void setText(CharSequence text) {
		Log.e("TAG", "----------------" + text);
		textView.setText(text);
	}

	public void setTextColor(int color) {
		textView.setTextColor(color);
	}

	public CharSequence getText() {
		return textView.getText();
	}

	private boolean ellipsisEnabled = true;

	/**
	 * Read inside splitLines, so it takes effect at the next split.
	 */
	public void disableEllipsis() {
		ellipsisEnabled = false;
	}

	/**
	 * Returns lineCount, a number of lines rather than pixels, which splitLines sets only for text
	 * wider than the view; for text that fits it keeps its previous value, 0 at first.
	 */
	public float getRealHeight() {
		return textView.lineCount;
	}

	public class LineTextView extends View {
		private static final String LOG_TAG = "NoAutoLineText";
		private final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
		private Paint paint = new Paint();
		private float textHeight;
		private int lineCount = 0;
		private String text = "";
		private LinearLayout parentLayout = null;
		private int maxLines = -1;

		public LineTextView(Context context, AttributeSet attrs,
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
		 * Text falls back to empty, colour to R.color.white and size to 9 dp, and maxLines -1
		 * means the line count is computed from the width.
		 */
		private void readAttributes(AttributeSet attrs) {
			text = attrs.getAttributeValue(ANDROID_NS, "text");
			text = text == null ? "" : text;
			int textColor = attrs.getAttributeResourceValue(ANDROID_NS,
					"textColor", R.color.white);
			TypedArray a = getContext().obtainStyledAttributes(attrs, new int[] { android.R.attr.textSize });
			int textSize = a.getDimensionPixelSize(0, DensityUtil.dpToPx(9));
			a.recycle();
			maxLines = attrs.getAttributeIntValue(ANDROID_NS, "maxLines", -1);
			paint.setTextSize(textSize);
			paint.setAntiAlias(true);
			paint.setColor(getResources().getColor(textColor));
			paint.setStyle(Paint.Style.STROKE);
		}

		public void setMaxLine(int maxLine) {
			maxLines = maxLine;
		}

		public void setText(CharSequence text) {
			LogUtils.debug(LOG_TAG, "text:" + text);
			this.text = text.toString();
			invalidate();
		}

		/**
		 * Height is computed from the lines and forced EXACTLY only when the parent leaves height
		 * unspecified with size 0 and a width is known; otherwise the default View measuring
		 * applies.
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
		 * Uses the same sum as drawLines: one line height (descent - ascent), plus leading and
		 * line height for each non-null line. For example, 3 lines of height 30 with leading 0
		 * give 30 + 3 * 30 = 120.
		 */
		private void measureHeight(int width) {
			Paint.FontMetrics fm = paint.getFontMetrics();
			float lineHeight = textHeight = fm.descent - fm.ascent;

			String[] strs = splitLines(text, paint, width);
			for (String str : strs) {
				if (str != null) {
					textHeight += (fm.leading + lineHeight);
				}
			}
		}

		/**
		 * Resizes the wrapper to the height reached by drawLines. Its params are tried as
		 * LinearLayout, then RelativeLayout, and any other kind leaves the height unchanged.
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
		 * The first baseline sits one line height down and each line steps by leading plus line
		 * height; textHeight ends one step past the last baseline, which is the value onDraw
		 * applies.
		 */
		private void drawLines(Canvas canvas) {
			Paint.FontMetrics fm = paint.getFontMetrics();
			float lineHeight = textHeight = fm.descent - fm.ascent;
			int width = getWidth();
			String[] strs = splitLines(text, paint, width);

			for (String str : strs) {
				if (str != null) {
					if (canvas != null) {
						canvas.drawText(str, 0, textHeight, paint);
					}
					textHeight += (fm.leading + lineHeight);
				}
			}
		}

		/**
		 * Text no wider than width stays one line. Otherwise the line count is ceil((textWidth - 2
		 * dp) / width), or maxLines when set. For example, text 650 px wide, width 300 px and 2 dp
		 * = 6 px give ceil(644 / 300) = 3.
		 */
		private String[] splitLines(String text, Paint paint, float width) {
			int len = text.length();
			float textWidth = paint.measureText(text);
			if (textWidth <= width) {
				return new String[] { text };
			}
			lineCount = (int) Math.ceil((textWidth - DensityUtil.dpToPx(2)) / width);
			if(maxLines!= -1){
				lineCount = maxLines;
			}
			String[] lines = new String[lineCount];
			int start = 0, end = 1, i = 0;
			// end grows one character at a time. When [start, end) exceeds width, the last
			// character is dropped and the line stored, and the loop's end++ then resumes one
			// character past the new start.
			for (; start < len && end <= len && i < lineCount; end++) {
				LogUtils.debug(LOG_TAG,
					  "检测宽度:" + paint.measureText(text, start, end) + "   width:" + width);
				if (paint.measureText(text, start, end) > width) {
					LogUtils.debug(LOG_TAG,
						  "宽度超出控件宽度!!:" + start + "   end:" + end + "  i :" + i + "  lines :" + lineCount);
					end--;
					lines[i] = (String) text.subSequence(start, end);
					// The last allowed line loses its final two characters to a run of dots.
					if (ellipsisEnabled && i == lineCount - 1) {
						lines[i] = lines[i].substring(0, lines[i].length() - 2) + "......";
					}
					i++;
					start = end;
				}
			}
			// Characters left after the loop fill the next slot only if one remains; once
			// lineCount is reached the rest of the text is dropped. Unfilled slots stay null and
			// are skipped when drawing and measuring.
			if (start != end && i < lineCount) {
				LogUtils.debug(LOG_TAG, "不足一行!!:" + start + "   end:" + end + "  i :" + i + "  lines :" + lineCount);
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
