/*
 * Wraps one inflated anchor_tip_item layout: a RelativeLayout root and nine children, including
 * FrameLayout and LinearLayout containers, an ImageView, four TextViews and a plain View. Both
 * inflate overloads inflate without attaching, optionally call addView, and then funnel into bind.
 * bind is the only place the private constructor runs. It resolves the children in a fixed order,
 * so a successful return means every field refers to a view within this root, while a gap ends in
 * NullPointerException naming the first missing id.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class AnchorTipItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frTouxiang;

  @NonNull
  public final LinearLayout lnShuru;

  @NonNull
  public final LinearLayout lvReward;

  @NonNull
  public final ImageView mHeadPic;

  @NonNull
  public final TextView txtBottom;

  @NonNull
  public final TextView txtBudaowangName;

  @NonNull
  public final TextView txtPrompt;

  @NonNull
  public final TextView txtTitle;

  /**
   * Kept as a plain View because bind looks up v_margin without a cast, so its layout element may
   * be any view type.
   */
  @NonNull
  public final View vMargin;

  /**
   * Takes the views in the same order bind finds them. Swapping two arguments of the same type,
   * such as the four TextViews, still compiles but binds the wrong views to fields.
   */
  private AnchorTipItemBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout frTouxiang, @NonNull LinearLayout lnShuru,
      @NonNull LinearLayout lvReward, @NonNull ImageView mHeadPic, @NonNull TextView txtBottom,
      @NonNull TextView txtBudaowangName, @NonNull TextView txtPrompt, @NonNull TextView txtTitle,
      @NonNull View vMargin) {
    this.rootView = rootView;
    this.frTouxiang = frTouxiang;
    this.lnShuru = lnShuru;
    this.lvReward = lvReward;
    this.mHeadPic = mHeadPic;
    this.txtBottom = txtBottom;
    this.txtBudaowangName = txtBudaowangName;
    this.txtPrompt = txtPrompt;
    this.txtTitle = txtTitle;
    this.vMargin = vMargin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnchorTipItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnchorTipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.anchor_tip_item, parent, false);
    // parent is dereferenced only here, so it may be null when attachToParent is false but must be
    // set when it is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnchorTipItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Nine lookups run in a fixed order. For example, if txt_prompt is absent, id equals
    // R.id.txt_prompt at the break, and txt_title and v_margin are never searched.
    missingId: {
      id = R.id.fr_touxiang;
      FrameLayout frTouxiang = (FrameLayout) rootView.findViewById(id);
      if (frTouxiang == null) {
        break missingId;
      }

      id = R.id.ln_shuru;
      LinearLayout lnShuru = (LinearLayout) rootView.findViewById(id);
      if (lnShuru == null) {
        break missingId;
      }

      id = R.id.lv_reward;
      LinearLayout lvReward = (LinearLayout) rootView.findViewById(id);
      if (lvReward == null) {
        break missingId;
      }

      id = R.id.m_head_pic;
      ImageView mHeadPic = (ImageView) rootView.findViewById(id);
      if (mHeadPic == null) {
        break missingId;
      }

      id = R.id.txt_bottom;
      TextView txtBottom = (TextView) rootView.findViewById(id);
      if (txtBottom == null) {
        break missingId;
      }

      id = R.id.txt_budaowang_name;
      TextView txtBudaowangName = (TextView) rootView.findViewById(id);
      if (txtBudaowangName == null) {
        break missingId;
      }

      id = R.id.txt_prompt;
      TextView txtPrompt = (TextView) rootView.findViewById(id);
      if (txtPrompt == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = (TextView) rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.v_margin;
      View vMargin = rootView.findViewById(id);
      if (vMargin == null) {
        break missingId;
      }

      // The root cast comes last and throws ClassCastException for a root that is not a
      // RelativeLayout, instead of the missing-view error.
      return new AnchorTipItemBinding((RelativeLayout) rootView, frTouxiang, lnShuru, lvReward,
          mHeadPic, txtBottom, txtBudaowangName, txtPrompt, txtTitle, vMargin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
