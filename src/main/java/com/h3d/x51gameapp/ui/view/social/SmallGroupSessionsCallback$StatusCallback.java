/*
 * Closes the session list chain. The queryCozeEnabled answer sets seat count 1 or 0 on the
 * small-group notice, the notice is appended to the shared list, and the fragment's
 * showSessionList receives the finished list. On failure the notice is appended with seat count 0
 * and the list is shown all the same.
 */
package com.h3d.x51gameapp.ui.view.social;

import android.content.Context;

import app.request.RequestCallback;
import com.h3d.x51app.framework.network.callcenter.X5MobileErrorCode;
import com.h3d.x51gameapp.module.social.bean.GameNoticeBean;

public class SmallGroupSessionsCallback$StatusCallback extends RequestCallback<Boolean> {
    public final SmallGroupSessionsCallback sessionCallback;
    public final GameNoticeBean notice;

    public SmallGroupSessionsCallback$StatusCallback(SmallGroupSessionsCallback sessionCallback, Context context, GameNoticeBean notice) {
        super(context);
        this.sessionCallback = sessionCallback;
        this.notice = notice;
    }

    @Override
    public void onRequestFaild(X5MobileErrorCode errorCode) {
        notice.setSeatCount(0);
        sessionCallback.sessions.add(notice);
        sessionCallback.service.showSessionList(sessionCallback.sessions);
    }

    @Override
    public void onRequestSucc(Boolean result) {
        notice.setSeatCount(result ? 1 : 0);
        sessionCallback.sessions.add(notice);
        sessionCallback.service.showSessionList(sessionCallback.sessions);
    }
}
