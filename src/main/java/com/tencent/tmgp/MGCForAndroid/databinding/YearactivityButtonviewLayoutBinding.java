/*
 * Binds the yearactivity_buttonview_layout tree to an object holding its RelativeLayout root, four
 * ImageViews and one TextView found by ID. Both inflate overloads inflate the layout and delegate
 * to bind, which can also wrap a tree built elsewhere. bind checks the five IDs in a fixed order
 * and throws on the first missing one, so a constructed binding has no null field.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class YearactivityButtonviewLayoutBinding implements ViewBinding {
  /**
   * No child field aliases the root; every other field comes from its own lookup.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgButtonIcon;

  @NonNull
  public final ImageView imgDefaultBg;

  @NonNull
  public final ImageView imgSelectBg;

  @NonNull
  public final ImageView imgSelectIcon;

  @NonNull
  public final TextView txtButtonName;

  private YearactivityButtonviewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgButtonIcon, @NonNull ImageView imgDefaultBg,
      @NonNull ImageView imgSelectBg, @NonNull ImageView imgSelectIcon,
      @NonNull TextView txtButtonName) {
    this.rootView = rootView;
    this.imgButtonIcon = imgButtonIcon;
    this.imgDefaultBg = imgDefaultBg;
    this.imgSelectBg = imgSelectBg;
    this.imgSelectIcon = imgSelectIcon;
    this.txtButtonName = txtButtonName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YearactivityButtonviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached and with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YearactivityButtonviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root, not the parent, comes back; when attachToParent is true
    // the root is added by hand and parent must not be null.
    View root = inflater.inflate(R.layout.yearactivity_buttonview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YearactivityButtonviewLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup, so if img_default_bg is the first absent view the break
      // leaves id on it and the message names it.
      id = R.id.img_button_icon;
      ImageView imgButtonIcon = rootView.findViewById(id);
      if (imgButtonIcon == null) {
        break missingId;
      }

      id = R.id.img_default_bg;
      ImageView imgDefaultBg = rootView.findViewById(id);
      if (imgDefaultBg == null) {
        break missingId;
      }

      id = R.id.img_select_bg;
      ImageView imgSelectBg = rootView.findViewById(id);
      if (imgSelectBg == null) {
        break missingId;
      }

      id = R.id.img_select_icon;
      ImageView imgSelectIcon = rootView.findViewById(id);
      if (imgSelectIcon == null) {
        break missingId;
      }

      id = R.id.txt_button_name;
      TextView txtButtonName = rootView.findViewById(id);
      if (txtButtonName == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups; a root that is not a RelativeLayout throws
      // ClassCastException instead of the missing-view error.
      return new YearactivityButtonviewLayoutBinding((RelativeLayout) rootView, imgButtonIcon,
          imgDefaultBg, imgSelectBg, imgSelectIcon, txtButtonName);
    }
    // getResourceName gives the package:id/name form of the failing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
