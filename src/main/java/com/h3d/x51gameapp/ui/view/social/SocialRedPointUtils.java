package com.h3d.x51gameapp.ui.view.social;

import app.flutter.FlutterChannelHandler;
import app.social.chat.CozeChatManager;

import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51gameapp.push.X5PushBean;

import java.util.HashMap;

/**
 * Red point counts of the chat tab: the chat's own unread count plus the community counts (comment,
 * like, follow, official) that the Flutter community page last answered to
 * request_social_unread_count_data.
 */
public class SocialRedPointUtils {
    public static final SocialRedPointUtils INSTANCE = new SocialRedPointUtils();
    private HashMap<String, Object> communityResult = new HashMap<>();

    public void updateRedCommunityResult(HashMap<String, Object> data) {
        communityResult = data;
    }

    /**
     * Unless told not to, asks Flutter again for the community counts (its answer posts a refresh
     * event that comes back here with noCanRequest true), then reports with the counts it holds.
     */
    public void getUnReadCount(X5PushBean push, boolean noCanRequest, RepointGetSuccessCallBack callBack) {
        if (!noCanRequest) {
            FlutterChannelHandler.getInstance().callFlutterMethod(FlutterChannelHandler.REQUEST_SOCIAL_UNREAD_COUNT_DATA, null);
        }
        CozeChatManager chatManager = ModuleManager.getInstance().getModule(CozeChatManager.class);
        if (chatManager == null) {
            callBack.getTotalRedPointCountFailure();
            return;
        }
        int comment = count("comment");
        int like = count("like");
        int follow = count("follow");
        int official = count("official");
        callBack.getTotalRedPointCountSuccess(chatManager.getUnreadCount() + comment + like + follow + official, comment, like, follow, official);
    }

    private int count(String key) {
        Object value = communityResult.get(key);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }
}
