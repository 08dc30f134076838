/*
 * A RelativeLayout whose vertical position is read and set through YFractionView as a fraction of
 * its own height, so it can be moved in units of that height.
 */
package com.h3d.qqx5.ui.control.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.h3d.qqx5.ui.YFractionView;
import com.h3d.x51gameapp.utils.LogUtils;

public class VRelativeLayout extends RelativeLayout implements YFractionView {
    private static final String TAG = "VRelativeLayout";
    public VRelativeLayout(Context context) {
        super(context);
    }

    public VRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public float getYFraction() {
        // An unmeasured view reports 1, as if already shifted down by one full height.
        if (getHeight() == 0)
            return 1;
        else
            return getY() / (float)getHeight();
    }

    @Override
    public void setYFraction(float yFraction) {
        LogUtils.debug(TAG, "(setYFraction) : yFraction:"+yFraction);
        // Example: height 200 and yFraction 0.5 put the view at y = 100; before layout (height 0)
        // it is placed at y = 9999, far from its normal position.
        int height = getHeight();
        if (height == 0)
            setY(9999);
        else
            setY(yFraction * height);
    }

    @Override
    public void setYNull(float yFraction) {

    }

    @Override
    public float getYNull() {
        return 0;
    }
}
