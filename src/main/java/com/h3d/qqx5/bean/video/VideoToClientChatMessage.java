package com.h3d.qqx5.bean.video;

import com.h3d.qqx5.bean.CHNL_TYPE;
import com.h3d.qqx5.framework.network.NetField;
import com.h3d.qqx5.model.video.swig.ChatChannel;

/**
 * Chat message delivered to the client. Every public field has its own NetField index, running 1
 * to 46 in declaration order with no gaps; a new field needs a new, unused index.
 */
public class VideoToClientChatMessage {

	/**
	 * The constants are declared in this order, so their ordinals are 0, 1 and 2.
	 */
	public enum BARRAGE_TYPE {
		BARRAGE_NULL,
		BARRAGE_OTHER,           
		BARRAGE_GIF_SHARE,     
	}
	

	/**
	 * Converts a CHNL_TYPE value into the matching ChatChannel swig value. Only the six video-room
	 * channels listed here map across; every other channel type returns 0.
	 */
	public static int toChatChannelValue(int nType) {
		int channelValue = 0;
		switch (CHNL_TYPE.swigToEnum(nType)) {
		case CHNL_VIDEOROOM_PUBLIC:
			channelValue = ChatChannel.VIDEOCHNL_Public.swigValue();
			break;
		case CHNL_VIDEOROOM_PRIVATE:
			channelValue = ChatChannel.VIDEOCHNL_Private.swigValue();
			break;
		case CHNL_VIDEOROOM_WHISTLE:
			channelValue = ChatChannel.VIDEOCHNL_Whistle.swigValue();
			break;
		case CHNL_VIDEOROOM_GUILD:
			channelValue = ChatChannel.VIDEOCHNL_Guild.swigValue();
			break;
		case CHNL_VIDEOROOM_SUPERSTARHORN:
			channelValue = ChatChannel.VIDEOCHNL_SUPERSTARHORN.swigValue();
			break;
		case CHNL_VIDEOROOM_BARRAGE:
			channelValue = ChatChannel.CHNL_VIDEOROOM_BARRGE.swigValue();
			break;
		default:
			channelValue = 0;
			break;
		}
		return channelValue;
	}
	
	@NetField(index=1)
	public long senderId;
	
	@NetField(index=2)
	public long receiverId;
	
	@NetField(index=3)
	public String senderName;
	
	@NetField(index=4)
	public String receiverName;
	
	@NetField(index=5)
	public String senderZoneName;
	
	@NetField(index=6)
	public String receiverZoneName;
	
	@NetField(index=7)
	public String message;
	
	@NetField(index=8)
	public int type;
	
	@NetField(index=9)
	public int isPurple;
	
	@NetField(index=10)
	public int inVipSeat;
	
	@NetField(index=11)
	public int senderType;
	
	@NetField(index=12)
	public int receiverType;

	@NetField(index=13)
	public int roomId;
	
	@NetField(index=14)
	public int senderJacketId;
	
	/**
	 * Fields 15 to 20 have the suffix Old and sit beside later fields with similar names at 41 to
	 * 46. Their types differ, so they cannot be swapped freely: isFreeWhistleOld is boolean but
	 * isFreeWhistle is int, videoGuildIdOld is long but videoGuildId is int, and
	 * senderDeviceTypeOld is int but senderDeviceType is String.
	 */
	@NetField(index=15)
	public int guardLevelOld;
	
	@NetField(index=16)
	public int vipLevelOld;
	
	@NetField(index=17)
	public boolean isFreeWhistleOld;
	
	@NetField(index=18)
	public int judgeTypeOld;
	
	@NetField(index=19)
	public long videoGuildIdOld;
	
	@NetField(index=20)
	public int senderDeviceTypeOld;
	
	@NetField(index=21)
	public int guardLevelNew;
	
	@NetField(index=22)
	public boolean invisible;
	
	@NetField(index=23)
	public boolean forbidTalkAllRoom;
	
	@NetField(index=24)
	public boolean nestAssistant;
	
	@NetField(index=25)
	public int creditsLevel;
	
	@NetField(index=26)
	public int wealthLevel;
	
	@NetField(index=27)
	public int anchorLevel;
	
	@NetField(index=28)
	public int gender;
	
	@NetField(index=29)
	public boolean hasPortrait;
	
	@NetField(index=30)
	public int senderLevel;
	
	@NetField(index=31)
	public int barrageType;
	
	@NetField(index=32)
	public int gifSeqNumber;
	
	@NetField(index=33)
	public int giftId;
	
	@NetField(index=34)
	public boolean isHidden;
	
	@NetField(index=35)
	public boolean isRecordMode;
	
	@NetField(index=36)
	public boolean isAdmin;
	
	@NetField(index=37)
	public int senderRole;
	
	@NetField(index=38)
	public int timestamp;
	
	@NetField(index=39)
	public int seatIndex;

	@NetField(index=40)
	public int senderJacket;
	
	@NetField(index=41)
	public int guardLevel;
	
	@NetField(index=42)
	public int vipLevel;

	@NetField(index=43)
	public int isFreeWhistle;
	
	@NetField(index=44)
	public int extraValue;
	
	@NetField(index=45)
	public int videoGuildId;
	
	@NetField(index=46)
	public String senderDeviceType;
	
	@Override
	public String toString() {
		// The labels use the m_ wire-style names. The guard, vip, whistle and guild labels print
		// the Old fields, and nothing after index 32 is printed.
		return "VideoToClientChatMessage [m_sender_ID=" + senderId
				+ ", m_receiver_ID=" + receiverId + ", m_sender_name="
				+ senderName + ", m_recver_name=" + receiverName
				+ ", m_sender_zoneName=" + senderZoneName
				+ ", m_recver_zoneName=" + receiverZoneName + ", m_message="
				+ message + ", m_type=" + type + ", m_is_purple="
				+ isPurple + ", m_in_vip_seat=" + inVipSeat
				+", m_sender_type="+senderType+ ", m_receiver_type=" + receiverType
				+", m_roomid="+roomId
				+", m_sender_jacket="+senderJacketId
				+", m_guard_level="+guardLevelOld
				+", m_vip_level="+vipLevelOld 
				+", m_is_free_whistle="+isFreeWhistleOld
				+", m_judge_type="+judgeTypeOld
				+", m_videoguild_id="+videoGuildIdOld
				+", m_sender_device_type="+senderDeviceTypeOld
				+", m_guard_level_new="+guardLevelNew
				+", m_invisible="+invisible
				+", forbid_talk_all_room="+forbidTalkAllRoom
				+", nest_assistant="+nestAssistant
				+", credits_level="+creditsLevel
				+", wealth_level="+wealthLevel
				+", anchor_level="+anchorLevel
				+", gender="+gender
				+", has_portrait="+hasPortrait
				+", barrage_type="+barrageType+hasPortrait
				+", gif_seq_number="+gifSeqNumber
				+"]";
	}

}
