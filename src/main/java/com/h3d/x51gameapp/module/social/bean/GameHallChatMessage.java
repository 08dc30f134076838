package com.h3d.x51gameapp.module.social.bean;

/** A game hall chat message; hall messages are not stored, only posted on EventBus. */
public class GameHallChatMessage extends TextMessageBean implements ChatMessage {
}
