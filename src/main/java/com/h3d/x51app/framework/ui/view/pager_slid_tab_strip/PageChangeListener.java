package com.h3d.x51app.framework.ui.view.pager_slid_tab_strip;

import androidx.viewpager.widget.ViewPager;

/**
 * Told of the page changes of the pager an X5PagerSlidingTabStrip is set on.
 */
public interface PageChangeListener extends ViewPager.OnPageChangeListener {
}
