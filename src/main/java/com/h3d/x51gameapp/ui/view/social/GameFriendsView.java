/*
 * Shows a strip of games above a pager with one contact page per game, plus a header that shows
 * the role bound to the selected game. The constructor starts two asynchronous loads. One asks
 * Flutter for all games, keeps those in the caller's id filter, builds the pages, restores the
 * last chosen game from preferences and sets up the strip. The other fetches the bound game
 * accounts. Both paths end in updateGameTitle and updateRoleStatus, which read the shared
 * selectedIndex, selectedGameId, gameInfos, accountInfos and roleUnbound, so whichever load
 * finishes last fixes the header. EventBus events re-run the account load or the role checks until
 * the view is detached.
 */
package com.h3d.x51gameapp.ui.view.social;

import io.flutter.plugin.common.MethodChannel;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.h3d.x51app.framework.application.FontManager;
import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.ui.view.X5HViewPager;
import com.h3d.x51app.framework.ui.view.X5TextView;
import com.h3d.x51app.framework.ui.view.pager_slid_tab_strip.TabPagerAdapter;
import com.h3d.x51app.framework.ui.view.pager_slid_tab_strip.TabScrollListener;
import com.h3d.x51app.framework.utils.ClickUtil;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51app.framework.utils.NetworkUtils;
import com.h3d.x51app.framework.utils.SpUtils;
import com.h3d.x51gameapp.module.account.bean.X5GameAccountInfo;
import com.h3d.x51gameapp.module.account.bean.X5GameInfoBean;
import com.h3d.x51gameapp.module.common.PrefKeys;
import com.h3d.x51gameapp.module.login.LoginView;
import com.h3d.x51gameapp.module.login.X5LoginModule;
import com.h3d.x51gameapp.module.social.bean.X5GameId;
import com.h3d.x51gameapp.module.social.event.ContactSingle;
import com.h3d.x51gameapp.module.social.event.CozeChatUiInfoRes;
import com.h3d.x51gameapp.module.social.event.CozeIntHolder;
import com.h3d.x51gameapp.module.social.event.X5GameLoginStatusEvent;
import com.h3d.x51gameapp.utils.LogUtils;
import com.h3d.x51gameapp.utils.X5SharedPreferencesUtils;
import com.h3d.x51gameapp.utils.widget.X5TouchRecordLinearLayout;
import com.tencent.qqxwandroid.R;

import app.flutter.FlutterChannelHandler;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Both TabScrollListener callbacks are empty; applyBottomPadding from
 * X5SocialChatViewBottomPadding is stored and forwarded to each page that exists.
 */
public class GameFriendsView extends FrameLayout implements TabScrollListener, View.OnClickListener,
        X5SocialChatViewBottomPadding {

    /**
     * Top spacer view; only applyTheme recolors it after inflation.
     */
    View topMarginView;

    /**
     * Header button that opens the role picker on click; updateRoleStatus and applyTheme reset its
     * background.
     */
    private LinearLayout switchRoleEnter;

    /**
     * 已绑定的游戏角色信息，有数据时显示绑定角色
     */
    private ArrayList<X5GameAccountInfo> accountInfos = new ArrayList<>();
    /**
     * Games returned by Flutter that pass gameIdFilters, in response order. The same list instance
     * is handed to channelAdapter, so strip position, pager position and selectedIndex all index
     * into it.
     */
    private ArrayList<X5GameInfoBean> gameInfos = new ArrayList<>();
    private X5CustomRecyclerView topCategoryList;
    private X5TouchRecordLinearLayout parentLayout;
    private RelativeLayout topSwitchLayout;
    private X5TextView chatTitleLine;
    /**
     * updateGameTitle resets this to true on every call and clears it only when an account's game
     * id matches the selected game.
     */
    private boolean roleUnbound = true;  // 尚未绑定角色

    /**
     * Set by onUpRole, passed once to x52Page.updateCharacterInfo, then cleared, so only the next
     * update after an event asks that page to refresh.
     */
    private boolean needRefresh = false;

    /**
     * Same one-shot rule as needRefresh, but consumed by x5MobilePage.refreshWithCharacter.
     */
    private boolean needRefreshMobile = false;

    /**
     * 最后选择的游戏 默认第一个添加的游戏
     */
    private int selectedIndex = 0;

    /**
     * Created on the first setupChannelAdapter call and reused afterwards.
     */
    private X5GameChannelAdapter channelAdapter;
    private ImageView gameSwitchIcon;

    /**
     * May be null. It is handed to every page and, when present, supplies the editable flag and
     * title text for each page's card.
     */
    private SocialChatBaseView callback;

    /**
     * Kept so that pages built later, in the game-list callback, start with the padding that was
     * applied before they existed.
     */
    private int bottomPadding;

    /**
     * Ids as strings, compared against String.valueOf of each game id. The constructor argument
     * replaces this initial empty list.
     */
    private ArrayList<String> gameIdFilters = new ArrayList<>();




    /**
     * Mirrors gameInfos.get(selectedIndex).getId(). It stays 0 until the game list arrives or a
     * strip item is clicked.
     */
    private int selectedGameId = 0; // 当前选中的游戏ID

    private String logTag = "X5SocialGameFriendsView";

    private Context hostContext;
    /**
     * Assigned once in the constructor from the inflated layout, hence final.
     */
    final TextView gameNameText, noBindRoleText;

    /**
     * Filled in gameInfos order, but a page is added only for a game whose id equals one of the
     * three X5GameId values tested in getAllGameData.
     */
    private final ArrayList<View> pageViews = new ArrayList<>();

    private SocialContactView x51Page;
    private SocialChatContactView x52Page;
    private SocialContactView2 x5MobilePage;
    /**
     * Swiping is turned off in the constructor, so the page changes only through setCurrentItem
     * from the restore step or a strip click.
     */
    private final X5HViewPager viewPager;

    public GameFriendsView(@NonNull Context context, @Nullable SocialChatBaseView superView, ArrayList<String> gameIds) {
        super(context);
        callback = superView;
        hostContext = context;
        setBackgroundColor(ContextCompat.getColor(context, R.color.x5_bg));
        LayoutInflater.from(context)
                .inflate(R.layout.x5_community_game_friends, this, true);
        switchRoleEnter = findViewById(R.id.ll_switch_game_role_enter);
        topMarginView = findViewById(R.id.iv_community_game_friend_top_margin);
        noBindRoleText = findViewById(R.id.tv_no_bind_role);
        topCategoryList = findViewById(R.id.rv_top_category);
        parentLayout = findViewById(R.id.ll_game_friends_parent);
        topSwitchLayout = findViewById(R.id.rl_game_friend_top_switch);
        chatTitleLine = findViewById(R.id.chat_title_line_bg);
        parentLayout.setDealRefreshSlideConflict(true);
        gameSwitchIcon = findViewById(R.id.item_contact_game_switch);
        gameNameText = findViewById(R.id.item_contact_game_name);
        viewPager = findViewById(R.id.community_contact_viewpager);
        // No animation and no swipe: the pager only jumps to the item the strip selects.
        viewPager.setSmoothScroll(false);
        viewPager.setCanScroll(false);
        gameIdFilters = gameIds;
        switchRoleEnter.setOnClickListener(this);
        LinearLayoutManager categoryLayoutManager = new LinearLayoutManager(hostContext);
        categoryLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        topCategoryList.setLayoutManager(categoryLayoutManager);

        // The restore step in getAllGameData falls back to this index when the stored id is absent
        // or no longer listed.
        selectedIndex = 0;

        // Both loads are asynchronous. Their callbacks may arrive in either order, which is why
        // each one ends by refreshing the header.
        getAllGameData();

        loadChannelInfo();
        // Pairs with the unregister in onDetachedFromWindow. The subscribers below run on the main
        // thread.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        FontManager.getInstance().applyBoldToView(gameNameText);
    }
    // 请求全部游戏列表


    private void getAllGameData() {
        // Flutter is called with no parameters; every outcome, including failure, ends in a header
        // refresh.
        Map<String, Object> params = new HashMap<>();
        FlutterChannelHandler.getInstance().callFlutter("get_all_game_datas", params, new MethodChannel.Result() {


            @Override
            public void success(@Nullable Object result) {
                Gson gson = new Gson();
                Type listType = new TypeToken<List<X5GameInfoBean>>() {
                }.getType();
                // The Flutter result is serialized back to JSON and parsed as a typed list, so the
                // untyped maps from the channel become X5GameInfoBean objects.
                ArrayList<X5GameInfoBean> response = gson.fromJson(gson.toJson(result), listType);
                gameInfos.clear();
                // With no games, only the role status is refreshed. No pages, adapter or title are
                // set up.
                if (response == null || response.isEmpty()) {
                    updateRoleStatus();
                    return;
                }
                // 根据 gameId 做过滤
                for (X5GameInfoBean gameInfo : response) {

                    // For example, filters ["7","9"] and response ids 9, 3, 7 give gameInfos [9,
                    // 7]: the order follows the response, not the filter list.
                    for (String filterId : gameIdFilters) {
                        if (String.valueOf(gameInfo.getId()).equals(filterId)) {
                            gameInfos.add(gameInfo);
                            break; // 只要匹配到一个，加入列表后就不用继续循环
                        }
                    }
                }
                // One title slot per kept game is passed to TabPagerAdapter.
                String[] titles = new String[gameInfos.size()];
                for (int i = 0; i < gameInfos.size(); i++) {
                    // Each game id picks the page type. Every page gets the stored bottom padding
                    // and, with a parent, the parent's editable flag and title.
                    if (gameInfos.get(i).getId() == X5GameId.X51_GAME_ID.getValue()) {
                        x51Page = new SocialContactView(hostContext, callback);
                        x51Page.applyBottomPadding(bottomPadding);
                        pageViews.add(x51Page);
                        if (callback != null) {
                            x51Page.setCollectCard(callback.isEditable(), callback.getTitleText());
                        }
                    } else if (gameInfos.get(i).getId() == X5GameId.X52_GAME_ID.getValue()) {
                        x52Page = new SocialChatContactView(hostContext, callback, gameInfos.get(i).getId());
                        x52Page.applyBottomPadding(bottomPadding);
                        pageViews.add(x52Page);
                        if (callback != null) {
                            x52Page.setCardInfo(callback.isEditable(), callback.getTitleText());
                        }
                    } else if (gameInfos.get(i).getId() == X5GameId.X5_MOBILE_GAME_ID.getValue()) {
                        x5MobilePage = new SocialContactView2(hostContext, callback, gameInfos.get(i).getId());
                        x5MobilePage.applyBottomPadding(bottomPadding);
                        pageViews.add(x5MobilePage);
                        if (callback != null) {
                            x5MobilePage.setCollectCard(callback.isEditable(), callback.getTitleText());
                        }
                    }
                }

                // The offscreen limit equals the page count, so the pager keeps every page alive
                // instead of rebuilding pages when the selection moves.
                viewPager.setAdapter(new TabPagerAdapter(pageViews, titles));
                viewPager.setOffscreenPageLimit(pageViews.size());
                // The id stored here is written by the strip click handler. An empty value means
                // no game was ever chosen.
                String selectId = SpUtils.getString2(getContext(), PrefKeys.X5APP_GAME_FRIEND_LAST_SELECT_ID);
                if (!TextUtils.isEmpty(selectId)) {
                    // For example, stored "9" with gameInfos ids [3, 9] gives selectedIndex 1. If
                    // nothing matches, the earlier index is kept.
                    for (int i = 0; i < gameInfos.size(); i++) {
                        if (String.valueOf(gameInfos.get(i).getId()).equals(selectId)) {
                            selectedIndex = i;
                            break;
                        }
                    }
                    viewPager.setCurrentItem(selectedIndex);
                    // Guards against a kept index that is past the end of a shorter list.
                    if (selectedIndex < gameInfos.size()) {
                        selectedGameId = gameInfos.get(selectedIndex).getId();
                    }
                }else {
                    viewPager.setCurrentItem(0);
                    if (gameInfos.size() > 0){
                        selectedGameId = gameInfos.get(0).getId();
                    }
                }
                // The flag and the "setGameConnectType" event are raised when the selected page
                // is the SocialContactView.
                if (selectedIndex < pageViews.size() && pageViews.get(selectedIndex) instanceof SocialContactView) {
                    FlutterChannelHandler.getInstance().notifyFlutterEvent("setGameConnectType");
                    SocialFlags.isX51Tab = true;
                } else {
                    SocialFlags.isX51Tab = false;
                }
                // Runs after selectedIndex is resolved so that the new adapter can highlight the
                // restored position.
                setupChannelAdapter();

                // The accounts may already have loaded, so the header can show the bound role
                // right away.
                updateGameTitle();

            }

            @Override
            public void error(@NonNull String errorCode, @Nullable String errorMessage, @Nullable Object errorDetails) {
                // The header still reflects the login and binding state when the game list cannot
                // be read.
                updateRoleStatus();
            }

            @Override
            public void notImplemented() {
                updateRoleStatus();
            }
        });
    }

    /**
     * Drops x51Page's loaded data; resumePages reloads it, and the two calls are meant to be used
     * as a pair.
     */
    public void pausePages() {
        if (x51Page != null) {
            x51Page.clearData();
        }
    }

    public void resumePages() {
        if (x51Page != null) {
            x51Page.reloadContacts();
        }
    }

    /**
     * Forwards to x51Page and does nothing before that page exists.
     */
    public void setX51Refreshable(boolean canRefresh) {
        if (x51Page != null) x51Page.setSmallGroupJoined(canRefresh);
    }

    /**
     * Forwards to x51Page and does nothing before that page exists.
     */
    public void setX51Visible(boolean visible) {
        if (x51Page != null) x51Page.setGuildJoined(visible);

    }

    // 重新加载游戏角色信息
    public void reloadGames() {
        // Only the bound accounts are fetched again; the game list and the pages stay as they are.
        loadChannelInfo();
    }


    // 加载已绑定的游戏角色信息
    public void loadChannelInfo() {
        // With no network, nothing is requested and no callback runs, so the header keeps its
        // current state.
        if (NetworkUtils.isNetworkAvailable(hostContext)) {
            X5GameInfoCommonUtils.INSTANCE.getGameChannelInfo(new X5GameChannelInfoInterface() {
                @Override
                public void getChannelGameInfoSuccess(@Nullable ArrayList<X5GameAccountInfo> accountInfos) {
                    // The stored list is replaced whole; a null or empty result leaves it empty,
                    // and every game then counts as unbound.
                    GameFriendsView.this.accountInfos.clear();
                    if (accountInfos != null && accountInfos.size() > 0)
                        GameFriendsView.this.accountInfos.addAll(accountInfos);

                    updateGameTitle();
                }

            });
        }
    }

    /**
     * Finds the account bound to the selected game and writes "zone | name" into the header. For
     * example, zone "S1" with nick_name empty and nickname "Star" gives "S1 | Star"; an empty zone
     * gives just "Star". If no match yields text, the earlier header text stays.
     */
    private void updateGameTitle() {
        roleUnbound = true;


        // With no games loaded, neither the title nor the role status changes here.
        if (selectedIndex < gameInfos.size()) {
            X5GameInfoBean gameInfo = gameInfos.get(selectedIndex);
            selectedGameId = gameInfo.getId();
            for (int i = 0; i < accountInfos.size(); i++) {

                X5GameAccountInfo accountInfo = accountInfos.get(i);
                // Accounts with no game id are skipped, so they can never mark a game as bound.
                if (accountInfo == null || TextUtils.isEmpty(accountInfo.getGame_id())) {
                    continue;
                }


                // A match marks the game as bound even when its zone and names are empty. The loop
                // then goes on to later accounts for text.
                if (gameInfo.getId() == Integer.parseInt(accountInfo.getGame_id())) {
                    roleUnbound = false;
                    String zoneNumber = accountInfo.getZone_name();
                    String applicationName = accountInfo.getNick_name();
                    if (TextUtils.isEmpty(applicationName)) {
                        applicationName = accountInfo.getNickname();
                    }

                    StringBuilder nameBuilder = new StringBuilder();
                    if (!TextUtils.isEmpty(zoneNumber)) {
                        nameBuilder.append(zoneNumber);
                        nameBuilder.append(" | ");
                    }
                    if (!TextUtils.isEmpty(applicationName)) {
                        nameBuilder.append(applicationName);
                    }
                    if (!TextUtils.isEmpty(nameBuilder.toString())) {
                        gameNameText.setText(nameBuilder.toString());
                        // Stops at the first matching account that produces non-empty text.
                        break;
                    }
                }
            }
            // Runs after roleUnbound is settled, because the role status reads it.
            updateRoleStatus();
        }
    }

    /**
     * The first call creates the adapter over the shared gameInfos list and attaches the click
     * handler; later calls only push the list again.
     */
    private void setupChannelAdapter() {
        if (channelAdapter == null) {
            channelAdapter = new X5GameChannelAdapter(R.layout.x5_game_channel_item, gameInfos);
            topCategoryList.setAdapter(channelAdapter);
            channelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // This matches the rule used after restore: Flutter is told
                    // "setGameConnectType" only when the clicked page is a SocialContactView.
                    if ((!pageViews.isEmpty() && pageViews.get(position) instanceof SocialContactView)) {
                        FlutterChannelHandler.getInstance().notifyFlutterEvent("setGameConnectType");
                        SocialFlags.isX51Tab = true;
                    } else {
                        SocialFlags.isX51Tab = false;
                    }
                    viewPager.setCurrentItem(position);
                    channelAdapter.setCurrentSelectPosition(position);
                    channelAdapter.notifyDataSetChanged();
                    selectedIndex = position;
                    selectedGameId = gameInfos.get(selectedIndex).getId();
                    // Stores the chosen id as a string; getAllGameData reads it back to restore
                    // the selection.
                    SpUtils.putString(getContext(), PrefKeys.X5APP_GAME_FRIEND_LAST_SELECT_ID, String.valueOf(selectedGameId));

                    updateGameTitle();
                    // A click on the game with id 32 may start a reconnect through checkX51Login.
                    checkX51Login();
                }
            });
            // The highlight is pushed only when the restored index is non-zero; index 0 keeps the
            // adapter's own initial state.
            if (selectedIndex != 0) {
                channelAdapter.setCurrentSelectPosition(selectedIndex);
                channelAdapter.setNewData(gameInfos);
            }
        } else
            channelAdapter.setNewData(gameInfos);
    }


    /**
     * With no saved account key, nothing changes: neither the header nor any page is updated.
     */
    private void updateRoleStatus() {
        if (!TextUtils.isEmpty(X5SharedPreferencesUtils.getSavedAccountKey(hostContext))) {

            // The unbound state is shown at once. The hint text then comes from Flutter's
            // "roleList" reply: true gives "请选择登录角色", and false, an error or no handler gives
            // "尚未绑定角色".
            if (roleUnbound) { // 未绑定角色
                switchRoleEnter.setBackgroundResource(R.drawable.x5_game_friends_bind_tab_button_bg);
                noBindRoleText.setVisibility(VISIBLE);
                gameNameText.setVisibility(GONE);

                if (selectedIndex < gameInfos.size()) {
                    X5GameInfoBean gameInfo = gameInfos.get(selectedIndex);
                    Map<String, Object> eventMsg = new HashMap<>();
                    eventMsg.put("gameId", gameInfo.getId());
                    LogUtils.d(logTag, "roleList == setRoleStatus ==== X5SocialGameFriendsView ");
                    FlutterChannelHandler.getInstance().callFlutter("roleList", eventMsg, new MethodChannel.Result() {
                        @Override
                        public void success(@Nullable Object result) {
                            boolean roleNone = (Boolean) result;
                            if (roleNone) {
                                noBindRoleText.setText("请选择登录角色");
                            } else {
                                noBindRoleText.setText("尚未绑定角色");
                            }
                        }

                        @Override
                        public void error(@NonNull String errorCode, @Nullable String errorMessage, @Nullable Object errorDetails) {
                            noBindRoleText.setText("尚未绑定角色");
                        }

                        @Override
                        public void notImplemented() {
                            noBindRoleText.setText("尚未绑定角色");
                        }
                    });
                }
                // These run right away, before Flutter replies, so the centered hint shows without
                // the switch icon.
                gameSwitchIcon.setVisibility(GONE);
                noBindRoleText.setGravity(Gravity.CENTER);
                noBindRoleText.setPadding(0, 0, 0, 0);
            } else {  // 绑定角色
                // For the game with id 32, the header says "请选择登录角色" unless LoginView reports a
                // login in progress, in which case the text set by updateGameTitle stays.
                if (selectedGameId == 32) {
                    noBindRoleText.setPadding(DensityUtil.dpToPx(28.0F), 0, 0, 0);
                    LoginView loginModule = ModuleManager.getInstance().getModule(LoginView.class);
                    if (loginModule.isLoginInProgress()) { //正在登录
                        switchRoleEnter.setBackgroundResource(R.drawable.x5_game_friends_bind_tab_button_bg);
                    } else {
                        gameNameText.setText("请选择登录角色");
                        switchRoleEnter.setBackgroundResource(R.drawable.x5_game_friends_bind_tab_button_bg);
                    }
                    noBindRoleText.setVisibility(GONE);
                    gameNameText.setVisibility(VISIBLE);
                    gameSwitchIcon.setVisibility(VISIBLE);
                } else {
                    noBindRoleText.setVisibility(GONE);
                    gameNameText.setVisibility(VISIBLE);
                    gameSwitchIcon.setVisibility(VISIBLE);
                }

            }

            // Only the page of the selected game is refreshed, using roleUnbound and, for the
            // other two games, the account fields.
            if (selectedGameId == X5GameId.X51_GAME_ID.getValue()) {
                x51Page.refreshRoleStatus(roleUnbound);

            } else if (selectedGameId == X5GameId.X52_GAME_ID.getValue()) {
                String characterId = "", zoneId = "", openId = "";

                // There is no break, so when several accounts match, the last one's cid, pstid and
                // zone_id are used.
                for (int i = 0; i < accountInfos.size(); i++) {
                    X5GameAccountInfo accountInfo = accountInfos.get(i);
                    if (accountInfo == null || TextUtils.isEmpty(accountInfo.getGame_id())) {
                        continue;
                    }

                    if (selectedGameId == Integer.parseInt(accountInfo.getGame_id())) {
                        characterId = accountInfo.getCid();
                        openId = accountInfo.getPstid();
                        zoneId = accountInfo.getZone_id();
                    }
                }

                // An empty characterId tells the page, through a true first argument, that no
                // character is bound, and sends an empty zone.
                if (!"".equals(characterId)) {
                    if (x52Page != null)
                        x52Page.updateCharacterInfo(false, selectedGameId, characterId, zoneId, needRefresh, openId);
                } else {
                    if (x52Page != null)
                        x52Page.updateCharacterInfo(true, selectedGameId, characterId, "", needRefresh, openId);
                }
                // The flag is consumed by this refresh; the next refresh passes false unless
                // onUpRole sets it again.
                if (needRefresh) {
                    needRefresh = false;
                }
            } else if (selectedGameId == X5GameId.X5_MOBILE_GAME_ID.getValue()) {
                String characterId = "", zoneId = "";

                for (int i = 0; i < accountInfos.size(); i++) {
                    X5GameAccountInfo accountInfo = accountInfos.get(i);
                    if (accountInfo == null || TextUtils.isEmpty(accountInfo.getGame_id())) {
                        continue;
                    }

                    if (selectedGameId == Integer.parseInt(accountInfo.getGame_id())) {
                        characterId = accountInfo.getCid();
                        zoneId = accountInfo.getZone_id();
                    }
                }

                // As for x52Page, an empty characterId is passed with a true first argument.
                if (!"".equals(characterId)) {
                    if (x5MobilePage != null)
                        x5MobilePage.refreshWithCharacter(false, selectedGameId, characterId, zoneId, needRefreshMobile);
                } else {
                    if (x5MobilePage != null)
                        x5MobilePage.refreshWithCharacter(true, selectedGameId, characterId, zoneId, needRefreshMobile);
                }
                // Consumed once, the same way as needRefresh.
                if (needRefreshMobile) {
                    needRefreshMobile = false;
                }
            }
        }
    }


    /**
     * Reapplies theme colors to the header views, the pager and strip adapters, and every page
     * that exists, each through its own refresh method.
     */
    public void applyTheme() {
        Context context = getContext();
        if (context != null) {
            Drawable drawable = ContextCompat.getDrawable(context,
                    R.drawable.x5_game_friends_bind_tab_button_bg);
            switchRoleEnter.setBackground(drawable);
        }

        // 重新设置背景色
        if (topMarginView != null && topMarginView.getContext() != null) {
            topMarginView.setBackgroundColor(topMarginView.getContext().getColor(R.color.x5_container_bg));
        }
        if (topSwitchLayout != null && topSwitchLayout.getContext() != null) {
            topSwitchLayout.setBackgroundColor(topSwitchLayout.getContext().getColor(R.color.x5_bg));
        }
        if (chatTitleLine != null && chatTitleLine.getContext() != null) {
            chatTitleLine.setBackgroundColor(chatTitleLine.getContext().getColor(R.color.x5_bg));
        }
        // 对于TextView，也需要更新文字颜色
        if (noBindRoleText != null && noBindRoleText.getContext() != null) {
            noBindRoleText.setTextColor(noBindRoleText.getContext().getColor(R.color.x5_text_sub));
        }

        // Rebinds the pager adapter so that the pages pick up the new colors.
        if (viewPager.getAdapter() != null) {
            viewPager.getAdapter().notifyDataSetChanged();
        }

        // 让子页面也刷新主题
        if (x51Page != null) x51Page.refreshColors();
        if (x52Page != null) x52Page.refreshTheme();
        if (x5MobilePage != null) x5MobilePage.refreshTheme();

        if (gameNameText != null && gameNameText.getContext() != null) {
            gameNameText.setTextColor(gameNameText.getContext().getColor(R.color.x5_text));
        }


        if (channelAdapter != null) {
            channelAdapter.notifyDataSetChanged();
        }
    }

    /**
     * No tab-scroll handling is needed, because the pager cannot be swiped.
     */
    @Override
    public void onTabScrolled(View selectedView, View leftView, int position, float positionOffset) {

    }

    public void onTabSelectionChanged(boolean selected, View tab) {

    }

    /**
     * Stores the value for pages not yet built and forwards it to those that already exist.
     */
    @Override
    public void applyBottomPadding(int bottomPadding) {
        this.bottomPadding = bottomPadding;
        if (x51Page != null) {
            x51Page.applyBottomPadding(bottomPadding);
        }
        if (x52Page != null) {
            x52Page.applyBottomPadding(bottomPadding);
        }
        if (x5MobilePage != null) {
            x5MobilePage.applyBottomPadding(bottomPadding);
        }
    }

    /**
     * Runs the same check as a strip click, on the main thread.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckX51IsLoginEvent(CheckX51IsLoginEvent event) {
        checkX51Login();
    }

    /**
     * Acts only while the game with id 32 is selected: if the login module reports no game
     * connection, SocialFlags.x51Connected is cleared and a reconnect is started.
     */
    private void checkX51Login() {
        if (selectedGameId == 32) {
            X5LoginModule loginModule = ModuleManager.getInstance().getModule(X5LoginModule.class);
            if (!loginModule.isGameConnected) {
                SocialFlags.x51Connected = false;
                loginModule.reconnect();
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Fast repeat clicks are dropped, so the picker opens at most once per burst.
        if (ClickUtil.isFastClick()) {
            return;
        }

        int id = view.getId();
        if (id == R.id.ll_switch_game_role_enter) {
            openRolePicker();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Unregisters before the super call so that events stop reaching a detached view.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }


    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoleStatus(X5GameLoginStatusEvent event) {
        // Login status events matter only while the game with id 32 is selected.
        if (selectedGameId == 32) {
            updateRoleStatus();
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpRole(CozeIntHolder event) {
        // Both one-shot flags are set before the accounts reload, so the next role status update
        // asks the x52 and mobile pages to refresh.
        needRefresh = true;
        needRefreshMobile = true;
        loadChannelInfo();
    }


    /**
     * Ignored until x51Page exists.
     */
    public void setChatRecentUiRes(CozeChatUiInfoRes res) {
        if (x51Page == null) return;
        x51Page.setChatRecentUiRes(res);
    }

    /**
     * Forwards to x51Page without checking whether that page exists.
     */
    public void setIsEmpower(boolean isEmpower) {
        x51Page.setIsEmpower(isEmpower);
    }


    /**
     * Ignored until x51Page exists.
     */
    public void setStrangerContact(List<ContactSingle> info) {
        if (x51Page == null) return;
        x51Page.setStrangerContact(info);
    }

    /**
     * Always sends "setGameConnectType" first. It then opens Flutter's role page with the selected
     * game id, and showLoginStatus is true only for X51_GAME_ID.
     */
    public void openRolePicker() {
        FlutterChannelHandler.getInstance().notifyFlutterEvent("setGameConnectType");
        if (selectedIndex < gameInfos.size()) {
            X5GameInfoBean gameInfo = gameInfos.get(selectedIndex);
            Map<String, Object> eventMsg = new HashMap<>();
            eventMsg.put("gameId", gameInfo.getId());
            if (gameInfo.getId() == X5GameId.X51_GAME_ID.getValue()) {
                eventMsg.put("showLoginStatus", true);
            } else {
                eventMsg.put("showLoginStatus", false);
            }
            FlutterChannelHandler.getInstance().notifyFlutterWithParams("openChangeRolePage", eventMsg);
        }
    }

}
