/*
 * Tells whether a profile or item belongs to the current user or someone else.
 */
package com.h3d.x51gameapp.module.social.bean;

public enum  X5PersonalTypeEnum {
    SELF, //自己
    OTHER //别人
}
