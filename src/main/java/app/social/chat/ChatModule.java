/*
 * Runs the client side of the cross-server hall and of family and anonymous relations. Entering
 * the hall is a chain of steps. scrollToBottom asks the game proxy for an entry, and the reply
 * fills addressList and the gateway state. initGlobalServerImpl then connects to one address,
 * onGlobalServerConnected sends the gateway request, and gatewayCallback starts the heartbeat and
 * sends any queued hall request. Incoming packets arrive through handleEvent, which either hands
 * responses back to RequestManager or turns invites and results into countdown dialogs and toasts;
 * invites are held in pendingMatchEvents while matching runs. The connection flags, retry counters
 * and switch callback are shared by all these paths, and resetState clears most of them.
 */
package app.social.chat;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import app.chat2.ChatView;
import app.chat2.CozeChatPresenter;
import app.dialogs.FriendRequestDialog;
import app.flutter.FlutterChannelHandler;
import app.backstack.SingletonUISwitcher;
import app.request.EventHandler;
import app.request.RequestCallback;
import app.request.RequestManager;
import app.request.ServerStateListener;

import com.h3d.x51app.framework.application.BaseModule;
import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.NetUtil;
import com.h3d.x51app.framework.network.callcenter.IX5RequestServer;
import com.h3d.x51app.framework.network.callcenter.X5MobileErrorCode;
import com.h3d.x51app.framework.network.callcenter.X5ServerType;
import com.h3d.x51app.framework.network.callcenter.event.GlobalPlayerId;
import com.h3d.x51app.framework.network.callcenter.event.X5AppPocketEventResult;
import com.h3d.x51app.framework.ui.LockUiManager;
import com.h3d.x51app.framework.ui.X5MsgTransmit;
import com.h3d.x51app.framework.ui.dialog.X5AlertDialogManager;
import com.h3d.x51app.framework.ui.toast.X5ToastUtil;
import com.h3d.x51app.framework.utils.HandlerUtil;
import com.h3d.x51app.framework.utils.NetworkUtils;
import com.h3d.x51gameapp.module.homepage.IX5HomePageModule;
import com.h3d.x51gameapp.module.homepage.event.SLittleRedBookFlagConfigData;
import com.h3d.x51gameapp.module.homepage.event.X5CEventX51AppOpenAttireMainUIRes;
import com.h3d.x51gameapp.module.login.ServerClock;
import com.h3d.x51gameapp.module.select_server.IdcListManager;
import com.h3d.x51gameapp.module.sing_matching.FenreLixInterface;
import com.h3d.x51gameapp.module.sing_matching.X5MatchingModule;
import com.h3d.x51gameapp.module.social.bean.AppellationBean;
import com.h3d.x51gameapp.module.social.bean.NameCountBean;
import com.h3d.x51gameapp.module.social.bean.TimeRangeBean;
import com.h3d.x51gameapp.module.social.chat_detail.bean.X5SocialMsgInfo;
import com.h3d.x51gameapp.module.social.enu.X5EGlobalPlayerRes;
import com.h3d.x51gameapp.module.social.enu.X5GlobalFriendErrorCode;
import com.h3d.x51gameapp.module.social.enu.X5RelationAppellationType;
import com.h3d.x51gameapp.module.social.enu.X5RelationCommandResult;
import com.h3d.x51gameapp.module.social.event.AckRequest;
import com.h3d.x51gameapp.module.social.event.CountEvent;
import com.h3d.x51gameapp.module.social.event.AnonymousFriendRes;
import com.h3d.x51gameapp.module.social.event.FriendEventCountMsg;
import com.h3d.x51gameapp.module.social.event.CozeChangeNotify;
import com.h3d.x51gameapp.module.social.event.CozeConfigNotify;
import com.h3d.x51gameapp.module.social.event.CozeAckRes;
import com.h3d.x51gameapp.module.social.event.CozeFriendListRes;
import com.h3d.x51gameapp.module.social.event.CozeContactCountReq;
import com.h3d.x51gameapp.module.social.event.CozeContactUpdateNotify;
import com.h3d.x51gameapp.module.social.event.CozePageReq;
import com.h3d.x51gameapp.module.social.event.CozePlayerHolder;
import com.h3d.x51gameapp.module.social.event.TimedEvent;
import com.h3d.x51gameapp.module.social.event.CozeSessionCountReq;
import com.h3d.x51gameapp.module.social.event.CozeSetContactStateRes;
import com.h3d.x51gameapp.module.social.event.EmptyEvent;
import com.h3d.x51gameapp.module.social.event.EnterGlobalGameRes;
import com.h3d.x51gameapp.module.social.event.EventBattleSyncReq;
import com.h3d.x51gameapp.module.social.event.EventFriendInfoMsg;
import com.h3d.x51gameapp.module.social.event.EventStateMsg;
import com.h3d.x51gameapp.module.social.event.EventInviteMsg;
import com.h3d.x51gameapp.module.social.event.EventMemberInfoMsg;
import com.h3d.x51gameapp.module.social.event.EventPairIntMsg;
import com.h3d.x51gameapp.module.social.event.EventRankMsg;
import com.h3d.x51gameapp.module.social.event.EventStatusMsg;
import com.h3d.x51gameapp.module.social.event.EventSummaryMsg;
import com.h3d.x51gameapp.module.social.event.EventTargetBean;
import com.h3d.x51gameapp.module.social.event.ContactSingle;
import com.h3d.x51gameapp.module.social.event.CozePlayerMapRes;
import com.h3d.x51gameapp.module.social.event.GlobalRelationReplyMsg;
import com.h3d.x51gameapp.module.social.event.IdEvent;
import com.h3d.x51gameapp.module.social.event.PlayerBeanMapRes;
import com.h3d.x51gameapp.module.social.event.EventCodeReq;
import com.h3d.x51gameapp.module.social.event.EventDetailMsg;
import com.h3d.x51gameapp.module.social.event.PairEvent;
import com.h3d.x51gameapp.module.social.event.PingRequest;
import com.h3d.x51gameapp.module.social.event.TimestampRes;
import com.h3d.x51gameapp.module.social.event.PlayerBeanMapEvent;
import com.h3d.x51gameapp.module.social.event.PlayersByIdRes;
import com.h3d.x51gameapp.module.social.event.FriendEventPairMsg;
import com.h3d.x51gameapp.module.social.event.EventItemListMsg;
import com.h3d.x51gameapp.module.social.event.RelationCreateRes;
import com.h3d.x51gameapp.module.social.event.CozeFriendApplyReq;
import com.h3d.x51gameapp.module.social.event.ServerEnterRes;
import com.h3d.x51gameapp.module.social.event.SocialNotifyEvent;
import com.h3d.x51gameapp.module.social.event.StatusEvent;
import com.h3d.x51gameapp.module.social.event.TimestampEvent;
import com.h3d.x51gameapp.module.social.event.EventRecord;
import com.h3d.x51gameapp.module.social.event.ToggleState;
import com.h3d.x51gameapp.module.social.event.UserIdEvent;
import com.h3d.x51gameapp.module.social.event.X51AppCozeType;
import com.h3d.x51gameapp.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class ChatModule extends BaseModule implements ChatDetailView, EventHandler {

    /**
     * elapsedRealtime of the last onTick pass that got past the one-second throttle.
     */
    public long lastTickMs;
    /**
     * Candidate global-server addresses from the last successful entry reply: name is the host and
     * count is the port. It stays null until the first successful entry, and initGlobalServerImpl
     * indexes it by connectionCount.
     */
    public ArrayList<NameCountBean> addressList;
    /**
     * Number of FriendPollTask runs so far. It is one counter shared by every poll, and each
     * startRelationPolling resets it to 0.
     */
    public int tickCount;
    public String logTag = "X5ChatModule";
    public Context context = null;
    public final int requestTimeoutMs;
    /**
     * The single UI listener. addListener replaces it, and removeListener clears it only when
     * handed the same instance.
     */
    public ChatStateListener uiNotifier;
    /**
     * When true, every throttled onTick pass calls the listener's onComplete.
     */
    public boolean notifyEnabled;
    public int pendingCount;
    public int pendingStep;
    public int targetChannelType;
    public int targetServerId;
    public volatile boolean setHallModule;
    /**
     * Current gateway info. endTime is sent as sessionId in the gateway request, and type is
     * compared with the requested channel in switchChannel. It is replaced on successful entries
     * and switches and reset by resetState.
     */
    public TimeRangeBean connectGlobalGateway;
    /**
     * Value taken from the entry reply's authInfo, or from a switch result's state. It is sent
     * back in the gateway request and in the switch-limit request, and resetState sets it to 0.
     */
    public int globalLevel;
    /**
     * elapsedRealtime of the last sendHeartBeat; checkHeartBeat measures the interval from it.
     */
    public long lastHeartBeatMs;
    public boolean heartBeatRunning;
    /**
     * Heartbeat gap in milliseconds. It defaults to 20000 and is replaced by the server value from
     * the gateway reply (pageSize) or the switch-limit reply (second).
     */
    public int heartBeatIntervalMs;
    /**
     * Both the index of the address being tried in addressList and the retry counter. It is reset
     * to 0 on connect and when retries run out.
     */
    public int connectionCount;
    /**
     * With a limit of 2, onGlobalServerDisconnected steps the index through 0, 1 and 2, so there
     * are at most three connection attempts before giving up.
     */
    public int maxConnectionRetry;
    /**
     * FriendPollTask polls while tickCount is at most this value, which gives 21 polls two seconds
     * apart.
     */
    public int tickLimit;
    public CozeChatPresenter cozeService;
    public FenreLixInterface matchingModule;
    public CozeChatManager relationModule;
    public IX5HomePageModule homePageModule;
    /**
     * True once the global-server connection is open. While it is true, scrollToBottom only sends
     * the queued hall request instead of entering again.
     */
    public boolean globalConnecting;
    public String pendingHallTag;
    public int pendingHallId;
    /**
     * Set by enterGlobalHall. The tag and id are sent once, by sendPendingHallRequest, after the
     * gateway reply or immediately if already connected.
     */
    public boolean hallSwitchPending;
    /**
     * Marks a reconnect in progress. initGlobalServerImpl sends a heartbeat right after opening
     * and then clears the flag.
     */
    public boolean reconnectPending;
    /**
     * Set by setConnectFailedFlag and cleared on a successful entry; hasMoreData reports it. While
     * it is set, repeated failures show no toast unless switchCallbackFlag is also set.
     */
    public boolean loginReady;
    /**
     * True from the start of a connection attempt until the open or close callback, or the
     * two-second timeout, clears it.
     */
    public boolean globalConnectPending;
    /**
     * Set through setLoading and cleared after every entry attempt. While it is true, entry
     * failures show their toast even if a failure is already flagged.
     */
    public boolean switchCallbackFlag;
    public Runnable connectTimeoutTask;
    public boolean chatOpen;
    /**
     * Allows one automatic re-entry after an open connection drops. A second drop without a
     * successful connect in between marks the connection as failed.
     */
    public boolean retryOnceFlag;
    /**
     * Family, global and anonymous invite packets that arrived while matching was running.
     * flushPendingEvents shows their dialogs and empties the list.
     */
    public ArrayList<BasePacket> pendingMatchEvents;
    /**
     * Appellation beans keyed by id, replaced as a whole by the login relation packet. The dialogs
     * read them through shallow copies.
     */
    public HashMap<Integer, AppellationBean> relationAppellationMap;
    /**
     * Appellations for global relations, replaced as a whole by the appellation list packet.
     */
    public HashMap<Integer, AppellationBean> globalAppellationMap;
    public int channelType;
    public Activity activity;
    public RequestCallback<CozeContactCountReq> gatewayCallback;
    /**
     * Set when the gateway-closed packet arrives; the next successful entry calls showEmpty on
     * serviceProviderRef and clears it.
     */
    public boolean forceGatewayFlag;
    /**
     * At most one pending channel-switch callback. Every path that calls it sets the field back to
     * null right after.
     */
    public SwitchCallback switchCallback;
    public ChatView serviceProviderRef;

    public ChatModule(ModuleManager manager, Context context) {
        super(manager);
        requestTimeoutMs = 1000;
        uiNotifier = null;
        notifyEnabled = false;
        pendingCount = 0;
        pendingStep = 0;
        targetChannelType = 0;
        targetServerId = 0;
        setHallModule = false;
        connectGlobalGateway = new TimeRangeBean();
        globalLevel = 0;
        lastHeartBeatMs = 0L;
        heartBeatRunning = false;
        heartBeatIntervalMs = 20000;
        connectionCount = 0;
        maxConnectionRetry = 2;
        tickLimit = 20;
        cozeService = null;
        matchingModule = null;
        relationModule = null;
        homePageModule = null;
        globalConnecting = false;
        pendingHallTag = "";
        pendingHallId = 0;
        hallSwitchPending = false;
        reconnectPending = false;
        loginReady = false;
        globalConnectPending = false;
        switchCallbackFlag = false;
        connectTimeoutTask = null;
        chatOpen = false;
        retryOnceFlag = false;
        pendingMatchEvents = new ArrayList<>();
        relationAppellationMap = new HashMap<>();
        globalAppellationMap = new HashMap<>();
        channelType = 9;
        activity = null;
        // Created before the context field is assigned below.
        gatewayCallback = new RequestCallback<CozeContactCountReq>(context) {
            @Override
            public void onRequestSucc(CozeContactCountReq cozeContactCountReq) {
                LogUtils.debug("gatewayDebug", "X5CEventX51AppPocketConnectToGatewayRes resultInfo.m_res：" + cozeContactCountReq.page);
                LockUiManager.getInstance().hideLoading();
                if (cozeContactCountReq.page == X5EGlobalPlayerRes.EGPR_SUCC.ordinal()) {
                    ChatModule.this.heartBeatIntervalMs = cozeContactCountReq.pageSize;
                    ChatModule.this.startHeartBeatAlive();
                    LogUtils.debug("gatewayDebug", "X5CEventX51AppPocketConnectToGatewayRes 发送心跳消息 ACK_GAP：" + ChatModule.this.heartBeatIntervalMs);
                    ChatModule.this.sendPendingHallRequest();
                    IX5RequestServer server = RequestManager.getInstance().getServer(X5ServerType.ST_GlobalServer);
                    if (server != null) {
                        server.flushPendingRawEvents();
                    }
                } else {
                    ChatModule.this.onGlobalConnectFailed();
                }
            }

            @Override
            public void onRequestFaild(X5MobileErrorCode mobileErrorCode) {
                // Failure handling is left to the base callback; this override only hides the
                // loading view and logs.
                super.onRequestFaild(mobileErrorCode);
                LockUiManager.getInstance().hideLoading();
                LogUtils.debug("gatewayDebug", "X5CEventX51AppPocketConnectToGatewayRes mobileErrorCode：" + mobileErrorCode);
            }
        };
        forceGatewayFlag = false;
        switchCallback = null;
        this.context = context;
        // The four collaborating modules are looked up once here and reused by every later call.
        this.serviceProviderRef = ModuleManager.getInstance().getModule(ChatView.class);
        this.cozeService = ModuleManager.getInstance().getModule(CozeChatPresenter.class);
        this.matchingModule = ModuleManager.getInstance().getModule(FenreLixInterface.class);
        this.relationModule = ModuleManager.getInstance().getModule(CozeChatManager.class);
        this.homePageModule = ModuleManager.getInstance().getModule(IX5HomePageModule.class);
    }

    @Override
    public boolean isChatOpen() {
        return this.chatOpen;
    }

    @Override
    public void setChatOpen(boolean isOpen) {
        this.chatOpen = isOpen;
    }

    /**
     * Acts only when a local player ID exists and the result is success. The counterpart is
     * whichever side is not the local player: toPlayer when fromPlayer is us, otherwise
     * fromPlayer. After the anonymous-private reply succeeds, the same key is parsed back to a
     * player ID, posted as the EventBus target, and the relation cache is reset.
     */
    public final void handleAnonymousNickQuery(CozeChangeNotify notify) {
        if (this.relationModule.getDbHelper() != null && this.relationModule.getDbHelper().getPlayerID() != null && notify.resultCode == X5GlobalFriendErrorCode.GFEC_Success.getVal()) {
            GlobalPlayerId fromPlayer = notify.fromPlayer;
            String userKey;
            if (fromPlayer != null && fromPlayer.equals(this.relationModule.getDbHelper().getPlayerID())) {
                userKey = this.relationModule.getDbHelper().generateAnonymousUserKey(notify.toPlayer);
            } else {
                userKey = this.relationModule.getDbHelper().generateAnonymousUserKey(notify.fromPlayer);
            }
            // Kept in a final copy so the anonymous callback can parse the same key later.
            final String str = userKey;
            this.relationModule.requestCozeReply(X51AppCozeType.X51ACT_AnonymousPrivate, userKey, new RequestCallback<CozeSetContactStateRes>(this.context) {
                @Override
                public void onRequestSucc(CozeSetContactStateRes res) {
                    GlobalPlayerId parseUserKey = ChatModule.this.relationModule.getDbHelper().parseUserKey(str);
                    EventTargetBean setTarget = new EventTargetBean();
                    setTarget.setTarget(parseUserKey);
                    org.greenrobot.eventbus.EventBus.getDefault().post(setTarget);
                    ChatModule.this.refreshRelationState();
                }
            });
        }
    }

    @Override
    public AppellationBean getChatSession(boolean relation, int type) {
        // Looks up the type in a fresh shallow copy of the chosen map, so it returns the stored
        // bean itself, or null when the type is absent.
        return relation ? this.copyAppellationMap(this.relationAppellationMap).get(type) : this.copyAppellationMap(this.globalAppellationMap).get(type);
    }

    @Override
    public void sendChatMessage(X5SocialMsgInfo playerMsg, int type, String content, boolean isFlag) {
        // Copies the message's player fields and the given type, content and flag into one notify
        // packet and sends it through the game proxy without waiting for a reply. channelType is
        // sent as the portraitId.
        CozeContactUpdateNotify notify = new CozeContactUpdateNotify();
        notify.portraitId = this.channelType;
        notify.targetUin = playerMsg.playerQQ;
        notify.opType = playerMsg.playerZone;
        notify.sessionId = playerMsg.playerId;
        notify.playerName = playerMsg.playerName;
        notify.level = type;
        notify.hotRule = content;
        notify.online = isFlag;
        notify.faceUnlockCfg = playerMsg.msgContent;
        RequestManager.getInstance().sendGameProxyRequestWithoutCallback(notify);
    }

    public final void initGlobalServer(String serverAddress, int port, ServerStateListener serverStateListener) {
        // The address and port replace whatever global-server entry RequestManager held, and the
        // listener gets that server's open and close events.
        LogUtils.debug("gatewayDebug", "(initGlobalServer) serverId:" + serverAddress + "_serverPort:" + port);
        RequestManager.getInstance().initServer(X5ServerType.ST_GlobalServer, serverAddress, port, serverStateListener);
    }

    /**
     * Hides the loading view first in every case. For 1 it re-enters the hall at once when the
     * network is up. Any other value asks the user first, and on OK re-enters after a two-second
     * delay.
     */
    @Override
    public void deleteMessage(int i) {
        LockUiManager.getInstance().hideLoading();
        if (i == 1) {
            if (!NetworkUtils.isNetworkConnected(this.context)) {
                X5ToastUtil.showToast(this.context, "网络请求失败，请检查您的网络设置");
            } else {
                ChatModule.this.scrollToBottom();
            }
        } else {
            X5AlertDialogManager.getInstance().createDialogView(new X5MsgTransmit.AlertMessage("跨服大厅连接已断开，是否重新连接？") {
                @Override
                public String cancelName() {
                    return "取消";
                }

                @Override
                public void clickOKButton() {
                    super.clickOKButton();
                    if (!NetworkUtils.isNetworkConnected(ChatModule.this.context)) {
                        X5ToastUtil.showToast(ChatModule.this.context, "网络请求失败，请检查您的网络设置");
                    } else {
                        HandlerUtil.getInstance().postDelayed(2000L, new Runnable() {
                            @Override
                            public void run() {
                                ChatModule.this.scrollToBottom();
                            }
                        });
                    }
                }

                @Override
                public String getTitle() {
                    return "提示";
                }

                @Override
                public String okName() {
                    return "确定";
                }

                @Override
                public boolean showTitle() {
                    return true;
                }
            });
        }
    }

    public final void initGlobalServerImpl() {
        // The open and close events are moved to the UI thread through the current activity. With
        // no activity they are dropped, and the connection flags stay as they were until the
        // timeout task runs.
        final ServerStateListener listener = new ServerStateListener() {
            @Override
            public void onServerOpen(final X5ServerType serverType) {
                if (ChatModule.this.getActivity() != null) {
                    ChatModule.this.getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ChatModule.this.onGlobalServerConnected(serverType);
                        }
                    });
                }
            }

            @Override
            public void onServerClose(final X5ServerType serverType) {
                if (ChatModule.this.getActivity() != null) {
                    ChatModule.this.getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LogUtils.warn("EnterGlobalGame", " ====== onNotifyDisconnected ==== ");
                            ChatModule.this.onGlobalServerDisconnected(serverType);
                        }
                    });
                }
            }
        };
        // Needs addressList to be set by a successful entry reply first, since its size is read
        // without a null check.
        LogUtils.debug("gatewayDebug", "initGlobalServerImpl mAddrList.size():" + ChatModule.this.addressList.size() + " CONECTION_COUNT:" + ChatModule.this.connectionCount);
        // Example: with three addresses and connectionCount 1, the second address is tried. With
        // two addresses and connectionCount 2, the else path below gives up without trying.
        if (ChatModule.this.connectionCount < ChatModule.this.addressList.size()) {
            LogUtils.debug("gatewayDebug", "initGlobalServerImpl scoket 链接开始建立");
            String serverAddress = ChatModule.this.addressList.get(ChatModule.this.connectionCount).name;
            if (serverAddress == null) {
                serverAddress = "";
            }
            ChatModule.this.initGlobalServer(serverAddress, ChatModule.this.addressList.get(ChatModule.this.connectionCount).count, listener);
            // A hall request or reconnect is already waiting, so a heartbeat is sent as soon as
            // the server is set up, and the reconnect mark is used up.
            if (hallSwitchPending || reconnectPending) {
                sendHeartBeat();
                reconnectPending = false;
            }
            // Hides the loading view if the connection is still pending after two seconds.
            connectTimeoutTask = new Runnable() {
                @Override
                public void run() {
                    if (ChatModule.this.globalConnectPending) {
                        LockUiManager.getInstance().hideLoading();
                        ChatModule.this.globalConnectPending = false;
                    }
                }
            };
            HandlerUtil.getInstance().postDelayed(2000L, connectTimeoutTask);
            // Set after the timeout is posted; the timeout runs later on the handler and sees this
            // value.
            ChatModule.this.globalConnectPending = true;
            return;
        }
        // No address is left at this index: the counter and connected flag are reset so the next
        // attempt starts from the first address.
        LogUtils.debug("gatewayDebug", "initGlobalServerImpl 数组越界error！");
        LockUiManager.getInstance().hideLoading();
        ChatModule.this.connectionCount = 0;
        ChatModule.this.globalConnecting = false;
    }

    @Override
    public void updateMessage(X5SocialMsgInfo playerMsg, boolean isFlag) {
        // Both url and body carry the sound content, and the sound id goes in as the title. The
        // packet is sent without waiting for a reply.
        SocialNotifyEvent notifyEvent = new SocialNotifyEvent();
        notifyEvent.senderId = playerMsg.playerQQ;
        notifyEvent.messageType = playerMsg.playerZone;
        notifyEvent.receiverId = playerMsg.playerId;
        notifyEvent.title = playerMsg.mSoundId;
        notifyEvent.isRead = isFlag;
        notifyEvent.url = notifyEvent.body = playerMsg.mSoundContent;
        RequestManager.getInstance().sendGameProxyRequestWithoutCallback(notifyEvent);
    }

    public final void sendPendingHallRequest() {
        // The flag is cleared after sending, so a queued hall request goes out only once, whether
        // it is triggered by the gateway reply or by a later scrollToBottom.
        if (ChatModule.this.hallSwitchPending) {
            ChatModule.this.cozeService.enterGlobalHall(X51AppCozeType.X51ACT_GlobalHall, ChatModule.this.pendingHallTag, ChatModule.this.pendingHallId);
            ChatModule.this.hallSwitchPending = false;
        }
    }

    public final boolean isHeartBeatActive() {
        return heartBeatRunning;
    }

    public final void onGlobalServerConnected(X5ServerType x5ServerType) {
        // Open events for other server types arrive through the same listener and are ignored.
        if (x5ServerType != X5ServerType.ST_GlobalServer) {
            return;
        }
        // The timeout task is cancelled first so it cannot hide a loading view that later steps
        // still need.
        HandlerUtil.getInstance().removeTask(connectTimeoutTask);
        ChatModule.this.globalConnectPending = false;
        LogUtils.debug("gatewayDebug", "initGlobalServerImpl 链接建立完成");
        ChatModule.this.globalConnecting = true;
        ChatModule.this.requestConnectGateway(ChatModule.this.gatewayCallback);
        // A successful open resets both the address index and the one-retry allowance, so the next
        // drop starts again from the first address with one automatic retry.
        ChatModule.this.connectionCount = 0;
        ChatModule.this.retryOnceFlag = false;
    }

    @Override
    public void setLoading(boolean flag) {
        this.switchCallbackFlag = flag;
    }

    /**
     * Three cases, checked in this order. An open connection dropping, with the index at 0: the
     * first time it re-enters automatically, and the second time without a successful connect in
     * between it flags the failure. A failed attempt with retries left: the next address is tried.
     * Retries used up: a reconnect dialog if a connection had been open, otherwise the failure
     * toast.
     */
    public final void onGlobalServerDisconnected(X5ServerType x5ServerType) {
        if (x5ServerType != X5ServerType.ST_GlobalServer) {
            return;
        }
        // Cancels the two-second timeout and clears the pending mark, as the open path does.
        HandlerUtil.getInstance().removeTask(connectTimeoutTask);
        ChatModule.this.globalConnectPending = false;
        LogUtils.debug("gatewayDebug", "initGlobalServerImpl 链接建立失败 CONECTION_COUNT：" + ChatModule.this.connectionCount);
        if (ChatModule.this.globalConnecting && ChatModule.this.connectionCount == 0) {
            // The heartbeat stops before the flags are reset, so ticks no longer fire for a closed
            // connection.
            ChatModule.this.stopKeepHeartAlive();
            ChatModule.this.connectionCount = 0;
            ChatModule.this.globalConnecting = false;
            LockUiManager.getInstance().hideLoading();
            if (ChatModule.this.retryOnceFlag) {
                ChatModule.this.setConnectFailedFlag();
                ChatModule.this.retryOnceFlag = false;
            } else {
                ChatModule.this.retryOnceFlag = true;
                // reconnectPending makes the next initGlobalServerImpl send a heartbeat right
                // after opening.
                ChatModule.this.reconnectPending = true;
                scrollToBottom();
            }
        } else if (ChatModule.this.connectionCount < ChatModule.this.maxConnectionRetry) {
            ChatModule.this.connectionCount = ChatModule.this.connectionCount + 1;
            ChatModule.this.initGlobalServerImpl();
        } else {
            ChatModule.this.connectionCount = 0;
            if (ChatModule.this.globalConnecting) {
                ChatModule.this.showReconnectDialog();
            } else {
                ChatModule.this.onGlobalConnectFailed();
            }
            ChatModule.this.globalConnecting = false;
            ChatModule.this.retryOnceFlag = false;
        }
    }

    @Override
    public TimeRangeBean getChatInfo() {
        return ChatModule.this.connectGlobalGateway;
    }

    /**
     * resetState clears reconnectPending, so it is set again only afterwards. resetState also
     * clears globalConnecting, which makes scrollToBottom run a full entry rather than only
     * sending the queued hall request.
     */
    public final void resetAndReconnect() {
        ChatModule.this.resetState();
        ChatModule.this.stopKeepHeartAlive();
        ChatModule.this.disconnectServer();
        ChatModule.this.reconnectPending = true;
        scrollToBottom();
    }

    @Override
    public void disconnectServer() {
        LogUtils.debug("gatewayDebug", "断开链接");
        LogUtils.warn(ChatModule.this.logTag, "登录开始=切换账号断开链接(disconnectServer) serverType: ST_GlobalServer");
        // Does nothing when no global server has been set up yet.
        IX5RequestServer server = RequestManager.getInstance().getServer(X5ServerType.ST_GlobalServer);
        if (server != null) {
            server.close();
        }
    }

    /**
     * Resets the cache of the CozeChatManager registered in ModuleManager, looked up fresh on each
     * call rather than through relationModule.
     */
    public final void refreshRelationState() {
        ModuleManager.getInstance().getModule(CozeChatManager.class).resetCache();
    }

    public final void requestConnectGateway(RequestCallback<CozeContactCountReq> callback) {
        LogUtils.debug("gatewayDebug", "requestX5CEventX51AppPocketConnectToGateway to");
        CozeSessionCountReq cozeSessionCountReq = new CozeSessionCountReq();
        // Both values come from the last entry reply, so this request is only meaningful after
        // scrollToBottom's success path has stored them.
        cozeSessionCountReq.sessionId = connectGlobalGateway.endTime;
        cozeSessionCountReq.count = globalLevel;
        RequestManager.getInstance().sendRequestForced(X5ServerType.ST_GlobalServer, cozeSessionCountReq, callback);
    }

    public void sendEnterGlobalGameMsg(RequestCallback<EnterGlobalGameRes> callback) {
        LogUtils.warn("EnterGlobalGame", "========= 发送进入跨服大厅消息 === ");
        // The entry request carries no data of its own; both page fields are 0.
        CozePageReq cozePageReq = new CozePageReq();
        cozePageReq.pageCount = 0;
        cozePageReq.pageIndex = 0;
        RequestManager.getInstance().sendGameProxyRequestForced(cozePageReq, callback);
    }

    @Override
    public void loadFriendInfo(long l, RequestCallback<TimedEvent> callback) {
        UserIdEvent recentChatAddFriendReq = new UserIdEvent();
        recentChatAddFriendReq.userId = l;
        RequestManager.getInstance().sendGameProxyRequestForced(recentChatAddFriendReq, callback);
    }

    @Override
    public void addListener(ChatStateListener chatStateListener) {
        uiNotifier = chatStateListener;
    }

    public void requestAck(RequestCallback<CountEvent> callback) {
        AckRequest ackRequest = new AckRequest();
        RequestManager.getInstance().sendGameProxyRequestForced(ackRequest, callback);
    }

    /**
     * The parameter names cross twice. switchChannel passes (serverId, channelType), so
     * targetServerId ends up holding the server id and targetChannelType the channel type. The
     * packet's first field is the channel type and its second is the server id.
     */
    public void requestSwitchWithIds(int channelType, int serverId, RequestCallback<ServerEnterRes> callback) {
        targetServerId = channelType;
        targetChannelType = serverId;
        PairEvent pairEvent = new PairEvent();
        pairEvent.second = targetServerId;
        pairEvent.first = targetChannelType;
        RequestManager.getInstance().sendGameProxyRequestForced(pairEvent, callback);
    }

    /**
     * Sends globalLevel as the status on the global server; handleGlobalSwitchResult uses the
     * reply for the heartbeat gap.
     */
    public void requestGlobalSwitchLimit(RequestCallback<EventPairIntMsg> callback) {
        StatusEvent statusEvent = new StatusEvent();
        statusEvent.status = globalLevel;
        RequestManager.getInstance().sendRequestForced(X5ServerType.ST_GlobalServer, statusEvent, callback);
    }

    @Override
    public void openAttireMainUI() {
        LockUiManager.getInstance().showLoading();
        RequestCallback<X5CEventX51AppOpenAttireMainUIRes> callback = new RequestCallback<X5CEventX51AppOpenAttireMainUIRes>(this.context) {
            @Override
            public void onRequestSucc(X5CEventX51AppOpenAttireMainUIRes xhsParam) {
                if (xhsParam != null && xhsParam.m_res == 0) {
                    HashMap<String, Object> dataMap = new HashMap<>();
                    dataMap.put("m_res", xhsParam.m_res);
                    dataMap.put("m_source", xhsParam.m_source);
                    // m_flags is left out of the map entirely when the list is null or empty.
                    if (xhsParam.m_flags != null && xhsParam.m_flags.size() > 0) {
                        ArrayList<HashMap<String, Object>> tagList = new ArrayList<>();
                        for (SLittleRedBookFlagConfigData s2xX51AppLittleRedBookFlagData : xhsParam.m_flags) {
                            HashMap<String, Object> tagMap = new HashMap<>();
                            tagMap.put("m_id", s2xX51AppLittleRedBookFlagData.m_id);
                            tagMap.put("m_tag_name", s2xX51AppLittleRedBookFlagData.m_tag_name);
                            tagMap.put("m_is_special", s2xX51AppLittleRedBookFlagData.m_is_special);
                            tagMap.put("m_is_use", s2xX51AppLittleRedBookFlagData.m_is_use);
                            tagList.add(tagMap);
                        }
                        dataMap.put("m_flags", tagList);
                    }
                    dataMap.put("m_attire_conver_url", xhsParam.m_attire_conver_url);
                    dataMap.put("m_flag_cnt_limit", xhsParam.m_flag_cnt_limit);
                    dataMap.put("m_head_url_domain", xhsParam.m_head_url_domain);
                    dataMap.put("m_static_head_url_domain", xhsParam.m_static_head_url_domain);
                    dataMap.put("m_video_play_flag", xhsParam.m_video_play_flag);
                    dataMap.put("m_video_play_duration_valid_limit", xhsParam.m_video_play_duration_valid_limit);
                    dataMap.put("serverTime", ServerClock.getInstance().getServerTimeSeconds());
                    HashMap<String, Object> nativeParams = new HashMap<>();
                    nativeParams.put("xhsData", dataMap);
                    nativeParams.put("type", "0");
                    nativeParams.put("myGuid", "" + ChatModule.this.relationModule.getDbHelper().getTGUid());
                    FlutterChannelHandler.getInstance().notifyFlutterWithParams("onOpenShareDaDaListPage", nativeParams);
                    LockUiManager.getInstance().hideLoading();
                    return;
                } else if (xhsParam == null || xhsParam.m_res != 10) {
                    if (xhsParam == null || xhsParam.m_res != 6) {
                        LockUiManager.getInstance().hideLoading();
                        X5ToastUtil.showToast(ChatModule.this.context, "连接失败，请稍后再试");
                    } else {
                        LockUiManager.getInstance().hideLoading();
                        X5ToastUtil.showToast(ChatModule.this.context, "功能未开启");
                    }
                } else {
                    LockUiManager.getInstance().hideLoading();
                    X5ToastUtil.showToast(ChatModule.this.context, "抱歉，该功能暂时关闭\n(灰度期间灰度大区暂不开放，其他情况以官方说明为准)");
                }
            }

            @Override
            public void onRequestFaild(X5MobileErrorCode mobileErrorCode) {
                super.onRequestFaild(mobileErrorCode);
                LockUiManager.getInstance().hideLoading();
                // A timeout has its own toast; every other failure code uses the generic one.
                if (mobileErrorCode == X5MobileErrorCode.Mobile_Error_Timeout) {
                    X5ToastUtil.showToast(ChatModule.this.context, "角色数据读取中，请稍后再试");
                } else {
                    X5ToastUtil.showToast(ChatModule.this.context, "连接失败，请稍后再试");
                }
            }
        };
        this.homePageModule.getXHSConfigInfo(callback);
    }

    /**
     * Used when the requested channel is the current gateway type; the server id is sent as the
     * count on the global server.
     */
    public void requestGlobalSwitch(int serverId, RequestCallback<EventStatusMsg> callback) {
        this.targetServerId = serverId;
        CountEvent countEvent = new CountEvent();
        countEvent.count = serverId;
        RequestManager.getInstance().sendRequestForced(X5ServerType.ST_GlobalServer, countEvent, callback);
    }

    @Override
    public void loadGroupInfo(long id, RequestCallback<EventRecord> callback) {
        TimestampEvent timestampEvent = new TimestampEvent();
        timestampEvent.timestamp = id;
        RequestManager.getInstance().sendGameProxyRequestForced(timestampEvent, callback);
    }

    @Override
    public void setInputEnabled(boolean flag) {
        notifyEnabled = flag;
    }

    /**
     * Replies to a request shown by showAnonymousFriendDialog. It echoes the request's identifying
     * fields back, with level as the status and the user's choice as isOpen. Nothing is sent for a
     * null request.
     */
    public final void sendFamilyAcceptEvent(boolean accepted, EventFriendInfoMsg friendInfo) {
        if (friendInfo == null) {
            return;
        }
        EventStateMsg replyMsg = new EventStateMsg();
        replyMsg.status = friendInfo.level;
        replyMsg.isOpen = accepted;
        replyMsg.content = friendInfo.content;
        replyMsg.targetId = friendInfo.targetId;
        replyMsg.sender = friendInfo.sender;
        replyMsg.receiver = friendInfo.receiver;
        replyMsg.matchId = friendInfo.matchId;
        replyMsg.sendTime = friendInfo.sendTime;
        replyMsg.extra = friendInfo.extra;
        replyMsg.playerId = friendInfo.playerId;
        replyMsg.rank = friendInfo.rank;
        RequestManager.getInstance().sendGameProxyRequestWithoutCallback(replyMsg);
    }

    @Override
    public void loadHistory(long id, RequestCallback<PlayerBeanMapRes> callback) {
        IdEvent idEvent = new IdEvent();
        idEvent.id = id;
        RequestManager.getInstance().sendGameProxyRequestForced(idEvent, callback);
    }

    /**
     * Replies to a family invite shown by showFamilyInviteDialog, copying the invite fields and
     * carrying the choice in finished.
     */
    public final void sendFriendAcceptEvent(boolean accepted, EventMemberInfoMsg memberInfo) {
        if (memberInfo == null) {
            return;
        }
        EventSummaryMsg appellationMessage = new EventSummaryMsg();
        appellationMessage.online = memberInfo.online;
        appellationMessage.count = memberInfo.count;
        appellationMessage.finished = accepted;
        appellationMessage.name = memberInfo.name;
        appellationMessage.lastTime = memberInfo.lastTime;
        appellationMessage.id = memberInfo.memberId;
        appellationMessage.rank = memberInfo.rank;
        appellationMessage.level = memberInfo.level;
        int score = memberInfo.score;
        // 1 and 2 are swapped, anything else becomes 0.
        appellationMessage.score = score != 1 ? score == 2 ? 1 : 0 : 2;
        RequestManager.getInstance().sendGameProxyRequestWithoutCallback(appellationMessage);
    }

    @Override
    public void refreshUi() {
        // Passes a UI refresh on to the listener's onError; does nothing when no listener is set.
        ChatStateListener listener = uiNotifier;
        if (listener != null) {
            listener.onError();
        }
    }

    @Override
    public void loadMembers(long id, RequestCallback<PlayerBeanMapEvent> callback) {
        TimestampRes friendInfoList = new TimestampRes();
        friendInfoList.time = id;
        RequestManager.getInstance().sendGameProxyRequestForced(friendInfoList, callback);
    }

    /**
     * Replies to a global invite. The invite's count goes out as the score, isInvited as isTop,
     * type as rank and the choice as isWinner, with round and seat 0. Accepting also resets the
     * relation cache so the new relation shows.
     */
    public final void sendGlobalAcceptEvent(boolean accepted, EventInviteMsg eventInviteMsg) {
        if (eventInviteMsg == null) {
            return;
        }
        EventRankMsg eventRankMsg = new EventRankMsg();
        eventRankMsg.playerId = eventInviteMsg.playerId;
        eventRankMsg.targetId = eventInviteMsg.targetId;
        eventRankMsg.extra = eventInviteMsg.extra;
        eventRankMsg.sendTime = eventInviteMsg.sendTime;
        eventRankMsg.receiver = eventInviteMsg.receiver;
        eventRankMsg.content = eventInviteMsg.content;
        eventRankMsg.matchId = eventInviteMsg.matchId;
        eventRankMsg.sender = eventInviteMsg.sender;
        eventRankMsg.score = eventInviteMsg.count;
        eventRankMsg.isTop = eventInviteMsg.isInvited;
        eventRankMsg.isWinner = accepted;
        eventRankMsg.rank = eventInviteMsg.type;
        eventRankMsg.round = 0;
        eventRankMsg.seat = 0;
        RequestManager.getInstance().sendGameProxyRequestWithoutCallback(eventRankMsg);
        if (accepted) {
            this.relationModule.resetCache();
        }
    }

    @Override
    public void bindPresenter(ChatView messageView) {
        ChatModule.this.serviceProviderRef = messageView;
    }

    /**
     * Replies to an anonymous invite shown by showAnonymousInviteDialog.
     */
    public final void sendAppellationEvent(boolean accepted, EventBattleSyncReq request) {
        EventStateMsg appellationEvent = new EventStateMsg();
        appellationEvent.playerId = request.playerId;
        appellationEvent.targetId = request.targetId;
        appellationEvent.matchId = request.matchId;
        appellationEvent.sendTime = request.sendTime;
        appellationEvent.sender = request.sender;
        appellationEvent.receiver = request.receiver;
        appellationEvent.content = request.content;
        appellationEvent.extra = request.extra;
        appellationEvent.isOpen = accepted;
        RequestManager.getInstance().sendGameProxyRequestWithoutCallback(appellationEvent);
    }

    /**
     * Starts or resumes hall entry. When the connection is already open it only sends a queued
     * hall request. Otherwise it checks the network, shows loading, and sends the entry request.
     * The reply decides between connecting, several failure toasts, or flagging a failure, and
     * switchCallbackFlag is always cleared afterwards.
     */
    @Override
    public void scrollToBottom() {
        if (ChatModule.this.globalConnecting) {
            ChatModule.this.sendPendingHallRequest();
            return;
        }
        RequestCallback<EnterGlobalGameRes> callback = new RequestCallback<EnterGlobalGameRes>(ChatModule.this.context) {
            @Override
            public void onRequestSucc(EnterGlobalGameRes leaveGlobalGameRes) {
                LogUtils.warn("EnterGlobalGame ", "======" + leaveGlobalGameRes.result);
                // Success stores the auth value, the gateway info and the address list before
                // initGlobalServerImpl reads them; the order matters because that call indexes
                // addressList right away.
                if (leaveGlobalGameRes.result == X5EGlobalPlayerRes.EGPR_SUCC.ordinal()) {
                    // Clears the failure flag and posts a disabled ToggleState, the opposite of
                    // setConnectFailedFlag.
                    ChatModule.this.loginReady = false;
                    ToggleState toggleState = new ToggleState();
                    toggleState.setEnabled(false);
                    org.greenrobot.eventbus.EventBus.getDefault().post(toggleState);
                    ChatModule.this.globalLevel = leaveGlobalGameRes.authInfo;
                    ChatModule.this.connectGlobalGateway = leaveGlobalGameRes.playerStateInfo;
                    ChatModule.this.addressList = leaveGlobalGameRes.gameProxyIp;
                    ChatModule.this.initGlobalServerImpl();
                    if (ChatModule.this.forceGatewayFlag && ChatModule.this.serviceProviderRef != null) {
                        ChatModule.this.serviceProviderRef.showEmpty();
                        ChatModule.this.forceGatewayFlag = false;
                    }
                } else if (leaveGlobalGameRes.result == X5EGlobalPlayerRes.EGPR_GLOBAL_SWITCH_NOT_OPEN.ordinal()) {
                    // A hall that is not open shows the maintenance dialog, which also resets
                    // state and closes the connection.
                    ChatModule.this.dismissKeyboard();
                    X5ToastUtil.showToast(ChatModule.this.context, "连接跨服大厅失败，请稍后重试");
                    LockUiManager.getInstance().hideLoading();
                } else if (leaveGlobalGameRes.result == X5EGlobalPlayerRes.EGPR_REQUESTING_GLOBAL_GAME.ordinal()) {
                    LockUiManager.getInstance().hideLoading();
                } else if (leaveGlobalGameRes.result == X5EGlobalPlayerRes.EGPR_GLOBAL_GAME_CONN_FAIL.ordinal()) {
                    ChatModule.this.setConnectFailedFlag();
                    X5ToastUtil.showToast(ChatModule.this.context, "连接跨服大厅失败，请稍后重试");
                    LockUiManager.getInstance().hideLoading();
                } else if (leaveGlobalGameRes.result == X5EGlobalPlayerRes.EGPR_Gateway_CONN_Closed.ordinal()) {
                    ChatModule.this.setConnectFailedFlag();
                    LockUiManager.getInstance().hideLoading();
                } else {
                    ChatModule.this.setConnectFailedFlag();
                    LogUtils.debug("gatewayDebug", "createGatewayConnection enter error：" + leaveGlobalGameRes.result);
                    ChatModule.this.onGlobalConnectFailed();
                    LockUiManager.getInstance().hideLoading();
                }
                ChatModule.this.switchCallbackFlag = false;
            }

            @Override
            public void onRequestFaild(X5MobileErrorCode mobileErrorCode) {
                // Checked before setConnectFailedFlag, so the first failure shows its toast, while
                // a repeat failure with the failure already flagged stays silent unless
                // switchCallbackFlag is set.
                if (!ChatModule.this.hasMoreData() || ChatModule.this.switchCallbackFlag) {
                    super.onRequestFaild(mobileErrorCode);
                }
                ChatModule.this.switchCallbackFlag = false;
                ChatModule.this.setConnectFailedFlag();
            }
        };
        LogUtils.debug("gatewayDebug", "createGatewayConnection enter 请求ip信息");
        if (!NetworkUtils.isNetworkConnected(ChatModule.this.context)) {
            // The failure is flagged before the check below, so hasMoreData is already true there.
            // Offline, the toast appears only when switchCallbackFlag is set.
            ChatModule.this.setConnectFailedFlag();
            LockUiManager.getInstance().hideLoading();
            if (!ChatModule.this.hasMoreData() || ChatModule.this.switchCallbackFlag) {
                X5ToastUtil.showToast(ChatModule.this.context, "网络请求失败，请检查您的网络设置");
            }
            ChatModule.this.switchCallbackFlag = false;
            return;
        }
        LockUiManager.getInstance().showLoading();
        ChatModule.this.sendEnterGlobalGameMsg(callback);
    }

    /**
     * Stamps lastHeartBeatMs, which checkHeartBeat measures the next gap from, and passes a fresh
     * PingRequest to RequestManager for the global server.
     */
    public final void sendHeartBeat() {
        LogUtils.debug("gatewayDebug", "发送心跳");
        lastHeartBeatMs = SystemClock.elapsedRealtime();
        PingRequest pingRequest = new PingRequest();
        RequestManager.getInstance().cancelRequest(X5ServerType.ST_GlobalServer, pingRequest);
    }

    /**
     * Posts the player and the enabled state on the EventBus as one CozePlayerHolder event.
     */
    public final void postAnonymousAck(boolean enabled, GlobalPlayerId setUin) {
        CozePlayerHolder setNickName = new CozePlayerHolder();
        setNickName.setPlayer(setUin);
        setNickName.setEnabled(enabled);
        org.greenrobot.eventbus.EventBus.getDefault().post(setNickName);
    }

    /**
     * The shown name starts as the request's content and is replaced by the display name of the
     * sender's anonymous session when one exists. Rejecting and letting the 60-second countdown
     * run out both send a refusal.
     */
    public final void showAnonymousInviteDialog(final EventBattleSyncReq request) {
        if (request != null) {
            String name = request.content;
            GlobalPlayerId sender = request.sender;
            if (this.relationModule.getSessionMap() != null) {
                ContactSingle entry = this.relationModule.getSessionMap()
                        .get(this.relationModule.getDbHelper().generateAnonymousUserKey(sender));
                if (entry != null && !TextUtils.isEmpty(entry.getDisplayName())) {
                    name = entry.getDisplayName();
                }
            }
            X5AlertDialogManager.getInstance().showCountDownDialog(new FriendRequestDialog(this.context, name, 1) {
                @Override
                public void onRejectClick() {
                    ChatModule.this.sendAppellationEvent(false, request);
                }

                @Override
                public void onCountDownTimeout() {
                    ChatModule.this.sendAppellationEvent(false, request);
                }

                @Override
                public void onOkClick() {
                    ChatModule.this.sendAppellationEvent(true, request);
                }
            }, 60);
        }
    }

    public final void showFamilyInviteDialog(final EventMemberInfoMsg memberInfo) {
        // The relation appellation is looked up by the invite's level. When it is missing no
        // dialog is shown and no reply is sent.
        AppellationBean bean = getChatSession(true, memberInfo.level);
        if (bean != null) {
            int type = memberInfo.score;
            int ordinal = X5RelationAppellationType.FRAT_First.ordinal();
            String peerAppellation = "";
            String appellation;
            // A score equal to FRAT_First gives us the title and the peer the description; any
            // other score swaps them. For example, title A and description B give A and B for
            // FRAT_First, and B and A otherwise.
            if (type == ordinal) {
                appellation = TextUtils.isEmpty(bean.title) ? "" : bean.title;
                if (!TextUtils.isEmpty(bean.description)) {
                    peerAppellation = bean.description;
                }
            } else {
                appellation = TextUtils.isEmpty(bean.description) ? "" : bean.description;
                if (!TextUtils.isEmpty(bean.title)) {
                    peerAppellation = bean.title;
                }
            }
            X5AlertDialogManager.getInstance().showCountDownDialog(
                    new FriendRequestDialog(this.context, memberInfo.name, appellation, peerAppellation, !memberInfo.online, true, 0) {
                        @Override
                        public void onRejectClick() {
                            ChatModule.this.sendFriendAcceptEvent(false, memberInfo);
                        }

                        @Override
                        public void onCountDownTimeout() {
                            ChatModule.this.sendFriendAcceptEvent(false, memberInfo);
                        }

                        @Override
                        public void onOkClick() {
                            ChatModule.this.sendFriendAcceptEvent(true, memberInfo);
                        }
                    }, 60);
        }
    }

    /**
     * Clears the listener only when it is the same instance, so a screen that already lost its
     * place cannot clear its replacement.
     */
    @Override
    public void removeListener(ChatStateListener chatStateListener) {
        ChatStateListener current = uiNotifier;
        if (current != null && current == chatStateListener) {
            LogUtils.debug("clearUINotifier_", "\u540c\u4e00\u5bf9\u8c61,\u53ef\u6e05\u7a7a");
            uiNotifier = null;
        } else {
            LogUtils.debug("clearUINotifier_", "\u975e\u540c\u4e00\u5bf9\u8c61,\u4e0d\u53ef\u6e05\u7a7a");
        }
    }

    /**
     * now is elapsedRealtime from tickTask. With a gap of 20000, a heartbeat at 0 and now at
     * 20001, a new heartbeat is sent; at exactly 20000 it is not.
     */
    public final void checkHeartBeat(long now) {
        if (now - lastHeartBeatMs > heartBeatIntervalMs && isHeartBeatActive()) {
            LogUtils.warn(logTag, "checkHeartBeat : send heart beat!");
            sendHeartBeat();
        }
    }

    public final void showGlobalInviteDialog(final EventInviteMsg inviteMsg) {
        // Same as showFamilyInviteDialog, but using the global appellations keyed by the invite's
        // count, with the invite's type choosing title or description.
        AppellationBean bean = getChatSession(false, inviteMsg.count);
        if (bean != null) {
            int type = inviteMsg.type;
            int ordinal = X5RelationAppellationType.FRAT_First.ordinal();
            String peerAppellation = "";
            String appellation;
            if (type == ordinal) {
                appellation = TextUtils.isEmpty(bean.title) ? "" : bean.title;
                if (!TextUtils.isEmpty(bean.description)) {
                    peerAppellation = bean.description;
                }
            } else {
                appellation = TextUtils.isEmpty(bean.description) ? "" : bean.description;
                if (!TextUtils.isEmpty(bean.title)) {
                    peerAppellation = bean.title;
                }
            }
            X5AlertDialogManager.getInstance().showCountDownDialog(
                    new FriendRequestDialog(this.context, inviteMsg.content, appellation, peerAppellation, !inviteMsg.isInvited, false, 0) {
                        @Override
                        public void onRejectClick() {
                            ChatModule.this.sendGlobalAcceptEvent(false, inviteMsg);
                        }

                        @Override
                        public void onCountDownTimeout() {
                            ChatModule.this.sendGlobalAcceptEvent(false, inviteMsg);
                        }

                        @Override
                        public void onOkClick() {
                            ChatModule.this.sendGlobalAcceptEvent(true, inviteMsg);
                        }
                    }, 60);
        }
    }

    /**
     * Shallow copy: a new map with the same keys and the same bean objects, so callers can change
     * the map without touching ours, but not the beans.
     */
    public final HashMap<Integer, AppellationBean> copyAppellationMap(HashMap<Integer, AppellationBean> map) {
        HashMap<Integer, AppellationBean> copy = new HashMap<>();
        for (Integer key : map.keySet()) {
            copy.put(key, map.get(key));
        }
        return copy;
    }

    /**
     * Needs an entry with a player ID, whose zone id is used to look up the server name shown
     * before the nickname. Dismissing the dialog posts an enabled acknowledgement for the player.
     */
    public final void showNickNameDialog(final GlobalPlayerId player, ContactSingle entry) {
        if (entry != null && entry.playerId != null) {
            String nickName = entry.nick;
            String message = "<font color=\"#000000\">\u5bf9\u65b9\u7684\u6e38\u620f\u6635\u79f0\u662f\u201c["
                    + IdcListManager.getInstance(this.context).getServerByZoneId(entry.playerId.zoneid).getName() + "]" + nickName
                    + "\u201d\uff0c\u548cTA\u53bb\u804a\u804a\u5427~</font>";
            X5MsgTransmit.AlertMessage alertMessage = new X5MsgTransmit.AlertMessage(message) {
                @Override
                public String getTitle() {
                    return "\u63d0\u793a";
                }

                @Override
                public String okName() {
                    return "\u786e\u5b9a";
                }

                @Override
                public void onAlertDialogDismiss() {
                    super.onAlertDialogDismiss();
                    ChatModule.this.postAnonymousAck(true, player);
                }

                @Override
                public boolean showTitle() {
                    return true;
                }
            };
            alertMessage.setMsgContentCenterHorizontal(false);
            X5AlertDialogManager.getInstance().createDialogView(alertMessage);
        }
    }

    /**
     * Turns a result code into a toast. The global path compares against X5GlobalFriendErrorCode
     * values, and the other path against X5RelationCommandResult ordinals. Both paths also check
     * the event-limit code. Sent-request codes show no toast: they call the listener's onClear and
     * reset the relation cache.
     */
    public final void showRelationResultToast(int result, boolean isGlobalFriend, boolean isChange) {
        LogUtils.info("X5RelationDeBug", "m_result:" + result + " isGlobalFriend:" + isGlobalFriend);
        if (isGlobalFriend) {
            if (result != X5GlobalFriendErrorCode.GFEC_SentAddRequest.getVal()
                    && result != X5GlobalFriendErrorCode.GFEC_SendChangeRequest.getVal()) {
                if (result != X5GlobalFriendErrorCode.GFEC_Add_IsGlobalFriend.getVal()
                        && result != X5GlobalFriendErrorCode.GFEC_ReplyAdd_IsGlobalFriend.getVal()) {
                    if (result == X5GlobalFriendErrorCode.GFEC_NotEnoughItemError.getVal()) {
                        X5ToastUtil.showToast(this.context,
                                "\u6240\u9009\u7279\u6b8a\u79f0\u8c13\u9053\u5177\u6570\u91cf\u4e0d\u8db3\uff0c\u8bf7\u66f4\u6362\u540e\u91cd\u8bd5\u3002");
                    } else if (result != X5GlobalFriendErrorCode.GFEC_Change_SameRelation.getVal()
                            && result != X5GlobalFriendErrorCode.GFEC_ReplyChange_SameRelation.getVal()) {
                        if (result == X5GlobalFriendErrorCode.GFEC_NotOnline.getVal()) {
                            X5ToastUtil.showToast(this.context, "\u5bf9\u65b9\u4e0d\u5728\u7ebf\uff0c\u64cd\u4f5c\u5931\u8d25");
                        } else if (result == X5GlobalFriendErrorCode.GFEC_ReplyAddRequest.getVal()) {
                            X5ToastUtil.showToast(this.context, "\u5efa\u7acb\u8de8\u533a\u5bb6\u65cf\u5173\u7cfb\u6210\u529f");
                            refreshRelationState();
                        } else if (result == X5GlobalFriendErrorCode.GFEC_ReplyChangeRequest.getVal()) {
                            X5ToastUtil.showToast(this.context, "\u66f4\u6539\u8de8\u533a\u5bb6\u65cf\u5173\u7cfb\u6210\u529f");
                            refreshRelationState();
                        } else if (result == X5GlobalFriendErrorCode.GFEC_AnonymousNickNotSet.getVal()) {
                            X5ToastUtil.showToast(this.context,
                                    "\u6ca1\u6709\u8bbe\u7f6e\u533f\u540d\u65e0\u6cd5\u6dfb\u52a0\u533f\u540d\u597d\u53cb");
                        } else if (result == X5GlobalFriendErrorCode.GFEC_Tar_AnonymousNickNotSet.getVal()) {
                            X5ToastUtil.showToast(this.context,
                                    "\u76ee\u6807\u6ca1\u6709\u8bbe\u7f6e\u533f\u540d\u65e0\u6cd5\u6dfb\u52a0\u533f\u540d\u597d\u53cb");
                        } else if (result == X5AppPocketEventResult.XAPER_EventLimit.value) {
                            X5ToastUtil.showToast(this.context, "\u9080\u8bf7\u8fc7\u4e8e\u9891\u7e41\uff0c\u8bf7\u7a0d\u5019\u518d\u53d1");
                        } else {
                            X5ToastUtil.showToast(this.context, "\u8fde\u63a5\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
                        }
                    } else {
                        X5ToastUtil.showToast(this.context, "\u79f0\u8c13\u65e0\u53d8\u5316\uff0c\u4fee\u6539\u5931\u8d25\u3002");
                    }
                } else {
                    X5ToastUtil.showToast(this.context, "\u5bf9\u65b9\u5df2\u7ecf\u662f\u4f60\u7684\u597d\u53cb\u4e86");
                }
            } else {
                ChatStateListener listener = uiNotifier;
                if (listener != null) {
                    listener.onClear();
                }
                refreshRelationState();
            }
        } else if (result == X5RelationCommandResult.RCR_SentCreateRequest.ordinal()) {
            ChatStateListener listener = uiNotifier;
            if (listener != null) {
                listener.onClear();
            }
            refreshRelationState();
        } else if (result == X5RelationCommandResult.RCR_Add_IsRelation.ordinal()) {
            X5ToastUtil.showToast(this.context, "\u5bf9\u65b9\u5df2\u7ecf\u662f\u4f60\u7684\u597d\u53cb\u4e86");
        } else if (result == X5RelationCommandResult.RCR_NotEnoughItemError.ordinal()) {
            X5ToastUtil.showToast(this.context,
                    "\u6240\u9009\u7279\u6b8a\u79f0\u8c13\u9053\u5177\u6570\u91cf\u4e0d\u8db3\uff0c\u8bf7\u66f4\u6362\u540e\u91cd\u8bd5\u3002");
        } else if (result == X5RelationCommandResult.RCR_AlreadyChanged.ordinal()) {
            X5ToastUtil.showToast(this.context, "\u79f0\u8c13\u65e0\u53d8\u5316\uff0c\u4fee\u6539\u5931\u8d25\u3002");
        } else if (result == X5RelationCommandResult.RCR_PeerNotOnLine.ordinal()) {
            X5ToastUtil.showToast(this.context, "\u5bf9\u65b9\u4e0d\u5728\u7ebf\uff0c\u64cd\u4f5c\u5931\u8d25");
        } else if (result == X5RelationCommandResult.RCR_Reject_Request.ordinal()) {
            X5ToastUtil.showToast(this.context,
                    "\u5bf9\u65b9\u62d2\u7edd\u4e86\u4f60\u521b\u5efa\u5bb6\u65cf\u5173\u7cfb\u7684\u8bf7\u6c42");
        } else if (result == X5RelationCommandResult.RCR_Reject_ChangeRelation.ordinal()) {
            X5ToastUtil.showToast(this.context,
                    "\u5bf9\u65b9\u62d2\u7edd\u4e86\u4f60\u66f4\u6539\u5bb6\u65cf\u5173\u7cfb\u7684\u8bf7\u6c42");
        } else if (result == X5RelationCommandResult.RCR_Create_Success.ordinal()) {
            // The cache is reset before the toast; isChange only chooses which success text is
            // shown.
            refreshRelationState();
            if (isChange) {
                X5ToastUtil.showToast(this.context, "\u66f4\u6539\u5bb6\u65cf\u5173\u7cfb\u6210\u529f");
            } else {
                X5ToastUtil.showToast(this.context, "\u5efa\u7acb\u5bb6\u65cf\u5173\u7cfb\u6210\u529f");
            }
        } else if (result == X5AppPocketEventResult.XAPER_EventLimit.value) {
            X5ToastUtil.showToast(this.context, "\u9080\u8bf7\u8fc7\u4e8e\u9891\u7e41\uff0c\u8bf7\u7a0d\u5019\u518d\u53d1");
        } else {
            X5ToastUtil.showToast(this.context, "\u8fde\u63a5\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
        }
    }

    /**
     * The appellation is looked up by rank and the role by level. sameZone is true only when our
     * zone id equals the sender's. The name comes from the sender's public session when one
     * exists. Otherwise it comes from the anonymous session map, and otherwise it stays as the
     * content field.
     */
    public final void showAnonymousFriendDialog(final EventFriendInfoMsg friendInfo) {
        AppellationBean bean = getChatSession(true, friendInfo.rank);
        if (bean != null) {
            int type = friendInfo.level;
            int ordinal = X5RelationAppellationType.FRAT_First.ordinal();
            String peerAppellation = "";
            String appellation;
            if (type == ordinal) {
                appellation = TextUtils.isEmpty(bean.title) ? "" : bean.title;
                if (!TextUtils.isEmpty(bean.description)) {
                    peerAppellation = bean.description;
                }
            } else {
                appellation = TextUtils.isEmpty(bean.description) ? "" : bean.description;
                if (!TextUtils.isEmpty(bean.title)) {
                    peerAppellation = bean.title;
                }
            }
            boolean sameZone = this.relationModule != null && this.relationModule.getDbHelper() != null
                    && friendInfo.sender != null && this.relationModule.getDbHelper().getZoneID() == friendInfo.sender.zoneid;
            String name = friendInfo.content;
            if (this.relationModule != null) {
                GlobalPlayerId sender = friendInfo.sender;
                if (sender != null) {
                    ContactSingle entry = this.relationModule.findSession(true, sender.account);
                    if (entry != null) {
                        if (!TextUtils.isEmpty(entry.getDisplayName())) {
                            name = entry.getDisplayName();
                        }
                    } else {
                        String userKey = this.relationModule.getDbHelper().generateAnonymousUserKey(friendInfo.sender);
                        ContactSingle anonymousEntry = this.relationModule.getSessionMap().get(userKey);
                        if (anonymousEntry != null && !TextUtils.isEmpty(anonymousEntry.getDisplayName())) {
                            name = anonymousEntry.getDisplayName();
                        }
                    }
                }
            }
            X5AlertDialogManager.getInstance().showCountDownDialog(
                    new FriendRequestDialog(this.context, name, appellation, peerAppellation, true, sameZone, 2) {
                        @Override
                        public void onRejectClick() {
                            ChatModule.this.sendFamilyAcceptEvent(false, friendInfo);
                        }

                        @Override
                        public void onCountDownTimeout() {
                            ChatModule.this.sendFamilyAcceptEvent(false, friendInfo);
                        }

                        @Override
                        public void onOkClick() {
                            ChatModule.this.sendFamilyAcceptEvent(true, friendInfo);
                        }
                    }, 60);
        }
    }

    /**
     * The throttle uses its own elapsedRealtime reading, so passes closer than one second apart
     * are skipped whatever now says; only passes that run update lastTickMs.
     */
    public void onTick(long now) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        if (elapsedRealtime - lastTickMs < 1000L) {
            return;
        }
        if (notifyEnabled) {
            ChatStateListener listener = uiNotifier;
            if (listener != null) {
                listener.onComplete();
            }
        }
        lastTickMs = elapsedRealtime;
        checkHeartBeat(now);
    }

    @Override
    public void queryRange(RequestCallback<EventItemListMsg> callback, long startId, long endId) {
        // startId is sent as playerId and endId as targetId.
        FriendEventPairMsg request = new FriendEventPairMsg();
        request.targetId = endId;
        request.playerId = startId;
        RequestManager.getInstance().sendGameProxyRequestForced(request, callback);
    }

    public final void onGlobalConnectFailed() {
        LogUtils.warn("EnterGlobalGame ", "======\u5931\u8d25");
        setConnectFailedFlag();
        X5ToastUtil.showToast(this.context, "\u8fde\u63a5\u8de8\u670d\u5927\u5385\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
    }

    /**
     * Flags a failure: loginReady goes true, which silences later repeat toasts, and an enabled
     * ToggleState is posted.
     */
    public final void setConnectFailedFlag() {
        loginReady = true;
        ToggleState toggleState = new ToggleState();
        toggleState.setEnabled(true);
        org.greenrobot.eventbus.EventBus.getDefault().post(toggleState);
    }

    /**
     * Keeps the callback and picks a path. The same channel type as the current gateway switches
     * server inside the hall and delivers the result from this callback. A different type asks the
     * game proxy to switch. That reply only handles the maintenance and penalty cases here, and
     * the result reaches the callback through handleGlobalSwitchResult when the ServerEnterRes
     * packet arrives.
     */
    @Override
    public void switchChannel(int channelType, int serverId, SwitchCallback callback) {
        this.switchCallback = callback;
        if (connectGlobalGateway.type == channelType) {
            requestGlobalSwitch(serverId, new RequestCallback<EventStatusMsg>(this.context) {
                @Override
                public void onRequestSucc(EventStatusMsg statusMsg) {
                    if (statusMsg.status == X5EGlobalPlayerRes.EGPR_SUCC.ordinal()) {
                        // Only a successful status replaces the gateway info; the callback gets
                        // every status.
                        ChatModule.this.connectGlobalGateway = statusMsg.reward;
                    }
                    if (ChatModule.this.switchCallback != null) {
                        ChatModule.this.switchCallback.onSwitchResult(statusMsg.status, statusMsg.finished);
                        ChatModule.this.switchCallback = null;
                    }
                }

                @Override
                public void onRequestFaild(X5MobileErrorCode mobileErrorCode) {
                    super.onRequestFaild(mobileErrorCode);
                    if (ChatModule.this.switchCallback != null) {
                        ChatModule.this.switchCallback.onSwitchFailed(mobileErrorCode);
                        ChatModule.this.switchCallback = null;
                    }
                }
            });
        } else {
            requestSwitchWithIds(serverId, channelType, new RequestCallback<ServerEnterRes>(this.context) {
                @Override
                public void onRequestSucc(ServerEnterRes enterRes) {
                    if (enterRes.resultCode == X5EGlobalPlayerRes.EGPR_GLOBAL_SWITCH_NOT_OPEN.ordinal()) {
                        ChatModule.this.dismissKeyboard();
                    } else if (enterRes.resultCode == X5EGlobalPlayerRes.EGPR_ESPORT_SERVER_LIMIT.ordinal()) {
                        ChatModule.this.showPenaltyDialog();
                    }
                }

                @Override
                public void onRequestFaild(X5MobileErrorCode mobileErrorCode) {
                    super.onRequestFaild(mobileErrorCode);
                    if (ChatModule.this.switchCallback != null) {
                        ChatModule.this.switchCallback.onSwitchFailed(mobileErrorCode);
                        ChatModule.this.switchCallback = null;
                    }
                }
            });
        }
    }

    /**
     * Cached after the first non-null lookup; while SingletonUISwitcher has no activity, each call
     * looks again.
     */
    public Activity getActivity() {
        if (this.activity == null) {
            this.activity = SingletonUISwitcher.getInstance().getActivity();
        }
        return this.activity;
    }

    public final void showReconnectDialog() {
        X5AlertDialogManager.getInstance().createDialogView(new X5MsgTransmit.AlertMessage("\u8fde\u63a5\u5931\u8d25\uff0c\u662f\u5426\u91cd\u8bd5\uff1f") {
            @Override
            public String cancelName() {
                return "\u53d6\u6d88";
            }

            @Override
            public void clickOKButton() {
                super.clickOKButton();
                // Accepting clears state, closes the connection and runs a full entry again.
                ChatModule.this.resetAndReconnect();
            }

            @Override
            public String getTitle() {
                return null;
            }

            @Override
            public String okName() {
                return "\u786e\u5b9a";
            }

            @Override
            public boolean showTitle() {
                return true;
            }
        });
    }

    @Override
    public void sendMemberInfo(EventMemberInfoMsg memberInfo) {
        RequestManager.getInstance().sendGameProxyRequestWithoutCallback(memberInfo);
    }

    public final void handleAnonymousInvite(EventBattleSyncReq request) {
        showAnonymousInviteDialog(request);
    }

    public final void showPenaltyDialog() {
        X5AlertDialogManager.getInstance().createDialogView(new X5MsgTransmit.AlertMessage("\u7531\u4e8e\u60a8\u5728\u7ade\u6280\u9891\u9053\u5185\u4f7f\u7528\u8f85\u52a9\u8f6f\u4ef6\uff0c\u76ee\u524d\u5904\u4e8e\u5904\u7f5a\u65f6\u95f4\u5185\uff0c\u65e0\u6cd5\u8fdb\u5165\u7ade\u6280\u9891\u9053\u3002\u5207\u6362\u9891\u9053\u4e0d\u6210\u529f\u3002") {
            @Override
            public String getTitle() {
                return null;
            }

            @Override
            public String okName() {
                return "\u786e\u5b9a";
            }

            @Override
            public boolean showTitle() {
                return true;
            }
        });
    }

    /**
     * Checks in order: request sent, too many requests, already related, then two groups of limit
     * codes that each get their own toast. A reply to an add request tells the requester whether
     * it was accepted or refused, and the accepting side only on acceptance; both acceptance paths
     * reset the relation cache. Anything else goes to showRelationResultToast as a global result.
     */
    public final void handleAnonymousRelationResult(AnonymousFriendRes res) {
        if (res.resultCode == X5GlobalFriendErrorCode.GFEC_SentAddRequest.getVal()) {
            X5ToastUtil.showToast(this.context, "\u8bf7\u6c42\u5df2\u53d1\u9001\uff0c\u8bf7\u7b49\u5f85\u5bf9\u65b9\u7684\u56de\u5e94");
            return;
        }
        if (res.resultCode == X5GlobalFriendErrorCode.GFEC_X5AppEventLimit.getVal()) {
            X5ToastUtil.showToast(this.context, "\u64cd\u4f5c\u8fc7\u4e8e\u9891\u7e41\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
            return;
        }
        if (res.resultCode == X5GlobalFriendErrorCode.GFEC_ReplyAdd_IsGlobalFriend.getVal()) {
            X5ToastUtil.showToast(this.context, "\u4f60\u4eec\u5df2\u662f\u533f\u540d\u5bb6\u65cf\u5173\u7cfb");
            return;
        }
        if (res.resultCode != X5GlobalFriendErrorCode.GFEC_Add_ReqFull.getVal()
                && res.resultCode != X5GlobalFriendErrorCode.GFEC_ReplyAdd_TarFull.getVal()) {
            if (res.resultCode != X5GlobalFriendErrorCode.GFEC_Add_TarFull.getVal()
                    && res.resultCode != X5GlobalFriendErrorCode.GFEC_ReplyAdd_ReqFull.getVal()) {
                if (res.resultCode == X5GlobalFriendErrorCode.GFEC_ReplyAddRequest.getVal()) {
                    if (res.accepted) {
                        if (this.relationModule.getDbHelper() != null) {
                            // requesterTGUid equal to our own uid means we sent the original
                            // request.
                            if (res.requesterTGUid == this.relationModule.getDbHelper().getTGUid()) {
                                X5ToastUtil.showToast(this.context,
                                        "\u5bf9\u65b9\u540c\u610f\u4e86\u4f60\u7684\u533f\u540d\u5bb6\u65cf\u7533\u8bf7");
                                refreshRelationState();
                            } else {
                                X5ToastUtil.showToast(this.context, "\u4f60\u4eec\u5df2\u6210\u4e3a\u533f\u540d\u5bb6\u65cf");
                                refreshRelationState();
                            }
                        }
                    } else if (this.relationModule.getDbHelper() != null
                            && res.requesterTGUid == this.relationModule.getDbHelper().getTGUid()) {
                        X5ToastUtil.showToast(this.context,
                                "\u5bf9\u65b9\u62d2\u7edd\u4e86\u4f60\u7684\u533f\u540d\u5bb6\u65cf\u7533\u8bf7");
                    }
                    return;
                }
                showRelationResultToast(res.resultCode, true, false);
                return;
            }
            X5ToastUtil.showToast(this.context,
                    "\u5bf9\u65b9\u7684\u533f\u540d\u5bb6\u65cf\u6570\u91cf\u5df2\u8fbe\u4e0a\u9650\uff0c\u65e0\u6cd5\u6dfb\u52a0");
            return;
        }
        X5ToastUtil.showToast(this.context,
                "\u4f60\u7684\u533f\u540d\u5bb6\u65cf\u6570\u91cf\u5df2\u8fbe\u4e0a\u9650\uff0c\u65e0\u6cd5\u6dfb\u52a0");
    }

    /**
     * The counterpart is targetInfo when our player ID equals sourceInfo, and sourceInfo
     * otherwise. If the counterpart already has a public session, the merge dialog is shown. In
     * either case, polling for the counterpart's public contact starts without the nickname tip.
     */
    public final void showTransferDialog(final CozeFriendApplyReq transferMsg) {
        boolean selfIsSource;
        if (transferMsg != null && transferMsg.sourceInfo != null) {
            String userKey;
            if (this.relationModule.getDbHelper() != null && this.relationModule.getDbHelper().getPlayerID() != null
                    && this.relationModule.getDbHelper().getPlayerID().equals(transferMsg.sourceInfo)) {
                userKey = this.relationModule.getDbHelper().generateUserKey(transferMsg.targetInfo);
                selfIsSource = true;
            } else {
                userKey = this.relationModule.getDbHelper().generateUserKey(transferMsg.sourceInfo);
                selfIsSource = false;
            }
            ContactSingle entry = this.relationModule.getSessionByName(userKey);
            if (entry != null) {
                String message = "<font color=\"#000000\">\u5bf9\u65b9\u5df2\u7ecf\u662f\u4f60\u7684\u5bb6\u65cf\uff0cTA\u662f["
                        + entry.getDisplayName()
                        + "]</font><br><font color=\"#939393\">\u7531\u4e8e\u53cc\u65b9\u5747\u63a5\u53d7\u516c\u5f00\u8eab\u4efd\uff0c\u60a8\u4e0e\u5bf9\u65b9\u7684\u533f\u540d\u5bb6\u65cf\u5173\u7cfb\u5df2\u89e3\u9664\uff0c\u533f\u540d\u8eab\u4efd\u4e0b\u7684\u79c1\u804a\u8bb0\u5f55\u5df2\u4e0e\u516c\u5f00\u79c1\u804a\u5408\u5e76</font>";
                X5MsgTransmit.AlertMessage alertMessage = new X5MsgTransmit.AlertMessage(message) {
                    @Override
                    public String getTitle() {
                        return "\u63d0\u793a";
                    }

                    @Override
                    public String okName() {
                        return "\u786e\u5b9a";
                    }

                    @Override
                    public void onAlertDialogDismiss() {
                        // The counterpart is worked out again at dismissal, using the same
                        // player-ID comparison as above.
                        super.onAlertDialogDismiss();
                        CozeChatManager manager = ChatModule.this.relationModule;
                        if (manager.getDbHelper() != null && manager.getDbHelper().getPlayerID() != null
                                && manager.getDbHelper().getPlayerID().equals(transferMsg.sourceInfo)) {
                            ChatModule.this.postAnonymousAck(true, transferMsg.targetInfo);
                        } else {
                            ChatModule.this.postAnonymousAck(true, transferMsg.sourceInfo);
                        }
                    }

                    @Override
                    public boolean showTitle() {
                        return true;
                    }
                };
                alertMessage.setMsgContentCenterHorizontal(false);
                X5AlertDialogManager.getInstance().createDialogView(alertMessage);
            }
        } else {
            selfIsSource = false;
        }
        if (transferMsg != null) {
            if (selfIsSource) {
                startRelationPolling(transferMsg.targetInfo, false);
            } else {
                startRelationPolling(transferMsg.sourceInfo, false);
            }
        }
    }

    /**
     * While matching runs, the invite is queued for flushPendingEvents instead of opening a dialog
     * over the match.
     */
    public final void handleFamilyInvite(EventMemberInfoMsg memberInfo) {
        if (memberInfo != null) {
            if (matchingModule.getMatchState() == X5MatchingModule.MatchState.MS_Match_Matching) {
                ArrayList<BasePacket> events = this.pendingMatchEvents;
                if (events != null) {
                    events.add(memberInfo);
                }
            } else {
                showFamilyInviteDialog(memberInfo);
            }
        }
    }

    /**
     * crossZone picks the relation word and isChange picks the verb in the message. The relation
     * cache is reset as soon as the dialog is created, not when it is dismissed. Dismissal posts
     * an enabled acknowledgement for player, which may be null.
     */
    public final void showRelationEstablishedDialog(final GlobalPlayerId player, String playerName, String appellation,
            String peerAppellation, boolean crossZone, boolean isChange) {
        String relation;
        if (crossZone) {
            relation = "\u8de8\u533a\u5bb6\u65cf";
        } else {
            relation = "\u5bb6\u65cf";
        }
        String action = isChange ? "\u66f4\u6539" : "\u5efa\u7acb";
        X5MsgTransmit.AlertMessage alertMessage = new X5MsgTransmit.AlertMessage("\u73a9\u5bb6[" + playerName + "]\u540c\u610f\u4e86\u60a8\u7684" + action + relation
                + "\u5173\u7cfb\u8bf7\u6c42\uff0c\u4f60\u4eec\u5df2\u7ecf\u76f8\u4e92\u6210\u4e3a\u5bf9\u65b9\u7684"
                + relation
                + "\u5173\u7cfb\u6210\u5458\u3002\n\u4eca\u540e\uff0c\u4f9d\u7167\u53cc\u65b9\u5171\u540c\u7684\u610f\u613f\uff0c\u5728"
                + relation + "\u4e2d\uff0cTa\u5c06\u79f0\u547c\u4f60\u4e3a[" + appellation + "]\uff0c\u4f60\u5c06\u79f0\u547cTa\u4e3a["
                + peerAppellation + "]") {
            @Override
            public String getTitle() {
                return null;
            }

            @Override
            public String okName() {
                return "\u786e\u5b9a";
            }

            @Override
            public void onAlertDialogDismiss() {
                super.onAlertDialogDismiss();
                ChatModule.this.postAnonymousAck(true, player);
            }

            @Override
            public boolean showTitle() {
                return true;
            }
        };
        alertMessage.setMsgContentCenterHorizontal(false);
        X5AlertDialogManager.getInstance().createDialogView(alertMessage);
        refreshRelationState();
    }

    @Override
    public void reconnectIfInGlobalHall() {
        // Only while in the global hall does this drop and rebuild the connection.
        if (cozeService.getCozeType() == X51AppCozeType.X51ACT_GlobalHall) {
            resetAndReconnect();
        }
    }

    /**
     * A successful, accepted create shows the established dialog. FRAT_Second gives us the title
     * and the peer the description, and any other type swaps them; a missing bean or null texts
     * become "". Every other result goes to the local-relation toasts.
     */
    public final void handleRelationCreateResult(RelationCreateRes res) {
        if (res.resultCode == X5RelationCommandResult.RCR_Create_Success.ordinal() && res.accepted) {
            AppellationBean bean = relationAppellationMap.get(res.appellationId);
            String peerAppellation;
            String appellation;
            if (res.appellationType == X5RelationAppellationType.FRAT_Second.ordinal()) {
                if (bean == null) {
                    appellation = "";
                    peerAppellation = "";
                } else {
                    appellation = bean.title;
                    if (appellation == null) {
                        appellation = "";
                    }
                    peerAppellation = bean.description;
                    if (peerAppellation == null) {
                        peerAppellation = "";
                    }
                }
            } else if (bean == null) {
                appellation = "";
                peerAppellation = "";
            } else {
                appellation = bean.description;
                if (appellation == null) {
                    appellation = "";
                }
                peerAppellation = bean.title;
                if (peerAppellation == null) {
                    peerAppellation = "";
                }
            }
            showRelationEstablishedDialog(null, res.playerName, appellation, peerAppellation, false, res.isChange);
            return;
        }
        showRelationResultToast(res.resultCode, false, res.isChange);
    }

    /**
     * Raises the flag and starts the once-a-second onTick pass; the pings themselves are sent from
     * onTick through checkHeartBeat.
     */
    public final void startHeartBeatAlive() {
        LogUtils.warn(logTag, " (startKeppHeartAlive)");
        heartBeatRunning = true;
        // The earlier tick is removed first, so repeated starts keep a single tick chain instead
        // of stacking them.
        HandlerUtil.getInstance().removeTask(tickTask);
        HandlerUtil.getInstance().postDelayed(1000L, tickTask);
        LogUtils.debug("gatewayDebug", "\u5f00\u542f\u5fc3\u8df3");
    }

    public final void handleGlobalInvite(EventInviteMsg inviteMsg) {
        if (inviteMsg != null) {
            if (matchingModule.getMatchState() == X5MatchingModule.MatchState.MS_Match_Matching) {
                ArrayList<BasePacket> events = this.pendingMatchEvents;
                if (events != null) {
                    events.add(inviteMsg);
                }
            } else {
                showGlobalInviteDialog(inviteMsg);
            }
        }
    }

    /**
     * Each call makes a new Timer whose task first runs at once and then every two seconds on the
     * timer's own thread. Resetting the shared tickCount also extends the limit for any poll still
     * running.
     */
    public void startRelationPolling(GlobalPlayerId player, boolean flag) {
        tickCount = 0;
        Timer timer = new Timer();
        timer.scheduleAtFixedRate(new FriendPollTask(player, timer, flag), 0L, 2000L);
    }

    /**
     * The tag and id are queued and then sent by scrollToBottom: at once if connected, otherwise
     * after the gateway reply.
     */
    @Override
    public void enterGlobalHall(String tag, int id) {
        pendingHallTag = tag;
        pendingHallId = id;
        hallSwitchPending = true;
        scrollToBottom();
    }

    /**
     * Handles replies to add or change requests. A refusal is toasted only to the requester, with
     * different text for add and change. An acceptance shows the established dialog to the
     * requester; the other side falls through to showRelationResultToast, which shows the success
     * toast and resets the cache. Other codes go straight to the toast.
     */
    public final void handleGlobalRelationReply(GlobalRelationReplyMsg replyMsg) {
        int resultCode = replyMsg.resultCode;
        X5GlobalFriendErrorCode code = X5GlobalFriendErrorCode.GFEC_ReplyAddRequest;
        if (resultCode == code.getVal() || replyMsg.resultCode == X5GlobalFriendErrorCode.GFEC_ReplyChangeRequest.getVal()) {
            if (!replyMsg.accepted) {
                if (replyMsg.requesterTGUid == relationModule.getDbHelper().getTGUid()) {
                    if (replyMsg.resultCode == code.getVal()) {
                        X5ToastUtil.showToast(this.context,
                                "\u5bf9\u65b9\u62d2\u7edd\u4e86\u4f60\u5efa\u7acb\u8de8\u533a\u5173\u7cfb\u7684\u8bf7\u6c42");
                    } else {
                        X5ToastUtil.showToast(this.context,
                                "\u5bf9\u65b9\u62d2\u7edd\u4e86\u4f60\u66f4\u6539\u8de8\u533a\u5173\u7cfb\u7684\u8bf7\u6c42");
                    }
                }
                return;
            }
            if (replyMsg.requesterTGUid == relationModule.getDbHelper().getTGUid()) {
                AppellationBean bean = relationAppellationMap.get(replyMsg.appellationId);
                String appellation;
                String peerAppellation;
                if (bean == null) {
                    appellation = "";
                    peerAppellation = "";
                } else if (replyMsg.appellationType == X5RelationAppellationType.FRAT_First.ordinal()) {
                    appellation = bean.title;
                    peerAppellation = bean.description;
                } else {
                    appellation = bean.description;
                    peerAppellation = bean.title;
                }
                boolean isChange = replyMsg.resultCode == X5GlobalFriendErrorCode.GFEC_ReplyChangeRequest.getVal();
                showRelationEstablishedDialog(replyMsg.player, replyMsg.playerName, appellation, peerAppellation, true, isChange);
                return;
            }
        }
        showRelationResultToast(replyMsg.resultCode, true, false);
    }

    public void stopKeepHeartAlive() {
        LogUtils.warn(logTag, " (stopKeepHeartAlive)");
        heartBeatRunning = false;
        // Removing the queued tick, together with the flag check in tickTask, ends the chain.
        HandlerUtil.getInstance().removeTask(tickTask);
        LogUtils.debug("gatewayDebug", "\u5173\u95ed\u5fc3\u8df3");
    }

    /** Runs onTick once a second, on elapsed-realtime time, while the heartbeat runs. */
    public final Runnable tickTask = new Runnable() {
        @Override
        public void run() {
            // A tick already queued when the heartbeat stopped ends here without posting again.
            if (!heartBeatRunning) return;
            onTick(SystemClock.elapsedRealtime());
            HandlerUtil.getInstance().postDelayed(1000L, this);
        }
    };

    @Override
    public void handleEvent(BasePacket basePacket) {
        // Dispatches on the packet's class id. Every id registered in
        // registerModuleMessageCallBacks has a case, and others are ignored. The forward methods
        // pass the packet on to RequestManager; the handle methods update state or show UI.
        switch (basePacket.CLSID()) {
            case 56713:
                forwardRangeQuery((EventItemListMsg) basePacket);
                break;
            case 56715:
                forwardIndexQuery((EventDetailMsg) basePacket);
                break;
            case 56718:
                forwardGatewayResult((EnterGlobalGameRes) basePacket);
                break;
            case 56720:
                forwardAckResponse((CountEvent) basePacket);
                break;
            case 56722:
                handleGlobalSwitchResult((ServerEnterRes) basePacket);
                break;
            case 56723:
                handleGatewayClosed((EmptyEvent) basePacket);
                break;
            case 56725:
                forwardGatewayConnect((CozeContactCountReq) basePacket);
                break;
            case 56727:
                forwardSwitchLimit((EventPairIntMsg) basePacket);
                break;
            case 56730:
                handleGlobalSwitchAck((EventStatusMsg) basePacket);
                break;
            case 56732:
                handleCozeConfig((CozeConfigNotify) basePacket);
                break;
            case 56734:
                handleLoginFriendRelation((PlayersByIdRes) basePacket);
                break;
            case 56735:
                handleGlobalAppellationList((CozePlayerMapRes) basePacket);
                break;
            case 56736:
                handleFamilyInvite((EventMemberInfoMsg) basePacket);
                break;
            case 56737:
                handleRelationCreateResult((RelationCreateRes) basePacket);
                break;
            case 56739:
                handleGlobalInvite((EventInviteMsg) basePacket);
                break;
            case 56740:
                handleGlobalRelationReply((GlobalRelationReplyMsg) basePacket);
                break;
            case 56743:
                forwardIdEventRes((PlayerBeanMapRes) basePacket);
                break;
            case 56745:
                forwardPlayerBeanMap((PlayerBeanMapEvent) basePacket);
                break;
            case 56747:
                forwardTimestampRes((EventRecord) basePacket);
                break;
            case 56749:
                forwardPlayerMap((TimedEvent) basePacket);
                break;
            case 58422:
                handleAnonymousInvite((EventBattleSyncReq) basePacket);
                break;
            case 58423:
                handleAnonymousRelationResult((AnonymousFriendRes) basePacket);
                break;
            case 58425:
                handleFamilyRequestMsg((EventFriendInfoMsg) basePacket);
                break;
            case 58426:
                handleTransferResult((CozeFriendApplyReq) basePacket);
                break;
            case 58430:
                handleAnonymousNickQuery((CozeChangeNotify) basePacket);
                break;
            default:
                break;
        }
    }

    @Override
    public void sendGlobalInvite(EventInviteMsg inviteMsg) {
        RequestManager.getInstance().sendGameProxyRequestWithoutCallback(inviteMsg);
    }

    /**
     * Anonymous family requests are queued during matching, like the other invites.
     */
    public final void handleFamilyRequestMsg(EventFriendInfoMsg friendInfo) {
        if (friendInfo != null) {
            if (matchingModule.getMatchState() == X5MatchingModule.MatchState.MS_Match_Matching) {
                ArrayList<BasePacket> events = this.pendingMatchEvents;
                if (events != null) {
                    events.add(friendInfo);
                }
            } else {
                showAnonymousFriendDialog(friendInfo);
            }
        }
    }

    @Override
    public void initialize() {
    }

    /**
     * Shows the maintenance dialog, then resets state and closes the global connection without
     * waiting for the user.
     */
    @Override
    public void dismissKeyboard() {
        X5AlertDialogManager.getInstance().createDialogView(new X5MsgTransmit.AlertMessage("\u5927\u5385\u7ef4\u62a4\u4e2d~") {
            @Override
            public String getTitle() {
                return null;
            }

            @Override
            public String okName() {
                return "\u786e\u5b9a";
            }

            @Override
            public boolean showTitle() {
                return true;
            }
        });
        resetState();
        disconnectServer();
    }

    /**
     * A reply to a public-transfer request resets the cache. If we own the request, it posts a
     * disabled acknowledgement for the source and polls it without a tip. Otherwise it toasts
     * same-zone or cross-zone success and polls the target with the nickname tip. A refusal is
     * toasted only to the owner. Accepted special reasons have their own handling, and the rest go
     * to the global toasts.
     */
    public final void handleTransferResult(CozeFriendApplyReq transferMsg) {
        if (transferMsg.reason == X5GlobalFriendErrorCode.GFEC_ReplyAddRequest.getVal()) {
            if (transferMsg.accepted) {
                refreshRelationState();
                if (relationModule.getDbHelper() != null && transferMsg.ownerUin == relationModule.getDbHelper().getTGUid()) {
                    postAnonymousAck(false, transferMsg.sourceInfo);
                    startRelationPolling(transferMsg.sourceInfo, false);
                } else {
                    // Same zone id for us and the target chooses the family text; any other zone
                    // chooses the cross-zone text.
                    if (relationModule.getDbHelper() != null && relationModule.getDbHelper().getZoneID() == transferMsg.targetInfo.zoneid) {
                        X5ToastUtil.showToast(this.context, "\u5efa\u7acb\u5bb6\u65cf\u5173\u7cfb\u6210\u529f");
                    } else {
                        X5ToastUtil.showToast(this.context, "\u5efa\u7acb\u8de8\u533a\u5bb6\u65cf\u5173\u7cfb\u6210\u529f");
                    }
                    startRelationPolling(transferMsg.targetInfo, true);
                }
            } else if (transferMsg.ownerUin == relationModule.getDbHelper().getTGUid()) {
                X5ToastUtil.showToast(this.context, "\u5bf9\u65b9\u62d2\u7edd\u4e86\u4f60\u7684\u8f6c\u516c\u5f00\u7533\u8bf7");
            }
            return;
        }
        if (transferMsg.reason == X5GlobalFriendErrorCode.GFEC_X5AppEventLimit.getVal()) {
            X5ToastUtil.showToast(this.context, "\u64cd\u4f5c\u8fc7\u4e8e\u9891\u7e41\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
            return;
        }
        if (transferMsg.accepted) {
            if (transferMsg.reason == X5GlobalFriendErrorCode.GFEC_Transfer_IsFriend.getVal()) {
                refreshRelationState();
                showTransferDialog(transferMsg);
                return;
            }
            if (transferMsg.reason == X5GlobalFriendErrorCode.GFEC_Add_IsGlobalBlacklist.getVal()) {
                X5ToastUtil.showToast(this.context,
                        "\u5bf9\u65b9\u5728\u4f60\u7684\u9ed1\u540d\u5355\u4e2d\uff0c\u65e0\u6cd5\u6dfb\u52a0\u4e3a\u5bb6\u65cf");
                return;
            }
            if (transferMsg.reason == X5GlobalFriendErrorCode.GFEC_Add_IsReverseGlobalBlacklist.getVal()) {
                X5ToastUtil.showToast(this.context,
                        "\u6dfb\u52a0\u5931\u8d25\uff0c\u60a8\u6682\u65f6\u65e0\u6cd5\u6dfb\u52a0\u5bf9\u65b9\u4e3a\u5bb6\u65cf");
                return;
            }
            if (transferMsg.reason == X5GlobalFriendErrorCode.GFEC_ReplyAdd_IsGlobalBlacklist.getVal()) {
                X5ToastUtil.showToast(this.context, "\u5bf9\u65b9\u5728\u9ed1\u540d\u5355\uff0c\u65e0\u6cd5\u6dfb\u52a0\u4e3a\u597d\u53cb");
                return;
            }
            if (transferMsg.reason == X5GlobalFriendErrorCode.GFEC_ReplyAdd_IsReverseGlobalBlacklist.getVal()) {
                X5ToastUtil.showToast(this.context, "\u5bf9\u65b9\u62d2\u7edd\u4e86\u4f60\u7684\u8f6c\u516c\u5f00\u7533\u8bf7");
                return;
            }
        }
        showRelationResultToast(transferMsg.reason, true, false);
    }

    /**
     * The packet is passed as both arguments of handleResponse; the other forward methods below do
     * the same.
     */
    public final void forwardGatewayConnect(CozeContactCountReq serverConnectRes) {
        RequestManager.getInstance().handleResponse(serverConnectRes, serverConnectRes);
    }

    public final void forwardGatewayResult(EnterGlobalGameRes playerEnterGlobalGameRes) {
        RequestManager.getInstance().handleResponse(playerEnterGlobalGameRes, playerEnterGlobalGameRes);
    }

    public final void handleGlobalAppellationList(CozePlayerMapRes appellationListMsg) {
        // Replaces the map reference as a whole; earlier copies handed out keep the old beans.
        globalAppellationMap = appellationListMsg.players;
    }

    public final void forwardAckResponse(CountEvent ackResponse) {
        RequestManager.getInstance().handleResponse(ackResponse, ackResponse);
    }

    /**
     * The flag is set before the reconnect so the entry reply that follows can see it and call
     * showEmpty.
     */
    public final void handleGatewayClosed(EmptyEvent emptyServerPacket) {
        forceGatewayFlag = true;
        resetAndReconnect();
    }

    @Override
    public void requestCozeConfig(int configType, RequestCallback<CozeFriendListRes> callback) {
        CozeAckRes request = new CozeAckRes();
        request.result = configType;
        RequestManager.getInstance().sendGameProxyRequestForced(request, callback);
    }

    public final void forwardRangeQuery(EventItemListMsg rangeQueryRes) {
        RequestManager.getInstance().handleResponse(rangeQueryRes, rangeQueryRes);
    }

    public final void forwardIndexQuery(EventDetailMsg indexQueryRes) {
        RequestManager.getInstance().handleResponse(indexQueryRes, indexQueryRes);
    }

    public final void handleCozeConfig(CozeConfigNotify configNotify) {
        // Unlike the plain forwarders, the result passed on is the channel list parsed by
        // cozeService, not the packet itself.
        CozeFriendListRes configRes = cozeService.parseGlobalHallChannels(configNotify);
        RequestManager.getInstance().handleResponse(configNotify, configRes);
    }

    /**
     * Makes this module the handler for each incoming id that handleEvent has a case for.
     */
    @Override
    public void registerModuleMessageCallBacks() {
        RequestManager.getInstance().registerEventHandler(56713, this);
        RequestManager.getInstance().registerEventHandler(56715, this);
        RequestManager.getInstance().registerEventHandler(56718, this);
        RequestManager.getInstance().registerEventHandler(56720, this);
        RequestManager.getInstance().registerEventHandler(56730, this);
        RequestManager.getInstance().registerEventHandler(56725, this);
        RequestManager.getInstance().registerEventHandler(56727, this);
        RequestManager.getInstance().registerEventHandler(56723, this);
        RequestManager.getInstance().registerEventHandler(56722, this);
        RequestManager.getInstance().registerEventHandler(56732, this);
        RequestManager.getInstance().registerEventHandler(56736, this);
        RequestManager.getInstance().registerEventHandler(56737, this);
        RequestManager.getInstance().registerEventHandler(56739, this);
        RequestManager.getInstance().registerEventHandler(56740, this);
        RequestManager.getInstance().registerEventHandler(58422, this);
        RequestManager.getInstance().registerEventHandler(58423, this);
        RequestManager.getInstance().registerEventHandler(58425, this);
        RequestManager.getInstance().registerEventHandler(58426, this);
        RequestManager.getInstance().registerEventHandler(56734, this);
        RequestManager.getInstance().registerEventHandler(56735, this);
        RequestManager.getInstance().registerEventHandler(56743, this);
        RequestManager.getInstance().registerEventHandler(56745, this);
        RequestManager.getInstance().registerEventHandler(56747, this);
        RequestManager.getInstance().registerEventHandler(56749, this);
        RequestManager.getInstance().registerEventHandler(58430, this);
    }

    @Override
    public void registerModuleMessages() {
        // Maps every packet id this module sends or receives to its class, including outgoing
        // requests that handleEvent never sees.
        NetUtil.registerPacket(56704, CozeContactUpdateNotify.class);
        NetUtil.registerPacket(56705, SocialNotifyEvent.class);
        NetUtil.registerPacket(56712, FriendEventPairMsg.class);
        NetUtil.registerPacket(56713, EventItemListMsg.class);
        NetUtil.registerPacket(56714, EventCodeReq.class);
        NetUtil.registerPacket(56715, EventDetailMsg.class);
        NetUtil.registerPacket(56717, CozePageReq.class);
        NetUtil.registerPacket(56718, EnterGlobalGameRes.class);
        NetUtil.registerPacket(56719, AckRequest.class);
        NetUtil.registerPacket(56720, CountEvent.class);
        NetUtil.registerPacket(56721, PairEvent.class);
        NetUtil.registerPacket(56722, ServerEnterRes.class);
        NetUtil.registerPacket(56723, EmptyEvent.class);
        NetUtil.registerPacket(56724, CozeSessionCountReq.class);
        NetUtil.registerPacket(56725, CozeContactCountReq.class);
        NetUtil.registerPacket(56726, StatusEvent.class);
        NetUtil.registerPacket(56727, EventPairIntMsg.class);
        NetUtil.registerPacket(56728, PingRequest.class);
        NetUtil.registerPacket(56729, FriendEventCountMsg.class);
        NetUtil.registerPacket(56730, EventStatusMsg.class);
        NetUtil.registerPacket(56731, CozeAckRes.class);
        NetUtil.registerPacket(56732, CozeConfigNotify.class);
        NetUtil.registerPacket(56736, EventMemberInfoMsg.class);
        NetUtil.registerPacket(56737, RelationCreateRes.class);
        NetUtil.registerPacket(56738, EventSummaryMsg.class);
        NetUtil.registerPacket(56739, EventInviteMsg.class);
        NetUtil.registerPacket(56740, GlobalRelationReplyMsg.class);
        NetUtil.registerPacket(56741, EventRankMsg.class);
        NetUtil.registerPacket(56734, PlayersByIdRes.class);
        NetUtil.registerPacket(56735, CozePlayerMapRes.class);
        NetUtil.registerPacket(56743, PlayerBeanMapRes.class);
        NetUtil.registerPacket(56742, IdEvent.class);
        NetUtil.registerPacket(56744, TimestampRes.class);
        NetUtil.registerPacket(56745, PlayerBeanMapEvent.class);
        NetUtil.registerPacket(56746, TimestampEvent.class);
        NetUtil.registerPacket(56747, EventRecord.class);
        NetUtil.registerPacket(56748, UserIdEvent.class);
        NetUtil.registerPacket(56749, TimedEvent.class);
        NetUtil.registerPacket(58422, EventBattleSyncReq.class);
        NetUtil.registerPacket(58423, AnonymousFriendRes.class);
        NetUtil.registerPacket(58425, EventFriendInfoMsg.class);
        NetUtil.registerPacket(58426, CozeFriendApplyReq.class);
        NetUtil.registerPacket(58430, CozeChangeNotify.class);
    }

    @Override
    public void showEnterResultToast(int result) {
        // Four capacity-type codes share one toast, and the PC-online code has its own; every
        // other result shows nothing.
        if (result != X5EGlobalPlayerRes.EGPR_SERVER_FULL.ordinal()
                && result != X5EGlobalPlayerRes.EGPR_CHANNEL_NotPurpleDiamond.ordinal()
                && result != X5EGlobalPlayerRes.EGPR_CHANNEL_FULL.ordinal()
                && result != X5EGlobalPlayerRes.EGPR_CHANNEL_FULL_XVIP5.ordinal()) {
            if (result == X5EGlobalPlayerRes.EGPR_X5SWITCH_PC_ONLION.ordinal()) {
                X5ToastUtil.showToast(this.context,
                        "PC\u5f53\u524d\u5728\u8de8\u670d\u5927\u5385\u4e2d\uff0cAPP\u65e0\u6cd5\u5207\u6362\u9891\u9053");
            }
        } else {
            X5ToastUtil.showToast(this.context,
                    "\u5bf9\u4e0d\u8d77\uff0c\u76ee\u524d\u767b\u5f55\u4eba\u6570\u8fc7\u591a\uff0c\u8bf7\u60a8\u7a0d\u540e\u518d\u8bd5");
        }
    }

    public final void forwardTimestampRes(EventRecord timestampRes) {
        RequestManager.getInstance().handleResponse(timestampRes, timestampRes);
    }

    public final void forwardPlayerMap(TimedEvent playerMapRes) {
        RequestManager.getInstance().handleResponse(playerMapRes, playerMapRes);
    }

    /**
     * Hands the player to relationModule.cancelRequest; does nothing when no relation module is
     * present.
     */
    public final void selectPlayer(GlobalPlayerId player) {
        CozeChatManager manager = this.relationModule;
        if (manager != null) {
            manager.cancelRequest(player);
        }
    }

    /**
     * On success, stores the new auth value and gateway and asks for the switch limit. That reply
     * may notify onLoaded, delivers the callback, and then either restarts the heartbeat with the
     * new gap or rebuilds the connection. On failure, a recommended reconnect runs first and the
     * callback gets the code. Either way the packet is forwarded afterwards.
     */
    public final void handleGlobalSwitchResult(ServerEnterRes enterRes) {
        if (enterRes.resultCode == X5EGlobalPlayerRes.EGPR_SUCC.ordinal()) {
            globalLevel = enterRes.state;
            connectGlobalGateway = enterRes.serverInfo;
            // Captured as final so the limit callback can read it after this method returns.
            final boolean channelChanged = enterRes.full;
            requestGlobalSwitchLimit(new RequestCallback<EventPairIntMsg>(this.context, false) {
                @Override
                public void onRequestSucc(EventPairIntMsg limitMsg) {
                    if (channelChanged && ChatModule.this.uiNotifier != null) {
                        ChatModule.this.uiNotifier.onLoaded();
                    }
                    if (ChatModule.this.switchCallback != null) {
                        ChatModule.this.switchCallback.onSwitchResult(limitMsg.first, false);
                        ChatModule.this.switchCallback = null;
                    }
                    LogUtils.debug("gatewayDebug",
                            "mCallbackX5CEventX51AppPocketSwitchGlobalGameLin resultInfo.m_res\uff1a" + limitMsg.first);
                    if (limitMsg.first == X5EGlobalPlayerRes.EGPR_SUCC.ordinal()) {
                        ChatModule.this.heartBeatIntervalMs = limitMsg.second;
                        ChatModule.this.startHeartBeatAlive();
                        LogUtils.debug("gatewayDebug",
                                "mCallbackX5CEventX51AppPocketSwitchGlobalGameLin \u53d1\u9001\u5fc3\u8df3\u6d88\u606f ACK_GAP\uff1a"
                                + ChatModule.this.heartBeatIntervalMs);
                    } else {
                        // A limit reply other than success drops and rebuilds the connection
                        // instead of starting the heartbeat.
                        ChatModule.this.resetAndReconnect();
                    }
                }

                @Override
                public void onRequestFaild(X5MobileErrorCode mobileErrorCode) {
                    super.onRequestFaild(mobileErrorCode);
                }
            });
        } else {
            if (enterRes.recommended) {
                resetAndReconnect();
            }
            SwitchCallback callback = this.switchCallback;
            if (callback != null) {
                callback.onSwitchResult(enterRes.resultCode, enterRes.full);
                this.switchCallback = null;
            }
        }
        RequestManager.getInstance().handleResponse(enterRes, enterRes);
    }

    @Override
    public void uninitialize() {
    }

    @Override
    public void requestAnonymousRelation(GlobalPlayerId player, RequestCallback<AnonymousFriendRes> callback) {
        // An empty relation key sends nothing and never calls the callback. A non-numeric key
        // makes Long.parseLong throw NumberFormatException.
        String relationId = relationModule.getRelationKey(player);
        if (!TextUtils.isEmpty(relationId)) {
            EventBattleSyncReq request = new EventBattleSyncReq();
            request.sendTime = Long.parseLong(relationId);
            RequestManager.getInstance().sendGameProxyRequestForced(request, callback);
        }
    }

    public final void forwardSwitchLimit(EventPairIntMsg limitMsg) {
        RequestManager.getInstance().handleResponse(limitMsg, limitMsg);
    }

    @Override
    public void sendFriendInfo(EventFriendInfoMsg friendInfo) {
        RequestManager.getInstance().sendGameProxyRequestWithoutCallback(friendInfo);
    }

    @Override
    public HashMap<Integer, AppellationBean> getAppellationMap(boolean relation) {
        // Returns a shallow copy so callers can add or remove entries without changing this
        // module's map.
        if (relation) {
            return copyAppellationMap(relationAppellationMap);
        }
        return copyAppellationMap(globalAppellationMap);
    }

    @Override
    public void queryByIndex(RequestCallback<EventDetailMsg> callback, int index) {
        EventCodeReq request = new EventCodeReq();
        request.code = index;
        RequestManager.getInstance().sendGameProxyRequestForced(request, callback);
    }

    @Override
    public boolean hasMoreData() {
        return loginReady;
    }

    /**
     * A successful status replaces the gateway info, and a finished one tells the listener
     * onLoaded before the packet is forwarded.
     */
    public final void handleGlobalSwitchAck(EventStatusMsg statusMsg) {
        if (statusMsg.status == X5EGlobalPlayerRes.EGPR_SUCC.ordinal()) {
            connectGlobalGateway = statusMsg.reward;
        }
        if (statusMsg.finished) {
            ChatStateListener listener = uiNotifier;
            if (listener != null) {
                listener.onLoaded();
            }
        }
        RequestManager.getInstance().handleResponse(statusMsg, statusMsg);
    }

    @Override
    public void resetState() {
        // The timeout task is removed before its reference is nulled; in the reverse order it
        // could no longer be removed. connectionCount, addressList and the queued hall request are
        // left as they are.
        HandlerUtil.getInstance().removeTask(connectTimeoutTask);
        stopKeepHeartAlive();
        connectGlobalGateway = new TimeRangeBean();
        globalLevel = 0;
        globalConnecting = false;
        reconnectPending = false;
        globalConnectPending = false;
        connectTimeoutTask = null;
        retryOnceFlag = false;
    }

    public final void forwardIdEventRes(PlayerBeanMapRes idEventRes) {
        RequestManager.getInstance().handleResponse(idEventRes, idEventRes);
    }

    @Override
    public void flushPendingEvents() {
        // Replays queued packets in arrival order without checking the match state again, then
        // empties the list. Member-info packets skip the remaining type checks; invite and
        // anonymous-request packets are each checked by type.
        ArrayList<BasePacket> events = this.pendingMatchEvents;
        if (events != null && events.size() > 0) {
            for (BasePacket packet : this.pendingMatchEvents) {
                if (packet instanceof EventMemberInfoMsg) {
                    showFamilyInviteDialog((EventMemberInfoMsg) packet);
                    LogUtils.debug("X5ChatModule", "\u5bb6\u65cf\u597d\u53cb\u8bf7\u6c42");
                    continue;
                }
                if (packet instanceof EventInviteMsg) {
                    showGlobalInviteDialog((EventInviteMsg) packet);
                    LogUtils.debug("X5ChatModule", "\u8de8\u670d\u597d\u53cb\u8bf7\u6c42");
                }
                if (packet instanceof EventFriendInfoMsg) {
                    showAnonymousFriendDialog((EventFriendInfoMsg) packet);
                }
            }
            this.pendingMatchEvents.clear();
        }
    }

    public final void forwardPlayerBeanMap(PlayerBeanMapEvent playerBeanMapRes) {
        RequestManager.getInstance().handleResponse(playerBeanMapRes, playerBeanMapRes);
    }

    public final void handleLoginFriendRelation(PlayersByIdRes playerInfoListRes) {
        LogUtils.debug(logTag, "\u767b\u5f55\u4e0b\u53d1\u597d\u53cb\u5173\u7cfb" + playerInfoListRes);
        // The map reference is taken from the packet as a whole; the size is only logged when it
        // has entries.
        HashMap<Integer, AppellationBean> relationList = playerInfoListRes.playersById;
        if (relationList != null && !relationList.isEmpty()) {
            LogUtils.debug(logTag,
                    "\u767b\u5f55\u4e0b\u53d1\u597d\u53cb\u5173\u7cfbmsg.m_relation_appellation_list.size()=="
                    + playerInfoListRes.playersById.size());
        }
        relationAppellationMap = playerInfoListRes.playersById;
    }

    /**
     * Receives the outcome of switchChannel. Each delivery path clears switchCallback right after,
     * so one of these methods is called at most once per switch.
     */
    public interface SwitchCallback {
        void onSwitchResult(int result, boolean channelChanged);

        void onSwitchFailed(X5MobileErrorCode mobileErrorCode);
    }

    /**
     * 轮询
     */
    public class FriendPollTask extends TimerTask {
        /**
         * The player whose public contact is awaited, found through its non-anonymous user key.
         */
        GlobalPlayerId id;
        /**
         * The timer running this task; cancelled once the contact appears or the limit is passed.
         */
        Timer timer;
        // 是否显示提示
        boolean tipView;

        public FriendPollTask(GlobalPlayerId id, Timer timer, boolean showTips) {
            this.id = id;
            this.timer = timer;
            tipView = showTips;
        }

        @Override
        public void run() {
            // With tickCount starting at 0 and tickLimit 20, polls run at 0, 2, and up to 40
            // seconds; the run at 42 seconds cancels the timer.
            if (tickCount <= tickLimit) {
                tickCount++;
                if (relationModule != null && relationModule.getDbHelper() != null) {
                    ContactSingle contact = relationModule.getSessionByName(
                            relationModule.getDbHelper().generateUserKey(id));
                    if (contact != null) {
                        // The timer is cancelled before any UI work, so no further poll runs once
                        // the contact is found.
                        timer.cancel();
                        LogUtils.debug(logTag,
                                "startTimer匿名转公开成功以后，轮询拉到了对方好友信息");
                        if (tipView) {
                            class FriendPollNotifier implements Runnable {
                                FriendPollTask pollTask;

                                ContactSingle contact;

                                public FriendPollNotifier(FriendPollTask task, ContactSingle contact) {
                                    this.pollTask = task;
                                    this.contact = contact;
                                }

                                public void run() {
                                    showNickNameDialog(id, contact);
                                }

                            }
                            FriendPollNotifier notifier = new FriendPollNotifier(this, contact);
                            // The dialog is posted to HandlerUtil for when it is idle, instead of
                            // being shown from the timer's own thread.
                            HandlerUtil.getInstance().postWhenIdle(notifier);
                        }

                        // Reached whether or not the tip was shown, once the contact has been
                        // found.
                        selectPlayer(id);
                    }
                }
            } else {
                timer.cancel();
            }
        }
    }
}
