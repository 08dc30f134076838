/*
 * Do-nothing presenter returned by LoadingPageView.getNullView: a single shared instance whose
 * lifecycle methods are empty and whose getNullView returns null.
 */
package app.loading2;

import com.h3d.x51app.framework.ui.X5BaseFragment2;

import app.loading.LoadingContract;
import app.mvp.FragmentViewHost;

public class NullLoadingView extends X5BaseFragment2 implements LoadingContract.LoadingPresenter  {

	/**
	 * Created once when the class loads and reused by every caller.
	 */
	public static final NullLoadingView INSTANCE = new NullLoadingView();

	@Override public FragmentViewHost getNullView() {
		return null;
	}

	@Override public void init() {
		
	}

	@Override public void onViewWillDestroy() {
		
	}

	@Override public void updateTheme() {
		
	}

	@Override public void initViewDrawableValues() {
		
	}

}
