/*
 * Binds the layout week_star_last_week_champion_list_new_item to a holder of eighteen required
 * child views and its RelativeLayout root. Both inflate overloads inflate the layout and then
 * delegate to bind, which also accepts a caller's existing view. bind resolves the IDs one by one,
 * nesting each lookup inside the success of the previous one, and constructs the holder at the
 * innermost level. If any ID is absent, control falls out of the nesting to a NullPointerException
 * naming the first absent ID. Compared with the older list item binding, this layout adds player
 * text, a player level icon, a head image container and a level icon container.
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

public final class WeekStarLastWeekChampionListNewItemBinding implements ViewBinding {
    private final RelativeLayout rootView;
    /**
     * Several IDs here, such as common_head_view and tv_champion_name, also appear in the other
     * list item binding; each name is one R.id constant, looked up inside whichever layout is
     * bound.
     */
    public final CommonAnchorPortraitView commonHeadView;
    public final ImageView ivChampionGiftIcon;
    public final ImageView ivChampionOnlivieStateBtn;
    public final StrokeTextView ivChampionWheathLevelIcon;
    public final StrokeTextView ivPlayerWheathLevelIcon;
    public final LinearLayout llChampionWeekGiftInfo;
    public final LinearLayout llGongxianliwu;
    public final LinearLayout llPlayerTextInfo;
    public final RelativeLayout rlChampionLevelIcon;
    public final RelativeLayout rlChampionOnlivieStateBtnContainor;
    public final RelativeLayout rlHeadImage;
    public final StrokeTextView stvChampionLevelIcon;
    public final TextView tvChampionGiftCount;
    public final TextView tvChampionGiftCountDescribe;
    public final TextView tvChampionGiftName;
    public final TextView tvChampionName;
    public final TextView tvPlayerGiftCount;
    public final TextView tvPlayerName;

    /**
     * The root is the first RelativeLayout parameter, so bind's locals relativeLayout,
     * relativeLayout2 and relativeLayout3 arrive here as relativeLayout2, relativeLayout3 and
     * relativeLayout4. Keep that shift when adding or reordering views, since all four share a
     * type and a misplaced argument would still compile.
     */
    private WeekStarLastWeekChampionListNewItemBinding(RelativeLayout relativeLayout, CommonAnchorPortraitView commonAnchorPortraitView, ImageView imageView, ImageView imageView2, StrokeTextView strokeTextView, StrokeTextView strokeTextView2, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, RelativeLayout relativeLayout4, StrokeTextView strokeTextView3, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6) {
        this.rootView = relativeLayout;
        this.commonHeadView = commonAnchorPortraitView;
        this.ivChampionGiftIcon = imageView;
        this.ivChampionOnlivieStateBtn = imageView2;
        this.ivChampionWheathLevelIcon = strokeTextView;
        this.ivPlayerWheathLevelIcon = strokeTextView2;
        this.llChampionWeekGiftInfo = linearLayout;
        this.llGongxianliwu = linearLayout2;
        this.llPlayerTextInfo = linearLayout3;
        this.rlChampionLevelIcon = relativeLayout2;
        this.rlChampionOnlivieStateBtnContainor = relativeLayout3;
        this.rlHeadImage = relativeLayout4;
        // stvChampionLevelIcon is the third StrokeTextView argument; the first two are the
        // champion and player level icons.
        this.stvChampionLevelIcon = strokeTextView3;
        this.tvChampionGiftCount = textView;
        this.tvChampionGiftCountDescribe = textView2;
        this.tvChampionGiftName = textView3;
        this.tvChampionName = textView4;
        this.tvPlayerGiftCount = textView5;
        this.tvPlayerName = textView6;
    }

    /**
     * Hands back the root that bind cast to RelativeLayout, typed narrower than View so callers
     * need no cast.
     */
    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Shortcut for inflating with no parent and no attaching; the caller adds getRoot() to a
     * container itself.
     */
    public static WeekStarLastWeekChampionListNewItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When attachToParent is true, viewGroup must not be null, because addView is called on it
     * directly.
     */
    public static WeekStarLastWeekChampionListNewItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed only for layout params; attach is fixed at false and done by
        // addView below, so the view is attached before bind runs.
        View inflate = layoutInflater.inflate(R.layout.week_star_last_week_champion_list_new_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * The lookups run in alphabetical ID order, so when several views are missing the message
     * names the alphabetically first of them. Each found view is assigned to a statically typed
     * local. Because findViewById is generic, a view of the wrong class throws ClassCastException
     * at that assignment rather than failing the null check.
     */
    public static WeekStarLastWeekChampionListNewItemBinding bind(View view) {
        // id tracks the lookup in progress. Example: the first eight lookups succeed and
        // rl_champion_level_icon is missing, so id equals R.id.rl_champion_level_icon when the
        // throw is reached.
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
                        id = R.id.iv_player_wheath_level_icon;
                        StrokeTextView strokeTextView2 = view.findViewById(R.id.iv_player_wheath_level_icon);
                        if (strokeTextView2 != null) {
                            id = R.id.ll_champion_week_gift_info;
                            LinearLayout linearLayout = view.findViewById(R.id.ll_champion_week_gift_info);
                            if (linearLayout != null) {
                                id = R.id.ll_gongxianliwu;
                                LinearLayout linearLayout2 = view.findViewById(R.id.ll_gongxianliwu);
                                if (linearLayout2 != null) {
                                    id = R.id.ll_player_text_info;
                                    LinearLayout linearLayout3 = view.findViewById(R.id.ll_player_text_info);
                                    if (linearLayout3 != null) {
                                        id = R.id.rl_champion_level_icon;
                                        RelativeLayout relativeLayout = view.findViewById(R.id.rl_champion_level_icon);
                                        if (relativeLayout != null) {
                                            id = R.id.rl_champion_onlivie_state_btn_containor;
                                            RelativeLayout relativeLayout2 = view.findViewById(R.id.rl_champion_onlivie_state_btn_containor);
                                            if (relativeLayout2 != null) {
                                                id = R.id.rl_head_image;
                                                RelativeLayout relativeLayout3 = view.findViewById(R.id.rl_head_image);
                                                if (relativeLayout3 != null) {
                                                    id = R.id.stv_champion_level_icon;
                                                    StrokeTextView strokeTextView3 = view.findViewById(R.id.stv_champion_level_icon);
                                                    if (strokeTextView3 != null) {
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
                                                                        id = R.id.tv_player_gift_count;
                                                                        TextView textView5 = view.findViewById(R.id.tv_player_gift_count);
                                                                        if (textView5 != null) {
                                                                            id = R.id.tv_player_name;
                                                                            TextView textView6 = view.findViewById(R.id.tv_player_name);
                                                                            if (textView6 != null) {
                                                                                // Reached only after all eighteen lookups succeed;
                                                                                // the root itself is cast, not checked, so a root
                                                                                // that is not a RelativeLayout throws
                                                                                // ClassCastException here.
                                                                                WeekStarLastWeekChampionListNewItemBinding weekStarLastWeekChampionListNewItemBinding = new WeekStarLastWeekChampionListNewItemBinding((RelativeLayout) view, commonAnchorPortraitView, imageView, imageView2, strokeTextView, strokeTextView2, linearLayout, linearLayout2, linearLayout3, relativeLayout, relativeLayout2, relativeLayout3, strokeTextView3, textView, textView2, textView3, textView4, textView5, textView6);
                                                                                return weekStarLastWeekChampionListNewItemBinding;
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
                            }
                        }
                    }
                }
            }
        }
        // Shared exit for every failed lookup; getResourceName resolves id through the view's own
        // Resources to build the readable name in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
