/*
 * Runnable with an empty run body that only carries a public boolean flag with accessors.
 */
package com.h3d.x51gameapp.utils;

public class FlagRunnable implements Runnable {
    public boolean flag;

    public boolean getFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }


    @Override
    public void run() {

    }
}
