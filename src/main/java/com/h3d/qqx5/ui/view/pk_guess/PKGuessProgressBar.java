/*
 * Draws a horizontal bar that compares two non-negative scores. The right colour fills the whole
 * bar, then a clipped fill in the left colour covers the share left/(left+right), and each score's
 * text is drawn inside its own end. Initial scores, colours, corner mode, text size and text
 * colours come from XML attributes. setScores and setBarColors change them later and request a
 * redraw through postInvalidate. The bar rectangle is set in layout, so drawing depends on layout
 * having run first.
 */
package com.h3d.qqx5.ui.view.pk_guess;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import com.tencent.tmgp.MGCForAndroid.R;

public class PKGuessProgressBar extends View {
	
	/**
	 * Index 0 holds the left side and index 1 the right side; barColors uses the same order.
	 */
	private final int[] scores = new int[2];
	
	private final int[] barColors = new int[2];
	
	private final GradientDrawable barDrawable = new GradientDrawable();
	
	private final RectF barRect = new RectF();
	
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	
	private int leftTextColor;
	
	private int rightTextColor;
	
	private final float textSize;

	private boolean rounded;
	
	public PKGuessProgressBar(Context context) {
		this(context, null);
	}
	
	public PKGuessProgressBar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PKGuessProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.PKGuessProgressBar);
        scores[0] = ta.getInteger(R.styleable.PKGuessProgressBar_left, 0);
        scores[1] = ta.getInteger(R.styleable.PKGuessProgressBar_right, 0);
        barColors[0] = ta.getColor(R.styleable.PKGuessProgressBar_leftColor, Color.RED);
        barColors[1] = ta.getColor(R.styleable.PKGuessProgressBar_rightColor, Color.BLUE);
        // A round value of 0, which is also the default, gives rounded ends; any other value gives
        // square corners.
        rounded = ta.getInt(R.styleable.PKGuessProgressBar_round, 0) == 0;
        // Defaults to 12sp, converted with the system display metrics rather than this view's
        // context.
        textSize = ta.getDimension(R.styleable.PKGuessProgressBar_barTextSize, 
        		TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 
        				12F, Resources.getSystem().getDisplayMetrics()));
        leftTextColor = ta.getColor(R.styleable.PKGuessProgressBar_leftTextColor, Color.WHITE);
        rightTextColor = ta.getColor(R.styleable.PKGuessProgressBar_rightTextColor, Color.WHITE);
        ta.recycle();
    }
	
	@Override
	public void layout(int l, int t, int r, int b) {
		super.layout(l, t, r, b);
		// Stored in local coordinates, starting at 0,0 and sized to the view.
		barRect.set(0F, 0F, r - l, b - t);
	}
	
	public void setScores(int left, int right) {
		// Negative scores are clamped to 0 so the computed share stays within 0..1.
		scores[0] = Math.max(0, left);
		scores[1] = Math.max(0, right);
		postInvalidate();
	}
	
	public void setBarColors(int left, int right) {
		barColors[0] = left;
		barColors[1] = right;
		postInvalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		// Half of the shorter side gives pill-shaped ends, e.g. a 200x20 bar gets radius 10.
		float radius = rounded ? (Math.min(barRect.height(), barRect.width()) / 2.0F) : 0F;
		
		paint.setColor(barColors[1]);
		canvas.drawRoundRect(barRect, radius, radius, paint);
		
		float rate = 0.5F;
		// Summed as long so two scores near Integer.MAX_VALUE cannot overflow.
		long sum = (long) scores[0] + scores[1];
		// When both scores are 0 the bar splits evenly at 0.5.
		if (sum != 0) {
			rate = (float)scores[0] / sum;
		}
		ClipDrawable drawable = createBarDrawable(radius);
		
		drawable.setBounds(0, 0, (int)barRect.width(), (int)barRect.height());
		// ClipDrawable levels run from 0 to 10000, e.g. left 30 and right 10 give rate 0.75 and
		// level 7500, so the left colour covers three quarters of the width.
		drawable.setLevel((int)(10000F * rate));
		drawable.draw(canvas);
		
		paint.setTextSize(textSize);
		
		paint.setColor(leftTextColor);
		Paint.FontMetrics metrics = paint.getFontMetrics();
	    // Offsets the baseline by the midpoint of the font's top and bottom so the text is
	    // vertically centred in the bar.
	    float top = barRect.height() / 2F - ((metrics.top + metrics.bottom) / 2F);
		// Indented by the corner radius so the text clears the rounded end.
		canvas.drawText(PKGuessHelper.formatCount(scores[0]), radius, top, paint);
		
		paint.setColor(rightTextColor);
		String rightText = PKGuessHelper.formatCount(scores[1]);
		float textWidth = paint.measureText(rightText);
		// Right-aligned: the text ends one radius before the right edge.
		canvas.drawText(rightText, barRect.width() - radius - textWidth, top, paint);
	}
	
	@SuppressWarnings("deprecation")
	private ClipDrawable createBarDrawable(float radius) {
		// Forces full alpha on the left colour so the clipped fill fully hides the right colour
		// drawn beneath it.
		barDrawable.setColor(barColors[0] | 0xFF000000);
		barDrawable.setCornerRadius(radius);
		// Gravity START with HORIZONTAL keeps the start-side portion, so the left share grows from
		// the start edge.
		return new ClipDrawable(barDrawable, Gravity.START, ClipDrawable.HORIZONTAL);
	}
}
