/*
 * Turns a joystick-style drag into an eight-way directional pad. The superclass's stick callbacks
 * report an angle, which is bucketed into one of eight 45-degree sectors, and each sector holds
 * one or two of four directions (right, down, left, up). Presses and releases go to one registered
 * listener, either as key codes or as hotkey indexes, depending on the attributes read in init.
 * lastQuadrant links onStickMove and onStickUp: a move emits only the directions that changed
 * since the last sector, and stick-up releases whatever that sector held.
 */
package com.tencent.start.uicomponent.element;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.annotation.Nullable;

import com.tencent.start.common.utils.StartLog;
import com.tencent.start.layout.R;
import com.tencent.start.uicomponent.common.JoystickGestureElement;
import com.tencent.start.uicomponent.common.LayoutEditableElement;
import com.tencent.start.uicomponent.common.StickEditableElement;

public class StartArrow8Element extends JoystickGestureElement {

    private final String EDIT_TAG = "StartArrow8Element";
    private final String EDIT_VER = "1";

    public interface StartArrow8EventListener {
        void onArrow8Key(StartArrow8Element element, int keyCode, boolean pressed);

        void onArrow8HotkeyIndex(StartArrow8Element element, int hotkeyIndex, boolean pressed);

        void onArrow8Staged(StartArrow8Element element, boolean pressed);
    }

    private boolean keyCodeMode = true;
    /**
     * Column i of every keyFlags row maps to entry i here, so the order right, down, left, up must
     * match the flag table.
     */
    private final int[] keyCode = new int[] {
            KeyEvent.KEYCODE_DPAD_RIGHT,
            KeyEvent.KEYCODE_DPAD_DOWN,
            KeyEvent.KEYCODE_DPAD_LEFT,
            KeyEvent.KEYCODE_DPAD_UP};
    /**
     * Only used when keyCodeMode is false; the -1 defaults are sent as-is unless the hotkey
     * attribute overrides them.
     */
    private final int[] hotkeyIndex = new int[] {-1, -1, -1, -1};
    /**
     * Extra key sent alongside staged events; a negative value means none is sent.
     */
    private int stagedKeyCode = -1;
    /**
     * 摇杆偏向方向， -1 代表未偏向
     */
    private int lastQuadrant = -1;
    // 8个象限的方向键状态记录
    private final byte[][] keyFlags = new byte[][] {
            new byte[] {1, 0, 0, 0}, // R
            new byte[] {1, 1, 0, 0}, // RD
            new byte[] {0, 1, 0, 0}, // D
            new byte[] {0, 1, 1, 0}, // DL
            new byte[] {0, 0, 1, 0}, // L
            new byte[] {0, 0, 1, 1}, // LU
            new byte[] {0, 0, 0, 1}, // U
            new byte[] {1, 0, 0, 1} // UR
    };
    private StartArrow8EventListener listener = null;

    public StartArrow8Element(Context context) {
        super(context);
        init(context, null, 0);
    }

    public StartArrow8Element(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public StartArrow8Element(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    /**
     * Reads the custom attributes over the superclass defaults. If both key-code and hotkey-index
     * lists are set, the hotkey list is read second, so hotkey mode wins. The editable-element
     * delegates are built only after the fields they receive are set up.
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {
        // Load attributes
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.StartArrow8Element, defStyle, 0);
        backMovable = a.getBoolean(
                R.styleable.StartArrow8Element_arrow8BackgroundMovable, backMovable);

        backRadiusPercent = a.getFloat(
                R.styleable.StartArrow8Element_arrow8BackgroundRadiusPercent, backRadiusPercent);

        defaultStickRelativeX = a.getFloat(
                R.styleable.StartArrow8Element_arrow8DefaultStickRelativeX, defaultStickRelativeX);

        defaultStickRelativeY = a.getFloat(
                R.styleable.StartArrow8Element_arrow8DefaultStickRelativeY, defaultStickRelativeY);

        if (a.hasValue(R.styleable.StartArrow8Element_arrow8Background)) {
            elementBackground = a.getDrawable(
                    R.styleable.StartArrow8Element_arrow8Background);
            elementBackground.setCallback(this);
        }
        if (a.hasValue(R.styleable.StartArrow8Element_arrow8PressedBackground)) {
            elementPressedBackground = a.getDrawable(
                    R.styleable.StartArrow8Element_arrow8PressedBackground);
            elementPressedBackground.setCallback(this);
        }
        if (a.hasValue(R.styleable.StartArrow8Element_arrow8StagedBackground)) {
            elementStagedBackground = a.getDrawable(
                    R.styleable.StartArrow8Element_arrow8StagedBackground);
            elementStagedBackground.setCallback(this);
        }
        if (a.hasValue(R.styleable.StartArrow8Element_arrow8StickBackground)) {
            elementStickBackground = a.getDrawable(
                    R.styleable.StartArrow8Element_arrow8StickBackground);
            elementStickBackground.setCallback(this);
        }
        if (a.hasValue(R.styleable.StartArrow8Element_arrow8StickPressedBackground)) {
            elementStickPressedBackground = a.getDrawable(
                    R.styleable.StartArrow8Element_arrow8StickPressedBackground);
            elementStickPressedBackground.setCallback(this);
        }
        if (a.hasValue(R.styleable.StartArrow8Element_arrow8StickStagedBackground)) {
            elementStickStagedBackground = a.getDrawable(
                    R.styleable.StartArrow8Element_arrow8StickStagedBackground);
            elementStickStagedBackground.setCallback(this);
        }

        deadRadiusPercent = a.getFloat(
                R.styleable.StartArrow8Element_arrow8DeadRadiusPercent, deadRadiusPercent);

        stickRadiusPercent = a.getFloat(
                R.styleable.StartArrow8Element_arrow8StickRadiusPercent, stickRadiusPercent);

        stagedRadiusPercent = a.getFloat(
                R.styleable.StartArrow8Element_arrow8StagedRadiusPercent, stagedRadiusPercent);

        String tmp = a.getString(R.styleable.StartArrow8Element_arrow8KeyCodes);
        if (null != tmp) {
            parserParams(keyCode, tmp);
            keyCodeMode = true;
        }

        tmp = a.getString(R.styleable.StartArrow8Element_arrow8HotkeyIndexes);
        if (null != tmp) {
            parserParams(hotkeyIndex, tmp);
            keyCodeMode = false;
        }

        stagedKeyCode = a.getInt(R.styleable.StartArrow8Element_arrow8StagedKeyCode, stagedKeyCode);

        layoutEditableElementDelegate = new LayoutEditableElement(this, EDIT_TAG, EDIT_VER);
        stickEditableElementDelegate = new StickEditableElement(this, backBounds, layoutBound, EDIT_TAG, EDIT_VER);

        layoutEditableElementDelegate.loadFromAttributes(context, attrs, defStyle);
        stickEditableElementDelegate.loadFromAttributes(context, attrs, defStyle);

        a.recycle();
    }

    /**
     * Fills params in place from a comma list such as "22, 20,21,19", trimming each entry. A
     * shorter list leaves the remaining defaults untouched. More than four entries throw
     * ArrayIndexOutOfBoundsException, and a non-number throws NumberFormatException.
     */
    private void parserParams(int[] params, String value) {
        int offset = 0;
        int index = 0;
        while (true) {
            int last = offset;
            offset = value.indexOf(',', offset);
            if (offset == -1) {
                params[index] = Integer.parseInt(value.substring(last).trim());
                break;
            } else {
                params[index] = Integer.parseInt(value.substring(last, offset).trim());
                offset += 1;
                index += 1;
            }
        }
    }

    public int[] getHotkeyIndex() {
        return hotkeyIndex;
    }

    public int[] getKeyCode() {
        return keyCode;
    }

    /**
     * Returns the live flag row of the current sector, not a copy, or null while the stick is
     * centred.
     */
    public byte[] getKeyFlag() {
        if (lastQuadrant != -1) {
            return keyFlags[lastQuadrant];
        }

        return null;
    }

    public boolean isKeyCodeMode() {
        return keyCodeMode;
    }

    /**
     * No key is sent on touch-down; the first press goes out when onStickMove reports a sector.
     */
    @Override
    public void onStickDown() {

    }

    /**
     * Releases every direction the last sector held and resets lastQuadrant to -1, so the next
     * move counts as a first press. Nothing happens without a listener.
     */
    @Override
    public void onStickUp() {
        if (listener != null) {
            if (lastQuadrant != -1) {
                byte[] flags = keyFlags[lastQuadrant];
                for (int i = 0; i < flags.length; i++) {
                    if (flags[i] == 1) {
                        if (keyCodeMode) {
                            listener.onArrow8Key(this, keyCode[i], false);
                        } else {
                            listener.onArrow8HotkeyIndex(this, hotkeyIndex[i], false);
                        }
                    }
                }
                // UP
                lastQuadrant = -1;
            }
        }

    }

    /**
     * The value passed as distance is treated as an angle in radians and converted to degrees.
     */
    @Override
    public void onStickMove(int pointId, double distance, int backRadius, float nowRelativeX, float nowRelativeY) {
        // 获取角度
        // 0度为正向右，顺时针增加。-22.5~22.5为第0块象限，之后每45度为一次象限切换
        float angle = (float) Math.toDegrees(distance);
        // Negative angles are shifted to 0..360, then 22.5 is added so each sector is centred on
        // its axis. For example, -30 gives 330, then 352.5, which is sector 7 (UR), and 10 gives
        // 32.5, which is sector 0 (R).
        float degree = (angle < 0.0F ? angle + 360.0F : angle) + 22.5F;
        // Angles from 337.5 up reach 360 or more and would yield sector 8, which is outside
        // keyFlags. Wrapping sends them back to sector 0 (R).
        if (degree >= 360.0F) {
            degree -= 360.0F;
        }
        int quadrant = (int) degree / 45;
        StartLog.d(EDIT_TAG, "angle: " + Math.toDegrees(distance) + " degree: " + degree + " quadrant: " + quadrant);
        // Without a listener, lastQuadrant is never set, so sector tracking starts fresh once a
        // listener is attached.
        if (listener != null) {
            if (lastQuadrant == -1) {
                // 首次偏向，按下当前象限对应的方向键
                byte[] flags = keyFlags[quadrant];
                for (int i = 0; i < flags.length; i++) {
                    if (flags[i] == 1) {
                        if (keyCodeMode) {
                            listener.onArrow8Key(this, keyCode[i], true);
                        } else {
                            listener.onArrow8HotkeyIndex(this, hotkeyIndex[i], true);
                        }
                    }
                }

                lastQuadrant = quadrant;
            } else if (quadrant != lastQuadrant) {
                // 象限切换，针对每个象限进行升降判断，抬起上一个象限，按下当前象限
                byte[] lastFlags = keyFlags[lastQuadrant];
                byte[] nowFlags = keyFlags[quadrant];
                // Only changed directions emit events. Moving from RD {1,1,0,0} to D {0,1,0,0}
                // releases right only, while down stays held with no repeat press.
                for (int i = 0; i < lastFlags.length; i++) {
                    if (lastFlags[i] != nowFlags[i]) {
                        if (keyCodeMode) {
                            listener.onArrow8Key(this, keyCode[i], nowFlags[i] == 1);
                        } else {
                            listener.onArrow8HotkeyIndex(this, hotkeyIndex[i], nowFlags[i] == 1);
                        }
                    }
                }

                lastQuadrant = quadrant;
            }
        }
    }

    /**
     * The staged callback always fires first. The optional staged key is then pressed or released
     * with the same flag.
     */
    @Override
    public void onStickStaged(boolean igniting) {
        if (listener != null) {
            listener.onArrow8Staged(this, igniting);

            if (stagedKeyCode >= 0) {
                listener.onArrow8Key(this, stagedKeyCode, igniting);
            }
        }
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one, and null silences all
     * events.
     */
    public void setEventListener(StartArrow8EventListener listener) {
        this.listener = listener;
    }
}
