package app.webview2;

import app.mvp.BasePresenter;
import app.mvp.FragmentViewHost;

public interface WebViewContract2 {
	// 通用的 V 面视图 
	public interface View2 extends BasePresenter {
	}
	
	/**
	 * Returned from onFragmentCreate; loads the given URL.
	 */
	public interface Presenter extends FragmentViewHost {

		/**
		 * 加载url
		 * @param url
		 */
		void loadUrl(String url);

	}
	
	
}
