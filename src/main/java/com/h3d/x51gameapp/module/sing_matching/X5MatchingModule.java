/*
 * Runs the client side of a networked karaoke match. It registers packet classes by numeric id,
 * receives server packets through handleEvent, keeps the latest state (collect info, game start,
 * match data, result) and passes each event to whichever UI listener is set. Outgoing requests go
 * to the matching server through RequestManager, and in-game operations are wrapped in and
 * unwrapped from GameCommonEvent envelopes. A game start triggers hint-audio downloads whose
 * progress is reported back, and the match data then ends loading and starts a heartbeat loop.
 * Timers and repeated work are posted through HandlerUtil, and cancelMatch stops heartbeat,
 * resource timer and downloads together.
 */
package com.h3d.x51gameapp.module.sing_matching;

import android.content.Context;
import android.os.SystemClock;

import com.h3d.x51app.framework.application.BaseModule;
import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.NetUtil;
import com.h3d.x51app.framework.network.NetBuffer;
import com.h3d.x51app.framework.network.X5ProtoBufSerializer;
import com.h3d.x51app.framework.network.callcenter.IX5RequestServer;
import com.h3d.x51app.framework.network.callcenter.X5MobileErrorCode;
import com.h3d.x51app.framework.network.callcenter.X5ServerType;
import com.h3d.x51app.framework.ui.X5MsgTransmit;
import com.h3d.x51app.framework.ui.dialog.X5AlertDialogManager;
import com.h3d.x51app.framework.utils.FileUtils2;
import com.h3d.x51app.framework.utils.HandlerUtil;
import com.h3d.x51app.framework.utils.NetworkUtils;
import com.h3d.x51gameapp.application.AppConstants;
import com.h3d.x51gameapp.module.login.LoginStateListener;
import com.h3d.x51gameapp.module.login.event.X5IPAddress;
import com.h3d.x51gameapp.module.sing_matching.event.X5CEventEKaraokeOperation;
import com.h3d.x51gameapp.module.sing_matching.event.X5CEventGLEvent_LoginVerifyReply;
import com.h3d.x51gameapp.module.sing_matching.event.X5CEventGlobalDanceErrorCode;
import com.h3d.x51gameapp.module.sing_matching.event.X5CEventKaraokeGameErrorCode;
import com.h3d.x51gameapp.module.sing_matching.event.X5CEventMobileGlobalDanceGameResultNotify;
import com.h3d.x51gameapp.module.sing_matching.event.X5CEventSKaraokeRushToAnswerSync;
import com.h3d.x51gameapp.module.sing_matching.event.X5EGVoiceCodeEnum;
import com.h3d.x51gameapp.module.sing_matching.event.X5KaraokeReconnectStageInfo;
import com.h3d.x51gameapp.utils.LogUtils;

import app.backstack.SingletonUISwitcher;
import chat.NicknameListener;
import download.FileDownloadManager;
import app.model.ResultListener;
import loading.LoadingListener;
import app.karaoke.match.DanceGameListener;
import app.karaoke.match.MatchPrepareFragment;
import app.karaoke.match.ReconnectListener;
import app.karaoke.match.RecordingListener;
import app.karaoke.match.VoiceRoomListener;
import app.karaoke.message.ChatNicknameHelper;
import app.karaoke.message.CollectInfoEnd;
import app.karaoke.message.ResultNotifyEvent;
import app.karaoke.message.EventCountInfo;
import app.karaoke.message.GVoiceForbidTimeNotice;
import app.karaoke.message.GVoiceInfoNotify;
import app.karaoke.message.GVoiceJoinReq;
import app.karaoke.message.GVoiceReportRes;
import app.karaoke.message.GVoiceTokenRes;
import app.karaoke.message.GameCommonEvent;
import app.karaoke.message.GameRoomInfo;
import app.karaoke.message.GameStartResult;
import app.karaoke.message.GlobalDanceCoordinateReq;
import app.karaoke.message.IntPairMessage;
import app.karaoke.message.IntValueMessage;
import app.karaoke.message.ItemConfigInfo;
import app.karaoke.message.JudgeResultSync;
import app.karaoke.message.KaraokeStartCoordinatingRes;
import app.karaoke.message.KaraokeStartEvent;
import app.karaoke.message.KaraokeStatusEvent;
import app.karaoke.message.KaraokeSyncEvent;
import app.karaoke.message.LoadingProgress;
import app.karaoke.message.EmptyEvent;
import app.karaoke.message.MainUIRes;
import app.karaoke.message.MatchPlayerInfo;
import app.karaoke.message.MatchPlayerRank;
import app.karaoke.message.Message30006;
import app.karaoke.message.Message30007;
import app.karaoke.message.Message30009;
import app.karaoke.message.MobileReconnectInfo;
import app.karaoke.message.MobileReconnectReq;
import app.karaoke.message.MobileReconnectRes;
import app.karaoke.message.MobileVerifyNotify;
import app.karaoke.message.NamedLongMessage;
import app.karaoke.message.PlayerIdListNotify;
import app.karaoke.message.MatchRoomInfo;
import app.karaoke.message.PlayerScoreInfo;
import app.karaoke.message.PlayerScoreNotify;
import app.karaoke.message.RushToAnswerRsp;
import app.karaoke.message.ScoreEntry;
import message.SendGiftReq;
import app.karaoke.message.SendGiftRes;
import app.karaoke.message.SongCategoryConfigInfo;
import app.karaoke.message.SongInfo;
import app.karaoke.message.SongPartInfo;
import app.karaoke.message.StartSpeechRecognitionNotify;
import app.karaoke.message.CoordinatingReq;
import app.karaoke.message.StopCoordinatingRes;
import app.karaoke.message.TwoLongMessage;
import app.karaoke.message.UploadAudioReq;
import app.karaoke.message.YuJianLikeRes;
import app.request.EventHandler;
import app.request.RequestCallback;
import app.request.RequestManager;
import app.request.ServerStateListener;
import round.SingRoundListener;
import app.fenrelix.SingMatchListener;
import game.voice.VoiceManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class X5MatchingModule extends BaseModule implements FenreLixInterface, EventHandler
{
    public SingRoundListener roundListener;
    public LoadingListener loadingListener;
    public SingMatchListener singMatchListener;
    public NicknameListener nicknameListener;
    /**
     * Last rush-to-answer reply, kept until clearRush sets it back to null.
     */
    public RushToAnswerRsp rushResponse;
    public long lastUpdateTime;

    public final String TAG = "X5MatchingModule";

    /**
     * Delay before resourceTimeoutRunnable fires after a game start, in ms; handleMatchData or
     * cancelMatch removes the pending post if the match data or a cancel comes first.
     */
    public long resourceTimeoutMs = 125000L;

    /**
     * Set by a nonzero forbid notice and by setGvoiceEnabled(false); isGvoiceEnabled and
     * setGvoiceEnabled work on its inverse.
     */
    public boolean gvoiceForbidden = false;

    public boolean isActive = false;
    public int statusCode = 0;
    public String roomName = "";
    public int memberId = 0;
    public CollectInfoEnd collectInfo = null;
    public GameStartResult gameStart = null;
    public X5CEventMobileGlobalDanceGameResultNotify gameResult = null;
    public ResultNotifyEvent currentTurnEvent = null;
    /**
     * -1 until setStage is called; getStage and getStageUnusedPlaceholder both return it.
     */
    public int stage = -1;
    public int songIndex = -1;
    /**
     * Stored by setRound and returned unchanged by getMaxPlayers.
     */
    public int totalRound = -1;
    /**
     * Poll period of heartbeatRunnable in ms; the loop checks this often but sends only every half
     * timeout.
     */
    public final int heartBeatCheckInterval = 500;
    /**
     * Loop flag of heartbeatRunnable: startHeartbeat sets it and cancelMatch clears it, after
     * which the next tick returns without rescheduling.
     */
    public boolean keepHeartAlive = false;
    /**
     * Default 20000 ms until handleCoordinatingResult replaces it with the server's heartBeatSec
     * times 1000; a heartbeat goes out once half of it has passed.
     */
    public int heartbeatTimeout = 20000;
    /**
     * elapsedRealtime of the last heartbeat sent or received through onHeartBeat; startHeartbeat
     * resets it to 0 so the first check normally sends at once.
     */
    public long lastHeartbeatTime = 0L;
    public ResultListener resultListener = null;
    /**
     * Gift configs keyed by itemId, filled by initItemConfigs and returned as the same map by
     * getGiftMap.
     */
    public HashMap<Integer, ItemConfigInfo> itemConfigs = new HashMap<>();
    /**
     * Round number of the last system question; mockJudgeSync uses it as the failCount of its
     * judged result.
     */
    public int questionIndex = 0;
    /**
     * Returned by getGameMode and written into matchInfo.type by loadMockSong.
     */
    public int songType = 1;
    /**
     * Latest loading progress per player id; created on the first progress packet and never reset
     * in this class.
     */
    public HashMap<Long, LoadingProgress> loadingProgressMap = null;
    /**
     * Latest voice info per player id; created on the first notify and set back to null by
     * clearResults, so it is rebuilt on the next notify.
     */
    public HashMap<Long, GVoiceInfoNotify> gvoiceInfoMap = null;

    /**
     * Fires resourceTimeoutMs after a game start unless handleMatchData or cancelMatch removes it
     * first; it only tells the loading listener and leaves matchState untouched.
     */
    public Runnable resourceTimeoutRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            LogUtils.debug("X5MatchingModule[MatchLoadingStream]", "(mResourceLoadingTimeOutRunnable)  ");
            if (loadingListener != null)
            {
                loadingListener.onResourceLoadingTimeout();
            }
        }
    };

    /**
     * Bridge from the voice engine to the UI: room, member, role and status events go to
     * joinRoomListener and raw recorded audio to recordingListener. The fields are read at each
     * call, so swapping a listener takes effect on the next event; capture open and close events
     * are ignored.
     */
    public VoiceManager.CaptureListener voiceListener = new VoiceManager.CaptureListener()
    {
        @Override
        public void OnJoinRoom(int code, String room, int member)
        {
            if (joinRoomListener != null)
            {
                joinRoomListener.OnJoinRoom(code, room, member);
            }
        }

        @Override
        public void OnMemberVoice(int[] members, int count)
        {
            if (joinRoomListener != null)
            {
                joinRoomListener.OnMemberVoice(members, count);
            }
        }

        @Override
        public void OnQuitRoom(int code, String room)
        {
            if (joinRoomListener != null)
            {
                joinRoomListener.OnQuitRoom(code, room);
            }
        }

        @Override
        public void OnRecording(char[] data, int length)
        {
            if (recordingListener != null)
            {
                recordingListener.OnRecording(data, length);
            }
        }

        @Override
        public void OnRoleChanged(int code, String room, int member, int role)
        {
            if (joinRoomListener != null)
            {
                joinRoomListener.OnRoleChanged(code, room, member, role);
            }
        }

        @Override
        public void OnStatusUpdate(int status, String room, int member)
        {
            if (joinRoomListener != null)
            {
                joinRoomListener.OnStatusUpdate(status, room, member);
            }
        }

        @Override
        public void onCaptureOpened()
        {
        }

        @Override
        public void onCaptureClosed()
        {
        }
    };

    /**
     * The context is kept for the network check in sendReconnectByDelay and for the
     * RequestCallback objects built in reportPlayer and reconnect.
     */
    public X5MatchingModule(ModuleManager moduleManager, Context context)
    {
        super(moduleManager);
        this.context = context;
    }

    /**
     * Held in matchState: Prepare at start, Loading once the login verify reply arrives, Invalid
     * after cancelMatch; this class never sets Matching itself, it only checks for it.
     */
    public enum MatchState
    {
        MS_Match_Invalid,//无效
        MS_Match_Prepare,//准备资源中
        MS_Match_Loading,//加载中
        MS_Match_Matching//匹配中
    }

    @Override
    public void registerModuleMessageCallBacks()
    {
        RequestManager.getInstance().registerHandler(56871, this);
        RequestManager.getInstance().registerHandler(56873, this);
        RequestManager.getInstance().registerHandler(63608, this);
        RequestManager.getInstance().registerHandler(63686, this);
        RequestManager.getInstance().registerHandler(63550, this);
        RequestManager.getInstance().registerHandler(63681, this);
        RequestManager.getInstance().registerHandler(30004, this);
        RequestManager.getInstance().registerHandler(30019, this);
        RequestManager.getInstance().registerHandler(63685, this);
        RequestManager.getInstance().registerHandler(30016, this);
        RequestManager.getInstance().registerHandler(63682, this);
        RequestManager.getInstance().registerHandler(30007, this);
        RequestManager.getInstance().registerHandler(30017, this);
        RequestManager.getInstance().registerHandler(63693, this);
        RequestManager.getInstance().registerHandler(63688, this);
        RequestManager.getInstance().registerHandler(63690, this);
        RequestManager.getInstance().registerHandler(63691, this);
        RequestManager.getInstance().registerHandler(8565, this);
        RequestManager.getInstance().registerHandler(8566, this);
    }

    @Override
    public void handleEvent(BasePacket event)
    {
        // Routes by CLSID and casts to the class registered for that id; a packet of another class
        // under one of these ids would throw ClassCastException. Ids without a case reach default
        // and are dropped.
        switch (event.CLSID())
        {
            case 8565:
                replyGVoiceReport((GVoiceReportRes) event);
                break;
            case 8566:
                handleGVoiceForbid((GVoiceForbidTimeNotice) event);
                break;
            case 30004:
                handleLoginVerify((X5CEventGLEvent_LoginVerifyReply) event);
                break;
            case 30007:
                handleMatchData((Message30007) event);
                break;
            case 30016:
                handlePlayerIdList((PlayerIdListNotify) event);
                break;
            // 30017 is the envelope for in-game operations; dispatchCommonEvent unwraps it and
            // routes the inner packet through dispatchEvent.
            case 30017:
                dispatchCommonEvent((GameCommonEvent) event);
                break;
            case 30019:
                handleLoadingProgress((LoadingProgress) event);
                break;
            case 56871:
                handleMainUi((MainUIRes) event);
                break;
            case 56873:
                replyStartCoordinating((KaraokeStartCoordinatingRes) event);
                break;
            case 63608:
                replyStopCoordinating((StopCoordinatingRes) event);
                break;
            case 63681:
                handleGameStart((GameStartResult) event);
                break;
            case 63682:
                handleGameResult((X5CEventMobileGlobalDanceGameResultNotify) event);
                break;
            case 63685:
                replyReconnect((MobileReconnectRes) event);
                break;
            case 63686:
                handleCoordinatingResult((CollectInfoEnd) event);
                break;
            case 63688:
                replyPlayerInfo((YuJianLikeRes) event);
                break;
            case 63690:
                replyJoinRoom((IntPairMessage) event);
                break;
            case 63691:
                handleNicknameEvent((ChatNicknameHelper) event);
                break;
            case 63693:
                replyGVoiceToken((GVoiceTokenRes) event);
                break;
            default:
                break;
        }
    }

    /**
     * Stores the collect info that getTransId and handleSync read, takes the local player id from
     * it, and converts the server's heartBeatSec to ms for the heartbeat loop, e.g. 30 gives 30000
     * and so a heartbeat every 15000 ms.
     */
    public final void handleCoordinatingResult(CollectInfoEnd result)
    {
        LogUtils.debug(TAG, "(handleX5CEventCoordinatingResultNotify) msg:" + result.toString());
        collectInfo = result;
        selfPlayerId = result.playerId;
        setHeartbeatTimeout(result.heartBeatSec * 1000);
        if (danceGameListener != null)
        {
            danceGameListener.onCollectInfoEnd(result);
        }
    }

    /**
     * Called by replyGVoiceToken; with no game start or no matchInfo the token is dropped.
     * parseSongId later hands these two fields to the voice engine.
     */
    public final void updateSongToken(String token, int tokenTime)
    {
        if (gameStart != null && gameStart.matchInfo != null)
        {
            gameStart.matchInfo.token = token;
            gameStart.matchInfo.tokenTime = tokenTime;
        }
    }

    /**
     * The game start becomes the module's main state: getPlayers, the hint-audio URLs, the voice
     * room and the gift map all read from it.
     */
    public final void handleGameStart(GameStartResult result)
    {
        gameStart = result;

        // 人数不足时不启动资源加载超时计时
        if (result.result != X5CEventGlobalDanceErrorCode.GDEC_NotEnoughPlayerForBeginDance.value)
        {
            scheduleResourceTimeout();
        }

        if (joinRoomListener != null)
        {
            joinRoomListener.onStartGameResult(result);
        }

        // Runs after the listener callback, so the listener still sees itemConfigs as they were
        // before this game's gifts were added.
        initItemConfigs();
    }

    /**
     * Called from handleGameStart; the delay is resourceTimeoutMs and the runnable only notifies
     * the loading listener.
     */
    public final void scheduleResourceTimeout()
    {
        LogUtils.debug("X5MatchingModule[MatchPrepareStream]", "(startResourceLoadingTimeOutRunnable)  delayTime:" + resourceTimeoutMs);
        HandlerUtil.getInstance().postDelayed(resourceTimeoutMs, resourceTimeoutRunnable);
    }

    /**
     * Cancels the pending timeout; called when the match data arrives and from cancelMatch.
     */
    public final void removeResourceTimeout()
    {
        LogUtils.debug("X5MatchingModule[MatchPrepareStream]", "(startResourceLoadingTimeOutRunnable) ");
        HandlerUtil.getInstance().removeCallbacks(resourceTimeoutRunnable);
    }

    /**
     * The progress is cached per player before the listener is told, so the cache already holds
     * this entry when the UI reacts.
     */
    public final void handleLoadingProgress(LoadingProgress progress)
    {
        LogUtils.debug(TAG, "(handleX5CEventGameLogicLoadingProgress) msg:" + progress);
        updateLoadingProgressCache(progress);
        if (loadingListener != null)
        {
            loadingListener.onLoadingProgress(progress);
        }
    }

    /**
     * Arrival of the match data ends the loading phase: the resource timer is cancelled and the
     * heartbeat loop starts before the loading listener hears of it.
     */
    public final void handleMatchData(Message30007 data)
    {
        matchSetup = data;

        removeResourceTimeout();
        startHeartbeat();

        if (loadingListener != null)
        {
            loadingListener.onMatchData(data);
        }
    }

    /**
     * Keeps the reply for getRoomInfo, then passes it on through RequestManager.dispatchResponse
     * like the other reply handlers.
     */
    public final void handleMainUi(MainUIRes data)
    {
        mainUiRes = data;
        RequestManager.getInstance().dispatchResponse(data, data);
    }

    /**
     * Players are matched by joinTime against the event's playerId and take its isGain flag, and
     * the whole game start is then re-sent to the voice room listener. The round listener gets the
     * event even when gameStart or the event is null.
     */
    public final void handleSyncEvent(KaraokeSyncEvent syncEvent)
    {
        if (gameStart != null && syncEvent != null)
        {
            for (int i = 0; i < gameStart.players.size(); i++)
            {
                if (gameStart.players.get(i).joinTime == syncEvent.playerId)
                {
                    gameStart.players.get(i).isGain = syncEvent.isGain;
                }
            }
            if (joinRoomListener != null && gameStart != null)
            {
                joinRoomListener.onStartGameResult(gameStart);
            }
        }
        if (roundListener != null)
        {
            roundListener.onSyncEvent(syncEvent);
        }
    }

    /**
     * Success is the result equal to GDEC_Success.ordinal(). On success the player list is
     * replaced by the server's, then both listeners are told, the reconnect listener with the
     * stage to resume (0 when the reply has no stage info); any other result goes to
     * onReconnectFailed.
     */
    public final void handleReconnectResult(MobileReconnectRes result)
    {
        if (result.result == X5CEventGlobalDanceErrorCode.GDEC_Success.ordinal())
        {
            updateSongPlayers(result.playerInfos);
            if (singMatchListener != null)
            {
                singMatchListener.onReconnectSuccess(result);
            }
            if (reconnectListener != null)
            {
                X5KaraokeReconnectStageInfo stageInfo = result.stageInfo;
                reconnectListener.onReconnectRequestSucc(stageInfo == null ? 0 : stageInfo.m_cur_stage);
            }
        }
        else
        {
            onReconnectFailed();
        }
    }

    /**
     * A later report from the same player replaces the earlier one.
     */
    public final void updateLoadingProgressCache(LoadingProgress progress)
    {
        if (loadingProgressMap == null)
        {
            loadingProgressMap = new HashMap<>();
        }
        loadingProgressMap.put(progress.playerId, progress);
    }

    /**
     * Flags every player whose joinTime is not in unlist and unflags the listed ones, e.g. unlist
     * [2, 5] leaves players 2 and 5 unflagged and flags the rest. A null or empty list, or no
     * players, changes nothing, so earlier flags stay.
     */
    public final void updateReadyStates(ArrayList<Long> unlist)
    {
        if (getPlayers() != null && getPlayers().size() > 0 && unlist != null && unlist.size() > 0)
        {
            for (MatchPlayerRank playerAndRank : getPlayers())
            {
                playerAndRank.flagged = !unlist.contains(playerAndRank.joinTime);
            }
        }
    }

    /**
     * Routes the packets unwrapped from a GameCommonEvent; these CLSIDs start at 999999 and are
     * apart from the top-level ids switched on in handleEvent.
     */
    public final void dispatchEvent(BasePacket event)
    {
        switch (event.CLSID())
        {
            case 999999:
                setCurrentTurnEvent((ResultNotifyEvent) event);
                break;
            case 1000000:
                handleSystemQuestion((EventCountInfo) event);
                break;
            case 1000002:
                handleRushResponse((RushToAnswerRsp) event);
                break;
            case 1000003:
                handleRushAnswerSync((X5CEventSKaraokeRushToAnswerSync) event);
                break;
            case 1000007:
                handleJudgeResult((JudgeResultSync) event);
                break;
            case 1000009:
                handleAiJudging((StartSpeechRecognitionNotify) event);
                break;
            case 1000011:
                handleSendGiftRes((SendGiftRes) event);
                break;
            case 1000012:
                handleSyncEvent((KaraokeSyncEvent) event);
                break;
            case 1000014:
                handleGVoiceInfo((GVoiceInfoNotify) event);
                break;
            default:
                break;
        }
    }

    /**
     * Unwraps an in-game operation: fromOperation creates the packet for dataType and the body is
     * decoded into it before dispatchEvent routes it. An unknown dataType is logged and dropped;
     * an exception during creation or decoding is printed and the event is lost without any
     * listener being told.
     */
    public final void dispatchCommonEvent(GameCommonEvent common)
    {
        LogUtils.debug("X5MatchingModule[MatchMessage]", "(dispatchCommonEvent) msg:" + common);
        try
        {
            int commonEventType = common.dataType;
            BasePacket event = GameCommonEvent.fromOperation(commonEventType);
            if (event == null)
            {
                LogUtils.error(TAG, "(dispatchCommonEvent) errorType commonEventType:" + commonEventType);
                return;
            }
            // 开始语音识别通知不带数据体
            if (commonEventType != X5CEventEKaraokeOperation.EKO_StartSpeechRecongnitionNotify.ordinal())
            {
                X5ProtoBufSerializer.deserialize(event, common.dataBuf);
            }
            // The inner packet takes over the envelope's serialID and serverType; later handlers
            // such as handleRushResponse pass the inner packet, not the envelope, to
            // dispatchResponse.
            event.serialID = common.serialID;
            event.serverType = common.serverType;
            dispatchEvent(event);
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        catch (IllegalAccessException e)
        {
            e.printStackTrace();
        }
        catch (InstantiationException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * While loading, a result only tells the loading listener and is not stored, so isGameOver
     * stays false. In any other state it is stored, marked for the local player, and the match is
     * cancelled before the match listener gets it.
     */
    public final void handleGameResult(X5CEventMobileGlobalDanceGameResultNotify result)
    {
        LogUtils.debug(TAG, "(handleX5CEventJiegeGameResultNotify) msg:" + result);
        if (matchState == MatchState.MS_Match_Loading)
        {
            if (loadingListener != null)
            {
                loadingListener.onGameResultLoading();
            }
        }
        else
        {
            gameResult = result;
            result.selectCurrentPlayer(getSelfPlayerId());
            cancelMatch();
            if (singMatchListener != null)
            {
                singMatchListener.onGameResult(result);
            }
        }
    }

    /**
     * Writes fail_num into bonus and sccuss_num into score for the player whose joinTime equals
     * uid; handleJudgeResult calls it after updatePlayerScore with the same counts.
     */
    public final void updatePlayerStatus(long uid, int sccuss_num, int fail_num)
    {
        ArrayList<MatchPlayerRank> mplayers = getPlayers();
        if (mplayers != null && mplayers.size() > 0)
        {
            for (MatchPlayerRank playerAndRanks : mplayers)
            {
                if (uid == playerAndRanks.joinTime)
                {
                    playerAndRanks.bonus = fail_num;
                    playerAndRanks.score = sccuss_num;
                }
            }
        }
    }

    /**
     * Only the dance listener's abort hook runs; unlike onCrowdByNormalPc, the match is neither
     * cancelled nor disconnected here.
     */
    public final void onCrowdByPc()
    {
        LogUtils.debug(TAG, "(onCrowdByPc) ");
        if (danceGameListener != null)
        {
            danceGameListener.onPrepareAbort();
        }
    }

    /**
     * Order matters: showSessionConflictDialog and backToPrepareFragment both require matchState
     * to be Loading or Matching, so they must run before cancelMatch sets it to Invalid, or
     * neither would act.
     */
    public final void onCrowdByNormalPc()
    {
        LogUtils.debug(TAG, "(onCrowdByNormalPc) ");
        if (danceGameListener != null)
        {
            danceGameListener.onCrowdByNormalPc();
        }
        showSessionConflictDialog();
        backToPrepareFragment();
        disconnectMatching();
        cancelMatch();
    }

    /**
     * The dialog appears only in Loading or Matching, with an empty title, no cancel button and an
     * OK handler with an empty body.
     */
    public final void showSessionConflictDialog()
    {
        if (matchState == MatchState.MS_Match_Loading || matchState == MatchState.MS_Match_Matching)
        {
            String messabe = "您的账号在其他客户端登陆，请关闭该客户端后重新匹配对局。";
            X5MsgTransmit.AlertMessage alertMessage = new X5MsgTransmit.AlertMessage(null, messabe)
            {

                @Override
                public String cancelName()
                {
                    return null;
                }

                @Override
                public void clickOKButton()
                {

                }

                @Override
                public String getTitle()
                {
                    return "";
                }

                @Override
                public String okName()
                {
                    return "返回";
                }
            };
            X5AlertDialogManager.getInstance().createDialogViewWithType(alertMessage, X5AlertDialogManager.AlertDialogType.Normal);
        }
    }

    /**
     * Same order rule as onCrowdByNormalPc: the fragment switch checks matchState, so it comes
     * before cancelMatch; no dialog is shown on this path.
     */
    public final void onCrowdByApp()
    {
        LogUtils.debug(TAG, "(onCrowdByApp) ");
        backToPrepareFragment();
        if (danceGameListener != null)
        {
            danceGameListener.onPrepareDismissed();
        }
        disconnectMatching();
        cancelMatch();
    }

    /**
     * Only in Loading or Matching does the UI go back to MatchPrepareFragment; in Prepare or
     * Invalid nothing happens.
     */
    public final void backToPrepareFragment()
    {
        if (matchState == MatchState.MS_Match_Loading || matchState == MatchState.MS_Match_Matching)
        {
            SingletonUISwitcher.getInstance().switchBackToFragment(MatchPrepareFragment.class);
        }
    }

    /**
     * Disconnects before cancelMatch; no dialog or fragment switch happens on logout.
     */
    public final void onAppLoginOut()
    {
        LogUtils.debug(TAG, "(onAppLoginOut) ");
        disconnectMatching();
        cancelMatch();
    }

    /**
     * The login verify reply moves the state to Loading before it is handed on; requestLoginVerify
     * sends the PlayerScoreNotify whose callback expects this reply type.
     */
    public final void handleLoginVerify(X5CEventGLEvent_LoginVerifyReply data)
    {
        setMatchState(MatchState.MS_Match_Loading);
        RequestManager.getInstance().dispatchResponse(data, data);
    }


    /**
     * Every player's ready flag is cleared before the listener hears that judging started, so the
     * listener sees all players unready.
     */
    public final void handleAiJudging(StartSpeechRecognitionNotify msg)
    {
        LogUtils.debug("X5MatchingModule[MatchMessage]", "(handleX5CEventMatchAIJuddingNotify) ");

        clearReadyStates();
        if (singMatchListener != null)
        {
            singMatchListener.onAiJudging(msg);
        }
    }

    /**
     * Called by release: running downloads are cancelled before the resource directory is deleted,
     * then the manager map is emptied.
     */
    public final void resetAllState()
    {
        cancelUpdatingDownloads();
        deleteOldResources();
        clearDownloadMap();
    }

    public final void handleSystemQuestion(EventCountInfo data)
    {
        LogUtils.debug("X5MatchingModule[MatchMessage]", "(handleX5CEventMatchSystemQuestionNotify) ");

        questionIndex = data.round;
        if (singMatchListener != null)
        {
            singMatchListener.onSystemQuestion(data);
        }
    }

    /**
     * The reply is kept until clearRush and then passed on to dispatchResponse.
     */
    public final void handleRushResponse(RushToAnswerRsp data)
    {
        rushResponse = data;
        RequestManager.getInstance().dispatchResponse(data, data);
    }

    /**
     * Order: scores are updated, the players are sorted by their natural order, and then the
     * counts are written again through updatePlayerStatus before the listener reads the players.
     */
    public final void handleJudgeResult(JudgeResultSync msg)
    {
        LogUtils.debug("X5MatchingModule[MatchMessage]", "(handleX5CEventSingJudgeResultInfo) msg:" + msg);

        updatePlayerScore(msg);
        sortPlayers();
        updatePlayerStatus(msg.playerId, msg.successCount, msg.failCount);
        if (singMatchListener != null)
        {
            singMatchListener.onJudgeResult(msg);
        }
    }

    /**
     * For the judged player, setScoreAndBonus gets (failCount, successCount) in that order, and
     * marked becomes true when failCount equals the current round, e.g. round 3 with failCount 3
     * marks the player; other players keep their flags.
     */
    public final void updatePlayerScore(JudgeResultSync data)
    {
        if (getPlayers() != null && getPlayers().size() > 0)
        {
            for (MatchPlayerRank playerAndRanks : getPlayers())
            {
                if (playerAndRanks.joinTime == data.playerId)
                {
                    playerAndRanks.setScoreAndBonus(data.failCount, data.successCount);
                    playerAndRanks.marked = getCurrentRound() == data.failCount;
                }
            }
        }
    }


    /**
     * Coordinating replies change no state here; they only go on to
     * RequestManager.dispatchResponse.
     */
    public final void replyStopCoordinating(StopCoordinatingRes data)
    {
        RequestManager.getInstance().dispatchResponse(data, data);
    }

    /**
     * mockKaraokeResult also routes its built reply through here.
     */
    public final void replyStartCoordinating(KaraokeStartCoordinatingRes data)
    {
        RequestManager.getInstance().dispatchResponse(data, data);
    }


    /**
     * The id list sets the flags through updateReadyStates, then the players are re-sorted and the
     * full list goes to the match listener.
     */
    public final void handlePlayerIdList(PlayerIdListNotify data)
    {
        updateReadyStates(data.playerIds);
        sortPlayers();
        if (singMatchListener != null)
        {
            singMatchListener.onPlayerListChanged(getPlayers());
        }
    }

    public final void handleGVoiceInfo(GVoiceInfoNotify msg)
    {
        LogUtils.debug("X5MatchingModule[MatchGVoiceStream]", "(handleX5CEventKaraokeGVoiceInfoNotify) msg:" + msg);
        updateGVoiceInfoCache(msg);
    }

    /**
     * One entry per player id; a later notify from the same player replaces the earlier one.
     */
    public final void updateGVoiceInfoCache(GVoiceInfoNotify msg)
    {
        LogUtils.debug(TAG, "(updateGVoiceInfoNotifyCache) msg:" + msg.toString());
        if (gvoiceInfoMap == null)
        {
            gvoiceInfoMap = new HashMap<>();
        }
        gvoiceInfoMap.put(msg.playerId, msg);
    }

    /**
     * A forbidTime of 0 is ignored and does not clear the flag; a nonzero one sets it and tells
     * the listener. Only setGvoiceEnabled(true) clears it again.
     */
    public final void handleGVoiceForbid(GVoiceForbidTimeNotice msg)
    {
        LogUtils.debug("X5MatchingModule[MatchGVoiceStream]", "(handleX5CEventGVoiceForbidTimeNotice) msg:" + msg);
        if (msg.forbidTime != 0)
        {
            gvoiceForbidden = true;
            if (singMatchListener != null)
            {
                singMatchListener.onGVoiceForbid(msg);
            }
        }
    }

    /**
     * Only a successful rush marks the player ready; the listener gets every sync, failed ones
     * included.
     */
    public final void handleRushAnswerSync(X5CEventSKaraokeRushToAnswerSync data)
    {
        LogUtils.debug("X5MatchingModule[MatchMessage]", "(handleX5CEventQiangChangResultNotify) " + data.toString());

        if (data.result == X5CEventKaraokeGameErrorCode.KGEC_Success.ordinal())
        {
            setReady(data.playerId);
        }

        if (singMatchListener != null)
        {
            singMatchListener.onRushToAnswerSync(data);
        }
    }

    /**
     * The reply goes to both the result listener and RequestManager.dispatchResponse.
     */
    public final void handleSendGiftRes(SendGiftRes data)
    {
        if (resultListener != null)
        {
            resultListener.onResult(data);
        }
        RequestManager.getInstance().dispatchResponse(data, data);
    }

    public final void disconnectServer(X5ServerType serverType)
    {
        LogUtils.debug("X5MatchingModule", "(disconnectServer) serverType:" + serverType);
        RequestManager.getInstance().disconnect(serverType);
    }

    @Override
    public void initialize()
    {

    }

    @Override
    public void uninitialize()
    {

    }

    /**
     * One failed file aborts the whole loading: onLoadingAborted tells the listener and
     * cancelMatch cancels the downloads still running.
     */
    public final void onItemDownloadFailed(String downloadedFileName)
    {
        LogUtils.debug(TAG, "(onItemDownloadFailed) downloadedFileName:" + downloadedFileName);
        onLoadingAborted();
    }

    public void onLoadingAborted()
    {
        if (loadingListener != null)
        {
            loadingListener.onLoadFailed();
        }
        cancelMatch();
    }

    /**
     * Runs for each finished file, possibly on a download thread, as the logged thread id shows.
     * When every file is done it sends prepare-ready and the final progress; otherwise it reports
     * downloaded over total times 800, e.g. 1 of 4 files gives 200.
     */
    public final void onItemDownloadSuccess(String downloadedFileName)
    {
        boolean allResourcesDownloaded = isReady();
        LogUtils.debug(TAG, "(onItemDownloadSuccess) downloadedFileName:" + downloadedFileName + "_allResourcesDownloaded:" + allResourcesDownloaded + "_threadId:" + Thread.currentThread().getId());
        if (allResourcesDownloaded)
        {
            sendLoadingProgressFinal();
            onAllLoaded();
        }
        else
        {
            float downloadCount = getDownloadCount();
            float downloadedCount = countDownloaded();
            // Guards a zero total; downloadSongResources sends the empty case to the all-done
            // branch anyway, since isReady returns true for an empty map.
            float percent = downloadCount != 0.0F ? downloadedCount / downloadCount : 0.0F;
            percent = percent * 800.0F;
            sendLoadingProgress(false, percent, (int) downloadedCount, downloadCount);
        }
    }

    public void onAllLoaded()
    {
        if (loadingListener != null)
        {
            loadingListener.onAllLoaded();
        }
    }

    /**
     * The prepare-ready message goes out before the final progress message; both go to the
     * matching server.
     */
    @Override
    public void sendLoadingProgressFinal()
    {
        sendPrepareReady();
        sendLoadingProgress(true, 800.0F, getDownloadCount(), getDownloadCount());
    }

    /**
     * The packet always reports native resources finished at 800 and the music part as given; the
     * UI value adds those 800 on top of the music part, e.g. 1 of 4 files gives 1000 and all files
     * 1600.
     */
    public final void sendLoadingProgress(boolean isLoadingFinish, float percent, int downloadedCount, float downloadCount)
    {
        LogUtils.debug(TAG, "(sendX5CEventGameLogicLoadingProgress) music_loading_finished:" + isLoadingFinish + "_music_loading_percent:" + percent);

        LoadingProgress progress = new LoadingProgress();
        progress.resLoadingFinished = true;//原生资源下载一直是完成的
        progress.resLoadingPercent = 800.0F;
        progress.musicLoadingFinished = isLoadingFinish;
        progress.musicLoadingPercent = percent;
        progress.playerId = getSelfPlayerId();
        RequestManager.getInstance().sendMessage(X5ServerType.ST_MatchingServer, progress);

        if (loadingListener != null)
        {
            float downloaded = downloadedCount;
            // When downloaded equals the total, 0 of 0 included, the 800 branch skips the
            // division, so the result is 1600.
            int nativeDonePercent = (int) ((downloaded == downloadCount ? 800.0F : downloaded / downloadCount * 800.0F) + 800.0F);
            loadingListener.onLoadingPercent(nativeDonePercent);
        }
    }

    /**
     * True when the map is null or empty or every manager reports isDownloaded; the scan stops at
     * the first file still missing.
     */
    @Override
    public synchronized boolean isReady()
    {
        if (downloadManagers != null && downloadManagers.size() > 0)
        {
            boolean needResources = false;
            Iterator<String> keys = downloadManagers.keySet().iterator();
            while (keys.hasNext())
            {
                String url = keys.next();
                FileDownloadManager checkMgr = downloadManagers.get(url);
                if (!checkMgr.isDownloaded())
                {
                    needResources = true;
                    break;
                }
            }
            return !needResources;
        }
        return true;
    }

    /**
     * Counts managers that report isDownloaded; 0 when there is no map.
     */
    public final synchronized int countDownloaded()
    {
        int count = 0;
        if (downloadManagers != null && downloadManagers.size() > 0)
        {
            Iterator<String> keys = downloadManagers.keySet().iterator();
            while (keys.hasNext())
            {
                String url = keys.next();
                FileDownloadManager mDownloadMgr = downloadManagers.get(url);
                if (mDownloadMgr.isDownloaded())
                {
                    count++;
                }
            }
        }
        return count;
    }

    public final synchronized FileDownloadManager getDownloadManager(String url)
    {
        return downloadManagers != null ? downloadManagers.get(url) : null;
    }

    public final synchronized int getDownloadCount()
    {
        return downloadManagers != null ? downloadManagers.size() : 0;
    }

    /**
     * A URL counts as recorded once downloadSongResources has put its manager in the map, finished
     * or not.
     */
    public final synchronized boolean isDownloadRecorded(String url)
    {
        return downloadManagers != null && downloadManagers.get(url) != null;
    }

    /**
     * Both calls lock this same object; Java monitors are reentrant, so the nested synchronized
     * call does not block.
     */
    public final synchronized boolean isDownloading(String url)
    {
        return isDownloadRecorded(url) && downloadManagers.get(url).isUpdating();
    }

    /**
     * Returns a new list of three fixed addresses on each call.
     */
    public final ArrayList<String> getDemoMusicUrls()
    {
        ArrayList<String> musicUrls = new ArrayList<>();
        musicUrls.add("https://cdn.example/cdn/mp3/8.mp3");
        musicUrls.add("https://cdn.example/cdn/mp3/customttipmusic.mp3");
        musicUrls.add("https://cdn.example/cdn/mp3/Man_10.mp3");
        return musicUrls;
    }

    /**
     * Plain concatenation with no separator, so the prefix has to end with '/' itself, e.g. "x/"
     * and "a.mp3" give "x/a.mp3".
     */
    public final String concatUrl(String building, String new_part)
    {
        return building + new_part;
    }

    /**
     * One URL per song part, duplicates kept; a null result or no parts gives an empty list. A
     * non-null result must have matchInfo set.
     */
    public final ArrayList<String> collectSongUrls(GameStartResult result)
    {
        ArrayList<String> musicUrls = new ArrayList<>();
        if (result != null)
        {
            if (result.matchInfo.songParts != null && result.matchInfo.songParts.size() > 0)
            {
                for (SongPartInfo item : result.matchInfo.songParts)
                {
                    String afterMirrorUrl = concatUrl(result.matchInfo.resourceUrlPrefix, item.tipAudioName);
                    musicUrls.add(afterMirrorUrl);
                }
            }
        }
        return musicUrls;
    }

    // 本地模拟判分结果
    public final void mockJudgeSync()
    {
        // Scores the local player at once with failCount set to questionIndex, then 3000 ms later
        // runs the full handleJudgeResult path with the same packet, which applies the score
        // again, sorts and notifies.
        final JudgeResultSync sync = new JudgeResultSync();
        sync.result = 0;
        sync.playerId = getSelfPlayerId();
        sync.successCount = 0;
        sync.failCount = questionIndex;
        updatePlayerScore(sync);
        HandlerUtil.getInstance().postDelayed(3000L, new Runnable()
        {
            @Override
            public void run()
            {
                handleJudgeResult(sync);
            }
        });
    }

    public final void mockRushAnswer()
    {
        // After 1000 ms a successful sync for player 0 goes through handleRushAnswerSync, which
        // marks player 0 ready and notifies the listener.
        final X5CEventSKaraokeRushToAnswerSync sync = new X5CEventSKaraokeRushToAnswerSync();
        sync.playerId = 0L;
        sync.result = X5CEventSKaraokeRushToAnswerSync.QIANG_RESULT_TYPE.QRT_SUCCESS.ordinal();
        GameRoomInfo data = new GameRoomInfo();
        sync.singTime = 7000;
        data.roomId = 1L;
        MatchPlayerRank player = data.player;
        player.nickname = "mc狗剩";
        player.title = "demo大区";
        HandlerUtil.getInstance().postDelayed(1000L, new Runnable()
        {
            @Override
            public void run()
            {
                handleRushAnswerSync(sync);
            }
        });
    }

    public final void mockCurrentTurn()
    {
        // Sets the current turn to defaultResult, 3, so getCurrentRound returns 3 afterwards.
        ResultNotifyEvent turnEvent = new ResultNotifyEvent();
        turnEvent.result = defaultResult;
        setCurrentTurnEvent(turnEvent);
    }

    public final void mockKaraokeResult(RequestCallback<KaraokeStartCoordinatingRes> callback)
    {
        // Builds a successful reply with 60 for both times, dispatches it as a server reply would
        // be, then calls the callback directly, so callback must not be null.
        KaraokeStartCoordinatingRes result = new KaraokeStartCoordinatingRes();
        result.result = X5CEventKaraokeGameErrorCode.KGEC_Success.ordinal();
        result.coordinatingTimeout = 60;
        result.leftTime = 60;
        replyStartCoordinating(result);
        callback.onRequestSucc(result);
    }

    public final void mockSongList()
    {
        // Passes a fresh Message30007 through handleMatchData, which cancels the resource timer
        // and starts the heartbeat as a real match data packet would.
        Message30007 data = new Message30007();

        SongCategoryConfigInfo categoryListItem = new SongCategoryConfigInfo();
        categoryListItem.id = 1;
        categoryListItem.name = "曲库demo";
        ArrayList<MatchPlayerInfo> friendInfos = new ArrayList<>();
        for (int i = 0; i < 6; i++)
        {
            MatchPlayerInfo friendInfo = new MatchPlayerInfo();
            friendInfo.playerId = i;
            friendInfo.headerUrl = "https://www.baidu.com/img/flexible/logo/pc/result@2.png";
            friendInfo.nickname = "玩家昵称" + i;
            friendInfo.offline = i % 2 == 1;
            friendInfos.add(friendInfo);
        }

        handleMatchData(data);
    }

    @Override
    public void selectSong(String songId)
    {
        // Only stores the id as roomName, the voice room that parseSongId joins and that
        // startRound and leaveRoom quit.
        roomName = songId;
    }

    public final void handleNicknameEvent(ChatNicknameHelper event)
    {
        if (nicknameListener != null)
        {
            nicknameListener.onNicknameEvent(event);
        }
    }

    @Override
    public void requestChooseSong(long player_id, String tar_name, RequestCallback<IntPairMessage> callback)
    {
        // Sends player_id as roomKey and tar_name as roomName; the callback's IntPairMessage type
        // is registered as 63690 and arrives through replyJoinRoom.
        NamedLongMessage data = new NamedLongMessage();
        data.roomKey = player_id;
        data.roomName = tar_name;
        RequestManager.getInstance().sendDefaultRequest(data, callback);
    }

    @Override
    public void requestRushToAnswer(long playerId, RequestCallback<Object> callback)
    {
        // playerId only goes to the log; the request is an EKO_RushToAnswerReq envelope sent with
        // the callback, so a reply is awaited.
        LogUtils.debug("X5MatchingModule[MatchMessage]", "(sendX5CEventQiangChangRequest) player_id:" + playerId);
        KaraokeStartEvent data = new KaraokeStartEvent();
        sendKaraokeEvent(X5CEventEKaraokeOperation.EKO_RushToAnswerReq.ordinal(), data, callback);
    }

    @Override
    public void sendGift(long giftId, RequestCallback<Object> callback)
    {
        // Wrapped as an EKO_SendGift operation; SendGiftRes comes back inside a 30017 envelope as
        // inner id 1000011 and reaches handleSendGiftRes.
        SendGiftReq data = new SendGiftReq();
        data.giftId = giftId;
        sendKaraokeEvent(X5CEventEKaraokeOperation.EKO_SendGift.ordinal(), data, callback);
    }

    @Override
    public void requestGVoiceInfo()
    {
        // Needs gameStart set; sends the memberId stored by setSingTime together with the game's
        // voice open id.
        LogUtils.debug("X5MatchingModule[MatchGVoiceStream]", "(sendX5CEventKaraokeGVoiceInfoReq) ");
        sendGVoiceInfo(memberId, gameStart.matchInfo.gvoiceOpenId);
    }

    @Override
    public void reportPlayer(long m_tar_qq, int m_tar_zone_id, String m_tar_name)
    {
        // Packs the target as playerId, the zone as flag and the name as openId; GVoiceReportRes
        // is registered as 8565 and handled by replyGVoiceReport, and this callback only logs.
        LogUtils.debug("X5MatchingModule[MatchGVoiceStream]", "(sendGVoiceReport) m_tar_qq:" + m_tar_qq + "_m_tar_zone_id:" + m_tar_zone_id + "_m_tar_name:" + m_tar_name);
        GVoiceJoinReq data = new GVoiceJoinReq();
        data.playerId = m_tar_qq;
        data.flag = m_tar_zone_id;
        data.openId = m_tar_name;
        RequestCallback<GVoiceReportRes> callback = new RequestCallback<GVoiceReportRes>(context, false)
        {

            @Override
            public void onRequestSucc(GVoiceReportRes resultInfo)
            {

                LogUtils.debug("X5MatchingModule[MatchGVoiceStream]", "(onRequestSucc) resultInfo:" + resultInfo);
                if (resultInfo.res != X5EGVoiceCodeEnum.EGVC_SUCC.value)
                {
                    int value = X5EGVoiceCodeEnum.EGVC_REPORT_PLAYER_OPEN.value;
                }
            }

            @Override
            public void onRequestFaild(X5MobileErrorCode mobileErrorCode)
            {
                // The base class handles the failure first; the log line follows.
                super.onRequestFaild(mobileErrorCode);
                LogUtils.error("X5MatchingModule[MatchGVoiceStream]", "(onRequestFaild) mobileErrorCode:" + mobileErrorCode);
            }
        };
        RequestManager.getInstance().sendDefaultRequest(data, callback);
    }

    /**
     * Reply type of requestChooseSong's callback; nothing is kept here.
     */
    public final void replyJoinRoom(IntPairMessage packet)
    {
        RequestManager.getInstance().dispatchResponse(packet, packet);
    }

    @Override
    public void sendVoiceData(byte[] audioData)
    {
        // A null array leaves audioData unset and the request still goes out; with no callback it
        // is sent without waiting for a reply.
        UploadAudioReq data = new UploadAudioReq();
        if (audioData != null)
        {
            NetBuffer encodeAudioData = new NetBuffer(audioData);
            data.audioData = encodeAudioData;
        }
        LogUtils.debug("X5MatchingModule[MatchMessage][MatchStream]", "(sendX5CEventStopRecoderRequest) event:" + data.toString());
        sendKaraokeEvent(X5CEventEKaraokeOperation.EKO_UploadAudioReq.ordinal(), data, null);
    }


    @Override
    public void requestLoginVerify(RequestCallback<X5CEventGLEvent_LoginVerifyReply> callback)
    {
        // Needs gameStart set; the login verify carries only the game's passwd and goes to the
        // matching server.
        PlayerScoreNotify data = new PlayerScoreNotify();
        PlayerScoreInfo info = new PlayerScoreInfo();
        info.passwd = gameStart.passwd;
        data.scoreInfo = info;
        RequestManager.getInstance().sendRequest(X5ServerType.ST_MatchingServer, data, callback);
    }

    @Override
    public void requestRush(int rushCount, RequestCallback<KaraokeStartCoordinatingRes> callback)
    {
        // rushCount goes out as a plain IntValueMessage; the callback type is
        // KaraokeStartCoordinatingRes, which arrives as 56873 through replyStartCoordinating.
        IntValueMessage data = new IntValueMessage();
        data.value = rushCount;
        RequestManager.getInstance().sendDefaultRequest(data, callback);
    }

    @Override
    public void queryPlayerInfo(long uid, RequestCallback<YuJianLikeRes> callback)
    {
        // uid must belong to a listed player: getPlayerOrNull returns null otherwise and reading
        // .player then throws NullPointerException.
        MobileVerifyNotify data = new MobileVerifyNotify();
        data.reconnectInfo = getPlayerOrNull(uid).player;
        RequestManager.getInstance().sendDefaultRequest(data, callback);
    }

    @Override
    public void requestGVoiceToken(RequestCallback<GVoiceTokenRes> callback)
    {
        // The GVoiceTokenRes reply, 63693, goes through replyGVoiceToken, which stores token and
        // time in matchInfo for parseSongId.
        GlobalDanceCoordinateReq req = new GlobalDanceCoordinateReq();
        RequestManager.getInstance().sendRequest(X5ServerType.ST_MatchingServer, req, callback);
    }

    public final void sendGVoiceInfo(int m_member_id, String m_gvoice_openid)
    {
        // The member id goes out in status and the open id in message, as an EKO_SendGVoiceInfo
        // operation with no reply awaited.
        LogUtils.debug("X5MatchingModule[MatchGVoiceStream]", "(sendX5CEventKaraokeGVoiceInfoReq) m_member_id:" + m_member_id + "_m_gvoice_openid:" + m_gvoice_openid);
        KaraokeStatusEvent data = new KaraokeStatusEvent();
        data.status = m_member_id;
        data.message = m_gvoice_openid;
        sendKaraokeEvent(X5CEventEKaraokeOperation.EKO_SendGVoiceInfo.ordinal(), data, null);
    }

    public final void sendTwoLongMessage()
    {
        // Carries getTransId as beginTime and the own player id as endTime; sendWhenConnected fits
        // here because handleSync calls this right after starting the connection.
        TwoLongMessage packet = new TwoLongMessage();
        packet.beginTime = getTransId();
        packet.endTime = getSelfPlayerId();
        RequestManager.getInstance().sendWhenConnected(X5ServerType.ST_MatchingServer, packet);
    }

    /**
     * True from scheduling a reconnect until its reply or failure arrives; sendReconnectByDelay
     * returns early while it is set.
     */
    public boolean isSendingReconnect = false;
    public Runnable reconnectRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            reconnect();
        }
    };

    public Context context = null;

    public final void sendReconnectByDelay()
    {
        // While a reconnect is pending, further calls return at once. Once online, or after the
        // offline retries are used up, the flag is set and reconnect runs 3000 ms later; removing
        // the runnable first keeps one pending post.
        boolean isConnectInternet = NetworkUtils.isNetworkConnected(context);
        LogUtils.debug("X5MatchingModule[MatchStream]", "(sendReconnectEventByDelayTime) isConnectInternet:" + isConnectInternet + "_unNetRetryCount:" + unNetRetryCount + "_isSendingReconnect:" + isSendingReconnect);

        if (isSendingReconnect)
        {
            return;
        }

        //没网络的情况下 重试30次 每次间隔10秒
        if (!isConnectInternet && unNetRetryCount < 30)
        {
            unNetRetryCount++;
            // Removing first keeps at most one pending retry even when several triggers arrive
            // within the 10000 ms.
            HandlerUtil.getInstance().removeCallbacks(reconnectDelayRunnable);
            HandlerUtil.getInstance().postDelayed(10000L, reconnectDelayRunnable);
            return;
        }
        // The flag stays set until the request's callback clears it, so triggers during the 3000
        // ms wait and the request itself are ignored.
        isSendingReconnect = true;
        HandlerUtil.getInstance().removeCallbacks(reconnectRunnable);
        HandlerUtil.getInstance().postDelayed(3000L, reconnectRunnable);
    }

    public Runnable reconnectDelayRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            sendReconnectByDelay();
        }
    };

    @Override
    public void reconnect()
    {
        // Needs gameStart for the password. Both callback paths clear isSendingReconnect before
        // handling, so a later sendReconnectByDelay call is accepted again.
        MobileReconnectReq req = new MobileReconnectReq();
        MobileReconnectInfo info = new MobileReconnectInfo();
        info.playerId = getSelfPlayerId();
        info.playerPassword = gameStart.passwd;
        req.verifyInfo = info;
        LogUtils.debug("X5MatchingModule[MatchStream]", "(sendX5CEventGlobalDanceMobileReconnect) event:" + req.toString());

        RequestCallback<MobileReconnectRes> callback = new RequestCallback<MobileReconnectRes>(context, false)
        {

            @Override
            public void onRequestSucc(MobileReconnectRes resultInfo)
            {
                // Runs for any reply that arrives; handleReconnectResult then decides by its
                // result code.
                LogUtils.debug("X5MatchingModule[MatchStream]", "(sendX5CEventGlobalDanceMobileReconnect) onRequestSucc resultInfo:" + resultInfo.toString());
                isSendingReconnect = false;
                handleReconnectResult(resultInfo);
            }

            @Override
            public void onRequestFaild(X5MobileErrorCode mobileErrorCode)
            {
                LogUtils.debug("X5MatchingModule[MatchStream]", "(sendX5CEventGlobalDanceMobileReconnect) onRequestFaild mobileErrorCode:" + mobileErrorCode);
                isSendingReconnect = false;
                onReconnectFailed();

            }
        };
        RequestManager.getInstance().sendRequest(X5ServerType.ST_MatchingServer, req, callback);
    }

    public final void onReconnectFailed()
    {
        // Tells both listeners; nothing here retries, so a new attempt needs another call to
        // sendReconnectByDelay.
        if (singMatchListener != null)
        {
            singMatchListener.onReconnectFailed();
        }
        ReconnectListener listener = reconnectListener;

        if (listener != null)
        {
            listener.onReconnectRequestFailed();
        }
    }

    /**
     * Starts as Prepare, so the Loading/Matching checks in the crowd handlers fail until the login
     * verify reply arrives.
     */
    public MatchState matchState = MatchState.MS_Match_Prepare;

    @Override
    public void setMatchState(MatchState state)
    {
        matchState = state;
    }

    public DanceGameListener danceGameListener = null;
    public MainUIRes mainUiRes = null;

    /**
     * URL to its download manager; replaced by resetDownloads at each downloadSongResources, and
     * read under the module's lock by the synchronized methods.
     */
    public Map<String, FileDownloadManager> downloadManagers = new HashMap<>();

    public RecordingListener recordingListener = null;
    public VoiceRoomListener joinRoomListener = null;
    public ReconnectListener reconnectListener = null;

    /**
     * Match data from 30007; getMatchInfo returns it and clearRoundRefs resets it.
     */
    public Message30007 matchSetup = null;

    @Override
    public boolean isGVoiceForbidden()
    {
        return gvoiceForbidden;
    }

    @Override
    public int getStage()
    {
        return stage;
    }

    @Override
    public int getTotalRounds()
    {
        // The total comes from matchInfo.type, not from totalRound; 0 before any game start.
        GameStartResult gameStart = this.gameStart;
        return gameStart == null ? 0 : gameStart.matchInfo.type;
    }

    @Override
    public void setRound(int total)
    {
        totalRound = total;
    }

    @Override
    public int getMaxPlayers()
    {
        return totalRound;
    }

    @Override
    public ResultListener getVoiceController()
    {
        return resultListener;
    }

    @Override
    public void setSingerId(long cur_singerid)
    {
        // Exactly the players whose joinTime equals cur_singerid end up selected and all others
        // are cleared, so an unknown id clears every selection.
        if (getPlayers() != null && getPlayers().size() > 0)
        {
            for (MatchPlayerRank rank : getPlayers())
            {
                if (rank.joinTime == cur_singerid)
                {
                    rank.selected = true;
                }
                else
                {
                    rank.selected = false;
                }
            }
        }
    }

    @Override
    public int getCurrentRound()
    {
        // The round is the result field of the last turn event, 0 when none is set.
        ResultNotifyEvent turnEvent = this.currentTurnEvent;
        return turnEvent == null ? 0 : turnEvent.result;
    }

    // 本地模拟结算数据
    @Override
    public void mockGameResult()
    {
        // Six entries with ranks 0 to 5; entry 0 gets empty team lists because both inner loops
        // break at once for i 0. Other entries get blue scores j*10 and red scores j*20, and entry
        // 5's first blue and red scores are 999999.
        X5CEventMobileGlobalDanceGameResultNotify data = new X5CEventMobileGlobalDanceGameResultNotify();
        data.playerInfos = new ArrayList<>();
        for (int i = 0; i < 6; i++)
        {
            MatchRoomInfo playerInfo = new MatchRoomInfo();
            data.playerInfos.add(playerInfo);
            playerInfo.startTime = i;
            playerInfo.level = 3;
            playerInfo.rank = i;
            playerInfo.wins = 999;
            playerInfo.losses = i;
            playerInfo.points = i * 1000;
            playerInfo.draws = i * 2000;
            playerInfo.matchType = i;
            ArrayList<ScoreEntry> blueTeam = new ArrayList<>();
            ArrayList<ScoreEntry> redTeam = new ArrayList<>();
            playerInfo.blueTeam = blueTeam;
            playerInfo.redTeam = redTeam;
            for (int j = 0; j < 6; j++)
            {
                if (i == 0)
                {
                    break;
                }
                ScoreEntry scoreEntry = new ScoreEntry();
                scoreEntry.uid = j;
                scoreEntry.score = j * 10;
                if (i == 0 && j == 5)
                {
                    scoreEntry.score = 999999;
                }
                if (i == 5 && j == 0)
                {
                    scoreEntry.score = 999999;
                }
                blueTeam.add(scoreEntry);
            }
            for (int j = 0; j < 6; j++)
            {
                if (i == 0)
                {
                    break;
                }
                ScoreEntry scoreEntry = new ScoreEntry();
                scoreEntry.uid = j;
                scoreEntry.score = j * 20;
                if (i == 0 && j == 5)
                {
                    scoreEntry.score = 999999;
                }
                if (i == 5 && j == 0)
                {
                    scoreEntry.score = 999999;
                }
                redTeam.add(scoreEntry);
            }
        }
        // Goes through the real handler, so while loading it only reaches the loading listener and
        // in other states it cancels the match.
        handleGameResult(data);
    }

    @Override
    public void setConfigListener(DanceGameListener listener)
    {
        danceGameListener = listener;
    }

    @Override
    public void setSingRoundListener(SingRoundListener listener)
    {
        this.roundListener = listener;
    }

    @Override
    public void setPlayerListener(SingMatchListener listener)
    {
        this.singMatchListener = listener;
    }

    @Override
    public void setEventListener(ReconnectListener listener)
    {
        this.reconnectListener = listener;
    }

    @Override
    public void setLoadingListener(LoadingListener listener)
    {
        this.loadingListener = listener;
    }

    @Override
    public void addListener(RecordingListener listener)
    {
        // Overload for recording listeners; the VoiceRoomListener overload below clears a slot
        // instead of setting one.
        this.recordingListener = listener;
    }

    @Override
    public void setNicknameListener(NicknameListener listener)
    {
        this.nicknameListener = listener;
    }

    @Override
    public void setVoiceController(ResultListener listener)
    {
        this.resultListener = listener;
    }

    public final void initMatchServer(String host, int port, ServerStateListener listener)
    {
        // Both names connect the same ST_MatchingServer slot with the given listener.
        initLoginServer(host, port, listener);
    }

    public final void initLoginServer(String serverHost, int serverPort, ServerStateListener listener)
    {
        LogUtils.debug(TAG, "(initLoginServer) serverId:" + serverHost + "_serverPort:" + serverPort);

        RequestManager.getInstance().connect(X5ServerType.ST_MatchingServer, serverHost, serverPort, listener);

    }

    @Override
    public void addStateListener(VoiceRoomListener listener)
    {
        // Replaces the voice room listener outright.
        joinRoomListener = listener;
    }

    @Override
    public void addListener(VoiceRoomListener listener)
    {
        // Clears joinRoomListener only when the given object is the one stored; any other object,
        // or any call while none is stored, leaves the slot as it is.
        VoiceRoomListener current = joinRoomListener;
        if (current != null && listener == current)
        {
            LogUtils.info("X5MatchingModule", "(clearJoinRoomNotifier) \u540c\u4e00\u5bf9\u8c61,\u53ef\u6e05\u7a7a");
            joinRoomListener = null;
        }
        else
        {
            LogUtils.info("X5MatchingModule", "(clearJoinRoomNotifier) \u975e\u540c\u4e00\u5bf9\u8c61,\u4e0d\u53ef\u6e05\u7a7a");
        }
    }

    @Override
    public void registerModuleMessages()
    {
        // Pairs each packet id with the class used to decode it. Requests sent by this module,
        // such as 56870, 30003 and 63684, are listed alongside the replies and notices that
        // handleEvent receives.
        NetUtil.registerMessage(56870, EmptyEvent.class);
        NetUtil.registerMessage(56871, MainUIRes.class);
        NetUtil.registerMessage(30006, Message30006.class);
        NetUtil.registerMessage(56872, IntValueMessage.class);
        NetUtil.registerMessage(56873, KaraokeStartCoordinatingRes.class);
        NetUtil.registerMessage(63607, CoordinatingReq.class);
        NetUtil.registerMessage(63608, StopCoordinatingRes.class);
        NetUtil.registerMessage(63686, CollectInfoEnd.class);
        NetUtil.registerMessage(63550, TwoLongMessage.class);
        NetUtil.registerMessage(63681, GameStartResult.class);
        NetUtil.registerMessage(30003, PlayerScoreNotify.class);
        NetUtil.registerMessage(30004, X5CEventGLEvent_LoginVerifyReply.class);
        NetUtil.registerMessage(30019, LoadingProgress.class);
        NetUtil.registerMessage(30007, Message30007.class);
        NetUtil.registerMessage(1000000, EventCountInfo.class);
        NetUtil.registerMessage(63682, X5CEventMobileGlobalDanceGameResultNotify.class);
        NetUtil.registerMessage(63684, MobileReconnectReq.class);
        NetUtil.registerMessage(63685, MobileReconnectRes.class);
        NetUtil.registerMessage(30016, PlayerIdListNotify.class);
        NetUtil.registerMessage(30017, GameCommonEvent.class);
        NetUtil.registerMessage(30009, Message30009.class);
        NetUtil.registerMessage(63692, GlobalDanceCoordinateReq.class);
        NetUtil.registerMessage(63693, GVoiceTokenRes.class);
        NetUtil.registerMessage(63687, MobileVerifyNotify.class);
        NetUtil.registerMessage(63688, YuJianLikeRes.class);
        NetUtil.registerMessage(63689, NamedLongMessage.class);
        NetUtil.registerMessage(63690, IntPairMessage.class);
        NetUtil.registerMessage(63691, ChatNicknameHelper.class);
        NetUtil.registerMessage(8564, GVoiceJoinReq.class);
        NetUtil.registerMessage(8565, GVoiceReportRes.class);
        NetUtil.registerMessage(8566, GVoiceForbidTimeNotice.class);
    }

    @Override
    public void setStage(int stage)
    {
        this.stage = stage;
    }

    @Override
    public String getHintAudio(int songIndex, int partIndex)
    {
        // Scans every part without stopping, so when two parts share song and section the later
        // one's audio wins; "" when none match.
        String hintAudio = "";
        if (gameStart != null && gameStart.matchInfo != null && gameStart.matchInfo.songParts != null && gameStart.matchInfo.songParts.size() > 0)
        {
            for (SongPartInfo part_test : gameStart.matchInfo.songParts)
            {
                if (songIndex == part_test.songId && partIndex == part_test.sectionIndex)
                {
                    hintAudio = part_test.tipAudioName;
                }
            }
        }
        return hintAudio;
    }

    @Override
    public ArrayList<MatchPlayerRank> getPlayers()
    {
        // The shared player list: most player methods read it through here, so it is null until a
        // game start and replaced by updateSongPlayers after a successful reconnect.
        return gameStart == null ? null : gameStart.players;
    }

    @Override
    public HashMap<Integer, ItemConfigInfo> getGiftMap()
    {
        return itemConfigs;
    }

    public final void setCurrentTurnEvent(ResultNotifyEvent event)
    {
        currentTurnEvent = event;
    }

    // 本地模拟对局开始数据
    public final void loadMockSong()
    {
        // Builds 4 songs of 4 sections each (16 parts), six players with joinTime 0 to 5 and 32
        // gifts with itemIds 123 to 154, then runs handleGameStart, which starts the resource
        // timer and fills itemConfigs.
        GameStartResult data = new GameStartResult();
        SongInfo info = data.matchInfo;
        info.gvoiceName = "gvoiceName";
        info.type = songType;
        ArrayList<SongPartInfo> songParts = new ArrayList<>();
        data.matchInfo.songParts = songParts;
        for (int i = 0; i < 4; i++)
        {
            for (int j = 0; j < 4; j++)
            {
                SongPartInfo songPart = new SongPartInfo();
                songPart.songId = i;
                songPart.sectionIndex = j;
                songPart.name = "歌名Demo" + i;
                songPart.singerName = "歌手Demo" + i;
                songPart.tipAudioName = "提示音频" + i;
                songPart.tipWords = "提示歌词提示歌词提示歌词提示歌词提示歌词提示歌词" + i + "_区段:" + j;
                songPart.singWords = "接唱歌词接唱歌词接唱歌词接唱歌词接唱歌词接唱歌词" + i + "_区段:" + j;
                songParts.add(songPart);
            }
        }
        data.matchInfo.libraryName = "曲库名称";
        data.players = new ArrayList<>();
        for (int i = 0; i < 6; i++)
        {
            MatchPlayerRank friendInfo = new MatchPlayerRank();
            friendInfo.nickname = "昵称" + i;
            friendInfo.joinTime = i;
            friendInfo.level = 1;
            friendInfo.avatar = "https://www.baidu.com/img/flexible/logo/pc/result@2.png";
            friendInfo.title = "大区" + i;
            friendInfo.selected = false;
            friendInfo.flagged = false;
            friendInfo.ready = false;
            data.players.add(friendInfo);
        }
        data.passwd = 123;
        data.matchInfo.gifts = new ArrayList<>();

        for (int i = 0; i < 32; i++)
        {
            ItemConfigInfo itemConfigInfo = new ItemConfigInfo();
            itemConfigInfo.itemId = i + 123;
            itemConfigInfo.giftValue = i + 88;
            itemConfigInfo.name = "礼物name";
            itemConfigInfo.count = i + 10;
            data.matchInfo.gifts.add(itemConfigInfo);
        }

        handleGameStart(data);
    }

    @Override
    public void setReady(long pstId)
    {
        // Sets ready only on matching players and never clears others; clearReadyStates does that.
        if (getPlayers() != null && getPlayers().size() > 0)
        {
            for (MatchPlayerRank rank : getPlayers())
            {
                if (rank.joinTime == pstId)
                {
                    rank.ready = true;
                }
            }
        }
    }

    @Override
    public MatchPlayerRank getPlayerOrNull(long pstId)
    {
        // Returns the first player whose joinTime equals pstId; findPlayerById below searches the
        // same way.
        if (getPlayers() != null && getPlayers().size() > 0)
        {
            for (MatchPlayerRank rank : getPlayers())
            {
                if (rank.joinTime == pstId)
                {
                    return rank;
                }
            }
        }
        return null;
    }

    @Override
    public MatchPlayerRank findPlayerById(long pstId)
    {
        if (getPlayers() != null && getPlayers().size() > 0)
        {
            for (MatchPlayerRank rank : getPlayers())
            {
                if (rank.joinTime == pstId)
                {
                    return rank;
                }
            }
        }
        return null;
    }

    @Override
    public void finishRound()
    {
        // Turns the speaker off; unmutePlayer turns it on again.
        VoiceManager.getInstance().closeSpeaker2();
    }

    public final void initItemConfigs()
    {
        // Adds every gift of the game by itemId, a repeated id keeping the last config. The map is
        // not emptied first, so ids from an earlier game stay; matchInfo and gifts must be
        // non-null once gameStart is set.
        if (gameStart != null)
        {
            SongInfo room = gameStart.matchInfo;
            for (int i = 0; i < room.gifts.size(); i++)
            {
                ItemConfigInfo config = room.gifts.get(i);
                itemConfigs.put(config.itemId, config);
            }
        }
    }

    public final void clearRoundRefs()
    {
        currentTurnEvent = null;
        matchSetup = null;
    }

    public final void clearResults()
    {
        collectInfo = null;
        gvoiceInfoMap = null;
    }

    public final void resetDownloads()
    {
        // Only replaces the map; managers in the old one are no longer reached by
        // cancelUpdatingDownloads or clearDownloadMap.
        downloadManagers = new HashMap<>();
    }

    public final void replyGVoiceReport(GVoiceReportRes data)
    {
        RequestManager.getInstance().dispatchResponse(data, data);
    }

    /**
     * Turn result that mockCurrentTurn sets.
     */
    public int defaultResult = 3;

    /**
     * Offline retries used so far by sendReconnectByDelay, which stops waiting for the network
     * once it reaches 30.
     */
    public int unNetRetryCount = 0;

    public Runnable heartbeatlessPlaceholder = null;

    @Override
    public int getStageUnusedPlaceholder()
    {
        return stage;
    }

    /**
     * Taken from the collect info or from setSelfPlayerId; 0 before either.
     */
    public long selfPlayerId = 0L;
    public int readyCount = 0;
    /**
     * Kept by the server-state listener that handleSync installs.
     */
    public boolean matchServerConnected = false;

    public final void replyReconnect(MobileReconnectRes data)
    {
        RequestManager.getInstance().dispatchResponse(data, data);
    }

    public final void replyPlayerInfo(YuJianLikeRes data)
    {
        RequestManager.getInstance().dispatchResponse(data, data);
    }

    public final void replyGVoiceToken(GVoiceTokenRes data)
    {
        // The token is stored before the reply is dispatched, so whoever handles the reply already
        // finds it in matchInfo.
        updateSongToken(data.token, data.timestamp);
        RequestManager.getInstance().dispatchResponse(data, data);
    }

    public final void setHeartbeatTimeout(int timeoutMs)
    {
        heartbeatTimeout = timeoutMs;
    }

    /**
     * Checks every heartBeatCheckInterval ms while the match runs, and sends a heartbeat once half
     * of the server's heartbeat timeout has passed since the last one.
     */
    public Runnable heartbeatRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            if (!keepHeartAlive)
            {
                return;
            }
            long now = SystemClock.elapsedRealtime();
            // Integer half of the timeout, e.g. 20000 gives 10000 ms; a received heartbeat through
            // onHeartBeat pushes the next send back.
            if (now - lastHeartbeatTime >= heartbeatTimeout / 2)
            {
                lastHeartbeatTime = now;
                RequestManager.getInstance().sendMessage(X5ServerType.ST_MatchingServer, new Message30009());
            }
            // Reschedules itself on each tick; the loop ends only when a tick finds keepHeartAlive
            // false or the pending post is removed.
            HandlerUtil.getInstance().postDelayed(heartBeatCheckInterval, this);
        }
    };

    public final void startHeartbeat()
    {
        // Removing any pending post first keeps a single loop even when this is called twice.
        keepHeartAlive = true;
        lastHeartbeatTime = 0L;
        HandlerUtil.getInstance().removeCallbacks(heartbeatRunnable);
        HandlerUtil.getInstance().postDelayed(heartBeatCheckInterval, heartbeatRunnable);
    }

    @Override
    public void onHeartBeat()
    {
        // Counts a received heartbeat as if one were sent, delaying the next own heartbeat by half
        // a timeout.
        lastHeartbeatTime = SystemClock.elapsedRealtime();
    }

    @Override
    public long getSelfPlayerId()
    {
        return selfPlayerId;
    }

    @Override
    public void setSelfPlayerId(long playerId)
    {
        selfPlayerId = playerId;
    }

    public final long getTransId()
    {
        // 0 until collect info is stored.
        return collectInfo == null ? 0L : collectInfo.transId;
    }

    /**
     * Stops the running match on this side: heartbeat, resource timer and downloads; the state
     * goes back to invalid.
     */
    @Override
    public void cancelMatch()
    {
        // Does not leave the voice room or disconnect; exitMatch adds both.
        keepHeartAlive = false;
        HandlerUtil.getInstance().removeCallbacks(heartbeatRunnable);
        removeResourceTimeout();
        cancelUpdatingDownloads();
        setMatchState(MatchState.MS_Match_Invalid);
    }

    public final void disconnectMatching()
    {
        disconnectServer(X5ServerType.ST_MatchingServer);
    }

    /**
     * Connects to the matching server the collect-info names and sends it the transaction and
     * player ids that ask for the game start (queued until the connection is up).
     */
    @Override
    public void handleSync(CollectInfoEnd info)
    {
        // Stored even when no address follows, so getTransId works either way.
        collectInfo = info;
        if (info.matchServerAddrs == null || info.matchServerAddrs.isEmpty())
        {
            LogUtils.error(TAG, "(handleSync) no match server address");
            return;
        }
        // Only the first address is used; the others are not tried.
        X5IPAddress address = info.matchServerAddrs.get(0);
        initMatchServer(address.host, address.port, new ServerStateListener()
        {
            @Override
            public void onServerOpen(X5ServerType serverType)
            {
                matchServerConnected = true;
            }

            @Override
            public void onServerClose(X5ServerType serverType)
            {
                matchServerConnected = false;
                if (reconnectListener != null)
                {
                    // A closed connection also reaches the reconnect listener, if one is set.
                    reconnectListener.onServerDisconnected();
                }
            }
        });
        sendTwoLongMessage();
    }

    public final void clearReadyStates()
    {
        // Clears every player's ready flag; called when AI judging starts.
        if (getPlayers() != null)
        {
            for (MatchPlayerRank rank : getPlayers())
            {
                rank.ready = false;
            }
        }
    }

    public final void sortPlayers()
    {
        if (getPlayers() != null)
        {
            // Sorts the list in place by MatchPlayerRank's natural order, so positions held from
            // before may now point to other players.
            Collections.sort(getPlayers());
        }
    }

    public final void updateSongPlayers(ArrayList<MatchPlayerRank> players)
    {
        // A null list is ignored and the old players stay.
        if (gameStart != null && players != null)
        {
            gameStart.players = players;
        }
    }

    /**
     * Tells the matching server that this player has loaded everything; it answers with the match
     * data (30007).
     */
    public final void sendPrepareReady()
    {
        RequestManager.getInstance().sendMessage(X5ServerType.ST_MatchingServer, new Message30006());
    }

    /**
     * Downloads the hint audios of the started game into the match resource directory; each result
     * goes to onItemDownloadSuccess or onItemDownloadFailed. With nothing to download, loading
     * ends at once.
     */
    @Override
    public synchronized void downloadSongResources()
    {
        // The map is rebuilt first, so counts and readiness cover only this game's files.
        resetDownloads();
        ArrayList<String> urls = collectSongUrls(gameStart);
        for (String url : urls)
        {
            // A URL already in the map is skipped, so duplicate song parts download once.
            if (isDownloadRecorded(url))
            {
                continue;
            }
            FileDownloadManager manager = new FileDownloadManager();
            // The name is the text after the last '/', e.g. "x/mp3/a.mp3" gives "a.mp3"; with no
            // '/' the index becomes 0 and the whole URL is used.
            String fileName = url.substring(url.lastIndexOf('/') + 1);
            manager.setDownloadFileRelativePath("match_resource");
            manager.setDownloadFileAbsolutePath(AppConstants.matchResourceName + java.io.File.separator + fileName);
            manager.setCallback(new FileDownloadManager.DownloadCallback()
            {
                @Override
                public void onSuccess(String name)
                {
                    onItemDownloadSuccess(name);
                }

                @Override
                public void onFailure(String name)
                {
                    onItemDownloadFailed(name);
                }
            });
            downloadManagers.put(url, manager);
        }
        if (downloadManagers.isEmpty())
        {
            onItemDownloadSuccess("");
            return;
        }
        // Downloads start only after every manager is registered, so getDownloadCount already
        // holds the full total when the first callback arrives and isReady cannot turn true early.
        for (Map.Entry<String, FileDownloadManager> entry : downloadManagers.entrySet())
        {
            String url = entry.getKey();
            entry.getValue().downloadFile(url, url.substring(url.lastIndexOf('/') + 1));
        }
    }

    public final synchronized void cancelUpdatingDownloads()
    {
        // Cancels only managers still updating; finished ones keep their state.
        for (FileDownloadManager manager : downloadManagers.values())
        {
            if (manager.isUpdating())
            {
                manager.cancelDownload();
            }
        }
    }

    public final void deleteOldResources()
    {
        // Skips a null or empty name, so nothing is deleted without a configured directory.
        if (AppConstants.matchResourceName != null && !AppConstants.matchResourceName.isEmpty())
        {
            FileUtils2.deleteRecursively(AppConstants.matchResourceName);
        }
    }

    public final synchronized void clearDownloadMap()
    {
        downloadManagers.clear();
    }

    /**
     * Sends an in-game operation: the packet is encoded into a GameCommonEvent under the operation
     * number. With a callback the reply is awaited; without one it is only sent.
     */
    public final <T> void sendKaraokeEvent(int operation, BasePacket data, RequestCallback<T> callback)
    {
        // The packet is encoded into a separate buffer first and copied into the envelope only on
        // success, so a failed encode sends nothing and never calls the callback.
        GameCommonEvent common = new GameCommonEvent();
        common.dataType = operation;
        NetBuffer fields = new NetBuffer(256);
        try
        {
            X5ProtoBufSerializer.writeFields(data, fields);
        }
        catch (IllegalAccessException | IOException e)
        {
            LogUtils.error(TAG, "(sendKaraokeEvent) encode failed:" + e);
            return;
        }
        common.dataBuf = new NetBuffer(256);
        common.dataBuf.writeBuffer(fields);
        if (callback != null)
        {
            RequestManager.getInstance().sendRequest(X5ServerType.ST_MatchingServer, common, callback);
        }
        else
        {
            RequestManager.getInstance().sendMessage(X5ServerType.ST_MatchingServer, common);
        }
    }

    @Override
    public void requestRoomInfo(RequestCallback<MainUIRes> callback)
    {
        // EmptyEvent is registered as 56870; its MainUIRes reply, 56871, is stored by
        // handleMainUi.
        RequestManager.getInstance().sendDefaultRequest(new EmptyEvent(), callback);
    }

    @Override
    public void requestSettle(RequestCallback<StopCoordinatingRes> callback)
    {
        // CoordinatingReq is registered as 63607; the StopCoordinatingRes reply, 63608, goes
        // through replyStopCoordinating.
        RequestManager.getInstance().sendDefaultRequest(new CoordinatingReq(), callback);
    }

    /**
     * Joins the voice room of the started game with the stored token; the result arrives in
     * OnJoinRoom. Returns the engine's immediate result (0 when the join was sent).
     */
    @Override
    public int parseSongId(String roomName)
    {
        selectSong(roomName);
        // The voice engine takes the started game's voice id and token before the join uses them.
        VoiceManager.getInstance().initEngine(SingletonUISwitcher.getInstance().getActivity(), gameStart.matchInfo.token,
                gameStart.matchInfo.gvoiceOpenId, gameStart.matchInfo.tokenTime);
        VoiceManager.getInstance().setCaptureListener(voiceListener);
        // The roomName set above is the room startRound and leaveRoom later quit.
        return VoiceManager.getInstance().joinTeamRoom(roomName);
    }

    /**
     * Leaves the voice room so that the next join starts afresh.
     */
    @Override
    public void startRound()
    {
        // The capture listener stays attached here, unlike in leaveRoom.
        VoiceManager.getInstance().quitRoom(roomName);
    }

    @Override
    public void leaveRoom()
    {
        // Quits the room before the capture listener is detached.
        VoiceManager.getInstance().quitRoom(roomName);
        VoiceManager.getInstance().removeCaptureListener(voiceListener);
    }

    @Override
    public void setSingTime(int member)
    {
        // Stores the member id that requestGVoiceInfo later sends.
        memberId = member;
    }

    @Override
    public MatchState getMatchState()
    {
        return matchState;
    }

    @Override
    public MainUIRes getRoomInfo()
    {
        return mainUiRes;
    }

    @Override
    public Message30007 getMatchInfo()
    {
        return matchSetup;
    }

    @Override
    public X5CEventMobileGlobalDanceGameResultNotify getResultNotify()
    {
        return gameResult;
    }

    @Override
    public boolean isGameOver()
    {
        // True once a result was stored outside loading; resetGame makes it false again.
        return gameResult != null;
    }

    @Override
    public void setRoomData(GameStartResult data)
    {
        gameStart = data;
    }

    @Override
    public GameStartResult getRoomData()
    {
        return gameStart;
    }

    @Override
    public void setReadyCount(int count)
    {
        readyCount = count;
    }

    @Override
    public int getReadyCount()
    {
        return readyCount;
    }

    @Override
    public boolean isGvoiceEnabled()
    {
        return !gvoiceForbidden;
    }

    @Override
    public void setGvoiceEnabled(boolean enabled)
    {
        gvoiceForbidden = !enabled;
    }

    @Override
    public void clearRush()
    {
        rushResponse = null;
    }

    @Override
    public void resetGame()
    {
        // Clears turn event, match data, collect info, voice info and result; gameStart, the
        // players and itemConfigs stay.
        clearRoundRefs();
        clearResults();
        gameResult = null;
    }

    @Override
    public void release()
    {
        // Only the download side is reset; listeners, match state and the game start stay.
        resetAllState();
    }

    /**
     * Leaves the running match: match state, voice room and the matching server connection.
     */
    @Override
    public void exitMatch()
    {
        // Order: local timers and downloads stop first, then the voice room is left, then the
        // server connection closes.
        cancelMatch();
        leaveRoom();
        disconnectMatching();
    }

    @Override
    public int getGameMode()
    {
        return songType;
    }

    @Override
    public boolean isMatchServerConnected()
    {
        return matchServerConnected;
    }

    /**
     * Joins the match's voice room again with a fresh token.
     */
    @Override
    public int joinVoiceRoom(String token, int timestamp)
    {
        // Writes the token into VoiceManager's static fields rather than matchInfo, and does not
        // call initEngine as parseSongId does.
        VoiceManager.token = token;
        VoiceManager.tokenTime = timestamp;
        VoiceManager.getInstance().setCaptureListener(voiceListener);
        return VoiceManager.getInstance().joinTeamRoom(roomName);
    }

    @Override
    public boolean isMicOpened()
    {
        return VoiceManager.getInstance().isMicOpen();
    }

    /**
     * Opens the microphone in the voice room and hands its data to the recording listener.
     */
    @Override
    public void openMic()
    {
        // Capture is opened before the permission check opens the mic.
        VoiceManager.getInstance().openCapture();
        VoiceManager.getInstance().ensureMicPermissionThenOpen();
    }

    @Override
    public void closeMic()
    {
        // Closes in the reverse order of openMic: mic first, then capture.
        VoiceManager.getInstance().closeMic2();
        VoiceManager.getInstance().closeCapture();
    }

    /** Players the local player does not want to hear; the speaker is off while all are muted. */
    public java.util.HashSet<Long> mutedPlayers = new java.util.HashSet<>();

    @Override
    public void mutePlayer(long playerId)
    {
        // Only records the id; the speaker state is not changed.
        mutedPlayers.add(playerId);
    }

    @Override
    public void unmutePlayer(long playerId)
    {
        mutedPlayers.remove(playerId);
        // Turns the speaker on whenever any player is unmuted, even if others stay in the set.
        VoiceManager.getInstance().openSpeaker2();
    }

    @Override
    public void muteAll()
    {
        // Adds every listed player and closes the speaker; the ids stay in the set when the player
        // list changes.
        if (getPlayers() != null)
        {
            for (MatchPlayerRank rank : getPlayers())
            {
                mutedPlayers.add(rank.joinTime);
            }
        }
        VoiceManager.getInstance().closeSpeaker2();
    }

    /**
     * The hint lyric of a song part, or "" when the game has no such part.
     */
    @Override
    public String getPartLyric(int songIndex, int partIndex)
    {
        // Returns the first match, unlike getHintAudio, which keeps the last; matchInfo must be
        // non-null once gameStart is set.
        if (gameStart != null && gameStart.matchInfo.songParts != null)
        {
            for (SongPartInfo part : gameStart.matchInfo.songParts)
            {
                if (part.songId == songIndex && part.sectionIndex == partIndex)
                {
                    return part.tipWords;
                }
            }
        }
        return "";
    }
}
