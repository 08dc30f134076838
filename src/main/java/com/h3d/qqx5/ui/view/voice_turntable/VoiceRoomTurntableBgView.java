/*
 * Draws the turntable background as nine 40-degree wedges that fill the whole circle, each filled
 * with the color of the matching reward. A thin border-colored line separates the wedges. Every
 * wedge is white unless the rewardList constructor supplies colors.
 */
package com.h3d.qqx5.ui.view.voice_turntable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.h3d.qqx5.bean.video.RewardItem;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.qqx5.utils.ImageLoader;

import java.util.ArrayList;

public class VoiceRoomTurntableBgView extends View {

    private Paint paint = null;
    private int width;
    private int height;
    /**
     * Nine slots, matching the nine 40-degree wedges that make up 360 degrees.
     */
    private int sliceColors[] = new int[]{0xFFFFFFFF, 0xFFFFFFFF, 0xFFFFFFFF, 0xFFFFFFFF, 0xFFFFFFFF, 0xFFFFFFFF, 0xFFFFFFFF, 0xFFFFFFFF, 0xFFFFFFFF};
    private RectF arcBounds;
    private int borderWidth = DensityUtil.dpToPx(1);
    private float sliceAngle = 40;

    public VoiceRoomTurntableBgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public VoiceRoomTurntableBgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public VoiceRoomTurntableBgView(Context context, ArrayList<RewardItem> rewardList) {
        super(context);
        setColors(rewardList);
        initPaint();
    }

    /**
     * Color i goes to wedge i; with fewer than nine rewards, the remaining wedges stay white.
     */
    private void setColors(ArrayList<RewardItem> rewardList) {
        for (int i = 0; i < rewardList.size(); i++) {
            RewardItem item = rewardList.get(i);
            int sliceColor = ImageLoader.toColor(item.color);
            sliceColors[i] = sliceColor;
        }
    }

    private void initPaint() {
        paint = new Paint();
        paint.setColor(0xffffffff);
        paint.setStyle(Paint.Style.FILL);

        paint.setAntiAlias(true);
        arcBounds = new RectF();
    }

    /**
     * Only redraws; it does not reread any reward colors.
     */
    public void refresh() {
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.width = w;
        this.height = h;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Moves the origin to the center so that the arc bounds can be symmetric around zero.
        canvas.translate(width / 2, height / 2);

        // Integer halving happens before the border is subtracted; for example, a 300 by 281 view
        // with a 3 px border gives 140 minus 3, a radius of 137.
        float radius = Math.min(width, height) / 2 - borderWidth;

        arcBounds.set(-radius, -radius, radius, radius);

        Paint borderPaint = new Paint();
        borderPaint.setColor(Color.parseColor("#d01b4e"));
        borderPaint.setStyle(Paint.Style.FILL);
        borderPaint.setAntiAlias(true);

        // each slice is drawn slightly narrower over a border-colored arc, leaving a thin separator line
        float startAngle = 70;
        for (int i = 0; i < sliceColors.length; i++) {
            paint.setColor(sliceColors[i]);
            canvas.drawArc(arcBounds, startAngle, sliceAngle, true, borderPaint);
            // The fill is 0.3 degrees narrower than the border wedge under it, so only a strip at
            // the wedge's far edge keeps the border color.
            canvas.drawArc(arcBounds, startAngle, sliceAngle - 0.3f, true, paint);
            startAngle += sliceAngle;
        }
    }
}
