/*
 * Shows either a frame animation or a fixed prompt made of text, an icon and an optional retry
 * button, filling the parent ViewGroup it is added to. Callers add it with attachTo, find it again
 * with findIn by the parent's hash-code tag, and then call one of the show* methods. Most prompt
 * methods record a status code in currentStatus and store the message, icon id and retry flag in
 * fields. They then push those fields to the child views through updatePromptView, while
 * showNoVideo switches to the separate noDataText view instead. Animations play frames from the
 * two drawable lists built in initViews through FrameAnimLoader, and taps on the retry button go
 * to the registered RetryButtonListener.
 */
package com.h3d.qqx5.ui.control;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import anim.FrameAnimLoader;
import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.x51app.framework.ui.view.pulltorefresh.Pullable;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.tencent.tmgp.MGCForAndroid.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen placeholder that shows a loading animation or a status prompt with icon and optional
 * retry button. It also reports pull-to-refresh ability through Pullable. Both pull flags
 * default to false.
 */
public class LoadingView extends RelativeLayout implements View.OnClickListener,
		Pullable {

	/**
	 * The listener receives the LoadingView that was tapped, so one listener shared by several of
	 * these views can tell them apart.
	 */
	public interface RetryButtonListener {
		public void onRetry(LoadingView loadingView);
	}

	/**
	 * This may stay null, in which case retry taps are silently ignored by onClick.
	 */
	private RetryButtonListener retryListener;

	/**
	 * These are looked up by id in initViews from the inflated loading_view layout. noDataText is
	 * shown only by showNoVideo and is hidden again by updatePromptView and showContentViews.
	 */
	private TextView retryButton, promptText, noDataText;
	private ImageView loadingIcon;

	/**
	 * The null checks in initViews always find these fields null: super runs first, then these
	 * field initializers, then the rest of the constructor that calls initViews. So each instance
	 * builds its own lists once, with 13 loading frames and 4 text frames.
	 */
	private List<Integer> loadingFrames = null;
	private List<Integer> loadingTextFrames = null;
	/**
	 * The same tag is passed unchanged to FrameAnimLoader and DrawableUtils. Set it with setUITag
	 * before starting an animation or showing a prompt, otherwise the empty default is used.
	 */
	private String uiTag = "";

	private static final String LOADING_PROMPT = "加载中，请稍候…",
			LOAD_FAILED_PROMPT = "加载失败，请稍后再试",
			NETWORK_ERROR_PROMPT = "哎呀~网络好像出问题了",
			REPAIRING_PROMPT = "程序哥哥努力抢修中~",
			HOST_RESTING_PROMPT = "主播们都去休息了~等会再来吧~",
			NO_PUBLIC_ROOM_PROMPT = "暂无公共客服房间",
			NO_SEARCH_RESULT_PROMPT = "没有找到搜索结果",
			NO_MATCHING_RESULT_PROMPT = "没有匹配的搜索结果",
			SEARCHING_PROMPT = "正在搜索，请稍候…",
			NO_SING_CONCERT_PROMPT = "暂时没有演唱会，去开播房间看看吧~",
			NO_BADGE_PROMPT = "您心爱的主播还没有徽章哦~",
			NO_LIVE_WATCHED_PROMPT = "您最近没有观看直播哦，赶快去首页瞧瞧吧~",
			NO_VIDEO_PROMPT = "暂无视频，敬请期待~", TASKS_COMPLETE_PROMPT = "恭喜你，所有任务都完成啦~",
			TASKS_DONE_TOMORROW_PROMPT = "今天的任务都完成啦~明天再来吧~",
			NO_LIKED_VIDEO_PROMPT = "还没有点赞小视频哦~",
			NO_FOLLOWED_VOICE_ROOM_PROMPT = "还没有关注的语音房间哦~",
			NO_FOLLOWED_VOICE_HOST_PROMPT = "还没有关注的语音主播哦~",
			EMPTY_RANKING_PROMPT = "暂无人上榜哦~", NO_TITLE_PROMPT = "尚未获得称号~",
			NO_EXCHANGE_PROMPT = "当前没有可兑换商品了哦~",
			EMPTY_LIST_PROMPT = "当前榜单暂无数据", EMPTY_CHART_PROMPT = "榜单暂无数据哦~",
			NO_RECORDS_PROMPT = "暂无记录~", SEASON_NOT_STARTED_PROMPT = "赛季未开启，敬请期待",
			NO_TAIL_LIGHT_PROMPT = "尚未获得尾灯", NO_AVATAR_FRAME_PROMPT = "尚未获得头像框",
			NO_CARD_BACKGROUND_PROMPT = "尚未获得名片底板",
			NO_CHAT_BUBBLE_PROMPT = "尚未获得聊天气泡", HOST_NOT_PARTICIPATING_PROMPT = "该主播未参赛",
			NO_SECTION_PROMPT = "暂无节目", NOT_STARTED_PROMPT = "比赛即将开始，敬请期待！",
			NOT_PARTICIPATED_PROMPT = "主播未参赛", NO_GIFT_PROMPT = "暂时没有礼包，敬请期待~",
			NO_ONE_ON_RANKING_PROMPT = "还没有人上榜哦~",
			COLLECTION_HIDDEN_PROMPT = "该玩家不展示自己的收藏";

	/**
	 * These are the values reported by getCurrentStatus, and several methods share one code. For
	 * example, showNotStarted, showNoOneOnRanking and showComingSoon all report
	 * STATUS_NOT_STARTED, and showCollectionHidden and showLockedItemEmpty both report
	 * STATUS_NO_COLLECTION.
	 */
	public static final int STATUS_NONE = 0, STATUS_NETWORK_ERROR = 1, STATUS_REPAIRING = 2,
			STATUS_HOST_RESTING = 3, STATUS_LOAD_FAILED = 4,
			STATUS_NO_PUBLIC_ROOM = 5, STATUS_NOT_STARTED = 6,
			STATUS_NO_BADGE = 7, STATUS_NO_VIDEO = 8, STATUS_UNUSED_9 = 9,
			STATUS_UNUSED_10 = 10, STATUS_NO_LIKED_VIDEO = 11,
			STATUS_NO_VOICE_ROOM = 12, STATUS_EMPTY_RANKING = 13,
			STATUS_NO_TITLE = 14, STATUS_NO_EXCHANGE = 15,
			STATUS_EMPTY_LIST = 16, STATUS_EMPTY_CHART = 17,
			STATUS_NO_RECORDS = 18, STATUS_NO_COLLECTION = 19,
			STATUS_NO_AVATAR_FRAME = 20, STATUS_NO_CARD_BACKGROUND = 21,
			STATUS_NO_CHAT_BUBBLE = 22, STATUS_NO_SECTION = 23;

	/**
	 * networkErrorIcon, noResultIcon and the public emptyIcon all name the same drawable, so
	 * picking one over another makes no visible difference.
	 */
	private static final int networkErrorIcon = R.drawable.icon_biaoqingnanguo,
			restIcon = R.drawable.icon_biaoqingxiuxi,
			noResultIcon = R.drawable.icon_biaoqingnanguo;

	public static final int normalIcon = R.drawable.icon_biaoqingzhengchang,
			restPromptIcon = R.drawable.icon_biaoqingxiuxi,
			maimengIcon = R.drawable.icon_biaoqingmaimeng,
			normalPromptIcon = R.drawable.icon_biaoqingzhengchang,
			maimengNoPersonIcon = R.drawable.icon_biaoqingmaimeng_has_no_persion,
			emptyIcon = R.drawable.icon_biaoqingnanguo,
			weekStarRankIcon = R.drawable.icon_weekstarsmatch_paiming;

	/**
	 * The status starts at 0 (STATUS_NONE). Only some show methods write it; showPrompt,
	 * showNoSearchResult, showTaskStatusPrompt and others leave the previous value, so this
	 * reports the last method that did set a status.
	 */
	private int currentStatus;

	/**
	 * With these defaults, calling updatePromptView before any show method displays
	 * NETWORK_ERROR_PROMPT with networkErrorIcon. The retry button stays hidden because
	 * retryButtonVisible starts false.
	 */
	private String promptMessage = NETWORK_ERROR_PROMPT;
	private int promptIconResId = networkErrorIcon;
	private boolean retryButtonVisible = false;

	private boolean canPullDown = false, canPullUp = false;

	public LoadingView(Context context) {
		this(context, null);
	}

	public LoadingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Inflating with attachToRoot true makes the layout's views children of this
		// RelativeLayout, and initViews needs them in place before it calls findViewById.
		LayoutInflater.from(context).inflate(R.layout.loading_view, this, true);
		initViews();
	}

	public void setRetryButtonListener(RetryButtonListener retryButtonListener) {
		retryListener = retryButtonListener;
	}

	public void setUITag(String tag) {
		uiTag = tag;
	}

	/**
	 * This and the other two setters only store values; nothing on screen changes until
	 * updatePromptView runs.
	 */
	public void setPromptMessage(String promptMessage) {
		this.promptMessage = promptMessage;
	}

	public void setPromptIconResId(int promptIconResId) {
		this.promptIconResId = promptIconResId;
	}

	public int getCurrentStatus() {
		return currentStatus;
	}

	private void initViews() {
		retryButton = (TextView) findViewById(R.id.btn_loading_retry);
		promptText = (TextView) findViewById(R.id.tv_loading_msg);
		loadingIcon = (ImageView) findViewById(R.id.iv_loading_icon);
		noDataText = (TextView) findViewById(R.id.tv_no_data_msg);

		// Only the retry button is wired to onClick; taps elsewhere on this view do not reach the
		// listener.
		retryButton.setOnClickListener(this);

		// The opaque white background covers whatever the parent draws behind this full-size view.
		setBackgroundColor(Color.WHITE);

		if (null == this.loadingFrames) {
			this.loadingFrames = new ArrayList<Integer>();
			this.loadingFrames.add(R.drawable.loading0001);
			this.loadingFrames.add(R.drawable.loading0002);
			this.loadingFrames.add(R.drawable.loading0003);
			this.loadingFrames.add(R.drawable.loading0004);
			this.loadingFrames.add(R.drawable.loading0005);
			this.loadingFrames.add(R.drawable.loading0006);
			this.loadingFrames.add(R.drawable.loading0007);
			this.loadingFrames.add(R.drawable.loading0008);
			this.loadingFrames.add(R.drawable.loading0009);
			this.loadingFrames.add(R.drawable.loading0010);
			this.loadingFrames.add(R.drawable.loading0011);
			this.loadingFrames.add(R.drawable.loading0012);
			this.loadingFrames.add(R.drawable.loading0013);
		}

		if (null == this.loadingTextFrames) {
			loadingTextFrames = new ArrayList<Integer>();
			this.loadingTextFrames.add(R.drawable.loadingtext001);
			this.loadingTextFrames.add(R.drawable.loadingtext002);
			this.loadingTextFrames.add(R.drawable.loadingtext003);
			this.loadingTextFrames.add(R.drawable.loadingtext004);
		}
	}

	public void setPrompTextColor(int color) {
		promptText.setTextColor(color);
	}

	public void setRetryButtonVisible(boolean retryButtonVisible) {
		this.retryButtonVisible = retryButtonVisible;
	}

	/**
	 * promptText is hidden here, and neither startLoadingAnimation nor showSearching makes it
	 * visible again, so call showContentViews afterwards to get the prompt text back.
	 */
	public void startTextAnimation() {
		retryButton.setVisibility(View.GONE);
		promptText.setVisibility(View.GONE);
		FrameAnimLoader.getInstance().startFrameAnimation(loadingIcon, loadingTextFrames, 300, false, uiTag);
	}

	public void startLoadingAnimation() {
		retryButton.setVisibility(View.GONE);
		// The text is replaced, but its visibility is left as it is, as is the icon's.
		promptText.setText(LOADING_PROMPT);
		FrameAnimLoader.getInstance().startFrameAnimation(loadingIcon, loadingFrames, 77, false, uiTag);
	}

	// Applies the current prompt message, icon and retry button state to the views.
	public void updatePromptView() {
		// updatePromptView never changes the visibility of loadingIcon or promptText, so after
		// showNoVideo or showNoRecords has hidden them they stay hidden until showContentViews.
		this.retryButton.setVisibility(this.retryButtonVisible ? View.VISIBLE
				: View.GONE);
		this.promptText.setText(promptMessage);
		this.loadingIcon.setImageDrawable(DrawableUtils.loadDrawable(uiTag,
				promptIconResId));
		noDataText.setVisibility(View.GONE);
	}

	public void showNetworkError() {
		currentStatus = STATUS_NETWORK_ERROR;
		setRetryButtonVisible(true);
		setPromptMessage(NETWORK_ERROR_PROMPT);
		setPromptIconResId(networkErrorIcon);
		updatePromptView();
	}

	public void showNotStarted() {
		currentStatus = STATUS_NOT_STARTED;
		setRetryButtonVisible(false);
		setPromptMessage(NOT_STARTED_PROMPT);
		setPromptIconResId(weekStarRankIcon);
		updatePromptView();
	}

	/**
	 * Unlike showNotStarted, this leaves currentStatus unchanged.
	 */
	public void showNotParticipated() {
		setPromptMessage(NOT_PARTICIPATED_PROMPT);
		setPromptIconResId(weekStarRankIcon);
		setRetryButtonVisible(false);
		retryButton.setVisibility(View.GONE);
		updatePromptView();
	}

	/**
	 * This is the general form of the prompt methods: any text and drawable id, with retry hidden
	 * and currentStatus untouched.
	 */
	public void showPrompt(String prompt, int resId) {
		setPromptMessage(prompt);
		setPromptIconResId(resId);
		setRetryButtonVisible(false);
		retryButton.setVisibility(View.GONE);
		updatePromptView();
	}

	public void showNoOneOnRanking() {
		currentStatus = STATUS_NOT_STARTED;
		setRetryButtonVisible(false);
		setPromptMessage(NO_ONE_ON_RANKING_PROMPT);
		setPromptIconResId(weekStarRankIcon);
		updatePromptView();
	}

	public void showComingSoon() {
		currentStatus = STATUS_NOT_STARTED;
		setRetryButtonVisible(false);
		setPromptMessage("敬请期待！");
		setPromptIconResId(weekStarRankIcon);
		updatePromptView();
	}

	public void showCollectionHidden() {
		currentStatus = STATUS_NO_COLLECTION;
		setRetryButtonVisible(false);
		setPromptMessage(COLLECTION_HIDDEN_PROMPT);
		setPromptIconResId(emptyIcon);
		updatePromptView();
	}

	public void showLockedItemEmpty() {
		currentStatus = STATUS_NO_COLLECTION;
		setRetryButtonVisible(false);
		setPromptMessage(NO_TAIL_LIGHT_PROMPT);
		setPromptIconResId(emptyIcon);
		updatePromptView();
	}

	public void showNoAvatarFrame() {
		currentStatus = STATUS_NO_AVATAR_FRAME;
		setRetryButtonVisible(false);
		setPromptMessage(NO_AVATAR_FRAME_PROMPT);
		setPromptIconResId(emptyIcon);
		updatePromptView();
	}

	public void showNoCardBackground() {
		currentStatus = STATUS_NO_CARD_BACKGROUND;
		setRetryButtonVisible(false);
		setPromptMessage(NO_CARD_BACKGROUND_PROMPT);
		setPromptIconResId(emptyIcon);
		updatePromptView();
	}

	public void showNoChatBubble() {
		currentStatus = STATUS_NO_CHAT_BUBBLE;
		setRetryButtonVisible(false);
		setPromptMessage(NO_CHAT_BUBBLE_PROMPT);
		setPromptIconResId(emptyIcon);
		updatePromptView();
	}

	public void showRepairing() {
		currentStatus = STATUS_REPAIRING;
		setRetryButtonVisible(true);
		setPromptMessage(REPAIRING_PROMPT);
		setPromptIconResId(emptyIcon);
		updatePromptView();
	}

	public void showNoFollowedVoiceHost() {
		currentStatus = STATUS_REPAIRING;
		setPromptMessage(NO_FOLLOWED_VOICE_HOST_PROMPT);
		setPromptIconResId(normalIcon);
		retryButton.setVisibility(View.GONE);
		setRetryButtonVisible(false);
		updatePromptView();
	}

	public void showEmptyRanking() {
		currentStatus = STATUS_EMPTY_RANKING;
		setRetryButtonVisible(false);
		setPromptMessage(EMPTY_RANKING_PROMPT);
		setPromptIconResId(emptyIcon);
		updatePromptView();
	}

	public void showNoTitle() {
		currentStatus = STATUS_NO_TITLE;
		setRetryButtonVisible(false);
		setPromptMessage(NO_TITLE_PROMPT);
		setPromptIconResId(emptyIcon);
		updatePromptView();
	}

	public void showNoExchangeable() {
		currentStatus = STATUS_NO_EXCHANGE;
		setRetryButtonVisible(false);
		setPromptMessage(NO_EXCHANGE_PROMPT);
		setPromptIconResId(emptyIcon);
		updatePromptView();
	}

	public void showLoadFailed() {
		currentStatus = STATUS_LOAD_FAILED;
		setRetryButtonVisible(false);
		setPromptMessage(LOAD_FAILED_PROMPT);
		setPromptIconResId(emptyIcon);
		updatePromptView();
	}

	public void showHostsResting() {
		currentStatus = STATUS_HOST_RESTING;
		setPromptMessage(HOST_RESTING_PROMPT);
		setPromptIconResId(restIcon);
		setRetryButtonVisible(false);
		retryButton.setVisibility(View.GONE);
		updatePromptView();
	}

	public void showNoSection() {
		currentStatus = STATUS_NO_SECTION;
		setPromptMessage(NO_SECTION_PROMPT);
		setPromptIconResId(noResultIcon);
		setRetryButtonVisible(false);
		retryButton.setVisibility(View.GONE);
		updatePromptView();
	}

	public void showNoPublicRoom() {
		currentStatus = STATUS_NO_PUBLIC_ROOM;
		setPromptMessage(NO_PUBLIC_ROOM_PROMPT);
		setPromptIconResId(normalIcon);
		setRetryButtonVisible(false);
		retryButton.setVisibility(View.GONE);
		updatePromptView();
	}

	public void showSeasonNotStarted() {
		setPromptMessage(SEASON_NOT_STARTED_PROMPT);
		setPromptIconResId(maimengNoPersonIcon);
		setRetryButtonVisible(false);
		retryButton.setVisibility(View.GONE);
		updatePromptView();
	}

	public void showHostNotParticipating() {
		setPromptMessage(HOST_NOT_PARTICIPATING_PROMPT);
		setPromptIconResId(normalIcon);
		setRetryButtonVisible(false);
		retryButton.setVisibility(View.GONE);
		updatePromptView();
	}

	public void showNoGift() {
		setPromptMessage(NO_GIFT_PROMPT);
		setPromptIconResId(emptyIcon);
		setRetryButtonVisible(false);
		if (retryButton != null) {
			retryButton.setVisibility(View.GONE);
		}
		updatePromptView();
	}

	/**
	 * The retry flag is reset here, so updatePromptView hides the retry button even after
	 * showNetworkError or showRepairing.
	 */
	public void showNoLiveWatched() {
		setRetryButtonVisible(false);
		setPromptMessage(NO_LIVE_WATCHED_PROMPT);
		setPromptIconResId(normalIcon);
		retryButton.setVisibility(View.GONE);
		updatePromptView();
	}

	public void showNoSearchResult() {
		setRetryButtonVisible(false);
		setPromptMessage(NO_SEARCH_RESULT_PROMPT);
		setPromptIconResId(noResultIcon);
		retryButton.setVisibility(View.GONE);
		updatePromptView();
	}

	public void showNoMatchingResult() {
		setRetryButtonVisible(false);
		setPromptMessage(NO_MATCHING_RESULT_PROMPT);
		setPromptIconResId(normalIcon);
		retryButton.setVisibility(View.GONE);
		updatePromptView();
	}

	public void showNoSingConcert() {
		setRetryButtonVisible(false);
		setPromptMessage(NO_SING_CONCERT_PROMPT);
		setPromptIconResId(normalIcon);
		retryButton.setVisibility(View.GONE);
		updatePromptView();
	}

	public void showNoBadge() {
		currentStatus = STATUS_NO_BADGE;
		setPromptMessage(NO_BADGE_PROMPT);
		setPromptIconResId(normalIcon);
		setRetryButtonVisible(false);
		retryButton.setVisibility(View.GONE);
		updatePromptView();
	}

	/**
	 * Unlike the other prompt methods, this skips updatePromptView. It shows noDataText with its
	 * own size (16.32, in sp for the float overload) and a gray color, and hides the icon, the
	 * prompt and the retry button. The stored message and icon fields keep their earlier values.
	 */
	public void showNoVideo() {
		currentStatus = STATUS_NO_VIDEO;
		noDataText.setVisibility(View.VISIBLE);
		noDataText.setText(NO_VIDEO_PROMPT);
		noDataText.setTextSize(16.32F);
		noDataText.setTextColor(Color.parseColor("#616161"));
		setRetryButtonVisible(false);
		retryButton.setVisibility(View.GONE);
		loadingIcon.setVisibility(View.GONE);
		promptText.setVisibility(View.GONE);
	}

	public void showNoLikedVideo() {
		currentStatus = STATUS_NO_LIKED_VIDEO;
		setPromptMessage(NO_LIKED_VIDEO_PROMPT);
		setPromptIconResId(normalIcon);
		retryButton.setVisibility(View.GONE);
		setRetryButtonVisible(false);
		updatePromptView();
	}

	public void showNoVoiceRoom() {
		currentStatus = STATUS_NO_VOICE_ROOM;
		setPromptMessage(NO_FOLLOWED_VOICE_ROOM_PROMPT);
		setPromptIconResId(normalIcon);
		retryButton.setVisibility(View.GONE);
		setRetryButtonVisible(false);
		updatePromptView();
	}

	public void showNoRecords() {
		currentStatus = STATUS_NO_RECORDS;
		setPromptMessage(NO_RECORDS_PROMPT);
		// The icon is hidden after updatePromptView, so the view is gone whatever DrawableUtils
		// returns for id 0.
		setPromptIconResId(0);
		setRetryButtonVisible(false);
		retryButton.setVisibility(View.GONE);
		updatePromptView();
		loadingIcon.setVisibility(View.GONE);
	}

	public void showEmptyList() {
		currentStatus = STATUS_EMPTY_LIST;
		setPromptMessage(EMPTY_LIST_PROMPT);
		setPromptIconResId(emptyIcon);
		setRetryButtonVisible(false);
		retryButton.setVisibility(View.GONE);
		updatePromptView();
	}

	public void showEmptyChart() {
		currentStatus = STATUS_EMPTY_CHART;
		setPromptMessage(EMPTY_CHART_PROMPT);
		setPromptIconResId(emptyIcon);
		setRetryButtonVisible(false);
		retryButton.setVisibility(View.GONE);
		updatePromptView();
	}

	public void moveContentTipsUp() {
		// Translation is absolute, not additive, so repeated calls do not add up. The final offset
		// is always -60 dp, converted to pixels by DensityUtil.
		promptText.setTranslationY(0.0F);
		promptText.setTranslationY(DensityUtil.dpToPx(-60.0F));
	}

	public void setContentTipsTop(int topMargin) {
		// The argument is used directly as a pixel translation, not as a layout margin. It
		// replaces any offset set by moveContentTipsUp.
		promptText.setTranslationY(topMargin);
	}

	public void moveRetryButtonUp() {
		retryButton.setTranslationY(0.0F);
		// This works the same way as moveContentTipsUp, but with a -20 dp offset on the retry
		// button.
		retryButton.setTranslationY(DensityUtil.dpToPx(-20.0F));
	}

	public void setRetryButtonTop(int topMargin) {
		retryButton.setTranslationY(topMargin);
	}

	public void showContentViews() {
		noDataText.setVisibility(View.GONE);
		// The retry button is made visible here even when retryButtonVisible is false; the next
		// updatePromptView applies the flag again.
		retryButton.setVisibility(View.VISIBLE);
		loadingIcon.setVisibility(View.VISIBLE);
		promptText.setVisibility(View.VISIBLE);
	}

	public void showSearching() {
		retryButton.setVisibility(View.GONE);
		promptText.setText(SEARCHING_PROMPT);
		// This uses the same 13 frames and arguments as startLoadingAnimation and differs only in
		// the prompt text.
		FrameAnimLoader.getInstance().startFrameAnimation(loadingIcon, loadingFrames, 77, false, uiTag);
	}

	public void showTaskStatusPrompt(int status) {
		String prompt = null;
		// Status 0 or 2 gives TASKS_COMPLETE_PROMPT and 1 gives TASKS_DONE_TOMORROW_PROMPT. Any
		// other value, for example 3, leaves prompt null, and that null is stored and handed to
		// the TextView as it is.
		switch (status) {
		case 0:
		case 2:
			prompt = TASKS_COMPLETE_PROMPT;
			break;
		case 1:
			prompt = TASKS_DONE_TOMORROW_PROMPT;
			break;
		default:
			break;
		}
		setPromptMessage(prompt);
		setPromptIconResId(maimengNoPersonIcon);
		setRetryButtonVisible(false);
		retryButton.setVisibility(View.GONE);
		updatePromptView();
	}

	@Override
	public void onClick(View v) {
		// Without a registered listener the tap has no effect.
		if (retryListener != null) {
			retryListener.onRetry(this);
		}
	}

	// The view is tagged with the parent's hash code so findIn can locate it later.
	public void attachTo(ViewGroup viewGroup) {
		setTag(viewGroup.hashCode());
		// The view is appended as the last child and sized MATCH_PARENT in both directions, so it
		// fills the parent.
		viewGroup.addView(this, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}

	public static LoadingView findIn(ViewGroup viewGroup) {
		// The boxed hash code is matched with equals against the Integer stored by attachTo. If
		// nothing was attached this returns null. If two LoadingViews were attached to the same
		// parent they carry the same tag, and the first one found is returned.
		return (LoadingView) viewGroup
				.findViewWithTag(Integer.valueOf(viewGroup.hashCode()));
	}

	public void detachFrom(ViewGroup viewGroup) {
		viewGroup.removeView(this);
	}

	public static void removeFrom(ViewGroup viewGroup) {
		// This removes whichever view findIn returns, so it only works on views added through
		// attachTo.
		viewGroup.removeView(findIn(viewGroup));
	}

	public void hide() {
		// GONE makes the view take no layout space; the prompt and animation state set earlier
		// stays in the child views.
		setVisibility(View.GONE);
	}

	public void show() {
		setVisibility(View.VISIBLE);
	}

	public boolean isVisibleNow() {
		// Only this view's own visibility flag is checked, so the result can be true while an
		// ancestor is hidden.
		return getVisibility() == View.VISIBLE;
	}

	@Override
	public boolean canPullDown() {
		return canPullDown;
	}

	@Override
	public boolean canPullUp() {
		return canPullUp;
	}

	/**
	 * These flags are read through Pullable by the pull-to-refresh code and do not affect how this
	 * view draws.
	 */
	public void setCanPullDown(boolean canPullDown) {
		this.canPullDown = canPullDown;
	}

	public void setCanPullUp(boolean canPullUp) {
		this.canPullUp = canPullUp;
	}

	public TextView getPromptTextView() {
		// Changes made through this view or getLoadingIcon are overwritten by the next
		// updatePromptView, which sets the text and the drawable again.
		return this.promptText;
	}

	public ImageView getLoadingIcon() {
		return this.loadingIcon;
	}
}
