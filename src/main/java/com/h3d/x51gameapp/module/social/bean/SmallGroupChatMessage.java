package com.h3d.x51gameapp.module.social.bean;

/** A small group chat message (table of X5SmallGroupChatDao); posted on EventBus when stored. */
public class SmallGroupChatMessage extends SocialPostInfo2 implements ChatMessage {
}
