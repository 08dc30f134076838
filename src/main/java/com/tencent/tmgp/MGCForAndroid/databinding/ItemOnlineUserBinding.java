/*
 * Wraps the views of the item_online_user layout in typed final fields, so callers do not repeat
 * lookups. Both inflate overloads load the layout and hand its root to bind. bind finds five
 * required descendants and calls the private constructor only when all of them exist. Otherwise it
 * throws a NullPointerException naming the first missing resource.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.qqx5.ui.view.CommonAnchorPortraitView;
import com.tencent.tmgp.MGCForAndroid.R;

public final class ItemOnlineUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonAnchorPortraitView cpvHeadicon;

  @NonNull
  public final ImageView ivGuestIcon;

  @NonNull
  public final ImageView ivNoble;

  @NonNull
  public final TextView tvContributionvalue;

  @NonNull
  public final TextView tvNickname;

  private ItemOnlineUserBinding(@NonNull LinearLayout rootView,
      @NonNull CommonAnchorPortraitView cpvHeadicon, @NonNull ImageView ivGuestIcon,
      @NonNull ImageView ivNoble, @NonNull TextView tvContributionvalue,
      @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.cpvHeadicon = cpvHeadicon;
    this.ivGuestIcon = ivGuestIcon;
    this.ivNoble = ivNoble;
    this.tvContributionvalue = tvContributionvalue;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnlineUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnlineUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root gets layout params suited to it. attachToRoot stays false,
    // so the inflated item itself is returned and later attached by addView when asked. That
    // attach needs a non-null parent.
    View root = inflater.inflate(R.layout.item_online_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnlineUserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so on a break it holds the failing view's id. For example, if
    // cpv_headicon is found but iv_guest_icon is not, the message names iv_guest_icon and the
    // later ids are never searched.
    missingId: {
      id = R.id.cpv_headicon;
      CommonAnchorPortraitView cpvHeadicon = rootView.findViewById(id);
      if (cpvHeadicon == null) {
        break missingId;
      }

      id = R.id.iv_guest_icon;
      ImageView ivGuestIcon = rootView.findViewById(id);
      if (ivGuestIcon == null) {
        break missingId;
      }

      id = R.id.iv_noble;
      ImageView ivNoble = rootView.findViewById(id);
      if (ivNoble == null) {
        break missingId;
      }

      id = R.id.tv_contributionvalue;
      TextView tvContributionvalue = rootView.findViewById(id);
      if (tvContributionvalue == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      // The root cast runs only after every child is found, and it throws ClassCastException if
      // the root is not a LinearLayout.
      return new ItemOnlineUserBinding((LinearLayout) rootView, cpvHeadicon, ivGuestIcon, ivNoble,
          tvContributionvalue, tvNickname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
