/*
 * Bean for one game character row: cancelled flag, head image path, level, nickname, online
 * status, pstid, sex, zone name and zone id, all private with a getter and setter each.
 * XGameFriendsListModel holds one of these as its base.
 */
package com.h3d.x51gameapp.module.social.event;

public class X5GameCharacterListModel {
    /**
     * Primitive fields default to false or 0 and the strings to null until set.
     */
    private boolean cancelled;//是否需要注销标志

    private String head_img;//头像路径
    private int level;//等级
    private String nickname;//昵称
    /**
     * online_status and sex are plain ints whose values are not fixed here.
     */
    private int online_status;//上线状态
    private String pstid;
    private int sex;//性别
    private String zone;//地区
    private int zone_id; //地区ID

    public boolean getCancelled() {
        return cancelled;
    }
    /**
     * Getter and setter names keep the fields' underscores, for example getHead_img, so tools that
     * derive property names from accessors see head_img.
     */
    public String getHead_img() {
        return head_img;
    }
    public int getLevel() {
        return level;
    }
    public String getNickname() {
        return nickname;
    }
    public int getOnline_status() {
        return online_status;
    }
    public String getPstid() {
        return pstid;
    }
    public int getSex() {
        return sex;
    }
    public String getZone() {
        return zone;
    }
    public int getZone_id() {
        return zone_id;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }
    public void setLevel(int level) {
        this.level = level;
    }
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
    public void setOnline_status(int online_status) {
        this.online_status = online_status;
    }
    public void setPstid(String pstid) {
        this.pstid = pstid;
    }
    public void setSex(int sex) {
        this.sex = sex;
    }
    public void setZone(String zone) {
        this.zone = zone;
    }
    public void setZone_id(int zone_id) {
        this.zone_id = zone_id;
    }
}
