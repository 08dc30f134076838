package flutter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import app.backstack.SingletonUISwitcher;
import app.calterex.ZennoRioSession;
import app.calterex.X5ZennoRioModule;
import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.application.X5ActivityManager;
import com.h3d.x51app.framework.ui.toast.X5GainCardUtil;
import com.h3d.x51app.framework.ui.toast.X5SpecialToastUtil;
import com.h3d.x51app.framework.ui.view.X5TextView;
import com.h3d.x51gameapp.module.login.logic.X5FlutterRequestError;
import com.h3d.x51gameapp.utils.ImageLoadUtil;
import com.h3d.x51gameapp.utils.LogUtils;
import com.idlefish.flutterboost.containers.X5FlutterTranActivity;
import com.tencent.flutter.apm.launch.FlutterLaunchMonitor;
import com.tencent.qqxwandroid.R;
import io.flutter.plugin.common.MethodChannel;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import model.ShareInfo;
import account.session.ApiResponse;
import account.session.JsonConverter;
import account.session.MainInfoCallback;

/**
 * 双端通信枢纽
 */
public class FlutterBoost {

    public static boolean zennoRioDisconnected; // 弹窗中已断开云游戏

    public static final String GET_NATIVE_CACHE_DIR_PATH = "getNativeCacheDirPath"; // dart侧缓存路径

    public static final String BIND_HOME_CHANNEL_TAGS = "requestBindHomeChannelTags"; // dart侧绑定首页渠道/标签号

    public static final String REQUEST_SET_SOCIAL_AI_REPOSITORY = "requestSetSocialAIRepository"; // dart侧保存修改后的智能推荐设置

    public static final String CAN_SEND_PRIVATE_MESSAGE_SEND_STATUS = "request_can_send_private_message_send_status"; // 可否发送私聊开关状态获取

    public static String SEND_X52_AND_MOBILE_MESSAGE = "sendX52AndMobileMessage"; // 发送私聊

    public static String X52_AND_MOBILE_GAME_MSG_LIST = "requestX52AndMobileGameMsgList"; // 私聊消息列表

    public static final String OPEN_CLOSE_SYSTEM_NOTIFICATION = "requestOpenCloseSystemNotification"; // 官方推送是否开启

    public static String CURRENT_ACCOUNT_IS_BIND_PHONE = "requestCurrentAccountIsBindPhone"; // 当前账号是否绑定手机

    public static final String REPORT_LOG_SECONDARY_INTERFACE = "requestReportLogSecondaryInterface"; // 上报log二级接口信息

    public static final String SET_LOADING_HIDDEN = "setLoadingHidden"; // 设置loading消失

    public static final String REDPACKET_RECORDS = "requestRedPacketRecords"; // 获取红包记录

    public static final String ON_PAGE_SCREEN_SIZE_CHANGED = "onPageScreenSizeChanged"; // 页面大小变化 -- 通知dart侧页面大小变化

    public static final String SHOW_ALERT = "showAlert"; // 显示弹窗

    public static final String DISMISS_ALERT = "dismissAlert"; // 关闭弹窗

    public static final String NOTIFY_CONFIRM_DELETE_TOP_SESSION = "notify_confirm_delete_top_session";

    public static final String NOTIFY_BIND_ACCOUNT_STATE = "notifyBindAccountState";

    public static final String NOTIFY_BLACK_SUCCESS_REFRESH = "notifyBlackSuccessRefresh";

    public static final String GET_DEVICE_ID = "get_device_id";

    public static final String X52_AND_MOBILE_SESSION_LIST = "requestX52AndMobileSessionList";

    public static final String PARSE_BASE64_URL_DATA = "request_parse_base64Url_data";

    public static final String NOTIFY_NATIVE_ROTATE_SCREEN = "notifyNativeRotateScreen";

    public static final String NOTIFY_NATIVE_LOGIN_ROLE_SUCCESS = "notifyNativeLoginRoleSuccess";

    public static final String CARD_PRESENT_ACTION = "x5_card_present_action";

    public static final String SHOW_GAIN_TOAST = "x5_show_gain_toast";

    public static final String SHARED_CHANNEL = "com.h3d.qqxwmobile/shared";

    public static final String STORAGE_SIZE_CHANNEL = "com.h3d.qqxwmobile/storage_size";

    public static final String PROTOBUF_CHANNEL = "com.h3d.qqxwmobile/protobuf";

    public final List<Callback> listeners;
    public final List<MethodChannel.MethodCallHandler> messageHandlers;
    public final HashMap<String, MethodChannel.MethodCallHandler> entriesByKey;

    public MethodChannel bridgeChannel;
    public MethodChannel commandChannel;
    public MethodChannel eventChannel;

    public final String channelName;

    public AlertDialog alertDialog;

    /**
     * True while a queued dialog is showing; cleared by any of its buttons.
     */
    public boolean busy;
    public final Queue<ShareInfo> messageQueue;
    public int count;
    /**
     * Set once an entry is taken from messageQueue; this method clears it only on its failure
     * paths.
     */
    public boolean dialogQueueBusy;

    public MainInfoCallback eventListener;
    public boolean alertShowing;
    public boolean dialogVisible;

    /**
     * Always posts with an empty path and the given parameters.
     */
    public <D> void requestData(Map<String, Object> requestParam, DataCallback<D> callBack){
        requestDataWithParams("", "post", requestParam,callBack);
    }

    /**
     * onFail receives either the netErr value from Dart or
     * X5FlutterRequestError.otherError.ordinal().
     */
    public interface DataCallback<T>{
        void onSuccess2(ApiResponse<T> result);
        void onFail(int errCode);
    }

    /**
     * Registers with a config whose enabled flag is false; all other settings are the builder
     * defaults.
     */
    public void registerWithDefaultConfig(Application pApplication, RouteListener pRouteListener, AppRuntime.FlutterEngineCallback flutterEngineCallback){
        //配置默认参数
        FlutterBoostConfig defaultConfig = new FlutterBoostConfig.FlutterBoostConfigBuilder()
                .setEnabled(false)
                .build();
        registerFlutterBoost(pApplication, pRouteListener, flutterEngineCallback, defaultConfig);
    }

    /**
     * 通过 Flutter 侧发起 http 请求，结果按回调的泛型类型转换
     */
    public <D> void sendHttpRequest2(String baseUrl, String path, String reqMethod, Map<String, Object> requestParam, DataCallback<D> reponsesKey){
        Map<String, Object> args = new HashMap<>();
        // Null arguments become defaults before crossing the channel: empty baseUrl, empty path,
        // and "get" as the method. "params" is left out entirely when requestParam is null.
        args.put("baseUrl", baseUrl == null ? "":baseUrl);
        args.put("path", path == null ? "":path);
        args.put("reqMethod", reqMethod == null ? "get":reqMethod);
        if (requestParam != null) {
            args.put("params", requestParam);
        }

        bridgeChannel.invokeMethod("httpRequest", args, new MethodChannel.Result() {

            @Override
            @RequiresApi(api = 28)
            public void success(@Nullable Object data) {
                try {
                    Map<String,Object> hashMap = ((Map<String,Object>)data);
                    LogUtils.d("X5Login_FlutterBoost","Flutter http请求返回值" + hashMap.toString());
                    if(hashMap.containsKey("netErr")) {
                        int err = (int)hashMap.get("netErr");
                        LogUtils.d("X5Login_FlutterBoost","Flutter http请求返回 错误 " + err);
                        // netErr is compared with enum ordinals, so the order of the
                        // X5FlutterRequestError constants must match the integers the Dart side
                        // sends. Reordering the enum changes which branch runs.
                        if (err == X5FlutterRequestError.timeout.ordinal()) {
                            handleRequestTimeout(FlutterBoost.this);
                        }
                        else if (err == X5FlutterRequestError.noNetwork.ordinal()) {
                            handleNoNetwork(FlutterBoost.this);
                        }

                        // Every netErr still reaches onFail, including timeout and no-network,
                        // after their own handling above. The raw error integer is passed through
                        // unchanged.
                        if (reponsesKey != null) {
                            reponsesKey.onFail(err);
                        }
                    } else {
                        Map<String,Object> hashMap2 = (Map<String,Object>)hashMap.get("data");
                        // The code is read through toString(), so it parses whether Dart sends it
                        // as a number or as a string. If "code" is missing, the result is
                        // onFail(otherError).
                        int code = Integer.parseInt(hashMap2.get("code").toString());
                        LogUtils.d("X5Login_FlutterBoost","Flutter http请求返回 成功 code=" + code);
                        ApiResponse<D> apiResponse = new ApiResponse<>();
                        Type[] interfaces3 = null;
                        if (reponsesKey != null) {
                            interfaces3 = reponsesKey.getClass().getGenericInterfaces();
                        }
                        Type genType = null;
                        if (interfaces3 != null) {
                            int length2 = interfaces3.length;

                            // The response type comes from the callback's own class: the last
                            // non-null type argument of its generic interfaces wins. The callback
                            // therefore has to be a class that implements DataCallback with a
                            // concrete type, such as new DataCallback<Foo>(){...}. If that class
                            // also implements an interface without type arguments, the cast here
                            // throws, and the caller gets onFail(otherError).
                            for(int j = 0; j < length2; ++j) {
                                Type[] params2 = ((ParameterizedType)interfaces3[j]).getActualTypeArguments();
                                int paramCount = params2.length;

                                for(int p = 0; p < paramCount; ++p) {
                                    Type ty = params2[p];
                                    if (ty != null) {
                                        genType = ty;
                                    }
                                }
                            }
                        }
                        Class resClass = Object.class;
                        if (genType != null) {
                            // Class.forName needs a plain class name. A parameterised argument
                            // such as List<Foo> produces a type name that no class has, so the
                            // request ends in onFail(otherError). Type.getTypeName is why
                            // success() requires API 28.
                            resClass = Class.forName(genType.getTypeName());
                            LogUtils.d("X5Login_FlutterBoost","Flutter http请求返回 什么类型" + resClass.getSimpleName());
                        }
                        // The payload is the inner "data" map, which sits inside the outer "data"
                        // map, and it must be a HashMap. When the conversion returns null, data
                        // stays unset and only code is filled in.
                        Object obj2 = JsonConverter.fromMap((HashMap<String, Object>)hashMap2.get("data"), resClass);
                        D resByType = null;
                        if (obj2 != null) {
                             resByType = (D) obj2;
                        }

                        if (resByType != null) {
                            apiResponse.data = resByType;
                        }

                        apiResponse.code = code;
                        if (reponsesKey != null) {
                            reponsesKey.onSuccess2(apiResponse);
                        }
                    }

                }catch (Exception e){
                    e.printStackTrace();
                    if (reponsesKey != null) {
                        reponsesKey.onFail(X5FlutterRequestError.otherError.ordinal());
                    }
                }
            }

            @Override
            public void error(String errorCode, @Nullable String errorMessage, @Nullable Object errorDetails) {
                LogUtils.d("X5Login_FlutterBoost","Flutter http请求返回错误" + errorCode);
            }

            @Override
            public void notImplemented() {}
        });
    }

    /**
     *
     * @param application 应用
     * @param pRouteListener 路由监听
     * @param flutterEngineCallback 引擎创建回调
     * @param config 配置
     */
    public void registerFlutterBoost(Application application,
                                      RouteListener pRouteListener,
                                      AppRuntime.FlutterEngineCallback flutterEngineCallback,
                                      FlutterBoostConfig config){

        LogUtils.d("X5Login_FlutterBoost","注册FlutterBoost");
        // flutter引擎初始化，进行一系列操作
        AppRuntime.getInstance().setup(application, pRouteListener,
                flutterEngine -> onFlutterEngineReady(flutterEngineCallback, application, flutterEngine), config);
    }

    /**
     * 设置弹窗点击监听并注册FlutterBoost
     * @param application 应用
     */
    public void initPlugins(Application application, AppRuntime.FlutterEngineCallback flutterEngineCallback){
        // Both toast listeners are installed before registration, so taps are reported even before
        // the engine exists.
        X5SpecialToastUtil.INSTANCE.setOnClickListener((String url,String gainId) -> reportGainToastClick(url, gainId));
        X5GainCardUtil.INSTANCE.setOnClickListener((String url,String gainId) -> reportGainToastTap(url, gainId));

        registerWithDefaultConfig(application,new RouteListener() {
            @Override
            public void onPush(FlutterRoute route) {
                //打开Native页面
                if (route == null){
                    return;
                }
                FlutterRouteManager.getInstance().openNativePage(route);
            }
            @Override
            public void onPop(FlutterRoute route) {
                if (route == null){
                    return;
                }
                // A pop from the native side opens the Flutter page and marks the entry into
                // Flutter for launch monitoring.
                FlutterRouteManager.getInstance().openSeldaLor(route);
                FlutterLaunchMonitor.onEnterFlutter();
            }
        }, engine -> setupFlutterEngine(flutterEngineCallback, engine));
        PageRouteRegistry.getInstance().initDefaults();
    }

    /**
     *
     * @param type    0 显示关闭按钮   其他 不显示关闭按钮
     */
    public void showNextAccountDialog(final int type) {
        LogUtils.d("X5Login_FlutterBoost","showAccoutNextDialog");
        try {
            if (messageQueue.isEmpty()) {
                return;
            }
            // Only one queued dialog is built at a time. The entry is polled after this check, so
            // a call made while busy leaves the queue untouched.
            if (dialogQueueBusy)
                return;

            ShareInfo shareInfo = null;
            shareInfo = messageQueue.poll();
            if (shareInfo == null)
                return;

            dialogQueueBusy = true;

            // count holds the order of the entry currently on screen.
            count = shareInfo.getOrder();

            Activity context = null;
            if (SingletonUISwitcher.getInstance() != null) {
                context = SingletonUISwitcher.getInstance().getActivity();
            }
            LogUtils.d("X5Login_FlutterBoost","青少年&授权弹窗 " + context);
            // During a cloud game the global activity replaces the switcher's activity, so the
            // dialog attaches to whatever is in front.
            if(X5ZennoRioModule.isStartZennoRio){
                LogUtils.d("X5Login_FlutterBoost","青少年&授权弹窗 isStartZennoRio " + context);
                context = X5ActivityManager.INSTANCE.getGlobalActivity();
            }
            // With no activity available, the entry already taken from the queue is dropped and
            // the next one is tried. The recursion stops once the queue is empty.
            if (context == null) {
                LogUtils.d("X5Login_FlutterBoost","青少年&授权弹窗  context == null");
                dialogQueueBusy = false;
                showNextAccountDialog(type);
                return;
            }
            LogUtils.b("X5Login_FlutterBoost","context ==测" + context);
            alertDialog = new AlertDialog.Builder(context,R.style.x5_MyDialogStyle).create();
            LayoutInflater inflater = context.getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.x5_altert_qsn_dialog, null);
            dialogView.setBackgroundColor(context.getResources().getColor(R.color.x5_transparent));
            alertDialog.setView(dialogView);

            alertDialog.getWindow().setDimAmount(0.4f);//调黑暗度
            TextView tv_alert_msg = dialogView.findViewById(R.id.tv_alert_msg);
            tv_alert_msg.setTextColor(ContextCompat.getColor(context, R.color.x5_text));
            TextView tv_qsn = dialogView.findViewById(R.id.tv_qsn);
            tv_qsn.setTextColor(ContextCompat.getColor(context, R.color.x5_text_sub));
            LinearLayout linear_qsn = dialogView.findViewById(R.id.ll_qsn);
            RelativeLayout rl_accout_info = dialogView.findViewById(R.id.rl_accout_info);
            ImageView iv_avatar = dialogView.findViewById(R.id.iv_avatar);
            TextView tv_login_hint = dialogView.findViewById(R.id.tv_login_hint);
            tv_login_hint.setTextColor(ContextCompat.getColor(context, R.color.x5_text_sub));
            View vector_9 = dialogView.findViewById(R.id.vector_9);
            View v_bootom_hint = dialogView.findViewById(R.id.v_bootom_hint);
            tv_qsn.setVisibility(View.VISIBLE);
            TextView tv_alert_msg_title = dialogView.findViewById(R.id.tv_alert_msg_title);
            tv_alert_msg_title.setTextColor(ContextCompat.getColor(context, R.color.x5_text));
            tv_qsn.setText(shareInfo.getUrl());
            tv_alert_msg_title.getPaint().setFakeBoldText(true);
            TextView bt_alert_middle = dialogView.findViewById(R.id.bt_alert_middle);
            bt_alert_middle.setTextColor(ContextCompat.getColor(context, R.color.x5_theme_main));
            tv_alert_msg_title.setText(shareInfo.getName());
            tv_alert_msg.setText(shareInfo.getDesc());
            TextView bt_alert_link = dialogView.findViewById(R.id.bt_alert_link);
            bt_alert_link.setBackground(ContextCompat.getDrawable(context, R.color.x5_line));
            X5TextView btn_close = dialogView.findViewById(R.id.btn_close);
            if (type == 0)// 显示关闭按钮
            {
                try {
                    btn_close.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    dialogQueueBusy = false;
                    LogUtils.d("x5Flutter","授权弹窗异常" + e.toString());
                    return;
                }
                ShareInfo finalShareInfo = shareInfo;
                btn_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        //点击关闭按钮，关闭弹框并弹出下一条数据
                        busy = false;
                        alertDialog.dismiss();
                        // Each button reports its position (left, center, right) together with the
                        // entry's order, so Dart can tell which queued entry was answered.
                        getMethodChannel(FlutterBoost.this).invokeMethod(
                                "clickLeftButton",
                                finalShareInfo.getOrder()
                        );
                        dialogVisible = false;
                        setFlutterReady(FlutterBoost.this, false);
                        showNextAccountDialog(type);
                        onDialogDismissed(FlutterBoost.this);
                    }
                });
            } else// 无关闭按钮
            {
                btn_close.setVisibility(View.GONE);
            }

            ShareInfo finalShareInfo2 = shareInfo;
            // With neither tag nor action, the simple layout is used: text plus a centre and a
            // right button. Otherwise the account layout with an avatar is shown. The literal text
            // "null" counts as empty here and in the checks below.
            if ((shareInfo.getTag().equals("") || (shareInfo.getTag() == null)) && (TextUtils.isEmpty(shareInfo.getAction()) || shareInfo.getAction().equals("null"))) {
                rl_accout_info.setVisibility(View.GONE);
                linear_qsn.setVisibility(View.VISIBLE);

                bt_alert_middle.setText(shareInfo.getIcon());

                bt_alert_link.setVisibility(View.VISIBLE);

                vector_9.setVisibility(View.VISIBLE);

                tv_qsn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        busy = false;
                        alertDialog.dismiss();
                        getMethodChannel(FlutterBoost.this).invokeMethod(
                                "clickCenterButton",
                                finalShareInfo2.getOrder()
                        );
                        dialogVisible = false;
                        setFlutterReady(FlutterBoost.this, false);
                        showNextAccountDialog(type);
                        onDialogDismissed(FlutterBoost.this);
                    }
                });
                bt_alert_middle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        busy = false;
                        alertDialog.dismiss();
                        getMethodChannel(FlutterBoost.this).invokeMethod(
                                "clickRightButton",
                                finalShareInfo2.getOrder()
                        );
                        dialogVisible = false;
                        setFlutterReady(FlutterBoost.this, false);
                        showNextAccountDialog(type);
                        onDialogDismissed(FlutterBoost.this);
                    }
                });

            } else {
                ShareInfo finalShareInfo1 = shareInfo;
                ImageLoadUtil.loadAvatarImage(context, iv_avatar, shareInfo.getLabel());
                tv_qsn.setTextColor(ContextCompat.getColor(context, R.color.x5_theme_main));
                TextView bt_alert_ok = dialogView.findViewById(R.id.bt_alert_ok);
                bt_alert_ok.setTextColor(ContextCompat.getColor(context, R.color.x5_theme_main));
                TextView tv_name = dialogView.findViewById(R.id.tv_name);
                tv_name.setTextColor(ContextCompat.getColor(context, R.color.x5_text));
                TextView tv_account_type = dialogView.findViewById(R.id.tv_account_type);
                tv_account_type.setTextColor(ContextCompat.getColor(context, R.color.x5_text_sub));
                TextView bt_alert_cancel = dialogView.findViewById(R.id.bt_alert_cancel);
                bt_alert_cancel.setTextColor(ContextCompat.getColor(context, R.color.x5_text_disable));

                tv_account_type.setText(shareInfo.getAction());
                ImageView iv_line = dialogView.findViewById(R.id.iv_line);
                iv_line.setBackground(ContextCompat.getDrawable(context, R.color.x5_line));
                tv_name.setText(shareInfo.getUrl());
                bt_alert_ok.setText("" + shareInfo.getTag().toString());
                vector_9.setVisibility(View.GONE);
                rl_accout_info.setVisibility(View.VISIBLE);
                linear_qsn.setVisibility(View.GONE);
                v_bootom_hint.setVisibility(View.GONE);
                tv_login_hint.setVisibility(View.GONE);
                // The expired-login hint is driven only by this text inside desc.
                if(shareInfo.getDesc().contains("账号已过期")){
                    tv_login_hint.setVisibility(View.VISIBLE);
                }else{
                    tv_login_hint.setVisibility(View.GONE);
                }

                // Both icon and tag present gives two buttons: cancel labelled with icon (left)
                // and ok labelled with tag (right). Otherwise a single middle button is shown.
                if (!TextUtils.isEmpty(shareInfo.getIcon()) && !shareInfo.getIcon().equals("null") && !TextUtils.isEmpty(shareInfo.getTag()) && !shareInfo.getTag().equals("null")) {
                    bt_alert_middle.setVisibility(View.GONE);
                    bt_alert_cancel.setText(shareInfo.getIcon());
                    bt_alert_link.setVisibility(View.VISIBLE);
                    bt_alert_ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            busy = false;
                            // During a cloud game the ok button does not report to Dart. It ends
                            // the cloud game, restarts the session queue and records the
                            // disconnect in zennoRioDisconnected.
                            if (X5ActivityManager.INSTANCE.isZennoRio())
                            {
                                alertDialog.dismiss();
                                X5ZennoRioModule.isStartZennoRio = false;
                                X5ActivityManager.INSTANCE.setZennoRio(false);
                                // Only a Flutter transparent activity in front gets the back
                                // event, so that its Dart page can close.
                                if (SingletonUISwitcher.getInstance().getActivity() instanceof X5FlutterTranActivity)
                                {
                                    FlutterBoost.getInstance().notifyFlutterEvent("android_back_event");
                                }
                                LogUtils.d("X5Login_FlutterBoost","X5---disconnectZennoRio dialog断开云游戏");
                                ModuleManager.getInstance().getModule(ZennoRioSession.class).startQueue();
                                zennoRioDisconnected = true;
                                dialogVisible = false;
                                setFlutterReady(FlutterBoost.this, false);
                                showNextAccountDialog(type);
                                onDialogDismissed(FlutterBoost.this);
                            }
                            else
                            {alertDialog.dismiss();
                                getMethodChannel(FlutterBoost.this).invokeMethod(
                                        "clickRightButton",
                                        finalShareInfo1.getOrder()
                                );
                                setFlutterReady(FlutterBoost.this, false);
                                dialogVisible = false;
                                showNextAccountDialog(type);
                                onDialogDismissed(FlutterBoost.this);}
                        }
                    });
                    bt_alert_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            busy = false;
                            alertDialog.dismiss();
                            getMethodChannel(FlutterBoost.this).invokeMethod(
                                    "clickLeftButton",
                                    finalShareInfo1.getOrder()
                            );
                            dialogVisible = false;
                            setFlutterReady(FlutterBoost.this, false);
                            showNextAccountDialog(type);
                            onDialogDismissed(FlutterBoost.this);
                        }

                    });
                } else {
                    bt_alert_middle.setVisibility(View.VISIBLE);
                    bt_alert_link.setVisibility(View.GONE);
                    bt_alert_ok.setVisibility(View.GONE);
                    bt_alert_cancel.setVisibility(View.GONE);
                    ShareInfo finalShareInfo3 = shareInfo;
                    // Label priority for the single button: icon, then tag, then the fixed "确定".
                    if (!TextUtils.isEmpty(shareInfo.getIcon()) && !shareInfo.getIcon().equals("null")) {
                        bt_alert_middle.setText(shareInfo.getIcon());
                    } else if (!TextUtils.isEmpty(shareInfo.getTag()) && !shareInfo.getTag().equals("null")) {
                        bt_alert_middle.setText(shareInfo.getTag());
                    } else {
                        bt_alert_middle.setText("确定");
                    }

                    bt_alert_middle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            busy = false;
                            alertDialog.dismiss();
                            getMethodChannel(FlutterBoost.this).invokeMethod(
                                    "clickRightButton",
                                    finalShareInfo3.getOrder()
                            );
                            dialogVisible = false;
                            setFlutterReady(FlutterBoost.this, false);
                            onDialogDismissed(FlutterBoost.this);
                            showNextAccountDialog(type);
                        }
                    });
                }

            }
            // Back and outside touches cannot close the dialog, so every close goes through a
            // button and is reported.
            alertDialog.setCancelable(false);
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.show();

            // busy is set only after show() succeeds, and every button clears it.
            busy = true;

        } catch (Exception e) {
            dialogQueueBusy = false;
            LogUtils.d("x5Flutter","授权弹窗异常" + e.toString());

            return;
        }
    }
}
