/*
 * Binds a table-item layout containing a Lottie animation view, two X5RedPointImageView images and
 * two X5TextView labels. inflate adds the layout into a caller's container and then binds against
 * that container itself, so getRoot returns the caller's parent view. bind accepts any View, with
 * no cast, and fails on the first missing id.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.h3d.x51app.framework.ui.view.X5TextView;
import com.h3d.x51gameapp.utils.widget.red_point.X5RedPointImageView;
import com.tencent.qqxwandroid.R;

public final class X5ItemTableBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LottieAnimationView lottieAnimation;

  @NonNull
  public final X5RedPointImageView tableImg;

  @NonNull
  public final X5RedPointImageView tableImgOther;

  @NonNull
  public final X5TextView tableTxt;

  @NonNull
  public final X5TextView tableTxtOther;

  private X5ItemTableBinding(@NonNull View rootView, @NonNull LottieAnimationView lottieAnimation,
      @NonNull X5RedPointImageView tableImg, @NonNull X5RedPointImageView tableImgOther,
      @NonNull X5TextView tableTxt, @NonNull X5TextView tableTxtOther) {
    this.rootView = rootView;
    this.lottieAnimation = lottieAnimation;
    this.tableImg = tableImg;
    this.tableImgOther = tableImgOther;
    this.tableTxt = tableTxt;
    this.tableTxtOther = tableTxtOther;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no one-argument inflate and no attach flag: the layout is always attached, so a
   * parent is required. The explicit check throws NullPointerException with the message "parent"
   * before any inflation.
   */
  @NonNull
  public static X5ItemTableBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent; its return value is ignored because
    // bind searches parent directly.
    inflater.inflate(R.layout.x5_item_table, parent);
    return bind(parent);
  }

  @NonNull
  public static X5ItemTableBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order animation, image, other image, text, other text, and the first
      // absent id breaks out with id set to it.
      id = R.id.lottie_animation;
      LottieAnimationView lottieAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimation == null) {
        break missingId;
      }

      id = R.id.table_img;
      X5RedPointImageView tableImg = ViewBindings.findChildViewById(rootView, id);
      if (tableImg == null) {
        break missingId;
      }

      id = R.id.table_img_other;
      X5RedPointImageView tableImgOther = ViewBindings.findChildViewById(rootView, id);
      if (tableImgOther == null) {
        break missingId;
      }

      id = R.id.table_txt;
      X5TextView tableTxt = ViewBindings.findChildViewById(rootView, id);
      if (tableTxt == null) {
        break missingId;
      }

      id = R.id.table_txt_other;
      X5TextView tableTxtOther = ViewBindings.findChildViewById(rootView, id);
      if (tableTxtOther == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any View type that contains these ids is accepted.
      return new X5ItemTableBinding(rootView, lottieAnimation, tableImg, tableImgOther, tableTxt,
          tableTxtOther);
    }
    // Resolves the failed id to its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
