/*
 * Serves a fixed list of already built views as pager pages; a page is added to the container when
 * instantiated and removed when destroyed, and the view itself is the page key.
 */
package com.tencent.start.uicomponent.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * 适用于不需要懒加载的pager
 */
public class QuickPageAdapter<T extends View> extends PagerAdapter {
    public List<T> views;

    public QuickPageAdapter(List<T> views) {
        this.views = views;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // An identity check is enough because instantiateItem returns the very view it added.
        return object == view;
    }
}
