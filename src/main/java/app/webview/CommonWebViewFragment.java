/*
 * Hosts an H5 page in an X5WebView and connects it to native screens, Flutter and app-wide events.
 * Loading goes through loadUrl, loadUrlWithTitle and loadUrlWithOptions into loadViewByUrl, which
 * records currentUrl and picks a reload, post or plain load. init() must run first: initViewState
 * builds the title bar, registers the X5GameHelper and local_obj JavaScript bridges, attaches the
 * soft-keyboard callback and registers with EventBus, and onViewWillDestroy undoes that. Native
 * results go back to the page as calls to window-level JavaScript functions through evaluateJs.
 * The capture-and-share flow runs from the bridge's shareAndCapture into setupShareView and ends
 * in onShareFinished.
 */
package app.webview;

import io.flutter.plugin.common.MethodChannel;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.bean.common.X5CommonEvent;
import com.h3d.x51app.framework.network.callcenter.event.GlobalPlayerId;
import com.h3d.x51app.framework.ui.LockUiManager;
import com.h3d.x51app.framework.ui.X5BaseFragment2;
import com.h3d.x51app.framework.ui.X5MsgTransmit;
import com.h3d.x51app.framework.ui.base_view.X5HRelativeLayout;
import com.h3d.x51app.framework.ui.base_view.X5TitleBar;
import com.h3d.x51app.framework.ui.dialog.X5AlertDialogManager;
import com.h3d.x51app.framework.ui.toast.X5ToastUtil;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51app.framework.utils.DeviceInfo2;
import com.h3d.x51app.framework.utils.HandlerUtil;
import com.h3d.x51gameapp.application.AppConstants;
import com.h3d.x51gameapp.application.GlobalConfig;
import com.h3d.x51gameapp.module.account.bean.X5GameAccountInfo;
import com.h3d.x51gameapp.module.common.X5MusicPlayerManager;
import com.h3d.x51gameapp.module.common.X5WebRefreshManager;
import com.h3d.x51gameapp.module.h5.IX5WebViewBridge;
import com.h3d.x51gameapp.module.h5.X5CommonH5JsAction;
import com.h3d.x51gameapp.module.h5.model.X5CommonH5JSResult;
import com.h3d.x51gameapp.module.h5.model.X5ShareAndCaptureType;
import com.h3d.x51gameapp.module.login.LoginView;
import com.h3d.x51gameapp.module.login.logic.X5LoginFlutter;
import com.h3d.x51gameapp.module.person_info.event.X5WebViewUpdateModel;
import com.h3d.x51gameapp.module.social.bean.X5GameId;
import com.h3d.x51gameapp.module.social.event.ContactSingle;
import com.h3d.x51gameapp.module.social.event.ExtraParamHolder;
import com.h3d.x51gameapp.module.social.event.X5FriendType;
import com.h3d.x51gameapp.module.social.event.X5GameLoginStatusEvent;
import com.h3d.x51gameapp.ui.view.base.X5WebView;
import com.h3d.x51gameapp.ui.view.base.X5WebViewContainer;
import com.h3d.x51gameapp.ui.view.common_webview.X5SwitchAccountInH5CallbackEvent;
import com.h3d.x51gameapp.ui.view.home.widget.X5HomeRoundImageView;
import com.h3d.x51gameapp.ui.view.social.message.X5ChatReportView;
import com.h3d.x51gameapp.utils.BitmapFileUtil;
import com.h3d.x51gameapp.utils.LogUtils;
import com.h3d.x51gameapp.utils.X5ImageWatermarkUtil;
import com.h3d.x51gameapp.utils.X5SharedPreferencesUtils;
import com.h3d.x51gameapp.utils.tglog.X5TGLogUtils;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.qqxwandroid.R;
import com.tencent.smtt.sdk.ValueCallback;

import app.flutter.FlutterChannelHandler;
import app.backstack.SingletonUISwitcher;
import app.annotation.view.InjectedField;
import app.mvp.FragmentViewHost;
import app.personinfo.msg.ExtendedPlayerInfo;
import app.pocket.PocketService;
import model.ShareInfo;
import app.social.chat.CozeChatManager;
import app.webview2.WebViewContract;
import account.RoleInfo;
import x5.jsbridge.X5CommonJSBridge;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

/**
 * Acts as the presenter for a WebViewContract view host and as the title bar's back listener. Most
 * of its state is public and mutable, and the anonymous JavaScript bridge and EventBus handlers
 * share it.
 */
public class CommonWebViewFragment extends X5BaseFragment2 implements WebViewContract.WebViewPresenter, X5TitleBar.OnBackClickListener {

    /**
     * Log tag for every message here; the bridge's getTag(false) also returns it.
     */
    public final String tagName = "X5CommonWebView";

    /**
     * hashCode makes this tag differ per fragment instance, so the music player session opened in
     * onResume and released in onViewWillDestroy belongs to this page only.
     */
    public final String pageTag = tagName + "_" + hashCode();

    /**
     * Comes from the constructor and is cleared first in onViewWillDestroy. Callbacks that can
     * arrive late check it for null. webViewRefresh, setBackgroundColor and loadAccountUrl use it
     * directly, so they expect a live page.
     */
    public WebViewContract.WebViewView webViewHost;

    /**
     * Receives the WebView events that the internal callback in initJsBridge forwards.
     * shareCurrentPage and the bridge's showShareDialog call it without a null check, so
     * setWebViewCallback must have run before a share is triggered.
     */
    public X5WebView.WebViewCallback webViewCallback;

    /**
     * Container whose getWebView() is the actual X5WebView that every load, script and capture
     * here goes through.
     */
    @InjectedField
    private X5WebViewContainer xwvc_web_view;
    @InjectedField
    private X5TitleBar x5tb_webview_title;

    /**
     * While true, onReceivedTitle copies the page's document title into the title bar. loadUrl
     * sets it true and the title-carrying load methods set it false.
     */
    public boolean needUrlTitle = true;

    /**
     * Sent as the form body "user_data=<value>" by loadViewByUrl when isUserDataMode is on. The
     * value is inserted as-is, without URL encoding.
     */
    public String userData;

    /**
     * Last URL handed to loadViewByUrl. X5UpdateWebView can rewrite its query values in place, and
     * it is the key into lastRefreshTimes.
     */
    public String currentUrl = "";

    public String pendingUrl = "";

    /**
     * Chooses between the data-posting pair (reloadWithData/postData) and the plain URL pair in
     * loadViewByUrl. Only loadUrlWithOptions changes it.
     */
    public boolean isUserDataMode = false;

    /**
     * True while the capture preview is shown for a role card, for card-collect subtype 2, or for
     * a cloud render. onBackclick and onShareFinished then close only the preview and do not leave
     * the page.
     */
    public boolean isRoleCardShare = false;

    /**
     * The page sets this through the bridge. When it is set, the back button logs the user out to
     * the login flow instead of just going back.
     */
    public boolean isAccountCancellationFlag = false;

    @InjectedField
    private LinearLayout ll_bottom;

    @InjectedField
    private ScrollView sv_view;

    @InjectedField
    private X5HomeRoundImageView iv_print_screen;

    @InjectedField
    private SVGAImageView iv_loading_svae_icon;

    @InjectedField
    private RelativeLayout rl_preview;

    @InjectedField
    private RecyclerView recycler_view;

    @InjectedField
    private RecyclerView recycler_view_two;

    @InjectedField
    private ImageView iv_close;

    @InjectedField
    private X5HRelativeLayout rlLayout;

    @InjectedField
    private RelativeLayout rl_loading_save_view;

    /**
     * Only the theme handler recolours this text, and only when it is non-null.
     */
    public TextView shareCancelText;

    /**
     * Latest capture shown in the preview and saved by setupShareView. The bridge recycles the old
     * bitmap before each new capture, and onViewWillDestroy recycles it too.
     */
    public Bitmap capturedBitmap;

    /**
     * Adapter for the first grid of share channels. checkIfCanQuitPage also uses it to close the
     * open panel.
     */
    public ShareChannelAdapter shareAdapter;

    public ShareChannelAdapter shareAdapterTwo;

    public boolean isShareAlertShown = false;

    /**
     * Set in init(). canFinish compares against it so a card page can't be popped within 800 ms of
     * opening; 0 means init has not run.
     */
    public long pageOpenTime = 0;

    /**
     * Time of the last theme refresh that ran. Skipped events don't update it, so the window
     * counts from the last applied update.
     */
    public long lastThemeUpdateTime = 0;
    public static final long THEME_DEBOUNCE_MS = 1000L;

    /**
     * Cleared while the share panel is open so that a system back press closes the panel rather
     * than the page; onShareFinished sets it again.
     */
    public boolean canQuitWithoutShare = true;

    /**
     * Lazily created overlay attached straight to the window manager, not to this fragment's view
     * tree, so it must be removed from windowManager explicitly.
     */
    public X5ChatReportView chatReportView;
    public WindowManager windowManager;
    /**
     * Name of a window-level JavaScript function the page registered through the bridge.
     * exceMallCenterFun calls it with the chosen account as a JSON string.
     */
    public String selectAccountCallback;
    public String selectRoleCallback;
    /**
     * Kept in a final field so that exactly the same listener object registered in initViewState
     * can be unregistered in onViewWillDestroy. It only moves the report overlay when the keyboard
     * shows or hides.
     */
    public final X5MsgTransmit.ValueChangeListener softKeyboardCallback = new X5MsgTransmit.ValueChangeListener() {
        @Override
        public void onValueChanged(boolean isSoftKeyboard, int softKeyboardHeight) {
            if (null != chatReportView){
                chatReportView.setViewTop(isSoftKeyboard);
            }
        }
    };

    /**
     * One-shot flag the page sets through the bridge. The next X5GameLoginStatusEvent clears it
     * and answers the page with checkRoleLoginResult.
     */
    public boolean needLoginRole = false;

    /**
     * The bridge exposes this map to the page side through getParamCache. checkRoleLoginResult
     * reads the "zoneId" and "qq" entries (and one more key) from it, falling back to defaults
     * when they are missing.
     */
    public HashMap<String,Object> paramCache = new HashMap<>();

    /**
     * Set false in onPageStarted and true in onPageFinished; here it is only logged.
     */
    public boolean isPageLoaded = false;

    /**
     * Set by onReceivedError and cleared on the next onPageStarted. While set, page titles are
     * suppressed and the next load restores the host's status-bar style.
     */
    public boolean hasLoadError = false;

    /**
     * Makes the share menu set up in onPageFinished happen once, even though every finished load
     * of a share page reaches that code.
     */
    public boolean titleMenuReady = false;

    /**
     * Per-URL time of the last refresh request, used by X5UpdateWebView to drop bursts. It is set
     * to null on destroy, after EventBus has been unregistered.
     */
    public HashMap<String,Long> lastRefreshTimes = new HashMap<>();

    public CommonWebViewFragment(WebViewContract.WebViewView webViewHost) {
        this.webViewHost = webViewHost;
    }

    /**
     * Resets DensityUtil's design height to its design width, then asks Flutter to open the
     * role-switch page with the given parameters. The title bar's role button and a failed role
     * check both take this path.
     */
    public static void openChangeRolePage(Map paramsMap) {
        DensityUtil.setDesignHeight(DensityUtil.getDesignWidth());
        FlutterChannelHandler.getInstance().notifyFlutterWithParams("openChangeRolePage", paramsMap);
    }

    /**
     * Any touch on the page hides the "saving" overlay and stops its SVGA animation. Returning
     * false leaves the event unconsumed, so the WebView still scrolls and clicks normally.
     */
    private boolean onWebViewTouch(View v, MotionEvent event) {

        if (rl_loading_save_view != null) {
            rl_loading_save_view.setVisibility(View.GONE);
        }
        if (iv_loading_svae_icon != null) {
            iv_loading_svae_icon.stopAnimation();
        }
        return false;
    }

    /**
     * Second half of forceRebuildSurface: going back to a hardware layer after the software pass,
     * then invalidating, makes the WebView draw onto a newly built surface. It bails out if the
     * activity is gone, because the step runs 150 ms later.
     */
    private void forceRedrawWebView() {
        if (getActivity() == null || getActivity().isFinishing()) return;
        xwvc_web_view.getWebView().setLayerType(View.LAYER_TYPE_HARDWARE, null);
        xwvc_web_view.getWebView().invalidate();
    }

    /**
     * Called back from the report overlay. The overlay is always removed first, if it is attached,
     * and dropped so the next showChatReport builds a new one. The confirm dialog appears only
     * when toH5 is false; with toH5 true, removal is all that happens.
     */
    private void showReportDialog(GlobalPlayerId playerId, int reportType, String reportContent, boolean toH5) {
        if (null != chatReportView && null != windowManager) {
            if(chatReportView.getParent() != null){
                chatReportView.hideInputMethod();
                windowManager.removeView(chatReportView);
                chatReportView = null;
            }
        }
        if(!toH5){
            X5AlertDialogManager.getInstance().createDialogViewWithFlag(
                new X5MsgTransmit.AlertMessage("是否确定举报？") {
                    @Override
                    public String cancelName() { return ""; }

                    @Override
                    public void clickOKButton() {
                        // The report travels in an ExtendedPlayerInfo whose fields are reused:
                        // tguid gets pstid, userId gets account, level gets zoneid, nick gets
                        // remark, age gets the report type and signature gets the text. With a
                        // null playerId an empty object is still sent.
                        ExtendedPlayerInfo extendedPlayerInfo = new ExtendedPlayerInfo();
                        if(playerId != null){
                            extendedPlayerInfo.tguid = playerId.pstid;
                            extendedPlayerInfo.userId = playerId.account;
                            extendedPlayerInfo.level = playerId.zoneid;
                            extendedPlayerInfo.nick = playerId.remark;
                            extendedPlayerInfo.age = reportType;
                            extendedPlayerInfo.signature = reportContent;
                        }
                        ModuleManager.getInstance().getModule(PocketService.class).handleNoticeEvent(extendedPlayerInfo);
                        X5ToastUtil.showToast(CommonWebViewFragment.this.mContext,"");
                    }

                    @Override
                    public String getTitle() { return null; }

                    @Override
                    public String okName() { return ""; }
                },
                X5AlertDialogManager.AlertDialogType.Normal, true);
        }
    }

    /**
     * Every native-to-page call goes through here. The script result is discarded, and nothing
     * happens once the container is null.
     */
    public void evaluateJs(String js) {
        LogUtils.debug(tagName, "(loadJavaScript) javascript:" + js);
        if (xwvc_web_view != null) {
            xwvc_web_view.getWebView().evaluateJavascript(js, null);
        }
    }

    /**
     * bgColor and titleColor must be empty or a string Color.parseColor accepts, such as
     * "#FFFFFF"; anything else throws IllegalArgumentException. A non-empty bgColor also hides the
     * bar's bottom line, and an empty one shows it.
     */
    @Override
    public void setTitleBar(String barTitle, boolean isTitleVisiable, boolean isMenuVisiable, boolean isBackWihte, String titleColor, String bgColor) {
        if (null != barTitle) {
            x5tb_webview_title.setTitle(barTitle);
        }

        x5tb_webview_title.setVisibility(isTitleVisiable ? View.VISIBLE : View.GONE);

        // Showing the bar changes the space left for the page, so the container is asked to lay
        // out and redraw again.
        if(isTitleVisiable) {
            xwvc_web_view.requestLayout();
            xwvc_web_view.invalidate();
        }
        if (!bgColor.isEmpty()) {
            x5tb_webview_title.hideBottomLine();
        }else{
            x5tb_webview_title.showBottomLine();
        }
        if (!titleColor.isEmpty()) {
            x5tb_webview_title.setTitleColor(Color.parseColor(titleColor));
        }
        if (!bgColor.isEmpty()) {
            x5tb_webview_title.setBackgroundColor(Color.parseColor(bgColor));
        }
        if (isMenuVisiable) {
            x5tb_webview_title.showMenu(X5TitleBar.TitleMenu.MENU_MORE);
        } else {
            x5tb_webview_title.hideMenu(X5TitleBar.TitleMenu.MENU_MORE);
        }

        // true selects the framework back drawable, false the other back icon.
        if (isBackWihte) {
            x5tb_webview_title.setBackBg(R.drawable.x5_frmwk_titlebar_back);
        } else {
            x5tb_webview_title.setBackBg(R.drawable.x5_tongyong_fanhuibai);
        }
    }

    /**
     * currentUrl is updated before the null check, so a load attempted without a WebView still
     * changes the URL that other handlers compare against. A URL containing any
     * AppConstants.pendingItems keyword is loaded with cache mode 2, meaning no cache.
     */
    public void loadViewByUrl(String url, boolean isClearRecord) {

        LogUtils.debug(tagName, "(loadViewByUrl) url:" + url);
        currentUrl = url;
        boolean isNormalUrl = true;
        for (String keyword : AppConstants.pendingItems) {
            if (url.contains(keyword)) {
                isNormalUrl = false;
                break;
            }
        }
        
        if (null == xwvc_web_view || null == xwvc_web_view.getWebView()) {
            LogUtils.debug(tagName, "(loadViewByUrl) url:" + url + " null == xwvc_web_view || null == xwvc_web_view.getWebView()");
            return;
        }

        // The cache mode is set on the WebView's shared settings, so it applies to this load and
        // stays in place for later ones.
        if (!isNormalUrl) {
            LogUtils.info(tagName, "" + url);
            // 2: load without cache
            xwvc_web_view.getWebView().getSettings().setCacheMode(2);
        }

        if (null != xwvc_web_view) {
            // Four cases: user-data mode with a cleared record reloads with the posted data;
            // user-data mode without it posts the data; otherwise a cleared record uses reloadUrl
            // and a normal load uses loadGameUrl.
            if (isUserDataMode) {
                String data = String.format("user_data=%s", userData);
                if (isClearRecord) {
                    xwvc_web_view.getWebView().reloadWithData(url, data);
                } else {
                    xwvc_web_view.getWebView().postData(url, data);
                }
            } else {
                if (isClearRecord) {
                    xwvc_web_view.getWebView().reloadUrl(url);
                } else {
                    xwvc_web_view.getWebView().loadGameUrl(url);
                }
            }
        }
    }

    /**
     * The overlay is built and added to the window only when none exists; later calls just show it
     * again with the new text. windowManager comes from initViewState, so init() must have run.
     */
    public final void showChatReport(GlobalPlayerId playerIdM, String reportContent) {
        if (null == chatReportView) {
            chatReportView = new X5ChatReportView(mContext);
            chatReportView.setViewCallBack(createReportCallback(playerIdM));
            if(chatReportView.getParent() != null){
                windowManager.removeView(chatReportView);
            }
            windowManager.addView(chatReportView, createReportLayoutParams());
        }
        chatReportView.showDialog("" + reportContent + "",true);
    }

    /**
     * Builds the share panel after a capture. Columns are a fifth of the screen wide. With a 1080
     * px screen that is 216 px, giving a grid 1080 px wide for five columns and 1296 px for the
     * six used by CARD_COLLECT.
     */
    public final void setupShareView(int shareAndCaptureType, int displaySubType, int webViewHeight, @NonNull String idsStr, @NonNull String cardValue, @NonNull String target) {
        int colWidth = DensityUtil.screenWidth / 5;
        int colNum = 5;
        if (shareAndCaptureType == X5ShareAndCaptureType.CARD_COLLECT.ordinal()) {
            colNum = 6;
        }

        GridLayoutManager mGridLayoutManager = new GridLayoutManager(mContext, colNum);

        recycler_view.setLayoutManager(mGridLayoutManager);
        ViewGroup.LayoutParams layoutParams = recycler_view.getLayoutParams();
        layoutParams.width = colWidth * colNum;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        recycler_view.setLayoutParams(layoutParams);

        GridLayoutManager mGridLayoutManagerTwo = new GridLayoutManager(mContext, colNum);
        recycler_view_two.setLayoutManager(mGridLayoutManagerTwo);
        ViewGroup.LayoutParams layoutParamsTwo = recycler_view_two.getLayoutParams();
        layoutParamsTwo.width = colWidth * colNum;
        layoutParamsTwo.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        recycler_view_two.setLayoutParams(layoutParamsTwo);

        // The capture is written to one fixed file name, replacing the previous one, at quality
        // 50, or 100 for cloud renders. A write failure is only logged, and the panel is still
        // shown.
        try {
            if (shareAndCaptureType != X5ShareAndCaptureType.CLOUD_RENDER.ordinal()) {
                BitmapFileUtil.saveBitmap(mContext, capturedBitmap, "wbview_captre.png", 50);
            } else {
                BitmapFileUtil.saveBitmap(mContext, capturedBitmap, "wbview_captre.png", 100);
            }
        } catch (IOException e) {
            LogUtils.info("save", e.toString());
        }

        LogUtils.info("shareAndCapture", "shareAndCapture hight=" + webViewHeight);
        // The capture is ready here, so the global loading overlay started before the capture is
        // hidden.
        LockUiManager.getInstance().hideLoading();

        List<ShareInfo> shareItems = new ArrayList<>();
        List<ShareInfo> cameraItems = new ArrayList<>();

        // The first grid always holds these five social channels, in this order.
        ShareInfo shareItem1 = new ShareInfo(mContext.getString(R.string.x5_share_wx));
        ShareInfo shareItem2 = new ShareInfo(mContext.getString(R.string.x5_share_wx_circle));
        ShareInfo shareItem3 = new ShareInfo(mContext.getString(R.string.x5_share_qq));
        ShareInfo shareItem4 = new ShareInfo(mContext.getString(R.string.x5_share_douyin));
        ShareInfo shareItem5 = new ShareInfo(mContext.getString(R.string.x5_share_qq_zone));

        shareItems.add(shareItem1);
        shareItems.add(shareItem2);
        shareItems.add(shareItem3);
        shareItems.add(shareItem4);
        shareItems.add(shareItem5);

        if (mContext == null) {
            LogUtils.debug("save", "保存图片上下文为空");
            return;
        }

        if (shareAndCaptureType == X5ShareAndCaptureType.ROLE_CARD.ordinal() ||
                shareAndCaptureType == X5ShareAndCaptureType.CARD_COLLECT.ordinal() ||
                shareAndCaptureType == X5ShareAndCaptureType.CLOUD_RENDER.ordinal()) {
            // Only role cards, card collections and cloud renders get the community channel. It
            // goes in at index 0, ahead of the save item added below.
            ShareInfo shareItem7 = new ShareInfo(mContext.getString(R.string.x5_share_shequ));
            cameraItems.add(0, shareItem7);
        }
        // 当面板展开时系统返回键不关闭当前页面
        canQuitWithoutShare = false;
        // The save-image entry is added to the second grid for every capture type.
        ShareInfo shareItem8 = new ShareInfo(mContext.getString(R.string.x5_share_save));
        cameraItems.add(shareItem8);

        // Both adapters and the close button all call onShareFinished with the type and subtype of
        // this capture, so every way of closing runs the same cleanup.
        shareAdapter = new ShareChannelAdapter(mContext, shareItems, capturedBitmap, shareAndCaptureType);
        shareAdapter.setDismissListener(new ShareChannelAdapter.OnShareDismissListener() {
            @Override
            public void onDismiss() {
                onShareFinished(shareAndCaptureType, displaySubType);
            }
        });

        shareAdapterTwo = new ShareChannelAdapter(mContext, cameraItems, capturedBitmap, shareAndCaptureType);
        shareAdapterTwo.setDismissListener(new ShareChannelAdapter.OnShareDismissListener() {
            @Override
            public void onDismiss() {
                onShareFinished(shareAndCaptureType, displaySubType);
            }
        });

        recycler_view.setAdapter(shareAdapter);
        recycler_view_two.setAdapter(shareAdapterTwo);

        iv_close.setImageResource(R.drawable.x5_more_share_btn_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onShareFinished(shareAndCaptureType, displaySubType);
            }
        });

        // For role cards, Flutter is also told to upload the card, with the game id, the card
        // value and the target.
        if(shareAndCaptureType == X5ShareAndCaptureType.ROLE_CARD.ordinal()){
            HashMap<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("type", 1);
            paramsMap.put("gameId", idsStr);
            paramsMap.put("", cardValue);
            paramsMap.put("target", target);
            FlutterChannelHandler.getInstance().notifyFlutterWithParams("X5OssRoleCard", paramsMap);
        } else if (shareAndCaptureType == X5ShareAndCaptureType.CARD_COLLECT.ordinal()) {
        }
    }

    /**
     * Answers the page's bind-role check with '1' or '0'; the bridge's
     * x5InAppReturnCheckBindRoleProxy calls it.
     */
    public final void notifyBindRoleResult(boolean isSuccess) {
        if (isSuccess) {
            evaluateJs("window.X5InAppReturnCheckBindRole('1')");
        } else {
            evaluateJs("window.X5InAppReturnCheckBindRole('0')");
        }
    }

    /**
     * Sends the same page callback and values as notifyBindRoleResult.
     */
    public final void sendCheckBindRoleResult(boolean isSuccess) {
        if (isSuccess) {
            evaluateJs("window.X5InAppReturnCheckBindRole('1')");
        } else {
            evaluateJs("window.X5InAppReturnCheckBindRole('0')");
        }
    }

    /**
     * A null title leaves the bar unchanged. setTitlePading readjusts the title's padding after
     * the text changes.
     */
    public final void setTabbarTitle(String pageTitle) {

        LogUtils.debug(tagName, "(setTabbarTitle) title:" + pageTitle);
        if (null != pageTitle) {
            x5tb_webview_title.setTitle(pageTitle);
            x5tb_webview_title.setTitlePading();
        }
    }

    /**
     * Treats an empty string, "null" and "0" as "no answer". evaluateJavascript hands back results
     * as JSON text, so a JavaScript null or undefined arrives as the string "null".
     */
    public final boolean isEmptyValue(String result) {
        return TextUtils.isEmpty(result) || "null".equals(result) || "0".equals(result);
    }

    /**
     * Shows or hides the capture preview. Showing it sets isRoleCardShare, shows a title bar
     * (titled only when the type is 0) with no menu, and makes the preview block touches. Hiding
     * it returns to the hidden-title, menu-on state and clears the preview image, while
     * capturedBitmap itself stays alive.
     */
    public final void setSharePreviewVisible(int shareAndCaptureType, int displaySubType, boolean visiable) {
        if (visiable) {

            isRoleCardShare = (shareAndCaptureType == X5ShareAndCaptureType.ROLE_CARD.ordinal()
                    || (shareAndCaptureType == X5ShareAndCaptureType.CARD_COLLECT.ordinal() && displaySubType == 2)
                    || shareAndCaptureType == X5ShareAndCaptureType.CLOUD_RENDER.ordinal());
            setTitleBar((shareAndCaptureType == 0 ? mContext.getString(R.string.x5_app_rolecard_share_title) : ""),
                    true, false, false, "", "");
            rl_preview.setVisibility(View.VISIBLE);
            rl_preview.setClickable(true);
            rl_preview.setFocusable(true);
            sv_view.setVisibility(View.VISIBLE);
            iv_print_screen.setVisibility(View.VISIBLE);
        } else {
            setTitleBar("", false, true, true, "", "");
            rl_preview.setVisibility(View.GONE);
            rl_preview.setClickable(false);
            rl_preview.setFocusable(false);
            sv_view.setVisibility(View.GONE);
            iv_print_screen.setImageBitmap(null);
            iv_print_screen.setVisibility(View.GONE);
            isRoleCardShare = false;
        }
    }

    /**
     * Does nothing unless isX5Mobile is true or account is non-null. The url argument is not used:
     * the game URL is built from x6.CommonWebViewFragment.currentUrl plus the account. Cookies
     * depend on the host's game id: none for the mobile game, and openid, access_token, appid and
     * acctype for the other two, only when an open id is present.
     */
    public final void loadAccountUrl(String url, X5GameAccountInfo account, boolean isX5Mobile) {

        if (!isX5Mobile) {
            return;
        }

        if (account != null) {
            String processUrl = X5LoginFlutter.requireInstance().buildGameUrl(webViewHost.getGameId(), x6.CommonWebViewFragment.currentUrl, account);

            ArrayList<String> cookieList = new ArrayList<>();
            if (X5GameId.X5_MOBILE_GAME_ID.getValue() == webViewHost.getGameId()) {
            } else if (X5GameId.X52_GAME_ID.getValue() == webViewHost.getGameId()) {
                if (account.getOpen_id() != null) {
                    cookieList.add("openid=" + account.getOpen_id());
                    cookieList.add("access_token=" + account.getAccess_token());
                    cookieList.add("appid=" + (account.getOpen_type().equals("1") ? "YOUR_QQ_APP_ID" : ""));
                    cookieList.add("acctype=" + (account.getOpen_type().equals("1") ? "" : ""));
                }
            } else if (X5GameId.X51_GAME_ID.getValue() == webViewHost.getGameId()) {
                if (account.getOpen_id() != null) {
                    cookieList.add("openid=" + account.getOpen_id());
                    cookieList.add("access_token=" + account.getAccess_token());
                    cookieList.add("appid=YOUR_QQ_APP_ID");
                    cookieList.add("acctype=qc");
                }
            }
            setCookies(processUrl, cookieList);

            LogUtils.debug(tagName, "(setUA) ==== loadUrl:" + processUrl);
            // loadUrl with a cleared record also sets needUrlTitle back to true, so the page's own
            // title takes over again.
            loadUrl(processUrl, true);
        }
    }

    /**
     * With a valid account, the role label is shown as "zone | nick" and the page is reloaded for
     * that account right away. Otherwise the current role comes from Flutter, whose map result is
     * turned into an X5GameAccountInfo through a Gson JSON round trip. A Flutter error or a
     * missing implementation just clears the role label.
     */
    public void updateRoleTitle(boolean isX5Mobile, final X5GameAccountInfo accountInfo) {

        if (isX5Mobile && accountInfo != null && accountInfo.isValid()) {
            if (accountInfo.getZone_name() != null && accountInfo.getNick_name() != null) {
                String roleTitle = accountInfo.getZone_name() + " | " + accountInfo.getNick_name();
                x5tb_webview_title.setGameRoleTitle(roleTitle, true);
            } else {
                x5tb_webview_title.setGameRoleTitle("", false);
            }

            loadAccountUrl(currentUrl, accountInfo, isX5Mobile);
        } else {
            X5LoginFlutter.getInstance(mContext).getCurrGameLoginRole(webViewHost.getGameId() + "", new MethodChannel.Result() {
                @Override
                public void success(@Nullable Object o) {
                    HashMap hashMap = (HashMap) o;
                    Gson gson = new Gson();
                    String jsonStr = gson.toJson(hashMap);
                    X5GameAccountInfo accountInfo = gson.fromJson(jsonStr, X5GameAccountInfo.class);
                    if (null != accountInfo) {
                        if (accountInfo.getZone_name() != null && accountInfo.getNick_name() != null) {
                            String roleTitle = accountInfo.getZone_name() + " | " + accountInfo.getNick_name();
                            x5tb_webview_title.setGameRoleTitle(roleTitle, true);
                        } else {
                            x5tb_webview_title.setGameRoleTitle("", false);
                        }
                    } else {
                        x5tb_webview_title.setGameRoleTitle("", false);
                    }

                    // The reload after the lookup happens only for the mobile case; isX5Mobile can
                    // still be true here when the account passed in was null or invalid.
                    if (isX5Mobile) {
                        loadAccountUrl(currentUrl, accountInfo, isX5Mobile);
                    }
                }

                @Override
                public void error(@NonNull String errorCode, @Nullable String errorMessage, @Nullable Object errorDetails) {
                    x5tb_webview_title.setGameRoleTitle("", false);
                }

                @Override
                public void notImplemented() {
                    x5tb_webview_title.setGameRoleTitle("", false);
                }
            });
        }
    }

    /**
     * Page titles are used only if title-following is on and the title is non-empty and does not
     * contain "html", which drops file-name-like titles such as "index.html". Setting the text
     * only when it changed avoids needless padding recalculation.
     */
    public final void onReceivedTitle(String pageTitle) {
        LogUtils.debug(tagName, "(onReceivedTitle) title:" + pageTitle + "_needURlTitle:" + needUrlTitle);
        if (needUrlTitle && pageTitle != null && !pageTitle.equals("") && !pageTitle.contains("html") && !TextUtils.isEmpty(pageTitle)) {
            if(x5tb_webview_title.getTv_title() != null) {
                if (!pageTitle.equals(x5tb_webview_title.getTv_title().getText())) {
                    x5tb_webview_title.setTitle(pageTitle);
                    x5tb_webview_title.setTitlePading();
                }
            }
        }
    }

    public void resetTitleBar(boolean isShowMenu) {
        setTitleBar("", isShowMenu, false, true, "", "");
    }

    /**
     * Page results posted on EventBus. Action 2 also triggers X5WebRefreshManager's refresh before
     * the result goes back through handleCommonMsg.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void X5CommonH5ResultJS(X5CommonH5JSResult result) {
        LogUtils.debug(tagName, "eventbus  X5CommonH5ResultJS action=" + result.getAction());

        if (result.getAction() == 2) {
            LogUtils.debug(tagName, "eventbus  通知赠卡成功关闭页面了 action=" + result.getAction());
            X5WebRefreshManager.INSTANCE.notifyRefresh();
        }
        handleCommonMsg(result.getAction(), result.getParams(), result.getResult());
    }

    /**
     * The account-switch result is URI-encoded before it reaches handleCommonMsg, which quotes it
     * into the page callback.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void X5SwitchAccountInH5CallbackEvent(X5SwitchAccountInH5CallbackEvent X5SwitchAccountInH5CallbackEvent) {
        String params = X5SwitchAccountInH5CallbackEvent.getDate();
        LogUtils.debug(tagName, "" + params);
        handleCommonMsg(X5CommonH5JsAction.SWITCH_ACCOUNT.index(), "", Uri.encode(params));
    }

    /**
     * The role label is hidden and nothing else happens when the label is not shown and the URL
     * has "urlType=8" or has no "urlType" at all. For example, a hidden label with "urlType=3"
     * still updates, and a shown label always updates. The URL checked is
     * x6.CommonWebViewFragment.currentUrl, not this instance's field.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void X5UpdateRole(RoleInfo X5CurrentRoleList) {
        String url = x6.CommonWebViewFragment.currentUrl;

        boolean isshowholder = x5tb_webview_title.isRoleTitleShow();//标题角色栏是否展示

        boolean isContainsUrls = (url != null && url.contains("urlType=8"));

        boolean isContainsUrl = (url != null && url.contains("urlType"));

        boolean isNOrdinaryLink = !isshowholder && isContainsUrls;
        boolean isUrlIsNOLink = !isshowholder && !isContainsUrl;

        if (isNOrdinaryLink || isUrlIsNOLink) { //如果不是普通链接，非活动，不进刷新
            LogUtils.debug("X5H5UpdateRoleUrl", "如果不包含urlType说明是普通链接，非活动，不进刷新");
            x5tb_webview_title.hideGameRoleTitle();
            return;
        }
        
        LoginView loginView = ModuleManager.getInstance().getModule(LoginView.class);
        if (null != x5tb_webview_title) {
            x5tb_webview_title.setGameRoleTitle(X5CurrentRoleList.getDisplayName(), loginView.isSdkReady());
        }
    }

    /**
     * Uses the same gate as X5UpdateRole, then asks Flutter for "roleList". The event's params are
     * turned into an X5GameAccountInfo before the call, so the callback reuses that snapshot.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void X5UpdateRoleUrl(final ExtraParamHolder params) {
        String url = x6.CommonWebViewFragment.currentUrl;

        boolean isshowholder = x5tb_webview_title.isRoleTitleShow();//标题角色栏是否展示

        boolean isContainsUrls = (url != null && url.contains("urlType=8"));

        boolean isContainsUrl = (url != null && url.contains("urlType"));

        boolean isNOrdinaryLink = !isshowholder && isContainsUrls;
        boolean isUrlIsNOLink = !isshowholder && !isContainsUrl;

        if (isNOrdinaryLink || isUrlIsNOLink) { //如果不是普通链接，非活动，不进刷新
            LogUtils.debug("X5H5UpdateRoleUrl", "如果不包含urlType说明是普通链接，非活动，不进刷新");
            x5tb_webview_title.hideGameRoleTitle();
            return;
        }

        final Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("gameId", webViewHost.getGameId());
        Gson gson = new Gson();
        String jsonStr = gson.toJson(params.getParams());
        final X5GameAccountInfo accountInfo = gson.fromJson(jsonStr, X5GameAccountInfo.class);
        LogUtils.debug(tagName, "roleList == X5UpdateRoleUrl ==== X5CommonWebView " + url);
        FlutterChannelHandler.getInstance().callFlutter("roleList", paramsMap, new MethodChannel.Result() {
            @Override
            public void success(@Nullable Object o) {

                // Only a Boolean answer is handled; any other type, an error or notImplemented
                // leaves the title and page unchanged.
                if (o instanceof Boolean) {
                    boolean isMobileP = (boolean) o;
                    LogUtils.debug(tagName, "" + isMobileP);
                    // In both branches the page is reloaded only for URLs carrying "urlType=". The
                    // false branch also clears the label and reloads with an empty account.
                    if (isMobileP) {
                        if(x6.CommonWebViewFragment.currentUrl.contains("urlType=")){
                            updateRoleTitle(true, accountInfo);
                        }
                    } else {
                        x5tb_webview_title.setGameRoleTitle("", false);
                        if(x6.CommonWebViewFragment.currentUrl.contains("urlType=")){
                            loadAccountUrl(currentUrl, new X5GameAccountInfo(), true);
                        }
                    }
                }
            }

            @Override
            public void error(@NonNull String errorCode, @Nullable String errorMessage, @Nullable Object errorDetails) {

            }

            @Override
            public void notImplemented() {

            }
        });
    }

    /**
     * Three paths. If the event asks for a reload of exactly currentUrl, the page's refresh hook
     * runs, throttled. If it names another URL, that URL goes to the host's setPageTitle. If it
     * carries query overrides, they are merged into currentUrl before refreshing. With neither,
     * the page reloads for the current role or just refreshes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void X5UpdateWebView(X5WebViewUpdateModel model)
    {
        if (model.getNeedReload() && currentUrl.equals(model.getRefreshUrl())) {

            //为了避免短时间内多次刷新，使用Map缓存时间
            Long lastRefreshTime = lastRefreshTimes.get(currentUrl);
            // Requests within 300 ms of the last recorded one are dropped, and the drop itself
            // updates the timestamp. For example, with requests at 0, 200 and 450 ms, only the
            // first runs: 200 is 200 ms after 0, and 450 is 250 ms after 200.
            if (null == lastRefreshTime){
                lastRefreshTime = 0L;
            }
            // 防止太频繁的刷新（300ms内）
            if (System.currentTimeMillis() - lastRefreshTime <= 300) {
                lastRefreshTimes.put(currentUrl, System.currentTimeMillis());
                return;
            }
            webViewHost.setPageTitle(currentUrl);
            evaluateJs("window.X5InAppRefresh()");
            lastRefreshTimes.put(currentUrl, System.currentTimeMillis());
            return;
        }
        
        if( null != model.getRefreshUrl() ){
            webViewHost.setPageTitle(model.getRefreshUrl());
        }else if (null != model.getRefreshUrlParamsMap()){
            // The URL is parsed with '#' removed so the query of a hash route like "…#/p?id=1&x=2"
            // can be read. The regex then replaces only keys already present whose value matches
            // exactly and is followed by &, # or the end. With {id: 5} that gives "…?id=5&x=2";
            // keys not in the URL are not added.
            String netPath = currentUrl.replaceAll("#", "");
            Uri uri = Uri.parse(netPath);
            uri.getQueryParameter("");
            Map<String, String> params = model.getRefreshUrlParamsMap();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                String key = entry.getKey();
                String newValue = entry.getValue();

                String oldValue = uri.getQueryParameter(key);

                if (null != oldValue){
                    currentUrl = currentUrl.replaceAll("([?&]" + Pattern.quote(key) + "=)" + Pattern.quote(oldValue) + "(?=[&#]|$)", "$1" + Matcher.quoteReplacement(newValue));
                }
            }
            webViewHost.setPageTitle(currentUrl);
            evaluateJs("window.X5InAppRefresh()");
        }else {
            // The URL tested here is x6.CommonWebViewFragment.currentUrl. An activity URL
            // (containing "urlType") is reloaded for the role Flutter reports, and any other page
            // only runs its refresh hook.
            if (x6.CommonWebViewFragment.currentUrl.contains("urlType")) {
                X5LoginFlutter.getInstance(mContext).getCurrGameLoginRole(webViewHost.getGameId() + "", new MethodChannel.Result() {
                    @Override
                    public void success(@Nullable Object o) {
                        HashMap hashMap = (HashMap) o;
                        Gson gson = new Gson();
                        String jsonStr = gson.toJson(hashMap);
                        X5GameAccountInfo accountInfo = gson.fromJson(jsonStr, X5GameAccountInfo.class);
                        if (null != accountInfo) {
                            if (accountInfo.getZone_name() != null && accountInfo.getNick_name() != null) {
                                String roleTitle = accountInfo.getZone_name() + " | " + accountInfo.getNick_name();
                                x5tb_webview_title.setGameRoleTitle(roleTitle, true);
                            } else {
                                x5tb_webview_title.setGameRoleTitle("", false);
                            }
                        } else {
                            x5tb_webview_title.setGameRoleTitle("", false);
                        }
                        loadAccountUrl(currentUrl, accountInfo, true);
                    }

                    @Override
                    public void error(@NonNull String errorCode, @Nullable String errorMessage, @Nullable Object errorDetails) {
                        x5tb_webview_title.setGameRoleTitle("", false);
                    }

                    @Override
                    public void notImplemented() {
                        x5tb_webview_title.setGameRoleTitle("", false);
                    }
                });
            }else {
                evaluateJs("window.X5InAppRefresh()");
            }
        }
    }

    /**
     * Answers a pending role check once. The flag is cleared before the answer, so repeated
     * login-status events don't answer twice; the result depends on whether the login SDK reports
     * ready.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void X5UpdateRole(X5GameLoginStatusEvent event) {
        if (needLoginRole) {
            LoginView loginView = ModuleManager.getInstance().getModule(LoginView.class);
            needLoginRole = false;
            if (loginView.isSdkReady()) {
                checkRoleLoginResult(true);
            } else {
                checkRoleLoginResult(false);
            }
        }
    }

    /**
     * Tells the page whether the app entered edit mode, passing 'true' or 'false' as a string.
     */
    public final void notifyIntoEdit(boolean isIntoEdit) {
        if (isIntoEdit) {
            evaluateJs("window.X5InAppNotifyH5IntoEdit('true')");
        } else {
            evaluateJs("window.X5InAppNotifyH5IntoEdit('false')");
        }
    }

    /**
     * Returns false when there is no context; otherwise it returns PowerManager's power-save
     * state.
     */
    public final boolean isPowerSaveMode2() {
        if (mContext == null) {
            return false;
        }
        PowerManager powerManager = (PowerManager) mContext.getSystemService(Context.POWER_SERVICE);
        return powerManager.isPowerSaveMode();
    }

    /**
     * The string arguments are JSON-quoted with JSONObject.quote, while the header map goes in as
     * Gson JSON inside single quotes. A null map sends nothing.
     */
    public final void sendHttpHeaderResult(String requestUrl, String method, String mineType,
                                      String encoding, HashMap<String, Object> headerMap) {
        if (headerMap != null) {
            Gson gson = new Gson();
            String jsonStr = gson.toJson(headerMap);
            String js = "window.X5InAppReturnHttpRequestHeader(" + JSONObject.quote(requestUrl) + ", " + JSONObject.quote(method) + ", " + JSONObject.quote(mineType)
                    + ", " + JSONObject.quote(encoding) + ", '" + jsonStr + "')";
            evaluateJs(js);
        }
    }

    /**
     * A null cookie list or missing container skips the call; the list entries are "name=value"
     * strings.
     */
    @Override
    public void setCookies(String url, ArrayList<String> cookieList) {
        LogUtils.debug(tagName, "(setCookies) url:" + url + " cookieList=" + cookieList);
        if (null != xwvc_web_view && null != cookieList) {
            xwvc_web_view.getWebView().setCookies(url, cookieList);
        }
    }

    public final void notifyOpenShareAlert() {
        evaluateJs("window.X5InAppReturnOpenShareAlert()");
    }

    /**
     * Plain loads always go back to following the page's own title.
     */
    @Override
    public void loadUrl(String url, boolean isClearRecord) {
        LogUtils.debug(tagName, "(loadUrl) url:" + url);
        needUrlTitle = true;
        loadViewByUrl(url, isClearRecord);
    }

    /**
     * First makes the page send its HTML to local_obj.showSource, which reports title and image
     * through onLoadData. Then it runs getX5ShareData() and passes its JSON-encoded result to the
     * share dialog. If that throws, the dialog opens with an empty string.
     */
    @Override
    public void shareCurrentPage() {

        try {
            evaluateJs("window.local_obj.showSource('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');");
            xwvc_web_view.getWebView().evaluateJavascript("getX5ShareData()", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {
                    webViewCallback.showShareDialog(s);
                }
            });
        } catch (Exception e) {
            webViewCallback.showShareDialog("");
        }
    }

    /**
     * Runs on a back request. An open share panel is closed and the page stays. Otherwise the page
     * is asked by script: an empty-like answer (see isEmptyValue) goes back, any other answer
     * leaves it to the page. An exception also goes back.
     */
    @Override
    public void checkIfCanQuitPage() {

        try {
            if (shareAdapter != null && !canQuitWithoutShare) {
                LogUtils.debug(tagName, "");
                shareAdapter.dismissDialog();
                return;
            }

            LogUtils.debug(tagName, "checkIfCanQuitPage:" + "");
            xwvc_web_view.getWebView().evaluateJavascript("", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    LogUtils.debug(tagName, "checkIfCanQuitPage onReceiveValue=" + value);
                    if (isEmptyValue(value)) {
                        SingletonUISwitcher.getInstance().switchBack();
                    } else {
                        LogUtils.debug(tagName, "不关闭页面，H5自己处理checkIfCanQuitPage onReceiveValue=" + value);
                    }
                }
            });
        } catch (Exception e) {
            LogUtils.debug(tagName, "checkIfCanQuitPage onReceiveValue=" + e);
            SingletonUISwitcher.getInstance().switchBack();
        }
    }

    /**
     * Hands a script string to the WebView's setJavaScript while the container exists.
     */
    @Override
    public void setJavaScript(String javaScriptStr) {
        LogUtils.debug(tagName, "(setJavaScript) ==== javaScript:" + javaScriptStr);
        if (null != xwvc_web_view) {
            xwvc_web_view.getWebView().setJavaScript(javaScriptStr);
        }
    }

    /**
     * Answers account or role choices made in a Flutter list, picked by the "eventName" entry, by
     * calling the window function the page registered for that choice. Missing entries become
     * empty strings or are left out, and nick names are URI-encoded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void exceMallCenterFun(ParamsHolder paramsHolder) {
        Gson gson = new Gson();
        if (paramsHolder.getParams() != null) {
            String eventName = "";
            if (null != paramsHolder.getParams().get("eventName")) {
                eventName = paramsHolder.getParams().get("eventName").toString();
            }
            if (eventName.equals("selectAccountFromListF2N")) {
                String openType = "";
                if (null != paramsHolder.getParams().get("openType")) {
                    openType = paramsHolder.getParams().get("openType").toString();
                }
                String platform = "";
                // openType "2" is labelled "QQ"; every other value gets an empty label.
                if ("1".equals(openType)) {
                    platform = "";
                } else if ("2".equals(openType)) {
                    platform = "QQ";
                }

                Map<String, Object> accInfo = new HashMap<>();
                if (null != paramsHolder.getParams().get("openId")) {
                    accInfo.put("openId", paramsHolder.getParams().get("openId").toString());
                } else {
                    accInfo.put("openId", "");
                }
                accInfo.put("loginPlat", openType);
                accInfo.put("loginPlatLabel", platform);
                if (null != paramsHolder.getParams().get("nickName")) {
                    accInfo.put("roleLabel", Uri.encode(paramsHolder.getParams().get("nickName").toString()));
                } else {
                    accInfo.put("roleLabel", "");
                }

                String jsonStr = gson.toJson(accInfo);
                String js = "window[" + JSONObject.quote(selectAccountCallback) + "]('" + jsonStr + "')";
                evaluateJs(js);
            } else if (eventName.equals("selectRoleFromListF2N")) {
                String openType = "";
                String plat = "";
                if (null != paramsHolder.getParams().get("openType")) {
                    openType = paramsHolder.getParams().get("openType").toString();

                    if ("1".equals(openType)) {
                        plat = "";
                    } else if ("2".equals(openType)) {
                        plat = "";
                    }
                }

                Map<String, Object> accInfo = new HashMap<>();
                if (null != paramsHolder.getParams().get("pstid")) {
                    accInfo.put("role", paramsHolder.getParams().get("pstid").toString());
                }
                if (null != paramsHolder.getParams().get("zoneId")) {
                    accInfo.put("area", paramsHolder.getParams().get("zoneId").toString());
                }
                if (null != paramsHolder.getParams().get("zoneName")) {
                    accInfo.put("areaLabel", paramsHolder.getParams().get("zoneName").toString());
                }
                if (null != paramsHolder.getParams().get("zoneId")) {
                    accInfo.put("partition", paramsHolder.getParams().get("zoneId").toString());
                }
                if (null != paramsHolder.getParams().get("zoneName")) {
                    accInfo.put("partitionLabel", paramsHolder.getParams().get("zoneName").toString());
                }
                if (null != paramsHolder.getParams().get("open_id")) {
                    accInfo.put("open_id", paramsHolder.getParams().get("open_id").toString());
                }
                if (null != paramsHolder.getParams().get("access_token")) {
                    accInfo.put("access_token", paramsHolder.getParams().get("access_token").toString());
                }

                if (openType != null) {
                    accInfo.put("loginPlat", openType);
                }
                accInfo.put("loginPlatLabel", plat);
                accInfo.put("plat", "1");

                if (null != paramsHolder.getParams().get("x5m_area_platid")) {
                    accInfo.put("x5m_area_platid", paramsHolder.getParams().get("x5m_area_platid").toString());
                }
                if (null != paramsHolder.getParams().get("x5m_area_id")) {
                    accInfo.put("x5m_area_id", paramsHolder.getParams().get("x5m_area_id").toString());
                }

                accInfo.put("platLabel", "");

                if (null != paramsHolder.getParams().get("nickName")) {
                    accInfo.put("roleLabel", Uri.encode(paramsHolder.getParams().get("nickName").toString()));
                }

                String jsonStr = gson.toJson(accInfo);
                String js = "window[" + JSONObject.quote(selectRoleCallback) + "]('" + jsonStr + "')";
                evaluateJs(js);
            }
        }
    }

    /**
     * Returns the shared placeholder used when no real view is attached.
     */
    @Override
    public FragmentViewHost getNullView() {
        return NullWebViewFragment.NULL_INSTANCE;
    }


    /**
     * Only THEME_CHANGED is handled. It needs a non-empty x6.CommonWebViewFragment.currentUrl and
     * runs at most once per second. Events at 0, 600 and 1200 ms run at 0 and 1200, because
     * skipped events don't move lastThemeUpdateTime. Only share-card and role-card routes are
     * touched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleX5CommonEvent(X5CommonEvent event) {
        switch (event.getAction()) {
            case THEME_CHANGED:
                LogUtils.info("X5ShareAdapter", "THEME_CHANGED event received");
                if (!(x6.CommonWebViewFragment.currentUrl != null && !x6.CommonWebViewFragment.currentUrl.equals(""))) {
                    return;
                }
                long currentTime = System.currentTimeMillis();
                // 1秒内只能执行一次
                if (currentTime - lastThemeUpdateTime < THEME_DEBOUNCE_MS) {
                    LogUtils.info("ThemeUpdate", "1秒内只能执行一次，跳过本次更新");
                    return;
                }
                lastThemeUpdateTime = currentTime;
                if (x6.CommonWebViewFragment.currentUrl.contains(AppConstants.shareCardPageRoute) || x6.CommonWebViewFragment.currentUrl.contains("#/rolecard") || x6.CommonWebViewFragment.currentUrl.contains("#/role_card_all") || x6.CommonWebViewFragment.currentUrl.contains("#role_card_all")) {
                    // 检查分享表格是否可见，如果可见则更新分享表格
                    if (recycler_view != null && recycler_view.getVisibility() == View.VISIBLE) {
                        // When the share grid is visible, the panel's drawables and colours are
                        // re-applied 100 ms later so they come from the new theme's resources. If
                        // the bottom panel is also visible, the title bar and adapter items are
                        // restyled; otherwise the title bar is reset.
                        HandlerUtil.getInstance().postDelayed(100L, new Runnable() {
                            @Override
                            public void run() {
                                if (ll_bottom != null) {
                                    ll_bottom.setBackground(ll_bottom.getContext().getResources().getDrawable(R.drawable.x5_share_layout_rounded));
                                    ll_bottom.postInvalidate();
                                }
                                if (shareCancelText != null) {
                                    shareCancelText.setTextColor(ContextCompat.getColor(shareCancelText.getContext(), R.color.x5_text));
                                    shareCancelText.postInvalidate();
                                }
                                if (iv_close != null) {
                                    iv_close.setImageResource(R.drawable.x5_more_share_btn_close);
                                    iv_close.postInvalidate();
                                }
                                if (ll_bottom.getVisibility() == View.VISIBLE) {
                                    if (x5tb_webview_title != null) {
                                        LogUtils.info("ThemeUpdate", "走1秒内只能执行一次，跳过本次更新" + x6.CommonWebViewFragment.currentUrl);
                                        x5tb_webview_title.setTitleColor(Color.parseColor(""));
                                        x5tb_webview_title.setBackgroundColor(Color.parseColor(""));
                                        x5tb_webview_title.setBackBg(R.drawable.x5_tongyong_fanhuibai);
                                    }
                                    if (shareAdapter != null) {
                                        shareAdapter.refreshItems();
                                    }
                                } else {
                                    resetTitleBar(false);
                                }
                            }
                        });
                    }else{
                        // Outside the share panel, a theme change just restores the default hidden
                        // title bar.
                        resetTitleBar(false);
                    }
                }
                break;
            default:
                break;
        }
    }
    
    /**
     * Pauses the WebView's timers and media along with the page.
     */
    @Override
    public void onPause() {
        xwvc_web_view.getWebView().onPause();
    }

    /**
     * AppConstants.disabledFlag is a one-shot request: it is cleared and the page's refresh hook
     * runs once. The music session keyed by pageTag resumes before the WebView does.
     */
    @Override
    public void onResume() {
        LogUtils.debug(tagName, "WebView onResume, isPageLoaded = " + isPageLoaded + " url = " + currentUrl);
        if (AppConstants.disabledFlag) {
            AppConstants.disabledFlag = false;
            evaluateJs("window.X5InAppRefresh()");
        }
        X5MusicPlayerManager.INSTANCE.onPageResume(pageTag);
        xwvc_web_view.getWebView().onResume();
    }
    
    @Override
    public void onStop() {
        LogUtils.debug(tagName, "WebView onStop, isPageLoaded = " + isPageLoaded + " url = " + currentUrl);
    }

    /**
     * The host reference is cleared first, so callbacks that arrive during teardown see null.
     * EventBus is unregistered before lastRefreshTimes is set to null, so X5UpdateWebView can no
     * longer run against a null map. Teardown also destroys the WebView, removes the keyboard
     * listener, releases the music session and recycles the capture.
     */
    @Override
    public void onViewWillDestroy() {
        webViewHost = null;
        if (xwvc_web_view != null) {
            xwvc_web_view.destroyWebView();
        }
        getActivity().unregistSoftKeyBoardCallBack(softKeyboardCallback);
        paramCache.clear();
        EventBus.getDefault().unregister(this);
        lastRefreshTimes = null;
        X5MusicPlayerManager.INSTANCE.releaseSession(pageTag);
        if (capturedBitmap != null) {
            capturedBitmap.recycle();
            capturedBitmap = null;
        }
    }
    
    /**
     * Passes currentUrl to the host's setPageTitle and then asks the page to refresh its own data,
     * without reloading the URL.
     */
    @Override
    public void webViewRefresh() {
        webViewHost.setPageTitle(currentUrl);
        evaluateJs("window.X5InAppRefresh()");
    }

    /**
     * pageOpenTime is stamped before the views and bridges are set up, so canFinish's 800 ms
     * window starts at init.
     */
    @Override
    public void init() {
        pageOpenTime = System.currentTimeMillis();
        initViewState();
    }


    /**
     * Switches to a software layer now and back to hardware 150 ms later (see forceRedrawWebView),
     * which makes the WebView's drawing surface be rebuilt.
     */
    public final void forceRebuildSurface() {
        
        LogUtils.debug(tagName, "WebView forceRebuildSurface, isPageLoaded = " + isPageLoaded + " url = " + currentUrl);
    

        xwvc_web_view.getWebView().setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    

        xwvc_web_view.getWebView().postDelayed(this::forceRedrawWebView, 150L);
    }

    /**
     * Installed only once both the container and its WebView exist; see onWebViewTouch.
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void initListener() {
        if (null != xwvc_web_view) {
            if (null != xwvc_web_view.getWebView()) {
                xwvc_web_view.getWebView().setOnTouchListener(this::onWebViewTouch);
            }
        }
    }

    @Override
    public void initViewDrawableValues() {
    }
    
    /**
     * Sets the WebView's user agent while the container exists.
     */
    @Override
    public void setUserAgent(String userAgent) {
        LogUtils.debug(tagName, "" + userAgent);
        if (null != xwvc_web_view) {
            xwvc_web_view.getWebView().setUA(userAgent);
        }
    }

    /**
     * Three cases: in preview mode only the preview closes; after the page flagged account
     * cancellation, a logout event goes to Flutter, the login flags are reset and the page is
     * left; otherwise the activity goes back to its last flagged screen, with the login loading
     * state on when the host needs real-name checks.
     */
    @Override
    public void onBackclick() {
        LogUtils.info(tagName, "(onBackclick) ");
        if (isRoleCardShare) {
            setSharePreviewVisible(0, 1, false);
        } else {
            if (isAccountCancellationFlag) {
                GlobalConfig.FLAG_OPTION_P = false;
                FlutterChannelHandler.getInstance().notifyFlutterEvent("logoutToLogin");
                ModuleManager.getInstance().getModule(LoginView.class).setFlags(true, true, false);
                SingletonUISwitcher.getInstance().switchBack();
            } else {
                if (webViewHost!= null && webViewHost.isNeedRealAuth()) {
                    getActivity().onBackPressToLastFlag();
                    ModuleManager.getInstance().getModule(LoginView.class).setLoading(true);
                } else {
                    getActivity().onBackPressToLastFlag();
                }
            }
        }
    }

    @Override
    public void setWebViewCallback(X5WebView.WebViewCallback webViewCallback) {
        this.webViewCallback = webViewCallback;
    }

    /**
     * The layout is inflated without attaching it to the parent; the caller attaches the returned
     * root.
     */
    @Override
    public ViewGroup onCreateView(LayoutInflater inflater, ViewGroup parent) {
        super.onCreateView(inflater, parent);

        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.x5_common_webview, parent, false);

        return rootView;
    }

    /**
     * Binds the reported player so that the overlay's callback can pass it to showReportDialog
     * together with the type, text and toH5 flag.
     */
    public final X5ChatReportView.ReportCallback createReportCallback(GlobalPlayerId playerIdM) {
        return (reportType, reportContent, toH5) -> showReportDialog(playerIdM, reportType, reportContent, toH5);
    }

    /**
     * Full-screen panel attached to the activity window. RGBA_8888 allows a translucent backdrop,
     * and FLAG_WATCH_OUTSIDE_TOUCH delivers touches outside the window to the overlay. The size
     * comes from DensityUtil's cached screen dimensions.
     */
    public final WindowManager.LayoutParams createReportLayoutParams() {
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.width = DensityUtil.screenWidth;
        layoutParams.height = DensityUtil.screenHeight;
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
        layoutParams.format = PixelFormat.RGBA_8888;
        layoutParams.flags = WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH | WindowManager.LayoutParams.FLAG_FULLSCREEN;
        layoutParams.gravity = Gravity.START | Gravity.TOP;
        return layoutParams;
    }

    /**
     * An opaque host gets the requested colour. Otherwise the colour is ignored and both the
     * fragment root and the WebView become fully transparent so the screen behind shows through.
     */
    @Override
    public void setBackgroundColor(int color) {
        if (null != xwvc_web_view) {
            if (null != xwvc_web_view.getWebView()) {
                if (webViewHost.isOpaque()){
                    xwvc_web_view.getWebView().setBackgroundColor(color);
                }else{
                    contentView.setBackgroundColor(0x00000000);
                    xwvc_web_view.getWebView().setBackgroundColor(0x00000000);
                }
            }
        }
    }

    @Override
    public void onViewClick(View view) {
        int viewId = view.getId();

    }

    @Override
    public void updateTheme() {
    }

    /**
     * The given title is shown, but loadUrl then sets needUrlTitle back to true, so a later page
     * title can still replace it.
     */
    @Override
    public void loadUrlWithTitle(String pageTitle, final String url, boolean isClearRecord) {
        LogUtils.debug(tagName, "(loadUrl) title:" + pageTitle + "_url:" + url);

        needUrlTitle = false;
        setTabbarTitle(pageTitle);
        loadUrl(url, isClearRecord);
    }

    /**
     * Stores the user-data settings before loading, since loadViewByUrl reads them. With forceLoad
     * the page title may take over again via loadUrl; without it, needUrlTitle stays false and the
     * given title is kept.
     */
    @Override
    public void loadUrlWithOptions(boolean forceLoad, boolean isUserData, String userData, String pageTitle, String url, boolean isClearRecord) {
        LogUtils.debug(tagName, "(loadUrl) title:" + pageTitle + "_url:" + url);
        needUrlTitle = false;
        isUserDataMode = isUserData;
        this.userData = userData;

        setTabbarTitle(pageTitle);
        if (forceLoad) {
            loadUrl(url, isClearRecord);
        } else {
            loadViewByUrl(url, isClearRecord);
        }
    }

    /**
     * The argument is not used; the tab bar title is always set to an empty string.
     */
    @Override
    public void resetTabbarTitle(String pageTitle) {
        setTabbarTitle("");
    }

    /**
     * Empty params become "{}". An unknown action index maps to OPEN_WEB, which has no case and
     * does nothing. For three actions, and for CACHE with type 0, the result is JSON-quoted and
     * passed back with the action id. Malformed params JSON throws and is caught, so nothing is
     * sent.
     */
    public final void handleCommonMsg(int actionId, String params, String result) {
        LogUtils.debug(tagName, "X5InAppCommonMsgResult action=" + actionId + "  params=" + params);
        try {
            if (TextUtils.isEmpty(params)) {
                params = "{}";
            }
            X5CommonH5JsAction action = X5CommonH5JsAction.Companion.fromIndex(actionId);

            if (action == null) {
                action = X5CommonH5JsAction.OPEN_WEB;
            }

            JSONObject jsonObject = new JSONObject(params);

            switch (action) {
                case SWITCH_ACCOUNT:
                case N2H_NOTIFY_CLOUD_RENDER_IMAGE:
                case SENDCARD:
                    evaluateJs("window.X5InAppCommonMsgResult('" + actionId + "'," + JSONObject.quote(result) + ")");
                    break;

                case CACHE:
                    int functionType = jsonObject.optInt("type");
                    String key = jsonObject.optString("key");

                    if (functionType == 0) {
                        evaluateJs("window.X5InAppCommonMsgResult('" + actionId + "'," + JSONObject.quote(result) + ")");
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closing the panel re-enables the page's scrollbars and resets the share-log context. In
     * preview mode only the preview closes; otherwise closing the panel also leaves the page
     * through onBackclick.
     */
    public final void onShareFinished(int shareAndCaptureType, int displaySubType) {

        canQuitWithoutShare = true;
        // 关闭时，恢复H5 WebView 的滚动
        xwvc_web_view.getWebView().setVerticalScrollBarEnabled(true);
        xwvc_web_view.getWebView().setHorizontalScrollBarEnabled(true);

        if (isRoleCardShare) setSharePreviewVisible(shareAndCaptureType, displaySubType, false);
        else onBackclick();
        LogUtils.debug(tagName, "X5InAppOpenShareAlert action=setTgShareLogMap=null");
        X5TGLogUtils.Companion companion = X5TGLogUtils.Companion;
        companion.setTgShareLogMap(null);
        companion.setGameId("0");
    }

    /**
     * Missing cache entries default to "0" for ids and "" for the account. On failure the
     * role-switch page opens for game 32 and all extra flags are 'false'. On success the ids are
     * parsed, so an empty account throws NumberFormatException and the catch sends 'true' followed
     * by the same all-false flags.
     */
    public final void checkRoleLoginResult(boolean isSuccess) {
        String x5gGid = paramCache.containsKey("") && paramCache.get("") != null ? (String) paramCache.get("") : "0";
        String zoneid = paramCache.containsKey("zoneId") && paramCache.get("zoneId") != null ? (String) paramCache.get("zoneId") : "0";
        String account = paramCache.containsKey("qq") && paramCache.get("qq") != null ? (String) paramCache.get("qq") : "";
        if (!isSuccess) {
            Map<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("gameId", 32);
            FlutterChannelHandler.getInstance().notifyFlutterWithParams("openChangeRolePage", paramsMap);
            String jsCodeFailed = "window.X5InAppReturnCheckRoleLogin('" + isSuccess + "', 'false', 'false', '0', 'false', 'false', 'false')";
            evaluateJs(jsCodeFailed);
        } else {
            try {
                CozeChatManager chatManager = ModuleManager.getInstance().getModule(CozeChatManager.class);
                GlobalPlayerId playerIdV = new GlobalPlayerId();
                playerIdV.pstid = Long.parseLong(x5gGid);
                playerIdV.account = Long.parseLong(account);
                playerIdV.zoneid = Integer.parseInt(zoneid);
                boolean isWaitFriend = chatManager.isRequestPending(playerIdV);
                boolean isFriend = chatManager.getSessionByUser(playerIdV.pstid) != null;
                String remarkName = chatManager.getDbHelper().generateUserKey(playerIdV);
                boolean isUserSession = chatManager.getSessionByName(remarkName) == null;
                boolean ismyfriend = false;
                boolean isRelation = false;
                ContactSingle contactSingle = chatManager.getSessionByName(remarkName);
                if (null != contactSingle) {
                    ismyfriend = chatManager.isFriend(contactSingle.playerId.pstid);
                    isRelation = contactSingle.type == X5FriendType.FT_Relation.ordinal();
                }

                String zid = String.valueOf(chatManager.getDbHelper().getZoneID());
                // Arguments in order: login result, pending friend request, existing session by
                // pstid, own zone id, whether no session exists under the generated name, whether
                // that contact is a friend, and whether it is a relation-type contact.
                String jsCodeSuccess = "window.X5InAppReturnCheckRoleLogin('" + isSuccess + "', '" + isWaitFriend + "', '" + isFriend + "', '" + zid + "', '" + isUserSession + "', '" + ismyfriend + "', '" + isRelation + "')";
                evaluateJs(jsCodeSuccess);
            } catch (Exception ex) {
                ex.printStackTrace();
                evaluateJs("window.X5InAppReturnCheckRoleLogin('" + isSuccess + "', 'false', 'false', '0', 'false', 'false', 'false')");
            }
        }
    }

    /**
     * Everything the page reaches through "X5GameHelper" goes through this IX5WebViewBridge
     * adapter, which reads and writes this fragment's fields directly. "local_obj" serves
     * showSource, and the WebView callback below relays load events to webViewCallback and the
     * host.
     */
    public final void initJsBridge() {
        xwvc_web_view.getWebView().addJavascriptInterface(new X5CommonJSBridge(new IX5WebViewBridge() {
            @NonNull
            @Override
            public Context getContextProxy() {
                return mContext;
            }

            @Override
            public int getGameId() {
                // Returns 0 once the host is gone, so late bridge calls don't dereference a null
                // host.
                if (null != webViewHost) {
                    return webViewHost.getGameId();
                }
                return 0;
            }

            @NonNull
            @Override
            public String getUrl() {
                return "";
            }

            @NonNull
            @Override
            public HashMap<String, Object> getParamCache() {
                return paramCache;
            }

            @NonNull
            @Override
            public String getTag(boolean isMobile) {
                // Mobile callers get the per-instance pageTag, others the shared tagName.
                return isMobile ? pageTag : tagName;
            }

            @Override
            public boolean isNeedLoginRoleProxy() {
                return needLoginRole;
            }

            @Override
            public void setNeedLoginRoleProxy(boolean isNeed) {
                needLoginRole = isNeed;
            }

            @Override
            public boolean getIsAccountCancellation() {
                return isAccountCancellationFlag;
            }

            @Override
            public void setIsAccountCancellation(boolean isCancelled) {
                isAccountCancellationFlag = isCancelled;
            }

            @Override
            public void setSelectAccountFromListCallback(@NonNull String accountCallback) {
                selectAccountCallback = accountCallback;
            }

            @Override
            public void setSelectRoleFromListCallback(@NonNull String roleCallback) {
                selectRoleCallback = roleCallback;
            }

            @Override
            public void x5InAppCommonMsgResultProxy(int action, @NonNull String params, @NonNull String result) {
                handleCommonMsg(action, params, result);
            }

            @Override
            public void x5InAppReturnHttpRequestHeaderProxy(@NonNull String requestUrl, @NonNull String method, @NonNull String mineType, @NonNull String encoding, @NonNull HashMap<String, Object> headerMap) {
                sendHttpHeaderResult(requestUrl, method, mineType, encoding, headerMap);
            }

            @Override
            public void x5InAppReturnCheckRoleLoginProxy(boolean isSuccess) {
                checkRoleLoginResult(isSuccess);
            }

            @Override
            public void x5InAppReturnCheckBindRoleProxy(boolean isSuccess) {
                notifyBindRoleResult(isSuccess);
            }

            @Override
            public void loadingAnimStream(boolean isShow) {
                // Shows or hides the "saving" overlay and its animation on the page's request; a
                // touch on the page also hides it.
                if (isShow) {
                    rl_loading_save_view.setVisibility(View.VISIBLE);
                    iv_loading_svae_icon.startAnimation();
                } else {
                    rl_loading_save_view.setVisibility(View.GONE);
                    iv_loading_svae_icon.stopAnimation();
                }
            }

            @Override
            public void reportTaProxy(@NonNull GlobalPlayerId playId, @NonNull String content) {
                showChatReport(playId, content);
            }

            @Override
            public void updateCookie(@NonNull Map<String, ?> newUserInfo, int gameId) {

            }

            @NonNull
            @Override
            public Activity getActivityProxy() {
                return getActivity();
            }

            @Override
            public void loadJavaScriptProxy(@NonNull String javaScript) {
                evaluateJs(javaScript);
            }

            @Override
            public void showSwitchAccountTitle(boolean show, int gameId) {

            }

            @Override
            public void showShareDialog(@NonNull String title) {
                webViewCallback.showShareDialog(title);
            }

            @Override
            public void shareAndCapture(int shareAndCaptureType, int displaySubType, int webViewHeight, @NonNull String idsStr, @NonNull String cardValue, @NonNull String target, @Nullable String boxStr, @Nullable String cardImgUrl, @Nullable String logoImgUrl) {
                // Recycles any earlier capture before starting, so only the newest bitmap is held.
                if (capturedBitmap != null) {
                    capturedBitmap.recycle();
                    capturedBitmap = null;
                }

                if (shareAndCaptureType == X5ShareAndCaptureType.CLOUD_RENDER.ordinal()) {
                    // Cloud renders need both image URLs; without them the loading overlay is
                    // hidden and nothing is shown.
                    if (TextUtils.isEmpty(cardImgUrl) || TextUtils.isEmpty(logoImgUrl)) {
                        LockUiManager.getInstance().hideLoading();
                        LogUtils.warn(tagName, "" + cardImgUrl + "=logoUrl=" + logoImgUrl);
                        return;
                    }

                    X5ImageWatermarkUtil.INSTANCE.combineImageWithWatermark(getActivity(), cardImgUrl, logoImgUrl, 16,
                            new X5ImageWatermarkUtil.WatermarkCallback() {
                                @Override
                                public void onSuccess(Bitmap resultBitmap) {
                                    if (resultBitmap != null) {
                                        // The preview is the screen width minus 32 dp and 2 dp,
                                        // with height width / ratio. If dpToPx maps 1 dp to 3 px,
                                        // a 1080 px screen gives 978 px, and a 1000×2000 result
                                        // (ratio 0.5) gives a 1956 px tall preview.
                                        int printScreenWidth = DeviceInfo2.getScreenWidth(mContext) - DensityUtil.dpToPx(32.0f) - DensityUtil.dpToPx(2.0f);
                                        double ratio = resultBitmap.getWidth() * 1.0 / resultBitmap.getHeight();

                                        notifyOpenShareAlert();
                                        setSharePreviewVisible(shareAndCaptureType, displaySubType, true);
                                        sv_view.scrollTo(0, 0);
                                        sv_view.smoothScrollTo(0, 0);
                                        iv_print_screen.setLayoutParams(new LinearLayout.LayoutParams(printScreenWidth, (int) (printScreenWidth / ratio)));
                                        LogUtils.warn(tagName, "" + iv_print_screen.getVisibility());
                                        capturedBitmap = resultBitmap;
                                        iv_print_screen.setImageBitmap(capturedBitmap);
                                        iv_print_screen.setCornerRadius(DensityUtil.dpToPx(8.0f));
                                        setupShareView(shareAndCaptureType, displaySubType, webViewHeight, idsStr, cardValue, target);
                                    }
                                }

                                @Override
                                public void onFailure(Exception e) {
                                    LockUiManager.getInstance().hideLoading();
                                    LogUtils.warn(tagName, "云渲染onFailure e=" + e + "" + cardImgUrl + "=logoUrl=" + logoImgUrl);
                                }
                            });
                } else {
                    // A missing WebView ends the capture early, still hiding the loading overlay.
                    if (null == xwvc_web_view || null == xwvc_web_view.getWebView()) {
                        LockUiManager.getInstance().hideLoading();
                        return;
                    }
                    int printScreenWidth = DeviceInfo2.getScreenWidth(mContext) - DensityUtil.dpToPx(32.0f) - DensityUtil.dpToPx(2.0f);
                    // Measuring with UNSPECIFIED specs gives the page's full content height rather
                    // than the visible height.
                    xwvc_web_view.getWebView().measure(View.MeasureSpec.makeMeasureSpec(
                            0,
                            View.MeasureSpec.UNSPECIFIED),
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                    xwvc_web_view.getWebView().setDrawingCacheEnabled(true);
                    xwvc_web_view.getWebView().buildDrawingCache();

                    // 获取分辨率系数
                    DisplayMetrics displayMetrics = DensityUtil.getRealDisplayMetrics(mContext);

                    int pageHeight = xwvc_web_view.getWebView().getMeasuredHeight();

                    Bitmap bitmap;

                    // A requested height of 0 means the full measured page. A height below the
                    // page height is treated as dp and multiplied by density: with 600, a 5000 px
                    // page and density 3, the capture is 1800 px. A height at or above the page
                    // height is used as pixels.
                    int captureHeight = webViewHeight == 0 ? pageHeight : webViewHeight;
                    if (captureHeight < pageHeight) {
                        captureHeight = (int) (captureHeight * displayMetrics.density);
                    }

                    bitmap = Bitmap.createBitmap(xwvc_web_view.getWebView().getWidth(), captureHeight, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    xwvc_web_view.getWebView().capturePicture().draw(canvas);
                    // Full-width capture ratio; it is used for the preview size unless padding
                    // cropping replaces it below.
                    double ratio = xwvc_web_view.getWebView().getWidth() * 1.0 / captureHeight;

                    // 内边距裁剪功能
                    if (boxStr != null && !boxStr.equals("0-0-0-0")) {
                        // boxStr is "left-top-right-bottom" in dp, and "0-0-0-0" means no crop.
                        // Anything that doesn't split into four parts is ignored, and an
                        // unparsable part logs a warning and keeps the uncropped bitmap.
                        String[] paddings = boxStr.split("-");
                        if (paddings.length == 4) {
                            try {
                                // 安全解析padding值
                                int left = Math.max(0, (int) Double.parseDouble(paddings[0])); // 确保非负
                                // Decimals are truncated and negative values clamped to 0 before
                                // conversion.
                                int top = Math.max(0, (int) Double.parseDouble(paddings[1])); // 确保非负
                                int right = Math.max(0, (int) Double.parseDouble(paddings[2])); // 确保非负
                                int bottom = Math.max(0, (int) Double.parseDouble(paddings[3])); // 确保非负

                                // 像素密度转换
                                left = DensityUtil.dpToPx(left);
                                // With "10-20-10-0" and 3 px per dp this gives left 30, top 60,
                                // right 30 and bottom 0. The crop is then 60 px narrower and 60 px
                                // shorter than the capture, and the preview width shrinks by the
                                // same 60 px.
                                top = DensityUtil.dpToPx(top);
                                right = DensityUtil.dpToPx(right);
                                bottom = DensityUtil.dpToPx(bottom);

                                // 计算新的宽高比
                                double paddingWidth = xwvc_web_view.getWebView().getWidth() * 1.0 - left - right;
                                // Height left after removing the top and bottom padding; it is the
                                // crop height below and the divisor of the new ratio.
                                int paddingHeight = captureHeight - top - bottom;
                                ratio = paddingWidth / paddingHeight;

                                printScreenWidth = DeviceInfo2.getScreenWidth(mContext) - DensityUtil.dpToPx(32.0f) - DensityUtil.dpToPx(2.0f);
                                printScreenWidth -= left;
                                printScreenWidth -= right;

                                LogUtils.debug(tagName, "" + Arrays.toString(paddings));

                                // 执行裁剪操作
                                bitmap = Bitmap.createBitmap(
                                        bitmap,                     // 原始Bitmap
                                        left,
                                        top,
                                        xwvc_web_view.getWebView().getWidth() - left - right, // 裁剪宽度
                                        paddingHeight                                             // 裁剪高度
                                );
                            } catch (NumberFormatException e) {
                                LogUtils.warn(tagName, "" + e);
                            }
                        }
                    }

                    notifyOpenShareAlert();
                    setSharePreviewVisible(shareAndCaptureType, displaySubType, true);
                    sv_view.scrollTo(0, 0);
                    sv_view.smoothScrollTo(0, 0);
                    iv_print_screen.setLayoutParams(new LinearLayout.LayoutParams(printScreenWidth, (int) (printScreenWidth / ratio)));

                    if (bitmap != null && !bitmap.isRecycled()) {
                        LogUtils.warn(tagName, "" + iv_print_screen.getVisibility());
                        capturedBitmap = bitmap;
                        iv_print_screen.setImageBitmap(capturedBitmap);
                        iv_print_screen.setCornerRadius(DensityUtil.dpToPx(8.0f));
                    }

                    xwvc_web_view.getWebView().setDrawingCacheEnabled(false);
                    xwvc_web_view.getWebView().destroyDrawingCache();
                    
                    // setupShareView gets the pre-crop capture height, which it only logs.
                    setupShareView(shareAndCaptureType, displaySubType, captureHeight, idsStr, cardValue, target);
                }
            }

            @Override
            public boolean canFinish() {
                // Card pages can close only once more than 800 ms have passed since init; other
                // pages can always close.
                if (null != webViewHost && webViewHost.isCardPage()) {
                    LogUtils.debug(tagName, "JavascriptInterface X5InAppPop canFinish集卡");
                    if (0 < pageOpenTime && System.currentTimeMillis() - pageOpenTime > 800) {
                        LogUtils.debug(tagName, "JavascriptInterface X5InAppPop canFinish true");
                        return true;
                    } else {
                        LogUtils.debug(tagName, "JavascriptInterface X5InAppPop canFinish false");
                    }
                    return false;
                }
                LogUtils.debug(tagName, "JavascriptInterface X5InAppPop canFinish 错过了");
                return true;
            }
        }), "X5GameHelper");

        xwvc_web_view.getWebView().addJavascriptInterface(new JsSourceBridge(), "local_obj");

        xwvc_web_view.getWebView().setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        xwvc_web_view.getWebView().setCallback(new X5WebView.WebViewCallback() {
            @Override
            public void showShareDialog(String title) {

            }

            @Override
            public void onUrlOverride(String url) {
                if (null != webViewCallback) {
                    webViewCallback.onUrlOverride(url);
                }
            }

            @Override
            public void onPageStarted(String url) {
                // A new load resets the loaded and error flags. If the previous load failed, the
                // host's own status-bar style is restored, undoing the dark bar set by
                // onReceivedError.
                isPageLoaded = false;
                if (hasLoadError && webViewHost != null) {
                    webViewHost.setStatusBarDark(webViewHost.isStatusBarDark());
                }
                hasLoadError = false;

                LogUtils.debug(tagName, "WebView开始加载: $url, isPageLoaded = false");

                if (null != webViewCallback) {
                    webViewCallback.onPageStarted(url);
                }

                // When the saved device-id value is "1", the page is told to turn on its verbose
                // logging by setting window.Vlog.
                if (X5SharedPreferencesUtils.getSavedDeviceId(mContext).equals("1")) {
                    evaluateJs("window.Vlog=1");
                }
            }

            @Override
            public void onPageFinished(String url) {
                isPageLoaded = true;

                LogUtils.debug(tagName, "WebView加载完成: $url, isPageLoaded = true");

                if (null != webViewCallback) {
                    webViewCallback.onPageFinished(url);
                }

                if (webViewHost != null) {
                    // Share pages send their HTML to local_obj after each load. The more-menu is
                    // configured once, via titleMenuReady, on the main handler, and its clicks go
                    // to the host.
                    if (webViewHost.isNeedShare()) {
                        evaluateJs("window.local_obj.showSource('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');");
                        if (!titleMenuReady) {
                            HandlerUtil handlerUtil = HandlerUtil.getInstance();
                            handlerUtil.post(new Runnable() {

                                @Override
                                public void run() {
                                    titleMenuReady = true;
                                    x5tb_webview_title.setMenuIconWH(X5TitleBar.TitleMenu.MENU_MORE, DensityUtil.dpToPx(31.5f), DensityUtil.dpToPx(31.5f));

                                    x5tb_webview_title.showMenu(X5TitleBar.TitleMenu.MENU_MORE);
                                    x5tb_webview_title.setTitlePading();
                                    x5tb_webview_title.setOnMenuClickListener((v, titleMenu) -> {
                                        if (webViewHost != null) {
                                            webViewHost.setTitleMenu(titleMenu);
                                        }
                                    });
                                }
                            });
                        }
                    }

                }
            }

            @Override
            public void onReceivedError(com.tencent.smtt.sdk.WebView view, int errorCode, String description, String failingUrl) {
                hasLoadError = true;


                if (null != webViewCallback) {
                    webViewCallback.onReceivedError(view, errorCode, description, failingUrl);
                }
                if (null == webViewHost) {
                    return;
                }
                //判断跳转是否是非正常页面，非正常页面不能再页面显示异常图的时候需要跳回上一个页面
                boolean isNormal = webViewHost.isOpaque();

                // A non-opaque host is treated as a page with no usable error view: it shows a
                // blank white page and goes back. Otherwise a hidden title bar is brought up with
                // a dark status bar so the user can still leave.
                boolean isNOLinkUrl = !isNormal;

                X5ToastUtil.showToast(mContext, mContext.getString(R.string.x5_app_webview_no_net_work));

                if (isNOLinkUrl && mContext != null) {
                    // 只会显示一个空白页面
                    view.loadData("<html><body style='background-color:#ffffff; text-align:center;'></body></html>", "text/html", "UTF-8");
                    SingletonUISwitcher.getInstance().switchBack();
                } else {
                    if (!webViewHost.isShowTitleBar()) {
                        webViewHost.setStatusBarDark(true);
                        setTitleBar("", true, false, true, "", "");
                    }
                }
            }

            @Override
            public void onShowFileChooser(ValueCallback<Uri[]> valueCallback) {
                if (null != webViewCallback) {
                    webViewCallback.onShowFileChooser(valueCallback);
                }
            }

            @Override
            public void onOpenFileChooser(ValueCallback<Uri> valueCallback) {
                if (null != webViewCallback) {
                    webViewCallback.onOpenFileChooser(valueCallback);
                }
            }

            @Override
            public void onReceivedTitle(String titile) {
                if (null != webViewCallback) {
                    webViewCallback.onReceivedTitle(titile);
                }

                // While an error is pending, an empty title is passed on, which onReceivedTitle
                // ignores; this keeps the error page's title out of the bar.
                if (hasLoadError) {
                    CommonWebViewFragment.this.onReceivedTitle("");
                } else {
                    CommonWebViewFragment.this.onReceivedTitle(titile);
                }
            }

            @Override
            public void onLoadData(String title, String imageUrl) {

            }
        });
    }

    /**
     * The bar starts with no title and its back button wired to onBackclick. When the host needs a
     * role, Flutter's "roleList" says whether a mobile role applies. The X51 game reads its role
     * from LoginView; other games look it up through updateRoleTitle(false, null).
     */
    public final void initTitleBar() {
        x5tb_webview_title.setTitle("");
        x5tb_webview_title.setOnBackClickListenerAndShowBtn(CommonWebViewFragment.this);
        
        if (null != webViewHost) {
            if (!webViewHost.isShowTitleBar()) {
                resetTitleBar(false);
            } else {
                setTitleBar("", true, false, true, "", webViewHost.getTitleBgColor());
            }
            
            if (webViewHost.isNeedRole()) {
                final Map paramsMap = new HashMap();
                paramsMap.put("gameId", webViewHost.getGameId());
                LoginView loginView = ModuleManager.getInstance().getModule(LoginView.class);
                LogUtils.debug(tagName, "roleList == initTitleBar ==== X5CommonWebView ");
                FlutterChannelHandler.getInstance().callFlutter("roleList", paramsMap, new MethodChannel.Result() {
                    @Override
                    public void success(@Nullable Object o) {
                        boolean isMobile = (boolean) o;
                        LogUtils.debug(tagName, "" + isMobile);
                        if (null == webViewHost) {
                            return;
                        }
                        if (webViewHost.getGameId() == X5GameId.X51_GAME_ID.getValue()) {
                            if (isMobile) {
                                if (loginView.getCurrentRole() != null) {
                                    String roleTitle = loginView.getCurrentRole().getName() + " | " + loginView.getCurrentRole().getRoleName();
                                    x5tb_webview_title.setGameRoleTitle(roleTitle, true);
                                } else {
                                    x5tb_webview_title.setGameRoleTitle("", false);
                                }
                            } else {
                                x5tb_webview_title.setGameRoleTitle("", false);
                            }
                        } else {
                            if (isMobile) {
                                updateRoleTitle(false, null);
                            } else {
                                x5tb_webview_title.setGameRoleTitle("", loginView.isSdkReady());
                            }
                        }
                    }

                    @Override
                    public void error(@NonNull String errorCode, @Nullable String errorMessage, @Nullable Object errorDetails) {
                        x5tb_webview_title.setGameRoleTitle("", loginView.isSdkReady());
                    }

                    @Override
                    public void notImplemented() {
                        x5tb_webview_title.setGameRoleTitle("", loginView.isSdkReady());
                    }
                });
                
                // The role button always opens the role-switch page with this game's id, whatever
                // the lookup found.
                x5tb_webview_title.setOnGameRoletBtnListener(() -> openChangeRolePage(paramsMap));
            }
            
        }
    }

    /**
     * Whole-document drawing lets capturePicture in the share capture render the entire page, not
     * just the visible part. The title bar and bridges come first, and windowManager is stored for
     * the report overlay before EventBus starts delivering events.
     */
    public final void initViewState() {
        WebView.enableSlowWholeDocumentDraw();

        initTitleBar();

        initJsBridge();

        windowManager = getActivity().getWindowManager();
        getActivity().registSoftKeyBoardCallBack(softKeyboardCallback);
        EventBus.getDefault().register(this);
        // 监听 WebView 的触摸事件，隐藏保存中的加载动画
        initListener();
    }

    /**
     * Receives the page HTML from showSource. Jsoup extracts the document title and the src of the
     * first img, and a protocol-relative src starting with "//" gets "http:" in front. Without a
     * webViewCallback the HTML is not parsed.
     */
    public final class JsSourceBridge {
        @JavascriptInterface
        public void showSource(String html) {
            if (null != webViewCallback) {
                Document docParse = Jsoup.parse(html);
                String title = docParse.title();
                LogUtils.info("afaf", title);

                Elements liElements = docParse.select("img");
                String imgUrl = "";
                if (liElements.size() > 0) {
                    imgUrl = liElements.get(0).attr("src");
                    if (imgUrl.startsWith("//")) {
                        imgUrl = "http:" + imgUrl;
                    }
                }
                webViewCallback.onLoadData(title, imgUrl);
            }
        }
    }

}
