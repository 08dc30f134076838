/*
 * Holds one chat line in the form the chat detail screen uses, and builds it from a stored
 * ChatMessage in one of two ways. transX52AndX5MobileToMsgInfo serves the two private-chat kinds
 * named by X51AppCozeType. It decides whether the current user sent the message, picks the text to
 * show by content type, and always yields a text item. transX5ChatToX5SocialMsgInfo classifies the
 * content through MessageTags and turns unsupported kinds into text. For voice, it splits the
 * dollar-separated payload into sound id, length, transcript and sender fields. Both return a new
 * object whose public fields callers read and change directly.
 */
package com.h3d.x51gameapp.module.social.chat_detail.bean;

import android.text.TextUtils;

import com.h3d.x51app.framework.network.callcenter.event.GlobalPlayerId;
import com.h3d.x51gameapp.module.account.bean.X5GameInfoBean;
import com.h3d.x51gameapp.module.social.X52AndMobileTransformationUtils;
import com.h3d.x51gameapp.module.social.bean.ChatMessage;
import com.h3d.x51gameapp.module.social.bean.X5MessageContentType;
import com.h3d.x51gameapp.module.social.chat_detail.enu.X5SocialMsgType;
import com.h3d.x51gameapp.module.social.event.X51AppCozeType;
import com.h3d.x51gameapp.module.social.handler.MessageTags;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.ArrayList;

/**
 * 聊天项的model.
 */
public class X5SocialMsgInfo {
    //如果该bean是从聊天会话表中取出一条消息。数据库中聊天数据对应的id
    public Long localDbMsgId;
    //如果该bean是从聊天会话表只取出一条发送中失败信息，数据库中聊天失败显示的tip信息数据对应的id
    public Long x51FailTipsMsgLocalDbMsgId;
    public GlobalPlayerId globalPlayerId = null;
    //ItemId
    public long itemIndex = 0;
    //头像所在座标
    public int playerAvatar = 0;
    //对方的QQ号
    public long playerQQ = 0;
    //对方的空间
    public int playerZone = 0;
    //对方的ID
    public long playerId = 0;
    //私聊类型
    public long privateChatType = X5PrivateChatType.PRIVATE_CHAT_XW.getValue();
    //对方的昵称
    public String playerName = "";
    //聊天的内容
    public String msgContent = "";
    //聊天的类型
    public int msgType = 0;
    //是自己发送的
    public boolean isOwnPlayer = false;
    //对方登陆的等级
    public int playerLevel = 0;
    //发送的时间
    public long msgTime = 0;
    //发送的状态
    public int sendStatus = 0;
    //是否是大花脸
    public boolean isSingleHugeFace = false;
    /**
     * Starts as the raw content for every item built by transX5ChatToX5SocialMsgInfo, and becomes
     * the transcript only when a voice payload is parsed.
     */
    public String mSoundContent = "";
    public String mSoundId = "";
    /**
     * Holds an ordinal of X5SoundMsgType, starting at its first constant;
     * transX5ChatToX5SocialMsgInfo overwrites it with the stored sound state.
     */
    public int mSoundState = X5SoundMsgType.TATE_WEIDU0.ordinal();
    /**
     * Whole seconds as text; it stays "1" unless a voice payload with at least nine fields is
     * parsed, and it is capped at "60".
     */
    public String mSoundLen = "1";
    public int viewItemType = 0;
    public String userKey;
    public boolean isPrivateChatSysMsg = false;
    public long mPhotoId;
    public ArrayList<X5GameInfoBean> channelData = new ArrayList<>();
    public String user_card_id;
    public String avatar;
    public String communityId;
    public int localPictureUploadStatus;
    public String netPictureUrl;
    public String localPictureUrl;
    public int localPictureUpLoadProgress;
    public int lastLocalPictureUpLoadProgress;
    public double pictureW;
    public double pictureH;
    public String card_transfer_id;
    public boolean isHotLevelUp;
    public int hot_level;
    public String imCommunicationId;
    public String imMsgID;
    public String imgMsgSign;
    public long expire_time;
    public boolean isShowAiLoading=false;
    public String privateMessageReportingMessageId;
    public String session;
    public long x52AndMobileMessageId;

    public int status;
    public V2TIMMessage v2TIMMessage;

    /**
     * Tests the content in a fixed order (text, image, system, big expression, voice), so content
     * that passes several checks gets the first matching kind; anything else is NO_SUPPORT_TYPE.
     */
    private static X5SocialMsgType getX5SocialMsgTypeByContent(ChatMessage msg){
        if(MessageTags.isText(msg.getContent())){//文本
            return X5SocialMsgType.XSMT_TEXT;
        }else if(MessageTags.isImage(msg.getContent())){//图片
            return X5SocialMsgType.XAOT_PIC;
        }else if(MessageTags.isSystemMessage(msg.getContent())){//系统消息
            return X5SocialMsgType.XSMT_SYSTEM;
        }else if(MessageTags.isDaDa(msg.getContent())){//大大表情
            return X5SocialMsgType.XAOT_DADA;
        }else if(MessageTags.isVoice(msg.getContent())){//语音
            return X5SocialMsgType.XAOT_VOICE;
        }

        return X5SocialMsgType.NO_SUPPORT_TYPE;
    }

    /**
     * cozeOwnId must be non-null because equals is called on it; for example, own id "1001" and
     * sender "1001" make ownPlayer true. Types other than the two private kinds keep the default
     * privateChatType.
     */
    public static X5SocialMsgInfo transX52AndX5MobileToMsgInfo(ChatMessage bean, X51AppCozeType type, String cozeOwnId) {
        boolean ownPlayer = cozeOwnId.equals(bean.getSenderId());

        X5SocialMsgInfo msgInfo = new X5SocialMsgInfo();
        if (type == X51AppCozeType.X52ACT_Private) {
            msgInfo.privateChatType = X5PrivateChatType.PRIVATE_CHAT_X52_CHAT.getValue();//私聊类型
        } else if (type == X51AppCozeType.X5MOBILE_Private) {
            msgInfo.privateChatType = X5PrivateChatType.PRIVATE_CHAT_X5MOBILE_CHAT.getValue();//私聊类型
        }
        msgInfo.userKey = bean.getUserKey();
        msgInfo.msgTime = bean.getCreateTime();
        msgInfo.session = bean.getSession();
        msgInfo.x52AndMobileMessageId = bean.getMessageId();
        msgInfo.isOwnPlayer = ownPlayer;
        msgInfo.playerName = bean.getPlayerName();
        msgInfo.session = bean.getSession();
        msgInfo.avatar = bean.getAvatar();
        msgInfo.hot_level = bean.getLevel();

        // Own messages ignore the content type. In the first private kind, content that passes the
        // custom-emoticon check is swapped for a fixed notice, and empty content leaves msgContent
        // at its default "". The other kind copies the content as is.
        if(ownPlayer){
            if(type == X51AppCozeType.X52ACT_Private){
                if(!TextUtils.isEmpty(bean.getContent())){
                    if(X52AndMobileTransformationUtils.INSTANCE.matchX52CustomEmoticons(bean.getContent())){
                        msgInfo.msgContent = "[ik不支持自定表情类型，请在游戏内查看kibgt]";
                    }else {
                        msgInfo.msgContent = bean.getContent();
                    }
                }
            }else {
                msgInfo.msgContent = bean.getContent();
            }
        }else {
            // Messages from others are chosen by content type. Text follows the same emoticon
            // rule, picture, voice and unknown get fixed notices, and expression content is kept.
            // Any other code gets a notice only in the first private kind.
            if (bean.getContentType() == X5MessageContentType.TEXT.getValue()) {
                if(type == X51AppCozeType.X52ACT_Private){
                    if(!TextUtils.isEmpty(bean.getContent())){
                        if(X52AndMobileTransformationUtils.INSTANCE.matchX52CustomEmoticons(bean.getContent())){
                            msgInfo.msgContent = "[ik不支持自定表情类型，请在游戏内查看kibgt]";
                        }else {
                            msgInfo.msgContent = bean.getContent();
                        }
                    }
                }else {
                    msgInfo.msgContent = bean.getContent();
                }
            } else if (bean.getContentType() == X5MessageContentType.PICTURE.getValue()) {
                msgInfo.msgContent = "[ik不支持的游戏图片kibgt]";
            } else if (bean.getContentType() == X5MessageContentType.VOICE.getValue()) {
                msgInfo.msgContent = "[ik不支持的游戏语音kibgt]";
            } else if (bean.getContentType() == X5MessageContentType.UNKNOWN.getValue()) {
                msgInfo.msgContent = "[ik不支持类型，请在游戏内查看kibgt]";
            } else if (bean.getContentType() == X5MessageContentType.EXPRESSION.getValue()) {
                msgInfo.msgContent = bean.getContent();
            } else {
                if (type == X51AppCozeType.X52ACT_Private) {
                    msgInfo.msgContent = "[ik不支持类型，请在游戏内查看kibgt]";
                } else {
                    msgInfo.msgContent = bean.getContent();
                }
            }
        }

        // Every item from this path is shown as text, whatever the content type was.
        msgInfo.msgType = X5SocialMsgType.XSMT_TEXT.ordinal();
        // When ownPlayer is true, cozeOwnId equals the sender id, so both branches parse the same
        // string; non-numeric text throws NumberFormatException out of this method.
        if (ownPlayer) {
            msgInfo.playerId = Long.parseLong(cozeOwnId);
        } else {
            msgInfo.playerId = Long.parseLong(bean.getSenderId());
        }

        return msgInfo;
    }

    //把聊天实体转换成X5SocialMsgInfo
    public static X5SocialMsgInfo transX5ChatToX5SocialMsgInfo(ChatMessage bean) {
        X5SocialMsgInfo msgInfo = new X5SocialMsgInfo();

        msgInfo.itemIndex = bean.getId();
        msgInfo.playerName = bean.getPlayerName();
        msgInfo.playerAvatar = bean.getPlayerAvatar();
        msgInfo.userKey = bean.getSenderId();
        msgInfo.playerLevel = bean.getLevel();
        msgInfo.msgContent = bean.getContent();
        // A system flag on the stored row wins over content detection, and only this branch copies
        // the hot-level fields.
        if(bean.isPrivateChatSysMsg()){
            msgInfo.msgType = X5SocialMsgType.XSMT_SYSTEM.ordinal();
            msgInfo.isPrivateChatSysMsg = bean.isPrivateChatSysMsg();
            msgInfo.isHotLevelUp = bean.isHotLevelUp();
            msgInfo.hot_level = bean.getHotLevel();
        }else {
            msgInfo.msgType = getX5SocialMsgTypeByContent(bean).ordinal();
        }
        msgInfo.mSoundState = bean.getSoundState();//设置语音播放图标


        // Only items detected as text get the single huge face check; content converted from
        // NO_SUPPORT_TYPE below keeps isSingleHugeFace false.
        if (msgInfo.msgType == X5SocialMsgType.XSMT_TEXT.ordinal()) {
            msgInfo.isSingleHugeFace = MessageTags.isSingleHugeFace(bean.getContent());
        } else if(msgInfo.msgType == X5SocialMsgType.NO_SUPPORT_TYPE.ordinal()) {
            // Content matching neither a known format nor a known tag is replaced by a fixed
            // notice built with MessageTags; otherwise the raw content stays. Either way the item
            // is then shown as text.
            msgInfo.msgContent = !MessageTags.matchesKnownFormat(bean.getContent()) && !MessageTags.matchesKnownTag(bean.getContent()) ? MessageTags.newBuilder().appendText("[ik不支持类型，请在游戏内查看kibgt]").build() : bean.getContent();
            msgInfo.msgType = X5SocialMsgType.XSMT_TEXT.ordinal();
        }

        msgInfo.msgTime = bean.getCreateTime();
        msgInfo.mSoundContent = bean.getContent();
        if (msgInfo.msgType == X5SocialMsgType.XAOT_VOICE.ordinal()) {
            String voiceContent = bean.getContent();

            // 以$分隔: [2]语音id [3]时长 [4]文字 [6]QQ [7]玩家id [8]大区
            if (voiceContent.indexOf("$") != -1) {
                // split takes a regex, so the dollar sign is escaped, and at least nine fields are
                // needed because index 8 is read. Example: "a$b$id7$12.5$hi$x$123$456$9" gives
                // sound id "id7", length "12.5", transcript "hi", playerQQ 123, playerId 456 and
                // zone 9.
                String[] array = voiceContent.split("\\$");
                if (array.length >= 9) {
                    msgInfo.mSoundId = array[2];
                    msgInfo.mSoundLen = array[3];
                    // Rounds by reading the digits after the point as an integer: "12.50" gives
                    // 50, which reaches 50, so the result is "13". "12.5" gives 5 and becomes
                    // "12".
                    if (msgInfo.mSoundLen.indexOf(".") != -1) {
                        String[] timeArray = msgInfo.mSoundLen.split("\\.");
                        if (timeArray.length > 1) {
                            if ((Integer.parseInt(timeArray[1])) >= 50) {
                                msgInfo.mSoundLen = ((Integer.parseInt(timeArray[0]) + 1) + "");
                            } else {
                                msgInfo.mSoundLen = (timeArray[0]);
                            }
                        }
                    }

                    // Lengths above 60 are clamped, so "75" becomes "60"; non-numeric text throws
                    // NumberFormatException.
                    if (((int) (Long.parseLong(msgInfo.mSoundLen))) > 60) {
                        msgInfo.mSoundLen = "60";
                    }
                    // An empty transcript field is shown as a fixed fallback phrase.
                    if (array[4].equals("")) {
                        msgInfo.mSoundContent = "呃，什么都没有听到";
                    } else {
                        msgInfo.mSoundContent = array[4];
                    }

                    // These three fields must be numeric; otherwise parsing throws out of this
                    // method and no item is returned.
                    msgInfo.playerQQ = Long.parseLong(array[6]);
                    msgInfo.playerId = Long.parseLong(array[7]);
                    msgInfo.playerZone = Integer.parseInt(array[8]);
                }
            }
        }

        msgInfo.sendStatus = bean.getStatus();

        // itemIndex and localDbMsgId both come from the same stored row id.
        msgInfo.localDbMsgId =  bean.getId();
        msgInfo.session =  bean.getSession();
        return msgInfo;
    }
}
