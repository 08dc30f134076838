/*
 * Gives typed access to the views of the taillight_item_layout layout, whose root must be a
 * RelativeLayout. inflate loads the layout and passes its root to bind, which looks up ten child
 * views by id in a fixed order and hands them, with the root, to the private constructor. Callers
 * then use the public final fields instead of their own findViewById calls. Construction happens
 * only after every lookup succeeds, so a live instance never holds a null view.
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

import com.h3d.qqx5.ui.view.AnimImageView;
import com.tencent.tmgp.MGCForAndroid.R;

public final class TaillightItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as AnimImageView, so the view with id iv_id must be that class or a subclass.
   * findViewById's generic result is cast on assignment in bind, and a mismatch throws
   * ClassCastException.
   */
  @NonNull
  public final AnimImageView ivId;

  @NonNull
  public final ImageView ivJiaobiao;

  @NonNull
  public final LinearLayout llState;

  /**
   * Found by its own id rather than taken from the root. findViewById also checks the root itself,
   * so this is the root only if the root carries the id rl.
   */
  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvValidDays;

  @NonNull
  public final TextView tvWear;

  private TaillightItemLayoutBinding(@NonNull RelativeLayout rootView, @NonNull AnimImageView ivId,
      @NonNull ImageView ivJiaobiao, @NonNull LinearLayout llState, @NonNull RelativeLayout rl,
      @NonNull TextView tvContent, @NonNull TextView tvDes, @NonNull TextView tvName,
      @NonNull TextView tvProgress, @NonNull TextView tvValidDays, @NonNull TextView tvWear) {
    this.rootView = rootView;
    this.ivId = ivId;
    this.ivJiaobiao = ivJiaobiao;
    this.llState = llState;
    this.rl = rl;
    this.tvContent = tvContent;
    this.tvDes = tvDes;
    this.tvName = tvName;
    this.tvProgress = tvProgress;
    this.tvValidDays = tvValidDays;
    this.tvWear = tvWear;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaillightItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a container: the root has no layout params from a parent and
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaillightItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root for bind. A non-null
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.taillight_item_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaillightItemLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_id;
      // Lookups run in declaration order, so when several ids are missing only the first one,
      // starting here, is reported.
      AnimImageView ivId = rootView.findViewById(id);
      if (ivId == null) {
        break missingId;
      }

      id = R.id.iv_jiaobiao;
      ImageView ivJiaobiao = rootView.findViewById(id);
      if (ivJiaobiao == null) {
        break missingId;
      }

      id = R.id.ll_state;
      LinearLayout llState = rootView.findViewById(id);
      if (llState == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = rootView.findViewById(id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_valid_days;
      TextView tvValidDays = rootView.findViewById(id);
      if (tvValidDays == null) {
        break missingId;
      }

      id = R.id.tv_wear;
      TextView tvWear = rootView.findViewById(id);
      if (tvWear == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout, even when
      // all ten children were found.
      return new TaillightItemLayoutBinding((RelativeLayout) rootView, ivId, ivJiaobiao, llState,
          rl, tvContent, tvDes, tvName, tvProgress, tvValidDays, tvWear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
