package com.h3d.x51gameapp.module.account.bean;

import java.io.Serializable;

/**
 * A game of the account's game list, as the game list reply carries it (read with Gson): its id
 * (X5GameId value), name and icon url.
 */
public class X5GameInfoBean implements Serializable {
    int id;
    String name;
    String icon;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }
}
