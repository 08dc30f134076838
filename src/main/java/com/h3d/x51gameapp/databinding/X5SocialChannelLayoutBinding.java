/*
 * Binds the x5_social_channel_layout layout: a FrameLayout root that also serves as rlMain,
 * holding a channel title, a divider, and two custom list child views for channels and servers.
 * inflate creates the tree and passes it to bind, which reuses the root for rlMain and then
 * resolves the four other children in a fixed order. The holder is built only when all four are
 * found; otherwise binding stops with an exception naming the first missing id.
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
import com.h3d.x51gameapp.ui.view.social.chat_detail.channel_view.X5SocialModuleChannelListChildView;
import com.h3d.x51gameapp.ui.view.social.chat_detail.channel_view.X5SocialModuleServerListChildView;
import com.tencent.qqxwandroid.R;

public final class X5SocialChannelLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout rlMain;

  @NonNull
  public final X5TextView tvChannel;

  @NonNull
  public final View viewChannelDivider;

  @NonNull
  public final X5SocialModuleChannelListChildView xsmclcvChannelList;

  @NonNull
  public final X5SocialModuleServerListChildView xsmslcvServerList;

  private X5SocialChannelLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout rlMain, @NonNull X5TextView tvChannel, @NonNull View viewChannelDivider,
      @NonNull X5SocialModuleChannelListChildView xsmclcvChannelList,
      @NonNull X5SocialModuleServerListChildView xsmslcvServerList) {
    this.rootView = rootView;
    this.rlMain = rlMain;
    this.tvChannel = tvChannel;
    this.viewChannelDivider = viewChannelDivider;
    this.xsmclcvChannelList = xsmclcvChannelList;
    this.xsmslcvServerList = xsmslcvServerList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5SocialChannelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5SocialChannelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater only borrows parent's layout params. The
    // root is added afterwards only when attachToParent is true, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.x5_social_channel_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5SocialChannelLayoutBinding bind(@NonNull View rootView) {
    // id holds the first required child view that was not found
    int id;
    missingId: {
      // rlMain is taken from the root rather than looked up, since findChildViewById checks only
      // the descendants of rootView.
      FrameLayout rlMain = (FrameLayout) rootView;
      X5TextView tvChannel = ViewBindings.findChildViewById(rootView, R.id.tv_channel);
      if (tvChannel == null) {
        id = R.id.tv_channel;
        break missingId;
      }

      View viewChannelDivider = ViewBindings.findChildViewById(rootView, R.id.view_channel_divider);
      if (viewChannelDivider == null) {
        id = R.id.view_channel_divider;
        break missingId;
      }

      // The lookup result is cast to X5SocialModuleChannelListChildView at assignment, so a view
      // of another class under xsmclcv_channel_list fails with ClassCastException rather than
      // reaching the null check.
      X5SocialModuleChannelListChildView xsmclcvChannelList = ViewBindings.findChildViewById(rootView, R.id.xsmclcv_channel_list);
      if (xsmclcvChannelList == null) {
        id = R.id.xsmclcv_channel_list;
        break missingId;
      }

      X5SocialModuleServerListChildView xsmslcvServerList = ViewBindings.findChildViewById(rootView, R.id.xsmslcv_server_list);
      if (xsmslcvServerList == null) {
        id = R.id.xsmslcv_server_list;
        break missingId;
      }

      // rootView and rlMain are passed as the same object.
      return new X5SocialChannelLayoutBinding((FrameLayout) rootView, rlMain, tvChannel,
          viewChannelDivider, xsmclcvChannelList, xsmslcvServerList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
