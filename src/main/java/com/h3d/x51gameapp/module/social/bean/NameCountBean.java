/*
 * Pairs a name with a count, tagged 1 and 2 for FieldIndex mapping.
 */
package com.h3d.x51gameapp.module.social.bean;

import com.h3d.x51app.framework.network.FieldIndex;

public class NameCountBean {
	@FieldIndex(1)
	public String name;
	@FieldIndex(2)
	public int count;
}
