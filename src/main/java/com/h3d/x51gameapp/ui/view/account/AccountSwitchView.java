/*
 * Fragment that lists saved accounts and their roles for switching or deleting. It serves as the
 * presenter's AccountRolesListener and as the RoleSelectCallback handed to the list adapter. When
 * the presenter delivers an account-to-roles map, onAccountRolesLoaded flattens it into adapter
 * items and resets manage mode. The manage button toggles manageMode, and refreshManageState
 * relabels the controls and switches the adapter's multi-select. The bottom button then either
 * deletes the checked items or asks to clear every account. A role selection may first show a
 * consent dialog before the presenter opens the role.
 */
package com.h3d.x51gameapp.ui.view.account;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.h3d.x51app.framework.image_cache.IX5ImageManager;
import com.h3d.x51app.framework.ui.X5BaseFragment2;
import com.h3d.x51app.framework.ui.base_view.X5TitleBar;
import com.h3d.x51app.framework.ui.dialog.X5AlertDialogManager;
import com.h3d.x51app.framework.utils.SpUtils;
import com.h3d.x51app.framework.utils.StatusbarUtils;
import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51gameapp.module.account.bean.X5AccountInfo;
import com.h3d.x51gameapp.module.account.bean.X5RoleInfo;
import com.h3d.x51gameapp.module.login.LoginView;
import com.h3d.x51gameapp.module.login.logic.X5LoginCache;
import com.h3d.x51gameapp.module.common.PrefKeys;
import app.dialogs.PrivacyPolicyDialog;
import app.mvp.FragmentViewHost;
import app.login.ui.NullRoleSelectView;
import app.login.ui.RoleSelectCallback;
import account.select.AccountPickContract;
import app.annotation.view.ClickableField;
import app.annotation.view.InjectedField;
import com.tencent.qqxwandroid.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class AccountSwitchView extends X5BaseFragment2 implements AccountPickContract.AccountRolesListener , RoleSelectCallback {

    public final AccountSwitchAdapter adapter;
    public final AccountPickContract.AccountPickPresenter presenter;

    /**
     * account_manager and account_ctrl are the two views onViewClick handles by id.
     */
    @ClickableField
    private TextView account_manager;

    @InjectedField
    private RecyclerView account_list;

    @ClickableField
    private TextView account_ctrl;

    @InjectedField
    private X5TitleBar account_title;

    /**
     * Read by dismiss, onViewClick and refreshManageState, and forced back to false each time
     * roles are loaded.
     */
    public final AtomicBoolean manageMode = new AtomicBoolean(false);

    @Override
    public void dismiss() {
        // Counts every checked account plus every checked role. For example, 1 account and 2 roles
        // give 3, so the delete button turns red; with 0 it stays grey. Outside manage mode the
        // button is left alone.
        int checked = adapter.getCheckedAccounts().size() + adapter.getCheckedRoles().size();
        if (manageMode.get()) {
            account_ctrl.setBackgroundResource(checked > 0 ? R.drawable.x5_btn_up_red : R.drawable.x5_btn_up_ash_log);
        }
    }

    public AccountSwitchView(AccountPickContract.AccountPickPresenter presenter) {
        this.presenter = presenter;
        // The adapter receives this fragment as its callback.
        adapter = new AccountSwitchAdapter(getActivity(), this);
    }

    /**
     * Used by the anonymous dialog subclasses to reach the presenter of the enclosing view.
     */
    public static AccountPickContract.AccountPickPresenter getPresenter(AccountSwitchView view) {
        return view.presenter;
    }

    @Override
    public void onAccountSelected(X5AccountInfo accountInfo) {
        // The plain account row routes its taps here, and this handler asks the presenter to
        // remove that account.
        presenter.removeAccount(accountInfo);
    }

    @Override
    public IX5ImageManager getImageManager2() {
        return getImageManager();
    }

    @Override
    public void onRoleSelected(X5AccountInfo accountInfo, X5RoleInfo role) {
        // Clears the test-login preference before any role is opened.
        SpUtils.putBoolean(getActivity().getApplicationContext(), PrefKeys.testLoginType, false);
        String openId = accountInfo.getOpenId();
        // Accounts with an empty open id, or one already bound, go straight to the presenter. Any
        // other account first gets the statement dialog, and agreeing then opens the role.
        if (TextUtils.isEmpty(openId) || isNameUsed(openId)) {
            presenter.showAccountRole(accountInfo, role, true);
        } else {
            // The dialog is built on the application context. Agreeing dismisses it and then opens
            // the role; declining only dismisses it.
            PrivacyPolicyDialog statementDialog = new PrivacyPolicyDialog(this.mContext.getApplicationContext()) {
                @Override
                public void onAgreed() {
                    X5AlertDialogManager.getInstance().dismissDialog();
                    getPresenter(AccountSwitchView.this).showAccountRole(accountInfo, role, true);
                }

                @Override
                public void onDeclined() {
                    X5AlertDialogManager.getInstance().dismissDialog();
                }
            };

            X5AlertDialogManager.getInstance().createDialogViewWithFlags(statementDialog, X5AlertDialogManager.AlertDialogType.Normal, false, true);
        }
    }

    @Override
    public FragmentViewHost getNullView() {
        return NullRoleSelectView.EMPTY;
    }

    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    public void init() {
        // Pads the top of the manage button by the status bar height, or by 0 when the status bar
        // is not supported.
        int statusHeight = StatusbarUtils.isStatusBarSupported() ?
                StatusbarUtils.getCurrentInstance().getStatusBarHeight() : 0;
        account_manager.setPadding(0, statusHeight, 0, 0);
        account_list.setAdapter(adapter);
        account_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        account_title.setOnBackClickListenerAndShowBtn(new X5TitleBar.OnBackClickListener() {
            @Override
            public void onBackclick() {
                getActivity().onBackPressToLastFlag();
            }
        });
    }

    @Override
    public void initViewDrawableValues() {
    }

    /**
     * Asks for confirmation before the presenter clears all saved accounts. Declining only closes
     * the dialog.
     */
    public final void showDeleteConfirm() {
        PrivacyPolicyDialog statementDialog = new PrivacyPolicyDialog(this.mContext.getApplicationContext()) {
            @Override
            public void onAgreed() {
                X5AlertDialogManager.getInstance().dismissDialog();
                getPresenter(AccountSwitchView.this).clearAccounts();
            }

            @Override
            public void onDeclined() {
                X5AlertDialogManager.getInstance().dismissDialog();
            }
        };

        X5AlertDialogManager.getInstance().createDialogViewWithFlags(statementDialog, X5AlertDialogManager.AlertDialogType.Normal, false, true);
    }

    @Override
    public boolean isNameUsed(String accountName) {
        return presenter.isAccountBound(accountName);
    }

    @Override
    public void onAccountRolesLoaded(Map<X5AccountInfo, List<X5RoleInfo>> accountRoles) {
        LoginView module = ModuleManager.getInstance().getModule(LoginView.class);

        // Each account yields one ACCOUNT item. A bound account then adds its ROLE items and an
        // ADDROLE item when the presenter has an account, or a single NO_AUTH_GAME item when it
        // does not. For example, a bound account with roles in zones 3 and 5 and a last zone of 5
        // yields ACCOUNT(zone 5), ROLE(3), ROLE(5), ADDROLE. Items follow the map's iteration
        // order.
        List<X5SwitchAccountItem> items = new ArrayList<>();
        if (accountRoles != null) {
            for (Map.Entry<X5AccountInfo, List<X5RoleInfo>> entry : accountRoles.entrySet()) {
                X5AccountInfo accountInfo = entry.getKey();
                List<X5RoleInfo> roles = entry.getValue();

                boolean hasAdded = false;
                if (roles != null && roles.size() > 0) {
                    int lastZoneId = X5LoginCache.requireInstance().getLastZoneId(accountInfo.getOpenId());

                    // Show the account with the role of the last used, non-gray zone
                    if (lastZoneId > 0) {
                        for (X5RoleInfo role : roles) {
                            if (role.isGrayZone()) continue;
                            if (role.getZoneId() == lastZoneId) {
                                items.add(new X5SwitchAccountItem(X5SwitchAccountItem.ItemType.ACCOUNT, accountInfo, role));
                                hasAdded = true;
                                break;
                            }
                        }
                    }

                    if (!hasAdded) {
                        items.add(new X5SwitchAccountItem(X5SwitchAccountItem.ItemType.ACCOUNT, accountInfo));
                    }
                } else {
                    items.add(new X5SwitchAccountItem(X5SwitchAccountItem.ItemType.ACCOUNT, accountInfo));
                }

                boolean isBound = isNameUsed(accountInfo.getOpenId());
                if (isBound) {
                    if (presenter.hasAccount()) {
                        for (int i = 0; roles != null && i < roles.size(); i++) {
                            items.add(new X5SwitchAccountItem(X5SwitchAccountItem.ItemType.ROLE, accountInfo, roles.get(i)));
                        }
                        items.add(new X5SwitchAccountItem(X5SwitchAccountItem.ItemType.ADDROLE, accountInfo));
                    } else {
                        items.add(new X5SwitchAccountItem(X5SwitchAccountItem.ItemType.NO_AUTH_GAME, accountInfo));
                    }
                }
            }
        }
        adapter.setItems(items);
        // Every load leaves manage mode and refreshes the labels and multi-select, so the new list
        // starts in normal mode.
        manageMode.set(false);
        refreshManageState();
    }

    @Override
    public ViewGroup onCreateView(LayoutInflater inflater, ViewGroup contentView) {
        return (ViewGroup) inflater.inflate(R.layout.x5_account_switch, contentView, false);
    }

    @Override
    public void onViewClick(View view) {
        int id = view.getId();
        // The manage button toggles the mode. The bottom button deletes the checked items in
        // manage mode and otherwise opens the clear-all confirmation.
        if (id == R.id.account_manager) {
            manageMode.set(!manageMode.get());
            refreshManageState();
        } else if (id == R.id.account_ctrl) {
            if (manageMode.get()) {
                deleteSelected();
            } else {
                showDeleteConfirm();
            }
        }
    }

    public final void deleteSelected() {
        // Hands the adapter's checked accounts and checked roles to the presenter in one call.
        List<X5AccountInfo> accounts = adapter.getCheckedAccounts();
        List<X5RoleInfo> roles = adapter.getCheckedRoles();
        presenter.showAccountList(accounts, roles);
    }

    @Override
    public void onViewWillDestroy() {
    }

    @Override
    public boolean isRoleAvailable(String openId, int zoneId) {
        // Row holders use this to decide whether a role row is the bound role, which hides its
        // selector and shows the current marker.
        return presenter.isRoleBound(openId, zoneId);
    }

    @Override
    public void updateTheme() {
    }

    /**
     * Sets both button labels and the adapter's multi-select from manageMode. Entering manage mode
     * starts the delete button grey, and dismiss turns it red once something is checked.
     */
    public final void refreshManageState() {
        boolean inManage = manageMode.get();
        account_manager.setText((inManage ? "取消管理" : "管理"));
        account_ctrl.setText(inManage ? "删除" : "添加账号");
        account_ctrl.setBackgroundResource(inManage ? R.drawable.x5_btn_up_ash_log : R.drawable.x5_btn_up_log);
        adapter.setMultiSelect(inManage);
    }
}
