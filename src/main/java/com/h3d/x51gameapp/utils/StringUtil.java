/*
 * Static helpers that turn counts, second counts and Unix-second timestamps into display text, and
 * that measure, cut or check strings. Byte widths are GB18030 byte counts from
 * gb18030LengthChecked. substringByByteWidth applies it character by character, and ellipsizeBytes
 * and calcChatTextLength build on it. The count formatters each pick their own threshold, unit
 * letter and rounding, and many print a double and strip ".0" with replace. Most duration
 * formatters pad through padTwoDigits. The one piece of shared state is ONE_DECIMAL_FORMAT, whose
 * rounding mode formatTenThousand sets on each call.
 */
package com.h3d.x51gameapp.utils;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import com.h3d.x51gameapp.utils.chat.X5SocialChatFormatUtil;

import java.io.UnsupportedEncodingException;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

public class StringUtil {
    public static final String TAG = "StringUtil";

    /**
     * The pattern "#.#" prints at most one decimal and no trailing zero, so 1.0 prints as "1".
     */
    public static final DecimalFormat ONE_DECIMAL_FORMAT = new DecimalFormat("#.#");

    /**
     * Counts the bytes of s encoded as GB18030, where ASCII takes one byte and common Chinese
     * characters two. For example, "ab中" gives 4. Returns 0 if the charset is not available.
     */
    public static int gb18030Length(String s) {
        int i = 0;
        try {
            i = s.getBytes("gb18030").length;
        } catch (UnsupportedEncodingException e) {
            LogUtils.d(TAG, "calculateLength_UnsupportedEncodingException:" + e.toString());
        }
        return i;
    }

    /**
     * Numbers up to 99999 come back as plain digits. Larger ones become tens of thousands with at
     * most one decimal and a "w", rounded on the hundreds digit.
     */
    public static String formatWApprox(int i) {
        String s = String.valueOf(i);
        if (i <= 99999) {
            return s;
        }
        int thousands = i / 1000;
        // A 9 in the thousands digit that rounds up carries into the next whole ten-thousand, so
        // 199500 returns "20w" at once.
        if (thousands % 10 == 9 && (i / 100) % 10 >= 5) {
            return String.format("%dw", (i + 10000) / 10000);
        } else {
            // Otherwise a hundreds digit of 5 or more rounds up by adding 1000. For example,
            // 123567 becomes 124567, which gives 124 thousands and "12.4w", while 123456 stays at
            // "12.3w".
            if ((thousands != 9 && (i / 100) % 10 >= 5)) {
                i += 1000;
            }
            int roundedThousands = i / 1000;
            // A whole number of ten-thousands skips the decimal, so 120400 gives "12w".
            if (roundedThousands % 10 == 0) {
                return String.format("%dw", i / 10000);
            }
            return String.format("%.1fw", roundedThousands * 1.0f / 10).replace(".0", "");
        }
    }

    /**
     * Same rounding as formatWApprox but with an upper-case "W", so 123567 gives "12.4W".
     */
    public static String formatWanApprox(int i) {
        String s = String.valueOf(i);
        if (i <= 99999) {
            return s;
        }
        int thousands = i / 1000;
        if (thousands % 10 == 9 && (i / 100) % 10 >= 5) {
            return String.format("%dW", (i + 10000) / 10000);
        }
        if (thousands != 9 && (i / 100) % 10 >= 5) {
            i = i + 1000;
        }
        int roundedThousands = i / 1000;
        if (roundedThousands % 10 == 0) {
            return String.format("%dW", i / 10000);
        }
        return String.format("%.1fW", roundedThousands * 1.0f / 10).replace(".0", "");
    }


    public static String[] getStringArrayRes(int i, Context context) {
        return context.getResources().getStringArray(i);
    }


    /**
     * An index past the end gives "" instead of throwing.
     */
    public static String getStringArrayItem(int i, Context context, int index) {
        String[] strings = getStringArrayRes(i, context);
        if (strings.length <= index)
            return "";
        return strings[index];
    }


    /**
     * Cuts s to at most i GB18030 bytes from its start, and adds "..." only when characters were
     * dropped. For "ab中文", a limit of 4 gives "ab中..." and a limit of 6 gives the string
     * unchanged.
     */
    public static String ellipsizeBytes(String s, int i) {
        String truncated = substringByByteWidth(s, 0, i);
        if (truncated.length() < s.length()) {
            return truncated + "...";
        }
        return truncated;
    }


    public static String ellipsizeLong(long l, int i) {
        return ellipsizeChars("" + l, i);
    }


    /**
     * Counts chars, not bytes, and the "..." comes on top of the i kept chars, so the result can
     * be i + 3 chars long.
     */
    public static String ellipsizeChars(String s, int i) {
        if (s.length() <= i)
            return s;
        else
            return s.substring(0, i) + "...";
    }


    /**
     * From 100000000 up, divides by 100, rounds that on its last three digits and then divides by
     * ten, which scales the value by one million. For example, 123456789 goes to 1234567, then
     * 1235, then "123.5 W". Smaller values are printed as they are.
     */
    public static String formatWanSkipLow(long j) {
        if (j >= 100000000) {
            long hundreds = j / 100;
            return String.valueOf((hundreds % 1000 > 499 ? 1 + hundreds / 1000 : hundreds / 1000) / 10.0).replace(".0", "") + " W";
        } else {
            return "" + j;
        }
    }


    /**
     * Rounds to whole thousands on the last three digits, then divides by ten to get tens of
     * thousands with one decimal. For example, 123456789 goes to 123457 and then "12345.7 W".
     * Below 100000000 the plain digits come back.
     */
    public static String formatWanSpaced(long j) {
        if (j >= 100000000) {
            long thousands = j % 1000 > 499 ? j / 1000 + 1 : j / 1000;
            return String.valueOf(thousands / 10.0).replace(".0", "") + " W";
        } else {
            return "" + j;
        }
    }


    /**
     * Same as formatWanSpaced but with no space before the W.
     */
    public static String formatWanCompact(long j) {
        if (j >= 100000000) {
            long thousands = j % 1000 > 499 ? j / 1000 + 1 : j / 1000;
            return String.valueOf(thousands / 10.0).replace(".0", "") + "W";
        } else {
            return "" + j;
        }
    }


    /**
     * Treats j as hundredths, so j / 100 is the whole value. From a whole value of 100000000 up,
     * it shows tens of thousands with " W". For example, 12345678900 goes to 123456789, then
     * 123457, then "12345.7 W".
     */
    public static String formatCountDecimal(long j) {
        if (j / 100 >= 100000000) {
            long rounded = (j / 100) % 1000 > 499 ? (j / 100) / 1000 + 1 : (j / 100) / 1000;
            return String.valueOf(rounded / 10.0).replace(".0", "") + " W";
        }

        // Otherwise j is rounded on its last digit to tenths of the whole value. For example,
        // 12345 goes to 1235 and "123.5", while 12300 gives "123.0" and then "123".
        long roundedTens = j % 10 > 4 ? j / 10 + 1 : j / 10;

        DecimalFormat df = new DecimalFormat("0.0");
        String ss = df.format(roundedTens / 10.0);

        String s = String.valueOf(ss).replace(".0", "");
        s = TextUtils.isEmpty(s) ? "0" : s;
        return s;
    }


    /**
     * From 100000 up, rounds to thousands on the hundreds and tens digits (j / 10 % 100). For
     * example, 123456 goes to 12345, then 123, then "12.3 W", while 123500 gives "12.4 W".
     */
    public static String formatWanCapped(long j) {
        if (j >= 100000) {
            long thousands = (j / 10) % 100 > 49 ? (j / 10) / 100 + 1 : (j / 10) / 100;
            // Once rounding reaches 1000 thousands, which happens from 999500, the text is fixed
            // at " 99.9W+" with a leading space.
            if (thousands > 999) {
                return " 99.9W+";
            } else {
                return String.valueOf(thousands / 10.0).replace(".0", "") + " W";
            }
        } else {
            return "" + j;
        }
    }


    /**
     * Below 100000000 the number gets the grouping separators of the default locale, for example
     * 1234567 becomes "1,234,567" in English. Above that it takes the same W form as
     * formatWanCompact.
     */
    public static String formatWanOrGrouped(long j) {
        if (j >= 100000000) {
            long thousands = j % 1000 > 499 ? j / 1000 + 1 : j / 1000;
            return String.valueOf(thousands / 10.0).replace(".0", "") + "W";
        } else {
            return String.format("%1$,d", j);
        }
    }


    /**
     * From 10000 to 1000000 the value is shown in thousands, rounded on the last two digits, so
     * 12345 gives 123 and "12.3K". Up to 10000000 it is shown in tens of thousands, rounded on the
     * last three digits, so 2345678 gives 2346 and "234.6 W". Above that it returns the fixed
     * "999.9w+".
     */
    public static String formatCountK(int i) {
        if (i >= 10000) {
            int roundedHundreds = i % 100 > 49 ? i / 100 + 1 : i / 100;
            if (i <= 1000000) {
                return String.valueOf(roundedHundreds / 10.0).replace(".0", "") + "K";
            } else {
                int roundedThousands = i % 1000 > 499 ? i / 1000 + 1 : i / 1000;
                if (i > 10000000) {
                    //如果数值大于10000000， 取999.9
                    return "999.9w+";
                } else {
                    return String.valueOf(roundedThousands / 10.0).replace(".0", "") + " W";
                }
            }
        } else {
            return "" + i;
        }
    }

    /**
     * Like each cap method below, values over the limit turn into the limit followed by "+".
     * Anything else, negatives included, is printed unchanged.
     */
    public static String capIntSixDigits(int i) {
        return i > 999999 ? "999999+" : "" + i;
    }


    public static String capIntSixDigitsAlt(int i) {
        return i > 999999 ? "999999+" : "" + i;
    }


    public static String capIntFourDigits(int i) {
        return i > 9999 ? "9999+" : "" + i;
    }


    public static String capIntFourDigitsPlus(int i) {
        return i > 9999 ? "9999+" : "" + i;
    }


    public static String capIntNineDigits(int i) {
        return i > 999999999 ? "999999999+" : "" + i;
    }


    public static String capIntEightDigits(int i) {
        return i > 99999999 ? "99999999+" : "" + i;
    }


    public static String capIntEightDigitsAlt(int i) {
        return i > 99999999 ? "99999999+" : "" + i;
    }


    public static String capIntEightDigitsPlus(int i) {
        return i > 99999999 ? "99999999+" : "" + i;
    }


    public static String capIntAt999(int i) {
        return i > 999 ? "999+" : "" + i;
    }


    /**
     * Same computation as gb18030Length; this is the version the byte-width methods in this class
     * call.
     */
    public static int gb18030LengthChecked(String s) {
        int i = 0;
        try {
            i = s.getBytes("gb18030").length;
        } catch (UnsupportedEncodingException e) {
            LogUtils.d(TAG, "calculateLength_UnsupportedEncodingException:" + e.toString());
        }
        return i;
    }


    public static String capLongEightDigits(long l) {
        return l > 99999999 ? "99999999+" : "" + l;
    }


    public static String capLongEightDigitsPlain(long l) {
        return l > 99999999 ? "99999999+" : "" + l;
    }


    public static String capLongSixDigits(long l) {
        return l > 999999 ? "999999+" : "" + l;
    }


    public static String capLongNineDigits(long l) {
        return l > 999999999 ? "999999999+" : "" + l;
    }


    public static String capLongNineDigitsPlain(long l) {
        return l > 999999999 ? "999999999+" : "" + l;
    }


    public static String capLongFiveDigitsPlus(long l) {
        return l > 99999 ? "99999+" : "" + l;
    }


    public static String capLongFiveDigits(long l) {
        return l > 99999 ? "99999+" : "" + l;
    }


    public static String capLongSevenDigits(long l) {
        return l > 9999999 ? "9999999+" : "" + l;
    }


    public static String capLongEightDigitsSuffix(long l) {
        return l > 99999999 ? "99999999+" : "" + l;
    }


    public static String cap99Plus(long l) {
        return l > 99 ? "99+" : "" + l;
    }


    /**
     * Cuts by char count and adds no ellipsis, unlike ellipsizeChars.
     */
    public static String truncateToEightChars(String s) {
        if (s.length() > 8) {
            return s.substring(0, 8);
        }
        return s;
    }


    // 0：白，1：蓝，2：粉，3：黄，其他：白
    public static String getColorName(int i) {
        if (i == 0) {
            return "白";
        }
        if (i == 1) {
            return "蓝";
        }
        if (i == 2) {
            return "粉";
        }
        if (i == 3) {
            return "黄";
        }
        return "白";
    }


    /**
     * Trims s, then repeatedly removes a leading or trailing backslash-n written as two characters
     * of text, and folds doubled real newlines into one. It re-trims on every pass, so the literal
     * text \nhi\n comes back as hi. Escaped sequences in the middle stay.
     */
    public static String stripEscapedNewlines(String s) {
        String trimmed = s.trim();
        int length = trimmed.length();
        int escapedIndex = trimmed.indexOf("\\n");
        if (escapedIndex == 0) {
            return stripEscapedNewlines(trimmed.substring(2, length));
        }
        // Without length > 1, a one-char string with no match has lastIndexOf -1, which equals
        // length - 2, and substring(0, -1) would throw.
        if (length > 1 && trimmed.lastIndexOf("\\n") == length - 2) {
            return stripEscapedNewlines(trimmed.substring(0, length - 2));
        }
        // These are real newlines: three in a row take two passes to become one, so any run of
        // them shrinks to a single newline.
        if (trimmed.indexOf("\n\n") > -1) {
            return stripEscapedNewlines(trimmed.replaceAll("\n\n", "\n"));
        }
        return trimmed;

    }


    // 将制表符和换行替换为空格，并去掉首尾空格
    public static String collapseLineBreaks(String s) {
        if (TextUtils.isEmpty(s)) {
            return "";
        }
        String result = Pattern.compile("[\\t\\r\\n]+").matcher(s).replaceAll(" ");
        // result cannot be empty here, because s is non-empty and the regex only turns a run into
        // a single space.
        if (result.charAt(0) == ' ') {
            result = result.replaceFirst(" ", "");
        }
        // The length check matters when s held only line breaks: a single newline becomes " ", and
        // then "" after the first strip.
        if (result.length() != 0 && result.charAt(result.length() - 1) == ' ') {
            result = result.substring(0, result.length() - 1);
        }
        return result.trim();
    }


    // 按 gb18030 字节宽度截取，从 start 开始最多 maxBytes 字节
    public static String substringByByteWidth(String s, int i, int maxBytes) {
        // Edge rules: a null or empty s comes back as it is, and a maxBytes of 0 or less means no
        // limit and returns s whole. A negative start counts as 0, and a start at or past the
        // total byte length returns null.
        if (s == null || "".equals(s))
            return s;

        if (maxBytes <= 0)
            return s;

        if (i < 0)
            i = 0;

        StringBuffer stringBuffer = new StringBuffer();

        if (i >= gb18030LengthChecked(s))
            return null;

        for (int index = 0, byteCount = 0; index < s.toCharArray().length; index++) {
            char c = s.charAt(index);
            // From the start of s, characters are taken while the running byte total stays within
            // maxBytes. For "ab中文" with maxBytes 3, the total reaches 1, 2, then 4 and stops,
            // giving "ab".
            if (i == 0) {
                byteCount += gb18030LengthChecked(String.valueOf(c));
                if (byteCount <= maxBytes) {
                    stringBuffer.append(c);
                } else {
                    break;
                }
            } else {
                // byteCount is the end offset of the current character, and the character is kept
                // when it starts at or after start and ends by start + maxBytes. For "ab中文" the
                // ends are 1, 2, 4, 6, so start 2 with maxBytes 2 gives "中".
                int charStart = byteCount;
                byteCount += gb18030LengthChecked(String.valueOf(c));
                // A character that straddles start is skipped, so start 3 with maxBytes 2 on
                // "ab中文" gives "".
                if ((charStart >= i) && (byteCount <= i + maxBytes))
                    stringBuffer.append(c);
                if (byteCount > i + maxBytes)
                    break;
            }
        }
        s = new String(stringBuffer);
        return s;
    }


    /**
     * Only all-digit strings are formatted; anything else, including "" or "-5", gives "0". A run
     * of digits too large for int still reaches Integer.valueOf, which throws
     * NumberFormatException.
     */
    public static String formatNumericString(String s) {
        if (!TextUtils.isEmpty(s) && s.matches("\\d+")) {
            return formatTenThousand(Integer.valueOf(s));
        }
        return "0";
    }


    /**
     * Same digit check as formatNumericString, so signs, spaces or empty text return 0.
     */
    public static int parseDigitsOrZero(String s) {
        if (!TextUtils.isEmpty(s) && s.matches("\\d+")) {
            return Integer.parseInt(s);
        }
        return 0;
    }


    /**
     * Only a parse failure yields defaultValue; obj must be non-null.
     */
    public static int parseIntOrDefault(Object obj, int defaultValue) {
        // Integer.parseInt accepts a leading sign but no spaces or decimals. So " 7" or "7.0" give
        // defaultValue, while "+7" gives 7.
        try {
            return Integer.parseInt(obj.toString());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }


    public static int clampEightDigits(int i) {
        return i >= 99999999 ? 99999999 : i;
    }


    /**
     * Below 10000 the digits come back. Above that, the value is cut down to whole thousands and
     * shown in tens of thousands with one decimal. It gets "W" when nothing was cut and "W+" when
     * something was, so 12345 goes to 12000 and "1.2W+", while 20000 gives "2W".
     */
    public static String formatTenThousand(int i) {
        if (i < 10000) {
            return String.valueOf(i);
        }
        String suffix = i % 1000 == 0 ? "W" : "W+";
        i = (i / 1000) * 1000;
        // Sets the rounding mode on the shared static formatter, so it stays HALF_DOWN for every
        // later user of ONE_DECIMAL_FORMAT.
        ONE_DECIMAL_FORMAT.setRoundingMode(RoundingMode.HALF_DOWN);
        return ONE_DECIMAL_FORMAT.format(i / 10000f) + suffix;
    }


    /**
     * Truncates instead of rounding: 1999 gives "1.9K" and 123456 gives "12.3W". Values above
     * 99999999 are clamped first and show "9999.9W", and a zero digit is kept, as in 10000 giving
     * "1.0W".
     */
    public static String formatCountKW(int i) {
        if (i <= 999) {
            return "" + i;
        } else if (i <= 9999) {
            int thousands = i / 1000;
            return thousands + "." + ((i - thousands * 1000) / 100) + "K";
        } else {
            if (i > 99999999) {
                i = 99999999;
            }

            int tenThousands = i / 10000;
            return tenThousands + "." + ((i - tenThousands * 10000) / 1000) + "W";
        }
    }


    /**
     * Splits seconds into hours, minutes and seconds, so 3725 is 62 minutes and gives "01:02:05".
     * From 60 hours (216000 s) on, the text is fixed at "59:59:59".
     */
    public static String formatHmsClock(int i) {
        if (i <= 0) {
            return "00:00:00";
        }
        int minutes = i / 60;
        if (minutes < 60) {
            int seconds = i % 60;
            return "00" + ":" + padTwoDigits(minutes) + ":" + padTwoDigits(seconds);
        } else {
            int hours = minutes / 60;
            if (hours > 59) {
                return "59:59:59";
            }
            int minutesOfHour = minutes % 60;
            int seconds = i - hours * 3600 - minutesOfHour * 60;
            return padTwoDigits(hours) + ":" + padTwoDigits(minutesOfHour) + ":" + padTwoDigits(seconds);
        }
    }


    /**
     * Under an hour only minutes and seconds appear, so 125 gives "02分05秒". From an hour on, hours
     * are added, so 3725 gives "01时02分05秒". From 60 hours the fixed "59分59秒" is returned.
     */
    public static String formatMinSecChinese(int i) {
        if (i <= 0) {
            return "00分00秒";
        }
        String result;
        int minutes = i / 60;
        if (minutes < 60) {
            int seconds = i % 60;
            result = padTwoDigits(minutes) + "分" + padTwoDigits(seconds) + "秒";
        } else {
            int hours = minutes / 60;
            if (hours > 59) {
                return "59分59秒";
            }
            int minutesOfHour = minutes % 60;
            result = padTwoDigits(hours) + "时" + padTwoDigits(minutesOfHour) + "分"
                    + padTwoDigits(i - hours * 3600 - minutesOfHour * 60) + "秒";
        }
        return result;
    }


    /**
     * Both unit styles split seconds the same way. 0 or less gives "00:00:00" whichever flag is
     * set. Hours are not capped, so 360000 s shows "100:00:00" or "100时00分00秒".
     */
    public static String formatDuration(int i, boolean useChineseUnits) {
        if (i <= 0) {
            if (useChineseUnits)
                return "00:00:00";
            else
                return "00:00:00";
        } else {
            String result = "";
            if (useChineseUnits) {
                int minutes = i / 60;
                if (minutes < 60) {
                    int seconds = i % 60;
                    result = "00时" + padTwoDigits(minutes) + "分" + padTwoDigits(seconds) + "秒";
                } else {
                    int hours = minutes / 60;
                    int minutesOfHour = minutes % 60;
                    int hourSeconds = 3600 * hours;
                    int minuteSeconds = 60 * minutesOfHour;
                    int seconds = i - hourSeconds - minuteSeconds;
                    result = padTwoDigits(hours) + "时" + padTwoDigits(minutesOfHour) + "分" + padTwoDigits(seconds) + "秒";
                }
            } else {
                int minutes = i / 60;
                if (minutes < 60) {
                    int seconds = i % 60;
                    result = "00" + ":" + padTwoDigits(minutes) + ":" + padTwoDigits(seconds);
                } else {
                    int hours = minutes / 60;
                    int minutesOfHour = minutes % 60;
                    int hourSeconds = 3600 * hours;
                    int minuteSeconds = 60 * minutesOfHour;
                    int seconds = i - hourSeconds - minuteSeconds;
                    result = padTwoDigits(hours) + ":" + padTwoDigits(minutesOfHour) + ":" + padTwoDigits(seconds);
                }
            }

            return result;
        }
    }


    /**
     * With showSeconds and under ten minutes, it shows minutes and seconds, so 125 gives "02分05秒".
     * Otherwise it shows hours and minutes with seconds dropped, so 125 gives "00时02分", capped at
     * "59时59分" from 60 hours.
     */
    public static String formatHourMinute(int i, boolean showSeconds) {
        if (i <= 0) {
            return "00时00分";
        }
        String result = "";
        int minutes = i / 60;
        if (!showSeconds || minutes >= 10) {
            if (minutes < 60) {
                result = "00时" + padTwoDigits(minutes) + "分";
            } else {
                int hours = minutes / 60;
                if (hours > 59) {
                    return "59时59分";
                }
                int minutesOfHour = minutes % 60;
                result = padTwoDigits(hours) + "时" + padTwoDigits(minutesOfHour) + "分";
            }
        } else {
            int seconds = i % 60;
            result = padTwoDigits(minutes) + "分"
                    + padTwoDigits(seconds) + "秒";
        }
        return result;
    }


    /**
     * Shows only the largest whole unit, truncated: 59 gives "59s", 125 gives "02m" and 7300 gives
     * "02h".
     */
    public static String formatShortDuration(int i) {
        if (i <= 0) {
            return "00s";
        } else {
            String result = "00";
            int minutes = i / 60;
            if (minutes < 1) {
                int seconds = i % 60;
                result = padTwoDigits(seconds) + "s";
            } else if (minutes >= 1 && minutes < 60) {
                result = padTwoDigits(minutes) + "m";
            } else {
                int hours = minutes / 60;
                result = padTwoDigits(hours) + "h";
            }
            return result;
        }
    }


    /**
     * Has no hour field, so from 3600 s on it returns "59:59".
     */
    public static String formatMinSecCapped(int i) {
        if (i <= 0) {
            return "00:00";
        }
        int minutes = i / 60;
        if (minutes > 59) {
            return "59:59";
        }
        int seconds = i % 60;
        return padTwoDigits(minutes) + ":" + padTwoDigits(seconds);
    }


    /**
     * From an hour on, the hours are dropped and only the minutes within the hour remain, so 3725
     * gives "02:05".
     */
    public static String formatMinSecColon(int i) {
        if (i <= 0) {
            return "00:00";
        }
        String result = "00";
        int minutes = i / 60;
        if (minutes < 60) {
            int seconds = i % 60;
            result = padTwoDigits(minutes) + ":" + padTwoDigits(seconds);
        } else {
            int minutesOfHour = minutes % 60;
            int rest = i % 60;
            result = padTwoDigits(minutesOfHour) + ":" + padTwoDigits(rest);
        }
        return result;
    }

    /**
     * 以 XX:XX 的形式显示分钟以及秒时间格式
     *
     * @param timeOfMs: 时间（毫秒）
     */
    public static String formatMinSec(long timeOfMs) {
        // timeOfMs / 1000L is integer division, so milliseconds are truncated before Math.round
        // sees them, and 1999 becomes 1 s. Minutes are not capped, so 3725000 gives "62:05".
        long second = Math.round(timeOfMs / 1000L);
        return String.format(Locale.getDefault(), "%02d:%02d", (int) (second / 60), (int) (second % 60));
    }


    /**
     * Like the other String-based date helpers here, s holds Unix seconds as decimal text, which
     * is parsed as int and scaled to milliseconds. SimpleDateFormat uses the device's default time
     * zone and locale.
     */
    public static String formatYear(String s) {
        return (new SimpleDateFormat("yyyy")).format(new Date(1000L * Integer.parseInt(s)));
    }


    public static String formatDateTimeChinese(String s) {
        return (new SimpleDateFormat("MM月dd日 HH:mm:ss")).format(new Date(1000L * Integer.parseInt(s)));
    }


    public static String formatTimestampFull(String s) {
        return (new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒")).format(new Date(1000L * Integer.parseInt(s)));
    }


    /**
     * Takes seconds as a long, so 1000 * j is computed in long arithmetic.
     */
    public static String formatDateChinese(long j) {
        return (new SimpleDateFormat("yyyy年MM月dd日")).format(new Date(1000 * j));
    }


    public static String formatMonthDayChinese(String s) {
        return (new SimpleDateFormat("MM月dd日")).format(new Date(1000L * Integer.parseInt(s)));
    }


    public static String formatMonthDay(String s) {
        return (new SimpleDateFormat("MM-dd")).format(new Date(1000L * Integer.parseInt(s)));
    }


    /**
     * Only adds the 昨天 prefix; whether the timestamp really falls yesterday is left to the caller.
     */
    public static String formatYesterdayTime(String s) {
        return "昨天" + (new SimpleDateFormat("HH:mm")).format(new Date(1000L * Integer.parseInt(s)));
    }


    public static String formatYesterdayDateTime(String s) {
        return "昨天" + (new SimpleDateFormat("MM-dd HH:mm")).format(new Date(1000L * Integer.parseInt(s)));
    }


    // unit：0 转为分钟，1 转为小时，2 转为天，其他不变
    public static int convertSeconds(int i, int unit) {
        // Integer division truncates, so 7199 with unit 1 gives 1.
        switch (unit) {
            case 0:
                i /= 60;
                break;
            case 1:
                i /= 3600;
                break;
            case 2:
                i /= 86400;
                break;
        }
        return i;
    }


    /**
     * Negative seconds show as zero. Minutes and seconds are not padded, so 65 renders as 1分5秒
     * with both numbers in the colored font.
     */
    public static Spanned formatCountdownHtml(int i) {
        if (i < 0) {
            i = 0;
        }
        return Html.fromHtml("本轮倒计时 : <font color='#8656df'>" + (i / 60) + "</font>分<font color='#8656df'>" + (i % 60) + "</font>秒");
    }


    /**
     * From 1000 up, rounds to hundreds on the last two digits and shows thousands with one
     * decimal. For example, 1250 goes to 13 and "1.3k", and 1000 gives "1k". A rounded count above
     * 99999999 hundreds gives "99999999k+".
     */
    public static String formatThousandsK(long j) {
        if (j < 1000) {
            return "" + j;
        } else {
            long remainder = j % 100;
            long hundreds = remainder > 49 ? j / 100 + 1 : j / 100;
            if (hundreds > 99999999) {
                return "99999999k+";
            }
            String s = String.valueOf(hundreds / 10.0).replace(".0", "") + "k";
            return s;
        }
    }


    public static String formatDateSlashes(String s) {
        int i = Integer.parseInt(s);
        return (new SimpleDateFormat("yyyy/MM/dd")).format(new Date(i * 1000L));
    }


    public static String formatDateDots(String s) {
        return (new SimpleDateFormat("yyyy.MM.dd")).format(new Date(1000L * Integer.parseInt(s)));
    }


    public static String formatDateMinutes(String s) {
        int i = Integer.parseInt(s);
        return (new SimpleDateFormat("yyyy-MM-dd HH:mm")).format(new Date(i * 1000L));
    }


    public static String formatMonthDotDay(String s) {
        int i = Integer.parseInt(s);
        return (new SimpleDateFormat("MM.dd")).format(new Date(i * 1000L));
    }


    /**
     * Pads only 0 to 9; negatives and numbers of two or more digits come back as they are, so -5
     * gives "-5".
     */
    public static String padTwoDigits(int i) {
        return i >= 0 && i < 10 ? "0" + Integer.toString(i) : i + "";
    }


    // 返回 2：同时含 64 位与 32 位 ABI；1：含 64 位 ABI；0：其他
    public static int detectAbiBits(String[] abis) {
        boolean has32Bit = false;
        boolean has64Bit = false;
        int i = 0;
        while (i < abis.length) {
            String abi = abis[i];
            // The "64" test comes first, so "x86_64" and "arm64-v8a" count as 64-bit. A list with
            // only 32-bit entries returns 0, the same as an empty one.
            if (abi.contains("64")) {
                has64Bit = true;
            } else if (abi.equals("armeabi-v7a") || abi.equals("x86") || abi.equals("armeabi")) {
                has32Bit = true;
            }
            i++;
        }

        if (has32Bit && has64Bit) {
            return 2;
        }
        return has64Bit ? 1 : 0;
    }


    public static boolean containsInvalidXmlChar(String s) {
        if (s.equals(""))
            return false;

        int length = s.length();

        for (int index = 0; index < length; index++) {
            char c = s.charAt(index);
            if (!isValidXmlChar(c)) {
                return true;
            }
        }
        return false;
    }


    /**
     * Tests one UTF-16 char against the XML 1.0 character ranges. A char never exceeds 0xFFFF, so
     * a character outside the BMP arrives here as surrogate halves in 0xD800–0xDFFF. Those match
     * no range and are rejected.
     */
    public static boolean isValidXmlChar(char c) {
        return c == 0x9
                || c == 0xA
                || c == 0xD
                || c >= 0x20 && c <= 0xD7FF
                || c >= 0xE000 && c <= 0xFFFD
                || c >= 0x10000 && c <= 0x10FFFF;
    }


    /**
     * i / 10 is integer division, so the result is i / 100 truncated to one decimal: 1234 gives
     * "12.3" and 1200 gives "12".
     */
    public static String formatTenths(int i) {
        return String.valueOf(((long) (i / 10)) / 10.0).replace(".0", "");
    }


    /**
     * Measures the GB18030 bytes of the text after X5SocialChatFormatUtil.convertToX5Format, not
     * of s itself, and logs both the text and the length.
     */
    public static int calcChatTextLength(String s) {
        String realMsg = X5SocialChatFormatUtil.convertToX5Format(s, new ArrayList());
        int textLength = StringUtil.gb18030LengthChecked(realMsg);
        LogUtils.d(TAG, "(transMobileToX5ChatAndCalculateLength) real_msgString:" + realMsg + "_textLength:" + textLength);
        return textLength;
    }

    // Forms the callers use for the methods above; an emoji is a surrogate half, which is no XML
    // character.
    public static boolean containsEmoji(String s) {
        return containsInvalidXmlChar(s);
    }

    public static int parseInt(Object obj, int defaultValue) {
        return parseIntOrDefault(obj, defaultValue);
    }

    /**
     * The int widens to long, so from 100000000 on this gives the W form; for example, 150000000
     * gives "15000 W".
     */
    public static String formatWanWithSpace(int value) {
        return formatWanSpaced(value);
    }
}
