package com.h3d.x51app.framework.utils;

import java.io.Closeable;
import java.io.IOException;

/**
 * Stream helpers.
 */
public class ProtoField {

    /** Closes the stream, if any, ignoring a failure to close. */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
