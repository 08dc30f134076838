/*
 * Binds the views of the x5_album_gridview layout, whose X5HRelativeLayout root holds a grid, a
 * title bar, a bottom bar with two texts, a line view and a LinearLayout. The inflate methods
 * create the layout and hand its root to bind, and bind can also be called on a root inflated
 * elsewhere. bind resolves the children by id in a fixed order and throws on the first one
 * missing, so every field of a returned binding is non-null. The root is exposed twice, through
 * getRoot and through rlAlbumGridParent.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.h3d.x51app.framework.ui.base_view.X5HRelativeLayout;
import com.h3d.x51app.framework.ui.base_view.X5TitleBar;
import com.h3d.x51app.framework.ui.view.X5TextView;
import com.tencent.qqxwandroid.R;

public final class X5AlbumGridviewBinding implements ViewBinding {
  @NonNull
  private final X5HRelativeLayout rootView;

  @NonNull
  public final GridView gvXiangce;

  @NonNull
  public final LinearLayout lnWancheng;

  /**
   * Same object as rootView; bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final X5HRelativeLayout rlAlbumGridParent;

  @NonNull
  public final RelativeLayout rlBootom;

  @NonNull
  public final X5TextView txtCount;

  @NonNull
  public final X5TextView txtYulan;

  @NonNull
  public final View x5GridLineBottom;

  @NonNull
  public final X5TitleBar x5tTitle;

  private X5AlbumGridviewBinding(@NonNull X5HRelativeLayout rootView, @NonNull GridView gvXiangce,
      @NonNull LinearLayout lnWancheng, @NonNull X5HRelativeLayout rlAlbumGridParent,
      @NonNull RelativeLayout rlBootom, @NonNull X5TextView txtCount, @NonNull X5TextView txtYulan,
      @NonNull View x5GridLineBottom, @NonNull X5TitleBar x5tTitle) {
    this.rootView = rootView;
    this.gvXiangce = gvXiangce;
    this.lnWancheng = lnWancheng;
    this.rlAlbumGridParent = rlAlbumGridParent;
    this.rlBootom = rlBootom;
    this.txtCount = txtCount;
    this.txtYulan = txtYulan;
    this.x5GridLineBottom = x5GridLineBottom;
    this.x5tTitle = x5tTitle;
  }

  @Override
  @NonNull
  public X5HRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5AlbumGridviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5AlbumGridviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built with parent only supplying layout params. It is attached by the addView
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.x5_album_gridview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5AlbumGridviewBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups stop at the first failure, so if both gv_xiangce and txt_count are missing, only
      // gv_xiangce appears in the message.
      id = R.id.gv_xiangce;
      GridView gvXiangce = ViewBindings.findChildViewById(rootView, id);
      if (gvXiangce == null) {
        break missingId;
      }

      id = R.id.ln_wancheng;
      LinearLayout lnWancheng = ViewBindings.findChildViewById(rootView, id);
      if (lnWancheng == null) {
        break missingId;
      }

      // findChildViewById only searches below the root, so the root itself is taken by a cast. A
      // root that is not an X5HRelativeLayout fails here with a ClassCastException instead of the
      // missing-view message.
      X5HRelativeLayout rlAlbumGridParent = (X5HRelativeLayout) rootView;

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

      id = R.id.txt_yulan;
      X5TextView txtYulan = ViewBindings.findChildViewById(rootView, id);
      if (txtYulan == null) {
        break missingId;
      }

      id = R.id.x5_grid_line_bottom;
      View x5GridLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (x5GridLineBottom == null) {
        break missingId;
      }

      id = R.id.x5t_title;
      X5TitleBar x5tTitle = ViewBindings.findChildViewById(rootView, id);
      if (x5tTitle == null) {
        break missingId;
      }

      return new X5AlbumGridviewBinding((X5HRelativeLayout) rootView, gvXiangce, lnWancheng,
          rlAlbumGridParent, rlBootom, txtCount, txtYulan, x5GridLineBottom, x5tTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
