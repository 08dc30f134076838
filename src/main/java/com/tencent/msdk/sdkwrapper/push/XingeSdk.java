/*
 * Wraps the XG push SDK behind a lazily created singleton whose fields carry state between calls.
 * init only stores the application context, the app ids and the test flag; initXG performs the
 * real SDK configuration on the first device or user registration and then sets mIsInitXG. setTag,
 * deleteTag, clearLocalNotifications and addLocalNotification return early until that flag is set,
 * and disableInitXG clears it so the next registration configures the SDK again. Registration
 * results are only logged by their callbacks.
 */
package com.tencent.msdk.sdkwrapper.push;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGLocalMessage;
import com.tencent.android.tpush.XGPush4Msdk;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.msdk.api.LocalMessage;
import com.tencent.msdk.config.ConfigManager;
import com.tencent.msdk.consts.EPlatform;
import com.tencent.msdk.framework.mlog.MLog;
import com.tencent.msdk.tools.CommonUtil;
import com.tencent.msdk.tools.Logger;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class XingeSdk {

    public static final String DEFAULT_XG_PUSH_SERVER = "203.0.113.10";

    public static final int DEFAULT_XG_PUSH_PORT = 8080;

    public static volatile XingeSdk instance = null;

    /**
     * Set only after initXG finishes without an exception; the tag and local-notification calls
     * check it before doing anything.
     */
    public boolean mIsInitXG = false;
    public boolean mIsTestEnv;
    public Context mAppContext;

    public String mQqAppId;
    public String mWxAppId = "";

    public static XingeSdk getInstance() {
        if (instance == null) {
            synchronized (XingeSdk.class) {
                if (instance == null) {
                    instance = new XingeSdk();
                }
            }
        }
        return instance;
    }

    /**
     * Binds the device to openId after making sure the SDK is configured. On success the platform
     * tag is swapped, so the device carries "WX" without "QQ" or the reverse; platform values
     * other than Weixin and QQ leave the tags unchanged.
     */
    private void bindXGUser( final int platform, String openId ) {
        MLog.i("register user bind for xgpush, openid:" + openId);
        initXG();
        XGPush4Msdk.registerPush(mAppContext, openId,
                new XGIOperateCallback() {
                    @Override
                    public void onSuccess(Object data, int flag) {
                        MLog.i( "register user success, token:" + data );
                        if( platform == EPlatform.ePlatform_Weixin.val() ) {
                            XGPush4Msdk.deleteTag(mAppContext, "QQ");
                            XGPush4Msdk.setTag(mAppContext, "WX");
                        } else if(platform == EPlatform.ePlatform_QQ.val() ) {
                            XGPush4Msdk.deleteTag(mAppContext, "WX");
                            XGPush4Msdk.setTag(mAppContext, "QQ");
                        }
                    }

                    @Override
                    public void onFail(Object data, int errCode, String msg) {
                        MLog.w( "register user failed, errCode:" + errCode + ", msg:" + msg);
                    }
                });
    }

    private void initXG() {
        if (mIsInitXG) {
            MLog.i( "initXG have finished, no need again.");
            return;
        }
        // The default port is applied first with a null address; a usable XG_PUSH_SERVER value
        // overrides it below.
        XGPush4Msdk.setDebugServerInfo(mAppContext, null,
                DEFAULT_XG_PUSH_PORT);
        if (mIsTestEnv) {
            XGPushConfig.enableDebug(mAppContext, true);
        }
        String value = ConfigManager.readValueByKey(mAppContext, ConfigManager.configFileName,
                "XG_PUSH_SERVER");
        if (!CommonUtil.ckIsEmpty(value)) {
            String[] split = value.split(":");
            if (split != null && split.length == 2) {
                String address = split[0];
                String xgPort = split[1];
                int port = DEFAULT_XG_PUSH_PORT;
                if (!CommonUtil.ckIsEmpty(xgPort)) {
                    try {
                        port = Integer.valueOf(xgPort);
                    } catch (NumberFormatException e) {
                        Logger.e("xgPort can't revert to Integer, it's value:"
                                + DEFAULT_XG_PUSH_PORT);
                    }
                }
                if (CommonUtil.ckIsEmpty(address)) {
                    address = DEFAULT_XG_PUSH_SERVER;
                }
                MLog.i( "xgpush server:" + address + ", port:"
                        + port );
                XGPush4Msdk.setDebugServerInfo(mAppContext, address, port);
            } else {
                MLog.i( "xgpush are using xianwang environment" );
            }
        } else {
            MLog.i( "xgpush are using xianwang environment" );
        }
        // A null or non-numeric mQqAppId makes Long.valueOf throw NumberFormatException, leaving
        // 0, and setup continues with that value.
        long qqAppId = 0;
        try {
            qqAppId = Long.valueOf(mQqAppId);
        } catch (NumberFormatException e) {
            MLog.e( "qqAppId can't revert to Long, it's value:" + qqAppId );
        }
        MLog.i( "register init xgId:" + qqAppId);
        // mIsInitXG is set last, so an exception from either SDK setter leaves it false and the
        // next registration repeats the whole setup.
        try {
            XGPush4Msdk.setQQAppId(mAppContext, qqAppId);
            XGPush4Msdk.setQQAppKey(mAppContext, "");
            mIsInitXG = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Flattens the top-level keys of a JSON object into a map of strings: {"a":1,"b":{"c":2}}
     * becomes a to "1" and b to the text {"c":2}. Invalid JSON yields null, which makes
     * addLocalNotification leave the custom content unset.
     */
    private HashMap<String, Object> jsonToMap(String params) {
        try {
            JSONObject json = new JSONObject(params);
            Iterator<String> iterator = json.keys();
            if (iterator != null) {
                String key = null;
                HashMap<String, Object> value = new HashMap<>();
                while (iterator.hasNext()) {
                    key = iterator.next();
                    value.put(key, json.optString(key));
                }
                return value;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    private void registerXGDeviceWhenInit() {
        MLog.i("register device for xgpush");
        initXG();
        // Registers with a null account, unlike bindXGUser, which passes the openId.
        XGPush4Msdk.registerPush(mAppContext, null,
                new XGIOperateCallback() {
                    @Override
                    public void onSuccess(Object data, int flag) {
                        MLog.i( "register device success, token:" + data );
                    }

                    @Override
                    public void onFail(Object data, int errCode, String msg) {
                        MLog.w( "register device failed, errCode:" + errCode + ", msg:" + msg);
                    }
                });
    }

    /**
     * Runs regardless of mIsInitXG and leaves that flag unchanged; it does nothing before init has
     * stored a context.
     */
    public void cancelXGPush() {
        MLog.i( "cancel xg push" );
        if (mAppContext != null) {
            XGPush4Msdk.unregisterPush(mAppContext,null);
        }
    }

    /**
     * Only clears the flag; the next registration call runs the full initXG setup again.
     */
    public void disableInitXG() {
        mIsInitXG = false;
    }

    public float getPushVersion() {
        return 4.33f;
    }

    public void clearLocalNotifications() {
        if (mIsInitXG) {
            XGPushManager.clearLocalNotifications(mAppContext);
        } else {
            MLog.i( "push closed" );
        }
    }

    /**
     * Returns 0 when push is not set up or message is null, otherwise the value returned by the
     * SDK.
     */
    public long addLocalNotification(LocalMessage message) {
        MLog.i( "addLocalNotification" );
        if (!mIsInitXG) {
            MLog.i( "push closed" );
            return 0;
        }

        if(message != null) {
            MLog.i("addLocalNotification:" + message.toString());
            XGLocalMessage msg = new XGLocalMessage();
            // -1 in a numeric field and an empty string in a text field both mean not given, so
            // the XGLocalMessage keeps its own value for that field.
            if(message.getType() != -1) {
                msg.setType(message.getType());
            }

            if(!TextUtils.isEmpty(message.getTitle())) {
                msg.setTitle(message.getTitle());
            }

            if(!TextUtils.isEmpty(message.getContent())) {
                msg.setContent(message.getContent());
            }

            if(!TextUtils.isEmpty(message.getDate())) {
                msg.setDate(message.getDate());
            }

            if(!TextUtils.isEmpty(message.getHour())) {
                msg.setHour(message.getHour());
            }

            if(!TextUtils.isEmpty(message.getMin())) {
                msg.setMin(message.getMin());
            }

            if(!TextUtils.isEmpty(message.getIntent())) {
                msg.setIntent(message.getIntent());
            }

            if(!TextUtils.isEmpty(message.getUrl())) {
                msg.setUrl(message.getUrl());
            }

            if(!TextUtils.isEmpty(message.getActivity())) {
                msg.setActivity(message.getActivity());
            }

            if(message.getAction_type() != -1) {
                msg.setAction_type(message.getAction_type());
            }

            if(message.getBuilderId() != -1) {
                msg.setBuilderId(message.getBuilderId());
            }

            if(!TextUtils.isEmpty(message.getCustom_content())) {
                // Custom content must be a JSON object; if it cannot be parsed the notification is
                // still added without it.
                HashMap<String, Object> result = jsonToMap(message.getCustom_content());
                if (result != null) {
                    msg.setCustomContent(result);
                }
            }

            if(!TextUtils.isEmpty(message.getIcon_res())) {
                msg.setIcon_res(message.getIcon_res());
            }

            if(message.getIcon_type() != -1) {
                msg.setIcon_type(message.getIcon_type());
            }

            if(message.getLights() != -1) {
                msg.setLights(message.getLights());
            }

            if(!TextUtils.isEmpty(message.getPackageDownloadUrl())) {
                msg.setPackageDownloadUrl(message.getPackageDownloadUrl());
            }

            if(!TextUtils.isEmpty(message.getPackageName())) {
                msg.setPackageName(message.getPackageName());
            }

            if(message.getRing() != -1) {
                msg.setRing(message.getRing());
            }

            if(!TextUtils.isEmpty(message.getRing_raw())) {
                msg.setRing_raw(message.getRing_raw());
            }

            if(!TextUtils.isEmpty(message.getSmall_icon())) {
                msg.setSmall_icon(message.getSmall_icon());
            }

            if(message.getStyle_id() != -1) {
                msg.setStyle_id(message.getStyle_id());
            }

            if(message.getVibrate() != -1) {
                msg.setVibrate(message.getVibrate());
            }

            long ret = XGPush4Msdk.addLocalNotification(mAppContext, msg);
            Logger.d("addLocalNotification sucssee:" + ret );
            return ret;
        }

        return 0;
    }

    public void deleteTag(String tag) {
        MLog.i( "push deleteTag:" + tag );
        if (!mIsInitXG) {
            MLog.i( "push closed");
            return;
        }
        XGPush4Msdk.deleteTag(mAppContext, tag);
    }

    /**
     * Storing getApplicationContext means the singleton keeps the application context, not the
     * Activity that MSDKPushUtil passes in. mIsInitXG is not reset here, so calling init again
     * after setup does not reconfigure the SDK unless disableInitXG runs first.
     */
    public void init(Context context,
                String qqAppId, String wxAppId, boolean isTestGameEnv) {
        mIsTestEnv = isTestGameEnv;
        mAppContext = context.getApplicationContext();
        mQqAppId = qqAppId;
        mWxAppId = wxAppId;
    }

    public void registerAppPush() {
        MLog.i( "registerAppPush" );
        registerXGDeviceWhenInit();
    }

    public void registerAppUserPush(int code, int platform, String openId, boolean isCheckTimerReg ) {
        MLog.i("registerAppUserPush openid:" + openId + ", isTimerRefresh:" + isCheckTimerReg);
        // Code 0 always binds; code 2005 binds only when the call is not a timer check, and any
        // other code skips binding.
        if (code == 0 || (code == 2005 && !isCheckTimerReg )) {
            bindXGUser( platform, openId );
        }
    }

    public void setTag( String tag ) {
        MLog.i( "push setTag:" + tag );
        if (!mIsInitXG) {
            MLog.i( "push closed" );
            return;
        }
        XGPush4Msdk.setTag(mAppContext, tag);
    }

}
