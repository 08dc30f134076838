/*
 * Every ChatThemeView callback is given an empty body on top of the home bottom-tab fragment.
 * Calls for lists, refreshing, empty state, notices, red points, friends, loading and theme
 * therefore have no effect on screen. getNullView returns null.
 */
package com.h3d.x51gameapp.ui.view.social;

import com.h3d.x51gameapp.module.social.bean.GameNoticeBean;
import com.h3d.x51gameapp.module.social.bean.X5SoicalChatRedPointBean;
import com.h3d.x51gameapp.module.social.event.CozeChatUiInfoRes;
import com.h3d.x51gameapp.module.social.event.ContactSingle;

import app.home.bottom.HomeBottomTabFragment;
import app.mvp.FragmentViewHost;
import social.chat.ChatThemeContract;

import java.util.List;

public class EmptySocialChatView extends HomeBottomTabFragment implements ChatThemeContract.ChatThemeView {

    /**
     * Shared eager instance. Any caller holding it gets a valid ChatThemeView whose calls all
     * return without touching UI.
     */
    public static EmptySocialChatView INSTANCE = new EmptySocialChatView();

    @Override
    public void appendChatList(List<GameNoticeBean> noteList, boolean hasMore, boolean isSuccess) {

    }

    @Override
    public void setRefreshing(boolean isShow) {

    }

    @Override
    public void setEmptyVisible(boolean visible) {

    }

    @Override
    public void onRefreshComplete() {

    }

    @Override
    public void clear() {

    }

    /**
     * Null here means no null-state host is supplied.
     */
    @Override
    public FragmentViewHost getNullView() {
        return null;
    }

    @Override
    public void showNotice(CozeChatUiInfoRes res) {

    }

    @Override
    public void showRedPointInfo(X5SoicalChatRedPointBean bean) {

    }

    @Override
    public void showRedPointItem(X5SoicalChatRedPointBean.DataBean.ListBean itemNotice) {

    }

    @Override
    public void showFriendList(List<ContactSingle> list) {

    }

    @Override
    public void showChatList(List<GameNoticeBean> noteList, boolean hasMore, boolean isSuccess) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void updateTheme() {

    }
}
