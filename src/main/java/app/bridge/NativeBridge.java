package app.bridge;

/**
 * Holds the app's handler for plug-in actions; set when the Flutter channels are created.
 */
public class NativeBridge {
    public static BridgeHandler bridgeHandler;
}
