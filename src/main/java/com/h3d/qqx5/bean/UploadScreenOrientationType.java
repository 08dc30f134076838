/*
 * Screen orientation codes; value holds the explicit code 0, 1 or 2.
 */
package com.h3d.qqx5.bean;

public enum UploadScreenOrientationType {
	USOT_NULL(0),//NULL
	USOT_LANDSCAPE(1),//横屏
	USOT_PORTRAIT(2);//竖屏
	
	public int value;
	UploadScreenOrientationType(int value){
		this.value = value;
	}
}
