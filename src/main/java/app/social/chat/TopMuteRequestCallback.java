/*
 * Finishes a pin or mute change once the manager's setCozeLimit request replies. On success it
 * posts an EventBus event naming the session, a SystemMessageBean for private chats and a
 * SocialPostBean for every other type, then hands the requested value to the callback. On failure
 * it runs the base handling and reports failure.
 */
package app.social.chat;

import android.content.Context;

import com.h3d.x51app.framework.network.callcenter.X5MobileErrorCode;
import com.h3d.x51gameapp.module.social.bean.SocialPostBean;
import com.h3d.x51gameapp.module.social.bean.SystemMessageBean;
import com.h3d.x51gameapp.module.social.event.X51AppCozeType;

import org.greenrobot.eventbus.EventBus;
import app.request.RequestCallback;

public class TopMuteRequestCallback extends RequestCallback<Boolean> {
    public final TopMuteCallback parent;

    public TopMuteRequestCallback(TopMuteCallback parent, Context mContext) {
        super(mContext);
        this.parent = parent;
    }

    @Override // app.request.RequestCallback
    public void onRequestSucc(Boolean data) {
        if (this.parent.type == X51AppCozeType.X52ACT_Private) {
            SystemMessageBean bean = new SystemMessageBean();
            bean.setNickname(this.parent.nickname);
            bean.setUserName(this.parent.userName);
            EventBus.getDefault().post(bean);
        } else {
            SocialPostBean bean = new SocialPostBean();
            bean.setNickname(this.parent.nickname);
            bean.setUserName(this.parent.userName);
            EventBus.getDefault().post(bean);
        }
        if (this.parent.callback != null) {
            // The caller gets the value given at construction, such as 1 after pinning, rather
            // than the request's Boolean result.
            this.parent.callback.getCallBackSuccess(Integer.valueOf(this.parent.value));
        }
    }

    @Override // app.request.RequestCallback
    public void onRequestFaild(X5MobileErrorCode code) {
        // The base class deals with the error code before the wrapped callback hears of the
        // failure.
        super.onRequestFaild(code);
        if (this.parent.callback != null) {
            this.parent.callback.getCallBackFailure();
        }
    }
}
