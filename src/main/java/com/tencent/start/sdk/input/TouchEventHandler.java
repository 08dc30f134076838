/*
 * Turns Android touch events on the game view into remote input: absolute mouse clicks and moves,
 * relative touchpad deltas, or normalized multi-touch JSON sent either as multi-touch events or
 * over a data channel. It also applies local pinch and pan zoom to the render view. onEventHandler
 * first offers each event to an optional interceptor and hides the soft keyboard on a first touch.
 * It then picks one handler from the view's touch type and zoom settings. The handlers keep
 * gesture state in shared fields across events, so they rely on ACTION_DOWN arriving before the
 * matching moves and ups, and screen coordinates are mapped into the render child's coordinates
 * before being sent.
 */
package com.tencent.start.sdk.input;

import android.util.SparseIntArray;
import android.view.InputEvent;
import android.view.MotionEvent;
import android.view.View;

import com.tencent.start.sdk.StartEventLooper;
import com.tencent.start.sdk.StartGameView;
import com.tencent.start.common.utils.ViewUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 触摸事件处理器
 * <p>
 * 将屏幕触摸事件转换为云端指令或标准鼠标指令
 */
public class TouchEventHandler extends EventHandler {

    public final int typeNone = 0;
    /**
     * Touch type that selects the zoom or absolute-mouse handlers; types 2, 3 and 4 are compared
     * as literals in onEventHandler.
     */
    public final int typeOne = 1;
    /**
     * Channel number passed with every JSON payload built by handleChannelTouch.
     */
    public final int channelTouch = 8;
    /**
     * Pointer id captured on ACTION_DOWN; later events look it up with findPointerIndex so a
     * second finger does not drive the cursor, and an index of -1 makes the event be skipped.
     */
    public int primaryPointerId = 0;
    /**
     * Counter used by handleZoom: 1 after the first finger, incremented on each extra finger so 2
     * means two fingers, and reset to 0 on any lift.
     */
    public int zoomState = 0;
    /**
     * Set when a release arrives while the delayed press in sendMouseClick is still queued; the
     * queued task then sends the release right after the press.
     */
    public boolean mouseUpPending = false;
    /**
     * True from the 1 px nudge until the delayed press runs; while it is set, further presses are
     * dropped.
     */
    public boolean movePending = false;
    /**
     * Wall-clock milliseconds at ACTION_DOWN: touchpad mode treats a lift within 100 ms as a tap,
     * and cursor mode treats a second finger within 80 ms as the start of a pan.
     */
    public long touchDownTime = 0;
    /**
     * Per-gesture flags for handleTouchCursor, reset on each down and read by its delayed press
     * task.
     */
    public boolean zoomActive = false;
    public boolean pressSent = false;
    public boolean released = false;
    /**
     * Last finger position in touchpad mode; each move is measured from it.
     */
    public float lastX = -1;
    public float lastY = -1;
    /**
     * Multiplier on finger travel in touchpad mode: a move of 10.6 px becomes (int) 21.2 = 21 px.
     */
    public float sensitivity = 2.0f;
    /**
     * Pointer that started the multi-touch gesture; it is reported with flag 1, and ACTION_UP
     * resets it to -1.
     */
    public int downPointerId = -1;
    /**
     * First-finger down position; a single-pointer move that lands exactly here is not sent.
     */
    public float startX = -1;
    public float startY = -1;
    /**
     * Maps Android pointer ids to the ids sent in multi-touch JSON. nextPointerIndex only grows,
     * so a new finger gets a fresh index even after older ones are deleted.
     */
    public SparseIntArray pointerIndexMap = new SparseIntArray();
    public int nextPointerIndex = 0;
    /**
     * Action codes written as "action" in multi-touch JSON.
     */
    public final int actionMove = 1;
    public final int actionDown = 2;
    public final int actionUp = 3;
    public final int actionCancel = 4;
    /**
     * Compared with gameView.getZoomType(); zoomModeCursor and zoomModePinch double as zoomState
     * values in handleZoom.
     */
    public final int zoomModeNone = 0;
    public final int zoomModeCursor = 1;
    public final int zoomModePinch = 2;
    public final int zoomModeSpare = 4;
    /**
     * Finger spread divided by the scale in effect when the second finger landed, so the new scale
     * is spread / base. At scale 2 with a 300 px spread the base is 150, and spreading to 450 px
     * gives scale 3.
     */
    public double zoomBaseDistance;

    public TouchEventHandler(StartGameView gameView) {
        super(gameView);
    }

    @Override
    public boolean onEventHandler(InputEvent event) {
        if (null != eventInterceptor &&
                eventInterceptor.onInterceptEvent(event)) {
            return true;
        }
        // The cast throws ClassCastException for any InputEvent that is not a MotionEvent.
        MotionEvent touchEvent = (MotionEvent) event;
        // Checked only on the first finger down, so moves do not call hideKeyboard again.
        if (gameView.isKeyboardShowing() && touchEvent.getActionMasked() == MotionEvent.ACTION_DOWN) {
            gameView.hideKeyboard();
        }
        // With zoom enabled, touch type 1 goes to the pinch or cursor handler by zoom type, and
        // other zoom types get no handling. Without zoom, the finger acts as an absolute mouse.
        if (gameView.getTouchType() == typeOne) {
            if (gameView.isZoomEnabled()) {
                if (gameView.getZoomType() == zoomModePinch) {
                    handleZoom(touchEvent);
                } else if (gameView.getZoomType() == zoomModeCursor) {
                    handleTouchCursor(touchEvent);
                }
            } else {
                handleMouseTouch(touchEvent);
            }
        } else if (gameView.getTouchType() == 2) {
            handleTouchpad(touchEvent);
        } else if (gameView.getTouchType() == 3) {
            handleChannelTouch(touchEvent);
        } else if (gameView.getTouchType() == 4) {
            handleMultiTouch(touchEvent);
        }
        return true;
    }

    /**
     * Bounds are inclusive; keeps the pinch scale between 1 and 8.
     */
    private float clamp(float v, float min, float max) {
        if (v < min) {
            return min;
        }
        if (v > max) {
            return max;
        }
        return v;
    }

    /**
     * Keeps the zoom pivot inside the render view's width and height.
     */
    private int clampInt(int v, int min, int max) {
        if (v < min) {
            return min;
        }
        if (v > max) {
            return max;
        }
        return v;
    }

    /**
     * Local zoom only; nothing is sent to the remote side. One finger pans through zoomMoveBegin,
     * zoomMoveView and zoomMoveEnd, and two fingers scale the render view around their midpoint.
     */
    private void handleZoom(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                zoomState = zoomModeCursor;
                gameView.zoomMoveBegin(Math.round(event.getX()), Math.round(event.getY()));
                break;
            case MotionEvent.ACTION_MOVE: {
                // One finger pans with raw view coordinates, truncated rather than rounded as on
                // down.
                if (zoomState == zoomModeCursor) {
                    gameView.zoomMoveView((int) event.getX(), (int) event.getY());
                } else if (zoomState == zoomModePinch) {
                    // Reached only after a second finger raised zoomState to 2, so pointer index 1
                    // exists.
                    final float dHorDisance = event.getX(0) - event.getX(1);
                    final float dVtlDisance = event.getY(0) - event.getY(1);
                    final double distance = Math.sqrt(dHorDisance * dHorDisance + dVtlDisance * dVtlDisance);
                    float scale = clamp((float) (distance / zoomBaseDistance), 1.0f, 8.0f);
                    gameView.getRender().setScaleX(scale);
                    gameView.getRender().setScaleY(scale);
                }
                break;
            }
            case MotionEvent.ACTION_POINTER_DOWN: {
                // The increment turns 1 into 2 on the second finger. A third finger makes it 3, so
                // neither move branch runs until a lift resets it.
                if (++zoomState == zoomModePinch) {
                    // Pivot is the midpoint of the first two pointers, mapped into render
                    // coordinates and clamped to its size, so scaling stays anchored under the
                    // fingers.
                    final int centerX = (int) ((event.getX(0) + event.getX(1)) / 2);
                    final int centerY = (int) ((event.getY(0) + event.getY(1)) / 2);
                    final int[] centerPos = new int[]{centerX, centerY};
                    ViewUtil.getPosInChildView(gameView.getRender(), centerPos);
                    gameView.getRender().setPivotX(clampInt(centerPos[0], 0, gameView.getRender().getWidth()));
                    gameView.getRender().setPivotY(clampInt(centerPos[1], 0, gameView.getRender().getHeight()));

                    final float dHorDisance = event.getX(0) - event.getX(1);
                    final float dVtlDisance = event.getY(0) - event.getY(1);
                    final double distance = Math.sqrt(dHorDisance * dHorDisance + dVtlDisance * dVtlDisance);
                    // Dividing by the current scale keeps the zoom continuous: at the moment of
                    // this down, spread / base equals the present scale.
                    zoomBaseDistance = distance / gameView.getRender().getScaleX();
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                // Only the last lift ends the pan.
                zoomState = zoomModeNone;
                gameView.zoomMoveEnd();
                break;
            }
            case MotionEvent.ACTION_POINTER_UP: {
                // Lifting one of two fingers stops both pan and zoom until the next first-finger
                // down.
                zoomState = zoomModeNone;
                break;
            }
        }
    }

    /**
     * Absolute mouse: the local cursor follows the finger, and the remote side gets a press at the
     * down position, moves while the finger is held, and a release where it lifts.
     */
    private void handleMouseTouch(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                primaryPointerId = event.getPointerId(0);
                final int downX = Math.round(event.getX());
                final int downY = Math.round(event.getY());
                gameView.moveCursorTo(downX, downY);
                int[] downPos = new int[]{downX, downY};
                ViewUtil.getPosInChildView(gameView.getRender(), downPos);
                sendMouseClick(downPos[0], downPos[1], true);
                // 映射触摸位置到视频图像
                // 发送鼠标按下事件
                break;
            case MotionEvent.ACTION_MOVE:
                // Only the finger that went down first moves the cursor.
                int index = event.findPointerIndex(primaryPointerId);
                if (index == -1) break;
                final int moveX = Math.round(event.getX(index));
                final int moveY = Math.round(event.getY(index));
                gameView.moveCursorTo(moveX, moveY);
                int[] movePos = new int[]{moveX, moveY};
                ViewUtil.getPosInChildView(gameView.getRender(), movePos);
                StartEventLooper.sendStartMouseMove(movePos[0], movePos[1]);
                break;
            case MotionEvent.ACTION_UP:
                // At ACTION_UP only one pointer remains, so index 0 is the lifting finger.
                final int upX = Math.round(event.getX());
                final int upY = Math.round(event.getY());
                gameView.moveCursorTo(upX, upY);
                int[] upPos = new int[]{upX, upY};
                ViewUtil.getPosInChildView(gameView.getRender(), upPos);
                sendMouseClick(upPos[0], upPos[1], false);
                break;
        }
    }

    /**
     * A key code of 0 disables clicks. Otherwise the key goes out directly, or, with click-move
     * enabled, a press becomes a 1 px offset move, then after 32 ms a move to the target and the
     * press. For a down at (100,200) this sends a move to (101,201), then 32 ms later a move to
     * (100,200) and the press; a lift 10 ms after the down only sets mouseUpPending.
     */
    private void sendMouseClick(int x, int y, boolean down) {
        int keyCode = gameView.getTouchClickMouseKeyCode();
        if (keyCode != 0) {
            if (!gameView.isClickMoveEnabled()) {
                StartEventLooper.sendMouseKey(keyCode, x, y, down);
            } else { // simulate a small cursor move before the click
                if (down) {                                        //if key down stage
                    if (movePending) {                             //if previous cursor move is not finished, return
                        return;
                    }
                    StartEventLooper.sendStartMouseMove(x + 1, y + 1);  //artificially moving 1px
                    movePending = true;                            //set pending flag
                    // The task keeps x, y and keyCode from this press call, so a deferred release
                    // is sent at the press position, not where the finger lifted.
                    gameView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            StartEventLooper.sendStartMouseMove(x, y);  //correct move to target
                            movePending = false;
                            StartEventLooper.sendMouseKey(keyCode, x, y, true);//send mouse down
                            if (mouseUpPending) {                  //if previous mouse up is pending
                                StartEventLooper.sendMouseKey(keyCode, x, y, false);// send mouse up
                                mouseUpPending = false;
                            }
                        }
                    }, 32);                                         //delay 32 ms
                } else {                                            //if key up stage
                    if (!movePending) {                             //cursor move done
                        StartEventLooper.sendMouseKey(keyCode, x, y, false);//direct send mouse up
                        mouseUpPending = false;                     //clear mouse up pending flag
                    } else {                                        //cursor move is not done
                        mouseUpPending = true;                      // set mouse up pending
                    }
                }
            }
        }
    }

    /**
     * Relative mouse: finger travel scaled by sensitivity goes out as a cursor delta, and a touch
     * lifted within 100 ms becomes one click.
     */
    private void handleTouchpad(MotionEvent event) {
        // Unmasked action: pointer down and up events for extra fingers carry index bits and fall
        // to default, so only the first down and final up reach these cases.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                primaryPointerId = event.getPointerId(0);
                lastX = event.getX();
                lastY = event.getY();
                touchDownTime = System.currentTimeMillis();

                break;
            case MotionEvent.ACTION_MOVE:
                int index = event.findPointerIndex(primaryPointerId);
                if (index == -1) break;
                final float x = event.getX(index);
                final float y = event.getY(index);
                // The cast drops the fractional part of each step rather than carrying it to the
                // next move.
                int deltaX = (int) ((x - lastX) * sensitivity);
                int deltaY = (int) ((y - lastY) * sensitivity);
                gameView.moveCursorDelta(deltaX, deltaY);
                StartEventLooper.sendStartMouseMoveDelta(deltaX, deltaY);
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                long now = System.currentTimeMillis();
                // A tap is decided by time alone; the distance moved is not checked.
                if ((now - touchDownTime) <= 100) {
                    // 时间很短，发送一次鼠标单击
                    if (event.findPointerIndex(primaryPointerId) != -1) {
                        int touchClickMouseKeyCode = gameView.getTouchClickMouseKeyCode();
                        if (touchClickMouseKeyCode != 0) {
                            // Press and release go out back to back with -1, -1 in place of a
                            // position.
                            StartEventLooper.sendMouseKey(touchClickMouseKeyCode, -1, -1, true);
                            StartEventLooper.sendMouseKey(touchClickMouseKeyCode, -1, -1, false);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 0 for the first down, 1 for the last up, and 2 for everything else, including moves and
     * extra fingers going down or up.
     */
    private int mapAction(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                return 0;
            }
            case MotionEvent.ACTION_UP:
                return 1;
            default:
                return 2;
        }
    }

    /**
     * Sends every current pointer as JSON, with x and y as fractions of the render size: 540 px in
     * a 1080 px wide render gives 0.5. Only the pointer whose id equals actionPointerId carries
     * the given action; the others are reported as moves. With no render view nothing is sent, and
     * a JSONException drops the event.
     */
    private void sendMultiTouch(int action, int actionPointerId, MotionEvent event) {
        try {
            View render = gameView.getRender();
            if (render != null) {
                JSONObject json = new JSONObject();
                int count = event.getPointerCount();
                json.put("count", count);
                JSONArray points = new JSONArray();
                for (int i = 0; i < count; i++) {
                    JSONObject point = new JSONObject();
                    int pointerId = event.getPointerId(i);
                    // A pointer with no index yet gets the next one here.
                    int index = pointerIndexMap.get(pointerId, -1);
                    if (index == -1) {
                        index = nextPointerIndex++;
                        pointerIndexMap.put(pointerId, index);
                    }
                    point.put("id", index);
                    float[] offset = new float[]{event.getX(i), event.getY(i)};
                    ViewUtil.getPosInChildView(render, offset);
                    double x = offset[0] / render.getWidth();
                    double y = offset[1] / render.getHeight();
                    point.put("x", x);
                    point.put("y", y);
                    point.put("flag", (pointerId == downPointerId) ? 1 : 0);
                    point.put("action", (pointerId == actionPointerId) ? action : actionMove);
                    points.put(point);
                }
                json.put("points", points);
                // getBytes uses the platform default charset.
                byte[] data = json.toString().getBytes();
                StartEventLooper.sendStartMultiTouchEvent(data, data.length);
            }
        } catch (JSONException e) {
        }
    }

    private void handleMultiTouch(MotionEvent event) {
        // For move events the action index is 0, so this is the first pointer's id.
        int actionPointerId = event.getPointerId(event.getActionIndex());
        switch (event.getActionMasked()) {
            // No break: the first finger falls through so it also gets an index and a down
            // message.
            case MotionEvent.ACTION_DOWN: {
                downPointerId = actionPointerId;
                startX = event.getX();
                startY = event.getY();
            }
            case MotionEvent.ACTION_POINTER_DOWN: {
                if (pointerIndexMap.get(actionPointerId, -1) == -1) {    //assign index on first touch
                    pointerIndexMap.put(actionPointerId, nextPointerIndex++);
                }
                sendMultiTouch(actionDown, actionPointerId, event);
                break;
            }
            // No break: the last finger falls through so its release is sent and its index freed.
            case MotionEvent.ACTION_UP:
                downPointerId = -1;
            case MotionEvent.ACTION_POINTER_UP: {
                sendMultiTouch(actionUp, actionPointerId, event);
                // The index is deleted only after sending, so the up message still carries it.
                if (pointerIndexMap.get(actionPointerId, -1) != -1) {    // release index
                    pointerIndexMap.delete(actionPointerId);
                }
                break;
            }
            case MotionEvent.ACTION_MOVE:
                // True only when a single pointer sits exactly at its down position; such moves
                // are not sent.
                boolean pointerMoved = (event.getPointerCount() == 1) &&
                        Float.compare(startX, event.getX(0)) == 0 && Float.compare(startY, event.getY(0)) == 0;
                if (!pointerMoved) {
                    sendMultiTouch(actionMove, actionPointerId, event);
                }
                break;
        }
    }

    /**
     * Sends each event's pointers as JSON with normalized x and y plus the render's pixel width
     * and height; the message id is always 0 and the type comes from mapAction. With no render
     * view nothing is sent, and a JSONException drops the event.
     */
    private void handleChannelTouch(MotionEvent event) {
        try {
            View render = gameView.getRender();
            if (render != null) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_MOVE:
                    // An extra finger going down is sent with type 2, the same as a move.
                    case MotionEvent.ACTION_POINTER_DOWN: {
                        JSONObject json = new JSONObject();
                        int action = mapAction(event);
                        int count = event.getPointerCount();
                        json.put("id", 0);
                        json.put("type", action);
                        json.put("count", count);
                        JSONArray points = new JSONArray();
                        for (int i = 0; i < count; i++) {
                            JSONObject point = new JSONObject();
                            float[] offset = new float[]{event.getX(i), event.getY(i)};
                            ViewUtil.getPosInChildView(render, offset);
                            double x = offset[0] / render.getWidth();
                            double y = offset[1] / render.getHeight();
                            point.put("x", x);
                            point.put("y", y);
                            point.put("w", render.getWidth());
                            point.put("h", render.getHeight());
                            points.put(point);
                        }
                        json.put("points", points);
                        byte[] data = json.toString().getBytes();
                        gameView.sendStartChannelData(channelTouch, data, data.length);
                        break;
                    }
                    case MotionEvent.ACTION_POINTER_UP: {
                        // The lifting pointer is left out of the points while count still includes
                        // it: if one of three fingers lifts, count is 3 and two points are sent.
                        int upIndex = event.getActionIndex();
                        JSONObject json = new JSONObject();
                        int action = mapAction(event);
                        int count = event.getPointerCount();
                        json.put("id", 0);
                        json.put("type", action);
                        json.put("count", count);
                        JSONArray points = new JSONArray();
                        for (int i = 0; i < count; i++) {
                            if (i != upIndex) {
                                JSONObject point = new JSONObject();
                                float[] offset = new float[]{event.getX(i), event.getY(i)};
                                ViewUtil.getPosInChildView(render, offset);
                                double x = offset[0] / render.getWidth();
                                double y = offset[1] / render.getHeight();
                                point.put("x", x);
                                point.put("y", y);
                                point.put("w", render.getWidth());
                                point.put("h", render.getHeight());
                                points.put(point);
                            }
                        }
                        json.put("points", points);
                        byte[] data = json.toString().getBytes();
                        StartEventLooper.sendStartChannelData(channelTouch, data, data.length);
                        break;
                    }
                    default:
                        break;
                }
            }
        } catch (JSONException e) {
        }
    }

    /**
     * Cursor mode: the press waits 80 ms, so a second finger in that window starts a pan instead
     * of a click. Otherwise the finger drags the cursor with the button held, and lifting it
     * releases the button.
     */
    private void handleTouchCursor(MotionEvent event) {
        // touch click
        // double touch and move
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                primaryPointerId = event.getPointerId(0);
                // These locals keep the down position for the delayed press.
                final int lastX = (int) event.getX();
                final int lastY = (int) event.getY();
                touchDownTime = System.currentTimeMillis();
                zoomActive = false;
                pressSent = false;
                released = false;
                // The task presses only if no pan started, the finger was not lifted, and a move
                // has not already pressed.
                gameView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (zoomActive || released || pressSent) {
                            return;
                        }
                        final int dx = lastX;
                        final int dy = lastY;
                        gameView.moveCursorTo(dx, dy);
                        int[] pos = new int[]{dx, dy};
                        ViewUtil.getPosInChildView(gameView.getRender(), pos);
                        // Goes through the static helper, which forwards to sendMouseClick.
                        sendClickAt(TouchEventHandler.this, pos[0], pos[1], true);
                        pressSent = true;
                    }
                }, 80);
                break;
            }
            case MotionEvent.ACTION_POINTER_DOWN: {
                if (event.getPointerCount() == 2) {
                    final int centerX = (int) ((event.getX(0) + event.getX(1)) / 2);
                    final int centerY = (int) ((event.getY(0) + event.getY(1)) / 2);
                    // Uses the same 80 ms window as the delayed press; a later second finger
                    // starts no pan.
                    if ((System.currentTimeMillis() - touchDownTime) <= 80) {
                        zoomActive = true;
                        gameView.zoomMoveBegin(centerX, centerY);
                    }
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (zoomActive) {
                    // While panning, the midpoint of the first two fingers drives the view.
                    if (event.getPointerCount() == 2) {
                        final int centerX = (int) ((event.getX(0) + event.getX(1)) / 2);
                        final int centerY = (int) ((event.getY(0) + event.getY(1)) / 2);
                        gameView.zoomMoveView(centerX, centerY);
                    }
                } else {
                    int index = event.findPointerIndex(primaryPointerId);
                    if (index == -1) break;
                    final int dx = (int) event.getX(index);
                    final int dy = (int) event.getY(index);
                    gameView.moveCursorTo(dx, dy);
                    int[] pos = new int[]{dx, dy};
                    ViewUtil.getPosInChildView(gameView.getRender(), pos);
                    // Dragging before the delayed press fires sends the press now. The delayed
                    // task then sees pressSent and does not press again.
                    if (!pressSent) {
                        sendMouseClick(pos[0], pos[1], true);
                        pressSent = true;
                    }
                    StartEventLooper.sendStartMouseMove(pos[0], pos[1]);
                }
                break;
            }
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP: {
                if (zoomActive) {
                    gameView.zoomMoveEnd();
                    int index = event.findPointerIndex(primaryPointerId);
                    if (index == -1) break;
                    // A release goes out only if a press was already sent; clearing pressSent
                    // first keeps it from being sent twice.
                    if (pressSent) {
                        pressSent = false;
                        final int dx = (int) event.getX(index);
                        final int dy = (int) event.getY(index);
                        gameView.moveCursorTo(dx, dy);
                        int[] pos = new int[]{dx, dy};
                        ViewUtil.getPosInChildView(gameView.getRender(), pos);
                        sendMouseClick(pos[0], pos[1], false);
                    }
                } else {
                    // Lifting a finger other than the primary one does not end the click.
                    if (event.getActionMasked() == MotionEvent.ACTION_POINTER_UP
                            && event.getPointerId(event.getActionIndex()) != primaryPointerId) {
                        break;
                    }
                    // Setting released stops the pending delayed press if the finger lifts within
                    // 80 ms.
                    released = true;
                    int index = event.findPointerIndex(primaryPointerId);
                    if (index == -1) break;
                    final int dx = (int) event.getX(index);
                    final int dy = (int) event.getY(index);
                    gameView.moveCursorTo(dx, dy);
                    int[] pos = new int[]{dx, dy};
                    ViewUtil.getPosInChildView(gameView.getRender(), pos);
                    // A quick tap that beat the delayed press gets its press here, followed at
                    // once by the release.
                    if (!pressSent) {
                        sendMouseClick(pos[0], pos[1], true);
                        pressSent = true;
                    }
                    sendMouseClick(pos[0], pos[1], false);
                }
                break;
            }
        }
    }

    /**
     * Static helper that forwards to the instance method sendMouseClick.
     */
    private static void sendClickAt(TouchEventHandler eventHandler, int x, int y, boolean down) {
        eventHandler.sendMouseClick(x, y, down);
    }
}
