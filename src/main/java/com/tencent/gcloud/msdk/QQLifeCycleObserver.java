/*
 * Routes host activity and wake-up events to the QQ login side. Handlers registered in the static
 * mQQMessageQueue receive destroy and activity-result events, and every other lifecycle callback
 * is empty. notifyReceiveIntent handles an incoming intent twice: first as a possible mini-app
 * callback, then, when its extras name the platform qq_m, as a login wake-up. Both paths build an
 * MSDKLoginPluginInfo with a new sequence ID and channel QQ, ID 2, and report it to
 * IT.onPluginRetCallback under method 107, so one intent can produce two such callbacks.
 */
package com.tencent.gcloud.msdk;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.tencent.gcloud.msdk.api.MSDKPlatform;
import com.tencent.gcloud.msdk.api.login.MSDKLoginPluginInfo;
import com.tencent.gcloud.msdk.core.interfaces.IActivityEventHandler;
import com.tencent.gcloud.msdk.core.interfaces.ILifeCycle;
import com.tencent.gcloud.msdk.core.interfaces.IWakeup;
import com.tencent.gcloud.msdk.tools.IT;
import com.tencent.gcloud.msdk.tools.MSDKLog;
import com.tencent.open.utils.Global;
import com.tencent.tauth.Tencent;

import java.net.URLDecoder;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class QQLifeCycleObserver implements ILifeCycle, IWakeup  {

    /**
     * Static and shared by every instance; keys are chosen by whoever registers handlers,
     * iteration follows ascending key order, and null entries are skipped.
     */
    public static SparseArray<IActivityEventHandler> mQQMessageQueue = new SparseArray<>();


    public static final String PARAMS = "params";


    @Override
    public void onDestroy() {
        MSDKLog.d("onDestroy, mQQMessageQueue.size() : " + mQQMessageQueue.size());
        for (int i = 0; i < mQQMessageQueue.size(); i++) {
            IActivityEventHandler curObserver = mQQMessageQueue.valueAt(i);
            if (curObserver != null) {
                curObserver.onDestroy();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

    }

    @Override
    public void onStart() {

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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        MSDKLog.d("onActivityResult requestCode : " + requestCode + ", resultCode : " + resultCode + ", mQQMessageQueue.size() : " + mQQMessageQueue.size());
        for (int i = 0; i < mQQMessageQueue.size(); i++) {
            IActivityEventHandler curObserver = mQQMessageQueue.valueAt(i);
            if (curObserver != null) {
                curObserver.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void notifyReceiveIntent(Intent intent) {
        MSDKLog.d("QQlifeCycle notifyReceiveIntent start");

        try {

            //QQ的miniApp回调接入
            handleIntentMiniApp(intent);

            String extrasJson = IT.bundleToJson(intent.getExtras());
            JSONObject jsonObject = new JSONObject(extrasJson);

            // A missing platform key makes get throw JSONException. That ends the call with a log
            // line, after the mini-app step has already run.
            if (!jsonObject.get("platform").equals("qq_m")) {
                return;
            }

            MSDKLoginPluginInfo pluginInfo = new MSDKLoginPluginInfo();

            pluginInfo.seqID = IT.createSequenceId();
            pluginInfo.channel = "QQ";
            pluginInfo.channelID = 2;
            // A missing openid becomes an empty string rather than an error.
            pluginInfo.channelOpenID = jsonObject.optString("openid", "");

            // 构造回调数据格式
            JSONObject jsonObjectParameter = new JSONObject();

            // The full extras JSON is passed on as a string under params, alongside any decoded
            // gamedata.
            jsonObjectParameter.put(PARAMS, extrasJson);

            try {
                // gamedata arrives URL-encoded, so for example a%3D1%26b%3D2 decodes to a=1&b=2. A
                // decode failure is only logged, and the result is still sent without game_data.
                if (jsonObject.has("gamedata")) {
                    String gamedata = jsonObject.getString("gamedata");
                    // 对gamedata进行二次解析
                    String decodedGamedata = URLDecoder.decode(gamedata, "UTF-8");
                    jsonObjectParameter.put("game_data", decodedGamedata);
                }
            } catch (Exception e) {
                MSDKLog.e( "QQ URLDecoder.decode error : " + e.getMessage());
            }

            pluginInfo.extraJson = jsonObjectParameter.toString();

            IT.onPluginRetCallback(107, pluginInfo, pluginInfo.seqID);

        } catch (JSONException e) {
            MSDKLog.e( "QQ makeLoginWakeupRet json op error : " + e.getMessage());
        }

    }

    /**
     * These match LABEL_QQ_FRIEND and LABEL_QQ_LOGIN in QQAgent.
     */
    public static final int QQ_FRIEND_CALLBACK= 2;

    public static final int QQ_LOGIN_CALLBACK= 1;


    //处理QQ小程序的回调
    public static void handleIntentMiniApp(Intent intent) {

        MSDKLog.d("did handelIntentMiniApp");
        try {
            if (null == intent) {
                MSDKLog.d("handelIntentMiniApp intent is NULL");
                return;
            }

            // Gives the SDK's Global a context when it has none, taken from the platform
            // activity's application context. An exception here, such as from a null activity,
            // lands in the catch below and is only logged.
            if (Global.getContext() == null && MSDKPlatform.getActivity().getApplicationContext() != null) {
                Global.setContext(MSDKPlatform.getActivity().getApplicationContext());
            }

            Map<String, String> qqparams = Tencent.parseMiniParameters(intent);

            MSDKLog.d("parseMiniParameters return:" + qqparams.toString());
            // With no mini-app parameters nothing is sent; otherwise the whole map becomes a JSON
            // string under game_data, next to channel QQ.
            if (!qqparams.isEmpty()) {
                JSONObject objParams = new JSONObject(qqparams);
                /* 游戏侧参数 */
                JSONObject jsonObjectParameter = new JSONObject();
                jsonObjectParameter.put("game_data", objParams.toString());
                jsonObjectParameter.put("channel", "QQ");
                MSDKLog.d("extraJson" + jsonObjectParameter.toString());

                int QQ_minichannel_refer_id = 107;
                MSDKLoginPluginInfo pluginInfo = new MSDKLoginPluginInfo();
                pluginInfo.seqID = IT.createSequenceId();
                pluginInfo.channel = "QQ";
                pluginInfo.channelID = 2;
                pluginInfo.extraJson = jsonObjectParameter.toString();
                IT.onPluginRetCallback(QQ_minichannel_refer_id, pluginInfo, pluginInfo.seqID);
            } else {
                MSDKLog.d("parseMiniParameters return empty");
            }
        } catch (Exception e) {
            MSDKLog.d(e.getMessage());
        }
    }
}
