/*
 * One anchor's entry in a weekly-star gift ranking, held as public fields that each carry a
 * distinct FieldIndex number from 1 to 16, with a nested status enum and a toString for logging.
 */
package com.h3d.qqx5.bean.rankingdisplay;

import com.h3d.x51app.framework.network.FieldIndex;

public class WeekStarAnchorRank {

	/*
	 * enum VideoAnchorStatus
	 * VAS_Offline = 0; //离线
	 * VAS_Online = 1; //在线
	 * VAS_Live = 2; //直播中 
	 */
	public enum VideoAnchorStatus
	{
	   VAS_Offline,
	   VAS_Online,
	   VAS_Live,
	}

    @FieldIndex(1)
	public int   giftId;
    @FieldIndex(2)
	public long anchorId;  //主播id
    @FieldIndex(3)
	public String anchorNick;  //主播昵称
    @FieldIndex(4)
	public int   anchorLevel; //主播等级
    @FieldIndex(5)
	public int lastOrder; //上期排名
    @FieldIndex(6)
	public int  onboardTime; //上榜次数
    @FieldIndex(7)
	public int session; //周尾
    @FieldIndex(8)
	public int score; //分数
    @FieldIndex(9)
	public int recordId; //记录ID
    @FieldIndex(10)
	public String   portraitUrl; //头像信息
    /**
     * Holds the raw number, not the enum; VideoAnchorStatus.values()[anchorStatus] turns it back
     * and only works for 0 to 2.
     */
    @FieldIndex(11)
	public int  anchorStatus; //VideoAnchorStatus 主播状态
    @FieldIndex(12)
	public int   roomId; //房间ID
    @FieldIndex(13)
	public long updateTime; //更新时间
    @FieldIndex(14)
	public String remark; //评语
    @FieldIndex(15)
	public int rank; //当前排名
    @FieldIndex(16)
	public boolean isPinned;

	/**
	 * Labels use m_ names, not the Java field names, and the output ends after roomId.
	 */
	@Override
	public String toString() {
		return "WeekStarAnchorRank [m_gift_id=" + giftId + ", m_anchor_id="
				+ anchorId + ", m_anchor_nick_str=" + anchorNick
				+ ", m_anchor_level=" + anchorLevel + ", m_last_order="
				+ lastOrder + ", m_onboard_time=" + onboardTime + ", m_session="
				+ session + ", m_score=" + score + ", m_record_id="
				+ recordId + ", m_portrait_url=" + portraitUrl
				+ ", m_anchor_status=" + anchorStatus + ", m_room_id="
				+ roomId + "]";
	}
	
	
}
