/*
 * A ConstraintLayout that keeps a list of its Button children and lets callers select one of them
 * by id or by position, or clear them all. The list follows child additions and removals through
 * onViewAdded and onViewRemoved. Selection changes only through the public methods, because child
 * clicks are not handled here. Editing works through a LayoutEditableElement delegate, which draws
 * under the children and, while editing is on, takes every touch away from them.
 */
package com.tencent.start.uicomponent.element;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.start.baselayout.common.EditableElement;
import com.tencent.start.common.utils.StartLog;
import com.tencent.start.uicomponent.common.LayoutEditableElement;

import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlSerializer;

/**
 * <pre>
 * 用于管理多个RadioButton视图，实现互斥选中的效果
 * </pre>
 */
public class StartRadioButtonGroupElement extends ConstraintLayout implements EditableElement {

    private final String EDIT_TAG = "StartRadioButtonGroupElement";
    private final String EDIT_VER = "1";

    private final LayoutEditableElement editableElementDelegate =
            new LayoutEditableElement(this, EDIT_TAG, EDIT_VER);

    public StartRadioButtonGroupElement(Context context) {
        super(context);
        init(context, null,0);
    }

    public StartRadioButtonGroupElement(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs,0);
    }

    public StartRadioButtonGroupElement(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Holds Button children in the order they were added; positions here skip non-Button children,
     * so they can differ from child indexes.
     */
    private final ArrayList<Button> radioButtonList = new ArrayList<>();


    private void init(Context context, AttributeSet attrs, int defStyle) {

        editableElementDelegate.loadFromAttributes(context, attrs, defStyle);
    }

    /**
     * 选择指定的单选按钮视图
     */
    public void selectElementById(int viewId) {
        // Sets selected on each button whose id equals viewId and clears the rest; if none match,
        // all end up unselected.
        for (int i = 0; i < radioButtonList.size(); i++) {
            Button button = radioButtonList.get(i);
            button.setSelected(button.getId() == viewId);
        }
    }

    /**
     * 选择指定的单选按钮视图
     */
    public void selectElementByIndex(int index) {
        // The index is a position in radioButtonList: with children TextView, ButtonA, ButtonB,
        // index 1 selects ButtonB, and an out-of-range index clears every button.
        for (int i = 0; i < radioButtonList.size(); i++) {
            radioButtonList.get(i).setSelected(i == index);
        }
    }

    /**
     * 取消所有选择
     */
    public void unSelectAll() {
        for (int i = 0; i < radioButtonList.size(); i++) {
            radioButtonList.get(i).setSelected(false);
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Only Button children are tracked; other views are laid out but ignored by selection.
        if (child instanceof Button) {
            radioButtonList.add((Button) child);
            StartLog.d(EDIT_TAG, "onViewAdded " + child);
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        // Removing a child that was never tracked leaves the list unchanged.
        radioButtonList.remove(child);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Drawing the delegate before the children puts its output underneath them.
        editableElementDelegate.onDraw(canvas);
        super.dispatchDraw(canvas);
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
     * Intercepting hands the whole gesture to onTouchEvent below, where the delegate handles it,
     * so the buttons receive no presses while editing.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // if editing, intercept all touch event
        if (editableElementDelegate.isEditing()) {
            return true;
        }
        return super.onInterceptTouchEvent(event);
    }
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        // Outside editing the delegate may still claim the event; otherwise ConstraintLayout's
        // default handling applies.
        if (editableElementDelegate.onTouchEvent(event)) {
            invalidate();
            return true;
        }
        return super.onTouchEvent(event);
    }
}
