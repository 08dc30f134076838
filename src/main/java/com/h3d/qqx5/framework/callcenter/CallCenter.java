/*
 * Keeps one connection to a proxy server and holds outgoing packets in two queues until the
 * connection and its handshake allow them out. A send in the NotConnected phase starts a connect.
 * The connection calls onConnected, which either sends an InitConnectionEvent or only flushes the
 * raw queue. The server's reply comes back through onRecvMessage, the Handler and the
 * EventDispatcher to handleEvent. It is then checked and may be followed by a reconnect
 * verification. onConnectedAndInitOk commits the room and tunnel ids and flushes both queues.
 * Failures reset the phase, drop the queues and report a lost connection and a timeout kick.
 * initCallCenter must run before any send or receive.
 */
package com.h3d.qqx5.framework.callcenter;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import com.h3d.qqx5.bean.LoginInfo;
import com.h3d.qqx5.bean.ProxyUserInfo;
import com.h3d.qqx5.framework.application.AppConfig;
import com.h3d.qqx5.framework.application.ServiceLocator;
import com.h3d.qqx5.framework.callcenter.event.CallCenterEvent;
import com.h3d.qqx5.framework.callcenter.event.InitConnectionEvent;
import com.h3d.qqx5.framework.callcenter.event.InitConnectionResponse;
import com.h3d.qqx5.framework.callcenter.event.KickEvent;
import com.h3d.qqx5.framework.callcenter.event.ReconnectVerifyEvent;
import com.h3d.qqx5.framework.callcenter.event.ReconnectVerifyResponse;
import com.h3d.qqx5.framework.network.NetConnection;
import com.h3d.qqx5.framework.network.NetConnectionFactory;
import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.qqx5.framework.network.NetworkListener;
import com.h3d.x51app.framework.utils.HandlerUtil;
import com.h3d.qqx5.model.login.LoginModel;
import com.h3d.qqx5.model.login.LoginStatusCode;
import com.h3d.qqx5.model.login.UserProxyResult;
import com.h3d.qqx5.model.login.ZSXWExitCode;
import com.h3d.qqx5.model.player.PlayerModel;
import com.h3d.qqx5.model.video.VideoModel;
import com.h3d.qqx5.model.video.VideoRoomModel;
import com.h3d.qqx5.model.video.VideoSession;
import com.h3d.qqx5.model.video.swig.ClientDeviceType;
import com.h3d.qqx5.model.video.swig.VideoRoomBeKickedReason;
import com.h3d.qqx5.model.video.version_update.DownloadTaskManager;
import com.h3d.qqx5.model.voice.VoiceModel;
import com.h3d.qqx5.utils.ImageLoader;
import com.h3d.x51gameapp.utils.LogUtils;
import com.h3d.qqx5.utils.ThreadUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class CallCenter implements CallCenterApi, CallCenterEventSink, NetworkListener {

    /**
     * 连接线程阶段
     */
    enum ConnectionPhase {
        /**
         * 当前未连接
         */
        CCP_NotConnected,
        /**
         * 已发起连接Proxy服连接尚未成功
         */
        CCP_ConnectingUserProxy,
        /**
         * Proxy服连接已成功
         */
        CCP_ConnectedUserProxy,
        /**
         * 正在发送InitConnection包
         */
        CCP_SendingInitConnectionEvent,
        /**
         * InitConnection包返回成功
         */
        CCP_InitConnectionEventOK
    }

    private static final String TAG = "CallCenter";

    /**
     * Static, so it is shared by every instance. It is set to true only when InitConnection fails
     * signature verification, and nothing in this class clears it.
     */
    public static boolean sigVerifyFailed = false;

    /**
     * Copied from a successful InitConnection response and returned by getRoomType; it stays 0
     * until such a response arrives.
     */
    private int roomType;

    // 超时时间，毫秒为单位
    private static final int TIMEOUT_MS = 60 * 1000; // 60秒

    private String m_serverIp = "";          // 视频服务器地址
    private int m_serverPort = 0;            // 视频服务器端口
    /**
     * Only the deprecated reconnect counts this down, one per attempt. disConnectWhenLogout puts
     * it back to 1.
     */
    private int m_reconnectRetries = 1;      // 重连次数
    /**
     * Optional and null-checked before each use. It hears about a disconnect from onDisconnected
     * and about a successful reconnect verification.
     */
    private CallCenterListener listener;

    // 服务器返回的包中的ID，如果本次InitConnection成功则用于更新，否则丢弃
    int m_pendingTunnelId = 0;
    int m_pendingRoomId = 0;

    /**
     * These are the committed ids. They are written only by onConnectedAndInitOk and zeroed on
     * logout. A nonzero m_tunnelId while login is not valid sends the InitConnection reply handler
     * down the reconnect-verify path with these ids.
     */
    int m_tunnelId = 0;
    int m_roomId = 0;

    /**
     * This field holds the dispatcher strongly, so the weak reference inside EventHandler stays
     * valid as long as this CallCenter is reachable.
     */
    private EventDispatcher m_iEventDispatcher = new EventDispatcherImpl();

    /**
     * Replaced by each connectToUserServer call, which closes the previous connection first. It is
     * also closed by disconnect and finalize.
     */
    private NetConnection m_connection = null;

    private boolean m_roomEntered = false;
    private boolean m_keepAlive = false;

    /**
     * Holds the SystemClock.elapsedRealtime value set by markSendTime. update compares against it
     * to time out the connecting and handshake phases.
     */
    private long m_lastActivityTime = 0L;

    /**
     * sendRequest, sendRawRequest and onConnected change this under the object lock.
     * onLostConnection and the two response handlers also write it.
     */
    private ConnectionPhase m_connectionPhase = ConnectionPhase.CCP_NotConnected;

    /**
     * 暂存事件
     */
    private ArrayList<BasePacket> m_pendingEvents = new ArrayList<>();

    /**
     * 暂存原始事件
     */
    private ArrayList<BasePacket> m_pendingRawEvents = new ArrayList<>();

    /**
     * 视频服务器连接成功
     */
    private boolean m_userServerConnected = false;

    /**
     * 是否需要发送InitConnection
     */
    private boolean m_needInitConnection = false;

    private long m_kickDeadline = 0L;

    private static final int MSG_RECV_EVENT = 1;
    private static final int MSG_UNUSED = 1;

    /**
     * UI线程消息处理Handler，持弱引用
     */
    private static class EventHandler extends Handler {

        /**
         * Weak so that a queued message does not by itself keep the dispatcher alive. If the
         * dispatcher is gone, the packet is logged and dropped.
         */
        private WeakReference<EventDispatcher> dispatcherRef;

        /**
         * The no-argument Handler constructor binds to the Looper of the calling thread. That
         * thread is the one running initCallCenter, so it must have a Looper, and every received
         * packet is dispatched on it.
         */
        public EventHandler(EventDispatcher iEventDispatch) {
            super();
            dispatcherRef = new WeakReference<EventDispatcher>(iEventDispatch);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_RECV_EVENT:
                    // The cast holds because onRecvMessage is the only place that posts
                    // MSG_RECV_EVENT, and it always attaches a BasePacket.
                    BasePacket netMessage = (BasePacket) msg.obj;
                    EventDispatcher dispatcher = dispatcherRef.get();
                    if (null != dispatcher) {
                        dispatcher.dispatch(netMessage);
                    } else {
                        LogUtils.e("CallCenter[Net]", "(handleMessage) : iEventDispatch null !");
                    }
                    break;
            }
        }
    };

    private Handler m_fromNetThreadHandler;

    @Override
    public void setListener(CallCenterListener listener) {
        this.listener = listener;
    }

    /**
     * 是否准备好
     *
     * @return
     */
    public boolean isReady() {
        return m_connectionPhase == ConnectionPhase.CCP_InitConnectionEventOK;
    }

    /**
     * Must be called before sending or receiving. It creates videoSession, which
     * sendInitConnection reads, and m_fromNetThreadHandler, which onRecvMessage posts to. Both are
     * null until this runs. The packet classes are registered with NetConnectionFactory here,
     * before connectToUserServer creates a connection.
     */
    public void initCallCenter(ServiceLocator serviceLocator) {
        LogUtils.i(TAG, "InitCallCenter m_connection " + m_connection);

        // 事件注册
        NetConnectionFactory.register(InitConnectionEvent.class);
        NetConnectionFactory.register(InitConnectionResponse.class);
        NetConnectionFactory.register(ReconnectVerifyEvent.class);
        NetConnectionFactory.register(ReconnectVerifyResponse.class);

        NetConnectionFactory.register(KickEvent.class);
        NetConnectionFactory.register(CallCenterEvent.class);

        // 事件绑定
        addEventListener(40202, this);
        addEventListener(40205, this);

        // PlayerModel is looked up through the ServiceLocator singleton, not through the
        // serviceLocator argument.
        videoSession = new VideoSession(ServiceLocator.getInstance().getService(PlayerModel.class));

        m_fromNetThreadHandler = new EventHandler(m_iEventDispatcher);
    }

    @Override
    public int getRoomType() {
        return roomType;
    }

    /**
     * 注册事件监听器
     *
     * @param listener
     */
    @Override
    public void addEventListener(int eventId, CallCenterEventSink listener) {
        m_iEventDispatcher.addListener(eventId, listener);
    }

    private VideoSession videoSession;

    /**
     * 判断收到的事件是否需要派发
     *
     * @param clsId
     * @return true 表示派发，false 表示丢弃
     */
    public boolean shouldAcceptEvent(int clsId) {
        // While voice is busy, every event is accepted whatever the room status.
        if (isVoiceBusy()) {
            return true;
        }
        // 视频房间状态为0时丢弃这几类事件
        return getVideoRoomStatus() != 0 || !isKickedReason(clsId);
    }

    /**
     * 同步发送
     *
     * @param message
     * @return 结果码
     */
    @Override
    public synchronized int sendRequest(BasePacket message) {
        LogUtils.i("CallCenter[Net]", "(sendRequest) : clsid : " + message.CLSID() + " serialId:"
                + message.serialID + " phase:" + m_connectionPhase);
        // A normal request makes onConnected send InitConnection. A raw request makes it skip
        // InitConnection and only flush raw messages, unless a normal request is still queued.
        m_needInitConnection = true;
        // Returns 0 when the packet was queued or sent, and 1 when the connect or the direct send
        // failed. In the three intermediate phases the packet waits in m_pendingEvents until
        // onConnectedAndInitOk flushes it.
        switch (m_connectionPhase) {
            case CCP_NotConnected:
                markSendTime();
                if (connectToUserServer()) {
                    // Stamping again once the connect has been issued starts update's 10000 ms
                    // phase timeout from this point.
                    markSendTime();
                    m_connectionPhase = ConnectionPhase.CCP_ConnectingUserProxy;
                    saveEvent(message);
                } else {
                    LogUtils.w("CallCenter[Net]", "(sendRequest) connectImpl return false...");
                    // On a failed connect the queues are cleared, so earlier queued packets are
                    // lost along with this one.
                    onLostConnection();
                    notifyBeKickedTimeout();
                    return 1;
                }
                break;
            case CCP_ConnectingUserProxy:
            case CCP_ConnectedUserProxy:
            case CCP_SendingInitConnectionEvent:
                saveEvent(message);
                break;
            case CCP_InitConnectionEventOK: {
                // A packet that fails to send here is not queued. The caller only sees the result
                // code 1.
                if (!sendRequestToServer(message)) {
                    return 1;
                }
            }
            break;
            default:
                LogUtils.e("CallCenter[Net]", "(sendRequest) : error phase:" + m_connectionPhase);
                break;
        }
        return 0;
    }

    /**
     * 标记发送时间
     */
    private void markSendTime() {
        m_lastActivityTime = SystemClock.elapsedRealtime();
    }

    /**
     * 发送不带InitConn包的
     *
     * @param message
     * @return 结果码
     */
    @Override
    public synchronized int sendRawRequest(BasePacket message) {
        LogUtils.i("CallCenter[Net]",
                "(sendRawRequest) : clsid : " + message.CLSID() + " phase:" + m_connectionPhase);
        // The raw path asks for InitConnection only if normal packets are already queued. With an
        // empty queue, onConnected flushes only the raw packets and the phase stays at
        // ConnectedUserProxy.
        m_needInitConnection = !m_pendingEvents.isEmpty();

        ImageLoader.trace("begin sendRequest");

        switch (m_connectionPhase) {
            case CCP_NotConnected:
                markSendTime();
                if (connectToUserServer()) {
                    markSendTime();
                    m_connectionPhase = ConnectionPhase.CCP_ConnectingUserProxy;
                    saveRawEvent(message);
                } else {
                    onLostConnection();
                    notifyBeKickedTimeout();
                    return 1;
                }
                break;
            // While the socket is still connecting, raw packets are queued. From
            // ConnectedUserProxy onward they go out at once, because the raw path does not wait
            // for the handshake.
            case CCP_ConnectingUserProxy:
                saveRawEvent(message);
                break;
            case CCP_ConnectedUserProxy:
            case CCP_SendingInitConnectionEvent:
            case CCP_InitConnectionEventOK: {
                if (!sendRawRequestToServer(message)) {
                    return 1;
                }
            }
            break;
            default:
                LogUtils.e("CallCenter[Net]", "(sendRequest) : error phase:" + m_connectionPhase);
                break;
        }

        return 0;
    }


    /**
     * Queued packets are discarded, not kept for a later connection. The lost-connection notice is
     * posted through HandlerUtil rather than called directly on the current thread.
     */
    private void onLostConnection() {
        LogUtils.i("CallCenter[Net]", "(lostConnectionToUserServer) !");
        m_connectionPhase = ConnectionPhase.CCP_NotConnected;
        m_userServerConnected = false;

        m_pendingEvents.clear();
        m_pendingRawEvents.clear();

        HandlerUtil.getInstance().post(new Runnable() {
            @Override
            public void run() {
                CallCenterNotifier.getInstance().notifyLostConnection();
            }
        });
    }

    private void saveEvent(BasePacket message) {
        LogUtils.d(TAG, "(saveEvent) : add:" + message + " current size:" + m_pendingEvents.size());
        m_pendingEvents.add(message);
    }

    private void saveRawEvent(BasePacket message) {
        LogUtils.d(TAG, "(saveRawEvent) : add:" + message + " current size:" + m_pendingRawEvents.size());
        m_pendingRawEvents.add(message);
    }

    @Override
    public boolean isConnected() {
        // True only when a connection object exists and reports itself connected.
        return null != m_connection && m_connection.isConnected();
    }

    /**
     * 断开连接
     */
    @Override
    public void disconnect() {
        LogUtils.i("CallCenter[Net]", "(disConnect) : disConnect!");
        if (null != m_connection) {
            // Only closes the socket. Phase, queues and ids are left as they are here and change
            // through the onLostConnection paths.
            m_connection.close();
        }
    }

    @Override
    public void handleEvent(BasePacket evt) {
        // The casts assume that a packet dispatched with id 40202 or 40205 is of the class handled
        // for that id. Any other id reaching this sink is ignored.
        switch (evt.CLSID()) {
            case 40202:
                handleInitConnectionResponse((InitConnectionResponse) evt);
                break;
            case 40205:
                handleReconnectVerifyResponse((ReconnectVerifyResponse) evt);
                break;
            default:
                break;
        }
    }

    @Override
    public synchronized void onConnected() {
        LogUtils.i("CallCenter[Net]", "(OnConnected)  need initconnection :" + m_needInitConnection
                + " phase:" + m_connectionPhase);
        // Only the ConnectingUserProxy phase is acted on. If update has already timed the phase
        // out back to NotConnected, a late callback is logged and ignored.
        switch (m_connectionPhase) {
            case CCP_ConnectingUserProxy:
            {
                onNetworkIdle();
                m_connectionPhase = ConnectionPhase.CCP_ConnectedUserProxy;
                m_userServerConnected = true;
                // With a handshake needed, queued packets wait until InitConnection succeeds.
                // Without one, only the raw queue is sent, and any normal packets queued later
                // stay held.
                if (m_needInitConnection) {
                    sendInitConnection();
                } else {
                    flushPendingRawEvents();
                }
            }
            break;
            default:
                LogUtils.e("CallCenter[Net]", "(OnConnected) : error phase:" + m_connectionPhase);
                break;
        }
    }

    @Override
    public void onDisconnected(Exception e) {
        LogUtils.i("CallCenter[Net]", "OnDisconnected:" + e);
        // Every disconnect takes the same failure route as a failed connect, then also tells the
        // listener.
        m_userServerConnected = false;
        onLostConnection();
        notifyBeKickedTimeout();
        if (listener != null) {
            listener.onDisconnected();
        }
    }

    @Override
    public void onConnectFail(Exception e) {
        LogUtils.i("CallCenter[Net]", "(OnConnetFail) : e:" + e);
        m_userServerConnected = false;
        onLostConnection();
        notifyBeKickedTimeout();
    }

    @Override
    public void onRecvMessage(BasePacket netMessage) {
        // Filtering happens on the calling thread before posting. Accepted packets are handed to
        // m_fromNetThreadHandler, so dispatch runs on the Looper thread chosen in initCallCenter.
        if (!shouldAcceptEvent(netMessage.CLSID())) {
            LogUtils.e("CallCenter[Net]",
                    "(OnRecvMessage) : skip inroom event:" + netMessage.CLSID());
        } else {
            Message msg = new Message();
            msg.what = MSG_RECV_EVENT;
            msg.obj = netMessage;
            m_fromNetThreadHandler.sendMessage(msg);
        }
    }

    /**
     * 设置服务器地址
     *
     * @param ip   IP地址
     * @param port 端口号
     */
    @Override
    public void setServerAddress(String ip, int port) {
        m_serverIp = ip;
        m_serverPort = port;
    }

    /**
     * 获取是否进房间
     *
     * @return
     */
    public boolean getRoomEntered() {
        return m_roomEntered;
    }

    /**
     * 设置进房间标志
     *
     * @param enter
     */
    @Override
    public void setRoomEntered(boolean enter) {
        m_roomEntered = enter;
    }

    @Override
    public void setKeepAlive(boolean inBackground) {
        m_keepAlive = inBackground;
    }

    /**
     * 获取后台标志
     *
     * @return
     */
    public boolean getKeepAlive() {
        return m_keepAlive;
    }

    @Override
    protected void finalize() throws Throwable {
        // Closes the connection if the object is collected without an explicit disconnect, then
        // drops the reference.
        LogUtils.i(TAG, "(finalize) : m_connection:" + m_connection);
        super.finalize();
        if (null != m_connection) {
            m_connection.close();
            m_connection = null;
        }
    }

    ////////////////////////////////////////////////////////////////////////
    ////////// 发包逻辑相关的函数  //////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////

    /**
     * 线程内连接服务器，连接存在则把旧的连接断开。
     */
    private synchronized boolean connectToUserServer() {
        LogUtils.i("CallCenter[Net]", "(connectImpl) : begin connectImpl");
        // At most one connection is live at a time: any earlier connection is closed before a new
        // one is created with this object as its listener.
        if (null != m_connection) {
            m_connection.close();
            m_connection = null;
        }
        m_connection = NetConnectionFactory.create(this);

        if (!isConnected()) {
            LogUtils.i("CallCenter[Net]",
                    "(connectImpl) : try to connect ip:" + m_serverIp + " port:" + m_serverPort);
            // If there is no login info, the connect is still attempted with user id 0.
            long userId = 0L;
            byte[] stKey = new byte[8];
            LoginInfo loginInfo = ServiceLocator.getInstance().getService(LoginModel.class)
                    .getLoginInfo();
            if (null != loginInfo) {
                userId = loginInfo.getUserId();
            } else {
                LogUtils.i("CallCenter[Net]", "(connectImpl) : loginInfo == null ! ");
            }
            m_connection.connect(m_serverIp, m_serverPort, userId, stKey);
            LogUtils.d(TAG, "ConnectThread_connectImpl_userId:" + userId + " stKey:" + stKey);
        }
        LogUtils.i("CallCenter[Net]",
                "(connectImpl) : try connect end ! waiting result ... ");
        // Returns true once the connect has been issued. The outcome arrives later through
        // onConnected or onConnectFail.
        return true;
    }

    /**
     * 重新连接
     *
     * @return
     */
    @Deprecated
    private boolean reconnect() {
        LogUtils.i("CallCenter[Net]", "(reconnect) : RECONNECT TRY COUNT=" + m_reconnectRetries);
        if (m_reconnectRetries <= 0) {
            return false;
        }
        m_reconnectRetries--;
        ThreadUtil.sleep(2000L);
        if (connectToUserServer()) {
            LogUtils.d(TAG, "(reconnect) : reconnect succ !");
        } else {
            LogUtils.i(TAG, "(reconnect) : reconnect failed !");
            return false;
        }
        return true;
    }

    /**
     * The phase is set to SendingInitConnectionEvent before sending, so that
     * handleInitConnectionResponse accepts the reply. The event goes out on the raw path because
     * the normal path waits for the handshake. A failed send is not reported, and update's timeout
     * resets the phase after 10000 ms.
     */
    private void sendInitConnection() {
        LogUtils.i("CallCenter[Net]", "(initConnection) : phase:" + m_connectionPhase);
        markSendTime();

        m_connectionPhase = ConnectionPhase.CCP_SendingInitConnectionEvent;
        InitConnectionEvent connEvent = new InitConnectionEvent();
        connEvent.proxyUserInfo = new ProxyUserInfo();
        connEvent.proxyUserInfo.userId = videoSession.getUserId();
        connEvent.proxyUserInfo.sessionId = videoSession.getSessionId();
        connEvent.proxyUserInfo.userName = videoSession.getUserName();

        connEvent.deviceType = ClientDeviceType.CDT_PocketAndroid.swigValue();
        connEvent.clientVersion = 1110254338;
        connEvent.authToken = videoSession.getAuthToken();
        connEvent.appId = AppConfig.appId;
        connEvent.deviceId = videoSession.getDeviceId();
        connEvent.channelId = AppConfig.channelId;
        connEvent.platformId = AppConfig.platformId;

        LogUtils.d(TAG, "(initConnection) : initConnection event:" + connEvent);
        sendRawRequestToServer(connEvent);
    }

    private void reconnectVerifyCurrent() {
        LogUtils.i("CallCenter[Net]", "(reconncetVerify) ..");
        // Verifies with the committed ids. On success the reply handler commits the pending ids
        // instead.
        sendRequestToServer(buildReconnectVerifyEvent(getRoomId(), getTunnelId()));
    }

    private void reconnectVerify(int roomId, int tunnelId) {
        LogUtils.i("CallCenter[Net]", "(reconncetVerify) ..");
        sendRequestToServer(buildReconnectVerifyEvent(roomId, tunnelId));
    }

    private ReconnectVerifyEvent buildReconnectVerifyEvent(int roomId, int tunnelId) {
        ReconnectVerifyEvent verifyEvent = new ReconnectVerifyEvent();
        verifyEvent.roomId = roomId;
        verifyEvent.tunnelId = tunnelId;
        return verifyEvent;
    }

    public void notifyBeKickedTimeout() {
        LogUtils.i("CallCenter[Net]", "(notifyBeKickedTimeOut) ..");
        ((VideoRoomModel) ServiceLocator.getInstance().getService(VideoModel.class))
                .notifyBeKicked(VideoRoomBeKickedReason.VIDEO_ROOM_BE_KICKED_TIMEOUT);
    }

    /**
     * Returns false for a null packet, a missing or closed connection, or an
     * IllegalArgumentException from send. Other exceptions reach the caller.
     */
    private boolean sendRequestToServer(BasePacket msg) {
        if (null == msg) {
            LogUtils.e("CallCenter[Net]", "(sendRequestToServer) : msg null !");
            return false;
        }

        if (!isConnected()) {
            LogUtils.i("CallCenter[Net]",
                    "(sendRequestToServer) : m_connection not valid " + m_connection);
            return false;
        }

        try {
            onNetworkIdle();
            LogUtils.d(TAG, "(sendRequestToServer) : msg:" + msg.CLSID());
            m_connection.send(msg);
            return true;
        } catch (IllegalArgumentException e) {
            LogUtils.e("CallCenter[Net]", "(sendRequestToServer) : e:" + e);
            return false;
        }
    }

    private boolean sendRawRequestToServer(BasePacket msg) {
        if (null == msg) {
            LogUtils.e("CallCenter[Net]", "(sendRawRequestToServer) : msg null !");
            return false;
        }

        if (!isConnected()) {
            LogUtils.e("CallCenter[Net]",
                    "(sendRawRequestToServer) : m_connection not valid " + m_connection);
            return false;
        }

        try {
            onNetworkIdle();
            LogUtils.d(TAG, "(sendRawRequestToServer) : msg:" + msg.CLSID());
            m_connection.sendRaw(msg);
            return true;
        } catch (IllegalArgumentException e) {
            LogUtils.e("CallCenter[Net]", "(sendRawRequestToServer) : e:" + e);
            return false;
        }
    }

    /**
     * 登出时断开连接
     */
    @Override
    public void disConnectWhenLogout() {
        LogUtils.i("CallCenter[Net]", "(disConnectWhenLogout) ...");
        disconnect();
        // 清空服务器返回字段
        m_pendingTunnelId = m_pendingRoomId = 0;
        m_tunnelId = m_roomId = 0;
        // 重连次数重置
        m_reconnectRetries = 1;
    }

    private int getTunnelId() {
        return m_tunnelId;
    }

    private int getRoomId() {
        return m_roomId;
    }

    private boolean isVoiceBusy() {
        return ServiceLocator.getInstance().getService(VoiceModel.class).isBusy();
    }

    private int getVideoRoomStatus() {
        return ServiceLocator.getInstance().getService(VideoModel.class).getVideoRoomStatus();
    }

    public boolean isLoginInProgress() {
        return ServiceLocator.getInstance().getService(LoginModel.class).isLoginInProgress();
    }

    private boolean isLoginValid() {
        return ServiceLocator.getInstance().getService(LoginModel.class).isLoginValid();
    }

    private void setLoginBusy(boolean busy) {
        ServiceLocator.getInstance().getService(LoginModel.class).setBusy(busy);
    }

    private void setLoginAvailable(boolean available) {
        ServiceLocator.getInstance().getService(LoginModel.class).setAvailable(available);
    }

    private boolean isLoginReconnecting() {
        return ServiceLocator.getInstance().getService(LoginModel.class).isReconnecting();
    }

    /**
     * InitConnection返回
     *
     * @param res
     */
    private void handleInitConnectionResponse(InitConnectionResponse res) {
        LogUtils.d(TAG, "(handleCEventVideoInitConnectionResponse) : initConnectionRes:" + res);
        // A reply that arrives outside the handshake phase is ignored apart from clearing the
        // login busy and available flags.
        if (m_connectionPhase != ConnectionPhase.CCP_SendingInitConnectionEvent) {
            LogUtils.e("CallCenter[Net]",
                    "(handleCEventVideoInitConnectionResponse) phase not ok..  mConnectionPhase:" + m_connectionPhase);
            resetLoginFlags();
            return;
        }
        if (res.resultCode == 0) {
            LogUtils.i("CallCenter[Net]",
                    "(handleCEventVideoInitConnectionResponse) : initConnectionRes ok... "
                            + "is_force_ver_up:" + res.forceVersionUp
                            + " tunnelId:" + getTunnelId()
                            + " roomId:" + getVideoRoomStatus());
            // On a forced update the method returns early: it skips resetLoginFlags and the
            // pending reset, and the phase stays at SendingInitConnectionEvent.
            if (res.forceVersionUp == true) {
                LogUtils.w(TAG,
                        "(handleCEventVideoInitConnectionResponse) initConnectionRes.is_force_ver_up current_version:"
                                + res.currentVersion);
                DownloadTaskManager.getInstance().setUpdateInfo(res.getVersionInfo());
                DownloadTaskManager.getInstance().startDownload();
                return;
            } else {
                ServiceLocator.getInstance().getService(PlayerModel.class).setPlayerId(Integer.parseInt("" + res.playerId));
                // Held as pending until a reconnect verification succeeds or onConnectedAndInitOk
                // commits them.
                m_pendingRoomId = res.roomId;
                m_pendingTunnelId = res.tunnelId;
                roomType = res.roomType;

                // There are three cases. If login is valid, in progress and not reconnecting, the
                // new ids are verified. If a committed tunnel id exists while login is invalid,
                // the old ids are verified. Otherwise the new ids are committed at once. For
                // example, tunnel id 7 with an invalid login takes the second case.
                if (isLoginValid() && isLoginInProgress() && !isLoginReconnecting()) {
                    // Sets the same phase again, so the verify reply passes
                    // handleReconnectVerifyResponse's phase check.
                    m_connectionPhase = ConnectionPhase.CCP_SendingInitConnectionEvent;
                    reconnectVerify(res.roomId, res.tunnelId);
                } else if (getTunnelId() != 0 && !isLoginValid()) {
                    // 验证 tunnelId, roomId
                    reconnectVerifyCurrent();
                } else {
                    onConnectedAndInitOk(res.roomId, res.tunnelId);
                }

                LoginModel loginModel = ServiceLocator.getInstance().getService(LoginModel.class);
                if (loginModel.isPendingReset()) {
                    loginModel.resetPending();
                }
            }
        } else {
            LogUtils.e("CallCenter[Net]",
                    "(handleCEventVideoInitConnectionResponse) : init connection error : "
                            + res.resultCode);
            // The two ban codes skip dealInitConnectionErrorCode and log out in their own branches
            // below. Every other error code also reaches exitToLogin unless it is the signature or
            // transfer code.
            if (res.resultCode != UserProxyResult.PROXY_FAIL_PLAYER_UNREGISTER_BANED.swigValue()
                    && res.resultCode != UserProxyResult.PROXY_FAIL_PLAYER_BANED.swigValue()) {
                dealInitConnectionErrorCode(res.resultCode);
            }
            if (res.resultCode == UserProxyResult.PROXY_FAIL_ERROR_ANDROID_MD5.swigValue()) {
                LogUtils.e(TAG, "(handleCEventVideoInitConnectionResponse) res == UserProxyResult.PROXY_FAIL_ERROR_APK_MD5");
                DownloadTaskManager.getInstance().onMd5Error();
            } else if (res.resultCode == UserProxyResult.PROXY_FAIL_ERROR_VERSION.swigValue()) {
                LogUtils.w(TAG, "(handleCEventVideoInitConnectionResponse) PROXY_FAIL_ERROR_VERSION current_version:" + res.currentVersion);
                DownloadTaskManager.getInstance().onVersionError();
            } else if (res.resultCode == UserProxyResult.PROXY_FAIL_SIG_VERIFY.swigValue()) {
                LogUtils.i("CallCenter[Logout][Net]",
                        "(handleCEventVideoInitConnectionResponse) : PROXY_FAIL_SIG_VERIFY before returnToLogin");
                // 鉴权失败需登出
                ServiceLocator.getInstance().getService(LoginModel.class).logout(LoginStatusCode.login_status_exception, ZSXWExitCode.EC_FAIL_SIG_VERIFY.ordinal());
                sigVerifyFailed = true;
            } else if (res.resultCode == UserProxyResult.PROXY_FAIL_PLAYER_TRANSFER_BANED.swigValue()) {
                LogUtils.i("CallCenter[Logout][Net]",
                        "(handleCEventVideoInitConnectionResponse) : PROXY_FAIL_PLAYER_TRANSFER_BANED before returnToLogin");
                // 帐号在切服过程中，需要登出
                ServiceLocator.getInstance().getService(LoginModel.class).logout(
                        LoginStatusCode.login_status_change_server_logout, ZSXWExitCode.EC_PLAYER_TRANSFER_BANNED.ordinal());
            } else if (res.resultCode == UserProxyResult.PROXY_FAIL_PLAYER_UNREGISTER_BANED.swigValue()) {
                ServiceLocator.getInstance().getService(LoginModel.class).logout(
                        ZSXWExitCode.EC_PLAYER_UNREGISTER_BANED.ordinal());
            } else if (res.resultCode == UserProxyResult.PROXY_FAIL_PLAYER_BANED.swigValue()) {
                ServiceLocator.getInstance().getService(LoginModel.class).logout(
                        ZSXWExitCode.EC_PLAYER_BANED.ordinal());
            }
            // The connection is closed after every nonzero result code, including the codes that
            // already led to logout.
            disconnect();
        }
        // Runs after both a successful and a failed result, except for the forced-update return
        // above.
        resetLoginFlags();
    }


    private void resetLoginFlags() {
        setLoginBusy(false);
        setLoginAvailable(false);
    }

    /**
     * 重连验证回包
     *
     * @param res
     */
    private void handleReconnectVerifyResponse(ReconnectVerifyResponse res) {
        LogUtils.d(TAG, "(handleCEventVideoReconnectVerifyReponse) : verifyResponse:" + res);
        // As with InitConnection, a verify reply outside the handshake phase is ignored.
        if (m_connectionPhase != ConnectionPhase.CCP_SendingInitConnectionEvent) {
            LogUtils.e("CallCenter[Net]",
                    "(handleCEventVideoReconnectVerifyReponse) phase not ok..  mConnectionPhase:" + m_connectionPhase);
            return;
        }
        if (res.resultCode == 0) {
            LogUtils.i("CallCenter[Net]",
                    "(handleCEventVideoReconnectVerifyReponse) : verifyResponse res ok..");
            // Commits the ids saved from the InitConnection reply, not the ids that were sent for
            // verification.
            onConnectedAndInitOk(m_pendingRoomId, m_pendingTunnelId);
            if (listener != null) {
                listener.onReconnected();
            }
        } else {
            LogUtils.e("CallCenter[Net]",
                    "(handleCEventVideoReconnectVerifyReponse) : verify error:" + res.resultCode);
            // A failed verification drops the queues, reports a timeout kick and then exits to
            // login as a fatal error.
            onLostConnection();
            notifyBeKickedTimeout();

            // 重连验证失败，按致命错误退出
            exitToLogin(true, ZSXWExitCode.EC_RECONNECT_VERIFY_FAILED.ordinal());
        }
    }

    /**
     * 连接服务器成功，且InitConnection也成功
     *
     * @param roomId
     * @param tunnelId
     */
    private void onConnectedAndInitOk(int roomId, int tunnelId) {
        // Raw packets are flushed before normal ones, so the raw queue goes out first. The phase
        // is set to InitConnectionEventOK before flushing, so later sends go directly to the
        // server.
        LogUtils.i("CallCenter[Net]", "(connectedToUserServerAndInitOK) !");
        VideoSession videoSession = this.videoSession;
        if (null != videoSession) {
            videoSession.reset();
        }

        m_roomId = roomId;
        m_tunnelId = tunnelId;

        m_userServerConnected = true;
        m_pendingRoomId = 0;
        m_pendingTunnelId = 0;
        m_connectionPhase = ConnectionPhase.CCP_InitConnectionEventOK;
        flushPendingRawEvents();
        flushPendingEvents();
    }

    @Override
    public void onRoomStateChanged(boolean enter) {

    }

    @Override
    public void onLoginStateChanged(boolean available) {

    }

    ////////////////////////////////////////////////////////////////////////
    /////////////////////////////// other /////////////////////////////////
    ////////////////////////////////////////////////////////////////////////

    @Override
    public boolean isTransferring() {
        return false;
    }

    @Override
    public void onNetworkIdle() {
    }

    public void update(long delta) {
        boolean connecting = (m_connectionPhase != ConnectionPhase.CCP_NotConnected
                && m_connectionPhase != ConnectionPhase.CCP_ConnectedUserProxy
                && m_connectionPhase != ConnectionPhase.CCP_InitConnectionEventOK);
        // TIMEOUT_MS / 6 is 60000 / 6 = 10000 ms. For example, with m_lastActivityTime 5000 and
        // delta 16000 the difference is 11000, which is more than 10000 and times out.
        boolean connectionTimeout = (delta - m_lastActivityTime) > TIMEOUT_MS / 6;
        if (m_connection != null) {
            m_connection.update(delta);
        }
        // Only ConnectingUserProxy and SendingInitConnectionEvent count as connecting. This path
        // resets the state without the timeout-kick notice that the other failure paths send.
        if (m_connection != null && connecting && connectionTimeout) {
            LogUtils.i("CallCenter[Net]",
                    "(update) : connect phase timeout.. before  call lostConnectionToUserServer.... mConnectionPhase:" + m_connectionPhase);
            onLostConnection();
        }
    }

    private void checkKickTimeout() {
        boolean needCheckToken = (m_userServerConnected && getVideoRoomStatus() == 0);
        boolean timeout = (SystemClock.elapsedRealtime() >= m_kickDeadline) ? true : false;
        if (needCheckToken && timeout) {
            disconnect();
        }
    }

    /**
     * Send results are ignored. Packets that fail are lost when the list is cleared.
     */
    private void flushPendingEvents() {
        LogUtils.i("CallCenter[Net]", "(flushPendingEvents) : size:" + m_pendingEvents.size());
        for (int i = 0; i < m_pendingEvents.size(); ++i) {
            BasePacket msg = m_pendingEvents.get(i);
            sendRequestToServer(msg);
        }
        m_pendingEvents.clear();
    }

    /**
     * As with the normal queue, failed raw sends are discarded when the list is cleared.
     */
    private void flushPendingRawEvents() {
        LogUtils.i("CallCenter[Net]",
                "(flushPendingRawEvents) : size:" + m_pendingRawEvents.size());
        for (int i = 0; i < m_pendingRawEvents.size(); ++i) {
            BasePacket msg = m_pendingRawEvents.get(i);
            sendRawRequestToServer(msg);
        }
        m_pendingRawEvents.clear();
    }

    /**
     * 验证返回不为0的情况 返回到登录
     *
     * @param resCode
     */
    private void dealInitConnectionErrorCode(int resCode) {
        // Signature and transfer failures are left to their own logout branches in the caller. Any
        // other code passed here exits to login as a non-fatal error.
        LogUtils.i(TAG, "(dealInitConnectionReturnErrorCodeByZSXW) resCode:" + resCode);

        if (resCode != UserProxyResult.PROXY_FAIL_SIG_VERIFY.swigValue()
                && resCode != UserProxyResult.PROXY_FAIL_PLAYER_TRANSFER_BANED.swigValue()) {
            exitToLogin(false, ZSXWExitCode.EC_INIT_CONNECTION_OTHER_ERROR.ordinal());
        }
    }

    /**
     * 退出MGC
     *
     * @param bIsFatal   是否致命错误
     * @param exitReason 退出错误原因
     */
    private void exitToLogin(boolean bIsFatal, int exitReason) {
        LogUtils.i(TAG, "(exitMGCByZSXW) ");
        ServiceLocator.getInstance().getService(LoginModel.class).exitToLogin(bIsFatal, exitReason);
    }

    /**
     * Returns true for exactly the three listed ids. shouldAcceptEvent uses this to drop those
     * events when the room status is 0.
     */
    private boolean isKickedReason(int clsId) {
        switch (clsId) {
            case 39773:
            case 39789:
            case 39790:
                return true;

            default:
                break;
        }
        return false;
    }

    /**
     * Implemented outside this class. onDisconnected fires after each socket disconnect, and
     * onReconnected fires after a successful reconnect verification.
     */
    public interface CallCenterListener {

        void onDisconnected();

        void onReconnected();

    }

}
