/*
 * Binds the x5_social_stranger_limit_msg_item layout, whose root LinearLayout holds one required
 * text view. With a single child to check, bind throws directly instead of tracking a failing id.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qqxwandroid.R;

public final class X5SocialStrangerLimitMsgItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llStrangerLimitMsgParent;

  @NonNull
  public final TextView tvStrangerLimit;

  private X5SocialStrangerLimitMsgItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llStrangerLimitMsgParent, @NonNull TextView tvStrangerLimit) {
    this.rootView = rootView;
    this.llStrangerLimitMsgParent = llStrangerLimitMsgParent;
    this.tvStrangerLimit = tvStrangerLimit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5SocialStrangerLimitMsgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5SocialStrangerLimitMsgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the item root. Passing a parent still gives it layout
    // params, and attachToParent true requires that parent.
    View root = inflater.inflate(R.layout.x5_social_stranger_limit_msg_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5SocialStrangerLimitMsgItemBinding bind(@NonNull View rootView) {
    // The root is cast rather than looked up, so llStrangerLimitMsgParent is the same object
    // getRoot returns. A root of a different type throws ClassCastException.
    LinearLayout llStrangerLimitMsgParent = (LinearLayout) rootView;

    TextView tvStrangerLimit = ViewBindings.findChildViewById(rootView, R.id.tv_stranger_limit);
    if (tvStrangerLimit == null) {
      // The name comes from the id constant, so the message always names tv_stranger_limit.
      String missingId =
          rootView.getResources().getResourceName(R.id.tv_stranger_limit);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new X5SocialStrangerLimitMsgItemBinding((LinearLayout) rootView,
        llStrangerLimitMsgParent, tvStrangerLimit);
  }
}
