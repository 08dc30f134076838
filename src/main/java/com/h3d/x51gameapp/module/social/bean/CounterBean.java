/*
 * Pairs a count with a limit as two FieldIndex-tagged ints, each defaulting to 0.
 */
package com.h3d.x51gameapp.module.social.bean;

import com.h3d.x51app.framework.network.FieldIndex;

public class CounterBean {
	@FieldIndex(1)
	public int count;
	@FieldIndex(2)
	public int limit;
}
