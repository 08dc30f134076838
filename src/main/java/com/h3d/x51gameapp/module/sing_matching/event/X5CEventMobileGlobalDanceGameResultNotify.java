/*
 * Holds the end-of-game list of room players and works out on the client which gift exchange to
 * show for the local player. refreshState drives the work: it records the player id, caches that
 * player's room entry, picks a target from the top entries of that player's redTeam, then copies
 * out the entries the two hold for each other. showTimeType ends up as the ordinal of one
 * SHOW_TIME_TYPE case, and ranks come from player seats in the FenreLixInterface module.
 */
package com.h3d.x51gameapp.module.sing_matching.event;

import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;
import com.h3d.x51gameapp.module.sing_matching.FenreLixInterface;

import app.karaoke.message.MatchRoomInfo;
import app.karaoke.message.ScoreEntry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * MobileGlobalDanceGameResultNotify
 * @description 游戏结束时notify_result通知客户端
 */
public class X5CEventMobileGlobalDanceGameResultNotify extends BasePacket{
    @Override
    public int CLSID() {
        return 63682;
    }

    @FieldIndex(1)
    public ArrayList<MatchRoomInfo> playerInfos;//房间人

    /**
     * Only playerInfos has a FieldIndex; this and the fields below start empty and are filled by
     * refreshState and its helpers.
     */
    public MatchRoomInfo currentPlayer=null;
    public MatchRoomInfo targetPlayer=null;
    public ScoreEntry currentPlayerToTargetGiftInfo=null;
    public ScoreEntry targetToCurrentPlayerGiftInfo=null;

    public boolean hasPlayerInfos = false;
    /**
     * Holds an ordinal, so it starts at 2, the no-gift case, until a target choice changes it.
     */
    public int showTimeType=SHOW_TIME_TYPE.STT_UNSEND_GIFT_NORMAL.ordinal();
    public long currentPlayerId = 0;

    public MatchRoomInfo getCurrentPlayer(){
        return currentPlayer;
    }

    public ScoreEntry getCurrentPlayerToTargetGiftInfo(){
        return currentPlayerToTargetGiftInfo;
    }

    public MatchRoomInfo getTargetPlayer(){
        return targetPlayer;
    }

    /**
     * Needs currentPlayer and its redTeam non-null; refreshTargetPlayer calls it only after
     * checking both.
     */
    public final List<ScoreEntry> getCurrentPlayerGifts(){
        return filterTopGifts(currentPlayer.redTeam);
    }

    /**
     * Resets showTimeType to the normal send case, then for each uid in the given top entries
     * finds that player's room entry and checks whether currentPlayerId is among that player's own
     * top redTeam entries; such a mutual match switches showTimeType to CAIDAN and records that
     * player as target.
     */
    public final MatchRoomInfo chooseGiftPlayer(List<ScoreEntry> gifts) {
        ScoreEntry giftInfo;
        MatchRoomInfo target = null;
        MatchRoomInfo info = null;
        showTimeType = SHOW_TIME_TYPE.STT_SEND_GIFT_NORMAL.ordinal();
        Iterator<ScoreEntry> iterator = gifts.iterator();
        while (iterator.hasNext()){
            ScoreEntry next = iterator.next();
            info = findPlayerInfo(next.uid);
            List<ScoreEntry> redTeam = info == null ? null : info.redTeam;
            if (redTeam != null){
                Collections.sort(redTeam);
                if (redTeam.size() > 0){
                    Iterator<ScoreEntry> it = filterTopGifts(redTeam).iterator();
                    while (it.hasNext()){
                        giftInfo = it.next();
                        if (giftInfo.uid == currentPlayerId){
                            showTimeType = SHOW_TIME_TYPE.STT_SEND_GIFT_CAIDAN.ordinal();
                            if (getPlayerRank(currentPlayerId) != getPlayerRank(giftInfo.uid)) {
                                return info;
                            }
                            target = info;
                        }
                    }
                }
            }
        }
        // Without a mutual match the result is the room entry looked up for the last entry in the
        // list, which is null when that uid is absent from playerInfos.
        return target == null ? info : target;
    }

    public final int getPlayerRank(long uid){
        FenreLixInterface module = ModuleManager.getInstance().getModule(FenreLixInterface.class);
        return module.getPlayerOrNull(uid).seat;
    }

    /**
     * Compares playerId with each entry's startTime; a null or empty list or no match gives null.
     */
    public final MatchRoomInfo findPlayerInfo(long playerId){
        if (playerInfos != null && playerInfos.size() > 0) {
            for(MatchRoomInfo i:playerInfos) {
                if (i.startTime == playerId) {
                    return i;
                }
            }
        }
        return null;
    }

    /**
     * Sorts redTeam in place, then keeps the leading run whose score equals the first entry's:
     * sorted scores 50, 50, 30 give posCount 2 and a two-entry list, and an empty list gives an
     * empty one; the result is a subList view, not a copy.
     */
    public final List<ScoreEntry> filterTopGifts(List<ScoreEntry> redTeam) {
        Collections.sort(redTeam);
        int score = 0;
        int posCount = 0;
        for (int i = 0; i < redTeam.size(); i++) {
            ScoreEntry info =  redTeam.get(i);
            if (i == 0){
                score = info.score;
                posCount++;
            }else if (i > 0 && info.score == score){
                posCount++;
            }else{
                break;
            }
        }
        return redTeam.subList(0,posCount);
    }


    public ScoreEntry getTargetToCurrentPlayerGiftInfo(){
        return targetToCurrentPlayerGiftInfo;
    }

    /**
     * currentPlayerId always takes userId, but the room entry is looked up only while
     * currentPlayer is null, so a later call with another id keeps the first entry.
     */
    public MatchRoomInfo selectCurrentPlayer(long userId) {
        currentPlayerId = userId;
        if (currentPlayer == null) currentPlayer = findPlayerInfo(userId);
        return currentPlayer;
    }

    /**
     * 重新刷新当前回合的礼物信息
     */
    public void refreshState(long userId) {
        currentPlayerId = userId;
        selectCurrentPlayer(userId);
        // Must run before updateGiftInfos, which reads targetPlayer's startTime as the uid to
        // search for.
        refreshTargetPlayer();
        if (currentPlayer != null) updateGiftInfos();
    }

    /**
     * Finds, in the current player's redTeam, the entry whose uid is the target's and, in
     * blueTeam, likewise; with no target the id stays -1 and the redTeam search is skipped, and
     * each field changes only when a match is found.
     */
    public final void updateGiftInfos(){
        long targetId = -1L;
        if (targetPlayer != null) targetId = targetPlayer.startTime;
        MatchRoomInfo currentPlayer = this.currentPlayer;
        ArrayList<ScoreEntry> redTeam = currentPlayer.redTeam;
        ArrayList<ScoreEntry> blueTeam = currentPlayer.blueTeam;

        if (targetId !=-1 ) {
            if (redTeam != null) {
                Iterator<ScoreEntry> it = redTeam.iterator();
                while (it.hasNext()){
                    ScoreEntry gift = it.next();
                    if (gift.uid == targetId) {
                        currentPlayerToTargetGiftInfo = gift;
                        break;
                    }
                }
            }
        }

        if (blueTeam != null) {
            Iterator<ScoreEntry> it = blueTeam.iterator();
            while (it.hasNext()){
                ScoreEntry gift = it.next();
                if (gift.uid == targetId) {
                    targetToCurrentPlayerGiftInfo = gift;
                    break;
                }
            }
        }
    }

    public void refreshTargetPlayer(){
        // A chosen target is kept; later refreshes neither re-run the choice nor touch
        // showTimeType.
        if (targetPlayer != null) return;
        hasPlayerInfos = currentPlayer != null && currentPlayer.redTeam != null && currentPlayer.redTeam.size() > 0;
        if (hasPlayerInfos){
            List<ScoreEntry> gifts = getCurrentPlayerGifts();
            if (gifts != null && gifts.size() > 0) {
                this.targetPlayer = chooseGiftPlayer(gifts);
            }
        }else{
            showTimeType = SHOW_TIME_TYPE.STT_UNSEND_GIFT_NORMAL.ordinal();
        }
    }

    @Override
    public String toString() {
        return "X5CEventMobileGlobalDanceGameResultNotify{" +
                "m_player_infos=" + playerInfos +
                ", mCurrentPlayer=" + currentPlayer +
                ", mTargetPlayer=" + targetPlayer +
                ", mCurrentPlayerToTargetGiftInfo=" + currentPlayerToTargetGiftInfo +
                ", mTargetToCurrentPlayerGiftInfo=" + targetToCurrentPlayerGiftInfo +
                ", showtime_type=" + showTimeType +
                ", currentPlayerId=" + currentPlayerId +
                "}";
    }

    /**
     * 展示时间类型
     */
    public enum SHOW_TIME_TYPE {
        STT_SEND_GIFT_NORMAL,           //第一类，非盖帽送礼时间
        STT_SEND_GIFT_CAIDAN,               //第二类，盖帽送礼时间
        STT_UNSEND_GIFT_NORMAL,         //第三类，不送礼时间

    }

}
