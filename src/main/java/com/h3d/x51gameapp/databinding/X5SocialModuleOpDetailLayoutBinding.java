/*
 * Binds the views of the social-module operation-detail layout into one object so callers can
 * reach each widget through a typed field instead of repeated id lookups. Callers either call
 * inflate, which inflates R.layout.x5_social_module_op_detail_layout and hands the new root to
 * bind, or call bind directly on a view tree they already hold. bind looks up each required child
 * by its resource id, in a fixed order, and stops at the first one it cannot find. When every
 * lookup succeeds it passes the views to the private constructor, which stores them in final
 * fields. The fields never change after construction, so a binding keeps pointing at the views it
 * was built with even if the tree is later changed.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.h3d.x51app.framework.ui.base_view.X5HRelativeLayout;
import com.h3d.x51app.framework.ui.base_view.X5TitleBar;
import com.h3d.x51app.framework.ui.view.X5TextView;
import com.h3d.x51gameapp.ui.view.offswitch.X5OnOffView;
import com.h3d.x51gameapp.ui.view.social.chat_operation_detail.X5SocialModuleOprationDetailHeaderListView;
import com.tencent.qqxwandroid.R;

/**
 * Holds one final reference per bound view plus the root, and only the static bind method creates
 * instances, so every field of a live binding is non-null.
 */
public final class X5SocialModuleOpDetailLayoutBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; bind fills it by casting the view it was
     * given, so a root that is not an X5HRelativeLayout fails with a ClassCastException inside
     * bind.
     */
    @NonNull
    private final X5HRelativeLayout rootView;

    @NonNull
    public final ConstraintLayout clOpDetailFlame;

    @NonNull
    public final FrameLayout flCommunityInfoLayout;

    @NonNull
    public final FrameLayout flGnLayout;

    @NonNull
    public final FrameLayout flHmdLayout;

    /**
     * Declared as a plain View, so callers get only View methods here, unlike the neighbouring fl
     * fields that are typed as FrameLayout.
     */
    @NonNull
    public final View flMdrDiv;

    @NonNull
    public final FrameLayout flMdrLayout;

    @NonNull
    public final FrameLayout flScltLayout;

    @NonNull
    public final FrameLayout flZdLayout;

    @NonNull
    public final ImageView ivGameIcon;

    /**
     * Typed as X5TextView, not ImageView, so text and text-view methods apply to it; the field
     * type follows the class the lookup is cast to in bind.
     */
    @NonNull
    public final X5TextView ivGnBtn;

    @NonNull
    public final ImageView ivGoIcon;

    @NonNull
    public final X5OnOffView ivHmdBtn;

    @NonNull
    public final X5OnOffView ivMdrBtn;

    @NonNull
    public final ImageView ivOpDetailFlame;

    @NonNull
    public final ImageView ivSocialModuleOpDetailBg;

    @NonNull
    public final X5OnOffView ivZdBtn;

    @NonNull
    public final FrameLayout llAddAnonymousFamilyLayout;

    @NonNull
    public final FrameLayout llBeizhuLayout;

    @NonNull
    public final FrameLayout llChangeFamilyRelationshipLayout;

    @NonNull
    public final RelativeLayout llNewHeaderLayout;

    @NonNull
    public final FrameLayout llReportLayout;

    @NonNull
    public final FrameLayout llViewTheOutfitLayout;

    @NonNull
    public final ScrollView playerDetailScrollView;

    @NonNull
    public final X5TextView tvAddAnonymousFamilyRelationship;

    @NonNull
    public final X5TextView tvAddBlackTitle;

    @NonNull
    public final X5TextView tvAreaNameLevel;

    @NonNull
    public final X5TextView tvChangeFamilyRelationship;

    /**
     * Typed as X5TextView, while the other fields whose names end in Line are plain Views.
     */
    @NonNull
    public final X5TextView tvChangeFamilyRelationshipLine;

    @NonNull
    public final X5TextView tvDeleteHistoryShowContent;

    @NonNull
    public final X5TextView tvFlameTitle;

    @NonNull
    public final X5TextView tvGameName;

    @NonNull
    public final X5TextView tvGameUserNick;

    @NonNull
    public final X5TextView tvGnTitle;

    @NonNull
    public final X5TextView tvMessageNoDisturbTitle;

    @NonNull
    public final X5TextView tvNick;

    @NonNull
    public final X5TextView tvNote;

    @NonNull
    public final X5TextView tvRemarkTitle;

    @NonNull
    public final X5TextView tvReport;

    @NonNull
    public final X5TextView tvTopChatTitle;

    @NonNull
    public final X5TextView tvViewTheOutfit;

    @NonNull
    public final X5TextView txCommunityNickname;

    @NonNull
    public final View viewAddAnonymousFamilyLine;

    @NonNull
    public final View viewCommunityInfoLine;

    @NonNull
    public final View viewFunctionLine;

    @NonNull
    public final View viewHeadBottomMargin;

    @NonNull
    public final View viewNoDisturbLine;

    @NonNull
    public final View viewTheOutfitLine;

    @NonNull
    public final View viewX5DeleteChatLine;

    @NonNull
    public final View viewZhidingLine;

    /**
     * Bound to the root object itself rather than found by an id lookup, so it is the same
     * instance that getRoot returns.
     */
    @NonNull
    public final X5HRelativeLayout x5RelativelayoutOpParent;

    @NonNull
    public final X5TitleBar xsmmtbTitleBar;

    @NonNull
    public final X5SocialModuleOprationDetailHeaderListView xsmodhlvHeaderView;

    /**
     * Takes the root first and then each bound view in field order, and only assigns them; bind
     * has already rejected any missing view before calling it. Keeping it private means a binding
     * cannot be built from arbitrary views that skipped those checks.
     */
    private X5SocialModuleOpDetailLayoutBinding(@NonNull X5HRelativeLayout rootView,
            @NonNull ConstraintLayout clOpDetailFlame, @NonNull FrameLayout flCommunityInfoLayout,
            @NonNull FrameLayout flGnLayout, @NonNull FrameLayout flHmdLayout,
            @NonNull View flMdrDiv, @NonNull FrameLayout flMdrLayout,
            @NonNull FrameLayout flScltLayout, @NonNull FrameLayout flZdLayout,
            @NonNull ImageView ivGameIcon, @NonNull X5TextView ivGnBtn,
            @NonNull ImageView ivGoIcon, @NonNull X5OnOffView ivHmdBtn,
            @NonNull X5OnOffView ivMdrBtn, @NonNull ImageView ivOpDetailFlame,
            @NonNull ImageView ivSocialModuleOpDetailBg, @NonNull X5OnOffView ivZdBtn,
            @NonNull FrameLayout llAddAnonymousFamilyLayout,
            @NonNull FrameLayout llBeizhuLayout,
            @NonNull FrameLayout llChangeFamilyRelationshipLayout,
            @NonNull RelativeLayout llNewHeaderLayout, @NonNull FrameLayout llReportLayout,
            @NonNull FrameLayout llViewTheOutfitLayout, @NonNull ScrollView playerDetailScrollView,
            @NonNull X5TextView tvAddAnonymousFamilyRelationship,
            @NonNull X5TextView tvAddBlackTitle, @NonNull X5TextView tvAreaNameLevel,
            @NonNull X5TextView tvChangeFamilyRelationship,
            @NonNull X5TextView tvChangeFamilyRelationshipLine,
            @NonNull X5TextView tvDeleteHistoryShowContent, @NonNull X5TextView tvFlameTitle,
            @NonNull X5TextView tvGameName, @NonNull X5TextView tvGameUserNick,
            @NonNull X5TextView tvGnTitle, @NonNull X5TextView tvMessageNoDisturbTitle,
            @NonNull X5TextView tvNick, @NonNull X5TextView tvNote,
            @NonNull X5TextView tvRemarkTitle, @NonNull X5TextView tvReport,
            @NonNull X5TextView tvTopChatTitle, @NonNull X5TextView tvViewTheOutfit,
            @NonNull X5TextView txCommunityNickname,
            @NonNull View viewAddAnonymousFamilyLine, @NonNull View viewCommunityInfoLine,
            @NonNull View viewFunctionLine, @NonNull View viewHeadBottomMargin,
            @NonNull View viewNoDisturbLine, @NonNull View viewTheOutfitLine,
            @NonNull View viewX5DeleteChatLine, @NonNull View viewZhidingLine,
            @NonNull X5HRelativeLayout x5RelativelayoutOpParent,
            @NonNull X5TitleBar xsmmtbTitleBar,
            @NonNull X5SocialModuleOprationDetailHeaderListView xsmodhlvHeaderView) {
        // Each assignment copies the view reference unchanged, so every field points at the live
        // widget inside the inflated tree, not at a copy.
        this.rootView = rootView;
        this.clOpDetailFlame = clOpDetailFlame;
        this.flCommunityInfoLayout = flCommunityInfoLayout;
        this.flGnLayout = flGnLayout;
        this.flHmdLayout = flHmdLayout;
        this.flMdrDiv = flMdrDiv;
        this.flMdrLayout = flMdrLayout;
        this.flScltLayout = flScltLayout;
        this.flZdLayout = flZdLayout;
        this.ivGameIcon = ivGameIcon;
        this.ivGnBtn = ivGnBtn;
        this.ivGoIcon = ivGoIcon;
        this.ivHmdBtn = ivHmdBtn;
        this.ivMdrBtn = ivMdrBtn;
        this.ivOpDetailFlame = ivOpDetailFlame;
        this.ivSocialModuleOpDetailBg = ivSocialModuleOpDetailBg;
        this.ivZdBtn = ivZdBtn;
        this.llAddAnonymousFamilyLayout = llAddAnonymousFamilyLayout;
        this.llBeizhuLayout = llBeizhuLayout;
        this.llChangeFamilyRelationshipLayout = llChangeFamilyRelationshipLayout;
        this.llNewHeaderLayout = llNewHeaderLayout;
        this.llReportLayout = llReportLayout;
        this.llViewTheOutfitLayout = llViewTheOutfitLayout;
        this.playerDetailScrollView = playerDetailScrollView;
        this.tvAddAnonymousFamilyRelationship = tvAddAnonymousFamilyRelationship;
        this.tvAddBlackTitle = tvAddBlackTitle;
        this.tvAreaNameLevel = tvAreaNameLevel;
        this.tvChangeFamilyRelationship = tvChangeFamilyRelationship;
        this.tvChangeFamilyRelationshipLine = tvChangeFamilyRelationshipLine;
        this.tvDeleteHistoryShowContent = tvDeleteHistoryShowContent;
        this.tvFlameTitle = tvFlameTitle;
        this.tvGameName = tvGameName;
        this.tvGameUserNick = tvGameUserNick;
        this.tvGnTitle = tvGnTitle;
        this.tvMessageNoDisturbTitle = tvMessageNoDisturbTitle;
        this.tvNick = tvNick;
        this.tvNote = tvNote;
        this.tvRemarkTitle = tvRemarkTitle;
        this.tvReport = tvReport;
        this.tvTopChatTitle = tvTopChatTitle;
        this.tvViewTheOutfit = tvViewTheOutfit;
        this.txCommunityNickname = txCommunityNickname;
        this.viewAddAnonymousFamilyLine = viewAddAnonymousFamilyLine;
        this.viewCommunityInfoLine = viewCommunityInfoLine;
        this.viewFunctionLine = viewFunctionLine;
        this.viewHeadBottomMargin = viewHeadBottomMargin;
        this.viewNoDisturbLine = viewNoDisturbLine;
        this.viewTheOutfitLine = viewTheOutfitLine;
        this.viewX5DeleteChatLine = viewX5DeleteChatLine;
        this.viewZhidingLine = viewZhidingLine;
        this.x5RelativelayoutOpParent = x5RelativelayoutOpParent;
        this.xsmmtbTitleBar = xsmmtbTitleBar;
        this.xsmodhlvHeaderView = xsmodhlvHeaderView;
    }

    /**
     * Satisfies the ViewBinding contract with a narrower return type, so callers get an
     * X5HRelativeLayout without casting.
     */
    @Override
    @NonNull
    public X5HRelativeLayout getRoot() {
        // Returns the same object held in x5RelativelayoutOpParent, because bind passes one cast
        // root reference into both constructor slots.
        return rootView;
    }

    /**
     * Convenience form with no parent and no attach. With a null parent, LayoutInflater cannot
     * build layout params for the root, so any layout_ attributes on the layout's root element are
     * not applied until the caller adds the root to a container.
     */
    @NonNull
    public static X5SocialModuleOpDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Needs a non-null parent whenever attachToParent is true, because the parent is then used
     * directly to add the new root.
     */
    @NonNull
    public static X5SocialModuleOpDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false to the inflater so that the call returns the inflated root rather
        // than the parent. The parent, if any, still supplies the layout params for the root.
        View root = inflater.inflate(R.layout.x5_social_module_op_detail_layout, parent, false);
        // Adds the view by hand only after inflation, which gives the same attached result while
        // root stays the layout's own top view, the one bind needs.
        if (attachToParent) {
            parent.addView(root);
        }
        // Delegates to bind, so an inflated tree missing any required id fails the same way as a
        // tree passed to bind directly.
        return bind(root);
    }

    /**
     * Builds a binding from an existing tree. Each required view is looked up in a fixed order,
     * and the first id whose view is absent ends the search and raises an exception naming that
     * id. It returns normally only when every lookup finds a view.
     */
    @NonNull
    public static X5SocialModuleOpDetailLayoutBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block and reassigned before each lookup, so after a break
        // it still holds the id that failed; the error message after the block depends on this.
        int id;
        // A labeled block serves as a single exit for the missing-view case: any break jumps past
        // the return to the code that builds and throws the error. The success path leaves by
        // returning from inside the block, so reaching the code after it always means a view was
        // missing.
        missingId: {
            // The id must be stored before the lookup that uses it. If this order were reversed, a
            // failed lookup would report the previous id instead of the missing one.
            id = R.id.clOpDetailFlame;
            // ViewBindings.findChildViewById searches beneath rootView and returns null when no
            // view has the id. Its generic result is cast to the declared local type, so a view
            // that exists but has a different class throws ClassCastException here rather than
            // reaching the null check.
            ConstraintLayout clOpDetailFlame = ViewBindings.findChildViewById(rootView, id);
            // A null result means the layout lacks this view; breaking here skips every later
            // lookup, so only the first missing id is ever reported.
            if (clOpDetailFlame == null) {
                break missingId;
            }

            id = R.id.fl_community_info_layout;
            FrameLayout flCommunityInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (flCommunityInfoLayout == null) {
                break missingId;
            }

            id = R.id.fl_gn_layout;
            FrameLayout flGnLayout = ViewBindings.findChildViewById(rootView, id);
            if (flGnLayout == null) {
                break missingId;
            }

            id = R.id.fl_hmd_layout;
            FrameLayout flHmdLayout = ViewBindings.findChildViewById(rootView, id);
            if (flHmdLayout == null) {
                break missingId;
            }

            id = R.id.fl_mdr_div;
            View flMdrDiv = ViewBindings.findChildViewById(rootView, id);
            if (flMdrDiv == null) {
                break missingId;
            }

            id = R.id.fl_mdr_layout;
            FrameLayout flMdrLayout = ViewBindings.findChildViewById(rootView, id);
            if (flMdrLayout == null) {
                break missingId;
            }

            id = R.id.fl_sclt_layout;
            FrameLayout flScltLayout = ViewBindings.findChildViewById(rootView, id);
            if (flScltLayout == null) {
                break missingId;
            }

            id = R.id.fl_zd_layout;
            FrameLayout flZdLayout = ViewBindings.findChildViewById(rootView, id);
            if (flZdLayout == null) {
                break missingId;
            }

            id = R.id.iv_game_icon;
            ImageView ivGameIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivGameIcon == null) {
                break missingId;
            }

            // The declared type X5TextView is what the looked-up view must be, so this view and
            // the field built from it are X5TextView instances.
            id = R.id.iv_gn_btn;
            X5TextView ivGnBtn = ViewBindings.findChildViewById(rootView, id);
            if (ivGnBtn == null) {
                break missingId;
            }

            id = R.id.iv_go_icon;
            ImageView ivGoIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivGoIcon == null) {
                break missingId;
            }

            id = R.id.iv_hmd_btn;
            X5OnOffView ivHmdBtn = ViewBindings.findChildViewById(rootView, id);
            if (ivHmdBtn == null) {
                break missingId;
            }

            id = R.id.iv_mdr_btn;
            X5OnOffView ivMdrBtn = ViewBindings.findChildViewById(rootView, id);
            if (ivMdrBtn == null) {
                break missingId;
            }

            id = R.id.ivOpDetailFlame;
            ImageView ivOpDetailFlame = ViewBindings.findChildViewById(rootView, id);
            if (ivOpDetailFlame == null) {
                break missingId;
            }

            id = R.id.iv_social_module_op_detail_bg;
            ImageView ivSocialModuleOpDetailBg = ViewBindings.findChildViewById(rootView, id);
            if (ivSocialModuleOpDetailBg == null) {
                break missingId;
            }

            id = R.id.iv_zd_btn;
            X5OnOffView ivZdBtn = ViewBindings.findChildViewById(rootView, id);
            if (ivZdBtn == null) {
                break missingId;
            }

            id = R.id.ll_add_anonymous_family_layout;
            FrameLayout llAddAnonymousFamilyLayout = ViewBindings.findChildViewById(rootView, id);
            if (llAddAnonymousFamilyLayout == null) {
                break missingId;
            }

            id = R.id.ll_beizhu_layout;
            FrameLayout llBeizhuLayout = ViewBindings.findChildViewById(rootView, id);
            if (llBeizhuLayout == null) {
                break missingId;
            }

            id = R.id.ll_change_family_relationship_layout;
            FrameLayout llChangeFamilyRelationshipLayout = ViewBindings.findChildViewById(rootView, id);
            if (llChangeFamilyRelationshipLayout == null) {
                break missingId;
            }

            // This lookup asks for a RelativeLayout, not a FrameLayout, so whatever view carries
            // this id must be a RelativeLayout or a subclass of it.
            id = R.id.ll_new_header_layout;
            RelativeLayout llNewHeaderLayout = ViewBindings.findChildViewById(rootView, id);
            if (llNewHeaderLayout == null) {
                break missingId;
            }

            id = R.id.ll_report_layout;
            FrameLayout llReportLayout = ViewBindings.findChildViewById(rootView, id);
            if (llReportLayout == null) {
                break missingId;
            }

            id = R.id.ll_view_the_outfit_layout;
            FrameLayout llViewTheOutfitLayout = ViewBindings.findChildViewById(rootView, id);
            if (llViewTheOutfitLayout == null) {
                break missingId;
            }

            // Found like the others by id beneath the root, so the scroll view can sit at any
            // depth under the root and still be bound.
            id = R.id.player_detail_scrollView;
            ScrollView playerDetailScrollView = ViewBindings.findChildViewById(rootView, id);
            if (playerDetailScrollView == null) {
                break missingId;
            }

            id = R.id.tv_add_anonymous_family_relationship;
            X5TextView tvAddAnonymousFamilyRelationship = ViewBindings.findChildViewById(rootView, id);
            if (tvAddAnonymousFamilyRelationship == null) {
                break missingId;
            }

            id = R.id.tv_add_black_title;
            X5TextView tvAddBlackTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAddBlackTitle == null) {
                break missingId;
            }

            id = R.id.tv_area_name_level;
            X5TextView tvAreaNameLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvAreaNameLevel == null) {
                break missingId;
            }

            id = R.id.tv_change_family_relationship;
            X5TextView tvChangeFamilyRelationship = ViewBindings.findChildViewById(rootView, id);
            if (tvChangeFamilyRelationship == null) {
                break missingId;
            }

            id = R.id.tv_change_family_relationship_line;
            X5TextView tvChangeFamilyRelationshipLine = ViewBindings.findChildViewById(rootView, id);
            if (tvChangeFamilyRelationshipLine == null) {
                break missingId;
            }

            id = R.id.tv_delete_history_show_content;
            X5TextView tvDeleteHistoryShowContent = ViewBindings.findChildViewById(rootView, id);
            if (tvDeleteHistoryShowContent == null) {
                break missingId;
            }

            id = R.id.tv_flame_title;
            X5TextView tvFlameTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvFlameTitle == null) {
                break missingId;
            }

            id = R.id.tv_game_name;
            X5TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
            if (tvGameName == null) {
                break missingId;
            }

            id = R.id.tv_game_user_nick;
            X5TextView tvGameUserNick = ViewBindings.findChildViewById(rootView, id);
            if (tvGameUserNick == null) {
                break missingId;
            }

            // Lookups continue in the same order as the constructor parameters; if the layout has
            // several views missing, for example both tv_gn_title and tv_nick, the error names
            // tv_gn_title because it is checked first.
            id = R.id.tv_gn_title;
            X5TextView tvGnTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvGnTitle == null) {
                break missingId;
            }

            id = R.id.tv_message_no_disturb_title;
            X5TextView tvMessageNoDisturbTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMessageNoDisturbTitle == null) {
                break missingId;
            }

            id = R.id.tv_nick;
            X5TextView tvNick = ViewBindings.findChildViewById(rootView, id);
            if (tvNick == null) {
                break missingId;
            }

            id = R.id.tv_note;
            X5TextView tvNote = ViewBindings.findChildViewById(rootView, id);
            if (tvNote == null) {
                break missingId;
            }

            id = R.id.tv_remark_title;
            X5TextView tvRemarkTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRemarkTitle == null) {
                break missingId;
            }

            id = R.id.tv_report;
            X5TextView tvReport = ViewBindings.findChildViewById(rootView, id);
            if (tvReport == null) {
                break missingId;
            }

            id = R.id.tv_top_chat_title;
            X5TextView tvTopChatTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTopChatTitle == null) {
                break missingId;
            }

            id = R.id.tv_view_the_outfit;
            X5TextView tvViewTheOutfit = ViewBindings.findChildViewById(rootView, id);
            if (tvViewTheOutfit == null) {
                break missingId;
            }

            id = R.id.tx_community_nickname;
            X5TextView txCommunityNickname = ViewBindings.findChildViewById(rootView, id);
            if (txCommunityNickname == null) {
                break missingId;
            }

            id = R.id.view_add_anonymous_family_line;
            View viewAddAnonymousFamilyLine = ViewBindings.findChildViewById(rootView, id);
            if (viewAddAnonymousFamilyLine == null) {
                break missingId;
            }

            id = R.id.view_community_info_line;
            View viewCommunityInfoLine = ViewBindings.findChildViewById(rootView, id);
            if (viewCommunityInfoLine == null) {
                break missingId;
            }

            id = R.id.view_function_line;
            View viewFunctionLine = ViewBindings.findChildViewById(rootView, id);
            if (viewFunctionLine == null) {
                break missingId;
            }

            id = R.id.view_head_bottom_margin;
            View viewHeadBottomMargin = ViewBindings.findChildViewById(rootView, id);
            if (viewHeadBottomMargin == null) {
                break missingId;
            }

            id = R.id.view_no_disturb_line;
            View viewNoDisturbLine = ViewBindings.findChildViewById(rootView, id);
            if (viewNoDisturbLine == null) {
                break missingId;
            }

            id = R.id.view_the_outfit_line;
            View viewTheOutfitLine = ViewBindings.findChildViewById(rootView, id);
            if (viewTheOutfitLine == null) {
                break missingId;
            }

            id = R.id.view_x5_delete_chat_line;
            View viewX5DeleteChatLine = ViewBindings.findChildViewById(rootView, id);
            if (viewX5DeleteChatLine == null) {
                break missingId;
            }

            // This is the last check before the root is cast. If any lookup up to here fails, the
            // cast below never runs.
            id = R.id.view_zhiding_line;
            View viewZhidingLine = ViewBindings.findChildViewById(rootView, id);
            if (viewZhidingLine == null) {
                break missingId;
            }

            // The root is never looked up by id; it is cast directly and bound under its own
            // field. A root of another class throws ClassCastException here, not the missing-view
            // NullPointerException.
            X5HRelativeLayout x5RelativelayoutOpParent = (X5HRelativeLayout) rootView;

            // The lookups for the title bar and header view come after the root cast, so with a
            // root of the wrong class and these views also absent, the cast error is what
            // surfaces.
            id = R.id.xsmmtb_title_bar;
            X5TitleBar xsmmtbTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (xsmmtbTitleBar == null) {
                break missingId;
            }

            // This header view is the final required view. The lookup casts it to the list-view
            // type it is declared as, so a plain view under this id fails the cast.
            id = R.id.xsmodhlv_header_view;
            X5SocialModuleOprationDetailHeaderListView xsmodhlvHeaderView = ViewBindings.findChildViewById(rootView, id);
            if (xsmodhlvHeaderView == null) {
                break missingId;
            }

            // Reached only when every lookup has returned a non-null view. The root is passed
            // twice, once as rootView and once as x5RelativelayoutOpParent, so both refer to one
            // object.
            return new X5SocialModuleOpDetailLayoutBinding((X5HRelativeLayout) rootView, clOpDetailFlame,
                    flCommunityInfoLayout, flGnLayout, flHmdLayout, flMdrDiv, flMdrLayout,
                    flScltLayout, flZdLayout, ivGameIcon, ivGnBtn, ivGoIcon, ivHmdBtn, ivMdrBtn,
                    ivOpDetailFlame, ivSocialModuleOpDetailBg, ivZdBtn, llAddAnonymousFamilyLayout,
                    llBeizhuLayout, llChangeFamilyRelationshipLayout, llNewHeaderLayout,
                    llReportLayout, llViewTheOutfitLayout, playerDetailScrollView,
                    tvAddAnonymousFamilyRelationship, tvAddBlackTitle, tvAreaNameLevel,
                    tvChangeFamilyRelationship, tvChangeFamilyRelationshipLine,
                    tvDeleteHistoryShowContent, tvFlameTitle, tvGameName, tvGameUserNick,
                    tvGnTitle, tvMessageNoDisturbTitle, tvNick, tvNote, tvRemarkTitle, tvReport,
                    tvTopChatTitle, tvViewTheOutfit, txCommunityNickname, viewAddAnonymousFamilyLine,
                    viewCommunityInfoLine, viewFunctionLine, viewHeadBottomMargin,
                    viewNoDisturbLine, viewTheOutfitLine, viewX5DeleteChatLine, viewZhidingLine,
                    x5RelativelayoutOpParent, xsmmtbTitleBar, xsmodhlvHeaderView);
        }
        // Turns the failed numeric id back into its resource name for the message.
        // Resources.getResourceName returns the package:type/entry form, so if iv_hmd_btn were the
        // first missing view, the message would end with the app package followed by
        // :id/iv_hmd_btn.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws NullPointerException rather than returning null, so a binding method never
        // returns null and callers need not check the result. String.concat joins the fixed prefix
        // and the resource name into one message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
