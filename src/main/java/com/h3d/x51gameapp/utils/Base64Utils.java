/*
 * Implements Base64 with the standard alphabet and adds helpers that move strings between GB2312
 * and UTF-8 bytes. encodeBase64 packs each group of three bytes into four alphabet characters and
 * pads the last group with '='. decodeBase64 reverses this through decodeTable, which the static
 * block fills from ALPHABET, and reads the bytes as GB2312 text. Each charset helper prints an
 * UnsupportedEncodingException and returns null.
 */
package com.h3d.x51gameapp.utils;

import java.io.UnsupportedEncodingException;

public class Base64Utils {

    public final static char[] ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

    /**
     * Indexed by character code; characters outside ALPHABET, including '=', keep the value 0.
     */
    public static int[] decodeTable = new int[128];

    static {
        for (int i = 0; i < ALPHABET.length; i++) {
            decodeTable[ALPHABET[i]] = i;
        }
    }

    public static String gbToUtf8(String needChangeStr) {
        String result = null;
        try {
            // Encodes the string as GB2312 bytes and reads those bytes as UTF-8, so only
            // ASCII-only input comes back unchanged.
            result = new String(needChangeStr.getBytes("GB2312"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String utf8ToGb(String needChangeStr) {
        String result = null;
        try {
            // The reverse reinterpretation: UTF-8 bytes read as GB2312.
            result = new String(needChangeStr.getBytes("UTF-8"), "GB2312");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static byte[] toGb2312Bytes(String originSrc) {
        byte[] result = null;
        try {
            result = originSrc.getBytes("GB2312");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static byte[] toUtf8Bytes(String originSrc) {
        byte[] result = null;
        try {
            result = originSrc.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String decodeBase64(String code) {
        // The input length must be a multiple of 4, because each loop pass reads up to index i+3;
        // for "TWE=" the output length is 4*3/4-1 = 2 bytes.
        int paddingCount = (code.endsWith("==") ? 2 : (code.endsWith("=") ? 1 : 0));
        int outputLen = (code.length() * 3 / 4) - paddingCount;
        byte[] outBytes = new byte[outputLen];
        int outIndex = 0;

        for (int i = 0; i < code.length(); i += 4) {
            int b0 = decodeTable[code.charAt(i)] & 0xFF;
            int b1 = decodeTable[code.charAt(i + 1)] & 0xFF;
            // Six bits of b0 plus the top two of b1; for "TW", T=19 and W=22 give (19<<2)|(22>>4)
            // = 77, which is 'M'.
            outBytes[outIndex++] = (byte) (((b0 << 2) | (b1 >> 4)) & 0xFF);
            // These length checks stop decoding before the padding characters can produce bytes.
            if (outIndex >= outputLen) {
                break;
            }

            int b2 = decodeTable[code.charAt(i + 2)] & 0xFF;
            // For "TWE=", (22<<4)|(4>>2) = 353, masked to 97, which is 'a', so the result is "Ma".
            outBytes[outIndex++] = (byte) (((b1 << 4) | (b2 >> 2)) & 0xFF);
            if (outIndex >= outputLen) {
                break;
            }

            int b3 = decodeTable[code.charAt(i + 3)] & 0xFF;
            outBytes[outIndex++] = (byte) (((b2 << 6) | b3) & 0xFF);
        }

        try {
            // The decoded bytes are read as GB2312, and "unknown" is returned if that charset is
            // unsupported.
            return new String(outBytes, "GB2312");
        } catch (UnsupportedEncodingException e) {
            return "unknown";
        }
    }

    public static String encodeBase64(byte[] bst) {
        int bstl = bst.length;

        // Rounds up to whole groups of four characters, so 4 input bytes give 8 characters.
        char[] str = new char[(bstl + 2) / 3 * 4];

        int i = 0;
        int strl = 0;
        while (i < bstl) {
            byte b0 = bst[i++];
            // Missing bytes in the last group are filled with 0, so the group still yields four
            // characters before padding replaces them.
            byte b1 = i < bstl ? bst[i++] : 0;
            byte b2 = i < bstl ? bst[i++] : 0;

            str[strl++] = ALPHABET[(b0 >> 2) & 0x3f];
            // Masking b1 with 0xff stops the sign of a negative byte from spreading into the
            // shifted bits.
            str[strl++] = ALPHABET[((b0 << 4) | ((b1 & 0xff) >> 4)) & 0x3f];
            str[strl++] = ALPHABET[((b1 << 2) | ((b2 & 0xff) >> 6)) & 0x3f];
            str[strl++] = ALPHABET[b2 & 0x3f];
        }

        // overwrite the filler characters of the last group with padding
        switch (bstl % 3) {
            // One leftover byte needs two '=' and two leftover bytes need one; for 4 input bytes,
            // 4%3 = 1, so the last two of the 8 characters become '='.
            case 1:
                str[--strl] = '=';
                str[--strl] = '=';
                break;
            case 2:
                str[--strl] = '=';
                break;
        }

        return new String(str);
    }
}
