/*
 * Holds one chat message sent to a video-room client as a flat set of public fields, each tagged
 * with a distinct FieldIndex number from 1 to 46 in declaration order. The static
 * toChatChannelValue turns a raw channel type number into a ChatChannel value by way of CHNL_TYPE.
 * toString renders part of the fields as text.
 */
package com.h3d.qqx5.bean.video;

import com.h3d.qqx5.bean.CHNL_TYPE;
import com.h3d.x51app.framework.network.FieldIndex;
import com.h3d.qqx5.model.video.swig.ChatChannel;

public class VideoToClientChatMessage {

	/**
	 * Three barrage kinds, declared in the order BARRAGE_NULL, BARRAGE_OTHER, BARRAGE_GIF_SHARE;
	 * the barrageType field below is a plain int and this class never applies the enum to it.
	 */
	public enum BARRAGE_TYPE {
		BARRAGE_NULL,
		BARRAGE_OTHER,           
		BARRAGE_GIF_SHARE,     
	}
	

	/**
	 * Decodes nType through CHNL_TYPE.swigToEnum, then picks the ChatChannel constant for each of
	 * six video-room cases and returns its swig value. For example, the number for
	 * CHNL_VIDEOROOM_GUILD returns ChatChannel.VIDEOCHNL_Guild.swigValue().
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
		// Any CHNL_TYPE other than the six listed gives 0.
		default:
			channelValue = 0;
			break;
		}
		return channelValue;
	}
	
	@FieldIndex(1)
	public long senderId;
	
	@FieldIndex(2)
	public long receiverId;
	
	@FieldIndex(3)
	public String senderName;
	
	@FieldIndex(4)
	public String receiverName;
	
	@FieldIndex(5)
	public String senderZoneName;
	
	@FieldIndex(6)
	public String receiverZoneName;
	
	@FieldIndex(7)
	public String message;
	
	@FieldIndex(8)
	public int type;
	
	@FieldIndex(9)
	public int isPurple;
	
	@FieldIndex(10)
	public int inVipSeat;
	
	@FieldIndex(11)
	public int senderType;
	
	@FieldIndex(12)
	public int receiverType;

	@FieldIndex(13)
	public int roomId;
	
	@FieldIndex(14)
	public int senderJacketId;
	
	/**
	 * The Old fields (FieldIndex 15 to 20) have counterparts at 41 to 46, some with other types:
	 * isFreeWhistleOld is boolean but isFreeWhistle is int, videoGuildIdOld is long but
	 * videoGuildId is int, and senderDeviceTypeOld is int but senderDeviceType is a String.
	 */
	@FieldIndex(15)
	public int guardLevelOld;
	
	@FieldIndex(16)
	public int vipLevelOld;
	
	@FieldIndex(17)
	public boolean isFreeWhistleOld;
	
	@FieldIndex(18)
	public int judgeTypeOld;
	
	@FieldIndex(19)
	public long videoGuildIdOld;
	
	@FieldIndex(20)
	public int senderDeviceTypeOld;
	
	@FieldIndex(21)
	public int guardLevelNew;
	
	@FieldIndex(22)
	public boolean invisible;
	
	@FieldIndex(23)
	public boolean forbidTalkAllRoom;
	
	@FieldIndex(24)
	public boolean nestAssistant;
	
	@FieldIndex(25)
	public int creditsLevel;
	
	@FieldIndex(26)
	public int wealthLevel;
	
	@FieldIndex(27)
	public int anchorLevel;
	
	@FieldIndex(28)
	public int gender;
	
	@FieldIndex(29)
	public boolean hasPortrait;
	
	@FieldIndex(30)
	public int senderLevel;
	
	@FieldIndex(31)
	public int barrageType;
	
	@FieldIndex(32)
	public int gifSeqNumber;
	
	@FieldIndex(33)
	public int giftId;
	
	@FieldIndex(34)
	public boolean isHidden;
	
	@FieldIndex(35)
	public boolean isRecordMode;
	
	@FieldIndex(36)
	public boolean isAdmin;
	
	@FieldIndex(37)
	public int senderRole;
	
	@FieldIndex(38)
	public int timestamp;
	
	@FieldIndex(39)
	public int seatIndex;

	@FieldIndex(40)
	public int senderJacket;
	
	@FieldIndex(41)
	public int guardLevel;
	
	@FieldIndex(42)
	public int vipLevel;

	@FieldIndex(43)
	public int isFreeWhistle;
	
	@FieldIndex(44)
	public int extraValue;
	
	@FieldIndex(45)
	public int videoGuildId;
	
	@FieldIndex(46)
	public String senderDeviceType;
	
	/**
	 * Labels use snake_case names rather than field names; guardLevelOld prints as m_guard_level
	 * and vipLevelOld as m_vip_level. Printing stops after gifSeqNumber, so giftId (FieldIndex 33)
	 * and every later field are left out.
	 */
	@Override
	public String toString() {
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
				+", barrage_type="+barrageType
				+", gif_seq_number="+gifSeqNumber
				+"]";
	}

}
