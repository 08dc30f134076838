/*
 * Pairs a title with a list of contacts; only the title has accessors, while the list is a public
 * field.
 */
package com.h3d.x51gameapp.ui.view.social;

import com.h3d.x51gameapp.module.social.event.ContactSingle;

import java.util.List;

public class ContactGroup {
    public List<ContactSingle> contacts;
    public String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
