/*
 * Process-wide cache of login state that delegates account, role and forum storage to
 * AccountManager's services. It notifies registered listeners whenever that state is saved or
 * cleared. It also keeps the last zone id per login type as Gson JSON in shared preferences.
 * getInstance(Context) must run once before getInstance() or requireInstance() can be used. Most
 * save and clear paths rebuild a LoginInfo from the services and pass it to each listener in
 * registration order.
 */
package com.h3d.x51gameapp.module.login.logic;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.utils.SpUtils;
import com.h3d.x51gameapp.module.account.bean.X5AccountInfo;
import com.h3d.x51gameapp.module.account.bean.X5BBSInfo;
import com.h3d.x51gameapp.module.account.bean.X5RoleInfo;
import com.h3d.x51gameapp.module.common.PrefKeys;
import com.h3d.x51gameapp.utils.LogUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import account.AccountManager;
import account.AccountRoleService;

import app.account.ServiceBase.Callback;

import account.session.LoginInfo;

/**
 * 只负责登录缓存的管理，
 * 服务器数据的查询，
 */
public class X5LoginCache {

    /**
     * Volatile, so the double-checked locking in getInstance(Context) never lets another thread
     * see a half-built instance.
     */
    public static volatile X5LoginCache instance;
    public final String tag = " X5Login-缓存";
    public Context context;
    /**
     * Changed only through setReady and read only through isReady.
     */
    public boolean ready;
    /**
     * Stays null until the first addListener call; notifyListeners and removeListener accept the
     * null case.
     */
    public List<LoginInfoListener> listeners;
    private final Config config = new Config();

    public Config getConfig() {
        return config;
    }

    /** Server-given switches of the logged-in zone. */
    public static class Config {
        /**
         * Defaults to true until a setter turns it off.
         */
        private boolean forumOpen = true;

        public boolean isForumOpen() {
            return forumOpen;
        }

        public void setForumOpen(boolean forumOpen) {
            this.forumOpen = forumOpen;
        }
    }

    /**
     * Throws instead of creating an instance, since creating one needs a Context.
     */
    public static X5LoginCache requireInstance() {
        if (instance == null) {
            throw new NullPointerException("X5LoginCache==null，请初始化X5LoginCache");
        }
        return instance;
    }

    /** The form most callers use: the instance getInstance(Context) made. */
    public static X5LoginCache getInstance() {
        return requireInstance();
    }

    /**
     * The context is used only on the first successful call, and later calls return the existing
     * instance whatever context they pass.
     */
    public static X5LoginCache getInstance(Context context) {
        if (instance == null) {
            synchronized (X5LoginCache.class) {
                if (instance == null) {
                    instance = new X5LoginCache(context);
                }
            }
        }
        return instance;
    }

    public X5LoginCache(Context context) {
        this.context = context;
        // AccountManager must be initialised here, because every other method reaches its services
        // through AccountManager.getInstance().
        AccountManager.init(context);
        gson = new Gson();
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }


    //删除账号缓存
    public void clearAccountCache() {
        LogUtils.d(tag, "清空缓存（clearAccountCache）");
        AccountManager.getInstance().getAccountService().clearAccounts();
        notifyListeners(buildLoginInfo());
    }

    //清除论坛的缓存
    public void clearBBSCache() {
        LogUtils.d(tag, "清空缓存（clearBBSCache）");
        AccountManager.getInstance().getLoginService().clearBbsInfo();
        notifyListeners(buildLoginInfo());
    }

    public void clearAllCache() {
        LogUtils.d(tag, "清空缓存（clearCache）");
        AccountManager.getInstance().getAccountService().clearAccounts();
        AccountManager.getInstance().getRoleService().clearRoles();
        AccountManager.getInstance().getLoginService().clearBbsInfo();
        // Listeners receive a blank LoginInfo directly rather than one rebuilt from the services.
        notifyListeners(new LoginInfo());
    }

    //清空角色缓存
    public void clearRoleCache() {
        LogUtils.d(tag, "清空缓存（clearBBSCache）");
        AccountManager.getInstance().getRoleService().clearRoles();
        notifyListeners(buildLoginInfo());
    }

    //保存账号列表的缓存
    public void cacheAccounts(List<X5AccountInfo> saveAccounts, Callback<List<X5AccountInfo>> callback) {
        AccountManager.getInstance().getAccountService().updateAccounts(saveAccounts, callback);
        if (saveAccounts != null) {
            for (X5AccountInfo account : saveAccounts) {
                if (account != null && !TextUtils.isEmpty(account.getOpenId())) {
                    AccountManager.getInstance().getRoleService().updateRoles(account.getOpenId(), null, null);
                }
            }
        }
    }

    public void queryRoleMap(List<X5RoleInfo> localAccountRoles, Callback<Map<String, List<X5RoleInfo>>> callback) {
        AccountManager.getInstance().getRoleService().updateRoleMap(localAccountRoles, callback);
    }


    /**
     * Set in the constructor and used for the zone-history JSON in saveLastZoneId and
     * getLastZoneId.
     */
    public Gson gson;

    public void fetchRoles(String openId, Callback<List<X5RoleInfo>> callback) {
        AccountManager.getInstance().getRoleService().queryRoles(openId, null, callback);
    }

    /**
     * 获取目前缓存的所有账号信息
     *
     * @param callback 回调，用来返回账号信息
     */
    public void fetchAccounts(Callback<List<X5AccountInfo>> callback) {
        AccountManager.getInstance().getAccountService().queryAccounts(null, callback);
    }

    /**
     * 加载账号下面的所有角色信息
     *
     * @param accountInfo       账号信息
     * @param localAccountRoles 本地已经存在的角色表
     * @param callback          角色信息
     */
    public void loadRolesForAccount(X5AccountInfo accountInfo, List<X5RoleInfo> localAccountRoles, Callback<List<X5RoleInfo>> callback) {
        // A null or empty account answers at once with an empty list, and a null callback is
        // skipped.
        if (accountInfo == null || accountInfo.isParamsEmpty()) {
            if (callback != null) {
                callback.onResult(new ArrayList<X5RoleInfo>());
            }
        } else {
            // Roles are refreshed only after addAccount reports back, using the openId of the
            // account passed in rather than the one handed to this callback.
            Callback<X5AccountInfo> loginCallback = new Callback<X5AccountInfo>() {
                @Override
                public void onResult(X5AccountInfo x5AccountInfo) {
                    AccountManager.getInstance().getRoleService().updateRoles(accountInfo.getOpenId(), localAccountRoles, callback);
                }
            };
            AccountManager.getInstance().getAccountService().addAccount(accountInfo, loginCallback);
        }
    }

    /**
     * Never returns null: with no current account it returns a new blank X5AccountInfo, and
     * getBBSInfo and getRoleInfo follow the same rule.
     */
    public X5AccountInfo getAccountInfo() {
        X5AccountInfo accountInfo = AccountManager.getInstance().getAccountService().getCurrentAccount();
        if (accountInfo == null) {
            accountInfo = new X5AccountInfo();
        }
        return accountInfo;
    }

    public X5BBSInfo getBBSInfo() {
        X5BBSInfo bbsInfo = AccountManager.getInstance().getLoginService().getBbsInfo();
        if (bbsInfo == null) {
            bbsInfo = new X5BBSInfo();
        }
        return bbsInfo;
    }

    public X5RoleInfo getRoleInfo() {
        X5RoleInfo roleInfo = AccountManager.getInstance().getRoleService().getCurrentRole();
        if (roleInfo == null) {
            roleInfo = new X5RoleInfo();
        }
        return roleInfo;
    }

    //上传角色
    public void uploadRole(X5RoleInfo info) {
        if (info == null) {
            return;
        }
        // addRoles takes a list, so the single role is wrapped, and the result is not reported
        // back.
        List<X5RoleInfo> list = new ArrayList<>();
        list.add(info);
        AccountManager.getInstance().getRoleService().addRoles(list, null);
    }

    /**
     * Passes the services' current values along as they are, without the blank-object substitution
     * the getters apply.
     */
    public LoginInfo buildLoginInfo() {
        LoginInfo loginInfo = new LoginInfo();
        loginInfo.setAccountInfo(AccountManager.getInstance().getAccountService().getCurrentAccount());
        loginInfo.setRoleInfo(AccountManager.getInstance().getRoleService().getCurrentRole());
        loginInfo.setBbsInfo(AccountManager.getInstance().getLoginService().getBbsInfo());
        LogUtils.d(tag, "获取缓存suc（getLoginInfo）serverInfo：" + loginInfo.getRoleInfo() + " accountInfo：" + loginInfo.getAccountInfo() + " bbsInfo：" + loginInfo.getBbsInfo());
        return loginInfo;
    }


    public boolean isReady() {
        return ready;
    }


    /**
     * Serialized by Gson as a map from login-type string to zone id, for example
     * {"loginZoneIdMap":{"QQ":3}}.
     */
    public static class LoginHistory implements Serializable {

        private final HashMap<String, Integer> loginZoneIdMap = new HashMap<>();

        /**
         * A login type with no entry yields 0.
         */
        public int getLastLoginZoneId(String loginType) {
            Integer zoneId = loginZoneIdMap.get(loginType);
            if (zoneId == null) {
                return 0;
            } else {
                return zoneId;
            }
        }

        public void saveLastLoginZoneId(String loginType, int zoneId) {
            loginZoneIdMap.put(loginType, zoneId);
        }
    }

    /**
     * Reads, updates and writes back the whole history. For example, with {"QQ":3} stored,
     * saveLastZoneId("WEIXIN", 7) writes back both QQ 3 and WEIXIN 7. A null parse result starts
     * an empty history.
     */
    public void saveLastZoneId(String loginType, int zoneId) {
        LoginHistory loginHistory = gson.fromJson(SpUtils.getString2(context, PrefKeys.lastLoginInfo), LoginHistory.class);
        if (loginHistory == null) {
            loginHistory = new LoginHistory();
        }
        loginHistory.saveLastLoginZoneId(loginType, zoneId);
        String json = gson.toJson(loginHistory);
        SpUtils.putString(context, PrefKeys.lastLoginInfo, json);
    }

    /**
     * Returns 0 when nothing is stored or the type has no entry.
     */
    public int getLastZoneId(String loginType) {
        LoginHistory loginHistory = gson.fromJson(SpUtils.getString2(context, PrefKeys.lastLoginInfo), LoginHistory.class);
        if (loginHistory == null) {
            return 0;
        } else {
            return loginHistory.getLastLoginZoneId(loginType);
        }
    }

    //保存
    public void saveAccountInfo(X5AccountInfo accountInfo) {
        LogUtils.d(tag, "保存缓存suc  saveLocalAccountInfo accountInfo=" + accountInfo);
        AccountManager.getInstance().getAccountService().setCurrentAccount(accountInfo);
        notifyListeners(buildLoginInfo());
    }

    //保存
    public void saveBBSInfo(X5BBSInfo x5BBSInfo) {
        LogUtils.d(tag, "保存缓存suc  saveLocalBBSInfo x5BBSInfo=" + x5BBSInfo);
        AccountManager.getInstance().getLoginService().saveBbsInfo(x5BBSInfo);
        notifyListeners(buildLoginInfo());
    }

    //保存
    public void saveRoleInfo(X5RoleInfo roleInfo) {
        LogUtils.d(tag, "保存缓存suc  saveLocalRoleInfo roleInfo=" + roleInfo);
        AccountManager.getInstance().getRoleService().saveRole(roleInfo);
        notifyListeners(buildLoginInfo());
    }

    //保存缓存信息
    public void saveLoginInfo(LoginInfo loginInfo) {
        // Order matters. The role is first removed through the AccountRoleService module, then the
        // account, role and forum data are saved. Listeners get the passed-in object rather than a
        // rebuilt one.
        if (loginInfo == null) {
            return;
        }
        AccountRoleService accountRoleService = ModuleManager.getInstance().getModule(AccountRoleService.class);
        accountRoleService.removeRole(loginInfo.getRoleInfo());
        AccountManager.getInstance().getAccountService().setCurrentAccount(loginInfo.getAccountInfo());
        AccountManager.getInstance().getRoleService().saveRole(loginInfo.getRoleInfo());
        AccountManager.getInstance().getLoginService().saveBbsInfo(loginInfo.getBbsInfo());
        LogUtils.d(tag, "保存缓存suc acount=" + AccountManager.getInstance().getAccountService().getCurrentAccount() + " role=" + AccountManager.getInstance().getRoleService().getCurrentRole() + " bbs=" + AccountManager.getInstance().getLoginService().getBbsInfo());
        notifyListeners(loginInfo);
    }

    /**
     * Runs on the caller's thread in registration order. A listener must not add or remove
     * listeners inside its callback, because the ArrayList iterator would then throw
     * ConcurrentModificationException.
     */
    public final void notifyListeners(LoginInfo loginInfo) {
        if (listeners != null) {
            for (LoginInfoListener listener : listeners) {
                listener.onLoginInfoChanged(loginInfo);
            }
        }
    }

    /**
     * Null is ignored, and a listener already present by equals is not added twice.
     */
    public void addListener(LoginInfoListener listener) {
        if (listener == null) {
            return;
        }
        if (listeners == null) {
            listeners = new ArrayList<LoginInfoListener>();
        }
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * Null is ignored, and removing a listener that was never added changes nothing.
     */
    public void removeListener(LoginInfoListener listener) {
        if (listener == null) {
            return;
        }
        if (listeners != null) {
            listeners.remove(listener);
        }
    }


    /**
     * Called with the LoginInfo each save or clear produced.
     */
    public interface LoginInfoListener {
        void onLoginInfoChanged(LoginInfo loginInfo);
    }
}
