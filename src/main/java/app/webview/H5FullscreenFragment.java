/*
 * Hosts a full-screen H5 game page in an injected X5H5GameWebView and acts as the WebViewContract2
 * presenter that receives loadUrl calls. The owner passes a WebViewContract2.View2 into the
 * constructor. init then flags the web view to be destroyed together with its view.
 * onViewWillDestroy drops the owner reference and destroys the web view, and getNullView hands out
 * the shared no-op NullH5Fragment.
 */
package app.webview;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.mvp.FragmentViewHost;

import com.h3d.x51app.framework.ui.X5BaseFragment2;
import com.h3d.x51gameapp.ui.view.base.X5H5GameWebView;
import com.h3d.x51gameapp.utils.LogUtils;
import com.tencent.qqxwandroid.R;

import app.annotation.view.InjectedField;
import app.webview2.WebViewContract2;

/**
 * 全屏H5游戏 H5展示的Fragment
 * 传入H5链接地址Url，调用WebView加载Url显示
 */
public class H5FullscreenFragment extends X5BaseFragment2 implements WebViewContract2.Presenter {

    public final String TAG = "X5H5GameFullscreenWebView";

    @InjectedField
    private X5H5GameWebView xwvc_web_view;

    public ViewGroup rootView;

    public WebViewContract2.View2 presenter;

    public H5FullscreenFragment(WebViewContract2.View2 presenter) {
        this.presenter = presenter;
    }


    @Override
    public ViewGroup onCreateView(LayoutInflater inflater, ViewGroup container) {
        super.onCreateView(inflater, container);
        rootView = (ViewGroup) inflater.inflate(R.layout.x5_fullscreen_webview, container, false);
        return rootView;
    }

    @Override
    public void initViewDrawableValues() {

    }

    @Override
    public void init() {
        setupWebView();
    }

    @Override
    public void loadUrl(String url) {
        LogUtils.d(TAG, "(loadUrl) url:" + url);

        // A URL that arrives while the web view is null is dropped, not queued for later.
        if (xwvc_web_view != null) {
            xwvc_web_view.loadUrl(url);
        }

    }

    public final void setupWebView() {
        configureWebView();
    }

    public final void configureWebView() {
        xwvc_web_view.setDestroyWebViewWhenshViewDesroy(true);

    }

    @Override
    public FragmentViewHost getNullView() {
        return NullH5Fragment.NULL_INSTANCE;
    }

    @Override
    public void onViewWillDestroy() {
        presenter = null;
        destroyWebView();
    }

    @Override
    public void updateTheme() {

    }

    public final void destroyWebView() {
        if (xwvc_web_view != null) {
            xwvc_web_view.onDestroy();
        }
    }
}
