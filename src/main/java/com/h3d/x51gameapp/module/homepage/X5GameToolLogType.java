package com.h3d.x51gameapp.module.homepage;

/**
 * These constants have no explicit codes, so reordering them changes each one's ordinal.
 */
public enum X5GameToolLogType {
    succ,
    versionIncompatible, //工具版本和APP 广场版本不匹配
    autoLoginFailed, //自动授权登陆失败
    dataIssue,//关键数据丢失，工具无法展示。
    toolOpenTimeout, //工具拉起超时
    h5LoadFailed,   //H5 加载失败
    openIdMismatch,//openid 匹配失败
    showSourceMissingCanvas,  //第二阶段展示源缺少 canvas 标签
    showJumpErrorContent,//第二阶段展示跳转返回错误内容。
    showZoomImagesError,//第二阶段展示图片 所在的文件夹缺少 zoom 的 png 图片，，需要 2x 和 3x 都返回给前端
}
