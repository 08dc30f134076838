package app.popup;

import android.text.TextUtils;

public class UrlUtils {
    /**
     * A null, empty or blank list matches every value. Otherwise, comma-separated entries are
     * trimmed and compared as text: "1, 2" matches 2, but "02" does not match 2.
     */
    public static boolean matchesIntList(String paramStr, int i) {
        if (TextUtils.isEmpty(paramStr) || TextUtils.isEmpty(paramStr.trim())) return true;
        String value = String.valueOf(i);
        if (paramStr.contains(",")) {

            for (String str2 : paramStr.split(",")) {
                if (TextUtils.equals(str2.trim(), value)) return true;
            }
            return false;
        }

        return TextUtils.equals(paramStr.trim(), value);
    }


    public static boolean isWebUrl(String urlParam) {

        // Prefixes are compared case-sensitively, so "HTTP:" does not match.
        for (String temp : new String[]{"http:", "https:", "file:", "ftp"}) {
            if (urlParam.startsWith(temp)) return true;
        }
        return false;
    }

    public static boolean isContactUrl(String urlParam) {

        for (String temp : new String[]{"mailto:", "geo:", "tel:", "smsto:"}) {
            if (urlParam.startsWith(temp)) return true;
        }
        return false;

    }
}
