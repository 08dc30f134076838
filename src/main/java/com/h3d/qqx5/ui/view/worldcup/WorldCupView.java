/*
 * Runs a betting-game panel inside a video room: it slides in and out over its parent and shows
 * one of three child layers (betting, match animation, result), chosen from server time. Server
 * events enter through the public on/refresh methods. They update shared round state (betNumber,
 * winNumber, winPending, userWinCoin, currentBetInfo, currentGameInfo) and then drive the child
 * layers. The end of the match animation leads into the result layer, and the end of the result
 * timer applies any game info that was buffered while a round was finishing. User actions go out
 * through SubmarineWorldCallback, which must be set before the panel is shown, hidden or bet on.
 */
package com.h3d.qqx5.ui.view.worldcup;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.h3d.qqx5.bean.video.ChatMessage;
import com.h3d.qqx5.framework.application.ServiceLocator;
import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.qqx5.model.player.PlayerModel;
import com.h3d.qqx5.model.video.VideoModel;
import com.h3d.qqx5.model.video.seaworld.event.AnchorTipsNotice;
import com.h3d.qqx5.model.video.seaworld.event.BetCountNotice;
import com.h3d.qqx5.model.video.seaworld.event.BetInfo;
import com.h3d.qqx5.model.video.seaworld.event.BetOverNotice;
import com.h3d.qqx5.model.video.seaworld.event.BetResultInfo;
import com.h3d.qqx5.model.video.seaworld.event.BetResultMessage;
import com.h3d.qqx5.model.video.seaworld.event.CoinCycleNotice;
import com.h3d.qqx5.model.video.seaworld.event.CurGameInfoNotice;
import com.h3d.qqx5.model.video.seaworld.event.DailyCoinResult;
import com.h3d.qqx5.model.video.seaworld.event.GuessInfoResult;
import com.h3d.qqx5.model.video.seaworld.event.PlayerInfoResult;
import com.h3d.qqx5.model.video.seaworld.event.RateInfo;
import com.h3d.qqx5.model.video.seaworld.event.RefreshGuessInfo;
import com.h3d.qqx5.model.video.tips.AnchorTipsModel;
import com.h3d.qqx5.model.video.swig.EnterRoomSource;
import com.h3d.qqx5.model.worldcup.WorldCupGuessNumber;
import com.h3d.qqx5.model.worldcup.WorldCupGuessResult;
import com.h3d.qqx5.ui.control.ChatItemTextView;
import com.h3d.qqx5.utils.BrowserLauncher;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51gameapp.utils.LogUtils;
import com.h3d.qqx5.utils.NumberFormatUtil;
import com.h3d.qqx5.utils.SystemNotification;
import com.h3d.qqx5.utils.ViewAnimator;
import com.tencent.tmgp.MGCForAndroid.R;

import java.util.HashMap;
import java.util.Map;

public class WorldCupView extends RelativeLayout implements View.OnClickListener,
		WorldCupBetInfoLayer.OnBetListener {
	private Context context;
	private String roomTitle;
	private boolean fullScreen;

	/**
	 * Called by the animation layer when the match animation's time runs out; it moves the panel
	 * on to the result layer.
	 */
	WorldCupAnimationLayer.GuessMatchAnimCallBack animationCallback = new WorldCupAnimationLayer.GuessMatchAnimCallBack() {
		@Override
		public void onTimeReached() {
			onAnimationFinished();
		}
	};
	/**
	 * Called when the result layer's timer ends; it clears the buffering flag and applies any game
	 * info that arrived in the meantime.
	 */
	WorldCupResultLayer.GuessResultCallback resultCallback = new WorldCupResultLayer.GuessResultCallback() {
		@Override
		public void onResultTimeUp() {
			refreshPendingGameInfo();
		}
	};

	private WorldCupAnimationLayer animationLayer;
	private LinearLayout containerLayout;
	private RelativeLayout submarineMainLayer;
	private RelativeLayout goldSignLayer;
	private boolean goldSignHidden;
	private ChatItemTextView goldCountdownText;
	private TextView addGoldEffectView1;
	private TextView addGoldEffectView2;
	private WorldCupResultLayer resultLayer;
	private WorldCupBetInfoLayer betInfoLayer;
	private LinearLayout tipsLayout;
	private TextView tipsDetailText;
	private View otherLeftView;
	private TextView userGoldInfoText;
	private ChatItemTextView goldSignText;
	private ViewGroup parentView;


	/**
	 * Starts true so updateCountdown does nothing until showView resumes it.
	 */
	private boolean countdownPaused = true;

	private SubmarineWorldCallback callback;

	/**
	 * Receives the panel's outgoing actions; onBet is called with the staked gold first and the
	 * chosen option second.
	 */
	public interface SubmarineWorldCallback {
		public void onHidden();

		public void setBetEnabled(boolean enabled);

		public void onBet(int i, int j);

		public void onShown();

		public void onGoldSignClick();
	}

	/**
	 * isShowing and isHiding are true only while a slide animation runs. isOpening tracks whether
	 * the panel is meant to be open, and getIsViewVisible reports it.
	 */
	private boolean isShowing = false;
	private boolean isHiding = false;
	private boolean isOpening = false;
	private final int defaultLimit = 100;
	private RelativeLayout tipsContainer;
	private AnchorTipsModel anchorModel = null;
	private PlayerModel serverTimeModel;
	private VideoModel coinModel;
	private int slideDistance = DensityUtil.dpToPx(138);
	private static final String TAG = "WorldCupView";
	private static final String ROOM_TAG = "RoomFragment";
	private float unitDimen = DensityUtil.dpToPx(28.4f);
	private HashMap<Integer, RateInfo> rateMap;
	private long roomId;
	/**
	 * -1 means the player has no bet this round; otherwise it is a WorldCupGuessNumber ordinal.
	 */
	private int betNumber = -1;
	private int rate;
	private int bonusCoin;
	private long lastTickTime;
	private int countdownRemaining;
	private int countdownTotal;
	private String anchorName;
	/**
	 * -1 means the round's winner is unknown; getResultLayoutType then falls back to the pass
	 * layout.
	 */
	private int winNumber = -1;
	private int userTotalCoin;
	private int rewardMultiple = -1;
	/**
	 * While true, the displayed gold total leaves out userWinCoin, so winnings appear only after
	 * the match animation ends.
	 */
	private boolean winPending;
	private int userWinCoin;
	/**
	 * While true, onCurGameInfo stores notices in pendingGameInfo2 instead of applying them. It is
	 * set during the animation and result phases and cleared by the result timer or by resetState.
	 */
	private boolean resultPending2 = false;
	/**
	 * Match id of the round on screen; refreshPendingGameInfo compares it with a buffered notice's
	 * id.
	 */
	private int betMatchId2 = -1;
	private CurGameInfoNotice pendingGameInfo2 = null;
	private BetResultMessage currentGameInfo;
	private BetInfo currentBetInfo;

	/**
	 * Anchor choice index (0 to 2) received while the bet layer was not showing; -1 means none is
	 * waiting.
	 */
	private int pendingBetLayerIndex2 = -1;


	private static final int LAYER_BET = 0;
	private static final int LAYER_ANIMATION = 1;
	private static final int LAYER_RESULT = 2;
	/**
	 * Static, so every instance of the view shares one current-layer value.
	 */
	private static int currentLayer = -1;

	public void setRoomId(long roomId) {
		this.roomId = roomId;
	}

	public WorldCupView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public WorldCupView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public WorldCupView(Context context) {
		super(context);
	}

	/**
	 * Only this constructor runs initView, so instances made with the other constructors have no
	 * child views bound.
	 */
	public WorldCupView(Context context, boolean fullScreen, String roomTitle) {
		this(context, null);
		this.context = context;
		this.roomTitle = roomTitle;
		this.fullScreen = fullScreen;
		initView();
	}

	/**
	 * Inflates the layout into this view, binds the child layers and registers listeners. It ends
	 * with the panel hidden and betting closed; showView and a server refresh are needed before
	 * anything shows.
	 */
	private void initView() {
		serverTimeModel = ServiceLocator.getInstance().getService(PlayerModel.class);
		coinModel = ServiceLocator.getInstance().getService(VideoModel.class);
		View rootView = View.inflate(this.context, R.layout.view_world_cup, this);

		containerLayout = (LinearLayout) rootView.findViewById(R.id.ll_container);
		submarineMainLayer = (RelativeLayout) rootView.findViewById(R.id.rl_submarine_world_main);
		goldSignLayer = (RelativeLayout) rootView.findViewById(R.id.rl_gold_sign);
		goldCountdownText = (ChatItemTextView) rootView.findViewById(R.id.tv_gold_countdown);
		addGoldEffectView1 = (TextView) rootView.findViewById(R.id.tv_add_gold_effect1);
		addGoldEffectView2 = (TextView) rootView.findViewById(R.id.tv_add_gold_effect2);
		animationLayer = (WorldCupAnimationLayer) rootView.findViewById(R.id.matchAnimationLayer);
		resultLayer = (WorldCupResultLayer) rootView.findViewById(R.id.matchResultLayer);
		betInfoLayer = (WorldCupBetInfoLayer) rootView.findViewById(R.id.world_cup_bet_info_layer);
		tipsLayout = (LinearLayout) rootView.findViewById(R.id.ll_tips);
		tipsDetailText = (TextView) rootView.findViewById(R.id.tv_tips_detail);
		tipsContainer = (RelativeLayout) rootView.findViewById(R.id.rl_tips_container);
		tipsLayout.setBackgroundDrawable(DrawableUtils.loadDrawable("RoomFragment", R.drawable.bg_sjbtips));
		otherLeftView = rootView.findViewById(R.id.v_submarine_world_other_left);
		userGoldInfoText = (TextView) rootView.findViewById(R.id.tv_user_gold_info);
		goldSignText = (ChatItemTextView) rootView.findViewById(R.id.tv_gold_sign);
		goldSignText.setNeedSpecailSetVipEnterImgBound(true);
		goldCountdownText.setNeedSpecailSetVipEnterImgBound(true);
		goldSignText.setNeedSpecailSetSubmarineTailLight(true);
		animationLayer.setOnGuessMatchAnimCallBack(animationCallback);
		resultLayer.setOnGuessResultCallBack(resultCallback);
		betInfoLayer.setOnBetListener(this);

		rootView.findViewById(R.id.v_submarine_world_other).setOnClickListener(this);
		TextView moreInfoText = (TextView) rootView.findViewById(R.id.tv_more_info);
		moreInfoText.setOnClickListener(this);
		moreInfoText.getPaint().setUnderlineText(true);
		moreInfoText.getPaint().setAntiAlias(true);

		otherLeftView.setOnClickListener(this);
		goldSignLayer.setOnClickListener(this);
		tipsContainer.setOnClickListener(this);
		betInfoLayer.closeBetting();
		
		// The panel starts GONE; showView makes it visible and slides it in.
		setVisibility(View.GONE);


		// 布局
		applyLayoutMode(fullScreen);

		anchorModel = ServiceLocator.getInstance().getService(
				AnchorTipsModel.class);
	}

	public void setSubmarineWorldViewCallback(SubmarineWorldCallback callback) {
		this.callback = callback;
	}

	public boolean getIsViewVisible() {
		return isOpening;
	}

	public void setAnimationLayerFullScreen(boolean fullScreen) {
		animationLayer.setFullScreen(fullScreen);
	}

	/**
	 * Stops updateCountdown from ticking; hideView2 calls it so a hidden panel does not advance
	 * its timers.
	 */
	public void pauseCountdown() {

		countdownPaused = true;
	}

	public void resumeCountdown() {
		countdownPaused = false;
	}

	/**
	 * The three show methods each make exactly one child layer visible and record it in
	 * currentLayer. setAnchorBetTips and onAnchorTipsNotice read that value to decide whether tips
	 * apply.
	 */
	private void showResultLayer() {
		currentLayer = 2;
		betInfoLayer.setVisibility(View.GONE);
		animationLayer.setVisibility(View.GONE);
		resultLayer.setVisibility(View.VISIBLE);
	}

	private void showAnimationLayer() {
		currentLayer = 1;
		betInfoLayer.setVisibility(View.GONE);
		animationLayer.setVisibility(View.VISIBLE);
		resultLayer.setVisibility(View.GONE);

	}

	private void showBetLayer() {
		currentLayer = 0;
		betInfoLayer.setVisibility(View.VISIBLE);
		animationLayer.setVisibility(View.GONE);
		resultLayer.setVisibility(View.GONE);
	}

	public int getCurrentLayer() {
		return currentLayer;
	}


	/**
	 * A second call while the panel is open returns at once. When a slide-in is already running,
	 * the call only marks the panel as open. Otherwise it resumes the countdown and animates
	 * submarineMainLayer's translationY with values from ViewAnimator, started with slideDistance
	 * and 0. At the end it reports onShown, so callback must be set first.
	 */
	public void showView() {

		LogUtils.info(TAG, "showSubmarineWorldView()_mIsFullScreen:"
				+ this.fullScreen + "---mIsOpening:" + isOpening
				+ "---mIsShowing:" + isShowing);
		if (isOpening)
			return;
		isOpening = true;
		if (isShowing) {
			return;
		}
		resumeCountdown();
		setVisibility(View.VISIBLE);
		isShowing = true;
		int dis = slideDistance;

		ViewAnimator.animateValue(new Animator.AnimatorListener() {

			public void onAnimationStart(Animator animation) {

			}

			public void onAnimationRepeat(Animator animation) {

			}

			public void onAnimationEnd(Animator animation) {

				callback.onShown();
				isShowing = false;
			}

			public void onAnimationCancel(Animator animation) {

			}
		}, new ValueAnimator.AnimatorUpdateListener() {

			public void onAnimationUpdate(ValueAnimator animation) {

				String translationYStr = animation.getAnimatedValue().toString();
				float translationY = Float.parseFloat(translationYStr);
				submarineMainLayer.setTranslationY(translationY);
			}
		}, dis, 0, 100);
	}

	/**
	 * Clears isOpening before the isHiding check, so getIsViewVisible reports false even when a
	 * slide-out is already running. The slide-out takes 100 ms. When it ends, the panel is set
	 * GONE, onHidden is reported and round state is reset, so the next open starts clean.
	 */
	public void hideView2() {
		LogUtils.info(TAG, "hideView()");
		isOpening = false;
		int toDis = DensityUtil.dpToPx(context.getResources().getDimension(
				R.dimen.lottery_gift_main_height));
		if (isHiding)
			return;

		pauseCountdown();

		isHiding = true;

		ObjectAnimator translationYAnim = ObjectAnimator.ofFloat(
				submarineMainLayer, "translationY", 0, toDis);
		translationYAnim.setInterpolator(new LinearInterpolator());
		translationYAnim.setDuration(100);
		translationYAnim.addListener(new Animator.AnimatorListener() {

			public void onAnimationStart(Animator animation) {

			}

			public void onAnimationRepeat(Animator animation) {

			}

			public void onAnimationEnd(Animator animation) {

				setVisibility(View.GONE);
				callback.onHidden();
				isHiding = false;
				resetState();
			}

			public void onAnimationCancel(Animator animation) {

			}
		});
		translationYAnim.start();

	}


	public void removeFromParent(ViewGroup parentView) {

		parentView.removeView(this);
	}

	/**
	 * Keeps a reference to the parent and fills it completely, so this view covers the whole
	 * parent and onTouchEvent can catch touches anywhere in it.
	 */
	public void addToParent(ViewGroup parentView, int index) {

		this.parentView = parentView;
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);

		parentView.addView(this, index, params);
	}

	/**
	 * Both outer areas close the panel. The more-info link opens the browser for the anchorName
	 * taken from the latest BetInfo. The gold-sign area is forwarded to the callback, and tapping
	 * the tip bubble dismisses it.
	 */
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.v_submarine_world_other:
			hideView2();
			break;
		case R.id.tv_more_info:
			BrowserLauncher.open(anchorName, 1,
					EnterRoomSource.ERS_Normal.swigValue());
			break;
		case R.id.rl_gold_sign:
			callback.onGoldSignClick();
			break;
		case R.id.v_submarine_world_other_left:
			hideView2();
			break;
		case R.id.rl_tips_container:
			dismissTips();
			break;
		default:
			break;
		}
	}

	/**
	 * Notifies the tips model only when the bubble was actually visible, so repeated taps give one
	 * notification per display.
	 */
	private void dismissTips() {
		if (tipsContainer.getVisibility() == View.VISIBLE) {
			// 消失
			tipsContainer.setVisibility(View.GONE);
			anchorModel.onTipsDismissed();
		}
	}

	/**
	 * Steps the gold countdown down by exactly one each time currentTime is more than 1000 past
	 * lastTickTime, and never goes below 0. For example, with lastTickTime 0, a call at 1001 ticks
	 * and a call at 2000 does not. A long gap still costs only one step. The bet layer's own
	 * countdown is updated on every unpaused call.
	 */
	public void updateCountdown(long currentTime) {
		if (!countdownPaused) {
			if (currentTime - lastTickTime > 1000) {
				if (--countdownRemaining < 0) {
					countdownRemaining = 0;
				}
				goldCountdownText.setText(ChatMessage
						.getCountdownText(countdownRemaining, countdownTotal));
				lastTickTime = currentTime;
			}
			betInfoLayer.updateCountdown(currentTime);
		}
	}

	@Override
	public void onBet(int userBetGold, int userBetNumber) {
		LogUtils.info(TAG, "onBed()" + "stake" + userBetGold
				+ "玩家投注的：whichSelect=" + userBetNumber + "用户总金币userTotalGlod："
				+ this.userTotalCoin);
		callback.onBet(userBetGold, userBetNumber);
	}

	/**
	 * Ends the match animation: winnings are released into the gold display and a floating "+gold"
	 * is shown for them. It then builds the result layout from currentGameInfo and currentBetInfo,
	 * which must already have been set by a refresh, and switches to the result layer. userWinCoin
	 * is zeroed so the effect plays once.
	 */
	public void onAnimationFinished() {

		winPending = false;
		if (userWinCoin > 0) {
			playGoldEffect(userWinCoin, addGoldEffectView2);
		}
		LogUtils.info(TAG, "onMatchAnimationEnd()" + "用户总的金币userTotalGlod："
				+ this.userTotalCoin + "，userWinGlod：" + userWinCoin);
		String userTotalGoldStr = "<font color='#000000'>金币 : </font>"
				+ "<font color='#FF7700'>"
				+ NumberFormatUtil.formatNumber(this.userTotalCoin)
				+ "</font>";
		userGoldInfoText.setText(Html.fromHtml(userTotalGoldStr));
		resultLayer.showResultLayout(getResultLayoutType(), currentGameInfo.teamA,
				currentGameInfo.teamB, betNumber, winNumber, currentBetInfo.calTime);

		// If the gold sign was switched to its signed state during the round, its text is rebuilt
		// with the latest bonusCoin.
		if (goldSignHidden) {
			showGoldSign(bonusCoin);
		}
		coinModel.cacheTailLightLevel(bonusCoin);
		userWinCoin = 0;
		showResultLayer();
	}

	/**
	 * Full state reload. resetState runs first because it clears winPending; winPending is then
	 * set again for a player with a bet, before refreshPlayerInfo, so the shown total leaves out
	 * winGold. setBetInfo and refreshPlayerInfo must come before switchLayerByTime2, which reads
	 * currentBetInfo, betNumber and winNumber.
	 */
	public void refreshGuessInfo(GuessInfoResult result) {
		LogUtils.info(TAG, "refreshInfo()==CEventGetSeaWorldGuessInfoRes" + result);
		resetState();
		if (result.playerInfo.betNumber != -1) {
			winPending = true;
			userWinCoin = result.playerInfo.winGold;
		}
		setBetInfo(result.betInfo);
		refreshCurGameInfo(result.curGameInfo);

		refreshPlayerInfo(result.playerInfo);

		betInfoLayer.setBetCount(result.betCount);

		switchLayerByTime2(result.curGameInfo, result.betInfo);

		updateBetLayer(result.curGameInfo);
	}

	/**
	 * Same reload as refreshGuessInfo, but it does not restore pending winnings or bet counts, so
	 * the displayed total includes any win at once.
	 */
	public void refreshGuessInfoByEvent(RefreshGuessInfo result) {

		resetState();
		LogUtils.info(TAG,
				"refreshCEventRefreshSeaWorldGuessInfo()==CEventRefreshSeaWorldGuessInfo" + result);
			
		setBetInfo(result.betInfo);

		refreshCurGameInfo(result.curGameInfo);

		refreshPlayerInfo(result.playerInfo);

		switchLayerByTime2(result.curGameInfo, result.betInfo);

		updateBetLayer(result.curGameInfo);

	}

	/**
	 * A buffered notice is applied only when its matchId differs from the round on screen; a
	 * notice for the same match is logged and left in pendingGameInfo2. Applying goes through
	 * refreshBetUi, whose resetState clears the buffer.
	 */
	public void refreshPendingGameInfo() {
		resultPending2 = false;
		if (pendingGameInfo2 != null) {
			int msgBetMatchId = pendingGameInfo2.curGameInfo.matchId;
			if (betMatchId2 != msgBetMatchId) {
				refreshBetUi(pendingGameInfo2);
			} else {
				LogUtils.warn(TAG, "onGetGameInfoRefreshBetUI mBetMatchId ："
						+ betMatchId2 + " msgBetMatchId:" + msgBetMatchId);
			}
		} else {
			LogUtils.warn(TAG, "onGetGameInfoRefreshBetUI mCEventSeaWorldGuessCurGameInfo null!");
		}
	}

	/**
	 * 结果层显示期间收到的对局信息先缓存，结果结束后再刷新
	 */
	public void onCurGameInfo(CurGameInfoNotice msg) {
		LogUtils.info(TAG, "onRecSeaWorldGuessCurGameInfo()==CEventSeaWorldGuessCurGameInfo" + msg);
		if (resultPending2) {
			pendingGameInfo2 = msg;
		} else {
			refreshBetUi(msg);
		}
	}

	/**
	 * Rebuilds the round from a game-info notice. rate and rateMap were just stored by setBetInfo,
	 * so updateRate runs again on those stored values. An anchor choice buffered by
	 * onAnchorTipsNotice is shown once the bet layer is up, and then cleared.
	 */
	private void refreshBetUi(CurGameInfoNotice msg) {
		resetState();
		refreshCurGameInfo(msg.curGameInfo);
		setBetInfo(msg.betInfo);
		updateRate(rate, rateMap);
		switchLayerByTime2(msg.curGameInfo, currentBetInfo);
		updateBetLayer(msg.curGameInfo);
		if (betInfoLayer != null && pendingBetLayerIndex2 >= 0
				&& pendingBetLayerIndex2 <= 2) {
			betInfoLayer.showChoiceIcon(pendingBetLayerIndex2);
			pendingBetLayerIndex2 = -1;
		}
	}

	/**
	 * Chooses the layer from the seconds left in the round, taking the smaller of remainTime and
	 * thisEndTime minus server time. A round runs through betting, then the match, then the
	 * result, so the last calTime seconds are the result phase and the matchTime before them the
	 * animation. Example with calTime 10, matchTime 20, betTime 30: 8 left shows the result, 25
	 * plays the animation, and 40 opens betting with a countdown of min(40-20-10-1, 30) = 9.
	 * Exactly 30 left counts as betting.
	 */
	private void switchLayerByTime2(BetResultMessage resultMsg, BetInfo betInfo) {
		if (resultMsg == null || betInfo == null) {
			return;
		}
		int currTime = serverTimeModel.getServerTime();
		int diffPassTime = Math.min(resultMsg.remainTime, resultMsg.thisEndTime - currTime);
		int m_match_time = betInfo.matchTime;
		int m_cal_time = betInfo.calTime;
		int betTime = betInfo.betTime;
		LogUtils.warn(TAG, "switchLayerByTime() currTime" + currTime
				+ "diffPassTime" + diffPassTime + "betTime" + betTime
				+ "matchTime" + m_match_time + "calTime" + m_cal_time
				+ "m_this_end_time" + resultMsg.thisEndTime);
		// Result and animation phases set resultPending2 so incoming game info waits until the
		// result timer ends.
		if (diffPassTime <= m_cal_time) {
			resultPending2 = true;
			resultLayer.showResultLayout(
					getResultLayoutType(), resultMsg.teamA, resultMsg.teamB,
					betNumber, winNumber, m_cal_time);
			showResultLayer();

		} else if (diffPassTime > m_cal_time
				&& diffPassTime < (m_cal_time + m_match_time)) {
			resultPending2 = true;
			animationLayer.playAnimation(resultMsg.winNumber,
					resultMsg.teamA, resultMsg.teamB, m_match_time);
			showAnimationLayer();
		} else if (diffPassTime >= (m_cal_time + m_match_time)) {
			resultPending2 = false;
			int lastBetTime = diffPassTime - m_match_time - m_cal_time - 1;
			LogUtils.error(TAG, "switchLayerByTime lastBetTime:" + lastBetTime
					+ " betTime:" + betTime);
			betInfoLayer.setCountdown(Math.min(lastBetTime,
					betTime));
			betInfoLayer.openBetting();
			betInfoLayer.updateBetLayerTimer(betNumber);
			showBetLayer();
		} else {
			LogUtils.error(TAG, "switchLayerByTime differLastTime = " + diffPassTime
					+ ",calTime = " + m_cal_time + ",matchTime = "
					+ m_match_time);
		}
	}

	/**
	 * Compares the player's choice (WorldCupGuessNumber ordinal) with the winner
	 * (WorldCupGuessResult value). A bet on A or B wins only on that side's result, and a draw bet
	 * wins on either the NULL or the ALL result. No bet (-1) or an unknown winner gives the pass
	 * layout. isWinningBet uses the same mapping, so the two must change together.
	 */
	private WorldCupResultLayer.WorldCupResultLayoutType getResultLayoutType() {
		WorldCupResultLayer.WorldCupResultLayoutType resultLayoutType = WorldCupResultLayer.WorldCupResultLayoutType.WCGR_PASS;
		if (winNumber == -1) {
			LogUtils.warn(TAG, "getResultLayoutType whichWinNumberNumber -1!");
			return resultLayoutType;
		}
		if (betNumber == WorldCupGuessNumber.WCGR_A.ordinal()) {
			if (winNumber == WorldCupGuessResult.WCGR_A.getValue()) {
				resultLayoutType = WorldCupResultLayer.WorldCupResultLayoutType.WCGR_SUCC;
			} else {
				resultLayoutType = WorldCupResultLayer.WorldCupResultLayoutType.WCGR_FAIL;
			}
		} else if (betNumber == WorldCupGuessNumber.WCGR_B
				.ordinal()) {
			if (winNumber == WorldCupGuessResult.WCGR_B
					.getValue()) {
				resultLayoutType = WorldCupResultLayer.WorldCupResultLayoutType.WCGR_SUCC;
			} else {
				resultLayoutType = WorldCupResultLayer.WorldCupResultLayoutType.WCGR_FAIL;
			}
		} else if (betNumber == WorldCupGuessNumber.WCGR_Equal
				.ordinal()) {
			if (winNumber == WorldCupGuessResult.WCGR_NULL.getValue()
					|| winNumber == WorldCupGuessResult.WCGR_ALL
							.getValue()) {
				resultLayoutType = WorldCupResultLayer.WorldCupResultLayoutType.WCGR_SUCC;
			} else {
				resultLayoutType = WorldCupResultLayer.WorldCupResultLayoutType.WCGR_FAIL;
			}
		}
		LogUtils.info(TAG, "getResultLayoutType" + resultLayoutType);
		return resultLayoutType;
	}

	/**
	 * Takes everything round-specific from the server's BetInfo. It reads fields without a null
	 * check, so callers must pass a non-null value.
	 */
	private void setBetInfo(BetInfo betInfo) {
		currentBetInfo = betInfo;
		countdownTotal = betInfo.countdownTotal;
		anchorName = betInfo.anchorName;
		updateRate(betInfo.rate, betInfo.rateMap);
		betInfoLayer.setBetItemCoin(betInfo.betItemCoin);
		rewardMultiple = betInfo.rewardMultiple;
	}

	/**
	 * The tip is shown only on the bet layer, when the model enables tips, a reward multiple is
	 * known and the anchor's choice is 0 to 2. Otherwise the bubble is left as it was.
	 */
	private void setAnchorBetTips(int betNumber) {
		if (anchorModel.isTipsEnabled() && rewardMultiple != -1 && betNumber >= 0
				&& betNumber <= 2 && currentLayer == LAYER_BET) {
			applyTipsMargin(tipsLayout, betNumber);
			tipsDetailText.setText("若本局Ta竞猜正确，房间内与Ta投注同一选项的玩家均获得"
					+ rewardMultiple + "倍奖励");
			tipsContainer.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Lifts the bubble above the row of the chosen option: 3.5 units of unitDimen for A, 2.5 for B
	 * and 1.5 for a draw, truncated to int. Any other value leaves the margin unchanged.
	 */
	private void applyTipsMargin(LinearLayout tips, int num) {
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tips
				.getLayoutParams();
		if (num == WorldCupGuessNumber.WCGR_A.ordinal()) {
			lp.bottomMargin = (int) (unitDimen * 3.5);
		} else if (num == WorldCupGuessNumber.WCGR_Equal.ordinal()) {
			lp.bottomMargin = (int) (unitDimen * 1.5);
		} else if (num == WorldCupGuessNumber.WCGR_B.ordinal()) {
			lp.bottomMargin = (int) (unitDimen * 2.5);
		}
		tips.setLayoutParams(lp);
	}

	/**
	 * Applies the player snapshot. betNumber is set here, and the gold sign follows hasSigned. The
	 * gold countdown is restarted from the cycle's remaining and end times.
	 */
	private void refreshPlayerInfo(PlayerInfoResult info) {
		updateUserTotalGold(info.totalGold, false);
		resultLayer.setBindAnchorName(info.bindAnchorName);
		betNumber = info.betNumber;
		betInfoLayer.setKeepWinCount(info.keepWinCount);
		betInfoLayer.setHistoryKeepWin(info.historyKeepWin);
		LogUtils.info(TAG, "缓存尾灯等级reFreshSeaWorldGuessPlayerInfo==" + info.tailLightLevel);
		coinModel.cacheTailLightLevel(info.tailLightLevel);
		bonusCoin = info.bonusCoin;
		if (info.hasSigned) {

			showGoldSign(info.tailLightLevel);
		} else {
			resetGoldSign();
		}
		initCountdown(info.cycleLeftTime, info.cycleEndTime);
	}

	/**
	 * Records the round's match id and winner; later buffered notices are compared with this id.
	 */
	private void refreshCurGameInfo(BetResultMessage curGameInfo) {
		betMatchId2 = curGameInfo.matchId;
		winNumber = curGameInfo.winNumber;
		LogUtils.warn(TAG, "reFreshSeaWorldGuessCurGameInfo whichWinNumberNumber:" + winNumber);
		currentGameInfo = curGameInfo;
	}

	private void updateBetLayer(BetResultMessage resultMsg) {
		if (betInfoLayer != null) {
			betInfoLayer.showResult(resultMsg);
			setAnchorBetTips(resultMsg.anchorBetNumber);
		}
	}

	/**
	 * After the daily claim the sign goes to its signed state. The total is updated without its
	 * own effect, and the claimed amount floats up separately.
	 */
	public void onDailyCoinResult(DailyCoinResult resultInfo) {
		LogUtils.info(TAG, "notifyGetSeaWorldGuessDailyCoinRes()resultInfo" + resultInfo);
		coinModel.cacheTailLightLevel(resultInfo.tailLightLevel);
		LogUtils.info(TAG, "缓存尾灯等级notifyGetSeaWorldGuessDailyCoinRes==" + resultInfo.tailLightLevel);
		coinModel.cacheTailLightLevel(resultInfo.tailLightLevel);
		bonusCoin = resultInfo.bonusCoin;
		showGoldSign(resultInfo.tailLightLevel);
		updateUserTotalGold(resultInfo.totalGold, false);
		playGoldEffect(resultInfo.addGold, addGoldEffectView2);
	}

	/**
	 * Despite the name, this hides the sign area, makes it unclickable and disables betting
	 * through the callback. It also sets the text for the given level, which is the tail-light
	 * level in every call in this class except onAnimationFinished, which passes bonusCoin.
	 */
	public void showGoldSign(int countdown) {
		if (callback!=null) {
			callback.setBetEnabled(false);
		}
		goldSignHidden = true;
		goldSignLayer.setClickable(false);
		goldSignText.setTranslationY(DensityUtil.dpToPx(-2));
		goldSignText.setTranslationX(DensityUtil.dpToPx(3));
		goldSignText.setText(ChatMessage.getTailLightText(countdown));
		goldSignLayer.setVisibility(View.GONE);
	}

	/**
	 * Re-enables betting and the sign area. Its text and visibility are restored only once a
	 * BetInfo with signGold has arrived; before that, only the flags change.
	 */
	public void resetGoldSign() {
		if (callback!=null) {
			callback.setBetEnabled(true);
		}
		goldSignHidden = false;
		goldSignLayer.setClickable(true);
		if (currentBetInfo == null)
			return;
		goldSignText.setText(ChatMessage.getGoldSignText(currentBetInfo.signGold));
		goldSignText.setTranslationY(DensityUtil.dpToPx(-1));
		goldSignText.setTranslationX(0);
		goldSignLayer.setVisibility(View.VISIBLE);
	}

	/**
	 * With needPlayEffect set, a rise in total floats the difference, for example 1000 to 1050
	 * shows "+50"; a fall shows nothing. While winPending is set, the label shows total minus
	 * userWinCoin, for example 1500 - 300 = 1200.
	 */
	private void updateUserTotalGold(int userTotalGold, boolean needPlayEffect) {
		LogUtils.info(TAG, "userTotalGlod = " + userTotalGold);
		if (needPlayEffect) {
			int diffGold = userTotalGold - userTotalCoin;
			if (diffGold > 0) {
				playGoldEffect(diffGold, addGoldEffectView2);
			}
		}
		userTotalCoin = userTotalGold;
		String userTotalGoldStr = "";
		userTotalGoldStr = "<font color='#000000'>金币 : </font>"
				+ "<font color='#FF7700'>";
		int userGolld = userTotalCoin;
		if (winPending) {
			userGolld = userGolld - userWinCoin;
		}
		userTotalGoldStr += NumberFormatUtil.formatNumber(userGolld)
				+ "</font>";
		LogUtils.info(TAG, "handleUserTotalGold（）用户总的金币userTotalGlod" + userTotalGold
				+ "userWinGlod" + userWinCoin);
		userGoldInfoText.setText(Html.fromHtml(userTotalGoldStr));
	}

	/**
	 * Forwards the bet flag and option to the bet layer.
	 */
	private void updateBetState(boolean isBetNumber, int userTotalGlod,
			int userBetNumber) {
		if (isBetNumber) {
			betInfoLayer.setBetLayerState(isBetNumber, userBetNumber);
		} else {
			betInfoLayer.setBetLayerState(isBetNumber, userBetNumber);
		}
	}

	/**
	 * 更新倍率：全局倍率（key 0）或本房间在有效时间内的倍率
	 */
	private void updateRate(int rateNum,
			HashMap<Integer, RateInfo> rateHashMap) {
		rate = rateNum;
		rateMap = rateHashMap;
		betInfoLayer.setRate(rateNum);
		if (rateHashMap != null) {
			RateInfo rateInfo = rateHashMap.get(0);
			if (rateInfo != null) {
				int currTime = serverTimeModel.getServerTime();
				if (rateInfo.startTime <= currTime
						&& currTime < rateInfo.endTime) {
					rateNum = rateInfo.rate;
				}
			}
			for (Map.Entry<Integer, RateInfo> entry : rateHashMap
					.entrySet()) {
				RateInfo info = entry.getValue();
				int currTime = serverTimeModel.getServerTime();
				boolean isInTime = info.startTime <= currTime
						&& currTime < info.endTime;
				if (info.roomId == roomId && isInTime
						&& entry.getKey() != 0) {
					rateNum = info.rate;
					break;
				}
			}
			betInfoLayer.setRate(rateNum);
		}

	}

	/**
	 * Caps the cycle's remaining time by the time left to its end. For example, 120 left with the
	 * end at 1000 and server time 950 gives 50.
	 */
	private void initCountdown(int betLeftTime, int endTime) {
		countdownRemaining = Math.min(betLeftTime,
				(endTime - serverTimeModel.getServerTime()));
	}

	/**
	 * Result 0 is success: the total, the bet-layer state and the local count are updated, and
	 * betNumber is recorded for later win checks. Result 6 shows the "not enough gold" toast.
	 * Every other result, including null, returns the bet layer to its unbet state.
	 */
	public void onBetResult(BetResultInfo result) {
		LogUtils.info(TAG, "notifyBetSeaWorldGuessInfoRes()resultInfo" + result);
		if (result != null) {
			if (result.result == 0) {
				updateUserTotalGold(result.totalGold, false);
				updateBetState(true, result.betGold, result.betNumber);
				addBetCount(result.betNumber);
				betNumber = result.betNumber;
			} else if (result.result == 6) {
				SystemNotification.showToastMessage(context, "金币不足");
				updateBetState(false, 0, -1);
			} else {
				updateBetState(false, 0, -1);
			}
		} else {
			updateBetState(false, 0, -1);
		}

	}

	/**
	 * Increments the chosen option's count in the bet layer's map and writes it back; for example,
	 * {0:4} becomes {0:5} after a bet on 0, or gains 2:1 after a bet on 2. A missing map is
	 * replaced by a new one.
	 */
	private void addBetCount(int betNumber) {
		HashMap<Integer, Integer> countMap = betInfoLayer.getBetCount();
		if (countMap == null) {
			countMap = new HashMap<>();
		}
		Integer integer = countMap.get(betNumber);
		if (integer != null) {
			countMap.put(betNumber, (integer + 1));
		} else {
			countMap.put(betNumber, 1);
		}
		betInfoLayer.setBetCount(countMap);
	}

	/**
	 * The same win mapping as getResultLayoutType, applied to a result value received from the
	 * server.
	 */
	private boolean isWinningBet(int index) {
		boolean winning = false;
		if (betNumber == WorldCupGuessNumber.WCGR_A.ordinal()) {
			if (index == WorldCupGuessResult.WCGR_A.getValue())
				winning = true;
		} else if (betNumber == WorldCupGuessNumber.WCGR_Equal
				.ordinal()) {
			if (index == WorldCupGuessResult.WCGR_ALL.getValue()
					|| index == WorldCupGuessResult.WCGR_NULL
							.getValue()) {
				winning = true;
			}
		} else if (betNumber == WorldCupGuessNumber.WCGR_B.ordinal()) {
			if (index == WorldCupGuessResult.WCGR_B.getValue())
				winning = true;
		} else {
			LogUtils.warn(TAG,
					"onRecBetSeaWorldGuessOver userBetNumber error!"
							+ betNumber);
		}
		return winning;
	}

	/**
	 * Round-end notice. resultPending2 is set first so later game info is buffered, and winPending
	 * is set before the total is updated so winnings stay hidden until the animation ends. For
	 * example, total 1500 with winGold 300 shows 1200 until then. The animation starts only when
	 * both the current game and BetInfo are known; the layer switch happens either way.
	 */
	public void onBetOver(BetOverNotice msg) {
		LogUtils.info(TAG, "缓存尾灯等级onRecBetSeaWorldGuessOver==" + msg.tailLightLevel);
		resultPending2 = true;
		if (betNumber != -1 && isWinningBet(msg.winNumber)) {
			winPending = true;
			userWinCoin = msg.winGold;
		}
		
		LogUtils.info(TAG, "onRecBetSeaWorldGuessOver()msg" + msg);
		updateUserTotalGold(msg.totalGold, false);
		resultLayer.setBindAnchorName(msg.bindAnchorName);
		betInfoLayer.setKeepWinCount(msg.keepWinCount);
		coinModel.cacheTailLightLevel(msg.tailLightLevel);
		bonusCoin = msg.bonusCoin;
		if (msg.hasSigned) {
			showGoldSign(msg.tailLightLevel);
		} else {
			resetGoldSign();
		}
		if (currentGameInfo != null && currentBetInfo != null) {
			currentGameInfo.winNumber = msg.winNumber;
			winNumber = msg.winNumber;
			LogUtils.info(
					TAG,
					"赢的国家：SeaWorldGuessCurGameInfo  m_win_number="
							+ winNumber);
			LogUtils.warn(TAG, "onRecBetSeaWorldGuessOver whichWinNumberNumber:" + msg.winNumber);
			animationLayer.playAnimation(winNumber, currentGameInfo.teamA,
					currentGameInfo.teamB,
					currentBetInfo.matchTime);
		}
		dismissTips();
		showAnimationLayer();
	}

	/**
	 * Replaces the per-option bet counts with the server's numbers.
	 */
	public void updateBetCount(BetCountNotice msg) {
		betInfoLayer.setBetCount(msg.betCount);
	}

	/**
	 * Gold-cycle tick: restarts the countdown and updates the total with the floating effect, so a
	 * server-side top-up shows as "+n".
	 */
	public void refreshCoinCycleNotice(CoinCycleNotice msg) {
		LogUtils.info(TAG, "缓存尾灯等级refdreshCEventSeaWorldGuessCycleCoinNotice==" + msg.tailLightLevel);
		LogUtils.info(TAG, "refreshCEventSeaWorldGuessCycleCoinNotice()msg" + msg);
		countdownTotal = msg.countdownTotal;
		initCountdown(msg.cycleLeftTime, msg.cycleEndTime);
		updateUserTotalGold(msg.totalGold, true);
		bonusCoin = msg.bonusCoin;
		coinModel.cacheTailLightLevel(msg.tailLightLevel);
		if (msg.hasSigned) {

			showGoldSign(msg.tailLightLevel);
		} else {
			resetGoldSign();
		}
	}

	/**
	 * Clears all per-round state and any buffered game info, and stops the child layers' timers
	 * and animations. Callers then rebuild from a fresh server snapshot.
	 */
	private void resetState() {
		betInfoLayer.resetBetState();
		animationLayer.reset();
		resultLayer.cancelResultTimer();
		winPending = false;
		userWinCoin = 0;
		betNumber = -1;
		winNumber = -1;
		pendingGameInfo2 = null;
		resultPending2 = false;
	}

	/**
	 * Fades the label out while lifting it 10 dp over 1000 ms, then hides it and calls the
	 * optional listener. Both properties start from explicit values, so a repeated call restarts
	 * from the same position.
	 */
	public void playGoldEffect(int gold, final TextView view,
			final AnimationFinishListener listener) {
		view.setVisibility(VISIBLE);
		view.setText("+" + gold);
		AnimatorSet animatorSet = new AnimatorSet();

		// 透明
		ObjectAnimator goneAnim = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
		goneAnim.setDuration(1000);

		// 升高
		ObjectAnimator upAnim = ObjectAnimator.ofFloat(view, "translationY",
				0f, -DensityUtil.dpToPx(10));
		upAnim.setDuration(1000);

		animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());

		// 增加同时触发的动画
		animatorSet.playTogether(goneAnim, upAnim);
		animatorSet.addListener(new Animator.AnimatorListener() {

			@Override
			public void onAnimationCancel(Animator animation) {
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				view.setVisibility(GONE);
				if (listener != null) {
					listener.onFinish();
				}
			}

			@Override
			public void onAnimationRepeat(Animator animation) {
			}

			@Override
			public void onAnimationStart(Animator animation) {
			}

		});

		animatorSet.start();

	}

	public void playGoldEffect(int gold, final TextView view) {
		playGoldEffect(gold, view, null);
	}

	public static interface AnimationFinishListener {
		public void onFinish();
	}

	/**
	 * Full screen gives a 360 dp wide panel in the bottom-right corner; otherwise the panel takes
	 * the full width. Either way the tip bubble is moved to match.
	 */
	public void applyLayoutMode(boolean fullScreen) {

		this.fullScreen = fullScreen;


		if (fullScreen) {
			RelativeLayout.LayoutParams lp = new LayoutParams(
					DensityUtil.dpToPx(360),
					ViewGroup.LayoutParams.WRAP_CONTENT);
			lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			containerLayout.setLayoutParams(lp);
		} else {
			RelativeLayout.LayoutParams lp = new LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			containerLayout.setLayoutParams(lp);
		}

		setTipsLayoutSide(fullScreen);
	}

	/**
	 * addRule with 0 removes the opposite alignment, so left and right rules never both apply.
	 * Full screen keeps the bubble 54 dp from the right edge; otherwise it sits 126 dp from the
	 * left.
	 */
	private void setTipsLayoutSide(boolean fullScreen) {
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tipsLayout
				.getLayoutParams();
		if (fullScreen) {
			lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
			lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			lp.rightMargin = DensityUtil.dpToPx(54);
		} else {
			lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
			lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			lp.leftMargin = DensityUtil.dpToPx(126);
		}
		tipsLayout.setLayoutParams(lp);
	}

	/**
	 * On the bet layer the anchor's choice is shown at once. On any other layer it is kept in
	 * pendingBetLayerIndex2 and refreshBetUi shows it when the next round opens.
	 */
	public void onAnchorTipsNotice(AnchorTipsNotice tipsNotice) {
		if (tipsNotice != null && betInfoLayer != null) {
			if (getCurrentLayer() == LAYER_BET) {
				// 竞猜界面
				betInfoLayer.showChoiceIcon(tipsNotice.betNumber);
				setAnchorBetTips(tipsNotice.betNumber);
			} else {
				pendingBetLayerIndex2 = tipsNotice.betNumber;
			}
		}
	}

	/**
	 * Consumes every touch so taps on the panel never reach views beneath it.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {

		return true;
	}
	
}
