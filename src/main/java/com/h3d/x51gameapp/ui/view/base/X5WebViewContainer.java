/*
 * A FrameLayout that creates one X5WebView from the same context, attributes and style, and adds
 * it as its only child. onDestroy first takes the view out of whatever parent holds it, then
 * releases it and drops the reference, after which getWebView returns null.
 */
package com.h3d.x51gameapp.ui.view.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.h3d.x51gameapp.utils.LogUtils;

public class X5WebViewContainer extends FrameLayout {
    public final String TAG = "X5WebViewContainer" ;

    public X5WebView webView;

    public X5WebViewContainer(Context context) {
        this(context,null);
    }

    public X5WebViewContainer(Context context, @Nullable AttributeSet attrs) {
        this(context,attrs,0);
    }

    public X5WebViewContainer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public X5WebViewContainer(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        webView = new X5WebView(context,attrs,defStyleAttr);
        this.addView(webView);
    }

    public final void destroyWebView()
    {
        // The null check makes repeat calls harmless once the view has been released.
        if(webView!=null)
        {
            webView.releaseWebView();
            webView = null;
        }
    }

    public void onDestroy(){
        LogUtils.d(TAG,"(onDestroy) ");
        detachWebView();
        destroyWebView();
    }

    public X5WebView getWebView() {
        return webView;
    }

    public void detachWebView(){
        if(webView!=null){
            // Uses the actual parent rather than this container, in case the view was moved
            // elsewhere.
            ViewGroup parent = (ViewGroup) webView.getParent();
            if(parent!=null){
                parent.removeView(webView);
            }
        }
    }
}
