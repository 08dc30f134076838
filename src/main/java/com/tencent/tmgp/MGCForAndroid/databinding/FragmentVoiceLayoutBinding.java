/*
 * Binds the fragment_voice_layout layout, holding nine views under an X5HRelativeLayout root: an
 * ImageView, several layouts, a TitleBar and two TextViews. inflate inflates the layout and passes
 * the root to bind. bind looks the children up by ID in a fixed order, stops at the first missing
 * one and throws NullPointerException naming it. One field, rlDiscoverContainer, is the root
 * itself rather than a looked-up child, so the root type is checked by a cast midway through bind.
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

import com.h3d.x51app.framework.ui.base_view.X5HRelativeLayout;
import com.h3d.qqx5.ui.control.TitleBar;
import com.tencent.tmgp.MGCForAndroid.R;

/**
 * Binding class for layout {@link R.layout#fragment_voice_layout}.
 */
public final class FragmentVoiceLayoutBinding implements ViewBinding {
  @NonNull
  private final X5HRelativeLayout rootView;

  @NonNull
  public final ImageView imgMyfollowClose;

  @NonNull
  public final LinearLayout lnDreamactivity;

  @NonNull
  public final LinearLayout lnMyfollowClose;

  /**
   * Same object as rootView. bind assigns it by casting the root, so it is non-null whenever
   * construction succeeds.
   */
  @NonNull
  public final X5HRelativeLayout rlDiscoverContainer;

  @NonNull
  public final RelativeLayout rlMyfollow;

  @NonNull
  public final RelativeLayout rlVoiceContainer;

  @NonNull
  public final TitleBar titlebar;

  @NonNull
  public final TextView txtMyfollowNum;

  @NonNull
  public final TextView txtMyfollowText;

  private FragmentVoiceLayoutBinding(@NonNull X5HRelativeLayout rootView,
      @NonNull ImageView imgMyfollowClose, @NonNull LinearLayout lnDreamactivity,
      @NonNull LinearLayout lnMyfollowClose, @NonNull X5HRelativeLayout rlDiscoverContainer,
      @NonNull RelativeLayout rlMyfollow, @NonNull RelativeLayout rlVoiceContainer,
      @NonNull TitleBar titlebar, @NonNull TextView txtMyfollowNum,
      @NonNull TextView txtMyfollowText) {
    this.rootView = rootView;
    this.imgMyfollowClose = imgMyfollowClose;
    this.lnDreamactivity = lnDreamactivity;
    this.lnMyfollowClose = lnMyfollowClose;
    this.rlDiscoverContainer = rlDiscoverContainer;
    this.rlMyfollow = rlMyfollow;
    this.rlVoiceContainer = rlVoiceContainer;
    this.titlebar = titlebar;
    this.txtMyfollowNum = txtMyfollowNum;
    this.txtMyfollowText = txtMyfollowText;
  }

  @Override
  @NonNull
  public X5HRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoiceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because addView is called on it directly after
   * inflation rather than by the inflater.
   */
  @NonNull
  public static FragmentVoiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_voice_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoiceLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. After a break it still names the view that was null,
    // and the code after the block turns it into a resource name.
    int id;
    missingId: {
      id = R.id.img_myfollow_close;
      ImageView imgMyfollowClose = rootView.findViewById(id);
      if (imgMyfollowClose == null) {
        break missingId;
      }

      id = R.id.ln_dreamactivity;
      LinearLayout lnDreamactivity = rootView.findViewById(id);
      if (lnDreamactivity == null) {
        break missingId;
      }

      id = R.id.ln_myfollow_close;
      LinearLayout lnMyfollowClose = rootView.findViewById(id);
      if (lnMyfollowClose == null) {
        break missingId;
      }

      // With a wrong root type, a missing img_myfollow_close, ln_dreamactivity or
      // ln_myfollow_close is reported first. Otherwise ClassCastException is thrown here, before
      // the later IDs are checked.
      X5HRelativeLayout rlDiscoverContainer = (X5HRelativeLayout) rootView;

      id = R.id.rl_myfollow;
      RelativeLayout rlMyfollow = rootView.findViewById(id);
      if (rlMyfollow == null) {
        break missingId;
      }

      id = R.id.rl_voice_container;
      RelativeLayout rlVoiceContainer = rootView.findViewById(id);
      if (rlVoiceContainer == null) {
        break missingId;
      }

      id = R.id.titlebar;
      TitleBar titlebar = rootView.findViewById(id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.txt_myfollow_num;
      TextView txtMyfollowNum = rootView.findViewById(id);
      if (txtMyfollowNum == null) {
        break missingId;
      }

      id = R.id.txt_myfollow_text;
      TextView txtMyfollowText = rootView.findViewById(id);
      if (txtMyfollowText == null) {
        break missingId;
      }

      return new FragmentVoiceLayoutBinding((X5HRelativeLayout) rootView, imgMyfollowClose,
          lnDreamactivity, lnMyfollowClose, rlDiscoverContainer, rlMyfollow, rlVoiceContainer,
          titlebar, txtMyfollowNum, txtMyfollowText);
    }
    // For example, if only txt_myfollow_text is absent, all earlier lookups succeed, id ends as
    // R.id.txt_myfollow_text, and the message carries that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
