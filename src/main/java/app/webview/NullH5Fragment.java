/*
 * No-op WebViewContract2.Presenter returned by H5FullscreenFragment.getNullView; loadUrl and every
 * lifecycle callback do nothing.
 */
package app.webview;

import app.mvp.FragmentViewHost;

import com.h3d.x51app.framework.ui.X5BaseFragment2;

import app.webview2.WebViewContract2;

public class NullH5Fragment extends X5BaseFragment2 implements WebViewContract2.Presenter {
    public static final NullH5Fragment NULL_INSTANCE = new NullH5Fragment();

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
        // Returns null rather than itself, so asking the no-op object for its own null view yields
        // nothing.
        return null;
    }

    @Override
    public void onViewWillDestroy() {

    }

    @Override
    public void updateTheme() {

    }
}
