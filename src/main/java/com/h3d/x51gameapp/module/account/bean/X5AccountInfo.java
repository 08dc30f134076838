/*
 * Holds a signed-in platform account: player id, QQ number, profile fields, the last login zone
 * and time, and two parallel credential sets. One set is openKey, openId, payToken, pf and pfkey;
 * the other is the matching msdk_ fields. The six-argument constructor and update fill only the
 * msdk_ set, while the plain set has its own setters and is the one resetValue clears and toString
 * prints. isParamsEmpty reports whether the plain openId or any of userName, gender and pictureUrl
 * is missing.
 */
package com.h3d.x51gameapp.module.account.bean;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 平台登录账号信息
 */

public class X5AccountInfo implements ParamsCheckable, Serializable {
    private String alias;
    private String avatar;
    private int playerId = 0;
    private long qq = 0L;
    // 游戏账号OpenKey
    private String openKey = "";
    // 游戏账号OpenId
    public String openId = "";

    // 支付Token
    private String payToken = "";
    private String pf = "";
    private String pfkey = "";
    private String sex = "";
    private String forumRoleName = "";
    private int last_login_zoneId;
    /**
     * Boxed, so setLastLoginTime can store null; it defaults to the creation time in epoch
     * milliseconds.
     */
    private Long lastLoginTime = System.currentTimeMillis();
    // msdk返回openKey
    public String msdk_platform           = "";
    public String msdk_openKey            = "";
    public String msdk_openId             = "";
    public String msdk_payToken           = "";
    public String msdk_pf                 = "";
    public String msdk_pfkey              = "";

    public String platform                = "";
    public String userName                = "";
    public String gender                  = "";
    public String pictureUrl              = "";
    /**
     * Null until setOpen_type is called, unlike the empty-string defaults of most fields around
     * it.
     */
    String open_type;

    String game_id              = "";
    String cid                  = "";
    String uid                  = "";
    /**
     * Defaults to true and changes only through setDefaultLogin.
     */
    boolean isDefaultLogin      = true;

    public X5AccountInfo() {
    }

    /**
     * platform is written to both platform and msdk_platform, and the id and key arguments go to
     * msdk_openId and msdk_openKey. As a result, getOpenId still returns "" afterwards.
     */
    public X5AccountInfo(String platform, String msdk_openId, String msdk_openKey, String username, String gender, String pictureUrl) {
        this.platform = platform;
        this.msdk_platform = platform;
        this.msdk_openId = msdk_openId;
        this.msdk_openKey = msdk_openKey;
        this.userName = username;
        this.gender = gender;
        this.pictureUrl = pictureUrl;
    }

    public String getAlias() {
        return alias;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCid() {
        return cid;
    }

    public String getForumRoleName() {
        return forumRoleName;
    }

    public String getGame_id() {
        return game_id;
    }

    public Long getLastLoginTime() {
        return lastLoginTime;
    }

    /**
     * 0 when never set and again after resetValue.
     */
    public int getLast_login_zoneId() {
        return last_login_zoneId;
    }

    public String getOpenId() {
        return openId;
    }

    public String getOpenKey() {
        return openKey;
    }

    public String getOpen_type() {
        return open_type;
    }

    public String getPayToken() {
        return payToken;
    }

    public String getPf() {
        return pf;
    }

    public String getPfkey() {
        return pfkey;
    }

    public int getPlayerId() {
        return playerId;
    }

    public long getQq() {
        return qq;
    }

    public String getSex() {
        return sex;
    }

    public String getUid() {
        return uid;
    }

    public boolean isDefaultLogin() {
        return isDefaultLogin;
    }

    @Override
    public boolean isParamsEmpty() {
        // TextUtils.isEmpty is true for null or "", so a null or empty value in any of the four
        // fields makes this true. An object from the six-argument constructor reports empty until
        // setOpenId supplies a non-empty id.
        return (TextUtils.isEmpty(openId) || TextUtils.isEmpty(userName)
                || TextUtils.isEmpty(gender) || TextUtils.isEmpty(pictureUrl));
    }

    public void resetValue() {
        // Clears player id, QQ, the plain credentials, sex and zone. The msdk_ fields, profile
        // fields, alias, avatar, lastLoginTime and the login flag keep their values.
        playerId = 0;
        qq = 0L;
        openKey = openId = payToken = pf = pfkey = sex = "";
        last_login_zoneId = 0;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setDefaultLogin(boolean defaultLogin) {
        isDefaultLogin = defaultLogin;
    }

    public void setForumRoleName(String forumRoleName) {
        this.forumRoleName = forumRoleName;
    }

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }

    public void setLastLoginTime(Long lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public void setLast_login_zoneId(int zoneId) {
        this.last_login_zoneId = zoneId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public void setOpen_type(String open_type) {
        this.open_type = open_type;
    }

    public void setPayToken(String payToken) {
        this.payToken = payToken;
    }

    public void setPf(String pf) {
        this.pf = pf;
    }

    public void setPfkey(String pfkey) {
        this.pfkey = pfkey;
    }

    public void setPlayerId(int playerId) {
        this.playerId = playerId;
    }

    public void setQq(long qq) {
        this.qq = qq;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    @Override
    public String toString() {
        // Prints the plain credentials but none of the msdk_, platform, userName, gender,
        // pictureUrl, game_id, cid or uid fields. last_login_zoneId is wrapped in quotes although
        // it is an int.
        return "X5AccountInfo{" +
                "alias='" + alias + '\'' +
                ", avatar='" + avatar + '\'' +
                ", playerId=" + playerId +
                ", qq=" + qq +
                ", openKey='" + openKey + '\'' +
                ", openId='" + openId + '\'' +
                ", payToken='" + payToken + '\'' +
                ", pf='" + pf + '\'' +
                ", pfkey='" + pfkey + '\'' +
                ", sex='" + sex + '\'' +
                ", forumRoleName='" + forumRoleName + '\'' +
                ", last_login_zoneId='" + last_login_zoneId + '\'' +
                ", lastLoginTime=" + lastLoginTime +
                '}';
    }

    /**
     * Writes only the msdk_ fields. The parameter names match the plain fields, but the fields
     * openKey, openId, payToken, pf and pfkey are left untouched.
     */
    public void update(String openKey, String openId, String payToken, String pf, String pfkey) {
        this.msdk_openKey     = openKey;
        this.msdk_openId      = openId;
        this.msdk_payToken    = payToken;
        this.msdk_pf          = pf ;
        this.msdk_pfkey       = pfkey;
    }
}
