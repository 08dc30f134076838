package com.h3d.x51gameapp.module.social.event;

/**
 * EventBus event posted by the Flutter bridge when the role's authorization status changes.
 */
public class RoleStatusChangedEvent {
    public int authStatus;
}
