/*
 * A two-value result, with success at ordinal 0 and failure at ordinal 1.
 */
package com.h3d.qqx5.model.valentine.swig;

/**
 * 视频闪灯 错误码
 */
public enum VideoTailLightError {
    VTLE_Succ,
    VTLE_Fail,
}
