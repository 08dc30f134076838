/*
 * A toggle button that switches a zoom state and reports it to a StartZoomEventListener. A
 * completed tap flips the selected state and calls onZoom with fromUser true. Turning zoom on is
 * refused with onZoomAbort while a linked touch pad is visible. That touch pad is found by
 * resource id in the nearest StartVirtualLayout ancestor, in a runnable posted from the
 * constructor, because the view has no parent while it is being built. Hiding the layout switches
 * an active zoom off with fromUser false, and LayoutEditableElement sees every touch first.
 */
package com.tencent.start.uicomponent.element;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import androidx.appcompat.widget.AppCompatButton;

import com.tencent.start.baselayout.common.EditableElement;
import com.tencent.start.layout.R;
import com.tencent.start.uicomponent.StartVirtualLayout;
import com.tencent.start.uicomponent.common.LayoutChangeAware;
import com.tencent.start.uicomponent.common.LayoutEditableElement;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlSerializer;

public class StartZoomElement extends androidx.appcompat.widget.AppCompatButton implements EditableElement, LayoutChangeAware {

    private final String EDIT_TAG = "StartZoomElement";
    private final String EDIT_VER = "1";

    /**
     * Null until the posted lookup finds it. It stays null when no StartVirtualLayout ancestor
     * exists or no view has the id, and then zoom is never refused.
     */
    private StartTouchPadElement elementTouchPad = null;

    private StartZoomEventListener listener = null;

    private final LayoutEditableElement editableElementDelegate
            = new LayoutEditableElement(this, EDIT_TAG, EDIT_VER);

    public StartZoomElement(Context context) {
        super(context);
        init(context, null, 0);
    }

    public StartZoomElement(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public StartZoomElement(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.StartZoomElement, defStyleAttr, 0);

        if (a.hasValue(R.styleable.StartZoomElement_zoomTouchPadId)) {
            // -1 is the fallback for an unresolvable value and skips the lookup.
            final int elementTouchPadId = a.getResourceId(R.styleable.StartZoomElement_zoomTouchPadId, -1);
            if (elementTouchPadId != -1) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        View layout;
                        ViewParent parent = getParent();
                        // Walks up the parent chain until it reaches a StartVirtualLayout or runs
                        // out of parents.
                        while (parent != null && !(parent instanceof StartVirtualLayout)){
                            parent = parent.getParent();
                        }
                        layout = (View) parent;
                        // A null parent, meaning no such ancestor, leaves elementTouchPad unset.
                        if (layout != null) {
                            elementTouchPad =
                                    layout.findViewById(elementTouchPadId);
                        }
                    }
                });
            }
        }

        editableElementDelegate.loadFromAttributes(context, attrs, defStyleAttr);

        a.recycle();
    }

    /**
     * Acts only when zoom is on: it clears pressed and selected and reports the off state with
     * fromUser false. When zoom is already off, nothing is sent.
     */
    private void toggleReset() {
        if (isSelected()) {
            setPressed(false);
            setSelected(false);

            if (listener != null) {
                listener.onZoom(this, false, false);
            }
        }
    }

    @Override
    public boolean applyEdit(XmlPullParser parser) {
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
    public String getEditId() {
        return editableElementDelegate.getEditId();
    }

    @Override
    public boolean hasModified() {
        return editableElementDelegate.hasModified();
    }

    @Override
    public void onDraw(Canvas canvas) {
        editableElementDelegate.onDraw(canvas);
        super.onDraw(canvas);
    }

    /**
     * Nothing is restored on show; zoom stays off after a hide.
     */
    @Override
    public void onLayoutShow() {
    }

    @Override
    public void onLayoutHide() {
        toggleReset();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (editableElementDelegate.onTouchEvent(event)) {
            invalidate();
            return true;
        }

        // The masked action is used, so pointer events of extra fingers land in default.
        final int action = event.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                setPressed(true);
                break;

            case MotionEvent.ACTION_UP:
                setPressed(false);

                boolean newSelected = !isSelected();

                // Only turning zoom on is refused, and the selected state is left as it was.
                // Turning it off is always allowed.
                if (newSelected && elementTouchPad != null && elementTouchPad.getVisibility() == View.VISIBLE) {
                    if (listener != null) {
                        listener.onZoomAbort(StartZoomElement.this);
                    }
                    break;
                }

                // The state changes before the listener is called, so isSelected already returns
                // the new value inside onZoom.
                setSelected(newSelected);

                if (listener != null) {
                    listener.onZoom(this, newSelected, true);
                }
                break;

            // Cancel only clears the pressed look and never toggles.
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                break;

            default:
                // Do nothing.
                break;
        }

        return true;
    }

    @Override
    public void resize(float scale) {
        editableElementDelegate.resize(scale);
    }

    @Override
    public boolean saveEdit(XmlSerializer serializer) {
        return editableElementDelegate.saveEdit(serializer);
    }

    @Override
    public void select(boolean selected) {
        editableElementDelegate.select(selected);
    }

    public void setEventListener(StartZoomEventListener listener) {
        this.listener = listener;
    }

    /**
     * statusZoom is the new zoom state; fromUser is true for taps and false for the reset on
     * layout hide.
     */
    public interface StartZoomEventListener {
        void onZoomAbort(StartZoomElement element);
        void onZoom(StartZoomElement element, boolean statusZoom, boolean fromUser);
    }

}
