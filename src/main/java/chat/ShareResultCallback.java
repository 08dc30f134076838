package chat;

/**
 * Result code of sharing a post into a chat.
 */
public interface ShareResultCallback {
    void onResult(int code);
}
