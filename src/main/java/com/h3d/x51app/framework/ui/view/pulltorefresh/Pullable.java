package com.h3d.x51app.framework.ui.view.pulltorefresh;

/**
 * Asked before a pull gesture starts, once for each direction. A false answer keeps the gesture
 * from starting.
 */
public interface Pullable {

	/**
	 * 判断是否允许下拉刷新
	 *
	 * @return true如果允许下拉刷新
	 */
	boolean canPullDown();

	/**
	 * 判断是否允许上拉加载
	 *
	 * @return true如果允许上拉加载
	 */
	boolean canPullUp();

}
