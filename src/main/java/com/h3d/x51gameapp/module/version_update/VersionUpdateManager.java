/*
 * Drives in-app version updates from the pushed VersionForceUpBean. It decides whether and how to
 * show an update dialog, downloads a full APK or a patch over OkHttp with byte-range resume,
 * merges a patch into a new APK, checks the result's MD5 and launches the installer. Shared fields
 * carry the flow's state: updateInfo (most entry points return early while it is null), patchMode
 * (which picks the file name and URL), and the downloading, pendingStart and dialog flags that
 * guard re-entry. The usual path is showUpdateDialog, a button listener, startUpdate,
 * startDownload, newDownloadCall, then onProgressUpdate and onDownloadComplete, which calls
 * makePatchImpl or promptInstall. Preferences keep the config signature, the resume offset and the
 * last dialog stamp across launches.
 */
package com.h3d.x51gameapp.module.version_update;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.h3d.qqx5.utils.apkpatch.PatchUpdateUtils;
import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.application.X5ActivityManager;
import com.h3d.x51app.framework.ui.IX5BaseActivity;
import com.h3d.x51app.framework.ui.X5MsgTransmit;
import com.h3d.x51app.framework.ui.dialog.X5AlertDialogManager;
import com.h3d.x51app.framework.ui.dialog.X5CustomDlgType;
import com.h3d.x51app.framework.ui.dialog.X5CustomUpdateDialog;
import com.h3d.x51app.framework.ui.toast.X5ToastUtil;
import com.h3d.x51app.framework.utils.AppUtils;
import com.h3d.x51app.framework.utils.ChatSpanParser;
import com.h3d.x51app.framework.utils.DeviceInfo;
import com.h3d.x51app.framework.utils.FileUtils2;
import com.h3d.x51app.framework.utils.HandlerUtil;
import com.h3d.x51app.framework.utils.MobileUtils;
import com.h3d.x51app.framework.utils.NetworkUtils;
import com.h3d.x51app.framework.utils.SpUtils;
import com.h3d.x51app.framework.utils.TextFormatUtil;
import com.h3d.x51gameapp.module.common.PrefKeys;
import com.h3d.x51gameapp.module.login.LoginView;
import com.h3d.x51gameapp.utils.LogUtils;
import com.h3d.x51gameapp.utils.NotificationUtil;
import com.h3d.x51gameapp.utils.X5AppInstallDetector;
import com.h3d.x51gameapp.utils.X5SharedPreferencesUtils;
import com.h3d.x51gameapp.utils.beacon.X5EventCount;
import com.tencent.qqxwandroid.R;

import app.backstack.SingletonUISwitcher;
import app.log.Logger2;
import app.patch.PatchUpdateListener;
import text.info.SpecialTextInfo;
import update.VersionForceUpBean;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.nio.channels.FileChannel;
import java.nio.channels.ReadableByteChannel;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class VersionUpdateManager {
    private WeakReference<IX5BaseActivity> activityRef; // 弱引用当前 Activity，防止内存泄漏
    private VersionForceUpBean updateInfo; // 版本更新信息
    private boolean updateRequested; // 标识是否请求更新
    private boolean downloading; // 标识下载是否进行中
    /**
     * Progress value used only during the patch-merge phase: cancelProgressTimer resets it to 90
     * and tickProgress raises it by one per tick up to 99, so the merge continues where the
     * download's 90% share ends.
     */
    private int progressPercent = 90; // 自定义进度跳动
    private NotificationManager notificationManager = null; // NotificationManager类的对象
    private Notification notification = null; // Notification类的对象
    public static final int NOTIFICATION_ID = 288; // 定义的通知栏标识
    private boolean netConnected; // 网络连接状态
    /**
     * Set when a local package already exists and should be installed instead of shown; the dialog
     * buttons clear it.
     */
    private boolean pendingInstall = false; // 是否处于下载完成待安装
    /**
     * Set by startDownload and cleared by startUpdate; onDownloadResumed and recreateDownload use
     * it to choose between calling startDownload directly and going through startUpdate.
     */
    private boolean pendingStart = false; // 是否处于下载中
    /**
     * Kept so updateProgress, tickProgress, pause/resume and hideNotification can reach the dialog
     * that startUpdate last created; it stays null when startUpdate is called without a dialog.
     */
    private X5UpdateCustomProgressDialog.Builder progressDialog; // 维护状态的进度条
    public static boolean versionErrorShown; // 版本错误弹窗标记
    public static final String LOG_TAG = "X5VersionUpdateManager";
    public static final String APK_FILE_NAME = "qqX5_new_app.apk";
    public static final String APK_DIR_NAME = "QQX5_NEW_APP_APK_DIRS";
    public static final String PATCH_FILE_NAME = "qqX5_new_app.patch"; // 差分包文件名
    private boolean patchMode; // 是否差分包更新模式
    /**
     * Holds the HEAD call returned by newDownloadCall; cancelling it also stops the follow-up GET,
     * because that request's copy loop checks this same call's cancelled state.
     */
    private Call downloadCall;
    private boolean updateDialogShowing; // 更新弹框标记
    private boolean progressDialogShowing; // 进度条标记
    private boolean manualCheck; // 设置页主动检查标记
    /**
     * Context the last update dialog was shown with; showUpdateDialog compares it with the current
     * one to reset stale showing flags.
     */
    private Context context; // 弹出弹窗时的上下文
    /**
     * Set by the merge success callback so the progress timer stops ticking; cancelProgressTimer
     * sets it back to false.
     */
    private boolean patchCompleted = false; // 是否完成合并差分包
    /**
     * Handler and runnable of the merge progress timer; both are nulled by cancelProgressTimer so
     * a later start creates fresh ones.
     */
    private Handler progressHandler;
    private Runnable progressRunnable;
    /**
     * Dialog title saved by onDownloadPaused and put back by onDownloadResumed; an empty value
     * means there is nothing to restore.
     */
    private String pausedMessage = ""; // 暂存标题
    public static final String HIGHLIGHT_COLOR = "#ffffoo";
    public static VersionUpdateManager instance;

    /**
     * Created once by registerNetReceiver and released by unregisterNetReceiver; startDownload
     * calls clearPaused on it before each new request.
     */
    private X5NetworkBroadcastReceiver netReceiver;

    /**
     * Construction runs init, which captures the current activity, fetches the notification
     * service, builds the notification and registers the network receiver, so a current context
     * must already exist.
     */
    public VersionUpdateManager() {
        init();
    }

    /**
     * 将特殊文本之间及末尾的普通文本补齐为片段，并按位置排序
     */
    public static LinkedList<SpecialTextInfo> getTextSegments(String content) {
        // The parser may return null, so it is replaced by an empty list and the whole content
        // becomes one plain segment.
        LinkedList<SpecialTextInfo> specialList = parseSpecialTexts(content);
        if (specialList == null) {
            specialList = new LinkedList<>();
        }
        LinkedList<SpecialTextInfo> plainList = new LinkedList<>();
        // For each special span the plain text before it is added as its own segment. Example:
        // content "ab[X]cd" with a span at 2..5 gives a gap segment 0..2 "ab" and, because the
        // span is the last one and ends before length 7, a tail segment 5..7 "cd".
        if (specialList.size() > 0) {
            SpecialTextInfo previous = null;
            for (SpecialTextInfo current : specialList) {
                int start = 0;
                int end = current.start;
                boolean hasGap;
                // For the first span a gap exists only if it does not start at 0; for later spans
                // the gap runs from the previous span's end to this span's start.
                if (previous == null) {
                    hasGap = end != 0;
                } else {
                    start = previous.end;
                    hasGap = end != start;
                }
                if (hasGap) {
                    plainList.add(new SpecialTextInfo(start, end, content.substring(start, end), HIGHLIGHT_COLOR, false));
                }
                // The tail is checked by identity with the list's last element, so only text after
                // the final span is added once.
                if (current == specialList.get(specialList.size() - 1) && current.end < content.length()) {
                    int tailStart = current.end;
                    int length = content.length();
                    plainList.add(new SpecialTextInfo(tailStart, length, content.substring(tailStart, length), HIGHLIGHT_COLOR, false));
                }
                previous = current;
            }
        } else {
            // With no special spans the whole string is a single segment; an empty string gives
            // one segment 0..0.
            plainList.add(new SpecialTextInfo(0, content.length(), content, HIGHLIGHT_COLOR, false));
        }
        // The special and plain segments are merged and sorted by SpecialTextInfo's natural
        // ordering, so callers can join them in order to rebuild the text.
        specialList.addAll(plainList);
        Collections.sort(specialList);
        return specialList;
    }

    /**
     * 将下发文案中的特殊文本转换为带颜色的文本
     */
    public static String getFinalTextBySourceContent(String sourceContent) {
        String finalContent = "";
        // Segments whose enabled flag is set are wrapped by formatColorText with their own color;
        // all others are appended unchanged, so the output holds every character of the source in
        // order.
        for (SpecialTextInfo info : getTextSegments(sourceContent)) {
            if (info.enabled) {
                finalContent = finalContent + TextFormatUtil.formatColorText(info.textColor, info.content);
                continue;
            }
            finalContent = finalContent + info.content;
        }
        LogUtils.logDebug(LOG_TAG, "getFinalTextBySourceContent sourceContent：" + sourceContent + " finalContent:" + finalContent);
        return finalContent;
    }

    // 公共静态方法，用于获取类的唯一实例
    public static VersionUpdateManager getInstance() {
        // Lazy creation with a check inside the class lock, so concurrent first calls build one
        // manager; destroy nulls the field and the next call builds a new one, which registers a
        // new receiver.
        if (instance == null) {
            synchronized (VersionUpdateManager.class) {
                if (instance == null) {
                    instance = new VersionUpdateManager();
                }
            }
        }
        return instance;
    }

    /**
     * Receives the Object array sent by the download loop, whose first element is the integer
     * percent and whose second is the byte offset.
     */
    private void onProgressUpdate(Object[] progress) {
        int percent;
        if (progress == null || progress.length == 0) {
            Log.w(LOG_TAG, "calculateProgressPercent: 输入数组为空");
            updateProgress(0);
        }
        percent = (int) progress[0];
        try {
            // In patch mode the download fills only the first 90% of the bar, for example 80%
            // downloaded shows as 72, leaving 90 to 100 for the merge timer.
            if (patchMode) {
                // 差分模式下载进度按90%计算
                percent = (int) (percent * 0.9);
            }
            updateProgress(percent);
        } catch (Exception e) {
            Log.w(LOG_TAG, "解析异常: 输入数组为空");
            updateProgress(percent);
        }
    }

    private void onDownloadComplete(File result) {
        downloading = false;
        // Download callbacks arrive on OkHttp threads, so the result handling is posted through
        // HandlerUtil before it touches dialogs, files and preferences.
        HandlerUtil.getInstance().post(new Runnable() {
            @Override
            public void run() {
                boolean isNetworkConnected = NetworkUtils.isNetworkConnected(getAppContext());
                // A non-null result means the file reached the expected length; in patch mode the
                // merge starts and checks the MD5 itself, while a full APK is checked here before
                // install.
                if (result != null) {
                    if (patchMode) {
                        makePatch(0);
                    } else {
                        String currentVersionMd5 = PatchUpdateUtils.getFileMd5ByPath(result.getAbsolutePath());
                        LogUtils.logDebug(LOG_TAG, "localMd5=" + currentVersionMd5 + " currentVersionMd5" + updateInfo.minVersion);
                        // On a match the new version is saved as the platform key, which
                        // isPatchReady and prepareInstallIfReady read later to offer the same file
                        // without downloading again.
                        if (verifyMd5(currentVersionMd5)) {
                            Uri uri = FileUtils2.getFileUri(getAppContext(), result);
                            X5SharedPreferencesUtils.savePlatformKey(getAppContext(), updateInfo.currentVersion);
                            promptInstall(uri);
                            hideNotification();
                        } else {
                            LogUtils.logInfo(LOG_TAG, " MD5 不一致重新来");
                            // A mismatched file is deleted, the offset is cleared and the retry
                            // prompt is shown.
                            cancelDownload(true);
                        }
                    }
                } else {
                    downloading = false;
                    LogUtils.logInfo(LOG_TAG, "下载失败");
                    // 网络在连接的状态
                    if (isNetworkConnected) {
                        // A failure while the network is still up is treated as final and shows
                        // the retry prompt; when the network is down nothing is shown, leaving the
                        // receiver's resume path to restart the download.
                        LogUtils.logDebug(LOG_TAG, "非网络失败下载失败");
                        hideNotification();
                        showMakePatchError(); // 下载失败，显示错误信息
                    }
                }
            }
        });
    }

    /**
     * 移除 Accept-Encoding 请求头
     */
    private static Response addEncodingHeader(Interceptor.Chain chain) throws IOException {
        // Rebuilds each outgoing request without the Accept-Encoding header before passing it down
        // the chain.
        return chain.proceed(chain.request().newBuilder().removeHeader("Accept-Encoding").build());
    }

    public static LinkedList<SpecialTextInfo> parseSpecialTexts(String content) {
        // Thin wrapper over ChatSpanParser; its result may be null, which getTextSegments handles.
        return ChatSpanParser.parseSpecialText(content);
    }

    /**
     * 将版本更新弹窗加入或移出弹窗队列
     */
    private void showUpdateQueueDialog(boolean showOrInvalid) {
        // True enqueues a VERSION_UPDATE entry of Special type in the shared dialog queue; false
        // removes entries of that kind.
        if (showOrInvalid) {
            X5AlertDialogManager.getInstance().enqueueDialog(X5AlertDialogManager.AlertDialogQueShowType.VERSION_UPDATE.ordinal(), X5AlertDialogManager.AlertDialogType.Special, null);
        } else {
            X5AlertDialogManager.getInstance().removeDialogs(X5AlertDialogManager.AlertDialogQueShowType.VERSION_UPDATE.ordinal(), X5AlertDialogManager.AlertDialogType.Special, true);
        }
    }

    private void cancelProgressTimer() {
        // 停止定时器
        LogUtils.logInfo("X5VersionUpdateManager", "合并差分包成功 cancelProgressTimer=" + progressPercent + "isPatchCompleted " + patchCompleted);
        // Resets the merge progress to 90 and clears the completion flag before removing the
        // pending tick, so the next merge starts from the same base.
        progressPercent = 90;
        patchCompleted = false;
        if (progressHandler != null && progressRunnable != null) {
            progressHandler.removeCallbacks(progressRunnable);
        }
        progressHandler = null;
        progressRunnable = null;

    }

    /**
     * 准备安装（主线程）
     */
    public void prepareInstallIfReady() {
        // The platform key holds the version whose verified APK was last stored; the install
        // prompt is posted only when compareVersion of the running version against it returns a
        // positive value.
        String platformKey = X5SharedPreferencesUtils.getSavedPlatformKey(getAppContext());
        int versionCompare = com.h3d.x51gameapp.utils.AppUtils.compareVersion("" + AppUtils.getVersionName(getAppContext()), platformKey);
        if (versionCompare > 0) {
            HandlerUtil.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    // isPatchReady re-checks version, config and MD5, so a stale or partial file
                    // is never offered.
                    if (isPatchReady()) {
                        File file = new File(getAppContext().getExternalFilesDir(APK_DIR_NAME), APK_FILE_NAME);
                        Uri uri = FileUtils2.getFileUri(getAppContext(), file);
                        promptInstall(uri);
                    }
                }
            });
        }
    }

    /**
     * Returns false with no update info or an empty hash; otherwise it is a plain string equality
     * with the value from getMinVersion, which the download and merge paths use as the expected
     * MD5.
     */
    private boolean verifyMd5(String md5) {
        if (updateInfo == null || TextUtils.isEmpty(md5)) {
            return false;
        }
        return md5.equals(updateInfo.getMinVersion());
    }

    /**
     * Used when the stored config differs from the pushed one: the old download is discarded and
     * the new signature saved, so the next isConfigUnchanged call matches.
     */
    private void handleDispatchFailure(boolean isShowDialog) {
        cancelDownload(false);
        saveConfig(updateInfo);
        // Clearing the dialog stamp lets the frequency check in showUpdateDialog treat the next
        // dialog as never shown.
        X5SharedPreferencesUtils.saveTimestampedValue(getAppContext(), "");
        // patchMode is recomputed because the new config may allow or forbid a patch for this
        // install.
        patchMode = updateInfo.isPatchApplicable(SingletonUISwitcher.getInstance().getActivity());
        LogUtils.logInfo(LOG_TAG, "下发失败重新弹窗");
        // 重置弹窗标记
        updateDialogShowing = false;
        // Both flags are cleared so the showing guard in showUpdateDialog does not block the
        // dialog that follows.
        progressDialogShowing = false;
        if (isShowDialog) {
            showUpdateDialog();
        }
    }

    /**
     * 检查下发配置是否与已存储的配置一致
     */
    public boolean isConfigUnchanged(VersionForceUpBean versionForceUpBean) {
        // A null context returns false, which callers treat the same as a changed config.
        Context context = getAppContext();
        if (context == null) {
            return false;
        }
        String currentConfig = "";
        if (versionForceUpBean != null) {
            // The signature joins seven pushed fields with underscores, for example
            // "m_c_url_purl_100_10_0"; any field that differs makes the strings unequal.
            currentConfig = versionForceUpBean.minVersion + "_" + versionForceUpBean.currentVersion + "_" + versionForceUpBean.downloadUrl + "_" + versionForceUpBean.patchUrl + "_" + versionForceUpBean.packetSize + "_" + versionForceUpBean.patchSize + "_" + versionForceUpBean.patchFlag;
            LogUtils.logInfo(LOG_TAG, "下发配置=" + currentConfig);
        }
        String storedConfig = SpUtils.getStringFrom(getAppContext(), PrefKeys.x5VersionConfig, PrefKeys.x5VersionConfigKey);
        // Nothing stored yet, as on the first run or after a reset, counts as changed, so the
        // caller saves the config and starts over.
        if (storedConfig.isEmpty()) {
            return false;
        }
        // Exact string comparison; a null bean gives an empty current signature, which never
        // equals a non-empty stored one.
        if (storedConfig.equals(currentConfig)) {
            LogUtils.logInfo(LOG_TAG, "下发配置=新旧配置一样");
            return true;
        } else {
            return false;
        }
    }


    /**
     * 因为下发的任何一个参数产生了变化就以新的参数为准，不再使用断点续传
     */
    public void clearResumePoint(Context context) {
        // Discards every trace of the previous download: the offset store, the partial file with
        // its cached byte count and the dialog stamp, so the next download and dialog start fresh;
        // updateInfo must be set, because the log line reads it.
        LogUtils.logInfo(LOG_TAG, "存在新版版清空断点续传 frequency=" + updateInfo.getCurrentVersion());
        // 清空断点续传数据
        clearDownloadOffset();
        // 删除本地可能存在的旧文件
        cancelDownload(false);
        // 清空弹窗记录
        X5SharedPreferencesUtils.saveTimestampedValue(getAppContext(), "");
    }

    /**
     * 清空新版版断点续传
     */
    private void clearDownloadOffset() {
        // Stores -1 as the offset marker; newDownloadCall reads a different value, the activity
        // cache, for its resume point.
        X5SharedPreferencesUtils.saveLastSyncTime(getAppContext(), -1L);
    }

    /**
     * 取消下载，包含断点续传和删除文件操作
     */
    public void cancelDownload(boolean isMakePatchError) {
        // Only the file for the current mode is deleted, so a leftover file of the other mode
        // survives this call.
        File apkFile = new File(getAppContext().getExternalFilesDir(APK_DIR_NAME), patchMode ? PATCH_FILE_NAME : APK_FILE_NAME);
        if (apkFile.exists()) {
            LogUtils.logDebug("X5VersionUpdateManager", "deleteDownload: " + apkFile);
            // patchMode falls back to full package only when a file was actually deleted.
            patchMode = false;
            apkFile.delete();
        }
        downloading = false;
        // An empty cached offset fails to parse in newDownloadCall and so resumes at byte 0.
        X5SharedPreferencesUtils.saveActivityValue("");
        clearDownloadOffset();
        hideNotification();
        if (isMakePatchError) showMakePatchError(); // 显示更新失败信息
    }

    public void startDownload() {
        try {
            // Set before any early return, so a later network-resume callback retries this method
            // even if this attempt stops here.
            pendingStart = true;
            if (updateInfo == null) {
                return;
            }
            long downloadSize = updateInfo.getPacketSize();
            // The full package size is checked even in patch mode; without enough space the retry
            // prompt is shown and nothing is downloaded.
            if (!hasEnoughSpace(downloadSize)) {
                showMakePatchError();
                LogUtils.logInfo("X5VersionUpdateManager", "内存不够");
                return;
            }
            // If the pushed config changed since it was saved, the old partial file must not be
            // resumed, so the download is dropped and the update dialog is rebuilt from the new
            // values.
            boolean isUnchanged = isConfigUnchanged(updateInfo);
            if (!isUnchanged) {
                handleDispatchFailure(true);
                return;
            }
            // Marks the download as user-requested so updateProgress will update the notification
            // and dialog.
            updateRequested = true;
            netConnected = NetworkUtils.isNetworkConnected(getAppContext());
            if (!netConnected) {
                X5ToastUtil.showToast(getAppContext(), "网络不给力");
                return;
            }
            if (downloading) {
                X5ToastUtil.showToast(getAppContext(), "下载中,请稍候");
                return;
            }
            // Clears the receiver's pause state before a new request is made.
            netReceiver.clearPaused();
            Map<String, Object> downloadInfo = this.buildDownloadParams();
            String url = (String) downloadInfo.get("url");
            File output = (File) downloadInfo.get("file");

            // A non-empty cached value is the byte count written by a previous run; an empty one
            // is set to "0" so the next read parses to a full download.
            String activityCachedValue = X5SharedPreferencesUtils.getActivityCachedValue();
            if (activityCachedValue != null && !activityCachedValue.isEmpty()) {
                Log.e("FileCheck", "解析已存文件大小: " + activityCachedValue);
            } else {
                X5SharedPreferencesUtils.saveActivityValue("0");
            }
            // Any earlier call is cancelled first, which also ends its copy loop, so two transfers
            // never write to the same file.
            if (downloadCall != null) {
                downloadCall.cancel();
            }
            downloading = true;
            // The cached offset is read again here so the "0" written just above is what
            // newDownloadCall receives when no value existed.
            downloadCall = newDownloadCall(url, output, args -> onProgressUpdate(args), X5SharedPreferencesUtils.getActivityCachedValue(), result -> onDownloadComplete(result));
        } catch (Exception e) {
            // Any runtime failure while starting resets the flags, deletes the file and shows the
            // retry prompt.
            netConnected = false;
            downloading = false;
            cancelDownload(true);
            LogUtils.logDebug(LOG_TAG, e.toString() + "异常拦截，防止闪退");
        }
    }

    /**
     * Exits through the captured activity; a cleared weak reference only logs.
     */
    private void exitApp2() {
        if (activityRef == null || activityRef.get() == null) {
            LogUtils.logWarn(LOG_TAG, "mActivity null");
            return;
        }
        activityRef.get().exitApp();
    }

    private Context getAppContext() {
        // Every file, toast and preference call in this class goes through the framework's current
        // context, so it depends on which activity is in front.
        return X5ActivityManager.INSTANCE.currentContext();
    }

    /**
     * 新版本文件
     */
    private File getApkFile() {
        return new File(getAppContext().getExternalFilesDir(APK_DIR_NAME), APK_FILE_NAME);
    }

    /**
     * 构建下载参数
     */
    public Map<String, Object> buildDownloadParams() {
        // Builds a two-entry map with keys "url" and "file"; the file name and URL both follow
        // patchMode, and startDownload casts the values back.
        File file = new File(getAppContext().getExternalFilesDir(APK_DIR_NAME), patchMode ? PATCH_FILE_NAME : APK_FILE_NAME);
        Map<String, Object> params = new HashMap<>(2);
        params.put("url", patchMode ? updateInfo.getPatchUrl() : updateInfo.getDownloadUrl());
        params.put("file", file);
        return params;
    }

    /**
     * 获取外部存储剩余空间
     */
    private long getFreeStorage() {
        // Returns -1 when external storage is not mounted or the query throws, which
        // hasEnoughSpace then treats as no space.
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return -1; // 外部存储不可用
        }
        try {
            // getFreeSpace counts all unallocated bytes; here it is only logged.
            return Environment.getExternalStorageDirectory().getFreeSpace();
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * 获取外部存储可用空间
     */
    private long getUsableStorage() {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return -1; // 外部存储不可用
        }
        try {
            // getUsableSpace counts the bytes this process can actually write, so this is the
            // figure the space check uses.
            return Environment.getExternalStorageDirectory().getUsableSpace();
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * 隐藏通知和进度弹窗
     */
    public void hideNotification() {
        LogUtils.logDebug(LOG_TAG, "(hideNotificationProcess)");
        // Cancels the shared notification id, so the system bar entry and the progress dialog
        // disappear together.
        notificationManager.cancel(NOTIFICATION_ID);
        if (progressDialog != null) {
            progressDialog.dismiss2();
        }
        progressDialogShowing = false;
    }

    /**
     * 初始化通知和网络状态接收器
     */
    private void init() {
        // The activity is held weakly, so exitApp2 and the app-store path check it for null before
        // use.
        activityRef = new WeakReference<>(X5ActivityManager.INSTANCE.getCurrentActivity());
        notificationManager = (NotificationManager) getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
        notification = buildNotification(); // 创建通知
        // The receiver is registered once per instance; registerNetReceiver returns early if one
        // already exists.
        registerNetReceiver();
    }

    /**
     * 构建通知
     */
    private Notification buildNotification() {
        // Built once in init and reused; updateProgress changes its content view and re-posts it
        // under NOTIFICATION_ID.
        return NotificationUtil.createDownloadProgressNotification(getAppContext());
    }

    // 安装APK
    private void promptInstall(Uri apkFileUri) {
        // The passed uri is used for the install intent, but the existence check below always
        // looks at the full APK path.
        if (apkFileUri != null && apkFileUri.getPath() != null) {
            LogUtils.logInfo(LOG_TAG, "开始安装" + apkFileUri.getPath().trim());
        }
        // A missing or empty file clears the offset marker and aborts without an install prompt.
        File file = getApkFile();
        if (!file.exists() || file.length() == 0) {
            clearDownloadOffset();
            return;
        }
        LogUtils.logDebug(LOG_TAG, "promptInstall");
        Uri fileUri = apkFileUri;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // When DeviceInfo.isEnabled is true the intent also grants read permission on the uri,
        // which a content uri needs so the installer can open it.
        if (DeviceInfo.isEnabled()) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
        }
        // 验证意图是否可解析
        if (intent.resolveActivity(getAppContext().getPackageManager()) != null) {
            // Starting is attempted only if some activity resolves the intent; otherwise a toast
            // points the user to the app store.
            try {
                getAppContext().startActivity(intent);
            } catch (Exception e) {
                Toast.makeText(getAppContext(), "安装失败: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else {
            X5ToastUtil.showToast(getAppContext(), "安装失败，请前往应用商店尝试");
        }
    }

    /**
     * 检查本地是否已有校验通过的新版本安装包
     */
    private boolean isPatchReady() {
        // Ready means four things hold: the saved version key is empty or equals the pushed
        // version, the config is unchanged, the APK exists and is non-empty, and its MD5 equals
        // the expected value.
        String savedPlatformKey = X5SharedPreferencesUtils.getSavedPlatformKey(getAppContext());
        if (updateInfo == null || updateInfo.currentVersion == null) {
            return false;
        }
        // On a version or config mismatch the saved key is cleared, so a later check does not
        // trust the old file.
        if ((!TextUtils.isEmpty(savedPlatformKey) && updateInfo.currentVersion.compareTo(savedPlatformKey) != 0) || !isConfigUnchanged(updateInfo)) {
            X5SharedPreferencesUtils.savePlatformKey(getAppContext(), "");
            return false;
        }
        File mApkFile = new File(getAppContext().getExternalFilesDir(APK_DIR_NAME), APK_FILE_NAME);
        if (mApkFile.exists()) {
            /*
             *下载完成后，先进行MD5校验，再判断是需要进行安装
             */
            if (mApkFile.length() > 0) {
                // The file is hashed on every call, so its cost grows with the APK size.
                String currentVersionMd5 = PatchUpdateUtils.getFileMd5ByPath(mApkFile.getAbsolutePath());
                if (currentVersionMd5.equals(updateInfo.minVersion)) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isUpdateDialogShowing() {
        return updateDialogShowing;
    }

    /**
     * 判断是否有足够空间
     */
    private boolean hasEnoughSpace(long downloadSize) {
        // Only the usable figure decides; the free figure is just logged.
        long availableRemaining = getUsableStorage(); // 可用空间
        long totalAvailable = getFreeStorage(); // 剩余空间
        LogUtils.logInfo(LOG_TAG, "服务器下发安装包大小: " + downloadSize);
        LogUtils.logInfo(LOG_TAG, "手机可用空间: " + availableRemaining);
        // The check passes when usable space is more than twice the size. Example: size 100 MB,
        // usable 250 MB gives 150 > 100, true; usable 180 MB gives 80 > 100, false; usable -1
        // always fails for a positive size.
        LogUtils.logInfo(LOG_TAG, "手机剩余空间: " + totalAvailable);
        // 空间足够条件：可用空间需大于两倍下载大小
        return availableRemaining - downloadSize > downloadSize;
    }

    /**
     * 差分包转化
     */
    private void makePatch(long downloadSize) {
        // The patch file follows patchMode, so this must run before cancelDownload resets the
        // mode.
        File mApkFile = new File(getAppContext().getExternalFilesDir(APK_DIR_NAME), patchMode ? PATCH_FILE_NAME : APK_FILE_NAME);
        // Parsing the absolute path as a uri and taking its path back yields the same file path
        // for the merge.
        Uri patchUri = Uri.parse(mApkFile.getAbsolutePath());
        String patchPath = patchUri.getPath();
        makePatchImpl(patchPath);
        LogUtils.logInfo(LOG_TAG, "合并差分包");
    }

    /***
     * 合并差分包
     */
    private void makePatchImpl(String patchPath) {
        // 开始定时器
        cancelProgressTimer();
        // The timer is reset and then one tick runs, so the bar shows 91 at once and climbs one
        // point per second.
        tickProgress();
        startProgressTimer();
        LogUtils.logInfo("X5VersionUpdateManager", "合并差分包 makePatchImpl patchPath=" + patchPath + "=ceshi");
        // The old and new APK paths are deleted first so the merge writes both fresh and the later
        // MD5 check sees no leftover file.
        String oldApk = MobileUtils.getExternalDataDir(getAppContext(), "versionUpdate") + "/old.apk";
        String newApk = new File(getAppContext().getExternalFilesDir(APK_DIR_NAME), APK_FILE_NAME).getAbsolutePath();
        LogUtils.logInfo("X5VersionUpdateManager", "合并差分包 makePatchImpl oldApk=" + oldApk + " outApk " + newApk);
        FileUtils2.deleteFileByPath(oldApk);
        FileUtils2.deleteFileByPath(newApk);
        // startPatch reports through the listener: onStatusChanged is handled as failure and
        // onMessage as success with the new APK path and its hash.
        PatchUpdateUtils.startPatch(getAppContext(), true, oldApk, newApk, patchPath, new PatchUpdateListener() {
            @Override
            public void onStatusChanged(int patchStatus) {
                // On failure the patch is deleted, the retry prompt is shown, the bar and timer
                // are stopped and a failed result is reported.
                LogUtils.logInfo(LOG_TAG, "合并差分包失败 ret=" + patchStatus);
                cancelDownload(false);
                showMakePatchError(); // 合并差分包失败，显示错误信息
                hideNotification();
                cancelProgressTimer();
                reportUpdateResult(false);
            }

            @Override
            public void onMessage(String newAPKPath, String versionMd5) {
                // The merged file is accepted only if the hash reported by startPatch equals the
                // expected value.
                LogUtils.logInfo("X5VersionUpdateManager", "合并差分包成功 验证MD5 md5=" + versionMd5 + newAPKPath);
                if (updateInfo.minVersion != null) {
                    LogUtils.logInfo("X5VersionUpdateManager", "合并差分包成功 当前验证MD5 md5=" + updateInfo.minVersion);
                }
                // The completion flag and 100% are set before the timer is cancelled;
                // cancelProgressTimer then puts them back to false and 90 for the next merge.
                boolean isVersionCorrect = verifyMd5(versionMd5);
                // 更新完成标记
                patchCompleted = true;
                // 立即更新进度到100%
                progressPercent = 100;
                // Shows 100 in the notification and dialog, provided the download was
                // user-requested and the network is up.
                updateProgress(progressPercent); // 调用updateProgress方法，显示100%通知
                // 立即停止定时器
                cancelProgressTimer();
                // On a match the version is saved as the platform key and installApk is called
                // with the merged path; on a mismatch the patch is deleted and the retry prompt is
                // shown.
                if (isVersionCorrect) {
                    LogUtils.logInfo("X5VersionUpdateManager", "合并差分包成功 MD5验证通过");
                    X5SharedPreferencesUtils.savePlatformKey(getAppContext(), updateInfo.currentVersion);
                    com.h3d.x51gameapp.utils.AppUtils.installApk(getAppContext(), newAPKPath);
                    reportUpdateResult(true);
                } else {
                    LogUtils.logInfo("X5VersionUpdateManager", "合并差分包成功 MD5验证失败");
                    showMakePatchError(); // 合并差分包失败，显示错误信息
                    cancelDownload(false);
                    reportUpdateResult(false);
                }
                // Runs on both branches, so the notification and dialog close whether install
                // starts or fails.
                hideNotification();
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 组件销毁操作方法
     */
    public void destroy() {
        // Clearing the static instance makes the next getInstance build a new manager, so this
        // object's state is abandoned.
        unregisterNetReceiver();
        instance = null;
    }

    /**
     * 下载暂停回调
     */
    public void onDownloadPaused(long downloadSize) {
        // Called with a byte count that is only logged; the title change is the only visible
        // effect.
        LogUtils.logDebug(LOG_TAG, "下载任务暂停: " + downloadSize);
        // 修改弹窗标题
        if (progressDialog != null) {
            // The current title is saved first so onDownloadResumed can restore it.
            pausedMessage = progressDialog.getTitleText(); // 保存原始标题
            progressDialog.setTitle("下载暂停（等待网络连接）");
        }
    }

    /**
     * 下载恢复回调（触发重新创建）
     */
    public void onDownloadResumed() {
        // The network state is refreshed so updateProgress reports again once the download
        // continues.
        netConnected = NetworkUtils.isNetworkConnected(getAppContext());
        LogUtils.logInfo(LOG_TAG, "下载任务恢复: mIsNetConnected" + netConnected);
        // 恢复弹窗标题
        if (progressDialog != null && !pausedMessage.isEmpty()) {
            progressDialog.setTitle(pausedMessage); // 恢复原始标题
        }
        // Only a download begun through startDownload and not yet reset by startUpdate is
        // restarted here.
        if (pendingStart) {
            startDownload();
        }
    }

    /**
     * 注册网络状态接收器（防重复注册）
     */
    private void registerNetReceiver() {
        // A second call while a receiver exists returns early, so the same receiver is never
        // registered twice.
        if (netReceiver != null) {
            return;
        }
        netReceiver = new X5NetworkBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        filter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        filter.addAction("android.net.wifi.STATE_CHANGE");
        try {
            // Registration uses the application context of the base activity, so it outlives any
            // one screen; a missing activity or other error is only logged.
            SingletonUISwitcher.getInstance().getBaseActivity().getApplicationContext().registerReceiver(netReceiver, filter);
        } catch (Exception e) {
            LogUtils.logInfo(LOG_TAG, "registerReceiver(mNetObserver, filter)报异常");
        }
    }

    /**
     * 重新创建下载任务
     */
    public void recreateDownload() {
        // With update info present it restarts either the bare download or the full startUpdate
        // path, which also creates the progress dialog when the update is forced.
        LogUtils.logDebug(LOG_TAG, "重新创建下载任务");
        netConnected = NetworkUtils.isNetworkConnected(getAppContext());
        // Nothing happens without update info.
        if (updateInfo != null) {
            if (pendingStart) {
                startDownload();
            } else {
                startUpdate(true, updateInfo.forceUpdate);
            }
        }
    }

    /**
     * 初始化版本参数
     */
    public void setUpdateInfo(VersionForceUpBean updateInfo) {
        // Must be called before showUpdateDialog, startUpdate and startDownload, which return
        // early or fail while this is null.
        this.updateInfo = updateInfo;
    }

    /**
     * 设置更新弹框标记
     */
    public void setManualCheck(boolean showing) {
        // Despite its name this sets the update-dialog showing flag and adds or removes the dialog
        // in the shared queue.
        LogUtils.logInfo(LOG_TAG, "设置更新弹框标记 " + showing);
        updateDialogShowing = showing;
        // 同步弹窗队列
        showUpdateQueueDialog(showing);
    }

    /**
     * 保存新版下发配置
     */
    public void saveConfig(VersionForceUpBean versionForceUpBean) {
        // Writes the same underscore-joined signature that isConfigUnchanged builds, so a call
        // here makes the next comparison succeed; a null bean stores an empty string, which reads
        // as changed.
        Context context = getAppContext();
        if (context == null) {
            return;
        }
        String currentConfig = "";
        if (versionForceUpBean != null) {
            // 拼接版本相关配置
            currentConfig = versionForceUpBean.minVersion + "_" + versionForceUpBean.currentVersion + "_" + versionForceUpBean.downloadUrl + "_" + versionForceUpBean.patchUrl + "_" + versionForceUpBean.packetSize + "_" + versionForceUpBean.patchSize + "_" + versionForceUpBean.patchFlag;
            LogUtils.logInfo(LOG_TAG, "存储下发配置=" + currentConfig);
        }
        // 将当前配置存入 SharedPreferences（用于后续对比）
        SpUtils.putStringTo(getAppContext(), PrefKeys.x5VersionConfig, PrefKeys.x5VersionConfigKey, currentConfig);
    }

    /**
     * 设置设置页唤醒标记
     */

    public void setUpdateDialogFlag(boolean isManualCheck) {
        // Sets the settings-page check flag that showUpdateDialog reads once and clears.
        LogUtils.logInfo(LOG_TAG, "设置页主动检查更新 " + isManualCheck);
        manualCheck = isManualCheck;
    }

    /**
     * 提示用户更新失败并可重试
     */

    private void showMakePatchError() {
        // Shown in the Special dialog type; retrying forces a full package download.
        LogUtils.logInfo(LOG_TAG, "合并差分包失败 showMakePatchError");
        X5MsgTransmit.AlertMessage root = new X5MsgTransmit.AlertMessage(null, "更新失败，是否重新尝试？", false) {
            @Override
            public void clickOKButton() {
                // Retry always downloads the full package: patch mode is turned off and the offset
                // cleared before startUpdate.
                patchMode = false;
                clearDownloadOffset(); // 重置断点续传参数
                if (updateInfo == null) {
                    return;
                }
                startUpdate(true, updateInfo.forceUpdate);
            }

            @Override
            public String okName() {
                return "重试";
            }

            @Override
            public String cancelName() {
                return "取消";
            }

            @Override
            public String getTitle() {
                return "提示";
            }
        };
        // The retry dialog goes to the shared manager with the Special type.
        X5AlertDialogManager.getInstance().createDialogViewWithType(root, X5AlertDialogManager.AlertDialogType.Special, true);
    }

    /**
     * 提示版本过高无法进入当前大区
     */
    public void showVersionError(boolean isLoginStream) {
        // Only the entry-blocking prompt; isLoginStream decides whether pressing OK exits the app.
        LogUtils.logInfo(LOG_TAG, "(showVersionErrorView) isLoginStream:" + isLoginStream);
        // Not shown while an update or progress dialog is up, so the two never stack.
        if (updateDialogShowing || progressDialogShowing) {
            return;
        }
        // The flag is static, so other code can see that this prompt was raised; the update
        // dialog's cancel button clears it.
        versionErrorShown = true;
        showUpdateQueueDialog(true);
        // The message includes the app name read from resources.
        String movedContent = "您的版本较高，暂不能进入当前大区，可重新下载（" + getAppContext().getResources().getString(R.string.x5_app_name) + "）或更换其他大区再尝试";
        X5MsgTransmit.AlertMessage root = new X5MsgTransmit.AlertMessage(null, movedContent, false) {
            @Override
            public void clickOKButton() {
                // Outside the login flow the back-press listener is removed and the app exits;
                // inside it, pressing OK only closes the dialog.
                if (!isLoginStream) {
                    if (activityRef != null && activityRef.get() != null) {
                        activityRef.get().removeBackPressListener();
                    }
                    exitApp2();
                }
            }

            @Override
            public String okName() {
                return "确定";
            }

            @Override
            public String getTitle() {
                return "提示";
            }
        };
        X5AlertDialogManager.getInstance().createDialogViewWithType(root, X5AlertDialogManager.AlertDialogType.Normal, true);
    }

    /**
     * 下发更新对话框
     */
    public void showUpdateDialog() {
        // A null current context stops here before any flag changes.
        Context context = getAppContext();
        if (context == null) {
            LogUtils.logInfo(LOG_TAG, "弹出更新 上下文为空");
            return;
        }
        // A different context means a new screen, so the showing flags from the old one are reset
        // and the check below does not block.
        if (this.context != context) {
            setManualCheck(false);
            progressDialogShowing = false;
        }
        // 已经在显示更新或下载弹框
        if (updateDialogShowing || progressDialogShowing) {
            LogUtils.logInfo(LOG_TAG, "弹出更新 已经显示更新或下载弹框 不再显示");
            return;
        }
        // The context is saved for the next comparison and for the dialog builders.
        this.context = context;
        if (updateInfo == null) {
            LogUtils.logInfo(LOG_TAG, "弹出更新 更新信息不存在");
            return;
        }
        // The dialog waits until the main screen exists, because patchMode and the builders need
        // its activity.
        if (SingletonUISwitcher.getInstance() == null || SingletonUISwitcher.getInstance().getBaseActivity() == null) {
            LogUtils.logInfo(LOG_TAG, "弹出更新 主页面未打开前不弹更新");
            return;
        }
        LogUtils.logInfo(LOG_TAG, "弹出更新");
        // 判断配置文件变化如果变化重新从新下发
        boolean changed = isConfigUnchanged(updateInfo);
        // 如果下发参数不一致做重新下发
        if (!changed) {
            // A changed config discards the old download and saves the new signature without
            // showing a dialog there; this method then goes on to show one.
            LogUtils.logInfo(LOG_TAG, "后台修改了配置文件 ");
            boolean isShowDialog = false;
            handleDispatchFailure(isShowDialog);
        }
        // force is captured for the listener, which passes it to startUpdate as the flag that
        // shows the progress dialog.
        final boolean force = updateInfo.forceUpdate;
        // patchMode is fixed here from the current activity, and title, size text, download URL
        // and file name all follow it.
        patchMode = updateInfo.isPatchApplicable(SingletonUISwitcher.getInstance().getActivity());
        // 上报更新弹窗展示
        reportUpdateShow();
        // Title and size text follow patchMode, so this must come after it is set.
        String title = getAppContext().getString(patchMode ? R.string.x5_update_patch_title : R.string.x5_update_title);
        StringBuilder messageBuffer = new StringBuilder();
        String sourceContent = updateInfo.getContent();
        // Colored segments from the pushed text are joined, then newlines become <br/> for HTML
        // display.
        String replacedSourceContent = getFinalTextBySourceContent(sourceContent);
        messageBuffer.append(replacedSourceContent);
        String message = messageBuffer.toString().replace("\n", "<br/>"); // 将换行替换显示换行
        // Size text is the version plus the size in MB; below 1024 the size is left out. Example:
        // packet size 500 shows only the version, while a patch size of 2048 in patch mode adds
        // the patch size.
        String versions = updateInfo.getCurrentVersion() + " (" + updateInfo.getPacketSizeMB() + ")";
        if (updateInfo.getPacketSize() < 1024) {
            versions = updateInfo.getCurrentVersion();
        }
        if (patchMode) {
            versions = updateInfo.getCurrentVersion() + " (" + updateInfo.getPatchSizeMB() + ")";
            if (updateInfo.getPatchSize() < 1024) {
                versions = updateInfo.getCurrentVersion();
            }
        }
        final String sizeMessage = versions;
        final String postMessage = message;
        // 构建弹窗
        View.OnClickListener updateAppListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs when the user accepts; patchFlag 1 on a channel-brand device first tries
                // the app store.
                Logger2.logInfo(LOG_TAG, "(onClick) updateAppListener" + "update_type=" + updateInfo.patchFlag);
                if (updateInfo.patchFlag == 1 && X5AppInstallDetector.INSTANCE.isChannelBrandDevice()) {
                    // 指定渠道->打开应用商城
                    IX5BaseActivity activity = activityRef.get();
                    // If the store opens, the dialog stamp is cleared and no download starts; if
                    // it fails, the code falls through to the download.
                    if (activity != null && X5AppInstallDetector.INSTANCE.openAppStoreSmart((Context) activity)) {
                        Logger2.logInfo(LOG_TAG, "拉起商城成功");
                        X5SharedPreferencesUtils.saveTimestampedValue(getAppContext(), "");
                        return;
                    }
                    Logger2.logInfo(LOG_TAG, "拉起应用商城失败");
                    // 拉起失败则继续下载
                }
                // 默认渠道->下载安装包：直到下载完成后，再安装
                pendingInstall = false;
                // The config is saved before the download, so startDownload's isConfigUnchanged
                // check passes and the download is not discarded.
                saveConfig(updateInfo);
                startUpdate(true, force);
                setManualCheck(false);
            }
        };
        // A forced update shows one button, with no cancel, no frequency check and no patchType
        // check.
        if (force) { // 强制更新
            // The boolean from show() becomes the showing flag and adds the dialog to the queue.
            setManualCheck(
                    new X5CustomUpdateDialog.Builder(context)
                            .setTitle(title)
                            .setVersions(sizeMessage)
                            .setMessage(postMessage)
                            .setMiddleOkButton(true, getAppContext().getString(R.string.x5_update_btn_now), updateAppListener)
                            .show(X5CustomDlgType.CDT_ONE_BTN)
            );
        } else {
            int patchType = updateInfo.patchType;
            // A non-zero patchType resets the resume state and returns without a dialog.
            if (patchType != 0) {
                clearResumePoint(context);
                LogUtils.logInfo(LOG_TAG, "zhunb  patchFile2222=无最新版本,此场景好像无法触发到，测试时注意下");
                return;
            }
            LogUtils.logInfo(LOG_TAG, "存在新版版清空断点续传 mForceUpBean.show_type=" + updateInfo.patchType);
            // The stamp is read as "time_version"; an empty stamp means no dialog was shown
            // before.
            String lastUpdateTimestamp = X5SharedPreferencesUtils.getSavedTimestampedValue(context);
            // 解析保存的时间戳和版本，检查是否为新版本
            if (!TextUtils.isEmpty(lastUpdateTimestamp)) {
                // Element 0 is the stored time in milliseconds and element 1 the version, so the
                // value must contain an underscore.
                String[] updateParts = lastUpdateTimestamp.split("_");
                String savedTimestamp = updateParts[0];
                String savedVersion = updateParts[1];
                // A stamp from another version resets the resume state and the dialog is shown
                // without the frequency check.
                if (!TextUtils.isEmpty(savedVersion) && updateInfo.currentVersion.compareTo(savedVersion) != 0) {
                    clearResumePoint(context);
                } else if (manualCheck) { // 是否设置页主动检查更新
                    // A settings-page check is used once: it skips the frequency check, and a
                    // running download gives a toast instead of a dialog.
                    manualCheck = false;
                    if (downloading) {
                        X5ToastUtil.showToast(getAppContext(), "下载中,请稍候");
                        return;
                    }
                    LogUtils.logInfo(LOG_TAG, "设置页版本更新");
                    X5SharedPreferencesUtils.saveTimestampedValue(context, updateInfo.getCurrentVersion());
                } else { // 已经自动更新过版本。判定是否更新周期
                    // An unparsable time stays 0, so the elapsed time is huge and any interval is
                    // met.
                    long lastTimeMillis = 0;
                    try {
                        lastTimeMillis = Long.parseLong(savedTimestamp);
                    } catch (NumberFormatException e) {
                    }
                    long currentTime = System.currentTimeMillis();
                    long intervalMillis = 0;
                    // 判断是否达到更新时间间隔
                    int frequency = updateInfo.updateType;
                    // updateType 2, 3 and 4 map to daily, weekly and monthly intervals; 1 never
                    // passes the check below, and any other value keeps interval 0, which always
                    // passes.
                    if (frequency == 2) {
                        intervalMillis = X5FrequencyType.DAILY.intervalMillis;
                    } else if (frequency == 3) {
                        intervalMillis = X5FrequencyType.WEEKLY.intervalMillis;
                    } else if (frequency == 4) {
                        intervalMillis = X5FrequencyType.MONTHLY.intervalMillis;
                    }
                    // Example: updateType 2 with the last dialog ten hours ago shows again only if
                    // ten hours reach the daily interval; when it passes, the stamp is renewed and
                    // the dialog shown.
                    if (frequency != 1 && currentTime - lastTimeMillis >= intervalMillis) {
                        X5SharedPreferencesUtils.saveTimestampedValue(context, updateInfo.getCurrentVersion());
                    } else {
                        LogUtils.logInfo(LOG_TAG, "不满足显示更新弹窗 frequency=" + updateInfo.updateType + "currentTime=" + currentTime + "=lastTimeMillis=" + lastTimeMillis + " interval=" + intervalMillis);
                        // 本地已存在的安装包或差分包可以忽略时间周期
                        File patchFile = new File(getAppContext().getExternalFilesDir(APK_DIR_NAME), PATCH_FILE_NAME);
                        // Even inside the quiet period, a local patch or APK is acted on without
                        // showing the dialog.
                        File apkFile = new File(getAppContext().getExternalFilesDir(APK_DIR_NAME), APK_FILE_NAME);
                        LogUtils.logInfo(LOG_TAG, "patchFile exists: " + patchFile.exists());
                        LogUtils.logInfo(LOG_TAG, "apkFile exists: " + apkFile.exists());
                        // If either file exists, a verified APK is installed at once; otherwise
                        // the download restarts in the background, resuming from the cached
                        // offset.
                        if (patchFile.exists() || apkFile.exists()) {
                            LogUtils.logInfo("X5VersionUpdateManager", "zhunb patchFile=" + patchFile);
                            // 立即尝试执行安装检查
                            if (updateInfo != null) {
                                // pendingInstall records that an existing file is being handled
                                // instead of a shown dialog.
                                pendingInstall = true;
                                LogUtils.logInfo("X5VersionUpdateManager", "zhunb  patchFile=" + patchFile);
                                if (isPatchReady()) {
                                    File file = new File(getAppContext().getExternalFilesDir(APK_DIR_NAME), APK_FILE_NAME);
                                    Uri uri = FileUtils2.getFileUri(getAppContext(), file);
                                    promptInstall(uri);
                                    return;
                                }
                                startDownload();
                            }
                            return;
                        } else {
                            LogUtils.logInfo(LOG_TAG, "patchFile这里=" + patchFile);
                            // 读取当前下载进度
                            String localSize = X5SharedPreferencesUtils.getActivityCachedValue();
                            // A cached byte count means an interrupted download: it is reset to
                            // "0" and startUpdate runs again, with no progress dialog because this
                            // branch is the non-forced one.
                            if (!TextUtils.isEmpty(localSize)) {
                                X5SharedPreferencesUtils.saveActivityValue("0");
                                startUpdate(true, updateInfo.forceUpdate);
                                return;
                            }
                            LogUtils.logInfo(LOG_TAG, "下载进度为0的情况" + patchFile);
                            // With no local file and no cached progress, any non-zero updateType
                            // ends here silently; only updateType 0 goes on to the dialog.
                            if (updateInfo.updateType != 0) {
                                LogUtils.logInfo(LOG_TAG, "下载进度为0的情况frequency等于:" + updateInfo.updateType);
                                return;
                            }
                        }
                    }
                }
            } else {
                // 说明之前未弹过框，记录当前弹框时间和版本
                X5SharedPreferencesUtils.saveTimestampedValue(context, updateInfo.getCurrentVersion());
            }
            // Dismissing clears the error flag, the pending install, the user-request flag and the
            // queued dialog entry.
            final View.OnClickListener cancleListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Logger2.logInfo(LOG_TAG, "(onClick) cancleListener");
                    versionErrorShown = false;
                    pendingInstall = false;
                    showUpdateQueueDialog(versionErrorShown);
                    updateRequested = false;
                    setManualCheck(false);
                }
            };
            // Optional update: two buttons, with the result of show() stored as the showing flag
            // like the forced path.
            setManualCheck(
                    new X5CustomUpdateDialog.Builder(context)
                            .setTitle(title)
                            .setVersions(sizeMessage)
                            .setMessage(postMessage)
                            .setCancelButton(true, getAppContext().getString(R.string.x5_update_btn_notnow), cancleListener)
                            .setOkButton(true, getAppContext().getString(R.string.x5_update_btn_now), updateAppListener)
                            .show(X5CustomDlgType.CDT_TWO_BTN)
            );
        }
    }

    /**
     * Single-method callback used for the progress array and the finished file; both may be
     * invoked on OkHttp's threads.
     */
    public interface ResultCallback<T> {
        void accept(T result);
    }

    /**
     * Two steps: an async HEAD learns the remote size, then an async GET writes the body into the
     * file from a resume offset. completeCallback gets the file on success or null on any failure,
     * and the returned HEAD call is the handle whose cancellation stops the copy loop.
     */
    public Call newDownloadCall(String url, final File targetFile, final ResultCallback<Object[]> progressCallback, String activityCachedValue, final ResultCallback<File> completeCallback) {
        // A new client is built for each call, with a 15 s connect timeout and 60 s read and write
        // timeouts.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(chain -> addEncodingHeader(chain))
                .build();
        long resumeOffset = 0;
        try {
            // The saved byte count is rewound by 1000 before resuming, so the last 1000 bytes are
            // fetched again. Example: 500000 saved resumes at 499000; 1000 or less, or an
            // unparsable value, starts from 0.
            long cachedValue = Long.parseLong(activityCachedValue);
            if (cachedValue > 1000) {
                resumeOffset = cachedValue - 1000;
            }
        } catch (NumberFormatException e) {
        }
        final long finalResumeOffset = resumeOffset;
        // 发送 HEAD 请求检查文件和远程资源
        Request headRequest = new Request.Builder()
                .url(url)
                .head()
                .build();


        // The HEAD call is enqueued and also returned, so the caller can cancel the whole chain.
        Call newCall = client.newCall(headRequest);
        newCall.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                Log.e(LOG_TAG, "HEAD 请求失败", e);
                completeCallback.accept(null);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response headResponse) throws IOException {
                // A non-2xx HEAD reports failure and closes the response without a GET.
                if (!headResponse.isSuccessful()) {
                    Log.e(LOG_TAG, "HEAD 响应码异常: " + headResponse.code());
                    completeCallback.accept(null);
                    headResponse.close();
                    return;
                }
                // 获取远程文件总大小
                String contentLengthStr = headResponse.header("Content-Length");
                // A missing or unparsable Content-Length gives -1, which turns off the too-large
                // check below.
                long parsedLength;
                if (contentLengthStr != null) {
                    try {
                        parsedLength = Long.parseLong(contentLengthStr);
                    } catch (NumberFormatException e) {
                        parsedLength = -1;
                    }
                } else {
                    parsedLength = -1;
                }
                final long headContentLength = parsedLength;
                // The HEAD response is closed once its header has been read.
                headResponse.close();
                // 检查本地文件
                long downloadOffset = finalResumeOffset;
                // A resume offset at or beyond the remote size means the local data cannot be
                // resumed, so the file is deleted and the download starts at 0; if deletion fails,
                // the result is failure.
                if (targetFile.exists()) {
                    // 比较本地文件大小与远程文件大小
                    if (downloadOffset >= headContentLength && headContentLength > 0) {
                        if (targetFile.delete()) {
                            downloadOffset = 0;
                        } else {
                            Log.e(LOG_TAG, "删除旧文件失败");
                            completeCallback.accept(null);
                            return;
                        }
                    }
                }
                Request request;
                boolean isResume;
                // A positive offset sends "Range: bytes=N-", for example "bytes=499000-", and
                // marks the request as a resume.
                if (downloadOffset > 0) {
                    request = new Request.Builder()
                            .url(url)
                            .addHeader("Range", "bytes=" + downloadOffset + "-")
                            .build();
                    isResume = true;
                } else {
                    request = new Request.Builder()
                            .url(url)
                            .build();
                    isResume = false;
                }
                final boolean finalIsResume = isResume;
                final long finalDownloadOffset = downloadOffset;
                // A cancel during the HEAD stops here before the GET is created.
                if (call.isCanceled()) {
                    return;
                }
                // The GET runs on the same client and reports through the same two callbacks.
                client.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(@NonNull Call call, @NonNull IOException e) {
                        Log.e(LOG_TAG, "下载请求失败", e);
                        completeCallback.accept(null);
                    }

                    @Override
                    public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                        // Any 2xx passes, and 206 is also accepted explicitly when resuming; other
                        // codes and a missing body report failure.
                        if (!response.isSuccessful() && !(finalIsResume && response.code() == 206)) {
                            Log.e(LOG_TAG, "下载响应码异常: " + response.code());
                            completeCallback.accept(null);
                            response.close();
                            return;
                        }
                        ResponseBody body = response.body();
                        if (body == null) {
                            Log.e(LOG_TAG, "响应体为空");
                            completeCallback.accept(null);
                            response.close();
                            return;
                        }
                        // 计算最终文件总长度
                        long contentLength = finalIsResume ? headContentLength : body.contentLength();
                        // 初始化写入流
                        long offset = finalIsResume && response.code() != 206 ? 0 : finalDownloadOffset;
                        // On resume the expected total is the HEAD length, otherwise the body
                        // length. If a resume gets a non-206 reply the server sent the whole file,
                        // so writing starts at 0.
                        RandomAccessFile raf = null;
                        FileChannel fileChannel = null;
                        ReadableByteChannel sourceChannel = null;
                        try {
                            raf = new RandomAccessFile(targetFile, "rw");
                            fileChannel = raf.getChannel();
                            // A positive offset seeks past the existing bytes; offset 0 truncates
                            // the file so old data cannot remain past the new end.
                            if (offset > 0) {
                                fileChannel.position(offset); // 从断点位置继续写入
                            } else {
                                raf.setLength(0); // 覆盖写入
                            }
                            sourceChannel = Channels.newChannel(body.byteStream());
                            // Copies through an 8 KiB direct buffer, writing each read fully
                            // before the next.
                            ByteBuffer buffer = ByteBuffer.allocateDirect(8 * 1024);
                            long lastProgressUpdate = System.currentTimeMillis();
                            try {
                                // The loop ends on end of stream or when the HEAD call is
                                // cancelled; a read error only leaves the loop, and the length
                                // check below then decides the result.
                                while (!newCall.isCanceled() && sourceChannel.read(buffer) > 0) {
                                    buffer.flip();
                                    while (buffer.hasRemaining()) {
                                        // offset counts total bytes in the file, including the
                                        // resumed part, so it can be saved as the next resume
                                        // point.
                                        offset += fileChannel.write(buffer);
                                    }
                                    long now = System.currentTimeMillis();
                                    // Progress is saved and reported at most every 200 ms to limit
                                    // preference writes and UI updates.
                                    if (now - lastProgressUpdate >= 200) {
                                        // Example: offset 52428800 of 104857600 gives 50; the
                                        // offset is saved before the callback so a crash resumes
                                        // near this point.
                                        int progress = (int) (100 * offset / contentLength);
                                        X5SharedPreferencesUtils.saveActivityValue(String.valueOf(offset));
                                        progressCallback.accept(new Object[]{progress, offset});
                                        lastProgressUpdate = now;
                                    }
                                    buffer.clear();
                                }
                            } catch (Exception e) {
                                Log.e(LOG_TAG, "文件长度校验失败" + e.toString());
                            }
                            // A cancelled download returns without calling completeCallback, so no
                            // result is delivered.
                            if (newCall.isCanceled()) {
                                return;
                            }
                            // The data is forced to disk before the size is compared; a file whose
                            // length differs from the expected total reports null, a matching one
                            // reports the file.
                            fileChannel.force(true); // 数据持久化到磁盘
                            // 校验文件长度
                            if (targetFile.length() != contentLength) {
                                Log.e(LOG_TAG, "文件长度校验失败");
                                completeCallback.accept(null);
                            } else {
                                Log.i(LOG_TAG, "下载完成");
                                completeCallback.accept(targetFile);
                            }
                        } catch (Exception e) {
                            Log.e(LOG_TAG, "下载过程异常", e);
                            completeCallback.accept(null);
                        } finally {
                            try {
                                if (sourceChannel != null) sourceChannel.close();
                            } catch (Exception e) {
                            }
                            try {
                                if (fileChannel != null) fileChannel.close();
                            } catch (Exception e) {
                            }
                            try {
                                if (raf != null) raf.close();
                            } catch (Exception e) {
                            }
                            // The channels and file are closed one by one, each ignoring its own
                            // error, and the response is always closed.
                            response.close();
                        }
                    }
                });
            }
        });
        return newCall;
    }

    /**
     * 启动定时器方法，用于更新进度并发送重复的延迟任务
     */
    private void startProgressTimer() {
        LogUtils.logInfo("X5VersionUpdateManager", "合并差分包成功 startProgressTimer=" + progressPercent + "isPatchCompleted " + patchCompleted);
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one; here it runs from the posted completion handler.
        progressHandler = new Handler();
        // Ticks once per second and stops rescheduling when the merge completes or the value
        // reaches 99, so the bar waits at 99 until the success callback sets 100.
        progressRunnable = new Runnable() {
            @Override
            public void run() {
                // 检查是否完成，如果完成则停止定时器
                if (patchCompleted || progressPercent >= 99) {
                    return;
                }
                tickProgress(); // 更新进度条
                progressHandler.postDelayed(this, 1000); // 延迟1秒执行
            }
        };
        // The first timed tick comes one second after the immediate tick in makePatchImpl.
        progressHandler.postDelayed(progressRunnable, 1000); // 延迟1000毫秒后执行progressRunnable

    }

    /**
     * 释放广播器
     */
    private void unregisterNetReceiver() {
        // Unregisters from the same application context used to register; errors are ignored and
        // the field is cleared, so a later registerNetReceiver can register again.
        if (netReceiver != null) {
            try {
                SingletonUISwitcher.getInstance().getBaseActivity().getApplicationContext().unregisterReceiver(netReceiver);
            } catch (Exception e) {
            }
            netReceiver = null;
        }
    }

    /**
     * 开始更新下载
     *
     * @param forceUserInvolvement 是否由用户触发（决定是否提示网络及更新进度）
     * @param isShowDialog         是否显示进度弹窗
     */
    public void startUpdate(boolean forceUserInvolvement, boolean isShowDialog) {
        // Without update info nothing starts.
        if (updateInfo == null) {
            return;
        }
        // The first argument decides whether toasts and progress are shown.
        updateRequested = forceUserInvolvement;
        // Clearing pendingStart here is undone by startDownload, which sets it again before its
        // checks.
        pendingStart = false;
        netConnected = NetworkUtils.isNetworkConnected(getAppContext());
        if (!netConnected) {
            if (updateRequested) {
                X5ToastUtil.showToast(getAppContext(), "网络不给力");
            }
            return;
        }
        // A running download only shows a toast, so repeated taps do not start a second transfer.
        if (downloading) {
            X5ToastUtil.showToast(getAppContext(), "下载中,请稍候");
            return;
        }
        String url = updateInfo.getDownloadUrl();
        // The URL is checked here only for emptiness; startDownload builds its own from the same
        // patchMode.
        if (patchMode) {
            url = updateInfo.getPatchUrl();
        }
        if (TextUtils.isEmpty(url)) {
            LogUtils.logWarn(LOG_TAG, "versionupdate_url_empty");
            return;
        }
        LogUtils.logInfo(LOG_TAG, "versionupdate_url:" + url);
        // The download starts before the dialog exists, so early progress reaches only the
        // notification until the dialog is assigned.
        startDownload();
        String title = getAppContext().getString(patchMode ? R.string.x5_update_patch_update_title : R.string.x5_update_force_update_title);
        // 弹出下载对话框
        if (isShowDialog) {
            // The dialog is built on the current activity; its flag keeps showUpdateDialog and
            // showVersionError from stacking dialogs.
            progressDialogShowing = true;
            progressDialog = new X5UpdateCustomProgressDialog.Builder(SingletonUISwitcher.getInstance().getActivity())
                    .setTitle(title)
                    .setMessage("X5VersionUpdateManager");
            progressDialog.show();
        }
    }

    /**
     * 更新进度条
     *
     * @param progress 进度百分比
     */
    public void updateProgress(int progress) {
        // Shared by download progress and merge ticks; values go to both the notification and the
        // dialog.
        LogUtils.logInfo(LOG_TAG, "下载中" + progress);
        // Nothing is shown unless the download was user-requested.
        if (!updateRequested) {
            return;
        }
        // The network state is rechecked only when it was last seen down, and nothing is drawn
        // while it is still down.
        if (!netConnected) { // 没有网络
            netConnected = NetworkUtils.isNetworkConnected(getAppContext());
        }
        if (!netConnected) { // 仍然没有网络
            return;
        }
        // The dialog is updated only inside the notification branch, so a null notification also
        // leaves the dialog unchanged.
        if (notification != null) {
            //更新进度
            notification.contentView.setProgressBar(R.id.version_up_progressbar, 100, progress, false);
            // In patch mode the text is the fixed patch title without a number; otherwise it reads
            // the download label followed by the percent, for example 45%.
            notification.contentView.setTextViewText(R.id.nf_curr_load_progress, patchMode ? getAppContext().getString(R.string.x5_update_patch_update_title) : "更新包正在下载" + progress + "%");
            //发出notification
            notificationManager.notify(NOTIFICATION_ID, notification);
            // 更新弹窗进度
            if (progressDialog != null) {
                progressDialog.setProgress(progress);
            }
        }
    }

    /**
     * 自定义进度跳动
     */
    public void tickProgress() {
        // Without a progress dialog the merge bar does not advance.
        if (progressDialog == null) {
            return;
        }
        // Below 99 the value goes up by one; at 99 or above the same value is shown again.
        if (progressPercent < 99) {
            progressPercent++;
            updateProgress(progressPercent);
        } else if (progressPercent >= 99 && !patchCompleted) {
            updateProgress(progressPercent);
        } else {
            updateProgress(progressPercent);
        }
        // The title is reset on every tick, which also replaces a paused title.
        progressDialog.setTitle("合并资源中，请勿退出 APP");
    }

    /**
     * Reports that the update dialog was shown, with the game id, the running and new versions,
     * and patch or full type.
     */
    private void reportUpdateShow() {
        if (updateInfo == null) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        // Depends on the login module being registered with ModuleManager.
        params.put("openId", ModuleManager.getInstance().getModule(LoginView.class).getGameId());
        params.put("oVer", AppUtils.getVersionName(getAppContext()));
        params.put("nVer", updateInfo.currentVersion);
        params.put("type", patchMode ? "patch" : "all");
        X5EventCount.Companion.count("oss_x5_show_update", params, true);
    }

    /**
     * Reports a merge outcome, with status "1" for an installed, verified patch and "0" for a
     * failed merge or MD5 check.
     */
    private void reportUpdateResult(boolean result) {
        if (updateInfo == null) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("openId", ModuleManager.getInstance().getModule(LoginView.class).getGameId());
        params.put("type", patchMode ? "patch" : "all");
        params.put("status", result ? "1" : "0");
        X5EventCount.Companion.count("oss_x5_update_result", params, true);
    }
}
