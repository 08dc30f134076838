/*
 * Singleton front for sending packets to request servers per server type and for matching replies
 * to waiting callbacks. Servers are built from stored init info, and getServer rebuilds a missing
 * one on demand; each new server gets this manager's task map and control-hash set for its type,
 * plus the single event dispatcher. A tracked send takes a serial, is wrapped in a RequestInfo
 * with a timeout, is handed to the server as executing, then goes out, and is withdrawn if the
 * send fails. receiveResponse finds the entry, removes it and fires its callback, while a
 * repeating tick drives each server's update.
 */
package app.request;

import android.content.Context;
import android.os.SystemClock;
import android.util.SparseArray;

import app.log.Logger2;
import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.callcenter.IX5RequestServer;
import com.h3d.x51app.framework.network.callcenter.X5MobileErrorCode;
import com.h3d.x51app.framework.network.callcenter.X5RequestServer;
import com.h3d.x51app.framework.network.callcenter.X5ServerType;
import com.h3d.x51app.framework.utils.HandlerUtil;
import com.h3d.x51app.framework.utils.NetworkUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

// 发送请求管理类
public class RequestManager {
  // RequestCallManage用于管理请求和监听请求服务器回调,并解析和派发回调给EventDispatcher
  public static final String TAG = "X5RequestMgr";
  public static RequestManager INSTANCE = new RequestManager();
  /**
   * Static, so shared by all instances. It is pre-incremented in nextSerialId, so the first
   * generated serial is 1, and past Integer.MAX_VALUE it wraps to negative values.
   */
  public static int serialCounter = 0; // 自增序列号
  public final int invalidSerialId = -1;
  /**
   * Used both as the tick delay and as the minimum gap that refresh enforces between server
   * updates.
   */
  public final int refreshIntervalMs = 500;
  public EventDispatcher eventDispatcher = new EventDispatcherImpl();
  public Map<X5ServerType, IX5RequestServer> servers;
  /**
   * Stays null until setContext runs; both tracked send paths pass it to the network check before
   * anything is sent.
   */
  public Context context;
  /**
   * Replaced by a fresh empty table each time createServer runs for the type, which drops the
   * entries of the old server.
   */
  public HashMap<X5ServerType, SparseArray<RequestInfo>> taskMaps; // serialId--请求表
  public HashMap<X5ServerType, HashSet<Long>> controlHashes;// 控制hash，用于防止重复请求
  public HashMap<X5ServerType, ServerInitInfo> initInfos;
  /**
   * Starts at 0, so the first refresh call passes the interval check.
   */
  public long lastRefreshTimeMs;

  // 初始化map和eventmanage
  public RequestManager() {
    taskMaps = new HashMap<X5ServerType, SparseArray<RequestInfo>>();
    controlHashes = new HashMap<X5ServerType, HashSet<Long>>();
    // A concurrent map, so notifyServers can iterate its keys while entries are added or removed
    // without a ConcurrentModificationException.
    servers = new ConcurrentHashMap<X5ServerType, IX5RequestServer>();
    initInfos = new HashMap<X5ServerType, ServerInitInfo>();
    Logger2.logError(TAG, "(X5RequestMgr) ");
  }

  // 获取单例
  public static RequestManager getInstance() {
    return INSTANCE;
  }

  // 直接发送原始请求，不登记回调
  public int sendRequest(X5ServerType serverType, final BasePacket req) {
    // getServer may rebuild the server from stored init info. -1 means there is no server and no
    // init info for the type; otherwise the raw-send result is returned unchanged.
    if (getServer(serverType) != null) {
      return getServer(serverType).sendRawRequest(req);
    }

    return -1;
  }

  public void refresh(long nowMillis) {
    // Throttling uses elapsedRealtime, while nowMillis is only passed on to the servers. For
    // example, if the last refresh was at 10000 ms, a call at 10300 returns early, and a call at
    // 10500 updates the servers and records 10500.
    long nowMs = SystemClock.elapsedRealtime();
    long deltT = nowMs - lastRefreshTimeMs;
    if (deltT < refreshIntervalMs) {
      return;
    }
    notifyServers(nowMillis);
    lastRefreshTimeMs = nowMs;
  }

  public boolean refreshTickStarted;

  // 定时驱动 refresh：服务器的连接超时与请求超时都在 refresh 中检查
  public final void startRefreshTick() {
    // Guarded so that repeated initServer calls do not start several self-reposting loops.
    if (refreshTickStarted) {
      return;
    }
    refreshTickStarted = true;
    HandlerUtil.getInstance().postDelayed(refreshIntervalMs, new Runnable() {
      @Override
      public void run() {
        refresh(SystemClock.elapsedRealtime());
        // Reposts itself after every run, so refresh is attempted roughly every 500 ms from then
        // on.
        HandlerUtil.getInstance().postDelayed(refreshIntervalMs, this);
      }
    });
  }

  public void sendGameProxyRequest(BasePacket req) {
    sendRequest(X5ServerType.ST_GameProxyServer, req);
  }

  public <E> void sendGameProxyRequestWithCallback(BasePacket req, RequestCallback<E> cb) {
    sendRequestImpl(X5ServerType.ST_GameProxyServer, req, cb);
  }

  public <E> void sendRequestWithCallback(X5ServerType serverType, BasePacket req,
                                          RequestCallback<E> cb) {
    sendRequestImpl(serverType, req, cb);
  }

  public void sendRequestTo(X5ServerType serverType, BasePacket request) {
    sendRequest(serverType, request);
  }

  public final <E> void sendRequestImpl(X5ServerType serType, BasePacket req, RequestCallback<E> cb) {
    Logger2.logDebug(TAG, "(sendRequestImpl) !" + req.CLSID());
    // Fails before any serial is taken or any entry is registered; cb must be non-null on this
    // path.
    if (!NetworkUtils.isNetworkAvailable(context)) {// 没网络
      Logger2.logError(TAG, "(sendRequestImpl) : no network !");
      cb.onRequestFaild(X5MobileErrorCode.Mobile_Error_NoNetWork);
      return;
    }
    Logger2.logDebug(TAG, "(sendRequestImpl) : debugCard needSend!");
    // 请求和请求响应一一对应，requestId，从RequestManager的serialCounter递增的返回
    int requestId = resolveSerialId(req);

    // 包装请求
    long controlHash = 0;
    // The control hash stays 0 and is never checked or marked here. The entry is handed to the
    // server keyed by its class id rather than the serial, and receiveResponse maps B, D and F
    // replies to A, C and E before looking it up.
    RequestInfo request = createRequestInfo(requestId, cb, req.CLSID(), controlHash);
    // 设置超时
    applyTimeout(serType, request);

    // 等待响应表，此处以clsid为键登记
    sendToServer(serType, request.clsid, request);

    req.serialID = requestId;
    int ret = sendRequest(serType, req);// 调用RequestServer.sendRawRequest
    // Any non-zero result counts as failure: the entry just registered is withdrawn before the
    // callback gets the network-error code.
    if (ret != 0) {
      Logger2.logError(TAG, "(sendRequestImpl) : callcenter network error !");
      removeFromExecuting(serType, request);
      cb.onRequestFaild(X5MobileErrorCode.Mobile_Error_NetWorkErr);
    } else {
      Logger2.logDebug(TAG, "(sendRequestImpl)  send to callcenter ok !" + req.CLSID());
    }
  }

  public void sendGameProxyRequestWithoutCallback(BasePacket req) {
    sendRequestToServer(X5ServerType.ST_GameProxyServer, req);
  }

  // callback
  public <E> void sendGameProxyRequestWithControl(BasePacket req, RequestCallback<E> cb,
                                                  long ctrHash) {
    sendControlledRequestImpl(X5ServerType.ST_GameProxyServer, req, cb, ctrHash, false);
  }

  public <E> void sendRequestWithControl(X5ServerType serverType, BasePacket req,
                                         RequestCallback<E> cb, long ctrHash) {
    sendControlledRequestImpl(serverType, req, cb, ctrHash, false);
  }

  public <T> void sendGameProxyRequestForced(BasePacket req, RequestCallback<T> cb) {
    sendControlledRequestImpl(X5ServerType.ST_GameProxyServer, req, cb, 0, true);
  }

  public <T> void sendRequestForced(X5ServerType serverType, BasePacket req, RequestCallback<T> cb) {
    sendControlledRequestImpl(serverType, req, cb, 0, true);
  }

  // 先取消之前的请求,从正在执行的表中找到request，取消等待， 继续执行
  public <E> void sendGameProxyRequestCancelBefore(BasePacket req, RequestCallback<E> cb) {
    Logger2.logDebug(TAG, "(sendRequestCancelBefore) !");
    X5ServerType serType = X5ServerType.ST_GameProxyServer;
    cancelRequestBySerial(serType, req.CLSID());// 上一个clsid

    sendControlledRequestImpl(serType, req, cb, 0, true);

  }

  public <E> void sendRequestCancelBefore(X5ServerType serType, BasePacket req,
                                          RequestCallback<E> cb) {
    Logger2.logDebug(TAG, "(sendRequestCancelBefore) !");

    cancelRequestBySerial(serType, req.CLSID());

    sendControlledRequestImpl(serType, req, cb, 0, true);

  }

  public void cancelRequest(X5ServerType serverType, final BasePacket req) {
    // Only sends the given packet through the server's sendRequest; no local entry is touched.
    sendRequestToServer(serverType, req);
  }

  // 带控制hash的请求发送
  public final <E> void sendControlledRequestImpl(X5ServerType serType, BasePacket req,
                                             RequestCallback<E> cb, long controlledHash, boolean force) {
    Logger2.logDebug(TAG, "(sendRequestImpl) !" + req.CLSID());
    // 没网络直接退出，没到任务列表
    if (!NetworkUtils.isNetworkAvailable(context)) {// 没网络
      Logger2.logError(TAG, "(sendRequestImpl) : no network !");
      // Unlike sendRequestImpl, this path allows a null cb.
      if (cb != null)
        cb.onRequestFaild(X5MobileErrorCode.Mobile_Error_NoNetWork);

      return;
    }
    // 是否强制执行
    boolean needSend = true;
    // Forced sends skip both the duplicate check and the marking, so they are never blocked and
    // never block later controlled sends.
    if (force == false) {
      Logger2.logDebug(TAG, "(sendRequestImpl) : debugCard no repeat!");
      // 判断是否重复，true 不重复，已经false
      needSend = canSend(serType, controlledHash);
    }
    if (needSend) {
      Logger2.logDebug(TAG, "(sendRequestImpl) : debugCard needSend!");
      if (force == false) {
        // Marking goes through the server, while canSend reads this manager's set for the type,
        // the same set that was handed to that server when it was created.
        markControlHash(serType, controlledHash);
      }

      // 包装请求
      int requestId = resolveSerialId(req);
      // On this path the entry is keyed by the serial, which is also written into the packet.
      RequestInfo request = createRequestInfo(requestId, cb, req.CLSID(), controlledHash);
      applyTimeout(serType, request);
      // 等待响应表
      sendToServer(serType, requestId, request);
      req.serialID = requestId;
      // Uses the server's sendRequest, not sendRawRequest as sendRequestImpl does.
      int ret = sendRequestToServer(serType, req);
      if (ret != 0) {
        Logger2.logError(TAG, "(sendRequestImpl) : callcenter network error !");
        removeFromExecuting(serType, request);
        if (cb != null)
          cb.onRequestFaild(X5MobileErrorCode.Mobile_Error_NetWorkErr);
      } else {

        Logger2.logDebug(TAG, "(sendRequestImpl)  send to callcenter ok !" + req.CLSID());
      }

    } else {
      // A duplicate is dropped without calling cb.
      Logger2.logInfo(TAG, "(sendRequestImpl) : discard event  for controlHash : " + controlledHash + " event:" + req);
    }

  }


  public int sendGameProxyRequestNow(BasePacket req) {
    return sendRequest(X5ServerType.ST_GameProxyServer, req);
  }

  // 根据clsid和连接状态设置超时时间
  public final void applyTimeout(X5ServerType serType, RequestInfo request) {
    // With no server, the request keeps its default of 5000 ms.
    IX5RequestServer server = getServer(serType);
    if (server == null)
      return;
    // The checks run in this order: E always gets 60000 ms, and A or C always get 5000 ms. Other
    // ids get 15000 ms while the server is not connected, so clsid 56692 gets 60000 ms only once
    // the server is connected.
    if (request.clsid == MessageIds.callbackReplyIdE) {
      request.setTimeoutMs(60000);
    } else if (request.clsid == MessageIds.callbackReplyIdA
            || request.clsid == MessageIds.callbackReplyIdC) {
      request.setTimeoutMs(5000);
    } else {
      if (!server.isConnectedOk()) {
        request.setTimeoutMs(15000);
      } else if (request.clsid == 56692) {
        request.setTimeoutMs(60000);
      } else {
        request.setTimeoutMs(5000);
      }
    }

  }

  // 通知服务器
  public final void notifyServers(long nowMillis) {

    Set<X5ServerType> keys = servers.keySet();
    if (keys == null || keys.size() <= 0) {
      return;
    }
    for (X5ServerType serverType : keys) {
      IX5RequestServer server = servers.get(serverType);
      // get can return null if the type was removed after the key set was read.
      if (server == null) {
        continue;
      }
      server.update(nowMillis);
    }
  }

  public final void putInitInfo(X5ServerType serverType, String serverAddress, int port,
                           ServerStateListener listener) {
    // Replaces any earlier entry for the type, so later rebuilds in getServer use the latest one.
    ServerInitInfo initInfo = new ServerInitInfo(serverAddress, port, listener);
    initInfos.put(serverType, initInfo);
  }

  public void addEventHandler(int clsid, EventHandler handler) {
    eventDispatcher.addHandler(clsid, handler);
  }

  public void registerEventHandler(int clsid, EventHandler handler) {
    addEventHandler(clsid, handler);
  }

  public void registerHandler(int clsid, EventHandler handler) {
    addEventHandler(clsid, handler);
  }

  public final void markControlHash(X5ServerType serverType, long controlHash) {
    IX5RequestServer server = getServer(serverType);
    if (server == null)
      return;

    server.addExecutingSerial(controlHash);
  }

  public final void sendToServer(X5ServerType serverType, int requestId, RequestInfo info) {
    IX5RequestServer server = getServer(serverType);
    if (server == null)
      return;

    // With no server, nothing is registered. The send that follows then also returns -1, so the
    // caller reports a network error.
    server.addExecutingTask(requestId, info);
  }

  public void addFlutterEventHandler(int clsid, EventHandler handler) {
    eventDispatcher.addFlutterHandler(clsid, handler);
  }


  public final IX5RequestServer createServer(X5ServerType serverType, String serverAddress,
                                        int port, ServerStateListener listener) {
    // Fresh empty tables replace the old ones before the previous server is closed, so requests
    // pending on that server are no longer found by receiveResponse or canSend.
    HashSet<Long> controlHashes = new HashSet<Long>();
    this.controlHashes.put(serverType, controlHashes);
    SparseArray<RequestInfo> reqs1 = new SparseArray<RequestInfo>();
    taskMaps.put(serverType, reqs1);

    IX5RequestServer server = servers.get(serverType);
    if (server != null) {
      server.close();
    }

    IX5RequestServer newServer =
            newServer(serverType, serverAddress, port, taskMaps.get(serverType), this.controlHashes.get(serverType));
    servers.put(serverType, newServer);
    newServer.setListener(listener);
    return newServer;
  }

  // 构造request
  public final <E> RequestInfo createRequestInfo(int reqId, RequestCallback<E> cb, int clsid,
                                            long controlHash) {
    RequestInfo request = new RequestInfo();
    request.serialId = reqId;
    request.callback = cb;
    request.controlHash = controlHash;
    request.clsid = clsid;
    // Stamped when the entry is built, just before the packet is sent.
    request.sendTimeMs = SystemClock.elapsedRealtime();
    return request;
  }

  public final IX5RequestServer newServer(X5ServerType serverType, String serverAddress,
                                     int port, SparseArray<RequestInfo> reqs1, HashSet<Long> controlHashes) {
    // Every server is given the same eventDispatcher instance and the context as it stands at this
    // moment.
    IX5RequestServer server =
            new X5RequestServer(serverType, this.context, eventDispatcher, reqs1, controlHashes);
    server.setAddress(serverAddress, port);
    return server;
  }

  public void closeServer(X5ServerType serType) {
    IX5RequestServer server = getServer(serType);
    if (server != null) {
      server.close();
      // Only the server is removed; its init info stays, so a later getServer for the type builds
      // a new one.
      removeServer(serType);
    }
  }

  // 自增唯一序列号
  public int nextSerialId() {
    return (++serialCounter);
  }

  // 没指定序列号，就自己设置
  public final int resolveSerialId(BasePacket pkt) {
    // A serial already set on the packet is reused instead of a new one being taken.
    return (pkt.isSerialIdSpecified() ? pkt.serialID : nextSerialId());
  }

  public final HashSet<Long> getControlHashes(X5ServerType serType) {
    return this.controlHashes.get(serType);
  }

  // 如果之前请求过，requestInfos有数据
  public final SparseArray<RequestInfo> getTaskMap(X5ServerType serType) {
    return taskMaps.get(serType);
  }

  // 根据类型获取响应服务器，不存在时按初始化信息重建
  public IX5RequestServer getServer(X5ServerType serType) {
    // Returns null only when no server exists and no init info is stored for the type. Any lookup,
    // including cancel and remove, may build a server.
    IX5RequestServer server = servers.get(serType);
    if (null == server) {
      server = recreateServer(serType);
    }
    return server;
  }

  public final ServerInitInfo getInitInfo(X5ServerType serType) {
    return initInfos.get(serType);
  }

  public void setContext(Context context) {
    this.context = context;
  }

  public void initServer(X5ServerType serType,
                         String serverAddress, int port,
                         ServerStateListener listener) {
    Logger2.logInfo(TAG, "(initRequestServer) serverTpe : " + serType);
    // The refresh loop starts on the first call only. Init info is stored before the server is
    // created so that getServer can rebuild it later.
    startRefreshTick();

    putInitInfo(serType, serverAddress, port, listener);
    createServer(serType, serverAddress, port, listener);
  }

  // 将回调消息的clsid映射为对应请求的clsid
  public final int mapToReplyId(int clsid) {
    Logger2.logDebug(TAG, "(isRawMessageWithCallbackRes) : isRawMessageWithCallbackRes : " + clsid);

    // For example, D yields C, B yields A and F yields E; any other id, including A, C and E
    // themselves, yields -1.
    if (clsid == MessageIds.callbackReplyIdD) {
      return MessageIds.callbackReplyIdC;
    }
    if (clsid == MessageIds.callbackReplyIdB) {
      return MessageIds.callbackReplyIdA;
    }

    if (clsid == MessageIds.callbackReplyIdF) {
      return MessageIds.callbackReplyIdE;
    }

    return -1;
  }

  public final boolean canSend(X5ServerType serType, long ctrHash) {
    // 判断该包是否重复请求，需要设置，包才会带有控制hash，唯一对应
    boolean mayBreak = false;
    HashSet<Long> controlHashes = getControlHashes(serType);
    // A missing set counts as no duplicate, so the send proceeds; a hash already in the set
    // returns false.
    if (controlHashes != null && controlHashes.contains(ctrHash)) {
      mayBreak = true;
    }

    return (!mayBreak);
  }

  public final IX5RequestServer recreateServer(X5ServerType serType) {
    Logger2.logInfo(TAG, "(reCreateRequestServer) serverTpe : " + serType);
    IX5RequestServer server = null;

    ServerInitInfo initInfo = getInitInfo(serType);
    if (initInfo != null) {
      server = createServer(serType, initInfo.address, initInfo.port, initInfo.listener);
    } else {
      Logger2.logError(TAG, "reCreateRequestServer reCreateRequestServer error initInfo is null serverTpe:" + serType);
    }
    return server;
  }

  /**
   * 接收服务器返回的数据
   *
   * @param response 返回的消息
   * @param t        数据object
   * @param <T>      泛型
   */
  public <T> void receiveResponse(BasePacket response, T t) {

    Logger2.logDebug(TAG, "(receiveResponse) : res:" + response.getClass().getSimpleName());

    int responseCLSID = response.CLSID();
    // The lookup key is the packet's serial unless the class id maps to a reply id below.
    int responseId = response.serialID;
    //  获取clsid
    Logger2.logDebug(TAG, "(receiveResponse) : clsid：" + responseCLSID + " isFlutter:" + response.isFlutter);
    // For B, D and F replies the key becomes A, C or E, which is the class-id key that
    // sendRequestImpl passes to addExecutingTask.
    if (mapToReplyId(responseCLSID) != -1) {
      // C,A,E
      responseId = mapToReplyId(responseCLSID);
    }

    // 获得Request响应事件
    RequestInfo requestInfo = null;
    // Uses the server type carried by the reply; with no table or no entry, the reply is only
    // logged.
    if (getTaskMap(response.serverType) != null) {
      requestInfo = getTaskMap(response.serverType).get(responseId);
    }
    // The entry is removed before its callback runs, and the callback receives t rather than the
    // packet.
    if (requestInfo != null) {
      // 去掉
      removeFromExecuting(response.serverType, requestInfo);
      // 执行回调
      requestInfo.notifySucceeded(t);
    } else {
      Logger2.logError(TAG, "(receiveResponse) : can't find task info in maps for id:" + responseId
              + " clsid:" + response.CLSID());
    }
  }

  public <T> void handleResponse(BasePacket response, T t) {
    receiveResponse(response, t);
  }

  public <T> void dispatchResponse(BasePacket response, T t) {
    receiveResponse(response, t);
  }

  public <T> void relay(BasePacket response, T t) {
    receiveResponse(response, t);
  }

  /**
   * These shorthands all take the forced path, so no duplicate check applies to them.
   */
  public <T> void send(BasePacket req, RequestCallback<T> cb) {
    sendGameProxyRequestForced(req, cb);
  }

  public <T> void sendDefaultRequest(BasePacket req, RequestCallback<T> cb) {
    sendGameProxyRequestForced(req, cb);
  }

  public <T> void sendRequest(BasePacket req, RequestCallback<T> cb) {
    sendGameProxyRequestForced(req, cb);
  }

  public <T> void sendRequest(X5ServerType serverType, BasePacket req, RequestCallback<T> cb) {
    sendRequestForced(serverType, req, cb);
  }

  /**
   * These sends register no entry, so no callback is tied to them.
   */
  public void sendMessage(X5ServerType serverType, BasePacket req) {
    sendRequestToServer(serverType, req);
  }

  public void sendWhenConnected(X5ServerType serverType, BasePacket req) {
    sendRequestToServer(serverType, req);
  }

  public void sendGameProxyMessage(BasePacket req) {
    sendRequestToServer(X5ServerType.ST_GameProxyServer, req);
  }

  public void connect(X5ServerType serverType, String serverAddress, int port, ServerStateListener listener) {
    initServer(serverType, serverAddress, port, listener);
  }

  public void disconnect(X5ServerType serverType) {
    closeServer(serverType);
  }

  // 取消事件
  public void cancelGameProxyRequestBySerial(int clsid) {
    cancelRequestBySerial(X5ServerType.ST_GameProxyServer, clsid);
  }

  /**
   * Both callers in this class pass a packet class id as this value.
   */
  public final void cancelRequestBySerial(X5ServerType serType, int serial) {
    IX5RequestServer server = getServer(serType);
    if (server == null)
      return;
    server.cancelRequest(serial);
  }

  public final void removeFromExecuting(X5ServerType serType, RequestInfo request) {
    // 去掉
    Logger2.logDebug(TAG, "(removeFromExecutingList) : " + request.clsid);
    IX5RequestServer server = getServer(serType);
    if (server == null)
      return;

    // May build the server through getServer; the entry itself is removed by the server's
    // removeTask.
    server.removeTask(request);
  }

  public final void removeServer(X5ServerType serverType) {
    servers.remove(serverType);
  }

  public final int sendRequestToServer(X5ServerType serType, BasePacket request) {
    // Follows the same -1 convention as sendRequest, but sends through the server's sendRequest.
    if (getServer(serType) != null) {
      return getServer(serType).sendRequest(request);
    }

    return -1;
  }

}
