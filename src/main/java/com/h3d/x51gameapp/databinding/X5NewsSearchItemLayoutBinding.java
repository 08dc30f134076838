/*
 * Holds typed references to the six child views of a LinearLayout-rooted item layout. inflate
 * creates the tree and optionally attaches it, then bind resolves each child by id in order and
 * builds the holder, or throws with the first missing id.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.h3d.x51app.framework.ui.view.X5TextView;
import com.tencent.qqxwandroid.R;

public final class X5NewsSearchItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final X5TextView itemInfoSearchAuthor;

  /**
   * Declared as a plain View, so any view carrying this id satisfies the lookup. The other fields
   * need their exact type, and a mismatch fails with ClassCastException when the lookup result is
   * assigned.
   */
  @NonNull
  public final View itemInfoSearchDivider;

  @NonNull
  public final ImageView itemInfoSearchIcon;

  @NonNull
  public final X5TextView itemInfoSearchTitle;

  @NonNull
  public final X5TextView itemInfoSearchWatch;

  @NonNull
  public final ImageView itemInfoSearchWatchDraw;

  /**
   * The private constructor is reached only from bind after all six lookups succeed. The three
   * X5TextView parameters share a type, so their order must match the call.
   */
  private X5NewsSearchItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull X5TextView itemInfoSearchAuthor, @NonNull View itemInfoSearchDivider,
      @NonNull ImageView itemInfoSearchIcon, @NonNull X5TextView itemInfoSearchTitle,
      @NonNull X5TextView itemInfoSearchWatch, @NonNull ImageView itemInfoSearchWatchDraw) {
    this.rootView = rootView;
    this.itemInfoSearchAuthor = itemInfoSearchAuthor;
    this.itemInfoSearchDivider = itemInfoSearchDivider;
    this.itemInfoSearchIcon = itemInfoSearchIcon;
    this.itemInfoSearchTitle = itemInfoSearchTitle;
    this.itemInfoSearchWatch = itemInfoSearchWatch;
    this.itemInfoSearchWatchDraw = itemInfoSearchWatchDraw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5NewsSearchItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means layout_ attributes on the root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5NewsSearchItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. attachToParent true requires a non-null parent,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.x5_news_search_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to LinearLayout only after all children are found, so a missing child takes
   * precedence over a root of the wrong type.
   */
  @NonNull
  public static X5NewsSearchItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Storing id before each lookup lets the exception name exactly the view that was absent
      // first in this order.
      id = R.id.item_info_search_author;
      X5TextView itemInfoSearchAuthor = ViewBindings.findChildViewById(rootView, id);
      if (itemInfoSearchAuthor == null) {
        break missingId;
      }

      id = R.id.item_info_search_divider;
      View itemInfoSearchDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemInfoSearchDivider == null) {
        break missingId;
      }

      id = R.id.item_info_search_icon;
      ImageView itemInfoSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemInfoSearchIcon == null) {
        break missingId;
      }

      id = R.id.item_info_search_title;
      X5TextView itemInfoSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemInfoSearchTitle == null) {
        break missingId;
      }

      id = R.id.item_info_search_watch;
      X5TextView itemInfoSearchWatch = ViewBindings.findChildViewById(rootView, id);
      if (itemInfoSearchWatch == null) {
        break missingId;
      }

      id = R.id.item_info_search_watch_draw;
      ImageView itemInfoSearchWatchDraw = ViewBindings.findChildViewById(rootView, id);
      if (itemInfoSearchWatchDraw == null) {
        break missingId;
      }

      return new X5NewsSearchItemLayoutBinding((LinearLayout) rootView, itemInfoSearchAuthor,
          itemInfoSearchDivider, itemInfoSearchIcon, itemInfoSearchTitle, itemInfoSearchWatch,
          itemInfoSearchWatchDraw);
    }
    // This yields the package:id/entry form, for example ending in id/item_info_search_icon when
    // that view is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
