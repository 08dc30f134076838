/*
 * Three named types, each holding a fixed int code (29 to 31) in value.
 */
package com.h3d.x51gameapp.module.oss.event;

public enum X5OSSIntIntType
{
	Type_BottomView(29),			//底部视图tab
	Type_XCZQ(30),				//星场专区
	Type_HDTX(31);				//专题页
	public int value;
	private X5OSSIntIntType(int val)
	{
		value = val;
	}
}
