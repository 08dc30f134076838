/*
 * Runs after SessionMergeCallback's saveSessions call finishes. Failure and success take the same
 * path: continue with the fallback session list through processSessions when it is enabled and
 * non-empty, or else end the merge chain by passing true to the wrapped callback's success.
 */
package app.social.chat;

import com.h3d.x51gameapp.module.social.handler.ResultCallback;

public class FallbackCallback implements ResultCallback {
    public final SessionMergeCallback parent;

    public FallbackCallback(SessionMergeCallback parent) {
        this.parent = parent;
    }

    @Override // com.h3d.x51gameapp.module.social.handler.ResultCallback
    public void getCallBackFailure() {
        // A failed save does not stop the chain; only the fallback settings decide what happens
        // next.
        if (parent.fallbackEnabled && !parent.fallbackList.isEmpty()) {
            ChatContactsManager.processSessions(parent.manager, parent.fallbackList, parent.flag, parent.callback);
        } else {
            parent.callback.getCallBackSuccess(true);
        }
    }

    @Override // com.h3d.x51gameapp.module.social.handler.ResultCallback
    public void getCallBackSuccess(Object obj) {
        if (parent.fallbackEnabled && !parent.fallbackList.isEmpty()) {
            ChatContactsManager.processSessions(parent.manager, parent.fallbackList, parent.flag, parent.callback);
        } else {
            parent.callback.getCallBackSuccess(true);
        }
    }
}
