/*
 * Binds the loading_update_item_normal resource, a RelativeLayout root with one ImageView,
 * iv_updatePager_bg. inflate builds the tree and passes it to bind, which finds that image and
 * throws a NullPointerException with its resource name if it is absent. Otherwise bind casts the
 * root and builds the binding through the private constructor.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class LoadingUpdateItemNormalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivUpdatePagerBg;

  private LoadingUpdateItemNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivUpdatePagerBg) {
    this.rootView = rootView;
    this.ivUpdatePagerBg = ivUpdatePagerBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingUpdateItemNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingUpdateItemNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true the root is added to parent afterwards, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.loading_update_item_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingUpdateItemNormalBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.iv_updatePager_bg;
      ImageView ivUpdatePagerBg = rootView.findViewById(id);
      if (ivUpdatePagerBg == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after the lookup, so a missing image is reported before a
      // root of the wrong type would throw ClassCastException.
      return new LoadingUpdateItemNormalBinding((RelativeLayout) rootView, ivUpdatePagerBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
