/*
 * Models the rows of a social contact list. Each SocialContactItem fixes an itemType code and a
 * category in its constructor and fills at most one payload field: contactInfo, chatEvent or
 * contactEvent. SocialContactCategory provides shared static instances whose enabled flag and
 * unread/total counts are mutable state visible to every user of the class; toggle, disable and
 * setCounts change that state and resetAll clears most of it. SocialContactPayload holds the plain
 * data of a single contact.
 */
package com.h3d.x51gameapp.ui.view.social;

import com.h3d.x51app.framework.network.callcenter.event.GlobalPlayerId;
import com.h3d.x51gameapp.module.social.event.ContactSingle;
import com.h3d.x51gameapp.module.social.event.PlayerInfoData;
import com.h3d.x51gameapp.module.social.event.X5CEventX51AppPocketReqCozeContactsUI.X5ContactUiType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public class SocialContactItem {
    /**
     * UI control
     */
    @Retention(RetentionPolicy.SOURCE)
    @Target({ElementType.FIELD, ElementType.PARAMETER, ElementType.METHOD})
    public @interface UiHint { }

    /**
     * UI Type
     */
    @UiHint
    public static final int TYPE_CONTACT = 1;
    /**
     * Each constructor assigns exactly one of these codes: contact 1, category 2, chat 3,
     * address-book 4, and the three-argument chat constructor 5.
     */
    public static final int TYPE_CATEGORY = 2;
    public static final int TYPE_CHAT = 3;
    public static final int TYPE_CONTACT_EVENT = 4;

    public static final int TYPE_5 = 5;
    public static final int TYPE_6 = 6;
    public static final int TYPE_7 = 7;

    /**
     * Final and set by the constructor. It tells which payload field was filled; the other payload
     * fields stay null.
     */
    @UiHint
    public final int itemType;                   // 大类型
    public final SocialContactCategory category; // 大 类别
    public SocialContactPayload contactInfo;     // 联系人
    public ContactSingle chatEvent = null; //聊天联系人
    public PlayerInfoData contactEvent = null;
    /**
     * Starts false and is not changed by this class.
     */
    public boolean selected = false;           // 选中

    /**
     * 单一联系人
     */
    public SocialContactItem(SocialContactPayload info) {
        // A single contact is always filed under the shared PLAYER_INFO category, and chatEvent
        // and contactEvent stay null.
        this.itemType = TYPE_CONTACT;
        this.category = SocialContactCategory.PLAYER_INFO; // 默认为个人
        this.contactInfo = info;
    }

    /**
     * 选项分类
     */
    public SocialContactItem(SocialContactCategory category) {
        // A category row carries no payload. All three payload fields remain null.
        this.itemType = TYPE_CATEGORY;
        this.category = category;
    }

    /**
     * 聊天联系人
     */
    public SocialContactItem(SocialContactCategory category, ContactSingle chat) {
        // contactInfo is left null here, so users of a TYPE_CHAT row read chatEvent.
        this.itemType = TYPE_CHAT;
        this.category = category;
        this.chatEvent = chat;
    }

    /**
     * 通讯录联系人
     */
    public SocialContactItem(PlayerInfoData chat) {
        this.itemType = TYPE_CONTACT_EVENT;
        // Address-book entries are always filed under GROUP_CHAT, with contactInfo and chatEvent
        // left null.
        this.category = SocialContactCategory.GROUP_CHAT;
        this.contactEvent = chat;
    }

    public SocialContactItem(SocialContactCategory category, ContactSingle chat, boolean isSelf) {
        // This gives the same row as the two-argument chat constructor except for the type code
        // TYPE_5.
        this.itemType = TYPE_5;
        this.category = category;
        this.chatEvent = chat;
    }

    /**
     * 联系人种类
     */
    public final static class SocialContactCategory {

        /**
         * These categories are shared static instances. Their enabled flag and counts are global
         * state, changed by toggle and setCounts and cleared by resetAll. Player info, group chat,
         * blacklist, stranger, pinned and other-game have no uiType.
         */
        public final static SocialContactCategory PLAYER_INFO = new SocialContactCategory(null, "个人", false);
        public final static SocialContactCategory GROUP_CHAT = new SocialContactCategory(null, "群组聊天", false);
        public final static SocialContactCategory FRIEND = new SocialContactCategory(X5ContactUiType.Friend, "家族好友", false);
        public final static SocialContactCategory GLOBAL = new SocialContactCategory(X5ContactUiType.Global, "跨服好友", false);
        public final static SocialContactCategory GROUP = new SocialContactCategory(X5ContactUiType.Group, "圈子好友", false);
        public final static SocialContactCategory GUILD = new SocialContactCategory(X5ContactUiType.Guild, "舞团好友", false);
        public final static SocialContactCategory CARD = new SocialContactCategory(X5ContactUiType.Card, "名片夹", false);
        public final static SocialContactCategory ANONYMOUS = new SocialContactCategory(X5ContactUiType.Anonymous, "匿名家族", false);
        public final static SocialContactCategory GLOVER = new SocialContactCategory(X5ContactUiType.Glover, "情缘好友", false);
        public final static SocialContactCategory BLACKLIST = new SocialContactCategory(null, "黑名单", false);
        public final static SocialContactCategory STRANGER = new SocialContactCategory(null, "陌生人", false);
        public final static SocialContactCategory PINNED = new SocialContactCategory(null, "置顶", false);
        public final static SocialContactCategory OTHER_GAME = new SocialContactCategory(null, "其他游戏", false);

        /**
         * 分类标签
         */
        public final String label;

        /**
         * 界面类型
         */
        public final X5ContactUiType uiType;

        /**
         * 分类计数器
         */
        public int unreadCount = 0;
        /**
         * Both counts start at 0 and are always overwritten together by setCounts.
         */
        public int totalCount = 0;

        /**
         * 是否选中Item
         */
        public boolean enabled;

        /**
         * 构造方法
         */
        public SocialContactCategory(X5ContactUiType uiType, String label, boolean enabled) {
            // Every static instance passes false, so all categories start disabled.
            this.uiType = uiType;
            this.label = label;
            this.enabled = enabled;
        }

        /**
         * 切换Enable
         */
        public void toggle() {
            // Flips the flag on the shared instance, so the change is seen everywhere the category
            // is used.
            this.enabled = !this.enabled;
        }

        /**
         * Stores both values as given, with no range check.
         */
        public void setCounts(int unreadCount, int totalCount) {
            this.unreadCount = unreadCount;
            this.totalCount = totalCount;
        }

        /**
         * 关闭
         */
        public final void disable() {
            this.enabled = false;
        }

        /**
         * 全部关闭
         */
        public static void resetAll() {
            // PLAYER_INFO and ANONYMOUS are not touched here, so their enabled flag and counts
            // survive a reset.
            GROUP_CHAT.disable();
            FRIEND.disable();
            GLOBAL.disable();
            GROUP.disable();
            GUILD.disable();
            GLOVER.disable();
            CARD.disable();
            BLACKLIST.disable();//黑名单
            // PINNED and OTHER_GAME are not reset either, so their flags and counts also carry
            // over.
            STRANGER.disable();//陌生人

            //清空计数器
            GROUP_CHAT.setCounts(0, 0);
            FRIEND.setCounts(0, 0);
            GLOBAL.setCounts(0, 0);
            GROUP.setCounts(0, 0);
            GUILD.setCounts(0, 0);
            GLOVER.setCounts(0, 0);
            CARD.setCounts(0, 0);
            BLACKLIST.setCounts(0, 0);
            STRANGER.setCounts(0, 0);
        }
    }

    /**
     * 联系人负载对象
     */
    public final static class SocialContactPayload {

        public GlobalPlayerId playerId;
        public int code;
        public String name;
        public String subtitle;
        public int count;
        public String extra;

        /**
         * 构造方法
         */
        public SocialContactPayload(GlobalPlayerId playerId, int code, String name, String subtitle,
                                    int count, String extra) {
            // Arguments are stored as given, with no null or range checks. All fields stay public
            // and mutable afterwards.
            this.playerId = playerId;
            this.code = code;
            this.name = name;
            this.subtitle = subtitle;
            this.count = count;
            this.extra = extra;
        }
    }
}
