/*
 * Static helpers over java.io.File and Android storage: deleting single files or whole trees,
 * creating directories, measuring and formatting sizes, and opening and copying files. No state is
 * shared, and each method works only from the path or File it is given. copyFile and
 * openInputStream turn I/O errors into false or null instead of throwing.
 */
package com.h3d.x51app.framework.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

public class FileUtils2 {
    public static final String TAG = "FileUtils";

    public static boolean deleteFile(final String filePath) {
        Log.i(TAG, "删除文件 filePath=" + filePath);
        final File file = new File(filePath);
        // A missing path gives false. File.delete also fails on a non-empty directory;
        // deleteRecursively covers that case.
        if (file.exists()) {
            return file.delete();
        }
        return false;
    }

    public static String getOrCreateExternalDir(final Context context, final String subDirPath) {
        final File scoppedDir = context.getExternalFilesDir("");
        final File dir = new File(scoppedDir, subDirPath);
        if (!dir.exists()) {
            // The mkdirs result is not checked, so the path is returned even when the directory
            // could not be created.
            dir.mkdirs();
        }
        return dir.getPath();
    }

    public static boolean isExistingPath(final String path, final boolean requireDirectory) {
        final File file = new File(path);
        if (file.exists()) {
            // With requireDirectory set, an existing regular file gives false.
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

    public static boolean deleteFileByPath(final String filePath) {
        return deleteFile(filePath);
    }

    /** Deletes the file or the directory with all it holds; true when nothing is left. */
    public static boolean deleteRecursively(final String path) {
        return deleteRecursively(new File(path));
    }

    private static boolean deleteRecursively(File file) {
        // listFiles returns null for a regular file or an unreadable directory, which ends the
        // recursion there.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                // Child results are not checked; a child that stays makes the parent's delete
                // fail, and that is the only way the failure shows.
                deleteRecursively(child);
            }
        }
        return !file.exists() || file.delete();
    }

    public static boolean createDirectory(final String dirPath) {
        File dir = new File(dirPath);
        // True when the directory already exists or mkdirs creates it along with its parents; a
        // regular file at the path gives false.
        return dir.isDirectory() || dir.mkdirs();
    }

    /** Total size in bytes of the files under the directory (or of the file). */
    public static long getDirectorySize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        // An unreadable directory counts as 0 bytes.
        if (children != null) {
            for (File child : children) {
                size += getDirectorySize(child);
            }
        }
        return size;
    }

    /** e.g. 0 gives "0B", 1536 gives "1.50KB", 3145728 gives "3.00MB". */
    public static String formatFileSize(long size) {
        // Units step by 1024, and Locale.US keeps the dot as decimal separator on any device.
        // Values just under a step round up in the text: 1048575 gives "1024.00KB". Negative sizes
        // take this first branch, so -5 gives "-5B".
        if (size < 1024) {
            return size + "B";
        }
        if (size < 1024L * 1024) {
            return String.format(Locale.US, "%.2fKB", size / 1024.0);
        }
        if (size < 1024L * 1024 * 1024) {
            return String.format(Locale.US, "%.2fMB", size / 1024.0 / 1024.0);
        }
        return String.format(Locale.US, "%.2fGB", size / 1024.0 / 1024.0 / 1024.0);
    }

    /** Free space of external storage, formatted as formatFileSize does. */
    public static String getSdcardAvailableSize() {
        // StatFs reads the filesystem that holds primary external storage; getAvailableBytes
        // counts the bytes available to the app.
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        return formatFileSize(stat.getAvailableBytes());
    }

    public static Uri getFileUri(Context context, File file) {
        return Uri.fromFile(file);
    }

    /** A stream of the file at path, or null when there is none. */
    public static InputStream openInputStream(String path) {
        try {
            // The caller owns the returned stream and must close it.
            return new FileInputStream(path);
        } catch (FileNotFoundException e) {
            return null;
        }
    }

    /** Copies src to dst; an existing dst is kept unless overwrite is set. */
    public static boolean copyFile(String srcPath, String dstPath, boolean overwrite) {
        File dst = new File(dstPath);
        // With overwrite false, an existing destination is left as it is and false is returned.
        if (dst.exists() && !overwrite) {
            return false;
        }
        if (dst.getParentFile() != null) {
            // Missing parent directories are created first. A failure there is not checked here
            // and surfaces as an IOException when dst is opened.
            dst.getParentFile().mkdirs();
        }
        // try-with-resources closes both streams on success and on failure.
        try (InputStream in = new FileInputStream(srcPath); OutputStream out = new FileOutputStream(dst)) {
            byte[] buf = new byte[8192];
            int n;
            // read returns -1 at end of stream, which ends the loop; the 8192-byte buffer is
            // reused for every chunk.
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return true;
        } catch (IOException e) {
            Log.e(TAG, "copyFile failed: " + e);
            return false;
        }
    }
}
