/*
 * A scroll wheel view: vertical finger travel becomes wheel steps sent to a
 * StartWheelEventListener. Each gesture starts with a begin call and ends with an end call; both
 * carry a hover position that callers set through setHoverX and setHoverY. When the tracked finger
 * has moved more than 10 px from a reference height, one step of +1 (up) or -1 (down) is reported
 * and the reference moves to the finger. The background drawable is drawn over the padded content
 * area. LayoutEditableElement handles editing and sees each touch first.
 */
package com.tencent.start.uicomponent.element;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.tencent.start.baselayout.common.EditableElement;
import com.tencent.start.common.utils.StartLog;
import com.tencent.start.layout.R;
import com.tencent.start.uicomponent.common.LayoutEditableElement;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlSerializer;

public class StartWheelElement extends View implements EditableElement {

    private final String EDIT_TAG = "StartWheelElement";
    private final String EDIT_VER = "1";

    /**
     * Stays -1 unless a caller sets it. It is passed unchanged to onMouseWheelBegin and
     * onMouseWheelEnd.
     */
    private float hoverX = -1;
    private float hoverY = -1;
    /**
     * Pointer id of the finger that started the gesture; moves of other pointers are ignored.
     */
    private int pointId = 0;

    private Drawable wheelForeground;
    private Drawable wheelBackground;
    private Rect backBounds;
    private Rect foreBounds;
    /**
     * Reference height for step detection. It is set on down and after each reported step, not on
     * every move.
     */
    private float lastY = 0;

    private final LayoutEditableElement editableElementDelegate
            = new LayoutEditableElement(this, EDIT_TAG, EDIT_VER);

    private StartWheelEventListener listener = null;

    public StartWheelElement(Context context) {
        super(context);
        init(context, null, 0);
    }

    public StartWheelElement(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public StartWheelElement(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.StartWheelElement, defStyleAttr, 0);

        // Registering the view as the drawable's callback lets the drawable's invalidation
        // requests reach this view.
        if (a.hasValue(R.styleable.StartWheelElement_wheelForeground)) {
            wheelForeground = a.getDrawable(R.styleable.StartWheelElement_wheelForeground);
            wheelForeground.setCallback(this);
        }

        if (a.hasValue(R.styleable.StartWheelElement_wheelBackground)) {
            wheelBackground = a.getDrawable(R.styleable.StartWheelElement_wheelBackground);
            wheelBackground.setCallback(this);
        }

        editableElementDelegate.loadFromAttributes(context, attrs, defStyleAttr);

        a.recycle();
    }

    public float getHoverX() {
        return hoverX;
    }

    public float getHoverY() {
        return hoverY;
    }

    public void setHoverX(float hoverX) {
        this.hoverX = hoverX;
    }

    public void setHoverY(float hoverY) {
        this.hoverY = hoverY;
    }

    @Override
    public boolean applyEdit(XmlPullParser parser) {
        return editableElementDelegate.applyEdit(parser);
    }

    @Override
    public void beginEdit() {
        editableElementDelegate.beginEdit();
    }

    @Override
    public void endEdit() {
        editableElementDelegate.endEdit();
    }

    @Override
    public float getMaxSize() {
        return editableElementDelegate.getMaxSize();
    }

    @Override
    public float getMinSize() {
        return editableElementDelegate.getMinSize();
    }

    @Override
    public float getSize() {
        return editableElementDelegate.getSize();
    }

    @Override
    public String getEditId() {
        return editableElementDelegate.getEditId();
    }

    @Override
    public boolean hasModified() {
        return editableElementDelegate.hasModified();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Clearing the bounds makes the next draw compute them again for the new size.
        backBounds = null;
    }

    @Override
    public void onDraw(Canvas canvas) {
        editableElementDelegate.onDraw(canvas);
        super.onDraw(canvas);
        // Bounds are computed on the first draw after each size change, from padding and the size at that time.
        // lastY starts at their vertical centre.
        if (backBounds == null) {
            int paddingLeft = getPaddingLeft();
            int paddingTop = getPaddingTop();
            int paddingRight = getPaddingRight();
            int paddingBottom = getPaddingBottom();

            // Width 200 with 10 px padding on each side gives a content width of 180 and a
            // rectangle from x 10 to 190.
            int contentWidth = getWidth() - paddingLeft - paddingRight;
            int contentHeight = getHeight() - paddingTop - paddingBottom;

            backBounds = new Rect(paddingLeft, paddingTop,  paddingLeft + contentWidth,  paddingTop + contentHeight);
            lastY = backBounds.centerY();
        }

        if (wheelBackground != null) {
            wheelBackground.setBounds(backBounds);
            wheelBackground.draw(canvas);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (editableElementDelegate.onTouchEvent(event)) {
            invalidate();
            return true;
        }
        float y;
        int index = -1;
        // Pointer events of extra fingers carry index bits in the unmasked action and fall to
        // default.
        int mask = event.getAction();
        switch (mask) {
            case MotionEvent.ACTION_DOWN:
                // Touch-down sets the reference height, replacing the centre value set in onDraw.
                this.lastY = event.getY();
                pointId = event.getPointerId(0);
                if (listener != null) {
                    listener.onMouseWheelBegin(this, this.getHoverX(), this.getHoverY());
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onMouseWheelEnd(this, this.getHoverX(), this.getHoverY());
                }
                this.invalidate();
                break;

            case MotionEvent.ACTION_MOVE:
                index = event.findPointerIndex(pointId);
                if (index != -1) {
                    y = event.getY(index);
                    // Positive when the finger moved up, because screen y grows downward.
                    float dy = this.lastY - y;
                    // lastY 100 and y 88 give dy 12, which reports +1 and moves the reference to
                    // 88; y 95 next gives dy -7, so nothing is sent. Only one step is sent per
                    // event, so a 35 px jump in a single event still gives one step.
                    if (Math.abs(dy) > 10) {
                        if (listener != null) {
                            listener.onMouseWheel(this, (dy > 0 ? 1 : -1));
                        }
                        lastY = y;
                        StartLog.d("StartWheelElement", "dy: " + dy);
                    }
                }
                this.invalidate();
                break;

            default:
        }
        // All events are consumed, down included, so the rest of the gesture keeps coming here.
        return true;
    }

    @Override
    public void resize(float scale) {
        editableElementDelegate.resize(scale);
    }

    @Override
    public boolean saveEdit(XmlSerializer serializer) {
        return editableElementDelegate.saveEdit(serializer);
    }

    @Override
    public void select(boolean selected) {
        editableElementDelegate.select(selected);
    }

    public void setEventListener(StartWheelEventListener listener) {
        this.listener = listener;
    }

    /**
     * onMouseWheel always receives dir as +1 or -1, one call per step.
     */
    public interface StartWheelEventListener {
        void onMouseWheelBegin(StartWheelElement element, float hoverX, float hoverY);
        void onMouseWheel(StartWheelElement element, float dir);
        void onMouseWheelEnd(StartWheelElement element, float hoverX, float hoverY);
    }

}
