package app.voice;

/**
 * Process-wide voice state of the match: whether a voice room join is under way.
 */
public class VoiceStatus {

    private static final VoiceStatus INSTANCE = new VoiceStatus();

    public volatile boolean joiningRoom = false;

    public static VoiceStatus getInstance() {
        return INSTANCE;
    }

    public void setJoiningRoom(boolean joining) {
        joiningRoom = joining;
    }
}
