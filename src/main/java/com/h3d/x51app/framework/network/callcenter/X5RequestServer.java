/*
 * Manages one client connection to a server of a given X5ServerType. sendRequest and
 * sendRawRequest open the socket on demand through connectImpl, queue packets in pendingEvents or
 * pendingRawEvents while connectionPhase is not ready, and send them directly once it is. The
 * Connection reports back through the Callback methods: onComplete advances the phase and flushes
 * the queues, onResponse posts received packets to EventHandler, and onError or onFail run
 * lostConnection. executingTasks and executingSerials are collections handed in by the caller.
 * update() enforces a connect timeout and fails expired tasks, and lostConnection fails whatever
 * tasks remain.
 */
package com.h3d.x51app.framework.network.callcenter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.SparseArray;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.Callback;
import com.h3d.x51app.framework.network.Connection;
import com.h3d.x51app.framework.network.NetUtil;
import com.h3d.x51app.framework.network.callcenter.event.X5AppPocketEventResult;
import com.h3d.x51app.framework.network.callcenter.event.X5CEventX51AppPocketOneKeyLoginRes;
import com.h3d.x51app.framework.utils.HandlerUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;

import app.contract.AppServices;
import app.log.Logger2;
import app.request.EventDispatcher;
import app.request.RequestInfo;
import app.request.ServerStateListener;

public class X5RequestServer implements Callback ,IX5RequestServer {
    public static final String LOG_TAG = "X5RequestServer";
    public static final int WHAT_RECV_MESSAGE = 1;

    public final int lastSerial = -1;
    
    /**
     * 当前服务器类型
     */
    public X5ServerType serverType = X5ServerType.ST_Invalid;
    
    /**
     * 当前连接的服务器ip
     */
    public String serverIp = "";
    
    /**
     * 当前连接服务器的端口号
     */
    public int serverPort = 31000;
    
    
    /**
     * Replaced on each connectImpl call and null before the first one; every use in this class
     * checks it for null first.
     */
    public Connection connection = null;
    
    public Context context;
    
    /**
     * Holds normal packets queued until the phase allows sending; it is cleared after each flush
     * and by lostConnection.
     */
    public ArrayList<BasePacket> pendingEvents = new ArrayList<BasePacket>();
    /**
     * Holds raw packets queued while the socket is still connecting; they are flushed as soon as
     * onComplete runs, before any normal packet.
     */
    public ArrayList<BasePacket> pendingRawEvents = new ArrayList<BasePacket>();
    
    /**
     * 当前的连接状态
     */
    public ConnectionPhase connectionPhase = ConnectionPhase.CCP_NotConnected;
    
    /**
     * 上次活动时间
     */
    public long lastActiveTime = 0;
    
    
    /**
     * EventHandler uses the no-argument Handler constructor, so it binds to the Looper of the
     * thread that calls init; that thread must have a Looper.
     */
    public Handler handler;

    /**
     * May be null; both notify methods check it first, and close clears it.
     */
    public ServerStateListener listener;

    /**
     * Set to true by sendRequest and to false by sendRawRequest; in this class it is only read for
     * the log line in onComplete.
     */
    public boolean initLoginSent = false;
    
    /**
     * 正在执行的任务(key:serialId, value:RequestInfo)
     */
    public SparseArray<RequestInfo> executingTasks = new SparseArray<RequestInfo>();

    /**
     * 已经发送等待完成的串我ID号
     */
    public HashSet<Long> executingSerials = new HashSet<Long>();

    public X5RequestServer(X5ServerType serverType, Context context, EventDispatcher iEventDispatch, SparseArray<RequestInfo> executingTasks, HashSet<Long> executingSerials) {
        init(serverType, context, iEventDispatch, executingTasks, executingSerials);
    }

    /**
     * Can be called again to rebind the server; the handler is recreated, so packets received
     * afterwards reach the new dispatcher.
     */
    public final void init(X5ServerType serverType, Context context, EventDispatcher iEventDispatch, SparseArray<RequestInfo> executingTasks, HashSet<Long> executingSerials) {
        this.context = context;
        this.serverType = serverType;
        this.setExecutingTasks(executingTasks);
        this.setExecutingSerials(executingSerials);
        handler = new EventHandler(iEventDispatch);
    }

    public final void setExecutingSerials(HashSet<Long> executingSerials) {
        this.executingSerials = executingSerials;
    }

    public final void setExecutingTasks(SparseArray<RequestInfo> executingTasks) {
        this.executingTasks = executingTasks;
    }

    public static void dispatchLoginEvent(X5RequestServer X5RequestServer, X5CEventX51AppPocketOneKeyLoginRes msg) {
        X5RequestServer.onLoginEventSuccess(msg);
    }

    public static X5ServerType serverTypeOf(X5RequestServer X5RequestServer) {
        return X5RequestServer.serverType;
    }

    public final void connectGatewayLogin() {
        Logger2.logInfo("X5RequestServer[Net][X5Login]", "(createGatewayConnection)");
        AppServices.peekInstance().getPageHost().createGatewayConnection();
    }

    /**
     * Both methods log the same text; this one calls openGatewayConnection, while
     * connectGatewayLogin calls createGatewayConnection.
     */
    public final void connectGateway() {
        Logger2.logInfo("X5RequestServer[Net][X5Login]", "(createGatewayConnection)");
        AppServices.peekInstance().getPageHost().openGatewayConnection();
    }

    /**
     * Raw packets are flushed before normal ones, so they reach the socket first.
     */
    public final void onGameProxyConnected() {
        Logger2.logInfo("X5RequestServer[Net]", "(connectedToGameProxyServerAndInitOK) !");
        flushPendingRawEvents();
        flushPendingEvents();
    }

    /**
     * Only a result equal to XAPER_SUCCEED is considered, and it moves the phase only from
     * CCP_ConnectedServer; other results are ignored silently. Only the phase changes here and no
     * queue is flushed.
     */
    public final void onLoginEventSuccess(X5CEventX51AppPocketOneKeyLoginRes msg) {
        if (msg.result == X5AppPocketEventResult.XAPER_SUCCEED.value) {
            if (connectionPhase == ConnectionPhase.CCP_ConnectedServer) {
                //登录成功，可以发送消息了
                setConnectionPhase(IX5RequestServer.ConnectionPhase.CCP_ConnectIsOK);
            } else {
                Logger2.logError("X5RequestServer[X5Login]", "(onLoginEventSuccess) phase not ok..  mConnectionPhase:" + connectionPhase);
            }
        }
    }

    /**
     * 以clsid作为任务key的raw消息返回其clsid，否则返回-1
     */
    public final int isRawMessageWithCallback(int clsid) {
        Logger2.logDebug(LOG_TAG, "(isRawMessageWithCallback) : isRawMessageWithCallback : " + clsid);
        if (clsid == 56609) {
            return 56609;
        }
        if (clsid == 56611) {
            return 56611;
        }
        if (clsid == 56607) {
            return 56607;
        }
        return -1;
    }

    /**
     * Returns true for every clsid, so onResponse never drops a packet unless a subclass overrides
     * this method.
     */
    public boolean shouldHandleMessage(int clsid) {
        return true;
    }

    /**
     * Returning false makes onConnectClosed remove and fail every executing task.
     */
    public final boolean canFailOnClose(int clsid) {
        return false;
    }

    public void onNotifyConnected() {
        Logger2.logInfo("X5RequestServer[Net][X5Login]", "(onNotifyConnected) .. serverType：" + serverType);
        if (listener!=null){
            listener.onServerOpen(serverType);
        }
    }

    public void onNotifyDisconnected() {
        Logger2.logInfo("X5RequestServer[Net][X5Login]", "(onNotifyDisconnected) .. serverType：" + serverType);
        if (listener!=null){
            listener.onServerClose(serverType);
        }
    }

    /**
     * The dispatcher is held through a WeakReference; if it has been collected, received packets
     * are logged and dropped.
     */
    public class EventHandler extends Handler {
        public WeakReference<EventDispatcher> dispatcherRef;

        public EventHandler(EventDispatcher deleagate) {
            dispatcherRef = new WeakReference<EventDispatcher>(deleagate);
        }


        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case WHAT_RECV_MESSAGE:
                    BasePacket packet = (BasePacket) msg.obj;
                    // A packet with clsid 56608 is cast to the one-key login response and passed
                    // to onLoginEventSuccess before normal dispatch, so the phase may already be
                    // CCP_ConnectIsOK when dispatcher consumers see the packet.
                    if(packet.CLSID()==56608){
                        dispatchLoginEvent(X5RequestServer.this,(X5CEventX51AppPocketOneKeyLoginRes)packet);
                    }
                    // Packets are stamped with this server's type so consumers can tell which
                    // connection they came from.
                    packet.serverType = serverTypeOf(X5RequestServer.this);
                    EventDispatcher dispatcher = dispatcherRef.get();
                    if (dispatcher != null) {
                        dispatcher.dispatch(packet);
                    } else {
                        Logger2.logError("X5RequestServer[Net]", "(handleMessage) : iEventDispatch null !");
                    }
                    break;
                default:
                    break;
            }
        }
    }
    
    /**
     * 功能：     定时器处理，连接阶段及任务的超时处理
     */
    @Override
    public void update(long deltaTime) {
        // inConnecting ends up true only for CCP_ConnectingServer and CCP_SendingLoginEvent, the
        // phases in which the 15-second limit applies.
        boolean inConnecting = false;
        switch (this.connectionPhase) {
            case CCP_NotConnected:
            case CCP_ConnectedServer:
            case CCP_ConnectIsOK:
                inConnecting = false;
                break;
            default:
                inConnecting = true;
                break;
        }
        // deltaTime is compared with lastActiveTime as a time on the same clock: for example,
        // lastActiveTime 100000 and deltaTime 116000 give 16000 > 15000, so timeOut is true.
        boolean timeOut = deltaTime - lastActiveTime > 15 * 1000;
        
        if (connection != null) {
            connection.setTimeout(deltaTime);
        }
        
        // A null connection means no connect attempt is open, so nothing is timed out in that
        // case.
        if (connection != null && inConnecting && timeOut) {
            Logger2.logInfo("X5RequestServer[Net]", "(update) : connect phase timeout.. before  call lostConnection.... mConnectionPhase:" + this.connectionPhase);
            lostConnection();
        }
        
        // Task timeouts are checked on every tick, whatever the connection phase.
        checkTaskTimeouts();
    }

    /**
     * 检测超时任务
     */
    public void checkTaskTimeouts() {
        SparseArray<RequestInfo> executingTasks = this.executingTasks;
        if (executingTasks != null && executingTasks.size() > 0) {

            for (int iter = executingTasks.size() - 1; iter >= 0; iter--) {
                RequestInfo requestInfo = executingTasks.valueAt(iter);
                // 超时都要调用，以便置标志
                if (requestInfo != null && requestInfo.isTimedOut()) {
                    Logger2.logInfo(LOG_TAG, "(update) :remove timeout task for clsid: " + requestInfo.clsid);
                    removeTask(requestInfo);
                    requestInfo.notifyFailed(X5MobileErrorCode.Mobile_Error_Timeout);
                }
            }
        }
    }
    
    /**
     * 在socket连接成功后
     */
    @Override
    public synchronized void onComplete() {
        // Socket-connected callback, on the connect thread: synchronized with sendRequest, so the
        // phase and the queued request that started the connect are in place. Any phase other
        // than CCP_ConnectingServer is only logged.
        Logger2.logInfo("X5RequestServer[X5Login]", "(OnConnected)  need initLoginEvent :" + initLoginSent + " phase:" + connectionPhase);
        switch (this.connectionPhase) {
            case CCP_ConnectingServer: {
                onBeforeSend();
                // For every server type except ST_GameProxyServer, the socket connection alone is
                // treated as ready: both queues are flushed and the listener is told the server is
                // open.
                if (this.serverType != X5ServerType.ST_GameProxyServer ) {
                        Logger2.logInfo("X5RequestServer[Net]", "登录开始==发送完消息=(OnRawConnectted)... tcp connected4==" +
                                X5ServerType.ST_GameProxyServer);
                        this.setConnectionPhase(IX5RequestServer.ConnectionPhase.CCP_ConnectIsOK);
                        this.onGameProxyConnected();
                       //通知监听者真正连接服务器成功
                       this.onNotifyConnected();
                } else {
                        // For the game proxy the phase becomes CCP_ConnectedServer and only raw
                        // packets go out. Normal packets stay in pendingEvents until
                        // flushPendingEvents is called, and sendRequest keeps adding to that queue
                        // in this phase.
                        this.setConnectionPhase(ConnectionPhase.CCP_ConnectedServer);
                        Logger2.logInfo("X5RequestServer[Net]", "登录开始==发送完消息=(OnRawConnectted)... tcp connected4" + this
                                .connectionPhase);
                        this.flushPendingRawEvents();
                }
                break;
            }
            default:
                Logger2.logError("X5RequestServerX5RequestServer[X5Login]", "登录开始==(OnConnected) : error phase:" +
                        this.connectionPhase);
                break;
        }
    }


    /**
     * 发送前的execuotingTask 预处理
     */
    @Override
    public void onBeforeSend() {
    }


    @Override
    public void onError(Exception e) {
        Logger2.logInfo("X5RequestServer[Net][X5Login]", "(OnConnetFail) : e:" + e + "_serverType:" + serverType);
        lostConnection();
        onNotifyDisconnected();
    }
    /**
     * 接收数据
     */
    @Override
    public void onResponse(BasePacket msg) {
        if (!shouldHandleMessage(msg.CLSID())) {
            Logger2.logError("X5RequestServer[Net]", "(OnRecvMessage) : skip inroom event:"+msg.CLSID());
            return;
        }
         Message message = new Message();
         message.what = WHAT_RECV_MESSAGE;
         message.obj = msg;
        handler.sendMessage(message);
    }
    
    /**
     * 功能：     请求连接出错，或连接断开
     */
    @Override
    public void onFail(Exception e){
    	Logger2.logInfo("X5RequestServer[Net]", "OnDisconnected:" + e);
        lostConnection();
        onNotifyDisconnected();
    }
    
    /**
     * 功能： lostConnection 失去连接
     */
    public final void lostConnection() {
        Logger2.logInfo("X5RequestServer[Net]", "(lostConnection) serverType:" + serverType);
        this.setConnectionPhase(IX5RequestServer.ConnectionPhase.CCP_NotConnected);
        pendingEvents.clear();
        pendingRawEvents.clear();
        
        HandlerUtil.getInstance().post(new Runnable() {
            @Override
            public void run() {
                Logger2.logInfo("X5RequestServer[Net][X5Login]", "(lostConnection) serverType:" + serverTypeOf(X5RequestServer.this));
                onConnectClosed();
            }
        });
    }
    
    /**
     * 连接关闭
     */
    public void onConnectClosed() {
        SparseArray<RequestInfo> executingTasks = this.executingTasks;
        if (executingTasks != null) {
            Logger2.logInfo("X5RequestServer[X5Login]", "(onConnectClosed) : callback fail  current Size : " + executingTasks.size());
            for (int iter = executingTasks.size() - 1; iter >= 0; iter--) {
                RequestInfo requestInfo = executingTasks.valueAt(iter);
                if (!canFailOnClose(requestInfo.clsid)) {
                    Logger2.logInfo("X5RequestServer[X5Login]", "(onConnectClosed) : callback fail :" + requestInfo.clsid);
                    this.removeTask(requestInfo);
                    requestInfo.notifyFailed(X5MobileErrorCode.Mobile_Error_NetWorkErr);
                } else {
                    Logger2.logInfo("X5RequestServer[X5Login]", "(onConnectClosed) : callback fail  current Size not callback failed : " + requestInfo.clsid);
                }
            }
        } else {
            Logger2.logError("X5RequestServer[X5Login]", "(onConnectClosed) error_msg serverType is null serverType:");
        }
    }
    
    
    /**
     * 从任务列表中删除任务
     */
    @Override
    public void removeTask(RequestInfo requestInfo) {
        Logger2.logDebug(LOG_TAG, "(removeFromExecutingList) : " + requestInfo.clsid);
        if(requestInfo.controlHash != 0L) {
            removeExecutingSerial(requestInfo.controlHash);
        }
        
        //封闭回调消息
        int code = isRawMessageWithCallback(requestInfo.clsid);
        if (code != -1) {
            removeExecutingTask(requestInfo.clsid);
        } else {
            removeExecutingTask(requestInfo.serialId);
        }
    }
    
    
    /**
     * Any previous connection is closed and discarded before a new one is created, so one server
     * never holds two sockets. The method returns true once the attempt has started; the outcome
     * arrives later through onComplete or onError.
     */
    public final synchronized boolean connectImpl() {
        Logger2.logInfo("X5RequestServer[Net]", "(connectImpl) : begin connectImpl");
        if (connection != null) {
            connection.close();
            connection = null;
        }
        this.connection = NetUtil.createConnection(this,context);
        if (!this.isConnectionValid()) {
            Logger2.logInfo("X5RequestServer[Net]", "(connectImpl) : try to connect ip:" + this.serverIp + " port:" + this.serverPort);
            this.connection.connect(this.serverIp, this.serverPort);
        }
        Logger2.logInfo("X5RequestServer[Net]", "(connectImpl) : try connect end ! waiting result ... ");
        return true;
    }

    /**
     * 回收时关闭连接。
     */
    @Override
    public void finalize() throws Throwable {
        Logger2.logInfo(LOG_TAG, "(finalize) : m_connection:" + connection);
        super.finalize();
        if (connection != null) {
            connection.close();
            connection = null;
        }
    }
    
    @Override
    public void closeNetConnection() {
        Logger2.logInfo("X5RequestServer[Net]", "(closeNetConnection) : closeNetConnection!");
        if (connection != null) {
            connection.close();
        }
    }
    @Override
    public void close() {
        Logger2.logInfo("X5RequestServer[Net]", "(close) ...");
        this.clearListener();
        this.closeNetConnection();
    }
    
    public final void clearListener() {
        this.listener = null;
    }
    
    /**
     * 重新发送登陆消息
     */
    public final void sendLoginEvent() {
        Logger2.logInfo("X5RequestServer[Net][X5Login]", "(sendLoginEvent) relogin");
        AppServices.peekInstance().getPageHost().relogin();
    }
    
    /**
     * 返回当前连接状态
     */
    @Override
    public IX5RequestServer.ConnectionPhase getConnectionPhase() {
        return this.connectionPhase;
    }
    
    @Override
    public String getConnectionInfo() {
        if (this.connection != null) {
            return this.connection.getHost();

        }
        return "";
    }
    
    /**
     * 设置服务器的请求地址（ip/port）
     */
    @Override
    public void setAddress(String ip, int port) {
        Logger2.logInfo(LOG_TAG, "(setAddress) serverIp:" + ip + "_port:" + port);
        this.serverIp = ip;
        this.serverPort = port;
    }
    
    /**
     * 设置监听服务器状态的listener
     */
    @Override
    public void setListener(ServerStateListener listener) {
        this.listener = listener;
    }

    public final void saveRawEvent(BasePacket requestEvent) {
        pendingRawEvents.add(requestEvent);
    }

    public final boolean sendRawRequestToServer(BasePacket msg) {
        Logger2.logDebug(LOG_TAG, "(sendRawRequestToServer) ");
        return sendToServer(msg, true);
    }
    
    /**
     * 发送消息
     * @param requestEvent 消息数据
     */
    @Override
    public synchronized int sendRequest(BasePacket requestEvent) {
        Logger2.logInfo("X5RequestServer[Net]", "(sendRequest) : clsid : " + requestEvent.CLSID() + " serialId:" + requestEvent.serialID + " phase:" + connectionPhase);
        initLoginSent = true;
        
        switch (this.connectionPhase) {
            case CCP_NotConnected: {
                this.updateLastActiveTime();
                // The active time is stamped both before and after connectImpl; the later stamp is
                // the start of the 15-second connect timeout checked in update.
                if (this.connectImpl()) {
                    this.updateLastActiveTime();
                    //设置为正在连接
                    this.setConnectionPhase(IX5RequestServer.ConnectionPhase.CCP_ConnectingServer);
                    //请求服务器为游戏服，需要发送用户登陆消息
                    if (this.serverType == X5ServerType.ST_GameProxyServer) {
                        sendLoginEvent();
                    }
                    //全局服务器请求raw消息
                    if (this.serverType == X5ServerType.ST_GlobalServer) {
                        saveRawEvent(requestEvent);
                    } else {
                        saveEvent(requestEvent);
                    }
                } else {
                    Logger2.logInfoSafe("X5RequestServer[Net]", "(sendRequest) connectImpl return false...");
                    lostConnection();
                    onNotifyDisconnected();
                    return 1;
                }
            }
            break;
            case CCP_ConnectingServer:
            case CCP_ConnectedServer:
            case CCP_SendingLoginEvent:
                saveEvent(requestEvent);
                break;
            case CCP_ConnectIsOK: {
                // A failed send is reported by the return value only; the packet is not queued for
                // retry.
                if(!sendRequestToServer(requestEvent)) {
                    return 1;
                }
            }
            break;
            default:
                Logger2.logError("X5RequestServer[Net]", "(sendRequest) : error phase:" + connectionPhase);
                break;
        }
        return 0;
    }
    /**
     * 在socket连接成功后发送完积压的消息
     */
    @Override
    public void flushPendingRawEvents() {
        Logger2.logInfo("X5RequestServer[Net]", "(flushPendingRawEvents) : size:" + pendingRawEvents.size());
        for (int i = 0; i < pendingRawEvents.size(); i++) {
            sendRawRequestToServer(pendingRawEvents.get(i));
        }
        pendingRawEvents.clear();
    }
    
    /**
     * 保存请求事件
     */
    public final void saveEvent(BasePacket requestEvent) {
        Logger2.logDebug(LOG_TAG, "(saveEvent) : add:" + requestEvent + " current size:" + pendingEvents.size());
        pendingEvents.add(requestEvent);
    }
    @Override
    public void flushPendingEvents() {
        Logger2.logInfo("X5RequestServer[Net]", "(flushPendingEvents) : size:" + pendingEvents.size());
        for (int i = 0; i < pendingEvents.size(); i++) {
            sendRequestToServer(pendingEvents.get(i));
        }
        pendingEvents.clear();
    }

    /**
     * The key is either a serialId or, for recognised raw messages, a clsid; see removeTask.
     */
    public final void removeExecutingTask(int serialId) {
        SparseArray<RequestInfo> executingTasks = this.executingTasks;
        if (executingTasks != null) {
            executingTasks.remove(serialId);
        }
    }

    public final void removeExecutingSerial(long controlHash) {
        HashSet<Long> executingSerials = this.executingSerials;
        if(executingSerials != null) {
            executingSerials.remove(controlHash);
        }
    }

    /** 发送raw请求 */
    @Override
    public synchronized int sendRawRequest(BasePacket requestEvent) {
        Logger2.logInfo("X5RequestServer[Net]", "(sendRawRequest) : clsid : " + requestEvent.CLSID() + " phase:" + connectionPhase);
        initLoginSent = false;
        
        switch (this.connectionPhase) {
            case CCP_NotConnected: {
                this.updateLastActiveTime();
                if (this.connectImpl()) {
                    this.updateLastActiveTime();
                    this.setConnectionPhase(IX5RequestServer.ConnectionPhase.CCP_ConnectingServer);
                    saveRawEvent(requestEvent);
                } else {
                    lostConnection();
                    onNotifyDisconnected();
                    return 1;
                }
            }
            break;
            case CCP_ConnectingServer: {
                saveRawEvent(requestEvent);
            }break;
            case CCP_ConnectedServer:
            case CCP_SendingLoginEvent:
            case CCP_ConnectIsOK: {
                if(!sendRawRequestToServer(requestEvent)) {
                    return 1;
                }
            }break;
            default:
                Logger2.logError("X5RequestServer[Net]", "(sendRequest) : error phase:" + connectionPhase);
                break;
        }
        return 0;
    }

    public final boolean sendRequestToServer(BasePacket msg) {
        Logger2.logDebug(LOG_TAG, "(sendRequestToServer) ");
        return sendToServer(msg, false);
    }
    
    /**
     * 发送消息到服务器
     * @param rawEvent 是否为raw event
     */
    public final boolean sendToServer(BasePacket msg, boolean rawEvent) {
        if (msg == null) {
            Logger2.logError("X5RequestServer[Net]", "(sendRequestToServer) : msg null ! ");
            return false;
        }

        if (!isConnectionValid()) {
            Logger2.logInfo("X5RequestServer[Net]", "(sendRequestToServer) : m_connection not valid " + connection);
            return false;
        }
        try {
            onBeforeSend();
            Logger2.logDebug(LOG_TAG, "(sendRequestToServer) : msg:" + msg.CLSID());
            this.connection.send(msg);
            return true;
        } catch (IllegalArgumentException e) {
            Logger2.logError("X5RequestServer[Net]", "(sendRequestToServer) : e:" + e);
            return false;
        }
    }
        
    /**
     * 连接是否可用
     */
    @Override
    public boolean isConnectionValid() {
        return this.connection != null && this.connection.isConnected();
    }

    /**
     * 是否已经连接成功
     */
    @Override
    public boolean isConnectedOk() {
        return this.connectionPhase == IX5RequestServer.ConnectionPhase.CCP_ConnectIsOK;
    }

    /**
     * 设置连接状态
     */
    @Override
    public void setConnectionPhase(IX5RequestServer.ConnectionPhase newConnectionPhase) {
        this.connectionPhase = newConnectionPhase;
    }

    /**
     * Uses SystemClock.elapsedRealtime milliseconds, so the deltaTime passed to update must come
     * from the same clock for the 15-second check to hold.
     */
    public final void updateLastActiveTime() {
        this.lastActiveTime = SystemClock.elapsedRealtime();
    }


    @Override
    public void addExecutingTask(int serialId, RequestInfo requestInfo) {
        this.executingTasks.put(serialId, requestInfo);
    }

    @Override
    public void addExecutingSerial(long controlHash) {
        // Adding a hash that is already present has no effect.
        this.executingSerials.add(controlHash);
    }

    @Override
    public void cancelRequest(int clsid) {
        if(this.executingTasks != null) {
            for (int iter = this.executingTasks.size() - 1; iter >= 0; iter--) {
                RequestInfo temp = this.executingTasks.valueAt(iter);
                if(temp.clsid == clsid) {
                    Logger2.logInfo(LOG_TAG, "(sendRequestCancelBefore) : cancel task before clsid :" + temp.clsid);
                    removeTask(temp);
                }
            }
        }
    }
}
