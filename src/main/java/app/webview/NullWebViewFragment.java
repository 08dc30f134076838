package app.webview;

import app.mvp.FragmentViewHost;

import com.h3d.x51app.framework.ui.X5BaseFragment2;
import com.h3d.x51gameapp.ui.view.base.X5WebView;

import java.util.ArrayList;

import app.webview2.WebViewContract;

/**
 * Null object for WebViewPresenter where every call does nothing, including onPause, onStop and
 * onResume. NULL_INSTANCE is shared by all callers, so this class must hold no state.
 */
public class NullWebViewFragment extends X5BaseFragment2 implements WebViewContract.WebViewPresenter {
    public final static NullWebViewFragment NULL_INSTANCE = new NullWebViewFragment();

    @Override
    public void initViewDrawableValues() {

    }

    @Override
    public void init() {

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

    @Override
    public void openUrl(String url) {

    }

    @Override
    public void shareImage(String filePath) {

    }

    @Override
    public void openPost(String postID, String userID, boolean isRecommend) {

    }

    @Override
    public void updateReport(String url, boolean canReport) {

    }

    @Override
    public void setShareInfo(boolean canSharePic, boolean canShareLink, String bxePic, String title, String desc, boolean needRefresh) {

    }

    @Override
    public void handleCommand(final String cmdID, ArrayList<String> obj) {

    }

    @Override
    public void showMenu() {

    }

    @Override
    public void closeWebView() {

    }

    @Override
    public void updateLikeState(String entity_code, boolean like, boolean can5up5, boolean can5down5, String pic, String re_like) {

    }

    @Override
    public void webViewRefresh() {

    }

    @Override
    public void setBackgroundColor(int color) {

    }

    @Override
    public void loadPage(String url) {

    }

    @Override
    public void setWebViewCallback(X5WebView.WebViewCallback callback) {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onResume() {

    }
}
