// Stand-in for the sign-in SDK core (absent): what a channel's friend and share plugin does.
package com.tencent.gcloud.msdk.core.friend;

import com.tencent.gcloud.msdk.api.friend.MSDKFriendReqInfo;

public interface IFriend {
    void share(MSDKFriendReqInfo reqInfo, String seqID, int observerId);

    void sendMessage(MSDKFriendReqInfo reqInfo, String seqID, int observerId);

    void addFriend(MSDKFriendReqInfo reqInfo, String seqID, int observerId);

    void sendToGameCenter(MSDKFriendReqInfo reqInfo, String seqID, int observerId);

    void queryFriends(String user, int offset, int limit, boolean needStatus, String seqID, String msdkInfo);

    boolean isBackendSupported(int methodID, int type, String seqID);

    boolean needOpenid2Uid(int methodID, MSDKFriendReqInfo reqInfo, String seqID);
}
