// Stand-in for the sign-in SDK core (absent). The real core signs a channel's grant in at the
// maker's server; this one takes the channel plugin's grant (QQLogin, WeChatLogin, ...) and makes
// up the signed-in account itself: an open id from the channel's open id, a fresh token per
// sign-in, and a profile (name, picture) made from them. The account is kept in private
// preferences so that autoLogin finds it on the next start.
package com.tencent.gcloud.msdk.api.login;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.tencent.gcloud.msdk.api.MSDKBaseParams;
import com.tencent.gcloud.msdk.api.MSDKPlatform;
import com.tencent.gcloud.msdk.api.MSDKRet;
import com.tencent.gcloud.msdk.core.login.LoginInterface;
import com.tencent.gcloud.msdk.core.login.QRCodeLoginInterface;
import com.tencent.gcloud.msdk.tools.IT;
import com.tencent.gcloud.msdk.tools.MSDKLog;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class MSDKLogin {
    public static final String MSDK_LOGIN_TYPE = "loginType";
    public static final String MSDK_NORMAL_LOGIN = "normal";
    public static final String MSDK_SCAN_LOGIN = "scan";

    public static final int METHOD_LOGIN = 111;
    public static final int METHOD_AUTO_LOGIN = 112;
    public static final int METHOD_BIND = 113;
    public static final int METHOD_CAN_BIND = 114;
    public static final int METHOD_LOGOUT = 117;

    /** Observer ids the channel plugins report to. */
    public static final int OBSERVER_LOGIN = 101;
    public static final int OBSERVER_LOGOUT = 108;
    public static final int OBSERVER_PLUGIN_INFO = 109;

    private static final long TOKEN_LIFETIME_SECONDS = 7L * 24 * 3600;
    private static final String PREFS = "msdk_login";

    private static MSDKLoginObserver sObserver;
    private static final Map<String, LoginInterface> sPlugins = new HashMap<>();
    private static final Handler sMain = new Handler(Looper.getMainLooper());

    public static void setLoginObserver(MSDKLoginObserver observer) {
        sObserver = observer;
    }

    private static LoginInterface plugin(String channel, String seqID) {
        LoginInterface plugin = sPlugins.get(channel);
        if (plugin == null) {
            try {
                plugin = (LoginInterface) Class.forName("com.tencent.gcloud.msdk.login." + channel + "Login")
                        .getConstructor(String.class).newInstance(seqID);
                sPlugins.put(channel, plugin);
            } catch (Exception e) {
                MSDKLog.e("no login plugin for channel " + channel + " : " + e);
            }
        }
        return plugin;
    }

    public static void login(String channel, String permissions, String subChannel, String extraJson) {
        MSDKLoginParams params = new MSDKLoginParams();
        params.methodID = METHOD_LOGIN;
        params.seqID = IT.createSequenceId();
        params.channel = channel;
        params.permissions = permissions;
        params.subChannel = subChannel;
        params.extraJson = extraJson;
        LoginInterface plugin = plugin(channel, params.seqID);
        if (plugin == null) {
            notifyLogin(new MSDKLoginRet(METHOD_LOGIN, 3, "channel not supported: " + channel, -1, ""));
            return;
        }
        if (IT.getBooleanByKey(extraJson, "QRCode", false) && plugin instanceof QRCodeLoginInterface) {
            ((QRCodeLoginInterface) plugin).qrLogin(params);
        } else {
            plugin.login(params);
        }
    }

    /** Reports the stored account if its token is still valid, otherwise retCode 7 (need login). */
    public static void autoLogin() {
        MSDKLoginRet ret = storedLogin();
        ret.methodNameID = METHOD_AUTO_LOGIN;
        notifyLogin(ret);
    }

    /** The signed-in account (retCode 7 when there is none), also reported to the login observer. */
    public static MSDKLoginRet getLoginRet() {
        MSDKLoginRet ret = storedLogin();
        notifyLogin(ret);
        return ret;
    }

    private static MSDKLoginRet storedLogin() {
        SharedPreferences prefs = prefs();
        String json = prefs == null ? null : prefs.getString("login", null);
        if (json != null) {
            try {
                MSDKLoginRet ret = fromJson(new JSONObject(json));
                if (ret.tokenExpire > System.currentTimeMillis() / 1000) return ret;
            } catch (Exception e) {
                MSDKLog.e("stored login unreadable: " + e.getMessage());
            }
        }
        return new MSDKLoginRet(METHOD_AUTO_LOGIN, 7, IT.getRetMsg(7), -1, "");
    }

    public static void logout(String channel, String subChannel, boolean channelOnly) {
        MSDKBaseParams params = new MSDKBaseParams();
        params.methodID = METHOD_LOGOUT;
        params.seqID = IT.createSequenceId();
        params.channel = channel;
        params.subChannel = subChannel;
        SharedPreferences prefs = prefs();
        if (prefs != null) prefs.edit().remove("login").apply();
        LoginInterface plugin = plugin(channel, params.seqID);
        if (plugin != null) {
            plugin.logout(params);
        } else {
            notifyBase(new MSDKRet(METHOD_LOGOUT, 0));
        }
    }

    /** Binds another channel to the signed-in account; without a signed-in account retCode 7. */
    public static void bind(String channel, String permissions, String subChannel, String extraJson) {
        MSDKLoginRet ret = storedLogin();
        ret.methodNameID = METHOD_BIND;
        if (ret.retCode == 0) {
            try {
                JSONObject list = new JSONObject(IT.isEmpty(ret.bindList) ? "{}" : ret.bindList);
                list.put(channel, extraJson == null ? "" : extraJson);
                ret.bindList = list.toString();
                store(ret);
            } catch (Exception e) {
                ret = new MSDKLoginRet(METHOD_BIND, 11, e.getMessage(), -1, "");
            }
        }
        notifyLogin(ret);
    }

    /** A channel can be bound while an account is signed in and the channel is not bound yet. */
    public static void canBind(String channel, String requestJson, String extraJson) {
        MSDKLoginRet login = storedLogin();
        MSDKCanBindRet ret = new MSDKCanBindRet(METHOD_CAN_BIND, login.retCode);
        ret.isRegister = login.retCode == 0;
        ret.canBind = login.retCode == 0 && (login.bindList == null || !login.bindList.contains("\"" + channel + "\""));
        notifyBase(ret);
    }

    /** Where IT.onPluginRetCallback delivers the plugins' results. */
    public static void onPluginRet(int observerID, MSDKRet ret, String seqID) {
        MSDKLog.d("[ " + seqID + " ] plugin ret to " + observerID + " : " + ret);
        if (observerID == OBSERVER_PLUGIN_INFO && ret instanceof MSDKLoginPluginInfo) {
            notifyLogin(signIn((MSDKLoginPluginInfo) ret, seqID));
        } else if (ret instanceof MSDKLoginRet) {
            notifyLogin((MSDKLoginRet) ret);
        } else {
            notifyBase(ret);
        }
    }

    private static MSDKLoginRet signIn(MSDKLoginPluginInfo info, String seqID) {
        if (info.retCode != 0) {
            return new MSDKLoginRet(METHOD_LOGIN, info.retCode, info.retMsg, info.thirdCode, info.thirdMsg);
        }
        MSDKLoginRet ret = new MSDKLoginRet(METHOD_LOGIN, 0);
        ret.retMsg = IT.getRetMsg(0);
        ret.channel = info.channel;
        ret.channelID = info.channelID;
        ret.channelOpenID = info.channelOpenID;
        ret.openID = IT.isNonEmpty(info.channelOpenID) ? info.channelOpenID : UUID.randomUUID().toString().replace("-", "");
        ret.token = UUID.randomUUID().toString().replace("-", "");
        // The channel's profile: a name made from the account, and the system's default icon as
        // its picture.
        ret.userName = info.channel + "用户" + ret.openID.substring(Math.max(0, ret.openID.length() - 4));
        ret.pictureUrl = "android.resource://android/" + android.R.drawable.sym_def_app_icon;
        ret.tokenExpire = System.currentTimeMillis() / 1000 + TOKEN_LIFETIME_SECONDS;
        ret.seqID = seqID;
        ret.pf = info.channel;
        ret.extraJson = info.extraJson;
        MSDKLoginRet before = storedLogin();
        ret.firstLogin = before.retCode == 0 && ret.openID.equals(before.openID) ? 0 : 1;
        store(ret);
        return ret;
    }

    private static MSDKLoginRet fromJson(JSONObject jo) {
        MSDKLoginRet ret = new MSDKLoginRet(jo.optInt("methodNameID"), jo.optInt("retCode"));
        ret.openID = jo.optString("openID");
        ret.token = jo.optString("token");
        ret.tokenExpire = jo.optLong("tokenExpire");
        ret.channel = jo.optString("channel");
        ret.channelID = jo.optInt("channelID");
        ret.channelOpenID = jo.optString("channelOpenID");
        ret.pf = jo.optString("pf");
        ret.userName = jo.optString("userName", null);
        ret.pictureUrl = jo.optString("pictureUrl", null);
        ret.bindList = jo.optString("bindList", null);
        ret.extraJson = jo.optString("extraJson", null);
        return ret;
    }

    private static void store(MSDKLoginRet ret) {
        SharedPreferences prefs = prefs();
        if (prefs == null) return;
        try {
            JSONObject jo = new JSONObject();
            jo.put("methodNameID", ret.methodNameID).put("retCode", ret.retCode).put("openID", ret.openID)
                    .put("token", ret.token).put("tokenExpire", ret.tokenExpire).put("channel", ret.channel)
                    .put("channelID", ret.channelID).put("channelOpenID", ret.channelOpenID).put("pf", ret.pf)
                    .put("userName", ret.userName).put("pictureUrl", ret.pictureUrl)
                    .put("bindList", ret.bindList).put("extraJson", ret.extraJson);
            prefs.edit().putString("login", jo.toString()).apply();
        } catch (Exception e) {
            MSDKLog.e("store login: " + e.getMessage());
        }
    }

    private static SharedPreferences prefs() {
        Activity activity = MSDKPlatform.getActivity();
        return activity == null ? null : activity.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static void notifyLogin(final MSDKLoginRet ret) {
        sMain.post(() -> {
            if (sObserver != null) sObserver.onLoginRetNotify(ret);
        });
    }

    private static void notifyBase(final MSDKRet ret) {
        sMain.post(() -> {
            if (sObserver != null) sObserver.onBaseRetNotify(ret);
        });
    }
}
