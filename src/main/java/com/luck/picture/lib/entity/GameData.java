/*
 * Groups a default channel string with a list of FirstChannelBean and a list of RoleInfoEntity
 * records. Setters keep the given list reference and getters return it, so a change made through
 * either side shows up in the other, and both lists stay null until they are set.
 */
package com.luck.picture.lib.entity;

import java.util.List;

public class GameData {

    private String default_channel;
    private List<FirstChannelBean> first_channel;
    private List<RoleInfoEntity> game_logins;

    public String getDefault_channel() {
        return default_channel;
    }

    public List<FirstChannelBean> getFirst_channel() {
        return first_channel;
    }

    public List<RoleInfoEntity> getGame_logins() {
        return game_logins;
    }

    public void setDefault_channel(String default_channel) {
        this.default_channel = default_channel;
    }

    public void setFirst_channel(List<FirstChannelBean> first_channel) {
        this.first_channel = first_channel;
    }

    public void setGame_logins(List<RoleInfoEntity> game_logins) {
        this.game_logins = game_logins;
    }

    @Override
    public String toString() {
        // Each list prints through its elements' toString; RoleInfoEntity has none of its own, so
        // its items print as class name and hash.
        return "GameData{" +
                "first_channel=" + first_channel +
                ", game_logins=" + game_logins +
                ", default_channel='" + default_channel + '\'' +
                '}';
    }
}
