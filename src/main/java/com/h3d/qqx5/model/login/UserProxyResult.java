/*
 * Hall server verification results, each bound to an explicit negative failure code or to 0 for
 * success; swigValue() gives the int and swigToEnum maps an int back to its constant. The private
 * constructors and the SwigNext counter let a constant take an explicit value, copy another
 * constant's value, or take the next value in sequence; every constant here passes an explicit
 * value.
 */
package com.h3d.qqx5.model.login;

/**
 * 大厅服验证返回结果码
 */
public enum UserProxyResult {
    PROXY_FAIL_PLAYER_BANED(-21),// 角色被封停
    PROXY_FAIL_PLAYER_UNREGISTER_BANED(-20),// 帐号未注册被封停
    PROXY_FAIL_PLAYER_TRANSFER_BANED(-19),// 角色冻结
    PROXY_FAIL_ERROR_ANDROID_MD5(-18),// Android 包不匹配
    PROXY_FAIL_ACCESS_SERVER(-17),// 用户当前属于访问区服，不准登陆
    PROXY_FAIL_ERROR_LOGIC_VERSION(-16),// 逻辑版本不匹配
    PROXY_FAIL_ERROR_VERSION(-15),// 视频版本不匹配
    PROXY_FAIL_QUERY_LIVE_INFO_SERVER(-13),// 请求 LiveInfo失败
    PROXY_FAIL_QUERY_USER_SERVER(-12),// 请求活动分区APP_User 失败
    PROXY_FAIL_SIG_VERIFY(-11),// 验证失败
    PROXY_FAIL_QUERY_SO_QUICK(-10),// 快速登录失败
    PROXY_FAIL_INVALID_ZONEID(-9),// 分区已经合并
    PROXY_RECONNECT_VERIFY_FAIL(-8),// 重连时的IV不对,服务器主动断开
    Connect_proxy_failure(-7),// 连接代理服务器失败
    Connect_proxy_success(-6),// 连接代理服务器成功
    PROXY_FAIL_ROUTER_BROKEN(-5),// 路由已经断开
    PROXY_FAIL_AUTHORITY(-4),// 非直播房登录低权限用户
    PROXY_FAIL_SERVER_BUSY(-3),// 服务器端登录繁忙,排队
    PROXY_FAIL_INVALIDE_ROOMID(-2),// 不合法的直播房ID
    PROXY_FAIL_UNKNOW(-1),// 未知原因失败

    PROXY_RES_SUCCESS(0);// 成功

    public final int swigValue() {
        return swigValue;
    }

    public static UserProxyResult swigToEnum(int swigValue) {
        UserProxyResult[] swigValues = UserProxyResult.class.getEnumConstants();
        // With this ordering the index shortcut never matches: negatives fail the >= 0 test, and
        // for 0, index 0 holds -21, so every lookup reaches the loop.
        if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue) {
            return swigValues[swigValue];
        }
        // Linear scan; for example -3 returns PROXY_FAIL_SERVER_BUSY.
        for (UserProxyResult swigEnum : swigValues) {
            if (swigEnum.swigValue == swigValue)
                return swigEnum;
        }
        // Any unlisted code, such as -14, throws here.
        throw new IllegalArgumentException("No enum " + UserProxyResult.class + " with value " + swigValue);
    }

    private UserProxyResult(int swigValue) {
        this.swigValue = swigValue;
        // Records value plus one, so a later no-argument constant would follow it.
        SwigNext.next = swigValue + 1;
    }

    private UserProxyResult(UserProxyResult swigEnum) {
        this.swigValue = swigEnum.swigValue;
        SwigNext.next = this.swigValue + 1;
    }

    private UserProxyResult() {
        this.swigValue = SwigNext.next++;
    }

    private final int swigValue;

    // value given to the next constant declared without an explicit one
    private static class SwigNext {
        private static int next = 0;
    }
}
