package com.h3d.x51gameapp.module.oss.event;

public enum X5OSSIntString
{
	Type_ADS(0),					//广告
	Type_DLTK(1),				//登陆开屏
	Type_BANNER(2),				//banner
	Type_ZIXUN(3),				//资讯
	Type_CYGN(4);				//常用功能
	/**
	 * Codes equal the ordinals here, but value stays fixed if constants are reordered.
	 */
	public int value;
	private X5OSSIntString(int val)
	{
		value = val;
	}
}
