/*
 * Holds the app's signed-in state in memory: the sign-in SDK's last result, the platform account,
 * the current role and the game server address, copied into X5LoginCache when they change. A
 * sign-in goes from switchLoginType or startAutoLogin into the SDK, then back through
 * onMsdkLoginResult. There LoginAccountManager verifies the account, and the module either saves
 * the cached role selection or tells listeners no role is logged in. When the one-key login reply
 * arrives, onOneKeyLoginResult records the role, caches it and opens the main page. initialize
 * creates the X5LoginCache that every requireInstance() call here reaches, so it runs first. The
 * result and state listener lists are copied before each notification, so a listener may add or
 * remove itself while being told.
 */
package com.h3d.x51gameapp.module.login;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.h3d.x51app.framework.application.BaseModule;
import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.network.callcenter.X5ServerType;
import com.h3d.x51app.framework.network.callcenter.event.AppDeviceInfo;
import com.h3d.x51app.framework.network.callcenter.event.FindPlayerInfo;
import com.h3d.x51app.framework.network.callcenter.event.X5CEventX51AppPocketOneKeyLoginRes;
import com.h3d.x51app.framework.ui.LockUiManager;
import com.h3d.x51app.framework.ui.X5MsgTransmit;
import com.h3d.x51app.framework.ui.dialog.X5AlertDialogManager;
import com.h3d.x51app.framework.ui.toast.X5ToastUtil;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51app.framework.utils.DeviceInfo2;
import com.h3d.x51app.framework.utils.HandlerUtil;
import com.h3d.x51app.framework.utils.NetworkUtils;
import com.h3d.x51gameapp.MainActivity;
import com.h3d.x51gameapp.module.account.bean.X5AccountInfo;
import com.h3d.x51gameapp.module.account.bean.X5BBSInfo;
import com.h3d.x51gameapp.module.account.bean.X5GameAccountInfo;
import com.h3d.x51gameapp.module.account.bean.X5RoleInfo;
import com.h3d.x51gameapp.module.homepage.event.X5CEventX51AppPocketReqMainInfoRes;
import com.h3d.x51gameapp.module.login.event.X5IPAddress;
import com.h3d.x51gameapp.module.login.logic.LoginPresenter;
import com.h3d.x51gameapp.module.login.logic.LoginType;
import com.h3d.x51gameapp.module.login.logic.X5LoginCache;
import com.h3d.x51gameapp.module.login.logic.X5LoginFlutter;
import com.h3d.x51gameapp.module.select_server.X5ServerInfo;
import com.h3d.x51gameapp.module.social.handler.ResultCallback;
import com.h3d.x51gameapp.module.version_update.VersionUpdateManager;
import com.h3d.x51gameapp.utils.LogUtils;
import com.h3d.x51gameapp.utils.X5SharedPreferencesUtils;
import com.tencent.gcloud.msdk.api.MSDKPlatform;
import com.tencent.gcloud.msdk.api.login.MSDKLogin;
import com.tencent.gcloud.msdk.api.login.MSDKLoginRet;
import com.tencent.qqxwandroid.R;

import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import account.LoginAccountManager;
import account.AccountListener;
import account.select.AccountSelectFragment;
import account.session.LoginInfo;
import app.backstack.SingletonUISwitcher;
import app.login.LoginFragment;
import app.request.RequestCallback;
import app.request.RequestManager;
import protocol.ToggleEvent;
import update.VersionForceUpBean;

/**
 * The login module: holds who is signed in (the sign-in SDK's account, the game account and the
 * role on its server), runs the sign-in, the role login through LoginAccountManager and the sign
 * out, and tells the registered listeners.
 */
public class X5LoginModule extends BaseModule implements IX5LoginModule, app.game.IGameModule {
    public static final String TAG = "X5LoginModule[X5Login]";

    /**
     * The context is kept as passed and used for resources, preferences, network checks and
     * toasts.
     */
    public final Context context;

    /**
     * setGameConnected writes gameConnected and isGameConnected together.
     */
    public boolean gameConnected;
    public boolean isGameConnected;
    /**
     * Set by onOneKeyLoginResult and cleared by onLogout. It is separate from isLoggedIn(), which
     * reads loginStatus.
     */
    public boolean loggedIn;
    public boolean kickDialogShowing;
    public int silentDaysLimit = 7;

    /**
     * Read by isLoggedIn and isLoginInProgress. setLoginStatus adds cancel side effects for two
     * codes, while onLogout, onLoginSuccess, resetLogin and updateLoginFlags assign the field
     * directly and skip them.
     */
    private X5LoginStatusCode loginStatus = X5LoginStatusCode.login_status_unlogin;
    private LoginType loginType = LoginType.QQ;
    /**
     * The last sign-in SDK result, which platform id, channel, token and token expiry come from
     * until clearLoginState drops it.
     */
    private MSDKLoginRet msdkLoginRet;
    private X5AccountInfo accountInfo;
    private X5RoleInfo roleInfo;
    private X5GameAccountInfo gameAccountInfo;
    /**
     * Only tested for null by isSwitchingAccount; onMobileAccountLoaded and clearLoginState clear
     * it.
     */
    private X5AccountInfo switchAccount;
    private X5LoginResInfoBean loginResInfo;
    private X5IPAddress gameAddress;
    /**
     * The pending answer to a Flutter call from authorizeAccount; answerAuthorize replies to it at
     * most once.
     */
    private MethodChannel.Result authorizeResult;
    private VersionForceUpBean updateInfo;
    /**
     * The role's player id from the one-key login reply. getLastLoginTime, getRoleId and
     * findPlayer read it, and setLastLoginTime overwrites it.
     */
    private long roleId;
    private int serverTime;

    /**
     * Set by initSdk and setLoginOptions, and read by isSdkReady.
     */
    private boolean sdkReady;
    /**
     * Gates startAutoLogin; setAutoLogin changes it.
     */
    private boolean autoLogin = true;
    private boolean rememberAccount = true;
    private boolean landscape;
    private boolean offline;
    private boolean loginBusy;
    private boolean loginVisible;
    private boolean silentLogin;
    private boolean autoRefresh;
    private boolean waiting;
    private boolean showTips;
    private boolean showProgress;
    private boolean loading;
    private boolean loginEnabled = true;
    private boolean bbsLoginInProgress;
    private boolean gameAuthorized;
    private boolean roleAuthorized;
    private boolean bbsAuthorized;
    private boolean antiAddictionLocked;
    private boolean antiAddictionOffline;
    private boolean gameRoleExist;
    private boolean needForceBind;
    private boolean syncAuthOnly;
    private boolean onlyOneLevel;
    private boolean selectSite;
    private boolean onlyLogin;
    /**
     * The fallback for getGameId when no account with an open id is current; set by initSdk and
     * setGameId.
     */
    private String gameId = "";

    /**
     * resultListeners and stateListeners turn away null and duplicates on add; the other two lists
     * take any value.
     */
    private final List<LoginResultListener> resultListeners = new ArrayList<>();
    private final List<LoginStateListener> stateListeners = new ArrayList<>();
    private final List<RequestCallback<ToggleEvent>> loginListeners = new ArrayList<>();
    private final List<ResultCallback> socialListeners = new ArrayList<>();

    public X5LoginModule(ModuleManager moduleManager, Context context) {
        super(moduleManager);
        this.context = context;
    }

    @Override
    public void initialize() {
        // Creates the cache singleton with this context; each later requireInstance() in this
        // class depends on it.
        X5LoginCache.getInstance(context);
        // Restores account and role from the cache, so the getters answer before any new sign-in.
        LoginInfo cached = X5LoginCache.requireInstance().buildLoginInfo();
        accountInfo = cached.getAccountInfo();
        roleInfo = cached.getRoleInfo();
        // Creates the SDK login callback early, so the getInstance() checks in stopAutoLogin and
        // onMsdkLoginResult find one.
        MsdkLoginCallback.getOrCreate(context);
    }

    @Override
    public void uninitialize() {
    }

    @Override
    public void registerModuleMessages() {
    }

    @Override
    public void registerModuleMessageCallBacks() {
    }

    /**
     * Looked up through the ModuleManager singleton on each call rather than kept in a field.
     */
    private LoginAccountManager accounts() {
        return ModuleManager.getInstance().getModule(LoginAccountManager.class);
    }

    // ---- sign-in ----

    @Override
    public void switchLoginType(LoginType type) {
        loginType = type;
        // The login is marked in progress and state listeners get onStart before the SDK is asked
        // to sign in.
        setLoginStatus(X5LoginStatusCode.login_status_loging);
        notifyState(0);
        // The observer is set again before each login, so the SDK's answer goes to the shared
        // MsdkLoginCallback.
        MSDKLogin.setLoginObserver(MsdkLoginCallback.getOrCreate(context));
        // Only WEIXIN maps to "WeChat"; every other type, VISITOR included, signs in on "QQ".
        String channel = type == LoginType.WEIXIN ? "WeChat" : "QQ";
        MSDKLogin.login(channel, "all", "", "");
    }

    /**
     * Signs in with the sign-in SDK ("1" QQ, otherwise WeChat); the result answers once the
     * account is verified or the sign-in fails.
     */
    public void authorizeAccount(String openType, MethodChannel.Result result) {
        // Stored before the sign-in starts, so a success or failure answer can find it; a later
        // call replaces the stored result.
        authorizeResult = result;
        // "1" selects QQ; any other value, null included, selects WEIXIN.
        switchLoginType("1".equals(openType) ? LoginType.QQ : LoginType.WEIXIN);
    }

    private void answerAuthorize(boolean authorized) {
        // Taking the field and clearing it before replying means each Flutter result is answered
        // once, even when several failure paths run.
        MethodChannel.Result result = authorizeResult;
        authorizeResult = null;
        if (result != null) {
            result.success(authorized);
        }
    }

    public String getDeviceId() {
        return X5LoginFlutter.getDeviceUuid(context);
    }

    /** The web pages' base address (the stored login host) that relative picture paths join. */
    public String getLoginData() {
        return X5SharedPreferencesUtils.getSavedLoginHost(context);
    }

    @Override
    public void startAutoLogin() {
        // With auto-login off, nothing happens, not even a status change.
        if (!autoLogin) {
            return;
        }
        setLoginStatus(X5LoginStatusCode.login_status_loging);
        MSDKLogin.setLoginObserver(MsdkLoginCallback.getOrCreate(context));
        MsdkLoginCallback.getOrCreate(context).autoLogin();
    }

    @Override
    public void stopAutoLogin() {
        if (MsdkLoginCallback.getInstance() != null) {
            // Clearing the request flag makes the next SDK answer count as a manual sign-in in
            // onMsdkLoginResult; with no callback created there is nothing to clear.
            MsdkLoginCallback.getInstance().autoLoginRequested = false;
        }
    }

    @Override
    public void setAutoLogin(boolean enableAutoLogin) {
        autoLogin = enableAutoLogin;
    }

    /**
     * The sign-in SDK reported a signed-in user: the account is checked and stored by
     * LoginAccountManager, then either its last role logs in again (auto-login) or the role list
     * opens.
     */
    @Override
    public void onMsdkLoginResult(MSDKLoginRet loginRet) {
        // Kept for token, channel and sign-out; the account built below is a separate object.
        msdkLoginRet = loginRet;
        onLoginStart();
        X5AccountInfo account = accountOf(loginRet);
        // Stamped with the device clock before verification, so the account that gets stored
        // carries this sign-in's time.
        account.setLastLoginTime(System.currentTimeMillis());
        // Read before stopAutoLogin clears the flag on the next line; swapping the two lines would
        // make every sign-in look manual.
        final boolean auto = MsdkLoginCallback.getInstance() != null && MsdkLoginCallback.getInstance().autoLoginRequested;
        stopAutoLogin();
        // The check reports through the sign-in SDK's observer, which any later look-up of the
        // signed-in account reports to again; only the first answer counts.
        final AtomicBoolean answered = new AtomicBoolean();
        // The stored account answers on the account store's thread; the pages go on on the main
        // thread.
        accounts().verifyAccount(account, verified -> HandlerUtil.getInstance().post(() -> {
            // getAndSet lets only the first posted answer go on. Example: two answers are posted;
            // the first sets the flag, and the second sees true and returns here.
            if (answered.getAndSet(true)) {
                return;
            }
            // A null verified account means the check failed, and onLoginFailed answers the
            // Flutter caller with false.
            if (verified == null) {
                onLoginFailed();
                return;
            }
            // The Flutter caller is answered true as soon as the account is verified, before any
            // role step runs.
            answerAuthorize(true);
            // setAccountInfo also writes the verified account to the cache.
            setAccountInfo(verified);
            X5RoleInfo lastRole = X5LoginCache.requireInstance().getRoleInfo();
            // Compares with the cached role's open id; equals is called on verified.getOpenId(),
            // so that value must be non-null here.
            boolean sameAccount = verified.getOpenId().equals(lastRole.getOpenId());
            // The cached role is reused only for an auto-login of the same account whose cached
            // role has an open id and a non-zero zone. Example: a manual sign-in, or a cached zone
            // of 0, takes the else branch, and listeners get onPermissionResult(false).
            if (auto && sameAccount && !lastRole.isParamsEmpty()) {
                accounts().saveSelection(verified, lastRole, true);
            } else {
                notifyPermissionResult(false);
            }
        }));
    }

    /** The account a sign-in result names, with its channel's token as open key and pay token. */
    public static X5AccountInfo accountOf(MSDKLoginRet loginRet) {
        // The gender is joined to an empty string, so the constructor gets its string form.
        X5AccountInfo account = new X5AccountInfo(loginRet.channel, loginRet.openID, loginRet.token,
                loginRet.userName, "" + loginRet.gender, loginRet.pictureUrl);
        account.setOpenId(loginRet.openID);
        account.setOpenKey(loginRet.token);
        account.setPayToken(loginRet.token);
        // pf and pfKey come only from the SDK result.
        account.setPf(loginRet.pf);
        account.setPfkey(loginRet.pfKey);
        return account;
    }

    @Override
    public void onLoginStart() {
        setLoginStatus(X5LoginStatusCode.login_status_loging);
    }

    @Override
    public void onLoginFailed() {
        // The shared loading lock is hidden, the status becomes failed, state listeners get
        // onError (3) and a pending Flutter call is answered false.
        LockUiManager.getInstance().hideLoading();
        // login_failed is not one of the two codes that trigger setLoginStatus's cancel path, so
        // the failure is reported only by the calls around this line.
        setLoginStatus(X5LoginStatusCode.login_status_login_failed);
        notifyState(3);
        answerAuthorize(false);
    }

    @Override
    public void setLoginStatus(X5LoginStatusCode status) {
        loginStatus = status;
        // Only other_error and authorize_failed notify cancel (2), answer a pending Flutter call
        // with false and call onLoginCancelled on each result listener; every other status just
        // sets the field.
        if (status == X5LoginStatusCode.login_status_other_error || status == X5LoginStatusCode.login_status_authorize_failed) {
            notifyState(2);
            answerAuthorize(false);
            // Iterates a copy, so a listener may remove itself in its callback without a
            // ConcurrentModificationException.
            for (LoginResultListener listener : new ArrayList<>(resultListeners)) {
                listener.onLoginCancelled();
            }
        }
    }

    @Override
    public X5LoginStatusCode getLoginStatus() {
        return loginStatus;
    }

    /**
     * The role login went through: the game proxy answered the one-key login. The role becomes
     * current and is stored with its account, and the main page opens.
     */
    @Override
    public void onOneKeyLoginResult(X5CEventX51AppPocketOneKeyLoginRes loginRes, X5AccountInfo account, X5RoleInfo role, X5IPAddress ipAddress) {
        serverTime = loginRes.serverTime;
        // The reply's server time is kept in this module and also handed to the shared
        // ServerClock.
        ServerClock.getInstance().syncServerTime(loginRes.serverTime);
        // A zero qq in the reply leaves the account's current value as it is.
        if (loginRes.qq != 0) {
            account.setQq(loginRes.qq);
        }
        // The role's zone becomes the account's last-login zone before the account is cached, so
        // the saved copy includes it.
        account.setLast_login_zoneId(role.getZoneId());
        gameAddress = ipAddress;
        // Without player info in the reply, the role id is 0.
        roleId = loginRes.infoToFindPlayer != null ? loginRes.infoToFindPlayer.playerId : 0;
        // The account and role used by the role login replace the current ones.
        accountInfo = account;
        roleInfo = role;
        // Account, role and the per-account last zone all go to the cache, so initialize and
        // onLoginSuccess restore this role later.
        X5LoginCache.requireInstance().saveAccountInfo(account);
        X5LoginCache.requireInstance().saveRoleInfo(role);
        X5LoginCache.requireInstance().saveLastZoneId(account.getOpenId(), role.getZoneId());
        // The connected flag and loggedIn are set before the success status and the listener
        // calls, so a listener that checks isGameLoggedIn sees true.
        setGameConnected(true);
        loggedIn = true;
        setLoginStatus(X5LoginStatusCode.login_status_success);
        notifyState(1);
        notifyPermissionResult(true);
        // finishLogin runs last, after every listener has heard of the success.
        finishLogin();
    }

    /**
     * Leaves the login pages for the main page, shown: the account page the role was picked on
     * closes first (the switcher shows a root page over no other page but the login page, which
     * openEntranceFragment closes).
     */
    @Override
    public void finishLogin() {
        // Set before the page change; clearLoginState resets it.
        LoginFragment.loginDone = true;
        // Without a switcher or an activity on it, only the flag is set and no page changes.
        if (SingletonUISwitcher.getInstance() != null && SingletonUISwitcher.getInstance().getActivity() != null) {
            SingletonUISwitcher.getInstance().removeFragment(AccountSelectFragment.class);
            MainActivity.openEntranceFragment(SingletonUISwitcher.getInstance().getActivity(), false);
        }
    }

    /**
     * After the first-run guide or the splash: a stored role signs in again, otherwise the login
     * page opens.
     */
    @Override
    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
        // && binds tighter than ||. Auto-login starts when showProgress is true, or when the
        // current account has an open id and the cached role has an open id and a non-zero zone.
        // Example: showProgress false with no account opens the login page as the root page.
        if (showProgress || hasAccount() && !X5LoginCache.requireInstance().getRoleInfo().isParamsEmpty()) {
            startAutoLogin();
        } else {
            setAutoRefresh(true);
        }
    }

    /**
     * Opens the login page; forceLogin makes it the root page that back leaves the app from.
     */
    @Override
    public void setAutoRefresh(boolean forceLogin) {
        autoRefresh = forceLogin;
        // The flag is put on the switcher as an extra before switchTo, so it is in place when
        // LoginFragment is shown.
        SingletonUISwitcher.getInstance().putExtra(LoginFragment.forceLoginKey, forceLogin);
        SingletonUISwitcher.getInstance().switchTo(LoginFragment.class);
    }

    @Override
    public void showLoginDialog() {
        loginVisible = true;
    }

    @Override
    public void initSdk(String openId, String token, String platformName, Application application) {
        // A null platform name is stored as "".
        gameId = platformName == null ? "" : platformName;
        // Ready when the SDK already has an activity or an application was passed in.
        sdkReady = MSDKPlatform.getActivity() != null || application != null;
    }

    // ---- role pick and role login ----

    /**
     * Opens the account and role page; an account with no stored role gets the server list of
     * its center server on top, to pick its roles from.
     */
    @Override
    public void showRoleList() {
        LoginPresenter.openAccountSwitch(ModuleManager.getInstance().getModule(LoginPresenter.class));
        // A current account whose cached role lacks an open id or a zone is removed from
        // LoginAccountManager after the account page is asked to open.
        if (accountInfo != null && X5LoginCache.requireInstance().getRoleInfo().isParamsEmpty()) {
            accounts().removeAccount(accountInfo);
        }
    }

    @Override
    public void showServerList() {
        // Removing the current account is the only step; with no account nothing happens.
        if (accountInfo != null) {
            accounts().removeAccount(accountInfo);
        }
    }

    /**
     * A sign-in is there but no role: asks to bind one.
     */
    @Override
    public void showBindDialog() {
        // The message, title and button labels are fixed texts. Only the OK button is overridden
        // to act, and it opens the account page.
        X5AlertDialogManager.getInstance().createDialogView(new X5MsgTransmit.AlertMessage("使用该功能需要先绑定QQ炫舞角色，请绑定一个游戏角色") {
            @Override
            public String getTitle() {
                return "QQ炫舞授权绑定";
            }

            @Override
            public String okName() {
                return "绑定角色";
            }

            @Override
            public String cancelName() {
                return "放弃绑定";
            }

            @Override
            public void clickOKButton() {
                LoginPresenter.openAccountSwitch(ModuleManager.getInstance().getModule(LoginPresenter.class));
            }
        });
    }

    /**
     * The account page picked an account: onStart as it becomes current, then onFinish when the
     * sign-in SDK confirms it, or onStop when it does not.
     */
    @Override
    public void onAccountResult(boolean success, boolean isNew, X5AccountInfo account, String zoneId, AccountListener listener) {
        // onStart comes first in every case, so the listener sees a start before any stop or
        // finish.
        listener.onStart();
        if (!success || account == null) {
            listener.onStop();
            return;
        }
        // A new guard for each call, so an earlier pick's answer cannot block a later one.
        final AtomicBoolean answered = new AtomicBoolean();
        accounts().verifyAccount(account, verified -> HandlerUtil.getInstance().post(() -> {
            if (answered.getAndSet(true)) {
                return;
            }
            if (verified == null) {
                // On failure the loading lock is hidden before onStop; on success this method
                // leaves it to whatever follows onFinish.
                LockUiManager.getInstance().hideLoading();
                listener.onStop();
            } else {
                listener.onFinish();
            }
        }));
    }

    @Override
    public void requestLoginStep(boolean checkUpdate, LoginFlowListener listener) {
        // A forced update blocks the step only when checkUpdate is true and update info was set
        // through addBbsListener.
        boolean needUpdate = checkUpdate && updateInfo != null && updateInfo.isForceUpdate();
        if (needUpdate) {
            // The update dialog is asked for even when there is no listener to answer.
            setShowTips(true);
        }
        if (listener == null) {
            return;
        }
        // A forced update outranks a disabled login; e.g. a forced update with login disabled
        // answers onFailure, not onCancel.
        if (needUpdate) {
            listener.onFailure();
        } else if (!loginEnabled) {
            listener.onCancel();
        } else {
            listener.onStart();
        }
    }

    @Override
    public void beginChangeRole(X5GameAccountInfo info) {
        updateGameAccountInfo(info);
        if (accountInfo != null && roleInfo != null) {
            // The newly built account and role go to LoginAccountManager as the selection, the
            // same call the auto-login path makes.
            accounts().saveSelection(accountInfo, roleInfo, true);
        }
    }

    /**
     * Takes the game account the web pages signed in with as the current account and role.
     */
    @Override
    public void updateGameAccountInfo(X5GameAccountInfo info) {
        gameAccountInfo = info;
        // A new account on each call, so nothing from the previous account carries over.
        X5AccountInfo account = new X5AccountInfo();
        account.setOpenId(info.getOpen_id());
        account.setOpenKey(info.getOpen_key());
        account.setPayToken(info.getPay_token());
        account.setPf(info.getPf());
        account.setPfkey(info.getPf_key());
        account.setAlias(info.getNickname());
        // userName, gender and pictureUrl are set directly as fields. The nickname also becomes
        // the alias and, further down, the role name.
        account.userName = info.getNickname();
        account.gender = info.getSex();
        account.pictureUrl = info.getCon_icon();
        account.setGame_id(info.getGame_id());
        account.setCid(info.getCid());
        account.setUid(info.getUid());
        account.setOpen_type(info.getOpen_type());
        accountInfo = account;
        X5RoleInfo role = new X5RoleInfo();
        role.setOpenId(info.getOpen_id());
        role.setName(info.getZone_name());
        role.setRoleName(info.getNickname());
        role.setUid(info.getUid());
        role.setHasRole(true);
        // An empty zone id leaves the role's zone unset; a non-numeric one makes parseInt throw
        // NumberFormatException.
        if (!TextUtils.isEmpty(info.getZone_id())) {
            role.setZoneId(Integer.parseInt(info.getZone_id()));
        }
        ArrayList<X5IPAddress> addresses = new ArrayList<>();
        if (info.getVersion_servers() != null) {
            for (String server : info.getVersion_servers()) {
                int colon = server.indexOf(':');
                if (colon > 0) {
                    addresses.add(new X5IPAddress(server.substring(0, colon), Integer.parseInt(server.substring(colon + 1))));
                }
            }
        }
        // The list replaces the role's addresses; with no version servers it is empty, not null.
        role.setServerIpAddresses(addresses);
        roleInfo = role;
    }

    @Override
    public void clearGameRole() {
        // Role and game account are dropped and the game proxy connection closes, but the account
        // and loginStatus stay.
        roleInfo = null;
        gameAccountInfo = null;
        setGameConnected(false);
        RequestManager.getInstance().closeServer(X5ServerType.ST_GameProxyServer);
    }

    /**
     * Moves the role to another game server channel, where the target player is.
     */
    @Override
    public void jumpToChannel(String serverIp, int serverPort, int serverId, FindPlayerInfo jumpTarget) {
        // The new address replaces the stored one first, so getOpenId2 and getServerId report the
        // target channel.
        gameAddress = new X5IPAddress(serverIp, serverPort);
        // A server id of 0 keeps the role's current zone.
        if (roleInfo != null && serverId != 0) {
            roleInfo.setZoneId(serverId);
        }
        reconnect();
    }

    public void reconnect() {
        // Needs an account and a role with an open id and a non-zero zone; otherwise nothing is
        // saved.
        if (accountInfo != null && roleInfo != null && !roleInfo.isParamsEmpty()) {
            accounts().saveSelection(accountInfo, roleInfo, true);
        }
    }

    public void refreshGameState() {
        // Counts as connected only when the status is success and RequestManager still holds a
        // game proxy server.
        setGameConnected(loginStatus == X5LoginStatusCode.login_status_success
                && RequestManager.getInstance().getServer(X5ServerType.ST_GameProxyServer) != null);
    }

    /** A login the showing H5 game page starts (state 2) brings the game session up as the app's own does. */
    @Override
    public void notifyLoginState(int state) {
        // Every other state is ignored.
        if (state == 2) {
            initGameSession();
        }
    }

    public void initGameSession() {
        // The flag is refreshed first, so the reconnect decision rests on the live server state.
        refreshGameState();
        if (!gameConnected) {
            reconnect();
        }
    }

    private void setGameConnected(boolean connected) {
        gameConnected = connected;
        isGameConnected = connected;
    }

    // ---- sign out ----

    /**
     * Signs out of the sign-in SDK and the game; the account list stays for the account page.
     */
    @Override
    public void logout() {
        // Both role and account, with the flag false, so the three-argument overload's full
        // sign-out path runs.
        logout(true, true, false);
    }

    /**
     * Signs the role out of the game; with the account too (logOutBBS), the sign-in SDK's user and
     * the stored account and role go as well and the login page opens.
     */
    @Override
    public void logout(boolean logOutRole, boolean logOutBBS, boolean flag) {
        // The SDK sign-out and the cache clearing happen only when both role and account go;
        // logOutRole alone only ends the game connection.
        boolean signOut = logOutRole && logOutBBS;
        if (signOut) {
            // Uses the channel of the last SDK result, or the login type's channel when there is
            // none.
            String channel = msdkLoginRet != null ? msdkLoginRet.channel : (loginType == LoginType.WEIXIN ? "WeChat" : "QQ");
            MSDKLogin.logout(channel, "", false);
        }
        if (logOutRole) {
            onLogout();
        }
        if (signOut) {
            // The role and account caches are cleared before the in-memory state, and the status
            // becomes loginout before the listeners below are told.
            X5LoginCache.requireInstance().clearRoleCache();
            X5LoginCache.requireInstance().clearAccountCache();
            clearLoginState();
            setLoginStatus(X5LoginStatusCode.login_status_loginout);
        }
        // Each call reports its three arguments to the result listeners, whatever was signed out.
        for (LoginResultListener listener : new ArrayList<>(resultListeners)) {
            listener.onStateChanged(logOutRole, logOutBBS, flag);
        }
        if (signOut) {
            // The login page opens as the root page last, after the listeners have been told.
            setAutoRefresh(true);
        }
    }

    /**
     * Leaves the game: the game proxy connection closes and the role is no longer logged in.
     */
    public void onLogout() {
        // The game proxy connection closes before the flags clear.
        RequestManager.getInstance().closeServer(X5ServerType.ST_GameProxyServer);
        setGameConnected(false);
        loggedIn = false;
        // Only a success status moves to loginout; an in-progress or failed status stays, so a
        // logout during sign-in leaves isLoginInProgress true.
        if (loginStatus == X5LoginStatusCode.login_status_success) {
            loginStatus = X5LoginStatusCode.login_status_loginout;
        }
    }

    @Override
    public void clearLoginState() {
        // Clears memory only: the cache is untouched, and loginStatus, the flags and the listener
        // lists stay.
        accountInfo = null;
        roleInfo = null;
        msdkLoginRet = null;
        gameAccountInfo = null;
        switchAccount = null;
        loginResInfo = null;
        gameAddress = null;
        roleId = 0;
        // Reset so finishLogin's flag does not carry into the next sign-in.
        LoginFragment.loginDone = false;
    }

    @Override
    public void clearCache() {
        // Clears all of the cache, more than the role and account caches that logout clears, then
        // the in-memory state.
        X5LoginCache.requireInstance().clearAllCache();
        clearLoginState();
    }

    /**
     * Takes the signed-in state from the cache again, after a restore or a sign out.
     */
    @Override
    public void onLoginSuccess() {
        // Reloads from the cache. With no cached account the status goes straight to unlogin,
        // without setLoginStatus's side effects; a cached account leaves the status as it was.
        LoginInfo cached = X5LoginCache.requireInstance().buildLoginInfo();
        accountInfo = cached.getAccountInfo();
        roleInfo = cached.getRoleInfo();
        if (accountInfo == null) {
            loginStatus = X5LoginStatusCode.login_status_unlogin;
        }
        LockUiManager.getInstance().hideLoading();
    }

    @Override
    public void onBackPressed() {
        LockUiManager.getInstance().hideLoading();
        // Back cancels only a sign-in in progress: the status returns to unlogin and state
        // listeners get onCancel (2).
        if (loginStatus == X5LoginStatusCode.login_status_loging) {
            setLoginStatus(X5LoginStatusCode.login_status_unlogin);
            notifyState(2);
        }
    }

    // ---- update ----

    @Override
    public void addBbsListener(VersionForceUpBean versionBean) {
        // Stores the version info both here and in VersionUpdateManager; requestLoginStep and
        // setShowTips read the copy kept here.
        updateInfo = versionBean;
        VersionUpdateManager.getInstance().setUpdateInfo(versionBean);
    }

    @Override
    public void bindBbsListener(VersionForceUpBean versionBean, boolean bindAndNotify) {
        addBbsListener(versionBean);
        if (bindAndNotify) {
            setShowTips(true);
        }
    }

    @Override
    public void setForceUpdateData(VersionForceUpBean updateData) {
        addBbsListener(updateData);
    }

    @Override
    public void showForceUpdate(boolean show) {
        setShowTips(show);
    }

    /**
     * With update info at hand, true shows the update dialog.
     */
    @Override
    public void setShowTips(boolean tips) {
        showTips = tips;
        // The dialog opens only when tips are on, update info exists and no update dialog is
        // already showing, so repeated calls open at most one.
        if (tips && updateInfo != null && !VersionUpdateManager.getInstance().isUpdateDialogShowing()) {
            VersionUpdateManager.getInstance().showUpdateDialog();
        }
    }

    // ---- listeners ----

    @Override
    public void addLoginResultListener(LoginResultListener listener) {
        // Null and duplicates are ignored; contains compares with equals.
        if (listener != null && !resultListeners.contains(listener)) {
            resultListeners.add(listener);
        }
    }

    @Override
    public void removeLoginResultListener(LoginResultListener listener) {
        resultListeners.remove(listener);
    }

    @Override
    public void addStateListener(LoginStateListener listener) {
        if (listener != null && !stateListeners.contains(listener)) {
            stateListeners.add(listener);
        }
    }

    @Override
    public void addLoginListener(RequestCallback<ToggleEvent> listener) {
        // No null or duplicate check here, unlike resultListeners and stateListeners.
        loginListeners.add(listener);
    }

    @Override
    public void addSocialListener(ResultCallback callback) {
        socialListeners.add(callback);
    }

    private void notifyPermissionResult(boolean roleLoggedIn) {
        for (LoginResultListener listener : new ArrayList<>(resultListeners)) {
            listener.onPermissionResult(roleLoggedIn);
        }
    }

    /** 0 start, 1 finish, 2 cancel, 3 error. */
    private void notifyState(int what) {
        for (LoginStateListener listener : new ArrayList<>(stateListeners)) {
            // Any code other than 0, 1 or 2 reaches onError, as 3 does.
            if (what == 0) {
                listener.onStart();
            } else if (what == 1) {
                listener.onFinish();
            } else if (what == 2) {
                listener.onCancel();
            } else {
                listener.onError();
            }
        }
    }

    // ---- state ----

    /**
     * The center server: the setting R.string.x5_center_server ("host:port"), or the address the
     * running stand-in game server publishes in x5.gameserver.host / x5.gameserver.port.
     */
    @Override
    public X5IPAddress getIpAddress() {
        // The setting is split at its last colon, so "host:8000" gives host "host" and port 8000.
        // The system properties win when set. The setting needs a colon and a numeric port, or
        // substring or parseInt throws.
        String setting = context.getString(R.string.x5_center_server);
        int colon = setting.lastIndexOf(':');
        String host = System.getProperty("x5.gameserver.host", setting.substring(0, colon));
        String port = System.getProperty("x5.gameserver.port", setting.substring(colon + 1));
        return new X5IPAddress(host, Integer.parseInt(port));
    }

    @Override
    public void setAccountInfo(X5AccountInfo info) {
        // A null clears the field but leaves the cached account in place.
        accountInfo = info;
        if (info != null) {
            X5LoginCache.requireInstance().saveAccountInfo(info);
        }
    }

    @Override
    public X5AccountInfo getAccountInfo() {
        return accountInfo;
    }

    public boolean hasAccount() {
        // An account counts only with a non-empty open id.
        return accountInfo != null && !TextUtils.isEmpty(accountInfo.getOpenId());
    }

    @Override
    public void setGameAccount(X5GameAccountInfo info) {
        gameAccountInfo = info;
    }

    @Override
    public void setRoleInfo(X5GameAccountInfo info) {
        updateGameAccountInfo(info);
    }

    @Override
    public void setServer(X5ServerInfo serverInfo) {
        // A plain server is wrapped in a new role under the current account's open id, or under ""
        // with no account, which makes that role's isParamsEmpty true.
        roleInfo = serverInfo instanceof X5RoleInfo ? (X5RoleInfo) serverInfo
                : new X5RoleInfo(accountInfo != null ? accountInfo.getOpenId() : "", serverInfo);
    }

    @Override
    public void saveServer(X5ServerInfo serverInfo) {
        setServer(serverInfo);
        // Caches the role just built by setServer, so the cache always gets an X5RoleInfo.
        X5LoginCache.requireInstance().saveRoleInfo(roleInfo);
    }

    @Override
    public X5ServerInfo getServerInfo() {
        // getServerInfo and getCurrentRole return the same object.
        return roleInfo;
    }

    @Override
    public X5RoleInfo getCurrentRole() {
        return roleInfo;
    }

    @Override
    public boolean isServerSelected() {
        // Zone 0 counts as no server picked.
        return roleInfo != null && roleInfo.getZoneId() != 0;
    }

    @Override
    public boolean isRoleSelected() {
        return roleInfo != null && roleInfo.isHasRole();
    }

    @Override
    public void reloadServers() {
        showServerList();
    }

    @Override
    public void refreshAccount() {
        LoginInfo cached = X5LoginCache.requireInstance().buildLoginInfo();
        accountInfo = cached.getAccountInfo();
    }

    /** The account's open id. */
    @Override
    public String getGameId() {
        // Falls back to gameId when there is no account or its open id is null; an empty open id
        // is still returned as it is.
        return accountInfo != null && accountInfo.getOpenId() != null ? accountInfo.getOpenId() : gameId;
    }

    @Override
    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getOpenId() {
        return getGameId();
    }

    /** The account's access token. */
    public String getOpenKey() {
        return accountInfo != null ? accountInfo.getOpenKey() : "";
    }

    @Override
    public String getRoleName2() {
        // Returns the same value as getOpenKey, "" with no account.
        return getOpenKey();
    }

    /** The payment token. */
    @Override
    public String getNickName() {
        return accountInfo != null ? accountInfo.getPayToken() : "";
    }

    /** The payment pf. */
    @Override
    public String getUserName() {
        return accountInfo != null ? accountInfo.getPf() : "";
    }

    /** The payment pf key. */
    @Override
    public String getChannel() {
        return accountInfo != null ? accountInfo.getPfkey() : "";
    }

    public long getQq() {
        return accountInfo != null ? accountInfo.getQq() : 0;
    }

    /** The role's zone. */
    @Override
    public int getLoginType() {
        return getZoneId();
    }

    @Override
    public int getZoneId() {
        // getLoginType, getZoneId and getAreaId all give the role's zone, or 0 with no role.
        return roleInfo != null ? roleInfo.getZoneId() : 0;
    }

    @Override
    public int getAreaId() {
        return getZoneId();
    }

    @Override
    public String getChannelOpenId() {
        // Returns the role's getName(), which the constructors and updateGameAccountInfo fill with
        // the server or zone name.
        return roleInfo != null ? roleInfo.getName() : "";
    }

    @Override
    public String getRoleName() {
        return roleInfo != null ? roleInfo.getRoleName() : "";
    }

    /** The game server's host. */
    @Override
    public String getOpenId2() {
        return gameAddress != null ? gameAddress.host : "";
    }

    /** The game server's port. */
    @Override
    public int getServerId() {
        return gameAddress != null ? gameAddress.port : 0;
    }

    /** The role's player id in the game. */
    @Override
    public long getLastLoginTime() {
        return roleId;
    }

    @Override
    public void setLastLoginTime(long timeStamp) {
        // Overwrites the id that onOneKeyLoginResult set, so getRoleId and findPlayer then return
        // this value.
        roleId = timeStamp;
    }

    @Override
    public long getRoleId() {
        return roleId;
    }

    @Override
    public int getPlatformId() {
        return msdkLoginRet != null ? msdkLoginRet.channelID : 0;
    }

    @Override
    public String getPlatformName() {
        return msdkLoginRet != null ? msdkLoginRet.channel : "";
    }

    @Override
    public String getToken() {
        return msdkLoginRet != null ? msdkLoginRet.token : "";
    }

    @Override
    public boolean isTokenValid() {
        // tokenExpire is compared in seconds with the device clock; a missing SDK result counts as
        // invalid.
        return msdkLoginRet != null && msdkLoginRet.tokenExpire > System.currentTimeMillis() / 1000;
    }

    @Override
    public LoginInfo getLoginConfig() {
        return X5LoginCache.requireInstance().buildLoginInfo();
    }

    @Override
    public X5BBSInfo getBbsInfo() {
        return X5LoginCache.requireInstance().getBBSInfo();
    }

    @Override
    public AppDeviceInfo getDeviceInfo() {
        // Built fresh on each call from the current device facts; nothing is cached.
        AppDeviceInfo deviceInfo = new AppDeviceInfo();
        deviceInfo.model = DeviceInfo2.getDeviceName();
        deviceInfo.system = DeviceInfo2.getOsVersion();
        deviceInfo.resolution = DensityUtil.getScreenSizeText();
        deviceInfo.netType = NetworkUtils.getNetType(context);
        return deviceInfo;
    }

    public X5LoginResInfoBean getLoginResInfo() {
        return loginResInfo;
    }

    public void setLoginResInfo(X5LoginResInfoBean info) {
        loginResInfo = info;
    }

    @Override
    public void onLoginInfoReceived(X5LoginResInfoBean info) {
        setLoginResInfo(info);
    }

    @Override
    public boolean isLoggedIn() {
        // Only login_status_success counts. isLoggedOut is its exact negation, so a sign-in in
        // progress also reads as logged out.
        return loginStatus == X5LoginStatusCode.login_status_success;
    }

    @Override
    public boolean isLoggedOut() {
        return !isLoggedIn();
    }

    @Override
    public boolean isGameLoggedIn() {
        // Both must hold. Example: after clearGameRole the status can still be success while
        // gameConnected is false, so this returns false.
        return isLoggedIn() && gameConnected;
    }

    @Override
    public boolean isX51GameLogin() {
        return isGameLoggedIn();
    }

    @Override
    public boolean isLoginInProgress() {
        return loginStatus == X5LoginStatusCode.login_status_loging;
    }

    /** A sign-in or role login is under way. */
    @Override
    public boolean isPermissionGranted() {
        return isLoginInProgress();
    }

    @Override
    public boolean checkPermission(boolean showDialog) {
        // With showDialog false, a missing network shows only in the return value.
        boolean ready = isNetworkReady();
        if (!ready && showDialog) {
            X5ToastUtil.showToast(context, "网络不给力");
        }
        return ready;
    }

    @Override
    public boolean isAuthorized() {
        // True exactly when an account with an open id is current.
        return hasAccount();
    }

    @Override
    public boolean isGuest() {
        return loginType == LoginType.VISITOR;
    }

    /** Signed in, but no role logged in yet. */
    @Override
    public boolean isBound() {
        // Example: an account is current, there is no role object and the status is unlogin, so
        // this is true; once a login runs or succeeds it turns false.
        return hasAccount() && !isLoggedIn() && !isLoginInProgress() && roleInfo == null;
    }

    @Override
    public boolean isAccountBound() {
        return hasAccount() && roleInfo != null && roleInfo.isHasRole();
    }

    @Override
    public boolean isBindRequired() {
        // Unlike isBound, a role object whose isHasRole is false also counts as needing a bind.
        return hasAccount() && (roleInfo == null || !roleInfo.isHasRole());
    }

    @Override
    public boolean isSdkReady() {
        return sdkReady;
    }

    @Override
    public boolean isNetworkReady() {
        return NetworkUtils.isNetworkConnected(context);
    }

    @Override
    public boolean isRefreshing() {
        return autoRefresh;
    }

    @Override
    public boolean isSwitchingAccount() {
        return switchAccount != null;
    }

    @Override
    public void setSwitchAccount(X5AccountInfo account) {
        switchAccount = account;
    }

    @Override
    public boolean isBBSLoginInProgress() {
        return bbsLoginInProgress;
    }

    public void openBbsLogin(boolean onlyBbs, boolean showLoading) {
        // The flag stays on until onBbsInfo clears it.
        bbsLoginInProgress = true;
        if (showLoading) {
            LockUiManager.getInstance().showLoading();
        }
        // onlyBbs true opens the login page without forceLogin; false makes it the root page.
        setAutoRefresh(!onlyBbs);
    }

    @Override
    public void setLoginEnabled(boolean enabled) {
        loginEnabled = enabled;
        // The loading lock is hidden whether login is being enabled or disabled.
        LockUiManager.getInstance().hideLoading();
    }

    public boolean isAuthBBS() {
        return bbsAuthorized;
    }

    public boolean isBbsAuthorized() {
        return bbsAuthorized;
    }

    public void setBbsAuthorized(boolean authorized) {
        bbsAuthorized = authorized;
    }

    public boolean isGameAuthorized() {
        return gameAuthorized;
    }

    public void setGameAuthorized(boolean authorized) {
        gameAuthorized = authorized;
    }

    public boolean isRoleAuthorized() {
        return roleAuthorized;
    }

    public void setRoleAuthorized(boolean authorized) {
        roleAuthorized = authorized;
    }

    public void onAuthorizationChanged(boolean game, boolean bbs, boolean role) {
        setGameAuthorized(game);
        setBbsAuthorized(bbs);
        setRoleAuthorized(role);
    }

    public void setGameRoleExist(boolean exist) {
        gameRoleExist = exist;
    }

    public void setAntiAddictionLocked(boolean locked) {
        antiAddictionLocked = locked;
    }

    public void setAntiAddictionOffline(boolean offline) {
        antiAddictionOffline = offline;
    }

    /** The chat page's flag: a role is logged in and no anti-addiction lock holds it. */
    public boolean isGameConnectedAndUnlocked() {
        return gameConnected && !antiAddictionLocked && !antiAddictionOffline;
    }

    @Override
    public void setLoading(boolean loading) {
        this.loading = loading;
        // The shared lock follows the flag, so hideLoading is the same as setLoading(false).
        if (loading) {
            LockUiManager.getInstance().showLoading();
        } else {
            LockUiManager.getInstance().hideLoading();
        }
    }

    @Override
    public void hideLoading() {
        setLoading(false);
    }

    @Override
    public void showError(boolean retry, String msg) {
        LockUiManager.getInstance().hideLoading();
        X5ToastUtil.showToast(context, msg);
        // With retry, the toast comes first, then the game connection ends and the login page
        // opens as the root page.
        if (retry) {
            showRetry();
        }
    }

    /** Starts over on the login page. */
    @Override
    public void showRetry() {
        // The account and the cache stay; only the game side is dropped before the login page
        // opens.
        onLogout();
        setAutoRefresh(true);
    }

    @Override
    public void resetLogin() {
        // Unlike logout, the SDK and the cache are untouched, no listener is told and the status
        // is set directly to unlogin.
        onLogout();
        clearLoginState();
        loginStatus = X5LoginStatusCode.login_status_unlogin;
    }

    @Override
    public void setRememberAccount(boolean rememberAccount) {
        this.rememberAccount = rememberAccount;
    }

    @Override
    public void setLandscape(boolean landscape) {
        this.landscape = landscape;
    }

    @Override
    public void setLoginBusy(boolean busy) {
        loginBusy = busy;
    }

    @Override
    public void setLoginOptions(boolean remember, boolean sdkReady) {
        rememberAccount = remember;
        this.sdkReady = sdkReady;
    }

    @Override
    public void setLoginVisible(boolean visible) {
        loginVisible = visible;
    }

    @Override
    public void setOffline(boolean offline) {
        this.offline = offline;
    }

    @Override
    public void setSilentLogin(boolean silent) {
        silentLogin = silent;
    }

    @Override
    public void setWaiting(boolean needCallback) {
        waiting = needCallback;
    }

    @Override
    public void updateLoginFlags(boolean needForceBind, boolean needCallback, boolean success, boolean show, boolean silent, boolean finished) {
        this.needForceBind = needForceBind;
        waiting = needCallback;
        loginVisible = show;
        silentLogin = silent;
        // The status changes only when finished is true, and it is set directly, so no cancel side
        // effects fire; e.g. finished true with success false gives login_failed.
        if (finished) {
            loginStatus = success ? X5LoginStatusCode.login_status_success : X5LoginStatusCode.login_status_login_failed;
        }
    }

    @Override
    public void onRoleLoaded(boolean success, boolean isFinish, boolean needShowRole, int zoneId, long creationTime) {
        // Only a successful load that asks to show roles opens the account page.
        if (success && needShowRole) {
            showRoleList();
        }
    }

    @Override
    public void setSyncFlags(boolean syncAuthOnly, boolean showError) {
        this.syncAuthOnly = syncAuthOnly;
    }

    @Override
    public void setFlags(boolean onlyOneLevel, boolean selectSite, boolean onlyLogin) {
        this.onlyOneLevel = onlyOneLevel;
        this.selectSite = selectSite;
        this.onlyLogin = onlyLogin;
    }

    @Override
    public void onSetupAdsPlayed() {
        // Opens the update dialog through setShowTips if update info is waiting.
        setShowTips(true);
    }

    @Override
    public void onMainInfoLoaded(X5CEventX51AppPocketReqMainInfoRes data) {
        LockUiManager.getInstance().hideLoading();
    }

    /**
     * The web pages signed in with the mobile account: its authorizations become current.
     */
    @Override
    public void onMobileAccountLoaded(X5MobileAccount data) {
        LockUiManager.getInstance().hideLoading();
        // "1" means authorized; any other value, or null, gives false, and the role flag keeps its
        // current value.
        onAuthorizationChanged("1".equals(data.getIs_auth_game()), "1".equals(data.getIs_auth_bbs()), roleAuthorized);
        switchAccount = null;
    }

    @Override
    public void onBbsInfo(X5BBSInfo bbsInfo, boolean forceUpdate, boolean canUpdate) {
        // A null info leaves the cache alone but still ends the BBS login in progress.
        if (bbsInfo != null) {
            X5LoginCache.requireInstance().saveBBSInfo(bbsInfo);
        }
        bbsLoginInProgress = false;
    }

    @Override
    public void bindGameAccount(X5GameAccountInfo bindInfo, MethodChannel.Result callback) {
        beginChangeRole(bindInfo);
        // Answers true here, since beginChangeRole goes through updateGameAccountInfo, which
        // always sets an account.
        callback.success(accountInfo != null);
    }

    @Override
    public void findPlayer(String nickName, int zoneId, int type, FindPlayerInfo playerInfo) {
        // Writes the current role id into the given info, cast to int, so an id beyond the int
        // range loses its high bits.
        playerInfo.playerId = (int) roleId;
    }
}
