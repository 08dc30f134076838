/*
 * Binds the x5_social_channel_server_item_view layout, a FrameLayout root that also acts as the
 * item container, with a channel label and a status view. inflate builds the tree and hands it to
 * bind. bind reuses the root for flChannelItemView, then looks up tv_channel and v_sever_status,
 * and returns the holder only when both exist.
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

public final class X5SocialChannelServerItemViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flChannelItemView;

  @NonNull
  public final X5TextView tvChannel;

  @NonNull
  public final View vSeverStatus;

  private X5SocialChannelServerItemViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flChannelItemView, @NonNull X5TextView tvChannel,
      @NonNull View vSeverStatus) {
    this.rootView = rootView;
    this.flChannelItemView = flChannelItemView;
    this.tvChannel = tvChannel;
    this.vSeverStatus = vSeverStatus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5SocialChannelServerItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5SocialChannelServerItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.x5_social_channel_server_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5SocialChannelServerItemViewBinding bind(@NonNull View rootView) {
    // id holds the first required child view that was not found
    int id;
    missingId: {
      // The root is used directly because findChildViewById searches only the root's descendants.
      // The cast throws ClassCastException if the layout root is not a FrameLayout.
      FrameLayout flChannelItemView = (FrameLayout) rootView;
      X5TextView tvChannel = ViewBindings.findChildViewById(rootView, R.id.tv_channel);
      // If tv_channel and v_sever_status are both absent, tv_channel is reported, since it is
      // checked first.
      if (tvChannel == null) {
        id = R.id.tv_channel;
        break missingId;
      }

      View vSeverStatus = ViewBindings.findChildViewById(rootView, R.id.v_sever_status);
      if (vSeverStatus == null) {
        id = R.id.v_sever_status;
        break missingId;
      }

      return new X5SocialChannelServerItemViewBinding((FrameLayout) rootView, flChannelItemView,
          tvChannel, vSeverStatus);
    }
    // getResourceName turns the int id into a name like package:id/v_sever_status for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
