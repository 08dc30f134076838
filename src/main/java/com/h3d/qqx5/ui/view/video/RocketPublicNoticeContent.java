/*
 * Holds one public notice: its type and subtype as ints, the text and optional extra text, a room
 * id, optional jump data, a jump-room type, a priority flag and an anonymity flag. Each
 * constructor fills a different subset and leaves the rest at their defaults, and the setters
 * adjust type, subtype, jump-room type and extra text afterwards.
 */
package com.h3d.qqx5.ui.view.video;

import com.h3d.qqx5.model.video.event.happy_egg.CEventHappyGoldenEggPublishNotice;
import com.h3d.qqx5.model.video.PublicNoticeData;

public  class RocketPublicNoticeContent {

    public static enum PublicNoticeType {
        PNT_Invalid, //无效
        PNT_Official, //官方告示
        PNT_PK, // PK game
        PNT_Happy_Egg_Crit_Time, //砸蛋暴击公告
        PNT_Happy_Egg_Produce_Gold_Hummer, //砸蛋获得金锤子
        PRT_HongBao, //红包公告
        PRT_PK_RANK_GAME,
        PRT_PK_GUESS,
        PRI_PK_GIFT_SUPER,
        PRT_DREAM,
        PRT_IDIP,
    }

    /**
     * Stored as an int; it stays 0 unless the first constructor or the setter sets it, and 0 is
     * the ordinal of PNT_Invalid.
     */
    public int publicNoticeType;
    private int subType;
    /**
     * Defaults to the ordinal of JRT_Video; only the first constructor and setJumpRoomType change
     * it.
     */
    private int jumpRoomType = CEventHappyGoldenEggPublishNotice.JumpRoomType.JRT_Video.ordinal();
    public String text;
    public String extraText;
    public int rocketGiftRoomId;
    public PublicNoticeData.NoticeJumpData jumpData = null;
    public boolean highPriority = false;
    public boolean anonymous;

    /**
     * The only constructor that sets the type and the jump-room type; highPriority and anonymous
     * stay false.
     */
    public RocketPublicNoticeContent(int publicNoticeType, String text, int rocketGiftRoomId, int jumpRoomType, PublicNoticeData.NoticeJumpData jumpData) {
        this.publicNoticeType = publicNoticeType;
        this.text = text;
        this.rocketGiftRoomId = rocketGiftRoomId;
        this.jumpRoomType = jumpRoomType;
        this.jumpData = jumpData;
    }

    /**
     * The only constructor that takes anonymous from the caller.
     */
    public RocketPublicNoticeContent(int rocketGiftRoomId, String text, boolean anonymous) {
        this.rocketGiftRoomId = rocketGiftRoomId;
        this.text = text;
        this.anonymous = anonymous;
    }

    public RocketPublicNoticeContent(String text, int rocketGiftRoomId) {
        this.text = text;
        this.rocketGiftRoomId = rocketGiftRoomId;
        this.anonymous = false;
    }
    
    public RocketPublicNoticeContent(String text, int rocketGiftRoomId, PublicNoticeData.NoticeJumpData jumpData) {
        this.rocketGiftRoomId = rocketGiftRoomId;
        this.text = text;
        this.jumpData = jumpData;
    }

    /**
     * The only constructor that sets highPriority.
     */
    public RocketPublicNoticeContent(String text, int rocketGiftRoomId, PublicNoticeData.NoticeJumpData jumpData, boolean highpriority) {
        this.rocketGiftRoomId = rocketGiftRoomId;
        this.text = text;
        this.jumpData = jumpData;
        this.highPriority = highpriority;
    }
    
    public String getExtraText() {
        return extraText;
    }

    public void setExtraText(String extraText) {
        this.extraText = extraText;
    }

    public int getPublicNoticeType() {
        return publicNoticeType;
    }

    public void setPublicNoticeType(int publicNoticeType) {
        this.publicNoticeType = publicNoticeType;
    }

    public int getSubType() {
        return subType;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public int getJumpRoomType() {
        return jumpRoomType;
    }

    public void setJumpRoomType(int jumpRoomType) {
        this.jumpRoomType = jumpRoomType;
    }

    @Override
    public String toString() {
        return "RocketPublicNoticeContent{" +
                "text='" + text + '\'' +
                ", rocketGiftRoomId=" + rocketGiftRoomId +
                '}';
    }
}
