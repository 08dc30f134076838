/*
 * Serves as the static entry point for popup windows. init must run once first: it builds the
 * window manager and the config loader, and all public methods except getWindowManager check the
 * initialized flag before touching them. The two has-queries ask the window manager whether a
 * config from the loaded config set should show, without showing it. show and showBySceneType hand
 * the matching configs to the window manager on a new thread. requestRemoteConfig stores server
 * and identity values in shared globals and starts a single background refresh of the configs.
 */
package com.syrotro.gcloud.msdk.popup;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.syrotro.gcloud.msdk.popup.config.MSDKPopupConfig;
import com.syrotro.gcloud.msdk.popup.config.PopupConfigLoader;
import com.syrotro.gcloud.msdk.popup.config.PopupConfigSet;

import config.GlobalConfig;

import sdk.popup.InstallIdManager;

import java.util.ArrayList;

import app.popup.Logger2;

public class MSDKPopupManager
{
    /**
     * Null until init runs, and getWindowManager hands it out as is, so a caller before init gets
     * null.
     */
    public static MSDKPopupManager2 windowManager = null ;
    public static PopupConfigLoader configManager = null ;
    public static Object initLock = new Object() ;
    /**
     * Volatile so the unlocked first check in init and the checks in other methods see the write
     * made inside initLock. Because both managers are assigned before that write, a thread that
     * reads true also sees them set.
     */
    public static volatile boolean initialized = false ;
    public static Object remoteConfigLock = new Object() ;
    /**
     * Guarded by remoteConfigLock and set only after a refresh has been started, so the remote
     * request is started at most once per process.
     */
    public static volatile boolean remoteConfigRequested = false ;

    public static MSDKPopupManager2 getWindowManager() {
        return windowManager;
    }


    /**
     * 根据sceneType判断场景下是否存在弹窗。
     */
    public static boolean hasPopupForScene(Context context, int sceneType)
    {
        // Returns true only when at least one config of the given scene type passes
        // windowManager.shouldShow. It returns false when init has not run, when the config set is
        // absent or not yet loaded, when the type maps to ERROR, or when the scene has no configs.
        if (!initialized) {
            Logger2.error("MSDKPopup.init has not been executed!");
            return false;
        }
        boolean result = false ;
        PopupConfigSet configSet = configManager.getConfigSet();
        if(configSet!=null && configSet.isLoaded()){
            MSDKPopupConfig.SceneType scene = MSDKPopupConfig.SceneType.valueOf(sceneType);
            if (scene==MSDKPopupConfig.SceneType.ERROR) {
                Logger2.error("sceneType is invalid");
                return false;
            }
            ArrayList<MSDKPopupConfig> configs = configSet.getConfigsByScene(scene);
            if(configs!=null && configs.size()>0){
                // Stops at the first config that passes; the false flag matches hasPopupWindow,
                // whereas show passes true.
                for(MSDKPopupConfig config : configs){
                    if(windowManager.shouldShow(config, false)){
                        result = true ;
                        break ;
                    }
                }
            }
        }
        return result ;
    }

    /**
     * 判断是否存在 scene 所指向的弹窗。
     */
    public static boolean hasPopupWindow(Context context, String scene)
    {
        if (!initialized) {
            Logger2.error("MSDKPopup.init has not been executed!");
            return false;
        }
        // TextUtils.isEmpty rejects both a null and an empty scene name.
        if (TextUtils.isEmpty(scene)) {
            Logger2.error("MSDKPopup.havePopupWindow failed: scene is empty");
            return false;
        }
        boolean result = false ;
        PopupConfigSet configSet = configManager.getConfigSet();
        if(configSet!=null && configSet.isLoaded()){
            // The config looked up by scene key goes straight to shouldShow, and its answer
            // becomes the result.
            MSDKPopupConfig config = configSet.getConfigByKey(scene);
            result = windowManager.shouldShow(config, false);
        }
        return result ;
    }


    /**
     * 初始化(全局只调用一次) 参数：调用方提供的上下文
     */
    public static void init(Context context){
        // Fast path without locking once init has completed.
        if(initialized){
            return ;
        }
        synchronized (initLock){
            // Re-checked under the lock, so two threads that both passed the first check create
            // the managers only once.
            if(initialized){
                return ;
            }
            windowManager = new MSDKPopupManager2(context);
            configManager = new PopupConfigLoader(context);
            configManager.initialize();

            InstallIdManager.getInstance().init(context);

            // Set last, after the loader's initialize call has returned and InstallIdManager is
            // set up, so other methods go on only once that setup is done.
            initialized = true ;
        }
    }

    /**
     * 请求服务器, 获取线上配置。
     */
    public static void requestRemoteConfig(String serverUrl, String appId, String openId){
        if (!initialized) {
            Logger2.error("MSDKPopup.init has not been executed!");
            return ;
        }
        if (configManager == null) {
            Logger2.error("configManager is null!");
            return ;
        }

        // Uses the same double-checked pattern as init: a quick unlocked check, then a re-check
        // inside remoteConfigLock.
        if (remoteConfigRequested) {
            Logger2.debug("requestRemoteConfig has been executed!");
            return ;
        }
        synchronized (remoteConfigLock) {
            if (remoteConfigRequested) {
                return ;
            }
            // A null or empty serverUrl leaves the current GlobalConfig.baseUrl in place.
            if (!TextUtils.isEmpty(serverUrl)) {
                GlobalConfig.baseUrl = serverUrl ;
            }
            InstallIdManager installIdManager = InstallIdManager.getInstance() ;
            // appId and openId are stored as given, null included, on the shared InstallIdManager
            // before the refresh is started.
            installIdManager.appId = appId ;
            installIdManager.openId = openId ;
            configManager.refreshInBackground();

            // Set only after refreshInBackground returns; if that call throws, the flag stays
            // false and a later call tries again.
            remoteConfigRequested = true ;
        }
    }


    public static void setExtraInfo(int status, String token, String channel, String region) {
        // Returns silently, with no log, before init. The values below are plain field writes to
        // the InstallIdManager singleton, made outside any lock.
        if (!initialized) {
            return ;
        }
        if (windowManager == null) {
            return ;
        }
        InstallIdManager installIdManager = InstallIdManager.getInstance() ;
        installIdManager.status = status ;
        installIdManager.token = token ;
        installIdManager.channel = channel ;
        installIdManager.region = region ;
    }

    /**
     * 通过场景名， 弹出活动窗口
     * @param activity  弹出窗口的 Activity 对象
     * @param scene  弹窗场景名
     * @param callback 告知窗口处理结果
     */
    public static void show(final Activity activity, String scene, final IMSDKPopupWindowCallback callback) {
        // Each failure below reports ERROR with a message to the callback when the callback isn't
        // null, synchronously on the caller's thread.
        if (!initialized) {
            if(callback!=null){
                callback.onResult(IMSDKPopupWindowCallback.Action.ERROR, "MSDKPopup.init has not been executed!");
            }
            return ;
        }
        if ( activity==null ) {
            Logger2.error("MSDKPopup.show failed: activity is null");
            if(callback!=null){
                callback.onResult(IMSDKPopupWindowCallback.Action.ERROR, "MSDKPopup.show failed: activity is null");
            }
            return ;
        }
        if (TextUtils.isEmpty(scene)) {
            Logger2.error("MSDKPopup.show failed: scene is empty");
            if(callback!=null){
                callback.onResult(IMSDKPopupWindowCallback.Action.ERROR, "MSDKPopup.show failed: scene is empty");
            }
            return ;
        }
        PopupConfigSet configSet = configManager.getConfigSet();
        if(configSet!=null && configSet.isLoaded()){
            // Looked up by scene key; an unknown key gives null and ends here with ERROR.
            final MSDKPopupConfig config = configSet.getConfigByKey(scene);
            if(config==null){
                if(callback!=null){
                    callback.onResult(IMSDKPopupWindowCallback.Action.ERROR, "There is no popup to show!");
                }
                return ;
            }
            // The window manager receives the activity, config and callback on a new thread with
            // the flag true, so this method returns before the popup is handled.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    windowManager.show(activity, config, callback, true);
                }
            }).start();
        }else{
            // Reached when the config set is absent or not yet loaded, with a message that differs
            // from the missing-key case.
            if(callback!=null){
                callback.onResult(IMSDKPopupWindowCallback.Action.ERROR, "There is no valid popup to show!");
            }
        }
    }

    public static void showBySceneType(final Activity activity, int sceneType, final IMSDKPopupWindowCallback callback) {
        // Runs the same checks as show, but selects configs by scene type and rejects a type that
        // maps to ERROR.
        if (!initialized) {
            if(callback!=null){
                callback.onResult(IMSDKPopupWindowCallback.Action.ERROR, "MSDKPopup.init has not been executed!");
            }
            return ;
        }
        if ( activity==null ) {
            Logger2.error("MSDKPopup.show failed: activity is null");
            if(callback!=null){
                callback.onResult(IMSDKPopupWindowCallback.Action.ERROR, "MSDKPopup.show failed: activity is null");
            }
            return ;
        }
        MSDKPopupConfig.SceneType scene = MSDKPopupConfig.SceneType.valueOf(sceneType);
        if (scene==MSDKPopupConfig.SceneType.ERROR) {
            Logger2.error("MSDKPopup.show failed: sceneType is invalid");
            if(callback!=null){
                callback.onResult(IMSDKPopupWindowCallback.Action.ERROR, "MSDKPopup.show failed: sceneType is invalid");
            }
            return ;
        }

        PopupConfigSet configSet = configManager.getConfigSet();
        if(configSet!=null && configSet.isLoaded()){
            // All configs for the scene type are passed on together as one list.
            final ArrayList<MSDKPopupConfig> configs = configSet.getConfigsByScene(scene);
            if(configs!=null && configs.size()>0){
                new Thread(new Runnable() {

                    @Override
                    public void run() {
                        // Calls showAll with the flag false, unlike show, which passes a single
                        // config with true.
                        windowManager.showAll(activity, configs, callback, false);
                    }
                }).start();
            }else{
                // A null or empty list gives ERROR without starting a thread.
                if(callback!=null){
                    callback.onResult(IMSDKPopupWindowCallback.Action.ERROR, "There is no popup to show!");
                }
            }
        }else{
            if(callback!=null){
                callback.onResult(IMSDKPopupWindowCallback.Action.ERROR, "There is no valid popup to show!");
            }
        }
    }

}
