package app.social.chat;

/**
 * Registered through ChatDetailView.addListener and dropped through removeListener.
 */
public interface ChatStateListener {
    /** The global hall channel was switched. */
    void onLoaded();
    /** The chat page should show its state again. */
    void onError();
    /** A relation request was sent. */
    void onClear();
    /** One second passed while ticks are enabled. */
    void onComplete();
    void onDataChanged();
}
