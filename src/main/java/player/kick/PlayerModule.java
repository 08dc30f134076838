/*
 * Registers player-side server packets and handles those routed back through handleEvent: kicks,
 * anti-addiction notices, status messages and relays. A kick or an offline notice logs the player
 * out, stops auto-login and sets kicked until resetKicked clears it. Anti-addiction notices run as
 * a small state machine over shared fields. Tip and URL notices are acted on after a 1200 ms
 * delay, and only while pendingCount is 0. An offline notice is held in pendingOffline while
 * urlPending is set, and onFlagChanged or onResultCode replay held notices. The casts in
 * handleEvent rely on each id being registered to the class it casts to.
 */
package player.kick;

import android.content.Context;

import com.h3d.x51app.framework.application.BaseModule;
import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.NetUtil;
import com.h3d.x51app.framework.network.callcenter.event.ProxyCallback;
import com.h3d.x51app.framework.ui.LockUiManager;
import com.h3d.x51app.framework.ui.X5MsgTransmit;
import com.h3d.x51app.framework.ui.dialog.X5AlertDialogManager;
import com.h3d.x51app.framework.utils.ClickUtil;
import com.h3d.x51app.framework.utils.HandlerUtil;
import com.h3d.x51gameapp.module.login.X5LoginModule;
import com.h3d.x51gameapp.module.login.logic.X5LoginCache;
import com.h3d.x51gameapp.module.player.event.ShareToMugAppUGCData;
import com.h3d.x51gameapp.module.player.event.X5AppAntiAdtType;
import com.h3d.x51gameapp.module.social.event.CozeIntHolder;
import com.h3d.x51gameapp.module.social.event.X5GameLoginStatusEvent;
import com.h3d.x51gameapp.utils.DialogUtils;
import com.h3d.x51gameapp.utils.LogUtils;
import com.tencent.qqxwandroid.R;

import app.backstack.SingletonUISwitcher;
import app.flutter.FlutterChannelHandler;
import app.request.EventHandler;
import app.request.RequestCallback;
import app.request.RequestManager;
import x6.CommonWebViewFragment;
import account.RoleInfo;
import account.session.LoginInfo;
import player.msg.AntiAddictionAck;
import player.msg.AntiAddictionMsg;
import player.msg.RelayMsg;
import player.msg.ShareUgcReq;
import player.msg.StatusMsg;
import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

public class PlayerModule extends BaseModule implements EventHandler , ProxyCallback {

    /**
     * Set true by a kick or an offline notice, and cleared only by resetKicked, which the offline
     * dialog's OK button calls when logout is set.
     */
    public boolean kicked;
    public Context context;
    public X5LoginModule loginModule;
    /**
     * X5LoginModule must be available from the ModuleManager singleton when this module is built,
     * since kick and anti-addiction handling call it without a null check.
     */
    public PlayerModule(ModuleManager moduleManager, Context context) {
        super(moduleManager);
        this.context = context;
        this.loginModule = ModuleManager.getInstance().getModule(X5LoginModule.class);
    }

    @Override
    public void initialize() {

    }

    @Override
    public void uninitialize() {

    }

    @Override
    public void registerModuleMessages() {

        // Maps each packet class id to the class it decodes into; each id must match that class's
        // CLSID, as 55402 does for KickNotice, because handleEvent switches on CLSID and casts by
        // it.
        NetUtil.registerMessage(55402, KickNotice.class);
        NetUtil.registerMessage(55406, AntiAddictionMsg.class);
        NetUtil.registerMessage(55406, AntiAddictionMsg.class);
        NetUtil.registerMessage(55406, AntiAddictionMsg.class);
        NetUtil.registerMessage(55406, AntiAddictionMsg.class);
        NetUtil.registerMessage(55406, AntiAddictionMsg.class);
        // 58415 and 58417 are registered for decoding only, with no handler bound below; 58417 is
        // the request that shareUgc sends.
        NetUtil.registerMessage(58415, AntiAddictionAck.class);
        NetUtil.registerMessage(58416, StatusMsg.class);
        NetUtil.registerMessage(58417, ShareUgcReq.class);
        NetUtil.registerMessage(58418, RelayMsg.class);
    }

    @Override
    public void registerModuleMessageCallBacks() {
        // Routes these four ids to handleEvent on this module; ids not listed here never reach its
        // switch.
        RequestManager.getInstance().registerHandler(55402, this);
        RequestManager.getInstance().registerHandler(55406, this);
        RequestManager.getInstance().registerHandler(58416, this);
        RequestManager.getInstance().registerHandler(58418, this);

    }

    /**
     * 向游戏服发转包消息
     *
     * @param shareType         分享MUGAPP类型
     * @param uploadRes         上传资源 ID
     * @param title             标题
     * @param content           内容
     * @param videoPic          视频封面图片的上传 ID
     * @param picRadio          视频图片的宽高比
     * @param callback          回调
     */
    public void shareUgc(int shareType, Long uploadRes, String title , String content, String videoPic, String picRadio, RequestCallback<RelayMsg> callback) {
        // Copies the arguments field by field into a fresh ShareToMugAppUGCData: uploadRes goes in
        // as m_id and videoPic as m_upload_name. The callback is typed for a RelayMsg reply.
        final ShareUgcReq shareUgcReq = new ShareUgcReq();
        shareUgcReq.data = new ShareToMugAppUGCData();
        shareUgcReq.data.m_share_type=shareType;
        shareUgcReq.data.m_id=uploadRes;
        shareUgcReq.data.m_title=title;
        shareUgcReq.data.m_content=content;
        shareUgcReq.data.m_upload_name=videoPic;
        shareUgcReq.data.m_width_height_rate=picRadio;
        RequestManager.getInstance().sendRequest(shareUgcReq, callback);
    }

    /** Where the community was last entered from (1: the community game view). */
    public int communityEntrance;

    public void setCommunityEntrance(int entrance) {
        communityEntrance = entrance;
    }

    /**
     * Marks the session kicked, logs out and stops auto-login before looking at the reason, so
     * every kick ends the session whatever its kind. The cast holds because handleEvent calls this
     * only for 55402.
     */
    public final void handleKick(BasePacket msg) {
        kicked = true;
        loginModule.onLogout();
        loginModule.stopAutoLogin();
        KickNotice systemKickInfo = (KickNotice) msg;
        LogUtils.d("X5PlayerModule"," 被提掉线了 " + msg.CLSID() + "systemKickInfo.param=" + systemKickInfo.param );
        // 账号注销
        if (systemKickInfo.kind == KickNotice.KIND_CANCEL_ACCOUNT ) {
            // A dialog appears only when kind is 7 and param is 12. Kind 7 with param 11 logs out
            // silently, as does any other kind.
            if (systemKickInfo.param == KickNotice.PARAM_CANCEL_ACCOUNT) {
                DialogUtils.showLogoutDialog(context.getString(R.string.x5_dialog_cancel_account));
            }
        }
    }

    /**
     * 转发消息
     */
    public final void forwardMessage(RelayMsg msg) {
        // The relay packet is passed as both arguments to RequestManager.relay.
        RequestManager.getInstance().relay(msg, msg);
    }

    public final void handleStatusMsg(StatusMsg statusMsg) {
    }

    /**
     * State shared by the anti-addiction flow. pendingTip and pendingOffline hold notices not yet
     * shown, and pendingUrl holds a URL notice for onResultCode to replay. urlPending holds back
     * the offline dialog while a URL notice is in progress, and pendingCount must be 0 for the
     * delayed tip and URL steps to act.
     */
    public boolean tipEnabled = false;
    public boolean urlPending = false;
    public AntiAddictionMsg pendingUrl;
    public AntiAddictionMsg pendingTip;
    public AntiAddictionMsg pendingOffline;
    public int pendingCount = 0;

    /**
     * Set true when the delayed tip dialog is shown, and false when the tip step is skipped
     * because pendingCount was not 0.
     */
    public boolean tipShowing = false;

    @Override
    public void handleEvent(BasePacket msg) {
        LogUtils.d("X5PlayerModule", "Player msg is :" + msg );
        LogUtils.d("X5PlayerModule"," 收到防沉迷提醒 IX5NetMessage" + msg);
        // Dispatches on the packet's class id; ids not listed here fall through and are ignored.
        switch (msg.CLSID()) {


            case 55402:
                handleKick(msg);
                break;

            case 55406:
                handleAntiAddictionMsg((AntiAddictionMsg) msg);
                break;
            case 58416:
                handleStatusMsg((StatusMsg)msg);
                break;
            case 58418:
                forwardMessage((RelayMsg) msg);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResultCode(int resultCode) {
        // Result code 2 replays a held URL notice with pendingCount reset to 0, so the replay's
        // delayed step passes its gate after another 1200 ms. Any other code does nothing.
        if (resultCode == 2) {
            if (pendingUrl != null) {
                pendingCount = 0;
                handleAntiAddictionMsg(pendingUrl);
            }
        }
    }

    public void onReady() {
    }

    /**
     * Leaves pendingUrl in place, so a later onResultCode(2) can still replay it.
     */
    public void clearPending() {
        urlPending = false;
        pendingTip = null;
        pendingOffline= null;
    }

    /**
     * Clears urlPending and returns the held tip ahead of the held offline notice, without
     * removing either; returns null when neither is held.
     */
    public AntiAddictionMsg getPendingMessage() {
        urlPending = false;
        if (pendingTip != null) {
            return pendingTip;
        }
        if (pendingOffline != null) {
            return pendingOffline;
        }
        return null;
    }

    @Override
    public void onFlagChanged(boolean uiLocked) {
        urlPending = false;
        boolean fastClick = (pendingTip != null || pendingOffline != null) && ClickUtil.isFastClick();
        if(pendingTip != null && !fastClick)
        {
            handleAntiAddictionMsg(pendingTip);

        }
        if(pendingOffline != null && !fastClick)
        {
            handleAntiAddictionMsg(pendingOffline);
        }

    }

    public boolean isTipEnabled() {
        return tipEnabled;
    }

    public void setTipEnabled(boolean enabled) {
        this.tipEnabled = enabled;
    }

    public boolean isUrlPending() {
        return urlPending;
    }

    public void setUrlPending(boolean pending) {
        this.urlPending = pending;
    }

    /**
     * 处理防沉迷提醒
     */
    public void handleAntiAddictionMsg(final AntiAddictionMsg msg) {
        // Branches on msg.type compared with X5AppAntiAdtType ordinals, so reordering that enum
        // changes which branch a type takes. A type matching none of the four does nothing, and
        // DEFAULT only clears the offline and locked flags on the login module.
        LogUtils.d("X5PlayerModule", " 收到防沉迷提醒开始 " + msg.type);
        if(msg.type == X5AppAntiAdtType.DEFAULT.ordinal()){
            loginModule.setAntiAddictionOffline(false);
            loginModule.setAntiAddictionLocked(false);
        }
        else if(msg.type == X5AppAntiAdtType.TIP.ordinal())
        {
            // The tip is stored at once and shown 1200 ms later. It is cleared from pendingTip
            // only after its dialog is created, so a skipped tip stays held for onFlagChanged.
            pendingTip = msg;
            HandlerUtil.getInstance().postDelayed(1200L, new Runnable() {
                @Override
                public void run() {
                    if (pendingCount == 0) {
                        tipShowing = true;
                        loginModule.setAntiAddictionOffline(false);
                        loginModule.setAntiAddictionLocked(false);

                        LogUtils.d("X5PlayerModule", " 收到防沉迷提醒 " + msg.type );
                        final String title = msg.title;
                        final String message = msg.content;
                        // OK and dismiss only hide the lock UI loading; a tip does not log the
                        // player out.
                        X5MsgTransmit.AlertMessage alertDialogData = new X5MsgTransmit.AlertMessage(null, message, false, true) {
                            @Override
                            public String getTitle() {
                                return title;
                            }

                            @Override
                            public String okName() {
                                return "确定";
                            }

                            @Override
                            public void clickOKButton() {
                                LockUiManager.getInstance().hideLoading();

                            }

                            @Override
                            public void onAlertDialogDismiss() {
                                LockUiManager.getInstance().hideLoading();
                            }
                        };
                        X5AlertDialogManager.getInstance().createDialogViewWithFlags(alertDialogData, X5AlertDialogManager.AlertDialogType.Normal, true, true);
                        pendingTip = null;
                    } else {
                        //消息被过滤，弹窗未展示
                        tipShowing = false;
                    }
                }
            });


        }else if(msg.type == X5AppAntiAdtType.OFFLINE.ordinal())
        {
            // Stored first so that, when urlPending holds the dialog back, onFlagChanged can
            // replay this notice later.
            pendingOffline = msg;
            loginModule.setAntiAddictionOffline(true);
            final String title = msg.title;
            final String message = msg.content;
            // Always true in this branch, since type already matched OFFLINE, so the logout steps
            // in both dialog callbacks always run.
            final boolean logout = msg.logoutFlag == 1 || msg.type == X5AppAntiAdtType.OFFLINE.ordinal();
            // Logout, stopping auto-login and setting kicked all happen immediately, before any
            // dialog and whether or not the dialog is held.
            loginModule.onLogout();
            loginModule.stopAutoLogin();
            kicked = true;
            final Map<String, Object> params = new HashMap<String, Object>();
            // cid falls back to the string "-1" when there is no login info or no account info.
            // The same params map is sent with this first disconnect notice and the later ones
            // from the dialog callbacks.
            LoginInfo loginInfo = X5LoginCache.requireInstance().buildLoginInfo();
            if (loginInfo != null) {
                if (loginInfo.getAccountInfo() != null) {
                    params.put("cid", loginInfo.getAccountInfo().getCid());
                    LogUtils.d("X5PlayerModule"," 收到防沉迷提醒 cid=" + loginInfo.getAccountInfo().getCid() );
                } else {
                    params.put("cid", "-1");
                }
            } else {
                params.put("cid", "-1");
            }

            LogUtils.d("X5PlayerModule"," 收到防沉迷提醒 退出" + msg.type );
            params.put("isFromAntiAddiction'", true);
            // Flutter is told of the disconnect now, and again from the dialog's OK or dismiss
            // callback.
            FlutterChannelHandler.getInstance().notifyFlutterWithParams("x51GameDisconnect", params);
            loginModule.setAntiAddictionLocked(true);
            // While a URL notice is in progress the dialog is not built and pendingOffline keeps
            // the notice; onFlagChanged clears urlPending and replays it.
            if(!urlPending)
            {
                pendingOffline = null;
                X5MsgTransmit.AlertMessage alertDialogData = new X5MsgTransmit.AlertMessage(null, message, false, true) {
                    @Override
                    public String getTitle() {
                        return title;
                    }

                    @Override
                    public String okName() {
                        return "确定";
                    }

                    @Override
                    public void clickOKButton() {
                        // Posts a blank RoleInfo, a logged-out status event and a CozeIntHolder on
                        // the default EventBus, the same three events the dismiss callback posts.
                        RoleInfo roleInfo = new RoleInfo();
                        EventBus.getDefault().post(roleInfo );
                        EventBus.getDefault().post(new X5GameLoginStatusEvent(false));
                        EventBus.getDefault().post(new CozeIntHolder());
                        LockUiManager.getInstance().hideLoading();
                        // Only this OK path calls resetKicked; the dismiss callback below leaves
                        // kicked set.
                        if (logout) {

                            LockUiManager.getInstance().hideLoading();
                            resetKicked();
                            FlutterChannelHandler.getInstance().notifyFlutterWithParams("x51GameDisconnect", params);
                            loginModule.setLoading(false);

                        }
                    }

                    @Override
                    public void onAlertDialogDismiss() {
                        LockUiManager.getInstance().hideLoading();

                        RoleInfo roleInfo = new RoleInfo();
                        EventBus.getDefault().post(roleInfo );
                        EventBus.getDefault().post(new X5GameLoginStatusEvent(false));
                        EventBus.getDefault().post(new CozeIntHolder());

                        LockUiManager.getInstance().hideLoading();


                        if(logout)
                        {
                            loginModule.setLoading(false);
                            FlutterChannelHandler.getInstance().notifyFlutterWithParams("x51GameDisconnect", params);
                        }


                    }
                };
                X5AlertDialogManager.getInstance().createDialogViewWithFlags(alertDialogData, X5AlertDialogManager.AlertDialogType.Normal, true, true);
            }


        }
        else if(msg.type == X5AppAntiAdtType.URL.ordinal()){

            // urlPending is raised at once, before the delay, so an offline notice arriving in the
            // next 1200 ms is held rather than shown.
            urlPending = true;
            HandlerUtil.getInstance().postDelayed(1200L, new Runnable() {
                @Override
                public void run() {
                    // pendingUrl is stored before the gate, so when pendingCount is not 0 the
                    // notice stays held for onResultCode(2). When the gate passes, it is cleared
                    // just before switching screens.
                    pendingUrl = msg;
                    if (pendingCount == 0) {
                        loginModule.setAntiAddictionLocked(false);
                        LogUtils.d("X5PlayerModule"," 收到防沉迷提醒 打开网页" + msg.type + "m_url=" + msg.url);
                        final String title = "腾讯实名认证";
                        loginModule.setAntiAddictionOffline(false);
                        // The URL, the real-name flag and the title are put as extras on
                        // SingletonUISwitcher before switchTo opens CommonWebViewFragment.
                        SingletonUISwitcher.getInstance().putExtra("COMMON_WEBVIEW_URL_KEY", msg.url);
                        LockUiManager.getInstance().hideLoading();
                        SingletonUISwitcher.getInstance().putExtra("NEED_REAL_AUTH", true);
                        SingletonUISwitcher.getInstance().putExtra("COMMON_WEBVIEW_TITLE", title);
                        pendingUrl = null;
                        SingletonUISwitcher.getInstance().switchTo(CommonWebViewFragment.class);
                    }
                }
            });
        }
    }


    public void resetKicked() {
        kicked = false;
    }

    public boolean isKicked() {
        return kicked;
    }
}
