package chatbridge;

/**
 * Sends what the room chat popup's player typed: the sender's player id and the text.
 */
public interface ChatCallback {
    void sendChatMessage(long playerId, String content);
}
