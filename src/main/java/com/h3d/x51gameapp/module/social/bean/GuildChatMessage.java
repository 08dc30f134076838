package com.h3d.x51gameapp.module.social.bean;

/** A guild chat message (table of X5GuildChatDao); posted on EventBus when stored. */
public class GuildChatMessage extends LinkMessageBean implements ChatMessage {
}
