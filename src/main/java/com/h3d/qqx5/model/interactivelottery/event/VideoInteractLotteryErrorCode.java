package com.h3d.qqx5.model.interactivelottery.event;

/**
 * Ordinal-only, 22 codes: VILEC_Succ is 0 and VILEC_Not_Lottery_Anchor 21; inserting one mid-list
 * shifts every later code.
 */
public enum VideoInteractLotteryErrorCode {
    VILEC_Succ,
    VILEC_State_Error,//状态错误
    VILEC_Had_Draw,//已经参加过抽奖
    VILEC_Not_Followed,//未关注
    VILEC_Not_Guard,//未上黄钻
    VILEC_Server_Error,//服务器错误
    VILEC_Start_Index_Error,//起始索引错误
    VILEC_Load_Cnt_Error,//加载条数错误
    VILEC_Not_In_White_List,//主播不在白名单
    VILEC_Reward_Name_Length,//奖品名长度超限
    VILEC_Reward_Count,//奖品数量超限
    VILEC_Lottery_Type,//开奖类型错误
    VILEC_Auto_Open_Time,//自动开奖时间错误
    VILEC_Lottery_Cond,//参与条件错误
    VILEC_Lottery_Desc_Length,//活动介绍长度超限
    VILEC_Anchor_Error,//主播参数错误
    VILEC_Cannot_Manual_Open,//自动开奖抽奖不能手动开奖
    VILEC_Has_Not_Player,//未找到玩家
    VILEC_Not_Live,//未开趴
    VILEC_Check_Reward_Name,//敏感词检查奖品名 错误
    VILEC_Check_Lottery_Desc,//敏感词检查描述 错误
    VILEC_Not_Lottery_Anchor //不是进行抽奖的主播
}
