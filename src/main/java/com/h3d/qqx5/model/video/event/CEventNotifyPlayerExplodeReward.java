/*
 * Delivers an explode reward to a player as a lottery type plus an ExplodeRewardBean, under CLSID
 * 41670.
 */
package com.h3d.qqx5.model.video.event;

import com.h3d.qqx5.bean.video.ExplodeRewardBean;
import com.h3d.x51app.framework.network.FieldIndex;
import com.h3d.x51app.framework.network.BasePacket;

public class CEventNotifyPlayerExplodeReward extends BasePacket
{
	/**
	 * After the first constant, each stored code differs from its ordinal:
	 * EELT_ALL_ROOM_LUCKYSTICK has ordinal 2 but value 3, and no constant has value 1. Compare
	 * lotteryType against getValue(), not ordinal().
	 */
	public enum ExplodeLotteryType
    {
    	EBLT_NULL(0),
    	EELT_CUR_ROOM_FAIRYSTICK(2), // 当前房间仙女签
    	EELT_ALL_ROOM_LUCKYSTICK(3), // 全部房间幸运签
    	EELT_ALL_ROOM_FAIRYSTICK(4); // 全部房间仙女签
    	
    	public int value;
    	
    	private ExplodeLotteryType(int value) {this.value = value;}
    	
    	public int getValue()
    	{
    		return value;
    	}
    }
	
	@FieldIndex(1)
	public int lotteryType;
	
	@FieldIndex(2)
	public ExplodeRewardBean reward;
	
	@Override
	public int CLSID()
	{
		return 41670;
	}	
}
