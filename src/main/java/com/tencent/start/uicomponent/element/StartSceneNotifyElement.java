/*
 * Acts as a button that, on press, tells the nearest ManualSceneAware ancestor the scene id,
 * layout id and extra text set in XML. The ancestor is found by a posted walk up the parent chain
 * once the view is attached. The notification itself is posted, so it runs after the touch has
 * been handled. A LayoutEditableElement sees each touch before the button logic.
 */
package com.tencent.start.uicomponent.element;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import androidx.appcompat.widget.AppCompatButton;

import com.tencent.start.baselayout.common.EditableElement;
import com.tencent.start.layout.R;
import com.tencent.start.uicomponent.common.LayoutEditableElement;
import com.tencent.start.uicomponent.common.ManualSceneAware;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlSerializer;

public class StartSceneNotifyElement extends AppCompatButton implements EditableElement {

    private final String EDIT_TAG = "StartSceneNotifyElement";
    private final String EDIT_VER = "1";

    /**
     * The default 0 passes the non-negative check, so a button without this attribute still
     * notifies with scene 0; a negative value turns the notification off.
     */
    private int sceneId = 0;
    private int layoutId = 0;
    private String extra = "";
    /**
     * Null until the posted search finds an ancestor; a press before that, or with no such
     * ancestor, only shows the pressed state.
     */
    private ManualSceneAware manualSceneAware = null;

    private final LayoutEditableElement editableElementDelegate = new LayoutEditableElement(this, EDIT_TAG, EDIT_VER);

    public StartSceneNotifyElement(Context context) {
        super(context);
        init(context, null, 0);
    }

    public StartSceneNotifyElement(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public StartSceneNotifyElement(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    /**
     * getAction is not masked, so only the first finger's down, up and cancel match, and other
     * actions leave the state unchanged. The notice fires on down, not on release, and the posted
     * task reads the fields when it runs.
     */
    private void handleClickTypeEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setPressed(true);
                if (manualSceneAware != null && sceneId >=0) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            manualSceneAware.onManualSceneNotify(sceneId, layoutId, extra);
                        }
                    });
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
        }
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        @SuppressLint("Recycle")
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.StartSceneNotifyElement, defStyle, 0);

        if (a.hasValue(R.styleable.StartSceneNotifyElement_sceneId)) {
            sceneId = a.getInt(R.styleable.StartSceneNotifyElement_sceneId, sceneId);
        }

        if (a.hasValue(R.styleable.StartSceneNotifyElement_layoutId)) {
            layoutId = a.getInt(R.styleable.StartSceneNotifyElement_layoutId, layoutId);
        }

        if (a.hasValue(R.styleable.StartSceneNotifyElement_extra)) {
            extra = a.getString(R.styleable.StartSceneNotifyElement_extra);
        }

        // Posted because the view has no parent yet during construction; the walk stops at the
        // first ManualSceneAware, so the closest ancestor wins.
        post(new Runnable() {
            @Override
            public void run() {
                ViewParent parent = getParent();
                while (parent != null) {
                    if (parent instanceof ManualSceneAware) {
                        manualSceneAware = (ManualSceneAware)parent;
                        break;
                    }
                    parent = parent.getParent();
                }
            }
        });

        editableElementDelegate.loadFromAttributes(context, attrs, defStyle);
        a.recycle();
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
    public void onDraw(Canvas canvas) {
        editableElementDelegate.onDraw(canvas);
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (editableElementDelegate.onTouchEvent(event)) {
            invalidate();
            return true;
        }

        handleClickTypeEvent(event);
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public void resize(float percentScale) {
        editableElementDelegate.resize(percentScale);
    }

    @Override
    public boolean saveEdit(XmlSerializer serializer) {
        return editableElementDelegate.saveEdit(serializer);
    }

    @Override
    public void select(boolean selected) {
        editableElementDelegate.select(selected);
    }

}
