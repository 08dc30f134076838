// Stand-in for the diagnostics SDK (its core is absent): the device details the SDK reports.
package com.tencent.tddiag.protocol;

public interface DeviceInfoAdapter {
    String getBrand();

    String getModel();
}
