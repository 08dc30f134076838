/*
 * Builds a lucky-draw result from a CEventVideoRoomLuckyDrawRes. fromEvent copies the result code,
 * last free draw time, reward list and draw count, then scanItems walks the rewards once to set
 * summary flags, the special prize id and a total item count. The getters only read those cached
 * values, so they describe the list as it stood when fromEvent ran.
 */
package com.h3d.qqx5.bean.video.lottery;

import com.h3d.qqx5.bean.video.RewardItem;
import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.qqx5.model.video.lottery.event.CEventVideoRoomLuckyDrawRes;

import java.util.ArrayList;

public class VideoRoomLuckyDrawInfo extends BasePacket {

	public static final int LUCKY_DRAW_BATCH_SIZE = 10;
		
	public static enum LuckyDrawErrorCode {
		LDEC_SUCCESS(0,"抽奖成功"),                         // 抽奖成功
		LDEC_ACTIVITY_UPDATE(1,"抽奖活动已更新"),                   // 抽奖活动已更新
		LDEC_NOT_LIVE(2,"不在直播中"),                        // 不在直播中
		LDEC_NOT_IN_ROOM(3,"玩家不在房间内"),                    // 玩家不在房间内
		LDEC_FREE_DRAW_EXHAUST(4,"免费抽奖次数已用尽"),             // 免费抽奖次数已用尽
		LDEC_COIN_NOT_ENOUGH(5,"余额不足"),                  // 余额不足
		LDEC_FREE_DRAW(6,"有免费抽奖机会"),                      // 有免费抽奖机会
		LDEC_FAILED(7,"抽奖失败"),                         // 抽奖失败
		LDEC_FAILED_UNKOWN(8,"未知错误"),                  // 未知错误
		LDEC_LOTTERY_TIMES_ERROR(9,"抽奖次数错误"),				//抽奖次数错误
		LDEC_LOTTERY_TIMES_NOT_ENOUGH(10,"抽奖次数不足"),		//抽奖次数不足
		;
		
		public int code;
		public String errorContent;
		
		LuckyDrawErrorCode(int code,String errorContent) {
			this.code = code;
			this.errorContent = errorContent;
		}
		
		
		/**
		 * Maps a raw result number to its constant. There is no case for 8: it and any number
		 * outside 0 to 10 fall to the default, LDEC_FAILED_UNKOWN.
		 */
		public static LuckyDrawErrorCode convert(int code) {
			switch(code) {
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
			case 9:
				return LDEC_LOTTERY_TIMES_ERROR;
			case 10:
				return LDEC_LOTTERY_TIMES_NOT_ENOUGH;
			default:
				return LDEC_FAILED_UNKOWN;
			}
		}
	}
	
	
	public LuckyDrawErrorCode errorCode;                    // 抽奖结果(枚举见 LuckyDrawErrorCode)
	public int lastFreeDrawTime;                            // 上回免费抽奖时间
	public ArrayList<RewardItem> items;                               // 奖励内容 
	public int drawCount; 									//抽奖次数
	
	/** 是否有免费抽奖机会 */
	private boolean freeDrawFlag = false;
	
	private boolean goldItemFlag = false;
	
	/** 是否有特殊道具 */
	private boolean specialPrizeFlag = false;
	
	/** 是否有稀有道具**/
	private boolean rareItemFlag = false;
	
	/** 特殊道具id */
	private int specialPrizeId = 0;
	
	/** 道具个数 */
	private int itemCount = 0;

	
	public static VideoRoomLuckyDrawInfo fromEvent(CEventVideoRoomLuckyDrawRes evt) {
		VideoRoomLuckyDrawInfo gmInfo = new VideoRoomLuckyDrawInfo();
		gmInfo.errorCode = LuckyDrawErrorCode.convert(evt.res);
		gmInfo.lastFreeDrawTime = evt.lastFreeLuckyDrawTime;
		// Stores the event's own list reference, so later changes to that list show in items but
		// not in the cached flags or counts.
		gmInfo.items = evt.rewards;
		gmInfo.drawCount = evt.drawCount;  //抽奖次数
		// Must run after items is set, since it summarizes that list.
		gmInfo.scanItems(gmInfo.items);
		return gmInfo;
	}
	
	/**
	 * Classifies each reward by the first test that matches, in the order special prize, free
	 * draw, counted item, rare item, so a reward matching several tests affects only the first.
	 * With two special prizes the later id overwrites specialPrizeId. Two counted rewards with
	 * counts 3 and 2 give itemCount 5. A null or empty list returns early, leaving every flag
	 * false and both numbers 0.
	 */
	private void scanItems(ArrayList<RewardItem> items) {
		if (items == null || items.isEmpty()) {
			return;
		}
		itemCount = 0;
		for (int i = 0; i < items.size(); i++) {
			RewardItem item = items.get(i);
			if (item.isSpecialPrize()) {
				specialPrizeFlag = true;
				specialPrizeId = item.getSpecialPrizeId();
			} else if (item.isFreeDraw()) {
				freeDrawFlag = true;
			} else if (item.isCountedItem()) {
				itemCount += item.count;
			} else if (item.isRareItem()) {
				rareItemFlag = true;
			}
		}
	}
	
	/**
	 * True only for 1, LUCKY_DRAW_BATCH_SIZE (10) or 100 rewards; a null list or, say, 20 rewards
	 * gives false.
	 */
	public boolean isValidBatchSize() {
		return items != null && (items.size() == 1 || items.size() == LUCKY_DRAW_BATCH_SIZE || items.size() == 100);
	}
	
	public boolean hasSpecialPrize() {
		return specialPrizeFlag;
	}
	
	public boolean hasRareItem() {
	    return rareItemFlag;
	}
	
	public int getSpecialPrizeId() {
		return specialPrizeId;
	}
	
	public boolean hasFreeDraw() {
		return freeDrawFlag;
	}
	
	public int getItemCount() {
		return itemCount;
	}
	
	/**
	 * Any other code, LDEC_FREE_DRAW included, returns false.
	 */
	public boolean isSuccess() {
		return errorCode == LuckyDrawErrorCode.LDEC_SUCCESS;
	}


	@Override
	public String toString() {
		// Shows only the result code and last free draw time, not the rewards or draw count.
		return "VideoRoomLuckyDrawInfo [m_res=" + errorCode
				+ ", m_last_free_lucky_draw_time=" + lastFreeDrawTime + "]";
	}


	@Override
	public int CLSID() {
		return 0;
	}
	
	
	
}
