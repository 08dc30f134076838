/*
 * Draws one dot per page of a ViewPager, highlights the current page, and advances the pager in a
 * loop every duration ms. The pager normally comes from an XML id resolved in a posted runnable,
 * which then registers the indicator for adapter swaps, page selection and adapter data changes;
 * setViewPager only stores a pager. The dots are rebuilt whenever the page count may have changed.
 * Each selection or rebuild restarts one delayed next() on the shared handler.
 */
package com.tencent.start.uicomponent.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.tencent.start.common.utils.WeakHandler;
import com.tencent.start.uicomponent.R;

import java.util.ArrayList;

public class ViewPagerIndicator extends LinearLayout implements
    ViewPager.OnAdapterChangeListener, ViewPager.OnPageChangeListener {

    public ViewPager viewPager = null;

    /**
     * Horizontal gap between neighbouring dots in px, split in half on each side: 10 gives 5 px
     * left and right margins.
     */
    public float indicatorSpace = 10.f;

    /**
     * Shared by every dot. setDotNormalColor and setDotSelectedColor cast these to
     * GradientDrawable, so the attributes must resolve to gradient drawables.
     */
    public Drawable dotNormal = null;
    public Drawable dotSelected = null;

    /**
     * One ImageView per page, in page order. next() wraps on this list's size.
     */
    public final ArrayList<ImageView> dots = new ArrayList<>();

    /**
     * Holds the single pending auto-advance; every post first removes the earlier callbacks.
     */
    public final WeakHandler handler = new WeakHandler();

    public int duration = 6_000;

    /**
     * The adapter whose data changes rebuild the dots. The observing flag below keeps register and
     * unregister calls paired with it.
     */
    private PagerAdapter observedAdapter = null;

    private boolean observing = false;

    // Rebuilds the dots whenever the observed adapter reports a data change.
    private final DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuildDots(observedAdapter);
        }
    };

    /**
     * Clears all child views and dots before adding new ones, so the dot count matches the
     * adapter's count. A null adapter leaves no dots.
     */
    private void rebuildDots(@Nullable PagerAdapter adapter) {
        removeAllViews();
        dots.clear();
        if (adapter != null) {
            setDotCount(adapter.getCount());
        }
    }

    /** Moves the data-change observer to the adapter (or to none). */
    private void observe(@Nullable PagerAdapter adapter) {
        stopObserving();
        observedAdapter = adapter;
        startObserving();
    }

    private void startObserving() {
        if (observedAdapter != null && !observing) {
            observedAdapter.registerDataSetObserver(dataSetObserver);
            observing = true;
        }
    }

    private void stopObserving() {
        if (observedAdapter != null && observing) {
            observedAdapter.unregisterDataSetObserver(dataSetObserver);
        }
        // The flag is cleared even without an adapter, so it stays consistent after
        // observedAdapter is replaced.
        observing = false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-registers with the last observed adapter after a detach.
        startObserving();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregisters so the adapter no longer refers to this detached view through the observer.
        stopObserving();
        super.onDetachedFromWindow();
    }

    public ViewPagerIndicator(Context context) {
        super(context);
        init(context, null, 0);
    }

    public ViewPagerIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public ViewPagerIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    public void setDotNormalColor(int color) {
        GradientDrawable normal = (GradientDrawable) dotNormal;
        normal.setColor(color);
    }

    public void setDotSelectedColor(int color) {
        GradientDrawable selected = (GradientDrawable) dotSelected;
        selected.setColor(color);
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * Wraps to 0 after the last dot: with 4 dots, page 3 goes to page 0. This move is animated.
     */
    public void next() {
        int current = viewPager.getCurrentItem() + 1;
        if (current >= dots.size()) {
            current = 0;
        }
        viewPager.setCurrentItem(current, true);
    }

    @Override
    public void onAdapterChanged(@NonNull ViewPager viewPager,
                                 @Nullable PagerAdapter oldAdapter,
                                 @Nullable PagerAdapter newAdapter) {
        // Moves observation to the new adapter and rebuilds the dots for it; a null adapter clears
        // them.
        observe(newAdapter);
        rebuildDots(newAdapter);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // do nothing
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // do nothing
    }

    @Override
    public void onPageSelected(int position) {
        // Out-of-range positions leave the dots unchanged but still restart the timer, so the
        // pager keeps cycling.
        if (position >= 0 && position < dots.size()) {
            for (int index = 0; index < dots.size(); index++) {
                ImageView dot = dots.get(index);
                dot.setImageDrawable(position == index ? dotSelected : dotNormal);
            }
        }
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                next();
            }
        }, duration);
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
    }

    /**
     * The pager lookup is posted because the parent is not yet available during construction. Only
     * ids above 0 are used, and the pager is searched for under the parent view.
     */
    public void init(Context context, @Nullable AttributeSet attrs, int defStyle) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ViewPagerIndicator, defStyle, 0);
        if (a.hasValue(R.styleable.ViewPagerIndicator_indicatorViewPagerId)) {
            int id = a.getResourceId(R.styleable.ViewPagerIndicator_indicatorViewPagerId, -1);
            if (id > 0) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        View parent = (View) getParent();
                        if (parent != null) {
                            viewPager = parent.findViewById(id);
                            viewPager.addOnAdapterChangeListener(ViewPagerIndicator.this);
                            viewPager.addOnPageChangeListener(ViewPagerIndicator.this);
                            PagerAdapter adapter = viewPager.getAdapter();
                            if (adapter != null) {
                                int count = adapter.getCount();
                                // Dots are built for the adapter that is already set, and then its
                                // data changes are observed.
                                setDotCount(count);
                                observe(adapter);
                            }
                        }
                    }
                });
            }
        }
        if (a.hasValue(R.styleable.ViewPagerIndicator_indicatorSpace)) {
            indicatorSpace = a.getDimension(R.styleable.ViewPagerIndicator_indicatorSpace, indicatorSpace);
        }
        if (a.hasValue(R.styleable.ViewPagerIndicator_indicatorDotNormal)) {
            dotNormal = a.getDrawable(R.styleable.ViewPagerIndicator_indicatorDotNormal);
            // Setting this view as the drawable's callback lets the drawable request redraws of
            // it.
            dotNormal.setCallback(this);
        }
        if (a.hasValue(R.styleable.ViewPagerIndicator_indicatorDotSelected)) {
            dotSelected = a.getDrawable(R.styleable.ViewPagerIndicator_indicatorDotSelected);
            dotSelected.setCallback(this);
        }
        a.recycle();
    }

    /**
     * Appends count dots, each square to the indicator's current height, so the indicator must
     * already be laid out; a height of 24 px gives 24x24 px dots. It then selects the dot at the
     * pager's current item and restarts the auto-advance timer.
     */
    private void setDotCount(int count) {
        final int height = getHeight();
        for (int index = 0; index < count; index++) {
            ImageView dot = new ImageView(getContext());
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(height, height);
            float space = indicatorSpace / 2f;
            params.leftMargin = params.rightMargin = (int) space;
            addView(dot, params);
            dots.add(dot);
        }
        for (int index = 0; index < dots.size(); index++) {
            ImageView dot = dots.get(index);
            dot.setImageDrawable(viewPager.getCurrentItem() == index ? dotSelected : dotNormal);
        }
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                next();
            }
        }, duration);
    }
}
