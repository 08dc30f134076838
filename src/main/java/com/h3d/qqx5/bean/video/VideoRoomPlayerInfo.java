package com.h3d.qqx5.bean.video;

import com.h3d.qqx5.bean.ProxyUserInfo;
import com.h3d.x51app.framework.network.FieldIndex;

/**
 * Player data shown in a video room, filled through the NetField numbers; chatBanned holds ban
 * flags as bits.
 */
public class VideoRoomPlayerInfo
{
	@NetField(value=1)
	public boolean isOnline;
	@NetField(value=2)
	public String zoneName;
	@NetField(value=3)
	public String playerNick;
	@NetField(value=4)
	public int playerType;
	@NetField(value=5)
	public byte sex;
	@NetField(value=6)
	public int level;
	@NetField(value=7)
	public ProxyUserInfo uid;
	@NetField(value=8)
	public long pstid;
    @NetField(value=9)
	public long wealth;
	@NetField(value=10)
	public long affinity;
	@NetField(value=11)
	public long totalAffinity;
	/**
	 * Bit mask of RoomPlayerChatBanType values.
	 */
	@NetField(value=12)
	public byte chatBanned;
	@NetField(value=13)
	public int portraitInfo;
	@NetField(value=14)
	public long ip;
	@NetField(value=15)
	public int guardLevel;
	@NetField(value=16)
	public byte purplediamondLevel;
	@NetField(value=17)
	public byte nfPurplediamondUser;
	@NetField(value=18)
	public int videoVipLevel;
	@NetField(value=19)
	public int videoVipExpire;
	@NetField(value=20)
	public int judgeType;
	@NetField(value=21)
	public int talentShowRank;
	@NetField(value=22)
	public int starAnchor;
	@NetField(value=23)
	public int pkRichmanOrder;
	@NetField(value=24)
	public int annual2014Title;
	@NetField(value=25)
	public boolean isInvisible;
	@NetField(value=26)
	public boolean isAssistant;
	@NetField(value=27)
	public long nestStar;
	@NetField(value=28)
	public byte creditsLevel;
	@NetField(value=29)
	public int videoLevel;
	@NetField(value=30)
	public int videoExp;
	@NetField(value=31)
	public int videoLevelupExp;
	@NetField(value=32)
	public String playerUrl;
	@NetField(value=33)
	public boolean isAnchorPkAnchor;
	@NetField(value=34)
	public int wealthLevel;
	@NetField(value=35)
	public int anchorLevel;
	@NetField(value=36)
	public boolean isBigV;
	@NetField(value=37)
	public int personalInfoShow;
	
	/**
	 * The byte is widened to int before the mask; since masks 1 and 2 test only the low bits, sign
	 * extension does not matter.
	 */
	public boolean isPerpetualBanned()
	{
		return (chatBanned & RoomPlayerChatBanType.RPCB_Perpetual_Ban.getRes())>0;
	}
	/**
	 * With chatBanned 3, 3 & 2 = 2, so this returns true.
	 */
	public boolean isNormalBanned()
	{
		return (chatBanned & RoomPlayerChatBanType.RPCB_Normal_Ban.getRes())>0;
	}
	public boolean isBannedFromAllRooms()
	{
		return (chatBanned & RoomPlayerChatBanType.RPCB_Ban_All_Room.getRes())>0;
	}
	
	/**
	 * Each res is a single bit tested against chatBanned.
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

	@Override
	public String toString() {
		// Keys use the m_ names, not the field names; the output includes ip and uid.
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
