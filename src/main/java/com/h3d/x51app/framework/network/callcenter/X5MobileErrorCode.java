/*
 * Lists client-side request outcomes, each with a fixed int value passed to
 * RequestInfo.notifyFailed. errorMsg is a mutable field on a shared enum constant, so setErrorMsg
 * changes it for every user of that constant.
 */
package com.h3d.x51app.framework.network.callcenter;

/**
 * 收集android 端错误code
 *
 */

public enum X5MobileErrorCode {
    Mobile_Error_Success(0),
    Mobile_Error_NoNetWork(1),
    Mobile_Error_Timeout(2),
    Mobile_Error_NetWorkErr(3),
    Mobile_Error_Data(4),//解析数据异常错误
    ;

    private X5MobileErrorCode(int v) {
        this.value = v;
    }

    public String errorMsg;
    public int value;

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
    
    public final static int NET_ERROR = 0;
    public final static int SERVER_ERROR = 1;
    public final static int TIME_OUT = 2;

}
