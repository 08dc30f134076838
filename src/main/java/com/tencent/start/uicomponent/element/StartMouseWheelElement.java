/*
 * A button that sends one mouse-wheel event, with a fixed scroll value from XML, each time a touch
 * goes down on it, while also acting as a layout-editable element. Every touch goes first to a
 * LayoutEditableElement delegate, and the wheel and pressed-state logic runs only if the delegate
 * declines it. All EditableElement methods and part of drawing are forwarded to the same delegate,
 * and the hover coordinates are only stored here for callers to read and change.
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
import com.tencent.start.uicomponent.common.LayoutChangeAware;
import com.tencent.start.uicomponent.common.LayoutEditableElement;
import com.tencent.start.uicomponent.common.MouseElement;
import com.tencent.start.uicomponent.common.MouseEventListener;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlSerializer;

public class StartMouseWheelElement extends AppCompatButton implements MouseElement, EditableElement, LayoutChangeAware {
    private final String EDIT_TAG = "StartMouseWheelElement";
    private final String EDIT_VER = "1";

    /**
     * -1 is the value both hover coordinates keep when no attribute sets them.
     */
    public static final int CURRENT_POS_X = -1;
    public static final int CURRENT_POS_Y = -1;
    /**
     * Sent as the wheel amount on each press; 0, the default when mouseWheelDirection is absent,
     * suppresses the wheel event while the button still shows as pressed.
     */
    private int elementScrollValue = 0;
    private float elementHoverX = CURRENT_POS_X;
    private float elementHoverY = CURRENT_POS_Y;

    /**
     * Built during field initialization, which runs before the constructor body, so it already
     * exists when init calls loadFromAttributes.
     */
    private final LayoutEditableElement editableElementDelegate =
            new LayoutEditableElement(this, EDIT_TAG, EDIT_VER);

    /**
     * 回调事件监听
     */
    private MouseEventListener listener = null;

    public StartMouseWheelElement(Context context) {
        super(context);
        init(context, null, 0);
    }

    public StartMouseWheelElement(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public StartMouseWheelElement(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.StartMouseWheelElement, defStyle, 0);

        int styleableEntryId = R.styleable.StartMouseWheelElement_mouseWheelDirection;
        if (attributes.hasValue(styleableEntryId)) {
            elementScrollValue = attributes.getInt(styleableEntryId, elementScrollValue);
        }

        styleableEntryId = R.styleable.StartMouseWheelElement_mouseWheelHoverX;
        if (attributes.hasValue(styleableEntryId)) {
            elementHoverX = attributes.getFloat(styleableEntryId, elementHoverX);
        }

        styleableEntryId = R.styleable.StartMouseWheelElement_mouseWheelHoverY;
        if (attributes.hasValue(styleableEntryId)) {
            elementHoverY = attributes.getFloat(styleableEntryId, elementHoverY);
        }

        // The delegate reads its own attributes from the same attrs and default style.
        editableElementDelegate.loadFromAttributes(context, attrs, defStyle);

        attributes.recycle();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While the delegate consumes an event, the pressed state does not change and no wheel
        // event fires; the view is only redrawn.
        if (editableElementDelegate.onTouchEvent(event)) {
            invalidate();
            return true;
        }

        // Returning true for every action, including the ones ignored here, keeps the rest of the
        // gesture coming to this view.
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            setPressed(true);
            // Fires once per press, on ACTION_DOWN, so holding the button does not repeat the
            // scroll.
            if (listener != null && elementScrollValue != 0) {
                listener.onMouseWheel(this, elementScrollValue);
            }
        } else if (action == MotionEvent.ACTION_UP
                || action == MotionEvent.ACTION_CANCEL) {
            setPressed(false);
        }

        // Only ACTION_UP counts as a click; ACTION_CANCEL clears the pressed state without
        // clicking.
        if (action == MotionEvent.ACTION_UP) {
            performClick();
        }
        // Handle the event
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }


    @Override
    public void setEventListener(MouseEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The delegate draws before the button's text, so the text is painted over it.
        editableElementDelegate.onDraw(canvas);
        super.onDraw(canvas);
    }

    @Override
    public void onLayoutShow() {
        // nothing
    }

    @Override
    public void onLayoutHide() {
        // nothing
    }

    /**
     * From here down, edit operations are forwarded to the delegate unchanged.
     */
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
    public void select(boolean isSelected) {
        editableElementDelegate.select(isSelected);
    }

    @Override
    public boolean applyEdit(XmlPullParser xmlPullParser) {
        return editableElementDelegate.applyEdit(xmlPullParser);
    }

    @Override
    public boolean saveEdit(XmlSerializer xmlSerializer) {
        return editableElementDelegate.saveEdit(xmlSerializer);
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
    public void resize(float percent) {
        editableElementDelegate.resize(percent);
    }

    @Override
    public boolean hasModified() {
        return editableElementDelegate.hasModified();
    }

    /**
     * The hover coordinates are not used by this class; they are kept for other code to read and
     * set.
     */
    public float getElementHoverX() {
        return elementHoverX;
    }

    public float getElementHoverY() {
        return elementHoverY;
    }

    public void setElementHoverX(float elementHoverX) {
        this.elementHoverX = elementHoverX;
    }

    public void setElementHoverY(float elementHoverY) {
        this.elementHoverY = elementHoverY;
    }
}
