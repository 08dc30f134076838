/*
 * Binds the views of the x5_album_list_view layout: an X5HLinearLayout root holding a ListView and
 * a title bar. The inflate methods create the layout and pass its root to bind. bind finds the
 * list and the title by id and throws an exception naming the first id missing. It also exposes
 * the root a second time as x5LinearLayoutAlbumParent.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.h3d.x51app.framework.ui.base_view.X5HLinearLayout;
import com.h3d.x51app.framework.ui.base_view.X5TitleBar;
import com.tencent.qqxwandroid.R;

public final class X5AlbumListViewBinding implements ViewBinding {
  @NonNull
  private final X5HLinearLayout rootView;

  @NonNull
  public final ListView lvList;

  @NonNull
  public final X5HLinearLayout x5LinearLayoutAlbumParent;

  @NonNull
  public final X5TitleBar x5tTitle;

  private X5AlbumListViewBinding(@NonNull X5HLinearLayout rootView, @NonNull ListView lvList,
      @NonNull X5HLinearLayout x5LinearLayoutAlbumParent, @NonNull X5TitleBar x5tTitle) {
    this.rootView = rootView;
    this.lvList = lvList;
    this.x5LinearLayoutAlbumParent = x5LinearLayoutAlbumParent;
    this.x5tTitle = x5tTitle;
  }

  @Override
  @NonNull
  public X5HLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5AlbumListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5AlbumListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built with parent only supplying layout params and is attached by the addView
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.x5_album_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5AlbumListViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.lv_list;
      ListView lvList = ViewBindings.findChildViewById(rootView, id);
      if (lvList == null) {
        break missingId;
      }

      // findChildViewById does not count the root among its own children, so this field is the
      // root itself, cast. A root of another type throws ClassCastException here, after lv_list
      // has already been found.
      X5HLinearLayout x5LinearLayoutAlbumParent = (X5HLinearLayout) rootView;

      id = R.id.x5t_title;
      X5TitleBar x5tTitle = ViewBindings.findChildViewById(rootView, id);
      if (x5tTitle == null) {
        break missingId;
      }

      return new X5AlbumListViewBinding((X5HLinearLayout) rootView, lvList,
          x5LinearLayoutAlbumParent, x5tTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
