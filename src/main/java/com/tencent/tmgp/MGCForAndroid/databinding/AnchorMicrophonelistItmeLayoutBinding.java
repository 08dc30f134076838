/*
 * Wraps one inflated anchor_microphonelist_itme_layout row, holding its LinearLayout root and five
 * children, one of them a CommonAnchorPortraitView. Instances come only through inflate or bind.
 * inflate inflates without attaching, adds the root to the parent on request, then calls bind.
 * bind resolves every child by id once and throws if any is absent. The fields are final, so a
 * binding stays tied to the single row view it was built from.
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

import com.h3d.qqx5.ui.view.CommonAnchorPortraitView;
import com.tencent.tmgp.MGCForAndroid.R;

public final class AnchorMicrophonelistItmeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the custom view class, so the layout must use that class or a subclass for
   * common_head_view, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final CommonAnchorPortraitView commonHeadView;

  @NonNull
  public final ImageView imgLiveIcon;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtNum;

  @NonNull
  public final TextView txtTimes;

  private AnchorMicrophonelistItmeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CommonAnchorPortraitView commonHeadView, @NonNull ImageView imgLiveIcon,
      @NonNull TextView txtName, @NonNull TextView txtNum, @NonNull TextView txtTimes) {
    this.rootView = rootView;
    this.commonHeadView = commonHeadView;
    this.imgLiveIcon = imgLiveIcon;
    this.txtName = txtName;
    this.txtNum = txtNum;
    this.txtTimes = txtTimes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnchorMicrophonelistItmeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnchorMicrophonelistItmeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.anchor_microphonelist_itme_layout, parent, false);
    // The attach happens by hand after inflation, so parent must be non-null here. Because this
    // runs before bind, a bind failure still leaves the view inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnchorMicrophonelistItmeLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Lookup order decides which id the error names. A row missing both txt_num and txt_times
    // reports txt_num, since the search stops at the first gap.
    missingId: {
      id = R.id.common_head_view;
      CommonAnchorPortraitView commonHeadView = (CommonAnchorPortraitView) rootView.findViewById(id);
      if (commonHeadView == null) {
        break missingId;
      }

      id = R.id.img_live_icon;
      ImageView imgLiveIcon = (ImageView) rootView.findViewById(id);
      if (imgLiveIcon == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = (TextView) rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_num;
      TextView txtNum = (TextView) rootView.findViewById(id);
      if (txtNum == null) {
        break missingId;
      }

      id = R.id.txt_times;
      TextView txtTimes = (TextView) rootView.findViewById(id);
      if (txtTimes == null) {
        break missingId;
      }

      // Reached only when all five children exist. The LinearLayout cast on the root is checked
      // last.
      return new AnchorMicrophonelistItmeLayoutBinding((LinearLayout) rootView, commonHeadView,
          imgLiveIcon, txtName, txtNum, txtTimes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
