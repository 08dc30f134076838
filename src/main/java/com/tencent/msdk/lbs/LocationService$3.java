/*
 * Runnable that registers a MyPhoneStateListener, bound to the shared LocationService instance, on
 * the given TelephonyManager so it receives signal strength changes.
 */
package com.tencent.msdk.lbs;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

public class LocationService$3 implements Runnable {
    public LocationService$3(LocationService service, TelephonyManager tm) {
        this.service = service;
        manager = tm;    
    }

    public void run() {

        MyPhoneStateListener psl = new MyPhoneStateListener(LocationService.sInstance, manager);
        manager.listen(psl, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
    }

    public final TelephonyManager manager;
    public final LocationService service;
}
