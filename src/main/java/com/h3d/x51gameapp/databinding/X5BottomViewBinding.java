/*
 * Binds the x5_bottom_view layout: a FrameLayout root, also exposed as flBottomView, and nine
 * descendants. These are an X5ImageView, three ImageViews, an X5TableGroupBottomView, a
 * RelativeLayout and three TextViews. Either inflate overload inflates the layout and passes its
 * root to bind. bind resolves each descendant in a fixed order and builds the binding only when
 * all of them are found. The fields are final and set once, so a binding keeps pointing at the
 * tree it was bound to.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.h3d.x51app.framework.ui.base_view.X5ImageView;
import com.h3d.x51gameapp.ui.view.table.X5TableGroupBottomView;
import com.tencent.qqxwandroid.R;

/**
 * x5_bottom_view
 */
@SuppressWarnings("all")
public final class X5BottomViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flBottomView;

  @NonNull
  public final X5ImageView iconPost;

  @NonNull
  public final ImageView ivBottomBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTopicIcon;

  @NonNull
  public final X5TableGroupBottomView llVideoBottom;

  @NonNull
  public final RelativeLayout rlTopicTips;

  @NonNull
  public final TextView tvTopicDes;

  @NonNull
  public final TextView tvTopicDetail;

  @NonNull
  public final TextView tvTopicTitle;

  /**
   * Called only from bind, after every argument has been checked non-null.
   */
  private X5BottomViewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flBottomView,
      @NonNull X5ImageView iconPost, @NonNull ImageView ivBottomBg, @NonNull ImageView ivClose,
      @NonNull ImageView ivTopicIcon, @NonNull X5TableGroupBottomView llVideoBottom,
      @NonNull RelativeLayout rlTopicTips, @NonNull TextView tvTopicDes,
      @NonNull TextView tvTopicDetail, @NonNull TextView tvTopicTitle) {
    this.rootView = rootView;
    this.flBottomView = flBottomView;
    this.iconPost = iconPost;
    this.ivBottomBg = ivBottomBg;
    this.ivClose = ivClose;
    this.ivTopicIcon = ivTopicIcon;
    this.llVideoBottom = llVideoBottom;
    this.rlTopicTips = rlTopicTips;
    this.tvTopicDes = tvTopicDes;
    this.tvTopicDetail = tvTopicDetail;
    this.tvTopicTitle = tvTopicTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5BottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5BottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False returns the inflated root instead of parent. An attach request then goes through
    // addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.x5_bottom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5BottomViewBinding bind(@NonNull View rootView) {
    // id always holds the last id tried. When a lookup fails, break leaves that failing id in
    // place for the error message below.
    int id;
    missingId: {
      // Taken from the root rather than looked up, since findChildViewById skips the root. This
      // cast runs before any lookup, so a wrong root type throws ClassCastException instead of the
      // missing-view error.
      FrameLayout flBottomView = (FrameLayout) rootView;

      id = R.id.icon_post;
      // findChildViewById returns null when no descendant has this id. The result is cast to the
      // declared X5ImageView type, so a descendant of another class throws ClassCastException.
      X5ImageView iconPost = ViewBindings.findChildViewById(rootView, id);
      if (iconPost == null) {
        break missingId;
      }

      id = R.id.iv_bottom_bg;
      ImageView ivBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomBg == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivTopicIcon;
      ImageView ivTopicIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTopicIcon == null) {
        break missingId;
      }

      id = R.id.ll_video_bottom;
      X5TableGroupBottomView llVideoBottom = ViewBindings.findChildViewById(rootView, id);
      if (llVideoBottom == null) {
        break missingId;
      }

      id = R.id.rlTopicTips;
      RelativeLayout rlTopicTips = ViewBindings.findChildViewById(rootView, id);
      if (rlTopicTips == null) {
        break missingId;
      }

      id = R.id.tvTopicDes;
      TextView tvTopicDes = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicDes == null) {
        break missingId;
      }

      id = R.id.tvTopicDetail;
      TextView tvTopicDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicDetail == null) {
        break missingId;
      }

      id = R.id.tvTopicTitle;
      TextView tvTopicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The root is cast again for the rootView field.
      return new X5BottomViewBinding((FrameLayout) rootView, flBottomView, iconPost, ivBottomBg,
          ivClose, ivTopicIcon, llVideoBottom, rlTopicTips, tvTopicDes, tvTopicDetail,
          tvTopicTitle);
    }
    // For example, if ivClose is absent, id is still R.id.ivClose and the six later lookups never
    // run. The message then ends with a resource name of the form package:id/ivClose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
