/*
 * Declares a second view and presenter pair for web pages that carry a title menu. The view
 * reports URL, game, channel, title and status-bar settings and receives title-menu clicks, while
 * the presenter loads URLs with optional titles and options, sets cookies, scripts and the user
 * agent, and shows sharing.
 */
package app.webview2;

import app.mvp.BasePresenter;
import app.mvp.FragmentViewHost;

import com.h3d.x51app.framework.ui.base_view.X5TitleBar;
import com.h3d.x51gameapp.ui.view.base.X5WebView;

import java.util.ArrayList;

/**
 * Menu variant of WebViewContract: the game activity page (CommonWebViewFragment2) is the view, and
 * the web fragment it creates (app.webview.X5CommonWebFragment) is the presenter that holds the
 * web view.
 */
public interface WebViewMenuContract {
    interface WebViewMenuView extends BasePresenter {
        void reloadUrl(String url);

        /**
         * Returns an int rather than void, and the meaning of that value is left to
         * implementations.
         */
        int setGameId(int gameId);

        int getGameId();

        boolean isFullScreen();

        int getFirstChannelId();

        int getSecondChannelId();

        boolean isNeedShare();

        String getUrl();

        boolean isTransparentTitle();

        boolean isGameActivityPage();

        boolean isNeedRole();

        boolean isNeedRealAuth();

        /**
         * Takes a boolean and returns one, and implementations decide how the argument shapes the
         * answer.
         */
        boolean isShowTitle(boolean ret);

        void setStatusBarDark(boolean isDark);

        boolean isStatusBarDark();

        void onTitleMenuClick(X5TitleBar.TitleMenu menu);
    }

    interface WebViewMenuPresenter extends FragmentViewHost {
        void setShareCallback(X5WebView.WebViewCallback shareListener);

        void setCookies(String url, ArrayList<String> cookieList);

        void setUserAgent(String ua);

        void loadUrl(String url, boolean reload);

        void loadTitleAndUrl(String title, String url, boolean reload);

        void loadWithOptions(boolean keepTitle, boolean resetUrl, String userData, String title, String url, boolean reload);

        void showShare();

        void setJavaScript2(String javaScript);

        void resetTitle(String title);

        void onResume();
    }
}
