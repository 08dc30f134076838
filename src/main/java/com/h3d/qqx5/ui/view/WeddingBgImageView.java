/*
 * ImageView that catches any exception thrown while drawing and logs it at debug level, so a
 * failed draw, such as one with a recycled bitmap as the log text names, skips the image instead
 * of crashing.
 */
package com.h3d.qqx5.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.h3d.x51gameapp.utils.LogUtils;

public class WeddingBgImageView extends ImageView
{
    private static final String TAG = "WeddingBgImageView"; 
    
    public WeddingBgImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }


    @Override
    protected void onDraw (Canvas canvas) {
        try {
            super.onDraw(canvas);
        } catch (Exception e) {
            LogUtils.debug(TAG, "WeddingBgImageView  -> onDraw() Canvas: trying to use a recycled bitmap");
        }
    }
}
