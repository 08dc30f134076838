package com.h3d.qqx5.model.video.confession.event;

import com.h3d.x51app.framework.network.FieldIndex;
import com.h3d.x51app.framework.network.BasePacket;

public class CEventCommonWhistleTips extends BasePacket {
	
	/**
	 * Constants have no explicit values, so each number is its ordinal: WTT_NULL is 0,
	 * WTT_GirlDayWish is 5. Add new types only at the end.
	 */
	public enum WhistleTipsType {
		WTT_NULL,
		WTT_FirstCost,
		WTT_TellFeeling,
		WTT_Wishes,
		WTT_ValentineDaty,
		WTT_GirlDayWish,
	}
	
	/**
	 * tipsType is a plain int; check it is within 0–5 before indexing WhistleTipsType.values().
	 */
	@NetField(tag = 1)
	public int tipsType;
	
	@NetField(tag = 2)
	public int senderId;
	
	@NetField(tag = 3)
	public int receiverId;
	
	@NetField(tag = 4)
	public int amount;
	
	@NetField(tag = 5)
	public String senderName;
	
	@NetField(tag = 6)
	public String receiverName;
	
	@NetField(tag = 7)
	public String content;
	
	@NetField(tag = 8)
	public int roomId;
	
	@NetField(tag = 9)
	public long timestamp;
	
	@NetField(tag = 10)
	public boolean isAnonymous;
	
	@NetField(tag = 11)
	public int giftId;
	
	@NetField(tag = 12)
	public int giftCount;
	
	@NetField(tag = 13)
	public int rewardCount;
	
	@NetField(tag = 14)
    public int rank;
	
	@NetField(tag = 15)
    public int level;
	
	@NetField(tag = 16)
    public int costValue;
	
	@NetField(tag = 17)
    public int costType;
	
	@NetField(tag = 18)
    public int flags;
	
	@NetField(tag = 19)
    public int extraValue;
	
	@NetField(tag = 20)
    public String extraText;	
	
	@Override
	public int CLSID() {
		return 41500;
	}
	
}
