/*
 * Binds a LinearLayout root holding a single x5EmpowerView under the ID x5AuthView. inflate builds
 * the view tree and hands it to bind. bind either returns the binding or throws, naming the
 * missing ID.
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

import com.h3d.x51gameapp.utils.widget.x5EmpowerView;
import com.tencent.qqxwandroid.R;

public final class X5ItemAuthViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final x5EmpowerView x5AuthView;

  private X5ItemAuthViewBinding(@NonNull LinearLayout rootView,
      @NonNull x5EmpowerView x5AuthView) {
    this.rootView = rootView;
    this.x5AuthView = x5AuthView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5ItemAuthViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5ItemAuthViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; the explicit addView below does, so parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.x5_item_auth_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5ItemAuthViewBinding bind(@NonNull View rootView) {
    // Keeps the ID of the view being looked up so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.x5AuthView;
      x5EmpowerView x5AuthView = ViewBindings.findChildViewById(rootView, id);
      if (x5AuthView == null) {
        break missingId;
      }

      // Reached only once x5AuthView is found. The cast requires the layout's root to be a
      // LinearLayout; any other root type gives ClassCastException instead of the missing-view
      // error.
      return new X5ItemAuthViewBinding((LinearLayout) rootView, x5AuthView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
