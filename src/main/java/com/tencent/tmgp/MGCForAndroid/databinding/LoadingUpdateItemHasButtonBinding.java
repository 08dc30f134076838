/*
 * Binds the loading_update_item_has_button resource: a RelativeLayout root with a Button and an
 * ImageView. inflate creates the tree and defers to bind. bind looks up bt_loading_experience,
 * then iv_updatePager_bg, and throws a NullPointerException naming the first missing id. Otherwise
 * it constructs the binding with the root cast to RelativeLayout.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class LoadingUpdateItemHasButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btLoadingExperience;

  @NonNull
  public final ImageView ivUpdatePagerBg;

  private LoadingUpdateItemHasButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btLoadingExperience, @NonNull ImageView ivUpdatePagerBg) {
    this.rootView = rootView;
    this.btLoadingExperience = btLoadingExperience;
    this.ivUpdatePagerBg = ivUpdatePagerBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingUpdateItemHasButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingUpdateItemHasButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation, so a true attachToParent with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.loading_update_item_has_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingUpdateItemHasButtonBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.bt_loading_experience;
      Button btLoadingExperience = rootView.findViewById(id);
      if (btLoadingExperience == null) {
        break missingId;
      }

      // This is the same R.id.iv_updatePager_bg that LoadingUpdateItemNormalBinding looks up, so
      // both layouts give their background image one resource id.
      id = R.id.iv_updatePager_bg;
      ImageView ivUpdatePagerBg = rootView.findViewById(id);
      if (ivUpdatePagerBg == null) {
        break missingId;
      }

      return new LoadingUpdateItemHasButtonBinding((RelativeLayout) rootView, btLoadingExperience,
          ivUpdatePagerBg);
    }
    // For example, if the button is present but the image is not, id still equals
    // R.id.iv_updatePager_bg here, and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
