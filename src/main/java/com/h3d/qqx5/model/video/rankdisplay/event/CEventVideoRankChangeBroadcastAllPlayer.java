package com.h3d.qqx5.model.video.rankdisplay.event;

import com.h3d.qqx5.framework.network.NetField;
import com.h3d.qqx5.framework.network.NetMessage;

/**
 * 全服玩家播报排名变化消息
 */
public class CEventVideoRankChangeBroadcastAllPlayer extends NetMessage {

/**
 * ScrollRankType
 */
    @NetField(index = 1)
    public int rankType;

    @NetField(index = 2)
    public String playerName;

    @NetField(index = 3)
    public int rank;

    @NetField(index = 4)
    public int score;

    @NetField(index = 5)
    public int starLightCount;

    @NetField(index = 6)
    public int starGiftCount;

    @NetField(index = 7)
    public int pageIndex;

    @Override
    public int CLSID() {
        return 41289;
    }

    /**
     * rankType holds one of these as an int: SRT_UnKnown 0, SRT_StarLight 1, SRT_StarGift 2.
     * Reordering changes what a received number means.
     */
    public enum ScrollRankType {
        /**
         * 未知
         */
        SRT_UnKnown,
        /**
         * 星光榜
         */
        SRT_StarLight,
        /**
         * 星礼榜
         */
        SRT_StarGift
   }
}
