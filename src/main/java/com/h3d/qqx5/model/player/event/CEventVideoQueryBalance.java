/*
 * Balance query packet whose ten indexed fields carry the account id, display strings for balance,
 * currency, dream coins and errors, the dream-coin and game-coin balances, a frozen flag, an
 * update time and a pending count. CeremonyRewardType lists reward sources numbered 0 to 9,
 * matching their ordinals.
 */
package com.h3d.qqx5.model.player.event;

import com.h3d.x51app.framework.network.FieldIndex;
import com.h3d.x51app.framework.network.BasePacket;

public class CEventVideoQueryBalance extends BasePacket
{
	/**
	 * 奖励类型
	 */
	public enum CeremonyRewardType
	{
		/** 0:无效*/
		PCS_None,
		/** 1:视频房间*/
		PCS_VideoRoom,
		/** 2:语音房间*/
		PCS_VoiceRoom,
		/** 3:语音房间抽奖*/
		PCS_VoiceLottery,
		/** 4:个人中心*/
		PCS_PersonalCenter,
		/** 5:首次充值*/
		PCS_FirstCharge,
		/** 6:新版抽奖*/
		PCS_NewLottery,
		/** 7:PK竞猜*/
		PCS_PKGuess,
		/** 8:梦想抽奖*/
		PCS_DreamDraw,
		/** 9:梦想宝阁*/
		PCS_TreasurePavilion,
	}
	
	@FieldIndex(1)public String accountId;
	@FieldIndex(2)public String balanceText;
	@FieldIndex(3)public String currencyName;
	@FieldIndex(4)public String dreamCoinText;
	@FieldIndex(5)public String errorMessage;
	@FieldIndex(6)public int dreamCoinBalance;
	@FieldIndex(7)public int gameCoinBalance;
	@FieldIndex(8)public boolean isFrozen = false;
	@FieldIndex(9)public long lastUpdateTime = 0;
	@FieldIndex(10)public int pendingCount = 0;
	
	@Override
	public int CLSID() {
		return 0xa0d1;
	}
	
	
	
}
