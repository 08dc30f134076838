/*
 * Parses an integer in decimal, octal or hex notation, returning a default instead of throwing.
 */
package app.popup;

public class IntParser {

  // 支持十进制、八进制(0前缀)和十六进制(0x、0X、#前缀)，可带负号
  public static final int parseInt(CharSequence paramString, int defaultVal) {
    if (paramString == null) {
      return defaultVal;
    }

    String s = paramString.toString();

    int len = s.length();

    int sign = 1;
    int index = 0;
    if (len > 0 && '-' == s.charAt(0)) {
      sign = -1;
      index = 1;
    }
    if (index >= len) {
      return defaultVal;
    }

    int radix = 10;

    if ('0' == s.charAt(index)) {
      if (index == len - 1) {
        return 0;
      }

      radix = 8;
      char c = s.charAt(index + 1);
      if (('x' == c) || ('X' == c)) {
        index += 2;
        radix = 16;
      } else {
        index++;
      }
    } else if ('#' == s.charAt(index)) {
      index++;
      radix = 16;
    }

    try {
      // Example: "-0x1F" sets sign -1, moves to index 3 with radix 16 and parses "1F" as 31,
      // giving -31; "0x" or out-of-range values throw and yield defaultVal.
      return Integer.parseInt(s.substring(index), radix) * sign;
    } catch (NumberFormatException e) {
      return defaultVal;
    }
  }

}
