package com.h3d.qqx5.model.room;

/**
 * ordinal() follows declaration order; inserting constants shifts later values.
 */
public enum TellFeeLingStatus {
	TTFS_VALID,			//有效
	VTFS_PROCESS,		//处理中
	VTFS_PREPARE_TF,		//准备邀请
	VTFS_START_TF,		//开始邀请
	VTFS_FEEDBACK,			//响应反馈
	VTFS_CD				//cd中
}
