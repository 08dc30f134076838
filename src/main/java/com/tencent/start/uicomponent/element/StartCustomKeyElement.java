/*
 * Shows an on-screen custom key that reports the press state or the toggled state of an integer
 * key code to a CustomKeyEventListener. A touch goes first to the layout-editing delegate.
 * Otherwise, key type 1 reports true on DOWN and false on UP or CANCEL. Key type 2 flips its
 * selection on UP and reports the new state. A latched key is released with a false report when
 * the layout hides, and also when the view or an ancestor becomes invisible or gone if
 * customResetWhenInvisible is set. Reports go out whenever a listener is set, whatever the key
 * code.
 */
package com.tencent.start.uicomponent.element;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import com.tencent.start.baselayout.common.EditableElement;
import com.tencent.start.layout.R;
import com.tencent.start.uicomponent.common.CustomElement;
import com.tencent.start.uicomponent.common.CustomKeyEventListener;
import com.tencent.start.uicomponent.common.LayoutChangeAware;
import com.tencent.start.uicomponent.common.LayoutEditableElement;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlSerializer;

public class StartCustomKeyElement extends AppCompatButton implements CustomElement, EditableElement, LayoutChangeAware {
    /**
     * Of these constants, only the key types 1 and 2 change behavior in onTouchEvent and
     * toggleReset. Any other type consumes touches without reporting.
     */
    public static final int KEY_ASSIST = 7;
    public static final int KEY_CLICK = 1;
    public static final int KEY_CLICK_POS = 4;
    public static final int KEY_CORRECTION = 8;
    public static final int KEY_HIDE_STICK = 5;
    public static final int KEY_L_JOYSTICK_LEFT = 12;
    public static final int KEY_L_JOYSTICK_RIGHT = 13;
    public static final int KEY_MOUSE_L_HOLD = 9;
    public static final int KEY_MOUSE_MODE_MOUSE = 11;
    public static final int KEY_MOUSE_MODE_TOUCH = 10;
    public static final int KEY_SIGNAL_MOUSE_R = 0;
    public static final int KEY_SIGNAL_MOUSE_SCROLL = 3;
    public static final int KEY_SWITCH = 6;
    public static final int KEY_TOGGLE = 2;
    public static final int KEY_USER_DEFINE = 999;
    public static final int KEY_ZOOM = 1;
    private final String EDIT_TAG;
    private final String EDIT_VER;
    /**
     * There is no explicit default, so the code stays 0 when the customKeyCode attribute is
     * absent.
     */
    private int elementKeyCode;
    private int elementKeyType;
    /**
     * This flag controls whether onVisibilityChanged releases a latched key. onLayoutHide ignores
     * it.
     */
    private boolean elementResetWhenInvisible;
    private CustomKeyEventListener listener;
    private final LayoutEditableElement editableElementDelegate;

    public StartCustomKeyElement(Context context) {
        super(context);
        this.EDIT_TAG = "StartCustomKeyElement";
        this.EDIT_VER = "1";
        this.elementKeyType = 1;
        this.elementResetWhenInvisible = false;
        this.listener = null;
        // The delegate is built before init, because init loads its attributes.
        this.editableElementDelegate = new LayoutEditableElement(this, "StartCustomKeyElement", "1");
        init(context, null, 0);
    }

    public StartCustomKeyElement(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.EDIT_TAG = "StartCustomKeyElement";
        this.EDIT_VER = "1";
        this.elementKeyType = 1;
        this.elementResetWhenInvisible = false;
        this.listener = null;
        this.editableElementDelegate = new LayoutEditableElement(this, "StartCustomKeyElement", "1");
        init(context, attrs, 0);
    }

    public StartCustomKeyElement(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.EDIT_TAG = "StartCustomKeyElement";
        this.EDIT_VER = "1";
        this.elementKeyType = 1;
        this.elementResetWhenInvisible = false;
        this.listener = null;
        this.editableElementDelegate = new LayoutEditableElement(this, "StartCustomKeyElement", "1");
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.StartCustomKeyElement, defStyleAttr, 0);
        if (a.hasValue(R.styleable.StartCustomKeyElement_customKeyType)) {
            // The current value is the fallback, so a missing attribute keeps the key as a click
            // key.
            this.elementKeyType = a.getInt(R.styleable.StartCustomKeyElement_customKeyType, this.elementKeyType);
        }
        if (a.hasValue(R.styleable.StartCustomKeyElement_customKeyCode)) {
            this.elementKeyCode = a.getInt(R.styleable.StartCustomKeyElement_customKeyCode, -1);
        }
        if (a.hasValue(R.styleable.StartCustomKeyElement_customResetWhenInvisible)) {
            this.elementResetWhenInvisible = a.getBoolean(R.styleable.StartCustomKeyElement_customResetWhenInvisible, this.elementResetWhenInvisible);
        }
        // The delegate reads its own attributes from the same set before the TypedArray is
        // recycled.
        this.editableElementDelegate.loadFromAttributes(context, attrs, defStyleAttr);
        a.recycle();
    }

    public int getElementKeyCode() {
        return this.elementKeyCode;
    }

    /**
     * Only the stored code changes, with no label update. The next report carries the new code.
     */
    public void setElementKeyCode(int elementKeyCode) {
        this.elementKeyCode = elementKeyCode;
    }

    @Override
    public void setEventListener(CustomKeyEventListener listener) {
        this.listener = listener;
    }

    /**
     * This releases a selected toggle key and sends false, which pairs with its earlier true
     * report. A click key or an unselected key is left unchanged.
     */
    private void toggleReset() {
        if (this.elementKeyType == 2 && isSelected()) {
            setPressed(false);
            setSelected(false);
            CustomKeyEventListener customKeyEventListener = this.listener;
            if (customKeyEventListener != null) {
                customKeyEventListener.onCustomKey(this, getElementKeyCode(), false);
            }
        }
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // The reset happens only when customResetWhenInvisible is set. changedView may be an
        // ancestor, so hiding a parent also resets.
        if (!this.elementResetWhenInvisible) {
            return;
        }
        // VISIBLE is ignored, so showing the key again does not restore the latched state.
        if (visibility == View.INVISIBLE || visibility == View.GONE) {
            toggleReset();
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public void onDraw(Canvas canvas) {
        this.editableElementDelegate.onDraw(canvas);
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // An editing touch is consumed here and redraws the overlay, so no key report is sent
        // during editing.
        if (this.editableElementDelegate.onTouchEvent(event)) {
            invalidate();
            return true;
        }
        int action = event.getActionMasked();
        if (this.elementKeyType == 1) {
            if (action == MotionEvent.ACTION_DOWN) {
                setPressed(true);
                CustomKeyEventListener customKeyEventListener = this.listener;
                if (customKeyEventListener != null) {
                    customKeyEventListener.onCustomKey(this, getElementKeyCode(), true);
                }
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                setPressed(false);
                CustomKeyEventListener customKeyEventListener = this.listener;
                if (customKeyEventListener != null) {
                    customKeyEventListener.onCustomKey(this, getElementKeyCode(), false);
                }
            }
            // performClick runs only on UP, after the release report. A cancelled touch does not
            // count as a click.
            if (action == MotionEvent.ACTION_UP) {
                performClick();
            }
        } else if (this.elementKeyType == 2) {
            // Toggle: DOWN only shows the pressed look. UP flips selection and reports the new
            // state. CANCEL only clears the pressed look.
            if (action == MotionEvent.ACTION_DOWN) {
                setPressed(true);
            } else if (action == MotionEvent.ACTION_UP) {
                // The pressed look is cleared before selection flips, so a latched key shows only
                // its selected state.
                setPressed(false);
                boolean toggleState = !isSelected();
                setSelected(toggleState);
                CustomKeyEventListener customKeyEventListener = this.listener;
                if (customKeyEventListener != null) {
                    customKeyEventListener.onCustomKey(this, getElementKeyCode(), toggleState);
                }
            } else if (action == MotionEvent.ACTION_CANCEL) {
                setPressed(false);
            }
        }
        // Every touch is consumed, including those on key types that take no action.
        return true;
    }

    @Override
    public void onLayoutShow() {
    }

    @Override
    public void onLayoutHide() {
        // This runs regardless of customResetWhenInvisible. toggleReset itself limits the reset to
        // a selected toggle key.
        toggleReset();
    }

    /**
     * The editing members below forward unchanged to the shared LayoutEditableElement, which holds
     * the size and edit state.
     */
    @Override
    public void select(boolean select) {
        this.editableElementDelegate.select(select);
    }

    @Override
    public float getMaxSize() {
        return this.editableElementDelegate.getMaxSize();
    }

    @Override
    public float getMinSize() {
        return this.editableElementDelegate.getMinSize();
    }

    @Override
    public float getSize() {
        return this.editableElementDelegate.getSize();
    }

    @Override
    public void resize(float s) {
        this.editableElementDelegate.resize(s);
    }

    @Override
    public boolean saveEdit(XmlSerializer out) {
        return this.editableElementDelegate.saveEdit(out);
    }

    @Override
    public boolean applyEdit(XmlPullParser parser) {
        return this.editableElementDelegate.applyEdit(parser);
    }

    @Override
    public void beginEdit() {
        this.editableElementDelegate.beginEdit();
    }

    @Override
    public void endEdit() {
        this.editableElementDelegate.endEdit();
    }

    @Override
    public boolean hasModified() {
        return this.editableElementDelegate.hasModified();
    }

    @Override
    public String getEditId() {
        return this.editableElementDelegate.getEditId();
    }
}
