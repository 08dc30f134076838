/*
 * Summarises one game conversation: its two endpoints, the game id, mute and pin flags, the last
 * message body with its id and time, and an unread count. It reuses X5GameMsgBodyBean for the last
 * message, so the session preview shares the shape of full message bodies.
 */
package com.h3d.x51gameapp.module.social.bean;

import java.io.Serializable;

public class X5GameSession implements Serializable {

    private String from;//发送者id
    /**
     * An int, the same type as X5GameId.getValue(), so it can be compared directly against those
     * values. X52MobileContentBean stores game_id as a String instead.
     */
    private int game_id;//游戏id
    private boolean is_mute;//是否静音
    private boolean is_top;//是否置顶
    /**
     * Non-transient, so serializing the session serializes this body as well.
     */
    private X5GameMsgBodyBean last_msg;//最近一条消息
    private String last_msg_id;//最近一条消息id
    /**
     * A long here, while X52MobileContentBean keeps last_msg_time as a String.
     */
    private long last_msg_time;//最近一条消息时间
    private String session_id;//会话id
    private String to;//接收者id
    /**
     * A primitive int, so zero covers both "none unread" and "never set".
     */
    private int unread_count;//未读消息量

    public String getFrom() {
        return from;
    }

    public int getGame_id() {
        return game_id;
    }

    public X5GameMsgBodyBean getLast_msg() {
        return last_msg;
    }

    public String getLast_msg_id() {
        return last_msg_id;
    }

    public long getLast_msg_time() {
        return last_msg_time;
    }

    public String getSession_id() {
        return session_id;
    }

    public String getTo() {
        return to;
    }

    public int getUnread_count() {
        return unread_count;
    }

    public boolean isIs_mute() {
        return is_mute;
    }

    public boolean isIs_top() {
        return is_top;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setGame_id(int game_id) {
        this.game_id = game_id;
    }

    public void setIs_mute(boolean is_mute) {
        this.is_mute = is_mute;
    }

    public void setIs_top(boolean is_top) {
        this.is_top = is_top;
    }

    public void setLast_msg(X5GameMsgBodyBean last_msg) {
        this.last_msg = last_msg;
    }

    public void setLast_msg_id(String last_msg_id) {
        this.last_msg_id = last_msg_id;
    }

    public void setLast_msg_time(long last_msg_time) {
        this.last_msg_time = last_msg_time;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public void setUnread_count(int unread_count) {
        this.unread_count = unread_count;
    }
}
