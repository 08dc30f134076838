package com.h3d.x51gameapp.utils

import android.text.TextUtils
import com.h3d.x51app.framework.application.ModuleManager
import com.h3d.x51gameapp.module.login.X5LoginModule

/**
 * URL 处理工具类
 */
object X5EnsureUrlUtils {

    /**
     * 补全URL基础地址
     * - 如果已以 http:// 或 https:// 开头，原样返回
     * - 否则自动拼接基础URL前缀
     *
     * @param url 待处理的URL或路径
     * @return 处理后的完整URL
     */
    fun ensureUrl(url: String?): String? {
        var result = url
        // Null or empty input is returned unchanged.
        if (!TextUtils.isEmpty(url)) {
            // 同时排除了http和https的情况，如果二者都不包含时，添加基础url
            val isNotHttps = url?.startsWith("https://") == false
            val isNotHttp = url?.startsWith("http://")
            if (isNotHttps && isNotHttp != true) {
                val loginModule = ModuleManager.getInstance().getModule(X5LoginModule::class.java)
                val loginData = loginModule.loginData
                if (!TextUtils.isEmpty(loginData)) {
                    // Plain concatenation with no separator added. If loginData is null or empty,
                    // the url is returned as is.
                    result = loginData + url
                }
            }
        }
        return result
    }
}
