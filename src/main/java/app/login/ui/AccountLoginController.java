/*
 * Runs a third-party login for binding a sub-account, then queries the center server for the
 * account's zone and role data. startLogin shows a privacy dialog before loginByType, while
 * startLoginWithListener calls loginByType directly; both first store the Flutter result that
 * handleLoginRet later passes on with the token. loginByType registers msdkLoginObserver, and both
 * its success path and onLoginResult feed handleLoginRet. Separately, bindQqAccount calls
 * connectAndBind, which points the request manager at the center server and sends the role query
 * through sendBindRequest and sendCenterRequest, reporting back through LoginResultCallback.
 */
package app.login.ui;

import io.flutter.plugin.common.MethodChannel;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.h3d.x51app.framework.application.BaseModule;
import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.network.NetUtil;
import com.h3d.x51app.framework.network.callcenter.X5MobileErrorCode;
import com.h3d.x51app.framework.network.callcenter.X5ServerType;
import com.h3d.x51app.framework.network.callcenter.event.X5AppPocketEventResult;
import com.h3d.x51app.framework.ui.LockUiManager;
import com.h3d.x51app.framework.ui.dialog.X5AlertDialogManager;
import com.h3d.x51app.framework.ui.toast.X5ToastUtil;
import com.h3d.x51gameapp.application.AppConstants;
import com.h3d.x51gameapp.application.GlobalConfig;
import com.h3d.x51gameapp.module.account.bean.X5AccountInfo;
import com.h3d.x51gameapp.module.login.IX5WeChatScanLoginModule;
import com.h3d.x51gameapp.module.login.WeChatLoginCallback;
import com.h3d.x51gameapp.module.login.X5ChannelnfoBean;
import com.h3d.x51gameapp.module.login.X5LoginModule;
import com.h3d.x51gameapp.module.login.X5WXLoginServiceUtils;
import com.h3d.x51gameapp.module.login.event.X5IPAddress;
import com.h3d.x51gameapp.module.login.logic.X5LoginAuthScene;
import com.h3d.x51gameapp.module.login.logic.X5LoginFlutter;
import com.h3d.x51gameapp.utils.LogUtils;
import com.h3d.x51gameapp.utils.X5AppInstallDetector;
import com.tencent.bugly.library.Bugly;
import com.tencent.gcloud.msdk.api.MSDKRet;
import com.tencent.gcloud.msdk.api.login.MSDKLogin;
import com.tencent.gcloud.msdk.api.login.MSDKLoginObserver;
import com.tencent.gcloud.msdk.api.login.MSDKLoginRet;
import com.tencent.gcloud.msdk.api.tools.MSDKTools;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import account.LoginListener;
import app.dialogs.PrivacyPolicyDialog;
import protocol.GameProxyRes;
import protocol.ServerAddressEvent;
import protocol.ServerNoticeEvent;
import protocol.ZoneAndRoleInfoRes;
import app.request.RequestCallback;
import app.request.RequestManager;
import app.backstack.SingletonUISwitcher;

/**
 * 绑定子账号的第三方登录模块
 */
public class AccountLoginController extends BaseModule implements LoginListener {

    /**
     * Taken from the ModuleManager singleton, not from the constructor argument; connectAndBind
     * reads the center server address from it.
     */
    public final X5LoginModule loginModule;

    /**
     * Registered by loginByType before each login call, so MSDK login results for this controller
     * arrive here.
     */
    public MSDKLoginObserver msdkLoginObserver = new MSDKLoginObserver() {
        @Override
        public void onLoginRetNotify(MSDKLoginRet msdkLoginRet) {
            // Loading is hidden for every result, success or failure, before any branching.
            LockUiManager.getInstance().hideLoading();
            LogUtils.d("绑定子账号", "=========onLoginRetNotify===" + msdkLoginRet.toString());
            int retCode = msdkLoginRet.retCode;
            // A non-zero code is a failed login: no account data is forwarded, so this method does
            // not answer the Flutter result.
            if (retCode != 0) {
                if (retCode == 1014) {
                    LockUiManager.getInstance().hideLoading();
                }
                LockUiManager.getInstance().hideLoading();
            } else {
                /**
                 * 登录成功
                 */
                handleLoginRet(msdkLoginRet);
            }
            // Every failed login is also reported to Bugly with the result text and the current
            // thread's stack trace.
            if (msdkLoginRet.retCode != 0) {
                Bugly.postException(
                        8,
                        "X5_Login_Error",
                        msdkLoginRet.toString(),
                        Arrays.toString(Thread.currentThread().getStackTrace()),
                        null);
            }
        }

        @Override
        public void onBaseRetNotify(MSDKRet msdkRet) {
            LockUiManager.getInstance().hideLoading();
            LogUtils.d("绑定子账号","=========onBaseRetNotify===" + msdkRet.toString());
        }
    };

    /**
     * Flutter call result set by startLogin or startLoginWithListener and handed to
     * getAccountTokenData; it stays null until one of them has run.
     */
    public MethodChannel.Result loginListener;
    public Context context;

    public AccountLoginController(ModuleManager moduleManager, Context context) {
        super(moduleManager);
        this.context = context;
        loginModule = ModuleManager.getInstance().getModule(X5LoginModule.class);
    }

    @Override
    public void initialize() {

    }

    @Override
    public void uninitialize() {

    }

    /**
     * Turns a successful MSDK login result into an X5AccountInfo and hands it, with a token and
     * the pf values, to X5LoginFlutter. channelInfo is parsed as JSON to read the pay token, which
     * replaces the plain token only when the channel is exactly "QQ". The gender number is passed
     * as a string, so 1 becomes "1".
     */
    public void handleLoginRet(MSDKLoginRet msdkLoginRet) {
        String other = "";
        if (!TextUtils.isEmpty(msdkLoginRet.pictureUrl)) {
            other = msdkLoginRet.pictureUrl;
        }
        Gson gson = new Gson();
        X5ChannelnfoBean infoBean = gson.fromJson(msdkLoginRet.channelInfo, X5ChannelnfoBean.class);

        X5AccountInfo accountInfo = new X5AccountInfo(msdkLoginRet.channel,
                msdkLoginRet.openID,
                msdkLoginRet.token,
                msdkLoginRet.userName,
                msdkLoginRet.gender + "", msdkLoginRet.pictureUrl);

        // QQ 渠道使用 channelInfo 中的 Pay_Token，其它渠道使用 token
        X5LoginFlutter.requireInstance().getAccountTokenData(accountInfo, loginListener,
                msdkLoginRet.channel.equals("QQ") ? infoBean.getPay_token() : msdkLoginRet.token,
                msdkLoginRet.pf, msdkLoginRet.pfKey);
    }

    /**
     * Returns without a dialog when no activity is available. Otherwise the login starts only
     * after the user agrees to the privacy dialog; declining just dismisses it.
     */
    @Override
    public void onLoginMessage(String loginType) {
        if ((SingletonUISwitcher.getInstance() != null ? SingletonUISwitcher.getInstance().getActivity() : null) == null) {
            return;
        }

        X5AlertDialogManager.getInstance().createDialogViewWithFlags(new PrivacyPolicyDialog(context.getApplicationContext()) {
            @Override
            public void onAgreed() {
                X5AlertDialogManager.getInstance().dismissDialog();
                loginByType(loginType);
            }

            @Override
            public void onDeclined() {
                X5AlertDialogManager.getInstance().dismissDialog();
            }

        }, X5AlertDialogManager.AlertDialogType.Normal, true, true);

    }

    /**
     * A null result leaves nothing to process, so only the loading indicator is cleared.
     */
    @Override
    public void onLoginResult(MSDKLoginRet loginRet, int point) {
        if (loginRet != null) {
            handleLoginRet(loginRet);
        } else {
            LockUiManager.getInstance().hideLoading();
        }
    }

    public void onTokenUpdate(String s, String s1) {

    }

    public void onLoginStateUpdate(String s, String s1, String s2, String s3, String s4, String s5) {

    }

    /**
     * Shows loading, then runs the role query and copies the returned QQ number into info. Loading
     * is hidden in the callback, which also receives null when the request fails. On a
     * verification failure, sendBindRequest hides it instead and this callback is not called.
     */
    public void bindQqAccount(X5AccountInfo info) {
        LockUiManager.getInstance().showLoading();
        connectAndBind(info, new LoginResultCallback() {

            @Override
            public void onResult(ZoneAndRoleInfoRes zoneAndRoleInfoRes) {
                LockUiManager.getInstance().hideLoading();
                if (zoneAndRoleInfoRes == null) {
                    return;
                }
                info.setQq(zoneAndRoleInfoRes.m_qq);
            }

        });
    }

    /**
     * This method and registerModuleMessages register the same two message ids with the same event
     * classes.
     */
    @Override
    public void registerModuleMessageCallBacks() {
        NetUtil.registerMessageId(56611, ServerNoticeEvent.class);
        NetUtil.registerMessageId(56612, GameProxyRes.class);
    }

    @Override
    public void registerModuleMessages() {
        NetUtil.registerMessageId(56611, ServerNoticeEvent.class);
        NetUtil.registerMessageId(56612, GameProxyRes.class);
    }

    /**
     * (1)  先建立中心服连接
     * (2)发请求获取账号下的角色信息列表
     */
    public final void connectAndBind(X5AccountInfo info, LoginResultCallback callback) {
        // Without a stored address, the server is initialised with an empty host and port 0.
        X5IPAddress requestAdress = loginModule.getIpAddress();
        String host = requestAdress == null ? "" : requestAdress.host;
        int port = requestAdress == null ? 0 : requestAdress.port;
        // step1 : connect center server
        RequestManager requestManager = RequestManager.getInstance();
        requestManager.initServer(X5ServerType.ST_CenterServer, host, port, null);
        // Sent right after initServer, so the request targets the center server just configured.
        sendBindRequest(info, callback);
    }

    /**
     * 按登录类型发起第三方登录
     * @param loginType 登录类型
     */
    public final void loginByType(String loginType) {
        // Shown before the SDK call; msdkLoginObserver or the WeChat callbacks hide it again.
        LockUiManager.getInstance().showLoading();
        // Set before login so that the result reaches this controller's observer.
        MSDKLogin.setLoginObserver(msdkLoginObserver);
        Activity activity = (Activity) SingletonUISwitcher.getInstance().getCurrentActivity();
        // Type "1" is QQ; any other value takes the WeChat branch.
        if (loginType.equals("1")) { // qq登录
            if (X5AppInstallDetector.INSTANCE.isQQInstalled()) {
                MSDKLogin.login("QQ", "all", "", "");
            } else {
                // When the QQ app is missing, the extra JSON sets the QRCode flag so MSDK logs in
                // by QR code.
                MSDKLogin.login("QQ", "all", "", "{\"QRCode\":true}");
            }
        } else { //微信登录
            // On this branch loading is limited to 2000 ms instead of waiting for a callback to
            // hide it.
            LockUiManager.getInstance().showLoadingFor(2000L);
            // Checks for the WeChat package; without it the login falls back to the scan module's
            // QR code.
            if (MSDKTools.isAppInstalled("com.tencent.mm")) {
                X5WXLoginServiceUtils.INSTANCE.login(new WeChatLoginCallback() {

                    @Override
                    public void onCancel() {
                        LockUiManager.getInstance().hideLoading();
                        LogUtils.d("Sqflite[X5Login]", "(X5AccountView) 点击QQ等第三方登录 ");
                    }

                    @Override
                    public void onFailure(int errorCode, @Nullable String errorMsg) {
                        LogUtils.d("Sqflite[X5Login]", "(X5AccountView) 点击QQ等第三方登录 " + errorMsg);
                        LockUiManager.getInstance().hideLoading();
                    }

                    @Override
                    public void onSuccess(@Nullable String token) {
                        // The auth scene starts as the BIND_SUB_ACCOUNT code and is then set to 2
                        // when loginType equals that code as a string, otherwise to 3. For
                        // example, if the scene code were 4, a loginType of "4" gives 2 and "2"
                        // gives 3.
                        X5LoginAuthScene scene = X5LoginAuthScene.BIND_SUB_ACCOUNT;
                        int authScene = scene.getCode();
                        if (loginType != null) {
                            if (loginType.equals(String.valueOf(scene.getCode()))) {
                                authScene = 2;
                            } else {
                                authScene = 3;
                            }
                        }
                        LogUtils.d("Sqflite", "(X5AccountView) 点击QQ等第三方登录 " + token);
                        X5LoginFlutter.requireInstance().loginWithWeChat(token, authScene, context);
                    }
                }
                );
            } else {
                // This local shadows the loginModule field; it is the QR-code scan module, set to
                // the bind scene before the code is requested.
                IX5WeChatScanLoginModule loginModule = ModuleManager.getInstance().getModule(IX5WeChatScanLoginModule.class);
                if (loginModule != null) {
                    loginModule.setLoginScene(X5LoginAuthScene.BIND_SUB_ACCOUNT);
                    loginModule.getQRCode();
                } else {
                    // Without the scan module the user only sees a toast, and the loading
                    // indicator is left to its 2000 ms limit.
                    X5ToastUtil.showToast(context, "登录失败,请重试");
                }
            }
        }
    }

    /**
     * Stores the Flutter result before the dialog so that handleLoginRet can use it once the login
     * succeeds.
     */
    public void startLogin(String loginType, MethodChannel.Result listener) {
        this.loginListener = listener;
        onLoginMessage(loginType);
    }

    public final void showLoadingWithTimeout(String msgWhenTimeout){
        LockUiManager.getInstance().showLoadingFor(2000L);
    }

    /**
     * Receives the role query response, or null when the request fails. sendBindRequest does not
     * call it on a verification failure. On a review-server redirect, only the resent request
     * calls it.
     */
    public interface LoginResultCallback {
        void onResult(ZoneAndRoleInfoRes res);
    }

    /**
     * Builds the response handler and sends the query. A review-server result points the center
     * server at the test address from the response and sends the same request again with the same
     * callback. A verification failure only hides loading, and any other result goes to the
     * callback.
     */
    public final void sendBindRequest(X5AccountInfo info, LoginResultCallback callback){
        RequestCallback<ZoneAndRoleInfoRes> requestCallback = new RequestCallback<ZoneAndRoleInfoRes>(context) {

            @Override
            public void onRequestSucc(ZoneAndRoleInfoRes pto) {

                int res = pto.m_result;
                if (res == X5AppPocketEventResult.XAPER_NEED_CONNECT_REVIEW_SERVER.value) {
                    //审核
                    RequestManager.getInstance().initServer(X5ServerType.ST_CenterServer, pto.m_test_ip, pto.m_test_port, null);
                    sendBindRequest(info,callback);
                } else if (res == X5AppPocketEventResult.XAPER_VERIFY_FAIL.value) {
                    LockUiManager.getInstance().hideLoading();
                } else {
                    // 响应请求角色列表协议
                    Map<String, ZoneAndRoleInfoRes> temp = new HashMap<>();
                    temp.put(info.getOpenId(), pto);
                    if (callback != null) {
                        callback.onResult(pto);
                    }
                }
            }

            @Override
            public void onRequestFaild(X5MobileErrorCode failCode) {
                // Base handling runs first, then the callback gets null so that callers such as
                // bindQqAccount can clear their loading state.
                super.onRequestFaild(failCode);
                if(callback != null){
                    callback.onResult(null);
                }
            }
        };

        sendCenterRequest(info.getOpenKey(), info.getOpenId(), requestCallback);
    }

    /**
     * Same as startLogin but goes straight to loginByType without the privacy dialog.
     */
    public void startLoginWithListener(String type, MethodChannel.Result loginAuth) {
        this.loginListener = loginAuth;
        loginByType(type);
    }

    /**
     * Packs the open key, open id, configured custom server URL and app type into a
     * ServerAddressEvent and sends it to the center server; the reply arrives at requestCallback
     * as a ZoneAndRoleInfoRes.
     */
    public final void sendCenterRequest(String openKey, String openId, RequestCallback<ZoneAndRoleInfoRes> requestCallback) {
        ServerAddressEvent sendReq = new ServerAddressEvent();
        sendReq.m_path = openKey;
        sendReq.m_host = openId;
        sendReq.m_token = GlobalConfig.CUSTOM_SERVER_URL;
        sendReq.m_port = AppConstants.appType;
        sendReq.m_secure = false;
        RequestManager requestManager = RequestManager.getInstance();
        requestManager.sendRequestWithCallback(X5ServerType.ST_CenterServer, sendReq, requestCallback);
    }
}
