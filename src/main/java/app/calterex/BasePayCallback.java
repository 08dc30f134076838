/*
 * Adapts a request callback for PocketShopResult so it also receives pay events. Only onNeedLogin
 * acts, showing an error on the LoginView module; the other pay events do nothing unless a
 * subclass overrides them, and each subclass must supply onRequestSucc.
 */
package app.calterex;

import android.content.Context;

import app.pay.MidasPayManager;
import app.protocol.PocketShopResult;
import app.request.RequestCallback;

import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51gameapp.module.login.LoginView;

public abstract class BasePayCallback extends RequestCallback<PocketShopResult> implements MidasPayManager.PayCallback {

    public BasePayCallback(Context context) {
        super(context);
    }

    @Override
    public void onNeedLogin() {
        ModuleManager.getInstance().getModule(LoginView.class).showError(true, "支付异常，需重新登陆");
    }

    @Override
    public void onPayLaunched() {

    }

    @Override
    public void onPayFailed(int resultCode, boolean b) {

    }

    @Override
    public void onPaySuccess(boolean b, String s) {

    }

    @Override
    public void onPayCancelled() {

    }

    @Override
    public abstract void onRequestSucc(PocketShopResult result);
}
