/*
 * Shows one tab of game chat sessions in a pull-to-refresh list, filled from CozeChatManager and
 * drawn by RecentSessionAdapter, with row actions passed on to CozeChatPresenter, Flutter and
 * SingletonUISwitcher. The int sessionType picks one of two load paths. The five hall-style types
 * run a chain of four top-status queries, then load friends, contact counts and the game-hall
 * recent list. The X52 and mobile types page through groups of pageSize rows and fetch details for
 * each page. Both paths end in showSessionList and refreshAdapter, which share sessionList, the
 * paging counters and pendingRequests, the marker list loadSessionsPage uses to hold back
 * overlapping loads.
 */
package com.h3d.x51gameapp.ui.view.social;

import io.flutter.plugin.common.MethodChannel;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.network.callcenter.X5MobileErrorCode;
import com.h3d.x51app.framework.network.callcenter.event.GlobalPlayerId;
import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.x51app.framework.ui.toast.X5ToastUtil;
import com.h3d.x51app.framework.ui.view.X5TextView;
import com.h3d.x51app.framework.ui.view.pulltorefresh.X5PullToRefreshLayout;
import com.h3d.x51app.framework.ui.view.pulltorefresh.X5PullToRefreshMessageRecycleView;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51app.framework.utils.SpUtils;
import com.h3d.x51app.framework.utils.StatusbarUtils;
import com.h3d.x51gameapp.module.account.bean.X5GameAccountInfo;
import com.h3d.x51gameapp.module.account.bean.X5GameInfoBean;
import com.h3d.x51gameapp.module.login.LoginView;
import com.h3d.x51gameapp.module.login.X5LoginModule;
import com.h3d.x51gameapp.module.social.X52AndMobileTransformationUtils;
import com.h3d.x51gameapp.module.social.bean.ContactGroupBean;
import com.h3d.x51gameapp.module.social.bean.GameEventBean;
import com.h3d.x51gameapp.module.social.bean.GameNoticeBean;
import com.h3d.x51gameapp.module.social.bean.SocialRoomBean;
import com.h3d.x51gameapp.module.social.bean.X52MobileCommonBean;
import com.h3d.x51gameapp.module.social.bean.X52MobileContentBean;
import com.h3d.x51gameapp.module.social.bean.X5GameId;
import com.h3d.x51gameapp.module.social.bean.X5SessionTypeEnum;
import com.h3d.x51gameapp.module.social.enu.X5AnonymousFriendStatus;
import com.h3d.x51gameapp.module.social.event.ContactSingle;
import com.h3d.x51gameapp.module.social.event.CozeSetContactStateRes;
import com.h3d.x51gameapp.module.social.event.EventEntryListMsg;
import com.h3d.x51gameapp.module.social.event.PlayerInfoData;
import com.h3d.x51gameapp.module.social.event.X51AppCozeType;
import com.h3d.x51gameapp.module.social.event.X5AppCozeErrCode;
import com.h3d.x51gameapp.module.social.event.X5AppPocketCozeChatUIInfo;
import com.h3d.x51gameapp.module.social.event.X5FriendType;
import com.h3d.x51gameapp.module.social.event.X5GameCharacterIdsListModel;
import com.h3d.x51gameapp.module.social.event.X5GameCharacterIdsModel;
import com.h3d.x51gameapp.module.social.event.X5GameCharacterListModel;
import com.h3d.x51gameapp.module.social.handler.ResultCallback;
import com.h3d.x51gameapp.ui.view.social.chat_detail.enu.X5SessionControlLocationType;
import com.h3d.x51gameapp.utils.LogUtils;
import com.h3d.x51gameapp.utils.X5EnsureUrlUtils;
import com.tencent.qqxwandroid.R;

import app.mvp.FragmentViewHost;
import app.flutter.FlutterChannelHandler;
import app.social.chat.AvatarImageLoader;
import app.social.chat.ChatDetailView;
import app.social.chat.CozeChatManager;
import social.chat.FriendListContract;
import app.home.bottom.HomeBottomTabFragment;
import app.annotation.view.InjectedField;
import app.backstack.SingletonUISwitcher;
import app.social.flame.NickNameFragment;
import social.ui.OfficialDetailFragment;
import app.chat2.CozeChatPresenter;
import app.request.RequestCallback;
import app.oss.OssService;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the FriendListView for the presenter passed in, as RecentSessionAdapter's row
 * listener, as the back button's click listener and as the refresh layout's listener, so many
 * public methods here are called from those objects rather than from inside the class.
 */
public class GameMessageSummaryFragment extends HomeBottomTabFragment implements FriendListContract.FriendListView,
        RecentSessionAdapter.RecentSessionListener, View.OnClickListener,
        X5PullToRefreshLayout.OnRefreshListener {

    /**
     * Module instance from ModuleManager that the data requests in this class go through; the
     * constructor sets it, and the callbacks use it without a null check, so it has to be
     * available before a load starts.
     */
    public CozeChatManager socialService = null;//社交Manager

    /**
     * Presenter that created this view; in this class it is used only by the back button, to
     * return to the friend list.
     */
    public FriendListContract.FriendListPresenter navigator;

    //statusBar Height
    public int statusBarHeight = 0;
    @InjectedField
    private RelativeLayout rv_back;
    @InjectedField
    private View view_status_bar_placeholder;
    @InjectedField
    private TextView tv_title;

    @InjectedField
    private TextView tv_title_end;

    @InjectedField
    private ImageView iv_game_line;
    @InjectedField
    private ImageView iv_game_flag;

    /**
     * Recycler list holding the session rows; init allows pull-down for all types and pull-up only
     * for the X52 and mobile types.
     */
    @InjectedField
    private X5PullToRefreshMessageRecycleView x5_game_message_list;

    @InjectedField
    private LinearLayout ll_empty_status_parent;

    @InjectedField
    private ImageView iv_empty_icon;
    @InjectedField
    private TextView tv_empty_des;

    //连接状态控件
    @InjectedField
    private LinearLayout ll_connect_status_parent;
    @InjectedField
    private TextView tv_connect_des;
    @InjectedField
    private TextView tv_game_retry;
    @InjectedField
    private X5TextView tv_game_shu;
    @InjectedField
    private TextView tv_game_cancel;

    @InjectedField
    private RelativeLayout ll_parent_bg_summary_view;

    @InjectedField
    private RelativeLayout ll_tab_bar_parent;

    @InjectedField
    private ImageView iv_back;

    /**
     * Created by the first refreshAdapter call and reused afterwards; it stays null until a list
     * has been shown, which is why onSearchClick checks it.
     */
    public RecentSessionAdapter messageAdapter;
    public ViewGroup rootView;
    /**
     * Used only by showBlockedDialog.
     */
    public OssService dialogManager = null;
    /**
     * Rows the adapter shows. Hall-style types replace it on each showSessionList call; X52 and
     * mobile types append each page and clear it only on page 1, on pull-down refresh or before a
     * reload in updateItemStatus.
     */
    public List<GameNoticeBean> sessionList = new ArrayList<>();

    public List<X52MobileContentBean> contentList = new ArrayList<>();
    /**
     * Holds an X5SessionTypeEnum ordinal and is compared with .ordinal() throughout, so reordering
     * that enum changes which branch each tab takes; updateItemStatus can change it after
     * construction.
     */
    public int sessionType;
    public boolean isLoading = false;
    public ChatDetailView chatConfig;

    /**
     * Set by setMoreEnabled and returned unchanged by onViewTouched.
     */
    public boolean isPanelOpen = false;
    /**
     * Contact counts from the last queryStatus in fetchSessionStatistics; they are reset to 0
     * before each query, so a failed query leaves zeros.
     */
    public int onlineCount = 0;
    public int friendCount = 0;
    public int groupCount = 0;
    public int strangerCount = 0;
    /**
     * Top flags of the four group chats, keyed by the strings seeded in the constructor and
     * written by the update*TopStatus chain, with false stored whenever a status query fails.
     */
    public HashMap<String, Boolean> topStatusMap = new HashMap<>();
    /**
     * Paging state for the X52 and mobile types: pageSize rows per request, and currentPage counts
     * pages loaded so far, starting at 1.
     */
    public int pageSize = 30;
    public int currentPage = 1;
    /**
     * requestPage and requestPageSize differ from currentPage and pageSize only after
     * updateItemStatus sets up a one-shot reload of all loaded pages; the request methods put them
     * back after using them.
     */
    public int requestPage = 1;
    public int requestPageSize = 30;
    /**
     * Set true at declaration and again in onViewWillDestroy.
     */
    public boolean isDestroyed = true;
    /**
     * Recomputed by refreshAdapter for the paged types; while it is true onLoadMore resets the
     * layout instead of requesting another page.
     */
    public boolean isNoMoreData = false;
    //未完成的加载请求
    public ArrayList<Boolean> pendingRequests = new ArrayList<>();

    @InjectedField
    private X5PullToRefreshLayout x5_game_message_refresh;

    /**
     * 构造方法
     *
     * @param navigator   好友列表导航
     * @param sessionType 会话类型
     */
    public GameMessageSummaryFragment(FriendListContract.FriendListPresenter navigator, int sessionType) {
        // 获取好友管理
        socialService = ModuleManager.getInstance().getModule(CozeChatManager.class);
        // dialogManager and chatConfig also come from ModuleManager, so they are the shared module
        // instances, not objects owned by this fragment.
        dialogManager = ModuleManager.getInstance().getModule(OssService.class);
        chatConfig = ModuleManager.getInstance().getModule(ChatDetailView.class);
        this.sessionType = sessionType;
        this.navigator = navigator;
        // Seeds all four top flags as false so the map holds every key from the start; the four
        // update*TopStatus methods overwrite the same keys.
        topStatusMap.put("hallChatTopStatus", false);
        topStatusMap.put("crossServerHallTopStatus", false);
        topStatusMap.put("danceTroupeTopStatus", false);

        topStatusMap.put("circleChatTopStatus", false);
        // Only the five hall-style types start the game session in X5LoginModule here; the X52 and
        // mobile types skip it.
        if (sessionType == X5SessionTypeEnum.X5_GAME_SESSION.ordinal() ||
                sessionType == X5SessionTypeEnum.X5_GAME_LOBBY_CHAT.ordinal() ||
                sessionType == X5SessionTypeEnum.X5_GAME_CROSS_SERVER_CHAT.ordinal() ||
                sessionType == X5SessionTypeEnum.X5_GAME_DANCE_TROUPE.ordinal() ||
                sessionType == X5SessionTypeEnum.X5_GAME_CIRCLE_CHAT.ordinal()
        ) {
            ModuleManager.getInstance().getModule(X5LoginModule.class).initGameSession();
        }

    }

    /**
     * 判断两个毫秒时间戳是不是同一天
     *
     * @param time1 毫秒时间戳
     * @param time2 毫秒时间戳
     * @return 是否同一天
     */
    public static boolean isSameDay(long time1, long time2) {
        // Compares calendar year, month and day in the device's default time zone, so 23:59 and
        // 00:01 on the next day count as different days even though they are two minutes apart.
        Calendar calFirst = Calendar.getInstance();
        Calendar calSec = Calendar.getInstance();
        calFirst.setTimeInMillis(time1);
        calSec.setTimeInMillis(time2);
        return (calFirst.get(Calendar.YEAR) == calSec.get(Calendar.YEAR)) &&
                (calFirst.get(Calendar.MONTH) == calSec.get(Calendar.MONTH)) &&
                (calFirst.get(Calendar.DAY_OF_MONTH) == calSec.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Resets paging to the first page and empties the rows before reloading, so a paged tab
     * restarts at page 1; passing false to loadSessionsPage sends each type through its status
     * step first.
     */
    @Override
    public void onRefresh(X5PullToRefreshLayout pullToRefreshLayout) {
        // 下拉刷新操作
        currentPage = 1;
        sessionList.clear();
        loadSessionsPage(false, false);
    }

    /**
     * 游戏大厅
     */
    public final void pinGameHallSession() {
        // Calls checkPermission for the game hall coze type with an empty key; on success it
        // reruns the whole top-status chain, so the list is rebuilt, and on failure only the base
        // callback handles the error.
        RequestCallback<Boolean> requestCallback = new RequestCallback<Boolean>(mContext) {
            @Override
            public void onRequestSucc(Boolean resultInfo) {
                refreshTopStatus();
            }

            @Override
            public void onRequestFaild(X5MobileErrorCode errCode) {
                super.onRequestFaild(errCode);
            }
        };
        socialService.checkPermission(X51AppCozeType.X51ACT_GameHall, "", requestCallback);
    }

    /**
     * 公会
     */
    public final void pinGuildSession() {
        // Same flow as pinGameHallSession, for the guild coze type.
        RequestCallback<Boolean> requestCallback = new RequestCallback<Boolean>(mContext) {
            @Override
            public void onRequestSucc(Boolean resultInfo) {
                refreshTopStatus();
            }

            @Override
            public void onRequestFaild(X5MobileErrorCode errCode) {
                super.onRequestFaild(errCode);
            }
        };
        socialService.checkPermission(X51AppCozeType.X51ACT_Guild, "", requestCallback);
    }

    /**
     * 小队
     */
    public final void pinSmallGroupSession() {
        // Same flow as pinGameHallSession, for the small group coze type.
        RequestCallback<Boolean> requestCallback = new RequestCallback<Boolean>(mContext) {
            @Override
            public void onRequestSucc(Boolean resultInfo) {
                refreshTopStatus();
            }

            @Override
            public void onRequestFaild(X5MobileErrorCode errCode) {
                super.onRequestFaild(errCode);
            }
        };
        socialService.checkPermission(X51AppCozeType.X51ACT_SmallGroup, "", requestCallback);
    }

    /**
     * 跨区大厅
     */
    public final void pinGlobalHallSession() {
        // Same flow as pinGameHallSession, for the global hall coze type.
        RequestCallback<Boolean> requestCallback = new RequestCallback<Boolean>(mContext) {
            @Override
            public void onRequestSucc(Boolean resultInfo) {
                refreshTopStatus();
            }

            @Override
            public void onRequestFaild(X5MobileErrorCode errCode) {
                super.onRequestFaild(errCode);
            }
        };
        socialService.checkPermission(X51AppCozeType.X51ACT_GlobalHall, "", requestCallback);
    }

    /**
     * Sessions pushed through this listener method are not used; the list changes only through the
     * load paths in this class.
     */
    @Override
    public void onSessionsChanged(List<GameNoticeBean> resultInfo) {

    }

    /**
     * Called from removeItem for X5_GAME_SESSION rows. A null row or an empty nickname stops here,
     * because the nickname holds the player key that parseUserKey reads.
     */
    public final void openGameSession(final GameNoticeBean Session) {
        //打开游戏消息点击
        if (Session == null) {
            return;
        }
        if (TextUtils.isEmpty(Session.getNickname())) {
            return;
        }
        // A parsed, valid key gets updateAlias on its pstid; a parsed but invalid key with no
        // local contact of that name shows the blocked dialog. In every case that passes the
        // checks above, including a null parse result, the coze reply request below still runs.
        GlobalPlayerId playerKey = socialService.getDbHelper().parseUserKey(Session.getNickname());
        if (playerKey != null && playerKey.isValid()) {
            RequestCallback<Boolean> requestCallback = new RequestCallback<Boolean>(mContext) {
                @Override
                public void onRequestSucc(Boolean b) {
                    refreshTopStatus();
                }
            };
            socialService.updateAlias(String.valueOf(playerKey.pstid), null, true, requestCallback);
        } else if (playerKey != null && !playerKey.isValid()) {
            ContactSingle contactSingle = socialService.getSessionByName(Session.getNickname());
            if (contactSingle == null) {
                showBlockedDialog();
            }
        }
        RequestCallback<CozeSetContactStateRes> requestCallback = new RequestCallback<CozeSetContactStateRes>(mContext) {
            @Override
            public void onRequestSucc(CozeSetContactStateRes res) {
                refreshTopStatus();
            }
        };
        // Anonymous-status keys use the anonymous private coze type; any other status, or a null
        // key, uses the plain private type. Both refresh the top status on success.
        if (playerKey != null && playerKey.status == X5AnonymousFriendStatus.ANONYMOUS_FRIEND_TYPE.getValue()) {
            //请求远端Pocket_Coze接口
            socialService.requestCozeReply(X51AppCozeType.X51ACT_AnonymousPrivate, Session.getNickname(), requestCallback);
        } else {
            //请求远端Pocket_Coze接口
            socialService.requestCozeReply(X51AppCozeType.X51ACT_Private, Session.getNickname(), requestCallback);
        }
    }


    /**
     * 从flutter层获取 游戏账号Icon
     */
    public final void loadGameIcon() {
        // Sends an empty argument map; error and not-implemented replies still call
        // showGameAccountTitle with an empty URL, so the account name is drawn without the flag
        // icon.
        HashMap<String, Object> hashMap = new HashMap<>();
        FlutterChannelHandler.getInstance().callFlutter("get_all_game_datas",
                hashMap, new MethodChannel.Result() {
                    @Override
                    public void error(@NonNull String errorCode, @Nullable String errorMessage, @Nullable Object errorDetails) {
                        showGameAccountTitle("");
                    }

                    @Override
                    public void notImplemented() {
                        showGameAccountTitle("");
                    }

                    @Override
                    public void success(@Nullable Object result) {
                        // Starts from the X51 id and switches only for the two paged types; for
                        // example, sessionType X52_GAME_SESSION picks the X52 id, while any of the
                        // five hall-style types keeps the X51 id.
                        int gameID = X5GameId.X51_GAME_ID.getValue();
                        if (sessionType != X5SessionTypeEnum.X5_GAME_SESSION.ordinal() &&
                                sessionType != X5SessionTypeEnum.X5_GAME_LOBBY_CHAT.ordinal() &&
                                sessionType != X5SessionTypeEnum.X5_GAME_CROSS_SERVER_CHAT.ordinal() &&
                                sessionType != X5SessionTypeEnum.X5_GAME_DANCE_TROUPE.ordinal() &&
                                sessionType != X5SessionTypeEnum.X5_GAME_CIRCLE_CHAT.ordinal()
                        ) {
                            if (sessionType == X5SessionTypeEnum.X52_GAME_SESSION.ordinal()) {
                                gameID = X5GameId.X52_GAME_ID.getValue();
                            } else if (sessionType == X5SessionTypeEnum.X5_MOBILE_GAMES.ordinal()) {
                                gameID = X5GameId.X5_MOBILE_GAME_ID.getValue();
                            }
                        }
                        Gson gson = new Gson();
                        Type type = new TypeToken<List<X5GameInfoBean>>() {
                        }.getType();

                        // The channel result arrives as a generic structure, so it is written to
                        // JSON and read back through the TypeToken to get typed X5GameInfoBean
                        // entries.
                        ArrayList<X5GameInfoBean> jsonList = gson.fromJson(gson.toJson(result), type);
                        if (jsonList == null || jsonList.isEmpty()) {
                            showGameAccountTitle("");
                            return;
                        }
                        // Stops at the first bean whose id matches; if none matches,
                        // showGameAccountTitle is not called and the title keeps whatever text it
                        // had.
                        for (int i = 0; i < jsonList.size(); i++) {
                            X5GameInfoBean gameInfo = jsonList.get(i);
                            if (gameInfo.getId() == gameID) {
                                String game_url = gameInfo.getIcon();
                                showGameAccountTitle(game_url);
                                break;
                            }
                        }
                    }
                });

    }

    /*
    请求游戏大厅会话
     */
    public final void requestGameHallSessions(List<GameNoticeBean> filteredSessions) {
        // Loads the game hall recent list with Integer.MAX_VALUE as the limit and hands
        // GameHallSessionsCallback the sessions gathered so far in the chain; the three methods
        // below do the same for the global hall, guild and small group types.
        RequestCallback requestCallback = new GameHallSessionsCallback(this, mContext, filteredSessions);
        socialService.loadRecentList(X51AppCozeType.X51ACT_GameHall, null, Integer.MAX_VALUE, false, requestCallback);
    }

    public final void requestGlobalHallSessions(List<GameNoticeBean> filteredSessions) {
        RequestCallback requestCallback = new GlobalHallSessionsCallback(this, mContext, filteredSessions);
        socialService.loadRecentList(X51AppCozeType.X51ACT_GlobalHall, null, Integer.MAX_VALUE, false, requestCallback);
    }

    public final void requestGuildSessions(List<GameNoticeBean> filteredSessions) {
        RequestCallback requestCallback = new GuildSessionsCallback(this, mContext, filteredSessions);
        socialService.loadRecentList(X51AppCozeType.X51ACT_Guild, null, Integer.MAX_VALUE, false, requestCallback);
    }

    public final void requestSmallGroupSessions(List<GameNoticeBean> filteredSessions) {
        RequestCallback requestCallback = new SmallGroupSessionsCallback(this, mContext, filteredSessions);
        socialService.loadRecentList(X51AppCozeType.X51ACT_SmallGroup, null, Integer.MAX_VALUE, false, requestCallback);
    }

    /**
     * Last link of the top-status chain (hall, cross-server, dance troupe, circle). It stores the
     * circle flag from the small group query and starts requestSessionList on success and failure
     * alike, so a failed status query does not stop the list from loading.
     */
    public final void updateCircleTopStatus() {
        RequestCallback<Boolean> requestCallback = new RequestCallback<Boolean>(mContext) {
            @Override
            public void onRequestSucc(Boolean topStatus) {
                topStatusMap.put("circleChatTopStatus", topStatus);
                requestSessionList();
            }

            @Override
            public void onRequestFaild(X5MobileErrorCode errCode) {
                super.onRequestFaild(errCode);
                topStatusMap.put("circleChatTopStatus", false);
                requestSessionList();
            }
        };
        socialService.queryCozeStatus(X51AppCozeType.X51ACT_SmallGroup, "", requestCallback);
    }

    /**
     * Second link: stores the cross-server flag from the global hall query, false on failure, and
     * moves on to updateDanceTroupeTopStatus in both callbacks.
     */
    public final void updateCrossServerTopStatus() {
        RequestCallback<Boolean> requestCallback = new RequestCallback<Boolean>(mContext) {
            @Override
            public void onRequestSucc(Boolean topStatus) {
                topStatusMap.put("crossServerHallTopStatus", topStatus);
                updateDanceTroupeTopStatus();
            }

            @Override
            public void onRequestFaild(X5MobileErrorCode errCode) {
                super.onRequestFaild(errCode);
                topStatusMap.put("crossServerHallTopStatus", false);
                updateDanceTroupeTopStatus();
            }
        };
        socialService.queryCozeStatus(X51AppCozeType.X51ACT_GlobalHall, "", requestCallback);
    }

    /**
     * Third link: the dance troupe flag comes from the guild coze query, and both callbacks
     * continue to updateCircleTopStatus.
     */
    public final void updateDanceTroupeTopStatus() {
        RequestCallback<Boolean> requestCallback = new RequestCallback<Boolean>(mContext) {
            @Override
            public void onRequestSucc(Boolean topStatus) {
                topStatusMap.put("danceTroupeTopStatus", topStatus);
                updateCircleTopStatus();
            }

            @Override
            public void onRequestFaild(X5MobileErrorCode errCode) {
                super.onRequestFaild(errCode);
                topStatusMap.put("danceTroupeTopStatus", false);
                updateCircleTopStatus();
            }
        };
        socialService.queryCozeStatus(X51AppCozeType.X51ACT_Guild, "", requestCallback);
    }

    /**
     * First link, started by refreshTopStatus: queries the game hall flag and calls the next link
     * from both callbacks, so one chain makes its four queries one after another before the list
     * request.
     */
    public final void updateHallTopStatus() {
        RequestCallback<Boolean> requestCallback = new RequestCallback<Boolean>(mContext) {
            @Override
            public void onRequestSucc(Boolean topStatus) {
                topStatusMap.put("hallChatTopStatus", topStatus);
                updateCrossServerTopStatus();
            }

            @Override
            public void onRequestFaild(X5MobileErrorCode errCode) {
                super.onRequestFaild(errCode);
                topStatusMap.put("hallChatTopStatus", false);
                updateCrossServerTopStatus();
            }
        };
        socialService.queryCozeStatus(X51AppCozeType.X51ACT_GameHall, "", requestCallback);
    }

    /**
     * Ignores isShow and reruns the top-status chain; the empty view is decided later in
     * showSessionList from the rebuilt list.
     */
    @Override
    public void setEmptyState(boolean isShow) {
        refreshTopStatus();
    }

    /**
     * Parses the nickname into a player key and asks CozeChatManager whether its pstid is blocked;
     * an empty nickname or a null parse result gives false. The session itself must not be null.
     */
    public boolean isBlockedPlayer(GameNoticeBean Session) {
        if (!TextUtils.isEmpty(Session.getNickname())) {
            GlobalPlayerId playerKey = socialService.getDbHelper().parseUserKey(Session.getNickname());
            if (playerKey != null) {
                return ModuleManager.getInstance().getModule(CozeChatManager.class).isBlocked(playerKey.pstid);
            }
        }
        return false;
    }

    /**
     * True only when the parsed key's friend type is FT_Relation; an empty nickname or a null
     * parse result gives false.
     */
    public boolean isRelationFriend(GameNoticeBean Session) {
        boolean relationFlag = false;
        if (!TextUtils.isEmpty(Session.getNickname())) {
            GlobalPlayerId playerKey = socialService.getDbHelper().parseUserKey(Session.getNickname());
            if (playerKey != null && ModuleManager.getInstance().getModule(CozeChatManager.class).getFriendType(playerKey) == X5FriendType.FT_Relation) {
                //是关系好友
                relationFlag = true;
            }
        }
        return relationFlag;
    }

    /**
     * Only a true value does anything: it reapplies the current selection through applyFilter. A
     * false value is ignored.
     */
    @Override
    public void setRefreshing(boolean refreshing) {
        if (refreshing && socialService != null) {
            socialService.applyFilter(refreshing, true, socialService.getSelectedItems());
        }
    }

    /**
     * Same parsing as isBlockedPlayer, asking isFriend for the pstid instead; an empty nickname or
     * a null parse result gives false.
     */
    public boolean isFriendPlayer(GameNoticeBean Session) {
        if (!TextUtils.isEmpty(Session.getNickname())) {
            GlobalPlayerId playerKey = socialService.getDbHelper().parseUserKey(Session.getNickname());
            if (playerKey != null) {
                return ModuleManager.getInstance().getModule(CozeChatManager.class).isFriend(playerKey.pstid);
            }
        }
        return false;
    }

    /**
     * 发送游戏角色Message
     *
     * @param Session
     * @param gson
     * @param userKey
     * @param nick_name
     */
    public final void sendGameCharacterMessage(GameNoticeBean Session, Gson gson, String userKey, String nick_name) {
        // Builds the chat payload from fields already on the row, with the bean's generic getters
        // carrying character data: notice is the remark, description the cid, location the
        // nickname, commentCount the sex, thumbnail the head image, remark the online status and
        // summary the zone id.
        X5GameCharacterIdsModel model = new X5GameCharacterIdsModel();
        String mRemarkName = Session.getNotice();
        model.setRemark(mRemarkName);
        X5GameCharacterListModel mStrangerBaseModel = new X5GameCharacterListModel();
        String cid = Session.getDescription();
        model.setCid(cid);
        // X52 rows get the X52 game id; any other type gets the mobile game id, which covers the
        // mobile rows that onSessionLongClick sends here.
        if (Session.getType() == X5SessionTypeEnum.X52_GAME_SESSION.ordinal()) {
            model.setGame_id(String.valueOf(X5GameId.X52_GAME_ID.getValue()));
        } else {
            model.setGame_id(String.valueOf(X5GameId.X5_MOBILE_GAME_ID.getValue()));
        }
        mStrangerBaseModel.setNickname(Session.getLocation());
        mStrangerBaseModel.setLevel(Session.getLevel());
        mStrangerBaseModel.setSex(Session.getCommentCount());
        mStrangerBaseModel.setZone(Session.getZone());
        mStrangerBaseModel.setHead_img(Session.getThumbnail());
        // Remark and summary go through Integer.parseInt only when non-empty; a non-numeric value
        // throws NumberFormatException and the chat is not opened.
        if (!TextUtils.isEmpty(Session.getRemark())) {
            mStrangerBaseModel.setOnline_status(Integer.parseInt(Session.getRemark()));
        }
        mStrangerBaseModel.setZone(Session.getZone());
        if (!TextUtils.isEmpty(Session.getSummary())) {
            mStrangerBaseModel.setZone_id(Integer.parseInt(Session.getSummary()));
        }
        model.setBase(mStrangerBaseModel);
        // The character model is serialized to a JSON string, nested inside X52MobileCommonBean,
        // and that bean is serialized again before being passed to openChat.
        String userInfo = gson.toJson(model);
        String toUserInfo = gson.toJson(new X52MobileCommonBean(cid, userKey, nick_name, "", "", "", 1, userInfo, false));
        if (Session.getType() == X5SessionTypeEnum.X52_GAME_SESSION.ordinal()) {
            ModuleManager.getInstance().getModule(CozeChatPresenter.class).openChat(X51AppCozeType.X52ACT_Private,
                    toUserInfo, 0);
        } else {
            ModuleManager.getInstance().getModule(CozeChatPresenter.class).openChat(X51AppCozeType.X5MOBILE_Private,
                    toUserInfo, 0);
        }
    }


    /**
     * Passes the session key and default nickname as SingletonUISwitcher extras before switching,
     * so NickNameFragment has to read them under the same two keys.
     */
    public final void openNickNameFragment(String defaultNickName, String pid) {
        SingletonUISwitcher.getInstance().putExtra("SOCIAL_MSG_SESSION", pid);
        SingletonUISwitcher.getInstance().putExtra("DEFAULT_NICK", defaultNickName);
        SingletonUISwitcher.getInstance().switchTo(NickNameFragment.class);
    }

    /**
     * For paged types past page 1 this sets up one reload of every page loaded so far: with
     * currentPage 3 and pageSize 30, requestPageSize becomes 30 + 2 * 30 = 90 and requestPage
     * becomes 1, so the next request fetches rows 1 to 90 in one call. The list is cleared here
     * because the request callback clears it only when currentPage is 1.
     */
    @Override
    public void updateItemStatus(int mSessionType, boolean loadType) {
        this.sessionType = mSessionType;
        if (sessionType == X5SessionTypeEnum.X52_GAME_SESSION.ordinal() ||
                sessionType == X5SessionTypeEnum.X5_MOBILE_GAMES.ordinal()
        ) {
            if (currentPage != 1) {
                requestPageSize = pageSize + (currentPage - 1) * pageSize;
                requestPage = 1;
                sessionList.clear();
            }
        }
        // A true loadType skips the game-status step for paged types and requests sessions
        // directly; hall-style types take the top-status chain either way.
        loadSessionsPage(loadType, false);
    }

    /**
     * Hall-style types replace the whole list on each call; paged types keep earlier pages and
     * append the new rows.
     */
    public final void showSessionList(List<GameNoticeBean> filteredSessions) {
        if (sessionType != X5SessionTypeEnum.X52_GAME_SESSION.ordinal() &&
                sessionType != X5SessionTypeEnum.X5_MOBILE_GAMES.ordinal()
        ) {
            sessionList.clear();
        }
        // Non-empty input hides the empty view and sets the loading icon and text on it; empty
        // input shows the no-content state only when no earlier rows are still listed, so an empty
        // later page leaves earlier pages on screen.
        if (filteredSessions != null && !filteredSessions.isEmpty()) {
            setEmptyVisible(false);
            iv_empty_icon.setImageResource(R.mipmap.x5_tongyong_jiiazai);
            tv_empty_des.setText("内容加载中");
            sessionList.addAll(filteredSessions);
        } else {
            if (sessionList.isEmpty()) {
                iv_empty_icon.setImageResource(R.mipmap.x5_tongyong_wuneirong);
                tv_empty_des.setText("暂无内容，去看看别的呗");
                setEmptyVisible(true);
            }
        }
        // Reports character ids, rebuilds the adapter rows and then settles the refresh layout, in
        // that order.
        reportCharacterIds(sessionList);
        refreshAdapter();
        x5_game_message_refresh.refreshFinish(0);
    }

    /**
     * 显示游戏账号头像+昵称
     */
    public final void showGameAccountTitle(String game_url) {
        // An empty URL leaves the flag icon as it was; only a non-empty URL makes it visible and
        // loads it through AvatarImageLoader.
        if (!TextUtils.isEmpty(game_url)) {
            iv_game_flag.setVisibility(View.VISIBLE);
            AvatarImageLoader.loadAvatar("X5GameChannelAdapter", R.drawable.x5_icon_morentouxiang, iv_game_flag, X5EnsureUrlUtils.INSTANCE.ensureUrl(game_url), DensityUtil.dpToPx(4.0F), 0);
        }

        // Hall-style types read the game account from socialService; X52 and mobile types read
        // their own account from the DB helper. Any other type leaves account null, and then the
        // title is not changed.
        X5GameAccountInfo account = null;
        if (sessionType == X5SessionTypeEnum.X5_GAME_SESSION.ordinal() ||
                sessionType == X5SessionTypeEnum.X5_GAME_LOBBY_CHAT.ordinal() ||
                sessionType == X5SessionTypeEnum.X5_GAME_CROSS_SERVER_CHAT.ordinal() ||
                sessionType == X5SessionTypeEnum.X5_GAME_DANCE_TROUPE.ordinal() ||
                sessionType == X5SessionTypeEnum.X5_GAME_CIRCLE_CHAT.ordinal()
        ) {
            account = socialService.getGameAccount();
        } else {
            if (sessionType == X5SessionTypeEnum.X52_GAME_SESSION.ordinal()) {
                account = socialService.getDbHelper().getX52GameAccountInfo();
            } else if (sessionType == X5SessionTypeEnum.X5_MOBILE_GAMES.ordinal()) {
                account = socialService.getDbHelper().getX5MobileAccountInfo();
            }
        }
        if (account != null) {
            // The title is the zone name in brackets followed by the name: zone Z1 and nick Ann
            // give [Z1]Ann. nick_name is used first and nickname is the fallback, and either part
            // is left out when it is empty.
            StringBuilder titleName = new StringBuilder();
            if (!TextUtils.isEmpty(account.getZone_name())) {
                titleName.append("[");
                titleName.append(account.getZone_name());
                titleName.append("]");
            }
            String name = "";
            if (!TextUtils.isEmpty(account.getNick_name())) {
                name = account.getNick_name();
            } else {
                name = account.getNickname();
            }
            if (!TextUtils.isEmpty(name)) {
                titleName.append(name);
            }
            tv_title.setText(titleName.toString());
        }
    }

    /**
     * pendingRequests works as a busy flag. When it is empty a load starts, and a marker is added
     * first unless removeReleseState is true; when it is not empty the call only adds a marker.
     * refreshAdapter clears the markers after the next list is shown and, for hall-style types,
     * starts one more top-status chain.
     */
    public final void loadSessionsPage(boolean pageindex, boolean removeReleseState) {
        if (pendingRequests.isEmpty()) {
            if (!removeReleseState) {
                pendingRequests.add(true);
            }
            // A false pageindex goes through the status step first: the top-status chain for
            // hall-style types, or registerHandler for the X52 and mobile game ids. A true
            // pageindex calls the paged session request directly.
            if (!pageindex) {
                if (sessionType == X5SessionTypeEnum.X5_GAME_SESSION.ordinal() ||
                        sessionType == X5SessionTypeEnum.X5_GAME_LOBBY_CHAT.ordinal() ||
                        sessionType == X5SessionTypeEnum.X5_GAME_CROSS_SERVER_CHAT.ordinal() ||
                        sessionType == X5SessionTypeEnum.X5_GAME_DANCE_TROUPE.ordinal() ||
                        sessionType == X5SessionTypeEnum.X5_GAME_CIRCLE_CHAT.ordinal()
                ) {
                    refreshTopStatus();
                } else if (sessionType == X5SessionTypeEnum.X52_GAME_SESSION.ordinal()) {
                    refreshX52GameStatus();
                } else if (sessionType == X5SessionTypeEnum.X5_MOBILE_GAMES.ordinal()) {
                    refreshX5MobileGameStatus();
                }
            } else {
                if (sessionType == X5SessionTypeEnum.X5_GAME_SESSION.ordinal() ||
                        sessionType == X5SessionTypeEnum.X5_GAME_LOBBY_CHAT.ordinal() ||
                        sessionType == X5SessionTypeEnum.X5_GAME_CROSS_SERVER_CHAT.ordinal() ||
                        sessionType == X5SessionTypeEnum.X5_GAME_DANCE_TROUPE.ordinal() ||
                        sessionType == X5SessionTypeEnum.X5_GAME_CIRCLE_CHAT.ordinal()
                ) {
                    refreshTopStatus();
                } else if (sessionType == X5SessionTypeEnum.X52_GAME_SESSION.ordinal()) {
                    requestX52Sessions();
                } else if (sessionType == X5SessionTypeEnum.X5_MOBILE_GAMES.ordinal()) {
                    requestMobileSessions();
                }
            }
        } else {
            pendingRequests.add(true);
        }
    }

    /**
     * 删除指定类型的Coze会话
     */
    public final void clearSessionUnread(X51AppCozeType sessionAppId) {
        // Deletes the coze chat of the given type; both callbacks are empty, so neither success
        // nor failure changes the list here.
        RequestCallback requestCallback = new RequestCallback<Boolean>(mContext) {
            @Override
            public void onRequestSucc(Boolean resultInfo) {
            }

            @Override
            public void onRequestFaild(X5MobileErrorCode errCode) {

            }
        };
        socialService.deleteCozeChat(sessionAppId, requestCallback);
    }

    /**
     * Step after the top-status chain on the hall-style path: it loads friend sessions, tags each
     * row and hands the list to fetchSessionStatistics, which continues to the game hall list.
     */
    public final void requestSessionList() {
        final RequestCallback requestCallback = new RequestCallback<List<GameNoticeBean>>(getActivity()) {
            @Override
            public void onRequestSucc(List<GameNoticeBean> sessions) {
                // A null list is routed to the failure branch, which continues the chain with an
                // empty list instead of stopping it.
                if (sessions == null) {
                    onRequestFaild(X5MobileErrorCode.Mobile_Error_Data);
                    return;
                }
                socialService.setActiveUser(System.currentTimeMillis());
                GlobalPlayerId pstID = socialService.getDbHelper().getPlayerID();
                if (pstID != null) {
                    // Rows are tagged only when the own player id is known. seatCount and
                    // likeCount are reused as 0/1 flags from canSend and isDuplicate, and
                    // onSessionClick later sends them to Flutter as isMute and isTop.
                    int itemIndex = 0, count = sessions.size();
                    //遍历列表
                    for (itemIndex = 0; itemIndex < count; itemIndex++) {
                        GameNoticeBean Session = sessions.get(itemIndex);
                        if (Session != null) {
                            GlobalPlayerId playerKey = socialService.getDbHelper().parseUserKey(Session.getNickname());
                            if (playerKey != null) {
                                Session.setSeatCount(socialService.canSend(playerKey) ? 1 : 0);
                                Session.setLikeCount(socialService.isDuplicate(playerKey) ? 1 : 0);
                            }
                        }
                    }
                    socialService.syncProfiles(sessions, null);
                }
                fetchSessionStatistics(sessions);
            }

            @Override
            public void onRequestFaild(X5MobileErrorCode errCode) {
                fetchSessionStatistics(new ArrayList<GameNoticeBean>());
            }
        };
        socialService.loadFriends(requestCallback);
    }

    @Override
    public boolean onViewTouched(View v) {
        return isPanelOpen;
    }

    /**
     * Maps the row type to a toggle request with isChecked as the new value. Single game sessions
     * go through setDraft keyed by the row's nickname, and each of the four group chats through
     * setCozeEnabled with its coze type. Paged types and other types do nothing.
     */
    @Override
    public void updateItem(GameNoticeBean Session, boolean isChecked) {
        if (Session.getType() == X5SessionTypeEnum.X5_GAME_SESSION.ordinal()) {
            final String pid = Session.getNickname();
            if (Session.getNickname() == null) {
                return;
            }
            RequestCallback<CozeSetContactStateRes> requestCallback = new RequestCallback<CozeSetContactStateRes>(mContext) {

                @Override
                public void onRequestSucc(CozeSetContactStateRes res) {
                    // A null response is dropped. Success reruns the top-status chain, the
                    // top-player-full code shows a toast, and any other result code is ignored.
                    if (res == null) {
                        return;
                    }
                    if (res.result == X5AppCozeErrCode.X5CEC_Suc.ordinal()) {
                        //若成功，则刷新列表顶置状态界面
                        refreshTopStatus();
                    } else if (res.result == X5AppCozeErrCode.X5CEC_TopPlayerFull.ordinal()) {
                        X5ToastUtil.showToast(getMyActivity(), "抱歉，置顶消息栏达到上限，操作失败。");
                    }
                }

                @Override
                public void onRequestFaild(X5MobileErrorCode errCode) {
                    super.onRequestFaild(errCode);
                }
            };

            socialService.setDraft(pid, isChecked, requestCallback);
        } else if (Session.getType() == X5SessionTypeEnum.X5_GAME_LOBBY_CHAT.ordinal()) {
            //转换成coze参数处理
            RequestCallback<Boolean> requestCallback = new RequestCallback<Boolean>(mContext) {
                @Override
                public void onRequestSucc(Boolean resultInfo) {
                    refreshTopStatus();
                }

                @Override
                public void onRequestFaild(X5MobileErrorCode errCode) {
                    super.onRequestFaild(errCode);
                }
            };
            socialService.setCozeEnabled(X51AppCozeType.X51ACT_GameHall, isChecked, requestCallback);

        } else if (Session.getType() == X5SessionTypeEnum.X5_GAME_CROSS_SERVER_CHAT.ordinal()) {
            RequestCallback<Boolean> requestCallback = new RequestCallback<Boolean>(mContext) {
                @Override
                public void onRequestSucc(Boolean resultInfo) {
                    refreshTopStatus();
                }

                @Override
                public void onRequestFaild(X5MobileErrorCode errCode) {
                    super.onRequestFaild(errCode);
                }
            };
            socialService.setCozeEnabled(X51AppCozeType.X51ACT_GlobalHall, isChecked, requestCallback);

        } else if (Session.getType() == X5SessionTypeEnum.X5_GAME_DANCE_TROUPE.ordinal()) {
            //转换成coze参数处理
            RequestCallback<Boolean> requestCallback = new RequestCallback<Boolean>(mContext) {
                @Override
                public void onRequestSucc(Boolean resultInfo) {
                    refreshTopStatus();
                }

                @Override
                public void onRequestFaild(X5MobileErrorCode errCode) {
                    super.onRequestFaild(errCode);
                }
            };
            socialService.setCozeEnabled(X51AppCozeType.X51ACT_Guild, isChecked, requestCallback);
        } else if (Session.getType() == X5SessionTypeEnum.X5_GAME_CIRCLE_CHAT.ordinal()) {
            //转换成coze参数处理
            RequestCallback<Boolean> requestCallback = new RequestCallback<Boolean>(mContext) {
                @Override
                public void onRequestSucc(Boolean resultInfo) {
                    refreshTopStatus();
                }

                @Override
                public void onRequestFaild(X5MobileErrorCode errCode) {
                    super.onRequestFaild(errCode);
                }
            };
            socialService.setCozeEnabled(X51AppCozeType.X51ACT_SmallGroup, isChecked, requestCallback);

        }
    }

    /**
     * Starts the hall-style reload: hall, cross-server, dance troupe and circle status queries,
     * then friends, contact counts and the game hall list, ending in showSessionList.
     */
    public final void refreshTopStatus() {
        updateHallTopStatus();
    }

    /**
     * Only paged types load more. While isNoMoreData is true the layout is reset and no request
     * goes out. Otherwise currentPage advances and requestPage follows it, so the request method
     * takes its normal single-page branch; for example, page 2 asks for 30 rows at page 2.
     */
    @Override
    public void onLoadMore(X5PullToRefreshLayout pullToRefreshLayout) {
        // 加载更多操作
        if (sessionType == X5SessionTypeEnum.X52_GAME_SESSION.ordinal()) {
            if (isNoMoreData) {
                x5_game_message_refresh.resetAfterDelay(0);
            } else {
                currentPage++;
                requestPage = currentPage;
                requestX52Sessions();
            }
        } else if (sessionType == X5SessionTypeEnum.X5_MOBILE_GAMES.ordinal()) {
            if (isNoMoreData) {
                x5_game_message_refresh.resetAfterDelay(0);
            } else {
                currentPage++;
                requestPage = currentPage;
                requestMobileSessions();
            }
        }
    }

    /**
     * Resets the four counts before querying; on success they take the group's values, and on
     * failure they stay 0. Both outcomes go on to requestGameHallSessions with the same sessions.
     */
    public final void fetchSessionStatistics(final List<GameNoticeBean> filteredSessions) {
        onlineCount = 0;
        friendCount = 0;
        groupCount = 0;
        strangerCount = 0;
        socialService.queryStatus(null, new RequestCallback<ContactGroupBean>(mContext) {
            @Override
            public void onRequestSucc(ContactGroupBean contactGroup) {
                if (contactGroup != null) {
                    onlineCount = contactGroup.onlineCount;
                    friendCount = contactGroup.friendCount;
                    groupCount = contactGroup.groupCount;
                    strangerCount = contactGroup.strangerCount;
                }
                //成功后再读取
                requestGameHallSessions(filteredSessions);
            }

            @Override
            public void onRequestFaild(X5MobileErrorCode errCode) {
                super.onRequestFaild(errCode);
                //失败后再读取
                requestGameHallSessions(filteredSessions);
            }
        });
    }


    /**
     * 请求角色卡 Message
     *
     * @param Session
     * @param gson
     * @param userKey
     * @param nick_name
     * @param gameId
     */
    public final void requestCharacterCard(GameNoticeBean Session, Gson gson, String userKey, String nick_name, int
            gameId) {
        // Called when a paged row has no thumbnail, notice or location; it asks batchUpdate for
        // the character behind the row's description, sent as the only cid entry in the list.
        String zone = Session.getDescription();
        List<Map<String, Object>> list = new ArrayList<>();
        Map<String, Object> map = new HashMap<>();
        map.put("cid", zone);
        list.add(map);

        socialService.batchUpdate(list, gameId, false, new ResultCallback() {

            @Override
            public void getCallBackSuccess(Object response) {
                // The response is cast to a map whose data entry is another map, and a JSON round
                // trip turns that into X5GameCharacterIdsListModel. An empty data map, a null
                // model or an empty character list opens nothing, and the failure callback does
                // nothing either.
                Map<String, Object> requestMap = (Map<String, Object>) response;
                Gson gson = new Gson();
                HashMap<String, Object> data = (HashMap<String, Object>) requestMap.get("data");
                if (data != null && !data.isEmpty()) {
                    String jsonData = gson.toJson(data);
                    X5GameCharacterIdsListModel mGameRequestCharacterIdsModel = gson.fromJson(jsonData, X5GameCharacterIdsListModel.class);
                    if (mGameRequestCharacterIdsModel != null) {
                        if (mGameRequestCharacterIdsModel.getCharacter_infos().size() > 0) {
                            X5GameCharacterIdsModel model =
                                    mGameRequestCharacterIdsModel.getCharacter_infos().get(0);
                            String userInfo = gson.toJson(model);
                            Map<String, Object> remarkMapKeyName = new HashMap<>();
                            remarkMapKeyName.put("toCid", model.getCid());
                            String session_id = "";
                            // session_id is formatNumbers of the own account's cid and the target
                            // cid, taken from the X52 account for the X52 id and from the mobile
                            // account for any other id.
                            if (X5GameId.X52_GAME_ID.getValue() == gameId) {

                                X5GameAccountInfo saveInfo = socialService.getDbHelper().getX52GameAccountInfo();
                                session_id =
                                        socialService.getDbHelper().formatNumbers(saveInfo.getCid(),
                                                model.getCid());
                                remarkMapKeyName.put("fromCid", saveInfo.getCid());
                                remarkMapKeyName.put("session_id", session_id);

                            } else {
                                X5GameAccountInfo saveInfo =
                                        socialService.getDbHelper().getX5MobileAccountInfo();

                                session_id =
                                        socialService.getDbHelper().formatNumbers(saveInfo.getCid(), model.getCid());
                                remarkMapKeyName.put("fromCid", saveInfo.getCid());
                                remarkMapKeyName.put("session_id", session_id);
                            }
                            remarkMapKeyName.put("toUserInfoJson", userInfo);
                            String toUserInfo = gson.toJson(remarkMapKeyName);
                            // Only the two known game ids open a chat; for any other gameId the
                            // payload is built but no chat is opened.
                            if (X5GameId.X52_GAME_ID.getValue() == gameId) {
                                ModuleManager.getInstance().getModule(CozeChatPresenter.class).openChat(X51AppCozeType.X52ACT_Private, toUserInfo, 0);
                            } else if (X5GameId.X5_MOBILE_GAME_ID.getValue() == gameId) {
                                ModuleManager.getInstance().getModule(CozeChatPresenter.class).openChat(X51AppCozeType.X5MOBILE_Private, toUserInfo, 0);
                            }
                        }
                    }
                }
            }

            @Override
            public void getCallBackFailure() {
            }
        });
    }

    /*
    请求角色卡信息
     */
    public final void fetchSessionDetails(final int currentPage, List<SocialRoomBean> groups, int gameId) {
        // Loads details for the given rooms and shows them when a list comes back. Failures show
        // an empty result and reset the refresh state.
        ResultCallback listener = new ResultCallback() {
            @Override
            public void getCallBackSuccess(Object digest) {
                // A null or non-list result goes through getCallBackFailure, so the page still
                // ends in showSessionList with an empty list and a reset of the refresh layout.
                if (digest != null) {
                    if (digest instanceof List<?>) {
                        convertX52Sessions((List<SocialRoomBean>) digest);
                        return;
                    }
                }
                getCallBackFailure();
            }

            @Override
            public void getCallBackFailure() {
                convertX52Sessions(new ArrayList<SocialRoomBean>());
                x5_game_message_refresh.resetAfterDelay(0);
            }
        };
        socialService.sendToGroup(groups, listener);
    }

    /**
     * Clear requests from the presenter have no effect in this class.
     */
    @Override
    public void clear() {
    }

    /*
    按ID查询联系人
     */
    @Override
    public PlayerInfoData findContact(long playerId) {
        return socialService.getProfile(playerId);
    }

    /*
    请求X52游戏消息会话列表
     */
    public final void requestX52Sessions() {
        final RequestCallback requestCallback = new RequestCallback<List<SocialRoomBean>>(getActivity()) {
            @Override
            public void onRequestSucc(List<SocialRoomBean> groups) {
                // Page 1 clears the rows before the new page arrives, and later pages append. An
                // empty page or a failure still calls convertX52Sessions with an empty list, so
                // showSessionList runs and the empty state, paging flag and refresh layout are all
                // updated.
                if (currentPage == 1) {
                    sessionList.clear();
                }
                if (!groups.isEmpty()) {
                    //获取到角色卡后
                    fetchSessionDetails(currentPage, groups, X5GameId.X52_GAME_ID.getValue());
                } else {
                    convertX52Sessions(new ArrayList<SocialRoomBean>());
                    x5_game_message_refresh.resetAfterDelay(0);
                }
            }

            @Override
            public void onRequestFaild(X5MobileErrorCode errCode) {
                convertX52Sessions(new ArrayList<SocialRoomBean>());
                x5_game_message_refresh.resetAfterDelay(0);
            }
        };
        // Both request values differ only right after updateItemStatus set up a reload, for
        // example page 1 with 90 rows while currentPage is 3. That one call uses them and then
        // puts them back to currentPage and pageSize, so the next call takes the normal branch.
        if (requestPage != currentPage && requestPageSize != pageSize) {
            socialService.loadGroups(requestPage, requestPageSize, requestCallback);
            requestPage = currentPage;
            requestPageSize = pageSize;
        } else {
            socialService.loadGroups(currentPage, pageSize, requestCallback);
        }
    }

    /*
     按名称查询联系人
     */
    @Override
    public ContactSingle findContactByName(String sessionId) {
        return socialService.getSessionByName(sessionId);
    }

    @Override
    public void removeItem(GameNoticeBean Session) {
        // Dispatches by row type: paged rows return at once, single game sessions go to
        // openGameSession, and each group chat goes to its checkPermission call, which reruns the
        // top-status chain on success.
        if (Session.getType() == X5SessionTypeEnum.X52_GAME_SESSION.ordinal() ||
                Session.getType() == X5SessionTypeEnum.X5_MOBILE_GAMES.ordinal()
        ) {
            return;
        } else if (Session.getType() == X5SessionTypeEnum.X5_GAME_SESSION.ordinal()) {
            //如果是游戏具体消息
            openGameSession(Session);
        } else if (Session.getType() == X5SessionTypeEnum.X5_GAME_LOBBY_CHAT.ordinal()) {
            //如果是游戏大厅消息
            pinGameHallSession();
        } else if (Session.getType() == X5SessionTypeEnum.X5_GAME_CROSS_SERVER_CHAT.ordinal()) {
            //如果是游戏跨区大厅
            pinGlobalHallSession();
        } else if (Session.getType() == X5SessionTypeEnum.X5_GAME_DANCE_TROUPE.ordinal()) {
            //如果是游戏公会
            pinGuildSession();
        } else if (Session.getType() == X5SessionTypeEnum.X5_GAME_CIRCLE_CHAT.ordinal()) {
            //如果是游戏小队
            pinSmallGroupSession();
        }
    }

    /*
    加载游戏X52状态
     */
    public final void loadX52GameStatus() {
        // Registers a handler for the X52 game id and requests sessions from both callbacks, so a
        // failed status step still loads the list.
        ResultCallback listener = new ResultCallback() {
            @Override
            public void getCallBackSuccess(Object result) {
                requestX52Sessions();
            }

            @Override
            public void getCallBackFailure() {
                requestX52Sessions();
            }
        };
        socialService.registerHandler(X5GameId.X52_GAME_ID.getValue(), listener);
    }

    public final void refreshX52GameStatus() {
        //加载 X52 游戏状态
        loadX52GameStatus();
    }

    @Override
    public void loadAvatar(ImageView avatarImage, String headImage, int sexResId) {
        // Loads the adapter's avatar with the default icon as placeholder; sexResId is passed
        // through to the loader unchanged.
        AvatarImageLoader.loadAvatar(TAG, R.drawable.x5_icon_0, avatarImage, headImage, sexResId, 0);
    }

    /**
     * 获取移动端会话详情
     *
     * @param currentPage
     * @param groups
     */
    public final void fetchMobileSessionDetails(final int currentPage, List<GameEventBean> groups, int gameId) {
        // Loads details for mobile sessions and shows them when a list comes back. Failures show
        // an empty result and reset the refresh state.
        ResultCallback listener = new ResultCallback() {
            @Override
            public void getCallBackSuccess(Object digest) {
                if (digest != null) {
                    if (digest instanceof List<?>) {
                        convertX5MobileSessions((List<GameEventBean>) digest);
                    }
                }
            }

            @Override
            public void getCallBackFailure() {
                convertX5MobileSessions(new ArrayList<GameEventBean>());
                x5_game_message_refresh.resetAfterDelay(0);
            }
        };
        socialService.sendBatch(groups, listener);
    }

    @Override
    public FragmentViewHost getNullView() {
        return ByteUtils.EMPTY;
    }

    /**
     * 移动端游戏
     */
    public final void requestMobileSessions() {
        // Same paging flow as requestX52Sessions, using loadRecommend and
        // fetchMobileSessionDetails for the mobile game.
        final RequestCallback requestCallback = new RequestCallback<List<GameEventBean>>(getActivity()) {
            @Override
            public void onRequestSucc(List<GameEventBean> groups) {
                if (currentPage == 1) {
                    sessionList.clear();
                }
                if (!groups.isEmpty()) {
                    //获取到角色卡后
                    fetchMobileSessionDetails(currentPage, groups, X5GameId.X5_MOBILE_GAME_ID.getValue());
                } else {
                    convertX5MobileSessions(new ArrayList<GameEventBean>());
                    x5_game_message_refresh.resetAfterDelay(0);
                }
            }

            @Override
            public void onRequestFaild(X5MobileErrorCode errCode) {
                convertX5MobileSessions(new ArrayList<GameEventBean>());
                x5_game_message_refresh.resetAfterDelay(0);
            }
        };
        // Same one-shot reload rule as in requestX52Sessions: the enlarged request is used once
        // and the values are then put back to currentPage and pageSize.
        if (requestPage != currentPage && requestPageSize != pageSize) {
            socialService.loadRecommend(requestPage, requestPageSize, requestCallback);
            requestPageSize = pageSize;
            requestPage = currentPage;
        } else {
            socialService.loadRecommend(currentPage, pageSize, requestCallback);
        }
    }

    @Override
    public void onSessionClick(GameNoticeBean Session) {
        // Builds the argument map for Flutter's request_show_delete_top_conversion_dialog call:
        // the row type, isTop from likeCount, isMute from seatCount, the nickname field as
        // session, empty when null, and location as nick when it is set. Nothing is sent without
        // an activity or a row.
        if (getActivity() == null) {
            return;
        }
        if (Session == null) {
            return;
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        if (Session.getType() == X5SessionTypeEnum.X52_GAME_SESSION.ordinal() ||
                Session.getType() == X5SessionTypeEnum.X5_MOBILE_GAMES.ordinal()
        ) {
            // Paged rows also need the own account cid for their game, X52 or mobile; when that
            // cid is empty the method returns without notifying Flutter.
            hashMap.put("optionLocation", X5SessionControlLocationType.SESSION_CONTROL_GAME_PAGE.value);
            String cidValue = "";
            if (Session.getType() == X5SessionTypeEnum.X52_GAME_SESSION.ordinal()) {
                X5GameAccountInfo mX52GameAccountInfo = socialService.getDbHelper().getX52GameAccountInfo();
                if (!TextUtils.isEmpty(mX52GameAccountInfo.getCid())) {
                    cidValue = mX52GameAccountInfo.getCid();
                }
            } else {
                X5GameAccountInfo mX5MobileAccountInfo = socialService.getDbHelper().getX5MobileAccountInfo();
                if (!TextUtils.isEmpty(mX5MobileAccountInfo.getCid())) {
                    cidValue = mX5MobileAccountInfo.getCid();
                }
            }
            //防止cid为空闪退
            if (TextUtils.isEmpty(cidValue)) {
                return;
            }
            hashMap.put("cid", cidValue);
            hashMap.put("type", Session.getType());
            hashMap.put("isTop", Session.getLikeCount());
            hashMap.put("isMute", Session.getSeatCount());
            if (!TextUtils.isEmpty(Session.getLocation())) {
                //用户昵称
                hashMap.put("nick", Session.getLocation());
            }
            hashMap.put("session", Session.getNickname() != null ? Session.getNickname() : "");
        } else {
            hashMap.put("optionLocation", X5SessionControlLocationType.SESSION_CONTROL_GAME_PAGE.value);
            hashMap.put("type", Session.getType());
            hashMap.put("isTop", Session.getLikeCount());
            hashMap.put("isMute", Session.getSeatCount());
            if (!TextUtils.isEmpty(Session.getLocation())) {
                //用户昵称
                hashMap.put("nick", Session.getLocation());
            }
            hashMap.put("session", Session.getNickname() != null ? Session.getNickname() : "");
        }
        FlutterChannelHandler.getInstance().notifyFlutterWithParams("request_show_delete_top_conversion_dialog", hashMap);
    }

    /*
   加载移动端游戏状态
    */
    public final void loadX5MobileGameStatus() {
        // Same as loadX52GameStatus for the mobile game id: both callbacks continue to
        // requestMobileSessions.
        ResultCallback listener = new ResultCallback() {
            @Override
            public void getCallBackSuccess(Object result) {
                requestMobileSessions();
            }

            @Override
            public void getCallBackFailure() {
                requestMobileSessions();
            }
        };
        socialService.registerHandler(X5GameId.X5_MOBILE_GAME_ID.getValue(), listener);
    }

    public final void refreshX5MobileGameStatus() {
        //加载 移动端 游戏状态
        loadX5MobileGameStatus();
    }

    /**
     * 绑定控件
     */
    @Override
    public void init() {

        // super.init() runs first, and the injected views are used only after it; the empty view
        // starts hidden with the loading icon and text.
        super.init();
        setEmptyVisible(false);
        iv_empty_icon.setImageResource(R.mipmap.x5_tongyong_jiiazai);
        tv_empty_des.setText("内容加载中");

        //-------------------------设置标题栏-------------------------
        if (StatusbarUtils.isStatusBarSupported()) {
            // The placeholder takes the status bar height so the title bar sits below the status
            // bar; without status bar support the placeholder is set to GONE.
            statusBarHeight = StatusbarUtils.getCurrentInstance().getStatusBarHeight();
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) view_status_bar_placeholder.getLayoutParams();
            lp.height = statusBarHeight;
            view_status_bar_placeholder.setLayoutParams(lp);
            // 显示占位控件
            view_status_bar_placeholder.setVisibility(View.VISIBLE);
        } else {
            view_status_bar_placeholder.setVisibility(View.GONE);
        }

        x5_game_message_list.setCanPullDown(true);

        // Pull-up paging is enabled only for the X52 and mobile types, matching onLoadMore, which
        // handles only those two.
        if (sessionType == X5SessionTypeEnum.X52_GAME_SESSION.ordinal()) {
            x5_game_message_list.setCanPullUp(true);
        } else if (sessionType == X5SessionTypeEnum.X5_MOBILE_GAMES.ordinal()) {
            x5_game_message_list.setCanPullUp(true);
        } else {
            x5_game_message_list.setCanPullUp(false);
        }

        //点击返回按钮
        rv_back.setOnClickListener(this);

        //关闭条目变更动画
        if (x5_game_message_list.getItemAnimator() != null) {
            ((SimpleItemAnimator) x5_game_message_list.getItemAnimator()).setSupportsChangeAnimations(false);
        }

        x5_game_message_refresh.setOnRefreshListener(this);

        // Fetches the game list from Flutter; its reply also sets the account title through
        // showGameAccountTitle.
        loadGameIcon();

    }

    public void showBlockedDialog() {
        dialogManager.sendIntValue(68, 0);
    }

    @Override
    public GlobalPlayerId getSessionMessage(GameNoticeBean session) {
        // A null session passes the empty string to parseUserKey rather than failing on the null.
        String pid = session != null ? session.getNickname() : "";
        return socialService.getDbHelper().parseUserKey(pid);
    }

    /*
    请求头像框
     */
    public final void requestUserFrame() {
        // Only logs the outcome; the entry list is not stored or shown in this class.
        if (socialService != null) {
            RequestCallback<EventEntryListMsg> requestCallback = new RequestCallback<EventEntryListMsg>(mContext) {
                @Override
                public void onRequestSucc(EventEntryListMsg resultInfo) {
                    LogUtils.d(TAG, "CLSID_ = 58428成功");
                    if (resultInfo != null && resultInfo.entries != null) {
                        LogUtils.d(TAG, "resultInfo.m_anonymous_stranger_data.size()===" + resultInfo.entries.size());
                    }
                }

                @Override
                public void onRequestFaild(X5MobileErrorCode errCode) {
                    super.onRequestFaild(errCode);
                    LogUtils.d(TAG, "CLSID_ = 58428失败");
                }
            };
            socialService.loadEntryList(requestCallback);
        }
    }

    public final void refreshAdapter() {
        // The adapter is created on the first call and kept for later calls.
        if (messageAdapter == null) {
            RecentSessionAdapter adapter = new RecentSessionAdapter(mContext, this);
            messageAdapter = adapter;
            x5_game_message_list.setAdapter(adapter);
        }

        // Paged types mark the end when fewer rows are held than the full pages would give: with
        // currentPage 2 and pageSize 30, 45 rows is below 60, so isNoMoreData becomes true and
        // onLoadMore stops. Hall-style lists pass true because they are not paged.
        if (sessionType == X5SessionTypeEnum.X52_GAME_SESSION.ordinal() ||
                sessionType == X5SessionTypeEnum.X5_MOBILE_GAMES.ordinal()) {
            if (sessionList.size() < currentPage * pageSize) {
                isNoMoreData = true;
            } else {
                isNoMoreData = false;
            }
            messageAdapter.setSessions(sessionList, isNoMoreData);
        } else {
            messageAdapter.setSessions(sessionList, true);
        }
        //处理加载期间积压的请求
        if (!pendingRequests.isEmpty()) {
            // All markers are cleared, including the one loadSessionsPage added when this load
            // started; hall-style types then start one more top-status chain so calls made during
            // the load are served, while paged types only clear.
            pendingRequests.clear();
            if (sessionType != X5SessionTypeEnum.X52_GAME_SESSION.ordinal() &&
                    sessionType != X5SessionTypeEnum.X5_MOBILE_GAMES.ordinal()) {
                refreshTopStatus();
            }
        }
        //按需请求头像框
        requestFrameIfNeeded();
    }

    private static final String SAVE_FRAME_KEY_PEND = "_requestFrame";

    /*
    按需请求头像框，每天最多一次
     */
    public final void requestFrameIfNeeded() {
        // Runs after each adapter refresh but sends at most one frame request per player per
        // calendar day. The value from getCurrentUserId is read as a millisecond time: 0, or more
        // than 180000 ms (3 minutes) away from now, lets the day check run.
        boolean isSDKReady = ModuleManager.getInstance().getModule(LoginView.class).isSdkReady();
        if (isSDKReady) {
            long lastPlayId = socialService.getCurrentUserId();
            Calendar nowTime = Calendar.getInstance();
            nowTime.setTimeInMillis(System.currentTimeMillis());
            Calendar lastTime = Calendar.getInstance();
            lastTime.setTimeInMillis(lastPlayId);
            long deltaTime = Math.abs(nowTime.getTimeInMillis() - lastTime.getTimeInMillis());
            //超过3分钟
            if (lastPlayId == 0 || deltaTime > 180000L) {
                //需要当天请求一次
                String saveSessionKey = socialService.getDbHelper().getPstID() + SAVE_FRAME_KEY_PEND;
                // The day check uses a per-player key, the pstID followed by _requestFrame. A
                // stamp stored at 09:00 and a call at 15:00 on the same day skip the request,
                // while a stamp from yesterday sends it; the time is saved before the request, so
                // a failed request still counts for that day.
                long lastRequestTime = SpUtils.getLongOrDefault(mContext.getApplicationContext(), saveSessionKey, 0);
                if (lastRequestTime == 0 || !isSameDay(lastRequestTime, System.currentTimeMillis())) {
                    //说明当天没有请求过头像框数据
                    recordFrameRequest(saveSessionKey);
                    requestUserFrame();
                }
            }
        }
    }

    /*
    记录头像框请求时间
     */
    public final void recordFrameRequest(String saveSessionKey) {
        // Writes nothing when the fragment has no context.
        Context mContext = this.mContext;
        if (mContext != null) {
            SpUtils.putLong(mContext, saveSessionKey, System.currentTimeMillis());
        }
    }

    public final void setEmptyVisible(boolean isShow) {
        if (isShow) {
            ll_empty_status_parent.setVisibility(View.VISIBLE);
        } else {
            ll_empty_status_parent.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadImage(String userKey, ImageView avatarImage, int sex, int gameId) {
        // A null view is skipped; a key that does not parse gets the default drawable, and
        // otherwise AvatarImageLoader loads the avatar by player key and sex for the given game
        // id.
        if (avatarImage == null) {
            return;
        }
        GlobalPlayerId playerKey = socialService.getDbHelper().parseUserKey(userKey);

        if (playerKey == null) {
            avatarImage.setImageDrawable(DrawableUtils.loadDrawableScaled(TAG,
                    R.drawable.x5_icon_0, gameId, 0));
            return;
        }
        AvatarImageLoader.loadAvatars(TAG, R.drawable.x5_icon_morentouxiang, gameId, mContext,
                new AvatarImageLoader.AvatarRequest(avatarImage, playerKey, sex));
    }


    @Override
    public void onClick(View v) {
        // Only the back button is handled; other views sent to this listener are ignored.
        if (R.id.rv_back == v.getId()) {
            //返回到 消息栏 Fragment
            navigator.loadFriendList();
        }
    }

    @Override
    public ViewGroup onCreateView(LayoutInflater lay, ViewGroup parent) {
        // attachToRoot is false, so the parent only supplies layout params and the caller adds the
        // inflated view.
        return (ViewGroup) lay.inflate(R.layout.x5_fragment_game_message_summary_view, parent, false);
    }

    @Override
    public void onViewWillDestroy() {
        // The flag is set before super.onViewWillDestroy runs.
        isDestroyed = true;
        super.onViewWillDestroy();
    }

    @Override
    public void onSearchClick() {
        // Reapplies the theme colors to the themed views and redraws the rows; each view is
        // null-checked, so a view that is not bound yet is skipped.
        if (ll_parent_bg_summary_view != null && ll_parent_bg_summary_view.getContext() != null) {
            ll_parent_bg_summary_view.setBackgroundColor(ll_parent_bg_summary_view.getContext().getColor(R.color.x5_bg));
        }
        if (x5_game_message_list != null && x5_game_message_list.getContext() != null) {
            x5_game_message_list.setBackgroundColor(x5_game_message_list.getContext().getColor(R.color.x5_bg));
        }
        if (ll_tab_bar_parent != null && ll_tab_bar_parent.getContext() != null) {
            ll_tab_bar_parent.setBackgroundColor(ll_tab_bar_parent.getContext().getColor(R.color.x5_bg));
        }
        if (x5_game_message_refresh != null && x5_game_message_refresh.getContext() != null) {
            x5_game_message_refresh.setBackgroundColor(x5_game_message_refresh.getContext().getColor(R.color.x5_bg));
        }
        if (rv_back != null && rv_back.getContext() != null) {
            rv_back.setBackgroundColor(rv_back.getContext().getColor(R.color.x5_bg));
        }
        if (view_status_bar_placeholder != null && view_status_bar_placeholder.getContext() != null) {
            view_status_bar_placeholder.setBackgroundColor(view_status_bar_placeholder.getContext().getColor(R.color.x5_bg));
        }
        if (tv_title != null && tv_title.getContext() != null) {
            tv_title.setTextColor(tv_title.getContext().getColor(R.color.x5_text));
        }
        if (tv_title_end != null && tv_title_end.getContext() != null) {
            tv_title_end.setTextColor(tv_title_end.getContext().getColor(R.color.x5_text));
        }
        if (iv_game_line != null && iv_game_line.getContext() != null) {
            iv_game_line.setBackgroundColor(iv_game_line.getContext().getColor(R.color.x5_line_two));
        }
        if (ll_connect_status_parent != null && ll_connect_status_parent.getContext() != null) {
            ll_connect_status_parent.setBackgroundColor(ll_connect_status_parent.getContext().getColor(R.color.x5_signin_prop_count_futher_sign));
        }
        if (tv_connect_des != null && tv_connect_des.getContext() != null) {
            tv_connect_des.setTextColor(tv_connect_des.getContext().getColor(R.color.x5_white));
        }
        if (tv_game_retry != null && tv_game_retry.getContext() != null) {
            tv_game_retry.setTextColor(tv_game_retry.getContext().getColor(R.color.x5_white));
        }
        if (tv_game_shu != null && tv_game_shu.getContext() != null) {
            tv_game_shu.setTextColor(tv_game_shu.getContext().getColor(R.color.x5_white));
        }
        if (tv_game_cancel != null && tv_game_cancel.getContext() != null) {
            tv_game_cancel.setTextColor(tv_game_cancel.getContext().getColor(R.color.x5_white));
        }

        if (iv_back != null && iv_back.getContext() != null) {
            iv_back.setBackground(iv_back.getContext().getDrawable(R.drawable.x5_frmwk_titlebar_back));
        }
        if (messageAdapter != null) {
            messageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showItemDetail(GameNoticeBean Session) {
        if (Session == null) {
            return;
        }
        LogUtils.d(TAG, "(onModifyNickLayoutClick) ");
        // Anonymous sessions can be renamed only when isBlockedPlayer is false. Other sessions need
        // a relation or friend link.
        GlobalPlayerId sessionKey = socialService.getDbHelper().parseUserKey(Session.getNickname());
        // An anonymous-status key is checked with isBlockedPlayer only; other keys, or a null key,
        // need a relation or friend link before the rename page opens.
        if (sessionKey != null && sessionKey.status == X5AnonymousFriendStatus.ANONYMOUS_FRIEND_TYPE.getValue()) {
            if (!isBlockedPlayer(Session)) {
                openNickNameFragment(Session.getLocation(), Session.getNickname());
            } else {
                X5ToastUtil.showToast(mContext, "该玩家不是匿名好友，无法修改备注");
            }
        } else if (!isRelationFriend(Session) && !isFriendPlayer(Session)) {
            X5ToastUtil.showToast(mContext, "该玩家不是家族好友，无法修改备注");
        } else {
            openNickNameFragment(Session.getLocation(), Session.getNickname());
        }
    }

    @Override
    public void setMoreEnabled(boolean panelOpen) {
        // Stores the panel state for onViewTouched and reruns the top-status chain.
        isPanelOpen = panelOpen;
        refreshTopStatus();
    }

    @Override
    public void updateTheme() {
    }

    @Override
    public void onSessionLongClick(GameNoticeBean Session) {
        if (Session == null) {
            return;
        }
        // Each group chat passes a gate first: the game hall needs isLoggedIn, the cross-server
        // hall needs hasNewMessage, and the guild and small group chats need their module enabled.
        // A failed gate shows a toast for the two halls and returns silently for the other two,
        // and an open chat gets the row's memberCount.
        if (Session.getType() == X5SessionTypeEnum.X5_GAME_LOBBY_CHAT.ordinal()) {
            if (!socialService.isLoggedIn()) {
                X5ToastUtil.showToast(mContext, "抱歉，大厅维护中，暂时无法进入");
                return;
            }

            ModuleManager.getInstance().getModule(CozeChatPresenter.class).openChat(X51AppCozeType.X51ACT_GameHall, null, Session.getMemberCount());

        } else if (Session.getType() == X5SessionTypeEnum.X5_GAME_CROSS_SERVER_CHAT.ordinal()) {
            if (!socialService.hasNewMessage()) {
                X5ToastUtil.showToast(mContext, "跨服大厅暂未开启！");
                return;
            }
            // When chatConfig reports more data, the presenter is told to reopen the global hall
            // before openChat is called.
            if (chatConfig.hasMoreData()) {
                ModuleManager.getInstance().getModule(CozeChatPresenter.class).setReopenGlobalHall(true);
            }
            ModuleManager.getInstance().getModule(CozeChatPresenter.class).openChat(X51AppCozeType.X51ACT_GlobalHall, null, Session.getMemberCount());
        } else if (Session.getType() == X5SessionTypeEnum.X5_GAME_DANCE_TROUPE.ordinal()) {
            if (!socialService.isModuleEnabled(X5AppPocketCozeChatUIInfo.ModuleType.MT_Guild)) {
                return;
            }
            ModuleManager.getInstance().getModule(CozeChatPresenter.class).openChat(X51AppCozeType.X51ACT_Guild, null, Session.getMemberCount());
        } else if (Session.getType() == X5SessionTypeEnum.X5_GAME_CIRCLE_CHAT.ordinal()) {
            if (!socialService.isModuleEnabled(X5AppPocketCozeChatUIInfo.ModuleType.MT_Group)) {
                return;
            }
            ModuleManager.getInstance().getModule(CozeChatPresenter.class).openChat(X51AppCozeType.X51ACT_SmallGroup,
                    null, Session.getMemberCount());
        } else if (Session.getType() == X5SessionTypeEnum.X52_GAME_SESSION.ordinal() ||
                Session.getType() == X5SessionTypeEnum.X5_MOBILE_GAMES.ordinal()) {
            Gson gson = new Gson();
            String userKey = "";
            if (Session.getType() == X5SessionTypeEnum.X52_GAME_SESSION.ordinal()) {
                userKey = socialService.getDbHelper().generateX52UserKey();
            } else {
                userKey = socialService.getDbHelper().generateX5MobileUserKey();
            }
            String nick_name = Session.getNickname();
            // A paged row with no thumbnail, notice or location has no character data, so it is
            // fetched by cid through requestCharacterCard first; otherwise the chat is built
            // directly from the row's fields.
            if (TextUtils.isEmpty(Session.getThumbnail()) && TextUtils.isEmpty(Session.getNotice()) && TextUtils.isEmpty(Session.getLocation())) {
                if (Session.getType() == X5SessionTypeEnum.X52_GAME_SESSION.ordinal()) {
                    requestCharacterCard(Session, gson, userKey, nick_name, X5GameId.X52_GAME_ID.getValue());
                } else {
                    requestCharacterCard(Session, gson, userKey, nick_name, X5GameId.X5_MOBILE_GAME_ID.getValue());
                }
            } else {
                sendGameCharacterMessage(Session, gson, userKey, nick_name);
            }
        } else {
            if (TextUtils.isEmpty(Session.getNickname())) {
                return;
            }
            GlobalPlayerId playerKey = socialService.getDbHelper().parseUserKey(Session.getNickname());
            if (playerKey == null) {
                return;
            }
            // For other rows, an invalid key opens a private coze chat, anonymous or plain
            // depending on its status, while a valid key opens OfficialDetailFragment with the
            // pstid and the cached signature, or null when no profile is found.
            if (!playerKey.isValid()) {
                if (playerKey.status == X5AnonymousFriendStatus.ANONYMOUS_FRIEND_TYPE.getValue()) {
                    ModuleManager.getInstance().getModule(CozeChatPresenter.class).openChat(X51AppCozeType.X51ACT_AnonymousPrivate,
                            Session.getNickname(), Session.getMemberCount());
                } else {
                    ModuleManager.getInstance().getModule(CozeChatPresenter.class).openChat(X51AppCozeType.X51ACT_Private,
                            Session.getNickname(), Session.getMemberCount());
                }
            } else {
                PlayerInfoData playerInfo = findContact(playerKey.pstid);
                SingletonUISwitcher.getInstance().putExtra(OfficialDetailFragment.KEY_OFFICIAL_ID,
                        playerKey.pstid);
                SingletonUISwitcher.getInstance().putExtra(OfficialDetailFragment.KEY_OFFICIAL_DETAIL,
                        playerInfo != null ? playerInfo.signature : null);
                SingletonUISwitcher.getInstance().switchTo(new OfficialDetailFragment());
            }
        }
    }

    /*
   上报角色id
    */
    public final void reportCharacterIds(List<GameNoticeBean> sessionList) {
        // Sends Flutter the pstid, as a string, and the zone id of each X5_GAME_SESSION row whose
        // key parses; other types are skipped, and nothing is sent when no row qualifies.
        if (sessionList == null || sessionList.isEmpty()) {
            return;
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        List<HashMap<String, Object>> list = new ArrayList<>();
        for (GameNoticeBean message : sessionList) {
            if (message.getType() == X5SessionTypeEnum.X5_GAME_SESSION.ordinal()) {
                GlobalPlayerId playerKey = socialService.getDbHelper().parseUserKey(message.getNickname());
                if (playerKey != null) {
                    HashMap<String, Object> hashMapData = new HashMap<>();
                    hashMapData.put("pstid", "" + playerKey.pstid);
                    hashMapData.put("zone_id", playerKey.zoneid);
                    list.add(hashMapData);
                }
            }
        }
        if (list.size() > 0) {
            hashMap.put("character_ids", list);
            FlutterChannelHandler.getInstance().notifyFlutterWithParams("getCharacterOnlinePrivacySettings", hashMap);
        }
    }

    /**
     * 查找与指定会话类型匹配的会话索引。
     *
     * @param targetSessionType 要查找的会话类型。
     * @param sessionCollection 包含待搜索会话的列表。
     * @return 若找到则返回对应会话的索引，否则返回 -1。
     */
    public final int indexOfSessionType(int targetSessionType, List<GameNoticeBean> sessionCollection) {
        // 检查传入的集合是否为空或 null，若为空则直接返回 -1
        if (sessionCollection == null || sessionCollection.isEmpty()) {
            // 集合无效时，返回默认索引值 -1
            return -1;
        }

        // 遍历会话集合，寻找匹配的目标类型
        for (int currentIndex = 0; currentIndex < sessionCollection.size(); currentIndex++) {
            // 获取当前迭代到的会话对象
            GameNoticeBean sessionItem = sessionCollection.get(currentIndex);
            // 判断当前会话是否为目标类型
            if (sessionItem.getType() == targetSessionType) {
                // 匹配成功则返回当前索引
                return currentIndex;
            }
        }

        // 遍历结束未找到匹配项，返回默认索引值 -1
        return -1;
    }

    /**
     * 将 X52 游戏的会话信息转换为统一的会话列表，并更新到展示界面。
     *
     * @param x52Sessions 来自 X52 游戏接口的会话列表，可能为空或包含有效数据。
     */
    public final void convertX52Sessions(List<SocialRoomBean> x52Sessions) {
        // 初始化空的结果容器，用于存储解析后的会话信息
        List<GameNoticeBean> resultSessions = new ArrayList<>();

        // 检查传入的列表是否非空且包含元素
        if (x52Sessions != null && !x52Sessions.isEmpty()) {
            // 遍历原始会话列表，逐项转换为标准格式
            for (int sessionIndex = 0; sessionIndex < x52Sessions.size(); sessionIndex++) {
                SocialRoomBean rawSession = x52Sessions.get(sessionIndex);
                // Each raw X52 room becomes one GameNoticeBean in the same order; an empty or null
                // input still reaches showSessionList, so the empty state and paging flag are
                // updated.
                GameNoticeBean converted = X52AndMobileTransformationUtils.INSTANCE.transX52SessionToSession(rawSession);
                resultSessions.add(converted);
            }
        }

        // 将整理后的会话列表传递给后续处理方法进行显示或更新
        showSessionList(resultSessions);
    }

    /*
   移动端游戏: conversion session
    */
    public final void convertX5MobileSessions(List<GameEventBean> groups) {
        // Same conversion as convertX52Sessions for mobile game events, ending in showSessionList
        // even when the input is empty or null.
        List<GameNoticeBean> digests = new ArrayList<>();
        if (groups != null && !groups.isEmpty()) {
            for (int i = 0; i < groups.size(); i++) {
                GameEventBean group = groups.get(i);
                digests.add(X52AndMobileTransformationUtils.INSTANCE.transX5MobileSessionToSession(group));
            }
        }
        showSessionList(digests);
    }
}
