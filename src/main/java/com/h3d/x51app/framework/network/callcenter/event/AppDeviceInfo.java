/*
 * Carries four device description strings (model, system, resolution and network type) as
 * FieldIndex fields 1 to 4. toString prints each one inside quotes, so a null value appears as
 * 'null'.
 */
package com.h3d.x51app.framework.network.callcenter.event;

import com.h3d.x51app.framework.network.FieldIndex;

public class AppDeviceInfo {
    @FieldIndex(1)
    public String model;

    @FieldIndex(2)
    public String system;

    @FieldIndex(3)
    public String resolution;

    @FieldIndex(4)
    public String netType;

    @Override
    public String toString() {
        return "X5AppDeviceInfo{" +
                "m_device_model='" + model + '\'' +
                ", m_system='" + system + '\'' +
                ", m_resolution='" + resolution + '\'' +
                ", m_net_type='" + netType + '\'' +
                '}';
    }
}
