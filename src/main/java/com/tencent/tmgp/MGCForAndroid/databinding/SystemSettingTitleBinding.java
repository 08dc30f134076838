/*
 * Binds the system_setting_title layout, whose root is a RelativeLayout, to typed fields for its
 * back and right icons, their containers and the title text. inflate builds the tree and passes
 * its root to bind. bind looks up five descendants by id and stops with a NullPointerException
 * naming the first one absent; rlBackContainer is not looked up but is the root itself.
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

import com.tencent.tmgp.MGCForAndroid.R;

public final class SystemSettingTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlBackContainer;

  @NonNull
  public final TextView tvRightIcon;

  @NonNull
  public final TextView tvTitle;

  private SystemSettingTitleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backIcon,
      @NonNull ImageView rightIcon, @NonNull RelativeLayout rlBack,
      @NonNull RelativeLayout rlBackContainer, @NonNull TextView tvRightIcon,
      @NonNull TextView tvTitle) {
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
  public static SystemSettingTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemSettingTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach rule matches the other bindings: parent must be non-null when attachToParent is
    // true, since addView is called on it.
    View root = inflater.inflate(R.layout.system_setting_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemSettingTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.back_icon;
      ImageView backIcon = rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.right_icon;
      ImageView rightIcon = rootView.findViewById(id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = rootView.findViewById(id);
      if (rlBack == null) {
        break missingId;
      }

      // No lookup here: the root itself serves as rlBackContainer, so getRoot() and
      // rlBackContainer return the same object. This cast runs after back_icon, right_icon and
      // rl_back are found. A root that is not a RelativeLayout therefore throws ClassCastException
      // only when those three exist, and a missing one among them is reported first.
      RelativeLayout rlBackContainer = (RelativeLayout) rootView;

      id = R.id.tv_right_icon;
      TextView tvRightIcon = rootView.findViewById(id);
      if (tvRightIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new SystemSettingTitleBinding((RelativeLayout) rootView, backIcon, rightIcon, rlBack,
          rlBackContainer, tvRightIcon, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
