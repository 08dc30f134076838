/*
 * Shows the current game character's contacts in a pull-to-refresh list, with an add-role area and
 * a status panel for the loading, empty, failed, no-network and maintenance states. Data comes
 * over a Flutter method channel: refreshWithCharacter stores the static currentCid, loadOrShowList
 * calls getCharacterFriendList when no model is cached, and setDateList turns the model's tabs
 * into adapter sections with empty contact lists. Contacts for one tab are fetched later by
 * onCardIdChanged through the static requestFriendList and go into the section whose tab name
 * matches. The static gameId and currentCid are shared by every instance and read by the static
 * request code. Contact menu and long-press actions resolve the character through
 * getGameCharacterInfos, then open a private chat or the role card page.
 */
package com.h3d.x51gameapp.ui.view.social;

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
import com.h3d.x51app.framework.utils.MainThreadPoster;
import com.h3d.x51gameapp.module.common.bean.X5X51RoleOnlineModel;
import com.h3d.x51gameapp.module.social.bean.X5CharactersBean;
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
import app.log.Logger2;
import com.h3d.x51gameapp.utils.widget.X5RefreshRecycleView;
import com.h3d.x51gameapp.utils.widget.X5TouchRecordLinearLayout;
import com.h3d.x51gameapp.utils.widget.x5EmpowerView;
import com.tencent.qqxwandroid.R;

import io.flutter.plugin.common.MethodChannel;
import app.chat2.CozeChatPresenter;
import app.flutter.FlutterChannelHandler;
import app.social.chat.AvatarImageLoader;
import app.social.chat.CozeChatManager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the adapter's listener (avatars, flags, contact actions), as the pull-to-refresh
 * listener and as the click handler for its own add-role button and status panel.
 */
public class SocialContactView2 extends FrameLayout implements ContactsAdapter.ContactsAdapterListener, X5PullToRefreshLayout.OnRefreshListener, View.OnClickListener, X5SocialChatViewBottomPadding {

    /**
     * Shared by every instance and by the static requestFriendList through currentGameId; each
     * constructor call overwrites it, so the most recently built view decides the game for all of
     * them.
     */
    public static int gameId;
    /**
     * Character id sent as cid by loadFriendList and requestFriendList and used as fromCid when a
     * chat opens; set by refreshWithCharacter and shared across instances.
     */
    public static String currentCid;
    public final X5PullToRefreshLayout refreshLayout;
    public final x5EmpowerView empowerView;
    public final X5RefreshRecycleView recycleView;
    public final LinearLayout addRoleParent;
    public final TextView emptyDesc;
    public final ImageView emptyIcon;
    public final LinearLayout emptyStatusParent;
    public final SocialChatBaseView listener;
    public final ContactsAdapter adapter;
    public final X5TouchRecordLinearLayout touchLayout;
    public Context context;
    /**
     * Chat manager taken from ModuleManager; it supplies UI info, ids, module switches, login
     * state and the database helper that builds session ids.
     */
    public final CozeChatManager appService;
    /**
     * Cached result of the last successful getCharacterFriendList call; null means loadOrShowList
     * must fetch again, and onCardIdChanged uses it to find a tab's section index.
     */
    public X5GameCharacterFriendListModel friendListModel;
    public TextView addRoleButton;
    public X5TextView addRoleTip;

    /**
     * Inflates the contact layout into this frame, finds the child views, wires refresh and click
     * listeners and creates the adapter with this view as its listener; the gameId argument goes
     * into the static field.
     */
    public SocialContactView2(@NonNull Context context, @Nullable SocialChatBaseView listener, int gameId) {
        super(context);
        this.listener = listener;
        this.context = context;
        SocialContactView2.gameId = gameId;
        if (null != context) {
            setBackgroundColor(ContextCompat.getColor(context, R.color.x5_bg));
        }
        appService = ModuleManager.getInstance().getModule(CozeChatManager.class);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.x5_game_social_chat_contact, this, true);
        touchLayout = (X5TouchRecordLinearLayout) findViewById(R.id.contact_group);
        touchLayout.setDealRefreshSlideConflict(true);
        refreshLayout = (X5PullToRefreshLayout) findViewById(R.id.contact_refresh);
        addRoleTip = (X5TextView) findViewById(R.id.tv_please_add_role);

        empowerView = (x5EmpowerView) findViewById(R.id.contact_x5EmpowerView);
        addRoleParent = (LinearLayout) findViewById(R.id.ll_add_game_role_parent);
        emptyDesc = (TextView) findViewById(R.id.tv_empty_des);
        emptyIcon = (ImageView) findViewById(R.id.iv_empty_icon);
        emptyStatusParent = (LinearLayout) findViewById(R.id.ll_empty_status_parent);
        recycleView = (X5RefreshRecycleView) findViewById(R.id.contact_list);
        addRoleButton = (TextView) findViewById(R.id.tv_add_role);


        // The list supports pull-to-refresh only; paging is off, which fits the empty
        // onLoadMore(X5PullToRefreshLayout).
        recycleView.setCanGetMore(false);
        recycleView.setCanRefresh(true);

        refreshLayout.setOnRefreshListener(this);

        adapter = new ContactsAdapter(context, this);
        recycleView.setAdapter(adapter);


        // The add-role button and the status panel share onClick, which tells them apart by view
        // id.
        addRoleButton.setOnClickListener(this);
        emptyStatusParent.setOnClickListener(this);

    }

    @Override
    public void loadRoleAvatar(ImageView imageView, GlobalPlayerId playerId, int viewHeight, int size) {
        if (null == imageView) {
            return;
        }

        if (playerId == null) {
            imageView.setImageDrawable(DrawableUtils.loadDrawableScaled(listener.TAG, R.drawable.x5_icon_morentouxiang, size, 0));
            return;
        }


        AvatarImageLoader.loadAvatarsBatch(listener.TAG, R.drawable.x5_icon_morentouxiang, size,
                new AvatarImageLoader.AvatarRequest(imageView, playerId, viewHeight));
    }


    @Override
    public void loadAvatar(ImageView imageView, String headinfoUri, int size) {

    }

    @Override
    public void loadCardImage(ImageView imageView, String headinfoUri, int size) {
        if (null == imageView) {
            return;
        }
        AvatarImageLoader.loadAvatar("RedPacket", R.drawable.x5_icon_morentouxiang, imageView, headinfoUri, size, 0);
    }

    @Override
    public String getCardId() {
        return cardId;
    }

    @Override
    public CozeChatUiInfoRes getChatUIRes() {
        return appService.getCozeUiInfo();
    }

    @Override
    public List<SocialContactItem> getData() {
        if (adapter != null) {
            return adapter.getData();
        }
        return null;
    }

    @Override
    public int getGameid() {
        return gameId;
    }

    @Override
    public long getGlobalLoverId() {
        return appService.getGlobalLoverId();
    }

    @Override
    public boolean getIsCollectCard() {
        return isCollectCard;
    }

    @Override
    public long getLoverId() {
        return appService.getLastSyncTime();
    }

    @Override
    public HashMap<String, X5X51RoleOnlineModel> getX51OnlineMap() {
        return null;
    }

    @Override
    public int getZoneId() {
        if (null != zoneId) {
            return Integer.parseInt(zoneId);
        }
        return 0;
    }

    @Override
    public boolean isLoading() {
        return isGlobal;
    }

    /**
     * Stores the values the adapter reads back through getIsCollectCard and getCardId.
     */
    public void setCollectCard(boolean isCollectCard, String cardId) {
        this.isCollectCard = isCollectCard;
        this.cardId = cardId;
    }

    /**
     * A null model, null tabs and an empty tab list all clear the adapter, stop the spinner, show
     * the add-role area and hide the list. Otherwise each tab becomes one section titled by its
     * tab name, with num as count and online_num as total. Every section starts with an empty
     * contact list; onCardIdChanged later hands loaded contacts to updateSectionItems for the
     * matching section.
     */
    public void setDateList(X5GameCharacterFriendListModel model) {

        if (model == null) {
            adapter.clear();
            refreshLayout.refreshFinish(0);
            addRoleParent.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
            return;
        }
        if (model.getTabs() == null) {
            adapter.clear();
            refreshLayout.refreshFinish(0);
            addRoleParent.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
            return;
        }
        if (model.getTabs().size() > 0) {
            final List<CozeContactGroup> sectionList = new ArrayList<>();
            int sectionCount = model.getTabs().size();
            for (int i = 0; i < model.getTabs().size(); ++i) {
                CozeContactGroup section = new CozeContactGroup();
                final ArrayList<ContactSingle> items = new ArrayList<>();

                section.setTitle(model.getTabs().get(i).getTab_name());
                section.setCount(model.getTabs().get(i).getNum());
                section.setTotal(model.getTabs().get(i).getOnline_num());

                section.setContacts(items);

                sectionList.add(section);
            }
            addRoleParent.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
            // Ends any pull-to-refresh in progress before the new sections are drawn.
            refreshLayout.refreshFinish(0);
            adapter.setSections(sectionList);
            adapter.notifyDataSetChanged();

        } else {
            adapter.clear();
            refreshLayout.refreshFinish(0);
            addRoleParent.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean isPrivacyLocked() {
        return isRecent;
    }

    @Override
    public void onClick(View v) {
        // Ignores rapid repeat taps as judged by ClickUtil.
        if (ClickUtil.isFastClick()) {
            return;
        }
        if (v.getId() == R.id.tv_add_role) {
            // The add-role button hands off to the parent view's refreshData.
            listener.refreshData();

        } else if (v.getId() == R.id.ll_empty_status_parent) {
            // Status 4 is maintenance, set when the server answers ErrFunctionSwitchClosed, so
            // tapping the panel does not retry then; every other status reloads.
            if (emptyStatus != 4) {
                //刷新页面，调用接口查询数据
                reload();
            }

        }
    }

    public void clearAdapter() {
        if (null != adapter) {
            adapter.clear();
        }
    }

    @Override
    public void onCardIdChanged(String cardId) {

        requestFriendList(cardId, new CozeContactListCallback() {
            @Override
            public void onContactsLoaded(List<ContactSingle> contacts) {
                int index = friendListModel == null ? -1 : indexOfTab(friendListModel, cardId);
                if (index != -1) {
                    getAdapter(SocialContactView2.this).updateSectionItems(index, contacts);
                }
                getAdapter(SocialContactView2.this).refresh();
            }
        });

    }

    @Override
    public void onContactLongPress(ContactSingle contactSingle) {
        if (contactSingle == null || contactSingle.playerId == null) {
            return;
        }
        openChatWithFriend(contactSingle, true);

    }

    @Override
    public void onContactMenu(ContactSingle contactSingle) {
        if (contactSingle == null || contactSingle.playerId == null) {
            return;
        }
        openChatWithFriend(contactSingle, false);

    }

    /**
     * Sends {game_id: game id as string, character_ids: [{pstid as string, zone_id}]} to the
     * Flutter method getGameCharacterInfos and acts on the first character returned. Error,
     * notImplemented, a null result or empty data all call setView(true), which shows the add-role
     * area and hides the list. isGotoRoleCard picks the role card page over a private chat.
     */
    public void openChatWithFriend(ContactSingle contactSingle, boolean isGotoRoleCard) {
        Gson gson = new Gson();
        //查询角色信息
        List<Object> playerIds = new ArrayList<>();
        HashMap<String, Object> playerInfos = new HashMap<>();
        playerInfos.put("pstid", contactSingle.playerId.pstid + "");
        playerInfos.put("zone_id", contactSingle.playerId.zoneid);
        playerIds.add(playerInfos);
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("game_id", getGameid() + "");
        hashMap.put("character_ids", playerIds);


        FlutterChannelHandler.getInstance().callFlutter("getGameCharacterInfos", hashMap, new MethodChannel.Result() {
            @Override
            public void error(@NonNull String errorCode, @Nullable String errorMessage, @Nullable Object errorDetails) {
                Logger2.d("aaa", "result");
                setView(true);
            }

            @Override
            public void notImplemented() {

                setView(true);
            }

            @Override
            public void success(@Nullable Object result) {
                Logger2.d("aaa", "result==requestFlutterMethod=" + result);
                if (result == null) {
                    setView(true);
                    return;
                }

                Map<String, Object> characterMap = (Map<String, Object>) result;
                Gson gson2 = new Gson();
                // The Flutter reply is a map whose data entry holds the payload; it is
                // round-tripped through Gson JSON to get typed beans.
                HashMap<String, Object> characterInfo = (HashMap<String, Object>) characterMap.get("data");
                if (characterInfo == null || characterInfo.isEmpty()) {
                    setView(true);
                } else {
                    String dataChrter = gson2.toJson(characterInfo);
                    Logger2.d("jumpsms", "jumpsms=getGameCharacterInfos=" + dataChrter);
                    X5GameCharacterIdsListModel charactersModel = gson2.fromJson(dataChrter, X5GameCharacterIdsListModel.class);
                    if (charactersModel != null && charactersModel.getCharacter_infos().size() > 0) {
                        // Only the first character info is used, since exactly one id was
                        // requested.
                        String toUserInfoJson = gson2.toJson(charactersModel.getCharacter_infos().get(0));

                        HashMap<String, Object> receiverInfo = new HashMap<>();
                        receiverInfo.put("toCid", charactersModel.getCharacter_infos().get(0).getCid());
                        receiverInfo.put("fromCid", currentCid);
                        // The session id comes from the chat manager's database helper, built from
                        // the sender and receiver cids.
                        receiverInfo.put("session_id", getAppService(SocialContactView2.this).getDbHelper().formatNumbers(currentCid, charactersModel.getCharacter_infos().get(0).getCid()));
                        receiverInfo.put("toUserInfoJson", toUserInfoJson);
                        // pinned carries the friend's cancelled flag (set in requestFriendList)
                        // and is passed to the chat as cancelled.
                        receiverInfo.put("cancelled", contactSingle.pinned);

                        String jsonContent = gson2.toJson(receiverInfo);
                        Logger2.d("jumpsms", "jumpsms=" + jsonContent);
                        // Long press: a cancelled account only gets a toast; otherwise Flutter is
                        // told to open the role card page for the cid, with the mobile game's id
                        // as a string.
                        if (isGotoRoleCard) {
                            HashMap<String, Object> receiverInfo2 = new HashMap<>();
                            receiverInfo2.put("cid", charactersModel.getCharacter_infos().get(0).getCid());
                            if (contactSingle.pinned) {
                                X5ToastUtil.showToast(getHostContext(SocialContactView2.this), getHostContext(SocialContactView2.this).getString(R.string.x5_app_user_cancelled));
                            } else {
                                receiverInfo2.put("gameId", String.valueOf(X5GameId.X5_MOBILE_GAME_ID.getValue()));
                                FlutterChannelHandler.getInstance().notifyFlutterWithParams("gotoRoleCardDetailPage", receiverInfo2);
                            }
                        } else {
                            // Contact menu: the X52 game opens an X52 private chat with the JSON
                            // built above; any other game id opens an X5 mobile private chat.
                            if (getGameid() == X5GameId.X52_GAME_ID.getValue()) {
                                ModuleManager.getInstance().getModule(CozeChatPresenter.class).openChat(X51AppCozeType.X52ACT_Private, jsonContent, 0);
                            } else {
                                ModuleManager.getInstance().getModule(CozeChatPresenter.class).openChat(X51AppCozeType.X5MOBILE_Private, jsonContent, 0);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Asks Flutter for the mobile game's quick-switch role list and sets the add-role button's
     * label. The select-login-role prompt appears only when some account has characters and no
     * inspected character is logged in. An error, notImplemented, a null result, a non-zero code
     * or empty data keep the plain add-role label.
     */
    public final void showAddRoleHint() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("gameId", X5GameId.X5_MOBILE_GAME_ID.getValue());


        FlutterChannelHandler.getInstance().callFlutter("getQuickSwitchRoleList", hashMap, new MethodChannel.Result() {
            @Override
            public void error(@NonNull String errorCode, @Nullable String errorMessage, @Nullable Object errorDetails) {
                getAddRoleButton(SocialContactView2.this).setText("添加角色");
            }

            @Override
            public void notImplemented() {
                getAddRoleButton(SocialContactView2.this).setText("添加角色");
            }

            @Override
            public void success(@Nullable Object result) {

                // hasLogin works inverted: it stays true while no logged-in character has been
                // found and turns false on the first one.
                boolean hasRole = false;
                boolean hasLogin = true;
                if (result != null) {

                    Map<String, Object> characterMap = (Map<String, Object>) result;

                    int code = (int) characterMap.get("code");
                    if (code == 0) {

                        HashMap<String, Object> roleInfo = (HashMap<String, Object>) characterMap.get("data");
                        if (roleInfo != null && !roleInfo.isEmpty()) {

                            Gson gson = new Gson();

                            Type type = new TypeToken<X5RoleManagerModelBean>() {
                            }.getType();
                            X5RoleManagerModelBean roleManagerModel = gson.fromJson(gson.toJson(roleInfo), type);
                            //判断是否有账号 是否有角色 是否有登录
                            if (roleManagerModel != null && roleManagerModel.getGame_accounts() != null && !roleManagerModel.getGame_accounts().isEmpty()) {
                                hasRole = false;
                                hasLogin = true;

                                // Example: account A has characters x and y, neither logged in,
                                // and B has z, logged in. After A, hasRole is true and hasLogin
                                // true; in B, z flips hasLogin to false, the outer loop breaks and
                                // the label becomes add role.
                                for (int i = 0; i < roleManagerModel.getGame_accounts().size(); i++) {
                                    X5RoleManagerDataBean accountItemBean = roleManagerModel.getGame_accounts().get(i);


                                    if (accountItemBean.getCharacters() != null && !accountItemBean.getCharacters().isEmpty()) {

                                        for (int j = 0; j < accountItemBean.getCharacters().size(); j++) {
                                            X5CharactersBean x5CharactersBean = accountItemBean.getCharacters().get(j);

                                            if (x5CharactersBean.isIs_login()) {
                                                hasLogin = false;
                                                break;

                                            }
                                        }
                                        hasRole = true;
                                    }
                                    if (hasRole && hasLogin == false) {
                                        break;
                                    }
                                }
                            }

                        }
                    }
                }

                if (hasRole && hasLogin) {
                    //有角色但都未登录
                    getAddRoleButton(SocialContactView2.this).setText("请选择登录角色");
                } else {
                    getAddRoleButton(SocialContactView2.this).setText("添加角色");
                }
            }
        });

    }

    @Override
    public void onSectionToggle(SocialContactItem.SocialContactCategory category) {
        adapter.refresh();
    }

    @Override
    public void onContactSelected(ContactSingle contact) {
        if (contact == null) {
            return;
        }
        // Passes the last touch point recorded by touchLayout, so the parent learns where the tap
        // landed.
        listener.onChatItemSelected(contact, touchLayout.getPoint());
    }


    @Override
    public void onRefresh(X5PullToRefreshLayout x5PullToRefreshLayout) {
        reload();
    }

    /**
     * Dropping the cached model makes loadOrShowList call loadFriendList for currentCid instead of
     * just showing the list again.
     */
    public final void reload() {
        Runnable refreshRunnable = new Runnable() {
            @Override
            public void run() {

                getRefreshLayout(SocialContactView2.this).refreshFinish(0);
            }
        };

        //刷新页面，调用接口查询数据
        friendListModel = null;
        loadOrShowList();
    }

    @Override
    public void onLoadMore(X5PullToRefreshLayout x5PullToRefreshLayout) {

    }


    @Override
    public void onEmptyClick() {
        if (!appService.isModuleEnabled(X5AppPocketCozeChatUIInfo.ModuleType.MT_Group)) {
            return;
        }
        ModuleManager.getInstance().getModule(CozeChatPresenter.class).openChat(X51AppCozeType.X51ACT_SmallGroup, null, 0);
    }

    @Override
    public void onAddFriendClick() {
        if (!appService.isModuleEnabled(X5AppPocketCozeChatUIInfo.ModuleType.MT_Guild)) {
            return;
        }
        ModuleManager.getInstance().getModule(CozeChatPresenter.class).openChat(X51AppCozeType.X51ACT_Guild, null, 0);
    }

    @Override
    public void onSearchClick() {

    }

    @Override
    public void onRefreshRequested() {

        // When the manager reports not logged in, a toast says the hall is under maintenance and
        // nothing opens; otherwise the game hall chat opens.
        if (!appService.isLoggedIn()) {
            X5ToastUtil.showToast(getContext(), "抱歉，大厅维护中，暂时无法进入");
            return;
        }
        ModuleManager.getInstance().getModule(CozeChatPresenter.class).openChat(X51AppCozeType.X51ACT_GameHall, null, 0);
    }

    @Override
    public void onLoadMore() {
        // When hasNewMessage is false, a toast says the cross-server hall is not open yet;
        // otherwise the global hall chat opens.
        if (!appService.hasNewMessage()) {
            X5ToastUtil.showToast(getContext(), "跨服大厅暂未开启！");
            return;
        }
        ModuleManager.getInstance().getModule(CozeChatPresenter.class).openChat(X51AppCozeType.X51ACT_GlobalHall, null, 0);
    }

    @Override
    public void onMessageGroupClick(X5MessageGroupView messageGroupView) {

    }

    public void refresh() {
        refreshList();
    }

    /**
     * Asks the chat manager to refresh and stops the spinner at once, without waiting or reloading
     * the friend list.
     */
    public void refreshList() {
        appService.refresh();
        refreshLayout.refreshFinish(0);
    }

    // -1 无网络 0 加载中 2 无内容 3 请求失败 4 维护中，其余显示列表
    public void setEmptyStatusNew(int statu) {
        // Stores the status for onClick, then sets the three areas. Every status hides the
        // add-role area. Status 1 and unknown codes show the list and hide the status panel. The
        // rest show the panel with an icon and text, and no-network, failure and maintenance share
        // one icon and differ only in text.
        emptyStatus = statu;
        switch (emptyStatus) {
            case -1:
                addRoleParent.setVisibility(GONE);
                refreshLayout.setVisibility(GONE);
                emptyStatusParent.setVisibility(VISIBLE);
                emptyIcon.setImageResource(R.mipmap.x5_tongyong_wuwangluo);
                emptyDesc.setText(context.getResources().getString(R.string.x5_request_no_net_work_hint));

                break;
            case 0:
                addRoleParent.setVisibility(GONE);
                refreshLayout.setVisibility(GONE);
                emptyStatusParent.setVisibility(VISIBLE);
                emptyIcon.setImageResource(R.mipmap.x5_tongyong_jiiazai);
                emptyDesc.setText(context.getResources().getString(R.string.x5_requst_loading));
                break;
            case 1:
                addRoleParent.setVisibility(GONE);
                refreshLayout.setVisibility(VISIBLE);
                emptyStatusParent.setVisibility(GONE);

                break;
            case 2:
                addRoleParent.setVisibility(GONE);
                refreshLayout.setVisibility(GONE);
                emptyStatusParent.setVisibility(VISIBLE);
                emptyIcon.setImageResource(R.mipmap.x5_tongyong_wuneirong);
                emptyDesc.setText(context.getResources().getString(R.string.x5_request_empty));
                break;
            case 3:
                addRoleParent.setVisibility(GONE);
                refreshLayout.setVisibility(GONE);
                emptyStatusParent.setVisibility(VISIBLE);
                emptyIcon.setImageResource(R.mipmap.x5_tongyong_wuwangluo);
                emptyDesc.setText(context.getResources().getString(R.string.x5_request_fail_hint));
                break;
            case 4:
                addRoleParent.setVisibility(GONE);
                refreshLayout.setVisibility(GONE);
                emptyStatusParent.setVisibility(VISIBLE);
                emptyIcon.setImageResource(R.mipmap.x5_tongyong_wuwangluo);
                emptyDesc.setText(context.getResources().getString(R.string.x5_request_maintain));
                break;
            default:
                addRoleParent.setVisibility(GONE);
                refreshLayout.setVisibility(VISIBLE);
                emptyStatusParent.setVisibility(GONE);
                break;
        }

    }


    /**
     * Toggles only the status panel; list and add-role visibility stay as they are, and icon and
     * text stay as setEmptyStatusNew last set them.
     */
    public void setEmptyStatus(boolean isScrollToBottom) {
        if (isScrollToBottom) {
            emptyStatusParent.setVisibility(VISIBLE);
        } else {
            emptyStatusParent.setVisibility(GONE);
        }
    }


    /**
     * @param show true 显示添加角色区域 false 隐藏
     */
    public void setView(boolean show) {
        // Posted through MainThreadPoster so the change runs on the main thread even when called
        // from a channel callback; the list is hidden whichever value show has.
        MainThreadPoster.getInstance().post(new Runnable() {
            @Override
            public void run() {

                if (show) {
                    getAddRoleParent(SocialContactView2.this).setVisibility(View.VISIBLE);
                } else {
                    getAddRoleParent(SocialContactView2.this).setVisibility(View.GONE);
                }
                getRefreshLayout(SocialContactView2.this).setVisibility(View.GONE);
            }
        });

    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public String zoneId;
    /**
     * Starts at 0 (loading) until setEmptyStatusNew stores another code.
     */
    public int emptyStatus = 0;
    public boolean isGlobal = false;
    public boolean isRecent = false;
    public boolean isVisible = true;
    /**
     * Empty until setCollectCard stores a card id.
     */
    public String cardId = "";
    public boolean isCollectCard = false;

    /**
     * The passed info is not stored; the adapter reaches UI info through getChatUIRes, which asks
     * the chat manager.
     */
    public void setChatRecentUiRes(CozeChatUiInfoRes cozeChatUiInfoRes) {
        if (adapter != null) {
            adapter.refresh();
        }
    }

    @Override
    public void applyBottomPadding(int padding) {
        refreshLayout.setBottomContentInset(padding);
        recycleView.setClipToPadding(false);
        recycleView.setPadding(recycleView.getPaddingLeft(), recycleView.getPaddingTop(), recycleView.getPaddingRight(), padding);
    }

    /**
     * Calls getCharacterFriendList with the shared currentCid as cid and the given value as tab,
     * each sent only when non-empty, and reports contacts built from the reply's friends. The
     * callback gets null on error, notImplemented, missing or empty data, or a reply without
     * friends. Being static, it uses the gameId and currentCid set last by any view.
     */
    public static void requestFriendList(String cid, CozeContactListCallback cozeContactListCallback) {
        HashMap<String, Object> hashMap = new HashMap<>();
        if (currentCid != null && !"".equals(currentCid)) {
            hashMap.put("cid", currentCid);
        }
        if (cid != null && !"".equals(cid)) {
            hashMap.put("tab", cid);
        }

        Logger2.d("aaa", "result==" + cid);
        FlutterChannelHandler.getInstance().callFlutter("getCharacterFriendList", hashMap, new MethodChannel.Result() {
            @Override
            public void error(@NonNull String errorCode, @Nullable String errorMessage, @Nullable Object errorDetails) {
                Logger2.d("aaa", "result");
                cozeContactListCallback.onContactsLoaded(null);

            }

            @Override
            public void notImplemented() {
                cozeContactListCallback.onContactsLoaded(null);
            }

            @Override
            public void success(@Nullable Object result) {
                Logger2.d("aaa", "result");


                Map<String, Object> characterMap = (Map<String, Object>) result;
                Gson gson = new Gson();
                HashMap<String, Object> characterInfo = characterMap == null ? null : (HashMap<String, Object>) characterMap.get("data");
                if (characterInfo == null || characterInfo.isEmpty()) {
                    cozeContactListCallback.onContactsLoaded(null);
                    return;
                } else {
                    X5GameCharacterFriendListModel resModel = gson.fromJson(gson.toJson(characterInfo), X5GameCharacterFriendListModel.class);

                    final List<ContactSingle> contacts = new ArrayList<>();
                    ArrayList<X5GameCharacterTabsListModel> tab_list = new ArrayList<>();
                    if (resModel.getFriends() != null) {

                        for (int i = 0; i < resModel.getFriends().size(); i++) {
                            // Each friend's base record fills one ContactSingle; account is 0 and
                            // pstid is parsed from a string, so a non-numeric pstid throws
                            // NumberFormatException.
                            final ContactSingle contact = new ContactSingle();
                            GlobalPlayerId playerId = new GlobalPlayerId();
                            playerId.account = 0;
                            playerId.zoneid = resModel.getFriends().get(i).getBase().getZone_id();
                            playerId.pstid = Long.parseLong(resModel.getFriends().get(i).getBase().getPstid());
                            contact.playerId = playerId;
                            contact.level = resModel.getFriends().get(i).getBase().getLevel();
                            contact.pinned = resModel.getFriends().get(i).getBase().getCancelled();
                            contact.sex = resModel.getFriends().get(i).getBase().getSex();
                            contact.offlineTime = 0;
                            contact.onlineState = resModel.getFriends().get(i).getBase().getOnline_status();

                            contact.portraitInfo = 0;
                            contact.amity = 0;
                            contact.pinned = resModel.getFriends().get(i).getBase().getCancelled();
                            // Example: on the mobile game a remark "Bo" over nickname "Bob" shows
                            // Bo, and an empty remark shows Bob; other games keep the nickname and
                            // put the remark in markName.
                            if (currentGameId() == X5GameId.X5_MOBILE_GAME_ID.getValue()) {
                                // 手游优先显示备注
                                if (resModel.getFriends().get(i).getRemark() != null && !resModel.getFriends().get(i).getRemark().equals("")) {
                                    contact.nick = resModel.getFriends().get(i).getRemark();
                                } else {
                                    contact.nick = resModel.getFriends().get(i).getBase().getNickname();
                                }
                            } else {
                                contact.nick = resModel.getFriends().get(i).getBase().getNickname();
                                contact.markName = resModel.getFriends().get(i).getRemark();
                            }
                            contact.relationName = resModel.getFriends().get(i).getRelation();
                            contact.tertiaryName = resModel.getFriends().get(i).getRelation();
                            contact.type = 0;
                            contact.purplestarInfo = 0;
                            contact.relationId = 0;
                            contact.tguid = 0;
                            contact.hotLevel = 0;
                            contact.globalType = 0;
                            contact.globalType = 0;
                            // remarkText carries the zone name and avatarUrl the head image
                            // address.
                            contact.remarkText = resModel.getFriends().get(i).getBase().getZone();
                            contact.avatarUrl = resModel.getFriends().get(i).getBase().getHead_img();

                            contact.avatarUrl = resModel.getFriends().get(i).getBase().getHead_img();

                            contacts.add(contact);
                        }

                        // The tabs are replaced on this local model only; friendListModel is not
                        // touched.
                        resModel.setTabs(tab_list);
                        cozeContactListCallback.onContactsLoaded(contacts);

                    } else {
                        cozeContactListCallback.onContactsLoaded(null);
                    }
                }
            }
        });

    }

    public void refreshWithCharacter(boolean isEmpty, int gameId, String cid, String zoneid, boolean dename) {
        // currentCid and zoneId are stored before anything else so the requests below use them.
        currentCid = cid;
        this.zoneId = zoneid;
        // setEmptyStatusNew(2) hides the add-role area, so the visibility lines must come
        // after it to show that area instead of the empty panel.
        if (isEmpty) {
            setEmptyStatusNew(2);
            emptyStatusParent.setVisibility(View.GONE);
            addRoleParent.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
            showAddRoleHint();
        } else {
            currentCid = cid;
            // dename drops the cached model so loadOrShowList fetches again; without it a cached
            // list is just shown.
            if (dename) {
                if (friendListModel != null) {
                    friendListModel = null;
                }
            }
            loadOrShowList();
        }
    }

    /**
     * With a cached model it only shows the list; without one it fetches for currentCid.
     */
    public void loadOrShowList() {

        if (friendListModel == null) {
            loadFriendList(currentCid, "");
        } else {
            addRoleParent.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);

        }
    }


    /**
     * Linear search for the first tab whose name equals key, -1 when tabs are null, empty or none
     * match; e.g. tabs [Friends, Guild] with key Guild give 1.
     */
    public static int indexOfTab(X5GameCharacterFriendListModel letters, String key) {
        if (letters.getTabs() != null && !letters.getTabs().isEmpty()) {
            for (int i = 0; i < letters.getTabs().size(); ++i) {
                if (letters.getTabs().get(i).getTab_name().equals(key)) {
                    return i;
                }
            }
        }
        return -1;
    }


    /**
     * Static accessors like this one let the anonymous channel callbacks reach this view's
     * members.
     */
    public static TextView getAddRoleButton(SocialContactView2 addRoleView2) {
        return addRoleView2.addRoleButton;
    }

    public static X5PullToRefreshLayout getRefreshLayout(SocialContactView2 addRoleView2) {
        return addRoleView2.refreshLayout;
    }

    public static Context getHostContext(SocialContactView2 addRoleView2) {
        return addRoleView2.context;
    }

    public static CozeChatManager getAppService(SocialContactView2 addRoleView2) {
        return addRoleView2.appService;
    }

    /**
     * Lets the static requestFriendList read the shared gameId.
     */
    public static int currentGameId() {

        return gameId;
    }


    public static ContactsAdapter getAdapter(SocialContactView2 addRoleView2) {
        return addRoleView2.adapter;
    }

    public static LinearLayout getAddRoleParent(SocialContactView2 addRoleView2) {
        return addRoleView2.addRoleParent;
    }

    /**
     * Re-reads background and tip colours from resources, so a theme switch takes effect without
     * inflating again, and rebinds every row.
     */
    public void refreshTheme() {
        Context context = getContext();
        if (null != context) {
            setBackgroundColor(ContextCompat.getColor(context, R.color.x5_bg));
            addRoleParent.setBackgroundColor(ContextCompat.getColor(context, R.color.x5_bg));
            addRoleTip.setTextColor(ContextCompat.getColor(context, R.color.x5_text_disable));
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Stores the flag isPrivacyLocked returns, then refreshes the adapter.
     */
    public void setRecentFlag(boolean isShowRecent) {

        isRecent = isShowRecent;
        if (null != adapter) {
            adapter.refresh();
        }
    }


    /**
     * Stores the flag isLoading returns, then refreshes the adapter.
     */
    public void setGlobalFlag(boolean isGlobal) {
        this.isGlobal = isGlobal;
        if (null != adapter) {
            adapter.refresh();
        }
    }


    /**
     * Fetches the friend list for cid (omitted when empty) through getCharacterFriendList and maps
     * the reply onto a status code for setEmptyStatusNew.
     */
    public void loadFriendList(String cid, String zoneid) {

        HashMap<String, Object> hashMap = new HashMap<>();
        if (cid != null && !"".equals(cid)) {
            hashMap.put("cid", cid);
        }
        // The loading panel appears only while the list is hidden, so a pull-to-refresh over a
        // visible list keeps the list on screen.
        if (refreshLayout.getVisibility() == View.GONE) {
            setEmptyStatusNew(0);
        }

        FlutterChannelHandler.getInstance().callFlutter("getCharacterFriendList", hashMap, new MethodChannel.Result() {
            @Override
            public void error(@NonNull String errorCode, @Nullable String errorMessage, @Nullable Object errorDetails) {
                Logger2.d("aaa", "result");
                setEmptyStatusNew(3);

            }

            @Override
            public void notImplemented() {
                Logger2.d("aaa", "result");
                setEmptyStatusNew(3);

            }

            @Override
            public void success(@Nullable Object result) {
                if (result != null) {
                    Logger2.d("aaa", "result");
                    Map<String, Object> characterMap = (Map<String, Object>) result;

                    // netError is consulted only when the code is neither success nor
                    // ErrFunctionSwitchClosed: such a code with netError true shows no network
                    // (-1), with false or absent it shows request failed (3).
                    int code = (int) characterMap.get("code");
                    boolean netWorkError = false;
                    if (characterMap.containsKey("netError")) {
                        netWorkError = (boolean) characterMap.get("netError");
                    }
                    if (code == X5ChatRequestCode.REQUEST_CODE_SUCCESS.getValue()) {

                        Gson gson = new Gson();
                        HashMap<String, Object> data = (HashMap<String, Object>) characterMap.get("data");
                        if (data == null || data.isEmpty()) {
                            setEmptyStatusNew(2);

                        } else {
                            String dataChrter = gson.toJson(data);

                            // The model is cached before setDateList so onCardIdChanged can match
                            // tab names against it.
                            friendListModel = gson.fromJson(dataChrter, X5GameCharacterFriendListModel.class);
                            setDateList(friendListModel);
                            // Runs after setDateList and decides visibility: the list shows and
                            // both other areas hide, even when setDateList had just shown the
                            // add-role area for a model without tabs.
                            setEmptyStatusNew(1);
                        }

                    } else if (code == X5ChatRequestCode.ErrFunctionSwitchClosed.getValue()) {

                        // Maintenance: a toast plus status 4, which also keeps the status panel
                        // from retrying on tap.
                        X5ToastUtil.showToast(getHostContext(SocialContactView2.this), getHostContext(SocialContactView2.this).getString(R.string.x5_request_maintain));
                        setEmptyStatusNew(4);
                    } else if (netWorkError) {

                        setEmptyStatusNew(-1);
                    } else {
                        setEmptyStatusNew(3);

                    }
                } else {
                    setEmptyStatusNew(3);
                }
            }
        });


    }
}
