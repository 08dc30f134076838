/*
 * Tracks which login identities the user holds (guest, game role, forum account) and steers the
 * login UI from that. LoginInfo is read from X5LoginCache when the module is built and replaced
 * whenever the cache reports a change. The LoginView module obtained in initialize handles screen
 * actions, while login results return through the LoginResultListener callbacks.
 * checkPageNeedLogin compares the held identity with the one a feature needs, then shows a guide
 * dialog or jumps to a page. The needInitFlutter flag carries state between a dialog's button and
 * the later login callbacks.
 */
package com.h3d.x51gameapp.module.login.logic;

import android.content.Context;
import android.os.Build;
import android.widget.ScrollView;
import android.widget.TextView;

import com.h3d.x51app.framework.application.BaseModule;
import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.ui.LockUiManager;
import com.h3d.x51app.framework.ui.X5MsgTransmit;
import com.h3d.x51app.framework.ui.dialog.X5AlertDialogManager;
import com.h3d.x51gameapp.module.account.bean.X5AccountInfo;
import com.h3d.x51gameapp.module.account.bean.X5BBSInfo;
import com.h3d.x51gameapp.module.homepage.event.X5CEventX51AppPocketReqMainInfoRes;
import com.h3d.x51gameapp.module.login.LoginFlowListener;
import com.h3d.x51gameapp.module.login.LoginResultListener;
import com.h3d.x51gameapp.module.login.LoginView;
import com.h3d.x51gameapp.module.login.MsdkLoginCallback;
import com.h3d.x51gameapp.module.login.X5LoginModule;
import com.h3d.x51gameapp.utils.LogUtils;
import com.h3d.x51gameapp.utils.X5SharedPreferencesUtils;

import account.select.AccountSelectFragment;
import app.patch.DeviceChecker;
import app.flutter.FlutterChannelHandler;
import app.log.Logger2;
import app.backstack.SingletonUISwitcher;
import app.pay.MidasPayManager;
import account.session.LoginInfo;
import account.session.MainInfoCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Runs as a module under ModuleManager, so initialize must run before any method that touches
 * controller, and uninitialize undoes the two listener registrations made there.
 */
public class LoginPresenter extends BaseModule implements LoginResultListener, X5LoginCache.LoginInfoListener {

    /**
     * Null until initialize fetches the LoginView module from ModuleManager.
     */
    public LoginView controller;
    public Context context;

    public final String logTag = "X5Login-登录";
    public LoginInfo loginState;

    /**
     * Defaults to QQ and changes only through manualLogin; onPermissionResult and onLoginTimeout
     * read it to decide whether to start the QQ login callback and the payment manager.
     */
    public LoginType loginType = LoginType.QQ;

    /**
     * A snapshot taken from getLoginUserType, refreshed in initialize and checkPageNeedLogin but
     * not in onLoginInfoChanged; getLoginTipMessage and showLoginGuideDialog read this stored
     * value rather than recomputing it.
     */
    public LoginUserType currentUserType;
    /**
     * Normally true. The forum-login dialog's OK button sets it to false for a single round, and
     * onLoginCancelled and the success path of onPermissionResult set it back to true.
     */
    public boolean needInitFlutter = true;


    /**
     * Holds the third argument of the latest onStateChanged call.
     */
    public boolean logoutFlag;
    public LoginPresenter(ModuleManager moduleManager, Context context) {
        super(moduleManager);
        this.context = context;
        // Runs getInstance with the context before requireInstance is called here or elsewhere in
        // this class.
        X5LoginCache.getInstance(context);
        loginState = X5LoginCache.requireInstance().buildLoginInfo();
    }

    @Override
    public void initialize() {
        controller = ModuleManager.getInstance().getModule(LoginView.class);
        controller.addLoginResultListener(this);
        X5LoginFlutter.getInstance(context);
        // Registering as a cache listener lets onLoginInfoChanged replace loginState, so the
        // identity checks below follow later cache updates.
        X5LoginCache.requireInstance().addListener(this);
        // Needs loginState from the constructor; the dialog methods depend on this value being
        // non-null.
        currentUserType = getLoginUserType();
    }

    @Override
    public void uninitialize() {
        X5LoginCache.requireInstance().removeListener(this);
        controller.removeLoginResultListener(this);
    }

    @Override
    public void registerModuleMessageCallBacks() {

    }

    @Override
    public void registerModuleMessages() {

    }

    public boolean isLoginEnabled() {
        return controller.isPermissionGranted();
    }

    public int getLoginStatus() {
        return controller.getAreaId();
    }

    /**
     * Flutter 调用登录论坛，保存论坛账号信息
     **/
    @Override
    public void onAccountUpdated(boolean isOnlyLoginBBS, boolean option, X5AccountInfo accountInfo) {
        LogUtils.d(logTag, "loginBBS flutter调用登录论坛 isOnlyLoginBBS=" + isOnlyLoginBBS + " openId="
                + accountInfo.getOpenId());
        // When no current account is held, an empty X5AccountInfo is attached first, so the update
        // call below always has a target.
        X5BBSInfo bbsInfo = X5LoginCache.requireInstance().getBBSInfo();
        if (bbsInfo.getCurLoginInfo() == null) {
            bbsInfo.setCurLoginInfo(new X5AccountInfo());
        }
        // While the controller reports a forum login still running, the incoming credentials are
        // discarded and nothing is saved.
        if (!controller.isBBSLoginInProgress()) {
            bbsInfo.getCurLoginInfo().update(accountInfo.getOpenKey(), accountInfo.getOpenId(),
                    accountInfo.getPayToken(), accountInfo.getPf(), accountInfo.getPfkey());
            bbsInfo.getCurLoginInfo().setAlias(accountInfo.getAlias());
            X5LoginCache.requireInstance().saveBBSInfo(bbsInfo);
        }
    }

    public void manualLogin(LoginType loginType) {
        LogUtils.d(logTag, "手动登录（manualLogin）");
        // SDK_INT 26 is Android 8.0. The block is taken only when both conditions hold, so an
        // unsupported device on 8.0 or later still proceeds to login.
        if (!DeviceChecker.isDeviceSupported(context) && Build.VERSION.SDK_INT < 26) {
            // The alert has an OK button only (cancelName returns null) and empty handlers.
            // Because loginType stays unchanged on this path, no login is started.
            X5MsgTransmit.AlertMessage message = new X5MsgTransmit.AlertMessage(null, "当前版本要求 Android 8.0 或更高版本", false, true) {

                @Override
                public String getTitle() {
                    return "提示";
                }

                @Override
                public String cancelName() {
                    return null;
                }

                @Override
                public void cancelButton() {

                }

                @Override
                public String okName() {
                    return "确定";
                }

                @Override
                public void clickOKButton() {

                }

                @Override
                public void dealScrollView(ScrollView mContainer) {
                    super.dealScrollView(mContainer);
                }

                @Override
                public void dealHtmlView(TextView mHtmlTxt) {
                    super.dealHtmlView(mHtmlTxt);
                }
            };
            message.setMsgContentCenterHorizontal(true);
            X5AlertDialogManager.getInstance().createDialogViewWithFlags(message, X5AlertDialogManager.AlertDialogType.Normal, true, true);

        } else {
            // A visitor request goes to the controller's retry view, and any other type asks the
            // controller to switch to that authorization flow. In both cases the chosen type is
            // stored first.
            if (loginType == LoginType.VISITOR) {
                LogUtils.d(logTag, "手动登录（游客登录）");
                this.loginType = loginType;
                controller.showRetry();
            } else {
                LogUtils.d(logTag, "手动登录（" + loginType.toString() + "授权登录）");
                this.loginType = loginType;
                controller.switchLoginType(loginType);
            }
        }
    }

    public void requestLoginWithListener(boolean autoRefresh, LoginFlowListener listener) {
        controller.requestLoginStep(autoRefresh, listener);
    }

    public void openLoginPage(boolean autoRefresh) {
        LogUtils.d(logTag,"((打开登录页 后置) forceLogin=" + autoRefresh);
        // Only passes the flag to the controller; the presenter keeps no page state of its own.
        controller.setAutoRefresh(autoRefresh);
    }

    @Override
    public void onLoginCancelled() {
        // The homepage fetch runs only when no forum-login dialog has cleared the flag. A null
        // result on cancel lets the controller tell a failed fetch apart from a loaded event.
        if (needInitFlutter) {
            X5LoginFlutter.requireInstance().requestHomepageData(new MainInfoCallback() {
                @Override
                public void onCancel() {
                    getController(LoginPresenter.this).onMainInfoLoaded(null);
                }

                @Override
                public void onMainInfoEvent(X5CEventX51AppPocketReqMainInfoRes event) {
                    LogUtils.d(logTag,"Flutter获取首页信息返回");
                    getController(LoginPresenter.this).onMainInfoLoaded(event);
                }
            });
        }
        // Resetting here means a false set by the forum dialog affects just this one callback.
        needInitFlutter = true;

    }

    @Override
    public void onPermissionResult(boolean result) {
        LogUtils.d(logTag,"-------------登录完成---------------------");
        if (loginType == LoginType.QQ) {
            LogUtils.d(logTag,"初始化支付和分享");
            // The payment manager starts only when the QQ login callback instance exists, unlike
            // onLoginTimeout, which starts it either way.
            if (MsdkLoginCallback.getInstance() != null) {
                MsdkLoginCallback.getInstance().autoLogin();
                MidasPayManager.getInstance().init();
            }
        }

        LogUtils.d(logTag,"登录完成 登录前=" + currentUserType + " 登录后" + getLoginUserType());


        // A false result shows the role list only in a normal round. After the forum-login dialog
        // cleared needInitFlutter, even a false result takes the Flutter notification path.
        if (needInitFlutter && !result) {
            controller.showRoleList();
        } else {
            X5LoginModule loginModule =  ModuleManager.getInstance().getModule(X5LoginModule.class);
            // This local copy hides the loginState field, so the forum flag sent to Flutter comes
            // from a fresh cache build, not from the field.
            final LoginInfo loginState =  X5LoginCache.requireInstance().buildLoginInfo();
            Map<String, Object> params = new HashMap<>();
            params.put("isLoginBBS", loginState.isBbsLoggedIn());
            params.put("isAuthBBS", loginModule.isAuthBBS());
            FlutterChannelHandler.getInstance().notifyFlutterWithParams("setFromEmpowerIsAuthBBS", params);
            // Re-arms the flag and hides the loading overlay that onStateChanged may have left
            // showing.
            needInitFlutter = true;
            LockUiManager.getInstance().hideLoading();
        }
    }

    @Override
    public void onLoginTimeout() {
        // Starts the QQ login callback, if its instance exists, and then the payment manager, so
        // timed-out QQ logins still get payment set up.
        if (loginType == LoginType.QQ) {
            LogUtils.d(logTag,"初始化支付和分享");
            if (MsdkLoginCallback.getInstance() != null) {
                MsdkLoginCallback.getInstance().autoLogin();
            }
            MidasPayManager.getInstance().init();
        }
    }

    /**
     * 是否游客登录
     */
    public boolean isVisitor() {
       return loginState.isGuest();
    }

    /**
     * 是否账号信息有效
     */
    public boolean isAccountInfoValid() {
       // Reports the auto-login flag of the held LoginInfo.
       return loginState.isAutoLogin();
    }

    /**
     * 是否登陆BBS
     */
    public boolean hasBbsLogin() {
        return loginState.isBbsLoggedIn();
    }

    /**
     * 是否登陆角色
     */
    public boolean hasRoleLogin() {
       return loginState.hasRole();
    }

    /**
     * 是否需要进入选号页面
     *
     * @return true 需要跳转到选号页面
     */
    public boolean checkNeedLogin(LoginUserType needLoginUserType) {
        // Passes showGuideDialog as true, so a missing identity always brings up the guide dialog
        // and the page-jump branches are never used from here.
        return checkPageNeedLogin(needLoginUserType,true, true);
    }

    public boolean checkNeedLoginWithGuide(LoginUserType needLoginUserType, boolean jumpPageWhenCancel) {
        // Passes showGuideDialog as false, so no dialog appears; a missing identity opens a page
        // only when jumpPageWhenCancel is true.
        return checkPageNeedLogin(needLoginUserType,false, jumpPageWhenCancel);
    }


    /**
     * Returns true when the current identity lacks what the needed one requires. For example, a
     * forum-only user needing LOGIN_ROLE through checkNeedLoginWithGuide(LOGIN_ROLE, true) is sent
     * to AccountSelectFragment and gets true. A LOGIN_FULL user, or a need that no branch matches,
     * falls through to false.
     */
    public boolean checkPageNeedLogin(LoginUserType needLoginUserType, boolean showGuideDialog, boolean jumpPageWhenCancel) {
        LogUtils.d(logTag,"checkPageNeedLogin");
        // Recomputes the snapshot so getLoginTipMessage and showLoginGuideDialog, called below,
        // see the current identity.
        currentUserType = getLoginUserType();
        LogUtils.d(logTag,"当前登录身份=" + currentUserType);
        if (currentUserType == LoginUserType.NO_LOGIN) { // 没有登录
            // The forum branch has no page jump: without a dialog it only returns true.
            if (needLoginUserType.ordinal() == LoginUserType.LOGIN_BBS.ordinal() ||
                    needLoginUserType.ordinal() == LoginUserType.LOGIN_FULL.ordinal()) {// 没有论坛 需要登录论坛
                LogUtils.d(logTag,"没有论坛 需要登录论坛");
                if (showGuideDialog) {
                    showLoginGuideDialog(needLoginUserType);
                }
                return true;
            } else if (needLoginUserType.ordinal() == LoginUserType.LOGIN_ROLE.ordinal() ||
                    needLoginUserType.ordinal() == LoginUserType.LOGIN_FULL.ordinal()) {// 没有角色 需要角色
                LogUtils.d(logTag,"没有角色 需要登录角色");
                if (showGuideDialog) {
                    showLoginGuideDialog(needLoginUserType);
                } else if (jumpPageWhenCancel) {
                    openSwitchAccountFragment();
                }
                return true;
            }
        } else if (currentUserType == LoginUserType.VISITOR) {  //游客登录
            // A VISITOR need is how HomeBottomTabFragment asks a visitor to sign in, so it counts
            // as needing a login here, as BBS and FULL do.
            if (needLoginUserType.ordinal() == currentUserType.ordinal() ||
                    needLoginUserType.ordinal() == LoginUserType.LOGIN_BBS.ordinal() ||
                    needLoginUserType.ordinal() == LoginUserType.LOGIN_FULL.ordinal()) {
                LogUtils.d(logTag,"游客 需要登录");
                if (showGuideDialog) {
                    showLoginGuideDialog(needLoginUserType);
                } else if (jumpPageWhenCancel) {
                    openLoginPage(false);
                }
                return true;
            } else if (needLoginUserType.ordinal() == LoginUserType.LOGIN_ROLE.ordinal()) {
                if (showGuideDialog) {
                    showLoginGuideDialog(needLoginUserType);
                } else if (jumpPageWhenCancel) {
                    openLoginPage(false);
                }
                return true;
            }
        } else if (currentUserType == LoginUserType.LOGIN_ROLE) { //角色登录
            // A role-only user needing the forum gets a dialog or nothing, never a page jump.
            if (needLoginUserType.ordinal() == LoginUserType.LOGIN_BBS.ordinal() ||
                    needLoginUserType.ordinal() == LoginUserType.LOGIN_FULL.ordinal()) {
                LogUtils.d(logTag,"没有论坛 需要登录论坛");
                if (showGuideDialog) {
                    showLoginGuideDialog(needLoginUserType);
                }
                return true;
            }
        } else if (currentUserType == LoginUserType.LOGIN_BBS) { //论坛登录
            if (needLoginUserType.ordinal() == LoginUserType.LOGIN_ROLE.ordinal() ||
                    needLoginUserType.ordinal() == LoginUserType.LOGIN_FULL.ordinal()) {
                LogUtils.d(logTag,"没有角色 需要登录角色");
                if (showGuideDialog) {
                    showLoginGuideDialog(needLoginUserType);
                } else if (jumpPageWhenCancel) {
                    openSwitchAccountFragment();
                }
                return true;
            }
        }
        LogUtils.d(logTag,"不需要登录");
        return false;
    }


    /**
     * Uses the stored currentUserType, so callers must refresh it first, as checkPageNeedLogin
     * does.
     */
    public final String getLoginTipMessage(LoginUserType needLoginUserType) {
        String message = "该功能需要登录后使用，是否登录？";
        // This branch covers the types declared after VISITOR in LoginUserType; within it only
        // LOGIN_ROLE and LOGIN_BBS change the default text, and only when the need differs from
        // the current type.
        if (currentUserType.ordinal() > LoginUserType.VISITOR.ordinal()) {
            if (currentUserType == LoginUserType.LOGIN_ROLE) {
                if (needLoginUserType != currentUserType) {
                    message = "该功能需要登录论坛账号后使用，是否登录？";
                }
            } else if (currentUserType == LoginUserType.LOGIN_BBS) {
                if (needLoginUserType != currentUserType) {
                    message = "使用该功能需要先绑定QQ炫舞角色，请绑定一个游戏角色";
                }
            }

        } else {
            if (needLoginUserType == LoginUserType.LOGIN_BBS) {
                message = "该功能需要登录论坛账号后使用，是否登录？";
            } else if (needLoginUserType == LoginUserType.LOGIN_ROLE) {
                // In this branch, a visitor who needs a role keeps the general login prompt, while
                // any other current type gets the bind-a-role text.
                if (currentUserType.ordinal() == LoginUserType.VISITOR.ordinal()) {
                    message = "该功能需要登录后使用，是否登录？";
                } else {
                    message = "使用该功能需要先绑定QQ炫舞角色，请绑定一个游戏角色";
                }

            }
        }
        return message;
    }

    public final void showLoginGuideDialog(LoginUserType needLoginUserType) {
        Logger2.e(logTag,"(showCustomizeGuideDialog) needLoginUserType:" + needLoginUserType);
        // LOGIN_FULL users get no dialog at all. A LOGIN_ROLE user falls through to the generic
        // dialog below, which asks for the forum login.
        if (currentUserType == LoginUserType.LOGIN_FULL) {
            return;
        }
        // A forum-only user needing anything else gets the bind-role dialog, whose OK opens
        // account selection. A forum-only user needing LOGIN_BBS falls through to the generic
        // dialog.
        if (currentUserType == LoginUserType.LOGIN_BBS) {
            if (needLoginUserType != currentUserType) {
                X5AlertDialogManager.getInstance().createDialogViewWithFlags(new X5MsgTransmit.AlertMessage(null, getLoginTipMessage(needLoginUserType), false, true) {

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
                    public String setTitleColor() {
                        return  "#202020";//黑色
                    }

                    @Override
                    public String setmsgContentColor() { return "#7d7d7d"; }//msg内容

                    @Override
                    public void clickOKButton() {
                        openAccountSwitch(LoginPresenter.this);
                    }

                    @Override
                    public void cancelButton() {

                    }
                }, X5AlertDialogManager.AlertDialogType.Normal, true, true);
                return;
            }
        } else if (currentUserType == LoginUserType.NO_LOGIN) {
            if (needLoginUserType == LoginUserType.LOGIN_BBS) {
                X5AlertDialogManager.getInstance().createDialogViewWithFlags(new X5MsgTransmit.AlertMessage(getLoginTipMessage(needLoginUserType)) {

                    @Override
                    public String getTitle() {
                        return null;
                    }

                    @Override
                    public String okName() {
                        return "去登录";
                    }

                    @Override
                    public String cancelName() {
                        return "取消";
                    }

                    @Override
                    public void clickOKButton() {
                        // Clearing the flag before opening forum login makes the next
                        // onLoginCancelled skip the homepage fetch. It also makes the next
                        // onPermissionResult notify Flutter instead of showing the role list.
                        needInitFlutter = false;
                        ModuleManager.getInstance().getModule(X5LoginModule.class).openBbsLogin(true,true);
                    }
                }, X5AlertDialogManager.AlertDialogType.Normal, true, true);
                return;
            } else if (needLoginUserType == LoginUserType.LOGIN_ROLE) {
                X5AlertDialogManager.getInstance().createDialogViewWithFlags(new X5MsgTransmit.AlertMessage(null, getLoginTipMessage(needLoginUserType), false, true) {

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
                    public String setTitleColor() {
                        return "#202020";
                    }

                    @Override
                    public String setmsgContentColor() { return "#7d7d7d"; }//msg内容

                    @Override
                    public void clickOKButton() {
                        openAccountSwitch(LoginPresenter.this);
                    }

                    @Override
                    public void cancelButton() {

                    }
                }, X5AlertDialogManager.AlertDialogType.Normal, true, true);
                return;
            }
        }

        // Reached by every case not handled above, such as a visitor or LOGIN_ROLE user. Its text
        // comes from getLoginTipMessage.
        X5AlertDialogManager.getInstance().createDialogViewWithFlags(new X5MsgTransmit.AlertMessage(getLoginTipMessage(needLoginUserType)) {

            @Override
            public String getTitle() {
                return null;
            }

            @Override
            public String okName() {
                return "去登录";
            }

            @Override
            public String cancelName() {
                return "取消";
            }

            @Override
            public void clickOKButton() {
                LoginPresenter presenter = LoginPresenter.this;
                // Reads the stored type when the button is tapped. A visitor opens the login page
                // with autoRefresh false, and a LOGIN_ROLE user opens it with true.
                presenter.openLoginPage(getCurrentUserType(presenter) != LoginUserType.VISITOR);
            }
        }, X5AlertDialogManager.AlertDialogType.Normal, true, true);
    }

    /**
     * Static forwarders like this one and getController let the anonymous dialog and callback
     * classes reach the presenter through an explicit reference.
     */
    public static void openAccountSwitch(LoginPresenter presenter){
        presenter.openSwitchAccountFragment();
    }

    public final void openSwitchAccountFragment(){
        LogUtils.d(logTag,"(openSwitchAccountFragment) ");
        // The fragment is created and shown through SingletonUISwitcher, so the presenter keeps no
        // reference to it.
        AccountSelectFragment fragment = (AccountSelectFragment) SingletonUISwitcher.getInstance().newFragment(AccountSelectFragment.class);
        SingletonUISwitcher.getInstance().switchTo(fragment);
    }

    public LoginUserType getLoginUserType() {
        LogUtils.d(logTag,"获取登录身份（getLoginUserType）");
        // The null check comes first so the helper calls, which dereference loginState, are
        // skipped when there is no info.
        if (loginState == null || !(isVisitor() || hasRoleLogin() || hasBbsLogin())) {
            LogUtils.d(logTag,"获取登录身份（未登录）");
            return LoginUserType.NO_LOGIN;
        } else {
            // Guest has top priority: a LoginInfo flagged as guest with a forum login still
            // returns VISITOR. Both role and forum give LOGIN_FULL, and otherwise the single flag
            // held decides.
            if (isVisitor()) { //游客
                LogUtils.d(logTag,"获取登录身份（游客）");
                return LoginUserType.VISITOR;
            } else if (hasRoleLogin() && hasBbsLogin()) { //都登录
                LogUtils.d(logTag,"获取登录身份（登录全身份）");
                return LoginUserType.LOGIN_FULL;
            } else if (hasRoleLogin()) { //登录角色
                LogUtils.d(logTag,"获取登录身份（登录角色）");
                return LoginUserType.LOGIN_ROLE;
            } else if (hasBbsLogin()) {
                LogUtils.d(logTag,"获取登录身份（登录论坛）");
                return LoginUserType.LOGIN_BBS;
            }

        }
        // Reached only if none of the branches above returned.
        return LoginUserType.NO_LOGIN;
    }

    public static LoginUserType getCurrentUserType(LoginPresenter presenter) {
        return presenter.currentUserType;
    }

    public LoginInfo getLoginState() {
        return loginState;
    }

    public static LoginView getController(LoginPresenter presenter) {
        return presenter.controller;
    }

    /**
     * 注销角色和/或论坛登录
     * @param logOutRole
     * @param logOutBBS
     */
    @Override
    public void onStateChanged(boolean logOutRole, boolean logOutBBS, boolean flag) {
        // Shows the loading overlay first. The paths that call Flutter logout leave it up, while
        // the forum-only path without a forum login and the no-op path hide it at once.
        LogUtils.d(logTag,"注销登录 logOutRole="+logOutRole+" logOutBBS="+logOutBBS);
        logoutFlag = flag;
        LockUiManager.getInstance().showLoading();
        if (logOutRole || logOutBBS) {
            // With no forum login, logging out both also clears the saved account and reports to
            // the controller through onLoginSuccess. With a forum login, only the Flutter logout
            // runs here.
            if (logOutBBS && logOutRole) {
                if (hasBbsLogin()) {
                    X5LoginFlutter.requireInstance().logout();
                } else {
                    X5LoginFlutter.requireInstance().logout();
                    X5SharedPreferencesUtils.clearSavedAccount(context);
                    controller.onLoginSuccess();
                }
            } else if (logOutBBS) {
                if (hasBbsLogin()) {
                    X5LoginFlutter.requireInstance().logout();
                }else{
                    LockUiManager.getInstance().hideLoading();
                }
            } else {
                // A role-only logout performs no logout here; it only passes the flag to the
                // controller as its login-enabled state.
                controller.setLoginEnabled(flag);
            }
        } else {
            LockUiManager.getInstance().hideLoading();
        }


    }

    @Override
    public void onLoginInfoChanged(LoginInfo serverInfo) {
        LogUtils.d(logTag,"刷新缓存（saveLoginInfo）serverInfo："+serverInfo.getRoleInfo()
                +" accountInfo："+serverInfo.getAccountInfo()+" bbsInfo："+serverInfo.getBbsInfo());
        // Swaps the reference that the identity helpers read. currentUserType stays as it was
        // until the next getLoginUserType refresh.
        loginState = serverInfo;
    }
}
