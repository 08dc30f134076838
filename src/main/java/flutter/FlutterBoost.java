package flutter;

import android.app.AlertDialog;
import android.app.Application;

import channel.ChannelMessenger;
import channel.FlutterMethodChannel;
import com.h3d.x51gameapp.module.social.event.ContactSingle;
import com.h3d.x51gameapp.utils.LogUtils;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.dart.DartExecutor;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import kotlin.Unit;
import model.ShareInfo;
import pigeon.FlutterEngineMessenger;
import account.session.MainInfoCallback;

public class FlutterBoost {

    /**
     * A reply carries either onResult or onError, each with a single string.
     */
    public interface Callback {
        void onResult(String message);

        void onError(String message);
    }

    // Holder for the lazily created singleton instance.
    public static class BridgeHolder {
        public static final FlutterBoost instance = new FlutterBoost();
    }

    /**
     * The value is sent over the channel as it stands, so Dart must use this exact spelling.
     */
    public static final String TG_CLOUD_ALBUM_ACTION = "tgCloudAlbumActio";
    public static final String REQUEST_SEND_RED_PACKET = "requestSendRedPacket";
    /**
     * Process-wide flag shared by all users of the class, with no synchronisation in this file.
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
     * Same string as LOGOUT_TO_LOGIN, so both names match the same channel method, and a switch
     * cannot list both as cases.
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
     * Not final, so this is not a compile-time constant and cannot be a switch case label, and any
     * code may reassign it.
     */
    public static String SEND_X52_AND_MOBILE_MESSAGE = "sendX52AndMobileMessage";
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
     * Same string as OPEN_CHANGE_ROLE_PAGE, so the two names are interchangeable on the channel.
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
     * Same string as CLICK_CENTER_BUTTON, so a switch cannot list both as cases.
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
     * Channel names must match the Dart side character for character, or calls on that channel get
     * no handler.
     */
    public static final String SHARED_CHANNEL = "com.h3d.qqxwmobile/shared";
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
    public static final String TG_LOG_CARD_COLLECTION = "tgLogCardCollection";
    public static final String NOTIFY_X5_MOBILE_ACCOUNT_VERSION_ERR = "notifyX5MobileAccountVersionErr";
    public static final String REFRESH_GAME_ZONE_LIST = "refreshGameZoneList";
    public static final String X5_NOTIFY_NATIVE_SELECT_CLOUD_RESOURCES_COMPLETE = "x5_notify_native_select_cloud_resources_complete";
    public static final String REQUEST_BATCH_QUERY_BLACK_STATUS = "request_batch_query_black_status";
    public static final String GET_CHARACTER_ONLINE_PRIVACY_SETTINGS = "getCharacterOnlinePrivacySettings";
    public MainInfoCallback eventListener;
    public FlutterEngineMessenger engineRegistry;
    public AlertDialog alertDialog;
    public Runnable pendingTask;
    public final String channelName;
    public FlutterMethodChannel commandChannel;
    public FlutterMethodChannel eventChannel;
    public FlutterMethodChannel bridgeChannel;
    public boolean initialized;
    public final List<Callback> listeners;
    public final List<FlutterMethodChannel.MethodCallHandler> messageHandlers;
    /**
     * Handlers are keyed by string, so registering a second handler under an existing key replaces
     * the first.
     */
    public final HashMap<String, FlutterMethodChannel.MethodCallHandler> entriesByKey;
    public int count;
    public boolean busy;
    public final Queue<ShareInfo> messageQueue;
    public boolean dialogQueueBusy;
    public long activeId;
    public long filterRoleId;
    public long filterUserId;
    public final Comparator<ContactSingle> comparator;
    public boolean alertShowing;
    public boolean dialogVisible;

    // Converts strings to and from GB18030 and forwards protobuf events.
    private void handleMethodCall(ChannelMessenger call, FlutterMethodChannel.MethodResultCallback result) {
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
                }catch (UnsupportedEncodingException e2){
                    e2.printStackTrace();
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
    public static FlutterBoost getInstance() {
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
        FlutterMethodChannel eventChannel = this.eventChannel;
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
        FlutterMethodChannel eventChannel = this.eventChannel;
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
}
