/*
 * Holds a player card as public fields, each tagged with a distinct FieldIndex number from 1 to
 * 44. Besides plain numbers and strings, it carries nested lists and maps of other types: followed
 * anchors, love nests, player briefs, rewards and titles. toString prints a subset of the fields.
 */
package com.h3d.qqx5.bean.video.playercard;

import com.h3d.qqx5.bean.mission.CReward;
import com.h3d.x51app.framework.network.FieldIndex;

import java.util.ArrayList;
import java.util.HashMap;

public class VideoVipPlayerCardInfo {

	/**
	 * Ordinals are FEMAlE 0 and MALE 1; neither playerSex (int) nor gender (char) is typed as SEX
	 * here.
	 */
	public static enum SEX {
		FEMAlE,
		MALE,
	}
	
	@FieldIndex(1)
	public int zoneId;
	
	@FieldIndex(2)
	public long playerId;
	
	@FieldIndex(3)
	public long wealth;
	
	@FieldIndex(4)
	public String signature;

	@FieldIndex(5)
	public int vipLevel;

	@FieldIndex(6)
	public String portraitUrl;
	
	/**
	 * Two fields hold an ArrayList of AnchorInfo, this one at FieldIndex 7 and followedAnchors at
	 * 43. toString prints only this one, under the label followed_anchors.
	 */
	@FieldIndex(7)
	public ArrayList<AnchorInfo> followedAnchorList;

	@FieldIndex(8)
	public int playerSex;
	
	@FieldIndex(9)
	public String playerName;
	
	@FieldIndex(10)
	public String zoneName;
	
	@FieldIndex(11)
	public String vgName;
	
	@FieldIndex(12)
	public long vgId;
	
	@FieldIndex(13)
	public int pkRichmanOrder;
	
	@FieldIndex(14)
	public ArrayList<LoveNestInfo> loveNestInfoList;
	
	@FieldIndex(15)
	public int vipRemainingTime;
	
	@FieldIndex(16)
	public int level;
	
	@FieldIndex(17)
	public int exp;
	
	@FieldIndex(18)
	public int levelUpExp;
	
	@FieldIndex(19)
	public long videoMoney;
	
	@FieldIndex(20)
	public boolean hasTakenWageToday;
	
	@FieldIndex(21)
	public String loveNestName;
	
	@FieldIndex(22)
	public int vipExpireTime;
	
	@FieldIndex(23)
	public int guildLevel;
	
	@FieldIndex(24)
	public int guildRank;
	
	@FieldIndex(25)
	public long guildExp;
	
	@FieldIndex(26)
	public String guildName;
	
	/**
	 * Stored as a char, apart from the int playerSex at FieldIndex 8.
	 */
	@FieldIndex(27)
	public char gender;
	
	@FieldIndex(28)
	public int age;
	
	@FieldIndex(29)
	public boolean isOnline;
	
	@FieldIndex(30)
	public int rank;
	
	@FieldIndex(31)
	public boolean isFollowed;
	
	@FieldIndex(32)
	public HashMap<Long, PlayerBrief> playerBriefMap;
	
	@FieldIndex(33)
	public ArrayList<CReward> rewards;
	
	@FieldIndex(34)
	public long lastActiveTime;
	
	@FieldIndex(35)
	public int fansCount;
	
	@FieldIndex(36)
	public int followCount;
	
	@FieldIndex(37)
	public int charmValue;
	
	@FieldIndex(38)
	public int richValue;
	
	@FieldIndex(39)
	public HashMap<Integer, Integer> titleMap;
	
	@FieldIndex(40)
	public ExtraInfo extraInfo;
	
	@FieldIndex(41)
	public WageInfo wageInfo;
	
	@FieldIndex(42)
	public  int medalCount;
	
	@FieldIndex(43)
	public ArrayList<AnchorInfo> followedAnchors;
	
	@FieldIndex(44)
	public  String extraText;
	
	/**
	 * Prints the fields with FieldIndex 1 to 20 under snake_case labels, with the two lists shown
	 * through their own toString. loveNestName (FieldIndex 21) and every later field are left out.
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
