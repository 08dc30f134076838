/*
 * Gives typed access to the six required child views of the x5_our_flame_item layout, whose root
 * is a ConstraintLayout. inflate parses the layout, optionally adds it to a parent, and hands the
 * root to bind. bind resolves each child by id in declaration order, then either constructs the
 * binding or throws, naming the first absent id. Fields never change after construction.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.h3d.x51app.framework.ui.view.X5TextView;
import com.tencent.qqxwandroid.R;

public final class X5OurFlameItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flLayout;

  @NonNull
  public final ImageView ivArrowsLeft;

  @NonNull
  public final ImageView ivArrowsRight;

  @NonNull
  public final ImageView ivFlameLevelDark;

  @NonNull
  public final ImageView ivFlameLevelLight;

  @NonNull
  public final X5TextView tvFLameNameItem;

  /**
   * Only bind calls this, after every lookup has succeeded, so none of the fields can be null.
   */
  private X5OurFlameItemBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flLayout,
      @NonNull ImageView ivArrowsLeft, @NonNull ImageView ivArrowsRight,
      @NonNull ImageView ivFlameLevelDark, @NonNull ImageView ivFlameLevelLight,
      @NonNull X5TextView tvFLameNameItem) {
    this.rootView = rootView;
    this.flLayout = flLayout;
    this.ivArrowsLeft = ivArrowsLeft;
    this.ivArrowsRight = ivArrowsRight;
    this.ivFlameLevelDark = ivFlameLevelDark;
    this.ivFlameLevelLight = ivFlameLevelLight;
    this.tvFLameNameItem = tvFLameNameItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5OurFlameItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent: the returned root is detached and carries no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5OurFlameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and then added by hand, so the returned View is the
    // layout root rather than the parent. A null parent combined with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.x5_our_flame_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5OurFlameItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // Each step records its id before searching, so after a break id names the view that failed.
    // For example, a tree lacking only ivFlameLevelLight passes the first four checks and exits
    // with id equal to R.id.ivFlameLevelLight.
    missingId: {
      id = R.id.flLayout;
      // findChildViewById is generic, so if the view with this id is not a FrameLayout, the
      // assignment throws ClassCastException rather than returning null.
      FrameLayout flLayout = ViewBindings.findChildViewById(rootView, id);
      if (flLayout == null) {
        break missingId;
      }

      id = R.id.ivArrowsLeft;
      ImageView ivArrowsLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowsLeft == null) {
        break missingId;
      }

      id = R.id.ivArrowsRight;
      ImageView ivArrowsRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowsRight == null) {
        break missingId;
      }

      id = R.id.ivFlameLevelDark;
      ImageView ivFlameLevelDark = ViewBindings.findChildViewById(rootView, id);
      if (ivFlameLevelDark == null) {
        break missingId;
      }

      id = R.id.ivFlameLevelLight;
      ImageView ivFlameLevelLight = ViewBindings.findChildViewById(rootView, id);
      if (ivFlameLevelLight == null) {
        break missingId;
      }

      id = R.id.tvFLameNameItem;
      X5TextView tvFLameNameItem = ViewBindings.findChildViewById(rootView, id);
      if (tvFLameNameItem == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind receives a root that is not a
      // ConstraintLayout.
      return new X5OurFlameItemBinding((ConstraintLayout) rootView, flLayout, ivArrowsLeft,
          ivArrowsRight, ivFlameLevelDark, ivFlameLevelLight, tvFLameNameItem);
    }
    // Reaching this line means the labelled block was left by a break, because every successful
    // path returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
