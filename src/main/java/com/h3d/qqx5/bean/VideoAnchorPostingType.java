/*
 * Posting type codes from 0 to 4, each kept in the public value field.
 */
package com.h3d.qqx5.bean;

public enum VideoAnchorPostingType {
	VAPT_SMALL(0),	//小视频
	VAPT_LARGE(1),	//大视频
	VAPT_QGAME(2), 	//Qgame
	VAPT_MOBILE_SMALL(3),	//手机开播-小视频
	VAPT_MOBILE_LARGE(4);	//手机开播-大视频
	
	public int value;
	VideoAnchorPostingType (int value){
		this.value = value;
	}
}
