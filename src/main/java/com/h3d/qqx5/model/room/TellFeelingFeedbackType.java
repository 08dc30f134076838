package com.h3d.qqx5.model.room;

/**
 * 告白反馈枚举类型
 */	
public enum TellFeelingFeedbackType {
	VTFFT_ACCEPT, 	/* 接受 */
	VTFFT_NEUTRAL,  /* 中立/未表态 */
	VTFFT_REFUSE;  	/* 拒绝 */
}
