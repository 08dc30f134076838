package com.h3d.qqx5.ui;

import android.content.Context;
import android.widget.TextView;

import com.tencent.tmgp.MGCForAndroid.R;

/**
 * An anchor's level badge: the level number as text, or the level icon.
 */
public class LevelUtils {
	public static int getLevelIconResId(int level) {
		return R.drawable.icon_anchor_level;
	}

	public static void setLevelText(Context context, TextView levelText, int level) {
		levelText.setText(String.valueOf(level));
	}
}
