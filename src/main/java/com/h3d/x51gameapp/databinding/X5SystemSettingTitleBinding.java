/*
 * Binds the x5_system_setting_title layout to typed fields for its back and right icons, their
 * containers and two text views. inflate builds the tree and calls bind. bind searches five ids in
 * order, takes the root itself as rlBackContainer, and throws on the first id with no view. The
 * fields are final and are set once by the private constructor.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.h3d.x51app.framework.ui.view.X5TextView;
import com.tencent.qqxwandroid.R;

public final class X5SystemSettingTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final RelativeLayout rlBack;

  /**
   * Filled with the root view rather than a child, so it equals getRoot().
   */
  @NonNull
  public final RelativeLayout rlBackContainer;

  @NonNull
  public final X5TextView tvRightIcon;

  @NonNull
  public final X5TextView tvTitle;

  private X5SystemSettingTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backIcon, @NonNull ImageView rightIcon, @NonNull RelativeLayout rlBack,
      @NonNull RelativeLayout rlBackContainer, @NonNull X5TextView tvRightIcon,
      @NonNull X5TextView tvTitle) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.rightIcon = rightIcon;
    this.rlBack = rlBack;
    this.rlBackContainer = rlBackContainer;
    this.tvRightIcon = tvRightIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5SystemSettingTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5SystemSettingTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so attachToParent alone decides whether addView runs; that call needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.x5_system_setting_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5SystemSettingTitleBinding bind(@NonNull View rootView) {
    // Each step assigns id before searching, so after an early break it names the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.back_icon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      // The lookup and the failure report work the same way as for the other ids.
      id = R.id.right_icon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      // Casting the root here means a non-RelativeLayout root throws ClassCastException after
      // rl_back is found and before tv_right_icon is searched.
      RelativeLayout rlBackContainer = (RelativeLayout) rootView;

      id = R.id.tv_right_icon;
      X5TextView tvRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvRightIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      X5TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new X5SystemSettingTitleBinding((RelativeLayout) rootView, backIcon, rightIcon, rlBack,
          rlBackContainer, tvRightIcon, tvTitle);
    }
    // Example: with back_icon and right_icon present but rl_back missing, the block is left at the
    // third check. The message then carries the resource name of R.id.rl_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
