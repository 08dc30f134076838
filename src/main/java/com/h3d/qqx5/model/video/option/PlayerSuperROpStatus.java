/*
 * Button states for a player operation, with PSROS_Null as the unset default.
 */
package com.h3d.qqx5.model.video.option;

/**
 * 用户操作 3种状态 置灰,可点击，已处理
 */
public enum PlayerSuperROpStatus{
    PSROS_Null,
    PSROS_Gray,
    PSROS_CanHide,
    PSROS_AlreadyHide,
}
