/*
 * Converts chat session records between the server's network form, the per-game local beans and
 * one shared GameNoticeBean, and turns message types into preview text for the chat list. A
 * network X52MobileContentBean becomes a SocialRoomBean or a GameEventBean by packing server
 * fields into generic bean slots: session id into nickname, peer cid into description, peer pstid
 * into title, peer zone into summary, last message id into createTime, and top and mute flags into
 * likeCount and seatCount as 1 or 0. The trans...ToSession functions then copy those slots into
 * GameNoticeBean, so the slot meanings carry over. The CharacterList functions read title and
 * summary back out as pstid and zone_id request maps, and the bean mappers look up
 * ChatContactsManager through ModuleManager on every call.
 */
package com.h3d.x51gameapp.module.social

import android.text.TextUtils
import app.social.chat.ChatContactsManager
import app.social.chat.CozeMsgItem
import com.h3d.x51app.framework.application.ModuleManager
import com.h3d.x51gameapp.module.social.bean.GameEventBean
import com.h3d.x51gameapp.module.social.bean.GameNoticeBean
import com.h3d.x51gameapp.module.social.bean.SocialRoomBean
import com.h3d.x51gameapp.module.social.bean.X52MobileContentBean
import com.h3d.x51gameapp.module.social.bean.X5MessageContentType
import com.h3d.x51gameapp.module.social.bean.X5SessionTypeEnum
import java.util.ArrayList
import java.util.HashMap

object X52AndMobileTransformationUtils {
    /**
     * @param type         会话的实时类型
     * @param lastContent  会话最后一条内容
     * 非正常类型的消息内容显示在前端聊天列表上
     * */
   fun getX52AndMobileOtherTypeContent(gameType: Int, type: String?, lastContent: String?): String?{
       // type is compared as a string against the decimal form of each X5MessageContentType value.
       // A null type matches none of the content-type branches, so it falls through to the
       // game-type check at the end.
       return if(X5MessageContentType.TEXT.value.toString() == type) {
           // Only X52 game sessions hide custom emoticon text. Text such as "[自定表情:a.png]" passes
           // the prefix, suffix and regex checks and is replaced with a placeholder. The same text
           // in any other game type is returned unchanged. The cheap prefix and suffix tests run
           // before the regex.
           if (X5SessionTypeEnum.X52_GAME_SESSION.ordinal === gameType&& lastContent != null && lastContent.length > 0 && lastContent.startsWith("[自定表情:") && lastContent.endsWith("]") && regex.matches(lastContent)) {
               "自定义表情，请在游戏内查看"
           } else{
               // Plain text is shown as is. So is emoticon-like text that fails the regex, for
               // example "[自定表情:abc]", which has no dot and extension.
               lastContent
           }
        } else if (X5MessageContentType.VOICE.value.toString() == type) {
           "请在游戏内查看语音消息"
        } else if (X5MessageContentType.PICTURE.value.toString() == type) {
           "[图片]"
        }  else if (X5MessageContentType.UNKNOWN.value.toString() == type) {
           "[未知类型]"
        } else if (X5MessageContentType.EXPRESSION.value.toString() == type) {
            // Expression messages show their own content whatever the game type.
            lastContent
        } else if (X5SessionTypeEnum.X52_GAME_SESSION.ordinal == gameType) {
           "不支持类型，请在游戏内查看"
        } else{
           // Unlisted types get the unsupported-type placeholder only in X52 sessions. For other
           // game types the raw content is returned, and that may be null.
           lastContent
        }
    }


    @JvmField
    val x52AndMobileVoiceTextTransform = "[ik不支持的游戏语音kibgt]"
    @JvmField
    val x52AndMobilePictureTextTransform = "[ik不支持的游戏图片kibgt]"
    @JvmField
    val gameNoSupportTypeFlag = "[ik不支持类型，请在游戏内查看kibgt]"
    @JvmField
    val gameNoSupportCustomExpressionTypeFlag = "[ik不支持自定表情类型，请在游戏内查看kibgt]"
    // 定义模式：[自定表情:内容.png或带更多后缀的字母数字点号]
    val regex = Regex("""\[自定表情:([^\]]*\.[a-zA-Z0-9]+)\]""")

    /**
     * 匹配自定表情消息
     */
    fun matchX52CustomEmoticons(content:String?):Boolean{
        // Null or empty content returns false without running the regex.
        return if (content != null && content.length > 0) {
            if (content.startsWith("[自定表情:") && content.endsWith("]")) {
                // matches needs the whole string to fit the pattern. After the colon there must be
                // a run of characters with no ']', then a dot, then at least one letter or digit,
                // then the closing bracket. "[自定表情:a.b.png]" matches, but "[自定表情:a.png]x]" fails
                // because ']' cannot appear inside the name.
                regex.matches(content)
            }else{
                false
            }
        }else{
            false
        }
    }

    //网络会话转换为本地X52会话类型SocialRoomBean
    fun transNetSessionToLocalX52SessionBean(x52MobileContentBean: X52MobileContentBean): SocialRoomBean {
        // The module is fetched on each call, and its dbHelper supplies the userName key, so
        // ChatContactsManager must be registered before any conversion runs.
        val chatContactsManager = ModuleManager.getInstance().getModule(
            ChatContactsManager::class.java
        )
        val socialRoomBean = SocialRoomBean()
        socialRoomBean.setGameId(x52MobileContentBean.getGame_id())
        // unread_count arrives as a string. If it is null or empty, memberCount keeps the bean
        // default. A non-numeric value makes toInt throw NumberFormatException.
        if (!TextUtils.isEmpty(x52MobileContentBean.getUnread_count())) {
            socialRoomBean.setMemberCount(x52MobileContentBean.getUnread_count().toInt())
        }
        // The last message type number is stored as its decimal string, the same form
        // getX52AndMobileOtherTypeContent compares its type argument against.
        socialRoomBean.setThumbnail(x52MobileContentBean.getLast_msg_type().toString())

        // X52用于唯一标识一个会话，这里映射给nickname
        socialRoomBean.setNickname(x52MobileContentBean.getSession_id())
        socialRoomBean.setCid(x52MobileContentBean.getCid())
        // updateTime对应last_msg_time，为最后一条消息的时间戳
        if (!TextUtils.isEmpty(x52MobileContentBean.getLast_msg_time())) {
            // The timestamp string is parsed to Long only when it is non-empty. Otherwise
            // updateTime keeps its default.
            socialRoomBean.setUpdateTime(x52MobileContentBean.getLast_msg_time().toLong())
        }
        socialRoomBean.setOpen(x52MobileContentBean.getHas_unread())
        // userName comes from the database helper's X52 key, not from the network bean.
        socialRoomBean.setUserName(chatContactsManager.dbHelper.generateX52UserKey())
        // type存放X5SessionTypeEnum的序号
        socialRoomBean.setType(X5SessionTypeEnum.X52_GAME_SESSION.ordinal)
        //Description中存放对方的peer_cid
        socialRoomBean.setDescription(x52MobileContentBean.getPeer_cid())
        //title存放对方的pstid
        socialRoomBean.setTitle(x52MobileContentBean.getPeer_pstid())
        //summary存放对方的zone_id
        socialRoomBean.setSummary(x52MobileContentBean.getPeer_zone_id().toString())
        //createTime存放最后一条消息的id
        if (!TextUtils.isEmpty(x52MobileContentBean.getLast_msg_id())) {
            // The last message id is packed into createTime, so "123456" becomes 123456L. A
            // non-numeric id throws NumberFormatException.
            socialRoomBean.setCreateTime(x52MobileContentBean.getLast_msg_id().toLong())
        }
        // 映射服务器置顶标记，如果服务端会话置顶，此时客户端会话要属于置顶会话
        val isTop = if (x52MobileContentBean.isIs_top()) 1 else 0
        // A server top flag of true becomes likeCount 1, and false becomes 0.
        socialRoomBean.setLikeCount(isTop)

        // 映射服务器静音标记，如果服务端会话静音，此时客户端会话要属于静音会话
        val isMute = if (x52MobileContentBean.isIs_mute()) 1 else 0
        // The mute flag is stored the same way in seatCount, as 1 or 0.
        socialRoomBean.setSeatCount(isMute)
        // 最后一条消息的文本内容
        if (!TextUtils.isEmpty(x52MobileContentBean.getLast_msg_body()?.getText())) {
            // tag is set only when the body text is non-empty. A null body gives null from the
            // safe call, TextUtils.isEmpty treats that as empty, and tag stays at its default.
            socialRoomBean.setTag(x52MobileContentBean.getLast_msg_body()?.getText())
        }
        return socialRoomBean
    }

    /**
     * 将网络会话转换为本地X5手游会话类型GameEventBean
     */
    fun transNetSessionToLocalX5MobileSessionBean(x52MobileContentBean: X52MobileContentBean): GameEventBean {
        val chatContactsManager = ModuleManager.getInstance().getModule(
            ChatContactsManager::class.java
        )
        // The mapping is the same as for X52 sessions. Only the target bean type, the user key
        // generator and the stored type ordinal (X5_MOBILE_GAMES) differ.
        val groupBean = GameEventBean()
        groupBean.setGameId(x52MobileContentBean.getGame_id())
        if (!TextUtils.isEmpty(x52MobileContentBean.getUnread_count())) {
            // Same parsing rules as before: empty means skip, and a non-numeric value throws.
            groupBean.setMemberCount(x52MobileContentBean.getUnread_count().toInt())
        }
        groupBean.setThumbnail(x52MobileContentBean.getLast_msg_type().toString())

        // X52用于唯一标识一个会话，这里映射给nickname
        groupBean.setNickname(x52MobileContentBean.getSession_id())
        groupBean.setCid(x52MobileContentBean.getCid())
        // updateTime对应last_msg_time，为最后一条消息的时间戳
        if (!TextUtils.isEmpty(x52MobileContentBean.getLast_msg_time())) {
            groupBean.setUpdateTime(x52MobileContentBean.getLast_msg_time().toLong())
        }
        groupBean.setOpen(x52MobileContentBean.getHas_unread())
        // userName uses the X5 mobile key, so mobile and X52 sessions get different keys from
        // dbHelper.
        groupBean.setUserName(chatContactsManager.dbHelper.generateX5MobileUserKey())
        // type存放X5SessionTypeEnum的序号
        groupBean.setType(X5SessionTypeEnum.X5_MOBILE_GAMES.ordinal)
        //Description中存放对方的peer_cid
        groupBean.setDescription(x52MobileContentBean.getPeer_cid())
        //title存放对方的pstid
        groupBean.setTitle(x52MobileContentBean.getPeer_pstid())
        //summary存放对方的zone_id
        groupBean.setSummary(x52MobileContentBean.getPeer_zone_id().toString())
        //createTime存放最后一条消息的id
        if (!TextUtils.isEmpty(x52MobileContentBean.getLast_msg_id())) {
            // The last message id goes into createTime only when it is present.
            groupBean.setCreateTime(x52MobileContentBean.getLast_msg_id().toLong())
        }
        // 映射服务器置顶标记，如果服务端会话置顶，此时客户端会话要属于置顶会话
        val isTop = if (x52MobileContentBean.isIs_top()) 1 else 0
        groupBean.setLikeCount(isTop)

        // 映射服务器静音标记，如果服务端会话静音，此时客户端会话要属于静音会话
        val isMute = if (x52MobileContentBean.isIs_mute()) 1 else 0
        groupBean.setSeatCount(isMute)
        // 最后一条消息的文本内容
        if (!TextUtils.isEmpty(x52MobileContentBean.getLast_msg_body()?.getText())) {
            groupBean.setTag(x52MobileContentBean.getLast_msg_body()?.getText())
        }
        return groupBean
    }

    /**
     * 将X51的会话转换为新会话
     */
    fun transX51SessionToNewSession(x52Session: GameNoticeBean): GameNoticeBean {
        // Builds a fresh GameNoticeBean and sets each listed field from the source bean. Fields
        // not named here keep the new bean's defaults.
        val groupBean = GameNoticeBean()
        groupBean.setId(x52Session.getId())
        groupBean.setSubtitle(x52Session.getSubtitle())
        groupBean.setGameId(x52Session.getGameId())
        groupBean.setThumbnail(x52Session.getThumbnail())
        groupBean.setNickname(x52Session.getNickname())
        groupBean.setCommentCount(x52Session.getCommentCount())
        groupBean.setReservedValue(x52Session.getReservedExtra())
        groupBean.setLevel(x52Session.getLevel())

        groupBean.setRating(x52Session.getRating())

        groupBean.setSummary(x52Session.getSummary())

        groupBean.setReservedValue(x52Session.isPinned())

        groupBean.setLocation(x52Session.getLocation())

        groupBean.setNotice(x52Session.getNotice())

        groupBean.setZone(x52Session.getZone())

        groupBean.setCover(x52Session.getCover())

        groupBean.setRemark(x52Session.getRemark())

        groupBean.setCid(x52Session.getCid())

        groupBean.setUpdateTime(x52Session.getUpdateTime())

        groupBean.setUserName(x52Session.getUserName())

        groupBean.setOpen(x52Session.isOpen())

        groupBean.setType(x52Session.getType())

        groupBean.setDescription(x52Session.getDescription())

        groupBean.setCreateTime(x52Session.getCreateTime())

        groupBean.setLikeCount(x52Session.getLikeCount())

        groupBean.setMemberCount(x52Session.getMemberCount())

        groupBean.setSeatCount(x52Session.getSeatCount())

        groupBean.setTag(x52Session.getTag())

        groupBean.setTitle(x52Session.getTitle())

        groupBean.setBadgeUrl(x52Session.getBadgeUrl())

        groupBean.setSlogan(x52Session.getSlogan())

        groupBean.setCapacity(x52Session.getCapacity())

        groupBean.setFooter(x52Session.getFooter())
        return groupBean
    }


/**
 * 将X52的会话转换为新会话
 */
fun transX52SessionToSession(x52Session: SocialRoomBean): GameNoticeBean {
    // Because this copies the SocialRoomBean slots straight across, title still holds the peer
    // pstid and summary the zone id. Those are the two fields transX5SessionToCharacterList reads
    // from GameNoticeBean.
    val groupBean = GameNoticeBean()
    groupBean.setId(x52Session.getId())
    groupBean.setGameId(x52Session.getGameId())
    groupBean.setThumbnail(x52Session.getThumbnail())
    groupBean.setNickname(x52Session.getNickname())
    groupBean.setCommentCount(x52Session.getCommentCount())
    groupBean.setLevel(x52Session.getLevel())
    groupBean.setSummary(x52Session.getSummary())
    groupBean.setReservedValue(x52Session.isPinned())
    groupBean.setLocation(x52Session.getLocation())
    groupBean.setNotice(x52Session.getNotice())
    groupBean.setZone(x52Session.getZone())
    groupBean.setCover(x52Session.getCover())
    groupBean.setRemark(x52Session.getRemark())
    groupBean.setCid(x52Session.getCid())
    groupBean.setUpdateTime(x52Session.getUpdateTime())
    groupBean.setUserName(x52Session.getUserName())
    groupBean.setOpen(x52Session.isOpen())
    groupBean.setType(x52Session.getType())
    groupBean.setDescription(x52Session.getDescription())
    groupBean.setCreateTime(x52Session.getCreateTime())
    // The cancelled flag is carried over here. transX51SessionToNewSession does not copy it.
    groupBean.setCancelled(x52Session.isCancelled())
    groupBean.setLikeCount(x52Session.getLikeCount())
    groupBean.setMemberCount(x52Session.getMemberCount())
    groupBean.setSeatCount(x52Session.getSeatCount())
    groupBean.setCreateTime(x52Session.getCreateTime())
    groupBean.setTag(x52Session.getTag())
    groupBean.setTitle(x52Session.getTitle())
    return groupBean
}

    /**
     * 将X52会话的pstid、zone_id转换为服务端可接收参数
     */
    fun transX52SessionToCharacterList(data: List<SocialRoomBean>): List<Map<String, Any>> {
        // The result has exactly one map per input, in the same order, so index i of the result
        // matches data[i]. A room with title "1001" and summary "3" gives {"pstid": "1001",
        // "zone_id": "3"}. A room with both empty still adds an empty map.
        val temps: MutableList<Map<String, Any>> = ArrayList()
        val size = data.size
        for (i in 0 until size) {
            val item = data[i]
            val itemMap: MutableMap<String, Any> = HashMap()
            // Each key is added only when its source is non-empty, so a map may hold just one of
            // the two keys.
            if (!TextUtils.isEmpty(item.getTitle())) {
                itemMap["pstid"] = item.getTitle()
            }
            if (!TextUtils.isEmpty(item.getSummary())) {
                itemMap["zone_id"] = item.getSummary()
            }
            temps.add(itemMap)
        }
        return temps
    }


    /**
     * 将X5会话的pstid、zone_id转换为服务端可接收参数
     */
    fun transX5SessionToCharacterList(data: List<GameNoticeBean>): List<Map<String, Any>> {
        // Same packing as for X52 rooms, applied to GameNoticeBean title and summary. An empty
        // input list returns an empty list.
        val temps: MutableList<Map<String, Any>> = ArrayList()
        val size = data.size
        for (i in 0 until size) {
            val item = data[i]
            val itemMap: MutableMap<String, Any> = HashMap()
            if (!TextUtils.isEmpty(item.getTitle())) {
                itemMap["pstid"] = item.getTitle()
            }
            if (!TextUtils.isEmpty(item.getSummary())) {
                itemMap["zone_id"] = item.getSummary()
            }
            temps.add(itemMap)
        }
        return temps
    }

    /**
     * 将X5手游会话的pstid、zone_id转换为服务端可接收参数
     */
    fun transX5MobileSessionToCharacterList(data: List<GameEventBean>): List<Map<String, Any>> {
        // Same packing for mobile game sessions, which hold pstid in title and zone id in summary
        // from transNetSessionToLocalX5MobileSessionBean.
        val temps: MutableList<Map<String, Any>> = ArrayList()
        val size = data.size
        for (i in 0 until size) {
            val item = data[i]
            val itemMap: MutableMap<String, Any> = HashMap()
            if (!TextUtils.isEmpty(item.getTitle())) {
                itemMap["pstid"] = item.getTitle()
            }
            if (!TextUtils.isEmpty(item.getSummary())) {
                itemMap["zone_id"] = item.getSummary()
            }
            temps.add(itemMap)
        }
        return temps
    }

    /**
     * 将X5频道会话转换为新会话
     */
    fun transX5ChannelSessionToSession(x5ChannelSession: CozeMsgItem): GameNoticeBean {
        // Only eight fields are copied from the channel item. Id, gameId, type, cid, title,
        // summary and the rest stay at the GameNoticeBean defaults.
        val groupBean = GameNoticeBean()
        groupBean.setLocation(x5ChannelSession.getLocation())
        groupBean.setTag(x5ChannelSession.getTag())
        groupBean.setMemberCount(x5ChannelSession.getMemberCount())
        groupBean.setNickname(x5ChannelSession.getNickname())
        groupBean.setSeatCount(x5ChannelSession.getSeatCount())
        groupBean.setLikeCount(x5ChannelSession.getLikeCount())
        groupBean.setCreateTime(x5ChannelSession.getCreateTime())
        groupBean.setUpdateTime(x5ChannelSession.getUpdateTime())
        return groupBean
    }


/**
 * 将X5手游会话转换为新会话
 */
fun transX5MobileSessionToSession(x5MobileSession: GameEventBean): GameNoticeBean {
    // type keeps the X5_MOBILE_GAMES ordinal set when the bean was built from the network, and
    // title and summary keep the peer pstid and zone id.
    val groupBean = GameNoticeBean()
    groupBean.setId(x5MobileSession.getId())
    groupBean.setGameId(x5MobileSession.getGameId())
    groupBean.setLocation(x5MobileSession.getLocation())
    groupBean.setCommentCount(x5MobileSession.getCommentCount())
    groupBean.setNotice(x5MobileSession.getNotice())
    groupBean.setZone(x5MobileSession.getZone())
    groupBean.setLevel(x5MobileSession.getLevel())
    groupBean.setSummary(x5MobileSession.getSummary())
    groupBean.setReservedValue(x5MobileSession.getReservedValue())
    groupBean.setRemark(x5MobileSession.getRemark())
    groupBean.setMemberCount(x5MobileSession.getMemberCount())
    groupBean.setThumbnail(x5MobileSession.getThumbnail())
    groupBean.setOpen(x5MobileSession.isOpen())
    groupBean.setNickname(x5MobileSession.getNickname())
    groupBean.setCid(x5MobileSession.getCid())
    groupBean.setUpdateTime(x5MobileSession.getUpdateTime())
    groupBean.setUserName(x5MobileSession.getUserName())
    groupBean.setType(x5MobileSession.getType())
    groupBean.setDescription(x5MobileSession.getDescription())
    groupBean.setCreateTime(x5MobileSession.getCreateTime())
    groupBean.setCancelled(x5MobileSession.isCancelled())
    groupBean.setLikeCount(x5MobileSession.getLikeCount())
    groupBean.setSeatCount(x5MobileSession.getSeatCount())
    groupBean.setCreateTime(x5MobileSession.getCreateTime())
    groupBean.setTag(x5MobileSession.getTag())
    groupBean.setTitle(x5MobileSession.getTitle())
    groupBean.setCover(x5MobileSession.getCover())
    return groupBean
}

}
