/*
 * Connects the list item layout week_star_last_week_champion_list_item to typed references for its
 * twelve required child views plus its RelativeLayout root. Callers either inflate the layout
 * through an inflate overload or hand an existing view to bind, and both routes end in bind. bind
 * looks up each child by ID in a fixed order and builds the holder only when every lookup returned
 * a view. A missing child stops the chain with a NullPointerException naming that ID, so a
 * returned instance never has a null field.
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
import com.h3d.qqx5.ui.view.CommonAnchorPortraitView;
import com.tencent.tmgp.MGCForAndroid.R;

public final class WeekStarLastWeekChampionListItemBinding implements ViewBinding {
    /**
     * Private and reached through getRoot, as the ViewBinding contract expects.
     */
    private final RelativeLayout rootView;
    public final CommonAnchorPortraitView commonHeadView;
    public final ImageView ivChampionGiftIcon;
    public final ImageView ivChampionOnlivieStateBtn;
    public final StrokeTextView ivChampionWheathLevelIcon;
    public final LinearLayout llChampionTextInfo;
    public final LinearLayout llChampionWeekGiftInfo;
    public final RelativeLayout rlChampionOnlivieStateBtnContainor;
    public final StrokeTextView stvChampionLevelIcon;
    public final TextView tvChampionGiftCount;
    public final TextView tvChampionGiftCountDescribe;
    public final TextView tvChampionGiftName;
    public final TextView tvChampionName;

    /**
     * Private, so bind is the sole way to get an instance, and every argument has already been
     * checked non-null there; arguments must stay in bind's order, because several share a type
     * and a swap would compile.
     */
    private WeekStarLastWeekChampionListItemBinding(RelativeLayout relativeLayout, CommonAnchorPortraitView commonAnchorPortraitView, ImageView imageView, ImageView imageView2, StrokeTextView strokeTextView, LinearLayout linearLayout, LinearLayout linearLayout2, RelativeLayout relativeLayout2, StrokeTextView strokeTextView2, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        this.rootView = relativeLayout;
        this.commonHeadView = commonAnchorPortraitView;
        this.ivChampionGiftIcon = imageView;
        this.ivChampionOnlivieStateBtn = imageView2;
        this.ivChampionWheathLevelIcon = strokeTextView;
        this.llChampionTextInfo = linearLayout;
        this.llChampionWeekGiftInfo = linearLayout2;
        this.rlChampionOnlivieStateBtnContainor = relativeLayout2;
        this.stvChampionLevelIcon = strokeTextView2;
        this.tvChampionGiftCount = textView;
        this.tvChampionGiftCountDescribe = textView2;
        this.tvChampionGiftName = textView3;
        this.tvChampionName = textView4;
    }

    /**
     * Returns the exact view that bind received, whether it came from inflate or from the caller.
     */
    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * With no parent, the inflater has no parent to build layout params for the root from, and the
     * root stays detached.
     */
    public static WeekStarLastWeekChampionListItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Precondition: if attachToParent is true, viewGroup must be non-null because addView is
     * called on it; with false, viewGroup may be null.
     */
    public static WeekStarLastWeekChampionListItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed so the inflater can create fitting layout params for the root, but
        // attaching is left to the explicit addView below.
        View inflate = layoutInflater.inflate(R.layout.week_star_last_week_champion_list_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * The view must be this layout's root and a RelativeLayout, or the cast in the constructor
     * call fails; findViewById searches the view and its descendants.
     */
    public static WeekStarLastWeekChampionListItemBinding bind(View view) {
        // id is set before each lookup, so when a lookup returns null the throw at the end reports
        // that view. Example: common_head_view found, iv_champion_gift_icon missing, id holds
        // R.id.iv_champion_gift_icon.
        int id = R.id.common_head_view;
        CommonAnchorPortraitView commonAnchorPortraitView = view.findViewById(R.id.common_head_view);
        if (commonAnchorPortraitView != null) {
            id = R.id.iv_champion_gift_icon;
            ImageView imageView = view.findViewById(R.id.iv_champion_gift_icon);
            if (imageView != null) {
                id = R.id.iv_champion_onlivie_state_btn;
                ImageView imageView2 = view.findViewById(R.id.iv_champion_onlivie_state_btn);
                if (imageView2 != null) {
                    id = R.id.iv_champion_wheath_level_icon;
                    StrokeTextView strokeTextView = view.findViewById(R.id.iv_champion_wheath_level_icon);
                    if (strokeTextView != null) {
                        id = R.id.ll_champion_text_info;
                        LinearLayout linearLayout = view.findViewById(R.id.ll_champion_text_info);
                        if (linearLayout != null) {
                            id = R.id.ll_champion_week_gift_info;
                            LinearLayout linearLayout2 = view.findViewById(R.id.ll_champion_week_gift_info);
                            if (linearLayout2 != null) {
                                id = R.id.rl_champion_onlivie_state_btn_containor;
                                RelativeLayout relativeLayout = view.findViewById(R.id.rl_champion_onlivie_state_btn_containor);
                                if (relativeLayout != null) {
                                    id = R.id.stv_champion_level_icon;
                                    StrokeTextView strokeTextView2 = view.findViewById(R.id.stv_champion_level_icon);
                                    if (strokeTextView2 != null) {
                                        id = R.id.tv_champion_gift_count;
                                        TextView textView = view.findViewById(R.id.tv_champion_gift_count);
                                        if (textView != null) {
                                            id = R.id.tv_champion_gift_count_describe;
                                            TextView textView2 = view.findViewById(R.id.tv_champion_gift_count_describe);
                                            if (textView2 != null) {
                                                id = R.id.tv_champion_gift_name;
                                                TextView textView3 = view.findViewById(R.id.tv_champion_gift_name);
                                                if (textView3 != null) {
                                                    id = R.id.tv_champion_name;
                                                    TextView textView4 = view.findViewById(R.id.tv_champion_name);
                                                    if (textView4 != null) {
                                                        return new WeekStarLastWeekChampionListItemBinding((RelativeLayout) view, commonAnchorPortraitView, imageView, imageView2, strokeTextView, linearLayout, linearLayout2, relativeLayout, strokeTextView2, textView, textView2, textView3, textView4);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the integer ID into its full resource name, which is appended
        // after the fixed message text.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
