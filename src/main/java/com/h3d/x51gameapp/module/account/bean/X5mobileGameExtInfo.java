package com.h3d.x51gameapp.module.account.bean;

import java.io.Serializable;

/**
 * The extra fields of a game account (its ext_info): the game's area and platform ids.
 */
public class X5mobileGameExtInfo implements Serializable {
    String area_id;
    String platid;

    public String getArea_id() {
        return area_id;
    }

    public String getPlatid() {
        return platid;
    }
}
