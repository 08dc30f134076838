/*
 * Holds one game role's game id and whether it is logged in; lists of these are nested inside
 * X5RoleManagerDataBean.
 */
package com.h3d.x51gameapp.module.social.bean;

import java.io.Serializable;

public class X5CharactersBean implements Serializable {
    String game_id;
    /**
     * Explicitly false, which is also the default value for a boolean field.
     */
    boolean is_login = false;

    public String getGame_id() {
        return game_id;
    }

    public boolean isIs_login() {
        return is_login;
    }

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }

    public void setIs_login(boolean is_login) {
        this.is_login = is_login;
    }
}
