/*
 * Holds typed references to the views of the signin layout so callers look each one up only once.
 * Both inflate overloads create the layout from R.layout.signin and pass the root to bind. bind
 * finds each required child by id and stops at the first one that is missing, so it either builds
 * an immutable instance with every field set or throws. The layout root fills two fields: getRoot
 * returns it, and llSiginMain points to the same object.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import in.srain.cube.views.GridViewWithHeaderAndFooter;
import com.h3d.x51app.framework.ui.base_view.X5HRelativeLayout;
import com.h3d.qqx5.ui.control.LoadingView;
import com.h3d.qqx5.ui.control.TitleBar;
import com.h3d.qqx5.ui.view.signin.AccumulateRewardInfoMaskView;
import com.h3d.qqx5.ui.view.signin.AccumulateSignView;
import com.tencent.tmgp.MGCForAndroid.R;

public final class SigninBinding implements ViewBinding {
  @NonNull
  private final X5HRelativeLayout rootView;

  @NonNull
  public final AccumulateRewardInfoMaskView accumulateRewardInfoMask;

  @NonNull
  public final AccumulateSignView asvAccumulateSignContainer;

  @NonNull
  public final LoadingView contentLoading;

  @NonNull
  public final GridViewWithHeaderAndFooter dailySignGridView;

  @NonNull
  public final View divider;

  /**
   * Same object as rootView: bind casts the root itself here rather than searching for a child.
   */
  @NonNull
  public final X5HRelativeLayout llSiginMain;

  @NonNull
  public final LinearLayout loadingViewContainer;

  @NonNull
  public final TitleBar titlebar;

  /**
   * Private, so every instance comes from bind, which has already checked that none of these
   * references is null.
   */
  private SigninBinding(@NonNull X5HRelativeLayout rootView,
      @NonNull AccumulateRewardInfoMaskView accumulateRewardInfoMask,
      @NonNull AccumulateSignView asvAccumulateSignContainer, @NonNull LoadingView contentLoading,
      @NonNull GridViewWithHeaderAndFooter dailySignGridView, @NonNull View divider,
      @NonNull X5HRelativeLayout llSiginMain, @NonNull LinearLayout loadingViewContainer,
      @NonNull TitleBar titlebar) {
    this.rootView = rootView;
    this.accumulateRewardInfoMask = accumulateRewardInfoMask;
    this.asvAccumulateSignContainer = asvAccumulateSignContainer;
    this.contentLoading = contentLoading;
    this.dailySignGridView = dailySignGridView;
    this.divider = divider;
    this.llSiginMain = llSiginMain;
    this.loadingViewContainer = loadingViewContainer;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public X5HRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SigninBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes are not resolved against a container, and
    // the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SigninBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always passes false and attaches by hand below, so parent only supplies layout params. When
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.signin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SigninBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so a break out of the labeled block reports the
    // first view that was missing.
    int id;
    missingId: {
      id = R.id.accumulate_reward_info_mask;
      AccumulateRewardInfoMaskView accumulateRewardInfoMask = rootView.findViewById(id);
      if (accumulateRewardInfoMask == null) {
        break missingId;
      }

      id = R.id.asv_accumulate_sign_container;
      AccumulateSignView asvAccumulateSignContainer = rootView.findViewById(id);
      if (asvAccumulateSignContainer == null) {
        break missingId;
      }

      id = R.id.content_loading;
      LoadingView contentLoading = rootView.findViewById(id);
      if (contentLoading == null) {
        break missingId;
      }

      id = R.id.daily_sign_grid_view;
      GridViewWithHeaderAndFooter dailySignGridView = rootView.findViewById(id);
      if (dailySignGridView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // The root is cast, not searched for. If the layout root is not an X5HRelativeLayout, this
      // throws ClassCastException instead of the missing-view error.
      X5HRelativeLayout llSiginMain = (X5HRelativeLayout) rootView;

      id = R.id.loading_view_container;
      LinearLayout loadingViewContainer = rootView.findViewById(id);
      if (loadingViewContainer == null) {
        break missingId;
      }

      id = R.id.titlebar;
      TitleBar titlebar = rootView.findViewById(id);
      if (titlebar == null) {
        break missingId;
      }

      return new SigninBinding((X5HRelativeLayout) rootView, accumulateRewardInfoMask,
          asvAccumulateSignContainer, contentLoading, dailySignGridView, divider, llSiginMain,
          loadingViewContainer, titlebar);
    }
    // Reached only by a break. getResourceName turns the int id into its package:type/entry name,
    // so a missing titlebar gives a message ending in id/titlebar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
