/*
 * Subclass of the sign-in SDK's second permission layout. It keeps both view constructors, makes
 * the inherited enableConfirmButton and onDestroy public as setConfirmBtnEnabled and release, and
 * re-exports the click listener type.
 */
package com.h3d.x51gameapp.module.version_update;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.gcloud.msdk.core.policy.UserPermissionLayoutSecond;

/**
 * The policy dialog's page for permissions still refused: the sign-in layer's second permission
 * layout.
 */
public class X5UserPermissionLayoutSecond extends UserPermissionLayoutSecond {
    /**
     * Adds no methods. Callers can name the inherited click listener type through this subclass.
     */
    public interface OnPermissionListener extends UserPermissionLayoutSecond.OnClickListener {
    }

    public X5UserPermissionLayoutSecond(Context context) {
        super(context);
    }

    public X5UserPermissionLayoutSecond(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setConfirmBtnEnabled(boolean enabled) {
        enableConfirmButton(enabled);
    }

    public void release() {
        onDestroy();
    }
}
