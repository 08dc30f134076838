/*
 * Gives typed access to the child views of the item_spy_result layout. inflate produces the root
 * and passes it to bind, which finds each child by id in order and throws a NullPointerException
 * naming the first absent one. Otherwise bind casts the root to RelativeLayout and hands
 * everything to the private constructor.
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

public final class ItemSpyResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgIconKuang;

  @NonNull
  public final ImageView imgXuhaoLeft;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Found by id rather than taken from the root; since findViewById checks the view it is called
   * on first, this is the root itself if the root carries the rl id.
   */
  @NonNull
  public final RelativeLayout rl;

  private ItemSpyResultBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgIconKuang,
      @NonNull ImageView imgXuhaoLeft, @NonNull ImageView ivIcon, @NonNull RelativeLayout rl) {
    this.rootView = rootView;
    this.imgIconKuang = imgIconKuang;
    this.imgXuhaoLeft = imgXuhaoLeft;
    this.ivIcon = ivIcon;
    this.rl = rl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpyResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpyResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, comes back for bind; a null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_spy_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpyResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_icon_kuang;
      ImageView imgIconKuang = rootView.findViewById(id);
      if (imgIconKuang == null) {
        break missingId;
      }

      id = R.id.img_xuhao_left;
      ImageView imgXuhaoLeft = rootView.findViewById(id);
      if (imgXuhaoLeft == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = rootView.findViewById(id);
      if (rl == null) {
        break missingId;
      }

      // The root cast runs only after all four lookups, so a missing child is reported before a
      // wrong root class is.
      return new ItemSpyResultBinding((RelativeLayout) rootView, imgIconKuang, imgXuhaoLeft,
          ivIcon, rl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
