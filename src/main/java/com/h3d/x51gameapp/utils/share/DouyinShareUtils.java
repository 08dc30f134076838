/*
 * Keeps one shared instance bound to an Activity and uses it to send a single image or video to
 * the Douyin app through the Douyin open-platform share API. init2 must run before getInstance,
 * and the share methods throw while no Activity is bound. Each share call creates a fresh
 * DouyinApi from the Activity and checks that Douyin is installed and can share. If not, it shows
 * a toast, writes a metrics log and returns. Otherwise it builds a BaseShare.Request that wraps
 * one file URI, grants Douyin read access to that URI and calls share. The request names
 * X5DouYinEntryActivity as the local entry that handles Douyin's reply.
 */
package com.h3d.x51gameapp.utils.share;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.bytedance.sdk.open.aweme.base.ImageObject;
import com.bytedance.sdk.open.aweme.base.MediaContent;
import com.bytedance.sdk.open.aweme.base.VideoObject;
import com.h3d.x51app.framework.ui.toast.X5ToastUtil;
import com.h3d.x51app.framework.utils.FileUtils2;
import com.h3d.x51gameapp.utils.tglog.X5TGLogUtils;
import app.log.Logger2;
import com.h3d.x51gameapp.utils.widget.X5DouYinEntryActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import sharemodel.BaseShare;

import apifactory.SessionApi;

import openapi.DouyinApi;

/**
 * @description 抖音对接分享工具类
 */
public class DouyinShareUtils {
    /**
     * Activity used for toasts, the file URI and the API; it is replaced by init2 and setActivity,
     * so every holder of the instance uses whichever Activity was set last.
     */
    public Activity activity;
    /**
     * volatile so the double-checked locking in init2 publishes a fully constructed instance to
     * other threads.
     */
    public volatile static DouyinShareUtils instance = null;
    public final String notInstalledMsg = "未安装抖音，请安装后再试";
    public final String versionNotSupportMsg = "当前抖音版本暂不支持分享，请升级后再试";
    /**
     * 获取分享工具实例，须先调用初始化

     * @return 共享实例
     */
    public static DouyinShareUtils getInstance() {
        // Does not create the instance lazily, because an instance without an Activity cannot
        // share; callers must go through init2 first.
        if (instance == null) {
            throw  new IllegalStateException("X5DouyinShareUtils must be initialized first. Call init() with an Activity.");
        }
        return instance;
    }
    /**
     * 初始化并绑定Activity
     *
     * @param activity 绑定的Activity
     * @return 共享实例
     */
    public static DouyinShareUtils init2(Activity activity) {
        // The outer check avoids taking the lock once the instance exists, and the inner check
        // stops two racing threads from each creating an instance; later calls only swap the
        // Activity.
        if (instance == null) {
            synchronized (DouyinShareUtils.class) {
                if (instance == null) {
                    instance = new DouyinShareUtils();
                    instance.activity = activity;
                }
            }
        } else {
            // 更新 Activity
            instance.activity = activity;
        }
        return instance;
    }
    /**
     * 图片分享
     */
    public void shareImage(String imagePath) {
        if (activity == null) {
            throw new IllegalStateException("Activity is null. Please set activity first.");
        }
        Logger2.d("douyinShare", "云渲染onFailure onSuccess=" + imagePath);
        // 1. 初始化抖音开放平台分享的OpenApi
        DouyinApi douyinApi = SessionApi.create(activity);

        // Both failure branches log with "0" and return before any request is built or any URI
        // permission is granted.
        if (!douyinApi.isAppInstalled()) {
            // 2.1 判断是否安装了抖音app
            X5ToastUtil.showToast(activity, notInstalledMsg);
            X5TGLogUtils.Companion.tgGameShareMetricsLog("4","0");
            return;
        } else if (!douyinApi.isAppSupportShare()) {
            // 2.2 判断当前抖音app版本是否支持分享
            X5ToastUtil.showToast(activity, versionNotSupportMsg);
            X5TGLogUtils.Companion.tgGameShareMetricsLog("4","0");
            return;
        }
        // Success is logged once the install and support checks pass, before share is actually
        // called.
        X5TGLogUtils.Companion.tgGameShareMetricsLog("4","1",true);
        BaseShare.Request request = new BaseShare.Request();
        // 设置为分享的待上传图片一直停留在不可编辑的状态
        request.keepUneditable = true;
        // callerLocalEntry and callerPackage together identify the app and the Activity that
        // receives the share result.
        request.callerLocalEntry = X5DouYinEntryActivity.class.getCanonicalName();
        request.callerPackage = activity.getPackageName();

        ArrayList<String> mImageLocalIdList = new ArrayList<>();

        // 4. 缓存的图片或者视频准备好之后，将图片封装到 MediaContent 中。
        File file = new File(imagePath);
        // FileUtils2 turns the local file into a URI, and grantUriPermission then gives the
        // package "com.ss.android.ugc.aweme" read access to that URI so the other app can open it.
        Uri mUri = FileUtils2.getFileUri(activity, file);
        // 给抖音授予该文件的读取权限
        activity.grantUriPermission("com.ss.android.ugc.aweme", mUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The image list always holds exactly one entry, the URI string rather than the raw file
        // path.
        mImageLocalIdList.add(mUri.toString());
        Logger2.d("douyinShare", "云渲染onFailure mUri=" + mUri.toString());
        ImageObject imageObject = new ImageObject();
        imageObject.mImagePaths = mImageLocalIdList;

        MediaContent mediaContent = new MediaContent();
        mediaContent.mMediaObject = imageObject;
        request.mediaContent = mediaContent;
        // For images autoPublish is forced to false only when the API reports it is needed;
        // otherwise the request default stays.
        if (douyinApi.needsAutoPublish()) {
            request.autoPublish = false;
        }
        // 6. 调用 share 接口进行分享。
        douyinApi.share(request);
    }
    /**
     * 视频分享
     *
     * @param videoPath   视频路径
     */
    public void shareVideo(String videoPath,HashMap<String,Object> pathMap){
        if (activity == null) {
            throw new IllegalStateException("Activity is null. Please set activity first.");
        }
        // 1. 初始化抖音开放平台分享的OpenApi
        DouyinApi douyinApi = SessionApi.create(activity);
        if(!douyinApi.isAppInstalled()) {
            // 2.1 判断是否安装了抖音app
            X5ToastUtil.showToast(activity, notInstalledMsg);
            X5TGLogUtils.Companion.tgCloudAlbumActio("4","1",pathMap);
            return;
        } else if (!douyinApi.isAppSupportShare()) {
            // 2.2 判断当前抖音app版本是否支持分享
            X5ToastUtil.showToast(activity, versionNotSupportMsg);
            X5TGLogUtils.Companion.tgCloudAlbumActio("4","1",pathMap);
            return;
        }
        // webViewShare runs only after both app checks pass.
        X5TGLogUtils.Companion.webViewShare();
        X5TGLogUtils.Companion.tgCloudAlbumActio("4","1",pathMap);
        BaseShare.Request request = new BaseShare.Request();
        // 设置为分享的待上传图片一直停留在不可编辑的状态
        request.keepUneditable = true;
        request.callerLocalEntry = X5DouYinEntryActivity.class.getCanonicalName();
        request.callerPackage = activity.getPackageName();
        // 解析uri
        Uri fileUri = Uri.parse(videoPath);
        File file = new File(fileUri.toString());
        Uri mUri = FileUtils2.getFileUri(activity, file);
        // 给抖音授予该文件的读取权限
        activity.grantUriPermission("com.ss.android.ugc.aweme", mUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        VideoObject videoObject = new VideoObject();
        ArrayList<String> mVideoLocalIdList = new ArrayList<>();
        Logger2.d("douyin","分享视频---------videoPaths="+file);
        mVideoLocalIdList.add(mUri.toString());
        videoObject.mVideoPaths = mVideoLocalIdList;

        MediaContent mediaContent = new MediaContent();
        mediaContent.mMediaObject = videoObject;
        request.mediaContent = mediaContent;
        // Unlike shareImage, the video path sets autoPublish to true when the API asks for it.
        if (douyinApi.needsAutoPublish()) {
            request.autoPublish = true;
        }
        // 6. 调用 share 接口进行分享。
        douyinApi.share(request);
    }
    /**
     * 设置当前Activity
     *
     * @param activity 当前Activity
     */
    public void setActivity(Activity activity) {
        // Same effect as the else branch of init2, but it acts on this existing object.
        this.activity = activity;
    }
}
