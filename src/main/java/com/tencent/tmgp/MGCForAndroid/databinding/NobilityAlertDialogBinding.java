/*
 * Binds R.layout.nobility_alert_dialog: the inflate overloads build the tree and pass its root to
 * bind. bind finds five views by id in a fixed order and casts each one to its field type. The
 * first missing id stops bind with a NullPointerException that names it, and the root must be a
 * RelativeLayout.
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

import com.h3d.qqx5.ui.control.NoAutoLineTextHasSpace;
import com.tencent.tmgp.MGCForAndroid.R;

public final class NobilityAlertDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDialogZuanshi;

  @NonNull
  public final RelativeLayout rlAlertFanliContainer;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final NoAutoLineTextHasSpace tvAnchorNamePlaceholder;

  @NonNull
  public final TextView tvDialogRebateCount;

  /**
   * Private, reached only from bind after every argument has passed its null check.
   */
  private NobilityAlertDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDialogZuanshi, @NonNull RelativeLayout rlAlertFanliContainer,
      @NonNull RelativeLayout rlContent, @NonNull NoAutoLineTextHasSpace tvAnchorNamePlaceholder,
      @NonNull TextView tvDialogRebateCount) {
    this.rootView = rootView;
    this.ivDialogZuanshi = ivDialogZuanshi;
    this.rlAlertFanliContainer = rlAlertFanliContainer;
    this.rlContent = rlContent;
    this.tvAnchorNamePlaceholder = tvAnchorNamePlaceholder;
    this.tvDialogRebateCount = tvDialogRebateCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NobilityAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, as parent.addView is called on it directly; a
   * failure in bind after that leaves the root already added.
   */
  @NonNull
  public static NobilityAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nobility_alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NobilityAlertDialogBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first view that was not found.
    int id;
    missingId: {
      // id is set before each lookup, so if only rl_content is absent, the break leaves id equal
      // to R.id.rl_content and the message names it.
      id = R.id.iv_dialog_zuanshi;
      ImageView ivDialogZuanshi = (ImageView) rootView.findViewById(id);
      if (ivDialogZuanshi == null) {
        break missingId;
      }

      id = R.id.rl_alert_fanli_container;
      RelativeLayout rlAlertFanliContainer = (RelativeLayout) rootView.findViewById(id);
      if (rlAlertFanliContainer == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = (RelativeLayout) rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tv_anchor_name_placeholder;
      // Cast to NoAutoLineTextHasSpace, so the layout must declare that class for this id; an
      // ordinary TextView there throws ClassCastException rather than the missing-view error.
      NoAutoLineTextHasSpace tvAnchorNamePlaceholder =
          (NoAutoLineTextHasSpace) rootView.findViewById(id);
      if (tvAnchorNamePlaceholder == null) {
        break missingId;
      }

      id = R.id.tv_dialog_rebate_count;
      TextView tvDialogRebateCount = (TextView) rootView.findViewById(id);
      if (tvDialogRebateCount == null) {
        break missingId;
      }

      // The root cast runs after all the lookups, so a missing id is reported before a wrong root
      // type.
      return new NobilityAlertDialogBinding((RelativeLayout) rootView, ivDialogZuanshi,
          rlAlertFanliContainer, rlContent, tvAnchorNamePlaceholder, tvDialogRebateCount);
    }
    // getResourceName gives the id's full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
