/*
 * Snapshot of a video room's state, held as public fields numbered 1 through 88 by FieldIndex
 * without gaps. Scalars cover room identity, audience counts, PK progress, stream and reconnect
 * settings, while nested objects and collections carry the player, mix settings, seats, admins,
 * blocked users, tags and chat history. Two nested enums list service-room types and service
 * statuses. The class has no methods, so nothing checks ranges or keeps fields consistent with one
 * another.
 */
package com.h3d.qqx5.bean.video;

import com.h3d.x51app.framework.network.FieldIndex;
import com.h3d.qqx5.model.videoroom.config.MixConfig;

import java.util.ArrayList;
import java.util.HashSet;

public class EnterVideoRoomInitInfo
{
	@FieldIndex(1)
	public int roomId;
	@FieldIndex(2)
	public int anchorId;
	@FieldIndex(3)
	public String title;
	@FieldIndex(4)
	public int roomType;
	@FieldIndex(5)
	public int splitScreenStatus;
	@FieldIndex(6)
	public int viewerCount;
	@FieldIndex(7)
	public int onlineCount;
	/**
	 * Object fields such as this, mixConfig and activityInfo start null until something assigns
	 * them.
	 */
	@FieldIndex(8)
	public PlayerInfo playerInfo;
	@FieldIndex(9)
	public boolean isMicEnabled;
	@FieldIndex(10)
	public boolean isCameraEnabled;
	@FieldIndex(11)
	public int videoQuality;
	@FieldIndex(12)
	public int bitrate;
	@FieldIndex(13)
	public MixConfig mixConfig;
	/**
	 * Starts null; as a list it keeps order and duplicate ids, unlike blockedUserIds.
	 */
	@FieldIndex(14)
	public ArrayList<Integer> adminIds;
	@FieldIndex(15)
	public int serviceRoomType;
	@FieldIndex(16)
	public int serviceStatus;
	@FieldIndex(17)
	public int maxViewers;
	@FieldIndex(18)
	public int freeTime;
	@FieldIndex(19)
	public int giftCount;
	@FieldIndex(20)
	public int fansCount;
	@FieldIndex(21)
	public int followCount;
	@FieldIndex(22)
	public int rankScore;
	@FieldIndex(23)
	public int chargeMode;
	@FieldIndex(24)
	public String coverUrl;
	@FieldIndex(25)
	public int pkId;
	@FieldIndex(26)
	public int pkScore;
	@FieldIndex(27)
	public boolean isLocked;
	@FieldIndex(28)
	public int lockLevel;
	@FieldIndex(29)
	public int seatCount;
	@FieldIndex(30)
	public int seatPrice;
	@FieldIndex(31)
	public int seatIndex;
	@FieldIndex(32)
	public int roomTag;
    @FieldIndex(33)
	public long startTime;
	/**
	 * Starts null; a HashSet drops repeated ids and gives no iteration order.
	 */
	@FieldIndex(34)
	public HashSet<Integer> blockedUserIds;
	@FieldIndex(35)
	public int hotValue;

	@FieldIndex(36)
	public boolean isRecording;	
	@FieldIndex(37)
	public ArrayList<SeatInfo> seatList;
	@FieldIndex(38)
	public int micCount;
	@FieldIndex(39)
	public boolean isMuted;
	@FieldIndex(40)
	public boolean isPrivate;
	@FieldIndex(41)
	public int passwordLevel;
	@FieldIndex(42)
	public String password;
	@FieldIndex(43)
	public boolean isFollowed;
	
	@FieldIndex(44)
	public boolean isPinned;
	@FieldIndex(45)
	public boolean isTop;
	@FieldIndex(46)
	public String notice;
	@FieldIndex(47)
	public int noticeVersion;
	@FieldIndex(48)
	public String welcomeText;
	@FieldIndex(49)
	public boolean isWelcomeOn;
	@FieldIndex(50)
	public ActivityInfo activityInfo;
	@FieldIndex(51)
	public int activityId;
	@FieldIndex(52)
	public int activityState;
	@FieldIndex(53)
	public boolean isActivityOpen;
	
	@FieldIndex(54)
	public int audienceLimit;
	@FieldIndex(55)
	public int guestLimit;
	@FieldIndex(56)
	public int pkTimeLeft;
	@FieldIndex(57)
	public int pkTotalTime;
	@FieldIndex(58)
	public int pkRound;
	@FieldIndex(59)
	public int pkResult;
	@FieldIndex(60)
	public boolean isSilent;
	@FieldIndex(61)
	public boolean isFrozen;
	@FieldIndex(62)
	public boolean isCommentOff;
	@FieldIndex(63)
	public String topic;
	@FieldIndex(64)
	public boolean isRecordOn;
	@FieldIndex(65)
	public boolean isScreenShare;
	@FieldIndex(66)
	public int screenMode;
	@FieldIndex(67)
	public boolean isMirror;
	@FieldIndex(68)
	public int beautyLevel;
	@FieldIndex(69)
	public String streamUrl;
	@FieldIndex(70)
	public String backupUrl;
	@FieldIndex(71)
	public boolean isHd;
	@FieldIndex(72)
	public boolean isLowLatency;
	/**
	 * The only collection created up front, so code can add tags without a null check; adminIds,
	 * blockedUserIds, seatList and chatHistory may all still be null.
	 */
	@FieldIndex(73)
	public ArrayList<String> tagList = new ArrayList<String>();
	@FieldIndex(74)
	public int lineId;
	@FieldIndex(75)
	public int lineCount;
	@FieldIndex(76)
	public boolean isAutoSwitch;
	@FieldIndex(77)
	public String cdnName;
	@FieldIndex(78)
	public boolean isCdnBackup;
	@FieldIndex(79)
	public String ipAddress;
	@FieldIndex(80)
	public boolean isReconnecting;
	@FieldIndex(81)
	public int reconnectCount;
	@FieldIndex(82)
	public int reconnectInterval;
	@FieldIndex(83)
	public int heartbeatInterval;
	@FieldIndex(84)
	public boolean isHeartbeatOn;
	@FieldIndex(85)
	public boolean isLogEnabled;
	@FieldIndex(86)
	public int logLevel;
	@FieldIndex(87)
	public boolean isDebug;
	
	/**
	 * Starts null; messages keep the order they were added in.
	 */
	@FieldIndex(88)
	public ArrayList<VideoToClientChatMessage> chatHistory;
	
	/**
	 * No explicit values, so ordinals follow declared order: ESRT_Deafault 0, ESRT_Public 1,
	 * ESRT_Private 2; nothing in this class ties them to the int serviceRoomType field.
	 */
	public enum EnumServiceRoomType
	{
		ESRT_Deafault,
		ESRT_Public,
		ESRT_Private,
	}
	
	/**
	 * Ordinals are SRSS_NULL 0, SRSS_IDLE 1, SRSS_SERVICE 2; inserting a constant mid-list shifts
	 * every later ordinal.
	 */
	public enum ServiceRoomServicesStatus
	{
		SRSS_NULL,//未知
		SRSS_IDLE,//空闲
		SRSS_SERVICE;//服务中
	}
}
