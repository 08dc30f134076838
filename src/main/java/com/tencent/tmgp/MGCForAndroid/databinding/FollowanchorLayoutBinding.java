/*
 * Binds R.layout.followanchor_layout, exposing fifteen views found by id plus the RelativeLayout
 * root. inflate builds the tree and passes the root to bind. bind resolves the fifteen ids one
 * after another in a fixed order and constructs the binding only after all of them are found. No
 * public field is taken from the root directly, so every one of them must carry its id somewhere
 * in the tree. findViewById also matches the view it is called on, so that search includes the
 * root.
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

import com.h3d.qqx5.ui.control.StrokeTextView;
import com.h3d.qqx5.ui.view.CommonAnchorPortraitView;
import com.tencent.tmgp.MGCForAndroid.R;

public final class FollowanchorLayoutBinding implements ViewBinding {
  /**
   * Reachable only through getRoot; no public field of this binding aliases it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommonAnchorPortraitView commonHeadView;

  @NonNull
  public final RelativeLayout flCancel;

  @NonNull
  public final LinearLayout lnMicrophoneSequence;

  @NonNull
  public final LinearLayout lyButtonContainer;

  @NonNull
  public final RelativeLayout rlAnchorCardViewContainer;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final StrokeTextView tvAnchorLevel;

  @NonNull
  public final TextView tvAnchorNick;

  @NonNull
  public final TextView tvAnchorSignnature;

  @NonNull
  public final ImageView tvCancel;

  @NonNull
  public final TextView tvNoFollow;

  @NonNull
  public final TextView txtFollowcontent;

  @NonNull
  public final TextView txtMicrophoneText;

  @NonNull
  public final View vKongxi;

  @NonNull
  public final View viewClick;

  private FollowanchorLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonAnchorPortraitView commonHeadView, @NonNull RelativeLayout flCancel,
      @NonNull LinearLayout lnMicrophoneSequence, @NonNull LinearLayout lyButtonContainer,
      @NonNull RelativeLayout rlAnchorCardViewContainer, @NonNull RelativeLayout rlContainer,
      @NonNull StrokeTextView tvAnchorLevel, @NonNull TextView tvAnchorNick,
      @NonNull TextView tvAnchorSignnature, @NonNull ImageView tvCancel,
      @NonNull TextView tvNoFollow, @NonNull TextView txtFollowcontent,
      @NonNull TextView txtMicrophoneText, @NonNull View vKongxi, @NonNull View viewClick) {
    this.rootView = rootView;
    this.commonHeadView = commonHeadView;
    this.flCancel = flCancel;
    this.lnMicrophoneSequence = lnMicrophoneSequence;
    this.lyButtonContainer = lyButtonContainer;
    this.rlAnchorCardViewContainer = rlAnchorCardViewContainer;
    this.rlContainer = rlContainer;
    this.tvAnchorLevel = tvAnchorLevel;
    this.tvAnchorNick = tvAnchorNick;
    this.tvAnchorSignnature = tvAnchorSignnature;
    this.tvCancel = tvCancel;
    this.tvNoFollow = tvNoFollow;
    this.txtFollowcontent = txtFollowcontent;
    this.txtMicrophoneText = txtMicrophoneText;
    this.vKongxi = vKongxi;
    this.viewClick = viewClick;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowanchorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowanchorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned for bind to cast; when attachToParent
    // is true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.followanchor_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowanchorLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so when several views are
      // absent only the earliest one in this sequence appears in the message.
      id = R.id.common_head_view;
      CommonAnchorPortraitView commonHeadView = rootView.findViewById(id);
      if (commonHeadView == null) {
        break missingId;
      }

      id = R.id.fl_cancel;
      RelativeLayout flCancel = rootView.findViewById(id);
      if (flCancel == null) {
        break missingId;
      }

      id = R.id.ln_microphone_sequence;
      LinearLayout lnMicrophoneSequence = rootView.findViewById(id);
      if (lnMicrophoneSequence == null) {
        break missingId;
      }

      id = R.id.ly_button_container;
      LinearLayout lyButtonContainer = rootView.findViewById(id);
      if (lyButtonContainer == null) {
        break missingId;
      }

      id = R.id.rl_anchor_card_view_container;
      RelativeLayout rlAnchorCardViewContainer = rootView.findViewById(id);
      if (rlAnchorCardViewContainer == null) {
        break missingId;
      }

      id = R.id.rl_container;
      RelativeLayout rlContainer = rootView.findViewById(id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.tv_anchor_level;
      // findViewById's generic result is cast to StrokeTextView on assignment, so an element with
      // this id of another class throws ClassCastException here instead of the missing-view
      // exception.
      StrokeTextView tvAnchorLevel = rootView.findViewById(id);
      if (tvAnchorLevel == null) {
        break missingId;
      }

      id = R.id.tv_anchor_nick;
      TextView tvAnchorNick = rootView.findViewById(id);
      if (tvAnchorNick == null) {
        break missingId;
      }

      id = R.id.tv_anchor_signnature;
      TextView tvAnchorSignnature = rootView.findViewById(id);
      if (tvAnchorSignnature == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      // Assigned to an ImageView, so the element with id tv_cancel must be an ImageView or
      // subclass; any other class throws ClassCastException at this assignment.
      ImageView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_no_follow;
      TextView tvNoFollow = rootView.findViewById(id);
      if (tvNoFollow == null) {
        break missingId;
      }

      id = R.id.txt_followcontent;
      TextView txtFollowcontent = rootView.findViewById(id);
      if (txtFollowcontent == null) {
        break missingId;
      }

      id = R.id.txt_microphone_text;
      TextView txtMicrophoneText = rootView.findViewById(id);
      if (txtMicrophoneText == null) {
        break missingId;
      }

      id = R.id.v_kongxi;
      View vKongxi = rootView.findViewById(id);
      if (vKongxi == null) {
        break missingId;
      }

      id = R.id.view_click;
      View viewClick = rootView.findViewById(id);
      if (viewClick == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all fifteen lookups, so a root of
      // another type is detected last.
      return new FollowanchorLayoutBinding((RelativeLayout) rootView, commonHeadView, flCancel,
          lnMicrophoneSequence, lyButtonContainer, rlAnchorCardViewContainer, rlContainer,
          tvAnchorLevel, tvAnchorNick, tvAnchorSignnature, tvCancel, tvNoFollow, txtFollowcontent,
          txtMicrophoneText, vKongxi, viewClick);
    }
    // Example: with common_head_view through tv_anchor_nick present but tv_anchor_signnature
    // absent, id holds R.id.tv_anchor_signnature and getResourceName returns its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
