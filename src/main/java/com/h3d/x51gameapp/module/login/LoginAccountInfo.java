/*
 * Mutable holder for one account's identifiers, tokens, nickname, type and authorization expiry,
 * with plain getters and setters and no validation. sessionKey, accountType and expireTime are set
 * only through their own setters. The other five strings are filled by the constructor or
 * setAccountFields.
 */
package com.h3d.x51gameapp.module.login;

import android.text.TextUtils;

/**
 * 账号信息存储类
 */
public class LoginAccountInfo {
    public String openId;
    /**
     * sessionKey starts as an empty string, while the other strings stay null if the constructor
     * receives null.
     */
    public String sessionKey = "";
    public String accountId;
    public String accessToken;
    public String refreshToken;
    public String nickName;
    public int accountType = 0;//账号类型
    public long expireTime = 0;//授权过期时间

    public LoginAccountInfo(String accountId, String openId, String accessToken, String refreshToken, String nickName) {
        this.accountId = accountId;
        this.openId = openId;
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.nickName = nickName;
    }

    /**
     * 获取sessionKey
     */
    public String getSessionKey() {
        return sessionKey;
    }

    /**
     * 设置sessionKey
     */
    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }


    /**
     * 获取openId
     */
    public String getOpenId() {
        return openId;
    }

    /**
     * 设置openId
     */
    public void setOpenId(String openId) {
        this.openId = openId;
    }


    /**
     * openId是否为空
     */
    public boolean isOpenIdEmpty() {
        // TextUtils.isEmpty is true for both null and "", so this also returns true after reset.
        return TextUtils.isEmpty(openId);
    }


    /**
     * 获取accountId
     */
    public String getAccountId() {
        return accountId;
    }

    /**
     * 设置accountId
     */
    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }


    /**
     * 获取accessToken
     */
    public String getAccessToken() {
        return accessToken;
    }

    /**
     * 设置accessToken
     */
    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }


    /**
     * 获取refreshToken
     */
    public String getRefreshToken() {
        return refreshToken;
    }


    /**
     * 获取nickName
     */
    public String getNickName() {
        return nickName;
    }


    /**
     * 获取账号类型
     */
    public int getAccountType() {
        return accountType;
    }

    /**
     * 设置账号类型
     */
    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }


    /**
     * 获取过期时间，时间戳
     */
    public long getExpireTime() {
        return expireTime;
    }

    /**
     * 设置过期时间，时间戳
     */
    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }


    /**
     * 重置账号信息
     */
    public void reset() {
        openId = "";
        sessionKey = "";
        accountId = "";
        accessToken = "";
        refreshToken = "";
        nickName = "";
        accountType = 0;
        expireTime = 0;
    }


    /**
     * 设置账号信息
     */
    public void setAccountFields(String accountId, String openId, String accessToken, String refreshToken, String nickName) {
        this.accountId = accountId;
        this.openId = openId;
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.nickName = nickName;
    }
}
