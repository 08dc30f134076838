package com.h3d.qqx5.ui.view.rank;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The icon that shows a player is playing or speaking: an image view whose owner plays the
 * animation frames in it.
 */
public class IconIsPlayingView extends ImageView {

    public IconIsPlayingView(Context context) {
        super(context);
    }

    public IconIsPlayingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
