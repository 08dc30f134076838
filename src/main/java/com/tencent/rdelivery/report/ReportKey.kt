/*
 * Holds the field names for a report record as string constants, with no behaviour or state. The
 * names cover several groups: identity (app, logic environment, user, bundle, request), device and
 * platform details, timings (overall, step, total, network, decode, queue, schedule), error
 * details (step, code, message, type), and request traits (source, type, merge flag, instance
 * list, sampling, counts and sizes). The string value, not the constant's name, is the key that
 * ends up in the record.
 */
package com.tencent.rdelivery.report

/**
 * The class has no members of its own; callers reach every key through the companion, as in
 * ReportKey.APP_ID, without creating an instance.
 */
class ReportKey {

    /**
     * Several values are shortened or differ from their constant names: SDK_VERSION is "sdk_ver",
     * DEVICE_ID is "dev_id", DEV_MANUFACTURER is "dev_manu", STEP_COST is "s_cost", and
     * REQ_PULL_TARGET is "pull_target". A search for a key's wire name must therefore look at the
     * value. Renaming a constant leaves the output unchanged, but editing a value changes the key
     * written. Since these are const val, code compiled against an old value keeps it until that
     * code is rebuilt.
     */
    companion object {

        /**
         * 插件对应的id
         */
        const val APP_ID = "app_id"

        /**
         * 下发环境id
         */
        const val LOGIC_ENV_ID = "logic_env_id"

        /**
         * 用户id
         */
        const val USER_ID = "user_id"

        /**
         * 本次使用的包的id（不可更新的话为boot或empty）
         */
        const val BUNDLE_ID = "bundle_id"

        /**
         * 本次请求id
         */
        const val REQ_ID = "req_id"

        /**
         * 网络类型（wifi,2g,4g,5g等）
         */
        const val NET_TYPE = "net_type"

        /**
         * sdk版本号
         */
        const val SDK_VERSION = "sdk_ver"

        /**
         * http请求结果（针对当次下发请求result字段）
         */
        const val REQ_RESULT = "req_result"

        /**
         * 结果
         */
        const val RESULT = "result"

        /**
         * 请求耗时(ms)，从开始拉取到最终结果
         */
        const val COST = "cost"

        /**
         * 单步耗时
         */
        const val STEP_COST = "s_cost"

        /**
         * 总耗时
         */
        const val TOTAL_COST = "t_cost"

        /**
         * 网络耗时
         */
        const val NET_COST = "net_cost"

        /**
         * 解码耗时
         */
        const val DECODE_COST = "decode_cost"

        /**
         * 出错流程
         */
        const val REQ_STEP = "req_step"

        /**
         * 出错原因id
         */
        const val ERROR_CODE = "err_code"

        /**
         * 出错原因msg
         */
        const val ERROR_MESSAGE = "err_msg"

        /**
         * 错误大类型
         */
        const val ERROR_TYPE = "err_type"

        /**
         * 设备id
         */
        const val DEVICE_ID = "dev_id"

        /**
         * 操作系统标识（android，windows，undefined,ios等）
         */
        const val PLATFORM = "platform"

        /**
         * 当前宿主app版本
         */
        const val HOST_APP_VERSION = "host_app_ver"

        /**
         * 解码是否成功
         */
        const val DECODE_RESULT = "decode_result"

        /**
         * cfg源，取值：start，alarm，cron，pull，push
         */
        const val REQ_SRC = "req_src"

        /**
         * 类型，例如boot,empty,remote,addon
         */
        const val CFG_INFO = "cfg_info"

        /**
         * 设备类型
         */
        const val DEV_TYPE = "dev_type"

        /**
         * 设备生产商
         */
        const val DEV_MANUFACTURER = "dev_manu"

        /**
         * 操作系统版本
         */
        const val SYSTEM_VERSION = "sys_ver"

        /**
         * 操作系统id
         */
        const val SYSTEM_ID = "sys_id"

        /**
         * 场景id
         */
        const val SCENE_ID = "scene_id"

        /**
         * 环境类型
         */
        const val ENV_TYPE = "env_type"

        /**
         * 数量计数
         */
        const val COUNT = "count"

        /**
         * 内存大小
         */
        const val MEM_SIZE = "mem_size"

        /**
         * 请求大小
         */
        const val REQ_SIZE = "req_size"

        /**
         * 请求实例列表，如(abc,bcd,cdf)
         */
        const val INSTANCE_LIST = "instance_list"

        /**
         * 采样比
         */
        const val SAMPLING = "sampling"

        /**
         * 请求类型，取值：pull，push
         */
        const val REQ_TYPE = "req_type"

        /**
         * 排队耗时
         */
        const val QUEUE_COST = "queue_cost"

        /**
         * 调度耗时
         */
        const val SCHEDULE_COST = "schedule_cost"

        /**
         * 操作目标请求【http|db|file|netcache】
         */
        const val REQ_PULL_TARGET = "pull_target"

        /**
         * 目标类型
         */
        const val TARGET_TYPE = "target_type"

        /**
         * 是否为合并请求
         */
        const val IS_MERGE_REQ = "is_merge_req"

    }
}
