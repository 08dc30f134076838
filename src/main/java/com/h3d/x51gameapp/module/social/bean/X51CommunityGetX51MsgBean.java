/*
 * Holds one list of X5GameMsgBean messages; the list stays null until setList assigns one.
 */
package com.h3d.x51gameapp.module.social.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class X51CommunityGetX51MsgBean implements Serializable {
    /**
     * The declared type is ArrayList, so callers passing a List must supply an ArrayList.
     */
    private ArrayList<X5GameMsgBean> list;//消息列表

    public ArrayList<X5GameMsgBean> getList() {
        return list;
    }

    public void setList(ArrayList<X5GameMsgBean> list) {
        this.list = list;
    }
}
