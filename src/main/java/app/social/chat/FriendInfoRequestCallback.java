/*
 * Completes the manager's blockUsers request started by FriendInfoCallback. On success and on
 * failure alike, it gives the parent's friend list to the parent's callback as a success.
 */
package app.social.chat;

import android.content.Context;

import com.h3d.x51app.framework.network.callcenter.X5MobileErrorCode;

import app.request.RequestCallback;

public class FriendInfoRequestCallback extends RequestCallback<Boolean> {
    public final FriendInfoCallback parent;

    public FriendInfoRequestCallback(FriendInfoCallback parent, Context mContext) {
        super(mContext);
        this.parent = parent;
    }

    @Override // app.request.RequestCallback
    public void onRequestSucc(Boolean data) {
        if (this.parent.callback != null) {
            this.parent.callback.getCallBackSuccess(this.parent.friends);
        }
    }

    @Override // app.request.RequestCallback
    public void onRequestFaild(X5MobileErrorCode code) {
        // The base class handles the failure first, and then the list is forwarded as though the
        // request had succeeded.
        super.onRequestFaild(code);
        if (this.parent.callback != null) {
            this.parent.callback.getCallBackSuccess(this.parent.friends);
        }
    }
}
