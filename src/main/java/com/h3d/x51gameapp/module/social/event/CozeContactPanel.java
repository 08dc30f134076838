/*
 * Plain holder for one contact panel: its SocialContactItem category, online and total counts,
 * title and ContactSingle list, each with a getter and setter.
 */
package com.h3d.x51gameapp.module.social.event;

import com.h3d.x51gameapp.ui.view.social.SocialContactItem;

import java.util.List;

public class CozeContactPanel {
    public SocialContactItem.SocialContactCategory uiType;
    /**
     * onlineCount and totalCount are stored as given; nothing here derives them from contacts or
     * compares one with the other.
     */
    public int onlineCount;
    public int totalCount;
    public String title;
    public List<ContactSingle> contacts;

    public SocialContactItem.SocialContactCategory getUiType() {
        return uiType;
    }

    public int getOnlineCount() {
        return onlineCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public String getTitle() {
        return title;
    }

    public List<ContactSingle> getContacts() {
        return contacts;
    }

    // Setter 方法
    public void setUiType(SocialContactItem.SocialContactCategory uiType) {
        this.uiType = uiType;
    }

    public void setOnlineCount(int onlineCount) {
        this.onlineCount = onlineCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list show through getContacts.
     */
    public void setContacts(List<ContactSingle> contacts) {
        this.contacts = contacts;
    }
}
