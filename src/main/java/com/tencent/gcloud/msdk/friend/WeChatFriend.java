/*
 * Routes share and message requests to the WeChat app through the WeChat open SDK, and answers
 * with an MSDKRet passed to IT.onPluginRetCallback. sendMessage and share reject the types they do
 * not handle, choose a WeChat scene and call processFriendRequest. That method checks the API
 * handle and that WeChat is installed, and registers a response handler through setWeChatCallback.
 * It then either starts a channel live request or loads images through IT.queryBitmap and hands
 * them to handleWXMessage on the UI thread. handleWXMessage builds a media object for each request
 * type, and most types end in makeWXRequest, which sends the request and records what to clean up
 * when WeChat responds. Query, add-friend and game-center calls are answered at once with code 7.
 */
package com.tencent.gcloud.msdk.friend;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Patterns;

import androidx.core.content.FileProvider;

import com.tencent.gcloud.msdk.WeChatAgentActivity;
import com.tencent.gcloud.msdk.api.MSDKPlatform;
import com.tencent.gcloud.msdk.api.MSDKRet;
import com.tencent.gcloud.msdk.api.friend.MSDKFriendReqInfo;
import com.tencent.gcloud.msdk.api.friend.MSDKFriendRet;
import com.tencent.gcloud.msdk.api.tools.MSDKTools;
import com.tencent.gcloud.msdk.api.webview.MSDKWebView;
import com.tencent.gcloud.msdk.core.MSDKInnerCallback;
import com.tencent.gcloud.msdk.core.friend.IFriend;
import com.tencent.gcloud.msdk.tools.FileUtils;
import com.tencent.gcloud.msdk.tools.IT;
import com.tencent.gcloud.msdk.tools.MSDKLog;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXChannelShareVideo;
import com.tencent.mm.opensdk.modelbiz.WXChannelStartLive;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXGameVideoFileObject;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXMusicObject;
import com.tencent.mm.opensdk.modelmsg.WXNativeGamePageObject;
import com.tencent.mm.opensdk.modelmsg.WXStateJumpMiniProgramInfo;
import com.tencent.mm.opensdk.modelmsg.WXStateJumpUrlInfo;
import com.tencent.mm.opensdk.modelmsg.WXStateSceneDataObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;

import org.json.JSONException;
import org.json.JSONObject;

public class WeChatFriend implements IFriend {
    /**
     * Copied from WeChatAgentActivity.mWXApi once, in the constructor, and never reassigned here.
     * It may be null, so processFriendRequest checks it before building any request; getFileUri,
     * handleWXMessage and makeWXRequest are reached only after that check has passed.
     */
    private IWXAPI                            mIWXApi                                   = null;
    /**
     * Limit passed to IT.imageCompress for thumbnails of every type, except a native game page
     * thumbnail taken from thumbPath.
     */
    private final int                         MSDK_WECHAT_THUMB_MAX_SIZE                = 64000;
    /**
     * 256 * 1024 = 262144. Used only for type 10017 when the thumbnail comes from thumbPath; a
     * thumbnail that falls back to imagePath still gets the 64000 limit.
     */
    private final int MSDK_WECHAT_THUMB_NATIVE_GAME_PAGE_MAX_SIZE = 256 * 1024;
    private final int                         MSDK_WECHAT_IMG_MAX_SIZE                    = 30000000;
    /**
     * Compared with mIWXApi.getWXAppSupportAPI() in case 10009. An installed WeChat that reports a
     * lower value gets code 16 instead of an open business view request.
     */
    private final int                         MSDK_WECHAT_OPEN_BUSINESS_VIEW_SDK_VERSION  = 0x25030200;
    /**
     * Compared with getWXAppSupportAPI() in getFileUri. At or above it, files are handed over as
     * FileProvider content URIs; below it, they are handed over as plain file paths.
     */
    private final int                         MSDK_WECHAT_FILE_PROVIDER_SUPPORT_VERSION   = 0x27000D00;
    /**
     * These three keys are read from extraJson in case 10009. Only business_type is required; if
     * it is missing or empty, the request ends with code 11.
     */
    private final String                      MSDK_WECHAT_BUSINESS_TYPE                   = "business_type";
    private final String                      MSDK_WECHAT_QUERY                           = "query";
    private final String                      MSDK_WECHAT_EXTINFO                         = "ext_info";
    /**
     * Appended to the host app's package name to form the FileProvider authority; for example,
     * package com.example.game gives com.example.game.wechat.fileprovider. If getUriForFile fails
     * for that authority, getFileUri falls back to the plain path.
     */
    private static final String               MSDK_WECHAT_FILE_PROVIDER                   = ".wechat.fileprovider";
    /**
     * File name in the MSDK folder that case 10010 overwrites with the shared bitmap, written as a
     * JPEG at quality 100.
     */
    private final String                      MSDK_WX_GAMELINE_PIC                        = "wxgameline.jpg";
    /**
     * Base URL of the page that case 10010 opens in MSDKWebView; appid and gameextra query
     * parameters are appended to it.
     */
    private final String MSDK_WX_GAMELINE_URL
        = "https://game.weixin.qq.com/cgi-bin/h5/static/circle/share_img.html";
    private final String                      WECHAT_PACKAGE_NAME                         = "com.tencent.mm";
    /**
     * Keys read from extraJson for the state cases. stateId and signature fill the state scene
     * object in 10013 and 10018; media_path and mini_program_type fill the mini program jump info
     * in 10018 only.
     */
    private static String STATE_ID = "stateId";
    private static String SIGNATURE = "signature";
    private static String PATH = "media_path";
    private static String MINI_PROGRAM_TYPE = "mini_program_type";
    /**
     * Folder name passed to IT.saveBitmapToLocal when a loaded bitmap is written to a file before
     * sending: case 10002 for network images, and cases 10013 and 10018.
     */
    private final String                      MSDK_FILE_PROVIDER_FOLDER_NAME              = "wxShareData";
    // for webview share >>>>
    private WXStateSceneDataObject            stateSceneDataObject                        = null;
    /**
     * Maps a request transaction to the URI of a bitmap saved for a network image share, and the
     * entry is removed when a response with that transaction arrives. Being static, it can be
     * reached from the handler that the static setWeChatCallback creates.
     */
    private static Map<String, String> shareDataToDelete = new HashMap<String, String>();

    public WeChatFriend(String seqId) {
        // The WeChat environment is set up with the platform activity first, and only then is the
        // API handle read from WeChatAgentActivity.mWXApi. The order matters because mIWXApi is
        // read only once, here.
        MSDKLog.d("[ " + seqId + " ] WeChat Friend initialize start ");
        // initial WeChat
        WeChatAgentActivity.initialWXEnv(MSDKPlatform.getActivity());
        mIWXApi = WeChatAgentActivity.mWXApi;
    }

    @Override
    public void queryFriends(String user, int start_idx, int query_num, boolean check_friend_playing_state,
                             String seqId, String extra_json) {
        MSDKLog.d("[ " + seqId + " ] queryFriends is backend interface, it should not execute here");
        // Answers at once with retCode 7, a message from IT.getRetMsg(7) and methodNameID 213,
        // passed with 202. If building the MSDKFriendRet throws JSONException, friendRet stays
        // null and null is passed on.
        MSDKFriendRet friendRet = null;
        try {
            friendRet = new MSDKFriendRet(new JSONObject());
            friendRet.retCode = 7;
            friendRet.retMsg = IT.getRetMsg(7);
            friendRet.methodNameID = 213;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        IT.onPluginRetCallback(202, friendRet, seqId);

    }

    @Override
    public void addFriend(MSDKFriendReqInfo reqInfo, String seqId, int methodID) {
        MSDKLog.d("[ " + seqId
                + " ] with args reqInfo = " + reqInfo.toString()
        );

        // Sends nothing to WeChat. It answers at once with methodNameID 214 and code 7, the same
        // code that sendMessage and share use for the types they reject.
        IT.onPluginRetCallback(methodID, new MSDKRet(
                214,
                7)
                , seqId);
    }

    @Override
    public void sendToGameCenter(MSDKFriendReqInfo reqInfo, String seqId, int methodID) {
        MSDKLog.d("[ " + seqId
                + " ] with args reqInfo = " + reqInfo.toString()
        );

        // Sends nothing to WeChat; it answers at once with methodNameID 215 and code 7.
        IT.onPluginRetCallback(methodID, new MSDKRet(
                215,
                7)
                , seqId);
    }

    @Override
    public boolean isBackendSupported(int snsType, int infoType, String seqId) {
        MSDKLog.d("[ " + seqId + " ] methodID : " + snsType +", type : " + infoType + ", isBackendSupport : false");

        // Returns false for every snsType and infoType pair; the arguments are only logged.
        return false;
    }

    @Override
    public boolean needOpenid2Uid(int methodID, MSDKFriendReqInfo reqInfo, String seqId) {
        MSDKLog.d("[ " + seqId
                + " ] methodID : " + methodID
                + ", user : " + reqInfo.user
                + ", type : " + reqInfo.type
        );

        // only for send message with a non-empty openid
        if (methodID == 212) {
            // Besides methodID 212 and a non-empty user, the type must be below 10007 or exactly
            // 10017. For example, type 10002 with a user set qualifies, while 10013 does not.
            if (!TextUtils.isEmpty(reqInfo.user)) {
                if (reqInfo.type < 10007 || reqInfo.type == 10017) {

                    // Defaults to true. It changes only when extraJson contains the substring
                    // isFriendInGame and parses as JSON with that boolean. So
                    // {"isFriendInGame":false} returns false, but a malformed string keeps true,
                    // because the parse error is only printed.
                    boolean isFriendInGame = true;
                    String jsonInfo = reqInfo.extraJson;
                    if (jsonInfo.contains("isFriendInGame")) {
                        try {
                            JSONObject json = new JSONObject(jsonInfo);
                            isFriendInGame = json.getBoolean("isFriendInGame");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    MSDKLog.d("needOpenid2Uid isFriendInGame = " + isFriendInGame);
                    return isFriendInGame;
                }
            }
        }

        return false;
    }

    @Override
    public void sendMessage(MSDKFriendReqInfo reqInfo, String seqId, int methodID) {
        MSDKLog.d("sendMessage start");

        // not supported send message types
        if ((reqInfo.type >= 20000 && reqInfo.type <= 20006) || reqInfo.type == 10011) {
            // Rejected types get methodNameID 212 and code 7 without touching WeChat. 10011 is
            // rejected here although share sends it, while 10003, 10006, 10007, 10009 and 10015
            // pass here although share rejects them; those five reach WeChat only through
            // sendMessage.
            IT.onPluginRetCallback(methodID, new MSDKRet(212
                    , 7), seqId);
            return;
        }

        // scene 0: session, scene 4: state
        int wxScene = 0;
        // Types 10013 and 10018 use scene 4 from either entry point. handleWXMessage later turns
        // scene 0 into 3 when a target user is given.
        if (reqInfo.type == 10013 || reqInfo.type == 10018) {
            wxScene = 4;
        }
        // methodNameID 212 travels with the request into every result built by
        // processFriendRequest, handleWXMessage and the response handler.
        processFriendRequest(methodID, wxScene, reqInfo, seqId, 212);
    }

    @Override
    public void share(MSDKFriendReqInfo reqInfo, String seqId, int methodID) {
        MSDKLog.d(" [ " + seqId + " ] share start");
        // not support share type
        if (reqInfo.type == 10006 ||
                reqInfo.type == 10003 ||
                reqInfo.type == 10007 ||
                reqInfo.type == 10009 ||
                reqInfo.type == 10015 ||
                (reqInfo.type >= 20000 && reqInfo.type <= 20006)) {
            // Rejected types are answered with methodNameID 211 and code 7, and no handler is
            // registered.
            IT.onPluginRetCallback(methodID, new MSDKRet(211, 7)
                    , seqId);
            return;
        }

        // scene 1: timeline, scene 4: state
        int wxScene = 1;
        // Every other accepted type posts to scene 1, and only 10013 and 10018 switch to scene 4,
        // so share never produces scene 0 or 3.
        if (reqInfo.type == 10013 || reqInfo.type == 10018) {
            wxScene = 4;
        }

        // 211 marks a share further down: case 10004 needs a thumbnail only under 211, and case
        // 10010 runs only under 211.
        processFriendRequest(methodID, wxScene, reqInfo, seqId, 211);
    }

    private void processFriendRequest(final int methodID, final int wxScene, final MSDKFriendReqInfo reqInfo,
            final String seqId, final int methodNameID) {
        MSDKLog.d("[ " + seqId + " ] processFriendRequest"
                + " with args reqInfo = " + reqInfo.toString()
        );

        // A null handle gets code 17 with third value 13 and the config hint. Nothing is
        // registered or sent.
        if (mIWXApi == null) {
            MSDKLog.e(
                    "make sure WECHAT_APP_ID have included in 'assets/MSDKConfig.ini'");
            IT.onPluginRetCallback(methodID, new MSDKRet(methodNameID,
                            17, 13, "make sure WECHAT_APP_ID have included in 'assets/MSDKConfig.ini'"
                    ), seqId
            );
            return;
        }

        // Checked before the handler is registered, so a missing app yields code 15 and leaves
        // whatever handler was registered earlier untouched.
        if (!mIWXApi.isWXAppInstalled()) {
            MSDKLog.e("[ " + seqId + " ] need to install wechat app");
            IT.onPluginRetCallback(methodID, new MSDKRet(
                    methodNameID, 15
                    ) , seqId
            );
            return;
        }

        try {
            // Registered before any request is sent, so WeChat's response finds a handler carrying
            // this methodID and methodNameID. It is registered even when a later check in
            // handleWXMessage fails and nothing is sent.
            setWeChatCallback(methodID, seqId, methodNameID);

            // Type 10015 skips image loading and sends a channel live request on the UI thread. It
            // arrives here only from sendMessage, because share rejects it.
            if (reqInfo.type == 10015) {
                // WeChat channel live: send the start live request
                MSDKPlatform.getActivityCur().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            WXChannelStartLive.Req wxChannelStartLiveReq = new WXChannelStartLive.Req();
                            // liveJsonInfo and openID are copied only when extraJson is non-empty
                            // and contains them. A parse error lands in the catch below and is
                            // reported with code -1.
                            if(IT.isNonEmpty(reqInfo.extraJson)) {
                                MSDKLog.d("[ " + seqId + " ] WeChatFriend, set WeChat info.extraJson : " +
                                        reqInfo.extraJson);
                                JSONObject json = new JSONObject(reqInfo.extraJson);
                                if (json.has("liveJsonInfo")) {
                                    wxChannelStartLiveReq.liveJsonInfo = json.getString("liveJsonInfo");
                                }
                                if (json.has("openID")) {
                                    wxChannelStartLiveReq.openId = json.getString("openID");
                                }
                                MSDKLog.d("[ " + seqId + " ] WeChatFriend, set WeChat Req.openID: " + wxChannelStartLiveReq.openId +
                                        ", liveJsonInfo: " + wxChannelStartLiveReq.liveJsonInfo);
                            }
                            // A false return from sendReq is reported as code 9999 with third
                            // value -1. A true return reports nothing here; the result comes later
                            // from the handler registered above.
                            if (mIWXApi.sendReq(wxChannelStartLiveReq)){
                                MSDKLog.d("[ " + seqId + " ] wechat sendReq success");
                                MSDKLog.d("[ " + seqId + " ] if wechat not pull up, please check signature and the package name");
                            } else {
                                IT.onPluginRetCallback(methodID, new MSDKRet(methodNameID,
                                        9999, -1, "please check signature and the package name"), seqId);
                                MSDKLog.e("[ " + seqId + " ] something wrong with wechat sendReq");
                            }
                        }catch (Exception e) {
                            MSDKLog.e("[ " + seqId + " ] unknown exception : " + e.getMessage());
                            IT.onPluginRetCallback(
                                    methodID, new MSDKRet(methodNameID, -1, -1, e.getMessage())
                                    , seqId);
                        }
                    }
                });
            } else {
                // common share
                final WXMediaMessage msg = new WXMediaMessage();
                // title and desc are set before the bitmaps load, so every media type built later
                // carries them; handleWXMessage fills in the rest.
                msg.title = reqInfo.title;
                msg.description = reqInfo.desc;
                // The callback given to IT.queryBitmap with imagePath and thumbPath has two exits.
                // onResult only stamps methodNameID on the returned MSDKRet and passes it on,
                // while onNotify carries the path-to-bitmap map into handleWXMessage.
                IT.queryBitmap(new MSDKInnerCallback<HashMap<String, Bitmap>>(seqId) {
                    @Override
                    public void onResult(MSDKRet ret) {
                        ret.methodNameID = methodNameID;
                        IT.onPluginRetCallback(methodID, ret, seqId);
                    }

                    @Override
                    public void onNotify(final HashMap<String, Bitmap> result) {
                        // handleWXMessage is posted to the UI thread, so it and the channel live
                        // branch both call sendReq from there.
                        MSDKPlatform.getActivityCur().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                handleWXMessage(methodID, wxScene, reqInfo, msg, result, seqId, methodNameID);
                            }
                        });
                    }
                }, reqInfo.imagePath, reqInfo.thumbPath);
            }
        } catch (Exception e) {
            // A failure thrown while registering the handler or starting either branch is reported
            // with code -1, third value -1 and the exception message.
            MSDKLog.d("[ " + seqId + " ] unknown exception : " + e.getMessage());
            IT.onPluginRetCallback(methodID, new MSDKRet(methodNameID, -1, -1, e.getMessage())
                    , seqId);
        }
    }

    private String getFileUri(File file, String seqId) {
        // A null or missing file yields an empty string. Some callers, such as case 10005, pass it
        // on as the media path without a further check.
        if(file == null || !file.exists()) {
            MSDKLog.e("[ " + seqId + " ] file is null or not exist");
            return "";
        }
        // WeChat builds at or above the support version get a content URI under the
        // package-name-plus-.wechat.fileprovider authority instead of a raw file path.
        if (mIWXApi.getWXAppSupportAPI() >= MSDK_WECHAT_FILE_PROVIDER_SUPPORT_VERSION) {
            MSDKLog.d("[ " + seqId + " ] API version match, return Uri");
            try {
                String provider_path =  MSDKPlatform.getActivity().getPackageName() + MSDK_WECHAT_FILE_PROVIDER;
                Uri uri = FileProvider.getUriForFile(MSDKPlatform.getActivity(), provider_path, file);
                // Read access is granted to the WeChat package for this URI; without the grant,
                // WeChat could not open a content URI owned by this app.
                MSDKPlatform.getActivity().grantUriPermission("com.tencent.mm", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                return uri.toString();
            } catch (Exception e) {
                MSDKLog.e(e.getMessage());
            }
        }
        // Reached for older WeChat builds, and also when getUriForFile or the grant throws; the
        // plain path is then the result.
        MSDKLog.d("[ " + seqId + " ] API version not match, return file path");
        return file.getPath();
    }

    private void handleWXMessage(int methodID, int wxScene, MSDKFriendReqInfo reqInfo, WXMediaMessage msg,
                                 HashMap<String, Bitmap> imageCaches, final String seqId, int methodNameID) {
        MSDKLog.d(" [ " + seqId + " ] handleWXMessage start");
        
        // Declared outside the switch so that the compressed thumbnail can be recycled after
        // whichever case ran. Case 10004 also uses it to decide whether a share may go ahead.
        Bitmap thumbBmp = null;
        String appId = "";
        // optional message fields and mini program id from extraJson
        if (IT.isNonEmpty(reqInfo.extraJson)) {
            try {
                JSONObject json = new JSONObject(reqInfo.extraJson);
                if (json.has("media_tag_name")) {
                    msg.mediaTagName = json.getString("media_tag_name");
                }
                if (json.has("message_action")) {
                    msg.messageAction = json.getString("message_action");
                }
                if (json.has("weapp_id")) {
                    appId = json.getString("weapp_id");
                }
                // game_data becomes messageExt, which case 10003 copies into extInfo.
                msg.messageExt = IT.getJsonString(reqInfo.extraJson, "game_data");
            } catch (JSONException e) {
                MSDKLog.e("json parse error, message : " + e.getMessage());
            }
        }

        // Thumbnail source order: a non-null bitmap loaded for thumbPath, otherwise one for
        // imagePath, otherwise none. Both are compressed before setThumbImage, and only a
        // thumbPath bitmap under type 10017 gets the 262144 limit.
        if (imageCaches.containsKey(reqInfo.thumbPath) && imageCaches.get(reqInfo.thumbPath) != null) {
            if (reqInfo.type == 10017) {
                thumbBmp = IT.imageCompress(imageCaches.get(reqInfo.thumbPath), MSDK_WECHAT_THUMB_NATIVE_GAME_PAGE_MAX_SIZE);
            } else {
                thumbBmp = IT.imageCompress(imageCaches.get(reqInfo.thumbPath), MSDK_WECHAT_THUMB_MAX_SIZE);
            }
            msg.setThumbImage(thumbBmp);
        } else if (imageCaches.containsKey(reqInfo.imagePath) && imageCaches.get(reqInfo.imagePath) != null) {
            thumbBmp = IT.imageCompress(imageCaches.get(reqInfo.imagePath), MSDK_WECHAT_THUMB_MAX_SIZE);
            msg.setThumbImage(thumbBmp);
        } else {
        	MSDKLog.d("WeChat 发送或者分享没有缩略图");
        }

        // imageCaches.size() only tells whether any bitmap loaded, not which path it belongs to.
        MSDKLog.d("[ " + seqId + " ] " + " wxScene : " + wxScene + (imageCaches.size() > 0 ? " , image found" : " , image not found"));

        // a session message with a target user goes to that specified contact (scene 3)
        if (IT.isNonEmpty(reqInfo.user) && wxScene == 0) {
            // Only sendMessage can produce scene 0, so only it can reach scene 3. For example, a
            // text message with user set goes out with scene 3, and makeWXRequest copies user into
            // userOpenId.
            wxScene = 3;
        }

        // Holds the local file for case 10002, so its existence can be checked before a URI is
        // made from it.
        File imgFile = null;

        switch (reqInfo.type) {
            case 10000: // text
                WXTextObject textObj = new WXTextObject();
                // An empty desc is answered with code 11 and third value 1, and no request is
                // sent.
                if (IT.isNonEmpty(reqInfo.desc)) {
                    textObj.text = reqInfo.desc;
                    msg.mediaObject = textObj;
                    makeWXRequest(methodID, wxScene, "text", msg, seqId, methodNameID, reqInfo.user);
                } else {
                    MSDKLog.e("[ " + seqId + " ] info.desc must not empty");
                    IT.onPluginRetCallback(methodID, new MSDKRet(methodNameID, 11, 1, "info.desc must not empty"), seqId);
                }
                break;
            case 10001: // web page
                // A missing link is answered with code 11 and third value 1; the web page object
                // is built only when a link exists.
                if (IT.isNonEmpty(reqInfo.link)) {
                    WXWebpageObject webPageObj = new WXWebpageObject();
                    webPageObj.webpageUrl = reqInfo.link;
                    msg.mediaObject = webPageObj;
                    makeWXRequest(methodID, wxScene, "webPage", msg, seqId, methodNameID, reqInfo.user);
                } else {
                	MSDKLog.d("[ " + seqId + " ] not found link");
                    IT.onPluginRetCallback(methodID, new MSDKRet(methodNameID, 11, 1, "info.link must not be empty"), seqId);
                }
                break;

            case 10002: // image
                WXImageObject imgObj = new WXImageObject();
                // Patterns.WEB_URL splits network from local images. A matching imagePath must
                // already have a non-null bitmap in imageCaches, while a non-matching one must
                // name an existing file.
                Matcher matcher = Patterns.WEB_URL.matcher(
                		reqInfo.imagePath );
                if (matcher.matches()) {
                	MSDKLog.d("[ " + seqId + " ] network img, save its bitmap to local");
                	if (imageCaches.containsKey(reqInfo.imagePath) && imageCaches.get(reqInfo.imagePath) != null) {
                        // The network bitmap is written to a file in wxShareData and handed over
                        // as a URI or path. The bitmap is then recycled and removed from the map,
                        // so nothing may read it after this point.
                        File target = IT.saveBitmapToLocal(MSDKPlatform.getActivity(), imageCaches.get(reqInfo.imagePath), MSDK_FILE_PROVIDER_FOLDER_NAME, "wxshare", 100);
                        imgObj.setImagePath( getFileUri(target, seqId) );
                        imageCaches.get(reqInfo.imagePath).recycle();
                        imageCaches.remove(reqInfo.imagePath);

                        msg.mediaObject = imgObj;
                        // The netImg tag tells makeWXRequest to remember the saved file's URI, so
                        // that it can be deleted when WeChat responds.
                        makeWXRequest(methodID, wxScene, "netImg", msg, seqId, methodNameID, reqInfo.user);
                    } else {
                        MSDKLog.d("[ " + seqId + " ] could not download the network image");
                        IT.onPluginRetCallback(methodID, new MSDKRet(methodNameID, 11, "could not download the network image"), seqId);
                    }
                } else if (IT.isNonEmpty(reqInfo.imagePath)) {
                    MSDKLog.d("[ " + seqId + " ] local image, use its path directly");

                    // A local image is sent by path, so any bitmap loaded for it serves only as
                    // the thumbnail source and is freed here.
                    if (imageCaches.containsKey(reqInfo.imagePath) && imageCaches.get(reqInfo.imagePath) != null) {
                        imageCaches.get(reqInfo.imagePath).recycle();
                        imageCaches.remove(reqInfo.imagePath);
                    }
                    imgFile = new File(reqInfo.imagePath);
                    // A missing file gets code 11. The break skips the send but still reaches the
                    // thumbnail recycle after the switch.
                    if (!imgFile.exists()) {
                        MSDKLog.d("[ " + seqId + " ] invalid imagePath");
                        IT.onPluginRetCallback(methodID, new MSDKRet(methodNameID, 11, "invalid imagePath"), seqId);
                        break;
                    }
                    imgObj.setImagePath( getFileUri(imgFile, seqId) );
                    msg.mediaObject = imgObj;
                    makeWXRequest(methodID, wxScene, "img", msg, seqId, methodNameID, reqInfo.user);
                } else {
                	MSDKLog.d("[ " + seqId + " ] not found image from empty imagePath");
                    IT.onPluginRetCallback(methodID, new MSDKRet(methodNameID, 11, "not found image from empty imagePath"), seqId);
                }
                break;

            case 10003: // app extend
                WXAppExtendObject extendObj = new WXAppExtendObject();
                // extInfo mirrors messageExt, which is set from game_data only when extraJson is
                // non-empty.
                extendObj.extInfo = msg.messageExt;
                msg.mediaObject = extendObj;
                makeWXRequest(methodID, wxScene, "appExt", msg, seqId, methodNameID, reqInfo.user);
                break;

            case 10004: // music
                // Only a share (211) insists on a thumbnail; a music sendMessage goes out without
                // one. link becomes musicUrl and mediaPath becomes musicDataUrl.
                if (methodNameID == 211 && thumbBmp == null) {
                    MSDKLog.e("[ " + seqId + " ] make sure imagePath is not null while share");
                    IT.onPluginRetCallback(methodID, new MSDKRet(methodNameID, 11, -1, "make sure imagePath is not null while share"), seqId);
                    break;
                }
                WXMusicObject musicObj = new WXMusicObject();
                musicObj.musicUrl = reqInfo.link;
                musicObj.musicDataUrl = reqInfo.mediaPath;
                msg.mediaObject = musicObj;
                makeWXRequest(methodID, wxScene, "music", msg, seqId, methodNameID, reqInfo.user);
                break;
            case 10005: // video
                WXGameVideoFileObject videoObj = new WXGameVideoFileObject();
                // The video file is not checked here. A missing file makes getFileUri return an
                // empty string, which becomes filePath and is still sent.
                File videoFile = new File(reqInfo.mediaPath);
                videoObj.videoUrl = reqInfo.link;
                videoObj.filePath = getFileUri(videoFile, seqId);
                msg.mediaObject = videoObj;
                makeWXRequest(methodID, wxScene, "video", msg, seqId, methodNameID, reqInfo.user);
                break;
            case 10006: // mini program message
                WXMiniProgramObject miniAppObj = new WXMiniProgramObject();
                // appId from weapp_id becomes userName, link becomes webpageUrl, and mediaPath
                // becomes the page path.
                miniAppObj.webpageUrl = reqInfo.link;
                miniAppObj.userName = appId;
                miniAppObj.path = reqInfo.mediaPath;

                // set mini program type
                if (IT.isNonEmpty(reqInfo.extraJson)) {
                    try {
                        JSONObject eJson = new JSONObject(reqInfo.extraJson);
                        // with_share_ticket defaults to false. mini_program_type is applied only
                        // when present; otherwise miniprogramType keeps the SDK object's own
                        // value.
                        miniAppObj.withShareTicket = IT.getBooleanByKey(reqInfo.extraJson, "with_share_ticket", false);

                        if (eJson.has("mini_program_type")) {
                            miniAppObj.miniprogramType = eJson.getInt("mini_program_type");
                        }
                        MSDKLog.d("wx mini app with_share_ticket: " + miniAppObj.withShareTicket + ", mini_program_type: " + miniAppObj.miniprogramType);
                    } catch (JSONException e) {
                        MSDKLog.e("json parse error, message : " + e.getMessage());
                    }
                }

                msg.mediaObject = miniAppObj;
                // The appId check runs after the object is built and parsed, so a missing weapp_id
                // still ends with code 11, third value 11, and no request.
                if (IT.isEmpty(appId)) {
                    MSDKLog.e("[ " + seqId + " ] userName in extraJson must not empty");
                    IT.onPluginRetCallback(methodID, new MSDKRet(methodNameID, 11, 11, "userName in extraJson must not empty"), seqId);
                    break;
                }
                makeWXRequest(methodID, wxScene, "miniProgram", msg, seqId, methodNameID, reqInfo.user);
                break;

            case 10007: // launch mini program
                WXLaunchMiniProgram.Req launchMiniProgramReq = new WXLaunchMiniProgram.Req();
                launchMiniProgramReq.userName = appId;
                launchMiniProgramReq.path = reqInfo.mediaPath;

                // set mini program type
                try {
                    // Unlike 10006, extraJson is parsed here without an emptiness check. An empty
                    // string throws JSONException, which is only logged, and the appId check below
                    // then rejects the request, because weapp_id was never read.
                    JSONObject eJson = new JSONObject(reqInfo.extraJson);
                    if (eJson.has("mini_program_type")) {
                        launchMiniProgramReq.miniprogramType = eJson.getInt("mini_program_type");
                    }
                } catch (JSONException e) {
                    MSDKLog.e("json parse error, message : " + e.getMessage());
                }

                if (IT.isEmpty(appId)) {
                    MSDKLog.e("[ " + seqId + " ] userName in extraJson must not empty");
                    IT.onPluginRetCallback(methodID, new MSDKRet(methodNameID, 11, 11, "userName in extraJson must not empty"), seqId);
                    break;
                }
                // launch mini program
                if (mIWXApi.sendReq(launchMiniProgramReq)) {
                    MSDKLog.d("[ " + seqId + " ] wechat sendReq success");
                    MSDKLog.d("[ " + seqId + " ] if wechat not pull up, please check signature and the package name");
                } else {
                    IT.onPluginRetCallback(methodID, new MSDKRet(methodNameID, 9999, -1, "please check signature and the package name"), seqId);
                    MSDKLog.d("[ " + seqId + " ] something wrong with wechat sendReq");
                }
                break;

            case 10009: // open business view
            	
                // The version gate comes first; a lower WeChat gets code 16 with third value 16.
                if (mIWXApi.getWXAppSupportAPI() >= MSDK_WECHAT_OPEN_BUSINESS_VIEW_SDK_VERSION) {
                    WXOpenBusinessView.Req openBusinessViewReq = new WXOpenBusinessView.Req();
                    // openId is the openid of the WeChat login channel, and it is taken before
                    // extraJson is parsed.
                    openBusinessViewReq.openId = MSDKTools.getLoginChannelOpenID("WeChat");
                    try {
                        JSONObject eJson = new JSONObject(reqInfo.extraJson);
                        if (eJson.has(MSDK_WECHAT_BUSINESS_TYPE)) {
                            openBusinessViewReq.businessType = eJson.getString(MSDK_WECHAT_BUSINESS_TYPE);
                        }
                        if (eJson.has(MSDK_WECHAT_QUERY)) {
                            openBusinessViewReq.query = eJson.getString(MSDK_WECHAT_QUERY);
                        }
                        if (eJson.has(MSDK_WECHAT_EXTINFO)) {
                            openBusinessViewReq.extInfo = eJson.getString(MSDK_WECHAT_EXTINFO);
                        }
                    } catch (JSONException e) {
                        MSDKLog.e("[ " + seqId + " ] json parse error, message : " + e.getMessage());
                    }

                    MSDKLog.d("[ " + seqId
                            + " ] WXOpenBusinessView.Req businessType : " + openBusinessViewReq.businessType
                            + ", query : " + openBusinessViewReq.query
                            + ", extInfo : " + openBusinessViewReq.extInfo
                    );

                    // business_type is the only required key; query and ext_info may stay unset.
                    if (IT.isEmpty(openBusinessViewReq.businessType)) {
                        MSDKLog.e("[ " + seqId + " ] business_type in extraJson must not empty");
                        IT.onPluginRetCallback(methodID, new MSDKRet(methodNameID, 11, 11, "business_type in extraJson must not empty"), seqId);
                    } else {
                        if (mIWXApi.sendReq(openBusinessViewReq)) {
                            MSDKLog.d("[ " + seqId + " ] wechat sendReq success");
                            MSDKLog.d("[ " + seqId + " ] if wechat not pull up, please check signature and the package name");
                        } else {
                            IT.onPluginRetCallback(methodID, new MSDKRet(methodNameID, 9999, -1, "please check signature and the package name"), seqId);
                            MSDKLog.d("[ " + seqId + " ] something wrong with wechat sendReq");
                        }
                    }
                } else {
                    MSDKLog.e("[ " + seqId + " ] current wechat app version is not support open business view");
                    IT.onPluginRetCallback(methodID, new MSDKRet(methodNameID, 16, 16, "current wechat app version is not support open business view"), seqId);
                }
                break;

            case 10010: // wx gameline
                // Gameline sharing opens a web page instead of calling sendReq, and it runs only
                // under share (211). Any other methodNameID gets code 7.
                if (methodNameID != 211) {
                    MSDKLog.e("[ " + seqId + " ] wxgameline picture can be shared but not sendmessage");
                    IT.onPluginRetCallback(methodID, new MSDKRet(methodNameID, 7, 7,
                            "wxgameline picture can be shared but not sendmessage."), seqId);
                    break;
                }// else share
                // Needs an entry for imagePath in imageCaches. A failed JPEG write is only logged,
                // and the page still opens afterwards.
                if (imageCaches.containsKey(reqInfo.imagePath)) {
                    // save the bitmap to the MSDK folder
                    try {
                        FileUtils fileUtils = new FileUtils();
                        File pubDir = new File(fileUtils.filePathForMSDK(false));
                        File imageFile = new File(pubDir, MSDK_WX_GAMELINE_PIC);
                        FileOutputStream outStream = new FileOutputStream(imageFile);
                        imageCaches.get(reqInfo.imagePath).compress(Bitmap.CompressFormat.JPEG, 100, outStream);
                        outStream.flush();
                        outStream.close();
                    } catch (Exception e) {
                        MSDKLog.e("[ " + seqId + " ] share wxgameline save image failed : " + e.getMessage());
                    }

                    // assemble the url with appid, gameextra
                    String weixinLineUrl = MSDK_WX_GAMELINE_URL;
                    // Example: WECHAT_APP_ID wx1 and gameextra lv5 give
                    // share_img.html?appid=wx1&gameextra=lv5. With no app id configured, the
                    // result is share_img.html?gameextra=lv5.
                    String configAppID = IT.getConfig("WECHAT_APP_ID", "");

                    if (!configAppID.isEmpty()) {
                        weixinLineUrl += "?appid=" + configAppID;
                    }

                    try {
                        String infoJson = reqInfo.extraJson;
                        // An empty extraJson is parsed as {}, so that the from marker can still be
                        // added.
                        if (infoJson.isEmpty()) {
                            infoJson = "{}";
                        }
                        JSONObject gJson = new JSONObject(infoJson);

                        if (gJson.has("gameextra")) {
                            if (weixinLineUrl.contains("?")) {
                                weixinLineUrl += "&gameextra=";
                            } else {
                                weixinLineUrl += "?gameextra=";
                            }
                            weixinLineUrl += gJson.getString("gameextra");
                        }

                        // The from marker is written back into reqInfo.extraJson, which is then
                        // passed to MSDKWebView.openUrl.
                        gJson.put("from", "ShareToWXGameLine");
                        reqInfo.extraJson = gJson.toString();

                        MSDKLog.d("[ " + seqId + " ] openUrl with extraJson : " + reqInfo.extraJson);
                    } catch (JSONException e) {
                        MSDKLog.e("[ " + seqId + " ] share to wxgameline get gameextra failed : " + e.getMessage());
                    }
                    // open the gameline share page in webview
                    MSDKWebView.openUrl(weixinLineUrl, 1, false, true, reqInfo.extraJson, false);
                } else {
                    MSDKLog.e("[ " + seqId + " ] share wxgameline : have no image data");
                    IT.onPluginRetCallback(methodID, new MSDKRet(methodNameID, 11, 11,
                            "make sure the image path correct"), seqId);
                }
                break;
            case 10011: // channel share video
                MSDKLog.d("[ " + seqId + " ] WeChat channel share video path:" + reqInfo.mediaPath);
                // Channel video sharing sends a WXChannelShareVideo request directly. It is
                // reachable only from share, because sendMessage rejects 10011.
                if(IT.isNonEmpty(reqInfo.mediaPath)) {
                    File video = new File(reqInfo.mediaPath);
                    if (!video.exists()) {
                        MSDKLog.d("[ " + seqId + " ] invalid mediaPath");
                        IT.onPluginRetCallback(methodID, new MSDKRet(methodNameID, 11, "invalid mediaPath"), seqId);
                        return;
                    }
                    String videoProviderPath = getFileUri(video, seqId);
                    WXChannelShareVideo.Req wxChannelShareVideoReq = new WXChannelShareVideo.Req();
                    wxChannelShareVideoReq.videoPath = videoProviderPath;
                    if (mIWXApi.sendReq(wxChannelShareVideoReq)) {
                        MSDKLog.d("[ " + seqId + " ] wechat sendReq success");
                        MSDKLog.d("[ " + seqId + " ] if wechat not pull up, please check signature and the package name");
                    } else {
                        IT.onPluginRetCallback(methodID, new MSDKRet(methodNameID, 9999, -1, "please check signature and the package name"), seqId);
                        MSDKLog.d("[ " + seqId + " ] something wrong with wechat sendReq");
                    }
                }else{
                    MSDKLog.e("[ " + seqId + " ] info.mediaPath must not empty");
                    IT.onPluginRetCallback(methodID, new MSDKRet(methodNameID, 11, 1, "info.mediaPath must not empty"), seqId);
                    break;
                }
                break;
            // webview share: state image
            case 10013: {
                try {
                    // providerPath starts from imagePath treated as a file. If a bitmap was loaded
                    // for imagePath, a saved copy in wxShareData replaces it, so a URL imagePath,
                    // which names no existing file and yields an empty string, ends up as the
                    // saved copy.
                    String providerPath = getFileUri(new File(reqInfo.imagePath), seqId);
                    if (imageCaches.containsKey(reqInfo.imagePath) && imageCaches.get(reqInfo.imagePath) != null) {
                        File target = IT.saveBitmapToLocal(MSDKPlatform.getActivity(), imageCaches.get(reqInfo.imagePath), MSDK_FILE_PROVIDER_FOLDER_NAME, "wxshare", 100);
                        if(target != null && target.exists()) {
                            providerPath = getFileUri(target, seqId);
                        }
                    }
                    MSDKLog.d("WGSendToWXState image path:" + reqInfo.imagePath + " provider path:" + providerPath);

                    WXImageObject image = new WXImageObject();
                    image.setImagePath(providerPath);
                    msg.mediaObject = image;

                    // prepare stateSceneDataObject
                    stateSceneDataObject = new WXStateSceneDataObject();
                    stateSceneDataObject.stateTitle = reqInfo.title;
                    stateSceneDataObject.stateId = IT.getJsonString(reqInfo.extraJson, STATE_ID);
                    stateSceneDataObject.token = IT.getJsonString(reqInfo.extraJson, SIGNATURE);
                    WXStateJumpUrlInfo stateJumpUrlInfo = new WXStateJumpUrlInfo();
                    stateJumpUrlInfo.jumpUrl = reqInfo.link;
                    stateSceneDataObject.stateJumpInfo = stateJumpUrlInfo;

                    makeWXRequest(methodID, wxScene, "msdk_status_image", msg, seqId, methodNameID, reqInfo.user);
                } catch (Exception e) {
                    MSDKLog.e(e.getMessage());
                    // Any exception in this case is answered with code 11 and the exception
                    // message.
                    IT.onPluginRetCallback(methodID, new MSDKRet(methodNameID, 11, e.getMessage(), 1, ""), seqId);
                }
            }
            break;

            // webview share: state image that opens a mini program
            case 10018: {
                // Builds the image the same way as 10013. The difference is the jump target: a
                // mini program described by media_path, mini_program_type and weapp_id.
                String providerPath = getFileUri(new File(reqInfo.imagePath), seqId);
                if (imageCaches.containsKey(reqInfo.imagePath) && imageCaches.get(reqInfo.imagePath) != null) {
                    File target = IT.saveBitmapToLocal(MSDKPlatform.getActivity(), imageCaches.get(reqInfo.imagePath), MSDK_FILE_PROVIDER_FOLDER_NAME, "wxshare", 100);
                    if(target != null && target.exists()) {
                        providerPath = getFileUri(target, seqId);
                    }
                }
                MSDKLog.d(
                        "[ " + seqId + " ] " + "WGSendToWXStateOpenMiniApp image path: " + reqInfo.imagePath
                                + " provider path: " + providerPath
                );

                WXImageObject image = new WXImageObject();
                image.setImagePath(providerPath);
                msg.mediaObject = image;

                // prepare stateSceneDataObject
                stateSceneDataObject = new WXStateSceneDataObject();
                stateSceneDataObject.stateTitle = reqInfo.title;
                stateSceneDataObject.stateId = IT.getJsonString(reqInfo.extraJson, STATE_ID);
                stateSceneDataObject.token = IT.getJsonString(reqInfo.extraJson, SIGNATURE);

                WXStateJumpMiniProgramInfo stateJumpMiniProgramInfo = new WXStateJumpMiniProgramInfo();
                stateJumpMiniProgramInfo.path = IT.getJsonString(reqInfo.extraJson, PATH);
                stateJumpMiniProgramInfo.miniProgramType = IT.getJsonInt(reqInfo.extraJson, MINI_PROGRAM_TYPE);
                // weapp_id is required for the mini program jump. On failure, the half-built state
                // object is cleared, so the next request through makeWXRequest does not carry it.
                if (IT.isEmpty(appId)) {
                    MSDKLog.e("[ " + seqId + " ] userName in extraJson must not empty");
                    IT.onPluginRetCallback(methodID, new MSDKRet(methodNameID, 11, 1, "weapp_id in extraJson must not empty"), seqId);
                    stateSceneDataObject = null;
                    break;
                }
                stateJumpMiniProgramInfo.username = appId;

                stateSceneDataObject.stateJumpInfo = stateJumpMiniProgramInfo;
                MSDKLog.d("[ " + seqId + " ] set stateSceneDataObject.stateJumpInfo");

                makeWXRequest(
                        methodID, wxScene, "msdk_status_image_open_mini_app",
                        msg, seqId, methodNameID, reqInfo.user
                );
            }
            break;


            case 10017: // native game page
                WXNativeGamePageObject nativeGamePageObj = new WXNativeGamePageObject();

                if (IT.isNonEmpty(reqInfo.extraJson)) {
                    MSDKLog.d("[ " + seqId + " ] WeChatFriend, set WeChat info.extraJson : " +
                            reqInfo.extraJson);
                    try {
                        JSONObject json = new JSONObject(reqInfo.extraJson);

                        if (json.has("isVideo")) {
                            // isVideo is read as an int, and any non-zero value means true.
                            nativeGamePageObj.isVideo = json.getInt("isVideo") != 0;
                        }

                        if (json.has("videoDuration")) {
                            int duration = json.getInt("videoDuration");
                            // Negative durations are clamped, so -5 becomes 0; zero and positive
                            // values pass unchanged.
                            if (duration < 0) duration = 0;
                            nativeGamePageObj.videoDuration = duration;
                        }

                        if (json.has("shareData")) {
                            nativeGamePageObj.shareData = json.getString("shareData");
                        }

                        MSDKLog.d("wx native game isVideo: " + nativeGamePageObj.isVideo + ", videoDuration: " + nativeGamePageObj.videoDuration +
                                ", shareData: " + nativeGamePageObj.shareData);

                    } catch (JSONException e) {
                        MSDKLog.e("json parse error, message : " + e.getMessage());
                    }
                }

                msg.mediaObject = nativeGamePageObj;
                makeWXRequest(methodID, wxScene, "nativeGame", msg, seqId, methodNameID, reqInfo.user);

                break;
            default:
                // Types with no case, such as 10008, 10012, 10014 or 10016, get code 7.
                IT.onPluginRetCallback(methodID, new MSDKRet(methodNameID, 7), seqId);
                break;
        }
        // Recycled only after the switch, once any request using the thumbnail has been handed to
        // sendReq.
        if (thumbBmp != null) {
            thumbBmp.recycle();
        }
    }

    private void makeWXRequest(int methodID, int wxScene, String transaction, WXMediaMessage msg,
            String seqId, int methodNameID, String openId) {
        MSDKLog.d(" [ " + seqId + " ] makeWXRequest start");
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction ties the response back to this request. For methodID 201, it is the type
        // tag plus the time, so netImg and 12345 give netImg12345; any other methodID gets webview
        // plus the time. Every caller passes a non-empty tag, so the time-only form is not reached
        // from this class.
        long curTimeMills = System.currentTimeMillis();
        MSDKLog.d("[ " + seqId + " ] curTimeMills : " + curTimeMills + " ,transaction : " + transaction);

        req.message = msg;
        req.scene = wxScene;
        if (methodID == 201) {
            req.transaction = IT.isNonEmpty(transaction) ? (transaction + curTimeMills) : String.valueOf(curTimeMills);
        } else {
            req.transaction = "webview" + curTimeMills;
        }

        // Only netImg records a transaction-to-URI entry in shareDataToDelete; the response
        // handler deletes that URI when it is a content URI.
        if(transaction.equals("netImg")) {
            // save the cache path and transaction to remove cache data
            WXImageObject obj = (WXImageObject) msg.mediaObject;
            if(IT.isNonEmpty(obj.imagePath)) {
                shareDataToDelete.put(req.transaction, obj.imagePath);
            }
        }
        // userOpenId is set only for scene 3, which handleWXMessage chose because reqInfo.user was
        // non-empty.
        if (wxScene == 3) {
            req.userOpenId = openId;
        }

        // The openid of the WeChat login channel is added to every request when it is non-empty.
        String openid = MSDKTools.getLoginChannelOpenID("WeChat");
        if (IT.isNonEmpty(openid)) {
            req.openId = openid;
            MSDKLog.d("[ " + seqId + " ] WeChatFriend, set WeChat req.openId : " + openid);
        }

        // for webview share >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>
        if (stateSceneDataObject != null) {
            req.sceneDataObject = stateSceneDataObject;
            stateSceneDataObject = null;
        }
        // for webview share <<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<

        if (mIWXApi.sendReq(req)) {
            MSDKLog.d("[ " + seqId + " ] wechat sendReq success");
            MSDKLog.d("[ " + seqId + " ] if wechat not pull up, please check signature and the package name");
        } else {
            IT.onPluginRetCallback(methodID, new MSDKRet(methodNameID, 9999, -1, "please check signature and the package name"), seqId);
            MSDKLog.e("[ " + seqId + " ] something wrong with wechat sendReq");
        }

        // The report log is written whether or not sendReq succeeded; reportInfo stays null if
        // building the JSON fails.
        String reportInfo = null;
        try {
            JSONObject reportJson = new JSONObject();
            reportJson.put("method", "sendReq");
            reportJson.put("methodID", methodNameID);
            reportInfo = reportJson.toString();
        }catch (JSONException e) {
            MSDKLog.e("json parse error, message : " + e.getMessage());
        }
        IT.reportLog("WeChatFriend", seqId, reportInfo);
    }

    private static void setWeChatCallback(final int observerID, final String seqId, final int methodNameID) {
        MSDKLog.d(" [ " + seqId + " ] setWeChatCallback"
        + ", observerID = " + observerID
        + " methodID = " + methodNameID);
        // Every call uses key 2 in WeChatAgentActivity.mWeChatMessagesQueue, and both onReq and
        // onResp delete that key, so a handler serves at most one callback. observerID and
        // methodNameID are captured here and used for the result.
        WeChatAgentActivity.mWeChatMessagesQueue.put(2, new IWXAPIEventHandler() {
            @Override
            public void onReq(BaseReq baseReq) {
                WeChatAgentActivity.mWeChatMessagesQueue.delete(2);
            }

            @Override
            public void onResp(BaseResp baseResp) {
                // responses of type 19 are ignored
                if (baseResp.getType() != 19) {
                    MSDKLog.d("resp.getType:" + baseResp.getType());
                    WeChatAgentActivity.mWeChatMessagesQueue.delete(2);
                    MSDKLog.d("[ " + seqId + " ] onResp errCode : " + baseResp.errCode);

                    if(shareDataToDelete.size() != 0 && shareDataToDelete.containsKey(baseResp.transaction)) {
                        String cache = shareDataToDelete.get(baseResp.transaction);
                        if(IT.isNonEmpty(cache) && cache.indexOf("content://") == 0) {
                            MSDKLog.d("[ " + seqId + " ] cache path exist and match content uri format, delete data");
                            MSDKPlatform.getActivity().getContentResolver().delete(Uri.parse(cache),null, null);
                        }
                        shareDataToDelete.remove(baseResp.transaction);
                    }

                    MSDKRet retInfo;
                    // errCode 0 maps to 0 and -2 maps to 2. Any other value, such as -4, maps to
                    // 9999, while the raw errCode and errStr are kept in the MSDKRet.
                    switch (baseResp.errCode) {
                        case 0:
                            retInfo = new MSDKRet(methodNameID, 0, baseResp.errCode, baseResp.errStr);
                            break;
                        case -2:
                            retInfo = new MSDKRet(methodNameID, 2, baseResp.errCode, baseResp.errStr);
                            break;
                        default:
                            retInfo = new MSDKRet(methodNameID, 9999, baseResp.errCode, baseResp.errStr);
                            break;
                    }

                    IT.onPluginRetCallback(observerID, retInfo, seqId);
                }
            }
        });
    }
}
