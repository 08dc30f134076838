package com.h3d.x51gameapp.module.social.event

/**
 * 登录游戏后返回的监听
 */
class X5GameLoginStatusEvent(var loginSuccess:Boolean?=false)//登录游戏成功或者失败
