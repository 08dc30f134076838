package com.h3d.qqx5.model.dreamactivity.swig;

/**
 * Ordinal-only: VBIS_Null is 0 and VBIS_SurpriseBox 5; append new sources at the end.
 */
public enum VideoButItemSource {
    VBIS_Null,
    VBIS_NewLottery,//新抽奖
    VBIS_NewLotteryVoice,//新抽奖语音
    VBIS_MedalWall,//勋章升级
    VBIS_JoinFansClub,//加入粉丝团
    VBIS_SurpriseBox;//惊喜宝箱
}
