package com.h3d.x51gameapp.module.could_game.event;

public enum X5AppPocketShopResultType {

	X5APSRT_Success (0),//成功
	X5APSRT_MidasPay_Closed (1),//当前支付渠道已关闭
	X5APSRT_ITEM_CHANGE (2),//商品变更
	X5APSRT_TRADE_ID_ERROR (3),//tradeId匹配错误
	X5APSRT_UNSUPPORT_FUNC (4),//暂不支持月卡
	X5APSRT_PRICE_ERROR (5),//价格与原价格不一致
	X5APSRT_ITEM_NOT_EXIST (6),//商品不存在
	X5APSRT_SEND_FAIL (7),//发货失败
	X5APSRT_COUNT_ERROR (8),//赠送数量错误
	X5APSRT_PARAM_ERROR (9),//参数错误
	X5APSRT_FUNCTION_CLOSE (10),//功能关闭
	X5APSRT_Token_Error (11),//票据错误
	;
	
	/**
	 * Each constant carries an explicit code from 0 to 11. Keep these codes stable, because they
	 * are separate from ordinal().
	 */
	public int value;
	private X5AppPocketShopResultType(int val){
		value = val;
	}
	
}
