/*
 * Carries one whistle-tips notice as twenty public fields, each tagged with a FieldIndex from 1 to
 * 20 in declaration order, under a fixed CLSID of 41500. The class holds data only and has no
 * logic beyond returning that id.
 */
package com.h3d.qqx5.model.video.confession.event;

import com.h3d.x51app.framework.network.FieldIndex;
import com.h3d.x51app.framework.network.BasePacket;

public class CEventCommonWhistleTips extends BasePacket {
	
	/**
	 * Constants carry no explicit values, so each one's ordinal is its position: WTT_NULL is 0 and
	 * WTT_GirlDayWish is 5. tipsType is a plain int, and no conversion to this enum happens here.
	 */
	public enum WhistleTipsType {
		WTT_NULL,
		WTT_FirstCost,
		WTT_TellFeeling,
		WTT_Wishes,
		WTT_ValentineDaty,
		WTT_GirlDayWish,
	}
	
	@FieldIndex(1)
	public int tipsType;
	
	@FieldIndex(2)
	public int senderId;
	
	@FieldIndex(3)
	public int receiverId;
	
	@FieldIndex(4)
	public int amount;
	
	@FieldIndex(5)
	public String senderName;
	
	@FieldIndex(6)
	public String receiverName;
	
	@FieldIndex(7)
	public String content;
	
	@FieldIndex(8)
	public int roomId;
	
	@FieldIndex(9)
	public long timestamp;
	
	@FieldIndex(10)
	public boolean isAnonymous;
	
	@FieldIndex(11)
	public int giftId;
	
	@FieldIndex(12)
	public int giftCount;
	
	@FieldIndex(13)
	public int rewardCount;
	
	@FieldIndex(14)
    public int rank;
	
	@FieldIndex(15)
    public int level;
	
	@FieldIndex(16)
    public int costValue;
	
	@FieldIndex(17)
    public int costType;
	
	@FieldIndex(18)
    public int flags;
	
	@FieldIndex(19)
    public int extraValue;
	
	@FieldIndex(20)
    public String extraText;	
	
	@Override
	public int CLSID() {
		return 41500;
	}
	
}
