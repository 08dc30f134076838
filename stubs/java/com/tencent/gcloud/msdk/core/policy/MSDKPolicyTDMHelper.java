// Stand-in for the sign-in SDK core (absent): the consent screens' event report. The maker's report
// service is not rebuilt: events are logged, and the device-info switch is kept for this process.
package com.tencent.gcloud.msdk.core.policy;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class MSDKPolicyTDMHelper {
    private static boolean sReportEnabled = true;
    private static boolean sDeviceInfoEnabled;

    public static void initTDM(Context context, boolean reportDisabled) {
        sReportEnabled = !reportDisabled;
    }

    public static void enableReport(Context context, boolean enable) {
        sReportEnabled = enable;
    }

    public static void enableDeviceInfo(boolean enable) {
        sDeviceInfoEnabled = enable;
    }

    public static void enableDeviceInfo(Context context, boolean enable) {
        sDeviceInfoEnabled = enable;
    }

    public static boolean isDeviceInfoEnabled() {
        return sDeviceInfoEnabled;
    }

    public static Map<String, String> getEventMap(String event) {
        Map<String, String> map = new HashMap<>();
        map.put("event", event);
        map.put("time", String.valueOf(System.currentTimeMillis()));
        return map;
    }

    public static void reportEvent(Map<String, String> event) {
        if (sReportEnabled) MSDKPolicyLog.d("report " + event);
    }
}
