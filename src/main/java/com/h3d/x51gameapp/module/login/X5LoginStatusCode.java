/*
 * Login status codes: negative values from -11 to -1 for the eleven failure and logged-out states,
 * 0 for login_status_loging and 1 for login_status_success.
 */
package com.h3d.x51gameapp.module.login;

public enum X5LoginStatusCode {
    login_status_unlogin(-11),
    login_status_change_server_logout(-10),
    login_status_multidevice_loginout(-9),
    login_status_time_out_failed(-8),
    login_status_loginout(-7),
    login_status_other_error(-6),
    login_status_exception(-5),
    login_status_getArea_failed(-4),
    login_status_login_failed(-3),
    login_status_net_failed(-2),
    login_status_authorize_failed(-1),
    login_status_loging(0),
    login_status_success(1);

    /**
     * Codes run from -11 up to 1 in declaration order. No lookup from an int back to a constant
     * exists here, so a caller mapping a numeric code has to scan values().
     */
    public int value;

    X5LoginStatusCode(int value) {
        this.value = value;
    }
}
