/*
 * Shows a slide-in panel for a lottery activity with two tabs: drawing prizes and exchanging
 * rewards. It also shows a prize pool grid, public notices, and a records, rules and ranking area.
 * The view sends every request through a DreamActivityPresenter and gets the answers back through
 * the PresenterViewCallback methods, which store the latest state event in lotteryData and rebind
 * the widgets. initView must run before most methods do anything, because nearly every UI step
 * first checks rootView. The pendingRefresh flag decides whether an incoming state event only
 * refreshes an open panel or also slides it onto the screen. Outcomes the host must act on, such
 * as buying, the activity ending or a change of ranking period, go out through
 * DreamActivityCallback.
 */
package com.h3d.qqx5.ui.view.dreamactivity;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.h3d.qqx5.bean.mission.RewardInfo;
import com.h3d.qqx5.bean.video.GiftInfo;
import com.h3d.qqx5.bean.video.RewardItem;
import com.h3d.qqx5.framework.application.ServiceLocator;
import com.h3d.qqx5.framework.ui.BaseFragment;
import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.qqx5.model.dreamactivity.event.DreamActivityEvent;
import com.h3d.qqx5.model.dreamactivity.event.DreamActivityLotteryEvent;
import com.h3d.qqx5.model.dreamactivity.event.DreamActivityRecordEvent;
import com.h3d.qqx5.model.dreamactivity.event.DreamActivityRulesEvent;
import com.h3d.qqx5.model.dreamactivity.event.DreamActivityStateEvent;
import com.h3d.qqx5.model.dreamactivity.event.LotteryRankEvent;
import com.h3d.qqx5.model.dreamactivity.event.PublicNotice;
import com.h3d.qqx5.model.dreamactivity.swig.NewLotteryErrorCode;
import com.h3d.qqx5.model.dreamactivity.swig.NewLotteryRequestType;
import com.h3d.qqx5.model.video.VideoModel;
import com.h3d.qqx5.model.video.lottery.enu.RewardType;
import com.h3d.qqx5.model.video.swig.VoiceRoomLotteryErrorCode;
import com.h3d.qqx5.model.voice.event.VoiceRoomLotteryEvent;
import com.h3d.qqx5.presenter.dreamactivity.DreamActivityPresenter;
import com.h3d.qqx5.presenter.dreamactivity.view.PresenterViewCallback;
import com.h3d.qqx5.ui.adapter.grid.GridItemAdapter;
import com.h3d.qqx5.ui.view.CommonDialog;
import com.h3d.qqx5.ui.view.room.RoomRulesDialog;
import com.h3d.qqx5.utils.AlertDialogUtil;
import com.h3d.qqx5.utils.SystemNotification;
import com.h3d.x51gameapp.utils.LogUtils;
import com.h3d.qqx5.utils.NumberFormatUtil;
import com.h3d.qqx5.utils.AnimIdUtil;
import com.h3d.x51app.framework.utils.ClickUtil;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.tencent.tmgp.MGCForAndroid.R;

import java.util.ArrayList;

/**
 * Acts as its own click listener for every button and as the presenter's view, so each server
 * answer comes back to this object on the presenter's callback methods.
 */
public class DreamActivityView extends RelativeLayout implements View.OnClickListener,PresenterViewCallback
{
	private String TAG = "DreamActivityView";
	/**
	 * Both sizes come from converting 0 dp, so they are always 0 px; they are handed to
	 * PublicNoticeView as its starting size.
	 */
	private final int zeroWidthPx = DensityUtil.dpToPx(0.0F);
	private final int zeroHeightPx = DensityUtil.dpToPx(0.0F);
	/**
	 * Skin key passed to DrawableUtils, the adapters and the child views; it must be set before
	 * initView, because the skins are loaded there only once.
	 */
	private String belongUi = "";
	// 全局界面内容
	private View rootView = null;

	// UI元素
	private View maskView = null;
	private RelativeLayout panelLayout = null;
	private ImageView tipsImage = null;
	private TextView shardCountText = null;
	private TextView itemCountText = null;
	private ImageView rechargeImage = null;
	private GridView prizeGrid = null;
	private ListView noticeList = null;

	// 抽奖UI元素
	private LinearLayout summonButton = null;
	private LinearLayout exchangeButton = null;
	private LinearLayout oneButton = null;
	private LinearLayout tenButton = null;
	private LinearLayout twentyButton = null;
	private LinearLayout oneHundredButton = null;
	private TextView timeText = null;
	private LinearLayout ruleButton = null;
	private LinearLayout rankButton = null;
	private LinearLayout recordButton = null;
	private ImageView itemImage = null;
	private ImageView shardImage = null;
	private TextView oneText = null;
	private TextView twentyText = null;
	private TextView tenText = null;
	private TextView oneHundredText = null;
	private View lockView = null;
	private RelativeLayout publicNoticeLayout = null;
	private RelativeLayout publicNoticeExpandLayout = null;
	private LinearLayout noticeExpandButton = null;
	private LinearLayout noticeCollapseButton = null;
	private ImageView oneImage = null;
	private ImageView tenImage = null;
	private ImageView twentyImage = null;
	private ImageView oneHundredImage = null;
    private RelativeLayout giftTipsLayout = null;//礼物提示
    private LinearLayout giftTipsContent = null;//礼物提示矩形内容
    private TextView giftTipsText = null;//礼物提示文字
    private TextView giftTipsTitle = null;//礼物提示标题

	/**
	 * Set true when the show animation starts and false only when the hide animation ends, so it
	 * also reads true while the panel is sliding out.
	 */
	private boolean isShown = false;
	private Context context = null;
	private DreamActivityPresenter presenter  =  null;
	/**
	 * Last activity description from the presenter; it is stored here and forwarded to the host
	 * unchanged.
	 */
	private DreamActivityEvent activityInfo = null;
	/**
	 * Latest successful state event; draws, buying, the exchange tab and the result view all read
	 * from it, and drawLottery and showResult do nothing while it is null.
	 */
	private DreamActivityStateEvent lotteryData = null;
	private PrizePoolAdapter prizeAdapter = null;
	private DreamActivityResultView resultView = null;
	/**
	 * Holds the draw count (1, 10, 20 or 100) rather than a list position, so a retry from the
	 * result view can repeat the same count.
	 */
	private int selectedIndex = 0;
	private int selectedCost = 0;
	private int selectedPrice = 0;
	/**
	 * 0 means the draw tab is selected and 1 means the exchange tab is selected; onClick compares
	 * against it so that notices collapse only on a real tab switch.
	 */
	private int selectedTab = 0;
	/**
	 * Set by refreshData so that the next bindLotteryData only rebinds the open panel and does not
	 * start the slide-in animation again.
	 */
	private boolean pendingRefresh = false;
	/**
	 * Set when the user asks to expand notices; it is honoured only when the refresh that follows
	 * arrives, so the expanded list shows fresh data.
	 */
	private boolean pendingShowNotices = false;
	private RewardRecordView recordView = null;
	private LotteryRankView rankView = null;
	private PublicNoticeView publicNoticeView = null;
	/**
	 * Holds notices that arrive before the layout exists; they are shown and cleared on the next
	 * bind.
	 */
	private ArrayList<PublicNotice> cachedNotices = new ArrayList<PublicNotice>();
	/**
	 * Points at the same pool list given to the grid adapter, so a grid position pressed in the
	 * prize tips indexes the matching reward.
	 */
	private ArrayList<RewardItem> rewardList = new ArrayList<RewardItem>();
	private VideoModel itemModel;
	private BaseFragment baseFragment;
	private DreamActivityExchangeRewardView exchangeRewardView;
	private PublicNoticeAdapter noticeAdapter;

	/**
	 * Must be called before initView, because initResultView builds the result view with this
	 * fragment.
	 */
	public void setBaseFragment(BaseFragment baseFragment) {
		this.baseFragment = baseFragment;
	}
	
	public void setBelongUI(String belongui){
		this.belongUi = belongui;
	}
	
	/**
	 * Lets the exchange tab drive the shared lock overlay, send its error codes through
	 * handleError, and reload the panel state after a successful exchange.
	 */
	DreamActivityExchangeRewardView.ExchangeRewardCallback exchangeRewardCallback = new DreamActivityExchangeRewardView.ExchangeRewardCallback() {

		@Override
		public void onLockChanged(boolean change) {
			setLockUI(change);
		}

		@Override
		public void onExchangeError(int errcode) {
			handleError(errcode);
		}

		@Override
		public void onExchangeFinished() {

			refreshData();
		}
	};

	public DreamActivityView(Context context) {
		super(context);
		initPresenter(context);
	}

	public DreamActivityView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPresenter(context);
	}

	public DreamActivityView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initPresenter(context);
	}

	/**
	 * Each constructor creates the presenter with this view as its callback target, so answers can
	 * arrive even before initView has built the layout.
	 */
	private void initPresenter(Context context) {
		this.context = context;
		this.presenter = new DreamActivityPresenter(context, this);
	}

	private DreamActivityCallback callback = null;
	/**
	 * 初始化界面
	 */
	public void initView() {

		// Returning early when rootView is already set makes repeated calls harmless, and the
		// widgets are not looked up or bound twice.
		if (rootView != null) {
			return;
		}
		// Passing this as the root attaches the inflated layout directly to the view, so rootView
		// is this same view and moving it moves the whole panel.
		rootView = View.inflate(context, R.layout.dream_activity_main_layout,
				this);
		panelLayout = (RelativeLayout) rootView
				.findViewById(R.id.rl_panel_main);
		exchangeRewardView = (DreamActivityExchangeRewardView) rootView
				.findViewById(R.id.vre_rechange_ui);
		maskView = rootView.findViewById(R.id.v_mask);
		tipsImage = (ImageView) rootView.findViewById(R.id.iv_panel_tips);
		shardCountText = (TextView) rootView
				.findViewById(R.id.txt_suipian_count);
		itemCountText = (TextView) rootView.findViewById(R.id.txt_daoju_count);
		rechargeImage = (ImageView) rootView.findViewById(R.id.img_recharge);
		prizeGrid = (GridView) rootView.findViewById(R.id.gv_jiangchi);
		noticeList = (ListView) rootView
				.findViewById(R.id.lv_gonggao_main_expand);
		
		summonButton = (LinearLayout) rootView.findViewById(R.id.ln_xunmeng);
		exchangeButton = (LinearLayout) rootView
				.findViewById(R.id.ln_duihuan);
		oneButton = (LinearLayout) rootView.findViewById(R.id.ln_one);
		tenButton = (LinearLayout) rootView.findViewById(R.id.ln_ten);//十次
		twentyButton = (LinearLayout) rootView.findViewById(R.id.ln_twenty);//二十
		oneHundredButton = (LinearLayout) rootView.findViewById(R.id.ln_onehundred);
		timeText = (TextView) rootView.findViewById(R.id.txt_time);
		recordButton = (LinearLayout) rootView.findViewById(R.id.ln_record);
		ruleButton = (LinearLayout) rootView.findViewById(R.id.ln_rule);
		rankButton = (LinearLayout) rootView.findViewById(R.id.ln_rank);
		itemImage = (ImageView) rootView.findViewById(R.id.img_daoju);
		shardImage = (ImageView) rootView.findViewById(R.id.img_suipian);
		oneText = (TextView) rootView.findViewById(R.id.txt_one);
		twentyText = (TextView) rootView.findViewById(R.id.txt_twenty);
		tenText = (TextView) rootView.findViewById(R.id.txt_ten);
		oneHundredText = (TextView) rootView.findViewById(R.id.txt_onehundred);
		lockView = rootView.findViewById(R.id.v_lock);
		publicNoticeLayout = (RelativeLayout) rootView
				.findViewById(R.id.rl_gonggao_main);
		publicNoticeExpandLayout = (RelativeLayout) rootView
				.findViewById(R.id.rl_gonggao_main_expand);
		noticeExpandButton = (LinearLayout) rootView
				.findViewById(R.id.ll_gonggao_zhankai);
		noticeCollapseButton = (LinearLayout) rootView
				.findViewById(R.id.ll_gonggao_shouqi);
		oneImage = (ImageView) rootView.findViewById(R.id.img_one);
		tenImage = (ImageView) rootView.findViewById(R.id.img_ten);
		twentyImage = (ImageView) rootView.findViewById(R.id.img_twenty);
		oneHundredImage = (ImageView) rootView.findViewById(R.id.img_onehundred);
		giftTipsLayout = (RelativeLayout)rootView.findViewById(R.id.rl_gift_tips);
		giftTipsContent = (LinearLayout)rootView.findViewById(R.id.ll_gift_tips);
		giftTipsText = (TextView) rootView.findViewById(R.id.tv_gift_tips);
		giftTipsTitle = (TextView) rootView.findViewById(R.id.tv_gift_tips_title);
		
		exchangeButton.setOnClickListener(this);
		summonButton.setOnClickListener(this);
		oneButton.setOnClickListener(this);
		tenButton.setOnClickListener(this);
		twentyButton.setOnClickListener(this);
		oneHundredButton.setOnClickListener(this);
		recordButton.setOnClickListener(this);
		ruleButton.setOnClickListener(this);
		rankButton.setOnClickListener(this);
		maskView.setOnClickListener(this);
		rechargeImage.setOnClickListener(this);
		noticeExpandButton.setOnClickListener(this);
		noticeCollapseButton.setOnClickListener(this);
        
		// The panel starts hidden; onShown makes it visible only when the slide-in animation
		// starts.
		setVisibility(View.GONE);

		// 加载皮肤
		rankButton.setBackgroundDrawable(DrawableUtils.loadStateDrawable(
				belongUi, R.drawable.btn_sybangdan, R.drawable.btn_sybangdanxz));
		ruleButton.setBackgroundDrawable(DrawableUtils.loadStateDrawable(
				belongUi, R.drawable.btn_sywenhao, R.drawable.btn_sywenhaoxz));
		recordButton.setBackgroundDrawable(DrawableUtils.loadStateDrawable(
				belongUi, R.drawable.btn_syjilu, R.drawable.btn_syjiluxz));
		oneButton.setBackgroundDrawable(DrawableUtils.loadStateDrawable(
				belongUi, R.drawable.btn_sychoujiang, R.drawable.btn_sychoujiangxz));
		tenButton.setBackgroundDrawable(DrawableUtils.loadStateDrawable(
				belongUi, R.drawable.btn_sychoujiang, R.drawable.btn_sychoujiangxz));
		twentyButton.setBackgroundDrawable(DrawableUtils.loadStateDrawable(
				belongUi, R.drawable.btn_sychoujiang, R.drawable.btn_sychoujiangxz));
		oneHundredButton.setBackgroundDrawable(DrawableUtils.loadStateDrawable(
				belongUi, R.drawable.btn_sychoujiang, R.drawable.btn_sychoujiangxz));
		// Lookup of gift names, icons and VIP names used by the prize tips, the buy dialog and the
		// item icons.
		itemModel = ServiceLocator.getInstance().get(VideoModel.class);

		// The result view is added after the inflated layout, so as the later child it is drawn on
		// top of the panel.
		initResultView();
		
		// 初始化兑换UI
		if(exchangeRewardView != null){
			exchangeRewardView.setExchangeRewardCallBack(exchangeRewardCallback);
			exchangeRewardView.setBelongUI(belongUi);
		}

		// Sets the draw tab's initial backgrounds and hides the exchange view; this has to run
		// after the exchange view is looked up.
		selectSummonTab();
		
		//ymg视频
		if(itemModel.isYmgVideo()){
			tipsImage.setBackgroundResource(R.drawable.bg_yuyinymgcbiaoti);
		}else{//普通视频
			tipsImage.setBackgroundResource(R.drawable.bg_sybiaoti);
		}
	}

	/**
	 * 显示碎片数
	 */
	private void setShardCount(int num) {
		shardCountText.setText(NumberFormatUtil.formatNumber(num));
	}

	@Override
	public void onClick(View v) {
		// Fast repeat taps are logged and dropped before any action runs, which stops the same
		// draw or buy request from going out twice.
		if (ClickUtil.isFastClick()) {
			LogUtils.debug(TAG, " isFastDoubleClick ");
			return;
		}
		int id = v.getId();

		if (id == R.id.v_mask) {//遮罩层
			hideView();
		} else if (id == R.id.ln_duihuan) {//兑换界面
			// The expanded notice list is closed only when the tap actually changes tab; tapping
			// the current tab leaves the list as it is.
			if (selectedTab != 1) {
				collapseNotice();
			}
			selectExchangeTab();
		} else if (id == R.id.ln_xunmeng) {//寻梦
			if (selectedTab != 0) {
				collapseNotice();
			}
			selectSummonTab();
		} else if (id == R.id.ln_one) {//寻梦一次
			// A normal button press passes false as canClear; only a retry from the result view
			// passes true.
			drawLottery(1, false);
		} else if (id == R.id.ln_ten) {//十次
			drawLottery(10, false);
		} else if (id == R.id.ln_twenty) {//二十次
			drawLottery(20, false);
		} else if (id == R.id.ln_onehundred) {//一百次
			drawLottery(100, false);
		} else if (id == R.id.ln_record) {//记录		
            onRecordClick();
		} else if (id == R.id.ln_rule) {//玩法
            onRulesClick();
		} else if (id == R.id.ln_rank) {//排行
            onRankClick();
		} else if (id == R.id.img_recharge) {//购买
            // The recharge icon always asks to buy one item; the buy dialog passes the server's
            // required count instead.
            requestBuy(1);
		} else if (id == R.id.ll_gonggao_zhankai) {//展开公告
			expandNotice();
		} else if (id == R.id.ll_gonggao_shouqi) {//收起公告
			collapseNotice();
		}
	}

	/**
	 * Reports true only when the expanded notice layout exists and is visible, so it is false
	 * before initView.
	 */
	private boolean isNoticeExpanded() {
		return (publicNoticeExpandLayout != null)
				&& (publicNoticeExpandLayout.getVisibility() == View.VISIBLE);
	}

	/**
	 * Nothing expands right away; the flag is read when the state event from refreshData arrives
	 * in bindLotteryData, which then fills the list with the new notices.
	 */
	private void expandNotice() {
		pendingShowNotices = true;
		refreshData();
	}

	/**
	 * 公告列表
	 */
	private void expandNoticeList(ArrayList<PublicNotice> _contents) {
		// noticeAdapter is created in initNoticeView, which refreshNotice calls during the same
		// bind before this method runs.
		if (publicNoticeExpandLayout != null) {
			publicNoticeExpandLayout.setVisibility(View.VISIBLE);
		}

		// The list is cleared before the new notices are added, so each expansion shows exactly
		// the latest batch rather than adding to the old one.
		noticeAdapter.clearNotices();
		noticeAdapter.addNotices(_contents);
		noticeAdapter.notifyDataSetChanged();
	}

	private void collapseNotice() {
		if (publicNoticeExpandLayout != null) {
			publicNoticeExpandLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * 购买
	 * @param count数量
	 */
	private void requestBuy(int count) {
		if (callback != null) {
			// The requested count is written into the shared state event, and the host receives
			// the whole event with buyCount set.
			lotteryData.buyCount = count;
			callback.onBuyRequested(lotteryData);
		}
	}

	/**
	 * 抽奖
	 * @param selectTime选择次数
	 * @param canClear是否清楚
	 */
	private void drawLottery(int selectTime, boolean canClear) {
		// Draws are ignored until a successful state event has been bound.
		if (lotteryData == null) {return;}

		// These three values are stored so that showResult, appendResult and a later retry can
		// describe the draw that was just made.
		selectedIndex = selectTime;
		selectedCost = lotteryData.cost;
		// drawPrices is looked up by the draw count itself, the same keys 1, 10, 20 and 100 that
		// label the buttons in bindLotteryData; when the guard fails, selectedPrice keeps its
		// previous value.
		if (lotteryData.drawPrices.size() >= 4) {
			selectedPrice = lotteryData.drawPrices.get(selectTime).intValue();
		}
		if (lotteryData != null) {
			// Only the draw count and the cost per draw go to the presenter; the answer comes back
			// in onLotteryResult along with the same canClear flag.
			presenter.drawLottery(selectedIndex, selectedCost,
					canClear);
		}
	}

	@Override
	public void onLotteryResult(DreamActivityLotteryEvent event, boolean canClear) {
		// Error codes are compared with enum ordinals, so the server's numbers must stay in the
		// enum's declaration order.
		if (event.errorCode == NewLotteryErrorCode.ENLEC_Succ0.ordinal()) {
			if (canClear) {
                // On a retry the returned count becomes the new shard count. On a first draw the
                // count is sent back to the presenter as a lottery request, and both paths then
                // reload the state.
                setShardCount(event.count);
			} else {
                requestLottery(event.count);
			}
			refreshData();
		} else if (event.errorCode == NewLotteryErrorCode.ENLEC_ActivityEnd.ordinal()) {
			// When the activity has ended, the panel slides away and the host is told. In the
			// showing case only AnimIdUtil is cleared here, while onLotteryInfoReturn also
			// notifies the host.
			AnimIdUtil.clear();
			hideView();
			notifyActivityEnd();
		} else if (event.errorCode == NewLotteryErrorCode.ENLEC_Showing.ordinal()) {
			AnimIdUtil.clear();
		} else if (event.errorCode == NewLotteryErrorCode.ENLEC_ConfigRefresh
				.ordinal()) {
			// The dialog's OK button calls refreshData, so the panel reloads with the new
			// configuration.
			showConfigRefreshDialog();
		} else if (event.errorCode == NewLotteryErrorCode.ENLEC_NotEnough
				.ordinal()) {
			// The server's required count is passed on, so confirming the dialog asks to buy
			// exactly that many.
			showBuyDialog(event.requiredCount);
		}
	}

    /**
     * 碎片不足，是否购买对话框
     */
	public void showBuyDialog(final int reqnum){
		// The dialog is skipped silently when there is no state event or when the model has no
		// gift info for the item id.
		if(lotteryData != null){

			GiftInfo shardGift = itemModel.getGiftInfo(lotteryData.itemId);
			if(shardGift != null){
				String msgStr = "当前"+shardGift.getDisplayName()+"不足，是否立即购买？";
				// Uses the shared dialog queue; only OK does anything, and cancel just closes the
				// dialog.
				AlertDialogUtil.getInstance().showDialog(new CommonDialog.ConfirmDialogBuilder(msgStr) {
					
					@Override
					public void clickOKButton() {
						requestBuy(reqnum);
					}
					
					@Override
					public void cancelButton() {
						
					}
					
					@Override
					public String getTitle() {
						return "提示";
					}
					
					@Override
					public String cancelName() {
						return "取消";
					}
					
					@Override
					public String okName() {
						return "确认";
					}
				}, AlertDialogUtil.AlertDialogType.CommonQueue);
			}
		}
	}
	/**
	 * 打开寻梦界面
	 */
	public void showView() {
		if (rootView == null) {
			return;
		}
		
		// Slides the panel from just below the screen (screen height plus panel height) to an
		// offset of 0, in a straight line over 360 ms.
		ValueAnimator valueAnimator = ValueAnimator.ofInt(
				DensityUtil.screenHeight + panelLayout.getHeight(), 0);
		valueAnimator.setDuration(360);
		valueAnimator.setInterpolator(new LinearInterpolator());

		valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {

				int value = (Integer) animation.getAnimatedValue();

				if (rootView != null) {
					rootView.setTranslationY(value);
				} else {

					LogUtils.error(TAG,
							"morePanelShow onAnimationUpdate rootViewContainor == null!!!");
				}
			}
		});

		valueAnimator.addListener(new Animator.AnimatorListener() {

			@Override
			public void onAnimationStart(Animator animation) {
				// The view is made visible at the start rather than the end, because it stays GONE
				// until then and the slide would not be seen.
				onShown();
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

	/**
	 * 隐藏主体部分
	 */
	public void hideView() {
		// The panel is reset to the draw tab and its child views are closed before the rootView
		// check, so these steps run even when the layout was never built.
		selectSummonTab(); // 作为初始状态.
		hideRecordView();
		hideRankView();
		stopNoticeScroll();
		collapseNotice();
		if (rootView == null) {
			return;
		}
		// The reverse of showView: from offset 0 down to screen height plus panel height over the
		// same 360 ms.
		ValueAnimator valueAnimator = ValueAnimator.ofInt(0,
				DensityUtil.screenHeight+panelLayout.getHeight());
		valueAnimator.setDuration(360);
		valueAnimator.setInterpolator(new LinearInterpolator());

		valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {

				int value = (Integer) animation.getAnimatedValue();

				if (rootView != null) {
					rootView.setTranslationY(value);
				} else {

					LogUtils.error(TAG,
							"disableView onAnimationUpdate rootViewContainor == null!!!");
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
				// The view becomes GONE and isShown becomes false only after the slide-out has
				// finished.
				onHidden();
			}

			@Override
			public void onAnimationCancel(Animator animation) {

			}
		});

		valueAnimator.start();
	}

	/**寻梦显示后的回调
	 */
	public void onShown() {
		isShown = true;
		setVisibility(View.VISIBLE);
	}

	/**
	 * 寻梦隐藏后的回调
	 */
	public void onHidden() {

		isShown = false;

		setVisibility(View.GONE);
	}

	/**
	 * 销毁寻梦页面
	 */
	public void onDestroy() {

		// Stops the presenter first, then lets the record and ranking views refresh their state
		// and stops the notice scroller.
		presenter.destroy();
		refreshRecordView();
		refreshRankView();
		stopNoticeScroll();
	}

	/**
	 * 返回寻梦是否显示
	 */
	public boolean isShowing() {
		return isShown;
	}

	public void setDreamActivityCallback(DreamActivityCallback cb) {
		this.callback = cb;
	}

	@Override
	public void onActivityInfoReturn(DreamActivityEvent event) {
		// The activity description is stored and forwarded to the host with no change to the UI.
		activityInfo = event;
		if (callback != null) {
			callback.onLotteryInfoChanged(event);
		}
	}

	@Override
	public void onLotteryInfoReturn(DreamActivityStateEvent event) {
		// On success the widgets are rebound. Ending the activity also hides the panel, the
		// showing case only tells the host, and a configuration refresh asks the user to reload;
		// any other code is ignored.
		if (event.errorCode == NewLotteryErrorCode.ENLEC_Succ0.ordinal()) {
			bindLotteryData(event);
		} else if (event.errorCode == NewLotteryErrorCode.ENLEC_ActivityEnd.ordinal()) {
			AnimIdUtil.clear();
			hideView();
			notifyActivityEnd();
		} else if (event.errorCode == NewLotteryErrorCode.ENLEC_Showing.ordinal()) {
			AnimIdUtil.clear();
			notifyActivityEnd();
		} else if (event.errorCode == NewLotteryErrorCode.ENLEC_ConfigRefresh
				.ordinal()) {
			showConfigRefreshDialog();
		}
	}

	/**
	 * 数据绑定
	 */
	private void bindLotteryData(DreamActivityStateEvent data) {
		if (rootView == null) {
			return;
		}

		// The notice strip is hidden before each bind and shown again by refreshNotice only if
		// there are notices to display.
		if (publicNoticeView != null) {
			publicNoticeLayout.setVisibility(View.GONE);
			publicNoticeView.setVisibility(View.GONE);
			noticeExpandButton.setVisibility(View.GONE);
		}

		lotteryData = data;
        // rewardList and the new grid adapter both point to data.rewardPool, so the tips look-up
        // in updatePrizeItem stays in step with the grid.
        rewardList = data.rewardPool;//奖池
        
		String timeDes = NumberFormatUtil.formatDate(data.beginTime) + "-"
				+ NumberFormatUtil.formatDate(data.endTime);
		timeText.setText("" + timeDes);
		itemCountText.setText(NumberFormatUtil.formatNumber(data.itemCount));
        setShardCount(data.shardCount);
		Drawable itemdrawable = itemModel.getGiftDrawable(belongUi,data.itemId,
				R.drawable.icon_morengift);
        itemImage.setBackgroundDrawable(itemdrawable);

        Drawable itemtendrawable = itemModel.getGiftDrawable(belongUi,data.itemId,
                R.drawable.icon_morengift);
        // All four draw buttons show the same item icon as the item counter.
        oneHundredImage.setBackgroundDrawable(itemtendrawable);
        oneImage.setBackgroundDrawable(itemtendrawable);
        tenImage.setBackgroundDrawable(itemtendrawable);
        twentyImage.setBackgroundDrawable(itemtendrawable);

		Drawable shardDrawable = itemModel.getGiftDrawable(belongUi,data.shardId,
				R.drawable.icon_morengift);
		shardImage.setBackgroundDrawable(shardDrawable);
			
		// A new adapter is built on every bind, so the grid always shows the current pool.
		prizeAdapter = new PrizePoolAdapter(context, prizeGrid,
				data.rewardPool);
		prizeAdapter.setBelongUI(belongUi);
		prizeAdapter.setItemTouchCallback(prizeAdapterCallback);
		prizeGrid.setAdapter(prizeAdapter);
	
		
		// The price labels are filled only when drawPrices has at least four entries; otherwise
		// the old text stays.
		if (data.drawPrices.size() >= 4) {
	        oneText.setText(""+data.drawPrices.get(1));
	        tenText.setText(""+data.drawPrices.get(10));
	        twentyText.setText(""+data.drawPrices.get(20));
	        oneHundredText.setText(""+data.drawPrices.get(100));
		}
		// Notices cached before the layout existed are shown first; the notices in this event then
		// replace them in the strip.
		flushCachedNotices();
		// A null notice list is replaced with an empty one, so addNotice and expandNoticeList
		// always get a list.
		if (data.notices == null) {
			data.notices = new ArrayList<PublicNotice>();
		}
		addNotice(data.notices);
		// A refresh clears the flag and may expand the notice list. Any other bind, such as the
		// first load, slides the panel in.
		if (pendingRefresh) {
			pendingRefresh = false;
			if (pendingShowNotices) {
				pendingShowNotices = false;
				expandNoticeList(data.notices);
			}
		} else {
			showView();
		}
	}
	
	/**
	 * A press on a prize shows its tip, and a release or a cancelled touch hides it, so the tip is
	 * visible only while a finger is down.
	 */
	GridItemAdapter.ItemTouchCallback prizeAdapterCallback = new GridItemAdapter.ItemTouchCallback() {

		@Override
		public void onItemPressed(int position, View v, ViewGroup parent) {
			updatePrizeItem(position, v, parent,true);
			
		}

		@Override
		public void onItemReleased(int position, View v, ViewGroup parent) {
			
			updatePrizeItem(position, v, parent,false);
		}

		@Override
		public void onItemCancelled(int position, View v, ViewGroup parent) {
			updatePrizeItem(position, v, parent,false);
		}
	};

	/**
	 * Builds the tip for the reward at pos in rewardList. With isShowItem false it only hides the
	 * tips layout.
	 */
	private void updatePrizeItem(int pos, View v,ViewGroup parent,boolean isShowItem){
		if(isShowItem) {

			// The layout is made visible before the lookups; the text is set only when a gift or
			// reward info is found.
			giftTipsLayout.setVisibility(View.VISIBLE);
			RewardItem item = rewardList.get(pos);
			if(item == null){
				return;
			}
			String tipsTitle = "";
			String tipsContent = "";
			// Mission and activity rewards take only their RewardInfo name; every other reward
			// needs gift info from the model, and the tip is hidden when none exists.
			if(!item.isMissionReward() && !item.isActivityReward()){
				GiftInfo gift = itemModel.getGiftInfo(item.getItemId());
				if(gift!=null)
				{
					if(item.type == RewardType.LotType_VideoVip.ordinal()){

						tipsTitle = itemModel.getVipName(item.getItemId());

                    }else if(item.type == RewardType.LotType_VideoMoney.ordinal()){

                        tipsTitle = "梦幻币";

					}else if(item.type== RewardType.LotType_VideoFreeWhistle.ordinal()){

                        tipsTitle = "飞屏";

					} else if(item.type== RewardType.LotType_VideoExp.ordinal()){

                        tipsTitle = "经验";

					}else if (item.type == RewardType.LotType_VideoFreeBarrage.ordinal()){

                        tipsTitle = "弹幕";

					}else if(item.type== RewardType.LotType_VideoPK2017Gift.ordinal()){
						tipsTitle = "年度PK选票";
					}else if(item.type == RewardType.LotType_VideoGoldCoin.ordinal()){
						tipsTitle = "竞猜金币";
					}else if(item.type == RewardType.LotType_XingXing.ordinal()){
						tipsTitle = "星星";
					}else if(item.getItemId() > 10000){
				        tipsTitle = TextUtils.isEmpty(gift.getItemName())?"":gift.getItemName();
				        tipsContent = gift.getItemDesc();
					}else{
				        tipsTitle = TextUtils.isEmpty(gift.getGiftName())?"":gift.getGiftName();
						tipsContent = TextUtils.isEmpty(gift.getGiftDesc())?"":gift.getGiftDesc();
					}
					giftTipsTitle.setText(tipsTitle);
					giftTipsText.setText(tipsContent);
				}else{
					giftTipsLayout.setVisibility(View.GONE);
				}
			}else{
				// If RewardInfo is null, the title and text keep whatever the previous tip set.
				RewardInfo info = item.getRewardInfo();
				if(info != null){
					tipsTitle = TextUtils.isEmpty(info.name)?"":info.name;
					tipsContent = "";
					giftTipsTitle.setText(tipsTitle);
					giftTipsText.setText(tipsContent);
				}
				
			}
		}else{
			
			giftTipsLayout.setVisibility(View.GONE);
		}
	}
	
	@Override
	public void setLockUI(boolean _locked) {
		// The lock overlay covers the panel while the exchange view reports that it is busy.
		if (_locked) {
			lockView.setVisibility(View.VISIBLE);
		} else {
			lockView.setVisibility(View.GONE);
		}
	}

	public void showConfigRefreshDialog() {
		
		// A single-button dialog on the shared queue; its OK button reloads the panel state.
		AlertDialogUtil.getInstance().showDialog(new CommonDialog.ConfirmDialogBuilder("配置更新，请稍后重试") {
			
			@Override
			public void clickOKButton() {
				refreshData();
			}
			
			@Override
			public String getTitle() {
				return "提示";
			}
			
			@Override
			public String okName() {
				return "确定";
			}
		}, AlertDialogUtil.AlertDialogType.CommonQueue);
		
	}

	/**
	 * The argument is passed to the presenter as given; refreshData passes the main request type
	 * and onLotteryResult passes a returned count.
	 */
	public void requestLottery(int _type) {
		presenter.requestLottery(_type);
	}

	private void initResultView() {
		// Uses belongUi and baseFragment, so both setters must run before initView.
		resultView = new DreamActivityResultView(context,baseFragment);
		resultView.setBelongUI(belongUi);
		resultView.setDreamActivityResultCallBack(resultCallback);
		if(resultView.getParent()==this){
			this.removeView(resultView);
		}
		MarginLayoutParams layoutParams=new MarginLayoutParams(DensityUtil.screenWidth, DensityUtil.screenHeight);
		layoutParams.leftMargin=0;
		layoutParams.topMargin=0;
		// The result view is sized to the full screen at offset 0,0, so when it slides in it
		// covers the whole panel.
		this.addView(resultView, layoutParams);
		
	}

	/**
	 * Retry repeats the last draw count with canClear true, so a successful answer updates the
	 * shard count in place rather than sending a lottery request.
	 */
	DreamActivityResultView.ResultCallback resultCallback = new DreamActivityResultView.ResultCallback() {

		@Override
		public void onRetry() {
			drawLottery(selectedIndex, true);
		}
	};

	/**
	 * 显示抽奖界面
	 */
	public void showResult(ArrayList<RewardItem> _list) {
		if (lotteryData == null) {
			return;
		}

		if (resultView != null) {

			// The result view gets the count, price, cost and item of the last draw before the
			// rewards; slideIn then brings it on screen.
			resultView.setDrawInfo(selectedIndex,selectedPrice,selectedCost,lotteryData.itemId);
			resultView.showRewards(_list);
			resultView.slideIn();
		}
	}

	/**
	 * 重新抽奖
	 */
	public void appendResult(ArrayList<RewardItem> _list) {
		if (lotteryData == null) {
			return;
		}

		if (resultView != null) {

			// Same as showResult but with no slideIn, for results that arrive while the result
			// view is already shown.
			resultView.setDrawInfo(selectedIndex,selectedPrice,selectedCost,lotteryData.itemId);
			resultView.showRewards(_list);
		}
	}

	private void selectExchangeTab() {
		// selectedTab is set even before initView, but the backgrounds and the exchange view
		// change only once the layout exists.
		selectedTab = 1;
		if(rootView == null){
			return;
		}

		summonButton.setBackgroundDrawable(DrawableUtils.loadDrawable(
				belongUi, R.drawable.btn_syyeqianzuoxz1));
		exchangeButton.setBackgroundDrawable(DrawableUtils.loadDrawable(
				belongUi, R.drawable.btn_syyeqianyouxz));
		// The exchange view receives the current state event, which is still null until the first
		// successful bind.
		exchangeRewardView.showEvent(lotteryData);
	}

    /**
     * 选择寻梦TAB标签
     */
	private void selectSummonTab() {

		selectedTab = 0;
		
		if(rootView == null){
			return;
		}
		
		summonButton.setBackgroundDrawable(DrawableUtils.loadDrawable(
				belongUi, R.drawable.btn_syyeqianzuoxz));
		exchangeButton.setBackgroundDrawable(DrawableUtils.loadDrawable(
				belongUi, R.drawable.btn_syyeqianyouxz1));
		// Hiding the exchange view is what returns the panel to its draw content.
		exchangeRewardView.hide();
	}


    /**
     * 刷新数据
     */
	public void refreshData() {
		// The flag must be set before the request, so the answer in bindLotteryData refreshes the
		// panel without running showView again.
		pendingRefresh = true;
		requestLottery(NewLotteryRequestType.ENLRT_Main.ordinal());
	}

    /**
     * 规则点击事件
     */
	private void onRulesClick() {
		
        LogUtils.info(TAG, "(onRulesBtnClick) ");
		// A loading indicator is shown before the request; the result arrives in onRulesReturn.
		AlertDialogUtil.getInstance().showLoading();
		requestRules();
	}

    /**
     * 请求规则，协议
     */
	private void requestRules(){
		
        if(presenter != null){
            presenter.requestRules();
        }
	}
	
	public void onVoiceRoomResult(VoiceRoomLotteryEvent event) {
		
		// Voice-room error codes are matched by their swig values and converted to the matching
		// lottery error ordinals; any other code shows a connection-failed toast.
		if(event.errorCode == VoiceRoomLotteryErrorCode.VRLEC_Shwing.swigValue()) {
			handleError(NewLotteryErrorCode.ENLEC_Showing.ordinal());
		}
		else if(event.errorCode == VoiceRoomLotteryErrorCode.VRLEC_Activity_End.swigValue()) {
			handleError(NewLotteryErrorCode.ENLEC_ActivityEnd.ordinal());
		}
		else {
			SystemNotification.showConnectFailedRetryToast(context);
		}
	}

    /**
     * 抽奖活动结束
     */
	private void notifyActivityEnd() {
		if (callback != null) {
			callback.onActivityEnded();
		}
	}

    /**
     * 跳转到各自错误代码相对应的逻辑处理
     */
	private void handleError(int error) {
		
		// Shared error handling for the exchange, rules, record, ranking and voice-room paths.
		// Ending the activity hides the panel and tells the host, the showing case only tells the
		// host, a configuration refresh asks to reload, and anything else shows a retry toast.
		if(error == NewLotteryErrorCode.ENLEC_ActivityEnd.ordinal()){
			AnimIdUtil.clear();
			hideView();
			notifyActivityEnd();
        }else if(error == NewLotteryErrorCode.ENLEC_Showing.ordinal()){
			AnimIdUtil.clear();
			notifyActivityEnd();
        }else if(error == NewLotteryErrorCode.ENLEC_ConfigRefresh.ordinal()){
			showConfigRefreshDialog();
		}else{
			SystemNotification.showConnectFailedRetryToast(context);
		}
	}

	@Override
	public void onRulesReturn(DreamActivityRulesEvent event) {
		if (event.errorCode == NewLotteryErrorCode.ENLEC_Succ0.ordinal()) {

			RoomRulesDialog rulesDialog = new RoomRulesDialog(context,event.content,"玩法介绍");
			// The rules dialog goes through the shared queue, so it waits behind any dialog that
			// is already open.
			AlertDialogUtil.getInstance().enqueue(rulesDialog);
		} else {
			handleError(event.errorCode);
		}
	}

	private void onRecordClick() {
		LogUtils.info(TAG, "(onRewardRecordBtnClick) ");
		AlertDialogUtil.getInstance().showLoading();
		requestRecord();
	}

	private void requestRecord() {

		LogUtils.info(TAG, "(requestMyRewardRecordInfo) ");
		if (presenter != null)
			presenter.requestRewardRecord();
	}

	@Override
	public void onMyRewardRecordReturn(DreamActivityRecordEvent event) {
		int errcode = event.errorCode;
		LogUtils.info(TAG,
				"(onMyRewardRecordReturn) result:" + errcode);
		if (event.errorCode == NewLotteryErrorCode.ENLEC_Succ0.ordinal()) {
			showRecordView(event);
		} else {
			handleError(event.errorCode);
		}
	}

	private void initRecordView() {

		LogUtils.debug(TAG, "(initMyRewardRecordView) ");
		// The record view is created once and reused; each successful answer is then shown in it.
		if (recordView == null) {
			recordView = new RewardRecordView(belongUi,
					context, this);
		}
	}

	public void showRecordView(DreamActivityRecordEvent event) {
		LogUtils.info(TAG, "(showMyRewardRecordView) ");
		initRecordView();
		if (recordView != null) {
			recordView.show(event);
		}
	}

	public void hideRecordView() {
		LogUtils.info(TAG, "(hideMyRewardRecordView) ");
		if (recordView != null) {
			recordView.hideView();
		}
	}

	private void refreshRecordView() {
		if (recordView != null) {
			recordView.refresh();
		}
	}

	private void onRankClick() {
		LogUtils.info(TAG, "(onLotteryRankBtnClick) ");
		AlertDialogUtil.getInstance().showLoading();
		requestRank();
	}

	private void requestRank() {

		if(presenter != null) {
            // The first ranking request always asks for period 0.
            presenter.requestRank(0L);
        }
		
	}
	
	@Override
	public void onLotteryRankReturn(LotteryRankEvent event) {
		if (event.errorCode == NewLotteryErrorCode.ENLEC_Succ0.ordinal()) {
			showRankResult(event);
		} else {
			handleError(event.errorCode);
		}
	}

	private void initRankView() {

		// Ranking-view listeners are attached only when the view is first created. Picking a time
		// range is passed to the host, and changing the period page requests a new ranking.
		if (rankView == null) {
			rankView = new LotteryRankView(
					belongUi, context, this);
			rankView.setAdapterCallback(new LotteryRankAdapter.AdapterCallback() {

				
				@Override
				public void onTimeRangeSelected(long beginTime, long endTime) {
					notifyPeriodChanged(beginTime, endTime);
				}
			});
			
			rankView.setOnPeriodListener(new LotteryRankView.OnPeriodListener() {
				
				@Override
				public void onPeriodSelected(int page) {
					
					// Page 0 requests period 0, and any other page requests period 1.
					if(page == 0){
						presenter.requestRank(0L);
					}else{
						presenter.requestRank(1L);
					}
				}
			});
		}
	}
	
	private void notifyPeriodChanged(long begin_time, long end_time) {
		if (callback != null) {
			callback.onPeriodChanged(begin_time, end_time);
		}
	}

	private void showRankResult(LotteryRankEvent result) {

		// An open ranking view is updated in place; otherwise the view is created if needed and
		// opened with this result.
		if (rankView != null&&rankView.getVisibility()==View.VISIBLE) {
			rankView.updateRank(result);
		} else {

			initRankView();
			if (rankView != null) {
				rankView.showRank(result);
			}
		}
	}

	public void hideRankView() {
		if (rankView != null) {
			rankView.hideView();
		}
	}

	private void refreshRankView() {
		if (rankView != null) {
			rankView.refresh();
		}
	}

	private void initNoticeView() {
		// The notice scroller is created lazily in publicNoticeLayout and starts hidden together
		// with its expand button.
		if (publicNoticeView == null) {
			
			publicNoticeView = new PublicNoticeView(context,belongUi,
					publicNoticeLayout, zeroWidthPx, zeroHeightPx);
			publicNoticeLayout.setVisibility(View.GONE);
			publicNoticeView.setVisibility(View.GONE);
			noticeExpandButton.setVisibility(View.GONE);
		}

		// The adapter for the expanded list is created once and then reused by every later
		// expansion.
		if (noticeAdapter == null) {
			noticeAdapter = new PublicNoticeAdapter(context,
					noticeList,belongUi);
			noticeList.setAdapter(noticeAdapter);
		}
	}

	private void addNotice(
			ArrayList<PublicNotice> _contents) {
		LogUtils.info(TAG,
				"(addLuckeyPublicNoticeList) contents:" + _contents.size());
		refreshNotice(_contents);
	}

	@Override
	public void onPublicNoticeReceived(
			ArrayList<PublicNotice> _contents) {
		LogUtils.info(TAG,
				"(onLuckeyPublicNotice) contents:" + _contents.size());
		refreshNotice(_contents);
	}

	private void refreshNotice(ArrayList<PublicNotice> _contents) {
		LogUtils.debug(TAG,
				"(refreshLuckeyPublicNotice) _contents:" + _contents.size()); 
		// Without a layout the notices are cached, to be shown by flushCachedNotices on the next
		// bind.
		if (rootView == null) {
            cacheNotice(_contents);
		} else {
			initNoticeView();
			// An empty batch changes nothing, so the strip keeps whatever visibility it had
			// before.
			if (_contents != null && _contents.size() > 0) {
				if (publicNoticeView != null) {
					publicNoticeLayout.setVisibility(View.VISIBLE);
					publicNoticeView.setVisibility(View.VISIBLE);
					noticeExpandButton.setVisibility(View.VISIBLE);
					publicNoticeView.showNotices(_contents);
				}
			}
		}
	}

	private void cacheNotice(ArrayList<PublicNotice> _contents) {
		LogUtils.debug(TAG,"(cacheLuckeyPublicNoticeList) contents:" + _contents.size()); 
		// Each new batch is inserted ahead of older cached batches: with [A] cached, adding [B, C]
		// gives [B, C, A].
		cachedNotices.addAll(0, _contents);
	}

	private void flushCachedNotices() {
		LogUtils.info(TAG, "(addCacheLuckeyPublicNoticeList) ");
		if (cachedNotices != null && cachedNotices.size() > 0) {
			// Only bindLotteryData calls this, after checking rootView, so refreshNotice shows the
			// cache instead of caching it again, and the cache is then emptied.
			refreshNotice(cachedNotices);
			cachedNotices.clear();
		}
	}

	private void stopNoticeScroll() {
		if (publicNoticeView != null) {
			publicNoticeView.stopScroll();
		}
	}

	
	/**
	 * Returns false when the ranking view was never created.
	 */
	public boolean isRankShowing() {
		if (rankView != null) {
			return rankView.isShowing();
		}
		return false;
	}
	
	public boolean isRecordShowing(){
		
		LogUtils.debug(TAG, "(initMyRewardRecordView) ");
		if (recordView != null) {
			return recordView.isShowing();
		}
		return false;
	}

	/**
	 * Implemented by the host to receive buy requests, ranking period changes, new activity info
	 * and the end of the activity.
	 */
	public interface DreamActivityCallback{
		void onClosed();
		void onPeriodChanged(long begin_time, long end_time);
		void onLotteryInfoChanged(DreamActivityEvent event);
		void onBuyRequested(DreamActivityStateEvent data);
		void onActivityEnded();
	}
}
