/*
 * Drives the message tab's chat-session list: it fetches sessions through CozeChatManager,
 * annotates and filters them, and hands the result to the SocialChatFragment view created in
 * onFragmentCreate. Almost every trigger ends in reloadSessions, whose success callback runs
 * showSessionList. These triggers are fragment enter and return, the ContactsCallback methods and
 * the @Subscribe event handlers. The filtered list is cached in the sessions field, which
 * removeItem later reads. Removing a game-type session starts a chain of checkPermission calls
 * (game hall, guild, small group, global hall); each link moves on whether it succeeds or fails,
 * and the chain ends in openSessionWithId.
 */
package social.chat;

import io.flutter.plugin.common.MethodChannel;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import account.RoleInfo;
import app.flutter.FlutterChannelHandler;
import app.social.chat.CommunityPictureCache;
import app.social.chat.ContactsCallback;
import app.social.chat.CozeChatManager;
import app.home.bottom.MaskViewFragment;
import app.log.Logger2;
import app.mvp.FragmentViewHost;
import app.oss.OssService;
import app.request.RequestCallback;
import statusbar.FragmentVisibility;
import com.h3d.x51app.framework.bean.common.X5CommonEvent;
import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.network.callcenter.X5MobileErrorCode;
import com.h3d.x51app.framework.network.callcenter.event.GlobalPlayerId;
import com.h3d.x51app.framework.ui.toast.X5ToastUtil;
import com.h3d.x51app.framework.utils.HandlerUtil;
import com.h3d.x51app.framework.utils.NetworkUtils;
import com.h3d.x51app.framework.utils.SpUtils;
import com.h3d.x51gameapp.module.account.bean.X5GameAccountInfo;
import com.h3d.x51gameapp.module.common.PrefKeys;
import com.h3d.x51gameapp.module.login.X5LoginModule;
import com.h3d.x51gameapp.module.social.bean.GameNoticeBean;
import com.h3d.x51gameapp.module.social.bean.SocialPostInfo;
import com.h3d.x51gameapp.module.social.bean.X5SessionTypeEnum;
import com.h3d.x51gameapp.module.social.dao.X5DbHelper;
import com.h3d.x51gameapp.module.social.enu.X5AnonymousFriendStatus;
import com.h3d.x51gameapp.module.social.event.CozeChatUiInfoRes;
import com.h3d.x51gameapp.module.social.event.CozeIntHolder;
import com.h3d.x51gameapp.module.social.event.CozeSetContactStateRes;
import com.h3d.x51gameapp.module.social.event.ContactSingle;
import com.h3d.x51gameapp.module.social.event.EventTargetBean;
import com.h3d.x51gameapp.module.social.event.EventTitleBean;
import com.h3d.x51gameapp.module.social.event.PlayerInfoData;
import com.h3d.x51gameapp.module.social.event.PlayerState;
import com.h3d.x51gameapp.module.social.event.X51AppCozeType;
import com.h3d.x51gameapp.module.social.event.X5AppCozeErrCode;
import com.h3d.x51gameapp.module.social.event.X5GameLoginStatusEvent;
import com.h3d.x51gameapp.module.social.event.X5RefreshChannelNoticeEvent;
import com.h3d.x51gameapp.module.social.event.X5RefreshCommunityRedPointEvent;
import com.h3d.x51gameapp.module.social.event.X5RefreshX52AndMobileSessionGroupEvent;
import com.h3d.x51gameapp.ui.view.social.ImUtils;
import com.h3d.x51gameapp.ui.view.social.MessageItem;
import com.h3d.x51gameapp.ui.view.social.SocialChatFragment;
import com.h3d.x51gameapp.ui.view.social.X5GameChannelInfoInterface;
import com.h3d.x51gameapp.ui.view.social.X5GameInfoCommonUtils;
import com.h3d.x51gameapp.utils.LogUtils;
import com.tencent.imsdk.v2.V2TIMCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Message tab fragment that lists the chat sessions.
 */
public class SocialChatFragment2 extends MaskViewFragment implements ChatThemeContract.ChatThemePresenter, ContactsCallback {
    /**
     * Obtained from ModuleManager in onFragmentCreate, which also registers this fragment with it
     * as the contacts callback; nearly every method here goes through it, so it must be set before
     * any reload runs.
     */
    public CozeChatManager chatService = null;
    public X5LoginModule loginModule;
    public X5DbHelper dbHelper;
    public SocialChatFragment chatView = null;
    public OssService navigator = null;
    /**
     * Holds the last list passed to the view by showSessionList, which replaces its contents on
     * each call; removeItem reads it to build its request.
     */
    public ArrayList<GameNoticeBean> sessions = new ArrayList<>();

    /**
     * Wires the modules before building the view; dbHelper is built from loginModule, so the
     * module lookups must run first, and the view gets this fragment as its presenter.
     */
    @Override
    public FragmentViewHost onFragmentCreate(Bundle arguments) {

        chatService = ModuleManager.getInstance().getModule(CozeChatManager.class);
        chatService.addContactsCallback(this);
        navigator = ModuleManager.getInstance().getModule(OssService.class);
        loginModule = ModuleManager.getInstance().getModule(X5LoginModule.class);
        dbHelper = new X5DbHelper(loginModule);

        LogUtils.debug("X5SocialChatFragment", "fragment=open X5SocialChatFragment=消息");

        chatView = new SocialChatFragment(this);
        return chatView;
    }

    private void reloadChatService() {
        chatService.refresh();
    }

    /**
     * Third link of the permission chain; the Boolean result is ignored and both outcomes continue
     * to the global hall check.
     */
    private void loadSmallGroupStatus() {
        RequestCallback<Boolean> callback = new RequestCallback<Boolean>(mContext) {
            @Override
            public void onRequestFaild(X5MobileErrorCode errCode) {
                super.onRequestFaild(errCode);
                loadGlobalHallStatus();

            }

            @Override
            public void onRequestSucc(Boolean result) {
                loadGlobalHallStatus();
            }
        };
        chatService.checkPermission(X51AppCozeType.X51ACT_SmallGroup, "", callback);
    }


    /**
     * Filters the raw sessions twice before display: the first pass drops rank-1 sessions with no
     * known profile, and the second builds the friend list from the remaining non-rank-1 sessions
     * that have no existing session entry.
     */
    private void showSessionList(List<GameNoticeBean> sessions, boolean reset, boolean fromScrolledList) {
        if (sessions == null) {
            return;
        }


        if (dbHelper != null) {
            List<GameNoticeBean> sessionList = new ArrayList<>();
            for (GameNoticeBean sessionBean : sessions) {
                // A nickname that does not parse yields pstid 0 and no profile lookup, so a rank-1
                // session with such a nickname is dropped, while other ranks pass through.
                GlobalPlayerId playerId = dbHelper.parseUserKey(sessionBean.getNickname());
                long pstid = playerId != null ? playerId.pstid : 0;
                PlayerInfoData profile = playerId != null ? chatService.getProfile(pstid) : null;
                if (sessionBean.getRank() == 1) {
                    if (profile == null) {
                        continue;
                    }
                }
                sessionList.add(sessionBean);
            }
            // The parameter is replaced by the filtered copy, so every later step, including the
            // cached sessions field, sees only the kept entries.
            sessions = sessionList;
        }

        ArrayList<ContactSingle> sessionsFilter = new ArrayList<>();

        for (GameNoticeBean s : sessions) {
            // Rank-1 sessions stay in the chat list but never enter the friend list.
            if (s.getRank() == 1) {
                continue;
            }
            ContactSingle oldSession = chatService.getSessionByName(s.getNickname());
            if (oldSession == null) {
                GlobalPlayerId playerId = chatService.getDbHelper().parseUserKey(s.getNickname());
                // The size is checked before the add, so the friend list can grow to 51 entries;
                // an entry with pstid 0 is never added.
                if (playerId != null && playerId.pstid != 0 && sessionsFilter.size() <= 50) {
                    ContactSingle contact = ContactSingle.fromPlayerBean(playerId, s);
                    sessionsFilter.add(contact);
                    Map<String, ContactSingle> invalidContactMap = chatService.getSessionMap();
                    String mapKey = chatService.getDbHelper().generateUserKey(playerId);
                    // Anonymous friends are keyed with the anonymous key form instead of the
                    // regular user key; an empty key means nothing is stored in the map.
                    if (playerId.status == X5AnonymousFriendStatus.ANONYMOUS_FRIEND_TYPE.getValue()) {
                        mapKey = chatService.getDbHelper().generateAnonymousUserKey(playerId);
                    }
                    if (!TextUtils.isEmpty(mapKey)) {

                        invalidContactMap.put(mapKey, ContactSingle.fromPlayerBean(playerId, s));
                    }
                }
            }
        }


        if (chatView != null) {
            this.sessions.clear();
            this.sessions.addAll(sessions);
            // The fromScrolledList flag is not forwarded here; appendChatList always receives
            // false on this path, whereas the failure path in reloadSessions passes the caller's
            // value.
            chatView.showFriendList(sessionsFilter);
            chatView.appendChatList(sessions, reset, false);
        }
    }

    /**
     * Same as reloadSessions with reset set to false.
     */
    public void reloadSessionsSilently(final boolean fromScrolledList) {
        reloadSessions(false, fromScrolledList);
    }

    /**
     * Requests the session list via loadFriends; on success it may first bind the player id, then
     * marks each session with send and duplicate flags before showSessionList. On failure or a
     * null result, the view gets a null list with the caller's flags.
     */
    public void reloadSessions(final boolean reset, final boolean fromScrolledList) {
        RequestCallback<List<GameNoticeBean>> callback = new RequestCallback<List<GameNoticeBean>>(mContext) {
            @Override
            public void onRequestFaild(X5MobileErrorCode errCode) {
                if (chatView != null) {
                    chatView.appendChatList(null, reset, fromScrolledList);
                }
            }

            @Override
            public void onRequestSucc(List<GameNoticeBean> result) {
                if (result == null) {
                    // A null list is reported as a data error so the view still gets its failure
                    // callback.
                    onRequestFaild(X5MobileErrorCode.Mobile_Error_Data);
                    return;
                }


                // The active-user time is stamped with the current wall clock on every successful
                // load.
                chatService.setActiveUser(System.currentTimeMillis());
                if (chatService.getDbHelper().getPlayerID() == null) {
                    // Build the player id from the bound game account
                    X5GameAccountInfo userInfo = chatService.getDbHelper().getX51GameAccountInfo();
                    if (userInfo != null) {
                        // Builds the user key as qq, underscore, zone id, underscore, pstid,
                        // leaving empty parts blank; for example qq "123", zone 5 and an empty
                        // pstid give "123_5_".
                        StringBuilder builder = new StringBuilder();
                        if (!TextUtils.isEmpty(chatService.getDbHelper().getX51GameAccountInfo().getQq()))
                            builder.append(chatService.getDbHelper().getX51GameAccountInfo().getQq());
                        builder.append("_");
                        builder.append(chatService.getDbHelper().getX51GameAccountInfo().getZone_id());
                        builder.append("_");
                        if (!TextUtils.isEmpty(chatService.getDbHelper().getX51GameAccountInfo().getPstid())) {
                            builder.append(chatService.getDbHelper().getX51GameAccountInfo().getPstid());
                        }
                        GlobalPlayerId playerId = chatService.getDbHelper().parseUserKey(builder.toString());
                        // The account cid becomes the session token on the parsed id before it is
                        // bound.
                        playerId.sessionToken = chatService.getDbHelper().getX51GameAccountInfo().getCid();
                        chatService.getDbHelper().bindX5GlobalPlayerID(playerId);
                    }
                }

                // Checked again rather than reusing the earlier test, so an id bound just above
                // already enables the annotation below.
                if (chatService.getDbHelper().getPlayerID() != null) {

                    int count = result.size();
                    for (int i = 0; i < count; ++i) {
                        GameNoticeBean session = result.get(i);
                        if (session == null) {
                            continue;
                        }

                        GlobalPlayerId playerId = chatService.getDbHelper().parseUserKey(session.getNickname());
                        if (playerId != null) {
                            // Seat count and like count are reused as 1/0 flags from canSend and
                            // isDuplicate.
                            session.setSeatCount(chatService.canSend(playerId) ? 1 : 0);
                            session.setLikeCount(chatService.isDuplicate(playerId) ? 1 : 0);
                        }
                    }
                    chatService.syncProfiles(result, null);
                }

                showSessionList(result, reset, fromScrolledList);
            }
        };
        chatService.loadFriends(callback);
    }

    @Override
    public void onLoadFailed(X5MobileErrorCode errCode) {
        if (chatView != null) {
            chatView.showNotice(null);
        }
    }

    @Override
    public void onEmpty() {
        if (chatView != null) {
            chatView.onEmpty();
        }
        reloadSessions(true, false);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        if (chatView != null) {
            chatView.setRefreshing(refreshing);
        }
    }

    @Override
    public void setBusy(boolean busy) {
        if (chatView != null) {
            chatView.setBusy(busy);
        }
    }

    @Override
    public void showContacts(List<GlobalPlayerId> players) {
        reloadSessions(false, false);
    }


    @Override
    public boolean isRootFragment() {
        return true;
    }

    @Override
    public void onCurrentFragmentEnter() {
        super.onCurrentFragmentEnter();
        chatView.needReloadSessions = true;
        loadRoleGames();
        reloadSessions(false, true);
        refreshLoginStatus();

        loadGameChannels(false);

        if (mContext != null) {
            FragmentVisibility.setUserVisible(mContext, true);
        }

    }

    private void refreshLoginStatus() {
        // Only a logged-in state triggers clearDraft; when logged out nothing happens.
        boolean loginStatus = loginModule.loggedIn;

        if (loginStatus) {
            chatService.clearDraft();
        }
    }

    @Override
    public void onCurrentFragmentBackFromOther() {
        super.onCurrentFragmentBackFromOther();
        reloadSessions(false, false);
        scrollToTop();
    }

    @Override
    public void scrollToTop() {
        if (chatView != null) {
            chatView.scrollToTop();
        }

    }


    @Override
    public void init(View v) {
        super.init(v);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void X5UpdateRole(RoleInfo roleInfo) {
        reloadSessions(false, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void X5RefreshChannelNoticeEvent(X5RefreshChannelNoticeEvent channelNoticeEvent) {
        if (channelNoticeEvent.getChannelTopOrDisturbBean() != null) {
            chatView.onChannelTopOrDisturb(channelNoticeEvent.getChannelTopOrDisturbBean());
        } else if (channelNoticeEvent.getChannelRefreshSessionRedPoint() != null && !TextUtils.isEmpty(channelNoticeEvent.getChannelRefreshSessionRedPoint().getChannelId())) {
            RequestCallback<Boolean> itemCallback = new RequestCallback<Boolean>(mContext) {
                @Override
                public void onRequestSucc(Boolean result) {
                    chatView.onChannelRefreshRedPoint(channelNoticeEvent.getChannelRefreshSessionRedPoint());
                    reloadSessions(false, false);
                }


                @Override
                public void onRequestFaild(X5MobileErrorCode errCode) {
                    super.onRequestFaild(errCode);
                    reloadSessions(false, false);
                }
            };
            chatService.sendList(X51AppCozeType.X5CHANNEL_SUBSCRIBE, channelNoticeEvent.getChannelRefreshSessionRedPoint().getChannelId(), null, itemCallback);
        } else {
            reloadSessions(false, false);
        }
    }

    @Override
    public void showSettings(CozeChatUiInfoRes res) {
        reloadSessions(true, false);
        refreshLoginStatus();
        if (chatView != null) {
            chatView.showNotice(res);
        }
    }

    @Override
    public void updateItem(GameNoticeBean session, boolean isTop) {
        RequestCallback<CozeSetContactStateRes> itemCallback = new RequestCallback<CozeSetContactStateRes>(mContext) {
            @Override
            public void onRequestSucc(CozeSetContactStateRes result) {
                if (result == null) {
                    return;
                }
                if (result.result == X5AppCozeErrCode.X5CEC_Suc.ordinal()) {
                    if (chatView != null) {
                        chatView.setFirstRequestTop();
                    }
                    reloadSessions(false, false);
                }
            }

            @Override
            public void onRequestFaild(X5MobileErrorCode errCode) {
                super.onRequestFaild(errCode);
            }
        };
        chatService.setMuted(session, isTop, itemCallback);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshCommunityRedPointEvent(X5RefreshCommunityRedPointEvent event) {
        // Passes an empty list with the push bean and its request flag, so the view refreshes from
        // the event data.
        if (chatView != null) {
            chatView.refreshSessions(new ArrayList<>(), true, event.getPushBean(), event.getNoCanRequest(), true, false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chatMessageTop(PlayerState event) {
        if (event == null) {
            return;
        }

        if (event.getPlayerInfo() == null) {
            return;
        }

        if (event.getPlayerInfo().getType() == X5SessionTypeEnum.X5_COMMUNITY_C2C.ordinal()) {
            if (chatView != null) {
                chatView.setFirstRequestTop();
            }

            reloadSessions(false, false);
        }
    }

    @Override
    public void removeItem(GameNoticeBean session) {
        if (session == null) {
            return;
        }
        if (session.getType() == X5SessionTypeEnum.X5_COMMUNITY_C2C.ordinal()) {
            ImUtils.INSTANCE.deleteConversation(session.getHost(), new V2TIMCallback() {
                @Override
                public void onSuccess() {
                    if (mContext != null) {
                        CommunityPictureCache.clearCache(mContext, session.getHost());
                    }
                    // The host doubles as the session id, so the view later removes the entry for
                    // that host.
                    openSessionWithId(session.getType(), session.getHost());
                }

                @Override
                public void onError(int code, String desc) {
                    LogUtils.error(TAG, "Im删除会话失败code=" + code);
                }
            });
        } else if (session.getType() == X5SessionTypeEnum.X5_GAME_SESSION.ordinal() || session.getType() == X5SessionTypeEnum.X5_GAME_LOBBY_CHAT.ordinal() || session.getType() == X5SessionTypeEnum.X5_GAME_CROSS_SERVER_CHAT.ordinal() || session.getType() == X5SessionTypeEnum.X5_GAME_DANCE_TROUPE.ordinal()
                || session.getType() == X5SessionTypeEnum.X5_GAME_CIRCLE_CHAT.ordinal()) {
            List<String> nicknames = new ArrayList<>();
            if (sessions != null) {
                for (GameNoticeBean sessionBean : sessions) {
                    if (sessionBean == null) {
                        continue;
                    }
                    if (TextUtils.isEmpty(sessionBean.getNickname())) {
                        continue;
                    }
                    nicknames.add(sessionBean.getNickname());
                }
            }
            // When no cached session has a nickname, the request is skipped and the permission
            // chain starts at once.
            if (nicknames.isEmpty()) {
                loadGameHallStatus();
                return;
            }
            RequestCallback<CozeSetContactStateRes> callback = new RequestCallback<CozeSetContactStateRes>(mContext) {
                @Override
                public void onRequestSucc(CozeSetContactStateRes result) {
                    loadGameHallStatus();
                }

                @Override
                public void onRequestFaild(X5MobileErrorCode errCode) {
                    super.onRequestFaild(errCode);
                    loadGameHallStatus();

                }
            };
            chatService.inviteMembers(session, sessions, callback);
        } else if (session.getType() == X5SessionTypeEnum.X52_GAME_SESSION.ordinal() || session.getType() == X5SessionTypeEnum.X5_MOBILE_GAMES.ordinal()) {
            // A create time of 0 is not recorded; otherwise it is stored as a string under the
            // preference key matching the session type.
            if (session.getCreateTime() != 0) {
                if (session.getType() == X5SessionTypeEnum.X52_GAME_SESSION.ordinal()) {
                    SpUtils.putString(mContext, PrefKeys.deleteAllX52MsgIdRecord, String.valueOf(session.getCreateTime()));
                } else {
                    SpUtils.putString(mContext, PrefKeys.deleteAllX5mobileMsgIdRecord, String.valueOf(session.getCreateTime()));
                }
            }
            RequestCallback<CozeSetContactStateRes> callback = new RequestCallback<CozeSetContactStateRes>(mContext) {
                @Override
                public void onRequestSucc(CozeSetContactStateRes result) {
                    // Reopens with an empty id, so removeSessionByUser receives an empty string.
                    openSessionWithId(session.getType(), "");
                }

                @Override
                public void onRequestFaild(X5MobileErrorCode errCode) {
                    super.onRequestFaild(errCode);
                }
            };
            chatService.inviteMembers(session, sessions, callback);

        }
    }

    public void openGameNavigation() {
        navigator.sendIntValue(68, 0);
    }

    // Checks the game hall, guild, small group and global hall in turn, then reopens the game session
    private void loadGameHallStatus() {
        // First link of the chain; both outcomes move on to the guild check.
        RequestCallback<Boolean> callback = new RequestCallback<Boolean>(mContext) {
            @Override
            public void onRequestFaild(X5MobileErrorCode errCode) {
                super.onRequestFaild(errCode);
                loadGuildStatus();

            }

            @Override
            public void onRequestSucc(Boolean result) {
                loadGuildStatus();

            }
        };
        chatService.checkPermission(X51AppCozeType.X51ACT_GameHall, "", callback);
    }

    /**
     * Last link of the chain; both outcomes reopen the game session type with an empty id.
     */
    private void loadGlobalHallStatus() {
        RequestCallback<Boolean> callback = new RequestCallback<Boolean>(mContext) {
            @Override
            public void onRequestFaild(X5MobileErrorCode errCode) {
                super.onRequestFaild(errCode);
                openSessionWithId(X5SessionTypeEnum.X5_GAME_SESSION.ordinal(), "");

            }

            @Override
            public void onRequestSucc(Boolean result) {
                openSessionWithId(X5SessionTypeEnum.X5_GAME_SESSION.ordinal(), "");

            }
        };
        chatService.checkPermission(X51AppCozeType.X51ACT_GlobalHall, "", callback);
    }

    private void loadGuildStatus() {
        // Second link; both outcomes move on to the small group check.
        RequestCallback<Boolean> callback = new RequestCallback<Boolean>(mContext) {
            @Override
            public void onRequestFaild(X5MobileErrorCode errCode) {
                super.onRequestFaild(errCode);
                loadSmallGroupStatus();

            }

            @Override
            public void onRequestSucc(Boolean result) {
                loadSmallGroupStatus();


            }
        };
        chatService.checkPermission(X51AppCozeType.X51ACT_Guild, "", callback);
    }


    @Override
    public void setItemState(GameNoticeBean session, boolean isStick) {
        if (session == null) {
            return;
        }

        RequestCallback<CozeSetContactStateRes> callback = new RequestCallback<CozeSetContactStateRes>(mContext) {
            @Override
            public void onRequestSucc(CozeSetContactStateRes result) {
                if (result == null) {
                    return;
                }
                if (result.result == X5AppCozeErrCode.X5CEC_Suc.ordinal()) {
                    reloadSessions(false, false);
                } else if (result.result == X5AppCozeErrCode.X5CEC_TopPlayerFull.ordinal()) {
                    X5ToastUtil.showToast(mContext, "抱歉，置顶消息栏达到上限，操作失败。");
                }
            }
        };

        chatService.setDraft(session.getNickname(), isStick, callback);
    }

    /**
     * Builds a bare GameNoticeBean holding only the type, plus the id as badge URL when it is
     * non-empty, and sends it to checkAvailable. Success removes the entry from the view, while
     * failure falls back to a full reload.
     */
    private void openSessionWithId(final int sessionType, final String sessionId) {
        RequestCallback<CozeSetContactStateRes> itemCallback = new RequestCallback<CozeSetContactStateRes>(mContext) {
            @Override
            public void onRequestSucc(CozeSetContactStateRes result) {
                if (chatView != null) {
                    chatView.setFirstRequestTop();
                    chatView.removeSessionByUser(sessionId);
                }
            }

            @Override
            public void onRequestFaild(X5MobileErrorCode errCode) {
                super.onRequestFaild(errCode);
                reloadSessions(false, false);
            }
        };
        GameNoticeBean session = new GameNoticeBean();
        session.setType(sessionType);
        if (!TextUtils.isEmpty(sessionId)) {
            session.setBadgeUrl(sessionId);
        }
        chatService.checkAvailable(session, itemCallback);
    }


    @Override
    public void loadMore() {
        if (chatView != null) {
            reloadSessions(false, false);
        }
    }

    @Subscribe
    public void onRefreshContact(X5GameLoginStatusEvent event) {
        if (chatView != null) {
            chatView.scrollToTop();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chatNotDisturbEvent() {
        reloadSessions(false, false);
    }

    @Subscribe
    public void onRefreshChat(SocialPostInfo socialPostInfo) {
        reloadSessions(false, false);
    }


    @Override
    public void refresh() {
        if (NetworkUtils.isConnected(mContext)) {
            X5GameInfoCommonUtils.INSTANCE.getGameChannelInfo(new X5GameChannelInfoInterface() {
                @Override
                public void getChannelGameInfoSuccess(@Nullable ArrayList<X5GameAccountInfo> x5GameAccountInfoS) {
                    if (x5GameAccountInfoS != null && x5GameAccountInfoS.size() > 0) {
                        chatService.refresh();
                    }
                }
            });
        }


    }

    @Override
    public void updateTheme() {
        Logger2.logDebug(TAG,"updateTheme");

        if (chatView != null) {
            chatView.updateTheme();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshCommunityImMsgEvent(MessageItem messageItem) {
        // The reload and the single-conversation load run after a 300 ms delay on HandlerUtil; the
        // conversation load needs a non-empty user id on the message.
        HandlerUtil.getInstance().postDelayed(300L, new Runnable() {
            @Override
            public void run() {
                reloadSessions(true, false);
                if (messageItem != null && messageItem.getMessage() != null && !TextUtils.isEmpty(messageItem.getMessage().getUserID())) {
                    chatView.loadSingleConversation(messageItem.getMessage().getUserID());
                }
            }
        });

    }

    @Override
    public void onWillDestroy() {
        super.onWillDestroy();
        if (chatService != null) {
            chatService.addContactsCallback(null);
        }
        if (chatView != null) {
            chatView.clear();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh52AndMobileEvent(X5RefreshX52AndMobileSessionGroupEvent event) {
        if (chatView != null) {
            chatView.setExtraParams(event.getResultData());
        }
        reloadSessions(true, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void checkC2CHistoryMessage(EventTitleBean event) {
        chatView.loadSingleConversation(event.getTitle());
    }


    @Subscribe
    public void onDeleteAnonymousFriend(EventTargetBean event) {
        reloadSessions(false, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleX5CommonEvent(X5CommonEvent event) {
        switch (event.getAction()) {
            case THEME_CHANGED:
                Logger2.logDebug(TAG,"THEME_CHANGED");
                updateTheme();
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (chatView != null) {
            chatView.reloadRedPoints();
        }

    }

    @Override
    public void onStop() {
        super.onStop();
    }


    /**
     * Calls the Flutter method with an empty parameter map. A non-empty list result shows the
     * options; an empty or null result hides them; error and notImplemented leave the view
     * untouched.
     */
    private void loadRoleGames() {
        Map baseParamUtil = new HashMap();
        FlutterChannelHandler.getInstance().callFlutter("x5_chat_has_role_games", baseParamUtil, new MethodChannel.Result() {
            @Override
            public void error(@NonNull String errorCode, @Nullable String errorMessage, @Nullable Object errorDetails) {
            }

            @Override
            public void notImplemented() {

            }

            @Override
            public void success(@Nullable Object result) {

                LogUtils.debug("X5SocialChatFragment", "requestGameChanelRole success=" + result);


                try {
                    // A result that is not an ArrayList throws ClassCastException, which the empty
                    // catch swallows, leaving the options unchanged.
                    ArrayList mingzi = (ArrayList) result;
                    if (mingzi != null && mingzi.size() > 0) {
                        chatView.showSelectedOptions(true, mingzi);
                    } else {
                        chatView.showSelectedOptions(false, null);


                    }

                } catch (Exception e) {


                }
            }

        });
    }

    /**
     * 获取游戏频道信息
     */
    private void loadGameChannels(final boolean onUpRole) {
        // Does nothing when offline; online, the flag chooses between refreshing the chat service,
        // which needs at least one account, and reloading sessions, whatever account list comes
        // back.
        if (!NetworkUtils.isConnected(mContext)) {
            return;
        }
        X5GameInfoCommonUtils.INSTANCE.getGameChannelInfo(new X5GameChannelInfoInterface() {
            @Override
            public void getChannelGameInfoSuccess(@Nullable ArrayList<X5GameAccountInfo> x5GameAccountInfoS) {
                if (!onUpRole) {
                    if (x5GameAccountInfoS != null && x5GameAccountInfoS.size() > 0) {
                        reloadChatService();
                    }
                } else {
                    reloadSessions(false, false);
                }
            }
        });

    }

    @Subscribe
    public void onUpRole(CozeIntHolder event) {
        loadGameChannels(true);
    }


}
