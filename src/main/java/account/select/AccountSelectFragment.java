/*
 * Manages the screen that lists saved game accounts, each with its roles, and carries out
 * switching, selecting and removing accounts and roles. It reads and writes accounts through the
 * LoginAccountManager module and drives login through X5LoginModule. loadAccounts rebuilds the
 * shared accountRoles map from asynchronous account and role callbacks, then hands the map to the
 * AccountSwitchView presenter on the main thread. EventBus events reload the list after switches
 * and authorization results. The awaitingAuth flag links a pending remove or show action to the
 * next reauthorize event.
 */
package account.select;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.ui.LockUiManager;
import com.h3d.x51app.framework.ui.X5BaseFragment;
import com.h3d.x51app.framework.ui.X5MsgTransmit;
import com.h3d.x51app.framework.ui.dialog.X5AlertDialogManager;
import com.h3d.x51app.framework.ui.toast.X5ToastUtil;
import com.h3d.x51app.framework.utils.MainThreadPoster;
import com.h3d.x51gameapp.module.account.bean.X5AccountInfo;
import com.h3d.x51gameapp.module.account.bean.X5RoleInfo;
import com.h3d.x51gameapp.module.login.X5LoginModule;
import com.h3d.x51gameapp.module.login.logic.X5LoginCache;
import com.h3d.x51gameapp.module.login.logic.X5LoginFlutter;
import com.h3d.x51gameapp.module.select_server.X5ServerInfo;
import com.h3d.x51gameapp.ui.view.account.AccountSwitchView;

import account.AccountListener;
import account.AccountSwitchedEvent;
import account.LoginAccountManager;
import account.session.LoginInfo;
import app.account.ServiceBase;
import app.mvp.FragmentViewHost;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccountSelectFragment extends X5BaseFragment implements AccountPickContract.AccountPickPresenter {

    /**
     * View host created in onFragmentCreate; it receives the account-role map through
     * onAccountRolesLoaded.
     */
    public AccountPickContract.AccountRolesListener presenter = null;
    public LoginAccountManager accountManager = null;
    public X5LoginModule loginManager = null;
    /**
     * Insertion-ordered, so accounts appear in the order their role callbacks arrived; keyed by
     * account object, but duplicates are detected by openId rather than by key equality.
     */
    public final Map<X5AccountInfo, List<X5RoleInfo>> accountRoles = new LinkedHashMap<>();

    // 为 true 时，授权失败事件会触发重新加载账号
    public boolean awaitingAuth = false;

    @Override
    public boolean isXFractionable() {
        return true;
    }

    @Override
    public boolean hasAccount() {
        return loginManager.hasAccount();
    }

    @Override
    public boolean isAccountBound(String openId) {
        // An empty string is the fallback when there is no cached login or account, so a non-null
        // openId never matches in that case.
        LoginInfo loginInfo = X5LoginCache.requireInstance().buildLoginInfo();
        String localOpenId="";
        if(loginInfo!=null){
            if(loginInfo.getAccountInfo()!=null){
                X5AccountInfo loginAccount = loginInfo.getAccountInfo();
                localOpenId = loginAccount.getOpenId();
            }
        }
        // A null openId is rejected before equals is called; it counts as not bound even when the
        // local openId is empty.
        if(openId==null) return false;
        return openId.equals(localOpenId);
    }
    /**
     * 切换账号成功事件，重新拉取数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAccountSwitchSuccess(AccountSwitchedEvent event) {
        loadAccounts();
    }

    /**
     * Reacts only once per pending action: the flag is set by showAccountRole or removeAccount and
     * cleared here. Events without a toast leave it set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAuthFailedEvent(LoginAccountManager.ReauthorizeEvent event) {
        if (event != null && event.getShowToast() && awaitingAuth) {
            awaitingAuth = false;
            if (accountManager != null) {
                // The current account is refreshed first, and the account list is rebuilt only
                // after that result arrives.
                accountManager.loadCurrentAccount(new ServiceBase.Callback<X5AccountInfo>() {
                    @Override
                    public void onResult(X5AccountInfo result) {
                        loadAccounts();
                    }
                });
            }
        }
    }

    /**
     * EventBus matches on event type, so any Integer posted to the default bus triggers a full
     * reload; resCode is not inspected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAuthSuccess(Integer resCode) {
        loadAccounts();
    }

    @Override
    public void init(View v) {
        loadAccounts();
    }

    @Override
    public void onCurrentFragmentBackFromOtherAnimEnd() {
        super.onCurrentFragmentBackFromOtherAnimEnd();
        // Reloads when this fragment becomes visible again, because another screen may have
        // changed the saved accounts.
        loadAccounts();
    }

    @Override
    public FragmentViewHost onFragmentCreate(Bundle savedInstanceState) {
        // The modules are fetched before registering, so event handlers that reach accountManager
        // find it set; loadAccounts and loadRoles still return early if it is null.
        accountManager = ModuleManager.getInstance().getModule(LoginAccountManager.class);
        loginManager = ModuleManager.getInstance().getModule(X5LoginModule.class);
        EventBus.getDefault().register(this);
        // The returned presenter is also this fragment's view host; notifyPresenter calls into it.
        presenter = new AccountSwitchView(this);
        return presenter;
    }

    @Override
    public void onWillDestroy() {
        super.onWillDestroy();
        // Unregisters the registration made in onFragmentCreate so the bus stops delivering events
        // to a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean isRoleBound(String openId, int zondId) {
        LoginInfo loginInfo = X5LoginCache.requireInstance().buildLoginInfo();
        String localOpenId="";
        if(loginInfo!=null){
            if(loginInfo.getAccountInfo()!=null){
                X5AccountInfo loginAccount = loginInfo.getAccountInfo();
                localOpenId = loginAccount.getOpenId();
            }
        }
        // Bound means the openId matches the cached login account and the zone matches the cached
        // server info; for example, openId "a" with zone 5 is bound only if the cache holds
        // account "a" and zone 5.
        X5ServerInfo serverInfo = X5LoginCache.requireInstance().getRoleInfo();
        if(openId==null) return false;
        return openId.equals(localOpenId) && zondId==serverInfo.getZoneId();
    }

    /**
     * The lock guards clearing the map and issuing the request; the map is filled later by the
     * role callbacks.
     */
    public final synchronized void loadAccounts() {
        if (accountManager == null) return;
        // Cleared before the request, so the view can briefly hold an empty map if it reads the
        // same instance in between.
        accountRoles.clear();
        accountManager.loadAccounts(new ServiceBase.Callback<List<X5AccountInfo>>() {
            @Override
            public void onResult(List<X5AccountInfo> result) {
                if (result != null) {
                    int size = result.size();
                    if (size == 0) notifyPresenter();
                    for (int i = 0; i < size; i++) {
                        X5AccountInfo account = result.get(i);
                        // Only the role callback for the last account in the list notifies the
                        // presenter. An empty account list notifies once with the cleared map; a
                        // null list never notifies, so the view keeps its previous data.
                        loadRoles(account,i == (size - 1));
                    }
                }
            }
        });
    }

    /**
     * isLast decides whether this account's role callback pushes the map to the presenter; a null
     * account or manager returns without any callback, so no notification happens.
     */
    public final void loadRoles(X5AccountInfo account,boolean isLast) {
        if(account == null || accountManager == null) return;

        accountManager.loadRoles(account.getOpenId(), new ServiceBase.Callback<List<X5RoleInfo>>() {
            @Override
            public void onResult(List<X5RoleInfo> result) {
                // A null role list returns before the isLast check, so no notification is sent for
                // it even when it is the last account.
                if(result == null) return;
                List<X5RoleInfo> roleList = null;
                // Looks for an entry already stored under the same openId, skipping null or
                // param-empty keys; if one exists, its roles are not rebuilt.
                for (X5AccountInfo info : accountRoles.keySet()) {
                    if(info == null || info.isParamsEmpty()) continue;
                    if(info.getOpenId().equals(account.getOpenId())){
                        roleList = accountRoles.get(info);
                    }
                }
                // Only a new openId gets an entry; the account object from this call becomes the
                // key.
                if(roleList == null){
                    //初始化账号的角色列表
                    roleList = new ArrayList<>();
                    accountRoles.put(account,roleList);
                    //填充该账号的角色列表
                    int size = result.size();
                    for (int i = 0; i < size; i++) {
                        X5RoleInfo r = result.get(i);
                        if(r == null) continue;
                        // Keeps only roles whose openId equals the account's; for example, with
                        // three returned roles of which two carry this openId, the list holds two.
                        if(account.getOpenId().equals(r.getOpenId())){
                            roleList.add(r);
                        }
                    }
                }
                if (isLast){
                    notifyPresenter();
                }

            }
        });
    }

    /**
     * 账号本身是否已经存在列表（按 openId 判断）
     * @param accountRoles
     * @param account
     * @return 已存在时为 true
     */
    public final boolean containsAccount(Map<X5AccountInfo, List<X5RoleInfo>> accountRoles, X5AccountInfo account) {
        // Accounts without an openId are never reported as contained, so they are not treated as
        // duplicates.
        if(account == null || TextUtils.isEmpty(account.getOpenId())) return false;
        if(accountRoles.size() == 0) return false;
        String openId = account.getOpenId();
        // Linear scan by openId, because keys are account objects and a reloaded account may be a
        // different instance.
        for (X5AccountInfo existing : accountRoles.keySet()) {
            if(existing == null) continue;
            if(openId.equals(existing.getOpenId())) return true;
        }
        return false;
    }

    @Override
    public void selectAccountRole(X5AccountInfo account, X5RoleInfo role, boolean isDefault) {
        accountManager.saveSelection(account, role, isDefault);
    }

    /**
     * Posts to the main thread and passes the live field, so the presenter sees whatever the map
     * holds when the Runnable runs.
     */
    public final void notifyPresenter() {
        MainThreadPoster.getInstance().post(new Runnable() {
            @Override
            public void run() {
                if (presenter != null) presenter.onAccountRolesLoaded(accountRoles);
            }
        });
    }

    /**
     * Runs after the role-binding call with its success flag; both paths reload and hide the
     * loading overlay that showAccountList displayed.
     */
    private void deleteRoles(final List accountList, final List roleList, boolean result) {
        if(result){
            accountManager.groupRolesByServer(roleList, new ServiceBase.Callback<Map<String, List<X5RoleInfo>>>() {
                @Override
                public void onResult(Map<String, List<X5RoleInfo>> result) {
                    // The toast appears here only when no accounts were also deleted, because the
                    // filterAccounts callback in showAccountList shows its own toast.
                    if(accountList == null || accountList.size() == 0) {
                        MainThreadPoster.getInstance().post(() -> showDeleteSuccessToast());
                    }

                    loadAccounts();
                    LockUiManager.getInstance().hideLoading();
                }

                private void showDeleteSuccessToast() {
                    X5ToastUtil.showToast(mContext, "删除成功");
                }
            });
        }else{
            loadAccounts();
            LockUiManager.getInstance().hideLoading();
        }
    }
    @Override
    public void showAccountRole(final X5AccountInfo accountVo, X5RoleInfo role, boolean isDefault) {
        // The loading overlay shown here is not hidden in this method or its listener.
        LockUiManager.getInstance().showLoading();
        // Arms onAuthFailedEvent so that a following reauthorize event reloads the current account
        // and the list.
        awaitingAuth = true;
        // A null role, or a role in zone 0, is sent as zone "0".
        loginManager.onAccountResult(true, isDefault, accountVo, String.valueOf(role==null?0:role.getZoneId()), new AccountListener(){
            @Override
            public void onStart() {
                if (loginManager != null) {
                    loginManager.refreshAccount();
                    loginManager.setAccountInfo(accountVo);
                }
                // The current account is cleared before saving, and the stored role is cleared, so
                // the list reload reflects the newly saved account.
                accountManager.setCurrentAccount(null);
                accountManager.saveAccount(accountVo);
                accountManager.deleteRole(null);
                loadAccounts();
            }

            @Override
            public void onStop() {

            }

            @Override
            public void onFinish() {
                if (loginManager != null) loginManager.refreshAccount();
                accountManager.setCurrentAccount(null);
                accountManager.saveAccount(accountVo);
                // Only on finish is the chosen account and role persisted as the selection.
                selectAccountRole(accountVo, role, isDefault);
            }
        });
        // The role-existence check runs only for a real zone, skipping null roles and zone 0.
        if(role != null && role.getZoneId()!=0){
            X5LoginFlutter.requireInstance().checkGameRoleExist(String.valueOf(role.getZoneId()));
        }

    }

    public final void showDuplicateToast(final X5AccountInfo accountInfo) {
        MainThreadPoster.getInstance().post(new Runnable() {
            @Override
            public void run() {
                X5ToastUtil.showToast(mContext, "此账号已添加，不可重复添加");
            }
        });
    }

    public final void showAccountLimit(final int limit) {
        MainThreadPoster.getInstance().post(new Runnable() {
            @Override
            public void run() {
                // Untitled dialog with a single confirm button; the message embeds the limit,
                // which is 20 when called from clearAccounts.
                X5AlertDialogManager.getInstance().createDialogView(new X5MsgTransmit.AlertMessage("您最多可添加" + limit + "个账号") {
                    @Override
                    public String getTitle() {
                        return null;
                    }

                    @Override
                    public String okName() {
                        return "确定";
                    }
                });
            }
        });
    }

    @Override
    public void removeAccount(final X5AccountInfo accountInfo) {
        // Set before removal so the reauthorize event that may follow triggers a reload.
        awaitingAuth = true;
        MainThreadPoster.getInstance().post(new Runnable() {
            @Override
            public void run() {
                accountManager.removeAccount(accountInfo);
            }

        });

    }

    @Override
    public void showAccountList(List<X5AccountInfo> accountList, List<X5RoleInfo> roleList) {
        if (accountManager == null) return;
        // Accounts and roles are handled independently; either list may be empty or null, and each
        // non-empty one starts its own request.
        if (accountList != null && accountList.size() > 0) {
            accountManager.filterAccounts(accountList, new ServiceBase.Callback<List<X5AccountInfo>>() {
                @Override
                public void onResult(List<X5AccountInfo> result) {
                    loadAccounts();
                    // Reloads first, then posts the toast to the main thread because this
                    // callback's thread is not known.
                    MainThreadPoster.getInstance().post(() -> showDeleteSuccessToast());
                }

                private void showDeleteSuccessToast() {
                    X5ToastUtil.showToast(mContext, "删除成功");
                }
            });
        }
        if (roleList != null && roleList.size() > 0) {
            LockUiManager.getInstance().showLoading();
            // Unbinds the roles (false), then deleteRoles receives the success flag and either
            // groups the roles or just reloads.
            X5LoginFlutter.requireInstance().bindGameRoles(false, roleList,
                    (bool)-> deleteRoles(accountList, roleList, bool));
        }
    }

    @Override
    public void switchAccountRole(X5AccountInfo accountVo, X5RoleInfo role, boolean isNewRole) {
        LockUiManager.getInstance().showLoading();
        // isNewRole is passed as the same argument that showAccountRole fills with isDefault.
        loginManager.onAccountResult(true, isNewRole, accountVo, String.valueOf(role==null?0:role.getZoneId()), new AccountListener(){
            @Override
            public void onStart() {
                if (loginManager != null) {
                    loginManager.refreshAccount();
                    loginManager.setAccountInfo(accountVo);
                }
                accountManager.saveAccount(accountVo);
                accountManager.deleteRole(null);
            }

            @Override
            public void onStop() {
                // On stop, the account becomes current and the flow continues through
                // showAccountRole with isDefault false, which starts a second onAccountResult.
                accountManager.setCurrentAccount(accountVo);
                showAccountRole(accountVo,role,false);
            }

            @Override
            public void onFinish() {
                if (loginManager != null)  loginManager.showBindDialog();
                //刷新游戏账号选择页面
                MainThreadPoster.getInstance().postDelayed(200L, new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(new AccountSwitchedEvent());
                        X5ToastUtil.showToast(mContext, "切换账号成功");
                    }
                });

            }
        });
    }

    @Override
    public void clearAccounts() {
        // The limit is checked against the accounts currently in the map, so 20 loaded accounts
        // block the action before any request is made.
        if (accountRoles.size()>=20) {
            showAccountLimit(20);
            return;
        }
        if (accountManager == null) return;
        accountManager.loadCurrentAccount(new ServiceBase.Callback<X5AccountInfo>() {
            @Override
            public void onResult(X5AccountInfo account) {
                // An absent or param-empty current account ends the flow silently, with no toast
                // and no reload.
                if(account == null || account.isParamsEmpty()) return;
                // A current account whose openId is already listed only triggers the duplicate
                // toast; otherwise the list is rebuilt to include it.
                if(containsAccount(accountRoles,account)){
                    //账号已存在，无须继续初始化操作
                    showDuplicateToast(account);
                }else{
                    loadAccounts();
                }
            }
        });
    }

}
