/*
 * Binds the worldcup_result_layout tree, whose root is a LinearLayout, to seven typed fields.
 * inflate builds the tree and passes the root to bind. bind finds each child by id in order and
 * throws a NullPointerException naming the first id that is absent. Only a complete set of lookups
 * produces a binding, so every field of a returned instance is non-null.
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

import com.h3d.qqx5.ui.control.ChatItemTextView;
import com.h3d.qqx5.ui.view.discover.DiscoverWebview;
import com.tencent.tmgp.MGCForAndroid.R;

/**
 * Instances come only from bind, through the private constructor; all fields are final.
 */
public final class WorldcupResultLayoutBinding implements ViewBinding {
  /**
   * Unlike the other world cup bindings, this root is a LinearLayout. bind casts to that type, and
   * getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivH5Pic;

  @NonNull
  public final ImageView ivResultTitle;

  @NonNull
  public final ImageView ivStaticPic;

  /**
   * A RelativeLayout nested under the LinearLayout root; the views bound here may sit at any depth
   * below the root.
   */
  @NonNull
  public final RelativeLayout rlResultLayer;

  @NonNull
  public final TextView tvResultDes;

  @NonNull
  public final ChatItemTextView tvWincountryDes;

  /**
   * Uses the same id name, wb_h5_layer, as the match layout. Each bind searches only below its own
   * root, so the two layouts do not clash.
   */
  @NonNull
  public final DiscoverWebview wbH5Layer;

  private WorldcupResultLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivH5Pic,
      @NonNull ImageView ivResultTitle, @NonNull ImageView ivStaticPic,
      @NonNull RelativeLayout rlResultLayer, @NonNull TextView tvResultDes,
      @NonNull ChatItemTextView tvWincountryDes, @NonNull DiscoverWebview wbH5Layer) {
    this.rootView = rootView;
    this.ivH5Pic = ivH5Pic;
    this.ivResultTitle = ivResultTitle;
    this.ivStaticPic = ivStaticPic;
    this.rlResultLayer = rlResultLayer;
    this.tvResultDes = tvResultDes;
    this.tvWincountryDes = tvWincountryDes;
    this.wbH5Layer = wbH5Layer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorldcupResultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorldcupResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams here; adding is done below so bind gets the
    // layout root itself.
    View root = inflater.inflate(R.layout.worldcup_result_layout, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs seven lookups from iv_h5_pic to wb_h5_layer. If tv_result_des and wb_h5_layer are both
   * missing, the error names tv_result_des, because it comes first.
   */
  @NonNull
  public static WorldcupResultLayoutBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_h5_pic;
      ImageView ivH5Pic = rootView.findViewById(id);
      if (ivH5Pic == null) {
        break missingId;
      }

      id = R.id.iv_result_title;
      ImageView ivResultTitle = rootView.findViewById(id);
      if (ivResultTitle == null) {
        break missingId;
      }

      id = R.id.iv_static_pic;
      ImageView ivStaticPic = rootView.findViewById(id);
      if (ivStaticPic == null) {
        break missingId;
      }

      id = R.id.rl_result_layer;
      RelativeLayout rlResultLayer = rootView.findViewById(id);
      if (rlResultLayer == null) {
        break missingId;
      }

      id = R.id.tv_result_des;
      TextView tvResultDes = rootView.findViewById(id);
      if (tvResultDes == null) {
        break missingId;
      }

      id = R.id.tv_wincountry_des;
      ChatItemTextView tvWincountryDes = rootView.findViewById(id);
      if (tvWincountryDes == null) {
        break missingId;
      }

      id = R.id.wb_h5_layer;
      DiscoverWebview wbH5Layer = rootView.findViewById(id);
      if (wbH5Layer == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a root of another type throws ClassCastException
      // here, after every lookup has passed.
      return new WorldcupResultLayoutBinding((LinearLayout) rootView, ivH5Pic, ivResultTitle,
          ivStaticPic, rlResultLayer, tvResultDes, tvWincountryDes, wbH5Layer);
    }
    // Maps the id to a name such as package:id/iv_static_pic for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
