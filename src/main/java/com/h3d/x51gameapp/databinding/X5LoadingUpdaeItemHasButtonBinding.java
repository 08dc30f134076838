/*
 * Holds direct references to the views of the x5_loading_updae_item_has_button layout: a
 * RelativeLayout root, two X5TextView buttons, a FrameLayout and two ImageView backgrounds. Both
 * inflate overloads end in bind, which looks up each child by id once and passes them to the
 * private constructor. bind can also wrap a view that was inflated elsewhere.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.h3d.x51app.framework.ui.view.X5TextView;
import com.tencent.qqxwandroid.R;

public final class X5LoadingUpdaeItemHasButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final X5TextView btLoadingExperience;

  @NonNull
  public final X5TextView btStart;

  @NonNull
  public final FrameLayout flBtnStart;

  @NonNull
  public final ImageView ivLoadingBg;

  @NonNull
  public final ImageView ivUpdatePagerBg;

  private X5LoadingUpdaeItemHasButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull X5TextView btLoadingExperience, @NonNull X5TextView btStart,
      @NonNull FrameLayout flBtnStart, @NonNull ImageView ivLoadingBg,
      @NonNull ImageView ivUpdatePagerBg) {
    this.rootView = rootView;
    this.btLoadingExperience = btLoadingExperience;
    this.btStart = btStart;
    this.flBtnStart = flBtnStart;
    this.ivLoadingBg = ivLoadingBg;
    this.ivUpdatePagerBg = ivUpdatePagerBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5LoadingUpdaeItemHasButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5LoadingUpdaeItemHasButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build layout params and is never told to attach,
    // because attaching would make it return the parent instead of the layout root. Attaching
    // happens just below, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.x5_loading_updae_item_has_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5LoadingUpdaeItemHasButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.bt_loading_experience;
      X5TextView btLoadingExperience = ViewBindings.findChildViewById(rootView, id);
      if (btLoadingExperience == null) {
        break missingId;
      }

      id = R.id.bt_start;
      X5TextView btStart = ViewBindings.findChildViewById(rootView, id);
      if (btStart == null) {
        break missingId;
      }

      id = R.id.fl_btn_start;
      FrameLayout flBtnStart = ViewBindings.findChildViewById(rootView, id);
      if (flBtnStart == null) {
        break missingId;
      }

      id = R.id.iv_loading_bg;
      ImageView ivLoadingBg = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadingBg == null) {
        break missingId;
      }

      id = R.id.iv_updatePager_bg;
      ImageView ivUpdatePagerBg = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdatePagerBg == null) {
        break missingId;
      }

      // Reached only when all five children exist; the cast throws ClassCastException if the root
      // view is not a RelativeLayout.
      return new X5LoadingUpdaeItemHasButtonBinding((RelativeLayout) rootView,
          btLoadingExperience, btStart, flBtnStart, ivLoadingBg, ivUpdatePagerBg);
    }
    // Reached only by a break, with id set to the first child not found. For example, if bt_start
    // is absent, lookup stops right after bt_loading_experience succeeds, and the message ends in
    // the resource name of bt_start.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
