/*
 * Holds the two child views of the anchortask_item layout under its LinearLayout root, created
 * either by inflating the layout or by binding an existing root.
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

public final class AnchortaskItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgJiangli;

  @NonNull
  public final TextView txtJiangli;

  private AnchortaskItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgJiangli,
      @NonNull TextView txtJiangli) {
    this.rootView = rootView;
    this.imgJiangli = imgJiangli;
    this.txtJiangli = txtJiangli;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnchortaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnchortaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back detached; addView attaches it only when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.anchortask_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnchortaskItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported below.
    int id;
    // imgJiangli is checked before txtJiangli, so if both are absent, the error names img_jiangli.
    missingId: {
      id = R.id.img_jiangli;
      ImageView imgJiangli = (ImageView) rootView.findViewById(id);
      if (imgJiangli == null) {
        break missingId;
      }

      id = R.id.txt_jiangli;
      TextView txtJiangli = (TextView) rootView.findViewById(id);
      if (txtJiangli == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; a root of another type makes bind
      // throw ClassCastException after both lookups succeed.
      return new AnchortaskItemBinding((LinearLayout) rootView, imgJiangli, txtJiangli);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
