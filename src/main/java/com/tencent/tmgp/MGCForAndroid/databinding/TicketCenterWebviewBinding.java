/*
 * Gives typed access to the ticket_center_webview layout, whose only bound view is its root. bind
 * does no id lookup. It casts the root to X5HRelativeLayout and stores it in both rootView and
 * rlMylevelMain.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.x51app.framework.ui.base_view.X5HRelativeLayout;
import com.tencent.tmgp.MGCForAndroid.R;

public final class TicketCenterWebviewBinding implements ViewBinding {
  @NonNull
  private final X5HRelativeLayout rootView;

  /**
   * Same object as rootView, so getRoot and this field return the identical view.
   */
  @NonNull
  public final X5HRelativeLayout rlMylevelMain;

  private TicketCenterWebviewBinding(@NonNull X5HRelativeLayout rootView,
      @NonNull X5HRelativeLayout rlMylevelMain) {
    this.rootView = rootView;
    this.rlMylevelMain = rlMylevelMain;
  }

  @Override
  @NonNull
  public X5HRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketCenterWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketCenterWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ticket_center_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketCenterWebviewBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException whose message is rootView. No child
    // lookups follow, so the cast below is the only other failure.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not an X5HRelativeLayout.
    X5HRelativeLayout rlMylevelMain = (X5HRelativeLayout) rootView;

    return new TicketCenterWebviewBinding((X5HRelativeLayout) rootView, rlMylevelMain);
  }
}
