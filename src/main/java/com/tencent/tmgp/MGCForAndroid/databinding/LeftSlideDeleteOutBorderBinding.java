/*
 * Binds left_slide_delete_out_border, whose root is a LinearLayout, exposing one FrameLayout and
 * two ImageViews found by id. bind checks the three ids in a fixed order and throws
 * NullPointerException with the resource name of the first one missing; otherwise it builds the
 * binding. Both inflate overloads end by calling bind on the freshly inflated root.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class LeftSlideDeleteOutBorderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flLeftSlideLeftBorder;

  /**
   * Despite the fl prefix, both right-side views are ImageViews, not FrameLayouts, and bind reads
   * them as ImageViews.
   */
  @NonNull
  public final ImageView flLeftSlideRightDelete;

  @NonNull
  public final ImageView flLeftSlideRightGuildMessageControl;

  private LeftSlideDeleteOutBorderBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flLeftSlideLeftBorder, @NonNull ImageView flLeftSlideRightDelete,
      @NonNull ImageView flLeftSlideRightGuildMessageControl) {
    this.rootView = rootView;
    this.flLeftSlideLeftBorder = flLeftSlideLeftBorder;
    this.flLeftSlideRightDelete = flLeftSlideRightDelete;
    this.flLeftSlideRightGuildMessageControl = flLeftSlideRightGuildMessageControl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeftSlideDeleteOutBorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is attached after inflation but before bind, so it stays in the parent even when bind
   * throws; a true attachToParent needs a non-null parent.
   */
  @NonNull
  public static LeftSlideDeleteOutBorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.left_slide_delete_out_border, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeftSlideDeleteOutBorderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_leftSlide_leftBorder;
      FrameLayout flLeftSlideLeftBorder = rootView.findViewById(id);
      if (flLeftSlideLeftBorder == null) {
        break missingId;
      }

      id = R.id.fl_leftSlide_rightDelete;
      ImageView flLeftSlideRightDelete = rootView.findViewById(id);
      if (flLeftSlideRightDelete == null) {
        break missingId;
      }

      id = R.id.fl_leftSlide_right_guild_message_control;
      ImageView flLeftSlideRightGuildMessageControl = rootView.findViewById(id);
      if (flLeftSlideRightGuildMessageControl == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here; a root of another type throws ClassCastException,
      // not the missing-id exception.
      return new LeftSlideDeleteOutBorderBinding((LinearLayout) rootView,
          flLeftSlideLeftBorder, flLeftSlideRightDelete, flLeftSlideRightGuildMessageControl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
