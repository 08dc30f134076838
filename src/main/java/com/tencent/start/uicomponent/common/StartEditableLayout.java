/*
 * ConstraintLayout container that, whenever a child implementing EditableElement is added, looks
 * up that child's edit id and logs it. If the id has no resource entry, the
 * Resources.NotFoundException from the lookup is caught and logged as an error, so adding the
 * child still succeeds. Other children are only passed to the parent class.
 */
package com.tencent.start.uicomponent.common;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.start.baselayout.common.EditableElement;
import com.tencent.start.common.utils.StartLog;

/**
 * 可编辑视图容器
 */
public class StartEditableLayout extends ConstraintLayout {

    private static final String TAG = "StartEditableLayout";

    public StartEditableLayout(@NonNull Context context) {
        super(context);
    }

    public StartEditableLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public StartEditableLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof EditableElement) {
            try {
                // getEditId may throw Resources.NotFoundException when the child's id is not a
                // resource; catching it here keeps a missing id from aborting the add.
                String id = ((EditableElement) child).getEditId();
                StartLog.i(TAG, "EditableElement onViewAdded " + child + " id " + id);
            } catch (Resources.NotFoundException e) {
                StartLog.e(TAG, "EditableElement " + child + " id not found", e);
            }
        }
    }

}
