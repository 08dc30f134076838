/*
 * Queues win announcements and World Cup notices and plays them one at a time as a sliding banner.
 * The add methods append to pendingNotices. Only when isShowing is false do they make the view
 * visible, set the flag and call displayNextNotice. That method pops the oldest notice, fills the
 * lottery layout or the submarine layout by its type, and calls slideIn. The end of the slide-in
 * starts slideOut, and the end of its upward move posts nextNoticeTask, which calls
 * displayNextNotice again. When the queue is empty, reset clears isShowing and hides the view, so
 * the next add starts a new chain.
 */
package com.h3d.qqx5.ui.view.video;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.h3d.qqx5.bean.video.ChatMessage;
import com.h3d.qqx5.bean.video.RewardItem;
import com.h3d.qqx5.bean.video.lottery.LotteryNotice;
import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.x51app.framework.utils.HandlerUtil;
import com.h3d.qqx5.model.video.message.notice.WorldCupMessage;
import com.h3d.qqx5.ui.control.ChatItemTextView;
import com.h3d.qqx5.ui.control.StrokeTextView;
import com.h3d.qqx5.ui.view.room.RoomFragment;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.qqx5.utils.ImageLoader;
import com.h3d.x51gameapp.utils.LogUtils;
import com.h3d.qqx5.utils.ViewMeasureUtils;
import com.tencent.tmgp.MGCForAndroid.R;

import java.util.ArrayList;

/*
 * 专门显示中奖公告的控件
 */
public class LotteryPublicNoticeView extends RelativeLayout {
	/**
	 * Tag passed to every LogUtils.debug call in this view.
	 */
	private static String logTag = "LotteryPublicNoticeView";
	private RelativeLayout rootLayout;
	private LayoutInflater inflater;
	/*
	 * 中奖公告的主界面,包含了底板, 内容文字大小及位置
	 */
	private RelativeLayout noticeContainer;
	private View lotteryBgView;
	/*
	 * 中奖内容的大小及其位置
	 */
	private StrokeTextView contentText;
	/*
	 * 加载奖品图片时使用的key
	 */
	private String resourceKey = "";

	/*
	 * 标识中奖公告是否是全屏状态
	 */
	private boolean isFullScreen = false;
	/*
	 * 标识屏幕的横屏或竖屏的宽度
	 */
	private int containerWidth = 0;

	/*
	 * 中奖公告的動畫間隔
	 */
	private final long tickMs = 100;
	private final long noticeIntervalMs = tickMs * 30;
	/**
	 * 500 ms, the length of the horizontal slide-in; slideOut uses a single tick (100 ms) for its
	 * upward fade.
	 */
	private final long slideDurationMs = tickMs * 5;
	/**
	 * Pause in milliseconds between the end of a slide-out and the display of the next queued
	 * notice.
	 */
	private final int retryDelayMs = 200;

	/**
	 * displayNextNotice branches on Lottery and WorldCup, and addLotteryNotice and
	 * addWorldCupNotice set one of these two on every notice they queue.
	 */
	public static enum PublicNoticeType { Normal, Lottery, Submarine,  WorldCup }

	/**
	 * Only one of luckyNoticeLayout and submarineNoticeLayout is made visible per notice: the
	 * first for Lottery, the second for WorldCup.
	 */
	private RelativeLayout luckyNoticeLayout;
	private RelativeLayout submarineNoticeLayout;
	private ChatItemTextView submarineNoticeText;
	private View submarineBgView;
	private TextView congratulateText;
	private ImageView giftIcon;
	private StrokeTextView giftCountText;
	private TextView otherText;

	/*
	 * 儲存中獎內容的訊息列表
	 */
	private ArrayList<LotteryNotice> pendingNotices = new ArrayList<>();

	/*
	 * 标识是否在进行公告的显示
	 */
	private boolean isShowing = false;
	
	/**
	 * All constructors end here; context is stored before initViews because initViews builds its
	 * inflater from it.
	 */
	public LotteryPublicNoticeView(Context context, AttributeSet attrs, int defStyle){
		super(context, attrs, defStyle);
		this.context = context;
		initViews();
	}
	
	public LotteryPublicNoticeView(Context context) {
		this(context, null);
	}

	public LotteryPublicNoticeView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	/**
	 * Set by the constructor and read by initViews, and by slideIn for the notice width dimension.
	 */
	private Context context;
	private void initViews() {
		inflater = LayoutInflater.from(context);
		// With attachToRoot true the layout becomes a child of this view and inflate returns this
		// view itself, so rootLayout is this and the lookups search the inflated children.
		rootLayout = (RelativeLayout) inflater.inflate(R.layout.room_lottery_public_notice_layout, this, true);
		noticeContainer = (RelativeLayout) rootLayout.findViewById(R.id.rl_lottery_notice_main);
		luckyNoticeLayout = (RelativeLayout) rootLayout.findViewById(R.id.rl_luck_lotty_notice);
		submarineNoticeLayout = (RelativeLayout) rootLayout.findViewById(R.id.rl_submarine_notice);
		submarineNoticeText = (ChatItemTextView) rootLayout.findViewById(R.id.tv_submarine_notice);
		lotteryBgView = rootLayout.findViewById(R.id.v_lottery_notice_bg);
		submarineBgView = rootLayout.findViewById(R.id.v_submarine_notice_bg);
		contentText = (StrokeTextView) rootLayout.findViewById(R.id.citv_lottery_notice_content);
		congratulateText = (TextView) rootLayout.findViewById(R.id.tv_lottery_notice_congratulate);
		otherText = (TextView) rootLayout.findViewById(R.id.tv_lottery_notice_other_text);
		giftIcon = (ImageView) rootLayout.findViewById(R.id.iv_lottery_notice_gift_icon);
		giftCountText = (StrokeTextView) rootLayout.findViewById(R.id.iv_lottery_notice_gift_count);

		// The content text and the gift count share the same fill colour, the same stroke colour
		// and a 1 dp stroke.
		contentText.setTextColor(getResources().getColor(R.color.lottery_notice_content_text_color));
		contentText.setStrokeColor(getResources().getColor(R.color.lottery_notice_content_text_stroke_color));
		contentText.setStrokeWidth(DensityUtil.dpToPx(1));
		giftCountText.setTextColor(getResources().getColor(R.color.lottery_notice_content_text_color));
		giftCountText.setStrokeColor(getResources().getColor(R.color.lottery_notice_content_text_stroke_color));
		giftCountText.setStrokeWidth(DensityUtil.dpToPx(1));

		submarineNoticeText.setNeedSpecailPublicNotice(true);
	}

	/**
	 * 显示中奖公告
	 */
	public void show(){
		LogUtils.debug(logTag ,"show");
		setVisibility(View.VISIBLE);
	}

	/**
	 * 隐藏中奖公告
	 */
	public void hide(){
		LogUtils.debug(logTag ,"hide");
		setVisibility(View.GONE);
	}
	
	/**
	 * 標示公告是否是全屏状态
	 * @param isFullScreen
	 */
	public void setIsFullScreen(boolean isFullScreen){
		this.isFullScreen = isFullScreen;
	}

	/**
	 * The incoming type is overwritten with Lottery. A notice added while a chain is running only
	 * waits in the queue; the isShowing check keeps a second chain from starting and overlapping
	 * the animations.
	 */
	public void addLotteryNotice(LotteryNotice notice) {
		LogUtils.debug(logTag , "addToNotice_luckyDrawMobileNotice:" + notice);
		notice.type = PublicNoticeType.Lottery;
		pendingNotices.add(notice);
		if (!isShowing) {
			setVisibility(View.VISIBLE);
			isShowing = true;
			displayNextNotice();
		}
	}

	/**
	 * Builds a WorldCup notice by filling the message template with coloured fields, then queues
	 * it the same way as addLotteryNotice.
	 */
	public void addWorldCupNotice(WorldCupMessage notice) {
		LotteryNotice temp = new LotteryNotice();
		temp.type = PublicNoticeType.WorldCup;
		String content = notice.info.template;
		// The opening bracket is joined to the player name, and the closing bracket is coloured
		// after the tail light. The template placeholders "【{PLAYERNAME}" and "{TAILLIGHTLEVEL}】"
		// include the brackets and are replaced whole, so the pair wraps name and tail light
		// without being doubled.
		String playerName = ViewMeasureUtils.colorText(getResources().getColor(R.color.nest_human), ChatItemTextView.encodeAngleBrackets("【" + notice.info.playerName));
		String betCount = ViewMeasureUtils.colorText(getResources().getColor(R.color.nest_human), notice.info.count + "");
		String tailLightLevel = ChatMessage.formatTailLight(notice.info.tailLightLevel) + ViewMeasureUtils.colorText(getResources().getColor(R.color.nest_human), ChatItemTextView.encodeAngleBrackets("】"));
		// Stays empty when there is no anchor name, so the whole "【{ANCHORNAME}】" placeholder,
		// brackets included, is removed from the text.
		String anchorName = "";
		if (!TextUtils.isEmpty(notice.info.anchorName)) {
			anchorName = ViewMeasureUtils.colorText(getResources().getColor(R.color.nest_human), ChatItemTextView.encodeAngleBrackets("【" + notice.info.anchorName + "】"));
		}
		content = content.replace("【{PLAYERNAME}", playerName);
		content = content.replace("{TAILLIGHTLEVEL}】", tailLightLevel);
		content = content.replace("【{ANCHORNAME}】", anchorName);
		// Example: a template "【{PLAYERNAME}{TAILLIGHTLEVEL}】 x{COUNT}" with count 3 becomes a
		// coloured "【name", the tail light, a coloured "】", then " x" and a coloured "3".
		content = content.replace("{COUNT}", betCount);
		temp.content = content;
		pendingNotices.add(temp);

		if (!isShowing) {
			setVisibility(View.VISIBLE);
			isShowing = true;
			displayNextNotice();
		}
	}

	
	/**
	 * 从中奖公告队列中取出一条数据进行显示
	 */
	private void displayNextNotice() {
			// Runs when a chain starts and, through nextNoticeTask, after every slide-out; it
			// either shows the next notice or ends the chain.
			boolean hasItem = hasNotice();
			LogUtils.debug(logTag, "executePublicNoticeList_hasItem:" + hasItem);
			if (hasItem) {
				LotteryNotice lotteryMobileNotice = popNotice();
				if (lotteryMobileNotice.type == PublicNoticeType.Lottery) {
					luckyNoticeLayout.setVisibility(View.VISIBLE);
					submarineNoticeLayout.setVisibility(View.GONE);
					setContent(lotteryMobileNotice.content);
					if (lotteryMobileNotice.reward != null) {
						setPrizeImage(lotteryMobileNotice.reward);
					}
					// Keeps only the digits of the count text, so "×12" gives "12" and the label
					// reads "x12". With no reward or no count text the label is just "x".
					String giftCount = lotteryMobileNotice.reward != null && lotteryMobileNotice.reward.getCountText() != null ? lotteryMobileNotice.reward.getCountText().replaceAll("\\D+", "") : "";
					setGiftCount("x" + giftCount);
					//由于中奖公告的显示内容是调控的, 这里要特殊处理下字段的显示以及显示的最大宽度
					int maxWidth = DensityUtil.dpToPx(350) - (int) ViewMeasureUtils.measureTextWidth(congratulateText)
							- (int)ViewMeasureUtils.measureTextWidth(otherText) - (int)ViewMeasureUtils.measureTextWidth(giftCountText);
					contentText.setMaxWidth(maxWidth);
				}else if (lotteryMobileNotice.type == PublicNoticeType.WorldCup) {
					luckyNoticeLayout.setVisibility(View.GONE);
					submarineNoticeLayout.setVisibility(View.VISIBLE);
					submarineNoticeText.setText(lotteryMobileNotice.content);
					// The submarine background gets a fresh 303 × 39 dp size on each WorldCup
					// notice; the new params carry no layout rules.
					RelativeLayout.LayoutParams params = new LayoutParams(DensityUtil.dpToPx(303), DensityUtil.dpToPx(39));
					submarineBgView.setLayoutParams(params);
				}
				// Both types go through the same animation chain.
				slideIn();
				
			} else {
				// Empty queue: end the chain and hide the view.
				reset();
			}	
	}

	/**
	 * 设置中奖图标
	 * @param rewardItem
	 */
	public void setPrizeImage(RewardItem rewardItem) {
		// Game rewards load their icon from a URL through ImageLoader; other rewards use a local
		// drawable id through DrawableUtils. Both pass resourceKey.
		if(rewardItem.isGameReward()) {
			setPrizeImageForGameReward(rewardItem.getIconUrl());
		}else {
			setPrizeImage(rewardItem.getIconResId());
		}
	}

	private void setPrizeImage(int drawable) {
		giftIcon.setImageDrawable(DrawableUtils.loadDrawable(resourceKey, drawable));
	}
	
	private void setPrizeImageForGameReward(final String imgUrl) {
		ImageLoader.loadImage(giftIcon, imgUrl, 
				resourceKey, 
				DrawableLoader.getDefaultOptions());
	}

	/**
	 * 从中奖公告队列中抛出一个元素
	 * @return
	 */
	private LotteryNotice popNotice() {
		// Removes and returns the oldest notice, or null on an empty queue; displayNextNotice
		// calls it only after hasNotice returns true.
		LotteryNotice noticeObj = null;
		if(!pendingNotices.isEmpty()){//队列不为空
			noticeObj = pendingNotices.remove(0);//取出最先加入的那一个，FIFo-先进先出
		}

		LogUtils.debug(logTag , "popItemFromListToDisplay_luckyDrawMobileNotice:" + noticeObj);
		return noticeObj;
	}
	
	/*
	 * 是否有公告需要显示
	 */
	private boolean hasNotice() {
		boolean hasItem = pendingNotices != null && pendingNotices.size() > 0;
		return hasItem;
	}
	
	/**
	 * 显示中奖公告的内容
	 * @param content
	 */
	private void setContent(String content) {
		contentText.setText(content);
	}
	
	
	/**
	 * 设置中奖公告的数目
	 * @param count
	 */
	private void setGiftCount(String count) {
		giftCountText.setText(count);
	}
	
	/*
	 * 設置中獎公告橫向滑動顯示
	 */
	private void slideIn() {
		// Makes the container visible again in case reset or hideContainer hid it.
		noticeContainer.setVisibility(VISIBLE);
		
		int startX;
		int endX;
		
		// Uses RoomFragment.configChangeCount as the width when it is non-zero and differs from
		// the screen width; otherwise uses the screen width.
		containerWidth = RoomFragment.configChangeCount == 0 || RoomFragment.configChangeCount == DensityUtil.screenWidth ?
				DensityUtil.screenWidth : RoomFragment.configChangeCount;
		int videoLandscapeHeight = DensityUtil.screenHeight;
		
		// Windowed: the banner moves from one notice width left of the screen height value to that
		// value. Full screen: it moves by one notice width up to containerWidth. Example: with
		// containerWidth 1920 and a notice width of 600 px, translationX goes from 1320 to 1920 in
		// 500 ms.
		endX = videoLandscapeHeight; 
		if (this.isFullScreen) {
			startX = containerWidth- (int)context.getResources().getDimension(R.dimen.lottery_public_notice_main_width);
			endX = containerWidth;
		}else {
			startX = endX - (int)context.getResources().getDimension(R.dimen.lottery_public_notice_main_width);
		}
		
		// slideOut leaves the container 20 dp up and fully transparent, so both are restored
		// before each slide-in.
		noticeContainer.setTranslationY(0);
		noticeContainer.setAlpha(1.0f);
		
		ObjectAnimator slideInAnimator = ObjectAnimator.ofFloat(noticeContainer, "translationX",
				startX, endX);
		slideInAnimator.setInterpolator(new LinearInterpolator());
		slideInAnimator.setDuration(slideDurationMs);
		slideInAnimator.addListener(new Animator.AnimatorListener() {
			public void onAnimationStart(Animator animator) {
			}

			public void onAnimationRepeat(Animator animator) {
			}

			// Starts the hold and the upward fade-out when the slide-in ends.
			public void onAnimationEnd(Animator animator) {
				slideOut();
			}

			public void onAnimationCancel(Animator animator) {
			}
		});
		slideInAnimator.start();
	}
	
	
	/**
	 * 一次滑動完成後向上滑出, 準備下一次的滑動出現
	 */
	private void slideOut() {
		// After a 2400 ms start delay, the container moves 20 dp up and fades to transparent, both
		// in 100 ms.
		int toY = -DensityUtil.dpToPx(20);
		ObjectAnimator slideAnimator =
				ObjectAnimator.ofFloat(noticeContainer, "translationY", 0, toY);
		slideAnimator.setDuration(tickMs * 1);
		ObjectAnimator animator = ObjectAnimator.ofFloat(noticeContainer, "alpha", 1.f, 0.f);
		animator.setDuration(tickMs * 1);
		AnimatorSet animatorSet = new AnimatorSet();
		
		animatorSet.play(slideAnimator).with(animator);
		animatorSet.setStartDelay(2400L);
		
		// Only the move animator has a listener. It has the same start and duration as the fade,
		// so both are done when it ends.
		slideAnimator.addListener(new Animator.AnimatorListener() {
			public void onAnimationStart(Animator animator) {
			}

			public void onAnimationRepeat(Animator animator) {
			}

			public void onAnimationEnd(Animator animator) {
				//滑出完成後, 延時顯示隊列中的下一條
				HandlerUtil.getInstance().postDelayed(retryDelayMs, nextNoticeTask);
			}

			public void onAnimationCancel(Animator animator) {
			}
		});
		animatorSet.start();
	}
	
	/**
	 * One shared instance, so reset can cancel a pending post with removeCallbacks.
	 */
	Runnable nextNoticeTask  = new Runnable() {
		public void run() {
			displayNextNotice();
		}
	};

	/*
	 * 当没有可用的元素在队列中时, 重置显示
	 */
	public void reset() {
		// Clears isShowing so the next add starts a new chain, drops any posted nextNoticeTask,
		// and hides both the container and this view; queued notices are kept.
		LogUtils.debug(logTag ,"(resetWhenNoMoreItem)");
		isShowing  = false;
		HandlerUtil.getInstance().removeCallbacks(nextNoticeTask);
		noticeContainer.setVisibility(GONE);
		setVisibility(View.GONE);
	}

	/**
	 * Only stores the flag; positions change from the next slideIn on.
	 */
	public void changeLayout(boolean isFullScreen){
		LogUtils.debug(logTag , "changeLayout_isFullScreen:" + isFullScreen);
		setIsFullScreen(isFullScreen);
	}

	/*
	 * 恢复显示
	 */
	public void restoreVisibility() {
		// Shows the view again only while a chain is active, for callers that hid it with hide.
		if(isShowing){
			setVisibility(VISIBLE);
		}
	}

	/*
	 * 清除本地的通知队列
	 */
	public void clearNotices() {
		// Empties the queue without touching the notice on screen; after its slide-out,
		// displayNextNotice finds nothing and calls reset.
		LogUtils.debug(logTag , "clearNoticeList");
		pendingNotices.clear();
	}
	
	/**
	 * 隐藏公告容器
	 */
	public void hideContainer(){
		// Hides only the inner container. isShowing is unchanged, and the next slideIn makes the
		// container visible again.
		noticeContainer.setVisibility(GONE);
	}
}
