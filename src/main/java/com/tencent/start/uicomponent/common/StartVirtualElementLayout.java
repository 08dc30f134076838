/*
 * RelativeLayout container that handles notch changes by setting equal left and right padding to
 * the reported height and zeroing top and bottom padding. The trigger type is not used.
 */
package com.tencent.start.uicomponent.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.tencent.start.baselayout.common.NotchAware;

/**
 * 虚拟按键视图容器
 */
public class StartVirtualElementLayout extends RelativeLayout implements NotchAware {

    public StartVirtualElementLayout(Context context) {
        super(context);
    }

    public StartVirtualElementLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StartVirtualElementLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onNotchChange(int triggerType, int height) {
        setPadding(height, 0, height, 0);
    }

}
