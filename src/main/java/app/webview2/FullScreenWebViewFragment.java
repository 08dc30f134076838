/*
 * Shows a web page full screen with the status bar hidden. onFragmentCreate builds an
 * H5FullscreenFragment presenter and reads the URL from a SingletonUISwitcher extra, and the URL
 * is loaded once the enter animation ends. A window-focus listener hides the status bar on gaining
 * focus and shows it on losing focus. On teardown the presenter and extra are cleared, the bar
 * restored, the listener removed and Flutter told the gain-card display was aborted.
 */
package app.webview2;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.h3d.x51app.framework.ui.X5BaseFragment;
import com.h3d.x51app.framework.ui.toast.X5GainToastShowStatus;
import com.h3d.x51app.framework.utils.StatusbarUtils;

import app.flutter.FlutterChannelHandler;
import app.mvp.FragmentViewHost;
import app.webview.H5FullscreenFragment;
import app.backstack.SingletonUISwitcher;

import java.util.HashMap;

public class FullScreenWebViewFragment extends X5BaseFragment implements WebViewContract2.View2 {
	// 全屏页面key
	public static final String FULL_SCREEN_URL_KEY = "FULL_SCREEN_WEBVIEW_URL_KEY";

	/**
	 * Read from the FULL_SCREEN_URL_KEY extra; null means nothing is loaded.
	 */
	private String url = null;

	private WebViewContract2.Presenter presenter = null;


	@Override
	public void init(View parentView) {
		StatusbarUtils.getCurrentInstance().hideStatusBar();
	}
	
	@Override
    public void onFragmentAnimEnd() {
		super.onFragmentAnimEnd();
		if(url != null) {
			// Loading waits for the enter animation to finish.
			presenter.loadUrl(url);
		}

	}
	
	/**
	 * FragmentCreate
	 * @param bundle Bundle 
	 */
	@Override
	public FragmentViewHost onFragmentCreate(Bundle bundle) {
        presenter = new H5FullscreenFragment(this);
		url = (String)SingletonUISwitcher.getInstance().getExtra(FULL_SCREEN_URL_KEY);
		return presenter;
	}
	
	/**
	 * FragmentDestroy
	 */
	@Override
	public void onWillDestroy() {
		super.onWillDestroy();
		presenter.onDestroy();
		url = null;
		// Clearing the extra stops a later open from reusing this URL.
		SingletonUISwitcher.getInstance().putExtra(FULL_SCREEN_URL_KEY, null);
		StatusbarUtils.getCurrentInstance().showStatusBar();
		// 移除监听器
		if (getView() != null) {
			android.view.ViewTreeObserver observer = getView().getViewTreeObserver();
			if (observer != null) {
				// The listener added in onViewCreated is removed here so it stops toggling the
				// status bar after teardown.
				observer.removeOnWindowFocusChangeListener(windowFocusListener);
			}
		}
		// Reports the abort-resume status to Flutter under the gain-card collect channel.
		HashMap<String, Object> hashMap=new HashMap<>();
		hashMap.put("status",X5GainToastShowStatus.ABORT_RESUME.getValue());
		FlutterChannelHandler.getInstance().notifyFlutterWithParams("x5_gain_card_collect_show_status",hashMap);
	}


	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// 初始化时和每次获得焦点时都隐藏系统UI
		if (view != null) {
			view.getViewTreeObserver().addOnWindowFocusChangeListener(windowFocusListener);
		}
	}

	// 监听窗口焦点变化的监听器
	private final android.view.ViewTreeObserver.OnWindowFocusChangeListener windowFocusListener =
			new android.view.ViewTreeObserver.OnWindowFocusChangeListener() {
				@Override
				public void onWindowFocusChanged(boolean hasFocus) {
					if (hasFocus) {
						StatusbarUtils.getCurrentInstance().hideStatusBar();
					}else{
						StatusbarUtils.getCurrentInstance().showStatusBar();
					}

				}
			};

	@Override
	public void onResume(){
		super.onResume();
		// Resuming hides the bar again in case another screen showed it.
		StatusbarUtils.getCurrentInstance().hideStatusBar();
	}

}
