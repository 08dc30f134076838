/*
 * Completes the manager's updateGroupMembers request started by SessionInfoCallback. Whether the
 * request succeeds or fails, the parent's session list goes to the parent's callback as a success.
 */
package app.social.chat;

import android.content.Context;

import com.h3d.x51app.framework.network.callcenter.X5MobileErrorCode;

import app.request.RequestCallback;

public class SessionInfoRequestCallback extends RequestCallback<Boolean> {
    public final SessionInfoCallback parent;

    public SessionInfoRequestCallback(SessionInfoCallback parent, Context mContext) {
        super(mContext);
        this.parent = parent;
    }

    @Override // app.request.RequestCallback
    public void onRequestSucc(Boolean data) {
        if (this.parent.callback != null) {
            this.parent.callback.getCallBackSuccess(this.parent.sessions);
        }
    }

    @Override // app.request.RequestCallback
    public void onRequestFaild(X5MobileErrorCode code) {
        // The base failure handling runs first, and then the sessions are reported as a success
        // anyway.
        super.onRequestFaild(code);
        if (this.parent.callback != null) {
            this.parent.callback.getCallBackSuccess(this.parent.sessions);
        }
    }
}
