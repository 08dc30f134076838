package com.h3d.qqx5.model.pk_voice.event;

/**
 * An invite is answered by either an agree or a refuse.
 */
public enum ResponseVoiceGlobalsPkType{
	
	RVGPT_Invite,			//请求
	RVGPT_Agree,			//同意
	RVGPT_Refuse,			//拒绝
}
