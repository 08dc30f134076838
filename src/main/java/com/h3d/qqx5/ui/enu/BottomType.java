package com.h3d.qqx5.ui.enu;

/**
 * Constants carry no explicit values, so their ordinals identify them.
 */
public enum BottomType
{
	VIDEOROOMENTRA, //视频ROOM
	SOCIALCONTACT, //底部社交
	VIDEO_PERSON_CETNER //视频人物个人中心
}
