package com.h3d.x51gameapp.module.login.logic

/**
 * 登录鉴权场景枚举
 */
enum class X5LoginAuthScene(val code: Int, val description: String) {
    /**
     * 登录场景
     */
    LOGIN(1, "登录"),
    
    /**
     * 绑定子账号场景
     */
    BIND_SUB_ACCOUNT(2, "绑定子账号"),
    
    /**
     * 更新登录态场景
     */
    REFRESH_LOGIN_STATUS(3, "更新登录态");
    
    companion object {
        /**
         * 根据code获取对应的枚举值
         * @param code 场景代码
         * @return 对应的登录场景枚举，如果不存在则返回LOGIN
         */
        fun fromCode(code: Int): X5LoginAuthScene {
            // Callers cannot tell an unknown code from 1 here; check isValidCode first when that
            // difference matters.
            return values().find { it.code == code } ?: LOGIN
        }
        
        /**
         * 根据名称获取对应的枚举值
         * @param name 枚举名称
         * @return 对应的登录场景枚举，如果不存在则返回LOGIN
         */
        fun fromName(name: String): X5LoginAuthScene {
            return try {
                // Uppercased first, so "bind_sub_account" matches; only constant names match,
                // never the description text.
                valueOf(name.uppercase())
            } catch (e: IllegalArgumentException) {
                LOGIN
            }
        }
        
        /**
         * 判断是否为有效的登录场景代码
         * @param code 场景代码
         * @return 是否有效
         */
        fun isValidCode(code: Int): Boolean {
            return values().any { it.code == code }
        }
    }
}
