/*
 * Hosts the streamed game's render view (a texture or surface view inflated from one of two
 * stubs), a cursor image and two hidden text inputs. It turns local touch, mouse, keyboard and
 * gamepad input, and input from remote connections through RemoteInputManager, into calls on
 * StartEventLooper, either directly or through StartEventDispatcher. Coordinates in this view's
 * space move the cursor by layout margins and are converted into the render view's space before
 * being sent. Attached gamepads, mice and physical keyboards are tracked in maps keyed by device
 * id, seeded in initView and kept current by InputManager callbacks. onGlobalLayout infers the
 * soft keyboard from how much of the screen is covered, lifts the view and gates key and motion
 * dispatch; setType must run before getRender returns a view.
 */
package com.tencent.start.sdk;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.hardware.input.InputManager;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Size;

import org.java_websocket.WebSocket;

import com.tencent.start.baselayout.view.BaseStartGameView;
import com.tencent.start.sdk.game.RemoteEventListener;
import com.tencent.start.sdk.game.RemoteInputManager;
import com.tencent.start.sdk.envinfo.CGEnvInfo;
import com.tencent.start.sdk.listener.CGRemoteInputListener;
import com.tencent.start.sdk.report.CGLogger;
import com.tencent.start.sdk.text.StartPhoneEditText;
import com.tencent.start.sdk.utils.BuglyUtils;
import com.tencent.start.common.utils.ViewUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Implements its own listeners: editor actions from editText, device hot-plug from InputManager,
 * layout passes from the view tree, text and keys from phoneInput, and remote input callbacks from
 * RemoteInputManager; initView and enableRemoteInputService do the registering.
 */
public class StartGameView extends BaseStartGameView implements TextView.OnEditorActionListener, InputManager.InputDeviceListener, ViewTreeObserver.OnGlobalLayoutListener, StartPhoneEditText.PhoneTextListener, RemoteEventListener {
    /**
     * Thread that ran the constructor; runOnUiThread compares against it to choose between running
     * inline and posting.
     */
    public Thread uiThread;
    public Context context;
    /**
     * Set only by textureStub's inflate listener, so it stays null until setType(TYPE_TEXTURE)
     * inflates the stub; getRender looks up R.id.texture inside it.
     */
    public View textureView;
    /**
     * Set only by surfaceStub's inflate listener once setType(TYPE_SURFACE) inflates it; getRender
     * looks up R.id.surface inside it.
     */
    public View surfaceView;
    public ViewStub textureStub;
    public ViewStub surfaceStub;
    public ImageView cursorView;
    /**
     * Input shown by the three-argument showKeyboard; any editor action on it is committed through
     * onEditorAction, and hideKeyboard checks it before phoneInput.
     */
    @Deprecated
    public EditText editText;
    /**
     * Input shown by the two-argument showKeyboard; its committed text and key events arrive
     * through onPhoneCommitText and onPhoneSendKeyEvent.
     */
    public StartPhoneEditText phoneInput;

    // 辅助缩放移动用的
    public int zoomMoveStartX;
    /**
     * Like zoomMoveStartX, held in render-view coordinates after conversion in zoomMoveBegin;
     * zoomMoveEnd resets both to 0.
     */
    public int zoomMoveStartY;

    // 放大缩小的最小最大比例
    public static final float SCALE_MIN = 1f;
    /**
     * zoomView clamps with the literals 1 and 8, which equal these bounds.
     */
    public static final float SCALE_MAX = 8f;

    /**
     * Only stored and returned; zoomView and zoomMoveView do not check it, and restoreView clears
     * it.
     */
    public boolean zoomEnabled = false;
    /**
     * Set together with zoomEnabled by the two-argument enableZoom and only stored here.
     */
    public int zoomType = TYPE_SURFACE;

    /**
     * Opaque mode value stored by setTouchType and returned by getTouchType.
     */
    public int touchType = 1;

    // 模拟触摸的按键，1是left_btn
    public int touchClickMouseKeyCode = 1;

    /**
     * Stored by setClickMoveEnabled and read through isClickMoveEnabled; nothing here acts on it.
     */
    public boolean clickMoveEnabled = false;

    public static final int TYPE_SURFACE = 2;
    public static final int TYPE_TEXTURE = 1;
    /**
     * Starts as texture, may be replaced by the gameViewType attribute in initView, and only
     * setType pairs a change with stub inflation.
     */
    public int type = TYPE_TEXTURE;

    // 事件分发开关
    public boolean dispatchEnabled = true;

    /**
     * Size of this view as last read by syncViewSize or set by scaleView; moveCursorMargins clamps
     * cursor margins to it, so both are 0 until the first posted sync runs.
     */
    public int viewWidth;
    public int viewHeight;
    /**
     * Spacing in dp; multiplied by density for editText's side margins and its vertical offsets.
     */
    public final int defaultSpacing = 6;
    /**
     * Larger and smaller real display dimension, set once in initView, so they describe landscape
     * whatever the orientation at construction.
     */
    public int screenWidth;
    public int screenHeight;
    public float density;
    /**
     * Cleared by the first syncViewSize run after it has put the cursor at (0,0) and sent that
     * position.
     */
    public boolean cursorSyncPending = true;
    /**
     * Master switch: while false the cursor is GONE whatever cursorShown or alwaysShowCursor say.
     */
    public boolean cursorEnabled = true;
    /**
     * Requested visibility from showCursor; ORed with alwaysShowCursor in shouldShowCursor.
     */
    public boolean cursorShown = false;
    /**
     * Set and cleared only by onGlobalLayout from the covered screen height; while true,
     * onKeyDown, onKeyUp and onGenericMotionEvent stop feeding the dispatcher.
     */
    public boolean keyboardShowing = false;

    /**
     * Records an A press that reached the dispatcher before the soft keyboard appeared, so its
     * release is still forwarded once the keyboard is up.
     */
    public boolean buttonAPressed = false;
    /**
     * Records a B press made while the soft keyboard was up, so the matching release is swallowed
     * if it arrives after the keyboard has gone.
     */
    public boolean buttonBPressed = false;

    //Input Edittext的位置
    public float keyboardPosX = 0;
    /**
     * Fraction of viewHeight that onGlobalLayout uses to decide how far to lift the view; the
     * showKeyboard paths store it only once the input method was reached.
     */
    public float keyboardPosRatioY = 1.0f;

    /**
     * While true, neither a newly added mouse nor regained window focus triggers
     * requestPointerCapture.
     */
    public boolean doubleMouse = false;

    /**
     * Enables logging of raw input events here and, through setMouseAndKeyboardLogSwitch, in the
     * dispatcher.
     */
    public boolean mouseKeyboardLogEnabled = false;

    public final StartEventDispatcher eventDispatcher = new StartEventDispatcher(this);

    public boolean alwaysShowCursor = false;
    /**
     * While non-null, setCursorImageByte ignores incoming cursor images.
     */
    public Drawable customCursorDrawable = null;

    /**
     * Compared with the whole device name; gamepads with one of these exact names are not tracked.
     */
    public final List<String> ignoredDeviceNames = Arrays.asList(
            "fpcsensor",
            "uinput-fpc",
            "eventserver-Joystick",
            "CH BT RC"
    );

    /**
     * Keyed by InputDevice id; for each device kind the descriptor and name maps are filled and
     * emptied together.
     */
    public final SparseArray<String> gamePadDescriptors = new SparseArray<>();

    public final SparseArray<String> gamePadNames = new SparseArray<>();

    public GameControllerChangeListener gameControllerListener = null;

    public final SparseArray<String> mouseDescriptors = new SparseArray<>();

    public final SparseArray<String> mouseNames = new SparseArray<>();

    public MouseChangeListener mouseChangeListener = null;

    public final SparseArray<String> keyboardDescriptors = new SparseArray<>();

    public final SparseArray<String> keyboardNames = new SparseArray<>();

    public PhysicalKeyboardChangeListener physicalKeyboardListener = null;

    /**
     * Notified by onGlobalLayout on each shown/hidden transition, not each layout pass; null
     * entries are skipped.
     */
    public final ArrayList<KeyboardChangeListener> keyboardListeners = new ArrayList<>();
    public CGRemoteInputListener remoteInputListener = null;
    /**
     * Non-null while the remote input service runs; enableRemoteInputService replaces or clears
     * it.
     */
    public RemoteInputManager remoteInputServer = null;
    /**
     * Connection id to device name, written by onConnect and read by onDisconnect to report the
     * name.
     */
    public final HashMap<String, String> remoteConnections = new HashMap<>();

    public void addKeyBoardChangeListener(KeyboardChangeListener callback) {
        keyboardListeners.add(callback);
    }

    /**
     * A no-op while the remote input service is off.
     */
    public void broadcastSceneChange(String string) {
        if (remoteInputServer != null) {
            remoteInputServer.setScene(string);
        }
    }

    @Override
    public void enableCursor(boolean enable) {
        // Applied on the UI thread; disabling hides the cursor at once, enabling shows it only if
        // shouldShowCursor holds.
        runOnUiThread(() -> {
            CGLogger.cglogd("StartGameView enableCursor " + enable + " while isCursorShow " + cursorShown);
            cursorEnabled = enable;
            updateCursorVisibility();
        });
    }

    /**
     * joystickSupport is forwarded as the intercept flag; both calls are skipped while the service
     * is off.
     */
    public void enableRemoteInput(boolean enable, boolean joystickSupport) {
        if (remoteInputServer != null) {
            remoteInputServer.setAcceptRemoteInput(enable);
            remoteInputServer.setInterceptRemoteInput(joystickSupport);
        }
    }

    public void enableRemoteInputService(boolean enable, CGRemoteInputListener listener) {
        // Enabling while a server exists first runs the disable branch recursively, so only one
        // server is held and the new listener replaces the old.
        if (enable) {
            if (remoteInputServer != null) {
                enableRemoteInputService(false, null);
            }
            CGLogger.cglogi("[RemoteInputManager]enableRemoteInputService");
            remoteInputListener = listener;
            // The listening port is reported only later through onWSServerStart, which forwards it
            // to remoteInputListener.
            remoteInputServer = new RemoteInputManager(0, this);
            remoteInputServer.start();
        } else {
            if (remoteInputServer != null) {
                // A failed stop is only printed; the reference is cleared either way and
                // remoteInputListener keeps its value.
                try {
                    remoteInputServer.stop();
                } catch (IOException | InterruptedException e) {
                    e.printStackTrace();
                }
            }
            remoteInputServer = null;
        }
    }

    public void enableVibration(boolean enable) {
        CGEnvInfo.getInstance().enableVibration(enable);
    }

    @Override
    public void enableZoom(boolean enable) {
        this.zoomEnabled = enable;
    }

    @Override
    public void getCursorPos(@Size(value = 2) int[] arr) {
        // The cursor position is its top-left margin in this view's coordinates, as set by
        // moveCursorMargins; arr needs at least two elements.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) cursorView.getLayoutParams();
        arr[0] = params.leftMargin;
        arr[1] = params.topMargin;
    }

    public StartEventDispatcher getEventDispatcher() {
        return eventDispatcher;
    }

    public SparseArray<String> getGamePadDescriptors() {
        return gamePadDescriptors;
    }

    public SparseArray<String> getKeyboardDescriptors() {
        return keyboardDescriptors;
    }

    public SparseArray<String> getMouseDescriptors() {
        return mouseDescriptors;
    }

    @Override
    public View getRender() {
        // Null until the stub for the current type has been inflated by setType, and null for a
        // type matching neither constant, so callers must handle a missing render view.
        if (type == TYPE_TEXTURE && textureView != null) {
            return textureView.findViewById(R.id.texture);
        }
        if (type == TYPE_SURFACE && surfaceView != null) {
            return surfaceView.findViewById(R.id.surface);
        }
        return null;
    }

    @Override
    public int getTouchClickMouseKeyCode() {
        return touchClickMouseKeyCode;
    }

    public int getTouchType() {
        return touchType;
    }

    public int getType() {
        return type;
    }

    public int getZoomType() {
        return zoomType;
    }

    @Override
    public void hideKeyboard() {
        // Handles the deprecated editText first, then phoneInput, and otherwise just closes any
        // input method on this window. Resetting the render's translation undoes the lift from
        // showSoftKeyboardWithText; this view's own translation is reset by onGlobalLayout.
        runOnUiThread(() -> {
            InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                if (editText.getVisibility() == VISIBLE) {
                    inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                    editText.setVisibility(GONE);
                    editText.setTranslationY(0.0f);
                    getRender().setTranslationY(0.0f);
                } else if (phoneInput.getVisibility() == VISIBLE) {
                    inputMethodManager.hideSoftInputFromWindow(phoneInput.getWindowToken(), 0);
                    phoneInput.setVisibility(GONE);
                    getRender().setTranslationY(0.0f);
                } else {
                    inputMethodManager.hideSoftInputFromWindow(StartGameView.this.getWindowToken(), 0);
                }
            }
        });
    }

    @Override
    public boolean isClickMoveEnabled() {
        return clickMoveEnabled;
    }

    @Override
    public boolean isKeyboardShowing() {
        return keyboardShowing;
    }

    public boolean isTouchAsLeftClick() {
        return touchClickMouseKeyCode == 1;
    }

    public boolean isZoomEnabled() {
        return zoomEnabled;
    }

    @Override
    public void moveCursorDelta(int deltaX, int deltaY) {
        // Adds the delta to the current margins and lets moveCursorMargins clamp, so a margin of 5
        // with delta -10 ends at 0.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) cursorView.getLayoutParams();
        moveCursorMargins(params.leftMargin + deltaX, params.topMargin + deltaY);
    }

    @Override
    public void moveCursorTo(int x, int y) {
        this.moveCursorMargins(x, y);
    }

    @Override
    public int onConnect(String connection, String name) {
        CGLogger.cglogi("[RemoteInputManager]onOpen conn=" + connection + " info= " + name);
        // Type 1 marks a remote controller to StartEventLooper and the listener, where attached
        // gamepads use 0; runOnUiThread keeps the listener on the view's thread whichever thread
        // delivers the callback.
        int ret = StartEventLooper.sendStartGamePadInOut(1, connection, name, true);
        remoteConnections.put(connection, name);
        if (gameControllerListener != null) {
            runOnUiThread(() -> gameControllerListener.onGameControllerChange(true, name, connection, 1));
        }
        return ret;
    }

    @Override
    public void onDetachedFromWindow() {
        // Undoes the registerInputDeviceListener and addOnGlobalLayoutListener calls made in initView.
        getViewTreeObserver().removeOnGlobalLayoutListener(this);
        InputManager inputManager = (InputManager) context.getSystemService(Context.INPUT_SERVICE);
        if (inputManager != null) {
            inputManager.unregisterInputDeviceListener(this);
        }
        super.onDetachedFromWindow();
        CGLogger.cglogi("StartGameView onDetachedFromWindow");
    }

    @Override
    public int onDisconnect(String connection) {
        CGLogger.cglogi("[RemoteInputManager]onDisconnect id=" + connection);
        int ret = StartEventLooper.sendStartGamePadInOut(1, connection, "", false);
        // Falls back to the connection id when onConnect recorded no name for it.
        String name = remoteConnections.get(connection) == null ? connection : remoteConnections.get(connection);
        if (gameControllerListener != null) {
            runOnUiThread(() -> gameControllerListener.onGameControllerChange(false, name, connection, 1));
        }
        return ret;
    }

    @Override
    public boolean onEditorAction(TextView textView, int id, KeyEvent event) {
        // Any editor action commits the whole text and then a full Enter press, the release sent
        // 32 ms later; the field is cleared and the keyboard hidden. Returning true consumes the
        // action so default editor handling does not run.
        StartEventLooper.sendStartSoftInputCommitText(textView.getText().toString());
        StartEventLooper.sendStartKeyboardKey(KeyEvent.KEYCODE_ENTER, true);
        postDelayed(() -> StartEventLooper.sendStartKeyboardKey(KeyEvent.KEYCODE_ENTER, false), 32);
        textView.setText("");
        hideKeyboard();
        return true;
    }

    @Override
    public void onError(WebSocket conn, Exception e) {
        // Websocket errors from the remote input server are only reported through
        // postCatchedException.
        BuglyUtils.postCatchedException(e);
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        if (mouseKeyboardLogEnabled) {
            CGLogger.cglogi("[inputdevice] onGenericMotionEvent " + event);
        }
        // Events reach the dispatcher only while the soft keyboard is down; either way the
        // superclass also gets them and its result is returned.
        if (!isKeyboardShowing()) {
            eventDispatcher.onGenericMotionEvent(event);
        }
        return super.onGenericMotionEvent(event);
    }

    @Override
    public void onGlobalLayout() {
        // The covered height is the gap between the screen height and the visible frame's bottom,
        // e.g. 1080 - 600 = 480, which beats the threshold 1080 / 5 = 216.
        Rect mScreenVisibleRect = new Rect();
        getWindowVisibleDisplayFrame(mScreenVisibleRect);
        int mVisibleHeight = Math.abs(screenHeight - mScreenVisibleRect.bottom);
        // 被遮挡高度超过屏幕高度的五分之一时视为软键盘弹出
        if (mVisibleHeight > screenHeight / 5) {
            // Lifts the view so the point at keyboardPosRatioY of its height meets the keyboard
            // top, limited to between minus the keyboard height and 0. With viewHeight 1080 and
            // ratio 1.0 the raw value is 1080 - 480 - 1080 = -480, kept; with ratio 0.3 it is 276
            // and clamps to 0.
            float newHeight = screenHeight - mVisibleHeight - keyboardPosRatioY * viewHeight;
            float topDistance = clampFloat(newHeight, -mVisibleHeight, 0.0f);
            setTranslationY(topDistance);
            CGLogger.cglogi("StartGameView onGlobalLayout screenHeight=" + screenHeight + " height=" + viewHeight + " keyboardHeight=" + mVisibleHeight + " gameEditPosNY=" + keyboardPosRatioY + " translationY=" + topDistance);
            // Listeners hear only the transition; the third argument is the lift as a positive
            // value.
            if (!keyboardShowing) {
                keyboardShowing = true;
                for (KeyboardChangeListener listener : keyboardListeners) {
                    if (listener != null) {
                        listener.onKeyboardChange(true, mVisibleHeight, (int) Math.abs(topDistance));
                    }
                }
            }
        } else {
            // Lowering the view runs on every uncovered layout pass, but listeners and
            // hideKeyboard only on the shown-to-hidden transition.
            setTranslationY(0.0f);
            if (keyboardShowing) {
                keyboardShowing = false;
                for (KeyboardChangeListener listener : keyboardListeners) {
                    if (listener != null) {
                        listener.onKeyboardChange(false, 0, 0);
                    }
                }
                // For this one game id and device type, closing the keyboard also sends an Escape
                // press and its release 32 ms apart.
                if (StartEventLooper.gameId.equals("600018") && CGEnvInfo.getInstance().getDeviceType() == 6) {
                    StartEventLooper.sendStartKeyboardKey(KeyEvent.KEYCODE_ESCAPE, true);
                    postDelayed(() -> StartEventLooper.sendStartKeyboardKey(KeyEvent.KEYCODE_ESCAPE, false), 32);
                }
                // Resets the input views and render translation however the keyboard was closed.
                hideKeyboard();
            }
        }
    }

    @Override
    public void onHandleRemoteGamepadEvent(String userId, boolean[] keyState, float leftX, float leftY, float rightX, float rightY, float leftTrigger, float rightTrigger) {
        // userId is passed on only for gamepad events; the keyboard and mouse handlers below drop
        // it.
        eventDispatcher.onGamepadEvent(userId, keyState, leftX, leftY, rightX, rightY, leftTrigger, rightTrigger);
    }

    @Override
    public void onHandleRemoteKeyboardKeyEvent(String userId, int keyCode, boolean isDown) {
        StartEventLooper.sendStartKeyboardKey(keyCode, isDown);
    }

    @Override
    public void onHandleRemoteMouseKeyEvent(String userId, int mouseKey, int x, int y, boolean isDown) {
        StartEventLooper.sendMouseKey(mouseKey, x, y, isDown);
    }

    @Override
    public void onHandleRemoteMouseMoveDeltaEvent(String userId, int deltaX, int deltaY, int inputWidth, int inputHeight) {
        // The deltaX and deltaY values are rescaled from the sender's input size to the render
        // view, e.g. render width 1920 over inputWidth 960 doubles a delta of 5 to 10. An
        // inputWidth or inputHeight of 0 makes the factor infinite, and the int cast then
        // saturates to Integer.MAX_VALUE or MIN_VALUE (0 for a zero delta).
        deltaX = (int) (deltaX * (getRender().getWidth() * 1.0f / inputWidth));
        deltaY = (int) (deltaY * (getRender().getHeight() * 1.0f / inputHeight));
        moveCursorDelta(deltaX, deltaY);
        StartEventLooper.sendStartMouseMoveDelta(deltaX, deltaY);
    }

    @Override
    public void onHandleRemoteMouseMoveEvent(String userId, int x, int y, int inputWidth, int inputHeight) {
        // Scaled like the delta handler above; the scaled values both place the cursor and are
        // sent, with no getPosInChildView conversion.
        x = (int) (x * (getRender().getWidth() * 1.0f / inputWidth));
        y = (int) (y * (getRender().getHeight() * 1.0f / inputHeight));
        moveCursorTo(x, y);
        StartEventLooper.sendStartMouseMove(x, y);
    }

    @Override
    public void onInputDeviceAdded(int deviceId) {
        // Null when the device has already gone, in which case nothing is recorded.
        InputDevice device = InputDevice.getDevice(deviceId);
        if (device != null) {
            CGLogger.cglogi("[inputdevice] onInputDeviceAdd  " + device);
            // Checks run gamepad, mouse, keyboard and the first match wins, so a device with mouse
            // and alphabetic keyboard sources is tracked only as a mouse. A gamepad needs both the
            // gamepad and joystick source bits, a name outside ignoredDeviceNames and no "Virtual"
            // in its name.
            if ((device.getSources() & InputDevice.SOURCE_GAMEPAD) == InputDevice.SOURCE_GAMEPAD && (device.getSources() & InputDevice.SOURCE_JOYSTICK) == InputDevice.SOURCE_JOYSTICK && !ignoredDeviceNames.contains(device.getName()) && !device.getName().contains("Virtual")) {
                String des = device.getDescriptor();
                String name = device.getName();
                gamePadDescriptors.put(deviceId, des);
                gamePadNames.put(deviceId, name);
                CGLogger.cglogi("StartGameView onInputDeviceAdd gamePad " + name + "[" + des + "]");
                // Type 0 marks a locally attached gamepad, identified to StartEventLooper by its
                // descriptor.
                StartEventLooper.sendStartGamePadInOut(0, des, name, true);
                if (gameControllerListener != null) {
                    gameControllerListener.onGameControllerChange(true, name, des, 0);
                }
            } else if ((device.getSources() & InputDevice.SOURCE_MOUSE) == InputDevice.SOURCE_MOUSE || (device.getSources() & InputDevice.SOURCE_MOUSE_RELATIVE) == InputDevice.SOURCE_MOUSE_RELATIVE) {
                String des = device.getDescriptor();
                String name = device.getName();
                mouseDescriptors.put(deviceId, des);
                mouseNames.put(deviceId, name);
                CGLogger.cglogi("StartGameView onInputDeviceAdd mouse " + name + "[" + des + "]");
                // Pointer capture needs API 26; failures are reported and otherwise ignored, and
                // captured events then reach the listener set in initView.
                if (!doubleMouse) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        try {
                            requestPointerCapture();
                        } catch (Exception e) {
                            BuglyUtils.postCatchedException(e);
                        }
                    }
                }
                if (mouseChangeListener != null) {
                    mouseChangeListener.onMouseChange(true, name, des);
                }

            } else if ((device.getSources() & InputDevice.SOURCE_KEYBOARD) == InputDevice.SOURCE_KEYBOARD && device.getKeyboardType() == InputDevice.KEYBOARD_TYPE_ALPHABETIC && !device.getName().contains("Virtual")) {
                // Reached only for alphabetic keyboards without "Virtual" in the name that matched
                // neither earlier branch.
                String des = device.getDescriptor();
                String name = device.getName();
                keyboardDescriptors.put(deviceId, des);
                keyboardNames.put(deviceId, name);
                CGLogger.cglogi("StartGameView onInputDeviceAdd keyboard " + name + "[" + des + "]");
                if (physicalKeyboardListener != null) {
                    physicalKeyboardListener.onPhysicalKeyboardChange(true, name, des);
                }
            }
        }
    }

    /**
     * Changes to an attached device are ignored; its map entries keep what was recorded when it
     * was added.
     */
    @Override
    public void onInputDeviceChanged(int deviceId) {
    }

    @Override
    public void onInputDeviceRemoved(int deviceId) {
        // All six lookups run before the removals so the kind is still known afterwards. Only one
        // kind is reported, checked as gamepad, keyboard, mouse; an id never tracked just logs a
        // warning.
        String gamePadDes = gamePadDescriptors.get(deviceId);
        String gamePadName = gamePadNames.get(deviceId);
        String keyboardDes = keyboardDescriptors.get(deviceId);
        String keyboardName = keyboardNames.get(deviceId);
        String mouseDes = mouseDescriptors.get(deviceId);
        String mouseName = mouseNames.get(deviceId);
        gamePadDescriptors.remove(deviceId);
        gamePadNames.remove(deviceId);
        keyboardDescriptors.remove(deviceId);
        keyboardNames.remove(deviceId);
        mouseDescriptors.remove(deviceId);
        mouseNames.remove(deviceId);
        if (gamePadDes != null) {
            CGLogger.cglogi("StartGameView onInputDeviceRemoved gamePad " + gamePadName + "[" + gamePadDes + "]");
            // Mirrors the add with type 0 and connected false.
            StartEventLooper.sendStartGamePadInOut(0, gamePadDes, gamePadName, false);
            if (gameControllerListener != null) {
                gameControllerListener.onGameControllerChange(false, gamePadName, gamePadDes, 0);
            }
        } else if (keyboardDes != null) {
            CGLogger.cglogi("StartGameView onInputDeviceRemoved keyboard " + keyboardName + "[" + keyboardDes + "]");
            if (physicalKeyboardListener != null) {
                physicalKeyboardListener.onPhysicalKeyboardChange(false, keyboardName, keyboardDes);
            }
        } else if (mouseDes != null) {
            CGLogger.cglogi("StartGameView onInputDeviceRemoved mouse " + mouseName + "[" + mouseDes + "]");
            if (mouseChangeListener != null) {
                mouseChangeListener.onMouseChange(false, mouseName, mouseDes);
            }
        } else {
            CGLogger.cglogw("StartGameView onInputDeviceRemoved can not find descriptor of deviceId " + deviceId);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (mouseKeyboardLogEnabled) {
            CGLogger.cglogi("[inputdevice] StartGameView onKeyDown" + event);
        }
        // With the soft keyboard down, keys go to the dispatcher and an A press is noted; with it
        // up, nothing is dispatched and only a B press is noted. The superclass sees every event.
        if (!isKeyboardShowing()) {
            if (keyCode == KeyEvent.KEYCODE_BUTTON_A) {
                buttonAPressed = true;
            }
            eventDispatcher.onKeyEvent(keyCode, event, true);
        } else {
            if (keyCode == KeyEvent.KEYCODE_BUTTON_B) {
                buttonBPressed = true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (mouseKeyboardLogEnabled) {
            CGLogger.cglogi("[inputdevice] onKeyUp" + event);
        }
        if (!isKeyboardShowing()) {
            // A B release whose press came while the soft keyboard was up is not forwarded, so the
            // game never gets a release without its press.
            if (keyCode == KeyEvent.KEYCODE_BUTTON_B && buttonBPressed) {
                buttonBPressed = false;
                return super.onKeyUp(keyCode, event);
            } else {
                eventDispatcher.onKeyEvent(keyCode, event, false);
            }
        } else {
            // With the soft keyboard up, only the release of an A pressed before it appeared is
            // forwarded, so A is not left held down.
            if (keyCode == KeyEvent.KEYCODE_BUTTON_A && buttonAPressed) {
                buttonAPressed = false;
                eventDispatcher.onKeyEvent(keyCode, event, false);
            }
        }
        // Both flags are cleared on any release of their key, whichever branch ran.
        if (keyCode == KeyEvent.KEYCODE_BUTTON_B) {
            buttonBPressed = false;
        } else if (keyCode == KeyEvent.KEYCODE_BUTTON_A) {
            buttonAPressed = false;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onPhoneCommitText(String text) {
        eventDispatcher.onSoftInputTextEvent(text);
    }

    @Override
    public void onPhoneSendKeyEvent(KeyEvent event) {
        eventDispatcher.onSoftInputKeyEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A true result from the dispatcher consumes the event; otherwise normal view handling
        // applies.
        if (eventDispatcher.onTouchEvent(event)) {
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onWSServerStart(int port) {
        CGLogger.cglogi("[RemoteInputManager]onWSServerStart port=" + port);
        if (remoteInputListener != null) {
            remoteInputListener.onRemoteServiceStart(port);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Regaining focus schedules focus and pointer capture one second later on API 26 and above
        // unless doubleMouse is set; losing focus schedules nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (hasWindowFocus && !doubleMouse) {
                postDelayed(() -> {
                    requestFocus();
                    try {
                        requestPointerCapture();
                    } catch (Exception e) {
                        BuglyUtils.postCatchedException(e);
                    }
                }, 1000);
            }
        }
    }

    public void releaseRemoteInputConns() {
        if (remoteInputServer != null) {
            remoteInputServer.releaseConnections();
        }
    }

    /**
     * Removes the first entry identical to callback; the break right after the removal stops
     * iteration over the changed list.
     */
    public void removeKeyBoardChangeListen(KeyboardChangeListener callback) {
        for (KeyboardChangeListener listener : keyboardListeners) {
            if (listener == callback) {
                keyboardListeners.remove(callback);
                break;
            }
        }
    }

    @Override
    public void restoreView() {
        // Resets scale only, not pivot or translation, and clears zoomEnabled only when a render
        // view exists.
        View renderView = getRender();
        if (renderView != null) {
            renderView.setScaleX(1.0f);
            renderView.setScaleY(1.0f);
            enableZoom(false);
        }
    }

    public void scaleView(float ratio) {
        int width;
        // A ratio of exactly 0 sets both layout dimensions to -1 and leaves viewWidth and
        // viewHeight to syncViewSize. Otherwise height is the short screen side and width follows
        // the ratio, e.g. 1.78 at 1080 gives 1922.
        if (Float.compare(0.0F, ratio) == 0) {
            width = -1;
            setLayoutSize(width, -1);
        } else {
            width = (int) (ratio * screenHeight);
            viewHeight = screenHeight;
            viewWidth = width;
            setLayoutSize(width, screenHeight);
            CGLogger.cglogi("StartGameView scaleView: width=" + width + ", height=" + viewHeight + ", ratio=" + ratio + ", screenWidth=" + screenWidth + " screenHeight=" + screenHeight);
        }
        // Re-reads the real size after the next layout, replacing the values set above.
        syncViewSize();
    }

    public void sendDelayStartMouseKey(int key, boolean down, int x, int y) {
        View renderView = getRender();
        if (renderView != null) {
            // (-1,-1) sends the key with no position and leaves the cursor where it is.
            if (x == -1 && y == -1) {
                StartEventLooper.sendDelayedMouseKey(key, x, y, down);
            } else {
                moveCursorTo(x, y);
                int[] points = {x, y};
                // The cursor moves in this view's coordinates, then getPosInChildView with the
                // render view writes new values back into the array, and those are what is sent.
                ViewUtil.getPosInChildView(renderView, points);
                StartEventLooper.sendDelayedMouseKey(key, points[0], points[1], down);
            }
        }
    }

    public void sendDelayStartMouseMove(int x, int y) {
        View renderView = getRender();
        // Points outside this view's bounds, edges counting as inside, are dropped without moving
        // the cursor or sending anything.
        if (renderView != null && x >= 0 && x <= getWidth() && y >= 0 && y <= getHeight()) {
            moveCursorTo(x, y);
            int[] points = {x, y};
            ViewUtil.getPosInChildView(renderView, points);
            StartEventLooper.sendDelayedStartMouseMove(points[0], points[1]);
        }
    }

    @Override
    public void sendStartChannelData(int channel, byte[] data, int length) {
        StartEventLooper.sendStartChannelData(channel, data, length);
    }

    @Override
    public void sendStartMouseKey(int key, boolean down, int x, int y) {
        // These short forms always move the cursor as well; the five- and three-argument variants
        // let callers skip that.
        this.sendStartMouseKey(key, down, x, y, true);
    }

    @Override
    public void sendStartMouseKeyNormalized(int key, boolean down, float x, float y) {
        this.sendStartMouseKeyNormalized(key, down, x, y, true);
    }

    @Override
    public void sendStartMouseMove(int x, int y) {
        this.sendStartMouseMove(x, y, true);
    }

    @Override
    public void sendStartMouseMoveDelta(int deltaX, int deltaY) {
        this.sendStartMouseMoveDelta(deltaX, deltaY, true);
    }

    @Override
    public void sendStartMouseMoveNormalized(float x, float y) {
        this.sendStartMouseMoveNormalized(x, y, true);
    }

    public void sendStartMouseKey(int key, boolean down, int x, int y, boolean moveCursor) {
        View renderView = getRender();
        if (renderView != null) {
            if (x == -1 && y == -1) {
                StartEventLooper.sendMouseKey(key, x, y, down);
            } else {
                if (moveCursor) {
                    moveCursorTo(x, y);
                }
                int[] points = {x, y};
                ViewUtil.getPosInChildView(renderView, points);
                StartEventLooper.sendMouseKey(key, points[0], points[1], down);
            }
        }
    }

    @Override
    public void sendStartMouseKeyNormalized(int key, boolean down, float x, float y, boolean moveCursor) {
        // Both fractions must be strictly positive; a 0 on either axis sends the key with no
        // position, like (-1,-1). Otherwise they scale by render size, e.g. 0.5 of 1920 is 960.
        if (x > 0.0f && y > 0.0f) {
            View renderView = getRender();
            if (renderView != null) {
                sendStartMouseKey(key, down, (int) (renderView.getWidth() * x), (int) (renderView.getHeight() * y), moveCursor);
            }
        } else {
            sendStartMouseKey(key, down, -1, -1, moveCursor);
        }
    }

    @Override
    public void sendStartMouseMove(int x, int y, boolean moveCursor) {
        View renderView = getRender();
        // Same bounds rule and conversion as sendDelayStartMouseMove, with the cursor move
        // optional.
        if (renderView != null && x >= 0 && x <= getWidth() && y >= 0 && y <= getHeight()) {
            if (moveCursor) {
                moveCursorTo(x, y);
            }
            int[] points = {x, y};
            ViewUtil.getPosInChildView(renderView, points);
            StartEventLooper.sendStartMouseMove(points[0], points[1]);
        }
    }

    @Override
    public void sendStartMouseMoveDelta(int deltaX, int deltaY, boolean moveCursor) {
        // Relative moves skip the render check and coordinate conversion; the delta goes out as
        // given.
        if (moveCursor) {
            moveCursorDelta(deltaX, deltaY);
        }
        StartEventLooper.sendStartMouseMoveDelta(deltaX, deltaY);
    }

    @Override
    public void sendStartMouseMoveNormalized(float x, float y, boolean moveCursor) {
        View renderView = getRender();
        if (renderView != null) {
            // No positive-value check here; fractions outside 0 to 1 give coordinates that the
            // bounds check in sendStartMouseMove may drop.
            sendStartMouseMove((int) (renderView.getWidth() * x), (int) (renderView.getHeight() * y), moveCursor);
        }
    }

    public void sendStartMouseWheel(float distance) {
        StartEventLooper.sendWheelEvent(distance);
    }

    public void sendStartMultiTouchEvent(byte[] arr, int length) {
        StartEventLooper.sendStartMultiTouchEvent(arr, length);
    }

    public void setAlwaysShowCursor(boolean enable) {
        CGLogger.cglogi("StartGameView setAlwaysShowCursor: " + enable);
        // Takes effect only while cursorEnabled is true.
        alwaysShowCursor = enable;
        updateCursorVisibility();
    }

    public void setClickMoveEnabled(boolean enable) {
        clickMoveEnabled = enable;
    }

    public void setCursorImageByte(byte[] data) {
        // A drawable from setCustomCursorImage takes precedence over every image sent as bytes.
        if (customCursorDrawable != null) {
            CGLogger.cglogd("StartGameView setCursorImageByte return cause customCursor has been set");
            return;
        }
        CGLogger.cglogd("StartGameView setCursorImageByte with " + data.length + " bytes");
        runOnUiThread(() -> {
            BitmapFactory.Options mOptions = new BitmapFactory.Options();
            // Decoding runs on the UI thread; bytes that do not decode to a bitmap fall back to
            // the bundled default cursor image.
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, mOptions);
            if (bitmap != null) {
                cursorView.setImageBitmap(bitmap);
            } else {
                cursorView.setImageResource(R.drawable.img_default_cursor);
                CGLogger.cglogw("StartGameView setCursorImageByte decodeByteArray failed, using default cursor");
            }
        });
    }

    public void setCursorImageSize(int width, int height) {
        runOnUiThread(() -> {
            // Sizes the cursor image view; its position margins are untouched.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) cursorView.getLayoutParams();
            params.width = width;
            params.height = height;
            cursorView.setLayoutParams(params);
        });
    }

    public void setCursorNormalizedPos(double x, double y) {
        this.setCursorNormalizedPos(x, y, true);
    }

    public void setCursorNormalizedPos(double x, double y, boolean sendMove) {
        runOnUiThread(() -> {
            View renderView = getRender();
            if (renderView != null) {
                // The render-space point, e.g. 0.25 of 1920 = 480, is what goes to
                // StartEventLooper; the cursor is placed after getPosInParentView maps it against
                // this view. With sendMove false, updateCursorPos is called instead of sending a
                // move.
                int renderX = (int) (renderView.getWidth() * x);
                int renderY = (int) (renderView.getHeight() * y);
                int[] points = {renderX, renderY};
                ViewUtil.getPosInParentView(renderView, StartGameView.this, points);
                moveCursorTo(points[0], points[1]);
                if (sendMove) {
                    StartEventLooper.sendStartMouseMove(renderX, renderY);
                } else {
                    StartEventLooper.updateCursorPos(renderX, renderY);
                }
            }
        });
    }

    public void setCustomCursorImage(Drawable drawable) {
        // Applied on the calling thread, unlike the byte path, which posts; passing null lets
        // setCursorImageByte work again.
        customCursorDrawable = drawable;
        cursorView.setImageDrawable(drawable);
        updateCursorVisibility();
    }

    public void setDispatchEnable(boolean enable) {
        // Kept here and also pushed to the dispatcher.
        dispatchEnabled = enable;
        eventDispatcher.setDispatchEnable(enable);
    }

    public void setDoubleMouse(boolean doubleMouse) {
        this.doubleMouse = doubleMouse;
    }

    public void setGameControllerChangeListener(GameControllerChangeListener listener) {
        gameControllerListener = listener;
    }

    public void setMouseAndKeyboardLogSwitch(boolean seat) {
        mouseKeyboardLogEnabled = seat;
        if (eventDispatcher != null) {
            eventDispatcher.setMouseAndKeyboardLogSwitch(seat);
        }
    }

    public void setMouseChangeListener(MouseChangeListener listener) {
        mouseChangeListener = listener;
    }

    public void setPhysicalKeyboardChangeListener(PhysicalKeyboardChangeListener listener) {
        physicalKeyboardListener = listener;
    }

    @Override
    public void setTouchAsLeftClick(boolean asLeft) {
        if (asLeft) {
            touchClickMouseKeyCode = 1;
        } else {
            touchClickMouseKeyCode = 2;
        }
    }

    public void setTouchClickMouseKeyCode(int keyCode) {
        touchClickMouseKeyCode = keyCode;
    }

    @Override
    public void setTouchType(int type) {
        touchType = type;
        CGLogger.cglogi("StartGameView setTouchType " + type);
    }

    public void setType(int newType) {
        // Making a ViewStub visible inflates it the first time, which fires the inflate listener
        // from initView and fills textureView or surfaceView. Values matching neither constant
        // only change type, so getRender then returns null.
        this.type = newType;
        if (newType == TYPE_TEXTURE) {
            textureStub.setVisibility(VISIBLE);
            surfaceStub.setVisibility(GONE);
        } else if (newType == TYPE_SURFACE) {
            textureStub.setVisibility(GONE);
            surfaceStub.setVisibility(VISIBLE);
            // The surface type also reveals placeholder_composer, looked up across the whole view.
            View view = findViewById(R.id.placeholder_composer);
            view.setVisibility(VISIBLE);
        }
    }

    public void showCursor(boolean visible) {
        // While the cursor is disabled the request is kept in cursorShown but visibility is left
        // alone, so it applies when enableCursor(true) runs.
        runOnUiThread(() -> {
            CGLogger.cglogd("StartGameView showCursor " + visible + " while isCursorEnabled " + cursorEnabled);
            cursorShown = visible;
            if (cursorEnabled) {
                cursorView.setVisibility(shouldShowCursor() ? VISIBLE : GONE);
            }
        });
    }

    @Override
    public void showKeyboard(float normalizedX, float normalizedY) {
        showSoftKeyboard(normalizedX, normalizedY);
    }

    public void showKeyboard(float normalizedX, float normalizedY, @Nullable String text) {
        showSoftKeyboardWithText(normalizedX, normalizedY, text);
    }

    public void syncCursor(float normX, float normY) {
        // Unlike the send methods, the position is this view's size times the fraction with no
        // render-space conversion, e.g. 0.5 of a 2400-wide view gives 1200.
        int width = getWidth();
        int height = getHeight();
        int syncX = (int) (width * normX);
        int syncY = (int) (height * normY);
        CGLogger.cglogi("StartGameView syncCursor (" + syncX + ", " + syncY + ")");
        moveCursorMargins(syncX, syncY);
        StartEventLooper.sendStartMouseMove(syncX, syncY);
    }

    /**
     * Stores the start point in render coordinates; with no render view nothing is stored and the
     * previous start point stays.
     */
    public void zoomMoveBegin(int x, int y) {
        View renderView = getRender();
        if (renderView != null) {
            int[] points = {x, y};
            ViewUtil.getPosInChildView(renderView, points);
            zoomMoveStartX = points[0];
            zoomMoveStartY = points[1];
        }
    }

    public void zoomMoveEnd() {
        zoomMoveStartX = 0;
        zoomMoveStartY = 0;
    }

    public void zoomMoveView(int x, int y) {
        View renderView = getRender();
        if (renderView != null) {
            int[] points = {x, y};
            ViewUtil.getPosInChildView(renderView, points);
            // A finger left of the start gives a positive offset that pushes the pivot right, e.g.
            // start 500, current 450 adds 50. Each call adds the offset from the start point to
            // the current pivot, clamped inside the render view.
            int disX = zoomMoveStartX - points[0];
            int disY = zoomMoveStartY - points[1];
            float disMinX = renderView.getPivotX() + disX;
            float disMinY = renderView.getPivotY() + disY;
            float pivotX = clampFloat(disMinX, 0, renderView.getWidth());
            float pivotY = clampFloat(disMinY, 0, renderView.getHeight());
            renderView.setPivotX(pivotX);
            renderView.setPivotY(pivotY);
        }
    }

    @Override
    public void zoomView(int outSideX, int outSideY, float scale) {
        View renderView = getRender();
        if (renderView != null) {
            // Scale is clamped to 1 through 8, so 0.5 becomes 1 and 10 becomes 8.
            float newScale = clampFloat(scale, 1.0f, 8.0f);
            renderView.setScaleX(newScale);
            renderView.setScaleY(newScale);
            // (-1,-1) zooms about the centre; any other point is converted to render coordinates
            // and clamped into the view before becoming the pivot.
            if (outSideX == -1 && outSideY == -1) {
                renderView.setPivotX(renderView.getWidth() / 2.0f);
                renderView.setPivotY(renderView.getHeight() / 2.0f);
            } else {
                int[] points = {outSideX, outSideY};
                ViewUtil.getPosInChildView(renderView, points);
                renderView.setPivotX(clampInt(points[0], 0, renderView.getWidth()));
                renderView.setPivotY(clampInt(points[1], 0, renderView.getHeight()));
            }
        }
    }

    @Override
    public void enableZoom(boolean enable, int zoomType) {
        this.zoomEnabled = enable;
        this.zoomType = zoomType;
    }

    /**
     * Inclusive on both ends; NaN fails both comparisons and comes back unchanged.
     */
    private float clampFloat(float value, float min, float max) {
        if (value < min) {
            value = min;
        } else if (value > max) {
            value = max;
        }
        return value;
    }

    private int clampInt(int value, int min, int max) {
        if (value < min) {
            value = min;
        } else if (value > max) {
            value = max;
        }
        return value;
    }

    /** Touches on the game view and the start of its rendering, for the play page. */
    public interface GameViewListener {
        void onTouchStart(boolean touched);

        void onTouchEnd(boolean touched);

        void onRenderStart();
    }

    public GameViewListener gameViewListener = null;

    public void setGameViewListener(GameViewListener listener) {
        gameViewListener = listener;
    }

    /**
     * type is 0 for a locally attached gamepad and 1 for a remote connection, as passed by the
     * device and connection callbacks here.
     */
    public interface GameControllerChangeListener {
        void onGameControllerChange(boolean connected, @NonNull String deviceName, @NonNull String deviceDescriptor, int type);
    }

    public interface KeyboardChangeListener {
        /**
         * translationY is the upward lift as a positive value; both numbers are 0 when hidden.
         */
        void onKeyboardChange(boolean shown, int keyboardHeight, int translationY);
    }

    public interface MouseChangeListener {
        void onMouseChange(boolean connected, @NonNull String deviceName, @NonNull String deviceDescriptor);
    }

    public interface PhysicalKeyboardChangeListener {
        void onPhysicalKeyboardChange(boolean connected, @NonNull String deviceName, @NonNull String deviceDescriptor);
    }

    /**
     * Each constructor hands its arguments to initView, which must run before other methods touch
     * the child views.
     */
    public StartGameView(@NonNull Context context) {
        super(context);
        initView(context, null, 0);
    }

    public StartGameView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public StartGameView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs, defStyle);
    }

    /**
     * Inflates the layout into this view, applies XML attributes, wires child views and listeners,
     * seeds the device maps and reads the screen size. The InputManager and global layout
     * registrations made here are undone in onDetachedFromWindow.
     */
    private void initView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        CGLogger.cglogi("StartGameView init");
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.layout_start_game_view, this);
        uiThread = Thread.currentThread();
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.StartGameView, defStyle, 0);
        // The attribute only sets type; no stub is inflated until setType runs.
        if (a.hasValue(R.styleable.StartGameView_gameViewType)) {
            type = a.getInt(R.styleable.StartGameView_gameViewType, type);
        }
        if (a.hasValue(R.styleable.StartGameView_gameViewDispatchEnable)) {
            dispatchEnabled = a.getBoolean(R.styleable.StartGameView_gameViewDispatchEnable, dispatchEnabled);
        }
        a.recycle();
        textureStub = view.findViewById(R.id.stub_texture);
        surfaceStub = view.findViewById(R.id.stub_surface);
        textureStub.setOnInflateListener((stub, inflated) -> textureView = inflated);
        surfaceStub.setOnInflateListener((stub, inflated) -> surfaceView = inflated);
        eventDispatcher.setDispatchEnable(dispatchEnabled);
        cursorView = view.findViewById(R.id.cursor);
        editText = view.findViewById(R.id.input);
        editText.setOnEditorActionListener(this);
        phoneInput = view.findViewById(R.id.phone_input);
        phoneInput.setListener(this);
        InputManager inputManager = (InputManager) context.getSystemService(Context.INPUT_SERVICE);
        if (inputManager != null) {
            inputManager.registerInputDeviceListener(this, null);
        }
        // Devices present at construction are recorded silently, with no listener call and nothing
        // sent to StartEventLooper. The order here is gamepad, keyboard, mouse, so a device with
        // both keyboard and mouse sources is filed as a keyboard here but as a mouse by
        // onInputDeviceAdded.
        int[] deviceIds = InputDevice.getDeviceIds();
        for (int deviceId : deviceIds) {
            InputDevice device = InputDevice.getDevice(deviceId);
            if (device != null) {
                if ((device.getSources() & InputDevice.SOURCE_GAMEPAD) == InputDevice.SOURCE_GAMEPAD && (device.getSources() & InputDevice.SOURCE_JOYSTICK) == InputDevice.SOURCE_JOYSTICK && !ignoredDeviceNames.contains(device.getName()) && !device.getName().contains("Virtual")) {
                    String des = device.getDescriptor();
                    String name = device.getName();
                    gamePadDescriptors.put(deviceId, des);
                    gamePadNames.put(deviceId, name);
                    CGLogger.cglogi("StartGameView init find gameController " + name + " [" + des + "]");
                } else if ((device.getSources() & InputDevice.SOURCE_KEYBOARD) == InputDevice.SOURCE_KEYBOARD && device.getKeyboardType() == InputDevice.KEYBOARD_TYPE_ALPHABETIC && !device.getName().contains("Virtual")) {
                    String des = device.getDescriptor();
                    String name = device.getName();
                    keyboardDescriptors.put(deviceId, des);
                    keyboardNames.put(deviceId, name);
                    CGLogger.cglogi("StartGameView init find keyboard " + name + " [" + des + "]");
                } else if ((device.getSources() & InputDevice.SOURCE_MOUSE) == InputDevice.SOURCE_MOUSE || (device.getSources() & InputDevice.SOURCE_MOUSE_RELATIVE) == InputDevice.SOURCE_MOUSE_RELATIVE) {
                    String des = device.getDescriptor();
                    String name = device.getName();
                    mouseDescriptors.put(deviceId, des);
                    mouseNames.put(deviceId, name);
                    CGLogger.cglogi("StartGameView init find mouse " + name + " [" + des + "]");
                }
            }
        }
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            DisplayMetrics outMetrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getRealMetrics(outMetrics);
            // The larger side becomes the width, e.g. a 1080x2400 display held in portrait still
            // gives 2400 by 1080.
            screenWidth = Math.max(outMetrics.widthPixels, outMetrics.heightPixels);
            screenHeight = Math.min(outMetrics.widthPixels, outMetrics.heightPixels);
            density = outMetrics.density;
        }
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) editText.getLayoutParams();
        // The field height is a fixed fraction of the short screen side, e.g. 105 px at 1080, with
        // side margins of 6 dp each, 18 px at density 3.
        params.height = (int) (screenHeight * 0.09722222222222222);
        params.leftMargin = (int) (defaultSpacing * density);
        params.rightMargin = (int) (defaultSpacing * density);
        editText.setLayoutParams(params);
        getViewTreeObserver().addOnGlobalLayoutListener(this);
        // Posted, so sizes are read after the first layout.
        syncViewSize();
        setFocusableInTouchMode(true);
        setFocusable(true);
        setClickable(true);
        requestFocus();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setFocusable(true);
            setDefaultFocusHighlightEnabled(false);
            // Captured pointer events reach the view through this listener and go to the same
            // dispatcher touch handler, always reported as consumed.
            setOnCapturedPointerListener((capturedView, event) -> {
                if (mouseKeyboardLogEnabled) {
                    CGLogger.cglogi("[inputdevice] onCapturedPointer " + event);
                }
                eventDispatcher.onTouchEvent(event);
                return true;
            });
        }
    }

    private void runOnUiThread(Runnable runnable) {
        // Runs inline on the constructing thread, otherwise queues on the view's handler; queued
        // work runs later, so callers cannot read its effects at once.
        if (uiThread == Thread.currentThread()) {
            runnable.run();
        } else {
            post(runnable);
        }
    }

    private void syncViewSize() {
        // Posting delays the read until queued layout work has run and getWidth and getHeight hold
        // the real size. The first run also places the cursor at (0,0) and sends that position
        // once.
        post(() -> {
            viewWidth = getWidth();
            viewHeight = getHeight();
            if (cursorSyncPending) {
                CGLogger.cglogi("StartGameView sync cursor");
                moveCursorMargins(0, 0);
                StartEventLooper.sendStartMouseMove(0, 0);
                cursorSyncPending = false;
            }
            CGLogger.cglogi("StartGameView obtainViewSize width=" + viewWidth + " height=" + viewHeight);
        });
    }

    private void setLayoutSize(int width, int height) {
        runOnUiThread(() -> {
            // getLayoutParams is non-null only once the view has been given layout params, such as
            // by being added to a parent.
            ViewGroup.LayoutParams params = getLayoutParams();
            params.width = width;
            params.height = height;
            setLayoutParams(params);
        });
    }

    private void moveCursorMargins(int x, int y) {
        runOnUiThread(() -> {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) cursorView.getLayoutParams();
            // Margins are clamped to the last synced view size, e.g. x 2500 becomes 1920 on a
            // 1920-wide view; before the first sync both limits are 0 and the cursor stays at
            // (0,0).
            params.leftMargin = clampInt(x, 0, viewWidth);
            params.topMargin = clampInt(y, 0, viewHeight);
            cursorView.setLayoutParams(params);
        });
    }

    private void showSoftKeyboard(float posX, float posRatioY) {
        runOnUiThread(() -> {
            // An open keyboard is hidden first so only one input is visible at a time.
            if (keyboardShowing) {
                hideKeyboard();
            }
            if (phoneInput != null) {
                phoneInput.setVisibility(VISIBLE);
                phoneInput.setFocusable(true);
                phoneInput.setFocusableInTouchMode(true);
                boolean requestFocus = phoneInput.requestFocus();
                if (requestFocus) {
                    InputMethodManager inputMethodManager = (InputMethodManager) phoneInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (inputMethodManager != null) {
                        inputMethodManager.showSoftInput(phoneInput, 0);
                        // keyboardPosX is stored alongside the ratio but not read here.
                        keyboardPosX = posX;
                        keyboardPosRatioY = posRatioY;
                    }
                }
            }
        });
    }

    private void showSoftKeyboardWithText(float posX, float posRatioY, @Nullable String text) {
        runOnUiThread(() -> {
            if (keyboardShowing) {
                hideKeyboard();
            }
            if (editText != null) {
                editText.setVisibility(VISIBLE);
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                boolean requestFocus = editText.requestFocus();
                if (requestFocus) {
                    InputMethodManager inputMethodManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (inputMethodManager != null) {
                        inputMethodManager.showSoftInput(editText, 0);
                        // At density 3 the field moves up 18 px and the render moves up by the
                        // field height plus 36 px, e.g. 141 px for a 105 px field; hideKeyboard
                        // resets both.
                        float mTxtMoveY = defaultSpacing * density;
                        editText.setTranslationY(-mTxtMoveY);
                        getRender().setTranslationY(-(editText.getHeight() + mTxtMoveY * 2));
                        // A null text keeps whatever the field already holds.
                        if (text != null) {
                            editText.setText(text);
                        }
                        keyboardPosX = posX;
                        keyboardPosRatioY = posRatioY;
                    }
                }
            }
        });
    }

    private boolean shouldShowCursor() {
        return alwaysShowCursor || cursorShown;
    }

    /**
     * Combines cursorEnabled with shouldShowCursor; the setters for each of the three flags and
     * for the custom image call it.
     */
    private void updateCursorVisibility() {
        runOnUiThread(() -> {
            if (cursorEnabled) {
                cursorView.setVisibility(shouldShowCursor() ? VISIBLE : GONE);
            } else {
                cursorView.setVisibility(GONE);
            }
        });
    }
}
