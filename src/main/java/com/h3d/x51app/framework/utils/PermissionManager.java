/*
 * Coordinates Android runtime permission checks through one shared instance. Each check asks
 * PermissionUtils whether a permission is held. When it is missing, the code either asks the
 * system through PermissionUtils.requestPermissions, using a request code built by
 * encodeRequestCode, or shows an X5AlertDialogManager dialog whose OK button opens the app's
 * settings page. The platform's reply is passed to handlePermissionResult, which reports to the
 * stored callback for codes 4004 and 5005 and otherwise counts the entries not granted. The
 * callback field and the requesting flag are shared mutable state, so a later setCallback replaces
 * the listener of a request still pending.
 */
package com.h3d.x51app.framework.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.h3d.x51app.framework.R;
import com.h3d.x51app.framework.application.X5ActivityManager;
import com.h3d.x51app.framework.ui.X5MsgTransmit;
import com.h3d.x51app.framework.ui.dialog.X5AlertDialogManager;

import app.backstack.SingletonUISwitcher;
import app.log.Logger2;

/**
 * Instances normally come from getInstance, so every caller shares the same callback and
 * requesting state.
 */
public class PermissionManager {
    public String TAG = "X5PermissionManager";
    /**
     * Created lazily by getInstance and set back to null by resetInstance.
     */
    public static PermissionManager instance;

    /**
     * Dialog type selectors for showPermissionRationaleDialog and requestPermissionWithGuide. Any
     * value other than TYPE_STORAGE or TYPE_CAMERA, including TYPE_PHONE, TYPE_SETTINGS and
     * TYPE_NONE, falls into their microphone branch.
     */
    public static final int TYPE_STORAGE = 0;
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_MIC = 2;
    public static final int TYPE_PHONE = 3;
    public static final int TYPE_SETTINGS = 4;
    public static final int TYPE_NONE = 5;

    /**
     * Permission-part and function-part values fed to encodeRequestCode. For example, phone with
     * itself gives 4004, settings with itself gives 5005, and camera with REQUEST_CODE_101 gives
     * 1101.
     */
    public final int cameraRequestType = 1;
    public final int micRequestType = 2;
    public final int storageRequestType = 3;
    public final int phoneRequestType = 4;
    public final int settingsRequestType = 5;

    /**
     * REQUEST_CODE_101 is matched directly by checkPermissionByRequestCode and also forms the low
     * part of the code 1101.
     */
    public static final int REQUEST_CODE_100 = 100;
    public static final int REQUEST_CODE_101 = 101;

    /**
     * requestPermissionWithGuide reads and writes preference flags under these mutable keys. Each
     * SP_KEY constant below holds the same text as the matching mutable key.
     */
    public static String CAMERA_PERMISSION_KEY = "request_camera_permission";
    public static String STORAGE_PERMISSION_KEY = "request_storage_permission";
    public static String MIC_PERMISSION_KEY = "request_mic_permission";
    public static final String SP_KEY_STORAGE_REQUESTED = "request_storage_permission";
    public static final String SP_KEY_CAMERA_REQUESTED = "request_camera_permission";
    public static final String SP_KEY_RECORD_AUDIO_REQUESTED = "request_mic_permission";

    /**
     * 获得InternetPermission
     */
    public static String[] getInternetPermission() {
        return new String[]{Manifest.permission.INTERNET};
    }

    /**
     * 检查是否拥有全部权限，列表为空时视为拥有
     */
    public static boolean hasPermissions(Context context, String[] permissions) {
        // A null or empty array skips the loop and counts as fully granted. Otherwise the first
        // missing permission ends the check with false.
        if (permissions != null && permissions.length > 0) {
            for (String permission : permissions) {
                if (!PermissionUtils.hasPermission(context, permission)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Fixed function codes. The 3 returned here is the value checkPermissionByRequestCode maps to
     * the phone-plus-storage check.
     */
    public int getPhoneFuncCode() {
        return 3;
    }

    public int getCameraFuncCode() {
        return 1;
    }

    /**
     * Double-checked lazy creation: the class lock is taken only while no instance exists yet.
     */
    public static PermissionManager getInstance() {
        if (instance == null) {
            synchronized (PermissionManager.class) {
                if (instance == null) {
                    instance = new PermissionManager();
                }
            }
        }
        return instance;
    }

    /**
     * After this, the next getInstance builds a fresh object with no callback and requesting set
     * to false. References kept earlier still point at the old object.
     */
    public static void resetInstance() {
        instance = null;
    }


    public void showDefaultGuideDialog() {
        // encodeRequestCode(4, 4) gives 4004. That value is not 1101, so the dialog uses its
        // second set of button labels, and cancelling does not finish the activity.
        int requestCode = encodeRequestCode(phoneRequestType, phoneRequestType);

        showCustomizeGuideDialog(requestCode);
    }

    /**
     * Permission requests and the settings intent use this activity. The dialog-building methods
     * further down use X5ActivityManager.getGlobalActivity instead.
     */
    public final Activity getTopActivity() {
        return SingletonUISwitcher.getInstance().getActivity();
    }

    public final Context getContext() {
        // Prefers the current context and falls back to the application context when none is
        // current.
        Context context = X5ActivityManager.INSTANCE.currentContext();
        if (context == null)
            context = X5ActivityManager.INSTANCE.getAppContext();

        return context;
    }

    public boolean hasBasicPermissions() {
        // Only microphone availability is tested here; no other permission is checked.
        return PermissionUtils.isMicrophoneAvailable(getContext());
    }

    /**
     * 检查是否有录音权限
     *
     * @return true表示有，否则表示未授权录音权限
     * @param callback 回调
     */
    public boolean checkRecordAudioPermission(PermissionCallback callback) {
        // When the microphone is unavailable, the callback is stored and the request is routed
        // with code 4004. The callback then receives the first grant result from
        // handlePermissionResult. If a rationale applies, the callback receives false at once and
        // no prompt is shown.
        boolean has = PermissionUtils.isMicrophoneAvailable(getContext());
        if(!has) {
            setCallback( callback );
            checkAndGuidOpenPermission(Manifest.permission.RECORD_AUDIO, phoneRequestType, phoneRequestType);
        }
        return has;
    }

    /**
     * 检查是否有写存储的权限
     *
     * @return true表示有，否则表示未授权
     */
    public boolean hasWriteStoragePermission() {
        return PermissionUtils.hasPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * 检查并弹出对应类型的权限申请窗口
     *
     * @param typePosition 类型
     * @return 是否已经拥有此权限
     */
    public boolean checkPermissionByRequestCode(int typePosition) {
        // The argument is used both as the switch selector and as the function code passed on. 101
        // checks storage with permission code 1, which encodes to 1101. 3 checks phone plus
        // storage, which encodes to 3003. Any other value returns false and requests nothing.
        Logger2.logInfo(TAG, "(checkPermissionWithPosition) requestCode:" + typePosition);
        boolean hasPermission = false;
        switch (typePosition) {
            case REQUEST_CODE_101:
                hasPermission = checkReadWritePermission(typePosition);
                break;
            case 3:
                hasPermission = checkReadWritePhonePermissions(typePosition);
                break;
        }
        return hasPermission;
    }

    /**
     * 检查并提醒开启读和写权限
     *
     * @param requestFuncCode 具体请求的功能码
     * @return 是否有权限
     */
    public boolean checkReadWritePermission(int requestFuncCode) {
        Logger2.logInfo(TAG, "(checkAndGuidOpenReadAndWritePermission) requestFuncCode:" + requestFuncCode);
        // The permission part is 1, so a function code of 101 encodes to 1101.
        // handlePermissionResult stops counting at the first denial for that code.
        boolean hasPermission = checkAndGuideOpenPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1, requestFuncCode);
        return hasPermission;
    }

    /**
     * 检查并提醒开启读、写和电话权限
     *
     * @param requestFuncCode 具体请求的功能码
     * @return 是否有权限
     */
    public boolean checkReadWritePhonePermissions(int requestFuncCode) {
        Logger2.logInfo(TAG, "(checkAndGuideOpenReadWriteAndPhonePermissions) requestFuncCode:" + requestFuncCode);
        // The permission part is 3, so the function code 3 from checkPermissionByRequestCode
        // encodes to 3003.
        return checkAndGuideOpenPermissions(new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 3, requestFuncCode);
    }

    /**
     * The function code occupies the low three digits. Codes decode uniquely only while
     * requestFuncCode stays within 0..999; for example (1, 1000) and (2, 0) both give 2000.
     */
    public int encodeRequestCode(int requestPermissionCode, int requestFuncCode) {
        return requestPermissionCode * 1000 + requestFuncCode;
    }

    /**
     * 检查并提醒开启单个权限
     *
     * @param permissionStr         权限，如，Manifest.permission.CAMERA
     * @param requestPermissionCode 权限code
     * @param requestFuncCode       具体请求的功能码
     * @return 是否有权限
     */
    public boolean checkAndGuidOpenPermission(String permissionStr, int requestPermissionCode, int requestFuncCode) {
        Logger2.logInfo(TAG, "(checkAndGuideOpenPermission) permissionStr:" + permissionStr + " requestPermissionCode:" + requestPermissionCode + " requestFuncCode:" + requestFuncCode);
        // When the permission is already held, nothing is shown and true is returned.
        boolean hasPermission = PermissionUtils.hasPermission(getContext(), permissionStr);
        if (!hasPermission) {
            Activity activity = getTopActivity();


            // shouldShowRequestPermissionRationale is true after an earlier denial. Then no system
            // prompt is shown: requesting is cleared and the callback, if set, receives false
            // immediately. Code 5005 differs from other codes only by the extra log line.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionStr)) {
                requesting = false;
                int requestCodeTmp = encodeRequestCode(requestPermissionCode, requestFuncCode);
                if ( requestCodeTmp == encodeRequestCode(settingsRequestType, settingsRequestType) ) {
                    Logger2.logInfo(TAG, "(checkAndGuideOpenPermission) shouldShowRequestPermissionRationale");

                    if ( null != callback )
                        callback.onResult(false);
                } else {
                    if ( null != callback )
                        callback.onResult(false);
                }
            } else {
                // Otherwise the system prompt is requested with the encoded code. Its reply
                // arrives later through the activity's result handler, while this call has already
                // returned false.
                Logger2.logInfo(TAG, "(checkAndGuideOpenPermission) \u6b63\u5e38\u5f39\u51fa\u7cfb\u7edf\u6388\u6743\u5f39\u6846");
                // 正常流程
                PermissionUtils.requestPermissions(activity, new String[]{permissionStr}, encodeRequestCode(requestPermissionCode, requestFuncCode));
            }
        }
        // The return value reflects the state before any prompt. The prompt's outcome is delivered
        // only through handlePermissionResult.
        return hasPermission;
    }

    /**
     * 检查并提醒开启多个权限
     *
     * @param permissionStrArr      权限，如，Manifest.permission.CAMERA
     * @param requestPermissionCode 权限code
     * @param requestFuncCode       具体请求的功能码
     * @return 是否有权限
     */
    public boolean checkAndGuideOpenPermissions(String[] permissionStrArr, int requestPermissionCode, int requestFuncCode) {
        // A null or empty array leaves this true, so no request is made. If any entry is missing,
        // the whole array is requested, including entries already granted.
        boolean hasPermissions = true;
        if (null != permissionStrArr && permissionStrArr.length > 0) {
            for (String permissionStr : permissionStrArr) {
                boolean hasPermission = PermissionUtils.hasPermission(getContext(), permissionStr);
                if (!hasPermission) {
                    hasPermissions = false;
                    break;
                }
            }
        }

        // Unlike the single-permission version, there is no rationale check and no callback here.
        // The caller sees the outcome only as the request code arriving in handlePermissionResult.
        if (!hasPermissions) {
            Activity activity = getTopActivity();
            // 正常流程
            PermissionUtils.requestPermissions(activity, permissionStrArr, encodeRequestCode(requestPermissionCode, requestFuncCode));
        }
        Logger2.logInfo(TAG, "(checkAndGuideOpenPermissions) requestPermissionCode:" + requestPermissionCode + "_requestFuncCode:" + requestFuncCode + "_hasPermissions:" + hasPermissions);
        return hasPermissions;
    }

    /**
     * 检查并提醒开启单个权限
     *
     * @param permissionStr           权限，如，Manifest.permission.CAMERA
     * @param callback 注册回调
     * @return 是否有权限
     */
    public boolean checkAndRequestPermission(String permissionStr, PermissionCallback callback) {
        // requesting is set before delegating with code 5005. The rationale branch clears it right
        // away; otherwise it stays true until handlePermissionResult runs.
        boolean hasPermission = PermissionUtils.hasPermission(getContext(), permissionStr);
        if (!hasPermission) {
            requesting = true;
            setCallback(callback);
            checkAndGuidOpenPermission(permissionStr, settingsRequestType, settingsRequestType);
        }
        return hasPermission;
    }

    /**
     * Returns an empty string for every code, so the guide dialog's message is always empty.
     */
    public final String getGuideMessage(int requestFuncCode) {
        return "";
    }

    /**
     * 显示引导用户前往设置页面的提醒对话框
     *
     * @param requestFuncCode 具体请求的功能码
     */
    public void showCustomizeGuideDialog(int requestFuncCode) {
        Logger2.logInfo(TAG, "(showCustomizeGuideDialog) requestFuncCode:" + requestFuncCode);
        // The anonymous message captures requestFuncCode, and the button handlers and labels below
        // all decide on it.
        X5MsgTransmit.AlertMessage aMessage = new X5MsgTransmit.AlertMessage(null, getGuideMessage(requestFuncCode)) {
            @Override
            public void clickOKButton() {
                openAppSettings();
            }

            @Override
            public void cancelButton() {
                // Cancel finishes the top activity only for code 1101. For every other code,
                // cancel does nothing.
                if (requestFuncCode == encodeRequestCode(cameraRequestType, REQUEST_CODE_101)) {
                    // 退出应用
                    activityOf(PermissionManager.this).finish();
                }
            }

            @Override
            public String getTitle() {
                return null;
            }

            @Override
            public String okName() {
                // The same 1101 test chooses between the two OK labels, and between the two cancel
                // labels below.
                if (requestFuncCode == encodeRequestCode(cameraRequestType, REQUEST_CODE_101)) {
                    return "\u8bbe\u7f6e\u6743\u9650";
                } else
                    return "\u524d\u5f80\u8bbe\u7f6e";
            }

            @Override
            public String cancelName() {
                if (requestFuncCode == encodeRequestCode(cameraRequestType, REQUEST_CODE_101)) {
                    return "\u5173\u95ed\u5e94\u7528";
                }
                return "\u53d6\u6d88";
            }
        };
        // The dialog is shown as the Normal type; the OK handler opens the settings page.
        X5AlertDialogManager.getInstance().showDialog(aMessage, X5AlertDialogManager.AlertDialogType.Normal);
    }

    /**
     * Static access to a manager's top activity, used by the anonymous dialog class above.
     */
    public static Activity activityOf(PermissionManager manager) {
        return manager.getTopActivity();
    }

    public void openAppSettings() {
        Activity activity = getTopActivity();
        // Opens this package's application-details settings page, addressed by a "package" URI
        // built from the package name. getTopActivity must return a non-null activity here,
        // because its package name and startActivity are used directly.
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        intent.setData(uri);
        activity.startActivity(intent);
    }

    /**
     * Holds one listener at a time. It is not cleared after use, so it stays until setCallback
     * replaces it.
     */
    public PermissionCallback callback;

    /**
     * 设置回调方法。
     *
     * @param callback 回调
     */
    public void setCallback(PermissionCallback callback) {
        this.callback = callback;
    }

    /**
     * 授权回调结果，并关联特相应功能;
     *
     * @param requestCode  请求码
     * @param permissions  权限数组
     * @param grantResults 授权结果数组
     * @return 未授权的权限数
     */
    public int handlePermissionResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Cleared first, so every result delivery ends the requesting state, including deliveries
        // with empty arrays.
        requesting = false;
        Logger2.logInfo(TAG, "(onRequestPermissionsResult) requestCode:" + requestCode);
        boolean hasPermission = false;
        int len = 0;
        // Null or empty arrays return 0 without removing tips or calling the callback.
        if (null != permissions && permissions.length > 0
                && null != grantResults && grantResults.length > 0) {
            // Removes the tips requestPermissionWithGuide shows before a prompt.
            TipUtils.removeContentTip();
            TipUtils.removeWindowTip();
            // len starts at the number of results and drops by one for each grant, so it ends as
            // the count of processed entries that were not granted.
            len = grantResults.length;
            Logger2.logInfo(TAG, "(onRequestPermissionsResult) requestCode:" + requestCode + "_len:" + len);
            for (int grantResults_i : grantResults) {
                Logger2.logInfo(TAG, "(onRequestPermissionsResult) requestCode:" + requestCode + "_grantResults:" + grantResults);
                // For 4004 and 5005 with a callback set, only the first result decides the
                // callback value. The method then returns the full length without decrementing, so
                // one granted result returns 1. With no callback, these codes fall through to the
                // counting path.
                if (requestCode == encodeRequestCode(phoneRequestType, phoneRequestType)) {
                    if (null != callback) {
                        hasPermission = (PackageManager.PERMISSION_GRANTED == grantResults_i);
                        callback.onResult(hasPermission);
                        return len;
                    }
                } else if(requestCode == encodeRequestCode(settingsRequestType, settingsRequestType)) {
                    if (null != callback) {
                        hasPermission = (PackageManager.PERMISSION_GRANTED == grantResults_i);
                        callback.onResult(hasPermission);
                        return len;
                    }
                } else {
                    // For 1101, the first denial ends the loop. For example, [granted, denied,
                    // granted] gives len 3, then 2 after the first grant, and then the loop
                    // breaks, so 2 is returned.
                    if (grantResults_i != PackageManager.PERMISSION_GRANTED) {
                        if (requestCode == encodeRequestCode(cameraRequestType, REQUEST_CODE_101)) {
                            break;
                        }
                    }
                }
                if (grantResults_i == PackageManager.PERMISSION_GRANTED) {
                    len--;
                }
            }
            Logger2.logInfo(TAG, "(onRequestPermissionsResult) requestCode:" + requestCode + " return len:" + len);
            return len;
        }
        Logger2.logInfo(TAG, "(onRequestPermissionsResult) requestCode:" + requestCode + " return 0");
        return 0;
    }

    /**
     * Receives true only when the platform reports PERMISSION_GRANTED. The rationale path and
     * handlePermissionResult are the callers shown.
     */
    public static interface PermissionCallback {
        void onResult(boolean success);
    }

    /**
     * Shows a settings-guide dialog for a still-missing permission without ever triggering a
     * system prompt. Nothing happens when no global activity exists.
     */
    public void showPermissionRationaleDialog(int type) {
        Activity activity = X5ActivityManager.INSTANCE.getGlobalActivity();
        if (activity == null) return;

        // The storage title is the default. The camera and microphone types override it, so any
        // other type keeps the storage title while being checked against RECORD_AUDIO in the final
        // branch.
        String title = activity.getString(R.string.x5_frmwk_permission_storege_title);
        activity.getString(R.string.x5_frmwk_permission_storege_hint);
        if (type == TYPE_CAMERA) {
            title = activity.getString(R.string.x5_frmwk_permission_camera_title);
            activity.getString(R.string.x5_frmwk_permission_camera_hint);
        } else if (type == TYPE_MIC) {
            title = activity.getString(R.string.x5_frmwk_permission_mic_title);
            activity.getString(R.string.x5_frmwk_permission_mic_hint);
        }

        if (type == TYPE_STORAGE) {
            // Storage is checked through getContext via hasWriteStoragePermission. The other
            // branches check against the activity.
            boolean hasPermission = getInstance().hasWriteStoragePermission();
            if (!hasPermission) {
                PermissionManager permisson = getInstance();
                // The chosen title is passed as the dialog's message, while getTitle supplies a
                // fixed heading that showTitle enables. OK opens the app settings page; cancel
                // does nothing.
                X5AlertDialogManager.getInstance().createDialogViewWithFlags(new X5MsgTransmit.AlertMessage(null, title) {

                    @Override
                    public void clickOKButton() {
                        if (permisson != null)
                            permisson.openAppSettings();
                    }

                    @Override
                    public void cancelButton() {
                    }

                    @Override
                    public String getTitle() {
                        return "\u63d0\u793a";
                    }

                    @Override
                    public String okName() {
                        return "\u524d\u5f80\u8bbe\u7f6e";
                    }

                    @Override
                    public String cancelName() {
                        return "\u53d6\u6d88";
                    }

                    @Override
                    public boolean showTitle() {
                        return true;
                    }
                }, X5AlertDialogManager.AlertDialogType.Normal, true, true);
            }
        } else if (type == TYPE_CAMERA) {
            // Same dialog as the storage branch, gated on CAMERA.
            boolean hasPermission = PermissionUtils.hasPermission(activity, Manifest.permission.CAMERA);
            if (!hasPermission) {
                X5ActivityManager.INSTANCE.getGlobalActivity();
                PermissionManager permisson = getInstance();
                X5AlertDialogManager.getInstance().createDialogViewWithFlags(new X5MsgTransmit.AlertMessage(null, title) {

                    @Override
                    public void clickOKButton() {
                        if (permisson != null)
                            permisson.openAppSettings();
                    }

                    @Override
                    public void cancelButton() {
                    }

                    @Override
                    public String getTitle() {
                        return "\u63d0\u793a";
                    }

                    @Override
                    public String okName() {
                        return "\u524d\u5f80\u8bbe\u7f6e";
                    }

                    @Override
                    public String cancelName() {
                        return "\u53d6\u6d88";
                    }

                    @Override
                    public boolean showTitle() {
                        return true;
                    }
                }, X5AlertDialogManager.AlertDialogType.Normal, true, true);
            }
        } else {
            // Covers TYPE_MIC and every type not handled above, all gated on RECORD_AUDIO.
            boolean result = PermissionUtils.hasPermission(activity, Manifest.permission.RECORD_AUDIO);
            if (!result) {
                PermissionManager permisson = getInstance();
                X5AlertDialogManager.getInstance().createDialogViewWithFlags(new X5MsgTransmit.AlertMessage(null, title) {

                    @Override
                    public void clickOKButton() {
                        if (permisson != null)
                            permisson.openAppSettings();
                    }

                    @Override
                    public void cancelButton() {
                    }

                    @Override
                    public String getTitle() {
                        return "\u63d0\u793a";
                    }

                    @Override
                    public String okName() {
                        return "\u524d\u5f80\u8bbe\u7f6e";
                    }

                    @Override
                    public String cancelName() {
                        return "\u53d6\u6d88";
                    }

                    @Override
                    public boolean showTitle() {
                        return true;
                    }
                }, X5AlertDialogManager.AlertDialogType.Normal, true, true);
            }
        }
    }

    /**
     * Asks for storage, camera or microphone access. The first time, it shows a tip and the system
     * prompt. After a prompt has been answered, or when a rationale applies, it shows a settings
     * dialog instead. If the permission is already held, nothing happens and the callback is never
     * called.
     */
    public void requestPermissionWithGuide(int type, PermissionCallback callback) {
        Activity activity = X5ActivityManager.INSTANCE.getGlobalActivity();
        if (activity == null) return;
        // The result lambdas store their preference flag through this application context rather
        // than the activity.
        Context appContext = activity.getApplicationContext();

        String title = activity.getString(R.string.x5_frmwk_permission_storege_title);
        String message = activity.getString(R.string.x5_frmwk_permission_storege_hint);
        if (type == TYPE_CAMERA) {
            title = activity.getString(R.string.x5_frmwk_permission_camera_title);
            message = activity.getString(R.string.x5_frmwk_permission_camera_hint);
        } else if (type == TYPE_MIC) {
            title = activity.getString(R.string.x5_frmwk_permission_mic_title);
            message = activity.getString(R.string.x5_frmwk_permission_mic_hint);
        }

        if (type == TYPE_STORAGE) {
            boolean hasPermission = getInstance().hasWriteStoragePermission();
            if (!hasPermission) {
                // Both tests gate the settings dialog. The flag is written true after any answered
                // prompt, granted or denied, so a permission that is still missing skips the
                // system prompt on later calls.
                boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                // 未开启不再提示
                boolean openNeverKey = SpUtils.getBoolean2(activity, STORAGE_PERMISSION_KEY);
                if (openNeverKey || showRationale) {
                    PermissionManager permisson = getInstance();
                    X5AlertDialogManager.getInstance().createDialogViewWithFlags(new X5MsgTransmit.AlertMessage(null, title) {

                        @Override
                        public void clickOKButton() {
                            if (permisson != null)
                                permisson.openAppSettings();
                        }

                        @Override
                        public void cancelButton() {
                        }

                        @Override
                        public String getTitle() {
                            return "\u63d0\u793a";
                        }

                        @Override
                        public String okName() {
                            return "\u524d\u5f80\u8bbe\u7f6e";
                        }

                        @Override
                        public String cancelName() {
                            return "\u53d6\u6d88";
                        }

                        @Override
                        public boolean showTitle() {
                            return true;
                        }
                    }, X5AlertDialogManager.AlertDialogType.Normal, true, true);
                } else {
                    // 请求权限
                    TipUtils.showContentTip(activity, message);
                    // The lambda runs from handlePermissionResult under code 5005. It records the
                    // flag and then forwards the result, so callback must be non-null here.
                    checkAndRequestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, value -> {
                        SpUtils.putBoolean(appContext, STORAGE_PERMISSION_KEY, true);
                        callback.onResult(value);
                    });
                }
            }
        } else if (type == TYPE_CAMERA) {
            boolean hasPermission = PermissionUtils.hasPermission(activity, Manifest.permission.CAMERA);
            if (!hasPermission) {
                // The camera branch follows the storage branch, but its dialog has a null title
                // and no showTitle override.
                boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA);
                // 未开启不再提示
                boolean openNeverKey = SpUtils.getBoolean2(activity, CAMERA_PERMISSION_KEY);
                if (openNeverKey || showRationale) {
                    PermissionManager permisson = getInstance();
                    X5AlertDialogManager.getInstance().createDialogViewWithFlags(new X5MsgTransmit.AlertMessage(null, title) {

                        @Override
                        public void clickOKButton() {
                            if (permisson != null)
                                permisson.openAppSettings();
                        }

                        @Override
                        public void cancelButton() {
                        }

                        @Override
                        public String getTitle() {
                            return null;
                        }

                        @Override
                        public String okName() {
                            return "\u524d\u5f80\u8bbe\u7f6e";
                        }

                        @Override
                        public String cancelName() {
                            return "\u53d6\u6d88";
                        }
                    }, X5AlertDialogManager.AlertDialogType.Normal, true, true);
                } else {
                    // 请求权限
                    TipUtils.showContentTip(activity, message);
                    // Records CAMERA_PERMISSION_KEY before forwarding the result to the caller's
                    // callback.
                    checkAndRequestPermission(Manifest.permission.CAMERA, value -> {
                        SpUtils.putBoolean(appContext, CAMERA_PERMISSION_KEY, true);
                        callback.onResult(value);
                    });
                }
            }
        } else {
            // Covers TYPE_MIC and every other type, all gated on RECORD_AUDIO and
            // MIC_PERMISSION_KEY.
            boolean hasPermission = PermissionUtils.hasPermission(activity, Manifest.permission.RECORD_AUDIO);
            if (!hasPermission) {
                boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.RECORD_AUDIO);
                // 未开启不再提示
                boolean openNeverKey = SpUtils.getBoolean2(activity, MIC_PERMISSION_KEY);
                if (openNeverKey || showRationale) {
                    PermissionManager permisson = getInstance();
                    X5AlertDialogManager.getInstance().createDialogViewWithFlags(new X5MsgTransmit.AlertMessage(null, title) {

                        @Override
                        public void clickOKButton() {
                            if (permisson != null)
                                permisson.openAppSettings();
                        }

                        @Override
                        public void cancelButton() {
                        }

                        @Override
                        public String getTitle() {
                            return null;
                        }

                        @Override
                        public String okName() {
                            return "\u524d\u5f80\u8bbe\u7f6e";
                        }

                        @Override
                        public String cancelName() {
                            return "\u53d6\u6d88";
                        }
                    }, X5AlertDialogManager.AlertDialogType.Normal, true, true);
                } else {
                    // 请求权限
                    TipUtils.showContentTip(activity, message);
                    // Records MIC_PERMISSION_KEY before forwarding the result; as above, callback
                    // must be non-null.
                    checkAndRequestPermission(Manifest.permission.RECORD_AUDIO, value -> {
                        SpUtils.putBoolean(appContext, MIC_PERMISSION_KEY, true);
                        callback.onResult(value);
                    });
                }
            }
        }
    }

    // Forms the callers use for the members above.
    private boolean requesting;

    /**
     * True from checkAndRequestPermission until handlePermissionResult runs or the rationale
     * branch clears it. The other request paths never set it.
     */
    public boolean isRequesting() {
        return requesting;
    }

    /**
     * Returns only the internet permission.
     */
    public static String[] getRequiredPermissions() {
        return getInternetPermission();
    }

    /**
     * Same rule as hasPermissions: a null or empty array counts as granted.
     */
    public static boolean hasAllPermissions(Context context, String[] permissions) {
        return hasPermissions(context, permissions);
    }

    public boolean hasStoragePermission() {
        return hasWriteStoragePermission();
    }

    /**
     * The return value gives the current state; a missing permission's outcome arrives later
     * through the callback under code 5005.
     */
    public boolean requestPermission(String permission, PermissionCallback callback) {
        return checkAndRequestPermission(permission, callback);
    }

    /**
     * Both settings methods do the same thing: open this app's details page through
     * openAppSettings.
     */
    public void gotoSettings() {
        openAppSettings();
    }

    public void goToSettings() {
        openAppSettings();
    }
}
