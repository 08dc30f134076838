/*
 * Describes one row of the account switch list: its type, owning account and optional role, plus a
 * key built from all three that the adapter uses to store check state.
 */
package com.h3d.x51gameapp.ui.view.account;

import androidx.annotation.NonNull;

import com.h3d.x51gameapp.module.account.bean.X5AccountInfo;
import com.h3d.x51gameapp.module.account.bean.X5RoleInfo;

public class X5SwitchAccountItem {
    public enum ItemType {
        ACCOUNT,
        ROLE,
        ADDROLE,
        NO_AUTH_GAME
    }

    public final ItemType type;
    public final X5AccountInfo info;
    public X5RoleInfo role;
    public final String key;

    public String getKey(){
        return key;
    }

    public X5SwitchAccountItem(@NonNull ItemType type, @NonNull X5AccountInfo info) {
        this(type, info, null);
    }

    public X5SwitchAccountItem(@NonNull ItemType type, @NonNull X5AccountInfo accountInfo, X5RoleInfo roleInfo) {
        this.type = type;
        info = accountInfo;
        this.role = roleInfo;
        // Example: a ROLE item with openId abc and zone 7 gets ROLEabc7; with no role, only the
        // type and openId are joined.
        key = type.name() + accountInfo.getOpenId() + (roleInfo != null ? roleInfo.getZoneId() : "");
    }
}
