package com.h3d.qqx5.bean.video;

import com.h3d.x51app.framework.network.FieldIndex;
import com.h3d.qqx5.model.videoroom.config.MixConfig;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Initial room state for entering a video room, with NetField numbers running from 1 to 88; keep
 * each number unique.
 */
public class EnterVideoRoomInitInfo
{
	@NetField(value=1)
	public int roomId;
	@NetField(value=2)
	public int anchorId;
	@NetField(value=3)
	public String title;
	@NetField(value=4)
	public int roomType;
	@NetField(value=5)
	public int splitScreenStatus;
	@NetField(value=6)
	public int viewerCount;
	@NetField(value=7)
	public int onlineCount;
	@NetField(value=8)
	public PlayerInfo playerInfo;
	@NetField(value=9)
	public boolean isMicEnabled;
	@NetField(value=10)
	public boolean isCameraEnabled;
	@NetField(value=11)
	public int videoQuality;
	@NetField(value=12)
	public int bitrate;
	@NetField(value=13)
	public MixConfig mixConfig;
	@NetField(value=14)
	public ArrayList<Integer> adminIds;
	@NetField(value=15)
	public int serviceRoomType;
	@NetField(value=16)
	public int serviceStatus;
	@NetField(value=17)
	public int maxViewers;
	@NetField(value=18)
	public int freeTime;
	@NetField(value=19)
	public int giftCount;
	@NetField(value=20)
	public int fansCount;
	@NetField(value=21)
	public int followCount;
	@NetField(value=22)
	public int rankScore;
	@NetField(value=23)
	public int chargeMode;
	@NetField(value=24)
	public String coverUrl;
	@NetField(value=25)
	public int pkId;
	@NetField(value=26)
	public int pkScore;
	@NetField(value=27)
	public boolean isLocked;
	@NetField(value=28)
	public int lockLevel;
	@NetField(value=29)
	public int seatCount;
	@NetField(value=30)
	public int seatPrice;
	@NetField(value=31)
	public int seatIndex;
	@NetField(value=32)
	public int roomTag;
    @NetField(value=33)
	public long startTime;
	@NetField(value=34)
	public HashSet<Integer> blockedUserIds;
	@NetField(value=35)
	public int hotValue;

	@NetField(value=36)
	public boolean isRecording;	
	@NetField(value=37)
	public ArrayList<SeatInfo> seatList;
	@NetField(value=38)
	public int micCount;
	@NetField(value=39)
	public boolean isMuted;
	@NetField(value=40)
	public boolean isPrivate;
	@NetField(value=41)
	public int passwordLevel;
	@NetField(value=42)
	public String password;
	@NetField(value=43)
	public boolean isFollowed;
	
	@NetField(value=44)
	public boolean isPinned;
	@NetField(value=45)
	public boolean isTop;
	@NetField(value=46)
	public String notice;
	@NetField(value=47)
	public int noticeVersion;
	@NetField(value=48)
	public String welcomeText;
	@NetField(value=49)
	public boolean isWelcomeOn;
	@NetField(value=50)
	public ActivityInfo activityInfo;
	@NetField(value=51)
	public int activityId;
	@NetField(value=52)
	public int activityState;
	@NetField(value=53)
	public boolean isActivityOpen;
	
	@NetField(value=54)
	public int audienceLimit;
	@NetField(value=55)
	public int guestLimit;
	@NetField(value=56)
	public int pkTimeLeft;
	@NetField(value=57)
	public int pkTotalTime;
	@NetField(value=58)
	public int pkRound;
	@NetField(value=59)
	public int pkResult;
	@NetField(value=60)
	public boolean isSilent;
	@NetField(value=61)
	public boolean isFrozen;
	@NetField(value=62)
	public boolean isCommentOff;
	@NetField(value=63)
	public String topic;
	@NetField(value=64)
	public boolean isRecordOn;
	@NetField(value=65)
	public boolean isScreenShare;
	@NetField(value=66)
	public int screenMode;
	@NetField(value=67)
	public boolean isMirror;
	@NetField(value=68)
	public int beautyLevel;
	@NetField(value=69)
	public String streamUrl;
	@NetField(value=70)
	public String backupUrl;
	@NetField(value=71)
	public boolean isHd;
	@NetField(value=72)
	public boolean isLowLatency;
	/**
	 * Starts as an empty list, so it is non-null even before any value is assigned.
	 */
	@NetField(value=73)
	public ArrayList<String> tagList = new ArrayList<String>();
	@NetField(value=74)
	public int lineId;
	@NetField(value=75)
	public int lineCount;
	@NetField(value=76)
	public boolean isAutoSwitch;
	@NetField(value=77)
	public String cdnName;
	@NetField(value=78)
	public boolean isCdnBackup;
	@NetField(value=79)
	public String ipAddress;
	@NetField(value=80)
	public boolean isReconnecting;
	@NetField(value=81)
	public int reconnectCount;
	@NetField(value=82)
	public int reconnectInterval;
	@NetField(value=83)
	public int heartbeatInterval;
	@NetField(value=84)
	public boolean isHeartbeatOn;
	@NetField(value=85)
	public boolean isLogEnabled;
	@NetField(value=86)
	public int logLevel;
	@NetField(value=87)
	public boolean isDebug;
	
	@NetField(value=88)
	public ArrayList<VideoToClientChatMessage> chatHistory;
	
	/**
	 * Declaration order fixes ordinal(); ESRT_Deafault is 0.
	 */
	public enum EnumServiceRoomType
	{
		ESRT_Deafault,
		ESRT_Public,
		ESRT_Private,
	}
	
	/**
	 * SRSS_NULL is first, so ordinal 0 means unknown.
	 */
	public enum ServiceRoomServicesStatus
	{
		SRSS_NULL,//未知
		SRSS_IDLE,//空闲
		SRSS_SERVICE;//服务中
	}
}
