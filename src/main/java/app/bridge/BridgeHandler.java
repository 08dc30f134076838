package app.bridge;

import java.util.HashMap;

/**
 * Answers an action that native plug-in code hands to the app (permission hints and results).
 */
public interface BridgeHandler {
    boolean handle(String action, HashMap<String, Object> data);
}
