/*
 * Shows one embedded web view with a toolbar over the game's current activity and relays its
 * events back to the game. openUrl builds a ToolBarWebView and an EmbedJsProcessor for the
 * platform activity, then shows the view on the UI thread as a dialog or inside the activity and
 * loads the URL. Toolbar events (close, progress, JS prompts, share) become MSDKWebViewRet
 * callbacks keyed by mObserverId, or an Intent to WebViewIPCActivity for sharing. The instance,
 * the view, the bridge, the weak activity reference and the static layout params from setPosition
 * are shared by all these paths, and the activity lifecycle methods forward to the view and
 * bridge.
 */
package com.tencent.gcloud.msdk.embedwebview;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.tencent.gcloud.msdk.api.MSDKPlatform;
import com.tencent.gcloud.msdk.api.MSDKRet;
import com.tencent.gcloud.msdk.api.webview.MSDKWebViewReqInfo;
import com.tencent.gcloud.msdk.api.webview.MSDKWebViewRet;
import com.tencent.gcloud.msdk.core.MSDKInnerCallback;
import com.tencent.gcloud.msdk.core.webview.WebViewInterface;
import com.tencent.gcloud.msdk.tools.IT;
import com.tencent.gcloud.msdk.tools.MSDKLog;
import com.tencent.gcloud.msdk.view.ToolBarWebView;
import com.tencent.gcloud.msdk.view.ToolBarWebViewSetting;
import com.tencent.gcloud.msdk.webview.ShareManager;
import com.tencent.gcloud.msdk.webview.WebViewIPCActivity;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class EmbedWebViewManager implements WebViewInterface {

    public static final String KEY_WEBVIEW_WITH_DIALOG = "withDialog";
    public static final String KEY_WEBVIEW_BACKGROUND_COLOR = "bgColor";
    public static final String KEY_WEBVIEW_CAN_BACKPRESSED = "canBackPressed";
    public static final String KEY_WEBVIEW_BACKGROUND_PATH = "bgPath";
    public static final String KEY_WEBVIEW_IS_EMBED = "isEmbedWebView";
    private DisplayMetrics mDisplayMetrics;
    /**
     * Static, so a position set by setPosition before any view exists is kept and applied by the
     * next openUrl; close() resets it to null.
     */
    private static FrameLayout.LayoutParams mFrameLayoutParams;
    /**
     * Weak reference to the activity the current view was built for; openUrl compares it with the
     * platform activity to decide whether to rebuild the view.
     */
    private WeakReference<Activity> currentActivity;
    /**
     * Stays -1 until openUrl reads an observer id; every callback and IPC Intent is addressed with
     * this value, and it is not reset on close.
     */
    private int mObserverId = -1;
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed object
     * to other threads.
     */
    private static volatile EmbedWebViewManager instance = null;
    // background image of webview in current activity
    private String backgroundImagePath;

    private ToolBarWebView toolBarWebView = null;

    private EmbedJsProcessor mJsBridge = null;

    private EmbedWebViewManager() {
    }

    /**
     * Double-checked locking: the unsynchronized check skips the lock once the instance exists,
     * and the second check inside the lock stops two racing threads from each creating one.
     */
    public static EmbedWebViewManager getInstance() {
        if (instance == null) {
            synchronized (EmbedWebViewManager.class) {
                if (instance == null) {
                    instance = new EmbedWebViewManager();
                }
            }
        }
        return instance;
    }

    /**
     * Inner class, so each callback reads and clears the outer manager's fields directly.
     */
    public class EmbedToolBarListener implements ToolBarWebView.ToolBarListener {

        @Override
        public void onClose() {
            MSDKLog.d("event from embed tool bar, onClose");

            MSDKWebViewRet data = new MSDKWebViewRet();
            data.msgType = 100;
            data.retCode = 0;
            data.retMsg = "close webview";
            data.methodNameID = 411;

            // The close result goes to the observer before the fields are cleared; afterwards
            // callJS, onShareCallback and onProgress see null state and do nothing.
            IT.onPluginRetCallback(mObserverId, data, "");
            toolBarWebView = null;
            mJsBridge = null;
            if (currentActivity != null) {
                currentActivity.clear();
            }
            currentActivity = null;
            backgroundImagePath = null;
            System.gc();
        }

        @Override
        public boolean onJsPrompt(String data) {
            MSDKLog.d("event from embed tool bar, onJsPrompt:" + data);
            // After onClose has dropped the bridge, prompts are not processed and false is
            // returned.
            if (mJsBridge == null) {
                return false;
            }
            return mJsBridge.processJsMessage(data);
        }

        @Override
        public void onProgress(int pro) {
            // Progress can still arrive after onClose nulls the view, so it is dropped instead of
            // reading the URL from a null view.
            if (EmbedWebViewManager.this.toolBarWebView == null) {
                MSDKLog.e("event from embed tool bar, but tool bar WebView is closed!");
                return;
            }
            MSDKLog.d("event from embed tool bar, onProgress:" + pro);
            MSDKWebViewRet data = new MSDKWebViewRet();
            data.msgType = 111;
            data.embedProgress = pro;
            data.embedUrl = toolBarWebView.getUrl();
            data.retCode = 0;
            data.retMsg = "webview progress";
            data.methodNameID = 416;
            IT.onPluginRetCallback(mObserverId, data, "");
        }

        @Override
        public void onShare(String msg) {
            MSDKLog.d("event from embed tool bar, onShare:" + msg);
            // Stays 0 for any name not matched below, so the check after the switch drops unknown
            // share targets.
            int msgType = 0;
            JSONObject jsonData = new JSONObject();
            if (EmbedWebViewManager.this.toolBarWebView == null) {
                MSDKLog.d("event from embed tool bar, share failed");
                return;
            }
            String channel = null;
            // Maps the toolbar button to a message type and channel, e.g. "Moment" gives 102 with
            // channel "WeChat" and "QQ" gives 103 with channel "QQ"; "Browser" opens the URL
            // directly and skips the game message.
            switch (msg) {
                case "QQ":
                    msgType = 103;
                    channel = "QQ";
                    break;
                case "Qzone":
                    msgType = 102;
                    channel = "QQ";
                    break;
                case "WeChat":
                    msgType = 103;
                    channel = "WeChat";
                    break;
                case "Moment":
                    msgType = 102;
                    channel = "WeChat";
                    break;
                case "Facebook":
                    msgType = 102;
                    channel = "Facebook";
                    break;
                case "Browser":
                    ShareManager.shareToBrowser(MSDKPlatform.getActivity(), EmbedWebViewManager.this.toolBarWebView.getUrl());
                    return;
                default:
                    break;
            }
            if (msgType == 0 || IT.isEmpty(channel)) {
                MSDKLog.d("handleShareEvent data error");
                return;
            }
            try {
                jsonData.put("channel", channel);
                jsonData.put("title", EmbedWebViewManager.this.toolBarWebView.getTitle());
                String url = EmbedWebViewManager.this.toolBarWebView.getUrl();
                // Local file URLs are never placed in a share payload; the share is abandoned
                // instead.
                if (url != null && url.startsWith("file://")) {
                    MSDKLog.e("not allow to share illegal URL begins with \"file://\"");
                    return;
                }
                jsonData.put("link", url);
                jsonData.put("type", 10001);
                jsonData.put("thumbPath", EmbedWebViewManager.this.toolBarWebView.getWebViewImagePath());
                jsonData.put("isToastShow", true);
                jsonData.put("from_key", 2);
                // The share payload is handed to WebViewIPCActivity rather than to the observer
                // callback.
                sendMessageToGame(msgType, jsonData.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Starts WebViewIPCActivity from the platform activity with the message type, JSON payload and
     * current observer id as extras; the sequence id extra is always empty here.
     */
    private void sendMessageToGame(int what, String parasJsonMsg) {
        MSDKLog.d("what = " + what + ", parasJsonMsg = " + parasJsonMsg);
        Intent intent = new Intent(MSDKPlatform.getActivity(), WebViewIPCActivity.class);
        intent.putExtra("ipc_webview_msg_type", what);
        intent.putExtra("ipc_webview_msg", parasJsonMsg);
        intent.putExtra("webview_key_observer_id", mObserverId);
        intent.putExtra("webview_key_seq_id", "");
        MSDKPlatform.getActivity().startActivity(intent);
    }

    @Override
    public void callJS(final String jsonJsPara) {
        MSDKLog.d("call js:" + jsonJsPara);
        // Checked on the caller's thread; the bridge is checked again inside the Runnable because
        // onClose can null it before the UI thread runs.
        if (currentActivity == null || currentActivity.get() == null || toolBarWebView == null) {
            MSDKLog.e("EmbedWebView is destroyed:" + jsonJsPara);
            return;
        }
        currentActivity.get().runOnUiThread(new Runnable() {
            public void run() {
                if (mJsBridge == null) {
                    MSDKLog.e("EmbedWebView is destroyed:" + jsonJsPara);
                    return;
                }
                mJsBridge.sendToJs(jsonJsPara);
            }
        });
    }

    @Override
    public void onShareCallback(final String code) {
        MSDKLog.d("onShareCallback:" + code);

        if (currentActivity == null || currentActivity.get() == null || toolBarWebView == null) {
            return;
        }

        // If the code string fails to parse, retObj stays null and no toast is shown.
        MSDKRet retObj = null;
        try {
            retObj = new MSDKRet(code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (retObj == null)
            return;

        final int retCode = retObj.retCode;
        // Held as a strong local so the Runnable still has the activity even if the weak reference
        // is cleared before it runs.
        final Activity activity = currentActivity.get();

        activity.runOnUiThread(new Runnable() {
            public void run() {
                ShareManager.showToast(activity.getApplicationContext(), retCode);
            }
        });
    }

    @Override
    public void openUrl(MSDKWebViewReqInfo wbInfo, String jsonInfo, int observerId) {
        MSDKLog.d("[ " + jsonInfo + " ] open url start, with observerId" + observerId);
        if (wbInfo == null || IT.isEmpty(wbInfo.url)) {
            MSDKLog.e("url can not be null");
            return;
        }

        if (MSDKPlatform.getActivity() == null) {
            MSDKLog.e("activity can not be null");
            return;
        }
        // The observer id comes from extraJson, not from the observerId parameter, which is only
        // logged.
        mObserverId = IT.getJsonInt(wbInfo.extraJson, "MSDK_KEY_OBSERVER_ID");
        // A new view is built only when there is no live activity or the platform activity has
        // changed; with the same activity the existing view is reused and just loads the new URL.
        if (this.currentActivity == null || this.currentActivity.get() == null || this.currentActivity.get() != MSDKPlatform.getActivity()) {
            if (MSDKPlatform.getActivity() != null) {
                // Closes the old view on its own activity's UI thread; when no activity is held
                // this returns early and nothing is closed.
                close();
                toolBarWebView = new ToolBarWebView(MSDKPlatform.getActivity(), ToolBarWebViewSetting.getShareChannels(wbInfo.extraJson), ToolBarWebViewSetting.isX5Enable(wbInfo.extraJson), ToolBarWebViewSetting.isX5UploadEnable(wbInfo.extraJson), ToolBarWebViewSetting.isPortraitBarEnable(wbInfo.extraJson), ToolBarWebViewSetting.isLandscapeBarEnable(wbInfo.extraJson));
                toolBarWebView.setToolBarEnable(ToolBarWebViewSetting.isToolBarEnable(wbInfo.extraJson));
                mJsBridge = new EmbedJsProcessor(toolBarWebView);
                toolBarWebView.setToolBarListener(new EmbedToolBarListener());
                this.currentActivity = new WeakReference<Activity>(MSDKPlatform.getActivity());
            }
        }
        // Skipped when the activity is gone, but the background image request below still runs.
        if (this.currentActivity != null && this.currentActivity.get() != null) {
            MSDKLog.d("start " + this.currentActivity.get());
            this.currentActivity.get().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (toolBarWebView == null) {
                        return;
                    }
                    if (IT.getJsonBoolean(wbInfo.extraJson, KEY_WEBVIEW_WITH_DIALOG)) {
                        MSDKLog.d("open with dialog");
                        boolean canBackPressed = ToolBarWebViewSetting.isBackpressEnable(wbInfo.extraJson);
                        boolean fullscreenStyle = ToolBarWebViewSetting.isFullscreenEnable(wbInfo.extraJson);
                        // The request's isFullScreen flag forces the fullscreen style even when
                        // extraJson leaves it off.
                        if (wbInfo.isFullScreen) {
                            fullscreenStyle = true;
                        }
                        toolBarWebView.showWithDialog(canBackPressed, fullscreenStyle);
                    } else {
                        MSDKLog.d("open in activity");
                        toolBarWebView.showWithActivity(MSDKPlatform.getActivity());
                    }
                    // Applies a position set earlier by setPosition after the view has been shown.
                    if (mFrameLayoutParams != null) {
                        toolBarWebView.setLayoutParams(mFrameLayoutParams);
                    }
                    toolBarWebView.setWebViewBackgroundColor(IT.getJsonInt(wbInfo.extraJson, KEY_WEBVIEW_BACKGROUND_COLOR));
                    toolBarWebView.loadUrl(wbInfo.url);
                }
            });
        }

        // Runs on the calling thread right away, while the Runnable above may not have run yet.
        setWebViewBackground(IT.getJsonString(wbInfo.extraJson, KEY_WEBVIEW_BACKGROUND_PATH));
    }

    @Override
    public void close() {
        MSDKLog.d("close web view");
        if (currentActivity == null || currentActivity.get() == null) {
            MSDKLog.e("EmbedWebView is already destroyed");
            return;
        }
        // Captures the view at call time so the Runnable closes this view even if openUrl has
        // replaced the field by the time it runs.
        final ToolBarWebView view = toolBarWebView;
        currentActivity.get().runOnUiThread(new Runnable() {
            public void run() {
                if (view == null) {
                    return;
                }
                if (mFrameLayoutParams != null) {
                    // Clearing the static params means a later openUrl uses the view's default
                    // layout until setPosition is called again.
                    mFrameLayoutParams = null;
                }
                view.close();
            }
        });
    }

    /**
     * Forwards a JS message to the game as msgType 101 through the observer callback; it does not
     * check whether a view is open.
     */
    public void sendJsToGame(String msgJsonData) {
        MSDKLog.d("sendJsToGame:" + msgJsonData);
        MSDKWebViewRet data = new MSDKWebViewRet();
        data.msgType = 101;
        data.msgJsonData = msgJsonData;
        data.retCode = 0;
        data.retMsg = "js call webview nativie";
        data.methodNameID = 413;
        IT.onPluginRetCallback(mObserverId, data, "");
    }

    // 以客户端左上角为坐标原点的(x,y)坐标点和width和height
    public void setPosition(final int x, final int y, final int width, final int height) {
        // Only negative sizes are rejected; x and y may be negative. FrameLayout's MATCH_PARENT
        // (-1) and WRAP_CONTENT (-2) are negative too, so they are rejected here.
        if (width < 0 || height < 0) {
            MSDKLog.e("invalid parameters when set embedded webview position");
            return;
        }

        MSDKPlatform.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DisplayMetrics dm = new DisplayMetrics();
                MSDKPlatform.getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
                MSDKLog.d("setPosition: " + x + ", " + y + ", " + width + ", " + height);
                // On first use the params are created at full display size and then overwritten
                // below, e.g. setPosition(100, 50, 800, 600) gives an 800x600 box whose top-left
                // corner is 100 px right of and 50 px below the top-left of its parent.
                if (mFrameLayoutParams == null) {
                    mDisplayMetrics = new DisplayMetrics();
                    if (MSDKPlatform.getActivity() != null) {
                        MSDKPlatform.getActivity().getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);
                        mFrameLayoutParams = new FrameLayout.LayoutParams(mDisplayMetrics.widthPixels, mDisplayMetrics.heightPixels);
                    }
                }
                // Top-left gravity makes the margins act as x/y offsets from the parent's top-left
                // corner.
                mFrameLayoutParams.gravity = Gravity.START | Gravity.TOP;
                mFrameLayoutParams.leftMargin = x;
                mFrameLayoutParams.topMargin = y;
                mFrameLayoutParams.width = width;
                mFrameLayoutParams.height = height;
                // With no view open the params are only stored, and openUrl applies them later.
                if (toolBarWebView != null) {
                    toolBarWebView.setLayoutParams(mFrameLayoutParams);
                }
            }
        });
    }

    /**
     * Skips empty paths and the path already applied; backgroundImagePath changes only after the
     * bitmap is set, so two quick calls with the same new path both query.
     */
    private void setWebViewBackground(String imagePath) {
        MSDKLog.d("setWebViewBackground" + "：" + imagePath);
        if ((!IT.isEmpty(imagePath)) && (!imagePath.equals(backgroundImagePath))) {
            MSDKInnerCallback<HashMap<String, Bitmap>> callback = new MSDKInnerCallback<HashMap<String, Bitmap>>() {
                @Override
                public void onResult(MSDKRet ret) {
                    // Any result through onResult is treated as a failed query and only logged.
                    MSDKLog.e("query bitmap failed");
                }

                @Override
                public void onNotify(HashMap<String, Bitmap> map) {
                    if (IT.isEmpty(map)) {
                        MSDKLog.e("query bitmap return null, return");
                        return;
                    }
                    // The bitmap is looked up by the requested path; if the map lacks that key,
                    // null is passed to the view.
                    final Bitmap bitmap = map.get(imagePath);
                    final String path = imagePath;
                    MSDKPlatform.getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The query is asynchronous, so the view may have closed before the
                            // bitmap arrives.
                            if (toolBarWebView == null) {
                                return;
                            }
                            toolBarWebView.setWebViewBackground(bitmap);
                            // Recorded only after the bitmap is applied, so a failed or dropped
                            // load lets the same path be retried.
                            backgroundImagePath = path;
                        }
                    });
                }
            };
            IT.queryBitmap(callback, imagePath);
        }
    }

    /**
     * Resumes both the view and the bridge; onPause below pauses only the view.
     */
    public void onResume() {
        if (toolBarWebView != null)
            toolBarWebView.onResume();
        if (mJsBridge != null)
            mJsBridge.onResume();
    }

    public void onPause() {
        if (toolBarWebView != null)
            toolBarWebView.onPause();
    }

    /**
     * Only the bridge is told about stop; the view gets no stop call.
     */
    public void onStop() {
        if (mJsBridge != null)
            mJsBridge.onStop();
    }

    /**
     * Closes the view directly on the calling thread without clearing the manager's fields here.
     */
    public void onDestroy() {
        if (toolBarWebView != null) {
            toolBarWebView.close();
        }
    }

    /**
     * Passes activity results to the view, which owns any requests it started.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (toolBarWebView != null)
            toolBarWebView.onActivityResult(requestCode, resultCode, data);
    }

}
