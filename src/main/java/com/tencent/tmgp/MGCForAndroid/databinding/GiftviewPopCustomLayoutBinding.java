/*
 * Binds the giftview_pop_custom_layout tree to a TextView under txt_showedit and a View under
 * v_line, under a LinearLayout root. inflate builds the tree and passes its root to bind. bind
 * checks the two ids in that order and throws NullPointerException naming the first one that is
 * absent.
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

public final class GiftviewPopCustomLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtShowedit;

  @NonNull
  public final View vLine;

  private GiftviewPopCustomLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtShowedit, @NonNull View vLine) {
    this.rootView = rootView;
    this.txtShowedit = txtShowedit;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftviewPopCustomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftviewPopCustomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand, so bind receives the layout's own root and not parent;
    // attaching with a null parent fails at addView.
    View root = inflater.inflate(R.layout.giftview_pop_custom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftviewPopCustomLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.txt_showedit;
      TextView txtShowedit = rootView.findViewById(id);
      if (txtShowedit == null) {
        break missingId;
      }

      // R.id.v_line is the same id constant the popup item layout uses. findViewById searches only
      // under this root, so each binding gets the view from its own tree.
      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after both lookups succeed, so a root of another type
      // throws ClassCastException and not the missing-view message.
      return new GiftviewPopCustomLayoutBinding((LinearLayout) rootView, txtShowedit, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
