/*
 * Turns the onlinelistcontent layout, whose root is a PullToRefreshLayout, into a typed holder.
 * inflate builds the tree and bind finds a PullToRefreshListView by ID. The binding keeps the root
 * twice, as getRoot() and as ptfOnline, because bind assigns the root to that field.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.qqx5.ui.view.pulltorefresh.PullToRefreshLayout;
import com.h3d.qqx5.ui.view.pulltorefresh.PullToRefreshListView;
import com.tencent.tmgp.MGCForAndroid.R;

public final class OnlinelistcontentBinding implements ViewBinding {
  @NonNull
  private final PullToRefreshLayout rootView;

  @NonNull
  public final PullToRefreshListView lvOnline;

  @NonNull
  public final PullToRefreshLayout ptfOnline;

  private OnlinelistcontentBinding(@NonNull PullToRefreshLayout rootView,
      @NonNull PullToRefreshListView lvOnline, @NonNull PullToRefreshLayout ptfOnline) {
    this.rootView = rootView;
    this.lvOnline = lvOnline;
    this.ptfOnline = ptfOnline;
  }

  @Override
  @NonNull
  public PullToRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlinelistcontentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlinelistcontentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.onlinelistcontent, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlinelistcontentBinding bind(@NonNull View rootView) {
    // With just one lookup there is no labeled block; a null result throws at once with the ID's
    // resource name.
    int id = R.id.lv_online;
    PullToRefreshListView lvOnline = rootView.findViewById(id);
    if (lvOnline == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(id)));
    }

    // The root is used directly instead of a lookup, so this field and rootView are the same
    // object. A root of another type throws ClassCastException.
    PullToRefreshLayout ptfOnline = (PullToRefreshLayout) rootView;

    return new OnlinelistcontentBinding((PullToRefreshLayout) rootView, lvOnline, ptfOnline);
  }
}
