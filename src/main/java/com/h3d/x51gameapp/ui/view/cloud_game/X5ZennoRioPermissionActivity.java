/*
 * A short-lived activity that asks for runtime permissions and then closes. start packs the
 * permission list and two codes into an Intent; onCreate requests whatever is not yet granted,
 * using a request code that PermissionManager encodes from both codes, or finishes at once if
 * nothing is needed. onRequestPermissionsResult hands the result to PermissionManager, retries the
 * pending MidasPayManager request when the result matches this request and the handler returns 0,
 * and always finishes.
 */
package com.h3d.x51gameapp.ui.view.cloud_game;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.pay.MidasPayManager;
import com.h3d.x51app.framework.utils.PermissionManager;
import com.h3d.x51app.framework.utils.PermissionUtils;
import com.h3d.x51gameapp.utils.LogUtils;

public class X5ZennoRioPermissionActivity extends Activity {
    /**
     * Intent extra keys for the permission array, the permission code and the function code.
     */
    public static final String K = "extra_permissions";
    public static final String L = "extra_permission_code";
    public static final String M = "extra_func_code";
    /**
     * Both codes default to 0 when the extras are missing.
     */
    public int permissionCode = 0, funcCode = 0;

    public static void start(Context context, String[] permissions, int permissionCode, int funcCode) {
        // With no context or no permissions, no activity is started.
        if (context == null || permissions == null || permissions.length == 0) {
            return;
        }
        Intent intent = new Intent(context, X5ZennoRioPermissionActivity.class);
        intent.putExtra(K, permissions);
        intent.putExtra(L, permissionCode);
        intent.putExtra(M, funcCode);
        // NO_HISTORY keeps this activity out of the back stack once the user leaves it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        Intent intent = getIntent();
        String[] permissions = intent.getStringArrayExtra(K);
        permissionCode = intent.getIntExtra(L, 0);
        funcCode = intent.getIntExtra(M, 0);
        if (permissions != null && permissions.length > 0) {
            if (!PermissionManager.hasPermissions(this, permissions)) {
                PermissionUtils.requestPermissions(this, permissions, PermissionManager.getInstance().encodeRequestCode(permissionCode, funcCode));
                // finished once the permission result arrives
                return;
            } else
                LogUtils.debug("PermissionChecked", "request permissions is grant");
        }
        // Reached when all permissions are already held or none were passed.
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager permissionManager = PermissionManager.getInstance();
        int deniedPermissionIndex = permissionManager.handlePermissionResult(requestCode, permissions, grantResults);
        // The code is re-encoded from the stored fields to make sure the result belongs to this
        // activity's request.
        if (requestCode == permissionManager.encodeRequestCode(permissionCode, funcCode) && deniedPermissionIndex == 0) {
            LogUtils.info("Permissions", "grant = " + deniedPermissionIndex);
            MidasPayManager.getInstance().retryPendingRequest();
        }

        finish();
    }
}
