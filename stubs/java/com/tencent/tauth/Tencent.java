// Stand-in for the QQ open SDK (absent). QQ itself is not rebuilt: login shows a plain
// authorization dialog in its place; "Sign in" answers with an open id and token made up for this
// run, "Other account" with a new QQ user's open id, "Cancel" answers onCancel. A share is answered at once when QQ is on the device; sharing and
// the other calls answer onError when QQ is not installed.
package com.tencent.tauth;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Tencent {
    private static final String QQ_PACKAGE = "com.tencent.mobileqq";
    /** One made-up QQ account per run of the program. */
    private static final String RUN_OPEN_ID = UUID.randomUUID().toString().replace("-", "").toUpperCase();

    private final String appId;
    private String openId = "";
    private String accessToken = "";
    private String expiresIn = "0";

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context, String authorities) {
        return new Tencent(appId);
    }

    public static void setIsPermissionGranted(boolean granted, String model) {
    }

    public static void setCustomLogger(Object logger) {
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public static Map<String, String> parseMiniParameters(Intent intent) {
        Map<String, String> params = new HashMap<>();
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) params.put(key, String.valueOf(extras.get(key)));
        }
        return params;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setAccessToken(String token, String expiresIn) {
        this.accessToken = token;
        this.expiresIn = expiresIn;
    }

    public boolean isQQInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(QQ_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public boolean isSupportSSOLogin(Activity activity) {
        return isQQInstalled(activity);
    }

    public int login(Activity activity, IUiListener listener, Map<String, Object> params) {
        authorize(activity, listener);
        return 0;
    }

    public int login(Activity activity, String scope, IUiListener listener, boolean qrcode) {
        authorize(activity, listener);
        return 0;
    }

    private void authorize(Activity activity, final IUiListener listener) {
        new AlertDialog.Builder(activity)
                .setTitle("QQ")
                .setMessage("Sign in to app " + appId + " with QQ?")
                .setCancelable(false)
                .setPositiveButton("Sign in", (d, w) -> signedIn(listener, RUN_OPEN_ID))
                .setNeutralButton("Other account", (d, w) -> signedIn(listener, UUID.randomUUID().toString().replace("-", "").toUpperCase()))
                .setNegativeButton("Cancel", (d, w) -> listener.onCancel())
                .show();
    }

    private static void signedIn(IUiListener listener, String openId) {
        try {
            JSONObject jo = new JSONObject();
            jo.put("ret", 0);
            jo.put("openid", openId);
            jo.put("access_token", UUID.randomUUID().toString().replace("-", ""));
            jo.put("pay_token", UUID.randomUUID().toString().replace("-", ""));
            jo.put("expires_in", "7776000");
            listener.onComplete(jo);
        } catch (Exception e) {
            listener.onError(new UiError(-1, e.getMessage(), null));
        }
    }

    public void logout(Context context) {
        openId = "";
        accessToken = "";
        expiresIn = "0";
    }

    private void needQQ(Activity activity, IUiListener listener) {
        listener.onError(new UiError(-1, "QQ is not installed", QQ_PACKAGE));
    }

    /**
     * QQ is not rebuilt: with QQ on the device a share is answered at once as QQ answers it, done
     * (ret 0) when it carries a readable local or web image, a link or a title, else an error.
     */
    private void share(Activity activity, Bundle params, IUiListener listener) {
        if (!isQQInstalled(activity)) {
            needQQ(activity, listener);
            return;
        }
        java.util.ArrayList<String> images = new java.util.ArrayList<>();
        if (params.getString("imageLocalUrl") != null) {
            images.add(params.getString("imageLocalUrl"));
        }
        if (params.getStringArrayList("imageUrl") != null) {
            images.addAll(params.getStringArrayList("imageUrl"));
        }
        boolean content = false;
        for (String image : images) {
            content |= image != null && (new java.io.File(image).isFile() || image.startsWith("http"));
        }
        content = content || !android.text.TextUtils.isEmpty(params.getString("targetUrl"))
                || !android.text.TextUtils.isEmpty(params.getString("title"));
        if (!content) {
            listener.onError(new UiError(-6, "nothing to share", null));
            return;
        }
        try {
            listener.onComplete(new org.json.JSONObject().put("ret", 0));
        } catch (org.json.JSONException e) {
            listener.onError(new UiError(-1, e.getMessage(), null));
        }
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        share(activity, params, listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        share(activity, params, listener);
    }

    public void publishToQzone(Activity activity, Bundle params, IUiListener listener) {
        share(activity, params, listener);
    }

    public void callCommonChannelApi(Activity activity, Bundle params, IUiListener listener) {
        needQQ(activity, listener);
    }

    public int startMiniApp(Activity activity, String appId, String path, String type) {
        return isQQInstalled(activity) ? 0 : -1;
    }

    public void makeFriend(Activity activity, Bundle params) {
    }
}
