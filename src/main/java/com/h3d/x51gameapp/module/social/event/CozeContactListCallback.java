/*
 * Single-method callback that is handed a ContactSingle list through onContactsLoaded.
 */
package com.h3d.x51gameapp.module.social.event;

import java.util.List;

public interface CozeContactListCallback {
    void onContactsLoaded(List<ContactSingle> contacts);
}
