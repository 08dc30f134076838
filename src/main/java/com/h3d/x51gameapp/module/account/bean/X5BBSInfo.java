/*
 * Holds a forum account session: tokens, user id, name, email, group, avatar, an enable flag and
 * the platform account it belongs to. update copies the forum fields from another instance and
 * resetValue clears them. Neither touches the enable flag, and only resetValue replaces
 * curLoginInfo.
 */
package com.h3d.x51gameapp.module.account.bean;

import java.io.Serializable;

/**
 * 论坛账号信息
 */

public class X5BBSInfo implements Serializable {

    private String token;
    private String access_token;
    private long uid;
    private String username;
    private String email;
    private long groupid;
    private String grouptitle;
    private String avatar;
    /**
     * Null on a new instance; after resetValue it is a fresh X5AccountInfo rather than null.
     */
    private X5AccountInfo curLoginInfo;

    /**
     * Starts true and changes only through setEnableBBS; resetValue and update leave it alone.
     */
    private boolean isEnableBBS = true; // 是否支持论坛


    public X5BBSInfo() {
    }

    public String getAccess_token() {
        return access_token;
    }

    public String getAvatar() {
        return avatar;
    }

    public X5AccountInfo getCurLoginInfo() {
        return curLoginInfo;
    }

    public String getEmail() {
        return email;
    }

    public long getGroupid() {
        return groupid;
    }

    public String getGrouptitle() {
        return grouptitle;
    }

    public String getToken() {
        return token;
    }

    public long getUid() {
        return uid;
    }

    public String getUsername() {
        return username;
    }

    public boolean isEnableBBS() {
        return isEnableBBS;
    }

    /**
     * Strings become "" and numbers become 0. The new X5AccountInfo has lastLoginTime set to the
     * moment of the reset and isDefaultLogin set to true.
     */
    public void resetValue() {
        token = access_token = "";
        uid = 0;
        username = email = "";
        groupid = 0;
        grouptitle = avatar = "";
        curLoginInfo = new X5AccountInfo();
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCurLoginInfo(X5AccountInfo curLoginInfo) {
        this.curLoginInfo = curLoginInfo;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEnableBBS(boolean isEnableBBS) {
        this.isEnableBBS = isEnableBBS;
    }

    public void setGroupid(long groupid) {
        this.groupid = groupid;
    }

    public void setGrouptitle(String grouptitle) {
        this.grouptitle = grouptitle;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public String toString() {
        // curLoginInfo is appended through its own toString, or as "null" when unset.
        return "X5BBSInfo{" +
                "token='" + token + '\'' +
                ", access_token='" + access_token + '\'' +
                ", uid=" + uid +
                ", username='" + username + '\'' +
                ", email='" + email + '\'' +
                ", groupid=" + groupid +
                ", grouptitle='" + grouptitle + '\'' +
                ", avatar='" + avatar + '\'' +
                ", curLoginInfo=" + curLoginInfo +
                ", isEnableBBS=" + isEnableBBS +
                '}';
    }

    /**
     * Copies the eight forum fields from response, nulls included. A null response throws
     * NullPointerException on the first read, before any field changes.
     */
    public void update(X5BBSInfo response) {
        this.token        = response.token;
        this.access_token = response.access_token;
        this.uid          = response.uid;
        this.username     = response.username;
        this.email        = response.email;
        this.groupid      = response.groupid;
        this.grouptitle   = response.grouptitle;
        this.avatar       = response.avatar;
    }
}
