/*
 * Stores one-to-one chat messages in a greenDAO chat table and keeps one GameNoticeBean row per
 * peer in a session table in step with them. Every query is scoped to the current user key from
 * UserKeyGenerator, and rows are tied to a conversation by the peer key held in their session
 * column. saveMessage, convertGameMessages and mergeAnonymousMessages write message rows and then
 * refresh that peer's preview text, unread count, update time and profile fields. The read, clear
 * and delete methods adjust or remove the same pairs of rows. New ids are seeded from the highest
 * stored id and counted upward.
 */
package com.h3d.x51gameapp.module.social.handler;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;
import android.database.Cursor;
import android.text.TextUtils;

import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.network.callcenter.event.GlobalPlayerId;
import com.h3d.x51gameapp.module.login.X5LoginModule;
import com.h3d.x51gameapp.module.social.bean.X5ChatMessage;
import com.h3d.x51gameapp.module.social.bean.GameNoticeBean;
import com.h3d.x51gameapp.module.social.bean.SocialKeyBean;
import com.h3d.x51gameapp.module.social.bean.SocialPostInfo;
import com.h3d.x51gameapp.module.social.bean.SocialRoomInfo;
import com.h3d.x51gameapp.module.social.bean.X5ChatStatus;
import com.h3d.x51gameapp.module.social.bean.X5GameMsgBean;
import com.h3d.x51gameapp.module.social.bean.X5GameMsgBodyBean;
import com.h3d.x51gameapp.module.social.dao.X5ChatDao;
import com.h3d.x51gameapp.module.social.dao.X5DbHelper;
import com.h3d.x51gameapp.module.social.dao.X5SessionDao;
import com.h3d.x51gameapp.module.social.enu.X5AnonymousFriendStatus;
import com.h3d.x51gameapp.module.social.event.ContactSingle;
import com.h3d.x51gameapp.module.social.event.FriendsListRes;
import com.h3d.x51gameapp.module.social.event.X51AppCozeType;
import com.h3d.x51gameapp.module.social.event.X5CEventX51AppPocketReqCozeSetContactState;
import com.h3d.x51gameapp.module.social.event.X5GameCharacterListModel;
import com.h3d.x51gameapp.utils.chat.X5SocialChatFormatUtil;
import app.backstack.SingletonUISwitcher;
import app.chat.mvp.SocialChatFragment;
import app.chat2.ChatService;
import app.chat2.CozeChatPresenter;
import app.social.db.SocialDbManager;
import app.social.chat.ChatModule;
import app.social.chat.CozeChatManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.jetbrains.annotations.NotNull;

/**
 * 单聊消息处理器
 *
 * 本类实现 ConversationProvider 接口，处理单聊会话的
 * 数据库操作，包括消息的增删改查、会话列表的更新以及联系人状态设置。
 *
 * 数据来源：X5ChatDao（原始消息）和 X5SessionDao（对话列表）
 */
public class PrivateMessageHandler extends BaseChatHandler<X5ChatMessage> implements ConversationProvider {

    // 每个会话保留的最新消息条数，超出部分会被删除
    public static final int MAX_MESSAGE_COUNT = 500;

    /**
     * The helper is handed to BaseChatHandler; the methods below reach their tables through
     * SocialDbManager, and many of them return early when it yields no DAO.
     */
    public PrivateMessageHandler(X5DbHelper dbHelper) {
        super(dbHelper);
    }

    /**
     * Both inputs are in milliseconds. YEAR, MONTH and DAY_OF_MONTH are compared in the default
     * time zone, so 23:59 and 00:01 of the next day give false.
     */
    public static boolean isSameDay(long first, long second) {
        Calendar firstCalendar = Calendar.getInstance();
        Calendar secondCalendar = Calendar.getInstance();
        firstCalendar.setTimeInMillis(first);
        secondCalendar.setTimeInMillis(second);
        return firstCalendar.get(Calendar.YEAR) == secondCalendar.get(Calendar.YEAR)
                && firstCalendar.get(Calendar.MONTH) == secondCalendar.get(Calendar.MONTH)
                && firstCalendar.get(Calendar.DAY_OF_MONTH) == secondCalendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Chat rows saved under another user key are never read, updated or deleted by the queries
     * that include this condition. Each call reads the key from UserKeyGenerator afresh.
     */
    @Override
    public WhereCondition getChatUserKeyCondition() {
        return X5ChatDao.Properties.UserKey.eq(UserKeyGenerator.generateUserKey());
    }

    /**
     * Only the plain private ordinal matches; X51ACT_AnonymousPrivate gives false even though
     * saveMessage treats both as private chat screens.
     */
    @Override
    public boolean isPrivateType(int postType) {
        return postType == X51AppCozeType.X51ACT_Private.ordinal();
    }

    /**
     * SQL BETWEEN includes both ends. updateSessionInfo passes bounds in seconds, matching the
     * stored create times.
     */
    public WhereCondition createTimeBetween(long start, long end) {
        return X5ChatDao.Properties.CreateTime.between(start, end);
    }

    /**
     * This matches the chat table's session column; sessionKeyCondition builds the same test
     * against the session table.
     */
    @Override
    public WhereCondition getChatSessionCondition(String sessionId) {
        return X5ChatDao.Properties.Session.eq(sessionId);
    }

    /**
     * 保存一条单聊消息，并同步更新对应的会话记录。
     */
    @Override
    public void saveMessage(@NotNull X5ChatMessage postInfo, boolean checkDuplicate, FriendsListRes.PlayerRef ref, boolean isCharInfo, String extra) {
        // Both tables are needed, because the message and its session row are written together. If
        // either DAO is missing, nothing is stored and notifyUpdate is not called.
        AbstractDao dao = SocialDbManager.getX5ChatDao();
        AbstractDao sessionDao = SocialDbManager.getX5SessionDao();
        if (dao == null || sessionDao == null) {
            return;
        }

        // A message counts as the user's own only while it has no id and its avatar url equals the
        // current user key. convertGameMessages fills that column with the sender's key, so
        // incoming game messages never match here.
        boolean isCurrentUserMessage = false;
        if (postInfo.getId() == null && postInfo.getAvatarUrl() != null && postInfo.getAvatarUrl().equals(UserKeyGenerator.generateUserKey())) {
            isCurrentUserMessage = true;
        }
        // This checks only that a chat fragment is in front with a private or anonymous private
        // type. It does not check which peer that screen shows.
        boolean isCurrentVisible = (SingletonUISwitcher.getInstance().getCurrentFragment() instanceof SocialChatFragment)
                && (ModuleManager.getInstance().getModule(ChatService.class).getCozeType() == X51AppCozeType.X51ACT_Private
                || ModuleManager.getInstance().getModule(ChatService.class).getCozeType() == X51AppCozeType.X51ACT_AnonymousPrivate);

        // Unread messages are stored as read when the chat screen is visible or when the user sent
        // them, so they never add to the session's unread count below.
        if ((isCurrentVisible || isCurrentUserMessage) && postInfo.getStatus() == X5ChatStatus.UNREAD.ordinal()) {
            postInfo.setStatus(X5ChatStatus.READ.ordinal());
        }

        // SUCCESS is also folded into READ, so rows saved through this path never keep the SUCCESS
        // status.
        if (postInfo.getStatus() == X5ChatStatus.SUCCESS.ordinal()) {
            postInfo.setStatus(X5ChatStatus.READ.ordinal());
        }

        GameNoticeBean curSession = null;
        // For an outgoing message, this looks for the locally stored copy of the same message in
        // this conversation. With checkDuplicate the match is on create time; otherwise it is on
        // content, newest id first.
        if (isCurrentUserMessage) {
            X5ChatMessage matchRecord;

            QueryBuilder qb = dao.queryBuilder();
            List<WhereCondition> conditions = new ArrayList<>();
            conditions.add(getChatSessionCondition(postInfo.getNickname()));

            if (checkDuplicate) {
                conditions.add(X5ChatDao.Properties.CreateTime.eq(postInfo.getCreateTime()));
            } else {
                conditions.add(X5ChatDao.Properties.Content.eq(postInfo.getContent()));
                qb.orderDesc(X5ChatDao.Properties.Id);
            }
            List<X5ChatMessage> records = qb
                    .where(getChatUserKeyCondition(), conditions.toArray(new WhereCondition[0])).build().list();

            matchRecord = records != null && records.size() > 0 ? records.get(0) : null;
            // The id is reused only if the first match is still SENDING. insertOrReplace then
            // overwrites that pending row instead of adding a second one.
            if (matchRecord != null && matchRecord.getStatus() == X5ChatStatus.SENDING.ordinal()) {
                postInfo.setId(records.get(0).getId());
            }
        }

        // History messages use a plain insert and take a new row. Live messages use
        // insertOrReplace so that an id reused above replaces the row.
        if (postInfo.isHistoryMessage()) {
            dao.insert(postInfo);
        } else {
            dao.insertOrReplace(postInfo);
        }

        // If the entity still has no id, SQLite's last_insert_rowid for this connection is read
        // and set on it, so notifyUpdate receives the row id. The query yields one row per row of
        // x5_chat, all with the same value, and only the first is read. If x5_chat is empty the id
        // stays null.
        if (postInfo.getId() == null) {
            Cursor cursor = dao.getDatabase().rawQuery("SELECT last_insert_rowid() FROM x5_chat", null);
            if (cursor != null && cursor.getColumnCount() > 0 && cursor.moveToFirst()) {
                long id = cursor.getLong(0);
                postInfo.setId(id);
            }
            if (cursor != null) {
                cursor.close();
            }
        }

        // The newest MAX_MESSAGE_COUNT rows are skipped and everything older in this conversation
        // is deleted. OFFSET needs a LIMIT, hence Integer.MAX_VALUE. With 503 rows, ids in
        // descending order from position 500 onward, the 3 oldest, are removed.
        QueryBuilder builder = dao.queryBuilder();
        List<X5ChatMessage> records = builder.where(getChatUserKeyCondition(), getChatSessionCondition(postInfo.getNickname()))
                .orderDesc(X5ChatDao.Properties.Id).limit(Integer.MAX_VALUE).offset(MAX_MESSAGE_COUNT).build().list();
        if (records != null && records.size() > 0) {
            dao.deleteInTx(records);
        }

        // History messages are stored and trimmed but leave the session row as it is.
        if (postInfo.isHistoryMessage()) {
            this.notifyUpdate(postInfo);
            return;
        }

        QueryBuilder qb = sessionDao.queryBuilder();
        List<GameNoticeBean> sessions = qb
                .where(userKeyCondition(), sessionKeyCondition(postInfo.getNickname())).build().list();
        String existingNotice = "";
        if (sessions != null && sessions.size() > 0) {
            curSession = sessions.get(0);
            if (!TextUtils.isEmpty(curSession.getNotice())) {
                existingNotice = curSession.getNotice();
            }
            if (postInfo.getCreateTime() < curSession.getUpdateTime()) {
                this.notifyUpdate(postInfo);
                return;
            }
        }
        // A missing session is created here with the current user key and the peer key; it is
        // written at the end by insertOrReplace.
        if (curSession == null) {
            curSession = new GameNoticeBean();
            curSession.setUserKey(UserKeyGenerator.generateUserKey());
            curSession.setSession(postInfo.getNickname());
        }
        // The remark is taken only when non-empty, so an empty one keeps the stored remark.
        if (!TextUtils.isEmpty(postInfo.getRemark())) {
            curSession.setRemark(postInfo.getRemark());
        }
        curSession.setFromSelf(isCurrentUserMessage);
        curSession.setAnonymousType(postInfo.getAnonymousType());
        // Profile fields come from one of three sources. ref is used when isCharInfo is true and
        // ref is present. The character list model is used when isCharInfo is true without ref.
        // Otherwise the fields of the message are used. In each case system and hint messages
        // leave the profile as it is.
        if (!isCharInfo || ref == null) {
            if (curSession.getScore() == X5AnonymousFriendStatus.ANONYMOUS_FRIEND_TYPE.getValue() && !TextUtils.isEmpty(existingNotice)) {
                curSession.setNotice(existingNotice);
            }
            if (!MessageTags.isSystemMessage(postInfo.getContent())
                    && !MessageTags.isHintMessage(postInfo.getContent())) {
                if (isCharInfo) {
                    X5GameCharacterListModel characterInfo = ModuleManager.getInstance().getModule(CozeChatPresenter.class)
                            .getCharacterListModel();
                    if (characterInfo != null) {
                        curSession.setName(characterInfo.getNickname());
                        curSession.setSex(characterInfo.getSex());
                        curSession.setLevel(characterInfo.getLevel());
                        if (!TextUtils.isEmpty(characterInfo.getHead_img())) {
                            // Integer.parseInt throws NumberFormatException when head_img is not a
                            // plain integer, and that ends the save before the session row is
                            // written.
                            curSession.setHeadImg(Integer.parseInt(characterInfo.getHead_img()));
                        }
                    }
                } else {
                    curSession.setName(postInfo.getCover());
                    curSession.setSex(postInfo.getCommentCount());
                    curSession.setLevel(postInfo.getLevel());
                    curSession.setHeadImg(postInfo.getFavoriteCount());
                }
            }
        } else {
            if (!MessageTags.isSystemMessage(postInfo.getContent())
                    && !MessageTags.isHintMessage(postInfo.getContent())) {
                curSession.setName(ref.nick);
                curSession.setSex(ref.level);
                curSession.setLevel(ref.state);
                curSession.setHeadImg(ref.sex);
            }
        }
        // An unread message at the same create time as the session's last update leaves the count
        // at the value getMemberCount returns; any other time adds one. For example, a count of 2
        // becomes 3 for a newer message and stays 2 for one at the same time.
        if (postInfo.getStatus() == X5ChatStatus.UNREAD.ordinal()) {
            if (postInfo.getCreateTime() == curSession.getUpdateTime()) {
                curSession.setUnreadCount(curSession.getMemberCount());
            } else {
                curSession.setUnreadCount(curSession.getMemberCount() + 1);
            }
        }
        // The preview is chosen by testing tags in order, and the first match wins. Text and rich
        // text are converted for display using the current activity. Hint content is shown as it
        // is stored, and unknown kinds get a fixed notice.
        if (MessageTags.isImage(postInfo.getContent())) {
            curSession.setLastMessage("[图片]");
        } else if (MessageTags.isVoice(postInfo.getContent())) {
            curSession.setLastMessage("[语音消息]");
        } else if (MessageTags.isDaDa(postInfo.getContent())) {
            curSession.setLastMessage("[搭搭]");
        } else if (MessageTags.isText(postInfo.getContent())
                || MessageTags.isRichText(postInfo.getContent())) {
            String convertX5ToMobile = X5SocialChatFormatUtil.convertX5ToMobile(
                    postInfo.getContent(), SingletonUISwitcher.getInstance().getActivity(), false);
            curSession.setLastMessage(convertX5ToMobile);
        } else if (MessageTags.isSystemMessage(postInfo.getContent())) {
            curSession.setLastMessage("[系统消息]");
        } else if (MessageTags.isHintMessage(postInfo.getContent())) {
            curSession.setLastMessage(postInfo.getContent());
        } else {
            curSession.setLastMessage("不支持类型，请在游戏内查看");
        }
        curSession.setUpdateTime(postInfo.getCreateTime());
        // For character info on an anonymous friend key with no location set, the name and sex are
        // refreshed once more from the character list model, replacing whatever the profile branch
        // wrote.
        if (isCharInfo) {
            GlobalPlayerId id = UserKeyGenerator.parseUserKey(curSession.getNickname());
            if (id != null && id.status == X5AnonymousFriendStatus.ANONYMOUS_FRIEND_TYPE.getValue() && TextUtils.isEmpty(curSession.getLocation())) {
                X5GameCharacterListModel characterInfo = ModuleManager.getInstance().getModule(CozeChatPresenter.class).getCharacterListModel();
                if (characterInfo != null) {
                    curSession.setName(characterInfo.getNickname());
                    curSession.setSex(characterInfo.getSex());
                }
            }
        }
        // insertOrReplace covers both the new and the existing session. The notification comes
        // last, so listeners see the stored message and session.
        sessionDao.insertOrReplace(curSession);
        this.notifyUpdate(postInfo);
    }

    /**
     * 更新或创建对话会话信息。
     * <p>
     * chatPersonal 为 true 时只更新已有会话的名称；
     * 否则若当天已有提示消息，同样只更新已有会话的名称，
     * 没有时在消息列表中插入一条提示消息，并更新会话信息。
     *
     * @param chatPersonal 是否只更新会话名称
     * @param entry        需要更新的会话信息对象
     * @return 始终返回 true
     */
    public boolean updateSessionInfo(boolean chatPersonal, GameNoticeBean entry) {
        // The chat manager is used only when the hint message is built, for the game account and
        // the time offset.
        final CozeChatManager cozeService = ModuleManager.getInstance().getModule(CozeChatManager.class);
        if (entry != null) {
            AbstractDao dao = SocialDbManager.getX5ChatDao();
            AbstractDao x5SessionDao = SocialDbManager.getX5SessionDao();
            if (dao != null) {
                if (x5SessionDao != null) {
                    QueryBuilder qb = x5SessionDao.queryBuilder();
                    List<GameNoticeBean> sessions = qb.where(userKeyCondition(), sessionKeyCondition(entry.getNickname())).build().list();
                    GameNoticeBean currentSession = null;
                    if (sessions != null && sessions.size() > 0) {
                        currentSession = sessions.get(0);
                    }
                    // Both renames write to the name field, and the notice is applied second. With
                    // location "A" and notice "B" the name ends as "B". If only one is non-empty,
                    // that one is used. No session row means no change.
                    if (chatPersonal) {
                        if (currentSession != null) {
                            if (!TextUtils.isEmpty(entry.getLocation())) {
                                currentSession.setName(entry.getLocation());
                            }
                            if (!TextUtils.isEmpty(entry.getNotice())) {
                                currentSession.setName(entry.getNotice());
                            }
                            x5SessionDao.update(currentSession);
                        }
                    } else {
                        // Otherwise today's messages in this conversation are searched for a hint
                        // message. If one exists, the same rename is done and no second hint is
                        // added today.
                        QueryBuilder builder = dao.queryBuilder();
                        List<WhereCondition> conditions = new ArrayList<>();
                        // HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND are cleared, so the window
                        // runs from local midnight today to local midnight tomorrow. Both bounds
                        // are in seconds, because create times are stored in seconds.
                        Calendar calendar = Calendar.getInstance();
                        calendar.set(Calendar.HOUR_OF_DAY, 0);
                        calendar.set(Calendar.MINUTE, 0);
                        calendar.set(Calendar.SECOND, 0);
                        calendar.set(Calendar.MILLISECOND, 0);
                        long start_time = calendar.getTimeInMillis() / 1000;
                        calendar.add(Calendar.DAY_OF_MONTH, 1);
                        long end_time = calendar.getTimeInMillis() / 1000;

                        conditions.add(getChatSessionCondition(entry.getNickname()));
                        conditions.add(createTimeBetween(start_time, end_time));
                        builder.orderDesc(X5ChatDao.Properties.Id);
                        List<X5ChatMessage> records = builder.where(getChatUserKeyCondition(), conditions.toArray(new WhereCondition[0])).build().list();
                        if (!(records == null || records.isEmpty())) {
                            for (int i = 0; i < records.size(); i++) {
                                X5ChatMessage record = records.get(i);
                                if (record != null && !TextUtils.isEmpty(record.getContent())) {
                                    if (MessageTags.isHintMessage(record.getContent())) {
                                        // Create times are in seconds, so they are multiplied by
                                        // 1000 before being compared in milliseconds with the
                                        // current time.
                                        if (isSameDay(record.getCreateTime() * 1000L, System.currentTimeMillis())) {
                                            if (currentSession != null) {
                                                if (!TextUtils.isEmpty(entry.getLocation())) {
                                                    currentSession.setName(entry.getLocation());
                                                }
                                                if (!TextUtils.isEmpty(entry.getNotice())) {
                                                    currentSession.setName(entry.getNotice());
                                                }
                                                x5SessionDao.update(currentSession);
                                            }
                                            return true;
                                        }
                                    }
                                }
                            }
                        }

                        // The number of days in the hint comes from the login module's
                        // silentDaysLimit.
                        X5LoginModule loginPresenter = ModuleManager.getInstance().getModule(X5LoginModule.class);

                        final StringBuilder hint = new StringBuilder();
                        hint.append("如果连续");
                        hint.append(loginPresenter.silentDaysLimit);
                        hint.append("天没有互相发送消息，你们将从对方的消息列表中消失，缘分尽散");

                        com.h3d.x51gameapp.module.social.bean.X5ChatMessage systemChatPostInfo = new com.h3d.x51gameapp.module.social.bean.X5ChatMessage();
                        // mergeAnonymousMessages drops any message whose content ends with the
                        // same sentence built here, so these hints are not carried into a merged
                        // conversation.
                        systemChatPostInfo.setContent("X51CommonHintMessage$$" + hint.toString());
                        systemChatPostInfo.setSession(entry.getNickname());
                        systemChatPostInfo.setCozeType(X51AppCozeType.X51ACT_AnonymousPrivate.ordinal());
                        systemChatPostInfo.setStatus(X5ChatStatus.READ.ordinal());
                        // Time, message key, avatar url and user key are set only when a game
                        // account with a pstid exists. Otherwise the hint is inserted without
                        // them. clearAll runs before getUnreadCount is read, so the millisecond
                        // offset uses the count left after clearAll.
                        if (cozeService.getGameAccount() != null && !TextUtils.isEmpty(cozeService.getGameAccount().getPstid())) {
                            cozeService.clearAll();
                            long serverTime = System.currentTimeMillis() + cozeService.getUnreadCount();
                            systemChatPostInfo.setCreateTime(serverTime / 1000);
                            // The key follows the same time + content + pstid pattern used for
                            // game messages and merged messages.
                            StringBuilder msgKey = new StringBuilder();
                            msgKey.append(serverTime);
                            if (!TextUtils.isEmpty(systemChatPostInfo.getContent())) {
                                msgKey.append(systemChatPostInfo.getContent());
                            }
                            msgKey.append(cozeService.getGameAccount().getPstid());
                            systemChatPostInfo.setMsgKey(msgKey.toString());
                            systemChatPostInfo.setAvatarUrl(UserKeyGenerator.generateUserKey());
                            systemChatPostInfo.setUserKey(UserKeyGenerator.generateUserKey());
                        }

                        // An insert failure is only logged; the session row below is still written
                        // with the hint as its preview.
                        try {
                            dao.insertOrReplace(systemChatPostInfo);
                        } catch (Exception e) {
                            com.h3d.x51gameapp.utils.LogUtils.d("X5PrivateMessageHandler", "e=" + e.getMessage());
                        }
                        // The session is created if missing, then rebuilt from entry with fromSelf
                        // set, since the hint is stored as coming from the user. Entry's own
                        // update time and unread count are copied, not the hint's time.
                        if (currentSession == null) {
                            currentSession = new GameNoticeBean();
                            currentSession.setUserKey(UserKeyGenerator.generateUserKey());
                            currentSession.setSession(entry.getNickname());
                        }
                        currentSession.setLastMessage(hint.toString());
                        currentSession.setFromSelf(true);
                        if (!TextUtils.isEmpty(entry.getLocation())) {
                            currentSession.setName(entry.getLocation());
                        }
                        if (!TextUtils.isEmpty(entry.getNotice())) {
                            currentSession.setName(entry.getNotice());
                        }
                        currentSession.setSex(entry.getCommentCount());
                        currentSession.setLevel(entry.getLevel());
                        currentSession.setHeadImg(entry.getPlayCount());
                        currentSession.setAnonymousType(entry.getScore());
                        currentSession.setUnreadCount(entry.getMemberCount());
                        currentSession.setUpdateTime(entry.getUpdateTime());
                        x5SessionDao.insertOrReplace(currentSession);
                    }
                }
            }
        }
        // Every path, including a null entry or a missing DAO, returns true.
        return true;
    }

    /**
     * No private session is treated as pinned here; getRecentSessions sorts pinned rows by the
     * IsTop column instead.
     */
    @Override
    public boolean isTopSession(GameNoticeBean entry) {
        return false;
    }

    /**
     * 保存从游戏内接收的聊天消息。
     *
     * @param messages 需要保存的游戏内消息实体列表
     * @return 保存操作是否成功
     */
    public boolean saveGameMessages(List<X5GameMsgBean> messages) {
        // Null or empty input returns false and nothing is stored.
        if (messages == null || messages.isEmpty()) {
            return false;
        }
        // Messages are converted and stored only while the game is not connected. When it is
        // connected, the method returns true and writes nothing.
        boolean isConnected = ModuleManager.getInstance().getModule(X5LoginModule.class).gameConnected;
        if (!isConnected) {
            AbstractDao dao = SocialDbManager.getX5ChatDao();
            if (dao == null) {
                return false;
            }

            // convertGameMessages already writes the session rows, so those change even when the
            // list it returns is empty.
            ArrayList<X5ChatMessage> converted = convertGameMessages(messages);
            if (!converted.isEmpty()) {
                // All converted messages go into the chat table in one transaction.
                dao.insertOrReplaceInTx(converted);
            }
        }
        return true;
    }

    /**
     * Moves every message of the anonymous conversation sourceKey into targetKey with new ids and
     * create times, updates the target session, then deletes the source conversation.
     */
    public boolean mergeAnonymousMessages(String targetKey, String sourceKey, GlobalPlayerId entry) {
        // This DAO is not checked here. When it is null, loadMessages returns an empty list, the
        // merge block is skipped, and the final insert is guarded.
        AbstractDao dao = SocialDbManager.getX5ChatDao();

        // A lastId of Integer.MAX_VALUE means no id bound, so all source messages are loaded,
        // newest first, because loadNew is false.
        List<X5ChatMessage> records = loadMessages(sourceKey, Integer.MAX_VALUE, Integer.MAX_VALUE, false);
        List<X5ChatMessage> chatInfos = new ArrayList<>();

        long messageId = 0;
        CozeChatManager cozeService = ModuleManager.getInstance().getModule(CozeChatManager.class);
        ContactSingle contactInfo = cozeService.getSessionByName(targetKey);

        if (records != null && !records.isEmpty()) {
            // Merged messages get consecutive seconds starting one past the current time.
            long generateTime = System.currentTimeMillis() / 1000;
            QueryBuilder builder = dao.queryBuilder();
            List<WhereCondition> conditions = new ArrayList<>();
            conditions.add(getChatSessionCondition(targetKey));

            builder.orderDesc(X5ChatDao.Properties.Id);
            List<X5ChatMessage> existingCountList = builder.where(getChatUserKeyCondition(), conditions.toArray(new WhereCondition[0])).build().list();
            X5ChatMessage record = null;

            if (existingCountList != null && existingCountList.size() > 0) {
                record = existingCountList.get(0);
            }

            // The id seed is the newest target message, or last_insert_rowid when the target is
            // empty. It is then raised to the table's overall maximum so new ids cannot hit an
            // existing row.
            if (record == null) {
                Cursor cursor = dao.getDatabase().rawQuery("SELECT last_insert_rowid() FROM x5_chat", null);
                if (cursor != null && cursor.getColumnCount() > 0 && cursor.moveToFirst()) {
                    messageId = cursor.getLong(0);
                }
                if (cursor != null) {
                    cursor.close();
                }
            } else {
                messageId = record.getId();
            }
            messageId = Math.max(messageId, getMaxChatId(dao));

            // Walking from the end of the newest-first list keeps the original order. With seed
            // 100, time 5000 and three messages, the oldest gets id 101 at 5001 and the newest
            // gets 103 at 5003.
            for (int i = records.size() - 1; i >= 0; i--) {
                messageId++;
                generateTime++;

                X5ChatMessage chatInfo = records.get(i);
                chatInfo.setSession(targetKey);
                chatInfo.setAnonymousType(X5AnonymousFriendStatus.UN_ANONYMOUS_TYPE.getValue());

                chatInfo.setId(messageId);
                chatInfo.setCreateTime(generateTime);
                StringBuilder sb = new StringBuilder();
                sb.append(generateTime);
                if (!TextUtils.isEmpty(chatInfo.getContent())) {
                    sb.append(chatInfo.getContent());
                }
                // The user's own messages get the user's portrait and pstid in the key. The peer's
                // messages get entry.pstid and, when known, the contact's portrait, sex and
                // display name.
                boolean isOwnMsg = chatInfo.getAvatarUrl() != null && chatInfo.getAvatarUrl().equals(UserKeyGenerator.generateUserKey());
                if (isOwnMsg) {
                    chatInfo.setHeadImg(UserKeyGenerator.getPortraitID());
                    sb.append(UserKeyGenerator.getPstID());
                } else {
                    sb.append(entry.pstid);
                    if (contactInfo != null) {
                        chatInfo.setHeadImg(contactInfo.portraitInfo);
                        chatInfo.setSex(contactInfo.sex);
                        chatInfo.setName(contactInfo.getDisplayName());
                    }
                }
                chatInfo.setMsgKey(sb.toString());
                chatInfo.setCozeType(X51AppCozeType.X51ACT_Private.ordinal());

                // Silence hints and messages with null content are left out, so they are neither
                // copied nor kept after the source is deleted.
                if (chatInfo.getContent() != null && !chatInfo.getContent().endsWith("天没有互相发送消息，你们将从对方的消息列表中消失，缘分尽散")) {
                    chatInfos.add(chatInfo);
                }
            }

            if (!chatInfos.isEmpty()) {
                // The last element is the newest merged message, and it supplies the session's
                // preview and update time.
                X5ChatMessage mergedMsg = chatInfos.get(chatInfos.size() - 1);
                AbstractDao sessionDao = SocialDbManager.getX5SessionDao();
                if (sessionDao != null) {
                    boolean isCurMsg = false;
                    if (mergedMsg.getId() != null || mergedMsg.getAvatarUrl() == null || !mergedMsg.getAvatarUrl().equals(UserKeyGenerator.generateUserKey())) {
                        isCurMsg = false;
                    } else {
                        isCurMsg = true;
                    }
                    GameNoticeBean sessionInfo = null;
                    boolean exists = false;
                    // The target session row is reused when present; otherwise a new one is
                    // created and inserted.
                    List<GameNoticeBean> sessionInfoList = sessionDao.queryBuilder().where(userKeyCondition(), sessionKeyCondition(targetKey)).build().list();
                    if (sessionInfoList != null && sessionInfoList.size() > 0) {
                        sessionInfo = sessionInfoList.get(0);
                        exists = true;
                    }
                    if (sessionInfo == null) {
                        sessionInfo = new GameNoticeBean();
                        sessionInfo.setUserKey(UserKeyGenerator.generateUserKey());
                        exists = false;
                    }
                    sessionInfo.setSession(mergedMsg.getNickname());
                    sessionInfo.setFromSelf(isCurMsg);
                    if (contactInfo != null) {
                        sessionInfo.setName(contactInfo.getDisplayName());
                        sessionInfo.setSex(contactInfo.sex);
                        sessionInfo.setLevel(contactInfo.level);
                        sessionInfo.setHeadImg(contactInfo.portraitInfo);
                    } else {
                        com.h3d.x51gameapp.utils.LogUtils.d("X5PrivateMessageHandler", "匿名转公开，合并消息的时候，对方好友信息还没拉过来");
                    }
                    // Same preview order as saveMessage: the first matching tag wins.
                    if (MessageTags.isImage(mergedMsg.getContent())) {
                        sessionInfo.setLastMessage("[图片]");
                    } else if (MessageTags.isVoice(mergedMsg.getContent())) {
                        sessionInfo.setLastMessage("[语音消息]");
                    } else if (MessageTags.isDaDa(mergedMsg.getContent())) {
                        sessionInfo.setLastMessage("[搭搭]");
                    } else if (MessageTags.isText(mergedMsg.getContent())
                            || MessageTags.isRichText(mergedMsg.getContent())) {
                        String convertX5ToMobile = X5SocialChatFormatUtil.convertX5ToMobile(
                                mergedMsg.getContent(), SingletonUISwitcher.getInstance().getActivity(), false);
                        sessionInfo.setLastMessage(convertX5ToMobile);
                    } else if (MessageTags.isSystemMessage(mergedMsg.getContent())) {
                        sessionInfo.setLastMessage("[系统消息]");
                    } else if (MessageTags.isHintMessage(mergedMsg.getContent())) {
                        sessionInfo.setLastMessage(mergedMsg.getContent());
                    } else {
                        sessionInfo.setLastMessage("不支持类型，请在游戏内查看");
                    }
                    sessionInfo.setUpdateTime(mergedMsg.getCreateTime());
                    // The merged session is marked non-anonymous, matching the anonymous type set
                    // on each copied message.
                    sessionInfo.setAnonymousType(X5AnonymousFriendStatus.UN_ANONYMOUS_TYPE.getValue());
                    if (exists) {
                        sessionDao.update(sessionInfo);
                    } else {
                        sessionDao.insertOrReplace(sessionInfo);
                    }
                }
            }
        }
        // The source rows are deleted before the copies are written. Because the copies now carry
        // new ids, the old rows would otherwise remain beside them. This runs even when nothing
        // was loaded.
        deleteSession(sourceKey);
        if (dao != null) {
            dao.insertOrReplaceInTx(chatInfos);
        }
        return true;
    }

    /**
     * Sorts the caller's list in place by msg_time, ascending, and builds one message per entry
     * with ids that continue from the stored maximum. It also writes each sender's session row as
     * it goes. It does not insert the messages themselves.
     */
    public final ArrayList<X5ChatMessage> convertGameMessages(List<X5GameMsgBean> messages) {
        Collections.sort(messages, new Comparator<X5GameMsgBean>() {
            @Override
            public int compare(X5GameMsgBean first, X5GameMsgBean second) {
                long firstTime;
                long secondTime;
                // A pair with an empty time compares as equal, so those entries keep no defined
                // place. Long.parseLong throws on a time that is not numeric.
                if (TextUtils.isEmpty(first.getMsg_time()) || TextUtils.isEmpty(second.getMsg_time())) {
                    return 0;
                }
                firstTime = Long.parseLong(first.getMsg_time());
                secondTime = Long.parseLong(second.getMsg_time());
                if (firstTime < secondTime) {
                    return -1;
                }

                if (firstTime == secondTime) {
                    return 0;
                }
                return 1;
            }
        });

        // Without a session DAO, an empty list is returned and nothing is written.
        AbstractDao sessionDao = SocialDbManager.getX5SessionDao();
        AbstractDao dao = SocialDbManager.getX5ChatDao();
        ArrayList<X5ChatMessage> chatPostInfos = new ArrayList<>();
        if (sessionDao == null) {
            return chatPostInfos;
        }

        QueryBuilder builder = dao.queryBuilder();
        //查询最新的id
        List<WhereCondition> conditions = new ArrayList<>();
        CozeChatManager module = ModuleManager.getInstance().getModule(CozeChatManager.class);
        long messageId = 0;

        int len = 0;
        while (len < messages.size()) {
            X5GameMsgBean msgBean = messages.get(len);
            X5GameMsgBodyBean msgBody = msgBean.getMsg_body();
            X5ChatMessage postInfo = new X5ChatMessage();
            // Content is set only when the body has raw text; otherwise it stays unset and the
            // preview falls to the unsupported notice.
            if (msgBody != null && !TextUtils.isEmpty(msgBody.getRaw_msg())) {
                postInfo.setContent(msgBody.getRaw_msg());
            }

            // An empty or non-numeric msg_time throws NumberFormatException here, even though the
            // sort accepted it.
            postInfo.setCreateTime(Long.parseLong(msgBean.getMsg_time()));

            String msgTime = msgBean.getMsg_time();
            String existingNotice = "";
            String rawMsg = msgBody != null ? msgBody.getRaw_msg() : "";
            // Every converted game message starts unread.
            postInfo.setStatus(X5ChatStatus.UNREAD.ordinal());
            GlobalPlayerId globalPlayerId = new GlobalPlayerId();
            if (!TextUtils.isEmpty(msgBean.getFrom_account())) {
                globalPlayerId.account = Long.parseLong(msgBean.getFrom_account());
            }
            if (!TextUtils.isEmpty(msgBean.getFrom_pstid())) {
                globalPlayerId.pstid = Long.parseLong(msgBean.getFrom_pstid());
            }
            // The message key joins time, raw text and sender pstid, skipping empty parts. Time
            // "1700", text "hi" and pstid "42" give "1700hi42".
            StringBuilder sb = new StringBuilder();
            if (!TextUtils.isEmpty(msgTime)) {
                sb.append(msgTime);
            }
            if (!TextUtils.isEmpty(rawMsg)) {
                sb.append(rawMsg);
            }
            if (!TextUtils.isEmpty(msgBean.getFrom_pstid())) {
                sb.append(msgBean.getFrom_pstid());
            }
            String msgKey = sb.toString();
            globalPlayerId.zoneid = msgBean.getFrom_zone_id();
            // The avatar url always holds the sender's key. The session is the anonymous key for
            // anonymous messages and the sender's key otherwise, so anonymous chats stay in a
            // separate conversation.
            String generateUserKey = module.getDbHelper().generateUserKey(globalPlayerId);
            postInfo.setAvatarUrl(generateUserKey);
            if (msgBean.isIs_anonymous()) {
                postInfo.setSession(module.getDbHelper().generateAnonymousUserKey(globalPlayerId));
            } else {
                postInfo.setSession(generateUserKey);
            }
            postInfo.setUserKey(UserKeyGenerator.generateUserKey());
            postInfo.setName(msgBean.getNickName());
            postInfo.setMsgKey(msgKey);
            postInfo.setSex(msgBean.getSex());
            postInfo.setAnonymousType(msgBean.isIs_anonymous() ? 1 : 0);
            if (!TextUtils.isEmpty(msgBean.getHead_img())) {
                postInfo.setHeadImg(Integer.parseInt(msgBean.getHead_img()));
            }

            conditions.add(getChatSessionCondition(postInfo.getNickname()));
            builder.orderDesc(X5ChatDao.Properties.Id);
            List<X5ChatMessage> latestChats = builder.where(getChatUserKeyCondition(),
                    conditions.toArray(new WhereCondition[0])).build().list();
            // The id is seeded once, from the first record returned or the highest stored id when
            // that is larger, and then incremented across the whole batch. A seed of 50 and three
            // messages gives 51, 52, 53.
            if (!(latestChats == null || latestChats.isEmpty() || messageId != 0)) {
                messageId = latestChats.get(0).getId();
            }
            messageId = Math.max(messageId, getMaxChatId(dao));
            messageId++;
            postInfo.setId(messageId);
            chatPostInfos.add(postInfo);

            List<WhereCondition> conditions2 = new ArrayList<>();
            conditions2.add(getChatSessionCondition(postInfo.getNickname()));

            // The session is read afresh for every message, so earlier messages in the same batch
            // count too. Two messages from one peer starting at 0 leave an unread count of 2.
            QueryBuilder qb = sessionDao.queryBuilder();
            List<GameNoticeBean> sessions = qb
                    .where(userKeyCondition(), sessionKeyCondition(postInfo.getNickname())).build().list();

            GameNoticeBean curSession = null;
            if (sessions != null && sessions.size() > 0) {
                curSession = sessions.get(0);
                if (!TextUtils.isEmpty(curSession.getNotice())) {
                    existingNotice = curSession.getNotice();
                }
            }
            // A new session takes its portrait, sex, zone and pstid from the first message that
            // creates it. Later messages update only the name.
            if (curSession == null) {
                curSession = new GameNoticeBean();
                curSession.setUserKey(UserKeyGenerator.generateUserKey());
                curSession.setSession(postInfo.getNickname());
                if (!TextUtils.isEmpty(msgBean.getHead_img())) {
                    curSession.setHeadImg(Integer.parseInt(msgBean.getHead_img()));
                }
                curSession.setSex(msgBean.getSex());
                curSession.setZoneId(String.valueOf(msgBean.getZone_id()));
                curSession.setPstid(msgBean.getFrom_pstid());
            }
            if (!TextUtils.isEmpty(msgBean.getNickName())) {
                curSession.setName(msgBean.getNickName());
            }
            // Unlike saveMessage, every game message adds one to the unread count, with no
            // same-time check.
            curSession.setUnreadCount(curSession.getMemberCount() + 1);
            // This chain has no system or hint branch, so those contents get the unsupported
            // notice.
            if (MessageTags.isImage(postInfo.getContent())) {
                curSession.setLastMessage("[图片]");
            } else if (MessageTags.isVoice(postInfo.getContent())) {
                curSession.setLastMessage("[语音消息]");
            } else if (MessageTags.isDaDa(postInfo.getContent())) {
                curSession.setLastMessage("[搭搭]");
            } else if (MessageTags.isText(postInfo.getContent())
                    || MessageTags.isRichText(postInfo.getContent())) {
                String convertX5ToMobile = X5SocialChatFormatUtil.convertX5ToMobile(
                        postInfo.getContent(), SingletonUISwitcher.getInstance()
                                .getActivity(), false);
                curSession.setLastMessage(convertX5ToMobile);
            } else {
                curSession.setLastMessage("不支持类型，请在游戏内查看");
            }

            // Anonymous-friend messages keep the stored notice; any other type marks the session
            // non-anonymous.
            int type = postInfo.getAnonymousType();
            X5AnonymousFriendStatus friend = X5AnonymousFriendStatus.ANONYMOUS_FRIEND_TYPE;
            if (type == friend.getValue()) {
                curSession.setAnonymousType(friend.getValue());
                if (!TextUtils.isEmpty(existingNotice)) {
                    curSession.setNotice(existingNotice);
                }
            } else {
                curSession.setAnonymousType(X5AnonymousFriendStatus.UN_ANONYMOUS_TYPE.getValue());
            }
            // Game messages are incoming, so fromSelf is cleared and the update time moves to this
            // message.
            curSession.setFromSelf(false);
            curSession.setUpdateTime(postInfo.getCreateTime());
            sessionDao.insertOrReplace(curSession);
            len++;
        }
        return chatPostInfos;
    }

    /**
     * 批量更新对话信息（如更新未读数、最新消息等）。
     *
     * @param list 需要更新的对话信息列表
     * @return 更新操作是否成功
     */
    public boolean updateSessions(List<GameNoticeBean> list) {
        // A null list counts as success, with nothing written.
        if (list == null) {
            return true;
        }

        List<GameNoticeBean> updateList = new ArrayList<>();
        // Entries that are null, have no id or have a negative id are skipped, since they have no
        // row to update. The rest are cast back to GameNoticeBean.
        for (SocialRoomInfo session : list) {
            if (session != null && session.getId() != null && session.getId() >= 0) {
                updateList.add((GameNoticeBean) session);
            }
        }

        AbstractDao x5SessionDao = SocialDbManager.getX5SessionDao();
        if (x5SessionDao != null) {
            // All updates run in one transaction. A missing DAO still returns true.
            x5SessionDao.updateInTx(updateList);
        }
        return true;
    }

    /**
     * 彻底清除指定联系人的全部对话数据。
     * <p>
     * 包括消息记录和对话会话记录。
     *
     * @param sessionKey 联系人唯一标识
     * @return 清除操作是否成功
     */
    @Override
    public boolean deleteSession(String sessionKey) {
        // Removes every message and the session row for sessionKey under the current user. Unlike
        // clearSessionContent, the conversation disappears from the list.
        AbstractDao dao = SocialDbManager.getX5ChatDao();
        AbstractDao sessionDao = SocialDbManager.getX5SessionDao();
        if (dao == null || sessionDao == null) {
            return false;
        }

        QueryBuilder builder = dao.queryBuilder();
        builder.where(getChatUserKeyCondition(), getChatSessionCondition(sessionKey));
        // The delete runs as SQL without detaching cached entities, so in-memory copies of these
        // rows may outlive them.
        builder.buildDelete().executeDeleteWithoutDetachingEntities();

        QueryBuilder sessionBuilder = sessionDao.queryBuilder();
        sessionBuilder.where(userKeyCondition(), sessionKeyCondition(sessionKey));
        sessionBuilder.buildDelete().executeDeleteWithoutDetachingEntities();
        return true;
    }

    /**
     * The body is empty, so the option is not stored.
     */
    @Override
    public void setSessionOption(String sessionId, int option) {

    }

    /**
     * 根据消息 ID 列表批量删除消息记录。
     *
     * @param postInfos 需要删除的消息列表（每条提供消息ID）
     * @return 删除操作是否成功
     */
    @Override
    public boolean insertMessages(List<SocialPostInfo> postInfos) {
        // Deletes, by primary key in one transaction, the rows whose ids appear in postInfos.
        AbstractDao dao = SocialDbManager.getX5ChatDao();
        if (dao == null) {
            return false;
        }

        List<Long> keys = new ArrayList<>();
        for (int i = 0; i < postInfos.size(); i++) {
            keys.add(postInfos.get(i).getId());
        }
        dao.deleteByKeyInTx(keys);
        return true;
    }

    /**
     * 获取指定联系人会话的未读数。
     *
     * @param sessionKey 联系人唯一标识
     * @return 会话的未读数，若无会话记录则返回 0
     */
    @Override
    public long getUnreadCount(String sessionKey) {
        // The count is whatever getMemberCount holds on the first matching session row, and 0 when
        // there is no DAO or no row.
        X5SessionDao x5SessionDao = SocialDbManager.getX5SessionDao();
        if (x5SessionDao == null) {
            return 0;
        }
        X5SessionDao sessionDao = SocialDbManager.getX5SessionDao();
        QueryBuilder<GameNoticeBean> qb = sessionDao.queryBuilder();
        qb.where(userKeyCondition(), sessionKeyCondition(sessionKey));
        List<GameNoticeBean> sessionInfoList = qb.build().list();
        if (sessionInfoList == null || sessionInfoList.size() == 0) {
            return 0;
        }
        return sessionInfoList.get(0).getMemberCount();
    }

    /**
     * A session counts as muted only when its like count is exactly 1. A missing DAO or row gives
     * false.
     */
    @Override
    public boolean isMuted(String sessionKey) {
        X5SessionDao x5SessionDao = SocialDbManager.getX5SessionDao();
        if (x5SessionDao == null) {
            return false;
        }
        X5SessionDao sessionDao = SocialDbManager.getX5SessionDao();
        QueryBuilder<GameNoticeBean> qb = sessionDao.queryBuilder();
        qb.where(userKeyCondition(), sessionKeyCondition(sessionKey));
        List<GameNoticeBean> sessionInfoList = qb.build().list();
        if (sessionInfoList == null || sessionInfoList.isEmpty()) {
            return false;
        }
        return sessionInfoList.get(0).getLikeCount() == 1;
    }

    /**
     * Returns false without changing the row.
     */
    @Override
    public boolean setTopState(GameNoticeBean entry, boolean top) {
        return false;
    }

    @Override
    public void updateSessionSetting(GlobalPlayerId id, int opType, String name) {
        // Changes the top, do-not-disturb or name field of one stored session locally. The session
        // key is the anonymous key when id.status is the anonymous friend type, and the plain key
        // otherwise.
        AbstractDao dao = SocialDbManager.getX5SessionDao();
        if (dao == null) {
            return;
        }

        List<GameNoticeBean> records;
        if (id.status == X5AnonymousFriendStatus.ANONYMOUS_FRIEND_TYPE.getValue()) {
            records = dao.queryBuilder().where(userKeyCondition(),
                    sessionKeyCondition(UserKeyGenerator.generateAnonymousUserKey(id))).list();
        } else {
            records = dao.queryBuilder().where(userKeyCondition(),
                    sessionKeyCondition(UserKeyGenerator.generateUserKey(id))).list();
        }
        // No matching row means there is nothing to change, and no new row is created.
        if (records == null || records.size() <= 0 || records.get(0) == null) {
            return;
        }
        GameNoticeBean one = records.get(0);

        // opType holds a CSCSOpType ordinal. Anonymous and plain variants set the same field.
        // An unmatched value still writes the row back unchanged.
        if (opType == X5CEventX51AppPocketReqCozeSetContactState.CSCSOpType.Set_Top.ordinal()) {
            one.setTop(1);
        } else if (opType == X5CEventX51AppPocketReqCozeSetContactState.CSCSOpType.Set_Anonymous_Top.ordinal()) {
            one.setTop(1);
        } else if (opType == X5CEventX51AppPocketReqCozeSetContactState.CSCSOpType.Set_DND.ordinal()) {
            one.setDnd(1);
        } else if (opType == X5CEventX51AppPocketReqCozeSetContactState.CSCSOpType.Set_Anonymous_DND.ordinal()) {
            one.setDnd(1);
        } else if (opType == X5CEventX51AppPocketReqCozeSetContactState.CSCSOpType.Cancel_Top.ordinal()) {
            one.setTop(0);
        } else if (opType == X5CEventX51AppPocketReqCozeSetContactState.CSCSOpType.Cancel_Anonymous_Top.ordinal()) {
            one.setTop(0);
        } else if (opType == X5CEventX51AppPocketReqCozeSetContactState.CSCSOpType.Cancel_DND.ordinal()) {
            one.setDnd(0);
        } else if (opType == X5CEventX51AppPocketReqCozeSetContactState.CSCSOpType.Cancel_Anonymous_DND.ordinal()) {
            one.setDnd(0);
        } else if (opType == X5CEventX51AppPocketReqCozeSetContactState.CSCSOpType.Set_Name.ordinal()) {
            one.setName(name);
        } else if (opType == X5CEventX51AppPocketReqCozeSetContactState.CSCSOpType.Set_AnonymousFriend_Name.ordinal()) {
            one.setName(name);
        }
        dao.update(one);
    }

    /**
     * This handler ignores the request and returns false.
     */
    @Override
    public boolean setChatEnabled(X51AppCozeType type, boolean isEnable) {
        return false;
    }

    @Override
    public boolean isDeletable(GameNoticeBean entry) {
        return false;
    }

    @Override
    public boolean checkStatus() {
        return false;
    }

    /**
     * Returns null, not an empty list, so callers must handle null.
     */
    @Override
    public List<SocialKeyBean> getTopSessions() {
        return null;
    }

    @Override
    public boolean markMessageRead(long msgId) {
        // Ids below zero are rejected before any query.
        if (msgId < 0) {
            return false;
        }
        AbstractDao dao = SocialDbManager.getX5ChatDao();
        AbstractDao sessionDao = SocialDbManager.getX5SessionDao();
        if (dao == null || sessionDao == null) {
            return false;
        }

        // The lookup is scoped to the current user, so an id owned by another user key returns
        // false.
        QueryBuilder builder = dao.queryBuilder();
        builder.where(getChatUserKeyCondition(), X5ChatDao.Properties.Id.eq(msgId));
        List<X5ChatMessage> records = builder.list();
        if (records.size() == 0) {
            return false;
        }

        X5ChatMessage record = records.get(0);
        // The read flag is set on every call. Status changes only from UNREAD, and only that
        // change touches the session count.
        record.setReadFlag(1);
        boolean unreadCountDecrement = record.getStatus() == X5ChatStatus.UNREAD.ordinal();
        if (unreadCountDecrement) {
            record.setStatus(X5ChatStatus.READ.ordinal());
        }

        dao.update(record);

        // The session count drops by one and is clamped at zero, so 3 becomes 2 and 0 stays 0.
        if (unreadCountDecrement) {
            QueryBuilder sessionBuilder = sessionDao.queryBuilder();
            sessionBuilder.where(userKeyCondition(), sessionKeyCondition(record.getNickname()));

            List<GameNoticeBean> sessionInfoList = sessionBuilder.list();
            if (sessionInfoList.size() > 0) {
                GameNoticeBean one = sessionInfoList.get(0);
                int count = Math.max(0, one.getMemberCount() - 1);
                one.setUnreadCount(count);
                sessionDao.update(one);
            }
        }
        return true;
    }

    @Override
    public boolean markSessionRead(String sessionId, List<X5ChatMessage> messages) {
        AbstractDao dao = SocialDbManager.getX5ChatDao();
        AbstractDao sessionDao = SocialDbManager.getX5SessionDao();
        if (dao == null || sessionDao == null) {
            return false;
        }

        // Callers may pass the rows to update; with null, the unread rows of the session are
        // queried instead.
        List<X5ChatMessage> resultList = messages;

        if (resultList == null) {
            QueryBuilder builder = dao.queryBuilder();
            List<WhereCondition> conditions = new ArrayList<>();
            conditions.add(getChatSessionCondition(sessionId));
            conditions.add(X5ChatDao.Properties.Status.eq(X5ChatStatus.UNREAD.ordinal()));
            builder.where(getChatUserKeyCondition(), conditions.toArray(new WhereCondition[0]));
            resultList = builder.list();
        }

        if (resultList != null) {
            // Only unread rows with a non-negative id are flipped, but the whole list is written
            // back in one transaction.
            for (X5ChatMessage postInfo : resultList) {
                if (postInfo != null && postInfo.getId() != null && postInfo.getId() >= 0
                        && postInfo.getStatus() == X5ChatStatus.UNREAD.ordinal()) {
                    postInfo.setStatus(X5ChatStatus.READ.ordinal());
                }
            }
            dao.updateInTx(resultList);
        }

        // The session's unread count is set to zero no matter how many rows changed status.
        QueryBuilder sessionBuilder = sessionDao.queryBuilder();
        sessionBuilder.where(userKeyCondition(), sessionKeyCondition(sessionId));

        List<GameNoticeBean> sessionInfoList = sessionBuilder.build().list();
        if (sessionInfoList != null && sessionInfoList.size() > 0) {
            GameNoticeBean one = sessionInfoList.get(0);
            one.setUnreadCount(0);
            sessionDao.update(one);
        }
        return true;
    }

    @Override
    public boolean clearSessionContent(String sessionId) {
        AbstractDao dao = SocialDbManager.getX5ChatDao();
        AbstractDao sessionDao = SocialDbManager.getX5SessionDao();
        if (dao == null || sessionDao == null) {
            return false;
        }

        // Deletes the conversation's messages but keeps its session row, with an empty preview and
        // zero unread, so it stays in the list.
        QueryBuilder builder = dao.queryBuilder();
        builder.where(getChatUserKeyCondition(), getChatSessionCondition(sessionId));

        builder.buildDelete().executeDeleteWithoutDetachingEntities();

        QueryBuilder sessionBuilder = sessionDao.queryBuilder();
        sessionBuilder.where(userKeyCondition(), sessionKeyCondition(sessionId));

        List<GameNoticeBean> sessionInfoList = sessionBuilder.build().list();
        if (sessionInfoList != null && sessionInfoList.size() > 0 && sessionInfoList.get(0) != null) {
            GameNoticeBean one = sessionInfoList.get(0);
            one.setLastMessage("");
            one.setUnreadCount(0);
            sessionDao.update(one);
        }
        return true;
    }

    @Override
    public boolean deleteAllChats(X51AppCozeType type) {
        AbstractDao dao = SocialDbManager.getX5ChatDao();
        AbstractDao sessionDao = SocialDbManager.getX5SessionDao();
        if (dao == null || sessionDao == null) {
            return false;
        }

        // The type argument is not used. Every row of the current user key is deleted from both tables.
        dao.queryBuilder().where(getChatUserKeyCondition()).buildDelete().executeDeleteWithoutDetachingEntities();
        sessionDao.queryBuilder().where(userKeyCondition()).buildDelete().executeDeleteWithoutDetachingEntities();
        return true;
    }

    @Override
    public List<X5ChatMessage> loadMessages(String session, int lastId, final int size, boolean loadNew) {
        AbstractDao dao = SocialDbManager.getX5ChatDao();
        if (dao == null) {
            return new ArrayList<>();
        }

        QueryBuilder builder = dao.queryBuilder();
        List<WhereCondition> conditions = new ArrayList<>();
        conditions.add(getChatSessionCondition(session));
        if (lastId != Integer.MAX_VALUE) {
            conditions.add(X5ChatDao.Properties.Id.le(Long.valueOf(lastId)));
        }

        builder.where(getChatUserKeyCondition(), conditions.toArray(new WhereCondition[0]));
        // Descending order with a limit takes the newest size rows. loadNew flips them to
        // ascending. With ids 1 to 10, lastId 6 and size 3, the result is 6, 5, 4, or 4, 5, 6 with
        // loadNew.
        builder.orderDesc(X5ChatDao.Properties.Id);
        builder.limit(size);

        List<X5ChatMessage> records = builder.build().list();
        if (loadNew) {
            Collections.reverse(records);
        }
        return records == null ? new ArrayList<>() : records;
    }

    /**
     * Returns at most 100 sessions of the current user, pinned rows first, then newest update
     * time.
     */
    public List<GameNoticeBean> getRecentSessions() {
        AbstractDao x5SessionDao = SocialDbManager.getX5SessionDao();
        if (x5SessionDao == null) {
            return new ArrayList<>();
        }
        QueryBuilder builder = x5SessionDao.queryBuilder();
        builder.where(userKeyCondition());
        builder.limit(100);
        builder.orderDesc(X5SessionDao.Properties.IsTop, X5SessionDao.Properties.UpdateTime);
        List<GameNoticeBean> result = builder.list();
        return result == null ? new ArrayList<>() : result;
    }

    /**
     * The maximum is taken over all users' rows, with no user key filter, so ids seeded from it do
     * not collide with any stored row. An empty table gives 0.
     */
    private long getMaxChatId(AbstractDao dao) {
        List<X5ChatMessage> latest = dao.queryBuilder().orderDesc(X5ChatDao.Properties.Id).limit(1).list();
        return latest != null && !latest.isEmpty() && latest.get(0).getId() != null ? latest.get(0).getId() : 0;
    }

    /**
     * Matches the session table's session column against the peer key.
     */
    public final WhereCondition sessionKeyCondition(String sessionKey) {
        return X5SessionDao.Properties.Session.eq(sessionKey);
    }

    /**
     * Scopes session rows to the current user key, like getChatUserKeyCondition does for messages.
     */
    public final WhereCondition userKeyCondition() {
        return X5SessionDao.Properties.UserKey.eq(UserKeyGenerator.generateUserKey());
    }

}
