/*
 * Serializable record of an int level plus a long m_over_due value, at FieldIndex 1 and 2.
 */
package com.h3d.x51gameapp.module.person_info.event;

import com.h3d.x51app.framework.network.FieldIndex;

import java.io.Serializable;

public class AppPurpleInfo implements Serializable
{
	@FieldIndex(1)
	public int m_level;
	@FieldIndex(2)
	public long m_over_due;
}
