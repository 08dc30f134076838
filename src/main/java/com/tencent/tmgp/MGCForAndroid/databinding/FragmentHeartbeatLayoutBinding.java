/*
 * Binds the three required views of the fragment_heartbeat_layout layout, whose root must be a
 * VRelativeLayout. Both inflate methods route through bind, which fails fast with the name of the
 * first absent id.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.qqx5.ui.control.TitleBar;
import com.h3d.qqx5.ui.control.video.VRelativeLayout;
import com.tencent.tmgp.MGCForAndroid.R;

public final class FragmentHeartbeatLayoutBinding implements ViewBinding {
  /**
   * Typed VRelativeLayout rather than X5HRelativeLayout, so getRoot returns that type.
   */
  @NonNull
  private final VRelativeLayout rootView;

  @NonNull
  public final LinearLayout llHeartbeat;

  @NonNull
  public final TitleBar titlebar;

  @NonNull
  public final TextView tvHeartbeatMsg;

  private FragmentHeartbeatLayoutBinding(@NonNull VRelativeLayout rootView,
      @NonNull LinearLayout llHeartbeat, @NonNull TitleBar titlebar,
      @NonNull TextView tvHeartbeatMsg) {
    this.rootView = rootView;
    this.llHeartbeat = llHeartbeat;
    this.titlebar = titlebar;
    this.tvHeartbeatMsg = tvHeartbeatMsg;
  }

  @Override
  @NonNull
  public VRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHeartbeatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHeartbeatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning the parent; attaching, if asked, is done by
    // addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_heartbeat_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHeartbeatLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported.
    int id;
    // Lookups run in field order: ll_heartbeat, then titlebar, then tv_heartbeat_msg; if several
    // are absent, only the first is named.
    missingId: {
      id = R.id.ll_heartbeat;
      LinearLayout llHeartbeat = rootView.findViewById(id);
      if (llHeartbeat == null) {
        break missingId;
      }

      id = R.id.titlebar;
      TitleBar titlebar = rootView.findViewById(id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.tv_heartbeat_msg;
      TextView tvHeartbeatMsg = rootView.findViewById(id);
      if (tvHeartbeatMsg == null) {
        break missingId;
      }

      // The cast requires a VRelativeLayout root; any other root throws ClassCastException once
      // all three lookups have passed.
      return new FragmentHeartbeatLayoutBinding((VRelativeLayout) rootView, llHeartbeat, titlebar,
          tvHeartbeatMsg);
    }
    // id holds whichever of the three lookups failed, converted to its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
