/*
 * Reads an int, boolean or String from a Map<String, Object> by checking the value's runtime type,
 * returning the caller's default when the map is null, the key is absent, the value is null or its
 * type differs.
 */
package com.h3d.x51gameapp.utils;

import java.util.Map;

/**
 * 对{@link Map} 的value为非java基础类型的处理
 */
public class MapParamUtil {

    public static int getIntOrDefault(Map<String, Object> paramsMap, String key, int defaultNumber) {
        if (null != paramsMap && paramsMap.containsKey(key)) {
            Object object = paramsMap.get(key);
            // Any Number is narrowed with intValue, e.g. a Double 3.9 gives 3; a numeric String
            // such as 3 is not parsed and yields the default.
            if (object instanceof Number) {
                return ((Number) object).intValue();
            }
        }
        return defaultNumber;
    }

    public static boolean getBooleanOrDefault(Map<String, Object> paramsMap, String key, boolean defaultBoolean) {
        if (null != paramsMap && paramsMap.containsKey(key)) {
            Object object = paramsMap.get(key);
            // Only a real Boolean counts; the string true returns the default.
            if (object instanceof Boolean) {
                return ((Boolean) object).booleanValue();
            }
        }
        return defaultBoolean;
    }

    public static String getStringOrDefault(Map<String, Object> paramsMap, String key, String defaultString) {
        if (null != paramsMap && paramsMap.containsKey(key)) {
            Object object = paramsMap.get(key);
            if (object instanceof String) {
                return (String) object;
            }
        }
        return defaultString;
    }

    /**
     * Delegates to getIntOrDefault; getString below does the same for strings.
     */
    public static int getInt(Map<String, Object> paramsMap, String key, int defaultNumber) {
        return getIntOrDefault(paramsMap, key, defaultNumber);
    }

    public static String getString(Map<String, Object> paramsMap, String key, String defaultString) {
        return getStringOrDefault(paramsMap, key, defaultString);
    }
}
