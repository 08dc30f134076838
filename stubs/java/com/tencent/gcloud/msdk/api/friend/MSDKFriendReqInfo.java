// Stand-in for the sign-in SDK core (absent): a share or message request.
package com.tencent.gcloud.msdk.api.friend;

public class MSDKFriendReqInfo {
    public int type;
    public String user;
    public String title;
    public String desc;
    public String link;
    public String thumbPath;
    public String imagePath;
    public String mediaPath;
    public String extraJson;

    @Override
    public String toString() {
        return "MSDKFriendReqInfo{" + "type=" + type + ", " + "user=" + user + ", " + "title=" + title + ", " + "desc=" + desc + ", " + "link=" + link + ", " + "thumbPath=" + thumbPath + ", " + "imagePath=" + imagePath + ", " + "mediaPath=" + mediaPath + ", " + "extraJson=" + extraJson + "}";
    }
}
