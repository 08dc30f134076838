package file.util;

import android.content.Context;
import android.util.Log;

import java.io.File;

public class FileUtils2 {
    public static final String TAG = "FileUtils";

    /**
     * Returns false both when the file does not exist and when deletion fails.
     */
    public static boolean deleteFile(final String filePath) {
        Log.i(TAG, "删除文件 filePath=" + filePath);
        final File file = new File(filePath);
        if (file.exists()) {
            return file.delete();
        }
        return false;
    }

    /**
     * Creates the directory under the app-specific external files dir when absent. The path is
     * returned whatever mkdirs reports.
     */
    public static String getOrCreateExternalDir(final Context context, final String subDirPath) {
        final File scoppedDir = context.getExternalFilesDir("");
        final File dir = new File(scoppedDir, subDirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getPath();
    }

    /**
     * With requireDirectory set, an existing regular file gives false.
     */
    public static boolean isExistingPath(final String path, final boolean requireDirectory) {
        final File file = new File(path);
        if (file.exists()) {
            if (requireDirectory) {
                if (file.isDirectory()) {
                    return true;
                }
            } else {
                return true;
            }
        }
        return false;
    }
}
