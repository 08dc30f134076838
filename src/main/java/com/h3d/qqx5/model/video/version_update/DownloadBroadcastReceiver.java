package com.h3d.qqx5.model.video.version_update;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.h3d.qqx5.ui.view.MainFragmentActivity;
import com.h3d.x51gameapp.utils.LogUtils;
import com.h3d.qqx5.utils.VersionUtil;
import com.h3d.qqx5.utils.ImageLoader;

import java.io.File;

public class DownloadBroadcastReceiver extends BroadcastReceiver {
    private static final String TAG = "DownloadBroadcastReceiver";
    private long downloadId;
    private DownloadManager downloadManager;
    private MainFragmentActivity activity;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts for other downloads are dropped; a missing extra reads as 0, which also
        // equals downloadId while setDownloadId has not been called.
        long completeDownloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID,0);
        if(downloadId!=completeDownloadId)return;
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(downloadId);
            Cursor cursor = downloadManager.query(query);
            // Only the first row is read; any status other than STATUS_SUCCESSFUL falls through
            // without action before the cursor is closed.
            if (cursor.moveToFirst()) {
                int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                switch (status){
                    case DownloadManager.STATUS_SUCCESSFUL:
                        if (VersionUtil.isAtLeastNougat()){
                            // This branch looks the file up again through getDownloadedFile, which
                            // filters on success, using the activity's application context.
                            promptInstall(ImageLoader.getUriForFile(context, DownloadBroadcastReceiver.getDownloadedFile(activity.getApplicationContext(), downloadId)));
                        }else {
                            String fileUri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME));
                            promptInstall(Uri.parse("file://" + fileUri));
                        }
                        break;
                }
            }
            cursor.close();

    }

    private void promptInstall(Uri contentUri) {
        LogUtils.log(TAG, "promptInstall");
        try {
            Intent promptInstall = new Intent(Intent.ACTION_VIEW);
            // Both branches start the installer as a new task; only this one also grants the
            // installer read access to the URI.
            if (VersionUtil.isAtLeastNougat()){
                promptInstall.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                promptInstall.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                promptInstall.setDataAndType(contentUri, "application/vnd.android.package-archive");
            }else {
                promptInstall.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                promptInstall.setDataAndType(contentUri, "application/vnd.android.package-archive");
            }
            activity.startActivity(promptInstall);
        }catch (Exception e){
            LogUtils.log(TAG, "promptInstall e:"+e);
        }
    }
    /**
     * Returns the local file of a successfully finished download, or null if there is none.
     *
     * @param context
     *            The context.
     * @param downloadId
     *            The download id
     */
    public static File getDownloadedFile(final Context context, final long downloadId) {
        final DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        File targetFile = null;
        // An id of -1 counts as no download and returns null without querying.
        if (downloadId != -1) {
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(downloadId);
            // With the status filter, a row appears only for a successfully finished download, so
            // an unfinished one yields null.
            query.setFilterByStatus(DownloadManager.STATUS_SUCCESSFUL);
            Cursor cur = dm.query(query);
            if (cur != null) {
                if (cur.moveToFirst()) {
                    // The local_uri column holds a URI string, so its path part becomes the file;
                    // a null or empty value leaves the result null.
                    String filename = cur.getString(cur.getColumnIndex("local_uri"));
                    if (!TextUtils.isEmpty(filename)) {
                        targetFile = new File(Uri.parse(filename).getPath());
                    }
                }
                cur.close();
            }
        }
        return targetFile;
    }
    /**
     * Starts installation for a known download id without waiting for a broadcast, using the
     * passed activity and manager for the lookup. promptInstall still launches through the
     * activity field, so setActivity must have been called as well. Any exception is printed and
     * swallowed.
     */
    public void installFromDownload(MainFragmentActivity activity,DownloadManager downloadManager,long downloadId){
        try {
            Context context = activity.getApplicationContext();
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(downloadId);
            Cursor cursor = downloadManager.query(query);
            try {
            // On this branch the cursor is opened but never read; the finally block still closes
            // it.
            if (VersionUtil.isAtLeastNougat()){
                promptInstall(ImageLoader.getUriForFile(context, getDownloadedFile(context, downloadId)));
            }else if (cursor.moveToFirst()) {
                String fileUri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME));
                promptInstall(Uri.parse("file://" + fileUri));
            }
            } finally {
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Must match the id carried by the completion broadcast for onReceive to act.
     */
    public void setDownloadId(long downloadId) {
        this.downloadId = downloadId;
    }

    public void setDownloadManager(DownloadManager downloadManager) {
        this.downloadManager = downloadManager;
    }

    public void setActivity(MainFragmentActivity activity) {
        this.activity = activity;
    }
}
