package com.h3d.x51gameapp.module.social.bean;

/** An X5 mobile game private chat message (table of X5MobileChatDao); posted on EventBus when stored. */
public class X5MobileChatMessage extends SystemMessageBean implements ChatMessage {
}
