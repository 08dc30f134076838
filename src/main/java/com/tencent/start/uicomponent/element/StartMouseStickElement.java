/*
 * Turns joystick gestures into mouse events: the superclass tracks the stick and calls back
 * onStickMove, onStickDown and onStickUp, and this class forwards them to a single registered
 * StartMouseStickListener, scaling each move by a sensitivity factor. At construction, init reads
 * XML attributes into the inherited stick geometry and drawable fields. It then builds the layout
 * and stick edit delegates after those fields are set, handing the stick delegate the inherited
 * backBounds and layoutBound. Without a listener every event is dropped.
 */
package com.tencent.start.uicomponent.element;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.tencent.start.baselayout.common.AdjustableElement;
import com.tencent.start.layout.R;
import com.tencent.start.uicomponent.common.JoystickGestureElement;
import com.tencent.start.uicomponent.common.LayoutEditableElement;
import com.tencent.start.uicomponent.common.StickEditableElement;

public class StartMouseStickElement extends JoystickGestureElement implements AdjustableElement {

    /**
     * Receives the stick output; move values are signed fractions of the stick radius scaled by
     * the factor, and down and up always carry button 1 from this class.
     */
    public interface StartMouseStickListener {
        void onMouseStickMove(StartMouseStickElement element, float percentageX, float percentageY);
        void onMouseStickDown(StartMouseStickElement element, int button);
        void onMouseStickUp(StartMouseStickElement element, int button);
    }

    private final String EDIT_TAG = "StartMouseStickElement";
    private final String EDIT_VER = "1";

    /**
     * Multiplier applied to every reported move fraction; it defaults to 0.8, may be replaced by
     * the mouseStickFactor attribute in init or by setFactor later, and is read anew on each move.
     */
    private float factor = 0.8f;
    private StartMouseStickListener listener = null;

    public StartMouseStickElement(Context context) {
        super(context);
        init(context, null, 0);
    }

    public StartMouseStickElement(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public StartMouseStickElement(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        // Each plain attribute falls back to the field's current value, so an absent attribute
        // keeps the superclass default.
        TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.StartMouseStickElement, defStyle, 0);
        backMovable = attributes.getBoolean(R.styleable.StartMouseStickElement_mouseStickBackgroundMovable, backMovable);
        backRadiusPercent = attributes.getFloat(R.styleable.StartMouseStickElement_mouseStickBackgroundRadiusPercent, backRadiusPercent);
        defaultStickRelativeX = attributes.getFloat(R.styleable.StartMouseStickElement_mouseStickDefaultStickRelativeX, defaultStickRelativeX);
        defaultStickRelativeY = attributes.getFloat(R.styleable.StartMouseStickElement_mouseStickDefaultStickRelativeY, defaultStickRelativeY);

        int styleableEntryId = R.styleable.StartMouseStickElement_mouseStickBackground;
        if (attributes.hasValue(styleableEntryId)) {
            elementBackground = attributes.getDrawable(styleableEntryId);
            // Registering this view as the drawable's callback lets the drawable ask the view to
            // redraw itself, as animated or state-changing drawables do.
            elementBackground.setCallback(this);
        }

        styleableEntryId = R.styleable.StartMouseStickElement_mouseStickPressedBackground;
        if (attributes.hasValue(styleableEntryId)) {
            elementPressedBackground = attributes.getDrawable(styleableEntryId);
            elementPressedBackground.setCallback(this);
        }

        styleableEntryId = R.styleable.StartMouseStickElement_mouseStickStagedBackground;
        if (attributes.hasValue(styleableEntryId)) {
            elementStagedBackground = attributes.getDrawable(styleableEntryId);
            elementStagedBackground.setCallback(this);
        }

        styleableEntryId = R.styleable.StartMouseStickElement_mouseStickStickBackground;
        if (attributes.hasValue(styleableEntryId)) {
            elementStickBackground = attributes.getDrawable(styleableEntryId);
            elementStickBackground.setCallback(this);
        }

        styleableEntryId = R.styleable.StartMouseStickElement_mouseStickStickPressedBackground;
        if (attributes.hasValue(styleableEntryId)) {
            elementStickPressedBackground = attributes.getDrawable(styleableEntryId);
            elementStickPressedBackground.setCallback(this);
        }

        styleableEntryId = R.styleable.StartMouseStickElement_mouseStickStickStagedBackground;
        if (attributes.hasValue(styleableEntryId)) {
            elementStickStagedBackground = attributes.getDrawable(styleableEntryId);
            elementStickStagedBackground.setCallback(this);
        }

        deadRadiusPercent = attributes.getFloat(R.styleable.StartMouseStickElement_mouseStickDeadRadiusPercent, deadRadiusPercent);
        stickRadiusPercent = attributes.getFloat(R.styleable.StartMouseStickElement_mouseStickStickRadiusPercent, stickRadiusPercent);
        stagedRadiusPercent = attributes.getFloat(R.styleable.StartMouseStickElement_mouseStickStagedRadiusPercent, stagedRadiusPercent);
        factor = attributes.getFloat(R.styleable.StartMouseStickElement_mouseStickFactor, factor);
        // Recycled before the delegates run; they are given attrs and read them on their own.
        attributes.recycle();

        layoutEditableElementDelegate =
                new LayoutEditableElement(this, EDIT_TAG, EDIT_VER);
        // Both delegates are given the same tag and version, and the stick delegate also receives
        // the inherited backBounds and layoutBound objects.
        stickEditableElementDelegate =
                new StickEditableElement(this, backBounds, layoutBound, EDIT_TAG, EDIT_VER);
        layoutEditableElementDelegate.loadFromAttributes(context, attrs, defStyle);
        stickEditableElementDelegate.loadFromAttributes(context, attrs, defStyle);
    }

    @Override
    public void setFactor(float factor) {
        this.factor = factor;
    }

    public void setEventListener(StartMouseStickListener listener) {
        this.listener = listener;
    }
    @Override
    public void onStickMove(int direction, double angle, int radius, float offsetX, float offsetY) {
        if (listener != null) {
            listener.onMouseStickMove(this, factor * absLimit(offsetX, radius) / radius, factor * absLimit(offsetY, radius) / radius);
        }
    }

    @Override
    public void onStickStaged(boolean staged) { /* Not implemented */ }

    @Override
    public void onStickDown() {
        if (listener != null) {
            listener.onMouseStickDown(this, 1);
        }
    }

    @Override
    public void onStickUp() {
        if (listener != null) {
            listener.onMouseStickUp(this, 1);
        }
    }
}
