/*
 * Plain data holder for one channel entry: an int id, a name, icon and tab strings, and a game
 * flag, each with a getter and setter and no checks on the values. GameData keeps a list of these.
 */
package com.luck.picture.lib.entity;

public class FirstChannelBean {

    private int id;
    private String name;
    private String con_icon;
    private String tab_id;
    private boolean is_game;


    public String getCon_icon() {
        return con_icon;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTab_id() {
        return tab_id;
    }

    public boolean isIs_game() {
        return is_game;
    }

    public void setCon_icon(String con_icon) {
        this.con_icon = con_icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_game(boolean is_game) {
        this.is_game = is_game;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTab_id(String tab_id) {
        this.tab_id = tab_id;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes, so a null field prints as 'null', the same as the
        // text null would.
        return "FirstChannelBean{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", con_icon='" + con_icon + '\'' +
                ", tab_id='" + tab_id + '\'' +
                ", is_game=" + is_game +
                '}';
    }
}
