/*
 * Anti-harassment error codes. Each constant carries an explicit int value fixed by its
 * constructor argument, so its number stays the same even if constants are reordered, unlike its
 * ordinal.
 */
package com.h3d.x51gameapp.module.social.event;

public enum X5AntiSocialBasicErrorCode {
    /**
     * Values run one per constant, in declaration order, from 60000 here to 60021 on the last
     * constant.
     */
    ASBECX_Success(60000),                // 成功
    ASBECX_Fail(60001),
    ASBECX_LowVersionBubbuleTips(60002),        // 低版本气泡提示
    ASBECX_AntiPrivateChatLimit(60003),         // 陌生人最多单聊
    ASBECX_RedisGuidCanNotEmpty(60004),         // 转Redis时，根据guid转
    ASBECX_Redis_Success_Empty(60005),          // RedisCb成功但数据是空
    ASBECX_Redis_GetData_Failed(60006),
    ASBECX_Trans_Timeout(60007),                // CS路由时超时
    ASBECX_GetGuidFail(60008),
    ASBECX_LimitOtherChat(60009),               // tips: 双方权限在陌生人之外，权限不足
    ASBECX_RedisCbFail(60010),
    ASBECX_StrangerChatPeopleCntLimit(60011),   // tips: 陌生人并发量太大，请稍后再试。
    ASBECX_StrangerChatPeopleTotalCntLimit(60012),
    ASBECX_ConfigInitFail(60013),               // 配置读取失败
    ASBECX_ReqGuidSetIsEmpty(60014),            // 查询反骚扰数据，但GuidSet是空
    ASBECX_ReqGuidSet_GuidError(60015),
    ASBECX_ReqGuidSet_PstidZoneidError(60016),
    ASBECX_QueryOnceMaxNum(60017),
    ASBECX_QueryGuidsAllFail(60018),
    ASBECX_QueryNoDisturbFailed(60019),
    ASBECX_PstidIsEmpty(60020),
    ASBECX_ChildTransFail(60021),
    ;

    X5AntiSocialBasicErrorCode(int value)
    {
        this.value = value;
    }
    /**
     * The numeric code for the constant, set once by the constructor.
     */
    public int value;

}
