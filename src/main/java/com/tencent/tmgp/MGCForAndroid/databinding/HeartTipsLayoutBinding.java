/*
 * Binds the heart_tips_layout layout: a RelativeLayout root that holds a Button, a LinearLayout, a
 * nested RelativeLayout and two TextViews. Both inflate overloads funnel into bind, which checks
 * the five IDs in a fixed order and is the only caller of the private constructor. Every field of
 * a returned binding is therefore non-null.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

/**
 * This class holds all relevant views that contain IDs in the view bound to {@link #getRoot()}.
 */
public final class HeartTipsLayoutBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final Button btQueding;

  public final LinearLayout llAlertBottomButton;

  public final RelativeLayout rlWenzitishikuang;

  public final TextView txtBottomContent;

  public final TextView txtTopContent;

  private HeartTipsLayoutBinding(RelativeLayout rootView, Button btQueding,
      LinearLayout llAlertBottomButton, RelativeLayout rlWenzitishikuang,
      TextView txtBottomContent, TextView txtTopContent) {
    this.rootView = rootView;
    this.btQueding = btQueding;
    this.llAlertBottomButton = llAlertBottomButton;
    this.rlWenzitishikuang = rlWenzitishikuang;
    this.txtBottomContent = txtBottomContent;
    this.txtTopContent = txtTopContent;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static HeartTipsLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with the parent but attachToRoot false lets the inflater build layout params from
   * the parent without adding the view. The addView below attaches it only on request, and that
   * step needs a non-null parent.
   */
  public static HeartTipsLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.heart_tips_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HeartTipsLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.bt_queding;
      Button btQueding = rootView.findViewById(id);
      if (btQueding == null) {
        break missingId;
      }

      id = R.id.ll_alert_bottomButton;
      LinearLayout llAlertBottomButton = rootView.findViewById(id);
      if (llAlertBottomButton == null) {
        break missingId;
      }

      id = R.id.rl_wenzitishikuang;
      RelativeLayout rlWenzitishikuang = rootView.findViewById(id);
      if (rlWenzitishikuang == null) {
        break missingId;
      }

      id = R.id.txt_bottom_content;
      TextView txtBottomContent = rootView.findViewById(id);
      if (txtBottomContent == null) {
        break missingId;
      }

      id = R.id.txt_top_content;
      TextView txtTopContent = rootView.findViewById(id);
      if (txtTopContent == null) {
        break missingId;
      }

      return new HeartTipsLayoutBinding((RelativeLayout) rootView, btQueding, llAlertBottomButton,
          rlWenzitishikuang, txtBottomContent, txtTopContent);
    }
    // This point is reached only through a break, so id holds the first missing ID in lookup
    // order, and getResourceName turns it into a readable name for the message. The local String
    // can share the label's name because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
