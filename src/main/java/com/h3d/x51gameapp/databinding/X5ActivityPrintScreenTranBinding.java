/*
 * Binds the x5_activity_print_screen_tran layout. Its RelativeLayout root has children that
 * include a close icon, a rounded screenshot image, a scroll view, two recycler views, a bottom
 * linear layout and a title text view. inflate creates the tree and delegates to bind. bind
 * resolves the seven children in field order and either builds the binding or throws a
 * NullPointerException carrying the resource name of the first child not found. The two
 * RecyclerView fields get no adapter or layout manager here.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.h3d.x51app.framework.ui.view.X5TextView;
import com.h3d.x51gameapp.ui.view.home.widget.X5HomeRoundImageView;
import com.tencent.qqxwandroid.R;

public final class X5ActivityPrintScreenTranBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * bind requires the view at iv_print_screen to be an X5HomeRoundImageView or a subclass.
   * findChildViewById's generic result is cast on assignment, so a plain ImageView there throws
   * ClassCastException.
   */
  @NonNull
  public final X5HomeRoundImageView ivPrintScreen;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewTwo;

  @NonNull
  public final ScrollView svView;

  @NonNull
  public final X5TextView tvShareTitle;

  /**
   * Private, so instances come only from bind, after all seven lookups have returned non-null.
   */
  private X5ActivityPrintScreenTranBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivClose, @NonNull X5HomeRoundImageView ivPrintScreen,
      @NonNull LinearLayout llBottom, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerViewTwo, @NonNull ScrollView svView,
      @NonNull X5TextView tvShareTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivPrintScreen = ivPrintScreen;
    this.llBottom = llBottom;
    this.recyclerView = recyclerView;
    this.recyclerViewTwo = recyclerViewTwo;
    this.svView = svView;
    this.tvShareTitle = tvShareTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5ActivityPrintScreenTranBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5ActivityPrintScreenTranBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.x5_activity_print_screen_tran, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5ActivityPrintScreenTranBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the resource id that was not found.
    int id;
    // Suppose iv_close exists but iv_print_screen is missing. id still holds iv_print_screen when
    // the block is left, and that name goes into the message.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_print_screen;
      X5HomeRoundImageView ivPrintScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivPrintScreen == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view_two;
      RecyclerView recyclerViewTwo = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTwo == null) {
        break missingId;
      }

      id = R.id.sv_view;
      ScrollView svView = ViewBindings.findChildViewById(rootView, id);
      if (svView == null) {
        break missingId;
      }

      id = R.id.tv_share_title;
      X5TextView tvShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new X5ActivityPrintScreenTranBinding((RelativeLayout) rootView, ivClose, ivPrintScreen,
          llBottom, recyclerView, recyclerViewTwo, svView, tvShareTitle);
    }
    // Resolves the remembered id to its resource name; the thrown exception is a
    // NullPointerException, not a resource error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
