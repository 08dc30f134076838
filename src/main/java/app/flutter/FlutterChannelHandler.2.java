package app.flutter;


import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import channel.FlutterMethodChannel;
import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.application.X5ActivityManager;
import com.h3d.x51app.framework.ui.LockUiManager;
import com.h3d.x51app.framework.ui.X5MsgTransmit;
import com.h3d.x51app.framework.ui.dialog.X5AlertDialogManager;
import com.h3d.x51app.framework.ui.toast.X5ToastUtil;
import com.h3d.x51app.framework.utils.PermissionManager;
import com.h3d.x51app.framework.utils.PermissionUtils;
import com.h3d.x51app.framework.utils.TipUtils;
import com.h3d.x51gameapp.module.account.bean.X5AccountInfo;
import com.h3d.x51gameapp.module.account.bean.X5GameAccountInfo;
import com.h3d.x51gameapp.module.account.bean.X5RoleInfo;
import com.h3d.x51gameapp.module.login.LoginView;
import com.h3d.x51gameapp.module.login.X5LoginModule;
import com.h3d.x51gameapp.module.login.event.X5IPAddress;
import com.h3d.x51gameapp.module.login.logic.X5FlutterRequestError;
import com.h3d.x51gameapp.module.login.logic.X5LoginCache;
import com.h3d.x51gameapp.module.social.event.ContactSingle;
import com.h3d.x51gameapp.module.social.event.FriendListData;
import com.h3d.x51gameapp.module.social.event.X5CozePlayerOnlineState;
import com.h3d.x51gameapp.module.social.event.X5FriendType;
import com.h3d.x51gameapp.utils.LogUtils;
import com.tencent.qqxwandroid.R;
import account.select.AccountSelectFragment;
import account.session.ApiResponse;
import account.session.JsonConverter;
import account.session.LoginInfo;
import account.session.MainInfoCallback;
import app.backstack.ActivityStack;
import eventbus.EventDispatcher;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Bridges native code and Flutter. It invokes Flutter methods over the bridge channel, keeps
 * native reply handlers keyed by event name, and turns Flutter results into login, authorization
 * and friend list state.
 */
public class FlutterChannelHandler {

    public static final String GET_NATIVE_CACHE_DIR_PATH = "getNativeCacheDirPath";

    public static final String GET_CURR_GAME_LOGIN_ROLE = "getCurrGameLoginRole";

    public static final String REQUEST_SET_SOCIAL_AI_REPOSITORY = "requestSetSocialAIRepository";

    public long filterRoleId;
    public long activeId;
    public final List<Callback> listeners;
    public final String channelName;
    public long filterUserId;

    public boolean dialogVisible;
    public AlertDialog alertDialog;
    public boolean statusFlag;
    public boolean dialogShown;

    public final HashMap<String, FlutterMethodChannel.MethodCallHandler> entriesByKey;

    public FlutterMethodChannel commandChannel;
    public FlutterMethodChannel eventChannel;
    public FlutterMethodChannel bridgeChannel;

    public FlutterPigeonApi.FlutterApi engineRegistry;


    public static final String OPEN_ROLE_PAGE = "openRolePage";
    public static final String GET_NATIVE_ROLE_INFO = "getNativeRoleInfo";
    public static final String postCommunityLogUploadResult = "postCommunityLogUploadResult";
    public static final String GOTO_ROLE_CARD_DETAIL_PAGE = "gotoRoleCardDetailPage";
    public static final String REQUEST_IS_SHOW_INFO_INQUIRY = "requestIsShowInfoInquiry";
    public static final String NOTIFY_NATIVE_JUDGE_CONTENT_DIALOG = "notify_native_judge_is_show_content_dialog";
    public static final String REQUEST_SYSTEM_NOTIFICATION_VOICE_OPEN = "requestSystemNotificationAndMessageVoiceIsOpen";
    public static final String NOTIFY_FLUTTER_JUDGE_CONTENT_DIALOG = "notify_flutter_judge_is_show_content_dialog";
    public static final String requestMicrophoneAndAlbumIsOpen = "requestMicrophoneAndAlbumIsOpen";
    public static final String requestOpenCloseAlbumPermission = "requestOpenCloseAlbumPermission";
    public static final String NOTIFY_SETTING_SECONDARY_CLICK = "notifySettingSecondaryClick";
    public static final String requestOpenCloseMicrophonePermission = "requestOpenCloseMicrophonePermission";
    public static final String NOTIFY_OPEN_HOT_FIX_PAGE = "notifyOpenHotFixPage";
    public static final String requestOpenCloseCameraPermission = "requestOpenCloseCameraPermission";
    public static String SEND_X52_AND_MOBILE_MESSAGE = "sendX52AndMobileMessage";

    public static final String requestVoiceOpenOrClose = "requestVoiceOpenOrClose";
    public static final String SHOW_ALERT = "showAlert";
    public static final String NOTIFY_CONFIRM_DELETE_TOP_SESSION = "notify_confirm_delete_top_session";
    public static final String updateRoleAuthorizationStatus = "updateRoleAuthorizationStatus";

    public static final String NOTIFY_BLACK_SUCCESS_REFRESH = "notifyBlackSuccessRefresh";
    public static final String GET_DEVICE_ID = "get_device_id";
    public static final String notifyUpConfigUser = "notifyUpConfigUser";
    public static final String NOTIFY_NATIVE_ROTATE_SCREEN = "notifyNativeRotateScreen";
    public static final String judgeIsNeedShowAds = "judgeIsNeedShowAds";
    public static final String sendEmoticonMapToNative = "sendEmoticonMapToNative";
    public static final String flutterGetAndroidChannel = "flutter_get_android_channel";
    public static final String X5_VCONSOLE_ENABLE = "x5vConsoleEnble";
    public static final String refreshGameZoneList = "refreshGameZoneList";

    public final Comparator<ContactSingle> friendComparator;

    /**
     * Builds the displayed friend list from friends and recent contacts, leaving out blacklisted
     * and null entries. As a side effect it stores the pinned ids and the current login type on
     * this instance.
     */
    public final List<ContactSingle> filterFriends(FriendListData friends) {
        filterUserId = friends.version;
        filterRoleId = friends.updateTime;
        activeId = ModuleManager.getInstance().getModule(LoginView.class).getLoginType();
        List<ContactSingle> temps = new ArrayList<>();
        List<ContactSingle> res = new ArrayList<>();
        if (null != friends.friends && friends.friends.size() > 0) {
            for (ContactSingle f : friends.friends) {
                if (f.type != X5FriendType.FT_Blacklist.ordinal()) {
                    temps.add(f);
                }
            }
        }
        if (null != friends.recent && friends.recent.size() > 0) {
            for (ContactSingle f : friends.recent) {
                if (f.type != X5FriendType.FT_Blacklist.ordinal()) {
                    temps.add(f);
                }
            }
        }
        int v = -1;
        for (int i = 0; i < temps.size(); i++) {
            ContactSingle f = temps.get(i);
            if (f == null) {
                continue;
            }
            // A contact is pinned when it matches the user id or the role id. A zero id turns that
            // match off.
            if ((filterUserId != 0 && f.playerId.id == filterUserId) || (filterRoleId != 0 && f.tguid == filterRoleId)) {
                res.add(f);
                // Only the index of the last match is kept. That contact is removed from the pool
                // below so it is not listed a second time among the online and offline groups.
                v = i;
            }
        }
        if (v != -1) {
            temps.remove(v);
        }
        // Sorting happens before the online/offline split, so each group keeps the comparator's
        // order.
        Collections.sort(temps, friendComparator);
        List<ContactSingle> offline = new ArrayList<>();
        List<ContactSingle> online = new ArrayList<>();
        for (ContactSingle f : temps) {
            if (f == null) {
                continue;
            }
            // Any state above the offline ordinal counts as online.
            if (f.onlineState > X5CozePlayerOnlineState.CPOS_Offline.ordinal()) {
                online.add(f);
            } else {
                offline.add(f);
            }
        }
        // The result order is pinned contacts first, then online contacts, then offline ones.
        res.addAll(online);
        res.addAll(offline);
        return res;
    }


    /**
     * Calls Flutter without registering a native reply handler.
     */
    public void callFlutter(String methodName, Map<String, Object> param, FlutterMethodChannel.MethodResultCallback callback) {
        this.invokeFlutterMethod(methodName, param, callback, null, null);
    }


    /**
     * 关闭青少年模式弹框
     */
    public void dismissTeenDialog() {
        // The visible flag is cleared even when there is no dialog. dismiss is called only for a
        // dialog that has been shown.
        dialogVisible = false;
        LogUtils.d("X5Login_FlutterBoost", "dissmissTeenDialog");
        if (null != alertDialog && dialogShown) {
            alertDialog.dismiss();
        }
    }

    /**
     * 调用Flutter方法
     */
    public void invokeFlutterMethod(String methodName, Map<String, Object> param, FlutterMethodChannel.MethodResultCallback callback, FlutterMethodChannel.MethodCallHandler nativeCallback, String eventKey) {
        // This is a silent no-op until the bridge channel is set. Exceptions are logged and
        // swallowed, and the result callback is then never invoked.
        if (bridgeChannel == null) {
            return;
        }
        try {
            LogUtils.print("methodName", "=======" + methodName);
            if (nativeCallback != null && !TextUtils.isEmpty(eventKey)) {
                LogUtils.d("X5Login_FlutterBoost", "论坛开启状态回调 调用flutter方法 mOnMethodCallExtMaps responseMethodName=" + eventKey);
                // The reply handler is stored before the call is made, so it is registered by the
                // time Flutter answers. Reusing an event key replaces the earlier handler.
                this.entriesByKey.put(eventKey, nativeCallback);
                LogUtils.d("X5Login_FlutterBoost", "论坛开启状态回调 mOnMethodCallExtMaps put之后 =" + this.entriesByKey);
            }
            // Without a result callback, the call is fire-and-forget.
            if (callback == null) {
                bridgeChannel.invokeMethod(methodName, param);
            } else {
                bridgeChannel.invokeMethodForResult(methodName, param, callback);
            }
        } catch (Exception e) {
            LogUtils.d("X5Login_FlutterBoost", "调用flutter方法 mOnMethodCallExtMaps responseMethodName=" + e.toString());
            e.printStackTrace();
        }
    }

    public final void checkPermissionAndShowDialog(Context context, HashMap<String, Object> call) {
        TipUtils.removeContentTip();
        TipUtils.removeWindowTip();
        int permissionType = 0;//0 存储权限 1 相机 2麦克风
        String title = context.getString(R.string.x5_frmwk_permission_storege_title);
        String hint = context.getString(R.string.x5_frmwk_permission_storege_hint);
        if (call != null && call.containsKey("permissions")) {
            // The value must be a String array; a list here throws ClassCastException. Only the
            // first permission decides the dialog. Anything other than camera or microphone falls
            // back to storage.
            String[] permissions = (String[]) call.get("permissions");
            if (permissions == null) {
                permissions = new String[]{};
            }
            if (permissions.length > 0) {
                if (permissions[0].equals("android.permission.CAMERA")) {
                    //相机
                    permissionType = 1;
                    title = context.getString(R.string.x5_frmwk_permission_camera_title);
                    hint = context.getString(R.string.x5_frmwk_permission_camera_hint);

                } else if (permissions[0].equals("android.permission.RECORD_AUDIO")) {
                    //麦克风
                    permissionType = 2;
                    title = context.getString(R.string.x5_frmwk_permission_mic_title);
                    hint = context.getString(R.string.x5_frmwk_permission_mic_hint);
                }
            }
        }
        if (permissionType == 0) {
            if (!PermissionManager.getInstance().hasStoragePermission()) {
                final PermissionManager permissionManager = PermissionManager.getInstance();
                // The dialog appears only when the permission is missing. Its confirm button opens
                // the app settings, and cancel does nothing.
                X5AlertDialogManager.getInstance().showAlert(new X5MsgTransmit.AlertMessage(null, title) {
                    @Override
                    public boolean showTitle() {
                        return true;
                    }

                    @Override
                    public String getTitle() {
                        return "提示";
                    }

                    @Override
                    public String okName() {
                        return "前往设置";
                    }

                    @Override
                    public String cancelName() {
                        return "取消";
                    }

                    @Override
                    public void clickOKButton() {
                        if (permissionManager != null) {
                            permissionManager.goToSettings();
                        }
                    }

                    @Override
                    public void cancelButton() {

                    }
                }, X5AlertDialogManager.AlertDialogType.Normal, true, true);
            }
        } else if (permissionType == 1) {
            if (!PermissionUtils.isGranted(context, "android.permission.CAMERA")) {
                X5ActivityManager.INSTANCE.getGlobalActivity();
                final PermissionManager permissionManager = PermissionManager.getInstance();
                X5AlertDialogManager.getInstance().showAlert(new X5MsgTransmit.AlertMessage(null, title) {
                    @Override
                    public boolean showTitle() {
                        return true;
                    }

                    @Override
                    public String getTitle() {
                        return "提示";
                    }

                    @Override
                    public String okName() {
                        return "前往设置";
                    }

                    @Override
                    public String cancelName() {
                        return "取消";
                    }

                    @Override
                    public void clickOKButton() {
                        if (permissionManager != null) {
                            permissionManager.goToSettings();
                        }
                    }

                    @Override
                    public void cancelButton() {

                    }
                }, X5AlertDialogManager.AlertDialogType.Normal, true, true);
            }
        } else {
            if (!PermissionUtils.isGranted(context, "android.permission.RECORD_AUDIO")) {
                final PermissionManager permissionManager = PermissionManager.getInstance();
                X5AlertDialogManager.getInstance().showAlert(new X5MsgTransmit.AlertMessage(null, title) {
                    @Override
                    public boolean showTitle() {
                        return true;
                    }

                    @Override
                    public String getTitle() {
                        return "提示";
                    }

                    @Override
                    public String okName() {
                        return "前往设置";
                    }

                    @Override
                    public String cancelName() {
                        return "取消";
                    }

                    @Override
                    public void clickOKButton() {
                        if (permissionManager != null) {
                            permissionManager.goToSettings();
                        }
                    }

                    @Override
                    public void cancelButton() {

                    }
                }, X5AlertDialogManager.AlertDialogType.Normal, true, true);
            }
        }
    }


    public NativeState getCurrentState() {
        return AppRuntime.getInstance().getCurrentState();
    }

    public final void clearCommunityMessages(Context ctx) {
        // A null context returns before anything is sent, because every outcome shows a toast on
        // that context.
        if (ctx == null) {
            return;
        }
        Map<String, Object> param = new HashMap<>();
        param.put("type", 6);
        FlutterChannelHandler.getInstance().callFlutter("refresh_community_message_data", param, new FlutterMethodChannel.MethodResultCallback() {
            @Override
            public void error(@NonNull String errorCode, @Nullable String errorMessage, @Nullable Object errorDetails) {
                X5ToastUtil.showToast(ctx, "清空失败");
            }

            // A Flutter side that does not implement the method is reported to the user as a
            // failed clear.
            @Override
            public void notImplemented() {
                X5ToastUtil.showToast(ctx, "清空失败");
            }

            @Override
            public void success(@Nullable Object result) {
                X5ToastUtil.showToast(ctx, ctx.getString(R.string.x5_clear_suc_tip));
            }
        });
    }

    public void sendByteMessage(int appId, int fromId, byte[] byteData, FlutterMethodChannel.MethodResultCallback methodResultCallback) {
        // Null data is logged and dropped, and the result callback is not invoked.
        if (byteData == null) {
            LogUtils.d("X5Login_FlutterBoost", "flutter 消息转发失败 byteData==null");
            return;
        }
        com.idlefish.flutterboost.net.a_2 eventSender = ModuleManager.getInstance().getModule(com.idlefish.flutterboost.net.a_2.class);
        eventSender.sendEvent(appId, fromId, byteData, methodResultCallback);
    }

    public void sendNativeCallToFlutter() {
        FlutterPigeonApi.MessageBuilder mb = new FlutterPigeonApi.MessageBuilder();
        mb.setMessage("原生调用Flutter方法");
        // engineRegistry must be set before this is called.
        engineRegistry.sendMessage(mb, reply -> onVoidResult(reply));
    }

    public interface DataCallback<T> {
        void onSuccess2(ApiResponse<T> response);

        void onFail(int errorCode);
    }


    public <D> void requestData(String method, String type, DataCallback<D> callback) {
        requestDataWithParams(method, type, null, callback);
    }

    public void requestFlutterAuthorization(Map<String, Object> params) {
        // Loading is hidden on error and on success, before the result is examined.
        LockUiManager.getInstance().showLoading();
        FlutterChannelHandler.getInstance().callFlutter("getFromEmpowerIsType", params, new FlutterMethodChannel.MethodResultCallback() {
            @Override
            public void error(String errorCode, @Nullable String errorMessage, @Nullable Object errorDetails) {
                LockUiManager.getInstance().hideLoading();
            }

            @Override
            public void notImplemented() {
            }

            @Override
            public void success(@Nullable Object result) {
                LockUiManager.getInstance().hideLoading();
                X5LoginModule loginModule = ModuleManager.getInstance().getModule(X5LoginModule.class);
                if (result == null) {
                    return;
                } else {
                    HashMap<String, Object> map = (HashMap<String, Object>) result;
                    // The result must be a HashMap holding int "code", int "type" and boolean
                    // "action". Any missing key fails when it is unboxed.
                    int code = (int) map.get("code");
                    int type = (int) map.get("type");
                    boolean isException = (boolean) map.get("action");
                    if (code == 200) {
                        // Type 1 flips game authorization and then sets role authorization to the
                        // new game value. Type 2 flips BBS authorization and pushes the new state
                        // to Flutter. Type 3 flips only role authorization. When "action" is true,
                        // the account selection page is shown and onAuthorizationChanged is
                        // skipped.
                        if (type == 1) {
                            if (isException) {
                                ActivityStack.getInstance().switchTo(AccountSelectFragment.class);
                            }
                            loginModule.setGameAuthorized(!loginModule.isGameAuthorized());
                            loginModule.setRoleAuthorized(loginModule.isGameAuthorized());
                        } else if (type == 2) {
                            loginModule.setBbsAuthorized(!loginModule.isBbsAuthorized());
                            LoginInfo loginInfo = X5LoginCache.getInstance().getLoginInfo();
                            Map<String, Object> args = new HashMap<>();
                            args.put("isLoginBBS", !loginInfo.isLoggedOut());
                            args.put("isAuthBBS", loginModule.isBbsAuthorized());
                            FlutterChannelHandler.getInstance().notifyFlutterWithParams("setFromEmpowerIsAuthBBS", args);
                        } else if (type == 3) {
                            if (isException) {
                                ActivityStack.getInstance().switchTo(AccountSelectFragment.class);
                            }
                            loginModule.setRoleAuthorized(!loginModule.isRoleAuthorized());
                        }
                        if (!isException && type != 3) {
                            loginModule.onAuthorizationChanged(type == 1, type == 2, false);
                        }

                        // Both branches post a bare int, so a subscriber receives either the type
                        // (1 to 3) on success or the failure code. It cannot tell them apart by
                        // class.
                        EventDispatcher.getDefault().post(type);
                    } else {
                        EventDispatcher.getDefault().post(code);
                    }
                    LogUtils.d("X5Login_FlutterBoost", "获取flutter授权 返回 =" + map);
                }
            }
        });
    }

    public final <D> void sendHttpRequest(String apiUrl, String path, String httpMethod, Map<String, Object> params, DataCallback<D> callback) {
        Map message = new HashMap<>();
        // A null base URL is sent as an empty string, and a null HTTP method defaults to "get".
        // The params key is left out entirely when params is null.
        message.put("baseUrl", apiUrl == null ? "" : apiUrl);
        message.put("path", "/api/acme/index.php");
        message.put("reqMethod", httpMethod == null ? "get" : httpMethod);
        if (params != null) {
            message.put("params", params);
        }
        // bridgeChannel must already be set when this is called.
        bridgeChannel.invokeMethodForResult("httpRequest", message, new FlutterMethodChannel.MethodResultCallback() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.P)
            public void success(@Nullable @org.jetbrains.annotations.Nullable Object result) {
                try {
                    Map<String, Object> dmap = (Map<String, Object>) result;
                    LogUtils.d("X5Login_FlutterBoost", "Flutter http请求返回值" + dmap.toString());
                    // A "netErr" key marks a transport failure. Timeout and no-network errors also
                    // trigger their handlers on this instance, and every netErr value is passed on
                    // to onFail unchanged.
                    if (dmap.containsKey("netErr")) {//错误
                        int errorCode = (int) dmap.get("netErr");
                        LogUtils.d("X5Login_FlutterBoost", "Flutter http请求返回 错误 " + errorCode);
                        if (errorCode == X5FlutterRequestError.timeout.ordinal()) {
                            FlutterChannelHandler.onRequestTimeout(FlutterChannelHandler.this);
                        } else if (errorCode == X5FlutterRequestError.noNetwork.ordinal()) {
                            FlutterChannelHandler.onNetworkUnavailable(FlutterChannelHandler.this);
                        }
                        if (callback != null) {
                            callback.onFail(errorCode);
                        }
                    } else {//成功
                        Map<String, Object> resultValue = (Map<String, Object>) dmap.get("data");
                        // The code is converted through toString before parsing, so it may arrive
                        // as a number or as a string: both 200 and "200" give 200. Any non-numeric
                        // code throws and is reported as otherError.
                        String code = resultValue.get("code").toString();
                        int resultCode = Integer.parseInt(code);
                        LogUtils.d("X5Login_FlutterBoost", "Flutter http请求返回 成功 code=" + resultCode);
                        ApiResponse<D> apiResponse = new ApiResponse<>();
                        Type[] types = null;
                        Type type = null;
                        Class cl = Object.class;
                        if (callback != null) {
                            types = callback.getClass().getGenericInterfaces();
                        }
                        if (types != null) {
                            int typeLen = types.length;
                            for (int i = 0; i < typeLen; i++) {
                                // 属于泛型参数类型。
                                Type[] parameterizedType = ((ParameterizedType) types[i]).getActualTypeArguments();
                                for (Type empty : parameterizedType) {
                                    if (empty != null) {
                                        type = empty;
                                    }
                                }
                            }
                        }
                        if (type != null) {
                            String typeClass = type.getTypeName();
                            // The type argument is read from the callback's own class, so the
                            // callback must be a class that directly implements DataCallback with
                            // a concrete type, such as an anonymous class. A lambda's interfaces
                            // are not parameterized, so the cast below throws and the request ends
                            // in onFail with otherError. If several type arguments are found, the
                            // last non-null one wins. A nested generic name such as a list of some
                            // class makes Class.forName throw, with the same result.
                            cl = Class.forName(typeClass);
                            LogUtils.d("X5Login_FlutterBoost", "Flutter http请求返回 什么类型" + cl.getSimpleName());
                        }
                        Map<String, Object> datamap = (Map<String, Object>) resultValue.get("data");
                        Object object = JsonConverter.fromMap((HashMap<String, Object>) datamap, cl);

                        if (object != null) {
                            apiResponse.data = (D) object;
                        }
                        apiResponse.code = resultCode;
                        if (callback != null) {
                            callback.onSuccess2(apiResponse);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (callback != null) {
                        callback.onFail(X5FlutterRequestError.otherError.ordinal());
                    }
                }
            }

            @Override
            public void notImplemented() {

            }

            @Override
            public void error(String errorCode, @Nullable @org.jetbrains.annotations.Nullable String errorMessage, @Nullable @org.jetbrains.annotations.Nullable Object errorDetails) {
                LogUtils.d("X5Login_FlutterBoost", "Flutter http请求返回错误" + errorCode);
            }
        });
    }


    public void setEventListener(MainInfoCallback mainCallback) {
        this.eventListener = mainCallback;
    }

    public MainInfoCallback eventListener;

    public <D> void requestDataWithParams(String method, String type, Map<String, Object> param, DataCallback<D> callback) {
        // Requests go out with an empty base URL.
        sendHttpRequest("", method, type, param, callback);
    }

    public void applyGameLogin(X5GameAccountInfo gameAccountInfo){
        LoginInfo loginInfo = X5LoginCache.getInstance().getLoginInfo();
        // The current account info is saved before it is replaced, and the new one is saved again
        // at the end. A failure in between leaves the earlier account persisted.
        X5LoginCache.getInstance().saveAccountInfo(loginInfo.getAccountInfo());
        X5AccountInfo x5AccountInfo = new X5AccountInfo();
        x5AccountInfo.setOpenKey(gameAccountInfo.getAccess_token());
        x5AccountInfo.setOpenId(gameAccountInfo.getOpen_id());
        // Game id and QQ are parsed only when non-empty. A non-numeric value throws
        // NumberFormatException.
        if (!TextUtils.isEmpty(gameAccountInfo.getGame_id())) {
            x5AccountInfo.setPlayerId(Integer.valueOf(gameAccountInfo.getGame_id()));
        }
        x5AccountInfo.setPfkey(gameAccountInfo.getPf_key());
        if (!TextUtils.isEmpty(gameAccountInfo.getQq())) {
            x5AccountInfo.setQq(Long.parseLong(gameAccountInfo.getQq()));
        }
        x5AccountInfo.setPayToken(gameAccountInfo.getPay_token());
        x5AccountInfo.setPf(gameAccountInfo.getPf());
        x5AccountInfo.setOpen_type(gameAccountInfo.getOpen_type());
        x5AccountInfo.setGame_id(gameAccountInfo.getGame_id());
        x5AccountInfo.setCid(gameAccountInfo.getCid());
        x5AccountInfo.setDefaultLogin(gameAccountInfo.isDefaultLogin());
        x5AccountInfo.setUid(gameAccountInfo.getUid());
        loginInfo.setAccountInfo(x5AccountInfo);
        X5RoleInfo x5RoleInfo = new X5RoleInfo();
        x5RoleInfo.setName(gameAccountInfo.getZone_name());
        // The nick_name field is preferred. The nickname field is used only when nick_name is null
        // or empty.
        if (gameAccountInfo.getNick_name() == null || (gameAccountInfo.getNick_name() != null && gameAccountInfo.getNick_name().equals(""))) {
            x5RoleInfo.setRoleName(gameAccountInfo.getNickname());

        } else {
            x5RoleInfo.setRoleName(gameAccountInfo.getNick_name());
        }
        x5RoleInfo.setUid(gameAccountInfo.getUid());
        // Level and sex are parsed without an emptiness check, so both must be numeric strings.
        x5RoleInfo.setLevel(Integer.valueOf(gameAccountInfo.getLevel()));
        x5RoleInfo.setOpenId(gameAccountInfo.getOpen_id());
        x5RoleInfo.setSex(Integer.valueOf(gameAccountInfo.getSex()));
        x5RoleInfo.setHasRole(true);
        ArrayList<X5IPAddress> vector = new ArrayList<>();
        // Role info, zone and server are applied only when at least one version server is present.
        // With an empty list, loginInfo keeps whatever role info it already held.
        if (gameAccountInfo.getVersion_servers().size() > 0) {
            X5IPAddress ip = new X5IPAddress();
            // The first server entry is split at its first colon into host and port, for example
            // "host:8000" gives host "host" and port 8000. An entry without a colon makes
            // substring throw.
            ip.host = gameAccountInfo.getVersion_servers().get(0).substring(0, gameAccountInfo.getVersion_servers().get(0).indexOf(":"));
            ip.port = Integer.parseInt(gameAccountInfo.getVersion_servers().get(0).
                    substring(gameAccountInfo.getVersion_servers().get(0).indexOf(":") + 1, gameAccountInfo.getVersion_servers().get(0).toString().length()));
            vector.add(ip);
            if (gameAccountInfo.getZone_id() != null && !gameAccountInfo.getZone_id().equals("")) {
                x5RoleInfo.setZoneId(Integer.parseInt(gameAccountInfo.getZone_id()));

            }
            LogUtils.log("登录开始", "==version--ip=" + gameAccountInfo.getVersion_servers().get(0).toString());
            x5RoleInfo.setServerIpAddresses(vector);
            loginInfo.setRoleInfo(x5RoleInfo);
            ModuleManager.getInstance().getModule(LoginView.class).setServer(x5RoleInfo);

        }
        X5LoginCache.getInstance().saveAccountInfo(x5AccountInfo);
    }


}
