/*
 * Turns touch events into joystick readings (distance and signed angle from a centre set by
 * setCenterPos()), into raw touches, or into a mix of both. The constructor sets the mode bits
 * from whichever listeners are non-null, and onTouchEvent() sends each event to one of three
 * handlers by exact mode value. In the combined mode, a press becomes a stick gesture after a 30dp
 * move from the centre or a 400ms hold. A quick release instead replays the saved down event and,
 * 32ms later, the up event to the touch listener. setCenterPos() needs to be called before events
 * arrive, because the centre starts at 0,0.
 */
package com.tencent.start.uicomponent.common;

import android.content.Context;
import android.os.Handler;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.start.common.utils.StartLog;
import com.tencent.start.common.utils.ViewUtil;

/**
 * 摇杆手势检测器
 * 处理手指移动时发生的事件
 * 用于控制摇杆的方位
 */
public class StickGestureDetector {

    private static final String TAG = "StickGestureDetector";

    /**
     * Bit flags; detectMode may hold either one, both, or neither. With neither, onTouchEvent()
     * does nothing and returns true.
     */
    public static final int DETECT_STICK_GESTURE = 1;
    public static final int DETECT_TOUCH_GESTURE = 1 << 1;

    // 外圈中心X坐标
    private int centerX;
    // 外圈中心Y坐标
    private int centerY;

    // 触摸点ID
    private int pointId = 0;
    // 当前检测的模式
    private int detectMode = 0;
    /**
     * True once the current press counts as a stick gesture, from the hold timer or a long enough
     * move; it is reset on each DOWN.
     */
    private boolean isStickMoving = false;

    /**
     * Copies made with MotionEvent.obtain(), kept because the combined mode hands them to the
     * touch listener after the original events have been dispatched.
     */
    private MotionEvent touchDownEvent;
    private MotionEvent touchUpEvent;

    private final Context context;
    private final OnStickGestureListener stickGestureListener;
    private final OnTouchGestureListener touchGestureListener;
    /**
     * Runs the hold timer and the delayed up replay. removeCallbacksAndMessages(null) on it clears
     * both.
     */
    private final StickGestureHandler handler;

    /**
     * Plain Handler subclass. The no-argument constructor binds to the creating thread's Looper,
     * and the other one reuses the looper of the Handler it is given.
     */
    public static class StickGestureHandler extends Handler {
        public StickGestureHandler() {
            super();
        }

        public StickGestureHandler(Handler handler) {
            super(handler.getLooper());
        }
    }

    public interface OnStickGestureListener {
        /**
         * 回调触摸点在属性视图中的位置
         *
         * @param px    触摸点和圆心的距离
         * @param angle 触摸点相对水平位置的弧度
         */
        boolean onStickPos(int px, double angle);

        /**
         * 手指离开屏幕发生的事件
         *
         * @param px    触摸点和圆心的距离
         * @param angle 触摸点相对水平位置的弧度
         */
        boolean onStickRelease(int px, double angle);
    }

    public interface OnTouchGestureListener {
        /**
         * 手指点击摇杆时回调事件
         *
         * @param event 触摸事件
         */
        boolean onTouch(MotionEvent event);
    }

    public StickGestureDetector(@NonNull Context context,
                                @Nullable OnStickGestureListener stickGestureListener,
                                @Nullable OnTouchGestureListener touchGestureListener) {
        this(context, stickGestureListener, touchGestureListener, null);
    }

    /**
     * The mode is fixed here from the listeners given: stick only, touch only, or both.
     * setDetectMode() can override it later.
     */
    public StickGestureDetector(@NonNull Context context,
                                @Nullable OnStickGestureListener stickGestureListener,
                                @Nullable OnTouchGestureListener touchGestureListener,
                                @Nullable Handler handler) {
        this.context = context;

        if (stickGestureListener != null) {
            detectMode |= DETECT_STICK_GESTURE;
        }

        this.stickGestureListener = stickGestureListener;

        if (touchGestureListener != null) {
            detectMode |= DETECT_TOUCH_GESTURE;
        }

        this.touchGestureListener = touchGestureListener;

        // Without a handler, delayed work runs on the looper of the thread that constructs the
        // detector.
        if (handler != null) {
            this.handler = new StickGestureHandler(handler);
        } else {
            this.handler = new StickGestureHandler();
        }
    }

    private boolean handleStickGesture(MotionEvent event) {
        final int action = event.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // DOWN records the first pointer and falls through into MOVE, so the first touch
                // already reports a position.
                pointId = event.getPointerId(0);
            case MotionEvent.ACTION_MOVE: {
                // Pointers other than the tracked one are ignored; findPointerIndex returns -1
                // once the tracked pointer is gone.
                final int pointerIndex = event.findPointerIndex(pointId);
                if (pointerIndex != -1) {
                    final float eventX = event.getX(pointerIndex);
                    final float eventY = event.getY(pointerIndex);
                    float deltaX = eventX - centerX;
                    float deltaY = eventY - centerY;
                    float px = (float) Math.sqrt(deltaX * deltaX + deltaY * deltaY);
                    // acos gives 0..π and the sign comes from the side of the centre. Screen Y
                    // grows downward, so points above the centre are negative. For example,
                    // (cx+10, cy-10) gives px ≈ 14 and -π/4. A touch exactly at the centre gives
                    // px = 0 and an angle of 0.
                    double deltaA = px == 0 ? 0.0 : (eventY < centerY ? -1.0 : 1.0) * Math.acos(deltaX / px);

                    if (stickGestureListener != null) {
                        return stickGestureListener.onStickPos((int) px, deltaA);
                    }
                }
            }
            break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_POINTER_UP: {
                // A release is reported only when the pointer going up is the tracked one, so
                // lifting a second finger does not end the stick gesture.
                final int upPointIndex = event.getActionIndex();
                final int pointerIndex = event.findPointerIndex(pointId);
                // Only perform action with active pointerIndex
                if (pointerIndex != -1 && pointerIndex == upPointIndex) {
                    final float eventX = event.getX(pointerIndex);
                    final float eventY = event.getY(pointerIndex);
                    float deltaX = eventX - centerX;
                    float deltaY = eventY - centerY;
                    float px = (float) Math.sqrt(deltaX * deltaX + deltaY * deltaY);
                    // Same angle rule as for MOVE, with a negative angle above the centre and a
                    // positive one below.
                    double deltaA = (eventY < centerY ? -1.0 : 1.0) * Math.acos(deltaX / px);

                    if (stickGestureListener != null) {
                        return stickGestureListener.onStickRelease((int) px, deltaA);
                    }
                }
            }
            break;
            default:
                break;
        }

        // Events that produce no listener call are reported as handled.
        return true;
    }

    private boolean handleStickTouchGesture(MotionEvent event) {
        final int action = event.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // The previous copy is recycled before a new one replaces it.
                if (touchDownEvent != null) {
                    touchDownEvent.recycle();
                }
                touchDownEvent = MotionEvent.obtain(event);
                pointId = event.getPointerId(0);
                isStickMoving = false;

                // The hold timer reports the down position if no move has started the stick within
                // 400ms.
                final float touchX = event.getX();
                final float touchY = event.getY();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isStickMoving) {
                            isStickMoving = true;
                            float deltaX = touchX - centerX;
                            float deltaY = touchY - centerY;
                            float px = (float) Math.sqrt(deltaX * deltaX + deltaY * deltaY);
                            double deltaA = (touchY < centerY ? -1.0 : 1.0) * Math.acos(deltaX / px);

                            if (stickGestureListener != null) {
                                stickGestureListener.onStickPos((int) px, deltaA);
                            }
                        }
                    }
                }, 400);
                break;
            case MotionEvent.ACTION_MOVE: {
                // The threshold is measured from the centre, not from the down point. For example,
                // at a density of 2, 30dp is 60px: a touch 40px from the centre is still a
                // possible tap, and one at 70px becomes a stick gesture.
                final int THRESHOLD = ViewUtil.dp2px(context, 30);
                final int pointerIndex = event.findPointerIndex(pointId);
                if (pointerIndex != -1) {
                    final float eventX = event.getX(pointerIndex);
                    final float eventY = event.getY(pointerIndex);
                    float deltaX = eventX - centerX;
                    float deltaY = eventY - centerY;
                    float px = (float) Math.sqrt(deltaX * deltaX + deltaY * deltaY);
                    if (isStickMoving || px > THRESHOLD) {
                        // Once the stick gesture starts, the hold timer is cancelled, and later
                        // moves report regardless of distance.
                        handler.removeCallbacksAndMessages(null);
                        isStickMoving = true;
                        double deltaA = (eventY < centerY ? -1.0 : 1.0) * Math.acos(deltaX / px);

                        if (stickGestureListener != null) {
                            return stickGestureListener.onStickPos((int) px, deltaA);
                        }
                    }
                }
            }
            break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_POINTER_UP: {
                final int upPointIndex = event.getActionIndex();
                final int pointerIndex = event.findPointerIndex(pointId);
                // Only perform action with active pointerIndex
                if (pointerIndex != -1 && pointerIndex == upPointIndex) {
                    // Releasing the tracked pointer cancels the pending hold timer, whatever kind
                    // of gesture this was.
                    handler.removeCallbacksAndMessages(null);

                    if (isStickMoving) {
                        final float eventX = event.getX(pointerIndex);
                        final float eventY = event.getY(pointerIndex);
                        float deltaX = eventX - centerX;
                        float deltaY = eventY - centerY;
                        float px = (float) Math.sqrt(deltaX * deltaX + deltaY * deltaY);
                        double deltaA = (eventY < centerY ? -1.0 : 1.0) * Math.acos(deltaX / px);

                        if (stickGestureListener != null) {
                            return stickGestureListener.onStickRelease((int) px, deltaA);
                        }
                    } else {
                        // A release before the stick gesture started counts as a tap. The saved
                        // DOWN is delivered at once and the UP 32ms later, so the listener sees a
                        // short press.
                        if (touchGestureListener != null) {
                            touchGestureListener.onTouch(touchDownEvent);

                            touchUpEvent = MotionEvent.obtain(event);
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    touchGestureListener.onTouch(touchUpEvent);
                                }
                            }, 32);
                        }
                    }
                }
            }
            break;
            default:
                break;
        }

        return true;
    }

    private boolean handleTouchGesture(MotionEvent event) {
        // In touch-only mode, every event goes to the listener unchanged.
        if (touchGestureListener != null) {
            return touchGestureListener.onTouch(event);
        }

        return true;
    }

    /**
     * 返回当前摇杆检测模式
     *
     * @return 检测模式
     * @see #DETECT_STICK_GESTURE
     * @see #DETECT_TOUCH_GESTURE
     */
    public int getDetectMode() {
        return detectMode;
    }

    public boolean onTouchEvent(MotionEvent event) {
        boolean ret = true;
        // Only the exact values 1, 2 and 3 are matched. Any other mode skips all handling and
        // returns true.
        switch (detectMode) {
            case DETECT_STICK_GESTURE:
                StartLog.d(TAG, "handleStickGesture " + event);
                ret = handleStickGesture(event);
                break;
            case DETECT_TOUCH_GESTURE:
                StartLog.d(TAG, "handleTouchGesture " + event);
                ret = handleTouchGesture(event);
                break;
            case DETECT_STICK_GESTURE | DETECT_TOUCH_GESTURE:
                StartLog.d(TAG, "handleStickTouchGesture " + event);
                ret = handleStickTouchGesture(event);
                break;
        }

        return ret;
    }

    /**
     * The centre is in the same coordinates as the MotionEvent's getX and getY, which all distance
     * and angle readings are measured from.
     */
    public void setCenterPos(int x, int y) {
        centerX = x;
        centerY = y;
    }

    /**
     * Replaces the mode set by the constructor. The handler it selects still calls the stored
     * listeners only where their null checks allow.
     */
    public void setDetectMode(int mode) {
        detectMode = mode;
    }
}
