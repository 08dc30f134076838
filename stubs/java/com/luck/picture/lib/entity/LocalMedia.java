// Stand-in for the picture-selector library (absent): one picked picture or video.
package com.luck.picture.lib.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Only these twelve fields go through a Parcel; the library's LocalMedia carries more, such as its
 * id and its compress and cut paths.
 */
public class LocalMedia implements Parcelable {
    private String path;
    private String realPath;
    private String androidQToPath;
    private String mimeType;
    private boolean isFromCloud;
    private int type;
    private long size;
    private String thumbPath;
    private String videoCover;
    private String videoDuration;
    private int width;
    private int height;

    public LocalMedia() {
    }

    protected LocalMedia(Parcel in) {
        path = in.readString();
        realPath = in.readString();
        androidQToPath = in.readString();
        mimeType = in.readString();
        isFromCloud = in.readInt() != 0;
        type = in.readInt();
        size = in.readLong();
        thumbPath = in.readString();
        videoCover = in.readString();
        videoDuration = in.readString();
        width = in.readInt();
        height = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(realPath);
        dest.writeString(androidQToPath);
        dest.writeString(mimeType);
        dest.writeInt(isFromCloud ? 1 : 0);
        dest.writeInt(type);
        dest.writeLong(size);
        dest.writeString(thumbPath);
        dest.writeString(videoCover);
        dest.writeString(videoDuration);
        dest.writeInt(width);
        dest.writeInt(height);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LocalMedia> CREATOR = new Creator<LocalMedia>() {
        @Override
        public LocalMedia createFromParcel(Parcel in) {
            return new LocalMedia(in);
        }

        @Override
        public LocalMedia[] newArray(int size) {
            return new LocalMedia[size];
        }
    };

    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public String getRealPath() { return realPath; }
    public void setRealPath(String realPath) { this.realPath = realPath; }
    public void setAndroidQToPath(String p) { this.androidQToPath = p; }
    public String getMimeType() { return mimeType; }
    public void setMimeType(String mimeType) { this.mimeType = mimeType; }
    public boolean isFromCloud() { return isFromCloud; }
    public void setIsFromCloud(boolean fromCloud) { this.isFromCloud = fromCloud; }
    public void setType(int type) { this.type = type; }
    public void setSize(long size) { this.size = size; }
    public void setThumbPath(String thumbPath) { this.thumbPath = thumbPath; }
    public void setVideo_cover(String cover) { this.videoCover = cover; }
    public void setVideo_duration(String duration) { this.videoDuration = duration; }
    public void setWidth(int width) { this.width = width; }
    public void setHeight(int height) { this.height = height; }
}
