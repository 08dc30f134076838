/*
 * Mutable holder pairing a success flag with an error message. Both keep Java defaults, false and
 * null, until their setters run.
 */
package com.h3d.x51gameapp.module.login;

/**
 * 登录结果
 */
public class LoginResult {
    public boolean success;
    public String errorMessage;

    public String getErrorMessage() {
        return errorMessage;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
