/*
 * Describes a channel conversation row with its unread count, mute and pin flags, and a nested
 * summary of the last message, which holds content, id, time and title. Unlike
 * X52MobileContentBean, the flags here are ints (1 or 0) and the unread count is an int, so code
 * that handles both session kinds must convert between them.
 */
package com.h3d.x51gameapp.module.social.bean;

import java.io.Serializable;

public class X5ChannelSessionBean implements Serializable {

    private String channel_id;//频道id
    private X5ChannelLastMsgBodyBean last_message;//消息内容
    /**
     * An int flag rather than a boolean, so tests must compare against a value such as 1 instead
     * of using it directly in a condition.
     */
    private int mute;//是否静默
    private int top;//1：置顶0：不置顶
    /**
     * Primitive int, so a missing value reads as 0, the same as "no unread".
     */
    private int unread_count;//未读数

    public String getChannel_id() {
        return channel_id;
    }

    public X5ChannelLastMsgBodyBean getLast_message() {
        return last_message;
    }

    public int getMute() {
        return mute;
    }

    public int getTop() {
        return top;
    }

    public int getUnread_count() {
        return unread_count;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public void setLast_message(X5ChannelLastMsgBodyBean last_message) {
        this.last_message = last_message;
    }

    public void setMute(int mute) {
        this.mute = mute;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public void setUnread_count(int unread_count) {
        this.unread_count = unread_count;
    }

    /**
     * Implements Serializable because the enclosing bean holds it in a non-transient field.
     */
    public static class X5ChannelLastMsgBodyBean implements Serializable {
        /**
         * content : nihao
         * msg_id : 38290
         * msg_time : 1552033435
         * title : xxxx
         */
        private String content;//消息内容
        private String msg_id;//消息id
        /**
         * Held as a String, so any numeric comparison requires parsing first.
         */
        private String msg_time;//消息时间
        private String title;//消息抬头

        public String getContent() {
            return content;
        }

        public String getMsg_id() {
            return msg_id;
        }

        public String getMsg_time() {
            return msg_time;
        }

        public String getTitle() {
            return title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setMsg_id(String msg_id) {
            this.msg_id = msg_id;
        }

        public void setMsg_time(String msg_time) {
            this.msg_time = msg_time;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
