package com.h3d.x51app.framework.network;

/**
 * Identifies one sliced message while its chunks arrive: the sliced message's clsid and the
 * serial id its chunks carry.
 */
public class SpliceKey {
    public final int clsid;
    public final int serialId;

    public SpliceKey(int clsid, int serialId) {
        this.clsid = clsid;
        this.serialId = serialId;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof SpliceKey)) {
            return false;
        }
        SpliceKey other = (SpliceKey) o;
        return clsid == other.clsid && serialId == other.serialId;
    }

    @Override
    public int hashCode() {
        return clsid * 31 + serialId;
    }
}
