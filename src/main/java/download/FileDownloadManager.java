/*
 * Downloads one file at a time through Android's DownloadManager into the app's external files
 * directory, and reports the outcome to a DownloadCallback. Construction gets the system service
 * and builds a FileDownloadObserver. downloadFile enqueues a request, points the observer at the
 * new id and registers it for download content changes. The observer reports a final status
 * through observerListener, which updates state and routes to onDownloadSucceeded or
 * onDownloadFailed. state, downloadId and fileName are shared across these paths, and the observer
 * runs onChange on the main thread.
 */
package download;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import app.backstack.SingletonUISwitcher;
import com.h3d.x51app.framework.ui.X5BaseActivity;
import com.h3d.x51app.framework.utils.FileUtils2;
import com.h3d.x51gameapp.utils.LogUtils;

/**
 * 下载管理器
 */

public class FileDownloadManager {

    public static final String LOG_TAG = "X5FileDownloadManager";
    public Context context;

    public DownloadManager downloadManager;

    /**
     * Goes from IDLE to DOWNLOADING in downloadFile, then to SUCCESS or FAILED from the observer;
     * resetState sets FAILED, and nothing sets IDLE again.
     */
    public int state = STATE_IDLE;

    /** 下载文件名 */
    public String fileName = "";

    /** 下载器回调 */
    public DownloadCallback callback;


    /** 等待下载文件文件名 */
    public String pendingFileName = "";

    /** 临时文件目录 */
    public String downloadFileRelativePath = "";
    /**
     * Used by deleteTempFile; it is set separately from the relative path, and nothing here
     * derives one from the other.
     */
    public String downloadFileAbsolutePath = "";

    // constant
    public static final int STATE_NONE = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_DOWNLOADING = 1;
    public static final int STATE_SUCCESS = 2;
    public static final int STATE_FAILED = 3;
    /**
     * STATE_NONE (-1) doubles as the no-download sentinel; cancelDownload only removes an entry
     * from DownloadManager when the id differs from it.
     */
    public long downloadId = STATE_NONE;
    public static final String DOWNLOADS_URI = "content://downloads/my_downloads";
    public FileDownloadObserver observer;

    public FileDownloadObserver.StatusListener observerListener = new FileDownloadObserver.StatusListener() {
        @Override
        public void onStatusChanged(int status) {
            LogUtils.debug(LOG_TAG, "(X5FileDownloadManager) DownLoadOnchangeListner_changeDownloadStatus:" + status);
            // Only STATE_SUCCESS or STATE_FAILED arrive here. The observer sends them before the
            // matching success or failure call, so state is already final when those handlers run.
            state = status;
        }

        @Override
        public void onDownloadFailed(long downloadId) {
            LogUtils.info(LOG_TAG, "(X5FileDownloadManager) DownLoadOnchangeListner_downloadFailed_downloadId:" + downloadId);
            FileDownloadManager.this.onDownloadFailed(downloadId);
        }

        @Override
        public void onDownloadSucceeded(long downloadId) {
            LogUtils.info(LOG_TAG, "(X5FileDownloadManager) DownLoadOnchangeListner_downloadSuccess_downloadId:" + downloadId);
            FileDownloadManager.this.onDownloadSucceeded(downloadId);
        }
    };

    /**
     * 构造
     */
    public FileDownloadManager() {
        initDownloadManager();
    }

    /**
     * Needs SingletonUISwitcher to hold a base activity, which is dereferenced without a check.
     * The application context is kept rather than the activity itself.
     */
    public final void initDownloadManager() {
        SingletonUISwitcher singletonUISwitcher = SingletonUISwitcher.getInstance();
        X5BaseActivity activity = singletonUISwitcher.getBaseActivity();
        this.context = activity.getApplicationContext();
        this.downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        registerDownloadObserver();
    }

    /**
     * Only creates the observer and attaches the listener. It is registered with the content
     * resolver later, in downloadFile, once a download id exists.
     */
    public final void registerDownloadObserver() {
        LogUtils.info(LOG_TAG, "(X5FileDownloadManager) initGiftUpdateObserver");
        observer = new FileDownloadObserver(downloadManager);
        observer.setListener(observerListener);
    }


    public boolean isDownloaded() {
        return state == STATE_SUCCESS;
    }


    /**
     * Deletes the temp file and unregisters first, then removes the queued download only if one is
     * still tracked. After a success downloadId is already -1, so the finished entry is left in
     * place.
     */
    public void cancelDownload() {
        LogUtils.info(LOG_TAG, "(X5FileDownloadManager) cancleDownload_mDownload:" + downloadId);
        deleteTempFile();
        unregisterObservers();
        if (downloadId != STATE_NONE) {
            removeDownload(downloadId);
        }
    }

    public final void removeDownload(long downloadId) {
        downloadManager.remove(downloadId);
    }

    public final void deleteTempFile() {
        LogUtils.error(LOG_TAG, "(X5FileDownloadManager) deleteTempFile_mDownloadFileAbsolutePath:" + getDownloadFileAbsolutePath());
        if (!FileUtils2.deleteRecursively(getDownloadFileAbsolutePath())) {
            LogUtils.error(LOG_TAG, "deleteTempFile 发生异常, path:" + getDownloadFileAbsolutePath());
        }
    }

    /**
     * 下载文件
     *
     * @param url 文件url地址
     */
    public void downloadFile(String url, String newFileName) {
        // fileName is overwritten before the URL check, so an empty URL still replaces the
        // previous name while starting nothing.
        fileName = newFileName;
        LogUtils.info(LOG_TAG, "(X5FileDownloadManager) downloadFileByUrl:" + url + "---fileName:" + fileName + "_getDownloadFileRelativePath():" + getDownloadFileRelativePath());
        if (TextUtils.isEmpty(url)) {
            LogUtils.error(LOG_TAG, "downloadFileByUrl_url_empty");
            return;
        }
        try {
            //如果当前在监听列表，需要先unregistor
            unregisterObservers();
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            // Allows both Wi-Fi and mobile data, shows no running notification and hides the entry
            // from the system downloads UI. The file lands in the app's external files dir at
            // relativePath/fileName.
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
            request.setShowRunningNotification(false);
            request.setVisibleInDownloadsUi(false);
            request.setDestinationInExternalFilesDir(context, getDownloadFileRelativePath(), fileName);
            downloadId = downloadManager.enqueue(request);
            // The observer must get the new id before registration, because onChange queries by
            // the filter built here.
            observer.setDownloadIdAndUpdateQuery(downloadId);
            registerContentObservers();
            state = STATE_DOWNLOADING;
        } catch (Exception e) {
            LogUtils.error(LOG_TAG, "downloadFileByUrl set Path error :" + e);
            // Saved before resetState empties fileName, so the callback still gets the name that
            // failed.
            String failedFileName = fileName;
            resetState();
            deleteTempFile();
            unregisterObservers();
            if (callback != null) {
                callback.onFailure(failedFileName);
            }
        }
    }

    public final String getDownloadFileAbsolutePath() {
        return downloadFileAbsolutePath;
    }

    public void setDownloadFileAbsolutePath(String downloadFileAbsolutePath) {
        this.downloadFileAbsolutePath = downloadFileAbsolutePath;
    }

    public final String getDownloadFileRelativePath() {
        return downloadFileRelativePath;
    }

    public void setDownloadFileRelativePath(String downloadFileRelativePath) {
        LogUtils.debug(LOG_TAG, "(setDownloadFileRelativePath) downloadFileRelativePath:" + downloadFileRelativePath);
        this.downloadFileRelativePath = downloadFileRelativePath;
    }

    public void setCallback(DownloadCallback callback) {
        this.callback = callback;
    }

    /**
     * Called after failures; because state becomes STATE_FAILED, both isDownloaded and isUpdating
     * return false afterwards.
     */
    public final void resetState() {
        state = STATE_FAILED;
        downloadId = STATE_NONE;
        fileName = "";
        pendingFileName = "";
    }

    /**
     * 是否正在下载
     */
    public boolean isUpdating() {
        LogUtils.info(LOG_TAG, "(X5FileDownloadManager)isUpdating:" + (state == STATE_DOWNLOADING));
        return state == STATE_DOWNLOADING;
    }


    /**
     * 下载回调接口
     */
    public interface DownloadCallback {

        void onSuccess(String fileName);

        void onFailure(String fileName);
    }

    /**
     * The callback runs first because resetState at the end clears fileName. cancelDownload then
     * removes the download using the field downloadId, which is still set at this point.
     */
    public void onDownloadFailed(long downloadId) {
        LogUtils.info(LOG_TAG, "(X5FileDownloadManager) onDownloadFailed_downloadId:" + downloadId);
        if (callback != null) {
            callback.onFailure(fileName);
        }
        unregisterObservers();
        cancelDownload();
        deleteTempFile();
        resetState();
    }

    public void onDownloadSucceeded(long downloadId) {
        LogUtils.info(LOG_TAG, "(X5FileDownloadManager) onOperationFileSuccess");
        unregisterObservers();
        if (callback != null) {
            callback.onSuccess(fileName);
        }
        // Clearing the id means a later cancelDownload deletes the temp file but leaves the
        // finished download in DownloadManager.
        this.downloadId = STATE_NONE;
    }

    public final void unregisterObservers() {
        context.getContentResolver().unregisterContentObserver(observer);
    }

    public final void registerContentObservers() {
        LogUtils.info(LOG_TAG, "(X5FileDownloadManager) registerContentObservers");
        // notifyForDescendants is true, so a change to any download under this URI triggers
        // onChange; the observer then filters by its own id.
        context.getContentResolver().registerContentObserver(Uri.parse(DOWNLOADS_URI), true, observer);
    }

}
