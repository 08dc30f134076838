/*
 * A block of information items whose layout is chosen by m_style, using the constants 1 to 4
 * defined below.
 */
package com.h3d.x51gameapp.module.homepage.event;

import com.h3d.x51app.framework.network.FieldIndex;

import java.util.ArrayList;

public class X5AppPocketInformation{

	/**
	 * 长图.
	 */
	public final static int LONG_IMG = 1;
	
	/**
	 * 文字信息
	 */
	public final static int IMG_TXT = 2;
	
	/**
	 * 两栏图文
	 */
	public final static int TWO_IMG = 3;
	
	/**
	 * 左右形态BS
	 */
	public final static int LEFT_RIGTH_BS = 4;

	/**
	 * Expected to hold one of the four constants above; nothing here checks the value.
	 */
	@FieldIndex(1)
	public int m_style;//int(1), 形态

	@FieldIndex(2)
	public ArrayList<X5AppPocketInfoItem> m_infos;//[X5AppPocketInfoItem(4)],左右形态，左边为0，右边为1
}
