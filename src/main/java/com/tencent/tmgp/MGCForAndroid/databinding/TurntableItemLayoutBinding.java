/*
 * Binds the turntable_item_layout layout: a LinearLayout root with two ImageViews, a
 * RelativeLayout and two TextViews named txtCount and txtName. Both inflate overloads end in bind,
 * which finds the five children by ID in a fixed order, casts them and builds the instance through
 * the private constructor. The first child not found aborts the build with a NullPointerException
 * that names its ID, so a built instance has no null fields.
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

import com.tencent.tmgp.MGCForAndroid.R;

public final class TurntableItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivJiaobiao;

  @NonNull
  public final RelativeLayout rlMainKuang;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final TextView txtName;

  private TurntableItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull ImageView ivJiaobiao, @NonNull RelativeLayout rlMainKuang,
      @NonNull TextView txtCount, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivJiaobiao = ivJiaobiao;
    this.rlMainKuang = rlMainKuang;
    this.txtCount = txtCount;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TurntableItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is created without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TurntableItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches manually after inflating with attachToRoot false, so bind receives the item's own
    // root and not the parent.
    View root = inflater.inflate(R.layout.turntable_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TurntableItemLayoutBinding bind(@NonNull View rootView) {
    // Set before each findViewById; if a break follows, it still holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = (ImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_jiaobiao;
      ImageView ivJiaobiao = (ImageView) rootView.findViewById(id);
      if (ivJiaobiao == null) {
        break missingId;
      }

      id = R.id.rl_main_kuang;
      // The cast throws ClassCastException if the view with this ID is not a RelativeLayout or a
      // subclass of it.
      RelativeLayout rlMainKuang = (RelativeLayout) rootView.findViewById(id);
      if (rlMainKuang == null) {
        break missingId;
      }

      id = R.id.txt_count;
      TextView txtCount = (TextView) rootView.findViewById(id);
      if (txtCount == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = (TextView) rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      // The root is cast last, so a missing child is reported before a wrong root type would be.
      return new TurntableItemLayoutBinding((LinearLayout) rootView, ivIcon, ivJiaobiao,
          rlMainKuang, txtCount, txtName);
    }
    // For example, if txt_count is absent, id still equals R.id.txt_count here and the message
    // ends with its resource name; txt_name is then never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
