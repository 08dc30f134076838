/*
 * Binds one login_selectserver_item row, whose LinearLayout root doubles as llLoginServerItem and
 * contains a TextView for the server name.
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

public final class LoginSelectserverItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, taken from a cast rather than a lookup.
   */
  @NonNull
  public final LinearLayout llLoginServerItem;

  @NonNull
  public final TextView tvLoginServerName;

  private LoginSelectserverItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llLoginServerItem, @NonNull TextView tvLoginServerName) {
    this.rootView = rootView;
    this.llLoginServerItem = llLoginServerItem;
    this.tvLoginServerName = tvLoginServerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginSelectserverItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginSelectserverItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached, and the parent is used only for layout params. addView
    // attaches it when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.login_selectserver_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginSelectserverItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before the only lookup, so a root that is not a LinearLayout throws
      // ClassCastException even if tv_login_server_name is also missing.
      LinearLayout llLoginServerItem = (LinearLayout) rootView;

      id = R.id.tv_login_server_name;
      TextView tvLoginServerName = rootView.findViewById(id);
      if (tvLoginServerName == null) {
        break missingId;
      }

      return new LoginSelectserverItemBinding((LinearLayout) rootView, llLoginServerItem,
          tvLoginServerName);
    }
    // Reached only when tv_login_server_name is absent, since it is the single id assigned before
    // a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
