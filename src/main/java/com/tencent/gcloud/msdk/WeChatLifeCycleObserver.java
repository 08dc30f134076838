/*
 * Turns a wake-up Intent, such as those WeChatAgentActivity fills with platform, openid and
 * message-ext extras, into a login plugin callback, and every ILifeCycle hook is empty.
 * notifyReceiveIntent converts the Intent extras to JSON and acts only when the platform extra
 * equals "WeChat". It then takes the cached plugin data from WeChatAgentActivity.pluginDataCache
 * and clears it, so that data is delivered once.
 */
package com.tencent.gcloud.msdk;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.gcloud.msdk.api.login.MSDKLoginPluginInfo;
import com.tencent.gcloud.msdk.core.interfaces.ILifeCycle;
import com.tencent.gcloud.msdk.core.interfaces.IWakeup;
import com.tencent.gcloud.msdk.tools.IT;
import com.tencent.gcloud.msdk.tools.MSDKLog;

import org.json.JSONException;
import org.json.JSONObject;

public class WeChatLifeCycleObserver implements ILifeCycle, IWakeup {

    /**
     * Extra keys written by WeChatAgentActivity when it wakes the game and read back here.
     */
    public static final String MSDK_WAKEUP_PLATFORM = "platform";
    public static final String MSDK_WAKEUP_OPENID = "openid";
    public static final String MSDK_WAKEUP_PLUGIN_DATA = "pluginData";
    public static final String MSDK_WAKEUP_GAME_DATA = "game_data";
    public static final String MSDK_WECHAT_OBJECT_MSG_EXT = "_wxobject_message_ext";

    public static final String PARAMS = "params";

    @Override
    public void notifyReceiveIntent(Intent intentdata){
        MSDKLog.d("wechat LifeCycle notifyReceiveIntent start");
        try {
            String content = IT.bundleToJson(intentdata.getExtras());
            JSONObject object = new JSONObject(content);
            MSDKLog.d("wechat LifeCycle notifyReceiveIntent start:"+object.toString());
            // get throws JSONException when the platform extra is absent; the catch logs it and no
            // callback is sent.
            if(object.get(MSDK_WAKEUP_PLATFORM).equals("WeChat")) {
                MSDKLoginPluginInfo codeRet = new MSDKLoginPluginInfo();
                codeRet.seqID  = IT.createSequenceId();
                codeRet.channel = "WeChat";
                codeRet.channelID = 1;
                codeRet.pluginData = WeChatAgentActivity.pluginDataCache;

                // 清空缓存
                WeChatAgentActivity.pluginDataCache = "";
                // optString yields "" when no openid extra was set, for example after a type 19
                // response.
                codeRet.channelOpenID = object.optString(MSDK_WAKEUP_OPENID);

                JSONObject extraObj = new JSONObject();

                // params carries the whole extras JSON as a string, and game_data is the
                // mini-program ext message, or "" when that extra is absent.
                extraObj.put(PARAMS, content);
                if(object.has(MSDK_WECHAT_OBJECT_MSG_EXT))
                    extraObj.put(MSDK_WAKEUP_GAME_DATA, object.get(MSDK_WECHAT_OBJECT_MSG_EXT));
                else
                    extraObj.put(MSDK_WAKEUP_GAME_DATA, "");

                codeRet.extraJson = extraObj.toString();

                IT.onPluginRetCallback(107, codeRet, codeRet.seqID);
            }
        } catch (JSONException e) {
            MSDKLog.e(e.getMessage());
        }
    }
    @Override
    public void onResume() {


    }

    @Override
    public void onPause() {


    }

    @Override
    public void onStop() {


    }

    @Override
    public void onSaveInstanceState(Bundle outState) {


    }

    @Override
    public void onStart() {


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {


    }

    @Override
    public void onNewIntent(Intent intent) {


    }

    @Override
    public void onDestroy() {


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

    }

}// end of class
