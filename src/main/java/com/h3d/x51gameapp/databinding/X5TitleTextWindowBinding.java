/*
 * Wraps the x5_title_text_window layout, a RelativeLayout root with an ImageView, a LinearLayout
 * and two X5TextView children. The root itself is also exposed as a field. Both inflate overloads
 * pass the inflated root to bind. bind looks the children up in the order iv_icon,
 * ll_title_parent, tv_des, tv_title and builds the binding only when all are found. A missing one
 * raises a NullPointerException naming its id. getRoot and rlTextWindowParent return the same
 * object.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.h3d.x51app.framework.ui.view.X5TextView;
import com.tencent.qqxwandroid.R;

public final class X5TitleTextWindowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llTitleParent;

  /**
   * Not found by id: bind assigns the root view here, so changes through this field and through
   * getRoot() affect the same view.
   */
  @NonNull
  public final RelativeLayout rlTextWindowParent;

  @NonNull
  public final X5TextView tvDes;

  @NonNull
  public final X5TextView tvTitle;

  private X5TitleTextWindowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llTitleParent, @NonNull RelativeLayout rlTextWindowParent,
      @NonNull X5TextView tvDes, @NonNull X5TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llTitleParent = llTitleParent;
    this.rlTextWindowParent = rlTextWindowParent;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5TitleTextWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5TitleTextWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation passes false so parent only provides layout params; attaching happens via addView
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.x5_title_text_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5TitleTextWindowBinding bind(@NonNull View rootView) {
    // On a missing view, viewId holds its resource id for the error message.
    int viewId;
    // If iv_icon is present but ll_title_parent is not, viewId is left as R.id.ll_title_parent.
    // The cast and the two text lookups are then skipped, and the message names ll_title_parent.
    missingId: {
      viewId = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, viewId);
      if (ivIcon == null) {
        break missingId;
      }

      viewId = R.id.ll_title_parent;
      LinearLayout llTitleParent = ViewBindings.findChildViewById(rootView, viewId);
      if (llTitleParent == null) {
        break missingId;
      }

      // The root view itself is the text window parent.
      RelativeLayout rlTextWindowParent = (RelativeLayout) rootView;

      // The root cast above runs before this lookup, so a root that is not a RelativeLayout throws
      // ClassCastException even when tv_des or tv_title is also missing.
      viewId = R.id.tv_des;
      X5TextView tvDes = ViewBindings.findChildViewById(rootView, viewId);
      if (tvDes == null) {
        break missingId;
      }

      viewId = R.id.tv_title;
      X5TextView tvTitle = ViewBindings.findChildViewById(rootView, viewId);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast again and passed as both the root and rlTextWindowParent, which is why
      // the two fields are the same view.
      return new X5TitleTextWindowBinding((RelativeLayout) rootView, ivIcon, llTitleParent,
          rlTextWindowParent, tvDes, tvTitle);
    }
    // Resolves viewId, the id of the first child not found, to a resource name for the message.
    String missingId = rootView.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
