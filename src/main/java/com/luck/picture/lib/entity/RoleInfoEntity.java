/*
 * Plain record of one role login with five string fields: game id, cid, uid, nick name and zone
 * name, each readable and writable without checks. It has no equals, hashCode or toString, so two
 * records with equal fields are still distinct objects and print as class name and hash.
 */
package com.luck.picture.lib.entity;

public class RoleInfoEntity {

    private String game_id;
    private String cid;
    private String uid;
    private String nick_name;
    private String zone_name;

    public String getCid() {
        return cid;
    }

    public String getGame_id() {
        return game_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getUid() {
        return uid;
    }

    public String getZone_name() {
        return zone_name;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setZone_name(String zone_name) {
        this.zone_name = zone_name;
    }
}
