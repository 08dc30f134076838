/*
 * Holder for a list of friend models, a list of tab models and the selected tab name. Nothing is
 * initialised, so each getter returns null until its setter runs, and the getters return the
 * stored lists themselves.
 */
package com.h3d.x51gameapp.module.social.event;

import java.util.List;

public class X5GameCharacterFriendListModel {
    List<XGameFriendsListModel> friends;
    List<X5GameCharacterTabsListModel> tabs;
    String                       cur_tab;
    public List<XGameFriendsListModel> getFriends() {
        return friends;
    }

    public List<X5GameCharacterTabsListModel> getTabs() {
        return tabs;
    }

    public String getCur_tab() {
        return cur_tab;
    }

    public void setCur_tab(String cur_tab) {
        this.cur_tab = cur_tab;
    }

    public void setFriends(List<XGameFriendsListModel> friends) {
        this.friends = friends;
    }

    public void setTabs(List<X5GameCharacterTabsListModel> tabs) {
        this.tabs = tabs;
    }
}
