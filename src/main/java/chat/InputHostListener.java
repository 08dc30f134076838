package chat;

/**
 * Told when the screen that hosts a chat input view pauses.
 */
public interface InputHostListener {
    void onHostPause();
}
