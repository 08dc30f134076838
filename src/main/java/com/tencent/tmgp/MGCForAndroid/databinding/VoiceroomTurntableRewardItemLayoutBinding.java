/*
 * Maps the voiceroom_turntable_reward_item_layout resource to typed view fields: two images, a
 * LinearLayout and a text view under a RelativeLayout root. The inflate overloads create the tree
 * and delegate to bind. bind fills the fields by id lookups against the root and builds the
 * instance. Any id that cannot be found ends binding with a NullPointerException that names the
 * resource id.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class VoiceroomTurntableRewardItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivJiaobiao;

  @NonNull
  public final LinearLayout lnReward;

  @NonNull
  public final TextView txtName;

  private VoiceroomTurntableRewardItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivIcon, @NonNull ImageView ivJiaobiao, @NonNull LinearLayout lnReward,
      @NonNull TextView txtName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivJiaobiao = ivJiaobiao;
    this.lnReward = lnReward;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceroomTurntableRewardItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned detached and without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceroomTurntableRewardItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call so the returned view is always this layout's
    // root, whatever attachToParent is.
    View root = inflater.inflate(R.layout.voiceroom_turntable_reward_item_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent makes this line throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceroomTurntableRewardItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_jiaobiao;
      ImageView ivJiaobiao = rootView.findViewById(id);
      if (ivJiaobiao == null) {
        break missingId;
      }

      // findViewById searches the root and all its descendants, so a container such as this
      // LinearLayout is found however deeply it sits.
      id = R.id.ln_reward;
      LinearLayout lnReward = rootView.findViewById(id);
      if (lnReward == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type throws ClassCastException at this cast.
      return new VoiceroomTurntableRewardItemLayoutBinding((RelativeLayout) rootView, ivIcon,
          ivJiaobiao, lnReward, txtName);
    }
    // Turns the id left by the failed step into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
