/*
 * Loads, merges, saves and publishes popup config sets. loadConfigs reads the bundled asset config
 * and the encrypted copy stored under the app's files dir, then merges them by scene key, with the
 * newer publishTime winning. It also prunes once-only records and stale HTML files and verifies
 * every popup; initialize publishes the result to configListeners. refreshInBackground later
 * re-downloads unverified HTML content and then calls fetchRemoteConfig, which merges the server
 * list with the local set, saves it encrypted and downloads missing resources before the new set
 * is published. localConfigSet is shared state, filled by loadConfigs or lazily by
 * fetchRemoteConfig.
 */
package com.syrotro.gcloud.msdk.popup.config;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.syrotro.gcloud.msdk.popup.network.PopupHttpClient;
import com.syrotro.gcloud.msdk.popup.utils.MSDKCryptUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;

import app.popup.FileUtils2;
import app.popup.HttpUtils;
import app.popup.Logger2;
import app.popup.SpUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import callback.CallbackList;
import callback.ConfigCallback;
import model.FetchInfoResult;

/**
 * 弹窗配置加载类
 */
public class PopupConfigLoader {

    /**
     * Relative to the files dir; getRemoteConfigFile joins the two as popup/MSDKPopup.config.
     */
    public static final String POPUP_DIR = "popup";
    public static final String REMOTE_CONFIG_NAME = "MSDKPopup.config";

    // 弹窗模块备份的本地配置，该配置是保底弹窗的来源，后文中简称本地配置
    public static final String LOCAL_CONFIG_PATH = POPUP_DIR + "/MSDKPopupLocal.config";

    public Context context;
    /**
     * Holds the set last published with setValue; getConfigSet and the refresh thread read it back
     * with getValue.
     */
    public CallbackList<PopupConfigSet> configListeners;

    /**
     * The bundled fallback set; stays null when the asset is missing, empty or cannot be parsed.
     */
    public PopupConfigSet localConfigSet;

    public PopupConfigLoader(Context context) {
        this.context = context;
        configListeners = new CallbackList<PopupConfigSet>();
    }

    /**
     * 获取弹窗配置
     */
    public PopupConfigSet getConfigSet() {
        PopupConfigSet configs = configListeners.getValue();
        return configs;
    }

    /**
     * 加载 assets/popup/MSDKPopupLocal.config 文件
     */
    public final PopupConfigSet loadLocalConfig() {
        // The asset is parsed directly as JSON text, unlike the stored remote file, which is
        // decrypted first; new String uses the platform default charset.
        byte[] encryptConfigsBytes = FileUtils2.readAssetFile(context, LOCAL_CONFIG_PATH);
        if(encryptConfigsBytes != null && encryptConfigsBytes.length > 0) {
            String json = new String(encryptConfigsBytes);
            try {
                JSONObject jsonObj = new JSONObject(json);
                PopupConfigSet configs = new PopupConfigSet(jsonObj);
                // Only a set whose popups array parsed is returned. Before that, each unverified
                // RICH_TEXT, HTML or PLUGIN popup has the asset named by its uri copied into the
                // encrypted cache.
                if(configs.isLoaded()) {
                    // 加载完成后通知所有弹窗资源尝试
                    configs.dispatchUnverified(context, new ConfigResourceCallback(context, ConfigResourceCallback.MODE_LOCAL));
                    return configs;
                }
            } catch (JSONException e) {
                Logger2.error(e.toString());
            }
        }
        return null;
    }

    /**
     * 加载弹窗配置文件，并解析成弹窗配置对象
     */
    public final PopupConfigSet loadConfigs() {
        // 先加载本地配置
        localConfigSet = loadLocalConfig();

        // If the stored file is missing, unreadable or has no popups array, the result is the
        // local set alone, which may be null.
        File configFile = getRemoteConfigFile();
        if(configFile.exists()) {
            PopupConfigSet configSet = readConfigFile(configFile);
            if(configSet != null && configSet.isLoaded()) {
                // 保底配置优先级最低，当远程配置和保底配置都有同名弹窗时，
                // 使用发表时间比较，选择发表时间较新的弹窗
                if(localConfigSet != null) {
                    // mergeConfigs changes the remote set in place and returns that same object.
                    configSet = mergeConfigs(configSet, localConfigSet);
                    // Runs only when a local set exists; fetchRemoteConfig applies the same
                    // condition.
                    deleteRedundancyOneTimeRecords(configSet, localConfigSet);
                }
                // 删除不在当前配置中的弹窗文件（html）
                deleteStaleFiles(configSet.configs);
                // 加载完成后校验所有弹窗资源
                configSet.dispatchUnverified(context, null);
                // Verification ran without a callback, so failing popups are only flagged; their
                // content is fetched later by refreshInBackground or by fetchRemoteConfig's
                // callback.
                return configSet;
            }
        }
        return localConfigSet;
    }

    /**
     * Returns null when the file is missing or empty, does not decrypt to text, or is not a JSON
     * object. An object without a popups array still yields a set whose isLoaded is false, which
     * callers check.
     */
    public final PopupConfigSet readConfigFile(File file) {
        if (file.exists() ) {
            byte[] encryptConfigs = FileUtils2.readFile(file);

            if(encryptConfigs != null && encryptConfigs.length > 0) {
                // As in verifyContent, the callback rewrites the file with freshly encrypted plain
                // bytes whenever the decrypt helper invokes it.
                String json = MSDKCryptUtils.decryptRawBytes(context, encryptConfigs, new MSDKCryptUtils.DecryptCallback() {
                    @Override
                    public void onDecrypted(byte[] plain) {
                        String encryptContent = MSDKCryptUtils.encryptBytes(context, plain);
                        byte[] encryptBytes = encryptContent.getBytes();
                        FileUtils2.writeFile(file.getAbsolutePath(), encryptBytes);
                    }
                });
                if(!TextUtils.isEmpty(json)) {
                    try {
                        JSONObject jsonObj = new JSONObject(json);
                        PopupConfigSet configs = new PopupConfigSet(jsonObj);
                        return configs;
                    } catch (JSONException e) {
                        Logger2.error(e.toString());
                    }
                }
            }
        }
        return null;
    }

    /**
     * 合并远程配置和本地配置
     * @param remote    远程配置，该函数不会对远程配置进行保存
     * @param local     本地配置
     * @return  merged configs
     */
    public final PopupConfigSet mergeConfigs(PopupConfigSet remote, PopupConfigSet local) {
        // If either side is null or not loaded, remote is returned unchanged, possibly null.
        if(remote == null || local == null || !remote.isLoaded() || !local.isLoaded()) {
            return remote;
        }

        // Example: remote has scene "a" at publishTime 100, and local has "a" at 200 and also "b".
        // Remote's "a" takes all of local's fields, and a clone of "b" is added to the list, the
        // key map and its scene-type list. A local "a" at 50 would leave remote's copy untouched.
        for(MSDKPopupConfig config : local.configs) {
            MSDKPopupConfig remoteConfig = remote.configsByKey.get(config.scene);
            if(remoteConfig == null) {
                // A clone, so later changes to fields in the merged set do not reach
                // localConfigSet.
                MSDKPopupConfig popup = config.clone();
                remote.configs.add(popup);
                remote.configsByKey.put(config.scene, popup);
                ArrayList<MSDKPopupConfig> configList = remote.configsByScene.get(config.sceneType.id);
                if(configList == null) {
                    configList = new ArrayList<>();
                    remote.configsByScene.put(config.sceneType.id, configList);
                }
                configList.add(popup);
            } else {
                if(remoteConfig.publishTime < config.publishTime ) {
                    remoteConfig.copyFrom(config);
                }
            }
        }

        return remote;
    }

    /**
     * 删除一次性记录的无效冗余记录
     */
    public final void deleteRedundancyOneTimeRecords(PopupConfigSet remote, PopupConfigSet local) {
        Logger2.debug("deleteRedundancyOneTimeRecords");
        // Collects the sig of every ONCE popup in either set; duplicates collapse in the HashSet.
        HashSet<String> validFrequencyOnceSigs = new HashSet<>();
        for(MSDKPopupConfig config : remote.configs) {
            if(config.frequency == MSDKPopupConfig.Frequency.ONCE) {
                if(!validFrequencyOnceSigs.contains(config.sig)) {
                    validFrequencyOnceSigs.add(config.sig);
                }
            }
        }
        for(MSDKPopupConfig config : local.configs) {
            if(config.frequency == MSDKPopupConfig.Frequency.ONCE) {
                if(!validFrequencyOnceSigs.contains(config.sig)) {
                    validFrequencyOnceSigs.add(config.sig);
                }
            }
        }
        // The union goes to SpUtils.deleteWithout for the MSDKPopupFrequencyOnce store as the sigs
        // to exclude from deletion.
        SpUtils.deleteWithout(context, "MSDKPopupFrequencyOnce", validFrequencyOnceSigs);
    }

    /**
     * 获取 popup/MSDKPopup.config 文件，存储的是加密后的远程配置
     */
    public final File getRemoteConfigFile() {
        File root = context.getFilesDir();
        String path = String.format("%s%s%s", POPUP_DIR, File.separator, REMOTE_CONFIG_NAME);
        File configFile = new File(root, path);
        return configFile;
    }

    /**
     * 删除过期文件
     * @param configs   有效的弹窗配置
     */
    public final void deleteStaleFiles(ArrayList<MSDKPopupConfig> configs) {
        // Expected paths come from getContentPath, which gives plugin-dir or empty paths for other
        // types, so only HTML and RICH_TEXT files can match, and any other file in popup/html is
        // deleted. A null or empty list deletes nothing.
        if(configs != null && configs.size() > 0) {
            File dir = MSDKPopupConfig.getHtmlDir(context);
            if(dir.exists() && dir.isDirectory()) {
                HashSet<String> filePaths = new HashSet<>(configs.size());
                for (MSDKPopupConfig config : configs) {
                    filePaths.add(config.getContentPath(context));
                }
                File[] files = dir.listFiles();
                if (files != null) {
                    for(File file : files) {
                        // Both sides are absolute paths built from the same getHtmlDir, so the
                        // string comparison lines up.
                        if(!filePaths.contains(file.getAbsolutePath())) {
                            file.delete();
                        }
                    }
                }
            }
        }
    }

    /**
     * 资源回调
     */
    public static class ConfigResourceCallback implements ConfigCallback {
        /**
         * Selects the content source in onUnverified: MODE_LOCAL reads assets, and MODE_REMOTE
         * performs an HTTP GET.
         */
        public static final int MODE_LOCAL = 2;
        public static final int MODE_REMOTE = 3;

        public Context context;
        public int mode;

        public ConfigResourceCallback(Context context, int mode) {
            this.context = context;
            this.mode = mode;
        }

        @Override
        public void onUnverified(ArrayList<MSDKPopupConfig> resourcePopups) {
            for(MSDKPopupConfig config : resourcePopups) {
                if(config.contentType == MSDKPopupConfig.ContentType.RICH_TEXT
                        || config.contentType == MSDKPopupConfig.ContentType.HTML
                        || config.contentType == MSDKPopupConfig.ContentType.PLUGIN ) {
                    if(mode == MODE_LOCAL) {
                        byte[] plain = FileUtils2.readAssetFile(context, config.uri);
                        if (plain != null && plain.length > 0) {
                            String encryptContent = MSDKCryptUtils.encryptBytes(context, plain);
                            if (!TextUtils.isEmpty(encryptContent)) {
                                byte[] encryptBytes = encryptContent.getBytes();
                                String path = config.getContentPath(context);
                                FileUtils2.writeFile(path, encryptBytes);
                            }
                        }
                        config.verifyContent(context);
                    } else if (mode == MODE_REMOTE) {
                        // The request runs on the calling thread; a non-200 code or an empty body
                        // writes nothing.
                        HttpUtils.HttpResult result = PopupHttpClient.get(Uri.parse(config.uri));
                        if(result != null && result.code == 200 && !TextUtils.isEmpty(result.body)) {
                            String encryptContent = MSDKCryptUtils.encryptString(context, result.body);
                            if (!TextUtils.isEmpty(encryptContent)) {
                                byte[] encryptBytes = encryptContent.getBytes();
                                String path = config.getContentPath(context);
                                FileUtils2.writeFile(path, encryptBytes);
                            }
                        }
                        config.verifyContent(context);
                    }
                }
            }
        }

        @Override
        public void onAllVerified() {
            // 没有待加载的弹窗资源，无需处理
        }
    }

    /**
     * 从服务端拉取弹窗配置，与本地配置合并后加密保存，不会刷新正在使用的弹窗配置对象
     */
    public final PopupConfigSet fetchRemoteConfig() {
        // 拉取远程配置
        FetchInfoResult result = PopupHttpClient.fetchInfo();
        // The response must have ret 0 and data holding a JSON array of popup objects. Anything
        // else, including a parse error, returns null without touching the stored file.
        if(result != null && result.ret == 0 && !TextUtils.isEmpty(result.data)) {
            try {
                JSONArray jsonArray = new JSONArray(result.data);
                PopupConfigSet remoteConfigSet = new PopupConfigSet(jsonArray);
                if(remoteConfigSet.isLoaded()) {
                    if(localConfigSet == null) {
                        // Loads the bundled set lazily when loadConfigs never ran or found
                        // nothing; if it is still null, mergeConfigs returns remote unchanged.
                        localConfigSet = loadLocalConfig();
                    }
                    remoteConfigSet = mergeConfigs(remoteConfigSet, localConfigSet);
                    if(localConfigSet != null) {
                        deleteRedundancyOneTimeRecords(remoteConfigSet, localConfigSet);
                    }
                    // The merged set is saved rather than the raw server list, so the next
                    // loadConfigs finds both sources' popups in one file; an empty string means
                    // some config could not be serialized.
                    String json = remoteConfigSet.toJsonString();
                    if(!TextUtils.isEmpty(json)) {
                        String encryptContent = MSDKCryptUtils.encryptString(context, json);
                        if (!TextUtils.isEmpty(encryptContent)) {
                            FileUtils2.writeFile(getRemoteConfigFile().getAbsolutePath(), encryptContent.getBytes());
                        } else {
                            Logger2.error("encryptContent of remote popupConfigs is empty");
                        }
                    } else {
                        Logger2.error("content of remote popupConfigs is empty");
                    }
                    // 加载完成后通知所有弹窗资源尝试(MODE_REMOTE)
                    remoteConfigSet.dispatchUnverified(context, new ConfigResourceCallback(context, ConfigResourceCallback.MODE_REMOTE));
                    // Returned without being published; refreshInBackground hands it to
                    // configListeners.
                    return remoteConfigSet;
                }
            } catch (JSONException e) {
                Logger2.error(e.toString());
            }
        }
        return null;
    }

    /**
     * 初始化弹窗配置
     */
    public void initialize() {
        // Blocks on asset and file reads and on verification; a null result leaves configListeners
        // unset.
        PopupConfigSet configSet = loadConfigs();
        if(configSet != null) {
            configListeners.setValue(configSet);
        }
    }

    /**
     * 后台更新弹窗配置
     */
    public void refreshInBackground() {
        // Works in two steps on one new thread. First, the current set's unverified HTML popups
        // are downloaded and re-verified, and the same set is republished so listeners see the new
        // flags. Then the remote list is fetched and, if valid, replaces the published set.
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                PopupConfigSet configSet = configListeners.getValue();
                if(configSet != null) {
                    for(MSDKPopupConfig config : configSet.configs) {
                        if(config.isVerified()) {
                            continue;
                        }
                        // Only HTML is re-fetched here; RICH_TEXT and PLUGIN content is downloaded
                        // only by fetchRemoteConfig's resource callback.
                        if(config.contentType == MSDKPopupConfig.ContentType.HTML) {
                            HttpUtils.HttpResult result = PopupHttpClient.get(Uri.parse(config.uri));
                            if(result != null && result.code == 200 && !TextUtils.isEmpty(result.body)) {
                                String encryptBody = MSDKCryptUtils.encryptString(context, result.body);
                                if (!TextUtils.isEmpty(encryptBody)) {
                                    FileUtils2.writeFile(config.getContentPath(context), encryptBody.getBytes());
                                }
                            }
                            config.verifyContent(context);
                        }
                    }
                    configListeners.setValue(configSet);
                }

                PopupConfigSet remoteConfigSet = fetchRemoteConfig();
                if(remoteConfigSet != null) {
                    configListeners.setValue(remoteConfigSet);
                }
            }
        });
        t.setPriority(Thread.MAX_PRIORITY);
        t.start();
    }
}
