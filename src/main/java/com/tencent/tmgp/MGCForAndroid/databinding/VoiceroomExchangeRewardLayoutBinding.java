/*
 * Gives typed access to the views of the voiceroom_exchange_reward_layout resource. Both inflate
 * overloads build the view tree and pass it to bind. bind finds a grid, an image and two text
 * views under a RelativeLayout root and hands them, with the root, to the private constructor. If
 * an id cannot be found, bind stops at the first such id and throws a NullPointerException that
 * names it, so a layout that no longer matches fails when it is bound rather than when a field is
 * used later.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class VoiceroomExchangeRewardLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GridView gvList;

  @NonNull
  public final ImageView ivSuipian;

  @NonNull
  public final TextView txtNoDataTips;

  @NonNull
  public final TextView txtStarsNum;

  private VoiceroomExchangeRewardLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull GridView gvList, @NonNull ImageView ivSuipian, @NonNull TextView txtNoDataTips,
      @NonNull TextView txtStarsNum) {
    this.rootView = rootView;
    this.gvList = gvList;
    this.ivSuipian = ivSuipian;
    this.txtNoDataTips = txtNoDataTips;
    this.txtStarsNum = txtStarsNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceroomExchangeRewardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceroomExchangeRewardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, while a non-null parent still supplies
    // layout params; the attach is done by hand below so that bind gets the layout's own root and
    // not the parent.
    View root = inflater.inflate(R.layout.voiceroom_exchange_reward_layout, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceroomExchangeRewardLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.gv_list;
      GridView gvList = rootView.findViewById(id);
      if (gvList == null) {
        break missingId;
      }

      id = R.id.iv_suipian;
      ImageView ivSuipian = rootView.findViewById(id);
      if (ivSuipian == null) {
        break missingId;
      }

      id = R.id.txt_no_data_tips;
      TextView txtNoDataTips = rootView.findViewById(id);
      if (txtNoDataTips == null) {
        break missingId;
      }

      id = R.id.txt_stars_num;
      TextView txtStarsNum = rootView.findViewById(id);
      if (txtStarsNum == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a RelativeLayout.
      return new VoiceroomExchangeRewardLayoutBinding((RelativeLayout) rootView, gvList, ivSuipian,
          txtNoDataTips, txtStarsNum);
    }
    // getResourceName returns the full package:type/entry name of the id that was last assigned,
    // which is the lookup that broke out; this makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
