/*
 * Records how a user reached a room, with each source numbered by declaration order from
 * ERS_Normal at 0 to ERS_ProgramSubscribe at 24. swigValue exports the number and swigToEnum maps
 * an integer code back.
 */
package com.h3d.qqx5.model.video.swig;

/**
 * 进房源
 */
public enum EnterRoomSource
{
    /**
     * All codes are implicit, so the numbers depend on this order alone, and inserting a source
     * anywhere but the end shifts every later code.
     */
    ERS_Normal,						//默认进房源
     ERS_StartLive,						//开播
     ERS_PublishAnchorTask,				// 主播任务
     ERS_ByID,							//按ID进房
     ERS_PublishNestTask,				// 巢巢任务
     ERS_RecommendRoom,				// 推荐房
     ERS_Tips,							// 小贴士
    ERS_FollowAnchor,					//关注的主播
    ERS_RocketGift,					//火箭礼物进入房间
    ERS_QuickEnterRoom,				//快速进房
    ERS_LookArounEnterRoom,			//随便看看进房
    ERS_DiscoveryUIAd,					//发现页广告进房来源
    ERS_ScreenAd,						//大屏广播进房来源
    ERS_SearchedRoom,					//通过搜索结果进入房间的来源
	ERS_RoomList,					    //通过房间列表进入房间
	ERS_StopLiveRecommendRoom,			//通过主播停播后推荐房进入房间

	ERS_HotRecommendRoom,				//通过热门推荐进入房间
	ERS_DirectEnterRoom,				//直接进入房间
	ERS_MoreRooms,					    //通过更多房间进入房间
	ERS_VideoPk2017MatchRecult,		//2017 PK赛结果进房来源
	ERS_ShortVideoShowInLiving,		//直播中短视频秀进房来源
	ERS_EnterAdvicedRoomAfterCloseRoom,//关闭房间后进入推荐房间

	ERS_OfficicalNotice,        //官方公告进房
	ERS_GoldenEggNotice,        //砸金蛋公告进房
	ERS_ProgramSubscribe,        //节目预约进房
	;


	public final int swigValue() {
		return swigValue;
	}

	/**
	 * Since codes equal positions, swigToEnum(12) reads index 12 and returns ERS_ScreenAd without
	 * scanning, while 25 or above, or any negative value, throws IllegalArgumentException.
	 */
	public static EnterRoomSource swigToEnum(int swigValue) {
		EnterRoomSource[] swigValues = EnterRoomSource.class.getEnumConstants();
		if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
			return swigValues[swigValue];
		for (EnterRoomSource swigEnum : swigValues)
			if (swigEnum.swigValue == swigValue)
				return swigEnum;
		throw new IllegalArgumentException("No enum " + EnterRoomSource.class + " with value " + swigValue);
	}

	/**
	 * Every constant here uses this constructor, so the counter starts at its initial 0 and each
	 * constant takes it and then increments it.
	 */
	private EnterRoomSource() {
		this.swigValue = SwigNext.next++;
	}

	private EnterRoomSource(int swigValue) {
		this.swigValue = swigValue;
		SwigNext.next = swigValue+1;
	}

	private EnterRoomSource(EnterRoomSource swigEnum) {
		this.swigValue = swigEnum.swigValue;
		SwigNext.next = this.swigValue+1;
	}

	private static class SwigNext {
		private static int next=0;
	}
	private final int swigValue;

}
