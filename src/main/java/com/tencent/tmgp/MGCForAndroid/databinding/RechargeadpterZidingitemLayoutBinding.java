/*
 * Wraps the view tree of rechargeadpter_zidingitem_layout, keeping its LinearLayout root plus one
 * ImageView and two TextViews so callers avoid repeated id lookups. The one-argument inflate
 * delegates to the three-argument one, which inflates the layout, may attach it to a parent, then
 * hands the root to bind. bind finds each child by id and builds the instance through the private
 * constructor; if any lookup returns null it throws instead, so a returned binding holds no null
 * child references.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class RechargeadpterZidingitemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final TextView txtDescribe;

  @NonNull
  public final TextView txtPrice;

  private RechargeadpterZidingitemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView1, @NonNull TextView txtDescribe, @NonNull TextView txtPrice) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.txtDescribe = txtDescribe;
    this.txtPrice = txtPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RechargeadpterZidingitemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RechargeadpterZidingitemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching
    // stays false here and is done by addView below, so the root is attached once at most.
    View root = inflater.inflate(R.layout.rechargeadpter_zidingitem_layout, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RechargeadpterZidingitemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be reported by resource name.
    int id;
    // A null lookup breaks out of this block, skipping the return and falling to the throw with id
    // still set to the lookup that failed; for example a missing txt_describe leaves id equal to
    // R.id.txt_describe even though imageView1 was found.
    missingId: {
      id = R.id.imageView1;
      ImageView imageView1 = (ImageView) rootView.findViewById(id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.txt_describe;
      TextView txtDescribe = (TextView) rootView.findViewById(id);
      if (txtDescribe == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TextView txtPrice = (TextView) rootView.findViewById(id);
      if (txtPrice == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails here with a ClassCastException
      // rather than the missing-view exception.
      return new RechargeadpterZidingitemLayoutBinding((LinearLayout) rootView, imageView1,
          txtDescribe, txtPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
