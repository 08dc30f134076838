/*
 * Runs the dream-draw panel. It inflates its layout once, asks the presenter for main data, and on
 * each draw result shows a balance line, a reward grid of at most eight entries and a marquee of
 * winner notices, then slides itself in. Tapping a reward goes through doDraw to presenter.draw.
 * The response opens or extends the overlaid DreamDrawResultView, and main data is then requested
 * again to refresh the balance. Shared flags link these steps: animating blocks overlapping
 * slides, resultShowing makes hiding close the result layer first, and mainRequested keeps a
 * refresh from sliding the panel in again.
 */
package com.h3d.qqx5.ui.view.dreamdraw;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.h3d.qqx5.bean.video.RewardItem;
import com.h3d.qqx5.framework.ui.BaseFragment;
import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.qqx5.framework.ui.FragmentSwitcher;
import com.h3d.x51app.framework.utils.HandlerUtil;
import com.h3d.qqx5.model.dreamactivity.event.PublicNotice;
import com.h3d.qqx5.model.dreamdraw.data.DrawResponse;
import com.h3d.qqx5.model.dreamdraw.data.DrawResult;
import com.h3d.qqx5.model.dreamdraw.data.RewardRecordResult;
import com.h3d.qqx5.model.dreamdraw.swig.DreamDrawErrorCode;
import com.h3d.qqx5.model.dreamdraw.swig.DreamDrawRequestType;
import com.h3d.qqx5.model.player.event.CEventVideoQueryBalance;
import com.h3d.qqx5.model.video.lottery.enu.RewardType;
import com.h3d.qqx5.presenter.dreamdraw.DreamDrawPresenterImpl;
import com.h3d.qqx5.presenter.dreamdraw.contract.DrawPresenter;
import com.h3d.qqx5.presenter.dreamdraw.contract.DreamDrawCallback;
import com.h3d.qqx5.ui.control.ChatItemTextView;
import com.h3d.qqx5.ui.view.CommonDialog;
import com.h3d.qqx5.ui.view.dreamdraw.adapter.RewardListAdapter;
import com.h3d.qqx5.ui.view.recharge.RechargeActivity;
import com.h3d.qqx5.ui.view.room.RoomRulesDialog;
import com.h3d.qqx5.utils.AlertDialogUtil;
import com.h3d.qqx5.utils.AnimIdUtil;
import com.h3d.qqx5.utils.BalanceChecker;
import com.h3d.x51app.framework.utils.ClickUtil;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51gameapp.utils.LogUtils;
import com.h3d.qqx5.utils.SystemNotification;
import com.h3d.qqx5.utils.ViewMeasureUtils;
import com.tencent.tmgp.MGCForAndroid.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * Implements DreamDrawCallback so the presenter built in initContext can report draw results, draw
 * responses, record results, notices and the lock state back to this view.
 */
public class DreamDrawView extends RelativeLayout implements View.OnClickListener, DreamDrawCallback {
    private String logTag = "DreamDrawView";
    private Context context = null;
    private BaseFragment baseFragment;//显示结果板

    private String belongUi = "";

    /**
     * Set only by showView and hideView, so it tracks visibility and not whether a slide is still
     * running.
     */
    private boolean showing;
    /**
     * Stays true from the start to the end of either slide; showPanel and hidePanel return early
     * while it is set, so a second tap during the 360 ms slide does nothing.
     */
    private boolean animating;
    /**
     * These three pixel values are passed once to the NoticeMarqueeView constructor in
     * initNoticeView.
     */
    private final int noticeMarginLeft = DensityUtil.dpToPx(0);
    private final int noticeMarginTop = DensityUtil.dpToPx(0);
    private final int noticeItemSpacing = DensityUtil.dpToPx(20);

    /**
     * Flipped by the result callbacks; while true, hidePanel closes the result layer instead of
     * sliding the panel away.
     */
    private boolean resultShowing = false;
    private NoticeMarqueeView noticeView = null;

    private DrawPresenter presenter;
    private DrawResult drawResult = null;
    private RewardListAdapter rewardAdapter = null;
    private RecordView recordView ;

    /**
     * Holds notices that arrive before initView has inflated the layout; flushCachedNotices hands
     * them to the marquee on the next draw result.
     */
    private ArrayList<PublicNotice> cachedNotices = new ArrayList<>();
    /**
     * Reward entries given to the grid adapter; showDrawResult caps them at eight.
     */
    private ArrayList<RewardItem> rewards = new ArrayList<>();

    private View rootView;
    private RelativeLayout mainLayout;
    private View maskView;//蒙层-隐藏界面
    private ImageView closeButton;
    private RecyclerView rewardsList;
    private LinearLayout recordButton;
    private LinearLayout ruleButton;
    private TextView balanceText;
    private RelativeLayout noticeLayout;
    private View lockView;

    private DreamDrawResultView resultView;

    /**
     * Id of the reward last tapped; onDrawAgain draws it again and the result view is labelled
     * with it.
     */
    private int lotteryId = 0;
    /**
     * Cost of one draw from the latest main data; showDrawResult uses it as the divisor for the
     * affordable draw count.
     */
    private int drawUnit = 0;
    private int drawCount = 0;
    private int balance = 0;

    /**
     * Set by requestMainData and cleared by the next showDrawResult, so a refresh after a draw
     * updates the open panel without starting a new slide-in.
     */
    private boolean mainRequested = false;

    public DreamDrawView(Context context) {
        super(context);
        initContext(context);
    }

    public DreamDrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initContext(context);
    }

    public DreamDrawView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initContext(context);
    }

    /**
     * Every constructor ends here, so each instance owns its own presenter, with this view as the
     * callback.
     */
    private void initContext(Context context){
        this.context = context;
        this.presenter = new DreamDrawPresenterImpl(context,this);

    }

    public void setBaseFragment(BaseFragment baseFragment){
        this.baseFragment = baseFragment;
    }

    public void setBelongUI(String UI){
        this.belongUi = UI;
    }

    /**
     * Runs only once, because a non-null rootView returns early. belongUi must be set before this
     * call because the drawables below are loaded with it, and baseFragment must be set before it
     * because initResultView passes it on.
     */
    public void initView(){
        if(rootView != null){
            return;
        }

        rootView = View.inflate(context, R.layout.dream_draw_main_layout,this);
        closeButton = (ImageView) rootView.findViewById(R.id.iv_close);
        closeButton.setImageDrawable(DrawableUtils.loadStateDrawable(this.belongUi, R.drawable.btn_fanhuidayibai,R.drawable.btn_fanhuidayibaianxia));
        mainLayout = (RelativeLayout) rootView.findViewById(R.id.rl_main);
        RelativeLayout.LayoutParams pl = (RelativeLayout.LayoutParams) mainLayout.getLayoutParams();
        int w = DensityUtil.screenWidth;
        // Keeps the background at a 375:427 width-to-height ratio; for a 1080 px wide screen,
        // 1080*427/375 gives 1229 px after integer division.
        int h = w*427/375;
        pl.height = h;
        LogUtils.info(logTag, "背景宽高 w="+w+"  layoutParams.width"+pl.width+"layoutParams.height="+ pl.height);

        maskView = rootView.findViewById(R.id.v_mask);
        rewardsList = (RecyclerView) rootView.findViewById(R.id.rv_rewards);
        recordButton = (LinearLayout) rootView.findViewById(R.id.ln_record);
        ruleButton = (LinearLayout) rootView.findViewById(R.id.ln_rule);
        noticeLayout = (RelativeLayout) rootView.findViewById(R.id.rl_gonggao_main);
        balanceText = (TextView) rootView.findViewById(R.id.tv_draw_balance);
        lockView = rootView.findViewById(R.id.v_lock);

        rootView.findViewById(R.id.ll_close).setOnClickListener(this);
        recordButton.setOnClickListener(this);
        ruleButton.setOnClickListener(this);
        maskView.setOnClickListener(this);
        // The panel starts GONE and becomes visible only when showPanel's slide starts.
        this.setVisibility(GONE);

        ruleButton.setBackgroundDrawable(DrawableUtils.loadStateDrawable(this.belongUi, R.drawable.btn_sywenhao,R.drawable.btn_sywenhaoxz));
        recordButton.setBackgroundDrawable(DrawableUtils.loadStateDrawable(this.belongUi, R.drawable.btn_syjilu, R.drawable.btn_syjiluxz));
        // The result view is added after the inflated children, so it is drawn above them.
        initResultView();
    }

    /**
     * The flag is set before the request so the showDrawResult that answers it does not run
     * showPanel again.
     */
    private void requestMainData(){
        mainRequested = true;
        requestDraw(DreamDrawRequestType.ENLRT_Main.ordinal());
    }

    public void requestDraw(int type){
        presenter.sendRequest(type);
    }

    @Override
    public void onClick(View v) {
        // Taps that come too soon after the previous one are dropped, so one tap cannot start two
        // panel or record actions.
        if(ClickUtil.isFastClick()){
            LogUtils.debug(logTag, " isFastDoubleClick ");
            return;
        }

        int id = v.getId();
        // Tapping the mask and tapping the close area both lead to hidePanel.
        if (id == R.id.v_mask) {
            hidePanel();
        } else if (id == R.id.ln_record) {
            onRecordClick();
        } else if (id == R.id.ln_rule) {
            showRules();
        } else if (id == R.id.ll_close) {
            hidePanel();
        }
    }

    /**
     * Returns before main data has arrived. Otherwise it records the tapped id and copies
     * drawToken and drawCost from the last main data, then sends the id, the token value held in
     * balance and the multi flag to presenter.draw.
     */
    private void doDraw(int lotteryId, boolean isMutli){
        if(drawResult == null){
            return;
        }
        this.lotteryId = lotteryId;
        balance = drawResult.drawToken;
        drawCount = drawResult.drawCost ;
        if(drawResult != null){
            presenter.draw(this.lotteryId, balance, isMutli);
        }
    }

    /**
     * Slides rootView up from below the screen to its resting place by animating translationY; it
     * does nothing before initView or while another slide is running.
     */
    public void showPanel() {
        if (rootView == null) return;
        if (animating) return;
        // Start offset is screen height plus panel height, so the panel begins fully off screen;
        // for example, 1920 + 1229 gives a start of 3149 px.
        int h = DensityUtil.screenHeight+mainLayout.getHeight();
        ValueAnimator valueAnimator = ValueAnimator.ofInt(h,0);
        valueAnimator.setDuration(360);
        valueAnimator.setInterpolator(new LinearInterpolator());

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (null != rootView) {
                    int curValue = (int) animation.getAnimatedValue();
                    rootView.setTranslationY(curValue);
                }else {
                    LogUtils.error(logTag, "morePanelShow onAnimationUpdate rootViewContainor == null!!!");
                }
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                animating = true;
                // Becoming visible at the start rather than the end lets the panel be seen while
                // it moves in.
                showView();
            }
            @Override
            public void onAnimationRepeat(Animator animation) {
            }
            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;
            }
            @Override
            public void onAnimationCancel(Animator animation) {
            }
        });
        valueAnimator.start();
    }


    /**
     * Reverses showPanel. If a result is on screen, that layer is hidden instead and the panel
     * stays open, so the back or close action steps out one layer at a time.
     */
    public void hidePanel(){
        if (rootView == null) return;
        if (animating) return;
        if(resultShowing && resultView != null){
            resultView.hide();
            return;
        }

        // The record view is closed and the marquee paused before sliding, so neither keeps
        // running behind a hidden panel.
        hideRecordView();
        pauseNotice();

        int h = DensityUtil.screenHeight+mainLayout.getHeight();
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, h);
        valueAnimator.setDuration(360);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (null != rootView) {
                    int curValue = (int) animation.getAnimatedValue();
                    rootView.setTranslationY(curValue);
                } else {
                    LogUtils.error(logTag, "disableView onAnimationUpdate rootViewContainor == null!!!");
                }
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
                animating = true;
            }
            @Override
            public void onAnimationRepeat(Animator animation) {
            }
            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;
                // The view goes GONE only after the slide has finished, so the whole exit motion
                // stays visible.
                hideView();
            }
            @Override
            public void onAnimationCancel(Animator animation) {
            }
        });
        valueAnimator.start();
    }

    public boolean isShowing(){
        return showing;
    }

    public void showView(){
        showing =  true;
        this.setVisibility(VISIBLE);
    }
    public void hideView(){
        showing =  false;
        this.setVisibility(GONE);
    }

    /**
     * Releases the presenter and the record view and pauses the marquee; the view is not hidden
     * here.
     */
    public void releaseView(){
        presenter.release();
        releaseRecordView();
        pauseNotice();
    }

    @Override
    public void onDrawResult(DrawResult drawResult) {
        // Success renders the main data, the Showing code only shows the activity tip and leaves
        // the panel as it is, and any other code goes to handleErrorCode.
        if(drawResult.errorCode == DreamDrawErrorCode.ENLEC_Succ0.ordinal()){
            showDrawResult(drawResult);
        }else if(drawResult.errorCode == DreamDrawErrorCode.ENLEC_Showing.ordinal()){
            AnimIdUtil.showActivityTip();
        }else{
            handleErrorCode(drawResult.errorCode);
        }
    }

    /**
     * Stores the result, then rebuilds the balance text, the reward grid and the notices, and
     * slides in unless this was a refresh.
     */
    private void showDrawResult(DrawResult result){
        if(rootView == null){
            return;
        }

        // The marquee is hidden first and is shown again by refreshPublicNotice only if some
        // notices arrive.
        if(noticeView != null){
            noticeView.setVisibility(GONE);
        }

        drawResult = result;
        // A subList is a view, so clearing it after copying also removes those first eight items
        // from drawResult.rewards; with 11 rewards, the grid gets items 0 to 7 and the stored
        // result keeps the last 3.
        if(drawResult.rewards.size() > 8){
            List<RewardItem> items = drawResult.rewards.subList(0,8);
            rewards = new ArrayList<>(items);
            items.clear();
        }else{
            rewards = drawResult.rewards;
        }

        drawUnit = drawResult.drawCost;

        // Text is built as cost, space, image placeholder, first tip, count, second tip. With
        // drawCost 100 and coinBalance 250, str0 is "100 " so add_i is 4, and str1 is "2". A
        // drawCost of 0 would make this integer division throw ArithmeticException.
        String str0 = drawUnit+" ";
        int add_i = str0.length();
        String str1 = result.coinBalance/drawUnit+"";
        int L = str1.length();

        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(str0 + "[IMG] ");
        String ts = this.context.getString(R.string.room_dream_draw_balance_tips1);
        ssb.append(ts);
        ssb.append(str1);
        ssb.append(this.context.getString(R.string.room_dream_draw_balance_tips2));
        // 添加图片
        Drawable drawable = DrawableUtils.loadDrawable(this.belongUi, R.drawable.icon_menghuanbixin);
        drawable.setBounds(new Rect(0, 0, DensityUtil.dpToPx(16), DensityUtil.dpToPx(16)));
        // The image replaces the five placeholder characters at [add_i, add_i+5), which is [4,9)
        // in the example, and the color covers only the count digits that follow "[IMG] " and the
        // first tip.
        ssb.setSpan(new ImageSpan(drawable), add_i , add_i + "[IMG]".length() , Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context,R.color.dream_draw_balance_count)), add_i + "[IMG] ".length() + ts.length() , add_i + "[IMG] ".length() + ts.length() + L,Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        balanceText.setText(ssb);

        // A new adapter is made for each result, with drawListener, so tapping a grid cell always
        // leads to doDraw.
        rewardAdapter = new RewardListAdapter(context, rewardsList,rewards,drawListener);
        rewardAdapter.setBelongUi(belongUi);
        rewardsList.setAdapter(rewardAdapter);
        // Cached notices are handed to the marquee before the ones carried in this result.
        flushCachedNotices();
        addPublicNoticeList(result.notices);
        // A refresh clears the flag and stays put; any other main data, such as the first load,
        // slides the panel in.
        if(mainRequested){
            mainRequested = false;
        }else {
            showPanel();
        }
    }

    /**
     * Builds three sample notices with ids 0 to 2 and counts 0, 10 and 20, then after 5000 ms
     * pushes ids 3 to 5 through refreshPublicNotice the same way live notices arrive.
     */
    private void showTestNotices(){
        Random ran = new Random();
        ArrayList<PublicNotice> list = new ArrayList<>();
        for(int i =0;i<3;i++){
            PublicNotice notice = new PublicNotice();
            notice.id = i;
            notice.reward = new RewardItem();
            notice.reward.rewardType = RewardType.LotType_VideoMoney.ordinal();
            notice.reward.count = i*10;
            notice.reward.itemId = i;
            notice.reward.giftInfo.name = "测试礼物";
            notice.reward.displayInfo.countText = (notice.reward.count)+"";
            notice.weight = ran.nextInt(100);
            notice.playerName = "测试"+i;
            list.add(notice);
        }
        LogUtils.info(logTag,"中奖公告"+ Arrays.toString(list.toArray()));

        flushCachedNotices();
        addPublicNoticeList(list);
        HandlerUtil.getInstance().postDelayed(5000L, new Runnable() {
            @Override
            public void run() {
                ArrayList<PublicNotice> list = new ArrayList<>();
                for(int i =3;i<6;i++){
                    PublicNotice notice = new PublicNotice();
                    notice.id = i;
                    notice.reward = new RewardItem();
                    notice.reward.rewardType = RewardType.LotType_VideoMoney.ordinal();
                    notice.reward.count = i*10;
                    notice.reward.itemId = i;
                    notice.reward.giftInfo.name = "测试礼物";
                    notice.reward.displayInfo.countText = (notice.reward.count)+"";
                    notice.weight = ran.nextInt(100);
                    notice.playerName = "测试"+i;
                    list.add(notice);
                }
                LogUtils.info(logTag, "(onLuckeyPublicNotice) contents:" + list.size());
                refreshPublicNotice(list);
            }
        });
    }

    @Override
    public void onDrawResponse(DrawResponse drawResponse, boolean isMutli) {
        if(drawResponse.errorCode  == DreamDrawErrorCode.ENLEC_Succ0.ordinal()){
            if(isMutli){
                appendResultRewards(drawResponse.rewards);
            }else {
                showResultRewards(drawResponse.rewards);
            }
            requestMainData();
        }else if(drawResponse.errorCode == DreamDrawErrorCode.ENLEC_Showing.ordinal()){
            AnimIdUtil.showActivityTip();
        }else if(drawResponse.errorCode == DreamDrawErrorCode.ENLEC_NotEnough.ordinal()){
            // The shortage dialog is shown only after main data has been loaded.
            if(drawResult == null){
                return;
            }
            showNotEnoughDialog("梦幻币不足，您可通过活动中心任务获得梦幻币");
        }else{
            handleErrorCode(drawResponse.errorCode);
        }
    }

    /**
     * Builds the overlay with the current baseFragment and belongUi and sizes it to the full
     * screen at offset 0,0. The parent check removes it first if it is already a child of this
     * view, so it is never added twice.
     */
    private void  initResultView(){
        resultView = new DreamDrawResultView(context, baseFragment);
        resultView.setBelongUI(this.belongUi);
        resultView.setDreamDrawResultCallBack(resultCallback);
        if(resultView.getParent() == this){
            this.removeView(resultView);
        }
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(DensityUtil.screenWidth, DensityUtil.screenHeight);
        lp.leftMargin = 0;
        lp.topMargin = 0;
        this.addView(resultView,lp);
    }

    /**
     * Needs main data; sets the lottery label, fills the rewards and makes the overlay visible,
     * which fires onResultShow.
     */
    public void showResultRewards(ArrayList<RewardItem> rewards){
        if(drawResult == null){
            return;
        }
        if(resultView != null){
            resultView.setLotteryInfo(lotteryId);
            resultView.showRewards(rewards);
            resultView.show();
        }
    }

    /**
     * Same as showResultRewards but does not call show, for draw-again rounds where the overlay is
     * already visible.
     */
    public void appendResultRewards(ArrayList<RewardItem> rewards){
        if(drawResult == null){
            return;
        }
        if(resultView != null){
            resultView.setLotteryInfo(lotteryId);
            resultView.showRewards(rewards);
        }
    }


    /**
     * Queued as a CommonQueue dialog through AlertDialogUtil, with a fixed title and OK label and
     * no action on confirm.
     */
    private void showNotEnoughDialog(String msg){
        AlertDialogUtil alertDialogUtil = AlertDialogUtil.getInstance();
        CommonDialog.ConfirmDialogBuilder builder = new CommonDialog.ConfirmDialogBuilder(null, msg) {
            @Override
            public String getTitle() {
                return "提示";
            }

            @Override
            public String okName() {
                return "确定";
            }
        };
        alertDialogUtil.showDialog(builder, AlertDialogUtil.AlertDialogType.CommonQueue);
    }

    private void openRecharge(){
        // Stores the source key and the DreamDraw reason ordinal on the FragmentSwitcher, then
        // opens RechargeActivity, but only when BalanceChecker.hasEnough(3) passes.
        if (BalanceChecker.of(getContext()).hasEnough(3)){
            FragmentSwitcher.getInstance().putParam("pf_key", "-activity-2");
            int reasonType = CEventVideoQueryBalance.CeremonyRewardType.PCS_DreamDraw.ordinal();
            FragmentSwitcher.getInstance().putParam("recharge_source_type_key", reasonType);
            FragmentSwitcher.getInstance().open(RechargeActivity.class);
        }
    }

    /**
     * Passed to every RewardListAdapter; a grid tap is a single draw of that reward id.
     */
    private RewardListAdapter.RewardClickListener drawListener = new RewardListAdapter.RewardClickListener() {
        @Override
        public void onRewardClick(int id) {
            doDraw(id,false);
        }
    };

    private void showRules() {
        LogUtils.info(logTag, "(onRulesBtnClick) ");
        RoomRulesDialog dialog = new RoomRulesDialog(context,
                context.getString(R.string.room_dream_draw_intro),
                context.getString(R.string.room_dream_draw_title_intro));
        // Enqueued rather than shown at once, so it waits behind any dialog already queued in
        // AlertDialogUtil.
        AlertDialogUtil.getInstance().enqueue(dialog);
    }

    private void onRecordClick(){
        LogUtils.info(logTag, "(onRewardRecordBtnClick) ");
        // Any loading dialog is dismissed before the record request goes out; the records appear
        // later in onRewardRecordResult.
        AlertDialogUtil.getInstance().hideLoadDialog();
        requestRewardRecord();
    }

    private void requestRewardRecord() {
        LogUtils.info(logTag, "(requestMyRewardRecordInfo) ");
        if(presenter != null){
            presenter.requestRewardRecord();
        }
    }

    @Override
    public void onRewardRecordResult(RewardRecordResult rewardRecordResult) {
        int ret = rewardRecordResult.errorCode;
        LogUtils.info(logTag,"(onMyRewardRecordReturn) result:" + ret);
        if (rewardRecordResult.errorCode == DreamDrawErrorCode.ENLEC_Succ0.ordinal()) {
            showRewardRecord(rewardRecordResult);
        } else {
            handleErrorCode(rewardRecordResult.errorCode);
        }
    }

    private void  initRecordView(){
        LogUtils.debug(logTag, "(initMyRewardRecordView) ");
        // Created lazily on the first records result and reused after that; it is built with this
        // view as its container.
        if(recordView == null){
            recordView = new RecordView(this.belongUi, this.context, this);
        }
    }

    public void showRewardRecord(RewardRecordResult rewardRecordResult){
        LogUtils.info(logTag, "(showMyRewardRecordView) ");
        initRecordView();
        if(recordView != null){
            recordView.showRecords(rewardRecordResult);
        }
    }

    public void hideRecordView(){
        LogUtils.info(logTag, "(hideMyRewardRecordView) ");
        if(recordView != null){
            recordView.hideView();
        }
    }

    /**
     * Reports false until a records result has created the record view.
     */
    public boolean isRecordShowing(){
        LogUtils.debug(logTag, "(initMyRewardRecordView) ");
        if(recordView != null){
            return recordView.isShowing();
        }
        return false;
    }

    private void releaseRecordView(){
        if(recordView != null){
            recordView.release();
        }
    }

    /**
     * Confirming requests main data again, and that refresh does not slide the panel in again.
     */
    public void showConfigRefreshDialog(){
        AlertDialogUtil.getInstance().showDialog(new CommonDialog.ConfirmDialogBuilder("配置更新，请稍后重试") {
            @Override
            public String getTitle() {
                return "提示";
            }
            @Override
            public String okName() {
                return "确定";
            }
            @Override
            public void clickOKButton() {
                requestMainData();
            }
        }, AlertDialogUtil.AlertDialogType.CommonQueue);
    }

    /**
     * An ended activity shows the tip and hides the panel, a config refresh asks the user to
     * retry, and any other code shows a connection-failed toast.
     */
    private void handleErrorCode(int errcode){
        if(errcode == DreamDrawErrorCode.ENLEC_ActivityEnd.ordinal()){
            AnimIdUtil.showActivityTip();
            hidePanel();
        }else if(errcode == DreamDrawErrorCode.ENLEC_ConfigRefresh.ordinal()){
            showConfigRefreshDialog();
        }else{
            SystemNotification.showConnectFailedRetryToast(context);
        }
    }

    @Override
    public void setLockUI(boolean isLock) {
        if(isLock){
            lockView.setVisibility(VISIBLE);
        }else{
            lockView.setVisibility(GONE);
        }
    }


    /**
     * Disables the record and rule buttons and hides the notices while a result is shown, and
     * undoes this on hide; resultShowing is what hidePanel checks.
     */
    private DreamDrawResultView.ResultCallback resultCallback = new DreamDrawResultView.ResultCallback() {

        @Override
        public void onDrawAgain() {
            // Repeats the last tapped lottery as a multi draw, so the response is added to the
            // open result view.
            doDraw(lotteryId,true);
        }

        @Override
        public void onResultShow() {
            recordButton.setEnabled(false);
            ruleButton.setEnabled(false);
            noticeLayout.setVisibility(INVISIBLE);
            resultShowing = true;
        }

        @Override
        public void onResultHide() {
            recordButton.setEnabled(true);
            ruleButton.setEnabled(true);
            noticeLayout.setVisibility(VISIBLE);
            resultShowing = false;
        }
    };


    /**
     * Creates the marquee once and gives it a formatter. The player name is wrapped in #ce4f9d and
     * the gift in #7febff, with angle brackets encoded before wrapColor so a < or > in either
     * stays literal text. For a gift named Rose with count 3, the gift text is "Rosex3个".
     */
    private void initNoticeView() {
        if (noticeView == null) {
            noticeView = new NoticeMarqueeView(context, belongUi, noticeLayout,
                    noticeMarginLeft, noticeMarginTop, noticeItemSpacing);
            noticeView.setDrawNoticeCallBack(notice -> {
                String content = notice.playerName;
                String noticeText = ViewMeasureUtils.wrapColor(Color.parseColor("#ce4f9d"), ChatItemTextView.encodeAngleBrackets(content));
                String text = context.getString(R.string.room_dream_draw_lucky_notice_tip);
                String gift = notice.reward.getName() + "x" + notice.reward.count + "个";
                return noticeText + text +ViewMeasureUtils.wrapColor(Color.parseColor("#7febff"), ChatItemTextView.encodeAngleBrackets(gift));
            });
            // The marquee stays hidden until refreshPublicNotice receives a non-empty list.
            noticeView.setVisibility(GONE);
        }
    }

    private void addPublicNoticeList(ArrayList<PublicNotice> contents) {
        LogUtils.info(logTag, "(addLuckeyPublicNoticeList) contents:" + contents.size());
        refreshPublicNotice(contents);
    }

    @Override
    public void onPublicNotice(ArrayList<PublicNotice> contents) {
        LogUtils.info(logTag, "(onLuckeyPublicNotice) contents:" + contents.size());
        refreshPublicNotice(contents);
    }

    /**
     * Before initView the notices are only cached. Afterwards a null or empty list leaves the
     * marquee as it is, and a non-empty one makes it visible and passes the list on.
     */
    private void refreshPublicNotice(ArrayList<PublicNotice> contents) {
        LogUtils.debug(logTag, "(refreshLuckeyPublicNotice) rootViewContainor:" + rootView + "_contents:" + contents.size());
        if (null == rootView) {
            //数据先缓存，等界面初始化之后再刷新
            cacheNoticeList(contents);
        } else {
            initNoticeView();
            if (null != noticeView && null != contents && contents.size() > 0) {
                noticeView.setVisibility(VISIBLE);
                noticeView.showNotices(contents);
            }
        }
    }

    private void cacheNoticeList(ArrayList<PublicNotice> contents) {
        LogUtils.debug(logTag, "(cacheLuckeyPublicNoticeList) contents:" + contents.size());
        // Each new batch is inserted at index 0, so the latest batch comes first in the cache.
        cachedNotices.addAll(0,contents);
    }

    private void flushCachedNotices() {
        LogUtils.info(logTag, "(addCacheLuckeyPublicNoticeList) ");
        // The cache is emptied after being handed over, so the same notices are not flushed again
        // by the next draw result.
        if (null != cachedNotices && cachedNotices.size() > 0) {
            refreshPublicNotice(cachedNotices);
            cachedNotices.clear();
        }
    }

    /**
     * Safe to call before any notices arrive, because the marquee exists only after the first
     * refresh with a built layout.
     */
    private void pauseNotice(){
        if(noticeView != null){
            noticeView.pause();
        }
    }
}
