/*
 * A fragment that implements AlbumView with every callback left empty, including applyTheme and
 * refreshOnReturn; getNullView returns null instead of another view.
 */
package com.h3d.x51gameapp.ui.view.social.message;

import app.mvp.FragmentViewHost;
import com.h3d.x51app.framework.ui.X5BaseFragment2;
import com.h3d.x51gameapp.module.social.event.EventDetailMsg;
import social.ui.AlbumContract.AlbumView;

public class NullReceivedView extends X5BaseFragment2 implements AlbumView {
    
    /**
     * Single shared instance; no fields exist, so one object serves every use.
     */
    public static final NullReceivedView EMPTY = new NullReceivedView();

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
    public void applyTheme() {
        
    }

    @Override
    public FragmentViewHost getNullView() {
        return null;
    }

    /**
     * The event detail passed in is dropped unread.
     */
    @Override
    public void showQuestionInfo(EventDetailMsg info) {
        
        
    }

    @Override
    public void refreshOnReturn() {
        
        
    }
    
}
