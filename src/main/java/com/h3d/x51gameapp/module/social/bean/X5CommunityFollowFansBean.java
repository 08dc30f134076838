/*
 * Models a follow/fans list response. The outer bean holds a message and a data bean; the data
 * bean holds a token string and a list of user beans. Each user bean implements the adapter
 * library's MultiItemEntity, so a multi-type list adapter from that library calls getItemType on
 * it to choose the row layout. The user bean's other fields only carry profile, level, online and
 * verification values through getters and setters.
 */
package com.h3d.x51gameapp.module.social.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;

public class X5CommunityFollowFansBean implements Serializable {

    /**
     * Null until setData runs, so getData().getUsers() needs a null check on each step.
     */
    private X5FollowFansDataBean data;
    private String message;

    public X5FollowFansDataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setData(X5FollowFansDataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Implements MultiItemEntity so it can be placed directly in that library's multi-item adapter
     * lists without a wrapper.
     */
    public static class X5FollowFansUserBean implements Serializable, MultiItemEntity {

        private int ai_ident;
        private String follow_at;//关注时间
        /**
         * Returned by getItemType for layout selection. It defaults to 0 until setItemType is
         * called, so every row lands on the type registered for 0 unless this is set first.
         */
        private int itemType;//关注项

        private String state;
        /**
         * Kept separate from user_id; nothing here derives one from the other.
         */
        private String tim_user_id;
        private String user_avatar_url;
        private String user_id;
        private int user_level;
        private String user_level_icon;
        private String user_nickname;
        private int user_online_status;
        private String user_sign;
        private int user_status;
        /**
         * Defaults to the ordinal of NOT_CERTIFIED, so the stored int depends on the constant
         * order in X5UserVerifyEnum. Reordering that enum changes what this default means and how
         * stored ints map back.
         */
        private int user_verify = X5UserVerifyEnum.NOT_CERTIFIED.ordinal();

        public int getAi_ident() {
            return ai_ident;
        }

        public String getFollow_at() {
            return follow_at;
        }

        /**
         * Satisfies MultiItemEntity; the adapter reads only this value, not the other fields, to
         * pick a view type.
         */
        @Override
        public int getItemType() {
            return itemType;
        }

        public String getState() {
            return state;
        }

        public String getTim_user_id() {
            return tim_user_id;
        }

        public String getUser_avatar_url() {
            return user_avatar_url;
        }

        public String getUser_id() {
            return user_id;
        }

        public int getUser_level() {
            return user_level;
        }

        public String getUser_level_icon() {
            return user_level_icon;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public int getUser_online_status() {
            return user_online_status;
        }

        public String getUser_sign() {
            return user_sign;
        }

        public int getUser_status() {
            return user_status;
        }

        public int getUser_verify() {
            return user_verify;
        }

        public void setAi_ident(int ai_ident) {
            this.ai_ident = ai_ident;
        }

        public void setFollow_at(String follow_at) {
            this.follow_at = follow_at;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setTim_user_id(String tim_user_id) {
            this.tim_user_id = tim_user_id;
        }

        public void setUser_avatar_url(String user_avatar_url) {
            this.user_avatar_url = user_avatar_url;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void setUser_level(int user_level) {
            this.user_level = user_level;
        }

        public void setUser_level_icon(String user_level_icon) {
            this.user_level_icon = user_level_icon;
        }

        public void setUser_nickname(String user_nickname) {
            this.user_nickname = user_nickname;
        }

        public void setUser_online_status(int user_online_status) {
            this.user_online_status = user_online_status;
        }

        public void setUser_sign(String user_sign) {
            this.user_sign = user_sign;
        }

        public void setUser_status(int user_status) {
            this.user_status = user_status;
        }

        public void setUser_verify(int user_verify) {
            this.user_verify = user_verify;
        }
    }

    /**
     * Pairs an opaque next_token string with the users returned alongside it.
     */
    public static class X5FollowFansDataBean implements Serializable {
        private String next_token;
        /**
         * Declared as ArrayList rather than List, so callers must pass that concrete type to
         * setUsers.
         */
        private ArrayList<X5FollowFansUserBean> users;

        public String getNext_token() {
            return next_token;
        }

        public ArrayList<X5FollowFansUserBean> getUsers() {
            return users;
        }

        public void setNext_token(String next_token) {
            this.next_token = next_token;
        }

        public void setUsers(ArrayList<X5FollowFansUserBean> users) {
            this.users = users;
        }
    }
}
