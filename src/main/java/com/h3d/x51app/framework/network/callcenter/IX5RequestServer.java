/*
 * Declares the contract a request server offers to callers: it sets its address and listener, is
 * ticked through update, and sends packets either queued until the connection is ready or as raw
 * packets that may go out earlier. It also keeps the bookkeeping of in-flight tasks by serial id
 * and control hash. ConnectionPhase moves from CCP_NotConnected through connecting and login to
 * CCP_ConnectIsOK, and in X5RequestServer only that last phase makes isConnectedOk true.
 */
package com.h3d.x51app.framework.network.callcenter;

import com.h3d.x51app.framework.network.BasePacket;

import app.request.RequestInfo;
import app.request.ServerStateListener;

public interface IX5RequestServer {
    public enum ConnectionPhase {
        CCP_NotConnected,        // 未连接
        CCP_ConnectingServer,            // 正在连接
        CCP_ConnectedServer,            // 连接成功
        CCP_SendingLoginEvent,        // 发送登录请求
        CCP_ConnectIsOK                // 连接初始化完毕
    }

    int NO_FLAGS = 0;
    int FLAG_ONE = 1;

    void update(long deltaTime);
    String getConnectionInfo();
    void onFail(Exception e);
    void close();
    void cancelRequest(int clsid);
    void addExecutingTask(int serialId, RequestInfo requestInfo);
    void closeNetConnection();
    ConnectionPhase getConnectionPhase();
    void setAddress(String host, int port);
    void setListener(ServerStateListener listener);
    int sendRequest(BasePacket basePacket);
    void flushPendingRawEvents();
    void flushPendingEvents();
    void removeTask(RequestInfo requestInfo);
    int sendRawRequest(BasePacket basePacket);
    boolean isConnectionValid();
    void setConnectionPhase(ConnectionPhase phase);
    void onBeforeSend();
    boolean isConnectedOk();

    void addExecutingSerial(long controlHash);
}
