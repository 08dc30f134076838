/*
 * Gives typed access to the two ImageViews of the room_secretbox_layout layout, whose root is a
 * RelativeLayout. Both inflate overloads create the tree, attach it only on request, and pass it
 * to bind. bind looks up iv_secretbox and then iv_secretbox_liuguang, and it throws
 * NullPointerException naming the first of these it cannot find.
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

public final class RoomSecretboxLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSecretbox;

  @NonNull
  public final ImageView ivSecretboxLiuguang;

  /**
   * Reached only from bind once both lookups succeed, so neither field is null.
   */
  private RoomSecretboxLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSecretbox, @NonNull ImageView ivSecretboxLiuguang) {
    this.rootView = rootView;
    this.ivSecretbox = ivSecretbox;
    this.ivSecretboxLiuguang = ivSecretboxLiuguang;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomSecretboxLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomSecretboxLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params; attachToParent true with a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.room_secretbox_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomSecretboxLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id set, which is reported below.
    int id;
    // If both images are missing, only iv_secretbox is reported, since it is checked first.
    missingId: {
      id = R.id.iv_secretbox;
      ImageView ivSecretbox = rootView.findViewById(id);
      if (ivSecretbox == null) {
        break missingId;
      }

      id = R.id.iv_secretbox_liuguang;
      ImageView ivSecretboxLiuguang = rootView.findViewById(id);
      if (ivSecretboxLiuguang == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new RoomSecretboxLayoutBinding((RelativeLayout) rootView, ivSecretbox,
          ivSecretboxLiuguang);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
