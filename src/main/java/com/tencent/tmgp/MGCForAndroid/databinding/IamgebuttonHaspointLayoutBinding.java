/*
 * Binds iamgebutton_haspoint_layout: a LinearLayout root with two RelativeLayout children and an
 * ImageView. The inflate overloads create the view tree and call bind. bind is the only path to
 * the private constructor and fails fast with a NullPointerException that names the first absent
 * ID.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class IamgebuttonHaspointLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RelativeLayout bgImage;

  public final ImageView btnRedPot;

  public final RelativeLayout rlView;

  private IamgebuttonHaspointLayoutBinding(LinearLayout rootView, RelativeLayout bgImage,
      ImageView btnRedPot, RelativeLayout rlView) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.btnRedPot = btnRedPot;
    this.rlView = rlView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into layout params
   * and the view is not attached anywhere. The caller must add getRoot() to a hierarchy itself.
   */
  public static IamgebuttonHaspointLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static IamgebuttonHaspointLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.iamgebutton_haspoint_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static IamgebuttonHaspointLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.bg_image;
      RelativeLayout bgImage = rootView.findViewById(id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.btn_red_pot;
      ImageView btnRedPot = rootView.findViewById(id);
      if (btnRedPot == null) {
        break missingId;
      }

      id = R.id.rl_view;
      RelativeLayout rlView = rootView.findViewById(id);
      if (rlView == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayout. Passing bind a view of any other
      // type throws ClassCastException here, after all three lookups have succeeded.
      return new IamgebuttonHaspointLayoutBinding((LinearLayout) rootView, bgImage, btnRedPot,
          rlView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
