package com.h3d.qqx5.model.signin.event;

/**
 * By ordinal, ADRS_CANTAKE is 0, ADRS_TAKEN 1 and ADRS_NOTTAKE 2. Keep this order.
 */
public enum AccumulateDailyRewardsStatus {
	ADRS_CANTAKE,			//累积签到可领取
	ADRS_TAKEN,				//累积签到已领取
	ADRS_NOTTAKE			//累积签到未领取
}
