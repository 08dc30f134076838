/*
 * Mutable box for one int, read and written through getValue and setValue.
 */
package com.h3d.x51gameapp.module.social.event;

public class CozeIntHolder {
    public int value;

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
