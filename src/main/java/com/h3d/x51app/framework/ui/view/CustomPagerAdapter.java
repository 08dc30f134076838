package com.h3d.x51app.framework.ui.view;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Base of the app's pager adapters, for X5HViewPager.
 */
public abstract class CustomPagerAdapter extends PagerAdapter {
}
