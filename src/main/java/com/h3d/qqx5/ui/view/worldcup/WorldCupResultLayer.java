/*
 * Shows a guess result in one of three variants: win, lose or missed round. Each variant has a
 * title image, text lines, and either a local HTML animation in a WebView or a static picture.
 * Callers bind the anchor name and a GuessResultCallback, then call showResultLayout.
 * showResultLayout starts a countdown, looks up both countries through VideoModel and picks the
 * variant. When the countdown fires, the WebView is blanked and onResultTimeUp is called. isDraw
 * and the match fields are shared state that getWinCountryColorName fills before
 * setResultCountryContent reads them.
 */
package com.h3d.qqx5.ui.view.worldcup;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.h3d.qqx5.framework.application.ServiceLocator;
import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.x51app.framework.utils.HandlerUtil;
import com.h3d.qqx5.model.video.VideoModel;
import com.h3d.qqx5.model.video.anchortips.AnchorTipsModel;
import com.h3d.qqx5.model.worldcup.CountryInfo;
import com.h3d.qqx5.model.worldcup.WorldCupGuessResult;
import com.h3d.qqx5.ui.control.ChatItemTextView;
import com.h3d.qqx5.ui.view.discover.DiscoverWebview;
import com.h3d.qqx5.ui.view.room.RoomFragment;
import com.h3d.x51gameapp.utils.LogUtils;
import com.h3d.qqx5.utils.ViewMeasureUtils;
import com.h3d.qqx5.utils.ImageLoader;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.tencent.tmgp.MGCForAndroid.R;

public class WorldCupResultLayer extends RelativeLayout {

    /**
     * Also passed as the first argument to DrawableUtils.loadDrawable.
     */
    private String TAG = RoomFragment.class.getSimpleName();

    // h5控件
    private DiscoverWebview webView;
    private VideoModel guessModel = null;
    /** H5页面URL */
    private final String successUrl = "file:///android_asset/guess/result_succ/shijiebei_shengli.html";
    private final String failUrl = "file:///android_asset/guess/result_fail/shijiebei_shibai.html";
    private String anchorName;
    private ImageView staticPicView;
    private ImageView resultTitleView;
    private ImageView h5PicView;
    private TextView resultDesView;
    private ChatItemTextView winCountryDesView;

    private AnchorTipsModel matchModel = null;
    private CountryInfo countryA = null;
    private CountryInfo countryB = null;
    private int matchCode = -1;
    private int matchWinResult = -1;
    /**
     * showResultLayout resets it to false, and only getWinCountryColorName sets it, when the
     * result counts as a draw.
     */
    private boolean isDraw = false;

    private Context context;

    /**
     * The pending countdown is kept here so it can be removed; startResultTimer replaces it.
     */
    private Runnable resultRunnable = null;

    public WorldCupResultLayer(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public WorldCupResultLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public WorldCupResultLayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    private void initViews() {
        // ---------------h5竞猜结果--------------
        View resultView = View.inflate(context, R.layout.worldcup_result_layout, this);
        webView = (DiscoverWebview)resultView.findViewById(R.id.wb_h5_layer);
        staticPicView = (ImageView) resultView.findViewById(R.id.iv_static_pic);
        resultTitleView = (ImageView) resultView.findViewById(R.id.iv_result_title);
        h5PicView = (ImageView) resultView.findViewById(R.id.iv_h5_pic);
        resultDesView = (TextView) resultView.findViewById(R.id.tv_result_des);
        winCountryDesView = (ChatItemTextView) resultView.findViewById(R.id.tv_wincountry_des);
        guessModel = ServiceLocator.getInstance().getModel(VideoModel.class);
        matchModel = ServiceLocator.getInstance().getModel(AnchorTipsModel.class);
        setupWebView();
    }

    private GuessResultCallback guessResultCallback = null;
    public interface GuessResultCallback {
        public void onResultTimeUp();
    }

    /**
     * 显示结果时间
     * @param time
     */
    public void startResultTimer(int time){
        // time is in seconds; for example, 5 posts the runnable 5000 ms later. Any earlier
        // countdown is cancelled first, so a second call restarts the countdown instead of adding
        // another. If no callback is set when it fires, only a log line is written and the page
        // keeps running.
        LogUtils.info(TAG, "animTime startResultTime开始时间:" + time);
        cancelResultTimer();
        resultRunnable = new Runnable() {
            @Override
            public void run() {
                LogUtils.info(TAG, "animTime startResultTime时间到了:");
                if (null != guessResultCallback) {
                    // Loading a blank page stops the result animation before the host reacts.
                    webView.loadUrl("about:blank");
                    guessResultCallback.onResultTimeUp();
                } else {
                    LogUtils.info(TAG, "startAnimationTime mOnGuessMatchAnimCallBack null!");
                }

            }
        };
        HandlerUtil.getInstance().postDelayed(time * 1000, resultRunnable);
    }

    /**
     * 关闭结果倒计时
     */
    public void cancelResultTimer(){
        if (null != resultRunnable) {
            HandlerUtil.getInstance().removeCallbacks(resultRunnable);
            resultRunnable = null;
        }
    }

    private void setupWebView() {
        ImageLoader.initWebView(webView);
        // A transparent background lets the layer's own images show behind the HTML.
        webView.setBackgroundColor(0x00000000);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ONLY);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webView.setClickable(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        WebViewClient wb = new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description,
                    String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            // Returning true cancels navigation started inside the page. This class's own loadUrl
            // calls do not go through this method.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return true;
            }
        };
        webView.setWebViewClient(wb);
    }

    /**
     * 加载不同的布局
     * @param type
     * @param countryAId
     * @param countryBId
     * @param matchCode
     * @param matchWinResult
     * @param showTime 结果显示时长（秒）
     */
    public void showResultLayout(WorldCupResultLayoutType type, int countryAId, int countryBId,
            int matchCode, int matchWinResult, int showTime) {
        // Cleared here because getWinCountryColorName can only set it to true.
        isDraw = false;
        // The countdown starts for every type, including pass and unrecognised types.
        startResultTimer(showTime);
        this.matchWinResult = matchWinResult;
        this.matchCode = matchCode;

        countryA = guessModel.getWorldCupCountries().getCountry(countryAId);
        countryB = guessModel.getWorldCupCountries().getCountry(countryBId);
        LogUtils.debug(TAG,"swtichResultLayout" + type);
        if (type == WorldCupResultLayoutType.WCGR_SUCC){
            showWinLayout();
        }else if (type == WorldCupResultLayoutType.WCGR_FAIL) {
            showLoseLayout();
        } else if (type == WorldCupResultLayoutType.WCGR_PASS){
            showPassLayout();
        }else {
            // An unrecognised type falls back to the pass variant.
            LogUtils.debug(TAG,"swtichResultLayout worldCupResultLayoutType error!" + type);
            showPassLayout();
        }
    }

    private void showWinLayout() {
        webView.loadUrl(successUrl);
        setResultDes("恭喜您赢得胜利~", "恭喜您在【" + anchorName + "】的庇护下赢得胜利！");
        setResultCountryContent(true);
        setResultTitleIcon(R.drawable.bg_shenglitiaotou);
        // Sizes and margin are in dp and apply to the picture view, which stays hidden here while
        // the WebView plays the animation.
        setH5PicLayout(109, 99, 49);
        setResultResPosition(0x80);
        h5PicView.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
        staticPicView.setVisibility(View.GONE);
        winCountryDesView.setVisibility(View.VISIBLE);

    }

    private void showLoseLayout(){
        webView.loadUrl(failUrl);
        setResultDes("加油，下次一定能赢~", "【" + anchorName + "】！保佑我下次能赢~");
        setResultCountryContent(false);
        setResultTitleIcon(R.drawable.bg_shibaibiaotou);
        setH5PicLayout(109, 99, 48);

        setResultResPosition(0x80);
        h5PicView.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
        staticPicView.setVisibility(View.GONE);
        winCountryDesView.setVisibility(View.VISIBLE);
    }

    private void showPassLayout() {
        setResultDes("下一局比赛马上开始，不要再错过啦！", "【"+anchorName+"】邀请你参加下一局比赛~快来试试手气吧~");
        setResultTitleIcon(R.drawable.bg_cuoguobiaotou);
        setH5PicLayout(314, 70, 72);
        setResultResPosition(40);

        // The pass variant hides the WebView and the country line and never calls
        // setResultCountryContent, so no country lookup is needed for its text.
        staticPicView.setBackgroundDrawable(DrawableUtils.loadDrawable(TAG, R.drawable.img_kuailaicanjia));
        h5PicView.setVisibility(View.GONE);
        webView.setVisibility(View.GONE);
        staticPicView.setVisibility(View.VISIBLE);
        winCountryDesView.setVisibility(View.GONE);
    }

    private void setResultDes(String no, String yes) {
        // Uses the generic first text when anchorName is null or empty. Otherwise it uses the
        // second text, which already contains the name.
        String content = TextUtils.isEmpty(anchorName) ? no : yes;
        resultDesView.setText(content);
    }

    private String getWinCountryColorName(){
        // Returns an empty string when either country id was unknown, and isDraw stays false.
        if (countryA == null || countryB == null || matchModel == null){
            return "";
        }

        String resultCountry = "";
        // WCGR_A and WCGR_B give the winning team's name with the 队 suffix. WCGR_NULL and WCGR_ALL
        // both count as a draw. Any other value is logged and shown as team A.
        if (matchWinResult == WorldCupGuessResult.WCGR_A.getValue()) {
            resultCountry = countryA.getName() + "队";
        } else if (matchWinResult == WorldCupGuessResult.WCGR_B.getValue()) {
            resultCountry = countryB.getName() + "队";
        } else if (matchWinResult == WorldCupGuessResult.WCGR_NULL.getValue() ||
                matchWinResult == WorldCupGuessResult.WCGR_ALL.getValue()){
            resultCountry = "平局";
            isDraw = true;
        } else {
            resultCountry = countryA.getName() + "队";
            LogUtils.debug(TAG,"getWinCountryColorName mMatchWinNumber error !" + matchWinResult);
        }

        // The text is passed through ViewMeasureUtils.colorText together with the
        // world_guess_text_color resource.
        return ViewMeasureUtils.colorText(context.getResources().getColor(R.color.world_guess_text_color), resultCountry);
    }

    /**
     * 设置中奖和不中奖不同的文字描述
     * @param isWinCountry
     */
    private void setResultCountryContent(boolean isWinCountry){
        // Must run first, because it sets isDraw, which picks the wording below. For example, a
        // correct guess on a draw reads 猜对啦~本局是平局耶~.
        String resultCountry = getWinCountryColorName();
        String content = "";
        if (isWinCountry){
            content = isDraw ? ("猜对啦~本局是" + resultCountry + "耶~")
                    : ("猜对啦~本局" + resultCountry + "获胜哦~");
        }else {
            content = isDraw ? ("呜呜~猜错了，本局为" + resultCountry)
                    : ("呜呜~猜错了，本局" + resultCountry + "胜利");
        }
        winCountryDesView.setText(content);
    }

    private void setResultTitleIcon(int drawableResId){
        resultTitleView.setBackgroundDrawable(DrawableUtils.loadDrawable(TAG, drawableResId));
    }

    private void setH5PicLayout(float w, float h, float topMargin){
        // 结果图片显示
        LayoutParams params = new LayoutParams(DensityUtil.dpToPx(w), DensityUtil.dpToPx(h));
        params.addRule(CENTER_HORIZONTAL);
        params.setMargins(0, DensityUtil.dpToPx(topMargin), 0, 0);
        h5PicView.setLayoutParams(params);
    }

    private void setResultResPosition(final int marginTop){
        // Edits the existing params in place, so other rules on resultDesView are kept; the cast
        // requires RelativeLayout params. Win and lose use 0x80 (128 dp), and pass uses 40 dp.
        LayoutParams resultLP = (LayoutParams) resultDesView.getLayoutParams();
        resultLP.topMargin = DensityUtil.dpToPx(marginTop);
        resultDesView.setLayoutParams(resultLP);
    }

    public enum WorldCupResultLayoutType {
        WCGR_SUCC, WCGR_FAIL,WCGR_PASS
    }

    /**
     * Read only when a variant is built, so the name must be set before showResultLayout for the
     * text to include it.
     */
    public void setBindAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public void setOnGuessResultCallBack(GuessResultCallback guessResultCallback) {
        this.guessResultCallback = guessResultCallback;
    }
}
