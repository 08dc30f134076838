/*
 * Mutable holder of account and player fields: account, callback, game id, nickname, name, pstid
 * and zone name as strings, plus isQB, plat and sex as ints. The fields are package-private and
 * snake_case, and the accessor names keep that spelling.
 */
package com.h3d.x51gameapp.module.login;

public class X5MallJSbridgeBean {
    String account;
    /**
     * callback is held as a plain String; nothing here invokes or validates it.
     */
    String callback;
    String gameid;
    /**
     * nick_name and name are separate fields, and neither is derived from the other.
     */
    String nick_name;
    String name;
    /**
     * isQB, plat and sex are ints that default to 0, so an unset value reads as 0.
     */
    int isQB;
    int plat;
    String pstid;
    int sex;
    String zone_name;

    public String getAccount() {
        return account;
    }

    public String getCallback() {
        return callback;
    }

    public String getGameid() {
        return gameid;
    }

    public int getIsQB() {
        return isQB;
    }

    public String getName() {
        return name;
    }

    public String getNick_name() {
        return nick_name;
    }

    public int getPlat() {
        return plat;
    }

    public String getPstid() {
        return pstid;
    }

    public int getSex() {
        return sex;
    }

    public String getZone_name() {
        return zone_name;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }

    public void setGameid(String gameid) {
        this.gameid = gameid;
    }

    public void setIsQB(int isQB) {
        this.isQB = isQB;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setPlat(int plat) {
        this.plat = plat;
    }

    public void setPstid(String pstid) {
        this.pstid = pstid;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setZone_name(String zone_name) {
        this.zone_name = zone_name;
    }
}
