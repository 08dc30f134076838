/*
 * Tracks the local state of one picture being sent in a conversation: the source file, a unique
 * sign for the image message, upload status and progress, the resulting URL, a resend flag, and
 * the picture's position and size in the UI. Every field is plain state set through setters, and
 * nothing here checks that status, progress and URL agree with each other.
 */
package com.h3d.x51gameapp.module.social.bean;

import java.io.Serializable;

public class X5CommunityPictureUploadStatus implements Serializable {
    private String conversationId;//会话id
    /**
     * An int code with no enum in this class; the meaning of each value is decided by the code
     * that sets it.
     */
    private int localPictureUploadStatus;//本地图片上传状态
    private String localFileUrl; //本地图片地址
    /**
     * A per-message key, letting progress updates be matched to the right picture when several are
     * uploading.
     */
    private String imgMsgSign; //图片消息的唯一标识
    private long sendTime; //发送时间
    /**
     * No range check is made here, so any int is accepted.
     */
    private int uploadProgress; //当前图片上传进度
    private String uploadUrl;  //上传成功之后图片的url
    /**
     * Named with an "is" prefix, so its accessors come out as isReSend and setReSend rather than
     * getIsReSend.
     */
    private boolean isReSend; //是否需要重新发送
    /**
     * Zero by default, which is also a valid first position; an unset index cannot be told apart
     * from index 0.
     */
    private int pictureIndex; //图片在ui中的位置
    private int pictureW; //图片宽度
    /**
     * Width and height default to 0, so dividing by either to get an aspect ratio needs a zero
     * check.
     */
    private int pictureH; //图片高度

    public String getConversationId() {
        return conversationId;
    }

    public String getImgMsgSign() {
        return imgMsgSign;
    }

    public String getLocalFileUrl() {
        return localFileUrl;
    }

    public int getLocalPictureUploadStatus() {
        return localPictureUploadStatus;
    }

    public int getPictureH() {
        return pictureH;
    }

    public int getPictureIndex() {
        return pictureIndex;
    }

    public int getPictureW() {
        return pictureW;
    }

    public long getSendTime() {
        return sendTime;
    }

    public int getUploadProgress() {
        return uploadProgress;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    public boolean isReSend() {
        return isReSend;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public void setImgMsgSign(String imgMsgSign) {
        this.imgMsgSign = imgMsgSign;
    }

    public void setLocalFileUrl(String localFileUrl) {
        this.localFileUrl = localFileUrl;
    }

    public void setLocalPictureUploadStatus(int localPictureUploadStatus) {
        this.localPictureUploadStatus = localPictureUploadStatus;
    }

    public void setPictureH(int pictureH) {
        this.pictureH = pictureH;
    }

    public void setPictureIndex(int pictureIndex) {
        this.pictureIndex = pictureIndex;
    }

    public void setPictureW(int pictureW) {
        this.pictureW = pictureW;
    }

    public void setReSend(boolean reSend) {
        isReSend = reSend;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public void setUploadProgress(int uploadProgress) {
        this.uploadProgress = uploadProgress;
    }

    public void setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }
}
