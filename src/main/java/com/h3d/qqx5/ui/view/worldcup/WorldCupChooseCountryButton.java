/*
 * Styles a choice button in one of three states, each pairing a text color with a background
 * drawable; the class keeps no state, and callers decide which state to apply.
 */
package com.h3d.qqx5.ui.view.worldcup;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

import com.tencent.tmgp.MGCForAndroid.R;

public class WorldCupChooseCountryButton extends TextView {
    public WorldCupChooseCountryButton(Context context) {
        super(context);
    }

    public WorldCupChooseCountryButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WorldCupChooseCountryButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 普通态选中显示样式
     */
    public void setNormalStyle() {
        this.setTextColor(0xffffffff);
        this.setBackgroundDrawable(getResources().getDrawable(R.drawable.selector_worldcup_choose_country_normal_state));
    }
    /**
     * 设置选中后显示样式
     */
    public void setSelectedStyle() {
        // Selected is the only state with a non-white text color. Each state replaces the whole
        // background, so the last call wins.
        this.setTextColor(Color.parseColor("#8656DF"));
        this.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_worldcup_choose_country_btn_normal));

    }

    /**
     * 选中其他阵营导致不可选中
     */
    public void setUnselectedStyle() {
        this.setTextColor(0xffffffff);
        this.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_worldcup_choose_country_btn_unselected));
    }
}
