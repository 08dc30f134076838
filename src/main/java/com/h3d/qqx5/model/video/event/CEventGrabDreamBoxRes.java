/*
 * Holds the reply to a dream-box grab under CLSID 61226: box id, result code, money type and
 * amount, and the box owner's id. Its toString prints the first four of these in index order.
 */
package com.h3d.qqx5.model.video.event;

import com.h3d.x51app.framework.network.FieldIndex;
import com.h3d.x51app.framework.network.BasePacket;

public class CEventGrabDreamBoxRes extends BasePacket
{
	/**
	 * No values are set, so DBMT_DianQuan is 0 and DBMT_VideoMoney is 1; moneyType is a plain int
	 * with no conversion here.
	 */
	public enum DreamBoxMoneyType {
		DBMT_DianQuan,
		DBMT_VideoMoney,
	}
	
	/**
	 * Ordinals run from DBEC_Success at 0 to DBEC_SelfGrabbed at 4; result holds a plain int.
	 */
	public enum DreamBoxErrorCode {
	    DBEC_Success,
	    DBEC_Internal,
	    DBEC_BoxInvalid,
	    DBEC_CountDown,
        DBEC_SelfGrabbed,
	}
	
	@FieldIndex(1)
	public long boxId;
	
	@FieldIndex(2)
	public int result;
	
	@FieldIndex(3)
	public int moneyType;
	
	@FieldIndex(4)
	public int moneyCount;
	
	@FieldIndex(5)
	public int boxOwnerId;
	
	@Override
	public String toString() {
		StringBuffer text = new StringBuffer();
		text.append("CEventGrabDreamBoxRes [");
		
		text.append("m_box_id=");
		text.append(boxId);
		text.append(", ");
		text.append("m_res=");
		text.append(result);
		text.append(", ");
		text.append("m_money_type=");
		text.append(moneyType);
		text.append(", ");		
		text.append("m_money_count=");
		text.append(moneyCount);
		text.append("]");
		
		return text.toString();
	}
	
	@Override
	public int CLSID()
   	{
   		return 61226;
   	}	
}
