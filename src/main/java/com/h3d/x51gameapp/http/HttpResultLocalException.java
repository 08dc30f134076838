/*
 * Unchecked exception wrapping any throwable. Its message is the wrapped throwable's full
 * stack-trace text, and getThrowable returns the wrapped original.
 */
package com.h3d.x51gameapp.http;

import android.util.Log;

import java.util.Locale;

public class HttpResultLocalException extends RuntimeException {

    private Throwable mError;

    public HttpResultLocalException(Throwable errorThrowable, String msg) {
        super(String.format(Locale.getDefault(), "%s", Log.getStackTraceString(errorThrowable)));
        mError = errorThrowable;
    }

    public Throwable getThrowable() {
        return mError;
    }
}
