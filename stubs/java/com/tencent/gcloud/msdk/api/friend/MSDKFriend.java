// Stand-in for the sign-in SDK core (absent): hands a share or message to the channel's friend
// plugin (com.tencent.gcloud.msdk.friend.<channel>Friend), which answers through IT to the observer.
package com.tencent.gcloud.msdk.api.friend;

import com.tencent.gcloud.msdk.core.friend.IFriend;
import com.tencent.gcloud.msdk.tools.MSDKLog;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class MSDKFriend {
    /** Observer id the friend plugins report share and message results to. */
    public static final int OBSERVER_FRIEND = 201;

    private static final Map<String, IFriend> sPlugins = new HashMap<>();

    private static IFriend plugin(String channel, String seqID) {
        IFriend plugin = sPlugins.get(channel);
        if (plugin == null) {
            try {
                plugin = (IFriend) Class.forName("com.tencent.gcloud.msdk.friend." + channel + "Friend")
                        .getConstructor(String.class).newInstance(seqID);
                sPlugins.put(channel, plugin);
            } catch (Exception e) {
                MSDKLog.e("no friend plugin for channel " + channel + " : " + e);
            }
        }
        return plugin;
    }

    public static void share(MSDKFriendReqInfo reqInfo, String channel) {
        String seqID = UUID.randomUUID().toString();
        IFriend plugin = plugin(channel, seqID);
        if (plugin != null) {
            plugin.share(reqInfo, seqID, OBSERVER_FRIEND);
        }
    }

    public static void sendMessage(MSDKFriendReqInfo reqInfo, String channel) {
        String seqID = UUID.randomUUID().toString();
        IFriend plugin = plugin(channel, seqID);
        if (plugin != null) {
            plugin.sendMessage(reqInfo, seqID, OBSERVER_FRIEND);
        }
    }
}
