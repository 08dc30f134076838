/*
 * Shows four group entries (game hall, global hall, guild, small group) and their disturb icons
 * inside one inflated layout. Construction inflates the layout and starts one asynchronous request
 * per entry type. Each successful reply sets that entry's disturb icon through updateDisturbIcon.
 * setChatRecentUiRes enables entries from a CozeChatUiInfoRes item list. setProvider stores the
 * contacts listener and styles the guild and group entries, and refreshEntryStates can later apply
 * that styling again. One click listener is shared by all four frames.
 */
package com.h3d.x51gameapp.ui.view.social;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.backstack.SingletonUISwitcher;
import app.request.RequestCallback;
import app.social.chat.CozeChatManager;
import com.h3d.x51app.framework.network.callcenter.X5MobileErrorCode;
import com.h3d.x51gameapp.module.login.MsdkLoginCallback;
import com.h3d.x51gameapp.module.social.event.CozeChatUiInfoRes;
import com.h3d.x51gameapp.module.social.event.X51AppCozeType;
import com.h3d.x51gameapp.module.social.event.X5AppPocketCozeChatUIInfo;
import com.h3d.x51gameapp.utils.widget.red_point.X5RedPointImageView;
import com.tencent.qqxwandroid.R;

public class X5MessageGroupView extends RelativeLayout {

    public RelativeLayout gameHallFrame, globalHallFrame, guildFrame, groupFrame;
    public ImageView globalHallDisturb, groupDisturb, guildDisturb, gameHallDisturb;
    public TextView groupTitle, guildTitle;

    public X5RedPointImageView guildIcon, groupIcon;

    /**
     * Must be set through setProvider before refreshEntryStates is called, because that method
     * reads it without a null check.
     */
    public ContactsAdapter.ContactsAdapterListener provider;

    public X5MessageGroupView(Context context) {
        this(context, null);
    }

    public X5MessageGroupView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public X5MessageGroupView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        // Inflating with this view as root attaches the layout to it, so the children found below
        // live inside this view.
        View convertView = LayoutInflater.from(context).inflate(R.layout.x5_item_recent_group, this);
        gameHallFrame = convertView.findViewById(R.id.recent_game_hall_frame);
        globalHallFrame = convertView.findViewById(R.id.recent_global_hall_frame);
        globalHallDisturb = (ImageView) convertView.findViewById(R.id.item_kf_disturb);
        groupDisturb = (ImageView) convertView.findViewById(R.id.item_qz_disturb);
        guildDisturb = (ImageView) convertView.findViewById(R.id.item_wt_disturb);
        gameHallDisturb = (ImageView) convertView.findViewById(R.id.item_dt_disturb);

        guildFrame = convertView.findViewById(R.id.recent_guild_frame);
        groupFrame = convertView.findViewById(R.id.recent_group_frame);

        groupTitle = convertView.findViewById(R.id.recent_group_title);
        guildTitle = convertView.findViewById(R.id.recent_guild_title);

        guildIcon = convertView.findViewById(R.id.recent_guild_icon);
        groupIcon = convertView.findViewById(R.id.recent_group_icon);

        // Runs during construction, so replies may arrive before or after the caller sets up the
        // view; each reply touches only its own disturb icon.
        fetchDisturbState(X51AppCozeType.X51ACT_GameHall);
        fetchDisturbState(X51AppCozeType.X51ACT_GlobalHall);
        fetchDisturbState(X51AppCozeType.X51ACT_Guild);
        fetchDisturbState(X51AppCozeType.X51ACT_SmallGroup);
    }

    public void fetchDisturbState(final X51AppCozeType type){
        // The callback is built with whatever Activity the UI switcher holds at this moment. A
        // failed request leaves the icon in its layout default.
        MsdkLoginCallback.getService(CozeChatManager.class).deleteCozeChat(type, new RequestCallback<Boolean>(SingletonUISwitcher.getInstance().getActivity()) {
            @Override
            public void onRequestFaild(X5MobileErrorCode mobileErrorCode) { // 失败，
            }
            @Override
            public void onRequestSucc(Boolean free) { // 成功，
                updateDisturbIcon(type, free);
            }
        });
    }

    /**
     * True shows the entry's disturb icon and false hides it; types other than these four are
     * ignored.
     */
    public void updateDisturbIcon(X51AppCozeType type, boolean isFree) {
        if (type == X51AppCozeType.X51ACT_GameHall)
            gameHallDisturb.setVisibility(isFree ? VISIBLE : GONE);
        else if (type == X51AppCozeType.X51ACT_GlobalHall)
            globalHallDisturb.setVisibility(isFree ? VISIBLE : GONE);
        else if (type == X51AppCozeType.X51ACT_Guild)
            guildDisturb.setVisibility(isFree ? VISIBLE : GONE);
        else if (type == X51AppCozeType.X51ACT_SmallGroup)
            groupDisturb.setVisibility(isFree ? VISIBLE : GONE);
    }

    /**
     * Applies the same styling as setProvider. The group frame ends enabled in every branch, the
     * guild icon follows isLoading and the group icon follows isPrivacyLocked. The guild frame is
     * enabled only when privacy-locked, and the title colors are the same in every branch.
     */
    public void refreshEntryStates() {
        if (provider.isLoading()) {
            groupFrame.setEnabled(true);
            groupFrame.setEnabled(true);

            guildIcon.setBackgroundResource(R.drawable.x5_social_recent_guild_ic);
            guildTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.x5_text));
        } else {
            groupFrame.setEnabled(true);

            guildIcon.setBackgroundResource(R.drawable.x5_xiaoxi_btn_wutuanlt_d);
            guildTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.x5_text));
        }
        if (provider.isPrivacyLocked()) {
            groupTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.x5_text));
            guildFrame.setEnabled(provider.isPrivacyLocked());
            guildFrame.setEnabled(true);
            groupIcon.setBackgroundResource(R.drawable.x5_social_recent_group_ic);
        } else {
            groupFrame.setEnabled(true);
            groupIcon.setBackgroundResource(R.drawable.x5_xiaoxi_btn_quanzilt_d);
            groupTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.x5_text));
        }
    }

    public void setChatRecentUiRes(CozeChatUiInfoRes info){
        //未获得配置的不显示
        guildFrame.setEnabled(false);
        // Guild and group start disabled and are enabled only by a matching item below, so an
        // entry missing from the list stays disabled.
        groupFrame.setEnabled(false);
        // A missing level of the response disables both hall frames and skips the loop. An item
        // list that is present but empty enables the halls and leaves guild and group off.
        if (info == null || info.chatUiInfo == null || info.chatUiInfo.chatItems == null) {
            gameHallFrame.setEnabled(false);
            globalHallFrame.setEnabled(false);
            return;
        } else {
            gameHallFrame.setEnabled(true);
            globalHallFrame.setEnabled(true);
        }
        for (X5AppPocketCozeChatUIInfo.ChatItem item : info.chatUiInfo.chatItems) {
            if (item == null) {
                continue;
            }
            // Item ids are compared with ModuleType ordinals, so they depend on that enum's
            // declaration order. Each item runs both checks, and an item that matches one id also
            // takes the other check's else branch, so the last item decides the background left on
            // groupDisturb.
            if (item.id == X5AppPocketCozeChatUIInfo.ModuleType.MT_Group.ordinal()) {
                groupFrame.setEnabled(item.flag);

                groupDisturb.setBackgroundResource(R.drawable.x5_social_recent_guild_ic);
                groupTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.x5_text));
            } else {
                groupDisturb.setBackgroundResource(R.drawable.x5_xiaoxi_btn_wutuanlt_d);
                groupTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.x5_text));
            }
            if (item.id == X5AppPocketCozeChatUIInfo.ModuleType.MT_Guild.ordinal()) {
                // For instance, a single MT_Guild item with flag true enables only the guild
                // frame, and the group frame stays disabled.
                guildFrame.setEnabled(item.flag);

                guildIcon.setBackgroundResource(R.drawable.x5_social_recent_guild_ic);
                guildTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.x5_text));
            } else {
                groupDisturb.setBackgroundResource(R.drawable.x5_xiaoxi_btn_quanzilt_d);
                guildTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.x5_text));
            }
        }
    }

    /**
     * Passes the listener to the four entry frames instead of to this view, so callers tell
     * entries apart by the id of the clicked frame.
     */
    @Override
    public void setOnClickListener(OnClickListener listener) {
        gameHallFrame.setOnClickListener(listener);
        globalHallFrame.setOnClickListener(listener);
        guildFrame.setOnClickListener(listener);
        groupFrame.setOnClickListener(listener);
    }

    /**
     * Stores the listener and at once styles the guild and group entries from isLoading and
     * isPrivacyLocked. provider must be non-null because it is dereferenced right away.
     */
    public void setProvider(ContactsAdapter.ContactsAdapterListener provider) {
        this.provider = provider;

        if (provider.isLoading()) {
            groupFrame.setEnabled(true);
            groupFrame.setEnabled(true);

            guildIcon.setBackgroundResource(R.drawable.x5_social_recent_guild_ic);
            guildTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.x5_text));
        } else {
            groupFrame.setEnabled(true);
            guildIcon.setBackgroundResource(R.drawable.x5_xiaoxi_btn_wutuanlt_d);
            guildTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.x5_text));
        }
        if (provider.isPrivacyLocked()) {
            groupTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.x5_text));
            guildFrame.setEnabled(provider.isPrivacyLocked());
            guildFrame.setEnabled(true);
            groupIcon.setBackgroundResource(R.drawable.x5_social_recent_group_ic);
        } else {
            groupFrame.setEnabled(true);
            groupIcon.setBackgroundResource(R.drawable.x5_xiaoxi_btn_quanzilt_d);
            groupTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.x5_text));
        }
    }
}
