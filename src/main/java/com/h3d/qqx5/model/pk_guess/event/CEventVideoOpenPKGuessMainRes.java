/*
 * Builds the guess main-screen packet by merging locally held round data with the last server
 * response, and keeps the user's coin total through settlement. buildMainRes takes each side's
 * name, id, count and ratio from the local info and the stake from the server only when the ids
 * agree, then adds winnings or refunds once the state reaches the result stage. copy makes a
 * detached snapshot, and resetSettlement wipes odds, stakes and winner in place.
 */
package com.h3d.qqx5.model.pk_guess.event;

import com.h3d.x51app.framework.network.FieldIndex;
import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51gameapp.utils.LogUtils;

import java.util.ArrayList;

/**
 * 竞猜主界面信息
 */
public class CEventVideoOpenPKGuessMainRes extends BasePacket{
	
	/**
	 * state holds an ordinal of this enum, and buildMainRes and resetSettlement compare it with
	 * >=, so the declaration order matters: PKGS_GuessResult (3) and PKGS_AbnormalSettlement (4)
	 * both count as settled.
	 */
	public enum SplitScreenPKGuessState{
		PKGS_Invalid,				//无效状态
		PKGS_Guessing,				//猜测中
		PKGS_GuessEnd,				//竞猜结束
		PKGS_GuessResult,			//竞猜结果
		PKGS_AbnormalSettlement,	//终止结算
	}
	
	public static class PlayerResult{
		@FieldIndex(1)public String playerName;			//选项名称
		@FieldIndex(2)public long playerId;				//选项ID
		@FieldIndex(3)public int count;					//已竞猜总数
		@FieldIndex(4)public float ratio;					//当前赔率
		@FieldIndex(5)public int score;					//下注积分
	}
	
	public static class GuessOption{
		@FieldIndex(1)public String optionName;			//选项名称
		@FieldIndex(2)public long optionId;				//选项ID
		@FieldIndex(3)public int count;					//已竞猜总数
		@FieldIndex(4)public float ratio;					//当前赔率
	}
	
	@FieldIndex(1)public int state;						//状态 （对应SplitScreenPKGuessState）
	@FieldIndex(2)public int sessionId;					//轮次ID
	@FieldIndex(3)public long totalReward;				//总积分
	@FieldIndex(4)public PlayerResult anchor;				//主播信息
	@FieldIndex(5)public PlayerResult opponent;			//挑战者信息
	@FieldIndex(6)public long winnerId;					//竞猜结果
	@FieldIndex(7)public ArrayList<GuessOption> betOptions;				//竞猜选项
	@FieldIndex(8)public boolean isSettled;				//本轮是否结算完成
	@FieldIndex(9)public int remainTime;					//本轮投注剩余时间
	
	/**
	 * A missing side or a zero id counts as absent, so a server entry with id 0 never supplies a
	 * stake.
	 */
	public static boolean isInfoEmpty(PlayerResult info){
		return info == null || info.playerId == 0;
	}
	
	/**
	 * localInfo must be non-null. totalReward starts from dreamCoinBalance rather than from either
	 * packet, and betOptions, isSettled and remainTime stay at null, false and 0.
	 */
	public static CEventVideoOpenPKGuessMainRes buildMainRes(PKGuessMainInfo localInfo, CEventVideoOpenPKGuessMainRes serverRes, long dreamCoinBalance){
		CEventVideoOpenPKGuessMainRes res = new CEventVideoOpenPKGuessMainRes();
		res.state = localInfo.state;
		res.sessionId = localInfo.sessionId;
		res.winnerId = localInfo.winnerId;
		res.totalReward = dreamCoinBalance;
	    
	    if(localInfo.anchor != null){
		    boolean isAnchorEmpty = serverRes == null ? true : isInfoEmpty(serverRes.anchor);
		    res.anchor = new PlayerResult();
		    res.anchor.playerName = localInfo.anchor.playerName;
		    res.anchor.playerId = localInfo.anchor.playerId;
		    res.anchor.count = localInfo.anchor.count;
		    res.anchor.ratio = localInfo.anchor.ratio;
		    LogUtils.e("PKGuess", "toMainRes : anchor { isEmpty : " + isAnchorEmpty + "; id : " + (isAnchorEmpty ? 0 : serverRes.anchor.playerId) + "; res_id :" + res.anchor.playerId + " }");
		    // The stake is copied only when the server's side has the same id as the local side;
		    // otherwise score stays 0 and that side adds nothing at settlement.
		    if(!isAnchorEmpty){
		    	if(serverRes.anchor.playerId == res.anchor.playerId)
		    		res.anchor.score = serverRes.anchor.score;
		    }
	    }
	    
	    if(localInfo.opponent != null){
		    boolean isOtherEmpty = serverRes == null ? true : isInfoEmpty(serverRes.opponent);
		    res.opponent = new PlayerResult();
		    res.opponent.playerName = localInfo.opponent.playerName;
		    res.opponent.playerId = localInfo.opponent.playerId;
		    res.opponent.count = localInfo.opponent.count;
		    res.opponent.ratio = localInfo.opponent.ratio;
		    LogUtils.e("PKGuess", "toMainRes : other { isEmpty : " + isOtherEmpty + "; id : " + (isOtherEmpty ? 0 : serverRes.opponent.playerId) + "; res_id :" + res.opponent.playerId + " }");
		    if(!isOtherEmpty){
		    	if(serverRes.opponent.playerId == res.opponent.playerId)
		    		res.opponent.score = serverRes.opponent.score;
		    }
	    }
	    
	    //竞猜结果时，本地赢取梦币累计
	    if(res.state >= SplitScreenPKGuessState.PKGS_GuessResult.ordinal()){
	    	// winnerId 0 is read as a tie and both stakes come back at face value, e.g. balance
	    	// 1000 with stakes 30 and 20 gives 1050.
	    	if(res.winnerId == 0){
	    		//平局撤销
	    		res.totalReward += (res.anchor != null ? res.anchor.score : 0);
	    		res.totalReward += (res.opponent != null ? res.opponent.score : 0);
	    	} else {
	    		// A win pays score times ratio, truncated by the long cast: stake 40 at ratio 1.5
	    		// adds 60, stake 3 at 1.5 adds 4. A winnerId matching neither side adds nothing.
	    		if(res.anchor != null && res.winnerId == res.anchor.playerId)
	    			res.totalReward += (long) (res.anchor.score * res.anchor.ratio);
	    		else if(res.opponent != null && res.winnerId == res.opponent.playerId)
	    			res.totalReward += (long) (res.opponent.score * res.opponent.ratio);
	    	}
	    }
	    return res;
	}
	
	/**
	 * A null input yields a default packet whose anchor, opponent and betOptions are null.
	 * Otherwise both sides and the list are always non-null, with empty PlayerResults for missing
	 * sides; the list is new but its GuessOption objects are shared with the source.
	 */
	public static CEventVideoOpenPKGuessMainRes copy(CEventVideoOpenPKGuessMainRes info){
		CEventVideoOpenPKGuessMainRes ret = new CEventVideoOpenPKGuessMainRes();
		if(info == null)
			return ret;
		ret.state = info.state;
		ret.sessionId = info.sessionId;
		ret.totalReward = info.totalReward;
		ret.winnerId = info.winnerId;
		ret.isSettled = info.isSettled;
		ret.remainTime = info.remainTime;
		ret.anchor = new PlayerResult();
		if(info.anchor != null){
			ret.anchor.playerName = info.anchor.playerName;
			ret.anchor.playerId = info.anchor.playerId;
			ret.anchor.count = info.anchor.count;
			ret.anchor.ratio = info.anchor.ratio;
			ret.anchor.score = info.anchor.score;
		}
		ret.opponent = new PlayerResult();
		if(info.opponent != null){
			ret.opponent.playerName = info.opponent.playerName;
			ret.opponent.playerId = info.opponent.playerId;
			ret.opponent.count = info.opponent.count;
			ret.opponent.ratio = info.opponent.ratio;
			ret.opponent.score = info.opponent.score;
		}
		ret.betOptions = new ArrayList<>();
		if(info.betOptions != null)
			ret.betOptions.addAll(info.betOptions);
		return ret;
	}
	
	/**
	 * Changes the packet in place, and only in result-stage states; guessing and guess-end packets
	 * are left untouched.
	 */
	public static void resetSettlement(CEventVideoOpenPKGuessMainRes info){
		if(info == null)
			return;
	    if(info.state < SplitScreenPKGuessState.PKGS_GuessResult.ordinal())
	    	return;
	    info.clearRewards();
	}
	
	/**清除已猜中状态奖励显示
	 * 
	 */
	private void clearRewards(){
		if(anchor != null){
			anchor.ratio = 0;
			anchor.count = 0;
			anchor.score = 0;
		}
		if(opponent != null){
			opponent.ratio = 0;
			opponent.count = 0;
			opponent.score = 0;
		}
		// 0 is the value buildMainRes reads as a tie, and with both scores zeroed that branch adds
		// nothing.
		winnerId = 0;
	}
	
	@Override
	public int CLSID(){
		return 0xA2B8;
	}
	
}
