/*
 * Builds and fills the rows of a RecyclerView contact list. The static create factory turns a
 * view-type number into one of five holder classes, and bind stores the row's SocialContactItem in
 * the shared item field before calling the subclass's onBind, so click handlers later act on the
 * item last bound. Image loading, data lookups and most user actions go through the adapter
 * listener given at construction, which is null only for EmptyHolder. A GroupHolder header hands
 * its clicks to GroupToggleListener, which starts the arrow rotation whose start flips the
 * category's open state.
 */
package com.h3d.x51gameapp.ui.view.social;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.h3d.x51app.framework.application.FontManager;
import com.h3d.x51app.framework.network.callcenter.event.GlobalPlayerId;
import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.x51app.framework.utils.ClickUtil;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51gameapp.application.AppConstants;
import com.h3d.x51gameapp.module.common.bean.X5X51RoleOnlineModel;
import com.h3d.x51gameapp.module.login.event.X5PlayerSex;
import com.h3d.x51gameapp.module.select_server.IdcListManager;
import com.h3d.x51gameapp.module.select_server.X5ServerInfo;
import com.h3d.x51gameapp.module.social.bean.X5GameId;
import com.h3d.x51gameapp.module.social.event.ContactSingle;
import com.h3d.x51gameapp.module.social.event.X5FriendType;
import com.h3d.x51gameapp.ui.view.social.SocialContactItem.SocialContactCategory;
import com.h3d.x51gameapp.ui.view.social.SocialContactItem.SocialContactPayload;
import com.h3d.x51gameapp.utils.tglog.X5TGLogUtils;
import com.tencent.qqxwandroid.R;

import app.flutter.FlutterChannelHandler;
import app.social.chat.AvatarImageLoader;
import app.social.chat.SocialTimeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 联系人列表条目
 */
public abstract class ContactItemHolder extends RecyclerView.ViewHolder {

    /**
     * 适配器监听器
     */
    public final ContactsAdapter.ContactsAdapterListener listener;
    /**
     * Row data from the latest bind, null until bind first runs; onClick, onLongClick,
     * updateHeaderHeight and GroupToggleListener all read this field rather than a parameter.
     */
    public SocialContactItem item = null;

    /**
     * Subclasses here dereference listener; only EmptyHolder passes null, and GroupHolder and
     * UserHolder constructors call it without a null check, so they need a non-null listener.
     */
    public ContactItemHolder(@NonNull View itemView, ContactsAdapter.ContactsAdapterListener listener) {
        super(itemView);
        this.listener = listener ;
    }

    /**
     * Maps the adapter's view type to a holder: 1 game row, 2 category header, 3 user row, 4
     * official row, and 5 a UserHolder built on the x5_item_contact_re_packet layout instead of
     * the user layout.
     */
    public static ContactItemHolder create(int type, LayoutInflater inflater, ViewGroup parent, ContactsAdapter.ContactsAdapterListener l) {
        if (1 == type)
            return new GameHolder(inflater.inflate(R.layout.x5_item_contact_game, parent, false), l);

        if (2 == type)
            return new GroupHolder(inflater.inflate(R.layout.x5_item_contact_group, parent, false), l);

        if (3 == type)
            return new UserHolder(inflater.inflate(R.layout.x5_item_contact_user, parent, false), l);

        if (4 == type) {
            return new OfficialHolder(inflater.inflate(R.layout.x5_item_contact_official, parent, false), l);
        }

        if (5 == type) {
            return new UserHolder(inflater.inflate(R.layout.x5_item_contact_re_packet, parent, false), l);
        }

        // Any other type, including 0 or negatives, gets a bare View with no listener, so the row
        // draws nothing and ignores binds.
        return new EmptyHolder(new View(inflater.getContext()));
    }


    /**
     * 绑定数据
     */
    public void bind(SocialContactItem item, int position, Context ctx) {
        // Stored before onBind so that the subclass and every later click handler see the same
        // item.
        this.item = item ;
        onBind(item, position, ctx) ;
    }

    /**
     * 由子类实现，绑定数据到界面
     */
    public abstract void onBind(SocialContactItem item, int position, Context ctx);

    /**
     * No-op by default; GroupHolder, UserHolder and OfficialHolder override it to control their
     * divider, while GameHolder and EmptyHolder keep this empty version.
     */
    public void updateLineVisibility(boolean hasNext, boolean isGameInfo) {
        //空实现
    }

    /**
     * 查找绑定界面
     */
    public final <T extends View> T findView(@IdRes int resId) {
        // The generic return lets a field of any View subtype take the result without a cast; a
        // mismatched type throws ClassCastException at the assignment, and an id missing from the
        // layout yields null.
        return itemView.findViewById(resId);
    }

    /**
     * 加载联系人角色头像
     *
     * @param iv     头像渲染
     * @param pstId  pstId
     * @param career 职业
     * @param dimen  尺寸
     */
    public final void loadRoleAvatar(ImageView iv, GlobalPlayerId pstId, int career, int dimen) {
        // Without a listener nothing is loaded, so the ImageView keeps whatever drawable it
        // already had.
        if (listener != null) {
            listener.loadRoleAvatar(iv, pstId, career, dimen);
        }
    }

    /**
     * 加载联系人卡牌头像
     *
     * @param iv    头像渲染
     * @param url   图片地址
     * @param dimen 尺寸
     */
    public final void loadCardImage(ImageView iv, String url, int dimen) {
        // Same guard as loadRoleAvatar: a null listener leaves the ImageView unchanged.
        if (listener != null) {
            listener.loadCardImage(iv, url, dimen);
        }
    }

    /**
     * 空布局
     */
    public static final class EmptyHolder extends ContactItemHolder {

        public EmptyHolder(@NonNull View itemView) {
            // Passes a null listener, so this holder never loads images or handles clicks.
            super(itemView, null);
        }

        @Override
        public void onBind(SocialContactItem item, int position, Context ctx) {
            //空实现
        }
    }

    /**
     * 类别布局
     */
    public static final class GroupHolder extends ContactItemHolder {

        /**
         * Field initializers run after super(itemView, l) returns, so itemView is already set when
         * findView looks these views up.
         */
        public final TextView titleView = findView(R.id.item_contact_group_title);
        public final TextView numberView = findView(R.id.item_contact_group_number);
        public final ImageView switchView = findView(R.id.item_contact_group_switch);
        public final RelativeLayout headerLayout = findView(R.id.rl_title);
        public final View lineView = findView(R.id.item_contact_group_line);

        /**
         * Set once from listener.getData() at construction; GroupToggleListener indexes it by the
         * bound position to check that the clicked header still matches.
         */
        public List<SocialContactItem> items;

        public GroupHolder(@NonNull View itemView,ContactsAdapter.ContactsAdapterListener l) {
            super(itemView,l);
            items = l.getData();
            FontManager.getInstance().applyBoldToView(itemView);
        }

        /**
         * Static accessor used by GroupToggleListener to reach the arrow icon it animates.
         */
        public static ImageView switchIcon(GroupHolder holder) {
            return holder.switchView;
        }

        @Override
        public void onBind(SocialContactItem item, int position, Context ctx) {
            // Rows with no category are hidden and skip everything below, so their views keep the
            // values from their previous bind.
            itemView.setVisibility(item != null && item.category != null ? View.VISIBLE : View.GONE);

            SocialContactCategory category;
            if (item != null && (category = item.category) != null) {
                // A fresh GroupToggleListener per bind captures this position and category; on
                // click it compares them against items and drops the click if the row at that
                // position now holds a different uiType.
                this.itemView.setOnClickListener(new GroupToggleListener(this, category, position, ctx));

                titleView.setText(category.label);
                // A null ctx skips the colour reset, leaving the colours already on the views.
                if (ctx != null) {
                    headerLayout.setBackgroundColor(ContextCompat.getColor(ctx, R.color.x5_bg));
                    titleView.setTextColor(ContextCompat.getColor(ctx, R.color.x5_text));
                    numberView.setTextColor(ContextCompat.getColor(ctx, R.color.x5_text));
                }
                // Counts appear as unread over total, e.g. unreadCount 3 and totalCount 10 show
                // "(3/10)".
                numberView.setText("(" + category.unreadCount + "/" + category.totalCount + ")");
                // The GROUP_CHAT category hides the count entirely.
                numberView.setVisibility(category != SocialContactCategory.GROUP_CHAT ? View.VISIBLE : View.GONE);
                switchView.setImageResource(category.enabled ? R.drawable.x5_social_contact_group_open : R.drawable.x5_social_contact_group_close);
                // An empty category (totalCount 0 or less) always gets the collapsed height, even
                // when enabled is true.
                if (category.totalCount > 0) {
                    updateHeaderHeight(category.enabled);
                } else {
                    updateHeaderHeight(false);
                }
            }
        }

        /**
         * Open headers are 44dp when the bound item's label is exactly "群组聊天" and 41dp otherwise;
         * closed headers are 55dp. The label comes from the item field, not from the category
         * given to onBind, so bind must have stored an item whose category is non-null.
         */
        public final void updateHeaderHeight(boolean isOpen) {
            ViewGroup.LayoutParams layoutParams = headerLayout.getLayoutParams();
            if (isOpen) {
                if (item != null) {
                    String label = item.category.label;
                    if (label != null && "群组聊天".equals(label)) {
                        layoutParams.height = DensityUtil.dpToPx(44);
                    } else {
                        layoutParams.height = DensityUtil.dpToPx(41);
                    }
                } else {
                    layoutParams.height = DensityUtil.dpToPx(41);
                }
            } else {
                layoutParams.height = DensityUtil.dpToPx(55);
            }
            // Assigning the params back is what makes the view pick up the new height; changing
            // the height field alone does not request a new layout.
            headerLayout.setLayoutParams(layoutParams);
        }

        @Override
        public void updateLineVisibility(boolean hasNext, boolean isGameInfo) {
            // Both arguments are ignored: header dividers are always INVISIBLE, which keeps their
            // space in the layout, unlike GONE.
            lineView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 游戏搜索按钮
     */
    public static final class GameHolder extends ContactItemHolder implements View.OnClickListener {

        public final ImageView iconView = findView(R.id.item_contact_game_icon);
        public final TextView detailView = findView(R.id.item_contact_game_detail);
        public final TextView nameView = findView(R.id.item_contact_game_name);

        public final View switchView;

        public GameHolder(@NonNull View itemView, ContactsAdapter.ContactsAdapterListener listener) {
            super(itemView, listener);
            nameView.setTypeface(ResourcesCompat.getFont(itemView.getContext(), R.font.x5_roboto_regular));
            switchView = findView(R.id.item_contact_game_switch);
            // The whole row is the only click target, and every click opens search through the
            // listener.
            itemView.setOnClickListener(this);
            FontManager.getInstance().applyBoldToView(itemView);
        }

        @Override
        public void onBind(SocialContactItem item, int position, Context ctx) {
            // Rows without contactInfo are hidden and skip the text and image updates below.
            itemView.setVisibility(item != null && item.contactInfo != null ? View.VISIBLE : View.GONE);
            SocialContactPayload chatGroup;
            if (item != null && (chatGroup = item.contactInfo) != null) {

                nameView.setText(chatGroup.name);
                // Detail is subtitle then level, e.g. subtitle "S" and count 30 show "S | Lv.30";
                // a null subtitle is printed as "null" by string concatenation.
                detailView.setText(chatGroup.subtitle + " | Lv." + chatGroup.count);

                // For the X51 game id the icon is a role avatar from playerId and code; any other
                // game id loads a card image from the extra URL. Both use 39.36dp converted to
                // pixels.
                if (listener.getGameid()==X5GameId.X51_GAME_ID.getValue()) {
                    loadRoleAvatar(
                            iconView,
                            chatGroup.playerId,
                            chatGroup.code,
                            DensityUtil.dpToPx(39.36f));
                } else {
                    loadCardImage(iconView, chatGroup.extra, DensityUtil.dpToPx(39.36f));
                }
            }

        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                listener.onSearchClick();
            }
        }
    }

    /**
     * 我的好友布局
     */
    public static final class UserHolder extends ContactItemHolder implements View.OnClickListener, View.OnLongClickListener {

        public ImageView avatarView = findView(R.id.item_contact_user_icon);
        public RelativeLayout bgParent = findView(R.id.rl_contact_user_bg_parent);
        public TextView nickView = findView(R.id.item_contact_user_nick);
        public ImageView sexView = findView(R.id.item_contact_user_sex);
        public TextView titleView = findView(R.id.item_contact_user_title);
        public TextView detailView = findView(R.id.item_contact_user_game_detail);
        public TextView friendView = findView(R.id.item_contact_user_friend);
        public TextView onlineView = findView(R.id.item_contact_user_online);
        public ImageView goButton = findView(R.id.item_contact_user_go);

        public RelativeLayout onlineLayout = findView(R.id.rl_online);
        public RelativeLayout onlineClickLayout = findView(R.id.rl_online_click);
        public ImageView flameView = findView(R.id.item_iv_flame);

        public View line2 = findView(R.id.v_line_2);
        public View line3 = findView(R.id.v_line_3);
        public View line4 = findView(R.id.v_line_4);
        public TextView sendCardView = findView(R.id.tv_send_card);
        public View lineView = findView(R.id.item_contact_user_line);

        /**
         * Online models keyed by pstid as a decimal string, fetched once at construction; onBind
         * looks up playerId.pstid + "" and passes the result, which may be null, to
         * SocialTimeUtil.
         */
        public HashMap<String, X5X51RoleOnlineModel> onlineMap;

        public UserHolder(@NonNull View itemView,ContactsAdapter.ContactsAdapterListener l) {
            super(itemView, l);
            // The go button, the row, the send-card button and the online areas all route to the
            // same onClick, which tells them apart by view id.
            goButton.setOnClickListener(this);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
            sendCardView.setOnClickListener(this);
            if (onlineLayout != null) {
                onlineLayout.setOnClickListener(this);
            }
            if (onlineClickLayout != null) {
                onlineClickLayout.setOnClickListener(this);
            }

            // Card-collecting mode is read only here: the row, go button and online click area
            // stop being clickable, the send-card button shows and the online block is removed.
            // onBind later reattaches the row listener, which makes the row clickable again, but
            // onClick in this mode reacts only to tv_send_card.
            if (l.getIsCollectCard()) {
                goButton.setClickable(false);
                itemView.setClickable(false);
                onlineClickLayout.setClickable(false);
                sendCardView.setVisibility(View.VISIBLE);
                onlineLayout.setVisibility(View.GONE);
            } else {
                sendCardView.setVisibility(View.GONE);
                onlineLayout.setVisibility(View.VISIBLE);
            }

            FontManager.getInstance().applyBoldToView(itemView);
            onlineMap = l.getX51OnlineMap();
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBind(SocialContactItem item, int position, Context ctx) {
            // Rows without chatEvent are hidden; the colour reset below still runs for them, but
            // no content is written.
            boolean visible = (item != null && item.chatEvent != null);
            itemView.setVisibility(visible ? View.VISIBLE : View.GONE);
            if (ctx != null){
                nickView.setTextColor(ContextCompat.getColor(ctx,R.color.x5_text));
                bgParent.setBackgroundColor(ContextCompat.getColor(ctx, R.color.x5_bg));
                detailView.setTextColor(ContextCompat.getColor(ctx,R.color.x5_text_sub));
                detailView.setTextColor(ContextCompat.getColor(ctx,R.color.x5_text_sub));
            }

            if (visible){
                ContactSingle chatGroup = item.chatEvent;
                SocialContactCategory category = item.category;
                // isTemporary and isStranger both test STRANGER, so every rule below that uses
                // either flag applies to strangers; hideOnline covers OTHER_GAME and STRANGER
                // rows.
                boolean isFriend = category == SocialContactCategory.FRIEND;
                boolean isTemporary = category == SocialContactCategory.STRANGER;
                boolean isCloseFriend = category == SocialContactCategory.GLOBAL;
                boolean isBlacklist = category == SocialContactCategory.BLACKLIST;
                boolean isOtherGame = category == SocialContactCategory.OTHER_GAME;
                boolean isStranger = category == SocialContactCategory.STRANGER;
                boolean isIntimate = category == SocialContactCategory.GLOVER;
                boolean hideOnline = (isOtherGame || isStranger);
                if (listener.getGameid()==X5GameId.X51_GAME_ID.getValue()) {
                    // Anonymous X51 contacts get a fixed icon instead of a loaded avatar: the male
                    // icon only when sex equals SEX_Male's value, the female icon for any other
                    // value.
                    if (chatGroup.anonymous) {//匿名
                        if (X5PlayerSex.SEX_Male.value == chatGroup.sex) {
                            avatarView.setImageResource(R.drawable.x5_icon_anonymous_nan);
                        } else {
                            avatarView.setImageResource(R.drawable.x5_icon_anonymous_nv);
                        }
                    } else {
                        loadRoleAvatar(
                                avatarView,
                                chatGroup.playerId,
                                chatGroup.portraitInfo,
                                DensityUtil.dpToPx(79));
                    }
                } else {
                    loadCardImage(avatarView, chatGroup.avatarUrl, DensityUtil.dpToPx(79));
                }
                if (chatGroup.anonymous) {
                    // Anonymous contacts get the "[匿名]" prefix in front of their display name.
                    nickView.setText("[匿名]" + chatGroup.getDisplayName());
                } else {
                    nickView.setText(chatGroup.getDisplayName());
                }


                // The relation title is hidden on blacklist rows or when relationName is empty;
                // the mobile and X52 branches below replace this title with their own.
                titleView.setVisibility(isBlacklist || TextUtils.isEmpty(chatGroup.relationName) ? View.GONE : View.VISIBLE);
                titleView.setText(chatGroup.relationName);

                String level = "Lv." + chatGroup.level;

                // detailText is built in stages, e.g. a FRIEND with nick "Ann", a known zone named
                // "Z1" and level 12 ends as "Ann | Z1 | Lv.12", while an OTHER_GAME row shows only
                // the zone name.
                String detailText = "";
                boolean showNickName = isFriend || isCloseFriend || isBlacklist;
                if (showNickName && !TextUtils.isEmpty(chatGroup.nick)) {
                    detailText = chatGroup.nick;
                }

                // Only FRIEND, OTHER_GAME and BLACKLIST rows look up the zone; an unknown zone id
                // 7 appears as "未知大区7".
                if (isFriend || isOtherGame || isBlacklist) {
                    IdcListManager idcListManager = IdcListManager.getInstance(ctx);
                    X5ServerInfo server = idcListManager.getServerByZoneId(chatGroup.playerId.zoneid);
                    if (server != null) {
                        String zoneName = (isOtherGame ? server.getName() : detailText + " | " + server.getName());
                        detailText = zoneName;
                    } else {
                        String emptyName = (isOtherGame ? "未知大区" + chatGroup.playerId.zoneid : detailText + " | " + "未知大区" + chatGroup.playerId.zoneid);
                        detailText = emptyName;
                    }
                }
                // Every category except OTHER_GAME gets the level appended, or the level alone
                // when nothing precedes it, e.g. a GLOVER row at level 5 shows "Lv.5".
                if (!isOtherGame) {
                    detailText = !TextUtils.isEmpty(detailText) ? (detailText + " | " + level) : level;
                }

                // The mobile and X52 game ids widen the online block to 180 raw pixels, not dp.
                // Mobile always rebuilds the detail from nick, adding zoneName when the contact's
                // zone differs from the listener's, e.g. "nick | zoneName | Lv.3". X52 replaces
                // the detail with zoneName and level only when the zones differ, and otherwise
                // keeps the text built above.
                if (listener.getGameid() == X5GameId.X5_MOBILE_GAME_ID.getValue()) {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) onlineLayout.getLayoutParams();
                    params.width = 180;
                    onlineLayout.setLayoutParams(params);
                    if (listener.getZoneId() != chatGroup.playerId.zoneid) {
                        detailText = chatGroup.nick + " | " + chatGroup.zoneName + " | " + level;
                    } else {
                        detailText = chatGroup.nick + " | " + level;
                    }
                    titleView.setVisibility(TextUtils.isEmpty(chatGroup.mobileTitle) ? View.GONE : View.VISIBLE);
                    titleView.setText(chatGroup.mobileTitle);
                } else if (listener.getGameid() == X5GameId.X52_GAME_ID.getValue()) {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) onlineLayout.getLayoutParams();
                    params.width = 180;
                    onlineLayout.setLayoutParams(params);
                    if (listener.getZoneId() != chatGroup.playerId.zoneid) {
                        detailText = chatGroup.zoneName + " | " + level;
                    }
                    titleView.setVisibility(TextUtils.isEmpty(chatGroup.x52Title) ? View.GONE : View.VISIBLE);
                    titleView.setText(chatGroup.x52Title);
                }


                // Strangers and anonymous contacts never show the detail line, whatever their
                // level; when it is hidden, setText is skipped and the old text stays in the view.
                if ((isTemporary||chatGroup.anonymous)||(isStranger&&chatGroup.level==0)) {
                    detailView.setVisibility(View.GONE);                           //临时好友无等级无区名
                } else {
                    detailView.setVisibility(View.VISIBLE);
                    detailView.setText(detailText);
                }


                // The friendship value is shown only for FRIEND, GLOBAL and GLOVER rows.
                boolean idcCat = (isFriend || isCloseFriend || isIntimate);

                friendView.setVisibility(idcCat ? View.VISIBLE : View.GONE);

                // Those same categories show line3 and line4 instead of line2; line3 and line4 are
                // used whenever line2 exists.
                if (line2 != null) {
                    if (isFriend || isCloseFriend || isIntimate){
                        line2.setVisibility(View.GONE);
                        line3.setVisibility(View.VISIBLE);
                        line4.setVisibility(View.VISIBLE);
                    } else {
                        line2.setVisibility(View.VISIBLE);
                        line3.setVisibility(View.GONE);
                        line4.setVisibility(View.GONE);
                    }
                }

                // Values above 999999999 show as "999999999+"; GLOVER rows use the 亲密值 label, all
                // others 友好度. The text is set even when friendView is hidden.
                friendView.setText((isIntimate?"亲密值：" : "友好度：") + (chatGroup.amity > 999999999 ? "999999999+" : chatGroup.amity));
                // A negative onlineState, or a category in hideOnline, hides the online label.
                onlineView.setVisibility(chatGroup.onlineState < 0 || hideOnline ? View.GONE : View.VISIBLE);
                String[] status;

                // X51 friends, close friends and anonymous contacts get a last-seen status that
                // also uses offlineTime; other X51 rows get a plain online status; other games map
                // onlineState directly. The result holds the text at index 0 and an optional
                // colour string at index 1.
                if (listener.getGameid() == X5GameId.X51_GAME_ID.getValue()) {
                    if (isFriend || isCloseFriend || chatGroup.anonymous) {
                        status = SocialTimeUtil.getLastSeenStatus(chatGroup.onlineState, chatGroup.offlineTime, onlineMap.get(chatGroup.playerId.pstid + ""));

                    } else {
                        status = SocialTimeUtil.getOnlineStatus(chatGroup.onlineState, onlineMap.get(chatGroup.playerId.pstid + ""));
                    }
                } else {
                    status = SocialTimeUtil.getStatusFromEnum(chatGroup.onlineState);
                }

                boolean isOffline = false;
                if (status != null && status.length > 0) {
                    onlineView.setText(status[0]);
                    if (status.length > 1) {
                        // Color.parseColor throws IllegalArgumentException for a colour string it
                        // cannot parse.
                        onlineView.setTextColor(Color.parseColor(status[1]));
                    }
                    // Offline is detected by the status text containing "离线", not by onlineState.
                    isOffline = status[0].contains("离线");
                }

                // Only TYPE_5 rows of an offline blacklisted contact lose the go button and row
                // click; every other bind restores both, which matters for recycled holders.
                if (item.itemType == SocialContactItem.TYPE_5 && isBlacklist && isOffline) {
                    goButton.setVisibility(View.GONE);
                    goButton.setOnClickListener(null);
                    itemView.setOnClickListener(null);
                } else {
                    goButton.setVisibility(View.VISIBLE);
                    goButton.setOnClickListener(this);
                    itemView.setOnClickListener(this);
                }

                /**
                 *    设置性别图标
                 */

                if (listener.getGameid() == X5GameId.X51_GAME_ID.getValue()) {

                    // For X51, non-anonymous OTHER_GAME rows keep the sex icon's space but hide
                    // it; other rows show it only for the male or female value.
                    sexView.setVisibility(isOtherGame&&!chatGroup.anonymous ? View.INVISIBLE : (X5PlayerSex.SEX_Male.value == chatGroup.sex || X5PlayerSex.SEX_Female.value == chatGroup.sex? View.VISIBLE: View.INVISIBLE));

                    // The icon is set even when hidden: male for SEX_Male, female for any other
                    // value.
                    sexView.setImageResource((X5PlayerSex.SEX_Male.value == chatGroup.sex ? R.drawable.x5_icon_nan : R.drawable.x5_icon_nv));


                } else if(chatGroup.deactivated){
                    // Deactivated accounts outside X51 override what was set above: no sex icon, a
                    // fixed "已注销的账号" nickname, no go button and a default avatar.
                    sexView.setVisibility(View.GONE);
                    nickView.setText("已注销的账号");
                    goButton.setVisibility(View.GONE);
                    AvatarImageLoader.loadAvatar("RedPacket", R.drawable.x5_icon_morentouxiang, avatarView, "", DensityUtil.dpToPx(39.36f), 0);
                }else {

                    //增加了判断游戏ID为52的时候判断pstID的相同隐藏按钮的逻辑

                    if (listener.getGameid() == X5GameId.X52_GAME_ID.getValue()){
                        // For X52, a contact whose pstid string equals selfPstId gets no go button
                        // and a disabled online click area; selfPstId must be non-null here.
                        if (chatGroup.selfPstId.equals(chatGroup.playerId.pstid+"")){
                            goButton.setVisibility(View.GONE);
                            onlineClickLayout.setEnabled(false);
                        }else {
                            onlineClickLayout.setEnabled(true);
                            goButton.setVisibility(View.VISIBLE);

                        }

                    }else {
                        // Other game ids restore the go button and online click area in case a
                        // recycled holder had them turned off.
                        onlineClickLayout.setEnabled(true);
                        goButton.setVisibility(View.VISIBLE);
                    }

                    sexView.setVisibility(View.VISIBLE);

                    // Only codes 1 and 2 set an image; any other code leaves the view visible with
                    // the image it already had.
                    if (chatGroup.sex == 1) {
                        sexView.setImageResource(R.drawable.x5_icon_nan);

                    }else if (chatGroup.sex == 2) {
                        sexView.setImageResource(R.drawable.x5_icon_nv);
                    }
                }

                // Reset first so that a recycled row never keeps a flame; only FRIEND and GLOBAL
                // rows with hotLevel from 1 to FLAME_ICONS.length show one, e.g. hotLevel 1 uses
                // FLAME_ICONS[0].
                flameView.setVisibility(View.GONE);

                if ((isFriend||isCloseFriend)&&chatGroup.hotLevel > 0 && chatGroup.hotLevel <= AppConstants.FLAME_ICONS.length) {
                    flameView.setVisibility(View.VISIBLE);
                    int drawableId = AppConstants.FLAME_ICONS[chatGroup.hotLevel - 1];
                    flameView.setImageDrawable(DrawableUtils.loadDrawable(flameView.toString(), drawableId));
                }
            }
        }

        /**
         * 设置联系人条目，是否有下一个条目，是否是游戏信息的更新
         *
         * @param hasNext    是否有下一个
         * @param isGameInfo 是否是游戏信息模型的更新
         */
        @Override
        public void updateLineVisibility(boolean hasNext, boolean isGameInfo) {
            // The divider shows only when another row follows and the update is not a game-info
            // update; otherwise it is INVISIBLE, keeping its space.
            lineView.setVisibility(hasNext && !isGameInfo ? View.VISIBLE : View.INVISIBLE);
        }

        @Override
        public void onClick(View v) {
            // Rapid repeat clicks are dropped, then the click needs a bound contact with a
            // playerId.
            if (ClickUtil.isFastClick()) {
                return;
            }
            if (item != null && item.chatEvent != null && item.chatEvent.playerId != null) {
                if (listener == null) {
                    return;
                }
                ContactSingle s = item.chatEvent;
                int viewId = v.getId();
                // In card-collecting mode only the send-card button does anything; every other
                // view id is ignored.
                if (listener.getIsCollectCard()) {
                    if (R.id.tv_send_card == viewId) {
                        HashMap<String, Object> targetMap = new HashMap<>();
                        // The target id defaults to pstid, but X51 joins account, zone and pstid,
                        // e.g. account 100, zone 2 and pstid 3 give "100_2_3". sendType is "2",
                        // "3" or "4" by game id, and empty for any other id.
                        String xid = s.playerId.pstid + "";
                        String sendType = "";

                        if (listener.getGameid() == X5GameId.X51_GAME_ID.getValue()) {
                            xid = s.playerId.account + "_" + s.playerId.zoneid + "_" + s.playerId.pstid;
                            sendType = "2";
                        } else if (listener.getGameid() == X5GameId.X52_GAME_ID.getValue()) {
                            sendType = "3";
                        } else if (listener.getGameid() == X5GameId.X5_MOBILE_GAME_ID.getValue()) {
                            sendType = "4";
                        }

                        targetMap.put("sendType", sendType);
                        String cardId = listener.getCardId();
                        // An empty or null cardId is sent as 0; a non-numeric one makes
                        // Integer.parseInt throw NumberFormatException.
                        targetMap.put("cardId", Integer.parseInt(TextUtils.isEmpty(cardId) ? "0" : cardId));
                        targetMap.put("nickName", item.chatEvent.nick);
                        targetMap.put("userId", "");
                        targetMap.put("timUserId", "");
                        //pstId
                        targetMap.put("pstId", xid);
                        //大区Id
                        targetMap.put("zoneId", item.chatEvent.playerId.zoneid + "");
                        //qq
                        targetMap.put("qq", item.chatEvent.playerId.account + "");
                        // 新增来源字段
                        Map<?, ?> sendMsgLogMap = X5TGLogUtils.Companion.getTgSendMsgLogMap();
                        // The tracking fields sourcePage, cardPoolId and isRepeat are copied as
                        // strings only when the log map has them.
                        if (sendMsgLogMap != null) {
                            Object sourcePage = sendMsgLogMap.get("sourcePage");
                            //sourcePage 来源页面
                            //cardPoolId 卡池id
                            Object cardPoolId = sendMsgLogMap.get("cardPoolId");
                            Object isRepeat = sendMsgLogMap.get("isRepeat");
                            if (sourcePage != null) {
                                targetMap.put("sourcePage", sourcePage.toString());
                            }
                            if (cardPoolId != null) {
                                targetMap.put("cardPoolId", cardPoolId.toString());
                            }
                            if (isRepeat != null) {
                                targetMap.put("isRepeat", isRepeat.toString());
                            }
                        }
                        FlutterChannelHandler.getInstance().notifyFlutterWithParams("x5_card_present_action", targetMap);
                    }
                } else {
                    // The go button and online click area open the contact menu; for X51 an
                    // online-privacy query for this one character is first sent to Flutter. Any
                    // other id, such as the row itself, reaches onContactLongPress unless the
                    // contact is anonymous.
                    if (viewId == R.id.item_contact_user_go || viewId == R.id.rl_online_click) {
                        if(listener.getGameid()==X5GameId.X51_GAME_ID.getValue()) {
                            HashMap<String, Object> targetMap = new HashMap<>();
                            // 声明一个 List 来存放多个 HashMap
                            List<HashMap<String, Object>> characterIdsList = new ArrayList<>();
                            //查询权限
                            if (item != null && item.chatEvent != null && item.chatEvent.playerId != null) {
                                HashMap<String, Object> characterIdsMap = new HashMap<>();
                                characterIdsMap.put("pstid", item.chatEvent.playerId.pstid + "");
                                characterIdsMap.put("zone_id", item.chatEvent.playerId.zoneid);
                                characterIdsList.add(characterIdsMap);
                                targetMap.put("character_ids", characterIdsList);

                                FlutterChannelHandler.getInstance().notifyFlutterWithParams("getCharacterOnlinePrivacySettings", targetMap);
                            }
                        }

                        //弹菜单
                        listener.onContactMenu(item.chatEvent);
                    } else if (!s.anonymous){
                        listener.onContactLongPress(s);
                    }
                }
            }
        }

        @Override
        public boolean onLongClick(View v) {
            // Only X51 rows whose chatEvent has type FT_Relation or whose category is FRIEND
            // select the contact; all others do nothing.
            if(listener!=null && item!=null) {
                if (listener.getGameid() == X5GameId.X51_GAME_ID.getValue()) {
                    if(item.chatEvent!=null){
                        if( item.chatEvent.type == X5FriendType.FT_Relation.ordinal() || item.category == SocialContactCategory.FRIEND){
                            listener.onContactSelected(item.chatEvent);
                        }
                    }
                }
            }
            // Always true, so the long press is consumed and no click follows it.
            return true;
        }
    }


    /**
     * Row hosting an X5MessageGroupView; onBind writes nothing, so its content comes from the view
     * and the listener set as its provider.
     */
    public static final class OfficialHolder extends ContactItemHolder implements View.OnClickListener {

        public final X5MessageGroupView groupView = findView(R.id.chat_recent_group);
        public final View lineView = findView(R.id.item_contact_official_line);

        public OfficialHolder(@NonNull View itemView, ContactsAdapter.ContactsAdapterListener listener) {
            super(itemView, listener);
            // The listener is set as the group view's provider and is handed the view once here,
            // not on each bind.
            groupView.setOnClickListener(this);
            groupView.setProvider(listener);
            if (listener != null) {
                listener.onMessageGroupClick(groupView);
            }
            FontManager.getInstance().applyBoldToView(itemView);
        }

        @Override
        public void onBind(SocialContactItem item, int position, Context ctx) {
            //空实现
        }

        /**
         * 设置联系人条目，是否有下一个条目，是否是游戏信息的更新
         *
         * @param hasNext    是否有下一个
         * @param isGameInfo 是否是游戏信息模型的更新
         */
        @Override
        public void updateLineVisibility(boolean hasNext, boolean isGameInfo) {
            // Same divider rule as UserHolder: visible only when another row follows and the
            // update is not game info.
            lineView.setVisibility(hasNext && !isGameInfo ? View.VISIBLE : View.INVISIBLE);
        }

        @Override
        public void onClick(View v) {
            if (listener == null) {
                return;
            }
            if (ClickUtil.isFastClick()) {
                return;
            }
            int viewId = v.getId();
            // Each frame id maps to one listener action; any other id does nothing.
            if (viewId == R.id.recent_game_hall_frame) {
                listener.onRefreshRequested();
            } else if (viewId == R.id.recent_global_hall_frame) {
                listener.onLoadMore();
            } else if (viewId == R.id.recent_guild_frame) {
                listener.onAddFriendClick();
            } else if (viewId == R.id.recent_group_frame) {
                listener.onEmptyClick();
            }
        }
    }

}
