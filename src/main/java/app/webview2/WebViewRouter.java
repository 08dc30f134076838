/*
 * Declares a minimal router whose presenter only loads a URL, plus a NullGameWebFragment constant
 * that is created once with the interface and shared by every user.
 */
package app.webview2;

import app.mvp.BasePresenter;
import app.mvp.FragmentViewHost;
import app.webview.NullGameWebFragment;

public interface WebViewRouter {
    NullGameWebFragment loader = new NullGameWebFragment();
    interface WebViewRouterView extends BasePresenter {
    }

    interface WebViewRouterPresenter extends FragmentViewHost {
        void loadUrl(String webUrl);
    }
}
