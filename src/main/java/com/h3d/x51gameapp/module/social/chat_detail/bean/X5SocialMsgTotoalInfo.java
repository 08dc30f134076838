/*
 * Groups a player name, that player's chat items and an online status.
 */
package com.h3d.x51gameapp.module.social.chat_detail.bean;

//聊天消息所有信息
public class X5SocialMsgTotoalInfo {
    public String playerName;
    public X5SocialMsgInfoList msgInfoList;
    public int onlineStatus;//在线状态
}
