/*
 * A TextView that, while selected, draws a small pill-shaped bar centred on its bottom edge. The
 * bar is drawn with the text's own paint, so it takes the current text colour and style. The bar
 * size is fixed at 11.04 by 2.4 dp.
 */
package com.h3d.qqx5.ui.view.pk_guess;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

public class RankIndexTextView extends TextView {
	
	private final RectF highlightRect = new RectF();

	/**
	 * Width then height in pixels, converted with the system display metrics rather than the
	 * view's context.
	 */
	private final float[] highlightSize = new float[]{
		dpToPx(11.04F), dpToPx(2.4F)}; 
	
	public RankIndexTextView(Context context) {
		super(context);
	}

	public RankIndexTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RankIndexTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	private static float dpToPx(float size) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 
				size, Resources.getSystem().getDisplayMetrics());
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		TextPaint paint = getPaint();
		// Drawn after the superclass pass, so the bar lies over any text it overlaps.
		if (isSelected() && paint != null) {
			float x = getWidth() / 2F,
				  y = getHeight();
			// The bar sits flush with the bottom edge, centred horizontally; half its height as
			// the corner radius gives fully round ends.
			highlightRect.set(x - highlightSize[0] / 2F, y - highlightSize[1], 
					x + highlightSize[0] / 2F, getHeight());
			canvas.drawRoundRect(highlightRect,  
					highlightRect.height() / 2F, highlightRect.height() / 2F, paint);
		}
	}
}
