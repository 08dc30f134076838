package app.pocket;

/**
 * Holds integer event codes for pocket sync, pocket acknowledgement, room enter and room leave;
 * paired codes use consecutive values.
 */
public class EventCodes {
    public static final int eventPocketSyncA = 56651;
    public static final int eventPocketSyncB = 56652;
    public static final int eventRoomLeave = 56767;
    public static final int eventPocketAckA = 56626;
    public static final int eventPocketAckB = 56627;
    public static final int eventRoomEnterA = 56758;
    public static final int eventRoomEnterB = 56759;

}
