/*
 * Receives MSDK login notifications and turns them into login-module calls, toasts and log output.
 * A single instance is created through getOrCreate with a context, and its constructor fetches
 * IX5LoginModule from ModuleManager. onLoginRetNotify passes a successful result (retCode 0) to
 * onMsdkLoginResult. Any other code goes to onLoginFailed, which hides the loading UI and sets an
 * error status. onBaseRetNotify only logs retCode 0, and every other base code also goes to
 * onLoginFailed.
 */
package com.h3d.x51gameapp.module.login;

import android.content.Context;

import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.ui.LockUiManager;
import com.h3d.x51app.framework.ui.toast.X5ToastUtil;
import com.h3d.x51gameapp.utils.LogUtils;
import com.tencent.gcloud.msdk.api.MSDKRet;
import com.tencent.gcloud.msdk.api.login.MSDKLogin;
import com.tencent.gcloud.msdk.api.login.MSDKLoginObserver;
import com.tencent.gcloud.msdk.api.login.MSDKLoginRet;
import com.tencent.gcloud.msdk.core.lifecycle.PluginMSDKLifecycle;
import com.tencent.gcloud.msdk.tools.MSDKLog;

public class MsdkLoginCallback implements MSDKLoginObserver {

    public static MsdkLoginCallback instance;

    public Context context;

    public IX5LoginModule loginService;

    public interface LoginCheckListener {
        boolean onVerify(String openid, String access_token, String likebank, String groupActivity, String customerCenter);

        boolean onCancel();
    }

    public static final String LOG_TAG = "Callback";

    /**
     * Set to true by autoLogin just before MSDKLogin.autoLogin is called.
     */
    public boolean autoLoginRequested = false;

    public String getOpenId() {
        return openId;
    }

    public String openId;

    public LoginCheckListener loginListener;

    public MsdkLoginCallback(Context context) {
        LogUtils.info(LOG_TAG, "X5MsdkCallback ");
        this.context = context;
        loginService = getService(IX5LoginModule.class);

    }

    /**
     * This reads MSDK's stored login result, not this object's state. Channel "QQ" maps to "qc",
     * "WeChat" to "wx", and everything else, including no result, maps to "qc".
     */
    public static String getChannelCode() {
        // 渠道号
        MSDKLoginRet loginRet = MSDKLogin.getLoginRet();
        if (loginRet != null) {
            if ("QQ".equals(loginRet.channel)) {
                return "qc";
            } else if ("WeChat".equals(loginRet.channel)) {
                return "wx";
            }
        }
        return "qc";
    }


    public static MsdkLoginCallback getInstance() {
        return instance;
    }

    public static <T> T getService(Class<T> autoWiredClass) {
        return ModuleManager.getInstance().getModule(autoWiredClass);
    }

    /**
     * The first call's context is kept, and later calls return the existing instance whatever
     * context they pass.
     */
    public static MsdkLoginCallback getOrCreate(Context context) {
        if (instance == null) {
            synchronized (MsdkLoginCallback.class) {
                if (instance == null) {
                    instance = new MsdkLoginCallback(context);
                }
            }
        }
        return instance;
    }

    /**
     * 发起MSDK自动登录
     */
    public void autoLogin() {
        autoLoginRequested = true;
        MSDKLogin.autoLogin();
    }

    /**
     * Only retCode 0 goes to onBaseLoginSuccess. Codes 20, 1011 to 1014 and all unlisted codes
     * call onLoginFailed. The cases differ only in what they log.
     */
    private void handleBaseRet(MSDKRet baseRet) {
        switch (baseRet.retCode) {
            case 20:
                onLoginFailed();
                break;
            case 0:
                showLoginLog("登录成功", PluginMSDKLifecycle.formatString(baseRet));
                onBaseLoginSuccess(baseRet);
                break;
            case 1011:
                onLoginFailed();
                break;
            case 1012:
                onLoginFailed();
                showLoginLog("异账号：需要进入登陆页", PluginMSDKLifecycle.formatString(baseRet));
                break;
            case 1013:
                onLoginFailed();
                break;
            case 1014:
                onLoginFailed();
                break;
            default:
                onLoginFailed();
                showLoginLog("登录通知（未知消息）", PluginMSDKLifecycle.formatString(baseRet));
                break;
        }
    }

    private void onBaseLoginSuccess(MSDKRet baseRet) {
    }

    @Override
    public void onBaseRetNotify(MSDKRet baseRet) {
        LogUtils.debug("绑定子账号", "=========onLoginRetNotify11===" + baseRet.toString());
        MSDKLog.d("onBaseRetNotify, result = " + PluginMSDKLifecycle.formatString(baseRet));
        handleBaseRet(baseRet);
    }

    private void logLoginRet(MSDKLoginRet loginRet) {
        // Token and pfKey are written as "***" so their values never reach the debug log. The
        // other fields are logged as they are.
        String message = ""
                + "methodNameID=" + loginRet.methodNameID + "\n"
                + "retCode=" + loginRet.retCode + "\n"
                + "retMsg=" + loginRet.retMsg + "\n"
                + "thirdCode=" + loginRet.thirdCode + "\n"
                + "thirdMsg=" + loginRet.thirdMsg + "\n"
                + "extraJson=" + loginRet.extraJson + "\n"
                + "extraJson=" + loginRet.extraJson + "\n"
                + "openID=" + loginRet.openID + "\n"
                + "token=" + "***" + "\n"
                + "tokenExpire=" + loginRet.tokenExpire + "\n"
                + "firstLogin=" + loginRet.firstLogin + "\n"
                + "regChannelDis=" + loginRet.regChannelDis + "\n"
                + "userName=" + loginRet.userName + "\n"
                + "gender=" + loginRet.gender + "\n"
                + "birthdate=" + loginRet.birthdate + "\n"
                + "pictureUrl=" + loginRet.pictureUrl + "\n"
                + "pf=" + loginRet.pf + "\n"
                + "pfKey=" + "***" + "\n"
                + "realNameAuth=" + loginRet.realNameAuth + "\n"
                + "channelID=" + loginRet.channelID + "\n"
                + "channel=" + loginRet.channel + "\n"
                + "channelInfo=" + loginRet.channelInfo + "\n"
                + "confirmCode=" + loginRet.confirmCode + "\n"
                + "confirmCodeExpireTime=" + loginRet.confirmCodeExpireTime + "\n"
                + "bindList=" + loginRet.bindList + "\n"
                + "channelOpenID=" + loginRet.channelOpenID + "\n"
                + "healthGameExt=" + loginRet.healthGameExt + "\n"
                + "seqID=" + loginRet.seqID + "\n"
                ;
        LogUtils.debug(LOG_TAG, message);
    }

    /**
     * 接收MSDK的登录结果回调
     */
    @Override
    public void onLoginRetNotify(MSDKLoginRet loginRet) {
        LogUtils.debug("绑定子账号", "=========onLoginRetNotify111===" + loginRet.toString());
        LogUtils.debug("绑定子账号", "=========onLoginRetNotify112===" + loginRet.retCode + "");
        LogUtils.debug("登录开始notImplemented", "MSDK=======开始onLoginRetNotify+" + loginRet.retCode);

        switch (loginRet.retCode) {
            case 0://成功
                logLoginRet(loginRet);
                loginService.onMsdkLoginResult(loginRet);
                break;
            // Codes 2 and 26 always fail the login. The "授权失败" toast shows when thirdCode is not
            // -1, or when thirdCode is -1 and retMsg contains "Cancelled". Otherwise no toast is
            // shown.
            case 2:
            case 26:
                onLoginFailed();
                if (loginRet.thirdCode != -1) {
                    X5ToastUtil.showToast(context, "授权失败");
                } else {
                    if (loginRet.retMsg.contains("Cancelled")) {
                        X5ToastUtil.showToast(context, "授权失败");
                    }
                }
                break;
            // Code 4 hides the loading UI here and again inside onLoginFailed.
            case 4:
                X5ToastUtil.showToast(context, "登录失败，请重试");
                LockUiManager.getInstance().hideLoading();
                onLoginFailed();
                break;
            default:
                onLoginFailed();
                break;
        }

        // Every non-zero code, including 2, 4 and 26, also gets a full error log line.
        if (loginRet.retCode != 0) {
            LogUtils.error(LOG_TAG, "登录失败：loginRet.toString()" + loginRet.toString());
        }
    }

    /**
     * If loginService is null, only the loading UI is hidden and no status is set.
     */
    public void onLoginFailed() {
        LockUiManager.getInstance().hideLoading();
        if (loginService != null)
            loginService.setLoginStatus(X5LoginStatusCode.login_status_other_error);
    }


    private void showLoginLog(String title, String content) {
        LogUtils.debug("V5Msdk", content);
    }
}
