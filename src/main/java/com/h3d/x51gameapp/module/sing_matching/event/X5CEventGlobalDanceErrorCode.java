package com.h3d.x51gameapp.module.sing_matching.event;

/**
 * EGlobalDanceErrorCode
 * 枚举X5CEventGlobalDanceErrorCode对应
 */
public enum X5CEventGlobalDanceErrorCode {
    /**
     * Codes are explicit and not contiguous: 2, 3, 6, 9 to 17, 28, 29 and 46 are skipped. Ordinal
     * and value split from GDEC_NotInIdleState on, which has ordinal 2 but value 4, so match on
     * value, never on ordinal.
     */
    GDEC_Success(0),//成功          成功
    GDEC_Unkown(1),//未知                   未知错误
    GDEC_NotInIdleState(4),//状态错误    没有在空闲状态
    GDEC_NotInCoordinatingStare(5),//还没协调服务器回应
    GDEC_AlreadyInTeam(7),//已经在组队列中了
    GDEC_NotInTeam(8),//不在组队列中
    GDEC_StartCoordNotLeader(18),//开始协调不是队长
    GDEC_StartCoordNotInTeam(19),//开始协调不在组队列中
    GDEC_StartCoordStateErr(20),//开始协调服务器状态错误
    GDEC_StopCoordErrState(21),//取消协调服务器状态错误
    GDEC_SnsExtServerErr(22),//调用Sns Ext服务器错误
    GDEC_NotEnoughPlayerForBeginDance(23),//人数不足
    GDEC_NotSameVersion(24),//不是相同版本的应用程序
    GDEC_CoordinateServerErr(25),//调用协调服务器错误
    GDEC_CoordinateFaild(26),//协调失败
    GDEC_CoordinateSuccesNoFindMatchServer(27),//协调成功但是没有找到Match Server
    GDEC_ForceLeaveGame_ClientToMatchLinkClose(30),//游戏中因为客户端和Match Server连接断开需要强行退出
    GDEC_ForceLeaveGame_ClientToGameLinkClose(31),//游戏中因为游戏服务器和Match Server连接断开需要强行退出
    GDEC_ForceLeaveGame_KickCheat(32),//游戏中因为作弊需要强行退出
    GDEC_CollectPlayerInfoFailed(33),//搜集玩家信息失败
    GDEC_FindNotStage(34),//不是台上游戏
    GDEC_FindNotLevel(35),//等级不足
    GDEC_NoGlobalGameID(36),//没有全球舞场ID
    GDEC_ChangeToHallFail(37),//切换到主场景失败
    GDEC_Punished(38),//被惩罚中
    GDEC_MatchServerPlayerLimitMaxCount(39),//舞场人数达到上限
    GDEC_StartFailed_GameToMatchLinkClose(40),//因为游戏服务器和Match Server连接断开需要强行退出
    GDEC_NotEnoughPlayerToPlayWithRoundPlayerAgain(41),//和上轮玩家再PK时 其中两个玩家MS或gs已经断开，所以不能再PK
    GDEC_StateErrToPlayWithRoundPlayerAgain(42),//和上轮玩家在PK时  gs收到了MS的非空闲的信息
    GDEC_PlayWithRoundPlayerAgainFailed_MatchLinkClose(43),//平台和客户端连接断开
    GDEC_NoClientLinkBeforeStartGame(44),//客户端连接断开在大厅中
    GDEC_CollectPlayerInfoFailed_StateError(45),//收集玩家信息秒获得状态不对
    GDEC_ChoiceSong_NotInRoom(47),//选歌时不在房间中
    GDEC_ChoiceSong_IndexError(48),//选歌时index错误
    GDEC_ChoiceSong_NoRepeatly(49),//不能重复选择
    GDEC_GlobalPray(50),//预祈福
    GDEC_RGDIsNotOpening(51),//抢乐场关闭
    GDEC_JoinNeedLevel(52),//进入抢乐场需要的
    GDEC_3DSceneError(53),//3D场景错误
    GDEC_Inform_Too_Many(54),//邀请太过频繁
    GDEC_Inform_NotFoundGlobalDancePlayer(55),//邀请没有找到抢乐场玩家
    GDEC_Inform_NotFoundGlobalDanceRoom(56),//邀请没有找抢乐场房间
    GDEC_Inform_RoomStateError(57),//邀请信息发送给对方后检查房间状态不是等待中
    GDEC_PlayWithRoundPlayerAgainFailed_RGDNoNeed(58),//玩家方退出
    GDEC_ForceLeaveGame_CreditLack(59),//信用分不足
    GDEC_ChooseCondition_NotInRoom(60),//选择条件时不在房间里
    GDEC_ChooseCondition_IndexError(61),//选择条件index错误
    GDEC_ChooseCondition_NoRepeatly(62),//选择条件不能重复
    GDEC_MatchClosed(63),//匹配关闭中
    /**
     * The prefix differs from the rest, but value 64 continues the numbering.
     */
    CDEC_NewFriendsNotSameTheme(64),//新朋友不是同一主题
    GDEC_EBL(65),//在EBL
    GDEC_MatchOver(66),//比赛结束
    GDEC_PCOnline(67),//PC方在线
    GDEC_GVoiceBan(68),//语聊分组错误或者privatekey错误
    GDEC_DealKaraokeMatchInfoFail(69),//处理K歌比赛信息失败
    GDEC_GetPlayerHeadPicInfoFail(70),//拉取玩家头类型数据失败
    GDEC_RoomID_Invalid(71),//房间号非法，即玩家请求进入大厅的房间ID在大厅房间列表未找到，或者余额不足
    GDEC_AsyncGetLevel_Forbidden(72),//玩家异步拉取等级被GS或者冠名方禁止
    GDEC_AsyncGetLevel_TimeOut(73),//玩家异步拉取等级已经超时未拉取
    GDEC_AsyncGetLevel_SwitchOff(74),//玩家异步拉取等级平台标志关闭
    GDEC_RoomClosed(75),//该房间已经被关闭或即将被关闭
    /**
     * To add a code, turn this semicolon into a comma. Keep values unique, since nothing here
     * checks for duplicates.
     */
    GDEC_PlayerCreditScoreRestricted(76);//因玩家的得分造成信用降低，导致被隔离


    public int value;

    /**
     * Enum constructors are implicitly private; each constant passes its numeric code here.
     */
    X5CEventGlobalDanceErrorCode(int value) {
        this.value = value;
    }
}
