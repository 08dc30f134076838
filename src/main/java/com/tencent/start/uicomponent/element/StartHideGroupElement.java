/*
 * Acts as a toggle button that hides and shows other views of the surrounding StartVirtualLayout.
 * Comma-separated id names from XML attributes are resolved to integer ids and stored in two
 * growable arrays. Each tap flips the selected state, and toggleState then sets every hide target
 * GONE and every show target VISIBLE while selected, and the reverse when not selected. When
 * configured, the toggle resets itself if it becomes invisible, so its targets return to their
 * unselected visibility. Editing is handed to a LayoutEditableElement, which gets first claim on
 * each touch.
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
import com.tencent.start.common.utils.StartLog;
import com.tencent.start.layout.R;
import com.tencent.start.uicomponent.StartVirtualLayout;
import com.tencent.start.uicomponent.common.LayoutEditableElement;

import java.util.Arrays;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlSerializer;

public class StartHideGroupElement extends AppCompatButton implements EditableElement {

    /**
     * Created in each constructor before init, because init passes it the XML attributes.
     */
    private LayoutEditableElement editableElementDelegate;

    private final String EDIT_TAG = "StartHideGroupElement";
    private final String EDIT_VER = "1";
    /**
     * Assigned before init runs, because addHideID and addShowID return without doing anything
     * while it is null.
     */
    protected Context context;

    /**
     * Only the first hideCount entries are meaningful. The rest are zero-filled spare capacity.
     */
    protected int[] hideIds = new int[32];// 初始容量32，超出部分将自动增长。
    /**
     * Only the first showCount entries are meaningful, in the same way as hideIds.
     */
    protected int[] showIds = new int[32];// 初始容量32，超出部分将自动增长。
    protected int hideCount;// hideIds指定的长度
    protected int showCount;// showIds指定的长度

    /**
     * When true, becoming invisible while selected deselects the toggle and reapplies the target
     * visibility.
     */
    protected boolean elementResetWhenInvisible = false;

    public StartHideGroupElement(Context context) {
        super(context);
        editableElementDelegate = new LayoutEditableElement(this, EDIT_TAG, EDIT_VER);
        this.context = context;
        init(context, null, 0);
    }

    public StartHideGroupElement(Context context, AttributeSet attrs) {
        super(context, attrs);
        editableElementDelegate = new LayoutEditableElement(this, EDIT_TAG, EDIT_VER);
        this.context = context;
        init(context, attrs, 0);
    }

    public StartHideGroupElement(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        editableElementDelegate = new LayoutEditableElement(this, EDIT_TAG, EDIT_VER);
        this.context = context;
        init(context, attrs, defStyle);
    }

    private void addHideID(String id) {
        if (id == null) {
            return;
        }
        if (context == null) {
            return;
        }
        // Surrounding spaces are trimmed, so a list written as "a, b" resolves the same as "a,b".
        String idName = id.trim();
        // 先搜索命名空间
        int idValue = 0;
        // The name is first looked up by reflection as a field of this library's R.id class. Any
        // failure, such as no field of that name, leaves idValue at 0.
        try {
            idValue = R.id.class.getField(idName).getInt(null);
        } catch (Exception e) {
        }
        // Falls back to the app's own resources, where getIdentifier returns 0 for an unknown
        // name.
        if (idValue == 0) {
            // 再搜索包内
            idValue = context.getResources().getIdentifier(idName, "id", context.getPackageName());
        }
        // 这时找到id了么？没有的话日志输出
        if (idValue != 0) {
            // The count is raised before the size check, so the array doubles exactly when one
            // more id would not fit. Example: with 32 ids stored, the 33rd makes hideCount 33, the
            // array grows to 64 and the id goes into index 32.
            hideCount += 1;
            if (hideCount > hideIds.length) {
                hideIds = Arrays.copyOf(hideIds, 2 * hideIds.length);
            }
            hideIds[hideCount - 1] = idValue;
        } else {
            // Names that cannot be resolved are logged and skipped, so they never take a slot.
            StartLog.w(EDIT_TAG, "Could not find id of \"" + idName + "\"");
        }
    }

    private void addShowID(String id) {
        if (id == null) {
            return;
        }
        if (context == null) {
            return;
        }
        String idName = id.trim();
        // 先搜索命名空间
        int idValue = 0;
        try {
            idValue = R.id.class.getField(idName).getInt(null);
        } catch (Exception e) {
        }
        if (idValue == 0) {
            // 再搜索包内
            idValue = context.getResources().getIdentifier(idName, "id", context.getPackageName());
        }
        // 这时找到id了么？没有的话日志输出
        if (idValue != 0) {
            // Uses the same growth rule as addHideID, doubling showIds when showCount exceeds its
            // length.
            showCount += 1;
            if (showCount > showIds.length) {
                showIds = Arrays.copyOf(showIds, 2 * showIds.length);
            }
            showIds[showCount - 1] = idValue;
        } else {
            StartLog.w(EDIT_TAG, "Could not find id of \"" + idName + "\"");
        }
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
        // Load attributes
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.StartHideGroupElement, defStyle, 0);

        // Each list is parsed only when its attribute is present. An absent list leaves its count
        // at zero, so toggleState changes no views for it.
        if (a.hasValue(R.styleable.StartHideGroupElement_elementHideIds)) {
            setHideIds(a.getString(R.styleable.StartHideGroupElement_elementHideIds));
        }

        if (a.hasValue(R.styleable.StartHideGroupElement_elementShowIds)) {
            setShowIds(a.getString(R.styleable.StartHideGroupElement_elementShowIds));
        }

        if (a.hasValue(R.styleable.StartHideGroupElement_elementResetWhenInvisible)) {
            elementResetWhenInvisible =
                    a.getBoolean(R.styleable.StartHideGroupElement_elementResetWhenInvisible,
                            elementResetWhenInvisible);
        }

        editableElementDelegate.loadFromAttributes(context, attrs, defStyle);

        a.recycle();
    }

    private void setHideIds(String hideIds) {
        if (null == hideIds) {
            return;
        }
        // Splits on commas by hand. Each pass adds the text between lastOff and the next comma,
        // and the text after the last comma is added once indexOf finds no more. Example: "a,b"
        // adds "a" (comma at 1), then "b" from index 2, and stops.
        int lastOff = 0;
        int offset = 0;
        while (true) {
            offset = hideIds.indexOf(',', lastOff);
            if (offset == -1) {
                // 最后一个元素
                addHideID(hideIds.substring(lastOff));
                break;
            } else {
                // 找到一个元素
                addHideID(hideIds.substring(lastOff, offset));
            }
            lastOff = offset + 1;
        }
    }

    private void setShowIds(String showIds) {
        if (null == showIds) {
            return;
        }
        int lastOff = 0;
        int offset = 0;
        // Uses the same splitting as setHideIds, feeding each piece to addShowID.
        while (true) {
            offset = showIds.indexOf(',', lastOff);
            if (offset == -1) {
                // 最后一个元素
                addShowID(showIds.substring(lastOff));
                break;
            } else {
                // 找到一个元素
                addShowID(showIds.substring(lastOff, offset));
            }
            lastOff = offset + 1;
        }
    }

    private void toggleState() {
        // 该元素必须是layout的子元素，否则无法使用parent寻找id
        ViewParent view = this.getParent();
        while (view != null && !(view instanceof StartVirtualLayout)) {
            view = view.getParent();
        }
        View parent = (View)view;
        if (parent != null) {
            // 隐藏选定Groups
            for (int i = 0; i < hideCount; i++) {
                View targetView = parent.findViewById(hideIds[i]);
                if (targetView != null) {
                    // Visibility follows the current selected state rather than flipping each
                    // target, so repeated calls with the same state give the same result.
                    targetView.setVisibility(
                            isSelected() ? View.GONE : View.VISIBLE);
                } else {
                    StartLog.w(EDIT_TAG, "Could not findViewById " + hideIds[i]);
                }
            }
            // 显示选定Groups
            for (int i = 0; i < showCount; i++) {
                View targetView = parent.findViewById(showIds[i]);
                if (targetView != null) {
                    // Show targets use the opposite mapping: visible while selected, gone
                    // otherwise.
                    targetView.setVisibility(
                            isSelected() ? View.VISIBLE : View.GONE);
                } else {
                    StartLog.w(EDIT_TAG, "Could not findViewById " + showIds[i]);
                }
            }
        }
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
        // The delegate draws first, so the button's own content is painted over it.
        editableElementDelegate.onDraw(canvas);
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The delegate gets first claim. When it consumes the event, the button neither presses
        // nor toggles.
        if (editableElementDelegate.onTouchEvent(event)) {
            invalidate();
            return true;
        }
        int action = event.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                setPressed(true);
                break;
            case MotionEvent.ACTION_UP:
                setPressed(false);
                // The toggle happens on release. setSelected runs before toggleState because
                // toggleState reads isSelected to decide each target's visibility.
                setSelected(!isSelected());
                toggleState();
                break;
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                break;
            default:
                break;
        }
        // Always returns true, so the button keeps receiving the rest of the gesture, including
        // the ACTION_UP that toggles it.
        return true;
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // 该元素的可见性发生了改变，还有可能不是被触发函数的本身，所以有必要检查一下这个元素。
        // 若是父控件中途被隐藏，一些隐藏的控件或许需要逆转回去。
        if (elementResetWhenInvisible) {
            // changedView may be an ancestor, so this also runs when a containing group is hidden.
            // Only a selected toggle needs a reset: deselecting and calling toggleState shows the
            // hide targets again and hides the show targets.
            if ((visibility == View.INVISIBLE || visibility == View.GONE) && isSelected()) {
                setPressed(false);
                setSelected(false);
                toggleState();
            }
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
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
