/*
 * Shows an H5 game page inside a fragment, with a title bar, a web view and a floating game-tools
 * button. onCreateView inflates the layout and finds the title bar, and init then builds the
 * title-bar handlers, the web view and the button, so init depends on onCreateView having set
 * container and titleBar. Script callbacks from the page set the title and decide whether the
 * title-bar back button is shown and which script it runs. The host drives the page through
 * openH5Url, setUserAgent and callJsMethod, and onViewWillDestroy drops the host, unregisters from
 * AppActivityMonitor and destroys the web view.
 */
package app.game.h5;

import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.h3d.x51app.framework.ui.base_view.X5TitleBar;
import com.h3d.x51app.framework.ui.X5BaseFragment2;
import com.h3d.x51app.framework.utils.Callback;
import com.h3d.x51gameapp.AppActivityMonitor;
import com.h3d.x51gameapp.module.login.logic.X5LoginFlutter;
import com.h3d.x51gameapp.module.social.bean.X5GameId;
import com.h3d.x51gameapp.ui.view.base.X5H5GameWebView;
import com.h3d.x51gameapp.utils.LogUtils;
import com.tencent.qqxwandroid.R;

import app.flutter.FlutterChannelHandler;
import app.renbetor.H5GameListener;
import app.renbetor.H5GameWebViewCacheMgr;
import app.h5.account.H5Contract;
import app.mvp.FragmentViewHost;

import java.util.ArrayList;
import java.util.HashMap;

public class GameH5View extends X5BaseFragment2
        implements H5Contract.View2, Callback {
    /**
     * Set by the constructor and set to null in onViewWillDestroy.
     */
    public H5Contract.Host presenter;
    public X5TitleBar titleBar;
    public final String tag = "X5GameH5View";
    public X5H5GameWebView webView;
    public TextView titleText;
    /**
     * Script that the title-bar back button passes to loadUrl; updateBackButton sets it, and it is
     * empty whenever the back button is hidden.
     */
    public String backScript = "";
    /**
     * Recorded by openH5Url only when offsetRoleTitle is true; refreshPage reloads this value.
     */
    public String lastUrl = "";
    /**
     * Kept so that exitPage knows whether to clear the cached UI state of the H5 web view cache.
     */
    public boolean roleTitleHidden = false;

    /**
     * Inflated root layout; initWebView attaches the web view and the tools button to it.
     */
    public ViewGroup container;

    public GameH5View(H5Contract.Host host) {
        this.presenter = host;
    }

    @Override
    public FragmentViewHost getNullView() {
        return NullGameH5View.NULL_INSTANCE;
    }

    @Override
    public void updateTheme() {
    }

    @Override
    public void init() {
        initState();
        initViews();
        initListener();
        // Paired with removeListener in onViewWillDestroy.
        AppActivityMonitor.INSTANCE.addListener(this);
    }

    @Override
    public void initViewDrawableValues() {

    }

    @Override
    public void setUserAgent(String UA) {
        // webView exists only after initWebView has run, so calling this before init throws.
        this.webView.setUA(UA);
    }


    @Override
    public ViewGroup onCreateView(LayoutInflater inflater, ViewGroup container) {
        super.onCreateView(inflater, container);
        // The parameter is the parent, while this.container is the inflated root; attachToRoot is
        // false because the returned view is attached by the caller.
        this.container = (ViewGroup) inflater.inflate(R.layout.x5_base_h5, container, false);

        titleBar = this.container.findViewById(R.id.x5tb_h5_title);
        return this.container;
    }

    public final void initViews() {
        initTitleBar();
        initWebView();

    }

    /**
     * 初始化标题栏
     */
    public final void initTitleBar() {

        // When no back button is shown, backScript is empty and this loads an empty URL.
        titleBar.setOnBackClickListener(new X5TitleBar.OnBackClickListener() {
            @Override
            public void onBackclick() {
                LogUtils.b(tag, " onBackclick try call js back  jsscript : " + backScript);
                if (null != webView) {
                    webView.loadUrl(backScript);
                }
            }
        });
        titleBar.setOnMenuClickListener(new X5TitleBar.OnMenuClickListener() {
            @Override
            public void onMenuClick(View view, X5TitleBar.TitleMenu menu) {
                // After leaving the page, sends GameToolsStateChange with gameId "0" through
                // X5LoginFlutter.
                if (menu == X5TitleBar.TitleMenu.EXIT) {
                    exitPage();
                    //修改游戏工具状态
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("name", "GameToolsStateChange");
                    params.put("gameId", "0");
                    X5LoginFlutter.requireInstance().openSeldaLor(params);

                } else if (menu == X5TitleBar.TitleMenu.REFRESH) {
                    refreshPage();
                }
            }
        });
        titleBar.showMenu(X5TitleBar.TitleMenu.EXIT_AND_REFRESH);
    }

    public final void initWebView() {
        // Fills the space below the title bar, because BELOW refers to the title bar's id inside
        // the same container.
        RelativeLayout.LayoutParams webViewLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        webViewLp.addRule(RelativeLayout.BELOW, R.id.x5tb_h5_title);
        webView = new X5H5GameWebView(mContext);
        webView.setDestroyWebViewWhenshViewDesroy(true);
        webView.attachToParent(container, webViewLp);
        webView.setVisibility(View.VISIBLE);

        webView.setJsCallback(new H5GameListener() {

            @Override
            public void onOpenNewPageFullscreen(String url) {
                super.onOpenNewPageFullscreen(url);
            }

            @Override
            public void onSetPageTitle(String title) {
                super.onSetPageTitle(title);
                LogUtils.d(tag, "(setsetPageTitle) title:" + title);
                LogUtils.d(tag, "url==" + H5GameWebViewCacheMgr.getInstance().currentRootUrl);
                if (titleBar != null) {
                    titleBar.setTitle(title);
                }
            }

            @Override
            public void onShowFunctionButton(String btnTitle, String jsScript) {
                super.onShowFunctionButton(btnTitle, jsScript);
                LogUtils.b(tag, " OnShowFunctionButton  btnTitle:" + btnTitle);
                updateBackButton(btnTitle, jsScript);
            }
        });

        //游戏工具入口按钮
        ImageView ivBtn = new ImageView(mContext);
        ivBtn.setImageResource(R.drawable.x52_game_btn_j);
        // applyDimension multiplies the dp value by the screen density and the cast truncates it;
        // at density 2.0 the size is 70 by 228 px and the bottom margin is 348 px.
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35, mContext.getResources().getDisplayMetrics());
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 114, mContext.getResources().getDisplayMetrics());
        RelativeLayout.LayoutParams ivBtn_params = new RelativeLayout.LayoutParams(width, height);
        ivBtn_params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        // Anchors the button to the bottom-left corner, raised by the 174 dp bottom margin.
        ivBtn_params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        ivBtn_params.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 174, mContext.getResources().getDisplayMetrics());
        ivBtn.setScaleType(ImageView.ScaleType.FIT_START);
        // Sets only the container's left padding to zero, so the left-aligned button touches the
        // edge; top, right and bottom padding keep their values.
        container.setPadding(0, container.getPaddingTop(), container.getPaddingRight(), container.getPaddingBottom());
        ivBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //唤起游戏工具
                HashMap<String, Object> map = new HashMap<>();
                map.put("gameId", X5GameId.X52_GAME_ID.getValue());
                // Asks the Flutter side to open the change-role page for the game id taken from
                // X5GameId.
                FlutterChannelHandler.getInstance().notifyFlutterWithParams("openChangeRolePage", map);
            }
        });

        // Added after the web view, so the layout draws the button on top of it.
        container.addView(ivBtn, ivBtn_params);

    }


    public final void initListener() {

    }

    public final void initState() {

    }


    @Override
    public void openH5Url(String url, boolean offsetRoleTitle) {
        // The flag and the role-title hiding take effect even if webView is null and the URL is
        // not loaded.
        this.roleTitleHidden = offsetRoleTitle;
        if (offsetRoleTitle) {
            titleBar.hideGameRoleTitle();
        }
        if (webView != null) {
            Log.e(tag, "游戏--openH5Func loadUrl =" + url);

            if (offsetRoleTitle)
                lastUrl = url;

            webView.loadUrl(url);
        }
    }

    public final void exitPage() {
        LogUtils.b(tag, "(onExitPage) ");
        if (null != webView) {
            // Runs popSceneToRoot in the page before the activity goes back.
            webView.loadUrl("javascript:popSceneToRoot()");
        }
        if (roleTitleHidden) {
            // The cache is cleared only for pages that were opened with offsetRoleTitle set.
            H5GameWebViewCacheMgr.getInstance().clearCachedUiState();
        }
        //退出返回页
        getActivity().onBackPressToLastFlag();
    }


    /**
     * 刷新页面
     */
    public final void refreshPage() {
        LogUtils.b(tag, "(onRefreshPage) ");
        // Hides the back button and clears backScript first, so a script left from the old page
        // can't run after the reload.
        updateBackButton("", "");
        // There is no null check here, so this needs init to have run.
        webView.loadUrl(lastUrl);
    }

    @Override
    public void onViewClick(View v) {
        int rid = v.getId();

    }

    @Override
    public void onViewWillDestroy() {
        // Sets presenter to null, unregisters the monitor listener and destroys the web view.
        this.presenter = null;
        AppActivityMonitor.INSTANCE.removeListener(this);
        destroyWebView();
    }

    @Override
    public void removeWebView(boolean loginSuccess) {
        // loginSuccess is not used; the web view is destroyed in every case.
        LogUtils.d("game", "登录开始-removeWebview");
        if (webView != null)
            webView.onDestroy();
    }

    public void destroyWebView() {
        if (webView != null)
            webView.onDestroy();
    }

    /**
     * 更新workflow的后退按钮显示状态
     *
     * @param btnTitle  按钮文字
     * @param jsScript  执行的js脚本
     */
    public final void updateBackButton(String btnTitle, String jsScript) {
        if (titleBar == null) {
            return;
        }
        // Only the exact title "返回" shows the button and stores the script; any other title hides
        // the button and empties backScript.
        if (btnTitle.equals("返回")) {
            titleBar.updateLeftBackBtnVisible(true);
            backScript = jsScript;
        } else {
            titleBar.updateLeftBackBtnVisible(false);
            backScript = "";
        }

    }

    @Override
    public void onUIVisibilityChanged(boolean selected) {
        if (this.webView != null) {
            // Passes the selection state on to the page.
            webView.notifyPageVisibilityChanged(selected);
        }
    }

    @Override
    public void onCompleted() {
        if (webView != null) {
            // Sends the visible hint whenever webView exists, while onFailed sends the hidden hint
            // only when the view is not visible.
            webView.sendVisibleHint();
        }
    }

    @Override
    public void onFailed() {
        if (webView != null) {
            LogUtils.d("game", "登录开始-VISIBLE=" + this.webView.getVisibility() + "==" + 0);
            // The hidden hint is sent only when the web view is not visible.
            if (webView.getVisibility() != View.VISIBLE) {
                LogUtils.d("game", "登录开始-VISIBLE=1" + this.webView.getVisibility());
                webView.sendHiddenHint();
            }
        }
    }

    @Override
    public void callJsMethod(String path, ArrayList<String> params) {
        // Passes the call to the web view without a null check, so it needs init to have run.
        webView.callJsMethod(path, params);
    }
}
