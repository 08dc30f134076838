/*
 * Gives typed access to the policy layout's RelativeLayout root and its six required children: a
 * button container, confirm and reject text views, a title, the content text and one plain View.
 * inflate inflates the resource and passes the root to bind. bind looks each child up by id in a
 * fixed order and either constructs the binding or throws a NullPointerException naming the first
 * absent id.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.h3d.x51app.framework.ui.view.X5TextView;
import com.tencent.qqxwandroid.R;

public final class X5UserPolicyLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout msdkPolicyBtnLayout;

  @NonNull
  public final X5TextView msdkPolicyConfirmBtn;

  @NonNull
  public final X5TextView msdkPolicyRejectBtn;

  @NonNull
  public final X5TextView msdkPolicyTitleTv;

  @NonNull
  public final X5TextView policyContentTv;

  /**
   * Typed as plain View, so any view class declared under user_policy_line satisfies the lookup
   * without a cast failure.
   */
  @NonNull
  public final View userPolicyLine;

  private X5UserPolicyLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout msdkPolicyBtnLayout, @NonNull X5TextView msdkPolicyConfirmBtn,
      @NonNull X5TextView msdkPolicyRejectBtn, @NonNull X5TextView msdkPolicyTitleTv,
      @NonNull X5TextView policyContentTv, @NonNull View userPolicyLine) {
    this.rootView = rootView;
    this.msdkPolicyBtnLayout = msdkPolicyBtnLayout;
    this.msdkPolicyConfirmBtn = msdkPolicyConfirmBtn;
    this.msdkPolicyRejectBtn = msdkPolicyRejectBtn;
    this.msdkPolicyTitleTv = msdkPolicyTitleTv;
    this.policyContentTv = policyContentTv;
    this.userPolicyLine = userPolicyLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5UserPolicyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach; the caller must place getRoot() into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5UserPolicyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root pick up parent layout params while the
    // call still returns the root itself, which bind requires; attaching happens next.
    View root = inflater.inflate(R.layout.x5_user_policy_layout, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5UserPolicyLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Order matters only for the error: with msdk_policy_reject_btn and policy_content_tv both
      // absent, the reject view is reported because it is checked first.
      id = R.id.msdk_policy_btn_layout;
      RelativeLayout msdkPolicyBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (msdkPolicyBtnLayout == null) {
        break missingId;
      }

      id = R.id.msdk_policy_confirm_btn;
      X5TextView msdkPolicyConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (msdkPolicyConfirmBtn == null) {
        break missingId;
      }

      id = R.id.msdk_policy_reject_btn;
      X5TextView msdkPolicyRejectBtn = ViewBindings.findChildViewById(rootView, id);
      if (msdkPolicyRejectBtn == null) {
        break missingId;
      }

      id = R.id.msdk_policy_title_tv;
      X5TextView msdkPolicyTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (msdkPolicyTitleTv == null) {
        break missingId;
      }

      id = R.id.policy_content_tv;
      X5TextView policyContentTv = ViewBindings.findChildViewById(rootView, id);
      if (policyContentTv == null) {
        break missingId;
      }

      id = R.id.user_policy_line;
      View userPolicyLine = ViewBindings.findChildViewById(rootView, id);
      if (userPolicyLine == null) {
        break missingId;
      }

      // Built only after all six lookups succeed; the root must be a RelativeLayout for this cast.
      return new X5UserPolicyLayoutBinding((RelativeLayout) rootView, msdkPolicyBtnLayout,
          msdkPolicyConfirmBtn, msdkPolicyRejectBtn, msdkPolicyTitleTv, policyContentTv,
          userPolicyLine);
    }
    // id is the identifier of the failed lookup, turned into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
