/*
 * Groups one game's roles: a game id plus its list of X5CharactersBean. X5RoleManagerModelBean
 * holds a list of these, so the data nests as account list, then per-game entry, then roles.
 */
package com.h3d.x51gameapp.module.social.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 账号角管理返回数据bean
 */
public class X5RoleManagerDataBean implements Serializable {
    /**
     * Package-private and null until set, so it can be replaced directly by same-package code.
     */
    List<X5CharactersBean> characters;
    String game_id;

    public List<X5CharactersBean> getCharacters() {
        return characters;
    }

    public String getGame_id() {
        return game_id;
    }

    public void setCharacters(List<X5CharactersBean> characters) {
        this.characters = characters;
    }

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }
}
