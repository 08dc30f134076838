/*
 * WebView that runs its normal touch handling but always reports touches as unconsumed, so its
 * parent keeps receiving them. Every constructor also sets a layer type by API level.
 */
package com.h3d.qqx5.ui.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

/**
 * 不消费触摸事件的WebView
 */
public class NoneTouchWebView extends WebView
{
    public NoneTouchWebView(Context context, AttributeSet attrs, int defStyle, boolean privateBrowsing) {
        super(context, attrs, defStyle, privateBrowsing);

        setupLayerType();
    }

    public NoneTouchWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        setupLayerType();
    }

    public NoneTouchWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }    

    public NoneTouchWebView(Context context) {

        this(context, null);
    }    

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // super.onTouchEvent runs inside the log string, so the page still receives the touch; its
        // result is only logged.
        Log.d("touchevent","touchevent"+ super.onTouchEvent(event));
        return false;
    }


    public void setupLayerType() {
        // On API 11 through 16, the JavaScript interface named searchBoxJavaBridge_ is removed
        // from the page.
        if (Build.VERSION.SDK_INT > 10 && Build.VERSION.SDK_INT < 17) {
            removeJavascriptInterface("searchBoxJavaBridge_");
        }

        // Hardware layer on API 19 and above, software layer below.
        if (Build.VERSION.SDK_INT >= 19) {
            setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
        else {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

    }
}
