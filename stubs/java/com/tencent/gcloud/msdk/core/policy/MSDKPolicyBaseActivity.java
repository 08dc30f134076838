// Stand-in for the sign-in SDK core (absent): the base of the consent activity. It reads the
// permissions to ask for (meta-data MSDK_POLICY_PERMISSIONS, comma separated) and the activity to
// go on to (MSDK_POLICY_TARGET_ACTIVITY) from the activity's manifest entry, and the texts from
// assets.
package com.tencent.gcloud.msdk.core.policy;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public abstract class MSDKPolicyBaseActivity extends Activity {
    private static final int PERMISSION_REQUEST_CODE = 0x4d53;

    protected List<String> requiredPermissions = new ArrayList<>();
    protected boolean isPermissionContentEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String list = MSDKPolicyHelper.getMetaDataInActivity(this).getString("MSDK_POLICY_PERMISSIONS", "");
        for (String p : list.split(",")) {
            if (!p.trim().isEmpty()) requiredPermissions.add(p.trim());
        }
        String content = readFromHtml(this, "msdk_permission_content.html");
        isPermissionContentEmpty = requiredPermissions.isEmpty() || content.isEmpty();
    }

    public abstract void dismissPermissionContent();

    public String readFromHtml(Activity activity, String fileName) {
        byte[] data = MSDKPolicyHelper.readFileFromAssets(activity, fileName);
        return data == null ? "" : new String(data, StandardCharsets.UTF_8);
    }

    public boolean checkPermissionAllGranted(String[] permissions) {
        for (String p : permissions) {
            if (checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    public void requestPermissions(String[] permissions) {
        requestPermissions(permissions, PERMISSION_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            dismissPermissionContent();
            navigateTargetActivity();
        }
    }

    public void navigateTargetActivity() {
        MSDKPolicyTDMHelper.enableDeviceInfo(true);
        String target = MSDKPolicyHelper.getMetaDataInActivity(this).getString("MSDK_POLICY_TARGET_ACTIVITY");
        MSDKPolicyHelper.gotoActivityByName(this, target, getIntent());
        finish();
    }
}
