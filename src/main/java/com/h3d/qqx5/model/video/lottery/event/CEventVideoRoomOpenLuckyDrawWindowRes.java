/*
 * Response packet with CLSID 41357 for opening the lucky draw window. res gives the outcome; the
 * other fields carry the last free draw time, the config refresh time, the current activity, the
 * older reward list, the draw config and the free draw count. isSuccess counts both success codes,
 * and toString prints four fields.
 */
package com.h3d.qqx5.model.video.lottery.event;

import com.h3d.qqx5.bean.video.lottery.LuckyDrawActivityInfo;
import com.h3d.qqx5.bean.video.lottery.LuckyDrawConfig;
import com.h3d.qqx5.bean.video.lottery.LuckyDrawRewardInfo;
import com.h3d.x51app.framework.network.FieldIndex;
import com.h3d.x51app.framework.network.BasePacket;

import java.util.ArrayList;

public class CEventVideoRoomOpenLuckyDrawWindowRes extends BasePacket {

	@Override
	public int CLSID() {
		return 41357;
	}
	
	public enum OpenLuckyDrawRes {
		OLDR_SUCC(0, "成功，活动没有更新"),
		OLDR_ACTIVITY_UPDATE(1, "成功，活动已经更新"),
		OLDR_NO_ACTIVITY(2, "成功，没有活动"),
		OLDR_NOT_LIVE(3, "失败，房间没有直播"),
		OLDR_UNKNOWN(4, "未知错误");
		
		public int code;
		public String errorContent;
		
		private OpenLuckyDrawRes(int code, String content) {
			this.code = code;
			this.errorContent = content;
		}
		
		/**
		 * Codes 0 to 4 map to constants by their constructor numbers. Any other code, such as 5 or
		 * -1, returns OLDR_UNKNOWN, the same as code 4.
		 */
		public static OpenLuckyDrawRes convert(int code) {
			switch (code) {
			case 0:
				return OLDR_SUCC;
			case 1:
				return OLDR_ACTIVITY_UPDATE;
			case 2:
				return OLDR_NO_ACTIVITY;
			case 3:
				return OLDR_NOT_LIVE;
			case 4:
				return OLDR_UNKNOWN;
			default:
				return OLDR_UNKNOWN;
			}
		}
	}
	
	
	
	
	@FieldIndex(1)
	public int res;//抽奖窗口打开结果
	@FieldIndex(2)
	public int lastFreeLuckyDrawTime;//最后一个免费抽奖时间
	@FieldIndex(3)
	public int configRefreshTime;//上次版本号
	@FieldIndex(4)
	public LuckyDrawActivityInfo info;//最新活动（如果有的话）
	@FieldIndex(5)
	public ArrayList<LuckyDrawRewardInfo> infoList;//旧版本奖励列表
	@FieldIndex(6)
	public LuckyDrawConfig luckyDrawConfig;//抽奖配置
	@FieldIndex(7)
	public int freeDrawTimes;			//免费抽奖次数
	

	/**
	 * Compares res against ordinals, which equal the codes here. res 0 or 1 gives true, while 2
	 * (no activity), 3 (not live) or any other value gives false.
	 */
	public boolean isSuccess() {
		return res == OpenLuckyDrawRes.OLDR_SUCC.ordinal() 
				|| res == OpenLuckyDrawRes.OLDR_ACTIVITY_UPDATE.ordinal();
	}

	@Override
	public String toString()
	{
		return "CEventVideoRoomOpenLuckyDrawWindowRes [m_res=" + res + ", m_last_free_lucky_draw_time=" + lastFreeLuckyDrawTime
				+ ", m_config_refresh_time=" + configRefreshTime + ", m_info=" + info + "]";
	}
}
