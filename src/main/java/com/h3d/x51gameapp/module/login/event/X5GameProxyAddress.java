/*
 * Pair of master and standby proxy addresses, each an X5IPAddress tagged FieldIndex 1 and 2.
 * Instances are filled either by construction or by copying values into the existing address
 * objects.
 */
package com.h3d.x51gameapp.module.login.event;

import com.h3d.x51app.framework.network.FieldIndex;

import java.io.Serializable;

public class X5GameProxyAddress implements Serializable {
    @FieldIndex(1)
    public X5IPAddress master;//主区ip地址

    @FieldIndex(2)
    public X5IPAddress standby;//备用ip地址

    public X5GameProxyAddress(String ip, int port) {
        this.master = new X5IPAddress(ip, port);
        this.standby = new X5IPAddress(ip, port);
    }

    /**
     * Both fields refer to the one object passed in, so a later copy() into this instance
     * overwrites master and standby together, and the standby values win.
     */
    public X5GameProxyAddress(X5IPAddress masterAddress) {
        this.master = masterAddress;
        this.standby = masterAddress;
    }

    public X5GameProxyAddress() {
        this.master = new X5IPAddress();
        this.standby = new X5IPAddress();
    }

    /**
     * The no-arg constructor gives two fresh addresses and values are copied into them, so the
     * result shares no X5IPAddress objects with this one.
     */
    public X5GameProxyAddress CopyDeep() {
        X5GameProxyAddress copy = new X5GameProxyAddress();
        copy.master.copy(master);
        copy.standby.copy(standby);
        return copy;
    }

    /**
     * Copies host and port into this instance's existing address objects instead of replacing
     * them.
     */
    public void copy(X5GameProxyAddress copy) {
        this.master.copy(copy.master);
        this.standby.copy(copy.standby);
    }

    @Override
    public String toString() {
        return "X5GameProxyAddress [master=" + master + ", standby=" + standby + "]";
    }
}
