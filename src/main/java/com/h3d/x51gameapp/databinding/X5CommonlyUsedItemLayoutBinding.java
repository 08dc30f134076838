/*
 * Binds the x5_commonly_used_item_layout layout: a RelativeLayout holding nine ImageViews, a
 * FrameLayout, two LinearLayouts, an X5TextView and three plain Views. inflate builds the tree and
 * passes its root to bind. bind looks up all sixteen children by id in declaration order and hands
 * them to the private constructor. The binding keeps direct references, so callers reach each
 * child without searching again. A missing child ends bind with an exception naming that id.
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

import com.h3d.x51app.framework.ui.view.X5TextView;
import com.tencent.qqxwandroid.R;

public final class X5CommonlyUsedItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgDel;

  @NonNull
  public final ImageView imgDuobei;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView imgJiaobiao;

  @NonNull
  public final ImageView imgNew;

  @NonNull
  public final ImageView imgNoOpen;

  @NonNull
  public final ImageView imgRedpoint;

  @NonNull
  public final ImageView imgTexiao;

  @NonNull
  public final ImageView ivShangXin;

  @NonNull
  public final FrameLayout lnImg;

  @NonNull
  public final LinearLayout lnJiaobiao;

  @NonNull
  public final LinearLayout lnTexiao;

  @NonNull
  public final X5TextView txtName;

  @NonNull
  public final View vBottomLine;

  @NonNull
  public final View vRightLine;

  @NonNull
  public final View vTopLine;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument was found. The constructor itself checks nothing.
   */
  private X5CommonlyUsedItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgDel, @NonNull ImageView imgDuobei, @NonNull ImageView imgIcon,
      @NonNull ImageView imgJiaobiao, @NonNull ImageView imgNew, @NonNull ImageView imgNoOpen,
      @NonNull ImageView imgRedpoint, @NonNull ImageView imgTexiao, @NonNull ImageView ivShangXin,
      @NonNull FrameLayout lnImg, @NonNull LinearLayout lnJiaobiao, @NonNull LinearLayout lnTexiao,
      @NonNull X5TextView txtName, @NonNull View vBottomLine, @NonNull View vRightLine,
      @NonNull View vTopLine) {
    this.rootView = rootView;
    this.imgDel = imgDel;
    this.imgDuobei = imgDuobei;
    this.imgIcon = imgIcon;
    this.imgJiaobiao = imgJiaobiao;
    this.imgNew = imgNew;
    this.imgNoOpen = imgNoOpen;
    this.imgRedpoint = imgRedpoint;
    this.imgTexiao = imgTexiao;
    this.ivShangXin = ivShangXin;
    this.lnImg = lnImg;
    this.lnJiaobiao = lnJiaobiao;
    this.lnTexiao = lnTexiao;
    this.txtName = txtName;
    this.vBottomLine = vBottomLine;
    this.vRightLine = vRightLine;
    this.vTopLine = vTopLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5CommonlyUsedItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no layout params from a
    // container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5CommonlyUsedItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when parent is given, so parent only supplies layout params.
    // Adding the view to parent is left to the explicit addView.
    View root = inflater.inflate(R.layout.x5_commonly_used_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5CommonlyUsedItemLayoutBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that its value survives a break and can be
    // reported afterwards.
    int id;
    missingId: {
      // Lookups follow the field order. With img_del present but img_duobei absent, the second
      // check breaks out, id equals R.id.img_duobei, and the message names that view.
      id = R.id.img_del;
      ImageView imgDel = ViewBindings.findChildViewById(rootView, id);
      if (imgDel == null) {
        break missingId;
      }

      id = R.id.img_duobei;
      ImageView imgDuobei = ViewBindings.findChildViewById(rootView, id);
      if (imgDuobei == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.img_jiaobiao;
      ImageView imgJiaobiao = ViewBindings.findChildViewById(rootView, id);
      if (imgJiaobiao == null) {
        break missingId;
      }

      id = R.id.img_new;
      ImageView imgNew = ViewBindings.findChildViewById(rootView, id);
      if (imgNew == null) {
        break missingId;
      }

      id = R.id.img_no_open;
      ImageView imgNoOpen = ViewBindings.findChildViewById(rootView, id);
      if (imgNoOpen == null) {
        break missingId;
      }

      id = R.id.img_redpoint;
      ImageView imgRedpoint = ViewBindings.findChildViewById(rootView, id);
      if (imgRedpoint == null) {
        break missingId;
      }

      id = R.id.img_texiao;
      ImageView imgTexiao = ViewBindings.findChildViewById(rootView, id);
      if (imgTexiao == null) {
        break missingId;
      }

      // This id is spelled in camel case, unlike the others, so the layout must keep that exact
      // name for this lookup to succeed.
      id = R.id.ivShangXin;
      ImageView ivShangXin = ViewBindings.findChildViewById(rootView, id);
      if (ivShangXin == null) {
        break missingId;
      }

      id = R.id.ln_img;
      FrameLayout lnImg = ViewBindings.findChildViewById(rootView, id);
      if (lnImg == null) {
        break missingId;
      }

      id = R.id.ln_jiaobiao;
      LinearLayout lnJiaobiao = ViewBindings.findChildViewById(rootView, id);
      if (lnJiaobiao == null) {
        break missingId;
      }

      id = R.id.ln_texiao;
      LinearLayout lnTexiao = ViewBindings.findChildViewById(rootView, id);
      if (lnTexiao == null) {
        break missingId;
      }

      id = R.id.txt_name;
      X5TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.v_bottom_line;
      View vBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLine == null) {
        break missingId;
      }

      id = R.id.v_right_line;
      View vRightLine = ViewBindings.findChildViewById(rootView, id);
      if (vRightLine == null) {
        break missingId;
      }

      id = R.id.v_top_line;
      // vTopLine is the last lookup. Reaching the return below means all sixteen references are
      // non-null.
      View vTopLine = ViewBindings.findChildViewById(rootView, id);
      if (vTopLine == null) {
        break missingId;
      }

      return new X5CommonlyUsedItemLayoutBinding((RelativeLayout) rootView, imgDel, imgDuobei,
          imgIcon, imgJiaobiao, imgNew, imgNoOpen, imgRedpoint, imgTexiao, ivShangXin, lnImg,
          lnJiaobiao, lnTexiao, txtName, vBottomLine, vRightLine, vTopLine);
    }
    // getResourceName yields the package-qualified name of the missing id, and the
    // NullPointerException carries it to the caller.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
