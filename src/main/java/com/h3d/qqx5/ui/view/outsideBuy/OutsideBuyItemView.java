/*
 * Hosts one web page inside an inflated layout and keeps the user from browsing away inside it.
 * setWebViewUrl clears cookies, records the page URL and loads it. After that, any link the page
 * tries to follow to a different address notifies the CloseListener, if one is set, and hands the
 * recorded page URL to BrowserLauncher, while the WebView itself never leaves the page.
 */
package com.h3d.qqx5.ui.view.outsideBuy;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.h3d.qqx5.utils.BrowserLauncher;
import com.h3d.x51gameapp.utils.LogUtils;
import com.tencent.tmgp.MGCForAndroid.R;

public class OutsideBuyItemView extends RelativeLayout
{
	// UI控件
	protected ViewGroup rootView;// 根容器

	private Context context;
	private static final String TAG = "OutsideBuyItemView";

	private Activity mainActivity;

	private String url;
	private CloseListener closeListener;

	public OutsideBuyItemView(Context context) {
		this(context, null);
	}

	public OutsideBuyItemView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public OutsideBuyItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		this.context = context;

		init();
	}

	private void init()
	{
		LogUtils.debug(TAG, "(init) ");

		rootView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.outside_buy_item_view, this,false);
		addView(rootView);

		webView = (WebView) rootView.findViewById(R.id.v_outside_buy_webview);
		removeSearchBoxBridge(webView);

		// 0 is a fully transparent color, so whatever lies behind the page shows through.
		webView.setBackgroundColor(0);
		webView.setHorizontalScrollBarEnabled(false);
		webView.setVerticalScrollBarEnabled(false);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

		String agent = webView.getSettings().getUserAgentString();

		webView.getSettings().setUserAgentString(agent.concat(" mgcandroid"));
		webView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);

		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url)
			{
				// Null, empty and the recorded page URL itself are ignored. Any other address
				// closes the panel and then opens the recorded page URL, not the clicked one.
				if (url != null && !"".equals(url))
				{
					if (!url.equals(OutsideBuyItemView.this.url))
					{
						if (closeListener != null)
						{
							closeListener.onClose();
						}

						BrowserLauncher.openUrl(OutsideBuyItemView.this.url, 2, 0);
					}
				}

				// Returning true for every URL means the WebView never navigates on its own.
				return true;
			}

		});
	}
	
	public void setCloseOutsideBuyPanel(CloseListener closeListener){
		this.closeListener = closeListener;
	}
	
	public void setMainActivity(Activity mainActivity) {
		this.mainActivity = mainActivity;
	}

	/**
	 * Assigned in init, which every constructor runs, so it is set before any public method can be
	 * called.
	 */
	private WebView webView;

	@SuppressWarnings("deprecation")
	protected void removeSearchBoxBridge(WebView view) {
		if (null == view) {
			return;
		}
		// Removes that JavaScript interface only on API levels 11 through 16 and leaves other
		// versions untouched.
		if (Build.VERSION.SDK_INT > 10 && Build.VERSION.SDK_INT < 17) {
			view.removeJavascriptInterface("searchBoxJavaBridge_");
		}

	}

	public void setWebViewUrl(String url)
	{
		// Clears every cookie in the app-wide CookieManager, not only this page's, before each
		// load.
		CookieManager.getInstance().removeAllCookie();
		this.url = url;
		webView.loadUrl(url);
	}
	
	public interface CloseListener{
		void onClose();
	}
}
