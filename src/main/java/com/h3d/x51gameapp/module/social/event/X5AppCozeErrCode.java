/*
 * Result codes for chat session operations, which carry no explicit numbers. A nested enum adds
 * sub error kinds, each holding a single power-of-two value from 1024 to 65536.
 */
package com.h3d.x51gameapp.module.social.event;

public enum X5AppCozeErrCode
{
    /**
     * These codes have no explicit value, so their only number is the ordinal: X5CEC_Suc 0,
     * X5CEC_Err 1, X5CEC_InChnl 2, and so on. If they are matched by ordinal, inserting or
     * reordering a constant changes the number of every constant after it.
     */
    X5CEC_Suc,             // 成功
    X5CEC_Err,             // 失败

    X5CEC_InChnl,          // 在聊天频道中
    X5CEC_ServerIdErr,     // 服务器名不正确
    X5CEC_Full,            // 聊天室满
    X5CEC_InvalidChannel,  // 未找到
    X5CEC_PlayerDisabled,  // 玩家被禁止进入
    X5CEC_Duplicated,      // 玩家已经在聊天室里了
    X5CEC_InvalidPlayer,
    X5CEC_PCOnline,        //手机聊天对方处于pC状态
    X5ECE_TimeOut,         // 超时
    X5ECE_GameConnErr,     // 连不上游戏
    X5ECE_ServerBusy,      // 服务器繁忙
    X5ECE_ServerBack,      // 服务器维护

    X5ECE_BlackErrFamily,              // 家族兄弟不能加入黑名单
    X5ECE_Self,                        // 不能把自己加入黑名单
    X5ECE_InBlackList,                 // 已经在黑名单列表中
    X5ECE_BlackListNameErr,            // 加入黑名单时对方不明确
    X5ECE_BlackErrLover,               //  恋人不能加入黑名单
    X5ECE_NotFamilyRelation,           //  不是同一个家族多频道  操作返回错误
    X5ECE_Dirty,                       //存在脏字段，暂时屏蔽
    X5CEC_GreenLimit, //新手服务器禁止聊天
    X5CEC_PB_Close, // 公共频道关闭
    X5CEC_PB_NoSend, // 特殊地图，不让发
    X5CEC_PB_INEBL, // 你已被逐出本游戏
    X5CEC_PB_CntFindBook, // 该频道已关闭
    X5CEC_DataNoInit,  // 数据未初始化
    X5CEC_TopPlayerFull,
    X5CEC_GlobalHallClose, // tips:  元宝大厅维护。无法发起会话。
    X5CEC_BlackErrGlobalFriend,
    X5CEC_InFriendCardCase,
    X5CEC_FriendCardCaseName,
    X5CEC_GlobalSwitchNotOpen,  // 不能操作，因为 指定会话类型的开关没有打开。
    X5CEC_FuncClose,            //  功能关闭（配置表）
    X5CEC_Add_InRelation,       // 你们现在有社交关系，无法加好友。
    X5CEC_TarGlobalSwitchNotOpen,
    X5CEC_SameZone,     // 远程见好友必需不同区组
    X5CEC_FriendCardCaseErrGlobal,
    ;

    /**
     * Each sub code is a distinct single bit, bits 10 through 16, so several can be ORed into one
     * int without overlap. For example, X5CSEC_Friend | X5CSEC_Guild = 1024 | 2048 = 3072.
     */
    public enum X5AppCozeSubErrCode
    {
        X5CSEC_Friend(1024),       // 关系子错误类型
        X5CSEC_Guild(2048),
        X5CSEC_Group(4096),
        X5CSEC_GLover(8192),
        X5CSEC_Global(16384),
        X5CSEC_Card(32768),
        X5CSEC_Anonymous(65536);

        X5AppCozeSubErrCode(int value)
        {
            mValue = value;
        }
        public int getValue()
        {
            return mValue;
        }
        /**
         * Final, so a sub code's value cannot change after construction; it is read through
         * getValue.
         */
        final int    mValue;
    }
}
