/*
 * Source of a rank-list load, where each constant carries a fixed integer code from 0 to 2
 * returned by swigValue.
 */
package com.h3d.qqx5.model.video.rankdisplay.event;

public enum LoadRankSourceType {
	LRST_NULL(0),
	LRST_OTHER(1),
	LRST_TAG(2),
	;

	
	public final int swigValue() {
		return swigValue;
	}

	private LoadRankSourceType(int swigValue) {
		this.swigValue = swigValue;
	}

	private final int swigValue;
}
