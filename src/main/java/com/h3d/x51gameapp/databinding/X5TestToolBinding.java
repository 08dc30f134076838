/*
 * Binds the x5_test_tool layout, rooted in a ConstraintLayout, to a RelativeLayout, a RecyclerView
 * and an X5TitleBar. inflate builds the tree and passes its root to bind. bind checks three ids in
 * order and fails on the first absent one.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.h3d.x51app.framework.ui.base_view.X5TitleBar;
import com.tencent.qqxwandroid.R;

public final class X5TestToolBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout rvBg;

  @NonNull
  public final RecyclerView rvTestTool;

  @NonNull
  public final X5TitleBar x5tTitle;

  private X5TestToolBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout rvBg,
      @NonNull RecyclerView rvTestTool, @NonNull X5TitleBar x5tTitle) {
    this.rootView = rootView;
    this.rvBg = rvBg;
    this.rvTestTool = rvTestTool;
    this.x5tTitle = x5tTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5TestToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5TestToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. addView runs below when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.x5_test_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5TestToolBinding bind(@NonNull View rootView) {
    // Keeps the id being searched so the error after the block can name it.
    int id;
    missingId: {
      id = R.id.rv_bg;
      RelativeLayout rvBg = ViewBindings.findChildViewById(rootView, id);
      if (rvBg == null) {
        break missingId;
      }

      id = R.id.rv_test_tool;
      RecyclerView rvTestTool = ViewBindings.findChildViewById(rootView, id);
      if (rvTestTool == null) {
        break missingId;
      }

      id = R.id.x5t_title;
      X5TitleBar x5tTitle = ViewBindings.findChildViewById(rootView, id);
      if (x5tTitle == null) {
        break missingId;
      }

      // The root cast happens only after the three children are found; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new X5TestToolBinding((ConstraintLayout) rootView, rvBg, rvTestTool, x5tTitle);
    }
    // If rv_test_tool is missing, id stays R.id.rv_test_tool and x5t_title is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
