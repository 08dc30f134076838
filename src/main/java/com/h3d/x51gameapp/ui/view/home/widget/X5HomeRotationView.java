/*
 * WebView for the home carousel, fixed to a height of 342/750 of the screen width (for example,
 * 1080 px gives 492 px). It intercepts every link navigation and forwards the URL to the jump
 * listener instead of loading it.
 */
package com.h3d.x51gameapp.ui.view.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.h3d.x51app.framework.utils.DensityUtil;

public class X5HomeRotationView extends WebView {
    private OnHomeJumpListener jumpListener;

    private final int height = DensityUtil.screenWidth * 342 / 750;
    private int heightSpec = MeasureSpec.EXACTLY;

    private final WebViewClient webViewClient = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (jumpListener != null)
                jumpListener.onJumpUrl(url);
            return true;
        }
    };

    public X5HomeRotationView(Context context) {
        this(context, null);
    }

    public X5HomeRotationView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setOnTouchListener(new RotationTouchListener(height));
        getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//设置缓存模式
        getSettings().setJavaScriptEnabled(true);//设置使用人js交互
        getSettings().setUseWideViewPort(true);//将图片调整到适合WebView的大小
        getSettings().setLoadWithOverviewMode(true);//缩放至屏幕的大小
        setWebViewClient(webViewClient);
        setVerticalScrollBarEnabled(false);
    }

    public void setOnHomeJumpListener(OnHomeJumpListener listener) {
        this.jumpListener = listener;
    }

    /**
     * ORs the fixed height with heightSpec to form the height measure spec. It defaults to
     * EXACTLY.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 高度固定为按屏幕宽度计算的值
        super.onMeasure(widthMeasureSpec, height | heightSpec);
    }

    /**
     * Stores the given value for later onMeasure calls. It also sets the measured dimension right
     * away, keeping the current width.
     */
    public void setMeasureSpecH(int maxHeight) {
        this.heightSpec = maxHeight;
        setMeasuredDimension(getMeasuredWidth(), height | maxHeight);
    }
}
