package com.h3d.x51gameapp.module.login.logic;

public enum X5FlutterRequestError {
    noNetwork,//没网
    timeout,//超时
    dataError,//数据解析异常
    /**
     * Catch-all for failures that are not loss of network, timeout or data parsing.
     */
    otherError,//其他异常
}
