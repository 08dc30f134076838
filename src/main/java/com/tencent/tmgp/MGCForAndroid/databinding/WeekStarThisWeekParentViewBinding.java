/*
 * Binds the layout week_star_this_week_parent_view to a holder of sixteen required child views and
 * its RelativeLayout root. inflate creates the view tree, attaches it to a parent if asked, and
 * passes it to bind. bind looks up each child by ID, checks it for null, and only after the last
 * check builds the holder from the collected views. The first ID that is not found ends the search
 * with a NullPointerException carrying that ID's resource name. The layout holds a data area
 * (rl_when_has_date) and a no-data text (tv_when_has_no_data), and bind requires both.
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

public final class WeekStarThisWeekParentViewBinding implements ViewBinding {
    public final ImageView btnParentExpand;
    public final ImageView ivParentGiftIcon;
    public final ImageView ivParentHeaderFirstIcon;
    /**
     * Typed as CommonAnchorPortraitView, so the view under iv_parent_header_picture must be that
     * class or a subclass, or the assignment in bind throws ClassCastException.
     */
    public final CommonAnchorPortraitView ivParentHeaderPicture;
    public final StrokeTextView ivParentWhealthLevelIcon;
    public final LinearLayout llParentGiftTextInfo;
    public final LinearLayout llParentWeekGiftInfo;
    public final RelativeLayout rlExpandBtnContainor;
    public final RelativeLayout rlParentHeaderPictureInfo;
    public final RelativeLayout rlWhenHasDate;
    /**
     * Declared in the middle of the fields, but the constructor still takes it as its first
     * parameter; field order has no effect on binding.
     */
    private final RelativeLayout rootView;
    public final StrokeTextView stvParentLevelIcon;
    public final TextView tvParentGiftCount;
    public final TextView tvParentGiftCountDescribe;
    public final TextView tvParentGiftName;
    public final TextView tvParentName;
    public final TextView tvWhenHasNoData;

    /**
     * Parameter order matches the order of bind's lookups, with the root first. The three
     * ImageView and three TextView runs are order-sensitive: swapping two of them would compile
     * and bind the wrong views.
     */
    private WeekStarThisWeekParentViewBinding(RelativeLayout relativeLayout, ImageView imageView, ImageView imageView2, ImageView imageView3, CommonAnchorPortraitView commonAnchorPortraitView, StrokeTextView strokeTextView, LinearLayout linearLayout, LinearLayout linearLayout2, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, RelativeLayout relativeLayout4, StrokeTextView strokeTextView2, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        this.rootView = relativeLayout;
        this.btnParentExpand = imageView;
        this.ivParentGiftIcon = imageView2;
        this.ivParentHeaderFirstIcon = imageView3;
        this.ivParentHeaderPicture = commonAnchorPortraitView;
        this.ivParentWhealthLevelIcon = strokeTextView;
        this.llParentGiftTextInfo = linearLayout;
        this.llParentWeekGiftInfo = linearLayout2;
        this.rlExpandBtnContainor = relativeLayout2;
        this.rlParentHeaderPictureInfo = relativeLayout3;
        this.rlWhenHasDate = relativeLayout4;
        this.stvParentLevelIcon = strokeTextView2;
        this.tvParentGiftCount = textView;
        this.tvParentGiftCountDescribe = textView2;
        this.tvParentGiftName = textView3;
        this.tvParentName = textView4;
        this.tvWhenHasNoData = textView5;
    }

    /**
     * Returns the RelativeLayout passed to bind, i.e. the top of the inflated or supplied tree.
     */
    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * No parent is given, so the inflated root gets no layout params from one and is not attached.
     */
    public static WeekStarThisWeekParentViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * If attachToParent is true, viewGroup must be non-null, because addView is called on it.
     */
    public static WeekStarThisWeekParentViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing the parent while forcing attach to false lets the inflater size the root against
        // that container. Attaching is left to the explicit addView so that attaching happens in
        // one place.
        View inflate = layoutInflater.inflate(R.layout.week_star_this_week_parent_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Checks each child in turn and fails on the first null one. findViewById also finds hidden
     * views, so rl_when_has_date and tv_when_has_no_data must both exist in the layout whatever
     * their visibility is at runtime.
     */
    public static WeekStarThisWeekParentViewBinding bind(View view) {
        // id is updated before every lookup, so it holds the ID whose lookup returned null.
        // Example: btn_parent_expand and iv_parent_gift_icon found, iv_parent_header_first_icon
        // missing, so id is R.id.iv_parent_header_first_icon when the throw is reached.
        int id = R.id.btn_parent_expand;
        ImageView imageView = view.findViewById(R.id.btn_parent_expand);
        if (imageView != null) {
            id = R.id.iv_parent_gift_icon;
            ImageView imageView2 = view.findViewById(R.id.iv_parent_gift_icon);
            if (imageView2 != null) {
                id = R.id.iv_parent_header_first_icon;
                ImageView imageView3 = view.findViewById(R.id.iv_parent_header_first_icon);
                if (imageView3 != null) {
                    id = R.id.iv_parent_header_picture;
                    CommonAnchorPortraitView commonAnchorPortraitView = view.findViewById(R.id.iv_parent_header_picture);
                    if (commonAnchorPortraitView != null) {
                        id = R.id.iv_parent_whealth_level_icon;
                        StrokeTextView strokeTextView = view.findViewById(R.id.iv_parent_whealth_level_icon);
                        if (strokeTextView != null) {
                            id = R.id.ll_parent_gift_text_info;
                            LinearLayout linearLayout = view.findViewById(R.id.ll_parent_gift_text_info);
                            if (linearLayout != null) {
                                id = R.id.ll_parent_week_gift_info;
                                LinearLayout linearLayout2 = view.findViewById(R.id.ll_parent_week_gift_info);
                                if (linearLayout2 != null) {
                                    id = R.id.rl_expand_btn_containor;
                                    RelativeLayout relativeLayout = view.findViewById(R.id.rl_expand_btn_containor);
                                    if (relativeLayout != null) {
                                        id = R.id.rl_parent_header_picture_info;
                                        RelativeLayout relativeLayout2 = view.findViewById(R.id.rl_parent_header_picture_info);
                                        if (relativeLayout2 != null) {
                                            id = R.id.rl_when_has_date;
                                            RelativeLayout relativeLayout3 = view.findViewById(R.id.rl_when_has_date);
                                            if (relativeLayout3 != null) {
                                                id = R.id.stv_parent_level_icon;
                                                StrokeTextView strokeTextView2 = view.findViewById(R.id.stv_parent_level_icon);
                                                if (strokeTextView2 != null) {
                                                    id = R.id.tv_parent_gift_count;
                                                    TextView textView = view.findViewById(R.id.tv_parent_gift_count);
                                                    if (textView != null) {
                                                        id = R.id.tv_parent_gift_count_describe;
                                                        TextView textView2 = view.findViewById(R.id.tv_parent_gift_count_describe);
                                                        if (textView2 != null) {
                                                            id = R.id.tv_parent_gift_name;
                                                            TextView textView3 = view.findViewById(R.id.tv_parent_gift_name);
                                                            if (textView3 != null) {
                                                                id = R.id.tv_parent_name;
                                                                TextView textView4 = view.findViewById(R.id.tv_parent_name);
                                                                if (textView4 != null) {
                                                                    id = R.id.tv_when_has_no_data;
                                                                    TextView textView5 = view.findViewById(R.id.tv_when_has_no_data);
                                                                    if (textView5 != null) {
                                                                        // Only reachable when all sixteen lookups returned
                                                                        // views; the passed view becomes the root and must
                                                                        // be a RelativeLayout, or the cast throws
                                                                        // ClassCastException.
                                                                        WeekStarThisWeekParentViewBinding weekStarThisWeekParentViewBinding = new WeekStarThisWeekParentViewBinding((RelativeLayout) view, imageView, imageView2, imageView3, commonAnchorPortraitView, strokeTextView, linearLayout, linearLayout2, relativeLayout, relativeLayout2, relativeLayout3, strokeTextView2, textView, textView2, textView3, textView4, textView5);
                                                                        return weekStarThisWeekParentViewBinding;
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
        // Message is the fixed prefix plus the full resource name of the failed ID, looked up
        // through the view's Resources.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
