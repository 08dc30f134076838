/*
 * Binds the views of the x5_album_perview layout: an X5HRelativeLayout root with a view pager, a
 * title bar, a bottom RelativeLayout, a count text, a line view and a LinearLayout. The inflate
 * methods build the layout and pass its root to bind, which may also be called directly on a root
 * inflated elsewhere. bind resolves each child by id in a fixed order and throws an exception
 * naming the first missing id, so every field of a returned binding is non-null. rlAlbumPreviewBg
 * and getRoot return the same object.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.h3d.x51app.framework.ui.base_view.X5HRelativeLayout;
import com.h3d.x51app.framework.ui.base_view.X5TitleBar;
import com.h3d.x51app.framework.ui.view.X5HViewPager;
import com.h3d.x51app.framework.ui.view.X5TextView;
import com.tencent.qqxwandroid.R;

public final class X5AlbumPerviewBinding implements ViewBinding {
  @NonNull
  private final X5HRelativeLayout rootView;

  @NonNull
  public final X5HViewPager imgViewpager;

  @NonNull
  public final LinearLayout lnWancheng;

  @NonNull
  public final X5HRelativeLayout rlAlbumPreviewBg;

  @NonNull
  public final RelativeLayout rlBootom;

  @NonNull
  public final X5TextView txtCount;

  @NonNull
  public final View x5BottomLine;

  @NonNull
  public final X5TitleBar x5tTitle;

  private X5AlbumPerviewBinding(@NonNull X5HRelativeLayout rootView,
      @NonNull X5HViewPager imgViewpager, @NonNull LinearLayout lnWancheng,
      @NonNull X5HRelativeLayout rlAlbumPreviewBg, @NonNull RelativeLayout rlBootom,
      @NonNull X5TextView txtCount, @NonNull View x5BottomLine, @NonNull X5TitleBar x5tTitle) {
    this.rootView = rootView;
    this.imgViewpager = imgViewpager;
    this.lnWancheng = lnWancheng;
    this.rlAlbumPreviewBg = rlAlbumPreviewBg;
    this.rlBootom = rlBootom;
    this.txtCount = txtCount;
    this.x5BottomLine = x5BottomLine;
    this.x5tTitle = x5tTitle;
  }

  @Override
  @NonNull
  public X5HRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5AlbumPerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5AlbumPerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built with parent only supplying layout params. It is attached by the addView
    // below, so parent must not be null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.x5_album_perview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5AlbumPerviewBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.img_viewpager;
      X5HViewPager imgViewpager = ViewBindings.findChildViewById(rootView, id);
      if (imgViewpager == null) {
        break missingId;
      }

      id = R.id.ln_wancheng;
      LinearLayout lnWancheng = ViewBindings.findChildViewById(rootView, id);
      if (lnWancheng == null) {
        break missingId;
      }

      // This field is the root itself, cast, because id lookups only search beneath the root. With
      // a root of another type, the ClassCastException here comes before the remaining ids are
      // checked.
      X5HRelativeLayout rlAlbumPreviewBg = (X5HRelativeLayout) rootView;

      id = R.id.rl_bootom;
      RelativeLayout rlBootom = ViewBindings.findChildViewById(rootView, id);
      if (rlBootom == null) {
        break missingId;
      }

      id = R.id.txt_count;
      X5TextView txtCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCount == null) {
        break missingId;
      }

      id = R.id.x5_bottom_line;
      View x5BottomLine = ViewBindings.findChildViewById(rootView, id);
      if (x5BottomLine == null) {
        break missingId;
      }

      id = R.id.x5t_title;
      X5TitleBar x5tTitle = ViewBindings.findChildViewById(rootView, id);
      if (x5tTitle == null) {
        break missingId;
      }

      return new X5AlbumPerviewBinding((X5HRelativeLayout) rootView, imgViewpager, lnWancheng,
          rlAlbumPreviewBg, rlBootom, txtCount, x5BottomLine, x5tTitle);
    }
    // If rl_bootom and x5t_title are both absent, for example, id still holds rl_bootom's id here,
    // since the block was left at the first failure. Only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
