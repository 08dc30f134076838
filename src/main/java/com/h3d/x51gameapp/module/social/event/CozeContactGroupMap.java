/*
 * Holds a title and a map from X5ContactUiType to the ContactSingle list of that type, with plain
 * getters and setters.
 */
package com.h3d.x51gameapp.module.social.event;

import java.util.List;
import java.util.Map;

public class CozeContactGroupMap {

    public String title;
    /**
     * Starts null; getGroupedContacts returns null until setGroupedContacts runs, so readers
     * should check it.
     */
    public Map<X5CEventX51AppPocketReqCozeContactsUI.X5ContactUiType, List<ContactSingle>> groupedContacts;

    // Getter 方法
    public String getTitle() {
        return title;
    }

    public Map<X5CEventX51AppPocketReqCozeContactsUI.X5ContactUiType, List<ContactSingle>> getGroupedContacts() {
        return groupedContacts;
    }

    // Setter 方法
    public void setTitle(String title) {
        this.title = title;
    }

    public void setGroupedContacts(Map<X5CEventX51AppPocketReqCozeContactsUI.X5ContactUiType, List<ContactSingle>> groupedContacts) {
        this.groupedContacts = groupedContacts;
    }
}
