/*
 * Gives typed references to the views of one inflated bigpicturepreview_layout tree, whose root
 * must be a LinearLayout. bind finds img_picture and ln_panel by id under the root and throws a
 * NullPointerException naming the first one absent. lnMain is the root itself, so it and getRoot
 * return the same object.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class BigpicturepreviewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgPicture;

  @NonNull
  public final LinearLayout lnMain;

  @NonNull
  public final LinearLayout lnPanel;

  private BigpicturepreviewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgPicture, @NonNull LinearLayout lnMain, @NonNull LinearLayout lnPanel) {
    this.rootView = rootView;
    this.imgPicture = imgPicture;
    this.lnMain = lnMain;
    this.lnPanel = lnPanel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BigpicturepreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BigpicturepreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters for the root. Attaching is done below, so
    // attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.bigpicturepreview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BigpicturepreviewLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.img_picture;
      ImageView imgPicture = rootView.findViewById(id);
      if (imgPicture == null) {
        break missingId;
      }

      // The cast sits between the two lookups. A root that is not a LinearLayout throws
      // ClassCastException only if img_picture was found, and an absent img_picture is reported
      // first.
      LinearLayout lnMain = (LinearLayout) rootView;

      id = R.id.ln_panel;
      LinearLayout lnPanel = rootView.findViewById(id);
      if (lnPanel == null) {
        break missingId;
      }

      return new BigpicturepreviewLayoutBinding((LinearLayout) rootView, imgPicture, lnMain,
          lnPanel);
    }
    // Reached only by a break, with id holding whichever of the two lookups failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
