/*
 * Binds the roominfo_rolltest_layout layout, a LinearLayout root holding one required TextView, to
 * typed fields. Both inflate overloads create the tree and pass it to bind. Because bind needs
 * only one lookup, it checks txt_content directly instead of walking a chain of ids.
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

public final class RoominfoRolltestLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final LinearLayout lnMain;

  @NonNull
  public final TextView txtContent;

  private RoominfoRolltestLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lnMain, @NonNull TextView txtContent) {
    this.rootView = rootView;
    this.lnMain = lnMain;
    this.txtContent = txtContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoominfoRolltestLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoominfoRolltestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the addView below is the only attach step; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.roominfo_rolltest_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoominfoRolltestLayoutBinding bind(@NonNull View rootView) {
    // A root that is not a LinearLayout throws ClassCastException here, before the lookup.
    LinearLayout lnMain = (LinearLayout) rootView;
    // If absent, the error names it in the form package:id/txt_content; lnMain cannot fail this
    // way because it is the root.
    TextView txtContent = rootView.findViewById(R.id.txt_content);
    if (txtContent == null) {
      String missingId = rootView.getResources().getResourceName(R.id.txt_content);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Both LinearLayout arguments are the one root object.
    return new RoominfoRolltestLayoutBinding((LinearLayout) rootView, lnMain, txtContent);
  }
}
