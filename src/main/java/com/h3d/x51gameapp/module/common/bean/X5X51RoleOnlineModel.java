/*
 * Plain mutable holder for one role's online presence: two string identifiers, a zone number, a
 * playerState id and separate flags for the social room and the game room. Its state is exposed
 * both as public fields and through getters and setters.
 */
package com.h3d.x51gameapp.module.common.bean;

public class X5X51RoleOnlineModel {
    //cid玩家的cid
    public String cid = "";
    /**
     * uid starts as an empty string, like cid and pstid, so reads see null only if a setter is
     * handed null.
     */
    public String uid = "";
    //是否社交房在线
    public boolean social_online_status = false;
    //是否游戏房在线
    public boolean game_online_status = false;
    //playerStateid
    public String pstid = "";
    public int zone_id = 0;

    public String getPstid() {
        return pstid;
    }

    public int getZone_id() {
        return zone_id;
    }

    public String getCid() {
        return cid;
    }

    public boolean isGame_online_status() {
        return game_online_status;
    }

    public boolean isSocial_online_status() {
        return social_online_status;
    }

    public String getUid() {
        return uid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setGame_online_status(boolean game_online_status) {
        this.game_online_status = game_online_status;
    }

    public void setPstid(String pstid) {
        this.pstid = pstid;
    }

    public void setSocial_online_status(boolean social_online_status) {
        this.social_online_status = social_online_status;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setZone_id(int zone_id) {
        this.zone_id = zone_id;
    }
}
