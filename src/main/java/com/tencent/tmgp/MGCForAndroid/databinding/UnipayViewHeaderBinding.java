/*
 * Binds the unipay_view_header layout: a LinearLayout root holding three ImageButtons and a
 * TextView. Besides the usual inflate and bind entry points, the two unipay web bindings call bind
 * on their midas_header_layout view when that view exists. Its checks therefore also decide
 * whether those outer bindings succeed. All four children are required, and the first one missing
 * ends bind with a NullPointerException that names its ID.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class UnipayViewHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton midasHeaderBack;

  @NonNull
  public final ImageButton midasHeaderClose;

  @NonNull
  public final ImageButton midasHeaderRefresh;

  @NonNull
  public final TextView midasHeaderTitle;

  private UnipayViewHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton midasHeaderBack, @NonNull ImageButton midasHeaderClose,
      @NonNull ImageButton midasHeaderRefresh, @NonNull TextView midasHeaderTitle) {
    this.rootView = rootView;
    this.midasHeaderBack = midasHeaderBack;
    this.midasHeaderClose = midasHeaderClose;
    this.midasHeaderRefresh = midasHeaderRefresh;
    this.midasHeaderTitle = midasHeaderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnipayViewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container until it is added to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnipayViewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent only for layout params and attaches separately, so bind sees the header
    // root itself; the parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.unipay_view_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnipayViewHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order back, close, refresh, title, and the first gap stops the scan at
    // that point.
    missingId: {
      id = R.id.midas_header_back;
      ImageButton midasHeaderBack = (ImageButton) rootView.findViewById(id);
      if (midasHeaderBack == null) {
        break missingId;
      }

      id = R.id.midas_header_close;
      ImageButton midasHeaderClose = (ImageButton) rootView.findViewById(id);
      if (midasHeaderClose == null) {
        break missingId;
      }

      id = R.id.midas_header_refresh;
      ImageButton midasHeaderRefresh = (ImageButton) rootView.findViewById(id);
      if (midasHeaderRefresh == null) {
        break missingId;
      }

      id = R.id.midas_header_title;
      TextView midasHeaderTitle = (TextView) rootView.findViewById(id);
      if (midasHeaderTitle == null) {
        break missingId;
      }

      // When called from the web bindings, rootView is their midas_header_layout view, so that
      // view must be a LinearLayout or this cast throws ClassCastException.
      return new UnipayViewHeaderBinding((LinearLayout) rootView, midasHeaderBack, midasHeaderClose,
          midasHeaderRefresh, midasHeaderTitle);
    }
    // getResourceName gives the full name of the missing ID; for example, when only the close
    // button is absent, the message names midas_header_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
