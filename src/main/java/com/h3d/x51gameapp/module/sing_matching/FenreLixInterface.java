package com.h3d.x51gameapp.module.sing_matching;

import com.h3d.x51gameapp.module.sing_matching.event.X5CEventGLEvent_LoginVerifyReply;
import com.h3d.x51gameapp.module.sing_matching.event.X5CEventMobileGlobalDanceGameResultNotify;

import app.karaoke.match.DanceGameListener;
import app.karaoke.match.ReconnectListener;
import app.karaoke.match.RecordingListener;
import app.karaoke.match.VoiceRoomListener;

import app.karaoke.message.GVoiceTokenRes;
import app.karaoke.message.GameStartResult;
import app.karaoke.message.IntPairMessage;
import app.karaoke.message.ItemConfigInfo;
import app.karaoke.message.KaraokeStartCoordinatingRes;
import app.karaoke.message.MainUIRes;
import message.MatchConfig;
import app.karaoke.message.MatchPlayerRank;
import message.MatchSceneInfo;
import app.karaoke.message.Message30007;
import app.karaoke.message.StopCoordinatingRes;
import app.karaoke.message.YuJianLikeRes;

import app.model.ResultListener;
import app.request.RequestCallback;
import app.fenrelix.SingMatchListener;

import callback.CallbackListener;
import handler.NetworkHandler;
import judge.JudgeListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Contract of the sing-matching module. The result notify fetches it from ModuleManager by this
 * interface type, so that lookup depends on this exact type.
 */
public interface FenreLixInterface {

    /**
     * 公共
     */
    void addListener(VoiceRoomListener listener);

    void addStateListener(VoiceRoomListener listener);

    void registerCallback(CallbackListener callbackListener);

    void setNetworkHandler(NetworkHandler networkHandler);

    void setEventListener(ReconnectListener listener);

    void setJudgeListener(JudgeListener listener);

    int getStage();

    void setStage(int i);

    void requestRoomInfo(RequestCallback<MainUIRes> callback);

    void sendGift(long seat, RequestCallback<Object> callback);

    void requestSettle(RequestCallback<StopCoordinatingRes> callback);

    void requestRush(int risk, RequestCallback<KaraokeStartCoordinatingRes> callback);

    void requestChooseSong(long seat, String code, RequestCallback<IntPairMessage> callback);

    /**
     * The reply's m_reply is a plain int. REPLY_MSG gives RM_REFUSE ordinal 0 and RM_ACCEPT
     * ordinal 1.
     */
    void requestLoginVerify(RequestCallback<X5CEventGLEvent_LoginVerifyReply> callback);

    void startJudge();

    void sendRushToAnswer();

    void sendVoiceData(byte[] data);

    /**
     * 录音监听
     */
    void addListener(RecordingListener listener);

    void queryMatchState(RequestCallback<GVoiceTokenRes> callback);

    void joinRoom(long l);

    void clearRush();

    void selectSong(String gid);

    HashMap<Integer, ItemConfigInfo> getGiftMap();

    void requestConfig(int i, RequestCallback<Object> callback);

    void queryPlayerInfo(long uid, RequestCallback<YuJianLikeRes> callback);

    /**
     * 入口
     */
    boolean isInTeam();

    boolean isGvoiceEnabled();

    void setGvoiceEnabled(boolean enabled);

    void setRound(int i);

    void setSingerId(long l);

    void prepareRound();

    int parseSongId(String id);

    void startRound();

    void pauseGame();

    void sendMessage(long uid, int event_id, String data);

    /**
     * The returned packet derives its gift target and show-time type lazily in refreshState, using
     * this module's player list for seats.
     */
    X5CEventMobileGlobalDanceGameResultNotify getGameResult();

    int findSongIndex(String gid, int level);

    void finishRound();

    void setSingTime(int time);

    void endRound();

    void overGame();

    void resetGame();

    void leaveRoom();

    void startSing();

    void setConfigListener(DanceGameListener listener);

    void setPlayerListener(SingMatchListener listener);

    /**
     * MatchState is nested in X5MatchingModule, so this interface depends on that class being
     * present.
     */
    X5MatchingModule.MatchState getMatchState();

    void setMatchState(X5MatchingModule.MatchState matchState);

    MainUIRes getRoomInfo();
    void cancelMatch();

    void reconnect();


    Message30007 getMatchInfo();

    /**
     * This sits apart from getPlayerOrNull below; the result notify's rank lookup calls that one,
     * not this.
     */
    MatchPlayerRank findPlayerById(long id);

    ArrayList<MatchPlayerRank> getPlayers();

    void onHeartBeat();

    void setReadyCount(int count);

    int getReadyCount();

    int getCurrentRound();

    void setVoiceController(ResultListener controller);

    ResultListener getVoiceController();
    /**
     * The result notify reads seat straight from the returned player without a null check, so
     * every id it passes here must belong to a player this module knows.
     */
    MatchPlayerRank getPlayerOrNull(long playerId);

    void release();

    void setRoomData(GameStartResult data);

    GameStartResult getRoomData();

    boolean isReady();

    long getSelfPlayerId();

    void setSelfPlayerId(long playerId);

    int getSongCount();

    int getRoundIndex();

    boolean isGameOver();

    void setMatchSenceInfo(MatchSceneInfo info);

    MatchConfig getMatchConfig();

    int getMaxPlayers();

    String getRankText(int rank, int game_type);
}
