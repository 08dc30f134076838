/*
 * Holds typed references into morebuttonboard_layout: a RelativeLayout root, three LinearLayouts,
 * an untyped close view and an X5HViewPager. Both inflate overloads produce the view tree and hand
 * it to bind, which can also take a tree inflated elsewhere. Either way the object is only built
 * once every child is found.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.x51app.framework.ui.view.X5HViewPager;
import com.tencent.tmgp.MGCForAndroid.R;

/**
 * Typed handles to R.layout.morebuttonboard_layout. The view with id vp_morebutton must be an
 * X5HViewPager or a subclass, or the cast in bind fails.
 */
public final class MorebuttonboardLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llBoard;

  @NonNull
  public final LinearLayout llDian;

  @NonNull
  public final LinearLayout llPanelMain;

  @NonNull
  public final View vClose;

  @NonNull
  public final X5HViewPager vpMorebutton;

  private MorebuttonboardLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llBoard, @NonNull LinearLayout llDian,
      @NonNull LinearLayout llPanelMain, @NonNull View vClose,
      @NonNull X5HViewPager vpMorebutton) {
    this.rootView = rootView;
    this.llBoard = llBoard;
    this.llDian = llDian;
    this.llPanelMain = llPanelMain;
    this.vClose = vClose;
    this.vpMorebutton = vpMorebutton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MorebuttonboardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MorebuttonboardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a non-null parent supply layout params without adding
    // the view. addView below then attaches it, and throws NullPointerException if attachToParent
    // is true but parent is null.
    View root = inflater.inflate(R.layout.morebuttonboard_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MorebuttonboardLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id being looked up, so breaking out reports the first absent child in
    // this order: ll_board, ll_dian, ll_panel_main, v_close, vp_morebutton. If v_close is missing,
    // vp_morebutton is never looked up.
    missingId: {
      id = R.id.ll_board;
      LinearLayout llBoard = (LinearLayout) rootView.findViewById(id);
      if (llBoard == null) {
        break missingId;
      }

      id = R.id.ll_dian;
      LinearLayout llDian = (LinearLayout) rootView.findViewById(id);
      if (llDian == null) {
        break missingId;
      }

      id = R.id.ll_panel_main;
      LinearLayout llPanelMain = (LinearLayout) rootView.findViewById(id);
      if (llPanelMain == null) {
        break missingId;
      }

      id = R.id.v_close;
      // v_close is kept as a plain View, so any view type with this id binds.
      View vClose = rootView.findViewById(id);
      if (vClose == null) {
        break missingId;
      }

      id = R.id.vp_morebutton;
      X5HViewPager vpMorebutton = (X5HViewPager) rootView.findViewById(id);
      if (vpMorebutton == null) {
        break missingId;
      }

      // The root passed in must be a RelativeLayout, or this cast throws ClassCastException.
      return new MorebuttonboardLayoutBinding((RelativeLayout) rootView, llBoard, llDian,
          llPanelMain, vClose, vpMorebutton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
