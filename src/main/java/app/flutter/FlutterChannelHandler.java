package app.flutter;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.application.X5ActivityManager;
import com.h3d.x51app.framework.bean.common.X5ThemeType;
import com.h3d.x51app.framework.network.callcenter.X5MobileErrorCode;
import com.h3d.x51app.framework.network.callcenter.event.VersionAndroidPatch;
import com.h3d.x51app.framework.network.callcenter.event.VersionInfo;
import com.h3d.x51app.framework.ui.IX5BaseActivity;
import com.h3d.x51app.framework.ui.LockUiManager;
import com.h3d.x51app.framework.ui.X5Fragment;
import com.h3d.x51app.framework.ui.X5MsgTransmit;
import com.h3d.x51app.framework.ui.dialog.X5AlertDialogManager;
import com.h3d.x51app.framework.ui.toast.X5ToastUtil;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51app.framework.utils.DeviceInfo;
import com.h3d.x51app.framework.utils.HandlerUtil;
import com.h3d.x51app.framework.utils.MobileUtils;
import com.h3d.x51app.framework.utils.PermissionManager;
import com.h3d.x51app.framework.utils.PermissionUtils;
import com.h3d.x51app.framework.utils.StatusbarUtils;
import com.h3d.x51app.framework.utils.SpUtils;
import com.h3d.x51app.framework.utils.TipUtils;
import com.h3d.x51gameapp.MainActivity;
import com.h3d.x51gameapp.application.AppConstants;
import com.h3d.x51gameapp.application.GlobalConfig;
import com.h3d.x51gameapp.module.account.bean.X5AccountInfo;
import com.h3d.x51gameapp.module.account.bean.X5GameAccountInfo;
import com.h3d.x51gameapp.module.account.bean.X5RoleInfo;
import com.h3d.x51gameapp.module.common.CommonModuleApi;
import com.h3d.x51gameapp.module.common.PrefKeys;
import com.h3d.x51gameapp.module.common.bean.X5X51RoleOnlineModel;
import com.h3d.x51gameapp.module.h5.X5ShareMediaType;
import com.h3d.x51gameapp.module.homepage.X5BubbleTips;
import com.h3d.x51gameapp.module.homepage.X5GameToolLogType;
import com.h3d.x51gameapp.module.homepage.event.X5BottomTableEvent;
import com.h3d.x51gameapp.module.homepage.event.X5BottomTableListInfo;
import com.h3d.x51gameapp.module.homepage.event.X5CEventX51AppPocketReqMainInfoRes;
import com.h3d.x51gameapp.module.homepage.event.X5HomePageTranslateUtil;
import com.h3d.x51gameapp.module.homepage.event.X5TopicTipsEvent;
import com.h3d.x51gameapp.module.login.GameModuleLoader;
import com.h3d.x51gameapp.module.login.LoginView;
import com.h3d.x51gameapp.module.login.X5LoginModule;
import com.h3d.x51gameapp.module.login.X5LoginResInfoBean;
import com.h3d.x51gameapp.module.login.X5MobileAccount;
import com.h3d.x51gameapp.module.login.event.X5IPAddress;
import com.h3d.x51gameapp.module.login.logic.LoginPresenter;
import com.h3d.x51gameapp.module.login.logic.LoginUserType;
import com.h3d.x51gameapp.module.login.logic.X5LoginCache;
import com.h3d.x51gameapp.module.login.logic.X5LoginFlutter;
import com.h3d.x51gameapp.module.person_info.event.X5CEventX51AppPocketRequestHeadIconRes;
import com.h3d.x51gameapp.module.person_info.event.X5WebViewUpdateCookieModel;
import com.h3d.x51gameapp.module.person_info.event.X5WebViewUpdateModel;
import com.h3d.x51gameapp.module.select_server.IdcListManager;
import com.h3d.x51gameapp.module.select_server.X5ServerInfo;
import com.h3d.x51gameapp.module.social.bean.GameNoticeBean;
import com.h3d.x51gameapp.module.social.bean.X5CommunityPictureUploadStatus;
import com.h3d.x51gameapp.module.social.bean.X5CommunityPrivateChatCommonBean;
import com.h3d.x51gameapp.module.social.bean.X5GameId;
import com.h3d.x51gameapp.module.social.bean.X5SessionTypeEnum;
import com.h3d.x51gameapp.module.social.bean.X5SoicalChatRedPointBean;
import com.h3d.x51gameapp.module.social.chat_detail.bean.ExpressionData;
import com.h3d.x51gameapp.module.social.chat_detail.bean.ExpressionTab;
import com.h3d.x51gameapp.module.social.enu.X5CommunityMessageAddType;
import com.h3d.x51gameapp.module.social.enu.X5PictureUploadStatus;
import com.h3d.x51gameapp.module.social.event.BlackSuccessRefreshEvent;
import com.h3d.x51gameapp.module.social.event.CommunityPictureUpload;
import com.h3d.x51gameapp.module.social.event.ContactSingle;
import com.h3d.x51gameapp.module.social.event.CozeContactsUiRes;
import com.h3d.x51gameapp.module.social.event.ExtraParamHolder;
import com.h3d.x51gameapp.module.social.event.FriendListData;
import com.h3d.x51gameapp.module.social.event.RoleOnlineRefreshEvent;
import com.h3d.x51gameapp.module.social.event.RoleStatusChangedEvent;
import com.h3d.x51gameapp.module.social.event.X51AppCozeType;
import com.h3d.x51gameapp.module.social.event.X5CEventX51AppPocketReqCozeContactsUI;
import com.h3d.x51gameapp.module.social.event.X5ChannelRefreshSessionRedPoint;
import com.h3d.x51gameapp.module.social.event.X5ChannelTopOrDisturbBean;
import com.h3d.x51gameapp.module.social.event.X5FriendType;
import com.h3d.x51gameapp.module.social.event.X5GameCharacterIdsModel;
import com.h3d.x51gameapp.module.social.event.X5GameLoginStatusEvent;
import com.h3d.x51gameapp.module.social.event.X5RefreshChannelNoticeEvent;
import com.h3d.x51gameapp.module.social.event.X5RefreshCommunityRedPointEvent;
import com.h3d.x51gameapp.module.social.event.X5RefreshX52AndMobileSessionGroupEvent;
import com.h3d.x51gameapp.module.version_update.VersionUpdateManager;
import com.h3d.x51gameapp.presenter.common_webview.X5CommonWebViewSwitchBuilder;
import com.h3d.x51gameapp.presenter.user_setting.X5SettingClickType;
import com.h3d.x51gameapp.ui.X5RFixLocalVerifyActivity;
import com.h3d.x51gameapp.ui.view.X5NativeActivity;
import com.h3d.x51gameapp.ui.view.common_webview.X5SwitchAccountInH5CallbackEvent;
import com.h3d.x51gameapp.ui.view.social.ConfirmCallback;
import com.h3d.x51gameapp.ui.view.social.ImUtils;
import com.h3d.x51gameapp.ui.view.social.SocialRedPointUtils;
import com.h3d.x51gameapp.ui.view.social.X5AiConfigUtils;
import com.h3d.x51gameapp.ui.view.social.chat_detail.enu.X5ManageSessionType;
import com.h3d.x51gameapp.ui.view.social.chat_detail.enu.X5SessionControlLocationType;
import com.h3d.x51gameapp.ui.view.table.BottomTableManager;
import com.h3d.x51gameapp.utils.AppUtils;
import com.h3d.x51gameapp.utils.X5AppInstallDetector;
import com.h3d.x51gameapp.utils.BuglyLabelUtil;
import com.h3d.x51gameapp.utils.LogUtils;
import com.h3d.x51gameapp.utils.MapParamUtil;
import com.h3d.x51gameapp.utils.StringUtil;
import com.h3d.x51gameapp.utils.X5AdvJudgeUtils;
import com.h3d.x51gameapp.utils.X5BuglyLogUtil;
import com.h3d.x51gameapp.utils.X5ImageWatermarkUtil;
import com.h3d.x51gameapp.utils.X5MediaUtility;
import com.h3d.x51gameapp.utils.X5SharedPreferencesUtils;
import com.h3d.x51gameapp.utils.share.DouyinShareUtils;
import com.h3d.x51gameapp.utils.share.X5QQShareServiceUtils;
import com.h3d.x51gameapp.utils.share.X5WXShareServiceUtils;
import com.h3d.x51gameapp.utils.tglog.X5TGLogUtils;
import com.idlefish.flutterboost.containers.X5FlutterActivity;
import com.idlefish.flutterboost.containers.X5FlutterTranActivity;
import com.tencent.gcloud.msdk.api.webview.MSDKWebView;
import com.tencent.gcloud.msdk.tools.IT;
import com.tencent.qqxwandroid.R;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.Stack;

import app.fragment.PreparationFragment;
import app.login.ui.AccountLoginController;
import album.CloudAlbumManager;
import app.share.AttireShareHelper;
import app.social.chat.ChatContactsManager;
import app.social.chat.CommunityPictureCache;
import app.social.chat.CozeChatManager;
import app.social.chat.FaceConfigManager;
import app.social.chat.ContactFetchCallback;
import com.h3d.x51gameapp.module.social.chat_detail.bean.X5SocialMsgInfo;
import app.social.chat.SocialTimeUtil;
import app.chat.mvp.SocialChatFragment;
import app.social.flame.ChatSessionFragment;
import app.calterex.ZennoRioModule;
import app.calterex.ZennoRioSession;
import app.calterex.X5ZennoRioModule;
import player.kick.PlayerModule;
import app.chat2.ChatService;
import app.chat2.CozeChatPresenter;
import flutterfragment.FlutterDetailFragment;
import flutterfragment.FlutterListFragment;
import app.seldalor.SeldaLorFragment;
import app.renbetor.H5GameWebViewCacheMgr;
import app.home.X5HomeFlutterFragment;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import logupload.LogUploadFragment;
import message.FlutterMessageEvent;
import app.backstack.SingletonUISwitcher;
import app.request.RequestCallback;
import app.utils.PushEnabledChecker;
import app.pocket.PocketService;
import player.msg.RelayMsg;
import profile.PersonInfoFlutterFragment;
import app.push.PushManager;
import app.redpacket.protocol.RedPacketApi;
import app.redpacket.protocol.RedPacketCallback;
import app.redpacket.protocol.SendRedPacketRequest;
import app.redpacket.protocol.CheckRedPacketResponse;
import account.RoleInfo;
import account.session.LoginInfo;
import account.session.MainInfoCallback;
import account.session.ValueHolder;
import social.chat.GameSessionFragment;
import social.chat.SocialChatFragment2;
import state.LoginState;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;
import update.VersionForceUpBean;
import x6.CommonWebViewFragment;
import android.app.AlertDialog;
import android.os.Build;
import androidx.annotation.RequiresApi;
import com.h3d.x51gameapp.module.login.logic.X5FlutterRequestError;
import com.h3d.x51gameapp.module.social.event.X5CozePlayerOnlineState;
import account.select.AccountSelectFragment;
import account.session.ApiResponse;
import account.session.JsonConverter;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.Comparator;
import app.bridge.BridgeHandler;
import app.bridge.NativeBridge;
import app.utils.CacheUtils;
import app.webview2.CommonWebViewFragment2;
import com.h3d.x51app.framework.utils.FileUtils2;
import com.h3d.x51gameapp.module.login.X5LoginStatusCode;
import com.tencent.gcloud.msdk.api.login.MSDKLogin;
import io.flutter.embedding.engine.FlutterEngine;
import model.ShareInfo;
import java.util.Queue;
import android.content.ClipData;
import android.content.ClipboardManager;
import com.h3d.x51gameapp.module.social.event.X5PurpleStarStatus;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedList;
import app.h5.account.AccountWebFragment;
import app.calterex.IZennoRioModule;
import app.setting.SettingService;
import app.network.event.QueryZhiJiTokenRes;
import io.flutter.embedding.engine.dart.DartExecutor;
import kotlin.Unit;
import alert.AlertContentHolder;
import android.text.Html;
import android.view.Gravity;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import app.utils.CacheClearCallback;
import com.h3d.x51app.framework.bean.toast.bean.X5GainToastModel;
import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.x51app.framework.ui.toast.X5GainToastType;
import com.h3d.x51app.framework.ui.toast.X5SpecialToastUtil;
import com.h3d.x51app.framework.utils.ClickUtil;
import com.h3d.x51gameapp.X5SplashActivity;
import com.h3d.x51gameapp.module.homepage.event.X5BottomTableInfo;
import app.loading2.LoadingPageView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.h3d.x51app.framework.ui.toast.X5GainCardUtil;
import com.h3d.x51app.framework.ui.view.X5TextView;
import com.h3d.x51gameapp.utils.ImageLoadUtil;
import com.tencent.flutter.apm.launch.FlutterLaunchMonitor;

/**
 * Dispatches Flutter method calls by method name and holds the channel method names and shared
 * flags other native code reads; some branches reply through result, many never reply.
 */
public class FlutterChannelHandler {
    public static final String TG_CLOUD_ALBUM_ACTION = "tgCloudAlbumActio";
    public static final String REQUEST_SEND_RED_PACKET = "requestSendRedPacket";
    /**
     * Set from flutterLogicInitComplete; false unless Flutter sent a Boolean.
     */
    public static boolean isReviewServer;
    public static final String GET_CHARACTER_ONLINE_PRIVACY_SETTINGS_RESPONSE = "getCharacterOnlinePrivacySettingsResponse";
    public static final String SET_CURRENT_WEB_ORIENTATION = "setCurrentWebOrientation";
    public static final String X5CHAT_SEND_MESSAGE = "x5_chat_send_message";
    public static final String CHECK_PERMISSION = "checkPermission";
    public static final String REQUEST_APPEND_DELETE_CHANNEL_NOTICE_TAGS_BIND = "requestAppendDeleteChannelNoticeTagsBind";
    public static final String GET_NATIVE_CACHE_DIR_PATH = "getNativeCacheDirPath";
    public static final String SHOW_TOAST = "showToast";
    public static final String BIND_HOME_CHANNEL_TAGS = "requestBindHomeChannelTags";
    public static final String ON_PAGE_HIDE = "onPageHide";
    public static final String H5_OPEN_REQUEST_CLOSE_ADV_AND_PUBLISH = "x5_h5_open_request_close_adv_and_publish";
    public static final String GET_CURR_GAME_LOGIN_ROLE = "getCurrGameLoginRole";
    public static final String REQUEST_SET_SOCIAL_AI_REPOSITORY = "requestSetSocialAIRepository";
    public static final String GET_NATIVE_ROLE_INFO = "getNativeRoleInfo";
    /**
     * Written by notifyIsNeedUpdate and overwritten there again once the forced or non-forced path
     * is known.
     */
    public static boolean s_needUpgradeFlag;
    public static final String GOTO_ROLE_CARD_DETAIL_PAGE = "gotoRoleCardDetailPage";
    public static final String REQUEST_IS_SHOW_INFO_INQUIRY = "requestIsShowInfoInquiry";
    public static boolean s_needNewStyleFlag;
    public static final String NOTIFY_NATIVE_JUDGE_CONTENT_DIALOG = "notify_native_judge_is_show_content_dialog";
    public static boolean s_needForceUpgradeFlag;
    public static final String NOTIFY_FLUTTER_JUDGE_CONTENT_DIALOG = "notify_flutter_judge_is_show_content_dialog";
    public static final String OPEN_BAND_ALERT = "openBandAlert";
    public static final String NOTFY_REFRESH_ORIGIN_COMMUNITY_HEAD_INFO = "notifyRefreshOriginCommunityHeadInfo";
    public static final String CAN_SEND_PRIVATE_MESSAGE_SEND_STATUS = "request_can_send_private_message_send_status";
    public static final String NOTIFY_SETTING_SECONDARY_CLICK = "notifySettingSecondaryClick";
    public static final String NOTIFY_OPEN_HOT_FIX_PAGE = "notifyOpenHotFixPage";
    public static final String GET_QUICK_SWITCH_ROLE_LIST = "getQuickSwitchRoleList";
    public static final String REQUEST_FROM_LOCAL_GET_USER_SIG = "request_from_local_get_user_sig";
    public static String sendX52AndMobileMessage = "sendX52AndMobileMessage";
    public static String requestX52AndMobileGameMsgList = "requestX52AndMobileGameMsgList";
    public static String requestCurrentAccountIsBindPhone = "requestCurrentAccountIsBindPhone";
    public static final String REQUEST_REPORT_LOG_SECONDARY_INTERFACE = "requestReportLogSecondaryInterface";
    public static final String ON_PAGE_SCREEN_SIZE_CHANGED = "onPageScreenSizeChanged";
    public static final String SHOW_ALERT = "showAlert";
    public static final String DISMISS_ALERT = "dismissAlert";
    public static final String NOTIFY_CONFIRM_DELETE_TOP_SESSION = "notify_confirm_delete_top_session";
    public static final String OPEN_COMMUNITY_REPORT_DIALOG = "open_community_report_dialog";
    public static final String X5_SHOW_GAIN_CLICK_TOAST = "x5_show_gain_toast_click";
    public static final String NOTIFY_HOMEPAGE_DATA_RESULT = "notifyHomepageDataResult";
    public static final String NOTIFY_NATIVE_CHANNEL_SESSION_TOP_AND_DISTURB = "notify_native_channel_is_session_top_and_disturb";
    public static final String OPEN_USER_INFO_PAGE = "openUserInfoPage";
    public static final String NOTIFY_BIND_ACCOUNT_STATE = "notifyBindAccountState";
    public static final String UPDATE_ROLE_AUTHORIZATION_STATUS = "updateRoleAuthorizationStatus";
    public static final String NOTIFY_NATIVE_CONFIG_LAUNCH_INFO = "notifyNativeConfigLaunchInfo";
    public static final String GET_SESSION_CHAT_RED_NUMBER = "getMessageUnreadCount";
    public static final String X5_GAIN_CARD_COLLECT_SHOW_STATUS = "x5_gain_card_collect_show_status";
    public static final String NOTIFY_BLACK_SUCCESS_REFRESH = "notifyBlackSuccessRefresh";
    public static final int permissionRequestCode = 1001;
    public static final String OPEN_CHANGE_ROLE_PAGE_FROM_H5 = "openChangeRolePage";
    public static final String NOTIFY_X5_SHARE = "notifyX5Share";
    public static final String SOCIAL_UNREAD_COUNT_DATA_RESPONSE = "social_unread_count_data_response";
    public static final String GET_DEVICE_ID = "get_device_id";
    public static final String X52_AND_MOBILE_SESSION_LIST = "requestX52AndMobileSessionList";
    public static final String X5_IN_APP_HTTP_ERROR = "X5InAppHttpError";
    public static final String REQUEST_PARSE_BASE64_URL_DATA = "request_parse_base64Url_data";
    public static final String NOTIFY_CROP_IMAGE_RESULT = "notifyCropImageResult";
    public static final String GET_USER_FRIENDS_FROM_NATIVE = "getUserFriendsFromNative";
    public static final String NOTIFY_UP_CONFIG_USER = "notifyUpConfigUser";
    public static final String ON_SHARE_DADA_INFO_TO_USER = "onShareDaDaInfoToUser";
    public static final String REQUEST_LAUNCH_CONFIG = "requestLaunchConfig";
    public static final String NOTIFY_X51_APP_COZE_SEND_MESSAGE = "sendMessage";
    public static final String CLICK_CENTER_BUTTON = "clickCenterButton";
    public static final String GET_FROM_EMPOWER_IS_TYPE = "getFromEmpowerIsType";
    public static final String OPEN_DADA_DETAILS_PAGE_DATA = "openDadaDetailsPageData";
    public static final String NOTIFY_JUDGE_EMOJI_IN_STRING = "notifyJudgeEmojiInString";
    public static final String NOTIFY_NATIVE_ROTATE_SCREEN = "notifyNativeRotateScreen";
    public static final String JUDGE_IS_NEED_SHOW_ADS = "judgeIsNeedShowAds";
    public static final String SET_FROM_EMPOWER_IS_AUTH_BBS = "setFromEmpowerIsAuthBBS";
    public static final String X51_GAME_CONNECT = "x51GameConnect";
    public static final String X51_GAME_DISCONNECT = "x51GameDisconnect";
    public static final String NOTIFY_TEXT_PASTE = "notify_text_paste";
    public static final String LOG_FOR_NATIVE = "log_for_native";
    public static final String NOTIFY_NATIVE_LOGIN_ROLE_SUCCESS = "notifyNativeLoginRoleSuccess";
    public static final String CHANGE_EDGE_PAN_ACTION = "changeEdgePanAction";
    /**
     * Holds the same string as CLICK_CENTER_BUTTON, so both name the same call.
     */
    public static final String CENTER_BUTTON_CLICK = "clickCenterButton";
    public static final String GET_X51_GAME_OPEN_STATE = "getX51GameOpenState";
    public static final String X5_CHAT_HAS_ROLE_GAMES = "x5_chat_has_role_games";
    public static final String EXIT_PREVIEW = "exitPreview";
    public static final String X5_SET_ROOT_CONTROLLER_SUCCESS = "x5_set_root_controller_success";
    public static final String SEND_EMOTICON_MAP_TO_NATIVE = "sendEmoticonMapToNative";
    public static final String UPDATE_LOCAL_SEVER_URL = "updateLocalSeverUrl";
    public static final String OPEN_GENERAL_WEB_VIEW = "openGeneralWebView";
    public static final String FLUTTER_GET_ANDROID_CHANNEL = "flutter_get_android_channel";
    public static final String ANDROID_BACK_EVENT = "android_back_event";
    public static final String CHECK_APP_INSTALLED = "checkAppInstalled";
    public static final String X51_GAME_WEB_PRELOAD = "x51GameWebPreload";
    public static final String X5_NATIVE_COMMUNITY_ADD_PICTURE_MESSAGE = "x5_native_community_add_picture_message";
    public static final String NOTIFY_OPEN_FEED_BACK_PAGE = "X5OpenFeedBack";
    public static final String X5_SHOW_GAIN_TOAST = "x5_show_gain_toast";
    /**
     * Receives the parsed homepage data; while it is null the result is dropped.
     */
    public MainInfoCallback eventListener;

    /**
     * Logs every call, offers it to the newest registered handler, then runs the first branch
     * below whose name matches; a name listed twice only reaches its first branch.
     */
    private void onFlutterMethodCall(Application application, MethodCall call, MethodChannel.Result result) {
        LogUtils.info("X5Login_FlutterBoost", "Flutter通用调用 method=" + call.method + " params=" + call.arguments);
        // The forwarded call is not consumed; it still falls through to the branches below.
        if (messageHandlers != null) { // 只把调用交给最后注册的处理器
            int size = messageHandlers.size();
            if (size > 0)
                messageHandlers.get(size - 1).onMethodCall(call, result);
        }


        // Arguments must be a non-null String; only "storage" is really checked, every other name
        // and a missing activity reply false.
        if (call.method.equals(CHECK_PERMISSION)) {
            String permissionName = (String) call.arguments;
            Activity context = SingletonUISwitcher.getInstance() != null ? SingletonUISwitcher.getInstance().getActivity() : null;
            if (context == null) {
                result.success(false);
                return;
            }

            if (permissionName.equals("storage")) {
                if (PermissionManager.getInstance().hasStoragePermission()) {
                    // 有权限
                    result.success(true);
                } else {
                    // 没有权限
                    result.success(false);
                }
            } else {
                result.success(false);
            }
        } else if (call.method.equals(GET_NATIVE_CACHE_DIR_PATH)) {
            Context context = application.getApplicationContext();
            if (context == null) {
                result.success("");
                return;
            }
            result.success(MobileUtils.getCacheDirPath(context, "bbsCache"));
        } else if (call.method.equals(SHOW_TOAST)) {
            X5ToastUtil.showToast(application, (String) call.arguments);
            result.success(1);
        } else if (call.method.equals("sharedChannelReady")) {
            initialized = true;
            LogUtils.info("X5Login_FlutterBoost", "sharedChannelReady");
            result.success(1);
            // The task is cleared before posting so it runs once even if the ready call repeats.
            Runnable task = this.pendingTask;
            if (task != null) {
                this.pendingTask = null;
                HandlerUtil.getInstance().post(task);
            }
        } else if (call.method.equals("flutterLogicInitComplete")) {
            LogUtils.info("X5Login_FlutterBoost", "flutter  LogicInitComplete" + call.arguments.toString());
            HashMap<String, Object> arguments = (HashMap<String, Object>) call.arguments;
            // needPlaySetupAds must be a Boolean; a missing value throws when unboxed.
            boolean needAds = (boolean) arguments.get("needPlaySetupAds");
            isReviewServer = arguments.get("isReviewServer") instanceof Boolean ? (boolean) arguments.get("isReviewServer") : false;
            final String currentServerName = (String) arguments.get("currentServerName");
            Activity context = null;
            LogUtils.info("X5Login_FlutterBoost", "flutterLogicInitComplete==" + currentServerName);
            GlobalConfig.currentServerName = currentServerName;
            if (SingletonUISwitcher.getInstance() != null)
                context = SingletonUISwitcher.getInstance().getActivity();
            if (context != null) {
                //初始化服务器名称标签
                BuglyLabelUtil.initServerLabel();
            }
            Log.e("X5Login_FlutterBoost", "当前提审服=" + isReviewServer);
            // Setup ads need an activity; without one this returns after the server name has
            // already been stored.
            if (needAds) {
                if (context == null) {
                    LogUtils.info("X5Login_FlutterBoost", "flutterLogicInitComplete==" + context);
                    return;
                }
                X5SharedPreferencesUtils.markSetupAdsShown(context);
                MainActivity.openEntranceFragment(context, true);
                ModuleManager.getInstance().getModule(LoginView.class).onSetupAdsPlayed();
            }
        } else if (call.method.equals("setLoadingHidden")) {
            // true hides the loading view, false shows it; no reply is sent.
            boolean isHidden = (boolean) call.arguments;
            if (!isHidden) {
                LockUiManager.getInstance().showLoading();
            } else {
                LockUiManager.getInstance().hideLoading();
            }
        } else if (call.method.equals("x5_get_session_list")) {
            HashMap<String, Object> arguments = (HashMap<String, Object>) call.arguments;
            // Replies only on success; a missing pageIndex or a failed request leaves the call
            // unanswered.
            if (arguments != null && arguments.containsKey("pageIndex")) {
                LogUtils.info("X5Login_FlutterBoost", "module.requestCollectionCardSessionMessage请求");
                int pageIndex = (int) arguments.get("pageIndex");
                CozeChatManager cozeChatManager = ModuleManager.getInstance().getModule(CozeChatManager.class);
                cozeChatManager.loadExtras(pageIndex, new RequestCallback<HashMap<String, Object>>(null) {
                    @Override
                    public void onRequestSucc(HashMap<String, Object> resultData) {
                        if (result != null) {
                            LogUtils.info("X5Login_FlutterBoost", "requestCollectionCardSessionMessage正常进行回调了onRequestSucc");
                            result.success(resultData);
                        }
                    }
                });
            }
        } else if (call.method.equals("onPageShow")) {
            String flutterName = (String) call.arguments;
            if (listeners != null)
                for (Callback listener : listeners) {
                    listener.onPageShow(flutterName);
                }
        } else if (call.method.equals(ON_PAGE_HIDE)) {
            String flutterName = (String) call.arguments;
            if (listeners != null)
                for (Callback listener : listeners) {
                    listener.onPageHide(flutterName);
                }
        } else if (call.method.equals(NOTIFY_NATIVE_JUDGE_CONTENT_DIALOG)) {
            HashMap<String, Object> mapObject = (HashMap<String, Object>) call.arguments;
            HashMap<String, Object> map = new HashMap<>();
            if (mapObject.containsKey("firstChannelId")) {
                map.put("firstChannelId", mapObject.get("firstChannelId"));
            }
            // Only firstChannelId is passed on, and isFrontToBack is always false here.
            map.put("isFrontToBack", false);
            X5AdvJudgeUtils.INSTANCE.showAdvUtils(map);
        } else if (call.method.equals("x5_notify_native_add_message_picture")) {
            // Any bad entry aborts the whole list, so either every picture is cached and posted or
            // none is.
            try {
                Map<String, Object> args = (Map<String, Object>) call.arguments;
                if (args == null || args.isEmpty()) {
                    return;
                }
                String conversationId = (String) args.get("conversationId");
                List<Map<String, Object>> list = (List<Map<String, Object>>) args.get("addPictures");
                if (list == null || list.isEmpty()) {
                    return;
                }

                List<X5CommunityPictureUploadStatus> pictureBeanListr = new ArrayList<>();
                //保存当前本地图片地址和index到对象列表数组中
                for (int index = 0; index < list.size(); index++) {
                    Map<String, Object> map = list.get(index);
                    String localUrl = (String) map.get("fileLocalUrl");
                    String imgSign = (String) map.get("imgMsgSign");
                    // sendTime may arrive as Integer or Long; going through a string accepts both,
                    // e.g. 1700 gives "1700" and then 1700L, while a missing value becomes "null"
                    // and throws.
                    String sendTimeStr = String.valueOf(map.get("sendTime"));// 图片消息发送时间
                    // index, pictureW and pictureH must arrive as Integer; a Long throws
                    // ClassCastException and the catch drops the whole batch.
                    int pictureIndex = (int) map.get("index"); //当前图片顺序

                    long sendTime = Long.parseLong(sendTimeStr);// 图片消息发送时间
                    int pictureW = (int) map.get("pictureW"); //原图宽度
                    int pictureH = (int) map.get("pictureH"); //原图高度
                    X5CommunityPictureUploadStatus pictureUploadStatus = new X5CommunityPictureUploadStatus();
                    pictureUploadStatus.setConversationId(conversationId);
                    pictureUploadStatus.setUploadProgress(0); // 0% 开始上传
                    pictureUploadStatus.setPictureIndex(pictureIndex); //当前的顺序位置
                    pictureUploadStatus.setLocalFileUrl(localUrl); // 本地图片
                    pictureUploadStatus.setSendTime(sendTime);
                    pictureUploadStatus.setLocalPictureUploadStatus(0);
                    pictureUploadStatus.setImgMsgSign(imgSign);// 设置图片消息标识
                    pictureUploadStatus.setPictureW(pictureW);// 设置原图宽度
                    pictureUploadStatus.setPictureH(pictureH);// 设置原图高度

                    pictureBeanListr.add(pictureUploadStatus);
                }
                if (!pictureBeanListr.isEmpty()) {
                    LogUtils.debug("X5Login_FlutterBoost", "addPictureBeanList.size" + pictureBeanListr.size());
                    //先存储到缓存里面
                    Context context = application.getApplicationContext();
                    if (context != null)
                        CommunityPictureCache.cacheMessages(context, pictureBeanListr);

                    CommunityPictureUpload communityPictureUpload = new CommunityPictureUpload();
                    communityPictureUpload.setConversationId(conversationId);
                    // The add type travels as an enum ordinal, so reordering
                    // X5CommunityMessageAddType changes the value listeners see.
                    communityPictureUpload.setPictureDealType(X5CommunityMessageAddType.ADD_LOCAL_PICTURE_MESSAGE.ordinal());
                    communityPictureUpload.setPictures(pictureBeanListr);
                    EventBus.getDefault().post(communityPictureUpload);
                }

            } catch (Exception e) {
                LogUtils.debug("X5Login_FlutterBoost", "社区添加图片解析异常" + e.toString());
            }

        } else if (call.method.equals("x5_notify_native_upload_picture_progress_message")) {
            try {
                Map<String, Object> args = (Map<String, Object>) call.arguments;
                if (args == null || args.isEmpty()) {
                    return;
                }
                List<X5CommunityPictureUploadStatus> listdata = new ArrayList<>();
                String conversationId = (String) args.get("conversationId");
                int uploadProgress = (int) args.get("uploadProgress"); // 传来的进度
                String fileLocalUrl = (String) args.get("fileLocalUrl"); //这个就是作为缓存值的本地图片，来进行更新用的地方
                String imgMsgSign = (String) args.get("imgMsgSign");//当前发送消息的标识
                String sendTimeStr = String.valueOf(args.get("sendTime"));// 图片消息发送时间
                // uploadUrl is optional and only set when non-empty.
                String uploadUrl = args.containsKey("uploadUrl") ? (String) args.get("uploadUrl") : null;// 上传之后图片后的cdn地址

                long sendTime = Long.parseLong(sendTimeStr);// 图片消息发送时间
                int status = (int) args.get("status"); //状态
                int pictureW = (int) args.get("pictureW"); //原图宽度
                int pictureH = (int) args.get("pictureH"); //原图高度
                X5CommunityPictureUploadStatus x5CommunityPictureIntoCacheBean = new X5CommunityPictureUploadStatus();
                x5CommunityPictureIntoCacheBean.setConversationId(conversationId);
                x5CommunityPictureIntoCacheBean.setUploadProgress(uploadProgress);
                x5CommunityPictureIntoCacheBean.setLocalFileUrl(fileLocalUrl); // 这里是为了定位上传到的位置
                if (!TextUtils.isEmpty(uploadUrl)) {
                    x5CommunityPictureIntoCacheBean.setUploadUrl(uploadUrl);
                }
                x5CommunityPictureIntoCacheBean.setSendTime(sendTime);
                x5CommunityPictureIntoCacheBean.setLocalPictureUploadStatus(status);//设置上传状态
                x5CommunityPictureIntoCacheBean.setImgMsgSign(imgMsgSign);// 设置图片消息标识
                x5CommunityPictureIntoCacheBean.setPictureW(pictureW);// 设置原图宽度
                x5CommunityPictureIntoCacheBean.setPictureH(pictureH);// 设置原图高度

                listdata.add(x5CommunityPictureIntoCacheBean);
                Context context = application.getApplicationContext();
                if (context != null)
                    CommunityPictureCache.updateStatus(context, x5CommunityPictureIntoCacheBean);
                // The open private chat page gets an update event; otherwise native code sends the
                // message itself once the upload has succeeded.
                X5Fragment ui = SingletonUISwitcher.getInstance().getCurrentFragment();
                ChatService chatService = ModuleManager.getInstance().getModule(ChatService.class);
                if (ui instanceof SocialChatFragment && chatService.getCozeType() == X51AppCozeType.X51COMMUNITY_PrivateChat) {
                    CommunityPictureUpload communityPictureUpload = new CommunityPictureUpload();
                    communityPictureUpload.setConversationId(conversationId);
                    communityPictureUpload.setPictureDealType(X5CommunityMessageAddType.UPDATE_PICTURE_STATUS_MESSAGE.ordinal());
                    communityPictureUpload.setPictures(listdata);
                    EventBus.getDefault().post(communityPictureUpload);
                } else {
                    // Only the success status triggers a send; every other status just updates the
                    // cache.
                    if (x5CommunityPictureIntoCacheBean.getLocalPictureUploadStatus() == X5PictureUploadStatus.PICTURE_PICTURE_UPLOAD_SUCCESS.getValue()) {
                        //如果是上传完毕，第一确认conversationID和imgMsgSign有值，如果都有值那么才开始发送消息
                        String conversation = x5CommunityPictureIntoCacheBean.getConversationId();
                        if (!TextUtils.isEmpty(conversation) && !TextUtils.isEmpty(x5CommunityPictureIntoCacheBean.getImgMsgSign())) {
                            // The session id is the conversation id without its first four
                            // characters, e.g. "abcd123" gives "123"; a shorter id throws and the
                            // catch below drops the send.
                            String sessionId = conversation.substring(4, conversation.length());
                            // The message body is the prefix "img" followed by the uploaded
                            // address.
                            String content = "img" + x5CommunityPictureIntoCacheBean.getUploadUrl();
                            // With no user token the send is dropped and the cached picture stays.
                            if (context != null && TextUtils.isEmpty(X5SharedPreferencesUtils.getUserToken(context))) {
                                X5ToastUtil.showShort(context, "退出登录了");
                                return;
                            }
                            ImUtils.INSTANCE.startSendImMessage(content, sessionId, x5CommunityPictureIntoCacheBean.getImgMsgSign(), false, new ConfirmCallback() {
                                @Override
                                public void onConfirm() {

                                }

                                @Override
                                public void onCancel() {
                                    // Cancelling removes the cached picture for this conversation
                                    // and message sign.
                                    if (context != null) {
                                        //删除消息，本地图片和本地缓存
                                        CommunityPictureCache.removePicture(context, conversation, imgMsgSign);

                                    }
                                }
                            });
                        }


                    }
                }

            } catch (Exception e) {
                LogUtils.debug("X5Login_FlutterBoost", "社区更新图片进度解析异常" + e.toString());
            }

        } else if (call.method.equals("x5NotifyNativeCompressGif")) {
            // The reply is sent from the compress callbacks, not from this branch; empty arguments
            // return without any reply.
            Map<String, Object> ret = new HashMap<>();
            try {
                Context context = null;
                if (SingletonUISwitcher.getInstance() != null)
                    context = SingletonUISwitcher.getInstance().getActivity();
                if (context == null) {
                    ret.put("suc", false);
                    result.success(ret);
                    return;
                }
                Map<String, Object> args = (Map<String, Object>) call.arguments;
                if (args == null || args.isEmpty()) {
                    return;
                }
                String path = args.get("path").toString();
                String targetPath = args.get("targetPath").toString();
                int maxWidth = Integer.parseInt(args.get("maxWidth").toString());
                long targetSizeByte = Long.parseLong(args.get("targetSizeByte").toString());
                int quality = Integer.parseInt(args.get("quality").toString());
                File file = new File(targetPath);
                Luban.with(context)
                        .load(new File(path))
                        .ignoreBy((int) (targetSizeByte / 1024))
                        .setTargetDir(file.getParent())
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onSuccess(File file1) {
                                // 压缩成功后调用，返回压缩后的图片文件
                                LogUtils.debug("X5Login_FlutterBoost", "压缩完成");
                                if (file1 != null && file1.exists()) {
                                    ret.put("suc", true);
                                    ret.put("path", file1.getAbsolutePath());
                                    result.success(ret);
                                } else {
                                    ret.put("suc", false);
                                    result.success(ret);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // 当压缩过程出现问题时调用
                                e.printStackTrace();
                                LogUtils.debug("X5Login_FlutterBoost", "压缩失败 " + e.getMessage());
                                ret.put("suc", false);
                                result.success(ret);
                            }

                            @Override
                            public void onStart() {
                                // 压缩开始前调用
                                LogUtils.debug("X5Login_FlutterBoost", "压缩开始");
                            }

                        })
                        .launch();
            } catch (Exception e) {
                e.printStackTrace();
                ret.put("suc", false);
                result.success(ret);
            }


        } else if (call.method.equals(NOTFY_REFRESH_ORIGIN_COMMUNITY_HEAD_INFO)) {
            try {
                HashMap<String, Object> userInfos = (HashMap<String, Object>) call.arguments; //用户信息
                if (userInfos == null || userInfos.isEmpty()) {
                    return;
                }
                String avatarUrl = (String) userInfos.get("avatar_url");
                String nickName = (String) userInfos.get("nickName");
                int sex = (int) userInfos.get("sex");
                if (!TextUtils.isEmpty(avatarUrl)) {
                    LogUtils.debug("X5Login_FlutterBoost", "更换社区头像后刷新登录信息==");
                    X5LoginModule x5LoginModule = ModuleManager.getInstance().getModule(X5LoginModule.class);
                    if (x5LoginModule.getLoginResInfo() != null) {
                        X5LoginResInfoBean x5LoginResInfoBean = x5LoginModule.getLoginResInfo();
                        x5LoginResInfoBean.setSex(sex);
                        x5LoginResInfoBean.setAvatar_url(avatarUrl);
                        x5LoginResInfoBean.setNickname(nickName);
                        x5LoginModule.setLoginResInfo(x5LoginResInfoBean);
                    }
                }
            } catch (Exception e) {
                LogUtils.debug("X5Login_FlutterBoost", "更换社区头像后刷新登录信息解析异常==");
            }
        } else if (call.method.equals(GET_NATIVE_ROLE_INFO)) {
            LogUtils.info("X5Login_FlutterBoost", "Flutter获取角色信息");
            // With no role the reply is an empty map; with no server info there is no reply at
            // all.
            boolean isEmpty = ModuleManager.getInstance().getModule(LoginPresenter.class).checkNeedLoginWithGuide(LoginUserType.LOGIN_ROLE, false);
            Map<String, Object> map = new HashMap<>();
            if (isEmpty) {
                result.success(map);
                return;
            }
            X5ServerInfo serverInfo = X5LoginCache.getInstance().getRoleInfo();
            if (serverInfo == null) return;
            LogUtils.info("X5Login_FlutterBoost", "角色信息 " + serverInfo);
            map.put("roleName", serverInfo.getRoleName());
            map.put("zoneId", serverInfo.getZoneId());
            map.put("roleId", ModuleManager.getInstance().getModule(LoginView.class).getRoleId());
            map.put("zoneName", serverInfo.getName());
            map.put("level", serverInfo.getLevel());
            ModuleManager.getInstance().getModule(PocketService.class).requestHeadIcon(new RequestCallback<X5CEventX51AppPocketRequestHeadIconRes>(SingletonUISwitcher.getInstance().getActivity(),
                    true) {
                @Override
                public void onRequestSucc(X5CEventX51AppPocketRequestHeadIconRes x5CEventX51AppPocketRequestHeadIconRes) {
                    // 返回值是一个url或者是id，参考本事件类的头像类型字段
                    String headIdOrUrl = x5CEventX51AppPocketRequestHeadIconRes.getHeadType() == X5CEventX51AppPocketRequestHeadIconRes.HeadType.HT_System
                            ? String.valueOf(x5CEventX51AppPocketRequestHeadIconRes.iconId) : x5CEventX51AppPocketRequestHeadIconRes.iconUrl;
                    LogUtils.debug("X5Login_FlutterBoost", "获取用户头像 id_or_url = ：" + headIdOrUrl);
                    map.put("roleAvatar", headIdOrUrl);
                    // roleAvatarType is 1 for a system head and 0 otherwise.
                    if (x5CEventX51AppPocketRequestHeadIconRes.getHeadType() == X5CEventX51AppPocketRequestHeadIconRes.HeadType.HT_System)
                        map.put("roleAvatarType", 1);
                    else
                        map.put("roleAvatarType", 0);
                    result.success(map);
                }

                @Override
                public void onRequestFaild(X5MobileErrorCode errorCode) {
                    super.onRequestFaild(errorCode);
                    // A failed head icon request still replies, with an empty roleAvatar.
                    map.put("roleAvatar", "");
                    result.success(map);
                }
            });

        } else if (call.method.equals(NOTIFY_SETTING_SECONDARY_CLICK)) {
            try {
                Map<String, Object> args = (Map<String, Object>) call.arguments;
                // Unknown types are ignored; only CLEAR_CACHE passes result on, the others never
                // reply.
                int resultType = (int) args.get("type");
                if (resultType == X5SettingClickType.ABOUT_US.getNumber()) {
                    SingletonUISwitcher.getInstance().switchTo(PreparationFragment.class);
                } else if (resultType == X5SettingClickType.CHECK_UPDATE.getNumber()) {
                    checkForUpdate();
                } else if (resultType == X5SettingClickType.CLEAR_CACHE.getNumber()) {
                    clearCache(result);
                } else if (resultType == X5SettingClickType.INFORMATION_INQUIRY.getNumber()) {
                    String configUrl = (String) args.get("url");
                    if (!TextUtils.isEmpty(configUrl)) {
                        openPrivacyPage(configUrl);
                    }
                } else if (resultType == X5SettingClickType.THIRD_PARTY_INFORMATION_LIST.getNumber()) {
                    Context context = SingletonUISwitcher.getInstance() != null ? SingletonUISwitcher.getInstance().getActivity() : null;
                    openCommonWebView(context.getString(R.string.x5_agreement_third_data_info), AppConstants.rulePreviewUrl);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (call.method.equals(NOTIFY_OPEN_HOT_FIX_PAGE)) {
            Context context = null;
            if (SingletonUISwitcher.getInstance() != null)
                context = SingletonUISwitcher.getInstance().getActivity();
            if (context != null)
                context.startActivity(new Intent(context, X5RFixLocalVerifyActivity.class));
        } else if (call.method.equals(NOTIFY_HOMEPAGE_DATA_RESULT)) {
            try {
                HashMap<String, Object> args = (HashMap<String, Object>) call.arguments;
                LogUtils.info("X5Login_FlutterBoost", "获取flutter首页信息 返回 =" + args);
                //解析首页数据信息,包装成事件类，发送给native
                if (eventListener != null) {
                    X5CEventX51AppPocketReqMainInfoRes mainInfoRes = X5HomePageTranslateUtil.translateHomeInfo((Map) args);
                    eventListener.onMainInfoEvent(mainInfoRes);
                }
            } catch (Exception e) {
                e.printStackTrace();
                MainInfoCallback listener = eventListener;
                if (listener != null)
                    listener.onCancel();
            }
        } else if (call.method.equals("notifyMessageUnreadCount")) {
            HashMap<String, Object> args = (HashMap<String, Object>) call.arguments;
            Gson gson = new Gson();
            // The map round-trips through JSON so Gson can bind it to the bean.
            X5SoicalChatRedPointBean.DataBean.ListBean x5SoicalChatRedPointBean = gson.fromJson(gson.toJson(args), X5SoicalChatRedPointBean.DataBean.ListBean.class);
            if (x5SoicalChatRedPointBean != null)
                EventBus.getDefault().post(x5SoicalChatRedPointBean);

        } else if (call.method.equals(NOTIFY_JUDGE_EMOJI_IN_STRING)) {
            // Flutter判断字符串是否包含表情
            try {
                String data = (String) call.arguments;
                result.success(StringUtil.containsEmoji(data));
            } catch (ClassCastException e) {
                e.printStackTrace();
                result.success(false);
            }
        } else if (call.method.equals("notify_text_copy")) {
            try {
                String data = (String) call.arguments;
                copyToClipboard(SingletonUISwitcher.getInstance().getActivity(), data);
                result.success(true);
            } catch (ClassCastException e) {
                e.printStackTrace();
                result.success(false);
            }
        } else if (call.method.equals(NOTIFY_TEXT_PASTE)) {
            try {
                result.success(readClipboardText(SingletonUISwitcher.getInstance().getActivity()));
            } catch (ClassCastException e) {
                e.printStackTrace();
                result.success(false);
            }

        } else if (call.method.equals("notifyNativeCancelUnreadMsgLoop")) {
            PushManager.getInstance().resetBadge();
        } else if (call.method.equals("notifyNativeRefreshChannelSession")) {
            HashMap<String, Object> args = (HashMap<String, Object>) call.arguments;
            if (args != null && args.containsKey("channelId")) {
                String channel = (String) args.get("channelId");
                X5RefreshChannelNoticeEvent refreshChannelNoticeEvent = new X5RefreshChannelNoticeEvent();
                refreshChannelNoticeEvent.setChannelRefreshSessionRedPoint(new X5ChannelRefreshSessionRedPoint(channel));
                EventBus.getDefault().post(refreshChannelNoticeEvent);
            }

        } else if ("getServerUrl".equals(call.method)) {

        } else if (LOG_FOR_NATIVE.equals(call.method)) {
            // Keys are levels: 0 debug, 1 info, 2 warn, 3 error; other keys are dropped, and each
            // level appears at most once per call.
            HashMap<Integer, Object> msgMap = (HashMap<Integer, Object>) call.arguments;
            for (int type : msgMap.keySet()) {
                switch (type) {
                    case 0:
                        LogUtils.debug("Flutter", (String) msgMap.get(type));
                        break;
                    case 1:
                        LogUtils.info("Flutter", (String) msgMap.get(type));
                        break;
                    case 2:
                        LogUtils.warn("Flutter", (String) msgMap.get(type));
                        break;
                    case 3:
                        LogUtils.error("Flutter", (String) msgMap.get(type));
                        break;
                }
            }
        } else if ("android_build_version".equals(call.method)) {
            result.success(DeviceInfo.getBuildVersion());
        } else if ("android_storage_permission".equals(call.method)) {
            Activity activity = SingletonUISwitcher.getInstance() != null ? SingletonUISwitcher.getInstance().getActivity() : null;
            if (activity == null) return;
            checkPermissionAndPrompt(activity, (HashMap<String, Object>) call.arguments, result, false);
        } else if ("android_permission_request".equals(call.method)) {
            Context context = SingletonUISwitcher.getInstance() != null ? SingletonUISwitcher.getInstance().getActivity() : null;
            if (context == null) return;
            HashMap<String, Object> params = (HashMap<String, Object>) call.arguments;
            // Type 0 is storage, 1 camera and anything else microphone; a type other than 0, 1 or
            // 2 takes the microphone path below but keeps the storage title and hint.
            int type = 0;
            String title = context.getString(R.string.x5_frmwk_permission_storege_title);
            String message = context.getString(R.string.x5_frmwk_permission_storege_hint);
            if (params != null && params.containsKey("type")) {
                Object typeObj = params.get("type");
                // A present but null type counts as storage.
                type = typeObj == null ? 0 : (int) typeObj;
                if (type == 1) {
                    title = context.getString(R.string.x5_frmwk_permission_camera_title);
                    message = context.getString(R.string.x5_frmwk_permission_camera_hint);
                } else if (type == 2) {
                    title = context.getString(R.string.x5_frmwk_permission_mic_title);
                    message = context.getString(R.string.x5_frmwk_permission_mic_hint);
                }
            }
            // Reply strings differ by path: storage replies "ok" when already granted, camera and
            // microphone reply "isGrand"; a fresh grant is "ok", a refusal "isDenied", and the
            // dialog buttons "cancel", so Flutter must treat both "ok" and "isGrand" as granted.
            if (type == 0) {
                if (PermissionManager.getInstance().hasStoragePermission()) {
                    result.success("ok");
                } else {
                    // The stored flag records that the system prompt was shown once; after that, a
                    // true rationale opens the settings dialog and a false one replies "isDenied"
                    // without asking again.
                    if (SpUtils.getBoolean(context, PermissionManager.SP_KEY_STORAGE_REQUESTED)) {
                        if (ActivityCompat.shouldShowRequestPermissionRationale(X5ActivityManager.INSTANCE.getGlobalActivity(),
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            PermissionManager finalInstance = PermissionManager.getInstance();
                            X5AlertDialogManager.getInstance().showAlert(new X5MsgTransmit.AlertMessage(null, title) {

                                @Override
                                public String okName() {
                                    return "前往设置";
                                }

                                @Override
                                public void clickOKButton() {
                                    // Replies "cancel" even on the settings button; a grant made
                                    // later in settings is not reported through this call.
                                    result.success("cancel");
                                    if (finalInstance != null) {
                                        finalInstance.gotoSettings();
                                    }
                                }

                                @Override
                                public String cancelName() {
                                    return "取消";
                                }

                                @Override
                                public void cancelButton() {
                                    result.success("cancel");
                                }

                                @Override
                                public String getTitle() {
                                    return "提示";
                                }

                                @Override
                                public boolean showTitle() {
                                    return true;
                                }
                            }, X5AlertDialogManager.AlertDialogType.Normal, true, true);
                        } else {
                            result.success("isDenied");
                        }
                    } else {
                        TipUtils.showPermissionTip(getCurrentActivity(), message);
                        PermissionManager.getInstance().requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, new PermissionManager.PermissionCallback() {
                            @Override
                            public void onResult(boolean isPermissionSuccess) {
                                // The flag is set after the first request whatever the outcome, so
                                // the next call takes the branch above.
                                SpUtils.putBoolean(context, PermissionManager.SP_KEY_STORAGE_REQUESTED, true);
                                if (isPermissionSuccess) {
                                    result.success("ok");
                                } else {
                                    result.success("isDenied");
                                }
                            }
                        });
                    }
                }
            } else if (type == 1) {
                if (PermissionUtils.hasPermission(context, Manifest.permission.CAMERA)) {
                    result.success("isGrand");
                } else {
                    if (SpUtils.getBoolean(context, PermissionManager.SP_KEY_CAMERA_REQUESTED)) {
                        if (ActivityCompat.shouldShowRequestPermissionRationale(X5ActivityManager.INSTANCE.getGlobalActivity(),
                                Manifest.permission.CAMERA)) {
                            PermissionManager finalInstance = PermissionManager.getInstance();
                            X5AlertDialogManager.getInstance().showAlert(new X5MsgTransmit.AlertMessage(null, title) {

                                @Override
                                public String okName() {
                                    return "前往设置";
                                }

                                @Override
                                public void clickOKButton() {
                                    result.success("cancel");
                                    if (finalInstance != null) {
                                        finalInstance.gotoSettings();
                                    }
                                }

                                @Override
                                public String cancelName() {
                                    return "取消";
                                }

                                @Override
                                public void cancelButton() {
                                    result.success("cancel");
                                }

                                @Override
                                public String getTitle() {
                                    return null;
                                }
                            }, X5AlertDialogManager.AlertDialogType.Normal, true, true);
                        } else {
                            result.success("isDenied");
                            TipUtils.showPermissionTip(getCurrentActivity(), message);
                        }
                    } else {
                        TipUtils.showPermissionTip(getCurrentActivity(), message);
                        PermissionManager.getInstance().requestPermission(Manifest.permission.CAMERA, new PermissionManager.PermissionCallback() {
                            @Override
                            public void onResult(boolean isPermissionSuccess) {
                                SpUtils.putBoolean(context, PermissionManager.SP_KEY_CAMERA_REQUESTED, true);
                                if (isPermissionSuccess) {
                                    result.success("ok");
                                } else {
                                    result.success("isDenied");
                                }
                            }
                        });
                    }
                }
            } else {
                if (PermissionUtils.hasPermission(context, Manifest.permission.RECORD_AUDIO)) {
                    result.success("isGrand");
                } else {
                    if (SpUtils.getBoolean(context, PermissionManager.SP_KEY_RECORD_AUDIO_REQUESTED)) {
                        if (ActivityCompat.shouldShowRequestPermissionRationale(X5ActivityManager.INSTANCE.getGlobalActivity(),
                                Manifest.permission.RECORD_AUDIO)) {
                            PermissionManager finalInstance1 = PermissionManager.getInstance();
                            X5AlertDialogManager.getInstance().showAlert(new X5MsgTransmit.AlertMessage(null, title) {

                                @Override
                                public String okName() {
                                    return "前往设置";
                                }

                                @Override
                                public void clickOKButton() {
                                    result.success("cancel");
                                    if (finalInstance1 != null) {
                                        finalInstance1.gotoSettings();
                                    }
                                }

                                @Override
                                public String cancelName() {
                                    return "取消";
                                }

                                @Override
                                public void cancelButton() {
                                    result.success("cancel");
                                }

                                @Override
                                public String getTitle() {
                                    return null;
                                }
                            }, X5AlertDialogManager.AlertDialogType.Normal, true, true);
                        } else {
                            result.success("isDenied");
                            TipUtils.showPermissionTip(getCurrentActivity(), message);
                        }
                    } else {
                        TipUtils.showPermissionTip(getCurrentActivity(), message);
                        PermissionManager.getInstance().requestPermission(Manifest.permission.RECORD_AUDIO, new PermissionManager.PermissionCallback() {
                            @Override
                            public void onResult(boolean isPermissionSuccess) {
                                SpUtils.putBoolean(context, PermissionManager.SP_KEY_RECORD_AUDIO_REQUESTED, true);
                                if (isPermissionSuccess) {
                                    result.success("ok");
                                } else {
                                    result.success("isDenied");
                                }
                            }
                        });
                    }
                }

            }

        } else if ("android_permission_failed".equals(call.method)) {
            Activity activity = SingletonUISwitcher.getInstance() != null ? SingletonUISwitcher.getInstance().getActivity() : null;
            if (activity == null) return;
            HashMap<String, Object> params = (HashMap<String, Object>) call.arguments;
            checkPermissionAndShowDialog(activity, params);

        } else if ("notifyX5MobileAccountLogin".equals(call.method)) {
            // Null or empty arguments mean login failed; without an activity only the loading view
            // is hidden and the switching state is kept.
            if (call.arguments == null) {
                LockUiManager.getInstance().hideLoading(); // 登录失败
                Context context = null;
                if (SingletonUISwitcher.getInstance() != null) context = SingletonUISwitcher.getInstance().getActivity();
                if (context == null) return;
                LoginView loginView = ModuleManager.getInstance().getModule(LoginView.class);
                if (loginView != null) {
                    if (loginView.isSwitchingAccount()) {
                        X5ToastUtil.showToast(context, "切换账号失败");
                    } else {
                        X5ToastUtil.showToast(context, "登录失败，请重试");
                    }
                    // Clears the switching state so the next failure shows the plain login
                    // message.
                    loginView.setSwitchAccount(null);
                }

                return;
            }
            if (((HashMap<String, Object>) call.arguments).size() <= 0) {
                LockUiManager.getInstance().hideLoading(); // 登录失败
                Context context = null;
                if (SingletonUISwitcher.getInstance() != null) context = SingletonUISwitcher.getInstance().getActivity();
                if (context == null) return;
                LoginView loginView = ModuleManager.getInstance().getModule(LoginView.class);
                if (loginView != null) {
                    if (loginView.isSwitchingAccount()) {
                        X5ToastUtil.showToast(context, "切换账号失败");
                    } else {
                        X5ToastUtil.showToast(context, "登录失败，请重试");
                    }
                    loginView.setSwitchAccount(null);
                }
                return;
            }
            Gson gson = new Gson();

            X5MobileAccount mobileAccount = gson.fromJson(gson.toJson(call.arguments), X5MobileAccount.class);
            if (mobileAccount != null) {
                ModuleManager.getInstance().getModule(X5LoginModule.class).onMobileAccountLoaded(mobileAccount);
            }
        } else if ("notifyGameRoleIsExit".equals(call.method)) {
            if (call.arguments != null) {
                boolean isLogin = (boolean) call.arguments;
                ModuleManager.getInstance().getModule(X5LoginModule.class).setGameRoleExist(isLogin);
            }
        } else if ("openGameChannel".equals(call.method)) {
            Context context = null;
            if (SingletonUISwitcher.getInstance() != null) context = SingletonUISwitcher.getInstance().getActivity();
            if (context == null) return;

            Map<String, Object> map = (Map<String, Object>) call.arguments;
            // url and downloadUrl are both required; an installed app opens url, otherwise
            // downloadUrl opens.
            String url = map.get("url").toString();
            String downloadUrl = map.get("downloadUrl").toString();
            boolean isInstalled = X5AppInstallDetector.INSTANCE.isAppInstalled(context, "com.tencent.tmgp.qqx5");
            LogUtils.info("open Url ACTION_VIEW", "openGameChannel  " + url);
            if (isInstalled) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else {
                Intent webIntent = new Intent();
                webIntent.setAction(Intent.ACTION_VIEW);
                Uri content_url = Uri.parse(downloadUrl);
                webIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                webIntent.setData(content_url);
                context.startActivity(webIntent);
            }

        } else if ("notifyX5MobileAccountVersionErr".equals(call.method)) { //非最新版本
            handleVersionError();
        } else if (REQUEST_SEND_RED_PACKET.equals(call.method)) {
            // 发红包
            LockUiManager.getInstance().showLoading();
            if (call.arguments != null) {
                RedPacketApi redPacketApi = ModuleManager.getInstance().getModule(RedPacketApi.class);
                Map<String, Object> map = (Map<String, Object>) call.arguments;

                SendRedPacketRequest request = new SendRedPacketRequest();
                // Flutter sends integers that fit 32 bits as Integer and larger ones as Long, so
                // both are accepted; any other type leaves the request default.
                if (map.get("m_target_guid") instanceof Integer) {
                    request.targetGuid = (int) map.get("m_target_guid");
                } else if (map.get("m_target_guid") instanceof Long) {
                    request.targetGuid = (long) map.get("m_target_guid");
                }
                if (map.get("m_target_pstid") instanceof Integer) {
                    request.sessionId = (int) map.get("m_target_pstid");
                } else if (map.get("m_target_pstid") instanceof Long) {
                    request.sessionId = (long) map.get("m_target_pstid");
                }
                // A missing money, cover or zone id becomes 0, a missing glove flag false and a
                // missing express text "".
                request.money = map.get("m_send_money_int") == null ? 0 : (int) map.get("m_send_money_int");
                request.marketingType = map.get("m_cover_id_int") == null ? 0 : (int) map.get("m_cover_id_int");
                request.marketingTitle = map.get("m_express") != null ? String.valueOf(map.get("m_express")) : "";
                request.isNetherglove = map.get("m_is_glove") == null ? false : (boolean) map.get("m_is_glove");
                request.gloveZoneId = map.get("m_glove_zone_id") == null ? 0 : (int) map.get("m_glove_zone_id");
                redPacketApi.sendRedPacket(request);
            }
        } else if ("requestRedPacketRecords".equals(call.method)) {
            if (call.arguments != null) {
                LockUiManager.getInstance().showLoading();
                Map<String, Object> map = (Map<String, Object>) call.arguments;
                // type and isOpen are required; a null data result sends no reply.
                int type = (int) map.get("type");
                boolean isNeedPage = (boolean) map.get("isOpen");
                RedPacketApi redPacketApi = ModuleManager.getInstance().getModule(RedPacketApi.class);
                redPacketApi.loadRedPacketOverview(type, isNeedPage, new RedPacketCallback() {
                    @Override
                    public void onComplete(Map<String, Object> data) {
                        if (data != null) {
                            result.success(data);
                        }
                    }
                });
            }
        } else if ("requestSendBackRedPacket".equals(call.method)) {
            // 退红包
            if (call.arguments != null) {
                HashMap<String, Object> map = (HashMap<String, Object>) call.arguments;
                String nick = map.get("m_nick") != null ? String.valueOf(map.get("m_nick")) : "";
                RedPacketApi redPacketApi = ModuleManager.getInstance().getModule(RedPacketApi.class);
                HashMap<String, Object> requestParams = new HashMap<String, Object>();
                // pstid and guid are passed on as received, Integer or Long.
                requestParams.put("m_pstid", map.get("m_pstid"));
                requestParams.put("m_guid", map.get("m_guid"));
                requestParams.put("m_nick", nick);
                redPacketApi.sendBackRedPacket(requestParams);
            }
        } else if (OPEN_COMMUNITY_REPORT_DIALOG.equals(call.method) || "notifyNativeOpenReportAlert".equals(call.method)) {
            // 社区举报功能
            if (call.arguments != null) {
                HashMap<String, Object> reportMap = (HashMap<String, Object>) call.arguments;
                ModuleManager.getInstance().getModule(CozeChatPresenter.class).showReportView(reportMap);
            }
        } else if (NOTIFY_NATIVE_CHANNEL_SESSION_TOP_AND_DISTURB.equals(call.method)) {
            if (call.arguments != null) {
                HashMap<String, Object> settingMap = (HashMap<String, Object>) call.arguments;
                String channel = (String) settingMap.get("channel_id");
                String setting = (String) settingMap.get("setting");
                // value must arrive as an Integer.
                int value = (int) settingMap.get("value");
                X5RefreshChannelNoticeEvent refreshChannelNoticeEvent = new X5RefreshChannelNoticeEvent();
                refreshChannelNoticeEvent.setChannelTopOrDisturbBean(new X5ChannelTopOrDisturbBean(channel, setting, value));
                EventBus.getDefault().post(refreshChannelNoticeEvent);
            }

        } else if ("refreshDiamondCount".equals(call.method)) {
            Activity context = null;
            if (SingletonUISwitcher.getInstance() != null) context = SingletonUISwitcher.getInstance().getActivity();
            if (context == null) {
                LogUtils.info("X5Login_FlutterBoost", "砖石刷新失败 null==context");
                return;
            }
            RequestCallback<CheckRedPacketResponse> requestCallback = new RequestCallback<CheckRedPacketResponse>(context) {
                @Override
                public void onRequestSucc(CheckRedPacketResponse x5DiamondResult) {
                    // Code 0 replies the diamond count and code 1018 replies -20; any other code
                    // sends no reply.
                    if (x5DiamondResult != null && x5DiamondResult.resultCode == 0) {
                        //成功
                        result.success(x5DiamondResult.totalMoney);
                    } else if (x5DiamondResult != null && x5DiamondResult.resultCode == 1018) {
                        result.success(-20);
                    }
                }

            };
            RedPacketApi redPacketApi = ModuleManager.getInstance().getModule(RedPacketApi.class);
            redPacketApi.checkSendRedPacket(requestCallback, false);
        } else if ("notifyIsNeedUpdate".equals(call.method)) { //获取配置开始 自动获取回调通知
            LogUtils.info("aaaa", "NOTIFY_IS_NEED_UPDATE");
            LogUtils.info("X5LoginFlutter", "获取配置开始 getConfigLaunch NOTIFY_IS_NEED_UPDATE");
            // The raw arguments are stored before any parsing, so ValueHolder keeps them even when
            // parsing later fails.
            ValueHolder.getInstance().setValue(call.arguments);
            try {
                HashMap<String, Object> paramsMap = (HashMap<String, Object>) call.arguments;
                // Every requireNonNull key is required; a missing one throws, the catch at the end
                // swallows it, and nothing is shown or posted.
                boolean isNeedUpdate = Boolean.parseBoolean(Objects.requireNonNull(paramsMap.get("isNeedUpdate")).toString());
                boolean isNeedForceUpdate = Boolean.parseBoolean(Objects.requireNonNull(paramsMap.get("isNeedForceUpdate")).toString());
                boolean showNow = Boolean.parseBoolean(Objects.requireNonNull(paramsMap.get("showNow")).toString());
                // Both flags are written before the remaining required keys are read, so a missing
                // key further down leaves the flags updated while no update event is posted.
                s_needUpgradeFlag = isNeedUpdate;
                s_needForceUpgradeFlag = isNeedForceUpdate;
                Context context;
                if (SingletonUISwitcher.getInstance() == null) {
                    context = application.getApplicationContext();
                } else {
                    context = SingletonUISwitcher.getInstance().getActivity();
                }
                if (context == null) return;
                LogUtils.info("aaaa", "NOTIFY_IS_NEED_UPDATE 是否强更isNeedForceUpdate==" + s_needUpgradeFlag);

                String minVersion = Objects.requireNonNull(paramsMap.get("minVersion")).toString();
                String minVersionName = Objects.requireNonNull(paramsMap.get("curVersion")).toString();
                String notice = Objects.requireNonNull(paramsMap.get("notice")).toString();
                String downloadUrl = Objects.requireNonNull(paramsMap.get("downloadUrl")).toString();
                long downloadSize = Long.parseLong(Objects.requireNonNull(paramsMap.get("downloadSize")).toString());
                String md5 = Objects.requireNonNull(paramsMap.get("curVersionMd5")).toString();
                boolean showNowTemp = showNow;
                int showType = StringUtil.parseInt(paramsMap.get("show_type"), 0);
                int updateType = StringUtil.parseInt(paramsMap.get("update_type"), 0);
                int frequency;
                // A non-numeric frequency falls back to 1, but a missing one still throws from
                // requireNonNull and aborts the whole update.
                try {
                    frequency = Integer.parseInt(Objects.requireNonNull(paramsMap.get("frequency")).toString());
                } catch (NumberFormatException e) {
                    frequency = 1;
                }
                // androidPatchData must be present but may be empty; each entry needs all three
                // patch keys or the whole update is dropped.
                List<Object> listPatch = (List<Object>) Objects.requireNonNull(paramsMap.get("androidPatchData"));
                ArrayList<VersionAndroidPatch> androidPatchArrayList = new ArrayList<VersionAndroidPatch>();
                for (Object item : listPatch) {
                    HashMap<String, Object> obj = (HashMap<String, Object>) item;
                    String patchVersion = Objects.requireNonNull(obj.get("patch_update_version")).toString();
                    String patchUrl = Objects.requireNonNull(obj.get("patch_update_url")).toString();
                    long patchSize = Long.parseLong(Objects.requireNonNull(obj.get("patch_size")).toString());
                    VersionAndroidPatch versionAndroidPatch = new VersionAndroidPatch();
                    versionAndroidPatch.patchVersion = patchVersion;
                    versionAndroidPatch.patchUrl = patchUrl;
                    versionAndroidPatch.patchSize = patchSize;
                    androidPatchArrayList.add(versionAndroidPatch);
                }
                VersionInfo versionInfo = new VersionInfo();
                versionInfo.curVersion = minVersionName;
                versionInfo.notice = notice;
                versionInfo.downUrl = downloadUrl;
                versionInfo.downSize = downloadSize;
                versionInfo.md5 = md5;
                versionInfo.frequency = frequency;
                versionInfo.showType = showType;
                versionInfo.updateType = updateType;
                versionInfo.patches = androidPatchArrayList;
                // Passes an empty string as the third argument.
                VersionForceUpBean updateData = versionInfo.toUpdateBean(context, isNeedForceUpdate, "");
                updateData.needUpdate = isNeedUpdate;
                ValueHolder.getInstance().setValue(call.arguments);
                LogUtils.info("X5Login_FlutterBoost", "NOTIFY_IS_NEED_UPDATE 发送更新消息==" + s_needUpgradeFlag);
                EventBus.getDefault().post(updateData);
                // s_needUpgradeFlag ends true only on the forced path; the non-forced path resets
                // it to false even when isNeedUpdate was true.
                if (isNeedForceUpdate) {//强更
                    s_needUpgradeFlag = true;
                    LogUtils.info("X5Login_FlutterBoost", "NOTIFY_IS_NEED_UPDATE 强更isNeedForceUpdate==" + s_needUpgradeFlag);
                    Context contextIsNull = null;
                    if (SingletonUISwitcher.getInstance() != null)
                        contextIsNull = SingletonUISwitcher.getInstance().getActivity();
                    if (contextIsNull == null) {
                        LogUtils.info("X5Login_FlutterBoost", "NOTIFY_IS_NEED_UPDATE 强更isNeedForceUpdate== 上下文丢失");
                        return;
                    }
                    // The forced update UI is posted to the handler; without an activity nothing
                    // is shown, though the event was already posted.
                    HandlerUtil.getInstance().post(new Runnable() {
                        @Override
                        public void run() {
                            dismissTeenDialog();
                            LogUtils.info("X5Login_FlutterBoost", "NOTIFY_IS_NEED_UPDATE 强更 开始");
                            final LoginView loginView = ModuleManager.getInstance().getModule(LoginView.class);
                            loginView.setForceUpdateData(updateData);
                            loginView.showForceUpdate(true);
                        }
                    });
                } else {
                    LogUtils.info("X5Login_FlutterBoost", "NOTIFY_IS_NEED_UPDATE 非强更");
                    s_needUpgradeFlag = false;
                    dismissTeenDialog();
                    // The non-forced prompt runs on the calling thread, not posted.
                    X5HomeFlutterFragment.prepareHomeState(true, true, showNowTemp, updateData);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if ("flutter_quit_page".equals(call.method)) {
            HashMap<String, Object> params = (HashMap<String, Object>) call.arguments;
            String uniqueName = params.get("pageName").toString();
            LogUtils.debug("X5Login_FlutterBoost", "Flutter页面关闭 pageName=" + uniqueName);
            // 判断页面是否在被缓存管理，如果在说明是native控制关闭的
            boolean isManageBySelf = PageRouteRegistry.getInstance().isRegisteredPage(uniqueName);
            if (isManageBySelf)
                closeSeldaLorById(uniqueName);
            else X5ActivityManager.INSTANCE.pop(); // 需要将栈顶页面关闭
        } else if ("flutter_pop_to_page".equals(call.method)) {
            HashMap<String, Object> params = (HashMap<String, Object>) call.arguments;
            String uniqueName = params.get("uniqueId").toString();
            LogUtils.debug("X5Login_FlutterBoost", "Flutter页面关闭 uniqueId=" + uniqueName);
            getInstance().popSeldaLor(uniqueName);

        } else if (GET_USER_FRIENDS_FROM_NATIVE.equals(call.method)) {
            Context context = null;
            if (SingletonUISwitcher.getInstance() != null) context = SingletonUISwitcher.getInstance().getActivity();
            final Context finalContext = context;
            RequestCallback<CozeContactsUiRes> requestCallback = new RequestCallback<CozeContactsUiRes>(finalContext) {
                @Override
                public void onRequestSucc(CozeContactsUiRes cozeContactsUiRes) {
                    // A null response or contact list sends no reply.
                    if (cozeContactsUiRes == null || cozeContactsUiRes.uiInfo == null) return;
                    FriendListData chatList = cozeContactsUiRes.uiInfo;
                    List<ContactSingle> sortedFriends = filterFriends(chatList);
                    HashMap<String, Object> mapData = new HashMap<>();
                    ArrayList<HashMap<String, Object>> list = new ArrayList<>();
                    mapData.put("code", cozeContactsUiRes.result); // 列表接口状态
                    for (ContactSingle contactSingle : sortedFriends) {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("portraitInfo", contactSingle.portraitInfo);
                        map.put("level", contactSingle.level);
                        map.put("nickName", contactSingle.nick);
                        map.put("onlineStatus", contactSingle.onlineState);
                        map.put("relationName", contactSingle.relationName);
                        map.put("alias", contactSingle.markName);
                        map.put("m_hot_level", contactSingle.hotLevel);
                        map.put("gender", contactSingle.sex);
                        map.put("tguid", contactSingle.tguid);
                        X5ServerInfo serverInfo = IdcListManager.getInstance(finalContext).getServerByZoneId(contactSingle.playerId.zoneid);
                        // An unknown zone shows "未知大区" followed by the zone id, e.g. zone 12 gives
                        // "未知大区12".
                        map.put("areaName", serverInfo != null ? serverInfo.getName() : "未知大区" + contactSingle.playerId.zoneid);
                        HashMap<String, Object> playerIdMap = new HashMap<>();
                        playerIdMap.put("zoneid", contactSingle.playerId.zoneid);
                        playerIdMap.put("account", contactSingle.playerId.account);
                        playerIdMap.put("pstid", contactSingle.playerId.pstid);
                        map.put("playerId", playerIdMap);
                        // contactType is 1 for a friend or global friend, 0 otherwise.
                        map.put("contactType", contactSingle.type == X5FriendType.FT_Friend.ordinal() || contactSingle.type == X5FriendType.FT_GlobalFrined.ordinal() ? 1 : 0);
                        HashMap<String, X5X51RoleOnlineModel> statusMap = ModuleManager.getInstance().getModule(CozeChatManager.class).getRoleOnlineMap();
                        // The online map is keyed by pstid as a string; a missing entry passes
                        // null.
                        map.put("onlineStr", SocialTimeUtil.getLastSeenStatus(contactSingle.onlineState, contactSingle.offlineTime, statusMap.get("" + contactSingle.playerId.pstid))[0]);

                        list.add(map);
                    }

                    mapData.put("list", list);
                    result.success(mapData);
                }

                @Override
                public void onRequestFaild(X5MobileErrorCode errorCode) {
                    super.onRequestFaild(errorCode);
                    HashMap<String, Object> listData = new HashMap<>();
                    ArrayList<HashMap<String, Object>> list = new ArrayList<>();
                    // A failed request still replies, with code -1 and an empty list.
                    listData.put("code", -1);
                    listData.put("list", list);
                    result.success(listData);
                }
            };
            // 这里由于是用于flutter的界面，所以需要请求全量
            ModuleManager.getInstance().getModule(CozeChatManager.class).loadContactsUi(X5CEventX51AppPocketReqCozeContactsUI.X5ContactUiType.All, requestCallback);
        } else if (ON_SHARE_DADA_INFO_TO_USER.equals(call.method)) {
            HashMap<String, Object> map = (HashMap<String, Object>) call.arguments;
            // Type 1 shares to a user and type 2 to the presenter's current session; any other
            // type sends no reply.
            int type = (int) map.get("type");
            String recordId = map.get("recordId") != null ? String.valueOf(map.get("recordId")) : "";
            long pstid;
            // The ids may arrive as Integer or Long; any other type or a missing key becomes 0.
            if (map.get("pstid") instanceof Integer) {
                pstid = (int) map.get("pstid");
            } else if (map.get("pstid") instanceof Long) {
                pstid = (long) map.get("pstid");
            } else {
                pstid = 0L;
            }
            long tGuid;
            if (map.get("tGuid") instanceof Integer) {
                tGuid = (int) map.get("tGuid");
            } else if (map.get("tGuid") instanceof Long) {
                tGuid = (long) map.get("tGuid");
            } else {
                tGuid = 0L;
            }
            // isSelf and isVideo default to 0 when absent but must be Integer when present.
            int isSelf = map.containsKey("isSelf") ? (int) map.get("isSelf") : 0;
            int isVideo = map.containsKey("isVideo") ? (int) map.get("isVideo") : 0;
            long guid;
            if (map.get("guid") instanceof Integer) {
                guid = (int) map.get("guid");
            } else {
                guid = map.get("guid") instanceof Long ? (long) map.get("guid") : 0L;
            }
            if (type == 1) {
                ModuleManager.getInstance().getModule(CozeChatManager.class)
                        .sendCozeAction(X51AppCozeType.X51ACT_Private, recordId, pstid, tGuid, isSelf, isVideo, guid, new ContactFetchCallback() {
                            @Override
                            public void onResult(boolean success, X5SocialMsgInfo info) {
                                HashMap<String, Object> codeMap = new HashMap<>();
                                codeMap.put("code", success ? 0 : -1);
                                result.success(codeMap);
                            }
                        });
            } else if (type == 2) {
                CozeChatPresenter presenter = ModuleManager.getInstance().getModule(CozeChatPresenter.class);
                ModuleManager.getInstance().getModule(CozeChatManager.class)
                        .sendCozeRequest(presenter.getCozeType(), presenter.getSessionKey(), recordId, pstid, tGuid, isSelf, isVideo, guid, null, new ContactFetchCallback() {
                            @Override
                            public void onResult(boolean success, X5SocialMsgInfo info) {
                                HashMap<String, Object> codeMap = new HashMap<>();
                                codeMap.put("code", success ? 0 : -1);
                                result.success(codeMap);
                            }
                        });
            }
        } else if (NOTIFY_NATIVE_ROTATE_SCREEN.equals(call.method)) {
            HashMap<String, Object> map = (HashMap<String, Object>) call.arguments;
            ((Boolean) map.get("isPortrait")).booleanValue();
            // isFullScreen and isLandScreen are both required Booleans.
            boolean isFullScreen = (boolean) map.get("isFullScreen");
            boolean isLandScreen = (boolean) map.get("isLandScreen");
            Activity activity = SingletonUISwitcher.getInstance().getActivity();
            StatusbarUtils.getInstance(activity).setFullScreen(activity, isFullScreen, isLandScreen);
            result.success("");
        } else if (SOCIAL_UNREAD_COUNT_DATA_RESPONSE.equals(call.method)) {
            if (call.arguments != null) {
                HashMap<String, Object> map = (HashMap<String, Object>) call.arguments;
                if (map.containsKey("result")) {
                    HashMap<String, Object> data = (HashMap<String, Object>) map.get("result");
                    int code = -1;
                    if (data.containsKey("code")) {
                        code = (int) data.get("code");
                    }
                    // Red counts update only for code 0, but the refresh event below is posted on
                    // every call, null arguments included.
                    if (code == 0) {
                        SocialRedPointUtils.INSTANCE.updateRedCommunityResult(data);
                    }
                }
            }

            X5RefreshCommunityRedPointEvent x5RefreshCommunityRedPointEvent = new X5RefreshCommunityRedPointEvent();
            x5RefreshCommunityRedPointEvent.setNoCanRequest(true);
            EventBus.getDefault().post(x5RefreshCommunityRedPointEvent);
        } else if ("X52AndMobileGroupListResponse".equals(call.method)) {
            HashMap<String, Object> map = (HashMap<String, Object>) call.arguments;
            if (map.containsKey("result")) {
                HashMap<String, Object> data = (HashMap<String, Object>) map.get("result");
                // A missing code becomes -1; the event is posted with any code.
                int code = data.containsKey("code") ? (int) data.get("code") : -1;
                X5RefreshX52AndMobileSessionGroupEvent groupEvent = new X5RefreshX52AndMobileSessionGroupEvent();
                groupEvent.setCode(code);
                groupEvent.setResultData(data);
                EventBus.getDefault().post(groupEvent);
            }
        } else if ("open_web_page".equals(call.method)) {
            try {
                HashMap<String, Object> args = (HashMap<String, Object>) call.arguments;
                // An absent key takes its default, but a key present with a null value throws and
                // the page does not open.
                String url = args.containsKey("url") ? Objects.requireNonNull(args.get("url")).toString() : "";
                String funcType = "";
                if (args.containsKey("funcType")) {
                    funcType = Objects.requireNonNull(args.get("funcType")).toString();
                    // MallCenter stores the account info as an extra before the page is switched
                    // to.
                    if (funcType.equals("MallCenter")) {
                        Gson gson = new Gson();
                        X5GameAccountInfo accountInfo = gson.fromJson(gson.toJson(args), X5GameAccountInfo.class);
                        SingletonUISwitcher.getInstance().putExtra("X5_SERVER_SEND_DATA", accountInfo);
                    }
                }
                String title = args.containsKey("title") ? Objects.requireNonNull(args.get("title")).toString() : "";
                String webTitle = args.containsKey("webTitle") ? Objects.requireNonNull(args.get("webTitle")).toString() : "";
                String webDesc = args.containsKey("webDesc") ? Objects.requireNonNull(args.get("webDesc")).toString() : "";
                String webIcon = args.containsKey("webIcon") ? Objects.requireNonNull(args.get("webIcon")).toString() : "";
                boolean isFeedBack = args.containsKey("isFeedBack") ? (boolean) Objects.requireNonNull(args.get("isFeedBack")) : false;
                String queryString = args.containsKey("queryString") ? Objects.requireNonNull(args.get("queryString")).toString() : "";
                boolean needShare = args.containsKey("needShare") ? (boolean) Objects.requireNonNull(args.get("needShare")) : false;
                boolean needUpdateTitle = args.containsKey("needUpdateTitle") ? (boolean) Objects.requireNonNull(args.get("needUpdateTitle")) : true;
                boolean needRole = args.containsKey("needRole") ? (boolean) Objects.requireNonNull(args.get("needRole")) : false;
                int gameId = 0;
                if (args.containsKey("gameId")) {
                    Object gameIdObj = args.get("gameId");
                    if (gameIdObj != null) {
                        gameId = Integer.parseInt(gameIdObj.toString());
                    }
                }
                boolean showTitleBar = args.containsKey("showTitleBar") ? (boolean) Objects.requireNonNull(args.get("showTitleBar")) : true;
                boolean needWxChannel = args.containsKey("needWxChannel") ? (boolean) Objects.requireNonNull(args.get("needWxChannel")) : false;
                boolean isAnimated = args.containsKey("isAnimated") ? (boolean) Objects.requireNonNull(args.get("isAnimated")) : true;
                boolean isOpaque = args.containsKey("isOpaque") ? (boolean) Objects.requireNonNull(args.get("isOpaque")) : true;
                String bgColor = args.containsKey("bgColor") ? Objects.requireNonNull(args.get("bgColor")).toString() : "#ffffff";
                boolean statusBarDark = args.containsKey("statusBarDark") ? (boolean) Objects.requireNonNull(args.get("statusBarDark")) : true;
                new X5CommonWebViewSwitchBuilder().setUrl(url).setTitle(title).setNeedUpdateTitle(needUpdateTitle)
                        .setFeedBack(isFeedBack).setFuncType(funcType).setQueryString(queryString).setNeedLogin(true)
                        .setNeedShare(needShare).setNeedRole(needRole).setGameId(gameId).setWebTitle(webTitle)
                        .setWebIcon(webIcon).setWebDesc(webDesc).setNeedWxChannel(needWxChannel)
                        .setShowTitleBar(showTitleBar).setAnimated(isAnimated).setOpaque(isOpaque)
                        .setBgColor(bgColor).setStatusBarDark(statusBarDark).switchTo();
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.info("X5Login_FlutterBoost", "跳转网页二级页面失败");
            }
        } else if (NOTIFY_X5_SHARE.equals(call.method)) {
            HashMap<String, Object> args = (HashMap<String, Object>) call.arguments;
            LogUtils.info("X5Login_FlutterBoost", "分享===" + args.toString());
            boolean isSharePicture = args.get("isSharePicture") != null ? (boolean) args.get("isSharePicture") : false;
            String videoPath = "";
            HashMap<String, Object> logEntries = null;
            boolean isVideo = false;
            try {
                // mediaType is read only when it is an Integer and overrides isSharePicture;
                // logEntries are kept only for video and image.
                if (args.get("mediaType") instanceof Integer) {
                    int mediaType = Integer.parseInt(Objects.requireNonNull(args.get("mediaType")).toString());
                    if (mediaType == X5ShareMediaType.VIDEO.getNumber()) {
                        LogUtils.info("X5Login_FlutterBoost", "分享视频---------");
                        isSharePicture = false;
                        isVideo = true;
                        logEntries = args.containsKey("logEntries") ? (HashMap<String, Object>) args.get("logEntries") : null;
                        if (args.get("videoPath") instanceof String) {
                            videoPath = Objects.requireNonNull(args.get("videoPath")).toString();
                        }
                        LogUtils.info("X5Login_FlutterBoost", "分享视频---------videoPath=" + videoPath);
                    } else if (mediaType == X5ShareMediaType.IMAGE.getNumber()) {
                        logEntries = args.containsKey("logEntries") ? (HashMap<String, Object>) args.get("logEntries") : null;
                        LogUtils.info("X5Login_FlutterBoost", "分享图片---------");
                        isSharePicture = true;
                    }
                }
            } catch (NumberFormatException e) {
                LogUtils.info("X5Login_FlutterBoost", "分享视频解析失败---------" + e);
            }
            // type must be an Integer or nothing is shared; no branch of this call replies.
            if (args.get("type") instanceof Integer) {
                final int shareType = Integer.parseInt(Objects.requireNonNull(args.get("type")).toString());
                String url = args.get("url") instanceof String ? Objects.requireNonNull(args.get("url")).toString() : "";
                String picUrl = args.get("picUrl") instanceof String ? Objects.requireNonNull(args.get("picUrl")).toString() : "";
                String title = args.get("title") instanceof String ? Objects.requireNonNull(args.get("title")).toString() : "";
                String desc = args.get("desc") instanceof String ? Objects.requireNonNull(args.get("desc")).toString() : "";
                final HashMap<String, Object> shareLogEntries = logEntries;
                // Pictures for types 2 and 3 are loaded as bitmaps here and never reach the type 2
                // and 3 branches below.
                if (isSharePicture && (shareType == 2 || shareType == 3)) {
                    Glide.with(application.getApplicationContext()).asBitmap().load(picUrl)
                            .into(new CustomTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                                    if (shareType == 2) {
                                        X5WXShareServiceUtils.INSTANCE.shareImage(bitmap, 0, new Runnable() {
                                            @Override
                                            public void run() {
                                            }
                                        }, shareLogEntries);
                                    } else {
                                        X5WXShareServiceUtils.INSTANCE.shareImageToTimeline(bitmap, 0, new Runnable() {
                                            @Override
                                            public void run() {
                                            }
                                        }, shareLogEntries);
                                    }
                                }

                                @Override
                                public void onLoadCleared(@Nullable Drawable drawable) {
                                }
                            });
                } else if (shareType == 0) {
                    if (isSharePicture) {
                        X5QQShareServiceUtils.INSTANCE.shareImage(picUrl, 0, shareLogEntries, new Runnable() {
                            @Override
                            public void run() {
                            }
                        });
                    } else if (isVideo) {
                        X5QQShareServiceUtils.INSTANCE.shareVideoToQQ(shareLogEntries);
                    } else {
                        X5QQShareServiceUtils.INSTANCE.shareToQQ(url, picUrl, title, desc);
                    }
                } else if (shareType == 1) {
                    if (isSharePicture) {
                        X5QQShareServiceUtils.INSTANCE.shareImageQQZone(picUrl, 0, shareLogEntries, new Runnable() {
                            @Override
                            public void run() {
                            }
                        });
                    } else if (isVideo) {
                        X5QQShareServiceUtils.INSTANCE.shareVideoToQZone(videoPath, shareLogEntries);
                    } else {
                        X5QQShareServiceUtils.INSTANCE.shareToQZone(url, picUrl, title, desc);
                    }
                } else if (shareType == 2) {
                    if (isVideo) {
                        X5WXShareServiceUtils.INSTANCE.shareVideoToWX(shareLogEntries);
                    } else {
                        X5WXShareServiceUtils.INSTANCE.shareToWX(url, picUrl, title, desc);
                    }
                } else if (shareType == 3) {
                    if (isVideo) {
                        X5WXShareServiceUtils.INSTANCE.shareVideoToWXGround(shareLogEntries);
                    } else {
                        X5WXShareServiceUtils.INSTANCE.shareToWXGround(url, picUrl, title, desc);
                    }
                } else if (shareType == 4) {
                    if (isVideo) {
                        DouyinShareUtils.getInstance().shareVideo(videoPath, shareLogEntries);
                    } else if (picUrl.startsWith("http")) {
                        final Activity activity = SingletonUISwitcher.getInstance() != null ? SingletonUISwitcher.getInstance().getActivity() : null;
                        if (activity == null) {
                            LogUtils.error("X5Login_FlutterBoost", "抖音分享context=null");
                            return;
                        }
                        LogUtils.info("X5Login_FlutterBoost", "云渲染onFailure onSuccess=" + picUrl);
                        X5ImageWatermarkUtil.INSTANCE.downloadSingleImage(activity, picUrl, new X5ImageWatermarkUtil.WatermarkCallback() {
                            @Override
                            public void onFailure(Exception e) {
                                LockUiManager.getInstance().hideLoading();
                                LogUtils.error("X5Login_FlutterBoost", "抖音分享" + e);
                            }

                            @Override
                            public void onSuccess(Bitmap bitmap) {
                                LogUtils.info("X5Login_FlutterBoost", "云渲染onFailure onSuccess=");
                                if (bitmap != null) {
                                    // The file is named after elapsedRealtime, e.g. 83456123 gives
                                    // "83456123.jpg".
                                    String fileName = SystemClock.elapsedRealtime() + ".jpg";
                                    String filePath = MobileUtils.getCacheDirPath(activity, "temp_crop") + File.separator + fileName;
                                    boolean saved = X5MediaUtility.saveBitmap(activity, bitmap, filePath);
                                    // The bitmap is recycled right after saving and must not be
                                    // used past this point.
                                    bitmap.recycle();
                                    if (!saved) {
                                        X5ToastUtil.show(activity.getString(R.string.x5_app_rolecard_share_save_image_failed));
                                        return;
                                    }
                                    DouyinShareUtils.getInstance().shareImage(filePath);
                                }
                            }
                        });
                    } else {
                        DouyinShareUtils.getInstance().shareImage(picUrl);
                    }
                }
            }
        } else if (NOTIFY_BLACK_SUCCESS_REFRESH.equals(call.method)) {
            EventBus.getDefault().post(new BlackSuccessRefreshEvent());
        } else if ("requestX5LocalCache".equals(call.method)) {
            HashMap<String, Object> map = (HashMap<String, Object>) call.arguments;
            getCacheSize(map, result);
        } else if (REQUEST_APPEND_DELETE_CHANNEL_NOTICE_TAGS_BIND.equals(call.method)) {
            Map<String, Object> map = (Map<String, Object>) call.arguments;
            boolean isOpen = (boolean) map.get("channelNoticeIsOpen");
            // The tag marks notices as disabled: it is appended when they are closed and deleted
            // when open.
            String[] tags = {"disable:channel"};
            if (isOpen) {
                PushManager.getInstance().removeTags(tags);
            } else {
                PushManager.getInstance().addTags(tags);
            }
        } else if ("requestAppendDeleteSystemNoticeTagsBind".equals(call.method)) {
            Map<String, Object> map = (Map<String, Object>) call.arguments;
            boolean isOpen = (boolean) map.get("systemNoticeIsOpen");
            String[] tags = {"disable:system"};
            if (isOpen) {
                PushManager.getInstance().removeTags(tags);
            } else {
                PushManager.getInstance().addTags(tags);
            }
        } else if (BIND_HOME_CHANNEL_TAGS.equals(call.method)) {
            Map<String, Object> map = (Map<String, Object>) call.arguments;
            ArrayList<String> channelIds = (ArrayList<String>) map.get("tags");
            // Missing tags still bind, as an empty list.
            if (channelIds == null) {
                channelIds = new ArrayList<>();
            }
            PushManager.getInstance().clearTagsThenAppend(true, channelIds);
            X5RefreshChannelNoticeEvent refreshChannelNoticeEvent = new X5RefreshChannelNoticeEvent();
            EventBus.getDefault().post(refreshChannelNoticeEvent);
        } else if (REQUEST_IS_SHOW_INFO_INQUIRY.equals(call.method)) {
            result.success(GlobalConfig.isShowInfoInquiry);
        } else if ("requestSystemNotificationAndMessageVoiceIsOpen".equals(call.method)) {
            getNotificationStatus(result);
        } else if ("requestMicrophoneAndAlbumIsOpen".equals(call.method)) {
            getPermissionStatus(result);
        } else if ("requestVoiceOpenOrClose".equals(call.method)) {
            Context context = null;
            if (SingletonUISwitcher.getInstance() != null)
                context = SingletonUISwitcher.getInstance().getActivity();
            if (context != null) {
                // Toggles the stored flag; no reply is sent.
                boolean switchFlag = SpUtils.getBoolean(context, PrefKeys.SP_KEY_SOCIAL_NOTICE_SYSTEM);
                SpUtils.putBoolean(context, PrefKeys.SP_KEY_SOCIAL_NOTICE_SYSTEM, !switchFlag);
            }
        } else if ("requestOpenCloseAlbumPermission".equals(call.method)) {
            Context context = null;
            if (SingletonUISwitcher.getInstance() != null)
                context = SingletonUISwitcher.getInstance().getActivity();
            if (context != null) {
                PushEnabledChecker.openAppSettings(context);
            }

        } else if ("requestOpenCloseMicrophonePermission".equals(call.method)) {
            Context context = null;
            if (SingletonUISwitcher.getInstance() != null)
                context = SingletonUISwitcher.getInstance().getActivity();
            if (context != null) {
                PushEnabledChecker.openAppSettings(context);
            }
        } else if ("requestOpenCloseCameraPermission".equals(call.method)) {
            Context context = null;
            if (SingletonUISwitcher.getInstance() != null)
                context = SingletonUISwitcher.getInstance().getActivity();
            if (context != null) {
                PushEnabledChecker.openAppSettings(context);
            }
        } else if ("requestOpenCloseSystemNotification".equals(call.method)) {
            Context context = null;
            if (SingletonUISwitcher.getInstance() != null)
                context = SingletonUISwitcher.getInstance().getActivity();
            if (context != null) {
                PushEnabledChecker.openNotificationSettings(context);
            }
        } else if (REQUEST_REPORT_LOG_SECONDARY_INTERFACE.equals(call.method)) {
            Context context = null;
            if (SingletonUISwitcher.getInstance() != null)
                context = SingletonUISwitcher.getInstance().getActivity();
            if (context != null) {
                SingletonUISwitcher.getInstance().putExtra("isShowSwitchServer", false);
                SingletonUISwitcher.getInstance().switchTo(LogUploadFragment.class);
            }
        } else if (NOTIFY_CONFIRM_DELETE_TOP_SESSION.equals(call.method)) { // 二级栏位操作与业务配置
            Map<String, Object> map = (Map<String, Object>) call.arguments;
            String sessionId = (String) map.get("session");
            String name = "";
            if (map.containsKey("nick")) {
                name = (String) map.get("nick");
            }
            String tIMConversationId = (String) map.get("conversationID");
            // session, conversationID, type, chatClickButtonType and optionLocation are required;
            // the int casts throw on a missing value.
            int socialTypeIndex = (int) map.get("type");
            long lastMessageId = 0;
            if (map.containsKey("lastMsgId")) {
                Object lastMessageIdObj = call.argument("lastMsgId");
                // Parsing via toString accepts lastMsgId as Integer or Long.
                lastMessageId = Long.parseLong(lastMessageIdObj.toString());
            }

            int chatClickButtonType = (int) map.get("chatClickButtonType"); // 操作的类型
            int optionLocation = (int) map.get("optionLocation"); // 数值归属的业务栏位

            String cid = "";
            if (map.containsKey("cid")) {
                cid = (String) map.get("cid");
            }
            // Each location acts only when its own page is current; otherwise the call is ignored.
            if (optionLocation == X5SessionControlLocationType.SESSION_CONTROL_MIX.value) {
                X5Fragment ui = SingletonUISwitcher.getInstance().getCurrentFragment();
                if (ui instanceof SocialChatFragment2) {
                    final SocialChatFragment2 fragment = (SocialChatFragment2) ui;
                    if (chatClickButtonType == X5ManageSessionType.TOP_CHAT.value) {
                        GameNoticeBean gameNoticeBean = new GameNoticeBean();
                        gameNoticeBean.setNickname(sessionId);
                        gameNoticeBean.setHost(tIMConversationId);
                        gameNoticeBean.setType(socialTypeIndex);
                        fragment.setItemState(gameNoticeBean, true);
                    } else if (chatClickButtonType == X5ManageSessionType.CANCEL_TOP.value) {
                        GameNoticeBean gameNoticeBean = new GameNoticeBean();
                        gameNoticeBean.setNickname(sessionId);
                        gameNoticeBean.setHost(tIMConversationId);
                        gameNoticeBean.setType(socialTypeIndex);
                        fragment.setItemState(gameNoticeBean, false);
                    } else if (chatClickButtonType == X5ManageSessionType.DELETE_RECORD.value) {
                        GameNoticeBean gameNoticeBean = new GameNoticeBean();
                        gameNoticeBean.setNickname(sessionId);
                        gameNoticeBean.setId(lastMessageId);
                        gameNoticeBean.setHost(tIMConversationId);
                        gameNoticeBean.setType(socialTypeIndex);
                        fragment.removeItem(gameNoticeBean);
                    }

                }

            } else if (optionLocation == X5SessionControlLocationType.SESSION_CONTROL_GAME_PAGE.value) {
                X5Fragment ui = SingletonUISwitcher.getInstance().getCurrentFragment();
                if (ui instanceof GameSessionFragment) { // 判断是不是二级栏位
                    if (socialTypeIndex == X5SessionTypeEnum.X5_GAME_SESSION.ordinal()
                            || socialTypeIndex == X5SessionTypeEnum.X5_GAME_LOBBY_CHAT.ordinal()
                            || socialTypeIndex == X5SessionTypeEnum.X5_GAME_CROSS_SERVER_CHAT.ordinal()
                            || socialTypeIndex == X5SessionTypeEnum.X5_GAME_DANCE_TROUPE.ordinal()
                            || socialTypeIndex == X5SessionTypeEnum.X5_GAME_CIRCLE_CHAT.ordinal()
                    ) {
                        final GameSessionFragment fragment = (GameSessionFragment) ui;
                        int exchangeId = 0;
                        ChatContactsManager chatContactsManager = ModuleManager.getInstance().getModule(ChatContactsManager.class);
                        if (chatContactsManager != null && !TextUtils.isEmpty(sessionId)) {
                            // The exchange id stays 0 without the contacts manager or with an
                            // empty session id.
                            exchangeId = chatContactsManager.getDbHelper().parseUserKey(sessionId).zoneid;
                        }
                        if (chatClickButtonType == X5ManageSessionType.TOP_CHAT.value) {
                            GameNoticeBean gameNoticeBean = new GameNoticeBean();
                            gameNoticeBean.setNickname(sessionId);
                            gameNoticeBean.setZone(String.valueOf(exchangeId));
                            gameNoticeBean.setHost(tIMConversationId);
                            gameNoticeBean.setType(socialTypeIndex);
                            fragment.updateItem(gameNoticeBean, true);
                        } else if (chatClickButtonType == X5ManageSessionType.CANCEL_TOP.value) {
                            GameNoticeBean gameNoticeBean = new GameNoticeBean();
                            gameNoticeBean.setNickname(sessionId);
                            gameNoticeBean.setZone(String.valueOf(exchangeId));
                            gameNoticeBean.setHost(tIMConversationId);
                            gameNoticeBean.setType(socialTypeIndex);
                            fragment.updateItem(gameNoticeBean, false);
                        } else if (chatClickButtonType == X5ManageSessionType.DELETE_RECORD.value) {
                            GameNoticeBean gameNoticeBean = new GameNoticeBean();
                            gameNoticeBean.setNickname(sessionId);
                            gameNoticeBean.setZone(String.valueOf(exchangeId));
                            gameNoticeBean.setHost(tIMConversationId);
                            gameNoticeBean.setType(socialTypeIndex);
                            fragment.removeItem(gameNoticeBean);
                        } else if (chatClickButtonType == X5ManageSessionType.REMARKS.value) {
                            GameNoticeBean gameNoticeBean = new GameNoticeBean();
                            gameNoticeBean.setNickname(sessionId);
                            if (!TextUtils.isEmpty(name)) {
                                gameNoticeBean.setRemark(name);
                            }
                            gameNoticeBean.setZone(String.valueOf(exchangeId));
                            gameNoticeBean.setType(socialTypeIndex);
                            fragment.sendMessage(gameNoticeBean);
                        }
                    } else if (socialTypeIndex == X5SessionTypeEnum.X52_GAME_SESSION.ordinal()
                            || socialTypeIndex == X5SessionTypeEnum.X5_MOBILE_GAMES.ordinal()) {
                        CozeChatManager cozeChatManager = ModuleManager.getInstance().getModule(CozeChatManager.class);
                        if (chatClickButtonType == X5ManageSessionType.TOP_CHAT.value) {
                            // 置顶
                            cozeChatManager.reportCozeEvent(socialTypeIndex == X5SessionTypeEnum.X52_GAME_SESSION.ordinal() ?
                                            X51AppCozeType.X52ACT_Private : X51AppCozeType.X5MOBILE_Private,
                                    cid, sessionId, "top", 1, null
                            );
                        } else if (chatClickButtonType == X5ManageSessionType.CANCEL_TOP.value) {
                            // 取消置顶
                            cozeChatManager.reportCozeEvent(socialTypeIndex == X5SessionTypeEnum.X52_GAME_SESSION.ordinal() ?
                                            X51AppCozeType.X52ACT_Private : X51AppCozeType.X5MOBILE_Private,
                                    cid, sessionId, "top", 0, null
                            );
                        } else if (chatClickButtonType == X5ManageSessionType.DELETE_RECORD.value) {
                            cozeChatManager.deleteChatById(sessionId);
                        }
                    }
                }
            }

        } else if (SET_CURRENT_WEB_ORIENTATION.equals(call.method)) {
            Log.d("登录", "setCurrentWebOrientation 开始");
            try {
                Map<String, Object> map = (Map<String, Object>) call.arguments;
                // Landscape uses the stored screen size as is; portrait makes the larger side the
                // height, e.g. screenWidth 2400 and screenHeight 1080 give width 1080 and height
                // 2400.
                boolean isLandScreen = map.containsKey("isLandScreen") ? (boolean) map.get("isLandScreen") : false;
                WindowManager.LayoutParams attributes = SingletonUISwitcher.getInstance().getActivity().getWindow().getAttributes();
                if (isLandScreen) {
                    attributes.width = DensityUtil.screenWidth;
                    attributes.height = DensityUtil.screenHeight;
                } else {
                    int screenHeight = DensityUtil.screenHeight;
                    int screenWidth = DensityUtil.screenWidth;
                    if (screenHeight > screenWidth) {
                        attributes.width = screenWidth;
                        attributes.height = DensityUtil.screenHeight;
                    } else {
                        attributes.width = DensityUtil.screenHeight;
                        attributes.height = DensityUtil.screenWidth;
                    }
                }
                Log.d("登录", "setCurrentWebOrientation widthPixels" + DensityUtil.screenHeight);
                SingletonUISwitcher.getInstance().getActivity().getWindow().setAttributes(attributes);
            } catch (Exception e) {
                Log.d("登录", "setCurrentWebOrientation Exception" + e);
            }
            // Replies true even when setting the window size failed.
            result.success(true);
        } else if ("beginChangeRole".equals(call.method)) {
            Log.d("登录", "开始登录X51 BEGINCHANGEROLE=>  x51GameConnect原生收到的值11");
            Activity activity = SingletonUISwitcher.getInstance() != null ? SingletonUISwitcher.getInstance().getActivity() : null;
            LockUiManager.getInstance().hideLoading();
            Map<String, Object> map = (Map<String, Object>) call.arguments;
            Gson gson = new Gson();
            X5GameAccountInfo accountInfo = gson.fromJson(gson.toJson(map), X5GameAccountInfo.class);
            Log.d("登录", "原生角色登录状态结果=>  BEGINCHANGEROLE原生收到的值11" + gson.toJson(map).toString());
            // A non-empty nick_name is copied into nickname.
            if (accountInfo.getNick_name() != null && !accountInfo.getNick_name().equals("")) {
                accountInfo.setNickname(accountInfo.getNick_name());
            }
            // Nothing happens without a cid, and no reply is sent.
            if (accountInfo.getCid() != null) {
                ModuleManager.getInstance().getModule(CozeChatManager.class).setGameAccount(accountInfo);
                X5LoginFlutter.isDefaultLogin = accountInfo.isDefaultLogin();
                if (activity != null) {
                    // isFromNoti is set only when an activity exists, while isDefaultLogin is
                    // always set.
                    X5LoginFlutter.getInstance(activity).isFromNoti = accountInfo.isFromNoti();
                }
                Log.d("登录", "原生角色登录状态结果=>  原生收到的值" + gson.toJson(map).toString());
                ModuleManager.getInstance().getModule(LoginView.class).beginChangeRole(accountInfo);
            }
        } else if ("notifyUpdateLoginStatus".equals(call.method)) {
            LogUtils.debug("登录", "原生角色登录状态结果=>  更新登录态11");
            LockUiManager.getInstance().hideLoading();
            Map<String, Object> map = (Map<String, Object>) call.arguments;
            Gson gson = new Gson();
            if (map != null) {
                X5GameAccountInfo accountInfo = gson.fromJson(gson.toJson(map), X5GameAccountInfo.class);
                if (accountInfo != null) {
                    LogUtils.debug("登录", "原生角色登录状态结果=>  更新登录态" + gson.toJson(map).toString());
                    LoginInfo loginInfo = X5LoginCache.getInstance().buildLoginInfo();
                    // Tokens are refreshed only when the cached open id and open type match the
                    // incoming ones; otherwise only the delayed webview update below runs.
                    if (loginInfo != null && loginInfo.getAccountInfo() != null && loginInfo.getAccountInfo().getOpenId().equals(accountInfo.getOpen_id())
                            && loginInfo.getAccountInfo().getOpen_type().equals(accountInfo.getOpen_type())) {
                        loginInfo.getAccountInfo().setOpenId(accountInfo.getOpen_id());
                        loginInfo.getAccountInfo().setOpenKey(accountInfo.getAccess_token());
                        loginInfo.getAccountInfo().setPfkey(accountInfo.getPf_key());
                        loginInfo.getAccountInfo().setPayToken(accountInfo.getPay_token());
                        loginInfo.getAccountInfo().setPf(accountInfo.getPf());
                        if (TextUtils.isEmpty(accountInfo.getQq())) {
                            loginInfo.getAccountInfo().setQq(loginInfo.getAccountInfo().getQq());
                            accountInfo.setQq("" + loginInfo.getAccountInfo().getQq());
                        }
                        // An empty qq or cid in the incoming data is filled from the cached
                        // account before LoginView receives it.
                        if (TextUtils.isEmpty(accountInfo.getCid())) {
                            loginInfo.getAccountInfo().setCid(loginInfo.getAccountInfo().getCid());
                            accountInfo.setCid("" + loginInfo.getAccountInfo().getCid());
                        }
                        loginInfo.getAccountInfo().setOpen_type(accountInfo.getOpen_type());
                        X5LoginCache.getInstance().saveAccountInfo(loginInfo.getAccountInfo());
                        LoginView loginView = ModuleManager.getInstance().getModule(LoginView.class);
                        loginView.updateGameAccountInfo(accountInfo);
                        LogUtils.debug("登录", "原生角色登录状态结果=>  更新登录态333" + gson.toJson(map).toString());
                        Activity activity = SingletonUISwitcher.getInstance() != null ? SingletonUISwitcher.getInstance().getActivity() : null;
                        if (activity != null) {
                            String openId = accountInfo.getOpen_id();
                            // String.hashCode is an int widened to long, so the value can be
                            // negative; an empty open id gives 0.
                            long openIdHash = TextUtils.isEmpty(openId) ? 0L : openId.hashCode();
                            // Prefers the LoginView role id when positive, otherwise the cached
                            // qq.
                            long roleId = loginInfo.getAccountInfo() != null ? (loginView.getRoleId() > 0L ? loginView.getRoleId() : loginInfo.getAccountInfo().getQq()) : 0L;
                            LogUtils.info("X5Login_FlutterBoost", "X5GameH5View 更新登录角色状态，重新调用preloadH5");
                            String preloadUrl = H5GameWebViewCacheMgr.getInstance()
                                    .appendUrlPostfix(activity, GlobalConfig.H5_ROOT_URL, roleId, loginView.getZoneId(), openIdHash, openId);
                            H5GameWebViewCacheMgr.getInstance().preloadH5(preloadUrl);
                        }
                    }
                }
            }
            // Loading is shown for 1000 ms on every call, including null arguments, and then
            // hidden after the webview update event.
            LockUiManager.getInstance().showLoading();
            HandlerUtil.getInstance().postDelayed(1000L, new Runnable() {
                @Override
                public void run() {
                    X5WebViewUpdateModel model = new X5WebViewUpdateModel();
                    EventBus.getDefault().post(model);
                    LockUiManager.getInstance().hideLoading();
                }
            });
        } else if (X51_GAME_CONNECT.equals(call.method)) {
            Activity activity = SingletonUISwitcher.getInstance() != null ? SingletonUISwitcher.getInstance().getActivity() : null;
            LockUiManager.getInstance().hideLoading();
            LogUtils.debug("登录", "开始登录X51  原生角色登录状态结果=>  x51GameConnect原生收到的值11");
            Map<String, Object> map = (Map<String, Object>) call.arguments;
            Gson gson = new Gson();
            X5GameAccountInfo accountInfo = gson.fromJson(gson.toJson(map), X5GameAccountInfo.class);
            LogUtils.debug("登录", "原生角色登录状态结果=>  x51GameConnect原生收到的值11" + gson.toJson(map).toString());
            if (accountInfo.getNick_name() != null && !accountInfo.getNick_name().equals("")) {
                accountInfo.setNickname(accountInfo.getNick_name());
            }
            if (accountInfo.getCid() != null) {
                ModuleManager.getInstance().getModule(CozeChatManager.class).setGameAccount(accountInfo);
                X5LoginFlutter.isDefaultLogin = accountInfo.isDefaultLogin();
                if (activity != null) {
                    X5LoginFlutter.getInstance(activity).isFromNoti = accountInfo.isFromNoti();
                }
                LogUtils.debug("登录", "原生角色登录状态结果=>  原生收到的值11" + gson.toJson(map).toString());
                ModuleManager.getInstance().getModule(LoginView.class).bindGameAccount(accountInfo, result);
            } else {
                result.success(false);
            }
            return;
        } else if ("getGameRedDot".equals(call.method)) {
            // No reply while the X51 game is not logged in.
            if (ModuleManager.getInstance().getModule(LoginView.class).isX51GameLogin()) {
                GameModuleLoader.refreshRedPointStatus(result);
            }
        } else if ("openX52GameCloud".equals(call.method)) {

        } else if (NOTIFY_NATIVE_LOGIN_ROLE_SUCCESS.equals(call.method)) {
            LogUtils.debug("game", "收到登录成功消息===notifyNativeLoginRoleSuccess===========");
            Map<String, Object> map = (Map<String, Object>) call.arguments;
            if (map != null && map.containsKey("loginRes")) {
                Activity activity = SingletonUISwitcher.getInstance().getActivity();
                HashMap<String, Object> loginRes = (HashMap<String, Object>) map.get("loginRes");
                if (loginRes != null && !loginRes.isEmpty()) {
                    String gameId = (String) loginRes.get("game_id");
                    // game_id is compared as a string against each game id enum value.
                    if (String.valueOf(X5GameId.X51_GAME_ID.getValue()).equals(gameId)) {
                        FaceConfigManager.getInstance(activity).loadX51Tabs();
                    } else if (String.valueOf(X5GameId.X52_GAME_ID.getValue()).equals(gameId)) {
                        FaceConfigManager.getInstance(activity).loadX52Tabs();
                    } else if (String.valueOf(X5GameId.X5_MOBILE_GAME_ID.getValue()).equals(gameId)) {
                        FaceConfigManager.getInstance(activity).loadX5MTabs();
                    }
                    // An open X5ZennoRioModule session is refreshed in preference to
                    // ZennoRioSession.
                    if (X5ZennoRioModule.isOpen) {
                        ModuleManager.getInstance().getModule(ZennoRioSession.class).refreshRole();
                    } else if (ModuleManager.getInstance().getModule(ZennoRioSession.class).isLoggedIn()) {
                        ModuleManager.getInstance().getModule(ZennoRioSession.class).refreshRole();
                    }
                }
            }
            // Posted on every call, even without login data.
            EventBus.getDefault().post(new RoleStatusChangedEvent());
        } else if ("notify_change_home_tabar".equals(call.method)) {
            LogUtils.debug("X5Login_FlutterBoost", "收到flutter消息  notifyRefreshHomeList");
            Activity activity = SingletonUISwitcher.getInstance().getActivity();
            if (activity == null) {
                return;
            }
            try {
                // refresh is required; false clears the other title and icon.
                boolean refresh = (boolean) ((Map<String, Object>) call.arguments).get("refresh");
                X5BottomTableEvent bottomTableEvent = new X5BottomTableEvent();
                bottomTableEvent.setIndex(0);
                if (refresh) {
                    updateHomeOtherTab(activity, bottomTableEvent);
                } else {
                    bottomTableEvent.setShowOtherTitle(null);
                    bottomTableEvent.setShowOtherIcon(null);
                }
                EventBus.getDefault().post(bottomTableEvent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (OPEN_DADA_DETAILS_PAGE_DATA.equals(call.method)) {
            LogUtils.debug("game", "收到打开搭搭消息===notifyNativeLoginRoleSuccess===========");
            Activity activity = SingletonUISwitcher.getInstance().getActivity();
            if (activity == null) {
                return;
            }
            try {
                Map<String, Object> map = (Map<String, Object>) call.arguments;
                // All four keys are required; source must be a numeric string.
                String dadaId = map.get("game_dada_id").toString();
                String attirePlat = map.get("share_attire_plat").toString();
                String playerGuid = map.get("share_player_guid").toString();
                int source = Integer.parseInt(map.get("source").toString());
                new AttireShareHelper().openSharedAttire(activity, dadaId, attirePlat, playerGuid, source);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (GET_X51_GAME_OPEN_STATE.equals(call.method)) {
            Activity activity = SingletonUISwitcher.getInstance().getActivity();
            if (activity == null) {
                return;
            }
            LoginView loginView = ModuleManager.getInstance().getModule(LoginView.class);
            // No reply while the X51 game is not logged in.
            if (loginView.isX51GameLogin()) {
                LogUtils.debug("X5Login_FlutterBoost", "查寻状态questGameOpenState");
                GameModuleLoader.requestMainInfo(activity, loginView, result);
            }
        } else if (CHECK_APP_INSTALLED.equals(call.method)) {
            Activity activity = SingletonUISwitcher.getInstance().getActivity();
            if (activity == null) {
                result.success(false);
                return;
            }
            result.success(X5AppInstallDetector.INSTANCE.isAppInstalled(activity, "com.tencent.tmgp.qqx5"));
        } else if ("flutterSendToNativeMess".equals(call.method)) {
            if (SingletonUISwitcher.getInstance().getActivity() == null) {
                return;
            }
            Map<String, Object> map = (Map<String, Object>) call.arguments;
            if (map != null) {
                FlutterMessageEvent messageEvent = new FlutterMessageEvent();
                messageEvent.setData(map);
                EventBus.getDefault().post(messageEvent);
            }
        } else if (X51_GAME_WEB_PRELOAD.equals(call.method)) {
            Map<String, Object> map = (Map<String, Object>) call.arguments;
            Gson gson = new Gson();
            LoginInfo loginInfo = X5LoginCache.getInstance().buildLoginInfo();
            X5GameAccountInfo gameAccountInfo = gson.fromJson(gson.toJson(map), X5GameAccountInfo.class);
            // The cached account is saved once before replacement and again at the end with the
            // account built here.
            X5LoginCache.getInstance().saveAccountInfo(loginInfo.getAccountInfo());
            X5AccountInfo accountInfo = new X5AccountInfo();
            ModuleManager.getInstance().getModule(LoginView.class).updateGameAccountInfo(gameAccountInfo);
            accountInfo.setOpenKey(gameAccountInfo.getAccess_token());
            if (gameAccountInfo.getQq() != null) {
                // qq, game_id, level and sex must be numeric strings; Integer.valueOf or
                // Long.parseLong throws on anything else.
                accountInfo.setQq(Long.parseLong(gameAccountInfo.getQq()));
            }
            accountInfo.setOpenId(gameAccountInfo.getOpen_id());
            accountInfo.setPlayerId(Integer.valueOf(gameAccountInfo.getGame_id()));
            accountInfo.setPfkey(gameAccountInfo.getPf_key());
            accountInfo.setPayToken(gameAccountInfo.getPay_token());
            accountInfo.setPf(gameAccountInfo.getPf());
            accountInfo.setOpen_type(gameAccountInfo.getOpen_type());
            accountInfo.setGame_id(gameAccountInfo.getGame_id());
            accountInfo.setCid(gameAccountInfo.getCid());
            accountInfo.setDefaultLogin(gameAccountInfo.isDefaultLogin());
            accountInfo.setUid(gameAccountInfo.getUid());
            loginInfo.setAccountInfo(accountInfo);
            X5RoleInfo roleInfo = new X5RoleInfo();
            roleInfo.setName(gameAccountInfo.getZone_name());
            roleInfo.setRoleName(gameAccountInfo.getNickname());
            roleInfo.setUid(gameAccountInfo.getUid());
            roleInfo.setLevel(Integer.valueOf(gameAccountInfo.getLevel()));
            roleInfo.setOpenId(gameAccountInfo.getOpen_id());
            roleInfo.setSex(Integer.valueOf(gameAccountInfo.getSex()));
            roleInfo.setHasRole(true);
            ArrayList<X5IPAddress> addressList = new ArrayList<>();
            // Role info is attached only when at least one version server is given; otherwise only
            // the account is replaced.
            if (gameAccountInfo.getVersion_servers().size() > 0) {
                String versionServer = gameAccountInfo.getVersion_servers().get(0);
                X5IPAddress address = new X5IPAddress();
                // Splits the first entry at its first colon, e.g. "gate:7000" gives host "gate"
                // and port 7000; an entry without a colon throws.
                address.host = versionServer.substring(0, versionServer.indexOf(":"));
                address.port = Integer.parseInt(versionServer.substring(versionServer.indexOf(":") + 1, versionServer.length()));
                addressList.add(address);
                if (gameAccountInfo.getZone_id() != null && !gameAccountInfo.getZone_id().equals("")) {
                    roleInfo.setZoneId(Integer.parseInt(gameAccountInfo.getZone_id()));
                }
                LogUtils.debug("登录开始", "==version--ip=" + versionServer);
                roleInfo.setServerIpAddresses(addressList);
                loginInfo.setRoleInfo(roleInfo);
            }
            X5LoginCache.getInstance().saveAccountInfo(accountInfo);
        } else if ("get_current_laya_role".equals(call.method)) {
            String url = H5GameWebViewCacheMgr.getInstance().currentRootUrl;
            if (url != null && url.contains("&roleId") && url.contains("serverId=")) {
                Uri uri = Uri.parse(url);
                uri.getQueryParameter("roleId");
                uri.getQueryParameter("serverId");
                LogUtils.error("X5Login_FlutterBoost", "匹配大区是否一致");
            }
        } else if (OPEN_GENERAL_WEB_VIEW.equals(call.method)) {
            LockUiManager.getInstance().hideLoading();
            if (call.arguments != null) {
                try {
                    Map<String, Object> args = (Map<String, Object>) call.arguments;
                    Gson gson = new Gson();
                    String jumpParam = "";
                    if (args.get("jump_param") != null) {
                        jumpParam = args.get("jump_param").toString();
                    }
                    // An empty jump_param replies false without opening anything.
                    if (TextUtils.isEmpty(jumpParam)) {
                        result.success(false);
                        return;
                    }
                    X5GameAccountInfo newRoleInfo = gson.fromJson(gson.toJson(args), X5GameAccountInfo.class);
                    openGameWebView(jumpParam, newRoleInfo);
                    if (result != null) {
                        result.success(true);
                    }
                } catch (Exception e) {
                    result.success(false);
                }
            } else result.success(false);

        } else if ("refreshGameZoneList".equals(call.method)) {
            LogUtils.debug("大区", "notifyGameZoneList========");
            if (call.arguments != null) {
                Activity activity = SingletonUISwitcher.getInstance().getActivity();
                if (activity == null) {
                    result.success(false);
                    return;
                }
                Map<String, Object> zoneList = (Map<String, Object>) call.arguments;
                // The zone list is taken only while no servers are loaded; later lists are ignored
                // but still answered true.
                if (IdcListManager.getInstance(activity).getServerInfos().size() < 1) {
                    IdcListManager.getInstance(activity).onZoneListReceived(zoneList);
                }
                result.success(true);
            }
        } else if ("refreshGeneralWebWithChangeRole".equals(call.method)) {
            // 刷新一般网页角色
            Object value = call.arguments;
            if (value != null) {
                Map<String, Object> dataMap = (Map<String, Object>) value;
                if (dataMap != null) {
                    ExtraParamHolder extraParams = new ExtraParamHolder();
                    extraParams.setParams(dataMap);
                    //通知刷新
                    EventBus.getDefault().post(extraParams);
                }
            }
        } else if ("open_community_game_view".equals(call.method)) {
            // The community entrance is set before the null check, so it changes even for a call
            // that then replies false.
            LockUiManager.getInstance().hideLoading();
            ModuleManager.getInstance().getModule(PlayerModule.class).setCommunityEntrance(1);
            Map<String, Object> map = (Map<String, Object>) call.arguments;
            if (map == null) {
                result.success(false);
                return;
            }
            int game_id = 0;
            if (map.get("game_id") != null) {
                game_id = Integer.parseInt(map.get("game_id").toString());
            }
            int jumpType = 0;
            if (map.get("jump_type") != null) {
                jumpType = Integer.parseInt(map.get("jump_type").toString());
            }
            String jumpParam = "";
            if (map.get("jump_param") != null) {
                jumpParam = map.get("jump_param").toString();
            }
            Activity activity = SingletonUISwitcher.getInstance().getActivity();
            // Jump type 2 switches zone with role id 0 and 3 switches role; any other type sends
            // no reply.
            if (jumpType == 2) { // 大区切换
                openGameUrl(game_id, 0, jumpParam, map, result);
            } else if (jumpType == 3) { // 角色切换
                int roleId;
                try {
                    // A non-numeric jump_param gives role id 0.
                    roleId = Integer.parseInt(jumpParam);
                } catch (Exception e) {
                    roleId = 0;
                }
                X5GameId x51GameId = X5GameId.X51_GAME_ID;
                if (game_id == x51GameId.getValue()) {
                    // Inside X5FlutterTranActivity the role switch is refused with false.
                    if (activity instanceof X5FlutterTranActivity) {
                        result.success(false);
                        return;
                    }
                    String url = H5GameWebViewCacheMgr.getInstance().currentRootUrl;
                    // The role check runs only when the loaded game page URL carries both roleId
                    // and serverId; otherwise switchRole runs directly.
                    if (url != null && url.contains("&roleId") && url.contains("serverId=")) {
                        // 已经登录过页面，需要判定角色是不是当前角色
                        Uri uri = Uri.parse(url);
                        String currentRoleId = uri.getQueryParameter("roleId");
                        String currentRoleServerId = uri.getQueryParameter("serverId");
                        String openId = uri.getQueryParameter("openId");
                        String coze_qq = (String) map.get("qq");
                        int coze_zone_id = 0;
                        if (map.get("zone_id") != null) {
                            coze_zone_id = Integer.parseInt(map.get("zone_id").toString());
                        }
                        int coze_cid = 0;
                        if (map.get("cid") != null) {
                            coze_cid = Integer.parseInt(map.get("cid").toString());
                        }
                        String coze_open_id = (String) map.get("open_id");
                        // Any missing value cancels the switch with a toast, a metrics log and a
                        // disconnect message to Flutter; no reply is sent.
                        if (currentRoleId == null || currentRoleServerId == null || openId == null || coze_qq == null || coze_zone_id == 0 || coze_open_id == null) {
                            X5ToastUtil.showShort(activity, "登录失败，请选择登录角色");
                            Map<String, Object> cidMap = new HashMap<>();
                            // The cid goes out as a string, "0" when it was absent.
                            cidMap.put("cid", "" + coze_cid);
                            X5TGLogUtils.Companion.tgGameToolMetricsLog(false, "" + X5GameToolLogType.dataIssue.ordinal(), "", "" + roleId, "" + x51GameId.getValue(), "" + coze_cid);
                            getInstance().callFlutterMethod(X51_GAME_DISCONNECT, cidMap);
                            return;
                        }
                        // Rejects the switch only when role id, server id and open id all differ
                        // from the loaded page; a match on any one of the three lets switchRole
                        // run.
                        if (!currentRoleId.equals(coze_qq) && !currentRoleServerId.equals("" + coze_zone_id) && !openId.equals(coze_open_id)) {
                            X5ToastUtil.showShort(activity, "登录失败，请选择登录角色");
                            Map<String, Object> cidMap = new HashMap<>();
                            cidMap.put("cid", "" + coze_cid);
                            X5TGLogUtils.Companion.tgGameToolMetricsLog(false, "" + X5GameToolLogType.dataIssue.ordinal(), "", "" + roleId, "" + x51GameId.getValue(), "" + coze_cid);
                            getInstance().callFlutterMethod(X51_GAME_DISCONNECT, cidMap);
                            return;
                        }
                    }
                    H5GameWebViewCacheMgr.getInstance().openH5FuncWithCallback(roleId, result);
                } else {
                    openGameUrl(game_id, roleId, jumpParam, map, result);
                }
            }

        } else if ("accountCancellation".equals(call.method)) {
            Map<String, Object> map = (Map<String, Object>) call.arguments;
            String webUrl = (String) map.get("url");

            // The cancellation flag is set before the page is switched to.
            GlobalConfig.isAccountCancellation = true;
            SingletonUISwitcher.getInstance().putExtra("COMMON_WEBVIEW_URL_KEY", webUrl);
            SingletonUISwitcher.getInstance().putExtra("COMMON_WEBVIEW_TITLE", null);
            SingletonUISwitcher.getInstance().switchTo(CommonWebViewFragment.class);
        } else if ("reportFlutterBuglyLog".equals(call.method)) {
            Map<String, Object> map = (Map<String, Object>) call.arguments;
            if (map != null) {
                List<String> data = (List<String>) map.get("data");
                if (data.size() > 0) {
                    // The first entry is passed as both of the first two arguments, the second
                    // entry or "" as the third.
                    X5BuglyLogUtil.reportError(data.get(0), data.get(0), (data.size() > 1 ? data.get(1) : ""));
                }
            }
        } else if ("openExternalBrowser".equals(call.method)) {
            Context context = SingletonUISwitcher.getInstance().getActivity();
            if (context == null) {
                result.success(false);
                return;
            }
            Map<String, Object> map = (Map<String, Object>) call.arguments;
            if (map != null) {
                try {
                    String url = map.get("url").toString();

                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (i.resolveActivity(context.getPackageManager()) != null) {
                        context.startActivity(i);
                    } else {
                        LogUtils.info("未找到可用的浏览器", "未找到可用的浏览器");
                    }
                } catch (Exception e) {
                    LogUtils.info("未找到可用的浏览器", "未找到可用的浏览器");
                }
            }
            // Replies true once an activity exists, even when no browser was found.
            result.success(true);
        } else if (CHECK_APP_INSTALLED.equals(call.method)) {
            Activity activity = SingletonUISwitcher.getInstance().getActivity();
            if (activity == null) {
                result.success(false);
                return;
            }
            boolean isInstalled = X5AppInstallDetector.INSTANCE.isAppInstalled(activity, "com.tencent.tmgp.qqx5");
            result.success(isInstalled);
        } else if ("popToHome".equals(call.method)) {
            SingletonUISwitcher.getInstance().setTransitionAnim(false);
            // Flutter and web fragments are removed before the home page is switched to, with the
            // transition animation off.
            SingletonUISwitcher.getInstance().removeFragment(SeldaLorFragment.class);
            SingletonUISwitcher.getInstance().removeFragment(PersonInfoFlutterFragment.class);
            SingletonUISwitcher.getInstance().removeFragment(SocialChatFragment2.class);
            SingletonUISwitcher.getInstance().removeFragment(FlutterDetailFragment.class);
            SingletonUISwitcher.getInstance().removeFragment(FlutterListFragment.class);
            SingletonUISwitcher.getInstance().removeFragment(CommonWebViewFragment.class);
            FlutterRouteManager.getInstance().removeFragments();
            FlutterRouteManager.homeFragmentTag = FlutterRouteManager.defaultFragmentTag;
            SingletonUISwitcher.getInstance().switchTo(X5HomeFlutterFragment.class); // 主页
        } else if ("gameLogout".equals(call.method)) {
            LoginInfo loginInfo = X5LoginCache.getInstance().buildLoginInfo();
            // Account and role are cleared and saved before the logout events go out.
            loginInfo.setAccountInfo(null);
            loginInfo.setRoleInfo(null);
            X5LoginCache.getInstance().saveLoginInfo(loginInfo);
            RoleInfo roleInfo = new RoleInfo();
            roleInfo.setRoleId("");
            EventBus.getDefault().post(roleInfo);
            EventBus.getDefault().post(new X5GameLoginStatusEvent(false));
            EventBus.getDefault().post(new RoleStatusChangedEvent());
            ModuleManager.getInstance().getModule(LoginView.class).clearGameRole();
            if (X5ZennoRioModule.isOpen & !busy) {
                ModuleManager.getInstance().getModule(ZennoRioSession.class).logout();
            }
        } else if ("switchAccountInH5Callback".equals(call.method)) {
            // h5回调通知刷新结果 如果是左滑，会收到 {}否则是有值
            Map<String, Object> map = (Map<String, Object>) call.arguments;
            if (map != null) {
                // Falls back to "{}" when json is missing or not a String.
                String mapData = "{}";
                if (map.containsKey("json")) {
                    if (map.get("json") instanceof String) {
                        mapData = (String) map.get("json");
                    }
                }
                X5SwitchAccountInH5CallbackEvent event = new X5SwitchAccountInH5CallbackEvent();
                event.setDate(mapData);
                EventBus.getDefault().post(event);
            }
            result.success(true);
        } else if ("refreshWebWithChangeRole".equals(call.method)) {
            // 通知Flutter数据给H5加载刷新
            Object value = call.arguments;
            if (value != null) {
                Map<String, Object> dataMap = (Map<String, Object>) value;
                if (dataMap != null) {
                    ExtraParamHolder extraParams = new ExtraParamHolder();
                    extraParams.setParams(dataMap);
                    //通知刷新
                    EventBus.getDefault().post(extraParams);
                }
            }

        } else if (UPDATE_ROLE_AUTHORIZATION_STATUS.equals(call.method)) {
            try {
                Object arguments = call.arguments;
                // Null arguments count as "1"; an empty string keeps the default auth status, and
                // a non-numeric or non-String value lands in the catch, which posts the event with
                // the default.
                String human = "1";
                if (arguments != null) {
                    human = (String) arguments;
                }
                RoleStatusChangedEvent value = new RoleStatusChangedEvent();
                if (human != null && !human.equals("")) {
                    value.authStatus = Integer.parseInt(human);
                }
                LogUtils.info("updateRoleAuthorizationStatus", "updateRoleAuthorizationStatus 解析失败=" + human);
                EventBus.getDefault().post(value);
                if (ZennoRioModule.isStarted && SingletonUISwitcher.getInstance().getActivity() != null) {
                    ModuleManager.getInstance().getModule(ZennoRioSession.class).refreshRole();
                }
            } catch (Exception e) {
                LogUtils.info("updateRoleAuthorizationStatus", "updateRoleAuthorizationStatus 解析失败=" + e);
                RoleStatusChangedEvent value = new RoleStatusChangedEvent();
                EventBus.getDefault().post(value);
                if (ZennoRioModule.isStarted && SingletonUISwitcher.getInstance().getActivity() != null) {
                    ModuleManager.getInstance().getModule(ZennoRioSession.class).refreshRole();
                }
            }
        } else if (NOTIFY_BIND_ACCOUNT_STATE.equals(call.method)) {
            LogUtils.error("notifyBindAccountState", "==================》notifyBindAccountState是否走了这");
            try {
                Map<String, Object> args = (Map<String, Object>) call.arguments;

                X5WebViewUpdateCookieModel model = new X5WebViewUpdateCookieModel();
                // The generic cast is not checked at runtime, so only non-Map arguments reach the
                // catch.
                model.setRefreshUrlParamsMap((HashMap) args);
                EventBus.getDefault().post(model);
            } catch (Exception e) {
                X5WebViewUpdateCookieModel model = new X5WebViewUpdateCookieModel();
                model.setRefreshUrlParamsMap(null);
                EventBus.getDefault().post(model);
            }


            // Replies false on every call.
            result.success(false);
        } else if ("updateChangeRole".equals(call.method)) { //切换角色通知刷新
            RoleInfo roleInfo = new RoleInfo();
            roleInfo.setRoleId("");
            EventBus.getDefault().post(roleInfo);
            EventBus.getDefault().post(new X5GameLoginStatusEvent(false));
            ModuleManager.getInstance().getModule(LoginView.class).clearGameRole();
        } else if ("x5_notify_file_downloader_progress_message".equals(call.method)) {

        } else if ("changeRoleInRoleCard".equals(call.method)) {
            try {
                Map<String, Object> msg = (Map<String, Object>) call.arguments;
                String newCid = (String) msg.get("cid");
                //通知刷新
                HashMap<String, String> maps = new HashMap<>();
                maps.put("cid", newCid);
                X5WebViewUpdateModel model = new X5WebViewUpdateModel();
                model.setRefreshUrlParamsMap(maps);
                EventBus.getDefault().post(model);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if ("get_current_app_version".equals(call.method)) {
            Context context = null;
            if (SingletonUISwitcher.getInstance() != null) {
                context = SingletonUISwitcher.getInstance().getActivity();
            }
            // Falls back to the current activity; "0.0.1" when there is none, and no reply on
            // NameNotFoundException.
            if (context == null) {
                X5ActivityManager manager = X5ActivityManager.INSTANCE;
                if (manager.getCurrentActivity() == null) {
                    result.success("0.0.1");
                    return;
                }
                context = (Context) manager.getCurrentActivity();
            }
            try {
                PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                if (pi != null) {
                    result.success("" + pi.versionName);
                } else {
                    result.success("0.0.1");
                }
            } catch (PackageManager.NameNotFoundException e) {
                LogUtils.error("异常", "==================》是否走了这");
            }

        } else if ("xhsSharePost".equals(call.method)) {
            LogUtils.debug("X5Login_FlutterBoost", "搭搭分享接口");
            try {
                Activity activity = SingletonUISwitcher.getInstance() != null ? SingletonUISwitcher.getInstance().getActivity() : null;
                if (activity == null) {
                    result.success(-1);
                    return;
                }
                Map<String, Object> args = (Map<String, Object>) call.arguments;
                // type and id are required; the optional texts stay null when absent.
                int type = Integer.valueOf(args.get("type").toString());
                long id = Long.valueOf(args.get("id").toString());
                String title = args.get("title") == null ? null : args.get("title").toString();
                String content = args.get("content") == null ? null : args.get("content").toString();
                String img = args.get("img") == null ? null : args.get("img").toString();
                String wh = args.get("wh") == null ? null : args.get("wh").toString();
                ModuleManager.getInstance().getModule(PlayerModule.class).shareUgc(type, id, title, content, img, wh, new RequestCallback<RelayMsg>(activity) {
                    @Override
                    public void onRequestSucc(RelayMsg relayMsg) {
                        // 成功
                        result.success(relayMsg.result);
                    }

                    @Override
                    public void onRequestFaild(X5MobileErrorCode errorCode) {
                        result.success(-1);
                    }
                });
            } catch (Exception e) {
                result.success(-1);
            }
        } else if ("changeEdgePanEnabled".equals(call.method)) {
            try {
                SingletonUISwitcher.getInstance().getActivity();
                // A non-Boolean argument throws and keeps the previous value; the reply is true
                // either way.
                AppConstants.edgePanEnabled = (Boolean) call.arguments;
            } catch (Exception e) {
                e.printStackTrace();
            }
            result.success(true);
        } else if ("logoutToLogin".equals(call.method)) {
            LockUiManager.getInstance().hideLoading();
            // The login key and home tag are reset before logout runs.
            LoginState.loginKey = "";
            FlutterRouteManager.homeFragmentTag = FlutterRouteManager.defaultFragmentTag;
            ModuleManager.getInstance().getModule(LoginView.class).logout(true, true, true);
            result.success("0");
        } else if (NOTIFY_NATIVE_CONFIG_LAUNCH_INFO.equals(call.method)) {
            Object value = call.arguments;
            if (value != null) {
                Map<String, Object> map = (Map<String, Object>) value;
                if (map.containsKey("time")) {
                    // time must be an Integer and only a positive value is applied.
                    int time = (int) map.get("time");
                    if (time > 0) {
                        X5AiConfigUtils.INSTANCE.setAiSessionSecond(time);
                    }
                }
                if (map.containsKey("link")) {
                    String link = (String) map.get("link");
                    X5AiConfigUtils.INSTANCE.setAiLink(link);
                }
                if (map.containsKey("linkText")) {
                    String linkText = (String) map.get("linkText");
                    X5AiConfigUtils.INSTANCE.setAiLinkText(linkText);
                }
                if (map.containsKey("ruleText")) {
                    String ruleText = (String) map.get("ruleText");
                    X5AiConfigUtils.INSTANCE.setAiRule(ruleText);
                }
                if (map.containsKey("tipsInfo")) {
                    HashMap<String, Object> tipsInfo = (HashMap<String, Object>) map.get("tipsInfo");
                    HashMap<String, String> tips = new HashMap<>();
                    for (Map.Entry<String, Object> entry : tipsInfo.entrySet()) tips.put(entry.getKey(), String.valueOf(entry.getValue()));
                    ModuleManager.getInstance().getModule(CozeChatManager.class).applyConfig(tips);
                }
            }
        } else if (GET_DEVICE_ID.equals(call.method)) {
            X5LoginModule module = ModuleManager.getInstance().getModule(X5LoginModule.class);
            // No reply when the login module is missing.
            if (module != null)
                result.success(DeviceInfo.getAndroidId(module.context));
        } else if ("authorizeAccount".equals(call.method)) {
            // 多账号切换登录
            Map<String, Object> map = (Map<String, Object>) call.arguments;
            String openType = (String) map.get("openType");
            String source = (String) map.get("sourceType");
            // sourceType is required: "3" authorizes through X5LoginModule, "4" switches account,
            // anything else authorizes through AccountLoginController.
            if (source.equals("3")) {
                ModuleManager.getInstance().getModule(AccountLoginController.class).startLogin(openType, result);
            } else if (source.equals("4")) {
                ModuleManager.getInstance().getModule(AccountLoginController.class).startLoginWithListener(openType, result);
            } else
                ModuleManager.getInstance().getModule(AccountLoginController.class).startLogin(openType, result);
        } else if ("notifyChangePostView".equals(call.method)) {
            getInstance().callFlutterMethod("openFlutterPublishChooseView", null);
        } else if (X5CHAT_SEND_MESSAGE.equals(call.method)) {
            // Finds the last stack entry whose back tag ends with the card present page's class
            // name; later matches overwrite earlier ones.
            Stack<IX5BaseActivity> stack = X5ActivityManager.INSTANCE.getStack();
            int nativeIndex = -1;
            for (int i = 0; i < stack.size(); i++) {
                IX5BaseActivity baseActivity = stack.get(i);
                if (!TextUtils.isEmpty(baseActivity.getBackTagName()) && baseActivity.getBackTagName().endsWith(social.chat.SocialChatFragment.class.getName())) {
                    nativeIndex = i;
                }
            }
            if (nativeIndex != -1) {
                IX5BaseActivity x5Fragment = stack.get(nativeIndex);
                if (x5Fragment instanceof X5NativeActivity) {
                    SingletonUISwitcher.getInstance().setTransitionAnim(false);
                    x5Fragment.onBackPressToLastFlag();
                    // 判断栈顶上一个页面是Flutter页面，就发送Flutter消息
                    IX5BaseActivity fragment = stack.get(nativeIndex - 1);
                    if (fragment instanceof X5FlutterActivity) {
                        getInstance().callFlutterMethod(ANDROID_BACK_EVENT, null);
                    }
                }
            } else {
                IX5BaseActivity fragment = stack.get(stack.size() - 1);
                if (fragment instanceof X5FlutterActivity) {
                    getInstance().callFlutterMethod(ANDROID_BACK_EVENT, null);
                }
            }
            // 解析参数，根据发送类型切换页面到对应聊天页并发送
            try {
                Gson gson = new Gson();
                Map<String, Object> map = (Map<String, Object>) call.arguments;
                CozeChatManager chatManager = ModuleManager.getInstance().getModule(CozeChatManager.class);

                String sendType = (String) map.get("sendType");
                String message = (String) map.get("message");
                String uid = (String) map.get("userId");
                String tim_user_id = (String) map.get("tim_userId");
                String sessionId = (String) map.get("sessionId");
                String zoneId = (String) map.get("zoneId");
                String qq = (String) map.get("qq");
                String baseInfo = (String) map.get("baseInfo");
                // sendType "1" is community private chat, "2" an X51 private message, "3" an X52
                // message with a share payload and "4" a mobile game message; the presenter
                // answers result, and any exception replies false.
                if (sendType.equals("1")) {
                    HashMap<String, Object> dataJson = new HashMap<>();
                    dataJson.put("uid", uid);
                    dataJson.put("tim_user_id", tim_user_id);
                    X5CommunityPrivateChatCommonBean x5CommunityPrivateChatCommonBean = gson.fromJson(gson.toJson(dataJson), X5CommunityPrivateChatCommonBean.class);
                    ModuleManager.getInstance().getModule(CozeChatPresenter.class).setCommunityChatBean(x5CommunityPrivateChatCommonBean);
                    ModuleManager.getInstance().getModule(CozeChatPresenter.class).sendMessageWithCallback(X51AppCozeType.X51COMMUNITY_PrivateChat, sessionId, message, false, null, "", true, result);

                } else if (sendType.equals("2")) {
                    ModuleManager.getInstance().getModule(CozeChatManager.class);
                    ModuleManager.getInstance().getModule(CozeChatPresenter.class).sendGameMessage(X51AppCozeType.X51ACT_Private, sessionId, "", message, true, result);
                } else if (sendType.equals("3")) {
                    X5GameCharacterIdsModel x5GameCharacterIdsModel = gson.fromJson(baseInfo, X5GameCharacterIdsModel.class);
                    String cid = chatManager.getDbHelper().getX52GameAccountInfo().getCid();
                    HashMap<String, Object> dataJson = new HashMap<>();
                    dataJson.put("toCid", x5GameCharacterIdsModel.getCid());
                    dataJson.put("fromCid", cid);
                    // The session id is built from the sender and receiver cids by formatNumbers.
                    dataJson.put("session_id", chatManager.getDbHelper().formatNumbers(cid, x5GameCharacterIdsModel.getCid()));
                    dataJson.put("toUserInfoJson", baseInfo);
                    dataJson.put("cancelled", false);
                    String shareSession = gson.toJson(dataJson);
                    ModuleManager.getInstance().getModule(CozeChatPresenter.class).sendGameMessage(X51AppCozeType.X52ACT_Private, sessionId, shareSession, message, true, result);

                } else if (sendType.equals("4")) {
                    X5GameCharacterIdsModel x5GameCharacterIdsModel = gson.fromJson(baseInfo, X5GameCharacterIdsModel.class);
                    String cid = chatManager.getDbHelper().getX5MobileAccountInfo().getCid();
                    HashMap<String, Object> dataJson = new HashMap<>();
                    dataJson.put("toCid", x5GameCharacterIdsModel.getCid());
                    dataJson.put("fromCid", cid);
                    dataJson.put("session_id", chatManager.getDbHelper().formatNumbers(cid, x5GameCharacterIdsModel.getCid()));
                    dataJson.put("toUserInfoJson", baseInfo);
                    dataJson.put("cancelled", false);
                    String shareSession = gson.toJson(dataJson);
                    ModuleManager.getInstance().getModule(CozeChatPresenter.class).sendGameMessage(X51AppCozeType.X5MOBILE_Private, sessionId, shareSession, message, true, result);
                }
                LogUtils.info("X5Login_FlutterBoost", "发送赠卡消息" + map.toString());
            } catch (Exception e) {
                result.success(false);
            }

        } else if (NOTIFY_X51_APP_COZE_SEND_MESSAGE.equals(call.method)) {
            // Records the last stack index of the native chat page and of the session page; -1
            // means none.
            int nativeIndex = -1;
            int xIndex = -1;
            Stack<IX5BaseActivity> stack = X5ActivityManager.INSTANCE.getStack();
            for (int i = 0; i < stack.size(); i++) {
                IX5BaseActivity baseActivity = stack.get(i);
                if (!TextUtils.isEmpty(baseActivity.getBackTagName()) && baseActivity.getBackTagName().endsWith(SocialChatFragment.class.getName())) {
                    nativeIndex = i;
                }
                if (!TextUtils.isEmpty(baseActivity.getBackTagName()) && baseActivity.getBackTagName().endsWith(ChatSessionFragment.class.getName())) {
                    xIndex = i;
                }
            }
            if (nativeIndex != -1) {
                // Each Flutter page above the chat page gets one back event.
                for (int i = nativeIndex + 1; i < stack.size(); i++) { // 发现有其他框架的页面，需要关闭
                    IX5BaseActivity activity = stack.get(i);
                    if (activity instanceof X5FlutterActivity) {
                        getInstance().callFlutterMethod(ANDROID_BACK_EVENT, null);

                    }

                }
                IX5BaseActivity x5Fragment = stack.get(nativeIndex);
                // The session page is backed out first, then the native chat page.
                if (xIndex != -1) {
                    IX5BaseActivity frag = stack.get(xIndex);
                    SingletonUISwitcher.getInstance().setTransitionAnim(false);
                    frag.onBackPressToLastFlag();
                }

                if (x5Fragment instanceof X5NativeActivity) {
                    SingletonUISwitcher.getInstance().setTransitionAnim(false);
                    x5Fragment.onBackPressToLastFlag();
                    // The private chat opens 300 ms later, after the back navigation started just
                    // above.
                    HandlerUtil.getInstance().postDelayed(300L, new Runnable() {
                            @Override
                            public void run() {
                                Map<String, Object> map = (Map<String, Object>) call.arguments;
                                // Only uid, tim_user_id, avatarUrl and nickname come from Flutter;
                                // the other fields are fixed blanks and zero.
                                X5CommunityPrivateChatCommonBean x5CommunityPrivateChatCommonBean = new X5CommunityPrivateChatCommonBean(
                                        (String) map.get("uid"), (String) map.get("tim_user_id"), (String) map.get("avatarUrl"), (String) map.get("nickname"), "", 0, "", "", "");
                                String dataJson = new Gson().toJson(x5CommunityPrivateChatCommonBean);
                                ModuleManager.getInstance().getModule(CozeChatPresenter.class).openChat(X51AppCozeType.X51COMMUNITY_PrivateChat, dataJson, 0);
                            }
                        }
                    );
                } else {
                    Map<String, Object> map = (Map<String, Object>) call.arguments;
                    X5CommunityPrivateChatCommonBean x5CommunityPrivateChatCommonBean = new X5CommunityPrivateChatCommonBean(
                            (String) map.get("uid"), (String) map.get("tim_user_id"), (String) map.get("avatarUrl"), (String) map.get("nickname"), "", 0, "", "", "");
                    String dataJson = new Gson().toJson(x5CommunityPrivateChatCommonBean);
                    ModuleManager.getInstance().getModule(CozeChatPresenter.class).openChat(X51AppCozeType.X51COMMUNITY_PrivateChat, dataJson, 0);
                }
            } else {
                Map<String, Object> map = (Map<String, Object>) call.arguments;
                X5CommunityPrivateChatCommonBean x5CommunityPrivateChatCommonBean = new X5CommunityPrivateChatCommonBean(
                        (String) map.get("uid"), (String) map.get("tim_user_id"), (String) map.get("avatarUrl"), (String) map.get("nickname"), "", 0, "", "", "");
                String dataJson = new Gson().toJson(x5CommunityPrivateChatCommonBean);
                ModuleManager.getInstance().getModule(CozeChatPresenter.class).openChat(X51AppCozeType.X51COMMUNITY_PrivateChat, dataJson, 0);
            }
        } else if ("openNativeWebUrl".equals(call.method)) {
            String url = (String) ((HashMap<String, Object>) call.arguments).get("url");
            // The URL is encoded before it is stored for the webview.
            SingletonUISwitcher.getInstance().putExtra("COMMON_WEBVIEW_URL_KEY", MSDKWebView.getEncodeUrl(url));
            SingletonUISwitcher.getInstance().switchTo(CommonWebViewFragment.class);
        } else if (SEND_EMOTICON_MAP_TO_NATIVE.equals(call.method)) {
            HashMap<String, Object> args = (HashMap<String, Object>) call.arguments;
            if (args == null || args.size() == 0) {
                return;
            }
            HashMap<String, ExpressionData> expressionMap = new HashMap<>();
            // Entries whose tabOrder or allTab is missing or empty are dropped.
            for (String key : args.keySet()) {
                HashMap<String, Object> expressionInfo = (HashMap<String, Object>) args.get(key);
                if (expressionInfo != null && expressionInfo.size() > 0) {
                    ExpressionData data = new ExpressionData();
                    ArrayList<String> tabOrder = (ArrayList<String>) expressionInfo.get("tabOrder");
                    HashMap<String, Object> allTab = (HashMap<String, Object>) expressionInfo.get("allTab");
                    HashMap<String, ExpressionTab> tabMap = new HashMap<>();
                    if (tabOrder != null && tabOrder.size() > 0 && allTab != null && allTab.size() > 0) {
                        for (String tabName : tabOrder) {
                            Gson gson = new Gson();
                            // A tab named in tabOrder but absent from allTab serializes as null
                            // and is stored as a null tab.
                            tabMap.put(tabName, gson.fromJson(gson.toJson(allTab.get(tabName)), ExpressionTab.class));
                        }
                        data.setTabOrder(tabOrder);
                        data.setAllTab(tabMap);
                        expressionMap.put(key, data);
                    }
                }
                LogUtils.debug("X5Login_FlutterBoost", expressionMap.toString());
            }
            // Even when every entry was dropped, the stored expression map is replaced with an
            // empty one and saved.
            Context context = application.getApplicationContext();
            if (context != null) {
                FaceConfigManager.getInstance(context).setExpressionData(expressionMap);
                FaceConfigManager.getInstance(context).loadConfigFromCdn();
            }
        } else if (FLUTTER_GET_ANDROID_CHANNEL.equals(call.method)) {
            String configChannelID = IT.getConfigChannelID("zsxw");
            if ("00000000".equals(configChannelID)) {
                configChannelID = "00000000";
            }
            LogUtils.info("X5Login_FlutterBoost", "AppShop渠道号：" + configChannelID);
            // A null or empty channel id replies "".
            if (!TextUtils.isEmpty(configChannelID)) {
                result.success(configChannelID);
            } else {
                result.success("");
            }
        } else if (UPDATE_LOCAL_SEVER_URL.equals(call.method)) {
            try {
                HashMap<String, Object> args = (HashMap<String, Object>) call.arguments;
                if (args == null || args.size() == 0) {
                    return;
                }
                // A missing type becomes the text "null" and never matches; a missing serverUrl is
                // stored as "null".
                if (("" + (String) args.get("type")).equals("x51Laya")) {
                    String serverUrl = "" + (String) args.get("serverUrl");
                    Activity activity = SingletonUISwitcher.getInstance().getActivity();
                    LogUtils.info("getConfigLaunch", " 缓存逻辑1" + serverUrl);
                    X5SharedPreferencesUtils.saveLayaServerUrl(activity, serverUrl);
                }
                // serverName is applied even when absent, which sets the current name to null.
                GlobalConfig.currentServerName = (String) args.get("serverName");
                if ((SingletonUISwitcher.getInstance() != null ? SingletonUISwitcher.getInstance().getActivity() : null) != null) {
                    BuglyLabelUtil.initServerLabel();
                }
                result.success("");
            } catch (Exception e) {
                result.success("");
            }
        } else if ("notifyShowBubbleTips".equals(call.method)) {
            try {
                HashMap<String, Object> args = (HashMap<String, Object>) call.arguments;
                if (args == null || args.size() == 0) {
                    return;
                }
                // isShow is required; false posts an empty tips object.
                boolean isShow = (boolean) args.get("isShow");
                if (isShow) {
                    Map<String, Object> bubbleData = (Map<String, Object>) args.get("bubbleData");
                    String bubbleJson = new Gson().toJson(bubbleData);
                    X5BubbleTips tips = new Gson().fromJson(bubbleJson, X5BubbleTips.class);
                    LogUtils.debug("notifyShowBubbleTips", "isShow=" + isShow + "bubbleData=" + tips.toString());
                    X5TopicTipsEvent event = new X5TopicTipsEvent();
                    event.setShowBubbleTips(true);
                    event.setX5BubbleTips(tips);
                    EventBus.getDefault().post(event);
                } else {
                    X5TopicTipsEvent event = new X5TopicTipsEvent();
                    event.setShowBubbleTips(false);
                    event.setX5BubbleTips(new X5BubbleTips());
                    EventBus.getDefault().post(event);
                }
            } catch (Exception e) {
            }
        } else if ("x5_card_present_player".equals(call.method)) {
            HashMap<String, Object> args = (HashMap<String, Object>) call.arguments;
            if (args == null || args.size() == 0) {
                return;
            }
            // cardId must be an Integer; it is stored as a string extra and the whole map goes to
            // the metrics log.
            int cardId = (int) args.get("cardId");
            X5TGLogUtils.Companion.setTgSendMsgLogMap(args);
            SingletonUISwitcher.getInstance().putExtra("x5_card_id", "" + cardId);
            SingletonUISwitcher.getInstance().switchTo(social.chat.SocialChatFragment.class);
        } else if ("sendResourceIconsMapToNative".equals(call.method)) {
            LogUtils.info("X5Login_FlutterBoost", "接收到资源下载成功消息");
            Activity activity = SingletonUISwitcher.getInstance().getActivity();
            if (activity == null) {
                return;
            }
            try {
                HashMap<String, Object> args = (HashMap<String, Object>) call.arguments;
                // Type "1" is the bottom table and "2" the resource icons; the whole argument map
                // is serialized and compared with the stored JSON.
                String type = MapParamUtil.getString(args, "type", "");
                if (!type.isEmpty()) {
                    Gson gson = new Gson();
                    if (type.equals("1")) {
                        String tableJson = gson.toJson(args);
                        // An unchanged config skips the save and all events.
                        if (!tableJson.equals(X5SharedPreferencesUtils.getBottomTableConfig(activity))) {
                            X5SharedPreferencesUtils.saveBottomTableConfig(activity, tableJson);
                            X5BottomTableListInfo info = (X5BottomTableListInfo) gson.fromJson(tableJson,
                                    new TypeToken<X5BottomTableListInfo>() {
                                    }.getType());
                            BottomTableManager.getInstance().setTableListInfo(info);
                            EventBus.getDefault().post(info);
                            X5BottomTableEvent bottomTableEvent = new X5BottomTableEvent();
                            bottomTableEvent.setIndex(0);
                            bottomTableEvent.setUpdate(true);
                            updateHomeOtherTab(activity, bottomTableEvent);
                            EventBus.getDefault().post(bottomTableEvent);
                        }
                    } else if (type.equals("2")) {
                        String iconsJson = gson.toJson(args);
                        if (!iconsJson.equals(X5SharedPreferencesUtils.getResourceIconsConfig(activity))) {
                            X5SharedPreferencesUtils.saveResourceIconsConfig(activity, iconsJson);
                        }
                    }
                } else {
                    LogUtils.error("X5Login_FlutterBoost", "接受到资源下载成功消息处理失败 无类型");
                }
            } catch (Exception e) {
                LogUtils.error("X5Login_FlutterBoost", "接受到资源下载成功消息处理失败" + e.getMessage());
            }
        } else if ("x5_set_dark_mode_type".equals(call.method)) {
            LogUtils.info("X5Login_FlutterBoost", "X5SetThemeModeType");
            if (SingletonUISwitcher.getInstance().getActivity() == null) {
                return;
            }
            try {
                // A missing type falls back to the system theme.
                int themeType = MapParamUtil.getInt((HashMap<String, Object>) call.arguments, "type", X5ThemeType.SYSTEM.getType());
                ModuleManager.getInstance().getModule(CommonModuleApi.class).setThemeType(X5ThemeType.Companion.fromValue(themeType));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (GET_CHARACTER_ONLINE_PRIVACY_SETTINGS_RESPONSE.equals(call.method)) {
            try {
                List<Object> list = (List<Object>) ((HashMap<String, Object>) call.arguments).get("settings");
                Gson gson = new Gson();
                List<X5X51RoleOnlineModel> privacySettingsBeanList = gson.fromJson(gson.toJson(list), new TypeToken<List<X5X51RoleOnlineModel>>() {
                }.getType());
                CozeChatManager cozeChatManager = ModuleManager.getInstance().getModule(CozeChatManager.class);
                for (X5X51RoleOnlineModel x5X51RoleOnlineModel : privacySettingsBeanList) {
                    // Entries are keyed by pstid into the shared online map, replacing older
                    // entries for the same pstid.
                    cozeChatManager.getRoleOnlineMap().put(x5X51RoleOnlineModel.pstid, x5X51RoleOnlineModel);
                }
                //通知刷新界面
                EventBus.getDefault().post(new RoleOnlineRefreshEvent());
                result.success(true);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if ("getIsShowedAppUpdateAlert".equals(call.method)) {
            LogUtils.info("X5Login_FlutterBoost", "getIsShowedAppUpdateAlert");
            if (SingletonUISwitcher.getInstance().getActivity() == null) {
                result.success(false);
                return;
            }
            try {
                // Replies true only when the update alert has been shown.
                if (VersionUpdateManager.getInstance().isUpdateDialogShowing()) {
                    result.success(true);
                } else {
                    X5AlertDialogManager.getInstance().getDialogList().size();
                    result.success(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if ("x5_notify_native_exit_album".equals(call.method)) {
            // Replies true even when no album listener is set.
            if (CloudAlbumManager.getInstance().getListener() != null) {
                CloudAlbumManager.getInstance().getListener().onExitAlbum();
            }
            result.success(true);
        } else if ("x5_notify_native_change_to_album".equals(call.method)) {
            if (CloudAlbumManager.getInstance().getListener() != null) {
                CloudAlbumManager.getInstance().getListener().onChangeToAlbum();
            }
            result.success(true);
        } else if ("x5_notify_native_select_cloud_resources_complete".equals(call.method)) {
            if (CloudAlbumManager.getInstance().getListener() != null) {
                List<Object> list = (List<Object>) ((Map<String, Object>) call.arguments).get("data");
                CloudAlbumManager.getInstance().getListener().onSelectComplete(list);
            }
            result.success(true);
        } else if ("x5vConsoleEnble".equals(call.method)) {
            Map<String, Object> map = (Map<String, Object>) call.arguments;
            if (map == null) {
                LogUtils.debug("X5Login_FlutterBoost", call.method + " msgMap == null");
                return;
            }
            Activity activity = SingletonUISwitcher.getInstance().getActivity();
            if (activity == null) {
                LogUtils.debug("X5Login_FlutterBoost", "X5_V_CONSOLE_ENBLE 中context为空");
                return;
            }
            // The flag is stored as text; a missing value becomes "null".
            X5SharedPreferencesUtils.saveVConsoleEnable(activity, String.valueOf(map.get("vConsoleEnble")));
        } else if ("x5vConsoleGet".equals(call.method)) {
            Activity activity = SingletonUISwitcher.getInstance().getActivity();
            if (activity == null) {
                LogUtils.debug("X5Login_FlutterBoost", "X5_V_CONSOLE_GET 中context为空");
                return;
            }
            result.success(X5SharedPreferencesUtils.getVConsoleEnable(activity));
        }
    }
    public long filterRoleId = 0;
    public long activeId = 0;

    public final List<Callback> listeners = new ArrayList<>();

    public final String channelName = "X5Login_FlutterBoost";

    public long filterUserId = 0;


    public boolean dialogVisible = false;
    public AlertDialog alertDialog;
    public boolean statusFlag;
    public boolean dialogShown;
    public final HashMap<String, MethodChannel.MethodCallHandler> entriesByKey = new HashMap<>();

    public MethodChannel commandChannel;
    public MethodChannel eventChannel;

    public MethodChannel bridgeChannel = null;

    public FlutterPigeonApi.FlutterApi engineRegistry;


    public static final String OPEN_ROLE_PAGE = "openRolePage";
    public static final String postCommunityLogUploadResult = "postCommunityLogUploadResult";
    public static final String REQUEST_SYSTEM_NOTIFICATION_VOICE_OPEN = "requestSystemNotificationAndMessageVoiceIsOpen";
    public static final String requestMicrophoneAndAlbumIsOpen = "requestMicrophoneAndAlbumIsOpen";
    public static final String requestOpenCloseAlbumPermission = "requestOpenCloseAlbumPermission";
    public static final String requestOpenCloseMicrophonePermission = "requestOpenCloseMicrophonePermission";
    public static final String requestOpenCloseCameraPermission = "requestOpenCloseCameraPermission";
    public static String SEND_X52_AND_MOBILE_MESSAGE = "sendX52AndMobileMessage";

    public static final String requestVoiceOpenOrClose = "requestVoiceOpenOrClose";
    public static final String updateRoleAuthorizationStatus = "updateRoleAuthorizationStatus";
    public static final String notifyUpConfigUser = "notifyUpConfigUser";
    public static final String judgeIsNeedShowAds = "judgeIsNeedShowAds";
    public static final String sendEmoticonMapToNative = "sendEmoticonMapToNative";
    public static final String flutterGetAndroidChannel = "flutter_get_android_channel";
    public static final String X5_VCONSOLE_ENABLE = "x5vConsoleEnble";
    public static final String refreshGameZoneList = "refreshGameZoneList";

    public final Comparator<ContactSingle> friendComparator = new Comparator<ContactSingle>() {
        @Override
        public int compare(ContactSingle o1, ContactSingle o2) {
            if (o1 != null && o2 != null && o1.playerId != null && o2.playerId != null) {
                if (o1.playerId.zoneid == activeId && o2.playerId.zoneid != activeId) {
                    return -1;
                } else if (o1.playerId.zoneid != activeId && o2.playerId.zoneid == activeId) {
                    return 1;
                } else if (o1.playerId.zoneid != activeId) {
                    return Long.compare(o1.playerId.zoneid, o2.playerId.zoneid);
                } else if (o1.purplestarInfo == X5PurpleStarStatus.PSS_PurpleStarFriend.ordinal() && o2.purplestarInfo != X5PurpleStarStatus.PSS_PurpleStarFriend.ordinal()) {
                    return 1;
                } else if (o1.purplestarInfo != X5PurpleStarStatus.PSS_PurpleStarFriend.ordinal() && o2.purplestarInfo == X5PurpleStarStatus.PSS_PurpleStarFriend.ordinal()) {
                    return -1;
                } else if (o1.purplestarInfo == X5PurpleStarStatus.PSS_PurpleStarPlayer.ordinal() && o2.purplestarInfo != X5PurpleStarStatus.PSS_PurpleStarPlayer.ordinal()) {
                    return 1;
                } else if (o1.purplestarInfo != X5PurpleStarStatus.PSS_PurpleStarPlayer.ordinal() && o2.purplestarInfo == X5PurpleStarStatus.PSS_PurpleStarPlayer.ordinal()) {
                    return -1;
                } else if (o1.amity != o2.amity) {
                    LogUtils.d("boost-友好度", "m_amity1=" + o1.amity + "o2.m_amity=" + o2.amity);
                    return o2.amity > o1.amity ? 1 : -1;
                } else if (!TextUtils.isEmpty(o1.nick) && !TextUtils.isEmpty(o2.nick)) {
                    return o1.nick.compareToIgnoreCase(o2.nick);
                } else {
                    return 0;
                }
            } else {
                return 0;
            }
        }
    };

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
            if ((filterUserId != 0 && f.playerId.pstid == filterUserId) || (filterRoleId != 0 && f.tguid == filterRoleId)) {
                if (v == -1) {
                    res.add(f);
                    // Only the first match is pinned and its index kept. That contact is removed
                    // from the pool below, and later copies are dropped here, so it is listed once.
                    v = i;
                } else {
                    temps.remove(i);
                    i--;
                }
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
    public void callFlutter(String methodName, Map<String, Object> param, MethodChannel.Result callback) {
        this.invokeFlutterMethod(methodName, param, callback, null, null);
    }

    /**
     * The same call for native callers that take Flutter's answer as a ConfirmCallback: the answer
     * goes to call; an error or a method Flutter lacks counts as cancel.
     */
    public void callFlutter(String methodName, Map<String, Object> param, final ConfirmCallback callback) {
        callFlutter(methodName, param, new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                callback.call(result);
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                callback.onCancel();
            }

            @Override
            public void notImplemented() {
                callback.onCancel();
            }
        });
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
    public void invokeFlutterMethod(String methodName, Map<String, Object> param, MethodChannel.Result callback, MethodChannel.MethodCallHandler nativeCallback, String eventKey) {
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
                bridgeChannel.invokeMethod(methodName, param, callback);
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
        FlutterChannelHandler.getInstance().callFlutter("refresh_community_message_data", param, new MethodChannel.Result() {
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

    public void sendByteMessage(int appId, int fromId, byte[] byteData, MethodChannel.Result methodResultCallback) {
        // Null data is logged and dropped, and the result callback is not invoked.
        if (byteData == null) {
            LogUtils.d("X5Login_FlutterBoost", "flutter 消息转发失败 byteData==null");
            return;
        }
        com.idlefish.flutterboost.net.EventSender eventSender = ModuleManager.getInstance().getModule(com.idlefish.flutterboost.net.EventSender.class);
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
        FlutterChannelHandler.getInstance().callFlutter("getFromEmpowerIsType", params, new MethodChannel.Result() {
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
                                SingletonUISwitcher.getInstance().switchTo(AccountSelectFragment.class);
                            }
                            loginModule.setGameAuthorized(!loginModule.isGameAuthorized());
                            loginModule.setRoleAuthorized(loginModule.isGameAuthorized());
                        } else if (type == 2) {
                            loginModule.setBbsAuthorized(!loginModule.isBbsAuthorized());
                            LoginInfo loginInfo = X5LoginCache.getInstance().buildLoginInfo();
                            Map<String, Object> args = new HashMap<>();
                            args.put("isLoginBBS", loginInfo.isBbsLoggedIn());
                            args.put("isAuthBBS", loginModule.isBbsAuthorized());
                            FlutterChannelHandler.getInstance().notifyFlutterWithParams("setFromEmpowerIsAuthBBS", args);
                        } else if (type == 3) {
                            if (isException) {
                                SingletonUISwitcher.getInstance().switchTo(AccountSelectFragment.class);
                            }
                            loginModule.setRoleAuthorized(!loginModule.isRoleAuthorized());
                        }
                        if (!isException && type != 3) {
                            loginModule.onAuthorizationChanged(type == 1, type == 2, false);
                        }

                        // Both branches post a bare int, so a subscriber receives either the type
                        // (1 to 3) on success or the failure code. It cannot tell them apart by
                        // class.
                        EventBus.getDefault().post(type);
                    } else {
                        EventBus.getDefault().post(code);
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
        message.put("path", TextUtils.isEmpty(path) ? "/api/acme/index.php" : path);
        message.put("reqMethod", httpMethod == null ? "get" : httpMethod);
        if (params != null) {
            message.put("params", params);
        }
        // bridgeChannel must already be set when this is called.
        bridgeChannel.invokeMethod("httpRequest", message, new MethodChannel.Result() {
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
                            showToastWarning();
                        } else if (errorCode == X5FlutterRequestError.noNetwork.ordinal()) {
                            showToastNotice();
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
                if (callback != null) {
                    callback.onFail(X5FlutterRequestError.otherError.ordinal());
                }
            }
        });
    }


    public void setEventListener(MainInfoCallback mainCallback) {
        this.eventListener = mainCallback;
    }

    public <D> void requestDataWithParams(String method, String type, Map<String, Object> param, DataCallback<D> callback) {
        // Requests go out with an empty base URL.
        sendHttpRequest("", method, type, param, callback);
    }

    public void applyGameLogin(X5GameAccountInfo gameAccountInfo){
        LoginInfo loginInfo = X5LoginCache.getInstance().buildLoginInfo();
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

    public static final String SHARED_CHANNEL = "com.h3d.qqxwmobile/shared";
    public static final String flutterQuitPage = "flutter_quit_page";
    public static final String requestSendBackRedPacket = "requestSendBackRedPacket";

    public static final String REDPACKET_RECORDS = "requestRedPacketRecords";

    public static final String REFRESH_DIAMOND_COUNT = "refreshDiamondCount";

    public static final String X5_H5_OPEN_REQUEST_CLOSE_ADV_AND_PUBLISH = "x5_h5_open_request_close_adv_and_publish";

    public static final String androidPermissionRequest = "android_permission_request";
    public static final String openGeneralWebView = "openGeneralWebView";
    public static final String ANDROID_BUILD_VERSION = "android_build_version";
    public static final String androidStoragePermission = "android_storage_permission";
    public static final String exitPreview = "exitPreview";
    public static final String androidPermissionHint = "android_permission_hint";
    public static final String openCommunityReportDialog = "open_community_report_dialog";
    public static final String FLUTTER_POP_TO_PAGE = "flutter_pop_to_page";
    public static final String X5_CARD_PRESENT_ACTION = "x5_card_present_action";
    public static final String notifyHomepageDataResult = "notifyHomepageDataResult";
    public static final String notifyNativeOpenReportAlert = "notifyNativeOpenReportAlert";
    public static final String notifyNativeCancelUnreadMsgLoop = "notifyNativeCancelUnreadMsgLoop";
    public static final String PARSE_BASE64_URL_DATA = "request_parse_base64Url_data";
    public static final String logForNative = "log_for_native";
    public static final String refreshGeneralWebWithChangeRole = "refreshGeneralWebWithChangeRole";
    public static final String getRequestHomepageData = "getRequestHomepageData";
    public static final String clickCenterButton = "clickCenterButton";

    /**
     * Static, so the flag is shared by every instance and outlives any single handler.
     */
    public static boolean zennoRioConnected;

    public final List<MethodChannel.MethodCallHandler> messageHandlers = new ArrayList<>();
    public boolean active;
    public boolean dialogQueueBusy = false;
    public final Queue<ShareInfo> messageQueue = new LinkedList<>();

    /**
     * Queues the message and starts the next dialog only when none is in progress. While
     * dialogQueueBusy is set, the message waits in the queue.
     */
    public void enqueueRequest(ShareInfo message) {
        this.messageQueue.offer(message);
        if (!dialogQueueBusy) {
            showNextAccountDialog(0);
        }
    }

    /**
     * Holds work submitted before initialization. Successive calls are chained into one Runnable,
     * so only one slot is needed.
     */
    public Runnable pendingTask;

    /**
     * A null task is ignored. Once initialized, each task is posted to the main handler rather
     * than run inline. Before that, tasks pile up in pendingTask.
     */
    public void runWhenReady(Runnable task) {
        if (task == null) {
            return;
        }
        if (initialized) {
            HandlerUtil.getInstance().post(task);
        } else if (pendingTask == null) {
            pendingTask = task;
        } else {
            final Runnable pending = pendingTask;
            // Wraps the earlier pending work so it runs first and the new task second. Submission
            // order is kept no matter how many tasks arrive before initialization.
            pendingTask = new Runnable() {
                @Override
                public void run() {
                    pending.run();
                    task.run();
                }
            };
        }
    }

    /**
     * Decides whether runWhenReady posts immediately or holds the task in pendingTask.
     */
    public boolean initialized = false;

    public final void initChannels(Application application) {

        // All channels below share this engine's binary messenger. Each channel name must match
        // the one used on the Dart side.
        FlutterEngine engine = AppRuntime.getInstance().getFlutterEngine();

        engineRegistry = new FlutterPigeonApi.FlutterApi(engine.getDartExecutor().getBinaryMessenger());

        bridgeChannel = new MethodChannel(engine.getDartExecutor().getBinaryMessenger(), SHARED_CHANNEL);

        NativeBridge.bridgeHandler = new BridgeHandler() {
            @Override
            public boolean handle(String action, HashMap<String, Object> data) {
                if (action.equals("android_permission_hint")) {
                    Activity activity = SingletonUISwitcher.getInstance() != null ? SingletonUISwitcher.getInstance().getActivity() : null;
                    if (activity == null) {
                        return false;
                    }
                    // The int result is turned into a boolean. True means granted, or that the
                    // first-time hint tip was shown. This call passes no callback and refuseAlert
                    // true, so no settings dialog ever opens from here.
                    return checkPermissionAndPrompt(activity, data, null, true) == 1;
                }

                if (action.equals("android_permission_failed")) {
                    if (X5ActivityManager.INSTANCE.getGlobalActivity() == null) {
                        return false;
                    }
                    // Deferred by 200 ms, and the activity is checked again inside the Runnable
                    // because it may be gone by then. The bridge returns true at once, without
                    // waiting for this work.
                    HandlerUtil.getInstance().postDelayed(200L, new Runnable() {
                        @Override
                        public void run() {
                            if (X5ActivityManager.INSTANCE.getGlobalActivity() == null) {
                                return;
                            }

                            checkPermissionAndShowDialog(X5ActivityManager.INSTANCE.getGlobalActivity(), data);

                        }
                    });

                } else if (action.equals("android_permission_result")) {
                    if (X5ActivityManager.INSTANCE.getGlobalActivity() == null) {
                        return false;
                    }
                    // Clears the tips that checkPermissionAndPrompt shows on a first request, now
                    // that the system result has arrived.
                    TipUtils.removeContentTip();
                    TipUtils.removeWindowTip();
                }

                return true;
            }
        };
        bridgeChannel.setMethodCallHandler((call, result) -> onFlutterMethodCall(application, call, result));

        eventChannel = new MethodChannel(engine.getDartExecutor().getBinaryMessenger(), "com.h3d.qqxwmobile/alert_tool");
        eventChannel.setMethodCallHandler((call, result) -> handleNativeMethodCall(call, result));

        // This channel is not kept in a field. It lives only through its registration on the
        // messenger.
        new MethodChannel(engine.getDartExecutor().getBinaryMessenger(), "com.h3d.qqxwmobile/storage_size").setMethodCallHandler((call, result) -> handleStorageSize(call, result));

        commandChannel = new MethodChannel(engine.getDartExecutor().getBinaryMessenger(), "com.h3d.qqxwmobile/protobuf");
        commandChannel.setMethodCallHandler((call, result) -> handleMethodCall(call, result));

    }

    public void showCommunityMaintenanceAlert() {
        // With no current activity, the alert is skipped and only a log line is written.
        Activity context = SingletonUISwitcher.getInstance() != null ? SingletonUISwitcher.getInstance().getActivity() : null;
        if (null == context) {
            LogUtils.debug("X5Login_FlutterBoost", "论坛开启状态回调 null==context");
            return;

        }

        X5MsgTransmit.AlertMessage cmdMsg = new X5MsgTransmit.AlertMessage("掌炫社区功能维护中，暂时无法使用。") {


            @Override
            public String getTitle() {
                return "";
            }

            @Override
            public String cancelName() {
                return "确定";
            }

        };

        X5AlertDialogManager.getInstance().createDialogViewWithFlags(
                cmdMsg, X5AlertDialogManager.AlertDialogType.Normal,
                true, false);

    }

    public final void showTeenAlert() {
        // Removes, rather than creates, Normal dialogs keyed by the TEEN ordinal.
        X5AlertDialogManager.getInstance().removeDialogs(X5AlertDialogManager.AlertDialogQueShowType.TEEN.ordinal(),
                X5AlertDialogManager.AlertDialogType.Normal, true);

    }

    public final void handleVersionError() {
        // The SDK session is logged out and the loading overlay hidden before the login status is
        // marked as an exception. The version alert then appears on a settled login screen.
        MSDKLogin.logout("QQ", "", false);
        LockUiManager.getInstance().hideLoading();
        LoginView loginView = ModuleManager.getInstance().getModule(LoginView.class);
        if (loginView != null) {
            loginView.setLoginStatus(X5LoginStatusCode.login_status_exception);
        }

        X5MsgTransmit.AlertMessage cmdMsg = new X5MsgTransmit.AlertMessage("版本错误,暂不能进入掌上炫舞,可重新下载掌上炫舞再尝试") {


            @Override
            public String getTitle() {
                return "";
            }

            @Override
            public String okName() {
                return "确定";
            }

        };

        X5AlertDialogManager.getInstance().createDialogViewWithType(
                cmdMsg, X5AlertDialogManager.AlertDialogType.Normal);
    }

    /**
     * 检测权限，未开启权限，显示提示信息
     *
     * @return 权限已开启或已显示提示返回 1，否则返回 0
     */
    public final int checkPermissionAndPrompt(Context context, HashMap<String, Object> data, MethodChannel.Result callback, boolean refuseAlert) {
        String title = context.getString(R.string.x5_frmwk_permission_storege_title);
        String hint = context.getString(R.string.x5_frmwk_permission_storege_hint);


        // A missing key or null value means 0, storage. Type 1 is camera, and any other value, not
        // just 2, falls through to the microphone branch below. A present value must be boxed as
        // an Integer for the cast.
        int type = 0;
        if (data != null && data.containsKey("type")) {
            type = data.get("type") != null ? (int) data.get("type") : 0;

            if (type == 1) {
                title = context.getString(R.string.x5_frmwk_permission_camera_title);
                hint = context.getString(R.string.x5_frmwk_permission_camera_hint);

            } else if (type == 2) {
                title = context.getString(R.string.x5_frmwk_permission_mic_title);
                hint = context.getString(R.string.x5_frmwk_permission_mic_hint);
            }
        }

        // The result stays 0 when a denial is reported or the settings dialog is shown. It becomes
        // 1 only when the permission is granted or the first-time hint is shown.
        int result = 0;
        if (type == 0) {
            if (!PermissionManager.getInstance().hasWriteStoragePermission()) {
                // The stored flag is set the first time the hint is shown, below. From then on, a
                // missing permission always takes this denied path, so the hint appears at most
                // once per permission kind.
                if (SpUtils.getBoolean2(context, PermissionManager.STORAGE_PERMISSION_KEY)
                        || ActivityCompat.shouldShowRequestPermissionRationale(X5ActivityManager.INSTANCE.getGlobalActivity(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                    // With refuseAlert, the caller only hears "isDenied" and nothing is shown.
                    // Otherwise the reply comes later, from whichever dialog button is pressed.
                    if (refuseAlert) {
                        if (callback != null) {
                            callback.success("isDenied");
                        }
                    } else {
                        PermissionManager permissionManager = PermissionManager.getInstance();
                        X5MsgTransmit.AlertMessage cmdMsg = new X5MsgTransmit.AlertMessage(null, title) {

                            @Override
                            public String getTitle() {
                                return "提示";
                            }

                            @Override
                            public String cancelName() {
                                return "取消";
                            }

                            @Override
                            public String okName() {
                                return "前往设置";
                            }

                            @Override
                            public boolean showTitle() {
                                return true;
                            }

                            @Override
                            public void cancelButton() {
                                if (callback != null) {
                                    // The strings "cancle", "isDenied", "ok" and "isGrand" are
                                    // sent back as-is. Changing their spelling changes what the
                                    // caller receives.
                                    callback.success("cancle");
                                }
                            }

                            @Override
                            public void clickOKButton() {
                                if (callback != null) {
                                    callback.success("isDenied");
                                }
                                if (permissionManager != null) {
                                    permissionManager.openAppSettings();
                                }
                            }

                        };

                        X5AlertDialogManager.getInstance().createDialogViewWithFlags(
                                cmdMsg, X5AlertDialogManager.AlertDialogType.Normal,
                                true, true);
                    }
                } else {
                    // First request for this permission: the caller gets "ok", a hint tip is
                    // shown, and the flag is saved. The tip is removed later by
                    // "android_permission_result".
                    if (callback != null) {
                        callback.success("ok");
                    }
                    TipUtils.showContentTip(getCurrentActivity(), hint);
                    SpUtils.putBoolean(context, PermissionManager.STORAGE_PERMISSION_KEY, true);
                    result = 1;
                }
            } else {

                if (callback != null) {
                    callback.success("isGrand");
                }
                result = 1;
            }

        } else if (type == 1) {
            if (!PermissionUtils.hasPermission(context, android.Manifest.permission.CAMERA)) {
                Activity activity = X5ActivityManager.INSTANCE.getGlobalActivity();
                if (SpUtils.getBoolean2(context, PermissionManager.CAMERA_PERMISSION_KEY)
                        || ActivityCompat.shouldShowRequestPermissionRationale(activity, android.Manifest.permission.CAMERA)) {

                    if (refuseAlert) {
                        if (callback != null) {
                            callback.success("isDenied");
                        }

                    } else {

                        PermissionManager permissionManager = PermissionManager.getInstance();
                        X5MsgTransmit.AlertMessage cmdMsg = new X5MsgTransmit.AlertMessage(null, title) {
                            @Override
                            public String cancelName() {
                                return "取消";
                            }

                            @Override
                            public String getTitle() {
                                return null;
                            }

                            @Override
                            public String okName() {
                                return "前往设置";
                            }

                            @Override
                            public void cancelButton() {
                                if (callback != null) {
                                    callback.success("cancle");
                                }
                            }

                            @Override
                            public void clickOKButton() {
                                if (callback != null) {
                                    callback.success("isDenied");
                                }
                                if (permissionManager != null) {
                                    permissionManager.openAppSettings();
                                }
                            }

                        };

                        X5AlertDialogManager.getInstance().createDialogViewWithFlags(
                                cmdMsg, X5AlertDialogManager.AlertDialogType.Normal,
                                true, true);
                    }
                } else {
                    if (callback != null) {
                        callback.success("ok");
                    }
                    TipUtils.showContentTip(getCurrentActivity(), hint);
                    SpUtils.putBoolean(context, PermissionManager.CAMERA_PERMISSION_KEY, true);
                    result = 1;
                }
            } else {
                if (callback != null) {
                    callback.success("isGrand");
                }
                result = 1;
            }
        } else {
            if (!PermissionUtils.hasPermission(context, android.Manifest.permission.RECORD_AUDIO)) {
                if (SpUtils.getBoolean2(context, PermissionManager.MIC_PERMISSION_KEY)
                        || ActivityCompat.shouldShowRequestPermissionRationale(X5ActivityManager.INSTANCE.getGlobalActivity(), android.Manifest.permission.RECORD_AUDIO)) {

                    if (refuseAlert) {
                        if (callback != null) {
                            callback.success("isDenied");
                        }

                    } else {
                        PermissionManager permissionManager = PermissionManager.getInstance();
                        X5MsgTransmit.AlertMessage cmdMsg = new X5MsgTransmit.AlertMessage(null, title) {
                            @Override
                            public String cancelName() {
                                return "取消";
                            }

                            @Override
                            public String getTitle() {
                                return null;
                            }

                            @Override
                            public String okName() {
                                return "前往设置";
                            }

                            @Override
                            public void cancelButton() {
                                if (callback != null) {
                                    callback.success("cancle");
                                }
                            }

                            @Override
                            public void clickOKButton() {
                                if (callback != null) {
                                    callback.success("isDenied");
                                }
                                if (permissionManager != null) {
                                    permissionManager.openAppSettings();
                                }
                            }

                        };

                        X5AlertDialogManager.getInstance().createDialogViewWithFlags(
                                cmdMsg, X5AlertDialogManager.AlertDialogType.Normal,
                                true, true);
                    }
                } else {
                    if (callback != null) {
                        callback.success("ok");
                    }
                    TipUtils.showContentTip(getCurrentActivity(), hint);
                    SpUtils.putBoolean(context, PermissionManager.MIC_PERMISSION_KEY, true);
                    result = 1;
                }
            } else {
                if (callback != null) {
                    callback.success("isGrand");
                }
                result = 1;
            }
        }

        return result;
    }

    /**
     * The runtime is destroyed before plugins are set up again with a null second argument. This
     * needs a current activity in SingletonUISwitcher, because getApplication is reached through
     * it with no null check.
     */
    public void disposeFlutterBoost() {
        LogUtils.debug("X5Login_FlutterBoost", "注销 FlutterBoost");
        AppRuntime.getInstance().destroy();
        FlutterChannelHandler.getInstance().initPlugins(SingletonUISwitcher.getInstance().getActivity().getApplication(), null);
    }

    public void clearPendingTask() {
        pendingTask = null;
    }

    /**
     * 权限管理状态
     */
    public final void getPermissionStatus(MethodChannel.Result result) {
        Activity activity = SingletonUISwitcher.getInstance() != null ? SingletonUISwitcher.getInstance().getActivity() : null;

        HashMap<String, Object> resultMap = new HashMap<>();
        // The callback is always answered. With no activity, only success=false is sent and no
        // permission keys are present.
        if (activity == null) {
            resultMap.put("success", Boolean.FALSE);
            result.success(resultMap);
        } else {

            boolean isMicrophoneOpen = PermissionUtils.isMicrophoneAvailable(activity);
            boolean isAlbumPermissionIsOpen = PermissionUtils.hasPermission(activity, android.Manifest.permission.READ_EXTERNAL_STORAGE);
            boolean isCameraPermissionIsOpen = PermissionUtils.hasPermission(activity, android.Manifest.permission.CAMERA);

            resultMap.put("microphoneIsOpen", isMicrophoneOpen);
            resultMap.put("albumPermissionIsOpen", isAlbumPermissionIsOpen);
            resultMap.put("cameraPermissionIsOpen", isCameraPermissionIsOpen);
            resultMap.put("success", Boolean.TRUE);

            result.success(resultMap);
        }

    }

    /**
     * 通知管理状态
     */
    public final void getNotificationStatus(MethodChannel.Result result) {
        Activity activity = SingletonUISwitcher.getInstance() != null ? SingletonUISwitcher.getInstance().getActivity() : null;

        HashMap<String, Object> resultMap = new HashMap<>();

        if (activity == null) {
            resultMap.put("success", Boolean.FALSE);
            result.success(resultMap);
        } else {

            // soundIsClose is read directly from the socialNoticeSystem preference, not computed
            // here.
            resultMap.put("systemNotificationIsOpen", PushEnabledChecker.isPushEnabled(activity));
            resultMap.put("soundIsClose", SpUtils.getBoolean2(activity, PrefKeys.socialNoticeSystem));
            resultMap.put("success", Boolean.TRUE);

            result.success(resultMap);
        }

    }

    /**
     * 缓存大小
     */
    public final void getCacheSize(HashMap<String, Object> data, MethodChannel.Result result) {
        // The activity is captured on the calling thread. The directory walks then run on a new
        // thread so the caller is not blocked.
        Context context = SingletonUISwitcher.getInstance() != null ? SingletonUISwitcher.getInstance().getActivity() : null;
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (context != null) {
                    long chachesize; //目录大小
                    chachesize = FileUtils2.getDirectorySize(new File(context.getCacheDir() + "/betterPlayerCache")); //缓存目录
                    long imageSize = CacheUtils.getImageCacheSize(context); //图片缓存目录
                    long extener = CacheUtils.getExternalCacheSize();
                    long externtra = 0;

                    try{
                        // communityCache may arrive as a Long or an Integer. Any other type, or a
                        // null value, throws inside the try and is logged, and the extra size
                        // stays 0.
                        if(data!=null && data.containsKey("communityCache")){
                            Object obj = data.get("communityCache");
                            if(obj instanceof Long){
                                externtra = (Long)obj;
                            }
                            else{
                                externtra = ((Integer) obj).intValue();
                            }
                        }

                    }catch (Exception e){
                        LogUtils.debug("X5Login_FlutterBoost", "清除缓存异常");
                    }

                    // All four sizes are summed before formatting. For example, 1024 + 2048 + 0 +
                    // 4096 bytes gives a formatted 7168 bytes.
                    final String sizeStr = FileUtils2.formatFileSize(extener + chachesize + externtra + imageSize);

                    // The reply is posted back through the main handler instead of being called
                    // from the worker thread.
                    HandlerUtil.getInstance().post(new Runnable() {
                        @Override
                        public void run() {
                            result.success(sizeStr);
                        }
                    });
                } else {
                    HandlerUtil.getInstance().post(new Runnable() {
                        @Override
                        public void run() {
                            // With no activity, a fixed "0.00M" is sent so the caller still
                            // receives an answer.
                            result.success("0.00M");
                        }
                    });
                }
            }
        }).start();
    }


    public int count = 0;

    /**
     * 通知Flutter断开云游戏
     */
    public void disconnectZennoRio() {
        LogUtils.debug("X5Login_FlutterBoost", "X5---disconnectCloudGame回调通知拉起授权 断开云游戏" + count);

        //断开后立刻回退游戏界面
        if (SingletonUISwitcher.getInstance().getActivity() instanceof X5FlutterTranActivity) {
            FlutterChannelHandler.getInstance().notifyFlutterEvent("android_back_event");
        }


        // The static flag is cleared right away, before the delayed call. Code that reads it in
        // the next 500 ms already sees the game as disconnected.
        FlutterChannelHandler.zennoRioConnected = false;
        HandlerUtil.getInstance().postDelayed(500L, new Runnable() {
            @Override
            public void run() {
                // count is read when the Runnable runs, not when it is scheduled, so changes made
                // during the delay are sent.
                bridgeChannel.invokeMethod("clickRightButton", count);
            }
        });


    }

    /**
     * Empties both the handler list and the keyed map together, so neither keeps entries the other
     * has dropped.
     */
    public void clearHandlers() {
        messageHandlers.clear();
        entriesByKey.clear();
    }

    public final void showToastNotice() {
        Context context = AppRuntime.getInstance().getContext();
        X5ToastUtil.showFirstConfigToast(context);
    }

    public final void showToastWarning() {
        Context context = AppRuntime.getInstance().getContext();
        X5ToastUtil.showThirdConfigToast(context);
    }

    public void openUrl(String url) {

        FlutterRoute route = new FlutterRoute.Builder()
                .url(url)
                .params(new HashMap<String, Object>()).build();


        this.getCurrentState().getNavigator().open(route);
        LogUtils.info("X5Login_FlutterBoost", "X5FlutterBoost的open方法执行");
    }

    public void openUrlWithParams(String url, Map<String, Object> params) {

        FlutterRoute route = new FlutterRoute.Builder()
                .url(url)
                .params(params).build();


        this.getCurrentState().getNavigator().open(route);
    }


    public void openGameWebView(String url, X5GameAccountInfo info) {

        // Both extras are set before switchTo, so the web view fragment can read them once it is
        // shown.
        SingletonUISwitcher.getInstance().putExtra("GAME_ACTIVITY_WEBVIEW_URL_KEY", url);
        SingletonUISwitcher.getInstance().putExtra("URl_PARA_KEY", info);

        SingletonUISwitcher.getInstance().switchTo( CommonWebViewFragment2.class);

    }
    public static final String notifyGameRoleIsExit = "notifyGameRoleIsExit";
    public static final String notifyNativeRotateScreen = "notifyNativeRotateScreen";
    public static final String notifyX5MobileAccountVersionErr = "notifyX5MobileAccountVersionErr";
    public static final String get_device_id = "get_device_id";
    //查询消息数
    public static final String GET_MESSAGE_UNREAD_COUNT = "getMessageUnreadCount";
    public static final String SET_LOADING_HIDDEN = "setLoadingHidden";
    public static final String getX5CardCollection = "x5_card_present_action";
    public static final String x51GameWebPreload = "x51GameWebPreload";
    public static final String REQUEST_FOLLOW_DATA_LIST = "request_follow_data_list";
    public static final String X5_NOTIFY_NATIVE_UPLOAD_PICTURE_PROGRESS = "x5_notify_native_upload_picture_progress_message";
    public static final String androidPermissionFailed = "android_permission_failed";
    public static final String androidPermissionResult = "android_permission_result";
    public static final String changeEdgePanAction = "changeEdgePanAction";
    public static final String TG_LOG_CARD_COLLECTION = "tgLogCardCollection";

    public final void openPrivacyPage(String url) {
        Context activity = null;
        if (SingletonUISwitcher.getInstance() != null) {
            activity = SingletonUISwitcher.getInstance().getActivity();
        }
        LogUtils.info(channelName, "(openPrivacyInfo) ");
        if (activity == null) {
            return;
        }
        final X5LoginModule loginModule = ModuleManager.getInstance().getModule(X5LoginModule.class);
        final ChatContactsManager mMyFriendsManager = ModuleManager.getInstance().getModule(ChatContactsManager.class);
        if (!loginModule.gameConnected) {
            return;
        }
        if (mMyFriendsManager.getGameAccount() == null) {
            return;
        }
        final Context finalContext = activity;
        LockUiManager.getInstance().showLoading();
        ModuleManager.getInstance().getModule(SettingService.class).requestToken(new RequestCallback<QueryZhiJiTokenRes>(activity) {
            @Override
            public void onRequestSucc(QueryZhiJiTokenRes vo) {
                LockUiManager.getInstance().hideLoading();
                if (vo != null && vo.isSuccess()) {
                    StringBuilder sb = new StringBuilder(url);
                    String openId = ModuleManager.getInstance().getModule(LoginView.class).getGameId();
                    String gameId = "10";
                    String lastLoginTime = "" + ModuleManager.getInstance().getModule(LoginView.class).getLastLoginTime();
                    String areaId = "" + ModuleManager.getInstance().getModule(LoginView.class).getLoginType();
                    sb.append("?openid=").append(openId);
                    sb.append("&token=").append(vo.token);
                    sb.append("&game_id=").append(gameId);

                    sb.append("&source=").append("xy_privacy");
                    sb.append("&login_type=").append("zhiji");
                    sb.append("&system_id=").append("1");
                    sb.append("&plat_id=").append("1");
                    sb.append("&x5_pocket_app=").append("1");
                    sb.append("&role_id=").append(lastLoginTime);
                    sb.append("&area_id=").append(areaId);
                    final String resUrl = sb.toString();
                    LogUtils.d(channelName, "打开隐私信息查询 url=" + resUrl);

                    SingletonUISwitcher.getInstance().putExtra("COMMON_WEBVIEW_URL_KEY", resUrl);
                    SingletonUISwitcher.getInstance().putExtra("COMMON_WEBVIEW_TITLE", "隐私合规小助手");
                    SingletonUISwitcher.getInstance().putExtra("NEED_UPDATE_TITLE", false);
                    SingletonUISwitcher.getInstance().switchTo(CommonWebViewFragment.class);

                } else {
                    X5ToastUtil.showSecondConfigToast(finalContext);
                }
            }

            @Override
            public void onRequestFaild(X5MobileErrorCode errcode) {
                super.onRequestFaild(errcode);
                LockUiManager.getInstance().hideLoading();
                if (errcode == X5MobileErrorCode.Mobile_Error_Data) {
                    X5ToastUtil.showSecondConfigToast(finalContext);
                }
            }
        });
    }

    public final void openCommonWebView(String title, String url) {
        SingletonUISwitcher.getInstance().putExtra("COMMON_WEBVIEW_URL_KEY", url);
        SingletonUISwitcher.getInstance().putExtra("COMMON_WEBVIEW_TITLE", title);
        SingletonUISwitcher.getInstance().switchTo(CommonWebViewFragment.class);
    }

    public static final String notifyX5MobileAccountLogin = "notifyX5MobileAccountLogin";

    public void openGameUrl(int gameId, int jumpKind, final String gameUrl, final Map arguments, final MethodChannel.Result result) {
        String h5url = gameUrl;
        SingletonUISwitcher.getInstance().getActivity();

        Gson mGson = new Gson();
        final X5GameAccountInfo info = mGson.fromJson(mGson.toJson(arguments), X5GameAccountInfo.class);
        int urlType = 0;
        boolean replied = false;
        if (gameUrl.contains("urlType")) {
            String urlTypeLength = gameUrl.substring(gameUrl.indexOf("urlType"));
            if (urlTypeLength.contains("&")) {
                urlType = Integer.valueOf(urlTypeLength.substring(urlTypeLength.indexOf("=") + 1, urlTypeLength.indexOf("&")));
            } else {
                urlType = Integer.valueOf(urlTypeLength.substring(urlTypeLength.indexOf("=") + 1, urlTypeLength.length()));
            }
        }

        if (gameId == X5GameId.X51_GAME_ID.getValue()) {
            if (info != null) {
                if (!(info.getOpen_id() == null || info.getOpen_id().equals(""))) {
                    applyGameLogin(info);
                }
                h5url = h5url + "&roleID=" + info.getZone_id();
            }
        } else if (gameId == X5GameId.X5_MOBILE_GAME_ID.getValue()) {
            if (urlType == 3) {
                if (!TextUtils.isEmpty(h5url) && info != null && info.getZone_id() != null && info.getExt_info() != null) {
                    if (info.getExt_info().getArea_id() != null) {
                        info.getExt_info().getArea_id().equals("1");
                    }
                    String appendUrl = (h5url.contains("?") ? "&" : "?") + "area=" + info.getExt_info().getArea_id() +
                            "&partition=" + info.getZone_id() + "&platid=" + info.getExt_info().getPlatid() + "&envid=" + info.getEnv_area() +
                            "&x5app=1";
                    String thirdPartTags = "";
                    if (info.getOpen_type() != null && info.getOpen_type().equals("1")) {
                        thirdPartTags = "qc|YOUR_QQ_APP_ID|";
                    } else {
                        thirdPartTags = "wx|YOUR_WECHAT_APP_ID|";
                    }

                    thirdPartTags = thirdPartTags + info.getOpen_id() + "|" + info.getAccess_token();
                    try {
                        h5url = h5url + appendUrl + ("&milo_login_status=" + URLEncoder.encode(thirdPartTags, "UTF-8"));
                        LogUtils.info("手游==", h5url + "长度=" + h5url.length() + "&serviceZone=" + 1);
                    } catch (UnsupportedEncodingException e) {
                        throw new RuntimeException(e);
                    }
                    SingletonUISwitcher.getInstance().putExtra("X5_MOBILE_DATA", info);
                    if (result != null) {
                        result.success(true);
                        replied = true;
                    }
                }
            } else if (urlType == 4 && info != null && info.getOpen_id() != null) {
                // 查找#的索引位置
                int index = h5url.indexOf('#');
                if (index != -1) {
                    // 分割字符串
                    String prefix = h5url.substring(0, index);
                    String suffix = h5url.substring(index);
                    String sessionid = info.getOpen_type() == null || !info.getOpen_type().equals("1") ? "hy_gameid" : "openid";
                    String sessiontype = info.getOpen_type() == null || !info.getOpen_type().equals("1") ? "wc_actoken" : "kp_accesstoken";
                    String qq_appid = info.getOpen_type() == null || !info.getOpen_type().equals("1") ? "wxAppid2" : "qq_appid";
                    String appId = info.getOpen_type() == null || !info.getOpen_type().equals("1") ? "YOUR_WECHAT_APP_ID" : "YOUR_QQ_APP_ID";
                    h5url = prefix + "&openid=" + info.getOpen_id() + "&openkey=" + info.getAccess_token()
                            + "&sessionid=" + sessionid
                            + "&sessiontype=" + sessiontype + "&" + qq_appid + "=" + appId
                            + suffix + "&serviceZone=" + 1;

                    // 更新后的URL
                    System.out.println("更新后的URL: " + h5url);
                } else {
                    System.out.println("URL中没有#符号");
                }
            }


        } else if (gameId == X5GameId.X52_GAME_ID.getValue()) {
            if (jumpKind == 100010) {
                ModuleManager.getInstance().getModule(IZennoRioModule.class).startZennoRio(info);
                if (result != null) {
                    result.success(true);
                }
                return;
            } else if (jumpKind == 100016) {
                String nickname;
                if (TextUtils.isEmpty(info.getNick_name())) {
                    nickname = info.getNickname();
                } else {
                    nickname = info.getNick_name();
                }
                String openId = info.getOpen_id();
                String appId = "YOUR_QQ_APP_ID";
                String accessToken = info.getAccess_token();
                String xiaowoUrl = info.getXiaowo_url();
                String qq = info.getQq();
                String totalUrl = xiaowoUrl
                        + "?appid=" + appId
                        + "&appOpenid=" + openId
                        + "&accessToken=" + accessToken
                        + "&uin=" + qq
                        + "&nickName=" + Uri.encode(nickname)
                        + "&roleName=" + Uri.encode(nickname)
                        + "&areaId=" + info.getZone_id()
                        + "&areaName=" + info.getZone_name()
                        + "&serverId=" + info.getZone_id()
                        + "&serverName=" + info.getZone_name()
                        + "&gameId=" + info.getGame_id();
                SingletonUISwitcher.getInstance().putExtra("X52_H5_URL_KEY", totalUrl);
                SingletonUISwitcher.getInstance().putExtra("X5_X52_DATA", info);
                SingletonUISwitcher.getInstance().putExtra("NEED_GAMEID", gameId);
                SingletonUISwitcher.getInstance().switchTo(AccountWebFragment.class);
                if (result != null) {
                    result.success(true);
                }
                return;
            } else {
                if (info != null && info.getZone_id() != null && h5url.contains("urlType")) {
                    String appendUrl = (h5url.contains("?") ? "&" : "?") + "area=" + info.getZone_id() + "&x5app=1";
                    SingletonUISwitcher.getInstance().putExtra("X5_MOBILE_DATA", info);
                    h5url = h5url + appendUrl;
                } else {
                    h5url = h5url + "&x5app=1";
                }
            }
        }


        if (urlType == 4) {
            SingletonUISwitcher.getInstance().putExtra("NEED_LOGIN", false);
            SingletonUISwitcher.getInstance().putExtra("NEED_ROLE", false);
        } else {
            SingletonUISwitcher.getInstance().putExtra("NEED_LOGIN", true);
            SingletonUISwitcher.getInstance().putExtra("NEED_ROLE", true);
        }
        SingletonUISwitcher.getInstance().putExtra("NEED_SHARE", true);
        if (info != null) {
            if (info.getFirst_channel_id() > 0) {
                SingletonUISwitcher.getInstance().putExtra("X5_POST_CHANNEL_ID", info);
            }
        }
        SingletonUISwitcher.getInstance().putExtra("NEED_GAMEID", gameId);
        SingletonUISwitcher.getInstance().putExtra("COMMON_WEBVIEW_URL_KEY", h5url);
        SingletonUISwitcher.getInstance().putExtra("SHARELINK", gameUrl);
        SingletonUISwitcher.getInstance().switchTo(CommonWebViewFragment.class);
        if (gameId == X5GameId.X51_GAME_ID.getValue()) {
            ModuleManager.getInstance().getModule(PlayerModule.class).onResultCode(2);
        }

        if (result != null && !replied) {
            result.success(true);
        }
    }

    //获取剪切板内容
    public String readClipboardText(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = clipboard.getPrimaryClip();
        if (clipData != null && clipData.getItemCount() > 0) {
            CharSequence text = clipData.getItemAt(0).getText();
            if (text != null) {
                return text.toString();
            }
        }
        return "";
    }
    public MethodChannel secondaryChannel = null;
    public MethodChannel auxiliaryChannel = null;
    public boolean channelsReady = false;

    //存储原生到flutter的通信体
    public void addRecord(MethodChannel.MethodCallHandler channelResult) {
        if (!messageHandlers.contains(channelResult)) {
            messageHandlers.add(channelResult);
        }
    }

    public void setPageTitle(String title) {
        SingletonUISwitcher.getInstance().switchBackToTag(title);
    }

    public FlutterChannelHandler() {
    }

    public static class BridgeHolder {
        public static final FlutterChannelHandler instance = new FlutterChannelHandler();
    }

    public interface Callback {
        void onResult(String msg);

        void onError(String error);

        default void onPageShow(String flutterName) {
        }

        default void onPageHide(String flutterName) {
        }
    }

    public boolean busy = false;

    public boolean alertShowing = false;
    /**
     * Process-wide flag shared by all users of the class, with no synchronisation in this file.
     */
    public static boolean channelReady;
    public static final String SHARED_CHANNEL_READY = "sharedChannelReady";
    public static final String REQUEST_PRIVATE_CHAT_REPORT_DIALOG = "request_private_chat_report_dialog";
    public static final String REQUEST_X5_LOCAL_CACHE = "requestX5LocalCache";
    public static final String OPEN_WEB_PAGE = "open_web_page";
    public static final String X5_JUDGE_IS_HAVE_POST_EDIT_PAGE = "x5_judge_is_have_post_edit_page";
    public static final String X5_WEIXIN_QRCODE_SIGN = "x5_weixin_qrcode_sign";
    public static final String X5_CHAT_SEND_MESSAGE = "x5_chat_send_message";
    public static final String SWITCH_ROLE = "switchRole";
    public static final String X5_NOTIFY_FILE_DOWNLOADER_PROGRESS_MESSAGE = "x5_notify_file_downloader_progress_message";
    public static final String GET_REQUEST_QUIT_LOGIN = "getRequestQuitLogin";
    public static boolean loginChecked;
    public static final String REQUEST_APPEND_DELETE_SYSTEM_NOTICE_TAGS_BIND = "requestAppendDeleteSystemNoticeTagsBind";
    public static final String AUTHORIZE_ACCOUNT = "authorizeAccount";
    public static final String OPEN_EXTERNAL_BROWSER = "openExternalBrowser";
    public static final String LOGOUT_TO_LOGIN = "logoutToLogin";
    public static final String CHECK_LOGIN_STATUS = "checkLoginStatus";
    public static final String REQUEST_BIND_HOME_CHANNEL_TAGS = "requestBindHomeChannelTags";
    public static final String X5_WEIXIN_AUTH = "x5_weixin_auth";
    public static final String SWITCH_ACCOUNT_IN_H5_CALLBACK = "switchAccountInH5Callback";
    public static final String CROWD_NUM_TO_LOGIN = "crowdNumTologin";
    public static final String INTERACT_ACTION_TAG_UPLOAD = "InteractActionTagUpload";
    public static final String ON_PAGE_SHOW = "onPageShow";
    public static final String GET_CHARACTER_FRIEND_LIST = "getCharacterFriendList";
    /**
     * Same string as LOGOUT_TO_LOGIN, so both names match the same channel method, and a switch
     * cannot list both as cases.
     */
    public static final String ACCOUNT_LOGOUT_TO_LOGIN = "logoutToLogin";
    public static final String OPEN_MALL_CENTER_PAGE = "openMallCenterPage";
    public static final String CHECK_APP_UPDATE_NEW = "checkAppUpdateNew";
    public static final String GET_GAME_CHARACTER_INFOS = "getGameCharacterInfos";
    public static final String POST_GAME_MSG_SESSION_TOP_OR_SILENCE = "postGameMsgSessionTopOrSilence";
    public static final String CLEAR_TOKEN = "clear_token";
    public static final String GET_CHARACTER_FRIEND_SHOW_STATUS = "getCharacterFriendShowStatus";
    public static final String GET_GAME_MSG_SESSION_TOP_OR_SILENCE = "getGameMsgSessionTopOrSilence";
    public static final String HTTP_REQUEST = "httpRequest";
    public static final String ROLE_LIST = "roleList";
    public static final String SCREEN_SHOT_ANDROID_ROOT_PAGE = "screenShotAndroidRootPage";
    public static final String REFRESH_COMMUNITY_MESSAGE_DATA = "refresh_community_message_data";
    public static final String MUGAPP_LOGIN = "mugappLogin";
    public static final String AUTO_LOGIN = "autoLogin";
    public static final String X5_OPEN_SHOW_ZOOM_IMAGES = "X5OpenShowZoomImages";
    public static final String POST_COMMUNITY_LOG_UPLOAD_RESULT = "postCommunityLogUploadResult";
    public static final String POST_GAME_MSG_SESSION_DELETE = "postGameMsgSessionDelete";
    public static final String GET_TOKEN = "getToken";
    public static boolean gameConnected;
    public static final String NOTIFY_FLUTTER_CLEAR_DATA = "notifyFlutterClearData";
    public static final String NOTIFY_SELECTED_FRIEND = "notifySelectedFriend";
    public static boolean roleLoaded;
    public static final String NOTIFY_NATIVE_JUDGE_IS_SHOW_CONTENT_DIALOG = "notify_native_judge_is_show_content_dialog";
    public static final String REQUEST_SYSTEM_NOTIFICATION_AND_MESSAGE_VOICE_IS_OPEN = "requestSystemNotificationAndMessageVoiceIsOpen";
    public static final String OPEN_COMMUNITY_GAME_VIEW = "open_community_game_view";
    public static final String REQUEST_FLUTTER_GET_LOGIN_INFO_CHANNEL = "request_flutter_get_login_info_channel";
    public static boolean homeShown;
    public static final String NOTIFY_FLUTTER_JUDGE_IS_SHOW_CONTENT_DIALOG = "notify_flutter_judge_is_show_content_dialog";
    public static final String REQUEST_MICROPHONE_AND_ALBUM_IS_OPEN = "requestMicrophoneAndAlbumIsOpen";
    public static final String GET_CURRENT_LAYA_ROLE = "get_current_laya_role";
    public static final String NOTIFY_REFRESH_ORIGIN_COMMUNITY_HEAD_INFO = "notifyRefreshOriginCommunityHeadInfo";
    public static final String GET_CURR_LOGIN_ROLE = "getCurrLoginRole";
    public static final String REQUEST_CAN_SEND_PRIVATE_MESSAGE_SEND_STATUS = "request_can_send_private_message_send_status";
    public static final String REQUEST_OPEN_CLOSE_ALBUM_PERMISSION = "requestOpenCloseAlbumPermission";
    public static final String BEGIN_CHANGE_ROLE = "beginChangeRole";
    public static final String REQUEST_FIRST_CHANNEL_INVOKE = "requestFirstChannelInvoke";
    public static final String NATIVE_SHOW_LOADING = "nativeShowLoading";
    public static final String GET_SERVER_URL = "getServerUrl";
    public static final String REQUEST_OPEN_CLOSE_MICROPHONE_PERMISSION = "requestOpenCloseMicrophonePermission";
    public static final String NOTIFY_HAS_CHANGED_IN_GAME_FRIENDS = "notifyHasChangedInGameFriends";
    public static final String GET_ALL_GAME_DATAS = "get_all_game_datas";
    public static final String NATIVE_SHOW_ALERT = "nativeShowAlert";
    public static final String X5_GAME_FRIENDS_REQUEST_COMMUNITY_INFO = "x5_game_friends_request_community_info";
    public static final String REQUEST_OPEN_CLOSE_CAMERA_PERMISSION = "requestOpenCloseCameraPermission";
    public static final String ON_OPEN_SHARE_DADA_LIST_PAGE = "onOpenShareDaDaListPage";
    public static final String REQUEST_VOICE_OPEN_OR_CLOSE = "requestVoiceOpenOrClose";
    public static final String GAME_LOGOUT = "gameLogout";
    public static final String REQUEST_MSG_USER_INFO = "requestMsgUserInfo";
    public static final String OPEN_SHARED_DADA_ATTIRE = "openSharedDadaAttire";
    /**
     * Not final, like SEND_X52_AND_MOBILE_MESSAGE, so it cannot be a case label.
     */
    public static String REQUEST_X52_AND_MOBILE_GAME_MSG_LIST = "requestX52AndMobileGameMsgList";
    public static final String REQUEST_OPEN_CLOSE_SYSTEM_NOTIFICATION = "requestOpenCloseSystemNotification";
    public static final String UPDATE_CHANGE_ROLE = "updateChangeRole";
    public static final String POST_EVENT_TRACKING_REPORT = "post_event_tracking_report";
    public static final String NATIVE_X5_SHARE_RESULT = "nativeX5ShareResult";
    public static final String X5_GAIN_CARD_COLLECT = "x5_gain_card_collect";
    /**
     * Not final, so its value can change at runtime and it cannot be a case label.
     */
    public static String REQUEST_CURRENT_ACCOUNT_IS_BIND_PHONE = "requestCurrentAccountIsBindPhone";
    public static final String FLUTTER_LOGIC_INIT_COMPLETE = "flutterLogicInitComplete";
    public static final String REQUEST_AND_UPDATE_CHANNEL_DISTURB_STATUS = "requestAndUpdateChannelDisturbStatus";
    public static final String NATIVE_SHOW_MORE_DIALOG = "nativeShowMoreDialog";
    public static final String REQUEST_RED_PACKET_RECORDS = "requestRedPacketRecords";
    public static final String TG_LOG_UPLOAD_ANDROID_CPU_INFO = "tgLogUploadAndroidCpuInfo";
    public static final String REQUEST_PRIVATE_AND_CHANNEL_NOTICE_OPEN_STATUS = "requestPrivateAndChannelNoticeOpenStatus";
    public static final String REQUEST_OPEN_POST_DETAIL_PAGE = "request_open_post_detail_page";
    public static final String REQUEST_SEND_BACK_RED_PACKET = "requestSendBackRedPacket";
    public static final String ACCOUNT_CANCELLATION = "accountCancellation";
    public static final String REQUEST_JUDGE_IS_REVIEW_SERVER = "requestJudgeIsReviewServer";
    public static final String REQUEST_CURRENT_USER_IS_BLOCKED = "requestCurrentUserIsBlocked";
    public static final String OPEN_CHANGE_ROLE_PAGE = "openChangeRolePage";
    public static final String REQUEST_APP_NOTICE_STATUS = "request_app_notice_status";
    public static final String OPEN_FLUTTER_PUBLISH_CHOOSE_VIEW = "openFlutterPublishChooseView";
    public static final String FLUTTER_QUIT_PAGE = "flutter_quit_page";
    public static final String CHANGE_ROLE_IN_ROLE_CARD = "changeRoleInRoleCard";
    public static final String POCKET_ACCOUNT_BIND_GAME_ROLE = "pocketAccountBindGameRole";
    public static final String NOTIFY_CLICK_HOMEPAGE_AGAIN = "notify_click_homepage_again";
    public static final String X5_H5_INAPP_COMMON_MSG = "x5_h5_inapp_common_msg";
    public static final String X51_GAME_HAVE_ROLE_LOGIN = "x51GameHaveRoleLogin";
    public static final String REQUEST_GAME_ROLE_IS_EXIT = "requestGameRoleIsExit";
    public static final String GET_LOGINED_GAME_DATA = "getLoginedGameData";
    public static final String X5_SHOW_GAIN_TOAST_CLICK = "x5_show_gain_toast_click";
    public static final String NOTIFY_NATIVE_CHANNEL_IS_SESSION_TOP_AND_DISTURB = "notify_native_channel_is_session_top_and_disturb";
    public static final String GET_WEB_VIEW_ACCOUNT_INFO = "getWebViewAccountInfo";
    public static final String X5_GET_SESSION_LIST = "x5_get_session_list";
    public static final String X5_GAIN_CARD_COLLECT_CLOSE = "x5_gain_card_collect_close";
    public static final String NOTIFY_FLOWS_DATA_RESULT = "notifyFlowsDataResult";
    public static final String NOTIFY_NATIVE_OPEN_REPORT_ALERT = "notifyNativeOpenReportAlert";
    public static final String OPEN_OFFICIAL_INFO_CHANNEL_SECOND_PAGE = "openOfficialInfoChannelSecondPage";
    public static final String NOTIFY_CLICK_POST_PUBLISH = "notify_click_post_publish";
    public static final String X5_GUIDE_COLLECT_CLOSE = "x5_guide_collect_close";
    public static final String NOTIFY_FANS_DATA_RESULT = "notifyFansDataResult";
    public static final String GET_REQUEST_HOMEPAGE_DATA = "getRequestHomepageData";
    public static final String GET_GAME_RED_DOT = "getGameRedDot";
    public static final String X5_GAIN_CARD_COLLECT_CLOSE_TOAST = "x5_gain_card_collect_close_toast";
    public static final String NOTIFY_UPDATE_LOGIN_STATUS = "notifyUpdateLoginStatus";
    public static final String LOGIN_ROLE_CALL_BACK_FLUTTER = "loginRoleCallBackFlutter";
    public static final String NOTIFY_CHANGE_POST_VIEW = "notifyChangePostView";
    public static final String NOTIFY_CROP_IMAGE = "notifyCropImage";
    public static final String POST_TABAR_CLICK_EVENT = "postTabarClickEvent";
    public static final String REQUEST_X52_AND_MOBILE_GROUP_LIST = "requestX52AndMobileGroupList";
    public static final String TEST_H5_TOKEN = "testH5Token";
    public static final String X5_NOTIFY_DARK_MODE_ANDROID = "x5_notify_dark_mode_android";
    public static final int REQUEST_CODE = 1001;
    /**
     * Same string as OPEN_CHANGE_ROLE_PAGE, so the two names are interchangeable on the channel.
     */
    public static final String ROLE_OPEN_CHANGE_ROLE_PAGE = "openChangeRolePage";
    public static final String X52_AND_MOBILE_GROUP_LIST_RESPONSE = "X52AndMobileGroupListResponse";
    public static final String GET_HTTP_HEADER = "getHttpHeader";
    public static final String REQUEST_OPEN_JUMP_PAGE = "request_open_jump_page";
    public static final String POST_COMMUNITY_IS_MUTE_STATUS = "postCommunityIsMuteStatus";
    public static final String REQUEST_X52_AND_MOBILE_SESSION_LIST = "requestX52AndMobileSessionList";
    public static final String REQUEST_X51_GAME_MSG_LIST = "requestX51GameMsgList";
    public static final String X5_OPEN_SAVE_WEBVIEW_IMAGE_PAGE = "x5_open_save_webview_image_page";
    public static final String REQUEST_CHANGE_HOMEPAGE_TAB = "request_change_homepage_tab";
    public static final String NOTIFY_MESSAGE_UNREAD_COUNT = "notifyMessageUnreadCount";
    public static final String REPORT_FLUTTER_BUGLY_LOG = "reportFlutterBuglyLog";
    public static final String OPEN_GAME_CHANNEL = "openGameChannel";
    public static final String X5_NOTIFY_LOCAL_PATH_TO_POST_PUBLISH = "x5_notify_local_path_to_post_publish";
    public static final String NOTIFY_FROM_EMPOWER_IS_TYPE = "notifyFromEmpowerIsType";
    public static final String SEND_MESSAGE = "sendMessage";
    public static final String TG_LOG_UPLOAD_CHAT_MESSAGE = "tgLogUploadChatMessage";
    public static final String METHOD_SEND_GAME_MESSAGE = "sendGameMessage";
    public static final String METHOD_GET_GAME_MESSAGES = "getGameMessages";
    public static final String TG_LOG_UPLOAD_GAME_CONNECT = "tgLogUploadGameConnect";
    public static final String NOTIFY_TEXT_COPY = "notify_text_copy";
    public static final String OPEN_NATIVE_WEB_URL = "openNativeWebUrl";
    public static final String GET_CURRENT_APP_VERSION = "get_current_app_version";
    public static final String CLICK_LEFT_BUTTON = "clickLeftButton";
    public static final String SET_GAME_CONNECT_TYPE = "setGameConnectType";
    public static final String OPEN_X52_GAME_CLOUD = "openX52GameCloud";
    public static final String CHANGE_EDGE_PAN_ENABLED = "changeEdgePanEnabled";
    public static final String CLICK_RIGHT_BUTTON = "clickRightButton";
    public static final String POP_TO_HOME = "popToHome";
    public static final String X5_NOTIFY_FILE_DOWNLOADER_MESSAGE = "x5_notify_file_downloader_message";
    /**
     * Same string as CLICK_CENTER_BUTTON, so a switch cannot list both as cases.
     */
    public static final String NAV_CLICK_CENTER_BUTTON = "clickCenterButton";
    public static final String NOTIFY_CHANGE_HOME_TABAR = "notify_change_home_tabar";
    public static final String XHS_SHARE_POST = "xhsSharePost";
    public static final String FLUTTER_SEND_TO_NATIVE_MESS = "flutterSendToNativeMess";
    public static final String REFRESH_GENERAL_WEB_WITH_CHANGE_ROLE = "refreshGeneralWebWithChangeRole";
    public static final String OPEN_FLUTTER_PAGE = "openSeldaLor";
    public static final String NOTIFY_SCREEN_INSET_BOTTOM = "notifyScreenInsetBottom";
    public static final String NOTIFY_NATIVE_CANCEL_UNREAD_MSG_LOOP = "notifyNativeCancelUnreadMsgLoop";
    public static final String X5_OSS_ROLE_CARD = "X5OssRoleCard";
    public static final String NOTIFY_NATIVE_REFRESH_CHANNEL_SESSION = "notifyNativeRefreshChannelSession";
    public static final String FLUTTER_RESPONSE_MSG = "flutter_response_msg";
    public static final String SEND_RESOURCE_ICONS_MAP_TO_NATIVE = "sendResourceIconsMapToNative";
    public static final String X5_OPEN_FEED_BACK = "X5OpenFeedBack";
    public static final String UPLOAD_FLUTTER_LOG = "uploadFlutterLog";
    public static final String X5_NOTIFY_NATIVE_ADD_MESSAGE_PICTURE = "x5_notify_native_add_message_picture";
    public static final String ANDROID_STORAGE_PERMISSION = "android_storage_permission";
    public static final String X5_CARD_PRESENT_PLAYER = "x5_card_present_player";
    public static final String NOTIFY_SHOW_BUBBLE_TIPS = "notifyShowBubbleTips";
    public static final String CHECK_APP_UPDATE = "checkAppUpdate";
    public static final String X5_NATIVE_COMMUNITY_RESEND_PICTURE_MESSAGE = "x5_native_community_resend_picture_message";
    public static final String ANDROID_PERMISSION_REQUEST = "android_permission_request";
    public static final String X5_NOTIFY_NATIVE_UPLOAD_PICTURE_PROGRESS_MESSAGE = "x5_notify_native_upload_picture_progress_message";
    public static final String ANDROID_PERMISSION_HINT = "android_permission_hint";
    public static final String X5_DISMISS_GAIN_TOAST = "x5_dismiss_gain_toast";
    public static final String INVOKE_REQUEST_CDN_CONFIG_URL = "invoke_request_cdn_config_url";
    public static final String X5_NOTIFY_NATIVE_COMPRESS_GIF = "x5NotifyNativeCompressGif";
    public static final String ANDROID_PERMISSION_FAILED = "android_permission_failed";
    public static final String X5_SET_DARK_MODE_TYPE = "x5_set_dark_mode_type";
    public static final String REQUEST_FANS_DATA_LIST = "request_fans_data_list";
    public static final String X5_CHAT_REQUEST_CARD_TRANSFER_INFO = "x5_chat_request_card_transfer_info";
    /**
     * Must equal the name the Dart side uses for this channel.
     */
    public static final String ALERT_TOOL_CHANNEL = "com.h3d.qqxwmobile/alert_tool";
    public static final String ANDROID_PERMISSION_RESULT = "android_permission_result";
    public static final String X5_V_CONSOLE_ENABLE = "x5vConsoleEnble";
    public static final String GET_IS_SHOWED_APP_UPDATE_ALERT = "getIsShowedAppUpdateAlert";
    public static final String REQUEST_BIND_PUSH_TAGS = "request_bind_push_tags";
    public static final String X5_CHAT_REQUEST_SEND_CARD_TRANSFER = "x5_chat_request_send_card_transfer";
    /**
     * Must equal the name the Dart side uses for this channel.
     */
    public static final String STORAGE_SIZE_CHANNEL = "com.h3d.qqxwmobile/storage_size";
    public static final String NOTIFY_X5_MOBILE_ACCOUNT_LOGIN = "notifyX5MobileAccountLogin";
    public static final String X5_V_CONSOLE_GET = "x5vConsoleGet";
    public static final String OPEN_CARD_WEB_VIEW_SUCCESS = "openCardWebViewSuccess";
    public static final String REQUEST_SOCIAL_UNREAD_COUNT_DATA = "request_social_unread_count_data";
    public static final String X5_CHAT_REQUEST_ACCEPT_CARD_TRANSFER = "x5_chat_request_accept_card_transfer";
    /**
     * Must equal the name the Dart side uses for this channel.
     */
    public static final String PROTOBUF_CHANNEL = "com.h3d.qqxwmobile/protobuf";
    public static final String NOTIFY_IS_NEED_UPDATE = "notifyIsNeedUpdate";
    public static final String WEB_JUMP_TO_ANY_PAGE = "webJumpToAnyPage";
    public static final String X5_NOTIFY_NATIVE_EXIT_ALBUM = "x5_notify_native_exit_album";
    public static final String REQUEST_PRIVATE_CHAT_MANAGE_DIALOG = "request_private_chat_manage_dialog";
    public static final String TG_GAME_TOOL_METRICS_LOG = "tgGameToolMetricsLog";
    public static final String NOTIFY_GAME_ROLE_IS_EXIT = "notifyGameRoleIsExit";
    public static final String GET_GAME_ZONE_LIST = "getGameZoneList";
    public static final String X5_NOTIFY_NATIVE_CHANGE_TO_ALBUM = "x5_notify_native_change_to_album";
    public static final String REQUEST_SHOW_DELETE_TOP_CONVERSION_DIALOG = "request_show_delete_top_conversion_dialog";
    public static final String NOTIFY_X5_MOBILE_ACCOUNT_VERSION_ERR = "notifyX5MobileAccountVersionErr";
    public static final String REFRESH_GAME_ZONE_LIST = "refreshGameZoneList";
    public static final String X5_NOTIFY_NATIVE_SELECT_CLOUD_RESOURCES_COMPLETE = "x5_notify_native_select_cloud_resources_complete";
    public static final String REQUEST_BATCH_QUERY_BLACK_STATUS = "request_batch_query_black_status";
    public static final String GET_CHARACTER_ONLINE_PRIVACY_SETTINGS = "getCharacterOnlinePrivacySettings";

    // Converts strings to and from GB18030 and forwards protobuf events.
    private void handleMethodCall(MethodCall call, MethodChannel.Result result) {
        Map<String, Object> inputMap;

        switch (call.method) {
            case "encodeStringList":
                // Each string is encoded on its own, so output index i always holds the bytes of
                // input string i. If the charset lookup fails part-way, the reply still succeeds
                // but holds only the strings before the failure.
                ArrayList<String> stringList = (ArrayList<String>)call.arguments;
                ArrayList<byte[]> byteList = new ArrayList<>();
                try {
                    for (String str : stringList) {
                        byte[] stringBytes = str.getBytes("gb18030");
                        byteList.add(stringBytes);
                    }
                } catch (UnsupportedEncodingException ex) {
                    ex.printStackTrace();
                }
                result.success(byteList);
                break;

            case "decodeStringList":
                // Each array is decoded on its own, so output index i holds the text of input
                // array i. On a charset failure the reply is a shorter list, not an error.
                ArrayList<byte[]> byteArrayList = (ArrayList<byte[]>)call.arguments;
                ArrayList<String> decodedList = new ArrayList<>();

                try{
                    for (byte[] byteArray : byteArrayList) {
                        String decodedStr = new String(byteArray, "gb18030");
                        decodedList.add(decodedStr);
                    }
                }catch (UnsupportedEncodingException e){
                    e.printStackTrace();
                }
                result.success(decodedList);

                break;

            case "encodeGB18030":
                String rawString = (String)call.arguments;
                // Starts as an empty array so that a charset failure still replies with success
                // and zero bytes rather than leaving the call unanswered.
                byte[] encodedData2 = new byte[0];

                try {
                    // GB18030 keeps ASCII as one byte per character and uses two or four bytes for
                    // other characters, so "A" gives 1 byte and a single Han character gives at
                    // least 2.
                    encodedData2 = rawString.getBytes("gb18030");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                result.success(encodedData2);

                break;

            case "decodeGB18030":
                byte[] dataBytes = (byte[])call.arguments;
                // Starts empty so that a charset failure replies with success and "" rather than
                // an error.
                String decodedString2 = "";

                try {
                    decodedString2 = new String(dataBytes, "gb18030");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                result.success(decodedString2);

                break;

            case "sendEvent":
                inputMap = (Map<String, Object>)call.arguments;
                // The ids are parsed from their toString form, so Dart may send them as ints or as
                // numeric strings: 12 and "12" both give 12. A missing key throws
                // NullPointerException and a non-numeric value throws NumberFormatException, in
                // both cases before any reply is sent.
                sendByteMessage(Integer.parseInt(inputMap.get("eventId").toString()), Integer.parseInt(inputMap.get("resEventId").toString()), (byte[])inputMap.get("data"), result);

                break;
        }
    }

    /**
     * Accepts a reply and ignores it, for calls whose result is not needed.
     */
    public static void onVoidResult(Void voidResp) {
    }

    /**
     * The callback's configure runs before initChannels, so anything it sets up on the engine
     * already exists when the channels are created.
     */
    private void registerFlutterBoost(AppRuntime.FlutterEngineCallback initCallback, Application application, FlutterEngine flutterEngine) {
        // A null callback is allowed and simply skips engine configuration.
        if (initCallback != null) {
            initCallback.configure(flutterEngine);
        }
        LogUtils.d("X5Login_FlutterBoost", "注册FlutterBoost 完成");
        initChannels(application);
    }

    /**
     * Every caller gets the same instance, so the channel fields and queues below are shared
     * process-wide.
     */
    public static FlutterChannelHandler getInstance() {
        return BridgeHolder.instance;
    }

    /**
     * Returns Unit so it can be passed where a Kotlin function type is expected.
     */
    private Unit reportGainToastClick(String toastId, String msgId) {
        Map<String, Object> args = new HashMap<>();
        args.put("toast_id", toastId);
        args.put("msg_id", msgId);
        // Reads the field once into a local, so the null check and the call use the same reference
        // even if the field is reassigned meanwhile.
        MethodChannel eventChannel = this.eventChannel;
        // Before the channels exist the event is dropped without any error.
        if (eventChannel != null) {
            eventChannel.invokeMethod(X5_SHOW_GAIN_TOAST_CLICK, args);
        }
        return null;
    }

    /**
     * Sends the same method name and arguments as reportGainToastClick, so Dart cannot tell the
     * two apart.
     */
    private Unit reportGainToastTap(String toastId, String msgId) {
        Map<String, Object> args = new HashMap<>();
        args.put("toast_id", toastId);
        args.put("msg_id", msgId);
        MethodChannel eventChannel = this.eventChannel;
        if (eventChannel != null) {
            eventChannel.invokeMethod(X5_SHOW_GAIN_TOAST_CLICK, args);
        }
        return null;
    }

    private void setupFlutterEngine(AppRuntime.FlutterEngineCallback initCallback, FlutterEngine flutterEngine) {
        LogUtils.d("X5Login_FlutterBoost", "注册FlutterBoost完成");
        // Starts the Dart default entrypoint before the callback runs, which is the reverse of
        // registerFlutterBoost, where configure runs first and the engine is not started here at
        // all.
        flutterEngine.getDartExecutor().executeDartEntrypoint(DartExecutor.DartEntrypoint.createDefault());
        LogUtils.d("X5Login_FlutterBoost", "注册FlutterBoost完成 executeDartEntrypoint");
        // A null callback is allowed, and the Dart code is already running whether or not it is
        // given.
        if (initCallback != null) {
            initCallback.configure(flutterEngine);
        }
    }
    public static String CURRENT_ACCOUNT_IS_BIND_PHONE = "requestCurrentAccountIsBindPhone";

    public static final String LOGIN_ROLE_CALLBACK_FLUTTER = "loginRoleCallBackFlutter";
    public static final String X5V_CONSOLE_ENABLE = "x5vConsoleEnble";
    public long lastTime;
    public long recordTime;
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
                LogUtils.d("Alert dialog show",call.method + needLogin + "当前是否是引导页 === " + LoadingPageView.picMsgView +"=content="+ contentText);
                AlertContentHolder.lastContent = contentText;
                if (LoadingPageView.picMsgView|| X5SplashActivity.splashActive) {
                    LogUtils.d("X5Login_FlutterBoost",call.method + " " + LoadingPageView.picMsgView  + "," + X5SplashActivity.splashActive);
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
                // clearing throws. Without an activity, nothing is cleared. Dart awaits the reply.
                CacheUtils.clearAllCache(context, new CacheClearCallback() {
                    @Override
                    public void onCacheCleared() {
                        X5ToastUtil.showToast(context, context.getString(R.string.x5_clear_suc_tip));
                        clearCommunityMessages(context);
                        result.success(null);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                clearCommunityMessages(context);
                result.success(null);
            }
        } else {
            result.success(null);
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
        callFlutter(eventName, map, (MethodChannel.Result) null);
    }

    public static boolean zennoRioDisconnected; // 发送私聊

    public static String X52_AND_MOBILE_GAME_MSG_LIST = "requestX52AndMobileGameMsgList"; // 私聊消息列表

    public static final String OPEN_CLOSE_SYSTEM_NOTIFICATION = "requestOpenCloseSystemNotification"; // 当前账号是否绑定手机

    public static final String REPORT_LOG_SECONDARY_INTERFACE = "requestReportLogSecondaryInterface";

    public static final String CARD_PRESENT_ACTION = "x5_card_present_action";

    public static final String SHOW_GAIN_TOAST = "x5_show_gain_toast";

    /**
     * Always posts with an empty path and the given parameters.
     */
    public <D> void requestData(Map<String, Object> requestParam, DataCallback<D> callBack){
        requestDataWithParams("", "post", requestParam,callBack);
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
                            showToastWarning();
                        }
                        else if (err == X5FlutterRequestError.noNetwork.ordinal()) {
                            showToastNotice();
                        }

                        // Every netErr still reaches onFail, including timeout and no-network,
                        // after their own handling above. The raw error integer is passed through
                        // unchanged.
                        if (reponsesKey != null) {
                            reponsesKey.onFail(err);
                        }
                    } else {
                        Map<String,Object> dataMap = (Map<String,Object>)hashMap.get("data");
                        // The code is read through toString(), so it parses whether Dart sends it
                        // as a number or as a string. If "code" is missing, the result is
                        // onFail(otherError).
                        int code = Integer.parseInt(dataMap.get("code").toString());
                        LogUtils.d("X5Login_FlutterBoost","Flutter http请求返回 成功 code=" + code);
                        ApiResponse<D> apiResponse = new ApiResponse<>();
                        Type[] interfaces = null;
                        if (reponsesKey != null) {
                            interfaces = reponsesKey.getClass().getGenericInterfaces();
                        }
                        Type genType = null;
                        if (interfaces != null) {
                            int interfaceCount = interfaces.length;

                            // The response type comes from the callback's own class: the last
                            // non-null type argument of its generic interfaces wins. The callback
                            // therefore has to be a class that implements DataCallback with a
                            // concrete type, such as new DataCallback<Foo>(){...}. If that class
                            // also implements an interface without type arguments, the cast here
                            // throws, and the caller gets onFail(otherError).
                            for(int j = 0; j < interfaceCount; ++j) {
                                Type[] typeArguments = ((ParameterizedType)interfaces[j]).getActualTypeArguments();
                                int paramCount = typeArguments.length;

                                for(int p = 0; p < paramCount; ++p) {
                                    Type ty = typeArguments[p];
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
                        Object converted = JsonConverter.fromMap((HashMap<String, Object>)dataMap.get("data"), resClass);
                        D resByType = null;
                        if (converted != null) {
                             resByType = (D) converted;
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
                if (reponsesKey != null) {
                    reponsesKey.onFail(X5FlutterRequestError.otherError.ordinal());
                }
            }

            @Override
            public void notImplemented() {
                if (reponsesKey != null) {
                    reponsesKey.onFail(X5FlutterRequestError.otherError.ordinal());
                }
            }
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
                flutterEngine -> registerFlutterBoost(flutterEngineCallback, application, flutterEngine), config);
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
                        bridgeChannel.invokeMethod(
                                "clickLeftButton",
                                finalShareInfo.getOrder()
                        );
                        dialogVisible = false;
                        dialogQueueBusy = false;
                        showNextAccountDialog(type);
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
                        bridgeChannel.invokeMethod(
                                "clickCenterButton",
                                finalShareInfo2.getOrder()
                        );
                        dialogVisible = false;
                        dialogQueueBusy = false;
                        showNextAccountDialog(type);
                    }
                });
                bt_alert_middle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        busy = false;
                        alertDialog.dismiss();
                        bridgeChannel.invokeMethod(
                                "clickRightButton",
                                finalShareInfo2.getOrder()
                        );
                        dialogVisible = false;
                        dialogQueueBusy = false;
                        showNextAccountDialog(type);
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
                                    FlutterChannelHandler.getInstance().notifyFlutterEvent("android_back_event");
                                }
                                LogUtils.d("X5Login_FlutterBoost","X5---disconnectZennoRio dialog断开云游戏");
                                ModuleManager.getInstance().getModule(ZennoRioSession.class).startQueue();
                                zennoRioDisconnected = true;
                                dialogVisible = false;
                                dialogQueueBusy = false;
                                showNextAccountDialog(type);
                            }
                            else
                            {alertDialog.dismiss();
                                bridgeChannel.invokeMethod(
                                        "clickRightButton",
                                        finalShareInfo1.getOrder()
                                );
                                dialogQueueBusy = false;
                                dialogVisible = false;
                                showNextAccountDialog(type);
                                }
                        }
                    });
                    bt_alert_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            busy = false;
                            alertDialog.dismiss();
                            bridgeChannel.invokeMethod(
                                    "clickLeftButton",
                                    finalShareInfo1.getOrder()
                            );
                            dialogVisible = false;
                            dialogQueueBusy = false;
                            showNextAccountDialog(type);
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
                            bridgeChannel.invokeMethod(
                                    "clickRightButton",
                                    finalShareInfo3.getOrder()
                            );
                            dialogVisible = false;
                            dialogQueueBusy = false;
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
            dialogShown = true;

            // busy is set only after show() succeeds, and every button clears it.
            busy = true;

        } catch (Exception e) {
            dialogQueueBusy = false;
            LogUtils.d("x5Flutter","授权弹窗异常" + e.toString());

            return;
        }
    }
}
