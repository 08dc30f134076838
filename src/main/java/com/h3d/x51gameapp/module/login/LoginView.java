/*
 * Contract for the login module, extending the framework's Module type. It groups the calls that
 * start and steer login (SDK init, auto login, permission checks, server, role and account
 * selection, binding, logout) with the callbacks that feed results back in (MSDK login result,
 * account, role, main-info, mobile-account and bbs data). Observers attach through three listener
 * kinds: a RequestCallback of ToggleEvent, a LoginStateListener and a LoginResultListener. Login
 * status is read and written as an X5LoginStatusCode.
 */
package com.h3d.x51gameapp.module.login;

import io.flutter.plugin.common.MethodChannel;
import android.app.Application;

import account.AccountListener;
import account.session.LoginInfo;
import app.request.RequestCallback;
import com.h3d.x51app.framework.application.Module;
import com.h3d.x51app.framework.network.callcenter.event.AppDeviceInfo;
import com.h3d.x51app.framework.network.callcenter.event.FindPlayerInfo;
import com.h3d.x51app.framework.network.callcenter.event.X5CEventX51AppPocketOneKeyLoginRes;
import com.h3d.x51gameapp.module.account.bean.X5AccountInfo;
import com.h3d.x51gameapp.module.account.bean.X5BBSInfo;
import com.h3d.x51gameapp.module.account.bean.X5GameAccountInfo;
import com.h3d.x51gameapp.module.account.bean.X5RoleInfo;
import com.h3d.x51gameapp.module.homepage.event.X5CEventX51AppPocketReqMainInfoRes;
import com.h3d.x51gameapp.module.login.event.X5IPAddress;
import com.h3d.x51gameapp.module.login.logic.LoginType;
import com.h3d.x51gameapp.module.select_server.X5ServerInfo;
import com.h3d.x51gameapp.module.social.handler.ResultCallback;
import com.tencent.gcloud.msdk.api.login.MSDKLoginRet;
import protocol.ToggleEvent;
import update.VersionForceUpBean;

/**
 * Because it extends Module, any implementation also has to meet the framework Module contract.
 */
public interface LoginView extends Module {

    void showLoginDialog();

    void setGameAccount(X5GameAccountInfo mGameAccountInfo);

    /**
     * Takes X5GameAccountInfo, the same type as setGameAccount, not X5RoleInfo.
     */
    void setRoleInfo(X5GameAccountInfo mGameAccountInfo);

    /**
     * Returns a plain int rather than an enum, unlike switchLoginType, which takes a LoginType.
     */
    int getLoginType();

    void requestLoginStep(boolean checkUpdate, LoginFlowListener listener);

    void showServerList();

    void setServer(X5ServerInfo serverInfo);

    boolean isServerSelected();

    void setRememberAccount(boolean rememberAccount);

    boolean isAuthorized();

    void showBindDialog();

    X5IPAddress getIpAddress();

    String getOpenId2();

    /**
     * 初始化sdk
     */
    void initSdk(String openId, String token, String platformName, Application application);

    int getPlatformId();

    String getChannelOpenId();

    String getToken();

    void setAutoLogin(boolean enableAutoLogin);

    /**
     * 开启自动登录
     */
    void startAutoLogin();

    /**
     * 检查权限
     */
    boolean checkPermission(boolean showDialog);

    /**
     * Listeners added here and through addStateListener have no remove method in this interface;
     * only a LoginResultListener can be removed.
     */
    void addLoginListener(RequestCallback<ToggleEvent> listener);

    void addStateListener(LoginStateListener listener);

    void onBackPressed();

    void setLandscape(boolean landscape);


    boolean isLoggedIn();

    boolean isBound();

    void finishLogin();

    boolean isPermissionGranted();

    /**
     * Pass the same instance that was given to addLoginResultListener.
     */
    void removeLoginResultListener(LoginResultListener listener);

    void addLoginResultListener(LoginResultListener listener);

    void setGameId(String gameId);

    void saveServer(X5ServerInfo serverInfo);

    void reloadServers();

    String getPlatformName();

    void setLoginBusy(boolean busy);

    /**
     * Two booleans, remember first and then sdkReady.
     */
    void setLoginOptions(boolean remember, boolean sdkReady);

    void refreshAccount();

    void setLoginVisible(boolean visible);

    void setOffline(boolean offline);

    void showRetry();

    void resetLogin();

    boolean isRefreshing();

    void setSilentLogin(boolean silent);

    void setAutoRefresh(boolean refresh);

    X5BBSInfo getBbsInfo();

    boolean isRoleSelected();

    boolean isGuest();

    void setAccountInfo(X5AccountInfo accountInfo);

    X5AccountInfo getAccountInfo();

    void hideLoading();

    void setWaiting(boolean needCallback);

    void setShowTips(boolean tips);

    /**
     * Six positional booleans: a swapped pair still compiles, so follow the declared order
     * needForceBind, needCallback, success, show, silent, finished.
     */
    void updateLoginFlags(boolean needForceBind, boolean needCallback, boolean success, boolean show, boolean silent, boolean finished);

    /**
     * The order is success, isFinish, needShowRole, then int zoneId and long creationTime. An int
     * passed as the last argument widens silently to long.
     */
    void onRoleLoaded(boolean success, boolean isFinish, boolean needShowRole, int zoneId, long creationTime);

    void showError(boolean retry, String msg);

    void setLoading(boolean loading);

    long getLastLoginTime();

    /**
     * Paired with getLastLoginTime; both use a long, and this interface fixes no unit.
     */
    void setLastLoginTime(long timeStamp);

    X5ServerInfo getServerInfo();

    int getServerId();

    String getRoleName();

    boolean isBindRequired();

    boolean isTokenValid();

    boolean isLoginInProgress();

    boolean isSdkReady();

    boolean isNetworkReady();

    void onMsdkLoginResult(MSDKLoginRet loginRet);

    void onLoginStart();

    void onLoginInfoReceived(X5LoginResInfoBean info);

    void onAccountResult(boolean success, boolean isNew, X5AccountInfo accountInfo, String message, AccountListener listener);

    void onLoginFailed();

    void onLoginSuccess();

    /**
     * Two booleans, syncAuthOnly first and then showError.
     */
    void setSyncFlags(boolean syncAuthOnly, boolean showError);

    /**
     * Three positional booleans in the order onlyOneLevel, selectSite, onlyLogin; a swap compiles
     * without warning.
     */
    void setFlags(boolean onlyOneLevel, boolean selectSite, boolean onlyLogin);

    AppDeviceInfo getDeviceInfo();

    String getUserName();

    /**
     * Accepts any X5LoginStatusCode regardless of the parameter name, including
     * login_status_success.
     */
    void setLoginStatus(X5LoginStatusCode loginStatusFailed);

    boolean isLoggedOut();

    boolean isAccountBound();

    /**
     * Returns the enum; its value field gives the numeric code, for example -3 for
     * login_status_login_failed and 1 for login_status_success.
     */
    X5LoginStatusCode getLoginStatus();

    String getGameId();

    String getNickName();

    /**
     * Takes LoginType from the logic package, not X5LoginType from this package; the two are
     * separate types.
     */
    void switchLoginType(LoginType x5LoginTypeInitLogin);

    String getChannel();

    int getAreaId();

    void stopAutoLogin();

    /**
     * No-argument overload; the three-boolean logout below is a separate method, chosen only when
     * arguments are passed.
     */
    void logout();

    void clearLoginState();

    /**
     * Takes the raw one-key login response event together with the account, role and IP objects as
     * separate arguments.
     */
    void onOneKeyLoginResult(X5CEventX51AppPocketOneKeyLoginRes loginRes, X5AccountInfo accountInfo, X5RoleInfo roleInfo, X5IPAddress ipAddress);

    void clearCache();

    void onMainInfoLoaded(X5CEventX51AppPocketReqMainInfoRes data);

    /**
     * Receives an X5MobileAccount, whose bind and auth flags are Strings, not booleans.
     */
    void onMobileAccountLoaded(X5MobileAccount data);

    void onBbsInfo(X5BBSInfo bbsInfo, boolean forceUpdate, boolean canUpdate);

    /**
     * Replies through a Flutter MethodChannel.Result; Flutter expects one of its success, error or
     * notImplemented methods to be called at most once per call.
     */
    void bindGameAccount(X5GameAccountInfo bindInfo, MethodChannel.Result callback);

    /**
     * Both this and addBbsListener take a VersionForceUpBean, not a listener object; this one adds
     * a boolean.
     */
    void bindBbsListener(VersionForceUpBean versionBean, boolean bindAndNotify);

    void addBbsListener(VersionForceUpBean versionBean);

    void addSocialListener(ResultCallback zennoRioInfoResultCallback);

    /**
     * zoneId and type are adjacent ints, so a swap compiles; keep the declared order.
     */
    void findPlayer(String nickName, int zoneId, int type, FindPlayerInfo playerInfo);

    LoginInfo getLoginConfig();

    void setShowProgress(boolean showProgress);

    void showRoleList();

    /**
     * Booleans in the order logOutRole, logOutBBS, flag.
     */
    void logout(boolean logOutRole, boolean logOutBBS, boolean flag);

    boolean isBBSLoginInProgress();

    void setLoginEnabled(boolean enabled);

    X5RoleInfo getCurrentRole();

    /**
     * The role id is a long, while getZoneId and getServerId return int.
     */
    long getRoleId();

    String getRoleName2();

    int getZoneId();

    boolean isGameLoggedIn();

    boolean isX51GameLogin();

    boolean isSwitchingAccount();

    void setSwitchAccount(X5AccountInfo accountInfo);

    void beginChangeRole(X5GameAccountInfo accountInfo);

    void updateGameAccountInfo(X5GameAccountInfo accountInfo);

    void clearGameRole();

    /**
     * serverPort and serverId are adjacent ints; pass the port before the id.
     */
    void jumpToChannel(String serverIp, int serverPort, int serverId, FindPlayerInfo jumpTarget);

    void onSetupAdsPlayed();

    void setForceUpdateData(VersionForceUpBean updateData);

    /**
     * Takes only a boolean; the bean is supplied separately through setForceUpdateData.
     */
    void showForceUpdate(boolean show);
}
