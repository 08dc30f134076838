package com.h3d.x51gameapp.module.login;

/**
 * 登录流程回调监听
 */
public interface LoginFlowListener {
    /**
     * 登录开始的回调
     */
    public void onStart();

    /**
     * 登录取消的回调
     */
    public void onCancel();

    /**
     * 登录失败的回调
     */
    public void onFailure();
}
