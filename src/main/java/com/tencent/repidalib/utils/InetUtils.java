/*
 * Checks IPv4 and IPv6 address text and turns a packed int into dotted IPv4 form. isValid tries
 * both checks in turn. isIPValid chooses one by whether the text holds ':' and first strips
 * enclosing brackets. isValidInet6Address reuses the IPv4 check for a dotted last group. All
 * members are static and keep no state.
 */
package com.tencent.repidalib.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class InetUtils {

    private static final int BASE_16 = 16;
    private static final int IPV6_MAX_HEX_DIGITS_PER_GROUP = 4;
    private static final int MAX_UNSIGNED_SHORT = 0xffff;
    private static final int IPV6_MAX_HEX_GROUPS = 8;

    public static boolean isValid(String address) {
        return isValidInet4Address(address) || isValidInet6Address(address);
    }

    /**
     * A null address throws here. True only when the first group parses as hex and its top three
     * bits are 001, i.e. 0x2000 to 0x3fff. For "2001:db8::1", 0x2001 >> 13 is 1, so true; for
     * "fe80::1", 0xfe80 >> 13 is 7, so false.
     */
    public static boolean isUnicastAddress(String address) {
        if (!address.startsWith(":") && address.contains(":")) {
            String firstGroup = address.split(":")[0];

            try {
                int firstGroupInt = Integer.parseInt(firstGroup, BASE_16);

                if (0 <= firstGroupInt && firstGroupInt <= MAX_UNSIGNED_SHORT) {

                    // Shift binds tighter than XOR, so this is (value >> 13) ^ 1, which is zero
                    // only when the shifted value is 1.
                    if ((firstGroupInt >> 13 ^ 0x1) == 0x0) {
                        return true;
                    }
                }
            } catch (NumberFormatException ignored) {

            }
        }

        return false;
    }

    public static boolean isValidInet4Address(String ip) {
        if (TextUtils.isEmpty(ip)) {
            return false;
        }

        // The -1 limit keeps trailing empty pieces. Without it, "1.2.3.4." would split into four
        // parts and pass; with it, there are five parts and it fails.
        String[] ipSegments = ip.split("\\.", -1);

        if (ipSegments.length != 4) {
            return false;
        }

        for (String ipSegment : ipSegments) {

            int segment;

            // parseInt accepts a leading '+', so it is refused here; leading zeros such as "010"
            // still parse as decimal 10.
            if (ipSegment.startsWith("+")) {
                return false;
            }

            try {
                segment = Integer.parseInt(ipSegment);
            } catch (NumberFormatException e) {
                return false;
            }

            if (segment < 0) {
                return false;
            }

            if (segment > 255) {
                return false;
            }
        }

        return true;
    }

    public static boolean isValidInet6Address(String address) {
        if (TextUtils.isEmpty(address)) {
            return false;
        }

        boolean hasDoubleColon = address.contains("::");

        if (hasDoubleColon && address.indexOf("::") != address.lastIndexOf("::")) {
            return false;
        }

        if (address.startsWith(":") && !address.startsWith("::")
                || address.endsWith(":") && !address.endsWith("::")) {
            return false;
        }

        // split drops trailing empty pieces, and a "::" in the middle leaves one empty piece, e.g.
        // "1::2" gives ["1", "", "2"].
        String[] segments = address.split(":");

        if (hasDoubleColon) {
            List<String> al = new ArrayList<>(Arrays.asList(segments));

            // "1::" splits to ["1"], so an empty piece is added for the compressed run. "::1"
            // splits to ["", "", "1"], so one leading empty piece is removed. Either way the run
            // ends up as exactly one empty piece.
            if (address.endsWith("::")) {
                al.add("");
            } else if (address.startsWith("::") && !al.isEmpty()) {
                al.remove(0);
            }

            segments = al.toArray(new String[al.size()]);
        }

        if (segments.length > IPV6_MAX_HEX_GROUPS) {
            return false;
        }

        // Every piece, empty ones included, adds one to this count through the increment at the
        // end of the loop.
        int validOctets = 0;

        int emptyOctets = 0;

        for (int index = 0; index < segments.length; ++index) {
            String octet = segments[index];

            // Two adjacent empty pieces would mean a run outside the single allowed "::", so they
            // are refused.
            if (octet.length() == 0) {
                ++emptyOctets;

                if (emptyOctets > 1) {
                    return false;
                }
            } else {
                emptyOctets = 0;

                // A dotted IPv4 tail is allowed only as the last piece; it stands for two 16-bit
                // groups, and continue skips the usual single increment.
                if (index == segments.length - 1 && octet.contains(".")) {
                    if (!isValidInet4Address(octet)) {
                        return false;
                    }

                    validOctets += 2;

                    continue;
                }

                // Length is checked before parsing, so "00001" fails even though its value fits in
                // 16 bits.
                if (octet.length() > IPV6_MAX_HEX_DIGITS_PER_GROUP) {
                    return false;
                }

                int octetInt;

                try {
                    octetInt = Integer.parseInt(octet, BASE_16);
                } catch (NumberFormatException e) {
                    return false;
                }

                if (octetInt < 0 || octetInt > MAX_UNSIGNED_SHORT) {
                    return false;
                }
            }

            ++validOctets;
        }

        return validOctets <= IPV6_MAX_HEX_GROUPS && (validOctets >= IPV6_MAX_HEX_GROUPS || hasDoubleColon);
    }

    public static boolean isIPValid(String ip) {
        if (TextUtils.isEmpty(ip)) {
            return false;
        }

        if (ip.contains(":")) {
            // Bracketed forms such as "[::1]" are checked without their brackets.
            if (ip.charAt(0) == '[' && ip.charAt(ip.length() - 1) == ']') {
                return (isValidInet6Address(ip.substring(1, ip.length() - 1)));
            }

            return isValidInet6Address(ip);
        }

        return isValidInet4Address(ip);
    }

    public static String intToInetAddress(int hex) {
        byte[] bytes = new byte[4];
        bytes[0] = (byte) (hex & 0xFF);
        bytes[1] = (byte) ((hex >> 8) & 0xFF);
        bytes[2] = (byte) ((hex >> 16) & 0xFF);
        bytes[3] = (byte) ((hex >> 24) & 0xFF);

        StringBuffer sbString = new StringBuffer();

        for (int i = 0; i < 4; i++) {
            // Casting to byte makes values of 128 and above negative; adding 256 restores them,
            // e.g. -64 becomes 192.
            int byteNot = bytes[i] < 0 ? bytes[i] + 256 : bytes[i];
            sbString.append(byteNot);
            if (i < 3) {
                sbString.append(".");
            }
        }

        return sbString.toString();
    }
}
