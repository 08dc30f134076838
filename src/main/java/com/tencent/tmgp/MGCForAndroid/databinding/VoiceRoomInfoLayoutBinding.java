/*
 * Collects the required views of the voice_room_info_layout hierarchy into typed final fields,
 * reachable after inflating that layout or binding an existing root. bind runs seven ID lookups in
 * a fixed order, casts each match and stops at the first absent ID, whose resource name goes into
 * the thrown exception. The root is kept only as the value returned by getRoot and is not itself
 * one of the looked-up views.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class VoiceRoomInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnGuanzhu;

  @NonNull
  public final ImageView ivReport;

  /**
   * Found by ID rather than taken from the root; R.id values are shared across the app, so the
   * same rl_panel_main and v_close constants also serve the result layout binding.
   */
  @NonNull
  public final RelativeLayout rlPanelMain;

  @NonNull
  public final RelativeLayout rlReport;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView txtContent;

  /**
   * Held as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View vClose;

  private VoiceRoomInfoLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button btnGuanzhu,
      @NonNull ImageView ivReport, @NonNull RelativeLayout rlPanelMain,
      @NonNull RelativeLayout rlReport, @NonNull TextView tvReport, @NonNull TextView txtContent,
      @NonNull View vClose) {
    this.rootView = rootView;
    this.btnGuanzhu = btnGuanzhu;
    this.ivReport = ivReport;
    this.rlPanelMain = rlPanelMain;
    this.rlReport = rlReport;
    this.tvReport = tvReport;
    this.txtContent = txtContent;
    this.vClose = vClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceRoomInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceRoomInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching is left to addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.voice_room_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceRoomInfoLayoutBinding bind(@NonNull View rootView) {
    // Every required view must be found; otherwise the missing ID is reported.
    int id;
    missingId: {
      // First in the check order: if both btn_guanzhu and iv_report are absent, only btn_guanzhu
      // is named.
      id = R.id.btn_guanzhu;
      Button btnGuanzhu = (Button) rootView.findViewById(id);
      if (btnGuanzhu == null) {
        break missingId;
      }

      id = R.id.iv_report;
      ImageView ivReport = (ImageView) rootView.findViewById(id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.rl_panel_main;
      RelativeLayout rlPanelMain = (RelativeLayout) rootView.findViewById(id);
      if (rlPanelMain == null) {
        break missingId;
      }

      id = R.id.rl_report;
      RelativeLayout rlReport = (RelativeLayout) rootView.findViewById(id);
      if (rlReport == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = (TextView) rootView.findViewById(id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.txt_content;
      TextView txtContent = (TextView) rootView.findViewById(id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.v_close;
      View vClose = rootView.findViewById(id);
      if (vClose == null) {
        break missingId;
      }

      return new VoiceRoomInfoLayoutBinding((RelativeLayout) rootView, btnGuanzhu, ivReport,
          rlPanelMain, rlReport, tvReport, txtContent, vClose);
    }
    // Only a break reaches here, and id then holds the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
