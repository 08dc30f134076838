/*
 * Wraps the server reply to a take-activity-rewards request: fromResponse copies the event's
 * fields and maps its numeric result to an enum whose errorContent holds user-facing text.
 * received starts false and is not set by anything shown here.
 */
package com.h3d.qqx5.bean.mission;

import com.h3d.qqx5.model.mission.event.CEventTakeVideoActivityRewardsRes;

import java.util.ArrayList;

public class MissionAwardReceiveInfo {

	//请求响应状态
	public static enum TakeVideoActivityRewardsResEnum {
		TVARR_Unknown(0, "未知错误"), 
		TVARR_Success(1, "数据接收成功"), 
		TVARR_OverDue(2, "任务已过期"), 
		TVARR_UnCompleted(3, "任务未完成"), 
		// 已领取过奖励
		TVARR_Acquired(4, "您已领取过奖励"), 
		TVARR_TransFailed(5, "未知错误"), 
		TVARR_PlayerNameNotSet(6, "未知错误");
		public int code;
		public String errorContent;
		private TakeVideoActivityRewardsResEnum(int c, String content) {
			code = c;
			errorContent = content;
		}
		/**
		 * Maps codes 0 to 6 to the constant with the same code; any other number, e.g. 9 or -1,
		 * falls back to TVARR_Unknown.
		 */
		public static TakeVideoActivityRewardsResEnum convert(int codeNumber)
		{
			switch (codeNumber) {
			case 0:
				return TVARR_Unknown;
			case 1:
				return TVARR_Success;
			case 2:
				return TVARR_OverDue;
			case 3:
				return TVARR_UnCompleted;
			case 4:
				return TVARR_Acquired;
			case 5:
				return TVARR_TransFailed;
			case 6:
				return TVARR_PlayerNameNotSet;
			default:
				return TVARR_Unknown;
			}
		}
	}

	public boolean received = false;
	public TakeVideoActivityRewardsResEnum result;
	public int activityCategory;
	public int missionId;
	public ArrayList<CReward> rewards; 
	public int videoMoneyAddAmount; // 梦幻币（经验）总数量
	public int level;
	
	//解析领取奖励返回的消息
	public static MissionAwardReceiveInfo fromResponse(CEventTakeVideoActivityRewardsRes rsp) {
		MissionAwardReceiveInfo info = new MissionAwardReceiveInfo();
		info.result  = TakeVideoActivityRewardsResEnum.convert(rsp.res);
		info.activityCategory = rsp.activityCategory;
		info.missionId = rsp.activityId;
		info.rewards = rsp.rewards;
		// Takes the total from the response's own getRewardTotal rather than summing the rewards
		// list here.
		info.videoMoneyAddAmount =  rsp.getRewardTotal();
		info.level = rsp.level;
		return info;
	}
	
	public int getVideoMoneyAddAmount() {
		return videoMoneyAddAmount;
	}
	
	
    // 领取奖励返回消息中需要处理的结果码
    public static int[] getReceiveResultCodes() {
        // Builds a new array on every call holding codes 1, 2, 4, 3 and 6; Unknown (0) and
        // TransFailed (5) are left out.
        return new int[] { TakeVideoActivityRewardsResEnum.TVARR_Success.code, TakeVideoActivityRewardsResEnum.TVARR_OverDue.code,
                        TakeVideoActivityRewardsResEnum.TVARR_Acquired.code, TakeVideoActivityRewardsResEnum.TVARR_UnCompleted.code,
                        TakeVideoActivityRewardsResEnum.TVARR_PlayerNameNotSet.code };
    }

	@Override
	public String toString() {
		return "MissionAwardReceiveInfo [res=" + result
				+ ", activity_category=" + activityCategory + ", missionId=" + missionId + ", rewards="
				+ rewards + ", videoMoneyAddAmount=" + videoMoneyAddAmount
				+ ", level=" + level + "]";
	}
}
