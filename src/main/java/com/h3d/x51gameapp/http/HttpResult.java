/*
 * Serializable server envelope: status is the result code, where 0 means success, and msg holds
 * the payload of type T; getCode returns status.
 */
package com.h3d.x51gameapp.http;

import java.io.Serializable;

public class HttpResult<T> implements Serializable {

    /**
     * 己方服务器约定：返回0，数据解析正常
     */
    public static final int HTTP_RESPONSE_SUCCESS = 0;

    /**
     * 解析结果为空时使用的错误码
     */
    public static final int HTTP_RESPONSE_NULL    = -999;

    /** 己方服务器约定：返回码 */
    public int status;

    /**
     * 己方服务器约定：返回数据
     */
    public T msg;

    public final int getCode() {
        return status;
    }
}
