/*
 * Feeds a RecyclerView that lists accounts, their roles, an add entry and unauthorized games, and
 * tracks which rows are checked in a map keyed by each item's key. A row's view type is its item
 * type's ordinal plus one, and onCreateViewHolder picks the holder and layout from that value.
 * Checking an account row also sets every role row under that account, while checking a role row
 * sets only itself. Each change notifies the RoleSelectCallback, getCheckedAccounts and
 * getCheckedRoles read the map back, and setItems and setMultiSelect reset the list or the checks.
 */
package com.h3d.x51gameapp.ui.view.account;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.login.ui.RoleSelectCallback;

import com.h3d.x51gameapp.module.account.bean.X5AccountInfo;
import com.h3d.x51gameapp.module.account.bean.X5RoleInfo;
import com.tencent.qqxwandroid.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AccountSwitchAdapter extends RecyclerView.Adapter<AccountItemHolder> {
    /**
     * Passed to each holder on bind; changing it through setMultiSelect also clears all checks.
     */
    public boolean multiSelect = false;
    public final Context context;
    public final LayoutInflater inflater;
    public final RoleSelectCallback listener;
    public final List<X5SwitchAccountItem> items = new ArrayList<>();
    /**
     * Keyed by X5SwitchAccountItem key; a missing key reads as unchecked.
     */
    public Map<String, Boolean> checkedStates = new HashMap<>();

    public AccountSwitchAdapter(Context context, RoleSelectCallback listener) {
        this.listener = listener;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public AccountItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Example: ACCOUNT has ordinal 0, so its view type is 1; ROLE is 2 and NO_AUTH_GAME is 4,
        // while ADDROLE, type 3, falls through to the add-entry holder.
        if (viewType == X5SwitchAccountItem.ItemType.ACCOUNT.ordinal() + 1) {
            return new AccountItemHolder.AccountViewHolder(
                    inflater.inflate(R.layout.x5_account_switch_account, parent, false),
                    listener) {
                @Override
                public void onSelectionChanged(X5SwitchAccountItem item, boolean checked) {
                    // The superclass runs first; then the account's own check is stored and copied
                    // to its roles.
                    super.onSelectionChanged(item, checked);
                    applyAccountChecked(AccountSwitchAdapter.this, item, checked);
                    applyRoleChecked(AccountSwitchAdapter.this, item, checked);
                }
            };
        } else if (viewType == X5SwitchAccountItem.ItemType.ROLE.ordinal() + 1) {
            return new AccountItemHolder.RoleItemHolder(
                    inflater.inflate(R.layout.x5_account_switch_role, parent, false),
                    listener) {
                @Override
                public void onSelectionChanged(X5SwitchAccountItem item, boolean checked) {
                    // Role rows update only their own entry, so checking a role does not change
                    // its account's state.
                    super.onSelectionChanged(item, checked);
                    applyAccountChecked(AccountSwitchAdapter.this, item, checked);
                }
            };
        } else if (viewType == X5SwitchAccountItem.ItemType.NO_AUTH_GAME.ordinal() + 1) {
            return new AccountItemHolder.EmpowerItemHolder(
                    inflater.inflate(R.layout.x5_item_auth_view, parent, false),
                    listener);
        } else {
            //其他视图类型的处理
            return new AccountItemHolder.SimpleAccountHolder(
                    inflater.inflate(R.layout.x5_account_switch_add, parent, false),
                    listener);
        }
    }

    public static void applyAccountChecked(AccountSwitchAdapter adapter, X5SwitchAccountItem item, boolean checked) {
        adapter.setItemChecked(item, checked);
    }

    public static void applyRoleChecked(AccountSwitchAdapter adapter, X5SwitchAccountItem item, boolean checked) {
        adapter.setAccountRolesChecked(item, checked);
    }

    /**
     * Called after every check change to ask the callback to dismiss; a null listener is skipped.
     */
    public final void notifyListener() {
        if (listener != null) {
            listener.dismiss();
        }
    }

    public List<X5AccountInfo> getCheckedAccounts() {
        List<X5AccountInfo> checkedAccounts = new ArrayList<>();
        int itemCount = items.size();
        for (int i = 0; i < itemCount; i++) {
            X5SwitchAccountItem item = items.get(i);
            if (item == null || item.type != X5SwitchAccountItem.ItemType.ACCOUNT) {
                continue;
            }
            // Boolean.TRUE.equals treats both a missing key and false as unchecked.
            if (Boolean.TRUE.equals(checkedStates.get(item.getKey()))) {
                checkedAccounts.add(item.info);
            }
        }
        return checkedAccounts;
    }

    public List<X5RoleInfo> getCheckedRoles() {
        List<X5RoleInfo> checkedRoles = new ArrayList<>();
        int itemCount = items.size();
        for (int i = 0; i < itemCount; i++) {
            X5SwitchAccountItem item = items.get(i);
            if (item == null || item.type != X5SwitchAccountItem.ItemType.ROLE) {
                continue;
            }
            if (Boolean.TRUE.equals(checkedStates.get(item.getKey()))) {
                checkedRoles.add(item.role);
            }
        }
        return checkedRoles;
    }

    @Override
    public void onBindViewHolder(@NonNull AccountItemHolder holder, int position) {
        X5SwitchAccountItem item = items.get(position);
        Boolean isChecked = checkedStates.get(item.getKey());
        holder.bind(item, multiSelect, isChecked != null && isChecked);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Must stay in step with onCreateViewHolder, which compares against the same ordinal + 1.
        return items.get(position).type.ordinal() + 1;
    }

    public final void setItemChecked(X5SwitchAccountItem item, boolean checked) {
        if (item == null) {
            return;
        }
        checkedStates.put(item.getKey(), checked);
        notifyListener();
    }

    public final void setAccountRolesChecked(X5SwitchAccountItem item, boolean checked) {
        if (item == null || item.info == null) {
            return;
        }
        String openId = item.info.getOpenId();

        int itemCount = items.size();
        for (int i = 0; i < itemCount; i++) {
            X5SwitchAccountItem curItem = items.get(i);
            if (curItem == null || curItem.type != X5SwitchAccountItem.ItemType.ROLE) {
                continue;
            }
            String key = curItem.getKey();
            // Role keys are ROLE + openId + zoneId, so a key containing the account's openId
            // belongs to one of its roles; e.g. openId abc matches ROLEabc7.
            if (key.contains(openId)) {
                checkedStates.put(key, checked);
            }
        }
        // A full refresh, because any number of role rows may have changed.
        notifyDataSetChanged();
        notifyListener();
    }

    public void setItems(List<X5SwitchAccountItem> items) {
        if (items == null) {
            return;
        }

        // 过滤非法的项
        Iterator<X5SwitchAccountItem> iterator = items.iterator();
        // Removes nulls and items without account info from the caller's own list, not a copy,
        // before the rest is copied into this adapter.
        while (iterator.hasNext()) {
            X5SwitchAccountItem item = iterator.next();
            if (item != null && item.info != null) {
                continue;
            }
            iterator.remove();
        }

        // Replaces the list entirely but keeps checkedStates, so a checked key that reappears in
        // the new list still shows as checked.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
        // Switching modes drops every check, so nothing checked in one mode carries into the
        // other.
        checkedStates.clear();
        notifyDataSetChanged();
    }
}
