/*
 * Subclass of the smtt SDK WebView that dispatches every touch normally but reports it unconsumed,
 * so ancestor views keep receiving the gesture.
 */
package com.h3d.qqx5.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.h3d.x51gameapp.utils.LogUtils;
import com.tencent.smtt.sdk.WebView;

/**
 * 不消费触摸事件的X5 WebView
 */
public class NoneTouchWebViewNew extends WebView
{
    public NoneTouchWebViewNew(Context context, AttributeSet attrs, int defStyle, boolean privateBrowsing) {
        super(context, attrs, defStyle);

        initWebView();
    }

    public NoneTouchWebViewNew(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initWebView();
    }

    public NoneTouchWebViewNew(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }    

    public NoneTouchWebViewNew(Context context) {

        this(context, null);
    }    

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        // The real dispatch happens inside this log call; dropping the log line would stop the web
        // view from getting touches.
        LogUtils.info("X5内核", "dispatchTouchEvent" + super.dispatchTouchEvent(ev));
        return false;

    }

    /**
     * Empty hook called by the constructors.
     */
    public void initWebView() {
    }
}
