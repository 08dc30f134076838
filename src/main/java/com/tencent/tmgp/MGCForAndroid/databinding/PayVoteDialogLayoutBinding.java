/*
 * Wraps the views of the pay_vote_dialog_layout resource so callers reach them as typed fields
 * instead of repeated lookups. Either inflate overload builds the view tree and hands its root to
 * bind, which finds twelve child views by id, checks that each is present, and passes them with
 * the root to the private constructor. The resulting object only holds references; it keeps no
 * other state and does not track the views after construction.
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

/**
 * Instances come only from bind, so every field is non-null once an instance exists; getRoot
 * returns the same RelativeLayout that bind received.
 */
public final class PayVoteDialogLayoutBinding implements ViewBinding {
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
  public final RelativeLayout rlContainerGivenpeople;

  @NonNull
  public final RelativeLayout rlDialogView;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtContentPeople;

  @NonNull
  public final TextView txtVoteCount;

  @NonNull
  public final View vLock;

  @NonNull
  public final View vMask;

  /**
   * Private so that the presence checks in bind cannot be bypassed; it just stores the references
   * in the order bind passes them.
   */
  private PayVoteDialogLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button btCancel,
      @NonNull Button btOk, @NonNull ImageView ivRecharge, @NonNull LinearLayout llAlertBottomButton,
      @NonNull PicTxt ptInput, @NonNull RelativeLayout rlContainerGivenpeople,
      @NonNull RelativeLayout rlDialogView, @NonNull TextView txtContent,
      @NonNull TextView txtContentPeople, @NonNull TextView txtVoteCount, @NonNull View vLock,
      @NonNull View vMask) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btOk = btOk;
    this.ivRecharge = ivRecharge;
    this.llAlertBottomButton = llAlertBottomButton;
    this.ptInput = ptInput;
    this.rlContainerGivenpeople = rlContainerGivenpeople;
    this.rlDialogView = rlDialogView;
    this.txtContent = txtContent;
    this.txtContentPeople = txtContentPeople;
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
  public static PayVoteDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root gets no layout params from a parent and
    // the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayVoteDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout params for the
    // root from parent without adding it yet; the add happens below only on request, and a true
    // flag with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.pay_vote_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayVoteDialogLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order and each miss breaks out of this block with id still holding
    // the failed id, so only the first missing view is reported. A view found under the right id
    // but of another class fails at the implicit cast with a ClassCastException instead.
    missingId: {
      id = R.id.bt_cancel;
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
      PicTxt ptInput = rootView.findViewById(id);
      if (ptInput == null) {
        break missingId;
      }

      id = R.id.rl_container_givenpeople;
      RelativeLayout rlContainerGivenpeople = rootView.findViewById(id);
      if (rlContainerGivenpeople == null) {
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

      id = R.id.txt_content_people;
      TextView txtContentPeople = rootView.findViewById(id);
      if (txtContentPeople == null) {
        break missingId;
      }

      id = R.id.txt_vote_count;
      TextView txtVoteCount = rootView.findViewById(id);
      if (txtVoteCount == null) {
        break missingId;
      }

      id = R.id.v_lock;
      View vLock = rootView.findViewById(id);
      if (vLock == null) {
        break missingId;
      }

      id = R.id.v_mask;
      View vMask = rootView.findViewById(id);
      if (vMask == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the root itself must be a RelativeLayout
      // or this cast throws.
      return new PayVoteDialogLayoutBinding((RelativeLayout) rootView, btCancel, btOk, ivRecharge,
          llAlertBottomButton, ptInput, rlContainerGivenpeople, rlDialogView, txtContent,
          txtContentPeople, txtVoteCount, vLock, vMask);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
