// Stand-in for the sign-in SDK core (absent): a message to a group.
package com.tencent.gcloud.msdk.api.group;

public class MSDKGroupMessage {
    public int type;
    public String title;
    public String desc;
    public String imageUrl;
    public String link;

    @Override
    public String toString() {
        return "MSDKGroupMessage{" + "type=" + type + ", " + "title=" + title + ", " + "desc=" + desc + ", " + "imageUrl=" + imageUrl + ", " + "link=" + link + "}";
    }
}
