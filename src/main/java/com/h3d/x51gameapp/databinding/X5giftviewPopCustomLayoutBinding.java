/*
 * Gives typed access to a small pop layout: a LinearLayout root with one X5TextView and one plain
 * View. inflate builds the tree, and bind finds both children by id, throwing with the name of the
 * first missing one.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.h3d.x51app.framework.ui.view.X5TextView;
import com.tencent.qqxwandroid.R;

public final class X5giftviewPopCustomLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final X5TextView txtShowedit;

  @NonNull
  public final View vLine;

  private X5giftviewPopCustomLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull X5TextView txtShowedit, @NonNull View vLine) {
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
  public static X5giftviewPopCustomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5giftviewPopCustomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens through addView, and
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.x5giftview_pop_custom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5giftviewPopCustomLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // txt_showedit is checked before v_line, so if both are missing the message names
      // txt_showedit.
      id = R.id.txt_showedit;
      X5TextView txtShowedit = ViewBindings.findChildViewById(rootView, id);
      if (txtShowedit == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new X5giftviewPopCustomLayoutBinding((LinearLayout) rootView, txtShowedit, vLine);
    }
    // id holds the failed lookup's id; getResourceName turns it into the package:id/name text used
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
