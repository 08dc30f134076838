package com.h3d.qqx5.bean.VideoBitRato;

/**
 * No explicit codes are given, so each constant's ordinal comes only from declaration order.
 */
public enum VideoBitRatoType_trans {
	BR_1,// 超清 1080P
	BR_2,// 主播 减小
	BR_3,// 主播 减小
	BR_ERROR,// 禁用
	BR_SUCCESS,// 使用
}
