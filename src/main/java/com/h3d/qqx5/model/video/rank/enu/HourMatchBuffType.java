/*
 * Kinds of buff in the hourly match, with DEFAULT as the first entry.
 */
package com.h3d.qqx5.model.video.rank.enu;

/**
 * buff的类型
 */
public enum HourMatchBuffType {
    /**
     * 默认
     */
    DEFAULT,
    TYPE_ZHOUXING,
    TYPE_HAIXUANSAI;
}
