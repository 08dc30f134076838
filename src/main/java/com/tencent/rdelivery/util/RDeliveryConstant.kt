/*
 * Holds internal string constants that name a common storage identifier and prefixes for storage
 * keys, plus a load-mode enum whose entries carry fixed integer codes.
 */
package com.tencent.rdelivery.util

object RDeliveryConstant {

    internal const val NAME_SEPARATOR = "_"

    internal const val COMMON_STORAGE_ID = "rdelivery_common_storage"

    internal const val STORAGE_KEY_PREFIX_HIT_SUB_TSK_TAG = "HitSubTaskTagKey"

    internal const val STORAGE_KEY_UUID = "RdeliveryUuid"

    /*
    软性时间轮询间隔
     */
    internal const val KEY_PREFIX_SOFT_INTERVAL_FROM_SERVER = "SoftIntervalFromServer"

    /*
    硬性时间轮询间隔
     */
    internal const val KEY_PREFIX_HARD_INTERVAL_FROM_SERVER = "HardIntervalFromServer"

    /**
     * 上一次请求的时间戳。
     */
    internal const val KEY_PREFIX_LAST_REQ_TS = "LastReqTSKey"

    /**
     * 上一次任意请求的时间戳。
     */
    internal const val KEY_PREFIX_LAST_REQ_TS_FOR_ANY = "LastReqTSForAny"

    /**
     * 上一次全量数据请求的时间戳。
     */
    internal const val KEY_PREFIX_LAST_REQ_TS_FOR_FULL = "LastReqTSForFull"

    /**
     * 开启“该次启动第一次获取即使拉一次全量”的时间
     */
    internal const val KEY_PREFIX_RIGHTLY_FULL_REPORT_TURN_ON_TIME = "key_rightly_full_report_turn_on_time_"

    /**
     * 是否开启“该次启动第一次获取即使拉一次全量”的标记位
     */
    internal const val KEY_PREFIX_RIGHTLY_FULL_REPORT = "key_rightly_full_report_"

    /**
     * Each entry carries its own integer code: INITIAL_LOAD is 0 and LAZY_LOAD is 1.
     */
    enum class DataLoadMode(private val value: Int) {
        INITIAL_LOAD(0),   //首次装载
        LAZY_LOAD(1); // 懒加载

        /**
         * Returns the code set in the constructor, e.g. 1 for LAZY_LOAD; because it is stored per
         * entry rather than taken from the ordinal, reordering the entries keeps each code
         * unchanged.
         */
        fun getValue() : Int {
            return value
        }
    }
}
