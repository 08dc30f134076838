/*
 * Binds the load_more resource, whose root is a RelativeLayout with no required children. inflate
 * builds the tree and calls bind, which only checks the root for null and casts it. loadmoreView
 * and getRoot() return the same object.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class LoadMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout loadmoreView;

  private LoadMoreBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout loadmoreView) {
    this.rootView = rootView;
    this.loadmoreView = loadmoreView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.load_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadMoreBinding bind(@NonNull View rootView) {
    // With no ids to look up, this explicit check handles a null root. It gives the message
    // "rootView" instead of a missing-id name, and a root of the wrong type fails at the cast
    // below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RelativeLayout loadmoreView = (RelativeLayout) rootView;

    return new LoadMoreBinding((RelativeLayout) rootView, loadmoreView);
  }
}
