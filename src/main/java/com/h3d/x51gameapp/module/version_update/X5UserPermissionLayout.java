/*
 * Subclass of the sign-in SDK's permission layout. It keeps both view constructors, so it can be
 * built in code or inflated from XML, and it makes the inherited onDestroy callable as release.
 */
package com.h3d.x51gameapp.module.version_update;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.gcloud.msdk.core.policy.UserPermissionLayout;

/**
 * The policy dialog's permission page: the sign-in layer's permission layout.
 */
public class X5UserPermissionLayout extends UserPermissionLayout {
    public X5UserPermissionLayout(Context context) {
        super(context);
    }

    public X5UserPermissionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Calls the inherited onDestroy and adds no steps of its own.
     */
    public void release() {
        onDestroy();
    }
}
