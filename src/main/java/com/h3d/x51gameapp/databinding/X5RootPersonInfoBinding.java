/*
 * Binds the views of the x5_root_person_info layout to typed, non-null fields so callers can reach
 * each widget without repeated lookups. Callers either inflate the layout through one of the
 * inflate overloads, which delegate to bind, or pass an already inflated root straight to bind.
 * bind searches the root's tree for each required ID in a fixed order and constructs the binding
 * only once all of them are found, so every public field is set and non-null for the life of the
 * object. A missing ID ends the search and raises an exception naming that ID, and getRoot hands
 * back the root layout that holds all the other views.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.x51app.framework.ui.base_view.X5HRelativeLayout;
import com.h3d.x51app.framework.ui.base_view.X5TitleBar;
import com.h3d.x51gameapp.ui.view.person_info.X5EquipmentView;
import com.h3d.x51gameapp.utils.widget.x5EmpowerView;
import com.tencent.qqxwandroid.R;

/**
 * x5_root_person_info.xml 的 ViewBinding 类
 */
public final class X5RootPersonInfoBinding implements ViewBinding {
    /**
     * Root of the inflated tree. bind casts the view it receives to X5HRelativeLayout before
     * storing it here, and getRoot returns it with that narrower type instead of plain View.
     */
    @NonNull
    private final X5HRelativeLayout rootView;

    /**
     * Every public field is final and assigned once in the private constructor, which only bind
     * calls, and only after all lookups succeed, so callers may read any of them without a null
     * check. Each field type must match the class declared for its ID in the layout.
     */
    @NonNull
    public final x5EmpowerView evGameUserX5EmpowerView;  // ev_game_user_x5EmpowerView - x5EmpowerView
    @NonNull
    public final LinearLayout ivPersonLayoutIp;  // iv_person_layout_ip - LinearLayout
    /**
     * Typed as plain View, so only generic View methods such as setVisibility are available on it
     * without a cast.
     */
    @NonNull
    public final View personAccountDanceTroupeBaseline;  // person_account_dance_troupe_baseline - View
    @NonNull
    public final TextView personAccountDanceTroupeContribution;  // person_account_dance_troupe_contribution - TextView
    @NonNull
    public final ImageView personAccountDanceTroupeContributionIcon;  // person_account_dance_troupe_contribution_icon - ImageView
    @NonNull
    public final ImageView personAccountDanceTroupeIcon;  // person_account_dance_troupe_icon - ImageView
    @NonNull
    public final TextView personAccountDanceTroupeNickname;  // person_account_dance_troupe_nickname - TextView
    @NonNull
    public final TextView personAccountInfoArea;  // person_account_info_area - TextView
    @NonNull
    public final TextView personAccountInfoLevel;  // person_account_info_level - TextView
    @NonNull
    public final TextView personAccountInfoOnline;  // person_account_info_online - TextView
    @NonNull
    public final ImageView personAccountInfoOnlineTip;  // person_account_info_online_tip - ImageView
    @NonNull
    public final ImageView personAccountMomentIcon;  // person_account_moment_icon - ImageView
    @NonNull
    public final TextView personAccountMomentName;  // person_account_moment_name - TextView
    @NonNull
    public final RelativeLayout personAccountOtherLayout;  // person_account_other_layout - RelativeLayout
    @NonNull
    public final View personAccountPartnerBaseline;  // person_account_partner_baseline - View
    @NonNull
    public final TextView personAccountPartnerHeart;  // person_account_partner_heart - TextView
    @NonNull
    public final ImageView personAccountPartnerHeartIcon;  // person_account_partner_heart_icon - ImageView
    @NonNull
    public final ImageView personAccountPartnerIcon;  // person_account_partner_icon - ImageView
    @NonNull
    public final TextView personAccountPartnerNickname;  // person_account_partner_nickname - TextView
    @NonNull
    public final ImageView personInfoAvatar;  // person_info_avatar - ImageView
    @NonNull
    public final View personInfoBaseline;  // person_info_baseline - View
    @NonNull
    public final ImageView personInfoBkg;  // person_info_bkg - ImageView
    /**
     * Declared with a custom widget type; the binding only stores the reference and leaves all
     * setup of the widget to its callers.
     */
    @NonNull
    public final X5EquipmentView personInfoEquipment;  // person_info_equipment - X5EquipmentView
    /**
     * Unlike the View-typed baselines, this one is declared as ImageView, so its layout element
     * has to be an ImageView or a subclass of it.
     */
    @NonNull
    public final ImageView personInfoEquipmentBaseline;  // person_info_equipment_baseline - ImageView
    @NonNull
    public final ImageView personInfoPkg;  // person_info_pkg - ImageView
    @NonNull
    public final RelativeLayout personInfoPwLayer;  // person_info_pw_layer - RelativeLayout
    @NonNull
    public final ImageView personInfoSetting;  // person_info_setting - ImageView
    @NonNull
    public final ImageView personInfoSex;  // person_info_sex - ImageView
    @NonNull
    public final TextView personInfoSwitchAccount;  // person_info_switch_account - TextView
    @NonNull
    public final TextView personInfoUsername;  // person_info_username - TextView
    @NonNull
    public final ImageView personInfoWarFlag;  // person_info_war_flag - ImageView
    @NonNull
    public final ScrollView playerDetailScrollView;  // player_detail_scrollView - ScrollView
    @NonNull
    public final RelativeLayout rlPersonInfoSex;  // rl_person_info_sex - RelativeLayout
    @NonNull
    public final RelativeLayout rvUserPersonInfo;  // rv_user_person_info - RelativeLayout
    @NonNull
    public final TextView tvChat;  // tv_chat - TextView
    @NonNull
    public final TextView tvFriend;  // tv_friend - TextView
    @NonNull
    public final View viewStatusBarPlaceholder;  // view_status_bar_placeholder - View
    @NonNull
    public final TextView x5TvIpTxt;  // x5_tv_ip_txt - TextView
    @NonNull
    public final X5TitleBar xsmmtbTitleBar;  // xsmmtb_title_bar - X5TitleBar

    /**
     * Private, so instances come only from bind, which guarantees that every argument is non-null.
     * Parameters are positional and many share a type such as TextView or ImageView, so swapping
     * two of them in the call from bind would still compile but wire a field to the wrong widget.
     * Keep the parameter order, the assignment order and the lookup order identical.
     */
    private X5RootPersonInfoBinding(@NonNull X5HRelativeLayout rootView, @NonNull x5EmpowerView evGameUserX5EmpowerView, @NonNull LinearLayout ivPersonLayoutIp, @NonNull View personAccountDanceTroupeBaseline, @NonNull TextView personAccountDanceTroupeContribution, @NonNull ImageView personAccountDanceTroupeContributionIcon, @NonNull ImageView personAccountDanceTroupeIcon, @NonNull TextView personAccountDanceTroupeNickname, @NonNull TextView personAccountInfoArea, @NonNull TextView personAccountInfoLevel, @NonNull TextView personAccountInfoOnline, @NonNull ImageView personAccountInfoOnlineTip, @NonNull ImageView personAccountMomentIcon, @NonNull TextView personAccountMomentName, @NonNull RelativeLayout personAccountOtherLayout, @NonNull View personAccountPartnerBaseline, @NonNull TextView personAccountPartnerHeart, @NonNull ImageView personAccountPartnerHeartIcon, @NonNull ImageView personAccountPartnerIcon, @NonNull TextView personAccountPartnerNickname, @NonNull ImageView personInfoAvatar, @NonNull View personInfoBaseline, @NonNull ImageView personInfoBkg, @NonNull X5EquipmentView personInfoEquipment, @NonNull ImageView personInfoEquipmentBaseline, @NonNull ImageView personInfoPkg, @NonNull RelativeLayout personInfoPwLayer, @NonNull ImageView personInfoSetting, @NonNull ImageView personInfoSex, @NonNull TextView personInfoSwitchAccount, @NonNull TextView personInfoUsername, @NonNull ImageView personInfoWarFlag, @NonNull ScrollView playerDetailScrollView, @NonNull RelativeLayout rlPersonInfoSex, @NonNull RelativeLayout rvUserPersonInfo, @NonNull TextView tvChat, @NonNull TextView tvFriend, @NonNull View viewStatusBarPlaceholder, @NonNull TextView x5TvIpTxt, @NonNull X5TitleBar xsmmtbTitleBar) {
        // Plain field copies with no validation; the non-null guarantee rests entirely on the
        // checks already done in bind.
        this.rootView = rootView;
        this.evGameUserX5EmpowerView = evGameUserX5EmpowerView;
        this.ivPersonLayoutIp = ivPersonLayoutIp;
        this.personAccountDanceTroupeBaseline = personAccountDanceTroupeBaseline;
        this.personAccountDanceTroupeContribution = personAccountDanceTroupeContribution;
        this.personAccountDanceTroupeContributionIcon = personAccountDanceTroupeContributionIcon;
        this.personAccountDanceTroupeIcon = personAccountDanceTroupeIcon;
        this.personAccountDanceTroupeNickname = personAccountDanceTroupeNickname;
        this.personAccountInfoArea = personAccountInfoArea;
        this.personAccountInfoLevel = personAccountInfoLevel;
        this.personAccountInfoOnline = personAccountInfoOnline;
        this.personAccountInfoOnlineTip = personAccountInfoOnlineTip;
        this.personAccountMomentIcon = personAccountMomentIcon;
        this.personAccountMomentName = personAccountMomentName;
        this.personAccountOtherLayout = personAccountOtherLayout;
        this.personAccountPartnerBaseline = personAccountPartnerBaseline;
        this.personAccountPartnerHeart = personAccountPartnerHeart;
        this.personAccountPartnerHeartIcon = personAccountPartnerHeartIcon;
        this.personAccountPartnerIcon = personAccountPartnerIcon;
        this.personAccountPartnerNickname = personAccountPartnerNickname;
        this.personInfoAvatar = personInfoAvatar;
        this.personInfoBaseline = personInfoBaseline;
        this.personInfoBkg = personInfoBkg;
        this.personInfoEquipment = personInfoEquipment;
        this.personInfoEquipmentBaseline = personInfoEquipmentBaseline;
        this.personInfoPkg = personInfoPkg;
        this.personInfoPwLayer = personInfoPwLayer;
        this.personInfoSetting = personInfoSetting;
        this.personInfoSex = personInfoSex;
        this.personInfoSwitchAccount = personInfoSwitchAccount;
        this.personInfoUsername = personInfoUsername;
        this.personInfoWarFlag = personInfoWarFlag;
        this.playerDetailScrollView = playerDetailScrollView;
        this.rlPersonInfoSex = rlPersonInfoSex;
        this.rvUserPersonInfo = rvUserPersonInfo;
        this.tvChat = tvChat;
        this.tvFriend = tvFriend;
        this.viewStatusBarPlaceholder = viewStatusBarPlaceholder;
        this.x5TvIpTxt = x5TvIpTxt;
        this.xsmmtbTitleBar = xsmmtbTitleBar;
    }

    /**
     * Satisfies ViewBinding with a covariant return type, so code holding this class gets the
     * X5HRelativeLayout directly, for example to pass it to setContentView, without casting.
     */
    @Override
    @NonNull
    public X5HRelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false. With no parent, LayoutInflater does not turn the root
     * element's layout_ attributes into layout params, and the root is attached nowhere until the
     * caller places it.
     */
    @NonNull
    public static X5RootPersonInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false, even when attachToParent is true, and attaches
     * afterwards by hand. Passing parent to inflate still lets the root receive layout params
     * generated by that parent. Precondition: parent must be non-null whenever attachToParent is
     * true, because it is dereferenced directly.
     */
    @NonNull
    public static X5RootPersonInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.x5_root_person_info, parent, false);
        // Attaching by hand keeps the value handed to bind equal to the inflated root. If inflate
        // attached it, inflate would return the parent instead, and bind would then cast and
        // search the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind may throw if the layout lacks a required ID. When attachToParent is true, the root
        // has already been added to parent by that point.
        return bind(root);
    }

    /**
     * Accepts any view whose subtree holds all 39 required IDs. findViewById checks the view
     * itself and its descendants at any depth. The view itself must be an X5HRelativeLayout, or
     * the cast in the final constructor call throws ClassCastException; that cast happens only
     * after every lookup succeeds.
     */
    @NonNull
    public static X5RootPersonInfoBinding bind(@NonNull View view) {
        // Every required view is looked up in turn; the first missing one is reported by its ID.
        int id;
        // Labeled block used as a structured jump. Each break leaves the block with id still
        // holding the ID that failed, which skips the return and falls through to the exception
        // code below. Because id is reassigned before each lookup, it never refers to an earlier
        // view that was found.
        missingId: {
            // Lookup order mirrors field order and decides which ID is reported when several are
            // absent. If both ev_game_user_x5EmpowerView and tv_chat are missing, only the former
            // appears in the message.
            id = R.id.ev_game_user_x5EmpowerView;
            x5EmpowerView evGameUserX5EmpowerView = view.findViewById(id);
            if (evGameUserX5EmpowerView == null) {
                break missingId;
            }

            id = R.id.iv_person_layout_ip;
            LinearLayout ivPersonLayoutIp = view.findViewById(id);
            if (ivPersonLayoutIp == null) {
                break missingId;
            }

            id = R.id.person_account_dance_troupe_baseline;
            View personAccountDanceTroupeBaseline = view.findViewById(id);
            if (personAccountDanceTroupeBaseline == null) {
                break missingId;
            }

            id = R.id.person_account_dance_troupe_contribution;
            TextView personAccountDanceTroupeContribution = view.findViewById(id);
            if (personAccountDanceTroupeContribution == null) {
                break missingId;
            }

            id = R.id.person_account_dance_troupe_contribution_icon;
            ImageView personAccountDanceTroupeContributionIcon = view.findViewById(id);
            if (personAccountDanceTroupeContributionIcon == null) {
                break missingId;
            }

            id = R.id.person_account_dance_troupe_icon;
            ImageView personAccountDanceTroupeIcon = view.findViewById(id);
            if (personAccountDanceTroupeIcon == null) {
                break missingId;
            }

            id = R.id.person_account_dance_troupe_nickname;
            TextView personAccountDanceTroupeNickname = view.findViewById(id);
            if (personAccountDanceTroupeNickname == null) {
                break missingId;
            }

            id = R.id.person_account_info_area;
            TextView personAccountInfoArea = view.findViewById(id);
            if (personAccountInfoArea == null) {
                break missingId;
            }

            id = R.id.person_account_info_level;
            TextView personAccountInfoLevel = view.findViewById(id);
            if (personAccountInfoLevel == null) {
                break missingId;
            }

            id = R.id.person_account_info_online;
            TextView personAccountInfoOnline = view.findViewById(id);
            if (personAccountInfoOnline == null) {
                break missingId;
            }

            id = R.id.person_account_info_online_tip;
            ImageView personAccountInfoOnlineTip = view.findViewById(id);
            if (personAccountInfoOnlineTip == null) {
                break missingId;
            }

            id = R.id.person_account_moment_icon;
            ImageView personAccountMomentIcon = view.findViewById(id);
            if (personAccountMomentIcon == null) {
                break missingId;
            }

            id = R.id.person_account_moment_name;
            TextView personAccountMomentName = view.findViewById(id);
            if (personAccountMomentName == null) {
                break missingId;
            }

            // A container is found the same way as the leaf widgets. Its children are still found
            // from the root, because the search is recursive, not limited to direct children.
            id = R.id.person_account_other_layout;
            RelativeLayout personAccountOtherLayout = view.findViewById(id);
            if (personAccountOtherLayout == null) {
                break missingId;
            }

            id = R.id.person_account_partner_baseline;
            View personAccountPartnerBaseline = view.findViewById(id);
            if (personAccountPartnerBaseline == null) {
                break missingId;
            }

            id = R.id.person_account_partner_heart;
            TextView personAccountPartnerHeart = view.findViewById(id);
            if (personAccountPartnerHeart == null) {
                break missingId;
            }

            id = R.id.person_account_partner_heart_icon;
            ImageView personAccountPartnerHeartIcon = view.findViewById(id);
            if (personAccountPartnerHeartIcon == null) {
                break missingId;
            }

            id = R.id.person_account_partner_icon;
            ImageView personAccountPartnerIcon = view.findViewById(id);
            if (personAccountPartnerIcon == null) {
                break missingId;
            }

            id = R.id.person_account_partner_nickname;
            TextView personAccountPartnerNickname = view.findViewById(id);
            if (personAccountPartnerNickname == null) {
                break missingId;
            }

            id = R.id.person_info_avatar;
            ImageView personInfoAvatar = view.findViewById(id);
            if (personInfoAvatar == null) {
                break missingId;
            }

            id = R.id.person_info_baseline;
            View personInfoBaseline = view.findViewById(id);
            if (personInfoBaseline == null) {
                break missingId;
            }

            id = R.id.person_info_bkg;
            ImageView personInfoBkg = view.findViewById(id);
            if (personInfoBkg == null) {
                break missingId;
            }

            // findViewById's generic result is cast to X5EquipmentView on assignment. A layout
            // element of another class with this ID fails here with ClassCastException instead of
            // reaching the missing-ID branch.
            id = R.id.person_info_equipment;
            X5EquipmentView personInfoEquipment = view.findViewById(id);
            if (personInfoEquipment == null) {
                break missingId;
            }

            id = R.id.person_info_equipment_baseline;
            ImageView personInfoEquipmentBaseline = view.findViewById(id);
            if (personInfoEquipmentBaseline == null) {
                break missingId;
            }

            id = R.id.person_info_pkg;
            ImageView personInfoPkg = view.findViewById(id);
            if (personInfoPkg == null) {
                break missingId;
            }

            id = R.id.person_info_pw_layer;
            RelativeLayout personInfoPwLayer = view.findViewById(id);
            if (personInfoPwLayer == null) {
                break missingId;
            }

            id = R.id.person_info_setting;
            ImageView personInfoSetting = view.findViewById(id);
            if (personInfoSetting == null) {
                break missingId;
            }

            id = R.id.person_info_sex;
            ImageView personInfoSex = view.findViewById(id);
            if (personInfoSex == null) {
                break missingId;
            }

            id = R.id.person_info_switch_account;
            TextView personInfoSwitchAccount = view.findViewById(id);
            if (personInfoSwitchAccount == null) {
                break missingId;
            }

            id = R.id.person_info_username;
            TextView personInfoUsername = view.findViewById(id);
            if (personInfoUsername == null) {
                break missingId;
            }

            id = R.id.person_info_war_flag;
            ImageView personInfoWarFlag = view.findViewById(id);
            if (personInfoWarFlag == null) {
                break missingId;
            }

            // The resource name keeps its mixed case, player_detail_scrollView, and the field name
            // follows it. Renaming the resource means renaming this R.id reference as well.
            id = R.id.player_detail_scrollView;
            ScrollView playerDetailScrollView = view.findViewById(id);
            if (playerDetailScrollView == null) {
                break missingId;
            }

            id = R.id.rl_person_info_sex;
            RelativeLayout rlPersonInfoSex = view.findViewById(id);
            if (rlPersonInfoSex == null) {
                break missingId;
            }

            id = R.id.rv_user_person_info;
            RelativeLayout rvUserPersonInfo = view.findViewById(id);
            if (rvUserPersonInfo == null) {
                break missingId;
            }

            id = R.id.tv_chat;
            TextView tvChat = view.findViewById(id);
            if (tvChat == null) {
                break missingId;
            }

            id = R.id.tv_friend;
            TextView tvFriend = view.findViewById(id);
            if (tvFriend == null) {
                break missingId;
            }

            id = R.id.view_status_bar_placeholder;
            View viewStatusBarPlaceholder = view.findViewById(id);
            if (viewStatusBarPlaceholder == null) {
                break missingId;
            }

            id = R.id.x5_tv_ip_txt;
            TextView x5TvIpTxt = view.findViewById(id);
            if (x5TvIpTxt == null) {
                break missingId;
            }

            // Last required lookup; getting past it means all 39 references are non-null.
            id = R.id.xsmmtb_title_bar;
            X5TitleBar xsmmtbTitleBar = view.findViewById(id);
            if (xsmmtbTitleBar == null) {
                break missingId;
            }

            // The root is cast, not looked up, so it needs no ID of its own; only its class
            // matters. Arguments follow the constructor's parameter order exactly.
            return new X5RootPersonInfoBinding((X5HRelativeLayout) view, evGameUserX5EmpowerView,
                    ivPersonLayoutIp, personAccountDanceTroupeBaseline,
                    personAccountDanceTroupeContribution, personAccountDanceTroupeContributionIcon,
                    personAccountDanceTroupeIcon, personAccountDanceTroupeNickname,
                    personAccountInfoArea, personAccountInfoLevel, personAccountInfoOnline,
                    personAccountInfoOnlineTip, personAccountMomentIcon, personAccountMomentName,
                    personAccountOtherLayout, personAccountPartnerBaseline, personAccountPartnerHeart,
                    personAccountPartnerHeartIcon, personAccountPartnerIcon,
                    personAccountPartnerNickname, personInfoAvatar, personInfoBaseline, personInfoBkg,
                    personInfoEquipment, personInfoEquipmentBaseline, personInfoPkg,
                    personInfoPwLayer, personInfoSetting, personInfoSex, personInfoSwitchAccount,
                    personInfoUsername, personInfoWarFlag, playerDetailScrollView, rlPersonInfoSex,
                    rvUserPersonInfo, tvChat, tvFriend, viewStatusBarPlaceholder, x5TvIpTxt,
                    xsmmtbTitleBar);
        }
        // Reached only through a break, so id is the first missing ID. getResourceName formats it
        // as package:type/entry, so an absent tv_chat gives a name ending in id/tv_chat. If the ID
        // is not defined in the view's resources, it throws Resources.NotFoundException instead.
        String missingId = view.getResources().getResourceName(id);
        // No partial binding is ever returned; a missing view always ends in this exception, with
        // the resource name in its message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
