/*
 * Carries one game chat message: sender and receiver identifiers, sender profile fields, the body,
 * the id and time, the session id, and type and source codes. Some fields have defaults so an
 * unset bean still has a type and a source. Several sender facts live in two parallel fields
 * (from_sex and sex, from_zone_id and zone_id, from_nickname and nickName), and no code here keeps
 * each pair in step.
 */
package com.h3d.x51gameapp.module.social.bean;

import java.io.Serializable;

public class X5GameMsgBean implements Serializable {
    /**
     * A long, while msg_time is a String, so the two times need conversion before they can be
     * compared.
     */
    private long created_at;//创建时间//
    private String from;//发送人
    private String from_account;//发送方账号
    private String from_cid;//发送人客户端标识
    private String from_nickname;//发送人昵称
    private String from_pstid;//发送人帐号id
    private String from_remark;//发送人游戏昵称
    private int from_sex;//发送人性别
    private int from_zone_id;//发送人游戏分区id
    private String head_img;//发送人头像
    /**
     * Package-private like msg_body, nickName, sex, zone_id and msg_source, so same-package code
     * can change these without the setters.
     */
    int level;
    /**
     * Non-transient, and X5GameMsgBodyBean implements Serializable, so Java serialization of this
     * bean writes the body too.
     */
    X5GameMsgBodyBean msg_body; // 消息内容
    /**
     * A long here, whereas X5GameSession.last_msg_id is a String, so matching a session to its
     * newest message means converting one side.
     */
    private long msg_id;//消息id,用于幂等
    private String msg_time;//消息时间戳
    /**
     * A new instance starts at 7 rather than 0 until setMsg_type replaces it.
     */
    private int msg_type = 7;//消息类型：1 文字，2 语音，3图片，4 视频，5 其它
    String nickName;
    private String session_id;//会话id
    /**
     * Declared together but set through separate setters; both default to 0.
     */
    int sex, zone_id;
    /**
     * The explicit false matches the boolean default; its getter is isIs_anonymous because of the
     * field's own "is_" prefix.
     */
    private boolean is_anonymous = false;//是否匿名 默认为false
    private String to;//接收人
    private String to_cid;//接收人客户端标识
    private String zone;//发送人游戏分区
    /**
     * Defaults to 9, the last code in the list, until setMsg_source is called.
     */
    int msg_source = 9 ;//消息来源 1 高手 2 大神 3 达人 4 好友 5 战盟 6 工会 7 系统 8 小妹  9 其他

    public long getCreated_at() {
        return created_at;
    }

    public String getFrom() {
        return from;
    }

    public String getFrom_account() {
        return from_account;
    }

    public String getFrom_cid() {
        return from_cid;
    }

    public String getFrom_nickname() {
        return from_nickname;
    }

    public String getFrom_pstid() {
        return from_pstid;
    }

    public String getFrom_remark() {
        return from_remark;
    }

    public int getFrom_sex() {
        return from_sex;
    }

    public int getFrom_zone_id() {
        return from_zone_id;
    }

    public String getHead_img() {
        return head_img;
    }

    public int getLevel() {
        return level;
    }

    public X5GameMsgBodyBean getMsg_body() {
        return msg_body;
    }

    public long getMsg_id() {
        return msg_id;
    }

    public int getMsg_source() {
        return msg_source;
    }

    public String getMsg_time() {
        return msg_time;
    }

    public int getMsg_type() {
        return msg_type;
    }

    public String getNickName() {
        return nickName;
    }

    public String getSession_id() {
        return session_id;
    }

    public int getSex() {
        return sex;
    }

    public String getTo() {
        return to;
    }

    public String getTo_cid() {
        return to_cid;
    }

    public String getZone() {
        return zone;
    }

    public int getZone_id() {
        return zone_id;
    }

    public boolean isIs_anonymous() {
        return is_anonymous;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setFrom_account(String from_account) {
        this.from_account = from_account;
    }

    public void setFrom_cid(String from_cid) {
        this.from_cid = from_cid;
    }

    public void setFrom_nickname(String from_nickname) {
        this.from_nickname = from_nickname;
    }

    public void setFrom_pstid(String from_pstid) {
        this.from_pstid = from_pstid;
    }

    public void setFrom_remark(String from_remark) {
        this.from_remark = from_remark;
    }

    public void setFrom_sex(int from_sex) {
        this.from_sex = from_sex;
    }

    public void setFrom_zone_id(int from_zone_id) {
        this.from_zone_id = from_zone_id;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public void setIs_anonymous(boolean is_anonymous) {
        this.is_anonymous = is_anonymous;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setMsg_body(X5GameMsgBodyBean msg_body) {
        this.msg_body = msg_body;
    }

    public void setMsg_id(long msg_id) {
        this.msg_id = msg_id;
    }

    public void setMsg_source(int msg_source) {
        this.msg_source = msg_source;
    }

    public void setMsg_time(String msg_time) {
        this.msg_time = msg_time;
    }

    public void setMsg_type(int msg_type) {
        this.msg_type = msg_type;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public void setTo_cid(String to_cid) {
        this.to_cid = to_cid;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }

    public void setZone_id(int zone_id) {
        this.zone_id = zone_id;
    }
}
