/*
 * Media helpers bridging Android screens and the Flutter side: cropping a photo with UCrop or the
 * system crop intent and reporting the outcome over a Flutter channel, saving bitmaps to the
 * gallery or a file with API-level and brand branches, and tracking whether the soft keyboard is
 * shown. cropPhoto copies the source into fixed temp files and returns the output path, which the
 * caller passes back to handleCropResult from onActivityResult. saveImageWithWatermark leads into
 * saveBitmapWithPermission and then saveBitmapToGallery. The keyboard flag is static and shared by
 * every listener that setKeyboardListener installs, as is the keyboard height kept in
 * ChatFaceTranslator.reservedInt1.
 */
package com.h3d.x51gameapp.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.h3d.x51app.framework.ui.LockUiManager;
import com.h3d.x51app.framework.ui.X5MsgTransmit;
import com.h3d.x51app.framework.ui.toast.X5ToastUtil;
import com.h3d.x51app.framework.utils.DeviceInfo;
import com.h3d.x51app.framework.utils.FileUtils2;
import com.h3d.x51app.framework.utils.MobileUtils;
import com.h3d.x51app.framework.utils.PermissionManager;
import com.h3d.x51app.framework.utils.PermissionUtils;
import com.h3d.x51app.framework.utils.StatusbarUtils;
import com.h3d.x51gameapp.module.login.ServerClock;
import com.h3d.x51gameapp.utils.chat.ChatFaceTranslator;
import com.tencent.qqxwandroid.R;
import com.yalantis.ucrop.UCrop;

import app.flutter.FlutterChannelHandler;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 媒体工具类 
 */
public class X5MediaUtility {
    public static final String TAG = "X5Utility";
    /**
     * processKeyboard compares each new layout result against this flag to decide whether the
     * callback must fire.
     */
    public static boolean keyboardShowing = false;

    public static boolean isKeyboardShowing() {
        return keyboardShowing;
    }
    /**
     * Returns the value just stored, so the call can also be used as an expression.
     */
    public static boolean setKeyboardShowing(boolean value) { return keyboardShowing = value; }

    // 裁剪照片
    // （context 自己的Context，activity 或 fragment 二选一作为startActivityForResult的上下文）
    public static String cropPhoto(Context context, Activity activity, Fragment fragment, String photoPath, int width, int height, int requestCode) {
        LogUtils.info(TAG, "cropPhoto photoPath=" + photoPath);

        // From API 30 (R) the crop files sit in the app directory that MobileUtils gives for
        // DIRECTORY_PICTURES instead of temp_crop, and UCrop replaces the system crop intent.
        String cropTmp = MobileUtils.getAppDirPath(context, "temp_crop");
        int currentApiVersion = Build.VERSION.SDK_INT;
        if (currentApiVersion >= Build.VERSION_CODES.R) {
            cropTmp = MobileUtils.getAppDirPath(context, Environment.DIRECTORY_PICTURES);
        }

        File cropFile = null; // 裁剪前输入图片
        File cropOutFile = null; // 裁剪后输出图片

        if (null != photoPath) {
            try {
                File tempCrop = new File(cropTmp);
                if (!tempCrop.exists()) {
                    tempCrop.mkdirs();
                }
                // The two file names are fixed, so each call reuses them and overwrites the
                // previous crop's files.
                cropFile = new File(tempCrop, "temp_crop.jpg");//裁剪前
                cropOutFile = new File(tempCrop, "temp_crop_out.jpg");//裁剪后
                if (!cropFile.exists()) {
                    cropFile.createNewFile();
                }
                // 将原图复制到裁剪输入文件
                FileUtils2.copyFile(photoPath, cropFile.getPath(), true);
                if (!cropOutFile.exists()) {
                    cropOutFile.createNewFile();
                }
            } catch (IOException e) {
                // Any IOException while creating the directory or files or copying the source
                // aborts the crop with an empty path, the same value returned for a null
                // photoPath.
                e.printStackTrace();
                LogUtils.error(TAG, "cropPhoto android 系统裁剪出错");
                return "";
            }

            LogUtils.error(TAG, "cropPhoto 裁剪后的路径 outFileLen=" + cropFile.length() + " photoPath=" + cropFile.getPath());
            // The input goes through getFileUri so the crop screen can read it, and that can be
            // null if toContentUri throws; the output is always a plain file Uri.
            Uri inputUri = getFileUri(context, cropFile);
            Uri outputUri = Uri.fromFile(cropOutFile);

            if (currentApiVersion >= Build.VERSION_CODES.R) {
                // UCrop reports back with UCrop.REQUEST_CROP rather than requestCode, which is why
                // handleCropResult checks that code separately; withMaxResultSize caps the output
                // at width x height.
                UCrop.Options options = new UCrop.Options();
                options.setCircleDimmedLayer(true);//是否是圆形裁剪区域
                options.setHideBottomControls(true);// 是否隐藏底部容器，默认显示。

                // 圆形， 1:1 ratio 截图
                UCrop uCrop = UCrop.of(inputUri, outputUri)
                        .withOptions(options)
                        .withAspectRatio(1, 1)//固定为1:1裁剪的比例
                        .withMaxResultSize(width, height);//设置裁剪后图片最大值

                try {
                    if (activity != null) {
                        LogUtils.info(TAG, " 裁减程序 activity");
                                // activity takes precedence and must be an AppCompatActivity for
                                // the cast; any exception from starting UCrop is only printed, and
                                // the output path is still returned.
                                uCrop.start((AppCompatActivity) activity);
                    }
                    else {
                        LogUtils.info(TAG, " 裁减程序 fragment");
                        uCrop.start(context, fragment);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Below API 30 the crop intent is first resolved against installed apps; when none
                // handles it a toast is shown and an empty path returned.
                Intent systemIntent = new Intent("com.android.camera.action.CROP");
                // 设置数据和类型
                systemIntent.setDataAndType(inputUri, "image/*");
                systemIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // 授予读取此uri权限
                systemIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION); // 授予写入此uri的数据的临时权限

                //调用系统裁剪
                PackageManager packageManager = context.getPackageManager();
                List<ResolveInfo> listCut = packageManager.queryIntentActivities(systemIntent, 0);
                int cropAppNum = listCut.size();
                if (cropAppNum == 0) {
                    LogUtils.error(TAG, "cropPhoto 没有裁剪程序");
                    X5ToastUtil.showToast(context, "定位吐司 没有裁剪程序");
                    return "";
                } else {
                    // These extras ask for a square 1:1 frame scaled to width x height, encoded as
                    // PNG and written to a Uri rather than returned inline in the result intent.
                    systemIntent.putExtra("crop", true);
                    // 裁剪框的宽度和高度
                    systemIntent.putExtra("outputX", width);
                    systemIntent.putExtra("outputY", height);
                    // 设置纵横比 修改此参数可页面字段固定的显示一个比例如：1:1就是一个正方形的框
                    systemIntent.putExtra("aspectX", 1);
                    systemIntent.putExtra("aspectY", 1);
                    systemIntent.putExtra("scale", true);
                    systemIntent.putExtra("scaleUpIfNeeded", true);
                    systemIntent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
                    systemIntent.putExtra("return-data", false);
                    // Only with exactly one crop app is the output Uri attached and that component
                    // started; with two or more the method just logs and still returns the output
                    // path without starting anything.
                    if (cropAppNum == 1) {
                        LogUtils.debug(TAG, "camera list size " + listCut.size());
                        systemIntent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
                        systemIntent.putExtra("noFaceDetection", true); // 无人脸识别
                        systemIntent.putExtra("output", outputUri);
                        // The copy carries the explicit component, leaving systemIntent unchanged.
                        Intent tempIntent = new Intent(systemIntent);
                        ResolveInfo res = listCut.get(0);
                        ActivityInfo resInfo = res.activityInfo;
                        ComponentName componentName = new ComponentName(resInfo.packageName, resInfo.name);
                        tempIntent.setComponent(componentName);
                        // With both activity and fragment null, nothing is started.
                        if (activity != null) {
                            activity.startActivityForResult(tempIntent, requestCode);
                        } else if (fragment != null) {
                            fragment.startActivityForResult(tempIntent, requestCode);
                        }
                    } else {
                        LogUtils.debug(TAG, "camera list size " + listCut.size());
                    }
                }
            }

            // This is the path the cropped image is expected at; the caller hands it back as
            // newPhotoPath.
            return cropOutFile.getPath(); //返回输出文件路径
        }

        LogUtils.error(TAG, "onActivityResult photoPath null");
        return "";
    }

    /**
     * Every handled code sends notifyCropImageResult to Flutter: on RESULT_OK, 1001 (system crop)
     * and UCrop.REQUEST_CROP send the map with imagePath, while 96 and every cancellation send an
     * empty map; other request codes send nothing. The system crop wrote straight to the output
     * file, so only the UCrop branch first copies UCrop.getOutput(data) into newPhotoPath.
     */
    public static void handleCropResult(Context context, int requestCode, int resultCode, Intent data, String newPhotoPath) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1001) {
                LogUtils.info("X5Utility", "(onActivityResult) 裁剪结果");
                Map<String, Object> params = new HashMap<>();
                params.put("imagePath", newPhotoPath);
                FlutterChannelHandler.getInstance().notifyFlutterWithParams("notifyCropImageResult", params);
            } else if (requestCode == UCrop.REQUEST_CROP) { // 69：UCrop裁剪完成
                LogUtils.info("X5Utility", "(onActivityResult) UCrop裁剪结果");
                Uri outUri = UCrop.getOutput(data);
                copyUriToFile(context, outUri, newPhotoPath);
                Map<String, Object> params = new HashMap<>();
                params.put("imagePath", newPhotoPath);
                FlutterChannelHandler.getInstance().notifyFlutterWithParams("notifyCropImageResult", params);
            } else if (requestCode == 96) {
                HashMap<String, Object> params = new HashMap<>();
                FlutterChannelHandler.getInstance().notifyFlutterWithParams("notifyCropImageResult", params);
            }
        } else {
            if (requestCode == 1001) { // 取消
                HashMap<String, Object> params = new HashMap<>();
                FlutterChannelHandler.getInstance().notifyFlutterWithParams("notifyCropImageResult", params);
            } else if (requestCode == UCrop.REQUEST_CROP) { // 69 取消
                HashMap<String, Object> params = new HashMap<>();
                FlutterChannelHandler.getInstance().notifyFlutterWithParams("notifyCropImageResult", params);
            } else if (requestCode == 96) {
                HashMap<String, Object> params = new HashMap<>();
                FlutterChannelHandler.getInstance().notifyFlutterWithParams("notifyCropImageResult", params);
            }
        }
    }

    public static void saveImageWithWatermark(Context context, String imaUrl, String logoUrl, X5SaveAlbumCallback callback) {
        // The context is cast to Activity, so it must be one; 16 is passed through unchanged to
        // combineImageWithWatermark.
        X5ImageWatermarkUtil.INSTANCE.combineImageWithWatermark((Activity) context, imaUrl, logoUrl, 16, new X5ImageWatermarkUtil.WatermarkCallback() {
            @Override
            public void onSuccess(Bitmap bp) {
                LogUtils.error(TAG, "云渲染onFailure onSuccess=");
                // A non-null watermarked bitmap goes on to saveBitmapWithPermission, which
                // recycles it after saving; a null one reports failure.
                if (bp != null) {
                    saveBitmapWithPermission(context, bp, callback);
                } else {
                    callback.onFailure();
                }
            }

            @Override
            public void onFailure(Exception e) {
                // Only this failure path hides the loading overlay here.
                LockUiManager.getInstance().hideLoading();
                callback.onFailure();
                LogUtils.error(TAG, "云渲染onFailure e=" + e + "imaUrl=" + imaUrl + "=logoUrl=" + logoUrl);
            }
        });
    }

    public static void copyUriToFile(Context context, Uri uri, String desPath) {
        // The whole source is buffered in memory before writing; a null stream returns at once,
        // and IOExceptions, such as a missing parent directory for desPath, are only printed.
        try (InputStream fis = context.getContentResolver().openInputStream(uri)) {
            if (fis == null) {
                return;
            }

            File desFile = new File(desPath);
            // createNewFile leaves an existing file alone; when there is data, FileOutputStream
            // below truncates it before writing, and an empty source leaves the file untouched.
            desFile.createNewFile();

            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buffer = new byte[10240];
            for (int len = 0; (len = fis.read(buffer)) != -1; ) {
                bos.write(buffer, 0, len);
            }
            bos.close();

            FileOutputStream fos = null;
            byte[] data = bos.toByteArray();
            if (data.length > 0) {
                fos = new FileOutputStream(desFile);
                try {
                    fos.write(data);
                } finally {
                    fos.close();
                }
            }
            if (fos != null) fos.close();
            fis.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static String getFileProviderAuthority(Context context) {
        // Returns a fixed authority whatever the context; FileProvider.getUriForFile needs it to
        // match a provider the app declares.
        return "com.tencent.qqxwandroid.fileProvider";
    }

    /**
     * 文件FileProvider
     */
    public static Uri getFileUri(Context context, File file) {
        Uri fileUri = null;
        try {
            // Any exception, such as a file outside the provider's configured paths, makes this
            // method return null.
            fileUri = toContentUri(context, file);
        } catch (Exception e) {
            e.printStackTrace();

        }
        return fileUri;
    }

    public static Uri toContentUri(Context context, File file) {
        // A null file yields this app's package: Uri; otherwise DeviceInfo.isEnabled() chooses
        // between a FileProvider content Uri and a raw file Uri.
        if (file == null) {
            return Uri.parse("package:" + context.getPackageName());
        } else if (DeviceInfo.isEnabled()) {
            return FileProvider.getUriForFile(context, getFileProviderAuthority(context), file);
        } else {
            return Uri.fromFile(file);
        }
    }

    public static void init() {

    }

    // 用于将bitmap（通常是截屏）保存到用户可访问的相册目录
    public static boolean saveBitmapToGallery(Context context, Bitmap bmp, String filename, int quality) {
        // A null context returns false; bmp must be non-null, and quality is the JPEG quality from
        // 0 to 100.
        if (null == context) {
            return false;
        }

        // getBrand must return non-null, since the first comparison calls equals on it.
        String brand = DeviceInfo.getBrand();
        String saveBitmapPath = "";

        // The brand picks the legacy path: two brands save under DCIM/Camera and all others
        // directly under DCIM; the first check is case-sensitive, the second is not. This path is
        // used only below API 29.
        if (brand.equals("xiaomi")) {
            saveBitmapPath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + filename;
        } else if (brand.equalsIgnoreCase("Huawei")) {
            saveBitmapPath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + filename;
        } else  {
            saveBitmapPath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/" + filename;
        }

        int apiLevel = Build.VERSION.SDK_INT;
        // From API 29 (Q) the method reports true as soon as saveBitmapToMediaStore returns, since
        // that method swallows its own errors.
        if (apiLevel >= Build.VERSION_CODES.Q) {
            saveBitmapToMediaStore(context, filename, bmp, quality);
            return true;
        }
        // VIVO特殊机型保存图片
        if (brand.equalsIgnoreCase("vivo")) {
            // Before Q, one brand goes through saveBitmapForVivo, which stages the JPEG in the app
            // cache first.
            return saveBitmapForVivo(context, bmp, filename, saveBitmapPath, quality);
        }
        File f = new File(saveBitmapPath);
        // Deleting an existing file of the same name first makes the new JPEG replace it.
        if(f.exists()) {
            f.delete();
        }

        try (FileOutputStream bos = new FileOutputStream(f)) {

            // The bitmap is written as JPEG whatever the file name, which from
            // saveBitmapWithPermission has no extension; a false compress result returns false.
            if (bmp.compress(Bitmap.CompressFormat.JPEG, quality, bos)) {
                bos.flush();
                bos.close();

                if (apiLevel >= Build.VERSION_CODES.Q) {
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Images.Media.DATA, f.getAbsolutePath());
                    values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                    context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

                } else {
                    //插入到系统相册,不然截图不会出现在系统相册中
                    MediaStore.Images.Media.insertImage(context.getContentResolver(), f.getAbsolutePath(), filename, null);
                }
            } else {
                return false;
            }
        }  catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        // 发送广播，通知刷新图库的显示
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + saveBitmapPath)));

        return true;
    }

    // 用于将bitmap（通常是截屏）保存到应用指定的路径
    public static boolean saveBitmapToFile(Context context, Bitmap bmp, String filepath) {
        if (null == context) {
            return false;
        }

        File f = new File(filepath);
        if(f.exists()) {
            f.delete();
        }

        // The JPEG is written at quality 90 whatever the path's extension; a missing parent
        // directory makes FileOutputStream throw, and false is returned.
        try (FileOutputStream bos = new FileOutputStream(f)) {

            if (bmp.compress(Bitmap.CompressFormat.JPEG, 90, bos)) {
                bos.flush();
                bos.close();
            } else {
                return false;
            }
        }  catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    public static void saveBitmapToMediaStore(Context context, String displayName, Bitmap bmp, int quality) {
        if (null == context) {
            return;
        }

        // A MediaStore row is inserted first and the JPEG then streamed into its Uri; every
        // failure, including a null Uri or stream, is swallowed, so callers cannot tell whether
        // the image was written.
        try {
            ContentValues contentValues = new ContentValues();
            //设置文件名
            contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, displayName);
            // On Q and up RELATIVE_PATH places the image under DCIM; below Q the DATA column is
            // set to the public Pictures directory path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/");
            } else {
                contentValues.put(
                        MediaStore.Images.Media.DATA,
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                                .getPath()
                );
            }
            //设置文件类型
            contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/JPEG");
            //执行insert操作，向系统文件夹中添加文件
            Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            if (uri != null) {
                //若生成了uri，则表示该文件添加成功
                //使用流将内容写入该uri中即可
                OutputStream outputStream = context.getContentResolver().openOutputStream(uri);
                if (outputStream != null) {
                    bmp.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
                    outputStream.flush();
                    outputStream.close();
                }
            }
        }  catch (Exception ignored) {
        }
    }

    /**
     * The file name is the server time in seconds with no extension, e.g. 12345 becomes "12345".
     * When permission is already held, onSuccess or onFailure follows the save's result, and no
     * toast is shown.
     */
    public static void saveBitmapWithPermission(Context context, Bitmap bitmap, X5SaveAlbumCallback callback) {
        // 先判断手机权限: WRITE_EXTERNAL_STORAGE
        if (PermissionUtils.hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            //存储图片 工具方法
            boolean isSave = saveBitmapToGallery(context, bitmap, ServerClock.getInstance().getServerTimeSeconds() + "", 100);
            // The bitmap is recycled right after the save, so the caller must not use it once this
            // method has run.
            bitmap.recycle();
            if (isSave) {
                callback.onSuccess();
            } else {
                callback.onFailure();
            }
        } else {
            // Without permission, PermissionManager is asked with argument 0; a denial shows the
            // rationale dialog and neither calls the callback nor recycles the bitmap.
            PermissionManager permissionManager = PermissionManager.getInstance();
            if (permissionManager != null) {
                permissionManager.requestPermissionWithGuide(0, new PermissionManager.PermissionCallback() {
                    @Override
                    public void onResult(boolean isPermissGranted) {
                        if (isPermissGranted) {
                            boolean isSave = saveBitmapToGallery(context, bitmap, ServerClock.getInstance().getServerTimeSeconds() + "", 100);
                            bitmap.recycle();
                            if (isSave) {
                                // On the granted path a toast reports the outcome as well as the
                                // callback.
                                X5ToastUtil.showToast(context, context.getString(R.string.x5_app_rolecard_share_save_image_suc));
                                callback.onSuccess();
                            } else {
                                callback.onFailure();
                                X5ToastUtil.showToast(context, context.getString(R.string.x5_app_rolecard_share_save_image_failed));
                            }
                        } else {
                            permissionManager.showPermissionRationaleDialog(0);
                        }
                    }
                });
            } else {
                // With no PermissionManager, failure is reported and the bitmap recycled.
                callback.onFailure();
                bitmap.recycle();
            }
        }
    }

    /**
     * vivo设备专用的图片保存方法
     * 先通过应用缓存目录中转，然后更新媒体库
     *
     * @param context     上下文
     * @param bmp         要保存的Bitmap
     * @param filename    文件名
     * @param filePath    文件完整路径
     * @param quality     压缩质量
     * @return 是否保存成功
     */
    public static boolean saveBitmapForVivo(Context context, Bitmap bmp, String filename, String filePath, int quality) {
        String tempFilePath = null;
        File tempFile = null;

        // Without an external cache dir, tempFile stays null, the JPEG is written straight to
        // filePath and the copy step below is skipped.
        File cacheDir = context.getExternalCacheDir();
        if (cacheDir != null) {
            tempFile = new File(cacheDir, filename);
            tempFilePath = tempFile.getAbsolutePath();
            LogUtils.info("保存", "vivo设备，使用临时目录: " + tempFilePath);
        } else {
            LogUtils.warn("保存", "vivo设备，获取应用缓存目录失败，使用原始路径: " + filePath);
            tempFilePath = filePath;
        }

        FileOutputStream tempFos = null;
        try {
            // FileOutputStream truncates any existing file of the same name.
            tempFos = new FileOutputStream(tempFilePath);
            if (!bmp.compress(Bitmap.CompressFormat.JPEG, quality, tempFos)) {
                LogUtils.error("保存", "vivo设备，压缩图片到临时文件失败");
                tempFos.close();
                return false;
            }
            tempFos.flush();
            tempFos.close();
        } catch (IOException e) {
            LogUtils.error("保存", "vivo设备，处理临时文件时发生异常" + e);
            if (tempFos != null) {
                try {
                    tempFos.close();
                } catch (IOException ex) {
                }
            }
            return false;
        }

        File targetFile = new File(filePath);
        // Copying runs only when the temp file and target differ; the target is deleted first so
        // the copy replaces it.
        if (tempFile != null && !tempFile.getAbsolutePath().equals(targetFile.getAbsolutePath())) {
            try {
                if (targetFile.exists()) {
                    targetFile.delete();
                }

                // 复制文件
                boolean copyResult = FileUtils2.copyFile(tempFile.getAbsolutePath(), filePath, true);
                if (!copyResult) {
                    LogUtils.error("保存", "vivo设备，复制临时文件到目标位置失败: " + filePath);
                    return false;
                }

                // 删除临时文件
                boolean deleteResult = tempFile.delete();
                // A failed temp-file delete only logs; the save still counts as successful.
                if (!deleteResult) {
                    LogUtils.warn("保存", "vivo设备，清理临时文件失败: " + tempFile.getAbsolutePath());
                }
            } catch (Exception e) {
                LogUtils.error("保存", "vivo设备，处理临时文件时发生异常");
                return false;
            }
        }

        // The media scanner is asked to index filePath as a JPEG so it appears in the gallery;
        // with no completion listener, true is returned before the scan finishes.
        android.media.MediaScannerConnection.scanFile(
                context,
                new String[]{filePath},
                new String[]{"image/jpeg"},
                null
        );

        LogUtils.info("保存", "vivo设备，图片已保存到相册: " + filePath + "，并已请求MediaScanner扫描");
        return true;
    }

    // 监听键盘显示 发消息也用
    public static void setKeyboardListener(View rootView, Activity activity, X5MsgTransmit.ValueChangeListener callback) {
        // The status bar height is read once here and captured by the listener, so later changes
        // to it are not seen.
        StatusbarUtils statusbarUtils = StatusbarUtils.getCurrentInstance();
        int statusBarHeight = statusbarUtils.getStatusBarHeight();
        LogUtils.debug(TAG, "(setKeyboardListenerForView) : statusBarHeight:" + statusBarHeight);
        // Each call adds another listener to rootView; the shown state and height they compare
        // against are static and shared.
        rootView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                LogUtils.debug(TAG, "(onLayoutChange) : dgbKeyboard!! old bottom:" + oldBottom + " bottom:" + bottom + " old top:" + oldTop + " top:" + top);
                processKeyboard(rootView, activity, callback, bottom);
            }

            public final void processKeyboard(View rootView, Activity activity, X5MsgTransmit.ValueChangeListener callback, int bottom) {

                LogUtils.debug(TAG, "(processKeyboard) : dgbKeyboard!! sPreviousKeyboardShow : " + isKeyboardShowing());
                // The full window height stands in for the bottom with no keyboard, and the gap to
                // this view's bottom, less the status bar, is taken as the keyboard height.
                int rootBottom = rootView.getRootView().getHeight();
                LogUtils.debug(TAG, "(processKeyboard) : rootBottom:" + rootBottom + " bottom:" + bottom);
                // 键盘展开后最底部和正常底部差
                int bottomDiff = rootBottom - statusBarHeight - bottom;

                LogUtils.debug(TAG, "(processKeyboard) : dgbKeyboard  bottomDiff:" + bottomDiff);
                // Worked example: window height 2400, status bar 80 and bottom 1500 give
                // bottomDiff 820, over the 150 threshold, so the keyboard counts as shown with
                // height 820; bottom 2320 gives 0 and counts as hidden.
                boolean softInputShow = false;
                boolean isBottomDiffChanged = false;

                // 计算键盘高度变化
                if (bottomDiff > 150) {
                    LogUtils.debug(TAG, "dgbKeyboard is soft input visible:true");
                    softInputShow = true;
                    // The last shown height is kept across calls, so a height change while the
                    // keyboard stays open still fires the callback; hiding leaves it unchanged.
                    if (ChatFaceTranslator.reservedInt1 != bottomDiff) {
                        isBottomDiffChanged = true;
                    }
                    ChatFaceTranslator.reservedInt1 = bottomDiff;
                } else {
                    LogUtils.debug(TAG, "dgbKeyboard is soft input visible:false");
                }

                // The callback fires on a visibility change or a new height; when the keyboard
                // hides it receives the last shown height, not zero.
                if (softInputShow != isKeyboardShowing() || isBottomDiffChanged) {
                    setKeyboardShowing(softInputShow);
                    // 同步键盘状态： callback回调
                    if (callback != null) {
                        callback.onValueChanged(softInputShow, ChatFaceTranslator.reservedInt1);
                    } else {
                        LogUtils.info(TAG, "(processKeyboard) : callback null...!");
                    }

                } else {
                    LogUtils.debug(TAG, "(processKeyboard) : softInputShow == sPreviousKeyboardShow...skip callback... ! " + softInputShow);
                }
            }
        });
    }

    public static boolean saveBitmap(Context context, Bitmap bmp, String filepath) {
        // Delegates entirely, so the file is always a JPEG at quality 90.
        return saveBitmapToFile(context, bmp, filepath);
    }
}
