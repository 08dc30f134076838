/*
 * Plays a queued entrance banner for players joining a video room. Each incoming ChatMessage is
 * mapped to a VipEnterRoomSpBean carrying background, title, text color and icon. The bean and the
 * message are added to two parallel lists that stay index-aligned. A PlayQueueThread, started only
 * when none is running, posts playNextEffect every 3000 ms until the lists are empty.
 * playNextEffect takes the head pair, sizes and fills the views, removes the pair and runs a
 * chained animation of slide-in, widen, shine sweep, star frames and fade, after which the views
 * are detached. Year ceremony beans also report start and end through EnterRoomEffectCallback.
 */
package com.h3d.qqx5.ui.control;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.h3d.qqx5.bean.VipEnterRoomSpBean;
import com.h3d.qqx5.bean.video.ChatMessage;
import com.h3d.qqx5.framework.animation.AnimationManager;
import com.h3d.qqx5.framework.application.ServiceLocator;
import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.x51app.framework.utils.HandlerUtil;
import com.h3d.qqx5.model.video.VideoModel;
import com.h3d.qqx5.model.video.event.enu.EnterEffectType;
import com.h3d.qqx5.ui.adapter.chat.ChatItemAdapter;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51gameapp.utils.LogUtils;
import com.h3d.qqx5.utils.TimeUtil;
import com.h3d.qqx5.utils.ViewMeasureUtils;
import com.tencent.tmgp.MGCForAndroid.R;

import java.util.ArrayList;

public class VipEnterRoomSpecialEffectText extends RelativeLayout {

	private static final String LOG_TAG = "VipEnterRoomSpecialEffectText";

	private View rootView;

	private RelativeLayout effectContainer;
	private TextView enterRoomText;
	private ImageView movableShine;
	private ImageView starShine;
	private ImageView containerBg;
	private ChatItemTextView chatText;
	private TextView vipText;
	private RelativeLayout contentContainer;

	/**
	 * Beans waiting to play, paired by index with pendingMessages; its monitor guards enqueueing
	 * and the thread's empty check.
	 */
	private ArrayList<VipEnterRoomSpBean> pendingEffects;
	/**
	 * True while a PlayQueueThread is alive; showEffect sets it under the pendingEffects lock and
	 * the thread clears it under the same lock when it finds the queue empty.
	 */
	private boolean isPlaying = false;

	/**
	 * Bean built by the latest dispatchEffect call; showEffect queues it only when effectReady is
	 * true.
	 */
	private VipEnterRoomSpBean currentEffectBean;
	/**
	 * Reset to false at the start of each dispatch and set to true by whichever branch produces a
	 * bean.
	 */
	private boolean effectReady;
	/**
	 * Message whose banner is playing now; the root click handler passes its player id to
	 * itemClickListener.
	 */
	private ChatMessage currentMessage;
	private ArrayList<ChatMessage> pendingMessages = new ArrayList<ChatMessage>();
	private ArrayList<Integer> glowDrawables = new ArrayList<Integer>();
	private VideoModel roomModel;
	// 光效最大位移距离
	private int shineMaxOffset = DensityUtil.dpToPx(187);
	// 展示时长
	private static final int DISPLAY_INTERVAL = 3000;
	// 滑入时间
	private static final int SLIDE_IN_DURATION = 200;
	// 展开时间
	private static final int EXPAND_DURATION = 1000;
	/**
	 * End width of the content expansion and also the start offset of the slide-in, so the
	 * container enters from a full 230 dp to the left.
	 */
	private static final int EXPANDED_WIDTH = DensityUtil.dpToPx(230f);
	// 光效显示时间
	private static final int REVEAL_DURATION = 500;
	// 光效消失时间
	private static final int FADE_OUT_DURATION = 300;
	// 光效切换间隔
	private static final int ICON_FADE_DURATION = 300;
	
	/**
	 * Stays 0 in this class, so playNextEffect returns only when the queue is empty.
	 */
	private int emptyCount = 0;

	private Context context;
	private long localPlayerId;
	private final int maxVisibleItems = 3;

	private ChatItemAdapter.OnChatItemClickListener itemClickListener = null;

	public interface EnterRoomEffectCallback {
		void onEnterRoomEffectStart(int enterEffect, String enterMessage);

		void onEnterRoomEffectEnd();
	}

	public VipEnterRoomSpecialEffectText(Context context) {
		super(context, null);
		this.context = context;
		initModel();
		initViews();
	}

	public VipEnterRoomSpecialEffectText(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
		this.context = context;
		initModel();
		initViews();
	}

	public VipEnterRoomSpecialEffectText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;

		initModel();
		initViews();
	}

	private EnterRoomEffectCallback enterRoomCallback;

	public void setEnterRoomEffectCallback(EnterRoomEffectCallback callback) {
		enterRoomCallback = callback;
	}

	private void initModel() {
		roomModel = ServiceLocator.getInstance().getService(VideoModel.class);
		// The local player id is read once here; isSelf compares every later message against this
		// cached value.
		localPlayerId = roomModel.getSelfInfo().playerId;
		pendingEffects = new ArrayList<VipEnterRoomSpBean>();
	}

	private void initViews() {
		rootView = View.inflate(context, R.layout.vip_enter_room_special_effect, null);
		chatText = (ChatItemTextView) rootView.findViewById(R.id.tv_video_chat_msg);
		effectContainer = (RelativeLayout) rootView.findViewById(R.id.e_f_container);
		enterRoomText = (TextView) rootView.findViewById(R.id.tv_enter_room);
		movableShine = (ImageView) rootView.findViewById(R.id.img_movable_shine);
		starShine = (ImageView) rootView.findViewById(R.id.img_star_shine);
		// 静态光效图片
		containerBg = (ImageView) rootView.findViewById(R.id.img_container_bg);
		vipText = (TextView) rootView.findViewById(R.id.tv_vip_text);
		contentContainer = (RelativeLayout) rootView.findViewById(R.id.content_container);
		// 收集光效图片
		glowDrawables.add(R.drawable.bg_guangxiao1);
		glowDrawables.add(R.drawable.bg_guangxiao2);
		glowDrawables.add(R.drawable.bg_guangxiao3);
		glowDrawables.add(R.drawable.bg_guangxiao4);

		// Inserted at index 0 so playNextEffect can use getChildAt(0) to tell whether
		// removeAllViews has detached it.
		this.addView(rootView, 0, new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		rootView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (null != currentMessage) {
					if (null != itemClickListener) {
						// Clicks count only while a banner is animating; after the fade ends
						// isAnimating is false and clicks are ignored.
						if (isAnimating) {
							itemClickListener.onItemClick(currentMessage.getPlayerId());
						}
					}
				}
			}
		});
	}

	public void setOnChatListItemClick(ChatItemAdapter.OnChatItemClickListener l) {
		itemClickListener = l;
	}

	private void setChatText(String chatSourceMsg) {
		try {
			// Takes the text between the first '>' and the next '<', e.g. "<b>hello</b>" gives
			// "hello", restores escaped angle brackets and ellipsizes it to 82 dp with the chat
			// paint. Input without a '>' throws inside the try and leaves the chat text unchanged.
			String[] strings = chatSourceMsg.split(">");
			String[] strings2 = strings[1].split("<");
			String username = "";
			String msg = ChatItemTextView.restoreAngleBrackets(strings2[0]);
			String ellipsisMsg = ViewMeasureUtils.ellipsize(msg, username, chatText.getPaint(), DensityUtil.dpToPx(82));
			chatText.setNoHTMLText(ellipsisMsg);
		} catch (Exception exc) {
		}
	}

	/**
	 * 使用消息和时间参数做相应的特效操作
	 * 
	 * @param chatMessage
	 * @param startTime
	 */
	public void showEffect(ChatMessage chatMessage, long startTime) {
		// Fills currentEffectBean and effectReady from the message fields; both are read right
		// below.
		dispatchEffect(chatMessage.getEnterEffectType(), chatMessage.getVipLevel(), chatMessage.getGuardLevel(),
				startTime, chatMessage.getTimestamp(), chatMessage.getNotifyExtend(), chatMessage.getPlayerId(),
				chatMessage);

		// When no effect applies, for example rank 1 or 2, nothing is queued. The text styling
		// below is still updated.
		if (effectReady) {
			// The message's own color and effect type replace the values the bean builders chose.
			currentEffectBean.setTextColor(chatMessage.getTextColor());
			currentEffectBean.setEnterEffect(chatMessage.getEnterEffectType());
			synchronized (pendingEffects) {
				// The local player's own entrance goes to the head of both lists, so it plays at
				// the next tick ahead of others already waiting.
				if (isSelf(chatMessage)) {
					pendingEffects.add(0, currentEffectBean);
					pendingMessages.add(0, chatMessage);
				} else {
					pendingEffects.add(currentEffectBean);
					pendingMessages.add(chatMessage);
				}
				// The thread is started inside the lock, so the thread's empty check cannot run
				// between this add and the flag test and leave an item with no thread.
				if (!isPlaying) {
					isPlaying = true;
					new PlayQueueThread().start();
				}
			}
		}

		// Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so both texts use 12 dp. The shift is integer
		// half of 5 dp in pixels, e.g. 15 px at density 3 gives 7 px.
		enterRoomText.setTextSize(1, 12);
		chatText.setTextSize(1, 12);
		chatText.setTranslationY(DensityUtil.dpToPx(5f) / 2);
		enterRoomText.setTranslationY(DensityUtil.dpToPx(5f) / 2);
	}

	private void dispatchEffect(int notifyType, int intExtra, int guardType, long startTime, long animPlayTime,
			int notifyExtend1, long lleStreamer, ChatMessage chatMessage) {
		effectReady = false;
		LogUtils.debug(LOG_TAG,
				"vip_level :" + intExtra + " guard_level :" + guardType+ "_yearGrandCeremony:"+notifyExtend1 + "_playerId:"+lleStreamer);
		// Types are tested in order: gold hammer, year ceremony, ERET_NONLE_OR_GUARD, and every
		// other type falls to the last branch.
		if (notifyType == VipEnterRoomSpBean.EnterRoomEffectType.ERET_GOLD_HUMMER_TITLE.ordinal()) {
			// 金锤榜时间播放
			dealGoldHammerEffect(lleStreamer, chatMessage);
		}else if (notifyType == VipEnterRoomSpBean.EnterRoomEffectType.ERET_YEAR_GRAND_CERYMONY.ordinal()) {
			// 年终盛典
			dealYearGrandCeremony(notifyExtend1, lleStreamer, chatMessage);
		} else if (notifyType == VipEnterRoomSpBean.EnterRoomEffectType.ERET_NONLE_OR_GUARD.ordinal()) {
			// Guard types of 400 and up take the guard banner; below that the vip level decides,
			// e.g. guard 399 with vip 4 plays the rank banner.
			if (isHighLevel(guardType)) {
				showGuardEffect(guardType);
			} else {
				handleRankEffect(intExtra, startTime, animPlayTime);
			}
		} else {
			// This branch always queues a bean; its background comes from notifyExtend1 with
			// bg_nianduhjzhuliren as the fallback, and its title is the name of the guard config
			// for guardType.
			effectReady = true;
			currentEffectBean = new VipEnterRoomSpBean();
			effectTitle = roomModel.getGuardConfig(guardType).getName();
			
			if(notifyExtend1 == EnterEffectType.ERET_PKHaoShen.ordinal()){
				currentEffectBean.setBgResId(R.drawable.bg_shendianfei);
			}else if(notifyExtend1 == EnterEffectType.ERET_PKXianHao.ordinal()){
				currentEffectBean.setBgResId(R.drawable.bg_nianduxianhaoruc);
			}else if(notifyExtend1 == EnterEffectType.ERET_PKShengHao.ordinal()){
				currentEffectBean.setBgResId(R.drawable.bg_niandushenghaoruc);
			}else if(notifyExtend1 == EnterEffectType.ERET_HUANGJIN_ZHULIREN.ordinal()){
				currentEffectBean.setBgResId(R.drawable.bg_nianduhjzhuliren);
			}else if(notifyExtend1 == EnterEffectType.ERET_ZHIZUN_ZHULIREN.ordinal()){
				currentEffectBean.setBgResId(R.drawable.bg_nianduzzzhuliren);
			}else if(notifyExtend1 == EnterEffectType.ERET_CHUANSHUO_ZHULIREN.ordinal()){
				currentEffectBean.setBgResId(R.drawable.bg_nianducszhuliren);
			}else{
				currentEffectBean.setBgResId(R.drawable.bg_nianduhjzhuliren);
			}
			currentEffectBean.setTextColor(context.getResources().getColor(R.color.guide_level_enter_text_color));
			currentEffectBean.setTitle(effectTitle);
			ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) vipText.getLayoutParams();
			
			vipText.setLayoutParams(layoutParams);
		}
	}
	
	
	/**
	 * Both arguments are in dp and are converted to pixels; a view whose layout params are null is
	 * left alone.
	 */
	private void adjustLayout(int bgWidthDp, int chatMarginDp) {
		LayoutParams p = (RelativeLayout.LayoutParams) containerBg.getLayoutParams();
		if (p != null) {
			p.width = DensityUtil.dpToPx(bgWidthDp);
			containerBg.setLayoutParams(p);
		}

		p = (RelativeLayout.LayoutParams) chatText.getLayoutParams();
		if (p != null) {
			p.leftMargin = DensityUtil.dpToPx(chatMarginDp);
			chatText.setLayoutParams(p);
		}
	}

	private void handleRankEffect(int intExtra, long startTime, long animPlayTime) {
		effectReady = false;
		// Level 3 plays only when the message timestamp equals a non-zero startTime; levels 4 and
		// 5 always play; any other value queues nothing.
		switch (intExtra) {
		case 3:
			// 将军
			if (animPlayTime == startTime && 0 != startTime) {
				effectReady = true;
				generateRankBean(intExtra);
			}
			break;
		case 4:
			// 亲王
		case 5:
			// 皇帝
			effectReady = true;
			generateRankBean(intExtra);
			break;
		case 1:
			// 近卫
		case 2:
			// 骑士
		default:
			break;
		}
	}

	private void showGuardEffect(int guardType) {
		// 守护处理
		effectReady = true;
		createGuardBean(guardType);
	}

	private void createGuardBean(int guardType) {
		currentEffectBean = new VipEnterRoomSpBean();
		effectTitle = roomModel.getGuardConfig(guardType).getName();
		currentEffectBean.setBgResId(R.drawable.bg_shouhuruchangdiban);
		currentEffectBean.setTextColor((context.getResources().getColor(R.color.guide_level_enter_text_color)));
		currentEffectBean.setTitle(effectTitle);
	}
	
	private void dealYearGrandCeremony(int yearGrandCeremony, long playerId, ChatMessage chatMessage){

		LogUtils.info(LOG_TAG, "(dealYearGrandCeremony) yearGrandCeremony:"+yearGrandCeremony);
		effectReady = true;
		generateYearGrandCeremonyBean(yearGrandCeremony, playerId, chatMessage);
		
	}
	
	private void generateYearGrandCeremonyBean(int yearGrandCeremony, long playerId, ChatMessage chatMessage){
		
		int enterRoomEffectType = VipEnterRoomSpBean.EnterRoomEffectType.ERET_YEAR_GRAND_CERYMONY.ordinal();
		int bgResId = R.drawable.bg_godeffect3;  
		String nickName  = "";
		String iconUrl = "";
		// An unmatched placing keeps the bg_godeffect3 default and is logged as an error.
		if (yearGrandCeremony == EnterEffectType.EET_CHAMPION.ordinal()) {
			bgResId = R.drawable.bg_godeffect1;
		} else if (yearGrandCeremony == EnterEffectType.EET_SECOND_PLACE.ordinal()) {
			bgResId = R.drawable.bg_godeffect2;
		} else if (yearGrandCeremony == EnterEffectType.EET_THIRD_PLACE.ordinal()) {
			bgResId = R.drawable.bg_godeffect3;
		}else if (yearGrandCeremony == EnterEffectType.ERET_PKTopTen_2022.ordinal()) {
			bgResId = R.drawable.bg_godeffect4;
		}else {
			LogUtils.error(LOG_TAG, "(generateYearGrandCeremonyEnterRoomBean) error yearGrandCeremony:"+yearGrandCeremony);
		}	
		int textColor = context.getResources().getColor(R.color.year_grand_celery_enter_text_color); 
		
		// The icon URL is looked up only when the message asks for it, splitting the long player
		// id into high and low parts; otherwise it stays empty.
		if (chatMessage.isShowIcon()) {
			iconUrl = roomModel.getPlayerIconUrl(TimeUtil.getHighPart(playerId), TimeUtil.getLowPart(playerId));
		}
		generateEnterRoomBean(enterRoomEffectType, bgResId, textColor, nickName, iconUrl, yearGrandCeremony);
	}
	
	
	private void dealGoldHammerEffect(long playerId, ChatMessage chatMessage){
		LogUtils.info(LOG_TAG, "(dealYearGrandCeremony) :");
		effectReady = true;
		generateGoldHammerBean(playerId, chatMessage);
	}
	
	private void generateGoldHammerBean(long playerId, ChatMessage chatMessage){
		
		int enterRoomEffectType = VipEnterRoomSpBean.EnterRoomEffectType.ERET_GOLD_HUMMER_TITLE.ordinal();
		int bgResId = R.drawable.bg_zajindanjlruchang;  
		int textColor = context.getResources().getColor(R.color.year_grand_celery_enter_text_color); 
		String nickName  = "";
		String iconUrl = "";
		
		
		if (chatMessage.isShowIcon()) {
			iconUrl = roomModel.getPlayerIconUrl(TimeUtil.getHighPart(playerId), TimeUtil.getLowPart(playerId));
		}
		// Gold hammer beans always store 0 as the ceremony value.
		generateEnterRoomBean(enterRoomEffectType, bgResId, textColor, nickName, iconUrl, 0);
	}
	
	private void generateEnterRoomBean(int enterRoomEffectType, int bgResId, int textColor, String nickName, String iconUrl, int yearGrandCeremony){
		LogUtils.info(LOG_TAG, "(generateEnterRoomBean) enterRoomEffectType:"+enterRoomEffectType+"_iconUrl:"+iconUrl+"_yearGrandCeremony:"+yearGrandCeremony);
		currentEffectBean = new VipEnterRoomSpBean();
		currentEffectBean.setEnterEffect(enterRoomEffectType);
		currentEffectBean.setBgResId(bgResId);
		currentEffectBean.setTextColor(textColor);
		currentEffectBean.setTitle(nickName);
		currentEffectBean.setIconUrl(iconUrl);
		
		currentEffectBean.setYearGrandCeremony(yearGrandCeremony);
	}

	/**
	 * Every rank shares one background and the vip text color, and only the title differs; a level
	 * outside 1 to 5 keeps whatever effectTitle held before.
	 */
	private void generateRankBean(int intExtra) {
		currentEffectBean = new VipEnterRoomSpBean();
		switch (intExtra) {
		case 1:
			// 近卫
			effectTitle = "近卫";
			break;
		case 2:
			// 骑士
			effectTitle ="骑士";
			break;
		case 3:
			// 将军
			effectTitle = "将军";
			break;
		case 4:
			// 亲王
			effectTitle = "亲王";
			break;
		case 5:
			// 皇帝
			effectTitle = "皇帝";
			break;
		default:
			break;
		}
		currentEffectBean.setBgResId(R.drawable.bg_guizuruchangdiban);
		currentEffectBean.setTextColor((context.getResources().getColor(R.color.vip_level_enter_text_color)));
		currentEffectBean.setTitle(effectTitle);
		ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) vipText.getLayoutParams();
		vipText.setLayoutParams(layoutParams);
	}

	private boolean isHighLevel(int guardType) {
		return guardType >= 400;
	}

	/**
	 * Scratch title shared by the bean builders; each builder writes it just before copying it
	 * into the bean.
	 */
	String effectTitle = "";

	private boolean isSelf(ChatMessage chatMessage) {
		return localPlayerId == chatMessage.getPlayerId();
	}

	private class PlayQueueThread extends Thread {

		@Override
		public void run() {
			// Each pass checks for an empty queue under the lock, posts one playNextEffect, then
			// sleeps 3000 ms. The banner chain takes 200+1000+500+300+300 = 2300 ms, so one banner
			// finishes before the next is posted.
			while (isPlaying) {
				synchronized (pendingEffects) {
					if (pendingEffects.size() < 1) {
						isPlaying = false;
						break;
					}
				}
				HandlerUtil.getInstance().post(new Runnable() {
					@Override
					public void run() {
						playNextEffect();
					}
				});

				SystemClock.sleep(DISPLAY_INTERVAL);
			}
		}
	}

	private boolean isAnimating=false;

	private void playNextEffect() {
		// Also covers a tick posted just before reset emptied the lists.
		if (pendingEffects.size() == emptyCount) {
			return;
		}
		isAnimating=true;
		VipEnterRoomSpBean effectBean = pendingEffects.get(0);
		// 保存当前播放的进场特效的消息引用
		currentMessage = pendingMessages.get(0);
		// Must run before removeFirstPending, because it reads the head of pendingEffects.
		adjustLayoutForBean();
		vipText.setText(effectBean.getTitle());
		vipText.setTextColor(effectBean.getTextColor());
		containerBg.setBackgroundDrawable(DrawableUtils.loadDrawable(LOG_TAG, effectBean.getBgResId()));
		setChatText(effectBean.getChatContent());
		removeFirstPending();
		// The previous banner's fade-out ends in removeAllViews, so the root view has to be
		// re-added before animating.
		if (getChildAt(0) == null) {
			addView(rootView, 0);
		}
		playAnimation(effectBean);
    }

    /**
     * Sizes come from the head of pendingEffects, the bean about to play. Gold hammer uses 206/61,
     * year ceremony and annual rank use 219/61, and all others use 198/40.
     */
    private void adjustLayoutForBean() {
		VipEnterRoomSpBean bean = pendingEffects.get(0);
		if (bean.isGoldHammerEffect()) {
			adjustLayout(206, 61);
        } else if (bean.isYearGrandCeremonyEffect()) {
            adjustLayout(219, 61);
		} else if (bean.isAnnualRankEffect()) {
			adjustLayout(219, 61);
		} else {
			adjustLayout(198, 40);
		}

	}

	private void playAnimation(final VipEnterRoomSpBean bean) {
		resetViews();
		// Slides effectContainer from -230 dp to 0 in 200 ms; each later stage is started from the
		// end listener of the stage before it.
		ValueAnimator slideIn = ValueAnimator.ofInt(-EXPANDED_WIDTH, 0);
		slideIn.setDuration(SLIDE_IN_DURATION);
		slideIn.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator valueAnimator) {
				Integer currentValue = (Integer) valueAnimator.getAnimatedValue();
				effectContainer.setTranslationX(currentValue);
			}
		});
		slideIn.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) {
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				// 展开区域 显示名称和一点消息
				chatText.setVisibility(View.VISIBLE);
				enterRoomText.setVisibility(View.VISIBLE);
				// Widens contentContainer linearly from 70 dp to 230 dp over 1000 ms, revealing
				// the name and message made visible just above.
				ValueAnimator expand = ValueAnimator.ofInt(DensityUtil.dpToPx(70f), EXPANDED_WIDTH);
				expand.setInterpolator(new LinearInterpolator());
				expand.setDuration(EXPAND_DURATION);
				expand.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
					@Override
					public void onAnimationUpdate(ValueAnimator valueAnimator) {
						Integer currentValue = (Integer) valueAnimator.getAnimatedValue();
						LayoutParams layoutParams = (LayoutParams) contentContainer.getLayoutParams();
						layoutParams.width = currentValue;
						contentContainer.setLayoutParams(layoutParams);
					}
				});
				expand.addListener(new Animator.AnimatorListener() {
					@Override
					public void onAnimationStart(Animator animation) {
					}

					@Override
					public void onAnimationEnd(Animator animation) {
						// Sweeps the movable shine from 0 to 187 dp over 500 ms.
						ValueAnimator bgReveal = ValueAnimator.ofFloat(0, shineMaxOffset);
						bgReveal.setDuration(REVEAL_DURATION);
						bgReveal.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
							@Override
							public void onAnimationUpdate(ValueAnimator valueAnimator) {
								movableShine.setTranslationX((float) valueAnimator.getAnimatedValue());
								if (movableShine.getVisibility() == View.GONE) {
									movableShine.setVisibility(View.VISIBLE);
								}
								// On the frame that reaches the end value, the moving shine is
								// swapped for the star frame animation over the four glow
								// drawables, and 300 ms later the container fades out over another
								// 300 ms.
								if ((float) valueAnimator.getAnimatedValue() == (float) shineMaxOffset) {
									starShine.setVisibility(View.VISIBLE);
									movableShine.setVisibility(View.GONE);
									AnimationManager.getInstance().playFrameAnimation(starShine, glowDrawables, 70, true, LOG_TAG);
									HandlerUtil.getInstance().postDelayed(FADE_OUT_DURATION, new Runnable() {
										@Override
										public void run() {
											ValueAnimator alphaAnim = ObjectAnimator.ofFloat(effectContainer, "alpha",
													1.0f, 0.0f);
											alphaAnim.addListener(new Animator.AnimatorListener() {
												@Override
												public void onAnimationStart(Animator animation) {
												}

												@Override
												public void onAnimationEnd(Animator animation) {
													// Detaching the root ends the banner, and
													// playNextEffect re-adds it; clearing isAnimating
													// stops clicks from reaching itemClickListener.
													removeAllViews();
													isAnimating = false;
													// 年终特效播放完毕回调
													if (bean.isYearGrandCeremonyEffect() && null != enterRoomCallback) {
														enterRoomCallback.onEnterRoomEffectEnd();
													}
												}

												@Override
												public void onAnimationCancel(Animator animation) {
												}

												@Override
												public void onAnimationRepeat(Animator animation) {
												}
											});
											alphaAnim.setDuration(FADE_OUT_DURATION).start();
										}
									});
								}
							}
						});
						bgReveal.start();

					}

					@Override
					public void onAnimationCancel(Animator animation) {

					}

					@Override
					public void onAnimationRepeat(Animator animation) {
					}
				});
				expand.start();

			}

			@Override
			public void onAnimationCancel(Animator animation) {

			}

			@Override
			public void onAnimationRepeat(Animator animation) {

			}
		});
		slideIn.start();

		// 展示年终盛典进场回调
		if (bean.isYearGrandCeremonyEffect() && null != enterRoomCallback) {
			enterRoomCallback.onEnterRoomEffectStart(bean.getEnterEffect(), bean.getEnterMessage());
		}
	}

	/**
	 * Hides everything the chain reveals and restores full alpha, since the previous fade left the
	 * container at 0.
	 */
	private void resetViews() {
		chatText.setVisibility(View.GONE);
		enterRoomText.setVisibility(View.GONE);
		movableShine.setVisibility(View.GONE);
		effectContainer.setAlpha(1.0f);
		starShine.setVisibility(View.GONE);
	}

	private void removeFirstPending() {
		pendingEffects.remove(0);
		pendingMessages.remove(0);
	}

	/**
	 * A running PlayQueueThread finds the cleared queue at its next check and stops.
	 */
	public void reset() {
		removeAllViews();
		clearPending();
	}

	public void clearPending() {
		pendingEffects.clear();
		pendingMessages.clear();
	}

	public void release() {
		LogUtils.info(LOG_TAG, "(onDestroy) ");
		// The callback is dropped first, so no animation stage still running can report to it
		// afterwards.
		enterRoomCallback = null;
		reset();
	}

}
