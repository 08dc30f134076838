package com.h3d.qqx5.model.pk_rank_game.event;

/**
 * BIG_LEVEL values cover tier changes; the plain ones cover levels within a tier.
 */
public enum PkRankMatchLevelStatus{
	
	PRMLS_NULL,					//默认
	PRMLS_RISE_BIG_LEVEL,		//段位升级
	PRMLS_DROP_BIG_LEVEL,		//段位降级
	PRMLS_RISE_LEVEL,			//等级升级
	PRMLS_DROP_LEVEL,			//等级降级
}
