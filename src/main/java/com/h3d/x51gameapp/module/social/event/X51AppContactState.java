/*
 * Lists the contact presence states: offline, online on PC, and online on mobile.
 */
package com.h3d.x51gameapp.module.social.event;

public enum  X51AppContactState {
    X51ACS_Off,             // 离线状态
    X51ACS_PC_Online,       // 在线状态
    X51ACS_Mobile_Online,
}
