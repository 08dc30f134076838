/*
 * ScrollView that forwards every scroll position change to a single optional listener after the
 * base class has handled it. It passes itself along with the new and old offsets.
 */
package com.tencent.start.uicomponent.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class StartScrollView extends ScrollView {

    public ScrollViewListener scrollListener = null;

    public StartScrollView(Context context) {
        super(context);
    }

    public StartScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StartScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

    /**
     * Replaces any earlier listener; passing null stops forwarding.
     */
    public void setScrollViewListener(ScrollViewListener listener) {
        scrollListener = listener;
    }
}
