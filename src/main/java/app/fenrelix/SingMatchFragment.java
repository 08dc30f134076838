/*
 * Runs one sing-and-rush match screen: server and voice-room callbacks arrive here and are turned
 * into numbered messages for the shared MatchStateMachine, whose listener passes each state back
 * to the MatchingView presenter. Voice-room joining is a chain: token request, join, one retry,
 * then failure, guarded by counters kept on the fragment. While the mic is open, recorded PCM is
 * gathered in 64000-byte segments and each segment is encoded asynchronously. When the mic is
 * closed and every queued encode has reported back, the joined encoded bytes are sent through the
 * module on the UI thread. onFragmentCreate must run first, because almost every method reads
 * matchingModule or presenter.
 */
package app.fenrelix;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.view.WindowManager;

import app.backstack.SingletonUISwitcher;
import app.karaoke.match.MatchPrepareFragment;
import app.karaoke.match.ReconnectListener;
import app.karaoke.match.RecordingListener;
import app.karaoke.match.VoiceRoomListener;
import app.karaoke.message.ConnectInfo;
import app.karaoke.message.EventCountInfo;
import app.karaoke.message.GVoiceForbidTimeNotice;
import app.karaoke.message.GVoiceTokenRes;
import app.karaoke.message.JudgeResultSync;
import app.karaoke.message.KaraokeFlagEvent;
import app.karaoke.message.MatchPlayerRank;
import app.karaoke.message.MobileReconnectRes;
import app.karaoke.message.RushToAnswerRsp;
import app.karaoke.message.SongPartInfo;
import app.karaoke.message.StartSpeechRecognitionNotify;
import app.karaoke.message.GameStartResult;
import app.match.state.MatchMessage;
import app.match.state.MatchStateListener;
import app.match.state.MatchStateMachine;
import app.mvp.FragmentViewHost;
import app.request.RequestCallback;
import app.matching.MatchRankFragment;
import app.voice.VoiceStatus;
import audiorecord.AacPcmCodec;
import audiorecord.AudioCodecManager;
import com.h3d.x51app.framework.network.NetBuffer;
import com.h3d.x51app.framework.network.callcenter.X5MobileErrorCode;
import com.h3d.x51app.framework.ui.X5BaseFragment;
import com.h3d.x51app.framework.ui.X5MsgTransmit;
import com.h3d.x51app.framework.ui.router.X5EnterAnimationType;
import com.h3d.x51app.framework.ui.toast.X5ToastUtil;
import com.h3d.x51app.framework.utils.HandlerUtil;
import com.h3d.x51gameapp.application.AppConstants;
import com.h3d.x51gameapp.module.sing_matching.FenreLixInterface;
import com.h3d.x51gameapp.module.sing_matching.event.X5CEventGlobalDanceErrorCode;
import com.h3d.x51gameapp.module.sing_matching.event.X5CEventKaraokeGameErrorCode;
import com.h3d.x51gameapp.module.sing_matching.event.X5CEventMobileGlobalDanceGameResultNotify;
import com.h3d.x51gameapp.module.sing_matching.event.X5CEventSKaraokeRushToAnswerSync;
import com.h3d.x51gameapp.module.sing_matching.event.X5KaraokeReconnectStageInfo;
import com.h3d.x51gameapp.ui.view.sing_matching.matching.MatchingView;
import com.h3d.x51gameapp.utils.ByteArrayUtils;
import com.h3d.x51gameapp.utils.LogUtils;
import com.h3d.x51app.framework.utils.TipUtils;

import java.nio.Buffer;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Locale;

public class SingMatchFragment extends X5BaseFragment implements SingMatchCallbacks.SingMatchState, SingMatchListener, VoiceRoomListener, ReconnectListener {

	/**
	 * Created in onFragmentCreate; the state-machine listener checks it for null before
	 * forwarding, but several other callers do not.
	 */
	public SingMatchCallbacks.SingMatchViewCallback presenter = null;
	public FenreLixInterface matchingModule = null;
	/**
	 * Set once from init(view); it is unregistered from the state machine in jumpToShowTimeView
	 * and onWillDestroy.
	 */
	public MatchStateListener announceListener = null;
	/**
	 * Counts rejoins started by a voice status drop or a cached reconnect; only a successful join
	 * (completeCode 8193) sets it back to 0, so OnStatusUpdate starts at most one rejoin between
	 * successful joins.
	 */
	public int joinRetryCount = 0;
	/**
	 * Join attempts in the current try; retryJoinRoom allows one retry while it is 0 and reports
	 * failure once it is 1 or more.
	 */
	public int joinAttemptCount = 0;
	/**语音Token*/
	public String token = "";
	/**
	 * Saved with token on a successful token reply and reused by OnJoinRoom when it retries.
	 */
	public int timestamp = 0;
	/**
	 * Set when a voice drop is seen while the match server is offline, so that onReconnectSuccess
	 * can rejoin later.
	 */
	public boolean gvoiceConnectCache = false;
	public boolean gvoiceJoinFailed = false;
	/**对局是否已结束*/
	public boolean matchEnded = false;
	/**
	 * Holds the user id cached at construction time.
	 */
	public final String matchTag = AppConstants.cachedUserId;

	/*ACC编码*/
	public int tempGVoiceByteCount = 0;
	/**
	 * Total encoded bytes appended to accBuffer since openMic; submitAccBuffer uses it as the copy
	 * limit.
	 */
	public int accEncodedBytes = 0;
	/**
	 * Holds raw PCM for the segment in progress only; resetPcmBuffer swaps it for a new buffer
	 * after each segment is taken.
	 */
	public NetBuffer pcmBuffer = new NetBuffer(256);
	public NetBuffer accBuffer = new NetBuffer(256);

	/**
	 * Segment size in bytes. A segment is handed to the encoder when tempGVoiceByteCount is an
	 * exact multiple of this value.
	 */
	public final int pcmMaxLength = 64000;

	/*调试使用*/
	public String audioRecordFileName = "";

	/**
	 * accCodedCount counts finished encodes and accCodingCount counts queued ones. The final
	 * submit happens only when the two are equal and hasCloseMic is set.
	 */
	public int accCodedCount = 0;
	public int accCodingCount = 0;
	public boolean hasCloseMic = false;
	/*调试使用*/
	public int pcmTotalCount = 0;

	/**
	 * Builds a name from a fixed prefix and the current time in China locale. A start at 14:05:09
	 * on the 3rd day of a month gives a suffix such as yyyyMMdd_140509.
	 */
	public static String createAudioRecordFileName(){
		String audioRecordFileName = "连麦111_"+ DateFormat.format("yyyyMMdd_HHmmss", Calendar.getInstance(Locale.CHINA));
		LogUtils.d("test", "(createAudioRecordFileName) audioRecordFileName:"+audioRecordFileName);
		return audioRecordFileName;
	}

	@Override
	public SongPartInfo findSongPart(int songIndex, int partIndex) {
		ArrayList<SongPartInfo> songParts = matchingModule.getRoomData().matchInfo.songParts;
		if (songParts != null && songParts.size() > 0) {
			Iterator<SongPartInfo> iterator = songParts.iterator();
			SongPartInfo part;
			do {
				if (!iterator.hasNext()) {
					return null;
				}
				part = iterator.next();
			} while (part.sectionIndex != partIndex || part.songId != songIndex);
			return part;
		}
		return null;
	}

	/**
	 * Both byte counters grow by length, but the bytes are written from every char in data. A new
	 * buffer is made when buffer is null, but that buffer is not kept.
	 */
	public final void appendPcmData(NetBuffer buffer, char[] data, int length) {
		NetBuffer target = buffer == null ? new NetBuffer(256) : buffer;
		tempGVoiceByteCount += length;
		pcmTotalCount += length;
		putGVoiceCharArr(target, data);
	}

	@Override
	public void requestQiangChang(long playerId) {
		LogUtils.d(TAG + "[MatchStream][MatchMessage]", "(requestQiangChang) player_id:" + playerId);
		RequestCallback<Object> callback = new RequestCallback<Object>(mContext, false) {
			@Override
			public void onRequestFaild(X5MobileErrorCode code) {
				LogUtils.e(SingMatchFragment.this.TAG + "[MatchStream][MatchMessage]",
						"(requestQiangChang) onRequestFaild mobileErrorCode:" + code);
			}

			@Override
			public void onRequestSucc(Object o) {
				RushToAnswerRsp resultInfo = (RushToAnswerRsp) o;
				LogUtils.d(SingMatchFragment.this.TAG + "[MatchStream][MatchMessage]",
						"(requestQiangChang) onRequestSucc resultInfo:" + resultInfo.toString());
				X5CEventKaraokeGameErrorCode.KGEC_OtherPlayerHasRush.ordinal();
			}
		};
		matchingModule.requestRushToAnswer(playerId, callback);
	}

	public final void checkGVoiceBan() {
		onGVoiceForbid(null);
	}

	/**
	 * matchEnded makes this run once per match, even though a server drop, a failed reconnect and
	 * a settle-stage reconnect all call it. It shows a tip, leaves the match, then returns to the
	 * prepare screen.
	 */
	public final void handleServerDisconnect() {
		if (matchEnded) {
			return;
		}
		matchEnded = true;
		showServerDisconnectTip();
		matchingModule.exitMatch();
		backToMatchPrepare();
	}

	@Override
	public void onRushToAnswerSync(X5CEventSKaraokeRushToAnswerSync sync) {
		postRushToAnswerSync(sync);
	}

	@Override
	public void onMatchStatusChanged(int status) {}

	public final byte[] getPcmBytes() {
		((Buffer) pcmBuffer.getBuffer()).limit(tempGVoiceByteCount);
		// The limit set above cuts the copy to the bytes appended since the last resetPcmBuffer.
		return ByteArrayUtils.toByteArray(pcmBuffer.getBuffer());
	}

	@Override
	public boolean isGVoiceJoinFailed() {
		return gvoiceJoinFailed;
	}

	/**
	 * Each post method below wraps its payload with a fixed id: 0 announce, 1 opening video, 2
	 * system question, 3 rush to sing, 4 player rushed, 5 no player rushed, 6 rush sync, 7 event
	 * count, 8 sing success, 9 sing failed, 10 next song, 11 no next song.
	 */
	@Override
	public void postNotHasPlayerRush(Object message) {
		processMessage(5, message);
	}

	public final MatchStateMachine getStateMachine() {
		return MatchStateMachine.getInstance();
	}

	/**
	 * True while the module's current round is below its total, e.g. round 2 of 3.
	 */
	public final boolean hasNextRound() {
		return getCurrentRound() < getTotalRounds();
	}

	@Override
	public void postStartSystemQuestion(Object message) {
		processMessage(2, message);
	}

	@Override
	public void postNotHasNextSong(Object message) {
		processMessage(11, message);
	}

	/**
	 * Every callback logs and then forwards the same MatchMessage to the matching presenter
	 * method, skipping it while presenter is null; the state machine holds this one listener.
	 */
	public final void initStateListener() {
		announceListener = new MatchStateListener() {
			@Override
			public void onDefaultMessage(MatchMessage message) {
				LogUtils.d(SingMatchFragment.this.TAG, "(onStartAnnounce) message:" + message);
				if (presenter != null) {
					presenter.onDefaultMessage(message);
				}
			}

			@Override
			public void onAnnounce(MatchMessage message) {
				LogUtils.d(SingMatchFragment.this.TAG, "(onStartPlayOpeningVideo) message:" + message);
				if (presenter != null) {
					presenter.onAnnounce(message);
				}
			}

			@Override
			public void onJudgeStart(MatchMessage message) {
				LogUtils.d(SingMatchFragment.this.TAG, "(onSingSuccess) message:" + message);
				if (presenter != null) {
					presenter.onJudgeStart(message);
				}
			}

			@Override
			public void onSingEnd(MatchMessage message) {
				LogUtils.d(SingMatchFragment.this.TAG, "(onPlayerSingComplete) message:" + message);
				if (presenter != null) {
					presenter.onSingEnd(message);
				}
			}

			@Override
			public void onJudgeResult(MatchMessage message) {
				LogUtils.d(SingMatchFragment.this.TAG, "(onSingFailed) message:" + message);
				if (presenter != null) {
					presenter.onJudgeResult(message);
				}
			}

			@Override
			public void onRushEvent(MatchMessage message) {
				LogUtils.d(SingMatchFragment.this.TAG, "(onHasPlayerRush) message:" + message);
				if (presenter != null) {
					presenter.onRushEvent(message);
				}
			}

			@Override
			public void onSystemQuestion(MatchMessage message) {
				LogUtils.d(SingMatchFragment.this.TAG, "(onStartSystemQuestion) message:" + message);
				if (presenter != null) {
					presenter.onSystemQuestion(message);
				}
			}

			@Override
			public void onSingProgress(MatchMessage message) {
				if (presenter != null) {
					presenter.onSingProgress(message);
				}
			}

			@Override
			public void onRoundEnd(MatchMessage message) {
				LogUtils.d(SingMatchFragment.this.TAG, "(onNotHasNextSong) message:" + message);
				if (presenter != null) {
					presenter.onRoundEnd(message);
				}
			}

			@Override
			public void onAiJudgeScore(MatchMessage message) {
				LogUtils.d(SingMatchFragment.this.TAG, "(onHasNextSong) message:" + message);
				if (presenter != null) {
					presenter.onAiJudgeScore(message);
				}
			}

			@Override
			public void onRushToSing(MatchMessage message) {
				LogUtils.d(SingMatchFragment.this.TAG, "(onStartRushToSing) message:" + message);
				if (presenter != null) {
					presenter.onRushToSing(message);
				}
			}

			@Override
			public void onRushComplete(MatchMessage message) {
				LogUtils.d(SingMatchFragment.this.TAG, "(onNotHasPlayerRush) message:" + message);
				if (presenter != null) {
					presenter.onRushComplete(message);
				}
			}
		};
		MatchStateMachine.getInstance().setListener(announceListener);
	}

	/**
	 * The end of the join chain. It clears the joining flag that reJoinRoom set and records the
	 * failure for isGVoiceJoinFailed. It also resets joinAttemptCount so that a later chain starts
	 * again with its one retry.
	 */
	public final void onGvoiceJoinRoomFailed() {
		LogUtils.e(TAG + "[MatchStream]", "(onGvoiceJoinRoomFailed) ");
		VoiceStatus.getInstance().setJoiningRoom(false);
		gvoiceJoinFailed = true;
		presenter.onGVoiceJoinFailed();
		joinAttemptCount = 0;
	}

	@Override
	public void onServerDisconnected() {
		handleServerDisconnect();
	}

	public void resetView() {}

	@Override
	public int getGameMode() {
		return matchingModule.getGameMode();
	}

	public final void startAnnounce() {
		postStartAnnounce(null);
	}

	@Override
	public void postRushToAnswerSync(Object message) {
		processMessage(6, message);
	}

	/**
	 * Every server event that changes the match flow goes through here, so the state machine sees
	 * one ordered stream of (id, payload) pairs.
	 */
	public final void processMessage(int msgId, Object message) {
		LogUtils.d(TAG, "(processMessage) msgId:" + msgId + "message:" + message);
		MatchMessage matchMessage = new MatchMessage(msgId, message);
		getStateMachine().processMessage(matchMessage);
	}

	@Override
	public void onHasNextSongResult(boolean hasNextSong) {
		KaraokeFlagEvent event = new KaraokeFlagEvent(hasNextSong);
		if (hasNextSong) {
			postHasNextSong(event);
		} else {
			postNotHasNextSong(event);
		}
	}

	public final void putBytes(NetBuffer buffer, byte[] bytes) {
		for (byte b : bytes) {
			buffer.writeByte(b);
		}
	}

	public void putGVoiceChar(NetBuffer buffer, char c) {
		// The cast keeps only the low 8 bits of each char, so one char becomes one byte.
		buffer.writeByte((byte) c);
	}

	@Override
	public MatchPlayerRank getPlayerInfo(long playerId) {
		return matchingModule.getPlayerOrNull(playerId);
	}

	@Override
	public void postStartRushToSing(Object message) {
		processMessage(3, message);
	}

	public void putGVoiceCharArr(NetBuffer buffer, char[] data) {
		for (char c : data) {
			putGVoiceChar(buffer, c);
		}
		LogUtils.d(TAG, "(putGVoiceCharArr) mTempSourceGVoiceBytesCount:" + tempGVoiceByteCount);
	}

	@Override
	public void OnJoinRoom(int completeCode, String roomName, int memberID) {
		LogUtils.d(TAG + "[MatchMessage][MatchGVoiceStream]",
				"(OnJoinRoom) completeCode:" + completeCode + "_roomName:" + roomName + "_memberID:" + memberID);
		// Only completeCode 8193 goes the success way, asking for voice info and clearing the
		// status-rejoin guard. Any other code goes into retryJoinRoom with the saved token and
		// timestamp.
		if (completeCode == 8193) {
			matchingModule.requestGVoiceInfo();
			joinRetryCount = 0;
		} else {
			retryJoinRoom(token, timestamp, false);
		}
	}

	@Override
	public void OnMemberVoice(int[] members, int count) {}

	@Override
	public void OnQuitRoom(int code, String roomName) {}

	@Override
	public void OnRoleChanged(int code, String roomName, int memberID, int role) {}

	@Override
	public void OnStatusUpdate(int status, String roomName, int memberID) {
		// Only status 8199 is acted on, and only while no status-driven rejoin is pending. If the
		// match server is down, the rejoin is cached rather than started, because it begins with a
		// token request to that server.
		if (8199 == status && joinRetryCount == 0) {
			boolean matchServerIsConnect = matchingModule.isMatchServerConnected();
			LogUtils.d(TAG + "[MatchGVoiceStream][MatchStream]",
					"(OnStatusUpdate) matchServerIsConnect:" + matchServerIsConnect);
			if (matchServerIsConnect) {
				tryReJoinRoom();
				joinRetryCount++;
			} else {
				gvoiceConnectCache = true;
			}
		}
	}

	/**
	 * The joining flag is raised before the module call. A non-zero joinResult counts as a failed
	 * attempt and goes through retryJoinRoom, which bounds the recursion to one retry.
	 */
	public final void reJoinRoom(String roomToken, int roomTimestamp) {
		VoiceStatus.getInstance().setJoiningRoom(true);
		int joinResult = matchingModule.joinVoiceRoom(roomToken, roomTimestamp);
		LogUtils.d(TAG + "[MatchMessage][MatchGVoiceStream]",
				"(reJoinRoom) m_timestamp:" + roomTimestamp + "_joinResult:" + joinResult);
		if (joinResult == 0) {
			LogUtils.d(TAG + "[MatchGVoiceStream]", "(reJoinRoom) join request accepted joinAttemptCount:" + joinAttemptCount);
		} else {
			LogUtils.e(TAG + "[MatchPrepareStream]", "(joinRoom) joinRoomError joinResult:" + joinResult);
			retryJoinRoom(roomToken, roomTimestamp, false);
		}
	}

	@Override
	public int getSelfRank() {
		// Returns the index of the first player whose joinTime equals the self player id, or 0 for
		// an empty or null list or no match. reportPlayer reads the same joinTime field as its
		// target id.
		long selfPlayerId = matchingModule.getSelfPlayerId();
		ArrayList<MatchPlayerRank> players = matchingModule.getPlayers();
		if (players != null && players.size() > 0) {
			Iterator<MatchPlayerRank> iterator = players.iterator();
			MatchPlayerRank player;
			do {
				if (!iterator.hasNext()) {
					return 0;
				}
				player = iterator.next();
			} while (player.joinTime != selfPlayerId);
			return player.index;
		}
		return 0;
	}

	/**
	 * Called by openMic so each mic session starts with empty buffers, a new file name and zeroed
	 * counters. accCodingCount at 0 is what later marks the next segment as the first one.
	 */
	public final void resetRecordState() {
		pcmBuffer = new NetBuffer(256);
		accBuffer = new NetBuffer(256);
		audioRecordFileName = createAudioRecordFileName();
		tempGVoiceByteCount = 0;
		accCodedCount = 0;
		accCodingCount = 0;
		accEncodedBytes = 0;
		hasCloseMic = false;
		pcmTotalCount = 0;
	}

	public final void resetPcmBuffer() {
		pcmBuffer = new NetBuffer(256);
		tempGVoiceByteCount = 0;
	}

	@Override
	public void postStartPlayOpeningVideo(Object message) {
		processMessage(1, message);
	}

	/**
	 * Trace from joinAttemptCount 0: the first failure sets it to 1 and rejoins, optionally after
	 * startRound. The second failure sets it to 2 and reports failure, which resets it to 0.
	 */
	public final void retryJoinRoom(String roomToken, int roomTimestamp, boolean quitFirst) {
		int attempts = joinAttemptCount;
		if (attempts < 1) {
			joinAttemptCount = attempts + 1;
			if (quitFirst) {
				matchingModule.startRound();
			}
			reJoinRoom(roomToken, roomTimestamp);
		} else {
			joinAttemptCount = attempts + 1;
			onGvoiceJoinRoomFailed();
		}
	}

	@Override
	public void onRushAnswerResult(X5CEventSKaraokeRushToAnswerSync sync) {
		LogUtils.d(TAG, "(onQiangChangResultNotify) msg:" + sync.toString());
		// Only success and no-player results move the state machine. Any other result code is
		// logged and dropped.
		if (sync.result == X5CEventKaraokeGameErrorCode.KGEC_Success.ordinal()) {
			postHasPlayerRush(sync);
		} else if (sync.result == X5CEventKaraokeGameErrorCode.KGEC_NoPlayerRush.ordinal()) {
			postNotHasPlayerRush(sync);
		}
	}

	/**
	 * A successful reply stores the token and timestamp before joining, so a later OnJoinRoom
	 * retry reuses them. A bad result code or a failed request ends the chain at once, with no
	 * retry.
	 */
	public final void sendGVoiceGetToken() {
		LogUtils.d(TAG + "[MatchGVoiceStream]", "(sendX5CEventGlobalDanceGVoiceGetToken) ");
		RequestCallback<GVoiceTokenRes> callback = new RequestCallback<GVoiceTokenRes>(mContext, false) {
			@Override
			public void onRequestSucc(GVoiceTokenRes resultInfo) {
				LogUtils.d(SingMatchFragment.this.TAG + "[MatchGVoiceStream][MatchStream]",
						"(sendX5CEventGlobalDanceGVoiceGetToken) onRequestSucc resultInfo:" + resultInfo);
				if (resultInfo.result == X5CEventGlobalDanceErrorCode.GDEC_Success.ordinal()) {
					SingMatchFragment.this.token = resultInfo.token;
					SingMatchFragment.this.timestamp = resultInfo.timestamp;
					reJoinRoom(SingMatchFragment.this.token, SingMatchFragment.this.timestamp);
				} else {
					onGvoiceJoinRoomFailed();
				}
			}

			@Override
			public void onRequestFaild(X5MobileErrorCode code) {
				LogUtils.d(SingMatchFragment.this.TAG + "[MatchGVoiceStream][MatchStream]",
						"(sendX5CEventGlobalDanceGVoiceGetToken) onRequestFaild mobileErrorCode:" + code);
				onGvoiceJoinRoomFailed();
			}
		};
		matchingModule.requestGVoiceToken(callback);
	}

	@Override
	public void onEventCountInfo(EventCountInfo info) {
		postEventCountInfo(info);
	}

	public final void showServerDisconnectTip() {
		TipUtils.showTip("您与抢唱模式服务器断开连接，请重新匹配对局~");
	}

	@Override
	public int getTotalRounds() {
		return matchingModule.getTotalRounds();
	}

	@Override
	public void postHasNextSong(Object message) {
		processMessage(10, message);
	}

	public final void syncGVoiceReportInfo() {
		LogUtils.d(TAG + "[MatchGVoiceStream]", "(syncGVoiceReportInfo) ");
		matchingModule.requestGVoiceInfo();
	}

	/**
	 * Runs the 8193 branch of OnJoinRoom directly, with a placeholder room name and member 0.
	 */
	public final void simulateJoinRoomSuccess() {
		OnJoinRoom(8193, "123", 0);
	}

	@Override
	public void onRoomClosed() {}

	/**
	 * joinAttemptCount is reset first so a fresh token request gets its full one retry.
	 */
	public final void tryReJoinRoom() {
		LogUtils.d(TAG + "[MatchGVoiceStream][MatchStream]", "(tryReJoinRoom) ");
		X5ToastUtil.showToast(mContext, "抱歉，您与语音功能服务器断开连接，正在尝试重新连接...");
		joinAttemptCount = 0;
		sendGVoiceGetToken();
	}

	@Override
	public void postStartAnnounce(Object message) {
		processMessage(0, message);
	}

	public final void tryReJoinRoomByCacheStatus() {
		LogUtils.d(TAG + "[MatchGVoiceStream]",
				"(tryReJoinRoomByCacheStatus) mGvoiceConnectCache:" + gvoiceConnectCache);
		// The cache is cleared after use, so one offline drop leads to at most one rejoin after a
		// reconnect.
		if (gvoiceConnectCache) {
			tryReJoinRoom();
			joinRetryCount++;
			gvoiceConnectCache = false;
		}
	}

	@Override
	public void onGVoiceForbid(GVoiceForbidTimeNotice forbidInfo) {
		LogUtils.d(TAG, "(onGVoiceBan) msg:" + forbidInfo);
		// The presenter is told only when the mic is open, so a notice while the mic is closed
		// shows nothing; checkGVoiceBan calls this with no notice.
		if (presenter != null && matchingModule.isMicOpened()) {
			presenter.onGVoiceBanned();
		}
	}

	@Override
	public void postSingSuccess(Object message) {
		processMessage(8, message);
	}

	@Override
	public long getSelfPlayerId() {
		return matchingModule.getSelfPlayerId();
	}

	@Override
	public MatchPlayerRank findPlayer(long playerId) {
		return matchingModule.findPlayerById(playerId);
	}

	@Override
	public void jumpToShowTimeView() {
		LogUtils.d(TAG + "[MatchStream]", "(jumpToShowTimeView) ");
		// The teardown runs before the screen switch so that the state machine, codec and module
		// stop calling into this fragment.
		MatchStateMachine.getInstance().setListener(null);
		AacPcmCodec.release();
		matchingModule.setPlayerListener(null);
		matchingModule.addListener((VoiceRoomListener) this);
		matchingModule.exitMatch();
		SingletonUISwitcher.getInstance().switchTo(MatchRankFragment.class);
	}

	@Override
	public void reportPlayer(MatchPlayerRank player) {
		long targetQQ = player.joinTime;
		int targetZoneId = player.level;
		String targetName = player.nickname;
		LogUtils.d(TAG + "[MatchGVoiceStream][MatchMessage]",
				"(reportPlayer) m_tar_qq:" + targetQQ + "_m_tar_zone_id:" + targetZoneId + "_m_tar_name:" + targetName);
		matchingModule.reportPlayer(targetQQ, targetZoneId, targetName);
	}

	@Override
	public void backToMatchPrepare() {
		SingletonUISwitcher.getInstance().switchBackToFragment(MatchPrepareFragment.class);
	}

	@Override
	public void postEventCountInfo(Object message) {
		processMessage(7, message);
	}

	@Override
	public ArrayList<MatchPlayerRank> getPlayers() {
		return matchingModule.getPlayers();
	}

	@Override
	public void saveAudio(byte[] buffer) {
		LogUtils.d(TAG + "[MatchMessage]", "(audioSaveDir) buffer:" + buffer);
		matchingModule.sendVoiceData(buffer);
	}

	@Override
	public X5EnterAnimationType getEnterAnimationType() {
		return X5EnterAnimationType.EAT_TRANS;
	}

	@Override
	public int getCurrentRound() {
		return matchingModule.getCurrentRound();
	}

	@Override
	public void onMatchStart() {}

	@Override
	public void onAiJudging(StartSpeechRecognitionNotify notify) {}

	/** A reconnect that fails ends the match here, as a server drop does. */
	@Override
	public void onReconnectFailed() {
		// Reconnect failure, a failed reconnect request and a server drop all share the run-once
		// path of handleServerDisconnect.
		handleServerDisconnect();
	}

	@Override
	public void onReconnectRequestFailed() {
		handleServerDisconnect();
	}

	@Override
	public void onReconnectRequestSucc(int stage) {}

	@Override
	public void onStartGameResult(GameStartResult resultInfo) {}

	@Override
	public void onJudgeResult(JudgeResultSync result) {
		// Success posts id 8. No-match and fail both post id 9, and any other result is ignored.
		if (result.result == X5CEventKaraokeGameErrorCode.KGEC_Success.ordinal()) {
			postSingSuccess(result);
		} else if (result.result == X5CEventKaraokeGameErrorCode.KGEC_SingNoMatch.ordinal()
				|| result.result == X5CEventKaraokeGameErrorCode.KGEC_Fail.ordinal()) {
			postSingFailed(result);
		}
	}

	@Override
	public void init(View view) {
		initStateListener();
	}

	@Override
	public boolean isXFractionable() {
		return true;
	}

	@Override
	public void startOpeningVideo() {
		postStartPlayOpeningVideo(matchingModule.getRoomData());
	}

	@Override
	public void mutePlayer(long playerId) {
		matchingModule.mutePlayer(playerId);
	}

	@Override
	public void startRushToSing() {
		postStartRushToSing(null);
	}

	@Override
	public void muteAll() {
		matchingModule.muteAll();
	}

	@Override
	public void postHasPlayerRush(Object message) {
		processMessage(4, message);
	}

	@Override
	public void onCurrentFragmentBackFromOther() {
		super.onCurrentFragmentBackFromOther();
		// The handler is registered again on coming back to this screen, since another screen may
		// have replaced it.
		getMyActivity().registBackPressListener(new BackPressHandler());
	}

	@Override
	public void onCurrentFragmentEnter() {
		super.onCurrentFragmentEnter();
		getMyActivity().registBackPressListener(new BackPressHandler());
		getMyActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
	}

	@Override
	public void onCurrentFragmentEnterAnimEnd() {
		super.onCurrentFragmentEnterAnimEnd();
		// Order on entry: the announce message starts the flow, then the presenter is told about a
		// ban if the mic is open, then voice info is requested.
		startAnnounce();
		checkGVoiceBan();
		syncGVoiceReportInfo();
	}

	@Override
	public FragmentViewHost onFragmentCreate(Bundle bundle) {
		// The presenter is made first and returned as the view host. The module is then fetched
		// and the fragment registers itself as player, state and event listener.
		presenter = new MatchingView(this);
		matchingModule = getModule(FenreLixInterface.class);
		matchingModule.setPlayerListener(this);
		matchingModule.addStateListener(this);
		matchingModule.setEventListener(this);
		return presenter;
	}

	@Override
	public void onWillDestroy() {
		super.onWillDestroy();
		// The recording listener is cleared first, so no more PCM arrives while the codec is
		// released and the match is left.
		matchingModule.addListener((RecordingListener) null);
		MatchStateMachine.getInstance().setListener(null);
		AacPcmCodec.release();
		matchingModule.setPlayerListener(null);
		matchingModule.addListener((VoiceRoomListener) this);
		matchingModule.setEventListener(null);
		matchingModule.exitMatch();
	}

	@Override
	public void closeMic() {
		LogUtils.d(TAG + "[MatchMessage]", "(closeMic) ");
		// The flag is set in addAccParser once the final segment is counted, so the completion of
		// that segment already sees the mic as closed.
		matchingModule.closeMic();
		// A true argument flushes whatever PCM remains as the final segment, even if it is shorter
		// than 64000 bytes.
		addAccParser(true);
	}

	@Override
	public void onConnectInfo(ConnectInfo info) {}

	@Override
	public void onGameResult(X5CEventMobileGlobalDanceGameResultNotify notify) {
		jumpToShowTimeView();
	}

	@Override
	public void onPlayerListChanged(ArrayList<MatchPlayerRank> players) {
		presenter.showPlayers(players);
	}

	@Override
	public void onReconnectSuccess(MobileReconnectRes msg) {
		LogUtils.d(TAG + "[MatchStream]", "(onReconnectNotify) msg:" + msg.toString());
		tryReJoinRoomByCacheStatus();
		presenter.showPlayers(matchingModule.getPlayers());
		// A reconnect that lands at the settle stage or later cannot resume play, so the match is
		// ended as if the server had dropped.
		if (msg.stageInfo.m_cur_stage >= X5KaraokeReconnectStageInfo.EKaraokeGameStatus.EKGS_Settle.ordinal()) {
			handleServerDisconnect();
		}
	}

	@Override
	public void openMic() {
		// The encoder manager and the record state are both reset before the listener is added, so
		// the first chunk lands in a fresh buffer.
		AudioCodecManager.getInstance().reset();
		resetRecordState();
		RecordingListener recordingListener = new RecordingListener() {
			@Override
			public void OnRecording(char[] data, int length) {
				// With 3200-byte chunks the counter reaches 64000 after 20 callbacks, and the
				// segment is flushed. Chunk sizes that skip past 64000 go on until the count hits
				// an exact multiple.
				appendPcmData(pcmBuffer, data, length);
				// 每攒满一段PCM数据就交给ACC编码
				if (tempGVoiceByteCount % pcmMaxLength == 0) {
					LogUtils.d(SingMatchFragment.this.TAG,
							"(openMic)(OnRecording) mTempSourceGVoiceBytesCount == PCM_MAX_LENGTH mTempSourceGVoiceBytesCount:"
							+ tempGVoiceByteCount);
					addAccParser(false);
				}
			}
		};
		matchingModule.addListener(recordingListener);
		matchingModule.openMic();
	}

	@Override
	public void unmutePlayer(long playerId) {
		matchingModule.unmutePlayer(playerId);
	}

	@Override
	public String getPartLyric(int songIndex, int partIndex) {
		return matchingModule.getPartLyric(songIndex, partIndex);
	}

	@Override
	public void onSystemQuestion(EventCountInfo notify) {
		postStartSystemQuestion(notify);
	}

	@Override
	public boolean isMicOpened() {
		return matchingModule.isMicOpened();
	}

	@Override
	public void postSingFailed(Object message) {
		processMessage(9, message);
	}

	public final void addAccParser(boolean lastItem) {
		// The segment is copied out and the buffer replaced before encoding starts, so new PCM can
		// keep arriving while this segment encodes.
		byte[] bytes = getPcmBytes();
		resetPcmBuffer();
		if (bytes != null && bytes.length != 0) {
			AudioCodecManager.EncodeCallback listener = new AudioCodecManager.EncodeCallback() {
				@Override
				public void onEncoded(NetBuffer buffer, byte[] accBytes) {
					// Completions append to accBuffer in the order they arrive, and the submit
					// check runs after each one.
					accCodedCount++;
					LogUtils.d(SingMatchFragment.this.TAG,
							"(addACCParser)(onPCMByteToACCFileComplete) mACCCodingCount:" + accCodingCount
							+ "_mACCCodedCount:" + accCodedCount + "_hasCloseMic:" + hasCloseMic);
					System.nanoTime();
					putBytes(accBuffer, accBytes);
					accEncodedBytes = accEncodedBytes + accBytes.length;
					// 已关麦且所有分段都编码完成后，整体提交
					if (hasCloseMic && accCodedCount == accCodingCount) {
						submitAccBuffer();
					}
				}
			};
			// The count and the closed flag are updated before encodeAsync, so a completion that
			// arrives quickly already sees them. Example: 147200 bytes in 3200-byte chunks give
			// segments of 64000, 64000 and 19200, the last from closeMic, and the submit fires
			// when the third encode completes.
			accCodingCount++;
			hasCloseMic = hasCloseMic || lastItem;
			LogUtils.d(TAG,
					"(addACCParser) mACCCodingCount:" + accCodingCount + "_pcmTotalCount:" + pcmTotalCount + "_bytesSize:" + bytes.length);
			// Only the first segment since openMic is marked first, because resetRecordState sets
			// accCodingCount to 0.
			boolean firstItem = accCodingCount == 1;
			AudioCodecManager.getInstance().encodeAsync(firstItem, lastItem, bytes, null, listener);
			return;
		}
		LogUtils.d(TAG, "(addACCParser)bytes == null   lastItem:" + lastItem);
		// An empty final segment queues no encode, so the final submit is made here when every
		// earlier encode has completed, or else by the completion that is still pending.
		if (lastItem) {
			// Setting the flag here lets a completion that is still pending do the submit.
			hasCloseMic = true;
			if (accCodingCount > 0 && accCodedCount == accCodingCount) {
				submitAccBuffer();
			}
			AudioCodecManager.getInstance().reset();
		}
	}

	private void submitAccBuffer() {
		((Buffer) accBuffer.getBuffer()).limit(accEncodedBytes);
		// The copy is taken before posting, so the UI-thread task sends this snapshot even if the
		// fields change later.
		final byte[] accArr = ByteArrayUtils.toByteArray(accBuffer.getBuffer());
		LogUtils.d(TAG,
				"(openMic)(addACCParser)(onPCMByteToACCFileComplete) accArr.size:" + accArr.length
				+ "_pcmTotalCount:" + pcmTotalCount);
		HandlerUtil.getInstance().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				saveAudio(accArr);
			}
		});
	}

	/**
	 * Registered as the back-press listener on entry; it is never dismissed on touch and always
	 * reports enabled.
	 */
	public class BackPressHandler extends X5MsgTransmit.DefaultOptions {
		public BackPressHandler() {}

		@Override
		public boolean isDismissOnTouch() {
			return false;
		}

		@Override
		public boolean isEnabled() {
			return true;
		}
	}
}
