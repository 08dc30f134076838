/*
 * Picture upload states with signed codes: uploading 0 and success 1, then negative codes for
 * upload failure, review failure and a missing server image.
 */
package com.h3d.x51gameapp.module.social.enu;

/**
 * 图片上传状态
 */
public enum X5PictureUploadStatus {
    //正在上传
    PICTURE_PICTURE_UPLOADING(0),
    //上传成功
    PICTURE_PICTURE_UPLOAD_SUCCESS(1),
    //上传失败
    PICTURE_UPLOAD_FAIL(-1),
    //审核失败
    PICTURE_REVIEW_FAIL(-2),
    //服务没找到这张图片
    PICTURE_NOT_EXIST(-3);


    private final int value;

    X5PictureUploadStatus(int type) {
        this.value = type;
    }

    public int getValue() {
        return value;
    }
}
