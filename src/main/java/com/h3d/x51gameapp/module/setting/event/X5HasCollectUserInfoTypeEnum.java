package com.h3d.x51gameapp.module.setting.event;

/**
 * 用户隐私合规
 * 本地保存是否已收集过的用户信息类型
 */
public enum X5HasCollectUserInfoTypeEnum {
    /**
     * Constants carry no explicit value, so anything keyed by ordinal or name depends on this
     * list; inserting a type shifts every later ordinal.
     */
    TYPE_X5_ROLE_INFO,//游戏昵称, 游戏ID, 游戏等级
    TYPE_MGC_AVATAR,//头像设置信息
    TYPE_MGC_NICK,//昵称
    TYPE_MGC_GENDER,//性别
    TYPE_X5_ConsumptionRecord,//游戏内消费记录
    TYPE_MGC_ConsumptionRecord,//M+ 消费记录
    TYPE_USER_REAL_INFO,//用户真实信息(AND, IOS 都是只上报一次)
    TYPE_USER_SDK_INFO,//用户SDK信息(AND, IOS 都是只上报一次)
    TYPE_UUID_INFO,//UUID信息(AND, IOS 都是只上报一次)
    TYPE_DEVICE_INFO,//设备信息(AND, IOS 都是只上报一次)
    TYPE_SYSTEM_VERSION_INFO,//系统版本信息(AND, IOS 都是只上报一次)
    TYPE_SCREEN_INFO,//屏幕信息(AND, IOS 都是只上报一次)
    TYPE_NETWORK_INFO//网络信息(AND, IOS 都是只上报一次)
}
