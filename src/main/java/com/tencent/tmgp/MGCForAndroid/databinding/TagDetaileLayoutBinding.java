/*
 * Gives typed access to the views of the tag_detaile_layout layout. inflate loads the layout and
 * hands its root to bind, which looks up the ImageView and the TitleBar by id and passes them with
 * the root to the private constructor. An instance therefore exists only when both views were
 * found. bind can also be called on a root inflated elsewhere, as long as that root came from this
 * layout.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.x51app.framework.ui.base_view.X5HRelativeLayout;
import com.h3d.qqx5.ui.control.TitleBar;
import com.tencent.tmgp.MGCForAndroid.R;

public final class TagDetaileLayoutBinding implements ViewBinding {
  @NonNull
  private final X5HRelativeLayout rootView;

  @NonNull
  public final ImageView ivLiveSearch;

  @NonNull
  public final TitleBar titlebar;

  private TagDetaileLayoutBinding(@NonNull X5HRelativeLayout rootView,
      @NonNull ImageView ivLiveSearch, @NonNull TitleBar titlebar) {
    this.rootView = rootView;
    this.ivLiveSearch = ivLiveSearch;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public X5HRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TagDetaileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagDetaileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's own root, which is what bind
    // needs. A non-null parent still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.tag_detaile_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagDetaileLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_live_search;
      ImageView ivLiveSearch = rootView.findViewById(id);
      if (ivLiveSearch == null) {
        break missingId;
      }

      id = R.id.titlebar;
      TitleBar titlebar = rootView.findViewById(id);
      if (titlebar == null) {
        break missingId;
      }

      // This throws ClassCastException if the layout's root is not an X5HRelativeLayout.
      return new TagDetaileLayoutBinding((X5HRelativeLayout) rootView, ivLiveSearch, titlebar);
    }
    // getResourceName turns the int id back into a name of the form package:type/entry, such as
    // one ending in id/titlebar, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
