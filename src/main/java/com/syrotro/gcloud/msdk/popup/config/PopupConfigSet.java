/*
 * Holds a list of popup configs plus two indexes over the same objects: one by scene type id, with
 * each list sorted by MSDKPopupConfig.compareTo, and one by scene key. initFromArray fills all
 * three and sets loaded, which every query checks first. toJsonString writes the {"popups": [...]}
 * form that initFromJson reads back. dispatchUnverified re-verifies each popup and reports the
 * failures to a ConfigCallback, and clone rebuilds the indexes over deep-copied configs.
 */
package com.syrotro.gcloud.msdk.popup.config;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import app.popup.Logger2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sdk.popup.Copyable;
import callback.ConfigCallback;

/**
 * 弹窗配置集
 */
public class PopupConfigSet implements Copyable<PopupConfigSet> {
    public static final String KEY_POPUPS = "popups";

    /**
     * Set to true once initFromArray finishes, even with zero valid popups; a missing popups key
     * or a parse error leaves it false.
     */
    public boolean loaded = false;

    /**
     * Keeps every accepted popup in array order, including ones whose scene duplicates another;
     * configsByKey keeps only the last of these.
     */
    public ArrayList<MSDKPopupConfig> configs = new ArrayList<>();

    /**
     * 根据场景 Id 存储，分类后按优先级排序
     */
    public HashMap<Integer, ArrayList<MSDKPopupConfig>> configsByScene;

    /**
     * 根据弹窗的 Key 值进行存储，Key 值是对应弹窗的 scene 字段
     */
    public HashMap<String, MSDKPopupConfig> configsByKey;

    public PopupConfigSet() {
        configsByScene = new HashMap<>();
        configsByKey = new HashMap<>();
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * If any popup's toJson returns null, the whole result is "", which fetchRemoteConfig treats
     * as nothing to save.
     */
    public String toJsonString() {
        JSONObject json = new JSONObject();
        try {
            JSONArray array = new JSONArray();
            for(MSDKPopupConfig config : configs) {
                JSONObject configObj = config.toJson();
                if(configObj != null) {
                    array.put(configObj);
                } else {
                    return "";
                }
            }
            json.put(KEY_POPUPS, array);
        } catch (JSONException e) {
            Logger2.error("MSDKPopupConfigSet.toJsonString err: " + e.toString());
            return "";
        }
        return json.toString();
    }

    // region 构造函数
    public PopupConfigSet(String json) {
        // Invalid JSON is only logged; the set stays empty and unloaded.
        try {
            JSONObject jsonObject = new JSONObject(json);
            initFromJson(jsonObject);
        } catch (Exception e) {
            Logger2.error("MSDKPopupConfigSet.Constructor err: " + e.toString());
        }
    }

    public PopupConfigSet(JSONObject json) {
        initFromJson(json);
    }

    public PopupConfigSet(JSONArray array) {
        initFromArray(array);
    }
    // endregion

    public void dispatchUnverified(Context context, ConfigCallback callback) {
        if(!loaded) {
            if(callback != null) {
                callback.onUnverified(null);
            }
            return;
        }
        if(configs != null && configs.size() > 0) {
            ArrayList<MSDKPopupConfig> resourcePopups = new ArrayList<>();
            for(MSDKPopupConfig config : configs) {
                if(!config.verifyContent(context)) {
                    resourcePopups.add(config);
                }
            }
            if(resourcePopups.size() == 0) {
                if(callback != null) {
                    callback.onAllVerified();
                }
            } else {
                if(callback != null) {
                    callback.onUnverified(resourcePopups);
                }
            }
        } else {
            if(callback != null) {
                callback.onAllVerified();
            }
        }
    }

    @Override
    public PopupConfigSet clone() {
        PopupConfigSet configSet = new PopupConfigSet();
        for(MSDKPopupConfig config : configs) {
            MSDKPopupConfig clone = config.clone();
            configSet.configs.add(clone);
            configSet.configsByKey.put(clone.scene, clone);
            ArrayList<MSDKPopupConfig> configList = configSet.configsByScene.get(clone.sceneType.id);
            if(configList == null) {
                configList = new ArrayList<>();
                configSet.configsByScene.put(clone.sceneType.id, configList);
            }
            configList.add(clone);
        }
        for(HashMap.Entry<Integer, ArrayList<MSDKPopupConfig>> entry : configSet.configsByScene.entrySet()) {
            ArrayList<MSDKPopupConfig> configList = entry.getValue();
            // Sorting happens after all clones are added, so each scene list is ordered as in
            // initFromArray.
            Collections.sort(configList);
            entry.setValue(configList);
        }
        configSet.loaded = loaded;
        return configSet;
    }

    /**
     * 通过弹窗 key 值获取弹窗配置
     */
    public MSDKPopupConfig getConfigByKey(String key) {
        if(!loaded) {
            return null;
        }
        // A null, empty or unknown key gives null.
        if(configsByKey != null && configsByKey.size() > 0 && !TextUtils.isEmpty(key)) {
            return configsByKey.get(key);
        }
        return null;
    }

    /**
     * 根据场景字段从弹窗配置集中获取弹窗配置
     *
     * @param sceneType 场景类型
     */
    public ArrayList<MSDKPopupConfig> getConfigsByScene(MSDKPopupConfig.SceneType sceneType) {
        if(!loaded) {
            return null;
        }
        if(configsByScene != null && configsByScene.size() > 0) {
            // ERROR is never looked up, and a known type with no popups also yields null rather
            // than an empty list.
            if(sceneType != null && sceneType != MSDKPopupConfig.SceneType.ERROR) {
                return configsByScene.get(sceneType.id);
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * 从 json 对象解析
     *
     * @param json json 对象
     */
    public final void initFromJson(JSONObject json) {
        try {
            JSONArray array = json.getJSONArray(KEY_POPUPS);
            initFromArray(array);
        } catch (JSONException e) {
            Logger2.error("MSDKPopupConfigSet.initWithJson err: " + e.toString());
        }
    }

    public final void initFromArray(JSONArray array) {
        try {
            int nums = array.length();

            // Fresh index maps are created on each call.
            configsByScene = new HashMap<>();
            configsByKey = new HashMap<>();

            // Non-object entries and configs rejected by fromJson are skipped. Example: [object,
            // "x", object with content_type 9] keeps only the first entry.
            for (int i = 0; i < nums; ++i) {
                Object obj = array.opt(i);
                if(obj != null && obj instanceof JSONObject ) {
                    JSONObject jso = (JSONObject) obj;
                    MSDKPopupConfig config = MSDKPopupConfig.fromJson(jso);
                    if (config != null) {
                        configs.add(config);
                        ArrayList<MSDKPopupConfig> configs = configsByScene.get(config.sceneType.id);
                        if (configs == null) {
                            configs = new ArrayList<>();
                            configsByScene.put(config.sceneType.id, configs);
                        }
                        configs.add(config);
                        // A later popup with the same scene replaces the earlier one in this map.
                        configsByKey.put(config.scene, config);
                    }
                }
            }

            // Sorts each scene list in place: highest priority first, then newer publishTime.
            for (HashMap.Entry<Integer, ArrayList<MSDKPopupConfig>> entry : configsByScene.entrySet()) {
                ArrayList<MSDKPopupConfig> configs = entry.getValue();
                Collections.sort(configs); // using config.compareTo() for order
                entry.setValue(configs);
            }

            loaded = true;
        } catch (IllegalArgumentException e) {
            Logger2.error("MSDKPopupConfigSet.initWithJson err: " + e.toString());
        }
    }

}
