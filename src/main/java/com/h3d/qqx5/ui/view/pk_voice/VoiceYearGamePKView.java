/*
 * Shows a cross-year PK panel for a multi-person voice room, built from the detail events passed
 * to updatePkInfo. The first update inflates the layout. The panel is shown only while the status
 * is PKing or AfterPK. Each update then refreshes the result icons, the score bar, the state
 * labels, both teams' names and avatars, the seat scores and the countdown. Names and avatars need
 * both setPresenter and bindImageSource to have been called first, or that step is skipped. reset
 * removes the children so the next update inflates them again, and release drops the image source
 * and the presenter.
 */
package com.h3d.qqx5.ui.view.pk_voice;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.h3d.qqx5.bean.video.SplictScreenPKStatus;
import com.h3d.qqx5.framework.assetmanager.IImageManager;
import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.qqx5.model.pk_voice.event.CEventNotifyVoiceGlobalsPkDetailInfo;
import com.h3d.qqx5.presenter.pk_voice.year_pk.YearPKPresenter;
import com.h3d.qqx5.presenter.pk_voice.year_pk.YearPKView;
import com.h3d.qqx5.utils.ImageLoader;
import com.h3d.qqx5.utils.NumberFormatUtil;
import com.tencent.tmgp.MGCForAndroid.R;

import java.util.HashMap;

/**
 * 语音多人房跨年PK视图
 */

public class VoiceYearGamePKView extends FrameLayout implements View.OnClickListener, YearPKView {

	private VoiceYearPKGameProgressView progressView; // 底层显示分数的view
	private ViewGroup roomInfoAnchor; // 我方房间信息icon
	private ViewGroup roomInfoOther; // 对方房间信息icon
	private ImageView anchorAvatar; // 我方主播头像
	private TextView anchorAlias; // 我方主播昵称
	private ImageView otherAvatar; // 对方主播头像
	private TextView otherAlias; // 对方主播昵称
	private View otherRoomInfoBg; // 对方房间信息背景
	private TextView timerText; // 倒计时时间
	private ImageView pkIcon; // PK图标
	private TextView squareText; // PK结束后的状态文字
	private ImageView anchorState;//我方状态图标
	private ImageView otherState;//对方状态图标

	/**
	 * Null until setPresenter is called; the click handler, the room-info update and the countdown
	 * each check it, and the countdown treats a missing presenter as server time zero.
	 */
	private YearPKPresenter presenter;

	private VoiceYearGamePKSeatLayout seatLayout;//多人麦照相关

	/**
	 * Used both by DrawableUtils for the state icons and by ImageLoader for the avatars; release
	 * sets it back to empty.
	 */
	public String imageBaseUrl = "";
	public IImageManager imageManager = null;


	public final void setPresenter(YearPKPresenter presenter) {
		this.presenter = presenter;
	}

	public final void bindImageSource(String imageBaseUrl, IImageManager imageManager) {
		this.imageBaseUrl = imageBaseUrl;
		this.imageManager = imageManager;
	}

	@Override
	public YearPKPresenter getPresenter() {
		return presenter;
	}

	public VoiceYearGamePKView(Context context) {
		this(context, null);
	}

	public VoiceYearGamePKView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * No constructor inflates anything, so every view field stays null until the first
	 * updatePkInfo calls initViews.
	 */
	public VoiceYearGamePKView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	private void initViews() {
		// Inflates into this view itself, which makes getChildCount positive and stops
		// hasChildViews from inflating again.
		LayoutInflater.from(getContext()).inflate(R.layout.frame_voice_year_game_pk, this);
		progressView = (VoiceYearPKGameProgressView) findViewById(R.id.year_game_pk_progress);
		roomInfoAnchor = findViewById(R.id.year_game_pk_room_info_anchor);
		roomInfoOther = findViewById(R.id.year_game_pk_room_info_other);
		anchorAvatar = findViewById(R.id.year_game_pk_anchor_avatar);
		anchorAlias = findViewById(R.id.year_game_pk_anchor_alias);
		otherAvatar = findViewById(R.id.year_game_pk_other_avatar);
		otherAlias = findViewById(R.id.year_game_pk_other_alias);
		otherRoomInfoBg = findViewById(R.id.year_game_pk_room_info_other_bg);
		timerText = findViewById(R.id.year_game_pk_timer);
		pkIcon = findViewById(R.id.year_game_pk_icon);
		squareText = findViewById(R.id.year_game_pk_square);
		anchorState = findViewById(R.id.year_game_pk_anchor_state);
		otherState = findViewById(R.id.year_game_pk_other_state);

		seatLayout = findViewById(R.id.year_game_pk_seat); 

		// Starts hidden; only updatePkInfo makes it visible, and only for a status that allows
		// display.
		setVisibility(View.GONE);

		otherRoomInfoBg.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		if (R.id.year_game_pk_room_info_other_bg == viewId) { //对方房间信息点击事件
			if(presenter == null){
				return ;
			}
			presenter.onOtherRoomClicked();
		} 
	}

	/**
	 * The child count serves as the "already inflated" flag; removeAllViews in reset makes it
	 * false again.
	 */
	private boolean hasChildViews() {
		return getChildCount() > 0;
	}

	/**
	 * 判断是否展示PK信息
	 */
	private boolean isPkInProgressOrDone(CEventNotifyVoiceGlobalsPkDetailInfo info) {
		// The event carries status as a raw int, so it is compared against enum ordinals.
		return info != null && (info.getStatus() == SplictScreenPKStatus.SSPKS_PKing.ordinal() || info.getStatus() == SplictScreenPKStatus.SSPKS_AfterPK.ordinal());
	}

	/**
	 * 更新战况Icon
	 */
	private void updateResultState(int statue, int combo, int playerId, int level) {
		// Win/lose/draw icons appear only after the PK ends, but the images are still set in every
		// state.
		boolean isEnd = SplictScreenPKStatus.SSPKS_AfterPK.ordinal() == statue;
		anchorState.setVisibility(isEnd ? View.VISIBLE : View.GONE);
		otherState.setVisibility(isEnd ? View.VISIBLE : View.GONE);
		// combo 1 gives the win icon to our side, combo 2 gives it to the other side, and any
		// other value shows the draw icon on both.
		if (combo == 1) {
			anchorState.setImageDrawable(DrawableUtils.loadDrawable(imageBaseUrl,R.drawable.bg_pkdzz_shengli));
			otherState.setImageDrawable(DrawableUtils.loadDrawable(imageBaseUrl,R.drawable.bg_pkdzz_shibai));
		} else if (combo == 2) {
			anchorState.setImageDrawable(DrawableUtils.loadDrawable(imageBaseUrl,R.drawable.bg_pkdzz_shibai));
			otherState.setImageDrawable(DrawableUtils.loadDrawable(imageBaseUrl,R.drawable.bg_pkdzz_shengli));
		}else{
			anchorState.setImageDrawable(DrawableUtils.loadDrawable(imageBaseUrl,R.drawable.bg_pkdzz_pingju));
			otherState.setImageDrawable(DrawableUtils.loadDrawable(imageBaseUrl,R.drawable.bg_pkdzz_pingju));
		}

		// playerId becomes the left bar value and level the right, so 30 and 70 fill 30% of the
		// bar from the left.
		progressView.setValues(playerId, level);//更新分数
		squareText.setVisibility(isEnd ? View.VISIBLE : View.GONE);
		// Shows "惩罚中" after a win or loss and "交流中" after a draw.
		squareText.setText(combo == 1 || combo == 2 ? "惩罚中" : "交流中");
		// The timer shows during and after the PK, and the PK icon only during it.
		timerText.setVisibility(statue == SplictScreenPKStatus.SSPKS_PKing.ordinal() || isEnd ? View.VISIBLE : View.GONE);
		pkIcon.setVisibility(statue == SplictScreenPKStatus.SSPKS_PKing.ordinal() ? View.VISIBLE : View.GONE);
	}

	/**
	 * 设置双方主播及房间信息
	 */
	private void setGlobalPkRoomInfo(CEventNotifyVoiceGlobalsPkDetailInfo.TeamInfo otherTeamInfo) {
		// Both avatars go through ImageLoader, which needs the image manager, so nothing is
		// updated until both are bound.
		if(getPresenter() == null || imageManager == null){
			return ;
		}
		if (otherTeamInfo != null) { //更新对方房间信息
			otherAlias.setText(otherTeamInfo.teamName);
			ImageLoader.loadImage(imageBaseUrl, imageManager,getPresenter().getAvatarUrl(otherTeamInfo.teamId, otherTeamInfo.teamSize), otherAvatar, R.drawable.bg_pkdzz_txk3,false);
		}
		// Our own team comes from the presenter, not from the event, which only carries the
		// opposing team.
		final CEventNotifyVoiceGlobalsPkDetailInfo.TeamInfo myTeamInfo = getPresenter().getMyTeamInfo();
		if(myTeamInfo != null) { //更新我的房间信息
			anchorAlias.setText(myTeamInfo.teamName);
			ImageLoader.loadImage(imageBaseUrl,imageManager, getPresenter().getAvatarUrl(myTeamInfo.teamId, myTeamInfo.teamSize), anchorAvatar, R.drawable.bg_pkdzz_txk3,false);
		}
	}

	/**
	 * At most one timer runs; startCountDown cancels the previous one, and reset and release
	 * cancel it too.
	 */
	private CountDownTimer countDownTimer = null;

	@Override
	public void updatePkInfo(CEventNotifyVoiceGlobalsPkDetailInfo info) {
		if (!hasChildViews()) {
			initViews();
		}
		if (info != null) {
			setVisibility(isPkInProgressOrDone(info) ? View.VISIBLE : View.GONE);
			updateResultState(info.getStatus(), info.getCombo(), info.getPlayerId(), info.getLevel());//更新PK面板信息
			setGlobalPkRoomInfo(info.teamInfo); //更新双方房间信息

			// An empty map is passed when teamInfo is missing, so the seat layout always receives
			// a non-null map.
			seatLayout.setSeatInfo(info.teamInfo != null ? info.teamInfo.memberScores : new HashMap<>());
			// The rank field is used as the countdown target and compared against server time.
			startCountDown(info.getStatus(), info.getRank()); //更新计时器

		}
	}

	// 实现 倒计时逻辑
	private void startCountDown(final int status, int secondsInFuture) {
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		// Example: a target of 1000 with server time 940 gives 60 s, so totalMillis is 60000.
		final long localDelta = presenter != null ? presenter.getServerTime() : 0;
		final long totalMillis = Math.max(0, secondsInFuture - localDelta) * 1000;
		// When server time has reached the target, no new timer starts and the timer text keeps
		// its last value, because the old timer was already cancelled.
		if (totalMillis == 0) {
			return;
		}
		countDownTimer = new CountDownTimer(totalMillis, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				displayTime(millisUntilFinished);
			}

			@Override
			public void onFinish() {
				displayTime(0);
			}

			private void displayTime(long millisUntilFinished) {
				if (timerText == null) {
					return;
				}
				// Truncates toward zero, so 10999 ms counts as 10 s and the text turns red during
				// PKing; the after-PK countdown always stays white.
				final int deltaSec = (int) (millisUntilFinished / 1000f);
				if (status == SplictScreenPKStatus.SSPKS_PKing.ordinal() && deltaSec <= 10) {
					timerText.setTextColor(Color.RED);
				} else {
					timerText.setTextColor(Color.WHITE);
				}
				timerText.setText(NumberFormatUtil.formatMillis(millisUntilFinished));
			}
		};
		countDownTimer.start();
	}
	
	@Override
	public void clearSeats(){
		if(seatLayout != null){
			seatLayout.refreshMicAnims();
		}
	}

	@Override
	public void reset() {
		// Keeps the presenter and the image source, unlike release, so the view can be filled
		// again by the next update.
		removeAllViews();

		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		countDownTimer = null;

		if(presenter != null){
			presenter.onReset();
		}

	}

	@Override
	public void release() {
		// After this, room info and avatars are skipped until bindImageSource and setPresenter are
		// called again.
		imageBaseUrl = "";
		imageManager = null;

		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		countDownTimer = null;
		
		if(presenter != null){
			presenter.onRelease();
		}

		presenter = null;
	}
}
