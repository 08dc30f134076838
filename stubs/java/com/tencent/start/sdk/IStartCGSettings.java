// Stand-in for the cloud-game SDK's settings interface (com.tencent.start.sdk.IStartCGSettings),
// missing from the tree: the members StartCGSettings implements.
package com.tencent.start.sdk;

public interface IStartCGSettings {
    void setResolution(int resolution);
    void setFps(int fps);
    void setLogEnable(boolean enable);
    void setLogFileEnable(boolean enable);
    void setLogLevel(int level);
    void addCommonHeader(String key, String value);
    void removeCommonHeader(String key);
    void clearCommonHeader();
    void setZone(String channelId);
    String getZone();
    String getZoneList();
    String getExtra(String key, String _default_);
    boolean putExtra(String key, String value, String option);
    String getLocalExtra(String key, String _default_);
    boolean putLocalExtra(String key, String value, String option);
    String getErrorCodeDesc(int module, int errorCode);
    String getErrorCodeDesc(int subErrorCode);
    int getResolution();
    int getFps();
    String getStartSDKHttpUA();
    String getStartSDKCommonHeaderEncryptText();
}
