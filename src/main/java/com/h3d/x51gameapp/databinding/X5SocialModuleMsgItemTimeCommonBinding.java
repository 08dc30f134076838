/*
 * Binds a time label layout that is inflated straight into a caller's container, keeping typed
 * references to its frame and text views. The root here is the container given to inflate, not a
 * view built from the layout, so getRoot returns that parent.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.h3d.x51app.framework.ui.view.X5TextView;
import com.tencent.qqxwandroid.R;

public final class X5SocialModuleMsgItemTimeCommonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout flTimeLayout;

  @NonNull
  public final X5TextView tvTime;

  private X5SocialModuleMsgItemTimeCommonBinding(@NonNull View rootView,
      @NonNull FrameLayout flTimeLayout, @NonNull X5TextView tvTime) {
    this.rootView = rootView;
    this.flTimeLayout = flTimeLayout;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static X5SocialModuleMsgItemTimeCommonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The null check enforces the annotation at run time, since parent receives the views and
    // becomes the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent immediately; bind then searches parent
    // itself, so repeating this on one container adds a second copy of the layout.
    inflater.inflate(R.layout.x5_social_module_msg_item_time_common, parent);
    return bind(parent);
  }

  @NonNull
  public static X5SocialModuleMsgItemTimeCommonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fl_time_layout;
      FrameLayout flTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (flTimeLayout == null) {
        break missingId;
      }

      id = R.id.tv_time;
      X5TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new X5SocialModuleMsgItemTimeCommonBinding(rootView, flTimeLayout, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
