package com.h3d.qqx5.utils.apkpatch;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.MessageDigest;

import app.patch.DeviceChecker;
import app.patch.PatchUpdateListener;

public class PatchUpdateUtils {

    static {
        // If this library fails to load, class initialization fails and none of this class's
        // methods can be used, not only the native ones.
        System.loadLibrary("ApkPatch");
    }
    public static final String TAG = "PatchUtils";
    /**
     * 合包：将旧版本安装包与补丁合成为新包
     *
     * @param oldApkPath 旧版本安装包路径
     * @param newApkPath 新包路径
     * @param patchPath  补丁路径
     * @return 0 表示合包成功
     */
    public static native int bspatch(String oldApkPath, String newApkPath, String patchPath);

    /**
     * 生成补丁方法
     *
     * @param oldApkPath 旧版本路径
     * @param newApkPath 新版本路径
     * @param patchPath  生成补丁的输出及路径
     */
    public static native int bsdiff(String oldApkPath, String newApkPath, String patchPath);

    /**
     * @param context
     * @return 当前应用安装包的路径
     */
    public static String getApkPath(Context context) {

        // This is null when the package lookup fails.
        String path = getSourceDir(context);
        return path;
    }

    /**
     * @param context
     * @param patch_path   补丁包路径
     * @param old_apk_name 旧版本copy到沙盒之后的名字,只要是沙盒目录下的
     * @param new_apk_name 合成之后的新路径apk路径 只要是沙盒沙盒目录下的
     * @param copy_old_apk 沙盒不存在旧版本的时候 需要copy
     * @param listener     合包状态回调，在主线程执行
     */
    public static void startPatch(final Context context, boolean copy_old_apk, String old_apk_name, String new_apk_name, String patch_path, PatchUpdateListener listener) {
        // The handler is bound to the main looper, so callbacks run on the UI thread whichever
        // thread calls startPatch.
        final Handler handler = new Handler(Looper.getMainLooper());
        // Note the argument order: the copy flag comes before context, and the three names map to
        // oldPath, newPath and patchPath.
        Runnable runme = new PatchTask(listener, handler, copy_old_apk, context, old_apk_name, new_apk_name, patch_path);
        // No reference to the thread is kept. The call returns at once, and results arrive only
        // through the listener.
        new Thread(runme).start();
    }

    /**
     * 将字节转换为十六进制字符串。
     *
     * @param bytes 字节数组
     * @return 十六进制字符串
     */
    public static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // Masking with 0xFF maps a signed byte into 0–255. For example, byte -1 becomes 255
            // and then "ff", not "ffffffff".
            String hex = Integer.toHexString(b & 0xFF);

            // toHexString gives a single digit below 0x10, so 0x0a would become "a". The leading
            // '0' makes it "0a" and keeps every byte at two characters.
            if ((b & 0xFF) < 0x10) {
                sb.append('0');
            }
            sb.append(hex);
        }
        return sb.toString();
    }

    /**
     * 拷贝文件
     */
    public static boolean copyFile(String oldPath, String newPath, boolean isOverwrite) {
        File oldFile = new File(oldPath);
        // Returns false without touching newPath when the source is missing or is a directory.
        if (!oldFile.exists()) {
            return false;
        } else if (!oldFile.isFile()) {
            return false;
        }

        File newFile = new File(newPath);
        if (newFile.exists()) {
            if (isOverwrite) {
                new File(newPath).delete();
            } else {
                return false;
            }
        } else {
            // Precondition: newPath must contain a directory part, since getParentFile() returns
            // null for a bare file name.
            if (!newFile.getParentFile().exists()) {
                if (!newFile.getParentFile().mkdirs()) {
                    return false;
                }
            }
        }

        FileInputStream fosfrom = null;
        FileOutputStream fosto = null;
        try {
            fosfrom = new FileInputStream(oldFile);
            fosto = new FileOutputStream(newFile);
            // Copies in 1 KB chunks. read returns -1 at end of file, and writing only c bytes
            // handles a short last chunk.
            byte bt[] = new byte[1024];
            int c;
            while ((c = fosfrom.read(bt)) != -1) {
                fosto.write(bt, 0, c);
            }

        } catch (FileNotFoundException e) {
            // Any open, read or write error returns false, and a partially written target file may
            // remain.
            return false;
        } catch (IOException e) {
            return false;
        } finally {
            // The finally block closes both streams whether the copy succeeded or failed. A close
            // error is only printed, and the success path still returns true.
            try {
                if (null != fosto) {
                    fosto.close();
                }
                if (null != fosfrom) {
                    fosfrom.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    /**
     * 获取当前应用的SourceDir路径。
     *
     * @param context 应用上下文。
     * @return 当前应用的SourceDir路径。
     */
    public static String getSourceDir(Context context) {
        try {
            // sourceDir is the file system path of the installed base APK.
            return context.getPackageManager().getApplicationInfo(context.getPackageName(), 0).sourceDir;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // Callers get null, not an exception, when the package isn't found.
            return null;
        }
    }

    /**
     * 获取当前应用apk的MD5。
     *
     * @return 当前应用apk的MD5。
     */
    public static String getApkMd5(Context context) {

        Log.d(TAG, "getCurApkMD5");
        try {
            String sourceDir = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0).sourceDir;
            File srcFile = new File(sourceDir);
            // Any failure, whether a missing file or a lookup exception, falls through to the
            // empty-string return.
            String result = "";
            if (srcFile != null && srcFile.exists()) {
                result = getFileMd5(srcFile);
                return result;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取指定文件的md5。
     *
     * @param apkFile 指定的文件。
     * @return 指定文件的md5，文件为空或不存在时返回空字符串。
     */
    public static String getFileMd5(File apkFile) {
        if (apkFile == null) {
            return "";
        }
        if (!apkFile.exists()) {
            return "";
        }

        MessageDigest digest = null;
        FileInputStream in = null;
        byte buffer[] = new byte[1024];

        int len;
        try {
            // If reading fails partway, the exception is printed and the bytes digested so far are
            // still hashed below. digest stays null only when getInstance itself fails.
            digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(apkFile);
            while ((len = in.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != in) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        if (digest == null) {
            return "";
        }
        byte[] bs = digest.digest();
        // An MD5 digest is 16 bytes, so this gives 32 hex characters.
        return bytesToHex(bs).toLowerCase();
    }


    /**
     * 根据文件路径返回文件md5值
     */
    public static String getFileMd5ByPath(String path) {
        return getFileMd5(new File(path));
    }
    /**
     * 安装apk。
     *
     * @param context 应用上下文。
     * @param path    要安装的apk的路径。
     */
    public static void installApk(Context context, String path) {

        Uri uriData;
        if (!DeviceChecker.isAtLeastN()) {
            uriData = Uri.parse("file://" + path);

        } else {
            File file = new File(Uri.parse(path).getPath());
            uriData = PatchUpdateUtils.getApkUri(context, file);
        }

        Log.d("installApp", "promptInstall");
        Intent promptInstall = new Intent(Intent.ACTION_VIEW);

        if (!DeviceChecker.isAtLeastN()) {
            // NEW_TASK is needed because context may not be an Activity.
            promptInstall.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            promptInstall.setDataAndType(uriData, "application/vnd.android.package-archive");
        } else {
            promptInstall.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The read grant lets the installer open the FileProvider content URI.
            promptInstall.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            promptInstall.setDataAndType(uriData, "application/vnd.android.package-archive");
        }


        context.startActivity(promptInstall);
    }

    /**
     * 获取apk文件的Uri，兼容Android 7.0
     *
     * @param context
     * @param apk
     */
    public static Uri getApkUri(Context context, File apk) {
        Uri uri;
        if (DeviceChecker.isAtLeastN()) {// 安卓7.0
            // The authority is the package name plus ".fileprovider". It must match a FileProvider
            // declared in the manifest, and the file must lie in one of its configured paths, or
            // getUriForFile throws IllegalArgumentException.
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk);
        } else {
            uri = Uri.fromFile(apk);
        }
        return uri;
    }
}
