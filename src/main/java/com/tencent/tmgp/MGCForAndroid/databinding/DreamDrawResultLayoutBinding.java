/*
 * Wraps the views of the dream_draw_result_layout resource in twelve typed final fields. The
 * inflate overloads load the layout without attaching it, add it to a parent only when asked, and
 * give the root to bind. bind finds each child by ID in a fixed order. The first lookup that
 * returns null ends binding with a NullPointerException naming that resource, so a returned
 * binding never holds a null field. The root must be a RelativeLayout, since both bind and getRoot
 * treat it as one.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.qqx5.ui.view.NoneTouchWebViewNew;
import com.tencent.tmgp.MGCForAndroid.R;

/**
 * Holds references only; it sets no text, listeners or content on the views it finds.
 */
public final class DreamDrawResultLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAgain;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final GridView gvReward;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivJiaobiao;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout lnSingle;

  @NonNull
  public final NoneTouchWebViewNew ntwvTexiao;

  @NonNull
  public final RelativeLayout rlMainKuang;

  @NonNull
  public final RelativeLayout rlPanelMain;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final TextView txtName;

  /**
   * Private so that only bind, after checking each lookup, can create an instance.
   */
  private DreamDrawResultLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAgain,
      @NonNull Button btnBack, @NonNull GridView gvReward, @NonNull ImageView ivIcon,
      @NonNull ImageView ivJiaobiao, @NonNull LinearLayout llMain, @NonNull LinearLayout lnSingle,
      @NonNull NoneTouchWebViewNew ntwvTexiao, @NonNull RelativeLayout rlMainKuang,
      @NonNull RelativeLayout rlPanelMain, @NonNull TextView txtCount, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.btnAgain = btnAgain;
    this.btnBack = btnBack;
    this.gvReward = gvReward;
    this.ivIcon = ivIcon;
    this.ivJiaobiao = ivJiaobiao;
    this.llMain = llMain;
    this.lnSingle = lnSingle;
    this.ntwvTexiao = ntwvTexiao;
    this.rlMainKuang = rlMainKuang;
    this.rlPanelMain = rlPanelMain;
    this.txtCount = txtCount;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DreamDrawResultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, leaving the root detached and without layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DreamDrawResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach true would make the inflater return parent rather than the layout
    // root, so attachment is done by hand with addView instead.
    View root = inflater.inflate(R.layout.dream_draw_result_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DreamDrawResultLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its ID.
    int id;
    // The block has twelve exits for twelve lookups, each leaving id at the failing resource. For
    // example, a layout without txt_name passes eleven checks and reports txt_name.
    missingId: {
      id = R.id.btn_again;
      Button btnAgain = rootView.findViewById(id);
      if (btnAgain == null) {
        break missingId;
      }

      id = R.id.btn_back;
      Button btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.gv_reward;
      GridView gvReward = rootView.findViewById(id);
      if (gvReward == null) {
        break missingId;
      }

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

      id = R.id.ll_main;
      LinearLayout llMain = rootView.findViewById(id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.ln_single;
      LinearLayout lnSingle = rootView.findViewById(id);
      if (lnSingle == null) {
        break missingId;
      }

      // The lookup is generic, so the result is cast to NoneTouchWebViewNew on assignment. A view
      // with this ID of another type would throw ClassCastException here rather than report a
      // missing view.
      id = R.id.ntwv_texiao;
      NoneTouchWebViewNew ntwvTexiao = rootView.findViewById(id);
      if (ntwvTexiao == null) {
        break missingId;
      }

      id = R.id.rl_main_kuang;
      RelativeLayout rlMainKuang = rootView.findViewById(id);
      if (rlMainKuang == null) {
        break missingId;
      }

      id = R.id.rl_panel_main;
      RelativeLayout rlPanelMain = rootView.findViewById(id);
      if (rlPanelMain == null) {
        break missingId;
      }

      id = R.id.txt_count;
      TextView txtCount = rootView.findViewById(id);
      if (txtCount == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      // Only reached with all twelve views found, passed in the same order as the constructor
      // parameters.
      return new DreamDrawResultLayoutBinding((RelativeLayout) rootView, btnAgain, btnBack, gvReward,
          ivIcon, ivJiaobiao, llMain, lnSingle, ntwvTexiao, rlMainKuang, rlPanelMain, txtCount,
          txtName);
    }
    // Converts the numeric ID into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
