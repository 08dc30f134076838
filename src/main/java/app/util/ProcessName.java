package app.util;

import android.os.Process;
import android.os.StrictMode;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import javax.annotation.Nullable;

import com.google.android.gms.common.annotation.KeepForSdk;

/**
 * Allows access to a process name associated with this pid
 */
@KeepForSdk
public class ProcessName {
  @Nullable
  public static String cachedProcessName = null;
  /**
   * Zero means the pid has not been read yet.
   */
  public static int cachedPid = 0;

  /**
   * Gets the name of the process by looking up the pid.
   * <p>
   * Uses the /proc/&lt;pid>/cmdline file and tries to read the name.
   *
   * @return The name of the process or null if it can not be read.
   */
  @androidx.annotation.Nullable
  @KeepForSdk
  public static String getProcessName() {
    // A cached name is returned without rereading. After a failure the cache stays null, so the
    // next call tries again.
    if (cachedProcessName == null) {
      int pid = cachedPid != 0 ? cachedPid : (cachedPid = Process.myPid());
      if (pid > 0) {

        BufferedReader reader = null;
        try {
          String line;

          // proc/-id/cmdline is null terminated
          String path = new StringBuilder(25)
              .append("/proc/")
              .append(pid)
              .append("/cmdline").toString();
          // Disk reads are allowed only while the file is opened. The finally block restores the
          // policy even if the open throws.
          StrictMode.ThreadPolicy savedPolicy = StrictMode.allowThreadDiskReads();
          try {
            reader = new BufferedReader(new FileReader(path));
          } finally {
            StrictMode.setThreadPolicy(savedPolicy);
          }

          line = reader.readLine();

          com.google.android.gms.common.internal.Preconditions.checkNotNull(line);
          // String.trim strips characters up to U+0020, which also removes the trailing NUL
          // terminators.
          cachedProcessName = line.trim();
        } catch (IOException ignore) {
          // Fall through with a null
        } finally {
          com.google.android.gms.common.util.IOUtils.closeQuietly(reader);
        }
      }
    }

    return cachedProcessName;
  }
}
