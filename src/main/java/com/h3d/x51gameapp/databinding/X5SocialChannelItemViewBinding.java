/*
 * Binds the x5_social_channel_item_view layout, whose FrameLayout root doubles as the channel item
 * container and holds a channel label and a selection view. inflate produces the root and passes
 * it to bind. bind reuses the root for flChannelItemView, looks up the other two children by id,
 * and fails with an exception naming the first one absent.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.h3d.x51app.framework.ui.view.X5TextView;
import com.tencent.qqxwandroid.R;

public final class X5SocialChannelItemViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flChannelItemView;

  @NonNull
  public final X5TextView tvChannel;

  @NonNull
  public final View vSelect;

  private X5SocialChannelItemViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flChannelItemView, @NonNull X5TextView tvChannel, @NonNull View vSelect) {
    this.rootView = rootView;
    this.flChannelItemView = flChannelItemView;
    this.tvChannel = tvChannel;
    this.vSelect = vSelect;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5SocialChannelItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5SocialChannelItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.x5_social_channel_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5SocialChannelItemViewBinding bind(@NonNull View rootView) {
    // id holds the first required child view that was not found
    int id;
    missingId: {
      // The root is reused instead of looked up because findChildViewById searches only the root's
      // descendants, so an id on the root itself would never match. The cast also means a root
      // that is not a FrameLayout fails with ClassCastException before any lookup.
      FrameLayout flChannelItemView = (FrameLayout) rootView;
      X5TextView tvChannel = ViewBindings.findChildViewById(rootView, R.id.tv_channel);
      if (tvChannel == null) {
        id = R.id.tv_channel;
        break missingId;
      }

      View vSelect = ViewBindings.findChildViewById(rootView, R.id.v_select);
      if (vSelect == null) {
        id = R.id.v_select;
        break missingId;
      }

      // rootView and flChannelItemView end up as the same object, so getRoot and the field are
      // interchangeable.
      return new X5SocialChannelItemViewBinding((FrameLayout) rootView, flChannelItemView, tvChannel,
          vSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
