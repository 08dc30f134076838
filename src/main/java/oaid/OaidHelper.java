package oaid;

import android.content.Context;

/**
 * Reads the device's OAID (the anonymous device id that the phone maker's system service gives).
 * This host has no such service, so the answer is an empty id with the reason, given at once.
 */
public class OaidHelper {

    public static void requestOaid(Context context, OaidCallback callback) {
        callback.onResult("", new IllegalStateException("no OAID service on this device"));
    }
}
