package com.h3d.x51gameapp.module.social.enu;

//好友请求结果
public enum X5RelationCommandResult {
    /**
     * Position alone sets the numbers: ordinal 0 is reserved here, so real results start at
     * RCR_SentCreateRequest (1).
     */
    RCR_Null,                   //默认值，0保留
    RCR_SentCreateRequest,      //已发送添加关系请求
    RCR_Add_IsRelation,         //已是关系，无法添加
    RCR_Add_Full,               //个人已达上限，无法添加
    RCR_Add_InBlacklist,        //已在黑名单，无法添加
    RCR_Add_InTargetBlacklist,  //已在targetId黑名单，无法添加
    RCR_Add_Target_Full,        //targetId关系列表已满，无法添加
    RCR_Add_Error_Name,         //包含敏感词，无法添加
    RCR_Add_Speed_Limit,        //添加关系限速
	RCR_Add_Server_Busy,  //添加关系非首次操作
    RCR_Accept_IsRelation,      //已是关系，无法接受
    RCR_Accept_Full,            //个人已达关系上限
    RCR_Accept_InBlacklist,     //已在黑名单中
    RCR_Accept_InTargetBlacklist,//已在targetId黑名单，无法接受
    RCR_Accept_Target_Full,     //targetId关系列表已满，无法接受
    RCR_Accept_Offline,         //对方已下线
	RCR_Accept_Server_Busy,  //接受非首次添加关系
    RCR_Reject_Request,         //不接受关系添加
	/**
	 * Only RCR_Create_Success (ordinal 18) and RCR_Delete_Success (20) report a completed change.
	 */
	RCR_Create_Success,         //添加成功
	RCR_Create_DBFail,          //添加失败
	RCR_Delete_Success,         //删除成功
	RCR_Delete_NotRelation,     //不是关系，不能删除
	RCR_Delete_Marriage,        //夫妻关系，不能直接删除
	RCR_Delete_DBFail,            //删除失败
	RCR_Delete_Passively,         //被动删除关系
	RCR_Reject_ChangeRelation,   //不接受关系修改
	RCR_Change_IsNotRelation,   //不是关系，不能修改
	RCR_AcceptChange_IsNotRelation, //不是关系，不能接受修改
	RCR_Change_IsMarry,         //已结婚，不能修改
	RCR_Target_no_record_id,    //红娘时候，对方未创建记录形象
	RCR_Hasnot_Verify_MBA,      //游戏账号未验证手机
	RCR_Add_SourceTypeError,    //添加好友来源类型错误
	RCR_Accept_SourceTypeError, //接受好友来源类型错误
	RCR_NotEnoughItemError,     //道具不足
	RCR_UpdateClientCostRecords, //更新ClientCostRecords表，直接返回原因
    RCR_AlreadyChanged,         //关系已改变
    /**
     * Last constant, ordinal 36; adding after it keeps earlier numbers fixed.
     */
    RCR_PeerNotOnLine,          //对方不在线
};
