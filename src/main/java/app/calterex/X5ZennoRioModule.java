/*
 * Launches a cloud game activity, caches the server's cloud-load and VIP data that decide whether
 * a launch is allowed, and relays shop and coin-purchase packets between the game proxy and
 * MidasPayManager. Incoming packets reach handleEvent by class id. The handlers there cache
 * successful results in loadInfo or vipLevel and pass every response to
 * RequestManager.receiveResponse so waiting request callbacks complete. A start runs through
 * hideView2, suspendStartGame, startZennoRioWithVip (VIP query), requestCloudLoadInfoWithUi and
 * checkStartConditions, and ends in closeGame, which builds launch parameters and starts
 * StartZennoRioActivity. The static flags isStartZennoRio, isOpen and pendingSwitchRole are shared
 * with the activity-lifecycle listener, which opens a role-switch page when the cloud activity
 * becomes ready.
 */
package app.calterex;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.h3d.x51app.framework.application.BaseModule;
import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.application.X5ActivityManager;
import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.NetUtil;
import com.h3d.x51app.framework.network.callcenter.X5MobileErrorCode;
import com.h3d.x51app.framework.network.callcenter.event.X5AppPocketEventResult;
import com.h3d.x51app.framework.ui.LockUiManager;
import com.h3d.x51app.framework.ui.X5LockUiSingleManager;
import com.h3d.x51app.framework.ui.X5MsgTransmit;
import com.h3d.x51app.framework.ui.dialog.X5AlertDialogManager;
import com.h3d.x51app.framework.ui.toast.X5ToastUtil;
import com.h3d.x51app.framework.utils.HandlerUtil;
import com.h3d.x51gameapp.application.GlobalConfig;
import com.h3d.x51gameapp.module.could_game.event.X5AppPocketShopResultType;
import com.h3d.x51gameapp.module.could_game.event.X5AppPocketShopType;
import com.h3d.x51gameapp.module.could_game.event.X5CEventX51AppPocketCloudLoadInfoRsp;
import com.h3d.x51gameapp.module.login.LoginView;
import com.h3d.x51gameapp.module.login.X5LoginStatusCode;
import com.h3d.x51gameapp.module.login.logic.X5LoginCache;
import com.h3d.x51gameapp.module.login.logic.X5LoginFlutter;
import com.h3d.x51gameapp.module.social.bean.X5GameId;
import com.h3d.x51gameapp.utils.DialogUtils;
import com.h3d.x51gameapp.utils.LogUtils;
import com.h3d.x51gameapp.utils.X5BuglyLogUtil;
import com.tencent.qqxwandroid.R;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.start.uicomponent.START;
import com.tencent.start.uicomponent.activity.StartZennoRioActivity;
import com.tencent.start.uicomponent.activity.StartZennoRioLaunchActivity;
import com.tencent.start.uicomponent.activity.StartZennoRioPlayActivity;

import app.backstack.SingletonUISwitcher;
import app.flutter.FlutterChannelHandler;
import app.renbetor.H5GameWebViewCacheMgr;
import app.h5.account.H5Fragment;
import app.home.X5HomeFlutterFragment;
import app.launch.GameLaunchParams;
import app.launch.PocketCloudLoadCallbacks;
import app.log.Logger2;
import app.model.info.ItemInfo;
import app.pay.MidasPayManager;
import app.protocol.ConnectRequest;
import app.protocol.MidasOrderAppInfo;
import app.protocol.MidasPayParams;
import app.protocol.OrderTokenNotify;
import app.protocol.PayTokenRequest;
import app.protocol.PocketItemListResponse;
import app.protocol.PocketListRequest;
import app.protocol.PocketMidasPayInfo;
import app.protocol.PocketPayResponse;
import app.protocol.PocketShopItem;
import app.protocol.PocketShopList;
import app.protocol.PocketShopResult;
import app.protocol.ShopState;
import app.protocol.XVipInfoRequest;
import app.protocol.XVipInfoResponse;
import app.redpacket.protocol.RedPacketModule;
import app.request.EventHandler;
import app.request.RequestCallback;
import app.request.RequestManager;
import account.session.LoginInfo;
import player.kick.PlayerModule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.EventBus;

/**
 * Is the ZennoRioSession implementation, the packet handler for its ids, and a lifecycle observer
 * of every activity once initSdk has registered it. Its start logic reads loadInfo, which stays
 * null until a successful cloud-load response arrives.
 */
public class X5ZennoRioModule extends BaseModule implements ZennoRioSession, EventHandler, Application.ActivityLifecycleCallbacks {

    /**
     * The tag differs from the class name, so log lines from this module appear under
     * "X5CloudGameModule". Some calls below hard-code the same string.
     */
    public final String TAG = "X5CloudGameModule";
    /**
     * Sentinel held by vipLevel until a successful XVipInfoResponse arrives. Until then getOpenId
     * returns "-1023".
     */
    public static final int DEFAULT_CODE = -1023;
    /**
     * Used for toasts and as the context that every RequestCallback created here receives.
     */
    public final Context context;
    /**
     * Re-entry guard for hideView2. suspendStartGame clears it, and it becomes true again when
     * delayedStartTask fires or when cancelPendingStart runs on an abort path.
     */
    public boolean canStart = true;
    /**
     * Set true by closeGame and false by startQueue, and setPaused writes it directly. isReady
     * reads it, and so does handleShopResult to decide whether the cloud UI is in front.
     */
    public static boolean isStartZennoRio;
    /** True while this module's cloud game is open; kept with isStartZennoRio. */
    public static boolean isOpen;

    // 查询到的 xVip 等级
    public int vipLevel = DEFAULT_CODE;

    /**
     * Holds the context for its whole life. All other state starts at its field defaults.
     */
    public X5ZennoRioModule(ModuleManager manager, Context context) {
        super(manager);
        this.context = context;
    }

    /**
     * Set in onActivityReady when the switch module is not running. connect launches only while it
     * is true and clears it once qualification is confirmed.
     */
    public static boolean pendingSwitchRole;
    /**
     * Replaced only by successful cloud-load responses. While it is null, isLoggedIn,
     * isZennoRioAvailable, isPaused and isInQueue return false and getZoneName returns "".
     */
    public X5CEventX51AppPocketCloudLoadInfoRsp loadInfo;
    /**
     * The reference is final and this class only reads the object's fields, through
     * getQueuePosition, getWaitTime, getAreaId, getNickname and getLineCount.
     */
    public final ShopState cloudInfo = new ShopState();
    /**
     * Stored by startGame. handleShopResult forwards results to it, and handleMidasPayInfo
     * installs it on the pay manager. It stays null until the first startGame.
     */
    public BasePayCallback shopCallback = null;
    /**
     * Created for each ready cloud activity in onActivityReady, and each new one replaces the
     * previous. showView does nothing while it is null.
     */
    public X5LockUiSingleManager lockUi = null;

    /**
     * Only cancelQueue writes it here, setting it to null. isQueueing treats both null and "" as
     * empty.
     */
    public String sessionToken = null;


    /**
     * Starts the payment for an order the server has prepared. If the old order was not cancelled
     * and another zone has pending payments, the purchase waits for the user to press OK. For
     * example, oldOrderCancel=false and otherZoneHavePay=2 shows the dialog first, while
     * otherZoneHavePay=0 buys at once. Both branches drop the pending request id 56645, which
     * registerModuleMessages maps to PocketPayResponse, the packet startGame sends, before calling
     * buyGoods.
     */
    public final void handleMidasPayInfo(PocketMidasPayInfo msg) {
        LogUtils.d(TAG, "handleCEventX51AppPocketMidasPayInfo msg :" + msg);
        MidasOrderAppInfo midasOrderAppInfo = msg.info;

        // 其他大区存在未完成的订单时，先提示旧订单会失效
        if (!midasOrderAppInfo.oldOrderCancel && midasOrderAppInfo.otherZoneHavePay > 0) {
            X5MsgTransmit.AlertMessage midasOrderMessage = new X5MsgTransmit.AlertMessage(null, "在其他大区，您当前存在未完成支付的订单，关闭该弹窗后，您可以对新订单进行支付，而旧的订单会失效。", false, true) {

                @Override
                public String okName() {
                    return "确定";
                }

                @Override
                public String getTitle() {
                    return "提示";
                }

                @Override
                public void clickOKButton() {
                    // Reads shopCallback through the static accessor at click time, so a startGame
                    // made while the dialog was open supplies the callback that gets used.
                    MidasPayManager.getInstance().setPayCallback(getShopCallback(X5ZennoRioModule.this));
                    RequestManager.getInstance().cancelGameProxyRequestBySerial(56645);
                    MidasPayManager.getInstance().buyGoods(midasOrderAppInfo.goodsTokenUrl, midasOrderAppInfo.otherZoneId);
                }
            };
            X5AlertDialogManager.getInstance().showAlert(midasOrderMessage, X5AlertDialogManager.AlertDialogType.Normal, false, true);
        } else {
            // This branch takes the same three steps as the dialog's OK handler, with no user
            // confirmation.
            MidasPayManager.getInstance().setPayCallback(shopCallback);
            RequestManager.getInstance().cancelGameProxyRequestBySerial(56645);
            MidasPayManager.getInstance().buyGoods(midasOrderAppInfo.goodsTokenUrl, midasOrderAppInfo.otherZoneId);
        }
    }

    /**
     * Sends a ConnectRequest tagged with this module's hashCode. The reply, id 56666, goes through
     * handleEvent to handleCloudLoadInfoRsp, which caches it and then hands it to receiveResponse.
     */
    @Override
    public void loadCloudInfo(RequestCallback<X5CEventX51AppPocketCloudLoadInfoRsp> callback) {
        ConnectRequest packet = new ConnectRequest();
        RequestManager.getInstance().sendGameProxyRequestWithControl(packet, callback, this.hashCode());
    }

    /**
     * Reacts to the server's verdict on a shop request. A successful time purchase refreshes the
     * load info. A token error triggers a login re-check, and how depends on which screen is in
     * front. Two token-error branches return early, so they skip both the request cancel at the
     * end and the shopCallback notification. Every other path, including non-token failures,
     * reaches both.
     */
    public final void handleShopResult(PocketShopResult msg) {
        LogUtils.d(TAG, "handleCEventX51AppPocketShopResult msg begin...url:" + msg);
        Log.e(TAG, "handleCEventX51AppPocketShopResult msg begin...url:m_result=" + msg.result);

        if (msg.result == X5AppPocketShopResultType.X5APSRT_Success.value) {
            // func is compared with the enum's ordinal, matching startGame, which stores
            // X5APST_Buy_Time.ordinal() in the shop list.
            if (msg.func == X5AppPocketShopType.X5APST_Buy_Time.ordinal()) {
                // Fetches the cloud-load info again and posts it to EventBus.
                reportBuyTimeSuccess();
            }
        } else if (msg.result == X5AppPocketShopResultType.X5APSRT_Token_Error.value) {
            H5GameWebViewCacheMgr h5GameWebViewCacheMgr;
            X5ActivityManager activityManager = X5ActivityManager.INSTANCE;
            Log.e(TAG, "测试----11handleCEventX51AppPocketShopResult msg begin...url:activity=" + activityManager.getGlobalActivity()
                    + "=isStartZennoRio=" + isStartZennoRio);
            LogUtils.d(TAG, "测试----0011handleCEventX51AppPocketShopResult msg begin...url:activity=");
            // Only the H5 and home Flutter fragments get the finer checks. Any other fragment goes
            // straight to checkLoginStatus(false) in the outer else.
            if (SingletonUISwitcher.getInstance().getCurrentFragment() instanceof H5Fragment ||
                    SingletonUISwitcher.getInstance().getCurrentFragment() instanceof X5HomeFlutterFragment) {
                // The cloud UI counts as in front when the global activity is one of the three
                // START activities, or when isStartZennoRio is set and the global activity is not
                // the switcher's activity.
                Activity activity = activityManager.getGlobalActivity();
                LogUtils.d(TAG, "测试----11handleCEventX51AppPocketShopResult msg begin...url:activity=" + activity + "=isStartZennoRio=" + isStartZennoRio);
                // 云游戏界面在前台时不再走后续流程
                if (activity != null && ((SingletonUISwitcher.getInstance().getActivity() != activity && isStartZennoRio) ||
                        activity instanceof StartZennoRioActivity || activity instanceof StartZennoRioLaunchActivity || activity instanceof StartZennoRioPlayActivity)) {
                    LogUtils.d(TAG, "测试----11handleCEventX51AppPocketShopResult msg begin...url:activity=" + activity);
                    // Re-checks login with false and returns before the pending request is
                    // cancelled and before shopCallback hears the result.
                    X5LoginFlutter.requireInstance().checkLoginStatus(false);
                    return;
                } else {
                    RedPacketModule moduleRedPacket = ModuleManager.getInstance().getModule(RedPacketModule.class);
                    if (moduleRedPacket != null && moduleRedPacket.isSending) {
                        // A token error during a red-packet send re-checks login with true instead
                        // of false.
                        X5LoginFlutter.requireInstance().checkLoginStatus(true);
                        LogUtils.d(TAG, "测试----22handleCEventX51AppPocketShopResult msg begin...url:activity=");
                        // Clears the flag so the next token error is not also treated as part of a
                        // red-packet send.
                        moduleRedPacket.isSending = false;
                        return;
                    } else {
                        h5GameWebViewCacheMgr = H5GameWebViewCacheMgr.getInstance();
                        // The page decides whether the token error is part of its own automatic
                        // diamond refresh. evaluateJavascript delivers the result as a
                        // JSON-encoded string, so a JS result of auto arrives as "\"auto\""
                        // including the quotes.
                        String localUrlEntity = "javascript:getIsAutoRefreshDiamond()";
                        h5GameWebViewCacheMgr.evaluateJavascript(localUrlEntity, new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String s) {
                                // This callback runs after handleShopResult has already cancelled
                                // the request and notified shopCallback below, so the login
                                // re-check happens later, and only when the page did not answer
                                // auto.
                                if (s.equals("\"auto\"")) {
                                    LogUtils.d(TAG, "测试----33handleCEventX51AppPocketShopResult msg begin...url:activity=" + s);
                                    LogUtils.d(TAG, "handleCEventX51AppPocketShopResult auto refresh Diamond");
                                } else {
                                    LogUtils.d(TAG, "测试----66handleCEventX51AppPocketShopResult msg begin...url:activity=" + s);
                                    X5LoginFlutter.requireInstance().checkLoginStatus(false);
                                }
                            }
                        });
                    }
                }
            } else {
                LogUtils.d(TAG, "测试----44handleCEventX51AppPocketShopResult msg begin...url:activity=");
                X5LoginFlutter.requireInstance().checkLoginStatus(false);
            }
        }
        // Reached on success, on non-token failures, and in the token-error cases that do not
        // return early.
        RequestManager.getInstance().cancelGameProxyRequestBySerial(56645);
        if (shopCallback != null) {
            shopCallback.onRequestSucc(msg);
        }
    }


    /**
     * A failed response leaves the previously cached loadInfo in place. Every response, successful
     * or not, is still passed on so pending callbacks finish.
     */
    public final void handleCloudLoadInfoRsp(X5CEventX51AppPocketCloudLoadInfoRsp msg) {
        if (msg.result == X5AppPocketEventResult.XAPER_SUCCEED.value) {
            loadInfo = msg;
        }
        // 通知所有注册了本请求的回调
        RequestManager.getInstance().receiveResponse(msg, msg);
    }

    /**
     * Sends XVipInfoRequest with the forced variant. The reply, id 56643, updates vipLevel in
     * handleXVipInfoRsp before reaching the callback.
     */
    @Override
    public void requestQueueInfo(RequestCallback<XVipInfoResponse> callback) {
        LogUtils.d(TAG, "queryXVipLevel begin !");
        XVipInfoRequest packet = new XVipInfoRequest();
        RequestManager.getInstance().sendGameProxyRequestForced(packet, callback);
    }

    public final synchronized void syncCloudLoadInfo(X5CEventX51AppPocketCloudLoadInfoRsp msg) {
    }

    /**
     * These static helpers take the module explicitly, and the anonymous classes in this file call
     * them with X5ZennoRioModule.this.
     */
    public static Context getAppContext(X5ZennoRioModule module) {
        return module.context;
    }

    public static void retryStartZennoRio(X5ZennoRioModule module) {
        module.checkStartConditions();
    }

    public static void handleNoQualification(X5ZennoRioModule module) {
        module.showNoQualificationDialog();
    }

    /**
     * Second step of the start chain: passes the queried level on to the cloud-load request.
     */
    public static void onVipLevelQueried(X5ZennoRioModule module, int xVip, PocketCloudLoadCallbacks.LoadInfoCallback callback) {
        module.requestCloudLoadInfoWithUi(xVip, callback);
    }

    public static void handleLoadInfoFailed(X5ZennoRioModule module) {
        module.cancelPendingStart();
    }

    /**
     * Returns the value it stored, so callers can use it inline.
     */
    public static boolean setCanStart(X5ZennoRioModule module, boolean value) {
        module.canStart = value;
        return value;
    }

    public static BasePayCallback getShopCallback(X5ZennoRioModule module) {
        return module.shopCallback;
    }

    public static X5LockUiSingleManager getLockUi(X5ZennoRioModule module) {
        return module.lockUi;
    }

    public static X5LockUiSingleManager setLockUi(X5ZennoRioModule module, X5LockUiSingleManager value) {
        module.lockUi = value;
        return value;
    }

    // 延时结束后重新允许启动云游戏
    public final Runnable delayedStartTask = new Runnable() {
        @Override
        public void run() {
            setCanStart(X5ZennoRioModule.this, true);
        }
    };

    /**
     * Final gate before launch. If nothing is cached or the account lacks the online privilege,
     * the no-qualification dialog is shown. If both isGrey and isGreyZone are set, the maintenance
     * dialog is shown. Otherwise closeGame starts the cloud activity.
     */
    public final void checkStartConditions() {
        if (!isZennoRioAvailable()) {
            showNoQualificationDialog();
            return;
        }
        if (isLoggedIn() && isPaused()) {
            showGreyZoneDialog();
        } else {
            try {
                closeGame();
            } catch (ClassCastException exception) {
                exception.printStackTrace();
            }
        }
    }

    /**
     * Aborting releases the five-second start lock so the user can try again at once. Without a
     * current activity, no dialog appears but the lock is still released.
     */
    public final void showGreyZoneDialog() {
        cancelPendingStart();
        Activity activity = SingletonUISwitcher.getInstance().getActivity();
        if (activity != null) {
            X5AlertDialogManager.getInstance().showAlert(new X5MsgTransmit.AlertMessage(activity, "您的角色所在大区正处于灰度或维护阶段无法开始云游戏") {

                @Override
                public String okName() {
                    return activity.getString(R.string.x5_ensure);
                }

                @Override
                public String getTitle() {
                    return null;
                }
            });
        }
    }

    /**
     * Both OK and cancel run startQueue, which stops any running cloud game and notifies Flutter.
     */
    public final void showNoQualificationDialog() {
        cancelPendingStart();
        Activity activity = SingletonUISwitcher.getInstance().getActivity();
        if (activity != null) {
            X5AlertDialogManager.getInstance().showAlert(new X5MsgTransmit.AlertMessage(activity, "您尚未获得体验资格") {
                @Override
                public String okName() {
                    return activity.getString(R.string.x5_ensure);
                }

                @Override
                public String getTitle() {
                    return null;
                }

                @Override
                public void clickOKButton() {
                    super.clickOKButton();
                    startQueue();
                }

                @Override
                public void clickCanceButton(boolean clicked) {
                    super.clickCanceButton(clicked);
                    startQueue();
                }
            });
        }
    }

    /**
     * Same shape as the other notice dialogs: it releases the start lock and then shows a
     * single-button notice if an activity exists.
     */
    public final void showInsufficientTimeDialog() {
        cancelPendingStart();
        Activity activity = SingletonUISwitcher.getInstance().getActivity();
        if (activity != null) {
            X5AlertDialogManager.getInstance().showAlert(new X5MsgTransmit.AlertMessage(activity, "体验时间不足") {

                @Override
                public String okName() {
                    return activity.getString(R.string.x5_ensure);
                }

                @Override
                public String getTitle() {
                    return null;
                }
            });
        }
    }

    /**
     * After a bought time package, re-fetches load info and broadcasts it on the default EventBus
     * to any subscriber of that response type.
     */
    public final void reportBuyTimeSuccess() {
        loadCloudInfo(new RequestCallback<X5CEventX51AppPocketCloudLoadInfoRsp>(context) {
            @Override
            public void onRequestSucc(X5CEventX51AppPocketCloudLoadInfoRsp rsp) {
                EventBus.getDefault().post(rsp);
            }
        });
    }

    /**
     * Only onActivityStarted does any work among the lifecycle hooks this registers.
     */
    @Override
    public void initSdk(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }


    /**
     * First step of the start chain. A kicked player aborts and releases the lock. Otherwise
     * loading is shown and the VIP level is queried. The next step always runs: it gets the level
     * on success, 0 when the response is null, and 0 on failure.
     */
    public final void startZennoRioWithVip(PocketCloudLoadCallbacks.LoadInfoCallback callback) {
        PlayerModule playerModule = ModuleManager.getInstance().getModule(PlayerModule.class);
        if (playerModule.isKicked()) {
            X5BuglyLogUtil.log(TAG, "startZennoRio 启动云游戏被踢了，playerModule.isKickByServer()=" + playerModule.isKicked());
            cancelPendingStart();
            return;
        }

        LockUiManager.getInstance().showLoading();
        // The loading shown above is not hidden on success. It stays up through the cloud-load
        // request, whose callbacks hide it.
        requestQueueInfo(new RequestCallback<XVipInfoResponse>(context) {
            @Override
            public void onRequestSucc(XVipInfoResponse response) {
                int vipLevel = 0;
                if (response != null) {
                    vipLevel = response.vipLevel;
                }
                LogUtils.i("X5CloudGameModule", "queryXVipLevel succ...: " + vipLevel);
                onVipLevelQueried(X5ZennoRioModule.this,vipLevel, callback);
            }

            @Override
            public void onRequestFaild(X5MobileErrorCode mobileErrorCode) {
                super.onRequestFaild(mobileErrorCode);
                LogUtils.i("X5CloudGameModule", "queryXVipLevel request failed...: ");
                onVipLevelQueried(X5ZennoRioModule.this, 0, callback);
                LockUiManager.getInstance().hideLoading();
            }
        });
    }


    /**
     * Fetches load info and, on success, hands both the level and the response to callback, for
     * example onLoadInfo(3, rsp). On failure it hides loading and releases the start lock, and
     * callback is never called.
     */
    public final void requestCloudLoadInfoWithUi(int xVip, final PocketCloudLoadCallbacks.LoadInfoCallback callback) {
        loadCloudInfo(new RequestCallback<X5CEventX51AppPocketCloudLoadInfoRsp>(context, true) {
            @Override
            public void onRequestSucc(X5CEventX51AppPocketCloudLoadInfoRsp resultInfo) {
                Logger2.e(TAG, "(onRequestSucc) requestCloudLoadInfo resultInfo:" + resultInfo);
                if (callback != null) {
                    callback.onLoadInfo(xVip, resultInfo);
                }
                LockUiManager.getInstance().hideLoading();
            }

            @Override
            public void onRequestFaild(X5MobileErrorCode mobileErrorCode) {
                super.onRequestFaild(mobileErrorCode);
                Logger2.d(TAG, "(onRequestFaild) requestCloudLoadInfo mobileErrorCode:" + mobileErrorCode);
                LockUiManager.getInstance().hideLoading();
                handleLoadInfoFailed(X5ZennoRioModule.this);
            }
        });
    }

    /**
     * Returns vipLevel in decimal, for example 3 gives "3". closeGame passes this string to
     * setXvipLv.
     */
    @Override
    public String getOpenId() {
        return vipLevel + "";
    }

    /**
     * Reflects loadInfo.isGrey. checkStartConditions combines it with isPaused to pick the
     * maintenance dialog.
     */
    @Override
    public boolean isLoggedIn() {
        return loadInfo != null && loadInfo.isGrey;
    }

    /**
     * Reflects loadInfo.isOnlinePrivilegeAccount. It decides qualification in checkStartConditions
     * and in connect.
     */
    @Override
    public boolean isZennoRioAvailable() {
        return loadInfo != null && loadInfo.isOnlinePrivilegeAccount;
    }

    /**
     * Called on every abort path. Removing the task first means a pending timer cannot fire later
     * and overlap a new suspension.
     */
    public final void cancelPendingStart() {
        HandlerUtil.getInstance().removeTask(delayedStartTask);
        canStart = true;
    }

    public final void showFeatureUnavailable() {
        cancelPendingStart();
        DialogUtils.showMessageDialog("对不起，功能暂未开启");
    }

    /**
     * Puts the login view into the exception state and stops auto-login. Nothing in this class
     * calls it.
     */
    public final void handleLoginException() {
        LoginView loginView = getModule(LoginView.class);
        loginView.setLoginStatus(X5LoginStatusCode.login_status_exception);
        loginView.stopAutoLogin();
        loginView.setFlags(true, true, true);
    }

    /**
     * Removing any queued task before posting keeps a single timer. For example, with delay 5000,
     * a second hideView2 within five seconds shows the toast unless an abort path calls
     * cancelPendingStart first.
     */
    public final void suspendStartGame(long delay) {
        // 在延时结束前禁止再次启动云游戏
        LogUtils.i(TAG, "云游戏" + "suspendStartGame" + delay);
        HandlerUtil.getInstance().removeTask(delayedStartTask);
        canStart = false;
        HandlerUtil.getInstance().postDelayed(delay, delayedStartTask);
    }

    /**
     * Despite its name, this is the launch step. It marks the game as started, builds the command
     * line and starts StartZennoRioActivity. Any exception is logged and swallowed, and the three
     * flags set before startActivity stay set if a later step throws.
     */
    @Override
    public void closeGame() {
        try {
            Activity activity = SingletonUISwitcher.getInstance().getActivity();
            if (activity == null) {
                return;
            }
            H5GameWebViewCacheMgr mgr = H5GameWebViewCacheMgr.getInstance();
            // Tells the web-view cache that the cloud game is starting, before any flag changes.
            mgr.onZennoRioStart();

            X5BuglyLogUtil.log(TAG, "startZennoRio 启动云游戏");

            isStartZennoRio = true;
            isOpen = true;
            X5ActivityManager.INSTANCE.setZennoRio(true);
            final LoginView loginView = ModuleManager.getInstance().getModule(LoginView.class);
            ZennoRioSession session = ModuleManager.getInstance().getModule(ZennoRioSession.class);
            // Uses the same getter-to-setter mapping as buildCmdLine, so a change in one must be
            // made in the other.
            GameLaunchParams params = new GameLaunchParams.Builder()
                    .setSvrIp(loginView.getOpenId2())
                    .setSvrPort(loginView.getServerId() + "")
                    .setZoneName(loginView.getChannelOpenId())
                    .setOpenKey(loginView.getRoleName2())
                    .setOpenId(loginView.getGameId())
                    .setXvipLv(session.getOpenId())
                    .setArea(loginView.getLoginType() + "")
                    .setPf(loginView.getUserName())
                    .setPfKey(loginView.getChannel())
                    .setPayToken(loginView.getNickName())
                    .setAccount(loginView.getLastLoginTime() + "")
                    .setVerifyParam(session.getZoneName())
                    .build();

            // Passed as the activity's debug extra.
            boolean useGray = GlobalConfig.USE_CLOUD_GAME_GRAY;

            Intent intent = new Intent(activity, StartZennoRioActivity.class);
            intent.putExtra("debug", useGray);
            intent.putExtra("gameId", "200002");
            intent.putExtra("appId", "YOUR_START_APP_ID");
            intent.putExtra("openId", loginView.getGameId());
            intent.putExtra("accessToken", loginView.getRoleName2());
            intent.putExtra("cmdLine", params.getCmdLine());
            LoginInfo info = X5LoginCache.requireInstance().buildLoginInfo();
            // zoneName and nickName are added only when the cached login info and both of its
            // parts exist. Otherwise the activity gets no such extras.
            if (info != null && info.getAccountInfo() != null && info.getRoleInfo() != null) {
                intent.putExtra("zoneName", info.getRoleInfo().getName());
                intent.putExtra("nickName", info.getRoleInfo().getRoleName());
            }
            // 只记录参数名，不记录令牌等参数值
            LogUtils.d(TAG, "传递参数 " + intent.getExtras().keySet());

            activity.startActivity(intent);
        } catch (Exception e) {
            LogUtils.d(TAG, "X51云游戏异常 " + e.toString());
        }
    }

    /**
     * User entry point for a start. While the lock is held, it shows a toast and stops. Otherwise
     * it clears sessionToken, holds the lock for 5000 ms, and runs the VIP query and load chain,
     * which ends in checkStartConditions.
     */
    @Override
    public void hideView2() {
        if (!canStart) {
            X5BuglyLogUtil.log(TAG, "startZennoRio 启动云游戏 触发防重登录" + canStart);
            X5ToastUtil.show(context, "角色数据读取中，请稍后再试");
            return;
        }
        final LoginView loginView = ModuleManager.getInstance().getModule(LoginView.class);
        cancelQueue();

        suspendStartGame(5 * 1000);
        startZennoRioWithVip(new PocketCloudLoadCallbacks.LoadInfoCallback() {
            @Override
            public void onLoadInfo(int xVip, X5CEventX51AppPocketCloudLoadInfoRsp rsp) {
                X5BuglyLogUtil.log(TAG, "startZennoRio 启动云游戏 xVip");
                // Runs only when the load request succeeded. On failure,
                // requestCloudLoadInfoWithUi has already released the lock.
                retryStartZennoRio(X5ZennoRioModule.this);
            }
        });


    }


    /**
     * True for both null and "".
     */
    @Override
    public boolean isQueueing() {
        return TextUtils.isEmpty(sessionToken);
    }

    @Override
    public int getQueuePosition() {
        return cloudInfo.status;
    }


    /**
     * Stops the cloud game: it clears all three flags and calls START.stopGame(true) even when
     * there is no activity. Only with an activity does it tell Flutter, sending
     * name=GameToolsStateChange and state=0.
     */
    @Override
    public void startQueue() {
        LogUtils.d(TAG, "disconnectZennoRio 断开云游戏");
        isStartZennoRio = false;
        isOpen = false;
        X5ActivityManager.INSTANCE.setZennoRio(false);
        START.stopGame(true);
        LogUtils.i(TAG, "disconnectZennoRio START.stopGame");
        Activity activity = SingletonUISwitcher.getInstance().getActivity();
        if (activity == null) {
            return;
        }
        HashMap map = new HashMap<String, String>();
        map.put("name", "GameToolsStateChange");
        map.put("state", "0");

        X5LoginFlutter.requireInstance().openSeldaLor(map);
    }

    /**
     * closeGame passes this value to setVerifyParam, which gets "" when no load info is cached.
     */
    @Override
    public String getZoneName() {
        return loadInfo != null ? loadInfo.verifyCode : "";
    }


    @Override
    public int getWaitTime() {
        return cloudInfo.count;
    }

    @Override
    public int getAreaId() {
        return cloudInfo.level;
    }

    /**
     * Called by hideView2 before each start attempt.
     */
    @Override
    public void cancelQueue() {
        sessionToken = null;
    }

    /**
     * Dispatches by class id. Each case casts to the class that registerModuleMessages maps to
     * that id, for example 56666 goes to X5CEventX51AppPocketCloudLoadInfoRsp and then
     * handleCloudLoadInfoRsp. Ids without a case are only logged.
     */
    @Override
    public void handleEvent(BasePacket packet) {
        switch (packet.CLSID()) {
            case 56644:
                handleMidasPayInfo((PocketMidasPayInfo) packet);
                break;
            case 56653:
                handleBuyVideoCoinRequest((PayTokenRequest) packet);
                break;
            case 56646:
                handleShopResult((PocketShopResult) packet);
                break;
            case 56666:
                handleCloudLoadInfoRsp((X5CEventX51AppPocketCloudLoadInfoRsp) packet);
                break;
            case 56668:
                handleTimeBuyInfoRsp((PocketItemListResponse) packet);
                break;
            case 56643:
                handleXVipInfoRsp((XVipInfoResponse) packet);
                break;
            default:
                LogUtils.w(TAG, "handleEvent unhandle clsid:" + packet.CLSID());
                break;
        }
    }

    @Override
    public String getNickname() {
        return cloudInfo.label;
    }


    @Override
    public void initialize() {
    }

    /**
     * Sends OrderTokenNotify, id 56676, as a one-way message with no callback. The coin-purchase
     * success path calls it.
     */
    @Override
    public void setAccessToken(String token) {
        OrderTokenNotify orderTokenNotify = new OrderTokenNotify();
        orderTokenNotify.token = token;
        RequestManager.getInstance().sendGameProxyMessage(orderTokenNotify);
    }

    /**
     * Sends PocketListRequest. The reply, id 56668, reaches the callback through
     * handleTimeBuyInfoRsp.
     */
    @Override
    public void requestPlayerInfo(RequestCallback<PocketItemListResponse> callback) {
        PocketListRequest method = new PocketListRequest();
        RequestManager.getInstance().sendGameProxyRequestForced(method, callback);
    }

    @Override
    public int getLineCount() {
        return cloudInfo.score;
    }

    @Override
    public boolean isReady() {
        return isStartZennoRio;
    }

    /**
     * Continues a launch after onActivityReady has set pendingSwitchRole. It re-runs the VIP and
     * load chain, shows the no-qualification dialog if access is missing, and otherwise clears the
     * flag and launches 200 ms later. handleCloudLoadInfoRsp caches a successful response before
     * passing it on, so isZennoRioAvailable here sees that response. Without the flag, connect
     * only logs.
     */
    @Override
    public void connect() {
        if (pendingSwitchRole) {
            startZennoRioWithVip(new PocketCloudLoadCallbacks.LoadInfoCallback() {
                @Override
                public void onLoadInfo(int xVip, X5CEventX51AppPocketCloudLoadInfoRsp rsp) {
                    X5BuglyLogUtil.log(TAG, "startZennoRio 启动云游戏 xVip");
                    if (!isZennoRioAvailable()) {
                        handleNoQualification(X5ZennoRioModule.this);
                        return;
                    }
                    pendingSwitchRole = false;
                    // The launch is posted 200 ms later rather than run inside the request
                    // callback.
                    HandlerUtil.getInstance().postDelayed(200, new Runnable() {
                        @Override
                        public void run() {
                            closeGame();
                        }
                    });
                }
            });
        } else {
            X5BuglyLogUtil.log(TAG, "startZennoRio 切换流程");
        }
    }

    /**
     * Reflects loadInfo.isGreyZone.
     */
    @Override
    public boolean isPaused() {
        return loadInfo != null && loadInfo.isGreyZone;
    }

    /**
     * This hook and the other empty lifecycle hooks exist only to satisfy the interface.
     */
    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {

    }

    /**
     * Only StartZennoRioActivity triggers work here, and only once START reports the activity
     * ready.
     */
    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        if (activity instanceof StartZennoRioActivity) {
            // This registers a new callback each time a StartZennoRioActivity starts.
            START.registerCallback(new START.ActivityListener() {
                @Override
                public void onActivityReady(Activity activity) {
                    // A lock overlay is created for the ready activity and stored in lockUi. It is
                    // shown now, re-shown from its show listener, and hidden 1000 ms later.
                    X5LockUiSingleManager manager = new X5LockUiSingleManager(activity);
                    setLockUi(X5ZennoRioModule.this, manager);
                    manager.setShowListener(new DialogInterface.OnShowListener() {
                        @Override
                        public void onShow(DialogInterface dialog) {
                            manager.showView();
                        }
                    });
                    manager.showView();
                    HandlerUtil.getInstance().postDelayed(1000, new Runnable() {
                        @Override
                        public void run() {
                            manager.hideView();
                        }
                    });
                    IZennoRioModule switchModule = ModuleManager.getInstance().getModule(IZennoRioModule.class);
                    Map<String, Object> map = new HashMap<>();
                    // If the switch module is already running, it switches mode and the page gets
                    // the X52 id. Otherwise pendingSwitchRole is set so a later connect performs
                    // the launch, and the page gets the X51 id.
                    if (switchModule.isRunning()) {
                        switchModule.setSwitchMode(true);
                        map.put("gameId", X5GameId.X52_GAME_ID.getValue());
                    } else {
                        pendingSwitchRole = true;
                        map.put("gameId", X5GameId.X51_GAME_ID.getValue());
                    }
                    FlutterChannelHandler.getInstance().notifyFlutterWithParams("openChangeRolePage", map);

                }
            });
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void setPaused(boolean paused) {
        // Stores the argument in isStartZennoRio, but always clears the activity manager's
        // cloud-game flag.
        isStartZennoRio = paused;
        isOpen = paused;
        X5ActivityManager.INSTANCE.setZennoRio(false);
    }

    /**
     * Reflects loadInfo.isRecharge.
     */
    @Override
    public boolean isInQueue() {
        return loadInfo != null && loadInfo.isRecharge;
    }


    /**
     * Builds one purchase request: pay details taken from LoginView getters, and a shop list of
     * type X5APST_Buy_Time with a single item. For example, an item with id 7, index 30 and count
     * 80 becomes {count 1, id 7, price 30, discount 80}. The callback is kept so later
     * PocketMidasPayInfo and PocketShopResult packets reach this caller.
     */
    @Override
    public void startGame(ItemInfo item, BasePayCallback callback) {
        PocketPayResponse request = new PocketPayResponse();

        // 2. 获取登录信息
        final LoginView loginView = getModule(LoginView.class);
        MidasPayParams out2 = new MidasPayParams();
        out2.tokenUrl = loginView.getGameId();
        out2.orderId = loginView.getNickName();
        out2.offerId = loginView.getUserName();
        out2.zoneId = loginView.getChannel();
        request.payInfo = out2;

        // 3. 购物信息
        PocketShopList shopList = new PocketShopList();
        shopList.result = X5AppPocketShopType.X5APST_Buy_Time.ordinal();
        shopList.items = new ArrayList<>();
        PocketShopItem item2 = new PocketShopItem();
        item2.count = 1;
        item2.id = item.getId();
        item2.price = item.getIndex();
        item2.discount = item.getCount();
        shopList.items.add(item2);
        request.shopInfo = shopList;

        RequestManager.getInstance().sendGameProxyRequestWithControl(request, callback, hashCode());
        shopCallback = callback;
    }

    /**
     * These six ids are the ones handleEvent has cases for. The other ids registered below belong
     * to packets this module sends.
     */
    @Override
    public void registerModuleMessageCallBacks() {
        RequestManager.getInstance().addEventHandler(56644, this);
        RequestManager.getInstance().addEventHandler(56646, this);
        RequestManager.getInstance().addEventHandler(56643, this);
        RequestManager.getInstance().addEventHandler(56666, this);
        RequestManager.getInstance().addEventHandler(56668, this);
        RequestManager.getInstance().addEventHandler(56653, this);
    }

    /**
     * Maps all eleven ids to packet classes, covering both sent and received types. A class
     * changed here must match the cast for the same id in handleEvent.
     */
    @Override
    public void registerModuleMessages() {
        NetUtil.registerMessageId(56644, PocketMidasPayInfo.class);
        NetUtil.registerMessageId(56645, PocketPayResponse.class);
        NetUtil.registerMessageId(56646, PocketShopResult.class);
        NetUtil.registerMessageId(56653, PayTokenRequest.class);
        NetUtil.registerMessageId(56642, XVipInfoRequest.class);
        NetUtil.registerMessageId(56643, XVipInfoResponse.class);
        NetUtil.registerMessageId(56665, ConnectRequest.class);
        NetUtil.registerMessageId(56666, X5CEventX51AppPocketCloudLoadInfoRsp.class);
        NetUtil.registerMessageId(56667, PocketListRequest.class);
        NetUtil.registerMessageId(56668, PocketItemListResponse.class);
        NetUtil.registerMessageId(56676, OrderTokenNotify.class);
    }

    /**
     * Re-shows the overlay from the last ready cloud activity for one second. The delayed hide
     * reads lockUi at run time, so it acts on whichever overlay is current then.
     */
    @Override
    public void showView() {
        if (lockUi != null) {
            lockUi.setShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    getLockUi(X5ZennoRioModule.this).showView();
                }
            });
            lockUi.showView();
            HandlerUtil.getInstance().postDelayed(1000, new Runnable() {
                @Override
                public void run() {
                    getLockUi(X5ZennoRioModule.this).hideView();
                }
            });
        }
    }

    @Override
    public void uninitialize() {
    }

    /**
     * Returns the same command line that closeGame builds, taken from the current LoginView and
     * session.
     */
    public String buildCmdLine() {
        LoginView loginView = ModuleManager.getInstance().getModule(LoginView.class);
        ZennoRioSession session = ModuleManager.getInstance().getModule(ZennoRioSession.class);
        return new GameLaunchParams.Builder()
                .setSvrIp(loginView.getOpenId2())
                .setSvrPort(loginView.getServerId() + "")
                .setZoneName(loginView.getChannelOpenId())
                .setOpenKey(loginView.getRoleName2())
                .setOpenId(loginView.getGameId())
                .setXvipLv(session.getOpenId())
                .setArea(loginView.getLoginType() + "")
                .setPf(loginView.getUserName())
                .setPfKey(loginView.getChannel())
                .setPayToken(loginView.getNickName())
                .setAccount(loginView.getLastLoginTime() + "")
                .setVerifyParam(session.getZoneName())
                .build().getCmdLine();
    }

    /**
     * Buys coins with the server's goods token. The pay callback installed here replaces whichever
     * callback was on the pay manager, including one installed by handleMidasPayInfo. Results are
     * reported only when isGetPayTokenRequestSend is true: failure shows a toast with the error
     * code appended, for example 1001, and success shows a toast and forwards the token through
     * setAccessToken.
     */
    public void handleBuyVideoCoinRequest(PayTokenRequest packet) {
        LogUtils.i(TAG, "handleCEventRequestBuyVideoCoinToX5App !!!");

        MidasPayManager.PayCallback mPayCallback = new MidasPayManager.PayCallback() {
            @Override
            public void onPermissionRequired() {

            }

            @Override
            public void onNeedLogin() {

            }

            @Override
            public void onPayLaunched() {

            }

            @Override
            public void onPayFailed(int errorCode, boolean isGetPayTokenRequestSend) {
                if (isGetPayTokenRequestSend) {
                    X5ToastUtil.show(getAppContext(X5ZennoRioModule.this), "充值失败" + errorCode);
                }
            }

            @Override
            public void onPaySuccess(boolean isGetPayTokenRequestSend, String token) {
                if (isGetPayTokenRequestSend) {
                    X5ToastUtil.show(getAppContext(X5ZennoRioModule.this), "充值成功");
                    setAccessToken(token);
                }
            }

            @Override
            public void onPayCancelled() {

            }
        };
        MidasPayManager.getInstance().setPayCallback(mPayCallback);

        // The first argument is the string "0".
        MidasPayManager.getInstance().buyCoin(0 + "", true, packet.goodsToken);
    }


    /**
     * vipLevel changes only on success. A failed reply keeps the previous level, or -1023 if none
     * has arrived, and is still passed to the waiting callback.
     */
    public final void handleXVipInfoRsp(XVipInfoResponse msg) {
        LogUtils.d(TAG, "handleCEventX51AppLoadXVIPInfoRsp result :" + msg.result + " level:" + msg.vipLevel);

        if (msg.result == X5AppPocketEventResult.XAPER_SUCCEED.value) {
            vipLevel = msg.vipLevel;
        }

        RequestManager.getInstance().receiveResponse(msg, msg);
    }


    public final void handleTimeBuyInfoRsp(PocketItemListResponse msg) {
        LogUtils.d(TAG, "handCEventX51AppPocketCloudTimeBuyInfoRsp msg :" + msg);
        RequestManager.getInstance().receiveResponse(msg, msg);
    }

    /**
     * Same value as isReady, that is isStartZennoRio.
     */
    @Override
    public boolean isConnected() {
        return isReady();
    }

    /**
     * Launches directly, without the qualification and maintenance checks in checkStartConditions.
     */
    @Override
    public void refreshRole() {
        closeGame();
    }

    @Override
    public void logout() {
        startQueue();
    }

    /**
     * Negative values count as zero before summing. For example, status -1 and count 3 give 0 + 3
     * = 3, which is true, while status 0 and count -5 give 0, which is false.
     */
    @Override
    public boolean isNetworkOk() {
        return Math.max(getQueuePosition(), 0) + Math.max(0, getWaitTime()) > 0;
    }


}
