/*
 * Bridges native Android code and Flutter through one shared instance, reached by getInstance,
 * which holds the MethodChannels and the method and channel names both sides must agree on.
 * Incoming calls are split by purpose: handleMethodCall converts text to and from GB18030 bytes,
 * handleNativeMethodCall turns Dart alert and toast requests into native dialogs or queued account
 * dialogs, and handleStorageSize reports free storage. Outgoing calls use bridgeChannel, including
 * sendHttpRequest2, which has Dart run an HTTP request and converts the reply to the callback's
 * type argument. Account dialogs wait in messageQueue, and showNextAccountDialog shows them one at
 * a time. Setup runs initPlugins, then registerWithDefaultConfig, then registerFlutterBoost.
 */
package flutter;

import android.app.AlertDialog;
import android.app.Application;

import com.h3d.x51gameapp.module.social.event.ContactSingle;
import com.h3d.x51gameapp.utils.LogUtils;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.dart.DartExecutor;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import kotlin.Unit;
import model.ShareInfo;
import account.session.MainInfoCallback;
import alert.AlertContentHolder;
import android.app.Activity;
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
import com.h3d.x51gameapp.module.version_update.VersionUpdateManager;
import com.h3d.x51gameapp.ui.view.table.BottomTableManager;
import com.tencent.qqxwandroid.R;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import app.loading2.LoadingPageView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import app.calterex.ZennoRioSession;
import app.calterex.X5ZennoRioModule;
import com.h3d.x51app.framework.ui.toast.X5GainCardUtil;
import com.h3d.x51app.framework.ui.view.X5TextView;
import com.h3d.x51gameapp.module.login.logic.X5FlutterRequestError;
import com.h3d.x51gameapp.utils.ImageLoadUtil;
import com.idlefish.flutterboost.containers.X5FlutterTranActivity;
import com.tencent.flutter.apm.launch.FlutterLaunchMonitor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import account.session.ApiResponse;
import account.session.JsonConverter;

/**
 * The three MethodChannel fields start as null. callFlutterMethod, callFlutterMethodWithReply,
 * replyEventData and the gain-toast reporters check them before use. sendHttpRequest2 and the
 * alert button handlers use them directly, so the channels must be set up before those run. The
 * boolean flags and some names are static and shared across the process; everything else lives on
 * the single instance.
 */
public class FlutterBoost {

    /**
     * Registered through addListener, which skips a listener that is already present, and dropped
     * with removeListener.
     */
    public interface Callback {
        void onResult(String message);

        void onError(String message);
    }

    // Holder for the lazily created singleton instance.
    public static class BridgeHolder {
        /**
         * Created when BridgeHolder is first initialized, which the JVM does on first use such as
         * the first getInstance call. Creation is therefore lazy and happens exactly once without
         * explicit locking.
         */
        public static final FlutterBoost instance = new FlutterBoost();
    }

    /**
     * The strings from here on are method names sent over the channels. The value on each side
     * must match exactly, so changing a value breaks any caller that still uses the old text.
     */
    public static final String TG_CLOUD_ALBUM_ACTION = "tgCloudAlbumActio";
    public static final String REQUEST_SEND_RED_PACKET = "requestSendRedPacket";
    /**
     * Static, so this flag is shared across the whole process rather than held by the instance.
     */
    public static boolean channelReady;
    public static final String SHARED_CHANNEL_READY = "sharedChannelReady";
    public static final String REQUEST_PRIVATE_CHAT_REPORT_DIALOG = "request_private_chat_report_dialog";
    public static final String GET_CHARACTER_ONLINE_PRIVACY_SETTINGS_RESPONSE = "getCharacterOnlinePrivacySettingsResponse";
    public static final String SET_CURRENT_WEB_ORIENTATION = "setCurrentWebOrientation";
    public static final String REQUEST_X5_LOCAL_CACHE = "requestX5LocalCache";
    public static final String OPEN_WEB_PAGE = "open_web_page";
    public static final String X5_JUDGE_IS_HAVE_POST_EDIT_PAGE = "x5_judge_is_have_post_edit_page";
    public static final String X5_WEIXIN_QRCODE_SIGN = "x5_weixin_qrcode_sign";
    public static final String X5_CHAT_SEND_MESSAGE = "x5_chat_send_message";
    public static final String CHECK_PERMISSION = "checkPermission";
    public static final String REQUEST_APPEND_DELETE_CHANNEL_NOTICE_TAGS_BIND = "requestAppendDeleteChannelNoticeTagsBind";
    public static final String SWITCH_ROLE = "switchRole";
    public static final String X5_NOTIFY_FILE_DOWNLOADER_PROGRESS_MESSAGE = "x5_notify_file_downloader_progress_message";
    public static final String GET_REQUEST_QUIT_LOGIN = "getRequestQuitLogin";
    public static boolean loginChecked;
    public static final String GET_NATIVE_CACHE_DIR_PATH = "getNativeCacheDirPath";
    public static final String REQUEST_APPEND_DELETE_SYSTEM_NOTICE_TAGS_BIND = "requestAppendDeleteSystemNoticeTagsBind";
    public static final String AUTHORIZE_ACCOUNT = "authorizeAccount";
    public static final String OPEN_EXTERNAL_BROWSER = "openExternalBrowser";
    public static final String LOGOUT_TO_LOGIN = "logoutToLogin";
    public static final String CHECK_LOGIN_STATUS = "checkLoginStatus";
    public static final String SHOW_TOAST = "showToast";
    public static final String REQUEST_BIND_HOME_CHANNEL_TAGS = "requestBindHomeChannelTags";
    public static final String X5_WEIXIN_AUTH = "x5_weixin_auth";
    public static final String SWITCH_ACCOUNT_IN_H5_CALLBACK = "switchAccountInH5Callback";
    public static final String CROWD_NUM_TO_LOGIN = "crowdNumTologin";
    public static final String INTERACT_ACTION_TAG_UPLOAD = "InteractActionTagUpload";
    public static final String ON_PAGE_SHOW = "onPageShow";
    public static final String GET_CHARACTER_FRIEND_LIST = "getCharacterFriendList";
    /**
     * Same value as LOGOUT_TO_LOGIN. A receiver cannot tell which of the two names was used to
     * send it.
     */
    public static final String ACCOUNT_LOGOUT_TO_LOGIN = "logoutToLogin";
    public static final String OPEN_MALL_CENTER_PAGE = "openMallCenterPage";
    public static final String CHECK_APP_UPDATE_NEW = "checkAppUpdateNew";
    public static final String ON_PAGE_HIDE = "onPageHide";
    public static final String GET_GAME_CHARACTER_INFOS = "getGameCharacterInfos";
    public static final String POST_GAME_MSG_SESSION_TOP_OR_SILENCE = "postGameMsgSessionTopOrSilence";
    public static final String CLEAR_TOKEN = "clear_token";
    public static final String GET_CHARACTER_FRIEND_SHOW_STATUS = "getCharacterFriendShowStatus";
    public static final String X5_H5_OPEN_REQUEST_CLOSE_ADV_AND_PUBLISH = "x5_h5_open_request_close_adv_and_publish";
    public static final String GET_CURR_GAME_LOGIN_ROLE = "getCurrGameLoginRole";
    public static final String GET_GAME_MSG_SESSION_TOP_OR_SILENCE = "getGameMsgSessionTopOrSilence";
    public static final String HTTP_REQUEST = "httpRequest";
    public static final String ROLE_LIST = "roleList";
    public static final String SCREEN_SHOT_ANDROID_ROOT_PAGE = "screenShotAndroidRootPage";
    public static final String REQUEST_SET_SOCIAL_AI_REPOSITORY = "requestSetSocialAIRepository";
    public static final String OPEN_ROLE_PAGE = "openRolePage";
    public static final String REFRESH_COMMUNITY_MESSAGE_DATA = "refresh_community_message_data";
    public static final String MUGAPP_LOGIN = "mugappLogin";
    public static final String AUTO_LOGIN = "autoLogin";
    public static final String X5_OPEN_SHOW_ZOOM_IMAGES = "X5OpenShowZoomImages";
    public static final String GET_NATIVE_ROLE_INFO = "getNativeRoleInfo";
    public static final String POST_COMMUNITY_LOG_UPLOAD_RESULT = "postCommunityLogUploadResult";
    public static final String POST_GAME_MSG_SESSION_DELETE = "postGameMsgSessionDelete";
    public static final String GET_TOKEN = "getToken";
    public static boolean gameConnected;
    public static final String GOTO_ROLE_CARD_DETAIL_PAGE = "gotoRoleCardDetailPage";
    public static final String REQUEST_IS_SHOW_INFO_INQUIRY = "requestIsShowInfoInquiry";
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
    public static final String OPEN_BAND_ALERT = "openBandAlert";
    public static final String NOTIFY_REFRESH_ORIGIN_COMMUNITY_HEAD_INFO = "notifyRefreshOriginCommunityHeadInfo";
    public static final String GET_CURR_LOGIN_ROLE = "getCurrLoginRole";
    public static final String REQUEST_CAN_SEND_PRIVATE_MESSAGE_SEND_STATUS = "request_can_send_private_message_send_status";
    public static final String REQUEST_OPEN_CLOSE_ALBUM_PERMISSION = "requestOpenCloseAlbumPermission";
    public static final String BEGIN_CHANGE_ROLE = "beginChangeRole";
    public static final String REQUEST_FIRST_CHANNEL_INVOKE = "requestFirstChannelInvoke";
    public static final String NATIVE_SHOW_LOADING = "nativeShowLoading";
    public static final String GET_SERVER_URL = "getServerUrl";
    public static final String NOTIFY_SETTING_SECONDARY_CLICK = "notifySettingSecondaryClick";
    public static final String REQUEST_OPEN_CLOSE_MICROPHONE_PERMISSION = "requestOpenCloseMicrophonePermission";
    public static final String NOTIFY_HAS_CHANGED_IN_GAME_FRIENDS = "notifyHasChangedInGameFriends";
    public static final String GET_ALL_GAME_DATAS = "get_all_game_datas";
    public static final String NATIVE_SHOW_ALERT = "nativeShowAlert";
    public static final String X5_GAME_FRIENDS_REQUEST_COMMUNITY_INFO = "x5_game_friends_request_community_info";
    public static final String NOTIFY_OPEN_HOT_FIX_PAGE = "notifyOpenHotFixPage";
    public static final String REQUEST_OPEN_CLOSE_CAMERA_PERMISSION = "requestOpenCloseCameraPermission";
    public static final String GET_QUICK_SWITCH_ROLE_LIST = "getQuickSwitchRoleList";
    public static final String REQUEST_FROM_LOCAL_GET_USER_SIG = "request_from_local_get_user_sig";
    public static final String ON_OPEN_SHARE_DADA_LIST_PAGE = "onOpenShareDaDaListPage";
    /**
     * Not final, so this value can be reassigned at runtime, and code that reads it gets whatever
     * it holds at that moment. The same applies to REQUEST_X52_AND_MOBILE_GAME_MSG_LIST and
     * REQUEST_CURRENT_ACCOUNT_IS_BIND_PHONE.
     */
    public static String SEND_X52_AND_MOBILE_MESSAGE = "sendX52AndMobileMessage";
    public static final String REQUEST_VOICE_OPEN_OR_CLOSE = "requestVoiceOpenOrClose";
    public static final String GAME_LOGOUT = "gameLogout";
    public static final String REQUEST_MSG_USER_INFO = "requestMsgUserInfo";
    public static final String OPEN_SHARED_DADA_ATTIRE = "openSharedDadaAttire";
    public static String REQUEST_X52_AND_MOBILE_GAME_MSG_LIST = "requestX52AndMobileGameMsgList";
    public static final String REQUEST_OPEN_CLOSE_SYSTEM_NOTIFICATION = "requestOpenCloseSystemNotification";
    public static final String UPDATE_CHANGE_ROLE = "updateChangeRole";
    public static final String POST_EVENT_TRACKING_REPORT = "post_event_tracking_report";
    public static final String NATIVE_X5_SHARE_RESULT = "nativeX5ShareResult";
    public static final String X5_GAIN_CARD_COLLECT = "x5_gain_card_collect";
    public static String REQUEST_CURRENT_ACCOUNT_IS_BIND_PHONE = "requestCurrentAccountIsBindPhone";
    public static final String REQUEST_REPORT_LOG_SECONDARY_INTERFACE = "requestReportLogSecondaryInterface";
    public static final String FLUTTER_LOGIC_INIT_COMPLETE = "flutterLogicInitComplete";
    public static final String REQUEST_AND_UPDATE_CHANNEL_DISTURB_STATUS = "requestAndUpdateChannelDisturbStatus";
    public static final String NATIVE_SHOW_MORE_DIALOG = "nativeShowMoreDialog";
    public static final String SET_LOADING_HIDDEN = "setLoadingHidden";
    public static final String REQUEST_RED_PACKET_RECORDS = "requestRedPacketRecords";
    public static final String TG_LOG_UPLOAD_ANDROID_CPU_INFO = "tgLogUploadAndroidCpuInfo";
    public static final String REQUEST_PRIVATE_AND_CHANNEL_NOTICE_OPEN_STATUS = "requestPrivateAndChannelNoticeOpenStatus";
    public static final String REQUEST_OPEN_POST_DETAIL_PAGE = "request_open_post_detail_page";
    public static final String ON_PAGE_SCREEN_SIZE_CHANGED = "onPageScreenSizeChanged";
    public static final String REQUEST_SEND_BACK_RED_PACKET = "requestSendBackRedPacket";
    public static final String ACCOUNT_CANCELLATION = "accountCancellation";
    public static final String REQUEST_JUDGE_IS_REVIEW_SERVER = "requestJudgeIsReviewServer";
    public static final String REQUEST_CURRENT_USER_IS_BLOCKED = "requestCurrentUserIsBlocked";
    public static final String SHOW_ALERT = "showAlert";
    public static final String REFRESH_DIAMOND_COUNT = "refreshDiamondCount";
    public static final String OPEN_CHANGE_ROLE_PAGE = "openChangeRolePage";
    public static final String REQUEST_APP_NOTICE_STATUS = "request_app_notice_status";
    public static final String OPEN_FLUTTER_PUBLISH_CHOOSE_VIEW = "openFlutterPublishChooseView";
    public static final String DISMISS_ALERT = "dismissAlert";
    public static final String FLUTTER_QUIT_PAGE = "flutter_quit_page";
    public static final String CHANGE_ROLE_IN_ROLE_CARD = "changeRoleInRoleCard";
    public static final String POCKET_ACCOUNT_BIND_GAME_ROLE = "pocketAccountBindGameRole";
    public static final String NOTIFY_CLICK_HOMEPAGE_AGAIN = "notify_click_homepage_again";
    public static final String X5_H5_INAPP_COMMON_MSG = "x5_h5_inapp_common_msg";
    public static final String NOTIFY_CONFIRM_DELETE_TOP_SESSION = "notify_confirm_delete_top_session";
    public static final String OPEN_COMMUNITY_REPORT_DIALOG = "open_community_report_dialog";
    public static final String X51_GAME_HAVE_ROLE_LOGIN = "x51GameHaveRoleLogin";
    public static final String REQUEST_GAME_ROLE_IS_EXIT = "requestGameRoleIsExit";
    public static final String GET_LOGINED_GAME_DATA = "getLoginedGameData";
    public static final String X5_SHOW_GAIN_TOAST_CLICK = "x5_show_gain_toast_click";
    public static final String NOTIFY_HOMEPAGE_DATA_RESULT = "notifyHomepageDataResult";
    public static final String NOTIFY_NATIVE_CHANNEL_IS_SESSION_TOP_AND_DISTURB = "notify_native_channel_is_session_top_and_disturb";
    public static final String GET_WEB_VIEW_ACCOUNT_INFO = "getWebViewAccountInfo";
    public static final String OPEN_USER_INFO_PAGE = "openUserInfoPage";
    public static final String X5_GET_SESSION_LIST = "x5_get_session_list";
    public static final String X5_GAIN_CARD_COLLECT_CLOSE = "x5_gain_card_collect_close";
    public static final String NOTIFY_FLOWS_DATA_RESULT = "notifyFlowsDataResult";
    public static final String NOTIFY_NATIVE_OPEN_REPORT_ALERT = "notifyNativeOpenReportAlert";
    public static final String NOTIFY_BIND_ACCOUNT_STATE = "notifyBindAccountState";
    public static final String OPEN_OFFICIAL_INFO_CHANNEL_SECOND_PAGE = "openOfficialInfoChannelSecondPage";
    public static final String NOTIFY_CLICK_POST_PUBLISH = "notify_click_post_publish";
    public static final String X5_GUIDE_COLLECT_CLOSE = "x5_guide_collect_close";
    public static final String NOTIFY_FANS_DATA_RESULT = "notifyFansDataResult";
    public static final String FLUTTER_POP_TO_PAGE = "flutter_pop_to_page";
    public static final String UPDATE_ROLE_AUTHORIZATION_STATUS = "updateRoleAuthorizationStatus";
    public static final String GET_REQUEST_HOMEPAGE_DATA = "getRequestHomepageData";
    public static final String GET_GAME_RED_DOT = "getGameRedDot";
    public static final String X5_GAIN_CARD_COLLECT_CLOSE_TOAST = "x5_gain_card_collect_close_toast";
    public static final String NOTIFY_UPDATE_LOGIN_STATUS = "notifyUpdateLoginStatus";
    public static final String LOGIN_ROLE_CALL_BACK_FLUTTER = "loginRoleCallBackFlutter";
    public static final String NOTIFY_NATIVE_CONFIG_LAUNCH_INFO = "notifyNativeConfigLaunchInfo";
    public static final String GET_MESSAGE_UNREAD_COUNT = "getMessageUnreadCount";
    public static final String NOTIFY_CHANGE_POST_VIEW = "notifyChangePostView";
    public static final String X5_GAIN_CARD_COLLECT_SHOW_STATUS = "x5_gain_card_collect_show_status";
    public static final String NOTIFY_CROP_IMAGE = "notifyCropImage";
    public static final String POST_TABAR_CLICK_EVENT = "postTabarClickEvent";
    public static final String NOTIFY_BLACK_SUCCESS_REFRESH = "notifyBlackSuccessRefresh";
    public static final String REQUEST_X52_AND_MOBILE_GROUP_LIST = "requestX52AndMobileGroupList";
    public static final String TEST_H5_TOKEN = "testH5Token";
    public static final String X5_NOTIFY_DARK_MODE_ANDROID = "x5_notify_dark_mode_android";
    public static final int REQUEST_CODE = 1001;
    /**
     * Same value as OPEN_CHANGE_ROLE_PAGE.
     */
    public static final String ROLE_OPEN_CHANGE_ROLE_PAGE = "openChangeRolePage";
    public static final String NOTIFY_X5_SHARE = "notifyX5Share";
    public static final String X52_AND_MOBILE_GROUP_LIST_RESPONSE = "X52AndMobileGroupListResponse";
    public static final String GET_HTTP_HEADER = "getHttpHeader";
    public static final String REQUEST_OPEN_JUMP_PAGE = "request_open_jump_page";
    public static final String SOCIAL_UNREAD_COUNT_DATA_RESPONSE = "social_unread_count_data_response";
    public static final String POST_COMMUNITY_IS_MUTE_STATUS = "postCommunityIsMuteStatus";
    public static final String GET_DEVICE_ID = "get_device_id";
    public static final String REQUEST_X52_AND_MOBILE_SESSION_LIST = "requestX52AndMobileSessionList";
    public static final String X5_IN_APP_HTTP_ERROR = "X5InAppHttpError";
    public static final String REQUEST_PARSE_BASE64_URL_DATA = "request_parse_base64Url_data";
    public static final String NOTIFY_CROP_IMAGE_RESULT = "notifyCropImageResult";
    public static final String GET_USER_FRIENDS_FROM_NATIVE = "getUserFriendsFromNative";
    public static final String NOTIFY_UP_CONFIG_USER = "notifyUpConfigUser";
    public static final String REQUEST_X51_GAME_MSG_LIST = "requestX51GameMsgList";
    public static final String X5_OPEN_SAVE_WEBVIEW_IMAGE_PAGE = "x5_open_save_webview_image_page";
    public static final String REQUEST_CHANGE_HOMEPAGE_TAB = "request_change_homepage_tab";
    public static final String NOTIFY_MESSAGE_UNREAD_COUNT = "notifyMessageUnreadCount";
    public static final String ON_SHARE_DADA_INFO_TO_USER = "onShareDaDaInfoToUser";
    public static final String REQUEST_LAUNCH_CONFIG = "requestLaunchConfig";
    public static final String REPORT_FLUTTER_BUGLY_LOG = "reportFlutterBuglyLog";
    public static final String OPEN_GAME_CHANNEL = "openGameChannel";
    public static final String X5_NOTIFY_LOCAL_PATH_TO_POST_PUBLISH = "x5_notify_local_path_to_post_publish";
    public static final String NOTIFY_FROM_EMPOWER_IS_TYPE = "notifyFromEmpowerIsType";
    public static final String SEND_MESSAGE = "sendMessage";
    public static final String CLICK_CENTER_BUTTON = "clickCenterButton";
    public static final String GET_FROM_EMPOWER_IS_TYPE = "getFromEmpowerIsType";
    public static final String OPEN_DADA_DETAILS_PAGE_DATA = "openDadaDetailsPageData";
    public static final String TG_LOG_UPLOAD_CHAT_MESSAGE = "tgLogUploadChatMessage";
    public static final String NOTIFY_JUDGE_EMOJI_IN_STRING = "notifyJudgeEmojiInString";
    public static final String NOTIFY_NATIVE_ROTATE_SCREEN = "notifyNativeRotateScreen";
    public static final String JUDGE_IS_NEED_SHOW_ADS = "judgeIsNeedShowAds";
    public static final String SET_FROM_EMPOWER_IS_AUTH_BBS = "setFromEmpowerIsAuthBBS";
    public static final String X51_GAME_CONNECT = "x51GameConnect";
    public static final String TG_LOG_UPLOAD_GAME_CONNECT = "tgLogUploadGameConnect";
    public static final String NOTIFY_TEXT_COPY = "notify_text_copy";
    public static final String OPEN_NATIVE_WEB_URL = "openNativeWebUrl";
    public static final String GET_CURRENT_APP_VERSION = "get_current_app_version";
    public static final String CLICK_LEFT_BUTTON = "clickLeftButton";
    public static final String X51_GAME_DISCONNECT = "x51GameDisconnect";
    public static final String SET_GAME_CONNECT_TYPE = "setGameConnectType";
    public static final String NOTIFY_TEXT_PASTE = "notify_text_paste";
    public static final String OPEN_X52_GAME_CLOUD = "openX52GameCloud";
    public static final String CHANGE_EDGE_PAN_ENABLED = "changeEdgePanEnabled";
    public static final String CLICK_RIGHT_BUTTON = "clickRightButton";
    public static final String POP_TO_HOME = "popToHome";
    public static final String X5_NOTIFY_FILE_DOWNLOADER_MESSAGE = "x5_notify_file_downloader_message";
    public static final String LOG_FOR_NATIVE = "log_for_native";
    public static final String NOTIFY_NATIVE_LOGIN_ROLE_SUCCESS = "notifyNativeLoginRoleSuccess";
    public static final String CHANGE_EDGE_PAN_ACTION = "changeEdgePanAction";
    /**
     * Same value as CLICK_CENTER_BUTTON. This text is what the account dialog's tv_qsn line
     * reports when tapped.
     */
    public static final String NAV_CLICK_CENTER_BUTTON = "clickCenterButton";
    public static final String GET_X51_GAME_OPEN_STATE = "getX51GameOpenState";
    public static final String X5_CHAT_HAS_ROLE_GAMES = "x5_chat_has_role_games";
    public static final String EXIT_PREVIEW = "exitPreview";
    public static final String NOTIFY_CHANGE_HOME_TABAR = "notify_change_home_tabar";
    public static final String XHS_SHARE_POST = "xhsSharePost";
    public static final String FLUTTER_SEND_TO_NATIVE_MESS = "flutterSendToNativeMess";
    public static final String X5_SET_ROOT_CONTROLLER_SUCCESS = "x5_set_root_controller_success";
    public static final String REFRESH_GENERAL_WEB_WITH_CHANGE_ROLE = "refreshGeneralWebWithChangeRole";
    public static final String SEND_EMOTICON_MAP_TO_NATIVE = "sendEmoticonMapToNative";
    /**
     * The value differs from the constant's name. Receivers match on the value, so searches across
     * the channel should use the string itself.
     */
    public static final String OPEN_FLUTTER_PAGE = "openSeldaLor";
    public static final String NOTIFY_SCREEN_INSET_BOTTOM = "notifyScreenInsetBottom";
    public static final String UPDATE_LOCAL_SEVER_URL = "updateLocalSeverUrl";
    public static final String OPEN_GENERAL_WEB_VIEW = "openGeneralWebView";
    public static final String FLUTTER_GET_ANDROID_CHANNEL = "flutter_get_android_channel";
    public static final String NOTIFY_NATIVE_CANCEL_UNREAD_MSG_LOOP = "notifyNativeCancelUnreadMsgLoop";
    public static final String ANDROID_BACK_EVENT = "android_back_event";
    public static final String X5_OSS_ROLE_CARD = "X5OssRoleCard";
    public static final String CHECK_APP_INSTALLED = "checkAppInstalled";
    public static final String X51_GAME_WEB_PRELOAD = "x51GameWebPreload";
    public static final String NOTIFY_NATIVE_REFRESH_CHANNEL_SESSION = "notifyNativeRefreshChannelSession";
    public static final String FLUTTER_RESPONSE_MSG = "flutter_response_msg";
    public static final String X5_NATIVE_COMMUNITY_ADD_PICTURE_MESSAGE = "x5_native_community_add_picture_message";
    public static final String ANDROID_BUILD_VERSION = "android_build_version";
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
    public static final String X5_CARD_PRESENT_ACTION = "x5_card_present_action";
    public static final String X5_SHOW_GAIN_TOAST = "x5_show_gain_toast";
    public static final String REQUEST_FOLLOW_DATA_LIST = "request_follow_data_list";
    public static final String X5_NOTIFY_NATIVE_UPLOAD_PICTURE_PROGRESS_MESSAGE = "x5_notify_native_upload_picture_progress_message";
    public static final String ANDROID_PERMISSION_HINT = "android_permission_hint";
    public static final String X5_DISMISS_GAIN_TOAST = "x5_dismiss_gain_toast";
    public static final String INVOKE_REQUEST_CDN_CONFIG_URL = "invoke_request_cdn_config_url";
    public static final String X5_NOTIFY_NATIVE_COMPRESS_GIF = "x5NotifyNativeCompressGif";
    /**
     * A channel name, not a method name, unlike the surrounding constants. A MethodChannel and its
     * Dart counterpart must be created with the same one.
     */
    public static final String SHARED_CHANNEL = "com.h3d.qqxwmobile/shared";
    public static final String ANDROID_PERMISSION_FAILED = "android_permission_failed";
    public static final String X5_SET_DARK_MODE_TYPE = "x5_set_dark_mode_type";
    public static final String REQUEST_FANS_DATA_LIST = "request_fans_data_list";
    public static final String X5_CHAT_REQUEST_CARD_TRANSFER_INFO = "x5_chat_request_card_transfer_info";
    public static final String ALERT_TOOL_CHANNEL = "com.h3d.qqxwmobile/alert_tool";
    public static final String ANDROID_PERMISSION_RESULT = "android_permission_result";
    public static final String X5_V_CONSOLE_ENABLE = "x5vConsoleEnble";
    public static final String GET_IS_SHOWED_APP_UPDATE_ALERT = "getIsShowedAppUpdateAlert";
    public static final String REQUEST_BIND_PUSH_TAGS = "request_bind_push_tags";
    public static final String X5_CHAT_REQUEST_SEND_CARD_TRANSFER = "x5_chat_request_send_card_transfer";
    public static final String STORAGE_SIZE_CHANNEL = "com.h3d.qqxwmobile/storage_size";
    public static final String NOTIFY_X5_MOBILE_ACCOUNT_LOGIN = "notifyX5MobileAccountLogin";
    public static final String X5_V_CONSOLE_GET = "x5vConsoleGet";
    public static final String OPEN_CARD_WEB_VIEW_SUCCESS = "openCardWebViewSuccess";
    public static final String REQUEST_SOCIAL_UNREAD_COUNT_DATA = "request_social_unread_count_data";
    public static final String X5_CHAT_REQUEST_ACCEPT_CARD_TRANSFER = "x5_chat_request_accept_card_transfer";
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
    public static final String TG_LOG_CARD_COLLECTION = "tgLogCardCollection";
    public static final String NOTIFY_X5_MOBILE_ACCOUNT_VERSION_ERR = "notifyX5MobileAccountVersionErr";
    public static final String REFRESH_GAME_ZONE_LIST = "refreshGameZoneList";
    public static final String X5_NOTIFY_NATIVE_SELECT_CLOUD_RESOURCES_COMPLETE = "x5_notify_native_select_cloud_resources_complete";
    public static final String REQUEST_BATCH_QUERY_BLACK_STATUS = "request_batch_query_black_status";
    public static final String GET_CHARACTER_ONLINE_PRIVACY_SETTINGS = "getCharacterOnlinePrivacySettings";
    public MainInfoCallback eventListener;
    public FlutterPigeonApi.FlutterApi engineRegistry;
    /**
     * The dialog for the account queue. showNextAccountDialog replaces it on every show, and the
     * click handlers dismiss whatever it holds when they run.
     */
    public AlertDialog alertDialog;
    public Runnable pendingTask;
    public final String channelName = "X5Login_FlutterBoost";
    /**
     * replyEventData refuses to answer while this is null, even though its reply goes through the
     * passed Result rather than through this channel.
     */
    public MethodChannel commandChannel;
    /**
     * Carries alert button taps from showAlert's native dialog, plus gain-toast click reports, to
     * Dart.
     */
    public MethodChannel eventChannel;
    /**
     * The outgoing path used by callFlutterMethod, callFlutterMethodWithReply and
     * sendHttpRequest2.
     */
    public MethodChannel bridgeChannel;
    public boolean initialized;
    /**
     * Kept in insertion order. addListener keeps it free of duplicates as judged by equals.
     */
    public final List<Callback> listeners = new ArrayList<>();
    public final List<MethodChannel.MethodCallHandler> messageHandlers = new ArrayList<>();
    public final HashMap<String, MethodChannel.MethodCallHandler> entriesByKey = new HashMap<>();
    /**
     * Holds getOrder of the account dialog most recently taken from messageQueue.
     */
    public int count;
    /**
     * Set once an account dialog has been shown, and cleared first thing in each of that dialog's
     * button handlers.
     */
    public boolean busy;
    /**
     * FIFO queue of account dialogs waiting for showNextAccountDialog. showAlert adds to it only
     * when X5AlertDialogManager's own queue is empty.
     */
    public final Queue<ShareInfo> messageQueue = new LinkedList<>();
    /**
     * Guards showNextAccountDialog so that only one account dialog is built at a time. It is set
     * before building starts. Within that method it is cleared again only when no activity is
     * found or building throws.
     */
    public boolean dialogQueueBusy;
    public long activeId;
    public long filterRoleId;
    public long filterUserId;
    public Comparator<ContactSingle> comparator;
    /**
     * True while a native re-login alert from showAlert is up. Either of that alert's buttons
     * clears it.
     */
    public boolean alertShowing;
    /**
     * Cleared by each account dialog button handler as the dialog is dismissed.
     */
    public boolean dialogVisible;

    // Converts strings to and from GB18030 and forwards protobuf events.
    private void handleMethodCall(MethodCall call, MethodChannel.Result result) {
        // Only sendEvent reads its arguments as a map. The other cases cast call.arguments
        // directly to the list, string or byte array they expect, so an argument of a different
        // type throws ClassCastException.
        Map<String, Object> inputMap;

        // A method name that matches no case falls through, and result is never answered.
        switch (call.method) {
            case "encodeStringList":
                // Null arguments make the loop throw before any reply is sent.
                ArrayList<String> stringList = (ArrayList<String>)call.arguments;
                ArrayList<byte[]> byteList = new ArrayList<>();
                try {
                    for (String str : stringList) {
                        byte[] stringBytes = str.getBytes("gb18030");
                        byteList.add(stringBytes);
                    }
                } catch (UnsupportedEncodingException ex) {
                    // The charset lookup is the same for every string, so a missing charset fails
                    // on the first one. The reply below still goes out, as an empty list.
                    ex.printStackTrace();
                }
                // The reply is a list of byte arrays in input order. For example, ["a", "b"] gives
                // two arrays of one byte each, since ASCII characters take a single byte in
                // GB18030.
                result.success(byteList);
                break;

            case "decodeStringList":
                ArrayList<byte[]> byteArrayList = (ArrayList<byte[]>)call.arguments;
                ArrayList<String> decodedList = new ArrayList<>();

                try{
                    for (byte[] byteArray : byteArrayList) {
                        // Each byte array becomes one string, so the reply has as many strings as
                        // there were inputs. As with encoding, a missing charset leaves the list
                        // empty but still replies.
                        String decodedStr = new String(byteArray, "gb18030");
                        decodedList.add(decodedStr);
                    }
                }catch (UnsupportedEncodingException ex){
                    ex.printStackTrace();
                }
                result.success(decodedList);

                break;

            case "encodeGB18030":
                String rawString = (String)call.arguments;
                // Starts as an empty array so a charset failure still replies with a zero-length
                // array rather than null.
                byte[] encodedData2 = new byte[0];

                try {
                    encodedData2 = rawString.getBytes("gb18030");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                result.success(encodedData2);

                break;

            case "decodeGB18030":
                byte[] dataBytes = (byte[])call.arguments;
                // Starts as an empty string for the same reason, so a failure replies with empty
                // text.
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
                // eventId and resEventId go through toString and then parseInt, so Dart may send
                // them as numbers or as numeric strings. A missing key throws
                // NullPointerException, and text such as 12a throws NumberFormatException. data
                // must already be a byte array. result is handed to sendByteMessage, so this case
                // does not reply itself.
                sendByteMessage(Integer.parseInt(inputMap.get("eventId").toString()), Integer.parseInt(inputMap.get("resEventId").toString()), (byte[])inputMap.get("data"), result);

                break;
        }
    }

    /**
     * A reply sink that ignores its argument. It fits where a callback is required but the outcome
     * does not matter.
     */
    public static void onVoidResult(Void voidResp) {
    }

    /**
     * Runs the caller's engine callback first, if one was given, and only then calls initChannels.
     * The callback therefore sees the engine before initChannels runs.
     */
    private void registerFlutterBoost(AppRuntime.FlutterEngineCallback initCallback, Application application, FlutterEngine flutterEngine) {
        if (initCallback != null) {
            initCallback.configure(flutterEngine);
        }
        LogUtils.d("X5Login_FlutterBoost", "注册FlutterBoost 完成");
        initChannels(application);
    }

    /**
     * Returns the one instance held by BridgeHolder. Every call returns the same object.
     */
    public static FlutterBoost getInstance() {
        return BridgeHolder.instance;
    }

    /**
     * Reports a tap on a special gain toast to Dart as X5_SHOW_GAIN_TOAST_CLICK, sending toast_id
     * and msg_id. It does nothing if eventChannel is not set. It returns null as Unit because it
     * is installed as a Kotlin click listener, which expects a Unit result.
     */
    private Unit reportGainToastClick(String toastId, String msgId) {
        Map<String, Object> args = new HashMap<>();
        args.put("toast_id", toastId);
        args.put("msg_id", msgId);
        // Copied to a local so the null check and the call use the same reference.
        MethodChannel eventChannel = this.eventChannel;
        if (eventChannel != null) {
            eventChannel.invokeMethod(X5_SHOW_GAIN_TOAST_CLICK, args);
        }
        return null;
    }

    /**
     * Sends the same report, under the same method name, as reportGainToastClick, but it is
     * installed on X5GainCardUtil. Dart therefore cannot tell from the method name which toast
     * kind was tapped.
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

    /**
     * Starts the default Dart entrypoint on the engine and then runs the caller's callback. The
     * callback therefore receives an engine whose Dart code has already been started.
     */
    private void setupFlutterEngine(AppRuntime.FlutterEngineCallback initCallback, FlutterEngine flutterEngine) {
        LogUtils.d("X5Login_FlutterBoost", "注册FlutterBoost完成");
        flutterEngine.getDartExecutor().executeDartEntrypoint(DartExecutor.DartEntrypoint.createDefault());
        LogUtils.d("X5Login_FlutterBoost", "注册FlutterBoost完成 executeDartEntrypoint");
        if (initCallback != null) {
            initCallback.configure(flutterEngine);
        }
    }
    /**
     * From here, several constants repeat values declared above under shorter names. Either name
     * sends the same string.
     */
    public static final String CAN_SEND_PRIVATE_MESSAGE_SEND_STATUS = "request_can_send_private_message_send_status";
    public static String CURRENT_ACCOUNT_IS_BIND_PHONE = "requestCurrentAccountIsBindPhone";
    public static final String NOTIFY_NATIVE_CHANNEL_SESSION_TOP_AND_DISTURB = "notify_native_channel_is_session_top_and_disturb";
    public static final String REDPACKET_RECORDS = "requestRedPacketRecords";
    public static final String BIND_HOME_CHANNEL_TAGS = "requestBindHomeChannelTags";

    public static final String REQUEST_SYSTEM_NOTIFICATION_VOICE_OPEN = "requestSystemNotificationAndMessageVoiceIsOpen";

    public static final String PARSE_BASE64_URL_DATA = "request_parse_base64Url_data";

    public static final String LOGIN_ROLE_CALLBACK_FLUTTER = "loginRoleCallBackFlutter";
    public static final String X5V_CONSOLE_ENABLE = "x5vConsoleEnble";
    public long lastTime;
    public long recordTime;
    public Comparator<ContactSingle> contactComparator;
    /**
     * Handles alert and toast requests from Dart. showAlert drops the request, shows a native
     * dialog through X5AlertDialogManager, or queues an account dialog. dismissAlert closes the
     * manager's dialog and moves on to its next one. x5_show_gain_toast shows a special toast
     * built from the call's map. None of these branches replies on result.
     */
    private void handleNativeMethodCall(MethodCall call, MethodChannel.Result result) {
        LogUtils.d("X5Login_FlutterBoost",call.method + " === " + result);
        if (call.method.equals("showAlert")) {
            Map msgMap = (Map) call.arguments;
            // A null argument map is logged and the request is dropped.
            if (msgMap == null) {
                LogUtils.d("X5Login_FlutterBoost",call.method + " msgMap == null");
                return;
            }
            String accountName = "";
            // String.valueOf turns a missing title or message into the text null, not into an
            // empty string.
            String title = String.valueOf(msgMap.get("title")); // 标题
            String content = String.valueOf(msgMap.get("message")); // 内容
            // The optional fields fall back to empty strings. Whether centerBtnTitle and
            // accountType are empty later decides between the native path and the queued path.
            String centerBtnTitle = msgMap.get("centerBtnTitle") != null ? String.valueOf(msgMap.get("centerBtnTitle")) : ""; // 中间按钮title
            accountName = msgMap.get("accountName") != null ? String.valueOf(msgMap.get("accountName")) : ""; // 账号名称
            String accountAvatar = msgMap.get("accountAvatar") != null ? String.valueOf(msgMap.get("accountAvatar")) : ""; // 账号头像
            String accountType = msgMap.get("accountType") != null ? String.valueOf(msgMap.get("accountType")) : ""; // 账号类型
            // dialogType is read only when accountType is present; otherwise it stays -1. With
            // accountType present and dialogType 0, dialogTypeInt is 0 and the queued dialog shows
            // its close button. Without accountType it is -1, and the close button is hidden.
            String dialogType = String.valueOf("-1");
            if (msgMap.get("accountType") != null) {
                dialogType = String.valueOf(msgMap.get("dialogType"));
            }
            dialogType = msgMap.get("accountType") != null ? String.valueOf(dialogType) : dialogType;
            int dialogTypeInt = 0;
            // When accountType is sent, dialogType must also be sent as an integer. A missing
            // value becomes the text null, and parseInt throws on it.
            dialogTypeInt = Integer.parseInt(dialogType);

            String contentText = String.valueOf(content); // 内容
            // needLogin, showType, androidBackKeyForbidden, id and msgIsCenter are unboxed
            // straight from the map. Each must be present with the expected type, or the cast
            // throws.
            boolean needLogin = (boolean) msgMap.get("needLogin");

            // A re-login request is marked by a fixed phrase in the content or by needLogin. It
            // first records its text in AlertContentHolder.lastContent. While the loading guide
            // view or the splash activity is up, handling stops there, and the stored text is the
            // only trace of the request.
            if (contentText.contains("请重新登录") || needLogin) {
                LogUtils.d("Alert dialog show",call.method + needLogin + "当前是否是引导页 === " + LoadingPageView.picMsgView +"=content="+ contentText);
                AlertContentHolder.lastContent = contentText;
                if (LoadingPageView.picMsgView|| X5SplashActivity.splashActive) {
                    LogUtils.d("X5Login_FlutterBoost",call.method + " " + LoadingPageView.picMsgView  + "," + X5SplashActivity.splashActive);
                    return;
                }

            }
            // The dialog needs the activity held by SingletonUISwitcher. Without one, the request
            // is dropped.
            Activity showLoginActivity = SingletonUISwitcher.getInstance() == null ? null :
                    SingletonUISwitcher.getInstance().getActivity();
            Context context = showLoginActivity;
            if (null == context) {
                LogUtils.d("X5Login_FlutterBoost",call.method + " null == context");
                return;
            }

            int showType = (int) msgMap.get("showType"); // 执行方式
            boolean androidBackKeyForbidden = (boolean) msgMap.get("androidBackKeyForbidden");
            String lefTitle = String.valueOf(msgMap.get("leftBtnTitle")); // 左边按钮title
            String rightTitle = String.valueOf(msgMap.get("rightBtnTitle")); // 右边按钮title
            int dialogID = (int) msgMap.get("id"); // 弹窗id 关闭时回调
            boolean msgIsCenter = (boolean) msgMap.get("msgIsCenter"); // 弹窗内容是否居中
            // A request with showType 1 is dropped while the manager's current dialog is showing
            // in display mode 1, so such requests do not stack on top of each other.
            if (showType == 1 && null != X5AlertDialogManager.getInstance() && X5AlertDialogManager.getInstance().isCurrentDialogShowing() && X5AlertDialogManager.getInstance().getDisplayMode() == 1) {
                LogUtils.d("X5Login_FlutterBoost",call.method + " showType == 1 && X5AlertDialogManager.getInstance() != null && X5AlertDialogManager.getInstance().isDialogShowing() && X5AlertDialogManager.getInstance().getCurrentShowType() == 1");
                return;
            }
            // These final copies let the anonymous classes below capture the values.
            String finalContentText = content;
            String finalTitle = title;
            String finalCenterBtnTitle = centerBtnTitle;
            String finalAccountAvatar = accountAvatar;
            String finalAccountType = accountType;
            int finalDialogTypeInt = dialogTypeInt;
            // The holder for the native path. Its overrides turn empty titles into null and report
            // button taps to Dart with dialogID. They also adjust the layout for two special
            // content forms.
            X5MsgTransmit.AlertMessage holder = new X5MsgTransmit.AlertMessage(null, finalContentText, false, true) {
                @Override
                public void dealScrollView(ScrollView scrollView) {
                    super.dealScrollView(scrollView);
                    // For one fixed title, the scroll view loses its scroll bar and gets a minimum
                    // height of 800 pixels.
                    if (finalTitle.equals("《QQ炫舞》 信息授权")) {
                        scrollView.setVerticalScrollBarEnabled(false);
                        scrollView.setScrollBarSize(0);
                        scrollView.setMinimumHeight(800);
                        scrollView.setMinimumHeight(800);
                    }
                }

                @Override
                public String getTitle() {
                    // An empty title becomes null, as do empty button names below, so empty
                    // strings are never passed on as labels.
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
                    // Reports which button closed dialog dialogID. For example, a left tap on id 7
                    // sends clickLeftButton with 7. alertShowing is cleared by either button.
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
                    // For the same fixed title, the text gets a minimum height of 800 pixels and
                    // is left-aligned and vertically centered.
                    if (finalTitle.equals("《QQ炫舞》 信息授权")) {
                        content.setMinimumHeight(800);
                        content.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                    }else if (!TextUtils.isEmpty(finalContentText) && finalContentText.contains("-角色管理-")) {
                        // Content of the form A, separator, B is redrawn as HTML, with A as the
                        // account name and B as the game name, both in a highlight color. An empty
                        // A becomes an empty name. There must be text after the separator, because
                        // params[1] is read unconditionally. The accountName here is local and
                        // shadows the outer one.
                        String[] params = finalContentText.split("-角色管理-");
                        String accountName = !TextUtils.isEmpty(params[0]) ? params[0] : "";
                        String gameName = params[1];
                        content.setText(Html.fromHtml("账号<font color=\"#813CFF\">" + accountName +
                                "</font>下没有可添加的<font color=\"#813CFF\">" + gameName + "</font>游戏角色"));
                    }
                }
            };
            // The native path is used when there is neither a center button title nor an account
            // type; otherwise the queued account dialog is used. For example, a plain two-button
            // message goes native, while one with accountType set is queued.
            if (TextUtils.isEmpty(finalCenterBtnTitle) && TextUtils.isEmpty(finalAccountType)) { // 走原生弹窗
                // A re-login alert is skipped while X5LoginModule is already showing its kick
                // dialog, so the two never stack. Otherwise alertShowing marks the alert as up.
                if (finalContentText.contains("请重新登录")) {
                    if (ModuleManager.getInstance().getModule(X5LoginModule.class).kickDialogShowing) {
                        LogUtils.d("X5Login_FlutterBoost",call.method + " x5LoginModule.isShowCrowdNumberDlg");
                        return;
                    }
                    alertShowing = true;
                }
                // Display mode, back-key lock and content centering are pushed into the shared
                // manager before the dialog is created, so they apply to this dialog.
                holder.setMsgContentCenterHorizontal(msgIsCenter);
                X5AlertDialogManager.getInstance().setDisplayMode(showType);
                X5AlertDialogManager.getInstance().setLocked(androidBackKeyForbidden);
                X5AlertDialogManager.getInstance().createDialogViewWithFlags(holder, X5AlertDialogManager.AlertDialogType.Normal, true, true);
            } else { // 走flutter弹窗
                // Posted through HandlerUtil, so the queue work runs later rather than inside this
                // call.
                HandlerUtil.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        // If the manager's queue is empty, the request joins messageQueue, and
                        // showNextAccountDialog starts it unless another dialog is already being
                        // built. Otherwise the request goes into the manager's own queue, behind
                        // the dialogs already waiting there, under the TEEN show type.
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
                            // Missing text fields are sent as empty strings. title here is the
                            // outer value, which is the text null rather than an empty string when
                            // Dart sent no title, so it passes through as that text.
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
                            // The dialog id travels under the key dialogIDForInt as an int.
                            map.put("dialogIDForInt",dialogID);
                            X5AlertDialogManager.getInstance().enqueueDialog(X5AlertDialogManager.AlertDialogQueShowType.TEEN.ordinal(), X5AlertDialogManager.AlertDialogType.Normal, map);
                        }
                    }
                });
            }
        }else if (call.method.equals("dismissAlert")){
            // Closes the manager's current dialog and lets the manager show its next queued one.
            // messageQueue is not touched.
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
                    // Round-trips the map through JSON so Gson can fill X5GainToastModel by field
                    // name. Any failure here or below is caught and only printed.
                    X5GainToastModel toastModel = gson.fromJson(gson.toJson(msgMap), X5GainToastModel.class);
                    if (toastModel == null) {
                        LogUtils.d("X5Login_FlutterBoost",X5_SHOW_GAIN_TOAST + " null == toastModel");
                        return;
                    }
                    // Only a true flag adds the icon; false or absent leaves it unset. Both icons
                    // are loaded with the global activity from X5ActivityManager, not with a
                    // passed-in context.
                    if (toastModel.getShow_go_icon() == Boolean.TRUE) {
                        toastModel.setGo_icon(ContextCompat.getDrawable(X5ActivityManager.INSTANCE.getGlobalActivity(), R.drawable.jika_toast_go));
                    }
                    if (toastModel.getShow_new_icon() == Boolean.TRUE) {
                        toastModel.setNew_icon(ContextCompat.getDrawable(X5ActivityManager.INSTANCE.getGlobalActivity(), R.drawable.jika_toast_new));
                    }
                    // 获得卡牌
                    if (null != toastModel.getType() && toastModel.getType().intValue() == X5GainToastType.GAIN_CARD.getValue()) {
                        // Toast type GAIN_CARD selects display mode 1. Every other type, and a
                        // missing type, selects mode 0.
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
     * Replies to storageSize with the free SD card space, as the string FileUtils2 formats it. Any
     * other method name gets no reply. The method is static, so it needs no instance.
     */
    public static void handleStorageSize(MethodCall call, MethodChannel.Result result) {
        switch (call.method) {
            case "storageSize":
                String size = FileUtils2.getSdcardAvailableSize();
                result.success(size);
                break;
        }
    }

    /**
     * A user-triggered update check. A fast repeat click is ignored, and nothing happens without a
     * current activity. If LoginView's checkPermission(true) returns false, a no-new-version toast
     * is shown. In both cases the update manager is switched to manual check with its dialog flag
     * cleared, and LoginView is told to show tips.
     */
    public void checkForUpdate() {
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
    /**
     * Adds a listener only once; adding an equal listener again is ignored. A single
     * removeListener call is therefore enough to detach it.
     */
    public void addListener(Callback listener) {
        if (!this.listeners.contains(listener)) {
            this.listeners.add(listener);
        }
    }

    // Uses the custom top icon of the first tab (id <= 1) when the bottom table config has one.
    public final void updateHomeOtherTab(Context context, X5BottomTableEvent event) {
        // The tab list is searched only when the config has a non-empty local path. That path is
        // also the directory the custom icon is loaded from.
        X5BottomTableListInfo listInfo = BottomTableManager.getInstance().getTableListInfo();
        X5BottomTableInfo homeInfo = null;
        if (listInfo != null && listInfo.getLocalPath() != null && !listInfo.getLocalPath().isEmpty()) {
            List<X5BottomTableInfo> tabbar = listInfo.getTabbar();
            for (int i = 0; i < tabbar.size(); i++) {
                X5BottomTableInfo item = tabbar.get(i);
                // With ids [3, 1, 2] the second entry is picked. With [0, 1] the first entry is
                // picked, because the loop stops at the first match. An entry with a null id is
                // skipped.
                if (item.getId() != null && Math.max(0, item.getId().intValue() - 1) == 0) {
                    homeInfo = item;
                    break;
                }
            }
        }
        // Both branches set the same title; only the icon differs. It is either the top image
        // under localPath, joined with a slash, or the bundled default drawable.
        if (homeInfo != null && homeInfo.getTop() != null && !homeInfo.getTop().isEmpty()) {
            event.setShowOtherTitle(context.getString(R.string.x5_table_home_other));
            event.setShowOtherIcon(DrawableUtils.loadDrawable("X5Login_FlutterBoost",
                    listInfo.getLocalPath() + "/" + homeInfo.getTop()));
        } else {
            event.setShowOtherTitle(context.getString(R.string.x5_table_home_other));
            event.setShowOtherIcon(ContextCompat.getDrawable(context, R.drawable.shouye_icon_shouyeicontop));
        }
    }

    /**
     * Removes one occurrence of the handler from messageHandlers. A handler that is not present is
     * ignored.
     */
    public void removeEventListener(MethodChannel.MethodCallHandler messageHandler) {
        this.messageHandlers.remove(messageHandler);
    }

    /**
     * Removes one occurrence of the listener. A listener that is not present is ignored.
     */
    public void removeListener(Callback listener) {
        this.listeners.remove(listener);
    }

    /**
     * Answers a pending call on callback with a map of eventId, errCode and data. It returns
     * without replying when commandChannel is not set, so in that case the caller's call gets no
     * answer.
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

    /**
     * Every path ends with result.success(null). The success toast is shown only from the
     * cache-cleared callback.
     */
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

    /**
     * Closes the current Flutter page through the object returned by getCurrentState. It passes
     * null arguments and a reply that ignores its value.
     */
    public void closeSeldaLor() {
        LogUtils.d("X5Login_FlutterBoost","Flutter 关闭flutter页面");
        getCurrentState().closePage(null, new b0_2.d_2.a_2<Void>() {
            @Override
            public void reply(Void to) {

            }
        });
    }

    /**
     * Closes the page with the given unique id through BoostContainerManager rather than through
     * getCurrentState.
     */
    public void closeSeldaLorById(String uniqueId){
        LogUtils.d("X5Login_FlutterBoost","Flutter 关闭flutter页面 uniqueId=" + uniqueId);
        BoostContainerManager.getInstance().closePage(uniqueId);
    }

    /**
     * Asks getCurrentState to pop the route named routeName, which is set on a b0_2.a_2 argument
     * object with j. Both the success and error callbacks are empty, so the log line is the only
     * record of the attempt.
     */
    public void popSeldaLor(String routeName) {
        LogUtils.d("X5Login_FlutterBoost","Flutter 关闭flutter页面 routeName=" + routeName);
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

    /**
     * A fire-and-forget call to Dart over bridgeChannel. Nothing happens when the channel is not
     * set. A thrown exception is logged and swallowed, so callers never see a failure.
     */
    public void callFlutterMethod(String type, Object params) {
        if (this.bridgeChannel != null) {
            try {
                this.bridgeChannel.invokeMethod(type, params);
            } catch (Exception e) {
                LogUtils.d("X5Login_FlutterBoost","调用flutter方法 mOnMethodCallExtMaps responseMethodName=" + e.toString());
                e.printStackTrace();
            }
        }
    }

    /**
     * Replaces the primary clip with text, as plain text under the label x5_flutter_text.
     */
    public final void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

        ClipData clip = ClipData.newPlainText("x5_flutter_text", text);
        clipboard.setPrimaryClip(clip);
    }

    /**
     * Like callFlutterMethod, but when result is given, Dart's answer comes back on it. A null
     * result sends the call without waiting for an answer. If bridgeChannel is not set, result is
     * never called.
     */
    public void callFlutterMethodWithReply(String type, Object params, MethodChannel.Result result) {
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
    /**
     * Returns the top activity tracked by BoostContainerManager.
     */
    public Activity getCurrentActivity() {
        Activity currentActivity = BoostContainerManager.getInstance().getTopActivity();
        return currentActivity;
    }


    /**
     * Sends eventName with an empty map, so Dart always receives a map rather than null.
     */
    public void notifyFlutterEvent(String eventName) {
        notifyFlutterWithParams(eventName,new HashMap<>());
    }

    /**
     * Forwards to callFlutter with no reply expected. Only the gain-card show-status event is also
     * written to the log together with its map.
     */
    public void notifyFlutterWithParams(String eventName, Map<String,Object> map) {
        if (eventName.equals("x5_gain_card_collect_show_status")) {
            LogUtils.print("X5Login_FlutterBoost","x5_gain_card_collect_show_status params=" + map);
        }
        callFlutter(eventName,map,null);
    }

    /**
     * Set to true when the account dialog's ok button ends a cloud game. The methods here only
     * ever set it.
     */
    public static boolean zennoRioDisconnected; // 发送私聊

    public static String X52_AND_MOBILE_GAME_MSG_LIST = "requestX52AndMobileGameMsgList"; // 私聊消息列表

    /**
     * Same value as REQUEST_OPEN_CLOSE_SYSTEM_NOTIFICATION.
     */
    public static final String OPEN_CLOSE_SYSTEM_NOTIFICATION = "requestOpenCloseSystemNotification"; // 当前账号是否绑定手机

    /**
     * This and the constants below repeat values declared above under shorter names.
     */
    public static final String REPORT_LOG_SECONDARY_INTERFACE = "requestReportLogSecondaryInterface";

    public static final String X52_AND_MOBILE_SESSION_LIST = "requestX52AndMobileSessionList";

    public static final String CARD_PRESENT_ACTION = "x5_card_present_action";

    public static final String SHOW_GAIN_TOAST = "x5_show_gain_toast";

    /**
     * A shortcut for requestDataWithParams with an empty first argument and the post method. The
     * callback is passed through unchanged.
     */
    public <D> void requestData(Map<String, Object> requestParam, DataCallback<D> callBack){
        requestDataWithParams("", "post", requestParam,callBack);
    }

    /**
     * The result callback for Flutter-side requests. onSuccess2 receives the parsed code and, when
     * conversion succeeded, the data. onFail receives either the netErr value from Dart or
     * otherError's ordinal. sendHttpRequest2 reads the type argument from the implementing class,
     * so implement it with a concrete type such as DataCallback<Foo>.
     */
    public interface DataCallback<T>{
        void onSuccess2(ApiResponse<T> result);
        void onFail(int errCode);
    }

    /**
     * Registers with a config built with setEnabled(false). All other builder settings stay at
     * their defaults.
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
        // A null baseUrl or path becomes an empty string, and a null method becomes get. When
        // requestParam is null, params is left out of the map entirely rather than sent as null.
        Map<String, Object> args = new HashMap<>();
        args.put("baseUrl", baseUrl == null ? "":baseUrl);
        args.put("path", path == null ? "":path);
        args.put("reqMethod", reqMethod == null ? "get":reqMethod);
        if (requestParam != null) {
            args.put("params", requestParam);
        }

        // bridgeChannel must already be set, because it is used here without a check. The three
        // callbacks below cover a reply, a Dart-side error and a missing Dart handler.
        bridgeChannel.invokeMethod("httpRequest", args, new MethodChannel.Result() {

            @Override
            @RequiresApi(api = 28)
            public void success(@Nullable Object data) {
                try {
                    // The reply must be a map. Any other shape throws and ends in onFail with
                    // otherError through the catch below.
                    Map<String,Object> hashMap = ((Map<String,Object>)data);
                    LogUtils.d("X5Login_FlutterBoost","Flutter http请求返回值" + hashMap.toString());
                    // A netErr key means the request failed on the Dart side. Timeout and
                    // noNetwork ordinals first trigger their handlers, and then the raw err goes
                    // to onFail. For example, a netErr equal to noNetwork's ordinal calls
                    // handleNoNetwork and then onFail with that same number.
                    if(hashMap.containsKey("netErr")) {
                        int err = (int)hashMap.get("netErr");
                        LogUtils.d("X5Login_FlutterBoost","Flutter http请求返回 错误 " + err);
                        if (err == X5FlutterRequestError.timeout.ordinal()) {
                            handleRequestTimeout(FlutterBoost.this);
                        }
                        else if (err == X5FlutterRequestError.noNetwork.ordinal()) {
                            handleNoNetwork(FlutterBoost.this);
                        }

                        if (reponsesKey != null) {
                            reponsesKey.onFail(err);
                        }
                    } else {
                        // A success reply nests its fields as data.code and data.data. code is
                        // parsed from its text, so 0 and "0" both give 0. A missing code throws
                        // into the catch.
                        Map<String,Object> hashMap2 = (Map<String,Object>)hashMap.get("data");
                        int code = Integer.parseInt(hashMap2.get("code").toString());
                        LogUtils.d("X5Login_FlutterBoost","Flutter http请求返回 成功 code=" + code);
                        ApiResponse<D> apiResponse = new ApiResponse<>();
                        Type[] interfaces3 = null;
                        // The target type comes from the callback's class, not from D, because
                        // erasure removes D at runtime.
                        if (reponsesKey != null) {
                            interfaces3 = reponsesKey.getClass().getGenericInterfaces();
                        }
                        Type genType = null;
                        if (interfaces3 != null) {
                            int length2 = interfaces3.length;

                            // The type arguments of every interface are scanned, and the last
                            // non-null one wins. An interface without type arguments cannot be
                            // cast to ParameterizedType, which sends the request to onFail.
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
                        // Without a type argument, the data is converted to Object. Class.forName
                        // needs a plain class name, so a type argument such as List<Foo> fails the
                        // lookup and ends in onFail.
                        Class resClass = Object.class;
                        if (genType != null) {
                            resClass = Class.forName(genType.getTypeName());
                            LogUtils.d("X5Login_FlutterBoost","Flutter http请求返回 什么类型" + resClass.getSimpleName());
                        }
                        // JsonConverter builds the result from the inner data map. A null result
                        // leaves apiResponse.data unset, but code is still filled in.
                        Object payload = JsonConverter.fromMap((HashMap<String, Object>)hashMap2.get("data"), resClass);
                        D resByType = null;
                        if (payload != null) {
                             resByType = (D) payload;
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
                    // Any parse, reflection or conversion error becomes onFail with otherError's
                    // ordinal, so callers see one failure code for all of them.
                    e.printStackTrace();
                    if (reponsesKey != null) {
                        reponsesKey.onFail(X5FlutterRequestError.otherError.ordinal());
                    }
                }
            }

            @Override
            public void error(String errorCode, @Nullable String errorMessage, @Nullable Object errorDetails) {
                // A channel error reports otherError, the same as a local exception, and so does a
                // missing Dart handler below.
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

        // AppRuntime calls back with the engine once it is set up. onFlutterEngineReady then
        // receives this call's engine callback and application.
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
        // Both toast utilities get click listeners that forward their two strings to Dart as
        // toast_id and msg_id.
        X5SpecialToastUtil.INSTANCE.setOnClickListener((String url,String gainId) -> reportGainToastClick(url, gainId));
        X5GainCardUtil.INSTANCE.setOnClickListener((String url,String gainId) -> reportGainToastTap(url, gainId));

        // The route listener sends pushes to native pages and pops to Flutter pages via
        // FlutterRouteManager, and ignores null routes. The engine callback is wrapped in
        // setupFlutterEngine, so the Dart entrypoint is started before the callback runs.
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
                FlutterRouteManager.getInstance().openSeldaLor(route);
                // The launch monitor is told about entering Flutter only after openSeldaLor has
                // been asked to open the route.
                FlutterLaunchMonitor.onEnterFlutter();
            }
        }, engine -> setupFlutterEngine(flutterEngineCallback, engine));
        // Default page routes are registered after the registration call has returned.
        PageRouteRegistry.getInstance().initDefaults();
    }

    /**
     *
     * @param type    0 显示关闭按钮   其他 不显示关闭按钮
     */
    public void showNextAccountDialog(final int type) {
        LogUtils.d("X5Login_FlutterBoost","showAccoutNextDialog");
        try {
            // Returns quietly on an empty queue or while a dialog is already being handled, so
            // extra calls are harmless.
            if (messageQueue.isEmpty()) {
                return;
            }
            if (dialogQueueBusy)
                return;

            ShareInfo shareInfo = null;
            // The item is removed before the dialog is built. If building fails below, the item is
            // not retried.
            shareInfo = messageQueue.poll();
            if (shareInfo == null)
                return;

            // Marked busy before any view work, so a call from a click handler or a posted task
            // cannot start a second dialog. Within this method it is cleared again only on the
            // failure paths.
            dialogQueueBusy = true;

            // count mirrors the order of the dialog now being shown.
            count = shareInfo.getOrder();

            Activity context = null;
            if (SingletonUISwitcher.getInstance() != null) {
                context = SingletonUISwitcher.getInstance().getActivity();
            }
            LogUtils.d("X5Login_FlutterBoost","青少年&授权弹窗 " + context);
            // While a cloud game is running, the dialog is attached to the global activity from
            // X5ActivityManager instead of the one from SingletonUISwitcher.
            if(X5ZennoRioModule.isStartZennoRio){
                LogUtils.d("X5Login_FlutterBoost","青少年&授权弹窗 isStartZennoRio " + context);
                context = X5ActivityManager.INSTANCE.getGlobalActivity();
            }
            // With no activity, the taken item is dropped, the flag is cleared, and the method
            // calls itself for the next item. With three items and no activity, all three are
            // taken and dropped before the empty-queue check ends the recursion.
            if (context == null) {
                LogUtils.d("X5Login_FlutterBoost","青少年&授权弹窗  context == null");
                dialogQueueBusy = false;
                showNextAccountDialog(type);
                return;
            }
            LogUtils.b("X5Login_FlutterBoost","context ==测" + context);
            // Each call builds a new dialog and replaces alertDialog, which the click handlers
            // then dismiss.
            alertDialog = new AlertDialog.Builder(context,R.style.x5_MyDialogStyle).create();
            LayoutInflater inflater = context.getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.x5_altert_qsn_dialog, null);
            dialogView.setBackgroundColor(context.getResources().getColor(R.color.x5_transparent));
            alertDialog.setView(dialogView);

            // Dims the screen behind the dialog by a factor of 0.4, on a scale from 0 (no dimming)
            // to 1 (fully dark).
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
            // getUrl feeds the tv_qsn line, getName the title and getDesc the message body.
            tv_qsn.setText(shareInfo.getUrl());
            tv_alert_msg_title.getPaint().setFakeBoldText(true);
            TextView bt_alert_middle = dialogView.findViewById(R.id.bt_alert_middle);
            bt_alert_middle.setTextColor(ContextCompat.getColor(context, R.color.x5_theme_main));
            tv_alert_msg_title.setText(shareInfo.getName());
            tv_alert_msg.setText(shareInfo.getDesc());
            TextView bt_alert_link = dialogView.findViewById(R.id.bt_alert_link);
            bt_alert_link.setBackground(ContextCompat.getDrawable(context, R.color.x5_line));
            X5TextView btn_close = dialogView.findViewById(R.id.btn_close);
            // Type 0 shows a close button that reports clickLeftButton with the item's order. Any
            // other type hides it, leaving only the content buttons.
            if (type == 0)// 显示关闭按钮
            {
                try {
                    btn_close.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    // If making the button visible throws, the flag is cleared and the polled item
                    // is lost without a dialog being shown.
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
                        // Each handler follows the same steps: clear busy, dismiss, report the
                        // button and the item's order to Dart, clear dialogVisible, reset the
                        // Flutter-ready state, show the next item and run onDialogDismissed.
                        alertDialog.dismiss();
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
            // The simple layout is used when the item has no tag and no action; for the action,
            // the literal text null also counts as empty. In this layout the account block is
            // hidden and getIcon labels the middle button. Otherwise the account layout below is
            // used.
            if ((shareInfo.getTag().equals("") || (shareInfo.getTag() == null)) && (TextUtils.isEmpty(shareInfo.getAction()) || shareInfo.getAction().equals("null"))) {
                rl_accout_info.setVisibility(View.GONE);
                linear_qsn.setVisibility(View.VISIBLE);

                bt_alert_middle.setText(shareInfo.getIcon());

                bt_alert_link.setVisibility(View.VISIBLE);

                vector_9.setVisibility(View.VISIBLE);

                // Tapping the tv_qsn text reports clickCenterButton, while the middle button
                // reports clickRightButton, both with the item's order.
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
                // Account layout: the avatar comes from getLabel, the account type from getAction,
                // the name from getUrl, and getTag labels the ok button.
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
                // The login hint is shown only when the description contains a fixed expiry
                // phrase.
                if(shareInfo.getDesc().contains("账号已过期")){
                    tv_login_hint.setVisibility(View.VISIBLE);
                }else{
                    tv_login_hint.setVisibility(View.GONE);
                }

                // Two buttons are used when both getIcon and getTag hold real values, meaning
                // neither empty nor the text null. Ok shows the tag and reports clickRightButton;
                // cancel shows the icon and reports clickLeftButton. Otherwise a single middle
                // button is used.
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
                                // android_back_event is sent to Flutter only when the top activity
                                // is X5FlutterTranActivity.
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
                    // The single button's label is getIcon if that is a real value, otherwise
                    // getTag if that is real, otherwise a fixed default label. For example, an
                    // empty icon with tag OK gives OK.
                    bt_alert_middle.setVisibility(View.VISIBLE);
                    bt_alert_link.setVisibility(View.GONE);
                    bt_alert_ok.setVisibility(View.GONE);
                    bt_alert_cancel.setVisibility(View.GONE);
                    ShareInfo finalShareInfo3 = shareInfo;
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
                            // Here onDialogDismissed runs before showNextAccountDialog, the
                            // reverse of the order in the other handlers.
                            onDialogDismissed(FlutterBoost.this);
                            showNextAccountDialog(type);
                        }
                    });
                }

            }
            // Neither the back key nor an outside touch can cancel the dialog. It closes only
            // through its buttons, which are also what pull the next queued item.
            alertDialog.setCancelable(false);
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.show();

            // busy is set only after show has returned.
            busy = true;

        } catch (Exception e) {
            // Any failure while building clears the flag so later calls can show the rest of the
            // queue. The polled item itself is not shown.
            dialogQueueBusy = false;
            LogUtils.d("x5Flutter","授权弹窗异常" + e.toString());

            return;
        }
    }
}
