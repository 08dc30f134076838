/*
 * Hosts a WebView page under a title bar and wires the page, the title bar, Flutter method
 * channels and EventBus events together. init() builds the title bar, registers two JavaScript
 * bridges and a WebView callback, and subscribes the fragment to EventBus; onViewWillDestroy()
 * undoes the subscription and clears the presenter. The presenter supplies the URL, game id and
 * display flags, and callers drive loading through the WebViewMenuPresenter methods. Role and
 * account events query Flutter for the current game role, write the returned cookies into the
 * WebView, and report each outcome back to the page by calling
 * window.resetCookieAccountInfoResult.
 */
package app.webview;

import io.flutter.plugin.common.MethodChannel;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import account.RoleInfo;
import app.backstack.SingletonUISwitcher;
import app.flutter.FlutterChannelHandler;
import org.jsoup.Jsoup;
import app.annotation.view.InjectedField;
import x5.jsbridge.X5CommonJSBridge;
import app.mvp.FragmentViewHost;
import app.webview2.WebViewMenuContract;

import com.google.gson.Gson;
import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.network.callcenter.event.GlobalPlayerId;
import com.h3d.x51app.framework.ui.X5BaseFragment2;
import com.h3d.x51app.framework.ui.base_view.X5HRelativeLayout;
import com.h3d.x51app.framework.ui.base_view.X5TitleBar;
import com.h3d.x51app.framework.ui.toast.X5ToastUtil;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51app.framework.utils.MainThreadPoster;
import com.h3d.x51gameapp.application.AppConstants;
import com.h3d.x51gameapp.application.GlobalConfig;
import com.h3d.x51gameapp.module.account.bean.X5GameAccountInfo;
import com.h3d.x51gameapp.module.h5.IX5WebViewBridge;
import com.h3d.x51gameapp.module.h5.X5CommonH5JsAction;
import com.h3d.x51gameapp.module.h5.model.X5CommonH5JSResult;
import com.h3d.x51gameapp.module.h5.model.X5MugappChannelErrorCode;
import com.h3d.x51gameapp.module.login.LoginView;
import com.h3d.x51gameapp.module.login.logic.X5LoginFlutter;
import com.h3d.x51gameapp.module.person_info.event.X5WebViewUpdateCookieModel;
import com.h3d.x51gameapp.module.person_info.event.X5WebViewUpdateModel;
import com.h3d.x51gameapp.module.social.bean.X5GameId;
import com.h3d.x51gameapp.module.social.event.ExtraParamHolder;
import com.h3d.x51gameapp.module.social.event.CozeIntHolder;
import com.h3d.x51gameapp.ui.view.base.X5WebView;
import com.h3d.x51gameapp.ui.view.base.X5WebViewContainer;
import com.h3d.x51gameapp.utils.LogUtils;
import com.h3d.x51gameapp.utils.X5SharedPreferencesUtils;
import com.tencent.qqxwandroid.R;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebSettings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Outside code drives this fragment through the WebViewMenuPresenter methods (loadUrl, setCookies,
 * showShare and so on), and it receives back-button taps from its own title bar.
 */
public class X5CommonWebFragment extends X5BaseFragment2 implements WebViewMenuContract.WebViewMenuPresenter, X5TitleBar.OnBackClickListener {

    /**
     * The annotated view fields are injected from the inflated layout. setupView and initTitleBar
     * dereference the title bar and WebView container directly, so they must be filled before
     * init() runs.
     */
    @InjectedField
    private RecyclerView recycler_view;
    @InjectedField
    private ImageView iv_print_screen;
    @InjectedField
    private X5WebViewContainer xwvc_web_view;
    @InjectedField
    private X5TitleBar x5tb_webview_title;
    @InjectedField
    private X5HRelativeLayout rlLayout;
    @InjectedField
    private RelativeLayout rl_preview;
    @InjectedField
    private ScrollView sv_view;
    /**
     * Supplies the URL, game id and flags. It is set to null in onViewWillDestroy, which is why
     * asynchronous callbacks check it for null before use.
     */
    private WebViewMenuContract.WebViewMenuView presenter;
    private final String logTag = "X5CommonWebView";
    /**
     * When true, page titles reported by the WebView may replace the title bar text. loadUrl sets
     * it to true; loadTitleAndUrl and loadWithOptions set it to false.
     */
    private boolean needUrlTitle = true;
    /**
     * Includes the identity hash code so each fragment instance gets a distinct tag. The bridge
     * receives it from getTag(true).
     */
    private final String instanceTag = logTag + "_" + hashCode();
    /**
     * Recorded by loadViewByUrl and later passed as the url argument of applyCookiesAndLoad, which
     * only logs it.
     */
    private String currentUrl = "";
    private String currentTitle = "";
    /**
     * Set by loadWithOptions. When hasUserData is true, every load goes out as a POST whose body
     * is "user_data=" followed by userData.
     */
    private boolean hasUserData = false;
    private String userData;
    private boolean pendingFlag = false;
    /**
     * An optional outer callback. The WebView callbacks forward to it when it is non-null, and
     * PageSourceBridge and showShare hand share data to it.
     */
    private X5WebView.WebViewCallback shareListener;
    /**
     * Taken from the host activity in setupView.
     */
    WindowManager windowManager;

    public X5CommonWebFragment(WebViewMenuContract.WebViewMenuView view) {
        presenter = view;
    }

    /**
     * setupView must run first because it creates the title bar state and bridges that later steps
     * rely on.
     */
    @Override
    public void init() {
        setupView();
        initListener();
    }

    /**
     * The page sets this through the bridge. onBackclick reads it to choose between the logout
     * path and a normal back step.
     */
    private boolean isAccountCancellation = false;
    /**
     * Makes the more-menu setup in onPageFinished run only once for this fragment.
     */
    private boolean menuInitialized = false;
    /**
     * Kept here only so the page can store a flag through the bridge and read it back later.
     */
    private boolean needLoginRole = false;
    /**
     * The same map instance is handed to the JS bridge through getParamCache, so both sides share
     * its contents. onViewWillDestroy empties it.
     */
    private final HashMap<String, Object> paramCache = new HashMap<>();
    // set when the last page load failed, cleared when the next page starts
    boolean loadFailed = false;

    /**
     * Registers the page-facing bridges under the names "X5GameHelper" and "local_obj", then
     * installs the callback that reacts to load events.
     */
    private void setupWebView() {
        // Several bridge methods are empty no-ops. The others delegate to this fragment's fields
        // and methods, so the page reads and writes fragment state through them.
        xwvc_web_view.getWebView().addJavascriptInterface(
                new X5CommonJSBridge(
                        new IX5WebViewBridge() {
                            @Override
                            public boolean canFinish() {
                                return true;
                            }

                            @Override public void reportTaProxy(@NonNull GlobalPlayerId playerId, @NonNull String currGameId) {}

                            // When drawable is true, the game id is stored on the presenter before
                            // loadRoleTitle runs, because loadRoleTitle reads the id back from the
                            // presenter. Otherwise the role title is hidden.
                            @Override
                            public void showSwitchAccountTitle(boolean drawable, int gameId) {
                                LogUtils.d(logTag, "url包含urltype不处理 " + drawable + "gameID=" + gameId);
                                if (x5tb_webview_title != null) {
                                    if (drawable) {
                                        presenter.setGameId(gameId);
                                        loadRoleTitle();
                                    } else {
                                        x5tb_webview_title.hideGameRoleTitle();
                                    }
                                }
                            }

                            @Override public void shareAndCapture(int shareType, int imageResId,
                                    int articleResId, @NonNull String mediaUrl,
                                    @NonNull String runningConditionURL, @NonNull String imageData, String shareTitle, String shareDes, String title) {}

                            @Override public void x5InAppReturnCheckRoleLoginProxy(boolean isLogin) {}

                            @Override @NonNull public Activity getActivityProxy() {
                                return X5CommonWebFragment.this.getActivity();
                            }

                            @Override public void x5InAppReturnCheckBindRoleProxy(boolean isRoleBind) {}

                            @Override @NonNull public Context getContextProxy() {
                                return mContext;
                            }

                            // Routes page-requested scripts through evaluateJs, so they are logged
                            // and skipped once the container is gone.
                            @Override public void loadJavaScriptProxy(@NonNull String script) {
                                evaluateJs(script);
                            }

                            @Override @NonNull public String getTag(boolean isWrapper) {
                                return isWrapper ? instanceTag : logTag;
                            }

                            @Override public void setSelectAccountFromListCallback(@NonNull String callback) {}

                            @Override
                            public void showShareDialog(@NonNull String msg) {
                                shareListener.showShareDialog(msg);
                            }

                            @Override public void setSelectRoleFromListCallback(@NonNull String callback) {}

                            @Override public void setIsAccountCancellation(boolean isAccountCancel) {
                                isAccountCancellation = isAccountCancel;
                            }

                            @Override public boolean getIsAccountCancellation() {
                                return isAccountCancellation;
                            }

                            // Cookies pushed by the page take the same path as cookies from
                            // Flutter events, including the success report back to the page.
                            @Override
                            public void updateCookie(@NonNull Map<String, ?> cookieMap, int gameId) {
                                updateCookies(cookieMap, gameId);
                            }

                            @Override public void x5InAppReturnHttpRequestHeaderProxy(
                                    @NonNull String method, @NonNull String url, @NonNull String headers,
                                    @NonNull String body, @NonNull HashMap<String, Object> params) {}

                            @Override public void setNeedLoginRoleProxy(boolean flag) {
                                needLoginRole = flag;
                            }

                            @Override public boolean isNeedLoginRoleProxy() {
                                return needLoginRole;
                            }

                            @Override @NonNull public String getUrl() {
                                return presenter.getUrl();
                            }

                            @Override @NonNull public HashMap<String, Object> getParamCache() {
                                return paramCache;
                            }

                            // Returns 0 after teardown has cleared the presenter.
                            @Override public int getGameId() {
                                if (presenter != null) {
                                    return presenter.getGameId();
                                } else {
                                    return 0;
                                }
                            }

                            @Override public void loadingAnimStream(boolean status) {}

                            // Page actions take the same path as X5CommonH5JSResult events
                            // arriving on EventBus.
                            @Override
                            public void x5InAppCommonMsgResultProxy(int action, @NonNull String jsonString,
                                    @NonNull String result) {
                                handleCommonMsgResult(action, jsonString, result);
                            }
                        }
                ),
                "X5GameHelper");

        // The page reaches this bridge through window.local_obj.showSource(...). Both
        // onPageFinished and showShare inject that call, passing the page HTML.
        xwvc_web_view.getWebView().addJavascriptInterface(new PageSourceBridge(), "local_obj");
        // Stops scripts on file URLs from reading content from other origins.
        xwvc_web_view.getWebView().getSettings().setAllowUniversalAccessFromFileURLs(false);
        // Draws the scrollbars over the content, inside the padding.
        xwvc_web_view.getWebView().setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        xwvc_web_view.getWebView().setCallback(new X5WebView.WebViewCallback() {

            @Override
            public void showShareDialog(String json) {

            }

            @Override
            public void onUrlOverride(String url) {
                if (shareListener != null) {
                    shareListener.onUrlOverride(url);
                }
            }

            @Override
            public void onLoadData(String text, String url) {
            }

            // Forwards the event, optionally sets a page flag, and if the previous load failed
            // restores the status bar style that onReceivedError forced to dark. The failure flag
            // is cleared last so this check still sees the old value.
            @Override
            public void onPageStarted(String url) {
                if (shareListener != null) {
                    shareListener.onPageStarted(url);
                }
                // The page flag is set only when the saved value equals "1".
                final String SAVED_DEVICE_ID = X5SharedPreferencesUtils.getSavedDeviceId(mContext);
                if (SAVED_DEVICE_ID.equals("1")) {
                    evaluateJs("window.Vlog=1");
                }
                if (loadFailed) {
                    if (presenter != null) {
                        presenter.setStatusBarDark(presenter.isStatusBarDark());
                    }
                }
                loadFailed = false;
            }

            @Override
            public void onShowFileChooser(ValueCallback<Uri[]> filePathCallback) {
                if (shareListener != null) {
                    shareListener.onShowFileChooser(filePathCallback);
                }
            }

            // Marks the load as failed, shows a no-network toast and forces a dark status bar,
            // re-running title bar setup when the presenter hides the title. It then blanks the
            // title and hides the more menu so the error page shows neither.
            @Override
            public void onReceivedError(com.tencent.smtt.sdk.WebView webView, int errorCode, String description, String failingUrl) {
                if (presenter == null) {
                    return;
                }
                loadFailed = true;
                if (shareListener != null) {
                    shareListener.onReceivedError(webView, errorCode, description, failingUrl);
                }
                X5ToastUtil.showToast(mContext, mContext.getString(R.string.x5_app_webview_no_net_work));
                if(!presenter.isShowTitle(true)){
                    presenter.setStatusBarDark(true);
                    initTitleBar();
                }
                x5tb_webview_title.setTitle("");
                x5tb_webview_title.hideMenu(X5TitleBar.TitleMenu.MENU_MORE);
            }

            @Override
            public void onOpenFileChooser(ValueCallback<Uri> filePathCallback) {
                if (shareListener != null) {
                    shareListener.onOpenFileChooser(filePathCallback);
                }
            }

            // updateTitle applies the filters first. A failed load then overrides any title with
            // an empty one.
            @Override
            public void onReceivedTitle(String title) {
                if (shareListener != null) {
                    shareListener.onReceivedTitle(title);
                }
                updateTitle(title);
                if (loadFailed) {
                    x5tb_webview_title.setTitle("");
                }
            }

            // When sharing is enabled, sends the page HTML to PageSourceBridge, which extracts the
            // title and first image. The first time through, it also posts the more-menu setup to
            // the main thread.
            @Override
            public void onPageFinished(String url) {
                if (shareListener != null) {
                    shareListener.onPageFinished(url);
                }
                if (presenter == null) {
                    return;
                }
                if (presenter.isNeedShare()) {
                    evaluateJs("window.local_obj.showSource('<head>'+" +
                            "document.getElementsByTagName('html')[0].innerHTML+'</head>');");
                    if (!menuInitialized) {
                        MainThreadPoster.getInstance().post(new Runnable() {
                            @Override
                            public void run() {
                                // The menu icon is sized to a 31.5dp square, converted to pixels.
                                // A tap passes the menu type to the presenter, if it still exists.
                                menuInitialized = true;
                                x5tb_webview_title.setMenuIconWH(X5TitleBar.TitleMenu.MENU_MORE, DensityUtil.dpToPx(31.5f), DensityUtil.dpToPx(31.5f));
                                x5tb_webview_title.showMenu(X5TitleBar.TitleMenu.MENU_MORE);
                                x5tb_webview_title.setTitlePading();
                                x5tb_webview_title.setOnMenuClickListener((v, type) -> {
                                    if (presenter != null) {
                                        presenter.onTitleMenuClick(type);
                                    }
                                });
                                // The runnable runs after a delay, so a load failure reported in
                                // between hides the menu again.
                                if (loadFailed) {
                                    x5tb_webview_title.hideMenu(X5TitleBar.TitleMenu.MENU_MORE);
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Runs inside init(). The title bar is set up before the WebView bridges, and the EventBus
     * subscription comes last.
     */
    private void setupView() {
        // A static WebView switch that makes platform WebViews draw the whole document rather than
        // only the visible part, so snapshots can include off-screen content.
        WebView.enableSlowWholeDocumentDraw();
        initTitleBar();
        setupWebView();
        windowManager = getActivity().getWindowManager();
        // Paired with the unregister in onViewWillDestroy. EventBus throws if the same subscriber
        // is registered twice without unregistering in between.
        EventBus.getDefault().register(this);
    }

    /**
     * The result callback is null, so any value the script returns is discarded. showShare calls
     * evaluateJavascript directly when it needs the value.
     */
    public void evaluateJs(String javascript) {
        LogUtils.d(logTag, "(loadJavaScript) " + "javascript:" + javascript);
        if (xwvc_web_view != null) {
            xwvc_web_view.getWebView().evaluateJavascript(javascript, null);
        }
    }

    /**
     * Chooses among four load calls. Example: with hasUserData true, userData "abc" and reload
     * false, this calls postData(url, "user_data=abc"). With hasUserData false and reload true, it
     * calls reloadUrl(url).
     */
    public void loadViewByUrl(String url, boolean reload) {
        LogUtils.d(logTag, "(loadViewByUrl) url:" + url);
        currentUrl = url;
        boolean flag = false;
        // A URL containing any AppConstants.pendingItems entry as a substring switches the WebView
        // to LOAD_NO_CACHE. This method never resets the mode, so it stays in effect for later
        // loads.
        for (String s : AppConstants.pendingItems) {
            if (url.contains(s)) {
                flag = true;
                break;
            }
        }
        if (flag) {
            LogUtils.i(logTag, "不需要缓存" + url);
            xwvc_web_view.getWebView().getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        }
        if (xwvc_web_view != null) {
            if (hasUserData) {
                String params = "user_data=" + userData;
                if (reload) {
                    xwvc_web_view.getWebView().reloadWithData(url, params);
                } else {
                    xwvc_web_view.getWebView().postData(url, params);
                }
            } else {
                if (reload) {
                    xwvc_web_view.getWebView().reloadUrl(url);
                } else {
                    xwvc_web_view.getWebView().loadGameUrl(url);
                }
            }
        }
    }

    /**
     * Clears the title and shows the back button. It hides the bar when the presenter says not to
     * show a title. For pages that need a role, it asks Flutter's "roleList" whether a role is
     * bound for the game and fills the role title from the reply.
     */
    private void initTitleBar() {
        x5tb_webview_title.setTitle("");
        x5tb_webview_title.setOnBackClickListenerAndShowBtn(this);
        if (presenter != null) {
            if(!presenter.isShowTitle(true)){
                x5tb_webview_title.setVisibility(View.GONE);
            }

            if (presenter.isNeedRole()) {
                Map<String, Object> params = new HashMap<>();
                params.put("gameId", presenter.getGameId());
                final LoginView loginView = ModuleManager.getInstance().getModule(LoginView.class);
                LogUtils.d(logTag, "roleList == initTitleBar ==== X5H5GameActivityPageWebView ");
                FlutterChannelHandler.getInstance().callFlutter("roleList", params, new MethodChannel.Result() {
                    @Override
                    public void success(@Nullable Object data) {
                        // Expects the Flutter reply to be a Boolean. The presenter check that
                        // follows covers a reply that arrives after teardown.
                        boolean hasRole = (boolean) data;
                        if (presenter==null){
                            return;
                        }
                        // For the main game id, the title is built from LoginView's server info as
                        // "server | role". Other games go through updateRoleTitle(false, null),
                        // which asks Flutter for the current login role.
                        if (presenter.getGameId() == X5GameId.X51_GAME_ID.getValue()) {
                            if (hasRole) {
                                if (loginView.getServerInfo() != null) {
                                    String roleTitle = loginView.getServerInfo().getName() + " | " + loginView.getServerInfo().getRoleName();
                                    x5tb_webview_title.setGameRoleTitle(roleTitle, true);
                                } else {
                                    x5tb_webview_title.setGameRoleTitle("请选择登录角色", false);
                                }
                            } else {
                                x5tb_webview_title.setGameRoleTitle("尚未绑定角色", false);
                            }
                        } else {
                            if (hasRole) {
                                updateRoleTitle(false, null);
                            } else {
                                // Uses the same placeholder text as the error and notImplemented
                                // replies. The second argument follows loginView.isSdkReady().
                                x5tb_webview_title.setGameRoleTitle("尚未绑定角色", loginView.isSdkReady());
                            }
                        }
                    }

                    @Override
                    public void error(@NonNull String code, @Nullable String message, @Nullable Object details) {
                        x5tb_webview_title.setGameRoleTitle("尚未绑定角色", loginView.isSdkReady());
                    }

                    @Override
                    public void notImplemented() {
                        x5tb_webview_title.setGameRoleTitle("尚未绑定角色", loginView.isSdkReady());
                    }
                });
                // Binds the role button right away, without waiting for the asynchronous reply.
                bindRoleButton();
            }
        }
    }

    /**
     * Applies a page title only while needUrlTitle is true. It skips null or empty titles, the
     * page-not-found title, and titles containing "html" or a certain host. A title equal to the
     * current text is skipped too, which avoids recomputing the padding.
     */
    private void updateTitle(String title) {
        LogUtils.d(logTag, "(onReceivedTitle) " + "title:" + title + "_needURlTitle:" + needUrlTitle);
        if (needUrlTitle && title != null && !title.equals("找不到网页")&&!title.contains("html") &&!title.contains("support.qq.com")&& !TextUtils.isEmpty(title)) {
            if (x5tb_webview_title.getTv_title() != null) {
                if (!title.equals(x5tb_webview_title.getTv_title().getText())) {
                    x5tb_webview_title.setTitle(title);
                    x5tb_webview_title.setTitlePading();
                }
            }
        }
    }

    /**
     * The code is passed to the page as a quoted string. For example, if the ordinal were 1, the
     * page would receive window.resetCookieAccountInfoResult('1').
     */
    public void resetCookieAccountResult(int errorCode) {
        evaluateJs("window.resetCookieAccountInfoResult('" + errorCode + "')");
    }

    /**
     * A null title leaves the bar unchanged, but an empty string clears it; resetTitle relies on
     * that.
     */
    private void setTabTitle(String title) {
        LogUtils.d(logTag, "(setTabbarTitle) " + "title:" + title);
        if (title != null) {
            x5tb_webview_title.setTitle(title);
            x5tb_webview_title.setTitlePading();
        }
    }

    /**
     * Stores the game id on the presenter, turns each entry into "key=value", sets the cookies for
     * the presenter's URL and reports success to the page. Example: {uid=42, t=x} becomes
     * ["uid=42", "t=x"], with order following the map's iteration. This method does not reload the
     * page.
     */
    public void updateCookies(@NonNull Map<String, ?> cookieMap, int gameId) {
        presenter.setGameId(gameId);
        ArrayList<String> cookieList = new ArrayList<>();
        for (Map.Entry<String, ?> entry : cookieMap.entrySet()) {
            String cookieItem = entry.getKey() + "=" + entry.getValue();
            cookieList.add(cookieItem);
        }
        LogUtils.d(logTag, "updateCookie=" + cookieList.toString());
        setCookies(presenter.getUrl(), cookieList);
        evaluateJs("window.resetCookieAccountInfoResult('" + X5MugappChannelErrorCode.success.ordinal() + "')");
    }

    /**
     * Returns early unless autoLogin is true, gameInfo is present and the presenter has a URL. A
     * null cookie map still sets an empty list and reloads. The reload goes through loadUrl, which
     * turns page titles back on.
     */
    private void applyCookiesAndLoad(String url, X5GameAccountInfo gameInfo, boolean autoLogin) {
        if (!autoLogin) return;
        if (gameInfo == null) return;
        if (presenter.getUrl() == null) return;

        ArrayList<String> cookieList = new ArrayList<>();
        if (gameInfo.getCookieMap() != null) {
            for (Map.Entry<String, String> entry : gameInfo.getCookieMap().entrySet()) {
                String newCookie = entry.getKey() + "=" + entry.getValue();
                cookieList.add(newCookie);
            }
        }
        setCookies(presenter.getUrl(), cookieList);
        LogUtils.d(logTag, "(setUA) ==== " + "loadUrl:" + url);
        loadUrl(presenter.getUrl(), true);
    }

    /**
     * Asks X5LoginFlutter for the current role of the presenter's game id, passed as a string.
     * Example: zone "S1" and nick "Ann" give the title "S1 | Ann". It then rebinds the role button
     * so the button uses the current game id.
     */
    public void loadRoleTitle() {
        X5LoginFlutter.getInstance(this.mContext).getCurrGameLoginRole(""+ presenter.getGameId(), new MethodChannel.Result() {
            @Override
            public void error(@NonNull String code, @Nullable String message, @Nullable Object details) {
                x5tb_webview_title.setGameRoleTitle("尚未绑定角色", false);
            }

            @Override
            public void notImplemented() {
                x5tb_webview_title.setGameRoleTitle("尚未绑定角色", false);
            }

            @Override
            public void success(@Nullable Object data) {
                // Converting the reply map to JSON and back maps its keys onto X5GameAccountInfo
                // fields. A null reply serialises to "null" and produces a null gameInfo, which
                // falls to the placeholder.
                HashMap result = (HashMap) data;
                Gson gson = new Gson();
                String jsonStr = gson.toJson(result);
                X5GameAccountInfo gameInfo = gson.fromJson(jsonStr, X5GameAccountInfo.class);
                if (gameInfo != null) {
                    if (gameInfo.getZone_name() != null && gameInfo.getNick_name() != null) {
                        String roleTitle = gameInfo.getZone_name() + " | " + gameInfo.getNick_name();
                        x5tb_webview_title.setGameRoleTitle(roleTitle, true);
                    } else {
                        x5tb_webview_title.setGameRoleTitle("请选择登录角色", false);
                    }
                } else {
                    x5tb_webview_title.setGameRoleTitle("请选择登录角色", false);
                }
            }
        });

        bindRoleButton();
    }

    /**
     * The game id is copied into params when the button is bound. A later setGameId has no effect
     * on the button until it is bound again.
     */
    public void bindRoleButton() {
        Map<String, Object> params = new HashMap<>();
        params.put("gameId", presenter.getGameId());
        x5tb_webview_title.setOnGameRoletBtnListener(() -> openChangeRolePage(params));
    }

    /**
     * Applies the current density before asking Flutter to open the change-role page with the
     * bound game id.
     */
    private void openChangeRolePage(Map params) {
        LogUtils.d(logTag, "initRoleBtnListener==null" + presenter.getGameId());
        DensityUtil.applyDensity(DensityUtil.getDensity());
        FlutterChannelHandler.getInstance().notifyFlutterWithParams("openChangeRolePage", params);
    }

    /**
     * With show true and a valid account, the title comes straight from that account, then cookies
     * are applied and the page reloads. In every other case Flutter is queried for the current
     * role; after the reply, show true still applies cookies from the gameAccountInfo argument,
     * and applyCookiesAndLoad returns early when that argument is null.
     */
    public void updateRoleTitle(boolean show, X5GameAccountInfo gameAccountInfo) {
        if (show && gameAccountInfo != null && gameAccountInfo.isValid()) {
            if (gameAccountInfo.getZone_name() != null && gameAccountInfo.getNick_name() != null) {
                String roleTitle = gameAccountInfo.getZone_name() + " | " + gameAccountInfo.getNick_name();
                x5tb_webview_title.setGameRoleTitle(roleTitle, true);
            } else {
                x5tb_webview_title.setGameRoleTitle("请选择登录角色", false);
            }
            applyCookiesAndLoad(currentUrl, gameAccountInfo, show);
        } else {
            X5LoginFlutter.getInstance(this.mContext).getCurrGameLoginRole("" + presenter.getGameId(), new MethodChannel.Result() {
                @Override
                public void error(@NonNull String code, @Nullable String message, @Nullable Object details) {
                    x5tb_webview_title.setGameRoleTitle("尚未绑定角色", false);
                }

                @Override
                public void notImplemented() {
                    x5tb_webview_title.setGameRoleTitle("尚未绑定角色", false);
                }

                @Override
                public void success(@Nullable Object data) {
                    HashMap result = (HashMap) data;
                    Gson gson = new Gson();
                    String jsonStr = gson.toJson(result);
                    X5GameAccountInfo gameInfo = gson.fromJson(jsonStr, X5GameAccountInfo.class);
                    if (gameInfo != null) {
                        if (gameInfo.getZone_name() != null && gameInfo.getNick_name() != null) {
                            String roleTitle = gameInfo.getZone_name() + " | " + gameInfo.getNick_name();
                            x5tb_webview_title.setGameRoleTitle(roleTitle, true);
                        } else {
                            x5tb_webview_title.setGameRoleTitle("请选择登录角色", false);
                        }
                    } else {
                        x5tb_webview_title.setGameRoleTitle("请选择登录角色", false);
                    }
                    if (show) {
                        applyCookiesAndLoad(currentUrl, gameAccountInfo, show);
                    }
                }
            });
        }
    }

    /**
     * Runs on the main thread and joins the same handler the JS bridge uses.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void X5CommonH5ResultJS(X5CommonH5JSResult msg) {
        LogUtils.d(logTag, "eventbus  X5CommonH5ResultJS action=" + msg.getAction());
        handleCommonMsgResult(msg.getAction(), msg.getParams(), msg.getResult());
    }

    /**
     * Reacts to a role switch. When the role title is hidden and the URL either contains
     * "urlType=8" or has no "urlType" at all, it hides the title and stops. Example:
     * "...?urlType=3" with a hidden title continues.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void X5H5UpdateRoleUrl(CozeIntHolder model) {
        if (presenter == null) {
            LogUtils.d("X5H5UpdateRoleUrl","mPresenter==null");
            return;
        }
        boolean isRoleShow = x5tb_webview_title.isRoleTitleShow();
        boolean isActivity = presenter.getUrl().contains("urlType=8");
        boolean isActivityAll = presenter.getUrl().contains("urlType");
        if ((!isRoleShow && isActivity) || (!isRoleShow && !isActivityAll)) {
            LogUtils.d("X5H5UpdateRoleUrl","如果不包含urlType说明是普通链接，非活动，不进刷新");
            x5tb_webview_title.hideGameRoleTitle();
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("gameId", presenter.getGameId());
        // The title refresh is requested before the game-id comparison, so it happens even when
        // the event's game id matches.
        loadRoleTitle();
        // An event whose value equals the current game id is answered with a fail result and
        // fetches no cookies.
        if (model.value == presenter.getGameId()){
            LogUtils.d("X5H5UpdateRoleUrl", "切换角色监听==null"+model.value);
            resetCookieAccountResult(X5MugappChannelErrorCode.fail.ordinal());
            return;
        }
        LogUtils.d("X5H5UpdateRoleUrl", "切换角色监听==null"+presenter.isNeedRole());
        // Only a non-empty cookie map is applied, which reports success through updateCookies. An
        // empty map is only logged and sends nothing to the page. A null reply, an error,
        // notImplemented or an exception while applying reports fail.
        FlutterChannelHandler.getInstance().callFlutter("getWebViewAccountInfo", params, new MethodChannel.Result() {
            @Override
            public void success(@Nullable Object data) {
                LogUtils.d("X5H5UpdateRoleUrl", "getWebViewAccountInfo收到返回消息");
                if (data != null) {
                    Map<String,?> cookieMap = (Map<String, ?>) data;
                    try {
                        if (cookieMap.size()>0){
                            updateCookies(cookieMap, presenter.getGameId());
                        }else{
                            LogUtils.d("X5H5UpdateRoleUrl", "getWebViewAccountInfocookieMap == null &&cookieMap.size()=0");
                        }
                    } catch (Exception e) {
                        LogUtils.d("X5H5UpdateRoleUrl", "getWebViewAccountInfo+解析数据异常");
                        resetCookieAccountResult(X5MugappChannelErrorCode.fail.ordinal());
                    }
                } else {
                    LogUtils.d("X5H5UpdateRoleUrl", "getWebViewAccountInfo+null");
                    resetCookieAccountResult(X5MugappChannelErrorCode.fail.ordinal());
                }
            }

            @Override
            public void error(@NonNull String code, @Nullable String message, @Nullable Object details) {
                LogUtils.d("X5H5UpdateRoleUrl", "getWebViewAccountInfo+error");
                resetCookieAccountResult(X5MugappChannelErrorCode.fail.ordinal());
            }

            @Override
            public void notImplemented() {
                LogUtils.d("X5H5UpdateRoleUrl", "getWebViewAccountInfo+notImplemented");
                resetCookieAccountResult(X5MugappChannelErrorCode.fail.ordinal());
            }
        });
    }

    /**
     * Reads "state", "cookieMap" and "gameId" from the refresh map. State "0" reports fail and "2"
     * reports roleListEmpty; any other state goes on to apply the cookies. Any exception while
     * casting or parsing reports fail, as does a missing model or map.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void X5UpdateCookie(X5WebViewUpdateCookieModel model) {
        if (model != null && model.getRefreshUrlParamsMap() != null) {
            String state = (String) model.getRefreshUrlParamsMap().get("state");
            if (state.equals("0")) {
                LogUtils.d(logTag, "X5WebViewUpdateCookieModel=null取消");
                resetCookieAccountResult(X5MugappChannelErrorCode.fail.ordinal());
                return;
            }else  if (state.equals("2")){
                LogUtils.d(logTag, "X5WebViewUpdateCookieModel=null取消");
                resetCookieAccountResult(X5MugappChannelErrorCode.roleListEmpty.ordinal());
                return;
            }
            try {
                Map cookieMap = (Map) model.getRefreshUrlParamsMap().get("cookieMap");
                // A JSON number such as 12.0 becomes "12" here, so parseInt accepts it. A
                // fractional value or "null" makes parseInt throw, and the catch reports fail.
                String gameIdString = toStringValue(model.getRefreshUrlParamsMap().get("gameId"));
                if (gameIdString == null || gameIdString.isEmpty()) {
                    resetCookieAccountResult(X5MugappChannelErrorCode.fail.ordinal());
                    LogUtils.d(logTag, "X5UpdateCookie==>解析异常gameId=null");
                    return;
                }
                int gameId = Integer.parseInt(gameIdString);
                updateCookies(cookieMap, gameId);
            } catch (Exception ep) {
                resetCookieAccountResult(X5MugappChannelErrorCode.fail.ordinal());
                LogUtils.d(logTag, "X5UpdateCookie==>解析异常=" + null);
            }

        } else {
            LogUtils.d(logTag, "X5WebViewUpdateCookieModel=null");
            resetCookieAccountResult(X5MugappChannelErrorCode.fail.ordinal());
        }
    }

    /**
     * Whole-valued numbers are printed without a fraction: Double 12.0 gives "12" through
     * longValue. Example: 12.5 is not whole and gives "12.5". Every other value, including null,
     * goes through String.valueOf, and null gives "null".
     */
    private String toStringValue(Object value) {
        if (value instanceof Number) {
            Number n = (Number) value;
            if (n.doubleValue() % 1 == 0) {
                return String.valueOf(n.longValue());
            }
        }
        return String.valueOf(value);
    }

    /**
     * Shows the event's display name as the role title. The second argument follows SDK readiness.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void X5UpdateRole(RoleInfo roleInfo) {
        LoginView loginView = ModuleManager.getInstance().getModule(LoginView.class);
        if (x5tb_webview_title != null) {
            x5tb_webview_title.setGameRoleTitle(roleInfo.getDisplayName(), loginView.isSdkReady());
        }
    }

    /**
     * Converts the event parameters into X5GameAccountInfo through Gson, then asks "roleList"
     * whether a role is bound. Only Boolean replies act; error and notImplemented replies are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void X5UpdateRoleUrl(ExtraParamHolder model) {
        if (presenter == null || model == null) {
            LogUtils.d("X5UpdateRoleUrl","mPresenter==null");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("gameId", presenter.getGameId());
        Gson gson = new Gson();
        if (model.getParams() != null) {
            String resultJsonStr = gson.toJson(model.getParams());
            X5GameAccountInfo gameInfo = gson.fromJson(resultJsonStr, X5GameAccountInfo.class);
            LogUtils.d(logTag, "roleList == X5UpdateRoleUrl ==== X5H5GameActivityPageWebView ");
            FlutterChannelHandler.getInstance().callFlutter("roleList", params, new MethodChannel.Result() {
                @Override
                public void success(@Nullable Object data) {
                    if (data instanceof Boolean) {
                        boolean hasRole = (boolean) data;
                        if (hasRole) {
                            // On URLs containing "urlType=", a bound role updates the title and
                            // reloads with that account's cookies.
                            if (presenter.getUrl().contains("urlType=")) {
                                updateRoleTitle(true, gameInfo);
                            }
                        } else {
                            x5tb_webview_title.setGameRoleTitle("尚未绑定角色", false);
                            if (presenter.getUrl().contains("urlType=")) {
                                // With no bound role, the placeholder is shown and a freshly
                                // constructed account info is passed in, so the reload still
                                // happens on "urlType=" pages.
                                applyCookiesAndLoad(currentUrl, new X5GameAccountInfo(), true);
                            }
                        }
                    }
                }

                @Override
                public void error(@NonNull String code, @Nullable String message, @Nullable Object details) {
                }

                @Override
                public void notImplemented() {
                }
            });
        } else {
            LogUtils.d("X5UpdateRoleUrl", "活动网页getMsgMap==null");
            x5tb_webview_title.setGameRoleTitle("尚未绑定角色", false);
        }
    }

    /**
     * Once a switch succeeds and the presenter has a URL, the current role is fetched and passed
     * to updateRoleTitle with show true, which updates the title and may reapply cookies and
     * reload. With an empty URL, the page's own refresh function is called instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void X5UpdateWebView(X5WebViewUpdateModel params) {
        LogUtils.d("X5H5UpdateRoleUrl", "X5WebViewUpdateModel==收到切换成功通知");
        if (!presenter.getUrl().equals("")) {
            X5LoginFlutter.getInstance(this.mContext).getCurrGameLoginRole("" + presenter.getGameId(), new MethodChannel.Result() {
                @Override
                public void error(@NonNull String code, @Nullable String message, @Nullable Object details) {
                    x5tb_webview_title.setGameRoleTitle("尚未绑定角色", false);
                }

                @Override
                public void notImplemented() {
                    x5tb_webview_title.setGameRoleTitle("尚未绑定角色", false);
                }

                @Override
                public void success(@Nullable Object data) {
                    HashMap result = (HashMap) data;
                    Gson gson = new Gson();
                    String jsonStr = gson.toJson(result);
                    X5GameAccountInfo gameInfo = gson.fromJson(jsonStr, X5GameAccountInfo.class);
                    updateRoleTitle(true, gameInfo);
                }
            });
        } else {
            evaluateJs("window.X5InAppRefresh()");
        }
    }


    /**
     * A null list is skipped. Cookies are scoped to the given URL by the WebView's setCookies.
     */
    @Override
    public void setCookies(String url, ArrayList<String> cookieList) {
        LogUtils.d(logTag, "(setCookies) " + "url:activit=" + url + " cookieList=" + cookieList);
        if (xwvc_web_view != null) {
            if (cookieList != null) {
                xwvc_web_view.getWebView().setCookies(url, cookieList);
            }
        }
    }

    @Override
    public void setUserAgent(String ua) {
        LogUtils.d(logTag, "(setUA) ==== " + "s:" + ua);
        if (xwvc_web_view != null) {
            xwvc_web_view.getWebView().setUA(ua);
        }
    }

    /**
     * Turns page titles back on before loading. Every reload from applyCookiesAndLoad also comes
     * through here.
     */
    @Override
    public void loadUrl(String url, boolean reload) {
        LogUtils.d(logTag, "(loadUrl) " + "url activity=:" + url);
        needUrlTitle = true;
        loadViewByUrl(url, reload);
    }

    /**
     * Sets the tab title first. The loadUrl call that follows sets needUrlTitle back to true, so a
     * later page title that passes updateTitle's filters can replace it.
     */
    @Override
    public void loadTitleAndUrl(String title, String url, boolean reload) {
        LogUtils.d(logTag, "(loadUrl) " + "title:" + title + "_url:" + url);
        needUrlTitle = false;
        setTabTitle(title);
        loadUrl(url, reload);
    }

    /**
     * resetUrl is stored as hasUserData, so it decides whether userData is posted with this load
     * and every later one. Example: with keepTitle false, loadViewByUrl runs directly and
     * needUrlTitle stays false, so the given title remains. With keepTitle true, loadUrl turns
     * page titles back on.
     */
    @Override public void loadWithOptions(boolean keepTitle, boolean resetUrl, String userData,
            String title, String url, boolean reload) {
        LogUtils.d(logTag, "(loadUrl) " + "title:" + title + "_url:" + url);
        needUrlTitle = false;
        hasUserData = resetUrl;
        this.userData = userData;
        setTabTitle(title);
        if (keepTitle) {
            loadUrl(url, reload);
        } else {
            loadViewByUrl(url, reload);
        }
    }

    @Override
    public void setShareCallback(X5WebView.WebViewCallback shareListener) {
        this.shareListener = shareListener;
    }

    /**
     * First refreshes the title and image through PageSourceBridge, then asks the page's
     * getX5ShareData() for share content and passes the callback value to showShareDialog. If an
     * exception is thrown, an empty string is passed instead.
     */
    @Override
    public void showShare() {
        try {
            evaluateJs("window.local_obj.showSource('<head>'+" +
                    "document.getElementsByTagName('html')[0].innerHTML+'</head>');");
            xwvc_web_view.getWebView().evaluateJavascript("getX5ShareData()", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {

                    LogUtils.d(logTag, "返回分享内容=" + value);
                    shareListener.showShareDialog(value);
                }
            });
        } catch (Exception ep) {
            String json = "";
            shareListener.showShareDialog(json);
        }
    }

    /**
     * Hands a script to the WebView's setJavaScript, which is separate from the one-off evaluation
     * done by evaluateJs.
     */
    @Override
    public void setJavaScript2(String javaScript) {
        LogUtils.d(logTag, "(setJavaScript) " + "==== javaScript:" + javaScript);
        if (xwvc_web_view != null) {
            xwvc_web_view.getWebView().setJavaScript(javaScript);
        }
    }

    /**
     * Clears the title bar text to an empty string.
     */
    @Override public void resetTitle(String title) {
        setTabTitle("");
    }

    @Override public void updateTheme() {}

    /**
     * Calls the base class first, then inflates the layout without attaching it to container.
     */
    @Nullable
    @Override
    public ViewGroup onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        super.onCreateView(inflater, container);
        return (ViewGroup) inflater.inflate(R.layout.x5_common_webview, container, false);
    }

    /**
     * Registered as "local_obj". The injected script wraps the page's html innerHTML in head tags,
     * and Jsoup still finds the title in that markup.
     */
    public final class PageSourceBridge {
        @JavascriptInterface
        public void showSource(String html) {
            if (shareListener != null) {
                Document doc = Jsoup.parse(html);
                String title = doc.title();
                LogUtils.i("afaf", title);
                String imgUrl = "";
                Elements images = doc.select("img");
                if (images.size() > 0) {
                    Element image = images.get(0);
                    imgUrl = image.attr("src");
                    if (imgUrl.startsWith("//")) {
                        imgUrl = "http:" + imgUrl;
                    }
                }
                LogUtils.d(logTag, "返回分享内容= showSource" + imgUrl);
                shareListener.onLoadData(title, imgUrl);
            }
        }
    }

    /**
     * The presenter is cleared first, so callbacks that arrive late see null and return. The
     * WebView container is destroyed, the shared bridge cache is emptied, and the EventBus
     * subscription made in setupView is removed.
     */
    @Override
    public void onViewWillDestroy() {
        presenter = null;
        if (xwvc_web_view != null) {
            xwvc_web_view.onDestroy();
        }
        paramCache.clear();
        EventBus.getDefault().unregister(this);
    }

    private void initListener() {
    }

    @Override public void initViewDrawableValues() {}

    @Override
    public void onViewClick(View v) {
        int id = v.getId();
    }

    /**
     * Parses jsonString before dispatching, so invalid JSON is caught and printed and nothing is
     * sent to the page. An unknown action index falls back to OPEN_WEB, and only CACHE with type 0
     * answers. Example: action 3 with result "ok" calls window.X5InAppCommonMsgResult('3','ok').
     */
    private void handleCommonMsgResult(int action, String jsonString, String result) {
        LogUtils.d(logTag, "X5InAppCommonMsgResult action=" + action);
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            X5CommonH5JsAction common = X5CommonH5JsAction.Companion.fromIndex(action);
            if (common == null) {
                common = X5CommonH5JsAction.OPEN_WEB;
            }
            switch (common) {
                case CACHE:
                    int type = jsonObject.optInt("type");
                    String key = jsonObject.optString("key");
                    if (type == 0) {
                        evaluateJs("window.X5InAppCommonMsgResult('" + action + "','" + result +
                                "')");
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * After an account cancellation, it clears the global flag, tells Flutter "logoutToLogin",
     * sets the LoginView flags and switches back. Otherwise it steps back through the activity;
     * when the presenter needs real-name auth, it also sets LoginView loading.
     */
    @Override
    public void onBackclick() {
        LogUtils.i(logTag, "(onBackclick) ");
        if (isAccountCancellation) {
            GlobalConfig.FLAG_OPTION_P = false;
            FlutterChannelHandler.getInstance().notifyFlutterEvent("logoutToLogin");
            ModuleManager.getInstance().getModule(LoginView.class).setFlags(true, true, false);
            SingletonUISwitcher.getInstance().switchBack();
        } else {
            if (presenter != null) {
                if (presenter.isNeedRealAuth()) {
                    getActivity().onBackPressToLastFlag();
                    ModuleManager.getInstance().getModule(LoginView.class).setLoading(true);
                } else {
                    getActivity().onBackPressToLastFlag();
                }
            } else{
                getActivity().onBackPressToLastFlag();
            }
        }
    }

    /**
     * Returns the shared NullWebViewFragment instance.
     */
    @Override public FragmentViewHost getNullView() {
        return NullWebViewFragment.NULL_INSTANCE;
    }

    /**
     * Consumes a one-shot global flag. The first fragment to resume clears it and refreshes its
     * page, so later fragments see it as false.
     */
    @Override
    public void onResume() {
        if (AppConstants.disabledFlag) {
            AppConstants.disabledFlag = false;
            evaluateJs("window.X5InAppRefresh()");
        }
    }
}
