package app.contract;

/**
 * Session and device settings registered through AppServices. clearAll drops this service, so
 * getAppConfig() may then return null.
 */
public interface AppConfig {

    String getUserToken();

    int getVersionCode();

    String getVersionName();

    int getPlatform();

    int getAppId();

    boolean isFeatureEnabled(int id);

    boolean isDebugMode();

    boolean isTestEnv();

    String getChannel();

    boolean isLoggedIn();

    int getScreenDensity();

    int getLoginType();

    String getDeviceModel();

    int getNetworkType();

    String getLanguage();

    String getOsVersion();

    String getServerUrl();

    String getOpenId();

    String getSessionKey();

    String getUuid();

    String getRegion();

}
