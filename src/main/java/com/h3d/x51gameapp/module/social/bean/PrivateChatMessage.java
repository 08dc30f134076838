package com.h3d.x51gameapp.module.social.bean;

/** A private chat message (table "x5_chat", X5ChatMessage); posted on EventBus when stored. */
public class PrivateChatMessage extends SocialPostDetailBean implements ChatMessage {
}
