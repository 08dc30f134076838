package com.h3d.x51gameapp.module.login.logic;

/**
 * 登录用户的类型
 */
public enum LoginUserType {
    /**
     * Runs from no login, through guest and partial role or forum login, to full login.
     */
    NO_LOGIN,//未登录
    VISITOR,//游客模式（没有角色）
    LOGIN_ROLE,//只登录了角色
    LOGIN_BBS,//只登录了论坛
    LOGIN_FULL//完全登录
}
