/*
 * Network response packet carrying cloud-game load state: a result code, time information,
 * grey-release and privilege flags, gifted time and a verify code. @FieldIndex binds each field to
 * its wire slot, CLSID identifies the packet type, and toString logs every field.
 */
package com.h3d.x51gameapp.module.could_game.event;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;

public class X5CEventX51AppPocketCloudLoadInfoRsp extends BasePacket {
	// 0:success;1:stand by;2:cant buy;;3:cant play;
	@FieldIndex(1)  public  int  result;
	@FieldIndex(2)  public  int  timeInfo;
	/**
	 * The flags start as false and giveTime as 0, so a field never assigned reads as off or zero.
	 */
	@FieldIndex(3)  public boolean isGrey=false;
	@FieldIndex(4)  public boolean isOnlinePrivilegeAccount = false;
	//灰度开关,当该字段为true时，账号的购买、排队、游戏接口走pstid；为false时走oldsession
	@FieldIndex(5)  public boolean isGreyZone=false;
	@FieldIndex(6)  public boolean isRecharge=false;
	@FieldIndex(7)  public int giveTime=0;
	@FieldIndex(8)  public String verifyCode;
	@FieldIndex(9)  public boolean isEnableTimePayment=false;

	//云游戏时长体验券限制信息
	public static final class CloudLoadCountInfo{
		@FieldIndex(1)  public int count; //已使用次数
		@FieldIndex(2)  public int limit;//最大次数
		/**
		 * remain is carried as its own field; nothing here derives it from limit minus count.
		 */
		@FieldIndex(3)  public int remain;//剩余次数
	}
	public enum CCloudLoginTimeType {
		CLTD_Daily,
		CLTD_VALID,
		CLTD_Month,;
	}
	@Override
	public int CLSID() {
		// The fixed class id 0xdd5a tags this packet type and must match the id the other side
		// uses for it.
		return 0xdd5a;
	}
	@Override
	public String toString() {
		return "X5CEventX51AppPocketCloudLoadInfoRsp{" +
				"m_result=" + result +
				", m_time_info=" + timeInfo +
				", m_is_grey=" + isGrey +
				", m_is_online_privilege_account=" + isOnlinePrivilegeAccount +
				", m_is_grey_zone=" + isGreyZone +
				", m_is_recharge=" + isRecharge +
				", m_give_time=" + giveTime +
				", m_verify_code='" + verifyCode + '\'' +
				", m_is_enable_time_payment=" + isEnableTimePayment +
				'}';
	}


}
