package com.h3d.qqx5.bean.video.playercard;

import com.h3d.qqx5.bean.mission.CReward;
import com.h3d.qqx5.framework.network.NetField;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Player card data. The NetField indices run from 1 to 44, each used once.
 */
public class VideoVipPlayerCardInfo {

	/**
	 * Ordinals are 0 for FEMAlE and 1 for MALE. This class does not convert playerSex or gender to
	 * or from this enum.
	 */
	public static enum SEX {
		FEMAlE,
		MALE,
	}
	
	@NetField(index = 1)
	public int zoneId;
	
	@NetField(index = 2)
	public long playerId;
	
	@NetField(index = 3)
	public long wealth;
	
	@NetField(index = 4)
	public String signature;

	@NetField(index = 5)
	public int vipLevel;

	@NetField(index = 6)
	public String portraitUrl;
	
	/**
	 * There is a second followed-anchor list at index 43; the two are filled separately.
	 */
	@NetField(index = 7)
	public ArrayList<AnchorInfo> followedAnchorList;

	@NetField(index = 8)
	public int playerSex;
	
	@NetField(index = 9)
	public String playerName;
	
	@NetField(index = 10)
	public String zoneName;
	
	@NetField(index = 11)
	public String vgName;
	
	@NetField(index = 12)
	public long vgId;
	
	@NetField(index = 13)
	public int pkRichmanOrder;
	
	@NetField(index = 14)
	public ArrayList<LoveNestInfo> loveNestInfoList;
	
	@NetField(index = 15)
	public int vipRemainingTime;
	
	@NetField(index = 16)
	public int level;
	
	@NetField(index = 17)
	public int exp;
	
	@NetField(index = 18)
	public int levelUpExp;
	
	@NetField(index = 19)
	public long videoMoney;
	
	@NetField(index = 20)
	public boolean hasTakenWageToday;
	
	@NetField(index = 21)
	public String loveNestName;
	
	@NetField(index = 22)
	public int vipExpireTime;
	
	@NetField(index = 23)
	public int guildLevel;
	
	@NetField(index = 24)
	public int guildRank;
	
	@NetField(index = 25)
	public long guildExp;
	
	@NetField(index = 26)
	public String guildName;
	
	@NetField(index = 27)
	public char gender;
	
	@NetField(index = 28)
	public int age;
	
	@NetField(index = 29)
	public boolean isOnline;
	
	@NetField(index = 30)
	public int rank;
	
	@NetField(index = 31)
	public boolean isFollowed;
	
	/**
	 * Keys are Long, so a lookup with an Integer key never matches, even when the numbers are
	 * equal.
	 */
	@NetField(index = 32)
	public HashMap<Long, PlayerBrief> playerBriefMap;
	
	@NetField(index = 33)
	public ArrayList<CReward> rewards;
	
	@NetField(index = 34)
	public long lastActiveTime;
	
	@NetField(index = 35)
	public int fansCount;
	
	@NetField(index = 36)
	public int followCount;
	
	@NetField(index = 37)
	public int charmValue;
	
	@NetField(index = 38)
	public int richValue;
	
	@NetField(index = 39)
	public HashMap<Integer, Integer> titleMap;
	
	@NetField(index = 40)
	public ExtraInfo extraInfo;
	
	@NetField(index = 41)
	public WageInfo wageInfo;
	
	@NetField(index = 42)
	public  int medalCount;
	
	@NetField(index = 43)
	public ArrayList<AnchorInfo> followedAnchors;
	
	@NetField(index = 44)
	public  String extraText;
	
	/**
	 * This prints only fields up to index 19 plus the index 7 and 14 lists; everything from index
	 * 20 onward is left out.
	 */
	@Override
	public String toString() {
		return "VideoVipPlayerCardInfo [zone_id=" + zoneId + ", player_id="
				+ playerId + ", wealth=" + wealth + ", signature=" + signature
				+ ", vip_level=" + vipLevel + ", portrait_url=" + portraitUrl
				+ ", player_sex=" + playerSex + ", player_name=" + playerName
				+ ", zone_name=" + zoneName + ", vg_name=" + vgName + ", vgid="
				+ vgId + ", pk_richman_order=" + pkRichmanOrder
				+ ", vip_remaining_time=" + vipRemainingTime + ", level="
				+ level + ", exp=" + exp + ", levelup_exp=" + levelUpExp
				+ ", video_money=" + videoMoney + ", has_taken_wage_today="
				+ hasTakenWageToday + ", followed_anchors=" + followedAnchorList
				+ ", love_nest_info_vec=" + loveNestInfoList 
				+ "]";
	}

}
