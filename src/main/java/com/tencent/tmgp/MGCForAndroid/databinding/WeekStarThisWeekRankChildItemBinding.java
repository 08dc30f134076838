/*
 * Inflates or wraps the week_star_this_week_rank_child_item layout and exposes its nine child
 * views and its RelativeLayout root as typed final fields. Both inflate overloads end in bind,
 * which is the only place an instance is built. As a result, every field of a returned binding is
 * non-null. bind resolves the IDs in a fixed order and stops at the first absent one, turning it
 * into an exception message instead of leaving a null field.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.qqx5.ui.control.StrokeTextView;
import com.h3d.qqx5.ui.view.CommonAnchorPortraitView;
import com.tencent.tmgp.MGCForAndroid.R;

public final class WeekStarThisWeekRankChildItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final CommonAnchorPortraitView ivChildHeaderPicture;

  @NonNull
  public final StrokeTextView ivChildWhealthLevelIcon;

  @NonNull
  public final LinearLayout llChildGiftTextInfo;

  @NonNull
  public final StrokeTextView stvChildLevelIcon;

  @NonNull
  public final TextView tvChildGiftCount;

  @NonNull
  public final TextView tvChildGiftCountDescribe;

  @NonNull
  public final TextView tvChildName;

  @NonNull
  public final TextView tvChildRankNum;

  /**
   * Private, so instances come only from bind, and only after every lookup has succeeded.
   */
  private WeekStarThisWeekRankChildItemBinding(@NonNull RelativeLayout rootView,
      @NonNull View bottomLine, @NonNull CommonAnchorPortraitView ivChildHeaderPicture,
      @NonNull StrokeTextView ivChildWhealthLevelIcon, @NonNull LinearLayout llChildGiftTextInfo,
      @NonNull StrokeTextView stvChildLevelIcon, @NonNull TextView tvChildGiftCount,
      @NonNull TextView tvChildGiftCountDescribe, @NonNull TextView tvChildName,
      @NonNull TextView tvChildRankNum) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.ivChildHeaderPicture = ivChildHeaderPicture;
    this.ivChildWhealthLevelIcon = ivChildWhealthLevelIcon;
    this.llChildGiftTextInfo = llChildGiftTextInfo;
    this.stvChildLevelIcon = stvChildLevelIcon;
    this.tvChildGiftCount = tvChildGiftCount;
    this.tvChildGiftCountDescribe = tvChildGiftCountDescribe;
    this.tvChildName = tvChildName;
    this.tvChildRankNum = tvChildRankNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeekStarThisWeekRankChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build the root's layout parameters from,
    // so the root's layout_* attributes take no effect until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeekStarThisWeekRankChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because attaching would make it return parent
    // instead of the new root, and bind needs the root itself; parent is still passed so the
    // root's layout parameters are built for it.
    View root = inflater.inflate(R.layout.week_star_this_week_rank_child_item, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeekStarThisWeekRankChildItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before every lookup, so a break leaves it holding exactly the ID that was
    // not found; each lookup searches rootView and its descendants.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.iv_child_header_picture;
      CommonAnchorPortraitView ivChildHeaderPicture = rootView.findViewById(id);
      if (ivChildHeaderPicture == null) {
        break missingId;
      }

      id = R.id.iv_child_whealth_level_icon;
      StrokeTextView ivChildWhealthLevelIcon = rootView.findViewById(id);
      if (ivChildWhealthLevelIcon == null) {
        break missingId;
      }

      id = R.id.ll_child_gift_text_info;
      LinearLayout llChildGiftTextInfo = rootView.findViewById(id);
      if (llChildGiftTextInfo == null) {
        break missingId;
      }

      id = R.id.stv_child_level_icon;
      StrokeTextView stvChildLevelIcon = rootView.findViewById(id);
      if (stvChildLevelIcon == null) {
        break missingId;
      }

      id = R.id.tv_child_gift_count;
      TextView tvChildGiftCount = rootView.findViewById(id);
      if (tvChildGiftCount == null) {
        break missingId;
      }

      id = R.id.tv_child_gift_count_describe;
      TextView tvChildGiftCountDescribe = rootView.findViewById(id);
      if (tvChildGiftCountDescribe == null) {
        break missingId;
      }

      id = R.id.tv_child_name;
      TextView tvChildName = rootView.findViewById(id);
      if (tvChildName == null) {
        break missingId;
      }

      id = R.id.tv_child_rank_num;
      // Example: if only tv_child_rank_num is absent, the eight earlier checks pass, id equals
      // R.id.tv_child_rank_num, and that ID is the one reported below.
      TextView tvChildRankNum = rootView.findViewById(id);
      if (tvChildRankNum == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a
      // RelativeLayout.
      return new WeekStarThisWeekRankChildItemBinding((RelativeLayout) rootView, bottomLine,
          ivChildHeaderPicture, ivChildWhealthLevelIcon, llChildGiftTextInfo, stvChildLevelIcon,
          tvChildGiftCount, tvChildGiftCountDescribe, tvChildName, tvChildRankNum);
    }
    // getResourceName gives the package-qualified entry name, so the message names the view rather
    // than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
