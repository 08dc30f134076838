/*
 * Binds morebuttonitem_layout, a RelativeLayout root holding an ImageButtonHasPointLayout, an
 * inner RelativeLayout and a TextView. inflate produces the tree and calls bind. bind finds the
 * three children by id and builds the binding only when all are present, throwing otherwise.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.qqx5.ui.view.video.player.ImageButtonHasPointLayout;
import com.tencent.tmgp.MGCForAndroid.R;

public final class MorebuttonitemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButtonHasPointLayout ibhplButton;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvItemName;

  private MorebuttonitemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButtonHasPointLayout ibhplButton, @NonNull RelativeLayout rlItem,
      @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.ibhplButton = ibhplButton;
    this.rlItem = rlItem;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MorebuttonitemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MorebuttonitemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the parent only supplies layout params. Attachment
    // happens in addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.morebuttonitem_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MorebuttonitemLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every search, so when a lookup returns null the break leaves id on that
    // child. For example, a tree without rl_item reports rl_item, and tv_item_name is not
    // searched.
    missingId: {
      id = R.id.ibhpl_button;
      // The view with id ibhpl_button must be an ImageButtonHasPointLayout or a subclass, or this
      // cast throws ClassCastException.
      ImageButtonHasPointLayout ibhplButton = (ImageButtonHasPointLayout) rootView.findViewById(id);
      if (ibhplButton == null) {
        break missingId;
      }

      id = R.id.rl_item;
      RelativeLayout rlItem = (RelativeLayout) rootView.findViewById(id);
      if (rlItem == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = (TextView) rootView.findViewById(id);
      if (tvItemName == null) {
        break missingId;
      }

      return new MorebuttonitemLayoutBinding((RelativeLayout) rootView, ibhplButton, rlItem,
          tvItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
