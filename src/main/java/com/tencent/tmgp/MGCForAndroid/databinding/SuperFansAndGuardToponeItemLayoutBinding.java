/*
 * Holds typed references to the RelativeLayout root of the
 * super_fans_and_guard_topone__item_layout layout and to ten of its children. Callers either
 * inflate the layout here or hand an already inflated view to bind, and both paths end in bind.
 * bind checks the children one at a time in the order the fields are declared. It returns a new
 * binding only when all ten are present; otherwise it throws a NullPointerException carrying the
 * resource name of the first absent id. The fields are final and set once in the private
 * constructor, so they keep pointing at the views found at bind time.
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

import com.h3d.qqx5.ui.control.StrokeTextView;
import com.tencent.tmgp.MGCForAndroid.R;

public final class SuperFansAndGuardToponeItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlNameIngoContainor;

  @NonNull
  public final ImageView topOneGuardLevelIcon;

  @NonNull
  public final ImageView topOneHeaderBg;

  @NonNull
  public final ImageView topOneHeaderIcon;

  @NonNull
  public final TextView topOneName;

  @NonNull
  public final StrokeTextView topOneNameMyself;

  @NonNull
  public final StrokeTextView topOneWhealthLevelIcon;

  @NonNull
  public final TextView tvGongxiang;

  @NonNull
  public final StrokeTextView tvGongxiangMyself;

  @NonNull
  public final TextView tvPkScoreTip;

  private SuperFansAndGuardToponeItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlNameIngoContainor, @NonNull ImageView topOneGuardLevelIcon,
      @NonNull ImageView topOneHeaderBg, @NonNull ImageView topOneHeaderIcon,
      @NonNull TextView topOneName, @NonNull StrokeTextView topOneNameMyself,
      @NonNull StrokeTextView topOneWhealthLevelIcon, @NonNull TextView tvGongxiang,
      @NonNull StrokeTextView tvGongxiangMyself, @NonNull TextView tvPkScoreTip) {
    this.rootView = rootView;
    this.rlNameIngoContainor = rlNameIngoContainor;
    this.topOneGuardLevelIcon = topOneGuardLevelIcon;
    this.topOneHeaderBg = topOneHeaderBg;
    this.topOneHeaderIcon = topOneHeaderIcon;
    this.topOneName = topOneName;
    this.topOneNameMyself = topOneNameMyself;
    this.topOneWhealthLevelIcon = topOneWhealthLevelIcon;
    this.tvGongxiang = tvGongxiang;
    this.tvGongxiangMyself = tvGongxiangMyself;
    this.tvPkScoreTip = tvPkScoreTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuperFansAndGuardToponeItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuperFansAndGuardToponeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives this layout's own root rather than the parent.
    // The parent, if given, only shapes the layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.super_fans_and_guard_topone__item_layout, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so parent must be non-null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuperFansAndGuardToponeItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: any failed check jumps past the return to the error path at the end, with id
    // naming the view that was missing. For example, if top_one_name is absent, the first four
    // lookups pass and the error names top_one_name.
    missingId: {
      id = R.id.rl_name_ingo_containor;
      RelativeLayout rlNameIngoContainor = rootView.findViewById(id);
      if (rlNameIngoContainor == null) {
        break missingId;
      }

      id = R.id.top_one_guard_level_icon;
      ImageView topOneGuardLevelIcon = rootView.findViewById(id);
      if (topOneGuardLevelIcon == null) {
        break missingId;
      }

      id = R.id.top_one_header_bg;
      ImageView topOneHeaderBg = rootView.findViewById(id);
      if (topOneHeaderBg == null) {
        break missingId;
      }

      id = R.id.top_one_header_icon;
      ImageView topOneHeaderIcon = rootView.findViewById(id);
      if (topOneHeaderIcon == null) {
        break missingId;
      }

      id = R.id.top_one_name;
      TextView topOneName = rootView.findViewById(id);
      if (topOneName == null) {
        break missingId;
      }

      id = R.id.top_one_name_myself;
      // The result is assigned to a StrokeTextView, so the view under this id must be that type. A
      // plain TextView would fail the implicit cast instead of reaching the null check.
      StrokeTextView topOneNameMyself = rootView.findViewById(id);
      if (topOneNameMyself == null) {
        break missingId;
      }

      id = R.id.top_one_whealth_level_icon;
      StrokeTextView topOneWhealthLevelIcon = rootView.findViewById(id);
      if (topOneWhealthLevelIcon == null) {
        break missingId;
      }

      id = R.id.tv_gongxiang;
      TextView tvGongxiang = rootView.findViewById(id);
      if (tvGongxiang == null) {
        break missingId;
      }

      id = R.id.tv_gongxiang_myself;
      StrokeTextView tvGongxiangMyself = rootView.findViewById(id);
      if (tvGongxiangMyself == null) {
        break missingId;
      }

      id = R.id.tv_pk_score_tip;
      TextView tvPkScoreTip = rootView.findViewById(id);
      if (tvPkScoreTip == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all ten lookups have passed.
      return new SuperFansAndGuardToponeItemLayoutBinding((RelativeLayout) rootView,
          rlNameIngoContainor, topOneGuardLevelIcon, topOneHeaderBg, topOneHeaderIcon, topOneName,
          topOneNameMyself, topOneWhealthLevelIcon, tvGongxiang, tvGongxiangMyself, tvPkScoreTip);
    }
    // getResourceName yields the package:type/entry form of the id, which makes the exception text
    // identify the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
