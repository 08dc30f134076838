/*
 * Replies to a PK request; only the no-argument constructor exists, so codes are 0, 1 and 2 in
 * order.
 */
package com.h3d.qqx5.model.video.swig;

public enum PKReplyType
{
	PKRT_Invalid,
	PKRT_Agree,
	PKRT_Refuse;

	private final int swigValue;

	PKReplyType() {
		swigValue = SwigNext.next++;
	}

	public final int swigValue() {
		return swigValue;
	}

	private static class SwigNext {
		private static int next = 0;
	}
}
