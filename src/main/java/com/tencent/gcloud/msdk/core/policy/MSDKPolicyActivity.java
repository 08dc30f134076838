/*
 * Entry activity that gates the app behind a policy notice and a permission notice. onCreate first
 * clears stored consent when the manifest's policy version is newer, then binds the policy view
 * and asks shouldShowPolicyLayout whether it must stay visible; otherwise the activity moves
 * straight to the permission view or to the target activity. Consent, the stored version and the
 * permission-confirmed flag live in the MSDK_POLICY_PREFERENCES preferences that every step reads
 * or writes. Accepting the policy leads to the permission view, and rejecting it finishes the
 * activity.
 */
package com.tencent.gcloud.msdk.core.policy;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

public class MSDKPolicyActivity extends MSDKPolicyBaseActivity {

    private static final String MSDK_POLICY_CONTENT_FILE = "msdk_policy_content.html";
    private static final String MSDK_POLICY_ALLOWED_KEY = "MSDK_POLICY_ALLOWED";
    private static final String MSDK_POLICY_VERSION_KEY = "MSDK_POLICY_VERSION";
    UserPolicyLayout policyLayout;
    MSDKPermissionLayout permissionLayout;

    /**
     * Only a strictly newer manifest version triggers a new prompt: 3 vs 2 gives true, 2 vs 2
     * gives false.
     */
    private boolean compareVersion(int versionInManifest, int versionInPreference) {
        return versionInManifest > versionInPreference;
    }

    private void resetAllowedFlagIfVersionUpdate() {
        try {
            SharedPreferences sharedPref = getSharedPreferences("MSDK_POLICY_PREFERENCES", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPref.edit();

            boolean isPolicyAllowed = sharedPref.getBoolean(MSDK_POLICY_ALLOWED_KEY, false);
            int versionInPreference = sharedPref.getInt(MSDK_POLICY_VERSION_KEY, 0);
            Bundle bundle = MSDKPolicyHelper.getMetaDataInActivity(this);
            // Bundle.getInt returns 0 when the key is absent, so with no manifest entry and no
            // stored version the comparison is 0 > 0, false, and nothing is reset.
            int versionInManifest = bundle.getInt("MSDK_POLICY_VERSION");
            boolean needPopupPolicy = compareVersion(versionInManifest, versionInPreference);
            MSDKPolicyLog.d("isPolicyAllowed: " + isPolicyAllowed + "  versionInManifest: " + versionInManifest + " versionInPreference: " + versionInPreference + " needPopupPolicy: " + needPopupPolicy);
            // Example: stored version 2, allowed true, manifest 3: allowed becomes false so the
            // policy view shows again, and 3 is stored below.
            if (needPopupPolicy && isPolicyAllowed) {
                editor.putBoolean(MSDK_POLICY_ALLOWED_KEY, false);
            }
            // The manifest value is stored on every run, even when it is lower than the stored
            // one, so the next comparison starts from it.
            editor.putInt(MSDK_POLICY_VERSION_KEY, versionInManifest);
            editor.apply();
        } catch (Exception e) {
            MSDKPolicyLog.e("error and skip to continue: " + e.getMessage());
        }
    }

    /**
     * Decides whether the policy layout has to be shown. If the policy was allowed or the
     * result file exists, either the permission layout is shown or the target activity is opened.
     * @return true: show policy layout, false: skip policy layout
     */
    private boolean shouldShowPolicyLayout() {
        MSDKPolicyLog.i("shouldShowPolicyLayout");
        SharedPreferences sharedPref = getApplicationContext().getSharedPreferences("MSDK_POLICY_PREFERENCES", Context.MODE_PRIVATE);
        boolean isPolicyAllowed = sharedPref.getBoolean(MSDK_POLICY_ALLOWED_KEY, false);
        // Earlier consent re-enables device info for this launch, matching what the policy confirm
        // button does.
        if (isPolicyAllowed) {
            MSDKPolicyTDMHelper.enableDeviceInfo(true);
        }

        Bundle bundle = MSDKPolicyHelper.getMetaDataInActivity(this);
        String fileName = bundle.getString("MSDK_RESULT_FILE_NAME");
        boolean fileExist = false;
        MSDKPolicyLog.d("MSDK_RESULT_FILE_NAME : " + fileName);
        // A null or empty name counts as no file, so only the stored flag can then skip the policy
        // view.
        if (fileName != null && fileName.length() > 0) {
            fileExist = MSDKPolicyHelper.isFileExist(this, fileName);
        }
        MSDKPolicyLog.d("policy allowed: " + isPolicyAllowed + ", file exists: " + fileExist);

        MSDKPolicyTDMHelper.reportEvent(MSDKPolicyTDMHelper.getEventMap("shouldShowPolicyLayout"));

        boolean isPermissionConfirmedAlready = sharedPref.getBoolean("MSDK_PERMISSION_CONFIRMED", false);
        // Only this case keeps the policy view; every other path returns false after showing the
        // permission view or leaving for the target activity.
        if (!isPolicyAllowed && !fileExist) {
            return true;
        }

        // policy allowed or result file exists
        {
            if (isPermissionContentEmpty) {
                MSDKPolicyLog.d("permission content is empty, navigate to target activity");
                navigateTargetActivity();
                return false;
            }

            String[] permission_str = new String[requiredPermissions.size()];
            String[] requiredPermissionArray = requiredPermissions.toArray(permission_str);

            // Example: an empty requiredPermissions list goes to the else branch, where only the
            // stored MSDK_PERMISSION_CONFIRMED flag decides between navigating and showing the
            // notice.
            if (!requiredPermissions.isEmpty() && !this.checkPermissionAllGranted(requiredPermissionArray)) {
                MSDKPolicyLog.d("shouldShowPolicyLayout - not all permission granted, go to permission layout");
                initPermissionLayout();
            } else {
                MSDKPolicyLog.d("shouldShowPolicyLayout - all permission already granted");
                if (isPermissionConfirmedAlready) {
                    navigateTargetActivity();
                    return false;
                }
                else {
                    initPermissionLayout();
                }
            }
        }

        return false;
    }

    @Override
    public void dismissPermissionContent() {
        if (permissionLayout != null) {
            permissionLayout.setVisibility(View.INVISIBLE);
        }
    }

    public void initPermissionLayout() {
        MSDKPolicyLog.i("initPermissionLayout");
        MSDKPolicyTDMHelper.reportEvent(MSDKPolicyTDMHelper.getEventMap("initPermissionLayout"));
        // The permission view is looked up from the activity content on each call, so
        // setContentView must have run; calling this again rebinds the listener and reloads the
        // HTML.
        int id = MSDKPolicyResourceUtil.getId(this, "msdk_perimission_layout");
        permissionLayout = findViewById(id);
        permissionLayout.setVisibility(View.VISIBLE);


        //set up listener
        permissionLayout.setOnClickListener(new MSDKPermissionLayout.OnClickListener() {
            @Override
            public void onConfirmBtnClick() {
                SharedPreferences sharedPref = getApplicationContext().getSharedPreferences("MSDK_POLICY_PREFERENCES", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPref.edit();
                // The flag is stored before requesting, so on a later launch with all permissions
                // granted shouldShowPolicyLayout navigates directly.
                editor.putBoolean("MSDK_PERMISSION_CONFIRMED", true);
                editor.apply();
                MSDKPolicyLog.i("initPermissionLayout - user click confirm button");
                MSDKPolicyTDMHelper.reportEvent(MSDKPolicyTDMHelper.getEventMap("PermissionLayout-" + "onConfirmBtnClick"));
                String[] permission_str = new String[requiredPermissions.size()];
                String[] requiredPermissionArray = requiredPermissions.toArray(permission_str);
                MSDKPolicyActivity.this.requestPermissions(requiredPermissionArray);
            }
        });

        String policyContent = MSDKPolicyActivity.this.readFromHtml(this, "msdk_permission_content.html");
        permissionLayout.setPermissionContentWithHtml(policyContent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        {
            // Must run before shouldShowPolicyLayout so a newer policy version clears consent
            // before it is read.
            resetAllowedFlagIfVersionUpdate();
        }

        setContentView(MSDKPolicyResourceUtil.getLayoutId(this, "activity_msdk_policy"));

        // Binding the policy view first guarantees policyLayout is set when
        // shouldShowPolicyLayout's result decides to hide it.
        initPolicyLayout();

        boolean isShowPolicyLayout = shouldShowPolicyLayout();

        if (!isShowPolicyLayout && policyLayout != null) {
            policyLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (policyLayout != null) {
            // Child onDestroy drops their click listeners, which reference this activity through
            // the anonymous classes.
            policyLayout.onDestroy();
        }
        if (permissionLayout != null) {
            permissionLayout.onDestroy();
        }
        policyLayout = null;
        permissionLayout = null;
    }

    private void initPolicyLayout() {
        MSDKPolicyLog.i("initPolicyLayout");
        int id = MSDKPolicyResourceUtil.getId(this, "msdk_policy_layout");
        policyLayout = findViewById(id);

        //set up listener
        policyLayout.setOnClickListener(new UserPolicyLayout.OnClickListener() {
            @Override
            public void onConfirmBtnClick() {
                MSDKPolicyTDMHelper.enableDeviceInfo(true);
                MSDKPolicyLog.i("initPolicyLayout - user click confirm button");
                MSDKPolicyTDMHelper.reportEvent(MSDKPolicyTDMHelper.getEventMap("PolicyLayout-" + "onConfirmBtnClick"));
                SharedPreferences sharedPref = getApplicationContext().getSharedPreferences("MSDK_POLICY_PREFERENCES", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPref.edit();
                editor.putBoolean(MSDK_POLICY_ALLOWED_KEY, true);
                editor.apply();
                // With no permission text, accepting the policy leaves directly for the target
                // activity, skipping the permission view.
                if (isPermissionContentEmpty) {
                    MSDKPolicyLog.d("permission content is empty, navigate to target activity");
                    navigateTargetActivity();
                    return;
                }

                if (policyLayout != null) {
                    policyLayout.setLayoutVisibility(View.INVISIBLE);
                }

                // initPermissionLayout binds and shows the view only when none is held yet; later
                // confirms reuse it.
                if (permissionLayout == null) {
                    initPermissionLayout();
                }

                permissionLayout.setLayoutVisibility(View.VISIBLE);
            }

            @Override
            public void onRejectBtnClick() {
                MSDKPolicyTDMHelper.enableDeviceInfo(false);
                MSDKPolicyLog.i("initPolicyLayout - user click reject button");
                MSDKPolicyTDMHelper.reportEvent(MSDKPolicyTDMHelper.getEventMap("PolicyLayout-" + "onRejectBtnClick"));
                // Rejecting stores no consent in preferences, and finishing closes the activity
                // without reaching the target activity.
                MSDKPolicyActivity.this.policyLayout.onDestroy();
                MSDKPolicyActivity.this.finish();
            }
        });

        // Policy text comes from the file named by MSDK_POLICY_CONTENT_FILE via the inherited
        // readFromHtml and is rendered as HTML.
        String policyContent = MSDKPolicyActivity.this.readFromHtml(MSDKPolicyActivity.this, MSDK_POLICY_CONTENT_FILE);
        this.policyLayout.setPolicyContentWithHtml(policyContent);
    }
}
