/*
 * Clips everything the layout draws, children included, to a rounded rectangle that fills the
 * view. draw paints a white rounded mask into an offscreen layer. It then draws the real content
 * into a second layer composited with SRC_IN, so restoring both layers keeps only the content
 * pixels inside the mask. onLayout keeps the shared bounds rectangle in step with the view size.
 */
package com.h3d.qqx5.ui.view.outsideBuy;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class OutsideBuyCornerView extends RelativeLayout {
	private final RectF bounds = new RectF();
	/**
	 * Starts as 6 dp and is turned into pixels in initPaints, for example 18 px at density 3.
	 * setCorner stores its argument as pixels without scaling.
	 */
	private float cornerRadius = 6;
	private final Paint xferPaint = new Paint();
	private final Paint maskPaint = new Paint();
	
	public OutsideBuyCornerView(Context context,AttributeSet attra) {
		super(context, attra);
		initPaints();
	}
	
	public OutsideBuyCornerView(Context context) {
		super(context);
		initPaints();
	}

	private void initPaints() {
		xferPaint.setAntiAlias(true);
		xferPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

		maskPaint.setAntiAlias(true);
		maskPaint.setColor(Color.WHITE);
		
		cornerRadius *= getResources().getDisplayMetrics().density;
	}

	public void setCorner(float corner){
		cornerRadius = corner;
		invalidate();
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		int w = getWidth();
		int h = getHeight();

		bounds.set(0, 0, w, h);
	}
	@Override
	public void draw(Canvas canvas) {
		canvas.saveLayer(bounds, maskPaint, Canvas.ALL_SAVE_FLAG);
		canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, maskPaint);
		// SRC_IN keeps this layer's content only where the layer below holds the mask, and the two
		// restores below pop these two saveLayer calls.
		canvas.saveLayer(bounds, xferPaint, Canvas.ALL_SAVE_FLAG);

		super.draw(canvas);
		
		canvas.restore();
		canvas.restore();
	}
	
	
}
