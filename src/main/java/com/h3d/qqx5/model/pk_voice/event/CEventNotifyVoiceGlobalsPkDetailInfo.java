/*
 * Carries one player's state in a cross-room PK: a PlayerStatus, the player's TeamInfo, and the PK
 * id and type. Each getter reads through the nested object and falls back to 0, or to the
 * SSPKS_Invalid ordinal for status, when playerInfo or teamInfo is absent, so callers need no null
 * checks.
 */
package com.h3d.qqx5.model.pk_voice.event;

import com.h3d.qqx5.bean.video.SplictScreenPKStatus;
import com.h3d.x51app.framework.network.FieldIndex;
import com.h3d.x51app.framework.network.BasePacket;

import java.util.HashMap;

/**
 * 跨房PK详情
 *
 */
public class CEventNotifyVoiceGlobalsPkDetailInfo extends BasePacket{
	
	/** 玩家信息 */
	public static class PlayerStatus{
		@FieldIndex(1)public int playerId;	//玩家ID
		@FieldIndex(2)public int level;		//玩家等级
		@FieldIndex(3)public int status;		//玩家状态 SplictScreenPKStatus
		@FieldIndex(4)public int rank;		//玩家排名
		@FieldIndex(5)public int score;		//玩家分数
		@FieldIndex(6)public int combo;		//连击分数
	}
	
	/** 队伍信息 */
	public static class TeamInfo{
		@FieldIndex(1)public int teamId;							//队伍ID
		@FieldIndex(2)public int teamSize;						//队伍人数
		@FieldIndex(3)public String teamName;						//队伍名称
		@FieldIndex(4)public HashMap<Integer, Integer> memberScores;	//成员分数
	}
	
	/** 语音房位置 */
	public enum VoiceRoomSeat{
		VRS_Invalid,	//无效
		VRS_Guest,		//嘉宾
		VRS_First,		//1位
		VRS_Second,		//2位
		VRS_Third,		//3位
		VRS_Fourth,		//4位
		VRS_Fifth,		//5位
		VRS_Sixth,		//6位
		VRS_Anchor,		//主播
		;
		
		/**
		 * Shifts ordinals down by one: VRS_Invalid gives -1, VRS_Guest 0, VRS_First to VRS_Sixth 1
		 * to 6, VRS_Anchor 7. Inserting or reordering constants changes every index.
		 */
		public int index(){
			return this.ordinal() - 1;
		}
	}
	
	@FieldIndex(1)public PlayerStatus playerInfo;				//玩家状态信息
	@FieldIndex(2)public TeamInfo teamInfo;					//队伍信息
	@FieldIndex(3)public int pkId;							//PKId
	@FieldIndex(4)public int pkType;							//PK类型
	
	public int getTeamId(){
		return teamInfo != null ? teamInfo.teamId : 0;
	}
	
	public int getStatus(){
		return playerInfo != null ? playerInfo.status : SplictScreenPKStatus.SSPKS_Invalid.ordinal();
	}
	
	public int getScore(){
		return playerInfo != null ? playerInfo.score : 0;
	}
	
	public int getPlayerId(){
		return playerInfo != null ? playerInfo.playerId : 0;
	}
	
	public int getRank(){
		return playerInfo != null ? playerInfo.rank : 0;
	}
	
	public int getLevel(){
		return playerInfo != null ? playerInfo.level : 0;
	}
	
	public int getCombo(){
		return playerInfo != null ? playerInfo.combo : 0;
	}
	
	@Override
	public int CLSID(){
		return 0x9ADC;
	}

}
