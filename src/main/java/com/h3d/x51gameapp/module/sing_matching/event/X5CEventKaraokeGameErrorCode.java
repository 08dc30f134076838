package com.h3d.x51gameapp.module.sing_matching.event;

/**
 * EKaraokeGameErrorCode
 * 枚举X5CEventKaraokeGameErrorCode对应
 */
public enum X5CEventKaraokeGameErrorCode {
    /**
     * No explicit values are given. Ordinals run from KGEC_Success 0 to KGEC_CannotRush 16, and
     * reordering changes every later one.
     */
    KGEC_Success,//成功
    KGEC_Fail,//"失败",
    KGEC_SingNoMatch,//"不匹配",
    KGEC_NoPlayerRush,//"没人抢乐",
    KGEC_OtherPlayerHasRush,//"别人抢了",
    KGEC_SendGiftNoEnoughItem,//"道具不够",
    KGEC_SingHasFail,//"已经有人唱了",
    KGEC_NoPlayerSing,//"轮次已经过完",
    KGEC_CannotSendSelfGift,//"不能自己打赏自己",
    KGEC_GvoiceForbid,//"您被禁言了",
    KGEC_GetHeadError,//"申请头类型列表失败",
    KGEC_NoFindSongCategory,//"没有这种歌曲类型id",
    KGEC_NoFindSong,//"没有这首歌",
    KGEC_NoFindSongPart,//"没有这首歌的这个part",
    KGEC_NoFindSongType,//"没有歌曲类型",
    KGEC_TypeNotEnoughSong,//"当前歌曲类型小于6首",
    KGEC_CannotRush,//"本轮不能抢"
}
