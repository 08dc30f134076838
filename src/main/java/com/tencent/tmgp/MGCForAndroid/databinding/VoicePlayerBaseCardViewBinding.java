/*
 * Turns the voice_player_base_card_view layout into one object that holds a typed, final reference
 * to each child view the code looks up. Callers either call inflate, which inflates the layout and
 * passes its root to bind, or call bind directly with a root they inflated themselves. bind looks
 * up each child by resource id in a fixed order and stops at the first one it cannot find. It then
 * throws a NullPointerException that names that id, so an instance never holds a null field. The
 * private constructor only stores what bind found, and after that the object does not change.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.h3d.qqx5.ui.control.StrokeTextView;
import com.h3d.qqx5.ui.view.AnimImageView;
import com.h3d.qqx5.ui.view.CommonAnchorPortraitView;
import com.tencent.tmgp.MGCForAndroid.R;

/**
 * Implements ViewBinding so generic code can reach the inflated hierarchy through getRoot. The
 * constructor is private, so the static inflate and bind methods are the only way to get an
 * instance.
 */
public final class VoicePlayerBaseCardViewBinding implements ViewBinding {
    /**
     * The root of the inflated layout. It is private and only reachable through getRoot, and it is
     * the same object that is also stored in rlRoot.
     */
    private final RelativeLayout rootView;
    /**
     * Declared as a plain View, so bind accepts any view class under this id, and callers need a
     * cast to use anything beyond View methods.
     */
    public final View bgViewContainer;
    public final TextView btnChatban;
    public final TextView btnCloseRight;
    public final TextView btnKeepSlience;
    public final TextView btnKickplayer;
    public final TextView btnPlayerChat1;
    public final TextView btnPlayerChat2;
    public final TextView btnPlayerHomepage;
    public final TextView btnToPlayerHomepage;
    public final AnimImageView ivAdvanceNickname;
    /**
     * The declared type comes from the view class bind assigns, not from the prefix of the name.
     * bind stores a StrokeTextView here, and a different view class under this id would make bind
     * fail with ClassCastException.
     */
    public final StrokeTextView ivContributeIcon;
    public final ImageView ivGuardIcon;
    public final ImageView ivGuardIconNew;
    public final AnimImageView ivIdWeideng;
    public final ImageView ivSexIcon;
    public final ImageView ivVipLevelIcon;
    public final ImageView ivVipLevelIconNew;
    public final LinearLayout llBootomView;
    public final LinearLayout llContainer;
    public final LinearLayout llNameAndSexParent;
    public final LinearLayout llPlaycard;
    public final LinearLayout llPlaycard2;
    public final CommonAnchorPortraitView playerCardHeaderIcon;
    public final AnimImageView playerCardHeaderIconBg;
    /**
     * A LinearLayout even though its name shares the rl prefix used by the RelativeLayout fields
     * below, so code that changes its layout params must use the LinearLayout kind.
     */
    public final LinearLayout rlBootomView;
    public final RelativeLayout rlCardHeaderContainor;
    public final RelativeLayout rlCardInfoContainer;
    public final RelativeLayout rlCloseRight;
    public final RelativeLayout rlGuardContainer;
    public final RelativeLayout rlGuardContainerNew;
    public final RelativeLayout rlMedalwallContainer;
    /**
     * Declared only as View, like the divider fields further down, so any view class placed under
     * rl_player_card_info11 passes bind.
     */
    public final View rlPlayerCardInfo11;
    public final AnimImageView rlPlayerCardInfoLottie;
    public final RelativeLayout rlPlayerCardInfoRl;
    /**
     * Holds the same object as rootView, because bind casts the root itself instead of searching
     * for a child id.
     */
    public final RelativeLayout rlRoot;
    public final RelativeLayout rlVipContainer;
    public final RelativeLayout rlVipContainerNew;
    public final StrokeTextView stvPalyerLevel;
    public final TextView tvContentWeideng;
    public final TextView tvGuardText;
    public final TextView tvGuardTextNew;
    public final TextView tvIsadmin;
    public final TextView tvPalyercard;
    public final TextView tvPersonalSignature;
    public final TextView tvPlayerName;
    public final TextView tvVipLevelState;
    public final TextView tvVipLevelStateNew;
    public final TextView tvVipLevelText;
    public final TextView tvVipLevelText1;
    public final TextView tvVipLevelTextNew;
    public final TextView tvWealthText;
    public final View vLine;
    public final View viewDividingLine;
    public final View viewKeepSilenceDividingLine;
    public final View viewPrivateChatDividingLine;

    /**
     * Stores each argument with no checks of its own. Non-null values are guaranteed only because
     * bind returns early with an exception for any view it cannot find.
     */
    private VoicePlayerBaseCardViewBinding(RelativeLayout rootView, View bgViewContainer, TextView btnChatban, TextView btnCloseRight, TextView btnKeepSlience, TextView btnKickplayer, TextView btnPlayerChat1, TextView btnPlayerChat2, TextView btnPlayerHomepage, TextView btnToPlayerHomepage, AnimImageView ivAdvanceNickname, StrokeTextView ivContributeIcon, ImageView ivGuardIcon, ImageView ivGuardIconNew, AnimImageView ivIdWeideng, ImageView ivSexIcon, ImageView ivVipLevelIcon, ImageView ivVipLevelIconNew, LinearLayout llBootomView, LinearLayout llContainer, LinearLayout llNameAndSexParent, LinearLayout llPlaycard, LinearLayout llPlaycard2, CommonAnchorPortraitView playerCardHeaderIcon, AnimImageView playerCardHeaderIconBg, LinearLayout rlBootomView, RelativeLayout rlCardHeaderContainor, RelativeLayout rlCardInfoContainer, RelativeLayout rlCloseRight, RelativeLayout rlGuardContainer, RelativeLayout rlGuardContainerNew, RelativeLayout rlMedalwallContainer, View rlPlayerCardInfo11, AnimImageView rlPlayerCardInfoLottie, RelativeLayout rlPlayerCardInfoRl, RelativeLayout rlRoot, RelativeLayout rlVipContainer, RelativeLayout rlVipContainerNew, StrokeTextView stvPalyerLevel, TextView tvContentWeideng, TextView tvGuardText, TextView tvGuardTextNew, TextView tvIsadmin, TextView tvPalyercard, TextView tvPersonalSignature, TextView tvPlayerName, TextView tvVipLevelState, TextView tvVipLevelStateNew, TextView tvVipLevelText, TextView tvVipLevelText1, TextView tvVipLevelTextNew, TextView tvWealthText, View vLine, View viewDividingLine, View viewKeepSilenceDividingLine, View viewPrivateChatDividingLine) {
        this.rootView = rootView;
        this.bgViewContainer = bgViewContainer;
        this.btnChatban = btnChatban;
        this.btnCloseRight = btnCloseRight;
        this.btnKeepSlience = btnKeepSlience;
        this.btnKickplayer = btnKickplayer;
        this.btnPlayerChat1 = btnPlayerChat1;
        this.btnPlayerChat2 = btnPlayerChat2;
        this.btnPlayerHomepage = btnPlayerHomepage;
        this.btnToPlayerHomepage = btnToPlayerHomepage;
        this.ivAdvanceNickname = ivAdvanceNickname;
        this.ivContributeIcon = ivContributeIcon;
        this.ivGuardIcon = ivGuardIcon;
        this.ivGuardIconNew = ivGuardIconNew;
        this.ivIdWeideng = ivIdWeideng;
        this.ivSexIcon = ivSexIcon;
        this.ivVipLevelIcon = ivVipLevelIcon;
        this.ivVipLevelIconNew = ivVipLevelIconNew;
        this.llBootomView = llBootomView;
        this.llContainer = llContainer;
        this.llNameAndSexParent = llNameAndSexParent;
        this.llPlaycard = llPlaycard;
        this.llPlaycard2 = llPlaycard2;
        this.playerCardHeaderIcon = playerCardHeaderIcon;
        this.playerCardHeaderIconBg = playerCardHeaderIconBg;
        this.rlBootomView = rlBootomView;
        this.rlCardHeaderContainor = rlCardHeaderContainor;
        this.rlCardInfoContainer = rlCardInfoContainer;
        this.rlCloseRight = rlCloseRight;
        this.rlGuardContainer = rlGuardContainer;
        this.rlGuardContainerNew = rlGuardContainerNew;
        this.rlMedalwallContainer = rlMedalwallContainer;
        this.rlPlayerCardInfo11 = rlPlayerCardInfo11;
        this.rlPlayerCardInfoLottie = rlPlayerCardInfoLottie;
        this.rlPlayerCardInfoRl = rlPlayerCardInfoRl;
        this.rlRoot = rlRoot;
        this.rlVipContainer = rlVipContainer;
        this.rlVipContainerNew = rlVipContainerNew;
        this.stvPalyerLevel = stvPalyerLevel;
        this.tvContentWeideng = tvContentWeideng;
        this.tvGuardText = tvGuardText;
        this.tvGuardTextNew = tvGuardTextNew;
        this.tvIsadmin = tvIsadmin;
        this.tvPalyercard = tvPalyercard;
        this.tvPersonalSignature = tvPersonalSignature;
        this.tvPlayerName = tvPlayerName;
        this.tvVipLevelState = tvVipLevelState;
        this.tvVipLevelStateNew = tvVipLevelStateNew;
        this.tvVipLevelText = tvVipLevelText;
        this.tvVipLevelText1 = tvVipLevelText1;
        this.tvVipLevelTextNew = tvVipLevelTextNew;
        this.tvWealthText = tvWealthText;
        this.vLine = vLine;
        this.viewDividingLine = viewDividingLine;
        this.viewKeepSilenceDividingLine = viewKeepSilenceDividingLine;
        this.viewPrivateChatDividingLine = viewPrivateChatDividingLine;
    }

    /**
     * Returns the same RelativeLayout on every call, and it is also the object held in rlRoot.
     */
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the layout is inflated without a parent, and
     * LayoutInflater then does not build layout params for the root from its layout_ attributes;
     * the caller must attach it and supply params itself.
     */
    public static VoicePlayerBaseCardViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is used for layout params even when attachToParent is false. When attachToParent
     * is true the parent must be non-null, because addView is called on it.
     */
    public static VoicePlayerBaseCardViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attach set to false, because LayoutInflater returns the parent
        // instead of the new view when attaching, and bind must receive the layout's own root.
        View root = inflater.inflate(R.layout.voice_player_base_card_view, parent, false);
        // The view is added to the parent only after inflation, so it ends up as the parent's last
        // child.
        if (attachToParent) {
            parent.addView(root);
        }
        // The inflated root goes through the same lookups as an externally supplied view, so a
        // layout without one of the expected ids fails here with NullPointerException.
        return bind(root);
    }

    /**
     * rootView must be the root of this layout and must be a RelativeLayout. findViewById searches
     * rootView and all of its descendants, so a view with a matching id anywhere below it is
     * taken, and the first match wins when an id repeats.
     */
    public static VoicePlayerBaseCardViewBinding bind(View rootView) {
        // Every view is required; the first id that cannot be found is reported.
        int id;
        // Every failed lookup breaks out of this labelled block, which skips the return and falls
        // through to the throw after it. id still holds the value assigned just before the failed
        // lookup. For example, if btn_chatban is absent, the first check passes, id becomes
        // R.id.btn_chatban, findViewById returns null, and the block exits with that id.
        missingId: {
            id = R.id.bg_view_container;
            // findViewById is generic, so the variable's declared type decides which class the
            // result is cast to; a mismatch throws ClassCastException on the assigning line rather
            // than a NullPointerException.
            View bgViewContainer = rootView.findViewById(id);
            if (bgViewContainer == null) {
                break missingId;
            }

            id = R.id.btn_chatban;
            TextView btnChatban = rootView.findViewById(id);
            if (btnChatban == null) {
                break missingId;
            }

            id = R.id.btn_close_right;
            TextView btnCloseRight = rootView.findViewById(id);
            if (btnCloseRight == null) {
                break missingId;
            }

            id = R.id.btn_keep_slience;
            TextView btnKeepSlience = rootView.findViewById(id);
            if (btnKeepSlience == null) {
                break missingId;
            }

            id = R.id.btn_kickplayer;
            TextView btnKickplayer = rootView.findViewById(id);
            if (btnKickplayer == null) {
                break missingId;
            }

            id = R.id.btn_player_chat1;
            TextView btnPlayerChat1 = rootView.findViewById(id);
            if (btnPlayerChat1 == null) {
                break missingId;
            }

            id = R.id.btn_player_chat2;
            TextView btnPlayerChat2 = rootView.findViewById(id);
            if (btnPlayerChat2 == null) {
                break missingId;
            }

            id = R.id.btn_player_homepage;
            TextView btnPlayerHomepage = rootView.findViewById(id);
            if (btnPlayerHomepage == null) {
                break missingId;
            }

            id = R.id.btn_to_player_homepage;
            TextView btnToPlayerHomepage = rootView.findViewById(id);
            if (btnToPlayerHomepage == null) {
                break missingId;
            }

            id = R.id.iv_advance_nickname;
            // AnimImageView is the type bind requires here and for the other AnimImageView fields,
            // so swapping the layout view for a plain ImageView would fail the cast on this line.
            AnimImageView ivAdvanceNickname = rootView.findViewById(id);
            if (ivAdvanceNickname == null) {
                break missingId;
            }

            id = R.id.iv_contribute_icon;
            // The result is cast to StrokeTextView despite the iv name, matching the field's
            // declared type.
            StrokeTextView ivContributeIcon = rootView.findViewById(id);
            if (ivContributeIcon == null) {
                break missingId;
            }

            id = R.id.iv_guard_icon;
            ImageView ivGuardIcon = rootView.findViewById(id);
            if (ivGuardIcon == null) {
                break missingId;
            }

            id = R.id.iv_guard_icon_new;
            ImageView ivGuardIconNew = rootView.findViewById(id);
            if (ivGuardIconNew == null) {
                break missingId;
            }

            id = R.id.iv_id_weideng;
            AnimImageView ivIdWeideng = rootView.findViewById(id);
            if (ivIdWeideng == null) {
                break missingId;
            }

            id = R.id.iv_sex_icon;
            ImageView ivSexIcon = rootView.findViewById(id);
            if (ivSexIcon == null) {
                break missingId;
            }

            id = R.id.iv_vip_level_icon;
            ImageView ivVipLevelIcon = rootView.findViewById(id);
            if (ivVipLevelIcon == null) {
                break missingId;
            }

            id = R.id.iv_vip_level_icon_new;
            ImageView ivVipLevelIconNew = rootView.findViewById(id);
            if (ivVipLevelIconNew == null) {
                break missingId;
            }

            id = R.id.ll_bootom_view;
            LinearLayout llBootomView = rootView.findViewById(id);
            if (llBootomView == null) {
                break missingId;
            }

            id = R.id.ll_container;
            LinearLayout llContainer = rootView.findViewById(id);
            if (llContainer == null) {
                break missingId;
            }

            id = R.id.ll_name_and_sex_parent;
            LinearLayout llNameAndSexParent = rootView.findViewById(id);
            if (llNameAndSexParent == null) {
                break missingId;
            }

            id = R.id.ll_playcard;
            LinearLayout llPlaycard = rootView.findViewById(id);
            if (llPlaycard == null) {
                break missingId;
            }

            id = R.id.ll_playcard2;
            LinearLayout llPlaycard2 = rootView.findViewById(id);
            if (llPlaycard2 == null) {
                break missingId;
            }

            id = R.id.player_card_header_icon;
            // Cast to CommonAnchorPortraitView, so the layout must use that class or a subclass of
            // it under player_card_header_icon.
            CommonAnchorPortraitView playerCardHeaderIcon = rootView.findViewById(id);
            if (playerCardHeaderIcon == null) {
                break missingId;
            }

            id = R.id.player_card_header_icon_bg;
            AnimImageView playerCardHeaderIconBg = rootView.findViewById(id);
            if (playerCardHeaderIconBg == null) {
                break missingId;
            }

            id = R.id.rl_bootom_view;
            // Cast to LinearLayout; a RelativeLayout under rl_bootom_view would fail here with
            // ClassCastException.
            LinearLayout rlBootomView = rootView.findViewById(id);
            if (rlBootomView == null) {
                break missingId;
            }

            id = R.id.rl_card_header_containor;
            RelativeLayout rlCardHeaderContainor = rootView.findViewById(id);
            if (rlCardHeaderContainor == null) {
                break missingId;
            }

            id = R.id.rl_card_info_container;
            RelativeLayout rlCardInfoContainer = rootView.findViewById(id);
            if (rlCardInfoContainer == null) {
                break missingId;
            }

            id = R.id.rl_close_right;
            RelativeLayout rlCloseRight = rootView.findViewById(id);
            if (rlCloseRight == null) {
                break missingId;
            }

            id = R.id.rl_guard_container;
            RelativeLayout rlGuardContainer = rootView.findViewById(id);
            if (rlGuardContainer == null) {
                break missingId;
            }

            id = R.id.rl_guard_container_new;
            RelativeLayout rlGuardContainerNew = rootView.findViewById(id);
            if (rlGuardContainerNew == null) {
                break missingId;
            }

            id = R.id.rl_medalwall_container;
            RelativeLayout rlMedalwallContainer = rootView.findViewById(id);
            if (rlMedalwallContainer == null) {
                break missingId;
            }

            id = R.id.rl_player_card_info11;
            // Only a View is required, so this lookup can fail only when the id is absent, never
            // on the cast.
            View rlPlayerCardInfo11 = rootView.findViewById(id);
            if (rlPlayerCardInfo11 == null) {
                break missingId;
            }

            id = R.id.rl_player_card_info_lottie;
            AnimImageView rlPlayerCardInfoLottie = rootView.findViewById(id);
            if (rlPlayerCardInfoLottie == null) {
                break missingId;
            }

            id = R.id.rl_player_card_info_rl;
            RelativeLayout rlPlayerCardInfoRl = rootView.findViewById(id);
            if (rlPlayerCardInfoRl == null) {
                break missingId;
            }

            // There is no lookup and no null check here, because the root itself is used. The cast
            // runs between the earlier and later lookups. A root that is not a RelativeLayout
            // therefore throws ClassCastException here, even if a later id such as
            // rl_vip_container is also missing.
            RelativeLayout rlRoot = (RelativeLayout) rootView;

            id = R.id.rl_vip_container;
            RelativeLayout rlVipContainer = rootView.findViewById(id);
            if (rlVipContainer == null) {
                break missingId;
            }

            id = R.id.rl_vip_container_new;
            RelativeLayout rlVipContainerNew = rootView.findViewById(id);
            if (rlVipContainerNew == null) {
                break missingId;
            }

            // Cast to StrokeTextView, the same class required for iv_contribute_icon above.
            id = R.id.stv_palyer_level;
            StrokeTextView stvPalyerLevel = rootView.findViewById(id);
            if (stvPalyerLevel == null) {
                break missingId;
            }

            id = R.id.tv_content_weideng;
            TextView tvContentWeideng = rootView.findViewById(id);
            if (tvContentWeideng == null) {
                break missingId;
            }

            id = R.id.tv_guard_text;
            TextView tvGuardText = rootView.findViewById(id);
            if (tvGuardText == null) {
                break missingId;
            }

            id = R.id.tv_guard_text_new;
            TextView tvGuardTextNew = rootView.findViewById(id);
            if (tvGuardTextNew == null) {
                break missingId;
            }

            id = R.id.tv_isadmin;
            TextView tvIsadmin = rootView.findViewById(id);
            if (tvIsadmin == null) {
                break missingId;
            }

            id = R.id.tv_palyercard;
            TextView tvPalyercard = rootView.findViewById(id);
            if (tvPalyercard == null) {
                break missingId;
            }

            id = R.id.tv_personal_signature;
            TextView tvPersonalSignature = rootView.findViewById(id);
            if (tvPersonalSignature == null) {
                break missingId;
            }

            id = R.id.tv_player_name;
            TextView tvPlayerName = rootView.findViewById(id);
            if (tvPlayerName == null) {
                break missingId;
            }

            id = R.id.tv_vip_level_state;
            TextView tvVipLevelState = rootView.findViewById(id);
            if (tvVipLevelState == null) {
                break missingId;
            }

            id = R.id.tv_vip_level_state_new;
            TextView tvVipLevelStateNew = rootView.findViewById(id);
            if (tvVipLevelStateNew == null) {
                break missingId;
            }

            id = R.id.tv_vip_level_text;
            TextView tvVipLevelText = rootView.findViewById(id);
            if (tvVipLevelText == null) {
                break missingId;
            }

            id = R.id.tv_vip_level_text1;
            TextView tvVipLevelText1 = rootView.findViewById(id);
            if (tvVipLevelText1 == null) {
                break missingId;
            }

            id = R.id.tv_vip_level_text_new;
            TextView tvVipLevelTextNew = rootView.findViewById(id);
            if (tvVipLevelTextNew == null) {
                break missingId;
            }

            id = R.id.tv_wealth_text;
            TextView tvWealthText = rootView.findViewById(id);
            if (tvWealthText == null) {
                break missingId;
            }

            id = R.id.v_line;
            // v_line and the three divider ids after it are declared as plain View, so only their
            // presence is checked.
            View vLine = rootView.findViewById(id);
            if (vLine == null) {
                break missingId;
            }

            id = R.id.view_dividing_line;
            View viewDividingLine = rootView.findViewById(id);
            if (viewDividingLine == null) {
                break missingId;
            }

            id = R.id.view_keep_silence_dividing_line;
            View viewKeepSilenceDividingLine = rootView.findViewById(id);
            if (viewKeepSilenceDividingLine == null) {
                break missingId;
            }

            id = R.id.view_private_chat_dividing_line;
            // This is the last lookup. Reaching the return below means every id was found, which
            // is what lets the constructor rely on non-null arguments.
            View viewPrivateChatDividingLine = rootView.findViewById(id);
            if (viewPrivateChatDividingLine == null) {
                break missingId;
            }

            // rootView is cast to RelativeLayout again for the private rootView field. It cannot
            // fail here, because the same cast already succeeded when rlRoot was set.
            return new VoicePlayerBaseCardViewBinding((RelativeLayout) rootView, bgViewContainer,
                    btnChatban, btnCloseRight, btnKeepSlience, btnKickplayer, btnPlayerChat1,
                    btnPlayerChat2, btnPlayerHomepage, btnToPlayerHomepage, ivAdvanceNickname,
                    ivContributeIcon, ivGuardIcon, ivGuardIconNew, ivIdWeideng, ivSexIcon,
                    ivVipLevelIcon, ivVipLevelIconNew, llBootomView, llContainer,
                    llNameAndSexParent, llPlaycard, llPlaycard2, playerCardHeaderIcon,
                    playerCardHeaderIconBg, rlBootomView, rlCardHeaderContainor, rlCardInfoContainer,
                    rlCloseRight, rlGuardContainer, rlGuardContainerNew, rlMedalwallContainer,
                    rlPlayerCardInfo11, rlPlayerCardInfoLottie, rlPlayerCardInfoRl, rlRoot,
                    rlVipContainer, rlVipContainerNew, stvPalyerLevel, tvContentWeideng, tvGuardText,
                    tvGuardTextNew, tvIsadmin, tvPalyercard, tvPersonalSignature, tvPlayerName,
                    tvVipLevelState, tvVipLevelStateNew, tvVipLevelText, tvVipLevelText1,
                    tvVipLevelTextNew, tvWealthText, vLine, viewDividingLine,
                    viewKeepSilenceDividingLine, viewPrivateChatDividingLine);
        }
        // Reached only through a break, so id is the id of the missing view. getResourceName turns
        // that number into a full name of the form package:id/entry, for example ending in
        // id/btn_chatban, to make the message readable.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException with the resolved name added to the fixed prefix. Only
        // the first missing id is reported, so a layout missing several ids reveals them one per
        // run.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
