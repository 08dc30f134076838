package com.h3d.x51gameapp.module.social.event;

/**
 * EventBus event posted by the Flutter bridge; subscribers reload what it names.
 */
public class BlackSuccessRefreshEvent {
}
