/*
 * Result codes, each carrying an int in value that is separate from the ordinal. Values run 38 and
 * then 40 to 70, a second block covers 1000 to 1005, and X_SUCCESS (1) and X_FAll (0) are declared
 * last.
 */
package com.h3d.x51app.framework.network.callcenter.event;

public enum X5AppPocketEventResult {
    X5CEC_EsportLimit(38),
    XAPER_ERR(40),
    XAPER_SUCCEED(41),
    XAPER_VERIFY_FAIL(42),
    XAPER_TunnelLost(43),
    XAPER_TunnelInfoErr(44),
    XAPER_PARAM_ERR(45),
    XAPER_VERSION_ERR(46),
    XAPER_LIMIT_EVENT(47),
    XAPER_NEED_CONNECT_REVIEW_SERVER(48),
    XAPER_LOGIN_FAIL(49),
    XAPER_SERVER_BUSY(50),
    XAPER_ROLE_NOT_EXIST(51),
    XAPER_FIND_RAND_GAME(52),
    XAPER_SEND_TO_GAME(53),
    XAPER_RECONNECT(54),
    XAPER_SERVER_ERROR(55),
    XAPER_VISTOR_LOGIN(56),
    XAPER_GAMEPROXY_OVERLOAD(57),
    XAPER_ZoneIDError(58),
    XAPER_GetHeadError(59), // 拉取头像失败
    XAPER_PlatformError(60),    // 平台错误
    XAPER_PC_In_Login(61),      // 账号已在PC上登录
    XAPER_ChooseRoleQueueActived(62),   // 角色选择队列已经激活
    XAPER_VisitOfflinePlayer(63),   // 用户拜访的玩家不在线
    XAPER_NoPlayer(64), // 用户不存在
    XAPER_EventLimit(65),
    XAPER_X5AppGlobalStranger(66),  // 用户是跨服用户
    XAPER_EBL_LOGIN_LIMIT(67),
    XAPER_VisitStrangGlobalPlayer_FAIL(68),
    XAPER_VisitStrangGlobalPlayer_NOT_IN_GLOBAL_GAME(69),
    XAPER_MAINTAINING(70),                          //指定区服维护中
    XAPER_COMMON_ERROR(1000),
    XAPER_NO_PLAYER(1001),
    XAPER_COMMON_TunnelLost(1002),
    XAPER_COMMON_PC_In_Login(1003),
    XAPER_COMMON_Version_Low(1004),
    XAPER_COMMON_Version_High(1005),
    X_SUCCESS(1),
    X_FAll(0);

    /**
     * An int code must be matched against value, not ordinal(). For example, X_SUCCESS has value 1
     * but ordinal 38 because it is the 39th constant, and this enum has no lookup from int.
     */
    X5AppPocketEventResult(int value) {
        this.value = value;
    }

    public int value = 0;
}
