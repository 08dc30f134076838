/*
 * Keeps a shared list of pending request IDs: register appends, duplicates included; unregister
 * removes one matching entry and reports whether it found one; clear empties the list.
 */
package com.h3d.x51app.framework.network;

import java.util.ArrayList;
import java.util.List;

public class RequestIdRegistry {

    public static final int HEARTBEAT_REQUEST_ID = 666666;
    public static final int HEARTBEAT_RESPONSE_ID = 666667;
    public static List<Integer> pendingIds=new ArrayList<>();

    public static void register(int requestId) {
        pendingIds.add(requestId);
    }

    public static boolean unregister(int requestId) {
        // Searching from the end means the most recently added duplicate is removed first.
        for (int i = pendingIds.size() - 1; i >= 0; --i) {
            if (pendingIds.get(i) == requestId) {
                // remove(int) removes by index; passing the Integer value would remove by equality
                // instead.
                pendingIds.remove(i);
                return true;
            }
        }

        return false;
    }

    public static void clear() {
        pendingIds.clear();
    }
}
