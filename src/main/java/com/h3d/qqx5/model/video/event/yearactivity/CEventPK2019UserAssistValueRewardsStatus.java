/*
 * Assist value reward status: not reached, claimable, or already claimed.
 */
package com.h3d.qqx5.model.video.event.yearactivity;

public enum CEventPK2019UserAssistValueRewardsStatus
{
	UAVRS_Lock , 					//未达到
	UAVRS_UnLock ,					//可以领取
	UAVRS_Taked , 					//已领取
}
