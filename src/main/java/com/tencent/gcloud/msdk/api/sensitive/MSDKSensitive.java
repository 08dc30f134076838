/*
 * Process-wide static store for three sensitive-info settings: a global collect flag, a JSON
 * string of collected info, and per-key booleans for AndroidID, Imei and Apn. Setting the flag or
 * the info first overwrites the cache, then pushes the new value to every registered observer
 * while holding the list's lock. The per-key map is filled only from a JSON string and is read
 * back either for one key or as a JSON object. Registration does not replay current values, so an
 * observer added after a setter runs only sees later changes.
 */
package com.tencent.gcloud.msdk.api.sensitive;

import com.tencent.gcloud.msdk.tools.IT;
import com.tencent.gcloud.msdk.tools.MSDKLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class MSDKSensitive {

    /**
     * These three keys are the only ones read from or written into the per-key map.
     */
    private static String MSDK_ANDORID_ID_KEY = "AndroidID";
    private static String MSDK_IMEI_KEY = "Imei";
    private static String MSDK_APN_KEY = "Apn";

    /**
     * Stays false until setCouldCollectSensitiveInfo is called.
     */
    private static boolean couldCollectCache = false;
    private static String jsonInfoCache = "";
    /**
     * A key that is absent here has never been set from JSON.
     */
    private static ConcurrentHashMap<String, Boolean> collectSensitiveCache = new ConcurrentHashMap<String, Boolean>() {};
    /**
     * Iterating a synchronizedList still needs a manual lock on the list, which the setters take.
     */
    private static List<MSDKSensitiveInterface> observerList = Collections.synchronizedList(new ArrayList<MSDKSensitiveInterface>());

    /**
     * Fixes both which keys are accepted and the order they appear in the combined JSON output.
     */
    private static ArrayList<String> paramsList = new ArrayList<>(Arrays.asList(
            MSDK_ANDORID_ID_KEY,
            MSDK_IMEI_KEY,
            MSDK_APN_KEY
    ));

    public static void RegistSensitiveObserver(MSDKSensitiveInterface obs){
        // Takes the same monitor the setters hold while iterating, so an add cannot happen in the
        // middle of a notification loop.
        synchronized (observerList) {
            observerList.add(obs);
        }
    }

    // 是否采集权限的配置
    public static boolean getCouldCollectSensitiveInfo() {
        return couldCollectCache;
    }

    // 采集到的信息
    public static String getSensitiveInfo() {
        return jsonInfoCache;
    }

    // 是否采集某种权限的机型状态
    public static String getCollectSensitiveInfo(String key) {
        // An empty key returns all keys set so far, in paramsList order; e.g. after setting
        // {"Imei":true} the result is {"Imei":true}, and before any set it is {}.
        if (IT.isEmpty(key)) {
            try {
                JSONObject jsonInfo = new JSONObject();

                for (String s : paramsList) {
                    if (collectSensitiveCache.containsKey(s)) {
                        jsonInfo.put(s, collectSensitiveCache.get(s));
                    }
                }

                return jsonInfo.toString();
            } catch (Exception e) {
                MSDKLog.e("sync getCollectSensitiveInfo json parsing failed" + e.getMessage());
                return "{}";
            }
        } else {
            // A known key returns "true" or "false"; an unknown or never-set key returns the empty
            // string.
            if (collectSensitiveCache.containsKey(key)) {
                Boolean tmpValue = collectSensitiveCache.get(key);
                return tmpValue != null ? tmpValue.toString() : "";
            } else {
                return "";
            }
        }
    }

    // 设置是否采集权限的配置
    public static void setCouldCollectSensitiveInfo(boolean couldCollect) {
        // The cache is written before observers are called, so an observer that reads the getter
        // sees the new value.
        couldCollectCache = couldCollect;

        synchronized (observerList) {
            for (MSDKSensitiveInterface msdksi: observerList)
                msdksi.setCouldCollectSensitiveInfo(couldCollectCache);
        }
    }

    // 设置采集到的信息
    public static void setSensitiveInfo(String infoJson) {
        jsonInfoCache = infoJson;

        synchronized (observerList) {
            for (MSDKSensitiveInterface msdksi: observerList)
                msdksi.setSensitiveInfo(jsonInfoCache);
        }
    }

    // 设置我们想采集的权限列表
    public static void setCollectSensitiveInfo(String collectInfoJson) {
        // Empty input is ignored, and the previous per-key values are kept.
        if (!IT.isEmpty(collectInfoJson)) {
            try {
                JSONObject jsonObj = new JSONObject(collectInfoJson);
                // Entries are merged: listed keys missing from the JSON keep their earlier values,
                // and keys outside paramsList are ignored.
                for (int i = 0; i< paramsList.size(); i++) {
                    if (jsonObj.has(paramsList.get(i))) {
                        try {
                            // org.json getBoolean accepts a boolean or the strings "true"/"false";
                            // any other value throws, is logged, and only that key is skipped.
                            collectSensitiveCache.put(paramsList.get(i),
                                    jsonObj.getBoolean(paramsList.get(i)));
                        } catch (Exception e) {
                            MSDKLog.e("error when parsing with key: " +
                                    paramsList.get(i) +", error msg: " + e.getMessage());
                        }
                    } else {
                        MSDKLog.d("cannot find key in json object for : " + paramsList.get(i));
                    }
                }
            } catch (Exception e) {
                // Malformed JSON leaves every cached value unchanged.
                MSDKLog.e("Set collect sensitive info JSON parse failed:" + e.getMessage() + " Current setting:" + collectInfoJson);
            }
        }
    }
}
