/*
 * Reconnect and disconnect events from the matching side. MatchPrepareFragment blocks later join
 * steps once the server is gone.
 */
package app.karaoke.match;

public interface ReconnectListener {
    /**
     * 重连成功
     */
    void onReconnectRequestSucc(int stage);

    /**
     * 重连失败
     */
    void onReconnectRequestFailed();

    /**
     * 服务器断开
     */
    void onServerDisconnected();
}
