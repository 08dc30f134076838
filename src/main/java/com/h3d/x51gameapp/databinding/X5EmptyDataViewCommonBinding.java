/*
 * Binds the x5_empty_data_view_common layout to a holder with an icon, a description text, a
 * reload text and two linear containers. The inflate methods build the tree and hand it to bind,
 * which looks up four children in order and takes the root itself as llEmptyStatusParent. The
 * holder is built only when all four lookups succeed; otherwise a NullPointerException names the
 * first missing view.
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

public final class X5EmptyDataViewCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmptyIcon;

  /**
   * Assigned from the root in bind rather than looked up, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout llEmptyStatusParent;

  @NonNull
  public final LinearLayout llEmptyTwoLevelParent;

  @NonNull
  public final X5TextView tvEmptyDes;

  @NonNull
  public final X5TextView tvReloadRefresh;

  /**
   * Private, so only bind creates instances, after every lookup has produced a view.
   */
  private X5EmptyDataViewCommonBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivEmptyIcon, @NonNull LinearLayout llEmptyStatusParent,
      @NonNull LinearLayout llEmptyTwoLevelParent, @NonNull X5TextView tvEmptyDes,
      @NonNull X5TextView tvReloadRefresh) {
    this.rootView = rootView;
    this.ivEmptyIcon = ivEmptyIcon;
    this.llEmptyStatusParent = llEmptyStatusParent;
    this.llEmptyTwoLevelParent = llEmptyTwoLevelParent;
    this.tvEmptyDes = tvEmptyDes;
    this.tvReloadRefresh = tvReloadRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5EmptyDataViewCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5EmptyDataViewCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the parent only shapes layout params; attachToParent true
    // calls addView on it and then needs a non-null parent.
    View root = inflater.inflate(R.layout.x5_empty_data_view_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5EmptyDataViewCommonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup assigns id first, so a break leaves id on the first missing view; with the icon
    // present and tv_empty_des absent, for example, the error names tv_empty_des.
    missingId: {
      id = R.id.iv_empty_icon;
      ImageView ivEmptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyIcon == null) {
        break missingId;
      }

      // No search here: the root serves as llEmptyStatusParent, so it is never the reported
      // missing view, and a root that is not a LinearLayout fails with ClassCastException.
      LinearLayout llEmptyStatusParent = (LinearLayout) rootView;

      // Unlike the status parent, this container is searched for by id among the root's children,
      // so it can be reported missing.
      id = R.id.ll_empty_two_level_parent;
      LinearLayout llEmptyTwoLevelParent = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyTwoLevelParent == null) {
        break missingId;
      }

      id = R.id.tv_empty_des;
      X5TextView tvEmptyDes = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyDes == null) {
        break missingId;
      }

      id = R.id.tv_reload_refresh;
      X5TextView tvReloadRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvReloadRefresh == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as llEmptyStatusParent.
      return new X5EmptyDataViewCommonBinding((LinearLayout) rootView, ivEmptyIcon,
          llEmptyStatusParent, llEmptyTwoLevelParent, tvEmptyDes, tvReloadRefresh);
    }
    // Turns the int id left by the failing lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
