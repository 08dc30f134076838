/*
 * Binds the user_policy_layout tree, a RelativeLayout root with five children: a RelativeLayout,
 * two Buttons and two TextViews. inflate creates the tree from the resource and passes its root to
 * bind. bind finds each child by id, in the order the fields are declared, and returns a binding
 * holding them all, or throws on the first missing one.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class UserPolicyLayoutBinding implements ViewBinding {
  /**
   * getRoot returns this; it is the exact view bind received, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout msdkPolicyBtnLayout;

  @NonNull
  public final Button msdkPolicyConfirmBtn;

  @NonNull
  public final Button msdkPolicyRejectBtn;

  @NonNull
  public final TextView msdkPolicyTitleTv;

  @NonNull
  public final TextView policyContentTv;

  private UserPolicyLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout msdkPolicyBtnLayout, @NonNull Button msdkPolicyConfirmBtn,
      @NonNull Button msdkPolicyRejectBtn, @NonNull TextView msdkPolicyTitleTv,
      @NonNull TextView policyContentTv) {
    this.rootView = rootView;
    this.msdkPolicyBtnLayout = msdkPolicyBtnLayout;
    this.msdkPolicyConfirmBtn = msdkPolicyConfirmBtn;
    this.msdkPolicyRejectBtn = msdkPolicyRejectBtn;
    this.msdkPolicyTitleTv = msdkPolicyTitleTv;
    this.policyContentTv = policyContentTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserPolicyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserPolicyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_policy_layout, parent, false);
    // attachToParent true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserPolicyLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id set to that view's id; e.g. a tree lacking
    // msdk_policy_reject_btn fails on that id even if policy_content_tv is missing too.
    missingId: {
      id = R.id.msdk_policy_btn_layout;
      RelativeLayout msdkPolicyBtnLayout = rootView.findViewById(id);
      if (msdkPolicyBtnLayout == null) {
        break missingId;
      }

      id = R.id.msdk_policy_confirm_btn;
      Button msdkPolicyConfirmBtn = rootView.findViewById(id);
      if (msdkPolicyConfirmBtn == null) {
        break missingId;
      }

      id = R.id.msdk_policy_reject_btn;
      Button msdkPolicyRejectBtn = rootView.findViewById(id);
      if (msdkPolicyRejectBtn == null) {
        break missingId;
      }

      id = R.id.msdk_policy_title_tv;
      TextView msdkPolicyTitleTv = rootView.findViewById(id);
      if (msdkPolicyTitleTv == null) {
        break missingId;
      }

      id = R.id.policy_content_tv;
      TextView policyContentTv = rootView.findViewById(id);
      if (policyContentTv == null) {
        break missingId;
      }

      // The root cast runs only after all five lookups succeed, so a wrong root type shows up as
      // ClassCastException only in trees that have every child.
      return new UserPolicyLayoutBinding((RelativeLayout) rootView, msdkPolicyBtnLayout,
          msdkPolicyConfirmBtn, msdkPolicyRejectBtn, msdkPolicyTitleTv, policyContentTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
