/*
 * Gathers the friend-related lists into one indexed object: several ContactSingle lists, two
 * ContactData lists, and long version and update-time values.
 */
package com.h3d.x51gameapp.module.social.event;

import com.h3d.x51app.framework.network.FieldIndex;

import java.util.ArrayList;

/**
 * 好友列表数据
 */
public class FriendListData {
    @FieldIndex(1)
    public ArrayList<ContactSingle> friends;

    /**
     * requests and pendingRequests hold ContactData rather than ContactSingle, so each entry must
     * go through toContact with a type before it matches the other lists.
     */
    @FieldIndex(2)
    public ArrayList<ContactData> requests;

    @FieldIndex(3)
    public ArrayList<ContactData> pendingRequests;

    @FieldIndex(4)
    public ArrayList<ContactSingle> blacklist;

    @FieldIndex(5)
    public long version;

    @FieldIndex(6)
    public ArrayList<ContactSingle> recent;

    @FieldIndex(7)
    public long updateTime;

    @FieldIndex(8)
    public ArrayList<ContactSingle> online;

    @FieldIndex(9)
    public ArrayList<ContactSingle> offline;
}
