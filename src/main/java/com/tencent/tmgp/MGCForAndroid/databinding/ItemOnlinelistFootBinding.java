/*
 * Binds the item_onlinelist_foot layout. inflate loads it, and bind casts the root and finds its
 * single required child before building the instance. The root itself serves as llFoot, so
 * getRoot() and llFoot return the same LinearLayout.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class ItemOnlinelistFootBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, not a separate child, so changes to it affect the whole
   * item.
   */
  @NonNull
  public final LinearLayout llFoot;

  @NonNull
  public final TextView tvCancel;

  private ItemOnlinelistFootBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llFoot, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.llFoot = llFoot;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnlinelistFootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnlinelistFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only. Attaching, when requested, happens through addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_onlinelist_foot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnlinelistFootBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast comes first, so a root that is not a LinearLayout fails with ClassCastException
      // before tv_cancel is looked up.
      LinearLayout llFoot = (LinearLayout) rootView;

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      return new ItemOnlinelistFootBinding((LinearLayout) rootView, llFoot, tvCancel);
    }
    // Reached only when tv_cancel is absent. The id still held in id is turned into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
