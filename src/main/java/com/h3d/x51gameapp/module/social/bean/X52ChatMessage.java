package com.h3d.x51gameapp.module.social.bean;

/** An X52 game private chat message (table of X52ChatDao); posted on EventBus when stored. */
public class X52ChatMessage extends SocialPostBean implements ChatMessage {
}
