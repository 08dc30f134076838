/*
 * Declares native tool functions and adds two Java flows for restoring a guest identity.
 * requestDirectoryPermission checks for an activity, the OS level and the lifecycle manager,
 * registers a one-shot activity-result listener, and then opens the system folder picker with
 * request code 2021. On success the listener persists the granted URI permission and reports the
 * tree URI through the observer. requestRecoverGuest runs that flow starting from the app's
 * package folder, then scans the chosen folder for a "guest" file and decrypts it. A 36-byte
 * result is sent back with the URI as JSON through the plugin callback, and the GetConfig
 * overloads forward to IT.getConfig.
 */
package com.tencent.gcloud.msdk.api.tools;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;

import androidx.documentfile.provider.DocumentFile;

import com.tencent.gcloud.msdk.api.MSDKPlatform;
import com.tencent.gcloud.msdk.core.MSDKErrorCode;
import com.tencent.gcloud.msdk.core.lifecycle.EmptyLifeCycle;
import com.tencent.gcloud.msdk.core.lifecycle.LifeCycleManager;
import com.tencent.gcloud.msdk.tools.FileUtils;
import com.tencent.gcloud.msdk.tools.IT;
import com.tencent.gcloud.msdk.tools.MSDKDeviceInfo;
import com.tencent.gcloud.msdk.tools.MSDKLog;
import com.tencent.gcloud.msdk.tools.Singleton;

import org.json.JSONObject;

public class MSDKTools {

    /**
     * requestRecoverGuest reports under this observer ID, tagging its results with the method ID
     * below.
     */
    public static final int TOOLS_OBSERVER_ID = 901;
    public static final int TOOLS_GUEST_METHOID_ID = 914;

    /**
     * The package name is appended to give the picker's initial location on primary external
     * storage.
     */
    public static final String EXTERNAL_PROVIDER_PATH = "content://com.android.externalstorage.documents/document/primary:";
    /**
     * A decrypted guest file is accepted only if it is exactly this many bytes long.
     */
    public static final int GUEST_ID_LENGTH = 36; //guest ID的长度
    public static final String KEY_GUEST_ID = "guestId"; //guest Id的key
    public static final String KEY_AUTHORIZED_URI = "authorizedUri"; //文件夹列表key

    /***********************CPP VERSION**********************/
    public static native void setToolsObserver(MSDKToolsObserver observer);
    /**
     * Implemented in native code through JNI; only the signatures are declared here.
     */
    public static native String getGuestId();
    public static native void setGuestId(String guestId);
    public static native String getLoginChannelOpenID(String loginType);
    public static native boolean reportPrajna(String content);
    public static native boolean openPrajnaWebView(String url);

    // 有短链则把短链展开
    public static native boolean convertShortUrl(String content, String userInfoJson);

    // 打开深度链接
    public static native void openDeepLink(String urlPath);

    // 询问应用是否安装
    public static native boolean isAppInstalled(String packageName);

    /**
     * JAVA
     */

    public static String GetConfig(String key, String defaultValue) {
        // The overload is chosen by the type of defaultValue; e.g. GetConfig("k", 0) uses the int
        // form and GetConfig("k", 0L) the long form.
        return IT.getConfig(key, defaultValue);
    }

    public static int GetConfig(String key, int defaultValue) {
        return IT.getConfig(key, defaultValue);
    }

    public static boolean GetConfig(String key, boolean defaultValue) {
        return IT.getConfig(key, defaultValue);
    }

    public static long GetConfig(String key, long defaultValue) {
        return IT.getConfig(key, defaultValue);
    }

    /**
     * 组件在访客场景下的设计
     * 建立拷贝目录的基础入口
     **/

    public static void requestDirectoryPermission(String packageName, final MSDKToolsObserver observer) {
        //1. 检查当前Activity
        if (MSDKPlatform.getActivityCur() == null) {
            MSDKLog.e("Need active activity");
            // Failures before the picker opens are reported synchronously on the caller's thread,
            // here with code 11.
            observer.onToolsRetNotify(new MSDKToolsRet(11));
            return;
        }

        //2. 检查 SDK_INT
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            MSDKLog.e("os not support");
            observer.onToolsRetNotify(new MSDKToolsRet(7));
            return;
        }

        //3. 检查Lifecycle的实例
        final LifeCycleManager lifeCycleManager = Singleton.getSingleton(LifeCycleManager.class);
        if (lifeCycleManager == null) {
            MSDKLog.e("error with lifecycle instance");
            // Without the manager no result could be received, so code 17 is returned and the
            // picker is never opened.
            observer.onToolsRetNotify(new MSDKToolsRet(17));
            return;
        }

        //4. 预注册结果监听
        final EmptyLifeCycle resultMonitor = new EmptyLifeCycle() {
            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                super.onActivityResult(requestCode, resultCode, data);
                // The listener unregisters on the first result delivered, before the request code
                // is checked, so each registration handles at most one callback.
                lifeCycleManager.removeActivityLifeMonitor(this);

                MSDKLog.d("request finish:" + requestCode + " resultCode:" + resultCode + " " + data);

                // Results for other request codes return here without notifying the observer.
                if (requestCode != 2021) return;

                //5.返回结果的处理
                MSDKToolsRet retObj = new MSDKToolsRet(0);

                // Cancelling the picker, or getting no URI back, reports code 2.
                if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
                    int takeFlags;
                    // Because & binds tighter than |, this is (flags & READ) | WRITE, so write is
                    // always requested; e.g. flags granting only read give READ|WRITE.
                    takeFlags = data.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION;
                    Uri uri = data.getData();
                    // Persisting the grant keeps access to the folder after the app restarts.
                    MSDKPlatform.getActivity().getContentResolver().takePersistableUriPermission(uri, takeFlags);

                    // retCode stays 0, and link carries the tree URI string.
                    retObj.link = uri.toString();
                } else {
                    retObj.retCode = 2;
                    // Code 2 carries the message looked up from MSDKErrorCode.
                    retObj.retMsg = MSDKErrorCode.get(2);
                }

                //6. 返回权限授权结果
                observer.onToolsRetNotify(retObj);
            }
        };
        lifeCycleManager.addActivityLifeMonitor(resultMonitor);

        //7.认为入口路径是 packagePath
        try {
            String path = EXTERNAL_PROVIDER_PATH + packageName;
            Uri uri = Uri.parse(path);
            Intent intentRequest = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
            intentRequest.putExtra(DocumentsContract.EXTRA_INITIAL_URI, uri);
            // Request code 2021 must match the check in the listener above.
            MSDKPlatform.getActivityCur().startActivityForResult(intentRequest, 2021);
        } catch (Exception e) {
            MSDKLog.e(e.getMessage());
            // No result will come, so the listener is removed here and code 3 is reported.
            lifeCycleManager.removeActivityLifeMonitor(resultMonitor);
            observer.onToolsRetNotify(new MSDKToolsRet(3));
        }
    }

    public static void requestRecoverGuest() {
        // The observer turns the picker result into the guest-recovery result and always forwards
        // it to the plugin callback.
        requestDirectoryPermission(MSDKDeviceInfo.getPackageName(MSDKPlatform.getActivity()), new MSDKToolsObserver() {

            @Override
            public void onToolsRetNotify(MSDKToolsRet msdkToolsRet) {
                // Only a successful pick with a link is scanned; the picker's failure codes pass
                // through unchanged.
                if (msdkToolsRet.retCode == 0 && msdkToolsRet.link != null) {
                    // found permission callback with dir.
                    MSDKLog.d("on find guset request call back:" + msdkToolsRet.link);

                    try {
                        // A null from fromTreeUri or listFiles throws on dereference and ends in
                        // the catch below with code -1.
                        DocumentFile[] documentFiles = DocumentFile.fromTreeUri(MSDKPlatform.getActivity(), Uri.parse(msdkToolsRet.link)).listFiles();
                        String guestId = null;

                        // Every matching file is tried; a later valid file overwrites an earlier
                        // one, so the last match in listing order wins.
                        for (DocumentFile roomFile : documentFiles) {
                            // Directories are skipped, and the name match on "guest" is
                            // case-sensitive.
                            if (roomFile.getName() != null && roomFile.isFile() && roomFile.getName().contains("guest")) {
                                MSDKLog.d("found guest file:" + roomFile.getUri().toString());

                                // File needed found!
                                byte[] cryptBytes = FileUtils.readParcelFile(MSDKPlatform.getActivity(), roomFile.getUri());

                                if (cryptBytes != null && cryptBytes.length > 0) {
                                    byte[] result = IT.getDecryptData(null, cryptBytes);

                                    // A decrypted result of any length other than 36 is dropped,
                                    // leaving guestId as it was.
                                    if (result != null && result.length == GUEST_ID_LENGTH) {
                                        // Decoded with the platform default charset.
                                        guestId = new String(result);
                                        MSDKLog.d("decrypt success:" + guestId);
                                    }
                                } else {
                                    MSDKLog.e("read guest file failed:" + guestId);
                                }
                            }
                        }

                        if (guestId != null) {
                            JSONObject jsonObjectRet = new JSONObject();
                            jsonObjectRet.put(KEY_GUEST_ID, guestId);
                            jsonObjectRet.put(KEY_AUTHORIZED_URI, msdkToolsRet.link);
                            msdkToolsRet.extraJson = jsonObjectRet.toString();
                        } else {
                            msdkToolsRet.retMsg = "failed read or decrypt info";
                            // Code 8 means no file produced a valid ID, including a folder with no
                            // matching file.
                            msdkToolsRet.retCode = 8;
                        }
                    } catch (Exception e) {
                        msdkToolsRet.retMsg = e.getMessage();
                        // Any exception during listing, reading, decryption or JSON building
                        // replaces the code with -1 and the message with the exception's.
                        msdkToolsRet.retCode = -1;
                        MSDKLog.e(e.getMessage());
                    }
                }

                // Every outcome, success or failure, is tagged with 914 and sent under observer
                // 901 with an empty third argument.
                msdkToolsRet.methodNameID = TOOLS_GUEST_METHOID_ID;
                IT.onPluginRetCallback(TOOLS_OBSERVER_ID, msdkToolsRet, "");
            }
        });
    }
}
