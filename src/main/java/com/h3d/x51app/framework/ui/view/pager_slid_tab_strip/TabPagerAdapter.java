/*
 * Pager adapter over a fixed list of page views. instantiateItem attaches the view at a position
 * to the pager and hands it back as the item's key. isViewFromObject then matches by identity, and
 * destroyItem detaches the view again.
 */
package com.h3d.x51app.framework.ui.view.pager_slid_tab_strip;

import android.view.View;
import android.view.ViewGroup;

import com.h3d.x51app.framework.ui.view.CustomPagerAdapter;

import java.util.List;

/**
 * A pager of ready-made views, one per tab, whose titles the tab strip shows.
 */
public class TabPagerAdapter extends CustomPagerAdapter {
    /**
     * Kept as passed in; the page count follows this list's size.
     */
    private final List<? extends View> pages;
    private final String[] titles;

    public TabPagerAdapter(List<? extends View> pages, String[] titles) {
        this.pages = pages;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = pages.get(position);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions past the end of titles get an empty title, e.g. three pages with two titles
        // leave the third tab blank.
        return position < titles.length ? titles[position] : "";
    }
}
