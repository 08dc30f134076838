/*
 * Lucky draw result packet with CLSID 41360. res holds a numeric code that
 * LuckyDrawErrorCode.convert can map to a constant with display text. The packet also carries
 * free-draw info, reward items, reward IDs and the draw count. toString shows only res and
 * lastFreeLuckyDrawTime.
 */
package com.h3d.qqx5.model.video.lottery.event;

import com.h3d.qqx5.bean.video.RewardItem;
import com.h3d.x51app.framework.network.FieldIndex;
import com.h3d.x51app.framework.network.BasePacket;

import java.util.ArrayList;

public class CEventVideoRoomLuckyDrawRes extends BasePacket {

	@Override
	public int CLSID() {
		return 41360;
	}
	
	
	
	
	public enum LuckyDrawErrorCode {
		LDEC_SUCCESS(0, "抽奖成功"),
		LDEC_ACTIVITY_UPDATE(1, "抽奖活动已更新"),
		LDEC_NOT_LIVE(2, "不在直播中"),
		LDEC_NOT_IN_ROOM(3, "玩家不在房间内"),
		LDEC_FREE_DRAW_EXHAUST(4, "免费抽奖次数已用尽"),
		LDEC_COIN_NOT_ENOUGH(5, "余额不足"),
		LDEC_FREE_DRAW(6, "有免费抽奖机会"),
		LDEC_FAILED(7, "抽奖失败"),
		LDEC_FAILED_UNKOWN(8, "未知错误");
		
		/**
		 * Each code equals the constant's ordinal, 0 through 8, so ordinal() and code agree.
		 */
		public int code;
		public String errorContent;
		
		private LuckyDrawErrorCode(int code, String errorContent) {
			this.code = code;
			this.errorContent = errorContent;
		}
		
		/**
		 * Maps a numeric code to its constant using the numbers given in the constructors. Any
		 * code outside 0 to 7, such as 8, 9 or -1, falls to LDEC_FAILED_UNKOWN.
		 */
		public static LuckyDrawErrorCode convert(int code) {
			switch (code) {
			case 0:
				return LDEC_SUCCESS;
			case 1:
				return LDEC_ACTIVITY_UPDATE;
			case 2:
				return LDEC_NOT_LIVE;
			case 3:
				return LDEC_NOT_IN_ROOM;
			case 4:
				return LDEC_FREE_DRAW_EXHAUST;
			case 5:
				return LDEC_COIN_NOT_ENOUGH;
			case 6:
				return LDEC_FREE_DRAW;
			case 7:
				return LDEC_FAILED;
			default:
				return LDEC_FAILED_UNKOWN;
			}
		}
	}
	
	
	
	
	
	@FieldIndex(1)
	public int res;//结果
	@FieldIndex(2)
	public int lastFreeLuckyDrawTime;//免费抽奖次数
	@FieldIndex(3)
	public ArrayList<RewardItem> rewards;//没有免费抽奖次数的情况下，奖励礼物
	@FieldIndex(5)
	public ArrayList<Integer> rewardIds;//ConfigXuanBeiDropLottery表ID集合
	@FieldIndex(6)
	public int drawCount;//抽奖次数
	
	@Override
	public String toString()
	{
		return "CEventVideoRoomLuckyDrawRes [m_res=" + res + ", m_last_free_lucky_draw_time=" + lastFreeLuckyDrawTime + "]";
	}
}
