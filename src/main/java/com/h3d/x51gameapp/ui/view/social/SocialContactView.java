/*
 * Displays the game contacts list of a social tab and switches between that list and full-panel
 * states: loading, empty, no network, failure, maintenance and add-role. A refresh can come from
 * pull-to-refresh, a tap on the empty panel or refreshRoleStatus. It first asks Flutter whether
 * the friend list may be shown, then loads all contact UI data through the chat manager module and
 * feeds the manager's cached result into ContactsAdapter. The adapter calls back through
 * ContactsAdapterListener for taps, long presses, section toggles and avatar loading, and reads
 * shared state from this view, such as the joined flags and collect-card mode. A long press
 * fetches the contact's character over the Flutter channel and asks Flutter to open its role card
 * page. The view registers itself on the EventBus when it is built, so unregisterBus must be
 * called when it is discarded.
 */
package com.h3d.x51gameapp.ui.view.social;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.network.callcenter.X5MobileErrorCode;
import com.h3d.x51app.framework.network.callcenter.event.GlobalPlayerId;
import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.x51app.framework.ui.toast.X5ToastUtil;
import com.h3d.x51app.framework.ui.view.X5TextView;
import com.h3d.x51app.framework.ui.view.pulltorefresh.X5PullToRefreshLayout;
import com.h3d.x51app.framework.utils.ClickUtil;
import com.h3d.x51app.framework.utils.HandlerUtil;
import com.h3d.x51app.framework.utils.NetworkUtils;
import com.h3d.x51gameapp.module.common.bean.X5X51RoleOnlineModel;
import com.h3d.x51gameapp.module.login.LoginView;
import com.h3d.x51gameapp.module.login.MsdkLoginCallback;
import com.h3d.x51gameapp.module.social.bean.X5GameId;
import com.h3d.x51gameapp.module.social.bean.X5RoleManagerDataBean;
import com.h3d.x51gameapp.module.social.bean.X5RoleManagerModelBean;
import com.h3d.x51gameapp.module.social.event.ContactSingle;
import com.h3d.x51gameapp.module.social.event.CozeChatUiInfoRes;
import com.h3d.x51gameapp.module.social.event.CozeConfig;
import com.h3d.x51gameapp.module.social.event.CozeContactsUiRes;
import com.h3d.x51gameapp.module.social.event.PlaceholderBean;
import com.h3d.x51gameapp.module.social.event.X51AppCozeType;
import com.h3d.x51gameapp.module.social.event.X5AppPocketCozeChatUIInfo;
import com.h3d.x51gameapp.module.social.event.X5CEventX51AppPocketReqCozeContactsUI;
import com.h3d.x51gameapp.module.social.event.X5GameCharacterIdsListModel;
import com.h3d.x51gameapp.utils.LogUtils;
import com.h3d.x51gameapp.utils.widget.X5RefreshRecycleView;
import com.h3d.x51gameapp.utils.widget.X5TouchRecordLinearLayout;
import com.h3d.x51gameapp.utils.widget.x5EmpowerView;
import com.tencent.qqxwandroid.R;

import app.social.chat.AvatarImageLoader;
import app.social.chat.ChatModule;
import app.social.chat.CozeChatManager;
import app.chat2.CozeChatPresenter;
import app.flutter.FlutterChannelHandler;
import io.flutter.plugin.common.MethodChannel;
import app.personinfo.msg.PocketReqPersonInfoRes;
import app.pocket.PersonInfoModule;
import app.request.RequestCallback;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One instance is both the view and the callback target for its own list: the adapter listener,
 * the pull-to-refresh listener, the click handler for the add-role text and the empty panel, and
 * the bottom-padding hook.
 */
public class SocialContactView extends FrameLayout
        implements ContactsAdapter.ContactsAdapterListener,
        X5PullToRefreshLayout.OnRefreshListener, View.OnClickListener, X5SocialChatViewBottomPadding {
    /**
     * Host view; it receives item selections and add-role taps, and it supplies the TAG passed to
     * the avatar loaders.
     */
    public final SocialChatBaseView listener;
    public String tag = "X5SocialContactView";
    public Context hostContext;
    public final X5TouchRecordLinearLayout touchLayout;
    /**
     * Chat manager module, looked up once in the constructor; it holds the cached contact UI
     * state, the online map and the module flags that this view reads.
     */
    public final CozeChatManager dataCenter;
    public final X5PullToRefreshLayout refreshLayout;
    public final x5EmpowerView empowerView;
    public final LinearLayout emptyStatusParent;
    /**
     * Current panel state as last passed to setEmptyStatusNew. Values -1, 0, 2, 3 and 4 show the
     * full-panel message, and 1 or any other value shows the list. Value 4 (maintenance) blocks
     * the retry tap and forces the loading panel on the next show-status check.
     */
    public int emptyStatus = 0;
    public final ImageView emptyIcon;
    public final TextView emptyDesView;
    public final LinearLayout addRoleParent;
    public final X5RefreshRecycleView recycleView;
    public TextView addRoleText;
    public final X5TextView pleaseAddRoleText;
    public final ContactsAdapter adapter;

    /**
     * Assigned in onMessageGroupClick; while it is null, the disturb-icon and entry-state updates
     * are skipped.
     */
    public X5MessageGroupView messageGroupView;
    public boolean guildJoined = false;//是否加入舞团
    public boolean smallGroupJoined = false;//是否加入小队
    public boolean noRole = true;//当前账号是否没有游戏角色
    public boolean pullRefreshing = false;//是否正在下拉刷新
    public boolean requesting = false;//是否请求中

    /**
     * Collect-card mode and its card id; the adapter reads them back through getIsCollectCard and
     * getCardId.
     */
    public boolean isCollectCard = false;
    public String cardId = "";

    public SocialContactView(@NonNull Context context, @Nullable SocialChatBaseView listener) {
        super(context);
        this.listener = listener;
        this.hostContext = context;
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.x5_bg));
        dataCenter = ModuleManager.getInstance().getModule(CozeChatManager.class);
        // The layout is inflated with attachToRoot true, so the findViewById calls below search
        // the inflated children of this FrameLayout.
        LayoutInflater.from(context).inflate(R.layout.x5_social_chat_contact, this, true);
        // touchLayout supplies the point that onContactSelected passes to the host together with
        // the chosen contact.
        touchLayout = findViewById(R.id.contact_group);
        touchLayout.setDealRefreshSlideConflict(true);
        refreshLayout = findViewById(R.id.contact_refresh);
        empowerView = findViewById(R.id.contact_x5EmpowerView);
        emptyIcon = findViewById(R.id.iv_empty_icon);
        emptyDesView = findViewById(R.id.tv_empty_des);
        emptyStatusParent = findViewById(R.id.ll_empty_status_parent);
        emptyStatusParent.setOnClickListener(this);
        addRoleParent = findViewById(R.id.ll_add_game_role_parent);
        recycleView = findViewById(R.id.contact_list);
        addRoleText = findViewById(R.id.tv_add_role);
        pleaseAddRoleText = findViewById(R.id.tv_please_add_role);
        // List paging is off and refresh is on; loading is driven by refreshLayout's pull callback
        // into onRefresh.
        recycleView.setCanGetMore(false);
        recycleView.setCanRefresh(true);
        refreshLayout.setOnRefreshListener(this);
        adapter = new ContactsAdapter(context, this);
        recycleView.setAdapter(adapter);
        addRoleText.setOnClickListener(this);
        // This registration is what delivers PlaceholderBean and CozeConfig events on the main
        // thread; unregisterBus must balance it, or the bus keeps the view and keeps calling it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onRefresh(X5PullToRefreshLayout refreshLayout) {
        // Marks the load as user-driven, so a failed request may show the server-error toast in
        // refreshData.
        pullRefreshing = true;
        SocialFlags.refreshPending = false;
        refreshWithDelay();
    }

    @Override
    public void onLoadMore(X5PullToRefreshLayout refreshLayout) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshX51FriendView(PlaceholderBean placeholderBean) {
        // On each PlaceholderBean event, hands the manager's current role online map to the
        // adapter so that online markers redraw.
        adapter.setOnlineStatusMap(dataCenter.getRoleOnlineMap());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpDisturbState(CozeConfig config) {
        // The service is looked up through MsdkLoginCallback rather than taken from dataCenter.
        // The Boolean result for the event's type goes to the message group view's disturb icon,
        // and a failure leaves the icon unchanged.
        CozeChatManager service = MsdkLoginCallback.getService(CozeChatManager.class);
        RequestCallback<Boolean> requestCallback = new RequestCallback<Boolean>(hostContext) {
            @Override
            public void onRequestSucc(Boolean resultData) {
                if (messageGroupView != null && config.getCozeType() != null) {
                    messageGroupView.updateDisturbIcon(config.getCozeType(), resultData);
                }
            }

            @Override
            public void onRequestFaild(X5MobileErrorCode errorCode) {

            }
        };
        service.deleteCozeChat(config.getCozeType(), requestCallback);
    }

    /**
     * Requests the full contact UI from the manager. On success it shows the list rebuilt from
     * cache. On failure it decides between a toast, cached contacts or the add-role panel.
     */
    public final void refreshData() {
        LogUtils.d(tag, "refreshDataImpl == noRole ==  " + noRole);
        // No request is made without a host context or while the account has no role, so the
        // add-role panel set by refreshRoleStatus stays in place.
        if (hostContext == null) return;
        if (noRole) {
            return;
        }
        RequestCallback<CozeContactsUiRes> callback = new RequestCallback<CozeContactsUiRes>(hostContext, false) {
            @Override
            public void onRequestSucc(CozeContactsUiRes resultData) {
                LogUtils.d(tag, "refreshDataImpl == onRequestSucc ");
                // Status 1 switches the panel to the list before the contacts are rebuilt from the
                // manager's cache.
                setEmptyStatusNew(1);
                //更新UI
                refreshLayout.refreshFinish(0);
                refreshContacts();
            }

            @Override
            public void onRequestFaild(X5MobileErrorCode errorCode) {
                super.onRequestFaild(errorCode);
                refreshLayout.refreshFinish(0);
                LogUtils.d(tag, "refreshDataImpl == onRequestFaild ");

                // Enters on a user pull while the network is up, or on a timeout or network error.
                // Example: a timeout without a pull enters the branch and only resets the flag. A
                // pull on the matching tabs also shows the toast.
                if((pullRefreshing && NetworkUtils.isNetworkAvailable(hostContext)) || errorCode == X5MobileErrorCode.Mobile_Error_Timeout || errorCode == X5MobileErrorCode.Mobile_Error_NetWorkErr){
                    LogUtils.print("消息","是否是游戏好友页签="+SocialFlags.isGameFriendTab+" 是否是炫舞1页签="+SocialFlags.isX51Tab);
                    //是当前页面，并且是主动刷新才提示
                    if(SocialFlags.isGameFriendTab && SocialFlags.isX51Tab && pullRefreshing) {//是当前页面，才提示

                        X5ToastUtil.showToast(hostContext, "服务器异常，请稍后重试");
                    }
                    pullRefreshing = false;
                }
                // Whatever the error, the panel then depends on the login module: if its SDK is
                // ready the cached contacts are shown, and if not the add-role panel appears.
                LoginView loginView = ModuleManager.getInstance().getModule(LoginView.class);
                if(loginView.isSdkReady()) {
                    refreshContacts();
                    setEmptyStatusNew(1);
                }else{
                    // setEmptyStatusNew(2) hides addRoleParent, so making it visible has to come
                    // after that call; refreshRoleStatus uses the same order.
                    setEmptyStatusNew(2);
                    addRoleParent.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                }
            }
        };
        // The All type is always requested; refreshContacts later picks contacts out of the
        // manager's cache through getContactsByType.
        X5CEventX51AppPocketReqCozeContactsUI.X5ContactUiType uiType;
        uiType = X5CEventX51AppPocketReqCozeContactsUI.X5ContactUiType.All;
        dataCenter.loadContactsUi(uiType, callback);
    }

    public final void refreshWithDelay() {
        // Fallback that ends the pull animation after 5000 ms even if no load callback calls
        // refreshFinish. It is posted before the check so that it runs whichever path follows.
        Runnable delayNotify = new Runnable() {
            @Override
            public void run() {
                refreshLayout.refreshFinish(0);
            }
        };
        HandlerUtil.getInstance().postDelayed(5 * 1000, delayNotify);
        // 检测好友是否显示如果维护则显示维护页面
        checkFriendShowStatus();
    }

    public void checkFriendShowStatus() {
        // The loading panel appears only when there is nothing to display or the maintenance panel
        // is up, so a list that already has items stays visible during the check.
        if(adapter.getData().isEmpty() || emptyStatus == 4){
            setEmptyStatusNew(0);
        }
        FlutterChannelHandler.getInstance().callFlutter(
                "getCharacterFriendShowStatus",
                new HashMap<>(),
                new MethodChannel.Result() {
                    @Override
                    public void success(@Nullable Object result) {
                        try {
                            // A null result counts as code 0. Example: "2" parses to 2 and loads
                            // the contacts, while "1" shows the maintenance toast and panel 4.
                            int code = 0;
                            if(result != null)
                                code = Integer.parseInt(result.toString());
                            if (code == 0 || code == 2) {
                                refreshData();
                            } else {
                                X5ToastUtil.showToast(hostContext, hostContext.getString(R.string.x5_request_maintain));
                                setEmptyStatusNew(4);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void error(@NonNull String errorCode, @Nullable String errorMessage, @Nullable Object errorDetails) {
                        refreshData();
                    }

                    @Override
                    public void notImplemented() {
                        refreshData();
                    }
                }
        );
    }

    /**
     * Re-reads the theme colors for the background, the add-role panel and the hint text, then
     * rebinds every row so that the adapter applies them too.
     */
    public void refreshColors() {
        Context context = getContext();
        if (context != null) {
            setBackgroundColor(ContextCompat.getColor(context, R.color.x5_bg));
            addRoleParent.setBackgroundColor(ContextCompat.getColor(context, R.color.x5_bg));
            pleaseAddRoleText.setTextColor(ContextCompat.getColor(context, R.color.x5_text_disable));
        }
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    /**
     * Works only from the manager's cache, with no request of its own. System account cards are
     * set only when a UI state exists, while contacts are applied on every call.
     */
    public void refreshContacts() {
        CozeContactsUiRes uiRes = dataCenter.getUiState();
        if (null != uiRes) {
            adapter.setCards(uiRes.systemAccountInfo);
        }
        adapter.applyContacts(dataCenter.getContactsByType());
        refreshLayout.refreshFinish(0);
    }

    public void clearData() {
        if (adapter != null) {
            adapter.clear();
        }
    }

    public void setCollectCard(boolean isCollectCard, String cardId) {
        this.isCollectCard = isCollectCard;
        this.cardId = cardId;
        if (adapter != null) {
            // In collect-card mode the adapter hides its extras.
            adapter.setHideExtras(isCollectCard);
        }
    }

    /**
     * 刷新角色状态
     */
    public void refreshRoleStatus(boolean noRole) {
        // With no role it shows the add-role panel and asks Flutter for the role list to choose
        // the button text. With a role it runs the show-status check, which leads to the contact
        // load.
        LogUtils.d(tag, "refreshRoleStatus noRole:" + noRole);
        this.noRole = noRole;
        if (noRole) {
            setEmptyStatusNew(2);
            addRoleParent.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
            judgeIsHaveRole();
        } else {
            checkFriendShowStatus();
        }
    }

    /**
     * Builds the Flutter request for the contact's character. When tguid is 0 the guid is looked
     * up first. The lookup result is written to the character entry's "guid" key, and a failed lookup
     * still goes ahead with the request. requesting is set before any async work so that repeated
     * long presses are dropped.
     */
    public void startPrivateChat(ContactSingle contact) {
        Gson gson = new Gson();
        List<HashMap<String, Object>> character_ids = new ArrayList();

        // This entry map goes into character_ids before the guid lookup, so the later map.put in
        // the lookup callback changes the same object already inside params. Example: tguid 0 and
        // a looked-up guid of 7 send guid 7, and a null response sends 0.
        HashMap<String, Object> map = new HashMap();
        map.put("pstid", "" + contact.playerId.pstid);//pstid;
        map.put("zone_id", contact.playerId.zoneid);//区服Id
        map.put("guid", contact.tguid);//guid
        map.put("qq", contact.playerId.account);

        character_ids.add(map);

        final HashMap<String, Object> params = new HashMap();
        // game_id is sent as the string form of getGameid().
        params.put("game_id", "" + getGameid());//游戏Id
        params.put("character_ids", character_ids);

        requesting = true;

        if (contact.tguid == 0) {
            PersonInfoModule module = ModuleManager.getInstance().getModule(PersonInfoModule.class);

            module.queryGameInfo(contact.playerId, new RequestCallback<PocketReqPersonInfoRes>(hostContext) {
                @Override
                public void onRequestSucc(PocketReqPersonInfoRes res) {
                    long guid = 0;
                    if (null != res) {
                        guid = res.guid;
                    }

                    map.put("guid", guid);

                    requestGameCharacterInfos(contact, params);
                }

                @Override
                public void onRequestFaild(X5MobileErrorCode errorCode) {
                    super.onRequestFaild(errorCode);
                    //!!! 查询失败依然请求
                    requestGameCharacterInfos(contact, params);
                }
            });
        } else {
            requestGameCharacterInfos(contact, params);
        }
    }

    @Override
    public int getGameid() {
        return 32;
    }

    /**
     * Asks Flutter for the contact's character infos and, if one comes back, notifies Flutter to
     * open that character's role card.
     */
    public final void requestGameCharacterInfos(ContactSingle contact, HashMap<String, Object> params) {
        FlutterChannelHandler.getInstance().callFlutter("getGameCharacterInfos", params, new MethodChannel.Result() {
            @Override
            public void success(Object result) {

                LogUtils.print("aaa", "result");

                // The channel result is cast to a map whose "data" entry holds the character
                // payload.
                Map<String, Object> all = (Map<String, Object>) result;

                Gson gson = new Gson();


                HashMap<String, Object> data = (HashMap<String, Object>) all.get("data");

                if (null == data || data.isEmpty()) {
                    requesting = false;
                    return;
                }

                // Round-trips the untyped map through JSON so that Gson can bind it to
                // X5GameCharacterIdsListModel.
                String strData = gson.toJson(data);

                //data取的这块数据"character_infos"
                X5GameCharacterIdsListModel dataModel = gson.fromJson(strData, X5GameCharacterIdsListModel.class);

                if (null == dataModel || dataModel.getCharacter_infos().size() <= 0) {
                    requesting = false;
                    return;
                }

                HashMap<String, Object> notifyParams = new HashMap();
                // Only the first character's cid is sent, even when several come back.
                notifyParams.put("cid", dataModel.getCharacter_infos().get(0).getCid());

                // Pinned contacts get a toast instead of navigation.
                if (contact.pinned) {
                    X5ToastUtil.showToast(hostContext, hostContext.getString(R.string.x5_app_user_cancelled));
                    requesting = false;
                } else {
                    // Navigation is sent 500 ms later with the game id as a string; requesting
                    // stays true until then, so long presses in that gap are dropped.
                    HandlerUtil.getInstance().postDelayed(500, new Runnable() {
                        @Override
                        public void run() {
                            notifyParams.put("gameId", String.valueOf(X5GameId.X51_GAME_ID.getValue()));
                            FlutterChannelHandler.getInstance().notifyFlutterWithParams("gotoRoleCardDetailPage", notifyParams);
                            requesting = false;
                        }
                    });
                }
            }

            @Override
            public void error(@NonNull String errorCode, @Nullable String errorMessage, @Nullable Object errorDetails) {
                LogUtils.print("aaa", "result");
                // requesting is cleared on the empty-data return, the empty-model return, the
                // pinned branch, after the delayed notify, here and in notImplemented, which
                // releases the long-press guard.
                requesting = false;
            }

            @Override
            public void notImplemented() {
                requesting = false;
            }
        });
    }

    /**
     * The overrides from here on answer the adapter's queries by delegating to dataCenter or by
     * returning fields of this view.
     */
    @Override
    public long getLoverId() {
        return dataCenter.getLastSyncTime();
    }

    @Override
    public int getZoneId(){
        return dataCenter.getPendingCount();
    }

    @Override
    public long getGlobalLoverId() {
        return dataCenter.getGlobalLoverId();
    }

    @Override
    public HashMap<String, X5X51RoleOnlineModel> getX51OnlineMap() {
        return dataCenter.getRoleOnlineMap();
    }

    @Override
    public boolean getIsCollectCard() {
        return isCollectCard;
    }

    @Override
    public String getCardId() {
        return cardId;
    }

    @Override
    public CozeChatUiInfoRes getChatUIRes() {
        return dataCenter.getCozeUiInfo();
    }

    @Override
    public void onSearchClick() {

    }

    @Override
    public void onAddFriendClick() {
        // Opens guild chat only when the manager reports the guild module as enabled; otherwise
        // the tap does nothing.
        if (!dataCenter.isModuleEnabled(X5AppPocketCozeChatUIInfo.ModuleType.MT_Guild)) return;
        ModuleManager.getInstance().getModule(CozeChatPresenter.class).openChat(
                X51AppCozeType.X51ACT_Guild, null, 0);
    }

    @Override
    public void onLoadMore() {
        // Opens the global hall only when hasNewMessage() is true, marking ChatModule's chat as
        // open first; otherwise a toast says the cross-server hall isn't open yet.
        if (!dataCenter.hasNewMessage()) {
            X5ToastUtil.showToast(getContext(), "跨服大厅暂未开启！");
            return;
        }
        ModuleManager.getInstance().getModule(ChatModule.class).setChatOpen(true);
        ModuleManager.getInstance().getModule(CozeChatPresenter.class).openChat(
                X51AppCozeType.X51ACT_GlobalHall, null, 0);
    }

    @Override
    public void onEmptyClick() {
        // Opens small-group chat only when the group module is enabled.
        if (!dataCenter.isModuleEnabled(X5AppPocketCozeChatUIInfo.ModuleType.MT_Group)) return;
        ModuleManager.getInstance().getModule(CozeChatPresenter.class).openChat(
                X51AppCozeType.X51ACT_SmallGroup, null, 0);
    }

    @Override
    public void onRefreshRequested() {
        // Opens the game hall only when the manager reports a login; otherwise a toast says the
        // hall is under maintenance.
        if (!dataCenter.isLoggedIn()) {
            X5ToastUtil.showToast(getContext(), "抱歉，大厅维护中，暂时无法进入");
            return;
        }
        ModuleManager.getInstance().getModule(CozeChatPresenter.class).openChat(
                X51AppCozeType.X51ACT_GameHall, null, 0);
    }

    @Override
    public void onMessageGroupClick(X5MessageGroupView view) {
        messageGroupView = view;
    }

    @Override
    public void onCardIdChanged(String cardId) {

    }

    @Override
    public void loadAvatar(ImageView avatarView, String attachment, int defaultRes) {

    }

    @Override
    public void loadCardImage(ImageView imageView, String imgUrl, int defaultIconId) {

    }

    @Override
    public void onSectionToggle(SocialContactItem.SocialContactCategory category) {
        // Online privacy is requested only for enabled categories of the seven listed types, while
        // the adapter refreshes on every toggle, enabled or not.
        if (category.enabled) {
            X5CEventX51AppPocketReqCozeContactsUI.X5ContactUiType type = category.uiType;
            if (type == X5CEventX51AppPocketReqCozeContactsUI.X5ContactUiType.Friend
                    || type == X5CEventX51AppPocketReqCozeContactsUI.X5ContactUiType.Guild
                    || type == X5CEventX51AppPocketReqCozeContactsUI.X5ContactUiType.Glover
                    || type == X5CEventX51AppPocketReqCozeContactsUI.X5ContactUiType.Global
                    || type == X5CEventX51AppPocketReqCozeContactsUI.X5ContactUiType.Card
                    || type == X5CEventX51AppPocketReqCozeContactsUI.X5ContactUiType.Anonymous
                    || type == X5CEventX51AppPocketReqCozeContactsUI.X5ContactUiType.Group) {
                adapter.requestOnlinePrivacy(category);
            }
        }
        adapter.refresh();
    }

    @Override
    public void onContactSelected(ContactSingle contact) {
        // Null selections are ignored; the host receives the contact together with the touch point
        // from touchLayout.
        if (null == contact) return;
        listener.onChatItemSelected(contact, touchLayout.getPoint());
    }

    @Override
    public void onContactLongPress(ContactSingle contact) {

        // Contacts without a playerId can't be looked up, and a press while requesting is true is
        // dropped.
        if (contact == null || contact.playerId == null) return;

        if (requesting) {
            return;
        }

        startPrivateChat(contact);
    }

    @Override
    public void onContactMenu(ContactSingle contact) {
        if (null != contact && null != contact.playerId) {
            // Anonymous and named contacts use different key generators and chat types, and both
            // keys are derived from playerId.
            if (contact.anonymous) {
                //匿名玩家
                String chatKey = dataCenter.getDbHelper().generateAnonymousUserKey(contact.playerId);
                ModuleManager.getInstance().getModule(CozeChatPresenter.class).openChat(X51AppCozeType.X51ACT_AnonymousPrivate, chatKey, 0);
            } else {
                //非匿名玩家
                String chatKey = dataCenter.getDbHelper().generateUserKey(contact.playerId);
                ModuleManager.getInstance().getModule(CozeChatPresenter.class).openChat(X51AppCozeType.X51ACT_Private, chatKey, 0);
            }
        }
    }

    @Override
    public List<SocialContactItem> getData() {
        // Returns the adapter's rows, or null when there is no adapter.
        return adapter == null ? null : adapter.getData();
    }

    @Override
    public boolean isLoading() {
        return guildJoined;
    }

    public void setIsEmpower(boolean loading) {
        refreshRoleStatus(noRole);
    }

    @Override
    public boolean isPrivacyLocked() {
        return smallGroupJoined;
    }


    //设置非好友陌生人列表
    public void setStrangerContact(List<ContactSingle> strangers) {
        // A null list becomes an empty one, so the adapter's pinned contacts are replaced rather
        // than left unchanged.
        List<ContactSingle> cstData = strangers;
        if (cstData == null) {
            cstData = new ArrayList<>();
        }
        adapter.setPinnedContacts(cstData);
    }

    @Override
    public void loadRoleAvatar(ImageView imageView, GlobalPlayerId globalPlayerId, int width, int height) {
        if (null == imageView) return;

        // Without a player id, the default icon is shown scaled to the requested height. With one,
        // the loader fetches the avatar with the same default, and nothing loads while hostContext
        // is null.
        if (null == globalPlayerId) {
            Drawable drawable = DrawableUtils.loadDrawableScaled(listener.TAG, R.drawable.x5_icon_0, height, 0);
            imageView.setImageDrawable(drawable);
            return;
        }

        if (null != hostContext)
            AvatarImageLoader.loadAvatars(listener.TAG, R.drawable.x5_icon_0, height, hostContext, new AvatarImageLoader.AvatarRequest(imageView, globalPlayerId, width));
    }

    /**
     * Finds the first non-null chat item whose id equals the enum's ordinal and returns its flag.
     * A missing response, chatUiInfo or chatItems, or no match, gives false. Because matching is
     * by ordinal, reordering ModuleType changes which item is read.
     */
    public boolean hasModuleFlag(X5AppPocketCozeChatUIInfo.ModuleType moduleType, CozeChatUiInfoRes requestCozeData) {
        boolean ret = false;
        if (requestCozeData == null) {
            return ret;
        }
        X5AppPocketCozeChatUIInfo info = requestCozeData.chatUiInfo;
        if (info == null) {
            return ret;
        }
        ArrayList<X5AppPocketCozeChatUIInfo.ChatItem> chatItems = info.chatItems;
        if (chatItems == null) {
            return ret;
        }
        for (X5AppPocketCozeChatUIInfo.ChatItem item : chatItems) {
            if (item == null) continue;
            if (item.id != moduleType.ordinal()) continue;
            return item.flag;
        }
        return ret;
    }

    public void setChatRecentUiRes(CozeChatUiInfoRes requestCozeData) {
        // Both flags are derived again from the response, so a null response leaves guild and
        // small group marked as not joined; these are the values that isLoading and
        // isPrivacyLocked return.
        guildJoined = false;
        smallGroupJoined = false;

        if (hasModuleFlag(X5AppPocketCozeChatUIInfo.ModuleType.MT_Guild, requestCozeData)) {
            guildJoined = true;
        } else {
            guildJoined = false;
        }

        if (hasModuleFlag(X5AppPocketCozeChatUIInfo.ModuleType.MT_Group, requestCozeData)) {
            smallGroupJoined = true;
        } else {
            smallGroupJoined = false;
        }

        Log.e("打印", "danceTroupeIsJoin=" + guildJoined + smallGroupJoined);

        // Entry states and adapter rows are redrawn after both flags are set, so they never see
        // one flag updated without the other.
        if (messageGroupView != null) {
            messageGroupView.refreshEntryStates();
        }

        if (adapter != null) {
            adapter.refresh();
        }
    }

    public void setGuildJoined(boolean guildJoined) {

        // Sets only the guild flag, leaving smallGroupJoined as it is, then redraws the same views
        // as setChatRecentUiRes.
        this.guildJoined = guildJoined;
        if (messageGroupView != null) {
            messageGroupView.refreshEntryStates();
            Log.e("打印", "danceTroupeIsJoin=1" + this.guildJoined + smallGroupJoined);
        }

        if (adapter != null) {
            adapter.refresh();
        }
    }

    public void setSmallGroupJoined(boolean smallGroupJoined) {

        // Sets only the small-group flag, leaving guildJoined as it is, then redraws the entries
        // and rows.
        this.smallGroupJoined = smallGroupJoined;
        if (messageGroupView != null) {
            Log.e("打印", "danceTroupeIsJoin=2" + guildJoined + this.smallGroupJoined);
            messageGroupView.refreshEntryStates();
        }

        if (adapter != null) {
            adapter.refresh();
        }
    }

    @Override
    public void applyBottomPadding(int padding) {
        // The same padding is given to the refresh layout's content inset and to the list's
        // bottom. clipToPadding false lets rows scroll through the padded area while the last row
        // can still scroll clear of it; the other three paddings are kept.
        refreshLayout.setBottomContentInset(padding);
        recycleView.setClipToPadding(false);
        recycleView.setPadding(
                recycleView.getPaddingLeft(),
                recycleView.getPaddingTop(),
                recycleView.getPaddingRight(),
                padding
        );
    }

    public void reloadContacts() {
        // Redraws from the manager's cache without a new request.
        refreshContacts();
    }

    public void unregisterBus() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Every full-panel state hides both the add-role panel and the list and differs only in icon
     * and text. States -1, 3 and 4 share one icon with different strings. Unknown values fall to
     * default and show the list, as 1 does.
     */
    public void setEmptyStatusNew(int emptyStatus) {
        this.emptyStatus = emptyStatus;
        switch (emptyStatus) {
            case -1:
                addRoleParent.setVisibility(GONE);
                refreshLayout.setVisibility(GONE);
                emptyStatusParent.setVisibility(VISIBLE);
                emptyIcon.setImageResource(R.mipmap.x5_tongyong_wuwangluo);
                emptyDesView.setText(hostContext.getResources().getString(R.string.x5_request_no_net_work_hint));
                return;
            case 0:
                addRoleParent.setVisibility(GONE);
                refreshLayout.setVisibility(GONE);
                emptyStatusParent.setVisibility(VISIBLE);
                emptyIcon.setImageResource(R.mipmap.x5_tongyong_jiiazai);
                emptyDesView.setText(hostContext.getResources().getString(R.string.x5_requst_loading));
                return;
            case 2:
                addRoleParent.setVisibility(GONE);
                refreshLayout.setVisibility(GONE);
                emptyStatusParent.setVisibility(VISIBLE);
                emptyIcon.setImageResource(R.mipmap.x5_tongyong_wuneirong);
                emptyDesView.setText(hostContext.getResources().getString(R.string.x5_request_empty));
                return;
            case 3:
                addRoleParent.setVisibility(GONE);
                refreshLayout.setVisibility(GONE);
                emptyStatusParent.setVisibility(VISIBLE);
                emptyIcon.setImageResource(R.mipmap.x5_tongyong_wuwangluo);
                emptyDesView.setText(hostContext.getResources().getString(R.string.x5_request_fail_hint));
                return;
            case 4:
                addRoleParent.setVisibility(GONE);
                refreshLayout.setVisibility(GONE);
                emptyStatusParent.setVisibility(VISIBLE);
                emptyIcon.setImageResource(R.mipmap.x5_tongyong_wuwangluo);
                emptyDesView.setText(hostContext.getResources().getString(R.string.x5_request_maintain));
                return;
            case 1:
            default:
                addRoleParent.setVisibility(GONE);
                refreshLayout.setVisibility(VISIBLE);
                emptyStatusParent.setVisibility(GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Fast repeat clicks are dropped. The add-role text asks the host listener to refresh, not
        // this view, and a tap on the empty panel retries the role check unless the maintenance
        // panel (4) is up.
        if (ClickUtil.isFastClick()) return;
        int i = v.getId();
        if (i == R.id.tv_add_role) {
            listener.refreshData();
        } else if (i == R.id.ll_empty_status_parent) {
            if (emptyStatus != 4) {
                refreshRoleStatus(noRole);
            }
        }
    }

    /**
     * Asks Flutter for the quick-switch role list and uses it to choose the add-role button text:
     * pick a login role, or add a role.
     */
    public final void judgeIsHaveRole() {
        HashMap<String, Object> roleListRequestMap = new HashMap<>();
        int game_id = X5GameId.X51_GAME_ID.getValue();
        roleListRequestMap.put("gameId", game_id);
        FlutterChannelHandler.getInstance().callFlutter("getQuickSwitchRoleList",
                roleListRequestMap,
                new MethodChannel.Result() {
                    @Override
                    public void success(Object result) {
                        LogUtils.d(tag, "judgeIsHaveRoleNoLogin == success ");
                        // Starting values: no role found and no character logged in. Only a code-0
                        // response that lists characters changes them.
                        boolean hasRole = false;
                        boolean noLogin = true;
                        if (result != null) {
                            Map<String, Object> resultMap = (Map<String, Object>) result;
                            Integer code = (Integer) resultMap.get("code");

                            if (code == 0) {
                                HashMap<String, Object> data = (HashMap<String, Object>) resultMap.get("data");
                                if (data != null && !data.isEmpty()) {
                                    Gson gson = new Gson();
                                    Type type = new TypeToken<X5RoleManagerModelBean>() {
                                    }.getType();
                                    X5RoleManagerModelBean roleManagerModelBean = gson.fromJson(
                                            gson.toJson(data), type
                                    );
                                    if (roleManagerModelBean != null
                                            && roleManagerModelBean.getGame_accounts() != null
                                            && !roleManagerModelBean.getGame_accounts().isEmpty()) {
                                        // Scans the accounts until both a character and a
                                        // logged-in character have been seen. Example: account A
                                        // with two characters, none logged in, sets hasRole;
                                        // account B with one logged-in character clears noLogin
                                        // and the loop stops.
                                        for (int i = 0; i < roleManagerModelBean.getGame_accounts().size(); i++) {

                                            X5RoleManagerDataBean dataBean = roleManagerModelBean.getGame_accounts().get(i);

                                            if (dataBean.getCharacters() != null && !dataBean.getCharacters().isEmpty()) {
                                                hasRole = true;
                                                for (int j = 0; j < dataBean.getCharacters().size(); j++) {
                                                    if (dataBean.getCharacters().get(j).isIs_login()) {
                                                        noLogin = false;
                                                        break;
                                                    }
                                                }
                                            }
                                            if (hasRole && !noLogin) {
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                            LogUtils.d(tag, "judgeIsHaveRoleNoLogin 11 hasRole:" + hasRole + " noLogin:" + noLogin);

                            // Runs for any non-null result, whatever its code, once the account has a role.
                            if (!noRole) checkFriendShowStatus();
                        }
                        LogUtils.d(tag, "judgeIsHaveRoleNoLogin 22 hasRole:" + hasRole + " noLogin:" + noLogin);

                        // Only roles with none logged in ask the user to choose a login role; no
                        // roles, or a logged-in role, shows the add-role text.
                        if (hasRole && noLogin) {
                            addRoleText.setText("请选择登录角色");
                        } else {
                            addRoleText.setText("添加角色");
                        }
                    }

                    @Override
                    public void error(@NonNull String errorCode, @Nullable String errorMessage, @Nullable Object errorDetails) {
                        // Channel errors and a missing handler fall back to the add-role text.
                        addRoleText.setText("添加角色");
                    }

                    @Override
                    public void notImplemented() {
                        addRoleText.setText("添加角色");
                    }
                }
        );


    }

}
