package com.h3d.x51app.framework.ui.router;

/**
 * 退出Activity的样式
 */
public enum X5ExitAnimationType {

    /**
     * 从左往右
     */
    EXAT_LEFT_TO_RIGHT,

    /**
     * 从上到下
     */
    EXAT_TOP_TO_BOTTOM,

    /**
     * 淡出动画
     */
    EXAT_FADE_OUT,

    /**
     * 空的动画
     */
    EXAT_ENTER_EMPTTY,

    /**
     * 淡出动画,只是没有时间
     */
    EXAT_FADE_OUT_ZERO_MILLIONS,

    /**
     * 向右退出,退出快
     */
    EXAT_EXIT_TO_RIGHT_RAPID,

    /**
     * 向右退出
     */
    EXAT__to_right

}
