/*
 * Binds the voiceroom_turntable_reward_adapter layout to five typed fields: two images and three
 * text views under a LinearLayout root. A caller either inflates through one of the inflate
 * overloads or calls bind on a view it already has. Both routes end in bind, which resolves the
 * ids in a fixed order and builds the instance only once all of them are found. The root stays
 * private and is reached through getRoot.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class VoiceroomTurntableRewardAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView imgTubiao;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtNum;

  @NonNull
  public final TextView txtPrice;

  private VoiceroomTurntableRewardAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgIcon, @NonNull ImageView imgTubiao, @NonNull TextView txtName,
      @NonNull TextView txtNum, @NonNull TextView txtPrice) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.imgTubiao = imgTubiao;
    this.txtName = txtName;
    this.txtNum = txtNum;
    this.txtPrice = txtPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceroomTurntableRewardAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no container, leaving the root detached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceroomTurntableRewardAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching is done separately so that the value returned is
    // the layout root, which bind needs.
    View root = inflater.inflate(R.layout.voiceroom_turntable_reward_adapter, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when asked to attach with a null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceroomTurntableRewardAdapterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups run in field order, and the first id that returns null wins. For example, if both
      // img_icon and txt_price are absent, the message names only img_icon.
      id = R.id.img_icon;
      ImageView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.img_tubiao;
      ImageView imgTubiao = rootView.findViewById(id);
      if (imgTubiao == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_num;
      TextView txtNum = rootView.findViewById(id);
      if (txtNum == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TextView txtPrice = rootView.findViewById(id);
      if (txtPrice == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new VoiceroomTurntableRewardAdapterBinding((LinearLayout) rootView, imgIcon, imgTubiao,
          txtName, txtNum, txtPrice);
    }
    // Converts the numeric id of the failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
