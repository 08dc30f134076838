/*
 * Egg states; eggCanOpen is true only for HGES_Closed's ordinal, 0.
 */
package com.h3d.qqx5.model.video.event.happy_egg;

public enum HappyGoldenEggStateEnum 
{
	HGES_Closed,		//金蛋未开启
	HGES_Open,			//金蛋已开启

	;
	public static boolean eggCanOpen(int state)
	{
		return (state == HGES_Closed.ordinal());
	}

}
