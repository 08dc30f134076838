package com.h3d.x51app.framework.ui.router;

/**
 * 进入Activity的动画类型
 */
public enum X5EnterAnimationType {

    /**
     * 无效
     */
    EAT_INVALID,

    /**
     * 没有动画
     */
    EAT_NONE_ENTER_ANIM,

    /**
     * 心跳动画
     */
    EAT_HERT_BEAT,

    /**
     * 透明
     */
    EAT_TRANS,

    /**
     * 普通的动画
     */

    EAT_NORMAL_ANIM,

    /**
     * 底部往上出现的动画
     */
    EAT_BOTTOM_TO_TOP_ANIM,

}
