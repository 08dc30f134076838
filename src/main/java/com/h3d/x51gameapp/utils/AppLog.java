package com.h3d.x51gameapp.utils;

import android.app.Application;

import com.tencent.tddiag.TDDiag;
import com.tencent.tddiag.protocol.UploadListener;

import java.util.List;

/**
 * The app's diagnostic log. X5GameApplication hands it the application at start, before the
 * diagnostics SDK (TDDiag) that collects the log is initialised; log writes one line through
 * LogUtils; uploadLogs sends the log of a time span (seconds) through TDDiag.
 */
public class AppLog {
    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static void log(String tag, String msg) {
        LogUtils.d(tag, msg);
    }

    /** How an upload goes, as the log-upload page shows it. */
    public interface UploadCallback {
        void onProgressUpdate(int page);

        void onSwitchProgress(int page, int total);

        void showErrorView();

        void onComplete();
    }

    public static void uploadLogs(String label, List<String> domains, String platform, long startSeconds, long endSeconds, UploadCallback callback) {
        TDDiag.uploadLogs(label, startSeconds, endSeconds, null, platform, domains == null ? null : String.join(",", domains),
                new UploadListener() {
                    @Override
                    public void onStart() {
                        callback.onProgressUpdate(0);
                    }

                    @Override
                    public void onProgress(int percent) {
                        callback.onSwitchProgress(percent, 100);
                    }

                    @Override
                    public void onSuccess() {
                        callback.onComplete();
                    }

                    @Override
                    public void onFailure(int reason) {
                        callback.showErrorView();
                    }
                }, false, Long.MAX_VALUE);
    }
}
