/*
 * Shows a pager with a community-contacts page and, optionally, a game-friends page, and serves as
 * the chat view for the owning SocialChatFragment. Most view callbacks are passed on to the
 * game-friends view (chatFragment) and are skipped while it is null. After super.init, init wires
 * the title bar back button, creates the community view and calls showSelectedOptions(true, empty
 * list) to build the two-tab layout. Later showSelectedOptions calls rebuild the adapter with one
 * or two pages. Selecting a contact opens a RecentItemMenu, whose mark action stores a session key
 * and nickname as SingletonUISwitcher extras and then switches to NickNameFragment.
 */
package com.h3d.x51gameapp.ui.view.social;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.ui.X5BaseActivity;
import com.h3d.x51app.framework.ui.base_view.X5TitleBar;
import com.h3d.x51app.framework.ui.view.X5HViewPager;
import com.h3d.x51app.framework.ui.view.pager_slid_tab_strip.TabPagerAdapter;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51gameapp.module.social.bean.X5SoicalChatRedPointBean;
import com.h3d.x51gameapp.module.social.bean.GameNoticeBean;
import com.h3d.x51gameapp.module.social.event.CozeChatUiInfoRes;
import com.h3d.x51gameapp.module.social.event.ContactSingle;
import com.tencent.qqxwandroid.R;
import app.annotation.view.InjectedField;
import app.backstack.SingletonUISwitcher;
import app.mvp.FragmentViewHost;
import app.social.chat.CozeChatManager;
import app.social.flame.NickNameFragment;
import social.chat.ChatContract;
import social.chat.SocialChatFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 收藏 IM 联系人 + 社区好友
 */
public class SocialCollectFragment extends SocialChatBaseView implements ChatContract.ChatView, X5TitleBar.OnBackClickListener {

    /**
     * The injected views are used by init, showSelectedOptions and updateTheme, which use
     * social_pager, the title bar and social_title_contact without null checks, so those must be
     * set before init runs.
     */
    @InjectedField
    private RelativeLayout social_card_title_parent;
    @InjectedField
    private RelativeLayout social_title;
    @InjectedField
    private TextView social_title_community_contact;
    @InjectedField
    private TextView social_title_contact;
    @InjectedField
    private View social_title_line;
    @InjectedField
    private RelativeLayout rl_social_collect_parent_bg;
    @InjectedField
    private X5HViewPager social_pager;
    @InjectedField
    private X5TitleBar donate_friend_titleBar;
    @InjectedField
    private ImageView iv_red_hint_icon;

    /**
     * friendsFragment is created in init and must exist before showToast or showSelectedOptions is
     * called. chatFragment is only created by showSelectedOptions when it gets a non-null id list.
     */
    public CommunityContactsView friendsFragment;//社区好友
    public GameFriendsView chatFragment;//游戏好友

    public long lastUpdate = 0L;
    public boolean hasPendingLoad = false;//等待
    public boolean hasLoaded = false;
    /**
     * Set by showToast and returned unchanged by getTitleText.
     */
    public String titleText = "";

    /**
     * The order matches the page order built in showSelectedOptions: community contacts at index
     * 0, game friends at index 1. The array length also sizes the page list.
     */
    public final String[] tabTitles = {"社区联系人", "游戏好友"};

    public final String[] singleTabTitles = {"社区联系人"};
    /**
     * 构造函数
     */
    public SocialCollectFragment(final SocialChatFragment chatFragment) {
        // Kept so the fragment can reach its owner; it is final and set only here.
        this.socialChatFragment = chatFragment;
        // userService is used by onMark to turn a contact's playerId into a session key.
        userService = ModuleManager.getInstance().getModule(CozeChatManager.class);
    }


    /**
     * 记录当前用户名并刷新社区好友页
     */
    @Override
    public void showToast(String userName) {
        // Switches the community page to its empty state with this name and keeps the name for
        // getTitleText. This fails if init has not yet created friendsFragment.
        titleText = userName;
        friendsFragment.setEmptyState(true, userName);
    }

    /**
     * 默认占位视图
     *
     */
    @Override
    public FragmentViewHost getNullView() {
        return EmptySocialChatView.INSTANCE;
    }

    /**
     * 恢复游戏好友
     */
    @Override
    public void hideLoading() {
        // This and the following callbacks forward to the game-friends view, each under the same
        // null check: hideLoading resumes it, setRefreshing sets its visibility, setEmptyVisible
        // sets whether it can refresh, onRefreshComplete reloads games and refreshData opens the
        // role picker.
        if (chatFragment != null)
            chatFragment.resumePages();
    }

    /**
     * 控制游戏好友页显示
     */
    @Override
    public void setRefreshing(boolean visibility) {
        if (chatFragment != null)
            chatFragment.setX51Visible(visibility);
    }

    /**
     * 控制UI 是否允许下拉刷新
     */
    @Override
    public void setEmptyVisible(boolean enable) {
        if (chatFragment != null)
            chatFragment.setX51Refreshable(enable);
    }

    @Override
    public void onRefreshComplete() {
        if (chatFragment != null)
            chatFragment.reloadGames();
    }

    @Override
    public void refreshData() {
        if (chatFragment != null)
            chatFragment.openRolePicker();
    }

    @Override
    public String getTitleText() {
        return titleText;
    }

    /**
     * 联系人可用
     */
    @Override
    public boolean isEditable() {
        return true;
    }

    /**
     * 点击item显示分辨列表
     */
    @Override
    public void onChatItemSelected(final ContactSingle contact, final float[] point) {
        // The menu needs an attached activity, because it is attached to the window's decor view
        // so it can overlay the whole screen at the touch point.
        if (getActivity() != null && contact != null) {
            RecentItemMenu.RecentItemMenuListener listener = new RecentItemMenu.RecentItemMenuListener() {
                @Override
                public void onDelete() {
                }

                @Override
                public void onTopChanged(boolean isTop) {
                }

                @Override
                public void onMark() {
                    // Without a playerId no session key can be generated, so marking does nothing.
                    if (contact.playerId == null) {
                        return;
                    }
                    // The key comes from the userService database helper. It is then handed, with
                    // the contact's display name, to saveSessionPrefs, which opens the nickname
                    // screen.
                    String sessionUserId = SocialCollectFragment.this.userService.getDbHelper().generateUserKey(contact.playerId);
                    SocialCollectFragment.this.saveSessionPrefs(sessionUserId, contact.getDisplayName());
                }
            };
            new RecentItemMenu((ViewGroup) this.getActivity().getWindow().getDecorView(), listener)
                    .showAt(point, null, Boolean.TRUE, null);
        }
    }

    /**
     * 加载 Fragment
     *
     * @param platformLeader 是否显示游戏好友页
     * @param idList         游戏 ID 列表
     */
    @Override
    public void showSelectedOptions(boolean platformLeader, ArrayList<String> idList) {

        // The capacity is 2 or 1, matching the title array in use. The community view is always
        // added first, so it stays at page 0 in both modes.
        List<View> fragmentList = new ArrayList<>(platformLeader ? tabTitles.length : singleTabTitles.length);
        //社区好友
        fragmentList.add(friendsFragment);

        if (platformLeader) {
            //游戏好友
            if (idList != null)
                chatFragment = new GameFriendsView(getActivity(), this, idList);
            fragmentList.add(chatFragment);
            social_pager.setAdapter(new TabPagerAdapter(fragmentList, tabTitles));//返回View集合
            social_title_contact.setVisibility(View.VISIBLE);
            // Each mode's listener is created once and reused. Removing it before adding it keeps
            // repeated calls from registering the same listener twice.
            if (singleTabListener == null) {
                singleTabListener = new ChatTextUtil(social_pager, DensityUtil.dpToPx(16f), mContext, social_title_community_contact, social_title_contact).setIndicator(social_title_line, true);
            }
            social_pager.removeOnPageChangeListener(singleTabListener);
            social_pager.addPageChangeListener(singleTabListener);
        } else {
            // Single-tab mode hides the game-friends title and builds the adapter from the
            // community page alone.
            social_title_contact.setVisibility(View.GONE);
            social_pager.setAdapter(new TabPagerAdapter(fragmentList, singleTabTitles));//返回View集合
            if (contactTabListener == null) {
                contactTabListener = new ChatTextUtil(social_pager, DensityUtil.dpToPx(16f), mContext, social_title_community_contact).setIndicator(social_title_line, true);
            }
            social_pager.removeOnPageChangeListener(contactTabListener);
            social_pager.addPageChangeListener(contactTabListener);
        }
        // In two-tab mode the limit equals the page count (2), so both pages stay alive off
        // screen. Single-tab mode uses 1.
        social_pager.setOffscreenPageLimit(platformLeader ? fragmentList.size() : 1);
    }

    /**
     * 终止游戏好友
     */
    @Override
    public void clear() {
        // Pauses the game-friends pages; hideLoading resumes them.
        if (chatFragment != null)
            chatFragment.pausePages();
    }

    @Override
    public void showChatList(List<GameNoticeBean> sessions, boolean isEof, boolean isLast) {
    }

    @Override
    public void showRedPointInfo(X5SoicalChatRedPointBean redPointBean) {
    }

    @Override
    public void showRedPointItem(X5SoicalChatRedPointBean.DataBean.ListBean updatebean) {
    }

    /**
     * 设置界面制定元素
     */
    @Override
    public void showNotice(CozeChatUiInfoRes res) {
        if (this.chatFragment != null)
            this.chatFragment.setChatRecentUiRes(res);
    }

    /**
     * 设置非好友联系人
     */
    @Override
    public void showFriendList(List<ContactSingle> useList) {
        // The list is handed to the game-friends view as its stranger contacts.
        if (chatFragment != null)
            chatFragment.setStrangerContact(useList);
    }

    @Override
    public ViewGroup onCreateView(LayoutInflater inflater, ViewGroup container) {
        // The layout is inflated without attaching it to the container, leaving attachment to the
        // caller.
        return (ViewGroup) inflater.inflate(R.layout.x5_fragment_social_collect_card, container, false);
    }

    @Override
    public void onViewClick(View view) {

    }
    @Override
    public void init() {
        // super.init runs first. Without an activity the method returns before any view is wired,
        // so friendsFragment stays null.
        super.init();
        if (getActivity() == null) {
            return;
        }

        //标题栏
        donate_friend_titleBar.setOnBackClickListenerAndShowBtn(this);

        // Tab
        friendsFragment = new CommunityContactsView(getActivity());//社区好友
        List<View> fragments = new ArrayList<>(tabTitles.length);
        fragments.add(friendsFragment);
        // This builds the two-tab layout with an empty, non-null id list, so a game-friends view
        // always exists after a successful init.
        showSelectedOptions(true, new ArrayList<String>());//添加游戏好友
        // The pager switches pages without smooth scrolling, still allows swiping, and gives
        // horizontal gestures priority.
        social_pager.setSmoothScroll(false);
        social_pager.setCanScroll(true);
        social_pager.setHorizontalPriority(true);
    }

    @Override
    public void updateTheme() {
        // Each colour is read from the view's own context so the current theme resource is used.
        // The adapter refresh and both applyTheme calls then restyle the page contents.
        if (social_card_title_parent != null && social_card_title_parent.getContext() != null) {
            social_card_title_parent.setBackgroundColor(social_card_title_parent.getContext().getColor(R.color.x5_bg));
        }
        if (social_title != null && social_title.getContext() != null) {
            social_title.setBackgroundColor(social_title.getContext().getColor(R.color.x5_bg));
        }
        if (rl_social_collect_parent_bg != null && rl_social_collect_parent_bg.getContext() != null) {
            rl_social_collect_parent_bg.setBackgroundColor(rl_social_collect_parent_bg.getContext().getColor(R.color.x5_bg));
        }
        if (social_title_community_contact != null && social_title_community_contact.getContext() != null) {
            social_title_community_contact.setTextColor(social_title_community_contact.getContext().getColor(R.color.x5_text));
        }
        if (social_title_contact != null && social_title_contact.getContext() != null) {
            social_title_contact.setTextColor(social_title_contact.getContext().getColor(R.color.x5_text));
        }
        if (social_pager.getAdapter() != null) {
            social_pager.getAdapter().notifyDataSetChanged();
        }
        if (friendsFragment != null) {
            friendsFragment.applyTheme();
        }
        if (chatFragment != null) {
            chatFragment.applyTheme();
        }
        social_pager.setBackgroundColor(social_pager.getContext().getColor(R.color.x5_bg));
    }

    @Override
    public void onBackclick() {
        // instanceof also rejects a null activity, so back navigation is only requested while
        // attached.
        X5BaseActivity mContext = this.getActivity();
        if (mContext instanceof X5BaseActivity) {
            mContext.onBackPressToLastFlag();
        }
    }

    @Override
    public void appendChatList(List<GameNoticeBean> sessions, boolean isEof, boolean isLast) {
    }

    public HashMap<String, Object> extras;
    public void setExtras(HashMap<String, Object> extras){
        this.extras = extras;
    }

    /**
     * Created lazily by showSelectedOptions: contactTabListener for single-tab mode,
     * singleTabListener for two-tab mode.
     */
    public ChatTextUtil contactTabListener;
    public ChatTextUtil singleTabListener;

    public final SocialChatFragment socialChatFragment;
    public final CozeChatManager userService;

    /**
     * Both extras, under SOCIAL_MSG_SESSION and DEFAULT_NICK, are put before NickNameFragment is
     * created and switched to.
     */
    public final void saveSessionPrefs(final String userId, final String nick) {
        SingletonUISwitcher.getInstance().putExtra("SOCIAL_MSG_SESSION", userId);
        SingletonUISwitcher.getInstance().putExtra("DEFAULT_NICK", nick);
        final NickNameFragment nickNameFragment = (NickNameFragment) SingletonUISwitcher.getInstance().newFragment(NickNameFragment.class);
        SingletonUISwitcher.getInstance().switchTo(nickNameFragment);
    }
}
