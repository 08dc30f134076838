/*
 * Base for social chat tab fragments. Subclasses must supply isEditable and getTitleText, and may
 * override the selection, item-selected and refresh hooks, which do nothing by default.
 */
package com.h3d.x51gameapp.ui.view.social;

import com.h3d.x51gameapp.module.social.event.ContactSingle;

import app.home.bottom.HomeBottomTabFragment;
import app.mvp.FragmentViewHost;

import java.util.ArrayList;

public abstract  class SocialChatBaseView extends HomeBottomTabFragment {
    public abstract boolean isEditable();
    public abstract String getTitleText();
    public void showSelectedOptions(boolean isShow,ArrayList<String> options) {}
    public void onChatItemSelected(ContactSingle chat, float[] position) {}
    public void refreshData() {}

    /**
     * Defaults give no null-state host and no theme reaction.
     */
    @Override
    public FragmentViewHost getNullView() {
        return null;
    }

    @Override
    public void updateTheme() {

    }
}
