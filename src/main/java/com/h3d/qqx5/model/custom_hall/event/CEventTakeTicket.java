/*
 * A take-ticket request packet, CLSID 41438, naming the service zone, the room type and a force
 * flag.
 */
package com.h3d.qqx5.model.custom_hall.event;

import com.h3d.x51app.framework.network.FieldIndex;
import com.h3d.x51app.framework.network.BasePacket;

public class CEventTakeTicket extends BasePacket {
	@FieldIndex(1)
	public int m_service_zone_id;
	@FieldIndex(2)
	public int m_room_type;
	@FieldIndex(3)
	public boolean m_is_force;

	/**
	 * Values start at 1, not 0, so m_room_type must be filled from swigValue(): ESRRT_Private is
	 * 2, while its ordinal is 1.
	 */
	public static enum EnumServiceRoomRoomType {
		ESRRT_Common(1), ESRRT_Private(2);

		public final int swigValue() {
			return swigValue;
		}

		private final int swigValue;

		private EnumServiceRoomRoomType(int swigValue) {
			this.swigValue = swigValue;
		}
	}

	/**
	 * Message type id. It must not collide with other BasePacket ids.
	 */
	@Override
	public int CLSID() {
		return 41438;
	}

	@Override
	public boolean isSerialIdSpecified() {
		return false;
	}
	@Override
	public String toString()
	{
		return "CEventTakeTicket{" +
				"m_service_zone_id=" + m_service_zone_id +
				", m_room_type=" + m_room_type +
				", m_is_force=" + m_is_force +
				'}';
	}
}
