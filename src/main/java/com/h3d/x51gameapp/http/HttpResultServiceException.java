/*
 * Unchecked exception holding a service code; code -999, for example, gives the message "service
 * code = -999".
 */
package com.h3d.x51gameapp.http;

import java.util.Locale;

public class HttpResultServiceException extends RuntimeException {

    private int mCode;

    public HttpResultServiceException(int code) {
        super(String.format(Locale.getDefault(),"service code = %d", code));
        mCode = code;
    }

    public int getCode() {
        return mCode;
    }
}
