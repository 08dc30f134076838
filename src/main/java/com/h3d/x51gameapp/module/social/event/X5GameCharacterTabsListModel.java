/*
 * Holds one tab's name, count and online count with getters and setters.
 */
package com.h3d.x51gameapp.module.social.event;

public class X5GameCharacterTabsListModel {

    int num;//数量
    int online_num;//在线数量
    /**
     * The fields are package-private; sort has no accessor, so code outside this package cannot
     * read or set it.
     */
    int sort;
    String tab_name;//标签名

    public int getNum() {
        return num;
    }
    public int getOnline_num() {
        return online_num;
    }
    public String getTab_name() {
        return tab_name;
    }

    public void setNum(int num) {
        this.num = num;
    }
    public void setOnline_num(int online_num) {
        this.online_num = online_num;
    }
    public void setTab_name(String tab_name) {
        this.tab_name = tab_name;
    }
}
