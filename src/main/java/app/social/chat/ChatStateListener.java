package app.social.chat;

/**
 * Registered through ChatDetailView.addListener and dropped through removeListener.
 */
public interface ChatStateListener {

    void onLoaded();

    void onCancel();

    void onConfirm();

    void onClear();

    void onReload();
}
