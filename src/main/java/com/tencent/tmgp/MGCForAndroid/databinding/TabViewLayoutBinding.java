/*
 * Binds the tab_view_layout layout, whose root LinearLayout is also exposed as llTabBg, with a
 * single looked-up child, tvTabName. inflate builds the tree and passes the root to bind. bind
 * casts the root, then finds tvTabName by id and throws a NullPointerException naming that id if
 * it is absent.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class TabViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTabBg;

  @NonNull
  public final TextView tvTabName;

  private TabViewLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llTabBg,
      @NonNull TextView tvTabName) {
    this.rootView = rootView;
    this.llTabBg = llTabBg;
    this.tvTabName = tvTabName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tab_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabViewLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of another type fails with
      // ClassCastException before tvTabName is checked. llTabBg and the root are the same object.
      LinearLayout llTabBg = (LinearLayout) rootView;

      // This id is camel case, unlike the snake-case ids in the other layouts, so its R constant
      // is tvTabName.
      id = R.id.tvTabName;
      TextView tvTabName = rootView.findViewById(id);
      if (tvTabName == null) {
        break missingId;
      }

      return new TabViewLayoutBinding((LinearLayout) rootView, llTabBg, tvTabName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
