/*
 * Plays a year-end ranking entrance effect: a local HTML animation in a web view plus a header
 * image in an ImageView. showView sizes the container for landscape or portrait, stores the icon
 * URL, and picks one of six asset pages by orientation and rank, then loads it. The web client
 * loads the header icon when a page starts loading, so the stored URL is set before loadUrl.
 * hideView hides the view and blanks the page. onDestroy stops and destroys the web view, after
 * which it is not to be used again.
 */
package com.h3d.qqx5.ui.view.room;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.h3d.qqx5.X5MobileApplication;
import com.h3d.qqx5.model.video.event.enu.EnterEffectType;
import com.h3d.qqx5.ui.view.NoneTouchWebViewNew;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.qqx5.utils.ImageLoader;
import com.h3d.x51gameapp.utils.LogUtils;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.tencent.tmgp.MGCForAndroid.R;

public class EnterRoomCarView extends RelativeLayout {
    private final String tagName = "EnterRoomCarView";
    private Context context;
    /**
     * Same object as this view, because the layout is inflated with this as root and attached.
     */
    private View contentView; // 入场特效的视图
    private RelativeLayout webParent;
    private NoneTouchWebViewNew h5WebView; // 特效的h5容器
    private ImageView headerImage; // 特效的头像

    // 冠军入场特效
    private final String championVerticalUrl =
            "file:///android_asset/html/year_title_champion/v/gif_niandujianglizj_guanjun.html";
    /**
     * Each rank has a portrait page under v and a landscape page under h in the app assets;
     * getAnimationUrl chooses among these six.
     */
    private final String championHorizontalUrl =
            "file:///android_asset/html/year_title_champion/h/gif_niandujianglizj_guanjun_h.html";
    // 亚军入场特效
    private final String secondVerticalUrl =
            "file:///android_asset/html/year_title_second/v/gif_niandujianglizj_yajun.html";
    private final String secondHorizontalUrl =
            "file:///android_asset/html/year_title_second/h/gif_niandujianglizj_yajun_h.html";
    // 季军入场特效
    private final String thirdVerticalUrl =
            "file:///android_asset/html/year_title_third/v/gif_niandujianglizj_jijun.html";
    private final String thirdHorizontalUrl =
            "file:///android_asset/html/year_title_third/h/gif_niandujianglizj_jijun_h.html";

    /**
     * Set by showView and read when a page starts loading; it must not be null, because
     * loadHeaderIcon calls equals on it.
     */
    String currentIconUrl = "";

    /**
     * The shorter constructors chain to the three-argument one, which inflates the layout and sets
     * up the web view.
     */
    public EnterRoomCarView(final Context context) {
        this(context,null);
    }

    public EnterRoomCarView(final Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EnterRoomCarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;
        contentView = LayoutInflater.from(context).inflate(R.layout.enter_room_car_view_layout, this, true);

        initViews();
    }

    private void initViews() {
        LogUtils.info(tagName, "(init) ");
        webParent = (RelativeLayout) contentView.findViewById(R.id.rl_web_parent);
        h5WebView = (NoneTouchWebViewNew) contentView.findViewById(R.id.wv_enter_room_car_h5_layout);
        headerImage = (ImageView) contentView.findViewById(R.id.iv_enter_room_car_header_view);
        setupWebView();
    }

    private void setupWebView() {
        // A zero color is fully transparent, so only the animation is drawn over whatever lies
        // behind; click and focus are off as well.
        h5WebView.setBackgroundColor(0);
        h5WebView.setClickable(false);
        h5WebView.setFocusable(false);
        h5WebView.setHorizontalScrollBarEnabled(false);
        h5WebView.setVerticalScrollBarEnabled(false);
        h5WebView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        h5WebView.getSettings().setJavaScriptEnabled(true);
        h5WebView.getSettings().setLoadWithOverviewMode(true);
        // Loads only from cache and never from the network; the effect pages are local asset URLs.
        h5WebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ONLY);

        h5WebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                LogUtils.info(tagName, "wv_advertisement shouldOverrideUrlLoading_url:" + url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap icon) {
                LogUtils.info(tagName, "(onPageStarted) url:" + url);
                super.onPageStarted(view, url, icon);
                // The header is loaded from currentIconUrl each time a page starts loading.
                loadHeaderIcon(currentIconUrl);
            }

            @Override
            public void onPageFinished(WebView view, final String url) {
                LogUtils.debug(tagName, "wv_advertisement onPageFinished:" + url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, final String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                LogUtils.debug(tagName, "wv_advertisement onReceivedError:" + errorCode);
                // A failed load is replaced with blank inline HTML, so the web view shows no error
                // page.
                view.loadData("", "text/html", "UTF-8");
            }

        });
    }

    public void showView(boolean isFullScreen, int yearGrandCeremony, String iconUrl) {
        LogUtils.info(tagName,
                "(showView) isFullScreen:" + isFullScreen + "iconUrl:" + iconUrl + "_yearGrandCeremony:"
                        + yearGrandCeremony);

        // The container is sized before the page loads.
        adjustLayoutSize(isFullScreen);
        currentIconUrl = iconUrl;
        // An unknown rank gives an empty URL, and then nothing loads and visibility does not
        // change.
        String yearGrandUrl = getAnimationUrl(isFullScreen, yearGrandCeremony);

        if (yearGrandUrl.length() < 0 || yearGrandUrl.equals("")) {

        } else {
            // The page loads before the view is made visible.
            showH5Animation(yearGrandUrl);
            setVisibility(View.VISIBLE);
        }

    }

    /** 调整横竖屏尺寸 */
    public void adjustLayoutSize(boolean isFullScreen) {
        // The params are cast to FrameLayout.LayoutParams, so webParent's parent must be a
        // FrameLayout; the width and height are edited in place.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) webParent.getLayoutParams();
        if (isFullScreen) {
            params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            params.height = RelativeLayout.LayoutParams.MATCH_PARENT;
        } else {
            // 竖屏时按宽度调整父布局的尺寸
            params.width = DensityUtil.screenWidth;
            // Keeps a 400:667 ratio at full screen width: a width of 1080 gives 1080 * 667 / 400 =
            // 720360 / 400, which truncates to 1800.
            params.height = DensityUtil.screenWidth * 667 / 400;
        }
    }

    /**
     * type is an EnterEffectType ordinal; only champion, second place and third place match, and
     * any other value returns an empty string.
     */
    private String getAnimationUrl(boolean isFullScreen, int type) {
        String result = "";
        LogUtils.info(tagName, "(getAniUrl) isFullScreen:" + isFullScreen + "_yearGrandCeremony:" + type);
        if (isFullScreen) {// 如果是横屏
            if (type == EnterEffectType.EET_CHAMPION.ordinal()) {
                result = championHorizontalUrl;
            } else if (type == EnterEffectType.EET_SECOND_PLACE.ordinal()) {
                result = secondHorizontalUrl;
            } else if (type == EnterEffectType.EET_THIRD_PLACE.ordinal()) {
                result = thirdHorizontalUrl;
            }
        } else {
            // 如果竖屏
            if (type == EnterEffectType.EET_CHAMPION.ordinal()) {
                result = championVerticalUrl;
            } else if (type == EnterEffectType.EET_SECOND_PLACE.ordinal()) {
                result = secondVerticalUrl;
            } else if (type == EnterEffectType.EET_THIRD_PLACE.ordinal()) {
                result = thirdVerticalUrl;
            }
        }
        return result;
    }


    /** 加载头像 */
    private void loadHeaderIcon(String iconUrl) {
        // An empty URL shows the default avatar as the background; otherwise the image goes
        // through ImageLoader.
        if (iconUrl.equals("")) {
            headerImage.setBackgroundResource(R.drawable.icon_morentouxiang);
        } else {
            // Uses the application's image cache, so the application context must be an
            // X5MobileApplication or the cast fails.
            ImageLoader.loadImage(
                    tagName,
                    ((X5MobileApplication) context.getApplicationContext()).getAssetsManager().getImageCache(),
                    iconUrl,
                    headerImage,
                    false
            );
        }
    }

    private void showH5Animation(String animationUrl) {
        LogUtils.info(tagName, "(showH5Animation) url:" + animationUrl);
        h5WebView.loadUrl(animationUrl);
        h5WebView.setVisibility(View.VISIBLE);
    }


    public void resetWebView() {
        LogUtils.info(tagName, "(resetWebView) ");
        // Loading about:blank clears the animation but keeps the web view usable for the next
        // showView.
        h5WebView.loadUrl("about:blank");
    }

    public void hideView() {
        LogUtils.info(tagName, "(hideView) ");
        // Hidden first, then the page is blanked.
        setVisibility(View.GONE);
        resetWebView();
    }


    public void onDestroy() {
        // Loading is stopped before destroy; after this the web view can't be reused, so this is
        // the last call on this view.
        h5WebView.stopLoading();
        h5WebView.destroy();
    }


}
