package com.h3d.x51app.framework.ui;

/**功能：控制子fragment需要拦截系统返回键事件
 */


public interface BackInterceptor {
    /**
     * 拦截系统的返回键事件
     * @return T:是否需要拦截系统返回键事件
     */
    public boolean shouldInterceptBack();
}
