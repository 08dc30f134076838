/*
 * Backs the settings and actions page of one chat session. onFragmentCreate looks up the service
 * modules, builds a ChatOperationDetailPage presenter around this fragment, and reads the session,
 * chat type, player id and extra parameters that the caller left in SingletonUISwitcher extras.
 * Nearly every action branches on cozeType: community private chats go through the IM SDK helpers
 * and extraParams, X52ACT_Private and X5MOBILE_Private chats use the JSON session key parsed into
 * commonBean, and the remaining types go through CozeChatManager requests keyed by sessionKey or
 * the player's pstid. Asynchronous results arrive through RequestCallback, IM or Flutter
 * MethodChannel callbacks; they are pushed back to chatPresenter, posted on EventBus, or turned
 * into Flutter page openings. Entering or returning to the fragment reruns refreshOnEnter, and
 * onWillDestroy unregisters from EventBus and resets most of the shared extras.
 */
package app.social.flame;

import io.flutter.plugin.common.MethodChannel;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.bean.common.X5CommonEvent;
import com.h3d.x51app.framework.network.callcenter.X5MobileErrorCode;
import com.h3d.x51app.framework.network.callcenter.event.GlobalPlayerId;
import com.h3d.x51app.framework.network.callcenter.event.X5AppPocketEventResult;
import com.h3d.x51app.framework.ui.LockUiManager;
import com.h3d.x51app.framework.ui.X5BaseFragment;
import com.h3d.x51app.framework.ui.X5MsgTransmit;
import com.h3d.x51app.framework.ui.dialog.X5AlertDialogManager;
import com.h3d.x51app.framework.ui.toast.X5ToastUtil;
import com.h3d.x51app.framework.utils.HandlerUtil;
import com.h3d.x51gameapp.module.homepage.IX5HomePageModule;
import com.h3d.x51gameapp.module.homepage.event.SLittleRedBookFlagConfigData;
import com.h3d.x51gameapp.module.homepage.event.X5CEventX51AppOpenAttireMainUIRes;
import com.h3d.x51gameapp.module.login.ServerClock;
import com.h3d.x51gameapp.module.login.X5LoginResInfoBean;
import com.h3d.x51gameapp.module.social.bean.GameNoticeBean;
import com.h3d.x51gameapp.module.social.bean.X52MobileCommonBean;
import com.h3d.x51gameapp.module.social.bean.X5GameId;
import com.h3d.x51gameapp.module.social.bean.X5PersonalTypeEnum;
import com.h3d.x51gameapp.module.social.bean.X5SessionTypeEnum;
import com.h3d.x51gameapp.module.social.chat_detail.bean.X5ChatRequestCode;
import com.h3d.x51gameapp.module.social.enu.X5AnonymousFriendStatus;
import com.h3d.x51gameapp.module.social.event.EventTitleBean;
import com.h3d.x51gameapp.module.social.event.ContactSingle;
import com.h3d.x51gameapp.module.social.event.CozeSetContactStateRes;
import com.h3d.x51gameapp.module.social.event.EmptyMessage;
import com.h3d.x51gameapp.module.social.event.EventRecord;
import com.h3d.x51gameapp.module.social.event.EventSyncAckReq;
import com.h3d.x51gameapp.module.social.event.FriendCardCaseInfo;
import com.h3d.x51gameapp.module.social.event.PlayerInfoData;
import com.h3d.x51gameapp.module.social.event.PlayerListRes;
import com.h3d.x51gameapp.module.social.event.PlayerState;
import com.h3d.x51gameapp.module.social.event.TimedEvent;
import com.h3d.x51gameapp.module.social.event.X51AppCozeType;
import com.h3d.x51gameapp.module.social.event.X5AppCozeErrCode;
import com.h3d.x51gameapp.module.social.event.X5CEventX51AppPocketReqCozeContactsUI;
import com.h3d.x51gameapp.module.social.event.X5CEventX51AppPocketReqCozeSetContactState;
import com.h3d.x51gameapp.module.social.event.X5FriendType;
import com.h3d.x51gameapp.module.social.event.X5GameCharacterIdsListModel;
import com.h3d.x51gameapp.module.social.event.X5GameCharacterIdsModel;
import com.h3d.x51gameapp.module.social.handler.ResultCallback;
import com.h3d.x51gameapp.ui.view.social.ImUtils;
import com.h3d.x51gameapp.ui.view.social.chat_operation_detail.ChatOperationDetailPage;
import com.h3d.x51gameapp.utils.LogUtils;
import com.h3d.x51gameapp.utils.MapParamUtil;
import com.h3d.x51gameapp.utils.X5SharedPreferencesUtils;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMReceiveMessageOptInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import app.backstack.SingletonUISwitcher;
import app.flutter.FlutterChannelHandler;
import app.mvp.FragmentViewHost;
import app.personinfo.msg.ExtendedPlayerInfo;
import app.personinfo.msg.PocketReqPersonInfoRes;
import app.pocket.PocketService;
import app.oss.OssService;
import app.request.RequestCallback;
import app.log.Logger2;
import app.social.chat.ChatDetailView;
import app.social.chat.CozeChatManager;
import social.ui.FamilyRelationFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fragment hands itself to ChatOperationDetailPage in onFragmentCreate and returns that
 * presenter as its view host. The overridden methods below are the ChatView side of
 * ChatOperationContract, and most of them assume onFragmentCreate has already set chatPresenter
 * and socialModule.
 */
public class ChatSessionFragment extends X5BaseFragment implements ChatOperationContract.ChatView {
    /**
     * Keys of the SingletonUISwitcher extras that readArguments reads. onWillDestroy resets every
     * one of them except REQUEST_PARAMS_KEY, and saveSessionAndOpen writes the session key under
     * its literal text instead of this constant.
     */
    public static final String SESSION_KEY = "SOCIAL_MSG_SESSION";
    public static final String MSG_TYPE_KEY = "SOCIAL_MSG_TYPE";
    public static final String REQUEST_PARAMS_KEY = "REQUEST_PARAMS";
    public static final String PLAYER_ID_KEY = "SOCIAL_PLAYER_ID";
    public static final String ZONE_NAME_KEY = "X5_ZONE_NAME";
    public static final String GONGNENG_DESC_KEY = "SOCIAL_GONGNENG_DESC";
    /**
     * Parsed by readArguments from the JSON sessionKey, and only for X52ACT_Private and
     * X5MOBILE_Private chats with a non-empty key; for every other type it stays null. The
     * X52/X5MOBILE branches of onHeadClicked, deleteChatHistory, setTopState, setDisturbState and
     * loadPlayerCharacter read its session id or target-user JSON.
     */
    public X52MobileCommonBean commonBean;

    /**
     * Hands the current playerInfo and inquiryData to FamilyRelationFragment through
     * SingletonUISwitcher extras and switches to it. Either value may still be null, for example
     * inquiryData before the first successful loadInquiry.
     */
    @Override
    public void saveChatState() {
        SingletonUISwitcher.getInstance().putExtra(FamilyRelationFragment.KEY_ADD_FRAGMENT, playerInfo);
        SingletonUISwitcher.getInstance().putExtra(FamilyRelationFragment.KEY_TARGET_INFO, inquiryData);
        SingletonUISwitcher.getInstance().switchTo(FamilyRelationFragment.class);
    }

    /**
     * Shows the loading lock and asks homePageModule for the config. On success it opens the
     * Flutter page "xhs_others_page" with the caller's params plus an "xhsData" map built from the
     * response; every other outcome ends in a toast. The loading lock is hidden at the start of
     * both callbacks, so every branch releases it.
     */
    @Override
    public void loadXhsConfig(HashMap<String, Object> params) {
        LockUiManager.getInstance().showLoading();
        RequestCallback<X5CEventX51AppOpenAttireMainUIRes> n =
        new RequestCallback<X5CEventX51AppOpenAttireMainUIRes>(mContext) {
            @Override
            public void onRequestSucc(X5CEventX51AppOpenAttireMainUIRes res) {
                LockUiManager.getInstance().hideLoading();
                if(res!=null && res.m_res == 0){//0代表成功获取数据
                    // The response is flattened into string-keyed HashMaps, with each flag
                    // becoming its own map inside an ArrayList, before it goes to Flutter.
                    // serverTime is added from ServerClock in seconds.
                    HashMap<String, Object> xhsData = new HashMap<String, Object>();
                    xhsData.put("m_res", res.m_res);
                    xhsData.put("m_source", res.m_source);
                    // When m_flags is null or empty, the "m_flags" key is left out of xhsData
                    // entirely rather than set to an empty list, so the receiving page sees an
                    // absent key for no flags.
                    if(res.m_flags!=null && res.m_flags.size()>0){
                        ArrayList<HashMap<String,Object>> resultList = new ArrayList<>();

                        for( SLittleRedBookFlagConfigData flag : res.m_flags){
                            HashMap<String,Object> map = new HashMap<>();
                            map.put("m_id",flag.m_id);
                            map.put("m_tag_name",flag.m_tag_name);
                            map.put("m_is_special",flag.m_is_special);
                            map.put("m_is_use",flag.m_is_use);
                            resultList.add(map);
                        }
                        xhsData.put("m_flags",resultList);
                    }
                    xhsData.put("m_attire_conver_url", res.m_attire_conver_url);
                    xhsData.put("m_flag_cnt_limit", res.m_flag_cnt_limit);
                    xhsData.put("m_head_url_domain", res.m_head_url_domain);
                    xhsData.put("m_static_head_url_domain", res.m_static_head_url_domain);
                    xhsData.put("m_video_play_flag", res.m_video_play_flag);
                    xhsData.put("m_video_play_duration_valid_limit", res.m_video_play_duration_valid_limit);
                    xhsData.put("serverTime",ServerClock.getInstance().getServerTimeSeconds());

                    // params is the caller's map and is changed in place: it gains the "xhsData"
                    // entry before being passed to openUrlWithParams.
                    params.put("xhsData", xhsData);
                    FlutterChannelHandler.getInstance().openUrlWithParams("xhs_others_page", params);
                }else if(res!=null && res.m_res == 10){
                    LockUiManager.getInstance().hideLoading();
                    X5ToastUtil.showToast(mContext, "抱歉，该功能暂时关闭\n(灰度期间灰度大区暂不开放，其他情况以官方说明为准)");

                }else if(res!=null && res.m_res == 6){
                    LockUiManager.getInstance().hideLoading();
                    X5ToastUtil.showToast(mContext, "功能未开启");
                }else {
                    X5ToastUtil.showToast(mContext, "连接失败，请稍后再试");
                }
            }

            @Override
            public void onRequestFaild(X5MobileErrorCode mobileErrorCode) {
                // The base class's failure handling runs first. Then a Mobile_Error_Timeout code
                // shows its own toast, and every other error code shows the same
                // connection-failure text used for an unknown success result.
                super.onRequestFaild(mobileErrorCode);
                LockUiManager.getInstance().hideLoading();
                if (mobileErrorCode == X5MobileErrorCode.Mobile_Error_Timeout){
                    X5ToastUtil.showToast(mContext,  "角色数据读取中，请稍后再试");
                }
                else {
                    X5ToastUtil.showToast(mContext,  "连接失败，请稍后再试");
                }
            }
        };
          homePageModule.getXHSConfigInfo(n);
    }

    /**
     * Chooses the profile target by chat type. X52ACT_Private and X5MOBILE_Private open the role
     * card from commonBean's target-user JSON. A community private chat opens the user info page
     * for extraParams' "uid". X51ACT_Private resolves a guid from the request tag before looking
     * up the character. Any other type, a null commonBean or a missing "uid" does nothing, and the
     * playerId argument is used only on the X51ACT_Private path.
     */
    @Override
    public void onHeadClicked(GlobalPlayerId playerId) {
        if (cozeType == X51AppCozeType.X52ACT_Private || cozeType == X51AppCozeType.X5MOBILE_Private) {
            if (commonBean != null) {
                String toUserInfoJson = commonBean.getToUserInfoJson();
                // The target-user JSON is parsed with Gson into X5GameCharacterIdsModel only to
                // read its cid, which is sent to Flutter as a string.
                X5GameCharacterIdsModel model = new Gson().fromJson(toUserInfoJson, X5GameCharacterIdsModel.class);
                Map<String, Object> map = new HashMap<>();
                map.put("cid", String.valueOf(model.getCid()));
                // The game id defaults to X52 and switches to the mobile id only for
                // X5MOBILE_Private. For example, an X5MOBILE_Private chat sends gameId =
                // String.valueOf(X5_MOBILE_GAME_ID.getValue()).
                int key = X5GameId.X52_GAME_ID.getValue();
                if (cozeType == X51AppCozeType.X5MOBILE_Private) {
                    key = X5GameId.X5_MOBILE_GAME_ID.getValue();
                }
                map.put("gameId", String.valueOf(key));
                FlutterChannelHandler.getInstance().notifyFlutterWithParams("gotoRoleCardDetailPage", map);
            }
        } else if (cozeType == X51AppCozeType.X51COMMUNITY_PrivateChat) {
            if (extraParams != null && extraParams.containsKey("uid")) {
                // The uid must be a String, since it is cast before being sent. type is always
                // OTHER.ordinal() here, so the page opens as someone else's profile.
                String currentUid = (String) extraParams.get("uid");
                Map<String, Object> map = new HashMap<>();
                map.put("type", X5PersonalTypeEnum.OTHER.ordinal());
                map.put("uid", currentUid);
                FlutterChannelHandler.getInstance().notifyFlutterWithParams("openUserInfoPage", map);
            }
        } else if (cozeType == X51AppCozeType.X51ACT_Private) {
            // An empty request tag does nothing; Long.parseLong throws on a non-numeric one. Passing
            // true makes requestGameCharacter open the role card directly instead of fetching
            // community info.
            String requestTag = socialModule.getRequestTag(playerId);
            if (!TextUtils.isEmpty(requestTag)) {
                requestGameCharacter(Long.parseLong(requestTag), playerId, true);
            }
        }
    }

    /**
     * Builds an ExtendedPlayerInfo from the chat partner, hands it to
     * reportModule.handleNoticeEvent, then immediately shows the success toast; no result from the
     * report is awaited. The reported name falls back from the contact's display name to
     * inquiryData.nick to playerInfo.remark, and stays empty when all three are empty.
     */
    @Override
    public void reportPlayer(int reportSource, String reason) {
        String name = "";
        if (!TextUtils.isEmpty(getPlayerNickname())) {
            name = getPlayerNickname();
        } else if (inquiryData != null && !TextUtils.isEmpty(inquiryData.nick)) {
            name = inquiryData.nick;
        } else if (playerInfo != null && !TextUtils.isEmpty(playerInfo.remark)) {
            name = playerInfo.remark;
        }

        // ExtendedPlayerInfo's fields carry report data here: tguid takes the pstid, userId the
        // account, level the zone id, age the report source and signature the reason text. With a
        // null playerInfo, the object is sent with every field left at its default, including the
        // name.
        ExtendedPlayerInfo info = new ExtendedPlayerInfo();
        if (playerInfo != null) {
            info.tguid = playerInfo.pstid;
            info.userId = playerInfo.account;
            info.level = playerInfo.zoneid;
            info.nick = name;
            info.age = reportSource;
            info.signature = reason;
            // online is true only for X51ACT_AnonymousPrivate chats and false for every other chat
            // type.
            if (cozeType == X51AppCozeType.X51ACT_AnonymousPrivate) {
                info.online = true;
            } else {
                info.online = false;
            }
        }
        reportModule.handleNoticeEvent(info);
        X5ToastUtil.showToast(mContext,  "举报成功");
    }

    /**
     * Deletes the session's messages along one of three paths and reports the outcome through
     * chatPresenter.onRemoveMsgComplete. Community chats clear the IM C2C history for extraParams'
     * "iMUserId". X52ACT_Private and X5MOBILE_Private send commonBean's session id to
     * checkPermission. All other types clear the unread count first, then call updateAlias for
     * official chats or checkPermission for the rest. A community chat without an iMUserId never
     * calls the presenter.
     */
    @Override
    public void deleteChatHistory() {
        if (cozeType == X51AppCozeType.X51COMMUNITY_PrivateChat) {
            if (extraParams != null) {
                String iMUserId = (String) extraParams.get("iMUserId");
                if (!TextUtils.isEmpty(iMUserId)) {
                    ImUtils.INSTANCE.clearC2CHistoryMessage(iMUserId, new V2TIMCallback() {
                        @Override
                        public void onError(int code, String desc) {
                            // The IM path never shows the loading lock, so neither IM callback
                            // hides it; the error code is only logged.
                            chatPresenter.onRemoveMsgComplete(false);
                            LogUtils.info(TAG, "Im删除会话失败code=" + code);
                        }

                        @Override
                        public void onSuccess() {
                            chatPresenter.onRemoveMsgComplete(true);
                            EventTitleBean nameEvent = new EventTitleBean();
                            nameEvent.setTitle(iMUserId);
                            // On success an EventTitleBean is posted with the IM user id so other
                            // views can react to the cleared chat.
                            EventBus.getDefault().post(nameEvent);
                        }
                    });
                }
            }
        } else if (cozeType == X51AppCozeType.X52ACT_Private || cozeType == X51AppCozeType.X5MOBILE_Private) {
            LockUiManager.getInstance().showLoading();
            RequestCallback b = new RequestCallback<Boolean>(mContext) {
                @Override
                public void onRequestSucc(Boolean aBoolean) {
                    LockUiManager.getInstance().hideLoading();
                    chatPresenter.onRemoveMsgComplete(true);
                }

                @Override
                public void onRequestFaild(X5MobileErrorCode mobileErrorCode) {
                    super.onRequestFaild(mobileErrorCode);
                    LockUiManager.getInstance().hideLoading();
                    chatPresenter.onRemoveMsgComplete(false);
                }
            };
            // commonBean must be set here, which readArguments does only when sessionKey held a
            // non-empty JSON session for these two types.
            socialModule.checkPermission(cozeType, commonBean.getSession_id(), b);
        } else {
            LockUiManager.getInstance().showLoading();
            clearUnreadCount();
            // session_id and type capture the values used for the request and the log line. The
            // success callback below instead reads the cozeType and sessionKey fields as they are
            // when it runs.
            String session_id = sessionKey;
            X51AppCozeType type = cozeType;
            LogUtils.debug(TAG, "(requestRemoveMsg) session:" + session_id + "_type:" + type);
            RequestCallback b = new RequestCallback<Boolean>(mContext) {
                @Override
                public void onRequestSucc(Boolean isValid) {
                    LockUiManager.getInstance().hideLoading();
                    chatPresenter.onRemoveMsgComplete(true);

                    // A local CozeSetContactStateRes describing the deletion is passed to
                    // postDisturbStatusEvent. Anonymous private chats get Del_Anonymous_Chat, and
                    // every other type on this path gets Del_Chat.
                    CozeSetContactStateRes stateRes = new CozeSetContactStateRes();
                    stateRes.msgType = cozeType;
                    stateRes.session = sessionKey;
                    if (cozeType == X51AppCozeType.X51ACT_AnonymousPrivate) {
                        stateRes.opType = X5CEventX51AppPocketReqCozeSetContactState.CSCSOpType.Del_Anonymous_Chat;
                    } else {
                        stateRes.opType = X5CEventX51AppPocketReqCozeSetContactState.CSCSOpType.Del_Chat;
                    }
                    postDisturbStatusEvent(stateRes);
                }

                @Override
                public void onRequestFaild(X5MobileErrorCode mobileErrorCode) {
                    super.onRequestFaild(mobileErrorCode);
                    LockUiManager.getInstance().hideLoading();
                    chatPresenter.onRemoveMsgComplete(false);
                }
            };
            // Official chats are cleared with updateAlias, keyed by the pstid as a string with
            // null and false arguments, so playerInfo must be non-null for this type. The other
            // types go through checkPermission with the captured session id.
            if (type == X51AppCozeType.X51ACT_GuanFang) {
                socialModule.updateAlias("" + playerInfo.pstid, null, false, b);
            } else {
                socialModule.checkPermission(type, session_id, b);
            }
        }
    }

    /**
     * Opens the community profile for targetUid. targetUid stays null until requestCommunityInfo
     * receives a non-empty uid, so calling this before that lookup only logs an error. With a
     * stored login result, it first sends the game-click and entry-record log events to Flutter
     * and then opens the user info page; without one, it only logs.
     */
    @Override
    public void openUserProfile() {

        if (targetUid == null || targetUid.isEmpty()) {
            LogUtils.error(TAG, "社区 uid为空:" + targetUid);
            return;
        }
        X5LoginResInfoBean bean = X5SharedPreferencesUtils.getLoginResInfo();
        if (bean != null) {
            reportGameClick();
            reportEntryRecord();
            Map<String, Object> map = new HashMap<>();
            // The type is SELF when targetUid equals the logged-in uid and OTHER otherwise. For
            // example, a targetUid of "100" against a login uid of "100" sends
            // X5PersonalTypeEnum.SELF.ordinal().
            map.put("type", (targetUid.equals(bean.getUid()) ? X5PersonalTypeEnum.SELF : X5PersonalTypeEnum.OTHER).ordinal());
            map.put("uid", targetUid);
            FlutterChannelHandler.getInstance().notifyFlutterWithParams("openUserInfoPage", map);
        } else {
            LogUtils.error(TAG, "获取登录信息中的uid失败:x5LoginResInfoBean为nul");
        }
    }

    /**
     * Set in onFragmentCreate; every presenter call in this class assumes it is non-null.
     */
    public ChatOperationContract.ChatPresenter chatPresenter = null;
    /**
     * These modules are looked up once in onFragmentCreate, before readArguments runs;
     * readArguments needs socialModule's database helper to build session keys.
     */
    public CozeChatManager socialModule = null;
    public OssService statsModule = null;
    public ChatDetailView friendModule = null;
    public IX5HomePageModule homePageModule = null;
    /**
     * Starts as X51ACT_Private, but readArguments overwrites it with the MSG_TYPE_KEY extra even
     * when that extra is null. In that case, no == check on cozeType matches.
     */
    public X51AppCozeType cozeType = X51AppCozeType.X51ACT_Private;
    /**
     * Holds the SESSION_KEY extra, which for X52ACT_Private and X5MOBILE_Private chats is a JSON
     * session. When a player id extra is present, readArguments replaces it with the key generated
     * from that player.
     */
    public String sessionKey = "";
    public GlobalPlayerId playerInfo = null;
    /**
     * Replaced in readArguments by the REQUEST_PARAMS_KEY extra, so it can become null. Community
     * chats read "uid", "iMUserId" and "conversationId" from it.
     */
    public HashMap<String, Object> extraParams = new HashMap<String, Object>();
    /**
     * Person info from the last successful loadInquiry, assigned inside the task that
     * handleInquiryResult posts. requestBlacklistChange, reportPlayer and getPlayerContact fall
     * back on it.
     */
    public PocketReqPersonInfoRes inquiryData = null;
    public String gongnengDesc = "";
    public String zoneName = "";
    public PocketService reportModule = null;
    /**
     * Community uid of the chat partner, set only by requestCommunityInfo and read by
     * openUserProfile and reportGameClick.
     */
    public String targetUid = null;

    @Override
    public GlobalPlayerId getPlayerInfo() {
        return playerInfo;
    }

    /**
     * True when playerInfo is set and CozeChatManager, fetched from ModuleManager on each call,
     * classifies the player as X5FriendType.FT_Relation. loadFlameData reads it to decide which
     * request to send and again inside its callbacks.
     */
    @Override
    public boolean isFriend() {
        return playerInfo != null
                && ModuleManager.getInstance().getModule(CozeChatManager.class).getFriendType(playerInfo) == X5FriendType.FT_Relation;
    }

    /**
     * Returns CozeChatManager.isBlocked for the player's pstid, and false when playerInfo is null.
     */
    @Override
    public boolean isFriendRelation() {
        if (playerInfo != null) {
            return ModuleManager.getInstance().getModule(CozeChatManager.class).isBlocked(playerInfo.pstid);
        }
        return false;
    }

    /**
     * Returns false when playerInfo is null; otherwise the answer comes from
     * CozeChatManager.isFriend for the pstid.
     */
    @Override
    public boolean isGlobalFriend() {
        // 判断是否是全区好友
        if (playerInfo != null) {
            return ModuleManager.getInstance().getModule(CozeChatManager.class).isFriend(playerInfo.pstid);
        }
        return false;
    }

    @Override
    public PocketReqPersonInfoRes getInquiryData() {
        return inquiryData;
    }

    /**
     * Reads the cached profile for playerInfo's pstid, so playerInfo must be non-null. When a
     * profile exists, the presenter receives a one-element header list with fromProfile set; when
     * none exists, nothing is sent.
     */
    @Override
    public void showContactCard() {
        PlayerInfoData profile = socialModule.getProfile(playerInfo.pstid);
        if (profile != null) {
            List<ContactSingle> list = new ArrayList<ContactSingle>();
            ContactSingle contact = new ContactSingle();
            contact.playerId = playerInfo;
            contact.fromProfile = true;
            contact.avatarUrl = profile.avatarUrl;
            contact.nick = profile.name;
            list.add(contact);
            chatPresenter.onHeaderListLoaded(list);
        }
    }


    /**
     * Sends the anonymous-relation request for the current player. Both callbacks leave the result
     * unhandled beyond the base class's failure handling, and a null playerInfo is only logged.
     */
    @Override
    public void addAnonymousFriend() {
        if (playerInfo != null) {

            RequestCallback callback = new RequestCallback<EventSyncAckReq>(mContext) {
                @Override
                public void onRequestSucc(EventSyncAckReq simpleRes) {

                }

                @Override
                public void onRequestFaild(X5MobileErrorCode mobileErrorCode) {
                    super.onRequestFaild(mobileErrorCode);
                }
            };
            friendModule.requestAnonymousRelation(playerInfo, callback);

        } else {
            LogUtils.debug(TAG, "添加匿名好友时候聊天信息mPlayerId为空");
        }
    }

    /**
     * Runs two independent checks. An FT_Relation friend triggers loadGroupInfo by pstid, and a
     * global friend triggers loadFriendInfo by the session's tguid. A player who is both gets both
     * requests, and either reply with code 0 fills the flame extras and switches to
     * FlameFriendFragment. Codes 1 to 3 show toasts, and any other code does nothing.
     */
    @Override
    public void loadFlameData() {
        if (isFriend() && friendModule != null) {
            // In both callbacks, the extras re-evaluate isFriend and isGlobalFriend when the reply
            // arrives, and "flame_hot_value" takes the reply's count.
            RequestCallback g = new RequestCallback<EventRecord>(mContext) {

                @Override
                public void onRequestSucc(EventRecord eventRecord) {
                    if (eventRecord != null) {
                        if (eventRecord.kind == 0) {
                            SingletonUISwitcher.getInstance().putExtra("flame_friend_id", playerInfo);
                            SingletonUISwitcher.getInstance().putExtra("flame_is_family_friend", isFriend());
                            SingletonUISwitcher.getInstance().putExtra("flame_is_global_friend", isGlobalFriend());
                            SingletonUISwitcher.getInstance().putExtra("flame_hot_value", eventRecord.count);
                            SingletonUISwitcher.getInstance().switchTo(FlameFriendFragment.class);
                        } else if (eventRecord.kind == 1) {
                            X5ToastUtil.showToast(mContext, "请求失败，请稍后再试");
                        } else if (eventRecord.kind == 2) {
                            X5ToastUtil.showToast(mContext, "当前好友不是您的家族成员");
                        } else if (eventRecord.kind == 3) {
                            X5ToastUtil.showToast(mContext, "对不起，数据加载未完成，请重试");
                        }

                    }

                }
            };
            if (playerInfo != null) {
                friendModule.loadGroupInfo(playerInfo.pstid, g);
            }
        }

        if (isGlobalFriend() && friendModule != null) {
            RequestCallback h = new RequestCallback<TimedEvent>(mContext) {

                @Override
                public void onRequestSucc(TimedEvent timedEvent) {
                    if (timedEvent.type == 0) {
                        SingletonUISwitcher.getInstance().putExtra("flame_friend_id", playerInfo);
                        SingletonUISwitcher.getInstance().putExtra("flame_is_family_friend", isFriend());
                        SingletonUISwitcher.getInstance().putExtra("flame_is_global_friend", isGlobalFriend());
                        SingletonUISwitcher.getInstance().putExtra("flame_hot_value", timedEvent.count);
                        SingletonUISwitcher.getInstance().switchTo(FlameFriendFragment.class);
                    } else if (timedEvent.type == 1) {
                        X5ToastUtil.showToast(mContext, "请求失败，请稍后再试");
                    } else if (timedEvent.type == 2) {
                        X5ToastUtil.showToast(mContext, "当前好友不是您的家族成员");
                    } else if (timedEvent.type == 3) {
                        X5ToastUtil.showToast(mContext, "对不起，数据加载未完成，请重试");
                    }

                }
            };
            if (playerInfo != null) {
                // This request is keyed by the guid of the session returned for this pstid,
                // not by the pstid itself.
                ContactSingle sessionByName = socialModule.getOrCreateSession(playerInfo.pstid);
                if (sessionByName != null) {
                    friendModule.loadFriendInfo(sessionByName.tguid, h);
                }
            }
        }
    }

    /**
     * Loads the pinned state into chatPresenter, and for X52ACT_Private and X5MOBILE_Private also
     * the mute state. Community chats ask checkRelation with the conversation id. X51ACT private
     * and anonymous chats use the local isBlockedPlayer result at once. Small groups, game halls,
     * guilds and global halls ask checkPermission with an empty session and fall back to false on
     * failure. X52/X5MOBILE chats query the server with the parsed session, and other chat types
     * leave the state untouched.
     */
    @Override
    public void loadChatSettings() {
        if (cozeType == X51AppCozeType.X51COMMUNITY_PrivateChat) {
            if (extraParams != null && extraParams.containsKey("conversationId")) {
                String conversationId = (String) extraParams.get("conversationId");
                RequestCallback i = new RequestCallback<Boolean>(mContext) {

                    @Override
                    public void onRequestSucc(Boolean isTopic) {
                        chatPresenter.setZhidingState(isTopic);
                    }

                    @Override
                    public void onRequestFaild(X5MobileErrorCode mobileErrorCode) {
                        super.onRequestFaild(mobileErrorCode);
                    }
                };
                GameNoticeBean noticeBean = new GameNoticeBean();
                // GameNoticeBean's badgeUrl field carries the conversation id in this request, the
                // same way syncSession passes it.
                noticeBean.setType(X5SessionTypeEnum.X5_COMMUNITY_C2C.ordinal());
                noticeBean.setBadgeUrl(conversationId);
                socialModule.checkRelation(noticeBean, i);
            }
        } else if (cozeType != X51AppCozeType.X52ACT_Private && cozeType != X51AppCozeType.X5MOBILE_Private) {
            if (cozeType == X51AppCozeType.X51ACT_Private || cozeType == X51AppCozeType.X51ACT_AnonymousPrivate) {
                boolean blocked = isBlockedPlayer();
                chatPresenter.setZhidingState(blocked);
            } else if (cozeType == X51AppCozeType.X51ACT_SmallGroup) {
                socialModule.checkPermission(cozeType, "", new RequestCallback<Boolean>(mContext) {

                    @Override
                    public void onRequestSucc(Boolean res) {
                        chatPresenter.setZhidingState(res);
                    }

                    @Override
                    public void onRequestFaild(X5MobileErrorCode mobileErrorCode) {
                        super.onRequestFaild(mobileErrorCode);
                        chatPresenter.setZhidingState(false);
                    }
                });
            } else if (cozeType == X51AppCozeType.X51ACT_GameHall || cozeType == X51AppCozeType.X51ACT_Guild || cozeType == X51AppCozeType.X51ACT_GlobalHall) {
                socialModule.checkPermission(cozeType, "", new RequestCallback<Boolean>(mContext) {

                    @Override
                    public void onRequestSucc(Boolean res) {
                        chatPresenter.setZhidingState(res);
                    }

                    @Override
                    public void onRequestFaild(X5MobileErrorCode mobileErrorCode) {
                        super.onRequestFaild(mobileErrorCode);
                        chatPresenter.setZhidingState(false);
                    }
                });
            }
        } else {
            // An empty sessionKey skips the query. The user key is the X52 key unless the chat is
            // X5MOBILE_Private, in which case the mobile key is generated instead.
            if (!TextUtils.isEmpty(sessionKey)) {
                X52MobileCommonBean bean = new Gson().fromJson(sessionKey, X52MobileCommonBean.class);
                String x52UserKey = socialModule.getDbHelper().generateX52UserKey();
                String x5mobileUserKey = x52UserKey;
                if (cozeType == X51AppCozeType.X5MOBILE_Private) {
                    x5mobileUserKey = socialModule.getDbHelper().generateX5MobileUserKey();
                }
                String session_id = bean.getSession_id();
                socialModule.sendCozeQuery(cozeType, session_id, x5mobileUserKey, new com.h3d.x51gameapp.module.social.handler.ResultCallback() {
                    @Override
                    public void getCallBackSuccess(Object data) {
                        // The callback data must be a HashMap whose "code", "is_top" and "is_mute"
                        // values are Integers, or the casts throw. A value of 1 turns each flag
                        // on, so is_top 1 with is_mute 0 calls setZhidingState(true) and
                        // refreshUnDistrub(false). Failure leaves the presenter untouched.
                        HashMap<String, Object> map = (HashMap<String, Object>) data;
                        int code = (int) map.get("code");
                        if (code == X5AppCozeErrCode.X5CEC_Suc.ordinal()) {
                            HashMap<String, Object> mapData = (HashMap<String, Object>) map.get("data");
                            String str = (String) mapData.get("session_id");
                            int isTop = (int) mapData.get("is_top");
                            int isMute = (int) mapData.get("is_mute");
                            chatPresenter.setZhidingState(isTop == 1);
                            chatPresenter.refreshUnDistrub(isMute == 1);
                        }
                    }

                    @Override
                    public void getCallBackFailure() {

                    }
                });
            }
        }
    }

    /**
     * Collects group members whose purplestarInfo or globalType is -1, queries them in one batch
     * and, on a zero result, reads the contact list again before passing it to the presenter. When
     * no member matches, the list goes to the presenter at once. For chat types other than
     * X51ACT_SmallGroup, getContactsList is empty, so the presenter receives an empty list. A
     * non-zero batch result means the presenter is not called.
     */
    public final void loadGroupContacts() {
        List<ContactSingle> contactsList = getContactsList();
        List<GlobalPlayerId> list = new ArrayList<>();
        if (contactsList != null) {
            for (int i = 0; i < contactsList.size(); i++) {
                ContactSingle s = contactsList.get(i);
                if (s != null) {
                    // Example: a contact A with purplestarInfo -1 and a contact B with both fields
                    // set to other values send only A's playerId to queryBatch; null entries are
                    // skipped.
                    if (s.purplestarInfo == -1 || s.globalType == -1) {
                        list.add(s.playerId);
                    }
                }
            }
        }
        if (list.size() > 0) {
            RequestCallback b = new RequestCallback<PlayerListRes>(mContext) {
                @Override
                public void onRequestSucc(PlayerListRes r) {
                    if (r.result == 0) {
                        List<ContactSingle> contactsList1 = getContactsList();
                        chatPresenter.onGroupMembersLoaded(contactsList1);
                    }
                }
            };
            socialModule.queryBatch(list, b);
        } else {
            chatPresenter.onGroupMembersLoaded(contactsList);
        }
    }

    /**
     * Only X51ACT_SmallGroup reads the Group entry of getContactsByType(), and that lookup can
     * yield null, which the loop in loadGroupContacts checks for. Every other type gets a new
     * empty list.
     */
    public final List<ContactSingle> getContactsList() {
        List<ContactSingle> list = new ArrayList<>();
        if (cozeType == X51AppCozeType.X51ACT_SmallGroup) {
            list = socialModule.getContactsByType().get(X5CEventX51AppPocketReqCozeContactsUI.X5ContactUiType.Group);
        }
        return list;
    }


    /**
     * Pins or unpins the chat through one of three requests. X51ACT private and anonymous chats
     * call setDraft with the session key and need it non-empty. X52ACT_Private and
     * X5MOBILE_Private report a "top" event with 1 or 0. Guilds, halls and small groups call
     * setCozeEnabled. Only a successful reply updates chatPresenter, and the X51ACT and group
     * paths also post a PlayerState on EventBus; community and official chats send nothing.
     */
    @Override
    public void setTopState(boolean isTop) {
        if (cozeType == X51AppCozeType.X51ACT_Private || cozeType == X51AppCozeType.X51ACT_AnonymousPrivate) {
            if (TextUtils.isEmpty(sessionKey)) {
                return;
            }
            RequestCallback f = new RequestCallback<CozeSetContactStateRes>(mContext) {
                @Override
                public void onRequestSucc(CozeSetContactStateRes res) {
                    if (res == null) {
                        return;
                    }
                    // Only X5CEC_Suc posts the PlayerState for the game session and updates the
                    // presenter. X5CEC_TopPlayerFull shows the limit toast, and any other result
                    // is dropped silently.
                    if (res.result == X5AppCozeErrCode.X5CEC_Suc.ordinal()) {
                        GameNoticeBean noticeBean = new GameNoticeBean();
                        noticeBean.setType(X5SessionTypeEnum.X5_GAME_SESSION.ordinal());
                        noticeBean.setSession(sessionKey);
                        PlayerState m = new PlayerState();
                        m.setPlayerInfo(noticeBean);
                        m.setSelected(isTop);
                        EventBus.getDefault().post(m);
                        chatPresenter.setZhidingState(isTop);
                    } else if (res.result == X5AppCozeErrCode.X5CEC_TopPlayerFull.ordinal()) {
                        X5ToastUtil.showToast(ChatSessionFragment.this.getContext(), "抱歉，置顶消息栏达到上限，操作失败。");
                    }
                }
            };
            socialModule.setDraft(sessionKey, isTop, f);
        } else if (cozeType == X51AppCozeType.X52ACT_Private || cozeType == X51AppCozeType.X5MOBILE_Private) {
            String x52UserKey = socialModule.getDbHelper().generateX52UserKey();
            String x5mobileUserKey = x52UserKey;
            if (cozeType == X51AppCozeType.X5MOBILE_Private) {
                x5mobileUserKey = socialModule.getDbHelper().generateX5MobileUserKey();
            }
            String session_id = commonBean.getSession_id();
            com.h3d.x51gameapp.module.social.handler.ResultCallback s = new com.h3d.x51gameapp.module.social.handler.ResultCallback() {
                @Override
                public void getCallBackSuccess(Object data) {
                    chatPresenter.setZhidingState(isTop);
                }

                @Override
                public void getCallBackFailure() {

                }
            };
            socialModule.reportCozeEvent(cozeType, x5mobileUserKey, session_id, "top", isTop ? 1 : 0, s);
        } else if (cozeType == X51AppCozeType.X51ACT_Guild || cozeType == X51AppCozeType.X51ACT_GameHall ||
                cozeType == X51AppCozeType.X51ACT_GlobalHall || cozeType == X51AppCozeType.X51ACT_SmallGroup) {
            RequestCallback a = new RequestCallback<Boolean>(mContext) {
                @Override
                public void onRequestSucc(Boolean aBoolean) {
                    // The session type starts as the game-lobby type and is replaced for guilds,
                    // global halls and small groups; for example, X51ACT_Guild posts
                    // X5_GAME_DANCE_TROUPE.ordinal(). The Boolean in the reply is not read, so any
                    // successful reply counts as done.
                    int sessionType = X5SessionTypeEnum.X5_GAME_LOBBY_CHAT.ordinal();
                    if (cozeType == X51AppCozeType.X51ACT_Guild) {
                        sessionType = X5SessionTypeEnum.X5_GAME_DANCE_TROUPE.ordinal();
                    } else if (cozeType == X51AppCozeType.X51ACT_GlobalHall) {
                        sessionType = X5SessionTypeEnum.X5_GAME_CROSS_SERVER_CHAT.ordinal();
                    } else if (cozeType == X51AppCozeType.X51ACT_SmallGroup) {
                        sessionType = X5SessionTypeEnum.X5_GAME_CIRCLE_CHAT.ordinal();
                    }
                    PlayerState m = new PlayerState();
                    GameNoticeBean noticeBean = new GameNoticeBean();
                    noticeBean.setType(sessionType);
                    m.setPlayerInfo(noticeBean);
                    m.setSelected(isTop);
                    EventBus.getDefault().post(m);
                    chatPresenter.setZhidingState(isTop);
                }

                @Override
                public void onRequestFaild(X5MobileErrorCode mobileErrorCode) {
                    super.onRequestFaild(mobileErrorCode);
                }
            };
            socialModule.setCozeEnabled(cozeType, isTop, a);
        }
    }

    /**
     * Sends checkAvailable with a GameNoticeBean of the given type, adding the conversation id as
     * badgeUrl only when it is non-empty. Both callbacks ignore the outcome apart from the base
     * class's failure handling.
     */
    public final void syncSession(int type, String conversationId) {
        RequestCallback d = new RequestCallback<CozeSetContactStateRes>(mContext) {
            @Override
            public void onRequestSucc(CozeSetContactStateRes res) {

            }

            @Override
            public void onRequestFaild(X5MobileErrorCode mobileErrorCode) {
                super.onRequestFaild(mobileErrorCode);
            }
        };
        GameNoticeBean noticeBean = new GameNoticeBean();
        noticeBean.setType(type);
        if (!TextUtils.isEmpty(conversationId)) {
            noticeBean.setBadgeUrl(conversationId);
        }
        socialModule.checkAvailable(noticeBean, d);
    }

    /**
     * Turns do-not-disturb on or off. X52ACT_Private and X5MOBILE_Private report a "mute" event
     * and refresh the presenter only on success. Every other type calls setUnDisturbStatus with
     * sessionKey and reports completion through onUnDistrubModifyComplete.
     */
    @Override
    public void setDisturbState(boolean isDisturb) {
        if (cozeType != X51AppCozeType.X52ACT_Private && cozeType != X51AppCozeType.X5MOBILE_Private) {
            String session_id = sessionKey;
            LogUtils.debug(TAG, "(requestModifyUnDistrubStatus) session:" + session_id + "_isDisturb:" + isDisturb);
            RequestCallback d = new RequestCallback<CozeSetContactStateRes>(mContext) {
                @Override
                public void onRequestSucc(CozeSetContactStateRes s) {
                    LockUiManager.getInstance().hideLoading();
                    // The server reply object itself is reused as the event payload: it is filled
                    // with the chat type, session key and Set_DND or Cancel_DND before
                    // postContactStateEvent. A null reply or any non-success result reports
                    // failure and calls showSecondConfigToast.
                    if (s != null && s.result == X5AppCozeErrCode.X5CEC_Suc.ordinal()) {
                        chatPresenter.onUnDistrubModifyComplete(true, isDisturb);
                        s.msgType = cozeType;
                        s.session = sessionKey;
                        if (isDisturb) {
                            s.opType = X5CEventX51AppPocketReqCozeSetContactState.CSCSOpType.Set_DND;
                        } else {
                            s.opType = X5CEventX51AppPocketReqCozeSetContactState.CSCSOpType.Cancel_DND;
                        }
                        postContactStateEvent(s);
                    } else {
                        chatPresenter.onUnDistrubModifyComplete(false, isDisturb);
                        X5ToastUtil.showSecondConfigToast(mContext);
                    }
                }

                @Override
                public void onRequestFaild(X5MobileErrorCode mobileErrorCode) {
                    super.onRequestFaild(mobileErrorCode);
                    chatPresenter.onUnDistrubModifyComplete(false, isDisturb);
                }
            };
            socialModule.setUnDisturbStatus(cozeType, session_id, isDisturb, d);
        } else {
            String x52UserKey = socialModule.getDbHelper().generateX52UserKey();
            String x5mobileUserKey = x52UserKey;
            if (cozeType == X51AppCozeType.X5MOBILE_Private) {
                x5mobileUserKey = socialModule.getDbHelper().generateX5MobileUserKey();
            }
            String session_id = commonBean.getSession_id();
            com.h3d.x51gameapp.module.social.handler.ResultCallback c = new com.h3d.x51gameapp.module.social.handler.ResultCallback() {
                @Override
                public void getCallBackSuccess(Object data) {
                    chatPresenter.refreshUnDistrub(isDisturb);
                }

                @Override
                public void getCallBackFailure() {

                }
            };
            socialModule.reportCozeEvent(cozeType, x5mobileUserKey, session_id, "mute", isDisturb ? 1 : 0, c);
        }
    }

    /**
     * Returns the same map readArguments stored, which can be null when no REQUEST_PARAMS_KEY
     * extra was set.
     */
    @Override
    public HashMap<String, Object> getExtraParams() {
        return extraParams;
    }

    /**
     * Adds the partner to, or removes them from, the blacklist via sendTextAsync with the session
     * key, a player guid and a nickname. The guid and nickname come from the cached session.
     * Anonymous private chats fall back to the session map and then to the numeric request tag,
     * while other chats take them from inquiryData. When inquiryData is needed but absent, the
     * method starts loadInquiry and returns; handleInquiryResult stores the data and calls this
     * method again, which then gets past that check. A failed inquiry means the change is not
     * sent.
     */
    @Override
    public void requestBlacklistChange(boolean hasJoinBlackList) {
        String session_id = sessionKey;
        long playerId = 0;
        String nickname = "";
        if (playerInfo != null) {
            String str = socialModule.getDbHelper().generateUserKey(playerInfo);
            // A player whose status is the anonymous friend type is looked up under the anonymous
            // user key; any other player is looked up under the normal one.
            if (playerInfo.status == X5AnonymousFriendStatus.ANONYMOUS_FRIEND_TYPE.getValue()) {
                str = socialModule.getDbHelper().generateAnonymousUserKey(playerInfo);
            }
            ContactSingle s = socialModule.getSessionByName(str);
            if (s != null) {
                playerId = s.tguid;
                nickname = s.nick;
            }
            if (cozeType == X51AppCozeType.X51ACT_AnonymousPrivate) {
                if (s == null) {
                    if (socialModule.getSessionMap() != null) {
                        s = socialModule.getSessionMap().get(str);
                        if (s != null) {
                            nickname = s.nick;
                            playerId = s.tguid;
                        }
                    }
                }
                // playerId still at 0 means neither lookup found a session, so the request tag is
                // parsed as a long, and a non-numeric tag makes Long.parseLong throw. An empty tag
                // leaves playerId at 0, and the request is sent with it.
                if (playerId == 0) {
                    if (!TextUtils.isEmpty(socialModule.getRequestTag(playerInfo))) {
                        playerId = Long.parseLong(socialModule.getRequestTag(playerInfo));
                    }
                }
            } else {
                // For non-anonymous chats, inquiryData overrides any guid and nickname read from
                // the session.
                if (inquiryData == null) {
                    loadInquiry(true, hasJoinBlackList);
                    return;
                }
                playerId = inquiryData.guid;
                nickname = inquiryData.nick;
            }
        } else {
            if (inquiryData != null) {
                playerId = inquiryData.guid;
                nickname = inquiryData.nick;
            } else {
                loadInquiry(true, hasJoinBlackList);
                return;
            }
        }
        LogUtils.debug(TAG, "(requestModifyJoinBlackListStatus) session:" + session_id + "_hasJoinBlackList:" + hasJoinBlackList);
        RequestCallback callback = new RequestCallback<CozeSetContactStateRes>(mContext) {
            @Override
            public void onRequestSucc(CozeSetContactStateRes s) {
                LockUiManager.getInstance().hideLoading();
                // Success reports completion and, when adding with counts attached, shows the
                // anonymous or normal count toast. X5ECE_InBlackList and X5CEC_Add_InRelation show
                // the same toast and also report success. A global friend, a full list or any
                // other result reports failure, and only the full-list case shows the limit toast,
                // and only when adding.
                if (s != null && s.result == X5AppCozeErrCode.X5CEC_Suc.ordinal()) {
                    chatPresenter.onJoinBlackListStatusModifyComplete(true, hasJoinBlackList);
                    if (hasJoinBlackList && s.info != null) {
                        // 统计黑名单上限
                        if (playerInfo != null && playerInfo.status == X5AnonymousFriendStatus.ANONYMOUS_FRIEND_TYPE.getValue()) {
                            // 匿名
                            onAnonymousBlacklistAdded(s.info);
                        } else {
                            // 正常
                            showBlacklistAddedToast(s.info);
                        }
                    }
                } else if (s != null && s.result == X5AppCozeErrCode.X5ECE_InBlackList.ordinal()) {
                    X5ToastUtil.showToast(mContext, "该玩家已经在黑名单中");
                    chatPresenter.onJoinBlackListStatusModifyComplete(true, hasJoinBlackList);
                } else if (s != null && s.result == X5AppCozeErrCode.X5CEC_Add_InRelation.ordinal()) {
                    X5ToastUtil.showToast(mContext, "该玩家已经在黑名单中");
                    chatPresenter.onJoinBlackListStatusModifyComplete(true, hasJoinBlackList);
                } else if (s != null && s.result == X5AppCozeErrCode.X5CEC_BlackErrGlobalFriend.ordinal()) {
                    //全区好友加入黑名单
                    X5ToastUtil.showToast(mContext, "暂不支持将该玩家拉入黑名单");
                    chatPresenter.onJoinBlackListStatusModifyComplete(false, hasJoinBlackList);
                } else if (s != null && s.result == X5AppCozeErrCode.X5CEC_Full.ordinal()) {
                    // 黑名单上限
                    if (hasJoinBlackList) {
                        showBlacklistFullToast(s.info);
                    }
                    chatPresenter.onJoinBlackListStatusModifyComplete(false, hasJoinBlackList);
                } else {
                    chatPresenter.onJoinBlackListStatusModifyComplete(false, hasJoinBlackList);
                    X5ToastUtil.showSecondConfigToast(mContext);
                }
            }

            @Override
            public void onRequestFaild(X5MobileErrorCode mobileErrorCode) {
                super.onRequestFaild(mobileErrorCode);
                LockUiManager.getInstance().hideLoading();
                chatPresenter.onJoinBlackListStatusModifyComplete(false, hasJoinBlackList);
            }
        };
        socialModule.sendTextAsync(session_id, playerId, hasJoinBlackList, nickname, callback);
    }

    /**
     * Returns socialModule.isDuplicate for playerInfo, and false when playerInfo is null.
     * loadChatSettings feeds it into the pinned state, and refreshMsgState passes it to
     * refreshViewByData.
     */
    public final boolean isBlockedPlayer() {
        boolean playerDuplicate = false;
        if (playerInfo != null) {
            if (socialModule.isDuplicate(playerInfo)) {
                playerDuplicate = true;
            }
        }
        return playerDuplicate;
    }

    /**
     * Shows the loading lock and queries the partner's person info for playerInfo. The update and
     * hasJoinBlackList flags are only carried through to handleInquiryResult, where update true
     * means a pending blacklist change is retried. A failure shows the error toast, which also
     * releases the loading lock.
     */
    public final void loadInquiry(boolean update, boolean hasJoinBlackList) {
        LockUiManager.getInstance().showLoading();
        RequestCallback  q = new RequestCallback<PocketReqPersonInfoRes>(mContext, true) {
            @Override
            public void onRequestSucc(PocketReqPersonInfoRes res) {
                LogUtils.debug(TAG, "(onRequestSucc) loadQuestionInquiryData resultInfo:" + res);
                handleInquiryResult(res, update, hasJoinBlackList);
            }

            @Override
            public void onRequestFaild(X5MobileErrorCode mobileErrorCode) {
                super.onRequestFaild(mobileErrorCode);
                LogUtils.debug(TAG, "(onRequestFaild) loadQuestionInquiryData mobileErrorCode:" + mobileErrorCode);
                showPlayerError();
            }
        } ;
        reportModule.queryGameInfo(playerInfo, q);
    }

    /**
     * Copies the launch extras into fields, and must run after socialModule and chatPresenter are
     * set: it builds session keys with socialModule's database helper and sets header-click
     * blocking on the presenter. The steps run in order: session key, chat type, description, zone
     * name and request params first; then the player id, which replaces sessionKey with a
     * generated key; and only then commonBean, from whatever sessionKey holds.
     */
    public final void readArguments() {
        if (SingletonUISwitcher.getInstance().getExtra(SESSION_KEY) != null) {
            sessionKey = (String) SingletonUISwitcher.getInstance().getExtra(SESSION_KEY);
        }
        // cozeType and gongnengDesc take their extras even when these are null, unlike sessionKey
        // and zoneName, which keep their previous values.
        cozeType = (X51AppCozeType) SingletonUISwitcher.getInstance().getExtra(MSG_TYPE_KEY);
        gongnengDesc = (String) SingletonUISwitcher.getInstance().getExtra(GONGNENG_DESC_KEY);

        if (SingletonUISwitcher.getInstance().getExtra(ZONE_NAME_KEY) != null) {
            zoneName = (String) SingletonUISwitcher.getInstance().getExtra(ZONE_NAME_KEY);
        }

        extraParams = (HashMap<String, Object>) SingletonUISwitcher.getInstance().getExtra(REQUEST_PARAMS_KEY);

        // A present but empty conversationId is rebuilt from the IM user id; for example, iMUserId
        // "abc" gives conversationId "c2c_abc". If iMUserId is absent, the empty value stays.
        if (extraParams != null && extraParams.containsKey("conversationId") && TextUtils.isEmpty((String) extraParams.get("conversationId"))) {
            if (extraParams.containsKey("iMUserId")) {
                String conversationId = "c2c_" + (String) extraParams.get("iMUserId");
                extraParams.put("conversationId", conversationId);
            }
        }

        // The extra must be a GlobalPlayerId. A player with the anonymous friend status gets
        // sessionKey from generateAnonymousUserKey, and any other status from generateUserKey,
        // discarding whatever SESSION_KEY held.
        if (SingletonUISwitcher.getInstance().getExtra(PLAYER_ID_KEY) != null) {
            playerInfo = (GlobalPlayerId) SingletonUISwitcher.getInstance().getExtra(PLAYER_ID_KEY);
            if (playerInfo.status == X5AnonymousFriendStatus.ANONYMOUS_FRIEND_TYPE.getValue()) {
                sessionKey = socialModule.getDbHelper().generateAnonymousUserKey(playerInfo);
            } else {
                sessionKey = socialModule.getDbHelper().generateUserKey(playerInfo);
            }
        }

        // commonBean is parsed from sessionKey as it stands after the player-id step, so it
        // expects the JSON session rather than a key generated from a player.
        if (cozeType == X51AppCozeType.X52ACT_Private || cozeType == X51AppCozeType.X5MOBILE_Private) {
            if (!TextUtils.isEmpty(sessionKey)) {
                commonBean = new Gson().fromJson(sessionKey, X52MobileCommonBean.class);
            }
        }

        // Official chats block header clicks on the presenter; every other type, including a null
        // cozeType, unblocks them.
        if (cozeType == X51AppCozeType.X51ACT_GuanFang) {
            chatPresenter.setHeaderClickBlocked(true);
        } else {
            chatPresenter.setHeaderClickBlocked(false);
        }
    }


    /**
     * Shows the player-info failure toast and releases the loading lock; loadInquiry and
     * handleInquiryResult use it as their common failure exit.
     */
    public final void showPlayerError() {
        X5ToastUtil.showToast(mContext, "获取对方玩家信息失败，请稍后再试");
        LockUiManager.getInstance().hideLoading();
    }

    /**
     * On XAPER_SUCCEED, the work is posted through HandlerUtil and runs later, in this order:
     * store inquiryData, release the lock, retry the blacklist change when update is true, pass
     * the data to the presenter, and refresh the message state when no session exists for the
     * partner's normal user key. Storing inquiryData first is what lets the retried
     * requestBlacklistChange proceed instead of starting another load.
     */
    public final void handleInquiryResult(PocketReqPersonInfoRes res, boolean update, boolean hasJoinBlackList) {
        if (res.result == X5AppPocketEventResult.XAPER_SUCCEED.value) {
            Runnable task = new Runnable() {
                @Override
                public void run() {
                    inquiryData = res;
                    LockUiManager.getInstance().hideLoading();
                    if (update) {
                        requestBlacklistChange(hasJoinBlackList);
                    }
                    chatPresenter.onPersonInfoLoaded(res);
                    // This local sessionKey hides the field and is always built with
                    // generateUserKey, even for anonymous partners.
                    String sessionKey = socialModule.getDbHelper().generateUserKey(getPlayerInfo());
                    boolean nSessionName = socialModule.getSessionByName(sessionKey) == null; //是否属于新会话
                    if (nSessionName) {
                        //刷新
                        refreshMsgState();
                    }
                }
            };
            HandlerUtil.getInstance().post(task);
        } else if (res.result == X5AppPocketEventResult.XAPER_VisitOfflinePlayer.value || res.result == X5AppPocketEventResult.XAPER_X5AppGlobalStranger.value || res.result == X5AppPocketEventResult.XAPER_VisitStrangGlobalPlayer_NOT_IN_GLOBAL_GAME.value) {
            LockUiManager.getInstance().hideLoading();
            if (update) {
                showPlayerError();
            }

        } else {
            showPlayerError();
        }
    }

    /**
     * Returns socialModule.isRequestPending for playerInfo; refreshMsgState passes it to
     * refreshViewByData.
     */
    @Override
    public boolean isBlockedByPlayer() {
        return socialModule.isRequestPending(playerInfo);
    }

    /**
     * Returns an empty string when getPlayerContact returns null. getPlayerContact runs twice, so
     * each call repeats its session lookups.
     */
    public final String getPlayerNickname() {
        return getPlayerContact() == null ? "" : getPlayerContact().getDisplayName();
    }

    /**
     * Batch-queries the basic info of one player. A zero result is only logged, any other result
     * shows showSecondConfigToast, and a request failure logs the error message.
     */
    public final void jumpToPrivateView(GlobalPlayerId playerId) {
        List<GlobalPlayerId> list = new ArrayList<>();
        list.add(playerId);
        //通过接口获取玩家基础信息新数据
        RequestCallback callback = new RequestCallback<PlayerListRes>(mContext) {
            @Override
            public void onRequestSucc(PlayerListRes res) {
                if (res.result == 0) {
                    LogUtils.debug(TAG, "(onRequestSucc) (jumpToPrivateView) baseInfoIsCurTargetPlayer:");
                } else {
                    X5ToastUtil.showSecondConfigToast(mContext);
                }
            }

            @Override
            public void onRequestFaild(X5MobileErrorCode mobileErrorCode) {
                super.onRequestFaild(mobileErrorCode);
                LogUtils.error(TAG, "getPlayerBasicInfo resultInfo.m_result:" + mobileErrorCode.errorMsg);
            }
        };
        socialModule.queryBatch(list, callback);
    }

    /**
     * Runs on every entry and return. For X51ACT_Private, it starts loadInquiry without a pending
     * blacklist change and clears the presenter's person info with null until the reply arrives.
     * It then refreshes the message state and, for the three private game chat types, loads the
     * character to find the community uid.
     */
    public final void refreshOnEnter() {
        if (cozeType == X51AppCozeType.X51ACT_Private) {
            loadInquiry(false, false);
            chatPresenter.onPersonInfoLoaded(null);
        }

        refreshMsgState();  // 更新状态
        if (cozeType == X51AppCozeType.X5MOBILE_Private || cozeType == X51AppCozeType.X52ACT_Private || cozeType == X51AppCozeType.X51ACT_Private) {
            // 获取角色信息
            loadPlayerCharacter();
        }

    }

    /**
     * Refreshes what the chat page shows for the type. X51ACT private, anonymous and official
     * chats pass local state straight to refreshViewByData: canSend, both block checks, the
     * nickname, gongnengDesc and zoneName. X52 and X5MOBILE chats hand over sessionKey, and
     * community chats read the IM receive option for iMUserId. Every other type first asks
     * queryCozeEnabled and treats a failure as disabled.
     */
    public final void refreshMsgState() {
        if (cozeType == X51AppCozeType.X51ACT_Private || cozeType == X51AppCozeType.X51ACT_AnonymousPrivate || cozeType == X51AppCozeType.X51ACT_GuanFang) {
            chatPresenter.refreshViewByData(cozeType, socialModule.canSend(playerInfo), isBlockedByPlayer(), getPlayerNickname(), isBlockedPlayer(), gongnengDesc, zoneName);
        } else if (cozeType == X51AppCozeType.X52ACT_Private || cozeType == X51AppCozeType.X5MOBILE_Private) {
            chatPresenter.setChatTypeWithInfo(cozeType, sessionKey);
        } else if (cozeType == X51AppCozeType.X51COMMUNITY_PrivateChat) {
            chatPresenter.setChatType(cozeType);
            if (extraParams != null) {
                String conversationId = (String) extraParams.get("conversationId");
                String iMUserId = (String) extraParams.get("iMUserId");
                List<String> list = new ArrayList<String>();
                list.add(iMUserId);
                ImUtils.INSTANCE.getCurrentConversionIsDisturb(list, new V2TIMValueCallback<List<V2TIMReceiveMessageOptInfo>>() {
                    @Override
                    public void onSuccess(List<V2TIMReceiveMessageOptInfo> v2TIMReceiveMessageOptInfos) {
                        // Each returned entry updates the presenter's mute view, so the last entry
                        // decides it, while isAccept stays true once any entry for iMUserId has
                        // receive option 2. Example: an entry for iMUserId with option 2 followed
                        // by an entry for another user gives refreshUnDistrub(true), then
                        // refreshUnDistrub(false), then postCommunityMuteStatus(iMUserId, true).
                        // IM errors are ignored.
                        boolean isAccept = false;
                        for (int i = 0; i < v2TIMReceiveMessageOptInfos.size(); i++) {
                            V2TIMReceiveMessageOptInfo info = v2TIMReceiveMessageOptInfos.get(i);
                            if (info.getUserID().equals(iMUserId) && info.getC2CReceiveMessageOpt() == 2) {
                                chatPresenter.refreshUnDistrub(true);
                                isAccept = true;
                            } else {
                                chatPresenter.refreshUnDistrub(false);
                            }
                        }
                        chatPresenter.postCommunityMuteStatus(iMUserId, isAccept);
                    }

                    @Override
                    public void onError(int code, String desc) {

                    }
                });
            }
        } else {
            RequestCallback<Boolean> callback = new RequestCallback<Boolean>(mContext) {
                @Override
                public void onRequestSucc(Boolean b) {
                    chatPresenter.refreshViewByData(cozeType, b, isBlockedByPlayer(), getPlayerNickname(), isBlockedPlayer(), gongnengDesc, zoneName);
                }

                @Override
                public void onRequestFaild(X5MobileErrorCode mobileErrorCode) {
                    chatPresenter.refreshViewByData(cozeType, false, isBlockedByPlayer(), getPlayerNickname(), isBlockedPlayer(), gongnengDesc, zoneName);
                }
            };
            socialModule.queryCozeEnabled(cozeType, callback);
        }
    }


    /**
     * Sends fixed integer arguments through statsModule.sendIntValue; deleteChatHistory calls it
     * on its default path before the delete request.
     */
    public void clearUnreadCount() {
        statsModule.sendIntValue(67, 0);
    }

    /**
     * Finds the partner's ContactSingle by user key. Anonymous partners try the named session,
     * then the session map, and otherwise get a fresh ContactSingle carrying only playerId. Other
     * partners get the cached session or, when none exists yet and inquiryData is loaded, a
     * contact built by ContactSingle.fromGroup; with neither, the result is null.
     */
    @Override
    public ContactSingle getPlayerContact() {
        String str;
        if (playerInfo != null && playerInfo.status == X5AnonymousFriendStatus.ANONYMOUS_FRIEND_TYPE.getValue()) {
            str = socialModule.getDbHelper().generateAnonymousUserKey(playerInfo);
        } else {
            str = socialModule.getDbHelper().generateUserKey(playerInfo);
        }

        if (playerInfo != null && playerInfo.status == X5AnonymousFriendStatus.ANONYMOUS_FRIEND_TYPE.getValue()) {
            ContactSingle s = socialModule.getSessionByName(str);
            if (s != null) {
                return s;
            }
            if (socialModule.getSessionMap() != null && socialModule.getSessionMap().containsKey(str)) {
                ContactSingle gnb = socialModule.getSessionMap().get(str);
                return gnb;
            }
            ContactSingle gnb = new ContactSingle();
            gnb.playerId = playerInfo;
            return gnb;
        }

        // needInit looks up the session once; when inquiryData is null, the lookup is simply
        // repeated for the return value.
        boolean needInit = socialModule.getSessionByName(str) == null;
        if (needInit) {
            if (inquiryData != null) {
                return ContactSingle.fromGroup(playerInfo, inquiryData);
            }
        }
        return socialModule.getSessionByName(str);
    }

    /**
     * Logs the result and forwards it to
     * X5CEventX51AppPocketReqCozeSetContactState.postUnDisturbStatusChangedEvent, the same call
     * postContactStateEvent makes; deleteChatHistory uses this one for deletions. resultInfo must
     * be non-null, since toString is called for the log.
     */
    public final void postDisturbStatusEvent(CozeSetContactStateRes resultInfo) {
        LogUtils.debug(TAG, "(postUnDistrubStatusChangedEvent) resultInfo:" + resultInfo.toString());
        X5CEventX51AppPocketReqCozeSetContactState.postUnDisturbStatusChangedEvent(resultInfo);
    }


    /**
     * Returns ten contacts whose nick is a fixed prefix followed by 0 to 9; no other field is set.
     */
    public final List<ContactSingle> buildTestContacts() {
        List<ContactSingle> list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            ContactSingle contact = new ContactSingle();
            contact.nick = "昵称" + i;
            list.add(contact);
        }
        return list;
    }

    @Override
    public boolean isRootFragment() {
        return false;
    }

    @Override
    public void onWillDestroy() {
        super.onWillDestroy();
        EventBus.getDefault().unregister(this);

        SingletonUISwitcher.getInstance().putExtra(PLAYER_ID_KEY, null);
        SingletonUISwitcher.getInstance().putExtra(SESSION_KEY, null);
        SingletonUISwitcher.getInstance().putExtra(MSG_TYPE_KEY, null);
        SingletonUISwitcher.getInstance().putExtra(GONGNENG_DESC_KEY, null);
        SingletonUISwitcher.getInstance().putExtra(ZONE_NAME_KEY, null);
    }

    /**
     * Registers for EventBus first and clears any loading lock. It then builds the presenter and
     * looks up the five modules before readArguments, which depends on both. The presenter is
     * returned as the fragment's view host.
     */
    @Override
    public FragmentViewHost onFragmentCreate(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        LockUiManager.getInstance().hideLoading();
        chatPresenter = new ChatOperationDetailPage(this);
        socialModule = getModule(CozeChatManager.class);
        reportModule = getModule(PocketService.class);
        statsModule = getModule(OssService.class);
        friendModule = getModule(ChatDetailView.class);
        homePageModule = getModule(IX5HomePageModule.class);
        readArguments();
        return chatPresenter;
    }


    /**
     * Empty; setup happens in onFragmentCreate and readArguments.
     */
    @Override
    public void init(View rootView) {

    }


    @Override
    public boolean isXFractionable() {
        return true;
    }

    /**
     * Both entry hooks run refreshOnEnter after the base class, so coming back from a page opened
     * here, such as FlameFriendFragment or NickNameFragment, reloads the person info and message
     * state.
     */
    @Override
    public void onCurrentFragmentBackFromOther() {
        super.onCurrentFragmentBackFromOther();
        refreshOnEnter();
    }

    @Override
    public void onCurrentFragmentEnter() {
        super.onCurrentFragmentEnter();
        refreshOnEnter();
    }

    /**
     * Delegates to loadGroupContacts, which answers through chatPresenter.onGroupMembersLoaded.
     */
    @Override
    public void requestGroupContacts() {
        loadGroupContacts();
    }

    /**
     * Shows the added toast with the local and cross-zone counts from socialModule.getRetryCount
     * and the limits carried in the reply's FriendCardCaseInfo. e must be non-null, which the
     * caller checks through s.info.
     */
    public final void showBlacklistAddedToast(FriendCardCaseInfo e) {
        // 统计黑名单上限
        int localMax = socialModule.getRetryCount(false, true);
        int globalMax = socialModule.getRetryCount(false, false);
        // Each part reads count/limit. For example, 3 from getRetryCount and a localBlacklistLimit
        // of 50 shows "3/50".
        X5ToastUtil.showToast(mContext, "您已成功添加黑名单\n本区黑名单上限" + localMax + "/" + e.localBlacklistLimit + "，跨区黑名单上限" + globalMax + "/" + e.globalBlacklistLimit);
    }

    /**
     * Builds the full-list toast. Anonymous partners get the anonymous limit and return early.
     * Otherwise, the local wording and localBlacklistLimit are chosen when playerInfo.zoneid
     * equals socialModule.getPendingCount(), and the cross-zone ones in any other case, including
     * a null playerInfo. Example: zoneid 3 and getPendingCount() 3 select localBlacklistLimit; e
     * must be non-null.
     */
    public final void showBlacklistFullToast(FriendCardCaseInfo e) {
        if (playerInfo != null && playerInfo.status == X5AnonymousFriendStatus.ANONYMOUS_FRIEND_TYPE.getValue()) {
            // 匿名好友
            X5ToastUtil.showToast(mContext, new StringBuffer().append("对不起，您的匿名黑名单上限为").append(e.anonymousBlacklistLimit).append("，当前已达到上限，无法增加新的黑名单").toString());
            return;
        }
        boolean localFull = playerInfo != null && playerInfo.zoneid == socialModule.getPendingCount();
        StringBuffer sb = new StringBuffer();
        sb.append("对不起，您的");
        if (localFull) {
            sb.append("本区");
        } else {
            sb.append("跨区");
        }
        sb.append("黑名单上限为");
        if (localFull) {
            sb.append(e.localBlacklistLimit);
        } else {
            sb.append(e.globalBlacklistLimit);
        }
        sb.append("，当前已达到上限，无法增加新的黑名单");
        X5ToastUtil.showToast(mContext, sb.toString());
    }

    /**
     * Resets socialModule's cache, then shows the anonymous count toast only after the delay
     * passed to HandlerUtil.postDelayed. getMaxCount is read at that later time, and the limit
     * comes from the captured e.
     */
    public final void onAnonymousBlacklistAdded(FriendCardCaseInfo e) {
        socialModule.resetCache();
        HandlerUtil.getInstance().postDelayed(800L, new Runnable() {
            @Override
            public void run() {
                int max = socialModule.getMaxCount();
                X5ToastUtil.showToast(mContext, "您已成功添加黑名单\n匿名黑名单上限" + max + "/" + e.anonymousBlacklistLimit);
            }
        });
    }

    /**
     * Shows a normal alert with a fixed title, message and OK label; the OK handler is empty, so
     * pressing it does nothing beyond what the dialog manager does.
     */
    public final void showOfflineDialog() {
        X5MsgTransmit.AlertMessage message = new X5MsgTransmit.AlertMessage(null, "该玩家离线，无法查看个人信息界面。") {
            @Override
            public void clickOKButton() {

            }

            @Override
            public String getTitle() {
                return "提示";
            }

            @Override
            public String okName() {
                return "确定";
            }
        };
        X5AlertDialogManager.getInstance().createDialogViewWithFlags(message, X5AlertDialogManager.AlertDialogType.Normal, false, true);
    }

    /**
     * Resolves the partner's community uid. X52/X5MOBILE chats take the cid from commonBean's
     * target-user JSON and go straight to requestCommunityInfo. X51ACT_Private chats first ask
     * Flutter for the game character by the contact's tguid and player id, and
     * requestGameCharacter then calls requestCommunityInfo with the returned cid. Other types do
     * nothing.
     */
    public final void loadPlayerCharacter() {
        if (cozeType == X51AppCozeType.X52ACT_Private || cozeType == X51AppCozeType.X5MOBILE_Private) {
            if (commonBean != null) {
                String toUserInfoJson = commonBean.getToUserInfoJson();
                X5GameCharacterIdsModel model = new Gson().fromJson(toUserInfoJson, X5GameCharacterIdsModel.class);
                String uid = String.valueOf(model.getCid());
                requestCommunityInfo(uid);
            } else {
                LogUtils.error(TAG, "获取cid 失败：x52MobileCommonBean为空");
            }

        } else if (cozeType == X51AppCozeType.X51ACT_Private) {
            ContactSingle playerContact = getPlayerContact();
            if (playerContact != null) {
                GlobalPlayerId playerId = playerContact.playerId;
                requestGameCharacter(playerContact.tguid, playerId, false);
            } else {
                LogUtils.error(TAG, "获取玩家信息失败：playerInfo为空");
            }
        }

    }


    /**
     * Calls the Flutter method "x5_game_friends_request_community_info" with the cid and a game id
     * chosen by cozeType: X51 for X51ACT_Private, X52 for X52ACT_Private, and the mobile id for
     * everything else. Only a success code with a data map holding a non-empty uid updates
     * targetUid and shows the nickname; every other outcome is logged.
     */
    public final void requestCommunityInfo(String uid) {
        if (uid != null && !uid.isEmpty()) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("cid", uid);
            String gameId;
            if (cozeType == X51AppCozeType.X51ACT_Private) {
                gameId = String.valueOf(X5GameId.X51_GAME_ID.getValue());
            } else if (cozeType == X51AppCozeType.X52ACT_Private) {
                gameId = String.valueOf(X5GameId.X52_GAME_ID.getValue());
            } else {
                gameId = String.valueOf(X5GameId.X5_MOBILE_GAME_ID.getValue());
            }
            map.put("game_id", gameId);
            FlutterChannelHandler.getInstance().callFlutter("x5_game_friends_request_community_info", map, new MethodChannel.Result() {
                @Override
                public void success(@Nullable Object obj) {
                    if (obj != null) {
                        Map<String, Object> resMap = (Map<String, Object>) obj;
                        // A reply without a "code" entry reads as -1 through MapParamUtil's
                        // default, and nickname and uid default to empty strings.
                        int code = MapParamUtil.getInt(resMap, "code", -1);
                        if (code == X5ChatRequestCode.REQUEST_CODE_SUCCESS.getValue()) {
                            Object data = resMap.get("data");
                            if (data instanceof Map) {
                                Map<String, Object> dataMap = (Map<String, Object>) data;
                                String nickname = MapParamUtil.getString(dataMap, "nickname", "");
                                String newUid = MapParamUtil.getString(dataMap, "uid", "");
                                if (newUid.isEmpty()) {
                                    LogUtils.error(TAG, "获取社区信息失败 uid为空:" + resMap);
                                } else {
                                    targetUid = newUid;
                                    chatPresenter.showCommunityNickname(nickname);
                                }
                            } else {
                                LogUtils.error(TAG, "获取社区信息失败 code成功:" + resMap);
                            }
                        } else {
                            LogUtils.debug(TAG, "获取社区信息失败:" + resMap);
                        }
                    } else {
                        LogUtils.error(TAG, "请求flutter返回信息为null");
                    }
                }

                @Override
                public void error(@NonNull String errorCode, @Nullable String errorMessage, @Nullable Object errorDetails) {
                    LogUtils.error(TAG, "请求flutter失败：errorCode = " + errorCode + ",errorMessage = " + errorMessage);
                }

                @Override
                public void notImplemented() {
                    LogUtils.error(TAG, "方法未实现");
                }
            });
        } else {
            LogUtils.error(TAG, "未获取到Cid");
        }
    }

    //获取游戏内角色信息
    public final void requestGameCharacter(long guid, GlobalPlayerId playerId, boolean isCharacterClick) {
        // Asks Flutter "getGameCharacterInfos" for one X51 character described by pstid (as a
        // string), zone id, account under "qq" and the guid. From the reply's "data" map, it takes
        // the first character's cid: with isCharacterClick it opens the role card page directly,
        // otherwise it looks up community info for that cid. A null playerId, an empty data map,
        // an empty list or an empty cid ends without action.
        if (playerId != null) {
            List<Object> list = new ArrayList<>();

            Map<String, Object> characterIds = new HashMap<String, Object>();
            characterIds.put("pstid", "" + playerId.pstid);
            characterIds.put("zone_id", playerId.zoneid);
            characterIds.put("qq", playerId.account);
            characterIds.put("guid", guid);
            list.add(characterIds);
            HashMap<String, Object> param = new HashMap<String, Object>();
            param.put("game_id", String.valueOf(X5GameId.X51_GAME_ID.getValue()));
            param.put("character_ids", list);
            FlutterChannelHandler.getInstance().callFlutter("getGameCharacterInfos", param, new MethodChannel.Result() {
                @Override
                public void success(@Nullable Object result) {
                    LogUtils.info("aaa", "result");
                    // The result must be a Map, and its "data" entry, if any, a HashMap, or the
                    // casts throw.
                    Map<String, Object> map = (Map<String, Object>) result;
                    Gson gson = new Gson();

                    HashMap<String, Object> data = (HashMap<String, Object>) map.get("data");
                    if (data != null && !data.isEmpty()) {

                        // Serializing the map with Gson and parsing it back turns the loosely
                        // typed Flutter reply into an X5GameCharacterIdsListModel.
                        X5GameCharacterIdsListModel listModel = gson.fromJson(gson.toJson(data), X5GameCharacterIdsListModel.class);
                        if (listModel != null) {
                            if (listModel.getCharacter_infos().size() > 0) {
                                String uid = listModel.getCharacter_infos().get(0).getCid();
                                if (!TextUtils.isEmpty(uid)) {
                                    if (isCharacterClick) {
                                        HashMap<String, Object> params = new HashMap<>();
                                        params.put("cid", uid);
                                        params.put("gameId", String.valueOf(X5GameId.X51_GAME_ID.getValue()));
                                        FlutterChannelHandler.getInstance().notifyFlutterWithParams("gotoRoleCardDetailPage", params);
                                    } else {
                                        // 这里请求社区信息
                                        requestCommunityInfo(uid);
                                    }
                                } else {
                                    LogUtils.debug(TAG, "获取玩家cid为空");
                                }

                            }
                        }
                    }
                }

                @Override
                public void error(@NonNull String errorCode, @Nullable String errorMessage, @Nullable Object errorDetails) {
                    LogUtils.info("aaa", "result");
                }

                @Override
                public void notImplemented() {

                }
            });

        }
    }

    /**
     * Forwards the chosen nickname to saveSessionAndOpen.
     */
    @Override
    public void onSessionNameSet(String nickName) {
        saveSessionAndOpen(nickName);
    }

    /**
     * Puts sessionKey under the same literal key as SESSION_KEY and the given nickname under
     * "DEFAULT_NICK", then switches to NickNameFragment.
     */
    public final void saveSessionAndOpen(String nickName) {
        SingletonUISwitcher.getInstance().putExtra("SOCIAL_MSG_SESSION", sessionKey);
        SingletonUISwitcher.getInstance().putExtra("DEFAULT_NICK", nickName);
        SingletonUISwitcher.getInstance().switchTo(NickNameFragment.class);
    }


    /**
     * 接收消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CozeSetContactStateRes event) {
        // Runs on the main thread for each CozeSetContactStateRes posted on EventBus;
        // handleNameChange ignores every op type except the two name changes.
        LogUtils.debug(TAG, " onMessageEvent event:" + event);
        handleNameChange(event);
    }

    /**
     * Any EmptyMessage posted on EventBus makes the presenter reload its blacklist status, on the
     * main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBlackEvent(EmptyMessage em) {
        // 响应黑名单列表刷新
        chatPresenter.refreshBlackListStatus();
    }


    /**
     * Sends a Flutter log upload of type "EntryRecord" with a fixed EntryType; openUserProfile
     * calls it right after reportGameClick.
     */
    public final void reportEntryRecord() {
        HashMap<String, Object> map = new HashMap<>();
        HashMap<String, String> entry = new HashMap<>();
        entry.put("EntryType", "5");
        map.put("reportType", "EntryRecord");
        map.put("logInfo", entry);
        FlutterChannelHandler.getInstance().notifyFlutterWithParams("tgLogUploadChatMessage", map);
    }

    /**
     * Sends a "MessageGameClick" log upload carrying targetUid and a game id derived from
     * cozeType: X52 for X52ACT_Private, mobile for X5MOBILE_Private, and X51 for every other type,
     * including community chats.
     */
    public final void reportGameClick() {
        HashMap<String, Object> map = new HashMap<>();
        HashMap<String, Object> logInfo = new HashMap<>();

        String gameID = "";
        if (cozeType == X51AppCozeType.X52ACT_Private) {
            gameID = String.valueOf(X5GameId.X52_GAME_ID.getValue());
        } else if (cozeType == X51AppCozeType.X5MOBILE_Private) {
            gameID = String.valueOf(X5GameId.X5_MOBILE_GAME_ID.getValue());
        } else {
            gameID = String.valueOf(X5GameId.X51_GAME_ID.getValue());
        }

        logInfo.put("GameId", gameID);
        logInfo.put("OperatedUid", targetUid);

        map.put("logInfo", logInfo);
        map.put("reportType", "MessageGameClick");

        FlutterChannelHandler.getInstance().notifyFlutterWithParams("tgLogUploadChatMessage", map);
    }


    /**
     * Does the same as postDisturbStatusEvent; setDisturbState and setPinned send their filled
     * replies through it, and resultInfo must be non-null for the log line.
     */
    public final void postContactStateEvent(CozeSetContactStateRes resultInfo) {
        LogUtils.debug(TAG, "(postUnDistrubStatusChangedEvent) resultInfo:" + resultInfo.toString());
        X5CEventX51AppPocketReqCozeSetContactState.postUnDisturbStatusChangedEvent(resultInfo);
    }

    /**
     * Forwards the theme change to the presenter; handleX5CommonEvent calls it.
     */
    public final void updateTheme() {
        chatPresenter.updateTheme();
    }

    /**
     * 全局App 通知 这里主要是主题的通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleX5CommonEvent(X5CommonEvent event) {
        // Only THEME_CHANGED acts; every other action of the global event is ignored.
        switch (event.getAction()) {
            case THEME_CHANGED:
                Logger2.logDebug(TAG, "THEME_CHANGED");
                updateTheme();
                break;
            default:
                break;
        }
    }

    /**
     * Pins or unpins through setDraft with sessionKey for any chat type, without the type and
     * empty-key checks setTopState applies. A successful reply is reported through
     * onZhidingModifyComplete and reused as the Set_Top or Cancel_Top event, while a null or
     * failed reply reports failure.
     */
    @Override
    public void setPinned(boolean isTop) {
        //置顶
        LogUtils.debug(TAG, "(requestModifyZhiDingStatus) session:" + sessionKey + "_targetZhiding:" + isTop);
        RequestCallback f = new RequestCallback<CozeSetContactStateRes>(mContext) {
            @Override
            public void onRequestSucc(CozeSetContactStateRes res) {
                LockUiManager.getInstance().hideLoading();
                if (res != null && res.result == X5AppCozeErrCode.X5CEC_Suc.ordinal()) {
                    chatPresenter.onZhidingModifyComplete(true, isTop);
                    res.msgType = cozeType;
                    res.session = sessionKey;
                    if (isTop) {
                        res.opType = X5CEventX51AppPocketReqCozeSetContactState.CSCSOpType.Set_Top;
                    } else {
                        res.opType = X5CEventX51AppPocketReqCozeSetContactState.CSCSOpType.Cancel_Top;
                    }
                    postContactStateEvent(res);
                } else {
                    chatPresenter.onZhidingModifyComplete(false, isTop);
                }
            }

            @Override
            public void onRequestFaild(X5MobileErrorCode mobileErrorCode) {
                super.onRequestFaild(mobileErrorCode);
                LockUiManager.getInstance().hideLoading();
                chatPresenter.onZhidingModifyComplete(false, isTop);
            }
        };
        socialModule.setDraft(sessionKey, isTop, f);
    }

    /**
     * Passes the new name to the presenter only for Set_Name and Set_AnonymousFriend_Name.
     * resultInfo must be non-null, since its opType is read first.
     */
    public final void handleNameChange(CozeSetContactStateRes resultInfo) {
        X5CEventX51AppPocketReqCozeSetContactState.CSCSOpType opType = resultInfo.opType;
        if (opType == X5CEventX51AppPocketReqCozeSetContactState.CSCSOpType.Set_Name || opType == X5CEventX51AppPocketReqCozeSetContactState.CSCSOpType.Set_AnonymousFriend_Name) {
            chatPresenter.onRemarkModified(resultInfo.name);
        }
    }


    /**
     * Sends setMuted for the given notice bean and flag. On X5CEC_Suc, it posts a PlayerState
     * carrying the same bean and flag on EventBus and calls setZhidingState with the flag. A null
     * reply or any other result changes nothing.
     */
    @Override
    public void updateSessionFlag(GameNoticeBean noticeBean, final boolean set) {
        RequestCallback callback = new RequestCallback<CozeSetContactStateRes>(mContext) {
            @Override
            public void onRequestSucc(CozeSetContactStateRes res) {
                if (res == null) {
                    return;
                }
                if (res.result == X5AppCozeErrCode.X5CEC_Suc.ordinal()) {
                    PlayerState m = new PlayerState();
                    m.setPlayerInfo(noticeBean);
                    m.setSelected(set);
                    EventBus.getDefault().post(m);
                    chatPresenter.setZhidingState(set);
                }
            }

            @Override
            public void onRequestFaild(X5MobileErrorCode mobileErrorCode) {
                super.onRequestFaild(mobileErrorCode);
            }
        };
        socialModule.setMuted(noticeBean, set, callback);
    }

}
