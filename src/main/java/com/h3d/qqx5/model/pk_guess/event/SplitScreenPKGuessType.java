package com.h3d.qqx5.model.pk_guess.event;

/**
 * 竞猜类型
 *
 */
public enum SplitScreenPKGuessType {
	/**
	 * 无效类型
	 */
	PKGT_Invalid,
	
	/**
	 * 赢或输
	 */
	PKGT_WinOrLose,
}
