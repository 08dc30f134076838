/*
 * Serializable host and port pair, tagged FieldIndex 1 and 2, with an in-place copy and a copy
 * into a new object.
 */
package com.h3d.x51gameapp.module.login.event;

import com.h3d.x51app.framework.network.FieldIndex;

import java.io.Serializable;

public class X5IPAddress implements Serializable {
    @FieldIndex(1)
    public String host;

    @FieldIndex(2)
    public int port;

    /**
     * An empty host and port 0 mark an address that has not been filled yet.
     */
    public X5IPAddress() {
        host = "";
        port = 0;
    }

    public X5IPAddress(String host, int port) {
        this.host = host;
        this.port = port;
    }

    /**
     * Mutates this object in place, so anyone holding a reference to it sees the new values.
     */
    public void copy(X5IPAddress copy) {
        this.host = copy.host;
        this.port = copy.port;
    }

    public X5IPAddress copyDeep() {
        X5IPAddress copy = new X5IPAddress();
        copy.host = this.host;
        copy.port = this.port;
        return copy;
    }

    @Override
    public String toString() {
        return "X5IPAddress [ip=" + host + ", port=" + port + "]";
    }
}
