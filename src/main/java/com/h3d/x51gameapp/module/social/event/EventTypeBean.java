/*
 * Holds one X51AppCozeType value in a public field with a plain getter and setter.
 */
package com.h3d.x51gameapp.module.social.event;

public class EventTypeBean {
    public X51AppCozeType type;

    public X51AppCozeType getType() {
        return this.type;
    }

    public void setType(X51AppCozeType x51AppCozeType) {
        this.type = x51AppCozeType;
    }
}
