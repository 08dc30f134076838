/*
 * Static helpers that copy app assets onto disk, read files, assets and streams into byte arrays,
 * write byte arrays, and delete files and directory trees. Copies and writes first fill a
 * timestamp-named temporary file in the target directory, then rename it onto the target, so the
 * target is only replaced by a fully written copy. Deletion is mutually recursive:
 * deleteRecursively hands directories to deleteDirectory, which empties them through
 * deleteContents, which calls deleteRecursively on each child. Reads go through readStream and
 * report failure by logging and returning null rather than throwing.
 */
package app.popup;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils2 {


    /**
     * Deletes every child of dir but keeps dir itself. It goes on past failures, so one
     * undeletable entry does not stop the rest, and only the last IOException caught is rethrown
     * after the loop. If dir is missing or is not a directory, listFilesChecked throws
     * IllegalArgumentException before anything is deleted.
     */
    public static void deleteContents(File dir) throws IOException {
        File[] files = listFilesChecked(dir);
        IOException exception = null;

        for (File file : files) {
            try {
                deleteRecursively(file);
            } catch (IOException e) {
                exception = e;
            }
        }

        if (exception != null) {
            throw exception;
        }
    }


    /**
     * Copies an asset into dir under the same name, creating dir first if needed. Returns the
     * absolute path of the copy, or an empty string when dir cannot be created or the copy fails,
     * so callers must test for empty rather than null.
     */
    public static String copyAssetToDir(Context context, File dir, String filename) {
        if (!dir.exists() && !dir.mkdirs()) {
            return "";
        }
        File file = new File(dir, filename);
        if (copyAssetToFile(context, file, filename)) {
            return file.getAbsolutePath();
        }
        return "";
    }

    public static String copyAssetToDirPath(Context context, String dirPath, String filename) {
        return copyAssetToDir(context, new File(dirPath), filename);
    }


    /**
     * 将assets目录中的资源中拷贝到文件目录里
     * assets目录中的资源相对路径
     * 拷贝文件目标路径（绝对路径）
     */
    public static boolean copyAssetToFile(Context context, File outFile, String fileNameInAssets) {

        if (context == null) {
            Logger2.error("copyAssetsToFile failed: context is null!");
            return false;
        }
        if (outFile == null) {
            Logger2.error("copyAssetsToFile failed: outFile is null!");
            return false;
        }
        if (TextUtils.isEmpty(fileNameInAssets)) {
            Logger2.error("copyAssetsToFile failed: fileNameInAssets is empty!");
            return false;
        }
        // Parent directories are created up front because the temp file lives beside outFile, and
        // createNewFile does not create missing directories.
        File dir = outFile.getParentFile();
        if (!dir.exists() && !dir.mkdirs()) {
            Logger2.error("copyAssetsToFile failed: can not create dir!");
            return false;
        }

        AssetManager am = context.getAssets();
        InputStream is = null;
        FileOutputStream fos = null;
        File tmpFile;
        try {
            // The temp name is the current time in milliseconds followed by the target name, so
            // target data.bin gives a name like 1234567890123data.bin in the same directory as
            // outFile.
            tmpFile = new File(dir, System.currentTimeMillis() + outFile.getName());
            if (tmpFile.exists()) {
                tmpFile.delete();
            }
            if (!tmpFile.createNewFile()) {
                Logger2.error("copyAssetsToFile failed: can not create tmpFile");
                return false;
            }
            is = am.open(fileNameInAssets);
            fos = new FileOutputStream(tmpFile);
            byte[] buffer = new byte[4096];
            int bytesRead;
            // Copies in 4096-byte chunks: a 10000-byte asset is read as 4096, 4096 and 1808 bytes,
            // and the loop ends when read returns -1 at end of stream.
            while ((bytesRead = is.read(buffer)) > 0) {
                fos.write(buffer, 0, bytesRead);
            }
            fos.flush();
        } catch (IOException e) {
            Logger2.error("copyAssetsToFile failed: " + e.toString());
            return false;
        } finally {
            try {
                // Both streams are closed before the rename. A close failure is only logged and
                // does not change the return value.
                CloseableUtils.close(is, fos);
            } catch (IOException e) {
                Logger2.error("copyAssetsToFile, CloseableUtils failed: " + e.toString());
            }
        }
        // The result comes only from renameTo, and true means outFile now holds the full copy.
        // After a successful rename tmpFile no longer exists, so the delete only removes a
        // leftover temp file when the rename failed.
        boolean result = tmpFile.renameTo(outFile);
        tmpFile.delete();
        return result;
    }

    public static boolean copyAssetToFilePath(Context context, String filePath, String fileNameInAssets) {
        return copyAssetToFile(context, new File(filePath), fileNameInAssets);
    }


    /**
     * A missing dir is a no-op rather than an error. The contents are removed first because
     * File.delete cannot remove a non-empty directory, and a failure to delete dir itself becomes
     * an IOException.
     */
    public static void deleteDirectory(File dir) throws IOException {
        if (!dir.exists()) {
            return;
        }


        deleteContents(dir);
        if (!dir.delete()) {
            String message = "Unable to delete directory " + dir + ".";
            throw new IOException(message);
        }
    }

    /**
     * Entry point of the recursive delete. Missing paths return silently and directories go
     * through deleteDirectory. A plain file that cannot be deleted raises IOException, or
     * FileNotFoundException if it did not exist when checked.
     */
    public static void deleteRecursively(File file) throws IOException {

        if (!file.exists()) {
            return;
        }

        if (file.isDirectory()) {
            deleteDirectory(file);
        } else {
            boolean fileExist = file.exists();
            if (!file.delete()) {
                if (!fileExist) {
                    throw new FileNotFoundException("File does not exist: " + file);
                }
                String message = "Unable to delete file: " + file;
                throw new IOException(message);
            }
        }
    }

    public static void deleteRecursivelyAt(final String filePath) throws IOException {
        deleteRecursively(new File(filePath));
    }

    /**
     * 将文件内容读取成byte[]
     */
    public static byte[] readFile(File file) {
        // Returns the whole file as bytes, or null when file is null, missing or unreadable. Every
        // failure is logged rather than thrown, so callers must check for null.
        byte[] result = null;
        if (file == null) {
            Logger2.error("FileUtils.read error: file is null");
        } else {
            if (!file.exists()) {
                Logger2.error("FileUtils.read error: file is not exists");
            } else {
                FileInputStream is = null;
                try {
                    is = new FileInputStream(file);
                    result = readStream(is);
                } catch (IOException e) {
                    Logger2.error("FileUtils.read error: " + e.toString());
                } finally {
                    try {
                        CloseableUtils.close(is);
                    } catch (IOException e) {
                        Logger2.error("FileUtils.read error: close io failed: " + e.toString());
                    }
                }
            }
        }
        return result;
    }

    /**
     * 将文件内容读取成byte[]
     */
    public static byte[] readFileAt(String filePath) {
        // Works like readFile but takes a path string; an empty path is treated like a missing
        // file and yields null.
        byte[] result = null;
        if (TextUtils.isEmpty(filePath)) {
            Logger2.error("FileUtils.read error: filePath is empty");
        } else {
            File file = new File(filePath);
            if (!file.exists()) {
                Logger2.error("FileUtils.read error: file is not exists");
            } else {
                FileInputStream is = null;
                try {
                    is = new FileInputStream(file);
                    result = readStream(is);
                } catch (IOException e) {
                    Logger2.error("FileUtils.read error: " + e.toString());
                } finally {
                    try {
                        CloseableUtils.close(is);
                    } catch (IOException e) {
                        Logger2.error("FileUtils.read error: close io failed: " + e.toString());
                    }
                }
            }
        }
        return result;
    }


    /**
     * 将assets中的文件读取成byte[]
     */
    public static byte[] readAssetFile(Context context, String fileNameInAssets) {
        // A missing asset or a read error yields null. context must be non-null, since getAssets
        // is called on it without a check.
        byte[] result = null;
        AssetManager am = context.getAssets();
        InputStream is = null;
        try {
            is = am.open(fileNameInAssets);
            result = readStream(is);
        } catch (IOException e) {
            Logger2.error("FileUtils.readFromAssets error: " + e.toString());
        } finally {
            try {
                CloseableUtils.close(is);
            } catch (IOException e) {
                Logger2.error("FileUtils.readFromAssets error: close io failed: " + e.toString());
            }
        }
        return result;
    }

    /**
     * 将输入流中的东西读取成byte[]
     */
    public static byte[] readStream(InputStream is) {
        // Buffers the entire stream in memory, or returns null if a read fails partway. Only the
        // internal output buffer is closed here; the caller keeps ownership of is and closes it,
        // as readFile and readAssetFile do. An empty stream yields a zero-length array, not null.
        ByteArrayOutputStream arrayOutputStream = new ByteArrayOutputStream();
        byte[] result = null;
        try {
            byte[] buffer = new byte[4096];
            int bytesRead;
            while ((bytesRead = is.read(buffer)) > 0) {
                arrayOutputStream.write(buffer, 0, bytesRead);
            }
            arrayOutputStream.flush();
            result = arrayOutputStream.toByteArray();
        } catch (IOException e) {
            Logger2.error("FileUtils.readFromStream error: " + e.toString());
        } finally {
            try {
                CloseableUtils.close(arrayOutputStream);
            } catch (IOException e) {
                Logger2.error("FileUtils.readFromStream error: close io failed: " + e.toString());
            }
        }
        return result;
    }

    /**
     * Turns each listing failure into an exception: IllegalArgumentException when dir is missing
     * or is not a directory, and IOException when listFiles returns null, for example when dir
     * cannot be read. An empty directory gives an empty array.
     */
    public static File[] listFilesChecked(File dir) throws IOException {
        if (!dir.exists()) {
            String message = dir + " does not exist";
            throw new IllegalArgumentException(message);
        } else if (!dir.isDirectory()) {
            String message = dir + " is not a directory";
            throw new IllegalArgumentException(message);
        } else {
            File[] files = dir.listFiles();
            if (files == null) {
                // dir is a file or the process does not have permission to read the directory
                String message = "Failed to list contents of " + dir;
                throw new IOException(message);
            }
            return files;
        }
    }


    /**
     * 将byte[]写入文件
     */
    public static boolean writeFile(String filePath, byte[] data) {
        // Writes through a temp file and rename, the same way as copyAssetToFile, and returns
        // whether the rename succeeded. Null or zero-length data is refused with false, so this
        // method cannot create an empty file.
        boolean result = false;
        if (TextUtils.isEmpty(filePath)) {
            Logger2.error("FileUtils.write error: filePath is empty");
        } else if (data == null || data.length <= 0) {
            Logger2.error("FileUtils.write error: data is null or empty");
        } else {
            File file = new File(filePath);
            // 1.确定文件夹路径存在
            File dir = file.getParentFile();
            if (!dir.exists() && !dir.mkdirs()) {
                Logger2.error("FileUtils.write failed: can not create dir!");
                return false;
            }
            FileOutputStream fos = null;
            File tmpFile;
            try {
                // 2.先创建一个临时文件
                tmpFile = new File(dir, System.currentTimeMillis() + file.getName());
                if (tmpFile.exists()) {
                    tmpFile.delete();
                }
                if (!tmpFile.createNewFile()) {
                    Logger2.error("FileUtils.write failed: can not create tmpFile");
                    return false;
                }
                // 3.将数据写入临时文件
                fos = new FileOutputStream(tmpFile);
                fos.write(data);
                fos.flush();
            } catch (IOException e) {
                Logger2.error("FileUtils.write error: " + e.toString());
                return false;
            } finally {
                try {
                    CloseableUtils.close(fos);
                } catch (IOException e) {
                    Logger2.error("FileUtils.write error: close io failed: " + e.toString());
                }
            }
            // 4.重命名文件
            result = tmpFile.renameTo(file);
            // 5.删除临时文件
            tmpFile.delete();
        }
        return result;
    }

}
