/*
 * Hashes bytes with MD5 into lowercase hex, and turns the checked missing-algorithm exception into
 * an unchecked one.
 */
package com.h3d.x51gameapp.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashUtil {

    /** MD5 of the bytes as 32 lowercase hex digits. */
    public static String md5(byte[] data) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(data);
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking keeps a negative byte such as -1 as ff rather than ffffffff.
                sb.append(String.format("%02x", b & 0xFF));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
