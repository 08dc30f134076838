/*
 * Plain mutable holder grouping the parts of one login attempt: openId, the LoginRequest, channel
 * info, a LoginInfoListener, login settings and a login error. Every accessor reads or writes its
 * field directly, with no validation or copying, so callers share the same objects.
 */
package com.h3d.x51gameapp.module.login;

import com.h3d.x51app.framework.network.LoginRequest;
import com.h3d.x51gameapp.module.login.logic.X5LoginCache.LoginInfoListener;

public class LoginState {
    public String openId;
    public LoginRequest loginRequest;
    public LabelValueBean channelInfo;
    /**
     * Nothing here invokes this listener. It is only stored and returned through getCallback.
     */
    public LoginInfoListener callback;
    public TextBean loginSettings;
    public TextHolderBean loginError;

    /**
     * 获取回调
     */
    public LoginInfoListener getCallback() {
        return callback;
    }

    public LabelValueBean getChannelInfo() {
        return channelInfo;
    }

    public LoginRequest getLoginRequest() {
        return loginRequest;
    }

    public String getOpenId() {
        return openId;
    }

    /**
     * 获取登录设置
     */
    public TextBean getLoginSettings() {
        return loginSettings;
    }

    /**
     * 获取登录错误
     */
    public TextHolderBean getLoginError() {
        return loginError;
    }

    public void setCallback(LoginInfoListener listener) {
        this.callback = listener;
    }

    public void setChannelInfo(LabelValueBean channelInfo) {
        this.channelInfo = channelInfo;
    }

    public void setLoginRequest(LoginRequest request) {
        this.loginRequest = request;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    /**
     * 设置登录设置
     */
    public void setLoginSettings(TextBean settings) {
        this.loginSettings = settings;
    }

    /**
     * 设置登录错误
     */
    public void setLoginError(TextHolderBean error) {
        this.loginError = error;
    }
}
