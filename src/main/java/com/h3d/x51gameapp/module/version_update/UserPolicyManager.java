/*
 * Decides whether an updated user-policy notice must be shown, and runs the policy dialogs for one
 * host activity. checkAndPrepareUpdate compares the offered protocol version with a stored value.
 * If the offered one is newer, it builds an HTML summary and saves it to shared preferences.
 * showDialog2 later reads that saved data and opens either the update dialog or the normal policy
 * dialog. Opening the update dialog stores the version as the level code and clears the saved
 * data, and closing it opens the normal policy dialog. The activity, listener and dialog
 * references live in a process-wide singleton until release or reset clears them.
 */
package com.h3d.x51gameapp.module.version_update;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.h3d.x51gameapp.module.login.event.X51AppUpdateProtocolContentData;
import com.h3d.x51gameapp.module.login.event.X51AppUpdateProtocolData;
import com.h3d.x51gameapp.utils.LogUtils;
import com.h3d.x51gameapp.utils.X5SharedPreferencesUtils;

import java.lang.ref.WeakReference;

public class UserPolicyManager {

    public final String TAG = "X5UserPolicyManager";
    public static UserPolicyManager sInstance;
    /**
     * Receives the pass/no-pass result. The dialog callbacks read this field at click time, so
     * replacing or clearing it later changes who is told.
     */
    public X5UserPolicyDialog.PassCallback mListener;
    public X5UserPolicyDialog mPolicyDialog;
    public X5UserPolicyUpdateDialog mPolicyUpdateDialog;
    /**
     * Held weakly so the static singleton does not keep a finished activity from being collected.
     */
    public WeakReference<Activity> mActivityRef;

    public UserPolicyManager() {
    }

    /**
     * Lazily creates the shared manager. reset sets sInstance back to null, so the first call
     * after a reset builds a fresh one.
     */
    public static synchronized UserPolicyManager getInstance() {
        if (sInstance == null) {
            synchronized (UserPolicyManager.class) {
                if (sInstance == null) {
                    sInstance = new UserPolicyManager();
                }
            }
        }
        return sInstance;
    }
    /**
     * Each dialog is dismissed only if it is showing, so a dialog that exists but is hidden keeps
     * its reference. IllegalArgumentException is caught because dismissing a dialog whose window
     * is no longer attached can throw it.
     */
    private void dismissDialogs() {
        try {
            // 检查并关闭普通用户协议弹窗
            if (mPolicyDialog != null && mPolicyDialog.isShowing()) {
                mPolicyDialog.dismiss();
                mPolicyDialog = null;
            }

            // 检查并关闭用户协议更新弹窗
            if (mPolicyUpdateDialog != null && mPolicyUpdateDialog.isShowing()) {
                mPolicyUpdateDialog.dismiss();
                mPolicyUpdateDialog = null;
            }
        } catch (IllegalArgumentException e) {
            LogUtils.error("DialogUtils", "Dialog dismiss failed: " + e.getMessage());
            // 即使出现异常也要确保Dialog引用被清空
            mPolicyDialog = null;
            mPolicyUpdateDialog = null;
        }
    }

    /**
     * 准备协议数据, 并保存到SharedPreferences
     *
     * @return 需要展示协议更新弹窗, 则返回 true
     */
    public boolean checkAndPrepareUpdate(Context context, X51AppUpdateProtocolData protocolData) {
        // 初始化协议数据(清除一次性标记)
        X5SharedPreferencesUtils.saveAppUpdateProtocol(context, new X51AppUpdateProtocolData());
        // The saved protocol data was reset just above, so every false return leaves no pending
        // update for showDialog2 to find.
        if (context == null || protocolData == null || !protocolData.m_is_update_protocol_open) {
            // 对应协议未开放, 直接返回false走一般协议校验流程
            return false;
        }
        String curVersion = X5SharedPreferencesUtils.getSavedSessionId(context);
        LogUtils.debug("X5UserPolicy", "curVersion=" + curVersion + " newVersion=" + protocolData.m_update_protocol_version);
        // The version is compared as a number string (length first) against the saved session id.
        // If it is not greater, there is nothing to show.
        String newVersion = String.valueOf(protocolData.m_update_protocol_version);
        // Comparing length first and then the text orders digit strings by value. For example, new
        // "10" against saved "9" is longer and goes on to build the content. "5" against "7" has
        // equal length and compares lower, so it returns false, and so does an equal version.
        if (newVersion.length() < curVersion.length()
                || (newVersion.length() == curVersion.length() && newVersion.compareTo(curVersion) <= 0)) {
            // 协议已更新, 直接返回 false,走一般协议校验流程
            return false;
        }
        // 当前协议和开放的协议不一致,开放新协议时
        StringBuilder updateContentBuilder = new StringBuilder();
        // A null content list returns false even for a newer version. An empty list still returns
        // true with an empty HTML string, which makes showDialog2 fall back to the normal dialog.
        if (protocolData.m_update_protocol_contents != null) {
            for (X51AppUpdateProtocolContentData item : protocolData.m_update_protocol_contents) {
                // Type 1 items are text and type 2 items become links built from m_url and m_text;
                // items of any other type are skipped.
                if (item.m_title == 1) {
                    if (!TextUtils.isEmpty(item.m_text)) {
                        // This regex matches a literal backslash followed by n, and the next line
                        // handles real newlines. Both become <br> so the HTML keeps its line
                        // breaks. The item's m_text is overwritten in place.
                        item.m_text = item.m_text.replaceAll("\\\\n", "<br>");
                        item.m_text = item.m_text.replaceAll("\n", "<br>");
                        updateContentBuilder.append(item.m_text);
                    }
                } else if (item.m_title == 2) {
                    updateContentBuilder.append("<a href=\"").append(item.m_url).append("\">").append(item.m_text).append("</a>");
                }
            }
            // The HTML is attached to the data before it is saved, so showDialog2 can read it back
            // through getUpdateHtmlString.
            protocolData.setUpdateHtmlString(updateContentBuilder.toString());
            // 将协议更新数据保存到本地
            X5SharedPreferencesUtils.saveAppUpdateProtocol(context, protocolData);
            return true;
        }
        return false;
    }

    /**
     * 统一关闭弹窗
     */
    public void dismissDialogsOnUiThread() {
        // Before any showDialog2 call there is no reference, and nothing is done.
        if (mActivityRef == null) return;
        Activity activity = mActivityRef.get();
        // runOnUiThread runs dismissDialogs at once when already on the UI thread and posts it
        // otherwise. When the activity is gone, finishing, destroyed or being recreated, the
        // references are only dropped.
        if (activity != null) {
            if (!activity.isFinishing() && !activity.isDestroyed() && !activity.isChangingConfigurations()) {
                activity.runOnUiThread(this::dismissDialogs);
            } else {
                mPolicyDialog = null;
                mPolicyUpdateDialog = null;
            }
        } else {
            mPolicyDialog = null;
            mPolicyUpdateDialog = null;
        }
    }


    /**
     * Acts only while the activity is alive, since the preferences need a Context. The version is
     * saved as the level code only if the saved data has the update open. The saved data is then
     * reset, so showDialog2 will not show the same update again.
     */
    public void markPolicyNeedUpdated() {
        LogUtils.debug("X5UserPolicy", "markPolicyNeedUpdated");
        if (mActivityRef == null) return;
        Activity activity = mActivityRef.get();
        if (activity != null) {
            // 保存当前协议的level
            X51AppUpdateProtocolData data = X5SharedPreferencesUtils.getAppUpdateProtocol(activity);
            if (data != null && data.m_is_update_protocol_open) {
                X5SharedPreferencesUtils.saveLevelCode(activity, data.m_update_protocol_version);
            }
            // 清除协议更新标记数据
            X5SharedPreferencesUtils.saveAppUpdateProtocol(activity, new X51AppUpdateProtocolData());
        }
    }

    /**
     * Only the normal policy dialog receives permission results.
     */
    public void forwardPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        if (mPolicyDialog != null) {
            mPolicyDialog.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * The host activity is going: its dialogs close and the manager starts afresh.
     */
    public void release() {
        dismissDialogsOnUiThread();
        mActivityRef = null;
        // reset also nulls sInstance, so after release getInstance returns a new manager.
        reset();
    }

    /**
     * Clears the listener and dialog references without dismissing anything, and drops the
     * singleton. mActivityRef is left as is.
     */
    public void reset() {
        mListener = null;
        mPolicyDialog = null;
        mPolicyUpdateDialog = null;
        sInstance = null;
    }

    public void setListener(X5UserPolicyDialog.PassCallback listener) {
        this.mListener = listener;
    }

    // 显示协议弹框
    public void showDialog2(Activity activity, X5UserPolicyDialog.PassCallback listener) {
        mActivityRef = new WeakReference<>(activity);
        mListener = listener;
        LogUtils.debug("X5UserPolicy", "(showDialog)");
        Activity act = mActivityRef.get();
        if (act != null) {
            X51AppUpdateProtocolData protocolData = X5SharedPreferencesUtils.getAppUpdateProtocol(act);
            if (protocolData != null && protocolData.m_is_update_protocol_open && !TextUtils.isEmpty(protocolData.getUpdateHtmlString())) {
                // 协议正常更新需要的弹窗
                showPolicyUpdateDialog(protocolData.m_update_protocol_title, protocolData.getUpdateHtmlString());
            } else {
                // 普通协议弹窗
                showPolicyDialog();
            }
        }
    }

    public final void showPolicyDialog() {
        LogUtils.debug(TAG, "(showPolicyDialog)");
        dismissDialogsOnUiThread();
        Activity activity = mActivityRef.get();
        if (activity != null) {
            // The inner callback looks up the listener through getListener at each click, so a
            // cleared listener means the result is ignored.
            mPolicyDialog = new X5UserPolicyDialog(
                    activity,
                    new X5UserPolicyDialog.PassCallback() {
                        @Override
                        public void onPass() {
                            if (getListener(UserPolicyManager.this) != null) {
                                getListener(UserPolicyManager.this).onPass();
                            }
                        }

                        @Override
                        public void onNoPass() {
                            if (getListener(UserPolicyManager.this) != null) {
                                getListener(UserPolicyManager.this).onNoPass();
                            }
                        }
                    });
            mPolicyDialog.showDialog();

        }
    }

    public final void showPolicyUpdateDialog(String title, String content) {
        LogUtils.debug(TAG, "(showPolicyUpdateDialog)");
        dismissDialogsOnUiThread();
        Activity activity = mActivityRef.get();
        if (activity != null) {
            mPolicyUpdateDialog = new X5UserPolicyUpdateDialog(activity);
            // Closing the update dialog leads straight into the normal policy dialog.
            mPolicyUpdateDialog.setDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    onUpdateDialogDismissed(UserPolicyManager.this);
                }
            });
            mPolicyUpdateDialog.showDialog(title, content);
        }
        // Runs even when no dialog could be created, so the pending update is consumed whenever
        // this method is called.
        markPolicyNeedUpdated();
    }

    /**
     * Static accessors used by the anonymous listeners to reach this manager.
     */
    public static void onUpdateDialogDismissed(UserPolicyManager manager) {
        manager.showPolicyDialog();
    }

    public static X5UserPolicyDialog.PassCallback getListener(UserPolicyManager manager) {
        return manager.mListener;
    }
}
