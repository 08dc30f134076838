/*
 * Hosts an H5 game page in a fragment: a title bar above a web view that is borrowed from
 * H5GameWebViewCacheMgr and attached to the root view. init runs initData, initView and
 * initListener, and initView builds the title bar before the web view, so rootView and titleBar
 * must already exist. The cache manager calls back into this fragment through a page container
 * callback that sets the page title, the back button's script in jsScript, and a refresh dialog.
 * Role titles come from the login module, Flutter and EventBus events. onViewWillDestroy hands the
 * web view back to the cache manager and clears that callback.
 */
package app.game.h5;

import io.flutter.plugin.common.MethodChannel;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.h3d.x51app.framework.ui.X5BaseFragment2;
import com.h3d.x51app.framework.ui.X5MsgTransmit;
import com.h3d.x51app.framework.ui.base_view.X5TitleBar;
import com.h3d.x51app.framework.ui.dialog.X5AlertDialogManager;
import com.h3d.x51app.framework.utils.Callback;
import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51gameapp.module.login.IX5LoginModule;
import com.h3d.x51gameapp.module.login.logic.X5LoginFlutter;
import com.h3d.x51gameapp.module.social.bean.X5GameId;
import com.h3d.x51gameapp.module.social.event.CozeIntHolder;
import com.h3d.x51gameapp.ui.view.base.X5H5GameWebView;
import com.h3d.x51gameapp.utils.LogUtils;
import com.tencent.qqxwandroid.R;

import app.flutter.FlutterChannelHandler;
import app.game.IGameModule;
import app.h5.account.H5Contract;
import app.renbetor.H5GameWebViewCacheMgr;
import app.log.Logger2;
import app.mvp.FragmentViewHost;
import x6.CommonWebViewFragment;
import account.RoleInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Besides the View2 contract, it implements Callback: onCompleted and onFailed either pass
 * visibility hints to the web view or report login state to the game module.
 */
public class GameH5View2 extends X5BaseFragment2 implements H5Contract.View2, Callback {
    /**
     * 接口
     */
    public H5Contract.Host listener;
    /**
     * Found in onCreateView. setPageTitle and updateBackButton check it for null, while
     * initTitleBar, the EventBus subscribers and openH5Url use it directly.
     */
    public X5TitleBar titleBar;
    /**
     * Stays null until initWebView attaches the view held by H5GameWebViewCacheMgr, and
     * urlBeforeWebView queues any URL given before then.
     */
    public X5H5GameWebView webView;
    /**
     * 日志标记
     */
    public final String TAG = "X5GameH5View";
    /**
     * js方法名
     */
    public String jsScript = "";
    // 刷新时重新加载的链接
    public String pendingUrl = "";
    // openH5Url 在WebView创建前传入的链接，创建后加载
    private String urlBeforeWebView = null;
    // 为true时隐藏角色标题，刷新时重新加载pendingUrl
    public boolean isFullPage = false;

    public GameH5View2(H5Contract.Host listener) {
        this.listener = listener;
    }

    @Override
    public ViewGroup onCreateView(LayoutInflater inflater, ViewGroup container) {
        super.onCreateView(inflater, container);

        // initWebView attaches the web view into this root and places it below the title bar that
        // is looked up next by its id.
        rootView = (ViewGroup) inflater.inflate(R.layout.x5_base_h5, container, false);

        titleBar = rootView.findViewById(R.id.x5tb_h5_title);


        // The matching unregister is in exitPage or onViewWillDestroy. The two role-title
        // subscribers below act only while registered.
        EventBus.getDefault().register(this);


        return rootView;
    }

    /**
     * Assigned in onCreateView, and used by initWebView as the parent for the cached web view.
     */
    public ViewGroup rootView;

    @Override
    public void init() {
        // Order matters only inside initView, since initData and initListener are empty.
        initData();
        initView();
        initListener();
    }

    @Override
    public void initViewDrawableValues() {

    }

    public final void initListener() {


    }

    public final void initData() {

    }

    /**
     * 创建H5游戏WebView并设置页面容器回调
     */
    public final void initWebView() {
        // The size is full width and height, but the BELOW and ALIGN_PARENT_BOTTOM rules limit the
        // view to the space between the title bar and the root's bottom edge.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // 将布局放在标题栏下方
        layoutParams.addRule(RelativeLayout.BELOW, R.id.x5tb_h5_title);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        // The view is not created here but supplied by the cache manager, and onViewWillDestroy
        // hands it back through cacheWebViewToRootView.
        webView = H5GameWebViewCacheMgr.getInstance().attachWebViewToParent(mContext, rootView, layoutParams);
        webView.setVisibility(View.VISIBLE);
        // Posted rather than called directly, so the layout request runs from the view's message
        // queue after this method returns.
        webView.post(new Runnable() {
            @Override
            public void run() {
                webView.requestLayout();
            }
        });
        // Takes the URL that openH5Url stored while webView was null, clears the field so it loads
        // only once, and posts the load. If nothing was queued, nothing is loaded here.
        if (urlBeforeWebView != null) {
            final String queuedUrl = urlBeforeWebView;
            urlBeforeWebView = null;
            webView.post(new Runnable() {
                @Override
                public void run() {
                    webView.loadUrl(queuedUrl);
                }
            });
        }

        // Replaces any earlier callback on the shared manager. destroyWebView and removeWebView
        // set it back to null, so the manager stops calling into this fragment.
        H5GameWebViewCacheMgr.getInstance().setH5PageContainerCallback(new H5GameWebViewCacheMgr.H5PageContainerCallback() {
            @Override
            public void onShowFunctionButton(String btnTitle, String func) {
                LogUtils.info(TAG, " OnShowFunctionButton  btnTitle:" + btnTitle);

                GameH5View2.this.updateBackButton(btnTitle, func);
            }

            @Override
            public void onTitleSet(String title) {
                GameH5View2.this.setPageTitle(title);
            }

            @Override
            public void onPostEvent(String btnTitle) {
                // The refresh dialog shows only while the web view is visible, and a hidden view
                // just logs the event.
                if (webView.getVisibility() == View.VISIBLE) {
                    LogUtils.info(TAG, " OnShowFunctionButton  btnTitle:laya正在显示");
                    // Here btnTitle is passed as the dialog's message, not as a button label.
                    X5AlertDialogManager.getInstance().createDialogViewWithFlags(new X5MsgTransmit.AlertMessage(btnTitle) {
                        @Override
                        public String cancelName() {
                            return null;
                        }

                        @Override
                        public String getTitle() {
                            return "提示";
                        }

                        @Override
                        public String okName() {
                            return "刷新";
                        }

                        @Override
                        public void clickOKButton() {
                            if (H5GameWebViewCacheMgr.getInstance() != null) {
                                // Refresh reloads the manager's currentRootUrl rather than
                                // pendingUrl, so unlike refreshPage it does not depend on
                                // isFullPage.
                                H5GameWebViewCacheMgr.getInstance().loadUrl(H5GameWebViewCacheMgr.getInstance().currentRootUrl);
                            }
                        }
                    }, X5AlertDialogManager.AlertDialogType.Normal, true, true);
                } else {
                    LogUtils.info(TAG, " OnShowFunctionButton  btnTitle:laya正在隐藏");
                }
            }
        });


    }


    public final void initTitleBar() {
        if (isFullPage) {
            // Full pages get no role title. Other pages go through initRoleTitle, which shows one
            // only when the root URL carries roleId=.
            titleBar.hideGameRoleTitle();
        } else {
            initRoleTitle();
        }
        titleBar.setOnBackClickListener(new X5TitleBar.OnBackClickListener() {
            @Override
            public void onBackclick() {
                // jsScript is empty unless the last updateBackButton call had the back title, and
                // the back arrow is shown only in that case, so a click loads the function that
                // came with it.
                LogUtils.info(TAG, " onBackclick try call js back  jsscript : " + jsScript);
                if (webView != null) {
                    webView.loadUrl(jsScript);
                }
            }
        });
        titleBar.setOnMenuClickListener(new X5TitleBar.OnMenuClickListener() {
            @Override
            public void onMenuClick(View view, X5TitleBar.TitleMenu titleMenu) {
                if (titleMenu == X5TitleBar.TitleMenu.EXIT) {
                    // exitPage runs first, and then Flutter is sent the GameToolsStateChange name
                    // with gameId "0" through openSeldaLor.
                    exitPage();
                    Map<String, Object> parms = new HashMap<>();
                    parms.put("name", "GameToolsStateChange");
                    parms.put("gameId", "0");
                    X5LoginFlutter.requireInstance().openSeldaLor(parms);
                } else if (titleMenu == X5TitleBar.TitleMenu.REFRESH) {
                    refreshPage();
                }
            }
        });
        // Shows both the exit and refresh entries. The listener above acts only on those two items
        // and ignores any other.
        titleBar.showMenu(X5TitleBar.TitleMenu.EXIT_AND_REFRESH);


    }

    public final void initView() {
        // initTitleBar runs first so that updateBackButton and setPageTitle, called from the
        // callback that initWebView installs, find the title bar ready.
        initTitleBar();
        initWebView();
    }

    @Override
    public void updateTheme() {

    }

    @Override
    public void onViewClick(View v) {
        v.getId();

    }

    /**
     * 视图将要销毁时
     */
    @Override
    public void onViewWillDestroy() {
        // Teardown order: mark the page as not showing, drop the pending function code, return the
        // web view to the manager's root view, then destroy it and clear the callback. The
        // unregister is checked because exitPage may already have done it.
        listener = null;
        H5GameWebViewCacheMgr instance = H5GameWebViewCacheMgr.getInstance();
        instance.updateX5H5GameViewShowing(false);
        instance.clearFuncCode();
        instance.cacheWebViewToRootView();

        destroyWebView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 设置WebView的UA
     */
    @Override
    public void setUserAgent(String cmd) {
        // Calls the web view without a null check, so initWebView must have run first.
        webView.setUA(cmd);
    }

    /**
     * 移除WebView并清除页面容器回调
     */
    @Override
    public void removeWebView(boolean isJump) {

        LogUtils.d("game", "登录开始-removeWebview");
        // Performs the same two steps as destroyWebView.
        if (webView != null) {
            webView.onDestroy();
        }
        H5GameWebViewCacheMgr.getInstance().setH5PageContainerCallback(null);
    }

    /**
     * 退出h5页面
     */
    public final void exitPage() {
        LogUtils.info(TAG, "(onExitPage) ");
        // Asks the page script to pop back to its root scene. Full pages also clear the manager's
        // cached UI state, and then the activity goes back to the last flagged page.
        if (webView != null) {
            webView.loadUrl("javascript:popSceneToRoot()");
        }
        if (isFullPage) {
            H5GameWebViewCacheMgr.getInstance().clearCachedUiState();
        }
        EventBus.getDefault().unregister(this);
        getActivity().onBackPressToLastFlag();
    }

    /**
     * 处理h5页刷新
     */
    public final void refreshPage() {
        LogUtils.info(TAG, "(onRefreshPage) ");
        // An empty title is not the back label, so this hides the arrow and empties jsScript
        // before reloading.
        updateBackButton("", "");
        // Full pages reload the URL saved by openH5Url, and other pages ask the manager to reload
        // its H5 content.
        if (isFullPage) {
            webView.loadUrl(pendingUrl);
        } else {
            H5GameWebViewCacheMgr.getInstance().reloadH5();
        }
    }

    /**
     * 打开游戏H5页面
     */
    @Override
    public void openH5Url(String url, boolean isCouponsLink) {
        // isFullPage, pendingUrl and the hidden role title are set even while webView is null. The
        // load is deferred to initWebView until the web view exists.
        isFullPage = isCouponsLink;
        // Only coupon links become full pages: the role title is hidden and the URL is kept in
        // pendingUrl for refresh. A non-coupon call leaves pendingUrl unchanged but sets
        // isFullPage to false.
        if (isCouponsLink) {
            titleBar.hideGameRoleTitle();
            pendingUrl = url;
        }
        // If this is called twice before the web view exists, only the last URL is kept.
        if (webView == null) {
            urlBeforeWebView = url;
        }
        if (webView != null) {
            Log.e(TAG, "游戏--openH5Func loadUrl =" + url);
            webView.post(new Runnable() {
                @Override
                public void run() {
                    webView.loadUrl(url);
                }
            });
        }
    }

    /**
     * 父容器中的Fragment的可见性
     */
    @Override
    public void onUIVisibilityChanged(boolean isVisible) {
        // Only the visibility notice reaches the web view, and the visible check just logs.
        if (webView != null) {
            if (webView.getVisibility() == View.VISIBLE)
                LogUtils.info("onUIVisible", "xhgwv_game_view显示了");
            webView.notifyPageVisibilityChanged(isVisible);
        }

    }


    /**
     * Destroys the view if one exists and detaches this fragment from the manager's page
     * callbacks, even when webView is null.
     */
    public void destroyWebView() {
        if (webView != null) {
            webView.onDestroy();
        }
        H5GameWebViewCacheMgr.getInstance().setH5PageContainerCallback(null);

    }

    @Override
    public void callJsMethod(String cmd, ArrayList<String> args) {

        webView.callJsMethod(cmd, args);
    }

    /**
     * 设置游戏的角色标题
     */
    public void initRoleTitle() {
        // The role title appears only when the manager's root URL contains roleId=. The server
        // name and role name are joined only if the server info and its name are present; for
        // example, server S1 and role R give "S1 | R".
        if (H5GameWebViewCacheMgr.getInstance().currentRootUrl.contains("roleId=")) {
            //游戏登录角色信息
            IX5LoginModule module_login = ModuleManager.getInstance().getModule(IX5LoginModule.class);
            if (module_login.getServerInfo() != null && module_login.getServerInfo().getName() != null) {
                String title = module_login.getServerInfo().getName() + " | " + module_login.getServerInfo().getRoleName();
                titleBar.setGameRoleTitle(title, module_login.isSdkReady());
            }
            // The role button asks Flutter to open the change-role page with gameId 32.
            titleBar.setOnGameRoletBtnListener(new X5TitleBar.OnGameRoletBtnListener() {
                @Override
                public void OnGameRoletBtnListener() {
                    Map<String, Object> parms = new HashMap<>();
                    parms.put("gameId", 32);
                    FlutterChannelHandler.getInstance().notifyFlutterWithParams("openChangeRolePage", parms);
                }
            });
        }
    }

    /**
     * 设置页面标题
     *
     * @param title 标题
     */
    public final void setPageTitle(String title) {
        LogUtils.d(TAG, "(setsetPageTitle) title:" + title);
        LogUtils.d(TAG, "url==" + H5GameWebViewCacheMgr.getInstance().currentRootUrl);
        // The manager's callback can reach this before titleBar is found, and in that case the
        // title is dropped.
        if (titleBar != null) {
            titleBar.setTitle(title);
        }
    }

    /**
     * 返回按钮逻辑
     *
     * @param btnTitle 返回按钮标题
     * @param func     执行的js方法
     */
    public final void updateBackButton(String btnTitle, String func) {
        // btnTitle must not be null, because equals is called on it. Only the exact back label
        // shows the arrow and keeps func.
        if (titleBar == null) return;
        if (btnTitle.equals("返回")) {
            titleBar.updateLeftBackBtnVisible(true);
            jsScript = func;
        } else {
            titleBar.updateLeftBackBtnVisible(false);
            jsScript = "";
        }
    }

    /**
     * Skipped for full pages, and whenever CommonWebViewFragment.currentUrl is non-empty without
     * urlType. Otherwise Flutter's roleList answer decides the title.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void X5GameUpRoleEvent(CozeIntHolder holder) {
        if (isFullPage) {
            return;
        }
        if (!CommonWebViewFragment.currentUrl.equals("") && !CommonWebViewFragment.currentUrl.contains("urlType")) {
            return;
        }
        Map<String, Object> parms = new HashMap<>();
        parms.put("gameId", X5GameId.X51_GAME_ID.getValue());
        final IX5LoginModule loginModule = ModuleManager.getInstance().getModule(IX5LoginModule.class);
        LogUtils.d(TAG, "roleList == X5GameUpRoleEvent ==== X5GameH5View ");
        FlutterChannelHandler.getInstance().callFlutter("roleList", parms, new MethodChannel.Result() {
            @Override
            public void success(@Nullable Object value) {
                // The Flutter result is cast to boolean, so a null or non-boolean value throws
                // here.
                boolean status = (boolean) value;
                Logger2.logInfo("X5CommonWebView","X5GameUpRoleEvent设置标题");
                // true with a named role shows "server | role". true with no server info or an
                // empty role name prompts to pick a role. false shows the unbound message, with
                // false as the second argument.
                if (status) {
                    if (loginModule.getServerInfo() != null) {
                        if (loginModule.getServerInfo().getRoleName() == null || loginModule.getServerInfo().getRoleName().equals("")) {
                            titleBar.setGameRoleTitle("请选择登录角色", false);
                        } else {
                            String title = loginModule.getServerInfo().getName() + " | " + loginModule.getServerInfo().getRoleName();
                            titleBar.setGameRoleTitle(title, loginModule.isSdkReady());
                        }
                    } else {
                        titleBar.setGameRoleTitle("请选择登录角色", false);
                    }
                } else {
                    titleBar.setGameRoleTitle("尚未绑定角色", false);
                }
            }

            @Override
            public void error(@NonNull String errorCode, @Nullable String errorMessage, @Nullable Object errorDetails) {
                // Errors and a missing handler show the unbound message but pass isSdkReady,
                // unlike the false result above.
                titleBar.setGameRoleTitle("尚未绑定角色", loginModule.isSdkReady());
            }

            @Override
            public void notImplemented() {
                titleBar.setGameRoleTitle("尚未绑定角色", loginModule.isSdkReady());
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void X5UpdateRole(RoleInfo roleInfo) {
        // Same guards as X5GameUpRoleEvent, but here the title is taken straight from the event's
        // display name.
        if (isFullPage) {
            return;
        }
        if (!CommonWebViewFragment.currentUrl.equals("") && !CommonWebViewFragment.currentUrl.contains("urlType")) {
            return;
        }
        IX5LoginModule module_login = ModuleManager.getInstance().getModule(IX5LoginModule.class);
        Logger2.logInfo("X5GameWebView","setGameRoleTitle设置标题");
        titleBar.setGameRoleTitle(roleInfo.getDisplayName(), module_login.isSdkReady());
    }

    @Override
    public void onCompleted() {
        // On completion the web view gets the visible hint. onFailed sends the hidden hint only
        // while the view is not visible.
        if (webView != null) {
            webView.sendVisibleHint();
        }
    }

    /**
     * 登录开始：WebView不可见时交给WebView处理，否则通知游戏模块
     */
    @Override
    public void onFailed() {
        if (webView != null) {
            LogUtils.d("game", "登录开始-VISIBLE=" + webView.getVisibility() + "==0");
            // A visible web view instead reports login state 2 to the game module, and with no web
            // view nothing happens.
            if (webView.getVisibility() != View.VISIBLE) {
                LogUtils.d("game", "登录开始-VISIBLE=1" + webView.getVisibility());
                webView.sendHiddenHint();
            } else {
                ModuleManager.getInstance().getModule(IGameModule.class).notifyLoginState(2);
            }
        }
    }

    @Override
    public FragmentViewHost getNullView() {
        // Returns the shared NullGameH5View instance, whose View2 methods are empty.
        return NullGameH5View.NULL_INSTANCE;
    }
}
