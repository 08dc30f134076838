/*
 * Shows the results of a dream draw as a panel that slides up from below the screen, listing the
 * won RewardItems in a grid with a back button and an "again" button. showRewards fills the grid
 * and the again-button label, then slideIn makes the view visible; slideOut or the back button
 * hide it again, and every show or hide is reported through DreamDrawCallback. Call setLotteryInfo
 * before showRewards, because the count is only read when the label is built. A separate web layer
 * plays an effect from a URL, and it is cleared after a delay counted from the most recent call.
 */
package com.h3d.qqx5.ui.view.dreamdraw;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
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
import com.h3d.qqx5.framework.ui.BaseFragment;
import com.h3d.x51app.framework.utils.HandlerUtil;
import com.h3d.qqx5.ui.view.NoneTouchWebViewNew;
import com.h3d.qqx5.ui.view.dreamdraw.adapter.DreamDrawRewardAdapter;
import com.h3d.x51app.framework.utils.ClickUtil;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51gameapp.utils.LogUtils;
import com.tencent.tmgp.MGCForAndroid.R;

import java.util.ArrayList;

public class DreamDrawResultView extends LinearLayout implements View.OnClickListener {

    private View rootView;

    private RelativeLayout panelMain;

    private GridView rewardGrid;

    private LinearLayout singleLayout;

    private RelativeLayout mainFrame;

    private ImageView icon;

    private TextView countText;

    private TextView nameText;

    private ImageView cornerMark;

    private Button backButton;

    private Button againButton;

    private String logTag = "DreamDrawResultView";

    private Context context = null;

    private ArrayList<RewardItem> rewardItems = new ArrayList<>();

    private DreamDrawRewardAdapter adapter = null;

    private int lotteryCount = 0;

    private NoneTouchWebViewNew h5Webview;

    private int autoHideDelay =10*1000;

    public interface DreamDrawCallback {
        void onAgain();

        void onShow();

        void onHide();
    }

    private boolean shown;

    private String belongUi = "";

    private DreamDrawCallback callback = null;

    private BaseFragment fragment;

    /**
     * Neither this nor the next constructor calls initView, so the child views stay null; only the
     * (Context, BaseFragment) constructor builds the layout.
     */
    public DreamDrawResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DreamDrawResultView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DreamDrawResultView(Context context, BaseFragment fragment) {
        super(context);
        initView(context);
        this.fragment = fragment;
    }

    public void setBelongUI(String belongUI) {
        this.belongUi = belongUI;
    }

    private void initView(Context w_context) {
        this.context = w_context;

        rootView = View.inflate(w_context, R.layout.dream_draw_result_layout, null);
        panelMain = (RelativeLayout) rootView.findViewById(R.id.rl_panel_main);
        rewardGrid = (GridView) rootView.findViewById(R.id.gv_reward);
        singleLayout = (LinearLayout) rootView.findViewById(R.id.ln_single);
        mainFrame = (RelativeLayout) rootView.findViewById(R.id.rl_main_kuang);
        icon = (ImageView) rootView.findViewById(R.id.iv_icon);
        countText = (TextView) rootView.findViewById(R.id.txt_count);
        nameText = (TextView) rootView.findViewById(R.id.txt_name);
        backButton = (Button) rootView.findViewById(R.id.btn_back);
        againButton = (Button) rootView.findViewById(R.id.btn_again);
        cornerMark = (ImageView) rootView.findViewById(R.id.iv_jiaobiao);
        h5Webview = (NoneTouchWebViewNew) rootView.findViewById(R.id.ntwv_texiao);

        LinearLayout llMain = (LinearLayout) rootView.findViewById(R.id.ll_main);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) llMain.getLayoutParams();
        // Integer arithmetic truncates, e.g. a screen width of 750 gives 750*353/375 = 706.
        layoutParams.height = DensityUtil.screenWidth * 353 / 375; // 高度按 375:353 的宽高比例计算
        LogUtils.info(logTag, "背景宽高 w=" + DensityUtil.screenWidth + "  layoutParams.width" + layoutParams.width + "layoutParams.height="
                + layoutParams.height);
        this.addView(rootView);

        backButton.setOnClickListener(this);
        againButton.setOnClickListener(this);

        // Starts hidden; it becomes visible only through show(), which slideIn calls when its
        // animation starts.
        this.setVisibility(GONE);
    }

    @Override
    public void onClick(View v) {
        // A fast repeat tap is dropped for both buttons.
        if (ClickUtil.isFastClick()) {
            LogUtils.debug(logTag, " isFastDoubleClick ");
            return;
        }
        int viewId = v.getId();
        if (viewId == R.id.btn_back) {
            hide();
        } else if (viewId == R.id.btn_again) {
            if (callback != null) {
                callback.onAgain();
            }
        }
    }

    public void setLotteryInfo(int lotteryCount) {
        this.lotteryCount = lotteryCount;
    }

    public void showRewards(ArrayList<RewardItem> items) {

        // The items are copied into the view's own list, which the new adapter below is given, so
        // later changes to the caller's list are not seen.
        rewardItems.clear();
        rewardItems.addAll(items);
        // Notifies the adapter from the previous call, if any, before it is replaced; on the first
        // call adapter is null and nothing happens.
        refreshAdapter();

        singleLayout.setVisibility(View.INVISIBLE);
        rewardGrid.setVisibility(View.VISIBLE);

        adapter = new DreamDrawRewardAdapter(context, rewardGrid, rewardItems);
        rewardGrid.setAdapter(adapter);

        // The label is formatted with whatever lotteryCount was last set, 0 if setLotteryInfo was
        // never called.
        againButton.setText(String.format(context.getString(R.string.room_dream_draw_title_again), lotteryCount));

        rewardGrid.setSelection(0);
    }

    private void bindItemText(RewardItem item, TextView tv) {
        // Score items show their score unit text; all others show their plain unit text.
        String rewardText = item.isScoreItem() ? item.getScoreUnitText() : item.getUnitText();
        item.getTotalCount();

        tv.setText(rewardText);
    }

    private void refreshAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void slideIn() {
        // Moves the panel from below the screen up to its resting offset of 0 over 360 ms, e.g.
        // from 800 + 1920 = 2720 px down to 0. If the panel has not been laid out yet its height
        // is 0, and the screen height alone still keeps the starting position off screen.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(panelMain.getHeight() + DensityUtil.screenHeight, 0);
        valueAnimator.setDuration(360);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                // The check is on rootView, but the translation is applied to panelMain.
                if (rootView != null) {
                    panelMain.setTranslationY(((Integer) animation.getAnimatedValue()).intValue());
                } else {
                    LogUtils.error(logTag, "morePanelShow onAnimationUpdate rootViewContainor == null!!!");
                }
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
                // Showing at the start, not the end, makes the view visible while the panel slides
                // in, and onShow fires at that moment.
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
        valueAnimator.start();
    }

    public void slideOut() {
        // The end offset uses rootView's height, not panelMain's, plus the screen height.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, rootView.getHeight() + DensityUtil.screenHeight);
        valueAnimator.setDuration(360);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                if (rootView != null) {
                    panelMain.setTranslationY(((Integer) animation.getAnimatedValue()).intValue());
                } else {
                    LogUtils.error(logTag, "disableView onAnimationUpdate rootViewContainor == null!!!");
                }
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The view is hidden only when the slide-out ends; the empty cancel handler leaves
                // it visible.
                hide();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }
        });
        valueAnimator.start();
    }

    public boolean isShowing() {
        return shown;
    }

    public void show() {
        shown = true;
        this.setVisibility(VISIBLE);

        if (callback != null) {
            callback.onShow();
        }
    }

    /**
     * The back button calls this directly with no animation, so the panel's translation stays
     * where it was.
     */
    public void hide() {
        shown = false;
        this.setVisibility(GONE);

        if (callback != null) {
            callback.onHide();
        }
    }

    public void setDreamDrawResultCallBack(DreamDrawCallback call) {
        this.callback = call;
    }

    public void clearAdvertisement() {
        // Loading about:blank discards the current page before the layer is hidden.
        h5Webview.loadUrl("about:blank");
        h5Webview.setVisibility(GONE);
    }

    public void showH5Animation(String url) {
        LogUtils.debug(logTag, "wv_advertisement showH5Animation:" + url);
        h5Webview.setVisibility(VISIBLE);
        h5Webview.loadUrl(url);

        // Each call schedules its own timeout; pendingAutoHides makes only the last one clear the
        // layer.
        scheduleAutoHide();
    }

    /**
     * Counts how many auto-hide timeouts have been posted but have not yet run.
     */
    private int pendingAutoHides = 0;

    private void scheduleAutoHide() {
        pendingAutoHides++;
        HandlerUtil.getInstance().postDelayed(autoHideDelay, mForceComplateH5AnimationRunnable);
    }

    // 超时后强制结束 H5 动画
    Runnable mForceComplateH5AnimationRunnable = new Runnable() {
        @Override
        public void run() {
            // Example: calls at 0 s and 4 s raise the count to 2; the run at 10 s lowers it to 1
            // and returns, and the run at 14 s lowers it to 0 and clears. The layer is therefore
            // cleared 10 s after the latest call.
            if (--pendingAutoHides > 0) {
                return;
            }
            LogUtils.info(logTag, "wv_advertisement shouldOverrideUrlLoading_url mForceComplateH5AnimationRunnable");
            // Calling clearAdvertisement directly does not reset pendingAutoHides, so timeouts
            // already posted still run and clear the layer again.
            clearAdvertisement();
        }
    };
}
