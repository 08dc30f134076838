/*
 * Builds and drives a slide-in panel for a paid popularity vote: a header with event info and a
 * task list, plus three tabs (anchor popularity with sub-tabs A and B, contribution, rules) that
 * swap which child rank or rule view is visible. Call initView once, then open with the main data,
 * which fills the header, gives each rank view its game type and slides the panel up from below
 * the screen. Tab clicks go through onClick to selectTab and updateTabState. Rank views report
 * back through rankViewCallback, which opens a vote dialog or asks the presenter for rank data.
 * Results come back through updateRankItem and are routed to the rank view that owns that game
 * type.
 */
package com.h3d.qqx5.ui.view.payvote;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.h3d.qqx5.framework.application.ServiceLocator;
import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.qqx5.model.payvote.PayVoteConfigModel;
import com.h3d.qqx5.model.payvote.bean.PayVoteAlertData;
import com.h3d.qqx5.model.payvote.bean.PayVoteMainData;
import com.h3d.qqx5.model.payvote.bean.PayVoteRankData;
import com.h3d.qqx5.model.payvote.bean.PayVoteRankItem;
import com.h3d.qqx5.model.video.VideoModel;
import com.h3d.qqx5.model.video.swig.PayVoteRankGameTypeEnum;
import com.h3d.qqx5.presenter.payvote.PayVotePresenter;
import com.h3d.qqx5.presenter.payvote.contract.PayVoteContract;
import com.h3d.qqx5.presenter.payvote.contract.PayVoteView;
import com.h3d.x51app.framework.utils.ClickUtil;
import com.h3d.qqx5.utils.DateUtils;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51gameapp.utils.LogUtils;
import com.h3d.qqx5.utils.SystemNotification;
import com.tencent.tmgp.MGCForAndroid.R;

/**
 * PK人气赛midview
 */
public class PayVoteMainView extends RelativeLayout implements View.OnClickListener, PayVoteView {


    /**
     * Log tag, also passed as the owner key to DrawableUtils.loadDrawable when tab backgrounds are
     * loaded.
     */
    private static final String TAG = "VoiceYearPKBattleMainView";


    /**
     * Host for the vote dialog; only the (Context, ViewGroup) constructor sets it, and
     * showAlertView adds the dialog to it.
     */
    private ViewGroup parentContainer;//父容器
    private View maskView;//背景mask
    private View rootView;
    private PayVoteContract presenter;

    private FrameLayout panelLayout;//主面板布局;
    private LinearLayout subTabLayout;//子tab面板布局;
    private LinearLayout subTabLayoutA;//子tab面板布局A;
    private LinearLayout subTabLayoutB;//子tab面板布局B;
    private LinearLayout rulerTabLayout;
    private TextView subTabScoreA;//子tab分数value A
    private TextView subTabTextA;//子tab标题 A
    private TextView subTabScoreB;//子tab分数value B;
    private TextView subTabTextB;//子tab标题 B
    /**
     * Set by show and cleared by hideImmediately, so it is only false again once the hide
     * animation has finished.
     */
    public boolean isShowing = false;

    private RelativeLayout listLayout;//列表布局panel

    private TextView mainTitle;//主标题；

    private TextView anchorTabText;//tab标题
    private TextView contributionTabText;//tab标题

    private TextView ruleTabText;//tab标题

    private TextView titleTime;//title时间；
    private TextView titleDes;//title描述，携带分数
    private TextView titleDesValue;//title描述，增量

    private TextView titleDesValueAll;//title描述，总积分

    private LinearLayout anchorTabLayout;//tab主播人气布局
    private LinearLayout contributionTabLayout;//tab贡献布局

    private RecyclerView taskRecyclerView;//task列表
    private PayVoteTaskAdapter adapter;


    private PayVoteMainRankView anchorRankView;//主播人气view
    private PayVoteMainRankView anchorRankViewB;//主播人气viewB

    private PayVoteMainRankView contributionRankView;//贡献view

    private PayVoteMainRuleView ruleView;//Rule

    /**
     * Rank entry and position last picked in a rank view; showAlertView passes both to the
     * dialog's startVote.
     */
    private PayVoteRankItem selectedItem;//选中的btnitem
    private int selectedIndex;//选中的位置
    /**
     * Must be set before initView, which copies it into the rank and rule views; later changes
     * reach them only through rankViewCallback.getImageTag.
     */
    private String imageTag = "";


    /**
     * Last main tab chosen through selectTab; -1 means none, so the first contribution or rule
     * click after open always loads its content.
     */
    private int lastMainTab = -1;

    /**
     * Sub-tab (0 = A, 1 = B) that clicking the anchor main tab goes back to; open resets it to 0.
     */
    private int subTabIndex = 0;//记录子tabIndex,切换tab保持状态；

    private PayVoteMainData mainData;//数据model;

    /**
     * Chooses which set of game types open gives the rank views, and is passed to the vote dialog.
     */
    private boolean isSelf;

    private PayVoteAlertView alertView;

    private Context context;

    public void setIMGTAG(String imgTag) {
        this.imageTag = imgTag;
    }

    public void reset() {

    }

    //回调给上层view
    private PayVoteMainViewCallBack callBack;

    /**
     * Only this constructor sets parentContainer, so the vote dialog needs a view built with it.
     */
    public PayVoteMainView(Context context, ViewGroup parent) {
        super(context);
        this.parentContainer = parent;
        initPresenter(context);
    }

    public PayVoteMainView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPresenter(context);
    }

    public PayVoteMainView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPresenter(context);
    }


    /**
     * Each constructor ends here, so the presenter exists before initView or loadData can run.
     */
    private void initPresenter(Context context) {
        this.context = context;
        presenter = new PayVotePresenter(context, this);
    }

    /**
     * Guarded by rootView so repeated calls do nothing; every field used by open, selectTab and
     * updateTabState stays null until this has run.
     */
    public void initView() {
        if (rootView != null) {
            return;
        }
        // Inflates into this view, so the returned rootView is this layout itself and its
        // translationY moves the whole panel.
        rootView = View.inflate(getContext(), R.layout.pay_vote_main_view, this);
        maskView = rootView.findViewById(R.id.v_mask);
        panelLayout = rootView.findViewById(R.id.fl_panel_main);
        subTabLayout = rootView.findViewById(R.id.ll_sub_tab);
        subTabLayoutA = rootView.findViewById(R.id.ll_sub_tab_a);
        subTabLayoutB = rootView.findViewById(R.id.ll_sub_tab_b);
        subTabScoreA = rootView.findViewById(R.id.tv_sub_tab_score_a);
        subTabTextA = rootView.findViewById(R.id.tv_sub_tab_a);
        subTabScoreB = rootView.findViewById(R.id.tv_sub_tab_score_b);
        subTabTextB = rootView.findViewById(R.id.tv_sub_tab_b);
        //list
        listLayout = rootView.findViewById(R.id.rl_list);
        //首组信息
        mainTitle = rootView.findViewById(R.id.tv_main_title);
        titleTime = rootView.findViewById(R.id.txt_title_time);
        taskRecyclerView = rootView.findViewById(R.id.rv_task);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        taskRecyclerView.setLayoutManager(layoutManager);
        adapter = new PayVoteTaskAdapter(context);
        // A negative spacing of -8 dp gives each task row a negative bottom offset, so consecutive
        // rows overlap by that amount.
        taskRecyclerView.addItemDecoration(new SpacingItemDecoration(DensityUtil.dpToPx(-8)));
        taskRecyclerView.setAdapter(adapter);

        titleDes = rootView.findViewById(R.id.txt_title_des);
        titleDesValue = rootView.findViewById(R.id.txt_title_des_value);
        titleDesValueAll = rootView.findViewById(R.id.txt_title_des_value_all);
        anchorTabText = rootView.findViewById(R.id.tv_tab_anhor_renqi);
        contributionTabText = rootView.findViewById(R.id.tv_tab_renqi_gx);
        ruleTabText = rootView.findViewById(R.id.tv_tab_rule);

        anchorTabLayout = rootView.findViewById(R.id.ll_tab_anhor_renqi);
        contributionTabLayout = rootView.findViewById(R.id.ll_tab_renqi_gx);
        rulerTabLayout = rootView.findViewById(R.id.ll_tab_ruler);
        //rankView
        anchorRankView = rootView.findViewById(R.id.view_anhor_renqi);

        anchorRankViewB = rootView.findViewById(R.id.view_anhor_renqi_b);

        contributionRankView = rootView.findViewById(R.id.view_renqi_gx);

        ruleView = rootView.findViewById(R.id.view_rule);

        // Copies the tag already set with setIMGTAG; this is why setIMGTAG has to come before
        // initView.
        anchorRankView.setIMGTAG(imageTag);
        anchorRankViewB.setIMGTAG(imageTag);
        contributionRankView.setIMGTAG(imageTag);
        ruleView.setIMGTAG(imageTag);
        //监听
        anchorRankView.setPayVoteMainRankViewCallBack(rankViewCallback);
        anchorRankViewB.setPayVoteMainRankViewCallBack(rankViewCallback);
        contributionRankView.setPayVoteMainRankViewCallBack(rankViewCallback);
        maskView.setOnClickListener(this);
        anchorTabLayout.setOnClickListener(this);
        subTabLayoutA.setOnClickListener(this);
        subTabLayoutB.setOnClickListener(this);
        contributionTabLayout.setOnClickListener(this);
        rulerTabLayout.setOnClickListener(this);
        //初始化第一个tab
        updateTabState(PayVoteRankGameTypeEnum.PTTE_AnchorPoularity.swigValue(), 0);

    }

    /**
     * Removes any earlier dialog from its parent before building a new one, so only one is
     * attached; a fresh PayVoteAlertView is made for each selection.
     */
    private void showAlertView() {
        if (this.alertView != null) {
            if (this.alertView.getParent() == parentContainer) {
                this.parentContainer.removeView(this.alertView);
            }

            // Runs after the parentContainer check as well, so a dialog attached to any other
            // parent is also detached.
            ViewGroup vg = (ViewGroup) this.alertView.getParent();
            if (vg != null) {
                vg.removeView(this.alertView);
            }
        }

        this.alertView = new PayVoteAlertView(context, this.parentContainer);
        this.parentContainer.addView(this.alertView);

        // The dialog is added to the container before initView, then given the callback and
        // started with the current selection and isSelf.
        this.alertView.initView();
        this.alertView.setPayVoteAlertViewCallBack(alertViewCallback);
        this.alertView.startVote(true, this.isSelf, this.selectedItem, this.selectedIndex);
    }


    private PayVoteAlertView.PayVoteAlertViewCallback alertViewCallback = new PayVoteAlertView.PayVoteAlertViewCallback() {
        // Forwards success back into the same dialog, which shows the result itself.
        @Override
        public void onVoteSuccess(PayVoteAlertData alertData) {
            if (alertView != null) {
                alertView.showVoteSuccess(alertData);
            }
        }

        // Only the total-score text in the header changes here; other header fields keep the
        // values from bindMainData.
        @Override
        public void onVoteCountChanged(PayVoteAlertData alertData) {
            titleDesValueAll.setText(alertData.totalScore + "");
        }

        @Override
        public void onDismiss() {

        }
    };

    private final PayVoteMainRankView.PayVoteMainRankViewCallback rankViewCallback = new PayVoteMainRankView.PayVoteMainRankViewCallback() {
        @Override
        public void onItemSelected(PayVoteRankItem item, int index) {
            // A null item is ignored, so the selection and the dialog stay as they were.
            if (item != null) {
                selectedItem = item;
                selectedIndex = index;
                showAlertView();
            }
        }

        @Override
        public void onVoteClick(boolean isSuccess, int tab, int type, int roomid) {
            // Game types 19, 23, 21 and 24 ask the presenter with the second flag true, 20 and 22
            // with it false; any other type sends no request.
            if (type == 19 || type == 23 || type == 21 || type == 24) {
                //请求语音积分
                presenter.requestRankData(isSuccess, true, tab, type, roomid);
            } else if (type == 20 || type == 22) {
                //人气贡献
                presenter.requestRankData(isSuccess, false, tab, type, roomid);
            }
        }

        // callBack is used without a null check, so setPayVoteMainViewCallBack must have been
        // called first. The panel hides itself when the chosen type differs from the video model's
        // current game type.
        @Override
        public void onTabSelected(int gameType) {
            callBack.onGameTypeSelected(gameType);
            if (!isCurrentGameType(gameType)) {
                hide();
            }
        }

        // Only accessFlag 1 lets the upper layer show the user's profile; any other value shows a
        // notification.
        @Override
        public void onPersonAction(PayVoteRankItem item, boolean isOnlyUser) {
            if (item.accessFlag == 1) {
                callBack.onShowUserInfo(isOnlyUser, item.id);
            } else {
                SystemNotification.show(context, "抱歉，对方已设置隐藏保护，你没有权限访问");
            }

        }

        @Override
        public String formatRankValue(long rankValue, boolean isVoice) {
            return presenter.formatRankValue(rankValue, isVoice);
        }

        @Override
        public String formatRankText(int rankLevel, int subTabState) {
            return presenter.formatRankText(rankLevel, subTabState);
        }

        @Override
        public String getImageTag() {
            return imageTag;
        }

        // Formatting and room lookup are delegated to the presenter so rank rows use the same
        // rules as the panel.
        @Override
        public int getCurrentRoomId() {
            return presenter.getCurrentRoomId();
        }

        // Lets a rank view refresh the two sub-tab scores with the same 万 formatting that
        // bindMainData uses.
        @Override
        public void updateScore(int scoreA, int scoreB) {
            setScoreText(subTabScoreA, scoreA);
            setScoreText(subTabScoreB, scoreB);
        }
    };

    /**
     * A missing VideoModel is treated as game type 0, which matches only when 0 is requested.
     */
    private boolean isCurrentGameType(int needJumptype) {
        VideoModel m = ServiceLocator.getInstance().getModel(VideoModel.class);
        int type = m != null ? m.getCurrentGameType() : 0;

        return type == needJumptype;
    }

    /**
     * Only changes looks and visibility; loading content is left to selectTab and open. Example:
     * tab anchor with subTabIndex 1 shows anchorRankViewB, hides anchorRankView, and draws the
     * right-hand sub-tab background.
     */
    private void updateTabState(int tab, int subTabIndex) {
        //tab点击事件
        LogUtils.info(TAG, "点击页签setCurrentTabSelect type=" + tab + " subType=" + subTabIndex);
        if (tab == PayVoteRankGameTypeEnum.PTTE_AnchorPoularity.swigValue()) {
            anchorTabLayout.setBackgroundDrawable(DrawableUtils.loadDrawable(TAG, R.drawable.bg_fenyeanniul));
            contributionTabLayout.setBackgroundDrawable(null);
            rulerTabLayout.setBackgroundDrawable(null);
            //子tab
            subTabLayout.setBackgroundDrawable(DrawableUtils.loadDrawable(TAG, subTabIndex == 0 ? R.drawable.btn_renqis_zudzuo : R.drawable.btn_renqis_zudyou));
            // The selected sub-tab's title and score get #ffffff and the other pair #7890e7, so
            // both halves always change together.
            if (subTabIndex == 0) {
                subTabTextA.setTextColor(Color.parseColor("#ffffff"));
                subTabScoreA.setTextColor(Color.parseColor("#ffffff"));
                subTabTextB.setTextColor(Color.parseColor("#7890e7"));
                subTabScoreB.setTextColor(Color.parseColor("#7890e7"));
            } else {
                subTabTextA.setTextColor(Color.parseColor("#7890e7"));
                subTabScoreA.setTextColor(Color.parseColor("#7890e7"));
                subTabTextB.setTextColor(Color.parseColor("#ffffff"));
                subTabScoreB.setTextColor(Color.parseColor("#ffffff"));
            }

        } else if (tab == PayVoteRankGameTypeEnum.PTTE_Poularity_Contribution.swigValue()) {
            anchorTabLayout.setBackgroundDrawable(null);
            contributionTabLayout.setBackgroundDrawable(DrawableUtils.loadDrawable(TAG, R.drawable.bg_fenyeanniul));
            rulerTabLayout.setBackgroundDrawable(null);
        } else if (tab == PayVoteRankGameTypeEnum.PTTE_Rule.swigValue()) {
            anchorTabLayout.setBackgroundDrawable(null);
            contributionTabLayout.setBackgroundDrawable(null);
            rulerTabLayout.setBackgroundDrawable(DrawableUtils.loadDrawable(TAG, R.drawable.bg_fenyeanniul));
        }

        // The anchor tab leaves 184 dp for the list area because the sub-tab bar is shown above
        // it; the other tabs use 220 dp.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) listLayout.getLayoutParams();
        if (tab == PayVoteRankGameTypeEnum.PTTE_AnchorPoularity.swigValue()) {
            layoutParams.height = DensityUtil.dpToPx(184);
        } else {
            layoutParams.height = DensityUtil.dpToPx(220);
        }

        // Exactly one of the four content views is visible at a time, picked by tab and, for the
        // anchor tab, by the sub-tab.
        anchorRankView.setVisibility(tab == PayVoteRankGameTypeEnum.PTTE_AnchorPoularity.swigValue() && subTabIndex == 0 ? VISIBLE : GONE);
        anchorRankViewB.setVisibility(tab == PayVoteRankGameTypeEnum.PTTE_AnchorPoularity.swigValue() && subTabIndex == 1 ? VISIBLE : GONE);
        subTabLayout.setVisibility(tab == PayVoteRankGameTypeEnum.PTTE_AnchorPoularity.swigValue() ? VISIBLE : GONE);

        contributionRankView.setVisibility(tab == PayVoteRankGameTypeEnum.PTTE_Poularity_Contribution.swigValue() ? VISIBLE : GONE);
        ruleView.setVisibility(tab == PayVoteRankGameTypeEnum.PTTE_Rule.swigValue() ? VISIBLE : GONE);
    }

    /**
     * 上层调用
     */
    public void loadData() {
        // Starts the presenter's main-data request; the view side of the result arrives in
        // onMainDataUpdated.
        presenter.requestMainData();
    }

    /**
     * A null mainData is ignored, so the panel neither opens nor loses its previous data.
     */
    public void open(PayVoteMainData mainData, boolean isSelf) {
        if (mainData == null) {
            return;
        }
        this.mainData = mainData;
        this.isSelf = isSelf;
        bindMainData(this.mainData);
        // Resetting lastMainTab and subTabIndex makes each open start on sub-tab A and lets the
        // next contribution or rule click reload its content.
        this.lastMainTab = -1;
        this.subTabIndex = 0;
        updateTabState(PayVoteRankGameTypeEnum.PTTE_AnchorPoularity.swigValue(), 0);
        //动画切换
        ValueAnimator valueAnimator = ValueAnimator.ofInt(panelLayout.getHeight() + DensityUtil.screenHeight, 0);
        // translationY runs from panel height plus screen height down to 0 in 360 ms, so the panel
        // starts fully below the screen and slides up into place.
        valueAnimator.setDuration(360);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (rootView != null) {
                    rootView.setTranslationY((int) animation.getAnimatedValue());
                }
            }
        });
        // The view is made visible when the animation starts, so it is already shifted off-screen
        // before it becomes visible.
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                show();
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        valueAnimator.start();

        //主view
        if (isSelf) {
            // The self set is 19, 23, 20 and the other set 21, 24, 22 for sub-tab A, sub-tab B and
            // contribution; updateRankItem uses the same numbers to route results.
            anchorRankView.setGameType(19);
            anchorRankViewB.setGameType(23);
            contributionRankView.setGameType(20);
        } else {
            anchorRankView.setGameType(21);
            anchorRankViewB.setGameType(24);
            contributionRankView.setGameType(22);
        }
        anchorRankView.setHasRank(isSelf);

        //设置mainviewData
        anchorRankView.setMainDataRes(this.mainData);
        // Only sub-tab A loads now; sub-tab B loads when selectTab first switches to it, and
        // contribution when its tab is first chosen.
        anchorRankView.loadData(true);
        anchorRankViewB.setHasRank(isSelf);
        anchorRankViewB.setMainDataRes(this.mainData);

        contributionRankView.setHasRank(isSelf);
    }


    /**
     * Called from open with non-null data; assumes PayVoteConfigModel is registered with the
     * ServiceLocator, since its result is used without a null check.
     */
    private void bindMainData(PayVoteMainData mainData) {
        mainTitle.setText(mainData.title);
        anchorTabText.setText(mainData.anchorTabName);
        contributionTabText.setText(mainData.contributionTabName);
        ruleTabText.setText(mainData.ruleTabName);
        //活动时间
        String beginTime = DateUtils.format("MM月dd日", mainData.startTime * 1000L);
        // startTime and endTime are multiplied by 1000 before formatting, so they are in seconds
        // here.
        String endTime = DateUtils.format("MM月dd日", mainData.endTime * 1000L);
        titleTime.setText("活动时间：" + beginTime + "-" + endTime);
        //ff94c4
        String scoreStr = "<font color=\"#ff94c4\">" + mainData.currentValue + "</font>";
        // Html.fromHtml lets only the current value take the font colour, e.g. description
        // (120/500) with 120 coloured.
        String titleDesStr = mainData.description + " (" + scoreStr + "/" + mainData.maxValue + ")";
        titleDes.setText(Html.fromHtml(titleDesStr));
        titleDesValue.setText("+" + mainData.addValue);
        adapter.setData(mainData.tasks);
        titleDesValueAll.setText(mainData.totalScore + "");
        PayVoteConfigModel model = ServiceLocator.getInstance().getModel(PayVoteConfigModel.class);
        // A non-empty PK config name takes priority for each sub-tab title; otherwise the name
        // from mainData is used, and the two names fall back independently.
        if (model.getPkConfig() != null) {
            // pkName
            String pkStrA = model.getPkConfig().pkNameA;
            if (!TextUtils.isEmpty(pkStrA)) {
                subTabTextA.setText(pkStrA);
            } else {
                subTabTextA.setText(mainData.subTabNameA);
            }
            String pkStrB = model.getPkConfig().pkNameB;
            if (!TextUtils.isEmpty(pkStrB)) {
                subTabTextB.setText(pkStrB);
            } else {
                subTabTextB.setText(mainData.subTabNameB);
            }
        } else {
            subTabTextA.setText(mainData.subTabNameA);
            subTabTextB.setText(mainData.subTabNameB);
        }


        setScoreText(subTabScoreA, mainData.scoreA);
        setScoreText(subTabScoreB, mainData.scoreB);

    }

    //设置分数显示
    private void setScoreText(TextView scoreView, int score) {
        // Scores above 9999 are shown in units of 万 (10,000) with at most two decimals; smaller
        // ones as plain integers.
        LogUtils.info(TAG, "总积分 score=" + score);
        if (score > 9999) {
            // Example 12345: 12345 / 10000.0 gives 1.2345, a string of length 6 with the point at
            // index 1.
            String scoreStr = score / 10000.0 + "";
            LogUtils.info(TAG, " scoreText=" + scoreStr);
            // curPointNum counts the digits after the point; cutPoint drops the extra ones, so
            // 1.2345 (4 decimals) is cut to length 4, giving 1.23.
            int initPointNum = scoreStr.length();
            int pointIndex = scoreStr.indexOf(".");
            if (pointIndex > 0) {
                int curPointNum = initPointNum - (pointIndex + 1);//小数点位数；
                LogUtils.info(TAG, " 当前小数点curPointNum=" + curPointNum);
                // Values are cut rather than rounded, and trailing zeros are trimmed only on this
                // path; 10000 gives 1.0 and is shown as 1.0万.
                if (curPointNum > 2) {
                    int countPointNum = curPointNum - 2;//总共计算数；
                    int cutPoint = initPointNum - countPointNum;
                    scoreStr = scoreStr.substring(0, cutPoint);
                    // Example 10005: 1.0005 is cut to 1.00, then trimmed to 1, shown as 1万.
                    scoreStr = trimTrailingZeros(scoreStr);
                }
            }
            scoreView.setText(scoreStr + "万");
        } else {
            scoreView.setText(score + "");
        }
    }

    //去除末尾的0和小数点
    private String trimTrailingZeros(String scoreStr) {

        // Removes one trailing 0 or point per call and recurses, e.g. 1.00 to 1.0 to 1. to 1.
        int curIndex = scoreStr.length() - 1;
        if (scoreStr.lastIndexOf(".") == curIndex || scoreStr.lastIndexOf("0") == curIndex) {
            // Trims only while the string still contains a point after its first character, so a
            // whole number such as 10 keeps its zeros.
            if (scoreStr.indexOf(".") > 0) {
                String cutScoreStr = scoreStr.substring(0, curIndex);
                return trimTrailingZeros(cutScoreStr);
            }
        }
        return scoreStr;
    }

    public PayVoteAlertView getPayVoteAlertView() {
        return alertView;
    }

    /**
     * Does nothing before initView. Slides the panel down by panel height plus screen height in
     * 360 ms and only then hides it, so isShowing stays true during the animation.
     */
    public void hide() {
        if (rootView == null) {
            return;
        }

        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, panelLayout.getHeight() + DensityUtil.screenHeight);
        valueAnimator.setDuration(360);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (rootView != null) {
                    rootView.setTranslationY((int) animation.getAnimatedValue());
                } else {
                    LogUtils.error(TAG, "disableView onAnimationUpdate rootViewContainor == null!!!");
                }
            }
        });

        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            // Visibility becomes GONE only when the slide finishes, so the panel is seen moving
            // off-screen.
            @Override
            public void onAnimationEnd(Animator animation) {
                hideImmediately();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        valueAnimator.start();
    }

    public void setPayVoteMainViewCallBack(PayVoteMainViewCallBack payVoteMainViewCallBack) {
        this.callBack = payVoteMainViewCallBack;
    }


    @Override
    public void onClick(View v) {
        // Clicks that ClickUtil reports as too fast after the previous one are dropped before any
        // tab or mask handling.
        if (ClickUtil.isFastClick()) {
            LogUtils.debug(TAG, " isFastDoubleClick ");
            return;
        }
        int viewId = v.getId();
        if (viewId == R.id.v_mask) {
            //关闭mainView
            hide();
        } else if (viewId == R.id.ll_tab_anhor_renqi) {
            // The main anchor tab reuses the remembered subTabIndex, while the A and B sub-tab
            // buttons pass 0 or 1 explicitly.
            selectTab(PayVoteRankGameTypeEnum.PTTE_AnchorPoularity.swigValue(), subTabIndex);
        } else if (viewId == R.id.ll_sub_tab_a) {
            selectTab(PayVoteRankGameTypeEnum.PTTE_AnchorPoularity.swigValue(), 0);
        } else if (viewId == R.id.ll_sub_tab_b) {
            selectTab(PayVoteRankGameTypeEnum.PTTE_AnchorPoularity.swigValue(), 1);
        } else if (viewId == R.id.ll_tab_renqi_gx) {
            selectTab(PayVoteRankGameTypeEnum.PTTE_Poularity_Contribution.swigValue(), subTabIndex);
        } else if (viewId == R.id.ll_tab_ruler) {
            selectTab(PayVoteRankGameTypeEnum.PTTE_Rule.swigValue(), subTabIndex);
        }
    }

    /**
     * 切换页签
     */
    public void selectTab(int tab, int subType) {
        //tab点击事件
        LogUtils.info(TAG, "点击页签 type=" + tab + " subType=" + subType);
        // Treats the literal 0 as the anchor tab, 1 as contribution and 2 as rules. The anchor
        // branch has no lastMainTab guard, so it always redraws and still allows switching
        // sub-tabs.
        if (tab == 0) {
            this.lastMainTab = tab;
            updateTabState(PayVoteRankGameTypeEnum.PTTE_AnchorPoularity.swigValue(), subType);

            // A rank view reloads only when the sub-tab actually changes; clicking the current one
            // just redraws the tab state.
            if (subTabIndex != subType) {
                subTabIndex = subType;
                if (subType == 0) {
                    anchorRankView.setMainDataRes(mainData);
                    anchorRankView.loadData(true);
                } else {
                    anchorRankViewB.setMainDataRes(mainData);
                    anchorRankViewB.loadData(true);
                }
            }
        } else {
            // Repeat clicks on the contribution or rule tab do nothing, which avoids reloading the
            // same content.
            if (lastMainTab == tab) {
                return;
            }
            this.lastMainTab = tab;
            if (tab == 1) {
                updateTabState(PayVoteRankGameTypeEnum.PTTE_Poularity_Contribution.swigValue(), subType);
                contributionRankView.loadData(true);
            } else if (tab == 2) {
                updateTabState(PayVoteRankGameTypeEnum.PTTE_Rule.swigValue(), subType);
                // Rules are rebuilt from mainData, which must already have been set by open.
                ruleView.showRules(mainData);
            }
        }
    }


    public void show() {
        isShowing = true;
        setVisibility(VISIBLE);
    }

    /**
     * Hides without animation; the end of hide's animation calls this too.
     */
    public void hideImmediately() {
        isShowing = false;
        setVisibility(GONE);
    }

    /**
     * Passes the presenter's main data to the upper layer only when a callback has been set; the
     * panel itself is not filled here.
     */
    @Override
    public void onMainDataUpdated(PayVoteMainData mainData) {
        if (callBack != null) {
            callBack.onMainDataLoaded(mainData);
        }
    }

    /**
     * Gives every task row except the last a bottom offset equal to spacing; with the negative
     * value from initView this pulls rows together.
     */
    public static class SpacingItemDecoration extends RecyclerView.ItemDecoration {
        private int spacing;

        public SpacingItemDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // The cast assumes the RecyclerView's adapter is a PayVoteTaskAdapter; with no
            // adapter, no offset is set.
            PayVoteTaskAdapter adapter = (PayVoteTaskAdapter) parent.getAdapter();
            if (adapter != null) {
                LogUtils.info(TAG, "PK人气赛 分割线位置 " + parent.getChildAdapterPosition(view));
                // The last position gets no offset, so the list does not end with an overlap.
                if (parent.getChildAdapterPosition(view) < adapter.getItemCount() - 1) {
                    outRect.bottom = spacing;
                }
            }
        }
    }

    /**
     * Routes presenter results by game type to the rank view that open gave that type; unknown
     * types are dropped.
     */
    @Override
    public void updateRankItem(int gameType, PayVoteRankData rankData) {

        switch (gameType) {
            case 19:

            case 21:
                anchorRankView.onRankDataLoaded(rankData);
                break;

            // Case 22 falls through to 20, so both the other-user and self contribution types
            // reach contributionRankView.
            case 22:

            case 20:
                contributionRankView.onRankDataLoaded(rankData);
                break;
            // 24 and 23 are the sub-tab B types from open, so both fill anchorRankViewB.
            case 24:
            case 23:
                anchorRankViewB.onRankDataLoaded(rankData);
                break;
            default:
        }

    }
}
