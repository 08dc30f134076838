/*
 * Hosts the messages tab as a one-page pager whose single page is a SocialRecentView. List actions
 * go to the ChatThemePresenter, and the presenter's results go back to the recent view. recentView
 * exists only after init, and every method that reaches it first checks it for null, so calls that
 * arrive earlier do nothing. The fragment also keeps the contacts the presenter reports and a map
 * of extra parameters.
 */
package com.h3d.x51gameapp.ui.view.social;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import app.annotation.view.InjectedField;
import app.backstack.SingletonUISwitcher;
import com.h3d.x51app.framework.ui.view.X5HViewPager;
import com.h3d.x51gameapp.module.social.bean.GameNoticeBean;
import com.h3d.x51gameapp.module.social.bean.X5SoicalChatRedPointBean;
import com.h3d.x51gameapp.module.social.event.ContactSingle;
import com.h3d.x51gameapp.module.social.event.CozeChatUiInfoRes;
import com.h3d.x51gameapp.module.social.event.X5ChannelRefreshSessionRedPoint;
import com.h3d.x51gameapp.module.social.event.X5ChannelTopOrDisturbBean;
import com.h3d.x51gameapp.push.X5PushBean;
import com.tencent.qqxwandroid.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import social.chat.ChatThemeContract;
import social.chat.SimpleSocialFragment;

/**
 * The messages tab's page (view of social.chat.SocialChatFragment2): the recent sessions list
 * (SocialRecentView) in the page's pager, and the chat settings button.
 */
public class SocialChatFragment extends SocialChatBaseView implements ChatThemeContract.ChatThemeView {

    @InjectedField
    public RelativeLayout rl_social_chat_view;
    @InjectedField
    public ImageView ivSetting;
    @InjectedField
    public LinearLayout ll_bottom;
    @InjectedField
    public X5HViewPager social_pager;
    @InjectedField
    public RelativeLayout social_title;

    /**
     * Final and set in the constructor; every list action below goes through it.
     */
    public final ChatThemeContract.ChatThemePresenter presenter;
    /**
     * Null until init runs.
     */
    public SocialRecentView recentView;
    /** The contacts the presenter found in the sessions. */
    public final List<ContactSingle> friends = new ArrayList<>();
    /**
     * setExtraParams never stores null here, so readers can use the map without a check.
     */
    public HashMap<String, Object> extraParams = new HashMap<>();
    public boolean needReloadSessions;
    public boolean isLoggedOut;
    /** Whether the presenter has no more sessions to load. */
    public boolean isSessionListFinished = true;

    public SocialChatFragment(ChatThemeContract.ChatThemePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public ViewGroup onCreateView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.x5_fragment_social_chat, container, false);
    }

    @Override
    public void init() {
        // Created here, not in the constructor, because it needs mContext and the injected pager.
        recentView = new SocialRecentView(mContext, this);
        // The pager always has exactly one page. instantiateItem adds the same view instance each
        // time and destroyItem removes it, so the page's state lives in recentView and not in the
        // pager.
        social_pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 1;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Works because instantiateItem returns the view itself as the page object.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                container.addView(recentView);
                return recentView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // The settings button opens SimpleSocialFragment through the app's single UI switcher.
        ivSetting.setOnClickListener(v -> SingletonUISwitcher.getInstance().switchTo(SimpleSocialFragment.class));
    }

    @Override
    public void onViewWillDestroy() {
    }

    @Override
    public void initViewDrawableValues() {
    }

    @Override
    public boolean isEditable() {
        return false;
    }

    @Override
    public String getTitleText() {
        return "消息";
    }

    @Override
    public void updateTheme() {
        if (recentView != null) recentView.refreshTheme();
    }

    // Asked by the sessions list.

    public void resetSessions(boolean reset) {
        // Hands the reload to the presenter; the flag is not passed on.
        presenter.refresh();
    }

    public void loadMoreSessions(boolean more) {
        presenter.loadMore();
    }

    public void showDeleteTopDialog(GameNoticeBean session) {
        presenter.removeItem(session);
    }

    // ChatThemeView.

    @Override
    public void hideLoading() {
        if (recentView != null) recentView.stopRefresh();
    }

    @Override
    public void setRefreshing(boolean flag) {
        // Only false acts, stopping the recent view's refresh indicator; true changes nothing
        // here.
        if (!flag) hideLoading();
    }

    public void setBusy(boolean busy) {
        // Same as setRefreshing, so setBusy(false) ends the refresh and setBusy(true) does
        // nothing.
        setRefreshing(busy);
    }

    @Override
    public void setEmptyVisible(boolean flag) {
        // The message list is shown exactly when the empty state is not, so true hides the list.
        if (recentView != null) recentView.setMessageListVisibility(!flag);
    }

    public void onEmpty() {
        setEmptyVisible(true);
    }

    @Override
    public void onRefreshComplete() {
        hideLoading();
    }

    @Override
    public void clear() {
        // Empties the contacts, the recent view's own session list and the adapter. The adapter
        // gets null rather than an empty list.
        friends.clear();
        if (recentView != null) {
            recentView.allSessions.clear();
            recentView.adapter.setSessions(null, isSessionListFinished);
        }
    }

    @Override
    public void showChatList(List<GameNoticeBean> noticeList, boolean cleanCache, boolean hasRead) {
        // Both entry points take the same path, so a full list and an appended page are handled
        // alike.
        appendChatList(noticeList, cleanCache, hasRead);
    }

    @Override
    public void appendChatList(List<GameNoticeBean> noticeList, boolean cleanCache, boolean hasRead) {
        if (recentView == null) return;
        // A null list only stops the refresh indicator and leaves the shown sessions as they were.
        if (noticeList == null) {
            recentView.stopRefresh();
            return;
        }
        // The list shows even with no game sessions: the recent view adds the pinned and IM sessions to them.
        setEmptyVisible(false);
        // A copy is handed over, so later changes to the presenter's list do not reach the recent
        // view.
        recentView.setAllSocialList(new ArrayList<>(noticeList));
    }

    @Override
    public void showNotice(CozeChatUiInfoRes response) {
        // Only the loading state is used; the response is not read here.
        hideLoading();
    }

    @Override
    public void showRedPointInfo(X5SoicalChatRedPointBean response) {
        // The response is not read; the recent view fetches the chat counts again on its own.
        reloadRedPoints();
    }

    @Override
    public void showRedPointItem(X5SoicalChatRedPointBean.DataBean.ListBean item) {
        if (recentView != null) recentView.setViewPointNumber(item);
    }

    public void reloadRedPoints() {
        if (recentView != null) recentView.fetchChatCounts();
    }

    @Override
    public void showFriendList(List<ContactSingle> list) {
        // Replaces the contacts; a null list leaves them empty.
        friends.clear();
        if (list != null) friends.addAll(list);
    }

    // Asked by the presenter.

    public void setFirstRequestTop() {
        if (recentView != null) recentView.setFirstRequestTop(true);
    }

    public void removeSessionByUser(String userId) {
        if (recentView == null || userId == null) return;
        // The iterator's remove is used so entries can be dropped while looping without a
        // ConcurrentModificationException. Every session whose nickname equals userId goes, so
        // duplicates are all removed.
        Iterator<GameNoticeBean> it = recentView.allSessions.iterator();
        while (it.hasNext()) {
            if (userId.equals(it.next().getNickname())) it.remove();
        }
        // Hands back a copy so the recent view rebuilds from its pruned list. With sessions A, B,
        // A and userId A, only B remains.
        recentView.setAllSocialList(new ArrayList<>(recentView.allSessions));
    }

    public void loadSingleConversation(String userId) {
        if (recentView != null) recentView.loadConversations();
    }

    public void refreshSessions(ArrayList<Object> sessions, boolean reset, X5PushBean pushBean, boolean noRequest,
                                boolean refresh, boolean scroll) {
        if (recentView != null) recentView.loadSessions();
    }

    public void onChannelTopOrDisturb(X5ChannelTopOrDisturbBean bean) {
        if (recentView != null) recentView.onChannelTopOrDisturbChanged(bean);
    }

    public void onChannelRefreshRedPoint(X5ChannelRefreshSessionRedPoint redPoint) {
        if (recentView != null) recentView.onChannelRedPointRefresh(redPoint);
    }

    public void setExtraParams(HashMap<String, Object> params) {
        // A null map becomes a new empty map, which keeps the field non-null.
        extraParams = params == null ? new HashMap<>() : params;
    }

    public void scrollToTop() {
        // Both the view and its list are checked, since the list may not exist yet.
        if (recentView != null && recentView.recyclerView != null) recentView.recyclerView.scrollToPosition(0);
    }
}
