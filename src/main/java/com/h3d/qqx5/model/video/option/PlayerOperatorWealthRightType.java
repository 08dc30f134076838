/*
 * Lists which hide or unhide actions an operator may take on a target's anchor and guard wealth
 * display.
 */
package com.h3d.qqx5.model.video.option;

/**
 * 操作者相对被操作者的财富相关权限
 */
public enum PlayerOperatorWealthRightType{
    /**
     * 无需关心的关系，均为无权操作
     */
    POWRT_Null,
    POWRT_HideAnchor,
    POWRT_CancelHideAnchor,
    POWRT_HideGuard,
    POWRT_CancelHideGuard,
}
