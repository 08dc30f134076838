/*
 * Binds the views of the item_advancenickname layout to typed fields so callers can reach them
 * without looking them up again. Either inflate overload builds the layout and passes its root to
 * bind, and bind can also take a root that was inflated elsewhere. bind finds each required child
 * by id and creates the object through the private constructor. After construction every field is
 * final and non-null, and each holds a view from the one tree whose root getRoot returns.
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

public final class ItemAdvancenicknameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AnimImageView ivId;

  @NonNull
  public final AnimImageView ivIdHeadFrame;

  @NonNull
  public final ImageView ivJiaobiao;

  @NonNull
  public final LinearLayout llState;

  @NonNull
  public final RelativeLayout rl;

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

  /**
   * Only bind calls this, and only after every lookup has succeeded, so an instance never holds a
   * null view.
   */
  private ItemAdvancenicknameBinding(@NonNull RelativeLayout rootView, @NonNull AnimImageView ivId,
      @NonNull AnimImageView ivIdHeadFrame, @NonNull ImageView ivJiaobiao,
      @NonNull LinearLayout llState, @NonNull RelativeLayout rl, @NonNull TextView tvDes,
      @NonNull TextView tvName, @NonNull TextView tvProgress, @NonNull TextView tvValidDays,
      @NonNull TextView tvWear) {
    this.rootView = rootView;
    this.ivId = ivId;
    this.ivIdHeadFrame = ivIdHeadFrame;
    this.ivJiaobiao = ivJiaobiao;
    this.llState = llState;
    this.rl = rl;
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
  public static ItemAdvancenicknameBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null here, so the inflater has no parent to build layout params from, and the
    // root's layout_ attributes from the XML are not applied until some container assigns params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdvancenicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root and not the parent, which
    // is the view bind needs. Passing parent still lets the root get layout params that match that
    // parent, and the attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_advancenickname, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdvancenicknameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Every step sets id before calling findViewById, so id already names the failing view when a
    // break happens. Views are checked in the order below, and only the first missing one is
    // reported.
    missingId: {
      id = R.id.iv_id;
      // findViewById searches rootView and all of its descendants. Assigning the result to
      // AnimImageView throws ClassCastException if the view with this id has another class.
      AnimImageView ivId = rootView.findViewById(id);
      if (ivId == null) {
        break missingId;
      }

      id = R.id.iv_id_head_frame;
      AnimImageView ivIdHeadFrame = rootView.findViewById(id);
      if (ivIdHeadFrame == null) {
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

      // The cast throws ClassCastException if rootView is not a RelativeLayout, for example when
      // bind is given the root of some other layout.
      return new ItemAdvancenicknameBinding((RelativeLayout) rootView, ivId, ivIdHeadFrame,
          ivJiaobiao, llState, rl, tvDes, tvName, tvProgress, tvValidDays, tvWear);
    }
    // getResourceName turns the int id into its package:type/entry name, so the exception message
    // names the view instead of giving a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
