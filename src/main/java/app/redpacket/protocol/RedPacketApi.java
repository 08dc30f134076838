/*
 * Operations implemented by RedPacketModule: send, pre-send check, limit check before opening the
 * send page, record overview loading, cache clearing and sending back.
 */
package app.redpacket.protocol;

import app.request.RequestCallback;

import java.util.HashMap;

public interface RedPacketApi {
    void sendRedPacket(SendRedPacketRequest request);

    void checkSendRedPacket(RequestCallback<CheckRedPacketResponse> callback, boolean showLoading);

    void checkSendLimit(HashMap<String, Object> chatData);

    void loadRedPacketOverview(int opType, boolean listPage, RedPacketCallback callback);

    void clearCaches();

    void sendBackRedPacket(HashMap<String, Object> params);
}
