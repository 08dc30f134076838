/*
 * Turns finger gestures on this view into mouse events for a MouseEventListener. In move mode,
 * finger travel becomes relative deltas scaled by factor. With click on, a tap of at most 150 ms
 * sends a press and then a release 32 ms later, and holding for 500 ms sends a vibrating press
 * that is released on lift. In the two drag modes, touch-down presses key 1 or 2, first moving to
 * a fixed start position if one is set, and lift releases it. LayoutEditableElement handles
 * editing and sees every touch first; the down event's delayed callbacks are dropped by a move of
 * more than 3 px or by lift.
 */
package com.tencent.start.uicomponent.element;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.tencent.start.baselayout.common.AdjustableElement;
import com.tencent.start.baselayout.common.EditableElement;
import com.tencent.start.common.utils.StartLog;
import com.tencent.start.common.utils.WeakHandler;
import com.tencent.start.layout.R;
import com.tencent.start.uicomponent.common.LayoutEditableElement;
import com.tencent.start.uicomponent.common.MouseElement;
import com.tencent.start.uicomponent.common.MouseEventListener;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlSerializer;

public class StartTouchPadElement extends View implements MouseElement, EditableElement, AdjustableElement {

    /**
     * Used as the position argument of every onMouseKey call here. It is also the default for
     * initPosX and initPosY, which the drag modes take to mean no start position, since they need
     * both values to be at least 0.
     */
    public static final int CURRENT_POS_X = -1;
    public static final int CURRENT_POS_Y = -1;

    /**
     * These are compared with the integer read from the touchPadMode attribute in init or passed
     * to setMode.
     */
    public static final int MODE_MOVE = 1;
    public static final int MODE_L_DRAG = 2;
    public static final int MODE_R_DRAG = 3;

    private final String EDIT_TAG = "StartTouchPadElement";
    private final String EDIT_VER = "1";

    private int mode = MODE_MOVE;
    private boolean click = false;
    /**
     * In move mode, true makes taps and long presses use key code 1 and false makes them use 2.
     */
    private boolean touchAsLeftClick = true;

    /**
     * Pointer id of the finger that started the gesture. Moves of other pointers are ignored, and
     * a tap counts only if this pointer is still in the up event.
     */
    private int pointId = 0;
    /**
     * The previous position of the tracked finger. It is set on down and after each reported move,
     * so every delta is measured from the last event.
     */
    private float lastTouchX = -1;
    private float lastTouchY = -1;

    private float initPosX = CURRENT_POS_X;
    private float initPosY = CURRENT_POS_Y;

    /**
     * Scale applied to the integer deltas before they are reported; with factor 1.5, a dx of 7 is
     * sent as 10.
     */
    private float factor = 1;

    /**
     * Wall-clock time of the last down, used to measure how long a tap lasted.
     */
    private long firstPointDownTick = 0;

    /**
     * Set only by the 500 ms long-press callback after it sends a press, so that lift sends the
     * matching release instead of a tap.
     */
    private boolean hasTouchDown = false;

    /**
     * Holds the delayed long-press and drag-press callbacks; removeCallbacksAndMessages(null)
     * cancels all of them at once.
     */
    private final WeakHandler handler = new WeakHandler();

    private final LayoutEditableElement editableElementDelegate
            = new LayoutEditableElement(this, EDIT_TAG, EDIT_VER);

    private MouseEventListener listener = null;

    public StartTouchPadElement(Context context) {
        super(context);
        init(context, null, 0);
    }

    public StartTouchPadElement(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public StartTouchPadElement(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    /**
     * Each attribute overwrites its field only when it is present, so the field initialisers stay
     * as defaults. The delegate reads its own attributes before the array is recycled.
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {
        // Load attributes
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.StartTouchPadElement, defStyle, 0);
        if (a.hasValue(R.styleable.StartTouchPadElement_touchPadMode)) {
            mode = a.getInt(R.styleable.StartTouchPadElement_touchPadMode, mode);
        }
        if (a.hasValue(R.styleable.StartTouchPadElement_touchPadClick)) {
            click = a.getBoolean(R.styleable.StartTouchPadElement_touchPadClick, click);
        }
        if (a.hasValue(R.styleable.StartTouchPadElement_initPosX)) {
            initPosX = a.getFloat(R.styleable.StartTouchPadElement_initPosX, initPosX);
        }
        if (a.hasValue(R.styleable.StartTouchPadElement_initPosY)) {
            initPosY = a.getFloat(R.styleable.StartTouchPadElement_initPosY, initPosY);
        }
        if (a.hasValue(R.styleable.StartTouchPadElement_moveFactor)) {
            factor = a.getFloat(R.styleable.StartTouchPadElement_moveFactor, factor);
        }

        editableElementDelegate.loadFromAttributes(context, attrs, defStyle);

        a.recycle();
    }

    /**
     * Silently does nothing without a context or vibrator service.
     */
    private void vibrate(long milliseconds, int amplitude) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator == null) {
            return;
        }
        // VibrationEffect.createOneShot accepts amplitudes from 1 to 255, so 0 is raised to 1 and
        // larger values are capped at 255. Older platforms take only a duration and ignore
        // amplitude.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (amplitude == 0) {
                amplitude = 1;
            }
            amplitude = (amplitude > 255) ? 255 : amplitude;
            vibrator.vibrate(VibrationEffect.createOneShot(milliseconds, amplitude));
        } else {
            vibrator.vibrate(milliseconds);
        }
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
    public void onDraw(Canvas canvas) {
        editableElementDelegate.onDraw(canvas);
        super.onDraw(canvas);
    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When the edit delegate consumes the event, no mouse event is sent; the view is redrawn
        // to show the edit state.
        if (editableElementDelegate.onTouchEvent(event)) {
            invalidate();
            return true;
        }

        // The unmasked action is used, so pointer-down and pointer-up events of extra fingers
        // carry index bits, match no case and fall to default.
        int mask = event.getAction();

        float x, y;
        int dx, dy;

        switch (mask) {
            case MotionEvent.ACTION_DOWN: {
                setPressed(true);
                pointId = event.getPointerId(0);
                lastTouchX = event.getX();
                lastTouchY = event.getY();
                firstPointDownTick = System.currentTimeMillis();
                // Cleared on every down so that a long press from an earlier gesture cannot cause
                // a stray release.
                hasTouchDown = false;
                if (listener != null) {
                    if (mode == MODE_MOVE) {
                        // Schedules a long press: after 500 ms without lift or a move of more than
                        // 3 px, press the key and vibrate for 200 ms at amplitude 128.
                        if (click) {
                            // The key code is fixed at down, so changing touchAsLeftClick during a
                            // gesture does not change which key is pressed or released.
                            int keyCode = touchAsLeftClick ? 1 : 2;
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    StartLog.d("StartTouchPadElement", "vibrate");
                                    setPressed(true);
                                    listener.onMouseKey(StartTouchPadElement.this, keyCode, CURRENT_POS_X, CURRENT_POS_Y, true);
                                    hasTouchDown = true;
                                    vibrate(200, 128);
                                }
                            }, 500);
                        }
                    } else if (mode == MODE_L_DRAG) {
                        setPressed(true);
                        // With a start position, the pointer is moved there first and the press is
                        // posted 32 ms later. A lift before then cancels the press, but the up
                        // branch still sends a release.
                        if (initPosX >= 0 && initPosY >= 0) {
                            listener.onMouseMove(StartTouchPadElement.this, initPosX, initPosY);
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onMouseKey(StartTouchPadElement.this, 1, CURRENT_POS_X, CURRENT_POS_Y, true);
                                }

                            }, 32);
                            // Returning here skips the immediate press below.
                            return true;
                        }
                        // No start position: the key is pressed at the current pointer position at
                        // once.
                        listener.onMouseKey(StartTouchPadElement.this, 1, CURRENT_POS_X, CURRENT_POS_Y, true);
                    } else if (mode == MODE_R_DRAG) {
                        setPressed(true);
                        if (initPosX >= 0 && initPosY >= 0) {
                            listener.onMouseMove(StartTouchPadElement.this, initPosX, initPosY);
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onMouseKey(StartTouchPadElement.this, 2, CURRENT_POS_X, CURRENT_POS_Y, true);
                                }
                            }, 32);
                            return true;
                        }
                        listener.onMouseKey(StartTouchPadElement.this, 2, CURRENT_POS_X, CURRENT_POS_Y, true);
                    }
                }
                return true;
            }

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    if (mode == MODE_MOVE) {
                        if (click) {
                            // Lift cancels a long press that has not fired yet.
                            handler.removeCallbacksAndMessages(null);
                            int keyCode = touchAsLeftClick ? 1 : 2;
                            long duration = System.currentTimeMillis() - firstPointDownTick;
                            // The long press already sent a press, so only the release is needed.
                            if (hasTouchDown) {
                                setPressed(false);
                                listener.onMouseKey(this, keyCode, CURRENT_POS_X, CURRENT_POS_Y, false);
                                hasTouchDown = false;
                            } else if (duration <= 150 && event.findPointerIndex(pointId) != -1) {
                                setPressed(true);
                                listener.onMouseKey(this, keyCode, CURRENT_POS_X, CURRENT_POS_Y, true);
                                // Posted on the view, not on handler, so
                                // removeCallbacksAndMessages calls in later gestures cannot cancel
                                // this release.
                                postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        setPressed(false);
                                        listener.onMouseKey(StartTouchPadElement.this, keyCode, CURRENT_POS_X, CURRENT_POS_Y, false);
                                    }

                                }, 32);
                            }
                        }
                    } else if (mode == MODE_L_DRAG) {
                        // Drops a delayed drag press that may not have run yet, then releases the
                        // drag key.
                        handler.removeCallbacksAndMessages(null);
                        setPressed(false);
                        listener.onMouseKey(this, 1, CURRENT_POS_X, CURRENT_POS_Y, false);
                    } else if (mode == MODE_R_DRAG) {
                        handler.removeCallbacksAndMessages(null);
                        setPressed(false);
                        listener.onMouseKey(this, 2, CURRENT_POS_X, CURRENT_POS_Y, false);
                    }
                }
                // The pressed state is cleared even when no listener is set.
                setPressed(false);
                return true;

            case MotionEvent.ACTION_MOVE: {
                int index = event.findPointerIndex(pointId);
                if (index != -1) {
                    if (listener != null) {
                        x = event.getX(index);
                        y = event.getY(index);
                        // Deltas are cut to whole pixels, but lastTouch keeps the exact position,
                        // so the fractions are lost: a finger moving 0.6 px per event reports 0
                        // each time. Deltas are sent in every mode, drags included.
                        dx = (int) (x - lastTouchX);
                        dy = (int) (y - lastTouchY);
                        listener.onMouseMoveDelta(StartTouchPadElement.this, (int) (factor * dx), (int) (factor * dy));
                        lastTouchX = x;
                        lastTouchY = y;
                        // The squared distance is compared with 9, so the move must be more than 3
                        // px. dx 2 and dy 3 give 13, which cancels a pending long press or drag
                        // press; dx 2 and dy 2 give 8, which keeps it.
                        if (dx * dx + dy * dy > 9) {
                            handler.removeCallbacksAndMessages(null);
                        }
                    }
                }
                return true;
            }

            // Every other action is consumed without effect, so the gesture keeps coming to this
            // view.
            default:
                // Do nothing.
                return true;
        }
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

    @Override
    public void setEventListener(MouseEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void setFactor(float factor) {
        this.factor = factor;
    }

    /**
     * Read on each event, so a change during a gesture makes lift follow the new mode's branch.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setTouchAsLeftClick(boolean touchAsLeftClick) {
        this.touchAsLeftClick = touchAsLeftClick;
    }

}
