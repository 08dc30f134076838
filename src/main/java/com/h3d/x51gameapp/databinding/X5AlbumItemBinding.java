/*
 * Binds the views of the x5_album_item layout, whose LinearLayout root holds a check image, an
 * image, a background RelativeLayout, and name and count texts. Both inflate methods create the
 * layout and pass its root to bind. bind looks up the five children by id in order and throws an
 * exception naming the first one missing, so a returned binding has all fields set.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.h3d.x51app.framework.ui.view.X5TextView;
import com.tencent.qqxwandroid.R;

public final class X5AlbumItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView AlbumPopupItemCheckBox;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final RelativeLayout rlAlbumItemBgParent;

  @NonNull
  public final X5TextView txtCount;

  @NonNull
  public final X5TextView txtName;

  private X5AlbumItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView AlbumPopupItemCheckBox,
      @NonNull ImageView ivImg, @NonNull RelativeLayout rlAlbumItemBgParent,
      @NonNull X5TextView txtCount, @NonNull X5TextView txtName) {
    this.rootView = rootView;
    this.AlbumPopupItemCheckBox = AlbumPopupItemCheckBox;
    this.ivImg = ivImg;
    this.rlAlbumItemBgParent = rlAlbumItemBgParent;
    this.txtCount = txtCount;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5AlbumItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5AlbumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built with parent only supplying layout params. It is attached by the addView
    // below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.x5_album_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5AlbumItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.Album_Popup_Item_CheckBox;
      // findChildViewById returns the first match found under the root's children, cast to the
      // declared type. A view with this id but another class therefore throws ClassCastException
      // rather than yielding null.
      ImageView AlbumPopupItemCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (AlbumPopupItemCheckBox == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.rl_album_item_bg_parent;
      RelativeLayout rlAlbumItemBgParent = ViewBindings.findChildViewById(rootView, id);
      if (rlAlbumItemBgParent == null) {
        break missingId;
      }

      id = R.id.txt_count;
      X5TextView txtCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCount == null) {
        break missingId;
      }

      id = R.id.txt_name;
      X5TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      return new X5AlbumItemBinding((LinearLayout) rootView, AlbumPopupItemCheckBox, ivImg,
          rlAlbumItemBgParent, txtCount, txtName);
    }
    // getResourceName turns the saved id into its full name, in the form package:id/entry; for
    // example, the name ends in id/txt_name when only the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
