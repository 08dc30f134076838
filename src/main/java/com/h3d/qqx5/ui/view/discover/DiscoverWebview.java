/*
 * A WebView for the pull-to-refresh container that permits pulling down only when scrolled to the
 * top and never permits pulling up. It also turns off the over-scroll edge glow and, on API levels
 * 11 to 16, removes the searchBoxJavaBridge_ JavaScript interface.
 */
package com.h3d.qqx5.ui.view.discover;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.h3d.x51app.framework.ui.view.pulltorefresh.Pullable;

public class DiscoverWebview extends WebView implements Pullable{

	private boolean canPullDown = false;
	private boolean canPullUp = false;
	public DiscoverWebview(Context context) {
		this(context, null);
	}

	public DiscoverWebview(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public DiscoverWebview(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initWebView();
	}

	private void initWebView()
	{
		//取消webview的上下滑动和左右滑动时边上的渐变色
		setOverScrollMode(OVER_SCROLL_NEVER);
		// removeJavascriptInterface exists from API 11, and the bridge is removed only below API
		// 17.
		if (Build.VERSION.SDK_INT > 10)
		{
			if (Build.VERSION.SDK_INT < 17)//移除系统默认注入的JS接口
				removeJavascriptInterface("searchBoxJavaBridge_");
		}
	}
	
	@Override
	public boolean canPullDown() {
		return this.getScrollY() == 0; 

	}
	
	public void setCanPullDown(boolean canPullDown)
	{
		this.canPullDown = canPullDown;
	}
	
	public void setCanPullUp(boolean canPullUp)
	{
		this.canPullUp = canPullUp;
	}
	
	@Override
	public boolean canPullUp() {
		return false;
	}

}
