/*
 * Binds the x5_relation_tag_main_view layout, whose FrameLayout root holds two
 * X5RelationTagSelectChildView panels, a channel text view and a divider view. The inflate
 * overloads inflate the layout and hand its root to bind. bind looks up four children by ID and
 * reuses the root itself as rlMain. It throws a NullPointerException naming the first ID that is
 * not found. rlMain and getRoot return the same FrameLayout.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.h3d.x51app.framework.ui.view.X5TextView;
import com.h3d.x51gameapp.ui.view.social.chat_operation_detail.X5RelationTagSelectChildView;
import com.tencent.qqxwandroid.R;

public final class X5RelationTagMainViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final X5RelationTagSelectChildView crtsLeft;

  @NonNull
  public final X5RelationTagSelectChildView crtsRight;

  /**
   * Not a separate child view: bind assigns the root itself here, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final FrameLayout rlMain;

  @NonNull
  public final X5TextView tvChannel;

  @NonNull
  public final View viewLineTagMainView;

  private X5RelationTagMainViewBinding(@NonNull FrameLayout rootView,
      @NonNull X5RelationTagSelectChildView crtsLeft,
      @NonNull X5RelationTagSelectChildView crtsRight, @NonNull FrameLayout rlMain,
      @NonNull X5TextView tvChannel, @NonNull View viewLineTagMainView) {
    this.rootView = rootView;
    this.crtsLeft = crtsLeft;
    this.crtsRight = crtsRight;
    this.rlMain = rlMain;
    this.tvChannel = tvChannel;
    this.viewLineTagMainView = viewLineTagMainView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5RelationTagMainViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5RelationTagMainViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; attaching happens only through the explicit
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.x5_relation_tag_main_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5RelationTagMainViewBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order (left, right, channel, line), so the error message always
    // names the earliest missing view in that order.
    missingId: {
      id = R.id.crts_left;
      X5RelationTagSelectChildView crtsLeft = ViewBindings.findChildViewById(rootView, id);
      if (crtsLeft == null) {
        break missingId;
      }

      id = R.id.crts_right;
      X5RelationTagSelectChildView crtsRight = ViewBindings.findChildViewById(rootView, id);
      if (crtsRight == null) {
        break missingId;
      }

      // Taken from the root by cast instead of an ID lookup, because findChildViewById searches
      // only views below the root and would never return the root.
      FrameLayout rlMain = (FrameLayout) rootView;

      id = R.id.tv_channel;
      X5TextView tvChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvChannel == null) {
        break missingId;
      }

      // A plain View field, so the layout may use any view type for the divider.
      id = R.id.view_line_tag_main_view;
      View viewLineTagMainView = ViewBindings.findChildViewById(rootView, id);
      if (viewLineTagMainView == null) {
        break missingId;
      }

      return new X5RelationTagMainViewBinding((FrameLayout) rootView, crtsLeft, crtsRight, rlMain,
          tvChannel, viewLineTagMainView);
    }
    // id still holds the failed lookup's ID, since every break happens right after id is assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
