/*
 * Pairs a coze type with an enabled flag, using public fields plus plain getters and setters.
 */
package com.h3d.x51gameapp.module.social.event;

public class CozeSetting {

    /**
     * enabled starts true, so a new setting counts as enabled until setEnabled(false) is called;
     * cozeType starts null.
     */
    public boolean enabled = true;
    public X51AppCozeType cozeType;

    public X51AppCozeType getCozeType() {
        return cozeType;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setCozeType(X51AppCozeType cozeType) {
        this.cozeType = cozeType;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
