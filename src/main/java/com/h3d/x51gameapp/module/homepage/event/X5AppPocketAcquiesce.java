/*
 * Default entry for the home page, where only m_show is serialized (field 1) and the other fields
 * hold client-side display and list state. Equality uses m_show alone, so list operations that
 * rely on equals, such as contains, indexOf and remove, find an entry by that value.
 */
package com.h3d.x51gameapp.module.homepage.event;

import androidx.annotation.Nullable;

import com.h3d.x51app.framework.network.FieldIndex;

public class X5AppPocketAcquiesce {
	@FieldIndex(1)
	public int m_show;


	public int mTag;
	public int position;
	public boolean isKongGeZi = false;

	public boolean m_show_spe;//是否显示游戏小弹窗
	public boolean m_show_new;//是否显示新
	public boolean m_red_point;
	public int m_multy;
	public boolean m_is_black;//是否是深夜模式模块
	public boolean m_show_new_city = false; // 城市切换, true表示有新数据
	public boolean m_opening;

	public X5AppPocketAcquiesce(){};
	/**
	 * Stores the tag in m_show, the serialized field that equals compares, not in mTag.
	 */
	public X5AppPocketAcquiesce(int tag){
		m_show = tag;
	}

	@Override
	public boolean equals(@Nullable Object obj){
		// instanceof is also false for null, so equals(null) returns false.
		if(!(obj instanceof X5AppPocketAcquiesce))
			return false;
		// Other fields are ignored: new X5AppPocketAcquiesce(3) equals any entry whose m_show is
		// 3, even one with a different position or mTag.
		return obj == this || (((X5AppPocketAcquiesce)obj).m_show == m_show);
	}

	@Override
	public String toString() {
		return "X5AppPocketAcquiesce{" +
				"m_show=" + m_show +
				", mTag=" + mTag +
				", position=" + position +
				", isKongGeZi=" + isKongGeZi +
				", m_show_spe=" + m_show_spe +
				", m_show_new=" + m_show_new +
				", m_red_point=" + m_red_point +
				", m_multy=" + m_multy +
				", m_is_black=" + m_is_black +
				", isMatch=" + isMatch +
				", mMatchTag=" + mMatchTag +
				'}';
	}

	public boolean isMatch = false; //<--这个代表匹配到现在的piner
	public int mMatchTag;//2为米粒piner,3为原子弹piner,4为火焰弹piner
}
