/*
 * A no-op fragment implementing OfficialDetailPresenter: each override has an empty body except
 * getNullView, which returns null. OfficialMessageView.getNullView returns the EMPTY instance
 * declared here.
 */
package com.h3d.x51gameapp.ui.view.social.message;

import app.mvp.FragmentViewHost;
import com.h3d.x51app.framework.ui.X5BaseFragment2;
import com.h3d.x51gameapp.module.social.bean.SocialCardInfo;
import social.ui.OfficialDetailContract.OfficialDetailPresenter;

public class NullMessageListView extends X5BaseFragment2 implements OfficialDetailPresenter {
    
    /**
     * Shared instance; the class has no fields, so reuse across callers carries no state between
     * them.
     */
    public static final NullMessageListView EMPTY = new NullMessageListView();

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
    public FragmentViewHost getNullView() {
        return null;
    }

    /**
     * Ignores both arguments.
     */
    @Override
    public void showOfficialDetail(int officialMessageType, String sessionId) {
        
        
    }

    @Override
    public void showCallInfo(int idx, SocialCardInfo item) {
        
        
    }
    

}
