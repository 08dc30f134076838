/*
 * Binds the toptoastview_layout layout, whose LinearLayout root holds a child LinearLayout with ID
 * ll_toptoast. Both inflate overloads hand the root to bind, which checks only that one child and
 * throws a NullPointerException naming its ID when it is absent.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class ToptoastviewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llToptoast;

  /**
   * This is the root view itself, not a separate child, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout llToptoastMain;

  private ToptoastviewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llToptoast, @NonNull LinearLayout llToptoastMain) {
    this.rootView = rootView;
    this.llToptoast = llToptoast;
    this.llToptoastMain = llToptoastMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToptoastviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToptoastviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view to the parent afterwards, so bind always gets the
    // layout's root; the parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.toptoastview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToptoastviewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_toptoast;
      LinearLayout llToptoast = (LinearLayout) rootView.findViewById(id);
      if (llToptoast == null) {
        break missingId;
      }

      // No lookup is done here: the root already is this view, so it cannot be missing and needs
      // no check.
      LinearLayout llToptoastMain = (LinearLayout) rootView;

      return new ToptoastviewLayoutBinding((LinearLayout) rootView, llToptoast, llToptoastMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
