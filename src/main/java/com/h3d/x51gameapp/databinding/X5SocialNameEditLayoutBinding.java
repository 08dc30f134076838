/*
 * Binds the views of the x5_social_name_edit_layout layout to typed fields: the root layout, an
 * edit control and a title bar. inflate wraps bind, and bind requires both children, throwing with
 * the resource name of the first one missing.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.h3d.x51app.framework.ui.base_view.X5HRelativeLayout;
import com.h3d.x51app.framework.ui.base_view.X5TitleBar;
import com.h3d.x51gameapp.ui.view.control.X5CanDeleteAbleEdit;
import com.tencent.qqxwandroid.R;

public final class X5SocialNameEditLayoutBinding implements ViewBinding {
  @NonNull
  private final X5HRelativeLayout rootView;

  @NonNull
  public final X5HRelativeLayout llEditLayoutParent;

  @NonNull
  public final X5CanDeleteAbleEdit mCanDeleteAbleEdit;

  @NonNull
  public final X5TitleBar xsmmtbTitleBar;

  private X5SocialNameEditLayoutBinding(@NonNull X5HRelativeLayout rootView,
      @NonNull X5HRelativeLayout llEditLayoutParent,
      @NonNull X5CanDeleteAbleEdit mCanDeleteAbleEdit, @NonNull X5TitleBar xsmmtbTitleBar) {
    this.rootView = rootView;
    this.llEditLayoutParent = llEditLayoutParent;
    this.mCanDeleteAbleEdit = mCanDeleteAbleEdit;
    this.xsmmtbTitleBar = xsmmtbTitleBar;
  }

  @Override
  @NonNull
  public X5HRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5SocialNameEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5SocialNameEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attachment happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.x5_social_name_edit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5SocialNameEditLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type throws ClassCastException
      // even if both children exist. llEditLayoutParent and getRoot return the same object.
      X5HRelativeLayout llEditLayoutParent = (X5HRelativeLayout) rootView;

      id = R.id.m_can_delete_able_edit;
      X5CanDeleteAbleEdit mCanDeleteAbleEdit = ViewBindings.findChildViewById(rootView, id);
      if (mCanDeleteAbleEdit == null) {
        break missingId;
      }

      id = R.id.xsmmtb_title_bar;
      X5TitleBar xsmmtbTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (xsmmtbTitleBar == null) {
        break missingId;
      }

      return new X5SocialNameEditLayoutBinding((X5HRelativeLayout) rootView, llEditLayoutParent,
          mCanDeleteAbleEdit, xsmmtbTitleBar);
    }
    // If m_can_delete_able_edit is missing, the title bar is never looked up and the message names
    // only the edit's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
