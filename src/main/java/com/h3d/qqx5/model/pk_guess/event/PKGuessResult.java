package com.h3d.qqx5.model.pk_guess.event;

/**
 * Outcome of a PK guess, with a draw as its own value.
 */
public enum PKGuessResult {
	
	WIN,		//胜利
	LOSE,		//失败
	TIE,		//平局
}
