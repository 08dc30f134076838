/*
 * Limited activity notice kinds: invalid, activity begin, activity end.
 */
package com.h3d.qqx5.model.video.hotbox;

public enum HeatBoxLimitActivityNotifyType
{
	HBLANT_Invalid,					
	HBLANT_ActivityBegin,			//活动开始
	HBLANT_ActivityEnd
}
