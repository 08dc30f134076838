/*
 * Declares a presenter with a single loadFriendList action and a view that shows friend list
 * items, their status, empty and refreshing states, search and item detail.
 */
package social.chat;

import app.mvp.BasePresenter;
import app.mvp.FragmentViewHost;
import com.h3d.x51gameapp.module.social.bean.GameNoticeBean;

public interface FriendListContract {

    public interface FriendListPresenter extends BasePresenter {

        void loadFriendList();
    }

    public interface FriendListView extends FragmentViewHost {

        void setEmptyState(boolean empty);

        void setRefreshing(boolean refresh);

        /**
         * Addresses an item by index, unlike updateItem and removeItem, which take the bean.
         */
        void updateItemStatus(int index, boolean autoSendFlower);

        void updateItem(GameNoticeBean bean, boolean isType);

        void clear();

        void removeItem(GameNoticeBean bean);

        void onSearchClick();

        void showItemDetail(GameNoticeBean bean);

        void setMoreEnabled(boolean enabled);
    }
}
