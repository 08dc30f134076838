package com.h3d.qqx5.bean.nobility;

/**
 * Constants carry no explicit code, so any lookup by ordinal() depends on this order.
 */
public enum NobilityAlertType
{
	// 未知
	Unknown,
	// 开通成功
    StartSuccess,
	// 续费成功
	RenewSuccess,
    // 钻石不足
    DiamondLess,
    // 梦幻币不足
    MenghuanbiLess,
    // 即将到期
    Expiring,
    // 需要重新登陆房间
    NeedRestart,
}
