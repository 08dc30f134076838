/*
 * A two-button panel that chooses between touch mode and mouse mode; isMouseMode is the single
 * state the buttons and callbacks follow. XML attributes pick a vertical or horizontal inflated
 * layout, button and title backgrounds, the starting mode and a touch pad id. After posting, the
 * buttons show the mode, the listener is told with fromUser false, and the touch pad is found and
 * shown only in mouse mode. Clicks switch the mode, but switching to mouse mode is refused with
 * onModeSwitchAbort while onGameViewZoom has reported a zoom. In edit mode, touches are
 * intercepted from the child buttons and passed to the editing delegate.
 */
package com.tencent.start.uicomponent.element;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.tencent.start.baselayout.common.EditableElement;
import com.tencent.start.layout.R;
import com.tencent.start.uicomponent.StartVirtualLayout;
import com.tencent.start.uicomponent.common.GameViewStatusAware;
import com.tencent.start.uicomponent.common.LayoutEditableElement;

public class StartModeSwitchElement extends FrameLayout implements View.OnClickListener, GameViewStatusAware, EditableElement {

    /**
     * Values of the switchLayoutDirection attribute; any value other than LAYOUT_VERTICAL inflates
     * the horizontal layout.
     */
    public static final int LAYOUT_VERTICAL = 0;
    public static final int LAYOUT_HORIZONTAL = 1;
    private final String EDIT_TAG = "StartModeSwitchElement";
    private final String EDIT_VER = "1";
    private final LayoutEditableElement editableElementDelegate;
    private int layoutDirection = LAYOUT_VERTICAL;
    /**
     * Looked up in the inflated layout and null if the layout lacks the id. onClick() does nothing
     * unless both buttons are present.
     */
    Button btnTouchMode = null;
    Button btnMouseMode = null;
    /**
     * Current mode: true for mouse mode, false for touch mode. The button selection, touch pad
     * visibility and listener callbacks are all derived from it.
     */
    private boolean isMouseMode = false;
    /**
     * Found after posting, like the button lookups; null if there is no id attribute, no
     * StartVirtualLayout ancestor or no match.
     */
    private StartTouchPadElement elementTouchPad = null;
    /**
     * Set only by onGameViewZoom(). While true, a click on the mouse-mode button is rejected.
     */
    private boolean gameViewZoom = false;
    private StartModeSwitchEventListener listener = null;

    public StartModeSwitchElement(@androidx.annotation.NonNull android.content.Context context) {
        super(context);
        editableElementDelegate = new LayoutEditableElement(this, EDIT_TAG, EDIT_VER);
        init(context, null, 0);
    }

    public StartModeSwitchElement(@androidx.annotation.NonNull android.content.Context context, @androidx.annotation.Nullable android.util.AttributeSet attrs) {
        super(context, attrs);
        editableElementDelegate = new LayoutEditableElement(this, EDIT_TAG, EDIT_VER);
        init(context, attrs, 0);
    }

    public StartModeSwitchElement(@androidx.annotation.NonNull android.content.Context context, @androidx.annotation.Nullable android.util.AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        editableElementDelegate = new LayoutEditableElement(this, EDIT_TAG, EDIT_VER);
        init(context, attrs, defStyle);
    }

    private void init(android.content.Context context, android.util.AttributeSet attrs, int defStyle) {
        android.content.res.TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.StartModeSwitchElement, defStyle, 0);

        // Must be read before inflating, because it decides which layout file is used.
        if (a.hasValue(R.styleable.StartModeSwitchElement_switchLayoutDirection)) {
            layoutDirection = a.getInt(R.styleable.StartModeSwitchElement_switchLayoutDirection, layoutDirection);
        }

        android.view.View rootView;
        if (layoutDirection == LAYOUT_VERTICAL) {
            // With this view as root, the layout's children are attached to this FrameLayout, and
            // inflate() returns this view itself.
            rootView = android.view.LayoutInflater.from(context).inflate(R.layout.layout_start_mode_switch_element_vertical, this);
        } else {
            rootView = android.view.LayoutInflater.from(context).inflate(R.layout.layout_start_mode_switch_element_horizontal, this);
        }

        btnTouchMode = rootView.findViewById(R.id.touch_mode);
        if (btnTouchMode != null) {
            btnTouchMode.setOnClickListener(this);
        }
        btnMouseMode = rootView.findViewById(R.id.mouse_mode);
        if (btnMouseMode != null) {
            btnMouseMode.setOnClickListener(this);
        }

        if (a.hasValue(R.styleable.StartModeSwitchElement_switchTitleBackground)) {
            android.graphics.drawable.Drawable drawable = a.getDrawable(R.styleable.StartModeSwitchElement_switchTitleBackground);
            android.view.View titleView = rootView.findViewById(R.id.title_view);
            if (titleView != null) {
                titleView.setBackground(drawable);
            }
        }

        // A drawable given in XML replaces the background of the matching button, and is ignored
        // if that button is missing.
        if (a.hasValue(R.styleable.StartModeSwitchElement_switchTouchModeBackground)) {
            android.graphics.drawable.Drawable drawable = a.getDrawable(R.styleable.StartModeSwitchElement_switchTouchModeBackground);
            if (btnTouchMode != null) {
                btnTouchMode.setBackground(drawable);
            }
        }

        if (a.hasValue(R.styleable.StartModeSwitchElement_switchMouseModeBackground)) {
            android.graphics.drawable.Drawable drawable = a.getDrawable(R.styleable.StartModeSwitchElement_switchMouseModeBackground);
            if (btnMouseMode != null) {
                btnMouseMode.setBackground(drawable);
            }
        }

        if (a.hasValue(R.styleable.StartModeSwitchElement_switchMouseMode)) {
            isMouseMode = a.getBoolean(R.styleable.StartModeSwitchElement_switchMouseMode, isMouseMode);
        }

        // Posted so a listener set after construction still receives the starting mode. Unlike
        // onClick(), the listener is notified even if a button is missing.
        post(new java.lang.Runnable() {
            @Override
            public void run() {
                if (btnTouchMode != null && btnMouseMode != null) {
                    btnTouchMode.setSelected(!isMouseMode);
                    btnMouseMode.setSelected(isMouseMode);
                }
                if (listener != null) {
                    listener.onModeSwitch(StartModeSwitchElement.this, isMouseMode, false);
                }
            }
        });

        if (a.hasValue(R.styleable.StartModeSwitchElement_switchTouchPadId)) {
            final int elementTouchPadId = a.getResourceId(R.styleable.StartModeSwitchElement_switchTouchPadId, -1);
            if (elementTouchPadId != -1) {
                // Deferred until the view has a parent. The loop climbs to the nearest
                // StartVirtualLayout and searches it for the id, and the pad is VISIBLE only in
                // mouse mode, otherwise GONE.
                post(new java.lang.Runnable() {
                    @Override
                    public void run() {
                        android.view.ViewParent parent = getParent();
                        while (parent != null && !(parent instanceof StartVirtualLayout)) {
                            parent = parent.getParent();
                        }
                        View v = (View) parent;
                        if (v != null) {
                            elementTouchPad = v.findViewById(elementTouchPadId);
                            if (elementTouchPad != null) {
                                elementTouchPad.setVisibility(isMouseMode ? VISIBLE : GONE);
                            }
                        }
                    }
                });
            }
        }
        // The delegate reads the same AttributeSet on its own, so this works independently of the
        // TypedArray recycled after it.
        editableElementDelegate.loadFromAttributes(context, attrs, defStyle);
        a.recycle();
    }

    public void setEventListener(StartModeSwitchEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void dispatchDraw(android.graphics.Canvas canvas) {
        // Called before super.dispatchDraw(), so the child buttons are drawn over whatever the
        // delegate paints.
        editableElementDelegate.onDraw(canvas);
        super.dispatchDraw(canvas);
    }

    /**
     * Example: touch button → mouse mode off, always allowed. Mouse button while zoomed →
     * onModeSwitchAbort, state and visuals unchanged. Mouse button otherwise → mouse mode on, pad
     * shown, onModeSwitch(true, fromUser true).
     */
    @Override
    public void onClick(View v) {
        if (btnTouchMode == null || btnMouseMode == null) {
            return;
        }
        if (v == btnTouchMode) {
            isMouseMode = false;
        } else if (v == btnMouseMode) {
            if (gameViewZoom) {
                if (listener != null) {
                    listener.onModeSwitchAbort(this);
                }
                return;
            }
            isMouseMode = true;
        }
        btnTouchMode.setSelected(!isMouseMode);
        btnMouseMode.setSelected(isMouseMode);
        if (elementTouchPad != null) {
            elementTouchPad.setVisibility(isMouseMode ? VISIBLE : GONE);
        }
        if (listener != null) {
            listener.onModeSwitch(this, isMouseMode, true);
        }
    }

    @Override
    public void onGameViewZoom(boolean isZoom) {
        gameViewZoom = isZoom;
    }

    @Override
    public boolean onInterceptTouchEvent(android.view.MotionEvent event) {
        // During editing, taking the events here keeps the buttons from receiving clicks and sends
        // the gesture to onTouchEvent(), and from there to the delegate.
        if (editableElementDelegate.isEditing()) {
            return true;
        } else {
            return super.onInterceptTouchEvent(event);
        }
    }

    @Override
    public boolean onTouchEvent(android.view.MotionEvent event) {
        // Outside editing, the FrameLayout's normal handling applies; the child buttons handle the
        // mode clicks themselves.
        if (editableElementDelegate.onTouchEvent(event)) {
            invalidate();
            return true;
        } else {
            return super.onTouchEvent(event);
        }
    }

    @Override
    public float getMinSize() {
        return editableElementDelegate.getMinSize();
    }

    @Override
    public float getMaxSize() {
        return editableElementDelegate.getMaxSize();
    }

    @Override
    public float getSize() {
        return editableElementDelegate.getSize();
    }

    @Override
    public java.lang.String getEditId() {
        return editableElementDelegate.getEditId();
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
    public boolean hasModified() {
        return editableElementDelegate.hasModified();
    }

    @Override
    public void resize(float density) {
        editableElementDelegate.resize(density);
    }

    @Override
    public boolean applyEdit(org.xmlpull.v1.XmlPullParser parser) {
        return editableElementDelegate.applyEdit(parser);
    }

    @Override
    public boolean saveEdit(org.xmlpull.v1.XmlSerializer xmlSerializer) {
        return editableElementDelegate.saveEdit(xmlSerializer);
    }

    @Override
    public void select(boolean selected) {
        editableElementDelegate.select(selected);
    }

    public interface StartModeSwitchEventListener {
        /**
         * Called when the input mode changes.
         *
         * @param element StartModeSwitchElement
         * @param mouseMode true: mouseMode, false: touchMode
         * @param fromUser true when triggered by a click
         */
        void onModeSwitch(StartModeSwitchElement element, boolean mouseMode, boolean fromUser);

        /**
         * Called only when the mouse-mode button is clicked while the game view is zoomed; the
         * mode stays as it was.
         */
        void onModeSwitchAbort(StartModeSwitchElement element);
    }
}
