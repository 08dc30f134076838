package com.h3d.x51gameapp.module.social.event;

/**
 * 空消息
 */
public class EmptyMessage {
}
