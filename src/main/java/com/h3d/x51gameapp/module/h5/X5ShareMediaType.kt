package com.h3d.x51gameapp.module.h5

/**
 * X5分享媒体类型枚举
 *
 * @property number 媒体类型的编号
 */
enum class X5ShareMediaType(val number: Int) {
    /**
     * 链接类型，编号为0
     */
    LINK(0),

    /**
     * 图片类型，编号为1
     */
    IMAGE(1),

    /**
     * 视频类型，编号为2
     */
    VIDEO(2);

    /**
     * fromValue returns null for any number other than 0, 1 or 2 instead of throwing.
     */
    companion object {
        /**
         * 根据编号获取对应的媒体类型
         * @param value 媒体类型的编号
         * @return 对应的X5ShareMediaType对象，如果没有找到则返回null
         */
        fun fromValue(value: Int): X5ShareMediaType? = values().firstOrNull { it.number == value }
    }
}
