package app.webview2;

import app.mvp.BasePresenter;
import app.mvp.FragmentViewHost;

import com.h3d.x51app.framework.ui.base_view.X5TitleBar;
import com.h3d.x51gameapp.ui.view.base.X5WebView;

import java.util.ArrayList;

/**
 * Contract for a web page screen. The view interface extends BasePresenter and the presenter
 * interface extends FragmentViewHost, so implementations take on those supertypes as declared
 * here.
 */
public interface WebViewContract {
    interface WebViewView extends BasePresenter {
        void setTitleMenu(X5TitleBar.TitleMenu titleMenu);

        void setPageTitle(String title);

        String getPageTitle();

        void setStatusBarDark(boolean isDark);

        boolean isTitleBarShown();

        boolean isBackButtonShown();

        boolean isScrollEnabled();

        boolean isTitleBlack();

        boolean isIconBlack();

        boolean isFullScreen();

        int getTitleBarColor();

        int getBackgroundColor();

        boolean isStatusBarDark();

        int getGameId();
        boolean isOpaque();
    }

    interface WebViewPresenter extends FragmentViewHost {
        void setWebViewCallback(X5WebView.WebViewCallback webViewCallback);

        void configureTitleBar(String title, boolean titleBlack, boolean iconBlack, boolean showTitleBar, String directUrl, String tag);

        void setMenuHandler(String menuObjectName, String menuMethodName, boolean autoApply);

        void updateTitle(String title, boolean isDark);

        void openUrl(String url);

        void goBack();

        void webViewRefresh();

        void showContent(String content);

        void setUrlFilter(String showType, ArrayList<String> urlFilter);

        void setMenuParams(String menuParamsData);

        void configurePage(boolean showTitleBar, boolean showBackBtn, String directUrl, String directUrlBtn, String tag, boolean canScroll);

        void setBackgroundColor(int color);

        void destroy();

        void onResume();

        void onPause();

        void onStop();
    }
}
