package round;

import app.karaoke.message.KaraokeSyncEvent;

/**
 * Receives the gift sync events of the running round.
 */
public interface SingRoundListener {

    void onSyncEvent(KaraokeSyncEvent event);
}
