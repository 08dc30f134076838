/*
 * Wraps the red packet rain countdown layout, exposing an ImageView, a nested RelativeLayout and a
 * TextView under a RelativeLayout root. An instance comes from inflate, which reads
 * R.layout.view_red_packet_rain_count_down, or from bind on an existing tree. Either way, all
 * three ids must resolve.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class ViewRedPacketRainCountDownBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCountDownNum;

  @NonNull
  public final RelativeLayout rlCountDownBg;

  @NonNull
  public final TextView tvRule;

  private ViewRedPacketRainCountDownBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCountDownNum, @NonNull RelativeLayout rlCountDownBg,
      @NonNull TextView tvRule) {
    this.rootView = rootView;
    this.ivCountDownNum = ivCountDownNum;
    this.rlCountDownBg = rlCountDownBg;
    this.tvRule = tvRule;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRedPacketRainCountDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRedPacketRainCountDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false yields parent-specific layout params without
    // attaching. Attaching then depends only on attachToParent.
    View root = inflater.inflate(R.layout.view_red_packet_rain_count_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRedPacketRainCountDownBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The block holds the success path. Each break skips the constructor call and falls through to
    // the error code after the block, with id still set to the failed lookup.
    missingId: {
      id = R.id.iv_count_down_num;
      ImageView ivCountDownNum = rootView.findViewById(id);
      if (ivCountDownNum == null) {
        break missingId;
      }

      id = R.id.rl_count_down_bg;
      RelativeLayout rlCountDownBg = rootView.findViewById(id);
      if (rlCountDownBg == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = rootView.findViewById(id);
      if (tvRule == null) {
        break missingId;
      }

      // Reached only with all three views non-null. The root cast throws ClassCastException if the
      // top element is not a RelativeLayout.
      return new ViewRedPacketRainCountDownBinding((RelativeLayout) rootView, ivCountDownNum,
          rlCountDownBg, tvRule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
