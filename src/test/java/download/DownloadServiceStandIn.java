package download;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Looper;

import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import static org.robolectric.Shadows.shadowOf;

/**
 * Stand-in for the system download service, which the host does not run: it fetches the requests
 * enqueued with DownloadManager, writes them to their destination files and reports each change
 * of status on content://downloads/my_downloads, as the system's download provider does.
 */
public final class DownloadServiceStandIn {

    private DownloadServiceStandIn() {
    }

    /**
     * Call before the first download. The system's download provider numbers its rows from 1,
     * and FileDownloadObserver reads id 0 as "finished"; Robolectric's DownloadManager counts from
     * 0, so row 0 is taken here by a finished placeholder.
     */
    public static void install(Context context) {
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        if (shadowOf(manager).getRequestCount() == 0) {
            long id = manager.enqueue(new DownloadManager.Request(Uri.parse("http://127.0.0.1/")));
            shadowOf(shadowOf(manager).getRequest(id)).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        }
    }

    /** Downloads every request enqueued so far that has not finished yet. */
    public static void runPending(Context context) {
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager shadow = shadowOf(manager);
        for (long id = 0; id < shadow.getRequestCount(); id++) {
            DownloadManager.Request request = shadow.getRequest(id);
            ShadowDownloadManager.ShadowRequest state = shadowOf(request);
            if (state.getStatus() == DownloadManager.STATUS_SUCCESSFUL || state.getStatus() == DownloadManager.STATUS_FAILED) {
                continue;
            }
            state.setStatus(DownloadManager.STATUS_RUNNING);
            notifyChange(context);
            state.setStatus(fetch(state.getUri(), state.getDestination()) ? DownloadManager.STATUS_SUCCESSFUL : DownloadManager.STATUS_FAILED);
            notifyChange(context);
        }
    }

    private static boolean fetch(Uri from, Uri to) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(from.toString()).openConnection();
            if (connection.getResponseCode() != 200) {
                return false;
            }
            File file = new File(to.getPath());
            file.getParentFile().mkdirs();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private static void notifyChange(Context context) {
        context.getContentResolver().notifyChange(Uri.parse(FileDownloadManager.DOWNLOADS_URI), null);
        // Observers with a main-thread Handler get the change there, as on a device.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
