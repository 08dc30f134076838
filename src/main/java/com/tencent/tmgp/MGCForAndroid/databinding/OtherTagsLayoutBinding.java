/*
 * Turns the other_tags_layout layout into a typed holder with a RelativeLayout root. inflate
 * builds the tree and bind finds a PullableListView and a PullToRefreshLayout by ID, keeping both
 * in final fields. Here the pull-to-refresh container is a child found by ID, not the root. bind
 * throws NullPointerException naming the first absent view.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.qqx5.ui.control.PullableListView;
import com.h3d.qqx5.ui.view.pulltorefresh.PullToRefreshLayout;
import com.tencent.tmgp.MGCForAndroid.R;

public final class OtherTagsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The layout must declare PullableListView, or a subclass, at this ID, or the implicit cast in
   * bind throws ClassCastException.
   */
  @NonNull
  public final PullableListView plvOthertagsListview;

  /**
   * A descendant of the root, found by ID, so it differs from getRoot().
   */
  @NonNull
  public final PullToRefreshLayout prlOthertagsPullContainer;

  private OtherTagsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull PullableListView plvOthertagsListview,
      @NonNull PullToRefreshLayout prlOthertagsPullContainer) {
    this.rootView = rootView;
    this.plvOthertagsListview = plvOthertagsListview;
    this.prlOthertagsPullContainer = prlOthertagsPullContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherTagsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, no attachment; the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherTagsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, so it always returns the layout's root.
    View root = inflater.inflate(R.layout.other_tags_layout, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherTagsLayoutBinding bind(@NonNull View rootView) {
    // Set before each lookup so the exception below reports the view that failed.
    int id;
    missingId: {
      id = R.id.plv_othertags_listview;
      PullableListView plvOthertagsListview = rootView.findViewById(id);
      if (plvOthertagsListview == null) {
        break missingId;
      }

      id = R.id.prl_othertags_pull_container;
      PullToRefreshLayout prlOthertagsPullContainer = rootView.findViewById(id);
      if (prlOthertagsPullContainer == null) {
        break missingId;
      }

      // Both lookups succeeded; a root that is not a RelativeLayout throws ClassCastException
      // here.
      return new OtherTagsLayoutBinding((RelativeLayout) rootView, plvOthertagsListview,
          prlOthertagsPullContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
