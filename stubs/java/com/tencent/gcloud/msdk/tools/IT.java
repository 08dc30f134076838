// Stand-in for the sign-in SDK core (absent): the core's helper class for plugins. Configuration
// comes from the application's manifest meta-data; results from plugins go to MSDKLogin.
package com.tencent.gcloud.msdk.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.gcloud.msdk.api.MSDKPlatform;
import com.tencent.gcloud.msdk.api.MSDKRet;
import com.tencent.gcloud.msdk.api.login.MSDKLogin;
import com.tencent.gcloud.msdk.core.MSDKErrorCode;
import com.tencent.gcloud.msdk.core.MSDKInnerCallback;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class IT {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isEmpty(Map<?, ?> m) {
        return m == null || m.isEmpty();
    }

    public static boolean isEmpty(Collection<?> c) {
        return c == null || c.isEmpty();
    }

    public static boolean isNonEmpty(String s) {
        return !isEmpty(s);
    }

    public static String createSequenceId() {
        return UUID.randomUUID().toString();
    }

    public static String getAppName(Context context) {
        return context.getPackageName();
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getRetMsg(int code) {
        return MSDKErrorCode.get(code);
    }

    public static boolean checkPermission(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    private static Bundle metaData() {
        Activity activity = MSDKPlatform.getActivity();
        if (activity == null) return null;
        try {
            ApplicationInfo info = activity.getPackageManager().getApplicationInfo(
                    activity.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getConfig(String key, String defaultValue) {
        Bundle b = metaData();
        Object v = b == null ? null : b.get(key);
        return v == null ? defaultValue : String.valueOf(v);
    }

    /**
     * The install channel of the game named by gameTag: the manifest's CHANNEL_ID meta-data here
     * (the SDK reads it from the package's channel file), "00000000" when none is set.
     */
    public static String getConfigChannelID(String gameTag) {
        return getConfig("CHANNEL_ID", "00000000");
    }

    public static int getConfig(String key, int defaultValue) {
        try {
            return Integer.parseInt(getConfig(key, String.valueOf(defaultValue)));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static long getConfig(String key, long defaultValue) {
        try {
            return Long.parseLong(getConfig(key, String.valueOf(defaultValue)));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static boolean getConfig(String key, boolean defaultValue) {
        return Boolean.parseBoolean(getConfig(key, String.valueOf(defaultValue)));
    }

    public static boolean getDebugConfig(String key, boolean defaultValue) {
        return getConfig("MSDK_DEBUG_" + key, defaultValue);
    }

    public static boolean isDebug() {
        return getConfig("MSDK_DEBUG", false);
    }

    private static JSONObject json(String json) {
        try {
            return isEmpty(json) ? new JSONObject() : new JSONObject(json);
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    public static boolean getJsonBoolean(String json, String key) {
        return json(json).optBoolean(key);
    }

    public static boolean getBooleanByKey(String json, String key, boolean defaultValue) {
        return json(json).optBoolean(key, defaultValue);
    }

    public static int getJsonInt(String json, String key) {
        return json(json).optInt(key);
    }

    public static String getJsonString(String json, String key) {
        return json(json).optString(key);
    }

    public static String bundleToJson(Bundle bundle) {
        JSONObject jo = new JSONObject();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                try {
                    jo.put(key, String.valueOf(bundle.get(key)));
                } catch (Exception ignored) {
                }
            }
        }
        return jo.toString();
    }

    public static String addQueryParameter(String url, String key, String value) {
        if (isEmpty(url) || isEmpty(key)) return url;
        return Uri.parse(url).buildUpon().appendQueryParameter(key, value == null ? "" : value).build().toString();
    }

    /** Starts the app's launcher activity with the extras of the intent that reached a plugin activity. */
    public static void goBackToMainActivity(Activity activity, Intent intent) {
        Intent main = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        if (main == null) return;
        if (intent != null && intent.getExtras() != null) main.putExtras(intent.getExtras());
        main.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(main);
    }

    /** Halves a bitmap until its PNG form fits in maxSize bytes. */
    public static Bitmap imageCompress(Bitmap bitmap, int maxSize) {
        Bitmap current = bitmap;
        while (true) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            current.compress(Bitmap.CompressFormat.PNG, 100, out);
            if (out.size() <= maxSize || current.getWidth() <= 1 || current.getHeight() <= 1) {
                return current;
            }
            current = Bitmap.createScaledBitmap(current, current.getWidth() / 2, current.getHeight() / 2, true);
        }
    }

    public static File saveBitmapToLocal(Context context, Bitmap bitmap, String folder, String name, int quality) {
        File dir = new File(context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir(), folder);
        if (!dir.exists() && !dir.mkdirs()) return null;
        File file = new File(dir, name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            return file;
        } catch (Exception e) {
            MSDKLog.e("saveBitmapToLocal " + e.getMessage());
            return null;
        }
    }

    /**
     * Loads each image (a local path or an http(s) address) off the main thread and reports the
     * bitmaps by path on the main thread; a failure reports retCode 11.
     */
    public static void queryBitmap(final MSDKInnerCallback<HashMap<String, Bitmap>> callback, final String... paths) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            final HashMap<String, Bitmap> result = new HashMap<>();
            for (String path : paths) {
                if (isEmpty(path)) continue;
                try {
                    Bitmap bmp;
                    if (path.startsWith("http://") || path.startsWith("https://")) {
                        try (InputStream in = new URL(path).openStream()) {
                            bmp = BitmapFactory.decodeStream(in);
                        }
                    } else {
                        bmp = BitmapFactory.decodeFile(path);
                    }
                    if (bmp != null) result.put(path, bmp);
                } catch (Exception e) {
                    MSDKLog.e("queryBitmap " + path + " : " + e.getMessage());
                }
            }
            main.post(() -> {
                if (result.isEmpty()) {
                    callback.onResult(new MSDKRet(0, 11, "could not load image"));
                } else {
                    callback.onNotify(result);
                }
            });
        }, "msdk-query-bitmap").start();
    }

    /** The stand-in core stores its files unencrypted, so they are returned as read. */
    public static byte[] getDecryptData(String key, byte[] data) {
        return data;
    }

    /** Hands a plugin's result to the core, which reports it to the observer it belongs to. */
    public static void onPluginRetCallback(int observerID, MSDKRet ret, String seqID) {
        MSDKLogin.onPluginRet(observerID, ret, seqID);
    }

    public static void reportLog(String type, String seqID, String json) {
        MSDKLog.d("[ " + seqID + " ] report " + type + " " + json);
    }

    public static void reportPlugin(String msdkVersion, String channel, String sdkVersion, String pluginName, String extra) {
        MSDKLog.d("plugin " + channel + " " + sdkVersion + " (" + pluginName + ") on " + msdkVersion);
    }
}
