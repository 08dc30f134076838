package com.h3d.qqx5.model.video.swig;

/**
 * 消费历史类型
 */
public enum EConsumeHistoryType {
	/**
	 * Values are explicit, 1 to 20, one above each ordinal. No constant maps to 0.
	 */
	ECHT_Gift(1),				//送礼物
	ECHT_LuckyDraw(2),			//抽奖
	ECHT_GuardSeat(3),			//房间守护位
	ECHT_VipSeat(4),			//VIP位
	ECHT_ChatWhistle(5),		//喇叭消息
	ECHT_VVBTStart(6),
	ECHT_VVBTRenewal(7),
	ECHT_BuyItem(8),			//道具
	ECHT_MedalWall(9),			//勋章墙
	ECHT_RedEnvelope(10),		//送红包
	ECHT_TenTimesGain(11),		//10倍收益
	ECHT_FirstCharge(12),			//首充
	ECHT_TOVGTCreate(13),
	ECHT_SuperStarHorn(14),			//超星喇叭
	ECHT_Barrage(15),			//弹幕
	ECHT_FansClub(16),			//粉丝团
	ECHT_UseItem(17),			//使用道具
	ECHT_TOVGTRename(18),			//改名
	ECHT_TOVGTChangeAnchor(19),			//改主播
	ECHT_RetrievePunchIn(20),	// 补签
	;
	public final int swigValue() {
		return swigValue;
	}
	/**
	 * Only the constant-to-value direction exists; there is no lookup from an int.
	 */
	private EConsumeHistoryType(int swigValue) {
		this.swigValue = swigValue;
	}
	private final int swigValue;

}
