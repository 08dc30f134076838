/*
 * One player as seen in a video room, held as public fields numbered 1 to 37 by FieldIndex, with
 * helpers that read chat-ban flags out of the chatBanned bit field. Each helper ANDs chatBanned
 * with a mask from the nested RoomPlayerChatBanType enum and reports whether any bit survives.
 * toString prints every field under m_-style labels for logging.
 */
package com.h3d.qqx5.bean.video;

import com.h3d.qqx5.bean.ProxyUserInfo;
import com.h3d.x51app.framework.network.FieldIndex;

public class VideoRoomPlayerInfo
{
	@FieldIndex(1)
	public boolean isOnline;
	@FieldIndex(2)
	public String zoneName;
	@FieldIndex(3)
	public String playerNick;
	@FieldIndex(4)
	public int playerType;
	@FieldIndex(5)
	public byte sex;
	@FieldIndex(6)
	public int level;
	@FieldIndex(7)
	public ProxyUserInfo uid;
	@FieldIndex(8)
	public long pstid;
    @FieldIndex(9)
	public long wealth;
	@FieldIndex(10)
	public long affinity;
	@FieldIndex(11)
	public long totalAffinity;
	/**
	 * Bit field read by the three ban helpers: value 2 marks a normal ban and value 1 is tested by
	 * both other helpers, e.g. 3 makes all three return true.
	 */
	@FieldIndex(12)
	public byte chatBanned;
	@FieldIndex(13)
	public int portraitInfo;
	@FieldIndex(14)
	public long ip;
	@FieldIndex(15)
	public int guardLevel;
	@FieldIndex(16)
	public byte purplediamondLevel;
	@FieldIndex(17)
	public byte nfPurplediamondUser;
	@FieldIndex(18)
	public int videoVipLevel;
	@FieldIndex(19)
	public int videoVipExpire;
	@FieldIndex(20)
	public int judgeType;
	@FieldIndex(21)
	public int talentShowRank;
	@FieldIndex(22)
	public int starAnchor;
	@FieldIndex(23)
	public int pkRichmanOrder;
	@FieldIndex(24)
	public int annual2014Title;
	@FieldIndex(25)
	public boolean isInvisible;
	@FieldIndex(26)
	public boolean isAssistant;
	@FieldIndex(27)
	public long nestStar;
	@FieldIndex(28)
	public byte creditsLevel;
	@FieldIndex(29)
	public int videoLevel;
	@FieldIndex(30)
	public int videoExp;
	@FieldIndex(31)
	public int videoLevelupExp;
	@FieldIndex(32)
	public String playerUrl;
	@FieldIndex(33)
	public boolean isAnchorPkAnchor;
	@FieldIndex(34)
	public int wealthLevel;
	@FieldIndex(35)
	public int anchorLevel;
	@FieldIndex(36)
	public boolean isBigV;
	@FieldIndex(37)
	public int personalInfoShow;
	
	/**
	 * Tests mask 1, the same mask isBannedFromAllRooms uses, so the two give the same answer for
	 * every chatBanned value.
	 */
	public boolean isPerpetualBanned()
	{
		return (chatBanned & RoomPlayerChatBanType.RPCB_Perpetual_Ban.getRes())>0;
	}
	/**
	 * Tests mask 2; chatBanned 2 gives true here and false from the other two helpers.
	 */
	public boolean isNormalBanned()
	{
		return (chatBanned & RoomPlayerChatBanType.RPCB_Normal_Ban.getRes())>0;
	}
	/**
	 * With chatBanned 1 this returns true, as does isPerpetualBanned, while isNormalBanned returns
	 * false.
	 */
	public boolean isBannedFromAllRooms()
	{
		return (chatBanned & RoomPlayerChatBanType.RPCB_Ban_All_Room.getRes())>0;
	}
	
	/**
	 * Package-private masks where res is the bit each constant tests; two constants share 1, so
	 * values() is not a one-to-one list of bits.
	 */
	enum  RoomPlayerChatBanType 
	{
		RPCB_Normal_Ban(2),
		RPCB_Perpetual_Ban(1),
		RPCB_Ban_All_Room(1);
		
		RoomPlayerChatBanType(int i){res = i;}
		
		public int getRes()
		{
			return res;
		}
		
		int res;
	}

	/**
	 * Lists all 37 fields in FieldIndex order, quoting the string fields.
	 */
	@Override
	public String toString() {
		return "VideoRoomPlayerInfo{" +
				"m_online=" + isOnline +
				", m_zoneName='" + zoneName + '\'' +
				", m_playerNick='" + playerNick + '\'' +
				", m_playerType=" + playerType +
				", m_sex=" + sex +
				", m_level=" + level +
				", m_uid=" + uid +
				", m_pstid=" + pstid +
				", m_wealth=" + wealth +
				", m_affinity=" + affinity +
				", m_total_affinity=" + totalAffinity +
				", m_chat_banned=" + chatBanned +
				", m_portrait_info=" + portraitInfo +
				", m_ip=" + ip +
				", m_guardLevel=" + guardLevel +
				", m_purplediamond_level=" + purplediamondLevel +
				", m_nfpurplediamond_user=" + nfPurplediamondUser +
				", m_video_vip_level=" + videoVipLevel +
				", m_video_vip_expire=" + videoVipExpire +
				", m_judge_type=" + judgeType +
				", m_talent_show_rank=" + talentShowRank +
				", m_star_anchor=" + starAnchor +
				", m_pk_richman_order=" + pkRichmanOrder +
				", m_annual2014_title=" + annual2014Title +
				", m_invisible=" + isInvisible +
				", m_assistant=" + isAssistant +
				", m_nest_star=" + nestStar +
				", m_credits_level=" + creditsLevel +
				", m_video_level=" + videoLevel +
				", m_video_exp=" + videoExp +
				", m_video_levelup_exp=" + videoLevelupExp +
				", m_player_url='" + playerUrl + '\'' +
				", m_is_anchor_pk_anchor=" + isAnchorPkAnchor +
				", m_wealth_level=" + wealthLevel +
				", m_anchor_level=" + anchorLevel +
				", m_is_big_v=" + isBigV +
				", m_personal_info_show=" + personalInfoShow +
				'}';
	}
}
