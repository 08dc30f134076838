/*
 * Split-screen PK phases, each holding an explicit int value that get maps back from a raw number.
 */
package com.h3d.qqx5.bean.video;

public enum SplictScreenPKStatus {

	SSPKS_Invalid(0),          // 00 无效状态
	SSPKS_BeforePK(1),         // 01 待 PK 阶段
	SSPKS_PKing(2),            // 02 PK 阶段
	SSPKS_AfterPK(3),          // 03 后 PK 阶段
	SSPKS_TriggerPkSente(4);	// PK倒计中
	
	private SplictScreenPKStatus(int status){
		value = status;
	}
	
	/**
	 * Checks values 1 to 4 in turn; 0 and every other number give SSPKS_Invalid, e.g. get(9).
	 */
	public static SplictScreenPKStatus get(int value)
	{
		if(SSPKS_BeforePK.value == value)
		{
			return SSPKS_BeforePK;
		}
		else if(SSPKS_PKing.value == value)
		{
			return SSPKS_PKing;
		}
		else if(SSPKS_AfterPK.value == value)
		{
			return SSPKS_AfterPK;
		}
		else if(SSPKS_TriggerPkSente.value == value)
		{
			return SSPKS_TriggerPkSente;
		}
		
		return SSPKS_Invalid;
	}
	
	public int value;
}
