/*
 * Pairs a message id, compared with the MSG_TYPE constants of MatchStateHandler, with an untyped
 * payload; toString shows only the id.
 */
package app.match.state;

public class MatchMessage {
    public int messageId;
    public Object payload;

    public MatchMessage(int messageId, Object payload){
        super();
        this.messageId = messageId;
        this.payload = payload;
    }

    @Override
    public String toString() {
        return "X5MatchingMessage{" +
                "message_id=" + messageId +
                '}';
    }
}
