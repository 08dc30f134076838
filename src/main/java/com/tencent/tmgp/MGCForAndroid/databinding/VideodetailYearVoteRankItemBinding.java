/*
 * Binds the videodetail_year_vote_rank_item layout, whose root is a RelativeLayout, and exposes
 * that root along with twelve typed view fields. inflate creates the view tree and hands it to
 * bind. bind resolves eleven IDs in a fixed order and throws on the first one that is absent;
 * otherwise it builds the instance through the private constructor. rlVoteListItemMain is the root
 * itself rather than a looked-up child, so it is the same object getRoot() returns. Once
 * constructed, each public field is non-null and refers into the one view tree.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.qqx5.ui.control.StrokeTextView;
import com.h3d.qqx5.ui.view.CommonAnchorPortraitView;
import com.tencent.tmgp.MGCForAndroid.R;

public final class VideodetailYearVoteRankItemBinding implements ViewBinding {

    /**
     * Private root reference, returned by getRoot typed as RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CommonAnchorPortraitView capvVoteListItemHeadView;

    @NonNull
    public final ImageView ivVoteListItemRankBg;

    @NonNull
    public final LinearLayout llVideoVoteListItemNickContainer;

    @NonNull
    public final LinearLayout lyVoteListItemAnchorLevelContainer;

    /**
     * Alias of rootView, not a distinct child view.
     */
    @NonNull
    public final RelativeLayout rlVoteListItemMain;

    @NonNull
    public final RelativeLayout rlVoteListItemRankContainer;

    @NonNull
    public final StrokeTextView tvVoteListItemAnchorLevel;

    @NonNull
    public final TextView tvVoteListItemAnchorNick;

    @NonNull
    public final TextView tvVoteListItemRankNumber;

    @NonNull
    public final TextView tvVoteListItemVotenum;

    @NonNull
    public final View vLine;

    @NonNull
    public final View vSpace;

    /**
     * Private: only bind calls it, after each argument has passed its null check.
     */
    private VideodetailYearVoteRankItemBinding(@NonNull RelativeLayout rootView,
            @NonNull CommonAnchorPortraitView capvVoteListItemHeadView,
            @NonNull ImageView ivVoteListItemRankBg,
            @NonNull LinearLayout llVideoVoteListItemNickContainer,
            @NonNull LinearLayout lyVoteListItemAnchorLevelContainer,
            @NonNull RelativeLayout rlVoteListItemMain,
            @NonNull RelativeLayout rlVoteListItemRankContainer,
            @NonNull StrokeTextView tvVoteListItemAnchorLevel,
            @NonNull TextView tvVoteListItemAnchorNick, @NonNull TextView tvVoteListItemRankNumber,
            @NonNull TextView tvVoteListItemVotenum, @NonNull View vLine, @NonNull View vSpace) {
        this.rootView = rootView;
        this.capvVoteListItemHeadView = capvVoteListItemHeadView;
        this.ivVoteListItemRankBg = ivVoteListItemRankBg;
        this.llVideoVoteListItemNickContainer = llVideoVoteListItemNickContainer;
        this.lyVoteListItemAnchorLevelContainer = lyVoteListItemAnchorLevelContainer;
        this.rlVoteListItemMain = rlVoteListItemMain;
        this.rlVoteListItemRankContainer = rlVoteListItemRankContainer;
        this.tvVoteListItemAnchorLevel = tvVoteListItemAnchorLevel;
        this.tvVoteListItemAnchorNick = tvVoteListItemAnchorNick;
        this.tvVoteListItemRankNumber = tvVoteListItemRankNumber;
        this.tvVoteListItemVotenum = tvVoteListItemVotenum;
        this.vLine = vLine;
        this.vSpace = vSpace;
    }

    /**
     * Returns the view given to bind, which is the same object as rlVoteListItemMain.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout params are not resolved against a container
     * and the root is not attached; the caller places getRoot() itself.
     */
    @NonNull
    public static VideodetailYearVoteRankItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only while attachToParent is false; with true and a null parent,
     * parent.addView throws NullPointerException.
     */
    @NonNull
    public static VideodetailYearVoteRankItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is pinned to false so the returned view is always the layout root, which
        // bind needs. A given parent only provides layout params before the manual addView below.
        View root = inflater.inflate(R.layout.videodetail_year_vote_rank_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a RelativeLayout holding each ID below somewhere in its subtree, since
     * findViewById searches rootView and its descendants.
     */
    @NonNull
    public static VideodetailYearVoteRankItemBinding bind(@NonNull View rootView) {
        // Updated just before each lookup, so on a break it identifies the first missing view; the
        // root-alias step leaves it unchanged.
        int id;
        // Labeled block: any missing view breaks to the error path below, and reaching the return
        // means all eleven lookups found a view. If several are missing, only the first in this
        // order is reported; for example, v_line is named before v_space.
        missingId: {
            id = R.id.capv_vote_list_item_head_view;
            // A view with this ID but of a different class makes the cast throw ClassCastException
            // instead of the missing-view error.
            CommonAnchorPortraitView capvVoteListItemHeadView = (CommonAnchorPortraitView) rootView.findViewById(id);
            if (capvVoteListItemHeadView == null) {
                break missingId;
            }

            id = R.id.iv_vote_list_item_rank_bg;
            ImageView ivVoteListItemRankBg = (ImageView) rootView.findViewById(id);
            if (ivVoteListItemRankBg == null) {
                break missingId;
            }

            id = R.id.ll_video_vote_list_item_nick_container;
            LinearLayout llVideoVoteListItemNickContainer = (LinearLayout) rootView.findViewById(id);
            if (llVideoVoteListItemNickContainer == null) {
                break missingId;
            }

            id = R.id.ly_vote_list_item_anchor_level_container;
            LinearLayout lyVoteListItemAnchorLevelContainer = (LinearLayout) rootView.findViewById(id);
            if (lyVoteListItemAnchorLevelContainer == null) {
                break missingId;
            }

            // No lookup or null check is needed, because the cast cannot yield null. If rootView
            // is not a RelativeLayout, this throws ClassCastException before
            // rl_vote_list_item_rank_container and the later IDs are checked.
            RelativeLayout rlVoteListItemMain = (RelativeLayout) rootView;

            id = R.id.rl_vote_list_item_rank_container;
            RelativeLayout rlVoteListItemRankContainer = (RelativeLayout) rootView.findViewById(id);
            if (rlVoteListItemRankContainer == null) {
                break missingId;
            }

            id = R.id.tv_vote_list_item_anchor_level;
            StrokeTextView tvVoteListItemAnchorLevel = (StrokeTextView) rootView.findViewById(id);
            if (tvVoteListItemAnchorLevel == null) {
                break missingId;
            }

            id = R.id.tv_vote_list_item_anchor_nick;
            TextView tvVoteListItemAnchorNick = (TextView) rootView.findViewById(id);
            if (tvVoteListItemAnchorNick == null) {
                break missingId;
            }

            id = R.id.tv_vote_list_item_rank_number;
            TextView tvVoteListItemRankNumber = (TextView) rootView.findViewById(id);
            if (tvVoteListItemRankNumber == null) {
                break missingId;
            }

            id = R.id.tv_vote_list_item_votenum;
            TextView tvVoteListItemVotenum = (TextView) rootView.findViewById(id);
            if (tvVoteListItemVotenum == null) {
                break missingId;
            }

            id = R.id.v_line;
            View vLine = rootView.findViewById(id);
            if (vLine == null) {
                break missingId;
            }

            id = R.id.v_space;
            View vSpace = rootView.findViewById(id);
            if (vSpace == null) {
                break missingId;
            }

            // This cast repeats the one above on the same object, so rootView and
            // rlVoteListItemMain end up identical.
            return new VideodetailYearVoteRankItemBinding((RelativeLayout) rootView,
                    capvVoteListItemHeadView, ivVoteListItemRankBg, llVideoVoteListItemNickContainer,
                    lyVoteListItemAnchorLevelContainer, rlVoteListItemMain, rlVoteListItemRankContainer,
                    tvVoteListItemAnchorLevel, tvVoteListItemAnchorNick, tvVoteListItemRankNumber,
                    tvVoteListItemVotenum, vLine, vSpace);
        }
        // Resolves the numeric ID to its resource name so the message identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here keeps partly bound instances from ever reaching callers.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
