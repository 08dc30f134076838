/*
 * Room states with ordinals 0 to 3 in declared order, VRS_Closed first.
 */
package com.h3d.qqx5.bean.video;

public enum RoomStatus
{
	VRS_Closed,
	VRS_Wait,
	VRS_Playing,
	VRS_LOCKED;
}
