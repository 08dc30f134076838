/*
 * Reply to a dream-coin bet: errorCode matches the ordinals of SplitScreenPKGuessErrorCode, and
 * the other fields report the round, the new stake count and the updated balance.
 */
package com.h3d.qqx5.model.pk_guess.event;

import com.h3d.x51app.framework.network.FieldIndex;
import com.h3d.x51app.framework.network.BasePacket;

public class CEventVideoPKGuessBetDreamCoinRes extends BasePacket{
	
	/**
	 * PKGuess下注结果错误码
	 *
	 */
	public enum SplitScreenPKGuessErrorCode {
		
		/** 0 : 正常 */
		PKGuessEC_Success,
		/** 1 : 梦币余额不足 */
		PKGuessEC_NotEnoughDreamCoin,
		/** 2 : 本轮投注已关闭 */
		PKGuessEC_BetOver,
		/** 3 : 超出最大投注数 */
		PKGuessEC_BetMax,
	};
	
	@FieldIndex(1)public int errorCode;		//错误码（0:成功）
	@FieldIndex(2)public long roundId;		//当前轮次ID
	@FieldIndex(3)public int betCount;		//最新投注币数
	@FieldIndex(4)public long dreamCoin;		//用户最新梦币余额
	
	@Override
	public int CLSID(){
		return 0xA2BB;
	}

}
