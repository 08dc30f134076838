/*
 * Binds the x5_root_flutter layout to typed fields. inflate creates the view tree and hands its
 * root to bind, which finds six required children by id and builds an immutable holder around
 * them. Callers either inflate fresh views or call bind on a root that already exists, then read
 * the public final fields and getRoot. Binding is all or nothing: if any required child is absent,
 * no instance is produced and a NullPointerException naming that id is thrown instead.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.h3d.x51app.framework.ui.base_view.X5HRelativeLayout;
import com.h3d.x51app.framework.ui.view.X5TextView;
import com.tencent.qqxwandroid.R;

public final class X5RootFlutterBinding implements ViewBinding {
  @NonNull
  private final X5HRelativeLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final FrameLayout flMaskView;

  @NonNull
  public final ImageView ivMaskView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RelativeLayout rootContent;

  @NonNull
  public final X5TextView tvTestEntrance;

  private X5RootFlutterBinding(@NonNull X5HRelativeLayout rootView, @NonNull FrameLayout flContent,
      @NonNull FrameLayout flMaskView, @NonNull ImageView ivMaskView,
      @NonNull LinearLayout llBottom, @NonNull RelativeLayout rootContent,
      @NonNull X5TextView tvTestEntrance) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.flMaskView = flMaskView;
    this.ivMaskView = ivMaskView;
    this.llBottom = llBottom;
    this.rootContent = rootContent;
    this.tvTestEntrance = tvTestEntrance;
  }

  @Override
  @NonNull
  public X5HRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5RootFlutterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the root is created without layout params from a parent and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5RootFlutterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use parent for the root's layout params without
    // attaching it. When attachToParent is true the view is added afterwards, so parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.x5_root_flutter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5RootFlutterBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the id of the first missing one is reported.
    int id;
    // Any failed lookup jumps past the constructor call, leaving id set to that child's id. For
    // example, if fl_content is found but fl_mask_view is not, id holds fl_mask_view and the later
    // children are never looked up.
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.fl_mask_view;
      FrameLayout flMaskView = ViewBindings.findChildViewById(rootView, id);
      if (flMaskView == null) {
        break missingId;
      }

      id = R.id.iv_mask_view;
      ImageView ivMaskView = ViewBindings.findChildViewById(rootView, id);
      if (ivMaskView == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.root_content;
      RelativeLayout rootContent = ViewBindings.findChildViewById(rootView, id);
      if (rootContent == null) {
        break missingId;
      }

      id = R.id.tv_test_entrance;
      X5TextView tvTestEntrance = ViewBindings.findChildViewById(rootView, id);
      if (tvTestEntrance == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not an X5HRelativeLayout.
      return new X5RootFlutterBinding((X5HRelativeLayout) rootView, flContent, flMaskView,
          ivMaskView, llBottom, rootContent, tvTestEntrance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
