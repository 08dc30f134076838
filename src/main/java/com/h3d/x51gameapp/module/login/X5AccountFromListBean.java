/*
 * Mutable record of one account entry: zone name and id, nickname, pstid, event name and an int
 * open type. The fields are package-private, so code outside this package has to go through the
 * getters and setters.
 */
package com.h3d.x51gameapp.module.login;

public class X5AccountFromListBean {
    String zoneName;
    String pstid;
    String nickName;
    /**
     * zoneId defaults to 0 and the string fields to null until they are set.
     */
    int zoneId;
    String eventName;

    /**
     * openType is a bare int, and no enum here constrains its range.
     */
    int openType;

    public String getEventName() {
        return eventName;
    }

    public String getNickName() {
        return nickName;
    }

    public int getOpenType() {
        return openType;
    }

    public String getPstid() {
        return pstid;
    }

    public int getZoneId() {
        return zoneId;
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOpenType(int openType) {
        this.openType = openType;
    }

    public void setPstid(String pstid) {
        this.pstid = pstid;
    }

    public void setZoneId(int zoneId) {
        this.zoneId = zoneId;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }
}
