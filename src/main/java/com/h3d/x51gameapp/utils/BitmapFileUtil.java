/*
 * Saves a Bitmap as a JPEG in an app-specific temp_images folder and keeps the target path in a
 * static field. saveBitmap resolves the folder through getExternalDir and records the path with
 * setLastSavedPath before writing. It then compresses the bitmap into the file, and
 * getLastSavedPath returns that path afterwards.
 */
package com.h3d.x51gameapp.utils;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import androidx.core.content.PermissionChecker;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapFileUtil {

    /**
     * Shared by all callers. It is empty until the first saveBitmap with a non-null bitmap, and
     * each later one overwrites it.
     */
    public static String lastSavedPath = "";

    public static boolean hasPermission(Context context, String permission) {
        return (PermissionChecker.checkSelfPermission(context, permission) == PermissionChecker.PERMISSION_GRANTED);
    }


    /**
     * 当调用saveBitmap后，通过该方法获取保存完成后的图片路径
     */
    public static String getLastSavedPath() {
        return lastSavedPath;
    }

    public static String getExternalDir(Context context, String fileDir) {

        // The first branch is used only when storage is mounted read-write and
        // WRITE_EXTERNAL_STORAGE is granted. It returns the absolute path of the fileDir folder
        // under the app's external files area.
        boolean hasExternalStoragePs = hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (isExternalStorageMounted() && hasExternalStoragePs) {
            File dirFile = context.getExternalFilesDir(fileDir);
            if (null == dirFile) {
                return null;
            }

            if (!dirFile.exists()) {
                dirFile.mkdirs();
            } else {
                if (!dirFile.isDirectory()) {

                }
            }
            return dirFile.getAbsolutePath();
        } else {
            // Other branch: builds the folder from the base external files dir plus fileDir,
            // creates it if absent, and returns the path as built.
            File f = new File(context.getExternalFilesDir(""), fileDir);
            if (!f.exists()) {
                f.mkdirs();

            }
            return f.getPath();
        }
    }

    /**
     * 判断外部存储是否可用
     */
    public static boolean isExternalStorageMounted() {
        boolean canRead = false;
        boolean canWrite = false;
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            canRead = canWrite = true;
        } else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
            canRead = true;
            canWrite = false;
        } else {
            canRead = canWrite = false;
        }

        // A read-only mount counts as unavailable; only MEDIA_MOUNTED gives true.
        return canRead && canWrite;
    }

    public static void  saveBitmap(Context context, Bitmap bitmap, String fileName, int quality) throws IOException {
        // A null bitmap returns silently and leaves lastSavedPath unchanged.
        if (bitmap == null) {
            return;
        }
        String imagePath = getExternalDir(context, "temp_images");
        File f = new File(imagePath);
        if (!f.exists()) {
            f.mkdirs();
        }

        // Recorded before any file I/O, so after a failed write it still names the intended file.
        // For example, temp_images and a.jpg give .../temp_images/a.jpg.
        setLastSavedPath(imagePath + File.separator + fileName);
        File file = new File(imagePath, fileName);
        if (!file.exists()) {
            file.createNewFile();
        }
        FileOutputStream fos;
        // Opening the stream truncates an existing file of the same name, so a repeated name
        // overwrites the earlier image.
        fos = new FileOutputStream(file);
        BufferedOutputStream bos = new BufferedOutputStream(fos);
        try {
            // Always JPEG, whatever extension fileName has; quality is the 0 to 100 compression
            // setting.
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
            bos.flush();
        } finally {
            bos.close();
        }
    }

    public static void setLastSavedPath(String absolutePath) {
        lastSavedPath = absolutePath;
    }

}
