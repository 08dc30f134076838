/*
 * Selects which hourly match ranking to show; HMRT_Null has ordinal 0.
 */
package com.h3d.qqx5.model.video.swig;

public enum HourMatchRankType
{
	HMRT_Null,
	HMRT_Current,
	HMRT_Last
}
