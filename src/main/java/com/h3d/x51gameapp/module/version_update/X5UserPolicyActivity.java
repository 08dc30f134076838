/*
 * Gates entry to the app behind a policy consent dialog. onCreate reads the target activity name
 * from this activity's meta-data, makes the window full-screen into the display cutout on API 28
 * and above, inflates the policy layout and sets up TDM reporting. If the policy-allowed and
 * permission-confirmed flags in MSDK_POLICY_PREFERENCES are both already true, it goes straight to
 * the target. Otherwise UserPolicyManager shows its dialog: passing navigates on, and rejecting
 * finishes. Permission results that reach this activity are forwarded to the same manager so the
 * dialog flow can see them.
 */
package com.h3d.x51gameapp.module.version_update;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.h3d.x51app.framework.utils.HandlerUtil;
import com.h3d.x51gameapp.utils.LogUtils;
import com.tencent.gcloud.msdk.core.policy.MSDKPolicyHelper;
import com.tencent.gcloud.msdk.core.policy.MSDKPolicyResourceUtil;
import com.tencent.gcloud.msdk.core.policy.MSDKPolicyTDMHelper;

public class X5UserPolicyActivity extends Activity {
    private final String tag = "X5UserPolicyActivity";
    /**
     * Filled from meta-data at the start of onCreate; Bundle.getString leaves it null when the key
     * is absent.
     */
    private String targetActivityName; //需要跳转到的目的activity名字

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The name must be set before the skip-dialog branch below can call navigateToTarget.
        Bundle metaData = MSDKPolicyHelper.getMetaDataInActivity(this);
        targetActivityName = metaData.getString("MSDK_POLICY_TARGET_ACTIVITY");
        super.onCreate(savedInstanceState);
        //设置window全屏和刘海屏
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Short-edges cutout mode needs API 28; the system UI flags are applied only in this
        // branch too, so older devices keep their default bars.
        if (Build.VERSION.SDK_INT >= 28) {
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
            View decorView = getWindow().getDecorView();
            // Content is laid out behind the status and navigation bars and both are hidden;
            // IMMERSIVE keeps them hidden until the user swipes from an edge.
            int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE;
            decorView.setSystemUiVisibility(uiOptions);
        }
        // The layout id is resolved by resource name through the MSDK helper, not from a generated
        // R constant.
        int layoutID = MSDKPolicyResourceUtil.getLayoutId(this, "x5_activity_msdk_policy");
        setContentView(layoutID);
        // Reporting is set up before the consent check, so it is ready whether or not the dialog
        // is shown.
        initTdmReport();
        SharedPreferences preferences = getSharedPreferences("MSDK_POLICY_PREFERENCES", Context.MODE_PRIVATE);
        // Both flags default to false, so on a fresh install the dialog is shown.
        boolean isPolicyAllowed = preferences.getBoolean("MSDK_POLICY_ALLOWED", false); //用户协议是否同意
        boolean isPermissionConfirmed = preferences.getBoolean("MSDK_PERMISSION_CONFIRMED", false); //运行时权限是否已通过
        //权限和协议均已同意时，直接跳转到目的activity，不再重复展示协议弹窗
        if (isPolicyAllowed && isPermissionConfirmed) {
            navigateToTarget();
            return;
        }
        //弹出协议弹框
        LogUtils.log(tag ,"onCreate MSDK_POLICY_ALLOWED=" + isPolicyAllowed);
        UserPolicyManager.getInstance().showDialog2(this, new X5UserPolicyDialog.PassCallback() {
            @Override
            public void onPass() { //同意
                navigateToTarget();
            }
            @Override
            public void onNoPass() { //拒绝
                // Rejecting closes this screen without starting the target.
                finish();
            }
        });
    }
    //初始化tdm上报
    private void initTdmReport() {
        // A missing disable key reads as false. Device-info collection starts switched off here
        // and is only turned on in navigateToTarget, after consent; general reporting is enabled
        // at once.
        Bundle metaData = MSDKPolicyHelper.getMetaDataInActivity(this);
        boolean tdmReportDisable = metaData.getBoolean("MSDK_POLICY_TDM_REPORT_DISABLE");
        MSDKPolicyTDMHelper.initTDM(this.getApplicationContext(), tdmReportDisable);
        MSDKPolicyTDMHelper.enableDeviceInfo(this, false);
        MSDKPolicyTDMHelper.enableReport(this, true);
    }
    //跳转到目的activity(以及本activity销毁)
    private void navigateToTarget() {
        LogUtils.log(tag , "navigateTargetActivity");
        MSDKPolicyTDMHelper.enableDeviceInfo(this, true);
        MSDKPolicyHelper.gotoActivityByName(this, targetActivityName, getIntent());
        // Disabling both transition animations makes the hand-off to the target look like a single
        // screen.
        overridePendingTransition(0, 0);
        // Dismissing the dialogs and finishing wait 500 ms, so this screen and its dialog stay in
        // place while the target starts.
        HandlerUtil.getInstance().postDelayed(500L, new Runnable() {
            @Override
            public void run() {
                UserPolicyManager.getInstance().dismissDialogsOnUiThread();
                finish();
                overridePendingTransition(0, 0);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results are delivered to the activity, not to the dialog manager, so they are passed on
        // to it.
        UserPolicyManager.getInstance().forwardPermissionResult(requestCode, permissions, grantResults);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
