/*
 * Declares the two sides of a web page screen's MVP contract. WebViewView exposes the page's
 * title, status-bar state and flags such as game id, channel ids, and whether sharing, a role,
 * real-name auth or editing are needed. WebViewPresenter puts cookies, scripts and the user agent
 * into the web view, loads URLs with or without a title, and takes the resume, pause and stop
 * lifecycle calls.
 */
package app.webview2;

import app.mvp.BasePresenter;
import app.mvp.FragmentViewHost;

import com.h3d.x51app.framework.ui.base_view.X5TitleBar;
import com.h3d.x51gameapp.ui.view.base.X5WebView;

import java.util.ArrayList;

public interface WebViewContract {
    /** The page (x6.CommonWebViewFragment) as its web view part reads and sets it. */
    interface WebViewView extends BasePresenter {
        void setTitleMenu(X5TitleBar.TitleMenu titleMenu);

        void setPageTitle(String title);

        String getPageTitle();

        void setStatusBarDark(boolean isDark);

        boolean isStatusBarDark();

        boolean isShowTitleBar();

        boolean isOpaque();

        int getGameId();

        boolean isNeedRealAuth();

        boolean isCardPage();

        boolean isNeedShare();

        boolean isEditable();

        boolean isNeedRole();

        int getFirstChannelId();

        int getSecondChannelId();

        String getTitleBgColor();
    }

    /** The web view part (app.webview.CommonWebViewFragment) as the page drives it. */
    interface WebViewPresenter extends FragmentViewHost {
        void setWebViewCallback(X5WebView.WebViewCallback webViewCallback);

        /**
         * Takes the title text, title and menu visibility, a back-button style flag, and title and
         * background colours as strings.
         */
        void setTitleBar(String barTitle, boolean isTitleVisiable, boolean isMenuVisiable, boolean isBackWihte, String titleColor, String bgColor);

        void setCookies(String url, ArrayList<String> cookieList);

        void loadUrl(String url, boolean isClearRecord);

        void loadUrlWithTitle(String pageTitle, String url, boolean isClearRecord);

        /**
         * Combines the other loads' arguments with forceLoad and user data flags; loadUrl and
         * loadUrlWithTitle take subsets of these parameters.
         */
        void loadUrlWithOptions(boolean forceLoad, boolean isUserData, String userData, String pageTitle, String url, boolean isClearRecord);

        void resetTabbarTitle(String pageTitle);

        void shareCurrentPage();

        void checkIfCanQuitPage();

        void setJavaScript(String javaScriptStr);

        void setUserAgent(String userAgent);

        void webViewRefresh();

        void setBackgroundColor(int color);

        void onResume();

        void onPause();

        void onStop();
    }
}
