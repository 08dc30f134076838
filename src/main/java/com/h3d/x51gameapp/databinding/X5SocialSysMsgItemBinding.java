/*
 * Binds the x5_social_sys_msg_item layout, a ConstraintLayout root with an image and two text
 * views, to typed fields. inflate defers to bind, which looks up ivSystem, tvDismiss and tvSystem
 * in that order and throws with the first one it cannot find.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.h3d.x51app.framework.ui.view.X5TextView;
import com.tencent.qqxwandroid.R;

public final class X5SocialSysMsgItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSystem;

  @NonNull
  public final X5TextView tvDismiss;

  @NonNull
  public final X5TextView tvSystem;

  private X5SocialSysMsgItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSystem,
      @NonNull X5TextView tvDismiss, @NonNull X5TextView tvSystem) {
    this.rootView = rootView;
    this.ivSystem = ivSystem;
    this.tvDismiss = tvDismiss;
    this.tvSystem = tvSystem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5SocialSysMsgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5SocialSysMsgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. The view is added afterwards when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.x5_social_sys_msg_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5SocialSysMsgItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivSystem;
      ImageView ivSystem = ViewBindings.findChildViewById(rootView, id);
      if (ivSystem == null) {
        break missingId;
      }

      id = R.id.tvDismiss;
      X5TextView tvDismiss = ViewBindings.findChildViewById(rootView, id);
      if (tvDismiss == null) {
        break missingId;
      }

      id = R.id.tvSystem;
      X5TextView tvSystem = ViewBindings.findChildViewById(rootView, id);
      if (tvSystem == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a ConstraintLayout passes all three
      // lookups and then throws ClassCastException.
      return new X5SocialSysMsgItemBinding((ConstraintLayout) rootView, ivSystem, tvDismiss,
          tvSystem);
    }
    // With tvDismiss missing, ivSystem was found, tvSystem is skipped, and the message names
    // tvDismiss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
