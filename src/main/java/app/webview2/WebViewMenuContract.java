package app.webview2;

import app.mvp.BasePresenter;
import app.mvp.FragmentViewHost;

import com.h3d.x51app.framework.ui.base_view.X5TitleBar;
import com.h3d.x51gameapp.ui.view.base.X5WebView;

import java.util.ArrayList;

/**
 * Menu variant of WebViewContract. Its view adds applyStatusBarDark and getStatusBarColor and
 * lacks isFullScreen and isOpaque. Its presenter has onResume but no destroy, onPause, onStop,
 * refresh or title-bar setup.
 */
public interface WebViewMenuContract {
    interface WebViewMenuView extends BasePresenter {
        void setTitleMenu(X5TitleBar.TitleMenu titleMenu);

        void setPageTitle(String title);

        String getPageTitle();

        void setStatusBarDark(boolean isDark);

        boolean applyStatusBarDark(boolean isDark);

        boolean isTitleBarShown();

        boolean isBackButtonShown();

        boolean isScrollEnabled();

        boolean isTitleBlack();

        boolean isIconBlack();

        int getTitleBarColor();

        int getBackgroundColor();

        boolean isStatusBarDark();

        int getStatusBarColor(int defDarkColor);

        int getGameId();
    }

    interface WebViewMenuPresenter extends FragmentViewHost {
        void setWebViewCallback(X5WebView.WebViewCallback webViewCallback);

        void setMenuHandler(String menuObjectName, String menuMethodName, boolean autoApply);

        void updateTitle(String title, boolean isDark);

        void openUrl(String url);

        void goBack();

        void showContent(String content);

        void setUrlFilter(String showType, ArrayList<String> urlFilter);

        void setMenuParams(String menuParamsData);

        void configurePage(boolean showTitleBar, boolean showBackBtn, String directUrl, String directUrlBtn, String tag, boolean canScroll);

        void onResume();
    }
}
