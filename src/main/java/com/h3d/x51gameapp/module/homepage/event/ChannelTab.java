package com.h3d.x51gameapp.module.homepage.event;

/**
 * One tab of a home channel: its function type (101 text, 102 banner, 103 news, 104 history,
 * 105 link, 106 notice) and its content (text or link).
 */
public class ChannelTab {

    public int type;

    public String content;
}
