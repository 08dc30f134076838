/*
 * Binds name_edit_fragment_layout, exposing three divider Views, an empty View, a
 * CanDeleteAbleEdit and a UniformTitle as typed fields. Either inflate overload inflates detached,
 * optionally adds the result to parent, and passes it to bind. bind fills the shared id variable
 * before each lookup and breaks out on the first null, so the thrown message names exactly one id.
 * Only after every lookup succeeds does it cast the root.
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

/**
 * Holds the views of the name_edit_fragment_layout layout. The root must be an X5HRelativeLayout,
 * and all six children are required.
 */
public final class NameEditFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final X5HRelativeLayout rootView;

  /**
   * divider1 to divider3 and emptyView are plain View fields, so bind checks only that a view
   * exists at each id, not its class.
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
   * Typed as CanDeleteAbleEdit, so the view at m_can_delete_able_edit must be that class or a
   * subclass; anything else fails with ClassCastException in bind.
   */
  @NonNull
  public final CanDeleteAbleEdit mCanDeleteAbleEdit;

  @NonNull
  public final UniformTitle mUniformTitle;

  private NameEditFragmentLayoutBinding(@NonNull X5HRelativeLayout rootView, @NonNull View divider1,
      @NonNull View divider2, @NonNull View divider3, @NonNull View emptyView,
      @NonNull CanDeleteAbleEdit mCanDeleteAbleEdit, @NonNull UniformTitle mUniformTitle) {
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

  @NonNull
  public static NameEditFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent throws NullPointerException at addView; otherwise
   * parent is used only for layout params.
   */
  @NonNull
  public static NameEditFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.name_edit_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NameEditFragmentLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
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

      // First typed lookup: earlier ids only need to exist, while from here on the view class also
      // matters.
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

      // The X5HRelativeLayout cast is the last step, so a missing child is always reported before
      // a wrong root type.
      return new NameEditFragmentLayoutBinding((X5HRelativeLayout) rootView, divider1, divider2,
          divider3, emptyView, mCanDeleteAbleEdit, mUniformTitle);
    }
    // The message carries the full "package:id/entry" name, e.g. ending in ":id/divider2" when
    // divider1 is found but divider2 is not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
