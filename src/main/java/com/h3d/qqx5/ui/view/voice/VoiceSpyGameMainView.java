/*
 * Runs the main screen of a voice "who is the spy" game room: eight seat views, an end-speak
 * button, a status view, a hint image and word and result dialogs. Data comes in two ways:
 * SpyGameEventListener callbacks from the presenter built in initView, and game state read back
 * from the VoiceModel. A stage event cleans up the previous stage, records the new one, enters it
 * and starts two counters. The host then calls onTick, which counts those counters down to hide
 * hints, open the word dialog and clean up when a stage's time runs out. Seat ids from the model
 * are used directly as indexes into seatViews, where 0 is the host, 1 to 6 are players and 7 is
 * the guest.
 */
package com.h3d.qqx5.ui.view.voice;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.h3d.qqx5.framework.application.ServiceLocator;
import com.h3d.qqx5.framework.ui.BaseFragment;
import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.qqx5.model.player.PlayerModel;
import com.h3d.qqx5.model.spygame_voice.EnumSpyGamePlayerIdentity;
import com.h3d.qqx5.model.spygame_voice.SpyGameState;
import com.h3d.qqx5.model.spygame_voice.VoiceSpyGameErrorCode;
import com.h3d.qqx5.model.spygame_voice.data.SpyGameJoinEvent;
import com.h3d.qqx5.model.spygame_voice.data.SpyGameLeaveEvent;
import com.h3d.qqx5.model.spygame_voice.data.SpyGamePlayerData;
import com.h3d.qqx5.model.spygame_voice.data.SpyGameRefreshEvent;
import com.h3d.qqx5.model.spygame_voice.data.SpyGameSpeakEvent;
import com.h3d.qqx5.model.spygame_voice.data.SpyGameStageEvent;
import com.h3d.qqx5.model.spygame_voice.data.SpyGameTurnEvent;
import com.h3d.qqx5.model.video.VideoModel;
import com.h3d.qqx5.model.video.swig.SpyGameOwnStatus;
import com.h3d.qqx5.model.voice.VoiceModel;
import com.h3d.qqx5.model.voice.VoicePlayerInfo;
import com.h3d.qqx5.model.voice.channel.VoiceChannelManager;
import com.h3d.qqx5.presenter.voicespy.VoiceSpyGamePresenterImpl;
import com.h3d.qqx5.presenter.voicespy.contract.SpyGameEventListener;
import com.h3d.qqx5.presenter.voicespy.contract.VoiceSpyGamePresenter;
import com.h3d.qqx5.ui.view.MainFragmentActivity;
import com.h3d.qqx5.ui.view.voice_spy.VoiceSpyGameResultAlertDialog;
import com.h3d.qqx5.ui.view.voice_spy.VoiceSpyGameWordAlertDialog;
import com.h3d.x51gameapp.utils.LogUtils;
import com.h3d.qqx5.utils.SystemNotification;
import com.tencent.tmgp.MGCForAndroid.R;

import java.util.ArrayList;

/**
 * 语音谁是卧底_游戏主界面
 */
public class VoiceSpyGameMainView extends RelativeLayout implements View.OnClickListener, SpyGameEventListener {

	/**
	 * Root returned by inflate; since the layout is attached to this view, it is this view itself.
	 */
	private View mrootView;

	private Context mContext;
	/** 主持人过场 活动状态 **/
	private ImageView mImgHuodongStatus;

	/** 主持人 座位 **/
	private VoiceSeatView mRlSpyZhuchiren;
	/** 第一个玩家 座位 **/
	private VoiceSeatView mRlSpyFirst;
	/** 第二个玩家 座位 **/
	private VoiceSeatView mRlSpySecond;
	/** 第三个玩家 座位 **/
	private VoiceSeatView mRlSpyThird;
	/** 第四个玩家 座位 **/
	private VoiceSeatView mRlSpyFourth;
	/** 第五个玩家 座位 **/
	private VoiceSeatView mRlSpyFifth;
	/** 第六个玩家 座位 **/
	private VoiceSeatView mRlSpySixth;
	/** 嘉宾 座位 **/
	private VoiceSeatView mRlSpyJiaBin;

	/** 发言结束 按钮 **/
	private ImageView mTvSpyMainEndSpeak;

	/**
	 * Shows the word, stage state and countdown; onTick and the end-speak click drive its
	 * countdown from here.
	 */
	private VoiceSpyGamePlayerStatusView mPlayerStatusView;

	/** 词语提示弹窗 **/
	private VoiceSpyGameWordAlertDialog mWordDialog;

	/** 结算弹出 **/
	private VoiceSpyGameResultAlertDialog mResultDialog;

	/** 保存上层 frame **/
	private BaseFragment baseFragment;

	/**
	 * Passed unchanged to every word and result dialog this view creates.
	 */
	private MainFragmentActivity mainActivity;

	/** 回调 **/
	private VoiceSpyGameCallBack callBack;

	/**
	 * Built in initView with this view as its listener; this view only sends endSpeak and vote
	 * requests to it.
	 */
	private VoiceSpyGamePresenter presenter;

	/** 时间管理器 **/
	private PlayerModel serverTimeManager;

	/**
	 * Used for the local player's id (selfInfo.playerId) in every "is this me" test, and for
	 * posting system messages.
	 */
	private VideoModel userModel;

	/**
	 * The single source of players, game info, game state, speaker seat, speak order and word that
	 * every refresh reads.
	 */
	private VoiceModel roomManager;

	/** 当前词语 **/
	private String currentWord;

	/** 日志标识 **/
	private String logTag = "VoiceSpyGameMainView";

	/** seat容器 **/
	private ArrayList<VoiceSeatView> seatViews = new ArrayList<VoiceSeatView>();

	/** 上一个阶段 **/
	private int lastStage = -1;

	/** 发言前心跳计算器 **/
	private int wordDelayCounter = 0;

	/** 阶段刷新计数器 **/
	private int stageCounter = 0;
	
	/** 延迟数字 **/
	private int wordDelayTicks = 2;
	
	/**
	 * Each of the three constructors finishes with initView, so all child views and seats are
	 * ready once construction returns.
	 */
	public VoiceSpyGameMainView(Context context) {
		super(context);
		this.initView(context);
	}

	public VoiceSpyGameMainView(Context context, AttributeSet attr) {
		super(context, attr);
		this.initView(context);
	}

	public VoiceSpyGameMainView(Context context, AttributeSet attr, int style) {
		super(context, attr, style);
		this.initView(context);
	}

	/**
	 * Stored for dialogs and seats; seats only receive it when refreshSeats runs, because
	 * initSeats runs inside the constructor.
	 */
	public void setBaseFragment(BaseFragment baseFragment) {
		this.baseFragment = baseFragment;
	}

	public void setMainActivity(MainFragmentActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	/**
	 * Optional; every call site checks it for null, so the view works without one, but the host is
	 * then never told about speaking or end-speak changes.
	 */
	public void setVoiceSpyGameCallBack(VoiceSpyGameCallBack callBack) {
		this.callBack = callBack;
	}

	private void initView(Context context) {
		mContext = context;

		// The presenter is created before the services and views are looked up, with this view
		// passed as its event listener.
		presenter = new VoiceSpyGamePresenterImpl(context, this);

		serverTimeManager = ServiceLocator.getInstance().getService(PlayerModel.class);
		userModel = ServiceLocator.getInstance().getService(VideoModel.class);
		roomManager = ServiceLocator.getInstance().getService(VoiceModel.class);

		// Inflating with this as the root attaches the layout into this RelativeLayout, so the
		// findViewById calls below search its children.
		mrootView = inflate(context, R.layout.voice_spy_main_view_layout, this);

		mImgHuodongStatus = (ImageView) mrootView.findViewById(R.id.img_huodong_status);

		mRlSpyZhuchiren = (VoiceSeatView) mrootView.findViewById(R.id.rl_spy_zhuchiren);
		mRlSpyFirst = (VoiceSeatView) mrootView.findViewById(R.id.rl_spy_first);
		mRlSpySecond = (VoiceSeatView) mrootView.findViewById(R.id.rl_spy_second);
		mRlSpyThird = (VoiceSeatView) mrootView.findViewById(R.id.rl_spy_third);
		mRlSpyFourth = (VoiceSeatView) mrootView.findViewById(R.id.rl_spy_fourth);
		mRlSpyFifth = (VoiceSeatView) mrootView.findViewById(R.id.rl_spy_fifth);
		mRlSpySixth = (VoiceSeatView) mrootView.findViewById(R.id.rl_spy_sixth);
		mRlSpyJiaBin = (VoiceSeatView) mrootView.findViewById(R.id.rl_spy_jiabin);

		mTvSpyMainEndSpeak = (ImageView) mrootView.findViewById(R.id.tv_spy_main_end_speak);

		mPlayerStatusView = (VoiceSpyGamePlayerStatusView) mrootView.findViewById(R.id.player_status_view);

		// end speak button
		mTvSpyMainEndSpeak.setOnClickListener(this);

		// init all seat
		initSeats();
	}

	/** 初始化座位位置 **/
	private void initSeats() {
		// The order of adds fixes each seat's index: 0 host, 1 to 6 players, 7 guest. Every lookup
		// by getSeatId indexes this list, so a seat id outside 0 to 7 would throw.
		seatViews = new ArrayList<VoiceSeatView>();
		seatViews.add(mRlSpyZhuchiren);
		seatViews.add(mRlSpyFirst);
		seatViews.add(mRlSpySecond);
		seatViews.add(mRlSpyThird);
		seatViews.add(mRlSpyFourth);
		seatViews.add(mRlSpyFifth);
		seatViews.add(mRlSpySixth);
		seatViews.add(mRlSpyJiaBin);

		for (int i = 0; i < seatViews.size(); i++) {
			VoiceSeatView tmpView = seatViews.get(i);
			tmpView.setVoiceSeatSpyCallBack(seatListener);
			tmpView.initSpyMode();
			// Indexes 0 to 3 (host and the first three players) sit on the left and 4 to 7 on the
			// right.
			if (i < 4) {
				tmpView.setLeftSide();
			} else {
				tmpView.setRightSide();
			}
			tmpView.setSeatIndex(i);
			// At this point baseFragment is still whatever it was during construction;
			// refreshSeats passes the current fragment again to each occupied seat.
			tmpView.setBaseFragment(baseFragment);
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// Asks the presenter to end the turn and zeroes the status countdown at once instead of
		// waiting for the server.
		case R.id.tv_spy_main_end_speak:
			presenter.endSpeak();
			mPlayerStatusView.setCountdown(0);
			break;
		}
	}

	/** 心跳 **/
	public void onTick() {
		// The order matters: the status view ticks first, then the word delay can show its dialog,
		// then the stage countdown can run end-of-stage cleanup.
		mPlayerStatusView.onTick();
		onWordDelayEnd();
		onStageCountdownEnd();
	}

	/** 阶段时间结束 **/
	private void onStageCountdownEnd() {
		// A counter at zero or below is idle. A stage whose endTime has already passed gives a
		// negative value and never fires; a counter of 15 fires on the fifteenth tick.
		if (stageCounter <= 0) {
			return;
		} else {
			stageCounter--;
		}

		// Only the tick that takes the counter from 1 to 0 gets here, because the next tick
		// returns early above.
		if (stageCounter < 1 && roomManager.getGameInfo() != null) {
			// 当前结算阶段
			if (roomManager.getGameState() == SpyGameState.SGS_ShowResult.swigValue()) { // result
				LogUtils.info(logTag, "===结算阶段倒计时结束===");
				if (callBack != null) {
					callBack.onSpeakingChanged(false);
				}
				// 隐藏投票列表
				onShowResultStage();
				// 重置界面
				resetUi();
				// 重置状态
				roomManager.resetGameInfo();
				// Clearing lastStage to -1 makes the next stage event skip leaveStage, since the
				// screen has already been fully reset here.
				resetState();
				// 重置座位信息
				clearSeatInfo();
			} // 投票展示阶段
			else if (roomManager.getGameState() == SpyGameState.SGS_ShowTickets.swigValue()) {
				// For the other stages the matching cleanup runs when time runs out, and each one
				// zeroes stageCounter again.
				onShowTicketsStage();
			} // 投票阶段
			else if (roomManager.getGameState() == SpyGameState.SGS_Tickets.swigValue()) {
				onTicketsStage();
			} // 发言阶段
			else if (roomManager.getGameState() == SpyGameState.SGS_Speake.swigValue()) {
				onSpeakStage();
			}
		}
	}

	/** 词语延迟结束时执行 **/
	private void onWordDelayEnd() {
		// Started at wordDelayTicks (2): the first tick takes it to 1, the second to 0, and that
		// tick hides the hint and may open the word dialog.
		if (wordDelayCounter <= 0) {
			return;
		} else {
			wordDelayCounter--;
		}

		if (wordDelayCounter < 1) {
			// 提示隐藏
			mImgHuodongStatus.setVisibility(View.GONE);

			// 显示词弹层
			if (roomManager.getGameInfo() != null && roomManager.getGameState() == SpyGameState.SGS_PreSpeake.swigValue()) {
				// The word dialog opens only in the pre-speak stage, only while the local player
				// is alive, and only when the player list exists.
				if (isSelfActive()) {
					if (roomManager.getPlayers() != null) {
						String word = roomManager.getWord();
						mWordDialog = new VoiceSpyGameWordAlertDialog(mainActivity, mContext, baseFragment, word, roomManager.getGameInfo(), roomManager.getPlayers());
						mWordDialog.setCanceledOnTouchOutside(false);
						mWordDialog.show();
					}
				}
			}
		}
	}

	/** 重置座位状态 **/
	private void resetSeatSelection() {
		// Each player's seat id picks its seat; a null or empty player list does nothing.
		// hideVoteButtons and hideVoterLists below walk the list the same way.
		ArrayList<VoicePlayerInfo> players = roomManager.getPlayers();
		if (players != null && players.size() > 0) {
			for (int i = 0; i < players.size(); i++) {
				VoicePlayerInfo playerInfo = players.get(i);
				VoiceSeatView tmpSeat = seatViews.get(playerInfo.getSeatId());
				tmpSeat.setSpeakerArrowVisible(View.GONE);
				tmpSeat.hideMicIcon();
			}
		}
	}

	/** 隐藏投票 按钮 **/
	private void hideVoteButtons() {
		ArrayList<VoicePlayerInfo> players = roomManager.getPlayers();
		if (players != null && players.size() > 0) {
			for (int i = 0; i < players.size(); i++) {
				VoicePlayerInfo playerInfo = players.get(i);
				VoiceSeatView tmpSeat = seatViews.get(playerInfo.getSeatId());
				tmpSeat.setVoteButtonVisible(false);
				tmpSeat.setCancelVoteButtonVisible(false);
			}
		}
	}

	/** 隐藏所有投票列表 **/
	private void hideVoterLists() {
		ArrayList<VoicePlayerInfo> players = roomManager.getPlayers();
		if (players != null && players.size() > 0) {
			for (int i = 0; i < players.size(); i++) {
				VoicePlayerInfo playerInfo = players.get(i);
				VoiceSeatView tmpSeat = seatViews.get(playerInfo.getSeatId());
				tmpSeat.setVoterListVisible(View.GONE);
			}
		}
	}

	/** 刷新麦标记 **/
	public void refreshSeatMics() {
		// gameState == null
		if (roomManager.getGameInfo() == null) {
			// Without game info there is no game, so all mic icons are left as they are.
			return;
		}
		if (seatViews != null && seatViews.size() > 0) {
			for (int i = 0; i < seatViews.size(); i++) {
				// All eight seats are checked. getSeatPlayer never returns null; for an empty seat
				// it returns a new VoicePlayerInfo, and the checks below run on that object.
				VoicePlayerInfo playerInfo = getSeatPlayer(i);
				if (playerInfo.isSelf()) {
					// For the local player the voice channel is asked about self-speaking; for
					// anyone else it is asked by that player's voiceId.
					if (VoiceChannelManager.getInstance().isSelfSpeaking()) {
						// 自己正在说话
						seatViews.get(i).showMicIcon(); // 显示麦标记
					} else {
						seatViews.get(i).hideMicIcon(); // 隐藏麦标记
					}
				} else {
					if (VoiceChannelManager.getInstance().isSpeaking(playerInfo.getVoiceId())) {
						// 其他玩家正在说话
						seatViews.get(i).showMicIcon();
					} else {
						seatViews.get(i).hideMicIcon();
					}
				}
			}
		}
	}

	/** 刷新音量 **/
	public void refreshSeatVoices() {
		// Both branches set the seat volume from the player's volume; seat 7, the guest, also gets
		// setGuestVolume with the same value.
		if (roomManager.getPlayers() != null && roomManager.getPlayers().size() > 0) {
			ArrayList<VoicePlayerInfo> players = roomManager.getPlayers();
			for (int i = 0; i < players.size(); i++) {
				VoicePlayerInfo playerInfo = players.get(i);
				// 第一个玩家，即主持人
				if (playerInfo.getSeatId() == 0) {
					seatViews.get(playerInfo.getSeatId()).setVolume(playerInfo.getVolume());
				} else {
					seatViews.get(playerInfo.getSeatId()).setVolume(playerInfo.getVolume());
					// 第八个玩家，嘉宾
					if (playerInfo.getSeatId() == 7) {
						seatViews.get(7).setGuestVolume(playerInfo.getVolume());
					}
				}
			}
		}
	}

	/** 刷新发言结束按钮 **/
	@Override
	public void updateEndSpeakButton() {
		// 并且是在发言阶段
		if (roomManager.getPlayers() != null && roomManager.getPlayers().size() > 0 && roomManager.getGameState() == SpyGameState.SGS_Speake.swigValue()) {
			// 当前发言人
			VoicePlayerInfo playerInfo = getSeatPlayer(roomManager.getSpeakerSeat());
			// 是当前发言人
			if (playerInfo.isSelf()) {
				// 如果本玩家状态为OffLine
				if (roomManager.getOwnStatus() == SpyGameOwnStatus.RT_OFFLINE.swigValue()) {
					// Runs only in the speak stage with players present. If the speaker is self
					// and offline, the button is hidden and end-speak is disabled; if online, both
					// are enabled; any other own status leaves both as they are.
					mTvSpyMainEndSpeak.setVisibility(View.GONE);
					if (callBack != null) {
						callBack.onEndSpeakChanged(false);
					}
				}
				// 如果本玩家状态为Online
				else if (roomManager.getOwnStatus() == SpyGameOwnStatus.RT_ONLINE.swigValue()) {
					mTvSpyMainEndSpeak.setVisibility(View.VISIBLE);
					if (callBack != null) {
						callBack.onEndSpeakChanged(true);
					}
				}
			}
			// 不是当前发言人
			else {
				// When someone else is speaking the host is told end-speak is off, but the
				// button's visibility is not changed here.
				if (callBack != null) {
					callBack.onEndSpeakChanged(false);
				}
			}
		}
	}

	/** 重置座位VIEW状态 **/
	public void refreshSeats() {
		// 在已经有选手的情况下，才会显示
		if (roomManager.getPlayers() != null && roomManager.getPlayers().size() > 0) {
			// Requires game info as well as players, because the stage is read straight from
			// getGameInfo().state.
			ArrayList<VoicePlayerInfo> players = roomManager.getPlayers();
			int stage = roomManager.getGameInfo().state;
			// These three values are computed once before the loop. isCurrentSpeaker here means
			// the local player's id appears in the speak order, not that it is self's turn now.
			boolean isSelfActive = isSelfActive(); // 自己是否还健在
			boolean hasOwnVoted = hasOwnVoted(); // 自己是否已经投过票
			boolean isCurrentSpeaker = isIdInSpeakOrder(userModel.getSelfInfo().playerId); // 自己是否在发言列表

			for (int i = 0; i < players.size(); i++) {
				VoicePlayerInfo playerInfo = players.get(i);
				VoiceSeatView tmpSeat = seatViews.get(playerInfo.getSeatId());
				// Hands the current fragment to each occupied seat on every refresh.
				tmpSeat.setBaseFragment(baseFragment);

				// 第一步更新基本信息，名字，头像，是否死亡，身份
				tmpSeat.setPlayerInfo(playerInfo);

				// 身份
				if (playerInfo.isOut()) {
					// A player's identity (spy or civilian) is shown only once that player is out;
					// any other identity value shows nothing.
					if (playerInfo.getIdentity() == EnumSpyGamePlayerIdentity.ESGPI_Spy.swigValue()) {
						tmpSeat.setSpyIdentityVisible(View.VISIBLE);
					} else if (playerInfo.getIdentity() == EnumSpyGamePlayerIdentity.ESGPI_Civilian.swigValue()) {
						tmpSeat.setCivilianIdentityVisible(View.VISIBLE);
					}
				}

				// 是否死亡
				if (playerInfo.isDead()) {
					// A dead seat is drawn at zero volume. If the dead player is self, the status
					// word is masked with ***.
					tmpSeat.setDeadVisible(View.VISIBLE);
					tmpSeat.setVolume(0L);
					if (playerInfo.isSelf()) {
						mPlayerStatusView.setWord("***");
					}
				} else {
					tmpSeat.setDeadVisible(View.GONE);
					tmpSeat.setVolume(playerInfo.getVolume());

					// The status word is written again for each living player: the model word
					// while self is alive, *** otherwise. The value left by the last player in the
					// list is what stays on screen.
					if (roomManager.getWord() != null && isSelfActive()) {
						mPlayerStatusView.setWord(roomManager.getWord());
					} else {
						mPlayerStatusView.setWord("***");
					}
				}

				// 是否有投票按钮
				boolean tmpActive = isPlayerActive(playerInfo.getPlayerId());
				// The "voted" flag is the player's isOut, the same flag that shows identity above;
				// hasOwnVoted reads it for self.
				boolean tmpVoted = playerInfo.isOut();
				boolean tmpInspeakOrder = isIdInSpeakOrder(playerInfo.getPlayerId());
				boolean tmpCurrentSpeaker = isCurrentSpeaker(playerInfo.getSeatId());
				boolean tmpIsSpeaker = playerInfo.isSelf();

				// Example: in the tickets stage, a living, not-out self outside the speak order
				// sees a vote button on every other seat whose player is not out.
				if (stage == SpyGameState.SGS_Tickets.swigValue() && !tmpIsSpeaker && !tmpVoted && isSelfActive && !hasOwnVoted && !isCurrentSpeaker) {
					// 应该显示投票按钮
					tmpSeat.setVoteButtonVisible(true);
				} else {
					tmpSeat.setVoteButtonVisible(false);
				}

				// 是否有取消投票按钮
				if (stage == SpyGameState.SGS_Tickets.swigValue() && tmpActive && !tmpVoted && !tmpInspeakOrder && isSelfActive && !hasOwnVoted) {
					// Cancel-vote shows in the tickets stage on a living, not-out seat whose
					// player is not in the speak order, while self is alive and not out.
					tmpSeat.setCancelVoteButtonVisible(true);
				} else {
					tmpSeat.setCancelVoteButtonVisible(false);
				}

				// 是否显示当前说话人箭头
				if (tmpCurrentSpeaker && stage == SpyGameState.SGS_Speake.swigValue()) {
					// The arrow marks only the model's speaker seat, and only during the speak
					// stage.
					tmpSeat.setSpeakerArrowVisible(View.VISIBLE);
				} else {
					tmpSeat.setSpeakerArrowVisible(View.GONE);
				}
			}
		}
	}

	/** 检测当前发言者 **/
	private boolean isCurrentSpeaker(int seatID) {
		// A speaker seat of -1 means no one is speaking; outside the speak stage this always
		// returns false.
		if (roomManager.getGameInfo().state == SpyGameState.SGS_Speake.swigValue()) {
			int speakerSeat = roomManager.getSpeakerSeat();
			if (speakerSeat != -1) {
				if (speakerSeat == seatID) {
					return true;
				}
			}
		}
		return false;
	}

	/** 判断自己是否已经投过票 **/
	private boolean hasOwnVoted() {
		// "Voted" is read as the local player's isOut flag. It is false when self is not in the
		// list.
		ArrayList<VoicePlayerInfo> players = roomManager.getPlayers();
		if (players != null && players.size() > 0) {
			for (int i = 0; i < players.size(); i++) {
				VoicePlayerInfo tmpInfo = players.get(i);
				if (tmpInfo.getPlayerId() == userModel.getSelfInfo().playerId) {
					if (tmpInfo.isOut()) {
						return true;
					}
				}
			}
		}

		return false;
	}

	/** 一个ID是否在发言列表 **/
	private boolean isIdInSpeakOrder(long id) {
		// The speak order holds seat ids, which are turned into players through getSeatPlayer
		// before their player ids are compared.
		ArrayList<Integer> speakOrderIds = roomManager.getSpeakOrder();
		if (speakOrderIds != null && speakOrderIds.size() > 0) {
			for (int i = 0; i < speakOrderIds.size(); i++) {
				int tmpSeatId = speakOrderIds.get(i);
				VoicePlayerInfo tmpPlayer = getSeatPlayer(tmpSeatId);
				if (tmpPlayer.getPlayerId() == id) {
					return true;
				}
			}
		}

		return false;
	}

	@Override
	public void onSpeak(SpyGameSpeakEvent speakEvent) {
		// Events for another room are ignored. The word is stored and shown only to a living self;
		// everyone else sees ***.
		if (speakEvent != null && speakEvent.roomId == roomManager.getRoomId()) {
			currentWord = speakEvent.word;
			if (isSelfActive()) {
				mPlayerStatusView.setWord(speakEvent.word);
			} else {
				// 直接显示
				mPlayerStatusView.setWord("***");
			}
		}
	}

	@Override
	public void onTurnEvent(SpyGameTurnEvent turnEvent) {
		// Seats are refreshed for every turn event, even one for another room or one outside the
		// speak stage.
		refreshSeats();
		if (turnEvent != null && turnEvent.roomId == roomManager.getRoomId()) {
			if (roomManager.getGameState() != SpyGameState.SGS_Speake.swigValue()) {
				return;
			}
			// The countdown is in server-time units, for example endTime 1000 minus server time
			// 985 gives 15 ticks until onSpeakStage cleanup.
			int tmpTime = serverTimeManager.getServerTime();
			stageCounter = turnEvent.endTime - tmpTime;

			// getOwnSeatID returns 0 when self has no living seat, which is also the host's seat,
			// so isSelfActive is checked too.
			if (turnEvent.seatId == this.getOwnSeatID() && isSelfActive()) {
				setEndSpeakVisible(true);
				mImgHuodongStatus.setBackgroundDrawable(DrawableUtils.loadDrawable(logTag, R.drawable.img_wdldfayan));
				mImgHuodongStatus.setVisibility(View.VISIBLE);
				// Starts the two-tick timer that hides the "your turn" hint.
				wordDelayCounter = wordDelayTicks;
			} else {
				setEndSpeakVisible(false);
			}

			// The status view is given the absolute endTime, not the remaining count.
			mPlayerStatusView.setCountdown(turnEvent.endTime);
			if (roomManager.getGameInfo() != null) {
				mPlayerStatusView.setState(roomManager.getGameState());
			}
		}
	}

	@Override
	public void onRefreshEvent(SpyGameRefreshEvent refreshEvent) {
		// Any refresh event, whatever it holds, rebuilds all occupied seats from the model.
		refreshSeats();
	}

	@Override
	public void onJoinResult(SpyGameJoinEvent joinEvent) {
		if (joinEvent == null) {
			return;
		}

		// Success refreshes the seats; any other result code shows a toast and changes nothing.
		if (joinEvent.result == VoiceSpyGameErrorCode.VMPKEC_Success.swigValue()) {
			// 刷新座位信息
			refreshSeats();
		} else {
			SystemNotification.showToastMessage(mContext, "连接失败，请稍后再试");
		}
	}

	@Override
	public void onLeaveResult(SpyGameLeaveEvent leaveEvent) {
		if (leaveEvent == null) {
			return;
		}

		// On success only the end-speak button is hidden; seats and counters stay as they are.
		if (leaveEvent.result == VoiceSpyGameErrorCode.VMPKEC_Success.swigValue()) {
			mTvSpyMainEndSpeak.setVisibility(View.GONE);
		} else {
			SystemNotification.showToastMessage(mContext, "连接失败，请稍后再试");
		}
	}

	@Override
	public void onStageEvent(SpyGameStageEvent stageEvent) {
		// 强制刷新座位信息
		refreshSeats();

		// Seats are refreshed first for any stage event; the rest runs only for this room.
		if (stageEvent != null && stageEvent.roomId == roomManager.getRoomId()) {
			// 重置倒计时
			wordDelayCounter = 0;
			// Both counters are cleared first so nothing from the old stage fires while the new
			// one is set up.
			stageCounter = 0;

			// 游戏状态设定
			mPlayerStatusView.setStageInfo(stageEvent);
			mPlayerStatusView.setCountdown(stageEvent.endTime);
			mPlayerStatusView.setState(stageEvent.state);

			// 强制更新倒计时
			int tmpTime = serverTimeManager.getServerTime();
			// Example: endTime 1060 and server time 1000 give 60 ticks before the stage cleanup
			// runs.
			stageCounter = stageEvent.endTime - tmpTime;

			// 进入活动打开讲话
			if (callBack != null) {
				// On every stage entry the host enables speaking and disables end-speak;
				// enterStage may enable end-speak again.
				callBack.onSpeakingChanged(true);
				callBack.onEndSpeakChanged(false);
			}

			// 离开之前阶段
			this.leaveStage(lastStage);
			// Computed again because each cleanup that leaveStage calls sets stageCounter to 0.
			// lastStage is then recorded so the next event can leave this stage.
			stageCounter = stageEvent.endTime - tmpTime;

			// 记录本次阶段
			this.lastStage = stageEvent.state;

			// 进入一个阶段
			this.enterStage(stageEvent.state, stageEvent);
		}
	}

	/** 离开一个阶段 **/
	private void leaveStage(int oldStage) {
		// -1 means no stage has been entered since the last reset. The invalid stage and unknown
		// values need no cleanup.
		if (oldStage == -1) {
			return;
		} else if (oldStage == SpyGameState.SGS_PreSpeake.swigValue()) {
			// 发言前: 去掉开始活动提示
			this.resetWordDelay();
		} else if (oldStage == SpyGameState.SGS_Speake.swigValue()) {
			// 发言
			this.onSpeakStage();
		} else if (oldStage == SpyGameState.SGS_Tickets.swigValue()) {
			// 投票
			this.onTicketsStage();
		} else if (oldStage == SpyGameState.SGS_ShowTickets.swigValue()) {
			// 投票展示
			this.onShowTicketsStage();
		} else if (oldStage == SpyGameState.SGS_ShowResult.swigValue()) {
			// 结算
			this.onShowResultStage();
		}
	}

	/** 结算阶段结束 **/
	private void onShowResultStage() {
		// 隐藏投票列表
		hideVoterLists();
		// Zeroing the counter keeps onTick from running this cleanup a second time. The full reset
		// on result timeout happens in onStageCountdownEnd, not here.
		stageCounter = 0;
	}

	/** 投票展示阶段结束 **/
	private void onShowTicketsStage() {
		// 隐藏投票列表
		hideVoterLists();
		// Zeroed for the same reason as in onShowResultStage.
		stageCounter = 0;
	}

	/** 投票阶段结束 **/
	private void onTicketsStage() {
		// 清空投票信息
		clearSeatVotes();
		// 隐藏投票按钮
		hideVoteButtons();
		// clearSeatVotes only hides vote buttons; cancel-vote buttons are left for the next
		// refreshSeats.
		stageCounter = 0;
	}

	/** 还原词语延时 **/
	private void resetWordDelay() {
		mImgHuodongStatus.setVisibility(View.GONE);
		wordDelayCounter = 0;
		// Leaving pre-speak cancels a pending word dialog by clearing the delay before it reaches
		// zero.
		stageCounter = 0;
	}

	/** 发言阶段结束 **/
	private void onSpeakStage() {
		// 隐藏发言箭头和麦标记
		resetSeatSelection();

		mTvSpyMainEndSpeak.setVisibility(View.GONE);

		// Zeroed so the timeout path in onStageCountdownEnd does not repeat this work.
		stageCounter = 0;
	}

	/**
	 * 进入一个阶段
	 * 
	 * @param stage
	 */
	private void enterStage(int stage, SpyGameStageEvent stageEvent) {
		// Each known stage shows its hint or dialog. The invalid stage means the host ended the
		// game early; any other value does nothing.
		if (stage == SpyGameState.SGS_PreSpeake.swigValue()) {
			// 发言前: 显示开始游戏提示
			LogUtils.info(logTag, "进入发言前阶段");
			showPreSpeakHint(stageEvent);
		} else if (stage == SpyGameState.SGS_Speake.swigValue()) {
			// 发言: 提示发言
			LogUtils.info(logTag, "进入发言阶段");
			showSpeakHint(stageEvent);
		} else if (stage == SpyGameState.SGS_Tickets.swigValue()) {
			// 投票
			LogUtils.info(logTag, "进入投票阶段");
			showTicketsHint(stageEvent);
		} else if (stage == SpyGameState.SGS_ShowTickets.swigValue()) {
			// 投票展示: 显示词语弹层和投票信息
			LogUtils.info(logTag, "进入投票展示阶段");
			showVoteStage(stageEvent);
		} else if (stage == SpyGameState.SGS_ShowResult.swigValue()) {
			// 结算
			LogUtils.info(logTag, "进入结算阶段");
			showResultStage(stageEvent);
		} else if (stage == SpyGameState.SGS_Invalid.swigValue()) {
			LogUtils.info(logTag, "进入主播提前结束阶段");
			endGameEarly(stageEvent);
		}
	}

	/** 显示发言前提示 **/
	private void showPreSpeakHint(SpyGameStageEvent stageEvent) {
		// The start-game hint stays for two ticks, after which onWordDelayEnd may show the word
		// dialog.
		mImgHuodongStatus.setBackgroundDrawable(DrawableUtils.loadDrawable(logTag, R.drawable.img_wdkaishiyouxi));
		mImgHuodongStatus.setVisibility(View.VISIBLE);
		// 延时
		wordDelayCounter = wordDelayTicks;
	}

	/** 显示发言提示 **/
	private void showSpeakHint(SpyGameStageEvent stageEvent) {
		// Both branches show a hint and start the two-tick delay; they differ only in the image
		// and in whether the end-speak button is offered.
		userModel.addSystemMessage("系统消息: 玩家进入发言阶段");
		if (isCurrentSpeakerFor(roomManager.getSpeakerSeat(), stageEvent.players)) {
			// 自己是当前发言人
			setEndSpeakVisible(true);
			mImgHuodongStatus.setBackgroundDrawable(DrawableUtils.loadDrawable(logTag, R.drawable.img_wdldfayan));
			mImgHuodongStatus.setVisibility(View.VISIBLE);
			wordDelayCounter = wordDelayTicks;
		} else {
			setEndSpeakVisible(false);
			mImgHuodongStatus.setBackgroundDrawable(DrawableUtils.loadDrawable(logTag, R.drawable.img_wdkaishifayan));
			mImgHuodongStatus.setVisibility(View.VISIBLE);
			wordDelayCounter = wordDelayTicks;
		}
	}

	/** 是否是当前发言人 **/
	private boolean isCurrentSpeakerFor(int speakerID, ArrayList<SpyGamePlayerData> players) {
		// True only when the event entry sitting at the speaker seat carries the local player's
		// id; the model's speaker seat is matched against the event's player list.
		boolean is = false;

		for (int i = 0; i < players.size(); i++) {
			SpyGamePlayerData tmpData = players.get(i);
			if (speakerID == tmpData.seatId) {
				if (tmpData.playerId == userModel.getSelfInfo().playerId) {
					is = true;
					break;
				}
			}
		}

		return is;
	}

	/** 显示投票提示 **/
	private void showTicketsHint(SpyGameStageEvent stageEvent) {
		// This hint also hides after two ticks; outside pre-speak the delay only hides the image
		// and opens no dialog.
		mImgHuodongStatus.setBackgroundDrawable(DrawableUtils.loadDrawable(logTag, R.drawable.img_wdkaishitoupiao));
		mImgHuodongStatus.setVisibility(View.VISIBLE);
		wordDelayCounter = wordDelayTicks;
		userModel.addSystemMessage("系统消息: 玩家开始投票");
	}

	/** 显示投票结果列表 **/
	private void showVoteStage(SpyGameStageEvent stageEvent) {
		// The word dialog gets a null word and the stage event. The vote lists are then drawn on
		// the seats from the event's players.
		showWordDialog(stageEvent);
		applyVoteInfos(stageEvent);
	}

	/** 显示结算结果 **/
	private void showResultStage(SpyGameStageEvent stageEvent) {
		LogUtils.info(logTag, "结算阶段");

		// 自己还健在时允许结束发言
		if (callBack != null) {
			// End-speak is enabled only for a living local player; otherwise it stays as the stage
			// entry set it (disabled).
			if (isSelfActive()) {
				callBack.onEndSpeakChanged(true);
			}
		}

		// Posts the round's spy and civilian words as a chat system message before opening the
		// result dialog.
		userModel.addSystemMessage("系统消息: " + "本局游戏结束" + ", 卧底词:" + stageEvent.spyWord + ", 平民词:" + stageEvent.civilianWord);
		showResultDialog(stageEvent);
		// 展示投票信息
		applyVoteInfos(stageEvent);
	}

	/**
	 * Disables speaking, enables end-speak, then clears the screen, counters and seats. Unlike the
	 * result timeout, it does not reset the model's game info.
	 */
	private void endGameEarly(SpyGameStageEvent stageEvent) {
		LogUtils.info(logTag, "主持人提前结束游戏" + " spyInvalid");

		if (callBack != null) {
			callBack.onSpeakingChanged(false);
			callBack.onEndSpeakChanged(true);
		}

		// 重置界面
		resetUi();
		// 重置状态
		resetState();
		// 清空信息
		clearSeatInfo();
	}

	/** 是否设定结束按钮可视 **/
	private void setEndSpeakVisible(boolean isVisible) {
		// The button shows only when asked for and when self is alive; in every other case it is
		// hidden and the host is told end-speak is off.
		if (isSelfActive() && isVisible) {
			if (callBack != null) {
				callBack.onEndSpeakChanged(true);
			}
			mTvSpyMainEndSpeak.setVisibility(View.VISIBLE);
		} else {
			mTvSpyMainEndSpeak.setVisibility(View.GONE);
			if (callBack != null) {
				callBack.onEndSpeakChanged(false);
			}
		}
	}

	/** 获取自己的ID **/
	private int getOwnSeatID() {
		// Scans seats 0 to 7 and returns the first living seat of the local player. It returns 0
		// when there is none, the same value as the host seat.
		if (seatViews != null && seatViews.size() > 0) {
			for (int i = 0; i < seatViews.size(); i++) {
				VoicePlayerInfo playerInfo = getSeatPlayer(i);
				if (playerInfo.isSelf()) {
					if (!playerInfo.isDead()) {
						return playerInfo.getSeatId();
					}
				}
			}
		}

		return 0;
	}

	/** 玩家是否还健在 **/
	private boolean isPlayerActive(long loginID) {
		// getPlayerById returns a new VoicePlayerInfo when the id is not found, so the id
		// comparison decides whether a real player was found.
		VoicePlayerInfo tmpPlayer = getPlayerById(loginID);
		if (loginID == tmpPlayer.getPlayerId()) {
			if (!tmpPlayer.isDead()) {
				return true;
			}
		}
		return false;
	}

	/** 自己是否还健在 **/
	private boolean isSelfActive() {
		// True only when the local player is in the model's player list and is not dead.
		if (isPlayerActive(userModel.getSelfInfo().playerId)) {
			return true;
		}
		return false;
	}

	/** 获取一个座位上的玩家信息 **/
	private VoicePlayerInfo getSeatPlayer(int seatID) {
		// Returns the first player with that seat id, or a new VoicePlayerInfo, never null, so
		// callers can read fields without checks.
		ArrayList<VoicePlayerInfo> players = roomManager.getPlayers();
		if (players != null && players.size() > 0) {
			for (int i = 0; i < players.size(); i++) {
				VoicePlayerInfo tmpPlayer = players.get(i);
				if (seatID == tmpPlayer.getSeatId()) {
					return tmpPlayer;
				}
			}
		}
		return new VoicePlayerInfo();
	}

	/** 根据一个登陆ID获取当前玩家信息 **/
	private VoicePlayerInfo getPlayerById(long loginID) {
		ArrayList<VoicePlayerInfo> players = roomManager.getPlayers();
		if (players != null && players.size() > 0) {
			for (int i = 0; i < players.size(); i++) {
				VoicePlayerInfo tmpPlayer = players.get(i);
				if (loginID == tmpPlayer.getPlayerId()) {
					return tmpPlayer;
				}
			}
		}
		// Returns a new VoicePlayerInfo when the id is absent or the list is null or empty.
		return new VoicePlayerInfo();
	}

	/** 座位回调 **/
	VoiceSeatView.SpyCallBack seatListener = new VoiceSeatView.SpyCallBack() {
		// Seat clicks go to the host callback when one is set; vote clicks go straight to the
		// presenter.
		@Override
		public void onSeatClick(VoicePlayerInfo info) {
			if (callBack != null) {
				callBack.onSeatClicked(info);
			}
		}

		@Override
		public void onVoteClick(VoicePlayerInfo info) {
			// The vote is sent by the target's seat id, not its player id.
			presenter.vote(info.getSeatId());
		}
	};

	/** 回调接口 **/
	public interface VoiceSpyGameCallBack {
		/** 是否允许说话 **/
		void onSpeakingChanged(boolean isCanSpeak);

		/** 座位点击了 **/
		void onSeatClicked(VoicePlayerInfo playerInfo);

		/** 允许结束发言 **/
		void onEndSpeakChanged(boolean isCanEnd);
	}

	/** 显示结算结果弹层 **/
	private void showResultDialog(SpyGameStageEvent stageEvent) {
		// The dialog gets the stage event and the model's player list; nothing is shown when that
		// list is null.
		ArrayList<VoicePlayerInfo> players = roomManager.getPlayers();
		if (players != null) {
			mResultDialog = new VoiceSpyGameResultAlertDialog(mainActivity, mContext, baseFragment, stageEvent, players);
			mResultDialog.show();
		}
	}

	/** 显示投票阶段词语弹层 **/
	private void showWordDialog(SpyGameStageEvent stageEvent) {
		// Touches outside do not close it; it stays until dismissDialogs or a user action in the
		// dialog closes it.
		ArrayList<VoicePlayerInfo> players = roomManager.getPlayers();
		if (players != null) {
			mWordDialog = new VoiceSpyGameWordAlertDialog(mainActivity, mContext, baseFragment, null, stageEvent, players);
			mWordDialog.setCanceledOnTouchOutside(false);
			mWordDialog.show();
		}
	}

	/** 显示投票结果 **/
	private void applyVoteInfos(SpyGameStageEvent stageEvent) {
		// Each event player's voteList is passed with that player's id, so the list is drawn on
		// that player's own seat.
		if (stageEvent.players != null && stageEvent.players.size() > 0) {
			for (int i = 0; i < stageEvent.players.size(); i++) {
				SpyGamePlayerData playerInfo = stageEvent.players.get(i);
				ArrayList<Integer> votedIDArr = playerInfo.voteList;
				applyVotesToSeats(playerInfo.playerId, votedIDArr);
			}
		}
	}

	/** 投票结果到seats **/
	private void applyVotesToSeats(long voterID, ArrayList<Integer> votedList) {
		// The voter's seat is found by matching voterID in the game info's player list; the vote
		// list and the model's players go to that seat. Nothing is drawn without game info.
		ArrayList<VoicePlayerInfo> players = roomManager.getPlayers();
		if (players == null) {
			return;
		}
		for (int directPlayerIndex = 0; directPlayerIndex < players.size(); directPlayerIndex++) {
			if (roomManager.getGameInfo() != null) {
				ArrayList<SpyGamePlayerData> playersB = roomManager.getGameInfo().players;
				for (int i = 0; i < playersB.size(); i++) {
					SpyGamePlayerData tmpData = playersB.get(i);
					if (voterID == tmpData.playerId) {
						seatViews.get(tmpData.seatId).setVoters(votedList, players);
					}
				}
			}
		}
	}

	/** 清空座位上的投票信息 **/
	private void clearSeatVotes() {
		// Only vote buttons are hidden here; vote lists are cleared by hideVoterLists.
		ArrayList<VoicePlayerInfo> players = roomManager.getPlayers();
		if (players != null && players.size() > 0) {
			for (int i = 0; i < players.size(); i++) {
				seatViews.get(players.get(i).getSeatId()).setVoteButtonVisible(false);
			}
		}
	}

	/** 发言阶段隐藏发言结束按钮 **/
	public void hideEndSpeak() {
		// Has effect only in the speak stage; in other stages the button is left as it is.
		if (roomManager.getGameInfo() != null && roomManager.getGameState() == SpyGameState.SGS_Speake.swigValue()) {
			mTvSpyMainEndSpeak.setVisibility(View.GONE);
		}
	}

	/** 重置界面 **/
	public void resetUi() {
		// Clears the overlays and text of all eight seats, occupied or not, then the hint, the
		// button and the status view, and dismisses dialogs. Counters and model state are left to
		// resetState.
		LogUtils.error(logTag, "activityEndclearUI");
		if (seatViews != null && seatViews.size() > 0) {
			for (int i = 0; i < seatViews.size(); i++) {
				VoiceSeatView tmpSeat = seatViews.get(i);
				tmpSeat.setSpeakerArrowVisible(View.GONE);
				tmpSeat.setVoteButtonVisible(false);
				tmpSeat.setCancelVoteButtonVisible(false);
				tmpSeat.setStatusVisible(View.GONE);
				tmpSeat.setDeadVisible(View.GONE);
				tmpSeat.setSpyIdentityVisible(View.GONE);
				tmpSeat.setCivilianIdentityVisible(View.GONE);
				tmpSeat.setVoterListVisible(View.GONE);
				tmpSeat.setVoiceInfo(null, baseFragment);
				tmpSeat.setName("");
				tmpSeat.hideMicIcon();
			}
		}
		// 隐藏
		mImgHuodongStatus.setVisibility(View.GONE);
		mTvSpyMainEndSpeak.setVisibility(View.GONE);
		mPlayerStatusView.reset();

		// 重置弹层
		dismissDialogs();
	}

	/** 重置状态 **/
	private void resetState() {
		// After this both counters are idle and lastStage is -1, so onTick does nothing and the
		// next stage event skips leaveStage.
		wordDelayCounter = 0;
		stageCounter = 0;
		currentWord = null;
		lastStage = -1;
	}

	/** 清空座位信息 **/
	private void clearSeatInfo() {
		// Clears every seat's own view data, occupied or not.
		LogUtils.error(logTag, "clearViewInfo");
		if (seatViews != null && seatViews.size() > 0) {
			for (int i = 0; i < seatViews.size(); i++) {
				seatViews.get(i).clearViewInfo();
			}
		}
	}

	/** 释放资源 **/
	public void release() {
		// Releases the status view, closes dialogs and zeroes counters before removing all child
		// views.
		if (mPlayerStatusView != null) {
			mPlayerStatusView.release();
		}
		dismissDialogs();
		resetState();
		removeAllViews();
	}

	/** 关闭所有弹层 **/
	private void dismissDialogs() {
		if (mWordDialog != null) {
			mWordDialog.dismiss();
			mWordDialog = null;
		}
		if (mResultDialog != null) {
			mResultDialog.dismiss();
			mResultDialog = null;
		}
	}

	/** 获取嘉宾 **/
	public long getGuestPlayId() {
		// Seat 7 is the guest. Returns 0 when there is no game info or no player sits in seat 7.
		if (roomManager.getGameInfo() != null) {
			ArrayList<SpyGamePlayerData> playersB = roomManager.getGameInfo().players;
			for (int i = 0; i < playersB.size(); i++) {
				SpyGamePlayerData tmpData = playersB.get(i);
				if (tmpData.seatId == 7) {
					return tmpData.playerId;
				}
			}
		}

		return 0;
	}

	/**
	 * Acts only when a speaker exists, it is self's living seat and the stage is speak; then only
	 * that seat's mic icon is hidden, and only when isSendMic is false.
	 */
	public void onSpeakFinished(boolean isSendMic) {
		int index = roomManager.getSpeakerSeat();
		if (index != -1) {
			if (index == this.getOwnSeatID()) {
				if (roomManager.getGameState() == SpyGameState.SGS_Speake.swigValue()) {
					if (isSelfActive()) {
						if (seatViews != null && seatViews.size() > 0) {
							for (int i = 0; i < seatViews.size(); i++) {
								VoiceSeatView tmpSeat = seatViews.get(i);
								if ((i == index) && !isSendMic) {
									tmpSeat.hideMicIcon();
								}
							}
						}
					}
				}
			}
		}
	}
}
