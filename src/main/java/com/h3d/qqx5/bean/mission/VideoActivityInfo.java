/*
 * Describes one video mission decoded by field index: its name, time window, rewards, progress per
 * condition type and status. The helpers read only the first entry of completedConditions, both
 * for the condition ID and for the progress text. They also format the end time and test whether
 * the status means completed but not yet collected.
 */
package com.h3d.qqx5.bean.mission;

import com.h3d.x51app.framework.network.FieldIndex;
import com.h3d.qqx5.model.mission.enu.VideoActivityCategory;
import com.h3d.qqx5.utils.DeviceUtil;
import com.h3d.qqx5.utils.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

/**
 * 视频任务信息
 *
 */
public class VideoActivityInfo {
	// 任务是否完成
	public static enum VideoActivityStatus {
		VAS_UNCOMPLETED, // 未完成
		VAS_COMPLETED, // 已完成未领取奖励
		VAS_ACQUIRED; // 已领取奖励
	}
	
	//任务条件
	public static enum VideoActivityCompletedConditions {
		VACC_VideoLogin,//登录游戏
		VACC_StayInRoom,//在房间停留
		VACC_SendGift,//赠送多少礼物
		VACC_TakeTreasureBox,//开启宝箱
		VACC_FinishAnchorTask,//完成主播派发任务
		VACC_GainWealth,//获得財富值
		VACC_GainExp,//获得经验值
		VACC_FollowAnchor,//关注N个主播
		VACC_SpecialTimeInSpecialRoom,//指定时间段在指定房间
		VACC_StayInSpecialRoom;//主播房间内停留M分钟
	}
	

	private static final int INVALID_VALUE =   -999 ;
	
	/**
	 * While this holds INVALID_VALUE, getFirstConditionId skips its early return and scans the
	 * map.
	 */
	private int cachedConditionId = INVALID_VALUE;
	
	
	@FieldIndex(1)
	public int id;
	@FieldIndex(2)
	public String name; // 活动名称
	@FieldIndex(3)
	public String desc; // 介绍（备注）
	@FieldIndex(4)
	public int beginTime; // 开始时间
	@FieldIndex(5)
	public int endTime; // 结束时间（0为无限期）
	@FieldIndex(6)
	public ArrayList<CReward> rewards; // 任务奖励

	/**
	 * 完成的条件列表，用哈希表 key = 任务完成度的类型，参考{@link VideoActivityCompletedConditions VideoActivityCompletedConditions}
	 *  value = ConditionProgress ,具体参考ConditionProgress类
	 * 
	 */
	@FieldIndex(7)
	public HashMap<Integer, ConditionProgress> completedConditions; 
	@FieldIndex(8)
	public int status; // 状态 ，请参考{@link VideoActivityStatus VideoActivityStatus}
	@FieldIndex(9)
	public String extraInfo; // 携带信息
	
	public VideoActivityCategory category;

	@Override
	public String toString() {
		return "VideoActivityInfo [id=" + id + ", name=" + name + ", desc="
				+ desc + ", begin_time=" + beginTime + ", end_time=" + endTime
				+ ", rewards=" + rewards + ", completed_conditions="
				+ completedConditions + ", status=" + status + "]";
	}

	// 仅只取第一项
	public int getFirstConditionId() {
		if(cachedConditionId != INVALID_VALUE) {
			return cachedConditionId;
		}
		// Returns 0 when the map is null or empty; otherwise it returns the first key in HashMap
		// iteration order, which is not insertion order, so with several conditions the chosen key
		// is not defined by the data.
		if (ImageLoader.isEmpty(completedConditions)) {
			return 0;
		}
		Set<Integer> keys = completedConditions.keySet();
		for(int key : keys) {
			return key;
		}
		return 0;
	}

	public String getEndTimeText() {
		// endTime is in seconds and 0 means no limit, which gives ""; it is widened to long before
		// multiplying by 1000 to avoid int overflow, e.g. 86400 becomes 86400000 ms.
		if(endTime == 0) {
			return "";
		}
		String pattern = "MM月dd日HH:mm";
		return DeviceUtil.formatTime(pattern, ((long) endTime) * 1000);
	}

	// 只取第一个条件的进度
	public String getCompletedProgressText() {
		// Uses the same first-entry rule as getFirstConditionId; for example, current 3 and total
		// 5 give "(3/5)".
		if (ImageLoader.isEmpty(completedConditions)) {
			return "";
		}
		for(ConditionProgress cp : completedConditions.values()) {
			return "(" + cp.current + "/" + cp.total + ")";
		}
		return "";
	}

	public boolean isCompleted() {
		// True only for VAS_COMPLETED (ordinal 1), so an already acquired mission (ordinal 2)
		// returns false.
		return status == VideoActivityStatus.VAS_COMPLETED.ordinal();
	}
}
