package com.tencent.start.sdk.util;

import com.tencent.start.sdk.report.CGLogger;

/**
 * Logs a warning with the given name when obj is null; it never throws, so execution continues.
 */
public class NullChecks {

    public static void checkNotNull(Object obj, String name){
        if(obj == null){
            CGLogger.cglogw("checkNotNull failed: " + name);
        }
    }

}
