/*
 * Keeps one X5H5GameWebView that preloads an H5 game root page, tracks the load state its
 * JavaScript reports, and routes function codes either to native screens or into the page through
 * a javascript:appJumpToUrl call. openH5Func is the entry point. If the page is not yet ready, it
 * stores the code, switches to H5Fragment and reloads, and onCanGoJump replays the stored code
 * later. Otherwise it calls the page directly and arms a timeout, and whichever of the timeout or
 * onJumpPageResult comes first settles the open. Outcomes go back to Flutter through the result
 * stored by openH5FuncWithCallback, and initH5GameView has to run before the loading, attaching
 * and JavaScript methods do anything.
 */
package app.renbetor;

import app.backstack.SingletonUISwitcher;
import io.flutter.plugin.common.MethodChannel;
import app.social.chat.CozeChatManager;
import app.calterex.ZennoRioSession;
import homepage.commonlyused.CommonlyUsedAdapter;
import app.h5.account.H5Fragment;
import app.personinfo.msg.PocketReqPersonInfoRes;
import player.kick.PlayerModule;
import app.pocket.PocketService;
import app.redpacket.protocol.RedPacketApi;
import app.request.RequestCallback;
import app.flutter.FlutterChannelHandler;
import account.session.LoginInfo;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.network.callcenter.X5MobileErrorCode;
import com.h3d.x51app.framework.ui.LockUiManager;
import com.h3d.x51app.framework.ui.X5BaseActivity;
import com.h3d.x51app.framework.ui.toast.X5ToastUtil;
import com.h3d.x51app.framework.utils.BitmapUtil;
import com.h3d.x51app.framework.utils.ClickUtil;
import com.h3d.x51app.framework.utils.DateTimeUtil;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51app.framework.utils.HandlerUtil;
import com.h3d.x51app.framework.utils.NetworkUtils;
import com.h3d.x51gameapp.application.AppConstants;
import com.h3d.x51gameapp.module.h5_game.H5GameLoadState;
import com.h3d.x51gameapp.module.h5_game.JumpResultStatus;
import com.h3d.x51gameapp.module.homepage.IX5HomePageModule;
import com.h3d.x51gameapp.module.homepage.X5GameToolLogType;
import com.h3d.x51gameapp.module.homepage.X5RootItemEnum;
import com.h3d.x51gameapp.module.homepage.event.SLittleRedBookFlagConfigData;
import com.h3d.x51gameapp.module.homepage.event.X5CEventX51AppOpenAttireMainUIRes;
import com.h3d.x51gameapp.module.login.LoginView;
import com.h3d.x51gameapp.module.login.MsdkLoginCallback;
import com.h3d.x51gameapp.module.login.ServerClock;
import com.h3d.x51gameapp.module.login.logic.X5LoginCache;
import com.h3d.x51gameapp.module.social.bean.X5GameId;
import com.h3d.x51gameapp.module.social.dao.X5DbHelper;
import com.h3d.x51gameapp.ui.view.base.X5H5GameWebView;
import com.h3d.x51gameapp.utils.JumpUtil;
import com.h3d.x51gameapp.utils.LogUtils;
import com.h3d.x51gameapp.utils.X5BuglyLogUtil;
import com.h3d.x51gameapp.utils.tglog.X5TGLogUtils;
import com.tencent.smtt.sdk.ValueCallback;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;

public class H5GameWebViewCacheMgr {
    /**
     * Sentinel meaning no function is waiting to be replayed; onCanGoJump jumps only when
     * currentFuncCode differs from it.
     */
    private static final int NO_FUNC_CODE = -1;
    private final String logTag = "X5H5GameWebViewCacheMgr";
    /**
     * Null until initH5GameView runs and again after detachFromParent; the guarded methods log a
     * warning and return while it is null.
     */
    private X5H5GameWebView webView = null;
    /**
     * Set by openH5FuncWithCallback and never cleared here, so every later success or failure
     * notification answers the most recently supplied Flutter result.
     */
    private MethodChannel.Result pendingOpenCallback;
    /**
     * Root page URL stored by preloadH5; reloadH5 loads it again, and it is sent as the referer
     * for every javascript: call into the page.
     */
    public String currentRootUrl = "";

    // 点击控制相关
    private static final long REPEAT_CLICK_INTERVAL_MS = 1000L; // 1秒最小间隔
    /**
     * Epoch millis of the last accepted openXhsMainPage call; it starts at 0, so the first call
     * always passes the interval check.
     */
    private long lastOpenClickTime = 0;

    // 状态管理
    private H5GameLoadState loadState = H5GameLoadState.NativeNone;
    /**
     * Extra value that came with the last load state; a nonzero value alongside one of the
     * *LoadEnd states makes the page reload instead of being treated as ready.
     */
    private int loadExtraValue = 0;

    // 功能Code管理
    private int currentFuncCode = NO_FUNC_CODE;

    // 功能打开相关状态
    private boolean isX5H5GameShowing = false;
    /**
     * True only between a direct (non-root) jump and its result, so onShowJumpError shows at most
     * one toast per user-initiated open.
     */
    private boolean isWaitingOpenFuncError = false; // 正在等待jumpError
    /**
     * Raised by checkH5InterfaceStatusOk2 and lowered by onCheckStatusOk or cancelInterfaceCheck;
     * if it is still raised when interfaceCheckRunnable fires, the page is reloaded.
     */
    private boolean isWaitingH5InterfaceCheck = false;

    // 跳转相关状态
    private OpenResultCallback openCallback = null;
    private boolean isOpenLaterPending = false;
    private String pendingText = "";
    private String pendingUrl = "";

    /**
     * Fires when the page has not reported onJumpPageResult within the interval chosen by
     * startOpenTimeoutTimer. Clearing the func code keeps onCanGoJump from replaying the failed
     * jump. The stored callback is consumed once; without a callback only the loading overlay is
     * hidden.
     */
    private final Runnable openTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            LogUtils.debug(logTag, "mTimeoutRunnable run...");
            clearFuncCode();
            if(openCallback != null){
                openCallback.onOpenTimeout();
                openCallback = null;
            }else{
                LockUiManager.getInstance().hideLoading();
            }
        }
    };

    /**
     * Posted 2 s after the page is probed with checkH5InterfaceStatusOk(); a page that has not
     * answered by then is treated as stuck and reloaded from currentRootUrl.
     */
    private final Runnable interfaceCheckRunnable = new Runnable() {
        @Override
        public void run() {
            LogUtils.info(logTag, "checkH5InterfaceStatus timeout... is waiting:" + isWaitingH5InterfaceCheck);
            if (isWaitingH5InterfaceCheck) {
                isWaitingH5InterfaceCheck = false;
                reloadH5();
            }
        }
    };

    /**
     * Each stored callback gets either onOpenTimeout or onOpenResult, and then openCallback is
     * nulled so it is not notified twice.
     */
    public interface OpenResultCallback {
        void onOpenTimeout();

        void onOpenResult(int result);
    }

    private H5PageContainerCallback pageContainerCallback = null;

    /**
     * Receives page events relayed from the JavaScript listener: title, function button, and the
     * content passed to showRoleMismatchError.
     */
    public interface H5PageContainerCallback {
        void onTitleSet(String title);

        void onShowFunctionButton(String functionButtonId, String functionButtonText);

        void onPostEvent(String text);
    }

    /**
     * Remembers the last title and function button the page set, so a container registered later
     * can be brought up to date by setH5PageContainerCallback.
     */
    public class CachedUiState {
        String title = null;
        String functionButtonId = null;
        String functionButtonText = null;
    }

    private static H5GameWebViewCacheMgr instance;

    public H5GameWebViewCacheMgr() {
    }

    /**
     * Creates the shared instance on first use, checking again inside the class lock so that two
     * concurrent first calls still produce a single instance.
     */
    public static H5GameWebViewCacheMgr getInstance() {
        if (instance == null) {
            synchronized (H5GameWebViewCacheMgr.class) {
                if (instance == null) {
                    instance = new H5GameWebViewCacheMgr();
                }
            }
        }
        return instance;
    }


    /**
     * Only its fields are reset, by clearCachedUiState; the object itself is not replaced in this
     * class.
     */
    private CachedUiState cachedUiState = new CachedUiState();

    public X5H5GameWebView getWebView() {
        return webView;
    }

    // 防重复点击控制
    public boolean openXhsMainPage(HashMap<String, Object> params) {
        long currentTime = System.currentTimeMillis();
        // 如果两次点击间隔小于设定的时间，则拦截
        if (currentTime - lastOpenClickTime < REPEAT_CLICK_INTERVAL_MS) {
            LogUtils.info(logTag, "重复打开搭搭");
            return true;
        }
        lastOpenClickTime = currentTime;
        LogUtils.info(logTag, "打开搭搭");
        FlutterChannelHandler.getInstance().openUrlWithParams("xhs_main_page", params);
        return true;
    }

    /**
     * Shows the loading overlay and requests config data. On m_res 0 it flattens the response into
     * a map under "xhsData" and hands it to loadQuestionInquiryData, which adds profile fields and
     * finally calls openXhsMainPage. The other result codes and failures end with a toast.
     */
    public void openLittleRedBookPage() {
        //请求小红书标签相关数据
        HashMap<String, Object> params = new HashMap<>();
        Context context = SingletonUISwitcher.getInstance().getActivity();
        IX5HomePageModule iX5HomePageModule = MsdkLoginCallback.getService(IX5HomePageModule.class);
        LockUiManager.getInstance().showLoading();
        iX5HomePageModule.getXHSConfigInfo(new RequestCallback<X5CEventX51AppOpenAttireMainUIRes>(context) {
            @Override
            public void onRequestSucc(X5CEventX51AppOpenAttireMainUIRes resultInfo) {
                // The overlay is hidden before the branches, so the later hideLoading calls only
                // repeat it.
                LockUiManager.getInstance().hideLoading();
                if (null != resultInfo
                        && resultInfo.m_res == 0) {
                    HashMap<String, Object> xhsData = new HashMap<>();
                    xhsData.put("m_res",resultInfo.m_res);
                    xhsData.put("m_source",resultInfo.m_source);
                    ArrayList<SLittleRedBookFlagConfigData> m_flags = resultInfo.m_flags;
                    // The "m_flags" key is added only when the list is non-null and non-empty, so
                    // the receiving page sees no key at all in those cases.
                    if(m_flags!=null&&m_flags.size()>0){
                        ArrayList<HashMap<String,Object>> xhsDataList_flags = new ArrayList<>();
                        for(SLittleRedBookFlagConfigData m_flag:m_flags){
                            HashMap<String,Object> xhsData0 = new HashMap<>();
                            xhsData0.put("m_id",m_flag.m_id);
                            xhsData0.put("m_tag_name",m_flag.m_tag_name);
                            xhsData0.put("m_is_special",m_flag.m_is_special);
                            xhsData0.put("m_is_use",m_flag.m_is_use);
                            xhsDataList_flags.add(xhsData0);
                        }
                        xhsData.put("m_flags",xhsDataList_flags);
                    }
                    xhsData.put("m_attire_conver_url",resultInfo.m_attire_conver_url);
                    xhsData.put("m_flag_cnt_limit",resultInfo.m_flag_cnt_limit);
                    xhsData.put("m_head_url_domain",resultInfo.m_head_url_domain);
                    xhsData.put("m_static_head_url_domain",resultInfo.m_static_head_url_domain);
                    xhsData.put("m_video_play_flag",resultInfo.m_video_play_flag);
                    xhsData.put("m_video_play_duration_valid_limit",resultInfo.m_video_play_duration_valid_limit);
                    // Server time is sent in seconds, as ServerClock reports it.
                    xhsData.put("serverTime", ServerClock.getInstance().getServerTimeSeconds());
                    HashMap<String, Object> pageParams = new HashMap<>();
                    pageParams.put("xhsData", xhsData);
                    pageParams.put("index","0");
                    pageParams.put("isMe","true");
                    CozeChatManager cozeChatManager = ModuleManager.getInstance().getModule(CozeChatManager.class);
                    X5DbHelper x5DbHelper = cozeChatManager.getDbHelper();
                    // pstid becomes an empty string when the db helper or its player id is
                    // missing.
                    pageParams.put("pstid", x5DbHelper!=null && x5DbHelper.getPlayerID()!=null ? String.valueOf(x5DbHelper.getPlayerID().pstid) : "");
                    loadQuestionInquiryData(pageParams, context);
                }else if(null != resultInfo
                        && resultInfo.m_res == 10){
                    LockUiManager.getInstance().hideLoading();
                    X5ToastUtil.showToast(context,"抱歉，该功能暂时关闭\n(灰度期间灰度大区暂不开放，其他情况以官方说明为准)");
                }else if(null != resultInfo
                        && resultInfo.m_res == 6){
                    LockUiManager.getInstance().hideLoading();
                    X5ToastUtil.showToast(context,"功能未开启");
                }else {
                    if (null != resultInfo){
                        LogUtils.info("resultInfo","resultInfo.m_res="+resultInfo.m_res);
                    }
                    X5ToastUtil.showToast(context,"角色数据读取中，请稍后再试");
                }
            }
            @Override
            public void onRequestFaild(X5MobileErrorCode error) {
                super.onRequestFaild(error);
                LockUiManager.getInstance().hideLoading();
                // A timeout gets the same toast as the generic-result branch above; every other
                // error gets the connection-failure toast.
                if (error ==  X5MobileErrorCode.Mobile_Error_Timeout) {
                    X5ToastUtil.showToast(context,"角色数据读取中，请稍后再试");
                } else {
                    X5ToastUtil.showToast(context, "连接失败，请稍后再试");
                }
            }
        });
    }

    /**
     * Runs only while the H5 view is not showing, in the background. A *LoadEnd state that arrives
     * with a nonzero extra value makes the page reload straight away, so it can recover before the
     * user opens a function.
     */
    private void handleLoadStateInBackground(H5GameLoadState h5GameLoadState, int extraValue) {
        LogUtils.info(logTag, "handleGameLoadStateInBackground: h5GameLoadState : " + h5GameLoadState + " extraValue:" + extraValue);


        if (extraValue != 0) {

            switch (h5GameLoadState) {
                case H5ApplicationResLoadEnd:
                case LoginLoadingSceneLoadEnd:
                case NewRootSceneLoadEnd:
                    reloadH5();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Branch order matters. Native features are dispatched first and need no network or page. Then
     * connectivity is checked, then readiness of the preloaded page, and only a ready page
     * receives a direct JavaScript jump with a timeout.
     */
    public void openH5Func(int funcCode) {
        Context context = SingletonUISwitcher.getInstance().getActivity();
        PlayerModule playerModule = ModuleManager.getInstance().getModule(PlayerModule.class);
        LogUtils.info(logTag, "openH5Func :" + funcCode);
        X5BuglyLogUtil.logError(logTag, "游戏--openH5Func: " + funcCode+" "+ CommonlyUsedAdapter.getItemName(funcCode));

        // 跳转到H5 或者 功能界面
        if (funcCode ==X5RootItemEnum.RedPacket.ordinal()) {
            // A fast repeat click returns without notifying pendingOpenCallback.
            if(ClickUtil.isFastClick()){
                return;
            }
            //点击红包功能，打开红包界面
            LockUiManager.getInstance().showLoading();
            // The loading overlay shown above is not hidden within this method.
            ModuleManager.getInstance().getModule(RedPacketApi.class).checkSendLimit(new HashMap<>());
            notifyOpenResultSuccess();
            return;
        }else if(funcCode == X5RootItemEnum.RedBook.ordinal()){
            if(ClickUtil.isFastClick()){
                LogUtils.info(logTag,"小红书重复点击");
                return;
            }
            LogUtils.info(logTag,"小红书重复点击222");
            //点击搭搭红书功能，打开搭搭红书界面
            openLittleRedBookPage();
            return;
        }else if(funcCode == X5RootItemEnum.ZennoRio.ordinal()){
            X5BuglyLogUtil.logError(logTag, "startZennoRio 启动云游戏 funcCode");
            LoginInfo loginInfo = X5LoginCache.requireInstance().buildLoginInfo();
            HashMap<String,Object> params = new HashMap<>();
            params.put("need_check", true);
            if(loginInfo.getAccountInfo()!=null){
                params.put("open_id",loginInfo.getAccountInfo().getOpenId());
            }
            if(loginInfo.getAccountInfo()!=null){
                params.put("opentype","" + loginInfo.getAccountInfo().getOpen_type());
            }
            FlutterChannelHandler.getInstance().callFlutter("checkLoginStatus", params, new MethodChannel.Result() {
                @Override
                public void success(@Nullable Object result) {
                        boolean isChatLoginSuccess = (Boolean) result;
                        LogUtils.info("gameLocalinterface",isChatLoginSuccess+"   CHECKLOGINSTATUS回调");
                        if(isChatLoginSuccess){
                            ZennoRioSession zennoRioSession = ModuleManager.getInstance().getModule(ZennoRioSession.class);
                            zennoRioSession.hideView2();
                        }
                }

                @Override
                public void error(@NonNull String errorCode, @Nullable String errorMessage, @Nullable Object errorDetails) {

                }

                @Override
                public void notImplemented() {

                }
            });
            return;
        }
            // These direct jumps report success as soon as the jump call returns; nothing waits
            // for the target screen.
            if (X5RootItemEnum.mX5OfficialWeb.ordinal() == funcCode) {
            //游戏官网
            JumpUtil.openUrl(context, AppConstants.mainPageUrl);
            notifyOpenResultSuccess();
            return;
        }else if (X5RootItemEnum.mMGC.ordinal() == funcCode) {
            //M/gc
        JumpUtil.gotoMgcDelayed();
        notifyOpenResultSuccess();
        return;
        }else if (X5RootItemEnum.mJieChange.ordinal() == funcCode) {
            //界畅
            JumpUtil.gotoJieChange(context);
            notifyOpenResultSuccess();
            return;
        }else if (X5RootItemEnum.mSocial.ordinal() == funcCode) {
            JumpUtil.gotoSocial();
            notifyOpenResultSuccess();
            return;
        }
        //显示网络错误
        if (!NetworkUtils.isNetworkConnected(context)) {
            LogUtils.warn(logTag, "openH5Func isConnectInternet : no !");
            X5ToastUtil.showToast(context, "网络请求失败，请检查您的网络设置");
            notifyOpenResultFailed();
            return;
        }
        // 判断是否预加载了 未加载或者
        boolean isPreloadFinished = checkX5H5LoadStateBeforeJump();
        if (!isPreloadFinished) {
            LogUtils.warn(logTag, "游戏--openH5Func isPreloadFinished : no !");
            openX5H5FuncLaterImpl(funcCode);
            updateX5H5GameViewShowing(true);
            SingletonUISwitcher.getInstance().switchTo(H5Fragment.class);
            isOpenLaterPending = true;
            notifyOpenResultSuccess();
            return;
        }
        LockUiManager.getInstance().showLoading();
        // isRoot is false here, so the page's jump error is toasted and the timeout timer is armed
        // for this callback.
        openX5H5FuncImpl(funcCode, false, new OpenResultCallback() {
            @Override
            public void onOpenTimeout() {
                LogUtils.info(logTag, " 游戏--openH5Func (OnOpenTimeout) ! funcCode:"+ funcCode);
                LockUiManager.getInstance().hideLoading();
                X5ToastUtil.showToast(context, "网络请求失败，请检查您的网络设置");
                X5TGLogUtils.Companion.tgGameToolMetricsLog(
                        false,
                        ""+X5GameToolLogType.toolOpenTimeout.ordinal(),
                        "",
                        ""+funcCode,
                        ""+X5GameId.X51_GAME_ID.getValue(),
                        ""
                );
                // After the result code is passed to playerModule and the failure is reported, the
                // page is probed; a page that does not answer within 2 s is reloaded.
                int code = 2;
                playerModule.onResultCode(code);
                notifyOpenResultFailed();
                checkH5InterfaceStatusOk2();
            }

            @Override
            public void onOpenResult(int jumpResult) {
                LogUtils.info(logTag, " 游戏--openH5Func (OnOpenResult)  result :" + jumpResult+" funcCode:"+ funcCode);
                LockUiManager.getInstance().hideLoading();
                if (jumpResult == 0) {
                    try {
                        // For mIndexDouDiZhu a successful jump returns before any fragment switch
                        // or Flutter reply, leaving that flow to other code.
                        boolean isDouDiZhu = funcCode == X5RootItemEnum.mIndexDouDiZhu.ordinal();
                        if(isDouDiZhu){
                            return; //斗地主单独处理
                        }
                        //跳转成功
                        updateX5H5GameViewShowing(true);
                        SingletonUISwitcher.getInstance().switchTo(H5Fragment.class);
                        // Any exception thrown while switching fragments or replying is caught and
                        // recorded as a dataIssue metric together with the result code.
                        pendingOpenCallback.success(true);
                    } catch (Exception e) {
                        LogUtils.info(logTag, e.toString());
                        X5TGLogUtils.Companion.tgGameToolMetricsLog(
                                false,
                                ""+X5GameToolLogType.dataIssue.ordinal(),
                                ""+jumpResult,
                                ""+funcCode,
                                ""+X5GameId.X51_GAME_ID.getValue(),
                                ""
                        );
                    }
                } else {
                    // A nonzero jump result is recorded under the toolOpenTimeout metric type with
                    // the result code, then reported to Flutter as a failure.
                    X5TGLogUtils.Companion.tgGameToolMetricsLog(
                            false,
                            ""+X5GameToolLogType.toolOpenTimeout.ordinal(),
                            ""+jumpResult,
                            ""+ funcCode,
                            ""+X5GameId.X51_GAME_ID.getValue(),
                            ""
                    );
                    notifyOpenResultFailed();
                }
            }
        });
    }

    /**
     * The result is stored before dispatch so that every path in openH5Func that notifies can
     * answer it.
     */
    public void openH5FuncWithCallback(int funcCode, final MethodChannel.Result result) {
        pendingOpenCallback = result;
        openH5Func(funcCode);
    }

    /**
     * Records the code and callback, then asks the page to jump through appJumpToUrl. Example:
     * funcCode 7 with isRoot false loads "javascript:appJumpToUrl(7,false)". isRoot is true only
     * for the replay from onCanGoJump, which passes no callback, so replays neither arm the
     * timeout nor toast jump errors.
     */
    private void openX5H5FuncImpl(int funcCode, boolean isRoot, OpenResultCallback callback) {
        LogUtils.info(logTag, "openX5H5FuncImpl funcCode:" + funcCode + " isFront:" + isRoot + " callback == null ?" + (callback == null));
        if (webView == null) {
            LockUiManager.getInstance().hideLoading();
            LogUtils.warn(logTag, "openX5H5FuncImpl failed ,  must call initH5GameView before this...");
            // The supplied callback is not invoked on this path, which is why the overlay is
            // hidden here directly and the Flutter result is failed.
            if (null != callback) {
                notifyOpenResultFailed();
            }
            return;
        }
        isWaitingOpenFuncError = !isRoot;
        currentFuncCode = funcCode;
        openCallback = callback;
        if (null != openCallback) {
            startOpenTimeoutTimer(funcCode);
        }

        String url = "javascript:appJumpToUrl(" + funcCode + "," + isRoot + ")";

        webView.loadUrlWithReferer(url, currentRootUrl);
    }

    /**
     * Only stores the code; the actual jump happens when the page later calls onCanGoJump.
     */
    private void openX5H5FuncLaterImpl(int funcCode) {
        LogUtils.info(logTag, "openX5H5FuncLaterImpl funcCode:" + funcCode);
        currentFuncCode = funcCode;
    }

    /**
     * Creates the shared view and installs a listener that maps JavaScript callbacks onto this
     * manager's fields. A second call replaces webView without detaching the previous one.
     */
    public void initH5GameView(final Context context) {
        LogUtils.info(logTag, "initH5GameView ! ");
        webView = new X5H5GameWebView(context);
        webView.setDestroyWebViewWhenshViewDesroy(false);

        webView.setJsCallback(new H5GameListener() {


            private void requestWebViewLayout() {
                webView.requestLayout();
            }

            @Override
            public void onCheckStatusOk() {
                super.onCheckStatusOk();
                LogUtils.info(logTag, "checkH5InterfaceStatus result Ok !");
                isWaitingH5InterfaceCheck = false;
            }

            @Override
            public void onCanGoJump() {
                super.onCanGoJump();
                LogUtils.debug(logTag, " canGoJump.. current func code:" + currentFuncCode);
                LogUtils.info("游戏webview"," mCurrentX5H5FunCode="+currentFuncCode+" =DEFAULD_FUNC_CODE= "+currentFuncCode);
                if (currentFuncCode != NO_FUNC_CODE) {
                    openX5H5FuncImpl(currentFuncCode, true, null);
                }
            }

            @Override
            public void showRoleMismatchError(String content) {
                LogUtils.info(logTag, "-H5功能h5PostEventToApp日志输出："+content);
                super.showRoleMismatchError(content);
                if (pageContainerCallback != null) {
                    pageContainerCallback.onPostEvent(content);
                }
            }

            @Override
            public void onJumpPageResult(final int jumpPageResult) {
                super.onJumpPageResult(jumpPageResult);
                LogUtils.info("游戏webview", "openX5H5FuncLaterImpl jumpPageResult:" + jumpPageResult);

                // A successful jump only stops waiting for a jump error; a failure clears the code
                // so that onCanGoJump will not retry it.
                if (jumpPageResult == JumpResultStatus.SUCC.getValue()) {
                    isWaitingOpenFuncError = false;
                } else {
                    clearFuncCode();
                }

                if (null != openCallback) {
                    // The timeout is cancelled at once but the result is delivered 500 ms later,
                    // so openCallback is checked again inside the runnable in case it was consumed
                    // or replaced in the meantime.
                    stopOpenTimeoutTimer();
                    HandlerUtil.getInstance().postDelayed(500L,new Runnable() {
                        @Override
                        public void run() {
                            if (null != openCallback) {
                                openCallback.onOpenResult(jumpPageResult);
                                openCallback = null;
                            }
                        }

                    });
                }
            }

            @Override
            public void onLoadStateUpdate(int state, int extraInfo) {
                super.onLoadStateUpdate(state, extraInfo);
                // The raw int from the page is mapped through H5GameLoadState.fromValue and goes
                // through the same background handling as native state changes.
                updateLoadStateWithValue(H5GameLoadState.fromValue(state), extraInfo);
            }

            @Override
            public void onOpenNewPage(String url) {
                super.onOpenNewPage(url);
                LogUtils.warn(logTag, "onPageFinished: laya=" + url);
                // The page-finished event moves the state to NativePageLoadFinish, which
                // checkX5H5LoadStateBeforeJump still treats as not ready; a layout pass is posted
                // to the view's queue.
                updateLoadState(H5GameLoadState.NativePageLoadFinish);

                if (null != webView) {
                    webView.post(() -> {
                        requestWebViewLayout();
                    });

                }
            }

            @Override
            public void onOpenNewPageFullscreen(String url) {
                super.onOpenNewPageFullscreen(url);
                LogUtils.warn(logTag, "onPageStarted" + url);
                // A page start resets the state to NativePageLoadStart, so any open in the
                // meantime takes the deferred path.
                updateLoadState(H5GameLoadState.NativePageLoadStart);
            }

            @Override
            public void onPostBackH5Log(String log) {
                super.onPostBackH5Log(log);
                // If formatting the time throws ParseException, the H5 log is still written, with
                // an empty time prefix.
                String logtime = "";
                try {
                    long epochMillis = System.currentTimeMillis();
                    logtime = DateTimeUtil.formatMillis(epochMillis,"yyyy-MM-dd HH:mm:ss");
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                LogUtils.info(logTag, logtime + "-H5功能log日志输出："+log);
            }

            @Override
            public void onSetPageTitle(final String title) {
                super.onSetPageTitle(title);
                // Cached before forwarding, so a container attached later still receives the
                // title.
                cachedUiState.title = title;
                if (pageContainerCallback != null) {
                    pageContainerCallback.onTitleSet(title);
                }
            }

            @Override
            public void onShowFunctionButton(String id, String text) {
                super.onShowFunctionButton(id, text);
                LogUtils.warn(logTag, "showFunctionButton" + text);

                cachedUiState.functionButtonId = id;
                cachedUiState.functionButtonText = text;

                if (pageContainerCallback != null) {
                    pageContainerCallback.onShowFunctionButton(id, text);
                }
            }

            @Override
            public void onShowJumpError(String content) {
                super.onShowJumpError(content);
                // Toasts only while a direct open is waiting, and lowers the flag so that at most
                // one toast appears per open; other jump errors are only logged.
                if (isWaitingOpenFuncError) {
                    isWaitingOpenFuncError = false;
                    X5ToastUtil.showToast(SingletonUISwitcher.getInstance().getActivity(), content);
                } else {
                    Log.d(logTag, " showJumpErrorContent but isWaitingOpenFuncErrorContent is false... cotent :" + content);
                }
            }
        });
    }

    /**
     * Unlike preloadH5, this leaves loadState and currentRootUrl unchanged, so reloadH5 still
     * returns to the preloaded root.
     */
    public void loadUrl(String h5UrlWithLogin) {

        LogUtils.debug(logTag, "(loadUrl) url:" + h5UrlWithLogin);
        if (webView == null) {
            LogUtils.warn(logTag, "loadUrl failed ,  must call initH5GameView before this...");
            return;
        }
        webView.loadUrlWithCookieLog(h5UrlWithLogin);
    }

    /**
     * Tells the page it has been hidden; onUserVisible sends the matching visible hint.
     */
    public void onAppBack() {
        if (webView == null) {
            LogUtils.warn(logTag, "loadUrl fgamehelper_webviewfragment_setUserVisibleHint");
            return;
        }
        LogUtils.warn(logTag, "onAppBack");
        webView.sendHiddenHint();
    }

    /** The cloud game opens over the H5 page, which is told it is hidden. */
    public void onZennoRioStart() {
        onAppBack();
    }

    public void onUserVisible() {
        if (webView == null) {
            LogUtils.warn(logTag, "loadUrl fgamehelper_webviewfragment_setUserVisibleHint");
            return;
        }
        LogUtils.warn(logTag, "javascript:gamehelper_webviewfragment_setUserVisibleHint(true)");
        webView.sendVisibleHint();
    }

    /**
     * Marks the state NativeInitStart and stores the URL as the root that reloadH5 and the
     * JavaScript referer reuse. Readiness then advances only through the page's load-state
     * callbacks.
     */
    public void preloadH5(String h5UrlWithLogin) {

        if (webView == null) {
            LogUtils.warn(logTag, "preloadH5 failed ,  must call initH5GameView before this...");
            return;
        }
        updateLoadState(H5GameLoadState.NativeInitStart);

        currentRootUrl = h5UrlWithLogin;
        LogUtils.info(logTag, "X5GameH5View 开始预加载[X5H5](preloadH5) begin..." + "url:" + h5UrlWithLogin);

        webView.loadUrl(h5UrlWithLogin);


    }

    /**
     * Cancels any pending interface probe first, so its timer cannot trigger a second reload.
     * Before preloadH5 has run, currentRootUrl is the empty string set at construction.
     */
    public void reloadH5() {
        LogUtils.debug(logTag, "游戏--(reloadH5) begin... mCurrentH5RootUrl:" + currentRootUrl);
        cancelInterfaceCheck();
        if (webView == null) {
            LogUtils.warn(logTag, "reloadH5 failed ,  must call initH5GameView before this...");
            return;
        }
        updateLoadState(H5GameLoadState.NativeInitStart);

        webView.loadUrl(currentRootUrl);
    }

    /**
     * Resets the view's container only; currentFuncCode is left alone, unlike clearFuncCode.
     */
    public void clearWebFuncCode() {
        LogUtils.info(logTag, "clearFuncCode ! ");
        webView.resetContainer();
    }

    /**
     * Replays the cached title, and the function button only when both its id and its text are
     * cached, so a newly attached container matches the page's current UI.
     */
    public void setH5PageContainerCallback(H5PageContainerCallback pageContainerCallback) {
        LogUtils.info(logTag, "setH5PageContainerCallback ! ");
        this.pageContainerCallback = pageContainerCallback;
        if (pageContainerCallback != null && cachedUiState != null) {
            if (null != cachedUiState.title) {
                pageContainerCallback.onTitleSet(cachedUiState.title);
            }
            if (null != cachedUiState.functionButtonId && null != cachedUiState.functionButtonText) {
                pageContainerCallback.onShowFunctionButton(cachedUiState.functionButtonId, cachedUiState.functionButtonText);
            }
        }
    }

    /**
     * Reports true to the stored Flutter result if there is one; exceptions from the reply are
     * swallowed.
     */
    public void notifyOpenResultSuccess() {
        LogUtils.info(logTag, "openH5Func 打开了页面setReusltState :");
        if (null != pendingOpenCallback) {
            try {
                pendingOpenCallback.success(true);
            } catch (Exception e) {

            }
        }
    }

    /**
     * Failure counterpart of notifyOpenResultSuccess, reporting false through the same stored
     * result.
     */
    private void notifyOpenResultFailed() {
        if (null != pendingOpenCallback) {
            try {
                pendingOpenCallback.success(false);
            } catch (Exception e) {

            }
        }
    }

    /**
     * Removes any pending timeout first, so only one is ever queued. The default is 10 s,
     * mIndexNeiGua gets 25 s, and mNewGarden gets 15 s.
     */
    public void startOpenTimeoutTimer(int funcCode) {
        LogUtils.debug(logTag, "startOpenTimeoutTimer funcCode :" + funcCode);
        HandlerUtil.getInstance().removeTask(openTimeoutRunnable);

        int interval = 10 * 1000;
        if (funcCode == X5RootItemEnum.mIndexNeiGua.ordinal()) {
            interval = 25 * 1000;
        } else if (funcCode == X5RootItemEnum.mNewGarden.ordinal()) {
            interval = 15 * 1000;
        }

        HandlerUtil.getInstance().postDelayed(interval, openTimeoutRunnable);

    }

    public void stopOpenTimeoutTimer() {
        LogUtils.debug(logTag, "startOpenTimeoutTimer funcCode ! ");
        HandlerUtil.getInstance().removeTask(openTimeoutRunnable);
    }

    /**
     * With an extra value of 0, the background handler never reloads for this update.
     */
    public void updateLoadState(H5GameLoadState h5GameLoadState) {
        updateLoadStateWithValue(h5GameLoadState, 0);
    }

    /**
     * The state is always stored; automatic reload handling applies only while the H5 view is not
     * marked showing.
     */
    public void updateLoadStateWithValue(H5GameLoadState h5GameLoadState, int extraValue) {
        LogUtils.info(logTag, "updateGameLoadState: current : " + loadState + " state:" + h5GameLoadState + " extraValue:" + extraValue + " isX5H5GameShowing:" + isX5H5GameShowing);

        this.loadState = h5GameLoadState;
        this.loadExtraValue = extraValue;
        if (!isX5H5GameShowing) {
            handleLoadStateInBackground(h5GameLoadState, extraValue);
        }
    }

    /**
     * While true, load-state changes never trigger the background reload in
     * handleLoadStateInBackground.
     */
    public void updateX5H5GameViewShowing(boolean s) {
        LogUtils.debug(logTag, " 游戏--updateX5H5GameViewShowing  current:" + isX5H5GameShowing + " new:" + s + " ");
        isX5H5GameShowing = s;
    }

    public void evaluateJavascript(String script, ValueCallback<String> callback) {
        webView.evaluateJs(script, callback);
    }

    /**
     * Gathers role, server and hashed open ids from LoginView when its values are positive, and
     * otherwise from the cached login info. If any of the three ids ends up 0, all of them are
     * zeroed and openId becomes "0". Example: roleId 0 with serverId 3 gives roleId=0, serverId=0,
     * hashopenid=0, openId=0 in the URL.
     */
    public String getH5UrlWithLogin(Context context, String h5Url) {
        Log.d("H5Url登录1 - ", String.valueOf(h5Url));
        if (h5Url == null) return h5Url;

        LoginView loginView = ModuleManager.getInstance().getModule(LoginView.class);

        LoginInfo info = X5LoginCache.requireInstance().buildLoginInfo();
        long serverId, roleId, hashopenid;
        String openId;
        if (info != null && info.getRoleInfo() != null) {
            serverId = loginView.getLoginType() > 0 ? loginView.getLoginType() : info.getRoleInfo().getZoneId();
            if (info.getAccountInfo() != null) {
                roleId = loginView.getLastLoginTime() > 0 ? loginView.getLastLoginTime() : info.getAccountInfo().getQq();
                hashopenid = loginView.hashCode() > 0 ? loginView.getGameId().hashCode() : info.getAccountInfo().getOpenId().hashCode();
                openId = info.getAccountInfo().getOpenId();
            } else {
                roleId = loginView.getLastLoginTime() > 0 ? loginView.getLastLoginTime() : 0;
                hashopenid = loginView.hashCode() > 0 ? loginView.getGameId().hashCode() : 0;
                openId = "0";
            }
        } else {
            roleId = loginView.getLastLoginTime() > 0 ? loginView.getLastLoginTime() : 0;
            serverId = loginView.getLoginType();
            hashopenid = loginView.hashCode() > 0 ? loginView.getGameId().hashCode() : 0;
            openId = "0";
        }
        if (roleId == 0 || serverId == 0 || hashopenid == 0) {
            Log.d("预加载登录1 -数据异常 ", "roleId=" + roleId + "serverId=" + serverId + "hashopenid=" + hashopenid);
            roleId = 0;
            serverId = 0;
            hashopenid = 0;
            openId = "0";
        }

        return appendUrlPostfix(context, h5Url, roleId, serverId, hashopenid, openId);
    }

    /**
     * Appends fixed query parameters using "&" when the URL already has a "?". Example: "page?a=1"
     * with roleId 5, serverId 2, hash 9, openId "0" on a tall screen becomes
     * "page?a=1&envirmentType=x5newapp&allScreenDevice=1&roleId=5&serverId=2&hashopenid=9&openId=0".
     */
    public String appendUrlPostfix(Context context, String url, long roleId, long serverId, long hashOpenID, String openId) {
        if (url == null) {
            return url;
        }

        String base = "envirmentType=x5newapp";
        String isAllFullScreen = BitmapUtil.isTallScreen(context) ? "1" : "0";
        if (url.contains("?")) {
            url += "&";
        } else {
            url += "?";
        }

        url += base;
        url += "&allScreenDevice=" + isAllFullScreen;
        url += "&roleId=" + roleId;
        url += "&serverId=" + serverId;
        url += "&hashopenid=" + hashOpenID;
        url += "&openId=" + openId;
        Log.d("H5Url appendUrlPostfix == ",url);
        return url;
    }

    /**
     * Lowers the wait flag and removes the queued probe timer, so interfaceCheckRunnable will not
     * reload.
     */
    private void cancelInterfaceCheck() {
        isWaitingH5InterfaceCheck = false;
        HandlerUtil.getInstance().removeTask(interfaceCheckRunnable);
    }

    /**
     * Attaches the view hidden at the given child index; attachWebViewToParent below attaches it
     * visible instead.
     */
    public X5H5GameWebView attachWebViewToParentAt(Context context, ViewGroup newParent,
                                                   int index, ViewGroup.LayoutParams layoutParams) {
        LogUtils.info(logTag, "（attachToNewParent） begin..");
        if (webView == null) {
            LogUtils.warn(logTag, "attachToNewParent failed ,  must call initH5GameView before this...");
            return null;
        }
        webView.setVisibility(View.INVISIBLE);

        webView.attachToParentAt(newParent, index, layoutParams);

        return webView;
    }
    public X5H5GameWebView attachWebViewToParent(Context context, ViewGroup newParent,
                                                 ViewGroup.LayoutParams layoutParams) {
        LogUtils.info(logTag, "（attachToNewParent） begin..");
        if (webView == null) {
            LogUtils.warn(logTag, "attachToNewParent failed ,  must call initH5GameView before this...");
            return null;
        }
        webView.setVisibility(View.VISIBLE);

        webView.attachToParent(newParent, layoutParams);

        return webView;
    }

    /**
     * Parks the view invisibly at index 0 of the activity's root container so it keeps loading
     * while no page shows it. If the activity is destroyed or reports zero height, the height
     * falls back to screen minus status and title bars, e.g. 2400 − 80 − 150 = 2170.
     */
    public void cacheWebViewToRootView() {
        LogUtils.debug(logTag, "cacheX5h5WebViewToRootView ! ");

        X5BaseActivity baseActivity = SingletonUISwitcher.getInstance().getBaseActivity();
        int contentHeight = !baseActivity.isDestroyed() ? baseActivity.getContentDisplayRect().height() : 0;
        if (contentHeight == 0) {
            int statusBarHeight = DensityUtil.getStatusBarHeight();
            int titleBarHeight = DensityUtil.getTitleBarHeight();
            contentHeight = DensityUtil.screenHeight - statusBarHeight - titleBarHeight;
        }

        Activity activity = SingletonUISwitcher.getInstance().getActivity();


        ViewGroup rootContainer = (ViewGroup) activity.findViewById(X5BaseActivity.ROOT_CONTAINER_ID);
        attachWebViewToParentAt(activity, rootContainer, 0,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, contentHeight));
    }

    /**
     * Raises the wait flag and queues a 2 s check, replacing any earlier one, before calling into
     * the page; onCheckStatusOk lowers the flag, otherwise the runnable reloads.
     */
    public void checkH5InterfaceStatusOk2() {
        LogUtils.debug(logTag, " checkH5InterfaceStatusOk begin! ");
        if (webView == null) {
            LogUtils.warn(logTag, "checkH5InterfaceStatusOk failed ,  must call initH5GameView before this...");
            return;
        }
        isWaitingH5InterfaceCheck = true;
        HandlerUtil.getInstance().removeTask(interfaceCheckRunnable);
        HandlerUtil.getInstance().postDelayed(2000L, interfaceCheckRunnable);

        String javascript = "javascript:checkH5InterfaceStatusOk()";
        webView.loadUrlWithReferer(javascript, currentRootUrl);
    }

    public int getCurrentFuncCode() {
        return currentFuncCode;
    }

    /**
     * Returns true when the page can take a jump now. A false result has already started reloadH5:
     * for the native pre-init states, and for a *LoadEnd state whose extra value is nonzero.
     */
    public boolean checkX5H5LoadStateBeforeJump() {
        LogUtils.debug(logTag, "checkX5H5LoadStateBeforeJump: state:" + loadState);
        boolean needJumpLater = false;

        switch (loadState) {
            case H5ApplicationResLoadEnd:
            case LoginLoadingSceneLoadEnd:
            case NewRootSceneLoadEnd:
                // A *LoadEnd state with a zero extra value counts as ready.
                if (loadExtraValue != 0) {
                    needJumpLater = true;
                    reloadH5();
                }
                break;
            case NativeNone:
            case NativeInitStart:
            case NativePageLoadStart:
            case NativePageLoadFinish:
                needJumpLater = true;
                reloadH5();
                break;
            case InitFinished:
                needJumpLater = false;
                break;
            // InitFinished and any state not listed leave needJumpLater false, so the method
            // reports ready.
            default:
                break;
        }

        return !needJumpLater;
    }


    /**
     * Clears title and button, so a container registered afterwards receives no replay.
     */
    public void clearCachedUiState() {
        cachedUiState.functionButtonText = null;
        cachedUiState.functionButtonId = null;
        cachedUiState.title = null;
    }

    /**
     * Stops onCanGoJump from replaying any stored function.
     */
    public void clearFuncCode() {
        LogUtils.info(logTag, "clearFuncCode ! ");
        currentFuncCode = NO_FUNC_CODE;
    }

    /**
     * Destroys the view as well as detaching it; initH5GameView has to run again before any
     * further use.
     */
    public void detachFromParent() {
        LogUtils.debug(logTag, "detachFromParent..");
        webView.detachFromParent();
        webView.onDestroy();
        webView = null;
    }


    /**
     * Fetches profile info, adds nickName, gender (from extraCode) and guid to the page params,
     * then opens through openXhsMainPage, whose one-second debounce can still drop the open.
     */
    private void loadQuestionInquiryData(final HashMap<String, Object> params, final Context context) {
        PocketService pocketService = ModuleManager.getInstance().getModule(PocketService.class);
        pocketService.queryGameInfo(null, new RequestCallback<PocketReqPersonInfoRes>(context, true) {
            @Override
            public void onRequestSucc(PocketReqPersonInfoRes resultInfo) {
                LockUiManager.getInstance().hideLoading();
                LogUtils.info(logTag, "(onRequestSucc) loadQuestionInquiryData resultInfo:" + resultInfo);

                if (resultInfo != null) {
                    params.put("nickName", resultInfo.nick);
                    params.put("gender", String.valueOf(resultInfo.extraCode));
                    params.put("guid", String.valueOf(resultInfo.guid));
                    openXhsMainPage(params);
                } else {
                    X5ToastUtil.showToast(context, "连接失败，请稍后再试");
                }
            }

            @Override
            public void onRequestFaild(X5MobileErrorCode error) {
                super.onRequestFaild(error);
                LockUiManager.getInstance().hideLoading();
                X5ToastUtil.showToast(context, "连接失败，请稍后再试");
            }
        });
    }
}
