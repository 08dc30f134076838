/*
 * Holder for one character's game id, cid, guid and remark, plus a nested base model. Every value
 * starts null and passes through its paired getter and setter unchanged.
 */
package com.h3d.x51gameapp.module.social.event;

public class X5GameCharacterIdsModel {
    String  game_id;
    String  cid;
    String  x51_guid;
    String  remark;
    /**
     * The only private field; the other four are package-private and can be reached directly from
     * this package.
     */
    private X5GameCharacterListModel base;
    public String getGame_id() {
        return game_id;
    }

    public String getCid() {
        return cid;
    }

    public String getX51_guid() {
        return x51_guid;
    }

    public String getRemark() {
        return remark;
    }

    public X5GameCharacterListModel getBase() {
        return base;
    }

    public void setBase(X5GameCharacterListModel base) {
        this.base = base;
    }
    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setX51_guid(String x51_guid) {
        this.x51_guid = x51_guid;
    }
}
