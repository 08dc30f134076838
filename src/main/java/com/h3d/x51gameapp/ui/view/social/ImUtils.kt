package com.h3d.x51gameapp.ui.view.social

import android.content.Context
import android.text.TextUtils
import app.backstack.SingletonUISwitcher
import app.chat.mvp.SocialChatFragment
import com.google.gson.Gson
import com.h3d.x51app.framework.application.ModuleManager
import com.h3d.x51app.framework.application.X5ActivityManager
import com.h3d.x51app.framework.network.callcenter.event.GlobalPlayerId
import com.h3d.x51app.framework.ui.dialog.X5AlertDialogManager
import com.h3d.x51app.framework.ui.toast.X5ToastUtil
import com.h3d.x51app.framework.utils.HandlerUtil
import com.h3d.x51app.framework.utils.NetworkUtils
import com.h3d.x51app.framework.utils.SpUtils
import com.h3d.x51gameapp.MainActivity
import com.h3d.x51gameapp.application.AppConstants
import com.h3d.x51gameapp.module.h5.X5CommonH5JsAction
import com.h3d.x51gameapp.module.h5.model.X5CommonH5JSResult
import com.h3d.x51gameapp.module.login.logic.X5LoginFlutter
import com.h3d.x51gameapp.module.social.X5NoticePushType
import com.h3d.x51gameapp.module.social.bean.GameNoticeBean
import com.h3d.x51gameapp.module.social.bean.SocialRoomBean
import com.h3d.x51gameapp.module.social.bean.GameEventBean
import com.h3d.x51gameapp.module.social.X52AndMobileTransformationUtils
import com.h3d.x51gameapp.module.social.bean.X52MobileCommonBean
import com.h3d.x51gameapp.module.social.bean.X5CommunityPrivateChatCommonBean
import com.h3d.x51gameapp.module.social.bean.X5CommunityPrivateJKCommonBen
import com.h3d.x51gameapp.module.social.bean.X5GameId
import com.h3d.x51gameapp.module.social.bean.X5GameMsgBean
import com.h3d.x51gameapp.module.social.bean.X5SessionTypeEnum
import com.h3d.x51gameapp.module.social.event.X51AppCozeType
import com.h3d.x51gameapp.module.social.event.X5GameCharacterIdsModel
import com.h3d.x51gameapp.module.social.event.X5GameCharacterListModel
import com.h3d.x51gameapp.module.social.handler.ImMessageCallback
import com.h3d.x51gameapp.ui.view.X5NativeActivity
import com.h3d.x51gameapp.utils.LogUtils
import com.h3d.x51gameapp.utils.chat.X5SocialChatFormatUtil
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationListFilter
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo
import com.tencent.imsdk.v2.V2TIMReceiveMessageOptInfo
import com.tencent.imsdk.v2.V2TIMSDKConfig
import com.tencent.imsdk.v2.V2TIMSDKListener
import com.tencent.imsdk.v2.V2TIMSendCallback
import com.tencent.imsdk.v2.V2TIMValueCallback
import app.social.chat.ChatContactsManager
import app.social.chat.CommunityPictureCache
import app.flutter.FlutterChannelHandler
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import app.request.RequestCallback
import app.chat2.ChatService
import social.chat.GameSessionFragment
import social.chat.SocialChatFragment2
import x6.CommonWebViewFragment

/**
 * IM SDK login, listeners, notices and sending share this object. Its state lives in plain fields
 * with no locking.
 */
object ImUtils {

    const val TAG = "ImUtils"

    // 最后一个待请求信息的社区用户 ID
    var lastUserId: String = ""
    var isRequestUserInfoIng: Boolean = false
    /**
     * Start time of the latest user-info request, used by the 500 ms gate in
     * requestUserInfoDelayed.
     */
    var currentRequestTime  =0L

    var imLoginRetryCount = 0

    // 当前登陆IM账号的SDK user_id
    var timUserId: String? = null
    // 当前登陆IM账号的SDK user_sig
    var timeUserSig: String? = null
    // 当前登陆IM账号的SDK app_id
    var sdkAppId: Int? = null
    //是否初始化IM SDK成功
    var haveInitSuccess = false

    var mApplication: Context? = null

    var pageSize = 30

    /**
     * Sender ID of the control notifications handled in listener.
     */
    const val MANAGE_ACCOUNT = "mug-app-1"

    //通知类型
    private const val NOTIFY_TYPE_PRIVATE = 1              //私信
    private const val NOTIFY_TYPE_UPLOAD_LOG = 2           //IM sdk 打开日志上传
    private const val NOTIFY_TYPE_ACCOUNT_UNBIND = 3       //被动解绑
    private const val NOTIFY_TYPE_X51_ANONYMOUS_MESSAGE = 4   //X51匿名私信消息

    private const val NOTIFY_TYPE_X5_GAIN_CARD_COLLECT = 5    //游戏内获得新的卡片
    private const val NOTIFY_TYPE_X5_FOR_BADGE      = 6    //徽章
    private const val NOTIFY_TYPE_X5_FOR_TASK       = 7     //游戏内任务
    private const val NOTIFY_TYPE_X5_FOR_PHOTO_FRAME= 8     //头像框
    private const val NOTIFY_TYPE_MODULE_CLOUD_RENDER   = 9 // 模块云渲染的状态
    private const val NOTIFY_TYPE_CLOUD_ALBUM_SYNC_COMPLETED = 10 //云相册同步状态

    //指定当前账号没绑定手机号
    private const val ERROR_CODE_USER_NO_UNRECOGNIZED = 120002
    //指定当前账号被禁言
    private const val ERROR_CODE_AI_ACCOUNT_FORBIDDEN_SPEECH = 120010
    //消息违规
    private const val ERROR_VIOLATION_OF_REGULATIONS = 120005
    //被禁止 部分功能
    private const val ERROR_FORBIDDEN_NOTICE = 120006
    //被拉黑
    private const val ERROR_CODE_BEING_PULLED_BLACK = 20007
    //IM SDK 登录失败
    private const val ERR_SVR_ACCOUNT_USERSIG_EXPIRED = 70001
    private const val ERR_USER_SIG_EXPIRED = 6206

    //是否绑定手机号
    var noBindPhone = true
    var lastSendTime: Long = 0

    // 待查询的用户 ID 集合（自动去重）
    val pendingUserIds = mutableSetOf<String>()
    //首页时候展示的通知,等首页加载完成后，会弹对应的通知
    val mapCommunityNoticeList = mutableSetOf<HashMap<String, V2TIMMessage>>()
    /**
     * Holds card notices received before the home page could show them. They are replayed by
     * releaseNeedHomeShowPushMsg.
     */
    val needHomeShowPushMsg = mutableSetOf<V2TIMMessage>() //运营推送的消息
    var communityUserInfo: HashMap<String, Any> = hashMapOf<String, Any>() //收集用户信息
    /** 重发消息  **/
    var mRetryMessage: V2TIMMessage? = null

    private var imSdkListener: V2TIMSDKListener? = null

    var listener: V2TIMAdvancedMsgListener? = object : V2TIMAdvancedMsgListener() {
        override fun onRecvNewMessage(msg: V2TIMMessage?) {
            super.onRecvNewMessage(msg)
            // Custom messages from MANAGE_ACCOUNT are control notifications whose data is a UTF-8
            // JSON object keyed by notify_type. Non-custom messages from that account are ignored,
            // and notify types without a branch do nothing.
            if (msg != null && msg.userID == MANAGE_ACCOUNT) {
                if (msg.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                    val customData = String(msg.customElem.data, Charsets.UTF_8)
                    val jsonObject = JSONObject(customData)
                    val notifyType = jsonObject.optInt("notify_type")
                    if (notifyType == NOTIFY_TYPE_PRIVATE) {
                        val fromCid = jsonObject.optString("from_cid") //发送方的cid
                        val sessionId = jsonObject.optString("session_id")
                        val toCid = jsonObject.optString("to_cid")
                        val sendMsgId = jsonObject.optString("msg_id")
                        val game_id = jsonObject.optInt("game_id")
                        val sendMsgType = jsonObject.optInt("msg_type")
                        val sendMsgTime = jsonObject.optString("msg_time")
                        val msgText = jsonObject.optString("msg_text")
                        LogUtils.d(TAG, "IM的customData:${customData}")
                        LogUtils.d(TAG, "IM的customData:notifyType==$notifyType")
                        LogUtils.d(TAG, "IM的customData:msgText==$msgText")
                        LogUtils.d(TAG, "IM的customData:toCid==$toCid")
                        LogUtils.d(TAG, "IM的customData:sessionId==$sessionId")
                        LogUtils.d(TAG, "IM的customData:gameId==$game_id")
                        if (game_id == X5GameId.X51_GAME_ID.value) {
                            val x51FromAccount = jsonObject.optString("from_account")
                            // The X51 title is refreshed unless the user is already in the X51
                            // private chat. The notice below is shown either way, and it is
                            // suppressed later on social pages.
                            if (SingletonUISwitcher.getInstance().getCurrentFragment() is SocialChatFragment){
                                if (ModuleManager.getInstance().getModule(ChatService::class.java).cozeType != X51AppCozeType.X51ACT_Private){
                                    fromCommunityRequestAllX51Message(toCid)
                                }
                            }else{
                                fromCommunityRequestAllX51Message(toCid)
                            }
                            showPrivateAppNoticeFromNet(msgText, game_id, fromCid, x51FromAccount, sendMsgType, false,"",0)
                        } else if (game_id == X5GameId.X5_MOBILE_GAME_ID.value || game_id == X5GameId.X52_GAME_ID.value) {
                            // 只有当前处于私聊页面时才读取会话类型
                            val currentCozeType = if (SingletonUISwitcher.getInstance().getCurrentFragment() is SocialChatFragment) {
                                ModuleManager.getInstance().getModule(
                                    ChatService::class.java
                                ).cozeType
                            } else null
                            if (game_id == X5GameId.X5_MOBILE_GAME_ID.value){
                                val x5MobileUserId = ModuleManager.getInstance().getModule(ChatContactsManager::class.java).dbHelper.generateX5MobileUserKey()
                                if (currentCozeType  == X51AppCozeType.X5MOBILE_Private){
                                    requestX52AndMobileUserInfo(game_id,fromCid,toCid,x5MobileUserId,sessionId)
                                } else {
                                    // A fromCid equal to the local user key means the local user
                                    // sent this from the game. In that case the session is updated
                                    // and a popup is built from the payload, with no server
                                    // lookup.
                                    if (!TextUtils.isEmpty(fromCid) && fromCid.equals(x5MobileUserId,false)){
                                        val x5MobileContentBean = generateX52CommonBean(fromCid,toCid,sessionId,sendMsgId,sendMsgTime,msgText,sendMsgType,"")
                                        geneRateSelfGameSendSession(toCid,game_id,x5MobileContentBean,msgText)
                                    }else{
                                        requestX52AndMobileSessionListFromServer(msgText,game_id,fromCid,sessionId)
                                    }
                                }
                                // Runs on every X5 mobile message, whatever branch ran above. It
                                // may add a second notice when coze_status is 1 or 2.
                                getX52AndMobileIsMute(game_id,sessionId,msgText,fromCid,sendMsgType)
                            } else if(game_id == X5GameId.X52_GAME_ID.value) {
                                val x52UserId = ModuleManager.getInstance().getModule(ChatContactsManager::class.java).dbHelper.generateX52UserKey()
                                if (currentCozeType  == X51AppCozeType.X52ACT_Private){
                                    requestX52AndMobileUserInfo(game_id,fromCid,toCid,x52UserId,sessionId)
                                } else {
                                    if (!TextUtils.isEmpty(fromCid) && fromCid.equals(x52UserId,false)){
                                        val x5MobileContentBean = generateX52CommonBean(fromCid,toCid,sessionId,sendMsgId,sendMsgTime,msgText,sendMsgType,"")
                                        geneRateSelfGameSendSession(toCid,game_id,x5MobileContentBean,msgText)
                                    }else{
                                        requestX52AndMobileSessionListFromServer(msgText,game_id,fromCid,sessionId)
                                    }
                                }
                                getX52AndMobileIsMute(game_id,sessionId,msgText,fromCid,sendMsgType)

                            }
                        }
                    } else if (notifyType == NOTIFY_TYPE_ACCOUNT_UNBIND) {
                        val msgText = jsonObject.optString("msg_text")
                        val msgData = JSONObject(msgText)
                        val auth_id = msgData.optString("auth_id")
                        val auth_type = msgData.optString("auth_type")
                        val account_name = msgData.optString("account_name")
                        val account_avatar = msgData.optString("account_avatar")
                        X5LoginFlutter.requireInstance().notifyPassiveUnbind(auth_id,auth_type,account_name,account_avatar)
                        //被动解绑不弹toast, 取消管理类消息的角标
                        val conversationID = "c2c_" + msg.sender
                        val lastMsgTimestamp = msg.timestamp // 获取消息的时间
                        cleanConversationUnreadMessageCount(conversationID)
                        LogUtils.d("通知账号解绑", "auth_id=${auth_id}=auth_type=${auth_type}=account_name=${account_name}=account_avatar=${account_avatar}")
                    } else if (notifyType == NOTIFY_TYPE_X51_ANONYMOUS_MESSAGE) {
                        //x51的匿名私信
                        val msgText = jsonObject.optString("msg_text")
                        val customData = String(msg.customElem.data, Charsets.UTF_8)
                        val game_id = jsonObject.optInt("game_id")
                        val toCid = jsonObject.optString("to_cid")
                        val fromCid = jsonObject.optString("from_cid")
                        val sendMsgType = jsonObject.optInt("msg_type")
                        val x51FromAccount = jsonObject.optString("from_account")
                        val from_nickname = jsonObject.optString("from_nickname")
                        val from_friend_remark = jsonObject.optString("from_friend_remark")
                        val from_sex  = jsonObject.optInt("from_sex")
                        val realName = if (TextUtils.isEmpty(from_friend_remark)){
                            from_nickname
                        }else{
                            from_friend_remark
                        }
                        if (SingletonUISwitcher.getInstance().getCurrentFragment() is SocialChatFragment){
                            if (ModuleManager.getInstance().getModule(ChatService::class.java).cozeType != X51AppCozeType.X51ACT_Private){
                                fromCommunityRequestAllX51Message(toCid)
                            }
                        }else{
                            fromCommunityRequestAllX51Message(toCid)
                        }
                        showPrivateAppNoticeFromNet(msgText, game_id, fromCid, x51FromAccount,sendMsgType,true,realName,from_sex)
                    } else if (notifyType == NOTIFY_TYPE_X5_GAIN_CARD_COLLECT) {
                        //得到新卡片
                        val msgText = jsonObject.optString("msg_text")
                        val cardInfo = HashMap<String, Any>()
                        // An empty msg_text is sent to Flutter as "{}" so the receiver always gets
                        // a JSON object string.
                        val dataStr = if (msgText.isEmpty()) "{}" else msgText // 处理空字符串的情况
                        cardInfo["cardInfo"] = dataStr
                        // If switching is not blocked, the card notice is held in
                        // needHomeShowPushMsg until releaseNeedHomeShowPushMsg replays it. Only
                        // the immediate branch clears the badge.
                        if (!SingletonUISwitcher.getInstance().isSwitchBlocked) {
                            LogUtils.d(TAG, "得到卡片了 暂存 等首页显示 card_pool_id=$dataStr")
                            needHomeShowPushMsg.add(msg)
                        } else {
                            LogUtils.d(TAG, "得到卡片了 card_pool_id=$dataStr")
                            // 通知Flutter刷新卡片列表等
                            FlutterChannelHandler.getInstance()
                                .notifyFlutterWithParams("x5_gain_card_collect", cardInfo)
                            // 取消管理类消息的角标
                            val conversationID = "c2c_" + msg.sender
                            cleanConversationUnreadMessageCount(conversationID)
                        }
                    } else if (notifyType == NOTIFY_TYPE_X5_FOR_BADGE || notifyType == NOTIFY_TYPE_X5_FOR_TASK) {
                        //徽章和任务弹对应的toast
                        val dataStr = jsonObject.optString("msg_text")
                        if (dataStr.isNotEmpty()){
                            LogUtils.d("推送气泡消息 ", "notifyType  =$notifyType")
                            val cardInfo = HashMap<String, Any>()
                            cardInfo["name"] = "showFunTips"
                            cardInfo["messStr"] = dataStr
                            cardInfo["notifyType"] = "$notifyType"
                            FlutterChannelHandler.getInstance().notifyFlutterWithParams("openSeldaLor", cardInfo)
                            // 取消管理类消息的角标
                            val conversationID = "c2c_" + msg.sender
                            cleanConversationUnreadMessageCount(conversationID)
                        }
                    } else if (notifyType == NOTIFY_TYPE_X5_FOR_PHOTO_FRAME) {
                        //头像框和称号，弹对应的toast
                        val dataStr = jsonObject.optString("msg_text")
                        if (dataStr.isNotEmpty()){
                            LogUtils.d("推送头像框 ", "notifyType  =$notifyType")
                            val cardInfo = HashMap<String, Any>()
                            cardInfo["name"] = "showFunTips"
                            cardInfo["messStr"] = dataStr
                            cardInfo["notifyType"] = "$notifyType"
                            FlutterChannelHandler.getInstance().notifyFlutterWithParams("openSeldaLor", cardInfo)
                            // 取消管理类消息的角标
                            val conversationID = "c2c_" + msg.sender
                            cleanConversationUnreadMessageCount(conversationID)
                        }
                    } else if (notifyType == NOTIFY_TYPE_UPLOAD_LOG) {
                        //上传日志
                    } else if (notifyType == NOTIFY_TYPE_MODULE_CLOUD_RENDER) {
                        val status = jsonObject.optString("msg_text")
                        LogUtils.d(TAG, "推送云渲染状态 notifyType=$notifyType")
                        if (status.isNotEmpty()){
                            val cardInfo = HashMap<String, Any>()
                            cardInfo["name"] = "update_cloud_render_status"
                            cardInfo["param"] = status
                            val topStack = X5ActivityManager.getTopStack()
                            if (topStack == null){
                                LogUtils.d(TAG, "推送云渲染状态 openSeldaLor")
                                FlutterChannelHandler.getInstance().notifyFlutterWithParams("openSeldaLor", cardInfo)
                            }else {
                                LogUtils.d(TAG, "推送云渲染状态 topAct 刷新H5")
                                // On the cloud render web page, the status goes to the H5 page
                                // through EventBus. Otherwise Flutter handles it.
                                if (topStack.backTagName.contains(AppConstants.webX5CloudRenderUrl)){
                                    val data = X5CommonH5JSResult()
                                    data.action = X5CommonH5JsAction.N2H_NOTIFY_CLOUD_RENDER_IMAGE.index()
                                    data.result = status
                                    EventBus.getDefault().post(data)
                                }else {
                                    LogUtils.d(TAG, "推送云渲染状态 openSeldaLor")
                                    FlutterChannelHandler.getInstance().notifyFlutterWithParams("openSeldaLor", cardInfo)
                                }
                            }
                            // 取消管理类消息的角标
                            val conversationID = "c2c_" + msg.sender
                            cleanConversationUnreadMessageCount(conversationID)
                        }
                    } else if (notifyType == NOTIFY_TYPE_CLOUD_ALBUM_SYNC_COMPLETED) {
                        val status = jsonObject.optString("msg_text")
                        LogUtils.d(TAG, "同步云相册 notifyType=$notifyType")
                        if (status.isNotEmpty()){
                            val cardInfo = HashMap<String, Any>()
                            cardInfo["name"] = "update_cloud_album_status"
                            cardInfo["param"] = status
                            LogUtils.d(TAG, "同步云相册 openSeldaLor")
                            FlutterChannelHandler.getInstance().notifyFlutterWithParams("openSeldaLor", cardInfo)
                            // 取消管理类消息的角标
                            val conversationID = "c2c_" + msg.sender
                            cleanConversationUnreadMessageCount(conversationID)
                        } else {
                            LogUtils.d(TAG, "同步云相册 msgText==null")
                        }
                    }
                }
            } else {
                //正常的IM消息，延迟交给界面处理
                val task = RecvNewMessageRunnable(msg)
                if (!TextUtils.isEmpty(msg?.userID)){
                    judgeCurrentCommunityUserIsNoDisturb(msg,msg?.userID)
                }
                // Normal messages reach the UI through EventBus after 1000 ms. The no-disturb
                // check and notice start right away.
                HandlerUtil.getInstance().postDelayed(1000L, task)
            }
        }
    }

    fun batchRequestUserInfo(ids: String) {
        // The flag is reset before returning so that later messages are not held back by the 500
        // ms gate.
        if (isSocialPage()) {isRequestUserInfoIng = false; return }
        val contactsManager = ModuleManager.getInstance().getModule(ChatContactsManager::class.java)
        val param = HashMap<String, Any>()
        param["ids"] = ids
        contactsManager.sendRawRequest(param, object : ChatContactsManager.ResultCallback {
            override fun onSuccess(data: HashMap<String, Any>) {
                // Users without a uid are skipped. Only users with a uid are cached, keyed by uid.
                val users = data["users"] as? ArrayList<HashMap<String, Any>>
                users?.forEach { user ->
                    (user["uid"] as String?)?.let { communityUserInfo[it] = user }
                }
                isRequestUserInfoIng = false
                batchShowCommunityAppNotice()
            }
            override fun onError(code: Int, msg: String) {
                isRequestUserInfoIng = false
            }
        })
    }

    private fun judgeCurrentCommunityUserIsNoDisturb(msg: V2TIMMessage?,userId:String?) {
        if (userId != null){
            val userList = ArrayList<String>()
            userList.add(userId)
            val disturbCallback = object : V2TIMValueCallback<List<V2TIMReceiveMessageOptInfo>> {
                override fun onSuccess(users: List<V2TIMReceiveMessageOptInfo>?) {
                    users?.forEach { option ->
                        // 只有接收并提醒的会话才弹通知
                        if (option.c2CReceiveMessageOpt == V2TIMMessage.V2TIM_RECEIVE_MESSAGE) {
                            requestUserInfoDelayed(msg,userId)
                        }
                    }
                }
                override fun onError(code: Int, desc: String?) {
                }
            }
            getCurrentConversionIsDisturb(userList, disturbCallback)
        }
    }

    //用于判断是否绑定了手机号
    private fun judgeIsBingPhone(text: String?,receiveUseId: String, receiveCommunityId: String?,imgMsgSign: String?, isResendPictureMsg: Boolean?) {
        // Once Flutter reports that a phone is bound, the flag stays false, so later sends skip
        // the query. A false or missing result sends nothing.
        if (noBindPhone){
            val localValue = HashMap<String, Any>()
            val callback = object : ConfirmCallback {
                override fun call(obj: Any?) {
                    try {
                        val resultMap = obj as? HashMap<String, Any?>
                        val queryResult = resultMap?.get("result_msg") as? Boolean
                        if (queryResult == true){
                            noBindPhone = false
                            sendTextMessage(text,receiveUseId,receiveCommunityId,imgMsgSign,isResendPictureMsg)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            FlutterChannelHandler.getInstance().callFlutter(
                FlutterChannelHandler.CURRENT_ACCOUNT_IS_BIND_PHONE,
                localValue,
                callback
            )
        }else{
            sendTextMessage(text,receiveUseId,receiveCommunityId,imgMsgSign,isResendPictureMsg)
        }
    }

    /**
     * 解析卡片简介在捞取IM消息时使用到
     */
    fun parseCardData(doText: String): String? {
        try {
            // Takes the text from the first '{' to the last '}', so "jk0{\"title\":\"A\"}" yields
            // "A". No braces, or a parse failure, gives null.
            val jsonStart = doText.indexOf('{')
            val jsonEnd = doText.lastIndexOf('}') + 1
            if (jsonStart < 0 || jsonStart >= jsonEnd) return null
            val cleanJson = doText.substring(jsonStart, jsonEnd)
            val gson = Gson()
            return gson.fromJson(cleanJson, X5CommunityPrivateJKCommonBen::class.java)?.title
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 截取文本中的JSON部分并解析为指定类型
     */
    fun <T> parseJsonData(doText: String, clazz: Class<T>): T? {
        var result: T? = null
        try {
            val jsonStart = doText.indexOf('{')
            val jsonEnd = doText.lastIndexOf('}') + 1
            // Same brace slicing as parseCardData. Missing braces or a Gson failure returns null.
            if (jsonStart >= 0 && jsonStart < jsonEnd) {
                val cleanJson = doText.substring(jsonStart, jsonEnd)
                result = Gson().fromJson(cleanJson, clazz)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    private fun fromCommunityRequestAllX51Message(toCid: String?) {
        // The title is refreshed only when toCid matches the bound X51 account's cid.
        if (toCid == null) return
        val x51account = ModuleManager.getInstance().getModule(ChatContactsManager::class.java).gameAccount
        if (x51account != null && !TextUtils.isEmpty(x51account.cid) && x51account.cid == toCid ){
            ModuleManager.getInstance().getModule(ChatContactsManager::class.java).refresh()
        }
    }

    private fun generateX52CommonBean (fromCid: String?,toCid:String?,sessionId:String?,sendMsgId: String?,sendMsgTime:String?,sendContent: String?,sendMsgType:Int?,toUserJson:String?): X52MobileCommonBean{
        val x52MobileCommonBean = X52MobileCommonBean(
            toCid,
            fromCid,
            sessionId,
            sendMsgId,
            sendMsgTime,
            sendContent,
            sendMsgType,
            toUserJson,
            false
        )
        return x52MobileCommonBean
    }


    private fun geneRateSelfGameSendSession(toCid: String?, game_id: Int, x52MobileContentBean: X52MobileCommonBean, msgText: String?) {
        val contactsManager = ModuleManager.getInstance().getModule(ChatContactsManager::class.java)
        val sessionList = ArrayList<Map<String, Any>>()
        val addMap = HashMap<String, Any>()
        // A null toCid still sends one empty map to batchUpdate.
        toCid?.let {
            addMap["cid"] = it
        }
        sessionList.add(addMap)
        contactsManager.batchUpdate(sessionList, game_id, false,
            object : ChatContactsManager.BatchUpdateCallback {
                override fun onSuccess(userIds: List<String>) {
                    val pushType = if (game_id == X5GameId.X52_GAME_ID.value) {
                        X5NoticePushType.X52_GAME_PRIVATE_CHAT.value
                    } else {
                        X5NoticePushType.X5_MOBILE_PRIVATE_CHAT.value
                    }
                    // The popup shows only after batchUpdate succeeds, with msgType 1 and the bean
                    // as JSON.
                    showPopTitle(pushType, null, msgText, null, null, Gson().toJson(x52MobileContentBean), 1)
                }

                override fun onFailed(errorCode: Int, errorMsg: String) {
                    LogUtils.d(TAG,"batchUpdate")
                }
            }
        )

    }

    private fun getX52AndMobileIsMute(game_id: Int,sessionId: String,msgText:String?,fromCid:String?,sendMsgType: Int?) {
        val chatContactsManager = ModuleManager.getInstance().getModule(
            ChatContactsManager::class.java
        )
        val userId: String?
        val cozeType: X51AppCozeType
        if (game_id == X5GameId.X52_GAME_ID.value){
            userId = chatContactsManager.dbHelper.generateX52UserKey()
            cozeType = X51AppCozeType.X52ACT_Private
        }else{
            userId = chatContactsManager.dbHelper.generateX5MobileUserKey()
            cozeType = X51AppCozeType.X5MOBILE_Private
        }
        chatContactsManager.sendCozeQuery(
            cozeType,
            sessionId,
            userId,
            object : ChatContactsManager.CozeToutCallback {
                override fun onCozeToutSuccess(data: Map<String, Any>) {
                    // A notice is shown only for coze_status 1 or 2.
                    if (data["coze_status"] == 1 || data["coze_status"] == 2){
                        showPrivateAppNoticeFromNet(msgText,game_id, fromCid,"",sendMsgType,false,"",0)
                    }
                }
                override fun onCozeToutFailure(errorMsg: String) {
                }
            }
        )

    }

    private fun requestX52AndMobileUserInfo(game_id: Int, fromCid: String?, toCid: String?,
                                            x52AndMobileCid: String,sessionId:String) {
        val contactsManager = ModuleManager.getInstance().getModule(ChatContactsManager::class.java)
        val sessionList = ArrayList<Map<String, Any>>()
        val addMap = HashMap<String, Any>()
        fromCid?.let {
            addMap["cid"] = it
        }
        sessionList.add(addMap)
        contactsManager.batchUpdate(sessionList, game_id, false,
            object : ChatContactsManager.BatchUpdateCallback {
                override fun onSuccess(userIds: List<String>) {
                    val cozeType = if (game_id == X5GameId.X52_GAME_ID.value) {
                        X51AppCozeType.X52ACT_Private
                    } else {
                        X51AppCozeType.X5MOBILE_Private
                    }
                    LogUtils.d(TAG,"请求X52或者移动端用户详情接口")
                    // x52AndMobileCid is the local user's key, used as the cid to fetch messages
                    // for.
                    requestX52AndMobileMsgListFromServer(cozeType, x52AndMobileCid, sessionId, null)
                }

                override fun onFailed(errorCode: Int, errorMsg: String) {
                }
            }
        )

    }

    fun requestX52AndMobileSessionListFromServer(msgText: String?, game_id: Int, fromCid: String?,sessionId:String) {
        val contactsManager = ModuleManager.getInstance().getModule(ChatContactsManager::class.java)
        contactsManager.registerHandler(
            game_id,
            object : com.h3d.x51gameapp.module.social.handler.ResultCallback {
                override fun getCallBackSuccess(result: Any?) {
                    LogUtils.d(TAG, "handleSessionList game_id:$game_id size:${(result as? List<*>)?.size}")
                }

                override fun getCallBackFailure() {
                }
            }
        )
    }

    /**
     * Returns the stored preference at once, defaulting to true. The Flutter result arrives later
     * and is only logged.
     */
    private fun getNoticeStatusIsOpen(): Boolean {
        //是否打开通知栏
        FlutterChannelHandler.getInstance().callFlutter("request_app_notice_status", HashMap<String, Any>(),
            object : ConfirmCallback {
                override fun call(result: Any?) {
                    LogUtils.d("弹提示框", "request_app_notice_status 收到结果=${result}")
                    try {
                        val res = result as HashMap<String, Any?>?
                        val noticeStatusIsOpen = res?.get("result_msg") as Boolean?
                        if (noticeStatusIsOpen == true) {
                            LogUtils.d(TAG, "getNoticeStatusIsOpen 开关是打开的")
                        } else {
                            LogUtils.d(TAG, "getNoticeStatusIsOpen 开关是关闭的")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
        val application = mApplication
        return if (application != null) {
            SpUtils.getBooleanOrDefault(application,"flutter.KEY_X5_PRIVATE_NOTICE_OPEN_STATUS",true)
        } else true
    }

    /**
     * 设置会话免打扰状态
     */
    fun setConversionDisturbStatus(userIDList: List<String>?,opt:Int,callBack: V2TIMCallback?){
        // A null or empty list skips the SDK call, and the callback is never invoked.
        if (!userIDList.isNullOrEmpty()){
            V2TIMManager.getMessageManager().setC2CReceiveMessageOpt(userIDList, opt, callBack)
        }
    }

    /**
     * 查询会话免打扰状态
     */
    fun getCurrentConversionIsDisturb(userIDList: List<String>?, callBack: V2TIMValueCallback<List<V2TIMReceiveMessageOptInfo>>?) {
        // A null or empty list skips the query, and the callback is never invoked.
        if (!userIDList.isNullOrEmpty()) {
            V2TIMManager.getMessageManager().getC2CReceiveMessageOpt(userIDList, callBack)
        }
    }

    // 判断当前是否在社交页面
    private fun isSocialPage(): Boolean {
        val inSocialChatFragment = SingletonUISwitcher.getInstance().getCurrentFragment() is SocialChatFragment
        val inSocialChatFragment2 = SingletonUISwitcher.getInstance().getCurrentFragment() is SocialChatFragment2
        val inGameSessionFragment = SingletonUISwitcher.getInstance().getCurrentFragment() is GameSessionFragment
        val currentUrl = CommonWebViewFragment.currentUrl
        // The card-collect gain web page counts as a social page only while SocialFlags marks a
        // web page as showing.
        if (currentUrl != null && SocialFlags.isWebPageShowing){
            if (currentUrl.contains(AppConstants.webX5CardCollectGainUrl)) return true
        }
        // The chat fragments count as a social page only under MainActivity or X5NativeActivity,
        // and not on the comment, like or notice pages.
        if (inSocialChatFragment || inSocialChatFragment2 || inGameSessionFragment){
            if (isCommentLikePage()) return false
            if (X5ActivityManager.getCurrentActivity() is MainActivity || X5ActivityManager.getCurrentActivity() is X5NativeActivity) return true
        }
        return false
    }

    // 判断是否在评论点赞页面
    private fun isCommentLikePage(): Boolean {
        val topActivity = X5ActivityManager.getCurrentActivity()
        topActivity?.let {
            if (!TextUtils.isEmpty(it.backTagName)){
                val tag = it.backTagName
                // These pages are matched by the suffix of backTagName.
                if (tag.endsWith("x5_chat_comment_noti_page") ||
                    tag.endsWith("x5_chat_like_noti_page") ||
                    tag.endsWith("x5_have_people_ai_you_page") ||
                    tag.endsWith("x5_chat_official_sources_page")){
                    return true
                }
            }
        }
        return false
    }

    fun requestUserInfoDelayed(msg: V2TIMMessage?,userId: String){
        if (!TextUtils.isEmpty(userId)){
            val currentTime = System.currentTimeMillis()
            // 并发判断：上一个请求完成前不处理新请求
            if (isRequestUserInfoIng && currentTime - currentRequestTime < 500) {
                msg?.let {
                    if (!TextUtils.isEmpty(userId)){
                        mapCommunityNoticeList.add(hashMapOf(userId to msg))
                        lastUserId = userId
                    }
                }
                val errorMsg ="请求中，已存储用户 ID: $userId"
                println(errorMsg)
                return
            }
            // 更新状态
            isRequestUserInfoIng = true
            currentRequestTime = currentTime

            println("开始请求用户信息: $userId")
            showCommunityAppNotice(msg,userId)
            println("请求完成:")
            // 延迟处理暂存的通知，并解锁以处理下一个 ID
            HandlerUtil.getInstance().postDelayed(500L) {
                // Only queued users with no cached info are fetched, joined into one comma list.
                // For example, queued "a" and "b" with "a" already cached sends "b". If nothing is
                // missing, the flag is released and the queue is shown straight from the cache.
                val waitUserIds = mapCommunityNoticeList.flatMap { it.keys }.filter { !communityUserInfo.containsKey(it) }
                if (waitUserIds.isNotEmpty()) {
                    batchRequestUserInfo(waitUserIds.joinToString(","))
                } else {
                    isRequestUserInfoIng = false
                    batchShowCommunityAppNotice()
                }
            }
        }
    }

    fun showCommunityAppNotice(msgText: V2TIMMessage?, userId: String?) {
        if (isSocialPage()) {isRequestUserInfoIng = false; return }
        val contactsManager = ModuleManager.getInstance().getModule(ChatContactsManager::class.java)
        if (!TextUtils.isEmpty(userId)) {
            val param = HashMap<String, Any>()
            param["ids"] = userId!!
            contactsManager.sendRawRequest(
                param,
                object : ChatContactsManager.ResultCallback {
                    override fun onSuccess(data: HashMap<String, Any>) {
                        // A response with no users, or with no uid, shows nothing. The in-flight
                        // flag is then released by the delayed task in requestUserInfoDelayed.
                        val targetDetail = (data["users"] as? ArrayList<HashMap<String, Any>>)?.firstOrNull() ?: hashMapOf()
                        val communityId = targetDetail["uid"] as String?
                        communityId?.let {
                            communityUserInfo.put(it,targetDetail)
                            showCommunityAppNoticeWithUserInfo(targetDetail, msgText)
                        }
                    }
                    override fun onError(code: Int, msg: String) {
                        isRequestUserInfoIng = false
                    }
                }
            )
        }

    }

    fun showCommunityAppNoticeWithUserInfo(data: HashMap<String, Any>, targetDetail:V2TIMMessage?){
        val imUserId = data["tim_user_id"] as String?
        val nickname = data["nickname"] as String?
        val uid = data["uid"] as String?
        val onlineStatus = data["online_status"] as Int?
        val sex = data["sex"] as Int
        val avatarUrl = data["avatar_url"] as String?
        val verify = data["verify"] as Int?
        val verifyDesc = data["verify_desc"] as String?
        val displayId = data["display_id"] as String?
        //是否是ai  1是ai, 0 非ai
        val aiIdent = if (data.containsKey("ai_ident")) {
            data["ai_ident"] as Int
        } else {
            0
        }
        val x5CommunityCommonBean = X5CommunityPrivateChatCommonBean(
            uid,
            imUserId,
            avatarUrl,
            nickname,
            "",
            verify,
            "",
            "",
            onlineStatus?.toString()
        )
        val dataJson = Gson().toJson(x5CommunityCommonBean)
        // 显示用户信息弹窗
        var formatContent = if (targetDetail?.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT){
            targetDetail.textElem?.text
        }else{
            val face = targetDetail?.faceElem?.data
            if (face != null && face.isNotEmpty()){
                X5SocialChatFormatUtil.x5ToMobileFormat(String(face, Charsets.UTF_8), mApplication)
            }else{
                null
            }
        }
        //如果是ai就屏蔽 未识别的消息
        if (aiIdent == 1 && formatContent != null && (formatContent.contains("#1当前版本暂不支持该功能") || formatContent.contains("#2当前版本暂不支持该功能"))){
            if (formatContent.contains("#2当前版本暂不支持该功能\$\$")){
                val split = formatContent.split("#2当前版本暂不支持该功能\$\$")
                if (split.size <= 1 || TextUtils.isEmpty(split[0])){
                    return
                }
                formatContent = split[0]
            }else if (formatContent.contains("#1当前版本暂不支持该功能")){
                return
            }
        }
        // The prefixes "000" and "00l" drop their first three characters, so "000abc" shows "abc".
        // A bare "000", "00l" or "img" falls through to formatName. The "jk" prefixes show the
        // card title parsed from the embedded JSON.
        val showTitleMsg = when {
            formatContent != null && formatContent.startsWith("000") && formatContent != "000" ->
                formatContent.substring(3, formatContent.length) // 截取注册提示
            formatContent != null && formatContent.startsWith("00l") && formatContent != "00l" ->
                formatContent.substring(3, formatContent.length) // 截取登录验证码
            formatContent != null && formatContent.startsWith("img") && formatContent != "img"->
                "[图片]"
            formatContent != null && formatContent.startsWith("jk0") -> // 截取集卡
                "[炫集卡]${parseCardData(formatContent)}"
            formatContent != null && formatContent.startsWith("jk1") -> // 截取集卡
                "[炫集卡]${parseCardData(formatContent)}已领取"
            formatContent != null && formatContent.startsWith("jk2") -> // 截取集卡
                "[炫集卡]${parseCardData(formatContent)}已退还"
            else -> {
                val chatContactsManager = ModuleManager.getInstance().getModule(
                    ChatContactsManager::class.java
                )
                if (chatContactsManager != null) chatContactsManager.formatName(formatContent) else formatContent
            }
        }
        showPrivateEventPush(
            nickname, showTitleMsg, avatarUrl, null,
            X5NoticePushType.X5_COMMUNITY_PRIVATE_CHAT.value, dataJson,0,sex
        )

    }

    fun showPopTitle(pushType: Int, title: String?, content: String?, iconUrl: String?, x5GlobalPlayerId: GlobalPlayerId?,
                             json: String?, msgType: Int, sex: Int? = 0) {
        // Shown only off social pages, with the preference on (default true), and with a live
        // current activity.
        if (isSocialPage()) return
        val realSex = sex ?: 0
        val application = mApplication
        if (application != null) {
            val noticeIsOpen = SpUtils.getBooleanOrDefault(application, "flutter.KEY_X5_PRIVATE_NOTICE_OPEN_STATUS", true)
            if (X5ActivityManager.getCurrentActivity() != null) {
                val currentActivity = X5ActivityManager.getCurrentActivity()
                if (currentActivity != null && !currentActivity.isDestroyed() && noticeIsOpen) {
                    X5TitleTextWindow.getInstance(X5ActivityManager.getCurrentActivity() as Context)
                        .show(pushType, title, content, iconUrl, x5GlobalPlayerId, json, msgType, realSex)
                }
            }
        }
    }

    fun showPrivateAppNoticeFromNet(privateContent: String?, gameId: Int, fromCid: String?, x51FromAccount: String?,
                                            msgType: Int? = 0, isX51Anonymous: Boolean?, x51AnonymousNickName: String?,
                                            x51AnonymousSex: Int?) {
        if (isSocialPage()) return
        val contactsManager = ModuleManager.getInstance().getModule(ChatContactsManager::class.java)
        val sessionList = ArrayList<Map<String, Any>>()
        val addMap = HashMap<String, Any>()
        fromCid?.let {
            addMap["cid"] = it
        }
        sessionList.add(addMap)
        contactsManager.batchUpdate(sessionList, gameId, false,
            object : ChatContactsManager.BatchUpdateCallback {
                override fun onSuccess(userIds: List<String>) {
                    val pushType = when (gameId) {
                        X5GameId.X52_GAME_ID.value -> X5NoticePushType.X52_GAME_PRIVATE_CHAT.value
                        X5GameId.X5_MOBILE_GAME_ID.value -> X5NoticePushType.X5_MOBILE_PRIVATE_CHAT.value
                        else -> X5NoticePushType.X51_GAME_PRIVATE_CHAT.value
                    }
                    val title = if (isX51Anonymous == true) x51AnonymousNickName else x51FromAccount
                    showPrivateEventPush(title, privateContent, null, null, pushType, null, msgType, x51AnonymousSex)
                }

                override fun onFailed(errorCode: Int, errorMsg: String) {
                }
            }
        )
    }

    fun showPrivateAppNoticeFromSession(msgText: String?, gameId: Int, session: GameNoticeBean, msgType: Int?) {
        if (isSocialPage()) return
        val contactsManager = ModuleManager.getInstance().getModule(ChatContactsManager::class.java)
        val gson = Gson()
        // The session type is compared with the enum ordinal, so the enum order must match the
        // server values.
        val userKey = if (session.getType() == X5SessionTypeEnum.X52_GAME_SESSION.ordinal) {
            contactsManager.dbHelper.generateX52UserKey()
        } else {
            contactsManager.dbHelper.generateX5MobileUserKey()
        }
        val sessionId = session.getNickname()
        val idsModel = X5GameCharacterIdsModel()
        val listModel = X5GameCharacterListModel()
        val cid = session.getDescription()
        idsModel.cid = cid
        if (session.getType() == X5SessionTypeEnum.X52_GAME_SESSION.ordinal) {
            idsModel.game_id = X5GameId.X52_GAME_ID.value.toString()
        } else {
            idsModel.game_id = X5GameId.X5_MOBILE_GAME_ID.value.toString()
        }
        listModel.nickname = session.getLocation()
        listModel.level = session.getLevel()
        listModel.sex = session.getCommentCount()
        listModel.zone = session.getZone()
        listModel.head_img = session.getThumbnail()
        if (!TextUtils.isEmpty(session.getRemark())) {
            // online_status and zone_id must be numeric strings when non-empty. Otherwise toInt
            // throws.
            listModel.online_status = session.getRemark().toInt()
        }
        listModel.zone = session.getZone()
        if (!TextUtils.isEmpty(session.getSummary())) {
            listModel.zone_id = session.getSummary().toInt()
        }
        idsModel.base = listModel
        val baseJson = gson.toJson(idsModel)
        // The session cid goes first as the target and the local user key second as the sender,
        // matching the order in generateX52CommonBean.
        val json = gson.toJson(X52MobileCommonBean(cid, userKey, sessionId, "", "", "", 1, baseJson, false))
        val pushType = when (gameId) {
            X5GameId.X52_GAME_ID.value -> X5NoticePushType.X52_GAME_PRIVATE_CHAT.value
            X5GameId.X5_MOBILE_GAME_ID.value -> X5NoticePushType.X5_MOBILE_PRIVATE_CHAT.value
            X5GameId.X51_GAME_ID.value -> X5NoticePushType.X51_GAME_PRIVATE_CHAT.value
            else -> 0
        }
        // An unknown game ID maps to 0, and no notice is shown.
        if (pushType != 0) {
            showPrivateEventPush(session.getLocation(), msgText, session.getThumbnail(), null, pushType, json, msgType)
        }
    }

    private fun batchShowCommunityAppNotice() {
        // Drains the queue one entry at a time until it is empty. Users still missing from
        // communityUserInfo are dropped without a notice, so the queue cannot grow without bound.
        while (!mapCommunityNoticeList.isEmpty()) {
            val result = mapCommunityNoticeList.first()
            for ((key, value) in result) {
                if (communityUserInfo.containsKey(key)){
                    val communityInfo = communityUserInfo[key]
                    showCommunityAppNoticeWithUserInfo(communityInfo as HashMap<String, Any>, value)
                }
            }
            mapCommunityNoticeList.remove(result)
        }
    }

    fun dealSendPictureCache(imgMsgSign: String?) {
        mApplication?.let {
            if (imgMsgSign != null && imgMsgSign.isNotEmpty()){
                val splitBig = imgMsgSign.split("_")
                if (splitBig.isNotEmpty()){
                    val communityUserId = splitBig[splitBig.size-1]
                    // The last "_" segment is the community user ID, prefixed with "c2c_" if it
                    // does not have it already. For example, "a_b_123" removes the cached picture
                    // under "c2c_123".
                    val realCommunityId = if (communityUserId.startsWith("c2c_")) communityUserId else "c2c_${communityUserId}"
                    if (realCommunityId.isNotEmpty()){
                        CommunityPictureCache.removePicture(it,
                            realCommunityId,imgMsgSign)
                    }
                }
            }
        }
    }

    /**
     * 初始化im sdk
     */
    fun initImSdk(context: Context) {
        // The context stored here is used by the SDK init, toasts and preference reads, so it must
        // be set before those run.
        mApplication = context
        LogUtils.d(TAG, "initImSdk执行")
        imLoginRetryCount = 0
        updateImSdkUserSig(false, "", false)
    }

    private fun updateImSdkUserSig(isOnlyUpdateUserSig: Boolean, imgMsgSign: String?, isResendPictureMsg: Boolean?) {
        LogUtils.d(TAG, "updateImSdkUserSig方法执行第一行")
        FlutterChannelHandler.getInstance().callFlutter("request_from_local_get_user_sig", HashMap<String, Any>(),
            object : ConfirmCallback {
                override fun call(result: Any?) {
                    try {
                        // A null or non-map result throws here and is caught, so no login happens.
                        val res = result as HashMap<String, Any?>
                        val timUserId = res["im_tim_user_id"] as String?
                        LogUtils.d(TAG, "updateImSdkUserSig方法值timUserId==$timUserId")
                        if (!timUserId.isNullOrEmpty()) {
                            this@ImUtils.timUserId = timUserId
                        }

                        val timeUserSig = res["im_tim_user_sign"] as String?
                        if (!timeUserSig.isNullOrEmpty()) {
                           this@ImUtils.timeUserSig = timeUserSig
                        }

                        val appId = res["im_app_id"] as String?
                        if (!appId.isNullOrEmpty()) {
                            // A non-numeric app ID becomes null, which stops the full
                            // initialisation below.
                            this@ImUtils.sdkAppId = appId.toIntOrNull()
                        }
                        // A signature-only refresh logs in again without initialising the SDK, and
                        // only when both ID and signature are present. A full run first needs a
                        // non-zero numeric app ID and the context stored by initImSdk, then
                        // initialises, registers listeners and logs in.
                        if (isOnlyUpdateUserSig) {
                            if (!this@ImUtils.timUserId.isNullOrEmpty() && !this@ImUtils.timeUserSig.isNullOrEmpty()) {
                                imSdkLogin(false, null, "", null, true, imgMsgSign, isResendPictureMsg)
                            }
                        } else {
                            // 初始化 SDK 后再登录
                            val currentAppId = sdkAppId
                            val context = mApplication
                            if (currentAppId != null && currentAppId != 0 && context != null) {
                                haveInitSuccess = V2TIMManager.getInstance().initSDK(context, currentAppId, V2TIMSDKConfig())
                                imSdkListener?.let { V2TIMManager.getInstance().removeIMSDKListener(it) }
                                imSdkListener = object : V2TIMSDKListener() {
                                    override fun onKickedOffline() {
                                        super.onKickedOffline()
                                        // 帐号在别的设备上登录，本设备被踢下线
                                        LogUtils.d(TAG, "您的帐号在别的设备上登录，本设备被踢下线")
                                    }

                                    override fun onUserSigExpired() {
                                        super.onUserSigExpired()
                                        // userSig 过期，需要重新获取 userSig
                                        LogUtils.d(TAG, "您的登录已过期onUserSigExpired")
                                        // An expired signature fetches fresh credentials and logs
                                        // in again without initialising the SDK again.
                                        updateImSdkUserSig(true, "", false)
                                    }
                                }
                                V2TIMManager.getInstance().addIMSDKListener(imSdkListener)
                                addReceiveMessageListener()
                                imSdkLogin(false, null, "", null, false, imgMsgSign, isResendPictureMsg)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    fun addReceiveMessageListener() {
        V2TIMManager.getMessageManager().addAdvancedMsgListener(listener)
    }

    /**
     * 检查IM sdk 是否正常连接
     */
    fun checkImIsConnect() {
        // Returns early only when credentials exist and the SDK has initialised. Otherwise, the
        // whole fetch, initialise and login sequence runs again.
        if (!TextUtils.isEmpty(timUserId) && !TextUtils.isEmpty(timeUserSig)) {
            if (sdkAppId != 0 && haveInitSuccess) {
                return
            }
        }
        updateImSdkUserSig(false, "", false)
    }

    /**
     * 获取离线IM消息
     */
    fun getC2CHistoryMessageList(userId: String?, c2cLastV2TIMMessage: V2TIMMessage?,
                                 listener: V2TIMValueCallback<List<V2TIMMessage>>
    ) {
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(
            userId, pageSize, /* 拉取消息的个数 */
            c2cLastV2TIMMessage, listener
        )
    }

    /**
     * 发送文本消息，先查询对方是否已拉黑
     * @param text 消息内容
     * @param receiveUseId 消息接收方
     */
    fun sendTextMessage(text: String?, receiveUseId: String,receiveCommunityId: String?,imgMsgSign:String?,isReSend:Boolean?) {
        val map = HashMap<String, Any>()
        if (!TextUtils.isEmpty(receiveCommunityId))
            map["uid"] = receiveCommunityId!!
        FlutterChannelHandler.getInstance().callFlutter("requestCurrentUserIsBlocked", map,
            object : ConfirmCallback {
                override fun call(result: Any?) {
                    LogUtils.d(TAG, "给对方发送消息 收到结果=${result}")
                    try {
                        val res = result as HashMap<String, Any?>?
                        val targetIsBlock = res?.get("result_msg") as? Boolean
                        // A blocked target gets nothing. Otherwise the message is first inserted
                        // into local storage, and it is sent only when that insert returns code 0
                        // with a non-empty message ID.
                        if (targetIsBlock == true) {
                            LogUtils.d(TAG, "对方已拉黑，不发送消息")
                        } else {
                            insertLocalImMessage(text, receiveUseId, imgMsgSign, object : ImMessageCallback {
                                override fun onResult(code: Int, desc: String?) {
                                    if (code != 0) {
                                        LogUtils.d(TAG, "insertLocalImMessage=$desc=$code")
                                    } else if (!desc.isNullOrEmpty()) {
                                        startSendImMessage(text, receiveUseId, imgMsgSign, isReSend, null)
                                    }
                                }
                            })
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })


    }

    /**
     * 开始发送消息
     */
    fun startSendImMessage(text: String?, receiveUseId: String, imgMsgSign: String?, isResendPictureMsg: Boolean?,callBack: ConfirmCallback?) {
        // The offline push shows the raw text as its description.
        val info = V2TIMOfflinePushInfo()
        info.title = "私信通知"
        info.desc = text
        val textMessage = V2TIMManager.getMessageManager().createTextMessage(text)
        V2TIMManager.getMessageManager().sendMessage(textMessage, receiveUseId, null,
            V2TIMMessage.V2TIM_PRIORITY_NORMAL, false, info, object : V2TIMSendCallback<V2TIMMessage> {
                override fun onProgress(progress: Int) {
                }

                override fun onSuccess(message: V2TIMMessage?) {
                    lastSendTime = System.currentTimeMillis()
                    dealSendPictureCache(imgMsgSign)
                    callBack?.call(message)
                }

                override fun onError(code: Int, desc: String?) {
                    LogUtils.d(TAG, "发送消息失败 code=$code desc=$desc text=$text")
                    // The caller's callback receives the sent V2TIMMessage on success but the Int
                    // error code on failure, so callers must check the type. Signature-expired
                    // codes refresh the signature and log in again, but they do not resend this
                    // message.
                    when (code) {
                        ERROR_CODE_AI_ACCOUNT_FORBIDDEN_SPEECH -> showAiForbiddenSpeech(desc)
                        ERROR_FORBIDDEN_NOTICE, ERROR_VIOLATION_OF_REGULATIONS -> showForbiddenNotice(desc)
                        ERR_USER_SIG_EXPIRED, ERR_SVR_ACCOUNT_USERSIG_EXPIRED -> updateImSdkUserSig(true, imgMsgSign, isResendPictureMsg)
                    }
                    callBack?.call(code)
                }
            })

        // Posted at once, before the send result arrives. text carries imgMsgSign and isSelected
        // carries the resend flag, not the message text.
        val messageItem = MessageItem()
        messageItem.message = textMessage
        messageItem.text = imgMsgSign
        if (isResendPictureMsg != null) {
            messageItem.isSelected = isResendPictureMsg
        }
        EventBus.getDefault().post(messageItem)
    }


    /**
     * 插入本地消息
     */
    fun insertLocalImMessage(message: String?, receiveUseId: String?,senderUserId:String?, callBack: ImMessageCallback?) {
        // The SDK is called only when both message and receiver are non-empty.
        if (!message.isNullOrEmpty() && !receiveUseId.isNullOrEmpty()) {
            val textMessage = V2TIMManager.getMessageManager().createTextMessage(message)
            V2TIMManager.getMessageManager().insertC2CMessageToLocalStorage(textMessage, receiveUseId, senderUserId,
                object : V2TIMValueCallback<V2TIMMessage> {
                    override fun onSuccess(insertMessage: V2TIMMessage?) {
                        callBack?.onSuccess(insertMessage)
                        callBack?.onResult(0, insertMessage?.msgID)
                    }

                    override fun onError(code: Int, desc: String?) {
                        callBack?.onResult(code, desc)
                    }
                })
        } else {
            // Empty text or receiver reports -1, with the message passed as the description.
            callBack?.onResult(-1, message)
        }
    }

    /**
     * 把X52或移动端的游戏消息写入本地数据库
     */
    fun insertX52AndMobileMsgToDb(sessionId: String, currentUserCid: String, x5GameMsgBeanList: List<X5GameMsgBean>,
                                  x51AppCozeType: X51AppCozeType, baseModel: X5GameCharacterIdsModel?) {
        val contactsManager = ModuleManager.getInstance().getModule(ChatContactsManager::class.java)
        val callback = object : ChatContactsManager.Callback {
            override fun onPeopleCountUpdated(count: Int, x5AppCozeType: X51AppCozeType) {
            }

            override fun onMessagesReceived(characterId: String, currentUserId: String, messages: List<X5GameMsgBean>) {
                LogUtils.d(TAG, "insertX52AndMobileMsgToDb type=$x51AppCozeType sessionId=$sessionId cid=$currentUserCid")
            }

            override fun onFailed(errorMsg: String) {
                LogUtils.d(TAG, "insertX52AndMobileMsgToDb $errorMsg")
            }
        }
        contactsManager.fetchCharacters(x51AppCozeType, x5GameMsgBeanList, baseModel, callback)
    }

    /**
     * 从服务端拉取X52或移动端的会话消息
     */
    fun requestX52AndMobileMsgListFromServer(cozeType: X51AppCozeType, currentUserCid: String, sessionId: String,
                                             baseModel: X5GameCharacterIdsModel?) {
        val map = HashMap<String, Any>()
        map["cid"] = currentUserCid
        // The request fields are fixed at last_msg_id 0 and msg_num 200.
        map["last_msg_id"] = 0
        map["msg_num"] = 200
        map["session_id"] = sessionId
        FlutterChannelHandler.getInstance().callFlutter(FlutterChannelHandler.REQUEST_X52_AND_MOBILE_GAME_MSG_LIST, map,
            object : ConfirmCallback {
                override fun call(result: Any?) {
                    try {
                        val res = result as HashMap<String, Any?>?
                        val msgList = res?.get("result_msg") as? List<X5GameMsgBean> ?: return
                        insertX52AndMobileMsgToDb(sessionId, currentUserCid, msgList, cozeType, baseModel)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * 拉取X52或移动端的会话列表后弹出私信通知
     */
    fun requestX52OrMobileSessionListInfo(msgText: String?, gameId: Int, fromCid: String?, sessionId: String?, msgType: Int?) {
        if (isSocialPage()) return
        val currentActivity = X5ActivityManager.getCurrentActivity()
        // Notices are suppressed while one of these pages is on top.
        if (currentActivity != null && (currentActivity.backTagName.endsWith("X5SocialModuleMsgFragment")
                    || currentActivity.backTagName.endsWith("X5SocialChatFragment")
                    || currentActivity.backTagName.endsWith("X5GameMessageSummaryFragment")
                    || currentActivity.backTagName.endsWith("X5SocialModuleOperationDetailFragment"))) {
            return
        }
        val contactsManager = ModuleManager.getInstance().getModule(ChatContactsManager::class.java)
        if (gameId == X5GameId.X52_GAME_ID.value) {
            contactsManager.loadGroups(1, 800, object : RequestCallback<List<SocialRoomBean>>(mApplication) {
                override fun onRequestSucc(data: List<SocialRoomBean>?) {
                    // A notice appears only when the sender's cid is in the returned session list.
                    val session = data?.map { X52AndMobileTransformationUtils.transX52SessionToSession(it) }?.firstOrNull { it.getDescription() == fromCid } ?: return
                    showPrivateAppNoticeFromSession(msgText, gameId, session, msgType)
                }
            })
        } else if (gameId == X5GameId.X5_MOBILE_GAME_ID.value) {
            contactsManager.loadRecommend(1, 800, object : RequestCallback<List<GameEventBean>>(mApplication) {
                override fun onRequestSucc(data: List<GameEventBean>?) {
                    val session = data?.map { X52AndMobileTransformationUtils.transX5MobileSessionToSession(it) }?.firstOrNull { it.getDescription() == fromCid } ?: return
                    showPrivateAppNoticeFromSession(msgText, gameId, session, msgType)
                }
            })
        }
    }

    fun getTotalUnreadMessageCount(listener: V2TIMValueCallback<Long>) {
        // 只统计单聊会话的未读数
        val filterList = V2TIMConversationListFilter()
        // Counts unread messages from one-to-one conversations only, so group conversations are
        // excluded.
        filterList.conversationType = V2TIMConversation.V2TIM_C2C
        V2TIMManager.getConversationManager().getUnreadMessageCountByFilter(filterList, listener)
    }
    /**
     * 获取会话列表
     */
    fun getConversationList(nextSeq: Long, count: Int, callback: V2TIMValueCallback<V2TIMConversationResult>) {
        V2TIMManager.getConversationManager().getConversationList(nextSeq, count, callback)
    }

    /**
     * 获取会话
     * @param conversationID 会话 ID
     */
    fun getConversation(conversationID: String, callback: V2TIMValueCallback<V2TIMConversation>) {
        V2TIMManager.getConversationManager().getConversation(conversationID, callback)
    }

    /**
     * 设置会话置顶
     */
    fun setTopConversation(conversationID: String?, isPinned: Boolean, callBack: V2TIMCallback?) {
        if (!conversationID.isNullOrEmpty()) {
            LogUtils.d(TAG,"社区是否置顶=="+isPinned)
            V2TIMManager.getConversationManager().pinConversation(conversationID, isPinned, callBack)
        }
    }

    /**
     * 显示功能被禁止的提示
     * @param msg 提示内容
     */
    fun showForbiddenNotice(msg: String?) {
        // An empty message shows no dialog.
        if (!TextUtils.isEmpty(msg)) {
            val dialogUI = object : X5AlertDialogManager.DialogUI {
                override fun getContent(): String? = msg
            }
            X5AlertDialogManager.getInstance()
                .createDialogViewWithFlags(dialogUI, X5AlertDialogManager.AlertDialogType.Normal,false,true)
        }
    }

    /**
     * 显示AI账号被禁言的提示
     * @param msg 提示内容
     */
    fun showAiForbiddenSpeech(msg: String?) {
        // An empty message shows no dialog.
        if (!TextUtils.isEmpty(msg)) {
            val dialogUI = object : X5AlertDialogManager.DialogUI {
                override fun getContent(): String? = msg
            }
            X5AlertDialogManager.getInstance()
                .createDialogViewWithFlags(dialogUI, X5AlertDialogManager.AlertDialogType.Normal,false,true)
        }
    }


    /**
     * 收到消息的事件推送
     * @param title 标题
     * @param content 内容
     * @param pushType 推送类型
     */
    fun showPrivateEventPush(title:String?,content:String?,iconUrl: String?,x5GlobalPlayerId: GlobalPlayerId?,pushType:Int, json: String?,msgType:Int?=0,sex:Int? = 0) {
        var realMsgType = 0
        if (msgType != null) {
            realMsgType = msgType
        }
        //是否打开通知栏
        FlutterChannelHandler.getInstance().callFlutter("request_app_notice_status", HashMap<String, Any>(),
            object : ConfirmCallback {
                override fun call(result: Any?) {
                    LogUtils.d("弹提示框", "request_app_notice_status 收到结果=${result}")
                    try {
                        val res = result as HashMap<String, Any?>?
                        val msgsObj = res?.get("result_msg") as? Boolean
                        if (msgsObj == true) {
                            showPopTitle(pushType, title, content, iconUrl, x5GlobalPlayerId, json, realMsgType, sex)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * 社区聊天发送文本消息
     */
    fun sendCommunityTextMsg(text: String, receiveUseId: String,receiveCommunityId: String?, retryMessage: V2TIMMessage?,imgMsgSign: String?, isResendPictureMsg: Boolean?) {
        // The retry message is stored before the network check, so it is kept even when sending
        // stops here.
        mRetryMessage = retryMessage
        if (!NetworkUtils.isNetworkConnected(mApplication)){
            X5ToastUtil.showToast(mApplication, "网络请求失败，请检查您的网络设置")
            return
        }
        // Status 1 is the SDK's logged-in state. Otherwise, login runs with isNeedSendMessage set
        // to true, and the text is sent from the login success callback.
        if (V2TIMManager.getInstance().loginStatus != 1) {
            imSdkLogin(true, text,receiveUseId,receiveCommunityId,false,imgMsgSign=imgMsgSign, isResendPictureMsg = isResendPictureMsg)
            return
        }
        judgeIsBingPhone(text, receiveUseId,receiveCommunityId,imgMsgSign,isResendPictureMsg)
    }


    /**
     * 删除会话
     * @param conversationID 会话ID
     * @param callBack 接口回调
     */
    fun deleteConversation(conversationID: String?,callBack:V2TIMCallback) {
        // An empty ID skips the call, and callBack is never invoked.
        if (!TextUtils.isEmpty(conversationID)) {
            V2TIMManager.getConversationManager().deleteConversation(conversationID, callBack)
        }
    }

    /**
     * 清除单聊的消息记录
     * @param userID 用户ID
     * @param callBack 接口回调
     */
    fun clearC2CHistoryMessage(userID: String?, callBack: V2TIMCallback) {
        // An empty user ID skips the call, and callBack is never invoked.
        if (!TextUtils.isEmpty(userID)) {
            V2TIMManager.getMessageManager().clearC2CHistoryMessage(userID, callBack)
        }
    }


    /**
     * 标记当前会话已读
     * @param conversationID 会话 ID
     */
    fun cleanConversationUnreadMessageCount(conversationID: String?) {
        // Clears every unread message in the conversation, because both timestamp and sequence are
        // 0.
        if (!TextUtils.isEmpty(conversationID)) {
            V2TIMManager.getConversationManager().cleanConversationUnreadMessageCount(conversationID, 0, 0,
                object : V2TIMCallback {
                    override fun onSuccess() {
                    }

                    override fun onError(code: Int, desc: String?) {
                        LogUtils.d(TAG, "cleanConversationUnreadMessageCount code=$code desc=$desc")
                    }
                })
        }
    }

    /**
     * 标记当前会话已读
     * @param conversationID 会话 ID
     * @param callBack 接口回调
     */
    fun cleanConversationUnreadMessageCount(conversationID: String?, callBack: V2TIMCallback) {
        if (!TextUtils.isEmpty(conversationID)) {
            V2TIMManager.getConversationManager().cleanConversationUnreadMessageCount(conversationID, 0, 0, callBack)
        }
    }

    /**
     * 按时间戳标记会话已读
     * @param conversationID 会话 ID
     * @param cleanTimestamp 清理该时间之前的未读数，空或非正数时清理全部
     */
    fun cleanConversationUnreadMessageCount(conversationID: String?, cleanTimestamp: Long?) {
        LogUtils.d(TAG, "通知账号解绑=$conversationID =cleanTimestamp=$cleanTimestamp")
        if (conversationID.isNullOrEmpty()) {
            LogUtils.d(TAG, "Conversation ID is null or empty")
            return
        }
        // A positive timestamp is raised by one here, so 1000 reaches the SDK as 1001. A null,
        // zero or negative timestamp passes 0 for both values.
        val cleanTime = if (cleanTimestamp != null && cleanTimestamp > 0L) cleanTimestamp + 1L else 0L
        V2TIMManager.getConversationManager().cleanConversationUnreadMessageCount(conversationID,
            cleanTime, 0L,
            object : V2TIMCallback {
                override fun onSuccess() {
                    LogUtils.d(TAG, "清除未读成功 conversationID=$conversationID cleanTimestamp=$cleanTimestamp")
                }

                override fun onError(code: Int, desc: String?) {
                    LogUtils.d(TAG, "清除未读失败 conversationID=$conversationID code=$code desc=$desc")
                }
            })
    }

    /**
     * 获取当前登录的者账户Id
     */
    fun getCurrentLoginTeamId() :String?{
        return timUserId
    }

    fun getNoCertifiedCode(): Int {
        return ERROR_CODE_USER_NO_UNRECOGNIZED
    }

    /**
     * 登录成功后，不在X51私聊页面时从社区拉取X51消息
     */
    fun loginSuccessInitX51FromCommunity() {
        val x51account = ModuleManager.getInstance().getModule(ChatContactsManager::class.java).gameAccount
        if (x51account != null && !TextUtils.isEmpty(x51account.cid) &&
            !(SingletonUISwitcher.getInstance().getCurrentFragment() is SocialChatFragment &&
                    ModuleManager.getInstance().getModule(ChatService::class.java).cozeType == X51AppCozeType.X51ACT_Private)) {
            fromCommunityRequestAllX51Message(x51account.cid)
            LogUtils.d(TAG, "登录成功从社区拉下X51消息")
        }
    }

    /**
     * 首页显示后，重新处理暂存的推送消息
     */
    fun releaseNeedHomeShowPushMsg() {
        // Stashed messages are replayed through the same handler, so each one goes through every
        // check again. The set is cleared only after the loop has finished.
        if (listener != null) {
            for (message in needHomeShowPushMsg) {
                listener!!.onRecvNewMessage(message)
            }
        }
        needHomeShowPushMsg.clear()
    }

    /**
     * 退出登录IM
     */
    fun loginOutImSdk() {
        V2TIMManager.getInstance().logout(object : V2TIMCallback {
            override fun onSuccess() {
                LogUtils.d(TAG, "loginOutImSdk 成功")
            }

            override fun onError(code: Int, desc: String?) {
                LogUtils.d(TAG, "loginOutImSdk code=$code desc=$desc")
            }
        })
    }

    /**
     * 删除消息
     */
    fun deleteMessage(listMessages: ArrayList<V2TIMMessage>?) {
        if (listMessages == null){
            return
        }
        V2TIMManager.getMessageManager().deleteMessages(listMessages, object : V2TIMCallback {
            override fun onSuccess() {
            }

            override fun onError(code: Int, desc: String?) {
                LogUtils.d(TAG, "deleteMessages code=$code desc=$desc")
            }
        })
    }

    /**
     * 登录IM
     */
    fun imSdkLogin(
        isNeedSendMessage: Boolean = false,
        text: String?,
        receiveUseId: String,
        receiveCommunityId: String?,
        newUserSig: Boolean? = false,
        imgMsgSign: String?,isResendPictureMsg: Boolean?) {
        LogUtils.d(
            TAG,
            "====imSdkLogin方法timUserId==" + timUserId
        )
        // Without cached credentials, the credentials are fetched and login happens again. That
        // login passes isNeedSendMessage as false, so the text given to this call is not sent.
        if (timUserId.isNullOrEmpty() || timeUserSig.isNullOrEmpty()) {
            updateImSdkUserSig(true, imgMsgSign, isResendPictureMsg)
            return
        }
        V2TIMManager.getInstance().login(
            timUserId,
            timeUserSig,
            object : V2TIMCallback {
                override fun onSuccess() {
                    imLoginRetryCount = 0
                    if (isNeedSendMessage && !text.isNullOrEmpty()) {
                        judgeIsBingPhone(text, receiveUseId, receiveCommunityId, imgMsgSign, isResendPictureMsg)
                    }
                }

                override fun onError(code: Int, desc: String?) {
                    LogUtils.d(TAG, "imSdkLogin失败 code=$code desc=$desc")
                    // userSig 过期时重新获取一次
                    if ((code == ERR_USER_SIG_EXPIRED || code == ERR_SVR_ACCOUNT_USERSIG_EXPIRED) && newUserSig != true) {
                        imLoginRetryCount++
                        updateImSdkUserSig(true, imgMsgSign, isResendPictureMsg)
                    }
                }
            }
        )
    }

    /**
     * 删除单条消息也适用于删除单条表情消息
     */
    fun deleteMessage(message: V2TIMMessage?){
        if (message == null){
            return
        }
        val deleteList = ArrayList<V2TIMMessage>()
        deleteList.add(message)
        V2TIMManager.getMessageManager().deleteMessages(deleteList, object : V2TIMCallback {
            override fun onSuccess() {
                LogUtils.d(TAG, "deleteMessage 成功 msgID=${message.msgID}")
            }

            override fun onError(code: Int, desc: String?) {
                LogUtils.d(TAG, "deleteMessage code=$code desc=$desc")
            }
        })
    }

    /***
     * 社区聊天发送表情消息
     */
    fun sendCommunityEmotionMsg( text:String,receiveUseId:String,callback: V2TIMSendCallback<V2TIMMessage>) {
        val info = V2TIMOfflinePushInfo()
        info.title = "私信通知"
        info.desc = text
        val messageManager = V2TIMManager.getMessageManager()
        // The face data is the UTF-8 text, which is the same encoding decoded when a notice is
        // built from a face element.
        val message = messageManager.createFaceMessage(1, text.toByteArray(Charsets.UTF_8))
        V2TIMManager.getMessageManager().sendMessage(message, receiveUseId, null,
            V2TIMMessage.V2TIM_PRIORITY_NORMAL, false, info, callback)
    }

}
