/*
 * No-op WebViewRouter.WebViewRouterPresenter: every callback has an empty body, so callers can
 * hold this object instead of null.
 */
package app.webview;

import app.mvp.FragmentViewHost;

import com.h3d.x51app.framework.ui.X5BaseFragment2;

import app.webview2.WebViewRouter;

public class NullGameWebFragment extends X5BaseFragment2 implements WebViewRouter.WebViewRouterPresenter {
    /**
     * Single shared instance; its getNullView returns null, so the chain of null views ends here.
     */
    public final static NullGameWebFragment NULL_INSTANCE = new NullGameWebFragment();

    @Override
    public void initViewDrawableValues() {

    }

    @Override
    public void init() {

    }

    @Override
    public void loadUrl(String url) {

    }

    @Override
    public FragmentViewHost getNullView() {
        return null;
    }

    @Override
    public void onViewWillDestroy() {

    }

    @Override
    public void updateTheme() {

    }
}
