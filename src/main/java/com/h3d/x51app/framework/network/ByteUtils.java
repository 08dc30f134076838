package com.h3d.x51app.framework.network;

/**
 * Byte helpers for the wire format, which is little-endian throughout (see NetBuffer).
 */
public class ByteUtils {

    /** Reads count bytes from pos as a little-endian int; bytes past the array's end count as 0. */
    public static int toInt(byte[] s, int pos, int count) {
        int value = 0;
        for (int i = 0; i < count && pos + i < s.length; i++) {
            value |= (s[pos + i] & 0xFF) << (8 * i);
        }
        return value;
    }
}
