/*
 * Shows one notice in a panel and reports the user's choice back as a JSON event. handleIntent
 * parses a JSON string from the intent's "method_start_view" extra into mNoticeInfo. showNotice
 * then loads the layout ids for the text, image or web content type and fills the views. The close
 * button, and the "more" button when the notice has a URL, each send a req_type event and finish.
 * onCreate, onNewIntent and onConfigurationChanged do this only when Router's runCppCode returns
 * true.
 */
package com.tencent.msdk.notice;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.msdk.api.refactor.Router;
import com.tencent.msdk.framework.mlog.MLog;
import com.tencent.msdk.framework.msdkview.MSDKViewPanel;
import com.tencent.msdk.framework.msdkview.ViewManager;
import com.tencent.msdk.tools.CommonUtil;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class AlertMsgActivity extends MSDKViewPanel {

    /**
     * Created on the first parse and reused by later intents rather than replaced.
     */
    public NoticeInfo mNoticeInfo = null;

    /**
     * Returns false when the intent is null, when the extra is empty by CommonUtil.ckIsEmpty, or
     * when any step of the parse throws (bad JSON or a missing "alert_notice_info" key). Callers
     * then send a close event instead of showing anything.
     */
    private boolean handleIntent(Intent intent) {
        if (intent == null) {
            MLog.w("AlertMsgActivity's intent is null!");
            return false;
        }

        String startingInfo = intent
                .getStringExtra("method_start_view");

        if (CommonUtil.ckIsEmpty(startingInfo)) {
            MLog.e("Start AlertMsgActivity error, start info is empty!");
            return false;
        }

        try {
            JSONObject jStartingInfo = new JSONObject(startingInfo);
            // The notice is nested as a JSON string, not an object, so it is read with getString
            // and parsed a second time. "sendTime" is passed to NoticeInfo's parser.
            String jNoticeInfo = jStartingInfo
                    .getString("alert_notice_info");

            if (mNoticeInfo == null) {
                mNoticeInfo = new NoticeInfo();
            }

            mNoticeInfo.getBaseInfoFromJson(new JSONObject(jNoticeInfo),
                    "sendTime");
        } catch (Exception e) {
            MLog.e(e);
            return false;
        }

        return true;
    }

    public View.OnClickListener mClickMoreButtonLisenter = new View.OnClickListener() {
        public void onClick(View v) {
            sendClickMoreButton();
        }
    };

    public View.OnClickListener mClickCloseButtonLisenter = new View.OnClickListener() {
        public void onClick(View v) {
            sendCloseNotice();
        }
    };

    /**
     * Sets the window's pixel format to translucent after each render.
     */
    private void resizeView() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
    }

    /**
     * Both buttons finish the activity after the send, even when building the JSON throws, so a
     * tap always closes the notice.
     */
    private void sendClickMoreButton() {
        try {
            JSONObject noticeInfo = new JSONObject();
            noticeInfo.put("req_type", "notice_more_msg");
            sendEvent(noticeInfo.toString());
        } catch (JSONException e) {
            MLog.e(e);
        }

        finish();
    }

    private void sendCloseNotice() {
        try {
            JSONObject noticeInfo = new JSONObject();
            noticeInfo.put("req_type", "notice_close");
            sendEvent(noticeInfo.toString());
        } catch (JSONException e) {
            MLog.e(e);
        }

        finish();
    }

    private void showNotice() {
        MLog.i("AlertMsgActivity:Id" + mNoticeInfo.mNoticeId + ";Url:"
                + mNoticeInfo.mNoticeUrl + ";Type:"
                + mNoticeInfo.mNoticeContentType);

        // A content type that matches none of these cases sets no content view, but resizeView
        // still runs.
        switch (mNoticeInfo.mNoticeContentType) {
        case eMSG_CONTENTTYPE_TEXT:
            NoticeResID.loadTextLayout(this);
            displayTextNotice(mNoticeInfo);
            break;
        case eMSG_CONTENTTYPE_IMAGE:
            NoticeResID.loadImageLayout(this);
            displayImageNotice(mNoticeInfo);
            break;
        case eMSG_CONTENTTYPE_WEB:
            NoticeResID.loadWebLayout(this);
            displayWebNotice(mNoticeInfo);
            break;
        }

        resizeView();
    }

    public void displayTextNotice(NoticeInfo arg_msgInfo) {
        // An empty mNoticeUrl picks the plain layout. Otherwise the "_url" layout is used, which
        // adds morebtn to send notice_more_msg. Image and web notices choose their layouts the
        // same way.
        if (CommonUtil.ckIsEmpty(arg_msgInfo.mNoticeUrl)) {
            setContentView(NoticeResID.layout_text_notice);
        } else {
            setContentView(NoticeResID.layout_text_notice_url);

            Button btn = (Button) findViewById(NoticeResID.morebtn);
            btn.setOnClickListener(mClickMoreButtonLisenter);
        }

        ImageView icon = (ImageView) findViewById(NoticeResID.alertNoticeImage);
        icon.setImageResource(NoticeResID.notice_alert_drawable);

        TextView title = (TextView) findViewById(NoticeResID.noticeTitle);
        title.setText(arg_msgInfo.mNoticeTitle);

        TextView content = (TextView) findViewById(NoticeResID.noticeContent);
        content.setText(arg_msgInfo.mNoticeContent);
        // With the scrolling movement method, long text scrolls inside the TextView.
        content.setMovementMethod(ScrollingMovementMethod.getInstance());

        Button btn = (Button) findViewById(NoticeResID.confirmbtn);
        btn.setOnClickListener(mClickCloseButtonLisenter);
    }

    public void displayImageNotice(NoticeInfo arg_msgInfo) {
        if (CommonUtil.ckIsEmpty(arg_msgInfo.mNoticeUrl)) {
            setContentView(NoticeResID.layout_image_notice);
        } else {
            setContentView(NoticeResID.layout_image_notice_url);

            Button btn = (Button) findViewById(NoticeResID.morebtn);
            btn.setOnClickListener(mClickMoreButtonLisenter);
        }

        ImageView icon = (ImageView) findViewById(NoticeResID.alertNoticeImage);
        icon.setImageResource(NoticeResID.notice_alert_drawable);

        Button btn = (Button) findViewById(NoticeResID.confirmbtn);
        btn.setOnClickListener(mClickCloseButtonLisenter);

        ImageView content = (ImageView) findViewById(NoticeResID.noticeContent);
        Uri uri = null;
        // 横屏
        if (eMSDK_SCREENDIR.eMSDK_SCREENDIR_LANDSCAPE == eMSDK_SCREENDIR
                .getEnum(getResources().getConfiguration())) {
            if (CommonUtil.ckIsEmpty(arg_msgInfo.mNoticeHImgUrl)) {
                MLog.e("mNoticeHImgUrl is null");
                return;
            }
            // Paths are local files and become file-scheme URIs.
            uri = Uri.fromFile(new File(arg_msgInfo.mNoticeHImgUrl));
        } else {
            if (CommonUtil.ckIsEmpty(arg_msgInfo.mNoticeVImgUrl)) {
                MLog.e("mNoticeHImgUrl is null");
                return;
            }
            uri = Uri.fromFile(new File(arg_msgInfo.mNoticeVImgUrl));
        }

        if (uri == null) {
            MLog.e("Uri is null");
            return;
        }
        content.setImageURI(uri);
    }

    public void displayWebNotice(NoticeInfo arg_msgInfo) {
        if (CommonUtil.ckIsEmpty(arg_msgInfo.mNoticeUrl)) {
            setContentView(NoticeResID.layout_web_notice);
        } else {
            setContentView(NoticeResID.layout_web_notice_url);

            Button btn = (Button) findViewById(NoticeResID.morebtn);
            btn.setOnClickListener(mClickMoreButtonLisenter);
        }

        ImageView icon = (ImageView) findViewById(NoticeResID.alertNoticeImage);
        icon.setImageResource(NoticeResID.notice_alert_drawable);

        Button btn = (Button) findViewById(NoticeResID.confirmbtn);
        final LinearLayout noticeContentLine = (LinearLayout) findViewById(NoticeResID.noticeContentLine);
        final LinearLayout tempLoadLayer = (LinearLayout) findViewById(NoticeResID.tempLoadLayer);
        final LinearLayout tempLoadFailed = (LinearLayout) findViewById(NoticeResID.tempLoadFailed);
        btn.setOnClickListener(mClickCloseButtonLisenter);

        final WebView noticeContent = (WebView) findViewById(NoticeResID.noticeContent);
        // The client switches between three layers: loading, content and failure. showError sets
        // isFailed, so an onPageFinished that follows the error keeps the failure layer rather
        // than showing the content.
        noticeContent.setWebViewClient(new WebViewClient() {

            boolean isFailed = false;

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                MLog.i("shouldOverrideUrlLoading url:" + url);
                // Every navigation is loaded in this same WebView and reported as handled, so
                // links stay inside the notice.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                MLog.i("onPageStart");
                showLoading();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                MLog.i("onPageFinished");
                if (isFailed) {
                    showError();
                } else {
                    showContent();
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode,
                    String description, String failingUrl) {
                MLog.i("onReceivedError");
                showError();
            }

            public void showContent() {
                MLog.i("showError");
                tempLoadLayer.setVisibility(View.GONE);
                noticeContentLine.setVisibility(View.VISIBLE);
                tempLoadFailed.setVisibility(View.GONE);
            }

            public void showLoading() {
                MLog.i("showLoading");
                tempLoadLayer.setVisibility(View.VISIBLE);
                noticeContentLine.setVisibility(View.GONE);
                tempLoadFailed.setVisibility(View.GONE);
            }

            public void showError() {
                MLog.i("showError");

                noticeContent.stopLoading();
                tempLoadLayer.setVisibility(View.GONE);
                noticeContentLine.setVisibility(View.GONE);
                tempLoadFailed.setVisibility(View.VISIBLE);

                isFailed = true;
                // Tapping the failure layer shows the loading layer again, reloads and clears the
                // flag. The listener is set again on each error.
                tempLoadFailed
                        .setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                showLoading();
                                noticeContent.reload();
                                isFailed = false;
                            }
                        });
            }
        });

        // On API 11 and above these three named interfaces are removed from the view. The settings
        // below keep JavaScript on but turn off file access, including access from file URLs.
        if (Build.VERSION.SDK_INT >= 11) {
            noticeContent.removeJavascriptInterface("searchBoxJavaBridge_");
            noticeContent.removeJavascriptInterface("accessibility");
            noticeContent.removeJavascriptInterface("accessibilityTraversal");
        }

        WebSettings webSettings = noticeContent.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);

        // The page comes from mNoticeContentWebUrl; mNoticeUrl only decides the layout and the
        // "more" button.
        noticeContent.loadUrl(arg_msgInfo.mNoticeContentWebUrl);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When runCppCode is false the activity is created, but nothing is parsed or shown.
        if (!Router.getInstance().runCppCode()) {
            return;
        }

        MLog.i("AlertMsgActivity onCreate");
        if (handleIntent(getIntent())) {
            showNotice();
        } else {
            MLog.e("Start AlertMsgActivity's Intent is null! Try to show next notice.");
            sendCloseNotice();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        MLog.i("AlertMsgActivity onResume");
    }

    @Override
    public void onDestroy() {
        // Calls the parent's onDestroyNotRemoveView instead of onDestroy; removal from ViewManager
        // happens in finishView.
        super.onDestroyNotRemoveView();

        if (!Router.getInstance().runCppCode()) {
            return;
        }

        MLog.i("AlertMsgActivity onDestroy");
    }

    /**
     * Events sent to this panel are ignored.
     */
    @Override
    public void recvEvent(String event) {

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        if (!Router.getInstance().runCppCode()) {
            return;
        }

        MLog.i("AlertMsgActivity onNewIntent");
        if (handleIntent(intent)) {
            showNotice();
        } else {
            MLog.e("Start AlertMsgActivity's Intent is null! Try to show next notice.");
            sendCloseNotice();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (!Router.getInstance().runCppCode()) {
            return;
        }
        // Rendering again picks the layout and, for images, the landscape or portrait picture that
        // matches the new configuration.
        showNotice();
    }

    @Override
    public String getViewName() {
        return "view_name_notice";
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
    	// Returning true consumes every touch that reaches the activity itself, so it never falls
    	// through to the parent's handling.
    	return true;
    }

    @Override
    public void finishView() {
        ViewManager.getInstance().removeView(this);

        finish();
    }
}
