/*
 * The take-ticket response packet, CLSID 41439. Its integer m_status is read through
 * EnumTakeTicketStatus.convert into a constant that carries a display message.
 */
package com.h3d.qqx5.model.custom_hall.event;

import com.h3d.x51app.framework.network.FieldIndex;
import com.h3d.x51app.framework.network.BasePacket;

public class CEventTakeTicketRes extends BasePacket {
	@FieldIndex(1)
	public int m_status; // 取号结果
	@FieldIndex(2)
	public String m_msg;

	public static enum EnumTakeTicketStatus {
		/**
		 * Codes 3, 4 and 8 carry empty messages, so showing errorContent for them shows nothing.
		 */
		ETTS_Succ(0, "取号成功"), ETTS_In_Black_List(1,
				"您暂时无法接受客服服务，请稍后再试"), ETTS_Queue_Full(2, "队列已满"), ETTS_Time_Error(3,
				""), ETTS_Privilege_Error(4, ""), ETTS_No_Room_In_Service(5,
				"没有开启的客服房间"), ETTS_In_Taking_Process(6, "正在取号中"), ETTS_Dup_Take(7,
				"您已在等待队列中"), ETTS_Dup_Take_Dif_Dev(8, ""), ETTS_Fail_Server_Internal(9,
				"发生错误，请稍后再试"), 
				;

		// 0-9 对应各自的状态，其余都按没有开启的客服房间处理
		public static EnumTakeTicketStatus convert(int value) {
			// Code 5 has no case of its own and falls to the default, as do negatives and anything
			// above 9. For example, convert(12) gives ETTS_No_Room_In_Service with its no-room
			// message.
			switch (value) {
			case 0:
				return ETTS_Succ;
			case 1:
				return ETTS_In_Black_List;
			case 2:
				return ETTS_Queue_Full;
			case 3:
				return ETTS_Time_Error;
			case 4:
				return ETTS_Privilege_Error;
			case 6:
				return ETTS_In_Taking_Process;
			case 7:
				return ETTS_Dup_Take;
			case 8:
				return ETTS_Dup_Take_Dif_Dev;
			case 9:
				return ETTS_Fail_Server_Internal;
			default:
				return ETTS_No_Room_In_Service;
			}
		}

		private EnumTakeTicketStatus(int code, String str) {
			this.code = code;
			this.errorContent = str;
		}

		/**
		 * code holds the wire value, but convert switches on literal numbers rather than reading
		 * this field.
		 */
		public int code;
		public String errorContent;
	}

	/**
	 * Message type id. It must not collide with other BasePacket ids.
	 */
	@Override
	public int CLSID() {
		return 41439;
	}

	@Override
	public boolean isSerialIdSpecified() {
		return false;
	}
	@Override
	public String toString()
	{
		return "CEventTakeTicketRes{" +
				"m_status=" + m_status +
				", m_msg=" + m_msg +
				'}';
	}
}
