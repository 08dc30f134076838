package com.h3d.x51gameapp.module.social.event;

import com.h3d.x51gameapp.module.social.bean.X5CommunityPictureUploadStatus;

import java.util.List;

/**
 * Pictures added to or uploading in a community conversation, posted on EventBus: the
 * conversation, what happened (X5CommunityMessageAddType ordinal: local pictures added, or upload
 * status changed) and the pictures' upload states.
 */
public class CommunityPictureUpload {
    public List<X5CommunityPictureUploadStatus> pictures;
    public String conversationId;
    public int pictureDealType;

    public List<X5CommunityPictureUploadStatus> getPictures() {
        return pictures;
    }

    public String getConversationId() {
        return conversationId;
    }

    public int getPictureDealType() {
        return pictureDealType;
    }

    public void setPictures(List<X5CommunityPictureUploadStatus> pictures) {
        this.pictures = pictures;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public void setPictureDealType(int pictureDealType) {
        this.pictureDealType = pictureDealType;
    }
}
