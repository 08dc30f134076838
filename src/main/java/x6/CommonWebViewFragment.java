/*
 * Hosts a web page inside a fragment and acts as the view for a web presenter. onFragmentCreate
 * reads launch options from the shared SingletonUISwitcher extras into fields, then builds and
 * returns the presenter. init wires a web view callback into share, file-chooser and logout
 * handling, while the first page load waits until the enter animation ends; init and setPageTitle
 * call setCookies to attach account cookies. The static fields currentUrl, openCardCount,
 * isFeedback and wxChannelFlag are shared by all instances. onWillDestroy undoes the page's
 * effects: it restores night mode and the status bar, counts down card pages, unregisters the
 * refresh callback and clears most of the extras.
 */
package x6;

import org.greenrobot.eventbus.EventBus;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.application.X5ActivityManager;
import com.h3d.x51app.framework.bean.common.X5ThemeType;
import com.h3d.x51app.framework.ui.IX5BaseActivity;
import com.h3d.x51app.framework.ui.X5BaseFragment;
import com.h3d.x51app.framework.ui.X5MsgTransmit;
import com.h3d.x51app.framework.ui.base_view.X5TitleBar;
import com.h3d.x51app.framework.ui.dialog.X5AlertDialogManager;
import com.h3d.x51app.framework.ui.router.X5EnterAnimationType;
import com.h3d.x51app.framework.ui.router.X5ExitAnimationType;
import com.h3d.x51app.framework.utils.ClickUtil;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51app.framework.utils.StatusbarUtils;
import com.h3d.x51gameapp.MainActivity;
import com.h3d.x51gameapp.application.AppConstants;
import com.h3d.x51gameapp.application.GlobalConfig;
import com.h3d.x51gameapp.module.account.bean.X5GameAccountInfo;
import com.h3d.x51gameapp.module.account.bean.X5H5ShareBean;
import com.h3d.x51gameapp.module.common.CommonModuleApi;
import com.h3d.x51gameapp.module.common.X5WebRefreshManager;
import com.h3d.x51gameapp.module.login.LoginView;
import com.h3d.x51gameapp.module.login.MsdkLoginCallback;
import com.h3d.x51gameapp.module.login.logic.LoginPresenter;
import com.h3d.x51gameapp.module.person_info.event.X5WebViewUpdateModel;
import com.h3d.x51gameapp.module.social.event.X5RefreshCommunityRedPointEvent;
import com.h3d.x51gameapp.presenter.common_webview.X5WebVIewRefreshCallback;

import app.webview2.CommonWebViewFragment2;
import app.webview2.WebViewContract;
import com.h3d.x51gameapp.ui.view.base.X5WebView;
import com.h3d.x51gameapp.utils.LogUtils;
import com.h3d.x51gameapp.utils.X5SharedPreferencesUtils;
import com.idlefish.flutterboost.containers.X5FlutterActivity;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;

import app.flutter.FlutterChannelHandler;
import app.backstack.SingletonUISwitcher;
import app.mvp.FragmentViewHost;
import player.msg.AntiAddictionMsg;
import player.kick.PlayerModule;
import statusbar.FragmentVisibility;
import app.log.Logger2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Answers the presenter's queries, such as getGameId, isNeedShare and getTitleBgColor, from fields
 * filled in onFragmentCreate. It also serves as the refresh callback registered with
 * X5WebRefreshManager for card pages.
 */
public class CommonWebViewFragment extends X5BaseFragment implements WebViewContract.WebViewView, X5WebVIewRefreshCallback {
    public static final String TAG = "X5CommonWebViewFragment";

    // 支持从外部传入的字段
    public static final String KEY_URL = "COMMON_WEBVIEW_URL_KEY";
    /**
     * onFragmentCreate reads the keys below from the SingletonUISwitcher extras, so the caller
     * must put them before the fragment is created. Each value must have the type the casts there
     * expect (Boolean, String, Integer, JSONObject or X5GameAccountInfo), or a ClassCastException
     * is thrown.
     */
    public static final String KEY_TITLE = "COMMON_WEBVIEW_TITLE";
    public static final String KEY_SHARELINK = "SHARELINK";
    public static final String KEY_NEED_LOGIN = "NEED_LOGIN";
    public static final String KEY_IS_FEEDBACK = "is_feedback";
    public static final String KEY_FUNC_TYPE = "funcType";
    public static final String KEY_FEEDBACK_QUERY = "feed_back_query_string";
    /**
     * When this extra is absent, onFragmentCreate sets needUpdateTitle to false, replacing the
     * field's initial true.
     */
    public static final String KEY_NEED_UPDATE_TITLE = "NEED_UPDATE_TITLE";
    public static final String KEY_NEED_SHARE = "NEED_SHARE";
    public static final String KEY_NEED_EDIT = "NEED_EDIT";
    public static final String KEY_NEED_ROLE = "NEED_ROLE";
    public static final String KEY_NEED_GAMEID = "NEED_GAMEID";
    public static final String KEY_WEB_TITLE = "WEB_TITLE";
    public static final String KEY_WEB_ICON = "WEB_ICON";
    public static final String KEY_WEB_DEC = "WEB_DEC";
    /**
     * The value is also copied into the static wxChannelFlag, so it stays visible to other
     * instances after this one is gone.
     */
    public static final String KEY_NEED_WX_CHANNEL = "needWxChannel";

    public static final String KEY_NEED_REAL_AUTH = "NEED_REAL_AUTH";
    public static final String KEY_SHOW_TITLE_BAR = "SHOW_TITLE_BAR";
    public static final String KEY_TITLE_BAR_CONFIG = "TITLE_BAR_CONFIG";
    public static final String KEY_MOBILE_DATA = "X5_MOBILE_DATA";
    public static final String KEY_POST_CHANNEL_ID = "X5_POST_CHANNEL_ID";
    public static final String KEY_REFRESH_CHANGE_ROLE = "refreshWebWithChangeRole";
    public static final String KEY_SERVER_SEND_DATA = "X5_SERVER_SEND_DATA";
    public static final String KEY_IS_OPAQUE = "IS_OPAQUE";
    /**
     * This key is read in getEnterAnimationType rather than in onFragmentCreate, and onWillDestroy
     * sets it back to null.
     */
    public static final String KEY_IS_ANIMATED = "IS_ANIMATED";
    public static final String KEY_BG_COLOR = "BG_COLOR";
    public static final String KEY_STATUSBAR_DARK = "STATUSBAR_DARK";


    /**
     * url is the address to load, and setPageTitle replaces it. pageUrl holds the last http or
     * https address reported by onPageFinished. webTitle, webIcon and webDesc come from the extras
     * and take priority over the page-reported default values when share data is built.
     */
    public String url = "", pageUrl = "", title = "", webTitle = "", webIcon = "", webDesc = "";
    public String defaultTitle = "", defaultDesc = "", defaultIcon = "";
    public String shareLink = "";
    public boolean needLogin = false;
    public boolean needUpdateTitle = true;
    public boolean needShare = false;
    public boolean needRole = false;
    public boolean needRealAuth = false;
    public boolean hasMobileData = false;
    public boolean needWxChannel = false;
    public boolean hasServerData = false;
    public boolean showTitleBar = true;
    /**
     * parseGameId fills this from the game_id query parameter; getGameId prefers it over gameId
     * when it is positive.
     */
    public int gameIdFromUrl = 0;
    public int gameId = 0;
    /**
     * getPageTitle reads only its titleBarColor key.
     */
    public JSONObject titleBarConfig = new JSONObject();

    public boolean needEdit = false;
    public String funcType = "";
    /**
     * Set when url contains SHOW_NEW_CARD_PAGE_ROUTE. It drives openCardCount, the Flutter success
     * and close notifications, and the back-press notification.
     */
    public boolean isCardPage = false;
    /**
     * When true, onResume forces the night bits of the activity configuration to light, and
     * onWillDestroy sets them back from the app's effective theme.
     */
    public boolean overrideUiModeFlag = true;


    /**
     * Filled from KEY_MOBILE_DATA or KEY_SERVER_SEND_DATA. When both are present, the server data
     * wins because it is read second.
     */
    public X5GameAccountInfo accountInfo;
    /**
     * onActivityResult prefers filePathCallback over this one. Each callback is nulled after it is
     * answered, so the page never receives a second result for the same request.
     */
    public ValueCallback<Uri> uploadCallback;
    public ValueCallback<Uri[]> filePathCallback;
    /**
     * Links openFileChooser to onActivityResult and handleFileResult; results with any other
     * request code are ignored here.
     */
    public final int fileChooserRequestCode = 2342;
    /**
     * The pending PlayerModule message, taken when real-name auth is requested; showRealAuthDialog
     * needs both its title and its content.
     */
    public AntiAddictionMsg authDialogInfo;
    public String feedbackQuery;
    /**
     * Static count of live card-page instances: onFragmentCreate increments it and onWillDestroy
     * decrements it. The close notification and the main card page reload fire only when it
     * reaches zero. Example: two stacked card pages give 2; closing the top one leaves 1 and fires
     * nothing.
     */
    public static int openCardCount;

    /**
     * Static copy of the url of the most recently created instance, reset to empty in
     * onWillDestroy. onConfigurationChanged, setCookies and the refresh registration check this
     * value rather than the instance url.
     */
    public static String currentUrl = "";

    /**
     * Created in onFragmentCreate. init, loadUrl and onWillDestroy call it without a null check,
     * so onFragmentCreate must run first.
     */
    public WebViewContract.WebViewPresenter webPresenter = null;
    public static boolean wxChannelFlag;

    /**
     * Static, so a value set by one instance stays for later ones. A new instance resets it only
     * by reading KEY_IS_FEEDBACK, which onWillDestroy sets to false.
     */
    public static boolean isFeedback;

    public static long lastTimestamp;

    /**
     * Both channel ids come from the KEY_POST_CHANNEL_ID account info and are sent to Flutter with
     * the share data; they stay 0 when that extra is missing.
     */
    public int firstChannelId = 0;

    public int secondChannelId = 0;

    /**
     * Also decides the exit animation, so a page entered without animation leaves without one.
     */
    public boolean enterAnimated = true;

    public boolean opaque = true;

    /**
     * Must be a string that Color.parseColor accepts, such as #ffffff, or init throws
     * IllegalArgumentException. getTitleBgColor also returns it.
     */
    public String bgColor = "#ffffff";

    public boolean statusBarDark = true;


    /**
     * The value comes from KEY_IS_OPAQUE; without that extra it stays true.
     */
    @Override
    public boolean isOpaque() {
        return opaque;
    }

    // 是否启用进入动画
    @Override
    public X5EnterAnimationType getEnterAnimationType() {
        // The extra is read again on every call, so a change to KEY_IS_ANIMATED made before this
        // is asked changes the result.
        if (SingletonUISwitcher.getInstance().getExtra(KEY_IS_ANIMATED) != null) {
            enterAnimated = (boolean) SingletonUISwitcher.getInstance().getExtra(KEY_IS_ANIMATED);
        }
        if (enterAnimated) {
            return super.getEnterAnimationType();
        }
        return X5EnterAnimationType.EAT_NONE_ENTER_ANIM;
    }

    @Override
    public X5ExitAnimationType getExitAnimationType() {
        // Uses whatever getEnterAnimationType last stored; if that was never called, the initial
        // true applies.
        if (enterAnimated) {
            return super.getExitAnimationType();
        }
        return X5ExitAnimationType.EXAT_ENTER_EMPTTY;
    }

    @Override
    public boolean isXFractionable() {
        return true;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // The rotation is read from the display rather than from newConfig, which gives one of the
        // four Surface.ROTATION constants; 90 and 270 count as landscape.
        int orientation = getActivity().getWindowManager().getDefaultDisplay().getRotation();

        // 判断是否为横屏
        boolean isLandscape = (orientation == Surface.ROTATION_90 || orientation == Surface.ROTATION_270);

        Log.d("Rotation", "旋转角度: " + orientation + ", 横屏状态: " + isLandscape);
        // Share card and role card pages return here, before any of the density and status bar
        // handling below.
        if (currentUrl.contains(AppConstants.SHARE_CARD_PAGE_ROUTE) || currentUrl.contains("#/rolecard") || currentUrl.contains("#/role_card_all") || currentUrl.contains("#role_card_all")) {
            return;
        }

        // The design width works as a mode switch. With 4, landscape hides the status bar and sets
        // design dpi 0, and portrait sets dpi 1. With 0, the status bar is hidden. With 1, the
        // screen goes full screen. Any other value does nothing.
        if (DensityUtil.getDesignWidth() == 4) {
            if (isLandscape) {
                resetOrientation();
                DensityUtil.setDesignDpi(0);
            } else {
                DensityUtil.setDesignDpi(1);
            }
        } else if (DensityUtil.getDesignWidth() == 0) {
            resetOrientation();
        } else if (DensityUtil.getDesignWidth() == 1) {
            refreshOrientation();
        }
    }

    /**
     * Only hides the status bar through the current StatusbarUtils instance; no orientation is
     * requested here.
     */
    public final void resetOrientation() {
        StatusbarUtils.getCurrentInstance().hideStatusBar();
    }

    /**
     * Passes getActivity(), so the fragment must be attached when this is called.
     */
    public final void refreshOrientation() {
        StatusbarUtils.getCurrentInstance().setFullScreen(getActivity(), true, false);
    }

    /**
     * Reads the configuration, not the display rotation. ORIENTATION_UNDEFINED makes both this
     * method and isLandscape return false.
     */
    public boolean isPortrait(Context context) {
        // 通过Configuration对象获取当前屏幕的方向信息
        int orientation = context.getResources().getConfiguration().orientation;

        // 判断是否为竖屏
        return orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    public boolean isLandscape(Context context) {
        // 通过Configuration对象获取当前屏幕的方向信息
        int orientation = context.getResources().getConfiguration().orientation;

        // 判断是否为横屏
        return orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Example: a url with game_id=12 and an extra gameId of 5 returns 12. With game_id=0, or with
     * no game_id, it returns 5.
     */
    @Override
    public int getGameId() {
        //优先使用url里的
        if (gameIdFromUrl > 0) {
            return gameIdFromUrl;
        } else {
            return gameId;
        }
    }

    @Override
    public boolean isNeedRealAuth() {
        return needRealAuth;
    }

    @Override
    public boolean isCardPage() {
        return isCardPage;
    }

    /**
     * Must run before init and the lifecycle callbacks, because it creates webPresenter. Every
     * extra comes from the shared SingletonUISwitcher. onWillDestroy clears only part of these
     * keys, so the rest stay in the extras unless something else resets them.
     */
    @Override
    public FragmentViewHost onFragmentCreate(Bundle savedInstanceState) {
        LogUtils.debug(TAG, "majy====== onFragmentCreate ===== ");
        // Saved so that onWillDestroy can put the status bar style back when the page closes.
        originalStatusBarDark = FragmentVisibility.isStatusBarDark();

        // This is a different class from this one, in the package app.webview, even though it has
        // the same simple name. It is built with this fragment as its view and is returned as the
        // view host.
        webPresenter = new app.webview.CommonWebViewFragment(this);

        String url = (String) SingletonUISwitcher.getInstance().getExtra(KEY_URL);
        this.url = url;
        // Each new instance overwrites the static currentUrl, so with stacked pages it tracks the
        // newest one.
        currentUrl = url;
        // A null or empty url skips this check, so the page is not counted as a card page.
        if (!TextUtils.isEmpty(url) && url.contains(AppConstants.SHOW_NEW_CARD_PAGE_ROUTE)) {
            isCardPage = true;
            openCardCount += 1;
        }

        // 注册回调，监听刷新事件
        if (!TextUtils.isEmpty(currentUrl) && currentUrl.contains("#/maincardpage") || (!TextUtils.isEmpty(currentUrl) && currentUrl.contains("#/cardlistpage"))) {
            LogUtils.debug(TAG, "PageRefreshCallbac====== "+"注册集卡页面刷新回调 CurrentUrl="+currentUrl);

            X5WebRefreshManager.INSTANCE.registerRefreshCallback(this);
            registeredRefresh = true;
        }

        Object needLoginObject = SingletonUISwitcher.getInstance().getExtra(KEY_NEED_LOGIN);
        // A missing extra means false, and a value that is not a Boolean throws
        // ClassCastException.
        this.needLogin = (needLoginObject == null) ? false : (boolean) needLoginObject;
        Object needUpdateTitleObject = SingletonUISwitcher.getInstance().getExtra(KEY_NEED_UPDATE_TITLE);
        this.needUpdateTitle = (needUpdateTitleObject != null ? (boolean) needUpdateTitleObject : false);

        if (SingletonUISwitcher.getInstance().getExtra(KEY_IS_FEEDBACK) != null) {
            isFeedback = (boolean) SingletonUISwitcher.getInstance().getExtra(KEY_IS_FEEDBACK);
        }
        // Writes the static wxChannelFlag through this, then copies it into the instance field
        // that setCookies checks.
        if (SingletonUISwitcher.getInstance().getExtra(KEY_NEED_WX_CHANNEL) != null) {
            this.wxChannelFlag = (boolean) SingletonUISwitcher.getInstance().getExtra(KEY_NEED_WX_CHANNEL);
            this.needWxChannel = wxChannelFlag;
        }
        if (SingletonUISwitcher.getInstance().getExtra(KEY_WEB_TITLE) != null) {
            webTitle = (String) SingletonUISwitcher.getInstance().getExtra(KEY_WEB_TITLE);
        }
        if (SingletonUISwitcher.getInstance().getExtra(KEY_WEB_DEC) != null) {
            webDesc = (String) SingletonUISwitcher.getInstance().getExtra(KEY_WEB_DEC);
        }
        if (SingletonUISwitcher.getInstance().getExtra(KEY_WEB_ICON) != null) {
            webIcon = (String) SingletonUISwitcher.getInstance().getExtra(KEY_WEB_ICON);
        }
        if (SingletonUISwitcher.getInstance().getExtra(KEY_NEED_WX_CHANNEL) != null) {
            this.wxChannelFlag = (boolean) SingletonUISwitcher.getInstance().getExtra(KEY_NEED_WX_CHANNEL);
            this.needWxChannel = wxChannelFlag;
        }
        if (SingletonUISwitcher.getInstance().getExtra(KEY_NEED_WX_CHANNEL) != null) {
            this.wxChannelFlag = (boolean) SingletonUISwitcher.getInstance().getExtra(KEY_NEED_WX_CHANNEL);
            this.needWxChannel = wxChannelFlag;
        }
        if (SingletonUISwitcher.getInstance().getExtra(KEY_FEEDBACK_QUERY) != null) {
            feedbackQuery = (String) SingletonUISwitcher.getInstance().getExtra(KEY_FEEDBACK_QUERY);
        }
        // The extra turns sharing on, but an x5share=0 marker anywhere in currentUrl turns it off.
        // Without the extra, needShare stays false whatever the url says.
        if (SingletonUISwitcher.getInstance().getExtra(KEY_NEED_SHARE) != null) {
            this.needShare = (boolean) SingletonUISwitcher.getInstance().getExtra(KEY_NEED_SHARE);
            //链接中带 x5share=0 时不需要分享
            if (currentUrl.contains("x5share=0")) {
                needShare = false;
            }
        }
        if (SingletonUISwitcher.getInstance().getExtra(KEY_NEED_EDIT) != null) {
            this.needEdit = (boolean) SingletonUISwitcher.getInstance().getExtra(KEY_NEED_EDIT);
        }
        if (SingletonUISwitcher.getInstance().getExtra(KEY_NEED_GAMEID) != null) {
            this.gameId = (int) SingletonUISwitcher.getInstance().getExtra(KEY_NEED_GAMEID);
        }
        // parseGameId runs only when KEY_NEED_ROLE is present. Otherwise any game_id in the url is
        // ignored here, and getGameId falls back to gameId.
        if (SingletonUISwitcher.getInstance().getExtra(KEY_NEED_ROLE) != null) {
            this.needRole = (boolean) SingletonUISwitcher.getInstance().getExtra(KEY_NEED_ROLE);
            parseGameId();
        }
        if (SingletonUISwitcher.getInstance().getExtra(KEY_SHOW_TITLE_BAR) != null) {
            this.showTitleBar = (boolean) SingletonUISwitcher.getInstance().getExtra(KEY_SHOW_TITLE_BAR);
        }
        if (SingletonUISwitcher.getInstance().getExtra(KEY_TITLE_BAR_CONFIG) != null) {
            this.titleBarConfig = (JSONObject) SingletonUISwitcher.getInstance().getExtra(KEY_TITLE_BAR_CONFIG);
        }
        // Either extra marks where accountInfo came from, and setCookies takes its server-data
        // branch only when hasServerData is set.
        if (SingletonUISwitcher.getInstance().getExtra(KEY_MOBILE_DATA) != null) {
            hasMobileData = true;
            accountInfo = (X5GameAccountInfo) SingletonUISwitcher.getInstance().getExtra(KEY_MOBILE_DATA);
        }
        if (SingletonUISwitcher.getInstance().getExtra(KEY_SERVER_SEND_DATA) != null) {
            hasServerData = true;
            accountInfo = (X5GameAccountInfo) SingletonUISwitcher.getInstance().getExtra(KEY_SERVER_SEND_DATA);
        }
        // When real-name auth is needed, the pending PlayerModule message is shown at once, before
        // the view exists; showRealAuthDialog returns quietly if there is no message.
        if (SingletonUISwitcher.getInstance().getExtra(KEY_NEED_REAL_AUTH) != null) {
            this.needRealAuth = (boolean) SingletonUISwitcher.getInstance().getExtra(KEY_NEED_REAL_AUTH);
            if (needRealAuth) {
                PlayerModule playerModule = ModuleManager.getInstance().getModule(PlayerModule.class);
                authDialogInfo = playerModule.getPendingMessage();
                showRealAuthDialog(playerModule);
            }
        }
        if (SingletonUISwitcher.getInstance().getExtra(KEY_FUNC_TYPE) != null) {
            this.funcType = (String) SingletonUISwitcher.getInstance().getExtra(KEY_FUNC_TYPE);
        }
        if (SingletonUISwitcher.getInstance().getExtra(KEY_SHARELINK) != null) {
            this.shareLink = (String) SingletonUISwitcher.getInstance().getExtra(KEY_SHARELINK);
        }
        // The value stored under this key is an X5GameAccountInfo, and only its two channel ids
        // are kept.
        if (SingletonUISwitcher.getInstance().getExtra(KEY_POST_CHANNEL_ID) != null) {
            X5GameAccountInfo info = (X5GameAccountInfo) SingletonUISwitcher.getInstance().getExtra(KEY_POST_CHANNEL_ID);
            if (info != null) {
                firstChannelId = info.getFirst_channel_id();
                secondChannelId = info.getSecond_channel_id();
            }
        }
        if (SingletonUISwitcher.getInstance().getExtra(KEY_IS_OPAQUE) != null) {
            this.opaque = (boolean) SingletonUISwitcher.getInstance().getExtra(KEY_IS_OPAQUE);
        }
        if (SingletonUISwitcher.getInstance().getExtra(KEY_BG_COLOR) != null) {
            this.bgColor = (String) SingletonUISwitcher.getInstance().getExtra(KEY_BG_COLOR);
        }
        if (SingletonUISwitcher.getInstance().getExtra(KEY_STATUSBAR_DARK) != null) {
            this.statusBarDark = (boolean) SingletonUISwitcher.getInstance().getExtra(KEY_STATUSBAR_DARK);
        }

        // Read without a null check, so title may be null; init and loadUrl both handle a null
        // title.
        this.title = (String) SingletonUISwitcher.getInstance().getExtra(KEY_TITLE);
        return webPresenter;
    }

    /**
     * Reads game_id from the query of url; a non-numeric value is caught and leaves gameIdFromUrl
     * unchanged. Example: ?game_id=7 sets 7, while game_id=abc logs a NumberFormatException. An
     * opaque URI also throws inside the try and is caught.
     */
    public final void parseGameId() {
        Uri uri = Uri.parse(url);
        try {
            String gameId = uri.getQueryParameter("game_id");
            if (gameId != null) {
                gameIdFromUrl = Integer.parseInt(gameId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getBackTagName() {
        // Appends the url after a #:split:# marker, and onWillDestroy splits another activity's
        // tag on the same marker to recover its url, so both sides must keep the marker identical.
        // The url is read from the extras, so the tag reflects whatever KEY_URL holds at call
        // time.
        return super.getBackTagName() + "#:split:#" + SingletonUISwitcher.getInstance().getExtra(KEY_URL);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webPresenter != null) {
            // Forwards the pause to the presenter; the null check covers a pause that comes before
            // onFragmentCreate.
            webPresenter.onPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (webPresenter != null) {
            webPresenter.onStop();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        LogUtils.debug(TAG, "majy====== onSaveInstanceState ===== ");
    }

    @Override
    public void onDestroyRela() {
        super.onDestroyRela();
        LogUtils.debug(TAG, "majy====== onDestroyRela ==== ");
        // Resets the design size to 1, as onWillDestroy also does.
        DensityUtil.setDesignSize(1);
    }

    @Override
    public boolean isShowTitleBar() {
        return showTitleBar;
    }

    @Override
    public void onWillDestroy() {
        LogUtils.debug(TAG, "majy====== onWillDestroy ===== ");
        Context activity = getActivity();
        //销毁修复 uimode
        if (activity != null && overrideUiModeFlag) {
            Resources resources = activity.getResources();
            Configuration config = resources.getConfiguration();
            Configuration newConfig = new Configuration(config);
            newConfig.uiMode = ModuleManager.getInstance().getModule(CommonModuleApi.class).getEffectiveThemeType() == X5ThemeType.DARK ? (config.uiMode & ~Configuration.UI_MODE_NIGHT_MASK) | Configuration.UI_MODE_NIGHT_YES : (config.uiMode & ~Configuration.UI_MODE_NIGHT_MASK) | Configuration.UI_MODE_NIGHT_NO;


            activity.getResources().updateConfiguration(newConfig, resources.getDisplayMetrics());
        }
        super.onWillDestroy();
        // There is no null check here, so this relies on onFragmentCreate having created the
        // presenter.
        webPresenter.onDestroy();
        FlutterChannelHandler.getInstance().notifyFlutterWithParams("x5_guide_collect_close", new HashMap<>());
        if (isCardPage) {
            // The count is decremented first, so the close notification and the reload happen only
            // when the last live card page goes away.
            if (--openCardCount == 0) {
                FlutterChannelHandler.getInstance().notifyFlutterWithParams("x5_gain_card_collect_close", new HashMap<>());
                // Looks at up to three activities from the stack and takes the final entry of the
                // list. If that entry's back tag contains MAIN_CARD_PAGE_ROUTE, the text after
                // #:split:# is posted in an X5WebViewUpdateModel so that page reloads. Example:
                // the tag A#:split:#B gives the refresh url B, and a tag without the marker gives
                // an empty one.
                List<IX5BaseActivity> activityList = X5ActivityManager.INSTANCE.getStackFromLast(3);
                if (activityList.size() > 0) {
                    IX5BaseActivity mainActivity = activityList.get(activityList.size() - 1);
                    if (mainActivity.getBackTagName().contains(AppConstants.MAIN_CARD_PAGE_ROUTE) && !mainActivity.getBackTagName().isEmpty()) {
                        String urlRefresh = mainActivity.getBackTagName().split("#:split:#").length > 1 ? mainActivity.getBackTagName().split("#:split:#")[1] : "";
                        X5WebViewUpdateModel updateModel = new X5WebViewUpdateModel();
                        updateModel.setNeedReload(true);
                        updateModel.setRefreshUrl(urlRefresh);
                        EventBus.getDefault().post(updateModel);
                    }
                }
            }
        }
        DensityUtil.setDesignSize(1);
        // Clearing the static url means any page still open below sees an empty currentUrl until
        // another instance sets it.
        currentUrl = "";

        // 注销回调
        if (registeredRefresh) {
            X5WebRefreshManager.INSTANCE.unregisterRefreshCallback();
            registeredRefresh = false;
        }
        // Resets the extras this page consumed so the next instance does not inherit them.
        // KEY_IS_FEEDBACK is set to false rather than null, and onFragmentCreate reads that as an
        // explicit false.
        SingletonUISwitcher.getInstance().putExtra(KEY_URL, null);
        SingletonUISwitcher.getInstance().putExtra(KEY_TITLE, null);
        SingletonUISwitcher.getInstance().putExtra(KEY_IS_FEEDBACK, false);
        SingletonUISwitcher.getInstance().putExtra(KEY_FEEDBACK_QUERY, null);
        SingletonUISwitcher.getInstance().putExtra(KEY_NEED_ROLE, null);
        SingletonUISwitcher.getInstance().putExtra(KEY_NEED_UPDATE_TITLE, null);
        SingletonUISwitcher.getInstance().putExtra(KEY_NEED_LOGIN, null);
        SingletonUISwitcher.getInstance().putExtra(KEY_NEED_SHARE, null);
        SingletonUISwitcher.getInstance().putExtra(KEY_SHOW_TITLE_BAR, null);
        SingletonUISwitcher.getInstance().putExtra(KEY_TITLE_BAR_CONFIG, null);
        SingletonUISwitcher.getInstance().putExtra(KEY_IS_ANIMATED, null);
        SingletonUISwitcher.getInstance().putExtra(KEY_IS_OPAQUE, null);
        SingletonUISwitcher.getInstance().putExtra(KEY_BG_COLOR, null);
        EventBus.getDefault().post(new X5RefreshCommunityRedPointEvent());
        X5ActivityManager manager = X5ActivityManager.INSTANCE;
        // The saved status bar style is restored only when the activity now current is neither a
        // Flutter activity nor MainActivity.
        if (!(manager.getCurrentActivity() instanceof X5FlutterActivity) && !(manager.getCurrentActivity() instanceof MainActivity)) {
            if (getActivity() != null) {
                FragmentVisibility.applyStatusBarDark(getActivity(), originalStatusBarDark);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        LogUtils.debug(TAG, "majy====== onResume ===== ");
        if (webPresenter != null) {
            webPresenter.onResume();
        }
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // With design width 4, the sensor may rotate the activity, and onConfigurationChanged
            // then handles the rotation.
            if (DensityUtil.getDesignWidth() == 4) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            }
            // Forces light mode each time the page resumes while keeping the other uiMode bits;
            // onWillDestroy puts the theme-based mode back.
            if (overrideUiModeFlag) {
                Resources resources = activity.getResources();
                Configuration config = resources.getConfiguration();
                Configuration newConfig = new Configuration(config);
                // Reset uiMode to default (light mode in this case)
                newConfig.uiMode = (config.uiMode & ~Configuration.UI_MODE_NIGHT_MASK) | Configuration.UI_MODE_NIGHT_NO;
                activity.getResources().updateConfiguration(newConfig, resources.getDisplayMetrics());
            }
        }
    }

    /**
     * Applies the status bar style and background before any load, then sets cookies, then the tab
     * title. An empty title with needUpdateTitle clears the tab title; a given title with
     * needUpdateTitle false shows that fixed title; the other two combinations leave the tab title
     * unchanged.
     */
    @Override
    public void init(View rootView) {
        if (getActivity() != null) {
            FragmentVisibility.applyStatusBarDark(getActivity(), statusBarDark);
        }

        webPresenter.setBackgroundColor(Color.parseColor(bgColor));//设置x5 webView Fragment的页面背景色
        setCookies();
        if (TextUtils.isEmpty(title) && needUpdateTitle) {
            webPresenter.resetTabbarTitle("");
        } else if (!TextUtils.isEmpty(title) && !needUpdateTitle) {
            webPresenter.resetTabbarTitle(title);
        }
        webPresenter.setWebViewCallback(new X5WebView.WebViewCallback() {
            @Override
            public void onUrlOverride(String url) {
                // 空白页且有待处理的登出时，执行登出并清理页面参数
                if (url.contains("about:blank") && GlobalConfig.isAccountCancellation) {
                    GlobalConfig.isAccountCancellation = false;
                    ModuleManager.getInstance().getModule(LoginView.class).logout(true, true, false);
                    SingletonUISwitcher.getInstance().reset();
                }
            }

            @Override
            public void onOpenFileChooser(ValueCallback<Uri> uploadValueCallbackActivity) {

                // The single-Uri chooser path; the callback is kept until onActivityResult answers
                // it.
                uploadCallback = uploadValueCallbackActivity;
                openFileChooser();
            }

            @Override
            public void onShowFileChooser(ValueCallback<Uri[]> uploadValueCallbackActivity) {
                filePathCallback = uploadValueCallbackActivity;
                openFileChooser();
            }

            @Override
            public void onPageStarted(String url) {

            }

            @Override
            public void onPageFinished(String url) {
                // Only http and https addresses are kept, so about:blank or other schemes never
                // replace the url used for sharing.
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    pageUrl = url;
                }

                // Tells Flutter the card web view finished loading; this fires on every finished
                // load, reloads included.
                if (isCardPage) {
                    FlutterChannelHandler.getInstance().callFlutterMethod("openCardWebViewSuccess", true);
                }
            }

            @Override
            public void onReceivedTitle(String title) {
                defaultTitle = title;
            }

            @Override
            public void onReceivedError(WebView webView, int errorNum, String errorMessage, String failUrl) {

            }

            @Override
            public void onLoadData(String desc, String icon) {
                defaultDesc = desc;
                defaultIcon = icon;
            }

            @Override
            public void showShareDialog(String webData) {

                HashMap<String, Object> result = new HashMap<>();
                X5H5ShareBean bean = null;
                // The literal text null counts as no data, so bean stays null and every field
                // falls back to the later sources.
                if (!TextUtils.isEmpty(webData) && !webData.equals("null")) {
                    Gson gson = new Gson();
                    bean = gson.fromJson(webData, X5H5ShareBean.class);
                }
                if (bean != null && !TextUtils.isEmpty(bean.getUrl())) {
                    result.put("url", bean.getUrl());
                } else if (!TextUtils.isEmpty(pageUrl)) {
                    // When the loaded page's url carries urlType=, shareLink is shared instead; it
                    // is empty if no KEY_SHARELINK extra was given.
                    if (CommonWebViewFragment.this.pageUrl.contains("urlType=")) {
                        LogUtils.debug("通用", "" + CommonWebViewFragment.this.shareLink);
                        result.put("url", CommonWebViewFragment.this.shareLink);
                    } else {
                        result.put("url", CommonWebViewFragment.this.pageUrl);
                    }

                } else {
                    result.put("url", CommonWebViewFragment.this.url);

                }
                if (bean != null && !TextUtils.isEmpty(bean.getIcon())) {
                    result.put("picUrl", bean.getIcon());
                } else if (!TextUtils.isEmpty(webIcon)) {
                    result.put("picUrl", webIcon);
                } else {
                    result.put("picUrl", defaultIcon);
                }
                if (bean != null && !TextUtils.isEmpty(bean.getTitle())) {
                    result.put("title", bean.getTitle());
                } else if (!TextUtils.isEmpty(webTitle)) {
                    result.put("title", webTitle);
                } else {
                    result.put("title", defaultTitle);
                }
                String content;
                if (bean != null && !TextUtils.isEmpty(bean.getDesc())) {
                    content = bean.getDesc();
                } else if (!TextUtils.isEmpty(webDesc)) {
                    content = webDesc;
                } else {
                    content = defaultDesc;
                }
                // The description is cut to its first 30 chars. Example: a 45-char text keeps
                // chars 0 to 29, and null passes through unchanged.
                if (content != null && content.length() > 30) {
                    content = content.substring(0, 30);
                }
                result.put("desc", content);
                result.put("first_channel_id", CommonWebViewFragment.this.getFirstChannelId());
                result.put("second_channel_id", CommonWebViewFragment.this.getSecondChannelId());

                // Copies the design width into the design height just before Flutter is asked to
                // show the share dialog.
                DensityUtil.setDesignHeight(DensityUtil.getDesignWidth());
                FlutterChannelHandler.getInstance().notifyFlutterWithParams("nativeShowMoreDialog", result);
            }
        });

    }


    @Override
    public boolean isStatusBarDark() {
        boolean hasTransparentRoute = false;
        // Any url containing one of ROLE_CARD_PAGE_ROUTES makes this return false, whatever
        // statusBarDark holds.
        for (String route : AppConstants.ROLE_CARD_PAGE_ROUTES) {
            if (url.contains(route)) {
                hasTransparentRoute = true;
                break;
            }
        }
        return hasTransparentRoute ? false : statusBarDark;
    }

    public boolean isNeedEdit() {
        return needEdit;
    }

    public void setNeedEdit(boolean needEdit) {
        this.needEdit = needEdit;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only the chooser's request code is handled. When the page used the array callback,
        // handleFileResult answers it. Otherwise the single-Uri callback gets intent.getData(), or
        // null when the result is not OK or there is no intent.
        if (requestCode == fileChooserRequestCode) {
            if (uploadCallback == null && filePathCallback == null) {
                return;
            } else {
                // 获取选择的图片URI
                Uri imageUri = null;
                if (intent != null && resultCode == Activity.RESULT_OK) {
                    imageUri = intent.getData();
                }
                if (filePathCallback != null) {
                    handleFileResult(requestCode, resultCode, intent);
                } else if (uploadCallback != null) {
                    // 回调给网页
                    uploadCallback.onReceiveValue(imageUri);
                    uploadCallback = null;
                }

            }
        }

    }

    /**
     * Chooses one of three presenter calls. With a non-blank title, needUpdateTitle true loads
     * with that title, and false loads with options whose first argument is false. With a null or
     * blank title, an empty feedbackQuery gives a plain load; otherwise options are used with
     * first argument true and an empty title.
     */
    public final void loadUrl(boolean isReload) {
        LogUtils.debug(TAG, "majy======  loadUrl ===== isReload:  " + isReload);

        // Example: title Help, needUpdateTitle false and feedbackQuery a=1 lead to
        // loadUrlWithOptions(false, isFeedback, a=1, Help, url, isReload).
        if (title != null && !title.trim().equals("")) {
            if (needUpdateTitle) {
                webPresenter.loadUrlWithTitle(title, url, isReload);
            } else {
                webPresenter.loadUrlWithOptions(false, isFeedback, feedbackQuery, title, url, isReload);
            }
        } else {
            if (TextUtils.isEmpty(feedbackQuery)) {
                webPresenter.loadUrl(url, isReload);
            } else {
                webPresenter.loadUrlWithOptions(true, isFeedback, feedbackQuery, "", url, isReload);
            }
        }
    }

    @Override
    public void onCurrentFragmentEnterAnimEnd() {
        super.onCurrentFragmentEnterAnimEnd();
        LogUtils.debug(TAG, "majy====== onCurrentFragmentEnterAnimEnd ==  loadUrl ===== ");
        Logger2.logInfo(TAG, TAG + " loadUrl url=" + url);
        // The first load waits until the enter animation has finished, and it passes isReload
        // false.
        loadUrl(false);
    }

    @Override
    public void onCurrentFragmentEnter() {
        super.onCurrentFragmentEnter();

        LogUtils.debug(TAG, "majy====== onCurrentFragmentEnter ===== ");
        // A new listener is registered on first entry and again on each return from another page.
        getMyActivity().registBackPressListener(new CommonWebViewFragment.BackPressListener());
    }

    @Override
    public void onCurrentFragmentBackFromOther() {
        super.onCurrentFragmentBackFromOther();

        LogUtils.debug(TAG, "majy====== onCurrentFragmentBackFromOther ===== ");
        getMyActivity().registBackPressListener(new CommonWebViewFragment.BackPressListener());
    }

    /**
     * isDismissOnTouch returns true on every path. A fast repeat click returns early without
     * notifying Flutter or asking the presenter to check whether the page may be left.
     */
    public class BackPressListener extends X5MsgTransmit.DefaultOptions {
        public BackPressListener() {
        }

        @Override
        public boolean isEnabled() {
            return false;
        }


        @Override
        public boolean isDismissOnTouch() {
            if (ClickUtil.isFastClick()) {
                return true;
            }

            if (isCardPage) {
                FlutterChannelHandler.getInstance().notifyFlutterWithParams("x5_gain_card_collect_close", new HashMap<>());
            }
            webPresenter.checkIfCanQuitPage();
            LogUtils.debug(TAG, "isLeanve=InterceptBackPress");
            return true;
        }
    }

    @Override
    public void setPageTitle(String title) {
        // The argument is stored as the new url, not as a title. Cookies and the game id are then
        // rebuilt before the reload, so the reload sees both.
        this.url = title;
        setCookies();
        parseGameId();
        loadUrl(true);
    }

    @Override
    public String getPageTitle() {
        // Returns the titleBarColor from titleBarConfig, falling back to #ffffff when the key or
        // the config is missing.
        return titleBarConfig != null ? titleBarConfig.optString("titleBarColor", "#ffffff") : "#ffffff";
    }

    public final void setCookies() {
        // Nothing here runs, user agent included, while CommonWebViewFragment2 is alive and
        // currentUrl is one of the intercepted card or decoration pages.
        if (CommonWebViewFragment2.isAlive && isInterceptUrl(currentUrl)) {
            LogUtils.debug(TAG, "majy====== 拦截 =====" + "不需要设置cookie ");

        } else {
            // Account cookies are built only when needLogin is set and the user is not a visitor;
            // otherwise only the user agent step below can apply.
            if (needLogin) {
                LoginPresenter mLoginPresent = ModuleManager.getInstance().getModule(LoginPresenter.class);
                if (!mLoginPresent.isVisitor()) {
                    LoginView mLoginModule = ModuleManager.getInstance().getModule(LoginView.class);
                    ArrayList<String> cookies = new ArrayList<>();
                    // With server data, everything comes from accountInfo: an open_type of 1
                    // selects qc as the account type, and any other value selects wx.
                    if (hasServerData) {
                        cookies.add("openid=" + accountInfo.getOpen_id());
                        cookies.add("access_token=" + accountInfo.getAccess_token());
                        cookies.add("appid=" + (accountInfo.getOpen_type().equals("1") ? "YOUR_QQ_APP_ID" : "YOUR_WX_APP_ID"));
                        cookies.add("acctype=" + (accountInfo.getOpen_type().equals("1") ? "qc" : "wx"));
                        if (funcType.equals(AppConstants.MALL_CENTER_NAME)) {
                            cookies.add("jwttoken=" + accountInfo.getJwttoken());
                            cookies.add("env_area=" + accountInfo.getEnv_area());
                            // safeTopHeight is the status bar height divided by 3 with integer
                            // division, plus 44. Example: a 75 px status bar gives 25 + 44 = 69.
                            cookies.add("safeTopHeight=" + (StatusbarUtils.getCurrentInstance().getStatusBarHeight() / 3 + 44));
                        }
                    } else {
                        // Without server data, the urlType marker in url picks the source: 1 uses
                        // the login module, 2 uses accountInfo if it has an open id, 3 or 4 add no
                        // account cookies, and anything else uses the login module.
                        if (url.contains("urlType=1")) {
                            cookies.add("openid=" + mLoginModule.getGameId());
                            cookies.add("access_token=" + mLoginModule.getRoleName2());
                            cookies.add("appid=YOUR_QQ_APP_ID");
                            cookies.add("acctype=qc");
                        } else if (url.contains("urlType=2")) {
                            if (accountInfo != null && accountInfo.getOpen_id() != null) {
                                cookies.add("openid=" + accountInfo.getOpen_id());
                                cookies.add("access_token=" + accountInfo.getAccess_token());
                                cookies.add("appid=YOUR_QQ_APP_ID");
                                cookies.add("acctype=qc");
                            }
                        } else if (url.contains("urlType=3") || url.contains("urlType=4")) {
                            // 不添加账号 cookie
                        } else {
                            cookies.add("openid=" + mLoginModule.getGameId());
                            cookies.add("access_token=" + mLoginModule.getRoleName2());
                            cookies.add("appid=YOUR_QQ_APP_ID");
                            // needWxChannel replaces the fixed qc account type with the channel
                            // code MsdkLoginCallback reports.
                            if (needWxChannel) {
                                cookies.add("acctype=" + MsdkLoginCallback.getChannelCode());
                            } else {
                                cookies.add("acctype=qc");
                            }
                        }
                        // For the mall center, the tokens come from saved shared preferences
                        // instead of accountInfo.
                        if (funcType.equals(AppConstants.MALL_CENTER_NAME)) {
                            cookies.add("jwttoken=" + X5SharedPreferencesUtils.getSavedAccountKey(mContext));
                            cookies.add("env_area=" + X5SharedPreferencesUtils.getSavedToken(mContext));
                            cookies.add("safeTopHeight=" + (StatusbarUtils.getCurrentInstance().getStatusBarHeight() / 3 + 44));
                        }
                    }
                    // Cookies are set for the instance url, not currentUrl; the list may be empty,
                    // for example for urlType 3 or 4.
                    webPresenter.setCookies(url, cookies);
                }
            }
            // urlType=4 pages get the X5Pocket user agent even when needLogin is false.
            if (url != null && url.contains("urlType=4")) {
                webPresenter.setUserAgent("X5Pocket");
            }
        }
    }


    @Override
    public void setStatusBarDark(boolean isDarkStatus) {
        FragmentVisibility.applyStatusBarDark(getActivity(), isDarkStatus);
    }


    @Override
    public boolean isNeedShare() {
        return needShare;
    }

    @Override
    public void setTitleMenu(X5TitleBar.TitleMenu title) {
        // Only the more-menu item triggers sharing, and only when needShare allows it.
        if (title == X5TitleBar.TitleMenu.MENU_MORE) {
            if (isNeedShare()) {
                webPresenter.shareCurrentPage();
            }
        }
    }

    /**
     * Shows nothing unless there is a pending message with both title and content,
     * ClickUtil.isIntervalElapsed(1500) returns true, and a live current activity exists. Tapping
     * the dialog's button clears the pending message in PlayerModule.
     */
    public void showRealAuthDialog(PlayerModule playerModule) {
        if (authDialogInfo == null) return;
        String title = authDialogInfo.title;
        String content = authDialogInfo.content;
        if (title == null || content == null) return;



        if (ClickUtil.isIntervalElapsed(1500)) {
            X5ActivityManager manager = X5ActivityManager.INSTANCE;
            if (manager.getCurrentActivity() == null || manager.getCurrentActivity().isDestroyed()) return;

            X5AlertDialogManager.getInstance().showInstallDialog(title, content,new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    playerModule.clearPending();
                }
            });
        }
    }

    @Override
    public boolean isEditable() {
        return needEdit;
    }

    /**
     * Opens a system chooser for openable image content; the result comes back to onActivityResult
     * under fileChooserRequestCode.
     */
    public final void openFileChooser() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        Intent destIntent = Intent.createChooser(intent, "Image Chooser");
        startActivityForResult(destIntent, fileChooserRequestCode);
    }

    @Override
    public boolean isNeedRole() {
        return needRole;
    }

    @Override
    public int getFirstChannelId() {
        return firstChannelId;
    }

    @Override
    public int getSecondChannelId() {
        return secondChannelId;
    }

    @Override
    public String getTitleBgColor() {
        return bgColor;
    }

    /**
     * Builds the Uri array for the page. Multiple picks come from ClipData, but a non-null data
     * string replaces them with a one-element array. A result that is not OK, or a missing intent,
     * answers null, and the callback is then cleared.
     */
    @TargetApi(21)
    public final void handleFileResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == fileChooserRequestCode && filePathCallback != null) {
            Uri[] results = null;
            if (resultCode == Activity.RESULT_OK && data != null) {
                // 获取选择的图片URI
                String dataString = data.getDataString();
                ClipData clipData = data.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        results[i] = clipData.getItemAt(i).getUri();
                    }
                }
                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }
            // 回调给网页
            filePathCallback.onReceiveValue(results);
            filePathCallback = null;
        }
    }

    /**
     * 是否为需要拦截的链接，拦截时不设置 cookie
     */
    public boolean isInterceptUrl(String url) {
        // A null or empty url returns false. Otherwise the check is a substring match against the
        // listed hash routes.
        if (url == null || url.isEmpty()) {
            return false;
        }

        return url.contains("#/decorations") ||
                url.contains("#/avatarframepage") ||
                url.contains("#/maincardpage") ||
                url.contains("#/shownewcardpage") ||
                url.contains("#/carddetailpage") ||
                url.contains("#/cardlistpage") ||
                url.contains("#/cloudimagestudiopage") ||
                url.contains("#/cloudimagepage");
    }

    // 是否已注册刷新回调
    public boolean registeredRefresh = false;
    /**
     * Captured in onFragmentCreate, before this page changes the status bar, and restored in
     * onWillDestroy.
     */
    public boolean originalStatusBarDark = false;

    /**
     * Called through X5WebRefreshManager for registered card pages; it does nothing before the
     * presenter exists or when url is empty.
     */
    @Override
    public void webViewRefresh() {
        // 在这里执行页面刷新
        if (webPresenter != null && !TextUtils.isEmpty(url)) {
            LogUtils.debug(TAG, "majy====== webViewRefresh 执行页面刷新");

            webPresenter.webViewRefresh();
        }
    }


}
