/*
 * Passes the push SDK's register success and failure results, with all their arguments, to
 * PushManager.
 */
package app.push;

import com.tencent.android.tpush.XGIOperateCallback;

public class PushOperateCallback implements XGIOperateCallback {
    @Override
    public void onFail(Object target, int errorCode, String msg) {
        PushManager.getInstance().onRegisterFailed(target, errorCode, msg);
    }

    @Override
    public void onSuccess(Object target, int flag) {
        PushManager.getInstance().onRegisterSuccess(target, flag);
    }
}
