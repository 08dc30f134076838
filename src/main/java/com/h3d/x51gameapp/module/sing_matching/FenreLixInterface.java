/*
 * Declares the operations the karaoke sing-matching flow calls on its module: registering
 * listeners for voice room, recording, reconnect, loading, round and nickname events, sending
 * requests whose replies come back through typed RequestCallback objects, and reading or updating
 * match state such as stage, rounds, ready count, self player id, room data and mic state. The
 * end-of-game result packet fetches the registered implementation from ModuleManager by this
 * interface's class to look up player seats. The interface declares no state, so whatever the
 * getter and setter pairs expose is held by the implementation.
 */
package com.h3d.x51gameapp.module.sing_matching;

import com.h3d.x51gameapp.module.sing_matching.event.X5CEventGLEvent_LoginVerifyReply;
import com.h3d.x51gameapp.module.sing_matching.event.X5CEventMobileGlobalDanceGameResultNotify;

import app.karaoke.match.DanceGameListener;
import app.karaoke.match.ReconnectListener;
import app.karaoke.match.RecordingListener;
import app.karaoke.match.VoiceRoomListener;

import app.karaoke.message.CollectInfoEnd;
import app.karaoke.message.GVoiceTokenRes;
import app.karaoke.message.GameStartResult;
import app.karaoke.message.IntPairMessage;
import app.karaoke.message.ItemConfigInfo;
import app.karaoke.message.KaraokeStartCoordinatingRes;
import app.karaoke.message.MainUIRes;
import app.karaoke.message.MatchPlayerRank;
import app.karaoke.message.Message30007;
import app.karaoke.message.StopCoordinatingRes;
import app.karaoke.message.YuJianLikeRes;

import app.model.ResultListener;
import app.request.RequestCallback;
import app.fenrelix.SingMatchListener;

import chat.NicknameListener;
import loading.LoadingListener;
import round.SingRoundListener;


import java.util.ArrayList;
import java.util.HashMap;

public interface FenreLixInterface {

    /**
     * 公共
     */
    void addListener(VoiceRoomListener listener);

    /**
     * Takes the same VoiceRoomListener type as addListener, through a separate method.
     */
    void addStateListener(VoiceRoomListener listener);

    void setEventListener(ReconnectListener listener);

    int getStage();

    void setStage(int stage);

    void requestRoomInfo(RequestCallback<MainUIRes> callback);

    void sendGift(long seat, RequestCallback<Object> callback);

    void requestSettle(RequestCallback<StopCoordinatingRes> callback);

    void requestRush(int risk, RequestCallback<KaraokeStartCoordinatingRes> callback);

    void requestChooseSong(long seat, String code, RequestCallback<IntPairMessage> callback);

    /**
     * The reply handed to the callback is packet 30004, whose m_reply field pairs with the
     * REPLY_MSG enum of refuse and accept.
     */
    void requestLoginVerify(RequestCallback<X5CEventGLEvent_LoginVerifyReply> callback);

    void requestRushToAnswer(long playerId, RequestCallback<Object> callback);

    void sendVoiceData(byte[] data);

    /**
     * 录音监听
     */
    void addListener(RecordingListener listener);

    void requestGVoiceToken(RequestCallback<GVoiceTokenRes> callback);

    void clearRush();

    void selectSong(String gid);

    HashMap<Integer, ItemConfigInfo> getGiftMap();

    void queryPlayerInfo(long uid, RequestCallback<YuJianLikeRes> callback);

    /**
     * 入口
     */
    boolean isGvoiceEnabled();

    void setGvoiceEnabled(boolean enabled);

    void setRound(int total);

    void setSingerId(long singerId);

    int parseSongId(String id);

    void startRound();

    void reportPlayer(long uid, int event_id, String data);

    /**
     * Returns the end-of-game packet; its refreshState(userId) then selects the current player, a
     * gift target and the showTimeType to display.
     */
    X5CEventMobileGlobalDanceGameResultNotify getResultNotify();

    void finishRound();

    void setSingTime(int time);

    void resetGame();

    void leaveRoom();

    void setConfigListener(DanceGameListener listener);

    void setPlayerListener(SingMatchListener listener);

    /**
     * The match state type is nested in X5MatchingModule, so this interface and that module share
     * one state type.
     */
    X5MatchingModule.MatchState getMatchState();

    void setMatchState(X5MatchingModule.MatchState matchState);

    MainUIRes getRoomInfo();
    void cancelMatch();

    void reconnect();


    Message30007 getMatchInfo();

    MatchPlayerRank findPlayerById(long id);

    ArrayList<MatchPlayerRank> getPlayers();

    void onHeartBeat();

    void setReadyCount(int count);

    int getReadyCount();

    int getCurrentRound();

    void setVoiceController(ResultListener controller);

    ResultListener getVoiceController();
    /**
     * The result packet's getPlayerRank reads seat from the entry returned here and uses it as the
     * rank compared between the current player and a gift sender.
     */
    MatchPlayerRank getPlayerOrNull(long playerId);

    void release();

    void setRoomData(GameStartResult data);

    GameStartResult getRoomData();

    boolean isReady();

    long getSelfPlayerId();

    void setSelfPlayerId(long playerId);

    int getTotalRounds();

    boolean isGameOver();

    int getMaxPlayers();

    void setLoadingListener(LoadingListener listener);

    void setSingRoundListener(SingRoundListener listener);

    void setNicknameListener(NicknameListener listener);

    void sendLoadingProgressFinal();

    void downloadSongResources();

    void handleSync(CollectInfoEnd info);

    void exitMatch();

    int getGameMode();

    boolean isMatchServerConnected();

    /**
     * Takes a voice token plus an int timestamp and returns an int; GVoiceTokenRes from
     * requestGVoiceToken is the token reply type declared in this interface.
     */
    int joinVoiceRoom(String token, int timestamp);

    boolean isMicOpened();

    void openMic();

    void closeMic();

    void mutePlayer(long playerId);

    void unmutePlayer(long playerId);

    void muteAll();

    String getPartLyric(int songIndex, int partIndex);

    void requestGVoiceInfo();

    boolean isGVoiceForbidden();

    void mockGameResult();

    String getHintAudio(int songIndex, int partIndex);

    void setReady(long playerId);

    int getStageUnusedPlaceholder();
}
