// Stand-in for the crash and performance reporting SDK (not served here): its settings, as
// MainActivity fills them before Bugly.init.
package com.tencent.bugly.library;

import java.util.HashSet;
import java.util.Set;

public class BuglyBuilder {
    public final String appId;
    public final String appKey;
    public String serverHost;
    public String userId;
    public String deviceModel;
    public String appVersion;
    public String buildNumber;
    public String appVersionType;
    public int logLevel = BuglyLogLevel.LEVEL_INFO;
    public boolean enableAllThreadStackCrash;
    public boolean enableAllThreadStackAnr;
    public boolean enableCrashProtect;
    public boolean debugMode;
    public final Set<String> monitors = new HashSet<>();

    public BuglyBuilder(String appId, String appKey) {
        this.appId = appId;
        this.appKey = appKey;
    }

    public void setServerHostType(String serverHost) {
        this.serverHost = serverHost;
    }

    public void addMonitor(String monitor) {
        monitors.add(monitor);
    }

    public void removeMonitor(String monitor) {
        monitors.remove(monitor);
    }
}
