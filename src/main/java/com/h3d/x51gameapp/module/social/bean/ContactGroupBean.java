package com.h3d.x51gameapp.module.social.bean;

/**
 * The counts the message pages show beside their rows: unread messages of the group chats (game
 * hall, global hall, guild and small group) and the player's contacts by kind.
 */
public class ContactGroupBean {
    public int gameLobbyChatCount;
    public int crossLobbyChatCount;
    public int danceChatCount;
    public int gameCircleChatCount;
    public int onlineCount;
    public int friendCount;
    public int groupCount;
    public int strangerCount;
}
