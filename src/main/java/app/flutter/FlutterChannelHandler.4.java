package app.flutter;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.network.callcenter.X5MobileErrorCode;
import com.h3d.x51app.framework.ui.LockUiManager;
import com.h3d.x51app.framework.ui.toast.X5ToastUtil;
import com.h3d.x51gameapp.module.account.bean.X5GameAccountInfo;
import com.h3d.x51gameapp.module.login.LoginView;
import com.h3d.x51gameapp.module.login.X5LoginModule;
import com.h3d.x51gameapp.module.social.bean.X5GameId;
import com.h3d.x51gameapp.module.social.event.ContactSingle;
import com.h3d.x51gameapp.module.social.event.X5PurpleStarStatus;
import com.h3d.x51gameapp.utils.LogUtils;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

import app.h5.account.AccountWebFragment;
import channel.FlutterMethodChannel;
import app.calterex.IZennoRioModule;
import app.social.chat.ChatContactsManager;
import player.PlayerModule2;
import app.request.RequestCallback;
import account.session.ApiResponse;
import app.setting.SettingService;
import model.ShareInfo;
import app.network.event.QueryZhiJiTokenRes;
import app.backstack.SingletonUISwitcher;
import app.webview2.CommonWebViewFragment;

public class FlutterChannelHandler {

    public static final String NOTIFY_NATIVE_LOGIN_ROLE_SUCCESS = "notifyNativeLoginRoleSuccess";
    public static final String updateRoleAuthorizationStatus = "updateRoleAuthorizationStatus";
    public static final String notifyGameRoleIsExit = "notifyGameRoleIsExit";
    public static final String notifyNativeRotateScreen = "notifyNativeRotateScreen";
    public static final String getRequestHomepageData = "getRequestHomepageData";
    public static final String notifyX5MobileAccountVersionErr = "notifyX5MobileAccountVersionErr";
    public static final String NOTIFY_NATIVE_CONFIG_LAUNCH_INFO = "notifyNativeConfigLaunchInfo";
    public static final String NOTIFY_BLACK_SUCCESS_REFRESH = "notifyBlackSuccessRefresh";
    public static final String CHECK_APP_INSTALLED = "checkAppInstalled";
    public static final String get_device_id = "get_device_id";
    //查询消息数
    public static final String GET_MESSAGE_UNREAD_COUNT = "getMessageUnreadCount";
    public static final String SET_LOADING_HIDDEN = "setLoadingHidden";
    public static final String getX5CardCollection = "x5_card_present_action";
    public static final String x51GameWebPreload = "x51GameWebPreload";
    public static final String X5_SHOW_GAIN_TOAST = "x5_show_gain_toast";
    public static final String REQUEST_FOLLOW_DATA_LIST = "request_follow_data_list";
    public static final String X5_NOTIFY_NATIVE_UPLOAD_PICTURE_PROGRESS = "x5_notify_native_upload_picture_progress_message";
    public static final String androidPermissionFailed = "android_permission_failed";
    public static final String androidPermissionResult = "android_permission_result";
    public static final String changeEdgePanAction = "changeEdgePanAction";
    public static final String TG_LOG_CARD_COLLECTION = "tgLogCardCollection";
    public static final String requestVoiceOpenOrClose = "requestVoiceOpenOrClose";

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

    public void openGameUrl(int gameId, int jumpKind, final String gameUrl, final Map arguments, final FlutterMethodChannel.MethodResultCallback result) {
        String h5url = gameUrl;
        SingletonUISwitcher.getInstance().getActivity();

        Gson mGson = new Gson();
        final X5GameAccountInfo info = mGson.fromJson(mGson.toJson(arguments), X5GameAccountInfo.class);
        int urlType = 0;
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
            ModuleManager.getInstance().getModule(PlayerModule2.class).reportOpenGame(2);
        }

        if (result != null) {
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

    public final String channelName = "X5Login_FlutterBoost";

    public FlutterMethodChannel bridgeChannel = null;
    public FlutterMethodChannel secondaryChannel = null;
    public FlutterMethodChannel auxiliaryChannel = null;
    public boolean channelsReady = false;

    //存储原生到flutter的通信体
    public void addRecord(FlutterMethodChannel.MethodCallHandler channelResult) {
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
        public static final FlutterChannelHandler instance = new FlutterChannelHandler(null);
    }

    public interface Callback {
        void onResult(String msg);

        void onError(String error);
    }

    public interface DataCallback<T> {
        void onSuccess(ApiResponse<T> responseInfo);

        void onFail(int errCode);
    }

    public final List<Callback> listeners = new ArrayList<>();

    public final List<FlutterMethodChannel.MethodCallHandler> messageHandlers = new ArrayList<>();
    public final HashMap<String, FlutterMethodChannel.MethodCallHandler> entriesByKey = new HashMap<>();
    public int count = 0;

    public boolean busy = false;
    public final Queue<ShareInfo> messageQueue = new LinkedList<>();
    public boolean dialogQueueBusy = false;

    public long filterUserId = 0;
    public long filterRoleId = 0;
    public long activeId = 0;

    public final Comparator<ContactSingle> friendComparator = new Comparator<ContactSingle>() {
        @Override
        public int compare(ContactSingle o1, ContactSingle o2) {
            if (o1 != null && o2 != null && o1.playerId != null && o2.playerId != null) {
                if (o1.playerId.zoneid == activeId && o2.playerId.zoneid != activeId) {
                    return -1;
                } else if (o1.playerId.zoneid != activeId && o2.playerId.zoneid == activeId) {
                    return 1;
                } else if (o1.playerId.zoneid == o2.playerId.zoneid && o1.playerId.zoneid != activeId) {
                    return 0;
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

    public boolean alertShowing = false;


    public boolean dialogVisible = false;
}
