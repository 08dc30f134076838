/*
 * Binds the commom_anchor_guard_progress_item layout, whose root is a RelativeLayout, to public
 * final fields for its images, progress bar, container layouts and text views. inflate creates the
 * tree and delegates to bind, which searches the root's hierarchy for ten ids in a fixed order and
 * builds the instance through the private constructor. A missing id makes bind throw a
 * NullPointerException naming that id, so a returned binding has no null fields.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class CommomAnchorGuardProgressItemBinding implements ViewBinding {
  /**
   * Root view; bind casts the given view to RelativeLayout, so a root of another type fails with
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCurrentGuard;

  @NonNull
  public final ImageView ivKeepCurrentGuard;

  @NonNull
  public final ImageView ivNextGuard;

  @NonNull
  public final LinearLayout llKeepLevelLayer;

  @NonNull
  public final ProgressBar pbUpProgress;

  @NonNull
  public final RelativeLayout rlUpLevelLayer;

  @NonNull
  public final TextView tvCurrentExp;

  @NonNull
  public final TextView tvKeepDes;

  @NonNull
  public final TextView tvSymbol;

  @NonNull
  public final TextView tvTotalExp;

  /**
   * Only bind calls this, after each of the ten lookups has succeeded.
   */
  private CommomAnchorGuardProgressItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCurrentGuard, @NonNull ImageView ivKeepCurrentGuard,
      @NonNull ImageView ivNextGuard, @NonNull LinearLayout llKeepLevelLayer,
      @NonNull ProgressBar pbUpProgress, @NonNull RelativeLayout rlUpLevelLayer,
      @NonNull TextView tvCurrentExp, @NonNull TextView tvKeepDes, @NonNull TextView tvSymbol,
      @NonNull TextView tvTotalExp) {
    this.rootView = rootView;
    this.ivCurrentGuard = ivCurrentGuard;
    this.ivKeepCurrentGuard = ivKeepCurrentGuard;
    this.ivNextGuard = ivNextGuard;
    this.llKeepLevelLayer = llKeepLevelLayer;
    this.pbUpProgress = pbUpProgress;
    this.rlUpLevelLayer = rlUpLevelLayer;
    this.tvCurrentExp = tvCurrentExp;
    this.tvKeepDes = tvKeepDes;
    this.tvSymbol = tvSymbol;
    this.tvTotalExp = tvTotalExp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommomAnchorGuardProgressItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent: the root is not attached and gets no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommomAnchorGuardProgressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself; the parent is used only
    // to build layout params.
    View root = inflater.inflate(R.layout.commom_anchor_guard_progress_item, parent, false);
    // A true attachToParent with a null parent fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the ten ids, not only one produced by inflate.
   */
  @NonNull
  public static CommomAnchorGuardProgressItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still names the failed view; the
      // check order decides which id is reported when several are absent.
      id = R.id.iv_current_guard;
      ImageView ivCurrentGuard = rootView.findViewById(id);
      if (ivCurrentGuard == null) {
        break missingId;
      }

      id = R.id.iv_keep_current_guard;
      ImageView ivKeepCurrentGuard = rootView.findViewById(id);
      if (ivKeepCurrentGuard == null) {
        break missingId;
      }

      id = R.id.iv_next_guard;
      ImageView ivNextGuard = rootView.findViewById(id);
      if (ivNextGuard == null) {
        break missingId;
      }

      id = R.id.ll_keep_level_layer;
      LinearLayout llKeepLevelLayer = rootView.findViewById(id);
      if (llKeepLevelLayer == null) {
        break missingId;
      }

      id = R.id.pb_up_progress;
      ProgressBar pbUpProgress = rootView.findViewById(id);
      if (pbUpProgress == null) {
        break missingId;
      }

      id = R.id.rl_up_level_layer;
      RelativeLayout rlUpLevelLayer = rootView.findViewById(id);
      if (rlUpLevelLayer == null) {
        break missingId;
      }

      id = R.id.tv_current_exp;
      TextView tvCurrentExp = rootView.findViewById(id);
      if (tvCurrentExp == null) {
        break missingId;
      }

      id = R.id.tv_keep_des;
      TextView tvKeepDes = rootView.findViewById(id);
      if (tvKeepDes == null) {
        break missingId;
      }

      id = R.id.tv_symbol;
      TextView tvSymbol = rootView.findViewById(id);
      if (tvSymbol == null) {
        break missingId;
      }

      id = R.id.tv_total_exp;
      TextView tvTotalExp = rootView.findViewById(id);
      if (tvTotalExp == null) {
        break missingId;
      }

      // The cast happens only after all ten views are found, so a missing view is reported before
      // a wrong root type.
      return new CommomAnchorGuardProgressItemBinding((RelativeLayout) rootView, ivCurrentGuard,
          ivKeepCurrentGuard, ivNextGuard, llKeepLevelLayer, pbUpProgress, rlUpLevelLayer,
          tvCurrentExp, tvKeepDes, tvSymbol, tvTotalExp);
    }
    // For example, with tv_keep_des absent, id holds R.id.tv_keep_des and the message ends with
    // its package:type/entry name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
