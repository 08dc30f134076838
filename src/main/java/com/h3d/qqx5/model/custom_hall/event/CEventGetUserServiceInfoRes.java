/*
 * A network packet, CLSID 41431, carrying a user's customer-service queue state. It holds the
 * status, service zone id and name, room type, queue position and room id, tagged FieldIndex 1 to
 * 6.
 */
package com.h3d.qqx5.model.custom_hall.event;

import com.h3d.x51app.framework.network.FieldIndex;
import com.h3d.x51app.framework.network.BasePacket;

public class CEventGetUserServiceInfoRes extends BasePacket {

	@FieldIndex(1)
	public int  m_status;
	@FieldIndex(2)
	public int  m_service_zone_id;
	@FieldIndex(3)
	public String  m_service_zone_name;
	@FieldIndex(4)
	public int  m_service_room_type;
	@FieldIndex(5)
	public int  m_pos;
	@FieldIndex(6)
	public int  m_room_id;
	
	/**
	 * Status codes 0 to 5, with values equal to ordinals. There is no reverse lookup, so an int
	 * such as m_status must be compared with swigValue().
	 */
	public static enum Enum_UserServiceStatus {
	    EUSS_No_Ticket(0), //无号
	    EUSS_Take_Ticket(1), //有号等待
	    EUSS_Call_Ticket(2), //被叫号
	    EUSS_In_Service(3), //服务中
	    EUSS_End_Service(4), //结束服务
	    EUSS_Fail_Interval(5); //不可发起服务

	    public final int swigValue() {
	      return swigValue;
	    }
	    private final int swigValue;

	    private Enum_UserServiceStatus(int swigValue) {
	      this.swigValue = swigValue;
	    }
	} //UserServiceStatus
	
	/**
	 * Message type id. It must not collide with other BasePacket ids.
	 */
	@Override
	public int CLSID() {
		return 41431;
	}

	@Override
	public boolean isSerialIdSpecified() {
			return false;
	}
	
	@Override
	public String toString()
	{
		// The zone name is wrapped in single quotes so an empty name still shows up.
		return "CEventGetUserServiceInfoRes{" +
				"m_status=" + m_status +
				", m_service_zone_id=" + m_service_zone_id +
				", m_service_zone_name='" + m_service_zone_name + '\'' +
				", m_service_room_type=" + m_service_room_type +
				", m_pos=" + m_pos +
				", m_room_id=" + m_room_id +
				'}';
	}
}
