/*
 * Binds the pk_activity_result_layout layout, rooted in a RelativeLayout, to typed references for
 * seventeen child views: ten ImageViews, four RelativeLayouts and three TextViews. Each inflate
 * overload leads to bind, which looks the children up one at a time. It either passes all of them
 * to the private constructor or stops at the first one that is missing. The finished object
 * exposes the children as public final fields that stay tied to that one view tree.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class PkActivityResultLayoutBinding implements ViewBinding {
  /**
   * The inflated or supplied root, returned by getRoot; every child field below lies inside this
   * tree.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCenter;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgHuangguan;

  @NonNull
  public final ImageView imgKuangCenter;

  @NonNull
  public final ImageView imgKuangLeft;

  @NonNull
  public final ImageView imgKuangRight;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgPkPingjunAnim;

  @NonNull
  public final ImageView imgPkShengliAnim;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final RelativeLayout rlCenter;

  @NonNull
  public final RelativeLayout rlLeft;

  @NonNull
  public final RelativeLayout rlRight;

  @NonNull
  public final RelativeLayout rlTankuangBg;

  @NonNull
  public final TextView txtCenter;

  @NonNull
  public final TextView txtLeft;

  @NonNull
  public final TextView txtRight;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null. The parameter order must match the argument list in bind exactly, because many arguments
   * share the type ImageView and a swap would still compile.
   */
  private PkActivityResultLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgCenter, @NonNull ImageView imgClose, @NonNull ImageView imgHuangguan,
      @NonNull ImageView imgKuangCenter, @NonNull ImageView imgKuangLeft,
      @NonNull ImageView imgKuangRight, @NonNull ImageView imgLeft,
      @NonNull ImageView imgPkPingjunAnim, @NonNull ImageView imgPkShengliAnim,
      @NonNull ImageView imgRight, @NonNull RelativeLayout rlCenter,
      @NonNull RelativeLayout rlLeft, @NonNull RelativeLayout rlRight,
      @NonNull RelativeLayout rlTankuangBg, @NonNull TextView txtCenter,
      @NonNull TextView txtLeft, @NonNull TextView txtRight) {
    this.rootView = rootView;
    this.imgCenter = imgCenter;
    this.imgClose = imgClose;
    this.imgHuangguan = imgHuangguan;
    this.imgKuangCenter = imgKuangCenter;
    this.imgKuangLeft = imgKuangLeft;
    this.imgKuangRight = imgKuangRight;
    this.imgLeft = imgLeft;
    this.imgPkPingjunAnim = imgPkPingjunAnim;
    this.imgPkShengliAnim = imgPkShengliAnim;
    this.imgRight = imgRight;
    this.rlCenter = rlCenter;
    this.rlLeft = rlLeft;
    this.rlRight = rlRight;
    this.rlTankuangBg = rlTankuangBg;
    this.txtCenter = txtCenter;
    this.txtLeft = txtLeft;
    this.txtRight = txtRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PkActivityResultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container, and the caller must add
    // it to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PkActivityResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root. When attachToParent is true the root is added afterwards,
    // which requires a non-null parent, and bind then runs on the root either way.
    View root = inflater.inflate(R.layout.pk_activity_result_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PkActivityResultLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so after a break it holds the ID of the view that
    // failed. Lookups run in the fixed order below and stop at the first miss. For example, with
    // img_close absent, img_center is found, id becomes R.id.img_close and the null check breaks.
    // The exception then names img_close even if later views are also missing.
    missingId: {
      id = R.id.img_center;
      ImageView imgCenter = rootView.findViewById(id);
      if (imgCenter == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_huangguan;
      ImageView imgHuangguan = rootView.findViewById(id);
      if (imgHuangguan == null) {
        break missingId;
      }

      id = R.id.img_kuang_center;
      ImageView imgKuangCenter = rootView.findViewById(id);
      if (imgKuangCenter == null) {
        break missingId;
      }

      id = R.id.img_kuang_left;
      ImageView imgKuangLeft = rootView.findViewById(id);
      if (imgKuangLeft == null) {
        break missingId;
      }

      id = R.id.img_kuang_right;
      ImageView imgKuangRight = rootView.findViewById(id);
      if (imgKuangRight == null) {
        break missingId;
      }

      id = R.id.img_left;
      ImageView imgLeft = rootView.findViewById(id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.img_pk_pingjun_anim;
      ImageView imgPkPingjunAnim = rootView.findViewById(id);
      if (imgPkPingjunAnim == null) {
        break missingId;
      }

      id = R.id.img_pk_shengli_anim;
      ImageView imgPkShengliAnim = rootView.findViewById(id);
      if (imgPkShengliAnim == null) {
        break missingId;
      }

      id = R.id.img_right;
      ImageView imgRight = rootView.findViewById(id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.rl_center;
      RelativeLayout rlCenter = rootView.findViewById(id);
      if (rlCenter == null) {
        break missingId;
      }

      id = R.id.rl_left;
      RelativeLayout rlLeft = rootView.findViewById(id);
      if (rlLeft == null) {
        break missingId;
      }

      id = R.id.rl_right;
      RelativeLayout rlRight = rootView.findViewById(id);
      if (rlRight == null) {
        break missingId;
      }

      id = R.id.rl_tankuang_bg;
      RelativeLayout rlTankuangBg = rootView.findViewById(id);
      if (rlTankuangBg == null) {
        break missingId;
      }

      id = R.id.txt_center;
      TextView txtCenter = rootView.findViewById(id);
      if (txtCenter == null) {
        break missingId;
      }

      id = R.id.txt_left;
      TextView txtLeft = rootView.findViewById(id);
      if (txtLeft == null) {
        break missingId;
      }

      id = R.id.txt_right;
      TextView txtRight = rootView.findViewById(id);
      if (txtRight == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed. The root cast throws ClassCastException
      // if the layout's root is not a RelativeLayout.
      return new PkActivityResultLayoutBinding((RelativeLayout) rootView, imgCenter, imgClose,
          imgHuangguan, imgKuangCenter, imgKuangLeft, imgKuangRight, imgLeft, imgPkPingjunAnim,
          imgPkShengliAnim, imgRight, rlCenter, rlLeft, rlRight, rlTankuangBg, txtCenter, txtLeft,
          txtRight);
    }
    // getResourceName turns the numeric ID into its package:type/entry form for the message. The
    // missing view is reported as a NullPointerException, not as a dedicated exception type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
