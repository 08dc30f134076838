/*
 * Carries friend requests from the MSDK friend interface to the QQ open SDK: plain messages, QQ
 * shares, QZone shares and add-friend. sendMessage and share filter the request type, then
 * sendToQQ or shareToQQ check the activity and QQ install, fill an SDK Bundle for that type and
 * pass it to sendMessageToQQ. The image types first go through dealImgToshare, which swaps web
 * image URLs for saved local files and continues asynchronously. sendMessageToQQ sets the openID,
 * registers the activity-result handler and makes the SDK call on the UI thread. SDK replies come
 * back through QQFriendListener or straight through IT.onPluginRetCallback. The static SDK
 * instance is shared by every object, and mQQFriendListener is shared between the UI runnable and
 * the result handler.
 */
package com.tencent.gcloud.msdk.friend;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Patterns;

import com.tencent.gcloud.msdk.QQAgent;
import com.tencent.gcloud.msdk.QQLifeCycleObserver;
import com.tencent.gcloud.msdk.api.MSDKPlatform;
import com.tencent.gcloud.msdk.api.MSDKRet;
import com.tencent.gcloud.msdk.api.friend.MSDKFriendReqInfo;
import com.tencent.gcloud.msdk.api.friend.MSDKFriendRet;
import com.tencent.gcloud.msdk.api.sensitive.MSDKSensitive;
import com.tencent.gcloud.msdk.api.sensitive.MSDKSensitiveInterface;
import com.tencent.gcloud.msdk.api.tools.MSDKTools;
import com.tencent.gcloud.msdk.core.MSDKInnerCallback;
import com.tencent.gcloud.msdk.core.friend.IFriend;
import com.tencent.gcloud.msdk.core.interfaces.IActivityEventHandler;
import com.tencent.gcloud.msdk.tools.IT;
import com.tencent.gcloud.msdk.tools.MSDKLog;
import com.tencent.tauth.Tencent;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The friend side and the sensitive-info side share one SDK. The constructor subscribes the object
 * as an MSDKSensitive observer, so later changes to collection permission or device model reach
 * Tencent.setIsPermissionGranted through the two overrides near the end.
 */
public class QQFriend implements IFriend, MSDKSensitiveInterface {
    /**
     * Type tag on every IT.reportLog call in this class; the JSON payload tells which SDK method
     * ran.
     */
    private final String MSDK_QQ_FRIEND_REPORT_TYPE = "QQFriend";

    /**
     * sendType values for sendMessageToQQ: 1 is the QQ path (shareToQQ, callCommonChannelApi or
     * startMiniApp, chosen by req_type), 2 is shareToQzone, 3 is publishToQzone.
     */
    private final static int TYPE_SHARE_TO_QQ      = 1;
    private final static int TYPE_SHARE_TO_QZONE   = 2;
    private final static int TYPE_PUBLISH_TO_QZONE = 3;
    /**
     * Static, so it is shared by every QQFriend and created at most once, by the first constructor
     * that sees an activity. sendMessageToQQ calls it without a null check, so a construction with
     * a live activity must come before any send or share.
     */
    private static Tencent mTencent;
    /**
     * Application context taken from the activity at construction. It is used for the app name in
     * bundles and as the place where downloaded share images are saved.
     */
    private Context mCurCtx = null;

    /**
     * Listener of the most recent send. It is written inside the UI runnable and read when the
     * activity result arrives, so a second send before the first result replaces the one the
     * result is delivered to.
     */
    private QQFriendListener mQQFriendListener = null;

    /**
     * These keys are looked up inside the caller's info.extraJson string, not in a Bundle.
     */
    public static final String EXTRA_KEY_TAIL_SCENE = "tail_scene";
    public static final String EXTRA_KEY_GAME_DATA = "game_data";
    public static final String MSDK_QQ_GAME_TAG = "game_tag_name";
    public static final String MSDK_QQ_MESSAGE_EXT = "game_message_ext";
    public static final String EXTRA_KEY_SERVICEID= "serviceID";
    public static final String EXTRA_KEY_EXTRAJSON = "extraJson";
    public static final String EXTRA_KEY_MINI_APPID = "mini_appid";
    public static final String EXTRA_KEY_MINI_PATH = "mini_path";
    public static final String EXTRA_KEY_MINI_PROGRAM_TYPE = "mini_program_type";
    /**
     * Query parameter name under which the extraJson game_data value is added to a link.
     */
    public static final String PARAMETER_KEY_GAME_DATA = "gamedata";

    public String fileProviderName = ".QQSDKFileProvider";

    /**
     * Pushes the current collection permission and device info into the static SDK state before
     * the SDK instance is created, then subscribes for later changes.
     */
    public QQFriend(final String logSeqID) {
        MSDKLog.d("[ " + logSeqID + " ] QQFriend init");
        QQAgent.setQQSdkLog();

        // 开启敏感信息权限
        setCouldCollectSensitiveInfo(MSDKSensitive.getCouldCollectSensitiveInfo());
        // 添加设备敏感信息
        setSensitiveInfo(MSDKSensitive.getSensitiveInfo());
        // 注册回调
        MSDKSensitive.RegistSensitiveObserver(this);

        // Stays null when no activity is registered. In that case the creation block below only
        // logs, and image saving has no context.
        mCurCtx = MSDKPlatform.getActivity() != null ? MSDKPlatform.getActivity().getApplicationContext() : null;

        // Later constructions reuse the existing instance even if their own context differs,
        // because the field is static.
        if (mTencent == null) {
            MSDKLog.d("[ " + logSeqID + " ] QQFriend initialize, cur activity = " + MSDKPlatform.getActivity());
            if (MSDKPlatform.getActivity() != null) {
                // The FileProvider authority is the IT.getAppName result followed by a fixed
                // suffix. The SDK needs it to build shareable file URIs.
                String qqSdkProviderAuthorities = IT.getAppName(mCurCtx) + ".QQSDKFileprovider";
                MSDKLog.d("qqSdkProviderAuthorities = " + qqSdkProviderAuthorities);
                mTencent = Tencent.createInstance(QQAgent.getQQAppId(mCurCtx),
                        mCurCtx,
                        qqSdkProviderAuthorities);
            } else {
                MSDKLog.e("[ " + logSeqID + " ] current context is null, Must execute MSDKPlatform.initialize() first !!!");
            }
        }
    }

    private void dealImgToshare(final MSDKFriendReqInfo info, final String logSeqID, final int methodID, final MSDKInnerCallback<ArrayList<String>> callback) {
        MSDKLog.d("[ " + logSeqID + " ] shareNetWorkImg, methodID : " + methodID + ", info : " + info.toString());

        if (IT.isEmpty(info.imagePath)) {
            MSDKLog.e("[ " + logSeqID + " ] shareNetWorkImg, info.imagePath is null");
            callback.onNotify(null);
            return;
        }
        String[] queryUrls = info.imagePath.split(",");

        final ArrayList<String> results = new ArrayList<>();
        // results starts as a copy of every entry, so local paths pass through untouched and only
        // URL entries are overwritten later.
        Collections.addAll(results, queryUrls);
        final ArrayList<String> filterImageUrls = new ArrayList<>();
        // 过滤图片集群
        for (String queryUrl : queryUrls) {
            // Only entries that fully match Patterns.WEB_URL are downloaded. Anything else is
            // taken as a local file path as it is.
            if (Patterns.WEB_URL.matcher(queryUrl).matches()) {
                filterImageUrls.add(queryUrl);
            }
        }
        // With no URLs the callback fires synchronously, before this method returns.
        if (filterImageUrls.size() == 0) {
            MSDKLog.d("[ " + logSeqID + " ] all is local image");
            callback.onNotify(results);
            return;
        }

        String[] strImageUrls = filterImageUrls.toArray(new String[0]);
        // The map keys are the queried URLs, which is what lets the loop below find their
        // positions in results.
        IT.queryBitmap(new MSDKInnerCallback<HashMap<String, Bitmap>>() {
            @Override
            public void onResult(MSDKRet result) {
                MSDKLog.d("[ " + logSeqID + " ] queryBitmap onResult");
                // Stamps the caller's methodID on IT's result so the error is reported against
                // send or share, not against the image query.
                result.methodNameID = methodID;
                callback.onResult(result);
            }

            @Override
            public void onNotify(HashMap<String, Bitmap> result) {
                // An empty map means no image could be fetched. The request ends with code 11 and
                // third code -1, and nothing is sent.
                if (IT.isEmpty(result)) {
                    MSDKLog.e("[ " + logSeqID + " ] failed to deal image : " + info.imagePath);
                    callback.onResult(new MSDKRet(methodID, 11, -1, "fail to deal image"));
                    return;
                }

                // One null or recycled bitmap aborts the whole request, even if other images
                // already succeeded.
                for (String key : result.keySet()) {
                    if (result.get(key) == null || result.get(key).isRecycled()) {
                        MSDKLog.e("[ " + logSeqID + " ] image is null or recycled");
                        callback.onResult(new MSDKRet(methodID, 11, -1, "image is null or recycled"));
                        return;
                    }

                    File res = IT.saveBitmapToLocal(mCurCtx, result.get(key), "QQShareImage", "share", 80);
                    // Replaces every position holding this URL, so a URL listed twice maps both
                    // times to the same saved file.
                    for (int i = 0; i < results.size(); i++) {
                        if (key.equals(results.get(i))) {
                            results.set(i, res.getAbsolutePath());
                        }
                    }
                    // 解除结束之后删除文件
                    res.deleteOnExit();
                }

                MSDKLog.d("[ " + logSeqID + " ] image deal success");
                callback.onNotify(results);
            }
        }, strImageUrls);
    }

    private void sendMessageToQQ(final int sendType, final Bundle paras, final int observerId, final String logSeqID, final int methodID) {
        MSDKLog.d("[ " + logSeqID + " ] sendMessageToQQ with args sendType : " +
                sendType + ", paras : " + paras.toString() + ", observerId : " + observerId);

        // With no QQ login openID, an empty one is set, so an openID left from an earlier login is
        // not carried into this share.
        String openID = MSDKTools.getLoginChannelOpenID("QQ");
        if (IT.isNonEmpty(openID)) {
            mTencent.setOpenId(openID);
            MSDKLog.d("[ " + logSeqID + " ] sendMessageToQQ, set QQ openID");
        } else {
            openID = "";
            mTencent.setOpenId(openID);
            MSDKLog.d("[ " + logSeqID + " ] clear QQ sdk openID");
        }

        final Activity activity = MSDKPlatform.getActivityCur();
        if (activity == null) {
            MSDKLog.e("[ " + logSeqID + " ] sendMessageToQQ, current activity is null");
            // Code 17 with detail 17 is the no-activity result used throughout this class.
            MSDKRet ret = new MSDKRet(methodID, 17, 17, "current activity is null");
            IT.onPluginRetCallback(observerId, ret, logSeqID);
            return;
        }

        // Order matters here. The result handler and the listener must both be in place before the
        // runnable launches QQ, because the later activity result reads the listener field, which
        // the runnable sets just before it launches QQ.
        setQQFriendCallback(logSeqID);
        // The listener holds methodID and observerId, so the SDK's later reply reaches the
        // observer that started this request.
        final QQFriendListener listener = new QQFriendListener(2, logSeqID, methodID, observerId);
        // The SDK call happens on the UI thread, after this method has returned. Exceptions thrown
        // there do not reach the callers' catch blocks.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mQQFriendListener = listener;
                switch (sendType) {
                    case TYPE_SHARE_TO_QZONE:
                        MSDKLog.d("[ " + logSeqID + " ] mTencent.shareToQzone, paras : " + paras.toString());
                        mTencent.shareToQzone(activity, paras, listener);
                        IT.reportLog(MSDK_QQ_FRIEND_REPORT_TYPE, logSeqID, "{\"method\":\"shareToQzone\"}");
                        break;
                    case TYPE_SHARE_TO_QQ:
                        MSDKLog.d("[ " + logSeqID + " ] mTencent.shareToQQ, paras : " + paras.toString());
                        // req_type was filled in by sendToQQ. 10016 and 10007 take their own SDK
                        // entry points, and every other value (1, 2, 5, 7) goes to shareToQQ.
                        int reqType = paras.getInt("req_type");
                        if (reqType == 10016) {
                            // This branch passes MSDKPlatform.getActivity(), not the
                            // getActivityCur() activity used by the other calls.
                            mTencent.callCommonChannelApi(MSDKPlatform.getActivity(), paras, listener);
                        } else if (reqType == 10007) {
                            // startMiniApp takes no listener, so its return code is reported
                            // directly on this path.
                            int result = mTencent.startMiniApp(activity,paras.getString("mini_program_appid"), paras.getString("mini_program_path"), paras.getString("mini_program_type"));
                            MSDKLog.d("[ " +logSeqID +" ]mTencent.launchQQMiniApp, the result code is: "+ result);
                            // A return of 0 is reported as success. Any other value becomes code
                            // -1 with the SDK's number as the detail code, e.g. 3 gives
                            // MSDKRet(methodID, -1, 3, ...).
                            IT.onPluginRetCallback(observerId, result == 0 ? new MSDKRet(methodID, 0)
                                    : new MSDKRet(methodID, -1, result, "startMiniApp failed"), logSeqID);
                        } else {
                            mTencent.shareToQQ(activity, paras, listener);
                        }
                        // Logged as shareToQQ for all three sub-branches, including the
                        // common-channel and mini-app launches.
                        IT.reportLog(MSDK_QQ_FRIEND_REPORT_TYPE, logSeqID, "{\"method\":\"shareToQQ\"}");
                        break;
                    case TYPE_PUBLISH_TO_QZONE:
                        MSDKLog.d("[ " + logSeqID + " ] mTencent.publishToQzone, paras : " + paras.toString());
                        mTencent.publishToQzone(activity, paras, listener);
                        IT.reportLog(MSDK_QQ_FRIEND_REPORT_TYPE, logSeqID, "{\"method\":\"publishToQzone\"}");
                        break;
                }
            }
        });
    }

    /**
     * Used by sendMessage with methodID 212. The checks run in a fixed order: activity (17), QQ
     * installed (15), then per-type input checks (11). Most types end in the shared req_type put
     * and send at the bottom; the image type leaves early and sends from its callback.
     */
    private void sendToQQ(final MSDKFriendReqInfo info, final String logSeqID, final int observerId, final int methodID) {
        MSDKLog.d("[ " + logSeqID + " ] sendToQQ with args reqInfo : " + info.toString() + ", observerId : " + observerId + ", methodID : " + methodID);
        final Activity activity = MSDKPlatform.getActivity();
        if (activity == null) {
            MSDKLog.e("[ " + logSeqID + " ] sendMessageToQQ, current activity is null");
            MSDKRet ret = new MSDKRet(methodID, 17, 17, "current activity is null");
            IT.onPluginRetCallback(observerId, ret, logSeqID);
            return;
        }

        // 发送至 QQ，需要 QQ 或 TIM 已安装
        if (!QQAgent.isQQorTimInstalled(activity, mTencent)) {
            MSDKLog.e("[ " + logSeqID + " ] sendMessageToQQ, need QQ or Tim App install");
            MSDKRet ret = new MSDKRet(methodID, 15, 15, "need QQ or Tim App install");
            IT.onPluginRetCallback(observerId, ret, logSeqID);
            return;
        }

        try {
            final Bundle params = new Bundle();
            params.putString("title", info.title);
            params.putString("summary", info.desc);
            // cflag 2 is set for every message type, before the type branches.
            params.putInt("cflag", 2);
            // -1 would only be sent for a type no branch handles; sendMessage only lets handled
            // types through.
            int reqType = -1;

            // Invite (10003) and link (10001) share one bundle layout and both use req_type 1.
            if (10003 == info.type
                    || 10001 == info.type) { // 链接
                MSDKLog.d("[ " + logSeqID + " ] sendToQQ, type : " + info.type + ", send Invite or Link to QQ");
                // game_data from extraJson is added to the link by IT.addQueryParameter under the
                // name gamedata, so the receiver gets it back from the opened URL.
                String gameData = IT.getJsonString(info.extraJson, EXTRA_KEY_GAME_DATA);
                String linkUrl = IT.addQueryParameter(info.link, PARAMETER_KEY_GAME_DATA, gameData);
                params.putString("targetUrl", linkUrl);

                String msgExt = IT.getJsonString(info.extraJson, MSDK_QQ_MESSAGE_EXT);
                String tagName = IT.getJsonString(info.extraJson, MSDK_QQ_GAME_TAG);
                MSDKLog.d("game tag is:" + tagName + "messageExt is:" + msgExt);
                params.putString("game_tag_name", tagName);
                params.putString("game_message_ext", msgExt);

                // thumbPath goes into imageUrl unchanged, whether it is a web URL or a local path;
                // both branches store the same value.
                if (IT.isNonEmpty(info.thumbPath)) {
                    MSDKLog.d("[ " + logSeqID + " ] send Invite or Link to QQ with thumbPath : " + info.thumbPath);
                    if (!info.thumbPath.startsWith("http://") && !info.thumbPath.startsWith("https://")) {
                        params.putString("imageUrl", info.thumbPath);
                    } else {
                        params.putString("imageUrl", info.thumbPath);
                    }
                }
                reqType = 1;

            }
            else if (10002 == info.type) { // 图片
                // Image messages set req_type 5 here, because this branch returns before the
                // common req_type put further down.
                MSDKLog.d("[ " + logSeqID + " ] sendToQQ, type : " + info.type + ", send Img to QQ");
                params.putString("appName", IT.getAppName(mCurCtx));
                params.putInt("req_type", 5);
                String msgExt = IT.getJsonString(info.extraJson, MSDK_QQ_MESSAGE_EXT);
                String tagName = IT.getJsonString(info.extraJson, MSDK_QQ_GAME_TAG);
                MSDKLog.d("game tag is:" + tagName + " messageExt is:" + msgExt);
                params.putString("game_tag_name", tagName);
                params.putString("game_message_ext", msgExt);
                dealImgToshare(info, logSeqID, methodID, new MSDKInnerCallback<ArrayList<String>>() {
                    @Override
                    public void onResult(MSDKRet result) {
                        MSDKLog.e("[ " + logSeqID + " ] dealImgToshare onResult, result : " + result.toString());
                        IT.onPluginRetCallback(observerId, result, logSeqID);
                    }

                    @Override
                    public void onNotify(ArrayList<String> result) {
                        MSDKLog.d("[ " + logSeqID + " ] dealImgToshare onNotify, result : " + result);

                        // Only the first path is sent, so extra comma-separated images are still
                        // fetched but not shared. A null or empty list sends an empty
                        // imageLocalUrl instead of failing.
                        info.imagePath = IT.isEmpty(result) ? "" : result.get(0);
                        params.putString("imageLocalUrl", info.imagePath);

                        sendMessageToQQ(TYPE_SHARE_TO_QQ, params, observerId, logSeqID, methodID);
                    }
                });
                // Skips the common tail; the send happens inside the callback above once images
                // are ready.
                return;
            }
            else if (10004 == info.type) { // 音乐
                // Music takes its cover from imagePath, not thumbPath, and its audio from
                // mediaPath, and uses req_type 2.
                MSDKLog.d("[ " + logSeqID + " ] sendToQQ, type : " + info.type + ", send music to QQ");
                params.putString("audio_url", info.mediaPath);
                params.putString("targetUrl", info.link);
                params.putString("appName", IT.getAppName(mCurCtx));
                if (IT.isNonEmpty(info.imagePath)) {
                    MSDKLog.d("[ " + logSeqID + " ] send music to QQ with imagePath : " + info.imagePath);
                    if (!info.imagePath.startsWith("http://") && !info.imagePath.startsWith("https://")) {
                        params.putString("imageUrl", info.imagePath);
                    } else {
                        params.putString("imageUrl", info.imagePath);
                    }
                }
                reqType = 2;
            }
            else if (10008 == info.type) { // ark
                MSDKLog.d("[ " + logSeqID + " ] sendToQQ, type : " + info.type + ", send ark to QQ");
                params.putString("targetUrl", info.link);
                String msgExt = IT.getJsonString(info.extraJson, MSDK_QQ_MESSAGE_EXT);
                String tagName = IT.getJsonString(info.extraJson, MSDK_QQ_GAME_TAG);
                MSDKLog.d("game tag is:" + tagName + "messageExt is:" + msgExt);
                params.putString("game_tag_name", tagName);
                params.putString("game_message_ext", msgExt);
                if (IT.isNonEmpty(info.imagePath)) {
                    MSDKLog.d("[ " + logSeqID + " ] send ark to QQ with imagePath : " + info.imagePath);
                    if (!info.imagePath.startsWith("http://") && !info.imagePath.startsWith("https://")) {
                        params.putString("imageUrl", info.imagePath);
                    } else {
                        params.putString("imageUrl", info.imagePath);
                    }
                }
                // The whole extraJson string is passed as ark info, including the game tag and
                // message-ext keys already copied out of it.
                params.putString("share_to_qq_ark_info", info.extraJson);
                params.putString("appName", IT.getAppName(mCurCtx));
                reqType = 1;
            }
            else if (10006 == info.type) { // 小程序
                MSDKLog.d("[ " + logSeqID + " ] sendToQQ, type : " + info.type + ", send miniProgram to qq");
                // 获取json中的miniid minipath
                String miniAppid = IT.getJsonString(info.extraJson, EXTRA_KEY_MINI_APPID);
                String miniPath = IT.getJsonString(info.extraJson, EXTRA_KEY_MINI_PATH);

                // String.isEmpty throws on null, so a null link or JSON value leads to the catch
                // below and code 11 with third code -1 and the exception message, not to this
                // branch.
                if (miniAppid.isEmpty() || miniPath.isEmpty() || info.link.isEmpty()) {
                    MSDKLog.e("[ " + logSeqID + " ] miniappid or minipath or link is empth miniAppid is"+ miniAppid+"miniPath is:"+miniPath + "link is:" + info.link);
                    IT.onPluginRetCallback(observerId, new MSDKRet(methodID,
                            11,
                            -1,
                            "miniAppid or miniPath or  miniWebpageurl empth"), logSeqID);
                    return;
                }
                params.putString("targetUrl", info.link);
                if (IT.isNonEmpty(info.thumbPath)) {
                    MSDKLog.d("[ " + logSeqID + " ] send miniProgram to QQ with imagePath : " + info.thumbPath);
                    if (!info.thumbPath.startsWith("http://") && !info.thumbPath.startsWith("https://")) {
                        params.putString("imageUrl", info.thumbPath);
                    } else {
                        params.putString("imageUrl", info.thumbPath);
                    }
                }
                params.putString("mini_program_appid", miniAppid);
                params.putString("mini_program_path", miniPath);

                // Sent as a plain decimal string, e.g. 2 becomes "2". The launch branch (10007)
                // maps the same number to a name instead.
                int miniProgramType = IT.getJsonInt(info.extraJson, EXTRA_KEY_MINI_PROGRAM_TYPE);
                params.putString("mini_program_type", Integer.toString(miniProgramType));
                MSDKLog.d("[ " + logSeqID + " ] miniAppid is" + miniAppid + " miniPath is:" + miniPath + " link is:" + info.link + " mini program type string:" + Integer.toString(miniProgramType));

                reqType = 7;
            }
            else if (10016 == info.type){ //迷你世界
                MSDKLog.d("[ " + logSeqID + " ] sendToQQ, type : " + info.type + ", send miniWorld to qq");
                String serviceID = IT.getJsonString(info.extraJson, EXTRA_KEY_SERVICEID);
                String extraJson = IT.getJsonString(info.extraJson, EXTRA_KEY_EXTRAJSON);
                MSDKLog.d("[ " + logSeqID + " ] sendToQQ, serviceID: " + serviceID + ", extraJson: " + extraJson);
                // Both values must be non-empty. The request fails with code 11 and third code -1
                // before any SDK call.
                if (IT.isEmpty(serviceID) || IT.isEmpty(extraJson)) {
                    MSDKLog.e("[ " + logSeqID + "] serviceID and extraJson must both not empty!");
                    IT.onPluginRetCallback(observerId, new MSDKRet(methodID,
                            11,
                            -1,
                            "serviceID or extraJson is empty"), logSeqID);
                    return;
                }
                // A non-numeric serviceID throws NumberFormatException, which the catch below
                // reports as code 11 with third code -1.
                params.putInt("src_id", Integer.parseInt(serviceID));
                params.putString("opensdk_ext_data", extraJson);
                // req_type stays 10016, which sendMessageToQQ routes to callCommonChannelApi
                // rather than shareToQQ.
                reqType = info.type;
            }
            else if (10007 == info.type) { // 拉起小程序
                MSDKLog.d("[ " + logSeqID + " ] sendToQQ, type : " + info.type + ", launch miniApp in QQ");
                // 获取json中的miniid minipath
                String miniAppid = IT.getJsonString(info.extraJson, EXTRA_KEY_MINI_APPID);
                String miniPath = IT.getJsonString(info.extraJson, EXTRA_KEY_MINI_PATH);
                // Unlike the share branch, the link is not required here, since the mini app is
                // launched directly.
                if (IT.isEmpty(miniAppid) || IT.isEmpty(miniPath)) {
                    MSDKLog.e("[ " + logSeqID + " ] miniAppid or miniPath is empty, the info.extraJson is " + info.extraJson);
                    IT.onPluginRetCallback(observerId, new MSDKRet(methodID,
                            11,
                            -1,
                            "miniAppid or miniPath is empty"), logSeqID);
                    return;
                }
                params.putString("mini_program_appid", miniAppid);
                params.putString("mini_program_path", miniPath);
                //miniProgramType 1:开发版，2:体验版, 其他为正式版
                int miniProgramType = IT.getJsonInt(info.extraJson, EXTRA_KEY_MINI_PROGRAM_TYPE);
                // Any type number other than 1 or 2, e.g. 0, sends "release".
                String typeString = "release";
                switch (miniProgramType) {
                    case 1:
                        typeString = "develop";
                        break;
                    case 2:
                        typeString = "trial";
                        break;
                    default:
                        break;
                }
                params.putString("mini_program_type", typeString);
                MSDKLog.d("[ " + logSeqID + " ] miniAppid is: " + miniAppid + ",miniPath is: " + miniPath + "miniProgram type is: " +miniProgramType);
                // req_type 10007 makes sendMessageToQQ call startMiniApp and report its return
                // code directly, without waiting for an activity result.
                reqType = info.type;
            }

            params.putInt("req_type", reqType);
            // Every QQ message goes through the QQ path (sendType 1); req_type alone picks the SDK
            // entry point.
            sendMessageToQQ(TYPE_SHARE_TO_QQ, params, observerId, logSeqID, methodID);
        } catch (Exception e) {
            // Only errors raised while building the bundle land here, reported as code 11.
            // Failures in the image callback or the UI runnable are reported on their own paths.
            MSDKLog.e("[ " + logSeqID + " ] QQ send unknown exception : " + e.getMessage());
            IT.onPluginRetCallback(observerId, new MSDKRet(methodID, 11, -1, e.getMessage()), logSeqID);
        }
    }

    /**
     * Registers the activity-result handler under key 2, replacing any earlier one. It removes
     * itself on request codes 10103, 10104 or 10114, so it forwards one QQ result and then
     * stays gone, and on destroy. Other request codes leave it in place.
     */
    private void setQQFriendCallback(final String logSeqID) {
        // Key 2 holds one handler at a time, so a new send replaces the previous one.
        QQLifeCycleObserver.mQQMessageQueue.put(2, new IActivityEventHandler() {
            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                MSDKLog.d("[ " + logSeqID + " ] onActivityResult, requestCode : " + requestCode + ", resultCode : " + resultCode);
                // Other request codes, e.g. a login result, are ignored and leave the handler
                // registered for the share's own result.
                if (requestCode == 10103
                        || requestCode == 10104
                        || requestCode == 10114) {
                    // Removed before forwarding, so each share result is forwarded once.
                    QQLifeCycleObserver.mQQMessageQueue.delete(2);
                    // mQQFriendListener is read when the result arrives, not when the handler was
                    // made, so it is the listener of the latest send.
                    Tencent.onActivityResultData(requestCode, resultCode, data, mQQFriendListener);
                }
            }

            @Override
            public void onDestroy() {
                MSDKLog.d("[ " + logSeqID + " ] onDestroy");
                // The handler stays registered through onDestroy while the SDK instance is null.
                if (mTencent != null) {
                    QQLifeCycleObserver.mQQMessageQueue.delete(2);
                }
            }
        });
    }

    /**
     * Used by share with methodID 211. Images are sent as a StringArrayList under imageUrl. The
     * final req_type decides the SDK call: 1 and 7 use shareToQzone, 3 and 4 use publishToQzone.
     */
    private void shareToQQ(final MSDKFriendReqInfo info, final String logSeqID, final int observerId, final int methodID) {
        MSDKLog.d("[ " + logSeqID + " ] shareToQQ with args reqInfo : " + info.toString()
                + ", observerId : " + observerId + ", methodID = " + methodID);

        final Activity activity = MSDKPlatform.getActivity();
        if (activity == null) {
            MSDKLog.e("[ " + logSeqID + " ] sendMessageToQQ, current activity is null");
            MSDKRet ret = new MSDKRet(methodID, 17, 17, "current activity is null");
            IT.onPluginRetCallback(observerId, ret, logSeqID);
            return;
        }

        // 发送至 QQ，需要 QQ 或 TIM 已安装
        if (!QQAgent.isQQorTimInstalled(activity, mTencent)) {
            MSDKLog.e("[ " + logSeqID + " ] sendMessageToQQ, need QQ or Tim App install");
            MSDKRet ret = new MSDKRet(methodID, 15, 15, "need QQ or Tim App install");
            IT.onPluginRetCallback(observerId, ret, logSeqID);
            return;
        }

        try {
            final Bundle params = new Bundle();
            params.putString("title", info.title);
            params.putString("summary", info.desc);

            int reqType = -1;
            ArrayList<String> imageUrlList = new ArrayList<>();

            if (10000 == info.type) {
                MSDKLog.d("[ " + logSeqID + " ] shareToQQ, type : " + info.type + ", share Text to QZone");
                // Text-only shares become req_type 3 and go out through publishToQzone.
                reqType = 3;
            }
            else if (10001 == info.type) { // 链接
                MSDKLog.d("[ " + logSeqID + " ] shareToQQ, type : " + info.type + ", share Link to QZone");
                String link = info.link;
                // A plain substring test on the raw JSON. The key text appearing anywhere in
                // extraJson, even inside a value, triggers the game_data lookup.
                if (info.extraJson != null && info.extraJson.contains(EXTRA_KEY_GAME_DATA)) {
                    String gameData = IT.getJsonString(info.extraJson, EXTRA_KEY_GAME_DATA);
                    link = IT.addQueryParameter(info.link, PARAMETER_KEY_GAME_DATA, gameData);
                }
                params.putString("targetUrl", link);
                if (IT.isNonEmpty(info.thumbPath)) {
                    MSDKLog.d("[ " + logSeqID + " ] share Link to QZone with thumbPath : " + info.thumbPath);
                    imageUrlList.add(info.thumbPath);
                }
                // Put even when empty, so the SDK always finds an image list for link shares.
                params.putStringArrayList("imageUrl", imageUrlList);
                reqType = 1;
            }
            else if (10002 == info.type) { // 图片
                MSDKLog.d("[ " + logSeqID + " ] shareToQQ, type : " + info.type + ", share Img to QZone");
                // Set here because this branch returns before the common req_type put below.
                params.putInt("req_type", 3);
                Bundle bundle = new Bundle();
                String gameData = IT.getJsonString(info.extraJson, EXTRA_KEY_GAME_DATA);
                // extMap always goes into the bundle but holds only the keys whose extraJson
                // values are non-empty, so it may be empty.
                if (!IT.isEmpty(gameData)) {
                    bundle.putString("hulian_call_back", gameData);
                }
                String tailScene = IT.getJsonString(info.extraJson, EXTRA_KEY_TAIL_SCENE);
                if (!IT.isEmpty(tailScene)) {
                    bundle.putString("hulian_extra_scene", tailScene);
                }
                params.putBundle("extMap", bundle);
                dealImgToshare(info, logSeqID, methodID, new MSDKInnerCallback<ArrayList<String>>() {
                    @Override
                    public void onResult(MSDKRet result) {
                        MSDKLog.e("[ " + logSeqID + " ] dealImgToshare onResult, result : " + result.toString());
                        IT.onPluginRetCallback(observerId, result, logSeqID);
                    }

                    @Override
                    public void onNotify(ArrayList<String> result) {
                        MSDKLog.d("[ " + logSeqID + " ] dealImgToshare onNotify, result : " + result);

                        // The image case rejects an empty list with code 11 and detail 11;
                        // sendToQQ sends an empty path instead.
                        if (IT.isEmpty(result)) {
                            MSDKLog.e("[ " + logSeqID + " ] dealImgToshare onNotify, result is null");
                            MSDKRet ret = new MSDKRet(methodID, 11, 11, "info.imagePath is null");
                            IT.onPluginRetCallback(observerId, ret, logSeqID);
                            return;
                        }

                        // All resolved images are shared, in input order, unlike sendToQQ, which
                        // keeps only the first.
                        params.putStringArrayList("imageUrl", result);
                        sendMessageToQQ(TYPE_PUBLISH_TO_QZONE, params, observerId, logSeqID, methodID);
                    }
                });
                return;
            }
            else if (10005 == info.type) { // 本地视频
                MSDKLog.d("[ " + logSeqID + " ] shareToQQ, type : " + info.type + ", share Video to QZone");
                // Local video takes its file from mediaPath and uses req_type 4, so it goes
                // through publishToQzone.
                params.putString("videoPath", info.mediaPath);
                reqType = 4;
            }
            else if (10003 == info.type) {
                MSDKLog.d("[ " + logSeqID + " ] shareToQQ, type : " + info.type + ", share Video to QZone");
                String gameData = IT.getJsonString(info.extraJson, EXTRA_KEY_GAME_DATA);
                String linkUrl = IT.addQueryParameter(info.link, PARAMETER_KEY_GAME_DATA, gameData);
                params.putString("targetUrl", linkUrl);

                String msgExt = IT.getJsonString(info.extraJson, MSDK_QQ_MESSAGE_EXT);
                String tagName = IT.getJsonString(info.extraJson, MSDK_QQ_GAME_TAG);
                MSDKLog.d("game tag is:" + tagName + "messageExt is:" + msgExt);
                params.putString("game_tag_name", tagName);
                params.putString("game_message_ext", msgExt);

                // imagePath wins over thumbPath; at most one cover image is added.
                if (IT.isNonEmpty(info.imagePath)) {
                    imageUrlList.add(info.imagePath);
                } else if (IT.isNonEmpty(info.thumbPath)) {
                    imageUrlList.add(info.thumbPath);
                }
                params.putStringArrayList("imageUrl", imageUrlList);
                reqType = 1;
            }
            else if (10006 == info.type) {
                MSDKLog.d("[ " + logSeqID + " ] shareToQQ, type : " + info.type + ", share miniProgram to QZone");

                // 获取json中的miniid minipath
                String miniAppid = IT.getJsonString(info.extraJson, EXTRA_KEY_MINI_APPID);
                String miniPath = IT.getJsonString(info.extraJson, EXTRA_KEY_MINI_PATH);

                // Same rule as the message branch: a null value or link throws and is reported by
                // the catch below.
                if (miniAppid.isEmpty() || miniPath.isEmpty() || info.link.isEmpty()) {
                    MSDKLog.e("[ " + logSeqID + " ] miniappid or minipath or link is empth miniAppid is"+ miniAppid+"miniPath is:"+miniPath + "link is:" + info.link);
                    IT.onPluginRetCallback(observerId, new MSDKRet(methodID,
                            11,
                            -1,
                            "miniAppid or miniPath or  miniWebpageurl empth"), logSeqID);
                    return;
                }

                //跳小程序的url
                params.putString("targetUrl", info.link);
                // 分享封面图片 imageUrl
                if (IT.isNonEmpty(info.thumbPath)) {
                    imageUrlList.add(info.thumbPath);
                }
                params.putStringArrayList("imageUrl", imageUrlList);
                params.putString("mini_program_appid", miniAppid);

                params.putString("mini_program_path", miniPath);

                int miniProgramType = IT.getJsonInt(info.extraJson, EXTRA_KEY_MINI_PROGRAM_TYPE);
                MSDKLog.d("[ " + logSeqID + " ] miniAppid is" + miniAppid + " miniPath is:" + miniPath + " link is:" + info.link + " mini program type is string:" + Integer.toString(miniProgramType));
                params.putString("mini_program_type", Integer.toString(miniProgramType));
                reqType = 7;
            }

            params.putInt("req_type", reqType);
            // Example: a link (1) or mini program (7) goes to shareToQzone, while text (3) or
            // video (4) goes to publishToQzone.
            if ( reqType == 1 || reqType == 7) {
                sendMessageToQQ(TYPE_SHARE_TO_QZONE, params, observerId, logSeqID, methodID);
            } else {
                sendMessageToQQ(TYPE_PUBLISH_TO_QZONE, params, observerId, logSeqID, methodID);
            }
        } catch (Exception e) {
            MSDKLog.e("[ " + logSeqID + " ] QQ share unknown exception : " + e.getMessage());
            // Share errors use code -1 with detail -1, while sendToQQ reports its errors as code
            // 11.
            MSDKRet ret = new MSDKRet(methodID, -1, -1, e.getMessage());
            IT.onPluginRetCallback(observerId, ret, logSeqID);
        }
    }

    /**
     * Every result uses methodID 214. The checks run in order: activity (17), QQ installed (15),
     * non-empty reqInfo.user (11), then the SDK instance (17).
     */
    @Override
    public void addFriend(MSDKFriendReqInfo reqInfo, String logSeqID, int observerId) {
        MSDKLog.d("[ " + logSeqID + " ] with args reqInfo : " + reqInfo.toString());

        final Activity activity = MSDKPlatform.getActivity();
        if (activity == null) {
            MSDKLog.e("[ " + logSeqID + " ] addFriend, current activity is null");
            MSDKRet ret = new MSDKRet(214, 17, 17, "current activity is null");
            IT.onPluginRetCallback(observerId, ret, logSeqID);
            return;
        }

        // 发送至 QQ，需要 QQ 或 TIM 已安装
        if (!QQAgent.isQQorTimInstalled(activity, mTencent)) {
            MSDKLog.e("[ " + logSeqID + " ] addFriend, need QQ or Tim App install");
            MSDKRet ret = new MSDKRet(214, 15, 15, "need QQ or Tim App install");
            IT.onPluginRetCallback(observerId, ret, logSeqID);
            return;
        }

        if (IT.isEmpty(reqInfo.user)) {
            MSDKLog.e("[ " + logSeqID + " ] addFriend, reqInfo.user is null");
            MSDKRet ret = new MSDKRet(214, 11, 11, "reqInfo.user is null");
            IT.onPluginRetCallback(observerId, ret, logSeqID);
            return;
        }

        if (mTencent == null) {
            MSDKLog.e("[ " + logSeqID + " ] addFriend, mTencent is null");
            MSDKRet ret = new MSDKRet(214, 17, 17, "mTencent is null");
            IT.onPluginRetCallback(observerId, ret, logSeqID);
            return;
        }

        // reqInfo.user becomes the friend's openID, title the friend label and desc the add
        // message.
        Bundle bundle = new Bundle();
        bundle.putString("fopen_id", reqInfo.user);
        bundle.putString("friend_label", reqInfo.title);
        bundle.putString("add_msg", reqInfo.desc);

        String openID = MSDKTools.getLoginChannelOpenID("QQ");
        if (IT.isNonEmpty(openID)) {
            mTencent.setOpenId(openID);
            MSDKLog.d("[ " + logSeqID + " ] addFriend, set QQ openID");
            // Only a real openID is reported; clearing it is logged locally only.
            IT.reportLog(MSDK_QQ_FRIEND_REPORT_TYPE, logSeqID, "{\"method\":\"setOpenId\"}");
        } else {
            openID = "";
            mTencent.setOpenId(openID);
            MSDKLog.d("[ " + logSeqID + " ] clear QQ sdk openID");
        }

        MSDKLog.d("[ " + logSeqID + " ] addFriend, Tencent makeFriend is start");
        // No activity-result handler is registered for makeFriend, so the user's response is never
        // seen here.
        mTencent.makeFriend(activity,bundle);
        // Success is reported as soon as makeFriend returns, before the user acts in QQ.
        IT.onPluginRetCallback(observerId, new MSDKRet(214, 0), logSeqID);
        IT.reportLog(MSDK_QQ_FRIEND_REPORT_TYPE, logSeqID, "{\"method\":\"addFriend\"}");
    }

    @Override
    public boolean isBackendSupported(int methodID, int type, String logSeqID) {
        // Only a send (212) of type 20003 is handled by the server; sendMessage itself does not
        // accept that type.
        if (methodID == 212
                && type == 20003) {
            MSDKLog.d("[ " + logSeqID + " ] isBackendSupported, methodID : " + methodID + ", type = " + type + ", invite silent support by server");
            return true;
        }

        // Friend queries also return false. The log line shows they are meant for the game server,
        // not this client.
        if (methodID == 213) {
            MSDKLog.d("[ " + logSeqID + " ] isBackendSupported, methodID : " + methodID + ", type : " + type + ", queryFriend support by Game server call MSDK server");
            return false;
        }

        MSDKLog.d("[ " + logSeqID + " ] isBackendSupported, methodID : " + methodID + ", type : " + type + ", support by client");
        // Everything else is handled on the client, e.g. (212, 10001) returns false.
        return false;
    }

    @Override
    public boolean needOpenid2Uid(int methodID, MSDKFriendReqInfo reqInfo, String logSeqID) {
        // Only add-friend (214) asks for the openID-to-uid mapping, matching the openID that
        // addFriend passes to the SDK.
        if (methodID == 214) {
            MSDKLog.d("[ " + logSeqID + " ] needOpenid2Uid, methodID : " + methodID + ", returns true");
            return true;
        }

        MSDKLog.d("[ " + logSeqID + " ] needOpenid2Uid, methodID : " + methodID + ", returns false");
        return false;
    }

    @Override
    public void queryFriends(String openID, int offset, int limit, boolean needStatusIcon, String logSeqID, final String msdkInfo) {
        MSDKLog.d("[ " + logSeqID + " ] QQ queryFriends support by sever not SDK");
        MSDKRet ret = null;
        try {
            // The parameters are not used. Every call reports code 7 with its message under
            // methodNameID 213.
            ret = new MSDKFriendRet(new JSONObject());
            ret.retCode = 7;
            ret.retMsg = IT.getRetMsg(7);
            ret.methodNameID = 213;
        } catch (JSONException err) {
            MSDKLog.e("[ " + logSeqID + " ] QQ queryFriends json exception, e = " + err.getMessage());
        }
        // Sent to the fixed observer 202, not a caller-supplied one. If building the JSON result
        // throws, ret is still null at this point.
        IT.onPluginRetCallback(202, ret, logSeqID);
    }

    @Override
    public void sendMessage(MSDKFriendReqInfo reqInfo, String logSeqID, int observerId) {
        MSDKLog.d("[ " + logSeqID + " ] QQ send with args reqInfo : " + reqInfo.toString() + " observerId :" + observerId);
        // The accepted types match the branches in sendToQQ. Types handled only by shareToQQ, such
        // as text (10000) or video (10005), end up here as unsupported.
        switch (reqInfo.type) {
            case 10001:
            case 10002:
            case 10003:
            case 10004:
            case 10006:
            case 10007:
            case 10008:
            case 10016:
                sendToQQ(reqInfo, logSeqID, observerId, 212);
                break;
            default:
                MSDKLog.e("[ " + logSeqID + " ] QQ send type : " + reqInfo.type + " is not support");
                // Unsupported types get code 7 under methodID 212 on the caller's observer.
                IT.onPluginRetCallback(observerId, new MSDKRet(212, 7), logSeqID);
                break;
        }
    }

    @Override
    public void sendToGameCenter(MSDKFriendReqInfo reqInfo, String logSeqID, int observerId) {
        MSDKLog.d("[ " + logSeqID + " ] QQ sendToGameCenter is not support");
        // Always reported to the fixed observer 201 with methodID 215 and code 7.
        IT.onPluginRetCallback(201, new MSDKRet(215, 7), logSeqID);
    }

    @Override
    public void share(MSDKFriendReqInfo reqInfo, String logSeqID, int observerId) {
        MSDKLog.d("[ " + logSeqID + " ] QQ share with args reqInfo : " + reqInfo.toString() + ", observerId : " + observerId);
        // Accepts exactly the types shareToQQ handles. Music (10004), ark (10008) and the mini-app
        // types are only available through sendMessage.
        switch (reqInfo.type) {
            case 10000:
            case 10001:
            case 10002:
            case 10003:
            case 10005:
            case 10006:
                shareToQQ(reqInfo, logSeqID, observerId, 211);
                break;
            default:
                MSDKLog.e("[ " + logSeqID + " ] QQ share type : " + reqInfo.type + " is not support");
                // Unsupported types get code 7 with detail 7 under methodID 211.
                IT.onPluginRetCallback(observerId, new MSDKRet(211, 7, 7, "share type is not support"), logSeqID);
                break;
        }
    }

    // <--START-用户资料保护-START-->

    /**
     * 设置SDK是否允许收集设备敏感信息
     * @param isEnable 是否允许收集设备敏感信息
     */
    @Override
    public void setCouldCollectSensitiveInfo(boolean isEnable) {
        MSDKLog.d("QQFriend setCouldCollectSensitiveInfo:" + isEnable);
        // When collection is allowed the SDK gets IT.getModel(); otherwise it gets "disable" in
        // place of a model.
        Tencent.setIsPermissionGranted(isEnable, isEnable ? IT.getModel() : "disable");
    }

    /**
     * 设置SDK额外设备信息
     * @param sensitiveInfo 需要设置的信息导入
     */
    @Override
    public void setSensitiveInfo(String sensitiveInfo) {
        MSDKLog.d("QQFriend setSensitiveInfo: " + sensitiveInfo);
        // Empty input returns early and leaves the model set by setCouldCollectSensitiveInfo in
        // place.
        if (!IT.isNonEmpty(sensitiveInfo)){
            MSDKLog.d("SensitiveInfo is empty!");
            return;
        }
        try {
            JSONObject json = new JSONObject(sensitiveInfo);
            // Only the Model key is used. JSON without it changes nothing, and malformed JSON is
            // logged and ignored.
            if (json.has("Model")) {
                String model = json.getString("Model");
                boolean couldCollect = MSDKSensitive.getCouldCollectSensitiveInfo();
                MSDKLog.d("couldCollect: " + couldCollect + ", Set Model to QQ: " + model);
                // Uses the global permission flag, not an argument. Example: with collection
                // allowed, {"Model":"X"} replaces IT.getModel() with X; with it off, the SDK still
                // receives "disable".
                Tencent.setIsPermissionGranted(couldCollect, couldCollect ? model : "disable");
            }
        } catch (JSONException e) {
            MSDKLog.e("QQFriend setSensitiveInfo error: " + e.getMessage());
        }
    }
    // <--END-用户资料保护-END-->

    public class QQFriendListener extends QQAgent.QQListener {

        /**
         * Built in sendMessageToQQ with the request's methodID and observer, so its reply goes
         * back to that caller.
         */
        public QQFriendListener (int type, String logSeqID, int methodID, int observerID) {
            super(type, logSeqID, methodID, observerID);
        }

        @Override
        public void doReceiveData(JSONObject jsonData){
            MSDKLog.d("[ " + seqID + " ] doReceiveData, jsonData : " + jsonData.toString());
            // Any data the SDK returns counts as success: code 0, detail 0, message onSuccess, and
            // the payload itself is only logged.
            IT.onPluginRetCallback(observerID, new MSDKRet(methodID, 0, 0, "onSuccess"), seqID);
        }
    }
}
