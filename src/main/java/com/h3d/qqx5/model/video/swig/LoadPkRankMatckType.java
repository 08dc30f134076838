/*
 * Picks which PK ranking view to load: main, first match or rules.
 */
package com.h3d.qqx5.model.video.swig;

public enum LoadPkRankMatckType
{
	LPKT_Main,
	LPKT_Match1,
	LPKT_Rule;
}
