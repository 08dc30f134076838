/*
 * Holds one enabled flag, false by default, behind a getter and a setter.
 */
package com.h3d.x51gameapp.module.social.event;

/**
 * 切换器状态
 */
public class ToggleState {
    public boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
