/*
 * Shows the outcome of a draw: a single large reward card or a grid of rewards, the point cost,
 * and a button to draw again, with an H5 effect played in a WebView on top. Callers first pass
 * counts and the cost item to setDrawInfo, then call showRewards to fill the content and start the
 * effect. slideIn and slideOut move the panel vertically and switch visibility through show and
 * hide, which also keep the visible flag read by isShowing. Any navigation the effect page
 * attempts is intercepted and hides the WebView; if none happens, a delayed task clears the page
 * after h5TimeoutMs. Only the constructor that takes a BaseFragment inflates the layout.
 */
package com.h3d.qqx5.ui.view.dreamactivity;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.h3d.qqx5.bean.video.RewardItem;
import com.h3d.qqx5.framework.application.ServiceLocator;
import com.h3d.qqx5.framework.ui.BaseFragment;
import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.x51app.framework.utils.HandlerUtil;
import com.h3d.qqx5.model.video.VideoModel;
import com.h3d.qqx5.ui.view.NoneTouchWebViewNew;
import com.h3d.qqx5.utils.AnimIdUtil;
import com.h3d.x51app.framework.utils.ClickUtil;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51gameapp.utils.LogUtils;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.tencent.tmgp.MGCForAndroid.R;

import java.util.ArrayList;

public class DreamActivityResultView extends LinearLayout implements View.OnClickListener {

    /**
     * Lets the host start another draw when the again button is pressed.
     */
    public interface ResultCallback {
        void onAgainClicked();
    }

    private String logTag = DreamActivityResultView.class.getSimpleName();
    private Context context = null;

    /**
     * Changed only by show and hide and read by isShowing; the GONE set in initViews leaves it at
     * its default false.
     */
    private boolean visible;
    private View rootView;
    private RelativeLayout panel;

    private ArrayList<RewardItem> rewardList = new ArrayList<>();
    private RewardGridAdapter gridAdapter = null;

    private int pendingDraws = 0;
    private int remainingDraws = 0;
    private int costPoints = 0;
    private int extraCount = 0;
    /**
     * Ten seconds, the delay before forceCompleteTask clears the effect page.
     */
    private int h5TimeoutMs = 10*1000;

    /**
     * Item id from setDrawInfo, used in showRewards to look up the cost icon.
     */
    private int itemType = 0;

    private String belongUI = "";

    private ResultCallback callback = null;

    private GridView rewardGrid;
    private LinearLayout singleLayout;
    private RelativeLayout frameLayout;
    private ImageView iconView;
    private TextView countText;
    private TextView nameText;
    private View closeView;
    private Button backButton;
    private Button againButton;
    private ImageView imageIcon;
    private TextView huafeiText;
    private NoneTouchWebViewNew effectWebView;
    private ImageView cornerIcon;

    /**
     * Passed to AnimIdUtil.bindReward when a single reward is shown; assigned after initViews,
     * which does not use it.
     */
    private BaseFragment fragment;

    public DreamActivityResultView(Context context, BaseFragment fragment) {
        super(context);
        initViews(context);
        this.fragment = fragment;
    }

    /**
     * Does not call initViews, so the child views and the WebView stay null.
     */
    public DreamActivityResultView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Does not call initViews either; only the fragment constructor builds the layout.
     */
    public DreamActivityResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBelongUI(String belongUI) {
        this.belongUI = belongUI;
    }

    /**
     * Inflates the layout, binds every child view and the three click targets, starts the view
     * GONE, and configures the WebView once.
     */
    private void initViews(Context cx) {
        this.context = cx;
        this.rootView = View.inflate(context, R.layout.voice_room_result_main_layout, null);
        this.panel = (RelativeLayout) this.rootView.findViewById(R.id.rl_panel_main);

        this.rewardGrid = (GridView)this.rootView.findViewById(R.id.gv_reward);
        this.singleLayout = (LinearLayout)this.rootView.findViewById(R.id.ln_single);
        this.frameLayout = (RelativeLayout)this.rootView.findViewById(R.id.rl_main_kuang);
        this.iconView = (ImageView)this.rootView.findViewById(R.id.iv_icon);
        this.countText = (TextView)this.rootView.findViewById(R.id.txt_count);
        this.nameText = (TextView)this.rootView.findViewById(R.id.txt_name);

        this.closeView = this.rootView.findViewById(R.id.v_close);
        this.backButton = (Button) this.rootView.findViewById(R.id.btn_back);
        this.againButton = (Button) this.rootView.findViewById(R.id.btn_again);
        this.imageIcon = (ImageView) this.rootView.findViewById(R.id.img_icon);
        this.huafeiText = (TextView) this.rootView.findViewById(R.id.txt_huafei);
        this.cornerIcon = (ImageView) this.rootView.findViewById(R.id.iv_jiaobiao);
        this.effectWebView = (NoneTouchWebViewNew)this.rootView.findViewById(R.id.ntwv_texiao);

        addView(this.rootView);

        this.closeView.setOnClickListener(this);
        this.backButton.setOnClickListener(this);
        this.againButton.setOnClickListener(this);

        this.backButton.setText("返回");

        // Stays hidden until slideIn's start callback calls show.
        this.setVisibility(View.GONE);

        initWebView();
    }

    @Override
    public void onClick(View view) {
        // Drops taps that ClickUtil treats as too quick to follow the previous one.
        if (ClickUtil.isFastClick()) {
            LogUtils.debug(logTag, " isFastDoubleClick ");
            return;
        }

        int resID = view.getId();
        // Back and close both slide the panel out; again only calls the callback and leaves the
        // panel visible.
        if (resID == R.id.btn_back) {
            this.slideOut();
        } else if(resID == R.id.btn_again) {
            if(this.callback != null){
                this.callback.onAgainClicked();
            }
        } else if (resID == R.id.v_close) {
            this.slideOut();
        }
    }

    /**
     * Must run before showRewards, which reads remainingDraws, costPoints and itemType for the
     * again button, the cost text and the cost icon.
     */
    public void setDrawInfo(int remainingCount, int costPoints, int extraCount, int itemID) {
        this.remainingDraws = remainingCount;
        this.costPoints = costPoints;
        this.extraCount = extraCount;
        this.itemType = itemID;
    }

    public void showRewards(ArrayList<RewardItem> rewards) {
        rewardList.clear();
        rewardList.addAll(rewards);
        // Notifies any adapter left from an earlier call before the grid branch may replace it.
        this.refreshGridAdapter();

        // Exactly one reward uses the single card; an empty list and lists of two or more both
        // take the grid branch.
        if (rewardList.size() == 1){
            this.singleLayout.setVisibility(View.VISIBLE);
            this.rewardGrid.setVisibility(View.GONE);

            // Fills the single card's icon and count views.
            AnimIdUtil.bindReward(null, true, false, belongUI, fragment, rewardList.get(0), iconView, countText, null);

            this.bindRewardName(rewardList.get(0), nameText);

            RewardItem item = rewardList.get(0);
            // Quality picks the frame background and corner badge; 0 and any unlisted value share
            // the plain frame with no badge.
            if (item.quality == 0) {//普通
                this.cornerIcon.setVisibility(View.GONE);
                this.frameLayout.setBackgroundDrawable(DrawableUtils.loadDrawable(belongUI, R.drawable.bg_jiesuanputong));
            }
            else if(item.quality == 2){
                this.cornerIcon.setVisibility(View.VISIBLE);
                this.cornerIcon.setBackgroundDrawable(DrawableUtils.loadDrawable(belongUI, R.drawable.icon_yymgczhenpin));
                this.frameLayout.setBackgroundDrawable(DrawableUtils.loadDrawable(belongUI, R.drawable.bg_syzhenpin));
            }
            else if (item.quality == 3) {//稀有
                this.cornerIcon.setVisibility(View.VISIBLE);
                this.frameLayout.setBackgroundDrawable(DrawableUtils.loadDrawable(belongUI, R.drawable.bg_jiesuanxiyou));
                this.cornerIcon.setBackgroundDrawable(DrawableUtils.loadDrawable(belongUI, R.drawable.icon_yymgcjipin));
            }
            else if (item.quality == 1) {//精品
                this.cornerIcon.setVisibility(View.VISIBLE);
                this.frameLayout.setBackgroundDrawable(DrawableUtils.loadDrawable(belongUI, R.drawable.bg_syjingpin));
                this.cornerIcon.setBackgroundDrawable(DrawableUtils.loadDrawable(belongUI, R.drawable.icon_yymgcjingpin));
            }
            else{
                this.cornerIcon.setVisibility(View.GONE);
                this.frameLayout.setBackgroundDrawable(DrawableUtils.loadDrawable(belongUI, R.drawable.bg_jiesuanputong));
            }
        } else {
            this.singleLayout.setVisibility(View.GONE);
            this.rewardGrid.setVisibility(View.VISIBLE);

            // A new adapter is built for each multi-reward call.
            gridAdapter = new RewardGridAdapter(context, rewardGrid, rewardList);
            rewardGrid.setAdapter(gridAdapter);
        }

        //显示消耗
        VideoModel activityRewardModel = ServiceLocator.getInstance().getService(VideoModel.class);
        // Cost icon for the drawn item type, falling back to the default gift icon.
        Drawable drawable = activityRewardModel.getItemIcon(belongUI, itemType, R.drawable.icon_morengift);
        this.imageIcon.setBackgroundDrawable(drawable);
        // For example, remainingDraws 10 and costPoints 300 give a button reading 再抽10次 and a cost
        // text of "300".
        this.againButton.setText("再抽" + remainingDraws + "次");
        this.huafeiText.setText(costPoints+"");

        // Each call reloads the effect page and restarts the timeout.
        this.playH5Animation("file:///android_asset/html/yuanmengchoujiang/v/choujiangdh.html");
    }

    /**
     * Uses the display name when the item asks for it, and the plain name otherwise.
     */
    private void bindRewardName(RewardItem item, TextView nameText) {
        String nameStr = "";
        if (item.useDisplayName()) {
            nameStr = item.getDisplayName();
        } else {
            nameStr = item.getName();
        }
        item.getNameColor();
        nameText.setText(nameStr);
    }

    private void refreshGridAdapter() {
        if (gridAdapter != null) {
            gridAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Moves the panel from screen height plus panel height down to 0 over 360 ms, linearly. show
     * runs at the start, so the panel is visible while it moves. If the panel has not been laid
     * out, its height is 0 and the start is just the screen height.
     */
    public void slideIn(){
        ValueAnimator animator = ValueAnimator.ofInt(DensityUtil.screenHeight + panel.getHeight(), 0);
        animator.setDuration(360);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                if (rootView != null) {
                    int value = (int) animation.getAnimatedValue();
                    panel.setTranslationY(value);
                } else {
                    LogUtils.error(logTag, "morePanelShow onAnimationUpdate rootViewContainor == null!!!");
                }

            }
        });
        animator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
            show();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }
        });
        animator.start();
    }

    /**
     * Reverse of slideIn over the same 360 ms; hide runs only once the animation ends, so the view
     * stays visible until the panel is off screen.
     */
    public void slideOut(){
        ValueAnimator animator = ValueAnimator.ofInt(0, DensityUtil.screenHeight + panel.getHeight());
        animator.setDuration(360);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (rootView != null) {
                    int value = (int) animation.getAnimatedValue();
                    panel.setTranslationY(value);
                } else {
                    LogUtils.error(logTag, "disableView onAnimationUpdate rootViewContainor == null!!!");
                }

            }
        });

        animator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                hide();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }
        });
        animator.start();
    }

    public boolean isShowing(){
        return visible;
    }

    public void show() {
        visible = true;
        this.setVisibility(View.VISIBLE);
    }

    public void hide() {
        visible = false;
        this.setVisibility(View.GONE);
    }

    public void setDreamActivityResultCallBack(ResultCallback callBack){
        this.callback = callBack;
    }

    // Hides the H5 effect if the page has not finished it within h5TimeoutMs
    Runnable forceCompleteTask = new Runnable() {
        @Override
        public void run() {
            LogUtils.info(logTag, "wv_advertisement shouldOverrideUrlLoading_url mForceComplateH5AnimationRunnable");
            // Replaces the page with about:blank and hides the WebView.
            clearH5Page();
        }
    };

    /**
     * Sets up the effect WebView as a non-interactive overlay: transparent background, no click,
     * focus, scroll bars or overscroll, with JavaScript enabled for the effect page.
     */
    private void initWebView(){
        this.effectWebView.setVisibility(View.VISIBLE);
        this.effectWebView.setBackgroundColor(0);
        this.effectWebView.setClickable(false);
        this.effectWebView.setFocusable(false);
        this.effectWebView.setHorizontalScrollBarEnabled(false);
        this.effectWebView.setVerticalScrollBarEnabled(false);
        this.effectWebView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        this.effectWebView.getSettings().setJavaScriptEnabled(true);
        this.effectWebView.getSettings().setLoadWithOverviewMode(true);
        this.effectWebView.getSettings().setCacheMode(3);
        this.effectWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {

                // Returning false leaves alert handling to the WebView's default behaviour.
                return false;
            }
        });
        this.effectWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.info(logTag, "wv_advertisement shouldOverrideUrlLoading_url:" + url);
                // Any navigation cancels the pending timeout and hides the view; returning true
                // stops the WebView from loading the new URL, so the current page stays loaded.
                HandlerUtil.getInstance().removeCallbacks(forceCompleteTask);
                effectWebView.setVisibility(View.GONE);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                LogUtils.debug(logTag, "wv_advertisement onPageFinished:" + url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                LogUtils.debug(logTag, "wv_advertisement onReceivedError:" + errorCode);
                // Replaces the failed content with an empty page; the pending timeout still runs
                // later and hides the view.
                view.loadData("", "text/html", "UTF-8");
            }
        });
    }

    public void clearH5Page(){
        this.effectWebView.loadUrl("about:blank");
        this.effectWebView.setVisibility(View.GONE);
    }

    /**
     * Shows the WebView, loads the given URL and schedules the timeout that will hide it.
     */
    public void playH5Animation(String url){
        LogUtils.debug(this.logTag, "wv_advertisement showH5Animation:" + url);
        this.effectWebView.setVisibility(View.VISIBLE);
        this.effectWebView.loadUrl(url);

        scheduleForceComplete();
    }

    private void scheduleForceComplete() {
        // HandlerUtil takes the delay first, then the task.
        HandlerUtil.getInstance().removeCallbacks(forceCompleteTask);
        HandlerUtil.getInstance().postDelayed(h5TimeoutMs, forceCompleteTask);
    }
}
