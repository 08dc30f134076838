package com.h3d.x51gameapp.module.player.event;

/**
 * No explicit codes: adding a constant anywhere but the end shifts later ordinals.
 */
public enum X5AppAntiAdtType
{
	/** 传递正常通过*/
	DEFAULT,
	/** 由于未成年停留时间过长提示*/
	TIP,
	/** 由于未成年停留离线倒计时提示*/
	OFFLINE,
	/** 由于未成年停留时间过长退回登陆 需要跳转url指向的链接进行实名认证*/
	URL;

}
