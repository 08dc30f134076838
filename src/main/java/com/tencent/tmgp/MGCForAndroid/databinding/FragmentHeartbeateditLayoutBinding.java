/*
 * Binds the fragment_heartbeatedit_layout layout under an X5HRelativeLayout root: three divider
 * views, an empty view, a CanDeleteAbleEdit and a UniformTitle. Both inflate overloads end in
 * bind, which looks up the six ids in order and throws a NullPointerException naming the first one
 * absent. Every field of a constructed binding is therefore non-null.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.qqx5.ui.control.CanDeleteAbleEdit;
import com.h3d.x51app.framework.ui.base_view.X5HRelativeLayout;
import com.h3d.qqx5.ui.control.UniformTitle;
import com.tencent.tmgp.MGCForAndroid.R;

public final class FragmentHeartbeateditLayoutBinding implements ViewBinding {
  @NonNull
  private final X5HRelativeLayout rootView;

  /**
   * The three dividers and the empty view are typed as plain View, so any widget with the matching
   * id passes; only a missing id fails.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View emptyView;

  /**
   * Looked up by the id m_can_delete_able_edit; if an element of another class has that id, bind
   * throws ClassCastException rather than the missing-id error.
   */
  @NonNull
  public final CanDeleteAbleEdit mCanDeleteAbleEdit;

  @NonNull
  public final UniformTitle mUniformTitle;

  /**
   * Private; bind is the only caller and supplies views that were each checked non-null.
   */
  private FragmentHeartbeateditLayoutBinding(@NonNull X5HRelativeLayout rootView,
      @NonNull View divider1, @NonNull View divider2, @NonNull View divider3,
      @NonNull View emptyView, @NonNull CanDeleteAbleEdit mCanDeleteAbleEdit,
      @NonNull UniformTitle mUniformTitle) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.emptyView = emptyView;
    this.mCanDeleteAbleEdit = mCanDeleteAbleEdit;
    this.mUniformTitle = mUniformTitle;
  }

  @Override
  @NonNull
  public X5HRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the inflated root unattached and without container layout params; the caller adds it
   * where needed.
   */
  @NonNull
  public static FragmentHeartbeateditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHeartbeateditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root, which bind needs to cast and
    // search.
    View root = inflater.inflate(R.layout.fragment_heartbeatedit_layout, parent, false);
    // A null parent with a true flag throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHeartbeateditLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.divider1;
      View divider1 = rootView.findViewById(id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = rootView.findViewById(id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.empty_view;
      View emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.m_can_delete_able_edit;
      CanDeleteAbleEdit mCanDeleteAbleEdit = rootView.findViewById(id);
      if (mCanDeleteAbleEdit == null) {
        break missingId;
      }

      id = R.id.m_uniform_title;
      UniformTitle mUniformTitle = rootView.findViewById(id);
      if (mUniformTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be an X5HRelativeLayout. Any other root
      // throws ClassCastException after all six lookups succeed.
      return new FragmentHeartbeateditLayoutBinding((X5HRelativeLayout) rootView, divider1, divider2,
          divider3, emptyView, mCanDeleteAbleEdit, mUniformTitle);
    }
    // For example, when divider1 and divider2 exist but divider3 does not, id holds the divider3
    // id and its name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
