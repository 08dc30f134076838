// Stand-in for the diagnostics SDK (its core is absent): the device details when the app gives none.
package com.tencent.tddiag;

import android.os.Build;

import com.tencent.tddiag.protocol.DeviceInfoAdapter;

public class DefaultDeviceInfoAdapter implements DeviceInfoAdapter {
    @Override
    public String getBrand() {
        return Build.BRAND;
    }

    @Override
    public String getModel() {
        return Build.MODEL;
    }
}
