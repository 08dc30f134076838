package com.h3d.x51gameapp.module.social.enu;

//全服好友错误码
public enum X5GlobalFriendErrorCode {
    /// 通用
    GFEC_Success(0),
    /**
     * Codes have gaps (7-9, 14-19, 67-199), so ordinal() differs from getVal():
     * GFEC_SentAddRequest is ordinal 7 but value 10.
     */
    GFEC_UnknownError(1),//未知错误
    GFEC_Timeout(2),//超时
    GFEC_ServerBusy(3),//服务器繁忙
    GFEC_DBFailed(4),//数据库操作失败
    GFEC_RedisFailed(5), //Redis操作失败
    GFEC_NotInitFinished(6),//刚上线，初始化未完成
    /// 用户操作
    GFEC_SentAddRequest(10),//发起添加好友请求
    GFEC_SendChangeRequest(11),//发起更改好友请求
    GFEC_ReplyAddRequest(12),//回复添加好友请求
    GFEC_ReplyChangeRequest(13),//回复更改好友请求
    /// 添加请求
    GFEC_Add_IsGlobalFriend(20), //已是全服好友
    GFEC_Add_ReqFull(21), // 请求者全服好友已达上限
    GFEC_Add_TarFull(22),  //目标全服好友已达上限
    GFEC_ReplyAdd_IsGlobalFriend(23), //已是全服好友
    GFEC_ReplyAdd_ReqFull(24),
    GFEC_ReplyAdd_TarFull(25),
    GFEC_Change_IsNotGlobalFriend(26), //不是全服好友
    GFEC_Change_SameRelation(27), //同一关系
    GFEC_ReplyChange_IsNotGlobalFriend(28), //不是全服好友
    GFEC_ReplyChange_SameRelation(29), //同一关系
    ///好友操作
    GFEC_Delete_IsNotGlobalFriend(30), //不是全服好友
    GFEC_Remark_IsNotGlobalFriend(31), //不是全服好友
    GFEC_Invite_IsNotGlobalFriend(32), // 不是全服好友
    ///全服好友添加失败
    GFEC_NotEnoughItemError(40),//道具不足
    GFEC_SameZone(41), //二级大区必须不一样
    GFEC_NotOnline(42),//不在线
    GFEC_OperationIdError(43),//操作id错误
    GFEC_Replying(44),//当前有答复未回应
    GFEC_SetReject(45),//用户设置拒绝被添加
    GFEC_HasNotVerifyMBA(46),  //没有完成手机验证
    GFEC_Dirty(47),  //内容不干净
    GFEC_GrayLimit(48),//申请人是灰度账号
    ///功能开关
    GFEC_FuncClose(49),//功能关闭
    /**
     * Partial failure; the comment says the client still receives notifications normally.
     */
    GFEC_CachePartFail(50), //获取部分全局好友失败，返回前台可正常接收通知
    ///全局转全局
    GFEC_TransGetGlobalFriendInfoFail(51),//转全局 读写全局好友信息失败
    GFEC_GlobalSwitchNotOpen(52), //全局开关没开
    GFEC_TarGlobalSwitchNotOpen(53), //tar全局开关没开
    GFEC_GetHotInfo_IsNotGlobalFriend(54),//全服查询热点不是全局好友
    GFEC_GlobalFriendOffline(55),//不在线
    GFEC_GlobalPlayerNotInGlobalHall(56),//不在全局频道
    GFEC_AddRelationBeforeDelErr(57),//之前加过关系，暂时不能加
    GFEC_Invite_IsNotGlobalCardcase(58), //名片夹不是全局好友
    GFEC_Add_IsGlobalRelation(59), //已是全服好友关系
    GFEC_Add_IsGlobalBlacklist(60), //已是黑名单
    GFEC_Add_IsReverseGlobalBlacklist(61), //被加入黑名单
    GFEC_ReplyAdd_IsGlobalBlacklist(62),//已是黑名单
    GFEC_ReplyAdd_IsReverseGlobalBlacklist(63), //被加入黑名单
    GFEC_AnonymousNickNotSet(64), //自己匿名昵称未设置
    GFEC_Tar_AnonymousNickNotSet(65), //targlobal本服匿名昵称未设置
    GFEC_Transfer_IsFriend(66), //转全局的时候已经有了本服好友关系
    /**
     * Jumps to 200, far past the other codes.
     */
    GFEC_X5AppEventLimit(200);//x5App端事件限速

    private int numVal;

    X5GlobalFriendErrorCode(int numVal) {
        this.numVal = numVal;
    }

    /**
     * No reverse lookup: mapping a number back to a constant means scanning values() by getVal().
     */
    public int getVal() {
        return numVal;
    }
};
