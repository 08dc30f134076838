package flutter;

import alert.AlertContentHolder;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import app.backstack.SingletonUISwitcher;
import app.utils.CacheClearCallback;
import app.utils.CacheUtils;
import com.google.gson.Gson;
import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.application.X5ActivityManager;
import com.h3d.x51app.framework.bean.toast.bean.X5GainToastModel;
import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.x51app.framework.ui.X5MsgTransmit;
import com.h3d.x51app.framework.ui.dialog.X5AlertDialogManager;
import com.h3d.x51app.framework.ui.toast.X5GainToastType;
import com.h3d.x51app.framework.ui.toast.X5SpecialToastUtil;
import com.h3d.x51app.framework.ui.toast.X5ToastUtil;
import com.h3d.x51app.framework.utils.ClickUtil;
import com.h3d.x51app.framework.utils.FileUtils2;
import com.h3d.x51app.framework.utils.HandlerUtil;
import com.h3d.x51gameapp.X5SplashActivity;
import com.h3d.x51gameapp.module.homepage.event.X5BottomTableEvent;
import com.h3d.x51gameapp.module.homepage.event.X5BottomTableInfo;
import com.h3d.x51gameapp.module.homepage.event.X5BottomTableListInfo;
import com.h3d.x51gameapp.module.login.LoginView;
import com.h3d.x51gameapp.module.login.X5LoginModule;
import com.h3d.x51gameapp.module.social.event.ContactSingle;
import com.h3d.x51gameapp.module.version_update.VersionUpdateManager;
import com.h3d.x51gameapp.ui.view.table.BottomTableManager;
import com.h3d.x51gameapp.utils.LogUtils;
import com.tencent.qqxwandroid.R;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import app.loading2.LoadingPageView;
import model.ShareInfo;
import account.session.MainInfoCallback;

// Bridges method calls between native code and Flutter pages: alert dialogs, gain toasts,
// and helpers that route events through the method channels and the listener list.
public class FlutterBoost {
    public static final String REQUEST_X5_LOCAL_CACHE = "requestX5LocalCache";
    public static final String CAN_SEND_PRIVATE_MESSAGE_SEND_STATUS = "request_can_send_private_message_send_status";
    public static String CURRENT_ACCOUNT_IS_BIND_PHONE = "requestCurrentAccountIsBindPhone";
    public static String REQUEST_X52_AND_MOBILE_GAME_MSG_LIST = "requestX52AndMobileGameMsgList";
    public static final String REQUEST_FOLLOW_DATA_LIST = "request_follow_data_list";
    public static final String NOTIFY_CONFIRM_DELETE_TOP_SESSION = "notify_confirm_delete_top_session";
    public static final String REQUEST_SET_SOCIAL_AI_REPOSITORY = "requestSetSocialAIRepository";
    public static final String NOTIFY_NATIVE_CHANNEL_SESSION_TOP_AND_DISTURB = "notify_native_channel_is_session_top_and_disturb";
    public static final String REDPACKET_RECORDS = "requestRedPacketRecords";

    public static final String REQUEST_SEND_RED_PACKET = "requestSendRedPacket";
    public static final String REQUEST_APPEND_DELETE_CHANNEL_NOTICE_TAGS_BIND = "requestAppendDeleteChannelNoticeTagsBind";
    public static final String REQUEST_APPEND_DELETE_SYSTEM_NOTICE_TAGS_BIND = "requestAppendDeleteSystemNoticeTagsBind";
    public static final String BIND_HOME_CHANNEL_TAGS = "requestBindHomeChannelTags";
    public static final String NOTIFY_UPDATE_LOGIN_STATUS = "notifyUpdateLoginStatus";

    public static final String OPEN_X52_GAME_CLOUD = "openX52GameCloud";

    public static final String REQUEST_SYSTEM_NOTIFICATION_VOICE_OPEN = "requestSystemNotificationAndMessageVoiceIsOpen";


    public static final String NOTIFY_SETTING_SECONDARY_CLICK = "notifySettingSecondaryClick";

    public static String SEND_X52_AND_MOBILE_MESSAGE = "sendX52AndMobileMessage";

    public static final String PARSE_BASE64_URL_DATA = "request_parse_base64Url_data";

    public static final String TG_CLOUD_ALBUM_ACTION = "tgCloudAlbumActio";

    public static final String TG_LOG_CARD_COLLECTION = "tgLogCardCollection";
    public static final String TG_GAME_TOOL_METRICS_LOG = "tgGameToolMetricsLog";
    public static final String FLUTTER_POP_TO_PAGE = "flutter_pop_to_page";
    public static final String NOTIFY_NATIVE_CONFIG_LAUNCH_INFO = "notifyNativeConfigLaunchInfo";

    public static final String LOGIN_ROLE_CALLBACK_FLUTTER = "loginRoleCallBackFlutter";
    public static final String GET_CURR_GAME_LOGIN_ROLE = "getCurrGameLoginRole";

    public static final String GET_MESSAGE_UNREAD_COUNT = "getMessageUnreadCount";

    public static final String GET_DEVICE_ID = "get_device_id";

    public static final String NOTIFY_JUDGE_EMOJI_IN_STRING = "notifyJudgeEmojiInString";
    public static final String SET_CURRENT_WEB_ORIENTATION = "setCurrentWebOrientation";
    public static final String CHECK_PERMISSION = "checkPermission";
    public static final String GET_NATIVE_CACHE_DIR_PATH = "getNativeCacheDirPath";
    public static final String SHOW_TOAST = "showToast";
    public static final String ON_PAGE_SHOW = "onPageShow";
    public static final String ON_PAGE_HIDE = "onPageHide";
    public static final String X5_H5_OPEN_REQUEST_CLOSE_ADV_AND_PUBLISH = "x5_h5_open_request_close_adv_and_publish";
    public static final String GET_CHARACTER_FRIEND_LIST = "getCharacterFriendList";
    public static final String GET_GAME_CHARACTER_INFOS = "getGameCharacterInfos";
    public static final String OPEN_ROLE_PAGE = "openRolePage";
    public static final String GET_NATIVE_ROLE_INFO = "getNativeRoleInfo";
    public static final String GOTO_ROLE_CARD_DETAIL_PAGE = "gotoRoleCardDetailPage";
    public static final String REQUEST_IS_SHOW_INFO_INQUIRY = "requestIsShowInfoInquiry";
    public static final String NOTIFY_NATIVE_JUDGE_IS_SHOW_CONTENT_DIALOG = "notify_native_judge_is_show_content_dialog";
    public static final String NOTIFY_FLUTTER_JUDGE_IS_SHOW_CONTENT_DIALOG = "notify_flutter_judge_is_show_content_dialog";
    public static final String NOTIFY_OPEN_HOT_FIX_PAGE = "notifyOpenHotFixPage";
    public static final String SHOW_ALERT = "showAlert";
    public static final String REFRESH_DIAMOND_COUNT = "refreshDiamondCount";
    public static final String NOTIFY_NATIVE_ROTATE_SCREEN = "notifyNativeRotateScreen";
    public static final String NOTIFY_TEXT_PASTE = "notify_text_paste";
    public static final String NOTIFY_NATIVE_LOGIN_ROLE_SUCCESS = "notifyNativeLoginRoleSuccess";
    public static final String CHECK_APP_INSTALLED = "checkAppInstalled";
    public static final String ANDROID_BUILD_VERSION = "android_build_version";
    public static final String X5_SHOW_GAIN_TOAST = "x5_show_gain_toast";
    public static final String X5_NOTIFY_NATIVE_UPLOAD_PICTURE_PROGRESS_MESSAGE = "x5_notify_native_upload_picture_progress_message";
    public static final String X5V_CONSOLE_ENABLE = "x5vConsoleEnble";
    public static final String PROTOBUF_CHANNEL = "com.h3d.qqxwmobile/protobuf";
    public static final String STORAGE_SIZE_CHANNEL = "com.h3d.qqxwmobile/storage_size";
    public static final String ALERT_TOOL_CHANNEL = "com.h3d.qqxwmobile/alert_tool";
    public static final String SHARED_CHANNEL = "com.h3d.qqxwmobile/shared";
    public MethodChannel eventChannel;
    public MethodChannel commandChannel;
    public final List<Callback> listeners;
    public MethodChannel bridgeChannel;
    public s0_2.e_2 engineRegistry;
    public long activeId;
    public long lastTime;
    public long recordTime;
    public final Comparator<ContactSingle> contactComparator;
    public AlertDialog alertDialog;
    public MainInfoCallback eventListener;

    public boolean busy;
    public boolean dialogVisible;
    public boolean alertShowing;
    public boolean dialogQueueBusy;
    public final List<MethodChannel.MethodCallHandler> messageHandlers;
    public final Queue<ShareInfo> messageQueue;
    public final String channelName;
    public interface Callback {
        void onResult(String result);

        void onError4(String error);
    }
    private void handleNativeMethodCall(MethodCall call, MethodChannel.Result result) {
        LogUtils.d("X5Login_FlutterBoost",call.method + " === " + result);
        if (call.method.equals("showAlert")) {
            Map msgMap = (Map) call.arguments;
            if (msgMap == null) {
                LogUtils.d("X5Login_FlutterBoost",call.method + " msgMap == null");
                return;
            }
            String accountName = "";
            // String.valueOf turns a missing title or message into the text "null", not an empty
            // string. Only an explicitly empty value reaches the empty-string checks below.
            String title = String.valueOf(msgMap.get("title")); // 标题
            String content = String.valueOf(msgMap.get("message")); // 内容
            String centerBtnTitle = msgMap.get("centerBtnTitle") != null ? String.valueOf(msgMap.get("centerBtnTitle")) : ""; // 中间按钮title
            accountName = msgMap.get("accountName") != null ? String.valueOf(msgMap.get("accountName")) : ""; // 账号名称
            String accountAvatar = msgMap.get("accountAvatar") != null ? String.valueOf(msgMap.get("accountAvatar")) : ""; // 账号头像
            String accountType = msgMap.get("accountType") != null ? String.valueOf(msgMap.get("accountType")) : ""; // 账号类型
            // dialogType stays "-1" unless accountType is present. Example: no accountType gives
            // dialogTypeInt -1. When accountType is present, dialogType must hold a number,
            // because the text "null" from a missing key makes parseInt throw.
            String dialogType = String.valueOf("-1");
            if (msgMap.get("accountType") != null) {
                dialogType = String.valueOf(msgMap.get("dialogType"));
            }
            dialogType = msgMap.get("accountType") != null ? String.valueOf(dialogType) : dialogType;
            int dialogTypeInt = 0;
            dialogTypeInt = Integer.parseInt(dialogType);

            String contentText = String.valueOf(content); // 内容
            // needLogin must be present and Boolean. Unboxing a missing value throws before any
            // dialog work starts.
            boolean needLogin = (boolean) msgMap.get("needLogin");

            // Login-expired alerts (content containing "请重新登录", "please log in again", or
            // needLogin true) store their text in AlertContentHolder.lastContent before any
            // suppression check. The text is kept even when the dialog is skipped while the update
            // loading page or the splash screen is showing.
            if (contentText.contains("请重新登录") || needLogin) {
                LogUtils.d("Alert dialog show",call.method + needLogin + "当前是否是引导页 === " + LoadingPageView.showingUpdate +"=content="+ contentText);
                AlertContentHolder.lastContent = contentText;
                if (LoadingPageView.showingUpdate|| X5SplashActivity.splashActive) {
                    LogUtils.d("X5Login_FlutterBoost",call.method + " " + LoadingPageView.showingUpdate  + "," + X5SplashActivity.splashActive);
                    return;
                }

            }
            // A dialog needs the activity held by SingletonUISwitcher. Without one the request is
            // dropped after lastContent has already been updated.
            Activity showLoginActivity = SingletonUISwitcher.getInstance() == null ? null :
                    SingletonUISwitcher.getInstance().getActivity();
            Context context = showLoginActivity;
            if (null == context) {
                LogUtils.d("X5Login_FlutterBoost",call.method + " null == context");
                return;
            }

            // showType, id, androidBackKeyForbidden and msgIsCenter are cast straight from the
            // map. They must be present and be Integer or Boolean, or the cast throws.
            int showType = (int) msgMap.get("showType"); // 执行方式
            boolean androidBackKeyForbidden = (boolean) msgMap.get("androidBackKeyForbidden");
            String lefTitle = String.valueOf(msgMap.get("leftBtnTitle")); // 左边按钮title
            String rightTitle = String.valueOf(msgMap.get("rightBtnTitle")); // 右边按钮title
            int dialogID = (int) msgMap.get("id"); // 弹窗id 关闭时回调
            boolean msgIsCenter = (boolean) msgMap.get("msgIsCenter"); // 弹窗内容是否居中
            // A new showType 1 alert is dropped while the manager already shows a dialog in
            // display mode 1, so two of that kind never stack.
            if (showType == 1 && null != X5AlertDialogManager.getInstance() && X5AlertDialogManager.getInstance().isCurrentDialogShowing() && X5AlertDialogManager.getInstance().getDisplayMode() == 1) {
                LogUtils.d("X5Login_FlutterBoost",call.method + " showType == 1 && X5AlertDialogManager.getInstance() != null && X5AlertDialogManager.getInstance().isDialogShowing() && X5AlertDialogManager.getInstance().getCurrentShowType() == 1");
                return;
            }
            String finalContentText = content;
            String finalTitle = title;
            String finalCenterBtnTitle = centerBtnTitle;
            String finalAccountAvatar = accountAvatar;
            String finalAccountType = accountType;
            int finalDialogTypeInt = dialogTypeInt;
            X5MsgTransmit.AlertMessage holder = new X5MsgTransmit.AlertMessage(null, finalContentText, false, true) {
                @Override
                public void dealScrollView(ScrollView scrollView) {
                    super.dealScrollView(scrollView);
                    // The authorization dialog hides its scrollbar and gets a minimum height of
                    // 800 pixels. dealHtmlView gives its text the same height.
                    if (finalTitle.equals("《QQ炫舞》 信息授权")) {
                        scrollView.setVerticalScrollBarEnabled(false);
                        scrollView.setScrollBarSize(0);
                        scrollView.setMinimumHeight(800);
                        scrollView.setMinimumHeight(800);
                    }
                }

                @Override
                public String getTitle() {
                    // Empty title and button texts are mapped to null. Only an exact empty string
                    // is converted.
                    return finalTitle.equals("") ? null : finalTitle;
                }

                @Override
                public String okName() {
                    return rightTitle.equals("") ? null : rightTitle;
                }
                @Override
                public String cancelName() {
                    return lefTitle.equals("") ? null : lefTitle;
                }

                @Override
                public void cancelButton() {
                    LogUtils.d("Alert dialog show","点击了dialog");
                    // Both buttons report dialogID back to Flutter on eventChannel so the caller
                    // can match the click to its request. They also clear alertShowing, which the
                    // login-expired path sets.
                    eventChannel.invokeMethod("clickLeftButton", dialogID);
                    alertShowing = false;
                }

                @Override
                public void clickOKButton() {
                    LogUtils.d("Alert dialog show","点击了同意");
                    eventChannel.invokeMethod("clickRightButton", dialogID);
                    alertShowing = false;
                }

                @Override
                public void dealHtmlView(TextView content) {
                    super.dealHtmlView(content);
                    if (finalTitle.equals("《QQ炫舞》 信息授权")) {
                        content.setMinimumHeight(800);
                        content.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                    }else if (!TextUtils.isEmpty(finalContentText) && finalContentText.contains("-角色管理-")) {
                        // Content of the form "account-角色管理-game" is rendered as highlighted HTML.
                        // Example: "abc-角色管理-Dance" gives account "abc" and game "Dance". Text
                        // must follow the marker, since split drops a trailing empty part and
                        // params[1] would then be out of range.
                        String[] params = finalContentText.split("-角色管理-");
                        String accountName = !TextUtils.isEmpty(params[0]) ? params[0] : "";
                        String gameName = params[1];
                        content.setText(Html.fromHtml("账号<font color=\"#813CFF\">" + accountName +
                                "</font>下没有可添加的<font color=\"#813CFF\">" + gameName + "</font>游戏角色"));
                    }
                }
            };
            // The native dialog is used only when both centerBtnTitle and accountType are empty.
            // Any account dialog goes through the Flutter dialog path below.
            if (TextUtils.isEmpty(finalCenterBtnTitle) && TextUtils.isEmpty(finalAccountType)) { // 走原生弹窗
                if (finalContentText.contains("请重新登录")) {
                    // A login-expired alert is skipped while the login module already shows its
                    // kick dialog, so the user sees only one such prompt.
                    if (ModuleManager.getInstance().getModule(X5LoginModule.class).kickDialogShowing) {
                        LogUtils.d("X5Login_FlutterBoost",call.method + " x5LoginModule.isShowCrowdNumberDlg");
                        return;
                    }
                    alertShowing = true;
                }
                holder.setMsgContentCenterHorizontal(msgIsCenter);
                // Display mode and back-key lock are set on the shared manager before creating the
                // dialog, so they apply to this dialog.
                X5AlertDialogManager.getInstance().setDisplayMode(showType);
                X5AlertDialogManager.getInstance().setLocked(androidBackKeyForbidden);
                X5AlertDialogManager.getInstance().createDialogViewWithFlags(holder, X5AlertDialogManager.AlertDialogType.Normal, true, true);
            } else { // 走flutter弹窗
                // The queue decision runs later on the handler's thread, so the manager's queue
                // state is read at that time, not when the call arrived.
                HandlerUtil.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        // With the manager's queue empty, the account dialog goes to the local
                        // messageQueue. It is shown right away only if no account dialog is
                        // already in progress (dialogQueueBusy). Otherwise it waits its turn.
                        if (X5AlertDialogManager.getInstance().getDialogQueue().isEmpty()) {
                            // 弹窗加入队列
                            int dialogId = dialogID;
                            String title = finalTitle;
                            ShareInfo model = new ShareInfo(title, finalCenterBtnTitle, finalContentText, lefTitle, rightTitle, finalAccountAvatar, finalAccountType, dialogId);
                            messageQueue.offer(model);
                            if (!dialogQueueBusy) {
                                showNextAccountDialog(finalDialogTypeInt);
                            }
                        } else {
                            // Behind other dialogs, the request joins the manager's queue as a
                            // map. Empty or missing texts become "" and the id is sent as
                            // dialogIDForInt.
                            HashMap<String,Object> map = new HashMap<>();
                            if (!TextUtils.isEmpty(title)) {
                                map.put("title",title);
                            }else {
                                map.put("title","");
                            }
                            if (!TextUtils.isEmpty(finalCenterBtnTitle)) {
                                map.put("centerBtnTitle",finalCenterBtnTitle);
                            }else {
                                map.put("centerBtnTitle","");
                            }
                            if (!TextUtils.isEmpty(finalContentText)) {
                                map.put("content",finalContentText);
                            }else {
                                map.put("content","");
                            }
                            if (!TextUtils.isEmpty(lefTitle)) {
                                map.put("leftTitle",lefTitle);
                            }else {
                                map.put("leftTitle","");
                            }
                            if (!TextUtils.isEmpty(rightTitle)) {
                                map.put("rightTitle",rightTitle);
                            }else {
                                map.put("rightTitle","");
                            }
                            map.put("dialogIDForInt",dialogID);
                            X5AlertDialogManager.getInstance().enqueueDialog(X5AlertDialogManager.AlertDialogQueShowType.TEEN.ordinal(), X5AlertDialogManager.AlertDialogType.Normal, map);
                        }
                    }
                });
            }
        }else if (call.method.equals("dismissAlert")){
            // Closes the current manager dialog and lets the manager show the next queued one.
            X5AlertDialogManager.getInstance().dismissDialogAndNext();
        }
        else if (call.method.equals(X5_SHOW_GAIN_TOAST)){
            LogUtils.d("X5Login_FlutterBoost",X5_SHOW_GAIN_TOAST);
            Map msgMap = (Map) call.arguments;
                if (msgMap == null) {
                    LogUtils.d("X5Login_FlutterBoost",X5_SHOW_GAIN_TOAST + " msgMap == null");
                    return;
                }
                try {
                    Gson gson = new Gson();
                    // The loose argument map is turned into the typed model by serializing it back
                    // to JSON and parsing it with Gson.
                    X5GainToastModel toastModel = gson.fromJson(gson.toJson(msgMap), X5GainToastModel.class);
                    if (toastModel == null) {
                        LogUtils.d("X5Login_FlutterBoost",X5_SHOW_GAIN_TOAST + " null == toastModel");
                        return;
                    }
                    // Icons are attached only when the flag is TRUE. A null or false flag leaves
                    // the model without that icon.
                    if (toastModel.getShow_go_icon() == Boolean.TRUE) {
                        toastModel.setGo_icon(ContextCompat.getDrawable(X5ActivityManager.INSTANCE.getGlobalActivity(), R.drawable.jika_toast_go));
                    }
                    if (toastModel.getShow_new_icon() == Boolean.TRUE) {
                        toastModel.setNew_icon(ContextCompat.getDrawable(X5ActivityManager.INSTANCE.getGlobalActivity(), R.drawable.jika_toast_new));
                    }
                    // 获得卡牌
                    if (null != toastModel.getType() && toastModel.getType().intValue() == X5GainToastType.GAIN_CARD.getValue()) {
                        X5SpecialToastUtil.INSTANCE.showToast(toastModel, 1);
                    } else {
                        X5SpecialToastUtil.INSTANCE.showToast(toastModel, 0);
                    }
                }catch (Exception e){
                e.printStackTrace();
                }
        }
        else if (call.method.equals("x5_dismiss_gain_toast")){
            Map msgMap = (Map)call.arguments;
        }
    }
    /**
     * Only "storageSize" is answered, with the available SD card size from FileUtils2. Other
     * method names fall through without touching result.
     */
    public static void handleStorageSize(MethodCall call, MethodChannel.Result result) {
        switch (call.method) {
            case "storageSize":
                String size = FileUtils2.getSdcardAvailableSize();
                result.success(size);
                break;
        }
    }

    public void checkForUpdate() {
        // Repeated taps inside the ClickUtil window are ignored, so only one check starts per
        // burst.
        if (ClickUtil.isFastClick()) {
            return;
        }
        Activity currentActivity = SingletonUISwitcher.getInstance() == null ? null :
                SingletonUISwitcher.getInstance().getActivity();
        if (null != currentActivity) {
            boolean isUnInstallPermission =
                    ModuleManager.getInstance().getModule(LoginView
                            .class)
                            .checkPermission(true);
            // The toast appears when checkPermission(true) returns false. The manual-check flags
            // below are set either way.
            if (!isUnInstallPermission) {
                X5ToastUtil.showToast(currentActivity, "暂时没有检查到新版本");
            }
            VersionUpdateManager.getInstance().setManualCheck(true);
            VersionUpdateManager.getInstance().setUpdateDialogFlag(false);
            ModuleManager.getInstance()
                    .getModule(LoginView.class).
                    setShowTips(true);
        }
    }
    public void addListener(Callback listener) {
        // The listener list never holds the same callback twice, so each one is notified at most
        // once.
        if (!this.listeners.contains(listener)) {
            this.listeners.add(listener);
        }
    }

    // Uses the custom top icon of the first tab (id <= 1) when the bottom table config has one.
    public final void updateHomeOtherTab(Context context, X5BottomTableEvent event) {
        X5BottomTableListInfo listInfo = BottomTableManager.getInstance().getTableListInfo();
        X5BottomTableInfo homeInfo = null;
        if (listInfo != null && listInfo.getLocalPath() != null && !listInfo.getLocalPath().isEmpty()) {
            List<X5BottomTableInfo> tabbar = listInfo.getTabbar();
            for (int i = 0; i < tabbar.size(); i++) {
                X5BottomTableInfo item = tabbar.get(i);
                // An id of 0 or 1 counts as the home tab. Example: id 1 gives max(0, 0) = 0 and id
                // 0 gives max(0, -1) = 0, both matching, while id 2 gives 1. A null id never
                // matches.
                if (item.getId() != null && Math.max(0, item.getId().intValue() - 1) == 0) {
                    homeInfo = item;
                    break;
                }
            }
        }
        // The custom top icon is loaded from the local config path. Without a local path, a home
        // entry or a top icon, the built-in drawable is used with the same title.
        if (homeInfo != null && homeInfo.getTop() != null && !homeInfo.getTop().isEmpty()) {
            event.setShowOtherTitle(context.getString(R.string.x5_table_home_other));
            event.setShowOtherIcon(DrawableUtils.loadDrawable("X5Login_FlutterBoost",
                    listInfo.getLocalPath() + "/" + homeInfo.getTop()));
        } else {
            event.setShowOtherTitle(context.getString(R.string.x5_table_home_other));
            event.setShowOtherIcon(ContextCompat.getDrawable(context, R.drawable.shouye_icon_shouyeicontop));
        }
    }

    public void removeEventListener(MethodChannel.MethodCallHandler messageHandler) {
        this.messageHandlers.remove(messageHandler);
    }

    public void removeListener(Callback listener) {
        this.listeners.remove(listener);
    }

    /**
     * Nothing is replied when commandChannel is null, although the reply itself goes through
     * callback. callback must be non-null otherwise.
     */
    public void replyEventData(int eventId, int errCode, byte[] eventData, MethodChannel.Result callback) {
        if (this.commandChannel == null) {
            return;
        }
        HashMap replyParams = new HashMap();
        replyParams.put("eventId", eventId);
        replyParams.put("errCode", errCode);
        replyParams.put("data", eventData);
        callback.success(replyParams);
    }

    public final void clearCache(MethodChannel.Result result){
        Activity context = SingletonUISwitcher.getInstance() == null ? null :
                SingletonUISwitcher.getInstance().getActivity();
        if (null != context){
            try {
                // Community messages are cleared after a successful cache clear and also when
                // clearing throws. Without an activity, nothing is cleared.
                CacheUtils.clearAllCache(context, new CacheClearCallback() {
                    @Override
                    public void onCacheCleared() {
                        X5ToastUtil.showToast(context, context.getString(R.string.x5_clear_suc_tip));
                        clearCommunityMessages(context);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                clearCommunityMessages(context);
            }
        }
    }

    public void closeSeldaLor() {
        LogUtils.d("X5Login_FlutterBoost","Flutter 关闭flutter页面");
        // The close reply is ignored, so the caller learns nothing about the result.
        getCurrentState().closePage(null, new b0_2.d_2.a_2<Void>() {
            @Override
            public void reply(Void to) {

            }
        });
    }

    public void closeSeldaLorById(String uniqueId){
        LogUtils.d("X5Login_FlutterBoost","Flutter 关闭flutter页面 uniqueId=" + uniqueId);
        BoostContainerManager.getInstance().closePage(uniqueId);
    }

    public void popSeldaLor(String routeName) {
        LogUtils.d("X5Login_FlutterBoost","Flutter 关闭flutter页面 routeName=" + routeName);
        // The route name is set on the params object passed to popRoute. Success and error are
        // both ignored.
        b0_2.a_2 params = new b0_2.a_2();
        params.j(routeName);
        getCurrentState().popRoute(params, new b0_2.h_2<Void>() {
            @Override
            public void success(Void to) {

            }

            @Override
            public void error(Throwable error) {

            }
        });
    }

    public void callFlutterMethod(String type, Object params) {
        // Calls are dropped while bridgeChannel is null. Exceptions from invokeMethod are logged
        // and never reach the caller.
        if (this.bridgeChannel != null) {
            try {
                this.bridgeChannel.invokeMethod(type, params);
            } catch (Exception e) {
                LogUtils.d("X5Login_FlutterBoost","调用flutter方法 mOnMethodCallExtMaps responseMethodName=" + e.toString());
                e.printStackTrace();
            }
        }
    }

    public final void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

        // The clip is plain text. The label is only a description and does not change the copied
        // text.
        ClipData clip = ClipData.newPlainText("x5_flutter_text", text);
        clipboard.setPrimaryClip(clip);
    }

    public void callFlutterMethodWithReply(String type, Object params, MethodChannel.Result result) {
        // A null result sends a call that expects no reply. Otherwise Flutter's answer is
        // delivered to result.
        if (this.bridgeChannel != null) {
            try {
                if (result == null){
                    this.bridgeChannel.invokeMethod(type, params);
                }else {
                    this.bridgeChannel.invokeMethod(type, params, result);
                }
            } catch (Exception e) {
                LogUtils.d("X5Login_FlutterBoost","调用flutter方法 mOnMethodCallExtMaps responseMethodName=" + e.toString());
                e.printStackTrace();
            }
        }
    }
    public Activity getCurrentActivity() {
        Activity currentActivity = BoostContainerManager.getInstance().getTopActivity();
        return currentActivity;
    }


    public void notifyFlutterEvent(String eventName) {
        // An empty map is sent rather than null, so Flutter always receives an arguments map.
        notifyFlutterWithParams(eventName,new HashMap<>());
    }

    public void notifyFlutterWithParams(String eventName, Map<String,Object> map) {
        // The card-collect show status event is logged with its parameters before being forwarded.
        if (eventName.equals("x5_gain_card_collect_show_status")) {
            LogUtils.print("X5Login_FlutterBoost","x5_gain_card_collect_show_status params=" + map);
        }
        callFlutter(eventName,map,null);
    }

}
