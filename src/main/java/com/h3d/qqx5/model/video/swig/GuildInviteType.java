/*
 * Replies to a guild invite, each carrying an int code: OVGI_Ignore is pinned to 0, so OVGI_Accept
 * gets 1 and OVGI_Refuse 2 from the counter.
 */
package com.h3d.qqx5.model.video.swig;

public enum GuildInviteType
{
	OVGI_Ignore(0),
	OVGI_Accept,
	OVGI_Refuse;

	private final int swigValue;
  
	GuildInviteType() {
		swigValue = SwigNext.next++;
	}

	GuildInviteType(int swigValue) {
		this.swigValue = swigValue;
		SwigNext.next = swigValue+1;
	}

	GuildInviteType(GuildInviteType swigEnum) {
		this.swigValue = swigEnum.swigValue;
		SwigNext.next = this.swigValue+1;
	}

	public final int swigValue() {
		return swigValue;
	}

	private static class SwigNext {
		private static int next = 0;
	}
}
