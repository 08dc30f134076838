// Stand-in for the Qimei device-id SDK (not served here): init gives this install a random id kept
// in the app's preferences; no server is asked. getQimei answers null before init, as the callers
// expect of an id that is not ready yet.
package com.tencent.qimei.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class QimeiSDK {
    private static final Map<String, QimeiSDK> INSTANCES = new HashMap<>();
    private final Strategy strategy = new Strategy();
    private Qimei qimei;

    public static synchronized QimeiSDK getInstance(String appKey) {
        QimeiSDK sdk = INSTANCES.get(appKey);
        if (sdk == null) {
            sdk = new QimeiSDK();
            INSTANCES.put(appKey, sdk);
        }
        return sdk;
    }

    public Strategy getStrategy() {
        return strategy;
    }

    public QimeiSDK setLogAble(boolean logAble) {
        return this;
    }

    public synchronized void init(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("qimei_standin", Context.MODE_PRIVATE);
        String id = prefs.getString("qimei36", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 32);
            prefs.edit().putString("qimei36", id).apply();
        }
        qimei = new Qimei(id);
    }

    public synchronized Qimei getQimei() {
        return qimei;
    }

    public static class Strategy {
        public String reportDomain = "";

        public Strategy setReportDomain(String domain) {
            reportDomain = domain;
            return this;
        }
    }
}
