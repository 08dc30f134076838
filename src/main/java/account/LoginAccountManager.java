/*
 * Runs account and role sign-in for the app: QQ login through MSDK, a center-server lookup of an
 * account's zones and roles, and a role login that goes version server, then game proxy, then a
 * one-key login request. Public methods either hand work to X5LoginCache, or start one of these
 * asynchronous chains whose RequestCallback and MSDK observer callbacks call the next private
 * step. A role login starts at saveSelection, which resets its retry state before
 * continueRoleLogin. Every failed switch ends in onSwitchFailed and every successful one in
 * finishSwitch, and both post AccountSwitchedEvent.
 */
package account;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.h3d.x51app.framework.application.BaseModule;
import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.network.NetUtil;
import com.h3d.x51app.framework.network.callcenter.IX5RequestServer;
import com.h3d.x51app.framework.network.callcenter.X5MobileErrorCode;
import com.h3d.x51app.framework.network.callcenter.X5ServerType;
import com.h3d.x51app.framework.network.callcenter.event.AppDeviceInfo;
import com.h3d.x51app.framework.network.callcenter.event.OneKeyLoginRequest;
import com.h3d.x51app.framework.network.callcenter.event.X5AppPocketEventResult;
import com.h3d.x51app.framework.network.callcenter.event.X5CEventX51AppPocketOneKeyLoginRes;
import com.h3d.x51app.framework.ui.LockUiManager;
import com.h3d.x51app.framework.ui.X5MsgTransmit;
import com.h3d.x51app.framework.ui.dialog.X5AlertDialogManager;
import com.h3d.x51app.framework.ui.toast.X5ToastUtil;
import com.h3d.x51app.framework.utils.DeviceInfo2;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51app.framework.utils.NetworkUtils;
import com.h3d.x51gameapp.application.AppConstants;
import com.h3d.x51gameapp.application.GlobalConfig;
import com.h3d.x51gameapp.module.account.bean.X5AccountInfo;
import com.h3d.x51gameapp.module.account.bean.X5RoleInfo;
import com.h3d.x51gameapp.module.login.LoginFlowListener;
import com.h3d.x51gameapp.module.login.X5ChannelnfoBean;
import com.h3d.x51gameapp.module.login.X5LoginModule;
import com.h3d.x51gameapp.module.login.event.X5IPAddress;
import com.h3d.x51gameapp.module.login.logic.X5LoginCache;
import com.h3d.x51gameapp.module.select_server.IdcListManager;
import com.h3d.x51gameapp.module.select_server.X5ServerInfo;
import com.h3d.x51gameapp.module.version_update.UserPolicyManager;
import com.h3d.x51gameapp.module.version_update.VersionUpdateManager;
import com.h3d.x51gameapp.utils.AppUtils;
import com.h3d.x51gameapp.utils.LogUtils;
import com.tencent.gcloud.msdk.api.MSDKRet;
import com.tencent.gcloud.msdk.api.login.MSDKLogin;
import com.tencent.gcloud.msdk.api.login.MSDKLoginObserver;
import com.tencent.gcloud.msdk.api.login.MSDKLoginRet;
import com.tencent.gcloud.msdk.api.tools.MSDKTools;

import app.backstack.SingletonUISwitcher;
import app.account.ServiceBase.Callback;
import app.log.Logger2;
import app.request.RequestCallback;
import app.request.RequestManager;
import account.select.ServerSelectFragment;
import org.greenrobot.eventbus.EventBus;
import protocol.GameProxyRes;
import protocol.RoleData;
import protocol.ServerAddressEvent;
import protocol.ServerNoticeEvent;
import protocol.ZoneAndRoleInfoRes;
import protocol.ZoneData;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class LoginAccountManager extends BaseModule implements AccountRoleService {
    /**
     * Log tag shared by every log call in this class.
     */
    private final static String TAG = "g";
    private final Context context;
    /**
     * Set only through setCurrentAccount and read only by getCurrentAccount2; getCurrentAccount
     * reads the login cache instead.
     */
    private X5AccountInfo currentAccount;
    /**
     * Taken from ModuleManager.getInstance() rather than from the moduleManager argument, so it is
     * fixed when the object is constructed.
     */
    private final X5LoginModule loginManager;
    /**
     * Game proxy host and port recorded in connectGameProxy and handed to the login module in
     * finishSwitch.
     */
    private X5IPAddress proxyAddress = null;
    /**
     * Center-server replies keyed by open id, held only through a weak reference, so the map may
     * be collected at any time and a lookup then finds nothing.
     */
    private WeakReference<HashMap<String, ZoneAndRoleInfoRes>> cachedResults = null;
    /**
     * Counts connectGameProxy attempts for one version-server success; it is reset to 0 just
     * before the first attempt.
     */
    private final AtomicInteger proxyRetryCount = new AtomicInteger(0);
    /**
     * Counts SERVER_BUSY replies in one role login; saveSelection resets it, and continueRoleLogin
     * gives up once it exceeds 1.
     */
    private final AtomicInteger serverBusyCount = new AtomicInteger(0);
    private boolean switching = false;
    /**
     * Chooses between the role-login and account-switch toast texts in onSwitchFailed and
     * finishSwitch.
     */
    private boolean loginRoleMode;
    /**
     * Allows one automatic retry after a VERSION_ERR reply per selection.
     */
    private boolean versionRetried;

    public LoginAccountManager(Context context, ModuleManager moduleManager) {
        super(moduleManager);
        this.context = context;
        loginManager = ModuleManager.getInstance().getModule(X5LoginModule.class);

    }

    @Override
    public void initialize() {
    }

    @Override
    public void uninitialize() {

    }

    @Override
    public void registerModuleMessages() {
        // Each message id is paired with the event class used for it; 56610 and 56608 are also
        // among the replies routed in registerModuleMessageCallBacks.
        NetUtil.registerMessageId(56609, ServerAddressEvent.class);
        NetUtil.registerMessageId(56610, ZoneAndRoleInfoRes.class);
        NetUtil.registerMessageId(56607, OneKeyLoginRequest.class);
        NetUtil.registerMessageId(56608, X5CEventX51AppPocketOneKeyLoginRes.class);
    }

    /**
     * The center, version and game-proxy replies go back to the request that waits for them.
     */
    @Override
    public void registerModuleMessageCallBacks() {
        // Every reply id in the array gets the same handler, which passes the packet on to
        // RequestManager.handleResponse.
        for (int reply : new int[]{56610, 56612, 56608}) {
            RequestManager.getInstance().registerEventHandler(reply,
                    packet -> RequestManager.getInstance().handleResponse(packet, packet));
        }
    }


    @Override
    public void loadRoles(String users, Callback<List<X5RoleInfo>> onSuccess) {
        // Role lookup is done entirely by the login cache; the callback is passed through
        // unchanged.
        X5LoginCache.requireInstance().fetchRoles(users, onSuccess);
    }

    /***
     * 获取所有历史登录的账号信息
     * @param success 回调结果
     */
    @Override
    public void loadAccounts(Callback<List<X5AccountInfo>> success) {
        X5LoginCache.requireInstance().fetchAccounts(success);
    }

    /***
     *  登录角色显示登录过该账号 需要获取QQ号
     * @param accountInfo QQ账号信息
     */
    public void fetchQq(X5AccountInfo accountInfo) {


        // The QQ number is copied onto the passed account only when a reply arrives; a failed
        // request (null result) leaves the account as it was.
        connectCenterServer(accountInfo, new ResultCallback() {
            @Override
            public void onResult(ZoneAndRoleInfoRes result) {
                if (result == null) {
                    return;
                }
                accountInfo.setQq(result.m_qq);
            }
        });
    }

    /**
     * Points the center-server connection at the login module's address and then sends the login
     * request; with no address known, it uses an empty host and port 0.
     */
    private void connectCenterServer(X5AccountInfo accountInfo, ResultCallback callback) {
        X5IPAddress address = loginManager.getIpAddress();
        String ip = address == null ? "" : address.host;
        int port = address == null ? 0 : address.port;
        RequestManager.getInstance().initServer(X5ServerType.ST_CenterServer, ip, port, null);
        Log.e(TAG, "call center server");
        requestCenterLogin(accountInfo, callback);
    }

    /**
     * Sends the center login and sorts the reply into three outcomes: redirect to a review server,
     * authorization failure, or success. Only success and transport failure reach the callback, so
     * on a verify failure the caller is never called back.
     */
    private void requestCenterLogin(X5AccountInfo accountInfo, ResultCallback callback) {
        RequestCallback<ZoneAndRoleInfoRes> requestCallback = new RequestCallback<ZoneAndRoleInfoRes>(context) {
            @Override
            public void onRequestSucc(ZoneAndRoleInfoRes result) {
                Log.e("resultInfo=", result.m_result + "");
                //评审服务器处理
                if (result.m_result == X5AppPocketEventResult.XAPER_NEED_CONNECT_REVIEW_SERVER.value) {
                    // The review-server case reconnects the center server to the test host and
                    // port from the reply and sends the same request again, so it can repeat as
                    // long as replies keep asking for it.
                    String ip = result.m_test_ip;
                    int port = result.m_test_port;
                    RequestManager.getInstance().initServer(X5ServerType.ST_CenterServer, ip, port, null);
                    requestCenterLogin(accountInfo, callback);
                } else if (result.m_result == X5AppPocketEventResult.XAPER_VERIFY_FAIL.value) {

                    // Loading is hidden here because this branch shows the reauthorize dialog and
                    // never calls the callback that would otherwise end the flow.
                    LockUiManager.getInstance().hideLoading();
                    showReauthorizeDialog(accountInfo);

                } else {
                    // The user-policy data from the reply is checked before the callback runs, so
                    // a policy update is prepared on every successful lookup.
                    UserPolicyManager.getInstance().checkAndPrepareUpdate(context, result.m_update_protocol_data);
                    //缓存账号信息到内存中
                    HashMap<String, ZoneAndRoleInfoRes> map = new HashMap<>();
                    // A new map with only this open id replaces the whole cache each time, so only
                    // the most recent account's reply can be found later by getCachedLoginResult.
                    map.put(accountInfo.getOpenId(), result);
                    cachedResults = new WeakReference<HashMap<String, ZoneAndRoleInfoRes>>(map);
                    if (callback != null) {
                        callback.onResult(result);
                    }
                }
            }

            @Override
            public void onRequestFaild(X5MobileErrorCode mobileErrorCode) {
                Log.e("resultInfo=", mobileErrorCode + "");
                // The base class handling runs first; the callback then gets null, which every
                // caller treats as failure.
                super.onRequestFaild(mobileErrorCode);
                if (callback != null) {
                    callback.onResult(null);
                }
            }
        };

        // The request fields are filled from the account's open key and open id, the configured
        // GlobalConfig.CUSTOM_SERVER_URL and the app type, with a fixed version of 1.
        ServerAddressEvent request = new ServerAddressEvent();
        request.m_path = accountInfo.getOpenKey();
        request.m_host = accountInfo.getOpenId();
        request.m_token = GlobalConfig.CUSTOM_SERVER_URL;
        request.m_port = AppConstants.appType;
        request.m_secure = false;
        request.m_version = 1;
        RequestManager.getInstance().sendRequestWithCallback(X5ServerType.ST_CenterServer, request, requestCallback);
    }

    /**
     * 校验账号合法性
     */
    @Override
    public void verifyAccount(X5AccountInfo accountInfo, Callback<X5AccountInfo> success) {


        // Setting a new login observer replaces any earlier one, including the one set by
        // loginWithQq, so only the latest flow receives MSDK login notifications.
        MSDKLogin.setLoginObserver(new MSDKLoginObserver() {
            @Override
            public void onLoginRetNotify(MSDKLoginRet msdkLoginRet) {

                // A non-zero retCode ends verification with a null account after hiding loading.
                if (msdkLoginRet.retCode != 0) {

                    LockUiManager.getInstance().hideLoading();
                    finishWithEmptyAccount(success);
                    return;
                }

                X5ChannelnfoBean channelnfoBean = new Gson().fromJson(msdkLoginRet.channelInfo, X5ChannelnfoBean.class);
                // Name, avatar and gender from the MSDK result overwrite the fields on the passed
                // account before it is added.
                accountInfo.setAlias(msdkLoginRet.userName);
                accountInfo.setAvatar(msdkLoginRet.pictureUrl);
                accountInfo.setSex("" + msdkLoginRet.gender);

                completeAccountLogin(accountInfo, success);
            }

            @Override
            public void onBaseRetNotify(MSDKRet msdkRet) {

            }
        });
        // The observer is installed before getLoginRet is called so that any notification arising
        // from it has a receiver.
        MSDKLogin.getLoginRet();
    }

    /**
     * Looks up the QQ number through the center server and then adds the account; a failed lookup
     * ends with a null account.
     */
    private void refreshAccountQq(X5AccountInfo accountInfo, Callback<X5AccountInfo> success) {

        //----------------------------------
        //--获取QQ 再根据OpenId 和 QQ验证-------------------
        //----------------------------------

        LockUiManager.getInstance().showLoading();
        connectCenterServer(accountInfo, new ResultCallback() {
            @Override
            public void onResult(ZoneAndRoleInfoRes result) {


                if (result == null) {
                    finishWithEmptyAccount(success);
                    return;
                }

                accountInfo.setQq(result.m_qq);
                completeAccountLogin(accountInfo, success);
            }
        });
    }

    @Override
    public void loadCurrentAccount(Callback<X5AccountInfo> success) {
        // The current account is obtained by a fresh QQ login, not by reading the cache.
        loginWithQq(success);

    }

    @Override
    public void loadRolesForAccount(
            X5AccountInfo info,
            List<X5RoleInfo> input,
            Callback<List<X5RoleInfo>> output) {
        // The cache fills the output list for this account from the input roles.
        X5LoginCache.requireInstance().loadRolesForAccount(info, input, output);
    }

    @Override
    public void groupRolesByServer(List<X5RoleInfo> input,
                                   Callback<Map<String, List<X5RoleInfo>>> result) {
        // Grouping of roles into a map keyed by server string is done by the login cache.
        X5LoginCache.requireInstance().queryRoleMap(input, result);
    }

    @Override
    public void saveSelection(
            X5AccountInfo accountInfo, X5RoleInfo roleInfo,
            boolean isLoginRole) {
        // Both retry guards are reset here, so busy and version retries are counted per selection,
        // not across selections.
        serverBusyCount.set(0);
        versionRetried = false;
        loginRoleMode = isLoginRole;
        // The role-login chain runs asynchronously; this method returns before any server replies.
        continueRoleLogin(accountInfo, roleInfo);
    }

    @Override
    public void filterAccounts(List<X5AccountInfo> accounts,
                               Callback<List<X5AccountInfo>> result) {
        // Account filtering is delegated to the cache's cacheAccounts, which reports through the
        // given callback.
        X5LoginCache.requireInstance().cacheAccounts(accounts, result);
    }

    @Override
    public void clearSelection() {
        X5LoginCache.requireInstance().clearAllCache();
    }

    @Override
    public void removeAccount(X5AccountInfo accountInfo) {
        // A null account or one with an empty open id is ignored without showing loading.
        if (accountInfo == null || TextUtils.isEmpty(accountInfo.getOpenId())) {
            return;
        }
        LockUiManager.getInstance().showLoading();

        // A cached center reply for this open id skips the network request; the loading indicator
        // is hidden later in openServerSelect.
        ZoneAndRoleInfoRes info = getCachedLoginResult(accountInfo.getOpenId());
        if (info != null) {
            openServerSelect(accountInfo, info);
            return;
        }
        //向中心服务器请求角色信息缓存到内存中
        LockUiManager.getInstance().showLoading();
        // Without a cached reply the center server is asked again; a null result only hides
        // loading, and a verify failure shows the reauthorize dialog instead of the server list.
        connectCenterServer(accountInfo, new LoginAccountManager.ResultCallback() {
            @Override
            public void onResult(ZoneAndRoleInfoRes result) {

                LockUiManager.getInstance().hideLoading();
                if (result == null) {
                    return;
                }

                if (result.m_result == X5AppPocketEventResult.XAPER_VERIFY_FAIL.value) {
                    showReauthorizeDialog(accountInfo);
                } else {
                    openServerSelect(accountInfo, result);
                }
            }
        });


    }

    /**
     * 切换角色打登陆--加载服务器列表--展示
     */

    private void openServerSelect(X5AccountInfo accountInfo, ZoneAndRoleInfoRes res) {
        // Hides loading only once the lists are ready, then opens ServerSelectFragment with the
        // three lists and the account as arguments.
        buildServerLists(res, new ServerListCallback() {
            @Override
            public void onServerListsReady(ArrayList<X5ServerInfo> tuijian, ArrayList<X5ServerInfo> dianxin, ArrayList<X5ServerInfo> liantong) {
                LockUiManager.getInstance().hideLoading();
                ServerSelectFragment newFragment = new ServerSelectFragment();
                Bundle data = new Bundle();
                // The fragment must read these exact bundle keys, which are spelled differently
                // from the callback's parameter names.
                data.putSerializable("tuijina", tuijian);
                data.putSerializable("dianxing", dianxin);
                data.putSerializable("liantong", liantong);
                data.putSerializable("account", accountInfo);
                newFragment.setArguments(data);
                SingletonUISwitcher.getInstance().switchTo(newFragment);


            }
        });

    }

    /**
     * Sorts every zone in the center reply into the three lists and marks the zones where the
     * account has roles; without a callback nothing happens, not even the forum flag update.
     */
    private void buildServerLists(ZoneAndRoleInfoRes res, ServerListCallback onReady) {
        if (onReady == null) {
            return;
        }
        // The forum is marked open exactly when the reply carries a non-empty forum IP.
        X5LoginCache.getInstance(context).getConfig().setForumOpen(!TextUtils.isEmpty(res.m_forum_ip));

        ArrayList<X5ServerInfo> tuijina = new ArrayList<X5ServerInfo>();
        ArrayList<X5ServerInfo> dianxin = new ArrayList<X5ServerInfo>();
        ArrayList<X5ServerInfo> liantong = new ArrayList<X5ServerInfo>();
        ArrayList<ZoneData> serverInfo = res.m_all_version_server;
        // A null or empty zone list still calls back with three empty lists, so the caller always
        // gets a result; roles are not applied in this case.
        if (serverInfo == null || serverInfo.size() == 0) {
            onReady.onServerListsReady(tuijina, dianxin, liantong);
            return;
        }


        for (ZoneData server : res.m_all_version_server) {
            int zoneId = server.m_zone_id;
            // Zones known from the local IDC config are copied before the reply's addresses are
            // set, so the shared config entry stays unchanged.
            X5ServerInfo nativeInfo = IdcListManager.getInstance(context).getServerByZoneId(zoneId);
            if (nativeInfo != null) {
                X5ServerInfo newInfo = X5ServerInfo.clone(nativeInfo);
                newInfo.setServerIpAddresses(server);
                // addToServerTypeList decides which of the three lists get the server, using the
                // grey flags, grey area and maintenance state from the reply.
                IdcListManager.getInstance(context).addToServerTypeList(res.m_is_grey, server.m_is_maintain, newInfo, res.m_grey_area, tuijina, dianxin, liantong);
            } else {
                LogUtils.logError(TAG, " setAllServerList zoneId is not in native config_zoneID:" + zoneId);
                // Zones missing from the local config still appear, as a generated fallback entry.
                X5ServerInfo fallback = buildFallbackServer(zoneId, server);
                IdcListManager.getInstance(context).addToServerTypeList(res.m_is_grey, server.m_is_maintain, fallback, res.m_grey_area, tuijina, dianxin, liantong);

            }
        }
        // Roles are applied after all zones are placed, so a role can match a server in any of the
        // lists.
        applyRolesToServers(res.m_roles, tuijina, dianxin, liantong);

        onReady.onServerListsReady(tuijina, dianxin, liantong);

    }


    @Override
    public void removeRole(X5RoleInfo info) {
        // Delegates to the cache's uploadRole.
        X5LoginCache.requireInstance().uploadRole(info);
    }

    @Override
    public void saveAccount(X5AccountInfo info) {
        // Stores the account as the cache's current account; clearAccount relies on this.
        X5LoginCache.requireInstance().saveAccountInfo(info);
    }

    @Override
    public void deleteRole(X5RoleInfo info) {
        // Passes the role to the cache's saveRoleInfo; clearAccount calls this with null.
        X5LoginCache.requireInstance().saveRoleInfo(info);
    }

    @Override
    public X5RoleInfo getCurrentRole() {
        return X5LoginCache.requireInstance().getRoleInfo();
    }

    @Override
    public X5AccountInfo getCurrentAccount() {
        return X5LoginCache.requireInstance().getAccountInfo();
    }

    /**
     * A signed-in QQ user goes on as an account; a failed or cancelled sign-in, and a base
     * notification, end with a null account. The loading is capped at 2000 ms by showLoadingFor.
     */
    private void loginWithQq(Callback<X5AccountInfo> success) {
        // Loading is shown before the observer is set and the login started, so it covers the
        // whole QQ sign-in.
        LockUiManager.getInstance().showLoadingFor(2000L);
        MSDKLogin.setLoginObserver(new MSDKLoginObserver() {

            @Override
            public void onLoginRetNotify(MSDKLoginRet msdkLoginRet) {
                if (msdkLoginRet.retCode != 0) {
                    finishWithEmptyAccount(success);
                    return;
                }
                // The account is built from the MSDK result by X5LoginModule.accountOf; the
                // profile fields below are then set from the same result.
                X5AccountInfo accountInfo = X5LoginModule.accountOf(msdkLoginRet);
                accountInfo.setAlias(msdkLoginRet.userName);
                accountInfo.setAvatar(msdkLoginRet.pictureUrl);
                accountInfo.setSex("" + msdkLoginRet.gender);
                completeAccountLogin(accountInfo, success);
            }

            @Override
            public void onBaseRetNotify(MSDKRet msdkRet) {

                finishWithEmptyAccount(success);
            }
        });

        // With the QQ app installed the login uses it directly; otherwise an extra JSON option
        // requesting QR code login is passed.
        boolean isQQInstalled = MSDKTools.isAppInstalled("com.tencent.mobileqq");
        if (isQQInstalled) {
            MSDKLogin.login("QQ", "all", "", "");
        } else {
            MSDKLogin.login("QQ", "all", "", "{\\\"QRCode\\\":true}");
        }
    }

    /**
     * Ends a flow with a null account; loading is hidden here only while the login module reports
     * no granted permission.
     */
    private void finishWithEmptyAccount(Callback<X5AccountInfo> success) {
        if (!loginManager.isPermissionGranted()) {
            LockUiManager.getInstance().hideLoading();
        }
        if (success != null) {
            success.onResult(null);
        }
    }

    /**
     * Applies the same loading rule as finishWithEmptyAccount, then leaves adding the account and
     * calling success to the account service.
     */
    private void completeAccountLogin(X5AccountInfo accountInfo, Callback<X5AccountInfo> success) {
        if (!loginManager.isPermissionGranted()) {
            LockUiManager.getInstance().hideLoading();
        }
        AccountManager.getInstance().getAccountService().addAccount(accountInfo, success);
    }


    /**
     * Returns whatever RequestManager currently holds for the game proxy type; connectGameProxy
     * treats null as a failed connection to retry.
     */
    private IX5RequestServer getGameProxyServer() {

        return RequestManager.getInstance().getServer(X5ServerType.ST_GameProxyServer);
    }

    /**
     * 角色切换
     *
     * @param account 当前账号
     */
    private void continueRoleLogin(X5AccountInfo account, X5RoleInfo role) {
        // Fails at once with a toast when account or role is missing or has empty parameters, or
        // after the second SERVER_BUSY reply (count 2 > 1); a single busy reply still gets one
        // retry.
        if (account == null || role == null || account.isParamsEmpty() || role.isParamsEmpty() || serverBusyCount.get() > 1) {
            onSwitchFailed(true, account);
            return;
        } else {
            LockUiManager.getInstance().showLoading();
            // The account is set on the login module before contacting the version server, so
            // later steps that read open id and key from loginManager see this account.
            loginManager.setAccountInfo(account);
            requestVersionCheck(account, role);
        }
    }

    private void requestVersionCheck(X5AccountInfo account, X5RoleInfo role) {


        // The role's version-server address is required; without it the switch fails with a toast.
        X5IPAddress tempAddress = role.getVersionAddress();
        if (tempAddress == null) {
            onSwitchFailed(true, account);
            return;
        }

        // The previous login is ended through loginManager.onLogout before the new version-server
        // request is sent.
        resetLoginState();

        // 请求版本服务器
        LogUtils.logDebug(TAG, "init request server ST_VersionServer IP:" + tempAddress.host + ", PORT:" + tempAddress.port);
        RequestManager.getInstance().initServer(X5ServerType.ST_VersionServer, tempAddress.host, tempAddress.port, null);
        RequestCallback<GameProxyRes> versionCheckRequestCallback = new RequestCallback<GameProxyRes>(context, false) {
            @Override
            public void onRequestSucc(GameProxyRes result) {
                // Only a non-null result that reports success continues; any other reply and a
                // transport failure both end in onSwitchFailed with a toast.
                if (result != null && result.isSucceed()) {
                    LogUtils.logDebug(TAG, "AccountSwitch request version server success. result = " + result.m_result);
                    // 版本服务器请求成功 关闭连接
                    LogUtils.logDebug(TAG, "AccountSwitch success, disconnect version server");
                    // The version-server connection is closed before the game proxy is set up, and
                    // the retry counter is zeroed so the first proxy attempt counts as 1.
                    RequestManager.getInstance().closeServer(X5ServerType.ST_VersionServer);
                    proxyRetryCount.set(0);
                    connectGameProxy(account, role, result);
                } else {
                    LogUtils.logDebug(TAG, "AccountSwitch request version server failed . result info is Illegal parameter");
                    onSwitchFailed(true, account);
                }
            }

            @Override
            public void onRequestFaild(X5MobileErrorCode mobileErrorCode) {
                super.onRequestFaild(mobileErrorCode);
                LogUtils.logDebug(TAG, "AccountSwitch request version server failed ");
                onSwitchFailed(true, account);
            }
        };

        ServerNoticeEvent request = new ServerNoticeEvent();
        // The version request carries only the account's open id.
        request.m_text = account.getOpenId();
        RequestManager.getInstance().sendRequestWithCallback(X5ServerType.ST_VersionServer, request, versionCheckRequestCallback);
    }

    private void resetLoginState() {
        loginManager.onLogout();
    }

    /**
     * Connects to the game proxy named in the version reply and sends the one-key login; if no
     * server object exists after init, it calls itself again. With the counter starting at 0,
     * attempts 1 to 3 retry and attempt 4 fails, so init is tried at most four times.
     */
    private void connectGameProxy(X5AccountInfo account, X5RoleInfo role, GameProxyRes result) {
        LogUtils.logDebug(TAG, "AccountSwitch init request game proxy ");
        LogUtils.logInfo(TAG, "changeAccount -- GameRole -- openId:" + loginManager.getOpenId() + ", openKey:" + loginManager.getOpenKey() + ", zoneId:" + loginManager.getZoneId() + ", QQ:" + loginManager.getQq());
        proxyAddress = new X5IPAddress();
        proxyAddress.host = result.m_game_proxy_ip;
        proxyAddress.port = result.m_game_proxy_port;
        RequestManager.getInstance().initServer(X5ServerType.ST_GameProxyServer, result.m_game_proxy_ip, result.m_game_proxy_port, null);
        // Incremented on every attempt, including recursive ones, so the count spans the whole
        // retry sequence.
        int retryCount = proxyRetryCount.incrementAndGet();

        if (getGameProxyServer() == null) {
            if (retryCount <= 3) {
                LogUtils.logDebug(TAG, "AccountSwitch gameProxyServer is null");
                connectGameProxy(account, role, result);
            } else {
                onSwitchFailed(true, account);
            }
            return;
        }
        // The request carries the account's open id and open key, the role's zone, the app type,
        // the configured GlobalConfig.CUSTOM_SERVER_URL and this device's info.
        OneKeyLoginRequest login = new OneKeyLoginRequest();
        login.openid = account.getOpenId();
        login.reqZoneId = role.getZoneId();
        login.loginType = AppConstants.appType;
        login.signature = GlobalConfig.CUSTOM_SERVER_URL;
        login.deviceInfo = getDeviceInfo();
        login.openkey = account.getOpenKey();

        RequestCallback<X5CEventX51AppPocketOneKeyLoginRes> requestCallback = new RequestCallback<X5CEventX51AppPocketOneKeyLoginRes>(context, false) {
            @Override
            public void onRequestSucc(final X5CEventX51AppPocketOneKeyLoginRes res) {
                Logger2.logInfo(TAG + "[X5Login]", "(onRequestSucc) sendLoginEvent resultInfo:" + res.result);
                // Every reply, including error codes, goes to handleLoginResult; only a transport
                // failure is handled here.
                handleLoginResult(res, account, role);
            }

            @Override
            public void onRequestFaild(X5MobileErrorCode mobileErrorCode) {
                super.onRequestFaild(mobileErrorCode);
                LogUtils.logError(TAG, "(AccountSwitch) request GameProxy sendLoginEvent mobileErrorCode:" + mobileErrorCode);
                onSwitchFailed(true, account);
            }
        };

        RequestManager.getInstance().sendRequestWithCallback(X5ServerType.ST_GameProxyServer, login, requestCallback);

    }

    /**
     * Dispatches on the one-key login result code; each branch either finishes the switch, retries
     * through continueRoleLogin, or ends in onSwitchFailed, with or without the generic toast.
     */
    private void handleLoginResult(X5CEventX51AppPocketOneKeyLoginRes res, X5AccountInfo account, X5RoleInfo role) {
        LogUtils.logDebug(TAG, "doSwitchSuccess res = " + res.result);
        final X5AccountInfo lastAccount = account;   //临时记录 account
        if (res.result == X5AppPocketEventResult.XAPER_SUCCEED.value) {
            // All three listener outcomes finish the switch the same way, so the switch counts as
            // done once the login step reports back at all.
            loginManager.requestLoginStep(false, new LoginFlowListener() {
                @Override
                public void onStart() {
                    finishSwitch(res, lastAccount, role);


                }

                @Override
                public void onCancel() {
                    finishSwitch(res, lastAccount, role);

                }

                @Override
                public void onFailure() {
                    finishSwitch(res, lastAccount, role);

                }
            });
        } else if (res.result == X5AppPocketEventResult.XAPER_EBL_LOGIN_LIMIT.value) {
            // A login-limit result triggers the login module's back action and then the usual
            // failure with a toast.
            loginManager.onBackPressed();
            onSwitchFailed(true, account);
        } else if (res.result == X5AppPocketEventResult.XAPER_VERIFY_FAIL.value) {

            // An authorization failure shows the reauthorize dialog and fails without the generic
            // toast, since the dialog already tells the user.
            LockUiManager.getInstance().hideLoading();
            showReauthorizeDialog(account);
            onSwitchFailed(false, account);


        } else if (res.result == X5AppPocketEventResult.XAPER_SERVER_BUSY.value) {
            // Busy replies retry the whole chain from the version check; the count guard in
            // continueRoleLogin stops the second retry.
            serverBusyCount.incrementAndGet();
            continueRoleLogin(account, role);
        } else if (res.result == X5AppPocketEventResult.XAPER_VERSION_ERR.value) {

            // This flag is cleared on the second consecutive version error and is reset in
            // saveSelection, so each new selection gets one retry.
            if (!versionRetried) {
                // The first version error retries from the version check.
                versionRetried = true;
                continueRoleLogin(account, role);
            } else {
                versionRetried = false;
                LockUiManager.getInstance().hideLoading();
                // On the second version error the login step is requested with true; every outcome
                // clears the account, and only onFailure then chooses a version message.
                loginManager.requestLoginStep(true, new LoginFlowListener() {
                    @Override
                    public void onStart() {
                        clearAccount(lastAccount);
                    }

                    @Override
                    public void onCancel() {
                        clearAccount(lastAccount);
                    }

                    @Override
                    public void onFailure() {
                        clearAccount(lastAccount);

                        // Checks are made in order: first against the reply's current version,
                        // then against its minimum version, otherwise a generic mismatch toast.
                        if (isClientVersionAhead(res.versionInfo.curVersion)) {
                            VersionUpdateManager.getInstance().showVersionError(false);
                        } else if (isClientVersionBehind(res.versionInfo.minVersion)) {
                            loginManager.bindBbsListener(res.versionInfo.buildUpdateInfo(context, true, "您当前版本过低，请立即更新！"), false);
                            loginManager.setShowTips(false);
                        } else {
                            X5ToastUtil.showToast(context, "当前版本不匹配");
                        }
                    }
                });
            }
        } else if (res.result == X5AppPocketEventResult.XAPER_MAINTAINING.value) {

            //删除上一次的大区信息
            if (lastAccount != null) {

                // Zone id 0 is saved as the last zone for this open id so the maintained zone is
                // not remembered as the last one used.
                X5LoginCache.requireInstance().saveLastZoneId(lastAccount.getOpenId(), 0);
            }

            LogUtils.logDebug(TAG, "大区维护ing");
            X5ToastUtil.showToast(context, "该服务器正在维护，无法进入，请留意官网的公告查看开服时间！");
            // Maintenance shows its own toast, so the generic failure toast is suppressed.
            onSwitchFailed(false, account);
        } else {
            // Any result code not handled above fails with the generic toast.
            onSwitchFailed(true, account);
        }
    }

    /**
     * Common end of a failed switch: hides loading, clears the account state, and optionally shows
     * a toast whose text depends on loginRoleMode.
     */
    private void onSwitchFailed(boolean isShowToast, X5AccountInfo account) {
        LogUtils.logDebug(TAG, "AccountSwitch failed");
        LockUiManager.getInstance().hideLoading();
        clearAccount(account);

        if (isShowToast) {
            if (loginRoleMode) {
                X5ToastUtil.showToast(context, "登录角色失败");
            } else {
                X5ToastUtil.showToast(context, "切换账号失败");
            }
        }

    }

    private boolean isClientVersionBehind(String localVersion) {

        // True when AppUtils.compareVersion ranks GlobalConfig.CUSTOM_SERVER_URL below the given
        // version, i.e. returns a negative value.
        return AppUtils.compareVersion(GlobalConfig.CUSTOM_SERVER_URL, localVersion) < 0;
    }

    private boolean isClientVersionAhead(String cloudVersion) {

        // True when AppUtils.compareVersion returns a positive value for
        // GlobalConfig.CUSTOM_SERVER_URL against the given version.
        return AppUtils.compareVersion(GlobalConfig.CUSTOM_SERVER_URL, cloudVersion) > 0;
    }

    /**
     * 切换成功
     */
    private void finishSwitch(X5CEventX51AppPocketOneKeyLoginRes res, X5AccountInfo account, X5RoleInfo role) {


        // proxyAddress is the one recorded by the latest connectGameProxy call, so it matches the
        // proxy that answered this login.
        loginManager.onOneKeyLoginResult(res, account, role, proxyAddress);

        // Listeners are told about the switch before the success toast is shown.
        EventBus.getDefault().post(new AccountSwitchedEvent());
        if (loginRoleMode) {
            X5ToastUtil.showToast(context, "登录角色成功");
        } else {

            X5ToastUtil.showToast(context, "切换账号成功");
        }


    }

    /**
     * Resets the cached selection: the account is stored through saveAccount, the role is cleared
     * by passing null to deleteRole, listeners are notified, and the bind dialog is requested. The
     * account may be null when continueRoleLogin failed its guard.
     */
    private void clearAccount(X5AccountInfo account) {
        saveAccount(account);
        deleteRole(null);
        EventBus.getDefault().post(new AccountSwitchedEvent());
        loginManager.showBindDialog();

    }


    /**
     * Every role is checked against all three lists, so a zone that appears in more than one list
     * gets the role data in each.
     */
    private void applyRolesToServers(final List<RoleData> roles, ArrayList<X5ServerInfo> tuijina, ArrayList<X5ServerInfo> dianxin, ArrayList<X5ServerInfo> liantong) {

        for (RoleData roleData : roles) {
            applyRoleToServers(roleData, tuijina);
            applyRoleToServers(roleData, dianxin);
            applyRoleToServers(roleData, liantong);
        }
    }

    private void applyRoleToServers(RoleData role, ArrayList<X5ServerInfo> servers) {
        for (X5ServerInfo e : servers) {
            // Matching is by zone id only; when two roles share a zone, the later role in the list
            // overwrites the earlier one's name, sex and level.
            if (role.m_zone != e.getZoneId()) continue;
            e.setRoleName(role.m_nick);
            e.setSex(role.m_sex);
            e.setHasRole(true);
            e.setLevel(role.m_level);
        }
    }

    /**
     * Builds a placeholder server for a zone absent from the local config, using the reply's
     * addresses and maintenance flag; for zone 12 the name is the fixed prefix followed by 12. It
     * is always put in a fixed group and marked recommended.
     */
    private X5ServerInfo buildFallbackServer(int zoneId, ZoneData server) {
        X5ServerInfo fallback = new X5ServerInfo();
        fallback.setServerIpAddresses(server);
        fallback.setMaintenanceZone(server.m_is_maintain);
        fallback.setZoneId(zoneId);
        fallback.setName("未知大区" + zoneId);
        fallback.setGroup("电信");
        fallback.setRecommend(true);
        return fallback;
    }


    private void showReauthorizeDialog(final X5AccountInfo info) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        SpannableString title = new SpannableString("对不起当前账号授权已失效，请重新授权。");
        // The second line shows alias and QQ number, which are formatted as-is even if either is
        // null.
        SpannableString span3 = new SpannableString(info.getAlias() + " (" + info.getQq() + ")");

        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(16, true);
        // Both spans cover the whole second line: 16 dip size and an accent color, while the first
        // line keeps the TextView's 13 dp size and color.
        span3.setSpan(absoluteSizeSpan, 0, span3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span3.setSpan(new ForegroundColorSpan(Color.parseColor("#8c62e3")), 0, span3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        builder
                .append(title)
                .append("\n")
                .append(span3);

        // The dialog body is the custom TextView; title display is on but the title text is null.
        X5AlertDialogManager.getInstance().createDialogView(new X5MsgTransmit.AlertMessage(null) {
            @Override
            public View getOtherView() {

                TextView tv_msg = new TextView(context);
                tv_msg.setText(builder);
                tv_msg.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                tv_msg.setTextColor(Color.parseColor("#494968"));

                tv_msg.setPadding(DensityUtil.dpToPx(4.0F), 0, DensityUtil.dpToPx(4.0F), 0);
                // The message view has a fixed height of 201 dp, regardless of text length.
                tv_msg.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(201.0F)));
                return tv_msg;
            }

            @Override
            public boolean showTitle() {
                return true;
            }

            @Override
            public String getTitle() {
                return null;
            }

            @Override
            public String cancelName() {
                return "取消";
            }

            @Override
            public String okName() {
                return "重新授权";
            }

            @Override
            public void clickOKButton() {
                super.clickOKButton();
                // Confirming posts a ReauthorizeEvent with showToast true; cancel uses the base
                // behaviour and posts nothing.
                EventBus.getDefault().post(new ReauthorizeEvent(true));
            }
        });

    }

    public X5AccountInfo getCurrentAccount2() {
        return currentAccount;
    }

    private ZoneAndRoleInfoRes getCachedLoginResult(String openId) {
        try {
            // A missing cache or an already collected map both give null, which makes
            // removeAccount fall back to a center-server request.
            HashMap<String, ZoneAndRoleInfoRes> map = cachedResults != null ? cachedResults.get() : null;
            if (map == null) return null;
            return map.get(openId);
        } finally {
            System.gc();
        }
    }

    private AppDeviceInfo getDeviceInfo() {
        // Fills model, OS version, screen size text and network type for the one-key login
        // request.
        AppDeviceInfo deviceInfo = new AppDeviceInfo();
        deviceInfo.model = DeviceInfo2.getDeviceName();
        deviceInfo.system = DeviceInfo2.getOsVersion();
        deviceInfo.resolution = DensityUtil.getScreenSizeText();
        deviceInfo.netType = NetworkUtils.getNetType(context);
        return deviceInfo;
    }

    public void setCurrentAccount(X5AccountInfo currentAccount) {
        this.currentAccount = currentAccount;
    }


    /**
     * Event posted when the user confirms reauthorization; showToast tells receivers whether to
     * show a toast, and the no-argument constructor gives false.
     */
    public static final class ReauthorizeEvent {

        public boolean showToast;

        public ReauthorizeEvent(boolean showToast) {
            this.showToast = showToast;
        }

        public boolean getShowToast() {
            return showToast;
        }

        public ReauthorizeEvent() {
            showToast = false;
        }
    }


    /**
     * Receives the three server lists built by buildServerLists; any of them may be empty but none
     * is null.
     */
    public interface ServerListCallback {
        void onServerListsReady(ArrayList<X5ServerInfo> tuijina,
                                ArrayList<X5ServerInfo> dianxin,
                                ArrayList<X5ServerInfo> liantong);
    }

    /**
     * Receives the center-server reply, or null when the request failed.
     */
    public interface ResultCallback {
        void onResult(ZoneAndRoleInfoRes res);
    }
}
