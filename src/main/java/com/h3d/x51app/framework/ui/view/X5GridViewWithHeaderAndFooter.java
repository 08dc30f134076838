/*
 * A GridView base for pull-to-refresh layouts: it takes the Pullable role, and each subclass
 * decides through setCanPullDown and setCanPullUp whether pulling in that direction is allowed.
 * The constructors only forward to GridView.
 */
package com.h3d.x51app.framework.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

import com.h3d.x51app.framework.ui.view.pulltorefresh.Pullable;

/**
 * A grid that a pull-to-refresh layout can ask whether it may be pulled, each direction switchable.
 */
public abstract class X5GridViewWithHeaderAndFooter extends GridView implements Pullable {
    /**
     * Set by setIsFramSignInFragment; nothing in this class reads it.
     */
    public boolean isFramSignInFragment;

    public X5GridViewWithHeaderAndFooter(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public X5GridViewWithHeaderAndFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public X5GridViewWithHeaderAndFooter(Context context) {
        super(context);
    }

    public void setIsFramSignInFragment(boolean isFramSignInFragment) {
        this.isFramSignInFragment = isFramSignInFragment;
    }

    public abstract void setCanPullDown(boolean canPullDown);

    public abstract void setCanPullUp(boolean canPullUp);
}
