/*
 * Binds the views of the x5_advert_page_view layout, which is inflated directly into a parent the
 * caller supplies rather than into a root of its own. The parent becomes the binding's root. bind
 * then finds the close image, the advert image and the layer frame among the parent's descendants,
 * and throws an exception naming the first id it cannot find.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qqxwandroid.R;

public final class X5AdvertPageViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView advertClose;

  @NonNull
  public final ImageView advertImage;

  @NonNull
  public final FrameLayout advertLayer;

  private X5AdvertPageViewBinding(@NonNull View rootView, @NonNull ImageView advertClose,
      @NonNull ImageView advertImage, @NonNull FrameLayout advertLayer) {
    this.rootView = rootView;
    this.advertClose = advertClose;
    this.advertImage = advertImage;
    this.advertLayer = advertLayer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static X5AdvertPageViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout has no root of its own to return; a null parent
    // fails here with the message parent before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so bind is given parent
    // rather than the returned view.
    inflater.inflate(R.layout.x5_advert_page_view, parent);
    return bind(parent);
  }

  @NonNull
  public static X5AdvertPageViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.advert_close;
      ImageView advertClose = ViewBindings.findChildViewById(rootView, id);
      if (advertClose == null) {
        break missingId;
      }

      id = R.id.advert_image;
      ImageView advertImage = ViewBindings.findChildViewById(rootView, id);
      if (advertImage == null) {
        break missingId;
      }

      id = R.id.advert_layer;
      FrameLayout advertLayer = ViewBindings.findChildViewById(rootView, id);
      if (advertLayer == null) {
        break missingId;
      }

      return new X5AdvertPageViewBinding(rootView, advertClose, advertImage, advertLayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
