/*
 * Presents the social chat contact list, acting both as the view's presenter and as a contacts
 * callback of the CozeChatManager module. onFragmentCreate registers on EventBus, attaches itself
 * to the manager, builds an X5DbHelper and the SocialCollectFragment view, and reads an optional
 * card id. onWillDestroy undoes the registration and the callback and clears the view. Each entry
 * into the fragment requests role data from Flutter, loads the friend list, syncs login state and
 * queries game channel info. Loaded notices are annotated with the manager's player data, filtered
 * into ContactSingle entries, cached in the manager's session map and handed to the view.
 */
package social.chat;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.log.Logger2;
import app.mvp.FragmentViewHost;
import app.request.RequestCallback;
import app.social.chat.ContactsCallback;
import app.social.chat.CozeChatManager;
import app.flutter.FlutterChannelHandler;
import app.backstack.SingletonUISwitcher;
import account.RoleInfo;
import io.flutter.plugin.common.MethodChannel;

import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.bean.common.X5CommonEvent;
import com.h3d.x51app.framework.network.callcenter.X5MobileErrorCode;
import com.h3d.x51app.framework.network.callcenter.event.GlobalPlayerId;
import com.h3d.x51app.framework.ui.X5BaseFragment;
import com.h3d.x51app.framework.utils.NetworkUtils;
import com.h3d.x51gameapp.module.account.bean.X5GameAccountInfo;
import com.h3d.x51gameapp.module.login.X5LoginModule;
import com.h3d.x51gameapp.module.social.bean.GameNoticeBean;
import com.h3d.x51gameapp.module.social.dao.X5DbHelper;
import com.h3d.x51gameapp.module.social.enu.X5AnonymousFriendStatus;
import com.h3d.x51gameapp.module.social.event.CozeChatUiInfoRes;
import com.h3d.x51gameapp.module.social.event.CozeIntHolder;
import com.h3d.x51gameapp.module.social.event.ContactSingle;
import com.h3d.x51gameapp.module.social.event.PlayerInfoData;
import com.h3d.x51gameapp.module.social.event.X5GameLoginStatusEvent;
import com.h3d.x51gameapp.ui.view.social.SocialCollectFragment;
import com.h3d.x51gameapp.ui.view.social.X5GameChannelInfoInterface;
import com.h3d.x51gameapp.ui.view.social.X5GameInfoCommonUtils;
import com.h3d.x51gameapp.utils.LogUtils;

import statusbar.FragmentVisibility;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

public class SocialChatFragment extends X5BaseFragment implements ChatThemeContract.ChatThemePresenter, ContactsCallback {
    /**
     * Set by onFragmentCreate; most request and event paths call it without a null check, so they
     * rely on creation having run.
     */
    public CozeChatManager gamePresenter = null;
    public SocialCollectFragment chatView = null;

    @Override
    public void init(View view) {
    }


    @Override
    public void onLoadFailed(X5MobileErrorCode code) {
        // A load failure from the manager shows the notice area with no settings data.
        if (chatView != null) {
            chatView.showNotice(null);
        }
    }

    @Override
    public void onEmpty() {
        if (chatView != null) {
            chatView.hideLoading();
        }
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        if (chatView != null) {
            chatView.setRefreshing(refreshing);
        }
    }

    @Override
    public void setBusy(boolean isBusy) {
        // A busy flag is shown by toggling the empty placeholder; like the other callbacks here,
        // it does nothing once chatView is null.
        if (chatView != null) {
            chatView.setEmptyVisible(isBusy);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void X5UpdateRole(RoleInfo role) {
        LogUtils.d(TAG,"切换角色后刷新下会话列表");
        // A role change reloads the list with both flags false, so no progress is shown.
        loadFriendList(false, false);
    }
    @Override
    public void showContacts(List<GlobalPlayerId> contacts) {

    }

    @Override
    public void showSettings(final CozeChatUiInfoRes event) {
        // Login state is synced first, so when the game is connected the draft is cleared before
        // the view shows the new settings.
        syncLoginState();
        if (chatView != null) {
            chatView.showNotice(event);
        }
    }


    @Override
    public void updateItem(GameNoticeBean bean, boolean isScrollTop) {
    }

    @Override
    public void removeItem(GameNoticeBean bean) {

    }

    @Override
    public void setItemState(GameNoticeBean bean, boolean isScrollTop) {

    }

    @Override
    public void refresh() {
        // The manager refreshes only when the network is up and the channel query returns at least
        // one account; a null or empty list ends here without effect.
        if ( NetworkUtils.isNetworkAvailable(mContext)) {
            X5GameInfoCommonUtils.INSTANCE.getGameChannelInfo(new X5GameChannelInfoInterface() {
                @Override
                public void getChannelGameInfoSuccess(@Nullable ArrayList<X5GameAccountInfo> x5GameAccountInfoList) {
                    if (x5GameAccountInfoList!=null&&x5GameAccountInfoList.size()>0){
                        gamePresenter.refresh();
                    }
                }
            });
        }
    }

    @Override
    public void loadMore() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleX5CommonEvent(X5CommonEvent event) {
        switch (event.getAction()) {
            case THEME_CHANGED:
                Logger2.logDebug(TAG, "THEME_CHANGED");
                updateTheme();
                break;
            default:
                break;
        }
    }

    /**
     * 加载好友列表数据
     */
    public void loadFriendList(final boolean isCback, final boolean isShowProgress) {
        // Both flags reach the view only on failure; on success the list goes through showFriends,
        // which does not take them.
        RequestCallback<List<GameNoticeBean>> callBack = new RequestCallback<List<GameNoticeBean>>(getAttachedActivity()) {
            @Override
            public void onRequestFaild(X5MobileErrorCode errorcode) {
                if (chatView != null) {
                    chatView.showChatList(null, isCback, isShowProgress);
                }
            }

            @Override
            public void onRequestSucc(List<GameNoticeBean> talkWithPlayers) {
                // A null list is treated as a data error, so the view gets showChatList(null, ...)
                // as for any failure.
                if (talkWithPlayers == null) {
                    onRequestFaild(X5MobileErrorCode.Mobile_Error_Data);
                    return;
                }

                // Stamps the current time in milliseconds as the active-user time before the list
                // is processed.
                gamePresenter.setActiveUser(System.currentTimeMillis());

                // When no player ID is bound but account info exists, a key is built from qq, zone
                // id and pstid joined by underscores, with empty parts left blank; for example qq
                // 123, zone 5 and an empty pstid give 123_5_.
                if (gamePresenter.getDbHelper().getPlayerID() == null && gamePresenter.getDbHelper().getX51GameAccountInfo() != null) {
                    StringBuilder sb = new StringBuilder();
                    if (!TextUtils.isEmpty(gamePresenter.getDbHelper().getX51GameAccountInfo().getQq())) {
                        sb.append(gamePresenter.getDbHelper().getX51GameAccountInfo().getQq());
                    }
                    sb.append("_");
                    sb.append(gamePresenter.getDbHelper().getX51GameAccountInfo().getZone_id());
                    sb.append("_");
                    if (!TextUtils.isEmpty(gamePresenter.getDbHelper().getX51GameAccountInfo().getPstid())) {
                        sb.append(gamePresenter.getDbHelper().getX51GameAccountInfo().getPstid());
                    }
                    GlobalPlayerId  playerID = gamePresenter.getDbHelper().parseUserKey(sb.toString());
                    // The account's cid becomes the parsed ID's session token before the ID is
                    // bound.
                    playerID.sessionToken = gamePresenter.getDbHelper().getX51GameAccountInfo().getCid();
                    gamePresenter.getDbHelper().bindX5GlobalPlayerID(playerID);
                }

                // Re-checked rather than handled with else, because the block above may just have
                // bound an ID.
                if (gamePresenter.getDbHelper().getPlayerID() != null) {
                    int size = talkWithPlayers.size();
                    for (int i = 0; i < size; i++) {
                        GameNoticeBean playerBean = talkWithPlayers.get(i);
                        if (playerBean == null) {
                            continue;
                        }
                        GlobalPlayerId pid = gamePresenter.getDbHelper().parseUserKey(playerBean.getNickname());
                        if (pid == null) continue;

                        // Both counts are stored as 0 or 1: seat count from canSend, like count
                        // from isDuplicate; null items and nicknames that don't parse keep their
                        // existing values.
                        playerBean.setSeatCount(gamePresenter.canSend(pid) ? 1 : 0);
                        playerBean.setLikeCount(gamePresenter.isDuplicate(pid) ? 1 : 0);
                    }
                    // Profiles are synced for the whole list, skipped items included, with null as
                    // the second argument.
                    gamePresenter.syncProfiles(talkWithPlayers, null);
                }
                // Runs even when no player ID could be bound, in which case the items keep their
                // unannotated counts.
                showFriends(talkWithPlayers);
            }
        };
        gamePresenter.loadFriends(callBack);
    }

    public final void requestChannelRefresh() {
        // Unconditional manager refresh; refreshGameChannels calls it only after its channel check
        // passes.
        gamePresenter.refresh();

    }

    public final void showFriends(List<GameNoticeBean> talkWithPlayers) {
        // Null input returns early and leaves the view unchanged.
        if (null == talkWithPlayers) {
            return;
        }
        // First pass, only when dbHelper exists: drops rank-1 items whose nickname doesn't parse
        // or whose pstid has no profile from the manager.
        if (dbHelper != null) {
            List<GameNoticeBean> filter = new ArrayList<>();
            for (GameNoticeBean item : talkWithPlayers) {
                GlobalPlayerId target = dbHelper.parseUserKey(item.getNickname());
                PlayerInfoData info = target == null ? null : gamePresenter.getProfile(target.pstid);
                if (item.getRank() == 1 && info == null) {
                    continue;
                }
                filter.add(item);
            }
            talkWithPlayers = filter;
        }
        // Second pass builds the contacts to show, skipping rank-1 items, names that already have
        // a session, nicknames that don't parse and IDs that report valid.
        List<ContactSingle> players = new ArrayList<>();
        for (GameNoticeBean item : talkWithPlayers) {
            if(item.getRank()==1){
                continue;
            }
            if (gamePresenter.getSessionByName(item.getNickname()) != null) {
                continue;
            }
            GlobalPlayerId pid = gamePresenter.getDbHelper().parseUserKey(item.getNickname());
            if (pid != null && !pid.isValid()) {
                // The cap is checked before adding, so the list stops at 51 entries: at size 50
                // one more is added, and at 51 the item is skipped along with its map update.
                if (players.size() > 50) {
                    continue;
                }
                ContactSingle contactSingle = ContactSingle.fromPlayerBean(pid, item);
                players.add(contactSingle);
                // Each added contact is also cached in the manager's session map, as a separate
                // ContactSingle built from the same pid and item.
                Map<String, ContactSingle> map = gamePresenter.getSessionMap();
                String key = gamePresenter.getDbHelper().generateUserKey(pid);
                // Anonymous friends use the anonymous key generator; an empty key leaves the map
                // untouched while the contact still stays in the list.
                if (pid.status == X5AnonymousFriendStatus.ANONYMOUS_FRIEND_TYPE.getValue()) {
                    key = gamePresenter.getDbHelper().generateAnonymousUserKey(pid);
                }
                if (!TextUtils.isEmpty(key)) {
                    ContactSingle contact = ContactSingle.fromPlayerBean(pid, item);
                    map.put(key, contact);
                }
            }
        }
        // The view receives the list even when it is empty.
        if (chatView != null) {
            chatView.showFriendList(players);
        }
    }

    public final void requestChannelRoles() {
        // 1. 请求登录的游戏角色数据
        HashMap<String, Object> argument = new HashMap<>();
        // Calls the Flutter method with an empty argument map and shows the role options only for
        // a non-empty list result.
        FlutterChannelHandler.getInstance().callFlutter("x5_chat_has_role_games", argument,
                new MethodChannel.Result() {
                    @Override
                    public void success(@Nullable final Object event) {

                        LogUtils.d("X5DonateFriendFragment", "requestGameChanelRole success=" + event);
                        // Any exception here, including a result that is not an ArrayList, is
                        // caught and ignored; error and notImplemented do nothing either.
                        try {
                            ArrayList dataList = (ArrayList) event;
                            if (dataList != null && dataList.size() > 0) {
                                chatView.showSelectedOptions(true, dataList);
                            } else {
                                chatView.showSelectedOptions(false, null);
                            }
                        } catch (Exception e) { }
                    }
                    @Override
                    public void error(@NonNull String errorCode, @Nullable String errorMessage, @Nullable Object errorDetails) {
                    }
                    @Override
                    public void notImplemented() {
                    }
                });
    }

    /**
     * With isForce false, a non-empty channel list triggers requestChannelRefresh; with isForce
     * true the query still runs but its result triggers nothing. Without network no query is made.
     */
    public final void refreshGameChannels(final boolean isForce) {

        if (NetworkUtils.isNetworkAvailable(mContext)) {
            X5GameInfoCommonUtils.INSTANCE.getGameChannelInfo(new X5GameChannelInfoInterface() {
                @Override
                public void getChannelGameInfoSuccess(@Nullable ArrayList<X5GameAccountInfo> x5GameAccountInfoList) {
                    if (!isForce && x5GameAccountInfoList != null && x5GameAccountInfoList.size() > 0) {
                        requestChannelRefresh();
                    }
                }
            });
        }
    }

    @Override
    public void onCurrentFragmentBackFromOther() {
        super.onCurrentFragmentBackFromOther();
        // Returning here only ends the view's refresh state through scrollToTop; no data is
        // reloaded.
        scrollToTop();
    }

    @Override
    public void onCurrentFragmentEnter() {
        super.onCurrentFragmentEnter();
        // chatView is used without a null check, so entry assumes onFragmentCreate has already
        // built it.
        chatView.hasLoaded = true;
        chatView.showToast(cardId);

        // Runs on every entry, not just the first, so roles and the list (with progress shown) are
        // requested again each time.
        requestChannelRoles();
        loadFriendList(false, true);
        syncLoginState();
        refreshGameChannels(false);

        // Guarded so a detached fragment never passes a null activity.
        if (getAttachedActivity() != null) {
            FragmentVisibility.setVisible(getAttachedActivity(), true);
        }
    }

    public X5LoginModule loginManager;
    @Override
    public FragmentViewHost onFragmentCreate(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);

        gamePresenter = ModuleManager.getInstance().getModule(CozeChatManager.class);
        // Routes the manager's contact callbacks to this fragment; onWillDestroy passes null to
        // detach it.
        gamePresenter.addContactsCallback(this);
        loginManager = ModuleManager.getInstance().getModule(X5LoginModule.class);
        // Helper built on the login module and used only by the first filter in showFriends; the
        // other lookups go through the manager's own helper.
        dbHelper = new X5DbHelper(loginManager);
        LogUtils.d("X5SocialChatFragment","fragment=open X5SocialChatFragment=消息");
        // cardId stays null when the extra is missing; on entry it is passed to showToast.
        if(SingletonUISwitcher.getInstance().getExtra(CARD_ID_KEY)!=null){
            cardId = (String) SingletonUISwitcher.getInstance().getExtra(CARD_ID_KEY);
        }
        chatView = new SocialCollectFragment(this);
        return chatView;
    }

    public X5DbHelper dbHelper = null;

    public static final String CARD_ID_KEY = "x5_card_id";
    public String cardId;
    public ArrayList<GameNoticeBean> friendList = new ArrayList<>();

    @Override
    public void onResume() {
        super.onResume();


    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void scrollToTop() {
        // Implemented by ending the view's refresh state; nothing is scrolled here directly.
        if (chatView != null) {
            chatView.onRefreshComplete();
        }
    }

    /**
     * Default thread mode, so this runs on the posting thread; the forced variant runs only the
     * channel query, and no refresh follows.
     */
    @Subscribe
    public void onUpRole(CozeIntHolder event) {
        LogUtils.d(TAG,"切换角色后刷新下会话列表X5GameUpRoleEvent");
        refreshGameChannels(true);
    }

    @Subscribe
    public void onRefreshContact(X5GameLoginStatusEvent event) {
        LogUtils.d(TAG, "切换角色后刷新下会话列表onRefreshContact");
        // Only ends the refresh state; the contact list is not reloaded here.
        if (chatView != null) {
            chatView.onRefreshComplete();
        }
    }

    public final void syncLoginState() {
        // Needs loginManager from onFragmentCreate; the draft is cleared only while the game is
        // connected, otherwise nothing happens.
        if (loginManager.gameConnected) {
            gamePresenter.clearDraft();
        }
    }

    @Override
    public void updateTheme() {
        chatView.updateTheme();
    }

    @Override
    public void onWillDestroy() {
        super.onWillDestroy();
        EventBus.getDefault().unregister(this);
        // Passing null detaches this fragment from the manager so no callbacks reach it after
        // destruction; the view is cleared last.
        if(gamePresenter!=null){
            gamePresenter.addContactsCallback(null);
        }
        if (chatView != null) {
            chatView.clear();
        }
    }

}
