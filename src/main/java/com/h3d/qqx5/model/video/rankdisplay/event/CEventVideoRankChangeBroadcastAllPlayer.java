/*
 * Packet sent to all players when someone's position on a scrolling rank list changes, carrying
 * name, rank, score, star counts and page. Each field is tagged with a FieldIndex for the packet
 * framework, and CLSID identifies the type.
 */
package com.h3d.qqx5.model.video.rankdisplay.event;

import com.h3d.x51app.framework.network.FieldIndex;
import com.h3d.x51app.framework.network.BasePacket;

/**
 * 全服玩家播报排名变化消息
 */
public class CEventVideoRankChangeBroadcastAllPlayer extends BasePacket {

/**
 * ScrollRankType
 */
    @FieldIndex(1)
    public int rankType;

    @FieldIndex(2)
    public String playerName;

    @FieldIndex(3)
    public int rank;

    @FieldIndex(4)
    public int score;

    @FieldIndex(5)
    public int starLightCount;

    @FieldIndex(6)
    public int starGiftCount;

    @FieldIndex(7)
    public int pageIndex;

    @Override
    public int CLSID() {
        return 41289;
    }

    /**
     * rankType carries one of these as an int, and by declaration order SRT_UnKnown sits at
     * position 0, SRT_StarLight at 1 and SRT_StarGift at 2.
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
