/*
 * Turns the online_layout layout into a holder with a RelativeLayout root, a LinearLayout child
 * `ll` and a plain View `otherView`. inflate builds the tree and bind finds both children by ID,
 * throwing NullPointerException that names the first one missing.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class OnlineLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final View otherView;

  private OnlineLayoutBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout ll,
      @NonNull View otherView) {
    this.rootView = rootView;
    this.ll = ll;
    this.otherView = otherView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout's root; the parent only informs layout
    // params.
    View root = inflater.inflate(R.layout.online_layout, parent, false);
    if (attachToParent) {
      // Only here is the root added, so a null parent with attachToParent true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineLayoutBinding bind(@NonNull View rootView) {
    // Set before each lookup; after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.otherView;
      View otherView = rootView.findViewById(id);
      if (otherView == null) {
        break missingId;
      }

      // Both children exist here; the cast fails with ClassCastException if the root is not a
      // RelativeLayout.
      return new OnlineLayoutBinding((RelativeLayout) rootView, ll, otherView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
