package com.h3d.x51gameapp.module.login;

/**
 * 通用的布尔类型回调
 */
public interface BoolCallback {
    /**
     * 执行结果
     */
    void onResult(boolean result);
}
