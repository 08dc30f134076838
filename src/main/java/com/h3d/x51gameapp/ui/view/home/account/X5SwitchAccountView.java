/*
 * Drawer panel that shows the current account's avatar, sex icon and alias, plus a list of stored
 * accounts and roles to switch between. On attach it registers with EventBus and refreshes. The
 * header is filled from AccountManager's current account; then getData loads the accounts, issues
 * one loadRoles request per account that has an openId, and hands the shared accountItems list to
 * the adapter when the roles of the last such account come back. Picking another account asks for
 * confirmation and goes through switchAccount, which may continue into switchToRole. Picking a
 * role of the current account calls switchToRole directly. Bus events for switch success, auth and
 * auth result trigger reloads.
 */
package com.h3d.x51gameapp.ui.view.home.account;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.utils.HandlerUtil;
import com.h3d.x51app.framework.image_cache.IX5ImageManager;
import com.h3d.x51app.framework.image_cache.ImageLoadCallback;
import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.x51app.framework.ui.X5LockUiManager;
import com.h3d.x51app.framework.ui.dialog.X5AlertDialogManager;
import app.backstack.SingletonUISwitcher;
import com.h3d.x51app.framework.ui.toast.X5ToastUtil;
import com.h3d.x51gameapp.application.AppConstants;
import com.h3d.x51gameapp.module.account.AccountManager;
import com.h3d.x51gameapp.module.account.AccountActionCallback;
import com.h3d.x51gameapp.module.account.AccountSwitchEvent;
import com.h3d.x51gameapp.module.account.data.callback.AccountDataCallback;
import com.h3d.x51gameapp.module.account.bean.X5AccountInfo;
import com.h3d.x51gameapp.module.account.bean.X5RoleInfo;
import com.h3d.x51gameapp.module.login.LoginConfig;
import com.h3d.x51gameapp.module.login.LoginService;
import com.h3d.x51gameapp.module.login.logic.LoginInfo;
import com.h3d.x51gameapp.module.login.logic.LoginSession;
import com.h3d.x51gameapp.module.login.logic.X5LoginCache;
import com.h3d.x51gameapp.presenter.page.AccountEditPage;
import com.h3d.x51gameapp.ui.view.dialog.ConfirmDialog;
import com.h3d.x51gameapp.ui.view.home.HomeView;
import com.h3d.x51gameapp.ui.view.home.account.AccountListAdapter.AccountListItem;
import com.h3d.x51gameapp.utils.HomeCacheUtil;
import com.tencent.qqxwandroid.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class X5SwitchAccountView extends FrameLayout implements View.OnClickListener, AccountSwitchListener {
    /**
     * Kept for cache flags, toasts and building the confirm dialog.
     */
    private Context context;

    private final View editButton;
    private final ImageView avatarView;
    private final View sexIcon;
    private final TextView aliasView;
    private final RecyclerView accountList;
    private final AccountListAdapter accountAdapter;

    /**
     * Filled by several asynchronous role callbacks and given to the adapter in finishLoading;
     * each getData clears it before it asks for accounts.
     */
    private final List<AccountListItem> accountItems = new ArrayList<>();
    /**
     * Set by getData, and cleared by finishLoading for the last account or by the guard in
     * loadRoles; while it is set, further getData calls do nothing.
     */
    private boolean loading;

    private final AccountManager accountManager;
    private final LoginService loginService;

    /**
     * Set by switchToRole, consumed by onAuthFailedEvent and cleared from outside by
     * resetSwitching.
     */
    private boolean switching = false;   // 是否正在切换角色

    public X5SwitchAccountView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public X5SwitchAccountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        // The inflated layout is attached to this FrameLayout, so the findViewById calls below
        // find its children.
        LayoutInflater.from(context).inflate(R.layout.x5_home_account, this);

        editButton = findViewById(R.id.home_account_edit);
        avatarView = (ImageView) findViewById(R.id.home_account_avatar);
        sexIcon = findViewById(R.id.home_account_sex);
        aliasView = (TextView) findViewById(R.id.home_account_alias);
        accountList = (RecyclerView) findViewById(R.id.home_account_list);
        accountAdapter = new AccountListAdapter(context, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        accountList.setLayoutManager(layoutManager);
        accountList.setAdapter(accountAdapter);

        loginService = ModuleManager.getInstance().getService(LoginService.class);
        accountManager = ModuleManager.getInstance().getService(AccountManager.class);

        editButton.setOnClickListener(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering on attach and unregistering on detach means the subscriber methods below
        // only run while the view is in a window; each attach also reloads the header and the
        // list.
        EventBus.getDefault().register(this);

        refresh();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    private void refresh() {
        // The header is drawn first from the current account; the list follows asynchronously.
        X5AccountInfo accountInfo = accountManager.getCurrentAccount();
        setAccountInfo(accountInfo);
        getData();
    }

    private void setAccountInfo(final X5AccountInfo accountInfo) {
        // The update is posted instead of run inline because this is also called from inside the
        // account-load callback. A null account hides the sex icon and empties the alias.
        Runnable action = new Runnable() {
            @Override
            public void run() {
                // An empty sex hides the icon; "男" selects the male drawable, and any other
                // non-empty value selects the female one.
                if (accountInfo == null || TextUtils.isEmpty(accountInfo.getSex())) {
                    sexIcon.setVisibility(GONE);
                } else {
                    sexIcon.setVisibility(VISIBLE);
                    sexIcon.setBackground(
                            DrawableUtils.getDrawable(
                                    getImgTag(),
                                    "男".equals(accountInfo.getSex()) ? R.drawable.xingbienan : R.drawable.xingbienv));
                }

                aliasView.setText(accountInfo != null ? accountInfo.getAlias() : "");

                loadAvatar(accountInfo != null ? accountInfo.getAvatar() : "");
            }
        };
        HandlerUtil.getInstance().post(action);
    }

    private void getData() {
        // A call made while a load is running is dropped, so rows from two loads never mix in
        // accountItems.
        if (loading) {
            return;
        }

        loading = true;

        accountItems.clear();

        AccountDataCallback callback = new AccountDataCallback() {
            @Override
            @SuppressWarnings("unchecked")
            public void onDataChanged(Object data) {
                handleAccounts((List<X5AccountInfo>) data);
            }

            private void handleAccounts(List<X5AccountInfo> accountInfoList) {
                // With no accounts the list, already cleared, is published as empty and loading is
                // reset.
                if (accountInfoList == null || accountInfoList.size() == 0) {
                    finishLoading(true);
                    return;
                }

                // The first pass finds the last entry that has an openId; for example, with [A, B,
                // null] lastIndex is 1. If no entry qualifies, the empty list is published.
                int lastIndex = -1;
                for (int i = 0; i < accountInfoList.size(); i++) {
                    X5AccountInfo info = accountInfoList.get(i);
                    if (info != null && !TextUtils.isEmpty(info.getOpenId())) {
                        lastIndex = i;
                    }
                }
                if (lastIndex < 0) {
                    finishLoading(true);
                    return;
                }

                X5AccountInfo currentAccount = accountManager.getCurrentAccount();

                for (int i = 0; i < accountInfoList.size(); i++) {
                    X5AccountInfo accountInfo = accountInfoList.get(i);

                    if (accountInfo == null || TextUtils.isEmpty(accountInfo.getOpenId())) {
                        continue;
                    }

                    // Only the call for the last account with an openId passes true, and only its
                    // completion publishes the list.
                    loadRoles(accountInfo, i == lastIndex);

                    // The header is redrawn from the loaded entry whose openId matches the current
                    // account.
                    if (currentAccount != null && accountInfo.getOpenId().equals(currentAccount.getOpenId())) {
                        setAccountInfo(accountInfo);
                    }
                }
            }
        };

        accountManager.loadAccounts(callback);
    }

    private void loadRoles(final X5AccountInfo accountInfo, final boolean isLastAccount) {
        // getData already skips such entries; if one arrives anyway, the load still ends when it
        // is flagged last.
        if (accountInfo == null || TextUtils.isEmpty(accountInfo.getOpenId())) {
            loading = false;
            finishLoading(isLastAccount);
            return;
        }

        AccountDataCallback callback = new AccountDataCallback() {
            @Override
            @SuppressWarnings("unchecked")
            public void onDataChanged(Object data) {
                handleRoles((List<X5RoleInfo>) data);
            }

            private void handleRoles(List<X5RoleInfo> roleInfoList) {
                final String openId = accountInfo.getOpenId();
                final int roleCount = roleInfoList != null ? roleInfoList.size() : 0;
                boolean foundLastlogin = false;
                // Each account adds exactly one summary row. It is paired with the first
                // non-gray-zone role in the zone cached for this openId at last login, or with no
                // role when there are no roles, the cached zone is not positive, or nothing
                // matches. For example, cached zone 3 with roles in zones 1 and 3 gives a row
                // holding the zone-3 role.
                if (roleCount > 0) {
                    int lastzoneid = X5LoginCache.getInstance().getZoneId(openId);
                    if (lastzoneid > 0) {
                        for (X5RoleInfo roleInfo : roleInfoList) {
                            //如果满足灰度存量标志,则不显示
                            if (roleInfo.isGrayZone()) {
                                continue;
                            }
                            if (roleInfo.getZoneId() == lastzoneid) {
                                accountItems.add(new AccountListItem(accountInfo, roleInfo));
                                foundLastlogin = true;
                                break;
                            }
                        }
                    }
                    if (!foundLastlogin) {
                        accountItems.add(new AccountListItem(accountInfo, null));
                    }
                } else {
                    accountItems.add(new AccountListItem(accountInfo, null));
                }

                // Only the logged-in account gets extra rows. With multi-role enabled, each role
                // whose params are not empty gets a row numbered by its position out of roleCount
                // (three roles give 1, 2 and 3 of 3). Otherwise one empty item is added.
                if (isCurrentAccount(openId)) {
                    if (ModuleManager.getInstance().getService(LoginConfig.class).isMultiRoleEnabled()) {
                        for (int i = 0; i < roleCount; i++) {
                            X5RoleInfo roleInfo = roleInfoList.get(i);

                            //判断参数是否为空
                            if( roleInfo != null && !roleInfo.isParamsEmpty()) {
                                accountItems.add(new
                                        AccountListItem(accountInfo, roleInfo, roleCount, i + 1));
                            }
                        }
                    } else {
                        accountItems.add(new AccountListItem());
                    }
                }

                // Every callback appends its rows, but only the call flagged last resets loading
                // and publishes.
                finishLoading(isLastAccount);
            }
        };

        accountManager.loadRoles(accountInfo.getOpenId(), callback);
    }

    private void finishLoading(boolean isLastAccount) {
        if (!isLastAccount) {
            return;
        }

        loading = false;

        // View.post runs the adapter update on the UI thread.
        post(new Runnable() {
            @Override
            public void run() {
                accountAdapter.setData(accountItems);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Opens the account edit page and closes the drawer this view sits in.
        if (v.getId() == R.id.home_account_edit) {
            SingletonUISwitcher.getInstance().switchTo(new AccountEditPage());
            closeDrawer();
        }
    }

    private void loadAvatar(String url) {
        // The decode size is 29.28 dp converted with the system display metrics and truncated; for
        // example, at density 3.0 it is 87 px.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 29.28f, Resources.getSystem().getDisplayMetrics());
        // The drawable returned now, which may be the default avatar, is shown at once; the
        // callback replaces it when loading finishes and ignores a null result.
        Drawable drawable = getImageLoader().load(getImgTag(), url, avatarView, R.drawable.x5_icon_morentouxiang, new ImageLoadCallback() {
            @Override
            public void onImageLoaded(String url, View contextView, Drawable drawable) {
                if (drawable != null) {
                    ((ImageView)contextView).setImageDrawable(drawable);
                }
            }
        }, size, 0);
        avatarView.setImageDrawable(drawable);
    }

    @Override
    public void onRoleSelected(X5AccountInfo accountInfo, final X5RoleInfo roleInfo) {
        // The account-switch flag is cleared on every selection, before either branch.
        HomeCacheUtil.setFlag(context, AppConstants.ACCOUNT_SWITCH_FLAG, false);
        // A different account needs confirmation in a Special-type alert before switching; a role
        // of the current account is switched to without asking.
        if (!isCurrentAccount(accountInfo.getOpenId())) {
            ConfirmDialog confirmDialog = new ConfirmDialog(context.getApplicationContext()) {
                @Override
                protected void onConfirm() {
                    X5AlertDialogManager.getInstance().dismiss();
                    switchAccount(accountInfo, roleInfo);
                }

                @Override
                protected void onCancel() {
                    X5AlertDialogManager.getInstance().dismiss();
                }
            };
            X5AlertDialogManager.getInstance().show(confirmDialog, X5AlertDialogManager.AlertDialogType.Special, false, true);
        } else {
            switchToRole(accountInfo, roleInfo, true);
        }
    }

    // 切换账号
    private void switchAccount(final X5AccountInfo accountInfo, final X5RoleInfo roleInfo) {
        X5LockUiManager.getInstance().lock();

        // Zone id 0 is sent when no role was selected.
        loginService.loginWithAccount(true, false,
                accountInfo, String.valueOf(roleInfo == null ? 0 : roleInfo.getZoneId()), new AccountActionCallback() {
            @Override
            public void onSuccess() {
                loginService.clearLoginState();
                // With no role, the account becomes current with no role and the view reloads;
                // when a role was chosen, this path leaves the header as it is.
                if (roleInfo == null) {
                    accountManager.setCurrentAccount(accountInfo);
                    accountManager.setCurrentRole((X5RoleInfo)null);
                    refresh();
                }
                X5ToastUtil.show(context, "切换账号成功");
            }

            @Override
            public void onFailure() {
                // On failure the chosen account is still made current in both AccountManager and
                // LoginService, with no role, and the view reloads.
                loginService.logout();
                accountManager.setCurrentAccount(accountInfo);
                loginService.setCurrentAccount(accountInfo);
                accountManager.setCurrentRole((X5RoleInfo)null);
                refresh();
            }

            @Override
            public void onSwitchRole() {
                // The account is recorded as pending before the role login; switchToRole's success
                // path clears it.
                accountManager.setPendingAccount(accountInfo);
                switchToRole(accountInfo, roleInfo, false);
            }
        });

        // The key is saved straight after the login call is issued, not inside a callback, so it
        // is stored whichever callback follows.
        LoginSession.getInstance().saveLoginKey(accountInfo.getOpenId(), accountInfo.getOpenKey());
    }

    // 切换角色
    private void switchToRole(final X5AccountInfo accountInfo, final X5RoleInfo roleInfo, final boolean currentAccount) {
        X5LockUiManager.getInstance().lock();
        //标记正在切换角色中
        switching = true;

        // currentAccount tells the login whether the role belongs to the account already logged
        // in; the confirm path passes false and direct selection passes true.
        loginService.loginWithAccount(true, currentAccount,
                accountInfo, String.valueOf(roleInfo == null ? 0 : roleInfo.getZoneId()), new AccountActionCallback() {
            @Override
            public void onSuccess() {
                loginService.logout();

                accountManager.setPendingAccount(null);

                accountManager.setCurrentAccount(accountInfo);
                // The account is made current before AccountManager is told about the switch.
                accountManager.onRoleSwitched(accountInfo, roleInfo, currentAccount);
            }

            @Override
            public void onFailure() {
                loginService.logout();
                accountManager.setCurrentAccount(accountInfo);
                loginService.setCurrentAccount(accountInfo);
                accountManager.setCurrentRole((X5RoleInfo)null);
                refresh();
            }

            @Override
            public void onSwitchRole() {

            }
        });

        // With no role, or with zone 0, the session keeps its previous zone id.
        if (roleInfo != null && roleInfo.getZoneId() != 0) {
            LoginSession.getInstance().setZoneId(String.valueOf(roleInfo.getZoneId()));
        }
    }

    @Override
    public boolean isCurrentRole(String openId, int zoneId) {
        LoginInfo loginInfo = X5LoginCache.getInstance().getLoginInfo();
        String currOpenId = loginInfo != null && loginInfo.getAccount() != null ? loginInfo.getAccount().getOpenId() : "";
        X5RoleInfo roleInfo = X5LoginCache.getInstance().getRole();
        // A null openId never matches; the zone is compared with the role cached at login.
        return openId != null && openId.equals(currOpenId) && zoneId == roleInfo.getZoneId();
    }

    @Override
    public boolean isCurrentAccount(String openId) {
        LoginInfo loginInfo = X5LoginCache.getInstance().getLoginInfo();
        String currOpenId = loginInfo != null && loginInfo.getAccount() != null ? loginInfo.getAccount().getOpenId() : "";
        // A null openId is never treated as current; the check uses the cached login info, not
        // AccountManager.
        return openId != null && openId.equals(currOpenId);
    }

    @Override
    public IX5ImageManager getImageLoader() {
        return DrawableUtils.getCurrentImageManager();
    }

    @Override
    public String getImgTag() {
        // The sex icon and the avatar load both use this same tag.
        return HomeView.class.getSimpleName();
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAccountSwitchSuccess(AccountSwitchEvent event) {
        refresh();
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAuthSuccess(Integer event) {
        getData();
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAuthFailedEvent(AccountManager.AuthFailedEvent event) {
        // The event is only acted on when it reports success while a switch started here is
        // pending; the flag is cleared first, so one switch triggers one reload.
        if(event != null && event.isSuccess() && switching){
            switching = false;
            if(accountManager != null) {
                accountManager.refreshAccounts(new AccountDataCallback() {
                    @Override
                    public void onDataChanged(Object data) {
                        // The refreshed account passed in is not used; the list is reloaded
                        // through getData.
                        onDataReady((X5AccountInfo) data);
                    }

                    public void onDataReady(X5AccountInfo accountInfo) {
                        getData();
                    }
                });
            }
        }
    }

    private void closeDrawer() {
        // Only a direct DrawerLayout parent is closed; any other parent is left alone.
        if (getParent() instanceof DrawerLayout) {
            ((DrawerLayout)getParent()).closeDrawers();
        }
    }

    public void reload() {
        // Same guard as getData: a call during a running load is ignored.
        getData();
    }

    public void resetSwitching(){
        // Lets callers drop a pending switch, so a later successful auth event does not reload the
        // list.
        switching = false;
    }
}
