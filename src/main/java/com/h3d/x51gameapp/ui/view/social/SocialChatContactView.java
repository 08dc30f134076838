/*
 * Shows a game character's friends as collapsible contact sections, loading them through Flutter
 * method-channel calls and switching between a list, an add-role panel and a status page.
 * updateCharacterInfo starts the flow: loadCharacters either reveals the cached friendList or
 * calls loadCharacterFriends, whose result goes through setEmptyStatusNew and setDateList to build
 * one empty section per tab. onCardIdChanged later fills a single section through
 * loadCharacterTabs. Contact taps go through openCharacterDetail, which resolves the character and
 * then opens a private chat or the role card page. The static globalCid and gameId are shared by
 * every instance, and friendList acts as the cache that decides whether a fetch happens.
 */
package com.h3d.x51gameapp.ui.view.social;

import io.flutter.plugin.common.MethodChannel;
import android.content.Context;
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
import com.h3d.x51app.framework.network.callcenter.event.GlobalPlayerId;
import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.x51app.framework.ui.toast.X5ToastUtil;
import com.h3d.x51app.framework.ui.view.X5TextView;
import com.h3d.x51app.framework.ui.view.pulltorefresh.X5PullToRefreshLayout;
import com.h3d.x51app.framework.utils.ClickUtil;
import com.h3d.x51app.framework.utils.HandlerUtil;
import com.h3d.x51gameapp.module.common.bean.X5X51RoleOnlineModel;
import com.h3d.x51gameapp.module.social.bean.X5GameId;
import com.h3d.x51gameapp.module.social.bean.X5RoleManagerDataBean;
import com.h3d.x51gameapp.module.social.bean.X5RoleManagerModelBean;
import com.h3d.x51gameapp.module.social.chat_detail.bean.X5ChatRequestCode;
import com.h3d.x51gameapp.module.social.event.ContactSingle;
import com.h3d.x51gameapp.module.social.event.CozeChatUiInfoRes;
import com.h3d.x51gameapp.module.social.event.CozeContactGroup;
import com.h3d.x51gameapp.module.social.event.CozeContactListCallback;
import com.h3d.x51gameapp.module.social.event.X51AppCozeType;
import com.h3d.x51gameapp.module.social.event.X5AppPocketCozeChatUIInfo;
import com.h3d.x51gameapp.module.social.event.X5GameCharacterFriendListModel;
import com.h3d.x51gameapp.module.social.event.X5GameCharacterIdsListModel;
import com.h3d.x51gameapp.module.social.event.X5GameCharacterTabsListModel;
import com.h3d.x51gameapp.utils.LogUtils;
import com.h3d.x51gameapp.utils.widget.X5RefreshRecycleView;
import com.h3d.x51gameapp.utils.widget.X5TouchRecordLinearLayout;
import com.h3d.x51gameapp.utils.widget.x5EmpowerView;
import com.tencent.qqxwandroid.R;

import app.flutter.FlutterChannelHandler;
import app.social.chat.AvatarImageLoader;
import app.social.chat.CozeChatManager;
import app.chat2.CozeChatPresenter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SocialChatContactView extends FrameLayout implements ContactsAdapter.ContactsAdapterListener, X5PullToRefreshLayout.OnRefreshListener, View.OnClickListener, X5SocialChatViewBottomPadding {
    public final ContactsAdapter adapter;
    public final CozeChatManager service;
    public final X5RefreshRecycleView contactList;
    public final X5PullToRefreshLayout refreshLayout;
    public final x5EmpowerView empowerView;
    public final SocialChatBaseView listener;
    public final LinearLayout emptyStatusLayout;
    public final LinearLayout addRoleLayout;
    public TextView addRoleButton;
    public final X5TextView pleaseAddRoleText;
    public final ImageView emptyIcon;
    public final TextView emptyDescText;
    public final X5TouchRecordLinearLayout contactGroup;
    /**
     * Last value passed to setEmptyStatusNew; onClick reads it so that a tap on the status page
     * does nothing while it is 4.
     */
    public int emptyStatus = 0;
    public String zoneId;
    /**
     * Static, so every instance shares it; updateCharacterInfo writes it, both friend-list
     * requests send it as "cid", and openCharacterDetail sends it as "fromCid" and uses it to
     * build the session id.
     */
    public static String globalCid;
    /**
     * Static but written by each constructor, so getGameid and getGameId return the id of the most
     * recently constructed view for all instances.
     */
    public static int gameId;
    public Context context;
    /**
     * Cached result of the last successful getCharacterFriendList call; null makes the next
     * loadCharacters fetch again, and indexOfTab looks up section positions in it.
     */
    public X5GameCharacterFriendListModel friendList;
    /**
     * Reported to the adapter through isLoading; setStrictMode refreshes the adapter after
     * changing it.
     */
    public boolean strictMode = false;
    /**
     * Reported to the adapter through isPrivacyLocked; setEditMode refreshes the adapter after
     * changing it.
     */
    public boolean editMode = false;
    public boolean enabled = true;
    public String friendSource = "";
    /**
     * Returned through getIsCollectCard; set together with cardId by setCardInfo.
     */
    public boolean isCollectCard = false;
    public String cardId = "";

    /**
     * Inflates the layout into this frame, binds the child views and wires the listeners.
     * Inflation must come first, because every findViewById below reads from the inflated tree.
     * The adapter receives this view as its listener, so all of the adapter callbacks below are
     * routed here.
     */
    public SocialChatContactView(@NonNull Context context, @Nullable SocialChatBaseView listener, int gameid) {
        super(context);
        this.listener = listener;
        this.context = context;
        this.gameId = gameid;
        if (context != null) {
            setBackgroundColor(ContextCompat.getColor(context, R.color.x5_bg));
        }
        // The chat manager module supplies UI state, module switches, login state and the database
        // helper for the callbacks below.
        service = ModuleManager.getInstance().getModule(CozeChatManager.class);
        LayoutInflater.from(context).inflate(R.layout.x5_game_social_chat_contact, this, true);
        contactGroup = findViewById(R.id.contact_group);
        // contactGroup also records the touch point that onContactSelected passes to the parent
        // view.
        contactGroup.setDealRefreshSlideConflict(true);
        refreshLayout = findViewById(R.id.contact_refresh);
        empowerView = findViewById(R.id.contact_x5EmpowerView);
        addRoleLayout = findViewById(R.id.ll_add_game_role_parent);
        pleaseAddRoleText = findViewById(R.id.tv_please_add_role);
        emptyIcon = findViewById(R.id.iv_empty_icon);
        emptyDescText = findViewById(R.id.tv_empty_des);
        emptyStatusLayout = findViewById(R.id.ll_empty_status_parent);
        contactList = findViewById(R.id.contact_list);
        addRoleButton = findViewById(R.id.tv_add_role);
        // The list can be refreshed by pulling down but cannot load more pages; a pull reaches
        // onRefresh.
        contactList.setCanGetMore(false);
        contactList.setCanRefresh(true);
        refreshLayout.setOnRefreshListener(this);
        adapter = new ContactsAdapter(context, this);
        contactList.setAdapter(adapter);
        addRoleButton.setOnClickListener(this);
        emptyStatusLayout.setOnClickListener(this);
    }

    @Override
    public void onRefresh(X5PullToRefreshLayout pullToRefreshLayout) {
        reloadFromServer();
    }

    @Override
    public void onLoadMore(X5PullToRefreshLayout pullToRefreshLayout) {
    }

    /**
     * Applies a newly chosen character. When isEmpty is true, setEmptyStatusNew(2) runs first
     * because it hides addRoleLayout; the next line shows that panel again over the status page.
     * loadAddRoleHint then sets the button text asynchronously, and the method returns without
     * loading friends. Otherwise isClearData discards the cache, so loadCharacters fetches instead
     * of reusing the cached list.
     */
    public void updateCharacterInfo(boolean isEmpty, int gameId, String globalCid, String zoneId, boolean isClearData, String friendSource) {
        this.zoneId = zoneId;
        this.globalCid = globalCid;
        this.friendSource = friendSource;
        if (isEmpty) {
            setEmptyStatusNew(2);
            addRoleLayout.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
            loadAddRoleHint();
            return;
        }
        this.globalCid = globalCid;
        if (isClearData && friendList != null) {
            friendList = null;
        }
        loadCharacters();
    }

    /**
     * Asks the service for UI state and ends the refresh spinner at once; the friend list is not
     * fetched again here.
     */
    public void reload() {
        service.getUiState();
        refreshLayout.refreshFinish(0);
    }

    public void setCardInfo(boolean isCollect, String cardId) {
        isCollectCard = isCollect;
        this.cardId = cardId;
    }

    @Override
    public void onMessageGroupClick(X5MessageGroupView view) {
    }

    @Override
    public void onContactMenu(ContactSingle contact) {
        // openCharacterDetail dereferences contact.playerId, so a contact without a player id is
        // skipped. A menu action passes false, which leads to opening a chat.
        if (contact != null && contact.playerId != null) {
            openCharacterDetail(contact, false);
        }
    }

    @Override
    public void onEmptyClick() {
        // A small-group chat opens only when the group module is switched on; otherwise the tap is
        // ignored.
        if (!service.isModuleEnabled(X5AppPocketCozeChatUIInfo.ModuleType.MT_Group)) {
            return;
        }
        ModuleManager.getInstance().getModule(CozeChatPresenter.class).openChat(X51AppCozeType.X51ACT_SmallGroup, null, 0);
    }

    @Override
    public void loadAvatar(ImageView imageView, String url, int type) {
    }

    @Override
    public void onAddFriendClick() {
        // A guild chat opens only when the guild module is switched on.
        if (!service.isModuleEnabled(X5AppPocketCozeChatUIInfo.ModuleType.MT_Guild)) {
            return;
        }
        ModuleManager.getInstance().getModule(CozeChatPresenter.class).openChat(X51AppCozeType.X51ACT_Guild, null, 0);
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
    public void onClick(View view) {
        // Repeated taps inside the debounce window are dropped.
        if (ClickUtil.isFastClick()) {
            return;
        }
        if (view.getId() == R.id.tv_add_role) {
            // The add-role button is handled by the parent view's refreshData.
            listener.refreshData();
        }

        if (view.getId() == R.id.ll_empty_status_parent) {
            // State 4 is set when the friend function is switched off on the server, and a retry
            // is pointless then. The other states retry through reloadFromServer.
            if (emptyStatus == 4) {
                return;
            }
            reloadFromServer();
        }
    }

    @Override
    public void onSearchClick() {
    }

    /**
     * Resolves one contact into full character info through the Flutter method
     * "getGameCharacterInfos", sending the pstid and zone id as strings. From the first returned
     * character it builds a JSON payload with the sender and target cid, the session id, the
     * serialized target info and the pinned flag. contactItemClick true, passed by a long press,
     * opens the role card page. False opens a private chat of the type that matches the game id.
     */
    public void openCharacterDetail(ContactSingle contact, boolean contactItemClick) {
        Gson gson = new Gson();
        List<Map<String, String>> cIds = new ArrayList<>();
        Map<String, String> cId = new HashMap<>();
        cId.put("pstid", contact.playerId.pstid + "");
        cId.put("zone_id", contact.playerId.zoneid + "");
        cIds.add(cId);

        Map<String, Object> reportMap = new HashMap<>();
        reportMap.put("game_id", getGameid() + "");
        reportMap.put("character_ids", cIds);
        FlutterChannelHandler.getInstance().callFlutter("getGameCharacterInfos", reportMap, new MethodChannel.Result() {

            @Override
            public void success(@Nullable Object response) {
                // 处理结果
                LogUtils.d("aaa", "result==requestFlutterMethod1=" + "" + response.toString());
                // The channel returns a map whose "data" entry is expected to be a HashMap; a
                // response with no data, or an empty one, shows the add-role panel.
                Map<String, Object> data = (Map<String, Object>) response;
                Gson gson = new Gson();
                HashMap<String, Object> data1 = (HashMap<String, Object>) data.get("data");

                if (data1 == null || data1.isEmpty()) {
                    setView(true);
                } else {
                    String resultData = gson.toJson(data1);
                    LogUtils.d("aaa", "result==requestFlutterMethod1resultData=" + "" + resultData);
                    // The map is turned into JSON and parsed again so that Gson can fill the typed
                    // model.
                    X5GameCharacterIdsListModel X5GameCharacterIdsModel = gson.fromJson(resultData, X5GameCharacterIdsListModel.class);
                    // Only the first returned character is used; an empty list leaves the screen
                    // unchanged.
                    if (X5GameCharacterIdsModel != null && X5GameCharacterIdsModel.getCharacter_infos().size() > 0) {
                        String XUserInfoJson = gson.toJson(X5GameCharacterIdsModel.getCharacter_infos().get(0));
                        Map<String, Object> infoMap = new HashMap<>();
                        infoMap.put("toCid", X5GameCharacterIdsModel.getCharacter_infos().get(0).getCid());
                        infoMap.put("fromCid", globalCid);
                        // The session id comes from the database helper's formatNumbers, which
                        // combines the sender cid with the target cid.
                        infoMap.put("session_id", getService().getDbHelper().formatNumbers(globalCid, X5GameCharacterIdsModel.getCharacter_infos().get(0).getCid()));
                        infoMap.put("toUserInfoJson", XUserInfoJson);
                        // contact.pinned is filled from the friend's cancelled flag in
                        // loadCharacterTabs, so this key tells the chat screen whether the target
                        // is cancelled.
                        infoMap.put("cancelled", contact.pinned);

                        String userInfo = gson.toJson(infoMap);
                        LogUtils.d("jumosms", "jumosms=" + userInfo);
                        if (contactItemClick) {
                            Map<String, Object> logMap = new HashMap<>();
                            logMap.put("cid", X5GameCharacterIdsModel.getCharacter_infos().get(0).getCid());
                            // A cancelled character gets a toast instead of its card page.
                            if (contact.pinned) {
                                X5ToastUtil.showToast(getHostContext(), getHostContext().getString(R.string.x5_app_user_cancelled));
                            } else {
                                // The card page receives the X52 game id whatever getGameid
                                // returns.
                                logMap.put("gameId", X5GameId.X52_GAME_ID.getValue() + "");
                                FlutterChannelHandler.getInstance().notifyFlutterWithParams("gotoRoleCardDetailPage", logMap);
                            }
                        } else {
                            // The X52 game id selects the X52 private chat type; any other id
                            // selects the X5 mobile private chat type.
                            if (getGameid() == X5GameId.X52_GAME_ID.getValue()) {
                                ModuleManager.getInstance().getModule(CozeChatPresenter.class).openChat(X51AppCozeType.X52ACT_Private, userInfo, 0);
                            } else {
                                ModuleManager.getInstance().getModule(CozeChatPresenter.class).openChat(X51AppCozeType.X5MOBILE_Private, userInfo, 0);
                            }

                        }

                    }
                }

            }

            @Override
            public void error(@NonNull String errorCode, @Nullable String errorMessage, @Nullable Object errorDetails) {
                LogUtils.d("aaa", "result");
                // A failed or unimplemented channel call falls back to the add-role panel.
                setView(true);
            }

            @Override
            public void notImplemented() {
                setView(true);
            }
        });
    }

    /**
     * Reapplies theme colors from the current context and rebinds every adapter row, so the items
     * re-read their colors as well.
     */
    public void refreshTheme() {
        Context context = getContext();
        if (context != null) {
            setBackgroundColor(ContextCompat.getColor(context, R.color.x5_bg));
            addRoleLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.x5_bg));
            pleaseAddRoleText.setTextColor(ContextCompat.getColor(context, R.color.x5_text_disable));
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public boolean isPrivacyLocked() {
        return editMode;
    }

    @Override
    public void onContactSelected(ContactSingle contacts) {
        if (contacts == null) {
            return;
        }
        // 检测手指在单独的聊天列表中点击
        listener.onChatItemSelected(contacts, contactGroup.getPoint());
    }

    @Override
    public void loadRoleAvatar(ImageView imageView, GlobalPlayerId globalId, int extraArea1, int type) {
        // No image view means nothing to load; a missing player id shows the scaled default avatar
        // instead of requesting one.
        if (imageView == null) return;

        if (globalId == null) {
            imageView.setImageDrawable(DrawableUtils.loadDrawableScaled(listener.TAG, R.drawable.x5_icon_morentouxiang, type, 0));
            return;
        }

        // The batch loader receives the same default avatar, together with the player id and the
        // extra area value that identify the image.
        AvatarImageLoader.loadAvatarsBatch(listener.TAG, R.drawable.x5_icon_morentouxiang, type,
                new AvatarImageLoader.AvatarRequest(imageView, globalId, extraArea1)
        );
    }

    @Override
    public boolean isLoading() {
        return strictMode;
    }

    @Override
    public void onContactLongPress(ContactSingle contacts) {
        if (contacts != null && contacts.playerId != null) {
            openCharacterDetail(contacts, true);
        }
    }

    @Override
    public CozeChatUiInfoRes getChatUIRes() {
        return service.getCozeUiInfo();
    }

    @Override
    public void loadCardImage(ImageView view, String url, int type) {
        if (view == null) return;

        // Card images go through the avatar loader under the "RedPacket" tag, with the default
        // avatar as the fallback image.
        AvatarImageLoader.loadAvatar("RedPacket",R.drawable.x5_icon_morentouxiang, view,
                url, type, 0);

    }

    @Override
    public long getGlobalLoverId() {
        return service.getGlobalLoverId();
    }

    @Override
    public int getZoneId() {
        // Parses the stored zone id, so "12" yields 12 and null yields 0; text that is not a
        // number makes Integer.parseInt throw NumberFormatException.
        if (zoneId != null) {
            return Integer.parseInt(zoneId);
        }
        return 0;
    }

    @Override
    public long getLoverId() {
        // The value comes from the service's last sync time.
        return service.getLastSyncTime();
    }

    @Override
    public void onRefreshRequested() {
        // When the service reports no login, a maintenance toast is shown and the game hall stays
        // closed.
        if (!service.isLoggedIn()) {
            X5ToastUtil.showToast(getContext(), "抱歉，大厅维护中，暂时无法进入");
            return;
        }
        ModuleManager.getInstance().getModule(CozeChatPresenter.class).openChat(X51AppCozeType.X51ACT_GameHall, null, 0);
    }

    @Override
    public void onLoadMore() {
        // The cross-server hall opens only when the service's hasNewMessage returns true;
        // otherwise a not-yet-open toast is shown.
        if (!service.hasNewMessage()) {
            X5ToastUtil.showToast(getContext(), "跨服大厅暂未开启！");
            return;
        }
        ModuleManager.getInstance().getModule(CozeChatPresenter.class).openChat(X51AppCozeType.X51ACT_GlobalHall, null, 0);
    }

    @Override
    public List<SocialContactItem> getData() {
        // Returns null when no adapter exists, so callers must handle null.
        if (adapter != null) {
            return adapter.getData();
        }
        return null;
    }

    @Override
    public void onSectionToggle(SocialContactItem.SocialContactCategory category) {
        // Every toggle rebuilds the adapter's rows, whatever category was toggled.
        adapter.refresh();
    }

    @Override
    public HashMap<String, X5X51RoleOnlineModel> getX51OnlineMap() {
        return null;
    }

    public void refresh() {
        reload();
    }

    /**
     * Clearing friendList before loadCharacters forces the network branch instead of just
     * revealing the cached list.
     */
    public final void reloadFromServer() {
        Runnable completeRunnable = new Runnable() {
            @Override
            public void run() {
                refreshLayout.refreshFinish(0);
            }
        };

        friendList = null;
        loadCharacters();
    }

    @Override
    public int getGameid() {
        return gameId;
    }

    /**
     * Chooses the add-role button text from the X52 role list that Flutter's
     * "getQuickSwitchRoleList" returns. hasRole turns true once any account has characters, and
     * isAllUnLogin turns false once any such character is logged in. The prompt to pick a login
     * role appears only when roles exist and none is logged in. Example: account A has two
     * characters that are both logged out, and account B has one logged-in character, so the
     * result is the add-role text. A null response, a nonzero code or missing data keeps hasRole
     * false, which also gives the add-role text.
     */
    public final void loadAddRoleHint() {
        Gson gson = new Gson();
        Map<String, Object> reportMap = new HashMap<>();
        reportMap.put("gameId", X5GameId.X52_GAME_ID.getValue());
        FlutterChannelHandler.getInstance().callFlutter("getQuickSwitchRoleList", reportMap, new MethodChannel.Result() {
            @Override
            public void success(@Nullable Object response) {
                boolean hasRole = false;
                boolean isAllUnLogin = true;
                if (response != null) {
                    // 处理结果
                    Map<String, Object> data = (Map<String, Object>) response;
                    int code = (int) data.get("code");
                    if (code == 0) {
                        HashMap<String, Object> data1 = (HashMap<String, Object>) data.get("data");
                        if (data1 != null && !data1.isEmpty()) {
                            String resultData = gson.toJson(data1);
                            // Create a TypeToken for the object
                            Type objectType = new TypeToken<X5RoleManagerModelBean>() {
                            }.getType();
                            X5RoleManagerModelBean roleManagerModelBean = gson.fromJson(resultData, objectType);
                            if (roleManagerModelBean != null) {
                                if (roleManagerModelBean.getGame_accounts() != null && !roleManagerModelBean.getGame_accounts().isEmpty()) {
                                    for (int i = 0; i < roleManagerModelBean.getGame_accounts().size(); i++) {
                                        X5RoleManagerDataBean roleManagerDataBean = roleManagerModelBean.getGame_accounts().get(i);
                                        if (roleManagerDataBean.getCharacters() != null && !roleManagerDataBean.getCharacters().isEmpty()) {
                                            hasRole = true;
                                            for (int j = 0; j < roleManagerDataBean.getCharacters().size(); j++) {
                                                if(roleManagerDataBean.getCharacters().get(j).isIs_login()){
                                                    isAllUnLogin = false;
                                                    break;
                                                }
                                            }
                                        }
                                        // The account loop stops as soon as both flags are
                                        // settled, because further accounts cannot change the
                                        // outcome.
                                        if(hasRole && !isAllUnLogin){
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                if (hasRole && isAllUnLogin) {
                    addRoleButton.setText("请选择登录角色");
                } else {
                    addRoleButton.setText("添加角色");
                }
            }

            @Override
            public void error(@NonNull String errorCode, @Nullable String errorMessage, @Nullable Object errorDetails) {
                addRoleButton.setText("添加角色");
            }

            @Override
            public void notImplemented() {
                addRoleButton.setText("添加角色");
            }
        });
    }

    /**
     * A null cache triggers a fetch; a cached list only needs the list made visible again, because
     * its sections are still in the adapter.
     */
    public void loadCharacters() {
        if (friendList == null) {
            // 请求网络
            loadCharacterFriends(globalCid, "");
        } else {
            addRoleLayout.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fetches the section tabs through the Flutter method "getCharacterFriendList" and sends the
     * cid only when it is non-empty. The result maps onto the status page: success with data gives
     * state 1 and a list built by setDateList; success without data gives 2; a closed function
     * switch gives 4 and a toast; a network error gives -1. Any other failure, a null response, an
     * error or a missing handler gives 3.
     */
    public void loadCharacterFriends(String globalCid, String tab) {
        Map<String, Object> reportMap = new HashMap<>();

        if (globalCid != null && !"".equals(globalCid)) {
            reportMap.put("cid", globalCid);
        }

        // The loading page appears only when the list is hidden, so a pull-to-refresh over a
        // visible list keeps showing the old rows until the reply arrives.
        if (refreshLayout.getVisibility() == View.GONE) {
            setEmptyStatusNew(0);
        }
        FlutterChannelHandler.getInstance().callFlutter("getCharacterFriendList", reportMap, new MethodChannel.Result() {
            @Override
            public void success(@Nullable Object response) {
                // 处理结果
                LogUtils.d("aaa", "result");
                int code = 0;
                boolean netError = false;
                if (response != null) {
                    Map<String, Object> data = (Map<String, Object>) response;
                    code = (int) data.get("code");
                    // The netError key is optional; when it is absent netError stays false, and a
                    // non-success code then leads to state 3 rather than -1.
                    if (data.containsKey("netError")) {
                        netError = (boolean) data.get("netError"); // True 网络错误  false 无网络错误
                    }
                    if (code == X5ChatRequestCode.REQUEST_CODE_SUCCESS.getValue()) {
                        Gson gson = new Gson();
                        HashMap<String, Object> data1 = (HashMap<String, Object>) data.get("data");
                        if (data1 == null || data1.isEmpty()) {
                            setEmptyStatusNew(2);
                        } else {
                            // State 1 matches no branch with its own page in setEmptyStatusNew, so
                            // it shows the list and hides the status page before the sections are
                            // built.
                            setEmptyStatusNew(1);
                            String resultData = gson.toJson(data1);
                            // Caching the parsed model here is what lets loadCharacters and
                            // indexOfTab reuse it later.
                            friendList = gson.fromJson(resultData, X5GameCharacterFriendListModel.class);
                            setDateList(friendList);
                        }
                    } else {
                        if (code == X5ChatRequestCode.ErrFunctionSwitchClosed.getValue()) {
                            X5ToastUtil.showToast(getHostContext(), getHostContext().getString(R.string.x5_request_maintain));
                            setEmptyStatusNew(4);
                        } else {
                            if (netError) {
                                setEmptyStatusNew(-1);
                            } else {
                                setEmptyStatusNew(3);
                            }
                        }
                    }
                } else {
                    setEmptyStatusNew(3);
                }


            }

            @Override
            public void error(@NonNull String errorCode, @Nullable String errorMessage, @Nullable Object errorDetails) {
                // 处理错误
                LogUtils.d("aaa", "result");
                setEmptyStatusNew(3);
            }

            @Override
            public void notImplemented() {
                // 方法未实现
                LogUtils.d("aaa", "result");
                setEmptyStatusNew(3);
            }
        });
    }

    /**
     * Posts the switch to the add-role panel through HandlerUtil, so the visibility change happens
     * in a posted runnable instead of inside the channel callback.
     */
    public void setView(boolean isAddGameRole) {
        HandlerUtil.getInstance().post(new Runnable() {
            @Override
            public void run() {
                getAddRoleLayout().setVisibility(View.VISIBLE);
                getRefreshLayout().setVisibility(View.GONE);
            }
        });
    }

    private X5PullToRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    private Context getHostContext() {
        return context;
    }

    private CozeChatManager getService() {
        return service;
    }

    private LinearLayout getAddRoleLayout() {
        return addRoleLayout;
    }

    /**
     * The static accessor lets the anonymous callback in loadCharacterTabs read the shared game
     * id.
     */
    public static int getGameId() {
        return gameId;
    }

    private ContactsAdapter getAdapter() {
        return adapter;
    }

    /**
     * Linear search for a tab by exact name equality; for tabs named "A" and "B", the name "B"
     * yields 1. The result is -1 when there are no tabs or no tab matches.
     */
    public static int indexOfTab(X5GameCharacterFriendListModel friendList, String tabName) {
        if (friendList.getTabs() == null || friendList.getTabs().isEmpty()) return -1;

        for (int i = 0; i < friendList.getTabs().size(); i++) {
            if (friendList.getTabs().get(i).getTab_name().equals(tabName)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Fills one section when a tab's contents are requested: the tab's friends are fetched, then
     * the section index is found by name in the cached friendList. An unknown tab leaves the
     * sections unchanged, but the adapter is still refreshed.
     */
    @Override
    public void onCardIdChanged(String tab) {
        loadCharacterTabs(tab, new CozeContactListCallback() {
            @Override
            public void onContactsLoaded(List<ContactSingle> contacts) {
                int tabIndex = indexOfTab(friendList, tab);
                if (tabIndex != -1) {
                    getAdapter().updateSectionItems(tabIndex, contacts);
                }
                getAdapter().refresh();
            }
        });
    }

    public void clearData() {
        if (adapter != null) {
            adapter.clear();
        }
    }

    /**
     * Calls the same Flutter method as loadCharacterFriends, adding the tab name when it is
     * non-empty, and converts each returned friend into a ContactSingle. The callback receives
     * null when the friend list is missing, on error, or when no handler exists. When the response
     * carries no data map the callback is not invoked, and the section keeps what it had.
     */
    public void loadCharacterTabs(String tab, CozeContactListCallback callback) {
        Map<String, Object> reportMap = new HashMap<>();

        if (globalCid != null && !"".equals(globalCid)) {
            reportMap.put("cid", globalCid);
        }

        if (tab != null && !"".equals(tab)) {
            reportMap.put("tab", tab);
        }
        LogUtils.d("aaa", "result==" + tab);
        List<ContactSingle> data = new ArrayList<>();
        // 请求网络
        FlutterChannelHandler.getInstance().callFlutter("getCharacterFriendList", reportMap, new MethodChannel.Result() {
            @Override
            public void success(@Nullable Object response) {
                // 处理结果
                LogUtils.d("aaa", "result");
                Map<String, Object> data = (Map<String, Object>) response;
                Gson gson = new Gson();
                HashMap<String, Object> data1 = null;
                if (data != null) {
                    data1 = (HashMap<String, Object>) data.get("data");
                }

                if (data1 != null && !data1.isEmpty()) {
                    String resultData = gson.toJson(data1);
                    X5GameCharacterFriendListModel friendList = gson.fromJson(resultData, X5GameCharacterFriendListModel.class);

                    List<ContactSingle> contacts = new ArrayList<>();
                    List<X5GameCharacterTabsListModel> tabsListModels = new ArrayList<>();
                    if (friendList.getFriends() != null) {
                        for (int i = 0; i < friendList.getFriends().size(); i++) {
                            ContactSingle contactSingle = new ContactSingle();
                            GlobalPlayerId playerId = new GlobalPlayerId();
                            playerId.account = 0;
                            playerId.zoneid = friendList.getFriends().get(i).getBase().getZone_id();
                            // pstid arrives as a string and is parsed to a long; the account part
                            // of the player id is fixed at 0.
                            playerId.pstid = Long.parseLong(friendList.getFriends().get(i).getBase().getPstid());
                            contactSingle.playerId = playerId;
                            contactSingle.level = friendList.getFriends().get(i).getBase().getLevel();
                            contactSingle.extraInfo = friendSource;
                            contactSingle.sex = friendList.getFriends().get(i).getBase().getSex();
                            contactSingle.offlineTime = 0;
                            contactSingle.onlineState = friendList.getFriends().get(i).getBase().getOnline_status();
                            contactSingle.portraitInfo = 0;
                            contactSingle.amity = 0;
                            // The cancelled flag is stored in pinned; openCharacterDetail reads it
                            // to block the card page and passes it on as "cancelled".
                            contactSingle.pinned = friendList.getFriends().get(i).getBase().getCancelled();

                            // For the X5 mobile game, a non-empty remark replaces the nickname, so
                            // nickname "Lee" with remark "Bro" shows "Bro". For other games the
                            // nickname stays and the remark goes into markName.
                            if (getGameId() == X5GameId.X5_MOBILE_GAME_ID.getValue()) {
                                if (friendList.getFriends().get(i).getRemark() == null || friendList.getFriends().get(i).getRemark().equals("")) {
                                    contactSingle.nick = friendList.getFriends().get(i).getBase().getNickname();
                                } else {
                                    contactSingle.nick = friendList.getFriends().get(i).getRemark();
                                }
                            } else {
                                contactSingle.nick = friendList.getFriends().get(i).getBase().getNickname();
                                contactSingle.markName = friendList.getFriends().get(i).getRemark();
                            }
                            // The relation text fills both relationName and tertiaryName, while
                            // the appellation fills secondaryName.
                            contactSingle.relationName = friendList.getFriends().get(i).getRelation();
                            contactSingle.secondaryName = friendList.getFriends().get(i).getAppellation();
                            contactSingle.tertiaryName = friendList.getFriends().get(i).getRelation();
                            contactSingle.type = 0;
                            contactSingle.purplestarInfo = 0;
                            contactSingle.relationId = 0;
                            contactSingle.tguid = 0;
                            contactSingle.hotLevel = 0;
                            contactSingle.appellationType = 0;
                            contactSingle.globalType = 0;
                            // remarkText carries the zone name, not the friend's remark.
                            contactSingle.remarkText = friendList.getFriends().get(i).getBase().getZone();
                            contactSingle.avatarUrl = friendList.getFriends().get(i).getBase().getHead_img();
                            contacts.add(contactSingle);
                        }
                        friendList.setTabs(tabsListModels);
                        callback.onContactsLoaded(contacts);
                    } else {
                        callback.onContactsLoaded(null);
                    }
                }

            }

            @Override
            public void error(@NonNull String errorCode, @Nullable String errorMessage, @Nullable Object errorDetails) {
                // 处理错误
                LogUtils.d("aaa", "result");
                callback.onContactsLoaded(null);
            }

            @Override
            public void notImplemented() {
                // 方法未实现
                callback.onContactsLoaded(null);
            }
        });

    }

    @Override
    public void applyBottomPadding(int bottomInset) {
        refreshLayout.setBottomContentInset(bottomInset);
        contactList.setClipToPadding(false);
        contactList.setPadding(
                contactList.getPaddingLeft(),
                contactList.getPaddingTop(),
                contactList.getPaddingRight(),
                bottomInset
        );
    }

    /**
     * The adapter pulls UI resources through getChatUIRes, so a refresh is enough to apply the new
     * ones.
     */
    public void setChatRecentUiRes(CozeChatUiInfoRes uiRes) {
        if (adapter != null) {
            adapter.refresh();
        }
    }

    public void setEditMode(boolean locked) {
        editMode = locked;
        if (adapter != null) {
            adapter.refresh();
        }
    }

    public void setStrictMode(boolean enabled) {
        strictMode = enabled;
        if (adapter != null) {
            adapter.refresh();
        }
    }

    /**
     * Builds one section per tab, titled with the tab name, with count set from num, total set
     * from online_num and an empty contact list. For example, a tab "A" with num 5 and online_num
     * 2 gives a section "A" with count 5 and total 2 and no rows. Rows arrive later through
     * onCardIdChanged. A null model, null tabs or an empty tab list clear the adapter and show the
     * add-role panel.
     */
    public void setDateList(X5GameCharacterFriendListModel gameCharacterFriendListModel) {
        if (gameCharacterFriendListModel != null && gameCharacterFriendListModel.getTabs() != null) {
            if (gameCharacterFriendListModel.getTabs().size() > 0) {
                List<CozeContactGroup> groups = new ArrayList<>();
                gameCharacterFriendListModel.getTabs().size();
                for (int i = 0; i < gameCharacterFriendListModel.getTabs().size(); i++) {
                    CozeContactGroup group = new CozeContactGroup();
                    List<ContactSingle> list = new ArrayList<>();
                    group.setTitle(gameCharacterFriendListModel.getTabs().get(i).getTab_name());
                    group.setCount(gameCharacterFriendListModel.getTabs().get(i).getNum());
                    group.setTotal(gameCharacterFriendListModel.getTabs().get(i).getOnline_num());
                    group.setContacts(list);
                    groups.add(group);
                }
                addRoleLayout.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
                // The spinner is stopped on every path so that a pull-to-refresh that led here
                // does not keep spinning.
                refreshLayout.refreshFinish(0);
                adapter.setSections(groups);
                adapter.notifyDataSetChanged();
            } else {
                adapter.clear();
                refreshLayout.refreshFinish(0);
                addRoleLayout.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
            }
        } else {
            adapter.clear();
            refreshLayout.refreshFinish(0);
            addRoleLayout.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        }
    }

    //空页面
    public void setEmptyStatusNew(int emptyStatus) {
        // Each of -1, 0, 2, 3 and 4 hides the add-role panel and the list and shows the status
        // page with its own icon and text: no network, loading, empty, failure and maintenance.
        // Any other value, such as the 1 set after a successful fetch, shows the list and hides
        // the status page. Every branch hides addRoleLayout, so callers that want that panel must
        // show it afterwards.
        this.emptyStatus = emptyStatus;
        if (emptyStatus == -1) {
            addRoleLayout.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.GONE);
            emptyStatusLayout.setVisibility(VISIBLE);
            emptyIcon.setImageResource(R.mipmap.x5_tongyong_wuwangluo);
            emptyDescText.setText(context.getResources().getString(R.string.x5_request_no_net_work_hint));
        } else if (emptyStatus == 2) {
            addRoleLayout.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.GONE);
            emptyStatusLayout.setVisibility(VISIBLE);
            emptyIcon.setImageResource(R.mipmap.x5_tongyong_wuneirong);
            emptyDescText.setText(context.getResources().getString(R.string.x5_request_empty));
        } else if (emptyStatus == 3) {
            addRoleLayout.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.GONE);
            emptyStatusLayout.setVisibility(VISIBLE);
            emptyIcon.setImageResource(R.mipmap.x5_tongyong_wuwangluo);
            emptyDescText.setText(context.getResources().getString(R.string.x5_request_fail_hint));
        } else if (emptyStatus == 0) {
            addRoleLayout.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.GONE);
            emptyStatusLayout.setVisibility(VISIBLE);
            emptyIcon.setImageResource(R.mipmap.x5_tongyong_jiiazai);
            emptyDescText.setText(context.getResources().getString(R.string.x5_requst_loading));
        } else if (emptyStatus == 4) {
            addRoleLayout.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.GONE);
            emptyStatusLayout.setVisibility(VISIBLE);
            emptyIcon.setImageResource(R.mipmap.x5_tongyong_wuwangluo);
            emptyDescText.setText(context.getResources().getString(R.string.x5_request_maintain));
        } else {
            addRoleLayout.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
            emptyStatusLayout.setVisibility(View.GONE);
        }

    }

    /**
     * getZoneId parses this value, so it should be numeric or null.
     */
    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }
}
