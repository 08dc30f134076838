/*
 * Top level of the role-management data. It holds one X5RoleManagerDataBean per game, each with
 * its own role list.
 */
package com.h3d.x51gameapp.module.social.bean;

import java.io.Serializable;
import java.util.List;

public class X5RoleManagerModelBean implements Serializable {
    /**
     * Null until setGame_accounts is called, so iterating it directly needs a null check.
     */
    List<X5RoleManagerDataBean> game_accounts;

    public List<X5RoleManagerDataBean> getGame_accounts() {
        return game_accounts;
    }

    public void setGame_accounts(List<X5RoleManagerDataBean> game_accounts) {
        this.game_accounts = game_accounts;
    }
}
