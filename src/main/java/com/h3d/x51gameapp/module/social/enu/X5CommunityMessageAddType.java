/*
 * Selects adding a local picture message or updating its upload status.
 */
package com.h3d.x51gameapp.module.social.enu;

public enum  X5CommunityMessageAddType {
    //添加本地图片消息
    ADD_LOCAL_PICTURE_MESSAGE,
    //更新图片消息状态
    UPDATE_PICTURE_STATUS_MESSAGE,
}
