// Stand-in for the Flutter performance monitor SDK's launch probe: records when a Flutter page was entered.
package com.tencent.flutter.apm.launch;

public final class FlutterLaunchMonitor {
    private static long lastEnterTimeStamp;

    private FlutterLaunchMonitor() {
    }

    public static void onEnterFlutter() {
        lastEnterTimeStamp = System.currentTimeMillis();
    }

    public static long getLastEnterTimeStamp() {
        return lastEnterTimeStamp;
    }
}
