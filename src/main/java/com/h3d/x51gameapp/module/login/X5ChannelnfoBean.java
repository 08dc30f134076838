/*
 * Mutable holder of channel login data: access, pay, refresh and cgToken strings, the channel open
 * id, two expiry fields, the login type, the scope and two function strings. The fields are
 * package-private and snake_case, and the accessor names keep that spelling, for example
 * getAccess_token. Every getter returns exactly what was last set, with no conversion or checking.
 */
package com.h3d.x51gameapp.module.login;

public class X5ChannelnfoBean {
    /**
     * The token fields default to null, and nothing here checks them against expiry.
     */
    String access_token;
    String channel_openid;
    String cgToken;
    /**
     * expire_ts is held as a String while expired is an int, so a caller comparing times must
     * parse expire_ts itself; nothing here keeps the two fields consistent.
     */
    String expire_ts;
    int expired;
    String extend;
    /**
     * funcs and other_funcs are plain strings, and any splitting into items is left to callers.
     */
    String funcs;
    /**
     * login_type is a raw int with no enum tying it to a range.
     */
    int login_type;
    String other_funcs;
    String pay_token;
    String refresh_token;
    String scope;

    public String getAccess_token() {
        return access_token;
    }

    public String getCgToken() {
        return cgToken;
    }

    public String getChannel_openid() {
        return channel_openid;
    }

    public String getExpire_ts() {
        return expire_ts;
    }

    public int getExpired() {
        return expired;
    }

    public String getExtend() {
        return extend;
    }

    public String getFuncs() {
        return funcs;
    }

    public int getLogin_type() {
        return login_type;
    }

    public String getOther_funcs() {
        return other_funcs;
    }

    public String getPay_token() {
        return pay_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public String getScope() {
        return scope;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setCgToken(String cgToken) {
        this.cgToken = cgToken;
    }

    public void setChannel_openid(String channel_openid) {
        this.channel_openid = channel_openid;
    }

    public void setExpire_ts(String expire_ts) {
        this.expire_ts = expire_ts;
    }

    public void setExpired(int expired) {
        this.expired = expired;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }

    public void setFuncs(String funcs) {
        this.funcs = funcs;
    }

    public void setLogin_type(int login_type) {
        this.login_type = login_type;
    }

    public void setOther_funcs(String other_funcs) {
        this.other_funcs = other_funcs;
    }

    public void setPay_token(String pay_token) {
        this.pay_token = pay_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }
}
