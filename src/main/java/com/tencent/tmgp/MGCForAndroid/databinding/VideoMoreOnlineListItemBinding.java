/*
 * Wraps one inflated list-item layout and holds references to its portrait view, guard and noble
 * icons, wealth text and nickname text, so callers use fields instead of repeated lookups. Both
 * inflate methods build the view tree and pass it to bind. Bind checks every required child and
 * throws if one is absent, and only then calls the private constructor. The root FrameLayout is
 * kept twice: as rootView for getRoot and as the public container field, which are the same
 * object.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.qqx5.ui.control.StrokeTextView;
import com.h3d.qqx5.ui.view.CommonAnchorPortraitView;
import com.tencent.tmgp.MGCForAndroid.R;

public final class VideoMoreOnlineListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CommonAnchorPortraitView cpvHeadicon;

  @NonNull
  public final FrameLayout flMoreOnlineListItemContainer;

  @NonNull
  public final ImageView ivGuard;

  @NonNull
  public final ImageView ivNoble;

  @NonNull
  public final StrokeTextView stvWealth;

  @NonNull
  public final TextView tvNickname;

  private VideoMoreOnlineListItemBinding(@NonNull FrameLayout rootView,
      @NonNull CommonAnchorPortraitView cpvHeadicon,
      @NonNull FrameLayout flMoreOnlineListItemContainer, @NonNull ImageView ivGuard,
      @NonNull ImageView ivNoble, @NonNull StrokeTextView stvWealth,
      @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.cpvHeadicon = cpvHeadicon;
    this.flMoreOnlineListItemContainer = flMoreOnlineListItemContainer;
    this.ivGuard = ivGuard;
    this.ivNoble = ivNoble;
    this.stvWealth = stvWealth;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoMoreOnlineListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoMoreOnlineListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for it, but attachment is left
    // false here and done by hand below. When attachToParent is true the parent must be non-null,
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.video_more_online_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoMoreOnlineListItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cpv_headicon;
      CommonAnchorPortraitView cpvHeadicon = rootView.findViewById(id);
      // Children are checked in a fixed order, so when several are missing only the first one in
      // this order is reported.
      if (cpvHeadicon == null) {
        break missingId;
      }

      // The container is the root itself, so it needs no lookup. A root that is not a FrameLayout
      // throws ClassCastException here, after the portrait check has passed.
      FrameLayout flMoreOnlineListItemContainer = (FrameLayout) rootView;

      id = R.id.iv_guard;
      ImageView ivGuard = rootView.findViewById(id);
      if (ivGuard == null) {
        break missingId;
      }

      id = R.id.iv_noble;
      ImageView ivNoble = rootView.findViewById(id);
      if (ivNoble == null) {
        break missingId;
      }

      id = R.id.stv_wealth;
      StrokeTextView stvWealth = rootView.findViewById(id);
      if (stvWealth == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      return new VideoMoreOnlineListItemBinding((FrameLayout) rootView, cpvHeadicon,
          flMoreOnlineListItemContainer, ivGuard, ivNoble, stvWealth, tvNickname);
    }
    // Reached only through a break, while id still holds the lookup that failed. For example, a
    // missing iv_guard gives a message ending in id/iv_guard.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
