/*
 * Network link contract: connect, send packets or raw bytes, report state and host, close, and set
 * a millisecond timeout.
 */
package com.h3d.x51app.framework.network;

public interface Connection {
    void sendData(String ip, int port, long uniId, byte[] data);
    void sendAsync(BasePacket packet);
    void send(BasePacket packet);
    void connect(String ip, int port);
    void close();
    boolean isConnected();
    String getHost();
    void setTimeout(long timeoutMs);
}
