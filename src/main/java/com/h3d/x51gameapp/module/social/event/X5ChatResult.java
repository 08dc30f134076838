/*
 * Chat send results, from success through failures such as blacklisting, bans, cooldowns, video
 * room limits and closed services. Constants carry no explicit values, so the ordinal is each
 * code's only number.
 */
package com.h3d.x51gameapp.module.social.event;

public enum X5ChatResult
{
    /**
     * CR_Succ is ordinal 0 and CR_Fail is 1. Every later ordinal depends on position, so a code
     * added anywhere but just before the closing semicolon shifts the numbers of all codes after
     * it.
     */
    CR_Succ,
    CR_Fail,
    CR_OutoffLine,
    CR_InBlackList,
    CR_InChooseChannelState,
    CR_GuildForbidSpeak,//军团不作允许说话
    CR_BeBanChat,
    CR_BeGMExclusiveChat,
    CR_GMForbidPlayerChat,
    CR_GMForbidObserverChat,
    CR_NoElection,//没有竞选,不能拉票
    CR_WrongCandidateSeqID,
    CR_BeBanChatByMayor,
    /**
     * 因颜文字和换行而封禁（公告，喊话等公共聊天通道不在此码范围）
     */
    CR_BeBanChatByMsgFilter,

    CR_OutOfVideoRoom,

    CR_Video_ForbidPublicChat,

    CR_Video_Chat_TooFrequent,
    CR_Video_Whistle_NotLiving,
    CR_Video_PerpetualBanChat,
    CR_Video_Whistle_BanChat,
    CR_Video_Superstarhorn_BanChat,

    /**
     * Ordinal 21. It sits between video-related codes, so grouping the codes by name does not
     * follow ordinal order.
     */
    CR_GuildManufactory,        // 军团制造中

    CR_Video_NoFreeWhistle,
    CR_Video_Not_In_Match,
    CR_Video_SuperStarHorn_NotLiving,

    CR_Video_Whistle_NoXuanBei,//喇叭卷轴不足

    CR_NotGuildMember,    //无剑盟成员

    CR_PublicChnlCooldDown,    //公共频道冷却

    CR_MobileFlashOff,        //未开启手机快捷配置

    CR_StrangerOverServer,        //老玩家只能和老玩家说话

    CR_Chat_Ban_All_Room, //XLTNET 在聊天频道中被封禁发言

    CR_All_Zone_Horn_Limit, //全服喇叭达到次数限制
    CR_Video_Switch_Whistle_BanChat,
    CR_Global_Chat_Prop_Empty ,//元宝卷轴不足
    CR_Global_Center_Limit, // 元宝聊天cc上限
    CR_Ring_Team_Failed, // 婚戒队伍字错
    CR_Chat_Faild,
    CR_WhistleFail,  // 喇叭操作失败

    /**
     * Ordinal 38. The following codes, CR_Safebox_Pw_Need_check and CR_Safebox_Pw_Err, are 39 and
     * 40.
     */
    CR_InEBLPack,
    CR_Safebox_Pw_Need_check,
    CR_Safebox_Pw_Err,
    CR_PIC_DisableSend, // 图片服务下，聊天频道被禁止发言
    CR_PIC_SerClose,    // 服务器被禁止发言
    
    CR_HASNOT_VERIFY_MBA, //未应邀或未同意最终条款

    CR_GlobalPrivateChatInGray, //角色在灰度测试中

    CR_X5APP_HALL_CLOSE,//元宝大厅维护。
    CR_OverLength,
    CR_InSelfBlackList, //被屏蔽,对方已成功收到消息
    
    CR_OverSpeed,
    CR_X5APP_StrangerChat_CLOSE,//陌生人聊天被关闭

    CR_Chat_Not_Global_Friend,  // 战神奖励 - 仅开通“损友”特权的好友可收到消息
  
    CR_CommonChatCD,  //战神奖励 - 世界频道聊天cd

    CR_GlobalSwitchCloes,  //战神奖励 - 尚未开通此聊天服务

    /**
     * The last code, ordinal 53, which makes 54 results in all.
     */
    CR_PCInRoom,
    ;
}
