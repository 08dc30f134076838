/*
 * Handles the game-lobby chat step of a chain that fills one shared sessions list on
 * GameMessageSummaryFragment and hands it to requestGlobalHallSessions next. A failed or empty
 * fetch forwards the list unchanged. A non-empty result replaces any existing lobby entry with a
 * notice built from the first post, the fragment's onlineCount and the boolean stored under
 * hallChatTopStatus. It then calls queryCozeEnabled, whose status callback appends the notice and
 * continues the chain.
 */
package com.h3d.x51gameapp.ui.view.social;

import android.content.Context;

import app.request.RequestCallback;
import com.h3d.x51app.framework.network.callcenter.X5MobileErrorCode;
import com.h3d.x51gameapp.module.social.bean.GameNoticeBean;
import com.h3d.x51gameapp.module.social.bean.SocialPostInfo;
import com.h3d.x51gameapp.module.social.bean.X5SessionTypeEnum;
import com.h3d.x51gameapp.module.social.event.X51AppCozeType;

import java.util.List;

public class GameHallSessionsCallback extends RequestCallback<List<SocialPostInfo>> {

    public final GameMessageSummaryFragment service;
    /**
     * A raw list shared by every step of the chain; each step replaces its own entry and passes
     * the same list on.
     */
    public final List sessions;

    public GameHallSessionsCallback(GameMessageSummaryFragment service, Context context, List sessions) {
        super(context);
        this.service = service;
        this.sessions = sessions;
    }

    @Override
    public void onRequestFaild(X5MobileErrorCode errorCode) {
        // Runs the base failure handling and then continues the chain, so one failed source does
        // not hold up the list.
        super.onRequestFaild(errorCode);
        service.requestGlobalHallSessions(sessions);
    }

    @Override
    public void onRequestSucc(List<SocialPostInfo> result) {
        if (result == null || result.isEmpty()) {
            service.requestGlobalHallSessions(sessions);
            return;
        }
        int sessionType = X5SessionTypeEnum.X5_GAME_LOBBY_CHAT.ordinal();;
        // Any existing lobby entry is removed so a refresh replaces it rather than adding a
        // second; -1 means none was present.
        int sessionIdx = service.indexOfSessionType(sessionType, sessions);
        if (sessionIdx != -1 && sessions != null) {
            sessions.remove(sessionIdx);
        }
        int strangerCount = service.onlineCount;
        GameNoticeBean notice = new GameNoticeBean();
        notice.setType(X5SessionTypeEnum.X5_GAME_LOBBY_CHAT.ordinal());
        SocialPostInfo postInfo = result.get(0);
        // Like count stores the map's boolean as 1 or 0, and only when the key exists; otherwise
        // the notice keeps its default.
        if (service.topStatusMap.containsKey("hallChatTopStatus"))
            notice.setLikeCount(service.topStatusMap.get("hallChatTopStatus") ? 1 : 0);
        notice.setLocation(postInfo.getCover());
        notice.setUpdateTime(postInfo.getCreateTime());
        notice.setTag(postInfo.getContent());
        notice.setMemberCount(strangerCount);
        // 异步查看自己是否在此会话中
        GameHallSessionsCallback$StatusCallback callback = new GameHallSessionsCallback$StatusCallback(this, service.getActivity(), notice);
        // Nothing is added to sessions here; the status callback appends the notice once this
        // query answers.
        service.socialService.queryCozeEnabled(X51AppCozeType.X51ACT_GameHall, callback);
    }
}
