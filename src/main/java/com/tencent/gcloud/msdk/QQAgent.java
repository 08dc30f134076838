/*
 * Helpers around the QQ open SDK object: install checks, reading the app ID from config, turning
 * on SDK logging, and a listener base class that turns SDK callbacks into MSDK results. QQListener
 * keeps the label, sequence, method and observer IDs given when it is built. It sends every
 * cancel, error or malformed response to IT.onPluginRetCallback with that observer and sequence
 * ID. A well-formed JSON response goes instead to doReceiveData, which subclasses implement. The
 * createResult overloads fill in an empty open ID and message, and the label picks the result
 * type.
 */
package com.tencent.gcloud.msdk;

import android.app.Activity;
import android.content.Context;

import com.tencent.gcloud.msdk.api.MSDKRet;
import com.tencent.gcloud.msdk.api.login.MSDKLoginRet;
import com.tencent.gcloud.msdk.common.QQSdkTracer;
import com.tencent.gcloud.msdk.tools.IT;
import com.tencent.gcloud.msdk.tools.MSDKLog;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

/**
 * mobile qq agent
 */
public class QQAgent {

    public static final String DISABLE = "disable";

    /** QQ接口相关日志开关 */
    private static final String MSDK_QQ_DEBUG = "QQ";

    // native sdk渠道id
    public static final int MSDK_QQ_CHANNEL_ID = 0x02;

    // native sdk渠道名称
    public static final String MSDK_QQ_CHANNEL = "QQ";

    public static final String MSDK_QQ_MODEL_KEY = "Model";

    // qqsdk在androidmanifest文件中的provider名称
    public static final String MSDK_QQSDK_PROVIDER_NAME = ".QQSDKFileprovider";

    /** QQ授权相关的请求标志 */
    // qq登录授权
    public static final int LABEL_QQ_LOGIN = 0x01;

    // qq好友列表
    public static final int LABEL_QQ_FRIEND = 0x02;

    public static final String MSDK_QQ_APP_ID = "QQ_APP_ID";

    /**
     * qq回调监听接口，用来接收qq异步回调的信息
     */
    public abstract static class QQListener implements IUiListener {

        /**
         * Picks the result type in createResult; only LABEL_QQ_LOGIN or LABEL_QQ_FRIEND give a
         * login result.
         */
        int labelType;
        protected String seqID;
        protected int methodID;
        protected int observerID;

        public QQListener(int labelType, String seqID, int method, int observerID) {
            this.labelType = labelType;
            this.seqID = seqID;
            this.methodID = method;
            this.observerID = observerID;
        }

        public abstract void doReceiveData(JSONObject jsonObject);

        @Override
        public void onCancel() {
            MSDKLog.d("[ " + seqID + " ] onCancel");
            // A cancel is reported with ret 2 and error code -1.
            IT.onPluginRetCallback(observerID, QQAgent.createResult(methodID, labelType, 2, -1, "onCancel"), seqID);
        }

        @Override
        public void onComplete(Object o) {
            MSDKLog.d("[ " + seqID + " ] QQListener onComplete, response : " + o.toString() + ", observerId :" + observerID);
            JSONObject jsonObject = null;
            // Any response that is not a JSONObject, such as a JSONArray, is treated as an error
            // with ret 9999 and code 11.
            if (o instanceof JSONObject) {
                jsonObject = (JSONObject) o;
            }

            if (jsonObject != null) {
                doReceiveData(jsonObject);
            } else {

                MSDKLog.e("[ " + seqID + " ] QQ return response is not JSONObject type in onComplete");
                IT.onPluginRetCallback(
                        observerID,
                        createResult(methodID, labelType, 9999, 11, "QQ return response is not JSONObject type in onComplete"),
                        seqID);
            }

        }

        @Override
        public void onError(UiError uiError) {
            final String errMsg = "onError msg : " + uiError.errorMessage;
            MSDKLog.e("[ " + seqID + " ] onError, code : " + uiError.errorCode + ", msg : " + uiError.errorMessage + ", detail : " + uiError.errorDetail);
            IT.onPluginRetCallback(observerID, createResult(methodID, labelType, 9999, "QQ error occur", -1, errMsg), seqID);
        }

        @Override
        public void onWarning(int i) {
            // Warnings are only logged, and no result is sent.
            MSDKLog.d("[ " + seqID + " ] onWarning, return i : " + i);
        }
    }

    /**
     * 判断qq是否安装
     */
    public static boolean isQQInstalled(Activity activity, Tencent qqPlugin) {
        return qqPlugin.isQQInstalled(activity);
    }

    /**
     * 判断qq或tim是否安装
     */
    public static boolean isQQorTimInstalled(Activity activity, Tencent qqPlugin) {
        return qqPlugin.isSupportSSOLogin(activity);
    }

    /**
     * 获取qqappId,如果没有配置，会打印日志
     */
    public static String getQQAppId(Context activity) {

        // The ID comes from the MSDK config key QQ_APP_ID with an empty default; an empty value is
        // only logged and is still returned.
        String qqAppId = IT.getConfig(MSDK_QQ_APP_ID, "");

        MSDKLog.d("QQ appId = " + qqAppId);

        if (IT.isEmpty(qqAppId)) {
            MSDKLog.d("make sure 'QQ_APP_ID' have included in assets/MSDKConfig.ini");
        }

        return qqAppId;
    }



    /**
     * QQ SDK log
     */
    public static void setQQSdkLog() {
        boolean enableDebug = IT.getDebugConfig(QQAgent.MSDK_QQ_DEBUG, false);
        MSDKLog.d("QQ opensdk enableDebug: " + enableDebug);
        // When the QQ debug switch is off, the SDK logger is left as it was.
        if (enableDebug) {
            Tencent.setCustomLogger(new com.tencent.gcloud.msdk.common.QQSdkTracer());
        }
    }

    private static MSDKRet createResult(int method, int labelType, int ret, int errorCode) {
        return createResult(method, labelType, ret, errorCode, "");
    }

    private static MSDKRet createResult(int method, int labelType, int ret, int errorCode, String msg) {
        return createResult(method, labelType, ret, "", errorCode, msg);
    }

    private static MSDKRet createResult(int method, int labelType, int ret, String openId, int errorCode, String msg) {
        MSDKRet result;

        // Any other label gives a plain MSDKRet with ret 11, error -1 and a fixed message, and the
        // given ret, code and text are dropped; for example, labelType 3 from onCancel yields 11
        // rather than 2.
        if (labelType == LABEL_QQ_LOGIN || labelType == LABEL_QQ_FRIEND) {
            result = new MSDKLoginRet(method, ret, openId, errorCode, msg);

        } else
            result = new MSDKRet(method, 11, -1, "action is error, neither login nor friend");

        return result;
    }

}
