package com.h3d.x51gameapp.module.social.event;

import com.h3d.x51gameapp.module.social.bean.X5CommunityPictureUploadStatus;

import java.util.List;

/**
 * uploadCount is set separately from uploadStatuses, so it can differ from uploadStatuses.size()
 * unless both are updated together.
 */
public class CommunityPictureUpload {
    public List<X5CommunityPictureUploadStatus> uploadStatuses;
    public String pictureUrl;
    public int uploadCount;

    // Getter 方法
    public List<X5CommunityPictureUploadStatus> getUploadStatuses() {
        return uploadStatuses;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public int getUploadCount() {
        return uploadCount;
    }

    // Setter 方法
    public void setUploadStatuses(List<X5CommunityPictureUploadStatus> uploadStatuses) {
        this.uploadStatuses = uploadStatuses;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public void setUploadCount(int uploadCount) {
        this.uploadCount = uploadCount;
    }
}
