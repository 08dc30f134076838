/*
 * Login states as explicit ints: negatives from -12 to -1 are failure or logout causes, 0 means
 * logging in and 1 means success.
 */
package com.h3d.qqx5.model.login;

public enum LoginStatusCode {

    login_status_nologin(-12),// no login
    login_status_zsxw_loginout(-11),
    login_status_change_server_logout(-10),// 换区/换服务器
    login_status_multidevice_loginout(-9),// 其他手机已登录
    login_status_time_out_failed(-8), // 连接超时
    login_status_loginout(-7), // logout
    login_status_other_error(-6),
    login_status_exception(-5),
    login_status_getArea_failed(-4),
    login_status_login_failed(-3),
    login_status_net_failed(-2),
    login_status_authorize_failed(-1),
    login_status_loging(0),
    login_status_success(1);

    /**
     * Differs from the ordinal: login_status_nologin has ordinal 0 but value -12.
     */
    public int value;

    LoginStatusCode(int value) {
        this.value = value;
    }

}
