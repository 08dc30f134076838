/*
 * Describes one chat session in a session list: the peer's identity, mute and pin flags, unread
 * state, and a summary of the newest message. The nested body class holds that message's text.
 * Instances are built through the setters, and X52MobileSessionDataBean and
 * X52MobileSessionGroupDataBean carry lists of them.
 */
package com.h3d.x51gameapp.module.social.bean;

import java.io.Serializable;

public class X52MobileContentBean implements Serializable {

    private String cid;//客户端唯一id
    private String game_id;
    /**
     * This flag is separate from unread_count, and no setter here keeps the two consistent.
     */
    private boolean has_unread;//是否有未读消息
    private boolean is_mute;//是否禁言
    private boolean is_top;//是否置顶
    /**
     * Non-transient, so Java serialization of this bean also writes the nested body. That is why
     * X52MobileLastMsgBodyBean implements Serializable as well; without it, writeObject would
     * throw NotSerializableException.
     */
    private X52MobileLastMsgBodyBean last_msg_body;//最后一条消息内容
    private String last_msg_id;//最后一条消息id
    /**
     * Kept as a String, so sorting sessions by this field compares characters, not numbers, unless
     * the caller parses it first.
     */
    private String last_msg_time;//最后一条消息时间
    /**
     * The stored codes line up with X52MobileMessageType values, for example TEXT is 1. Read it
     * with getValue(), not ordinal(), which would give 0 for TEXT.
     */
    private int last_msg_type;//最后一条消息类型 1文字
    private String peer_cid;//目标客户端唯一id
    private String peer_nickname;//目标玩家昵称
    private String peer_pstid;//目标玩家id
    /**
     * Being a primitive int, it reads 0 until setPeer_zone_id is called.
     */
    private int peer_zone_id;//目标玩家区id
    private String session_id;//id
    /**
     * A String count, so arithmetic or comparisons need Integer.parseInt, which throws on null or
     * non-numeric text.
     */
    private String unread_count;//未读消息数

    public String getCid() {
        return cid;
    }

    public String getGame_id() {
        return game_id;
    }

    public boolean getHas_unread() {
        return has_unread;
    }

    public X52MobileLastMsgBodyBean getLast_msg_body() {
        return last_msg_body;
    }

    public String getLast_msg_id() {
        return last_msg_id;
    }

    public String getLast_msg_time() {
        return last_msg_time;
    }

    public int getLast_msg_type() {
        return last_msg_type;
    }

    public String getPeer_cid() {
        return peer_cid;
    }

    public String getPeer_nickname() {
        return peer_nickname;
    }

    public String getPeer_pstid() {
        return peer_pstid;
    }

    public int getPeer_zone_id() {
        return peer_zone_id;
    }

    public String getSession_id() {
        return session_id;
    }

    public String getUnread_count() {
        return unread_count;
    }

    /**
     * The boolean field is_mute gets the "is" accessor prefix on top of its own, hence the doubled
     * name.
     */
    public boolean isIs_mute() {
        return is_mute;
    }

    public boolean isIs_top() {
        return is_top;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }

    public void setHas_unread(boolean has_unread) {
        this.has_unread = has_unread;
    }

    public void setIs_mute(boolean is_mute) {
        this.is_mute = is_mute;
    }

    public void setIs_top(boolean is_top) {
        this.is_top = is_top;
    }

    public void setLast_msg_body(X52MobileLastMsgBodyBean last_msg_body) {
        this.last_msg_body = last_msg_body;
    }

    public void setLast_msg_id(String last_msg_id) {
        this.last_msg_id = last_msg_id;
    }

    public void setLast_msg_time(String last_msg_time) {
        this.last_msg_time = last_msg_time;
    }

    public void setLast_msg_type(int last_msg_type) {
        this.last_msg_type = last_msg_type;
    }

    public void setPeer_cid(String peer_cid) {
        this.peer_cid = peer_cid;
    }

    public void setPeer_nickname(String peer_nickname) {
        this.peer_nickname = peer_nickname;
    }

    public void setPeer_pstid(String peer_pstid) {
        this.peer_pstid = peer_pstid;
    }

    public void setPeer_zone_id(int peer_zone_id) {
        this.peer_zone_id = peer_zone_id;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    public void setUnread_count(String unread_count) {
        this.unread_count = unread_count;
    }

    /**
     * Static nested, so it can be created and serialized without an enclosing
     * X52MobileContentBean.
     */
    public static class X52MobileLastMsgBodyBean implements Serializable {
        /**
         * text : test
         */
        private String text;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
