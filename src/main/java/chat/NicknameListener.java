package chat;

import app.karaoke.message.ChatNicknameHelper;

/**
 * Receives the nickname notices of the match room.
 */
public interface NicknameListener {

    void onNicknameEvent(ChatNicknameHelper event);
}
