package config;

/** The popup server address; MSDKPopupManager.requestRemoteConfig sets it. */
public class GlobalConfig {
    public static String baseUrl = "";
}
