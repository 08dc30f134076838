package com.h3d.x51gameapp.ui.view.social;

import io.flutter.plugin.common.MethodChannel;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.h3d.x51app.framework.network.callcenter.X5MobileErrorCode;
import com.h3d.x51app.framework.network.callcenter.event.GlobalPlayerId;
import com.h3d.x51app.framework.ui.toast.X5ToastUtil;
import com.h3d.x51app.framework.ui.view.pulltorefresh.X5PullToRefreshLayout;
import com.h3d.x51app.framework.ui.view.pulltorefresh.X5PullToRefreshMessageRecycleView;
import com.h3d.x51app.framework.utils.HandlerUtil;
import com.h3d.x51gameapp.module.account.bean.X5BBSInfo;
import com.h3d.x51gameapp.module.account.bean.X5GameInfoBean;
import com.h3d.x51gameapp.module.login.logic.LoginPresenter;
import com.h3d.x51gameapp.module.login.logic.LoginUserType;
import com.h3d.x51gameapp.module.login.logic.X5LoginCache;
import com.h3d.x51gameapp.module.social.X52AndMobileTransformationUtils;
import com.h3d.x51gameapp.module.social.bean.ContactGroupBean;
import com.h3d.x51gameapp.module.social.bean.SocialKeyBean;
import com.h3d.x51gameapp.module.social.bean.X5CommunityPrivateChatCommonBean;
import com.h3d.x51gameapp.module.social.bean.X5GameId;
import com.h3d.x51gameapp.module.social.bean.X5MixSessionType;
import com.h3d.x51gameapp.module.social.bean.X5SessionTypeEnum;
import com.h3d.x51gameapp.module.social.bean.X5SoicalChatRedPointBean;
import com.h3d.x51gameapp.module.social.bean.GameNoticeBean;
import com.h3d.x51gameapp.module.social.chat_detail.bean.X5ChatRequestCode;
import com.h3d.x51gameapp.module.social.event.ContactSingle;
import com.h3d.x51gameapp.module.social.event.PlayerInfoData;
import com.h3d.x51gameapp.module.social.event.X51AppCozeType;
import com.h3d.x51gameapp.module.social.event.X5ChannelRefreshSessionRedPoint;
import com.h3d.x51gameapp.module.social.event.X5ChannelTopOrDisturbBean;
import com.h3d.x51gameapp.module.social.event.CozeChatUiInfoRes;
import com.h3d.x51gameapp.utils.X5EnsureUrlUtils;
import com.h3d.x51gameapp.utils.tglog.X5TGLogUtils;
import com.h3d.x51gameapp.utils.widget.X5TouchRecordFrameLayout;
import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.utils.ClickUtil;
import com.h3d.x51app.framework.utils.NetworkUtils;
import com.h3d.x51gameapp.utils.LogUtils;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qqxwandroid.R;

import app.flutter.FlutterChannelHandler;
import app.social.chat.AvatarImageLoader;
import app.social.chat.CozeChatManager;
import app.chat2.CozeChatPresenter;
import app.request.RequestCallback;
import social.chat.GameSessionFragment;
import app.backstack.SingletonUISwitcher;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 社区聊天近期
 */
public class SocialRecentView extends LinearLayout implements SocialSessionListAdapter.SocialSessionListener, View.OnClickListener, X5PullToRefreshLayout.OnRefreshListener, X5SocialChatViewBottomPadding {

    public final SocialChatFragment socialHost;
    public final CozeChatManager socialService;
    public final X5TouchRecordFrameLayout touchFrame;
    public final X5PullToRefreshLayout refreshLayout;
    public final X5PullToRefreshMessageRecycleView recyclerView;
    public final SocialSessionListAdapter adapter;

    /**
     * This holds the pin flag per key, where the key is a mix game type name or a private-chat
     * conversation ID.
     */
    public HashMap<String, Boolean> x5MixTopSessionType = new HashMap<>();
    /**
     * These are the pinned conversation IDs in server order, without duplicates and without the
     * bare "c2c_" entry.
     */
    public List<String> mixSessionIds = new ArrayList<>();


    /**
     * This is true until pin settings have been requested once. loadSessions clears it.
     */
    public boolean firstRequestTop = true;

    public boolean isFirstRequestTop() {
        return firstRequestTop;
    }

    public HashMap<String, Boolean> getX5MixTopSessionType() {
        return x5MixTopSessionType;
    }

    /**
     * This is set whenever one of the notice pages is opened from this view.
     */
    public boolean chatNoticeOpened = false;

    public SocialRecentView(Context context, SocialChatFragment socialHost) {
        super(context);
        setBackgroundColor(context.getColor(R.color.x5_bg));
        this.socialHost = socialHost;
        socialService = ModuleManager.getInstance().getModule(CozeChatManager.class);
        // The layout is inflated with attachToRoot true, so the lookups below search this view.
        LayoutInflater.from(context).inflate(R.layout.x5_social_chat_recent, this, true);
        touchFrame = findViewById(R.id.recent_group);
        refreshLayout = findViewById(R.id.recent_refresh);
        recyclerView = findViewById(R.id.recent_list);
        recyclerView.setCanPullDown(true);
        recyclerView.setCanPullUp(true);
        // Change animations are turned off so notifyItemChanged redraws a single row in place
        // without a cross-fade.
        if (recyclerView.getItemAnimator() != null) {
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        adapter = new SocialSessionListAdapter(context, this);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
    }

    public void notifyAdapterChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * allSessions is the source list. displaySessions holds the transformed items given to the
     * adapter.
     */
    public final ArrayList<GameNoticeBean> allSessions = new ArrayList<>();
    public final ArrayList<GameNoticeBean> displaySessions = new ArrayList<>();
    /**
     * These map channel ID to top and mute values. They are kept across reloads and laid over
     * fresh sessions.
     */
    public final HashMap<String, Integer> channelTopSettings = new HashMap<>();
    public final HashMap<String, Integer> channelMuteSettings = new HashMap<>();


    public int gameLobbyChatCount = 0;
    public int crossLobbyChatCount = 0;
    public int danceChatCount = 0;
    public int gameCircleChatCount = 0;

    @Override
    public void applyBottomPadding(int padding) {
        refreshLayout.setBottomContentInset(padding);
        // Rows may draw into the padding, so they scroll behind the bottom inset while the last
        // row can still scroll clear of it.
        recyclerView.setClipToPadding(false);
        recyclerView.setPadding(recyclerView.getPaddingLeft(), recyclerView.getPaddingTop(),
                recyclerView.getPaddingRight(), padding);
    }

    public void updateAdapterItems(int start, int count, int itemCount, int payload) {
        if (adapter != null) {
            adapter.updateHeaderLayout(start, count, itemCount, payload);
        }
    }

    /**
     * 请求各游戏会话的数量并刷新对应条目
     */
    public void fetchChatCounts() {
        // Counts are zeroed first, so a null or failed reply shows 0 instead of the previous
        // counts.
        gameLobbyChatCount = 0;
        crossLobbyChatCount = 0;
        danceChatCount = 0;
        gameCircleChatCount = 0;
        socialService.queryStatus(null, new RequestCallback<ContactGroupBean>(null) {
            @Override
            public void onRequestSucc(ContactGroupBean data) {
                if (data != null) {
                    gameLobbyChatCount = data.gameLobbyChatCount;
                    crossLobbyChatCount = data.crossLobbyChatCount;
                    danceChatCount = data.danceChatCount;
                    gameCircleChatCount = data.gameCircleChatCount;
                }
                refreshChatCounts();
            }

            @Override
            public void onRequestFaild(X5MobileErrorCode faildInfo) {
                super.onRequestFaild(faildInfo);
                // A failure still refreshes the rows, which writes the zeroed counts onto them.
                refreshChatCounts();
            }
        });

    }

    public void refreshChatCounts() {
        // Before any sessions arrive there are no rows to update. The counts stay in the fields
        // until the next call applies them.
        if (adapter == null || allSessions.isEmpty()) {
            return;
        }
        // Only sessions of the four game chat types get a count. The scan stops once all four have
        // been seen.
        HashMap<String, Integer> mapPositions = new HashMap<>();
        for (int i = 0; i < allSessions.size(); i++) {
            GameNoticeBean gameNoticeBean = allSessions.get(i);
            if (gameNoticeBean.getType() == X5SessionTypeEnum.X5_GAME_LOBBY_CHAT.ordinal()) {
                mapPositions.put("gameLobbyChat", i);
                allSessions.get(i).setMemberCount(gameLobbyChatCount);
            } else if (gameNoticeBean.getType() == X5SessionTypeEnum.X5_GAME_CROSS_SERVER_CHAT.ordinal()) {
                mapPositions.put("crossLobbyChat", i);
                allSessions.get(i).setMemberCount(crossLobbyChatCount);
            } else if (gameNoticeBean.getType() == X5SessionTypeEnum.X5_GAME_DANCE_TROUPE.ordinal()) {
                mapPositions.put("danceChat", i);
                allSessions.get(i).setMemberCount(danceChatCount);
            } else if (gameNoticeBean.getType() == X5SessionTypeEnum.X5_GAME_CIRCLE_CHAT.ordinal()) {
                mapPositions.put("gameCircleChat", i);
                allSessions.get(i).setMemberCount(gameCircleChatCount);
            }
            if (mapPositions.size() == 4) {
                break;
            }
        }
        // 列表条目位置比会话下标大 1
        if (mapPositions.containsKey("gameLobbyChat")) {
            int gameLobbyChatPos = mapPositions.get("gameLobbyChat");
            adapter.notifyItemChanged(gameLobbyChatPos + 1);
        }
        if (mapPositions.containsKey("crossLobbyChat")) {
            int crossLobbyChatPos = mapPositions.get("crossLobbyChat");
            adapter.notifyItemChanged(crossLobbyChatPos + 1);
        }
        if (mapPositions.containsKey("danceChat")) {
            int danceChatPos = mapPositions.get("danceChat");
            adapter.notifyItemChanged(danceChatPos + 1);
        }
        if (mapPositions.containsKey("gameCircleChat")) {
            int gameCircleChatPos = mapPositions.get("gameCircleChat");
            adapter.notifyItemChanged(gameCircleChatPos + 1);
        }
    }

    public void stopRefresh() {
        refreshLayout.resetAfterDelay(0);
        // This also blocks pull-up loading until onRefresh or setAllSocialList allows it again.
        recyclerView.setCanPullUp(false);
    }

    public ArrayList<X5GameInfoBean> gameInfos = new ArrayList<>();

    private void getAllGameData() {
        HashMap<String, Object> params = new HashMap<>();
        FlutterChannelHandler.getInstance().callFlutter("get_all_game_datas", params, new MethodChannel.Result() {

            @Override
            public void success(@Nullable Object result) {
                Gson gson = new Gson();
                Type type = new TypeToken<List<X5GameInfoBean>>() {
                }.getType();
                // The channel returns plain maps and lists. A round trip through JSON turns them
                // into X5GameInfoBean objects.
                ArrayList<X5GameInfoBean> ainfos = gson.fromJson(gson.toJson(result), type);
                gameInfos.clear();
                if (ainfos != null && !ainfos.isEmpty()) {
                    gameInfos.addAll(ainfos);
                }
                loadSessions();
            }

            @Override
            public void error(@NonNull String errorCode, @Nullable String errorMsg, @Nullable Object errorDetails) {
                // Every outcome goes on to loadSessions, so the list is built even without game
                // icons. On error the previous gameInfos are kept.
                loadSessions();
            }

            @Override
            public void notImplemented() {
                loadSessions();
            }
        });


    }


    private void getMixTopSession() {
        // The reply is a list of pin settings. Each nickname names either a mix game type or a
        // conversation, and level 1 means pinned.
        RequestCallback<List<SocialKeyBean>> topSessionCallback = new RequestCallback<List<SocialKeyBean>>(getContext()) {
            @Override
            public void onRequestSucc(List<SocialKeyBean> data) {
                x5MixTopSessionType.clear();
                mixSessionIds.clear();
                // An empty reply clears all pins, so updateRedPoints marks every game and private
                // session unpinned. No conversation lookup follows.
                if (data == null || data.isEmpty()) {
                    updateRedPoints();
                    rebuildDisplayList();
                    return;
                }
                for (int i = 0; i < data.size(); i++) {
                    SocialKeyBean socialKeyBean = data.get(i);
                    if (TextUtils.isEmpty(socialKeyBean.getNickname())) {
                        continue;
                    }
                    // The three mix game types only record a pin flag. They are not conversations,
                    // so they never go into mixSessionIds.
                    if (X5MixSessionType.X51_MIX_GAME_SESSION.getMixSessionType().equals(socialKeyBean.getNickname())) {
                        x5MixTopSessionType.put(X5MixSessionType.X51_MIX_GAME_SESSION.getMixSessionType(), socialKeyBean.getLevel() == 1);
                    } else if (X5MixSessionType.X52_MIX_GAME_SESSION.getMixSessionType().equals(socialKeyBean.getNickname())) {
                        x5MixTopSessionType.put(X5MixSessionType.X52_MIX_GAME_SESSION.getMixSessionType(), socialKeyBean.getLevel() == 1);
                    } else if (X5MixSessionType.X5_MIX_MOBILE_GAME_SESSION.getMixSessionType().equals(socialKeyBean.getNickname())) {
                        x5MixTopSessionType.put(X5MixSessionType.X5_MIX_MOBILE_GAME_SESSION.getMixSessionType(), socialKeyBean.getLevel() == 1);
                    } else {
                        // Any other nickname is treated as a conversation ID. The bare "c2c_"
                        // entry is never listed, and an ID is not added twice.
                        x5MixTopSessionType.put(socialKeyBean.getNickname(), socialKeyBean.getLevel() == 1);
                        // level 为 1 的会话加入置顶列表，否则移出
                        if (socialKeyBean.getLevel() == 1) {
                            if (!"c2c_".equals(socialKeyBean.getNickname()) && !mixSessionIds.contains(socialKeyBean.getNickname())) {
                                mixSessionIds.add(socialKeyBean.getNickname());
                            }
                        } else {
                            mixSessionIds.remove(socialKeyBean.getNickname());
                        }
                    }
                }
                updateRedPoints();
                loadConversations();
            }

            @Override
            public void onRequestFaild(X5MobileErrorCode faildInfo) {
                // On failure updateRedPoints does not run, so sessions keep the pin flags they
                // arrived with. Pin settings are not fetched again until setFirstRequestTop(true).
                firstRequestTop = false;
                rebuildDisplayList();
            }
        };

        socialService.loadBlacklist(topSessionCallback);
    }

    /**
     * 加载单聊的会话列表
     */
    public final void loadConversations() {
        // Without pinned private chats there is nothing to add, and the list is rebuilt from
        // allSessions as it is.
        if (mixSessionIds == null || mixSessionIds.isEmpty()) {
            rebuildDisplayList();
            return;
        }
        // All conversations are read in one call, from the start, with no count limit.
        ImUtils.INSTANCE.getConversationList(0, Integer.MAX_VALUE, new V2TIMValueCallback<V2TIMConversationResult>() {

            @Override
            public void onSuccess(V2TIMConversationResult v2TIMConversationResult) {
                List<V2TIMConversation> list = v2TIMConversationResult.getConversationList();
                if (list == null || list.isEmpty()) {
                    rebuildDisplayList();
                    return;
                }
                HashMap<String, V2TIMConversation> map = new HashMap<>();
                for (V2TIMConversation im : list) {
                    if (!TextUtils.isEmpty(im.getConversationID())) {
                        map.put(im.getConversationID(), im);
                    }
                }
                List<V2TIMConversation> imTops = new ArrayList<>();
                // 根据 mixSessionIds 筛选出置顶的会话
                for (String key : mixSessionIds) {
                    if (map.containsKey(key)) {
                        imTops.add(map.get(key));
                    }
                }

                if (imTops.isEmpty()) {
                    rebuildDisplayList();
                    return;
                }
                // 根据需要展示的单聊会话构建数据源(会话生成)
                ArrayList<GameNoticeBean> gameNoticeBeans = buildSessions(imTops);
                // 需要保留的会话  与 现在会话  合并时  如果有重复的  取需要的
                HashMap<String, GameNoticeBean> tempMapHost = new HashMap<>();
                HashMap<String, GameNoticeBean> tempMapRegion = new HashMap<>();
                for (GameNoticeBean gameNoticeBean : allSessions) {
                    if (!TextUtils.isEmpty(gameNoticeBean.getHost())) {
                        tempMapHost.put(gameNoticeBean.getHost(), gameNoticeBean);
                    }
                    if (!TextUtils.isEmpty(gameNoticeBean.getRegion())) {
                        tempMapRegion.put(gameNoticeBean.getRegion(), gameNoticeBean);
                    }
                }

                // A built session is matched to an existing one by host, or else by region. If the
                // existing one is already pinned (likeCount 1), the new one is dropped. Otherwise
                // the existing one is removed and the new one replaces it.
                for (Iterator<GameNoticeBean> iterator = gameNoticeBeans.iterator(); iterator.hasNext(); ) {
                    GameNoticeBean gameNoticeBean = iterator.next();
                    if (!TextUtils.isEmpty(gameNoticeBean.getHost()) && tempMapHost.containsKey(gameNoticeBean.getHost())) {
                        if (tempMapHost.get(gameNoticeBean.getHost()).getLikeCount() == 1) {
                            iterator.remove();
                        } else {
                            allSessions.remove(tempMapHost.get(gameNoticeBean.getHost()));
                        }
                    } else if (!TextUtils.isEmpty(gameNoticeBean.getRegion()) && tempMapRegion.containsKey(gameNoticeBean.getRegion())) {
                        if (tempMapRegion.get(gameNoticeBean.getRegion()).getLikeCount() == 1) {
                            iterator.remove();
                        } else {
                            allSessions.remove(tempMapRegion.get(gameNoticeBean.getRegion()));
                        }
                    }
                }

                HashSet<String> tempMap = new HashSet<>();
                // 会话集合
                for (GameNoticeBean gameNoticeBean : gameNoticeBeans) {
                    if (!TextUtils.isEmpty(gameNoticeBean.getRegion())) {
                        tempMap.add(gameNoticeBean.getRegion());
                    }
                }
                // Only conversations whose user still has a surviving session are kept, so
                // profiles are requested just for sessions that will be merged. Conversations with
                // an empty user ID are kept.
                for (Iterator<V2TIMConversation> iterator = imTops.iterator(); iterator.hasNext(); ) {
                    V2TIMConversation next = iterator.next();
                    if (!TextUtils.isEmpty(next.getUserID()) && !tempMap.contains(next.getUserID())) {
                        iterator.remove();
                    }
                }
                // Every built session was already present and pinned, so there is nothing to add.
                if (gameNoticeBeans.isEmpty()) {
                    rebuildDisplayList();
                    return;
                }
                // 分页请求单聊用户的头像、昵称，每页最多50个
                int size = imTops.size();
                int pageSize = 50;
                // Pages are ceil(size / 50). For 120 conversations that is 3 pages covering
                // indexes 0-49, 50-99 and 100-119. The pages are requested one after another,
                // never in parallel.
                int pageCount = (int) Math.ceil((double) size / pageSize);
                batchRequestTopUserInfo(imTops, gameNoticeBeans, 0, pageSize, pageCount);
            }

            @Override
            public void onError(int code, String desc) {
                LogUtils.error("X5SocialRecentView", "getConversationList failure, code:" + code + ", desc:" + desc);
                rebuildDisplayList();
            }
        });
    }

    /**
     * 根据im会话构建数据源(会话数据结构 )
     */
    public final ArrayList<GameNoticeBean> buildSessions(List<V2TIMConversation> imTops) {
        ArrayList<GameNoticeBean> gameNoticeBeans = new ArrayList<>();
        for (int i = 0; i < imTops.size(); i++) {
            V2TIMConversation im = imTops.get(i);
            GameNoticeBean newBean = new GameNoticeBean();
            newBean.setType(X5SessionTypeEnum.X5_COMMUNITY_C2C.ordinal());
            // 最后一条文本消息
            if (im.getLastMessage() != null && im.getLastMessage().getTextElem() != null && !TextUtils.isEmpty(im.getLastMessage().getTextElem().getText())) {
                newBean.setTag(im.getLastMessage().getTextElem().getText());
            }
            //单聊未读数量
            newBean.setMemberCount(im.getUnreadCount());
            newBean.setFooter(im.getUserID());
            newBean.setBadgeUrl(im.getConversationID());
            // Without a last message, the C2C read timestamp is used as the update time.
            if (im.getLastMessage() != null) {
                newBean.setUpdateTime(im.getLastMessage().getTimestamp());
            } else {
                newBean.setUpdateTime(im.getC2CReadTimestamp());
            }

            gameNoticeBeans.add(newBean);
        }
        return gameNoticeBeans;
    }

    /**
     * 按置顶配置设置各会话的置顶标记
     */
    public final void updateRedPoints() {
        // All X51 game chat types share the X51 mix flag, and private chats are looked up by host.
        // An absent key means unpinned. Other types, such as channels, are left alone; their pin
        // flag comes from channelTopSettings.
        for (int i = 0; i < allSessions.size(); i++) {
            GameNoticeBean gameNoticeBean = allSessions.get(i);
            if (gameNoticeBean.getType() == X5SessionTypeEnum.X5_GAME_SESSION.ordinal()
                    || gameNoticeBean.getType() == X5SessionTypeEnum.X5_GAME_LOBBY_CHAT.ordinal()
                    || gameNoticeBean.getType() == X5SessionTypeEnum.X5_GAME_CROSS_SERVER_CHAT.ordinal()
                    || gameNoticeBean.getType() == X5SessionTypeEnum.X5_GAME_DANCE_TROUPE.ordinal()
                    || gameNoticeBean.getType() == X5SessionTypeEnum.X5_GAME_CIRCLE_CHAT.ordinal()) {
                String mixType = X5MixSessionType.X51_MIX_GAME_SESSION.getMixSessionType();
                if (x5MixTopSessionType.containsKey(mixType)) {
                    gameNoticeBean.setLikeCount(x5MixTopSessionType.get(mixType) ? 1 : 0);
                } else {
                    gameNoticeBean.setLikeCount(0);
                }
            } else if (gameNoticeBean.getType() == X5SessionTypeEnum.X5_COMMUNITY_C2C.ordinal()) {
                String host = gameNoticeBean.getHost();
                if (x5MixTopSessionType.containsKey(host)) {
                    gameNoticeBean.setLikeCount(x5MixTopSessionType.get(host) ? 1 : 0);
                } else {
                    gameNoticeBean.setLikeCount(0);
                }
            } else if (gameNoticeBean.getType() == X5SessionTypeEnum.X52_GAME_SESSION.ordinal()) {
                String mixType = X5MixSessionType.X52_MIX_GAME_SESSION.getMixSessionType();
                if (x5MixTopSessionType.containsKey(mixType)) {
                    gameNoticeBean.setLikeCount(x5MixTopSessionType.get(mixType) ? 1 : 0);
                } else {
                    gameNoticeBean.setLikeCount(0);
                }
            } else if (gameNoticeBean.getType() == X5SessionTypeEnum.X5_MOBILE_GAMES.ordinal()) {
                String mixType = X5MixSessionType.X5_MIX_MOBILE_GAME_SESSION.getMixSessionType();
                if (x5MixTopSessionType.containsKey(mixType)) {
                    gameNoticeBean.setLikeCount(x5MixTopSessionType.get(mixType) ? 1 : 0);
                } else {
                    gameNoticeBean.setLikeCount(0);
                }
            }
        }
    }

    public List<GameNoticeBean> topSessions = new ArrayList<>();
    public List<GameNoticeBean> extraSessions = new ArrayList<>();

    public void setSessionList(List<GameNoticeBean> sessionList) {
        this.topSessions.clear();
        // The given list is held by reference, not copied. clear() empties the previously held
        // list object before it is replaced.
        this.topSessions = sessionList;
    }

    public final void loadSessions() {
        // Pin settings are fetched from the server only on the first load, or after
        // setFirstRequestTop(true). Later loads reuse x5MixTopSessionType and go straight to the
        // conversations.
        if (firstRequestTop) {
            firstRequestTop = false;
            getMixTopSession();
            return;
        }
        updateRedPoints();
        loadConversations();

    }

    public final void batchRequestTopUserInfo(List<V2TIMConversation> imTops, ArrayList<GameNoticeBean> gameNoticeBeans, int pageIndex, int pageSize, int pageCount) {
        if (imTops == null) {
            return;
        }
        // With pageSize 50, page 2 covers imTops indexes 100 to 149 at most, clamped to the list
        // size.
        int start = pageIndex * pageSize;
        int end = Math.min(start + pageSize, imTops.size());
        if (start < 0 || end > imTops.size()) {
            return;
        }
        List<V2TIMConversation> imTopSplit = imTops.subList(start, end);
        StringBuilder userIds = new StringBuilder();
        for (int i = 0; i < imTopSplit.size(); i++) {
            V2TIMConversation conversation = imTopSplit.get(i);
            if (i != 0) {
                userIds.append(",");
            }
            userIds.append(conversation.getUserID());
        }

        HashMap<String, Object> param = new HashMap<>();
        // The ids go as one comma-separated string, for example "u1,u2,u3", with at most pageSize
        // entries.
        param.put("ids", userIds.toString());
        FlutterChannelHandler.getInstance().callFlutter("requestMsgUserInfo", param, new MethodChannel.Result() {
            @Override
            public void success(@Nullable Object result) {
                if (result != null && result instanceof Map) {
                    HashMap<String, Object> map = (HashMap<String, Object>) result;
                    if (map.containsKey("code") && map.get("code") != null && (int) map.get("code") == X5ChatRequestCode.REQUEST_CODE_SUCCESS.getValue()) {
                        HashMap<String, Object> dataMap = (HashMap) map.get("data");
                        if (dataMap != null && !dataMap.isEmpty()) {
                            List<HashMap> users = (List<HashMap>) dataMap.get("users");
                            if (users != null) {
                                for (int i = 0; i < users.size(); i++) {
                                    HashMap user = users.get(i);
                                    String tim_user_id = (String) user.get("tim_user_id");
                                    String nickname = (String) user.get("nickname");
                                    String uid = (String) user.get("uid");
                                    // Numeric fields missing from a user entry default to 0.
                                    // Fields that are present are cast straight to int.
                                    int online_status = user.containsKey("online_status") ? (int) user.get("online_status") : 0;
                                    int sex = user.containsKey("sex") ? (int) user.get("sex") : 0;
                                    String avatar_url = (String) user.get("avatar_url");
                                    int verify = user.containsKey("verify") ? (int) user.get("verify") : 0;
                                    int ai_ident = user.containsKey("ai_ident") ? (int) user.get("ai_ident") : 0;
                                    for (int j = 0; j < gameNoticeBeans.size(); j++) {
                                        GameNoticeBean gameNoticeBean = gameNoticeBeans.get(j);
                                        // A user's profile is written onto every session whose
                                        // region equals tim_user_id. Users with an empty
                                        // tim_user_id are skipped.
                                        if (!TextUtils.isEmpty(tim_user_id) && tim_user_id.equals(gameNoticeBean.getRegion())) {
                                            gameNoticeBean.setNickname(nickname);
                                            gameNoticeBean.setCover(avatar_url);
                                            // ai_ident and online_status are stored as strings in
                                            // notice and remark. The remark is passed on when the
                                            // session is opened as a private chat.
                                            gameNoticeBean.setNotice(String.valueOf(ai_ident));
                                            gameNoticeBean.setCapacity(verify);
                                            gameNoticeBean.setRemark(String.valueOf(online_status));
                                            gameNoticeBean.setSlogan(uid);
                                            gameNoticeBean.setFooter(tim_user_id);
                                            gameNoticeBean.setSex(sex);

                                        }
                                    }
                                }
                            }
                        }
                    }

                    // The next page is requested only from this callback, so pages go out in
                    // order. Merging and rebuilding happen once, after the last page.
                    if (pageIndex + 1 < pageCount) {
                        batchRequestTopUserInfo(imTops, gameNoticeBeans, pageIndex + 1, pageSize, pageCount);

                    } else {
                        // Every new private-chat session is marked pinned before merging.
                        // mergeSessions then keeps it over an unpinned duplicate.
                        for (GameNoticeBean gameNoticeBean : gameNoticeBeans) {
                            // 标记为置顶
                            gameNoticeBean.setLikeCount(1);
                        }
                        // 处理后继续处理展示数据源
                        mergeSessions(gameNoticeBeans);
                        rebuildDisplayList();
                    }

                }
            }

            @Override
            public void error(@NonNull String errorCode, @Nullable String errorMessage, @Nullable Object errorDetails) {
                LogUtils.error("X5SocialRecentView", "batchRequestTopUserInfo error: " + errorCode + ", " + errorMessage);

                // A failed page still moves on to the next one. Those users are left without names
                // and avatars, but the list is still built.
                if (pageIndex + 1 < pageCount) {
                    batchRequestTopUserInfo(imTops, gameNoticeBeans, pageIndex + 1, pageSize, pageCount);
                } else {
                    for (GameNoticeBean gameNoticeBean : gameNoticeBeans) {
                        // 标记为置顶
                        gameNoticeBean.setLikeCount(1);
                    }
                    // 处理后继续处理展示数据源
                    mergeSessions(gameNoticeBeans);
                    rebuildDisplayList();
                }
            }

            @Override
            public void notImplemented() {
                // This is handled like a failed page: the chain goes on, and the last page still
                // merges and rebuilds.
                if (pageIndex + 1 < pageCount) {
                    batchRequestTopUserInfo(imTops, gameNoticeBeans, pageIndex + 1, pageSize, pageCount);
                } else {
                    for (GameNoticeBean gameNoticeBean : gameNoticeBeans) {
                        // 标记为置顶
                        gameNoticeBean.setLikeCount(1);
                    }
                    // 处理后继续处理展示数据源
                    mergeSessions(gameNoticeBeans);
                    rebuildDisplayList();
                }
            }
        });


    }


    public final void mergeSessions(ArrayList<GameNoticeBean> gameNoticeBeans) {
        // For each new session, the first existing session with the same non-empty host or region
        // is looked up. If there is no match, the new one is appended at the end. A match is
        // replaced in place only when it is not pinned, so a pinned existing session stays.
        for (GameNoticeBean gameNoticeBean : gameNoticeBeans) {
            GameNoticeBean checkClear = null;
            for (GameNoticeBean sessionBean : allSessions) {
                if ((!TextUtils.isEmpty(gameNoticeBean.getHost()) && gameNoticeBean.getHost().equals(sessionBean.getHost())) || (!TextUtils.isEmpty(gameNoticeBean.getRegion()) && gameNoticeBean.getRegion().equals(sessionBean.getRegion()))) {
                    checkClear = sessionBean;
                    break;
                }
            }
            if (checkClear == null) {
                allSessions.add(gameNoticeBean);
            } else {
                if (checkClear.getLikeCount() != 1) {
                    int position = allSessions.indexOf(checkClear);
                    allSessions.set(position, gameNoticeBean);
                }
            }
        }

    }

    public final void rebuildDisplayList() {
        // The display list is rebuilt completely from allSessions each time.
        displaySessions.clear();
        for (int i = 0; i < allSessions.size(); i++) {
            GameNoticeBean xp = X52AndMobileTransformationUtils.INSTANCE.transX51SessionToNewSession(allSessions.get(i));
            displaySessions.add(xp);
        }
        adapter.setSessions(displaySessions, socialHost.isSessionListFinished);
    }

    @Override
    public void onLikeNotiClicked() {
        X5TGLogUtils.Companion.postTabarClickEvent(2, 7);
        chatNoticeOpened = true;
        FlutterChannelHandler.getInstance().openUrl("x5_chat_like_noti_page");
    }

    @Override
    public void onReloadSessions() {
        socialHost.resetSessions(false);
    }

    @Override
    public void onAiYouClicked() {
        X5TGLogUtils.Companion.postTabarClickEvent(2, 8);
        chatNoticeOpened = true;
        FlutterChannelHandler.getInstance().openUrl("x5_have_people_ai_you_page");
    }

    @Override
    public void onOfficialSourcesClicked() {

        X5TGLogUtils.Companion.postTabarClickEvent(2, 9);
        chatNoticeOpened = true;
        FlutterChannelHandler.getInstance().openUrl("x5_chat_official_sources_page");
    }

    @Override
    public void onCommentNotiClicked() {
        X5TGLogUtils.Companion.postTabarClickEvent(2, 6);
        chatNoticeOpened = true;
        FlutterChannelHandler.getInstance().openUrl("x5_chat_comment_noti_page");
    }

    @Override
    public void onSessionSelected(GameNoticeBean item) {
        socialHost.showDeleteTopDialog(item);
    }


    /**
     * 加载icon
     */
    @Override
    public void loadSessionIcon(GameNoticeBean notices, ImageView imageView, int errorDrawableRes) {
        String gameIcon = "";
        // All X51 game chat types share the X51 game icon. Other types, and games missing from
        // gameInfos, get an empty URL.
        if (notices.getType() == X5SessionTypeEnum.X5_GAME_LOBBY_CHAT.ordinal() || notices.getType() == X5SessionTypeEnum.X5_GAME_CROSS_SERVER_CHAT.ordinal() ||
                notices.getType() == X5SessionTypeEnum.X5_GAME_DANCE_TROUPE.ordinal() || notices.getType() == X5SessionTypeEnum.X5_GAME_CIRCLE_CHAT.ordinal() ||
                notices.getType() == X5SessionTypeEnum.X5_GAME_SESSION.ordinal()) {
            gameIcon = getGameIcon(X5GameId.X51_GAME_ID.getValue());
        } else if (notices.getType() == X5SessionTypeEnum.X52_GAME_SESSION.ordinal()) {
            gameIcon = getGameIcon(X5GameId.X52_GAME_ID.getValue());
        } else if (notices.getType() == X5SessionTypeEnum.X5_MOBILE_GAMES.ordinal()) {
            gameIcon = getGameIcon(X5GameId.X5_MOBILE_GAME_ID.getValue());
        }
        AvatarImageLoader.loadAvatar(socialHost.TAG, R.drawable.x5_icon_0, imageView
                , X5EnsureUrlUtils.INSTANCE.ensureUrl(gameIcon), errorDrawableRes, 0);
    }

    public final String getGameIcon(int gameId) {
        // This returns an empty string, never null, when game data is not loaded or the ID is
        // unknown.
        if (gameInfos == null || gameInfos.isEmpty()) {
            return "";
        }
        for (int i = 0; i < gameInfos.size(); i++) {
            if (gameId == gameInfos.get(i).getId()) {
                return gameInfos.get(i).getIcon();
            }
        }
        return "";
    }

    @Override
    public GlobalPlayerId getUserKeyOf(GameNoticeBean xp) {
        // A null item is parsed as an empty nickname.
        return socialService.getDbHelper().parseUserKey((xp != null ? xp.getNickname() : ""));
    }

    @Override
    public PlayerInfoData getSocialUserBean(long x51id) {
        return socialService.getProfile(x51id);
    }

    @Override
    public ContactSingle getSocialGroupBean(String x51id) {
        return socialService.getSessionByName(x51id);
    }

    @Override
    public void onSessionClick(GameNoticeBean session) {
        // The fast-click check runs first so a double tap cannot open two pages.
        if (ClickUtil.isFastClick()) {
            return;
        }
        if (session == null) {
            return;
        }
        if (session.getType() == X5SessionTypeEnum.X5_COMMUNITY_C2C.ordinal()) {
            X5CommunityPrivateChatCommonBean x5CommunityPrivateChatCommonBean = new X5CommunityPrivateChatCommonBean(session.getCategory(), session.getRegion(), session.getThumbnail(), session.getLocation(), String.valueOf(session.getCommentCount()), 0, "", (session.getHost()), session.getRemark());

            Gson gson = new Gson();
            String x5Json = gson.toJson(x5CommunityPrivateChatCommonBean);
            CozeChatPresenter cozeChatPresenter = ModuleManager.getInstance().getModule(CozeChatPresenter.class);
            cozeChatPresenter.openChat(X51AppCozeType.X51COMMUNITY_PrivateChat, x5Json, 0);
        } else if (session.getType() == X5SessionTypeEnum.X5_GAME_LOBBY_CHAT.ordinal() || session.getType() == X5SessionTypeEnum.X5_GAME_CROSS_SERVER_CHAT.ordinal() || session.getType() == X5SessionTypeEnum.X5_GAME_DANCE_TROUPE.ordinal() || session.getType() == X5SessionTypeEnum.X5_GAME_CIRCLE_CHAT.ordinal()) {
            // The type is set as an extra before switchTo so the new fragment can tell which game
            // chat to show.
            SingletonUISwitcher.getInstance().putExtra("GAME_SESSION_TYPE", session.getType());
            SingletonUISwitcher.getInstance().switchTo(new GameSessionFragment());
        } else if (session.getType() == X5SessionTypeEnum.X5_CHANNEL_SUBSCRIBE.ordinal()) {
            Map<String, Object> data = new HashMap<>();
            // For channel sessions the channel ID is kept in nickname.
            data.put("channelId", session.getNickname());
            FlutterChannelHandler.getInstance().notifyFlutterWithParams("openOfficialInfoChannelSecondPage", data);
        } else if (session.getType() == X5SessionTypeEnum.X5_GAME_SESSION.ordinal()) {
            // A game session opens only when its nickname parses into a player key. Otherwise the
            // click does nothing.
            if (TextUtils.isEmpty(session.getNickname())) {
                return;
            }
            GlobalPlayerId userKey = socialService.getDbHelper().parseUserKey(session.getNickname());
            if (userKey == null) {
                return;
            }
            SingletonUISwitcher.getInstance().putExtra("GAME_SESSION_TYPE", session.getType());
            SingletonUISwitcher.getInstance().switchTo(new GameSessionFragment());
        } else if (session.getType() == X5SessionTypeEnum.X52_GAME_SESSION.ordinal() || session.getType() == X5SessionTypeEnum.X5_MOBILE_GAMES.ordinal()) {
            SingletonUISwitcher.getInstance().putExtra("GAME_SESSION_TYPE", session.getType());
            SingletonUISwitcher.getInstance().switchTo(new GameSessionFragment());
        }
    }

    // 刷新局部UI
    public void onChannelRedPointRefresh(X5ChannelRefreshSessionRedPoint redPoint) {
        if (redPoint == null) {
            return;
        }

        // Only the display list is changed here. A later rebuildDisplayList derives the rows from
        // allSessions again.
        if (displaySessions != null && !displaySessions.isEmpty()) {
            for (int i = 0; i < displaySessions.size(); i++) {
                GameNoticeBean gameNoticeBean = displaySessions.get(i);
                if (gameNoticeBean.getType() == X5SessionTypeEnum.X5_CHANNEL_SUBSCRIBE.ordinal()) {
                    if (gameNoticeBean.getNickname() != null && gameNoticeBean.getNickname().equals(redPoint.getChannelId())) {
                        // 先清楚红点数量 在设置Adapter
                        gameNoticeBean.setMemberCount(0);
                    }
                }
            }
        }

        adapter.setSessions(displaySessions, socialHost.isSessionListFinished);
    }


    public void onChannelTopOrDisturbChanged(X5ChannelTopOrDisturbBean redPoint) {
        if (redPoint == null) {
            return;
        }
        if (redPoint.getChannelId() != null && redPoint.getSetting() != null && !TextUtils.isEmpty(redPoint.getSetting())) {
            // 记录频道的置顶与免打扰设置
            if (redPoint.getSetting().equals("top")) {
                // "top" ends up in likeCount and "mute" in seatCount. Both are recorded per
                // channel ID so setAllSocialList can apply them again to fresh sessions.
                channelTopSettings.put(redPoint.getChannelId(), redPoint.getValue());
            } else if (redPoint.getSetting().equals("mute")) {
                channelMuteSettings.put(redPoint.getChannelId(), redPoint.getValue());
            }
        }

        // Both allSessions and displaySessions are patched, because display items come from a
        // transformation and may be separate objects.
        if (allSessions != null && !allSessions.isEmpty()) {
            for (int i = 0; i < allSessions.size(); i++) {
                GameNoticeBean gameNoticeBean = allSessions.get(i);
                if (gameNoticeBean.getType() == X5SessionTypeEnum.X5_CHANNEL_SUBSCRIBE.ordinal()) {
                    if (gameNoticeBean.getNickname() != null && gameNoticeBean.getNickname().equals(redPoint.getChannelId())) {
                        if (redPoint.getSetting() != null && !TextUtils.isEmpty(redPoint.getSetting())) {
                            if (redPoint.getSetting().equals("mute")) {
                                gameNoticeBean.setSeatCount(redPoint.getValue());
                            } else if (redPoint.getSetting().equals("top")) {
                                gameNoticeBean.setLikeCount(redPoint.getValue());
                            }
                        }
                    }
                }

            }
        }
        if (displaySessions != null && !displaySessions.isEmpty()) {
            for (int i = 0; i < displaySessions.size(); i++) {
                GameNoticeBean gameNoticeBean = displaySessions.get(i);
                if (gameNoticeBean.getType() == X5SessionTypeEnum.X5_CHANNEL_SUBSCRIBE.ordinal()) {
                    if (gameNoticeBean.getNickname() != null && gameNoticeBean.getNickname().equals(redPoint.getChannelId())) {
                        if (redPoint.getSetting() != null && !TextUtils.isEmpty(redPoint.getSetting())) {
                            if (redPoint.getSetting().equals("mute")) {
                                gameNoticeBean.setSeatCount(redPoint.getValue());
                            } else if (redPoint.getSetting().equals("top")) {
                                gameNoticeBean.setLikeCount(redPoint.getValue());
                            }
                        }
                    }
                }

            }
        }
        adapter.setSessions(displaySessions, socialHost.isSessionListFinished);

    }

    public void setAllSocialList(ArrayList<GameNoticeBean> socialAllList) {
        // This is the entry point for each new batch of sessions. It adds pinned sessions first,
        // then the given list, then the saved channel settings. It fetches game data if it is not
        // cached, then pin settings and pinned private chats, and ends in rebuildDisplayList.
        refreshLayout.resetAfterDelay(0);
        // Pull-up stays possible only while the host still has more sessions to load.
        recyclerView.setCanPullUp(!socialHost.isSessionListFinished);
        allSessions.clear();
        // 置顶数据先加入会话列表
        allSessions.addAll(topSessions);

        allSessions.addAll(socialAllList);

        // 应用已记录的频道置顶与免打扰设置
        if ((!channelTopSettings.isEmpty()) || (!channelMuteSettings.isEmpty())) {
            for (int i = 0; i < allSessions.size(); i++) {
                GameNoticeBean gameNoticeBean = allSessions.get(i);
                if (gameNoticeBean.getType() == X5SessionTypeEnum.X5_CHANNEL_SUBSCRIBE.ordinal()) {
                    if (gameNoticeBean.getNickname() != null) {
                        // Fresh beans do not carry settings changed in this view, so the recorded
                        // values are laid over them.
                        if (channelTopSettings.containsKey(gameNoticeBean.getNickname())) {
                            gameNoticeBean.setLikeCount(channelTopSettings.get(gameNoticeBean.getNickname()));
                        }
                        if (channelMuteSettings.containsKey(gameNoticeBean.getNickname())) {
                            gameNoticeBean.setSeatCount(channelMuteSettings.get(gameNoticeBean.getNickname()));
                        }
                    }
                }
            }
        }
        // Game data is fetched only while gameInfos is empty. Once it is filled, loading goes
        // straight on.
        if (!gameInfos.isEmpty()) {
            loadSessions();
            return;
        }
        getAllGameData();
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Each forum page needs a BBS token. A missing or empty token opens the login flow
        // instead.
        if (i == R.id.rl_recent_forum_reply) {

            X5BBSInfo bbsinfo = X5LoginCache.requireInstance().getBBSInfo();
            if (bbsinfo == null) {
                openLoginPage();
                return;
            }
            if (bbsinfo.getToken() == null || bbsinfo.getToken().length() < 1) {
                openLoginPage();
                return;
            }
            FlutterChannelHandler.getInstance().openUrl("reply_mine");

        } else if (i == R.id.rl_recent_forum_support) {
            X5BBSInfo bbsinfo = X5LoginCache.requireInstance().getBBSInfo();
            if (bbsinfo == null) {
                openLoginPage();
                return;
            }
            if (bbsinfo.getToken() == null || bbsinfo.getToken().length() < 1) {
                openLoginPage();
                return;
            }
            FlutterChannelHandler.getInstance().openUrl("support_page");

        } else if (i == R.id.rl_recent_forum_listen) {
            X5BBSInfo bbsinfo = X5LoginCache.requireInstance().getBBSInfo();
            if (bbsinfo == null) {
                openLoginPage();
                return;
            }
            if (bbsinfo.getToken() == null || bbsinfo.getToken().length() < 1) {
                openLoginPage();
                return;
            }
            FlutterChannelHandler.getInstance().openUrl("listen_message");

        } else if (i == R.id.rl_recent_forum_mine) {
            X5BBSInfo bbsinfo = X5LoginCache.requireInstance().getBBSInfo();
            if (bbsinfo == null) {
                openLoginPage();
                return;
            }
            if (bbsinfo.getToken() == null || bbsinfo.getToken().length() < 1) {
                openLoginPage();
                return;
            }
            FlutterChannelHandler.getInstance().openUrl("aite_mine_page");

        }

    }

    public void setMessageListVisibility(boolean visible) {
        recyclerView.setVisibility(visible ? VISIBLE : GONE);
    }


    @Override
    public void onRefresh(X5PullToRefreshLayout pullToRefreshLayout) {
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            LogUtils.debug("onRefresh", "onRefresh isConnectInternet : no !");
            X5ToastUtil.showToast(getContext(), "网络请求失败，请检查您的网络设置");
            // Offline, the refresh ends at once with result 1 and nothing is reloaded.
            refreshLayout.refreshFinish(1);
            return;
        }
        // The spinner stops after 500 ms whether or not the reload has finished. isLoggedOut is
        // cleared at the same time.
        HandlerUtil.getInstance().postDelayed(500, new Runnable() {
            @Override
            public void run() {
                socialHost.isLoggedOut = false;
                refreshLayout.refreshFinish(0);
            }
        });

        socialHost.resetSessions(true);
        // A full reload starts again from the first page, so loading more is allowed again.
        recyclerView.setCanPullUp(true);
    }

    @Override
    public void onLoadMore(X5PullToRefreshLayout pullToRefreshLayout) {
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            LogUtils.debug("onRefresh", "onRefresh isConnectInternet : no !");
            X5ToastUtil.showToast(getContext(), "网络请求失败，请检查您的网络设置");
            refreshLayout.refreshFinish(1);
            return;
        }
        socialHost.loadMoreSessions(true);
    }


    //去登录
    public void openLoginPage() {
        LoginPresenter loginPresenter = ModuleManager.getInstance().getModule(LoginPresenter.class);
        loginPresenter.checkNeedLogin(LoginUserType.LOGIN_BBS);
    }


    public void refreshTheme() {
        if (touchFrame != null) {
            touchFrame.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.x5_bg));
        }
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.x5_bg));
        if (adapter != null) {
            adapter.refreshHolders();
            adapter.notifyDataSetChanged();
        }
    }

    public void setViewPointNumber(X5SoicalChatRedPointBean.DataBean.ListBean eventBean) {
        // The event is not read; this only ends the pull-to-refresh.
        setChatRecentUiRes(null);
    }

    public void setFirstRequestTop(boolean firstRequestTop) {
        this.firstRequestTop = firstRequestTop;
    }

    public void setChatRecentUiRes(CozeChatUiInfoRes res) {
        // res is not read; only the refresh is finished.
        if (refreshLayout != null) {
            refreshLayout.refreshFinish(0);
        }
    }
}
