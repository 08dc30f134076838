package com.h3d.x51gameapp.module.social.bean;

/** A global hall chat message; hall messages are not stored, only posted on EventBus. */
public class GlobalHallChatMessage extends PlainMessageBean implements ChatMessage {
}
