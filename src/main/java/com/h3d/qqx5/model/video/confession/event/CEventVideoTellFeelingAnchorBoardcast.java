/*
 * Holds a four-field broadcast packet with CLSID 41732: gift type, wish text, anchor nickname and
 * wish count, tagged with FieldIndex 1 to 4.
 */
package com.h3d.qqx5.model.video.confession.event;

import com.h3d.x51app.framework.network.FieldIndex;
import com.h3d.x51app.framework.network.BasePacket;

public class CEventVideoTellFeelingAnchorBoardcast extends BasePacket {

	/**
	 * giftType is a plain int; the ordinals here run from VBWT_INVALID at 0 to VBWT_WISHES_GIFT at
	 * 2.
	 */
	public enum ChristmasGiftType {
		VBWT_INVALID,
		VBWT_WISHES_TASK,
		VBWT_WISHES_GIFT,
	};
	
	@FieldIndex(1)
	public int giftType;
	
	@FieldIndex(2)
	public String wishText;
	
	@FieldIndex(3)
	public String anchorNickname;
	
	@FieldIndex(4)
	public int wishCount;
	
	@Override
	public int CLSID(){
		return 41732;
	}
}
