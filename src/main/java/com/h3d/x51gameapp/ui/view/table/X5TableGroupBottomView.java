/*
 * Adds nothing to X5TableGroupView: each constructor passes its arguments to the matching parent
 * constructor, so it behaves exactly like the parent.
 */
package com.h3d.x51gameapp.ui.view.table;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

public class X5TableGroupBottomView extends X5TableGroupView {

    public X5TableGroupBottomView(Context context) {
        super(context);
    }

    public X5TableGroupBottomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public X5TableGroupBottomView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
