package com.h3d.qqx5.model.setting.event;

/**
 * 记录当前需要上传的数据类型
 */
public enum HasCollectUserInfoTypeEnum {
	/**
	 * The trailing comments number from 1, but ordinal() starts at 0: TYPE_X5_ROLE_INFO is 0 and
	 * TYPE_NETWORK_INFO is 12.
	 */
	TYPE_X5_ROLE_INFO,//1.x5游戏相关用户信息
	TYPE_MGC_AVATAR,//2.TYPE_MGC_AVATAR
	TYPE_MGC_NICK,//3.TYPE_MGC_NICK
	TYPE_MGC_GENDER,//4.TYPE_MGC_GENDER
	TYPE_X5_ConsumptionRecord,//5.x5游戏消费记录
	TYPE_MGC_ConsumptionRecord,//6.mgc游戏消费记录
	TYPE_USER_REAL_INFO,//7.用户实名信息
	TYPE_USER_SDK_INFO,//8.SDK用户信息
	TYPE_UUID_INFO,//9.UUID
	TYPE_DEVICE_INFO,//10.设备信息
	TYPE_SYSTEM_VERSION_INFO,//11.系统版本信息
	TYPE_SCREEN_INFO,//12.屏幕信息
	TYPE_NETWORK_INFO,//13.网络信息

}
