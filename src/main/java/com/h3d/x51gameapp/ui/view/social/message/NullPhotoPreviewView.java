/*
 * A no-op fragment implementing ChatPicturePresenter, returned by PhotoPreviewView.getNullView
 * through EMPTY; every method is empty apart from getNullView, which returns null.
 */
package com.h3d.x51gameapp.ui.view.social.message;

import java.util.ArrayList;

import app.mvp.FragmentViewHost;
import com.h3d.x51app.framework.ui.X5BaseFragment2;
import com.h3d.x51gameapp.module.social.event.CozeSelectableItem;
import social.ui.ChatPictureContract.ChatPicturePresenter;

public class NullPhotoPreviewView extends X5BaseFragment2 implements ChatPicturePresenter{
    
    /**
     * Stateless, so a single instance is shared.
     */
    public static final NullPhotoPreviewView EMPTY = new NullPhotoPreviewView();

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
   * Accepts the list and position but neither stores nor shows anything.
   */
  @Override
  public void showPictureAt(ArrayList<CozeSelectableItem> selectableItems, int position) {
    
    
  }

  @Override
  public void refreshTheme() {
    
    
  }
    
}
