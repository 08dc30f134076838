/*
 * Bridges native Android login, account and navigation actions to the Flutter side through
 * FlutterChannelHandler, kept as a process-wide singleton that getInstance builds around the first
 * context it receives. Methods either send one-way events to Flutter or call a Flutter method and
 * handle the answer in a MethodChannel.Result. WeChat login replies become an MSDKLoginRet and go
 * to LoginView or LoginListener, looked up through MsdkLoginCallback. Launch-config replies are
 * written into GlobalConfig, and buildGameUrl with appendParams adds account query parameters to
 * game URLs. Two flags are shared across calls: fromNoti is cleared after every role-login
 * notification, and canCheckLogin blocks overlapping login-status checks.
 */
package com.h3d.x51gameapp.module.login.logic;

import io.flutter.plugin.common.MethodChannel;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.h3d.x51app.framework.ui.LockUiManager;
import com.h3d.x51app.framework.ui.toast.X5ToastUtil;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51app.framework.utils.DeviceInfo2;
import com.h3d.x51app.framework.utils.NetworkUtils;
import com.h3d.x51gameapp.application.GlobalConfig;
import com.h3d.x51gameapp.module.account.bean.X5AccountInfo;
import com.h3d.x51gameapp.module.account.bean.X5GameAccountInfo;
import com.h3d.x51gameapp.module.account.bean.X5RoleInfo;
import com.h3d.x51gameapp.module.common.X5ConfigClientAndroidConfigModel;
import com.h3d.x51gameapp.module.homepage.event.X5CEventX51AppPocketReqMainInfoRes;
import com.h3d.x51gameapp.module.login.BoolCallback;
import com.h3d.x51gameapp.module.login.LoginView;
import com.h3d.x51gameapp.module.login.MsdkLoginCallback;
import com.h3d.x51gameapp.module.login.X5LoginStatusCode;
import com.h3d.x51gameapp.module.login.X5WxOauthResInfoBean;
import com.h3d.x51gameapp.module.social.bean.X5GameId;
import com.h3d.x51gameapp.ui.view.social.ImUtils;
import com.h3d.x51gameapp.utils.LogUtils;
import com.h3d.x51gameapp.utils.X5SharedPreferencesUtils;
import com.tencent.gcloud.msdk.api.login.MSDKLoginRet;

import app.flutter.FlutterChannelHandler;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import account.LoginListener;

import account.session.LoginInfo;
import account.session.MainInfoCallback;


public class X5LoginFlutter {
    /**
     * Declared volatile so the double-checked locking in getInstance never hands another thread a
     * partly built object.
     */
    public static volatile X5LoginFlutter instance;
    public final String tag = "X5Login flutter";

    /**
     * Holds the context from whichever getInstance call created the singleton; getDeviceUuid, the
     * preference reads and the network-type lookup in mugappLogin all use it.
     */
    public Context context;
    //判断是否是默认登录
    public static boolean isDefaultLogin = true;
    /** Whether the account the Flutter bridge signed in with came from a notification. */
    public boolean isFromNoti;
    /**
     * One-shot flag sent as "isFromNoti" by notifyRoleLoginState, which resets it to false after
     * every send, so a true value affects only the next notification.
     */
    public boolean fromNoti = false;

    /**
     * Guards checkLoginStatus so only one check is pending at a time; it stays false until Flutter
     * answers that check through success, error or notImplemented.
     */
    public boolean canCheckLogin = true;

    public X5LoginFlutter(Context context) {
        this.context = context;
    }

    /**
     * For callers that need an existing instance: it throws NullPointerException instead of
     * creating one, so getInstance must have run first.
     */
    public static X5LoginFlutter requireInstance() {
        if (instance == null) {
            throw new NullPointerException("X5LoginCache==null，请初始化X5LoginCache");
        }
        return instance;
    }

    /**
     * Returns "" for a null context. Otherwise it returns the saved value, or creates a random
     * UUID and saves it when the saved value is empty.
     */
    public static String getDeviceUuid(Context context) {
        if (context == null) {
            return "";
        }

        String secondaryDeviceId = X5SharedPreferencesUtils.getSavedServerCode(context);
        if (secondaryDeviceId.equals("")) {
            // A type-4 random UUID string, 36 characters with hyphens, saved with
            // saveSecondaryDeviceId before it is returned.
            String secondaryDeviceIdTemp = UUID.randomUUID().toString();
            X5SharedPreferencesUtils.saveSecondaryDeviceId(context, secondaryDeviceIdTemp);
            return secondaryDeviceIdTemp;
        }
        return X5SharedPreferencesUtils.getSavedServerCode(context);
    }

    /**
     * Lazily creates the singleton under a class-level lock; on later calls the context argument
     * is ignored.
     */
    public static X5LoginFlutter getInstance(Context application) {
        if (instance == null) {
            synchronized (X5LoginFlutter.class) {
                if (instance == null) {
                    instance = new X5LoginFlutter(application);
                }
            }
        }
        return instance;
    }

    //更新
    public void refreshConfig(@Nullable Object data) {
        // Any failure, such as data that is not a HashMap or JSON that won't map onto the model,
        // is caught and logged, and GlobalConfig keeps whatever values it already held.
        try {
            if (data != null) {
                //解析Json
                HashMap flutterMap = (HashMap) data;
                Gson gson = new Gson();
                // The raw channel map is turned into JSON and parsed again so Gson can fill the
                // typed X5ConfigClientAndroidConfigModel fields by name.
                String jsonString = gson.toJson(flutterMap);
                X5ConfigClientAndroidConfigModel x5ConfigClientAndroidConfigModel = gson.fromJson(jsonString, X5ConfigClientAndroidConfigModel.class);

                // True when use_online_pay_env is 0 or 2, false for any other value, such as 1.
                GlobalConfig.USE_MIDAS_RELEASE_ENV = x5ConfigClientAndroidConfigModel.use_online_pay_env == 0 || x5ConfigClientAndroidConfigModel.use_online_pay_env == 2;
                // An empty or missing h5_root_url falls back to the built-in default address.
                GlobalConfig.H5_ROOT_URL = TextUtils.isEmpty(x5ConfigClientAndroidConfigModel.h5_root_url) ? "http://res.h5host.example/h5/bin/index.html" : x5ConfigClientAndroidConfigModel.h5_root_url;
                // True only when is_cloud_game_gray is exactly 2; 0, 1 or 3 all give false.
                GlobalConfig.USE_CLOUD_GAME_GRAY = (x5ConfigClientAndroidConfigModel.is_cloud_game_gray != 0 && x5ConfigClientAndroidConfigModel.is_cloud_game_gray == 2) ? true : false;
                //优先使用缓存的h5地址
                if (!TextUtils.isEmpty(X5SharedPreferencesUtils.getSavedPlatformCode(context))) {
                    // A non-empty saved value takes precedence over both the server value and the
                    // default, because it is written after them.
                    GlobalConfig.H5_ROOT_URL = X5SharedPreferencesUtils.getSavedPlatformCode(context);
                    LogUtils.debug("getConfigLaunch", " 缓存逻辑" + GlobalConfig.H5_ROOT_URL);
                }
                LogUtils.debug("getConfigLaunch", " 获取成功" + GlobalConfig.H5_ROOT_URL);
                GlobalConfig.printGlobalConfig();
            } else {
                LogUtils.debug(tag, "refreshConfig 配置信息为null");
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            LogUtils.error(tag, "refreshConfig 更新配置信息出现异常:" + exception);
        }
    }

    /**
     * Registers a one-shot listener and then asks Flutter for homepage data; the reply reaches the
     * caller's MainInfoCallback through the listener.
     */
    public void requestHomepageData(MainInfoCallback callback) {
        LogUtils.debug(tag, "获取Flutter首页信息");
        FlutterChannelHandler.getInstance().setEventListener(new MainInfoCallback() {
            @Override
            public void onMainInfoEvent(X5CEventX51AppPocketReqMainInfoRes event) {
                // Clears the shared listener before forwarding, so events that arrive later no
                // longer reach this callback.
                FlutterChannelHandler.getInstance().setEventListener(null);
                callback.onMainInfoEvent(event);
            }

            @Override
            public void onCancel() {
                FlutterChannelHandler.getInstance().setEventListener(null);
                callback.onCancel();
            }
        });

        // Sent after the listener is set, so the reply finds it in place.
        FlutterChannelHandler.getInstance().notifyFlutterEvent("getRequestHomepageData");
    }

    //通知flutter，原生角色登录状态
    public void notifyRoleLoginState(boolean state, boolean isLogin, LoginInfo loginInfo) {
        // Requires a non-null loginInfo, since it is dereferenced without a check.
        HashMap<String, Object> callFlutter = new HashMap<>();
        callFlutter.put("state", state);
        // When account info is also present, its uid overwrites this role uid, so "uid" holds the
        // account uid whenever both exist.
        if (loginInfo.getRoleInfo() != null) {
            callFlutter.put("areaId", "" + loginInfo.getRoleInfo().getZoneId());
            callFlutter.put("uid", "" + loginInfo.getRoleInfo().getUid());
        }
        callFlutter.put("isDefaultLogin", isDefaultLogin);
        callFlutter.put("isFromNoti", fromNoti);
        if (loginInfo.getAccountInfo() != null) {
            callFlutter.put("uid", "" + loginInfo.getAccountInfo().getUid());
            // Empty or missing game_id is sent as "32"; the same default is used when there is no
            // account info.
            callFlutter.put("gameId", !TextUtils.isEmpty(loginInfo.getAccountInfo().getGame_id()) ? "" + loginInfo.getAccountInfo().getGame_id() : "32");
            callFlutter.put("cid", "" + loginInfo.getAccountInfo().getCid());
            callFlutter.put("open_type", "" + loginInfo.getAccountInfo().getOpen_type());
            callFlutter.put("open_id", "" + loginInfo.getAccountInfo().getOpenId());
        } else {
            callFlutter.put("gameId", "32");
            LogUtils.debug(tag, "原生角色登录状态结果==mLoginInfo.getAccountInfo() == null=" + fromNoti);
        }
        Gson gson = new Gson();
        LogUtils.debug(tag, "原生角色登录状态结果通知flutter==loginRoleCallBackFlutter=" +
                gson.toJson(callFlutter).toString());
        FlutterChannelHandler.getInstance().notifyFlutterWithParams("loginRoleCallBackFlutter", callFlutter);
        // Resets the flag only after the message is sent, so that send still carries the previous
        // value.
        fromNoti = false;
    }

    /**
     * 通知flutter子账号被解除
     */
    public void notifyPassiveUnbind(String authId, String authType, String accountName, String accountAvatar) {
        // Errors while building or sending the map are caught and logged, so callers never see an
        // exception.
        try {
            LogUtils.info(tag, "通知flutter子账号被解除" + "=showPassiveUnbindAlert" + authType);
            HashMap<String, Object> unbindInfo = new HashMap<>();
            unbindInfo.put("auth_id", authId);
            // The literal text "null" is treated like an empty value. A non-numeric authType such
            // as "abc" is logged, and auth_type is left out of the map.
            if (!TextUtils.isEmpty(authType) && !authType.equals("null")) {
                try {
                    int authTypeInt = Integer.valueOf(authType);
                    unbindInfo.put("auth_type", authTypeInt);
                } catch (Exception e) {
                    LogUtils.info(tag, "通知flutter子账号被解除" + "=showPassiveUnbindAlert" + authType);
                }
            }
            unbindInfo.put("account_name", accountName);
            unbindInfo.put("account_avatar", accountAvatar);
            // Carries 1 from AlertType.PASSIVEUNBIND so Flutter can tell this alert from other
            // messages sent under the same name.
            unbindInfo.put("alertType", AlertType.PASSIVEUNBIND.getValue());
            LogUtils.info(tag, "通知flutter子账号被解除" + "=" + unbindInfo.toString());
            // Uses the "checkLoginStatus" event name, the same name checkLoginStatus uses for its
            // method call.
            FlutterChannelHandler.getInstance().notifyFlutterWithParams("checkLoginStatus", unbindInfo);
        } catch (Exception exception) {
            LogUtils.error(tag, "通知flutter子账号被解除数据异常=" + exception.toString());
        }
    }

    // 微信登录/注册
    public void loginWithWeChat(String wechat_code, int type, Context context) {
        // Looked up before the Flutter call and captured by the callback, which calls it directly
        // in the LOGIN scene.
        LoginView loginView = MsdkLoginCallback.getService(LoginView.class);
        HashMap<String, Object> reqParams = new HashMap<>();
        reqParams.put("code", wechat_code);
        reqParams.put("type", type);
        // Flutter swaps the WeChat code for an OAuth result; every failure path, whether a
        // non-zero code, an exception, an error or notImplemented, goes to showLoginError with the
        // same type.
        FlutterChannelHandler.getInstance().callFlutter("x5_weixin_auth", reqParams, new MethodChannel.Result() {

            @Override
            public void success(@org.jetbrains.annotations.Nullable Object data) {
                // code=0 success，
                // code 非0  fail
                try {
                    HashMap callRes = (HashMap) data;
                    // The code is parsed as an integer and turned back into text, so "00" becomes
                    // "0" and counts as success. Null data gives "-1", and a missing "code" key
                    // throws, which the catch below handles.
                    String code = callRes != null ? "" + Integer.parseInt(callRes.get("code").toString()) : "-1";
                    if (code.equals("0")) {
                        Gson gson = new Gson();
                        // The nested "data" map is turned into JSON and parsed again into
                        // X5WxOauthResInfoBean so its fields can be read by name.
                        String jsonString = gson.toJson(callRes.get("data"));
                        X5WxOauthResInfoBean wxOauthInfo =
                                gson.fromJson(jsonString, X5WxOauthResInfoBean.class);
                        // Copies the OAuth token, openid, nickname and avatar into an MSDKLoginRet
                        // with channel "WeChat", the shape the native login path consumes.
                        MSDKLoginRet ret = new MSDKLoginRet();
                        ret.token = wxOauthInfo.getAccess_token();
                        ret.openID = wxOauthInfo.getOpenid();
                        ret.channel = "WeChat";
                        ret.userName = wxOauthInfo.getNickname();
                        ret.pictureUrl = wxOauthInfo.getHeadimgurl();
                        // The LOGIN scene goes to the login screen; every other scene type goes to
                        // LoginListener with the same type passed through.
                        if (type == X5LoginAuthScene.LOGIN.getCode()) {
                            loginView.onMsdkLoginResult(ret);
                        } else {
                            MsdkLoginCallback.getService(LoginListener.class).onLoginResult(ret, type);
                        }
                    } else {
                        showLoginError(context, type);
                    }
                } catch (Exception exception) {
                    // Also covers a reply that is not a HashMap and a code that is not numeric,
                    // which throw ClassCastException or NumberFormatException.
                    showLoginError(context, type);
                }
            }

            @Override
            public void error(@NonNull String errorCode, @Nullable String errorMessage, @Nullable Object errorDetails) {
                showLoginError(context, type);
            }

            @Override
            public void notImplemented() {
                showLoginError(context, type);
            }
        });
    }

    //账号组装
    public void getAccountTokenData(@NonNull X5AccountInfo mAccount, MethodChannel.Result resultCallback
            , String payToken, String pf, String pfKey) {
        // Builds the token payload natively and answers the callback at once, without calling
        // Flutter. QQ and any unknown platform get channel "1"; WeChat gets "2" plus token_source
        // "wechat".
        HashMap<String, Object> params = new HashMap<>();
        String channelId = "1";
        if (mAccount.platform.equals("QQ")) {
            channelId = "1";
        } else if (mAccount.platform.equals("WeChat")) {
            channelId = "2";
            params.put("token_source", "wechat");
        }
        // Replaces "/132" and "/100" in the avatar URL with "/0", so ".../abc/132" becomes
        // ".../abc/0"; an empty URL becomes "".
        String pictureUrl = !TextUtils.isEmpty(mAccount.pictureUrl) ?
                mAccount.pictureUrl.replace("/132", "/0").replace("/100", "/0") : "";
        params.put("open_id", mAccount.msdk_openId);
        params.put("open_token", mAccount.msdk_openKey);
        params.put("user_name", mAccount.userName);
        params.put("picture_url", pictureUrl);
        params.put("channel_id", channelId);
        // The reply is shaped as {"code":"0","data":params}, the same code/data layout
        // loginWithWeChat reads.
        HashMap<String, Object> callRes = new HashMap<>();
        callRes.put("code", "0");
        callRes.put("data", params);
        // These entries are added after params goes into callRes, but callRes holds the same map,
        // so they are still part of the reply.
        params.put("pay_token", payToken);
        params.put("pf", pf);
        params.put("pf_key", pfKey);
        resultCallback.success(callRes);
        LogUtils.info(tag, "openId=" + mAccount.openId
                + "=userName" + mAccount.userName +
                "=channel_id=" + channelId +
                "=picture_url=" + mAccount.pictureUrl);
    }

    /**
     * 上传互动行为标签
     */
    public void uploadInteractTag() {
        FlutterChannelHandler.getInstance().notifyFlutterEvent("InteractActionTagUpload");
    }


    /**
     * X5 flutter内静默登录
     */
    public void autoLogin(MethodChannel.Result resultCallback) {
        FlutterChannelHandler.getInstance().callFlutter("autoLogin", null, resultCallback);
    }

    /**
     * 绑定角色
     *
     * @param add      是否绑定
     * @param roleList 角色列表
     */
    public void bindGameRoles(boolean add, List<X5RoleInfo> roleList, BoolCallback callback) {
        // A null or empty list does nothing, and the callback is never called in that case.
        if (roleList != null && roleList.size() > 0) {
            Map<String, Object> params = new HashMap<>();
            params.put("isBind", add);
            // Binding sends full role maps under "game_role", with zone_id as text and a null role
            // name sent as "".
            if (add) {
                List<Map<String, Object>> roleMapList = new ArrayList<Map<String, Object>>();
                for (int x = 0; x < roleList.size(); x++) {
                    X5RoleInfo bean = roleList.get(x);
                    Map<String, Object> roleMap = new HashMap<>();
                    roleMap.put("zone_id", String.valueOf(bean.getZoneId()));
                    roleMap.put("sex", bean.getSex());
                    roleMap.put("nick_name", !TextUtils.isEmpty(bean.getRoleName()) ? bean.getRoleName() : "");
                    roleMap.put("level", bean.getLevel());
                    roleMapList.add(roleMap);
                }
                params.put("game_role", roleMapList);
            } else {
                // Unbinding sends only the zone ids as text under "zone_id".
                List<String> zoneIdList = new ArrayList<>();
                for (X5RoleInfo role : roleList) {
                    zoneIdList.add(String.valueOf(role.getZoneId()));
                }
                params.put("zone_id", zoneIdList);
            }
            FlutterChannelHandler.getInstance().callFlutter("pocketAccountBindGameRole",
                    params, new MethodChannel.Result() {
                        @Override
                        public void success(@org.jetbrains.annotations.Nullable Object data) {
                            // success reports true for a non-null payload, false for null.
                            // error and notImplemented report false.
                            if (callback != null) {
                                if (data != null) {
                                    callback.onResult(true);
                                } else {
                                    callback.onResult(false);
                                }
                            }
                        }

                        @Override
                        public void error(String errorCode, @org.jetbrains.annotations.Nullable String errorMessage, @org.jetbrains.annotations.Nullable Object errorDetails) {
                            if (callback != null) {
                                callback.onResult(false);
                            }
                        }

                        @Override
                        public void notImplemented() {
                            if (callback != null) {
                                callback.onResult(false);
                            }
                        }
                    }
            );
        }
    }

    //查询游戏角色是否存在

    /**
     * 查看角色是否存在
     *
     * @param zoneId 大区Id
     */
    public void checkGameRoleExist(String zoneId) {
        // One-way request; any answer from Flutter does not come back through this method.
        Map<String, Object> params = new HashMap<>();
        params.put("zoneId", zoneId);
        FlutterChannelHandler.getInstance().notifyFlutterWithParams("requestGameRoleIsExit", params);
    }

    public void checkLoginStatus(boolean needCheck) {
        // A call made while another check is pending is dropped silently, and needCheck from that
        // call is lost.
        if (canCheckLogin) {
            canCheckLogin = false;
            // Throws if X5LoginCache was never initialized, and canCheckLogin is already false by
            // then.
            LoginInfo loginInfo = X5LoginCache.requireInstance().buildLoginInfo();
            Map<String, Object> loginParams = new HashMap<>();
            loginParams.put("need_check", needCheck);
            // open_id and opentype are sent only when the cached account has a non-null openId;
            // otherwise only need_check is sent.
            if (loginInfo != null && loginInfo.getAccountInfo() != null) {
                if (loginInfo.getAccountInfo().getOpenId() != null) {
                    loginParams.put("open_id", loginInfo.getAccountInfo().getOpenId());//openId
                    loginParams.put("opentype", String.valueOf(loginInfo.getAccountInfo().getOpen_type()));
                }
            }
            FlutterChannelHandler.getInstance().callFlutter("checkLoginStatus", loginParams, new MethodChannel.Result() {
                @Override
                public void success(@Nullable Object result) {
                    // All three outcomes set the flag back to true so the next checkLoginStatus
                    // call can run.
                    canCheckLogin = true;
                }

                @Override
                public void error(@NonNull String errorCode, @Nullable String errorMessage, @Nullable Object errorDetails) {
                    canCheckLogin = true;
                }

                @Override
                public void notImplemented() {
                    canCheckLogin = true;
                }
            });
        }
    }

    /**
     * 把apk或者其他文件交给flutter处理
     *
     * @param targetFile apk或者其他文件的本地地址
     */
    public void notifyFileDownload(String url, String targetFile) {
        // existSize comes from the cached activity value in preferences, not from the file on
        // disk.
        Map<String, Object> params = new HashMap<>();
        params.put("url", url);
        params.put("targetFile", targetFile);
        params.put("existSize", X5SharedPreferencesUtils.getActivityCachedValue());
        FlutterChannelHandler.getInstance().notifyFlutterWithParams("x5_notify_file_downloader_message", params);
    }

    /**
     * Only X51, X5 mobile and X52 game ids change the URL; any other id returns it unchanged. The
     * urlType value is read first, and a URL without "urlType" or with a non-numeric value throws
     * to the caller.
     */
    public String buildGameUrl(int gameId, String url, X5GameAccountInfo accountInfo) {

        // For a query "urlType=3&zone=1" this takes the text from "urlType" on, then the part
        // between its first "=" and the first "&", giving 3; without "&" it reads to the end.
        String gameUrlType = url.substring(url.indexOf("urlType"));
        int gameType = 0;
        if (gameUrlType.contains("&")) {
            String gameUrlTypeStr = gameUrlType.substring(gameUrlType.indexOf("=") + 1, gameUrlType.indexOf("&"));
            gameType = Integer.parseInt(gameUrlTypeStr);
        } else {
            String gameUrlTypeStr = gameUrlType.substring(gameUrlType.indexOf("=") + 1, gameUrlType.length());
            gameType = Integer.parseInt(gameUrlTypeStr);
        }

        // Adds roleID set to the zone id; accountInfo must be non-null on this path.
        if (gameId == X5GameId.X51_GAME_ID.getValue()) {
            Map<String, String> params = new HashMap<>();
            params.put("roleID", accountInfo.getZone_id());
            try {
                // A URISyntaxException is swallowed, so the URL comes back without the added
                // parameters.
                url = appendParams(url, params);
            } catch (URISyntaxException e) {
            }

        } else if (gameId == X5GameId.X5_MOBILE_GAME_ID.getValue()) {
            String area = "";
            String milo_login_status = "";

            Gson gson = new Gson();
            if (accountInfo != null) {
                if (accountInfo.getExt_info() != null) {
                    area = accountInfo.getExt_info().getArea_id();
                    String channelId = accountInfo.getOpen_type();
                    String appId = "";
                    String mChannelPrefix = "";
                    // Open type "1" picks the "qc" prefix and QQ app id; every other value,
                    // including null, picks "wx" and the WeChat app id.
                    if (channelId.equals("1")) {
                        mChannelPrefix = "qc";
                        appId = "YOUR_QQ_APP_ID";
                    } else {
                        mChannelPrefix = "wx";
                        appId = "YOUR_WX_APP_ID";
                    }

                    // Joins prefix, app id, open id and access token with "|", then URL-encodes
                    // the result, because appendParams adds values exactly as given.
                    String wM_login_status = mChannelPrefix + "|" + appId + "|" + accountInfo.getOpen_id()
                            + "|" + accountInfo.getAccess_token();
                    try {
                        milo_login_status = URLEncoder.encode(wM_login_status, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        throw new RuntimeException(e);
                    }
                }

                Map<String, String> params = new HashMap<>();
                params.put("area", area);
                // When ext_info is null, area stays "", and partition, platid and
                // milo_login_status are sent empty. getPlatid is then never reached, since the
                // empty check comes first.
                params.put("partition", area.isEmpty() ? "" : accountInfo.getZone_id());
                params.put("platid", area.isEmpty() ? "" : accountInfo.getExt_info().getPlatid());
                // The literal string "null" counts as absent, the same as empty. In that case
                // envid falls back to the value stored in X5SharedPreferencesUtils.
                if (!TextUtils.isEmpty(accountInfo.getEnv_area()) && !accountInfo.getEnv_area().equals("null")) {
                    params.put("envid", accountInfo.getEnv_area());
                } else {
                    params.put("envid", X5SharedPreferencesUtils.getSavedToken(context));
                }

                // Both the X5 mobile and X52 branches mark the URL with x5app=1.
                params.put("x5app", "1");
                params.put("milo_login_status", !area.isEmpty() ? milo_login_status : "");
                try {
                    url = appendParams(url, params);
                } catch (URISyntaxException e) {
                }


            }
        } else if (gameId == X5GameId.X52_GAME_ID.getValue()) {
            Map<String, String> params = new HashMap<>();
            // A null accountInfo or zone id sends an empty area instead of skipping the parameter.
            if (accountInfo != null && accountInfo.getZone_id() != null) {
                params.put("area", accountInfo.getZone_id());
            } else {
                params.put("area", "");
            }
            params.put("x5app", "1");
            try {
                url = appendParams(url, params);
            } catch (Exception e) {
            }
        }
        return url;
    }

    /**
     * Asks Flutter for the launch config and applies it through refreshConfig; on error or
     * notImplemented only a log line is written, and GlobalConfig is left as it was.
     */
    public void requestLaunchConfig() {
        LogUtils.debug(tag, "getConfigLaunch");
        LogUtils.debug("X5LoginFlutter", "获取配置开始 getConfigLaunch");

        FlutterChannelHandler.getInstance().callFlutter("requestLaunchConfig", new HashMap<>(), new MethodChannel.Result() {
            @Override
            public void success(@Nullable Object result) {
                refreshConfig(result);
                LogUtils.debug("X5LoginFlutter", "获取配置开始 getConfigLaunch success");
            }

            @Override
            public void error(@NonNull String errorCode, @Nullable String errorMessage, @Nullable Object errorDetails) {
                LogUtils.debug("getConfigLaunch", " 获取失败");
            }

            @Override
            public void notImplemented() {
                LogUtils.debug("getConfigLaunch", " 获取失败notImplemented");
            }
        });
    }


    /**
     * Merges params into the URL's existing query and rebuilds the URL from scheme, host, optional
     * port, path, query and raw fragment. Any user-info part of the original URL is not carried
     * over.
     */
    public static String appendParams(String url, Map<String, String> params) throws URISyntaxException {
        URI uri = new URI(url);

        Map<String, String> queryParams = new HashMap<>();
        // getRawQuery keeps existing percent-escaped values as they were. Values in params are
        // appended exactly as passed, with no encoding.
        String query = uri.getRawQuery();
        // For a query "a=1&b&=2", only a=1 is kept: "b" has no "=", and "=2" has "=" at index 0.
        String[] pairs = query.split("&");
        for (String pair : pairs) {
            int idx = pair.indexOf("=");
            if (idx > 0) {
                queryParams.put(pair.substring(0, idx), pair.substring(idx + 1));
            }
        }

        // Passed params replace existing keys with the same name, so existing a=1 with params
        // {a=9, c=4} gives a=9 and c=4.
        queryParams.putAll(params);

        StringBuilder sb = new StringBuilder();
        // Parameters come out in HashMap iteration order, not in the original query order.
        for (Map.Entry<String, String> entry : queryParams.entrySet()) {
            if (sb.length() > 0) {
                sb.append("&");
            }

            sb.append(entry.getKey()).append("=").append(entry.getValue());
        }
        String finalQuery = sb.toString();

        // getPort returns -1 when the URL names no port, and then the port is left out.
        url = uri.getScheme() + "://" + uri.getHost();

        if (uri.getPort() != -1) {
            url = url + ":" + uri.getPort();
        }

        // getPath returns the decoded path, so percent-escapes in the path come back decoded; the
        // query is always preceded by "?".
        url = url + uri.getPath() + "?" + finalQuery;
        if (uri.getRawFragment() != null) {
            url = url + "#" + uri.getRawFragment();
        }


        return url;
    }

    //原生拉取角色信息（确定玩的哪个角色）
    public void getCurrGameLoginRole(String gameId, MethodChannel.Result resultCallback) {
        // Flutter's answer about which role is logged in for the given game goes straight to
        // resultCallback.
        Map<String, Object> params = new HashMap<>();
        params.put("gameId", gameId);
        FlutterChannelHandler.getInstance().callFlutter("getCurrGameLoginRole", params, resultCallback);
    }

    /**
     * Sends an empty parameter map; Flutter's answer goes straight to resultCallback.
     */
    public void getLoginedGameData(MethodChannel.Result resultCallback) {
        Map<String, Object> params = new HashMap<>();
        FlutterChannelHandler.getInstance().callFlutter("getLoginedGameData", params, resultCallback);
    }

    /**
     * Flutter decides whether ads are shown and answers through resultCallback.
     */
    public void judgeNeedShowAds(MethodChannel.Result resultCallback) {
        Map<String, Object> params = new HashMap<>();
        FlutterChannelHandler.getInstance().callFlutter("judgeIsNeedShowAds", params, resultCallback);
    }

    /**
     * Passes null parameters; the token comes back only through resultCallback.
     */
    public void getToken(MethodChannel.Result resultCallback) {
        FlutterChannelHandler.getInstance().callFlutter("getToken", null, resultCallback);
    }

    /**
     * One-way event telling Flutter to start adding a picture to the given conversation for the
     * given uid.
     */
    public void goToAddPicture(String conversationId, String uid) {
        LogUtils.info(tag, "(goToAddPicture) conversationId" + conversationId);
        Map<String, Object> params = new HashMap<>();
        params.put("conversationId", conversationId);
        params.put("uid", uid);
        FlutterChannelHandler.getInstance().notifyFlutterWithParams("x5_native_community_add_picture_message", params);
    }

    /**
     * Sends only jumpType and jumpParam; webJumpToPageWithGame sends the same event with gameId
     * added.
     */
    public void webJumpToPage(int jumpType, String jumpParam) {
        Map<String, Object> params = new HashMap<>();
        params.put("jumpType", jumpType);
        params.put("jumpParam", jumpParam);
        FlutterChannelHandler.getInstance().notifyFlutterWithParams("webJumpToAnyPage", params);
    }

    public void webJumpToPageWithGame(int jumpType, String jumpParam, int gameId) {
        Map<String, Object> params = new HashMap<>();
        params.put("jumpType", jumpType);
        params.put("jumpParam", jumpParam);
        params.put("gameId", gameId);
        FlutterChannelHandler.getInstance().notifyFlutterWithParams("webJumpToAnyPage", params);
    }

    /**
     * Values sent to Flutter as "alertType"; PASSIVEUNBIND maps to 1.
     */
    public enum AlertType {
        PASSIVEUNBIND(1);

        private final int value;

        private AlertType(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }
    }

    /**
     * Passes null parameters; the guest login result comes back only through resultCallback.
     */
    public void guestLogin(MethodChannel.Result resultCallback) {
        FlutterChannelHandler.getInstance().callFlutter("guestLogin", null, resultCallback);
    }

    /**
     * Builds the login request natively, then hands it to Flutter's "mugappLogin", which answers
     * resultCallback. Unlike getAccountTokenData, the token is sent under "token" and not
     * "open_token".
     */
    public void mugappLogin(@NonNull X5AccountInfo mAccount, MethodChannel.Result resultCallback) {
        HashMap<String, Object> params = new HashMap<>();
        // QQ and unknown platforms map to channel "1", and WeChat maps to "2" with token_source
        // "wechat", the same mapping as getAccountTokenData.
        String channelId = "1";
        if (mAccount.platform.equals("QQ")) {
            channelId = "1";
        } else if (mAccount.platform.equals("WeChat")) {
            channelId = "2";
            params.put("token_source", "wechat");
        }
        String pictureUrl = !TextUtils.isEmpty(mAccount.pictureUrl) ?
                mAccount.pictureUrl.replace("/132", "/0").replace("/100", "/0") : "";
        params.put("open_id", mAccount.msdk_openId);
        params.put("token", mAccount.msdk_openKey);
        params.put("user_name", mAccount.userName);
        params.put("picture_url", pictureUrl);
        params.put("channel_id", channelId);
        // Payment and device fields are added only when non-empty, so Flutter sees a missing key
        // instead of an empty string.
        if (!TextUtils.isEmpty(mAccount.msdk_payToken)) {
            params.put("pay_token", mAccount.msdk_payToken);
        }
        if (!TextUtils.isEmpty(mAccount.msdk_pf)) {
            params.put("pf", mAccount.msdk_pf);
        }
        if (!TextUtils.isEmpty(mAccount.msdk_pfkey)) {
            params.put("pf_key", mAccount.msdk_pfkey);
        }
        if (!TextUtils.isEmpty(DeviceInfo2.getBrand())) {
            params.put("device_brand", DeviceInfo2.getBrand());
        }
        if (!TextUtils.isEmpty(DeviceInfo2.getModel())) {
            params.put("device_model", DeviceInfo2.getModel());
        }
        if (!TextUtils.isEmpty(DeviceInfo2.getOsVersion())) {
            params.put("os", DeviceInfo2.getOsVersion());
        }
        if (!TextUtils.isEmpty(DensityUtil.getScreenSizeText())) {
            params.put("resolution", DensityUtil.getScreenSizeText());
        }
        // getDeviceUuid may create and save a new UUID on this first call, and it is called again
        // for the value and for logging.
        if (!TextUtils.isEmpty(getDeviceUuid(context))) {
            params.put("device_uuid", getDeviceUuid(context));
        }
        if (!TextUtils.isEmpty(X5SharedPreferencesUtils.getSavedRegionCode(context))) {
            params.put("machine_id", X5SharedPreferencesUtils.getSavedRegionCode(context));
        }
        if (!TextUtils.isEmpty(NetworkUtils.getNetworkType(context))) {
            params.put("net_type", NetworkUtils.getNetworkType(context));
        }
        LogUtils.info(tag, "device_uuid="+  getDeviceUuid(context) +"openId=" + mAccount.openId
                + "=userName" + mAccount.userName +
                "=channel_id=" + channelId +
                "=picture_url=" + mAccount.pictureUrl);

        FlutterChannelHandler.getInstance().callFlutter("mugappLogin", params, resultCallback);

    }

    /**
     * Tells Flutter to quit login first, then logs out of the IM SDK.
     */
    public void logout() {
        FlutterChannelHandler.getInstance().notifyFlutterEvent("getRequestQuitLogin");
        ImUtils.INSTANCE.loginOutImSdk();
    }

    /**
     * 通知flutter再次点击了首页
     */
    public void notifyHomepageAgain() {
        // Sends the event with null parameters; it only signals that the homepage was tapped
        // again.
        FlutterChannelHandler.getInstance().notifyFlutterWithParams("notify_click_homepage_again", null);
    }

    /**
     * 打开 x5 flutter页面
     */
    public void openSeldaLor(Map params){
        // One-way event; openSeldaLorWithCallback sends the same name as a method call so
        // Flutter's answer reaches a callback.
        LogUtils.debug(tag, "getConfigLaunch");
        FlutterChannelHandler.getInstance().notifyFlutterWithParams("openSeldaLor", params);
    }

    /**
     * 打开 x5 flutter页面, 带回调
     */
    public void openSeldaLorWithCallback(Map params, MethodChannel.Result resultCallback){
        LogUtils.debug(tag, "getConfigLaunch");
        FlutterChannelHandler.getInstance().callFlutter("openSeldaLor", params, resultCallback);
    }

    /**
     * Shared failure path for WeChat login. The LOGIN scene shows a toast and sets the other-error
     * status when a LoginView is registered; any other scene reports failure to LoginListener.
     */
    public static void showLoginError(Context context, int type) {
        if (type == X5LoginAuthScene.LOGIN.getCode()) {
            X5ToastUtil.showToast(context, "登录失败，请重试");
            LoginView loginView = MsdkLoginCallback.getService(LoginView.class);
            if (loginView != null) {
                loginView.setLoginStatus(X5LoginStatusCode.login_status_other_error);
            }
        } else {
            LoginListener listener = MsdkLoginCallback.getService(LoginListener.class);
            // A null MSDKLoginRet signals failure to the listener, with the scene type passed back
            // unchanged.
            listener.onLoginResult(null, type);
        }
        // Runs on every path, so any loading indicator is hidden after any failure.
        LockUiManager.getInstance().hideLoading();
    }
}
