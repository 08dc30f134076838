/*
 * Draws its string one character at a time with its own paint (white, 10dp), placing characters
 * with a fixed gap and wrapping to a new row when a character would pass the view width.
 * layoutChars writes an x and a baseline y for each character into charPositions, and onDraw draws
 * from that array, so positions must be laid out before drawing. setText and setTextDiff both
 * rerun the layout and invalidate.
 */
package com.h3d.qqx5.ui.control;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.h3d.x51app.framework.utils.DensityUtil;

import java.util.regex.Pattern;

public class SpacingTextView extends TextView {

	private String text;
	private int[][] charPositions;
	private float textDiff = DensityUtil.dpToPx(0.8f);
	private int textLength;
	private int extraSpacing;
	private int charSpacing;
	private int wordSpacing;
	private String textColorHex = "#ffffff";
	private int viewWidth;
	private Paint paint;
	
	public SpacingTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initPaint();
	}
	
	public SpacingTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaint();
	}
	
	public SpacingTextView(Context paramContext) {
		super(paramContext);
		initPaint();
	}
	
	public void setText(final String text){
		// The width is sampled here, so if the view is not yet laid out it is 0, and each
		// character of nonzero width after the first then lands at x 0 on a new row.
		viewWidth = getWidth();
		layoutChars(text);
		invalidate();
	}
	
	public void initPaint(){
		paint = new Paint();
		paint.setColor(Color.parseColor("#ffffff"));
		paint.setTextSize(DensityUtil.dpToPx(10.0f));
		// The spacings copy textDiff here. A later setTextDiff updates these values as well.
		charSpacing = (int)textDiff;
		wordSpacing = (int)textDiff;
	}

	public void setTextColor(String paramString) {
		textColorHex = paramString;
	}
	
	/**
	 * The value is in pixels and is truncated to whole pixels for the gaps: 2.7 gives gaps of 2.
	 */
	public void setTextDiff(float textDiff) {
		this.textDiff = textDiff;
		charSpacing = (int)textDiff;
		wordSpacing = (int)textDiff;
		if(text != null){
			layoutChars(text);
			invalidate();
		}
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		if(!TextUtils.isEmpty(text)){
			for(int i=0; i<textLength; i++){
				String charString = String.valueOf(text.charAt(i));
				canvas.drawText(charString, charPositions[i][0],charPositions[i][1], paint);
			}
		}
	}
	
	public boolean isWordChar(String str){
		return Pattern.compile("^[A-Za-z0-9_]+$").matcher(str).matches();
	}
	
	public void reset(){
		
	}
	
	public void layoutChars(String paramString){
		text = paramString;
		this.textLength = text.length();
		charPositions = new int[textLength][2];
		
		int lastRight = 0;
		int row = 0;
		for(int i=0; i<textLength; i++){
			String charString = String.valueOf(text.charAt(i));
			Rect rect = new Rect();
			//画笔根据文字内容计算包含文字最小矩形的长宽
			paint.getTextBounds(charString, 0, 1, rect);
			int charWidth = rect.width();
			if(charString.equals("《") || charString.equals("（")){
				// The opening book-title mark and the full-width parenthesis get twice the word
				// gap added to their measured width.
				charWidth += wordSpacing * 2;
			}
			int right = lastRight + charWidth;
			
			// Wrap example with viewWidth 100: lastRight 95 and a width of 10 give right 105, so
			// the character goes to x 0 and the row increases. A first character wider than the
			// view stays on row 0 at x 0.
			int left = right > viewWidth ? 0 : right - charWidth;
			if(right > viewWidth && lastRight > 0){
				row++;
			}
			charPositions[i][0] = left;
			// The first row uses an 11dp baseline; each wrap moves down by the paint's font spacing.
			charPositions[i][1] = DensityUtil.dpToPx(11.0f) + (int)(row * paint.getFontSpacing());
			// Letters, digits and underscore are followed by wordSpacing and other characters by
			// charSpacing; every setter gives both the value of textDiff.
			lastRight = isWordChar(charString) ? left + charWidth + wordSpacing : left + charWidth + charSpacing;
		}
	}
	
}
