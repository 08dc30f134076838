package com.h3d.x51gameapp.ui.view.offswitch;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * On/off switch of the settings pages. Its owner sets the shown state (setDefOff), reads it
 * (isOn / getSwitchState) and flips it (toggle) from its own click handler; reset puts it back to
 * off. On is drawn as a green track with the knob on the right, off as a grey track with the knob
 * on the left.
 */
public class X5OnOffView extends View {

    private static final int ON_COLOR = 0xFF43A047;
    private static final int OFF_COLOR = 0xFFBDBDBD;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean on;

    public X5OnOffView(Context context) {
        super(context);
    }

    public X5OnOffView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the given state at once. */
    public void setDefOff(boolean on) {
        this.on = on;
        setSelected(on);
        invalidate();
    }

    public void reset() {
        setDefOff(false);
    }

    public void toggle() {
        setDefOff(!on);
    }

    public boolean isOn() {
        return on;
    }

    public boolean getSwitchState() {
        return on;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (48 * density), widthMeasureSpec),
                resolveSize((int) (28 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        float w = getWidth();
        paint.setColor(on ? ON_COLOR : OFF_COLOR);
        rect.set(0, 0, w, h);
        canvas.drawRoundRect(rect, h / 2, h / 2, paint);
        paint.setColor(Color.WHITE);
        float r = h / 2 - h / 10;
        canvas.drawCircle(on ? w - h / 2 : h / 2, h / 2, r, paint);
    }
}
