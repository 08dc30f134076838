/*
 * Lets JavaScript in a WebView page call native features and receives their results. Each
 * @JavascriptInterface method is an entry point. Most parse a JSON string, defer the work with
 * HandlerUtil.post, and then do one of three things: drive native UI (page switching, loading
 * overlay, toasts, orientation), forward the request to Flutter through FlutterChannelHandler, or
 * call app modules. Replies go back to the page through IX5WebViewBridge, usually as a script of
 * the form window.<function>('<value>'). State shared between calls, such as cached player ids,
 * stored callbacks and the need-login-role flag, lives on that bridge rather than in this class.
 */
package x5.jsbridge;

import io.flutter.plugin.common.MethodChannel;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.h3d.x51app.framework.application.X5ActivityManager;
import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.network.callcenter.event.GlobalPlayerId;
import com.h3d.x51app.framework.ui.LockUiManager;
import com.h3d.x51app.framework.ui.toast.X5ToastUtil;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51app.framework.utils.HandlerUtil;
import com.h3d.x51app.framework.utils.DateTimeUtil;
import com.h3d.x51app.framework.utils.MobileUtils;
import com.h3d.x51app.framework.utils.NetworkUtils;
import com.h3d.x51app.framework.utils.StatusbarUtils;
import com.h3d.x51gameapp.application.AppConstants;
import com.h3d.x51gameapp.application.GlobalConfig;
import com.h3d.x51gameapp.module.common.X5MusicPlayerManager;
import com.h3d.x51gameapp.module.h5.IX5WebViewBridge;
import com.h3d.x51gameapp.module.h5.X5CommonH5JsAction;
import com.h3d.x51gameapp.module.h5.model.X5AccountH5JSResult;
import com.h3d.x51gameapp.module.h5.model.X5MugappAccountType;
import com.h3d.x51gameapp.module.h5.model.X5MugappChannelErrorCode;
import com.h3d.x51gameapp.module.h5.model.X5ShareAndCaptureType;
import com.h3d.x51gameapp.module.login.X5MallJSbridgeBean;
import com.h3d.x51gameapp.module.login.logic.X5LoginFlutter;
import com.h3d.x51gameapp.module.login.X5LoginModule;
import com.h3d.x51gameapp.module.social.bean.X5GameId;
import com.h3d.x51gameapp.presenter.common_webview.X5CommonWebViewSwitchBuilder;
import com.h3d.x51gameapp.utils.X5ImageWatermarkUtil;
import com.h3d.x51gameapp.utils.X5MediaUtility;
import com.h3d.x51gameapp.utils.X5SaveAlbumCallback;
import com.h3d.x51gameapp.utils.AppUtils;
import com.h3d.x51gameapp.utils.LogUtils;
import com.h3d.x51gameapp.utils.tglog.X5TGLogUtils;
import com.tencent.qqxwandroid.R;

import account.AccountCancelState;
import app.backstack.SingletonUISwitcher;
import app.social.chat.CozeChatManager;
import app.flutter.FlutterChannelHandler;
import app.pocket.PocketService;
import app.request.RequestCallback;
import x6.CommonWebViewFragment;

import java.io.File;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Instance methods reach the page and the hosting screen through the webViewBridge field. The
 * static helpers notifyFlutterClearData and logoutToLogin talk to Flutter directly and need no
 * instance.
 */
public class X5CommonJSBridge {

    /**
     * Log tag for this class. Some methods log under webViewBridge.getTag(false) instead.
     */
    public final String tagName = "X5CommonJSBridge";
    /**
     * Anonymous callbacks call this as getBridge(X5CommonJSBridge.this). It returns the same
     * object as the webViewBridge field.
     */
    public static IX5WebViewBridge getBridge(X5CommonJSBridge x5CommonJSBridge) {
        return x5CommonJSBridge.webViewBridge;
    }

    /**
     * Set once in the constructor. Replies to the page, the parameter cache, stored callbacks and
     * login flags all go through it.
     */
    public final IX5WebViewBridge webViewBridge;

    public X5CommonJSBridge(IX5WebViewBridge webViewBridge) {
        this.webViewBridge = webViewBridge;
    }

    /**
     * 通用h5协议
     *
     * @param action    操作类型 对应X5CommonH5JsAction
     * @param params   参数
     */
    @JavascriptInterface
    public void X5InAppCommonMsg(final int action, String params) {
        // Logs the raw arguments before they are normalised, so a null or empty params shows up as
        // such in the log.
        LogUtils.d(tagName, "JavascriptInterface X5InAppCommonMsg action=" + action+" params="+params);
        // Replacing a missing or empty payload with "{}" lets new JSONObject(params) in
        // handleCommonAction succeed, and every opt* lookup then returns its default. For example,
        // PLAY_MEDIA with no params reads type 0 and an empty url, so it plays nothing.
        if (params == null||params.isEmpty()) {
            params = "{}";
        }
        // params is reassigned above, so the lambda needs an effectively final copy.
        final String finalParams = params;
        // Android runs @JavascriptInterface methods on the WebView's bridge thread, not the UI
        // thread. The action is therefore only queued here, and handleCommonAction runs later from
        // HandlerUtil.
        HandlerUtil.getInstance().post(() -> this.handleCommonAction(action, finalParams));
    }

    /**
     * Compares action with each X5CommonH5JsAction index in turn and logs unknown values. Any
     * exception, including a JSONException from malformed params, is caught at the end and
     * printed, and the page gets no reply.
     */
    private void handleCommonAction(int action, String params) {
        try {
            // Built before parsing. It carries the action number and the untouched params string,
            // and CACHE and CLEAR_CARD_COLLECT_RED send it to Flutter exactly as received.
            final HashMap flutterParams = new HashMap();
            flutterParams.put("action", action);
            flutterParams.put("params", params);
            JSONObject jsonObject = new JSONObject(params);
            // OPEN_WEB takes every option from the JSON with a default. For example, {"url":"u"}
            // opens u with an empty title, a nav bar, a white title bar and background, opaque and
            // animated, with a dark status bar, and without closing the current page.
            if (action == X5CommonH5JsAction.OPEN_WEB.index()) {
                String title = jsonObject.optString("title");
                String url = jsonObject.optString("url");
                boolean showNavBar = jsonObject.optBoolean("showNavBar", true);
                String titleBarColor = jsonObject.optString("titleBarColor", "#ffffff");
                boolean isOpaque = jsonObject.optBoolean("isOpaque", true);
                boolean isAnimated = jsonObject.optBoolean("isAnimated", true);
                boolean statusBarDark = jsonObject.optBoolean("statusBarDark", true);
                String bgColor = jsonObject.optString("bgColor", "#ffffff");
                boolean needCloseCurPage = jsonObject.optBoolean("needCloseCurPage", false);
                new X5CommonWebViewSwitchBuilder().setUrl(url)
                        .setTitle(title)
                        .setShowTitleBar(showNavBar)
                        .setTitleBarColor(titleBarColor)
                        .setAnimated(isAnimated)
                        .setOpaque(isOpaque)
                        .setBgColor(bgColor)
                        .setStatusBarDark(statusBarDark)
                        .setNeedCloseCurPage(needCloseCurPage).switchTo();
            } else if (action == X5CommonH5JsAction.CACHE.index()) {
                // type 0 asks Flutter for a value and sends it back to the page. Any other type,
                // including a negative one, is a one-way notification.
                int type = jsonObject.optInt("type");
                String key = jsonObject.optString("key");

                if (type == 0) {
                    // The reply reaches the page through x5InAppCommonMsgResultProxy together with
                    // the original action and params, so the page can tell which request it
                    // answers. A null success result sends nothing; error and notImplemented send
                    // an empty string.
                    FlutterChannelHandler.getInstance().callFlutter("x5_h5_inapp_common_msg", flutterParams, new MethodChannel.Result() {
                        @Override
                        public void success(@Nullable Object result) {
                            if (result != null) {
                                getBridge(X5CommonJSBridge.this).x5InAppCommonMsgResultProxy(action,params, result.toString());
                            }
                        }

                        @Override
                        public void error(@NonNull String errorCode, @Nullable String errorMessage, @Nullable Object errorDetails) {
                            getBridge(X5CommonJSBridge.this).x5InAppCommonMsgResultProxy(action,params, "");
                        }

                        @Override
                        public void notImplemented() {
                            getBridge(X5CommonJSBridge.this).x5InAppCommonMsgResultProxy(action,params, "");
                        }
                    });
                } else {
                    FlutterChannelHandler.getInstance().notifyFlutterWithParams("x5_h5_inapp_common_msg", flutterParams);
                }
            } else if (action == X5CommonH5JsAction.SENDCARD.index()) {
                // Builds the arguments for Flutter's openSeldaLor route with the route name
                // cardPresentPage. Missing keys give card id 0 and empty pool and source strings.
                HashMap roleCardMap = new HashMap();
                try {
                    int cardId = jsonObject.optInt("card_id");
                    int card_count = jsonObject.optInt("card_count");
                    roleCardMap.put("cardId", cardId);
                    roleCardMap.put("name", "cardPresentPage");
                    // isRepeat is a string. It is "2" when card_count is 0, 1 or missing, and "1"
                    // otherwise; card_count 3 gives "1".
                    roleCardMap.put("isRepeat", (card_count <= 1 ? 2 : 1) + "");
                    String poolId = jsonObject.optString("pool_id");
                    roleCardMap.put("cardPoolId", poolId);
                    roleCardMap.put("sourcePage",jsonObject.optString("sourcePage"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Sent after the inner try, so Flutter receives whatever entries were added even
                // if that block threw.
                FlutterChannelHandler.getInstance().notifyFlutterWithParams("openSeldaLor", roleCardMap);
            } else if (action == X5CommonH5JsAction.CLEAR_CARD_COLLECT_RED.index()) {
                // Passes the action and raw params to Flutter with no parsing.
                FlutterChannelHandler.getInstance().notifyFlutterWithParams("x5_h5_inapp_common_msg", flutterParams);
            } else if (action == X5CommonH5JsAction.PLAY_MEDIA.index()) {
                // Playback needs the global activity. Without one the request is logged and
                // dropped, and the page is not told.
                Activity globalActivity = X5ActivityManager.INSTANCE.getGlobalActivity();
                if (globalActivity == null) {
                    LogUtils.d(tagName, "X5CommonH5JsAction.PLAY_MEDIA 上下文不存在");
                    return;
                }
                // Only type 0 is handled. control and playMode default to 0, an empty url skips
                // playback, and the player is keyed by webViewBridge.getTag(true).
                int type = jsonObject.optInt("type", 0);
                if (type == 0) {
                    int control = jsonObject.optInt("control", 0);
                    int playMode = jsonObject.optInt("playMode", 0);
                    String url = jsonObject.optString("url", "");
                    if (!url.isEmpty()) {
                        X5MusicPlayerManager.INSTANCE.play(globalActivity, getBridge(X5CommonJSBridge.this).getTag(true), control, playMode, url);
                    }
                } else {
                    LogUtils.d(tagName, "X5CommonH5JsAction.PLAY_MEDIA 不支持的播放类型 type=" + type);
                }
            } else if (action == X5CommonH5JsAction.SVAE_IMAGE.index()) {
                // Saves img_url with logo_url as a watermark to the album. It needs the global
                // activity and returns quietly without one.
                Activity globalActivity = X5ActivityManager.INSTANCE.getGlobalActivity();
                if (globalActivity == null) {
                    LogUtils.d(tagName, "X5CommonH5JsAction.PLAY_MEDIA 上下文不存在");
                    return;
                }
                LogUtils.d(tagName, "SVAE_IMAGE 原始参数: " +params);
                String img_url = jsonObject.optString("img_url");
                String logo_url = jsonObject.optString("logo_url");
                int sourceType=0;
                try {
                     // A missing or non-numeric type gives 0.
                     sourceType = jsonObject.optInt("type");
                    LogUtils.d(tagName, "解析结果 - sourceType: '" + sourceType);
                    // For cloud-render saves, the share-log map and game id are stored in
                    // X5TGLogUtils before the save starts. imgUrl and SharedContent are added only
                    // when img_url is non-empty, and logoUrl only when logo_url is non-empty.
                    if(sourceType ==X5ShareAndCaptureType.CLOUD_RENDER.ordinal()){
                        String gameId = jsonObject.optString("game_id");
                        String SharedContent = jsonObject.optString("SharedContent");
                        HashMap map = new HashMap();
                        map.put("sharedType", "RenderSharedLog");
                        if (!TextUtils.isEmpty(img_url)) {
                            map.put("imgUrl", img_url);
                            map.put("SharedContent", SharedContent);
                        }
                        if (!TextUtils.isEmpty(logo_url)) {
                            map.put("logoUrl", logo_url);
                        }
                        LogUtils.d(tagName, "解析结果 - SharedContent: '" + SharedContent + "', sharedType: '" + sourceType);
                        X5TGLogUtils.Companion.setTgShareLogMap(map);
                        X5TGLogUtils.Companion.setGameId(gameId);
                    }
                } catch (Exception e) {
                    LogUtils.d(tagName, "解析结果 - : '" + e);

                }

                LogUtils.d(tagName, "解析结果 - img_url: '" + img_url + "', logo_url: '" + logo_url + "'"+sourceType);
                // The loading animation turns on before the save. Both onSuccess and onFailure
                // turn it off, so neither outcome leaves it showing.
                getBridge(X5CommonJSBridge.this).loadingAnimStream(true);
                // The anonymous callback needs an effectively final copy of sourceType.
                int finalSourceType = sourceType;
                X5MediaUtility.saveImageWithWatermark(globalActivity, img_url, logo_url, new X5SaveAlbumCallback() {
                    @Override
                    public void onSuccess() {
                        // Shows the success toast, and for cloud-render saves logs share metrics
                        // with "3","1". The failure path below logs "3","0" instead.
                        X5ToastUtil.show(globalActivity, globalActivity.getString(R.string.x5_app_rolecard_share_save_image_suc));
                        if(finalSourceType==X5ShareAndCaptureType.CLOUD_RENDER.ordinal()){
                            X5TGLogUtils.Companion.tgGameShareMetricsLog("3","1");
                        }
                        getBridge(X5CommonJSBridge.this).loadingAnimStream(false);
                    }

                    @Override
                    public void onFailure() {
                        X5ToastUtil.show(globalActivity, globalActivity.getString(R.string.x5_app_rolecard_share_save_image_failed));
                        if(finalSourceType==X5ShareAndCaptureType.CLOUD_RENDER.ordinal()){
                            X5TGLogUtils.Companion.tgGameShareMetricsLog("3","0");
                        }
                        getBridge(X5CommonJSBridge.this).loadingAnimStream(false);

                    }

                });
            }else if (action == X5CommonH5JsAction.N2H_PATH_TO_POST_PUBLISH.index()){
                // The loading overlay is shown before the activity check. Each exit therefore
                // hides it: the null-activity return here, and both watermark callbacks.
                LockUiManager.getInstance().showLoading();
                Activity globalActivity = X5ActivityManager.INSTANCE.getGlobalActivity();
                if (globalActivity == null) {
                    LogUtils.d(tagName, "X5CommonH5JsAction.PLAY_MEDIA 上下文不存在");
                    LockUiManager.getInstance().hideLoading();
                    return;
                }
                LogUtils.d(tagName, "SVAE_IMAGE 分享原始参数: " +params);
                String img_url = jsonObject.optString("img_url");
                String logo_url = jsonObject.optString("logo_url");
                // topic_list is passed on as a raw string. Missing channel ids become 0, and a
                // missing game_id becomes an empty string.
                String topic_list = jsonObject.optString("topic_list");
                int first_channel_id = jsonObject.optInt("first_channel_id");
                int second_channel_id = jsonObject.optInt("second_channel_id");
                String game_id = jsonObject.optString("game_id");
                LogUtils.d(tagName, "分享解析结果 - img_url: '" + img_url + "', logo_url: '" + logo_url + "'");

                // Combines the image and logo into one bitmap. Only the callback decides what
                // happens next; this branch returns right after starting it.
                X5ImageWatermarkUtil.INSTANCE.combineImageWithWatermark(globalActivity, img_url, logo_url ,16,new X5ImageWatermarkUtil.WatermarkCallback() {
                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        LogUtils.d(tagName, "云渲染onFailure onSuccess=");
                        LockUiManager.getInstance().hideLoading();

                        // A null bitmap only hides the loading overlay. Nothing is saved or
                        // published, and no toast is shown.
                        if(bitmap!=null){
                            // The file name comes from elapsedRealtime in milliseconds, for
                            // example 845213.jpg, placed under the "temp_crop" external data
                            // directory.
                            final String imageName = SystemClock.elapsedRealtime() + ".jpg";
                            String fullPath = MobileUtils.getExternalDataDir(globalActivity, "temp_crop") + File.separator + imageName;
                            boolean success = X5MediaUtility.saveBitmapToFile(globalActivity, bitmap, fullPath);
                            // The bitmap is recycled straight after the write whether or not it
                            // succeeded, so it must not be used below this line.
                            bitmap.recycle();
                            if(!success) {
                                X5ToastUtil.showText(globalActivity.getString(R.string.x5_app_rolecard_share_save_image_failed));
                                return;
                            }
                            // On a successful write, Flutter receives the local path with type 2,
                            // the contribute log source, both channel ids, the topic list and the
                            // game id. It then opens post publishing from that file.
                            HashMap shareToShequ = new HashMap();
                            shareToShequ.put("localPath", fullPath);
                            shareToShequ.put("type", 2);
                            shareToShequ.put("source", X5TGLogUtils.LogSource.CONTRIBUTE.getValue());
                            shareToShequ.put("secondChannelId",second_channel_id);
                            shareToShequ.put("topicList",topic_list);
                            shareToShequ.put("firstChannelId",first_channel_id);
                            shareToShequ.put("gameId",game_id);
                            LogUtils.d(tagName,"shareAndCapture shareToShequ=动态" + shareToShequ);
                            FlutterChannelHandler.getInstance().notifyFlutterWithParams("x5_notify_local_path_to_post_publish",shareToShequ);
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        // Failure only hides the overlay and logs the URLs; the user sees no
                        // toast.
                        LockUiManager.getInstance().hideLoading();
                        LogUtils.error(tagName, "云渲染动态onFailure e=" + e +"imaUrl="+img_url+"=logoUrl="+logo_url);
                    }
                });
            } else if(action == X5CommonH5JsAction.SWITCH_ACCOUNT.index()){
                // Already running on the posted handler, so openChangeRole is called directly with
                // the switch-account source.
                openChangeRole(params,X5CommonH5JsAction.SWITCH_ACCOUNT.index());
            } else if(action== X5CommonH5JsAction.CALENDAR_NOTICE.index()){
                LogUtils.d(tagName, "JavascriptInterface X5InAppCommonMsg action=CALENDAR_NOTICE");
                // Calendar notices reuse X5InAppJumpToAnyPage. That method posts again and reads
                // jumpType and jumpParam from these same params.
                X5InAppJumpToAnyPage(params);
            } else {
                LogUtils.d(tagName, "JavascriptInterface X5InAppCommonMsg action=不支持的通用协议类型");
            }
        } catch (Exception e) {
            // Catches anything thrown while dispatching, mainly JSONException from bad params. It
            // only prints the stack trace.
            e.printStackTrace();
        }
    }


    /**
     * Runs in two steps: a posted task shows the loading overlay, then a task delayed by 1000 ms
     * parses the JSON and opens the share flow through shareAndCapture.
     */
    @JavascriptInterface
    public void X5InAppOpenShareAlert(final String json) {
        HandlerUtil.getInstance().post(new Runnable() {
            @Override
            public void run() {

                LockUiManager.getInstance().showLoading();
                LogUtils.d(tagName, "X5InAppOpenShareAlert params=" + json);

                HandlerUtil.getInstance().postDelayed(1000, new Runnable() {
                    @Override
                    public void run() {
                        // These defaults apply when the JSON cannot be parsed: type 0, sharedType
                        // 1, gameId "0", height 0, cid "0", target "1", insets "0-0-0-0" and empty
                        // URLs. Once parsing succeeds, a missing game_id, cid or Target becomes ""
                        // because optString without a fallback returns an empty string.
                        int type = 0;
                        int sharedType = 1;
                        String gameId = "0";
                        int height = 0;
                        String cid="0";
                        String shareTarget = "1";
                        String cutoutInsets = "0-0-0-0";
                        String imgUrl="";
                        String logoUrl="";
                        try {

                            JSONObject jsonObject = new JSONObject(json);
                            type = jsonObject.optInt("type");
                            gameId = jsonObject.optString("game_id");
                            cid = jsonObject.optString("cid");
                            height = jsonObject.optInt("height");
                            shareTarget = jsonObject.optString("Target");
                            // Only the insets keep "0-0-0-0" when their key is missing from valid
                            // JSON.
                            cutoutInsets = jsonObject.optString("cutInsetValue", "0-0-0-0");
                            // For card-collect shares, the ids are turned into strings for the
                            // share log, and sharedType is taken from the JSON, defaulting to 0
                            // when absent.
                            if (type == X5ShareAndCaptureType.CARD_COLLECT.ordinal()) {
                                int cardId = jsonObject.optInt("card_id");
                                int cardAlbumId = jsonObject.optInt("card_album_id");
                                int sourcePage = jsonObject.optInt("sourcePage");
                                sharedType = jsonObject.optInt("sharedType");
                                HashMap<String, Object> map = new HashMap<>();
                                map.put("CardId", cardId + "");
                                map.put("CardAlbumId", cardAlbumId + "");
                                map.put("SourcePage", sourcePage + "");
                                map.put("SharedType", sharedType + "");
                                X5TGLogUtils.Companion.setTgShareLogMap(map);
                                LogUtils.d(tagName, "X5InAppOpenShareAlert CARD_COLLECT=" + map);

                            } else if (type==X5ShareAndCaptureType.CLOUD_RENDER.ordinal()) {
                                HashMap map = new HashMap();
                                String SharedContent = jsonObject.optString("SharedContent");
                                map.put("SharedContent",SharedContent);
                                sharedType = 1;
                                map.put("sharedType", "RenderSharedLog");
                                imgUrl=jsonObject.optString("SharedContent");
                                logoUrl=jsonObject.optString("logo_url");
                                if(!TextUtils.isEmpty(imgUrl)){
                                    map.put("imgUrl",imgUrl);
                                }
                                if(!TextUtils.isEmpty(logoUrl)){
                                    map.put("logoUrl",logoUrl);
                                }
                                X5TGLogUtils.Companion.setTgShareLogMap(map);
                                X5TGLogUtils.Companion.setGameId(gameId);
                                LogUtils.d(tagName, "X5InAppOpenShareAlert SharedContent=" + map);

                            }
                        } catch (Exception e) {
                            // Logs the failure. Values assigned before the exception are kept and
                            // the rest stay at their defaults.
                            LogUtils.error(tagName, "X5InAppOpenShareAlert error=" + e);
                            e.printStackTrace();
                        }
                        // Runs after the delay whether or not parsing succeeded, so a bad payload
                        // still opens the share flow with default values.
                        getBridge(X5CommonJSBridge.this).shareAndCapture(type, sharedType, height, gameId, cid, shareTarget, cutoutInsets,imgUrl,logoUrl);

                    }
                });
            }
        });
    }

    /**
     * 通知Flutter清除数据
     */
    public static void notifyFlutterClearData() {
        // Static one-way event to Flutter with no arguments. logoutSuccess posts it after marking
        // the account as cancelled.
        FlutterChannelHandler.getInstance().notifyFlutterEvent("notifyFlutterClearData");
    }

    @JavascriptInterface
    public void setMugappChangeRoleEnabled(String tags) {
        // The raw JSON goes to updateChangeRoleEnabled on a posted task.
        HandlerUtil.getInstance().post(()->updateChangeRoleEnabled(tags));
    }

    @JavascriptInterface
    public void resetCookieAccountInfo(String type) {
        // The raw value is logged on the calling thread. The cookie update itself runs later on a
        // posted task.
        LogUtils.d(webViewBridge.getTag(false),"resetCookieAccountInfo参数  " + type);
        HandlerUtil.getInstance().post(()-> updateAccountCookie(type));
    }

    /**
     * 退出登陆
     */
    @JavascriptInterface
    public void logoutSuccess() {
        // The cancel status and the bridge's cancellation flag are set at once on the calling
        // thread. Only the Flutter clear-data event is posted.
        AccountCancelState.cancelStatus =  "注销完成";
        webViewBridge.setIsAccountCancellation(true);
        HandlerUtil.getInstance().post(()-> notifyFlutterClearData());
    }

    @JavascriptInterface
    public void X5InAppNotifyEditedProgress(String json) {
        HandlerUtil.getInstance().post(new Runnable() {
            @Override
            public void run() {
                // Ignores json and sets the global AppConstants.disabledFlag to true.
                AppConstants.disabledFlag = true;
            }
        });
    }

    @JavascriptInterface
    public void X5InAppCheckNetwork(String json) {
        // The json argument is ignored; only checkNetwork runs.
        checkNetwork();
    }

    /**
     * Public so native code can run the same check. It answers through
     * window.X5InAppReturnCheckNetwork with 'true' or 'false', and shows a toast in the false
     * case.
     */
    public final void checkNetwork() {
        HandlerUtil.getInstance().post(new Runnable() {
            @Override
            public void run() {
                if (!NetworkUtils.isNetworkAvailable(getBridge(X5CommonJSBridge.this).getContextProxy())) {
                    X5ToastUtil.show(getBridge(X5CommonJSBridge.this).getContextProxy(), "请检查网络后重试");
                    getBridge(X5CommonJSBridge.this).loadJavaScriptProxy("window.X5InAppReturnCheckNetwork('false')");
                } else {
                    getBridge(X5CommonJSBridge.this).loadJavaScriptProxy("window.X5InAppReturnCheckNetwork('true')");
                }
            }
        });
    }


    @JavascriptInterface
    public void X5InAppHttpError(String json, String code) {
        HandlerUtil.getInstance().post(new Runnable() {
            @Override
            public void run() {
                try {
                    // code must be a decimal integer string. null or "abc" throws
                    // NumberFormatException, which is caught, and Flutter is not notified. The
                    // json argument is not used.
                    int codeInt = Integer.parseInt(code);
                    final HashMap params = new HashMap();
                    params.put("code", codeInt);
                    FlutterChannelHandler.getInstance().notifyFlutterWithParams("X5InAppHttpError", params);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @JavascriptInterface
    public void X5InAppCheckLoginStatus(String json) {
        HandlerUtil.getInstance().post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Both gameId and cid must be non-empty, otherwise nothing is sent. need_check
                    // is always false in this message.
                    JSONObject jsonObject = new JSONObject(json);
                    String gameId = jsonObject.optString("gameId");
                    String cid = jsonObject.optString("cid");
                    if (!gameId.isEmpty() && !cid.isEmpty()) {
                        HashMap hashMap = new HashMap();
                        hashMap.put("need_check", false);
                        hashMap.put("gameId", gameId);
                        hashMap.put("cid", cid);
                        FlutterChannelHandler.getInstance().notifyFlutterWithParams("checkLoginStatus", hashMap);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @JavascriptInterface
    public void sendMessage(String msgStr) {
        HandlerUtil.getInstance().post(new Runnable() {
            @Override
            public void run() {
                // A null message is ignored.
                if (msgStr == null) {
                    return;
                }
                Gson gson = new Gson();
                // Gson maps the message fields onto X5MallJSbridgeBean, and dispatchMallMessage
                // decides what to do with the bean's name.
                X5MallJSbridgeBean x5MallJSbridgeBean = gson.fromJson(msgStr, X5MallJSbridgeBean.class);
                dispatchMallMessage(x5MallJSbridgeBean);
            }
        });
    }

    /**
     * Builds Flutter parameters from bean.getName(). The two select* names store the page callback
     * and open a page without waiting for a result. Every other name goes through
     * openSeldaLorWithCallback, and a name not listed here sends an empty map. A null name throws
     * NullPointerException, as a Java switch on a null String does.
     */
    public void dispatchMallMessage(X5MallJSbridgeBean bean) {
        final HashMap params = new HashMap();
        switch (bean.getName()) {
            // Both list queries send the game id and name, and their reply is turned into a
            // JavaScript call in the success handler below.
            case "getDefaultRoleList":
            case "getAllAccountList": {
                params.put("gameid", bean.getGameid());
                params.put("name", bean.getName());
                break;
            }
            // Only the name is sent. The success handler ignores replies for these names, so the
            // page gets no answer.
            case "gotoMYTask":
            case "gotoCreateCenter": {
                params.put("name", bean.getName());
                break;
            }
            case "selectAccountFromList": {
                // The page's callback name is stored on webViewBridge before the selection page
                // opens, and this method returns without waiting for a result.
                webViewBridge.setSelectAccountFromListCallback(bean.getCallback());
                params.put("name", bean.getName());
                // isQB is sent as a string, so true becomes "true".
                params.put("isQB", bean.getIsQB() + "");
                params.put("account", bean.getAccount());
                X5LoginFlutter.requireInstance().openSeldaLor(params);
                return;

            }

            case "selectRoleFromList": {
                webViewBridge.setSelectRoleFromListCallback(bean.getCallback());
                params.put("name", bean.getName());
                params.put("gameid", bean.getGameid());
                params.put("pstid", bean.getPstid());
                X5LoginFlutter.requireInstance().openSeldaLor(params);
                return;

            }
        }

        // Asks Flutter and waits for a reply. Only getAllAccountList and getDefaultRoleList
        // replies are passed back to the page.
        X5LoginFlutter.requireInstance().openSeldaLorWithCallback(params, new MethodChannel.Result() {
            @Override
            public void success(@Nullable Object result) {
                Gson gson = new Gson();
                // The reply is read through Gson as a list of string maps. Each nick_name is
                // percent-encoded with Uri.encode, so "a b" becomes "a%20b". Elements that are not
                // objects are left as they are.
                if (bean.getName().equals("getAllAccountList")) {
                    Type type = new TypeToken<List<Map<String, String>>>() {}.getType();
                    JsonArray array = gson.toJsonTree(result, type).getAsJsonArray();
                    for (int i = 0; i < array.size(); i++) {
                        JsonElement obj = array.get(i);
                        if(obj.isJsonObject()) {
                            JsonObject asJsonObject = obj.getAsJsonObject();
                            if(asJsonObject.has("nick_name")){
                                asJsonObject.addProperty("nick_name", Uri.encode(asJsonObject.get("nick_name").getAsString()));
                            }
                        }

                    }

                    Map map = new HashMap<>();
                    map.put("datas",array);
                    map.put("actionType",bean.getName());

                    String json = gson.toJson(map);
                    // With callback "onList", the page runs
                    // window.onList('{"datas":[...],"actionType":"getAllAccountList"}'), receiving
                    // the JSON as a single-quoted string.
                    String action = "window." + bean.getCallback() + "('" + json + "')";
                    getBridge(X5CommonJSBridge.this).loadJavaScriptProxy(action);
                }else if (bean.getName().equals("getDefaultRoleList")) {
                    Type type = new TypeToken<List<Map<String, String>>>() {}.getType();
                    JsonArray array = gson.toJsonTree(result, type).getAsJsonArray();
                    for (int i = 0; i < array.size(); i++) {
                        JsonElement obj = array.get(i);
                        if(obj.isJsonObject()) {
                            JsonObject asJsonObject = obj.getAsJsonObject();
                            if(asJsonObject.has("nick_name")){
                                asJsonObject.addProperty("nick_name", Uri.encode(asJsonObject.get("nick_name").getAsString()));
                            }
                        }

                    }
                    Map map = new HashMap<>();
                    map.put("datas",array);
                    map.put("actionType",bean.getName());
                    String json = gson.toJson(map);
                    String action = "window." + bean.getCallback() + "('" + json + "')";
                    getBridge(X5CommonJSBridge.this).loadJavaScriptProxy(action);
                }
            }

            // On Flutter error or notImplemented the page's callback is never called.
            @Override
            public void error(@NonNull String errorCode, @Nullable String errorMessage, @Nullable Object errorDetails) {

            }

            @Override
            public void notImplemented() {

            }
        });
    }



    /**
     * Decides whether the page's switch-account title is shown. The page sends enable and an
     * account type, and updateChangeRoleEnabled checks the type before showing the title.
     */
    private void updateChangeRoleEnabled(String result) {
        LogUtils.d(webViewBridge.getTag(false),"setMugappChangeRoleEnabled返回数据  " + result);

        try {
            // Pages whose URL contains "urlType" are left alone. They are told so through
            // resetCookieAccountInfoResult with the containUrlType ordinal.
            if(webViewBridge != null && !webViewBridge.getUrl().contains("urlType")){
                Gson gson = new Gson();
                if (result != null) {
                    X5AccountH5JSResult x5AccountH5JSResult = gson.fromJson(result, X5AccountH5JSResult.class);
                    boolean enable = x5AccountH5JSResult.getEnable();
                    int accountType = x5AccountH5JSResult.getAccountType();
                    // The incoming accountType is compared with X5MugappAccountType ordinals. A
                    // match is replaced by the matching X5GameId value, and any other number is
                    // kept as sent.
                    if( accountType== X5MugappAccountType.x51.ordinal()){
                        accountType = X5GameId.X51_GAME_ID.getValue();
                    }else if(accountType==X5MugappAccountType.x52.ordinal()){
                        accountType = X5GameId.X52_GAME_ID.getValue();
                    }else if(accountType==X5MugappAccountType.x5m.ordinal()){
                        accountType = X5GameId.X5_MOBILE_GAME_ID.getValue();
                    }
                    // After mapping, only the three game ids can enable the title. Any other value
                    // hides it regardless of the enable flag.
                    if(accountType != X5GameId.X52_GAME_ID.getValue() && accountType != X5GameId.X51_GAME_ID.getValue()
                            && accountType != X5GameId.X5_MOBILE_GAME_ID.getValue()){
                        webViewBridge.showSwitchAccountTitle(false,accountType);
                        LogUtils.d(webViewBridge.getTag(false),"非游戏目前不支持切换账号 ");
                    }else{
                        webViewBridge.showSwitchAccountTitle(enable,accountType);
                    }
                }
            }else{
                LogUtils.d(webViewBridge.getTag(false),"url包含urltype不处理 " + webViewBridge.getUrl());
                notifyCookieResult(X5MugappChannelErrorCode.containUrlType.ordinal());
            }
        } catch (Exception e) {
            LogUtils.d(webViewBridge.getTag(false),"Exception 非游戏目前不支持切换账号 " + e);
        }

    }


    /**
     * Sends a status number as a quoted string, for example 2 becomes
     * window.resetCookieAccountInfoResult('2').
     */
    public void notifyCookieResult(int status){
        String action = "window.resetCookieAccountInfoResult('" + status + "')";
        webViewBridge.loadJavaScriptProxy(action);
    }
    /**
     * Maps the page's account type to a game id, asks Flutter for that account's WebView cookies
     * through getWebViewAccountInfo, and hands them to updateCookie. Failures are reported through
     * notifyCookieResult.
     */
    private void updateAccountCookie(String type) {
        if(webViewBridge != null && !webViewBridge.getUrl().contains("urlType")){
            Gson gson = new Gson();
            int gameId = 0;
            // A null type does nothing at all; no result is sent to the page.
            if (type != null) {
                X5AccountH5JSResult x5AccountH5JSResult = gson.fromJson(type, X5AccountH5JSResult.class);
                int accountType = x5AccountH5JSResult.getAccountType();
                if( accountType== X5MugappAccountType.x51.ordinal()){
                    gameId = X5GameId.X51_GAME_ID.getValue();
                }else if(accountType==X5MugappAccountType.x52.ordinal()){
                    gameId = X5GameId.X52_GAME_ID.getValue();
                }else if(accountType==X5MugappAccountType.x5m.ordinal()){
                    gameId = X5GameId.X5_MOBILE_GAME_ID.getValue();
                }else{
                    gameId = accountType;
                }
                LogUtils.d(webViewBridge.getTag(false),"resetCookieAccountInfo  "+ type +"accountType="+gameId);

                // The callback needs an effectively final copy of gameId.
                int finalGameId = gameId;
                Map<String, Object> params = new HashMap<>();
                params.put("gameId", gameId);

                FlutterChannelHandler.getInstance().callFlutter("getWebViewAccountInfo", params, new MethodChannel.Result() {
                    @Override
                    public void success(@Nullable Object cookieMap) {
                        LogUtils.d("getWebViewAccountInfo", "getWebViewAccountInfo收到返回消息");
                        // A non-null reply is treated as a Map. An empty map returns without
                        // sending any result to the page.
                        if (cookieMap != null) {
                            Map cookieMaps =(Map)cookieMap;
                            try {
                                if ((cookieMap == null ||cookieMaps.isEmpty()) || getBridge(X5CommonJSBridge.this) == null) {
                                    LogUtils.d("getWebViewAccountInfo", "getWebViewAccountInfocookieMap == null &&cookieMap.size()=0");
                                    return;
                                }

                                // Installs the cookies for this game id. Any exception from the
                                // update reports fail to the page.
                                getBridge(X5CommonJSBridge.this).updateCookie(cookieMaps ,finalGameId);

                            } catch (Exception e) {
                                LogUtils.d("getWebViewAccountInfo", "getWebViewAccountInfo+解析数据异常");
                                notifyCookieResult(X5MugappChannelErrorCode.fail.ordinal());
                            }

                        } else {
                            LogUtils.d("getWebViewAccountInfo", "getWebViewAccountInfo+null");
                            notifyCookieResult(X5MugappChannelErrorCode.fail.ordinal());
                        }
                    }

                    @Override
                    public void error(@NonNull String errorCode, @Nullable String errorMessage, @Nullable Object errorDetails) {
                        // Flutter errors and a missing handler both report fail.
                        LogUtils.d("getWebViewAccountInfo", "getWebViewAccountInfo+error");
                        notifyCookieResult(X5MugappChannelErrorCode.fail.ordinal());
                    }

                    @Override
                    public void notImplemented() {
                        LogUtils.d("getWebViewAccountInfo", "getWebViewAccountInfo+notImplemented");
                        notifyCookieResult(X5MugappChannelErrorCode.fail.ordinal());
                    }
                });
            }
        }else{
            LogUtils.d(webViewBridge.getTag(false),"url包含urltype不处理 " + webViewBridge.getUrl());
            notifyCookieResult(X5MugappChannelErrorCode.containUrlType.ordinal());
        }
    }

    /**
     * 输出H5日志
     */
    @JavascriptInterface
    public void postBackH5Log(final String log) {
        // Only a marker is logged here; the log text itself is written on the posted task.
        LogUtils.d(webViewBridge.getTag(false), "(postBackH5Log) ! ");
        HandlerUtil.getInstance().post(new Runnable() {
            @Override
            public void run() {
                String systemDate;
                try {
                    // A ParseException from the formatter leaves the timestamp prefix empty
                    // instead of dropping the log line.
                    systemDate = DateTimeUtil.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
                } catch (ParseException pe) {
                    pe.printStackTrace();
                    systemDate = "";
                }
                LogUtils.d(getBridge(X5CommonJSBridge.this).getTag(false), systemDate + "-Vue H5 log日志输出：" + log);
            }
        });
    }

    /**
     * 分享
     *
     * @param shareContent 要分享的内容
     */
    @JavascriptInterface
    public void shareInX5App(String shareContent) {
        LogUtils.info("jdoe", shareContent);
        HandlerUtil.getInstance().post(new Runnable() {
            @Override
            public void run() {
                // The share content is passed to showShareDialog as the raw string from the page.
                getBridge(X5CommonJSBridge.this).showShareDialog(shareContent);
            }
        });
    }

    /**
     * 退出H5
     */
    @JavascriptInterface
    public void exitPage(String place) {
        // The place argument is not used; every call goes back one page.
        LogUtils.d(tagName,"JavascriptInterface exitPage");
        HandlerUtil.getInstance().post(new Runnable() {
            @Override
            public void run() {
                SingletonUISwitcher.getInstance().switchBack();
            }
        });

    }

    /**
     * H5请求返回上一页
     */
    @JavascriptInterface
    public void X5InAppPop(final String code) {
        LogUtils.d(tagName, "JavascriptInterface X5InAppPop code=" + code);
        HandlerUtil.getInstance().post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Nothing happens unless the bridge says the page can finish.
                    if (getBridge(X5CommonJSBridge.this).canFinish()) {
                        // If the switcher is mid-transition, one retry runs after 100 ms. If it is
                        // still switching then, the request is dropped.
                        if (!SingletonUISwitcher.getInstance().isSwitchingNow()) {
                            LogUtils.d(tagName, "X5InAppPop不是正在切换页面p code=" + code);
                            SingletonUISwitcher.getInstance().switchBack();
                        } else {
                            LogUtils.d(tagName, "X5InAppPop正在切换页面p code=" + code);
                            // 正在切换页面时稍后再试一次
                            HandlerUtil.getInstance().postDelayed(100, () -> {
                                if (!SingletonUISwitcher.getInstance().isSwitchingNow()) {
                                    SingletonUISwitcher.getInstance().switchBack();
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    // If the check throws, the code still goes back one page.
                    LogUtils.d(tagName, "X5InAppPop 失败 e=" + e);
                    SingletonUISwitcher.getInstance().switchBack();
                }
            }
        });
    }

    /**
     * 加载等待动画
     *
     * @param show 1为显示，0为不显示
     */
    @JavascriptInterface
    public void X5InAppShowLoading(String show) {
        HandlerUtil.getInstance().post(new Runnable() {
            @Override
            public void run() {
                // Only the exact string "1" shows the overlay. Anything else, including null,
                // "true" or "0", hides it.
                if ("1".equals(show)) {
                    LockUiManager.getInstance().showLoading();
                } else {
                    LockUiManager.getInstance().hideLoading();
                }
            }
        });
    }

    @JavascriptInterface
    public void X5InAppOpenNativePage(String json) {
        // Parsed on the calling thread. Malformed JSON is logged and nothing is posted; the parsed
        // object is captured by the posted task.
        try {
            JSONObject jsonObject = new JSONObject(json);
            int type = jsonObject.optInt("type");
            HandlerUtil.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Any type up to 6, including 0 or negative values, caches the player
                        // fields and parses ids, but only 1 to 6 then act. Type 7 opens the
                        // card-collect search in Flutter, and higher types do nothing.
                        if (type <= 6) {
                            String pstId = jsonObject.optString("pstId");
                            String guidStr = jsonObject.optString("guid");
                            // An empty guid becomes 0. A non-numeric guid throws
                            // NumberFormatException, which the catch below logs.
                            long guid = Long.parseLong(guidStr.isEmpty() ? "0" : guidStr);
                            String nick = jsonObject.optString("nick");
                            String zoneId = jsonObject.optString("zoneId");
                            String qq = jsonObject.optString("qq");

                            // The cache is written before the numeric parsing below, so these
                            // values stay cached even when that parsing fails.
                            getBridge(X5CommonJSBridge.this).getParamCache().put("pstId", pstId);
                            getBridge(X5CommonJSBridge.this).getParamCache().put("zoneId", zoneId);
                            getBridge(X5CommonJSBridge.this).getParamCache().put("qq", qq);
                            getBridge(X5CommonJSBridge.this).getParamCache().put("nick", nick);
                            getBridge(X5CommonJSBridge.this).getParamCache().put("guid", guid);

                            LogUtils.info(webViewBridge.getTag(false), "X5InAppOpenNativePage type=" + type + " pstId=" + pstId + " zoneId=" + zoneId + " qq=" + qq);
                            CozeChatManager module = ModuleManager.getInstance().getModule(CozeChatManager.class);
                            GlobalPlayerId globalPlayerId = new GlobalPlayerId();
                            // pstId, qq and zoneId must be numeric. An empty or non-numeric value
                            // throws, and the request ends in the catch with no action taken.
                            globalPlayerId.pstid = Long.parseLong(pstId);
                            globalPlayerId.account = Long.parseLong(qq);
                            globalPlayerId.zoneid = Integer.parseInt(zoneId);
                            // The user key is built from the parsed player id; only type 1 uses
                            // it, to update the pocket token.
                            String userKey = ModuleManager.getInstance().getModule(CozeChatManager.class).getDbHelper().generateUserKey(globalPlayerId);
                            if (type == 1) {
                                ModuleManager.getInstance().getModule(PocketService.class).updateToken(userKey);

                            } else if (type == 2) {
                                ModuleManager.getInstance().getModule(PocketService.class).sendRoomMessage(globalPlayerId, guid, nick);

                            } else if (type == 3) {
                                ModuleManager.getInstance().getModule(PocketService.class).sendPocketMessage(globalPlayerId, guid, nick);

                            } else if (type == 4) {
                                // Friend and room status requests get a callback bound to the
                                // bridge's context whose success handler does nothing.
                                ModuleManager.getInstance().getModule(PocketService.class).requestFriendStatus(globalPlayerId, guid, nick, new RequestCallback<Boolean>(getBridge(X5CommonJSBridge.this).getContextProxy()) {
                                    @Override
                                    public void onRequestSucc(Boolean resp) {
                                    }
                                });

                            } else if (type == 5) {
                                // Type 5 reports the player through the bridge, using the parsed
                                // id and nick.
                                getBridge(X5CommonJSBridge.this).reportTaProxy(globalPlayerId, nick);

                            } else if (type == 6) {
                                ModuleManager.getInstance().getModule(PocketService.class).requestRoomStatus(globalPlayerId, guid, nick, new RequestCallback<Boolean>(getBridge(X5CommonJSBridge.this).getContextProxy()) {
                                    @Override
                                    public void onRequestSucc(Boolean resp) {
                                    }
                                });
                            }
                        } else if (type == 7) {
                            // Type 7 needs no player fields, only the openSeldaLor route name
                            // searchCardCollect.
                            HashMap params = new HashMap();
                            params.put("name", "searchCardCollect");
                            FlutterChannelHandler.getInstance().notifyFlutterWithParams("openSeldaLor", params);
                        }

                    } catch (Exception e) {
                        LogUtils.d(getBridge(X5CommonJSBridge.this).getTag(false), "X5InAppOpenNativePage异常 " + e.toString());
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            LogUtils.d(webViewBridge.getTag(false), "X5InAppOpenNativePage异常  " + e.toString());
            e.printStackTrace();
        }

    }

    /**
     * JS调用原生H5页面保存图片
     */
    @JavascriptInterface
    public void X5H5SaveImageToNative(final String json) {
        // The JSON is passed on untouched as the argument of Flutter method
        // x5_open_save_webview_image_page.
        LogUtils.d(webViewBridge.getTag(false), "X5InAppHandle log日志输出：" + json);
        HandlerUtil.getInstance().post(new Runnable() {
            @Override
            public void run() {
                try {
                    FlutterChannelHandler.getInstance().callFlutterMethod("x5_open_save_webview_image_page", json);
                } catch (Exception ejs) {
                    ejs.printStackTrace();
                }
            }
        });
    }


    @JavascriptInterface
    public void X5InAppCheckBindRole() {
        LogUtils.info(webViewBridge.getTag(false), "X5InAppCheckBindRole");

        LogUtils.d("X5CommonJSBridge", "roleList == X5InAppCheckBindRole ==== X5CommonJSBridge ");
        HandlerUtil.getInstance().post(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> params = new HashMap<>();
                // Asks Flutter's roleList handler with a fixed gameId of 32.
                params.put("gameId", 32);
                FlutterChannelHandler.getInstance().callFlutter("roleList", params, new MethodChannel.Result() {
                    @Override
                    public void success(@Nullable Object result) {
                        // Only a Boolean reply is passed to the page, and any other success value
                        // sends nothing. error and notImplemented send false.
                        if (result instanceof Boolean) {
                            boolean code = (boolean) result;
                            getBridge(X5CommonJSBridge.this).x5InAppReturnCheckBindRoleProxy(code);
                        }
                    }

                    @Override
                    public void error(@NonNull String errorCode, @Nullable String errorMessage, @Nullable Object errorDetails) {

                        getBridge(X5CommonJSBridge.this).x5InAppReturnCheckBindRoleProxy(false);
                    }

                    @Override
                    public void notImplemented() {
                        getBridge(X5CommonJSBridge.this).x5InAppReturnCheckBindRoleProxy(false);

                    }
                });
            }
        });

    }


    @JavascriptInterface
    public void X5InAppCheckRoleLogin(String msg) {
        LogUtils.info("X5InAppCheckRoleLogin", msg);

        try {
            // Parsed and cached on the calling thread before posting. Malformed JSON caches
            // nothing and sends no reply.
            JSONObject json = new JSONObject(msg);
            String pstId = json.optString("pstId");
            String zoneId = json.optString("zoneId");
            String qq = json.optString("qq");

            webViewBridge.getParamCache().put("pstId", pstId);
            webViewBridge.getParamCache().put("zoneId", zoneId);
            webViewBridge.getParamCache().put("qq", qq);
            LogUtils.info(webViewBridge.getTag(false), "X5InAppCheckRoleLogin msg=" + msg);
            HandlerUtil.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    X5LoginModule loginModule = ModuleManager.getInstance().getModule(X5LoginModule.class);
                    // If the login module already has a game connection, the page gets true at
                    // once without asking Flutter.
                    if(loginModule.gameConnected == true){
                        getBridge(X5CommonJSBridge.this).x5InAppReturnCheckRoleLoginProxy(true);
                    }else {
                        // The flag is set before asking Flutter. The delayed false reply below is
                        // sent only if the flag is still set.
                        getBridge(X5CommonJSBridge.this).setNeedLoginRoleProxy(true);
                        Map<String, Object> params = new HashMap<>();
                        params.put("autoConnect", true);

                        FlutterChannelHandler.getInstance().callFlutter("x51GameHaveRoleLogin", params, new MethodChannel.Result() {
                            @Override
                            public void success(@Nullable Object result) {
                                // A non-Boolean success value sends no reply.
                                if (result instanceof Boolean) {
                                    Boolean roleLoggedIn = (Boolean) result;

                                    // On false, the reply waits 500 ms and is sent only if
                                    // isNeedLoginRoleProxy is still true. If the flag is cleared
                                    // in that time, the page never gets false.
                                    if (!roleLoggedIn) {//需要重新登录
                                        HandlerUtil.getInstance().postDelayed(500, new Runnable() {
                                            @Override
                                            public void run() {
                                                if(getBridge(X5CommonJSBridge.this).isNeedLoginRoleProxy()){
                                                    getBridge(X5CommonJSBridge.this).x5InAppReturnCheckRoleLoginProxy(false);
                                                }
                                            }
                                        });
                                    } else {//已经登录
                                        getBridge(X5CommonJSBridge.this).x5InAppReturnCheckRoleLoginProxy(roleLoggedIn);
                                    }
                                }
                            }

                            @Override
                            public void error(@NonNull String errorCode, @Nullable String errorMessage, @Nullable Object errorDetails) {
                                // Flutter errors and a missing handler answer false.
                                getBridge(X5CommonJSBridge.this).x5InAppReturnCheckRoleLoginProxy(false);
                            }

                            @Override
                            public void notImplemented() {
                                getBridge(X5CommonJSBridge.this).x5InAppReturnCheckRoleLoginProxy(false);
                            }
                        });
                    }


                }

            });


        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @JavascriptInterface
    public void X5InAppJumpToAnyPage(String msg) {
        LogUtils.d("X5InAppJumpToAnyPage==跳转原生功能", msg);
        HandlerUtil.getInstance().post(new Runnable() {
            @Override
            public void run() {
                try {
                    // A missing jumpType becomes 0 and a missing jumpParam becomes "". Both go to
                    // webJumpToPage, and any exception is swallowed without a log.
                    JSONObject json = new JSONObject(msg);
                    int jumpType = json.optInt("jumpType");
                    String jumpParam = json.optString("jumpParam");
                    LogUtils.d("goToAppPage==跳转原生功能","jumpType="+jumpType +" jumpParam="+jumpParam);
                    X5LoginFlutter.requireInstance().webJumpToPage(jumpType, jumpParam);
                } catch (Exception e) {

                }
            }
        });
    }

    @JavascriptInterface
    public void X5InAppNotifyH5IntoEdit(boolean type) {
        // Runs on the calling thread without posting. It sends the flag straight back as
        // window.X5InAppNotifyH5IntoEdit('true') or ('false').
        if (type) {
            webViewBridge.loadJavaScriptProxy("window.X5InAppNotifyH5IntoEdit('true')");
        } else {
            webViewBridge.loadJavaScriptProxy("window.X5InAppNotifyH5IntoEdit('false')");
        }
    }

    @JavascriptInterface
    public void X5InAppFeedback(String msgStr) {
        HandlerUtil.getInstance().post(new Runnable() {
            @Override
            public void run() {
                // msgStr is ignored; Flutter only receives the X5OpenFeedBack event.
                FlutterChannelHandler.getInstance().notifyFlutterEvent("X5OpenFeedBack");
            }
        });
    }

    @JavascriptInterface
    public void setOrientation(String msgStr) {
        // A null value returns before anything is posted.
        if (msgStr == null) {
            return;
        }
        HandlerUtil.getInstance().post(new Runnable() {
            @Override
            public void run() {
                Activity activity = getBridge(X5CommonJSBridge.this).getActivityProxy();
                if (activity != null) {
                    int orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    // Any string other than "0", "1" or "2" falls back to portrait, so "3" gives
                    // portrait.
                    if (msgStr.equals("0")) { //0 横屏 1 竖屏 2 随传感器旋转
                        orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    } else if (msgStr.equals("1")) {
                        orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

                    } else if (msgStr.equals("2")) {
                        orientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR;
                    }
                    // The same orientation constant also sets the design size in DensityUtil.
                    // Nothing changes if the bridge has no activity.
                    activity.setRequestedOrientation(orientation);
                    DensityUtil.setDesignSize(orientation);
                }
            }
        });
    }

    /**
     * 重定向至修改角色页面
     */
    @JavascriptInterface
    public void X5InAppOpenGameRoleView(String jsParams) {
        HandlerUtil.getInstance().post(new Runnable() {
            @Override
            public void run() {
                // Opens role switching with the role-card source.
                openChangeRole(jsParams,X5CommonH5JsAction.ROLE_CARD.index());
            }
        });
    }

    /**
     * 打开切换角色页面，只处理切换账号和角色卡两种来源
     */
    public void openChangeRole(String jsParams, int type) {
        // Each check below logs and returns early: null input, bad JSON, missing game_id,
        // non-integer game_id, unsupported type. In each case Flutter is not notified.
        if (jsParams == null) {
            LogUtils.error(tagName, "openChangeRolePage: jsParams is null, aborting.");
            return;
        }
        LogUtils.d(tagName, "openChangeRolePage: type=" + type + ", jsParams=" + jsParams);
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(jsParams);
        } catch (JSONException e) {
            LogUtils.error(tagName, "openChangeRolePage: Exception occurred." + e);
            return;
        }
        // game_id must be a decimal integer string: "12" gives 12, while "" or "12a" aborts. cid
        // may be missing and is then sent as "".
        String gameIdStr = jsonObject.optString("game_id");
        String cid = jsonObject.optString("cid");
        if (TextUtils.isEmpty(gameIdStr)) {
            LogUtils.error(tagName, "openChangeRolePage: game_id is empty or missing in jsParams, aborting.");
            return;
        }
        int gameId;
        try {
            gameId = Integer.parseInt(gameIdStr);
        } catch (NumberFormatException e) {
            LogUtils.error(tagName, "openChangeRolePage: Invalid game_id format '" + gameIdStr + "', aborting.");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("gameId", gameId);
        params.put("cid", cid);
        // Only the switch-account and role-card sources add a flag. Other types return silently
        // after the JSON is validated.
        boolean supported = true;
        if (type == X5CommonH5JsAction.SWITCH_ACCOUNT.index()) {
            params.put("isSwitchAccount", Boolean.TRUE);
        } else if (type == X5CommonH5JsAction.ROLE_CARD.index()) {
            params.put("isFromRoleCard", Boolean.TRUE);
        } else {
            supported = false;
        }
        if (!supported) {
            return;
        }
        // One-way event to Flutter; the page gets no result.
        FlutterChannelHandler.getInstance().notifyFlutterWithParams("openChangeRolePage", params);
    }

    /**
     * 重定向至二级页
     */
    @JavascriptInterface
    public void X5InAppOpenWebPage(String title, String url, boolean type) {
        // url must not be null, because contains runs on the calling thread. The role-card
        // progress and image pages get a nav offset parameter.
        if(url.contains("role_card_all_progress")||url.contains("role_card_all_image")){
            int statusBarHeight = StatusbarUtils.getCurrentInstance().getStatusBarHeight();
            // statusBarHeight / 3 is integer division before 44.0 is added. A 75 px bar gives 25 +
            // 44.0 = 69.0, appended as "&nav=69.0", and 76 px gives the same result.
            double top = statusBarHeight / 3 + 44.0;
            url = url + "&nav=" + top;
        }
        LogUtils.info(webViewBridge.getTag(false), "JavascriptInterface X5InAppOpenWebPage url=" + url);
        String finalUrl = url;
        HandlerUtil.getInstance().post(new Runnable() {
            @Override
            public void run() {
                // The extras must be in SingletonUISwitcher before switchTo so the new
                // CommonWebViewFragment can read them. NEED_EDIT is true only for the progress
                // page.
                if(finalUrl.contains("role_card_all_progress")){
                    SingletonUISwitcher.getInstance().putExtra("NEED_EDIT",true);
                }else{
                    SingletonUISwitcher.getInstance().putExtra("NEED_EDIT",false);
                }
                SingletonUISwitcher.getInstance().putExtra("COMMON_WEBVIEW_URL_KEY",finalUrl);
                // The title is set only when it is non-null, and type controls SHOW_TITLE_BAR. The
                // other options are fixed: no share, login or role, opaque, animated, white
                // background, dark status bar.
                if(title!=null){
                    SingletonUISwitcher.getInstance().putExtra("COMMON_WEBVIEW_TITLE",title);
                }
                SingletonUISwitcher.getInstance().putExtra("NEED_SHARE",false);
                SingletonUISwitcher.getInstance().putExtra("SHOW_TITLE_BAR",type);
                SingletonUISwitcher.getInstance().putExtra("NEED_LOGIN",false);
                SingletonUISwitcher.getInstance().putExtra("NEED_ROLE",false);
                SingletonUISwitcher.getInstance().putExtra("IS_OPAQUE",true);
                SingletonUISwitcher.getInstance().putExtra("IS_ANIMATED",true);
                SingletonUISwitcher.getInstance().putExtra("BG_COLOR","#ffffff");
                SingletonUISwitcher.getInstance().putExtra("STATUSBAR_DARK",true);
                SingletonUISwitcher.getInstance().switchTo(new CommonWebViewFragment());
            }
        });
    }

    @JavascriptInterface
    public void X5InAppOpenMallCenterPage(String json) {
        HandlerUtil.getInstance().post(new Runnable() {
            @Override
            public void run() {
                // The json argument is ignored; only the openMallCenterPage event is sent.
                FlutterChannelHandler.getInstance().notifyFlutterEvent("openMallCenterPage");
            }
        });
    }

    @JavascriptInterface
    public void accountUnRegister() {
        // Deferred through HandlerUtil to logoutToLogin.
        HandlerUtil.getInstance().post(()-> logoutToLogin());
    }

    /**
     * Static, so native code can call it too. It sets GlobalConfig.FLAG_OPTION_P to false and
     * AppConstants.debugEnabled to true before sending logoutToLogin to Flutter.
     */
    public static void logoutToLogin(){
        GlobalConfig.FLAG_OPTION_P = false;
        AppConstants.debugEnabled = true;
        FlutterChannelHandler.getInstance().notifyFlutterEvent("logoutToLogin");
    }


    @JavascriptInterface
    public void X5InAppContent(final String json) {
        try {
            // Parsed on the calling thread. Malformed JSON is printed and nothing is posted.
            JSONObject jsonObject = new JSONObject(json);
            String id = jsonObject.optString("id");
            int type = jsonObject.optInt("type");
            // title and url are added only when present and non-empty. subType is always sent,
            // with 0 when missing, and a missing type also becomes 0.
            String title = jsonObject.has("title") ? jsonObject.optString("title") : "";
            String url = jsonObject.has("url") ? jsonObject.optString("url") : "";
            int subType = jsonObject.has("subType") ? jsonObject.optInt("subType") : 0;
            final HashMap params = new HashMap();
            params.put("id", id);
            params.put("type", type);
            if (!title.equals("")) {
                params.put("title", title);
            }
            if (!url.equals("")) {
                params.put("url", url);
            }
            params.put("subType", subType);
            // The bridge's game id is added only when it is non-zero.
            if (webViewBridge.getGameId() !=0) {
                params.put("gameId", webViewBridge.getGameId());
            }
            HandlerUtil.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    FlutterChannelHandler.getInstance().callFlutter("request_open_post_detail_page", params, new MethodChannel.Result() {
                        @Override
                        public void success(@Nullable Object result) {
                            // A successful open is only logged, and the page is not notified.
                            // notImplemented does nothing at all.
                            LogUtils.info(getBridge(X5CommonJSBridge.this).getTag(false), "跳详情页面");
                        }

                        @Override
                        public void error(@NonNull String errorCode, @Nullable String errorMessage, @Nullable Object errorDetails) {
                            LogUtils.info(getBridge(X5CommonJSBridge.this).getTag(false), "跳详情页面失败"+errorCode);

                        }

                        @Override
                        public void notImplemented() {

                        }
                    });
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @JavascriptInterface
    public void launchApp(String url, String packageName) {
        HandlerUtil.getInstance().post(new Runnable() {
            @Override
            public void run() {
                // An empty or null packageName checks a built-in default package instead. The
                // installed check uses the package name, while the launch below uses only the url.
                boolean installed = AppUtils.isAppInstalled(SingletonUISwitcher.getInstance().getBaseActivity(), TextUtils.isEmpty(packageName) ? "com.tencent.tmgp.qqx5" : packageName);
                if (installed) {
                    // 跳转到apk运行
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work even if getContextProxy
                    // returns a Context that is not an Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getBridge(X5CommonJSBridge.this).getContextProxy().startActivity(intent);
                } else {
                    // 如果没有安装，提示用户先安装对应的应用
                    X5ToastUtil.show(getBridge(X5CommonJSBridge.this).getContextProxy(), "请前往应用商店搜索QQ炫舞，即刻开启NextLevel音舞体验");
                }
            }
        });

    }

    @JavascriptInterface
    public void X5InAppHttpRequestHeader(final String json) {
        HandlerUtil.getInstance().post(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // requestId is not sent to Flutter. It is returned to the page with url,
                    // method and params so the page can match the headers to its request.
                    String requestId = jsonObject.optString("requestId");
                    String url = jsonObject.optString("url");
                    String method = jsonObject.optString("method");
                    String params = jsonObject.optString("params");
                    final HashMap param = new HashMap();
                    param.put("url", url);
                    param.put("method", method);
                    param.put("params", params);

                    FlutterChannelHandler.getInstance().callFlutter("getHttpHeader", param, new MethodChannel.Result() {
                        @Override
                        public void success(@Nullable Object result) {
                            // A reply that is not a HashMap becomes an empty map, and error and
                            // notImplemented also send an empty map. So the page gets an answer
                            // whenever Flutter responds, though bad JSON sends none.
                            getBridge(X5CommonJSBridge.this).x5InAppReturnHttpRequestHeaderProxy(requestId, url, method, params, result instanceof HashMap ? (HashMap) result : new HashMap());
                        }

                        @Override
                        public void error(@NonNull String errorCode, @Nullable String errorMessage, @Nullable Object errorDetails) {
                            getBridge(X5CommonJSBridge.this).x5InAppReturnHttpRequestHeaderProxy(requestId, url, method, params, new HashMap());
                        }

                        @Override
                        public void notImplemented() {
                            getBridge(X5CommonJSBridge.this).x5InAppReturnHttpRequestHeaderProxy(requestId, url, method, params, new HashMap());
                        }
                    });

                } catch (Exception ejs) {
                    ejs.printStackTrace();
                }
            }
        });
    }
}
