/*
 * Turns gestures on an on-screen stick into gamepad events. Each constructor calls the superclass
 * and then init, which fills the inherited drawables, geometry percentages and the axis and button
 * codes from styled attributes, then creates the layout and stick edit delegates and lets them
 * read the same attributes. After that, the JoystickGestureElement callbacks forward down, move,
 * staged and up to a GameControllerEventListener. Every callback does nothing until
 * setEventListener has stored a listener.
 */
package com.tencent.start.uicomponent.element;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.tencent.start.layout.R;
import com.tencent.start.uicomponent.common.GameControllerElement;
import com.tencent.start.uicomponent.common.GameControllerEventListener;
import com.tencent.start.uicomponent.common.JoystickGestureElement;
import com.tencent.start.uicomponent.common.LayoutEditableElement;
import com.tencent.start.uicomponent.common.StickEditableElement;

/**
 * Joystick element emulating a gamepad stick. It reports axis movement and
 * button presses through the configured {@link GameControllerEventListener}.
 * Its layout can be edited through the layout and stick edit delegates.
 * @attr ref R.styleable#StartJoystickElement_elementJoystickBackground
 * @attr ref R.styleable#StartJoystickElement_elementJoystickPressedBackground
 * @attr ref R.styleable#StartJoystickElement_elementJoystickStagedBackground
 * @attr ref R.styleable#StartJoystickElement_elementJoystickStickBackground
 * @attr ref R.styleable#StartJoystickElement_elementJoystickStickPressedBackground
 * @attr ref R.styleable#StartJoystickElement_elementJoystickStickStagedBackground
 * @attr ref R.styleable#StartJoystickElement_elementJoystickBackgroundMovable
 * @attr ref R.styleable#StartJoystickElement_elementJoystickBackgroundRadiusPercent
 * @attr ref R.styleable#StartJoystickElement_elementJoystickDeadRadiusPercent
 * @attr ref R.styleable#StartJoystickElement_elementJoystickStickRadiusPercent
 * @attr ref R.styleable#StartJoystickElement_elementJoystickStagedRadiusPercent
 * @attr ref R.styleable#StartJoystickElement_elementJoystickDefaultStickRelativeX
 * @attr ref R.styleable#StartJoystickElement_elementJoystickDefaultStickRelativeY
 * @attr ref R.styleable#StartJoystickElement_elementJoystickStickPressedBtnCode
 * @attr ref R.styleable#StartJoystickElement_elementJoystickStickAxis
 * @attr ref R.styleable#StartJoystickElement_elementJoystickStickStagedBtnCode
 */
public class StartJoystickElement extends JoystickGestureElement implements GameControllerElement {

    /**
     * Passed with EDIT_VER to both edit delegates in init.
     */
    private final String EDIT_TAG = "StartJoystickElement";

    private final String EDIT_VER = "1";

    /**
     * Axis id sent with every onGameControllerAxis call; the StickAxis attribute can override the
     * default.
     */
    private int axis = 16;

    // -1 means no button code is reported
    private int pressedKeyCode = -1;

    /**
     * Like pressedKeyCode, a negative value stops onStickStaged from sending any button event.
     */
    private int stagedKeyCode = -1;

    /**
     * Stays null until setEventListener is called; each callback checks it, so events before that
     * are dropped.
     */
    private GameControllerEventListener listener = null;

    public StartJoystickElement(Context context) {
        super(context);
        // No AttributeSet, so the attribute reads in init keep the field defaults unless a theme
        // default applies.
        init(context, null, 0);
    }

    /**
     * Reads the TypedArray, builds the edit delegates, lets them load their own attributes, and
     * recycles the array only at the end, so no read from it may follow that recycle.
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {
        // Load attributes
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.StartJoystickElement, defStyle, 0);

        // A drawable field is replaced only when its attribute is present, so otherwise the
        // superclass value stays. setCallback(this) makes this view the Drawable.Callback, so
        // invalidations from the drawable redraw this element.
        if (a.hasValue(R.styleable.StartJoystickElement_elementJoystickBackground)) {
            elementBackground = a.getDrawable(R.styleable.StartJoystickElement_elementJoystickBackground);
            elementBackground.setCallback(this);
        }

        if (a.hasValue(R.styleable.StartJoystickElement_elementJoystickPressedBackground)) {
            elementPressedBackground =
                    a.getDrawable(R.styleable.StartJoystickElement_elementJoystickPressedBackground);
            elementPressedBackground.setCallback(this);
        }

        if (a.hasValue(R.styleable.StartJoystickElement_elementJoystickStagedBackground)) {
            elementStagedBackground =
                    a.getDrawable(R.styleable.StartJoystickElement_elementJoystickStagedBackground);
            elementStagedBackground.setCallback(this);
        }

        if (a.hasValue(R.styleable.StartJoystickElement_elementJoystickStickBackground)) {
            elementStickBackground =
                    a.getDrawable(R.styleable.StartJoystickElement_elementJoystickStickBackground);
            elementStickBackground.setCallback(this);
        }

        if (a.hasValue(R.styleable.StartJoystickElement_elementJoystickStickPressedBackground)) {
            elementStickPressedBackground =
                    a.getDrawable(R.styleable.StartJoystickElement_elementJoystickStickPressedBackground);
            elementStickPressedBackground.setCallback(this);
        }

        if (a.hasValue(R.styleable.StartJoystickElement_elementJoystickStickStagedBackground)) {
            elementStickStagedBackground =
                    a.getDrawable(R.styleable.StartJoystickElement_elementJoystickStickStagedBackground);
            elementStickStagedBackground.setCallback(this);
        }

        // Each read passes the field's current value as its default, so a missing attribute keeps
        // the value the superclass set.
        backMovable = a.getBoolean(R.styleable.StartJoystickElement_elementJoystickBackgroundMovable, backMovable);
        backRadiusPercent = a.getFloat(R.styleable.StartJoystickElement_elementJoystickBackgroundRadiusPercent, backRadiusPercent);
        deadRadiusPercent = a.getFloat(R.styleable.StartJoystickElement_elementJoystickDeadRadiusPercent, deadRadiusPercent);
        stickRadiusPercent = a.getFloat(R.styleable.StartJoystickElement_elementJoystickStickRadiusPercent, stickRadiusPercent);
        stagedRadiusPercent = a.getFloat(R.styleable.StartJoystickElement_elementJoystickStagedRadiusPercent, stagedRadiusPercent);
        defaultStickRelativeX = a.getFloat(R.styleable.StartJoystickElement_elementJoystickDefaultStickRelativeX, defaultStickRelativeX);
        defaultStickRelativeY = a.getFloat(R.styleable.StartJoystickElement_elementJoystickDefaultStickRelativeY, defaultStickRelativeY);

        // Keeps -1 when the attribute is absent, which turns off the pressed button event.
        pressedKeyCode = a.getInt(R.styleable.StartJoystickElement_elementJoystickStickPressedBtnCode, pressedKeyCode);
        axis = a.getInt(R.styleable.StartJoystickElement_elementJoystickStickAxis, axis);
        stagedKeyCode = a.getInt(R.styleable.StartJoystickElement_elementJoystickStickStagedBtnCode, stagedKeyCode);

        // The stick delegate gets the backBounds and layoutBound fields as they are at this point.
        // Both delegates must exist before their loadFromAttributes calls below.
        layoutEditableElementDelegate = new LayoutEditableElement(this, EDIT_TAG, EDIT_VER);
        stickEditableElementDelegate = new StickEditableElement(this, backBounds, layoutBound, EDIT_TAG, EDIT_VER);

        layoutEditableElementDelegate.loadFromAttributes(context, attrs, defStyle);
        stickEditableElementDelegate.loadFromAttributes(context, attrs, defStyle);

        a.recycle();
    }

    @Override
    public void onStickDown() {
        // Button-down is sent only for a code of 0 or more.
        if(listener != null && pressedKeyCode >= 0) {
            listener.onGameControllerButton(this, pressedKeyCode, true);
        }
    }

    @Override
    public void onStickMove(int index, double angle, int radius, float dx, float dy) {
        if(listener != null) {
            // Each offset is passed through absLimit with the radius and then divided by the
            // radius. For example, if absLimit leaves dx = 30 unchanged with radius 60, the x
            // value sent is 0.5.
            listener.onGameControllerAxis(this, axis,
                    absLimit(dx, radius) / radius,
                    absLimit(dy, radius) / radius);
        }
    }

    @Override
    public void onStickStaged(boolean staged) {
        if(listener != null && stagedKeyCode >= 0) {
            // Forwards the staged flag as the button state, so entering the staged state presses
            // the key and leaving it releases the key.
            listener.onGameControllerButton(this, stagedKeyCode, staged);
        }
    }

    @Override
    public void onStickUp() {
        if(listener != null) {
            // Sends a centred axis before the button release, so the receiver sees the stick at
            // rest first.
            listener.onGameControllerAxis(this, axis, 0.0f, 0.0f);
        }

        if(listener != null && pressedKeyCode >= 0) {
            listener.onGameControllerButton(this, pressedKeyCode, false);
        }
    }

    @Override
    public void setEventListener(GameControllerEventListener listener) {
        // Replaces any earlier listener; passing null stops all events.
        this.listener = listener;
    }

    public StartJoystickElement(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    /**
     * defStyleAttr reaches both super and obtainStyledAttributes, so a style attribute from the
     * theme can supply defaults for the joystick attributes.
     */
    public StartJoystickElement(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }
}
