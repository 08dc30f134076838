/*
 * Drives the slide-up prize-wheel panel of a voice room, with a normal tab, a surprise tab and an
 * exchange tab. setLotteryData stores the pool config and luck data and selects a tab. The tab
 * selection runs refreshLotteryView, which fills prices, the nine reward slots, ticket counts,
 * hints, the luck bar and the crit countdown from the current pool. Shared fields such as
 * lotteryType, currentPool, selectedDrawCount and drawCost carry the state between these steps.
 * Draw, buy and ranking actions are not performed here; they are forwarded to a TurntableCallback,
 * and playRewardSpin rotates the wheel to the won slot before reporting back through
 * onMoveFinished.
 */
package com.h3d.qqx5.ui.view.voice_turntable;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.h3d.qqx5.bean.beacon.BeaconReporter;
import com.h3d.qqx5.bean.video.GiftInfo;
import com.h3d.qqx5.bean.video.RewardItem;
import com.h3d.qqx5.framework.application.ServiceLocator;
import com.h3d.qqx5.framework.ui.BaseFragment;
import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.x51app.framework.utils.HandlerUtil;
import com.h3d.qqx5.model.player.PlayerModel;
import com.h3d.qqx5.model.video.VideoModel;
import com.h3d.qqx5.model.video.swig.VoiceRoomLotteryErrorCode;
import com.h3d.qqx5.model.video.swig.VoiceRoomLotteryType;
import com.h3d.qqx5.model.voice.data.LotteryConfig;
import com.h3d.qqx5.model.voice.data.LotteryConfigResult;
import com.h3d.qqx5.model.voice.data.LotteryLuckInfo;
import com.h3d.qqx5.model.voice.data.LotteryPool;
import com.h3d.qqx5.model.voice.data.LotteryResult;
import com.h3d.qqx5.model.voice.data.LuckInfo;
import com.h3d.qqx5.model.voice.swig.ExchangeSourceEnum;
import com.h3d.qqx5.ui.view.CommonDialog;
import com.h3d.qqx5.ui.view.room.RoomRulesDialog;
import com.h3d.qqx5.ui.view.voice.PrizeWheelPublicNoticeView;
import com.h3d.qqx5.utils.AlertDialogUtil;
import com.h3d.qqx5.utils.AnimIdUtil;
import com.h3d.x51app.framework.utils.ClickUtil;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51gameapp.utils.LogUtils;
import com.h3d.qqx5.utils.NumberFormatUtil;
import com.tencent.tmgp.MGCForAndroid.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Each clickable child registers this view as its OnClickListener, so every tap is routed through
 * the single onClick dispatcher below.
 */
public class VoiceRoomTurntablePanelView extends LinearLayout implements View.OnClickListener {
    private View rootView;

    private RelativeLayout sectorBg;

    /**
     * Holds one sector background per wheel: slot 0 for the normal type and slot 1 for every other
     * type. addBgView fills a slot only while it is null, and resetViews replaces the whole array.
     */
    private VoiceRoomTurntableBgView[] bgViews=new VoiceRoomTurntableBgView[2];

    private RelativeLayout mainPanel;

    private View closeButton;

    private ImageView lotteryIcon;

    private TextView lotteryNameText;

    private ImageView buyLotteryButton;

    private ImageView moneyIcon;

    private TextView moneyNameText;

    private ImageView buyMoneyButton;

    private LinearLayout defaultTab;

    private LinearLayout surpriseTab;

    private LinearLayout rechargeTab;

    private PrizeWheelPublicNoticeView prizeWheelNoticeView;

    private ImageView rankingButton;

    private Button oneDrawButton;

    private Button tenDrawButton;

    private Button hundredDrawButton;

    private ImageView oneDrawIcon;

    private ImageView tenDrawIcon;

    private ImageView hundredDrawIcon;

    private ImageView ruleButton;

    private LinearLayout startLayout;

    private ImageView startIcon;

    private TextView startText;

    private ImageView critProgressView;

    private ImageView critTipsImage;

    private TextView oneDrawCostText;

    private TextView tenDrawCostText;

    private TextView hundredDrawCostText;

    private TextView maxLuckText;

    private TextView curLuckText;

    private LinearLayout luckProgressLayout;

    private RelativeLayout oneDrawToast;

    private RelativeLayout tenDrawToast;

    private RelativeLayout hundredDrawToast;

    private LinearLayout tenHintBg;

    private TextView oneHintText;

    private TextView oneHintValue;

    private TextView tenHintText;

    private TextView tenHintValue;

    private TextView hundredHintText;

    private TextView hundredHintValue;

    private VoiceRoomTurntableRewardItemView rewardItem1;

    private VoiceRoomTurntableRewardItemView rewardItem2;

    private VoiceRoomTurntableRewardItemView rewardItem3;

    private VoiceRoomTurntableRewardItemView rewardItem4;

    private VoiceRoomTurntableRewardItemView rewardItem5;

    private VoiceRoomTurntableRewardItemView rewardItem6;

    private VoiceRoomTurntableRewardItemView rewardItem7;

    private VoiceRoomTurntableRewardItemView rewardItem8;

    private VoiceRoomTurntableRewardItemView rewardItem9;

    private VoiceRoomExchangeRewardView exchangeRewardView;

    /**
     * Used both as the log tag and as the key passed to DrawableUtils.loadDrawable for every
     * background this panel loads.
     */
    private String TAG = "VoiceRoomTurntablePanelView";

    /**
     * Seeded by refreshCritState from the crit end time and decremented by tickCountdown; a
     * negative value makes tickCountdown reset the crit state.
     */
    private int countdownSeconds=0;//展示用的秒数

    private LotteryConfig lotteryConfig=null;//当前所有系列数据表

    private LotteryLuckInfo lotteryInfo=null;//当前所有系列数据 
    private Context context=null;

    private BaseFragment fragment;

    /**
     * Starts at -1 until a tab is selected. Any value other than the normal type's swig value is
     * treated as the surprise wheel by getBgView, getDrawCost, refreshLotteryView and
     * getCurrtentTurntableLuckInfo.
     */
    private int lotteryType=-1;//当前显示的抽奖类型

    /**
     * Kept at 0 after resetViews or a tab switch so that the next selectDrawCount call cannot hit
     * its early return and will reapply buttons, toasts and drawCost.
     */
    private int selectedDrawCount=0;//当前抽奖次数,1、10或100

    /**
     * True until refreshCritState has seeded countdownSeconds once; later refreshes leave a
     * running countdown alone until resetCountdown sets this back to true.
     */
    private boolean firstCountdown=true;

    /**
     * Price sent with onLotteryStart. It is copied from the cached per-count price fields when a
     * draw count is selected, so it reflects the prices read by the most recent getDrawCost calls.
     */
    private int drawCost=0;//抽奖消耗

    /**
     * Filled as a side effect of getDrawCost from drawOptions index 0, 1 and 2 of the current
     * pool. They stay 0 while the pool has fewer than requiredPrizeCount options.
     */
    private int oneDrawPrice=0;//1抽价格
    private int tenDrawPrice=0;//10抽价格
    private int hundredDrawPrice=0;//100抽
    private int oneDrawCount=1;//抽1次
    private int tenDrawCount=10;//抽10次
    private int hundredDrawCount=100;//抽100次

	/**
	 * Minimum drawOptions size needed before getDrawCost reads the prices at indexes 0, 1 and 2.
	 */
	private int requiredPrizeCount=3;

    /**
     * Full height of the luck bar in dp; refreshLuckProgress scales it by the current luck
     * fraction.
     */
    private static final int progressBarHeight=225;
    

    private float maxLuck=0;
    private float curLuck=0;

    private ImageView critGlowImage;

    private Animator moveAnimator = null;

    private Animator critPulseAnimator = null;
    private Animator critGlowAnimator = null;

    /**
     * Pool whose rewards, prices and hint data are on screen. refreshLotteryView and getDrawCost
     * reassign it, and most refresh methods dereference it without a null check, so lotteryConfig
     * must be set first.
     */
    private LotteryPool currentPool=null;
    private LuckInfo currentLuckInfo=null;

    private PlayerModel playerModel;
    private VideoModel lotteryModel;

    private int normalTicketCount=0;
    private int surpriseTicketCount=0;
    /**
     * Last ticket name found in the gift map. A lookup that finds no gift info keeps the previous
     * name, which showNotEnoughDialog also puts in its message.
     */
    private String ticketName="";
    /**
     * Copied from the config's exchangeType in setLotteryData and forwarded unchanged to
     * onLotteryStart.
     */
    private int exchangeSource=0;
    private boolean panelShown;

    private final int stateSelected=1;

    private final int stateIdle=0;

    /**
     * Keys used to look up the ticket count and the ticket gift info for the normal wheel and for
     * the other wheel in the model's maps.
     */
    private static final int normalItemKey=1000;
    private static final int surpriseItemKey=1001;

    /**
     * Set while refreshCritState sees a nonzero crit end time and cleared by resetCountdown;
     * switchTurntableStyle reads it to choose the crit icon or the plain start icon.
     */
    private boolean critActive=false;

    /**
     * True when the pool's first free-draw flag is 0. In that case the 1-draw hint names the
     * guaranteed colour; the next two fields do the same for the 10 and 100 tiers.
     */
    private boolean firstFree=false;//第一档是否为免费次数

    private boolean secondFree=false;

    private boolean thirdFree=false;

    /**
     * Rotation in degrees for each of the nine reward slots, in the same order as rewardItems and
     * currentPool.rewards. Neighbouring slots are 40 degrees apart, wrapping from 340 to 20.
     */
    private int[] wheelAngles={180,220,260,300,340,20,60,100,140};

    /**
     * While true, updateLotteryInfo stores new luck data but does not redraw the luck bar or the
     * crit state.
     */
    private boolean lotteryRunning=false;

    /**
     * Only the (Context, BaseFragment) constructor calls initViews. This one and the next leave
     * every view field null and attach no layout.
     */
    public VoiceRoomTurntablePanelView(Context context, AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public VoiceRoomTurntablePanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    /**
     * Field initializers, including the rewardItems array and the null hideToastTask, run after
     * super(context) and before initViews. The no-op task assigned inside initViews is therefore
     * kept.
     */
    public VoiceRoomTurntablePanelView(Context context,BaseFragment fragment) {
        super(context);
        this.fragment=fragment;
        initViews(context);
    }
	/**
	 * Slot i of this array shows currentPool.rewards index i and is reached by the wheel at
	 * wheelAngles[i].
	 */
	private VoiceRoomTurntableRewardItemView rewardItems[]=new VoiceRoomTurntableRewardItemView[9];
    /**
     * Inflates the layout, looks up every child view, passes the fragment and slot index to each
     * reward view, wires the click listeners and starts hidden. The panel becomes visible only
     * when markShown runs.
     */
    private void initViews(Context context) {
        this.context = context;
        rootView = View.inflate(context, R.layout.voice_room_turntable_main_layout, null);

        sectorBg = (RelativeLayout) rootView.findViewById(R.id.rl_main_sector_bg);

        mainPanel = (RelativeLayout) rootView.findViewById(R.id.rl_panel_main);

        closeButton = rootView.findViewById(R.id.v_close);

        exchangeRewardView = (VoiceRoomExchangeRewardView) rootView.findViewById(R.id.vre_rechange_ui);

        lotteryIcon = (ImageView) rootView.findViewById(R.id.img_lottery_icon);
        lotteryNameText = (TextView) rootView.findViewById(R.id.txt_lottery_name);
        buyLotteryButton = (ImageView) rootView.findViewById(R.id.img_buy_lottery);

        moneyIcon = (ImageView) rootView.findViewById(R.id.img_money_icon);
        moneyNameText = (TextView) rootView.findViewById(R.id.txt_money_name);
        buyMoneyButton = (ImageView) rootView.findViewById(R.id.img_buy_money);

        defaultTab = (LinearLayout) rootView.findViewById(R.id.ln_default);
        surpriseTab = (LinearLayout) rootView.findViewById(R.id.ln_surprised);
        rechargeTab = (LinearLayout) rootView.findViewById(R.id.ln_rechange);
        rankingButton=(ImageView) rootView.findViewById(R.id.iv_rankinglist);//排行榜

        oneDrawButton = (Button) rootView.findViewById(R.id.btn_lottery_1);
        tenDrawButton = (Button) rootView.findViewById(R.id.btn_lottery_10);
        hundredDrawButton = (Button) rootView.findViewById(R.id.btn_lottery_100);

        oneDrawIcon = (ImageView) rootView.findViewById(R.id.img_icon_1);
        tenDrawIcon = (ImageView) rootView.findViewById(R.id.img_icon_10);
        hundredDrawIcon = (ImageView) rootView.findViewById(R.id.img_icon_100);
        critProgressView = (ImageView) rootView.findViewById(R.id.rl_pro_baoji);
        ruleButton = (ImageView) rootView.findViewById(R.id.iv_rule);
        critTipsImage = (ImageView) rootView.findViewById(R.id.iv_baoji_tips);

        startLayout = (LinearLayout) rootView.findViewById(R.id.ln_start);
        startIcon = (ImageView) rootView.findViewById(R.id.iv_start);
        startText = (TextView) rootView.findViewById(R.id.txt_start);

        oneDrawCostText = (TextView) rootView.findViewById(R.id.txt_huafei_1);
        tenDrawCostText = (TextView) rootView.findViewById(R.id.txt_huafei_10);
        hundredDrawCostText = (TextView) rootView.findViewById(R.id.txt_huafei_100);

        maxLuckText = (TextView) rootView.findViewById(R.id.txt_max);
        curLuckText = (TextView) rootView.findViewById(R.id.txt_cur);

        luckProgressLayout = (LinearLayout) rootView.findViewById(R.id.rl_pro_cur);

        critGlowImage = (ImageView) rootView.findViewById(R.id.iv_zhuanpan_baoji);

        oneDrawToast = (RelativeLayout) rootView.findViewById(R.id.rl_toast_1);
        tenDrawToast = (RelativeLayout) rootView.findViewById(R.id.rl_toast_10);
        hundredDrawToast = (RelativeLayout) rootView.findViewById(R.id.rl_toast_100);

        tenHintBg = (LinearLayout) rootView.findViewById(R.id.img_shi_bg);
        oneHintText = (TextView) rootView.findViewById(R.id.txt_yi_content);
        tenHintText = (TextView) rootView.findViewById(R.id.txt_shi_content);
        oneHintValue = (TextView) rootView.findViewById(R.id.txt_yi_val);
        tenHintValue = (TextView) rootView.findViewById(R.id.txt_shi_val);
        hundredHintText = (TextView) rootView.findViewById(R.id.txt_bai_content);
        hundredHintValue = (TextView) rootView.findViewById(R.id.txt_bai_val);

        rouletteBg = (RelativeLayout) rootView.findViewById(R.id.rl_rutntable_bg);
        bgImage = (ImageView) rootView.findViewById(R.id.iv_bg_1);

        rewardItem1 = (VoiceRoomTurntableRewardItemView) rootView.findViewById(R.id.vrt_reward_1);
        rewardItem2 = (VoiceRoomTurntableRewardItemView) rootView.findViewById(R.id.vrt_reward_2);
        rewardItem3 = (VoiceRoomTurntableRewardItemView) rootView.findViewById(R.id.vrt_reward_3);
        rewardItem4 = (VoiceRoomTurntableRewardItemView) rootView.findViewById(R.id.vrt_reward_4);
        rewardItem5 = (VoiceRoomTurntableRewardItemView) rootView.findViewById(R.id.vrt_reward_5);
        rewardItem6 = (VoiceRoomTurntableRewardItemView) rootView.findViewById(R.id.vrt_reward_6);
        rewardItem7 = (VoiceRoomTurntableRewardItemView) rootView.findViewById(R.id.vrt_reward_7);
        rewardItem8 = (VoiceRoomTurntableRewardItemView) rootView.findViewById(R.id.vrt_reward_8);
        rewardItem9 = (VoiceRoomTurntableRewardItemView) rootView.findViewById(R.id.vrt_reward_9);

        prizeWheelNoticeView=(PrizeWheelPublicNoticeView) rootView.findViewById(R.id.pwpnv_prizewheel_oublic_notice);
        rewardItems[0]=rewardItem1;
        rewardItems[1]=rewardItem2;
        rewardItems[2]=rewardItem3;
        rewardItems[3]=rewardItem4;
        rewardItems[4]=rewardItem5;
        rewardItems[5]=rewardItem6;
        rewardItems[6]=rewardItem7;
        rewardItems[7]=rewardItem8;
        rewardItems[8]=rewardItem9;
        // setCornerMargin receives the slot index, so each reward view can position itself
        // according to where it sits on the wheel.
        for (int i = 0; i < rewardItems.length; i++) {
            rewardItems[i].setBaseFragment(fragment);
            rewardItems[i].setCornerMargin(i);
        }

        addView(rootView);

        closeButton.setOnClickListener(this);
        buyLotteryButton.setOnClickListener(this);
        buyMoneyButton.setOnClickListener(this);
        oneDrawButton.setOnClickListener(this);
        tenDrawButton.setOnClickListener(this);
        hundredDrawButton.setOnClickListener(this);

        defaultTab.setOnClickListener(this);
        surpriseTab.setOnClickListener(this);
        rechargeTab.setOnClickListener(this);
        ruleButton.setOnClickListener(this);
        startLayout.setOnClickListener(this);
        rankingButton.setOnClickListener(this);
        // The panel stays GONE until animateIn's start callback calls markShown.
        this.setVisibility(View.GONE);

        playerModel=ServiceLocator.getInstance().getModel(PlayerModel.class);
        lotteryModel=ServiceLocator.getInstance().getModel(VideoModel.class);
        // no-op task so the first removal always has a target
        hideToastTask=new Runnable() {
            
            @Override
            public void run() {
            }
        };
    }

    /**
     * The type argument is not consulted; the slot is chosen from the lotteryType field. A new
     * view is added only when that slot is empty, so repeated refreshes of the same tab keep the
     * first background until resetViews clears both slots.
     */
    private void addBgView(int type,ArrayList<RewardItem> list){
        VoiceRoomTurntableBgView view=new VoiceRoomTurntableBgView(context, list);
        int index=-1;
        if(lotteryType==VoiceRoomLotteryType.VRLT_Normal.swigValue()){
            index=0;
        }
        else{
            index=1;
        }
        if (bgViews[index] == null) {
            bgViews[index] = view;
            if(view.getParent()==sectorBg){
                sectorBg.removeView(view);
            }
            // Each sector background is added as a 183dp square child of sectorBg.
            ViewGroup.MarginLayoutParams lp=new ViewGroup.MarginLayoutParams(DensityUtil.dpToPx(183.0F), DensityUtil.dpToPx(183.0F));
            sectorBg.addView(view,lp);
        }
    }
    private void showXingxingExchange(){
        exchangeRewardView.show(ExchangeSourceEnum.ESE_Voice_Xingxing.ordinal());
    }
    public void setExchangeRewardCallBack(VoiceRoomExchangeRewardView.ExchangeLockListener exchangeLockListener){
        if(exchangeRewardView!=null){
            exchangeRewardView.setExchangeRewardCallBack(exchangeLockListener);
        }
    }
    private void dismissExchangeView(){
        exchangeRewardView.hide();
    }
    private void showBgView(int type){
        VoiceRoomTurntableBgView view=getBgView(type);
        if(view!=null){
            view.setVisibility(View.VISIBLE);
        }
    }
    private void hideBgView(int type){
        VoiceRoomTurntableBgView view=getBgView(type);
        if(view!=null){
            view.setVisibility(View.GONE);
        }
    }
    /**
     * Every type other than normal, including the exchange tab, maps to slot 1.
     */
    private VoiceRoomTurntableBgView getBgView(int type){
        if(type==VoiceRoomLotteryType.VRLT_Normal.swigValue()){
            return bgViews[0];
        }
        else{
            return bgViews[1];
        }
    }
    /**
     * Binds reward i to slot view i. When the pool has fewer than nine rewards, only an error is
     * logged and the slots keep what they showed before.
     */
    private void refreshRewardUI(){
        
        ArrayList<RewardItem>list=currentPool.rewards;
        if(list.size()>=9){
            for(int i=0;i<list.size();i++){
                RewardItem item=list.get(i);
                rewardItems[i].bindReward(item);
            }
        }
        else{
            LogUtils.error(TAG, "refreshRewardUI error list size"+list.size());
        }

    }
    /**
     * Highlights the chosen button, cancels any pending toast-hide task, shows that tier's toast
     * and schedules it to hide after AnimIdUtil.TOAST_DURATION, then copies the tier's cached
     * price into drawCost. A count equal to the current selection returns at once. Any count that
     * is neither 1 nor 10 takes the 100-draw branch.
     */
    private void selectDrawCount(int count) {
        if(selectedDrawCount==count){
            return;
        }
        selectedDrawCount=count;
        if (count == oneDrawCount) {
            oneDrawButton.setBackgroundDrawable(DrawableUtils.loadDrawable(TAG,
                    R.drawable.btn_zhuanpanxz1));
            tenDrawButton.setBackgroundDrawable(DrawableUtils.loadDrawable(TAG,
                    R.drawable.btn_zhuanpanxz));
            hundredDrawButton.setBackgroundDrawable(DrawableUtils.loadDrawable(TAG,
                    R.drawable.btn_zhuanpanxz));
            // Removing the previous task before creating a new one leaves at most one hide timer
            // pending, so an older timer cannot hide the toast that was just shown.
            HandlerUtil.getInstance().removeTask(hideToastTask);
            tenDrawToast.setVisibility(View.GONE);
            hundredDrawToast.setVisibility(View.GONE);
            // The 1-draw toast appears only on the normal tab with a non-surprise pool.
            // currentPool must already be set when count is 1.
            if(lotteryType==VoiceRoomLotteryType.VRLT_Normal.swigValue()&&!currentPool.isSurprise){
                oneDrawToast.setVisibility(View.VISIBLE);
                hideToastTask=new Runnable() {
                    
                    @Override
                    public void run() {
                        oneDrawToast.setVisibility(View.GONE);
                        
                    }
                };
                HandlerUtil.getInstance().postDelayed(AnimIdUtil.TOAST_DURATION, hideToastTask);
            }
            else{
                oneDrawToast.setVisibility(View.GONE);
            }

            drawCost = oneDrawPrice;
        } else if (count == tenDrawCount) {
            oneDrawButton.setBackgroundDrawable(DrawableUtils.loadDrawable(TAG,
                    R.drawable.btn_zhuanpanxz));
            tenDrawButton.setBackgroundDrawable(DrawableUtils.loadDrawable(TAG,
                    R.drawable.btn_zhuanpanxz10));
            hundredDrawButton.setBackgroundDrawable(DrawableUtils.loadDrawable(TAG,
                    R.drawable.btn_zhuanpanxz));
            HandlerUtil.getInstance().removeTask(hideToastTask);
            oneDrawToast.setVisibility(View.GONE);
            hundredDrawToast.setVisibility(View.GONE);
            tenDrawToast.setVisibility(View.VISIBLE);
            hideToastTask=new Runnable() {
                
                @Override
                public void run() {
                    tenDrawToast.setVisibility(View.GONE);
                    
                }
            };
            HandlerUtil.getInstance().postDelayed(AnimIdUtil.TOAST_DURATION, hideToastTask);
            drawCost = tenDrawPrice;
        } else {
            oneDrawButton.setBackgroundDrawable(DrawableUtils.loadDrawable(TAG,
                    R.drawable.btn_zhuanpanxz));
            tenDrawButton.setBackgroundDrawable(DrawableUtils.loadDrawable(TAG,
                    R.drawable.btn_zhuanpanxz));
            hundredDrawButton.setBackgroundDrawable(DrawableUtils.loadDrawable(TAG,
                    R.drawable.btn_zhuanpanxz100));
            HandlerUtil.getInstance().removeTask(hideToastTask);
            oneDrawToast.setVisibility(View.GONE);
            tenDrawToast.setVisibility(View.GONE);
            hundredDrawToast.setVisibility(View.VISIBLE);
            hideToastTask=new Runnable() {
                
                @Override
                public void run() {
                    hundredDrawToast.setVisibility(View.GONE);
                    
                }
            };
            HandlerUtil.getInstance().postDelayed(AnimIdUtil.TOAST_DURATION, hideToastTask);
            drawCost = hundredDrawPrice;
        }
    }

    /**
     * The info is stored even when one of its halves is null, so later calls that pass lotteryInfo
     * see it. The screen is redrawn only when no spin is running and the panel is showing.
     */
    public void updateLotteryInfo(LotteryLuckInfo info){
        lotteryInfo=info;
        if(lotteryInfo.surpriseLuck==null||lotteryInfo.normalLuck==null){
            LogUtils.error(TAG,"refreshBaoJiAndProgress mluckInfo lottery_info null.");
            return;
        }
        LogUtils.info(TAG, "refreshBaoJiAndProgress m_normal:"+lotteryInfo.normalLuck.critEndTime+"  m_surprise:"+lotteryInfo.surpriseLuck.critEndTime);
        if(!lotteryRunning){
            if(isPanelShown()){
                refreshLuckProgress();
                refreshCritState();
            }
        }
    }
    /**
     * Returns the normal half for the normal type and the surprise half for any other type. Null
     * is returned while no luck info has been stored.
     */
    private LuckInfo getCurrtentTurntableLuckInfo(){
        if(lotteryType==VoiceRoomLotteryType.VRLT_Normal.swigValue()){
            if(lotteryInfo!=null){
                return lotteryInfo.normalLuck;
            }
        }
        else{
            if(lotteryInfo!=null){
                return lotteryInfo.surpriseLuck;
            }

        }
        return null;
    }
    /**
     * Example: maxLuck 1000 and luckValue 300 give progress 0.3, so the bar height is 0.3 times
     * the pixel size of 225dp. A maxLuck of 0 leaves progress at 0 and the bar empty.
     */
    private void refreshLuckProgress() {
        LuckInfo luckInfo=getCurrtentTurntableLuckInfo();
        if(luckInfo==null){
            return;
        }
        
        // The max-luck label moves closer to the edge (80dp instead of 100dp) when its formatted
        // text is longer than five characters.
        float rightMarginDp=100.0F;
        if(NumberFormatUtil.formatNumber(currentPool.maxLuck).length()>5){
            rightMarginDp=80.0F;
        }
        RelativeLayout.LayoutParams lp=(RelativeLayout.LayoutParams)maxLuckText.getLayoutParams();
        lp.rightMargin=DensityUtil.dpToPx(rightMarginDp);
        maxLuckText.setLayoutParams(lp);

    	maxLuckText.setText(NumberFormatUtil.formatNumber(currentPool.maxLuck));
        curLuckText.setText("幸运值:"+NumberFormatUtil.formatNumber(luckInfo.luckValue));
        
        maxLuck=currentPool.maxLuck;

        curLuck=luckInfo.luckValue;


        float progress=0;
        if(maxLuck!=0){
    	   progress=curLuck/maxLuck;
        }

        LinearLayout.LayoutParams params=(LinearLayout.LayoutParams)luckProgressLayout.getLayoutParams();
        params.height=(int)(DensityUtil.dpToPx((float) progressBarHeight)*progress);
    	luckProgressLayout.setLayoutParams(params);
    }
    
    /**
     * Clears the crit flag in the model, hides the crit visuals and sets firstCountdown back to
     * true, so the next refreshCritState with a nonzero end time seeds a fresh countdown.
     */
    private void resetCountdown(){
        countdownSeconds=0;
        firstCountdown=true;
        lotteryModel.setLotteryCrit(false);
        stopCritAnimation();
        critActive=false;
    }
    /**
     * Shows the current value first and decrements it afterwards. A countdown seeded at 2 displays
     * 2, 1 and 0 on successive ticks; the tick that displays -1 then calls resetCountdown.
     */
    public void tickCountdown(){
        startText.setText(NumberFormatUtil.formatCountdown(countdownSeconds));
        if(countdownSeconds<0){
            resetCountdown();
        }
        countdownSeconds--;
    }

    /**
     * Both blink animators are created together on first use and reused afterwards. They are
     * started only when not already running, so repeated refreshes do not restart the blink.
     */
    public void startCritAnimation() {
        if (critPulseAnimator == null) {
            critPulseAnimator = AnimIdUtil.createBlinkAnimator(critProgressView);
            critGlowAnimator = AnimIdUtil.createBlinkAnimator(critGlowImage);
        }
        if (!critPulseAnimator.isRunning()) {
            critPulseAnimator.start();
            critGlowAnimator.start();
        }
        critTipsImage.setVisibility(View.VISIBLE);
        critGlowImage.setVisibility(View.VISIBLE);
        startText.setVisibility(View.VISIBLE);
        critProgressView.setVisibility(View.VISIBLE);
        startIcon.setBackgroundDrawable(DrawableUtils.loadDrawable(TAG, R.drawable.icon_baoji));
    }

    /**
     * Checking only the pulse animator is enough to cancel both, because the two animators are
     * created and started together.
     */
    public void stopCritAnimation() {
        if (critPulseAnimator != null && critPulseAnimator.isRunning()) {
            critPulseAnimator.cancel();
            critGlowAnimator.cancel();
        }
        critTipsImage.setVisibility(View.GONE);
        critGlowImage.setVisibility(View.GONE);
        startText.setVisibility(View.GONE);
        critProgressView.setVisibility(View.GONE);
        startIcon.setBackgroundDrawable(DrawableUtils.loadDrawable(TAG, R.drawable.icon_kaishizp));
    }

    /**
     * Changes only the type, the tab backgrounds and the exchange view. currentPool, prices and
     * the wheel keep whatever the previous tab left.
     */
    private void selectRechargeTab() {
        lotteryType=VoiceRoomLotteryType.VRLT_RECHANGE.swigValue();
        rechargeTab.setBackgroundDrawable(DrawableUtils.loadDrawable(TAG,R.drawable.btn_femyeqianxuanzhongright));
        defaultTab.setBackgroundDrawable(null);
        surpriseTab.setBackgroundDrawable(null);
        //展示兑换
        showXingxingExchange();
    }
    /**
     * lotteryType must be set before refreshLotteryView, which reads it. switchTurntableStyle runs
     * after refreshLotteryView, so it sees the critActive value that refreshCritState has just
     * computed.
     */
    private void selectNormalTab() {
        trackLotteryClick(VoiceRoomLotteryType.VRLT_Normal.swigValue()+"");
        critTipsImage.setBackgroundDrawable(DrawableUtils.loadDrawable(TAG,R.drawable.img_baojitishi));
        defaultTab.setBackgroundDrawable(DrawableUtils.loadDrawable(TAG,R.drawable.btn_femyeqianxuanzhongleft));
        surpriseTab.setBackgroundDrawable(null);
        rechargeTab.setBackgroundDrawable(null);
        
        lotteryType=VoiceRoomLotteryType.VRLT_Normal.swigValue();
        refreshLotteryView(R.drawable.gift_1000);
        switchTurntableStyle(false);
        // Zeroing the count defeats selectDrawCount's early return, so the 1-draw tier is
        // reapplied with the new pool's prices and toast rules.
        selectedDrawCount=0;
        selectDrawCount(oneDrawCount);
        dismissExchangeView();
    }

    private void selectSurpriseTab() {
        trackLotteryClick(VoiceRoomLotteryType.VRLT_Suprise.swigValue()+"");
        critTipsImage.setBackgroundDrawable(DrawableUtils.loadDrawable(TAG,R.drawable.img_jingxibaojitishi));
        defaultTab.setBackgroundDrawable(null);
        surpriseTab.setBackgroundDrawable(DrawableUtils.loadDrawable(TAG,R.drawable.btn_femyeqianxuanzhongmiddle));
        rechargeTab.setBackgroundDrawable(null);

        lotteryType=VoiceRoomLotteryType.VRLT_Suprise.swigValue();
        refreshLotteryView(R.drawable.gift_1001);
        switchTurntableStyle(true);
        selectedDrawCount=0;
        selectDrawCount(oneDrawCount);
        dismissExchangeView();
    }
    /**
     * Swaps the start button, wheel and icon art between the two wheel styles, shows the matching
     * sector background and hides the other one. The extra bgImage layer is visible only in the
     * surprise style.
     */
    private void switchTurntableStyle(boolean enableSurprise){
        if(enableSurprise){
            startLayout.setBackgroundDrawable(DrawableUtils.loadDrawable(TAG, R.drawable.img_jingxizhuanpankaishi));
            rouletteBg.setBackgroundDrawable(DrawableUtils.loadDrawable(TAG, R.drawable.img_jingxizhuanpan));
            if(critActive){
                startIcon.setBackgroundDrawable(DrawableUtils.loadDrawable(TAG,R.drawable.icon_jingxibaoji));
            }
            else{
                startIcon.setBackgroundDrawable(DrawableUtils.loadDrawable(TAG,R.drawable.icon_jingxikaishizp));
            }
            bgImage.setVisibility(View.VISIBLE);
            startText.setTextColor(Color.parseColor("#ffe553"));
            showBgView(VoiceRoomLotteryType.VRLT_Suprise.swigValue());
            hideBgView(VoiceRoomLotteryType.VRLT_Normal.swigValue());
        }
        else{
            startLayout.setBackgroundDrawable(DrawableUtils.loadDrawable(TAG, R.drawable.img_zhuanpankaishi));
            rouletteBg.setBackgroundDrawable(DrawableUtils.loadDrawable(TAG, R.drawable.img_zhuanpan));
            if(critActive){
                startIcon.setBackgroundDrawable(DrawableUtils.loadDrawable(TAG,R.drawable.icon_baoji));
            }
            else{
                startIcon.setBackgroundDrawable(DrawableUtils.loadDrawable(TAG,R.drawable.icon_kaishizp));
            }
            bgImage.setVisibility(View.GONE);
            startText.setTextColor(Color.parseColor("#ffe553"));
            showBgView(VoiceRoomLotteryType.VRLT_Normal.swigValue());
            hideBgView(VoiceRoomLotteryType.VRLT_Suprise.swigValue());
        }
    }

    /**
     * Besides returning the price, this sets currentPool from lotteryConfig for the active type
     * and caches the price in the matching field. Index 0 prices the 1-draw, 1 the 10-draw and 2
     * the 100-draw. It returns 0 when fewer than three options exist or the count is none of the
     * three. lotteryConfig must not be null.
     */
    private int getDrawCost(int count){
    	if(lotteryType==VoiceRoomLotteryType.VRLT_Normal.swigValue()){
            currentPool=lotteryConfig.normalPool;
        }
        else{
            currentPool=lotteryConfig.surprisePool;
        }
        if(currentPool.drawOptions.size()>=requiredPrizeCount){
    		if (count == oneDrawCount) {
                oneDrawPrice=currentPool.drawOptions.get(0).price;
	            return oneDrawPrice;
	        } else if (count == tenDrawCount) {
	            tenDrawPrice=currentPool.drawOptions.get(1).price;
	            return tenDrawPrice;
	        } else if (count == hundredDrawCount) {
	            hundredDrawPrice=currentPool.drawOptions.get(2).price;
	            return hundredDrawPrice;
	        }
    	}
        return 0;
    }
    /**
     * Rebuilds the whole wheel for the current lotteryType: icons, crit state, luck bar, prices,
     * reward slots, tickets and hints. When lotteryInfo is null, the branches below skip it, and
     * currentPool is then set by the getDrawCost calls that come before refreshRewardUI and
     * refreshPrizeHints.
     */
    private void refreshLotteryView(int lxtery_icon_res_id) {


        HandlerUtil.getInstance().removeTask(hideToastTask);
        tenDrawToast.setVisibility(View.GONE);
        hundredDrawToast.setVisibility(View.GONE);
        if(lotteryType==VoiceRoomLotteryType.VRLT_Normal.swigValue()){
            if(lotteryInfo!=null){
                currentLuckInfo=lotteryInfo.normalLuck;
                currentPool=lotteryConfig.normalPool;
                addBgView(lotteryType,currentPool.rewards);
            }

        }
        else{
            if(lotteryInfo!=null){
                currentLuckInfo=lotteryInfo.surpriseLuck;
                currentPool=lotteryConfig.surprisePool;
                addBgView(lotteryType,currentPool.rewards);
            }

        }

        lotteryIcon.setBackgroundDrawable(DrawableUtils.loadDrawable(TAG,lxtery_icon_res_id));
        oneDrawIcon.setBackgroundDrawable(DrawableUtils.loadDrawable(TAG,lxtery_icon_res_id));
        tenDrawIcon.setBackgroundDrawable(DrawableUtils.loadDrawable(TAG,lxtery_icon_res_id));
        hundredDrawIcon.setBackgroundDrawable(DrawableUtils.loadDrawable(TAG,lxtery_icon_res_id));

        // Resetting first sets firstCountdown back to true, so refreshCritState re-seeds the
        // countdown from the new type's crit end time rather than keeping the other tab's value.
        resetCountdown();
        refreshLuckProgress();
        refreshCritState();
        
        oneDrawCostText.setText(getDrawCost(oneDrawCount)+"");
        tenDrawCostText.setText(getDrawCost(tenDrawCount)+"");
        hundredDrawCostText.setText(getDrawCost(hundredDrawCount)+"");

        refreshRewardUI();

        refreshTicketInfo();
        refreshPrizeHints();

    }
    
    /**
     * The hint style follows the pool's own isSurprise flag, not the selected tab.
     */
    private void refreshPrizeHints() {
        if(currentPool.isSurprise){
            refreshSurpriseHints();
        }
        else{
            refreshNormalHints();
        }
    }
    
    /**
     * A flag value of 0 marks the tier's daily first-draw guarantee as still available. Only the
     * first three flags are read, one per tier; markFreeUsed sets a flag to 1 after use.
     */
    private void refreshNormalHints() {
        for (int i = 0; i < currentPool.freeDrawFlags.size(); i++) {
            if (i == 0) {
                if (currentPool.freeDrawFlags.get(i) == 0) {
                    firstFree = true;
                } else {
                    firstFree = false;
                }
                updateOneHint(firstFree);
            } else if (i == 1) {
                if (currentPool.freeDrawFlags.get(i) == 0) {
                    secondFree = true;
                } else {
                    secondFree = false;
                }
                updateTenHint(secondFree);
            }

            else if (i == 2) {
                if (currentPool.freeDrawFlags.get(i) == 0) {
                    thirdFree = true;
                } else {
                    thirdFree = false;
                }
                updateHundredHint(thirdFree);
            }
            
        }
    }

    /**
     * The surprise pool has no 1-draw hint; only the 10 and 100 tiers are updated.
     */
    private void refreshSurpriseHints() {
        refreshTenHint();
        refreshHundredHint();
    }

    /**
     * guaranteedIndexes entry 0 belongs to the 10 tier, whose percentage comes from drawOptions
     * index 1.
     */
    private void refreshTenHint() {

        if(currentPool.guaranteedIndexes.size()<1){
            return;
        }
        setPrizeHint(tenHintValue, tenHintText, 1, 0);
    }

    /**
     * guaranteedIndexes entry 1 belongs to the 100 tier, whose percentage comes from drawOptions
     * index 2.
     */
    private void refreshHundredHint() {
        if(currentPool.guaranteedIndexes.size()<2){
            return;
        }
        setPrizeHint(hundredHintValue, hundredHintText, 2, 1);
    }

    private void updateOneHint(boolean isFree) {
        if(currentPool.firstDrawColors.size()<1){
            return;
        }
        setFreePrizeHint(oneHintValue, oneHintText, 0, 0,isFree);
    }

    private void updateTenHint(boolean isFree) {
        if(currentPool.firstDrawColors.size()<2){
            return;
        }
        setFreePrizeHint(tenHintValue, tenHintText, 1, 1,isFree);
    }

    private void updateHundredHint(boolean isFree) {
        if(currentPool.firstDrawColors.size()<3){
            return;
        }
        setFreePrizeHint(hundredHintValue, hundredHintText, 2, 2,isFree);
    }

    /**
     * The percentage is always written. The guaranteed-reward text is written only when the stored
     * reward index lies inside the rewards list and at least three draw options exist; otherwise
     * the old text stays.
     */
    private void setPrizeHint(TextView percentView, TextView contentView,
            int percentIndex, int index) {

        percentView.setText(currentPool.drawOptions.get(percentIndex).percent + "%");

        int rewardIndex=currentPool.guaranteedIndexes.get(index);

        if(rewardIndex<currentPool.rewards.size()){

            
            if(currentPool.drawOptions.size()>=3){
                contentView.setText("必出"+currentPool.rewards.get(rewardIndex).getName()+"，幸运值提升");

            }
    	}

    }

    /**
     * When isFree is true the text names the guaranteed colour, taken from firstDrawColors at the
     * given index through NumberFormatUtil.getColorName; otherwise only the luck line is shown.
     */
    private void setFreePrizeHint(TextView percentView, TextView contentView,
            int percentIndex, int index, boolean isFree) {

        percentView.setText(currentPool.drawOptions.get(percentIndex).percent + "%");

        String colorName=NumberFormatUtil.getColorName(currentPool.firstDrawColors.get(index));
        if (isFree) {
            contentView.setText("每日首抽必中" + colorName + "色礼物，幸运值提升");
        } else {
            contentView.setText("幸运值提升");
        }
    }

    /**
     * A nonzero critEndTime means crit is active. Example: end time 1000 with server time 940
     * gives 60, stored as 59 on the first call after a reset. Later calls only keep the animation
     * and flags on.
     */
    private void refreshCritState(){
        int currentServerCount=playerModel.getServerTime();

        LuckInfo luckInfo=getCurrtentTurntableLuckInfo();
        if(luckInfo==null){
            return;
        }

        if(luckInfo.critEndTime!=0){
        	int countdown=luckInfo.critEndTime-currentServerCount;
            lotteryModel.setLotteryCrit(true);
            if(firstCountdown){
                countdownSeconds=countdown-1;//sub 1 to -- at onTick event
                firstCountdown=false;
            }
            startCritAnimation();
            critActive=true;
        }
        else{
            resetCountdown();
        }

    }
    /**
     * update ticket info
     */
    public void refreshTicketInfo(){
        // The model's maps are refreshed before they are read. A missing count key shows 0. Every
        // type other than normal, including the exchange tab, reads the surprise key.
        lotteryModel.refreshTicketMaps();
        HashMap<Integer, Integer>giftTicketMap=lotteryModel.getTicketCountMap();
        HashMap<Integer, GiftInfo>ticketGiftMap=lotteryModel.getTicketGiftMap();

        //update lettery name
        if (getType()== VoiceRoomLotteryType.VRLT_Normal
                .swigValue()) {
            if(giftTicketMap.size()==0||!giftTicketMap.containsKey(normalItemKey)){
                normalTicketCount=0;

            }
            else{
                normalTicketCount=giftTicketMap.get(normalItemKey);
            }
            
            if(ticketGiftMap.containsKey(normalItemKey)){
                GiftInfo gi=ticketGiftMap.get(normalItemKey);
                if(gi!=null){
                    ticketName=gi.getName();
                }
                
            }
            lotteryNameText.setText(ticketName+":"+normalTicketCount);
        } else {
            if(giftTicketMap.size()==0||!giftTicketMap.containsKey(surpriseItemKey)){
                surpriseTicketCount=0;

            }
            else{
                surpriseTicketCount=giftTicketMap.get(surpriseItemKey);
            }
            if(ticketGiftMap.containsKey(surpriseItemKey)){
                GiftInfo gi=ticketGiftMap.get(surpriseItemKey);
                if(gi!=null){
                    ticketName=gi.getName();
                }
                
            }
            lotteryNameText.setText(ticketName+":"+surpriseTicketCount);

        }
    }
    /**
     * resetViews empties the sector backgrounds before the tab is selected, so addBgView rebuilds
     * them for the new config. A new session always opens the normal tab. Otherwise any type other
     * than normal, including the initial -1 and the exchange tab, reopens the surprise tab.
     */
    public void setLotteryData(boolean mNewSession,LotteryConfigResult config,LotteryLuckInfo info){
        resetViews();
        lotteryConfig=config.config;
        exchangeSource=lotteryConfig.exchangeType;
        
        lotteryInfo=info;
        if(mNewSession){
            selectNormalTab();
            selectDrawCount(oneDrawCount);
        }
        else{
            if(lotteryType==VoiceRoomLotteryType.VRLT_Normal.swigValue()){
                selectNormalTab();

            }
            else{
                selectSurpriseTab();

            }
            selectDrawCount(selectedDrawCount);
        }
        
    }

    /**
     * Marks the selected tier's first-draw guarantee as spent by writing 1 into the shared pool
     * flags, then redraws the hints. It does nothing on the surprise wheel or when fewer than
     * three flags exist.
     */
    public void markFreeUsed() {
        if(currentPool.freeDrawFlags.size()<3){
            return;
        }
        if(lotteryType!=VoiceRoomLotteryType.VRLT_Normal.swigValue()){
            return;
        }
        if(selectedDrawCount==oneDrawCount){
            firstFree=false;
            currentPool.freeDrawFlags.set(0, 1);
        }
        else if(selectedDrawCount==tenDrawCount){
            secondFree=false;
            currentPool.freeDrawFlags.set(1, 1);
        }
        else if(selectedDrawCount==hundredDrawCount){
            thirdFree=false;
            currentPool.freeDrawFlags.set(2, 1);
        }
        refreshPrizeHints();
      
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public void onClick(View v) {
        // Taps that ClickUtil reports as too fast are dropped before any dispatch. Tab taps on the
        // already selected tab return early, so the wheel is not rebuilt and the draw count is not
        // reset.
        if(ClickUtil.isFastClick()){
            LogUtils.debug(TAG," isFastDoubleClick ");
            return;
        }
        int viewId = v.getId();
        if (viewId == R.id.btn_lottery_1) {
            selectDrawCount(oneDrawCount);
        } else if (viewId == R.id.btn_lottery_10) {
            selectDrawCount(tenDrawCount);
        } else if (viewId == R.id.btn_lottery_100) {
            selectDrawCount(hundredDrawCount);
        } else if (viewId == R.id.v_close) {
            animateOut();
        } else if (viewId == R.id.img_buy_lottery) {
            // The buy-ticket icon goes through the same draw-request path as the shortage dialog,
            // but with the success code.
            notifyDraw(VoiceRoomLotteryErrorCode.VRLEC_Success.swigValue());
        } else if (viewId == R.id.img_buy_money) {
            notifyBuyMoney();
        } else if (viewId == R.id.ln_default) {
            if(lotteryType==VoiceRoomLotteryType.VRLT_Normal.swigValue()){
                return;
            }
            selectNormalTab();
        } else if (viewId == R.id.ln_surprised) {
            if(lotteryType==VoiceRoomLotteryType.VRLT_Suprise.swigValue()){
                return;
            }
            selectSurpriseTab();
        }
        else if (viewId == R.id.ln_rechange) {
            if(lotteryType==VoiceRoomLotteryType.VRLT_RECHANGE.swigValue()){
                return;
            }
            selectRechargeTab();
        }

        else if(viewId==R.id.iv_rule){
            if(lotteryConfig!=null){
                RoomRulesDialog dialog=new RoomRulesDialog(context,lotteryConfig.ruleText);
                AlertDialogUtil.getInstance().show(dialog);
            }
            
        }
        else if(viewId==R.id.ln_start){
            // true means the start button skips the luck refresh in startLottery and goes straight
            // to the callback.
            startLottery(true);
        }
        else if(viewId==R.id.iv_rankinglist){
            notifyRankClick();

        }

    }
    /**
     * Sends the click event with parameters built by the model; series is the tab type's swig
     * value as a string.
     */
    private void trackLotteryClick(String series){
        BeaconReporter.report("oss_voice_room_lucky_draw_click", lotteryModel.getLotteryClickReportParams(series),true);
    }


    /**
     * active anim
     */

    public void animateIn() {
        // Slides rootView up from below the screen (screen height plus panel height) to 0 over 360
        // ms. markShown runs at the start, so the panel is visible while it slides in.
        ValueAnimator moveAni = ValueAnimator.ofInt(DensityUtil.screenHeight
                + mainPanel.getHeight(), 0);
        moveAni.setDuration(360L);
        moveAni.setInterpolator(new LinearInterpolator());
        moveAni.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (rootView != null) {
                    rootView.setTranslationY((Integer) animation
                            .getAnimatedValue());
                } else {
                    LogUtils.error(TAG,
                            "morePanelShow onAnimationUpdate rootViewContainor == null!!!");
                }
            }
        });

        moveAni.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                markShown();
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
        moveAni.start();
    }

    /**
     * Drops both sector backgrounds and replaces the array so addBgView recreates them. It also
     * hides all toasts, cancels the pending hide task and zeroes selectedDrawCount so the next
     * selection is applied in full.
     */
    public void resetViews() {
        sectorBg.removeAllViews();
        bgViews=new VoiceRoomTurntableBgView[2];
        oneDrawToast.setVisibility(View.GONE);
        tenDrawToast.setVisibility(View.GONE);
        hundredDrawToast.setVisibility(View.GONE);
        HandlerUtil.getInstance().removeTask(hideToastTask);
        selectedDrawCount=0;
    }
    private Runnable hideToastTask=null;
    /**
     * Clears the views first, then slides the panel down by the same distance and duration as
     * animateIn. markHidden runs only when the slide ends, so isPanelShown stays true until then.
     */
    public void animateOut() {
        resetViews();
        ValueAnimator moveAni = ValueAnimator.ofInt(0, DensityUtil.screenHeight
                + mainPanel.getHeight());
        moveAni.setDuration(360L);
        moveAni.setInterpolator(new LinearInterpolator());
        moveAni.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (rootView != null) {
                    rootView.setTranslationY((Integer) animation
                            .getAnimatedValue());
                } else {
                    LogUtils.error(TAG,
                            "disableView onAnimationUpdate rootViewContainor == null!!!");
                }
            }
        });

        moveAni.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                markHidden();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }
        });
        moveAni.start();
    }

    /**
     * Reads the flag set by markShown and cleared by markHidden; updateLotteryInfo redraws only
     * while it is true.
     */
    public boolean isPanelShown() {
        return panelShown;
    }

    public void markShown() {
        panelShown = true;
        setVisibility(View.VISIBLE);
    }

    public void markHidden() {
        panelShown = false;
        setVisibility(View.GONE);
    }

    private ImageView bgImage;
    private RelativeLayout rouletteBg;

    /**
     * play lottery reward anim
     */
    public void playRewardSpin(LotteryResult rpt) {
        // Only the first won item is matched. It matches the pool reward with the same itemId and
        // itemType, and that slot's angle is used; with no match the angle stays 0. Example: a
        // match at index 2 gives 260 plus 2160, so 2420 degrees. rpt.rewards must not be empty.
        ArrayList<RewardItem>itemList=rpt.rewards;
        int angle=0;
        ArrayList<RewardItem> list=currentPool.rewards;
        for(int i=0;i<list.size();i++){
            RewardItem remoteItem=itemList.get(0);
            RewardItem localItem=list.get(i);
            if(localItem.itemId==remoteItem.itemId&&localItem.itemType==remoteItem.itemType){
                angle=wheelAngles[i];
                break;

            }

        }
        // six full turns before stopping on the slot
        angle+=2160;


        moveAnimator = AnimIdUtil.createRotateAnimator(startLayout, angle,
                AnimIdUtil.SPIN_DURATION);
        moveAnimator.addListener(new Animator.AnimatorListener() {
            
            @Override
            public void onAnimationStart(Animator animation) {
            }
            @Override
            public void onAnimationRepeat(Animator animation) {
                
            }
            @Override
            public void onAnimationEnd(Animator animation) {
                // onMoveFinished is the callback's only signal that the wheel has stopped on the
                // won slot.
                if(callback!=null){
                    callback.onMoveFinished();
                }
            }
            
            @Override
            public void onAnimationCancel(Animator animation) {
                
            }
        });
        if (!moveAnimator.isRunning()) {
            moveAnimator.start();
        }
    }
    /**
     * Rotates the wheel back to 0 with a duration of 1 ms, then reapplies the stored luck info.
     * That refresh happens only if setLotterying(false) was called first and the panel is showing.
     */
    public void resetSpin(){
        moveAnimator = AnimIdUtil.createRotateAnimator(startLayout, 0,
                1);
        moveAnimator.start();
        updateLotteryInfo(lotteryInfo);
    }
    /**
     * Passes the current type, draw count, drawCost and exchangeSource to the callback. A call
     * with false first reapplies the stored luck info.
     */
    public void startLottery(boolean mNewSession){
        if(!mNewSession){
            updateLotteryInfo(lotteryInfo);
        }
        
        if (callback != null) {
            callback.onLotteryStart(mNewSession,lotteryType, selectedDrawCount, drawCost,exchangeSource);
        }
    }
    /**
     * The message uses the last resolved ticketName. Confirming sends the not-enough-ticket code
     * with the selected draw count, and the dialog is placed in the common dialog queue.
     */
    public void showNotEnoughDialog() {
        AlertDialogUtil.getInstance().showDialog(new CommonDialog.ConfirmDialogBuilder("当前"+ticketName +"不足，是否立即购买？") {
            @Override
            public String getTitle() {
                return "提示";
            }

            @Override
            public String okName() {
                return "确认";
            }

            @Override
            public String cancelName() {
                return "取消";
            }

            @Override
            public void clickOKButton() {
                notifyDraw(VoiceRoomLotteryErrorCode.VRLEC_NotEnoughTicket.swigValue());
            }

            @Override
            public void cancelButton() {

            }
        }, AlertDialogUtil.AlertDialogType.CommonQueue);
    }
    /**
     * Stays null until setTurntableCallback is called; every notify method and the spin-end
     * listener do nothing while it is null.
     */
    private TurntableCallback callback=null;

    private void notifyDraw(int eventType){
        if(callback!=null){
            callback.onDrawRequest(eventType,selectedDrawCount);
        }
    }
    private void notifyBuyMoney(){
        if(callback!=null){
            callback.onBuyMoneyRequest();
        }
    }
    private void notifyRankClick(){
        // The ranking click is reported even when no callback is set.
        BeaconReporter.report("oss_voice_room_lucky_draw_rank_click", lotteryModel.getRankClickReportParams(false),true);

        if(callback!=null){
            callback.onRankRequest();
        }
    }
    public void setTurntableCallback(TurntableCallback calback){
        this.callback=calback;
    }
    public int getType(){
        return lotteryType;
    }
    public PrizeWheelPublicNoticeView getPrizeWheelPublicNoticeView() {
        return prizeWheelNoticeView;
    }
    /**
     * The owner sets this flag around a spin; while it is true, updateLotteryInfo stores incoming
     * luck data without redrawing.
     */
    public void setLotterying(boolean running){
        this.lotteryRunning=running;
    }
    public boolean isLotteryRunning(){
        return this.lotteryRunning;
    }
    /**
     * Implemented by the owner of the panel. This class calls onLotteryStart, onDrawRequest,
     * onMoveFinished, onBuyMoneyRequest and onRankRequest.
     */
    public interface TurntableCallback{
        void onCountdownTick();
        void onLotteryStart(boolean mNewSession,int type,int count,int price,int exchangeType);
        void onLotteryPrepare(boolean mNewSession,int type,int count,int price);
        void onDrawRequest(int errorCode,int drawTime);
        void onMoveFinished();
        void onBuyMoneyRequest();
        void onRankRequest();
        
    }

    /**
     * Gives the owner the currency-name label, which this class never fills itself.
     */
    public TextView getTxt_money_name() {
        return moneyNameText;
    }
}
