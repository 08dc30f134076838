/*
 * No-op WebViewContract.WebViewPresenter in which every method has an empty body, covering page
 * loading, cookies, sharing, menus and lifecycle hooks, so code holding NULL_INSTANCE can call any
 * of them without a null check. It keeps no state, so one shared instance can serve all callers.
 */
package app.webview;

import app.mvp.FragmentViewHost;

import com.h3d.x51app.framework.ui.X5BaseFragment2;
import com.h3d.x51gameapp.ui.view.base.X5WebView;

import java.util.ArrayList;

import app.webview2.WebViewContract;

public class NullWebViewFragment extends X5BaseFragment2 implements WebViewContract.WebViewPresenter {
    /**
     * Created once at class load; it has no fields of its own that would need resetting between
     * uses.
     */
    public final static NullWebViewFragment NULL_INSTANCE = new NullWebViewFragment();

    @Override
    public void initViewDrawableValues() {

    }

    @Override
    public void init() {

    }

    @Override
    public FragmentViewHost getNullView() {
        // Null ends the chain: this object has no further null view to offer.
        return null;
    }

    @Override
    public void onViewWillDestroy() {

    }

    @Override
    public void updateTheme() {

    }

    public void openUrl(String url) {

    }

    public void shareImage(String filePath) {

    }

    public void openPost(String postID, String userID, boolean isRecommend) {

    }

    public void updateReport(String url, boolean canReport) {

    }

    public void setShareInfo(boolean canSharePic, boolean canShareLink, String bxePic, String title, String desc, boolean needRefresh) {

    }

    public void handleCommand(final String cmdID, ArrayList<String> obj) {

    }

    public void showMenu() {

    }

    public void closeWebView() {

    }

    public void updateLikeState(String entity_code, boolean like, boolean can5up5, boolean can5down5, String pic, String re_like) {

    }

    @Override
    public void webViewRefresh() {

    }

    @Override
    public void setBackgroundColor(int color) {

    }

    public void loadPage(String url) {

    }

    @Override
    public void setWebViewCallback(X5WebView.WebViewCallback callback) {

    }

    /**
     * These lifecycle overrides leave out the super call, so whatever X5BaseFragment2 does on
     * pause, stop and resume does not run for this object.
     */
    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void setTitleBar(String barTitle, boolean isTitleVisiable, boolean isMenuVisiable, boolean isBackWihte, String titleColor, String bgColor) {
    }

    @Override
    public void setCookies(String url, ArrayList<String> cookieList) {
    }

    /**
     * Every loadUrl variant ignores its URL, title and flags; nothing is loaded or recorded.
     */
    @Override
    public void loadUrl(String url, boolean isClearRecord) {
    }

    @Override
    public void loadUrlWithTitle(String pageTitle, String url, boolean isClearRecord) {
    }

    @Override
    public void loadUrlWithOptions(boolean forceLoad, boolean isUserData, String userData, String pageTitle, String url, boolean isClearRecord) {
    }

    @Override
    public void resetTabbarTitle(String pageTitle) {
    }

    @Override
    public void shareCurrentPage() {
    }

    @Override
    public void checkIfCanQuitPage() {
    }

    /**
     * Script and user agent strings passed here are discarded.
     */
    @Override
    public void setJavaScript(String javaScriptStr) {
    }

    @Override
    public void setUserAgent(String userAgent) {
    }
}
