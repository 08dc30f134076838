/*
 * A ListView with two padding presets, default and extended, that differ only in bottom padding
 * (5dp versus 58dp). It records a selection value without moving the list. Scroll events go to an
 * optional extra listener through an internal forwarder, which is installed again on every measure
 * pass.
 */
package com.h3d.qqx5.ui.control;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51gameapp.utils.LogUtils;

public class ClickDiminishListView extends ListView {
    private static final String LOG_TAG = "ClickDiminishListView";

    private OnScrollListener extraScrollListener = null;

    /**
     * Only written by setSelectionAsScroll and read by getSelection; it never changes the list's
     * actual position.
     */
    private int selection = 0;

    private int[] defaultPadding = new int[4];
    private int[] extendedPadding = new int[4];

    public ClickDiminishListView(Context context) {
        super(context);
        initPadding(context);
    }

    public ClickDiminishListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPadding(context);
    }

    public ClickDiminishListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPadding(context);
    }

    /**
     * A cache color hint of 0 makes it transparent. The pixel values are computed once here, so
     * later density changes do not affect them.
     */
    private void initPadding(Context context) {
        setCacheColorHint(0);
        extendedPadding[0] = DensityUtil.dpToPx(15);
        extendedPadding[1] = DensityUtil.dpToPx(5);
        extendedPadding[2] = DensityUtil.dpToPx(15);
        extendedPadding[3] = DensityUtil.dpToPx(58);

        defaultPadding[0] = DensityUtil.dpToPx(15);
        defaultPadding[1] = DensityUtil.dpToPx(5);
        defaultPadding[2] = DensityUtil.dpToPx(15);
        defaultPadding[3] = DensityUtil.dpToPx(5);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
    }

    public int getSelection() {
        return selection;
    }

    public void setSelectionAsScroll(int position) {
        LogUtils.debug(LOG_TAG, "position:" + position);
        selection = position;
    }

    @Override
    public void setSelectionFromTop(int position, int y) {
        super.setSelectionFromTop(position, y);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // A new forwarder replaces the single scroll listener on each measure. A listener set with
        // setOnScrollListener elsewhere is overwritten, so callers must use
        // setExtraOnScrollListener.
        setOnScrollListener(new ScrollListenerForwarder());
    }

    public void applyDefaultPadding() {
        setPadding(defaultPadding[0], defaultPadding[1], defaultPadding[2], defaultPadding[3]);
    }

    public void applyExtendedPadding() {
        setPadding(extendedPadding[0], extendedPadding[1], extendedPadding[2], extendedPadding[3]);
    }

    public void setExtraOnScrollListener(OnScrollListener listener) {
        this.extraScrollListener = listener;
    }

    /**
     * Checks the extra listener for null on every event, so it can be set or cleared at any time.
     */
    private class ScrollListenerForwarder implements OnScrollListener {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            if(extraScrollListener != null)
                extraScrollListener.onScrollStateChanged(view, scrollState);
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            if(extraScrollListener != null)
                extraScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }
}
