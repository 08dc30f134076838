/*
 * Binds the wedding_layout resource: two portrait views, three FrameLayouts, two images, a
 * LinearLayout, a NoneTouchWebViewNew, a RelativeLayout, two name text views, a WeddingBgImageView
 * and another image, all under a FrameLayout root. Both inflate overloads inflate and then
 * delegate to bind. bind resolves the fourteen ids in field order and gives them to the private
 * constructor. The first id that cannot be found aborts binding with a NullPointerException naming
 * that id, so a layout missing any of these views cannot be bound at all.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.qqx5.ui.view.CommonAnchorPortraitView;
import com.h3d.qqx5.ui.view.NoneTouchWebViewNew;
import com.h3d.qqx5.ui.view.WeddingBgImageView;
import com.tencent.tmgp.MGCForAndroid.R;

public final class WeddingLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CommonAnchorPortraitView cpvWeddingOne;

  @NonNull
  public final CommonAnchorPortraitView cpvWeddingTwo;

  @NonNull
  public final FrameLayout flCircleLeft;

  @NonNull
  public final FrameLayout flCircleRight;

  @NonNull
  public final FrameLayout flLowContainer;

  @NonNull
  public final ImageView ivFail;

  @NonNull
  public final ImageView ivWeddingTitle;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final NoneTouchWebViewNew ntwv;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final TextView tvNameOne;

  @NonNull
  public final TextView tvNameTwo;

  @NonNull
  public final WeddingBgImageView weddingBg;

  @NonNull
  public final ImageView weddingPerson;

  /**
   * Keeps the fourteen looked-up views plus the root unchanged; all fields are final and set only
   * here.
   */
  private WeddingLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull CommonAnchorPortraitView cpvWeddingOne,
      @NonNull CommonAnchorPortraitView cpvWeddingTwo, @NonNull FrameLayout flCircleLeft,
      @NonNull FrameLayout flCircleRight, @NonNull FrameLayout flLowContainer,
      @NonNull ImageView ivFail, @NonNull ImageView ivWeddingTitle, @NonNull LinearLayout ll,
      @NonNull NoneTouchWebViewNew ntwv, @NonNull RelativeLayout rl, @NonNull TextView tvNameOne,
      @NonNull TextView tvNameTwo, @NonNull WeddingBgImageView weddingBg,
      @NonNull ImageView weddingPerson) {
    this.rootView = rootView;
    this.cpvWeddingOne = cpvWeddingOne;
    this.cpvWeddingTwo = cpvWeddingTwo;
    this.flCircleLeft = flCircleLeft;
    this.flCircleRight = flCircleRight;
    this.flLowContainer = flLowContainer;
    this.ivFail = ivFail;
    this.ivWeddingTitle = ivWeddingTitle;
    this.ll = ll;
    this.ntwv = ntwv;
    this.rl = rl;
    this.tvNameOne = tvNameOne;
    this.tvNameTwo = tvNameTwo;
    this.weddingBg = weddingBg;
    this.weddingPerson = weddingPerson;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeddingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container: no attach, and no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeddingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps the returned view as the layout root; a non-null parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.wedding_layout, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if asked to attach while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeddingLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookup order matches field order and decides what is reported. For example, if
      // cpv_wedding_two and wedding_bg are both absent, the exception names cpv_wedding_two.
      id = R.id.cpv_wedding_one;
      CommonAnchorPortraitView cpvWeddingOne = rootView.findViewById(id);
      if (cpvWeddingOne == null) {
        break missingId;
      }

      id = R.id.cpv_wedding_two;
      CommonAnchorPortraitView cpvWeddingTwo = rootView.findViewById(id);
      if (cpvWeddingTwo == null) {
        break missingId;
      }

      id = R.id.fl_circle_left;
      FrameLayout flCircleLeft = rootView.findViewById(id);
      if (flCircleLeft == null) {
        break missingId;
      }

      id = R.id.fl_circle_right;
      FrameLayout flCircleRight = rootView.findViewById(id);
      if (flCircleRight == null) {
        break missingId;
      }

      id = R.id.fl_low_container;
      FrameLayout flLowContainer = rootView.findViewById(id);
      if (flLowContainer == null) {
        break missingId;
      }

      id = R.id.iv_fail;
      ImageView ivFail = rootView.findViewById(id);
      if (ivFail == null) {
        break missingId;
      }

      id = R.id.iv_wedding_title;
      ImageView ivWeddingTitle = rootView.findViewById(id);
      if (ivWeddingTitle == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.ntwv;
      // The field type is a project view class, so a view with this id of any other class fails
      // the implicit cast with ClassCastException.
      NoneTouchWebViewNew ntwv = rootView.findViewById(id);
      if (ntwv == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = rootView.findViewById(id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.tv_name_one;
      TextView tvNameOne = rootView.findViewById(id);
      if (tvNameOne == null) {
        break missingId;
      }

      id = R.id.tv_name_two;
      TextView tvNameTwo = rootView.findViewById(id);
      if (tvNameTwo == null) {
        break missingId;
      }

      id = R.id.wedding_bg;
      // Like the portrait views, this lookup needs the view to be of the declared custom class,
      // not just any ImageView.
      WeddingBgImageView weddingBg = rootView.findViewById(id);
      if (weddingBg == null) {
        break missingId;
      }

      id = R.id.wedding_person;
      ImageView weddingPerson = rootView.findViewById(id);
      if (weddingPerson == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a FrameLayout throws
      // ClassCastException here.
      return new WeddingLayoutBinding((FrameLayout) rootView, cpvWeddingOne, cpvWeddingTwo,
          flCircleLeft, flCircleRight, flLowContainer, ivFail, ivWeddingTitle, ll, ntwv, rl,
          tvNameOne, tvNameTwo, weddingBg, weddingPerson);
    }
    // Resolves the id of the failed lookup to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
