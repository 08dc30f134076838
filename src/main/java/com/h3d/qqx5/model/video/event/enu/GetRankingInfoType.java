/*
 * Ranking list kinds: invalid, anchor ranking, or room ranking.
 */
package com.h3d.qqx5.model.video.event.enu;

public enum GetRankingInfoType 
{
	GRIT_Invalid, 
	GRIT_Anchor,		//主播排行榜
	GRIT_Room			//房间排行榜
}
