/*
 * Virtual layout that defines no scenes. The layout map is always empty, and init, layout changes
 * and extra updates do nothing, leaving only the behaviour StartVirtualLayout provides.
 */
package com.tencent.start.uicomponent.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseIntArray;

import com.tencent.start.uicomponent.StartVirtualLayout;

/**
 * 空布局，不包含任何场景布局
 */
public class EmptyVirtualLayout extends StartVirtualLayout {
    public EmptyVirtualLayout(Context context) {
        super(context);
    }

    public EmptyVirtualLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyVirtualLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onInit(Context context) {
        // do nothing.
    }

    @Override
    public SparseIntArray onInitLayoutIdMap(Context context, int scene) {
        // A new empty map on each call, so a lookup for any scene id finds no layout resource.
        return new SparseIntArray();
    }

    @Override
    public void onChangeLayout(int lastScene, int virtualScene) {
        // do nothing.
    }

    @Override
    public void onUpdateExtra(String sceneType) {
        // do nothing.
    }
}
