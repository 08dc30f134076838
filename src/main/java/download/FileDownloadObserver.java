/*
 * Watches DownloadManager content changes for a single download id and turns its final status into
 * listener calls. FileDownloadManager sets the id with setDownloadIdAndUpdateQuery, then registers
 * the observer. Each onChange re-queries that id and skips a first final status seen while active.
 * It then reports success or failure once, before zeroing the id.
 */
package download;

import android.app.DownloadManager;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;

import com.h3d.x51gameapp.utils.LogUtils;

/**
 * 下载状态监听
 */
public class FileDownloadObserver extends ContentObserver {

  public final String TAG = "X5FileDownloadObserver";
  public DownloadManager downloadManager;
  /**
   * Built only in setDownloadIdAndUpdateQuery, which FileDownloadManager calls before registering
   * the observer.
   */
  public DownloadManager.Query query;
  public long downloadId;
  public StatusListener listener;
  /**
   * Stays true until the first processed change for the current id; setDownloadIdAndUpdateQuery
   * sets it back to true.
   */
  public boolean active = true;

  public FileDownloadObserver(DownloadManager downloadManager) {
    // With the main-looper Handler, onChange runs on the main thread, alongside the manager's other
    // state access.
    super(new Handler(Looper.getMainLooper()));
    this.downloadManager = downloadManager;
  }

  public void setDownloadIdAndUpdateQuery(long downloadId) {
    LogUtils.debug(TAG, "GiftUpdateObserver_setDownIdAndUpdateQuery_downId:" + downloadId);
    LogUtils.debug(TAG, "(setDownIdAndUpdateQuery) downId:" + downloadId);
    active = true;
    this.downloadId = downloadId;
    query = new DownloadManager.Query().setFilterById(downloadId);
  }

  public void setListener(StatusListener listener) {
    this.listener = listener;
  }

  @Override
  public void onChange(boolean selfChange) {
    super.onChange(selfChange);
    Cursor cursor = null;
    try {
      cursor = downloadManager.query(query);
      if (cursor != null && cursor.moveToFirst()) {
        // A zeroed id means the outcome was already reported, so later notifications from the
        // descendant-wide registration do nothing until a new id is set.
        if (downloadId == 0) {
          return;
        }
        int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
        long totalSize = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));

        LogUtils.info(TAG, "(onChange) status:" + status
            + "---bytesTotal:" + totalSize
            + "---mDownId:" + downloadId);
        // the first change after a new download id that already reports a final status is ignored
        if (active) {
          // Example: for a fresh id whose first row reads STATUS_SUCCESSFUL or status 16, this
          // only clears active and returns; the next change with the same status is reported.
          if (status == DownloadManager.STATUS_SUCCESSFUL || status == 16) {
            LogUtils.error(TAG, "GiftUpdateObserver_error status:" + status);
            LogUtils.error(TAG, "(onChange) error status:" + status);
            active = false;
            return;
          }
        }
        active = false;
        switch (status) {
          // Non-final statuses are only logged, and the manager's state stays STATE_DOWNLOADING.
          case DownloadManager.STATUS_PAUSED:
            LogUtils.debug(TAG, "(onChange) status:STATUS_PAUSED");
            break;
          case DownloadManager.STATUS_PENDING:
            LogUtils.debug(TAG, "(onChange) status:STATUS_PENDING");
            break;
          case DownloadManager.STATUS_RUNNING:
            LogUtils.debug(TAG, "(onChange) status:STATUS_RUNNING");
            break;
          case DownloadManager.STATUS_SUCCESSFUL:
            LogUtils.debug(TAG, "(onChange) status:STATUS_SUCCESSFUL");
            if (listener != null) {
              // Status goes first so the manager's state is final before its success handler runs;
              // the id is passed before it is zeroed.
              listener.onStatusChanged(FileDownloadManager.STATE_SUCCESS);
              listener.onDownloadSucceeded(downloadId);
            }
            this.downloadId = 0;
            break;
          case DownloadManager.STATUS_FAILED:
            LogUtils.debug(TAG, "(onChange) status:STATUS_FAILED");
            if (listener != null) {
              listener.onStatusChanged(FileDownloadManager.STATE_FAILED);
              listener.onDownloadFailed(downloadId);
            }
            this.downloadId = 0;
            break;
          default:
            LogUtils.debug(TAG, "(onChange) status:other");
            break;
        }

      }
    } catch (IllegalStateException ex) {
      LogUtils.error(TAG, "(onChange) exception:" + ex.getLocalizedMessage());
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
  }

  public interface StatusListener {
    void onStatusChanged(int status);

    void onDownloadFailed(long downloadId);

    void onDownloadSucceeded(long downloadId);
  }
}
