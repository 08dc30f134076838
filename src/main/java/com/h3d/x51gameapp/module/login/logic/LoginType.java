/*
 * Lists the three ways to log in, including guest mode.
 */
package com.h3d.x51gameapp.module.login.logic;

public enum LoginType {
    QQ,
    WEIXIN,
    VISITOR//游客模式

}
