/*
 * Binds a LinearLayout row holding two draw buttons, btn_one and btn_ten. inflate creates the row
 * from dream_draw_item_drawbutton_layout and calls bind, which finds both buttons in order. If a
 * button is missing, bind throws with that button's resource name instead of returning a partial
 * binding.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class DreamDrawItemDrawbuttonLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOne;

  @NonNull
  public final Button btnTen;

  private DreamDrawItemDrawbuttonLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnOne, @NonNull Button btnTen) {
    this.rootView = rootView;
    this.btnOne = btnOne;
    this.btnTen = btnTen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DreamDrawItemDrawbuttonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DreamDrawItemDrawbuttonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root; when asked, addView
    // attaches it, and a null parent then throws.
    View root = inflater.inflate(R.layout.dream_draw_item_drawbutton_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DreamDrawItemDrawbuttonLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below with its id.
    int id;
    missingId: {
      // btn_one is checked first, so if both buttons are absent the exception names btn_one.
      id = R.id.btn_one;
      Button btnOne = rootView.findViewById(id);
      if (btnOne == null) {
        break missingId;
      }

      id = R.id.btn_ten;
      // The result is cast to Button at assignment; a view with this id of another type throws
      // ClassCastException.
      Button btnTen = rootView.findViewById(id);
      if (btnTen == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's top element is a LinearLayout.
      return new DreamDrawItemDrawbuttonLayoutBinding((LinearLayout) rootView, btnOne, btnTen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
