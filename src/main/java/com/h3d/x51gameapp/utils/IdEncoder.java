package com.h3d.x51gameapp.utils;

import java.nio.charset.StandardCharsets;

/**
 * Turns a device id into the app's user id: the MD5 of the text, as 32 hex digits.
 */
public class IdEncoder {

    public static String encode(String id) {
        return HashUtil.md5(id.getBytes(StandardCharsets.UTF_8));
    }
}
