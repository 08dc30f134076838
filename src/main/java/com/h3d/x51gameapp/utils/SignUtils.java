package com.h3d.x51gameapp.utils;

import java.nio.charset.StandardCharsets;

/**
 * The sign parameter of resource requests: the MD5 of the signed text, as 32 hex digits.
 */
public class SignUtils {

    public static String sign(String text) {
        return HashUtil.md5(text.getBytes(StandardCharsets.UTF_8));
    }
}
