/*
 * Read-only contract for app-wide settings: session credentials, version and platform ids,
 * environment, locale and server strings, three toast texts, thread and mode checks, and a per-id
 * answer from isSliceEnabled.
 */
package app.contract;

public interface AppConfig {

    String getUserToken();

    int getVersionCode();

    String getVersionName();

    int getPlatform();

    int getAppId();

    boolean isSliceEnabled(int id);

    boolean isDebugMode();

    boolean isTestEnv();

    String getThirdToastMessage();

    boolean isMainThread();

    int getLogicVersion();

    int getLoginType();

    String getSecondToastMessage();

    int getNetworkType();

    String getLanguage();

    String getEnvironment();

    String getServerUrl();

    String getSkinName();

    String getSessionKey();

    String getFirstToastMessage();

    String getRegion();

}
