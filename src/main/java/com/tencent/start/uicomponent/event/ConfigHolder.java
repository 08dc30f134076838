/*
 * Carries a START.ActivityListener in a public, reassignable field set by the constructor.
 */
package com.tencent.start.uicomponent.event;

import com.tencent.start.uicomponent.START;

public class ConfigHolder {
    public START.ActivityListener config;

    public ConfigHolder(START.ActivityListener config) {
        this.config = config;
    }
}
