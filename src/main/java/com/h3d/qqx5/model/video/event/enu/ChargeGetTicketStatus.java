/*
 * Ticket draw status: either draw allowed, or not allowed right now.
 */
package com.h3d.qqx5.model.video.event.enu;

public enum ChargeGetTicketStatus
{
	CGTS_Success , 			//可以正常抽取
	CGTS_NotInTime , 		//当前时间不可以抽取门票
}
