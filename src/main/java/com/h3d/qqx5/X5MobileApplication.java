/*
 * Application subclass that tracks whether a phone call is in progress through the phone start and
 * stop callbacks. The network and Wi-Fi callbacks do nothing, and the lifecycle methods defer to
 * the base class.
 */
package com.h3d.qqx5;

import com.h3d.x51gameapp.application.X5BaseApplication;

public class X5MobileApplication extends X5BaseApplication {
    /**
     * OnPhoneStart sets this to true and OnPhoneStop sets it to false. setPhoneCall can also
     * overwrite it, and isPohoneCall reads it.
     */
    private boolean isPohoneCall = false;

    public void OnCreate() {
        super.onCreate();
    }

    @Override
    public void OnNetworkConnectDisabled() {

    }

    @Override
    public void OnNetworkConnectEstablished() {

    }

    @Override
    public void OnPhoneStart() {
        isPohoneCall = true;
    }

    @Override
    public void OnPhoneStop() {
        isPohoneCall = false;
    }

    @Override
    public void OnWifiConnectDisabled() {

    }

    @Override
    public void OnWifiConnectEstablished() {

    }

    @Override
    public void onCreate(){
        super.onCreate();
    }

    public boolean isPohoneCall() {
        return isPohoneCall;
    }

    public void setPhoneCall(boolean pohoneCall) {
        isPohoneCall = pohoneCall;
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }
}
