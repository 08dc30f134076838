// Stand-in for the Beacon analytics SDK's reporter (not served here). Nothing is uploaded: started
// reporters keep their events in memory (last 200) and log them; before start() a report fails.
// getQimei hands out the device id of the Qimei stand-in.
package com.tencent.beacon.event.open;

import android.content.Context;
import android.util.Log;

import com.tencent.qimei.sdk.Qimei;
import com.tencent.qimei.sdk.QimeiSDK;

import java.util.ArrayList;
import java.util.List;

public class BeaconReport {
    private static final BeaconReport INSTANCE = new BeaconReport();
    public final List<BeaconEvent> events = new ArrayList<>();
    private boolean logAble;
    private boolean started;
    private String appVersion = "";

    public static BeaconReport getInstance() {
        return INSTANCE;
    }

    public void setLogAble(boolean logAble) {
        this.logAble = logAble;
    }

    public synchronized void start(Context context, String appKey, BeaconConfig config) {
        if (config.needInitQimei) {
            QimeiSDK.getInstance(appKey).init(context);
        }
        started = true;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public Qimei getQimei(String appKey) {
        return QimeiSDK.getInstance(appKey).getQimei();
    }

    public synchronized EventResult report(BeaconEvent event) {
        if (!started) {
            return new EventResult(1, -1);
        }
        if (events.size() >= 200) {
            events.remove(0);
        }
        events.add(event);
        if (logAble) {
            Log.d("BeaconReport", event.code + " " + event.params + " v" + appVersion);
        }
        return new EventResult(0, events.size());
    }
}
