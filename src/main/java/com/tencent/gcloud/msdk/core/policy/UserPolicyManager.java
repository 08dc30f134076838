/*
 * A process-wide singleton that decides which policy dialog to show and records which protocol
 * version the user has seen. checkPolicyNeedUpdate is the input side: it clears any stored pending
 * update, and when a newer enabled version arrives it builds an HTML string from the content
 * pieces and stores the data. showDialog reads that stored data. If the data holds HTML, the
 * update dialog shows first and its dismissal chains to the regular policy dialog; otherwise the
 * regular dialog shows at once. Showing the update dialog immediately stores its version as seen
 * and clears the pending data.
 */
package com.tencent.gcloud.msdk.core.policy;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.h3d.qqx5.model.login.event.AppUpdateProtocolContentData;
import com.h3d.qqx5.model.login.event.AppUpdateProtocolData;
import com.h3d.x51gameapp.utils.LogUtils;
import com.h3d.qqx5.utils.PreferenceUtil;

public class UserPolicyManager {
    /**
     * volatile so that the double-checked lock in getInstance publishes a fully constructed
     * instance.
     */
    private static volatile UserPolicyManager instance = null;
    /**
     * The activity from the latest showDialog call; both dialogs are built on it, and the
     * preferences are read through it.
     */
    private Activity mCurActivity;
    private UserPolicyDialog mDialog;
    private UserPolicyDialog.OnPassCallBack mOnPassCallBack;
    private UserPolicyUpdateDialog mUpdateDialog;
    private final String TAG = "UserPolicyManager";

    public static UserPolicyManager getInstance() {
        if (instance == null) {
            synchronized (UserPolicyManager.class) {
                if (instance == null) {
                    instance = new UserPolicyManager();
                }
            }
        }
        return instance;
    }

    /**
     * The callback is read only when the regular dialog fires pass or noPass, so a later
     * showDialog call's callback is the one that gets called.
     */
    public void showDialog(Activity activity, UserPolicyDialog.OnPassCallBack onPassCallBack) {
        this.mCurActivity = activity;
        this.mOnPassCallBack = onPassCallBack;
        LogUtils.info("UserPolicy", "(showDialog)");
        AppUpdateProtocolData updateData = PreferenceUtil.getUpdateProtocolData(this.mCurActivity);
        // Example: with no stored data, or stored data whose HTML string is empty, the regular
        // dialog shows straight away.
        if (updateData == null || TextUtils.isEmpty(updateData.getUpdateHtmlString())) {
            showPolicyDialog();
        } else {
            showPolicyUpdateDialog(updateData.m_update_protocol_title, updateData.getUpdateHtmlString());
        }
    }

    private void showPolicyUpdateDialog(String title, String htmlStr) {
        LogUtils.info("UserPolicyManager", "(showPolicyUpdateDialog)");
        // Any dialog already showing is dismissed first, so the old one does not stay up under the
        // new one.
        dismissDialog();
        this.mUpdateDialog = new UserPolicyUpdateDialog(this.mCurActivity);
        // Each time the update dialog is dismissed, the regular policy dialog is shown next.
        this.mUpdateDialog.setDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                UserPolicyManager.this.showPolicyDialog();
            }
        });
        this.mUpdateDialog.showDialog(title, htmlStr);
        // This runs right after showing, not on confirmation. The stored data still holds this
        // update here, so its version becomes the seen version and the pending data is cleared
        // before any tap.
        markPolicyNeedUpdated();
    }

    private void showPolicyDialog() {
        LogUtils.info("UserPolicyManager", "(showPolicyDialog)");
        dismissDialog();
        // The inner callback looks up mOnPassCallBack at click time, so a null or replaced outer
        // callback is handled then.
        this.mDialog = new UserPolicyDialog(this.mCurActivity, new UserPolicyDialog.OnPassCallBack() {
            @Override
            public void pass() {
                if (UserPolicyManager.this.mOnPassCallBack != null) {
                    UserPolicyManager.this.mOnPassCallBack.pass();
                }
            }

            @Override
            public void noPass() {
                if (UserPolicyManager.this.mOnPassCallBack != null) {
                    UserPolicyManager.this.mOnPassCallBack.noPass();
                }
            }
        });
        this.mDialog.showDialog();
    }

    /**
     * Does nothing without a current activity, and leaves the dialogs alone while that activity is
     * finishing.
     */
    public void dismissDialog() {
        if (this.mCurActivity == null) {
            return;
        }
        if (!this.mCurActivity.isFinishing() && this.mDialog != null && this.mDialog.isShowing()) {
            this.mDialog.dismiss();
        }
        if (!this.mCurActivity.isFinishing() && this.mUpdateDialog != null && this.mUpdateDialog.isShowing()) {
            this.mUpdateDialog.dismiss();
        }
    }

    /**
     * Permission results reach only the regular policy dialog; the update dialog gets none.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (this.mDialog != null) {
            this.mDialog.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public boolean checkPolicyNeedUpdate(Context context, AppUpdateProtocolData appUpdateData) {
        // Pending data is cleared before any check. A call with null input, a closed switch or no
        // newer version therefore leaves nothing pending.
        PreferenceUtil.setUpdateProtocolData(context, (AppUpdateProtocolData) null);
        if (context == null || appUpdateData == null || !appUpdateData.m_is_update_protocol_open) {
            return false;
        }
        String backupVersion = PreferenceUtil.getProtocolVersion(context);
        LogUtils.debug("UserPolicy", "curVersion=" + backupVersion + " newVersion=" + appUpdateData.m_update_protocol_version);
        // The two versions are compared as numbers when both parse, otherwise as strings.
        if (compareVersion(String.valueOf(appUpdateData.m_update_protocol_version), backupVersion) > 0) {
            StringBuilder updateContent = new StringBuilder();
            // Without a content list there is nothing to show, so no update is reported and
            // nothing is stored.
            if (appUpdateData.m_update_protocol_contents == null) {
                return false;
            }
            for (AppUpdateProtocolContentData content : appUpdateData.m_update_protocol_contents) {
                if (!TextUtils.isEmpty(content.m_text)) {
                    // The two-character backslash-n sequence and real newlines both become <br>,
                    // so line breaks survive the HTML conversion.
                    content.m_text = content.m_text.replaceAll("\\\\n", "<br>");
                    content.m_text = content.m_text.replaceAll("\n", "<br>");
                }
                // Piece type 1 adds its text as is, type 2 wraps its text in a link to m_url, and
                // any other type is dropped. Example: type 2 with text "terms" becomes <a
                // href="m_url">terms</a>.
                if (content.m_title == 1) {
                    if (!TextUtils.isEmpty(content.m_text)) {
                        updateContent.append(content.m_text);
                    }
                } else if (content.m_title == 2) {
                    updateContent.append("<a href=\"");
                    updateContent.append(content.m_url);
                    updateContent.append("\">");
                    updateContent.append(content.m_text);
                    updateContent.append("</a>");
                }
            }
            // Storing the HTML with the data is what later makes showDialog choose the update
            // dialog.
            appUpdateData.setUpdateHtmlString(updateContent.toString());
            PreferenceUtil.setUpdateProtocolData(context, appUpdateData);
            return true;
        }
        return false;
    }

    /**
     * Example: "10" against "9" parses, so the result is positive. "1.10" against "1.9" fails to
     * parse and is compared as strings, giving a negative result because '1' sorts before '9'.
     */
    private static int compareVersion(String newVersion, String oldVersion) {
        try {
            return Long.compare(Long.parseLong(newVersion), Long.parseLong(oldVersion));
        } catch (NumberFormatException e) {
            return newVersion.compareTo(oldVersion);
        }
    }

    /**
     * Copies the pending version into the seen version, then clears the pending data. With no
     * current activity it does nothing.
     */
    public void markPolicyNeedUpdated() {
        LogUtils.info("UserPolicy", "markPolicyNeedUpdated");
        if (this.mCurActivity == null) {
            return;
        }
        AppUpdateProtocolData updateData = PreferenceUtil.getUpdateProtocolData(this.mCurActivity);
        if (updateData != null) {
            PreferenceUtil.setProtocolVersion(this.mCurActivity, updateData.m_update_protocol_version);
        }
        PreferenceUtil.setUpdateProtocolData((Context) this.mCurActivity, (AppUpdateProtocolData) null);
    }
}
