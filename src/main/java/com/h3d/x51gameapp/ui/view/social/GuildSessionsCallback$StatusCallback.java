/*
 * Ends the dance-troupe step of the chain. The queryCozeEnabled result is saved on the notice as
 * seat count 1 or 0, the notice is appended to the shared sessions list, and the fragment's
 * requestSmallGroupSessions is called next. A failed query appends the notice with seat count 0,
 * so the chain still advances.
 */
package com.h3d.x51gameapp.ui.view.social;

import android.content.Context;

import app.request.RequestCallback;
import com.h3d.x51app.framework.network.callcenter.X5MobileErrorCode;
import com.h3d.x51gameapp.module.social.bean.GameNoticeBean;

public class GuildSessionsCallback$StatusCallback extends RequestCallback<Boolean> {
    public final GuildSessionsCallback sessionCallback;
    public final GameNoticeBean notice;

    public GuildSessionsCallback$StatusCallback(GuildSessionsCallback sessionCallback, Context context, GameNoticeBean notice) {
        super(context);
        this.sessionCallback = sessionCallback;
        this.notice = notice;
    }

    @Override
    public void onRequestFaild(X5MobileErrorCode errorCode) {
        notice.setSeatCount(0);
        sessionCallback.sessions.add(notice);
        sessionCallback.service.requestSmallGroupSessions(sessionCallback.sessions);
    }

    @Override
    public void onRequestSucc(Boolean result) {
        notice.setSeatCount(result ? 1 : 0);
        sessionCallback.sessions.add(notice);
        sessionCallback.service.requestSmallGroupSessions(sessionCallback.sessions);
    }
}
