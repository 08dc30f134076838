/*
 * Defines the scheme, host, route paths and numeric result codes that StartRouter uses to parse
 * links and report outcomes. A link routes only when its scheme and host match the values here,
 * and its path must be a key of the registered handler table. StartRouter builds RouteResponse
 * from bare numbers, so editing a result code here does not change what it returns.
 */
package com.tencent.start.uicomponent.route

object RouteConstants {
    const val logTag = "StartRoute"
    const val schemeName = "start"
    const val hostName = "start.example"

    /** 路由失败 */
    const val resultException = 0

    /** 路由成功 */
    const val resultSuccess = 1

    const val resultCode2 = 2

    /** 不支持的路由 */
    const val resultNotFound = 3

    /** 路径无效 */
    const val resultInvalidArgs = 4

    /** 路由处理失败 */
    const val resultExecFailed = 5

    /** scheme无效 */
    const val resultBadScheme = 6

    /** 路由表为空 */
    const val resultNotReady = 7

    // app 打开路由
    const val openRoute = "/open"

    // app主界面路由
    const val homeRoute = "/home"

    // 游戏详情页路由
    const val gameDetailRoute = "/game_detail"

    // 云游戏启动路由
    const val gameLaunchRoute = "/game_launch"

    // 版本更新路由
    const val upgradeRoute = "/upgrade"

    // 设置页路由
    const val settingRoute = "/setting"

    // 发送反馈路由
    const val feedbackRoute = "/feedback"

    // 反馈列表路由
    const val feedbackListRoute = "/feedback_list"

    const val hippyRoute = "/hippy"

    // 打开第三方H5页面路由
    const val h5Route = "/h5"

    // 用户中心路由
    const val userCenterRoute = "/user_center"

    // 新用户中心路由
    const val newUserCenterRoute = "/new_user_center"

    // VIP中心路由
    const val vipCenterRoute = "/vip_center"

    // 续费中心路由
    const val vipRenewalRoute = "/vip_renewal"

    // VIP购买记录路由
    const val vipPayLogRoute = "/vip_pay_log"

    // 福利中心路由
    const val welfareCenterRoute = "/welfare_center"

    // 时长列表路由
    const val timeListRoute = "/time_list"

    // 全部游戏列表路由
    const val allGameListRoute = "/all_game_list"

    // 绑定手机号路由
    const val bindPhoneRoute = "/bind_phone"

    /**
     * One of the paths StartRouter.isSpecialRoute reports as special.
     */
    const val cdkeyRoute = "/cdkey"

    // 打开浏览器路由
    const val openInBrowserRoute = "/open_in_browser"

    // 打开内部消息路由
    const val internalMessageRoute = "/internal_message"

}
