/*
 * Hands app startup to the hot-fix loader base class, giving it the real application class name
 * and null.
 */
package com.h3d.qqx5;

import com.tencent.rfix.loader.app.RFixProxyApplication;

/**
 * 入口代理类
 * 主要用户处理热修复SDK的初始化
 */
public class SampleLikeApplication extends RFixProxyApplication {

    /**
     * 构造函数里面需要传入原来Application的类名
     */
    public SampleLikeApplication() {
        super("com.h3d.qqx5.X5MobileApplication", null);
    }
}
