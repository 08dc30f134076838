package com.h3d.x51gameapp.module.social.enu;

//登陆客户端类型
public enum X5FFriendClientType {
    /**
     * Ordinals: FFCT_UNKNOWN 0, FFCT_PC 1, FFCT_X5App 2.
     */
    FFCT_UNKNOWN, //未知登陆
    FFCT_PC,        //PC端登陆好友
    FFCT_X5App,     //X5App端登陆好友
}
