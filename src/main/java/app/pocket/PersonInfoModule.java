/*
 * Bridges the player-card feature between the game server, the chat manager and the screens. It
 * registers the numeric ids of its request and response packets and subscribes to three of the
 * responses. handleEvent hands each of those responses back to RequestManager. The public entry
 * points send requests and react to their results with loading locks, confirm dialogs and toasts.
 * They look up players, open a player's page in Flutter, toggle blacklist and contact-card
 * membership, and return to the private chat screen. Most methods fetch CozeChatManager from
 * ModuleManager on each call; only queryGameInfo uses the socialManager field cached by the
 * constructor.
 */
package app.pocket;

import android.content.Context;
import android.text.TextUtils;

import com.h3d.x51app.framework.application.BaseModule;
import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.application.X5ActivityManager;
import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.NetUtil;
import com.h3d.x51app.framework.network.callcenter.X5MobileErrorCode;
import com.h3d.x51app.framework.network.callcenter.event.GlobalPlayerId;
import com.h3d.x51app.framework.network.callcenter.event.X5AppPocketEventResult;
import com.h3d.x51app.framework.ui.IX5BaseActivity;
import com.h3d.x51app.framework.ui.LockUiManager;
import com.h3d.x51app.framework.ui.X5MsgTransmit;
import com.h3d.x51app.framework.ui.dialog.X5AlertDialogManager;
import com.h3d.x51app.framework.ui.toast.X5ToastUtil;
import com.h3d.x51app.framework.utils.MainThreadPoster;
import com.h3d.x51gameapp.MainActivity;
import com.h3d.x51gameapp.module.homepage.IX5HomePageModule;
import com.h3d.x51gameapp.module.homepage.event.SLittleRedBookFlagConfigData;
import com.h3d.x51gameapp.module.homepage.event.X5CEventX51AppOpenAttireMainUIRes;
import com.h3d.x51gameapp.module.login.ServerClock;
import com.h3d.x51gameapp.module.person_info.event.X5CEventX51AppPocketRequestHeadIconRes;
import com.h3d.x51gameapp.module.social.dao.X5DbHelper;
import com.h3d.x51gameapp.module.social.enu.X5AppReqPersonSourceType;
import com.h3d.x51gameapp.module.social.event.CozeSetContactStateRes;
import com.h3d.x51gameapp.module.social.event.ContactSingle;
import com.h3d.x51gameapp.module.social.event.FriendCardCaseInfo;
import com.h3d.x51gameapp.module.social.event.X51AppCozeType;
import com.h3d.x51gameapp.module.social.event.X5AppCozeErrCode;
import com.h3d.x51gameapp.module.social.event.X5FriendType;
import com.h3d.x51gameapp.ui.view.X5NativeActivity;
import com.h3d.x51gameapp.utils.LogUtils;

import app.backstack.SingletonUISwitcher;
import app.chat.mvp.SocialChatFragment;
import app.chat2.CozeChatPresenter;
import app.personinfo.msg.ExtendedPlayerInfo;
import app.personinfo.msg.IntValueMessage;
import app.personinfo.msg.PlaceholderEvent;
import app.personinfo.msg.PocketReqPersonInfo;
import app.personinfo.msg.PocketReqPersonInfoRes;
import app.personinfo.msg.SimpleEventMessage;
import app.request.EventHandler;
import app.request.RequestCallback;
import app.request.RequestManager;
import app.social.chat.CozeChatManager;
import x6.CommonWebViewFragment;
import app.flutter.FlutterChannelHandler;
import social.ui.FamilyRelationFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Stack;

//X5名片模块:
public class PersonInfoModule extends BaseModule implements app.pocket.PocketService, EventHandler {
    /**
     * Used for toasts and as the context of each RequestCallback; the anonymous callbacks reach it
     * through the static getContext.
     */
    public Context context;
    public final String tag = "X5PersonInfoModule";
    /**
     * Read only by queryGameInfo; set once, from whatever CozeChatManager the ModuleManager
     * singleton holds when this module is built.
     */
    public CozeChatManager socialManager = null;



    public PersonInfoModule(ModuleManager moduleManager,Context context) {
        super(moduleManager);
        this.context = context;
        socialManager = ModuleManager.getInstance().getModule(CozeChatManager.class);
    }

    /**
     * Static accessor so the anonymous callbacks below can write getContext(PersonInfoModule.this)
     * to get the outer module's context.
     */
    public static Context getContext(PersonInfoModule module) {
        return module.context;
    }

    @Override
    public void registerModuleMessages() {
        // Maps each wire id to its packet class. Requests 56626, 56651 and 56758 are sent by
        // queryGameInfo, requestHeadIcon and loadRoleList, and their replies arrive as 56627,
        // 56652 and 56759. 56767 is only sent, by handleNoticeEvent.
        NetUtil.registerMessageId(56626, PocketReqPersonInfo.class);
        NetUtil.registerMessageId(56627,PocketReqPersonInfoRes.class);
        NetUtil.registerMessageId(56651,PlaceholderEvent.class);
        NetUtil.registerMessageId(56652,X5CEventX51AppPocketRequestHeadIconRes.class);
        NetUtil.registerMessageId(56758,SimpleEventMessage.class);
        NetUtil.registerMessageId(56759,IntValueMessage.class);
        NetUtil.registerMessageId(56767, ExtendedPlayerInfo.class);
    }

    @Override
    public void registerModuleMessageCallBacks() {
        // Only these three response ids reach handleEvent, which branches on the same ids. A new
        // response needs both an entry here and a branch there.
        RequestManager.getInstance().addEventHandler(56627,this);
        RequestManager.getInstance().addEventHandler(56652,this);
        RequestManager.getInstance().addEventHandler(56759,this);
    }




    @Override
    public void initialize() {

    }

    @Override
    public void uninitialize() {

    }

    /**
     * Builds a card request for the visited player and sends it. The reply comes back as packet
     * 56627 through handleEvent and forwardCardInfoEvent.
     */
    @Override
    public void queryGameInfo(GlobalPlayerId playerId, RequestCallback<PocketReqPersonInfoRes> callback){
        //掌机请求个人信息
        PocketReqPersonInfo request = new PocketReqPersonInfo();
        // The current chat type is read first because it alone decides the request's source type
        // further down.
        X51AppCozeType cozeType = ModuleManager.getInstance().getModule(CozeChatPresenter.class).getCozeType();
        LogUtils.d(tag, "(sendCEventGetPlayerBasicCardInfo) m_visit_g_id:" + playerId + " cazeType:" + cozeType);
        request.visitGId = playerId;
        // With a null playerId, or no stored session for its pstid, visitTguid keeps its default
        // and the request is still sent.
        if (playerId!=null){
            ContactSingle contact = socialManager.getSessionWithOptions(playerId.pstid, true, true);
            if (contact != null) {
                request.visitTguid = contact.tguid;
            }
        }
        // 给出查看来源
        if (cozeType == X51AppCozeType.X51ACT_Private) {
            // The source is sent as the enum's ordinal. Reordering the constants of
            // X5AppReqPersonSourceType changes the number on the wire.
            request.sourceType = X5AppReqPersonSourceType.X5RPST_PRIVATE_CHAT_BOX.ordinal();//查看私聊框
        } else if (cozeType == X51AppCozeType.X51ACT_GlobalHall) {
            request.sourceType = X5AppReqPersonSourceType.X5RPST_GLOBAL_CHAT_HALL.ordinal();//查看在线玩家
        } else {
            // Any chat type other than private or global hall, including null, is reported as
            // unknown.
            request.sourceType = X5AppReqPersonSourceType.X5RPST_UNKNOWN.ordinal();
        }
        LogUtils.log(tag, "请求个人名片信息 event=" + request);
        RequestManager.getInstance().sendGameProxyRequestForced(request, callback);
    }

    /**
     * opType and reason are ignored; the call only opens the player's page.
     */
    @Override
    public void sendPocketMessage(GlobalPlayerId playerId, long opType, String reason) {
        openPlayerXhsPage(playerId);
    }

    @Override
    public void handleNoticeEvent(ExtendedPlayerInfo extendedPlayerInfo) {
        // A null info is dropped silently. Otherwise it is sent with no callback, and no handler
        // is registered for a reply.
        if (extendedPlayerInfo!=null){
            RequestManager.getInstance().sendGameProxyRequestWithoutCallback(extendedPlayerInfo);

        }
    }

    /**
     * Reopens the private chat for token. If a social chat entry is on the activity stack, the
     * code first backs out of everything above it and then out of that entry. It then reopens the
     * chat after a delay; otherwise it opens the chat at once.
     */
    @Override
    public void updateToken(String token) {


        Stack<IX5BaseActivity> s = X5ActivityManager.INSTANCE.getStack();

        int libraryIdx = -1;

        // The search starts at index 0, the bottom of the Stack, and stops at the first match. So
        // the oldest entry whose back tag starts with the SocialChatFragment class name wins.
        // Entries with an empty tag are skipped.
        for (int i = 0; i < s.size(); i++) {

            IX5BaseActivity intent = s.get(i);

            String str = intent.getBackTagName();

            if (!TextUtils.isEmpty(str) && str.startsWith(SocialChatFragment.class.getName())) {

                libraryIdx = i;

                break;

            }

        }

        if (libraryIdx != -1) {

            // A web view fragment that is currently showing is backed out of first, with animation
            // turned off.
            if (SingletonUISwitcher.getInstance().currentFragment instanceof CommonWebViewFragment) {

                SingletonUISwitcher.getInstance().setAnimEnabled(false);
                SingletonUISwitcher.getInstance().currentFragment.getMyActivity().onBackPressToLastFlag();

            }

            // Walks the entries above the chat entry from lower to higher. Only X5NativeActivity
            // entries that are not MainActivity are backed out, and animation is turned off before
            // each call.
            for (int j = libraryIdx + 1; j < s.size(); j++) {

                IX5BaseActivity intent = s.get(j);

                if (intent instanceof X5NativeActivity && !(intent instanceof MainActivity)) {

                    SingletonUISwitcher.getInstance().setAnimEnabled(false);
                    intent.onBackPressToLastFlag();

                }

            }

            // Last, the chat entry found in the search is backed out of itself.
            IX5BaseActivity intent = s.get(libraryIdx);

            SingletonUISwitcher.getInstance().setAnimEnabled(false);
            intent.onBackPressToLastFlag();

            // The reopen is posted to the main thread 300 ms later instead of running inline, so
            // it runs after the back-outs above have returned.
            MainThreadPoster.getInstance().postDelayed(300L, new Runnable() {

                @Override

                public void run() {

                    SingletonUISwitcher.getInstance().setAnimEnabled(false);
                    // The second argument is the token given to updateToken; 0 is passed as the
                    // third argument on both paths.
                    ModuleManager.getInstance().getModule(CozeChatPresenter.class).openChat(X51AppCozeType.X51ACT_Private, token, 0);   //返回到社交界面
                }

            });

        } else {

            // No chat entry on the stack, so nothing is backed out and the chat opens with no
            // delay.
            ModuleManager.getInstance().getModule(CozeChatPresenter.class).openChat(X51AppCozeType.X51ACT_Private, token, 0);   //返回到社交界面

        }

    }

    /**
     * Toggles the blacklist state for a player. Relation friends and cross-zone friends are
     * refused with a toast, and the callback is never called for them. A player for whom
     * isRequestPending is true is taken off the blacklist at once, with no dialog. Anyone else is
     * added only after the user confirms.
     */
    @Override
    public void requestFriendStatus(GlobalPlayerId globalPlayerId, long lastdialogid, String remarkname, RequestCallback<Boolean> callback) {
        LogUtils.d(tag, "(onHasJoinBlackListBtnClick) ");
        if (this.isRelationFriend(globalPlayerId)) {//家族好友不能加入黑名单
            X5ToastUtil.showToast(context, "该玩家暂不可加入黑名单，请先解除家族好友关系");
            return;
        }
        if(isCrossZoneFriend(globalPlayerId)){// 跨服好友不能加入黑名单
            X5ToastUtil.showToast(context, "该玩家暂不可加入黑名单，请先解除跨服好友关系");
            return;
        }
        CozeChatManager manager = ModuleManager.getInstance().getModule(CozeChatManager.class);
        // The inline comment reads this as "already blacklisted", so the call passes false,
        // meaning remove.
        if (manager.isRequestPending(globalPlayerId)) {//已在黑名单中
            modifyBlackListStatus(false, globalPlayerId,remarkname,lastdialogid,callback);
            return;
        }
        // Only the OK button acts; cancelling closes the dialog and leaves callback uncalled.
        X5AlertDialogManager.getInstance().createDialogViewWithType(new X5MsgTransmit.AlertMessage(null, "确认后,将该玩家加入黑名单") {
            @Override
            public String getTitle() {
                return "";
            }

            @Override

            public String cancelName() {
                return "取消";
            }
            @Override

            public String okName() {
                return "确定";
            }

            @Override

            public void clickOKButton() {
                // lastdialogid and remarkname are passed through unchanged, as the arguments of
                // modifyBlackListStatus.
                modifyBlackListStatus(true,globalPlayerId,remarkname,lastdialogid,callback);
            }

        }, X5AlertDialogManager.AlertDialogType.Normal);
    }

    /**
     * CLSID tells the registered responses apart. Each one is cast to its class and passed on.
     * Other ids are ignored.
     */
    @Override
    public void handleEvent(BasePacket basePacket) {
        int typeId = basePacket.CLSID();
        if (typeId == 56627){//个人名片数据
            forwardCardInfoEvent((PocketReqPersonInfoRes)basePacket);
        }else if (typeId == 56652){//读取头像
            forwardHeadIconEvent((X5CEventX51AppPocketRequestHeadIconRes)basePacket);
        }else if (typeId == 56759){
            forwardContactCardEvent((IntValueMessage)basePacket);
        }
    }

    /**
     * Sends packet 56758. Its IntValueMessage reply (56759) reaches RequestManager through
     * forwardContactCardEvent.
     */
    @Override
    public void loadRoleList(RequestCallback<IntValueMessage> callback) {
        SimpleEventMessage request = new SimpleEventMessage();
        RequestManager.getInstance().sendGameProxyRequestForced(request, callback);
    }


    /**
     * 判断是否是家族好友
     *
     * @param globalPlayerId 游戏用户Id
     * @return true 表示是好友，false表示不是好友
     */
    public final boolean isRelationFriend(GlobalPlayerId globalPlayerId) {
        // A null id gives false. Otherwise the result is true only when the chat manager reports
        // the FT_Relation friend type.
        if(globalPlayerId!=null){
            CozeChatManager manager = ModuleManager.getInstance().getModule(CozeChatManager.class);
            X5FriendType type = manager.getFriendType(globalPlayerId);
            if (type == X5FriendType.FT_Relation) {
                return true;
            }
        }

        return false;
    }

    /**
     * 判断是否是跨服好友
     *
     * @param globalPlayerId 游戏用户Id
     * @return true 表示是好友，false表示不是好友
     */
    public  boolean isCrossZoneFriend(GlobalPlayerId globalPlayerId) {
        // Decided by the chat manager's isFriend on the player's pstid; a null id gives false.
        if (globalPlayerId != null) {
            CozeChatManager manager = ModuleManager.getInstance().getModule(CozeChatManager.class);
            return manager.isFriend(globalPlayerId.pstid);
        }
        return false;
    }

    /**
     * 拉黑 取消拉黑
     *
     * @param joinFirendCardCase true 拉黑；false 取消拉黑
     */
    public void modifyBlackListStatus(boolean joinFirendCardCase, GlobalPlayerId globalPlayerId, String remarkName, long lastdialogid, RequestCallback<Boolean> callback) {
      // Shows the loading lock, sends the change keyed by the player's session key, and hides the
      // lock in both callbacks. An exception thrown while building or sending is only logged. It
      // is not rethrown, and callback is not called.
      try {
            LockUiManager.getInstance().showLoading();
            CozeChatManager manager = ModuleManager.getInstance().getModule(CozeChatManager.class);
            String session = manager.getDbHelper().generateUserKey(globalPlayerId);
            LogUtils.d(tag, "(requestModifyJoinBlackListStatus) session:" + session + "_hasJoinBlackList:" + joinFirendCardCase);
            // Argument order is session, lastdialogid, the add/remove flag and remarkName.
            manager.sendTextAsync(session, lastdialogid, joinFirendCardCase,remarkName,new RequestCallback<CozeSetContactStateRes>(context) {
                @Override
                public void onRequestSucc(CozeSetContactStateRes response) {
                    LockUiManager.getInstance().hideLoading();
                    // callback hears only of success and gets the flag that was requested. Each
                    // failure result below ends in a toast, or in nothing, and leaves callback
                    // uncalled.
                    if (response != null && response.result == X5AppCozeErrCode.X5CEC_Suc.ordinal()) {
                        callback.onRequestSucc(joinFirendCardCase);
                        if(joinFirendCardCase){//拉黑：
                            if (response.info != null) {
                                // The two counts come from getRetryCount with second flag true
                                // (this zone) and false (cross zone). For example, local 3 of
                                // limit 50 and global 1 of limit 20 give
                                // "本区黑名单上限3/50，跨区黑名单上限1/20".
                                int localNum = manager.getRetryCount(false,true);
                                int globalNum = manager.getRetryCount(false,false);
                                X5ToastUtil.showToast(getContext(PersonInfoModule.this), "您已成功添加黑名单" +
                                        "\n本区黑名单上限"+ localNum+"/"+response.info.localBlacklistLimit +
                                        "，跨区黑名单上限" + globalNum +"/"+ response.info.globalBlacklistLimit);
                            }
                        }

                    } else if (response != null && response.result == X5AppCozeErrCode.X5ECE_InBlackList.ordinal()) {//已在黑名单中
                        X5ToastUtil.showToast(getContext(PersonInfoModule.this), "该玩家已经在黑名单中");
                    } else if (response != null && response.result == X5AppCozeErrCode.X5CEC_Add_InRelation.ordinal()) {
                        // X5CEC_Add_InRelation shows the same text as the already-blacklisted
                        // result.
                        X5ToastUtil.showToast(getContext(PersonInfoModule.this), "该玩家已经在黑名单中");
                    }else if (response != null && response.result == X5AppCozeErrCode.X5CEC_BlackErrGlobalFriend.ordinal()) {//暂不支持将该玩家拉入黑名单
                        X5ToastUtil.showToast(getContext(PersonInfoModule.this), "暂不支持将该玩家拉入黑名单");
                    }else if (response != null && response.result == X5AppCozeErrCode.X5CEC_Full.ordinal()) {//黑名单已满
                        // A full result while removing shows nothing.
                        if(joinFirendCardCase){//拉黑：
                            // A player counts as local when their zoneid equals
                            // manager.getPendingCount(). With zoneid 7 and a count of 7 the toast
                            // names the local limit; with a null id it names the cross-zone limit.
                            boolean isLocal = (globalPlayerId!=null && globalPlayerId.zoneid==manager.getPendingCount());
                            StringBuffer r = new StringBuffer();
                            r.append("对不起，您的");
                            if(isLocal){
                                r.append("本区");
                            }else{
                                r.append("跨区");
                            }
                            r.append("黑名单上限为");
                            if(isLocal){
                                r.append(response.info.localBlacklistLimit);
                            }else{
                                r.append(response.info.globalBlacklistLimit);
                            }
                            r.append("，当前已达到上限，无法增加新的黑名单");
                            X5ToastUtil.showToast(getContext(PersonInfoModule.this), r.toString());
                        }

                    } else {
                        // Every other result, including a null response, gets the generic
                        // second-config toast.
                        X5ToastUtil.showSecondConfigToast(getContext(PersonInfoModule.this));
                    }

                }

                @Override
                public void onRequestFaild(X5MobileErrorCode code) {
                    // On failure only the lock is released. No toast beyond what super shows, and
                    // callback is not called.
                    super.onRequestFaild(code);
                    LockUiManager.getInstance().hideLoading();
                }
            });
        } catch (Exception ex) {
            LogUtils.d(tag,"拉黑异常  "+ex.toString());
        }
    }

    /**
     * Toggles contact-card membership. The checks run in a fixed order: a player already in the
     * card case gets a removal dialog; otherwise a blacklisted player gets an add dialog;
     * otherwise the player is added directly. callback is never used, and globalPlayerId must be
     * non-null because its pstid is read.
     */
    @Override
    public void requestRoomStatus(GlobalPlayerId globalPlayerId, long lastdialogid, String remarkName, RequestCallback<Boolean> callback) {
        CozeChatManager manager = ModuleManager.getInstance().getModule(CozeChatManager.class);
        boolean inBlackList = manager.isRequestPending(globalPlayerId);
        // Membership means the chat manager has a session for the player's pstid.
        boolean inCardCase = manager.getSessionByUser(globalPlayerId.pstid) != null;

            if (inCardCase) {//在好友名片夹中
                X5AlertDialogManager.getInstance().createDialogViewWithType(new X5MsgTransmit.AlertMessage(null, "确定要将该玩家从名片夹中移除吗？") {
                    @Override
                    public String getTitle() {
                        return "";
                    }
                    @Override
                    public String cancelName() {
                        return "取消";
                    }
                    @Override

                    public String okName() {
                        return "确定";
                    }

                    @Override

                    public void clickOKButton() {
                        // Removal passes false; the card-case check above wins even when the
                        // player is also blacklisted.
                        addOrRemoveContactCard(false, globalPlayerId,remarkName,lastdialogid);
                    }

                    }, X5AlertDialogManager.AlertDialogType.Normal);
            } else if (inBlackList) {//在黑名单中
                X5AlertDialogManager.getInstance().createDialogViewWithType(new X5MsgTransmit.AlertMessage(null, "该玩家已被你拉黑，无法添加。是否解除黑名单并添加联络人？") {

                    @Override
                    public String getTitle() {
                        return "";
                    }
                    @Override

                    public String cancelName() {
                        return "取消";
                    }
                    @Override

                    public String okName() {
                        return "确定";
                    }

                    @Override

                    public void clickOKButton() {
                        // The same call as the direct-add path below; this path only adds the
                        // confirmation step.
                        addOrRemoveContactCard(true, globalPlayerId,remarkName,lastdialogid);
                    }

                }, X5AlertDialogManager.AlertDialogType.Normal);
            } else {
                addOrRemoveContactCard(true, globalPlayerId,remarkName,lastdialogid);
            }
    }

    /**
     * 加入或移出好友名片夹
     *
     * @param joinFirendCardCase true 加入好友名片；false 移除好友名片
     */
    public final void addOrRemoveContactCard(boolean joinFirendCardCase, GlobalPlayerId playerId,String reason,long channelType) {
        // Callers pass remarkName as reason and lastdialogid as channelType, and both go to
        // sendVoiceAsync in that order. The loading lock is released in both callbacks.
        LockUiManager.getInstance().showLoading();
        CozeChatManager manager = ModuleManager.getInstance().getModule(CozeChatManager.class);
        String session = manager.getDbHelper().generateUserKey(playerId);
        LogUtils.d(tag, "(addOrRemoveContactCard) session:" + session + "_hasJoinCardList:" + joinFirendCardCase);
        manager.sendVoiceAsync(session, channelType,joinFirendCardCase,reason,new RequestCallback<CozeSetContactStateRes>(this.context) {
            @Override
            public void onRequestSucc(CozeSetContactStateRes response) {
                LockUiManager.getInstance().hideLoading();
                // Adding ends in showContactCardAdded, but only when the response carries info.
                // Removing ends in a fixed toast.
                if (response != null && response.result == X5AppCozeErrCode.X5CEC_Suc.ordinal()) {
                    if (joinFirendCardCase) {
                        if (response.info != null) {
                            showContactCardAdded(response.info);
                        }
                    } else {
                        X5ToastUtil.showToast(getContext(PersonInfoModule.this), "已将该玩家移出名片夹");
                    }
                } else if (response != null && response.result == X5AppCozeErrCode.X5CEC_InFriendCardCase.ordinal()) {
                    X5ToastUtil.showToast(getContext(PersonInfoModule.this), "该玩家已加入您的名片夹");
                } else if (response != null && response.result == X5AppCozeErrCode.X5CEC_Add_InRelation.ordinal()) {
                    X5ToastUtil.showToast(getContext(PersonInfoModule.this), "该玩家已加入您的名片夹");
                } else if (response != null && response.result == X5AppCozeErrCode.X5CEC_Full.ordinal()) {
                    // Same zone test as the blacklist toast. Unlike that branch, playerId is read
                    // here with no null check.
                    boolean isLocal = (playerId.zoneid==manager.getPendingCount());
                    StringBuffer r = new StringBuffer();
                    r.append("对不起，您的");
                    if(isLocal){
                        r.append("本区");
                    }else{
                        r.append("跨区");
                    }
                    r.append("联络人上限为");
                    if(isLocal){
                        r.append(response.info.localCardCaseLimit);
                    }else{
                        r.append(response.info.globalCardCaseLimit);
                    }
                    r.append("，当前已达到上限，无法增加新的联络人");
                    X5ToastUtil.showToast(getContext(PersonInfoModule.this), r.toString());
                } else {
                    X5ToastUtil.showSecondConfigToast(getContext(PersonInfoModule.this));
                }

            }

            @Override
            public void onRequestFaild(X5MobileErrorCode errorCode) {
                super.onRequestFaild(errorCode);
                // No network, network error and timeout get no extra toast here; any other error
                // code gets the generic second-config toast.
                if (errorCode != X5MobileErrorCode.Mobile_Error_NoNetWork && errorCode != X5MobileErrorCode.Mobile_Error_NetWorkErr && errorCode != X5MobileErrorCode.Mobile_Error_Timeout) {
                    X5ToastUtil.showSecondConfigToast(getContext(PersonInfoModule.this));
                }
                LockUiManager.getInstance().hideLoading();
            }
        });

    }

    /**
     * Hands the 56759 reply to RequestManager.receiveResponse, passing the same packet as both
     * arguments, as the two forwarders below do.
     */
    public final void forwardContactCardEvent(IntValueMessage intmsg){
        RequestManager.getInstance().receiveResponse(intmsg,intmsg);

    }


    /**
     * 头像 响应
     * @param eventItem
     */
    public final void forwardHeadIconEvent(X5CEventX51AppPocketRequestHeadIconRes eventItem){

        RequestManager.getInstance().receiveResponse(eventItem,eventItem);

    }

    /**
     * 个人信息 响应
     * @param pocketReqPersonInfoRes
     */
    public final void forwardCardInfoEvent(PocketReqPersonInfoRes pocketReqPersonInfoRes){

        RequestManager.getInstance().receiveResponse(pocketReqPersonInfoRes,pocketReqPersonInfoRes);

    }

    /**
     * 显示联系人卡片添加
     *
     */
    public final void showContactCardAdded(FriendCardCaseInfo info) {
        // The counts come from getBadgeCount with second flag true (this zone) and false (cross
        // zone). They sit beside the limits from info, in the same x/limit form as the blacklist
        // toast.
        CozeChatManager manager = ModuleManager.getInstance().getModule(CozeChatManager.class);
        int localNum = manager.getBadgeCount(false,true);
        int globalNum = manager.getBadgeCount(false,false);
        X5ToastUtil.showToast(context, "您已成功添加联络人" +
                "\n本区名片夹上限"+ localNum+"/"+info.localCardCaseLimit +
                "，跨区名片夹上限" + globalNum +"/"+ info.globalCardCaseLimit);
    }

    /**
     * Opens the family relation screen for a player. The target info is built locally from id and
     * nick and is not fetched from the server. The caller's playerId is changed: its remark
     * becomes nick. Both extras are stored before switchTo is called.
     */
    @Override
    public void sendRoomMessage(GlobalPlayerId playerId, long id, String nick) {
        PocketReqPersonInfoRes myInfo = new PocketReqPersonInfoRes();
        myInfo.guid = id;
        myInfo.nick = nick;
        playerId.remark = nick;
        SingletonUISwitcher.getInstance().putExtra(FamilyRelationFragment.KEY_ADD_FRAGMENT,playerId);
        SingletonUISwitcher.getInstance().putExtra(FamilyRelationFragment.KEY_TARGET_INFO, myInfo);
        SingletonUISwitcher.getInstance().switchTo(FamilyRelationFragment.class);

    }

    @Override
    public void requestHeadIcon(RequestCallback<X5CEventX51AppPocketRequestHeadIconRes> callback) {

        // Sends packet 56651; its 56652 reply is passed back through forwardHeadIconEvent.
        PlaceholderEvent request = new PlaceholderEvent();
        RequestManager.getInstance().sendGameProxyRequestForced(request, callback);


    }

    public final void showOfflineTip() {
        showOfflineAlert();
    }

    /**
     * @param playerId 玩家ID
     */
    public final void openPlayerXhsPage(GlobalPlayerId playerId) {
        // Two chained requests. It goes through the module registered in ModuleManager rather than
        // this. First the card info; on XAPER_SUCCEED, the page config; and when that returns
        // m_res 0, the Flutter page opens. Card results other than success or the three offline
        // values do nothing at all.
        ModuleManager.getInstance().getModule(PersonInfoModule.class).queryGameInfo(playerId, new RequestCallback<PocketReqPersonInfoRes>(context) {
            @Override
            public void onRequestSucc(PocketReqPersonInfoRes response) {
                if (response != null) {
                    int result =  response.result;
                    if (result == X5AppPocketEventResult.XAPER_SUCCEED.value) {//成功
                        long guid = response.guid;
                        String myNickName = response.nick;
                        GlobalPlayerId globalPlayerId = response.visitGId;
                        // zone_id stays 0 when the response has no visitGId.
                        int zone_id = 0;
                        if (globalPlayerId != null) {
                            zone_id = globalPlayerId.zoneid;
                        }
                        HashMap<String, Object> requestBody = new HashMap<>();
                        // Every field of requestBody is sent as a string, and myGuid is empty when
                        // no database helper is available.
                        requestBody.put("guid", String.valueOf(guid));
                        X5DbHelper x5DbHelper = ModuleManager.getInstance().getModule(CozeChatManager.class).getDbHelper();
                        requestBody.put("myGuid", x5DbHelper != null ? String.valueOf(x5DbHelper.getTGUid()) : "");
                        requestBody.put("nickName", myNickName);
                        requestBody.put("zoneid", String.valueOf(zone_id));
                        IX5HomePageModule homePageModule = ModuleManager.getInstance().getModule(IX5HomePageModule.class);
                        LockUiManager.getInstance().showLoading();
                        homePageModule.getXHSConfigInfo(new RequestCallback<X5CEventX51AppOpenAttireMainUIRes>(getContext(PersonInfoModule.this)) {
                            @Override
                            public void onRequestSucc(X5CEventX51AppOpenAttireMainUIRes response) {
                                LockUiManager.getInstance().hideLoading();
                                // m_res 0 opens the page. 10 and 6 have their own toasts, and any
                                // other value, or a null response, gets "连接失败".
                                if (response != null && response.m_res == 0) {
                                    HashMap<String, Object> openMap = new HashMap<>();
                                    //m_res
                                    openMap.put("m_res", response.m_res);
                                    //m_source
                                    openMap.put("m_source", response.m_source);
                                    //m_flags.id m_tag_name 、m_is_special、m_is_use
                                    ArrayList<SLittleRedBookFlagConfigData> m_flags = response.m_flags;
                                    // The m_flags key is left out when the list is null or empty.
                                    // Otherwise each flag becomes a map with the same four field
                                    // names, so xhsData holds only maps, lists and plain field
                                    // values.
                                    if (m_flags != null && m_flags.size() > 0) {
                                        ArrayList<HashMap<String, Object>> localFlags = new ArrayList<>();
                                        for (SLittleRedBookFlagConfigData item : m_flags) {
                                            HashMap<String, Object> flagMap = new HashMap<>();
                                            flagMap.put("m_id", item.m_id);
                                            flagMap.put("m_tag_name", item.m_tag_name);
                                            flagMap.put("m_is_special", item.m_is_special);
                                            flagMap.put("m_is_use", item.m_is_use);
                                            localFlags.add(flagMap);
                                        }
                                        openMap.put("m_flags", localFlags);
                                    }

                                    openMap.put("m_attire_conver_url", response.m_attire_conver_url);
                                    openMap.put("m_flag_cnt_limit", response.m_flag_cnt_limit);
                                    openMap.put("m_head_url_domain", response.m_head_url_domain);
                                    openMap.put("m_static_head_url_domain", response.m_static_head_url_domain);
                                    openMap.put("m_video_play_flag", response.m_video_play_flag);
                                    openMap.put("m_video_play_duration_valid_limit", response.m_video_play_duration_valid_limit);
                                    // The server time is in seconds, taken when the page opens.
                                    openMap.put("serverTime", ServerClock.getInstance().getServerTimeSeconds());
                                    requestBody.put("xhsData", openMap);
                                    // requestBody now holds the player fields and xhsData, and it
                                    // is sent under the route name "xhs_others_page".
                                    FlutterChannelHandler.getInstance().openUrlWithParams("xhs_others_page", requestBody);
                                }else if (response != null && response.m_res == 10) {
                                    X5ToastUtil.showToast(getContext(PersonInfoModule.this), "抱歉，该功能暂时关闭\n(灰度期间灰度大区暂不开放，其他情况以官方说明为准)");
                                }else if (response != null && response.m_res == 6) {
                                    X5ToastUtil.showToast(getContext(PersonInfoModule.this), "功能未开启");
                                } else {
                                    X5ToastUtil.showToast(getContext(PersonInfoModule.this), "连接失败，请稍后再试");
                                }

                            }

                            @Override
                            public void onRequestFaild(X5MobileErrorCode errorCode) {
                                super.onRequestFaild(errorCode);
                                LockUiManager.getInstance().hideLoading();
                                // A timeout gets "角色数据读取中" instead of the generic connection
                                // message.
                                if (errorCode == X5MobileErrorCode.Mobile_Error_Timeout) {
                                    X5ToastUtil.showToast(getContext(PersonInfoModule.this), "角色数据读取中，请稍后再试");
                                } else {
                                    X5ToastUtil.showToast(getContext(PersonInfoModule.this), "连接失败，请稍后再试");
                                }
                            }
                        });
                    } else if (result == X5AppPocketEventResult.XAPER_VisitOfflinePlayer.value ||//对方不在线
                            result == X5AppPocketEventResult.XAPER_X5AppGlobalStranger.value ||
                            result == X5AppPocketEventResult.XAPER_VisitStrangGlobalPlayer_NOT_IN_GLOBAL_GAME.value) {
                        // These three results all show the offline toast. hideLoading runs here
                        // even though this method only shows the lock on the success path.
                        LockUiManager.getInstance().hideLoading();
                        X5ToastUtil.showToast(getContext(PersonInfoModule.this), "该玩家离线，无法查看搭搭界面");
                    }
                } else {//玩家离线
                    // A null card response is treated as an offline player.
                    LockUiManager.getInstance().hideLoading();
                    X5ToastUtil.showToast(getContext(PersonInfoModule.this), "该玩家离线，无法查看搭搭界面");
                }
            }

            @Override
            public void onRequestFaild(X5MobileErrorCode errorCode) {
                // A failed card request also ends with the offline toast.
                super.onRequestFaild(errorCode);
                LockUiManager.getInstance().hideLoading();
                X5ToastUtil.showToast(getContext(PersonInfoModule.this), "该玩家离线，无法查看搭搭界面");
            }
        });

    }

    // 显示离线窗口
    public final void showOfflineAlert() {
        // A single-button dialog whose OK button does nothing beyond closing it. Only
        // showOfflineTip calls this method.
        X5MsgTransmit.AlertMessage alertMessage = new X5MsgTransmit.AlertMessage(null, "该玩家离线，无法查看个人信息界面。") {
            @Override
            public String getTitle() {
                return "提示";
            }

            @Override
            public String okName() {
                return "确定";
            }
            @Override
            public void clickOKButton() {

            }
        };
        X5AlertDialogManager.getInstance().createDialogViewWithFlags(alertMessage, X5AlertDialogManager.AlertDialogType.Normal,false,true);
    }
}
