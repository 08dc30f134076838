/*
 * Plain holder for one group of contacts: count and total ints, a title, the ContactSingle list
 * and the X5ContactUiType of the group, with a getter and setter per field.
 */
package com.h3d.x51gameapp.module.social.event;

import java.util.List;

public class CozeContactGroup {

    /**
     * count and total are set independently; nothing here keeps them in step with contacts.size().
     */
    public int count;
    public int total;
    public String title;
    public List<ContactSingle> contacts;
    public X5CEventX51AppPocketReqCozeContactsUI.X5ContactUiType uiType;

    public int getCount() {
        return count;
    }

    public int getTotal() {
        return total;
    }

    public String getTitle() {
        return title;
    }

    public List<ContactSingle> getContacts() {
        return contacts;
    }

    public X5CEventX51AppPocketReqCozeContactsUI.X5ContactUiType getUiType() {
        return uiType;
    }

    // Setter 方法
    public void setCount(int count) {
        this.count = count;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Stores the list reference as given, so later changes to the caller's list show through
     * getContacts.
     */
    public void setContacts(List<ContactSingle> contacts) {
        this.contacts = contacts;
    }

    public void setUiType(X5CEventX51AppPocketReqCozeContactsUI.X5ContactUiType uiType) {
        this.uiType = uiType;
    }
}
