/*
 * A button that sends one mouse key, identified by elementKeyCode, to a MouseEventListener. There
 * are two behaviours: a click key sends a press on touch-down and a release on lift or cancel, and
 * a toggle key flips its selected state on each lift and sends that state. Each event carries the
 * configured X/Y position only when both are above zero; otherwise it carries the CURRENT_POS
 * sentinels. Hiding the layout releases a toggle key that is still held. Editing, sizing and
 * drawing are forwarded to the shared editing delegate.
 */
package com.tencent.start.uicomponent.element;

import com.tencent.start.baselayout.common.EditableElement;
import com.tencent.start.layout.R;
import com.tencent.start.uicomponent.common.LayoutChangeAware;
import com.tencent.start.uicomponent.common.LayoutEditableElement;
import com.tencent.start.uicomponent.common.MouseElement;
import com.tencent.start.uicomponent.common.MouseEventListener;

public class StartMouseKeyElement extends androidx.appcompat.widget.AppCompatButton implements MouseElement, LayoutChangeAware, EditableElement {
    /**
     * Sentinel coordinates sent in place of a position. They are also the defaults for
     * elementPosX/Y, so without position attributes every event carries (-1, -1).
     */
    public static final int CURRENT_POS_X = -1;
    public static final int CURRENT_POS_Y = -1;

    /**
     * Values of the mouseKeyType attribute; with any other value, onTouchEvent() consumes touches
     * without sending anything.
     */
    public static final int KEY_CLICK = 1;
    public static final int KEY_TOGGLE = 2;
    private final String EDIT_TAG = "StartMouseKeyElement";
    private final String EDIT_VER = "1";

    private final LayoutEditableElement editableElementDelegate;
    private int elementKeyType = KEY_CLICK;
    /**
     * Remains 0 when the mouseKeyCode attribute is absent; it is passed unchanged to the listener.
     */
    private int elementKeyCode;
    /**
     * Used only when both X and Y are above zero. For example, (0, 200) falls back to (-1, -1) for
     * both coordinates.
     */
    private float elementPosX = CURRENT_POS_X;
    private float elementPosY = CURRENT_POS_Y;

    private MouseEventListener listener = null;

    public StartMouseKeyElement(android.content.Context context) {
        super(context);
        editableElementDelegate = new LayoutEditableElement(this, EDIT_TAG, EDIT_VER);
        init(context, null, 0);
    }

    public StartMouseKeyElement(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
        editableElementDelegate = new LayoutEditableElement(this, EDIT_TAG, EDIT_VER);
        init(context, attrs, 0);
    }

    public StartMouseKeyElement(android.content.Context context, android.util.AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        editableElementDelegate = new LayoutEditableElement(this, EDIT_TAG, EDIT_VER);
        init(context, attrs, defStyle);
    }

    private void init(android.content.Context context, android.util.AttributeSet attrs, int defStyle) {
        android.content.res.TypedArray a = getContext().obtainStyledAttributes(
                attrs,
                R.styleable.StartMouseKeyElement,
                defStyle, 0
        );

        if(a.hasValue(R.styleable.StartMouseKeyElement_mouseKeyType)){
            elementKeyType = a.getInt(R.styleable.StartMouseKeyElement_mouseKeyType, elementKeyType);
        }
        if(a.hasValue(R.styleable.StartMouseKeyElement_mouseKeyCode)){
            elementKeyCode = a.getInt(R.styleable.StartMouseKeyElement_mouseKeyCode, KEY_CLICK);
        }
        if(a.hasValue(R.styleable.StartMouseKeyElement_mousePosX)){
            elementPosX = a.getFloat(R.styleable.StartMouseKeyElement_mousePosX, elementPosX);
        }
        if(a.hasValue(R.styleable.StartMouseKeyElement_mousePosY)){
            elementPosY = a.getFloat(R.styleable.StartMouseKeyElement_mousePosY, elementPosY);
        }

        // The delegate reads the same AttributeSet itself, separately from the TypedArray recycled
        // next.
        editableElementDelegate.loadFromAttributes(context, attrs, defStyle);
        a.recycle();
    }

    public int getElementKeyCode() {
        return elementKeyCode;
    }

    public void setElementKeyCode(int elementKeyCode) {
        this.elementKeyCode = elementKeyCode;
    }

    public float getElementPosX() {
        return elementPosX;
    }

    public void setElementPosX(float elementPosX) {
        this.elementPosX = elementPosX;
    }

    public float getElementPosY() {
        return elementPosY;
    }

    public void setElementPosY(float elementPosY) {
        this.elementPosY = elementPosY;
    }

    @Override
    public void setEventListener(MouseEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void onLayoutShow() {

    }

    @Override
    public void onLayoutHide() {
        toggleReset();
    }

    /**
     * Applies only to toggle keys that are currently selected. The release it sends always uses
     * (-1, -1), even when a position is configured.
     */
    private void toggleReset(){
        if(elementKeyType != KEY_TOGGLE) return;
        if(isSelected()){
            setPressed(false);
            setSelected(false);
            if(listener != null) listener.onMouseKey(this, getElementKeyCode(), CURRENT_POS_X, CURRENT_POS_Y, false);
        }
    }

    @Override
    public boolean applyEdit(org.xmlpull.v1.XmlPullParser parser) {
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
    public void onDraw(android.graphics.Canvas canvas) {
        editableElementDelegate.onDraw(canvas);
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(android.view.MotionEvent event) {
        // While the delegate consumes events (during editing), no mouse key events are sent.
        if (editableElementDelegate.onTouchEvent(event)) {
            invalidate();
            return true;
        }
        boolean isSelected = false;
        // The raw getAction() value is compared, so only the plain DOWN, UP and CANCEL codes
        // match; MOVE and pointer actions fall through.
        int index = event.getAction();
        if(elementKeyType == KEY_CLICK){
            switch (index) {
                case android.view.MotionEvent.ACTION_DOWN:
                    setPressed(true);
                    if(listener != null){
                        // Example: position (300, 150) → onMouseKey(code, 300, 150, true);
                        // position (-1, 150) → onMouseKey(code, -1, -1, true).
                        if(getElementPosX() > 0 && getElementPosY() > 0){
                            listener.onMouseKey(this, getElementKeyCode(), getElementPosX(), getElementPosY(), true);
                        }else{
                            listener.onMouseKey(this, getElementKeyCode(), CURRENT_POS_X, CURRENT_POS_Y, true);
                        }
                    }
                    break;
                case android.view.MotionEvent.ACTION_UP:
                // CANCEL is treated like UP, so an interrupted gesture still sends a release for
                // the pressed key.
                case android.view.MotionEvent.ACTION_CANCEL:
                    setPressed(false);
                    if(listener != null) {
                        if(getElementPosX() > 0 && getElementPosY() > 0){
                            listener.onMouseKey(this, getElementKeyCode(), getElementPosX(), getElementPosY(), false);
                        }else{
                            listener.onMouseKey(this, getElementKeyCode(), CURRENT_POS_X, CURRENT_POS_Y, false);
                        }
                    }
                    break;
            }
            // Only click keys call performClick(), once per lift, after the release has been sent.
            if (index == android.view.MotionEvent.ACTION_UP) {
                performClick();
            }
        }else if(elementKeyType == KEY_TOGGLE){
            switch (index) {
                case android.view.MotionEvent.ACTION_DOWN:
                    setPressed(true);
                    break;
                case android.view.MotionEvent.ACTION_CANCEL:
                    setPressed(false);
                    break;
                case android.view.MotionEvent.ACTION_UP:
                    setPressed(false);
                    // Example: unselected, lift finger → selected becomes true and the listener
                    // gets (code, x, y, true); the next lift sends false.
                    isSelected = !isSelected();
                    setSelected(isSelected);
                    if(listener != null) {
                        if(getElementPosX() > 0 && getElementPosY() > 0){
                            listener.onMouseKey(this, getElementKeyCode(), getElementPosX(), getElementPosY(), isSelected);
                        }else{
                            listener.onMouseKey(this, getElementKeyCode(), CURRENT_POS_X, CURRENT_POS_Y, isSelected);
                        }
                    }
                    break;
            }
        }
        // Every event is consumed so that this view receives the whole gesture up to its UP or
        // CANCEL.
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public void resize(float size) {
        editableElementDelegate.resize(size);
    }

    @Override
    public boolean saveEdit(org.xmlpull.v1.XmlSerializer xmlSerializer) {
        return editableElementDelegate.saveEdit(xmlSerializer);
    }

    @Override
    public void select(boolean isSelected) {
        editableElementDelegate.select(isSelected);
    }
}
