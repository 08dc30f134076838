package com.h3d.x51app.framework.ui.view.pager_slid_tab_strip;

import android.view.View;

/**
 * Told while the strip scrolls between two tabs (only when tab text sizes change with the
 * scroll): the tab left and the tab reached, the direction (-1 left, 1 right, 0 none) and how far
 * the scroll has gone.
 */
public interface TabScrollListener {
    void onTabScrolled(View tabBefore, View tabSelected, int direction, float ratioOffset);
}
