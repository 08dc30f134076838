/*
 * Holds typed references to the red packet balance layout: an ImageView, a LinearLayout, a
 * ListView and a TextView under a RelativeLayout root. inflate reads
 * R.layout.view_red_packet_balance and delegates to bind. bind looks up the four ids in order and
 * fails fast on the first absent one.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class ViewRedPacketBalanceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnOk;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final ListView lvRewards;

  @NonNull
  public final TextView tvOk;

  private ViewRedPacketBalanceBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnOk,
      @NonNull LinearLayout llContainer, @NonNull ListView lvRewards, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.llContainer = llContainer;
    this.lvRewards = lvRewards;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRedPacketBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRedPacketBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent only decides whether the root is added here; the parent is still passed so
    // the layout params match it. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.view_red_packet_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRedPacketBalanceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.btn_ok;
      // R.id.btn_ok is bound as an ImageView, so the layout entry must be an ImageView or a
      // subclass of it.
      ImageView btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.lv_rewards;
      ListView lvRewards = rootView.findViewById(id);
      if (lvRewards == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      // All four views are non-null at this point. The root cast requires the layout's top element
      // to be a RelativeLayout.
      return new ViewRedPacketBalanceBinding((RelativeLayout) rootView, btnOk, llContainer,
          lvRewards, tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
