/*
 * Turns one touch area into a four-way directional pad for a game controller. Each press or drag
 * is mapped to one of four virtual key codes (10 up, 11 down, 12 left, 13 right), chosen by which
 * diagonal-bounded quarter around the view's centre holds the tracked finger. When that key
 * changes, the child views tagged up, down, left and right get their pressed state updated, the
 * listener is sent a release and then a press, and an optional short vibration fires. Layout
 * editing (drawing, touch, resize, XML save and load) is handed to a LayoutEditableElement, which
 * gets first claim on every touch event.
 */
package com.tencent.start.uicomponent.element;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.start.baselayout.common.EditableElement;
import com.tencent.start.layout.R;
import com.tencent.start.uicomponent.common.GameControllerElement;
import com.tencent.start.uicomponent.common.GameControllerEventListener;
import com.tencent.start.uicomponent.common.LayoutEditableElement;
import com.tencent.start.uicomponent.common.VibrateElement;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlSerializer;

/**
 * 由4个按键合成的方向键。
 * 一般以手柄的方式实现。
 */
public class StartDpadElement extends ConstraintLayout implements GameControllerElement, VibrateElement, EditableElement {

    /**
     * Handles the editing behaviour. It is created in every constructor before init, because init
     * asks it to read its own XML attributes.
     */
    private LayoutEditableElement editableElementDelegate;

    private final String EDIT_TAG = "StartDpadElement";
    private final String EDIT_VER = "1";

    /**
     * Key code currently shown as pressed and reported to the listener, or -1 when none is.
     * onTouchEvent compares each new key against it so that updates and callbacks happen only on a
     * change.
     */
    private int lastDownKey = -1;
    /**
     * Whether a short vibration fires on each new key press. It is set from the dpadVibrateOnPress
     * attribute or by enableVibrate.
     */
    private boolean elementVibrateOnPress = false;
    /**
     * Pointer id of the finger that started the gesture. Later move events look up only this
     * finger, so a second finger elsewhere on the screen does not steer the pad.
     */
    private int pointId = 0;

    public StartDpadElement(Context context) {
        super(context);
        editableElementDelegate = new LayoutEditableElement(this, EDIT_TAG, EDIT_VER);
        init(context, null, 0);
    }

    public StartDpadElement(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        editableElementDelegate = new LayoutEditableElement(this, EDIT_TAG, EDIT_VER);
        init(context, attrs, 0);
    }

    public StartDpadElement(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        editableElementDelegate = new LayoutEditableElement(this, EDIT_TAG, EDIT_VER);
        init(context, attrs, defStyle);
    }

    /**
     * Receives button press and release callbacks. While it is null, key changes only update the
     * child views' pressed state.
     */
    private GameControllerEventListener listener = null;

    /**
     * 构造函数调用后的初始化工作。
     * 配置了默认属性和解析了`attrs`。
     *
     * @param context  显示元素的Context对象。
     * @param attrs    控件xml中的属性集合。
     * @param defStyle Style对应的资源id。
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {
        // Load attributes
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.StartDpadElement, defStyle, 0);

        // The default of false is replaced only when the attribute is actually present in the XML
        // or the style.
        if (a.hasValue(R.styleable.StartDpadElement_dpadVibrateOnPress)) {
            elementVibrateOnPress =
                    a.getBoolean(R.styleable.StartDpadElement_dpadVibrateOnPress,
                            elementVibrateOnPress);
        }

        editableElementDelegate.loadFromAttributes(context, attrs, defStyle);

        a.recycle();
        setClickable(true);
    }

    /**
     * 根据触摸坐标，判断是按键中的哪一个。
     *
     * @param x 触摸横坐标。
     * @param y 触摸纵坐标。
     * @return 哪个按键被按下（10上、11下、12左、13右）。
     */
    private int judgeKeyCode(float x, float y) {
        // sin 45° == cos 45°
        double sin = Math.sin(Math.PI / 4);
        // These are the offsets from the view centre, both scaled by sin 45°. The scaling changes
        // no sign below, so only the direction from the centre matters.
        double judgeX = (x - (getWidth() / 2.0)) * sin;
        double judgeY = (y - (getHeight() / 2.0)) * sin;
        // testX is the sum and testY the difference of the offsets, which rotates the axes by 45°
        // so the diagonals become the borders between keys. Screen y grows downward. Example: a
        // 100x100 view touched at (80, 60) gives offsets 30 and 10, so testX is positive and testY
        // negative, which returns 13 (right).
        double testX = judgeX + judgeY;
        double testY = judgeY - judgeX;
        // A touch exactly on a diagonal counts as non-negative. The exact centre, where both
        // offsets are zero, therefore returns 11.
        if (testX >= 0) {
            if (testY >= 0) {
                return 11;
            } else {
                return 13;
            }
        } else {
            if (testY >= 0) {
                return 12;
            } else {
                return 10;
            }
        }
    }

    /**
     * 设置按键状态。
     *
     * @param keyCode 虚拟按键编码（10上、11下、12左、13右）。
     * @param pressed 按键状态。
     */
    private void setState(int keyCode, boolean pressed) {
        // Buttons are looked up by view tag on every call, so any child layout that tags its
        // arrows this way works. A missing tag just leaves that direction without visual feedback.
        View buttonLeft = findViewWithTag("left");
        View buttonRight = findViewWithTag("right");
        View buttonUp = findViewWithTag("up");
        View buttonDown = findViewWithTag("down");

        switch (keyCode) {
            case 10:
                if (buttonUp != null) {
                    buttonUp.setPressed(pressed);
                }
                break;
            case 11:
                if (buttonDown != null) {
                    buttonDown.setPressed(pressed);
                }
                break;
            case 12:
                if (buttonLeft != null) {
                    buttonLeft.setPressed(pressed);
                }
                break;
            case 13:
                if (buttonRight != null) {
                    buttonRight.setPressed(pressed);
                }
                break;
            // The value -1 lands here, so callers can release lastDownKey without first checking
            // whether a key is down.
            default:
                break;
        }
    }

    /**
     * vibrate 设备震动
     */
    private void vibrate(long milliseconds, int amplitude) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        // 需要VIBRATE Permission.
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // Vibration is skipped silently when no vibrator service is available.
        if (vibrator == null) {
            return;
        }
        // From API 26 the amplitude goes through VibrationEffect, which takes values 1 to 255, so
        // 0 is raised to 1 and anything above 255 is cut to 255. Older devices use only the
        // duration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (amplitude == 0) {
                amplitude = 1;
            }
            if (amplitude > 255) {
                amplitude = 255;
            }
            VibrationEffect e = VibrationEffect.createOneShot(milliseconds, amplitude);
            vibrator.vibrate(e);
        } else {
            vibrator.vibrate(milliseconds);
        }

    }

    @Override
    public boolean applyEdit(final XmlPullParser parser) {
        return editableElementDelegate.applyEdit(parser);
    }

    @Override
    public void beginEdit() {
        editableElementDelegate.beginEdit();
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // The delegate draws first, so the child buttons are painted over whatever it draws.
        editableElementDelegate.onDraw(canvas);
        super.dispatchDraw(canvas);
    }

    @Override
    public void enableVibrate(boolean enable) {
        // This takes effect from the next key change onward.
        elementVibrateOnPress = enable;
    }

    @Override
    public void endEdit() {
        editableElementDelegate.endEdit();
    }

    @Override
    public String getEditId() {
        return editableElementDelegate.getEditId();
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
    public boolean hasModified() {
        return editableElementDelegate.hasModified();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The editing delegate sees each event first. When it consumes the event, the pad does no
        // key handling and only redraws.
        if (editableElementDelegate.onTouchEvent(event)) {
            invalidate();
            return true;
        }

        int action = event.getAction();
        switch (action) {
            case (MotionEvent.ACTION_DOWN) :
                // ACTION_DOWN records the first pointer's id and then falls through into the move
                // handling, so the initial touch already selects and reports a key.
                pointId = event.getPointerId(0);
            case (MotionEvent.ACTION_MOVE) :
                int currentKeyCode = -1;// 按键编码

                // 与多指触控兼容，只有id对应的index才是当前手指。
                int index = event.findPointerIndex(pointId);
                // The tracked finger is absent from this event, so the key state is left
                // unchanged.
                if (index == -1) {
                    break;
                }

                currentKeyCode = judgeKeyCode(event.getX(index), event.getY(index));

                // 如果当前按键发生变化，就要更新状态，并向上层发送消息
                if (currentKeyCode != lastDownKey) {
                    // On a change the old key is released before the new one is pressed, both on
                    // screen and to the listener, so the receiver never sees two directions held
                    // at once. Example: sliding from up to right sends (10, false) and then (13,
                    // true).
                    setState(lastDownKey, false);
                    setState(currentKeyCode, true);
                    if (lastDownKey != -1 && listener != null) {
                        listener.onGameControllerButton(this, lastDownKey, false);
                    }
                    if (currentKeyCode != -1) {
                        if (listener != null) {
                            listener.onGameControllerButton(this, currentKeyCode, true);
                        }
                        if (elementVibrateOnPress) {
                            // API 26及以上会使用振幅参数，无效振幅会被调整。
                            vibrate(16, 50);
                        }
                    }
                    // This is updated last so that the release above still refers to the previous
                    // key.
                    lastDownKey = currentKeyCode;
                }
                break;
            case (MotionEvent.ACTION_CANCEL) :
            case (MotionEvent.ACTION_UP) :
                // 手指离开屏幕，取消按下状态。
                setState(lastDownKey, false);
                // A release is reported only if a key was down. The state is then reset to -1 so
                // the next ACTION_DOWN starts fresh.
                if (lastDownKey != -1 && listener != null) {
                    listener.onGameControllerButton(this, lastDownKey, false);
                }
                lastDownKey = -1;
                break;
            default:
                break;
        }
        // Returning true even for actions that are not handled keeps this view the target of the
        // rest of the gesture, so move and up events keep arriving.
        return true;
    }

    @Override
    public void resize(float factor) {
        editableElementDelegate.resize(factor);
    }

    @Override
    public boolean saveEdit(final XmlSerializer serializer) {
        return editableElementDelegate.saveEdit(serializer);
    }

    @Override
    public void select(boolean selected) {
        editableElementDelegate.select(selected);
    }

    @Override
    public void setEventListener(GameControllerEventListener listener) {
        this.listener = listener;
    }

}
