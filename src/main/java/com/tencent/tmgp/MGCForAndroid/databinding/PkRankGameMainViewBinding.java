/*
 * Gives typed, final references to each child view of the pk_rank_game_main_view layout. Both
 * inflate methods build the view tree from that layout and pass its root to bind, and bind can
 * also be called on a tree inflated some other way. bind finds each required child by id, casts it
 * to its field type and passes them all to the private constructor, so an instance exists only
 * when every lookup succeeded. The first absent id ends bind with a NullPointerException that
 * names it. The fields are final and keep the views found at bind time.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.qqx5.ui.view.pk_rank_game.PKRankGameRankingView;
import com.h3d.qqx5.ui.view.pk_rank_game.PKRankGameRuleView;
import com.h3d.qqx5.ui.view.pk_rank_game.PKRankGameWarRecordView;
import com.tencent.tmgp.MGCForAndroid.R;

/**
 * Implements ViewBinding, so getRoot returns the layout's top view; that view must be a
 * RelativeLayout because bind casts it to one.
 */
public final class PkRankGameMainViewBinding implements ViewBinding {
    /**
     * Top view of the layout, the same object that was passed to bind, kept private and reached
     * only through getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgAndroidGuanjun;

    @NonNull
    public final ImageView imgAndroidInfo;

    @NonNull
    public final ImageView imgPlayerGunjun;

    @NonNull
    public final ImageView imgTabDuizhan;

    @NonNull
    public final ImageView imgTabJiangli;

    @NonNull
    public final ImageView imgTabPaiwei;

    @NonNull
    public final ImageView imgTabShenhao;

    @NonNull
    public final ImageView ivAnchorHeadview;

    @NonNull
    public final ImageView ivDaiyanBg;

    @NonNull
    public final ImageView ivDaiyanZhongjianBg;

    @NonNull
    public final ImageView ivMainBg;

    @NonNull
    public final ImageView ivTitleBg;

    @NonNull
    public final RelativeLayout rlPanelMain;

    @NonNull
    public final TextView txtAnchorName;

    @NonNull
    public final TextView txtAndroidInfoName;

    @NonNull
    public final TextView txtInfoJifen;

    @NonNull
    public final TextView txtInfoPaimin;

    @NonNull
    public final TextView txtInfoPaiweichangci;

    @NonNull
    public final TextView txtInfoShenglv;

    @NonNull
    public final TextView txtJifen;

    @NonNull
    public final TextView txtPaiweichangci;

    @NonNull
    public final TextView txtPlayerName;

    @NonNull
    public final TextView txtShenglv;

    @NonNull
    public final TextView txtTitleContent;

    @NonNull
    public final View vMask;

    @NonNull
    public final PKRankGameRankingView vRankingView;

    /**
     * Same class as vRankingView but found under its own id, v_rich_player_view, so the two fields
     * hold separate views.
     */
    @NonNull
    public final PKRankGameRankingView vRichPlayerView;

    @NonNull
    public final PKRankGameRuleView vRuleView;

    @NonNull
    public final PKRankGameWarRecordView vWarRecordView;

    private PkRankGameMainViewBinding(
    @NonNull RelativeLayout rootView, @NonNull ImageView imgAndroidGuanjun, @NonNull ImageView imgAndroidInfo, @NonNull ImageView imgPlayerGunjun, @NonNull ImageView imgTabDuizhan, @NonNull ImageView imgTabJiangli, @NonNull ImageView imgTabPaiwei, @NonNull ImageView imgTabShenhao, @NonNull ImageView ivAnchorHeadview, @NonNull ImageView ivDaiyanBg, @NonNull ImageView ivDaiyanZhongjianBg,     @NonNull ImageView ivMainBg,     @NonNull ImageView ivTitleBg,     @NonNull RelativeLayout rlPanelMain,     @NonNull TextView txtAnchorName,     @NonNull TextView txtAndroidInfoName,     @NonNull TextView txtInfoJifen,     @NonNull TextView txtInfoPaimin,     @NonNull TextView txtInfoPaiweichangci,     @NonNull TextView txtInfoShenglv,     @NonNull TextView txtJifen,     @NonNull TextView txtPaiweichangci,     @NonNull TextView txtPlayerName,     @NonNull TextView txtShenglv,     @NonNull TextView txtTitleContent,     @NonNull View vMask,     @NonNull PKRankGameRankingView vRankingView,     @NonNull PKRankGameRankingView vRichPlayerView,     @NonNull PKRankGameRuleView vRuleView,     @NonNull PKRankGameWarRecordView vWarRecordView) {
        this.rootView = rootView;
        this.imgAndroidGuanjun = imgAndroidGuanjun;
        this.imgAndroidInfo = imgAndroidInfo;
        this.imgPlayerGunjun = imgPlayerGunjun;
        this.imgTabDuizhan = imgTabDuizhan;
        this.imgTabJiangli = imgTabJiangli;
        this.imgTabPaiwei = imgTabPaiwei;
        this.imgTabShenhao = imgTabShenhao;
        this.ivAnchorHeadview = ivAnchorHeadview;
        this.ivDaiyanBg = ivDaiyanBg;
        this.ivDaiyanZhongjianBg = ivDaiyanZhongjianBg;
        this.ivMainBg = ivMainBg;
        this.ivTitleBg = ivTitleBg;
        this.rlPanelMain = rlPanelMain;
        this.txtAnchorName = txtAnchorName;
        this.txtAndroidInfoName = txtAndroidInfoName;
        this.txtInfoJifen = txtInfoJifen;
        this.txtInfoPaimin = txtInfoPaimin;
        this.txtInfoPaiweichangci = txtInfoPaiweichangci;
        this.txtInfoShenglv = txtInfoShenglv;
        this.txtJifen = txtJifen;
        this.txtPaiweichangci = txtPaiweichangci;
        this.txtPlayerName = txtPlayerName;
        this.txtShenglv = txtShenglv;
        this.txtTitleContent = txtTitleContent;
        this.vMask = vMask;
        this.vRankingView = vRankingView;
        this.vRichPlayerView = vRichPlayerView;
        this.vRuleView = vRuleView;
        this.vWarRecordView = vWarRecordView;
    }

    /**
     * Returns the same RelativeLayout on each call; when inflate ran with attachToParent false,
     * the caller must add this view to a container itself.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the inflater has no parent to build LayoutParams from and the
     * layout root's layout_ attributes are not applied until the caller adds the view somewhere.
     */
    @NonNull
    public static PkRankGameMainViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PkRankGameMainViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that inflate returns the layout root rather than parent;
        // a non-null parent only supplies LayoutParams here, and the attaching is done by the
        // explicit addView below.
        View root = inflater.inflate(R.layout.pk_rank_game_main_view, parent, false);
        // parent must be non-null when attachToParent is true, otherwise the addView call throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so if a child is missing the exception is thrown with the
        // view already added to parent.
        return bind(root);
    }

    /**
     * findViewById searches rootView and its descendants, so this works on any tree whose root is
     * a RelativeLayout and which holds every id below, not only one made by inflate.
     */
    @NonNull
    public static PkRankGameMainViewBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // Every failed lookup breaks out of this labeled block with id still holding the failing
        // id, skipping the return and falling through to the single throw; reaching the return
        // means all lookups passed.
        missingId: {
            // Lookups run in this fixed order, which decides what is reported: if both txt_jifen
            // and v_mask are absent, the message names txt_jifen because it is checked first.
            id = R.id.img_android_guanjun;
            // Each cast assumes the layout's class for this id; a view of another class throws
            // ClassCastException instead of the missing-view error.
            ImageView imgAndroidGuanjun = (ImageView) rootView.findViewById(id);
            if (imgAndroidGuanjun == null) {
                break missingId;
            }

            id = R.id.img_android_info;
            ImageView imgAndroidInfo = (ImageView) rootView.findViewById(id);
            if (imgAndroidInfo == null) {
                break missingId;
            }

            id = R.id.img_player_gunjun;
            ImageView imgPlayerGunjun = (ImageView) rootView.findViewById(id);
            if (imgPlayerGunjun == null) {
                break missingId;
            }

            id = R.id.img_tab_duizhan;
            ImageView imgTabDuizhan = (ImageView) rootView.findViewById(id);
            if (imgTabDuizhan == null) {
                break missingId;
            }

            id = R.id.img_tab_jiangli;
            ImageView imgTabJiangli = (ImageView) rootView.findViewById(id);
            if (imgTabJiangli == null) {
                break missingId;
            }

            id = R.id.img_tab_paiwei;
            ImageView imgTabPaiwei = (ImageView) rootView.findViewById(id);
            if (imgTabPaiwei == null) {
                break missingId;
            }

            id = R.id.img_tab_shenhao;
            ImageView imgTabShenhao = (ImageView) rootView.findViewById(id);
            if (imgTabShenhao == null) {
                break missingId;
            }

            id = R.id.iv_anchor_headview;
            ImageView ivAnchorHeadview = (ImageView) rootView.findViewById(id);
            if (ivAnchorHeadview == null) {
                break missingId;
            }

            id = R.id.iv_daiyan_bg;
            ImageView ivDaiyanBg = (ImageView) rootView.findViewById(id);
            if (ivDaiyanBg == null) {
                break missingId;
            }

            id = R.id.iv_daiyan_zhongjian_bg;
            ImageView ivDaiyanZhongjianBg = (ImageView) rootView.findViewById(id);
            if (ivDaiyanZhongjianBg == null) {
                break missingId;
            }

            id = R.id.iv_main_bg;
            ImageView ivMainBg = (ImageView) rootView.findViewById(id);
            if (ivMainBg == null) {
                break missingId;
            }

            id = R.id.iv_title_bg;
            ImageView ivTitleBg = (ImageView) rootView.findViewById(id);
            if (ivTitleBg == null) {
                break missingId;
            }

            id = R.id.rl_panel_main;
            RelativeLayout rlPanelMain = (RelativeLayout) rootView.findViewById(id);
            if (rlPanelMain == null) {
                break missingId;
            }

            id = R.id.txt_anchor_name;
            TextView txtAnchorName = (TextView) rootView.findViewById(id);
            if (txtAnchorName == null) {
                break missingId;
            }

            id = R.id.txt_android_info_name;
            TextView txtAndroidInfoName = (TextView) rootView.findViewById(id);
            if (txtAndroidInfoName == null) {
                break missingId;
            }

            id = R.id.txt_info_jifen;
            TextView txtInfoJifen = (TextView) rootView.findViewById(id);
            if (txtInfoJifen == null) {
                break missingId;
            }

            id = R.id.txt_info_paimin;
            TextView txtInfoPaimin = (TextView) rootView.findViewById(id);
            if (txtInfoPaimin == null) {
                break missingId;
            }

            id = R.id.txt_info_paiweichangci;
            TextView txtInfoPaiweichangci = (TextView) rootView.findViewById(id);
            if (txtInfoPaiweichangci == null) {
                break missingId;
            }

            id = R.id.txt_info_shenglv;
            TextView txtInfoShenglv = (TextView) rootView.findViewById(id);
            if (txtInfoShenglv == null) {
                break missingId;
            }

            id = R.id.txt_jifen;
            TextView txtJifen = (TextView) rootView.findViewById(id);
            if (txtJifen == null) {
                break missingId;
            }

            id = R.id.txt_paiweichangci;
            TextView txtPaiweichangci = (TextView) rootView.findViewById(id);
            if (txtPaiweichangci == null) {
                break missingId;
            }

            id = R.id.txt_player_name;
            TextView txtPlayerName = (TextView) rootView.findViewById(id);
            if (txtPlayerName == null) {
                break missingId;
            }

            id = R.id.txt_shenglv;
            TextView txtShenglv = (TextView) rootView.findViewById(id);
            if (txtShenglv == null) {
                break missingId;
            }

            id = R.id.txt_title_content;
            TextView txtTitleContent = (TextView) rootView.findViewById(id);
            if (txtTitleContent == null) {
                break missingId;
            }

            id = R.id.v_mask;
            // No cast is needed because the field is a plain View, so any view class under v_mask
            // is accepted.
            View vMask = rootView.findViewById(id);
            if (vMask == null) {
                break missingId;
            }

            id = R.id.v_ranking_view;
            PKRankGameRankingView vRankingView = (PKRankGameRankingView) rootView.findViewById(id);
            if (vRankingView == null) {
                break missingId;
            }

            id = R.id.v_rich_player_view;
            PKRankGameRankingView vRichPlayerView = (PKRankGameRankingView) rootView.findViewById(id);
            if (vRichPlayerView == null) {
                break missingId;
            }

            id = R.id.v_rule_view;
            PKRankGameRuleView vRuleView = (PKRankGameRuleView) rootView.findViewById(id);
            if (vRuleView == null) {
                break missingId;
            }

            id = R.id.v_war_record_view;
            PKRankGameWarRecordView vWarRecordView = (PKRankGameWarRecordView) rootView.findViewById(id);
            if (vWarRecordView == null) {
                break missingId;
            }

            // The root is cast here, after every child lookup, so a root that has all the children
            // but is not a RelativeLayout fails with ClassCastException only at this point.
            return new PkRankGameMainViewBinding((RelativeLayout) rootView, imgAndroidGuanjun,
                    imgAndroidInfo, imgPlayerGunjun, imgTabDuizhan, imgTabJiangli, imgTabPaiwei,
                    imgTabShenhao, ivAnchorHeadview, ivDaiyanBg, ivDaiyanZhongjianBg, ivMainBg,
                    ivTitleBg, rlPanelMain, txtAnchorName, txtAndroidInfoName, txtInfoJifen,
                    txtInfoPaimin, txtInfoPaiweichangci, txtInfoShenglv, txtJifen, txtPaiweichangci,
                    txtPlayerName, txtShenglv, txtTitleContent, vMask, vRankingView, vRichPlayerView,
                    vRuleView, vWarRecordView);
        }
        // Reached only through a break; getResourceName turns the numeric id into its
        // package:type/entry name so the message shows which child is missing.
        String resourceName = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps the @NonNull return true; a caller that wants
        // to detect a mismatched layout has to catch NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
