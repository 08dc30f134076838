/*
 * A button that switches a linked touch pad between left-click and right-click mode, using the
 * view's selected state as the mode. In this class, selected means right click, and that value is
 * passed to the listener as isRightMouse. A tap toggles the state when the finger lifts. The
 * toggle then tells the touch pad whether touches count as left clicks, and notifies the listener
 * with fromUser true. The starting state and the touch pad id come from XML attributes. Both are
 * applied through post() so the view hierarchy and listener are in place first. Hiding the layout
 * resets the toggle, and while editing, touches and drawing go to the shared editing delegate.
 */
package com.tencent.start.uicomponent.element;

import android.view.View;

import com.tencent.start.baselayout.common.EditableElement;
import com.tencent.start.layout.R;
import com.tencent.start.uicomponent.StartVirtualLayout;
import com.tencent.start.uicomponent.common.LayoutChangeAware;
import com.tencent.start.uicomponent.common.LayoutEditableElement;

public class StartLRToggleElement extends androidx.appcompat.widget.AppCompatButton implements LayoutChangeAware, EditableElement {

    /**
     * fromUser is true only for a tap that toggles the state; the initial XML state and the reset
     * on layout hide report false.
     */
    public interface StartLRToggleEventListener {
        void onLRToggleChanged(StartLRToggleElement element, boolean isRightMouse, boolean fromUser);
    }

    /**
     * Created in every constructor before init(), because init() loads its attributes through this
     * delegate.
     */
    private final LayoutEditableElement editableElementDelegate;

    private final String EDIT_TAG = "StartLRToggleElement";
    private final String EDIT_VER = "1";

    /**
     * Resolved asynchronously in init(); stays null if there is no id attribute, no
     * StartVirtualLayout ancestor or no matching view, so each use checks for null.
     */
    private StartTouchPadElement elementTouchPad = null;

    private StartLRToggleEventListener listener = null;

    public StartLRToggleElement(android.content.Context context) {
        super(context);
        editableElementDelegate = new LayoutEditableElement(this, EDIT_TAG, EDIT_VER);
        init(context, null, 0);
    }

    public StartLRToggleElement(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
        editableElementDelegate = new LayoutEditableElement(this, EDIT_TAG, EDIT_VER);
        init(context, attrs, 0);
    }

    public StartLRToggleElement(android.content.Context context, android.util.AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        editableElementDelegate = new LayoutEditableElement(this, EDIT_TAG, EDIT_VER);
        init(context, attrs, defStyle);
    }

    private void init(android.content.Context context, android.util.AttributeSet attrs, int defStyle) {
        android.content.res.TypedArray a = getContext().obtainStyledAttributes(
                attrs,
                R.styleable.StartLRToggleElement,
                defStyle, 0
        );

        if(a.hasValue(R.styleable.StartLRToggleElement_toggleSelected)){
            boolean isSelected = a.getBoolean(R.styleable.StartLRToggleElement_toggleSelected, false);
            // The selection is applied at once, but the listener call is posted. A listener set
            // with setEventListener() right after construction still receives the initial state.
            setSelected(isSelected);
            post(new java.lang.Runnable() {
                @Override
                public void run() {
                    if(listener != null) listener.onLRToggleChanged(StartLRToggleElement.this, isSelected, false);
                }
            });
        }

        if(a.hasValue(R.styleable.StartLRToggleElement_toggleTouchPadId)){
            final int elementTouchPadId = a.getResourceId(R.styleable.StartLRToggleElement_toggleTouchPadId, -1);
            if(elementTouchPadId != -1){
                // Deferred because the view has no parent during construction. The loop climbs to
                // the nearest StartVirtualLayout ancestor, and if none exists, parent ends as null
                // and nothing is looked up.
                post(new java.lang.Runnable() {
                    @Override
                    public void run() {
                        android.view.ViewParent parent = getParent();
                        while(parent != null && !(parent instanceof StartVirtualLayout)){
                            parent = parent.getParent();
                        }
                        View v = (View) parent;
                        if(v != null){
                            elementTouchPad = v.findViewById(elementTouchPadId);
                            if(elementTouchPad != null){
                                // Read at run time, so a tap made before this runs is still
                                // reflected: not selected means left click.
                                elementTouchPad.setTouchAsLeftClick(!isSelected());
                            }
                        }
                    }
                });
            }
        }
        // The delegate reads the same AttributeSet itself, so this works independently of the
        // TypedArray recycled after it.
        editableElementDelegate.loadFromAttributes(context, attrs, defStyle);
        a.recycle();
    }

    public void setEventListener(StartLRToggleEventListener listener) {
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
     * Acts only when selected. From selected, it clears the pressed and selected states, puts the
     * pad back to left click and reports (false, fromUser false); an unselected toggle sends
     * nothing.
     */
    private void toggleReset(){
        if(isSelected()){
            setPressed(false);
            setSelected(false);
            if (elementTouchPad != null) {
                elementTouchPad.setTouchAsLeftClick(true);
            }
            if(listener != null) listener.onLRToggleChanged(this, false, false);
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
        // The delegate draws before the button, so the button's own content is painted over
        // whatever the delegate draws.
        editableElementDelegate.onDraw(canvas);
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(android.view.MotionEvent event) {
        // While the delegate consumes events (during editing), no toggling happens; invalidate()
        // redraws the edit visuals.
        if(editableElementDelegate.onTouchEvent(event)){
            invalidate();
            return true;
        }
        // DOWN only shows the pressed state, and CANCEL clears it without toggling. The toggle
        // happens only on UP, and MOVE and other actions are ignored.
        int index = event.getActionMasked();
        switch (index) {
            case android.view.MotionEvent.ACTION_DOWN:
                setPressed(true);
                break;
            case android.view.MotionEvent.ACTION_CANCEL:
                setPressed(false);
                break;
            case android.view.MotionEvent.ACTION_UP:
                setPressed(false);
                // Example: unselected, lift finger → selected becomes true, pad
                // setTouchAsLeftClick(false), listener gets (true, true).
                boolean isSelected = !isSelected();
                setSelected(isSelected);
                if (elementTouchPad != null) {
                    elementTouchPad.setTouchAsLeftClick(!isSelected);
                }
                if (listener != null) listener.onLRToggleChanged(this, isSelected, true);
                break;
        }
        // Every event is consumed so that this view keeps receiving the rest of the gesture,
        // including the UP that toggles.
        return true;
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
    public void select(boolean selected) {
        editableElementDelegate.select(selected);
    }
}
