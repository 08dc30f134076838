/*
 * Gives typed access to the views of the voice_spy_result_layout resource. Either inflate overload
 * builds the view tree and passes its root to bind. bind looks up each required view by ID, then
 * either returns an instance holding them all in final fields or throws at the first one missing.
 * The root RelativeLayout is held twice, as rootView and as flResultRoot.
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

public final class VoiceSpyResultLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout flResultClose;

  @NonNull
  public final RelativeLayout flResultContainer;

  /**
   * Not looked up by ID: bind stores the root view itself here, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout flResultRoot;

  @NonNull
  public final GridView gvPingming;

  @NonNull
  public final GridView gvWodi;

  @NonNull
  public final ImageView ivResultTip;

  @NonNull
  public final ImageView ivResultTipBg;

  @NonNull
  public final ImageView ivResultTipPm;

  @NonNull
  public final View online;

  @NonNull
  public final TextView tvPingmingSrc;

  @NonNull
  public final TextView tvWodiSrc;

  /**
   * Private, so only bind creates instances, and bind passes a checked, non-null view for every
   * child argument.
   */
  private VoiceSpyResultLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout flResultClose, @NonNull RelativeLayout flResultContainer,
      @NonNull RelativeLayout flResultRoot, @NonNull GridView gvPingming,
      @NonNull GridView gvWodi, @NonNull ImageView ivResultTip, @NonNull ImageView ivResultTipBg,
      @NonNull ImageView ivResultTipPm, @NonNull View online, @NonNull TextView tvPingmingSrc,
      @NonNull TextView tvWodiSrc) {
    this.rootView = rootView;
    this.flResultClose = flResultClose;
    this.flResultContainer = flResultContainer;
    this.flResultRoot = flResultRoot;
    this.gvPingming = gvPingming;
    this.gvWodi = gvWodi;
    this.ivResultTip = ivResultTip;
    this.ivResultTipBg = ivResultTipBg;
    this.ivResultTipPm = ivResultTipPm;
    this.online = online;
    this.tvPingmingSrc = tvPingmingSrc;
    this.tvWodiSrc = tvWodiSrc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceSpyResultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true, addView is called on it and a
   * null parent throws NullPointerException.
   */
  @NonNull
  public static VoiceSpyResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for parent without
    // attaching; attaching separately keeps root the layout's own root for bind.
    View root = inflater.inflate(R.layout.voice_spy_result_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceSpyResultLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still names the view that was not
      // found.
      id = R.id.fl_result_close;
      RelativeLayout flResultClose = rootView.findViewById(id);
      if (flResultClose == null) {
        break missingId;
      }

      id = R.id.fl_result_container;
      RelativeLayout flResultContainer = rootView.findViewById(id);
      if (flResultContainer == null) {
        break missingId;
      }

      // This cast runs before the grid and image lookups, so a root that is not a RelativeLayout
      // throws ClassCastException even when those views exist.
      RelativeLayout flResultRoot = (RelativeLayout) rootView;

      id = R.id.gv_pingming;
      GridView gvPingming = rootView.findViewById(id);
      if (gvPingming == null) {
        break missingId;
      }

      id = R.id.gv_wodi;
      GridView gvWodi = rootView.findViewById(id);
      if (gvWodi == null) {
        break missingId;
      }

      id = R.id.iv_result_tip;
      ImageView ivResultTip = rootView.findViewById(id);
      if (ivResultTip == null) {
        break missingId;
      }

      id = R.id.iv_result_tip_bg;
      ImageView ivResultTipBg = rootView.findViewById(id);
      if (ivResultTipBg == null) {
        break missingId;
      }

      id = R.id.iv_result_tip_pm;
      ImageView ivResultTipPm = rootView.findViewById(id);
      if (ivResultTipPm == null) {
        break missingId;
      }

      id = R.id.online;
      View online = rootView.findViewById(id);
      if (online == null) {
        break missingId;
      }

      id = R.id.tv_pingming_src;
      TextView tvPingmingSrc = rootView.findViewById(id);
      if (tvPingmingSrc == null) {
        break missingId;
      }

      id = R.id.tv_wodi_src;
      TextView tvWodiSrc = rootView.findViewById(id);
      if (tvWodiSrc == null) {
        break missingId;
      }

      return new VoiceSpyResultLayoutBinding((RelativeLayout) rootView, flResultClose,
          flResultContainer, flResultRoot, gvPingming, gvWodi, ivResultTip, ivResultTipBg,
          ivResultTipPm, online, tvPingmingSrc, tvWodiSrc);
    }
    // getResourceName turns the numeric ID into a name of the form package:id/entry; a missing
    // gv_wodi, for example, gives a message ending in :id/gv_wodi.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
