/*
 * A fragment whose InviteView callbacks and lifecycle hooks all do nothing; only getNullView
 * returns a value, and that value is null.
 */
package com.h3d.x51gameapp.ui.view.social.message;

import app.mvp.FragmentViewHost;
import com.h3d.x51app.framework.ui.X5BaseFragment2;
import com.h3d.x51gameapp.module.social.event.EventItemListMsg;
import social.ui.InviteContract.InviteView;

public class NullMessageEventView extends X5BaseFragment2 implements InviteView {
    
    /**
     * One shared instance suffices because the class holds no state.
     */
    public static final NullMessageEventView EMPTY = new NullMessageEventView();
	@Override
	public void init() {
		
		
	}

	@Override
	public void initViewDrawableValues() {
		
		
	}

	@Override
	public void updateTheme() {
		
		
	}

	@Override
	public void onViewWillDestroy() {
		
	}

	@Override
	public void showInvite(EventItemListMsg eventItem) {
		
	}

	@Override
	public FragmentViewHost getNullView() {
		return null;
	}
    
}
