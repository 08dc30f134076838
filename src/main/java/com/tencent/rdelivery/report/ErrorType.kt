/*
 * Defines the error-category codes as string constants with no behaviour. The numbers group by
 * tens: 1–3 for HTTP failures, 10 for server logic, 20–23 for package handling, 30–31 for
 * environment or user changes, 40 and 50 for merge requests, and 90 for anything else.
 */
package com.tencent.rdelivery.report

class ErrorType {

    /**
     * The codes are numeric strings rather than Int, so they fit straight into string-valued
     * fields. Because each one is a const val, callers inline the value when they compile, so
     * changing a code also needs those callers rebuilt.
     */
    companion object {

        /**
         * 下发的逻辑错误
         */
        const val SERVER = "10"

        /**
         * Http请求状态码错误(异常)
         */
        const val HTTP_STATUS_CODE = "2"

        /**
         * 其它http错误
         */
        const val HTTP_OTHER = "3"

        /**
         *Http请求错误(异常)
         */
        const val HTTP_REQUEST_ERROR = "1"

        /**
         * 打包错误
         */
        const val PACK_PACKAGE = "20"

        /**
         * 解压错误
         */
        const val DECODE_PACKAGE = "21"

        /**
         * 解密错误
         */
        const val DECRYPT_PACKAGE = "22"

        /**
         * 解压缩解密错误
         */
        const val DECODE_ENCRYPT_PACKAGE = "23"

        /**
         * 分发环境变更（逻辑/安装路径/包名/宿主版本等等）
         */
        const val ENV_CHANGE = "30"

        /**
         * 分发UserId变更
         */
        const val USERID_CHANGE = "31"

        /**
         * 当次合并请求失败
         */
        const val MERGE_REQUEST_FAIL = "40"

        /**
         * 合并请求数据解析失败
         */
        const val MERGE_REQUEST_RESPONSE_DECODE_FAIL = "50"

        /**
         * 其它错误
         */
        const val OTHER = "90"

    }
}
