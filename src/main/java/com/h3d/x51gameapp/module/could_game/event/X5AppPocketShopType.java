/*
 * Single-constant enum naming the pocket-shop action of buying cloud-game time.
 */
package com.h3d.x51gameapp.module.could_game.event;

public enum X5AppPocketShopType {

	X5APST_Buy_Time,//购买云游戏时间
	;
}
