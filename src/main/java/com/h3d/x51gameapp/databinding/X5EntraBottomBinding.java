/*
 * Binds the x5_entra_bottom layout: inflate turns the layout into a view tree and hands its root
 * to bind, which finds twelve child views (four ImageViews, four RelativeLayouts and four
 * X5TextViews) and keeps them in public final fields. Callers may also call bind directly on a
 * tree they inflated themselves. The root must be a LinearLayout, and every child lookup must
 * succeed, or bind throws instead of returning a partial binding.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.h3d.x51app.framework.ui.view.X5TextView;
import com.tencent.qqxwandroid.R;

/**
 * The constructor is private, so instances come only from bind, and since each field is set once,
 * a binding stays tied to the one view tree it was built from.
 */
public final class X5EntraBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBottomFirst;

  @NonNull
  public final ImageView ivBottomFour;

  @NonNull
  public final ImageView ivBottomSecond;

  @NonNull
  public final ImageView ivBottomThird;

  /**
   * Not looked up among the children: bind fills this with the root itself, so it and getRoot
   * return the same object.
   */
  @NonNull
  public final LinearLayout llVideoroomBottom;

  @NonNull
  public final RelativeLayout rlBottomFirst;

  @NonNull
  public final RelativeLayout rlBottomFour;

  @NonNull
  public final RelativeLayout rlBottomSecond;

  @NonNull
  public final RelativeLayout rlBottomThird;

  @NonNull
  public final X5TextView tvBottomFirst;

  @NonNull
  public final X5TextView tvBottomFour;

  @NonNull
  public final X5TextView tvBottomSecond;

  @NonNull
  public final X5TextView tvBottomThird;

  private X5EntraBottomBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBottomFirst,
      @NonNull ImageView ivBottomFour, @NonNull ImageView ivBottomSecond,
      @NonNull ImageView ivBottomThird, @NonNull LinearLayout llVideoroomBottom,
      @NonNull RelativeLayout rlBottomFirst, @NonNull RelativeLayout rlBottomFour,
      @NonNull RelativeLayout rlBottomSecond, @NonNull RelativeLayout rlBottomThird,
      @NonNull X5TextView tvBottomFirst, @NonNull X5TextView tvBottomFour,
      @NonNull X5TextView tvBottomSecond, @NonNull X5TextView tvBottomThird) {
    this.rootView = rootView;
    this.ivBottomFirst = ivBottomFirst;
    this.ivBottomFour = ivBottomFour;
    this.ivBottomSecond = ivBottomSecond;
    this.ivBottomThird = ivBottomThird;
    this.llVideoroomBottom = llVideoroomBottom;
    this.rlBottomFirst = rlBottomFirst;
    this.rlBottomFour = rlBottomFour;
    this.rlBottomSecond = rlBottomSecond;
    this.rlBottomThird = rlBottomThird;
    this.tvBottomFirst = tvBottomFirst;
    this.tvBottomFour = tvBottomFour;
    this.tvBottomSecond = tvBottomSecond;
    this.tvBottomThird = tvBottomThird;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5EntraBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree is built with no parent and is attached nowhere; the caller must place getRoot in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5EntraBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given the parent but told not to attach, so attaching happens only under the
    // caller's flag; attachToParent may be true only with a non-null parent, because addView is
    // then called on it.
    View root = inflater.inflate(R.layout.x5_entra_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static X5EntraBottomBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // The block has only two exits, the final return or a break on a null lookup, so the code
    // after it runs only when id holds the view that was missing.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss, so only one id is reported; if
      // iv_bottom_first is found but iv_bottom_four is not, id still holds iv_bottom_four at the
      // break and the message names it.
      id = R.id.iv_bottom_first;
      ImageView ivBottomFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomFirst == null) {
        break missingId;
      }

      id = R.id.iv_bottom_four;
      ImageView ivBottomFour = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomFour == null) {
        break missingId;
      }

      id = R.id.iv_bottom_second;
      ImageView ivBottomSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomSecond == null) {
        break missingId;
      }

      id = R.id.iv_bottom_third;
      ImageView ivBottomThird = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomThird == null) {
        break missingId;
      }

      // The cast replaces a lookup and needs no null check, but it throws ClassCastException if
      // the root is not a LinearLayout.
      LinearLayout llVideoroomBottom = (LinearLayout) rootView;

      id = R.id.rl_bottom_first;
      RelativeLayout rlBottomFirst = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomFirst == null) {
        break missingId;
      }

      id = R.id.rl_bottom_four;
      RelativeLayout rlBottomFour = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomFour == null) {
        break missingId;
      }

      id = R.id.rl_bottom_second;
      RelativeLayout rlBottomSecond = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomSecond == null) {
        break missingId;
      }

      id = R.id.rl_bottom_third;
      RelativeLayout rlBottomThird = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomThird == null) {
        break missingId;
      }

      id = R.id.tv_bottom_first;
      X5TextView tvBottomFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomFirst == null) {
        break missingId;
      }

      id = R.id.tv_bottom_four;
      X5TextView tvBottomFour = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomFour == null) {
        break missingId;
      }

      id = R.id.tv_bottom_second;
      X5TextView tvBottomSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomSecond == null) {
        break missingId;
      }

      id = R.id.tv_bottom_third;
      X5TextView tvBottomThird = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomThird == null) {
        break missingId;
      }

      return new X5EntraBottomBinding((LinearLayout) rootView, ivBottomFirst, ivBottomFour,
          ivBottomSecond, ivBottomThird, llVideoroomBottom, rlBottomFirst, rlBottomFour,
          rlBottomSecond, rlBottomThird, tvBottomFirst, tvBottomFour, tvBottomSecond,
          tvBottomThird);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a binding with an absent
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
