/*
 * Binds the vote_video_dialog_layout resource: two buttons, an image, a button row, a PicTxt
 * input, an inner RelativeLayout, two text views and two plain views under a RelativeLayout root.
 * Callers get an instance from inflate, which inflates the tree and then calls bind, or from bind
 * directly on an existing view. bind looks up all ten ids in field order and passes them to the
 * private constructor. The first id that cannot be found stops binding with a NullPointerException
 * naming it. Fields are final and never reassigned after construction.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.qqx5.ui.control.PicTxt;
import com.tencent.tmgp.MGCForAndroid.R;

public final class VoteVideoDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btOk;

  @NonNull
  public final ImageView ivRecharge;

  @NonNull
  public final LinearLayout llAlertBottomButton;

  @NonNull
  public final PicTxt ptInput;

  @NonNull
  public final RelativeLayout rlDialogView;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtVoteCount;

  /**
   * Declared only as View, so this field and vMask accept any kind of view that carries the id.
   */
  @NonNull
  public final View vLock;

  @NonNull
  public final View vMask;

  /**
   * Stores the ten looked-up views unchanged; the root is kept private and exposed only through
   * getRoot.
   */
  private VoteVideoDialogLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button btCancel,
      @NonNull Button btOk, @NonNull ImageView ivRecharge,
      @NonNull LinearLayout llAlertBottomButton, @NonNull PicTxt ptInput,
      @NonNull RelativeLayout rlDialogView, @NonNull TextView txtContent,
      @NonNull TextView txtVoteCount, @NonNull View vLock, @NonNull View vMask) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btOk = btOk;
    this.ivRecharge = ivRecharge;
    this.llAlertBottomButton = llAlertBottomButton;
    this.ptInput = ptInput;
    this.rlDialogView = rlDialogView;
    this.txtContent = txtContent;
    this.txtVoteCount = txtVoteCount;
    this.vLock = vLock;
    this.vMask = vMask;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoteVideoDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach: the root stays detached with no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoteVideoDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout params here; attaching happens in the next step
    // so that bind sees the layout root.
    View root = inflater.inflate(R.layout.vote_video_dialog_layout, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoteVideoDialogLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.bt_cancel;
      // findViewById is generic, so assigning its result to Button inserts a cast; a view of an
      // unrelated type with this id throws ClassCastException instead of yielding null.
      Button btCancel = rootView.findViewById(id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_ok;
      Button btOk = rootView.findViewById(id);
      if (btOk == null) {
        break missingId;
      }

      id = R.id.iv_recharge;
      ImageView ivRecharge = rootView.findViewById(id);
      if (ivRecharge == null) {
        break missingId;
      }

      id = R.id.ll_alert_bottomButton;
      LinearLayout llAlertBottomButton = rootView.findViewById(id);
      if (llAlertBottomButton == null) {
        break missingId;
      }

      id = R.id.pt_input;
      // PicTxt is a project view class; the id must resolve to that class or a subclass, or the
      // implicit cast fails.
      PicTxt ptInput = rootView.findViewById(id);
      if (ptInput == null) {
        break missingId;
      }

      id = R.id.rl_dialog_view;
      RelativeLayout rlDialogView = rootView.findViewById(id);
      if (rlDialogView == null) {
        break missingId;
      }

      id = R.id.txt_content;
      TextView txtContent = rootView.findViewById(id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txt_vote_count;
      TextView txtVoteCount = rootView.findViewById(id);
      if (txtVoteCount == null) {
        break missingId;
      }

      id = R.id.v_lock;
      // A plain View lookup cannot fail on type, only on absence.
      View vLock = rootView.findViewById(id);
      if (vLock == null) {
        break missingId;
      }

      id = R.id.v_mask;
      View vMask = rootView.findViewById(id);
      if (vMask == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout, otherwise this cast throws ClassCastException.
      return new VoteVideoDialogLayoutBinding((RelativeLayout) rootView, btCancel, btOk, ivRecharge,
          llAlertBottomButton, ptInput, rlDialogView, txtContent, txtVoteCount, vLock, vMask);
    }
    // Resolves the id of the failed lookup to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
