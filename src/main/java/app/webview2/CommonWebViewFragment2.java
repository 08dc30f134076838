/*
 * Hosts a game-activity web page and implements the view side of the web menu contract.
 * onFragmentCreate builds an X5CommonWebFragment presenter and reads the URL and account info from
 * SingletonUISwitcher extras. init then resets cookies, reapplies them with the user agent, and
 * registers page callbacks; the page loads once the enter animation ends. Those callbacks record
 * the share title, description, picture and last http(s) URL, which showShareDialog merges with
 * page JSON and account fields into a map sent to Flutter. File-chooser requests from the page
 * wait in uploadMessage or uploadMessageArray until onActivityResult delivers the picked images.
 */
package app.webview2;

import org.greenrobot.eventbus.EventBus;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.application.X5ActivityManager;
import com.h3d.x51app.framework.ui.X5BaseFragment;
import com.h3d.x51app.framework.ui.base_view.X5TitleBar;
import com.h3d.x51app.framework.ui.dialog.X5AlertDialogManager;
import com.h3d.x51app.framework.utils.ClickUtil;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51gameapp.DisplayCutoutHelper;
import com.h3d.x51gameapp.application.AppConstants;
import com.h3d.x51gameapp.application.GlobalConfig;
import com.h3d.x51gameapp.module.account.bean.X5GameAccountInfo;
import com.h3d.x51gameapp.module.account.bean.X5H5ShareBean;
import com.h3d.x51gameapp.module.login.LoginView;
import com.h3d.x51gameapp.module.social.event.X5RefreshCommunityRedPointEvent;
import com.h3d.x51gameapp.ui.view.base.X5WebView;
import com.h3d.x51gameapp.utils.LogUtils;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;

import app.webview.X5CommonWebFragment;
import app.mvp.FragmentViewHost;
import app.flutter.FlutterChannelHandler;
import app.backstack.SingletonUISwitcher;
import app.log.Logger2;
import player.kick.PlayerModule;
import player.msg.AntiAddictionMsg;
import statusbar.FragmentVisibility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class CommonWebViewFragment2 extends X5BaseFragment implements WebViewMenuContract.WebViewMenuView {

    /**
     * Static flag shared by every instance: set true in onFragmentCreate and false in
     * onWillDestroy, so other code can tell whether a game page is open.
     */
    public static boolean isAlive = false;
    public static final String PARA_KEY = "URl_PARA_KEY";
    public static final String GAME_URL_KEY = "GAME_ACTIVITY_WEBVIEW_URL_KEY";
    /**
     * Account info passed in through the PARA_KEY extra; stays null when no extra was given, in
     * which case syncCookies falls back to a default user agent and clears cookies.
     */
    private X5GameAccountInfo gameAccountInfo;
    private AntiAddictionMsg antiAddictionMsg;


    /**
     * Values captured from page callbacks (title, loaded description and picture); they are the
     * last fallback when building the share map.
     */
    private String shareTitle = "";
    private String shareDesc = "";
    private String sharePicUrl = "";

    /**
     * URL the presenter loads; reloadUrl replaces it, and isStatusBarDark and syncCookies read it.
     */
    private String currentUrl = "";
    /**
     * Last http or https URL that finished loading, used as the share link when the page JSON
     * gives none.
     */
    private String shareUrl = "";
    /**
     * Game id parsed from the URL's game_id query parameter; getGameId prefers it over gameId when
     * it is positive.
     */
    private int queryGameId = 0;
    private int gameId = 0;
    /**
     * Initial URL copied from currentUrl at creation; clearCookies uses it only for its log line.
     */
    private String url = "";
    private int firstChannelId = 0;
    private int secondChannelId = 0;
    private WebViewMenuContract.WebViewMenuPresenter presenter = null;
    private boolean needShare = true;

    //是否需要显示返回 标题
    private boolean needRole = false;


    public static long maxKeyboardHeight = 0;

    /**
     * Share fields supplied by the account info; they take priority over the page-captured values
     * but give way to non-empty fields in the page JSON.
     */
    private String webTitle = "";
    private String webIcon = "";
    private String webDesc = "";



    /**
     * Switches to a new URL: cookies are synced for it and its game_id parsed before loading, so
     * the request carries the right cookies and getGameId is current.
     */
    @Override
    public void reloadUrl(String url) {
        currentUrl = url;
        syncCookies();
        parseGameIdFromUrl();
        loadUrlNow(true);
    }

    /**
     * Sets both ids so getGameId returns this value even if an earlier URL supplied a different
     * game_id.
     */
    @Override
    public int setGameId(int gameId) {
        this.gameId = gameId;
        this.queryGameId = gameId;
        return gameId;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public int getGameId() {
        // A positive id from the URL wins; otherwise the account's id is used, e.g. queryGameId 0
        // and gameId 7 gives 7.
        return queryGameId > 0 ? queryGameId : gameId;
    }

    @Override
    public int getSecondChannelId() {
        return secondChannelId;
    }

    @Override
    public int getFirstChannelId() {
        return firstChannelId;
    }

    @Override
    public boolean isNeedShare() {
        return needShare;
    }

    @Override
    public String getUrl() {
        // Normalises a null url to an empty string and stores it, so later reads of the field are
        // non-null too.
        url = url == null ? "" : url;
        return url;
    }

    @Override
    public boolean isTransparentTitle() {
        return false;
    }

    @Override
    public boolean isGameActivityPage() {
        return true;
    }

    /**
     * Wipes all cookies first, then syncCookies rebuilds them from the account, so no cookies from
     * an earlier session survive.
     */
    @Override
    public void init(View parentView) {

        clearCookies();
        syncCookies();
        presenter.setShareCallback(new X5WebView.WebViewCallback() {

            @Override
            public void onPageStarted(String url) {
            }

            @Override
            public void onPageFinished(String url) {
                // Only web URLs are kept as the share link; other schemes such as about:blank
                // leave the previous value in place.
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    shareUrl = url;
                }
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            }

            @Override
            public void onOpenFileChooser(ValueCallback<Uri> valueCallback) {
                // The callback is held until onActivityResult hands back the chosen image.
                uploadMessage = valueCallback;
                startImageChooser(CommonWebViewFragment2.this);
            }

            @Override
            public void onShowFileChooser(ValueCallback<Uri[]> valueCallback) {
                uploadMessageArray = valueCallback;
                startImageChooser(CommonWebViewFragment2.this);
            }

            @Override
            public void onLoadData(String desc, String picUrl) {
                shareDesc = desc;
                sharePicUrl = picUrl;
            }

            @Override
            public void onReceivedTitle(String title) {
                shareTitle = title;
            }

            @Override
            public void onUrlOverride(String url) {
                // A blank page while FLAG_OPTION_P is set leaves this page; the flag is cleared
                // first so the switch back happens only once per flag setting.
                if (url.contains("about:blank")) {
                    if (GlobalConfig.FLAG_OPTION_P) {
                        GlobalConfig.FLAG_OPTION_P = false;

                        LoginView loginView = ModuleManager.getInstance().getModule(LoginView.class);
                        loginView.setFlags(true, true, false);

                        SingletonUISwitcher.getInstance()
                                .switchBack();
                    }
                }
            }

            @Override
            public void showShareDialog(String jsonString) {
                HashMap<String, Object> hashMap = new HashMap<>();
                String shareDesc2 = "";
                try {
                    X5H5ShareBean x5H5ShareBean = null;
                    // An empty string or the literal "null" skips parsing, so the bean stays null
                    // and every field takes a fallback.
                    if (!TextUtils.isEmpty(jsonString) && !jsonString.equals("null")) {
                        x5H5ShareBean = new Gson().fromJson(jsonString, X5H5ShareBean.class);
                    }
                    // Each share field is chosen in the same order: non-empty value from the page
                    // JSON, then the account's web field, then the value captured from page
                    // callbacks.
                    if ((x5H5ShareBean != null && !TextUtils.isEmpty(x5H5ShareBean.getUrl()))) {
                        hashMap.put("url", x5H5ShareBean.getUrl());
                    } else {
                        hashMap.put("url", shareUrl);
                    }

                    if ((x5H5ShareBean != null && !TextUtils.isEmpty(x5H5ShareBean.getIcon()))) {
                        hashMap.put("picUrl", x5H5ShareBean.getIcon());
                    } else if (getWebIcon(CommonWebViewFragment2.this) != null && !TextUtils.isEmpty(getWebIcon(CommonWebViewFragment2.this))) {
                        hashMap.put("picUrl", getWebIcon(CommonWebViewFragment2.this));
                    } else {
                        hashMap.put("picUrl", getSharePicUrl(CommonWebViewFragment2.this));
                    }

                    if ((x5H5ShareBean != null && !TextUtils.isEmpty(x5H5ShareBean.getTitle()))) {
                        hashMap.put("title", x5H5ShareBean.getTitle());
                    } else if (getWebTitle(CommonWebViewFragment2.this) != null && !TextUtils.isEmpty(getWebTitle(CommonWebViewFragment2.this))) {
                        hashMap.put("title", getWebTitle(CommonWebViewFragment2.this));
                    } else {
                        hashMap.put("title", getShareTitle(CommonWebViewFragment2.this));
                    }

                    if ((x5H5ShareBean != null && !TextUtils.isEmpty(x5H5ShareBean.getDesc()))) {
                        shareDesc2 = x5H5ShareBean.getDesc();
                    } else if (!TextUtils.isEmpty(getWebDesc(CommonWebViewFragment2.this))) {
                        shareDesc2 = getWebDesc(CommonWebViewFragment2.this);
                    } else {
                        shareDesc2 = getShareDesc(CommonWebViewFragment2.this);
                    }
                    LogUtils.d(TAG, "返回分享内容=成功");
                } catch (Exception exception) {
                    LogUtils.d(TAG, "返回分享内容=Exception");
                    hashMap.put("url", shareUrl);
                    hashMap.put("picUrl", getSharePicUrl(CommonWebViewFragment2.this));
                    hashMap.put("title", getShareTitle(CommonWebViewFragment2.this));
                    shareDesc2 = getShareDesc(CommonWebViewFragment2.this);
                }
                // The description is cut to its first 30 characters, e.g. a 45-character text
                // keeps characters 0 to 29; a null description is stored as null.
                if (shareDesc2 != null && shareDesc2.length() > 30) {
                    shareDesc2 = shareDesc2.substring(0, 30);
                }
                hashMap.put("desc", shareDesc2);
                // Channel ids are added only when account info exists.
                if (getAccountInfo(CommonWebViewFragment2.this) != null) {
                    hashMap.put("first_channel_id", getAccountInfo(CommonWebViewFragment2.this).getFirst_channel_id());
                    hashMap.put("second_channel_id", getAccountInfo(CommonWebViewFragment2.this).getSecond_channel_id());
                }

                int designWidth = DensityUtil.getDesignWidth();
                DensityUtil.setDesignHeight(designWidth);
                // The assembled map (url, picUrl, title, desc and optional channel ids) is sent to
                // Flutter, which shows the share dialog.
                FlutterChannelHandler.getInstance().notifyFlutterWithParams("nativeShowMoreDialog", hashMap);
            }
        });
    }

    private void enterImmersiveMode() {
        View decorView1 = getActivity().getWindow().getDecorView();
        // Clears the fullscreen flag so the status bar shows again and sets the light-status-bar
        // flag, keeping any other visibility flags already set.
        int uiOptions1 = decorView1.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_FULLSCREEN;
        uiOptions1 |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decorView1.setSystemUiVisibility(uiOptions1);
        getActivity().getWindow().getDecorView().setSystemUiVisibility(uiOptions1);
    }


    /**
     * Turns the account's cookie map into "key=value" strings, e.g. {uid=5} becomes "uid=5", and
     * sets the user agent suffix from the account or a default.
     */
    private void syncCookies() {
        ArrayList<String> cookies = new ArrayList<>();

        if (gameAccountInfo != null) {
            if (gameAccountInfo.getCookieMap() != null) {
                for (Map.Entry<String, String> entry : gameAccountInfo.getCookieMap()
                        .entrySet()) {
                    cookies.add(entry.getKey() + "=" + entry.getValue());
                }
            }

            String userAgent = "; " + gameAccountInfo.getUserAgent();
            presenter.setUserAgent(userAgent);
        } else {
            String userAgentDefault = "; X5Pocket";
            presenter.setUserAgent(userAgentDefault);
        }


        // With no cookies to apply, existing ones are removed instead, so a page opened without
        // account cookies never keeps stale ones.
        if (cookies.size() > 0) {
            presenter.setCookies(currentUrl, cookies);
        } else {
            clearCookies();
        }
    }


    /**
     * Removes all and session cookies without waiting for callbacks, re-enables cookie acceptance
     * and flushes; the cookie read for url serves only the log line.
     */
    private void clearCookies() {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookies(null);
        cookieManager.removeSessionCookies(null);
        cookieManager.setAcceptCookie(true);
        String cookie = cookieManager.getCookie(url);
        cookieManager.flush();
        LogUtils.d(TAG, "清除 cookiesCheck url:" + url + " cookie=" + (TextUtils.isEmpty(cookie) ? "empty" : "present"));
    }


    private void parseGameIdFromUrl() {
        // For "...?game_id=12", queryGameId becomes 12; a missing parameter makes requireNonNull
        // throw and a non-numeric value fails parseInt, and both are caught, leaving queryGameId
        // unchanged.
        Uri url = Uri.parse(currentUrl);
        try {
            String game_id = url.getQueryParameter("game_id");
            Objects.requireNonNull(game_id);
            queryGameId = Integer.parseInt(game_id);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public boolean isNeedRole() {
        return needRole;
    }

    /** The game activity page is opened from the app's pages, never from the login flow. */
    @Override
    public boolean isNeedRealAuth() {
        return false;
    }

    private String getShareTitle(CommonWebViewFragment2 fragment) {
        return fragment.shareTitle;
    }

    private String getShareDesc(CommonWebViewFragment2 fragment) {
        return fragment.shareDesc;
    }

    private String getSharePicUrl(CommonWebViewFragment2 fragment) {
        return fragment.sharePicUrl;
    }

    private String getWebIcon(CommonWebViewFragment2 fragment) {
        return fragment.webIcon;
    }

    private String getWebTitle(CommonWebViewFragment2 fragment) {
        return fragment.webTitle;
    }

    private String getWebDesc(CommonWebViewFragment2 fragment) {
        return fragment.webDesc;
    }

    private X5GameAccountInfo getAccountInfo(CommonWebViewFragment2 fragment) {
        return fragment.gameAccountInfo;
    }

    private void startImageChooser(CommonWebViewFragment2 fragment) {
        fragment.openImageChooser();
    }

    /**
     * Shows the anti-addiction dialog only when a message with title and content is held, at most
     * once per 1500 ms interval, and only while the current activity exists and is not destroyed;
     * confirming clears the player's pending state.
     */
    public void showShareDialog2(PlayerModule playerModule) {
        if (antiAddictionMsg != null && antiAddictionMsg.title != null && antiAddictionMsg.content != null) {
            if (!ClickUtil.isIntervalElapsed(1500)) {
                return;
            }
            String title = antiAddictionMsg.title;
            String prompt_msg = antiAddictionMsg.content;
            if (X5ActivityManager.INSTANCE.getCurrentActivity() != null && !X5ActivityManager.INSTANCE.getCurrentActivity().isDestroyed()) {
                X5AlertDialogManager.getInstance()
                        .showInstallDialog(title, prompt_msg, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                playerModule.clearPending();
                            }
                        });
            }
        }
    }

    @Override
    public boolean isShowTitle(boolean ret) {
        // The argument is ignored; the title is shown exactly when the account asked for the role
        // header.
        return needRole;
    }

    @Override
    public boolean isStatusBarDark() {
        // A URL containing any role-card route gets a light status bar; every other URL gets a
        // dark one.
        for (String route : AppConstants.roleCardPageRoutes) {
            if (currentUrl.contains(route)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void setStatusBarDark(boolean isDark) {
        FragmentVisibility.setStatusBarDark(getActivity(), isDark);
    }

    @Override
    public boolean isXFractionable() {
        return true;
    }

    @Override
    public void onCurrentFragmentEnterAnimEnd() {
        super.onCurrentFragmentEnterAnimEnd();
        Logger2.logInfo(TAG, "X5CommonWebViewFragment loadUrl url=" + currentUrl);
        // Loading waits for the enter animation to finish and does not force a reload, unlike
        // reloadUrl.
        loadUrlNow(false);
    }

    /**
     * FragmentCreate
     *
     * @param savedInstanceState Bundle
     */
    @Override
    public FragmentViewHost onFragmentCreate(Bundle savedInstanceState) {
        // The presenter must exist before anything else, as init, syncCookies and loadUrlNow call
        // it directly.
        presenter = new X5CommonWebFragment(this);

        currentUrl = (String) SingletonUISwitcher.getInstance()
                .getExtra(GAME_URL_KEY);
        isAlive = true;
        this.url = currentUrl;
        // Any failure while reading the extras (wrong extra type, non-numeric game id) is caught,
        // needRole falls back to false, and fields set before the failure keep their values.
        try {
            if (SingletonUISwitcher.getInstance().getExtra(PARA_KEY) != null) {
                gameAccountInfo = (X5GameAccountInfo) SingletonUISwitcher.getInstance()
                        .getExtra(PARA_KEY);
                if (gameAccountInfo != null) {
                    needShare = gameAccountInfo.isNeed_share();
                    if (!TextUtils.isEmpty(gameAccountInfo.getGame_id())) {
                        gameId = Integer.parseInt(gameAccountInfo.getGame_id());
                        queryGameId = Integer.parseInt(gameAccountInfo.getGame_id());
                    }
                    firstChannelId = gameAccountInfo.getFirst_channel_id();
                    secondChannelId = gameAccountInfo.getSecond_channel_id();
                    needRole = gameAccountInfo.isNeed_role();

                    webTitle = gameAccountInfo.getWebTitle();
                    webIcon = gameAccountInfo.getWebIcon();
                    webDesc = gameAccountInfo.getWebDesc();
                } else {
                    needRole = false;
                }
            } else {
                needRole = false;
            }
            LogUtils.d(TAG, "打开 地址: " + this.url + ", 是否显示标题: " + needRole);
        } catch (Exception exception) {
            needRole = false;
            LogUtils.d(TAG, "解析出现异常保证程序不退出继续下行: " + this.url + ", Exception: " + exception.toString());
        }

        // The presenter is returned as the host that owns the page view.
        return presenter;
    }


    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.onResume();
        }
        // Sensor-driven rotation is requested only in the same design-width mode that
        // onConfigurationChanged switches between two dpi settings.
        if (DensityUtil.getDesignWidth() == 4) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }
    }


    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int rotation = getActivity().getWindowManager().getDefaultDisplay().getRotation();
        // Rotations of 90 or 270 degrees count as landscape.
        boolean isLandscape = (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270);
        Log.d("Rotation", "旋转角度: " + rotation + ", 横屏状态: " + isLandscape);
        // The design-width value picks the layout: one mode toggles fullscreen and dpi by
        // orientation, another always goes fullscreen, another restores the status bar.
        if (DensityUtil.getDesignWidth() == 4) {
            if (isLandscape) {
                setLandscapeFullScreen();
                DensityUtil.setDesignDpi(0);
            } else {
                DensityUtil.setDesignDpi(1);
            }
        } else if (DensityUtil.getDesignWidth() == 0) {
            setLandscapeFullScreen();
        } else if (DensityUtil.getDesignWidth() == 1) {
            enterImmersiveMode();
        }
    }

    private void setLandscapeFullScreen() {
        View decorView = getActivity().getWindow().getDecorView();
        // 避免刘海屏遮挡内容
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        // Short-edges cutout mode lets content extend into the display cutout area, and is applied
        // only on API 28 and above, where the constant exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            DisplayCutoutHelper.setLayoutInDisplayCutoutMode(lp, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
            getActivity().getWindow().setAttributes(lp);
        }
        // Hides status and navigation bars while keeping a stable layout; immersive-sticky lets
        // bars reappear briefly on a swipe and hide again.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        decorView.setSystemUiVisibility(flags);
    }


    @Override
    public void onDestroyRela() {
        super.onDestroyRela();
        // Resets the design size on this teardown path as well as in onWillDestroy.
        DensityUtil.setDesignSize(1);
    }

    /**
     * FragmentDestroy
     */
    @Override
    public void onWillDestroy() {
        super.onWillDestroy();
        // The presenter is released first; then the static flag and the URL extra are cleared so a
        // later open does not reuse this URL.
        presenter.onDestroy();
        isAlive = false;
        DensityUtil.setDesignSize(1);
        SingletonUISwitcher.getInstance()
                .putExtra(GAME_URL_KEY, null);
        // Posts an event so listeners refresh the community red dot once the page closes.
        EventBus.getDefault()
                .post(new X5RefreshCommunityRedPointEvent());
    }

    private void loadUrlNow(boolean reload) {
        presenter.loadUrl(currentUrl, reload);
    }

    //------------------start 文件选择器----------------------------------
    private final int fileChooserRequestCode = 2342;
    /**
     * Pending page callbacks for single-file and multi-file choosers; each is answered once and
     * then set to null.
     */
    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> uploadMessageArray;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == fileChooserRequestCode) {
            if (uploadMessage != null || uploadMessageArray != null) {
                // A cancelled pick or missing intent gives a null URI, which still has to be
                // delivered so the page is not left waiting.
                Uri uri = (intent == null || resultCode != Activity.RESULT_OK) ? null : intent.getData();
                // The multi-file callback is served first when both are pending.
                if (uploadMessageArray != null) {
                    handleFileChooserResult(requestCode, resultCode, intent);
                } else if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(uri);
                    uploadMessage = null;
                }
            }
        }

    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void handleFileChooserResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == fileChooserRequestCode && uploadMessageArray != null) {
            Uri[] results = null;
            if (resultCode == Activity.RESULT_OK && intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                // Clip data yields one URI per selected item, e.g. three picked images give an
                // array of three.
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        results[i] = clipData.getItemAt(i).getUri();
                    }
                }
                // A data string replaces any clip-data array with a single URI, so it wins when
                // both are present.
                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }
            // Null results (cancelled pick or no data) are still passed back, ending the page's
            // file request.
            uploadMessageArray.onReceiveValue(results);
            uploadMessageArray = null;
        }
    }

    private void openImageChooser() {
        // Opens a system chooser for openable image content, with the result routed back through
        // onActivityResult by the request code.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, "Image Chooser"), fileChooserRequestCode);
    }


    //------------------end 文件选择器----------------------------------

    @Override
    public void onTitleMenuClick(X5TitleBar.TitleMenu menu) {
        // The More menu opens sharing only when the account allows it.
        if (menu == X5TitleBar.TitleMenu.MENU_MORE) {
            if (isNeedShare()) {
                presenter.showShare();
            }
        }
    }
}
