/*
 * Unchecked exception carrying a numeric code along with its message; a null message becomes the
 * text "null".
 */
package com.h3d.x51gameapp.http;

import java.util.Locale;

/**
 * description: 自定义运行时异常，自定义为服务器异常
 */
public class HttpResultException extends RuntimeException {
    public int code;
    public HttpResultException(int code,String message) {
        super(String.format(Locale.getDefault(),"%s", message));

        this.code = code;
    }
}
