/*
 * Binds the x5_social_message_set layout, whose root is a X5HLinearLayout, to two typed
 * descendants: an ImageView and a X5TitleBar. inflate creates the view tree and passes it to bind.
 * bind finds ivMsgSwitch first and then titleBar, and builds the binding only if both exist.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.h3d.x51app.framework.ui.base_view.X5HLinearLayout;
import com.h3d.x51app.framework.ui.base_view.X5TitleBar;
import com.tencent.qqxwandroid.R;

public final class X5SocialMessageSetBinding implements ViewBinding {
  @NonNull
  private final X5HLinearLayout rootView;

  @NonNull
  public final ImageView ivMsgSwitch;

  @NonNull
  public final X5TitleBar titleBar;

  private X5SocialMessageSetBinding(@NonNull X5HLinearLayout rootView,
      @NonNull ImageView ivMsgSwitch, @NonNull X5TitleBar titleBar) {
    this.rootView = rootView;
    this.ivMsgSwitch = ivMsgSwitch;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public X5HLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5SocialMessageSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5SocialMessageSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is left to the explicit addView below, so
    // the returned view is the layout root; a true attachToParent with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.x5_social_message_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5SocialMessageSetBinding bind(@NonNull View rootView) {
    // The first child that cannot be found leaves the block with its ID for the error message.
    int id;
    missingId: {
      // The lookup order fixes the reported ID: if both views are absent, the message names
      // ivMsgSwitch.
      id = R.id.ivMsgSwitch;
      // The generic return type is inferred from the variable, so a view of another class under
      // this ID throws ClassCastException instead.
      ImageView ivMsgSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgSwitch == null) {
        break missingId;
      }

      id = R.id.titleBar;
      X5TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById searches only the
      // descendants of rootView. A root that is not a X5HLinearLayout fails here.
      return new X5SocialMessageSetBinding((X5HLinearLayout) rootView, ivMsgSwitch, titleBar);
    }
    // Reached only by a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
