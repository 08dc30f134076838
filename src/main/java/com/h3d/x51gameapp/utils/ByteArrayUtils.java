/*
 * Copies the bytes of a heap ByteBuffer, up to its limit, into a new array.
 */
package com.h3d.x51gameapp.utils;

import app.log.Logger2;

import java.nio.ByteBuffer;

public class ByteArrayUtils {

    public static final String TAG = "X5ByteArrUtils";

    /** ByteBuffer的byte数组转为byte数组 */
    public static byte[] toByteArray(ByteBuffer byteBuf) {

        // A null buffer, or one whose backing array is empty, yields null rather than an empty
        // array.
        if (byteBuf == null || byteBuf.array() == null || byteBuf.array().length == 0) {
            return null;
        }

        // The copy starts at index 0 of the backing array and ignores position, so a 1024-byte
        // array with limit 10 yields 10 bytes.
        int length = byteBuf.limit();

        byte[] netBytes = byteBuf.array();
        byte[] data = new byte[byteBuf.limit()];

        Logger2.d(TAG, "(getByteArrFromNetBuffer) limit:" + length + "_byteLength:" + netBytes.length);

        for (int i = 0; i < length; i++) {
            data[i] = netBytes[i];
        }

        return data;
    }
}
