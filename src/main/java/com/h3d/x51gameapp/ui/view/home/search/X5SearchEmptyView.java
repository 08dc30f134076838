/*
 * Shows the search empty state as a white column centered horizontally. The one- and two-argument
 * constructors hand off to the three-argument one, which sets orientation, gravity and background
 * and then inflates x5_home_search_empty directly into this layout.
 */
package com.h3d.x51gameapp.ui.view.home.search;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.tencent.qqxwandroid.R;

public class X5SearchEmptyView extends LinearLayout {
    public X5SearchEmptyView(Context context) {
        this(context, null);
    }

    public X5SearchEmptyView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public X5SearchEmptyView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setBackgroundColor(Color.WHITE);
        View.inflate(context, R.layout.x5_home_search_empty, this);
    }
}
