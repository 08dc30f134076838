/*
 * Groups child views in a ConstraintLayout that can be moved, resized and saved as one editable
 * element. All editing work is passed to a LayoutEditableElement. While the delegate reports that
 * it is editing, the container intercepts every touch, so children stop receiving touches and each
 * event goes to this view's onTouchEvent, where the delegate handles it first. Drawing is
 * otherwise unchanged, except that the delegate paints underneath the children.
 */
package com.tencent.start.uicomponent.element;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.start.baselayout.common.EditableElement;
import com.tencent.start.uicomponent.common.LayoutEditableElement;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlSerializer;

/**
 * 可以包含一组元素的控件。
 * 该元素处于编辑状态的时候，所有控件仍然正常绘制，但是点击事件将不能被子控件获得。
 */
public class StartGroupElement extends ConstraintLayout implements EditableElement {

    /**
     * Created in each constructor before init, since init hands it the XML attributes to load.
     */
    private LayoutEditableElement editableElementDelegate;
    private final String EDIT_TAG = "StartGroupElement";
    private final String EDIT_VER = "1";

    public StartGroupElement(@NonNull Context context) {
        super(context);
        editableElementDelegate = new LayoutEditableElement(this, EDIT_TAG, EDIT_VER);
        init(context, null, 0);
    }

    public StartGroupElement(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        editableElementDelegate = new LayoutEditableElement(this, EDIT_TAG, EDIT_VER);
        init(context, attrs, 0);
    }

    public StartGroupElement(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        editableElementDelegate = new LayoutEditableElement(this, EDIT_TAG, EDIT_VER);
        init(context, attrs, defStyle);
    }

    /**
     * 构造函数调用后的初始化工作。
     * 配置了默认属性和解析了`attrs`。
     *
     * @param context  显示元素的Context对象。
     * @param attrs    控件xml中的属性集合。
     * @param defStyle Style对应的资源id。
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {
        editableElementDelegate.loadFromAttributes(context, attrs, defStyle);
    }

    @Override
    public boolean applyEdit(final XmlPullParser parser) {
        return editableElementDelegate.applyEdit(parser);
    }

    @Override
    public void beginEdit() {
        editableElementDelegate.beginEdit();
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // The delegate draws before the children, so the children appear on top of its drawing.
        editableElementDelegate.onDraw(canvas);
        super.dispatchDraw(canvas);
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
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Intercepting here routes the whole gesture to onTouchEvent below, which keeps children
        // from reacting to edit drags. Outside editing, the normal ConstraintLayout dispatch lets
        // children handle touches.
        if (editableElementDelegate.isEditing()) {
            return true;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When the delegate does not consume the event, the default ConstraintLayout handling
        // decides the result.
        if (editableElementDelegate.onTouchEvent(event)) {
            invalidate();
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void resize(float factor) {
        editableElementDelegate.resize(factor);
    }

    @Override
    public boolean saveEdit(final XmlSerializer serializer) {
        return editableElementDelegate.saveEdit(serializer);
    }

    @Override
    public void select(boolean selected) {
        editableElementDelegate.select(selected);
    }
}
